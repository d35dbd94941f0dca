/*
 * Reads an element whose only data is a val attribute, turns its text into an int through
 * LabelVisibility, and writes it back as an empty element with that attribute. parseContent reads
 * the attributes first and then skips every child element, so nested content is not kept.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class IntValElement3 extends ElementBase
{
    /**
     * Attribute names by index; index 0 is val, the only name the parser acts on.
     */
    private static final NameIndex valName = new NameIndex(new String[] { "val" });

    public abstract static class IntValCreator extends Delegate
    {
    }
    public abstract static class IntValSetter extends Delegate
    {
    }


    public IntValElement3()
    {
        init();
    }

    public IntValElement3(XmlReader reader)
    {
        parseElement(reader);
    }

    /**
     * Parsed val attribute, set to 0 by resetFields; writeContent writes it back even when no val
     * attribute was read.
     */
    private int value;
    private void readAttributes(XmlReader reader)
    {
        // Visits each attribute in turn and passes over namespace declarations named xmlns.
        for (;reader.moveToNextAttribute();)
        {
            if ("xmlns".equals(reader.getAttributeName())) continue;
            boolean attributeRead = false;
            switch (valName.indexOf(reader.getLocalName()))
            {
                case 0:
                    attributeRead = true;
                    value = LabelVisibility.parseLabelVisibility(reader.getValue());
                    break;
            }
            // When the local name did not match, the name from resolveName is tried, so a val
            // attribute is also picked up under that form.
            if (!attributeRead)
            {
                switch (valName.indexOf(resolveName(reader)))
                {
                    case 0:
                        value = LabelVisibility.parseLabelVisibility(reader.getValue());
                        break;
                    default:
                        break;
                }
            }
        }
        // Moves the reader from the last attribute back to the element node, so the isEmptyElement
        // check and the reads in parseContent start from the element.
        reader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
        value = 0;
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        final String tagName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) return;
        outer:
        for (;;)
        {
            boolean nextRead = false;
            while ((nextRead || reader.read())
                    && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.isEqual(reader.getName(), tagName)))
            {
                if (reader.getNodeType() != XmlNodeKind.Element)
                {
                    continue outer;
                }
                // The switch has no case for any name, so every child element goes to skip,
                // including one named val.
                int declIndex = valName.indexOf(reader.getName());
                switch (declIndex)
                {
                    default:
                        reader.skip();
                        nextRead = true;
                        break;
                }
            }
            return;
        }
    }

    @Override
    public void writeContent(final String prefix, final OoxmlRelationshipWriter writer, final String localName)
    {
        // Uses the caller's prefix and local name as given, with no namespace URI.
        writer.writeStartElement(prefix, localName, null);
        writer.writeUriAttribute("val", LabelVisibility.formatLabelVisibility(value));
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
