/*
 * Models a named font scheme with a major and a minor FontCollection plus an optional extension
 * list. readAttributes reads the "name" attribute. parseContent builds the two collections and the
 * extension list from children matched by local name. writeContent writes the name, major, minor
 * and extension list in that fixed order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class FontScheme extends ElementBase
{
	/**
	 * Index 3, "name", is matched only against attributes; indexes 0 to 2 are child elements.
	 */
	private static final NameIndex fontSchemeTags = new NameIndex("majorFont", "minorFont", "extLst", "name");

	private String name;

	private FontCollection majorFont;

	private FontCollection minorFont;

	private ExtensionList2 extLst;

	private ExtensionCollection.ExtensionFactory extLstFactory;

	private ExtensionCollection.ExtensionSetter extLstSetter;

	public FontScheme()
	{
		init();
	}

	public FontScheme(XmlReader reader)
	{
		parseElement(reader);
	}

	private ExtensionCollection addExtLst()
	{
		// The factory allows a single extension list. parseContent assigns directly instead, so a
		// repeated child replaces the earlier one.
		if (extLst != null)
		{
			throw new Exception("Only one <extLst> element can be added.");
		}
		else
		{
			return (extLst = new ExtensionList2());
		}
	}

	private void setExtLst(ExtensionCollection value)
	{
		extLst = (ExtensionList2)value;
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributeName()))
			{
				continue;
			}

			if (fontSchemeTags.indexOf(reader.getAttributeLocalName()) == 3)
			{
				name = reader.getAttributeValue();
			}
			else if (fontSchemeTags.indexOf(resolveName(reader)) == 3)
			{
				name = reader.getAttributeValue();
			}
		}

		reader.moveToElement();
	}

	public final FontCollection getMinorFont()
	{
		return minorFont;
	}

	public final ExtensionCollection getExtLst()
	{
		return extLst;
	}

	@Override
	protected void resetFields()
	{
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		// This local shadows the name field, so the loop compares end tags against the element's
		// own tag rather than the scheme name.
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
				switch (fontSchemeTags.indexOf(reader.getLocalName()))
				{
				case 0:
					// A repeated majorFont or minorFont child replaces the earlier collection.
					majorFont = new FontCollection(reader);
					break;
				case 1:
					minorFont = new FontCollection(reader);
					break;
				case 2:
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

	public final void setName(String value)
	{
		name = value;
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);

		// this.name is the scheme's name attribute; the name parameter is the element's tag.
		writer.writeUriAttribute("name", this.name);
		// Both collections are written without a null check, so each must be set; onConstructed
		// seeds empty ones.
		majorFont.writeContent("a", writer, "majorFont");
		minorFont.writeContent("a", writer, "minorFont");

		if (extLst != null)
		{
			extLst.writeContent("a", writer, "extLst");
		}

		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
		majorFont = new FontCollection();
		minorFont = new FontCollection();
	}

	@Override
	protected void initDelegates()
	{
		extLstFactory = new ExtensionCollection.ExtensionFactory()
		{
			@Override
			public ExtensionCollection create()
			{
				return FontScheme.this.addExtLst();
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_FontSchemeElementData.AddExtLstInternal()";
			}
		};

		extLstSetter = new ExtensionCollection.ExtensionSetter()
		{
			@Override
			public void setExtension(ExtensionCollection value)
			{
				// Replaces the extension list unconditionally, unlike the factory, which refuses a
				// second one.
				FontScheme.this.setExtLst(value);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_FontSchemeElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
			}
		};
	}

	public final ExtensionCollection.ExtensionSetter getExtLstSetter()
	{
		return extLstSetter;
	}

	public final String getName()
	{
		return name;
	}

	public final FontCollection getMajorFont()
	{
		return majorFont;
	}

	public static abstract class Callback extends Delegate
	{
	}

	/**
	 * Abstract delegate whose subclasses supply a FontScheme from create.
	 */
	public static abstract class FontSchemeFactory extends Delegate
	{
		public abstract FontScheme create();
	}
}
