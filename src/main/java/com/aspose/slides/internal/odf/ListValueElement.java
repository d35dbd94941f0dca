/*
 * Holds one value of a list property, stored as whichever of the number, currency, date, time,
 * boolean and string attributes the element carries. Each value field has its own marker for
 * absent: NaN, the shared emptyDateTime and emptyTimeSpan, -1 for the boolean, and null for
 * strings. resetFields sets these markers and writeContent tests them, so only values that were
 * read are written back. The element's content carries no data, and every child element is
 * skipped.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.DoubleUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.TimeSpan;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ListValueElement extends ElementBase {
    /**
     * Shared markers for an absent date and duration; fields are compared with them and copied
     * from them but never assigned them, so later copyTo calls cannot overwrite these instances.
     */
    public static final DateTime emptyDateTime = DateTime.MinValue.copy();
    public static final TimeSpan emptyTimeSpan = TimeSpan.Zero.copy();
    private static final NameIndex attributeTable = new NameIndex("office:value", "office:currency", "office:date-value", "office:time-value", "office:boolean-value", "office:string-value");
    /**
     * Tri-state: -1 means no attribute was read, 1 writes "true", and any other value writes
     * "false".
     */
    private byte booleanValue;
    private String stringValue;
    private double numberValue;
    private String currency;
    /**
     * Date and time fields are filled in place by copyTo, so each instance must exist before any
     * attribute is parsed.
     */
    private DateTime dateValue = new DateTime();
    private TimeSpan timeValue = new TimeSpan();

    public ListValueElement() {
        init();
    }

    public ListValueElement(XmlReader xmlReader) {
        parseElement(xmlReader);
    }

    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getAttributeName())) {
                continue;
            }

            boolean matched = true;
            // The first lookup is by local name; all six table entries are attributes, and an
            // unmatched name is retried with resolveName below.
            switch (attributeTable.indexOf(xmlReader.getLocalName())) {
            case 0:
                numberValue = parseDouble(xmlReader.getValue());
                break;
            case 1:
                currency = xmlReader.getValue();
                break;
            case 2:
                // The parsed date is copied into the existing dateValue object instead of
                // replacing the reference.
                DateTime.parseWithStyle(xmlReader.getValue(), CultureHelper.getInvariantCulture(), 16).copyTo(dateValue);
                break;
            case 3:
                parseTimeSpan(xmlReader.getValue()).copyTo(timeValue);
                break;
            case 4:
                booleanValue = parseBoolean(xmlReader.getValue());
                break;
            case 5:
                stringValue = xmlReader.getValue();
                break;
            default:
                matched = false;
                break;
            }

            // Fall back to the resolved attribute name
            if (!matched) {
                // There is no default here, so an attribute that misses both lookups leaves every
                // field unchanged.
                switch (attributeTable.indexOf(resolveName(xmlReader))) {
                case 0:
                    numberValue = parseDouble(xmlReader.getValue());
                    break;
                case 1:
                    currency = xmlReader.getValue();
                    break;
                case 2:
                    DateTime.parseWithStyle(xmlReader.getValue(), CultureHelper.getInvariantCulture(), 16).copyTo(dateValue);
                    break;
                case 3:
                    parseTimeSpan(xmlReader.getValue()).copyTo(timeValue);
                    break;
                case 4:
                    booleanValue = parseBoolean(xmlReader.getValue());
                    break;
                case 5:
                    stringValue = xmlReader.getValue();
                    break;
                }
            }
        }

        xmlReader.moveToElement();
    }

    @Override
    protected void resetFields() {
        // NaN marks that no number was read; since NaN never equals itself, writeContent tests it
        // with isNaN rather than a comparison.
        numberValue = Double.NaN;
        // Copies the markers' values in rather than assigning them, so the public static instances
        // are not shared with this element.
        emptyDateTime.copyTo(dateValue);
        emptyTimeSpan.copyTo(timeValue);
        booleanValue = -1;
    }

    @Override
    protected void parseContent(XmlReader xmlReader) {
        String name = xmlReader.getName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }

        boolean skipped = false;
        // Node type 1 is an element, 15 the closing tag of this element
        while (((skipped && !xmlReader.isAtEndTag()) || xmlReader.moveToNextNode())
                && (xmlReader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.sameName(xmlReader.getName(), name))) {
            skipped = false;
            if (xmlReader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }

            // The switch has only a default, so every child element is skipped whole and none is
            // kept.
            switch (attributeTable.indexOf(xmlReader.getName())) {
            default:
                xmlReader.skip();
                skipped = true;
                break;
            }
        }
    }

    @Override
    public void writeContent(String namespaceUri, OoxmlRelationshipWriter writer, String localName) {
        writer.writeStartElement(namespaceUri, localName, null);
        if (!DoubleUtil.isNaN(numberValue)) {
            writer.writeUriAttribute("office:value", NameValidator.formatDouble(numberValue));
        }

        if (currency != null) {
            writer.writeUriAttribute("office:currency", currency);
        }

        // A date equal to DateTime.MinValue matches the marker and counts as absent, so it is not
        // written; the same holds below for a duration of zero.
        if (DateTime.notEqual(dateValue, emptyDateTime)) {
            writer.writeUriAttribute("office:date-value", NameValidator.formatDateTime(dateValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
        }

        if (TimeSpan.notEqual(timeValue, emptyTimeSpan)) {
            writer.writeUriAttribute("office:time-value", formatDuration(timeValue.copy()));
        }

        // Example: booleanValue 1 writes "true", 0 writes "false", and -1 from resetFields writes
        // nothing.
        if (booleanValue != -1) {
            writer.writeUriAttribute("office:boolean-value", booleanValue == 1 ? "true" : "false");
        }

        if (stringValue != null) {
            writer.writeUriAttribute("office:string-value", stringValue);
        }

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {

    }

    @Override
    protected void initDelegates() {

    }

    /**
     * ListPropertyElement types its delegate fields with these two classes.
     */
    public static abstract class ListValueAppender extends Delegate {
    }

    public static abstract class ListValueAdder extends Delegate {
    }
}
