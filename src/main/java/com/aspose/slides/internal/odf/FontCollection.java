/*
 * Models a font collection: three fixed font slots, an ordered list of supplemental fonts, and an
 * optional extension list. parseContent fills these from child elements matched by local name. The
 * factory and setter built in initDelegates let outside code add fonts and create or set the
 * extension list. writeContent writes the three slots first, then each font in list order, then
 * the extension list if present, whatever order the input used.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class FontCollection extends ElementBase
{
	/**
	 * Indexes 0 to 2 are the font slots, 3 the repeating font entry, and 4 the extension list.
	 */
	private static final NameIndex fontCollectionTags = new NameIndex("latin", "ea", "cs", "font", "extLst");

	private FontElement latinFont;

	private FontElement eaFont;

	private FontElement csFont;

	private List<SupplementalFont> fonts;

	private ExtensionList2 extLst;

	private SupplementalFont.Factory fontFactory;

	private SupplementalFont.Listener appendFontCallback;

	private ExtensionCollection.ExtensionFactory extLstFactory;

	private ExtensionCollection.ExtensionSetter extLstSetter;

	public FontCollection()
	{
		init();
	}

	public FontCollection(XmlReader reader)
	{
		parseElement(reader);
	}

	private void setExtLst(ExtensionCollection value)
	{
		// A null value clears the field; a value of another ExtensionCollection type fails the
		// cast.
		extLst = (ExtensionList2)value;
	}

	private SupplementalFont addFont()
	{
		SupplementalFont item = new SupplementalFont();
		fonts.addItem(item);
		return item;
	}

	private void readAttributes(XmlReader reader)
	{
	}

	private ExtensionCollection addExtLst()
	{
		// The check keeps the factory to one extension list. parseContent assigns the field
		// directly, so a repeated child there replaces the earlier one instead of throwing.
		if (extLst != null)
		{
			throw new Exception("Only one <extLst> element can be added.");
		}
		else
		{
			return (extLst = new ExtensionList2());
		}
	}

	public final FontElement getEaFont()
	{
		return eaFont;
	}

	public final FontElement getCsFont()
	{
		return csFont;
	}

	public final SupplementalFont[] getFonts()
	{
		return fonts.toArray(new SupplementalFont[0]);
	}

	@Override
	protected void resetFields()
	{
		// Resets only the font list; the three slots and extLst are not touched here.
		fonts = new List<SupplementalFont>();
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		// Saves the start tag's qualified name so the loop stops at this element's own end tag,
		// not at the end tag of a nested child.
		String name = reader.getName();

		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		boolean skipped = false;

		while (true)
		{
			// after a skipped element the reader may already stand on the next node
			if (!(skipped && !reader.isEndElement()) && !reader.readNextNode())
			{
				break;
			}

			if (reader.getNodeType() == XmlNodeKind.EndElement && StringExtensions.equals(reader.getName(), name))
			{
				break;
			}

			skipped = false;
			if (reader.getNodeType() == XmlNodeKind.Element)
			{
				switch (fontCollectionTags.indexOf(reader.getLocalName()))
				{
				case 0:
					// A repeated latin, ea or cs child replaces the earlier one, so the last
					// occurrence wins.
					latinFont = new FontElement(reader);
					break;
				case 1:
					eaFont = new FontElement(reader);
					break;
				case 2:
					csFont = new FontElement(reader);
					break;
				case 3:
					// Every font child is kept, appended in document order.
					SupplementalFont font = new SupplementalFont(reader);
					fonts.addItem(font);
					break;
				case 4:
					extLst = new ExtensionList2(reader);
					break;
				default:
					reader.skip();
					skipped = true;
					break;
				}
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		// All three slots are written without a null check, so each must hold a FontElement;
		// onConstructed supplies empty ones.
		latinFont.writeContent("a", writer, "latin");
		eaFont.writeContent("a", writer, "ea");
		csFont.writeContent("a", writer, "cs");

		List.Enumerator<SupplementalFont> enumerator = fonts.iterator();
		try
		{
			while (enumerator.hasNext())
			{
				enumerator.next().writeContent("a", writer, "font");
			}
		}
		finally
		{
			if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
			{
				enumerator.dispose();
			}
		}

		// The extension list is optional and is omitted when null.
		if (extLst != null)
		{
			extLst.writeContent("a", writer, "extLst");
		}

		writer.writeEndElement();
	}

	public final ExtensionCollection getExtLst()
	{
		return extLst;
	}

	@Override
	protected void onConstructed()
	{
		latinFont = new FontElement();
		eaFont = new FontElement();
		csFont = new FontElement();
	}

	@Override
	protected void initDelegates()
	{
		fontFactory = new SupplementalFont.Factory()
		{
			@Override
			public SupplementalFont create()
			{
				// Creates an empty supplemental font, appends it to the list and returns it so the
				// caller can fill it in.
				return FontCollection.this.addFont();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_FontCollectionElementData.AddFontInternal()";
			}
		};

		appendFontCallback = new SupplementalFont.Listener()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_FontCollectionElementData.AppendFontInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_SupplementalFontElementData)";
			}
		};

		extLstFactory = new ExtensionCollection.ExtensionFactory()
		{
			@Override
			public ExtensionCollection create()
			{
				return FontCollection.this.addExtLst();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_FontCollectionElementData.AddExtLstInternal()";
			}
		};

		extLstSetter = new ExtensionCollection.ExtensionSetter()
		{
			@Override
			public void setExtension(ExtensionCollection value)
			{
				FontCollection.this.setExtLst(value);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_FontCollectionElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
		};
	}

	public final SupplementalFont.Factory getFontFactory()
	{
		return fontFactory;
	}

	public final ExtensionCollection.ExtensionSetter getExtLstSetter()
	{
		return extLstSetter;
	}

	public final FontElement getLatinFont()
	{
		return latinFont;
	}
}
