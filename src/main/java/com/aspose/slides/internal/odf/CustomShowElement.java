/*
 * Holds one custom show as two raw strings, a name and a pages value, taken from an element's
 * attributes and written back as an element with those two attributes. The reader constructor
 * passes the reader to the base class's parseElement. parseContent reads the attributes and then
 * steps over every child element without keeping any of it. writeContent emits the start element,
 * both attributes with no default check, and the end element. ShowSettingsElement uses the two
 * empty nested delegate classes as the types of its own delegate fields.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class CustomShowElement extends ElementBase
{

    /**
     * The argument order sets the case numbers used in the switches below: name is 0 and pages is
     * 1. Reordering the arguments changes which field an attribute is stored in.
     */
    private static final NameIndex attributes = new NameIndex("presentation:name", "presentation:pages"
    );
    
    @Override
    protected void resetFields()
    {
    }
    
    private String name;
    private String pages;
    
    public CustomShowElement()
    {
        init();
    }
    
    public CustomShowElement(XmlReader reader)
    {
        parseElement(reader);
    }
    
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            
            boolean handled = true;
            final int index = attributes.indexOf(reader.getName());
            switch (index)
            {
                // presentation:name
                case 0 :
                {
                    name = reader.getValue();
                    break;
                }
                // presentation:pages
                case 1 :
                {
                    pages = reader.getValue();
                    break;
                }
                default :
                    handled = false;
                    break;
            }
            
            // When the name as written, such as presentation:name, has no match, the name from
            // resolveName is tried with the same assignments. A name found by neither lookup is
            // dropped silently.
            if (!handled)
            {
                switch (attributes.indexOf(resolveName(reader)))
                {
                    // presentation:name
                    case 0 :
                    {
                        name = reader.getValue();
                        break;
                    }
                    // presentation:pages
                    case 1 :
                    {
                        pages = reader.getValue();
                        break;
                    }
                }
            }
        }
        
        // Returns the reader from its last attribute to the element itself, so the isEmptyElement
        // and getLocalName calls that follow describe the element and not an attribute.
        reader.moveToElement();
    }
    
    @Override
    protected void parseContent(XmlReader reader)
    {
        final String name = reader.getLocalName();
        boolean proceed = false;
        
        readAttributes(reader);
        
        if(reader.isEmptyElement())
        {
            return;
        }
        
        // node type 1 is an element, 15 an end element; stops at the end element of this one
        while ((proceed && !reader.isEof() || reader.read())
        && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), name)))
        {
            if (reader.getNodeType() != XmlNodeKind.Element)
            {
                proceed = false;
                continue;
            }
            
            // No child name is matched, so every child element falls to skip(), which consumes it
            // with its subtree and leaves the reader on the next node. Setting proceed stops the
            // loop from calling read() and passing over that node unseen.
            switch (attributes.indexOf(reader.getLocalName()))
            {
                default :
                    reader.skip();
                    break;
            }
            
            proceed = true;
        }
    }
    
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        
        writer.writeUriAttribute("presentation:name", this.name);
        writer.writeUriAttribute("presentation:pages", this.pages);
        
        writer.writeEndElement();
    }
    
    @Override
    protected void initDelegates()
    {
    }
    
    @Override
    protected void onConstructed()
    {
    }
    
    public abstract static class AddDelegate extends Delegate
    {
    }
    
    public abstract static class AppendDelegate extends Delegate
    {
    }
}
