/*
 * Copies label, offset, font family, transform and angle between a ShapeInfo and its native
 * ShapeInfoData. The transform is copied rather than shared, and the angle travels as text parsed
 * or formatted with the culture from CultureHelper.
 */
package com.aspose.slides;

import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.ms.System.DoubleUtil;
import com.aspose.slides.ms.System.StringUtil;

public class ShapeConverter {

	public static void copyFromNative(Ink ink, ShapeInfo target,
			com.aspose.slides.internal.odf.ShapeInfoData source) {
		// A null source leaves the target unchanged.
		if (source == null) {
			return;
		}

		target.setLabel(source.getLabel());
		target.setOffset(source.getOffset());
		target.setFontFamily(source.getFontFamily());
		target.applyTransform(source.getTransform().copy());
		// A missing or empty angle leaves the target's angle as it was.
		if (!StringUtil.isNullOrEmpty(source.getAngle())) {
			target.setAngle(DoubleUtil.parse(source.getAngle(),
					CultureHelper.getCulture()));
		}
	}

	public static void copyToNative(ShapeInfo source,
			com.aspose.slides.internal.odf.ShapeInfoData target) {
		target.setLabel(source.getLabel());
		target.setOffset(source.getOffset());
		target.setFontFamily(source.getFontFamily());
		target.setTransform(source.getTransform().copy());
		// A zero angle is not written, so the target keeps whatever angle it already had.
		if (source.getAngle() != 0.0)
			target.setAngle(DoubleUtil.format(source.getAngle(),
					CultureHelper.getCulture()));
	}
}
