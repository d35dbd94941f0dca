/*
 * Reads one OpenDocument field element into typed fields and writes it back. readAttributes maps
 * each recognised attribute to a field, parsing numbers, dates, durations and booleans.
 * parseContent then collects the element's direct text and skips any child elements. writeContent
 * emits the start tag, then each attribute whose field differs from its unset marker, then the
 * text and the end tag. resetFields sets those markers (-1, NaN, nullDate, zeroTime) and
 * writeContent tests for them, so a change to one side must be matched on the other.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.DoubleUtil;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.TimeSpan;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FieldValueElement extends com.aspose.slides.internal.odf.ElementBase {
    public FieldValueElement() {
        init();
    }

    public FieldValueElement(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Shared unset markers: resetFields copies them into dateValue and timeValue, and writeContent
     * omits the date or time attribute while the field still equals them. A parsed date equal to
     * DateTime.MinValue or a parsed duration of zero is therefore not written back.
     */
    public static final DateTime nullDate = DateTime.MinValue.copy();
    public static final TimeSpan zeroTime = TimeSpan.Zero.copy();
    /**
     * The order fixes the switch cases in readAttributes, from index 0 for text:fixed to index 7
     * for office:string-value; inserting a name shifts every later case.
     */
    private static final NameIndex attributeNames = new NameIndex("text:fixed",
            "text:name",
            "style:data-style-name",
            "office:value",
            "office:date-value",
            "office:time-value",
            "office:boolean-value",
            "office:string-value");

    /**
     * Tri-state: -1 means the attribute was absent, and on output 1 is written as "true" and any
     * other value as "false". fixedFlag uses the same encoding.
     */
    private byte booleanValue;
    private DateTime dateValue = new DateTime();
    private String dataStyleName;
    private byte fixedFlag;
    private String name;
    private double numberValue;
    private String stringValue;
    private TimeSpan timeValue = new TimeSpan();
    private String textContent;

    /**
     * Each attribute is looked up first by its local name and, only when that misses, by the name
     * resolveName gives for it. Both switches store into the same fields, so a hit in either has
     * the same effect. A repeated attribute overwrites the earlier value.
     */
    private void readAttributes(XmlReader r) {
        while (r.moveToNextAttribute()) {
            if ("xmlns".equals(r.getPrefix())) {
                continue;
            }
            boolean isParsed = true;
            switch (attributeNames.indexOf(r.getLocalName())) {
                case 0:
                    fixedFlag = parseBoolean(r.getValue());
                    break;
                case 1:
                    name = r.getValue();
                    break;
                case 2:
                    dataStyleName = r.getValue();
                    break;
                case 3:
                    // numberValue stays NaN unless office:value is present, and writeContent
                    // decides on that alone whether to write it.
                    numberValue = parseDouble(r.getValue());
                    break;
                case 4:
                    // The parsed date is copied into the instance dateValue already holds rather
                    // than replacing the reference.
                    DateTime.parseWithStyle(r.getValue(), CultureHelper.getInvariant(), 16)
                            .copyTo(dateValue);
                    break;
                case 5:
                    parseTimeSpan(r.getValue()).copyTo(timeValue);
                    break;
                case 6:
                    booleanValue = parseBoolean(r.getValue());
                    break;
                case 7:
                    stringValue = r.getValue();
                    break;
                default:
                    isParsed = false;
                    break;
            }
            if (!isParsed) {
                switch (attributeNames.indexOf(resolveName(r))) {
                    case 0:
                        fixedFlag = parseBoolean(r.getValue());
                        break;
                    case 1:
                        name = r.getValue();
                        break;
                    case 2:
                        dataStyleName = r.getValue();
                        break;
                    case 3:
                        numberValue = parseDouble(r.getValue());
                        break;
                    case 4:
                        DateTime.parseWithStyle(r.getValue(), CultureHelper.getInvariant(), 16)
                                .copyTo(dateValue);
                        break;
                    case 5:
                        parseTimeSpan(r.getValue()).copyTo(timeValue);
                        break;
                    case 6:
                        booleanValue = parseBoolean(r.getValue());
                        break;
                    case 7:
                        stringValue = r.getValue();
                        break;
                }
            }
        }
        // Returns the reader from the last attribute to the element itself, so the isEmptyElement
        // check in parseContent sees the element node.
        r.moveToElement();
    }

    @Override
    protected void resetFields() {
        // Puts each typed value back to its unset marker; the string fields are not touched here.
        fixedFlag = -1;
        numberValue = Double.NaN;
        nullDate.copyTo(dateValue);
        zeroTime.copyTo(timeValue);
        booleanValue = -1;
    }

    /**
     * For an element holding "12" followed by a space, the text node and the whitespace node are
     * appended in order, giving textContent "12 ". The loop ends on the end tag whose qualified
     * name equals the one captured before readAttributes ran, or when input runs out.
     */
    @Override
    protected void parseContent(XmlReader r) {
        boolean en = false;
        String name = r.getName();
        readAttributes(r);
        if (r.isEmptyElement()) {
            return;
        }
        whileLoop:
        while (true) {
            while (true) {
                // Normally each pass reads one node; en suppresses that read when skip() has
                // already left the reader on an unread node.
                if ((!en || r.atEndOfElement()) && !r.readNext()) {
                    break whileLoop;
                }
                en = false;
                switch (r.getNodeType()) {
                    case 1: { // element
                        String elementName = r.getName();
                        // No element name has a case here, so every child element is skipped
                        // whole, and text inside children never reaches textContent.
                        switch (attributeNames.indexOf(elementName)) {
                            default:
                                r.skip();
                                // after skip() the reader already stands on the next node
                                en = true;
                                break;
                        }
                        break;
                    }
                    case 15: { // end element
                        String elementName = r.getName();
                        if (StringExtensions.equals(elementName, name)) {
                            return;
                        }
                        break;
                    }
                    case 3: // text
                    case 14: // significant whitespace
                    case 13: // whitespace
                        textContent = StringExtensions.concat(textContent, r.getValue());
                        break;
                }
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter w, String name) {
        w.writeStartElement(prefix, name, null);
        // Optional attributes are written only when their field differs from its unset marker;
        // text:name below is written unconditionally.
        if (fixedFlag != -1) {
            w.writeUriAttribute("text:fixed", fixedFlag == 1 ? "true" : "false");
        }
        w.writeUriAttribute("text:name", this.name);
        if (dataStyleName != null) {
            w.writeUriAttribute("style:data-style-name", dataStyleName);
        }
        if (!DoubleUtil.isNaN(numberValue)) {
            w.writeUriAttribute("office:value", NameValidator.formatDouble(numberValue));
        }
        if (DateTime.notEqual(dateValue, nullDate)) {
            // A copy of the stored date is passed to the formatter, not the field instance.
            w.writeUriAttribute("office:date-value",
                    NameValidator.formatDateTime(dateValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
        }
        if (TimeSpan.notEqual(timeValue, zeroTime)) {
            w.writeUriAttribute("office:time-value", formatDuration(timeValue.copy()));
        }
        if (booleanValue != -1) {
            w.writeUriAttribute("office:boolean-value", booleanValue == 1 ? "true" : "false");
        }
        if (stringValue != null) {
            w.writeUriAttribute("office:string-value", stringValue);
        }
        // Text must follow all attribute writes, since an XML writer accepts no further attributes
        // once element content has started.
        if (textContent != null) {
            w.writeString(textContent);
        }
        w.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

}
