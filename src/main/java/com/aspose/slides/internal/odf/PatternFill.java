/*
 * Holds a pattern kind and an in/out direction, read from "pattern" and "dir" attributes through
 * BoxKind and InOutDirection. resetFields sets both fields to defaults equal to the parsed forms
 * of "strip" and "in". writeContent leaves out any attribute whose field still equals its default,
 * so a default reads back the same whether it was written or omitted. Child elements are skipped
 * while parsing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class PatternFill extends ElementBase {
    public PatternFill() {
        init();
    }

    public PatternFill(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * The defaults come from parsing the literal names once at class load, so writeContent
     * compares them in the same int encoding that attribute parsing produces.
     */
    public static final int stripValue = BoxKind.parseBoxKind("strip");
    public static final int inValue = InOutDirection.parseInOutDirection("in");
    /**
     * "pattern" is index 0 and "dir" is index 1.
     */
    private static final NameIndex attributeKeys = new NameIndex("pattern", "dir");
    private int pattern;
    private int direction;

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributePrefix())) continue;
            boolean handled = false;
            switch (attributeKeys.getIndex(reader.getAttributeLocalName())) {
            case 0:
                handled = true;
                pattern = BoxKind.parseBoxKind(reader.getAttributeValue());
                // The break stops fall-through into case 1, so a pattern attribute never sets the
                // direction.
                break;
            case 1:
                handled = true;
                direction = InOutDirection.parseInOutDirection(reader.getAttributeValue());
                break;
            }
            if (!handled) {
                // Attributes whose local names did not match are retried through resolveName.
                switch (attributeKeys.getIndex(resolveName(reader))) {
                case 0:
                    pattern = BoxKind.parseBoxKind(reader.getAttributeValue());
                    break;
                case 1:
                    direction = InOutDirection.parseInOutDirection(reader.getAttributeValue());
                }
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        // With these defaults, an element with no attributes reads as strip and in.
        pattern = stripValue;
        direction = inValue;
    }

    public final void setPattern(int value) {
        pattern = value;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String name = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) return;
        // Node types: 1 = element, 15 = end element. After skip() the reader already stands on the next node.
        outer:
        while (true) {
            // read() advances on the first pass and after continue outer; after skip() the reader
            // is already on the next node. The loop stops when read fails or the end tag named
            // like this element is reached.
            for (boolean skipped = false; (skipped && !reader.isAtEnd() || reader.read())
                    && (reader.getNodeType() != XmlNodeKind.EndElement || !StringHelper.equals(reader.getName(), name)); skipped = true) {
                if (reader.getNodeType() != XmlNodeKind.Element) {
                    continue outer;
                }
                // There is no case for any name, so all child elements are skipped.
                switch (attributeKeys.getIndex(reader.getName())) {
                default: {
                    reader.skip();
                }
                }
            }
            return;
        }
    }

    @Override
    public void writeContent(String namespacePrefix, OoxmlRelationshipWriter writer, String localName) {
        String prefix = namespacePrefix;
        String uri = null;
        writer.writeStartElement(prefix, localName, uri);
        int value = getPattern();
        // Example: a pattern equal to stripValue and a direction other than inValue writes only
        // the dir attribute.
        if (value != stripValue) {
            writer.writeUriAttribute("pattern", BoxKind.formatBoxKind(value));
        }
        value = getDirection();
        if (value != inValue) {
            writer.writeUriAttribute("dir", InOutDirection.formatInOutDirection(value));
        }
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {

    }

    @Override
    protected void initDelegates() {

    }

    public final void setDirection(int value) {
        direction = value;
    }

    public final int getPattern() {
        return pattern;
    }

    public final int getDirection() {
        return direction;
    }
}
