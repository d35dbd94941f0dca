/*
 * Copies a trace format between the native odf TraceFormatData and a SegmentGroup, in both
 * directions. Each channel container maps to one PenSettings through InkPenMapper, with main
 * channels going to main segments and intermittent channels to alternate segments, in order.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;

public class SegmentConverter {
	public static void fromNative(Ink ink, SegmentGroup pen,
			com.aspose.slides.internal.odf.TraceFormatData tfd) {
		// A null source leaves the group untouched.
		if (tfd == null) {
			return;
		}

		pen.setName(tfd.getName());
		// Settings are appended to whatever the lists already hold, so loading into a non-empty
		// group adds to its existing entries.
		for (com.aspose.slides.internal.odf.ParentContainer e : tfd.getChannelArray()) {
			PenSettings value = new PenSettings();
			InkPenMapper.loadPenState(ink, value, e);
			pen.getMainSegments().addItem(value);
		}
		// Intermittent channels are optional; without them the alternate list keeps its current
		// contents.
		if (tfd.getIntermittentChannels() != null) {
			for (com.aspose.slides.internal.odf.ParentContainer e : tfd.getIntermittentChannels()
					.getChannels()) {
				PenSettings value = new PenSettings();
				InkPenMapper.loadPenState(ink, value, e);
				pen.getAltSegments().addItem(value);
			}
		}
	}

	public static void toNative(SegmentGroup pen,
			com.aspose.slides.internal.odf.TraceFormatData tfd) {
		tfd.setName(pen.getName());
		// A null or empty main list writes no channels; otherwise channels are appended to the
		// existing list in tfd.
		if (pen.getMainSegments() != null && pen.getMainSegments().size() > 0) {
			List.Enumerator<PenSettings> enumerator;
			enumerator = pen.getMainSegments().iterator();
			try {
				while (enumerator.hasNext()) {
					PenSettings setting = enumerator.next();
					com.aspose.slides.internal.odf.ParentContainer part = new com.aspose.slides.internal.odf.ParentContainer();
					InkPenMapper.savePenState(setting, part);
					tfd.getChannels().add(part);
				}
			} finally {
				if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
					enumerator.dispose();
				}
			}
		}
		if (pen.getAltSegments() != null && pen.getAltSegments().size() > 0) {
			List.Enumerator<PenSettings> enumerator;
			// Alternate settings are gathered into a new intermittent container, which is attached
			// only when at least one exists.
			com.aspose.slides.internal.odf.IntermittentChannelsData part = new com.aspose.slides.internal.odf.IntermittentChannelsData();
			enumerator = pen.getAltSegments().iterator();
			try {
				while (enumerator.hasNext()) {
					PenSettings setting = enumerator.next();
					com.aspose.slides.internal.odf.ParentContainer part2 = new com.aspose.slides.internal.odf.ParentContainer();
					InkPenMapper.savePenState(setting, part2);
					part.getChannelSetter().apply(part2);
				}
			} finally {
				if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
					enumerator.dispose();
				}
			}
			tfd.setIntermittentChannels(part);
		}
	}
}
