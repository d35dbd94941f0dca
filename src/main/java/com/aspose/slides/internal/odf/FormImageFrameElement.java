/*
 * Reads and writes a form image-frame control element. Attribute values go into string and boolean
 * fields, and the properties and event-listeners children are each handed to their own parser.
 * writeContent rebuilds the element from that state. Parsing runs readAttributes first, which
 * returns the reader to the element, then walks child nodes until this element's end tag and skips
 * any unknown child subtree. Booleans start from the defaults set in resetFields and are written
 * only when they differ from them; optional strings and children are written only when present.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class FormImageFrameElement extends ElementBase {
    /**
     * Indices 0 and 1 are child element names used by parseContent, and indices 2 to 11 are
     * attribute names used by readAttributes, so the case numbers in both switches must stay in
     * step with this order.
     */
    private static final NameIndex attributeTable = new NameIndex("properties", "event-listeners", "form:name",
            "form:control-implementation", "form:id", "xforms:bind", "form:disabled", "form:image-data",
            "form:printable", "form:readonly", "form:title", "form:data-field");
    private EventListenersParser.ListenerAddDelegate eventListenersAdder;
    private boolean printable;
    private boolean readonly;
    private EventListenersParser.ListenerAppendDelegate eventListenersSetter;
    private String title;
    private String name;
    private String dataField;
    private String id;
    private PropertiesElement properties;
    private String controlImplementation;
    private String bind;
    private EventListenersParser eventListeners;
    private boolean disabled;
    private PropertiesElement.AddPropertyDelegate propertiesAdder;
    private String imageData;
    private PropertiesElement.SetPropertiesDelegate propertiesSetter;

    public FormImageFrameElement() {
        init();
    }

    public FormImageFrameElement(XmlReader xmlReader) {
        parseElement(xmlReader);
    }

    /**
     * Walks every attribute of the current element, matches each name against attributeTable and
     * stores the value in its field; a name found in neither lookup is ignored, and an attribute
     * seen twice keeps its last value.
     */
    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            // Only an attribute named exactly xmlns is passed over here; it is never looked up in
            // the table.
            if ("xmlns".equals(xmlReader.getAttributeName())) {
                continue;
            }
            boolean matched = true;
            // The first lookup is by local name; the child names at indices 0 and 1 land in
            // default like any unknown name, so they reach the fallback and are dropped there as
            // well.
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
                disabled = NameValidator.parseBooleanValue(xmlReader.getValue());
                break;
            case 7:
                imageData = xmlReader.getValue();
                break;
            case 8:
                printable = NameValidator.parseBooleanValue(xmlReader.getValue());
                break;
            case 9:
                readonly = NameValidator.parseBooleanValue(xmlReader.getValue());
                break;
            case 10:
                title = xmlReader.getValue();
                break;
            case 11:
                dataField = xmlReader.getValue();
                break;
            default:
                matched = false;
                break;
            }

            // Fall back to the resolved attribute name
            if (!matched) {
                // This switch has no default, so a name that also misses here leaves every field
                // unchanged.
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
                    disabled = NameValidator.parseBooleanValue(xmlReader.getValue());
                    break;
                case 7:
                    imageData = xmlReader.getValue();
                    break;
                case 8:
                    printable = NameValidator.parseBooleanValue(xmlReader.getValue());
                    break;
                case 9:
                    readonly = NameValidator.parseBooleanValue(xmlReader.getValue());
                    break;
                case 10:
                    title = xmlReader.getValue();
                    break;
                case 11:
                    dataField = xmlReader.getValue();
                    break;
                }
            }
        }

        // Returns the reader from the last attribute to the element node, so parseContent's
        // isEmptyElement check and child walk start from the element itself.
        xmlReader.moveToElement();
    }

    @Override
    protected void resetFields() {
        // These are the defaults writeContent compares against: printable is on and the other two
        // flags are off, so a frame read with none of these attributes writes none of them back.
        disabled = false;
        printable = true;
        readonly = false;
    }

    @Override
    protected void parseContent(XmlReader xmlReader) {
        // The element's name is saved before the attribute scan so the loop can stop at its
        // matching end tag.
        String name = xmlReader.getName();
        readAttributes(xmlReader);
        // A self-closing element has no children and no end tag, so the walk must not start.
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // After skip the reader already rests on the next node; while skipped is set and
        // isAtEndTag is false, the loop examines that node instead of advancing past it.
        boolean skipped = false;
        // Node type 1 is an element, 15 the closing tag of this element
        while (((skipped && !xmlReader.isAtEndTag()) || xmlReader.moveToNextNode())
                && (xmlReader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.sameName(xmlReader.getName(), name))) {
            skipped = false;
            if (xmlReader.getNodeType() != XmlNodeKind.Element) {
                continue;
            }
            switch (attributeTable.indexOf(xmlReader.getLocalName())) {
            case 0:
                // A second properties child replaces the first; only the last one parsed is kept
                // and written.
                properties = new PropertiesElement(xmlReader);
                break;
            case 1:
                eventListeners = new EventListenersParser(xmlReader);
                break;
            default:
                // Any other child element is skipped with its whole subtree and is not written
                // back.
                xmlReader.skip();
                skipped = true;
                break;
            }
        }
    }

    @Override
    public void writeContent(String namespaceUri, OoxmlRelationshipWriter writer, String localName) {
        writer.writeStartElement(namespaceUri, localName, null);
        if (name != null) {
            writer.writeUriAttribute("form:name", name);
        }

        if (controlImplementation != null) {
            writer.writeUriAttribute("form:control-implementation", controlImplementation);
        }

        writer.writeUriAttribute("form:id", id);
        if (bind != null) {
            writer.writeUriAttribute("xforms:bind", bind);
        }

        // Example: disabled read as true writes form:disabled="true"; read as false, or absent, it
        // is omitted because false is its default.
        if (disabled) {
            writer.writeUriAttribute("form:disabled", disabled ? "true" : "false");
        }

        if (imageData != null) {
            writer.writeUriAttribute("form:image-data", imageData);
        }

        // This flag works the other way round: printable is written only as "false", since true is
        // the default from resetFields.
        if (!printable) {
            writer.writeUriAttribute("form:printable", printable ? "true" : "false");
        }

        if (readonly) {
            writer.writeUriAttribute("form:readonly", readonly ? "true" : "false");
        }

        if (title != null) {
            writer.writeUriAttribute("form:title", title);
        }

        if (dataField != null) {
            writer.writeUriAttribute("form:data-field", dataField);
        }

        // Children follow the attributes, properties first and event-listeners second, and each
        // writes itself under the prefix and local name given here.
        if (properties != null) {
            properties.writeContent("form", writer, "properties");
        }

        if (eventListeners != null) {
            eventListeners.writeContent("office", writer, "event-listeners");
        }

        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {

    }

    @Override
    protected void initDelegates() {
        // Each of the four delegate fields gets an anonymous subclass whose only member returns a
        // fixed identifier string.
        this.propertiesAdder = new PropertiesElement.AddPropertyDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ImageFrameElementData.AddPropertiesInternal()";
            }
        };
        this.propertiesSetter = new PropertiesElement.SetPropertiesDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ImageFrameElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)";
            }
        };
        this.eventListenersAdder = new EventListenersParser.ListenerAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ImageFrameElementData.AddEventListenersInternal()";
            }
        };
        this.eventListenersSetter = new EventListenersParser.ListenerAppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ImageFrameElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }
        };
    }
}
