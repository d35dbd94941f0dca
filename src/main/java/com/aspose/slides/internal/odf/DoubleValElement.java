/*
 * Holds one floating-point number taken from the val attribute of an element, and writes it back
 * as an element carrying only that attribute. Other attributes and all child elements are ignored.
 * The reader constructor parses at once. The no-argument constructor starts from the reset state,
 * where the number is NaN.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DoubleValElement extends ElementBase
{
    private double value;
    public DoubleValElement() {
        init();
    }
    
    public DoubleValElement(XmlReader reader) {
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
        // NaN marks that no val attribute has been read yet. writeContent formats whatever is
        // stored here, NaN included.
        value = Double.NaN;
    }
    
    private void readAttributes(XmlReader reader)
    {
        boolean parsedInput = false;
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are not data attributes, so they are passed over before any
            // name test.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            parsedInput = false;
            // The raw qualified name is tested first. Only when it is not val is the name returned
            // by resolveName tested as well. If several attributes match, the last one read wins.
            if (valKeys.indexOf(reader.getName()) == 0)
            {
                value = parseDouble(reader.getValue());
                parsedInput = true;
            }
            if (!parsedInput)
            {
                String name = resolveName(reader);
                if (valKeys.indexOf(name) == 0)
                {
                    value = parseDouble(reader.getValue());
                }
            }
        }
        // The reader is left on the last attribute, so it must return to the element node before
        // isEmptyElement and read are used.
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
            // After skip the reader already stands on the next node, so parsingCompleted
            // suppresses one read(). The loop ends at the end tag whose local name equals this
            // element's.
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
        writer.writeUriAttribute("val", com.aspose.slides.ms.System.Xml.NameValidator.formatDouble(value));
        writer.writeEndElement();
    }
    
    @Override
    protected void onConstructed()
    {
    }
}
