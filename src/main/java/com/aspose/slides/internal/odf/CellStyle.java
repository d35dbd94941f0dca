/*
 * Holds one named cell style: a name, an xf index, optional built-in id and level, two optional
 * flags and an optional extension list. readAttributes fills the scalar fields, first by raw
 * attribute name and then by resolveName's form. parseContent keeps only an extLst child.
 * resetFields sets the "unset" markers that writeContent relies on: it writes an optional
 * attribute only when its field differs from its marker. The extLstSetter delegate is the one
 * outside route that can replace the extension list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class CellStyle extends ElementBase
{
	private ExtensionListElementData.ExtensionListAdder extLstAdder;
	private ExtensionListElementData.ExtensionListSetter extLstSetter;
	private ExtensionListElementData extLst;
	private String styleName;
	/**
	 * resetFields gives xfId no unset marker, and writeContent writes it on every call.
	 */
	private long xfId;
	private long builtinId;
	private long iLevel;
	/**
	 * Both flags are tri-state bytes: -1 means unset and is not written, 1 is written as "1", and
	 * any other value is written as "0".
	 */
	private byte hidden;
	private byte customBuiltin;
	/**
	 * Position 0 names the extLst child element and positions 1 to 6 name the attributes. An
	 * attribute that happens to be called extLst maps to 0, matches no case in either switch, and
	 * is ignored.
	 */
	private static final NameIndex attributeNames;

	public CellStyle()
	{
		init();
	}

	public CellStyle(XmlReader reader)
	{
		parseElement(reader);
	}

	private void setExtLst(ExtensionListElementData value)
	{
		extLst = value;
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			boolean processed = false;

			// The processed flag is set only when the raw name matches. Otherwise the second
			// switch retries with resolveName's form of the name.
			switch (attributeNames.indexOf(reader.getName()))
			{
				case 1:
				{
					styleName = reader.getValue();
				}
				processed = true;
				break;
				case 2:
				{
					// Masking with 0xFFFFFFFFL keeps only the low 32 bits as a non-negative long.
					// For example, a bit pattern of -1 becomes 4294967295.
					xfId = NameValidator.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
				}
				processed = true;
				break;
				case 3:
				{
					builtinId = NameValidator.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
				}
				processed = true;
				break;
				case 4:
				{
					iLevel = NameValidator.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
				}
				processed = true;
				break;
				case 5:
				{
					hidden = parseBoolean(reader.getValue());
				}
				processed = true;
				break;
				case 6:
				{
					customBuiltin = parseBoolean(reader.getValue());
				}
				processed = true;
				break;
			}

			// The fallback cases need no processed flag because nothing after this switch reads
			// it.
			if (!processed)
			{
				switch (attributeNames.indexOf(resolveName(reader)))
				{
					case 1:
					{
						styleName = reader.getValue();
					}

					break;
					case 2:
					{
						xfId = NameValidator.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
					}

					break;
					case 3:
					{
						builtinId = NameValidator.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
					}

					break;
					case 4:
					{
						iLevel = NameValidator.parseUInt32(reader.getValue()) & 0xFFFFFFFFL;
					}

					break;
					case 5:
					{
						hidden = parseBoolean(reader.getValue());
					}

					break;
					case 6:
					{
						customBuiltin = parseBoolean(reader.getValue());
					}

					break;
				}

			}

		}

		// Moving back to the element node lets parseContent test isEmptyElement on the element
		// rather than on its last attribute.
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		// 4294967295 is 0xFFFFFFFF, the largest unsigned 32-bit value, and marks builtinId and
		// iLevel as absent. An input attribute with exactly that value is therefore treated as
		// absent and is not written back.
		builtinId = 4294967295L;
		iLevel = 4294967295L;
		hidden = -1;
		customBuiltin = -1;
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String n = reader.getLocalName();
		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		// after a skip the reader already stands on the next node
		boolean skipped = false;

		while ((skipped && !reader.isEof()) || reader.read())
		{
			skipped = false;

			if (reader.getNodeType() == XmlNodeKind.EndElement)
			{
				if (StringUtil.areEqual(reader.getLocalName(), n))
				{
					break;
				}
			}

			if (reader.getNodeType() != XmlNodeKind.Element)
			{
				continue;
			}

			int localId = attributeNames.indexOf(reader.getLocalName());

			// There is one extLst slot, so a second extLst child replaces the first.
			if (localId == 0)
			{
				extLst = new ExtensionListElementData(reader);
			}
			else
			{
				reader.skip();
				skipped = true;
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);

		if (styleName != null)
		{
			writer.writeUriAttribute("name", styleName);
		}

		writer.writeUriAttribute("xfId", NameValidator.formatUInt32(xfId));

		// With the mask, any long whose low 32 bits are all ones counts as unset, not just
		// 4294967295 itself.
		if (((builtinId) & 0xFFFFFFFFL) != 4294967295L)
		{
			writer.writeUriAttribute("builtinId", NameValidator.formatUInt32(builtinId));
		}

		if (((iLevel) & 0xFFFFFFFFL) != 4294967295L)
		{
			writer.writeUriAttribute("iLevel", NameValidator.formatUInt32(iLevel));
		}

		if (hidden != -1)
		{
			String value = hidden == 1 ? "1" : "0";
			writer.writeUriAttribute("hidden", value);
		}

		if (customBuiltin != -1)
		{
			String value = customBuiltin == 1 ? "1" : "0";
			writer.writeUriAttribute("customBuiltin", value);
		}

		if (extLst != null)
		{
			// The extension list is written after all attributes, because attributes must be
			// written before any child content.
			extLst.writeContent("ssml", writer, "extLst");
		}

		writer.writeEndElement();
	}

	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void initDelegates()
	{

		extLstAdder = new ExtensionListElementData.ExtensionListAdder()
		{

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellStyleElementData.AddExtLstInternal()";
			}
		};

		// Unlike the adder, this delegate changes state: its invoke stores the value through
		// setExtLst.
		extLstSetter = new ExtensionListElementData.ExtensionListSetter()
		{

			@Override
			public void invoke(ExtensionListElementData value)
			{
				setExtLst(value);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_CellStyleElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_ExtensionListElementData)";
			}
		};

	}

	static
	{
		attributeNames = new NameIndex("extLst", "name", "xfId", "builtinId", "iLevel", "hidden", "customBuiltin");
	}

	public abstract static class CellStyleAdder extends Delegate
	{
	}

	public abstract static class CellStyleSetter extends Delegate
	{
	}
}
