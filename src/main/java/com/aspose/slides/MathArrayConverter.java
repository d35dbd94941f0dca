/*
 * Converts math array settings between the MathArray model and OOXML array properties in both
 * directions. Writing omits default arrays and a zero base justification, and always emits max and
 * object distribution, row spacing rule, row spacing and control formatting. Reading applies only
 * the parts that are present, except the two distribution toggles, which are always set.
 */
package com.aspose.slides;

public class MathArrayConverter
{
	// Convert a MathArray Object structure to equivalent structures in the math slide element

	public static com.aspose.slides.internal.ooxml.MathArrayProperties
		convertFromMathArray(MathArray arr, PartRegistry cache)
	{
		// A null or default array produces no properties element, so callers must handle null.
		if (arr == null || arr.isDefault())
			return null;

		com.aspose.slides.internal.ooxml.MathArrayProperties props =
			new com.aspose.slides.internal.ooxml.MathArrayProperties();
		if (arr.getBaseJustification() != 0)
		{
			com.aspose.slides.internal.odf.MathValueElement val =
				new com.aspose.slides.internal.odf.MathValueElement();
			val.setValue(IntMappings.toBaseJcValue (arr.getBaseJustification()));
			props.baseJcSlot().set(val);
		}
		props.maxDistSlot().
			set(
				ToggleValues.createToggleValue (
					arr.getMaximumDistribution()));
		props.objDistSlot().
			set(
				ToggleValues.createToggleValue (
					arr.getObjectDistribution()));
		com.aspose.slides.internal.odf.ByteValueElement5 ruleVal =
			new com.aspose.slides.internal.odf.ByteValueElement5();
		// The rule is narrowed to a byte, keeping only its low eight bits.
		ruleVal.setValue((byte)arr.getRowSpacingRule());
		props.rSpRuleSlot().set (ruleVal);
		com.aspose.slides.internal.odf.UnsignedIntValueElement spacingVal =
			new com.aspose.slides.internal.odf.UnsignedIntValueElement();
		spacingVal.setValue(arr.getRowSpacing ());
		props.rSpSlot().set(spacingVal);
		PortionFormatUtil.applyTextFormat(
			arr.getControlFormat(), props.ctrlPrSlot(),	cache);
		return props;
	}

	public static MathArrayModel convertToModel (com.aspose.slides.internal.ooxml.MathArrayProperties element,
		PresentationResources cache)
	{
		if (element == null)
			return null;

		MathArrayModel arr = new MathArrayModel();
		if (element.getBaseJc() != null)
			arr.setBaseJustification (IntMappings.fromBaseJcValue (element.getBaseJc().getValue()));
		arr.setMaximumDistribution(ToggleValues.isToggleOn (element.getMaxDist()));
		arr.setObjectDistribution(ToggleValues.isToggleOn(element.getObjDist()));
		if (element.getRSpRule() != null)
			arr.setRowSpacingRule(0xFF & element.getRSpRule().getValue());
		if (element.getRSp() != null)
			arr.setRowSpacing(element.getRSp().getValue());
		PortionFormatUtil.setTextFormat(
			arr.getControlFormat(), element.getCtrlPr(), cache);
		return arr;
	}
}
