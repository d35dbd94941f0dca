/*
 * Models an element that gives a value type and a date, defaulting to "date" and the minimum
 * DateTime. readAttributes reads table:value-type as text and parses table:date-value as a
 * DateTime under the invariant culture. parseContent then skips any child elements. writeContent
 * writes each attribute only when it differs from its default, so an element read with neither
 * attribute is written back with none.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class NullDateElement extends ElementBase {
    /**
     * Shared marker for "no date given". resetFields copies it into dateValue and writeContent
     * compares against it, so the omission test depends on it staying unchanged.
     */
    public static final DateTime defaultDate = DateTime.MIN_VALUE.copy();

    private static final NameIndex VALUE_ATTRIBUTES = new NameIndex("table:value-type", "table:date-value");

    private String valueType;
    /**
     * A mutable instance; parsed and default values are copied into it with copyTo rather than
     * assigned.
     */
    private DateTime dateValue = new DateTime();

    public NullDateElement() {
        super();
        init();
    }

    public NullDateElement(XmlReader reader) {
        parseElement(reader);
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getLocalName())) {
                continue;
            }
            boolean processed = false;
            switch (VALUE_ATTRIBUTES.indexOf(reader.getName())) {
                case 0:
                    valueType = reader.getAttributeValue();
                    processed = true;
                    break;

                case 1:
                    // The invariant culture makes the accepted text independent of the machine's
                    // locale. The parsed result is copied into the existing dateValue.
                    DateTime.parseWithStyle(reader.getAttributeValue(), CultureHelper.getInvariantCulture(), 16).copyTo(dateValue);
                    processed = true;
                    break;
            }
            if (!processed) {
                switch (VALUE_ATTRIBUTES.indexOf(resolveName(reader))) {
                    case 0: {
                        valueType = reader.getAttributeValue();
                        break;
                    }
                    case 1: {
                        DateTime.parseWithStyle(reader.getAttributeValue(), CultureHelper.getInvariantCulture(), 16).copyTo(dateValue);
                        break;
                    }
                }
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        // These defaults match the omission tests in writeContent: valueType "date" and dateValue
        // equal to defaultDate produce no attributes.
        valueType = "date";
        defaultDate.copyTo(dateValue);
    }

    @Override
    protected void parseContent(XmlReader reader) {
        String tagName = reader.getElementName();

        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // readed: a skip already moved the reader to the next node; 1 = element, 15 = end element
        boolean readed = false;
        while (((readed && !reader.isEof()) || reader.read()) && !(reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equals(reader.getElementName(), tagName))) {
            readed = false;
            if (reader.getNodeType() == XmlNodeKind.Element) {
                VALUE_ATTRIBUTES.indexOf(reader.getElementName());
                reader.skip();
                readed = true;
            }
        }
    }

    @Override
    public void writeContent(String namespacePrefix, OoxmlRelationshipWriter writer, String tagName) {
        writer.writeStartElement(namespacePrefix, tagName, null);

        // For example, a value type of "float" is written, while "date" is left out.
        if (!"date".equals(valueType)) {
            writer.writeUriAttribute("table:value-type", valueType);
        }

        // Skipped when the date still equals defaultDate, i.e. no table:date-value was read.
        if (!DateTime.areEqual(dateValue, defaultDate)) {
            // The pattern asks for seven fractional-second digits followed by the K kind or offset
            // suffix.
            writer.writeUriAttribute("table:date-value", NameValidator.formatDate(dateValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
        }

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {

    }

    @Override
    protected void initDelegates() {

    }

    public static abstract class AppendDelegate extends Delegate {
    }

    public static abstract class AddDelegate extends Delegate {
    }

    /**
     * The owner's hook for this element (AddNullDateDelegate).
     */
    public abstract static class AddNullDateDelegate extends com.aspose.slides.ms.System.Delegate {
    }

    /**
     * The owner's hook for this element (SetNullDateDelegate).
     */
    public abstract static class SetNullDateDelegate extends com.aspose.slides.ms.System.Delegate {
    }
}
