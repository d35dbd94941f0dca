/*
 * Reads and writes an element whose only data is the text:change-id attribute. Parsing, started by
 * the reader constructor, stores that attribute in changeId and then passes over every child
 * element until the reader reaches this element's own closing tag. Writing emits the element with
 * that single attribute and no children.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ChangeIdElement extends ElementBase
{
    // Fields
    private static final NameIndex CHANGE_ID_ATTRIBUTE = new NameIndex("text:change-id");

    /**
     * Set only in readAttributes, from the text:change-id attribute.
     */
    private String changeId;

    // Ctors
    public ChangeIdElement()
    {
        init();
    }
    
    public ChangeIdElement(XmlReader reader)
    {
        parseElement(reader);
    }


    // Methods
    private void readAttributes(XmlReader reader)
    {
    	while (reader.moveToNextAttribute())
        {
            boolean fl = "xmlns".equals(reader.getPrefix());
            if (fl) continue;
            
            // The name is first compared as written. Only when that fails is it run through
            // resolveName and compared again, so each attribute is stored at most once.
            fl = CHANGE_ID_ATTRIBUTE.indexOf(reader.getName()) == 0;

            if (fl)
            {
                changeId = reader.getValue();
            }
            if (!fl && CHANGE_ID_ATTRIBUTE.indexOf(resolveName(reader)) == 0)
            {
            	changeId = reader.getValue();
            }
        }
        // Moves the reader from the last attribute back to the element node, so that
        // isEmptyElement and the content loop see the element itself.
        reader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        String localName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no end tag, so the loop below would read past it into the
        // parent's content.
        if (reader.isEmptyElement()) return;
        
        // node types: 1 = element, 15 = end element
        boolean fl = false;
        // After skip() the reader already sits on the next node, so fl suppresses one read() call.
        // The loop stops at the end tag whose local name matches this element. Nested elements are
        // skipped whole, so a child with the same name cannot end it early.
        while ((fl && !reader.isEof() || reader.read())
               && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), localName)))
        {
            fl = false;
            if (reader.getNodeType() != XmlNodeKind.Element) continue;
           
        	CHANGE_ID_ATTRIBUTE.indexOf(reader.getLocalName());
            reader.skip();
            // skip() already moved to the next node
            fl = true;
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        writer.writeUriAttribute("text:change-id", changeId);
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
