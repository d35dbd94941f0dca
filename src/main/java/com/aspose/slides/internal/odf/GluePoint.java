/*
 * Holds one glue point element: reading takes its id, x, y and alignment attributes from an
 * XmlReader and passes over any child elements without keeping them, and writing emits the same
 * attributes back. parseContent reads the attributes first and then consumes the body, so for a
 * non-empty element the reader ends on this element's end tag. The two nested delegate types are
 * empty markers; MathArrayModel holds instances of them.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class GluePoint extends ElementBase {
    /**
     * The order here fixes the case numbers in parseAttributes: 0 draw:id, 1 svg:x, 2 svg:y, 3
     * draw:align.
     */
    private static final NameIndex attributeNames = new NameIndex("draw:id", "svg:x",
                                                                  "svg:y", "draw:align");
    /**
     * Unsigned 32-bit id held in a long; the mask on parsing keeps it within 0..4294967295.
     */
    private long drawId;
    private String posY;
    private String posX;
    /**
     * Alignment code from PositionMapper; 0, set by resetFields, marks it absent and suppresses
     * draw:align on output.
     */
    private int align;

    public GluePoint() { init(); }

    public GluePoint(XmlReader reader) { parseElement(reader); }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Attributes with the xmlns prefix declare namespaces rather than carry data, so they
            // are passed over.
            if ("xmlns".equals(reader.getPrefix())) continue;

            boolean processed = true;
            switch (attributeNames.indexOf(reader.getName())) {
                case 0:
                    drawId = NameValidator.parseUInt32(reader.getValue()) & 0xffffffffL;
                    break;
                case 1:
                    posX = reader.getValue();
                    break;
                case 2:
                    posY = reader.getValue();
                    break;
                case 3:
                    align = PositionMapper.parsePosition(reader.getValue());
                    break;
                default:
                    processed = false;
            }

            if (processed) continue;

            // Not matched by its written name: retry with the resolved qualified name
            switch (attributeNames.indexOf(resolveName(reader))) {
                case 0:
                    drawId = NameValidator.parseUInt32(reader.getValue()) & 0xffffffffL;
                    break;
                case 1:
                    posX = reader.getValue();
                    break;
                case 2:
                    posY = reader.getValue();
                    break;
                case 3:
                    align = PositionMapper.parsePosition(reader.getValue());
                    break;
            }
        }

        // Moves the reader from the last attribute back to the element node, so parseContent can
        // test isEmptyElement and read on from there.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() { align = 0; }

    @Override
    protected void parseContent(XmlReader reader) {
        String localName = reader.getLocalName();
        parseAttributes(reader);
        // An empty element has no body and no end tag to consume.
        if (reader.isEmptyElement()) return;

        outer:
        while (true) {
            // After skip() the reader already stands on the next node, so no read is needed
            boolean skipped = false;

            // Reads the next node unless a skip already advanced the reader; stops at EOF or at
            // the end tag whose local name matches this element's.
            while ((skipped && !reader.isEof() || reader.read())
                    && (reader.getNodeType() != XmlNodeKind.EndElement
                        || !StringUtil.areEqual(reader.getLocalName(), localName))) {
                // Text, whitespace and other non-element nodes restart the outer loop, which
                // clears skipped so the next node is read.
                if (reader.getNodeType() != XmlNodeKind.Element) continue outer;
                attributeNames.indexOf(reader.getLocalName());
                // No child content is stored, so skip consumes each child element's whole subtree.
                reader.skip();
                skipped = true;
            }

            break;
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String tagName) {
        writer.writeStartElement(prefix, tagName, null);
        // draw:id is written unconditionally; a glue point never given an id writes 0.
        writer.writeUriAttribute("draw:id", NameValidator.formatUInt32(drawId));
        writer.writeUriAttribute("svg:x", posX);
        writer.writeUriAttribute("svg:y", posY);
        if (align != 0)
            writer.writeUriAttribute("draw:align", PositionMapper.formatPosition(align));

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {}

    @Override
    protected void initDelegates() {}

    public static abstract class AppendGluePointDelegate extends Delegate {}

    public static abstract class AddGluePointDelegate extends Delegate {}
}
