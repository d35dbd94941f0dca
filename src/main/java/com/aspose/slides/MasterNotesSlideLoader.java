/*
 * Loads a notes master slide from its binary record container and, on save, refreshes the
 * container's timestamp record and theme font index. Loading runs the generic
 * LayoutHelper.loadSlide first, then copies the color scheme, fill style and document record into
 * the slide's settings.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.binaryrecords.DocumentContainer;
import com.aspose.slides.internal.binaryrecords.FontSchemeRecord;
import com.aspose.slides.internal.binaryrecords.RecordNode;
import com.aspose.slides.internal.binaryrecords.TimestampRecord;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.ms.System.NullableValue;

public class MasterNotesSlideLoader
{
	static void applyMasterNotesSlideData(MasterNotesSlide slide, DocumentContainer data)
	{
		MasterNotesSlideSettings settings = slide.getSettings();
		settings.setColorSchemeData(data.getColorSchemeData());
		settings.setFillStyleData(data.getFillStyleData());
		settings.setEffectStyleData(data.getDocumentRecord());
	}

	public static void loadMasterNotesSlide(SlideHolder slideHolder)
	{
		MasterNotesSlide masterNotes = (MasterNotesSlide)slideHolder.getSlideObject();
		// A missing slide object stops loading with a NullReferenceException before the container
		// is read.
		if (masterNotes == null)
			throw new NullReferenceException("Can't create target DOM MasterNotesSlide!");

		DocumentContainer container = (DocumentContainer)slideHolder.getSlideContainer();

		LayoutHelper.loadSlide(slideHolder);

		applyMasterNotesSlideData(masterNotes, container);
	}

	static void updateMasterNotesFonts(SlideContext slideCtx)
	{
		// A null context is ignored rather than reported.
		if (slideCtx == null)
			return;

		MasterNotesSlide masterNotes = (MasterNotesSlide)slideCtx.getSlide();
		TimestampRecord sequenceNode = slideCtx.getSequenceNode();

		IMasterThemeManager themeManager = masterNotes.getThemeManager();

		RecordNode bindingNode;
		SlideContext themeCtx = slideCtx.findSlideById(0);
		if (themeCtx != null)
			bindingNode = Operators.cast(themeCtx.getBindingContext(), RecordNode.class);
		else
			bindingNode = null;

		// The override-disabled flag is the inverse of the theme manager's override setting, and
		// the customized flag is cleared on every call.
		sequenceNode.setOverrideDisabled(!themeManager.isOverrideThemeEnabled());
		sequenceNode.setCustomized(false);

		// With a binding node from context 0, its timestamp is copied and the background flag is
		// set when the background type is -1. The override theme's major Latin font is also added
		// to the font cache under 0, and its glyph index is stored in the first font scheme record
		// of slot 2. Without a binding node, the timestamp and background flag reset to 0 and
		// false.
		if (bindingNode != null)
		{
			sequenceNode.setTimestamp(bindingNode.getTimestamp());
			sequenceNode.setHasBackground(masterNotes.getBackground().getType() == -1);

			PlaceholderEntry fonts = themeCtx.getSlotArray()[2];
			IFontData font = slideCtx.getOwner().resolveFont(themeManager.getOverrideTheme().getFontScheme().getMajor().getLatinFont(), null);
			FontCache2 fontCache = FontCacheHelper.fontCacheOf(slideCtx.getOwner());
			int id = fontCache.addFont(0, font);

			((FontSchemeRecord)fonts.getValues().getItems().get_Item(0)).getFontRecord().setFontIndex(new NullableValue<>(Integer.valueOf(fontCache.getGlyphIndex(id))));
		}
		else
		{
			sequenceNode.setTimestamp(0L);
			sequenceNode.setHasBackground(false);
		}

		LayoutHelper.saveSlide(slideCtx);
	}
}
