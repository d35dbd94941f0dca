/*
 * Reads and writes a drawing container that keeps an ordered list of anchor and inline children.
 * Parsing appends one list entry for each recognised child in document order and skips all other
 * children. Writing emits each entry again under the "wp" prefix, in the same order, between this
 * element's start and end tags. The item factory built in initDelegates calls createItem, which
 * appends to the same list that parsing fills.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DrawingElementData extends ElementBase
{
    /**
     * Keeps every anchor and inline child in the order met. Unlike single-valued elements,
     * repeated children are all kept, so two anchors both get written back.
     */
    private List<AnimationChildNode> items;
    private AnimationChildNode.NamedValueFactory itemFactory;
    private static final NameIndex elementNames;
    
    
    public DrawingElementData()
    {
        init();
    }
    
    
    public DrawingElementData(XmlReader xmlReader)
    {
        parseElement(xmlReader);
    }
    
    
    /**
     * Creates an empty child by name and appends it to items before returning it, so later changes
     * to it appear in the output. Any name other than anchor or inline throws before anything is
     * added.
     */
    private AnimationChildNode createItem(String name)
    {
        AnimationChildNode newItem;
        
        switch (elementNames.indexOf(name))
        {
            case 0:
                newItem = new AnimationChildNode("anchor", new AnchorElementData());
                break;
            
            case 1:
                newItem = new AnimationChildNode("inline", new Inline());
                break;
            
            default:
                throw new Exception(StringExtensions.concat("Wrong element: ", name));
        }
        
        items.addItem(newItem);
        
        return newItem;
    }
    
    
    private void parseAttributes(XmlReader xmlReader)
    {
    }
    
    
    @Override
    protected void resetFields()
    {
        // A fresh empty list is what both parsing and createItem append to.
        items = new List<AnimationChildNode>();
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
            
            // Each matched child is parsed at once from the reader while it sits on that child,
            // and is wrapped under the fixed name used again when writing.
            switch (elementNames.indexOf(xmlReader.getLocalName()))
            {
                case 0:
                    items.addItem(new AnimationChildNode("anchor", new AnchorElementData(xmlReader)));
                    break;
                case 1:
                    items.addItem(new AnimationChildNode("inline", new Inline(xmlReader)));
                    break;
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
        // The enumerator is disposed in the finally block when it implements IDisposable, so
        // dispose still runs if a child's writeContent throws.
        List.Enumerator<AnimationChildNode> enumerator = items.iterator();
        
        try
        {
            while (enumerator.hasNext())
            {
                AnimationChildNode item = enumerator.next();
                
                // The stored name picks the cast. Both paths that add items use only "anchor" or
                // "inline", so every entry matches one of the two cases.
                switch (elementNames.indexOf(item.getName()))
                {
                    case 0:
                        ((AnchorElementData) item.getValue()).writeContent("wp", writer, item.getName());
                        break;
                    
                    case 1:
                        ((Inline) item.getValue()).writeContent("wp", writer, item.getName());
                        break;
                }
            }
        }
        finally
        {
            if (TypeHelper.isInstance(enumerator, IDisposable.class))
            {
                enumerator.dispose();
            }
        }
        
        writer.writeEndElement();
    }
    
    
    @Override
    protected void onConstructed()
    {
    }
    
    
    @Override
    protected void initDelegates()
    {
        
        itemFactory = new AnimationChildNode.NamedValueFactory()
        {
            @Override
            public AnimationChildNode create(String name)
            {
                return createItem(name);
            }
    
    
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_DrawingElementData.AddDrawingInternal(System.String)";
            }
        };
    }
    
    static
    {
        elementNames = new NameIndex("anchor", "inline");
    }
}
