/*
 * Holds one percentage taken from the val attribute of an element whose children are all ignored.
 * readAttributes accepts two spellings: a value ending in '%' is read as a plain number, and any
 * other value is read as an integer in thousandths. So "50%" and "50000" both give 50.0.
 * writeContent chooses the spelling from writer.transitional. When it is set, the float is written
 * with a trailing '%'; otherwise value times 1000 is rounded half-even and written as a whole
 * number.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class PercentageElement extends ElementBase
{
    /**
     * The single entry, index 0, is the val attribute; no child element is handled through this
     * table.
     */
    private static final com.aspose.slides.internal.util.NameIndex attributeNames = new com.aspose.slides.internal.util.NameIndex(new java.lang.String[]{ "val" });

    public PercentageElement()
    {
        init();
    }

    public PercentageElement(com.aspose.slides.ms.System.Xml.XmlReader __reader)
    {
        parseElement(__reader);
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader __reader)
    {
        for (; __reader.moveToNextAttribute(); )
        {
            if ("xmlns".equals(__reader.getPrefix()))
            {
                continue;
            }
            boolean loop7__ = false;
            do
            {
                switch (attributeNames.indexOf(__reader.getName()))
                {
                    case 0:
                    {
                        // The last character decides the form. "12.5%" drops the '%' and parses to
                        // 12.5, while "12500" is parsed as an integer and divided by 1000.0f, also
                        // giving 12.5.
                        value = ((__reader.getValue().charAt(__reader.getValue().length() - 1) == '%') ? (float)(com.aspose.slides.ms.System.Xml.NameValidator.toDouble(com.aspose.slides.ms.System.StringUtil.substring(__reader.getValue(), 0, __reader.getValue().length() - 1))) : (com.aspose.slides.ms.System.Xml.NameValidator.toInt32(__reader.getValue()) / 1000.0f));
                        break;
                    }
                    default:
                    {
                        loop7__ = true;
                        break;
                    }
                }
                break;
            }
            while (!loop7__);
            if (loop7__)
            {
                switch (attributeNames.indexOf(resolveName(__reader)))
                {
                    case 0:
                    {
                        value = ((__reader.getValue().charAt(__reader.getValue().length() - 1) == '%') ? (float)(com.aspose.slides.ms.System.Xml.NameValidator.toDouble(com.aspose.slides.ms.System.StringUtil.substring(__reader.getValue(), 0, __reader.getValue().length() - 1))) : (com.aspose.slides.ms.System.Xml.NameValidator.toInt32(__reader.getValue()) / 1000.0f));
                        break;
                    }
                    default:
                    {
                        break;
                    }

                }

            }
        }
        __reader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
        // NaN marks that no val attribute has been read and no value set.
        value = Float.NaN;
    }

    /**
     * Only attributes carry data here, so every child element is skipped. The loop still runs up
     * to the matching end tag, so the reader ends on this element's own end tag.
     */
    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader __reader)
    {
        java.lang.String elementName = __reader.getLocalName();
        readAttributes(__reader);
        if (__reader.isEmptyElement())
        {
            return;
        }
        // after skip() the reader already stands on the next node, so it is only read again at the end of input
        boolean skipped = false;
        while ((skipped && !__reader.isEof() || __reader.read())
                && (__reader.getNodeType() != XmlNodeKind.EndElement || !com.aspose.slides.ms.System.StringUtil.areEqual(__reader.getLocalName(), elementName)))
        {
            skipped = false;
            if (__reader.getNodeType() != XmlNodeKind.Element)
            {
                continue;
            }
            switch (attributeNames.indexOf(__reader.getLocalName()))
            {
                default:
                {
                    __reader.skip();
                    skipped = true;
                    break;
                }
            }
        }
    }

    @Override
    public void writeContent(java.lang.String namespacePrefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, java.lang.String localName)
    {
        writer.writeStartElement(namespacePrefix, localName, null);
        // Example: a value of 33.3333 is written as formatFloat(33.3333) plus "%" when
        // transitional. Otherwise 33.3333 times 1000 gives about 33333.3, which rounds to 33333
        // and is written through formatNumber after TypeHelper.changeType.
        writer.writeAttribute("val", ((writer.transitional) ? com.aspose.slides.ms.System.StringUtil.concat(com.aspose.slides.ms.System.Xml.NameValidator.formatFloat(value), "%") : com.aspose.slides.ms.System.Xml.NameValidator.formatNumber(com.aspose.slides.internal.runtime.TypeHelper.changeType(Double.valueOf(com.aspose.slides.ms.System.MathUtil.roundHalfEven((value * 1000.0f))), 14))));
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

    private float value;

    public final float getValue()
    {
        return value;
    }

    public final void setValue(float __value)
    {
        value = __value;
    }

}
