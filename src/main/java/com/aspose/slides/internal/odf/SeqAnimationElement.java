/*
 * Holds one sequential timing container of an animation tree. It reads the element's timing and
 * preset attributes into fields, parses each recognised child animation element into a typed
 * object wrapped in an AnimationChildNode, and writes both back out. Parsing runs from the
 * XmlReader constructor: parseContent first runs readAttributes, then walks child nodes until the
 * matching end tag, recursing into nested elements (including more instances of this class)
 * through their reader constructors. resetFields supplies the defaults that writeContent compares
 * against, so attributes still at their default are left out. The children list is shared by
 * parsing, createChildElement, writeContent and getChildren, and keeps document order.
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

public class SeqAnimationElement extends ElementBase {
    /**
     * Defaults come from parsing the default keywords through the same mappers used for attribute
     * values, so they equal what an explicit default attribute would parse to; writeContent omits
     * any attribute whose field still equals its default.
     */
    public static final int DEFAULT_NODE_TYPE = TimingNodeType.parse("default");
    public static final int DEFAULT_PRESET_CLASS = PresetClassType.parse("custom");
    public static final int DEFAULT_RESTART = FallbackRestartModeMapper.parse("default");
    public static final int DEFAULT_RESTART_DEFAULT = RestartModeMapper.parse("inherit");
    /**
     * One lookup table serves both child element names (indexes 0 to 10) and attribute names (11
     * to 30), and every switch in this class depends on this exact order, so inserting a name
     * shifts all later cases. For example, "smil:dur" is index 21 and fills duration, while "par"
     * is index 6.
     */
    private static final NameIndex ELEMENT_NAMES = new NameIndex(
            "animate",
            "set",
            "animateMotion",
            "animateColor",
            "animateTransform",
            "transitionFilter",
            "par",
            "seq",
            "iterate",
            "audio",
            "command",
            "presentation:node-type",
            "presentation:preset-id",
            "presentation:preset-sub-type",
            "presentation:preset-class",
            "presentation:master-element",
            "presentation:group-id",
            "anim:id",
            "smil:endsync",
            "smil:begin",
            "smil:end",
            "smil:dur",
            "smil:repeatDur",
            "smil:repeatCount",
            "smil:restart",
            "smil:restartDefault",
            "smil:fill",
            "smil:fillDefault",
            "smil:accelerate",
            "smil:decelerate",
            "smil:autoReverse");
    /**
     * Stored as parsed doubles where 0 means unset, so an explicit value of 0 is not written back.
     */
    private double accelerate;
    private boolean autoReverse;
    /**
     * Child animation nodes in document order; each pairs the element's local name with its parsed
     * object, and in writeContent that name selects both the cast and the output element name.
     */
    private List<AnimationChildNode> children;
    /**
     * Factory built in initDelegates that forwards to createChildElement.
     */
    private AnimationChildNode.NamedValueFactory childFactory;
    /**
     * Timing values such as duration, begin, end and the repeat settings stay raw strings and are
     * written back unchanged; null means the attribute was absent.
     */
    private String duration;
    /**
     * Enumerated attribute values stored as mapper ints; for endSync, fill and fillDefault, 0
     * means unset and suppresses the attribute on write.
     */
    private int endSync;
    private int fill;
    private int fillDefault;
    private int nodeType;
    private String animId;
    private String begin;
    private String end;
    private String groupId;
    private String masterElement;
    private int presetClass;
    private String presetId;
    private String presetSubType;
    private String repeatCount;
    private String repeatDuration;
    private int restart;
    private int restartDefault;
    private double decelerate;


    public SeqAnimationElement() {
        init();
    }

    /**
     * Parses through parseElement; parseContent expects the reader on this element's start tag,
     * since it takes the name and attributes from the current node.
     */
    public SeqAnimationElement(XmlReader reader) {
        parseElement(reader);
    }

    /**
     * Creates an empty child of the named type, appends it to children and returns it. Only
     * indexes 0 to 10 map to element types, so any other name, including the attribute names in
     * the table, throws. Relies on children having been created by resetFields.
     */
    private AnimationChildNode createChildElement(String name) {
        AnimationChildNode childNode;
        switch (ELEMENT_NAMES.indexOf(name)) {
            case 0:
                childNode = new AnimationChildNode("animate", new AnimateElement());
                break;
            case 1:
                childNode = new AnimationChildNode("set", new SetAnimationElement());
                break;
            case 2:
                childNode = new AnimationChildNode("animateMotion", new AnimateMotionElement());
                break;
            case 3:
                childNode = new AnimationChildNode("animateColor", new AnimateColorElement());
                break;
            case 4:
                childNode = new AnimationChildNode("animateTransform", new AnimateTransformElement());
                break;
            case 5:
                childNode = new AnimationChildNode("transitionFilter", new TransitionFilterElement());
                break;
            case 6:
                childNode = new AnimationChildNode("par", new ParElement());
                break;
            case 7:
                childNode = new AnimationChildNode("seq", new SeqAnimationElement());
                break;
            case 8:
                childNode = new AnimationChildNode("iterate", new IterateElement());
                break;
            case 9:
                childNode = new AnimationChildNode("audio", new AudioElement());
                break;
            case 10:
                childNode = new AnimationChildNode("command", new CommandElement());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", name));
        }
        children.addItem(childNode);
        return childNode;
    }

    /**
     * Visits every attribute of the current element, with the inner loop passing over namespace
     * declarations (prefix xmlns). Attributes that match neither lookup are ignored without error.
     */
    private void readAttributes(XmlReader xmlReader) {
        while (true) {
            do {
                if (!xmlReader.moveToNextAttribute()) {
                    // Returns the reader to the element node, so the caller's isEmptyElement check
                    // and child loop start from the element rather than from its last attribute.
                    xmlReader.moveToElement();
                    return;
                }
            } while ("xmlns".equals(xmlReader.getPrefix()));

            // Lookup by qualified name: "smil:begin" gives 19 and stores the raw value in begin,
            // while a name at 0 to 10 or not in the table leaves processed false.
            int nameIndex = ELEMENT_NAMES.indexOf(xmlReader.getQualifiedName());
            boolean processed = true;
            switch (nameIndex) {
                case 11:
                    nodeType = TimingNodeType.parse(xmlReader.getValue());
                    break;
                case 12:
                    presetId = xmlReader.getValue();
                    break;
                case 13:
                    presetSubType = xmlReader.getValue();
                    break;
                case 14:
                    presetClass = PresetClassType.parse(xmlReader.getValue());
                    break;
                case 15:
                    masterElement = xmlReader.getValue();
                    break;
                case 16:
                    groupId = xmlReader.getValue();
                    break;
                case 17:
                    animId = xmlReader.getValue();
                    break;
                case 18:
                    endSync = ElementTarget.parse(xmlReader.getValue());
                    break;
                case 19:
                    begin = xmlReader.getValue();
                    break;
                case 20:
                    end = xmlReader.getValue();
                    break;
                case 21:
                    duration = xmlReader.getValue();
                    break;
                case 22:
                    repeatDuration = xmlReader.getValue();
                    break;
                case 23:
                    repeatCount = xmlReader.getValue();
                    break;
                case 24:
                    restart = FallbackRestartModeMapper.parse(xmlReader.getValue());
                    break;
                case 25:
                    restartDefault = RestartModeMapper.parse(xmlReader.getValue());
                    break;
                case 26:
                    fill = FillModeMapper.parse(xmlReader.getValue());
                    break;
                case 27:
                    fillDefault = FillBehavior.parse(xmlReader.getValue());
                    break;
                case 28:
                    accelerate = parseDouble(xmlReader.getValue());
                    break;
                case 29:
                    decelerate = parseDouble(xmlReader.getValue());
                    break;
                case 30:
                    autoReverse = NameValidator.parseBoolean(xmlReader.getValue());
                    break;
                default:
                    processed = false;
                    break;
            }

            // unknown qualified name: retry with the resolved name
            if (!processed) {
                // Indexes outside 11 to 30 match no case here, so such attributes are dropped.
                switch (ELEMENT_NAMES.indexOf(resolveName(xmlReader))) {
                    case 11:
                        nodeType = TimingNodeType.parse(xmlReader.getValue());
                        break;
                    case 12:
                        presetId = xmlReader.getValue();
                        break;
                    case 13:
                        presetSubType = xmlReader.getValue();
                        break;
                    case 14:
                        presetClass = PresetClassType.parse(xmlReader.getValue());
                        break;
                    case 15:
                        masterElement = xmlReader.getValue();
                        break;
                    case 16:
                        groupId = xmlReader.getValue();
                        break;
                    case 17:
                        animId = xmlReader.getValue();
                        break;
                    case 18:
                        endSync = ElementTarget.parse(xmlReader.getValue());
                        break;
                    case 19:
                        begin = xmlReader.getValue();
                        break;
                    case 20:
                        end = xmlReader.getValue();
                        break;
                    case 21:
                        duration = xmlReader.getValue();
                        break;
                    case 22:
                        repeatDuration = xmlReader.getValue();
                        break;
                    case 23:
                        repeatCount = xmlReader.getValue();
                        break;
                    case 24:
                        restart = FallbackRestartModeMapper.parse(xmlReader.getValue());
                        break;
                    case 25:
                        restartDefault = RestartModeMapper.parse(xmlReader.getValue());
                        break;
                    case 26:
                        fill = FillModeMapper.parse(xmlReader.getValue());
                        break;
                    case 27:
                        fillDefault = FillBehavior.parse(xmlReader.getValue());
                        break;
                    case 28:
                        accelerate = parseDouble(xmlReader.getValue());
                        break;
                    case 29:
                        decelerate = parseDouble(xmlReader.getValue());
                        break;
                    case 30:
                        autoReverse = NameValidator.parseBoolean(xmlReader.getValue());
                        break;
                }
            }
        }
    }

    @Override
    protected void resetFields() {
        // Only the int, double, boolean and list fields are reset; the string fields are left
        // untouched, which on a new instance means null.
        nodeType = DEFAULT_NODE_TYPE;
        presetClass = DEFAULT_PRESET_CLASS;
        endSync = 0;
        restart = DEFAULT_RESTART;
        restartDefault = DEFAULT_RESTART_DEFAULT;
        fill = 0;
        fillDefault = 0;
        accelerate = 0;
        decelerate = 0;
        autoReverse = false;
        // Replaced with a new empty list rather than cleared.
        children = new List<AnimationChildNode>();
    }

    @Override
    protected void parseContent(XmlReader xmlReader) {
        // Qualified name of this element, used to recognise its own end tag; a nested element with
        // the same name is consumed by its own parser before this loop can see its end tag.
        String elementName = xmlReader.getName();
        readAttributes(xmlReader);
        // A self-closing element has no children and no end tag, so reading on would run into the
        // parent's content.
        if (xmlReader.isEmptyElement()) {
            return;
        }

        // set after skip(), which already moved the reader to the next node
        boolean next = false;
        AnimationChildNode operation;
        // When next is true the reader already sits on an unread node after skip(), so read() is
        // not called and that node is examined; otherwise read() advances. The loop stops at end
        // of input or at the end tag named elementName. Example: for
        // <anim:seq><x/><anim:par/></anim:seq>, x is skipped, the reader lands on anim:par, and
        // that element is then parsed without an extra read.
        while ((next && !xmlReader.isEof() || xmlReader.read()) &&
                (xmlReader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(xmlReader.getName(), elementName))) {
            // Text, whitespace, comments and end tags of other elements are passed over.
            if (xmlReader.getNodeType() != XmlNodeKind.Element) {
                next = false;
                continue;
            }

            // Matches on the local name, so a child written as anim:par maps to index 6 whatever
            // its prefix. Each nested constructor parses the child from the reader, and the seq
            // and set parsers shown here consume it up to its own end tag.
            switch (ELEMENT_NAMES.indexOf(xmlReader.getLocalName())) {
                case 0:
                    operation = new AnimationChildNode("animate", new AnimateElement(xmlReader));
                    break;
                case 1:
                    operation = new AnimationChildNode("set", new SetAnimationElement(xmlReader));
                    break;
                case 2:
                    operation = new AnimationChildNode("animateMotion", new AnimateMotionElement(xmlReader));
                    break;
                case 3:
                    operation = new AnimationChildNode("animateColor", new AnimateColorElement(xmlReader));
                    break;
                case 4:
                    operation =
                            new AnimationChildNode("animateTransform", new AnimateTransformElement(xmlReader));
                    break;
                case 5:
                    operation = new AnimationChildNode("transitionFilter", new TransitionFilterElement(xmlReader));
                    break;
                case 6:
                    operation = new AnimationChildNode("par", new ParElement(xmlReader));
                    break;
                case 7:
                    operation = new AnimationChildNode("seq", new SeqAnimationElement(xmlReader));
                    break;
                case 8:
                    operation = new AnimationChildNode("iterate", new IterateElement(xmlReader));
                    break;
                case 9:
                    operation = new AnimationChildNode("audio", new AudioElement(xmlReader));
                    break;
                case 10:
                    operation = new AnimationChildNode("command", new CommandElement(xmlReader));
                    break;
                default:
                    // Unknown child elements, and names from the attribute part of the table, are
                    // skipped together with their whole subtree.
                    xmlReader.skip();
                    next = true;
                    continue;
            }

            // next is cleared so the following child is reached by a fresh read().
            children.addItem(operation);
            next = false;
        }
    }

    @Override
    public void writeContent(String xmlPrefix, OoxmlRelationshipWriter writer, String elementName) {
        // Opens this element under the caller's prefix and name; children below are always written
        // under the anim prefix instead.
        writer.writeStartElement(xmlPrefix, elementName, null);
        // Each attribute below is written only when it differs from its reset default or is
        // non-null, so values left at their defaults produce no attribute.
        if (nodeType != DEFAULT_NODE_TYPE) {
            writer.writeUriAttribute("presentation:node-type", TimingNodeType.format(nodeType));
        }

        if (presetId != null) {
            writer.writeUriAttribute("presentation:preset-id", presetId);
        }

        if (presetSubType != null) {
            writer.writeUriAttribute("presentation:preset-sub-type", presetSubType);
        }

        if (presetClass != DEFAULT_PRESET_CLASS) {
            writer.writeUriAttribute("presentation:preset-class", PresetClassType.format(presetClass));
        }

        if (masterElement != null) {
            writer.writeUriAttribute("presentation:master-element", masterElement);
        }

        if (groupId != null) {
            writer.writeUriAttribute("presentation:group-id", groupId);
        }

        if (animId != null) {
            writer.writeUriAttribute("anim:id", animId);
        }

        if (endSync != 0) {
            writer.writeUriAttribute("smil:endsync", ElementTarget.format(endSync));
        }

        if (begin != null) {
            writer.writeUriAttribute("smil:begin", begin);
        }

        if (end != null) {
            writer.writeUriAttribute("smil:end", end);
        }

        if (duration != null) {
            writer.writeUriAttribute("smil:dur", duration);
        }

        if (repeatDuration != null) {
            writer.writeUriAttribute("smil:repeatDur", repeatDuration);
        }

        if (repeatCount != null) {
            writer.writeUriAttribute("smil:repeatCount", repeatCount);
        }

        if (restart != DEFAULT_RESTART) {
            writer.writeUriAttribute("smil:restart", FallbackRestartModeMapper.format(restart));
        }

        if (restartDefault != DEFAULT_RESTART_DEFAULT) {
            writer.writeUriAttribute("smil:restartDefault", RestartModeMapper.format(restartDefault));
        }

        if (fill != 0) {
            writer.writeUriAttribute("smil:fill", FillModeMapper.format(fill));
        }

        if (fillDefault != 0) {
            writer.writeUriAttribute("smil:fillDefault", FillBehavior.format(fillDefault));
        }

        if (accelerate != 0) {
            writer.writeUriAttribute("smil:accelerate", NameValidator.formatDouble(accelerate));
        }

        if (decelerate != 0) {
            writer.writeUriAttribute("smil:decelerate", NameValidator.formatDouble(decelerate));
        }

        // Written only when true, so the value emitted is always "true".
        if (autoReverse) {
            writer.writeUriAttribute("smil:autoReverse", autoReverse ? "true" : "false");
        }

        // Children are written in list order; the stored name picks the cast and becomes the child
        // element name, so a node named "seq" is written through this same method as anim:seq.
        List.Enumerator<AnimationChildNode> enumerator = children.iterator();
        try {
            while (enumerator.hasNext()) {
                AnimationChildNode node = enumerator.next();
                switch (ELEMENT_NAMES.indexOf(node.getName())) {
                    case 0:
                        ((AnimateElement) node.getValue()).writeContent("anim", writer, node.getName());
                        break;
                    case 1:
                        ((SetAnimationElement) node.getValue()).writeContent("anim", writer, node.getName());

                        break;
                    case 2:
                        ((AnimateMotionElement) node.getValue()).writeContent("anim", writer, node.getName());
                        break;
                    case 3:
                        ((AnimateColorElement) node.getValue()).writeContent("anim", writer, node.getName());
                        break;
                    case 4:
                        ((AnimateTransformElement) node.getValue()).writeContent("anim", writer, node.getName());
                        break;
                    case 5:
                        ((TransitionFilterElement) node.getValue()).writeContent("anim", writer, node.getName());
                        break;
                    case 6:
                        ((ParElement) node.getValue()).writeContent("anim", writer, node.getName());
                        break;
                    case 7:
                        ((SeqAnimationElement) node.getValue()).writeContent("anim", writer, node.getName());
                        break;
                    case 8:
                        ((IterateElement) node.getValue()).writeContent("anim", writer, node.getName());
                        break;
                    case 9:
                        ((AudioElement) node.getValue()).writeContent("anim", writer, node.getName());
                        break;
                    case 10:
                        ((CommandElement) node.getValue()).writeContent("anim", writer, node.getName());
                        break;
                    // Names outside 0 to 10 produce no output.
                    default:
                        continue;
                }
            }
        } finally {
            // Disposal sits in finally so the enumerator is released even when a child's write
            // throws.
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }

        }

        // Closed only after all children, so they nest inside this element.
        writer.writeEndElement();
    }

    @Override
    protected void onConstructed() {
    }

    @Override
    protected void initDelegates() {
        // Anonymous factory bound to this instance: create appends a new empty child to this
        // element's list through createChildElement, and getDelegateId returns a fixed identifier
        // string.
        childFactory = new AnimationChildNode.NamedValueFactory() {
            @Override
            public AnimationChildNode create(String name) {
                return SeqAnimationElement.this.createChildElement(name);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser" +
                        ".odfanim_CT_SeqElementData.AddAnimationElementsInternal(System.String)";
            }
        };
    }

    /**
     * Returns DEFAULT_NODE_TYPE when presentation:node-type was absent on a reset instance.
     */
    public final int getNodeType() {
        return nodeType;
    }

    /**
     * Returns the children as an array in document order; it is empty when nothing was parsed or
     * added.
     */
    public final AnimationChildNode[] getChildren() {
        return children.toArray(new AnimationChildNode[0]);
    }
}
