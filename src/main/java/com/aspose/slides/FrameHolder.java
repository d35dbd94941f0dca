/*
 * Holds one ExtensionCollection in a frame property with a plain getter and setter; the frame
 * starts as null.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ExtensionCollection;

public class FrameHolder extends ChartLayoutBase
{
	FrameHolder()
	{
	}

	private ExtensionCollection frame;

	public ExtensionCollection getFrame()
	{
		return frame;
	}

	public void setFrame(ExtensionCollection value)
	{
		frame = value;
	}
}
