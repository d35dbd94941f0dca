/*
 * Holds a day-of-week part of a date style. It reads number:style and number:calendar, discards
 * any child elements, and writes the element back with only the attributes that differ from their
 * defaults.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DayOfWeekElement extends ElementBase
{
    /**
     * Default style code. number:style is written only when styleCode differs from it.
     */
    public static final int shortStyleCode = ShortLongConverter.parse("short");
    private static final NameIndex attributeNames = new
        NameIndex(new String[]{"number:style", "number:calendar"});
    /**
     * Calendar name. It stays null when the attribute is missing, and it is then left out on
     * writing.
     */
    private String calendar;
    private int styleCode;


    public DayOfWeekElement()
    {
        init();
    }

    public DayOfWeekElement(XmlReader xmlReader)
    {
        parseElement(xmlReader);
    }

    /**
     * Fills styleCode and calendar from the attributes, skipping namespace declarations. It tries
     * the local name first and falls back to resolveName, then returns the reader to the element.
     */
    private void parseAttributes(XmlReader xmlReader)
    {
        while (xmlReader.moveToNextAttribute())
        {
            if ("xmlns".equals(xmlReader.getAttributePrefix()))
            {
                continue;
            }
            boolean flag;
            switch (attributeNames.indexOf(xmlReader.getAttributeLocalName()))
            {
                case 0:
                    styleCode = ShortLongConverter.parse(xmlReader.getValue());
                    flag = true;
                    break;
                case 1:
                    calendar = xmlReader.getValue();
                    flag = true;
                    break;
                default:
                    flag = false;
                    break;
            }
            // Not matched by local name: retry with the resolved name
            if (!flag)
            {
                switch (attributeNames.indexOf(resolveName(xmlReader)))
                {
                    case 0:
                        styleCode = ShortLongConverter.parse(xmlReader.getValue());
                        break;
                    case 1:
                        calendar = xmlReader.getValue();
                        break;
                }
            }
        }

        xmlReader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
        // Only the style gets a default; calendar keeps its current value.
        styleCode = shortStyleCode;
    }

    @Override
    protected void parseContent(XmlReader xmlReader)
    {
        String name = xmlReader.getName();
        boolean flag = false;
        parseAttributes(xmlReader);
        if (xmlReader.isEmptyElement())
        {
            return;
        }

        // Loops until this element's end tag or the end of input. Each child element is skipped
        // with its subtree, and flag avoids an extra read, since skip already positions the reader
        // on the next node.
        do
        {
            // After a skip the reader already stands on the next node
            if ((!flag || xmlReader.isAtEndOfContent()) && !xmlReader.read())
            {
                return;
            }
            if (xmlReader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equals(xmlReader.getName(), name))
            {
                return;
            }
            if (xmlReader.getNodeType() != XmlNodeKind.Element)
            {
                flag = false;
                continue;
            }
            attributeNames.indexOf(xmlReader.getName());
            xmlReader.skip();
            flag = true;
        } while (true);
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        if (styleCode != shortStyleCode)
        {
            writer.writeUriAttribute("number:style", ShortLongConverter.format(styleCode));
        }
        if (calendar != null)
        {
            String odfnumUri = "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0";
            String odfnumPrefix = "odfnum";
            // Adds an odfnum declaration for the datastyle URI when the writer has no prefix for
            // it, before writing number:calendar.
            if (writer.lookupPrefix(odfnumUri) == null)
            {
                writer.writeQualifiedAttribute("xmlns", odfnumPrefix, null, odfnumUri);
            }
            writer.writeUriAttribute("number:calendar", calendar);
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
