/*
 * Holds one adjust value read from an XML element: an unsigned 32-bit index from the idx attribute
 * and a double from the val attribute. parseContent reads the attributes through readAttributes,
 * then walks past any child nodes until the element's own end tag. writeContent emits the pair
 * back as attributes of a single element. The getters expose the parsed values, and the class has
 * no setters, so nothing in it changes them after parsing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class AdjElementData
    extends ElementBase
{
    /**
     * Attribute names are looked up by position, with 0 for idx and 1 for val; both switches in
     * readAttributes depend on this order.
     */
    private static final com.aspose.slides.internal.util.NameIndex attributeNames = new com.aspose.slides.internal.util.NameIndex("idx", "val");
    private long index;
    private double value;

    public AdjElementData()
    {
        init();
    }

    public AdjElementData(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        super();
        parseElement(reader);
    }

    /**
     * Walks every attribute of the current element and ignores namespace declarations that carry
     * the xmlns prefix. Each name is first matched as written; only if that misses is it matched
     * again after resolveName, so another written form can still hit idx or val. Attributes that
     * match neither way are dropped. The final moveToElement puts the reader back on the element
     * so parseContent can test isEmptyElement and read on from there.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            boolean processed = true;
            switch (attributeNames.indexOf(reader.getName()))
            {
                case 0:
                    // The mask keeps the low 32 bits as a non-negative long, so an int result of
                    // -1 becomes 4294967295.
                    index = com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(reader.getValue()) & 0xffffffffL;
                    break;
                case 1:
                    value = parseDouble(reader.getValue());
                    break;
                default:
                    processed = false;
                    break;
            }
            if (processed)
            {
                continue;
            }
            switch (attributeNames.indexOf(resolveName(reader)))
            {
                case 0:
                    index = com.aspose.slides.ms.System.Xml.NameValidator.toUInt32(reader.getValue()) & 0xffffffffL;
                    break;
                case 1:
                    value = parseDouble(reader.getValue());
                    break;
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void resetFields()
    {
        // NaN marks val as not yet read. index has no reset here and keeps whatever it held, which
        // is 0 for a fresh object.
        value = Double.NaN;
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        final String name = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no children and no end tag, so the child loop must not run.
        if (reader.isEmptyElement())
        {
            return;
        }
        nextNode:
        while (true)
        {
            // node type 1 is an element, 15 an end element; after a skip the reader already stands on the next node
            for (boolean skipped = false;
                (skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlNodeKind.EndElement || !com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), name));
                skipped = true)
            {
                // Text, whitespace and other non-element nodes are passed over by restarting the
                // loop, which then calls read.
                if (reader.getNodeType() != XmlNodeKind.Element)
                {
                    continue nextNode;
                }
                attributeNames.indexOf(reader.getLocalName());
                // Every child element is skipped together with its content, since this type stores
                // no child data.
                reader.skip();
            }
            // Reached when read fails or when the end tag with this element's local name is
            // current; the reader is left on that end tag.
            return;
        }
    }

    @Override
    public void writeContent(String ctx, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String name)
    {
        // Both attributes are written on every call, idx before val. A value still NaN is passed
        // to formatDouble unchanged.
        writer.writeStartElement(ctx, name, null);
        writer.writeUriAttribute("idx", com.aspose.slides.ms.System.Xml.NameValidator.formatUInt32(index));
        writer.writeUriAttribute("val", com.aspose.slides.ms.System.Xml.NameValidator.formatDouble(value));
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

    public final long getIndex()
    {
        return index;
    }

    public final double getValue()
    {
        return value;
    }

    public static abstract class AddAdjDelegate extends com.aspose.slides.ms.System.Delegate
    {

    }

    public static abstract class AppendAdjDelegate extends com.aspose.slides.ms.System.Delegate
    {

    }

}
