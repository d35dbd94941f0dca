/*
 * Reads and writes an ODF form element: its form:, xlink: and office: attributes, optional
 * properties, event-listeners and connection-resource children, and any number of nested controls,
 * including nested forms. One name table, ELEMENT_NAMES, drives every dispatch. Its positions are
 * the case labels for child elements (0–24) and attributes (25–47) in parsing, control creation
 * and writing. Parsing runs parseContent, then readAttributes, then a constructor for each child,
 * which is handed the shared reader; controls are kept as name/value pairs in document order.
 * writeContent writes the element back, emitting attributes only when they differ from the
 * defaults set in resetFields, then children in a fixed order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class FormElement extends ElementBase {
    /**
     * Numeric code that XlinkTypeConverter gives for "simple". resetFields uses it as the default,
     * and writeContent omits xlink:type while type still equals it.
     */
    public static final int SIMPLE_TYPE = XlinkTypeConverter.parse("simple");
    /**
     * Code that DataSourceType gives for "command". It is both the reset value of commandType and
     * the value for which form:command-type is left out on write.
     */
    public static final int DEFAULT_COMMAND_TYPE = DataSourceType.parseSourceType("command");
    /**
     * The position of each name is the case label used in createControl, both attribute passes of
     * readAttributes, parseContent and writeContent, so inserting or reordering an entry shifts
     * every later index and all five switches must be renumbered together. Entries 25–47 keep
     * their prefix, e.g. "form:name" at 25, so a lookup hits them only when the looked-up string
     * carries that same prefix.
     */
    private static final NameIndex ELEMENT_NAMES = new NameIndex(
            "properties",
            "event-listeners",
            "text",
            "textarea",
            "formatted-text",
            "number",
            "date",
            "combobox",
            "listbox",
            "checkbox",
            "password",
            "file",
            "time",
            "fixed-text",
            "button",
            "image",
            "radio",
            "frame",
            "image-frame",
            "hidden",
            "grid",
            "value-range",
            "generic-control",
            "form",
            "connection-resource",
            "form:name",
            "form:control-implementation",
            "xlink:href",
            "xlink:type",
            "xlink:actuate",
            "office:target-frame",
            "form:method",
            "form:enctype",
            "form:allow-deletes",
            "form:allow-inserts",
            "form:allow-updates",
            "form:apply-filter",
            "form:command-type",
            "form:command",
            "form:datasource",
            "form:master-fields",
            "form:detail-fields",
            "form:escape-processing",
            "form:filter",
            "form:ignore-result",
            "form:navigation-mode",
            "form:order",
            "form:tab-cycle");
    /**
     * Delegate fields are built in initDelegates. In the shown code only controlFactory forwards
     * to a method of this class; the others only supply an identifier string.
     */
    private EventListenersParser.ListenerAppendDelegate setEventListenersDelegate;
    /**
     * Filled from form:command-type through DataSourceType and reset to DEFAULT_COMMAND_TYPE.
     */
    private int commandType;
    /**
     * Code from XlinkActuateConverter. 0 is the reset value, and writeContent writes xlink:actuate
     * only when the value is not 0.
     */
    private int actuate;
    private String targetFrame;
    private String command;
    private String method;
    private String dataSource;
    private String masterFields;
    /**
     * Creates an empty control for an element name through createControl, which also appends it to
     * controls.
     */
    private AnimationChildNode.NamedValueFactory controlFactory;
    private int tabCycle;
    private String enctype;
    private HrefElement.AddDelegate addConnectionResourceDelegate;
    private String detailFields;
    private HrefElement.SetDelegate setConnectionResourceDelegate;
    private boolean escapeProcessing;
    private String name;
    private boolean allowDeletes;
    /**
     * The last properties child read. It is null when absent, and then nothing is written for it.
     */
    private PropertiesElement properties;
    private String controlImplementation;
    private boolean allowInserts;
    private EventListenersParser eventListeners;
    private String href;
    /**
     * Control children as name/value pairs in document order. The name selects the cast in
     * writeContent, so it must match the value type exactly as paired in createControl and
     * parseContent. The list is created in resetFields and stays null until that has run.
     */
    private List<AnimationChildNode> controls;
    /**
     * The last connection-resource child read. It is always written after every control, whatever
     * its position in the input.
     */
    private HrefElement connectionResource;
    private String filter;
    private PropertiesElement.AddPropertyDelegate addPropertiesDelegate;
    private boolean ignoreResult;
    private PropertiesElement.SetPropertiesDelegate setPropertiesDelegate;
    private boolean allowUpdates;
    /**
     * Code from NavigationModeConverter. 0 is the reset value and is not written.
     */
    private int navigationMode;
    private EventListenersParser.ListenerAddDelegate addEventListenersDelegate;
    private int type;
    private boolean applyFilter;
    private String order;

    /**
     * Builds a form in code through the base init(). createControl uses this constructor for an
     * empty nested form.
     */
    public FormElement() {
        init();
    }

    /**
     * Parses the form that the reader stands on. parseContent uses this constructor for nested
     * form children, so forms can nest to any depth.
     */
    public FormElement(XmlReader xmlReader) {
        parseElement(xmlReader);
    }

    /**
     * Maps a control element name to a new, empty control of the matching type, appends it to
     * controls and returns the same pair so the caller can fill it. Only indices 2–23 are
     * controls; "properties", "event-listeners", "connection-resource" and any unknown name reach
     * default and throw. For example, "checkbox" looks up to index 9 and yields a CheckboxElement.
     * It needs controls to be non-null, which means resetFields has run.
     */
    private AnimationChildNode createControl(String elementName) {
        AnimationChildNode namedValue;
        switch (ELEMENT_NAMES.indexOf(elementName)) {
            case 2: {
                namedValue = new AnimationChildNode("text", new OdfFormControl());
                break;
            }

            case 3: {
                namedValue = new AnimationChildNode("textarea", new FormTextareaElement());
                break;
            }

            case 4: {
                namedValue = new AnimationChildNode("formatted-text", new FormattedTextElement());
                break;
            }

            case 5: {
                namedValue = new AnimationChildNode("number", new FormNumberElement());
                break;
            }

            case 6: {
                namedValue = new AnimationChildNode("date", new DateElement());
                break;
            }

            case 7: {
                namedValue = new AnimationChildNode("combobox", new PropertiesForm());
                break;
            }

            case 8: {
                namedValue = new AnimationChildNode("listbox", new ListboxElement());
                break;
            }

            case 9: {
                namedValue = new AnimationChildNode("checkbox", new CheckboxElement());
                break;
            }

            case 10: {
                namedValue = new AnimationChildNode("password", new FormPasswordElement());
                break;
            }

            case 11: {
                namedValue = new AnimationChildNode("file", new FileElement());
                break;
            }

            case 12: {
                namedValue = new AnimationChildNode("time", new TimeElement());
                break;
            }

            case 13: {
                namedValue = new AnimationChildNode("fixed-text", new OdfFixedTextElement());
                break;
            }

            case 14: {
                namedValue = new AnimationChildNode("button", new OdfFormButton());
                break;
            }

            case 15: {
                namedValue = new AnimationChildNode("image", new ImageElement());
                break;
            }

            case 16: {
                namedValue = new AnimationChildNode("radio", new RadioElement());
                break;
            }

            case 17: {
                namedValue = new AnimationChildNode("frame", new FrameElement2());
                break;
            }

            case 18: {
                namedValue = new AnimationChildNode("image-frame", new FormImageFrameElement());
                break;
            }

            case 19: {
                namedValue = new AnimationChildNode("hidden", new HiddenElement());
                break;
            }

            case 20: {
                namedValue = new AnimationChildNode("grid", new GridElement());
                break;
            }

            case 21: {
                namedValue = new AnimationChildNode("value-range", new ValueRangeElement());
                break;
            }

            case 22: {
                namedValue = new AnimationChildNode("generic-control", new GenericControlElement());
                break;
            }

            case 23: {
                namedValue = new AnimationChildNode("form", new FormElement());
                break;
            }

            // The message carries the offending name. Nothing is added to controls in this case.
            default: {
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", elementName));
            }
        }

        // Appending here, rather than in the caller, makes the order of calls the order in which
        // writeContent later emits the controls.
        controls.addItem(namedValue);

        return namedValue;
    }

    /**
     * Walks every attribute of the current element once and stores each recognised one into its
     * field. Strings are kept raw. Booleans go through NameValidator.parseBoolean, and xlink:type,
     * xlink:actuate, command-type, navigation-mode and tab-cycle go through their converters. If
     * an attribute name repeats, the later value wins. Attributes that are absent keep the values
     * from resetFields.
     */
    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            // Only the attribute named exactly "xmlns" is skipped here. Prefixed namespace
            // declarations go through both lookups and are dropped only when neither matches.
            if ("xmlns".equals(xmlReader.getAttributeName()))
                continue;

            // Stays true when the first lookup matched a case, so the second lookup runs only for
            // names the first one missed.
            boolean defIndexResolved = true;
            // First pass: the attribute's local name is looked up against the prefixed keys 25–47.
            switch (ELEMENT_NAMES.indexOf(xmlReader.getLocalName())) {
                case 25: {
                    name = xmlReader.getValue();
                    break;
                }

                case 26: {
                    controlImplementation = xmlReader.getValue();
                    break;
                }

                case 27: {
                    href = xmlReader.getValue();
                    break;
                }

                case 28: {
                    type = XlinkTypeConverter.parse(xmlReader.getValue());
                    break;
                }

                case 29: {
                    actuate = XlinkActuateConverter.parse(xmlReader.getValue());
                    break;
                }

                case 30: {
                    targetFrame = xmlReader.getValue();
                    break;
                }

                case 31: {
                    method = xmlReader.getValue();
                    break;
                }

                case 32: {
                    enctype = xmlReader.getValue();
                    break;
                }

                case 33: {
                    allowDeletes = NameValidator.parseBoolean(xmlReader.getValue());
                    break;
                }

                case 34: {
                    allowInserts = NameValidator.parseBoolean(xmlReader.getValue());
                    break;
                }

                case 35: {
                    allowUpdates = NameValidator.parseBoolean(xmlReader.getValue());
                    break;
                }

                case 36: {
                    applyFilter = NameValidator.parseBoolean(xmlReader.getValue());
                    break;
                }

                case 37: {
                    commandType = DataSourceType.parseSourceType(xmlReader.getValue());
                    break;
                }

                case 38: {
                    command = xmlReader.getValue();
                    break;
                }

                case 39: {
                    dataSource = xmlReader.getValue();
                    break;
                }

                case 40: {
                    masterFields = xmlReader.getValue();
                    break;
                }

                case 41: {
                    detailFields = xmlReader.getValue();
                    break;
                }

                case 42: {
                    escapeProcessing = NameValidator.parseBoolean(xmlReader.getValue());
                    break;
                }

                case 43: {
                    filter = xmlReader.getValue();
                    break;
                }

                case 44: {
                    ignoreResult = NameValidator.parseBoolean(xmlReader.getValue());
                    break;
                }

                case 45: {
                    navigationMode = NavigationModeConverter.parse(xmlReader.getValue());
                    break;
                }

                case 46: {
                    order = xmlReader.getValue();
                    break;
                }

                case 47: {
                    tabCycle = TabCycleParser.parse(xmlReader.getValue());
                    break;
                }

                default: {
                    defIndexResolved = false;
                    break;
                }
            }

            // Fall back to the resolved attribute name when the local name is not known
            if (!defIndexResolved) {
                // The cases mirror the first switch one for one, so a new attribute must be added
                // to both. There is no default, so a name that misses here too is dropped without
                // error.
                switch (ELEMENT_NAMES.indexOf(resolveName(xmlReader))) {
                    case 25: {
                        name = xmlReader.getValue();
                        break;
                    }

                    case 26: {
                        controlImplementation = xmlReader.getValue();
                        break;
                    }

                    case 27: {
                        href = xmlReader.getValue();
                        break;
                    }

                    case 28: {
                        type = XlinkTypeConverter.parse(xmlReader.getValue());
                        break;
                    }

                    case 29: {
                        actuate = XlinkActuateConverter.parse(xmlReader.getValue());
                        break;
                    }

                    case 30: {
                        targetFrame = xmlReader.getValue();
                        break;
                    }

                    case 31: {
                        method = xmlReader.getValue();
                        break;
                    }

                    case 32: {
                        enctype = xmlReader.getValue();
                        break;
                    }

                    case 33: {
                        allowDeletes = NameValidator.parseBoolean(xmlReader.getValue());
                        break;
                    }

                    case 34: {
                        allowInserts = NameValidator.parseBoolean(xmlReader.getValue());
                        break;
                    }

                    case 35: {
                        allowUpdates = NameValidator.parseBoolean(xmlReader.getValue());
                        break;
                    }

                    case 36: {
                        applyFilter = NameValidator.parseBoolean(xmlReader.getValue());
                        break;
                    }

                    case 37: {
                        commandType = DataSourceType.parseSourceType(xmlReader.getValue());
                        break;
                    }

                    case 38: {
                        command = xmlReader.getValue();
                        break;
                    }

                    case 39: {
                        dataSource = xmlReader.getValue();
                        break;
                    }

                    case 40: {
                        masterFields = xmlReader.getValue();
                        break;
                    }

                    case 41: {
                        detailFields = xmlReader.getValue();
                        break;
                    }

                    case 42: {
                        escapeProcessing = NameValidator.parseBoolean(xmlReader.getValue());
                        break;
                    }

                    case 43: {
                        filter = xmlReader.getValue();
                        break;
                    }

                    case 44: {
                        ignoreResult = NameValidator.parseBoolean(xmlReader.getValue());
                        break;
                    }

                    case 45: {
                        navigationMode = NavigationModeConverter.parse(xmlReader.getValue());
                        break;
                    }

                    case 46: {
                        order = xmlReader.getValue();
                        break;
                    }

                    case 47: {
                        tabCycle = TabCycleParser.parse(xmlReader.getValue());
                        break;
                    }

                }
            }
        }

        // Moves the reader from the last attribute back to the element itself, so parseContent's
        // isEmptyElement and read calls start from the element and not from an attribute.
        xmlReader.moveToElement();
    }

    /**
     * Sets the defaults that writeContent compares against to decide which attributes to omit.
     * Changing a default here needs the matching test in writeContent changed too; otherwise
     * values would be lost on write or written when not needed. Strings with no default (name,
     * href, command, filter and others) are not touched and stay null on a new object. This method
     * also creates the empty controls list.
     */
    @Override
    protected void resetFields() {
        type = SIMPLE_TYPE;
        actuate = 0;
        targetFrame = "_blank";
        method = "get";
        enctype = "application/x-www-form-urlencoded";
        // The three allow flags and escapeProcessing default to true, so only a false value is
        // ever written for them.
        allowDeletes = true;
        allowInserts = true;
        allowUpdates = true;
        applyFilter = false;
        commandType = DEFAULT_COMMAND_TYPE;
        escapeProcessing = true;
        ignoreResult = false;
        navigationMode = 0;
        tabCycle = 0;
        controls = new List<>();
    }

    @Override
    protected void parseContent(XmlReader xmlReader) {
        // The qualified name of the start tag is captured before readAttributes moves the reader.
        // The loop then uses it to recognise the matching end tag.
        String sName = xmlReader.getName();
        readAttributes(xmlReader);
        // A self-closing form has no children. Controls stays empty and the three optional
        // children keep their earlier values.
        if (xmlReader.isEmptyElement())
            return;

        // After a skip the reader already stands on the next node, so no read is needed then
        boolean isCompleted = false;
        // The loop stops at end of input or at an end tag whose qualified name equals sName. Each
        // child constructor is handed the reader and has to leave it within its own subtree;
        // otherwise this loop would meet the child's inner nodes as if they were siblings.
        while (((isCompleted && !xmlReader.isEof()) || xmlReader.read())
                && !(xmlReader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equals(xmlReader.getName(), sName))) {
            isCompleted = false;
            // Text, whitespace, comments and the end tags of children are passed over.
            if (xmlReader.getNodeType() != XmlNodeKind.Element)
                continue;

            // Children are matched on their local name, whatever prefix they carry. A repeated
            // properties, event-listeners or connection-resource element replaces the earlier one.
            // Controls accumulate in document order.
            switch (ELEMENT_NAMES.indexOf(xmlReader.getLocalName())) {
                case 0: {
                    // The PropertiesElement constructor reads the whole properties subtree from
                    // the shared reader.
                    properties = new PropertiesElement(xmlReader);
                    break;
                }

                case 1: {
                    eventListeners = new EventListenersParser(xmlReader);
                    break;
                }

                case 2: {
                    // Each control is read in full by its own constructor and stored under the
                    // same name that createControl and writeContent use for that type.
                    controls.addItem(new AnimationChildNode("text", new OdfFormControl(xmlReader)));
                    break;
                }

                case 3: {
                    controls.addItem(new AnimationChildNode("textarea", new FormTextareaElement(xmlReader)));
                    break;
                }

                case 4: {
                    controls.addItem(new AnimationChildNode("formatted-text", new FormattedTextElement(xmlReader)));
                    break;
                }

                case 5: {
                    controls.addItem(new AnimationChildNode("number", new FormNumberElement(xmlReader)));
                    break;
                }

                case 6: {
                    controls.addItem(new AnimationChildNode("date", new DateElement(xmlReader)));
                    break;
                }

                case 7: {
                    controls.addItem(new AnimationChildNode("combobox", new PropertiesForm(xmlReader)));
                    break;
                }

                case 8: {
                    controls.addItem(new AnimationChildNode("listbox", new ListboxElement(xmlReader)));
                    break;
                }

                case 9: {
                    controls.addItem(new AnimationChildNode("checkbox", new CheckboxElement(xmlReader)));
                    break;
                }

                case 10: {
                    controls.addItem(new AnimationChildNode("password", new FormPasswordElement(xmlReader)));
                    break;
                }

                case 11: {
                    controls.addItem(new AnimationChildNode("file", new FileElement(xmlReader)));
                    break;
                }

                case 12: {
                    controls.addItem(new AnimationChildNode("time", new TimeElement(xmlReader)));
                    break;
                }

                case 13: {
                    controls.addItem(new AnimationChildNode("fixed-text", new OdfFixedTextElement(xmlReader)));
                    break;
                }

                case 14: {
                    controls.addItem(new AnimationChildNode("button", new OdfFormButton(xmlReader)));
                    break;
                }

                case 15: {
                    controls.addItem(new AnimationChildNode("image", new ImageElement(xmlReader)));
                    break;
                }

                case 16: {
                    controls.addItem(new AnimationChildNode("radio", new RadioElement(xmlReader)));
                    break;
                }

                case 17: {
                    controls.addItem(new AnimationChildNode("frame", new FrameElement2(xmlReader)));
                    break;
                }

                case 18: {
                    controls.addItem(new AnimationChildNode("image-frame", new FormImageFrameElement(xmlReader)));
                    break;
                }

                case 19: {
                    controls.addItem(new AnimationChildNode("hidden", new HiddenElement(xmlReader)));
                    break;
                }

                case 20: {
                    controls.addItem(new AnimationChildNode("grid", new GridElement(xmlReader)));
                    break;
                }

                case 21: {
                    controls.addItem(new AnimationChildNode("value-range", new ValueRangeElement(xmlReader)));
                    break;
                }

                case 22: {
                    controls.addItem(new AnimationChildNode("generic-control", new GenericControlElement(xmlReader)));
                    break;
                }

                case 23: {
                    // A nested form recurses through this same parseContent with its own sName, so
                    // its end tag does not end the outer loop.
                    controls.addItem(new AnimationChildNode("form", new FormElement(xmlReader)));
                    break;
                }

                case 24: {
                    // The HrefElement constructor reads the connection-resource element from the
                    // reader and stores it.
                    connectionResource = new HrefElement(xmlReader);
                    break;
                }

                default: {
                    // An unknown child is skipped together with its whole subtree. isCompleted is
                    // then set so that the next pass tests the node the skip landed on instead of
                    // reading past it.
                    xmlReader.skip();
                    isCompleted = true;
                    break;
                }
            }
        }
    }

    @Override
    public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // Strings that have no default are written whenever they are non-null.
        if (name != null) {
            writer.writeUriAttribute("form:name", name);
        }

        if (controlImplementation != null) {
            writer.writeUriAttribute("form:control-implementation", controlImplementation);
        }

        if (href != null) {
            writer.writeUriAttribute("xlink:href", href);
        }

        if (type != SIMPLE_TYPE) {
            writer.writeUriAttribute("xlink:type", XlinkTypeConverter.format(type));
        }

        if (actuate != 0) {
            writer.writeUriAttribute("xlink:actuate", XlinkActuateConverter.format(actuate));
        }

        if (!"_blank".equals(targetFrame)) {
            writer.writeUriAttribute("office:target-frame", targetFrame);
        }

        if (!"get".equals(method)) {
            writer.writeUriAttribute("form:method", method);
        }

        if (!"application/x-www-form-urlencoded".equals(enctype)) {
            writer.writeUriAttribute("form:enctype", enctype);
        }

        // This branch is reached only when the flag is false, so the ternary always yields "false"
        // here. In the same way, apply-filter and ignore-result, whose default is false, are
        // written only as "true".
        if (!allowDeletes) {
            writer.writeUriAttribute("form:allow-deletes", (allowDeletes) ? "true" : "false");
        }

        if (!allowInserts) {
            writer.writeUriAttribute("form:allow-inserts", (allowInserts) ? "true" : "false");
        }

        if (!allowUpdates) {
            writer.writeUriAttribute("form:allow-updates", (allowUpdates) ? "true" : "false");
        }

        if (applyFilter) {
            writer.writeUriAttribute("form:apply-filter", (applyFilter) ? "true" : "false");
        }

        // The code is turned back into text by DataSourceType.formatSourceType, the counterpart of
        // the parseSourceType call used when reading.
        if (commandType != DEFAULT_COMMAND_TYPE) {
            writer.writeUriAttribute("form:command-type", DataSourceType.formatSourceType(commandType));
        }

        if (command != null) {
            writer.writeUriAttribute("form:command", command);
        }

        if (dataSource != null) {
            writer.writeUriAttribute("form:datasource", dataSource);
        }

        if (masterFields != null) {
            writer.writeUriAttribute("form:master-fields", masterFields);
        }

        if (detailFields != null) {
            writer.writeUriAttribute("form:detail-fields", detailFields);
        }

        if (!escapeProcessing) {
            writer.writeUriAttribute("form:escape-processing", (escapeProcessing) ? "true" : "false");
        }

        if (filter != null) {
            writer.writeUriAttribute("form:filter", filter);
        }

        if (ignoreResult) {
            writer.writeUriAttribute("form:ignore-result", (ignoreResult) ? "true" : "false");
        }

        if (navigationMode != 0) {
            writer.writeUriAttribute("form:navigation-mode", NavigationModeConverter.format(navigationMode));
        }

        if (order != null) {
            writer.writeUriAttribute("form:order", order);
        }

        if (tabCycle != 0) {
            writer.writeUriAttribute("form:tab-cycle", TabCycleParser.format(tabCycle));
        }

        // The optional children use fixed prefixes and local names, independent of the prefix
        // passed in for the form itself.
        if (properties != null) {
            properties.writeContent("form", writer, "properties");
        }

        if (eventListeners != null) {
            eventListeners.writeContent("office", writer, "event-listeners");
        }

        // Each control is written with the "form" prefix and its stored name as the local name.
        List.Enumerator<AnimationChildNode> enumerator = controls.iterator();
        try {
            while (enumerator.hasNext()) {
                AnimationChildNode current = enumerator.next();
                // The cast is chosen by the stored name. A pair whose value type does not match
                // its name throws ClassCastException, and a name outside 2–23 is skipped with no
                // output.
                switch (ELEMENT_NAMES.indexOf(current.getName())) {
                    case 2: {
                        ((OdfFormControl) current.getValue()).writeContent("form", writer, current.getName());
                        break;
                    }

                    case 3: {
                        ((FormTextareaElement) current.getValue()).writeContent("form", writer, current.getName());
                        break;
                    }

                    case 4: {
                        ((FormattedTextElement) current.getValue()).writeContent("form", writer, current.getName());
                        break;
                    }

                    case 5: {
                        ((FormNumberElement) current.getValue()).writeContent("form", writer, current.getName());
                        break;
                    }

                    case 6: {
                        ((DateElement) current.getValue()).writeContent("form", writer, current.getName());
                        break;
                    }

                    case 7: {
                        ((PropertiesForm) current.getValue()).writeContent("form", writer, current.getName());
                        break;
                    }

                    case 8: {
                        ((ListboxElement) current.getValue()).writeContent("form", writer, current.getName());
                        break;
                    }

                    case 9: {
                        ((CheckboxElement) current.getValue()).writeContent("form", writer, current.getName());
                        break;
                    }

                    case 10: {
                        ((FormPasswordElement) current.getValue()).writeContent("form", writer, current.getName());
                        break;
                    }

                    case 11: {
                        ((FileElement) current.getValue()).writeContent("form", writer, current.getName());
                        break;
                    }

                    case 12: {
                        ((TimeElement) current.getValue()).writeContent("form", writer, current.getName());
                        break;
                    }

                    case 13: {
                        ((OdfFixedTextElement) current.getValue()).writeContent("form", writer, current.getName());
                        break;
                    }

                    case 14: {
                        ((OdfFormButton) current.getValue()).writeContent("form", writer, current.getName());
                        break;
                    }

                    case 15: {
                        ((ImageElement) current.getValue()).writeContent("form", writer, current.getName());
                        break;
                    }

                    case 16: {
                        ((RadioElement) current.getValue()).writeContent("form", writer, current.getName());
                        break;
                    }

                    case 17: {
                        ((FrameElement2) current.getValue()).writeContent("form", writer, current.getName());
                        break;
                    }

                    case 18: {
                        ((FormImageFrameElement) current.getValue()).writeContent("form", writer, current.getName());
                        break;
                    }

                    case 19: {
                        ((HiddenElement) current.getValue()).writeContent("form", writer, current.getName());
                        break;
                    }

                    case 20: {
                        ((GridElement) current.getValue()).writeContent("form", writer, current.getName());
                        break;
                    }

                    case 21: {
                        ((ValueRangeElement) current.getValue()).writeContent("form", writer, current.getName());
                        break;
                    }

                    case 22: {
                        ((GenericControlElement) current.getValue()).writeContent("form", writer, current.getName());
                        break;
                    }

                    case 23: {
                        ((FormElement) current.getValue()).writeContent("form", writer, current.getName());
                        break;
                    }

                }
            }
        } finally {
            // Disposes the enumerator only when it implements IDisposable. The finally block makes
            // this happen even if a control's writeContent throws.
            if (TypeHelper.isInstance(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }

        if (connectionResource != null) {
            connectionResource.writeContent("form", writer, "connection-resource");
        }

        // Closes the element opened at the start, after all of its children.
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        addPropertiesDelegate = new PropertiesElement.AddPropertyDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FormElementData.AddPropertiesInternal()";
            }

        };
        setPropertiesDelegate = new PropertiesElement.SetPropertiesDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FormElementData.SetPropertiesInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_PropertiesElementData)";
            }

        };
        addEventListenersDelegate = new EventListenersParser.ListenerAddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FormElementData.AddEventListenersInternal()";
            }

        };
        setEventListenersDelegate = new EventListenersParser.ListenerAppendDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FormElementData.SetEventListenersInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_EventListenersElementData)";
            }

        };
        controlFactory = new AnimationChildNode.NamedValueFactory() {
            @Override
            public AnimationChildNode create(String elementName) {
                // Forwards to createControl, so a control made through the factory is already in
                // controls when it is returned.
                return FormElement.this.createControl(elementName);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FormElementData.AddControlsInternal(System.String)";
            }

        };
        addConnectionResourceDelegate = new HrefElement.AddDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FormElementData.AddConnectionResourceInternal()";
            }

        };
        setConnectionResourceDelegate = new HrefElement.SetDelegate() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_FormElementData.SetConnectionResourceInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfform_CT_ConnectionResourceElementData)";
            }

        };
    }
}
