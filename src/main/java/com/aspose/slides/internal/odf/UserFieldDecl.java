/*
 * Reads and writes a user field declaration: a name, an optional formula, a value-type code and a
 * value held in whichever typed field its attribute fills. readAttributes parses each recognised
 * attribute into its field. parseContent only skips children and ignores text, so the element
 * round-trips through its attributes alone. writeContent writes each field that differs from the
 * unset marker set by resetFields. Each value attribute is stored and written independently of
 * valueType, so whatever combination was read is written back.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.DoubleUtil;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.TimeSpan;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class UserFieldDecl extends com.aspose.slides.internal.odf.ElementBase {
    public UserFieldDecl() {
        init();
    }

    public UserFieldDecl(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Unset markers for dateValue and timeValue; an input date equal to DateTime.MinValue or a
     * zero duration matches them and is omitted on output.
     */
    public static final DateTime nullDate = DateTime.MinValue.copy();
    public static final TimeSpan zeroTime = TimeSpan.Zero.copy();
    /**
     * Case numbers in readAttributes follow this order, from 0 for text:name to 8 for
     * office:string-value.
     */
    private static final NameIndex attributeNames = new NameIndex("text:name",
            "text:formula",
            "office:value-type",
            "office:value",
            "office:currency",
            "office:date-value",
            "office:time-value",
            "office:boolean-value",
            "office:string-value");

    private String currency;
    /**
     * -1 when absent; writeContent writes 1 as "true" and any other value as "false".
     */
    private byte booleanValue;
    private DateTime dateValue = new DateTime();
    private String name;
    private String stringValue;
    private TimeSpan timeValue = new TimeSpan();
    private String formula;
    private double numberValue;
    /**
     * Code from ValueTypesNoVoid.parseType; 0 is the unset marker, and writeContent turns a
     * nonzero code back into text with formatType.
     */
    private int valueType;

    /**
     * Attributes are matched by local name first and, on a miss, by the resolveName form; the two
     * switches assign identically. For office:value="2.5", case 3 stores 2.5 in numberValue, and
     * writeContent later emits it because it is no longer NaN.
     */
    private void readAttributes(XmlReader r) {
        while (r.moveToNextAttribute()) {
            if ("xmlns".equals(r.getPrefix())) {
                continue;
            }
            boolean isParsed = true;
            switch (attributeNames.indexOf(r.getLocalName())) {
                case 0:
                    name = r.getValue();
                    break;
                case 1:
                    formula = r.getValue();
                    break;
                case 2:
                    valueType = ValueTypesNoVoid.parseType(r.getValue());
                    break;
                case 3:
                    numberValue = parseDouble(r.getValue());
                    break;
                case 4:
                    currency = r.getValue();
                    break;
                case 5:
                    DateTime.parseWithStyle(r.getValue(), CultureHelper.getInvariant(), 16)
                            .copyTo(dateValue);
                    break;
                case 6:
                    parseTimeSpan(r.getValue()).copyTo(timeValue);
                    break;
                case 7:
                    booleanValue = parseBoolean(r.getValue());
                    break;
                case 8:
                    stringValue = r.getValue();
                    break;
                default:
                    isParsed = false;
                    break;
            }
            if (!isParsed) {
                switch (attributeNames.indexOf(resolveName(r))) {
                    case 0:
                        name = r.getValue();
                        break;
                    case 1:
                        formula = r.getValue();
                        break;
                    case 2:
                        valueType = ValueTypesNoVoid.parseType(r.getValue());
                        break;
                    case 3:
                        numberValue = parseDouble(r.getValue());
                        break;
                    case 4:
                        currency = r.getValue();
                        break;
                    case 5:
                        DateTime.parseWithStyle(r.getValue(), CultureHelper.getInvariant(), 16)
                                .copyTo(dateValue);
                        break;
                    case 6:
                        parseTimeSpan(r.getValue()).copyTo(timeValue);
                        break;
                    case 7:
                        booleanValue = parseBoolean(r.getValue());
                        break;
                    case 8:
                        stringValue = r.getValue();
                        break;
                }
            }
        }
        // Leaves the reader on the element so parseContent's isEmptyElement test sees the element
        // and not an attribute.
        r.moveToElement();
    }

    @Override
    protected void resetFields() {
        // name, formula, currency and stringValue are not reset here; only the typed values get
        // their markers.
        valueType = 0;
        numberValue = Double.NaN;
        nullDate.copyTo(dateValue);
        zeroTime.copyTo(timeValue);
        booleanValue = -1;
    }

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
                if ((!en || r.atEndOfElement()) && !r.readNext()) {
                    break whileLoop;
                }
                en = false;
                // Text and whitespace nodes have no case in this switch, so any character content
                // inside the declaration is discarded.
                switch (r.getNodeType()) {
                    case 1: { // element
                        String elementName = r.getName();
                        // No case matches, so each child element is skipped along with all its
                        // content.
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
                        // Parsing ends at the end tag whose qualified name equals the one read
                        // before the attributes.
                        if (StringExtensions.equals(elementName, name)) {
                            return;
                        }
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter w, String name) {
        w.writeStartElement(prefix, name, null);
        // Always written, unlike the attributes that follow, which appear only when their field
        // differs from its marker.
        w.writeUriAttribute("text:name", this.name);
        if (formula != null) {
            w.writeUriAttribute("text:formula", formula);
        }
        if (valueType != 0) {
            w.writeUriAttribute("office:value-type", ValueTypesNoVoid.formatType(valueType));
        }
        // NaN doubles as the absent marker; any other number, zero included, is written.
        if (!DoubleUtil.isNaN(numberValue)) {
            w.writeUriAttribute("office:value", NameValidator.formatDouble(numberValue));
        }
        if (currency != null) {
            w.writeUriAttribute("office:currency", currency);
        }
        if (DateTime.notEqual(dateValue, nullDate)) {
            // A copy of the date is formatted, leaving the field instance untouched.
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
        w.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
    }

    /**
     * Empty abstract Delegate subtypes; UserFieldDecls types its two delegate fields with these.
     */
    public abstract static class AddDelegate extends Delegate {
    }

    public abstract static class AppendDelegate extends Delegate {
    }

}
