/*
 * Represents the settings of a date content control: an optional w:fullDate attribute plus
 * optional dateFormat, lid, storeMappedDataAs and calendar children, each parsed by its own
 * element class. Parsing reads the attribute into a per-instance DateTime and then dispatches the
 * children by local name. writeContent writes them back under the w prefix in a fixed order,
 * whatever order they had on input. An unset date is marked by epochSentinel, which suppresses the
 * attribute on output, and initDelegates builds adder and setter objects that carry only
 * identifier strings.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/// <summary>
/// w:CT_SdtDateElementData
/// </summary>
public class SdtDateData extends ElementBase {
    /**
     * Marker for no date, copied from the DateTime minimum. It is copied into dateValue rather
     * than shared, and writeContent compares against it by value, so a parsed date equal to the
     * minimum is treated as absent and is not written.
     */
    public static final DateTime epochSentinel = DateTime.MIN_VALUE.copy();
    private ValElement2.ContentDelegate dateFormatAdder;
    private ValElement2.AddDelegate dateFormatSetter;
    private ValElement.ChildBase lidAdder;
    private ValElement.ValueBase lidSetter;
    private StoreMappedDataAsData.StoreMappedDataAsAdder storeMappedDataAsAdder;
    private StoreMappedDataAsData.StoreMappedDataAsSetter storeMappedDataAsSetter;
    private ValueElement.ItemB calendarAdder;
    private ValueElement.ItemA calendarSetter;
    /**
     * A single DateTime object per instance. readAttributes and resetFields copy into it instead
     * of reassigning the field, so it must exist before any parsing starts.
     */
    private DateTime dateValue; // w:fullDate Field
    /**
     * Indexes 0 to 3 are child local names used by parseContent, and index 4 is the qualified
     * attribute name used by readAttributes. An attribute named like a child, or a child named
     * like the attribute, falls through both switches.
     */
    private static final NameIndex elementNames = new NameIndex(
        "dateFormat", "lid", "storeMappedDataAs", "calendar", "w:fullDate");
    private ValElement2 dateFormatElement; // w:dateFormat Field
    private ValElement lidElement; // w:lid Field
    private StoreMappedDataAsData storeMappedDataAsElement; // w:storeMappedDataAs Field
    private ValueElement calendarElement; // w:calendar Field

    /// <summary>
    /// Constructor
    /// </summary>
    public SdtDateData() {
        // Allocated before init() because the copy-based updates need an existing target object.
        dateValue = new DateTime();
        init();
    }

    /// <summary>
    /// Constructor
    /// </summary>
    public SdtDateData(XmlReader reader) {
        // Same allocation as the no-argument constructor, done before parseElement copies the
        // attribute value into it.
        dateValue = new DateTime();
        parseElement(reader);
    }

    private void readAttributes(XmlReader r) {
        while (r.moveToNextAttribute()) {
            if ("xmlns".equals(r.getPrefix())) {
                continue;
            }
            boolean ok = false;
            switch (elementNames.indexOf(r.getName())) {
            case 4:
                // Parses with the invariant culture so the result does not depend on the machine
                // locale, with style flag 16 passed through as given.
                DateTime.parseWithStyle(r.getValue(), CultureHelper.getInvariantCulture(), 16).copyTo(dateValue);
                ok = true;
                break;
            }
            if (!ok) {

                // Fallback for a fullDate attribute whose qualified name did not match, checked
                // against the name from resolveName.
                switch (elementNames.indexOf(resolveName(r))) {
                case 4:
                    DateTime.parseWithStyle(r.getValue(), CultureHelper.getInvariantCulture(), 16).copyTo(dateValue);
                    break;
                }

            }
        }

        // Back to the element node, so the isEmptyElement check in parseContent sees the element
        // rather than an attribute.
        r.moveToElement();
    }

    /// <summary>
    /// Reset Field
    /// </summary>
    @Override
    protected void resetFields() {
        // Marks the date as unset, so writeContent omits w:fullDate.
        epochSentinel.copyTo(dateValue);
    }

    /// <summary>
    /// Parse Content
    /// </summary>
    @Override
    protected void parseContent(XmlReader r) {
        String tag0 = r.getLocalName();
        readAttributes(r);
        if (r.isEmptyElement()) {
            return;
        }
        boolean skipReading = false;
        // Each child constructor reads its own element from r, and the loop then calls read() to
        // move on. After skip() the reader is already on the next node, so skipReading prevents a
        // second advance. A repeated child replaces the one read before it.
        while ((skipReading && !r.isEof() || r.read())
                && (r.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(r.getLocalName(), tag0))) {
            skipReading = false;

            switch (r.getNodeType()) {
            case 1:
                switch (elementNames.indexOf(r.getLocalName())) {
                case 0:
                    dateFormatElement = new ValElement2(r);
                    continue;
                case 1:
                    lidElement = new ValElement(r);
                    continue;
                case 2:
                    storeMappedDataAsElement = new StoreMappedDataAsData(r);
                    continue;
                case 3:
                    calendarElement = new ValueElement(r);
                    continue;
                }
                // Any other child is dropped with its subtree and is not written back.
                r.skip();
                skipReading = true;
                continue;
            default:
                continue;
            }
        }
    }


    /// <summary>
    /// write Content with param
    /// </summary>
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter s, String tag0) {
        s.writeStartElement(prefix, tag0, null);
        // Example: after resetFields the date equals the sentinel and no attribute is written.
        // After a fullDate value is parsed, the date differs and is written with seven
        // fractional-second digits and the K time-zone suffix.
        if (DateTime.notEquals(dateValue, epochSentinel)) {
            s.writeAttribute("w:fullDate", NameValidator.formatDateTime(dateValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
        }
        // Each child is written only when present, always in this order, with the w prefix and its
        // fixed name, whatever prefix the input used.
        if (dateFormatElement != null) {
            dateFormatElement.writeContent("w", s, "dateFormat");
        }
        if (lidElement != null) {
            lidElement.writeContent("w", s, "lid");
        }
        if (storeMappedDataAsElement != null) {
            storeMappedDataAsElement.writeContent("w", s, "storeMappedDataAs");
        }
        if (calendarElement != null) {
            calendarElement.writeContent("w", s, "calendar");
        }
        s.writeEndElement();
    }

    /// <summary>
    /// Constructed Event
    /// </summary>
    @Override
    protected void onConstructed() {
    }

    /// <summary>
    /// Initialize the delegates to methods
    /// </summary>
    @Override
    protected void initDelegates() {
        // Each child has an adder and setter pair whose anonymous subclasses only report an
        // identifier string.
        dateFormatAdder = new ValElement2.ContentDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SdtDateElementData.AddDateFormatInternal()";
            }
        };
        dateFormatSetter = new ValElement2.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SdtDateElementData.SetDateFormatInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_StringElementData)";
            }
        };
        lidAdder = new ValElement.ChildBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SdtDateElementData.AddLidInternal()";
            }
        };
        lidSetter = new ValElement.ValueBase() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SdtDateElementData.SetLidInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_LangElementData)";
            }
        };
        storeMappedDataAsAdder = new StoreMappedDataAsData.StoreMappedDataAsAdder() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SdtDateElementData.AddStoreMappedDataAsInternal()";
            }
        };
        storeMappedDataAsSetter = new StoreMappedDataAsData.StoreMappedDataAsSetter() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SdtDateElementData.SetStoreMappedDataAsInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SdtDateMappingTypeElementData)";
            }
        };
        calendarAdder = new ValueElement.ItemB() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SdtDateElementData.AddCalendarInternal()";
            }
        };
        calendarSetter = new ValueElement.ItemA() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_SdtDateElementData.SetCalendarInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_CalendarTypeElementData)";
            }
        };
    }
}
