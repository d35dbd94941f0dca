/*
 * Reads and writes an element described by three string attributes: prefix mappings, an xpath and
 * a store item id. Attributes fill the fields by name, and every child element is skipped.
 * writeContent writes prefixMappings only when it is present but always writes xpath and
 * storeItemID, asserting first that each was set. Output order is fixed as prefixMappings, xpath,
 * storeItemID, whatever order the attributes had in the input.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class PrefixedAttributes extends ElementBase
{
    /**
     * Positions 0 to 2 stand for prefixMappings, xpath and storeItemID. This order differs from
     * the order the fields are declared in, and both switches in parseAttributes follow the list.
     */
    private static final NameIndex attributeNames;
    /**
     * Null when the attribute was absent. writeContent uses that null to leave prefixMappings out.
     */
    private String prefixMappings;
    private String storeItemId;
    private String xpath;
    
    
    public PrefixedAttributes()
    {
        init();
    }
    
    
    public PrefixedAttributes(XmlReader xmlReader)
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
                
                // The local name is tried first. If that gives no listed case, resolveName gives a
                // second lookup that assigns the same fields.
                switch (attributeNames.indexOf(xmlReader.getLocalName()))
                {
                    case 0:
                        prefixMappings = xmlReader.getValue();
                        processed = true;
                        break;
                    case 1:
                        xpath = xmlReader.getValue();
                        processed = true;
                        break;
                    case 2:
                        storeItemId = xmlReader.getValue();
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
                            prefixMappings = xmlReader.getValue();
                            break;
                        case 1:
                            xpath = xmlReader.getValue();
                            break;
                        case 2:
                            storeItemId = xmlReader.getValue();
                            break;
                    }
                }
            }
        }
        
        // Puts the reader back on the element after the attribute scan, before parseContent checks
        // for an empty element.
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
        
        // After skip() the reader already sits on the next node, so that node is examined without
        // another read() unless the input has ended.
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
            
            // No case is listed, so every child element is skipped and all the data comes from
            // attributes.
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
        if (prefixMappings != null)
        {
            writer.writeUriAttribute("w:prefixMappings", prefixMappings);
        }
        
        // xpath and storeItemId are required, so each is asserted non-null before its write, while
        // prefixMappings above is optional.
        Debug.assertTrueWithMessage(xpath != null, "Required property \"W_Xpath\" is uninitialized.");
        
        writer.writeUriAttribute("w:xpath", xpath);
        
        Debug.assertTrueWithMessage(storeItemId != null, "Required property \"W_StoreItemID\" is uninitialized.");
        
        writer.writeUriAttribute("w:storeItemID", storeItemId);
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
        attributeNames = new NameIndex("w:prefixMappings", "w:xpath", "w:storeItemID");
    }
}
