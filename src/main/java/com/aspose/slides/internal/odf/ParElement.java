/*
 * Reads one parallel animation timing element from ODF XML into fields and child nodes, and writes
 * it back out. parseContent calls parseAttributes to turn the element's attributes into fields. It
 * then walks the child elements, building a typed element object for each known animation kind and
 * wrapping it with its tag name in an AnimationChildNode. Unknown children are skipped.
 * writeContent emits the start tag, then only the attributes that are non-null or differ from
 * their reset defaults, then each child in stored order. One NameIndex table serves both lookups:
 * positions 0 to 10 are child element names and 11 to 30 are attribute names.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class ParElement extends ElementBase {
    /**
     * Keyword defaults are parsed once at class load. resetFields assigns them and writeContent
     * compares against them, so a field still holding its default is left out of the output.
     */
    public static final int DEFAULT_NODE_TYPE = TimingNodeType.parse("default");
    public static final int DEFAULT_PRESET_CLASS = PresetClassType.parse("custom");
    public static final int DEFAULT_RESTART = FallbackRestartModeMapper.parse("default");
    public static final int DEFAULT_RESTART_DEFAULT = RestartModeMapper.parse("inherit");
    /**
     * Every switch in this class hard-codes positions in this table, so inserting or reordering a
     * name shifts every later case. For example, indexOf("seq") is 7 and indexOf("smil:dur") is
     * 20.
     */
    private static final NameIndex ATTRIBUTE_NAMES = new NameIndex(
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
        "smil:autoReverse",
        "smil:endsync"
    );
    /**
     * The String fields hold attribute text exactly as read. A null field makes writeContent leave
     * that attribute out.
     */
    private String repeatDur;
    private String presetSubType;
    /**
     * The int fields hold codes produced by a mapper's parse; writeContent turns them back into
     * text with the same mapper's format.
     */
    private int presetClass;
    private String repeatCount;
    private String masterElement;
    private int restart;
    private int restartDefault;
    /**
     * Children in document order, each tagged with its element name; writeContent uses that name
     * to choose the cast when writing.
     */
    private List<AnimationChildNode> children;
    private String groupId;
    private int fill;
    private int fillDefault;
    private String animId;
    /**
     * Set by initDelegates; it wraps createChild.
     */
    private AnimationChildNode.NamedValueFactory nodeFactory;
    private String begin;
    private int nodeType;
    /**
     * writeContent writes accelerate and decelerate only when they are non-zero, so a parsed 0.0
     * is written the same as an absent value.
     */
    private double accelerate;
    private double decelerate;
    private String end;
    private boolean autoReverse;
    private String presetId;
    private String dur;
    private int endSync;

    /**
     * Builds an empty element through the base class's init.
     */
    public ParElement() {
        this.init();
    }

    /**
     * Reads the element the reader currently stands on through the base class's parseElement.
     */
    public ParElement(XmlReader xmlReader) {
        this.parseElement(xmlReader);
    }

    /**
     * Creates an empty child of the named kind, appends it to children and returns it so the
     * caller can fill it in. For example, "iterate" is index 8 and gives a new IterateElement.
     * Attribute names (11 to 30) and unknown names both reach default and throw an Exception with
     * "Wrong element: " plus the name, leaving children unchanged.
     */
    private AnimationChildNode createChild(String name) {
        AnimationChildNode child;
        switch (ATTRIBUTE_NAMES.indexOf(name)) {
            case 0: {
                child = new AnimationChildNode(
                    "animate",
                    new AnimateElement()
                );
                break;
            }
            case 1: {
                child = new AnimationChildNode(
                    "set",
                    new SetAnimationElement()
                );
                break;
            }
            case 2: {
                child = new AnimationChildNode(
                    "animateMotion",
                    new AnimateMotionElement()
                );
                break;
            }
            case 3: {
                child = new AnimationChildNode(
                    "animateColor",
                    new AnimateColorElement()
                );
                break;
            }
            case 4: {
                child = new AnimationChildNode(
                    "animateTransform",
                    new AnimateTransformElement()
                );
                break;
            }
            case 5: {
                child = new AnimationChildNode(
                    "transitionFilter",
                    new TransitionFilterElement()
                );
                break;
            }
            case 6: {
                child = new AnimationChildNode(
                    "par",
                    new ParElement()
                );
                break;
            }
            case 7: {
                child = new AnimationChildNode(
                    "seq",
                    new SeqAnimationElement()
                );
                break;
            }
            case 8: {
                child = new AnimationChildNode(
                    "iterate",
                    new IterateElement()
                );
                break;
            }
            case 9: {
                child = new AnimationChildNode(
                    "audio",
                    new AudioElement()
                );
                break;
            }
            case 10: {
                child = new AnimationChildNode(
                    "command",
                    new CommandElement()
                );
                break;
            }
            default: {
                throw new Exception(StringUtil.concat(
                    "Wrong element: ",
                    name
                ));
            }
        }

        // Appending before returning means the node the caller fills is already part of this
        // element's write order.
        this.children.addItem(child);
        return child;
    }

    /**
     * Walks every attribute of the current element and stores the known ones, converting typed
     * values at once, so a mapper or parser failure surfaces here. The raw attribute name is
     * looked up first. On a miss, the name returned by resolveName is tried against the same
     * table. Names found in neither lookup, and element names at 0 to 10, change nothing.
     */
    private void parseAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            // Namespace declarations carry no timing data and are skipped before the lookup.
            if ("xmlns".equals(xmlReader.getAttributePrefix())) {
                continue;
            }

            switch (ATTRIBUTE_NAMES.indexOf(
                xmlReader.getAttributeName()
            )) {
                case 11: {
                    // "presentation:node-type" sits at index 11 and is stored as TimingNodeType's
                    // int code.
                    this.nodeType = TimingNodeType.parse(xmlReader.getValue());
                    break;
                }
                case 12: {
                    this.presetId = xmlReader.getValue();
                    break;
                }
                case 13: {
                    this.presetSubType = xmlReader.getValue();
                    break;
                }
                case 14: {
                    this.presetClass = PresetClassType.parse(xmlReader.getValue());
                    break;
                }
                case 15: {
                    this.masterElement = xmlReader.getValue();
                    break;
                }
                case 16: {
                    this.groupId = xmlReader.getValue();
                    break;
                }
                case 17: {
                    this.animId = xmlReader.getValue();
                    break;
                }
                case 18: {
                    this.begin = xmlReader.getValue();
                    break;
                }
                case 19: {
                    this.end = xmlReader.getValue();
                    break;
                }
                case 20: {
                    this.dur = xmlReader.getValue();
                    break;
                }
                case 21: {
                    this.repeatDur = xmlReader.getValue();
                    break;
                }
                case 22: {
                    this.repeatCount = xmlReader.getValue();
                    break;
                }
                case 23: {
                    this.restart = FallbackRestartModeMapper.parse(xmlReader.getValue());
                    break;
                }
                case 24: {
                    this.restartDefault = RestartModeMapper.parse(xmlReader.getValue());
                    break;
                }
                case 25: {
                    this.fill = FillModeMapper.parse(xmlReader.getValue());
                    break;
                }
                case 26: {
                    this.fillDefault = FillBehavior.parse(xmlReader.getValue());
                    break;
                }
                case 27: {
                    // A value of "0.5" becomes 0.5 here and is written back by
                    // NameValidator.formatDouble.
                    this.accelerate = parseDouble(xmlReader.getValue());
                    break;
                }
                case 28: {
                    this.decelerate = parseDouble(xmlReader.getValue());
                    break;
                }
                case 29: {
                    // Stored as a boolean, so writeContent can only emit it in its "true" form.
                    this.autoReverse = NameValidator.parseBoolean(xmlReader.getValue());
                    break;
                }
                case 30: {
                    this.endSync = ElementTarget.parse(xmlReader.getValue());
                    break;
                }
                // This fallback repeats the same field assignments, keyed by the resolved name
                // instead of the raw one.
                default: {
                    switch (ATTRIBUTE_NAMES.indexOf(
                        this.resolveName(xmlReader)
                    )) {
                        case 11: {
                            this.nodeType = TimingNodeType.parse(xmlReader.getValue());
                            break;
                        }
                        case 12: {
                            this.presetId = xmlReader.getValue();
                            break;
                        }
                        case 13: {
                            this.presetSubType = xmlReader.getValue();
                            break;
                        }
                        case 14: {
                            this.presetClass = PresetClassType.parse(xmlReader.getValue());
                            break;
                        }
                        case 15: {
                            this.masterElement = xmlReader.getValue();
                            break;
                        }
                        case 16: {
                            this.groupId = xmlReader.getValue();
                            break;
                        }
                        case 17: {
                            this.animId = xmlReader.getValue();
                            break;
                        }
                        case 18: {
                            this.begin = xmlReader.getValue();
                            break;
                        }
                        case 19: {
                            this.end = xmlReader.getValue();
                            break;
                        }
                        case 20: {
                            this.dur = xmlReader.getValue();
                            break;
                        }
                        case 21: {
                            this.repeatDur = xmlReader.getValue();
                            break;
                        }
                        case 22: {
                            this.repeatCount = xmlReader.getValue();
                            break;
                        }
                        case 23: {
                            this.restart = FallbackRestartModeMapper.parse(xmlReader.getValue());
                            break;
                        }
                        case 24: {
                            this.restartDefault = RestartModeMapper.parse(xmlReader.getValue());
                            break;
                        }
                        case 25: {
                            this.fill = FillModeMapper.parse(xmlReader.getValue());
                            break;
                        }
                        case 26: {
                            this.fillDefault = FillBehavior.parse(xmlReader.getValue());
                            break;
                        }
                        case 27: {
                            this.accelerate = parseDouble(xmlReader.getValue());
                            break;
                        }
                        case 28: {
                            this.decelerate = parseDouble(xmlReader.getValue());
                            break;
                        }
                        case 29: {
                            this.autoReverse = NameValidator.parseBoolean(xmlReader.getValue());
                            break;
                        }
                        case 30: {
                            this.endSync = ElementTarget.parse(xmlReader.getValue());
                            break;
                        }
                    }

                    break;
                }
            }
        }

        // Moves the reader back from the last attribute to the element node. parseContent relies
        // on this for isEmptyElement and the child walk.
        xmlReader.moveToElement();
    }

    /**
     * Returns the children as an array in the order they were added.
     */
    public final AnimationChildNode[] getChildren() {
        return this.children.toArray(new AnimationChildNode[0]);
    }

    public final int getPresetClass() {
        return presetClass;
    }

    public final String getGroupId() {
        return this.groupId;
    }

    public final String getBegin() {
        return this.begin;
    }

    /**
     * Puts every typed field back to its default and starts a new, empty child list. String fields
     * are not touched, so on a new object they stay null and are omitted on write.
     */
    @Override
    protected void resetFields() {
        this.nodeType = ParElement.DEFAULT_NODE_TYPE;
        this.presetClass = ParElement.DEFAULT_PRESET_CLASS;
        this.restart = ParElement.DEFAULT_RESTART;
        this.restartDefault = ParElement.DEFAULT_RESTART_DEFAULT;
        // Zero matches the != 0 tests in writeContent, so fill, fillDefault and endSync at reset
        // are never written.
        this.fill = (int) Integer.valueOf(0);
        this.fillDefault = (int) Integer.valueOf(0);
        this.accelerate = 0.0;
        this.decelerate = 0.0;
        this.autoReverse = false;
        this.endSync = (int) Integer.valueOf(0);
        this.children = new List<AnimationChildNode>();
    }

    /**
     * Reads attributes first. Unless the element is self-closing, it then handles each child
     * element until the end tag carrying the name captured at the start. Each known child is
     * parsed by its own reader constructor and appended in document order. Text, comments and
     * other non-element nodes are passed over.
     */
    @Override
    protected void parseContent(XmlReader xmlReader) {
        // Captured while the reader is still on the start tag and used to recognise this element's
        // own end tag. A nested par child stops on its own end tag, and the next loop pass moves
        // past it, so a same-named end tag seen here belongs to this element.
        String nodeName = xmlReader.getName();
        this.parseAttributes(xmlReader);
        // A self-closing element has no content nodes to walk.
        if (xmlReader.isEmptyElement()) {
            return;
        }

        // After a skipped element the reader already stands on the next node
        boolean nodeMoved = false;
        // Right after a skip, if the reader is not on an end tag, the current node is examined
        // without advancing. Otherwise hasNextNode advances the reader, and the loop ends when it
        // reports no more nodes.
        while (nodeMoved && !xmlReader.atEndElement() || xmlReader.hasNextNode()) {
            if (xmlReader.getNodeType() == XmlNodeKind.EndElement && StringUtil.equals(
                xmlReader.getName(),
                nodeName
            )) {
                return;
            } else {
                // Only element nodes can become children; every other node kind just moves the
                // loop on.
                if (xmlReader.getNodeType() != XmlNodeKind.Element) {
                    nodeMoved = false;
                    continue;
                }

                // Cleared before dispatch because a child parsed by its constructor leaves the
                // reader on its own last node, so the next pass must advance.
                nodeMoved = false;
                switch (ATTRIBUTE_NAMES.indexOf(
                    xmlReader.getName()
                )) {
                    case 0: {
                        this.children.addItem(new AnimationChildNode(
                            "animate",
                            new AnimateElement(xmlReader)
                        ));
                        break;
                    }
                    case 1: {
                        this.children.addItem(new AnimationChildNode(
                            "set",
                            new SetAnimationElement(xmlReader)
                        ));
                        break;
                    }
                    case 2: {
                        this.children.addItem(new AnimationChildNode(
                            "animateMotion",
                            new AnimateMotionElement(xmlReader)
                        ));
                        break;
                    }
                    case 3: {
                        this.children.addItem(new AnimationChildNode(
                            "animateColor",
                            new AnimateColorElement(xmlReader)
                        ));
                        break;
                    }
                    case 4: {
                        this.children.addItem(new AnimationChildNode(
                            "animateTransform",
                            new AnimateTransformElement(xmlReader)
                        ));
                        break;
                    }
                    case 5: {
                        this.children.addItem(new AnimationChildNode(
                            "transitionFilter",
                            new TransitionFilterElement(xmlReader)
                        ));
                        break;
                    }
                    // A nested par recurses into this same parser and builds its own child list.
                    case 6: {
                        this.children.addItem(new AnimationChildNode(
                            "par",
                            new ParElement(xmlReader)
                        ));
                        break;
                    }
                    case 7: {
                        this.children.addItem(new AnimationChildNode(
                            "seq",
                            new SeqAnimationElement(xmlReader)
                        ));
                        break;
                    }
                    case 8: {
                        this.children.addItem(new AnimationChildNode(
                            "iterate",
                            new IterateElement(xmlReader)
                        ));
                        break;
                    }
                    case 9: {
                        this.children.addItem(new AnimationChildNode(
                            "audio",
                            new AudioElement(xmlReader)
                        ));
                        break;
                    }
                    case 10: {
                        this.children.addItem(new AnimationChildNode(
                            "command",
                            new CommandElement(xmlReader)
                        ));
                        break;
                    }
                    default: {
                        // Unknown elements, and tags that happen to match an attribute name at 11
                        // to 30, are skipped with their whole subtree. skipElement leaves the
                        // reader on the following node, which nodeMoved records.
                        xmlReader.skipElement();
                        nodeMoved = true;
                        break;
                    }
                }
            }
        }
    }

    /**
     * Writes the start tag, then the attributes, then the children, then the end tag. All
     * attributes must be written before any child element starts. Strings are written when
     * non-null, and ints and doubles when they differ from their reset values. For example, an
     * element with only begin set produces just smil:begin and its children.
     */
    @Override
    public void writeContent(
        String prefix,
        OoxmlRelationshipWriter writer,
        String name
    ) {
        writer.writeStartElement(
            prefix,
            name,
            (String) null
        );
        // A nodeType equal to DEFAULT_NODE_TYPE is omitted, even if the input spelled it out
        // explicitly.
        if (this.nodeType != ParElement.DEFAULT_NODE_TYPE) {
            writer.writeUriAttribute(
                "presentation:node-type",
                TimingNodeType.format(this.nodeType)
            );
        }

        if (this.presetId != null) {
            writer.writeUriAttribute(
                "presentation:preset-id",
                this.presetId
            );
        }

        if (this.presetSubType != null) {
            writer.writeUriAttribute(
                "presentation:preset-sub-type",
                this.presetSubType
            );
        }

        // The same default comparison applies to presetClass, restart and restartDefault below,
        // each against its own constant.
        if (this.presetClass != ParElement.DEFAULT_PRESET_CLASS) {
            writer.writeUriAttribute(
                "presentation:preset-class",
                PresetClassType.format(this.presetClass)
            );
        }

        if (this.masterElement != null) {
            writer.writeUriAttribute(
                "presentation:master-element",
                this.masterElement
            );
        }

        if (this.groupId != null) {
            writer.writeUriAttribute(
                "presentation:group-id",
                this.groupId
            );
        }

        if (this.animId != null) {
            writer.writeUriAttribute(
                "anim:id",
                this.animId
            );
        }

        if (this.begin != null) {
            writer.writeUriAttribute(
                "smil:begin",
                this.begin
            );
        }

        if (this.end != null) {
            writer.writeUriAttribute(
                "smil:end",
                this.end
            );
        }

        if (this.dur != null) {
            writer.writeUriAttribute(
                "smil:dur",
                this.dur
            );
        }

        if (this.repeatDur != null) {
            writer.writeUriAttribute(
                "smil:repeatDur",
                this.repeatDur
            );
        }

        if (this.repeatCount != null) {
            writer.writeUriAttribute(
                "smil:repeatCount",
                this.repeatCount
            );
        }

        if (this.restart != ParElement.DEFAULT_RESTART) {
            writer.writeUriAttribute(
                "smil:restart",
                FallbackRestartModeMapper.format(this.restart)
            );
        }

        if (this.restartDefault != ParElement.DEFAULT_RESTART_DEFAULT) {
            writer.writeUriAttribute(
                "smil:restartDefault",
                RestartModeMapper.format(this.restartDefault)
            );
        }

        if (this.fill != 0) {
            writer.writeUriAttribute(
                "smil:fill",
                FillModeMapper.format(this.fill)
            );
        }

        if (this.fillDefault != 0) {
            writer.writeUriAttribute(
                "smil:fillDefault",
                FillBehavior.format(this.fillDefault)
            );
        }

        if (this.accelerate != 0.0) {
            writer.writeUriAttribute(
                "smil:accelerate",
                NameValidator.formatDouble(this.accelerate)
            );
        }

        if (this.decelerate != 0.0) {
            writer.writeUriAttribute(
                "smil:decelerate",
                NameValidator.formatDouble(this.decelerate)
            );
        }

        // false is the reset value and is never written.
        if (this.autoReverse) {
            writer.writeUriAttribute(
                "smil:autoReverse",
                this.autoReverse ? "true" : "false"
            );
        }

        if (this.endSync != 0) {
            writer.writeUriAttribute(
                "smil:endsync",
                ElementTarget.format(this.endSync)
            );
        }

        // Children are written in list order, each under its stored name and always with the anim
        // prefix, whatever prefix this element itself used.
        List.Enumerator<AnimationChildNode> iterator = this.children.iterator();
        try {
            while (iterator.hasNext()) {
                AnimationChildNode child = iterator.next();
                // A stored name outside 0 to 10 matches no case and produces no output.
                switch (ATTRIBUTE_NAMES.indexOf(child.getName())) {
                    case 0: {
                        ((AnimateElement) child.getValue()).writeContent(
                            "anim",
                            writer,
                            child.getName()
                        );
                        break;
                    }
                    case 1: {
                        ((SetAnimationElement) child.getValue()).writeContent(
                            "anim",
                            writer,
                            child.getName()
                        );
                        break;
                    }
                    case 2: {
                        ((AnimateMotionElement) child.getValue()).writeContent(
                            "anim",
                            writer,
                            child.getName()
                        );
                        break;
                    }
                    case 3: {
                        ((AnimateColorElement) child.getValue()).writeContent(
                            "anim",
                            writer,
                            child.getName()
                        );
                        break;
                    }
                    case 4: {
                        ((AnimateTransformElement) child.getValue()).writeContent(
                            "anim",
                            writer,
                            child.getName()
                        );
                        break;
                    }
                    case 5: {
                        ((TransitionFilterElement) child.getValue()).writeContent(
                            "anim",
                            writer,
                            child.getName()
                        );
                        break;
                    }
                    case 6: {
                        ((ParElement) child.getValue()).writeContent(
                            "anim",
                            writer,
                            child.getName()
                        );
                        break;
                    }
                    case 7: {
                        ((SeqAnimationElement) child.getValue()).writeContent(
                            "anim",
                            writer,
                            child.getName()
                        );
                        break;
                    }
                    case 8: {
                        ((IterateElement) child.getValue()).writeContent(
                            "anim",
                            writer,
                            child.getName()
                        );
                        break;
                    }
                    case 9: {
                        ((AudioElement) child.getValue()).writeContent(
                            "anim",
                            writer,
                            child.getName()
                        );
                        break;
                    }
                    case 10: {
                        ((CommandElement) child.getValue()).writeContent(
                            "anim",
                            writer,
                            child.getName()
                        );
                        break;
                    }
                }
            }
        }
        finally {
            // Placed in finally so the enumerator is released even when a child's write throws; it
            // is disposed only when it implements IDisposable.
            if (TypeHelper.isInstance(
                iterator,
                IDisposable.class
            )) {
                iterator.dispose();
            }
        }

        // Closes this element after all of its children, matching the start tag written first.
        writer.writeEndElement();
    }

    /**
     * Returned as the raw attribute text, without parsing.
     */
    public final String getRepeatDur() {
        return this.repeatDur;
    }

    @Override
    protected void onConstructed() {
    }

    /**
     * Returned as the raw attribute text, without parsing; an absent attribute gives null unless
     * set earlier.
     */
    public final String getRepeatCount() {
        return this.repeatCount;
    }

    /**
     * Exposes createChild through nodeFactory, so code holding only the factory can add empty
     * children by element name. getDelegateId returns a fixed identifier string for the delegate.
     */
    @Override
    protected void initDelegates() {
        this.nodeFactory = new AnimationChildNode.NamedValueFactory() {
            @Override
            public AnimationChildNode create(String name) {
                return ParElement.this.createChild(name);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfanim_CT_ParElementData.AddAnimationElementsInternal(System.String)";
            }
        };
    }

    /**
     * Returns TimingNodeType's int code; after resetFields this is DEFAULT_NODE_TYPE until an
     * attribute replaces it.
     */
    public final int getNodeType() {
        return this.nodeType;
    }

    public final int getRestart() {
        return this.restart;
    }

    public final String getPresetId() {
        return presetId;
    }

    /**
     * Returns FillModeMapper's int code, where 0 is the reset value and is never written.
     */
    public final int getFill() {
        return this.fill;
    }

    public final String getPresetSubType() {
        return this.presetSubType;
    }

    /**
     * True only when the parsed attribute said so, since false is the reset value.
     */
    public final boolean isAutoReverse() {
        return this.autoReverse;
    }
}
