/*
 * Reads and writes a small ODF number element. It carries only a style attribute, converted by
 * ShortLongConverter, and an optional calendar attribute, and any child elements are skipped.
 * parseContent fills the two fields through parseAttributes, and writeContent writes back only the
 * attributes that differ from their defaults.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class OdfNumberStyleRef extends ElementBase
{
    /**
     * Style assumed when number:style is absent. writeContent omits the attribute while the field
     * equals this value.
     */
    public static final int defaultNumberStyle = ShortLongConverter.parse("short");
    private static final com.aspose.slides.internal.util.NameIndex numberAttributes = new com.aspose.slides.internal.util.NameIndex(
        new String[] {
        "number:style",
        "number:calendar"
    });
    private java.lang.String calendar;
    private int style;

    public OdfNumberStyleRef()
    {
        init();
    }

    public OdfNumberStyleRef(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseElement(reader);
    }

    private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getAttributeName()))
            {
                continue;
            }
            boolean processed = true;
            // Looks up the local name first, then the resolveName result; other attributes are
            // ignored.
            switch (numberAttributes.indexOf(reader.getAttributeLocalName()))
            {
                case 0:
                    style = ShortLongConverter.parse(reader.getValue());
                    break;
                case 1:
                    calendar = reader.getValue();
                    break;
            default:
                processed = false;
                break;
            }
            if (!processed)
            {
                switch (numberAttributes.indexOf(resolveName(reader)))
                {
                    case 0:
                        style = ShortLongConverter.parse(reader.getValue());
                        break;
                    case 1:
                        calendar = reader.getValue();
                        break;
                }
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
        // Only style has a default. calendar is not touched here, so on a new instance it stays
        // null unless an attribute sets it.
        style = defaultNumberStyle;
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        java.lang.String parentElementName = reader.getName();
        parseAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        int nestedDepth = 0;
        while ((nestedDepth != 0 && !reader.isEndOfElement()) || reader.read())
        {
            // clears the skip flag; the first operand is always false
            if (((nestedDepth = 0) != 0) || reader.getNodeType() != XmlNodeKind.EndElement || !com.aspose.slides.ms.System.StringUtil.equals(reader.getName(), parentElementName))
            {
                if (reader.getNodeType() == XmlNodeKind.Element)
                {
                    // Child names are looked up whole and there is no case, so every child element
                    // reaches default and is skipped with its subtree.
                    switch (numberAttributes.indexOf(reader.getName()))
                    {
                        default:
                            reader.skip();
                            nestedDepth = 1;
                            break;
                    }
                }
            }
            else
            {
                break;
            }
        }
    }

    @Override
    public void writeContent(java.lang.String prefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, java.lang.String name)
    {
        writer.writeStartElement(prefix, name, null);
        if (style != defaultNumberStyle)
        {
            writer.writeUriAttribute("number:style", ShortLongConverter.format(style));
        }
        if (calendar != null)
        {
            // Declares xmlns:odfnum for the datastyle namespace when the writer has no prefix for
            // it yet, before number:calendar is written.
            if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0") == null)
            {
                writer.writeQualifiedAttribute("xmlns", "odfnum", null, "urn:oasis:names:tc:opendocument:xmlns:datastyle:1.0");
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
