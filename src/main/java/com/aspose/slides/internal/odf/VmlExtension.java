/*
 * Holds the fourteen attributes of a VML extension element. ext is converted by ExtConverter,
 * angle by AngleMode and the seven flag attributes by BooleanFlag2, and the other five are kept as
 * strings. Every child element is skipped when parsing. On output an attribute is written only
 * when it differs from its default: 0 for ints, null for strings and defaultLengthSpecified for
 * lengthspecified. resetFields and writeContent therefore must agree on what an unset value is.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class VmlExtension extends ElementBase
{
	/**
	 * This is the lengthspecified value for the text "f". resetFields starts from it, and
	 * writeContent omits lengthspecified while the field still equals it, so a parsed "f" is not
	 * written back.
	 */
	public static final int defaultLengthSpecified = BooleanFlag2.parse("f");
	/**
	 * Position in this list is the case number in both switches of readAttributes. Only v:ext
	 * carries a prefix, so getName matches it only when the document uses exactly that prefix;
	 * otherwise it can match only through the resolveName lookup.
	 */
	private static final NameIndex attributeNames = new com.aspose.slides.internal.util.NameIndex("v:ext", "on", "type", "gap", "angle", "dropauto", "drop", "distance", "lengthspecified", "length", "accentbar", "textborder", "minusx", "minusy");
	
	private int ext;
	private int on;
	private String type;
	private String gap;
	private int angle;
	private int dropAuto;
	private String drop;
	private String distance;
	private int lengthSpecified;
	private String length;
	private int accentBar;
	private int textBorder;
	private int minusX;
	private int minusY;
	
	public VmlExtension()
	{
		this.init();
	}
	
	public VmlExtension(XmlReader reader)
	{
		this.parseElement(reader);
	}
	
	/**
	 * Each attribute is matched first by its name as written and, failing that, through
	 * resolveName. Both switches hold the same fourteen cases, so a new attribute must be added to
	 * both. Unmatched attributes are ignored, and the reader returns to the element at the end.
	 */
	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are not attributes of this element and are passed over.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean handled = true;
			switch (VmlExtension.attributeNames.indexOf(reader.getName()))
			{
				case 0:
				{
					this.ext = ExtConverter.parse(reader.getValue());
					break;
				}
				case 1:
				{
					this.on = BooleanFlag2.parse(reader.getValue());
					break;
				}
				case 2:
				{
					this.type = reader.getValue();
					break;
				}
				case 3:
				{
					this.gap = reader.getValue();
					break;
				}
				case 4:
				{
					this.angle = AngleMode.parse(reader.getValue());
					break;
				}
				case 5:
				{
					this.dropAuto = BooleanFlag2.parse(reader.getValue());
					break;
				}
				case 6:
				{
					this.drop = reader.getValue();
					break;
				}
				case 7:
				{
					this.distance = reader.getValue();
					break;
				}
				case 8:
				{
					this.lengthSpecified = BooleanFlag2.parse(reader.getValue());
					break;
				}
				case 9:
				{
					this.length = reader.getValue();
					break;
				}
				case 10:
				{
					this.accentBar = BooleanFlag2.parse(reader.getValue());
					break;
				}
				case 11:
				{
					this.textBorder = BooleanFlag2.parse(reader.getValue());
					break;
				}
				case 12:
				{
					this.minusX = BooleanFlag2.parse(reader.getValue());
					break;
				}
				case 13:
				{
					this.minusY = BooleanFlag2.parse(reader.getValue());
					break;
				}
				default:
				{
					handled = false;
					break;
				}
			}
			if (handled)
			{
				continue;
			}
			switch (VmlExtension.attributeNames.indexOf(resolveName(reader)))
			{
				case 0:
				{
					this.ext = ExtConverter.parse(reader.getValue());
					break;
				}
				case 1:
				{
					this.on = BooleanFlag2.parse(reader.getValue());
					break;
				}
				case 2:
				{
					this.type = reader.getValue();
					break;
				}
				case 3:
				{
					this.gap = reader.getValue();
					break;
				}
				case 4:
				{
					this.angle = AngleMode.parse(reader.getValue());
					break;
				}
				case 5:
				{
					this.dropAuto = BooleanFlag2.parse(reader.getValue());
					break;
				}
				case 6:
				{
					this.drop = reader.getValue();
					break;
				}
				case 7:
				{
					this.distance = reader.getValue();
					break;
				}
				case 8:
				{
					this.lengthSpecified = BooleanFlag2.parse(reader.getValue());
					break;
				}
				case 9:
				{
					this.length = reader.getValue();
					break;
				}
				case 10:
				{
					this.accentBar = BooleanFlag2.parse(reader.getValue());
					break;
				}
				case 11:
				{
					this.textBorder = BooleanFlag2.parse(reader.getValue());
					break;
				}
				case 12:
				{
					this.minusX = BooleanFlag2.parse(reader.getValue());
					break;
				}
				case 13:
				{
					this.minusY = BooleanFlag2.parse(reader.getValue());
					break;
				}
			}
		}
		reader.moveToElement();
	}
	
	@Override
	protected void resetFields()
	{
		// Integer fields return to 0 and lengthspecified to its own default. The string fields are
		// not cleared here and keep whatever they held.
		this.ext = 0;
		this.on = 0;
		this.angle = 0;
		this.dropAuto = 0;
		this.lengthSpecified = VmlExtension.defaultLengthSpecified;
		this.accentBar = 0;
		this.textBorder = 0;
		this.minusX = 0;
		this.minusY = 0;
	}
	
	@Override
	protected void parseContent(XmlReader reader)
	{
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean unknown = false;
		while (true)
		{
			// a skipped element already leaves the reader on the next node
			if (!(unknown && !reader.isEof() || reader.read()))
			{
				break;
			}
			if ((reader.getNodeType() == XmlNodeKind.EndElement) && (StringUtil.equals(reader.getLocalName(), elementName)))
			{
				break;
			}
			unknown = false;
			if (reader.getNodeType() != XmlNodeKind.Element)
			{
				continue;
			}
			// With no cases, every child element is skipped in full. Setting unknown stops the
			// next pass from reading past the node skip moved to.
			switch (VmlExtension.attributeNames.indexOf(reader.getLocalName()))
			{
				default:
				{
					reader.skip();
					unknown = true;
					break;
				}
			}
		}
	}
	
	@Override
	public void writeContent(String namespace, OoxmlRelationshipWriter writer, String name) 
	{
		writer.writeStartElement(namespace, name, null);
		
		// A parsed value that maps to 0 looks the same as an absent attribute, so it is dropped on
		// output. This applies to each int field except lengthspecified.
		if (this.ext != 0)
		{
			writer.writeUriAttribute("v:ext", ExtConverter.format(this.ext));
		}
		if (this.on != 0)
		{
			writer.writeUriAttribute("on", BooleanFlag2.format(this.on));
		}
		if (this.type != null)
		{
			writer.writeUriAttribute("type", this.type);
		}
		if (this.gap != null)
		{
			writer.writeUriAttribute("gap", this.gap);
		}
		if (this.angle != 0)
		{
			writer.writeUriAttribute("angle", AngleMode.format(this.angle));
		}
		if (this.dropAuto != 0)
		{
			writer.writeUriAttribute("dropauto", BooleanFlag2.format(this.dropAuto));
		}
		if (this.drop != null)
		{
			writer.writeUriAttribute("drop", this.drop);
		}
		if (this.distance != null)
		{
			writer.writeUriAttribute("distance", this.distance);
		}
		// This is compared with the default, not with 0. A lengthspecified="f" that was read in
		// equals defaultLengthSpecified and is omitted, while any other parsed value is written.
		if (this.lengthSpecified != VmlExtension.defaultLengthSpecified)
		{
			writer.writeUriAttribute("lengthspecified", BooleanFlag2.format(this.lengthSpecified));
		}
		if (this.length != null)
		{
			writer.writeUriAttribute("length", this.length);
		}
		if (this.accentBar != 0)
		{
			writer.writeUriAttribute("accentbar", BooleanFlag2.format(this.accentBar));
		}
		if (this.textBorder != 0)
		{
			writer.writeUriAttribute("textborder", BooleanFlag2.format(this.textBorder));
		}
		if (this.minusX != 0)
		{
			writer.writeUriAttribute("minusx", BooleanFlag2.format(this.minusX));
		}
		if (this.minusY != 0)
		{
			writer.writeUriAttribute("minusy", BooleanFlag2.format(this.minusY));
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
	
	}
}
