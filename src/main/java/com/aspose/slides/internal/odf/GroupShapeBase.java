package com.aspose.slides.internal.odf;

/**
 * The non-visual properties of a group shape (nvGrpSpPr): its drawing properties (cNvPr) and its
 * group drawing properties (cNvGrpSpPr), whichever element class reads them.
 */
public abstract class GroupShapeBase extends ElementBase
{
	public abstract CNvPr getCNvPr();

	public abstract CNvGrpSpPrElementData getCNvGrpSpPr();
}
