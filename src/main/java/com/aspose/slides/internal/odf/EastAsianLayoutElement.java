/*
 * Reads and writes an element whose data lives entirely in five attributes: an integer id and four
 * settings parsed by converters and stored as ints. parseAttributes fills the fields from matching
 * attributes, and parseContent skips every child element. writeContent writes back only the
 * attributes whose stored value is non-zero, so 0 acts as "not set" for all five. resetFields
 * returns all five fields to 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class EastAsianLayoutElement extends ElementBase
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
     * All five fields use 0 as unset. An id of 0, or a setting its converter turns into 0, is not
     * written back by writeContent.
     */
    private int id;
    private int combine;
    private int combineBrackets;
    private int vert;
    private int vertCompress;
    /**
     * Positions run 0 for id through 4 for vertCompress, in list order. Both switches in
     * parseAttributes depend on this order to pick the field.
     */
    private static final NameIndex attributeNames;
    
    
    public EastAsianLayoutElement()
    {
        init();
    }
    
    
    public EastAsianLayoutElement(XmlReader xmlReader)
    {
        parseElement(xmlReader);
    }
    
    
    private void parseAttributes(XmlReader xmlReader)
    {
        // Visits each attribute once and passes over namespace declarations, which have the prefix
        // xmlns.
        while (xmlReader.moveToNextAttribute())
        {
            if ("xmlns".equals(xmlReader.getPrefix()))
            {
            }
            else
            {
                boolean processed = false;
                
                // The local name is tried first. Only when that gives no listed case is the name
                // looked up again through resolveName, and both lookups fill the same fields with
                // the same converters.
                switch (attributeNames.indexOf(xmlReader.getLocalName()))
                {
                    case 0:
                        id = com.aspose.slides.ms.System.Xml.NameValidator.parseInt(xmlReader.getValue());
                        processed = true;
                        break;
                    case 1:
                        combine = OnOffConverter2.parse(xmlReader.getValue());
                        processed = true;
                        break;
                    case 2:
                        combineBrackets = BracketsConverter.parse(xmlReader.getValue());
                        processed = true;
                        break;
                    case 3:
                        vert = OnOffConverter2.parse(xmlReader.getValue());
                        processed = true;
                        break;
                    case 4:
                        vertCompress = OnOffConverter2.parse(xmlReader.getValue());
                        processed = true;
                        break;
                    default:
                        break;
                }
                
                if (!processed)
                {
                    switch (attributeNames.indexOf(resolveName(xmlReader)))
                    {
                        case 0:
                            id = com.aspose.slides.ms.System.Xml.NameValidator.parseInt(xmlReader.getValue());
                            break;
                        case 1:
                            combine = OnOffConverter2.parse(xmlReader.getValue());
                            break;
                        case 2:
                            combineBrackets = BracketsConverter.parse(xmlReader.getValue());
                            break;
                        case 3:
                            vert = OnOffConverter2.parse(xmlReader.getValue());
                            break;
                        case 4:
                            vertCompress = OnOffConverter2.parse(xmlReader.getValue());
                            break;
                    }
                }
            }
        }
        
        // Moves the reader from the last attribute back to the element, so that isEmptyElement and
        // the child loop in parseContent work on the element and not on an attribute.
        xmlReader.moveToElement();
    }
    
    
    @Override
    protected void resetFields()
    {
        // Clearing to 0 marks every attribute as absent until parsing sets it.
        id = 0;
        combine = 0;
        combineBrackets = 0;
        vert = 0;
        vertCompress = 0;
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
            
            // No case is listed, so every child element is skipped with its content and the data
            // comes only from attributes.
            switch (attributeNames.indexOf(xmlReader.getName()))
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
        // Attributes are written in the fixed order id, combine, combineBrackets, vert,
        // vertCompress, whatever their order in the input. Any attribute whose value is 0 is left
        // out.
        if (id != 0)
        {
            writer.writeUriAttribute("w:id", com.aspose.slides.ms.System.Xml.NameValidator.formatInt(id));
        }
        
        if (combine != 0)
        {
            writer.writeUriAttribute("w:combine", OnOffConverter2.format(combine));
        }
        
        if (combineBrackets != 0)
        {
            writer.writeUriAttribute("w:combineBrackets", BracketsConverter.format(combineBrackets));
        }
        
        if (vert != 0)
        {
            writer.writeUriAttribute("w:vert", OnOffConverter2.format(vert));
        }
        
        if (vertCompress != 0)
        {
            writer.writeUriAttribute("w:vertCompress", OnOffConverter2.format(vertCompress));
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
    }
    
    static
    {
        attributeNames = new NameIndex("w:id", "w:combine", "w:combineBrackets", "w:vert", "w:vertCompress");
    }


}
