/*
 * Represents a text field with an id GUID, an optional type attribute, optional rPr and pPr
 * property children and a "t" text child. One name table serves both passes: indices 0–2 are
 * children handled in parseContent, and 3–4 are attributes handled in readAttributes. Writing
 * emits id, type, rPr, pPr and t in that order. initDelegates builds adder callbacks that go
 * through addRPr and addPPr, which throw when the property is already set, and a setter that
 * replaces rPr.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TextFieldElement extends ElementBase
{
	/**
	 * Only indices 3 (id) and 4 (type) are handled here. An attribute named like a child, such as
	 * rPr, matches no case and is ignored.
	 */
	private void readAttributes(XmlReader xmlReader)
	{
		while (xmlReader.moveToNextAttribute())
		{
			if (("xmlns").equals(xmlReader.getPrefix()))
			{
				continue;
			}
			boolean matched = false;
			switch (TextFieldElement.childNames.indexOf(xmlReader.getName()))
			{
				case 3:
				{
					matched = true;
					// The id text is parsed by the Guid constructor, and the new Guid object
					// replaces the one held in the field.
					this.identifier = new Guid(xmlReader.getValue());
					break;
				}

				case 4:
				{
					matched = true;
					this.type = xmlReader.getValue();
					break;
				}

			}
			if (!matched)
			{
				switch (TextFieldElement.childNames.indexOf(this.resolveName(xmlReader)))
				{
					case 3:
					{
						this.identifier = new Guid(xmlReader.getValue());
						break;
					}

					case 4:
					{
						this.type = xmlReader.getValue();
						break;
					}

				}
			}
		}
		xmlReader.moveToElement();
	}

	/**
	 * Starts as a fresh Guid so that resetFields and setIdentifier have a target for cloneTo.
	 */
	private Guid identifier = new Guid();
	/**
	@return Guid
*/
	public final Guid getIdentifier()
	{
		return this.identifier;
	}

	/**
	@param identifier Guid
*/
	public final void setIdentifier(Guid identifier)
	{
		// The argument's cloneTo is called with the held Guid as target rather than storing the
		// argument. A null argument throws NullPointerException.
		identifier.cloneTo(this.identifier);
	}

	private String type;
	/**
	@return String
*/
	public final String getType()
	{
		return this.type;
	}

	/**
	@param type String
*/
	public final void setType(String type)
	{
		this.type = type;
	}

	private TextCharacterProperties.ElementSetter rPrSetter;

	private TextCharacterProperties.ElementFactory rPrAdder;
	/**
	@return ElementFactory
*/
	public final TextCharacterProperties.ElementFactory getRPrAdder()
	{
		return this.rPrAdder;
	}

	private TextParagraphProperties.ElementSetter pPrSetter;

	private TextParagraphProperties.ElementFactory pPrAdder;
	/**
	@return ElementFactory
*/
	public final TextParagraphProperties.ElementFactory getPPrAdder()
	{
		return this.pPrAdder;
	}

	private TextCharacterProperties rPr;
	/**
	@return TextCharacterProperties
*/
	public final TextCharacterProperties getRPr()
	{
		return this.rPr;
	}

	/**
	@param rPr TextCharacterProperties
*/
	private void setRPr(TextCharacterProperties rPr)
	{
		this.rPr = rPr;
	}

	/**
	@return TextCharacterProperties
*/
	private TextCharacterProperties addRPr()
	{
		// Parsing sets rPr directly, so the one-rPr rule binds only callers of the adder callback.
		if (this.rPr != null)
		{
			throw new Exception("Only one <rPr> element can be added.");
		}
		this.rPr = new TextCharacterProperties();
		return this.rPr;
	}

	private TextParagraphProperties pPr;
	/**
	@return TextParagraphProperties
*/
	public final TextParagraphProperties getPPr()
	{
		return this.pPr;
	}

	/**
	@return TextParagraphProperties
*/
	private TextParagraphProperties addPPr()
	{
		// Same rule as addRPr, applied to pPr for callers of the pPr adder.
		if (this.pPr != null)
		{
			throw new Exception("Only one <pPr> element can be added.");
		}
		this.pPr = new TextParagraphProperties();
		return this.pPr;
	}

	private String text;
	/**
	@return String
*/
	public final String getText()
	{
		return this.text;
	}

	/**
	@param text String
*/
	public final void setText(String text)
	{
		this.text = text;
	}

	@Override
	protected void resetFields()
	{
		// Resets the held Guid from Guid.EMPTY through cloneTo instead of replacing the field.
		Guid.EMPTY.cloneTo(this.identifier);
	}

	/**
	@param xmlReader XmlReader
*/
	public TextFieldElement(XmlReader xmlReader)
	{
		this.parseElement(xmlReader);
	}

	public TextFieldElement()
	{
		this.init();
	}

	/**
	@param xmlReader XmlReader
*/
	@Override
	protected void parseContent(XmlReader xmlReader)
	{
		String elementName = xmlReader.getLocalName();
		this.readAttributes(xmlReader);
		if (xmlReader.isEmptyElement())
		{
			return ;
		}
		boolean skipped = false;
		// After skip() the reader is on the next node, so skipped makes the loop test it instead
		// of calling read().
		while ((skipped && !xmlReader.isEof()) || xmlReader.read())
		{
			if (xmlReader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(xmlReader.getLocalName(), elementName))
			{
				return ;
			}
			int nodeType = xmlReader.getNodeType();
			if (nodeType == 1)
			{

				// Only indices 0–2 apply to children. A child named id or type falls to default
				// and is skipped.
				switch (TextFieldElement.childNames.indexOf(xmlReader.getLocalName()))
				{
					case 0:
					{
						// The child goes to a properties constructor rather than to skip(), so
						// skipped is cleared and the next pass calls read().
						skipped = false;
						this.rPr = new TextCharacterProperties(xmlReader);
						break;
					}

					case 1:
					{
						skipped = false;
						this.pPr = new TextParagraphProperties(xmlReader);
						break;
					}

					case 2:
					{
						skipped = false;
						// The text of t is gathered in pieces. readString gives the first text,
						// and then, while the reader is not on an end-element node, each read() is
						// followed by another readString whose result is appended.
						this.setText(xmlReader.readString());
						if (xmlReader.isEmptyElement())
						{
							break;
						}
						while (xmlReader.getNodeType() != XmlNodeKind.EndElement)
						{
							xmlReader.read();
							this.setText(StringUtil.append(this.getText(), xmlReader.readString()));
						}
						break;
					}

					default:
					{
						skipped = true;
						xmlReader.skip();
						break;
					}

				}

			}
			else
			{
				skipped = false;
			}
		}
	}

	/**
	@param prefix String
	@param writer OoxmlRelationshipWriter
	@param name String
*/
	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		// The GUID is formatted, upper-cased and wrapped in braces. id is written even when it
		// still holds the reset value.
		writer.writeUriAttribute("id", StringUtil.concat("{", StringUtil.toUpper(NameValidator.formatGuid(this.identifier.copy())), "}"));
		String typeValue = this.type;
		// type is written only when it is non-null.
		if (typeValue != null)
		{
			writer.writeUriAttribute("type", typeValue);
		}
		if (this.rPr != null)
		{
			this.rPr.writeContent("a", writer, "rPr");
		}
		if (this.pPr != null)
		{
			this.pPr.writeContent("a", writer, "pPr");
		}
		String textValue = this.text;
		// The text becomes an "a:t" child only when it is non-null.
		if (textValue != null)
		{
			this.writeTextNode("a", writer, "t", textValue, false);
		}
		writer.writeEndElement();
	}

	/**
	 * The index order ties this table to both switches: 0 rPr, 1 pPr, 2 t, 3 id, 4 type.
	 */
	private static final NameIndex childNames = new NameIndex(

		"rPr",

		"pPr",

		"t",

		"id",

		"type");

	@Override
	protected void onConstructed() {}

	@Override
	protected void initDelegates()
	{
		this.rPrAdder = new TextCharacterProperties.ElementFactory()
		{
			/**
			@return String
*/
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextFieldElementData.AddRPrInternal()";
			}

			/**
			@return TextCharacterProperties
*/
			@Override
			public TextCharacterProperties create()
			{
				return TextFieldElement.this.addRPr();
			}

		};
		this.rPrSetter = new TextCharacterProperties.ElementSetter()
		{
			/**
			@param value TextCharacterProperties
*/
			@Override
			public void apply(TextCharacterProperties value)
			{
				TextFieldElement.this.setRPr(value);
			}

			/**
			@return String
*/
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextFieldElementData.SetRPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData)";
			}

		};
		this.pPrAdder = new TextParagraphProperties.ElementFactory()
		{
			/**
			@return String
*/
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextFieldElementData.AddPPrInternal()";
			}

			/**
			@return TextParagraphProperties
*/
			@Override
			public TextParagraphProperties create()
			{
				// Routes through addPPr, so a second pPr created through this callback throws.
				return TextFieldElement.this.addPPr();
			}

		};
		this.pPrSetter = new TextParagraphProperties.ElementSetter()
		{
			/**
			@return String
*/
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextFieldElementData.SetPPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextParagraphPropertiesElementData)";
			}

		};
	}

}
