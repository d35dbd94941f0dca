/*
 * Reads and writes a form fixed-text control element, keeping its form attributes and its optional
 * properties and event-listeners children as fields. parseContent reads the attributes through
 * readAttributes, then walks the child nodes until the element's own end tag. writeContent later
 * writes the same fields back out in a fixed order. The boolean fields start from the defaults set
 * in resetFields, and writeContent writes a boolean only when it differs from that default, so a
 * round trip does not add attributes that the source omitted.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class OdfFixedTextElement extends ElementBase {
    /**
     * Positions 0 and 1 are child element names used by parseContent, and positions 2 to 11 are
     * attribute names used by readAttributes. The case numbers in both switches depend on this
     * order, so inserting or reordering a name shifts every case.
     */
    private static final NameIndex attributeTable = new NameIndex("properties", "event-listeners", "form:name",
            "form:control-implementation", "form:id", "xforms:bind", "form:for", "form:disabled", "form:label",
            "form:printable", "form:title", "form:multi-line");
    private EventListenersParser.ListenerAddDelegate addEventListenersHandler;
    private String label;
    private boolean printable;
    private EventListenersParser.ListenerAppendDelegate setEventListenersHandler;
    private String title;
    private String name;
    private boolean multiLine;
    private String id;
    private PropertiesElement properties;
    private String controlImplementation;
    private String bind;
    private EventListenersParser eventListeners;
    private String forTarget;
    private PropertiesElement.AddPropertyDelegate addPropertiesHandler;
    private boolean disabled;
    private PropertiesElement.SetPropertiesDelegate setPropertiesHandler;

    public OdfFixedTextElement() {
        init();
    }

    /**
     * Parsing goes through the inherited parseElement, which is expected to reach parseContent for
     * this element.
     */
    public OdfFixedTextElement(XmlReader xmlReader) {
        parseElement(xmlReader);
    }

    /**
     * Reads each attribute of the current element into its field. A later duplicate overwrites an
     * earlier value.
     */
    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            // Namespace declarations carry no form data, so attributes with the xmlns prefix are
            // skipped.
            if (!"xmlns".equals(xmlReader.getPrefix())) {
                boolean matched = true;
                // The first lookup uses the bare local name. Indices 0 and 1 fall to default here
                // and match no case in the fallback either, so attributes named like the child
                // elements are ignored.
                switch (attributeTable.indexOf(xmlReader.getLocalName())) {
                    case 2:
                        name = xmlReader.getValue();
                        break;
                    case 3:
                        controlImplementation = xmlReader.getValue();
                        break;
                    case 4:
                        id = xmlReader.getValue();
                        break;
                    case 5:
                        bind = xmlReader.getValue();
                        break;
                    case 6:
                        forTarget = xmlReader.getValue();
                        break;
                    case 7:
                        // For example, form:disabled="true" sets disabled to true, and
                        // writeContent then writes it back because it differs from the false
                        // default.
                        disabled = NameValidator.toBoolean(xmlReader.getValue());
                        break;
                    case 8:
                        label = xmlReader.getValue();
                        break;
                    case 9:
                        printable = NameValidator.toBoolean(xmlReader.getValue());
                        break;
                    case 10:
                        title = xmlReader.getValue();
                        break;
                    case 11:
                        multiLine = NameValidator.toBoolean(xmlReader.getValue());
                        break;
                    default:
                        matched = false;
                        break;
                }
                // Fall back to the namespace-resolved attribute name
                if (!matched) {
                    // A miss on the local name is retried with the name that resolveName builds
                    // from the reader, so a prefixed name such as form:label can still match its
                    // entry.
                    switch (attributeTable.indexOf(resolveName(xmlReader))) {
                        case 2:
                            name = xmlReader.getValue();
                            break;
                        case 3:
                            controlImplementation = xmlReader.getValue();
                            break;
                        case 4:
                            id = xmlReader.getValue();
                            break;
                        case 5:
                            bind = xmlReader.getValue();
                            break;
                        case 6:
                            forTarget = xmlReader.getValue();
                            break;
                        case 7:
                            disabled = NameValidator.toBoolean(xmlReader.getValue());
                            break;
                        case 8:
                            label = xmlReader.getValue();
                            break;
                        case 9:
                            printable = NameValidator.toBoolean(xmlReader.getValue());
                            break;
                        case 10:
                            title = xmlReader.getValue();
                            break;
                        case 11:
                            multiLine = NameValidator.toBoolean(xmlReader.getValue());
                            break;
                    }
                }
            }
        }
        // The attribute walk leaves the reader on the last attribute. Moving back to the element
        // lets parseContent call isEmptyElement and read from the element itself.
        xmlReader.moveToElement();
    }

    @Override
    protected void resetFields() {
        // These defaults are the values writeContent leaves out: disabled and multiLine are
        // written only when true, printable only when false.
        disabled = false;
        printable = true;
        multiLine = false;
    }

    @Override
    protected void parseContent(XmlReader xmlReader) {
        // Holds the element's qualified name, which shadows the name field, so the loop can stop
        // at the matching end tag and not at a nested one.
        String name = xmlReader.getName();
        readAttributes(xmlReader);
        if (!xmlReader.isEmptyElement()) {
            // After skip() the reader already stands on the next node, so no read is needed
            boolean skipped = false;
            while (true) {
                // A read happens on the first pass or after a handled child. After a skip it
                // happens only when the reader is at the end, where read returning false ends the
                // parse.
                if ((!skipped || xmlReader.isAtEnd()) && !xmlReader.read()) {
                    return;
                }
                if (xmlReader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(xmlReader.getName(), name)) {
                    skipped = false;
                    if (xmlReader.getNodeType() == XmlNodeKind.Element) {
                        int indexOf = attributeTable.indexOf(xmlReader.getLocalName());
                        // A properties child replaces any earlier one, and so does an
                        // event-listeners child. Both are parsed by their own classes from the
                        // current reader position.
                        if (indexOf == 0) {
                            properties = new PropertiesElement(xmlReader);
                        } else if (indexOf != 1) {
                            // Unknown child elements are skipped whole, subtree included. Setting
                            // skipped stops the next pass from reading past the node that skip
                            // already moved onto.
                            xmlReader.skip();
                            skipped = true;
                        } else {
                            eventListeners = new EventListenersParser(xmlReader);
                        }
                    }
                } else {
                    return;
                }
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter ooxmlRelationshipWriter, String localName) {
        ooxmlRelationshipWriter.writeStartElement(prefix, localName, null);
        if (this.name != null) {
            ooxmlRelationshipWriter.writeUriAttribute("form:name", this.name);
        }
        if (this.controlImplementation != null) {
            ooxmlRelationshipWriter.writeUriAttribute("form:control-implementation", this.controlImplementation);
        }
        // form:id is the only attribute written without a null check, unlike the other string
        // attributes.
        ooxmlRelationshipWriter.writeUriAttribute("form:id", this.id);
        if (this.bind != null) {
            ooxmlRelationshipWriter.writeUriAttribute("xforms:bind", this.bind);
        }
        if (this.forTarget != null) {
            ooxmlRelationshipWriter.writeUriAttribute("form:for", this.forTarget);
        }
        if (this.disabled) {
            ooxmlRelationshipWriter.writeUriAttribute("form:disabled", this.disabled ? "true" : "false");
        }
        if (this.label != null) {
            ooxmlRelationshipWriter.writeUriAttribute("form:label", this.label);
        }
        // For example, form:printable="false" parsed earlier leaves printable false and is written
        // back here. A true value is omitted because true is the default.
        if (!this.printable) {
            ooxmlRelationshipWriter.writeUriAttribute("form:printable", this.printable ? "true" : "false");
        }
        if (this.title != null) {
            ooxmlRelationshipWriter.writeUriAttribute("form:title", this.title);
        }
        if (this.multiLine) {
            boolean multiLineValue = this.multiLine;
            ooxmlRelationshipWriter.writeUriAttribute("form:multi-line", !multiLineValue ? "false" : "true");
        }
        // The children are written after all attributes, properties with the form prefix and
        // event-listeners with the office prefix. The element name itself comes from the caller's
        // prefix and localName.
        PropertiesElement propertiesElement = this.properties;
        if (propertiesElement != null) {
            propertiesElement.writeContent("form", ooxmlRelationshipWriter, "properties");
        }
        EventListenersParser eventListenersParser = this.eventListeners;
        if (eventListenersParser != null) {
            eventListenersParser.writeContent("office", ooxmlRelationshipWriter, "event-listeners");
        }
        ooxmlRelationshipWriter.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    /**
     * Builds four delegate objects whose only behaviour is to return a fixed identifier string.
     * They are stored in fields for the properties and event-listener handling.
     */
    @Override
    protected void initDelegates() {
        this.addPropertiesHandler = new PropertiesElement.AddPropertyDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FixedTextElementData.AddPropertiesInternal()";
            }
        };
        this.setPropertiesHandler = new PropertiesElement.SetPropertiesDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FixedTextElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)";
            }
        };
        this.addEventListenersHandler = new EventListenersParser.ListenerAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FixedTextElementData.AddEventListenersInternal()";
            }
        };
        this.setEventListenersHandler = new EventListenersParser.ListenerAppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FixedTextElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }
        };
    }
}
