/*
 * Holds a single enumerated val attribute, converted with DisplayBlanksAs.parse on reading and
 * DisplayBlanksAs.format on writing. resetFields sets the default, which is the value parsed from
 * "zero", and readAttributes overwrites it when a val attribute is present. writeContent emits val
 * only when the value differs from that default. Child elements carry no data and are skipped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ValEnumElement extends ElementBase
{
    /**
     * Serves both as the default and as the comparison in writeContent: a document whose val is
     * "zero" is written back with no val attribute.
     */
    public static final int ZERO = DisplayBlanksAs.parse("zero");

    private static final NameIndex valName = new NameIndex("val");

    public final int getValue() { return value; }

    public final void setValue(int value) { this.value = value; }

    private int value;

    public ValEnumElement()
    {
        init();
    }

    public ValEnumElement(XmlReader reader)
    {
        parseElement(reader);
    }

    public abstract static class EnumValueFactory extends Delegate
    {
        public abstract ValEnumElement create();
    }

    public abstract static class EnumValueSetter extends Delegate
    {
    }

    private void readAttributes(XmlReader reader)
    {
        // Namespace declarations are skipped; an attribute counts as val either by its local name
        // or, failing that, by the name resolveName gives for it.
        while (reader.moveToNextAttribute())
        {
            boolean processed = false;
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            String name = reader.getLocalName();
            int idx = valName.indexOf(name);
            if (idx == 0)
            {
                processed = true;

                switch (idx)
                {
                    case 0:
                        value = DisplayBlanksAs.parse(reader.getValue());
                        break;
                }
            }

            if (!processed)
            {
                int conflictIdx = valName.indexOf(resolveName(reader));
                if (conflictIdx == 0)
                {
                    switch (conflictIdx)
                    {
                        case 0:
                            value = DisplayBlanksAs.parse(reader.getValue());
                            break;
                    }
                }
            }
        }
        // Moves the reader back from the last attribute to the element, so parseContent's
        // isEmptyElement check and child loop act on the element itself.
        reader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
        value = ZERO;
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        boolean firstNode = false;
        while ((firstNode && !reader.isEOF()) || reader.read())
        {
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equals(reader.getName(), elementName))
            {
                break;
            }
            firstNode = false;
            if (reader.getNodeType() != XmlNodeKind.Element)
            {
                continue;
            }

            // valName holds no child names, so every child element falls to default and is
            // skipped; firstNode lets the loop examine the node that skip lands on without reading
            // past it.
            int idx = valName.indexOf(reader.getName());
            switch (idx)
            {
                default:
                    reader.skip();
                    firstNode = true;
                    break;
            }
        }
    }

    @Override
    public void writeContent(String nsprefix, OoxmlRelationshipWriter writer, String elementName)
    {
        writer.writeStartElement(nsprefix, elementName, null);

        int attrValue;

        // The value is formatted only when it differs from ZERO, so the default never appears as
        // an attribute.
        attrValue = value;

        // attribute 'val'
        if (attrValue != ZERO)
        {
            writer.writeUriAttribute("val", DisplayBlanksAs.format(attrValue));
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
