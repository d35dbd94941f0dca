/*
 * Reads and writes a variable declaration holding only a name and a value type, both kept as
 * strings. Parsing reads the two attributes and discards every child element and all text.
 * writeContent writes both attributes back under the caller's prefix and element name. The nested
 * abstract delegate types serve as field types in VariableDecls.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class VariableDecl2 extends ElementBase
{
	/**
	 * Index 0 feeds name and index 1 feeds valueType in both switches of readAttributes.
	 */
	private static final NameIndex attributeNames = new NameIndex("text:name", "office:value-type");
	private String name;
	private String valueType;

	public VariableDecl2()
	{
		init();
	}

	public VariableDecl2(XmlReader reader)
	{
		parseElement(reader);
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.hasNextAttribute())
		{
			if ("xmlns".equals(reader.getAttributeName()))
				continue;

			boolean processed = true;
			// Local name is tried first and resolveName only when that misses; a repeated
			// attribute keeps its last value.
			switch (attributeNames.indexOf(reader.getLocalName()))
			{
				case 0: // text:name
					this.name = reader.getValue();
					break;

				case 1: // office:value-type
					valueType = reader.getValue();
					break;

				default:
					processed = false;
					break;
			}

			if (processed)
				continue;

			switch (attributeNames.indexOf(resolveName(reader)))
			{
				case 0: // text:name
					this.name = reader.getValue();
					break;

				case 1: // office:value-type
					valueType = reader.getValue();
					break;

				default:
					break;
			}

			
		}

		reader.endAttributes();
	}

	/**
	 * Nothing to reset; with the default constructor both strings start as null.
	 */
	@Override
	protected void resetFields()
	{
	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String elementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;

		// after skip() the reader already stands on the next node, so no read() is needed then
		for (boolean subtreeEmpty = false; (subtreeEmpty && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlNodeKind.EndElement || !StringExtensions.equals(reader.getName(), elementName));)
		{
			subtreeEmpty = false;
			// Text and other non-element nodes are dropped, so content never reaches the written
			// element.
			if (reader.getNodeType() != XmlNodeKind.Element)
				continue;

			// No case labels exist, so every child element is skipped.
			switch (attributeNames.indexOf(reader.getName()))
			{
				default:
					reader.skip();
					subtreeEmpty = true;
					break;
			}

			
		}
	}

	  @Override
	  public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	  {
	    writer.writeStartElement(prefix, name, (String)null);
	    // Both attributes are written unconditionally, including when no value was read.
	    writer.writeUriAttribute("text:name", this.name);
	    writer.writeUriAttribute("office:value-type", this.valueType);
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

	/**
	 * Has no members of its own; it only types the delegate fields in VariableDecls.
	 */
	public static abstract class VariableDeclAppender extends com.aspose.slides.ms.System.Delegate

	{
	}

	public static abstract class VariableDeclAdder extends com.aspose.slides.ms.System.Delegate

	{
	}
}
