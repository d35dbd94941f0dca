/*
 * Callback type whose one method is invoked when observed state changes.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.Delegate;

public abstract class ChangeListener extends Delegate {
	ChangeListener() {}

	public abstract void onChanged();
}
