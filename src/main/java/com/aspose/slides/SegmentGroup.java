/*
 * A named set of pen settings split into main and alternate lists; both lists are created empty
 * and returned live, so converters fill them in place.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

public class SegmentGroup {
	private List<PenSettings> altSegments;
	private List<PenSettings> mainSegments;
	private String name;

	SegmentGroup() {
		altSegments = new List();
		mainSegments = new List();
	}

	public final String getName() {
		return name;
	}

	public final void setName(String value) {
		name = value;
	}

	public final List<PenSettings> getAltSegments() {
		return altSegments;
	}

	public final List<PenSettings> getMainSegments() {
		return mainSegments;
	}

	/**
	 * Returns the first main segment whose color name matches, or null when the name is null or
	 * nothing matches; alternate segments are not searched.
	 */
	final PenSettings findSegment(String colorName) {
		if (colorName != null) {
			List.Enumerator<PenSettings> enumerator;
			enumerator = getMainSegments().iterator();
			try {
				while (enumerator.hasNext()) {
					PenSettings setting = enumerator.next();
					if (StringUtil.equals(colorName,
							setting.getColorName())) {
						return setting;
					}
				}
			} finally {
				if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
					enumerator.dispose();
				}
			}
		}
		return null;
	}
}
