/*
 * Holds one integer factor that is read from a "val" attribute and written back as that attribute
 * only when it differs from DEFAULT_FACTOR. Parsing reads the attributes first and returns early
 * for an empty element. Otherwise it skips every child element up to the matching end tag, so
 * children never add data. Values go through ProportionEnum.parse on read and
 * ProportionEnum.format on write.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FactorElement extends ElementBase
{
    public abstract static class FactorSetter extends Delegate
    {
        public abstract void setFactor(FactorElement factorElement);
    }

    public abstract static class FactorAdder extends Delegate
    {
        
    }

    /**
     * Parsed once at class load from the token "factor". resetFields restores it, and writeContent
     * compares against it to decide whether to write the attribute.
     */
    public static final int DEFAULT_FACTOR = ProportionEnum.parse("factor");

    private static final NameIndex attrNames;

    static
    {
        attrNames = new NameIndex("val");
    }

    private int factor;
    public FactorElement()
    {
        init();
    }

    public FactorElement(XmlReader reader)
    {
        parseElement(reader);
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Attributes with the xmlns prefix are namespace declarations, and they are never
            // treated as data.
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            int index = attrNames.indexOf(reader.getName());
            if (index == 0)
            {
                factor = ProportionEnum.parse(reader.getValue());
                continue;
            }
            // When the raw name does not match, the name from resolveName is tried. Attributes
            // that match neither are ignored, and a repeated val keeps the last value read.
            if (attrNames.indexOf(resolveName(reader)) == 0)
            {
                factor = ProportionEnum.parse(reader.getValue());
                continue;
            }
        }
        // Moving back to the element node lets parseContent ask isEmptyElement about the element
        // itself rather than about its last attribute.
        reader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
        factor = DEFAULT_FACTOR;
    }

    public final void setFactor(int factor)
    {
        this.factor = factor;
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        // The name is captured first because the loop below stops only at an end tag with this
        // local name.
        String end = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        // after a skipped element the reader already stands on the next node
        for (boolean more = false; more && !reader.isEof() || reader.read(); )
        {
            more = false;
            int nodeType = reader.getNodeType();
            // 15: end element
            if (nodeType == 15 && StringUtil.equals(reader.getLocalName(), end))
            {
                break;
            }
            // 1: element
            if (nodeType != 1)
            {
                continue;
            }
            attrNames.indexOf(reader.getLocalName());
            reader.skip();
            more = true;
        }
    }

    @Override
    public void writeContent(String codeTag, OoxmlRelationshipWriter writer, String element)
    {
        writer.writeStartElement(codeTag, element, null);
        // Example: a val that parses to DEFAULT_FACTOR is dropped on output, so the written
        // element has no attributes at all.
        if (factor != DEFAULT_FACTOR)
        {
            writer.writeUriAttribute("val", ProportionEnum.format(factor));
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


    public final int getFactor()
    {
        return factor;
    }
}
