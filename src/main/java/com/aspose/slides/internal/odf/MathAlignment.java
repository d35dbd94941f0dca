/*
 * Holds one byte alignment value that is read from the "m:alnAt" attribute and written back as
 * that attribute. The reader constructor passes the reader to parseElement. The parseContent
 * override then reads the attributes and skips every child element, because this element keeps
 * only its attribute. writeContent writes the start tag, adds the attribute only when the value is
 * nonzero, and closes the tag.
 */
package com.aspose.slides.internal.odf;

public class MathAlignment extends ElementBase
{
    public abstract static class MathAlignmentCreator extends com.aspose.slides.ms.System.Delegate
    {
    }
    public abstract static class MathAlignmentHandler extends com.aspose.slides.ms.System.Delegate
    {
        public abstract void handle(MathAlignment handler);
    }
    /**
     * Zero stands for "no alignment". resetFields sets it to zero, and writeContent leaves the
     * attribute out when it is zero.
     */
    private byte alignment;
    /**
     * The table holds a single name, so indexOf yields 0 only for "m:alnAt".
     */
    private static final com.aspose.slides.internal.util.NameIndex alignmentAttribute;
    public MathAlignment(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseElement(reader);
    }
    public MathAlignment()
    {
        init();
    }
    /**
     * Each matching attribute overwrites the value, so if "m:alnAt" appears twice the last one
     * wins.
     */
    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean matchFound = true;

            // Index 0 is the only match this one-name table can give.
            if (alignmentAttribute.indexOf(reader.getName()) != 0)
            {
                matchFound = false;
            }
            else
            {
                alignment = com.aspose.slides.ms.System.Xml.NameValidator.toByte(reader.getValue());
            }
            // Without a match on the qualified name, try the resolved one
            if (!matchFound && alignmentAttribute.indexOf(resolveName(reader)) == 0)
                alignment = com.aspose.slides.ms.System.Xml.NameValidator.toByte(reader.getValue());
        }
        // Returns the reader to the element node, so parseContent's isEmptyElement check and reads
        // start from the element and not from its last attribute.
        reader.moveToElement();
    }
    @Override
    protected void resetFields()
    {
        alignment = (byte)0;
    }
    public final void setAlignment(byte value)
    {
        alignment = value;
    }
    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        int elementType;
        boolean illegalElement;
        // After a skipped element the reader already stands on the next node, so it is only read when nothing was skipped
        for (illegalElement = false;
            ((illegalElement && !reader.isEof()) || reader.read())
            && ((elementType = reader.getNodeType()) != 15
            || (!com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), elementName)));
            )
        {
            illegalElement = false;
            // 1 = element, 15 = end element
            if (elementType != 1)
                continue;
            // Whatever the child's name is, it is treated as illegal and skipped, so nested
            // content is dropped.
            alignmentAttribute.indexOf(reader.getLocalName());
            illegalElement = true;
            reader.skip();
        }
    }
    @Override
    public void writeContent(String namespacePrefix, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String elementName)
    {
        writer.writeStartElement(namespacePrefix, elementName, null);
        // Masking with 255 reads the byte as unsigned, so negative byte values still count as set.
        // A zero value and an absent attribute both produce output with no attribute.
        if ((alignment & 255) != 0)
            writer.writeUriAttribute(
            "m:alnAt",
            com.aspose.slides.ms.System.Xml.NameValidator.byteToString(alignment));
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
    public final byte getAlignment()
    {
        return alignment;
    }
    static
    {
        alignmentAttribute = new com.aspose.slides.internal.util.NameIndex(
            "m:alnAt"
        );
    }
}
