/*
 * Reads and writes an element whose only data is the text:name attribute. The reader constructor
 * parses it by storing that attribute in name and then skipping any child elements until this
 * element's own end tag. writeContent emits the element with the single text:name attribute and
 * nothing inside it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ItemNameElement extends ElementBase
{
    // Fields
    private static final NameIndex NAME_ATTRIBUTE = new NameIndex("text:name");

    /**
     * Assigned only in readAttributes, from text:name.
     */
    private String name;

    // Ctors
    public ItemNameElement()
    {
        init();
    }
    
    public ItemNameElement(XmlReader reader)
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
            
        	// The literal qualified name is compared first. The resolveName lookup below runs only
        	// if that comparison fails, so the value is taken once per attribute.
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
        // Leaves the attribute list and returns to the element node, which isEmptyElement and the
        // loop below need.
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
        // Self-closing elements have no end tag to look for, so parsing stops here.
        if (reader.isEmptyElement()) return; else {

        // node types: 1 = element, 15 = end element
        boolean fl = false;
        // skip() leaves the reader on the following node, and fl prevents one read() from stepping
        // over it. The loop ends on the end tag named like this element, and since skipped
        // children are consumed whole, a same-named child cannot end it early.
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
