/*
 * Reads and writes an element that has one integer attribute, w:val. parseAttributes stores the
 * parsed number in value, parseContent skips all children, and writeContent always writes w:val.
 * resetFields leaves value alone, so an element read without the attribute is written with the int
 * field's default of 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;
import com.aspose.slides.ms.System.StringExtensions;

public class IntValElement extends ElementBase
{
    public static abstract class ValueItem extends Delegate
    {
    
    }
    
    
    public static abstract class ValueHolder extends Delegate
    {
    
    }
    
    
    /**
     * Written on every output, even when no w:val was read.
     */
    private int value;
    private static final NameIndex valAttributes;
    
    
    public IntValElement()
    {
        init();
    }
    
    
    public IntValElement(XmlReader xmlReader)
    {
        parseElement(xmlReader);
    }
    
    
    private void parseAttributes(XmlReader xmlReader)
    {
        while (xmlReader.moveToNextAttribute())
        {
            if ("xmlns".equals(xmlReader.getPrefix()))
            {
            }
            else
            {
                boolean processed = false;
                
                // A match on the local name at position 0 sets the value. Otherwise resolveName
                // gives a second lookup that fills the same field the same way.
                if (valAttributes.indexOf(xmlReader.getLocalName()) == 0)
                {
                    value = com.aspose.slides.ms.System.Xml.NameValidator.parseInt(xmlReader.getValue());
                    processed = true;
                }
                
                if (!processed)
                {
                    switch (valAttributes.indexOf(resolveName(xmlReader)))
                    {
                        case 0:
                            value = com.aspose.slides.ms.System.Xml.NameValidator.parseInt(xmlReader.getValue());
                            break;
                    }
                }
            }
        }
        
        // Returns the reader to the element so that parseContent's empty check and child reads
        // start from the element, not an attribute.
        xmlReader.moveToElement();
    }
    
    
    @Override
    protected void resetFields()
    {
    }
    
    
    @Override
    protected void parseContent(XmlReader xmlReader)
    {
        String name = xmlReader.getName();
        boolean skip = false;
        
        parseAttributes(xmlReader);
        
        if (xmlReader.isEmptyElement())
        {
            return;
        }
        
        while ((skip && !xmlReader.isEndOfElement()) || xmlReader.read())
        {
            skip = false;
            
            if ((xmlReader.getNodeType() == XmlNodeKind.EndElement) &&
                    StringExtensions.equals(xmlReader.getName(), name))
            {
                break;
            }
            
            if (xmlReader.getNodeType() != XmlNodeKind.Element)
            {
                continue;
            }
            
            // No child name is handled, so every child is skipped with its content.
            switch (valAttributes.indexOf(xmlReader.getName()))
            {
                default:
                    xmlReader.skip();
                    // skip() already moved to the next node, so don't read again
                    skip = true;
                    break;
            }
        }
    }
    
    
    @Override
    public void writeContent(String tagPrefix, OoxmlRelationshipWriter writer, String localName)
    {
        writer.writeStartElement(tagPrefix, localName, null);
        // Written without any check, unlike the optional attributes of the other element classes
        // here.
        writer.writeUriAttribute("w:val", com.aspose.slides.ms.System.Xml.NameValidator.formatInt(value));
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
    
    static
    {
        valAttributes = new NameIndex("w:val");
    }
}
