/*
 * Holds a commitment identifier and an optional description, both stored as text child elements
 * rather than attributes. The values come either from the setters or from parseContent, which
 * collects each child's text with readString(). writeContent always writes Identifier, and writes
 * Description only when it is non-null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;
import com.aspose.slides.ms.System.StringUtil;

public class CommitmentIdentifierElement extends ElementBase
{
	private String identifier;
	private String description;

	/**
	 * These are child element names. parseAttributes reads no attributes at all.
	 */
	private static final NameIndex attributeNames = new NameIndex(
			"Identifier", "Description");

	public final void setIdentifier(String value)
	{
		identifier = value;
	}

	public final void setDescription(String value)
	{
		description = value;
	}

	public CommitmentIdentifierElement()
	{
		init();
	}

	public CommitmentIdentifierElement(XmlReader baseReader)
	{
		parseElement(baseReader);
	}

	private void parseAttributes(XmlReader reader)
	{
	}

	/**
	 * Neither string is cleared here, so a reset leaves any earlier values in place.
	 */
	@Override
	protected void resetFields()
	{	}

	@Override
	protected void parseContent(XmlReader reader)
	{
		String baseUri = reader.getName();
		parseAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean go = false;
		do 
		{
			if (!(go && !reader.isEof() || reader.read()))
				break;
			go = false;
			if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getName(), baseUri))
				return;
			if (reader.getNodeType() != XmlNodeKind.Element)
				continue;
			// Both text children are built the same way: a first readString(), then combined with
			// further reads until getNodeType() returns 15. A repeated child replaces the earlier
			// value.
			switch (attributeNames.indexOf(reader.getLocalName()))
			{
				case 0:
				{
					// When the text arrives in several pieces, each readString() result is
					// appended to the last. For example, a first read of "A" followed by "B"
					// leaves "AB".
					identifier = reader.readString();
					if (reader.isEmptyElement())
						break;
					while (reader.getNodeType() != XmlNodeKind.EndElement)
					{
						reader.read();
						identifier = StringUtil.concat(identifier, reader.readString());
					}
					break;
				}
				case 1:
				{
					description = reader.readString();
					if (reader.isEmptyElement())
						break;
					while (reader.getNodeType() != XmlNodeKind.EndElement)
					{
						reader.read();
						description = StringUtil.concat(description, reader.readString());
					}
					break;
				}
				default:
				{
					// Unknown children are skipped along with their descendants. go spares the
					// next read() because skip() has already moved the reader on.
					reader.skip();
					go = true;
					break;
				}
			}
		}
		while (true);
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
	{
		writer.writeStartElement(prefix, name, null);
		// Identifier is passed to writeTextNode with no null check, unlike Description just below.
		writeTextNode("xd", writer, "Identifier", identifier, false);
        
        if (description != null)	    
            writeTextNode("xd", writer, "Description", description, false);
	    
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
