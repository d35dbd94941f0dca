/*
 * Holds a single unsigned 32-bit val attribute read from an element, and writes it back as an
 * element that carries only that attribute. Other attributes and every child element are ignored
 * on reading. The value is kept in a long so that the full unsigned range fits. The nested
 * delegate types let owning elements create, set or act on instances.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ValueElementData extends ElementBase
{
    /**
     * Index 0 is val, and no other name reaches a case.
     */
    private static final NameIndex valName = new NameIndex("val");

    public ValueElementData()
    {
        init();
    }

    public ValueElementData(XmlReader reader)
    {
        parseElement(reader);
    }

    @Override
    protected void resetFields()
    {
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            boolean handled = false;
            switch (valName.indexOf(reader.getLocalName()))
            {
                case 0:
                {
                    // The mask keeps the low 32 bits as a non-negative long, so the stored value
                    // lies in 0..4294967295; an int result of -1 would be stored as 4294967295.
                    value = NameValidator.parseUInt(reader.getValue()) & 0xFFFFFFFFL;
                    handled = true;
                }
                break;
            }
            if (!handled)
            {
                // Second lookup, through resolveName, for a val attribute whose local name did not
                // match.
                switch (valName.indexOf(resolveName(reader)))
                {
                    case 0:
                    {
                        value = NameValidator.parseUInt(reader.getValue()) & 0xFFFFFFFFL;
                    }
                    break;
                }
            }
        }

        reader.moveToElement();
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        String elemName = reader.getName();

        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }

        // needRead is set after skip(), which already moved the reader on
        boolean needRead = false;
        while ((needRead && !reader.isEof()) || reader.read())
        {
            // node type 15: end element
            if (15 == reader.getNodeType() && StringUtil.equals(reader.getName(), elemName))
            {
                break;
            }
            // node type 1: element
            if (1 != reader.getNodeType())
            {
                needRead = false;
                continue;
            }

            // Set before the switch because every element child goes to skip(), which already
            // advances the reader, so the next pass must not call read() again.
            needRead = true;
            switch (valName.indexOf(reader.getName()))
            {
                default:
                {
                    reader.skip();
                }
                break;
            }
        }
    }

    @Override
    public void writeContent(String s, OoxmlRelationshipWriter writer, String elemName)
    {
        writer.writeStartElement(s, elemName, null);
        // val is always written, as 0 when nothing was parsed or set.
        writer.writeUriAttribute("val", NameValidator.formatUInt(value));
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

    /**
     * No range check is made: parsing keeps values within 0..4294967295, but callers can store any
     * long.
     */
    public final void setValue(long value)
    {
        this.value = value;
    }

    public final long getValue()
    {
        return value;
    }

    private long value;

    public abstract static class ValueGetter extends Delegate
    {
    }

    /**
     * Delegate that acts on a given instance through apply.
     */
    public abstract static class ValueHandler extends Delegate
    {
        public abstract void apply(com.aspose.slides.internal.odf.ValueElementData i);
    }

    /**
     * The owner's hook for this element (ValueElementDataFactory).
     */
    public abstract static class ValueElementDataFactory extends com.aspose.slides.ms.System.Delegate
    {
    }

    /**
     * The owner's hook for this element (ValueElementDataSetter).
     */
    public abstract static class ValueElementDataSetter extends com.aspose.slides.ms.System.Delegate
    {
        public abstract void set(ValueElementData value);
    }
}
