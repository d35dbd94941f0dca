package com.aspose.slides.internal.odf;

/**
 * The non-visual properties of a graphic frame (nvGraphicFramePr): its drawing properties
 * (cNvPr) and its graphic frame properties (cNvGraphicFramePr), whichever element class reads them.
 */
public abstract class ElementParserBase extends ElementBase
{
	public abstract CNvPr getDrawingProps();

	public abstract GraphicFramePrData getGraphicFrameProps();
}
