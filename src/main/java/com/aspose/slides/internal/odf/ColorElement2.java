/*
 * Moves five color attributes, auto, indexed, rgb, theme and tint, between XML and fields, and
 * skips any child elements. writeContent writes only the attributes whose field differs from the
 * marker that resetFields stores. A value equal to its marker therefore does not survive a read
 * followed by a write.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.UInt32Helper;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ColorElement2 extends ElementBase {
    private static final NameIndex attrNames = new NameIndex("auto", "indexed", "rgb", "theme", "tint");

    public abstract static class ColorValueBase extends Delegate {
    }
    public abstract static class ColorSetCallback extends Delegate {
    }
    public abstract static class ColorAddCallback extends Delegate {
    }

    public ColorElement2() {
        init();
    }

    public ColorElement2(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Tri-state: -1 means not present; 1 is written as 1, and any other value is written as 0.
     */
    private byte auto;
    /**
     * indexed, rgb and theme use 0xffffffff as the not-present marker, so a parsed value equal to
     * that marker is left out on output.
     */
    private long indexed;
    private long rgb;
    private long theme;
    private double tint;

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean wellKnownAttr = true;
            String attrPrefix = reader.getLocalName();
            switch (attrNames.indexOf(attrPrefix)) {
                // The unqualified parseBoolean is the inherited helper that returns a byte, which
                // lets auto keep its -1 state when the attribute is missing.
                case 0: auto = parseBoolean(reader.getValue()); break;
                case 1: indexed = NameValidator.parseUInt32(reader.getValue()) & 0xffffffffL; break;
                // 515: hexadecimal number styles
                case 2: rgb = UInt32Helper.parse(reader.getValue(), 515, null); break;
                case 3: theme = NameValidator.parseUInt32(reader.getValue()) & 0xffffffffL; break;
                case 4: tint = parseDouble(reader.getValue()); break;
                default: { wellKnownAttr = false; } break;
            }
            if (wellKnownAttr)
                continue;

            String attrName = resolveName(reader);
            switch (attrNames.indexOf(attrName)) {
                case 0: auto = parseBoolean(reader.getValue()); break;
                case 1: indexed = NameValidator.parseUInt32(reader.getValue()) & 0xffffffffL; break;
                case 2: rgb = UInt32Helper.parse(reader.getValue(), 515, null); break;
                case 3: theme = NameValidator.parseUInt32(reader.getValue()) & 0xffffffffL; break;
                case 4: tint = parseDouble(reader.getValue()); break;
            }
        }
        // Returns to the element node from its last attribute, so that the emptiness test in
        // parseContent applies to the element.
        reader.moveToElement();
    }

    @Override protected void resetFields() {
        auto = -1;
        indexed = 0xffffffffL;
        rgb = 0xffffffffL;
        theme = 0xffffffffL;
        // A tint of exactly 0 is the unset value, so it is never written.
        tint = 0.0;
    }

    @Override protected void parseContent(XmlReader reader) {
        String elemQualName = reader.getName();

        parseAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // after a skip the reader already stands on the next node
        boolean skipped = false;
        // After a skip that reaches end of input, read() is called instead and returns false,
        // ending the loop.
        while ((skipped && !reader.isEOF()) || reader.read()) {
            skipped = false;
            switch (reader.getNodeType()) {
                case 15: {
                    if (StringUtil.areEqual(reader.getName(), elemQualName))
                        return;
                } break;

                case 1: {
                    // No child name has a case here, so every child element is skipped with its
                    // subtree.
                    String elemName = reader.getName();
                    switch (attrNames.indexOf(elemName)) {
                        default:
                            reader.skip();
                            skipped = true;
                            break;
                    }
                } break;
            }
        }
    }

    @Override public void writeContent(String nsPrefix, OoxmlRelationshipWriter writer, String elemName) {
        writer.writeStartElement(nsPrefix, elemName, null);
        if (auto != -1)
            writer.writeUriAttribute("auto", (auto == 1 ? "1" : "0"));
        if ((indexed & 0xffffffffL) != 0xffffffffL)
            writer.writeUriAttribute("indexed", NameValidator.formatUInt32(indexed));
        // Formatted as eight uppercase hex digits with leading zeros, so 0xFF0000 becomes
        // 00FF0000.
        if ((rgb & 0xffffffffL) != 0xffffffffL)
            writer.writeUriAttribute("rgb", UInt32Helper.format(rgb & 0xffffffffL & 0xffffffffL, "X8"));
        if ((theme & 0xffffffffL) != 0xffffffffL)
            writer.writeUriAttribute("theme", NameValidator.formatUInt32(theme));
        if (tint != 0.0)
            writer.writeUriAttribute("tint", NameValidator.formatDouble(tint));
        writer.writeEndElement();
    }

    @Override protected void onConstructed() {
    }

    @Override protected void initDelegates() {
    }



}
