/*
 * Holds three byte-coded attributes, type, w and len, for a shape-size element. readAttributes
 * converts them through ArrowHeadConverter and MathSizeType, and writeContent converts them back
 * the same way. A value of 255 in any field means the attribute is absent, so writeContent leaves
 * it out. Child elements are passed over on reading and never written. The nested Factory and
 * Handler2 types are abstract delegate classes. Factory declares a create() that returns a
 * ShapeSizeElement, and Handler2 adds no members.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ShapeSizeElement extends ElementBase {
    /**
     * Each field uses 255 as "not set", which resetFields assigns and writeContent tests before
     * writing the matching attribute.
     */
    private byte type;
    private byte width;
    private byte length;

    public ShapeSizeElement() {
        init();
    }

    public ShapeSizeElement(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Attributes are matched by local name first, then by the name resolveName returns; names that
     * match neither are ignored. Namespace declarations are passed over.
     */
    private void readAttributes(XmlReader reader) {
        // Declarations of the form "xmlns:prefix" are covered too, not only a bare "xmlns".
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributeName()) || reader.getAttributeName().startsWith("xmlns:"))
                continue;
            boolean handled = true;
            // The case labels follow the positions in attributeNames: type is 0, w is 1 and len is
            // 2. The order of the labels in the switch does not matter.
            switch (attributeNames.indexOf(reader.getLocalName())) {
                case 0:
                    type = ArrowHeadConverter.parse(reader.getValue());
                    break;
                case 2:
                    length = MathSizeType.parse(reader.getValue());
                    break;
                case 1:
                    width = MathSizeType.parse(reader.getValue());
                    break;
                default:
                    handled = false;
                    break;
            }
            if (!handled) {
                switch (attributeNames.indexOf(resolveName(reader))) {
                    case 0:
                        type = ArrowHeadConverter.parse(reader.getValue());
                        break;
                    case 2:
                        length = MathSizeType.parse(reader.getValue());
                        break;
                    case 1:
                        width = MathSizeType.parse(reader.getValue());
                        break;
                    default:
                        break;
                }
            }
        }

        // Puts the reader back on the element after the attribute walk, which the emptiness check
        // and the content loop rely on.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        type = (byte) 255;
        width = (byte) 255;
        length = (byte) 255;
    }

    /**
     * The position of each name is the case label in readAttributes, so reordering the names would
     * send the values to the wrong fields.
     */
    private static final NameIndex attributeNames
            = new NameIndex(
            "type",
            "w",
            "len");

    public final byte getType() {
        return type;
    }

    public final void setType(byte value) {
        type = value;
    }

    public final byte getWidth() {
        return width;
    }

    public final void setWidth(byte value) {
        width = value;
    }

    public final byte getLength() {
        return length;
    }

    public final void setLength(byte value) {
        length = value;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String endName = reader.getName();

        readAttributes(reader);

        // With no content there is nothing to skip, so the reader is left on this element.
        if (reader.isEmptyElement())
            return;


        boolean skipped = false;
        // skipped makes a pass reuse the node that skip() left the reader on instead of reading
        // past it, unless atEndElement reports true.
        while ((skipped && !reader.atEndElement()) || reader.read()) {
            skipped = false;
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringExtensions.equals(
                    reader.getName(), endName))
                break;
            switch (reader.getNodeType()) {
                case 1: /* Element */

                    // The lookup result is discarded, so every child element is skipped whole
                    // whatever its name.
                    attributeNames.indexOf(reader.getName());
                    {
                        reader.skip();
                        skipped = true;
                    }
                    break;

            }
        }
    }

    @Override
    public void writeContent(String ns, OoxmlRelationshipWriter writer, String name) {
        writer.writeStartElement(ns, name, null);

        // Attributes are written in the fixed order type, w, len, and each is omitted while its
        // field holds 255.
        if (type != (byte) 255)
            writer.writeUriAttribute("type", ArrowHeadConverter.format(type));

        if (width != (byte) 255)
            writer.writeUriAttribute("w", MathSizeType.format(width));

        if (length != (byte) 255)
            writer.writeUriAttribute("len", MathSizeType.format(length));

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

    public abstract static class Factory extends Delegate {
        public abstract ShapeSizeElement create();

    }

    public abstract static class Handler2 extends Delegate {
    }
}
