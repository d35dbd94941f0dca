/*
 * Holds one date-time grouping item with six numeric components and a grouping code, read from XML
 * attributes and written back. parseContent stores the attributes and skips every child element.
 * writeContent always emits year and dateTimeGrouping, and it emits month, day, hour, minute and
 * second only when they are non-zero.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DateTimeGroupItem extends ElementBase {
    /**
     * Each component holds the toUInt16 result in an int. writeContent masks it with 0xFFFF before
     * testing for zero.
     */
    private int year;
    private int month;
    private int day;
    private int hour;
    private int minute;
    private int second;
    private int dateTimeGrouping;

    public DateTimeGroupItem() {
        init();
    }

    public DateTimeGroupItem(XmlReader xmlReader) {
        parseElement(xmlReader);
    }

    /**
     * All seven names are attributes, and none of them is a child element.
     */
    private static final NameIndex attributeNames = new NameIndex("year", "month", "day", "hour", "minute", "second", "dateTimeGrouping");
    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getPrefix()))
                continue;

            boolean parsed = true;
            switch (attributeNames.indexOf(xmlReader.getLocalName())) {
                // The components are parsed as unsigned 16-bit numbers. A value of 0 counts as
                // absent for every component except year, because writeContent omits zero values.
                case 0: year = NameValidator.toUInt16(xmlReader.getValue()); break;
                case 1: month = NameValidator.toUInt16(xmlReader.getValue()); break;
                case 2: day = NameValidator.toUInt16(xmlReader.getValue()); break;
                case 3: hour = NameValidator.toUInt16(xmlReader.getValue()); break;
                case 4: minute = NameValidator.toUInt16(xmlReader.getValue()); break;
                case 5: second = NameValidator.toUInt16(xmlReader.getValue()); break;
                case 6: dateTimeGrouping = DateTimeGroupingCodes.parse(xmlReader.getValue()); break;
                default: parsed = false;
            }

            // not found by its local name: retry with the resolved name
            if (!parsed) {
                // Fallback lookup by the name from resolveName. Its cases must stay in step with
                // the switch above.
                String qname = resolveName(xmlReader);
                switch (attributeNames.indexOf(qname)) {
                    case 0: year = NameValidator.toUInt16(xmlReader.getValue()); break;
                    case 1: month = NameValidator.toUInt16(xmlReader.getValue()); break;
                    case 2: day = NameValidator.toUInt16(xmlReader.getValue()); break;
                    case 3: hour = NameValidator.toUInt16(xmlReader.getValue()); break;
                    case 4: minute = NameValidator.toUInt16(xmlReader.getValue()); break;
                    case 5: second = NameValidator.toUInt16(xmlReader.getValue()); break;
                    case 6: dateTimeGrouping = DateTimeGroupingCodes.parse(xmlReader.getValue()); break;
                    default: break;
                }
            }
        }
        xmlReader.moveToElement();
    }

    @Override
    protected void resetFields() {
        // year is not set here. On a fresh object it keeps the Java default of 0, and writeContent
        // writes it whatever its value.
        month = 0;
        day = 0;
        hour = 0;
        minute = 0;
        second = 0;
        // dateTimeGrouping starts at code 0 and, like year, is written whatever its value.
        dateTimeGrouping = 0;
    }

    @Override
    protected void parseContent(XmlReader xmlReader) {
        String elementName = xmlReader.getName();
        readAttributes(xmlReader);

        if (xmlReader.isEmptyElement())
            return;

        // after skip() the reader already stands on the next node
        boolean skippedItem = false;
        do {
            // The advance rule is the same as in DataValidation: after skip() the reader is not
            // read again unless it is at end of file.
            if((skippedItem && !xmlReader.isEof()) || xmlReader.read()) {
                skippedItem = false;
                if(xmlReader.getNodeType() == XmlNodeKind.EndElement &&
                        StringUtil.areEqual(xmlReader.getName(), elementName))
                    break;

                if (xmlReader.getNodeType() == XmlNodeKind.Element) {
                    // This lookup matches getName rather than getLocalName. The switch has only a
                    // default case, so every child element is skipped whole regardless of its
                    // name.
                    switch (attributeNames.indexOf(xmlReader.getName())) {
                        default:
                            xmlReader.skip();
                            skippedItem = true;
                    }
                }
            }
            else
                return;

        } while (true);
    }

    @Override
    public void writeContent(String xmlNamespace, OoxmlRelationshipWriter writer, String elementName) {
        writer.writeStartElement(xmlNamespace, elementName, null);
            writer.writeUriAttribute("year", NameValidator.formatUInt16(year));
            // For example, month 3 is written and month 0 is left out. The 0xFFFF mask means only
            // the low 16 bits decide, so a stored 65536 would also be treated as zero.
            if((month & 0xFFFF) != 0)
                writer.writeUriAttribute("month", NameValidator.formatUInt16(month));
            if((day & 0xFFFF) != 0)
                writer.writeUriAttribute("day", NameValidator.formatUInt16(day));
            if((hour & 0xFFFF) != 0)
                writer.writeUriAttribute("hour", NameValidator.formatUInt16(hour));
            if((minute & 0xFFFF) != 0)
                writer.writeUriAttribute("minute", NameValidator.formatUInt16(minute));
            if((second & 0xFFFF) != 0)
                writer.writeUriAttribute("second", NameValidator.formatUInt16(second));
            writer.writeUriAttribute("dateTimeGrouping", DateTimeGroupingCodes.format(dateTimeGrouping));

        writer.writeEndElement();
    }

    /**
     * Marker types with no members.
     */
    public abstract static class ResultDelegate extends Delegate {
    }

    public abstract static class ValueDelegate extends Delegate {
    }

    /**
     * Both ElementBase hooks are left empty here.
     */
    @Override
    protected void onConstructed() {

    }

    @Override
    protected void initDelegates() {

    }
}
