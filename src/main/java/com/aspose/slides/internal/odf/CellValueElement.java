/*
 * Holds the value of a cell-like element read from XML: ten recognised attributes (formula, value
 * type, number, currency, date, time, boolean, string value, display mode and data style) plus the
 * element's text. parseContent reads the attributes through readAttributes, then walks the body up
 * to the matching end tag, keeping text and dropping nested elements. resetFields gives each
 * optional value a sentinel (0, NaN, the minimum date, a zero time span, -1). writeContent emits
 * an attribute only when its field differs from that sentinel or from null, so attributes that
 * were absent on input stay absent on output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.DoubleUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.TimeSpan;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class CellValueElement
    extends ElementBase
{
    /**
     * Sentinel for a missing office:date-value: writeContent skips the attribute while dateValue
     * equals it, so a parsed date equal to DateTime.MinValue is also left out on output.
     */
    public static final DateTime defaultDate;
    /**
     * Sentinel for a missing office:time-value; a parsed zero duration compares equal to it and is
     * therefore not written back.
     */
    public static final TimeSpan defaultTime;

    static
    {
        defaultDate = DateTime.MinValue.copy();
        defaultTime = TimeSpan.Zero.copy();
    }

    public CellValueElement()
    {
        init();
    }

    public CellValueElement(XmlReader reader)
    {
        parseElement(reader);
    }

    /**
     * Attribute names matched by qualified name; the position in this list is the case number in
     * both switches of readAttributes, so reordering it means renumbering those cases.
     */
    private static final NameIndex attributes = new NameIndex("text:formula", "office:value-type", "office:value", "office:currency", "office:date-value", "office:time-value", "office:boolean-value", "office:string-value", "text:display", "style:data-style-name");

    private String formula;
    /**
     * 0 stands for no value type, and writeContent then omits office:value-type.
     */
    private int valueType;
    private double numericValue;
    private String currency;
    private DateTime dateValue = new DateTime();
    private TimeSpan timeValue = new TimeSpan();
    /**
     * -1 stands for absent; on output 1 becomes "true" and any other value "false".
     */
    private byte booleanValue;
    private String stringValue;
    private int display;
    private String styleName;
    /**
     * Concatenation of all text and whitespace nodes directly inside the element; stays null when
     * there are none.
     */
    private String text;

    /**
     * Walks every attribute, ignoring namespace declarations with the xmlns prefix. A match on the
     * raw qualified name uses continue to go straight to the next attribute. Only an unmatched
     * name falls through to a second lookup on resolveName(reader), so the same attribute written
     * with a different prefix still lands in the right field. Names that neither lookup finds are
     * ignored.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix())) continue;
            switch (attributes.indexOf(reader.getName()))
            {
                case 0:
                    formula = reader.getValue();
                    continue;
                case 1:
                    valueType = ValueTypesNoVoid.parseType(reader.getValue());
                    continue;
                case 2:
                    numericValue = parseDouble(reader.getValue());
                    continue;
                case 3:
                    currency = reader.getValue();
                    continue;
                case 4:
                    // The date is parsed with the culture from CultureHelper and copied into the
                    // field's own instance rather than assigned to it.
                    DateTime.parseWithStyle(reader.getValue(), CultureHelper.getCulture(), 16).copyTo(dateValue);
                    continue;
                case 5:
                    parseTimeSpan(reader.getValue()).copyTo(timeValue);
                    continue;
                case 6:
                    booleanValue = parseBoolean(reader.getValue());
                    continue;
                case 7:
                    stringValue = reader.getValue();
                    continue;
                case 8:
                    display = ValueOrFormula.fromKeyword(reader.getValue());
                    continue;
                case 9:
                    styleName = reader.getValue();
                    continue;
            }
            // not matched by its name: try the resolved name
            switch (attributes.indexOf(resolveName(reader)))
            {
                case 0:
                    formula = reader.getValue();
                    break;
                case 1:
                    valueType = ValueTypesNoVoid.parseType(reader.getValue());
                    break;
                case 2:
                    numericValue = parseDouble(reader.getValue());
                    break;
                case 3:
                    currency = reader.getValue();
                    break;
                case 4:
                    DateTime.parseWithStyle(reader.getValue(), CultureHelper.getCulture(), 16).copyTo(dateValue);
                    break;
                case 5:
                    parseTimeSpan(reader.getValue()).copyTo(timeValue);
                    break;
                case 6:
                    booleanValue = parseBoolean(reader.getValue());
                    break;
                case 7:
                    stringValue = reader.getValue();
                    break;
                case 8:
                    display = ValueOrFormula.fromKeyword(reader.getValue());
                    break;
                case 9:
                    styleName = reader.getValue();
                    break;
            }
        }
        // Returns the reader from the attribute list to the element node, so parseContent can test
        // isEmptyElement and read the body.
        reader.moveToElement();
    }

    /**
     * Restores the sentinels that writeContent tests; formula, currency, string value, style name
     * and text are not touched here.
     */
    @Override
    protected void resetFields()
    {
        valueType = 0;
        // NaN marks a missing office:value, because 0 is a legitimate number.
        numericValue = Double.NaN;
        // copyTo keeps the static default unshared, so later copies into dateValue cannot change
        // defaultDate.
        defaultDate.copyTo(dateValue);
        defaultTime.copyTo(timeValue);
        booleanValue = -1;
        display = 0;
    }

    @Override
    protected void parseContent(XmlReader reader)
    {
        String outerName = reader.getLocalName();
        readAttributes(reader);
        // A self-closing element has no body; reading on would consume the nodes that follow it in
        // the parent.
        if (reader.isEmptyElement()) return;
        boolean skipRead = false;
        // after a skipped child the reader already stands on the next node
        while (skipRead && !reader.isEof() || reader.read())
        {
            // Stops at this element's own end tag; nested elements never reach this test because
            // they are skipped whole.
            if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getLocalName(), outerName)) return;
            if (reader.getNodeType() == XmlNodeKind.Element)
            {
                attributes.indexOf(reader.getLocalName());
                // Child elements are not kept. skip moves past the whole subtree and leaves the
                // reader on the following node, so skipRead stops the next pass from calling read
                // again.
                reader.skip();
                skipRead = true;
                continue;
            }
            skipRead = false;
            if (reader.getNodeType() == XmlNodeKind.Text || reader.getNodeType() == XmlNodeKind.Whitespace || reader.getNodeType() == XmlNodeKind.SignificantWhitespace)
            {
                // Successive nodes accumulate, so "12", " " and "kg" give "12 kg".
                text = StringUtil.concat(text, reader.getValue());
                continue;
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        if (formula != null) writer.writeUriAttribute("text:formula", formula);
        if (valueType != 0) writer.writeUriAttribute("office:value-type", ValueTypesNoVoid.formatType(valueType));
        // NaN never equals itself, so the test uses isNaN instead of a comparison.
        if (!DoubleUtil.isNaN(numericValue)) writer.writeUriAttribute("office:value", NameValidator.formatDouble(numericValue));
        if (currency != null) writer.writeUriAttribute("office:currency", currency);
        // Written with a round-trip pattern that has seven fractional-second digits and the K
        // kind/offset suffix.
        if (DateTime.notEqual(dateValue, defaultDate)) writer.writeUriAttribute("office:date-value", NameValidator.formatDateTime(dateValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
        if (TimeSpan.notEqual(timeValue, defaultTime)) writer.writeUriAttribute("office:time-value", formatDuration(timeValue.copy()));
        if (booleanValue != -1) writer.writeUriAttribute("office:boolean-value", booleanValue == 1 ? "true" : "false");
        if (stringValue != null) writer.writeUriAttribute("office:string-value", stringValue);
        if (display != 0) writer.writeUriAttribute("text:display", ValueOrFormula.toKeyword(display));
        if (styleName != null) writer.writeUriAttribute("style:data-style-name", styleName);
        if (text != null) writer.writeString(text);
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed()
    {
    }

    @Override
    protected void initDelegates()
    {
    }
}
