/*
 * Abstract cloning root: cloneT returns copy, which every concrete subclass must implement.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.IGenericCloneable;

public abstract class GeometryBase implements IGenericCloneable {
	@Override
	public Object cloneT() {
		return this.copy();
	}

	public abstract GeometryBase copy();
}
