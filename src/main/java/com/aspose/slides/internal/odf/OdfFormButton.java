/*
 * Reads and writes a form button element: its attributes are stored in fields, a properties child
 * and an event-listeners child are parsed into their own objects, and writeContent emits
 * everything back. resetFields sets the defaults that writeContent compares each field against, so
 * an attribute still holding its default is left out of the output. parseContent reads the
 * attributes first, then walks the child nodes until the matching end tag. The two tri-state flags
 * use -1 for "not present", and the tab index is held as an unsigned 32-bit value in a long.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.StringUtil;

public class OdfFormButton extends ElementBase {
    private String href;
    /**
     * Holds a ButtonTypeMap value; pushValue is the default and is never written out.
     */
    private int buttonType;
    private boolean disabled;
    private String title;
    private String label;
    private String value;
    /**
     * An Alignment value; 0 is the default and is not written.
     */
    private int imagePosition;
    /**
     * Parsed event-listeners child; null when the element had none, and then no child is written.
     */
    private EventListenersParser eventListeners;
    private String imageData;
    /**
     * A TextAlignment2 value that defaults to centerValue, which is not written.
     */
    private int imageAlign;
    private boolean defaultButton;
    private String name;
    private boolean printable;
    private PropertiesElement.AddPropertyDelegate addPropertiesDelegate;
    private String controlImplementation;
    /**
     * An unsigned 32-bit index kept in a long; parsing masks it to the low 32 bits, and 0 is not
     * written.
     */
    private long tabIndex;
    private PropertiesElement.SetPropertiesDelegate setPropertiesDelegate;
    private String id;
    private EventListenersParser.ListenerAddDelegate addEventListenersDelegate;
    private EventListenersParser.ListenerAppendDelegate setEventListenersDelegate;
    /**
     * Tri-state: -1 means the attribute was absent and nothing is written, 1 writes "true", and
     * any other value writes "false".
     */
    private byte toggle;
    /**
     * Uses the same tri-state encoding as toggle.
     */
    private byte focusOnClick;
    private boolean tabStop;
    private String xformsSubmission;
    private String bind;
    /**
     * Defaults to "_blank", and that value is omitted on output.
     */
    private String targetFrame;
    /**
     * Parsed properties child; null when absent, and then nothing is written for it.
     */
    private PropertiesElement properties;

    /**
     * Computed once from the name map and used both as the reset default and as the value that
     * writeContent skips.
     */
    public static final int pushValue = ButtonTypeMap.parseType("push");

    /**
     * Default for imageAlign, taken from the same map that parses and formats that field.
     */
    public static final int centerValue = TextAlignment2.parseValue("center");

    public OdfFormButton() {
        init();
    }

    /**
     * Builds the button from the reader through the base parseElement.
     */
    public OdfFormButton(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Entries 0 and 1 name child elements and are matched only in parseContent; entries 2 to 22
     * are the attribute names both switches in readAttributes use, so every case number depends on
     * this order, and inserting or reordering a name shifts each later case.
     */
    private static final NameIndex attributeNames = new NameIndex("properties", "event-listeners", "form:name", "form:control-implementation", "form:id", "xforms:bind", "form:button-type", "form:disabled", "form:label", "form:image-data", "form:printable", "form:tab-index", "form:tab-stop", "office:target-frame", "xlink:href", "form:title", "form:value", "form:image-position", "form:image-align", "form:default-button", "form:toggle", "form:focus-on-click", "form:xforms-submission");

    /**
     * Walks every attribute of the current element and stores recognized ones in fields, ignoring
     * the rest. Each attribute is looked up first by its local name and, if no case matches, by
     * the name that resolveName builds, both against the same table.
     */
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations carry no button data.
            if ("xmlns"
                    .equals(reader
                            .getPrefix())) {
                continue;
            }
            // Set by each matched case so that the resolved-name lookup below is skipped.
            boolean processed = false;
            switch (attributeNames.indexOf(reader.localName())) {
            case 2:
                name = reader.value();
                processed = true;
                break;

            case 3:
                controlImplementation = reader.value();
                processed = true;
                break;

            case 4:
                id = reader.value();
                processed = true;
                break;

            case 5:
                bind = reader.value();
                processed = true;
                break;

            case 6:
                buttonType = ButtonTypeMap.parseType(reader.value());
                processed = true;
                break;

            case 7:
                disabled = NameValidator.parseBoolean(reader.value());
                processed = true;
                break;

            case 8:
                label = reader.value();
                processed = true;
                break;

            case 9:
                imageData = reader.value();
                processed = true;
                break;

            case 10:
                printable = NameValidator.parseBoolean(reader.value());
                processed = true;
                break;

            case 11:
                // The mask keeps the low 32 bits, so a parsed -1 becomes 4294967295.
                tabIndex = (NameValidator.parseLong(reader.value()) & 4294967295L);
                processed = true;
                break;

            case 12:
                tabStop = NameValidator.parseBoolean(reader.value());
                processed = true;
                break;

            case 13:
                targetFrame = reader.value();
                processed = true;
                break;

            case 14:
                href = reader.value();
                processed = true;
                break;

            case 15:
                title = reader.value();
                processed = true;
                break;

            case 16:
                value = reader.value();
                processed = true;
                break;

            case 17:
                imagePosition = Alignment.parseValue(reader.value());
                processed = true;
                break;

            case 18:
                imageAlign = TextAlignment2.parseValue(reader.value());
                processed = true;
                break;

            case 19:
                defaultButton = NameValidator.parseBoolean(reader.value());
                processed = true;
                break;

            case 20:
                // Kept as a byte rather than a boolean so that -1 can still mean "not present".
                toggle = parseBoolean(reader.value());
                processed = true;
                break;

            case 21:
                focusOnClick = parseBoolean(reader.value());
                processed = true;
                break;

            case 22:
                xformsSubmission = reader.value();
                processed = true;
            }


            // Fall back to the resolved attribute name
            if (!(processed)) {
                // Repeats the cases above with the same parsing, so a change to one switch has to
                // be made in the other too.
                switch (attributeNames.indexOf(resolveName(reader))) {
                case 2:
                    name = reader.value();
                    break;

                case 3:
                    controlImplementation = reader.value();
                    break;

                case 4:
                    id = reader.value();
                    break;

                case 5:
                    bind = reader.value();
                    break;

                case 6:
                    buttonType = ButtonTypeMap.parseType(reader.value());
                    break;

                case 7:
                    disabled = NameValidator.parseBoolean(reader.value());
                    break;

                case 8:
                    label = reader.value();
                    break;

                case 9:
                    imageData = reader.value();
                    break;

                case 10:
                    printable = NameValidator.parseBoolean(reader.value());
                    break;

                case 11:
                    tabIndex = (NameValidator.parseLong(reader.value()) & 4294967295L);
                    break;

                case 12:
                    tabStop = NameValidator.parseBoolean(reader.value());
                    break;

                case 13:
                    targetFrame = reader.value();
                    break;

                case 14:
                    href = reader.value();
                    break;

                case 15:
                    title = reader.value();
                    break;

                case 16:
                    value = reader.value();
                    break;

                case 17:
                    imagePosition = Alignment.parseValue(reader.value());
                    break;

                case 18:
                    imageAlign = TextAlignment2.parseValue(reader.value());
                    break;

                case 19:
                    defaultButton = NameValidator.parseBoolean(reader.value());
                    break;

                case 20:
                    toggle = parseBoolean(reader.value());
                    break;

                case 21:
                    focusOnClick = parseBoolean(reader.value());
                    break;

                case 22:
                    xformsSubmission = reader.value();
                }

            }
        }

        // Returns the reader from the last attribute to the element node, so the isEmptyElement
        // check and later reads in parseContent start from the element.
        reader.moveToElement();
    }

    /**
     * These defaults must match the comparisons in writeContent, because a field equal to its
     * default is not written; changing one side alone changes the output.
     */
    @Override
    protected void resetFields() {
        buttonType = pushValue;
        disabled = false;
        printable = true;
        tabIndex = 0L;
        tabStop = true;
        targetFrame = "_blank";
        imagePosition = 0;
        imageAlign = centerValue;
        defaultButton = false;
        toggle = -1;
        focusOnClick = -1;
    }

    /**
     * The name saved here is what end tags are compared against. An empty element has no children
     * and no end tag, so the method returns right after reading its attributes.
     */
    @Override
    protected void parseContent(XmlReader reader) {
        String localName = reader.name();
        boolean done = false;
        readAttributes(reader);
        if (reader
                .isEmptyElement()) {
            return;
        }
        // The loop stops when read fails or on an end element (node type 15) whose name equals the
        // saved one; element nodes (type 1) are dispatched, and every other node type is passed
        // over.
        do {
            // After a skip the reader already stands on the next node
            if (!((done) && !reader.isEof()) && !(reader
                    .read()))
                break;
            // Cleared so the next pass reads again unless this pass skips.
            done = false;
            if ((reader
                    .nodeType() == 15) && (StringUtil
                            .equals(reader.name(), localName)))
                return;
            switch (reader.nodeType()) {
            case 1:
                // Children are matched by local name against entries 0 and 1 only. A repeated child
                // replaces the earlier one.
                switch (attributeNames.indexOf(reader.localName())) {
                case 0:
                    properties = new PropertiesElement(reader);
                    break;

                case 1:
                    eventListeners = new EventListenersParser(reader);
                    break;

                default:
                    // Skip moves past the whole unknown child and its subtree, leaving the reader
                    // on the following node.
                    reader.skip();
                    done = true;
                }

                break;
            }
        }

        while (true);
    }

    /**
     * Writes the element under the prefix and local name the caller gives, then the attributes in
     * a fixed order, then the properties and event-listeners children. Every attribute is written
     * before the first child starts, since an attribute written later would belong to the child.
     */
    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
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

        if (buttonType != pushValue) {
            writer.writeUriAttribute("form:button-type", ButtonTypeMap.formatType(buttonType));
        }

        // Written only when true, so the value is always "true"; printable, tabStop and
        // defaultButton follow the same pattern against their own defaults.
        if (disabled) {
            writer.writeUriAttribute("form:disabled", ((disabled) ? "true" : "false"));
        }

        if (label != null) {
            writer.writeUriAttribute("form:label", label);
        }

        if (imageData != null) {
            writer.writeUriAttribute("form:image-data", imageData);
        }

        if (!(printable)) {
            writer.writeUriAttribute("form:printable", ((printable) ? "true" : "false"));
        }

        // Uses the same 32-bit mask as parsing; a tab index of 0 is the default and is left out.
        if ((tabIndex & 4294967295L) != 0L) {
            writer.writeUriAttribute("form:tab-index", NameValidator.formatLong(tabIndex));
        }

        if (!(tabStop)) {
            writer.writeUriAttribute("form:tab-stop", ((tabStop) ? "true" : "false"));
        }

        if (!("_blank"
                .equals(targetFrame))) {
            writer.writeUriAttribute("office:target-frame", targetFrame);
        }

        if (href != null) {
            writer.writeUriAttribute("xlink:href", href);
        }

        if (title != null) {
            writer.writeUriAttribute("form:title", title);
        }

        writer.writeUriAttribute("form:value", value);
        if (imagePosition != 0) {
            writer.writeUriAttribute("form:image-position", Alignment.formatValue(imagePosition));
        }

        if (imageAlign != centerValue) {
            writer.writeUriAttribute("form:image-align", TextAlignment2.formatValue(imageAlign));
        }

        if (defaultButton) {
            writer.writeUriAttribute("form:default-button", ((defaultButton) ? "true" : "false"));
        }

        // For example, toggle parsed as 1 writes "true", while a toggle still at -1 from
        // resetFields writes nothing.
        if (toggle != -1) {
            writer.writeUriAttribute("form:toggle", ((toggle == 1) ? "true" : "false"));
        }

        if (focusOnClick != -1) {
            writer.writeUriAttribute("form:focus-on-click", ((focusOnClick == 1) ? "true" : "false"));
        }

        if (xformsSubmission != null) {
            writer.writeUriAttribute("form:xforms-submission", xformsSubmission);
        }

        // Children are written with the fixed prefixes "form" and "office", whatever prefix this
        // element itself uses.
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

    /**
     * Creates four anonymous delegates; each overrides only getDelegateId, returning a fixed
     * identifier string.
     */
    @Override
    protected void initDelegates() {
        addPropertiesDelegate = new PropertiesElement.AddPropertyDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ButtonElementData.AddPropertiesInternal()";
            }

        };


        setPropertiesDelegate = new PropertiesElement.SetPropertiesDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ButtonElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)";
            }

        };


        addEventListenersDelegate = new EventListenersParser.ListenerAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ButtonElementData.AddEventListenersInternal()";
            }

        };


        setEventListenersDelegate = new EventListenersParser.ListenerAppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ButtonElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }

        };


    }

}
