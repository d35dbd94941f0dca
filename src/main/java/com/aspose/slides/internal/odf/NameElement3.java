/*
 * Reads and writes an element that carries only a text:name attribute. Parsing keeps that
 * attribute and skips every child element until the reader reaches the closing tag of this
 * element. Writing produces the element with that attribute and no content.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class NameElement3 extends ElementBase
{
    // Fields
    private static final NameIndex NAME_ATTRIBUTE = new NameIndex("text:name");

    /**
     * Only readAttributes assigns this, from text:name.
     */
    private String name;

    // Ctors
    public NameElement3()
    {
        init();
    }
    
    public NameElement3(XmlReader reader)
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
            
        	// The name is matched as written before resolveName is tried, so each attribute is
        	// resolved at most once.
        	fl = NAME_ATTRIBUTE.indexOf(reader.getName()) == 0;

            if (fl)
            {
                name = reader.getValue();
            }
            if (!fl && NAME_ATTRIBUTE.indexOf(resolveName(reader)) == 0)
            {
                name = reader.getValue();
            }
        }
        // Moves the reader back onto the element so the empty check and child loop read the
        // element, not its last attribute.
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
        // No children and no end tag exist for a self-closing element, so the loop is not entered.
        if (reader.isEmptyElement()) return; else {

        // node types: 1 = element, 15 = end element
        boolean fl = false;
        // Because skip() already advances past a child, fl skips the next read() for one pass.
        // Iteration stops at the end tag whose local name equals this element's, and nested
        // children cannot trigger that because they are skipped whole.
        while ((fl && !reader.isEof() || reader.read())
               && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), localName)))
        {
            fl = false;
            if (reader.getNodeType() != XmlNodeKind.Element)
            {
                continue;
            }
        	NAME_ATTRIBUTE.indexOf(reader.getLocalName());
            reader.skip();
            // skip() already moved to the next node
            fl = true;
        }
        
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        writer.writeUriAttribute("text:name", name);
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
