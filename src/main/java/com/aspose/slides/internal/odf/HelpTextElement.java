/*
 * Holds help text for a form field as two attributes on a single element, a numeric type and a
 * string value. readAttributes fills both fields, and parseContent then skips any child elements.
 * writeContent writes each attribute only when it differs from its unset state.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class HelpTextElement extends ElementBase
{
    /**
     * Index 0 fills type and index 1 fills value, in both lookup passes of readAttributes.
     */
    private static final NameIndex attrNames = new NameIndex("w:type", "w:val");
    public HelpTextElement()
    {
        init();
    }

    public HelpTextElement(XmlReader reader)
    {
        parseElement(reader);
    }

    private int type;
    private String value;
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations carry no field data and are passed over.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            // The local name is tried first. When it is not in the table, the name from
            // resolveName is tried, and an attribute matching neither is ignored.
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

        // Returns the reader from the last attribute to the element node, so that isEmptyElement
        // and the child loop in parseContent start from the element.
        reader.moveToElement();
    }

    @Override 
    protected void resetFields()
    {
        // 0 is the unset marker: writeContent leaves out w:type when type is 0, so a type that
        // parses to 0 is not written back.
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

        // value stays null when no w:val was read, and the attribute is then omitted.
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
