/*
 * Holds the attributes and two optional children of an ODF form time control, reading them from an
 * XmlReader and writing them back out. The reader constructor hands off to parseElement in the
 * base class, and parseContent then reads the attributes through readAttributes before walking the
 * child elements. resetFields sets the defaults that writeContent compares against, so most
 * attributes left at their default are not written. One name table serves both the attribute names
 * and the child names properties and event-listeners, whose parsers are kept and written again
 * after the attributes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/// <summary>
/// Represents ODF time element.
/// </summary>
public class TimeElement extends ElementBase {

    /**
     * Indices 0 and 1 are the child element names matched in parseContent, and indices 2 to 18 are
     * the attribute names matched in readAttributes, so reordering the entries shifts every case
     * label.
     */
    private static final NameIndex attributeNames;

    static {
        attributeNames = new NameIndex(
                "properties",
                "event-listeners",
                "form:value",
                "form:current-value",
                "form:min-value",
                "form:max-value",
                "form:name",
                "form:control-implementation",
                "form:id",
                "xforms:bind",
                "form:disabled",
                "form:max-length",
                "form:printable",
                "form:readonly",
                "form:tab-index",
                "form:tab-stop",
                "form:title",
                "form:convert-empty-to-null",
                "form:data-field"
        );
    }

    /**
     * Each DateTime field keeps its own object: parsing and resetting copy into it and do not
     * replace the reference.
     */
    private DateTime value = new DateTime();
    private DateTime currentValue = new DateTime();
    private DateTime minValue = new DateTime();
    private DateTime maxValue = new DateTime();
    private String name;
    private String controlImplementation;
    private String id;
    private String bindExpression;
    private boolean disabled;
    /**
     * Holds an unsigned 32-bit count in a long; 4294967295 is the default, and at that value the
     * attribute is not written.
     */
    private long maxLength;
    private boolean printable;
    private boolean readonly;
    /**
     * Unsigned 32-bit like maxLength, but here the default is 0, which is not written.
     */
    private long tabIndex;
    private boolean tabStop;
    private String title;
    private boolean convertEmptyToNull;
    private String dataField;

    /**
     * Set only when a properties child is parsed; while it is null, no such child is written.
     */
    private PropertiesElement properties;
    /**
     * Filled by initDelegates with objects whose only behaviour here is returning a fixed id
     * string.
     */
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
     * Builds an element without input by going through init from the base class.
     */
    public TimeElement() {
        init();
    }

    /**
     * Builds the element from the reader's current element through the base class's parseElement.
     */
    public TimeElement(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Walks every attribute of the current element, stores the recognised ones, and finally
     * returns the reader to the element.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.hasNextAttribute()) {
            // Namespace declarations named exactly xmlns carry no control data and are passed
            // over.
            if ("xmlns".equals(reader.getAttributeName())) {
                continue;
            }

            boolean processed = true;
            // The first lookup uses the reader's local name; any index outside 2 to 18, including
            // a miss, falls to default and marks the attribute as not yet processed.
            switch (attributeNames.indexOf(reader.getLocalName())) {
                case 2:
                    // The date text is parsed with the invariant culture and style flag 16, and
                    // the result is copied into the existing field object.
                    DateTime.parseWithStyle(reader.getValue(), CultureHelper.invariant(),
                            16).copyTo(value);
                    break;
                case 3:
                    DateTime.parseWithStyle(reader.getValue(), CultureHelper.invariant(),
                            16).copyTo(currentValue);
                    break;
                case 4:
                    DateTime.parseWithStyle(reader.getValue(), CultureHelper.invariant(),
                            16).copyTo(minValue);
                    break;
                case 5:
                    DateTime.parseWithStyle(reader.getValue(), CultureHelper.invariant(),
                            16).copyTo(maxValue);
                    break;
                case 6:
                    name = reader.getValue();
                    break;
                case 7:
                    controlImplementation = reader.getValue();
                    break;
                case 8:
                    id = reader.getValue();
                    break;
                case 9:
                    bindExpression = reader.getValue();
                    break;
                case 10:
                    disabled = NameValidator.parseBoolean(reader.getValue());
                    break;
                case 11:
                    // The mask keeps the low 32 bits, so the stored value is in 0 to 4294967295;
                    // an int result of -1 becomes 4294967295, the default.
                    maxLength = NameValidator.parseUnsignedInt(reader.getValue()) & 0xffffffffL;
                    break;
                case 12:
                    printable = NameValidator.parseBoolean(reader.getValue());
                    break;
                case 13:
                    readonly = NameValidator.parseBoolean(reader.getValue());
                    break;
                case 14:
                    tabIndex = NameValidator.parseUnsignedInt(reader.getValue()) & 0xffffffffL;
                    break;
                case 15:
                    tabStop = NameValidator.parseBoolean(reader.getValue());
                    break;
                case 16:
                    title = reader.getValue();
                    break;
                case 17:
                    convertEmptyToNull = NameValidator.parseBoolean(reader.getValue());
                    break;
                case 18:
                    dataField = reader.getValue();
                    break;
                default:
                    processed = false;
                    break;
            }

            // A match on the local name ends the work for this attribute; otherwise the name from
            // resolveName gets a second lookup.
            if (processed)
                continue;

            // The second lookup uses the same case mapping as the first; a name that matches in
            // neither lookup is ignored without error.
            switch (attributeNames.indexOf(resolveName(reader))) {
                case 2:
                    DateTime.parseWithStyle(reader.getValue(), CultureHelper.invariant(),
                            16).copyTo(value);
                    break;
                case 3:
                    DateTime.parseWithStyle(reader.getValue(), CultureHelper.invariant(),
                            16).copyTo(currentValue);
                    break;
                case 4:
                    DateTime.parseWithStyle(reader.getValue(), CultureHelper.invariant(),
                            16).copyTo(minValue);
                    break;
                case 5:
                    DateTime.parseWithStyle(reader.getValue(), CultureHelper.invariant(),
                            16).copyTo(maxValue);
                    break;
                case 6:
                    name = reader.getValue();
                    break;
                case 7:
                    controlImplementation = reader.getValue();
                    break;
                case 8:
                    id = reader.getValue();
                    break;
                case 9:
                    bindExpression = reader.getValue();
                    break;
                case 10:
                    disabled = NameValidator.parseBoolean(reader.getValue());
                    break;
                case 11:
                    maxLength = NameValidator.parseUnsignedInt(reader.getValue()) & 0xffffffffL;
                    break;
                case 12:
                    printable = NameValidator.parseBoolean(reader.getValue());
                    break;
                case 13:
                    readonly = NameValidator.parseBoolean(reader.getValue());
                    break;
                case 14:
                    tabIndex = NameValidator.parseUnsignedInt(reader.getValue()) & 0xffffffffL;
                    break;
                case 15:
                    tabStop = NameValidator.parseBoolean(reader.getValue());
                    break;
                case 16:
                    title = reader.getValue();
                    break;
                case 17:
                    convertEmptyToNull = NameValidator.parseBoolean(reader.getValue());
                    break;
                case 18:
                    dataField = reader.getValue();
                    break;
            }

        }

        // Returns the reader from the attribute list to the owning element, so that parseContent
        // can test isEmptyElement and move through the children.
        reader.moveToElement();
    }

    @Override
    protected void resetFields() {
        DateTime.MinValue.copyTo(value);
        DateTime.MinValue.copyTo(currentValue);
        DateTime.MinValue.copyTo(minValue);
        DateTime.MinValue.copyTo(maxValue);
        disabled = false;
        // All 32 bits set; writeContent treats this value as no max-length attribute.
        maxLength = 4294967295L;
        printable = true;
        readonly = false;
        tabIndex = 0L;
        tabStop = true;
        convertEmptyToNull = false;
    }

    @Override
    protected void parseContent(XmlReader reader) {
        // The name is kept so that the loop below stops at the end tag bearing this element's
        // name.
        String elementName = reader.getElementName();

        // Attributes are read before any child, while the reader still stands on this element.
        readAttributes(reader);

        if (!reader.isEmptyElement()) {
            // After a skipped element the reader already stands on the next node, so it is not advanced again.
            boolean skipped = false;
            // Runs until the reader has no more nodes or reaches the matching end tag; non-element
            // nodes such as text are passed over.
            while ((skipped && !reader.isSkipComplete() || reader.moveToNextElement())
                    && (reader.getNodeType() != XmlNodeKind.EndElement || !StringExtensions.equals(reader.getElementName(), elementName))) {
                skipped = false;
                if (reader.getNodeType() != XmlNodeKind.Element)
                    continue;

                // Children share the attribute name table: index 0 is properties and 1 is
                // event-listeners, and a repeated child replaces the one parsed earlier.
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    case 0:
                        properties = new PropertiesElement(reader);
                        break;
                    case 1:
                        eventListeners = new EventListenersParser(reader);
                        break;
                    default:
                        // An unknown child is skipped with its whole subtree and is not parsed.
                        reader.skipElement();
                        skipped = true;
                        break;
                }
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName) {
        // Attributes are written before any child element, because they belong to the open start
        // tag.
        writer.writeStartElement(prefix, elementName, null);
        // The four date values are always written with the fixed pattern shown, including values
        // still at DateTime.MinValue.
        writer.writeUriAttribute("form:value", NameValidator.formatDateTime(value.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
        writer.writeUriAttribute("form:current-value", NameValidator.formatDateTime(currentValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
        writer.writeUriAttribute("form:min-value", NameValidator.formatDateTime(minValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
        writer.writeUriAttribute("form:max-value", NameValidator.formatDateTime(maxValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));

        if (this.name != null) {
            writer.writeUriAttribute("form:name", this.name);
        }

        if (this.controlImplementation != null) {
            writer.writeUriAttribute("form:control-implementation", this.controlImplementation);
        }

        // form:id is written without a null check, unlike the other string attributes.
        writer.writeUriAttribute("form:id", this.id);
        if (this.bindExpression != null) {
            writer.writeUriAttribute("xforms:bind", this.bindExpression);
        }

        // Boolean attributes are written only when they differ from the resetFields default, so
        // inside each guard the conditional always yields the non-default text; here that is true.
        if (this.disabled) {
            writer.writeUriAttribute("form:disabled", this.disabled ? "true" : "false");
        }

        // Written only when it differs from the all-ones default; for example, 255 is written and
        // 4294967295 is left out.
        if ((this.maxLength & 4294967295L) != 4294967295L) {
            writer.writeUriAttribute("form:max-length", NameValidator.formatUnsignedLong(this.maxLength));
        }

        // printable defaults to true, so only false is written.
        if (!this.printable) {
            writer.writeUriAttribute("form:printable", this.printable ? "true" : "false");
        }

        if (this.readonly) {
            writer.writeUriAttribute("form:readonly", this.readonly ? "true" : "false");
        }

        // A tab index of 0 is the default and is omitted; 3 would be written as 3.
        if ((this.tabIndex & 4294967295L) != 0L) {
            writer.writeUriAttribute("form:tab-index", NameValidator.formatUnsignedLong(this.tabIndex));
        }

        if (!this.tabStop) {
            writer.writeUriAttribute("form:tab-stop", this.tabStop ? "true" : "false");
        }

        if (this.title != null) {
            writer.writeUriAttribute("form:title", this.title);
        }

        if (this.convertEmptyToNull) {
            writer.writeUriAttribute("form:convert-empty-to-null", this.convertEmptyToNull ? "true" : "false");
        }

        if (this.dataField != null) {
            writer.writeUriAttribute("form:data-field", this.dataField);
        }

        // Children follow the attributes under fixed prefixes: properties under form, and
        // event-listeners under office.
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
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_TimeElementData.AddPropertiesInternal()";
            }
        };
        propertiesSetDelegate = new PropertiesElement.SetPropertiesDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_TimeElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)";
            }
        };

        eventListenersAddDelegate = new EventListenersParser.ListenerAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_TimeElementData.AddEventListenersInternal()";
            }
        };
        eventListenersSetDelegate = new EventListenersParser.ListenerAppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_TimeElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }
        };
    }

}
