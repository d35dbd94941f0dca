/*
 * Reads and writes an element with one w:val attribute, which IntValConverter turns into an int on
 * reading and back into text on writing. parseAttributes reads the attribute by local name,
 * falling back to resolveName. parseContent skips every child, and writeContent always emits
 * w:val. resetFields sets value to 0, so without a w:val attribute the output is IntValConverter's
 * text for 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ValueElement2 extends ElementBase
{
    public static abstract class GetElement extends Delegate
    {
    
    }
    
    
    public static abstract class SetElement extends Delegate
    {
    
    }
    
    
    public static abstract class AddElement extends Delegate
    {
    
    }
    
    
    /**
     * Holds what IntValConverter.parse returned. writeContent passes it back through
     * IntValConverter.format, so the same converter handles both directions.
     */
    private int value;
    private static final NameIndex valAttributes;
    
    
    public ValueElement2()
    {
        init();
    }
    
    
    public ValueElement2(XmlReader xmlReader)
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
                
                // A match on the local name at position 0 parses the value. Otherwise resolveName
                // gives a second lookup that is handled the same way.
                if (valAttributes.indexOf(xmlReader.getLocalName()) == 0)
                {
                    value = IntValConverter.parse(xmlReader.getValue());
                    processed = true;
                }
                
                if (!processed)
                {
                    switch (valAttributes.indexOf(resolveName(xmlReader)))
                    {
                        case 0:
                            value = IntValConverter.parse(xmlReader.getValue());
                            break;
                    }
                }
            }
        }
        
        // Returns the reader to the element so that parseContent's empty check and child loop work
        // on the element itself.
        xmlReader.moveToElement();
    }
    
    
    @Override
    protected void resetFields()
    {
        // Zero is what writeContent formats when no w:val attribute sets the value.
        value = 0;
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
            
            // No child name is handled, so every child element is skipped with its content.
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
        // Written on every call, with no check for whether a value was ever read.
        writer.writeUriAttribute("w:val", IntValConverter.format(value));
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

    /**
     * The owner's hook for this element (AddDelegate).
     */
    public abstract static class AddDelegate extends com.aspose.slides.ms.System.Delegate
    {
    }

    /**
     * The owner's hook for this element (AppendDelegate).
     */
    public abstract static class AppendDelegate extends com.aspose.slides.ms.System.Delegate
    {
    }
}
