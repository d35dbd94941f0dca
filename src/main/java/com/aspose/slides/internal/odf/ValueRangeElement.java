/*
 * Holds the attributes of an ODF form control with a value, bounds, step sizes, a repeat delay and
 * an orientation, plus two optional children, reading them from an XmlReader and writing them back
 * out. Parsing enters through parseElement in the base class and reaches parseContent, which reads
 * the attributes via readAttributes and then walks the children. resetFields sets the numeric,
 * boolean, delay and orientation defaults that writeContent tests, so those attributes are omitted
 * while unchanged. One name table serves both the child names and the attribute names.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.TimeSpan;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/// <summary>
/// Represents ODF value range element.
/// </summary>
public class ValueRangeElement extends ElementBase {

    /**
     * Indices 0 and 1 name the children matched in parseContent, and 2 to 17 name the attributes
     * read in readAttributes; every case label depends on this order.
     */
    private static final NameIndex attributeNames;

    static {
        attributeNames = new NameIndex(
                "properties",
                "event-listeners",
                "form:name",
                "form:control-implementation",
                "form:id",
                "xforms:bind",
                "form:disabled",
                "form:printable",
                "form:tab-index",
                "form:tab-stop",
                "form:title",
                "form:value",
                "form:max-value",
                "form:min-value",
                "form:step-size",
                "form:page-step-size",
                "form:delay-for-repeat",
                "form:orientation"
        );
    }

    private String name;
    private String controlImplementation;
    private String id;
    private String bindExpression;
    private boolean disabled;
    private boolean printable;
    private long tabIndex;
    private boolean tabStop;
    private String title;
    /**
     * The value and both bounds are kept as raw text and are not parsed into numbers.
     */
    private String value;
    private String maxValue;
    private String minValue;
    /**
     * Step sizes are unsigned 32-bit values held in longs; 4294967295 is their default and is not
     * written.
     */
    private long stepSize;
    private long pageStepSize;
    /**
     * Kept as its own object; parsing and resetting copy into it.
     */
    private TimeSpan delayForRepeat = new TimeSpan();
    /**
     * An orientation code from Orientation2; 0 is the default and is not written.
     */
    private int orientation;

    /**
     * Set only when a properties child is parsed; while it is null, no such child is written.
     */
    private PropertiesElement properties;
    private PropertiesElement.AddPropertyDelegate propertiesAddDelegate;
    private PropertiesElement.SetPropertiesDelegate propertiesSetDelegate;

    /**
     * Set only when an event-listeners child is parsed; while it is null, no such child is
     * written.
     */
    private EventListenersParser eventListeners;
    private EventListenersParser.ListenerAddDelegate eventListenersAddDelegate;
    private EventListenersParser.ListenerAppendDelegate eventListenersSetDelegate;

    /**
     * Shared default for the repeat delay, a copy of TimeSpan.Zero, against which writeContent
     * compares.
     */
    public static final TimeSpan defaultDelay;

    static {
        defaultDelay = TimeSpan.Zero.copy();
    }

    /**
     * Builds an element without input by going through init from the base class.
     */
    public ValueRangeElement() {
        init();
    }

    /**
     * Builds the element from the reader's current element through the base class's parseElement.
     */
    public ValueRangeElement(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Walks every attribute of the current element, stores the recognised ones, and finally
     * returns the reader to the element.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.hasNextAttribute()) {
            // Namespace declarations named exactly xmlns are passed over.
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }

            boolean processed = true;
            // The first lookup uses the local name; indices 0, 1 and misses fall to default and
            // leave the attribute unprocessed.
            switch (attributeNames.indexOf(reader.getLocalName())) {
                case 2:
                    name = reader.getValue();
                    break;
                case 3:
                    controlImplementation = reader.getValue();
                    break;
                case 4:
                    id = reader.getValue();
                    break;
                case 5:
                    bindExpression = reader.getValue();
                    break;
                case 6:
                    disabled = NameValidator.parseBoolean(reader.getValue());
                    break;
                case 7:
                    printable = NameValidator.parseBoolean(reader.getValue());
                    break;
                case 8:
                    tabIndex = NameValidator.parseUnsignedInt(reader.getValue()) & 0xffffffffL;
                    break;
                case 9:
                    tabStop = NameValidator.parseBoolean(reader.getValue());
                    break;
                case 10:
                    title = reader.getValue();
                    break;
                case 11:
                    value = reader.getValue();
                    break;
                case 12:
                    maxValue = reader.getValue();
                    break;
                case 13:
                    minValue = reader.getValue();
                    break;
                case 14:
                    // The mask keeps the low 32 bits, so an int result of -1 is stored as
                    // 4294967295, which equals the default.
                    stepSize = NameValidator.parseUnsignedInt(reader.getValue()) & 0xffffffffL;
                    break;
                case 15:
                    pageStepSize = NameValidator.parseUnsignedInt(reader.getValue()) & 0xffffffffL;
                    break;
                case 16:
                    // The duration text goes through parseTimeSpan from the base class, and the
                    // result is copied into the existing field.
                    parseTimeSpan(reader.getValue()).copyTo(delayForRepeat);
                    break;
                case 17:
                    // Orientation2.parse maps the text to the stored code that writeContent later
                    // formats back.
                    orientation = Orientation2.parse(reader.getValue());
                    break;
                default:
                    processed = false;
                    break;
            }

            // A match on the local name finishes this attribute; otherwise the name from
            // resolveName is looked up.
            if (processed)
                continue;

            // The second lookup uses the same case mapping; names found by neither lookup are
            // ignored.
            switch (attributeNames.indexOf(resolveName(reader))) {
                case 2:
                    name = reader.getValue();
                    break;
                case 3:
                    controlImplementation = reader.getValue();
                    break;
                case 4:
                    id = reader.getValue();
                    break;
                case 5:
                    bindExpression = reader.getValue();
                    break;
                case 6:
                    disabled = NameValidator.parseBoolean(reader.getValue());
                    break;
                case 7:
                    printable = NameValidator.parseBoolean(reader.getValue());
                    break;
                case 8:
                    tabIndex = NameValidator.parseUnsignedInt(reader.getValue()) & 0xffffffffL;
                    break;
                case 9:
                    tabStop = NameValidator.parseBoolean(reader.getValue());
                    break;
                case 10:
                    title = reader.getValue();
                    break;
                case 11:
                    value = reader.getValue();
                    break;
                case 12:
                    maxValue = reader.getValue();
                    break;
                case 13:
                    minValue = reader.getValue();
                    break;
                case 14:
                    stepSize = NameValidator.parseUnsignedInt(reader.getValue()) & 0xffffffffL;
                    break;
                case 15:
                    pageStepSize = NameValidator.parseUnsignedInt(reader.getValue()) & 0xffffffffL;
                    break;
                case 16:
                    parseTimeSpan(reader.getValue()).copyTo(delayForRepeat);
                    break;
                case 17:
                    orientation = Orientation2.parse(reader.getValue());
                    break;
            }

        }

        // Puts the reader back on the element so that parseContent can test isEmptyElement and
        // read the children.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        disabled = false;
        tabIndex = 0L;
        printable = true;
        tabStop = true;
        stepSize = 4294967295L;
        pageStepSize = 4294967295L;
        // Copies zero into the field's own object, so the field does not become the shared
        // defaultDelay instance.
        defaultDelay.copyTo(delayForRepeat);
        orientation = 0;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // Kept so that the loop stops at the end tag bearing this element's name.
        String elementName = reader.getElementName();

        readAttributes(reader);

        if (!reader.isEmptyElement()) {
            // After a skipped element the reader already stands on the next node, so it is not advanced again.
            boolean skipped = false;
            // Runs until the reader has no more nodes or reaches the matching end tag; non-element
            // nodes are passed over.
            while ((skipped && !reader.isSkipComplete() || reader.moveToNextElement())
                    && (reader.getNodeType() != XmlNodeKind.EndElement || !StringExtensions.equals(reader.getElementName(), elementName))) {
                skipped = false;
                if (reader.getNodeType() != XmlNodeKind.Element)
                    continue;

                // Index 0 is properties and 1 is event-listeners; a repeated child replaces the
                // earlier one, and any other child is skipped whole.
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    case 0:
                        properties = new PropertiesElement(reader);
                        break;
                    case 1:
                        eventListeners = new EventListenersParser(reader);
                        break;
                    default:
                        reader.skipElement();
                        skipped = true;
                        break;
                }
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName) {
        // Attributes come first because they belong to the open start tag; the children and the
        // end tag follow.
        writer.writeStartElement(prefix, elementName, null);

        if (this.name != null) {
            writer.writeUriAttribute("form:name", this.name);
        }

        if (this.controlImplementation != null) {
            writer.writeUriAttribute("form:control-implementation", this.controlImplementation);
        }

        // form:id is written without a null check, unlike name, title and the other optional
        // strings.
        writer.writeUriAttribute("form:id", this.id);
        if (this.bindExpression != null) {
            writer.writeUriAttribute("xforms:bind", this.bindExpression);
        }

        // Each boolean is written only when it differs from its resetFields default, so the
        // conditional inside the guard always yields the non-default text.
        if (this.disabled) {
            writer.writeUriAttribute("form:disabled", this.disabled ? "true" : "false");
        }

        if (!this.printable) {
            writer.writeUriAttribute("form:printable", this.printable ? "true" : "false");
        }

        // A tab index of 0 is the default and is omitted; 5 would be written as 5.
        if ((this.tabIndex & 4294967295L) != 0L) {
            writer.writeUriAttribute("form:tab-index", NameValidator.formatUnsignedLong(this.tabIndex));
        }

        if (!this.tabStop) {
            writer.writeUriAttribute("form:tab-stop", this.tabStop ? "true" : "false");
        }

        if (this.title != null) {
            writer.writeUriAttribute("form:title", this.title);
        }

        // The value and both bounds are written without a null check, as raw text.
        writer.writeUriAttribute("form:value", this.value);
        writer.writeUriAttribute("form:max-value", this.maxValue);
        writer.writeUriAttribute("form:min-value", this.minValue);
        // Omitted at the all-ones default; a step size of 1 is written as 1.
        if ((this.stepSize & 4294967295L) != 4294967295L) {
            writer.writeUriAttribute("form:step-size", NameValidator.formatUnsignedLong(this.stepSize));
        }

        if ((this.pageStepSize & 4294967295L) != 4294967295L) {
            writer.writeUriAttribute("form:page-step-size", NameValidator.formatUnsignedLong(this.pageStepSize));
        }

        // The delay is written through formatDuration only when it differs from zero, so a zero
        // delay leaves the attribute out.
        if (TimeSpan.notEqual(delayForRepeat, defaultDelay)) {
            writer.writeUriAttribute("form:delay-for-repeat", formatDuration(delayForRepeat.copy()));
        }

        // Orientation code 0 is the default and is omitted; any other code is written as its
        // Orientation2 text.
        if (this.orientation != 0) {
            writer.writeUriAttribute("form:orientation", Orientation2.format(this.orientation));
        }

        // Children are written under fixed prefixes: properties under form, and event-listeners
        // under office.
        if (this.properties != null) {
            this.properties.writeContent("form", writer, "properties");
        }

        if (this.eventListeners != null) {
            this.eventListeners.writeContent("office", writer, "event-listeners");
        }

        writer.writeEndElement();
    }


    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        propertiesAddDelegate = new PropertiesElement.AddPropertyDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ValueRangeElementData.AddPropertiesInternal()";
            }
        };
        propertiesSetDelegate = new PropertiesElement.SetPropertiesDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ValueRangeElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)";
            }
        };

        eventListenersAddDelegate = new EventListenersParser.ListenerAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ValueRangeElementData.AddEventListenersInternal()";
            }
        };
        eventListenersSetDelegate = new EventListenersParser.ListenerAppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ValueRangeElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }
        };
    }

}
