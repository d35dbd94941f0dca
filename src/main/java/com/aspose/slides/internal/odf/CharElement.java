/*
 * Holds one string, read from a "char" attribute and written back as a "char" attribute on an
 * element whose prefix and name the caller supplies. The reader constructor passes the reader to
 * the inherited parseElement. The no-argument constructor calls init instead. parseContent reads
 * the attributes first and then passes over every child element, so the attribute is the only
 * source of data.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class CharElement extends ElementBase
{
	/**
	 * Walks every attribute and ignores namespace declarations (prefix "xmlns"). A match on the
	 * qualified name comes first; otherwise the name from resolveName is tried, so a prefixed
	 * "char" still reaches charValue. A later matching attribute overwrites an earlier one.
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
			switch (CharElement.charAttrNames.indexOf(xmlReader.getName()))
			{
				case 0:
				{
					matched = true;
					this.charValue = xmlReader.getValue();
					break;
				}

			}
			if (!matched && CharElement.charAttrNames.indexOf(this.resolveName(xmlReader)) == 0)
			{
				this.charValue = xmlReader.getValue();
			}
		}
		// Moves the reader from the last attribute back to the element node, so the isEmptyElement
		// check in parseContent tests the element itself.
		xmlReader.moveToElement();
	}

	private String charValue;
	/**
	@return String
*/
	public final String getCharValue()
	{
		return this.charValue;
	}

	/**
	@param charValue String
*/
	public final void setCharValue(String charValue)
	{
		this.charValue = charValue;
	}

	@Override
	protected void resetFields() {}

	/**
	@param xmlReader XmlReader
*/
	public CharElement(XmlReader xmlReader)
	{
		this.parseElement(xmlReader);
	}

	public CharElement()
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
		// A self-closing element has no end tag to wait for, so the loop must not start.
		if (xmlReader.isEmptyElement())
		{
			return ;
		}
		boolean skipped = false;
		// After skip() the reader already sits on the next node, so skipped makes the loop test
		// that node rather than call read() and lose it. At end of input the condition falls
		// through to read(), which ends the loop.
		while ((skipped && !xmlReader.isEof()) || xmlReader.read())
		{
			if (xmlReader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(xmlReader.getLocalName(), elementName))
			{
				return ;
			}
			int nodeType = xmlReader.getNodeType();
			if (nodeType == 1)
			{

				CharElement.charAttrNames.indexOf(xmlReader.getLocalName());
				switch (0)
				{
					case 0:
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
		// Written whatever charValue holds, including when no attribute was read.
		writer.writeUriAttribute("char", this.charValue);
		writer.writeEndElement();
	}

	private static final NameIndex charAttrNames = new NameIndex(

		"char");

	@Override
	protected void onConstructed() {}

	@Override
	protected void initDelegates() {}

}
