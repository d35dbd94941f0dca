/*
 * Holds a day part of a date style. parseContent reads the number:style and number:calendar
 * attributes and skips any child elements. writeContent emits the element again, writing only the
 * attributes that differ from their defaults.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DayElement extends ElementBase
{
    /**
     * Code of the default "short" style. writeContent leaves out number:style while styleCode
     * equals it.
     */
    public static final int shortStyleCode = ShortLongConverter.parse("short");
    private static final NameIndex attributeNames = new
        NameIndex(new String[]{"number:style", "number:calendar"});
    /**
     * Calendar name, null until the attribute is read; while it is null, number:calendar is not
     * written.
     */
    private String calendar;
    private int styleCode;

    public DayElement()
    {
        init();
    }

    public DayElement(XmlReader xmlReader)
    {
        parseElement(xmlReader);
    }

    /**
     * Copies each non-namespace attribute into styleCode or calendar, matching by local name first
     * and by resolveName second. Other attributes are ignored, and the reader is moved back to the
     * element at the end.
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
                    default:
                        break;
                }
            }
        }
        xmlReader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
        // Resets only the style; calendar is not touched here.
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
        // Reads up to this element's own end tag. Child elements hold nothing this class keeps, so
        // each is skipped whole. flag then tells the next pass that skip has already advanced the
        // reader.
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
            } else
            {
                attributeNames.indexOf(xmlReader.getName());
                xmlReader.skip();
                flag = true;
            }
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
            // Declares the odfnum prefix for the datastyle URI only if the writer has no prefix
            // bound to it.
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
