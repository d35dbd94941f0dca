/*
 * Holds one form property as a name, a value type code and a set of typed values (number,
 * currency, date, time, boolean, string), each with its own unset marker. Building from an
 * XmlReader leads to parseContent, which fills the fields from attributes and skips every child
 * element. resetFields puts each marker back: NaN, the default date and time, -1 for the boolean.
 * writeContent always writes the name and type, then only the values that differ from their
 * markers, so attributes absent on input stay absent on output.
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
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class PropertyElement extends ElementBase {
    /**
     * Unset markers for dateValue and timeValue; a value equal to them is not written, so a date
     * of DateTime.MinValue or a zero time read from input does not appear on output.
     */
    public static final DateTime defaultDate;
    public static final TimeSpan defaultTime;

    /**
     * Type code from ValueTypes2.parseType, 0 after a reset, written back through
     * ValueTypes2.formatType.
     */
    private int valueType;

    private double numberValue;
    private String currency;
    private DateTime dateValue = new DateTime();
    private TimeSpan timeValue = new TimeSpan();
    // -1 when not set, otherwise 0 or 1
    private byte booleanValue;
    private String stringValue;
    private String propertyName;
    /**
     * Qualified attribute names; each name's position is the case number used in parseAttributes.
     */
    private static final NameIndex attributeNames;

    static {
        defaultDate = DateTime.MinValue.copy();
        defaultTime = TimeSpan.Zero.copy();
    }

    public PropertyElement()
    {
        init();
    }


    public PropertyElement(XmlReader reader)
    {
        parseElement(reader);
    }

    private void parseAttributes(XmlReader reader)
    {
        while(reader.moveToNextAttribute())
        {
            // Namespace declarations carry no property data and are passed over.
            if("xmlns".equals(reader.getAttributePrefix()))
                continue;
            boolean processed = false;
            // The first lookup uses the name as written, e.g. office:value maps to 2 and is read
            // as a double.
            switch(attributeNames.indexOf(reader.getAttributeName()))
            {
            case 0: 
                propertyName = reader.getAttributeValue();
                processed = true;
                break;

            case 1: 
                valueType = ValueTypes2.parseType(reader.getAttributeValue());
                processed = true;
                break;

            case 2: 
                numberValue = parseDouble(reader.getAttributeValue());
                processed = true;
                break;

            case 3: 
                currency = reader.getAttributeValue();
                processed = true;
                break;

            case 4: 
                // Parsed with the invariant culture, so the result does not depend on the
                // machine's locale.
                DateTime.parseWithStyle(reader.getAttributeValue(), CultureHelper.getInvariantCulture(), 16).copyTo(dateValue);
                processed = true;
                break;

            case 5: 
                parseTimeSpan(reader.getAttributeValue()).copyTo(timeValue);
                processed = true;
                break;

            case 6: 
                booleanValue = parseBoolean(reader.getAttributeValue());
                processed = true;
                break;

            case 7: 
                stringValue = reader.getAttributeValue();
                processed = true;
                break;
            }
            // A name that misses the first lookup gets a second try with the name from
            // resolveName; a name missing both is ignored.
            if(!processed)
            {
                switch(attributeNames.indexOf(resolveName(reader)))
                {
                case 0: 
                    propertyName = reader.getAttributeValue();
                    break;

                case 1: 
                    valueType = ValueTypes2.parseType(reader.getAttributeValue());
                    break;

                case 2: 
                    numberValue = parseDouble(reader.getAttributeValue());
                    break;

                case 3: 
                    currency = reader.getAttributeValue();
                    break;

                case 4: 
                    DateTime.parseWithStyle(reader.getAttributeValue(), CultureHelper.getInvariantCulture(), 16).copyTo(dateValue);
                    break;

                case 5: 
                    parseTimeSpan(reader.getAttributeValue()).copyTo(timeValue);
                    break;

                case 6: 
                    booleanValue = parseBoolean(reader.getAttributeValue());
                    break;

                case 7: 
                    stringValue = reader.getAttributeValue();
                    break;
                }
            }
        }
        // Returns the reader from the last attribute to the element, so the isEmptyElement check
        // in parseContent tests the element itself.
        reader.moveToElement();
    }


    @Override
    protected void resetFields()
    {
        valueType = 0;
        // NaN marks no number, which writeContent tests with isNaN; 0 would count as a real value.
        numberValue = Double.NaN;
        defaultDate.copyTo(dateValue);
        defaultTime.copyTo(timeValue);
        // While this stays -1, writeContent leaves out office:boolean-value.
        booleanValue = -1;
    }


    @Override
    protected void parseContent(XmlReader reader)
    {
        String elementName = reader.getName();
        parseAttributes(reader);
        if(reader.isEmptyElement())
            return;
        outer:
        while(true)
        {
            // Same walk as the other elements, but the switch has only a default branch, so every
            // child element is skipped and nothing from children is kept.
            for(boolean empty = false; (empty && !reader.isDone() || reader.hasNextNode()) && (reader.getNodeType() != XmlNodeKind.EndElement || !StringExtensions.equals(reader.getName(), elementName));)
                if(reader.getNodeType() != XmlNodeKind.Element)
                    continue outer;
                else
                {
                    switch(attributeNames.indexOf(reader.getName()))
                    {
                    default:
                        reader.skip();
                        empty = true;
                        break;
                    }
                }
            // Reached once the reader is done or stands on the matching end tag.
            return;
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName)
    {
        writer.writeStartElement(prefix, elementName, null);
        // Name and type are written even when no such attributes were read.
        writer.writeUriAttribute("form:property-name", propertyName);
        writer.writeUriAttribute("office:value-type", ValueTypes2.formatType(valueType));
        if(!DoubleUtil.isNaN(numberValue))
            writer.writeUriAttribute("office:value", NameValidator.formatDouble(numberValue));
        if(currency != null)
            writer.writeUriAttribute("office:currency", currency);
        if(DateTime.notEqual(dateValue, defaultDate))
            writer.writeUriAttribute("office:date-value", NameValidator.formatDateTime(dateValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
        if(TimeSpan.notEqual(timeValue, defaultTime))
            writer.writeUriAttribute("office:time-value", formatDuration(timeValue.copy()));
        if(booleanValue != -1)
            writer.writeUriAttribute("office:boolean-value", booleanValue == 1 ? "true" : "false");
        if(stringValue != null)
            writer.writeUriAttribute("office:string-value", stringValue);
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

    static 
    {
        // Declared after the first static block; Java runs static blocks in textual order, and
        // both complete before any instance exists.
        attributeNames = new NameIndex("form:property-name", "office:value-type", "office:value", "office:currency", "office:date-value", "office:time-value", "office:boolean-value", "office:string-value");
    }
}
