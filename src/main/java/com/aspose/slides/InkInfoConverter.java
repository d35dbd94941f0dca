/*
 * Copies InkInfo to and from an ExtentParser field by field. Name pairs with size, description
 * with units, the horizontal offset with height and the vertical offset with width. Numbers are
 * parsed and printed in the invariant culture, so the text does not change with the machine's
 * locale.
 */
package com.aspose.slides;

public class InkInfoConverter
{
	public static void readInkInfo(Ink ink, InkInfo info, com.aspose.slides.internal.odf.ExtentParser extents)
	{
		// A null parser leaves info exactly as it was.
		if (extents == null)
		{
			return;
		}

		info.setName(extents.getSize());
		// A height string that is not a number fails here, after the name has already been set.
		info.setHorizontalOffset(com.aspose.slides.ms.System.DoubleUtil.parseDoubleCulture(extents.getHeight(), com.aspose.slides.internal.calendars.CultureHelper.getInvariantCulture()));
		info.setVerticalOffset(com.aspose.slides.ms.System.DoubleUtil.parseDoubleCulture(extents.getWidth(), com.aspose.slides.internal.calendars.CultureHelper.getInvariantCulture()));
		info.setDescription(extents.getUnits());
	}

	public static void writeInkInfo(InkInfo info, com.aspose.slides.internal.odf.ExtentParser extents)
	{
		extents.setSize(info.getName());
		extents.setHeight(com.aspose.slides.ms.System.DoubleUtil.toStringCulture(info.getHorizontalOffset(), com.aspose.slides.internal.calendars.CultureHelper.getInvariantCulture()));
		extents.setWidth(com.aspose.slides.ms.System.DoubleUtil.toStringCulture(info.getVerticalOffset(), com.aspose.slides.internal.calendars.CultureHelper.getInvariantCulture()));
		extents.setUnits(info.getDescription());
	}
}
