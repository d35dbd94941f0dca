/*
 * Keeps the val attribute of an element as a string and writes it back as an element carrying val.
 * Other attributes and any child content are skipped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class StringValElement extends ElementBase
{
    /**
     * null until a val attribute is read. resetFields leaves it as it is.
     */
    private String value;
    public StringValElement() {
        init();
    }
    
    public StringValElement(XmlReader reader) {
        parseElement(reader);
    }
    private static final NameIndex valKeys = new NameIndex("val");
    @Override
    protected void initDelegates()
    {
    }
    
    @Override
    protected void resetFields()
    {
    }
    
    private void readAttributes(XmlReader reader)
    {
        boolean parsedInput = false;
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            parsedInput = false;
            // The raw name is tested first, then the name from resolveName. A later matching
            // attribute overwrites an earlier one.
            if (valKeys.indexOf(reader.getName()) == 0)
            {
                value = reader.getValue();
                parsedInput = true;
            }
            if (!parsedInput)
            {
                String name = resolveName(reader);
                if (valKeys.indexOf(name) == 0)
                {
                    value = reader.getValue();
                }
            }
        }
        // Returning to the element node is needed before isEmptyElement, because the attribute
        // loop leaves the reader on an attribute.
        reader.moveToElement();
    }
    
    @Override
    protected void parseContent(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        outer:
        while (true)
        {
            boolean parsingCompleted = false;
            // skip has already advanced the reader, so parsingCompleted avoids reading past a
            // node. The loop stops at this element's end tag.
            while (((parsingCompleted && !reader.isEof()) || reader.read())
                    && (reader.getNodeType() != XmlNodeKind.EndElement || !com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), elementName)))
            {
                if (reader.getNodeType() != XmlNodeKind.Element)
                    continue outer;
                valKeys.indexOf(reader.getLocalName());
                reader.skip();
                parsingCompleted = true;
            }
            return;
        }
    }
    
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        // Written without a null check, including when no val attribute was read.
        writer.writeUriAttribute("val", value);
        writer.writeEndElement();
    }
    
    @Override
    protected void onConstructed()
    {
    }
}
