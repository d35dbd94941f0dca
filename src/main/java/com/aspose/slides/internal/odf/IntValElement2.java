/*
 * Holds one integer, converted by ValueConverter from the val attribute of an element, and writes
 * it back as an element with that single attribute. Other attributes and all child elements are
 * ignored.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class IntValElement2 extends ElementBase
{
    private int value;
    public IntValElement2() {
        init();
    }
    
    public IntValElement2(XmlReader reader) {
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
        // Zero is both the reset value and what a missing val attribute leaves behind, so the two
        // cases cannot be told apart after parsing.
        value = 0;
    }
    
    private void readAttributes(XmlReader reader)
    {
        boolean parsedInput = false;
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are skipped before any name test.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            parsedInput = false;
            // The raw name is tried first, and the name from resolveName only if that fails. With
            // several matching attributes, the later one overwrites the earlier.
            if (valKeys.indexOf(reader.getName()) == 0)
            {
                value = ValueConverter.parse(reader.getValue());
                parsedInput = true;
            }
            if (!parsedInput)
            {
                String name = resolveName(reader);
                if (valKeys.indexOf(name) == 0)
                {
                    value = ValueConverter.parse(reader.getValue());
                }
            }
        }
        // The reader returns from the attributes to the element so that isEmptyElement reflects
        // the element itself.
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
            // After skip the reader is already on the next node, so the flag saves one read(). The
            // loop exits at this element's end tag or at end of input.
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
        // val is always written, so an element read without val comes out with the formatted form
        // of 0.
        writer.writeUriAttribute("val", ValueConverter.format((byte) value));
        writer.writeEndElement();
    }
    
    @Override
    protected void onConstructed()
    {
    }
}
