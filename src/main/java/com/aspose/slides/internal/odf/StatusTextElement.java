/*
 * Holds status text for a form field as two attributes on one element, a numeric type and a string
 * value. readAttributes stores them and parseContent skips any child elements. writeContent writes
 * each attribute only when it is set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class StatusTextElement extends ElementBase
{
    /**
     * Index 0 maps to type and index 1 to value in both lookups of readAttributes.
     */
    private static final NameIndex attrNames = new NameIndex("w:type", "w:val");
    public StatusTextElement()
    {
        init();
    }

    public StatusTextElement(XmlReader reader)
    {
        parseElement(reader);
    }

    private int type;
    private String value;
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Attributes with the xmlns prefix are namespace declarations and are not stored.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            // Matching tries the local name first, then the name from resolveName; an attribute
            // matching neither leaves both fields unchanged.
            switch( attrNames.indexOf(reader.getLocalName()))
            {
            case 0:
                type = TypeConverter.parseValue(reader.getValue());
                break;
            case 1:
                value = reader.getValue();
                break;
            default:
                switch( attrNames.indexOf(resolveName(reader)))
                {
                case 0:
                    type = TypeConverter.parseValue(reader.getValue());
                    break;
                case 1:
                    value = reader.getValue();
                    break;
                default:
                    break;
                }

                break;
            }

        }

        // Moves the reader back from the attributes to the element, which parseContent's
        // empty-element check and child loop need.
        reader.moveToElement();
    }

    @Override 
    protected void resetFields()
    {
        // 0 means unset: writeContent skips w:type for 0, so a w:type value that parses to 0 is
        // not written back.
        type = 0;
    }

    @Override 
    protected void parseContent(XmlReader reader)
    {
        String name = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }

        boolean loaded = false;
        while ((loaded && !reader.isEof() || reader.readNext()) && !(reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.isEqual(reader.getName(), name)))
        {
            loaded = false;
            if (reader.getNodeType() != XmlNodeKind.Element)
            {
                continue;
            }

            // child elements carry no data here and are skipped
            attrNames.indexOf(reader.getName());
            reader.skip();
            loaded = true;
        }
    }

    @Override 
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        if (type != 0)
        {
            writer.writeUriAttribute("w:type", TypeConverter.formatValue(type));
        }

        // A null value means no w:val attribute was read, so none is written.
        if (value != null)
        {
            writer.writeUriAttribute("w:val", value);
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

}
