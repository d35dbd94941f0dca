/*
 * Records the kind of a presentation object and where it sits: the class as an integer code, and
 * x, y, width and height as untouched strings. readAttributes fills these fields from the
 * element's attributes. parseContent runs readAttributes and then steps over every child element.
 * writeContent writes the five values back as attributes of a single element. The class text is
 * converted by PresentationClassConverter in both directions. The four geometry strings are
 * copied, so their text is written back exactly as it was read.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class PresentationObjectElement extends ElementBase
{

    /**
     * The switches depend on this argument order: inserting or moving a name shifts the case
     * number of every name after it.
     */
    private static final NameIndex attributes = new NameIndex("presentation:object", "svg:x", "svg:y", "svg:width", "svg:height"
    );
    
    @Override
    protected void resetFields()
    {
        // Only the class code is reset. The four geometry strings keep whatever they hold, which
        // is null on a fresh object.
        objectType = 0;
    }
    
    private int objectType;
    private String positionX;
    private String positionY;
    private String width;
    private String height;
    
    public PresentationObjectElement()
    {
        init();
    }
    
    public PresentationObjectElement(XmlReader reader)
    {
        parseElement(reader);
    }
    
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Attributes with the xmlns prefix are namespace declarations, not element data, so
            // they never reach the switches.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            
            boolean handled = true;
            final int index = attributes.indexOf(reader.getName());
            switch (index)
            {
                // presentation:object
                case 0 :
                {
                    // The class keyword is stored as an integer code. writeContent turns it back
                    // into text with formatPresentationClass.
                    objectType = PresentationClassConverter.parsePresentationClass(reader.getValue());
                    break;
                }
                // svg:x
                case 1 :
                {
                    positionX = reader.getValue();
                    break;
                }
                // svg:y
                case 2 :
                {
                    positionY = reader.getValue();
                    break;
                }
                // svg:width
                case 3 :
                {
                    width = reader.getValue();
                    break;
                }
                // svg:height
                case 4 :
                {
                    height = reader.getValue();
                    break;
                }
                default :
                    handled = false;
                    break;
            }
            
            // A name not found as written gets a second lookup under resolveName, with the same
            // five assignments. A name found by neither lookup is ignored without error.
            if (!handled)
            {
                switch (attributes.indexOf(resolveName(reader)))
                {
                    // presentation:object
                    case 0 :
                    {
                        objectType = PresentationClassConverter.parsePresentationClass(reader.getValue());
                        break;
                    }
                    // svg:x
                    case 1 :
                    {
                        positionX = reader.getValue();
                        break;
                    }
                    // svg:y
                    case 2 :
                    {
                        positionY = reader.getValue();
                        break;
                    }
                    // svg:width
                    case 3 :
                    {
                        width = reader.getValue();
                        break;
                    }
                    // svg:height
                    case 4 :
                    {
                        height = reader.getValue();
                        break;
                    }
                }
            }
        }
        
        // Moves back from the attributes to the owning element, so parseContent's isEmptyElement
        // check applies to the element.
        reader.moveToElement();
    }
    
    @Override
    protected void parseContent(XmlReader reader)
    {
        final String name = reader.getLocalName();
        boolean proceed = false;
        
        readAttributes(reader);
        
        // A self-closing element has no end tag. The loop stops only on a matching end element or
        // at end of input, so it would run on into the parent's nodes.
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
                // Text, whitespace and comment nodes are ignored. With proceed false, the next
                // pass calls read() to advance.
                proceed = false;
                continue;
            }
            
            switch (attributes.indexOf(reader.getLocalName()))
            {
                default :
                    reader.skip();
                    break;
            }
            
            // skip() has already moved past the child, so proceed lets the next pass test the
            // current node without another read(). Example: for an element p with children a and
            // b, skip on a lands on b, skip on b lands on the end of p, and the loop stops there.
            proceed = true;
        }
    }
    
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        
        // All five attributes are written with no default check. A reset object therefore still
        // passes class code 0 through formatPresentationClass, and passes the geometry strings as
        // they are.
        writer.writeUriAttribute("presentation:object", PresentationClassConverter.formatPresentationClass(objectType));
        writer.writeUriAttribute("svg:x", positionX);
        writer.writeUriAttribute("svg:y", positionY);
        writer.writeUriAttribute("svg:width", width);
        writer.writeUriAttribute("svg:height", height);
        
        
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
