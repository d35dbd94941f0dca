/*
 * Holds one string attribute, w:val, read from an element and written back onto one; parsing skips
 * any child elements.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class NameElement2 extends ElementBase
{
    /**
     * With a single name, index 0 is the only case that stores a value.
     */
    private static final NameIndex attrNames = new NameIndex("w:val");
    public NameElement2()
    {
        init();
    }

    public NameElement2(XmlReader reader)
    {
        parseElement(reader);
    }

    private String value;
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are passed over, not stored.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            // Lookup uses the local name first and then resolveName; an attribute matching neither
            // is dropped.
            switch( attrNames.indexOf(reader.getLocalName()))
            {
            case 0:
                value = reader.getValue();
                break;
            default:
                switch( attrNames.indexOf(resolveName(reader)))
                {
                case 0:
                    value = reader.getValue();
                    break;
                default:
                    break;
                }

                break;
            }

        }

        // The reader goes back to the element node so that parseContent's isEmptyElement check and
        // child loop work from the element.
        reader.moveToElement();
    }

    @Override 
    protected void resetFields()
    {
    }

    @Override 
    protected void parseContent(XmlReader reader)
    {
        String name = reader.getName();
        readAttributes(reader);
        // For a self-closing element, parsing ends here with value as read from the attributes.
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
        // With no w:val read, the element is written with no attributes.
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
