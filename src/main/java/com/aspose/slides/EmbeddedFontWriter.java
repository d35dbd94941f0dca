/*
 * Moves embedded fonts between a presentation package and an EmbeddedFontCollection. On save,
 * writeEmbeddedFonts obtains a font list element from the delegate. writeFontParts then adds one
 * list entry per font, creates one numbered font part per style byte array and links it by
 * relationship into the matching style slot. On load, loadEmbeddedFonts reads each slot's target
 * part into the collection with style codes 0 to 3, where bit 1 means bold and bit 2 means italic.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.KeyValuePair;

public class EmbeddedFontWriter
{
	/**
	 * A RuntimeException from addFont becomes a warning naming the font and style, so one bad part
	 * does not stop the rest from loading. The part is marked dirty before its bytes are read.
	 */
	private static void InstallFont(EmbeddedFontCollection ec, com.aspose.slides.internal.opc.PackagePart2 fp, String name, byte is, byte[] panose, int flags, int type, PresentationResources presentationResources)
	{
		fp.setDirty(true);
		try
		{
			ec.addFont(name, is, panose, flags, type, fp.getBytes(), false, presentationResources.getPresentation().getLoadOptions());
		}
		catch (RuntimeException e)
		{
			presentationResources.warn(com.aspose.slides.ms.System.Strings.concat("Embedded font \"", name, " ", com.aspose.slides.ms.System.EnumUtil.getName(com.aspose.slides.internal.drawing.FontStyle.class, type), "\" cannot be installed: General failure"), 1);
		}

	}

	public static void writeEmbeddedFonts(EmbeddedFontCollection embeddedFonts, com.aspose.slides.internal.odf.EmbeddedFontListElement.AddEmbeddedFontDelegate add, PartRegistry registry)
	{
		final com.aspose.slides.internal.opc.RelationshipCollection rel = registry.getRelationships();
		// Held in an array so the anonymous index provider can increment it. Numbering starts at 1
		// and runs across all fonts and styles of one call, so two fonts with two styles each
		// produce font1 to font4.
		final int[] counter = { 1 };
		final com.aspose.slides.internal.odf.EmbeddedFontListElement fontPart = add.invoke();
		writeFontParts(embeddedFonts, new FontPartFactory()
		{
			@Override
			public com.aspose.slides.internal.opc.PackagePart2 createFontPart(PartRegistry registry, byte[] data)
			{
				return registry.getContext().createPart("/ppt/fonts/font{0}.fntdata", new com.aspose.slides.internal.opc.PartName.IndexProvider()
				{
					@Override
					public int nextIndex()
					{
						return counter[0]++;
					}
				}, new com.aspose.slides.internal.opc.FontContentType(), data);
			}
		}, fontPart, rel, registry);
	}


	private static void writeFontParts(EmbeddedFontCollection embeddedFonts, FontPartFactory partFactory, com.aspose.slides.internal.odf.EmbeddedFontListElement fontPart, com.aspose.slides.internal.opc.RelationshipCollection rel, PartRegistry registry)
	{
		for (com.aspose.slides.Collections.Generic.KeyValuePair<String, EmbeddedFont> font : embeddedFonts)
		{
			com.aspose.slides.internal.odf.EmbeddedFontListEntry ef = fontPart.getEntries().addNew();
			ef.getFont().setFlags(font.getValue().getFlags());
			ef.getFont().setPanose(PanoseConverter.toText(font.getValue().getPanose()));
			ef.getFont().setCharset((byte)font.getValue().getCharset());
			ef.getFont().setTypeface(font.getValue().getFontName());
			com.aspose.slides.Collections.Generic.IGenericDictionary<Integer, byte[]> fontData;

            // Subset fonts take their per-style data from the fonts manager for the registry's
            // slide numbers. A style whose EOT conversion throws is stored as raw bytes, so it is
            // still written.
            if (font.getValue().isSubset())
            {
                com.aspose.slides.Collections.Generic.IGenericEnumerable<KeyValuePair<Integer, byte[]>> fontList = ((FontsManager)
					registry.getPresentation().getFontsManager()).getFontDataForSlides(font.getValue(), registry.getSlideNumbers());

                fontData = new com.aspose.slides.Collections.Generic.Dictionary<>();

                for (com.aspose.slides.Collections.Generic.KeyValuePair<Integer, byte[]>  font2 : fontList)
                {
                    try
                    {
                        FontData[] fontInfo = new FontData[1];
                        byte[] data = FontsManager.convertToEot(font2.getValue(), fontInfo);

                        fontData.addItem(font2.getKey(), data);
                    }
                    catch (RuntimeException ex)
                    {
                        fontData.addItem(font2.getKey(), font2.getValue());
                    }
                }
			}
            else
            {
                // Non-subset fonts reuse the stored EOT data. Only when that is empty is it
                // rebuilt from the TrueType data, and a conversion failure here is not caught.
                fontData = font.getValue().getEotData();

                if (fontData.size() == 0)
                {
                    fontData = new com.aspose.slides.Collections.Generic.Dictionary<>(font.getValue().getTtfData().size());

                    for (com.aspose.slides.Collections.Generic.KeyValuePair<Integer, byte[]> item : font.getValue().getTtfData())
                    {
                        FontData[] fontInfo = new FontData[1];
                        byte[] arr = FontsManager.convertToEot(item.getValue(), fontInfo);

                        fontData.addItem(item.getKey(), arr);
                    }
                }
            }

			for (com.aspose.slides.Collections.Generic.KeyValuePair<Integer, byte[]> item : fontData)
			{
				// The part is created before the key is checked, so a key matching no slot, such
				// as 4, still yields a part but no slot entry.
				com.aspose.slides.internal.opc.PackagePart2 fontPartItem = partFactory.createFontPart(registry, item.getValue());

				// The combined bold-italic test must come before the single-bit tests; otherwise
				// key 3 would land in the bold slot.
				if (item.getKey().intValue() == 0)
				{
					ef.getRegularSlot().addNew().setId(rel.addRelationship(fontPartItem).getId());
				}
				else if ((item.getKey().intValue() & 1) == 1 && (item.getKey().intValue() & 2) == 2)
				{
					ef.getBoldItalicSlot().addNew().setId(rel.addRelationship(fontPartItem).getId());
				}
				else if ((item.getKey().intValue() & 1) == 1)
				{
					ef.getBoldSlot().addNew().setId(rel.addRelationship(fontPartItem).getId());
				}
				else if ((item.getKey().intValue() & 2) == 2)
				{
					ef.getItalicSlot().addNew().setId(rel.addRelationship(fontPartItem).getId());
				}
			}
		}
	}


	/**
	 * A null list does nothing. Interruption is checked before each entry. A name already in the
	 * collection is skipped whole, so the first entry for a family wins. Slots are read in the
	 * order regular, bold, italic, bold-italic with style codes 0, 1, 2, 3, and a slot is
	 * installed only when its relationship has a target part.
	 */
	public static void loadEmbeddedFonts(FontsManagerInternal fontsManager, com.aspose.slides.internal.odf.EmbeddedFontListElement childContent, PresentationResources presentationResources)
	{
		if (childContent == null) return;
		com.aspose.slides.internal.opc.RelationshipCollection relCollection = presentationResources.getRelationships();

		com.aspose.slides.internal.odf.EmbeddedFontListEntry[] fontList = childContent.getEntryArray();
		if (fontList != null && fontList.length > 0)
		{
			for (com.aspose.slides.internal.odf.EmbeddedFontListEntry ef : fontList)
			{
				presentationResources.getInterruptionToken().throwIfInterruptionRequested();

				String name = ef.getFont().getTypeface();
				if (fontsManager.getEmbeddedFonts().findFont(name) != null)
				{
					continue;
				}

				if (ef.getRegular() != null)
				{
					String id = ef.getRegular().getId();
					com.aspose.slides.internal.opc.Relationship rel = relCollection.getById(id);
					if (rel.getTargetPart() != null)
					{
						InstallFont(fontsManager.getEmbeddedFonts(), rel.getTargetPart(), name, ef.getFont().getFlags(), PanoseConverter.fromText(ef.getFont().getPanose()), ef.getFont().getCharset(), 0, presentationResources);
					}
				}

				if (ef.getBold() != null)
				{
					String id = ef.getBold().getId();
					com.aspose.slides.internal.opc.Relationship rel = relCollection.getById(id);
					if (rel.getTargetPart() != null)
					{
						InstallFont(fontsManager.getEmbeddedFonts(), rel.getTargetPart(), name, ef.getFont().getFlags(), PanoseConverter.fromText(ef.getFont().getPanose()), ef.getFont().getCharset(), 1, presentationResources);
					}
				}

				if (ef.getItalic() != null)
				{
					String id = ef.getItalic().getId();
					com.aspose.slides.internal.opc.Relationship rel = relCollection.getById(id);
					if (rel.getTargetPart() != null)
					{
						InstallFont(fontsManager.getEmbeddedFonts(), rel.getTargetPart(), name, ef.getFont().getFlags(), PanoseConverter.fromText(ef.getFont().getPanose()), ef.getFont().getCharset(), 2, presentationResources);
					}
				}

				if (ef.getBoldItalic() != null)
				{
					String id = ef.getBoldItalic().getId();
					com.aspose.slides.internal.opc.Relationship rel = relCollection.getById(id);
					if (rel.getTargetPart() != null)
					{
						InstallFont(fontsManager.getEmbeddedFonts(), rel.getTargetPart(), name, ef.getFont().getFlags(), PanoseConverter.fromText(ef.getFont().getPanose()), ef.getFont().getCharset(), 3, presentationResources);
					}
				}
			}
		}
	}

	/**
	 * The private constructor limits subclasses to code inside EmbeddedFontWriter, such as the
	 * anonymous factory in writeEmbeddedFonts.
	 */
	public abstract static class FontPartFactory extends com.aspose.slides.ms.System.Delegate
	{
		private FontPartFactory() {}

		public abstract com.aspose.slides.internal.opc.PackagePart2 createFontPart(PartRegistry registry, byte[] data);
	}

}
