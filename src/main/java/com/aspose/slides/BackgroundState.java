/*
 * Holds a slide background's visibility flag and its extension collection; visibility starts as
 * true and the collection stays null until setBackground is called.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ExtensionCollection;

public class BackgroundState extends SlideInfo
{
	BackgroundState() {}

	public final boolean isVisible()
	{
		return _visible;
	}
	
	private boolean _visible = true;

	public final ExtensionCollection getBackground()
	{
		return _background;
	}
	
	public final void setVisible(boolean visible)
	{
		_visible = visible;
	}
	
   
	public final void setBackground(ExtensionCollection value)
	{
		_background = value;
	}
	private ExtensionCollection _background;
}
