/*
 * Reads and writes a hidden form control, which carries a name, implementation, id, binding and
 * value along with optional properties and event-listeners children. Construction from an
 * XmlReader goes through parseElement into parseContent, which calls readAttributes first and then
 * walks the children until this element's own end tag. writeContent emits the attributes in a
 * fixed order and then the children that were present. There are no non-null defaults: every field
 * stays null until the document supplies it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.StringUtil;

public class HiddenElement extends ElementBase {
    /**
     * Positions 0 and 1 are child element local names, and 2 to 6 are prefixed attribute names;
     * the case numbers in both switches depend on this order.
     */
    private static final NameIndex attributeNames = new NameIndex("properties", "event-listeners", "form:name",
            "form:control-implementation", "form:id", "xforms:bind", "form:value");

    private EventListenersParser eventListeners;
    private PropertiesElement.AddPropertyDelegate addPropertiesDelegate;
    private PropertiesElement.SetPropertiesDelegate setPropertiesDelegate;
    private String name;
    private EventListenersParser.ListenerAddDelegate addEventListenersDelegate;
    private String id;
    private EventListenersParser.ListenerAppendDelegate setEventListenersDelegate;
    private String controlImplementation;
    private String bind;
    private String value;
    private PropertiesElement properties;

    public HiddenElement() {
        init();
    }

    public HiddenElement(XmlReader xmlr) {
        parseElement(xmlr);
    }

    /**
     * Each recognised attribute overwrites its field, so if a name occurs twice, the last value
     * read wins.
     */
    private void readAttributes(XmlReader xmlr) {
        while (xmlr.moveToNextAttribute()) {
            if ("xmlns".equals(xmlr.getPrefix())) {
                continue;
            }

            boolean parsed = true;
            // Names are matched first exactly as written, and only names missing from the table
            // fall through to the resolveName lookup below.
            switch (attributeNames.indexOf(xmlr.getName())) {
                case 2:
                    name = xmlr.getValue();
                    break;
                case 3:
                    controlImplementation = xmlr.getValue();
                    break;
                case 4:
                    id = xmlr.getValue();
                    break;
                case 5:
                    bind = xmlr.getValue();
                    break;
                case 6:
                    value = xmlr.getValue();
                    break;
                default:
                    parsed = false;
                    break;
            }
            if (!parsed) {
                switch (attributeNames.indexOf(resolveName(xmlr))) {
                    case 2:
                        name = xmlr.getValue();
                        break;
                    case 3:
                        controlImplementation = xmlr.getValue();
                        break;
                    case 4:
                        id = xmlr.getValue();
                        break;
                    case 5:
                        bind = xmlr.getValue();
                        break;
                    case 6:
                        value = xmlr.getValue();
                        break;
                }
            }
        }
        // The reader goes back to the element node before parseContent tests isEmptyElement.
        xmlr.moveToElement();
    }

    @Override
    protected void resetFields() {
    }

    @Override
    protected void parseContent(XmlReader xmlr) {
        // Captured before reading so that a nested end tag with another local name is not taken
        // for this element's end.
        String name = xmlr.getLocalName();

        readAttributes(xmlr);

        if (xmlr.isEmptyElement()) {
            return;
        }

        boolean bRead = false;
        // bRead stops the loop from calling read right after skip, which has already moved to the
        // next node and would otherwise lose it.
        while ((bRead && !xmlr.isEof()) || xmlr.read()) {
            bRead = false;
            switch (xmlr.getNodeType()) {
                case 15: // end element
                    if (!StringUtil.equals(xmlr.getLocalName(), name)) {
                        break;
                    }
                    return;

                case 1: // element
                    // Any child other than properties or event-listeners is skipped whole, and a
                    // repeated one replaces the object read earlier.
                    switch (attributeNames.indexOf(xmlr.getLocalName())) {
                        case 0:
                            properties = new PropertiesElement(xmlr);
                            break;
                        case 1:
                            eventListeners = new EventListenersParser(xmlr);
                            break;
                        default:
                            xmlr.skip();
                            // skip() already stands on the next node
                            bRead = true;
                            break;
                    }
            }
        }
    }

    @Override
    public void writeContent(String xmlnsLocalName, OoxmlRelationshipWriter xmlw, String localName) {
        xmlw.writeStartElement(xmlnsLocalName, localName, null);
        if (name != null) {
            xmlw.writeUriAttribute("form:name", name);
        }
        if (controlImplementation != null) {
            xmlw.writeUriAttribute("form:control-implementation", controlImplementation);
        }
        // form:id and form:value are passed to the writer even when null, unlike name,
        // control-implementation and bind, which appear only when set.
        xmlw.writeUriAttribute("form:id", id);
        if (bind != null) {
            xmlw.writeUriAttribute("xforms:bind", bind);
        }
        xmlw.writeUriAttribute("form:value", value);
        // Children follow the attributes, with properties in the form prefix and event-listeners
        // in the office prefix.
        if (properties != null) {
            properties.writeContent("form", xmlw, "properties");
        }
        if (eventListeners != null) {
            eventListeners.writeContent("office", xmlw, "event-listeners");
        }
        xmlw.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        addPropertiesDelegate = new PropertiesElement.AddPropertyDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_HiddenElementData.AddPropertiesInternal()";
            }
        };
        setPropertiesDelegate = new PropertiesElement.SetPropertiesDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_HiddenElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)";
            }
        };
        addEventListenersDelegate = new EventListenersParser.ListenerAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_HiddenElementData.AddEventListenersInternal()";
            }
        };
        setEventListenersDelegate = new EventListenersParser.ListenerAppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_HiddenElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }
        };
    }

}
