/*
 * Represents an element with no attributes and no content. Parsing reads nothing: it walks past
 * every child element until it reaches the matching end tag. Writing emits only the start and end
 * tags with the given prefix and local name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class EmptyElement6 extends ElementBase {
 

    private static final NameIndex placeholderNames = new NameIndex("");

    public EmptyElement6()
    {
        init();
    }

    public EmptyElement6(XmlReader reader)
    {
        parseElement(reader);
    }
    
	private void parseAttributes(XmlReader reader)
	{
	}

    @Override
    protected void resetFields()
    {

    }

	@Override
	protected void parseContent(XmlReader reader)
	{
 		String rootElement = reader.getLocalName();
		parseAttributes(reader);
		if(reader.isEmptyElement())
			return;
		
		// No child elements are read; every element child is skipped.
		nextNode:
		while (true)
		{
			boolean skipRead = false;
			// skipRead stops an extra read() after reader.skip() has already moved past a child
			// subtree. The loop stops at the end tag named like the root.
			while ((skipRead && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), rootElement)))
			{
				if (reader.getNodeType() != XmlNodeKind.Element)
				{
					continue nextNode;
				}

				placeholderNames.indexOf(reader.getLocalName());
				reader.skip();
				skipRead = true;
			}

			return;
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter oxmlWriter, String localName)
	{
		// Nothing is written between the tags, so any children met while parsing are lost on
		// output.
		oxmlWriter.writeStartElement(prefix, localName, null);
 		
		oxmlWriter.writeEndElement();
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
