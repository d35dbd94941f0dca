/*
 * Holds a time field element: an optional fixed flag, a data style name, a raw time value, a
 * duration adjustment and the element's character content. readAttributes parses the four
 * attributes, parseContent joins text and whitespace nodes into text and skips child elements, and
 * writeContent writes back only the attributes that differ from their absent values, then the
 * text. The adjustment lives in one TimeSpan instance that resetFields and readAttributes
 * overwrite with copyTo instead of replacing.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.TimeSpan;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TextTimeField2 extends ElementBase {
    /**
     * Zero duration that resetFields copies into timeAdjust and that writeContent compares against
     * to decide whether text:time-adjust is written.
     */
    public static final TimeSpan DEFAULT_TIME_ADJUST = TimeSpan.Zero.copy();
    /**
     * Tri-state flag: -1 leaves text:fixed out, 1 writes "true", and any other value writes
     * "false".
     */
    private byte fixed;
    private String dataStyleName;
    /**
     * Kept as the raw attribute text and written back unchanged when present.
     */
    private String timeValue;
    /**
     * Allocated at declaration because resetFields and readAttributes write into it with copyTo,
     * which needs an existing target object.
     */
    private TimeSpan timeAdjust = new TimeSpan();
    /**
     * Indices 0 to 3 match the case numbers in readAttributes: fixed flag, data style name, time
     * value and time adjustment.
     */
    private static final com.aspose.slides.internal.util.NameIndex TIME_ATTRIBUTES = new com.aspose.slides.internal.util.NameIndex("text:fixed", "style:data-style-name", "text:time-value", "text:time-adjust");
    /**
     * Stays null until a text or whitespace node is read; writeContent writes it only when it is
     * not null.
     */
    private String text;

    public TextTimeField2() {
        init();
    }

    public TextTimeField2(XmlReader reader) {
        parseElement(reader);
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getAttributePrefix())) {
                continue;
            }

            boolean found = true;
            switch (TIME_ATTRIBUTES.indexOf(reader.getAttributeLocalName())) {
                case 0:
                    fixed = parseBoolean(reader.getValue());
                    break;
                case 1:
                    dataStyleName = reader.getValue();
                    break;
                case 2:
                    timeValue = reader.getValue();
                    break;
                case 3:
                    // The parsed duration overwrites the existing timeAdjust object in place, so
                    // the reference set at declaration stays the same.
                    parseTimeSpan(reader.getValue()).copyTo(timeAdjust);
                    break;
                default:
                    found = false;
            }

            if (!found) {
                // Used only when the local name matched no key; the same four assignments apply to
                // the resolved name.
                switch (TIME_ATTRIBUTES.indexOf(resolveName(reader))) {
                    case 0:
                        fixed = parseBoolean(reader.getValue());
                        break;
                    case 1:
                        dataStyleName = reader.getValue();
                        break;
                    case 2:
                        timeValue = reader.getValue();
                        break;
                    case 3:
                        parseTimeSpan(reader.getValue()).copyTo(timeAdjust);
                        break;
                }
            }
        }

        // Returns the reader from the last attribute to the element, so the isEmptyElement check
        // in parseContent tests the element itself.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        // -1 marks the fixed flag absent, and the zero default puts timeAdjust back to the value
        // that writeContent leaves out.
        fixed = -1;
        DEFAULT_TIME_ADJUST.copyTo(timeAdjust);
    }

    @Override
    protected void parseContent(XmlReader reader) {
         final String parentName = reader.getName();

        readAttributes(reader);

        if (reader.isEmptyElement()) {
            return;
        }

        // Runs until the end tag whose name matches the one captured before the attributes were
        // read, or until readNext finds no more nodes.
        for (boolean skipped = false; (skipped && !reader.isSkipped() || reader.readNext())
                && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.isSameName(reader.getName(), parentName)); ) {
            skipped = false;
            switch (reader.getNodeType()) {
                case 1:
                    // No name has a case here, so every child element is skipped whole and the
                    // flag keeps the loop test from reading one node too far.
                    switch (TIME_ATTRIBUTES.indexOf(reader.getName())) {
                        default:
                            reader.skip();
                            skipped = true;
                            break;
                    }

                    break;
                case 13:
                case 14:
                case 3:
                    // Pieces are joined in reading order, so a text node "10:30" followed by a
                    // whitespace node "\n" gives "10:30\n".
                    text = StringUtil.append(text, reader.getValue());
                    break;
            }
        }
    }

    @Override
    public void writeContent(String string, OoxmlRelationshipWriter writer, String parentName) {
        writer.writeStartElement(string, parentName, null);

        if (fixed != -1) {
            writer.writeUriAttribute("text:fixed", fixed == 1 ? "true" : "false");
        }
        if (dataStyleName != null) {
            writer.writeUriAttribute("style:data-style-name", dataStyleName);
        }
        if (timeValue != null) {
            writer.writeUriAttribute("text:time-value", timeValue);
        }
        // An adjustment equal to zero is left out, so a parsed text:time-adjust whose duration is
        // zero is not written back.
        if (TimeSpan.notEqual(timeAdjust, DEFAULT_TIME_ADJUST)) {
            writer.writeUriAttribute("text:time-adjust", formatDuration(timeAdjust.copy()));
        }
        if (text != null) {
            writer.writeString(text);
        }

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }
}
