package com.aspose.slides.internal.odf;

/**
 * Non-visual properties of a picture (nvPicPr): its drawing properties (cNvPr) and picture
 * properties (cNvPicPr); the PresentationML kind also has application properties (nvPr).
 */
public abstract class NvPicBase extends ElementBase
{
	public abstract CNvPr getCNvPr();

	public abstract NonVisualPictureProperties getCNvPicPr();

	/**
	 * The application properties, or null for a kind that has none (DrawingML pictures).
	 */
	public NvPrElement getNvPr()
	{
		return null;
	}
}
