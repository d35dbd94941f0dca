/*
 * Reads and writes an element whose only data is a byte val attribute, with -1 as the unset
 * marker. parseContent reads val and then skips every child element, because the name table holds
 * no element names. writeContent emits val only when value is not -1.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * Element with a single byte-valued val attribute.
 */
public class ValElement3 extends ElementBase {
    
    private static final com.aspose.slides.internal.util.NameIndex valTokens = new com.aspose.slides.internal.util.NameIndex("val");
    
    /**
     * resetFields sets this to -1. writeContent treats -1 as unset, so a value of -1 that was
     * parsed or set is also omitted.
     */
    private byte value;
    
    public ValElement3()
    {
        init();
    }
    
    public ValElement3(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseElement(reader);
    }
    
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if (!"xmlns".equals(reader.getPrefix()))
            {
                boolean parsed = false;
                // Matches val by its name as written, then by resolveName if that fails. Other
                // attributes are ignored.
                if (valTokens.indexOf(reader.getName()) == 0)
                {
                    parsed = true;
                    value = ByteValConverter.parse(reader.getValue());
                }
                
                if (!parsed && valTokens.indexOf(resolveName(reader)) == 0)
                {
                    value = ByteValConverter.parse(reader.getValue());
                }
            }
        }
        reader.moveToElement();
    }
    
    @Override
    protected void resetFields()
    {
        this.value = -1;
    }
    
    /**
     * No check is made here, and passing -1 makes writeContent omit val.
     */
    public final void setValue(byte value)
    {
        this.value = value;
    }
    
    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        
        if (reader.isEmptyElement()) { return; }
        // set after a skip, which already moved the reader to the next node
        boolean canRead = false;
        while ((canRead && !reader.isEof()) ||
               reader.read())
        {
            if (reader.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), elementName)) { return; }
            
            switch (reader.getNodeType())
            {
                case    1:  canRead = false; break;
                default:    canRead = false; continue;
            }
            
            // Only a default case exists, so every child element is skipped. canRead is then set
            // so the node that skip landed on is examined without another read.
            switch (valTokens.indexOf(reader.getLocalName()))
            {
                default: canRead = true; reader.skip(); continue;
            }
        }
    }
    
    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String elementName)
    {
        // The start tag takes the given prefix and no namespace URI.
        writer.writeStartElement(prefix, elementName, null);
        
        if (this.value != -1)
        {
            writer.writeUriAttribute("val", ByteValConverter.format(this.value));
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
    
    public final byte getValue() {
        return value;
    }
}
