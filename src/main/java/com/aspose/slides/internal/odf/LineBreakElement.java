/*
 * Represents a line break that has no attributes and can carry one optional rPr child holding
 * character properties. Parsing builds a TextCharacterProperties from an rPr child and skips every
 * other child. Writing emits the element, plus rPr under the "a" prefix when it is present.
 * initDelegates wires two callbacks around the same rPr field: an adder that refuses a second rPr
 * and a setter that overwrites it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class LineBreakElement extends ElementBase
{
	/**
	 * Callback that replaces rPr through setRPr. It is built in initDelegates.
	 */
	private TextCharacterProperties.ElementSetter rPrSetter;

	/**
	 * Callback that callers reach through getRPrAdder. It creates rPr through addRPr, so it throws
	 * if rPr already exists.
	 */
	private TextCharacterProperties.ElementFactory rPrAdder;
	/**
	@return ElementFactory
*/
	public final TextCharacterProperties.ElementFactory getRPrAdder()
	{
		return this.rPrAdder;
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
		// Enforces the one-rPr rule for callers of the adder. Parsing assigns rPr directly and
		// does not pass through here.
		if (this.rPr != null)
		{
			throw new Exception("Only one <rPr> element can be added.");
		}
		this.rPr = new TextCharacterProperties();
		return this.rPr;
	}

	/**
	 * No attributes are defined, so nothing is read and the reader stays on the element.
	 */
	private void readAttributes(XmlReader xmlReader) {}

	@Override
	protected void resetFields() {}

	/**
	@param xmlReader XmlReader
*/
	public LineBreakElement(XmlReader xmlReader)
	{
		this.parseElement(xmlReader);
	}

	public LineBreakElement()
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
		// After skip() the reader is on the next node, so skipped makes the loop test that node
		// instead of calling read().
		while ((skipped && !xmlReader.isEof()) || xmlReader.read())
		{
			if (xmlReader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(xmlReader.getLocalName(), elementName))
			{
				return ;
			}
			int nodeType = xmlReader.getNodeType();
			if (nodeType == 1)
			{

				// rPr is the only name in the table, at index 0. Any other child is skipped whole.
				switch (LineBreakElement.rPrNames.indexOf(xmlReader.getLocalName()))
				{
					case 0:
					{
						// The child goes to the TextCharacterProperties constructor rather than to
						// skip(), so skipped is cleared and the next pass calls read().
						skipped = false;
						// A second rPr child in the input replaces the first, unlike addRPr, which
						// throws.
						this.rPr = new TextCharacterProperties(xmlReader);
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
		if (this.rPr != null)
		{
			// The child is always written with prefix "a" and name "rPr", whatever prefix this
			// element uses.
			this.rPr.writeContent("a", writer, "rPr");
		}
		writer.writeEndElement();
	}

	private static final NameIndex rPrNames = new NameIndex(

		"rPr");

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
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextLineBreakElementData.AddRPrInternal()";
			}

			/**
			@return TextCharacterProperties
*/
			@Override
			public TextCharacterProperties create()
			{
				// Routes through addRPr, so the guard against a second rPr applies.
				return LineBreakElement.this.addRPr();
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
				LineBreakElement.this.setRPr(value);
			}

			/**
			@return String
*/
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextLineBreakElementData.SetRPrInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_TextCharacterPropertiesElementData)";
			}

		};
	}

}
