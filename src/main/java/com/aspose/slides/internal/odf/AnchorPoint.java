/*
 * Holds one anchor position as two doubles and converts it between XML and memory. Reading
 * consumes the element's x and y children, taking each value from the node that follows the
 * child's start tag, and skips any other child. Writing emits x and then y as text children under
 * the cdr prefix. resetFields sets both coordinates to NaN, so a coordinate the input never
 * supplies keeps that value.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class AnchorPoint extends ElementBase {
    /**
     * The position in this index selects the branch in parseContent: x is 0 and y is 1.
     */
    private static final com.aspose.slides.internal.util.NameIndex attrNames = new com.aspose.slides.internal.util.NameIndex("x", "y");
    private double offsetX;
    private double offsetY;

    public AnchorPoint() {
        init();
    }

    public AnchorPoint(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseElement(reader);
    }

    private void skipAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
    }

    @Override
    protected void resetFields() {
        // NaN rather than 0 keeps an absent coordinate distinguishable from a real zero offset.
        offsetX = Double.NaN;
        offsetY = Double.NaN;
    }

    public final void setX(double value) {
        offsetX = value;
    }

    @Override
    protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Kept so the loop stops only at the end tag of this element, not at the end tags of its x
        // or y children.
        String elementName = reader.getLocalName();

        skipAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // after a skipped element the reader already stands on the next node
        for (boolean needRead = false; (needRead && !reader.isSkipped()) || reader.read(); ) {
            needRead = false;
            if (reader.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringUtil.isSameName(reader.getLocalName(), elementName))
                break;
            if (reader.getNodeType() != XmlNodeKind.Element) continue;
            switch (attrNames.indexOf(reader.getLocalName())) {
            case 0:
                // Steps from the x start tag onto its content before the value is taken, because
                // the start tag itself carries no value.
                reader.read();
                offsetX = parseDouble(reader.getAttributeValue());
                break;
            case 1:
                reader.read();
                offsetY = parseDouble(reader.getAttributeValue());
                break;
            default:
                // Unknown children are skipped whole, nested content included.
                reader.skipElement();
                needRead = true;
                break;
            }

        }
    }


    @Override
    public void writeContent(String uri, com.aspose.slides.internal.markup.OoxmlRelationshipWriter writer, String localName) {
        writer.writeStartElement(uri, localName, null);

        // Both coordinates are always written, x before y, through the same formatDouble
        // conversion.
        writeTextNode("cdr", writer, "x", com.aspose.slides.ms.System.Xml.NameValidator.formatDouble(offsetX), false);
        writeTextNode("cdr", writer, "y", com.aspose.slides.ms.System.Xml.NameValidator.formatDouble(offsetY), false);

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

    public final void setY(double value) {
        offsetY = value;
    }

    public final double getX() {
        return offsetX;
    }

    /**
     * Returns NaN for a coordinate that resetFields cleared and that was never parsed or set
     * afterwards.
     */
    public final double getY() {
        return offsetY;
    }
}
