/*
 * Reads and writes an image form control, which adds a button type, image data, target frame,
 * link, title and value to the usual name, id and tab attributes. parseContent reads the
 * attributes into fields, then builds properties and event-listeners objects from matching
 * children and skips other children until this element's end tag. resetFields sets defaults for
 * the button type, flags, tab index and target frame, and writeContent omits any attribute that
 * still holds its default or is null. The same NameIndex positions serve both the attribute and
 * the child lookups.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.StringUtil;

public class ImageElement extends ElementBase {
    /**
     * The push button code is computed once through ButtonTypeMap, so default and comparison
     * always use the same value that parseType gives for "push".
     */
    public static final int PUSH_BUTTON_TYPE = ButtonTypeMap.parseType("push");

    /**
     * Positions 0 and 1 are child local names, and 2 to 15 are prefixed attribute names; every
     * case number in readAttributes and parseContent relies on this order.
     */
    private static final NameIndex attributeNames = new NameIndex("properties", "event-listeners", "form:name",
            "form:control-implementation", "form:id", "xforms:bind", "form:button-type", "form:disabled",
            "form:image-data", "form:printable", "form:tab-index", "form:tab-stop", "office:target-frame", "xlink:href",
            "form:title", "form:value");

    private String value;
    private boolean disabled;
    private String imageData;
    private PropertiesElement properties;
    private boolean printable;
    private EventListenersParser eventListeners;
    private PropertiesElement.AddPropertyDelegate addPropertiesDelegate;
    private long tabIndex;
    private PropertiesElement.SetPropertiesDelegate setPropertiesDelegate;
    private EventListenersParser.ListenerAddDelegate addEventListenersDelegate;
    private String controlImplementation;
    private boolean tabStop;
    private String name;
    private String id;
    private String targetFrame;
    private String bind;
    private EventListenersParser.ListenerAppendDelegate setEventListenersDelegate;
    private String href;
    private int buttonType;
    private String title;

    public ImageElement() {
        init();
    }

    public ImageElement(XmlReader xmlr) {
        parseElement(xmlr);
    }

    /**
     * Unrecognised attributes are dropped, and their fields keep the defaults from resetFields.
     */
    private void readAttributes(XmlReader xmlr) {
        while (xmlr.moveToNextAttribute()) {
            if ("xmlns".equals(xmlr.getPrefix()))
                continue;
            boolean parsed = true;
            // The name as written is tried first, and only a miss sets parsed to false and tries
            // the resolveName form.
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
                    // The text is turned into an int code by ButtonTypeMap, and writeContent turns
                    // it back with formatType.
                    buttonType = ButtonTypeMap.parseType(xmlr.getValue());
                    break;
                case 7:
                    disabled = NameValidator.toBoolean(xmlr.getValue());
                    break;
                case 8:
                    imageData = xmlr.getValue();
                    break;
                case 9:
                    printable = NameValidator.toBoolean(xmlr.getValue());
                    break;
                case 10:
                    long tabIndexTmp = NameValidator.toUInt32(xmlr.getValue());
                    // Only the low 32 bits are kept, so tab-index="3" stores 3.
                    tabIndex = tabIndexTmp & 0xFFFFFFFFL;
                    break;
                case 11:
                    tabStop = NameValidator.toBoolean(xmlr.getValue());
                    break;
                case 12:
                    targetFrame = xmlr.getValue();
                    break;
                case 13:
                    href = xmlr.getValue();
                    break;
                case 14:
                    title = xmlr.getValue();
                    break;
                case 15:
                    value = xmlr.getValue();
                    break;
                default:
                    parsed = false;
                    break;
            }
            if (!parsed) {
                // This fallback lookup repeats the cases above, so a new attribute must be added
                // to both switches.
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
                        buttonType = ButtonTypeMap.parseType(xmlr.getValue());
                        break;
                    case 7:
                        disabled = NameValidator.toBoolean(xmlr.getValue());
                        break;
                    case 8:
                        imageData = xmlr.getValue();
                        break;
                    case 9:
                        printable = NameValidator.toBoolean(xmlr.getValue());
                        break;
                    case 10:
                        long tabIndexTmp = NameValidator.toUInt32(xmlr.getValue());
                        tabIndex = tabIndexTmp & 0xFFFFFFFFL;
                        break;
                    case 11:
                        tabStop = NameValidator.toBoolean(xmlr.getValue());
                        break;
                    case 12:
                        targetFrame = xmlr.getValue();
                        break;
                    case 13:
                        href = xmlr.getValue();
                        break;
                    case 14:
                        title = xmlr.getValue();
                        break;
                    case 15:
                        value = xmlr.getValue();
                        break;
                }
            }
        }
        // The reader goes back to the element node before parseContent checks isEmptyElement.
        xmlr.moveToElement();
    }

    @Override
    protected void resetFields() {
        // Each default here matches a condition in writeContent that omits the attribute, so a
        // control read without these attributes is written back without them.
        buttonType = PUSH_BUTTON_TYPE;
        disabled = false;
        printable = true;
        tabIndex = 0;
        tabStop = true;
        // A document that sets office:target-frame to "_blank" explicitly loses the attribute on
        // output, because it equals this default.
        targetFrame = "_blank";
    }

    @Override
    protected void parseContent(XmlReader xmlr) {
        // Kept so that only an end tag with this same local name stops the child loop.
        String name = xmlr.getLocalName();

        readAttributes(xmlr);

        // A self-closing element has no children and no end tag to wait for.
        if (xmlr.isEmptyElement())
            return;
        boolean bRead = false;
        // After skip the reader already stands on the next node, so bRead makes the loop examine
        // it rather than calling read again; isEof ends the loop if the input ran out.
        while ((bRead && !xmlr.isEof()) || xmlr.read()) {
            bRead = false;
            int nodeType = xmlr.getNodeType();
            switch (nodeType) {
                case 15: // end element
                    if (!StringUtil.equals(xmlr.getLocalName(), name))
                        break;
                    return;
                case 1: // element
                    // A repeated properties or event-listeners child replaces the earlier object,
                    // and any other child is skipped whole.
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
        xmlw.writeUriAttribute("form:id", id);
        if (bind != null) {
            xmlw.writeUriAttribute("xforms:bind", bind);
        }
        // Only a non-push type is written: a button type parsed from "push" compares equal here
        // and is omitted.
        if (buttonType != PUSH_BUTTON_TYPE) {
            xmlw.writeUriAttribute("form:button-type", ButtonTypeMap.formatType(buttonType));
        }
        if (disabled) {
            // The branch runs only when disabled is true, so "true" is always written; printable
            // and tabStop below always write "false" for the same reason.
            xmlw.writeUriAttribute("form:disabled", disabled ? "true" : "false");
        }
        if (imageData != null) {
            xmlw.writeUriAttribute("form:image-data", imageData);
        }
        if (!printable) {
            xmlw.writeUriAttribute("form:printable", printable ? "true" : "false");
        }
        // A zero tab index is the default and is omitted, while 3 is written as "3".
        if ((tabIndex & 0xFFFFFFFFL) != 0) {
            xmlw.writeUriAttribute("form:tab-index", NameValidator.toString(tabIndex));
        }
        if (!tabStop) {
            xmlw.writeUriAttribute("form:tab-stop", !tabStop ? "false" : "true");
        }
        // The comparison is written as "_blank".equals(targetFrame), so a null targetFrame does
        // not throw here and is passed to the writer.
        if (!"_blank".equals(targetFrame)) {
            xmlw.writeUriAttribute("office:target-frame", targetFrame);
        }
        if (href != null) {
            xmlw.writeUriAttribute("xlink:href", href);
        }
        if (title != null) {
            xmlw.writeUriAttribute("form:title", title);
        }
        // form:value is passed to the writer even when value is null, unlike the other optional
        // strings, which are checked first.
        xmlw.writeUriAttribute("form:value", value);
        // Children come after the whole attribute block: properties with the form prefix, then
        // event-listeners with the office prefix.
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
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ImageElementData.AddPropertiesInternal()";
            }
        };
        setPropertiesDelegate = new PropertiesElement.SetPropertiesDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ImageElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)";
            }
        };
        addEventListenersDelegate = new EventListenersParser.ListenerAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ImageElementData.AddEventListenersInternal()";
            }
        };
        setEventListenersDelegate = new EventListenersParser.ListenerAppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ImageElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }
        };
    }
}
