/*
 * Holds the attributes of one column-range element and moves them between XML and fields.
 * parseContent reads the attributes through parseAttributes and then skips any child elements, and
 * writeContent writes the attributes back. writeContent treats the values set by resetFields as
 * absent: it leaves out a NaN width, a zero style or outline level, and false flags. min and max
 * are always written. Only min, max and hidden are exposed through getters.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.DoubleUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ColElement extends ElementBase {
    private static final NameIndex attrNames = new NameIndex(
            "min", "max", "width", "style", "hidden", "bestFit", "customWidth", "phonetic", "outlineLevel", "collapsed");

    public abstract static class ColSetCallback extends Delegate {
    }
    public abstract static class ColAddCallback extends Delegate {
    }

    public ColElement() {
        init();
    }

    public ColElement(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * min and max hold unsigned 32-bit values in a long. resetFields gives them no value, and
     * writeContent writes both every time.
     */
    private long min;
    private long max;
    /**
     * NaN marks a width that was never read, and writeContent then omits the attribute.
     */
    private double width;
    private long style;
    private boolean hidden;
    private boolean bestFit;
    private boolean customWidth;
    private boolean phonetic;
    /**
     * Stored as a signed byte; writeContent masks it with 0xff so that its test for zero treats
     * the value as unsigned.
     */
    private byte outlineLevel;
    private boolean collapsed;
    public final long getMin() { return min; }
    public final long getMax() { return max; }
    public final boolean getHidden() { return hidden; }

    private void parseAttributes(XmlReader reader) {
        // Each attribute is matched by its local name first, then, on a miss, by the name from
        // resolveName. xmlns declarations and names that still do not match are dropped.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean wellKnownAttr = true;
            String attrPrefix = reader.getLocalName();
            switch (attrNames.indexOf(attrPrefix)) {
                // The mask keeps only the low 32 bits. If the parse yields a negative int such as
                // -1, the field stores 4294967295 rather than a negative long.
                case 0: min = NameValidator.parseUInt32(reader.getValue()) & 0xffffffffL; break;
                case 1: max = NameValidator.parseUInt32(reader.getValue()) & 0xffffffffL; break;
                case 2: width = parseDouble(reader.getValue()); break;
                case 3: style = NameValidator.parseUInt32(reader.getValue()) & 0xffffffffL; break;
                case 4: {
                    String s = reader.getValue();
                    hidden = NameValidator.parseBoolean(s);
                } break;
                case 5: {
                    String s = reader.getValue();
                    bestFit = NameValidator.parseBoolean(s);
                } break;
                case 6: {
                    String s = reader.getValue();
                    customWidth = NameValidator.parseBoolean(s);
                } break;
                case 7: {
                    String s = reader.getValue();
                    phonetic = NameValidator.parseBoolean(s);
                } break;
                case 8: outlineLevel = NameValidator.parseByte(reader.getValue()); break;
                case 9: {
                    String s = reader.getValue();
                    collapsed = NameValidator.parseBoolean(s);
                } break;
                default: { wellKnownAttr = false; } break;
            }
            if (wellKnownAttr)
                continue;

            String attrName = resolveName(reader);
            switch (attrNames.indexOf(attrName)) {
                case 0: min = NameValidator.parseUInt32(reader.getValue()) & 0xffffffffL; break;
                case 1: max = NameValidator.parseUInt32(reader.getValue()) & 0xffffffffL; break;
                case 2: width = parseDouble(reader.getValue()); break;
                case 3: style = NameValidator.parseUInt32(reader.getValue()) & 0xffffffffL; break;
                case 4: {
                    String s = reader.getValue();
                    hidden = NameValidator.parseBoolean(s);
                } break;
                case 5: {
                    String s = reader.getValue();
                    bestFit = NameValidator.parseBoolean(s);
                } break;
                case 6: {
                    String s = reader.getValue();
                    customWidth = NameValidator.parseBoolean(s);
                } break;
                case 7: {
                    String s = reader.getValue();
                    phonetic = NameValidator.parseBoolean(s);
                } break;
                case 8: outlineLevel = NameValidator.parseByte(reader.getValue()); break;
                case 9: {
                    String s = reader.getValue();
                    collapsed = NameValidator.parseBoolean(s);
                } break;
            }
        }
        // Moves back from the last attribute to the element, so that isEmptyElement in
        // parseContent tests the element and not an attribute.
        reader.moveToElement();
    }

    @Override protected void resetFields() {

        // A width of 0 is a real value and is written; only NaN means unset.
        width = Double.NaN;
        style = 0x00000000L;
        hidden = false;
        bestFit = false;
        customWidth = false;
        phonetic = false;
        outlineLevel = (byte)0x00;
        collapsed = false;
    }

    @Override protected void parseContent(XmlReader reader) {
        String elemQualName = reader.getName();

        parseAttributes(reader);

        // An empty element has no end node of its own to stop the loop below, so returning here
        // keeps the parent's nodes unread.
        if (reader.isEmptyElement())
            return;

        // after a skip the reader already stands on the next node
        boolean skipped = false;
        // When a skip ends at end of input, read() is tried instead and returns false, which ends
        // the loop.
        while ((skipped && !reader.isEOF()) || reader.read()) {
            skipped = false;
            switch (reader.getNodeType()) {
                case 15: {
                    // Stops on the closing node that carries the same qualified name captured at
                    // entry.
                    if (StringUtil.areEqual(reader.getName(), elemQualName))
                        return;
                } break;

                case 1: {
                    // This element keeps no children: every child, whatever its name, reaches the
                    // default branch and is skipped together with its descendants.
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
        // min and max are written unconditionally, so an element read without them writes whatever
        // values the fields currently hold.
        writer.writeUriAttribute("min", NameValidator.formatUInt32(min));
        writer.writeUriAttribute("max", NameValidator.formatUInt32(max));
        // Example: width="9.5" gives 9.5 when read and is written back, while a missing width
        // leaves NaN and nothing is written.
        if (!DoubleUtil.isNaN(width))
            writer.writeUriAttribute("width", NameValidator.formatDouble(width));
        if ((style & 0xffffffffL) != 0)
            writer.writeUriAttribute("style", NameValidator.formatUInt32(style));
        // Each flag from here on is emitted only when true, so its text is always 1; false is
        // expressed by leaving the attribute out.
        if (hidden)
            writer.writeUriAttribute("hidden", (hidden ? "1" : "0"));
        if (bestFit)
            writer.writeUriAttribute("bestFit", (bestFit ? "1" : "0"));
        if (customWidth)
            writer.writeUriAttribute("customWidth", (customWidth ? "1" : "0"));
        if (phonetic)
            writer.writeUriAttribute("phonetic", (phonetic ? "1" : "0"));
        // Example: an outline level of 200, held as the byte -56, masks to 200, which is non-zero,
        // so the attribute is written.
        if ((outlineLevel & 0xff) != 0)
            writer.writeUriAttribute("outlineLevel", NameValidator.formatByte(outlineLevel));
        if (collapsed)
            writer.writeUriAttribute("collapsed", (collapsed ? "1" : "0"));
        writer.writeEndElement();
    }

    @Override protected void onConstructed() {
    }

    @Override protected void initDelegates() {
    }



}
