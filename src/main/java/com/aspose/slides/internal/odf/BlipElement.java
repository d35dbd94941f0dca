/*
 * Represents an element that carries no data. It reads no attributes, discards any child content
 * while parsing, and writes back only an empty element with the caller's prefix and local name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class BlipElement extends ElementBase
{
    /**
     * The switch that uses this index has only a default branch, so every child element is skipped
     * whatever index comes back.
     */
    private static final com.aspose.slides.internal.util.NameIndex blankKeys = new com.aspose.slides.internal.util.NameIndex("");
    
    public BlipElement()
    {
        init();
    }
    
    public BlipElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseElement(reader);
    }
    
    /**
    The element has no attributes to read.

    @param reader XmlReader object to be used
    */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
    }
    
    @Override
    protected void resetFields()
    {
    }
    
    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String tagName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // After a skipped child the reader already stands on the next node.
        boolean skipped = false;
        // The read call runs only when the previous step was not a skip, or when a skip reached
        // end of input; in that case read returns false and the loop stops.
        while (skipped && !reader.isEof() || reader.read())
        {
            skipped = false;
            if (reader.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), tagName))
            {
                return;
            }
            switch (reader.getNodeType())
            {
                case 1:
                {
                    switch (blankKeys.indexOf(reader.getLocalName()))
                    {
                        default:
                            reader.skip();
                            skipped = true;
                            break;
                    }
                    break;
                }
            }
        }
    }
    
    @Override
    public void writeContent(String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String localName)
    {
        // The namespace URI is passed only when the writer does not already map the drawingml
        // namespace to prefix a; otherwise null is passed so the existing binding is used.
        writer.writeStartElement(prefix, localName, "a".equals(writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main")) ? null : "http://schemas.openxmlformats.org/drawingml/2006/main");
        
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
