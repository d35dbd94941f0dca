/*
 * Models one animation iterate element: it reads the element's attributes and nested timing
 * children from an XmlReader, keeps them as fields, and writes them back out. parseContent first
 * fills fields through parseAttributes, then walks the child elements up to the matching end tag,
 * building a typed child for each known name and wrapping it in an AnimationChildNode in document
 * order. writeContent emits the start tag, then only the attributes that are set or differ from
 * their defaults, then each child under the "anim" prefix, and finally the end tag. ELEMENT_NAMES
 * is the lookup shared by every switch here, so its positions must stay in step with the case
 * numbers.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.TimeSpan;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * Holds the state of one iterate element. The int fields hold codes produced by the parse helpers
 * of the mapper types, and the String fields keep attribute text exactly as it was read.
 */
public class IterateElement extends ElementBase
{
    /**
     * Default codes used in two places: resetFields assigns them, and writeContent compares
     * against them to leave out attributes that still hold their default.
     */
    public static final int NODE_TYPE_DEFAULT = TimingNodeType.parse("default");
    public static final int PRESET_CLASS_CUSTOM = PresetClassType.parse("custom");
    /**
     * Shared static default interval. resetFields copies its value into each instance's own
     * iterateInterval with copyTo instead of assigning this reference.
     */
    public static final TimeSpan DEFAULT_ITERATE_INTERVAL = TimeSpan.Zero.copy();
    public static final int DEFAULT_RESTART = FallbackRestartModeMapper.parse("default");
    public static final int DEFAULT_RESTART_DEFAULT = RestartModeMapper.parse("inherit");
    /**
     * Positions 0 to 10 are child element names and 11 to 34 are qualified attribute names, and
     * the switches rely on these indexes. For example, "smil:dur" sits at index 24, so attribute
     * case 24 stores duration; inserting a name earlier in the list would shift every later case.
     */
    private static final NameIndex ELEMENT_NAMES = new NameIndex("animate", "set", "animateMotion", "animateColor", "animateTransform", "transitionFilter", "par", "seq", "iterate", "audio", "command", "presentation:node-type", "presentation:preset-id", "presentation:preset-sub-type", "presentation:preset-class", "presentation:master-element", "presentation:group-id", "anim:id", "smil:targetElement", "anim:sub-item", "anim:iterate-type", "anim:iterate-interval", "smil:begin", "smil:end", "smil:dur", "smil:repeatDur", "smil:repeatCount", "smil:restart", "smil:restartDefault", "smil:fill", "smil:fillDefault", "smil:accelerate", "smil:decelerate", "smil:autoReverse", "smil:endsync");
    private String iterateType;
    private String presetId;
    private String presetSubType;
    private int presetClass;
    private String begin;
    private String end;
    private int fillDefault;
    private String masterElement;
    private String duration;
    private String repeatDuration;
    private String groupId;
    private double accelerate;
    private String animId;
    private double decelerate;
    private boolean autoReverse;
    private int endSync;
    private String repeatCount;
	/**
	 * Child timing nodes in the order they were read or created. writeContent writes them back in
	 * this same order.
	 */
	private List<AnimationChildNode> children;
    private int restart;
    /**
     * Set in initDelegates. Its create method forwards to createElement, which both builds a child
     * and appends it to children.
     */
    private AnimationChildNode.NamedValueFactory elementFactory;
    private String targetElement;
    private int restartDefault;
    private int nodeType;
    private String subItem;
    private int fill;
    /**
     * Each constructor allocates this before anything else, because resetFields and the
     * iterate-interval attribute both copy values into this object instead of replacing it.
     */
    private TimeSpan iterateInterval;

    public IterateElement()
    {
        // Allocated before init so that any default copied in by resetFields has a target object.
        this.iterateInterval = new TimeSpan();
        this.init();
    }

    public IterateElement(XmlReader xmlReader)
    {
        this.iterateInterval = new TimeSpan();
        // parseElement is inherited and starts from the reader's current position. This
        // constructor does not call init itself.
        this.parseElement(xmlReader);
    }

    /**
     * Maps a child element name to its index and builds an empty child of the matching type, named
     * with the same string. Attribute names (index 11 and up) and unknown names fall to the
     * default and throw "Wrong element: " plus the name. The new node is appended to children
     * before it is returned, so calling this twice with "par" leaves two par entries.
     */
    private AnimationChildNode createElement(String str)
    {
        AnimationChildNode namedValue = null;
        switch (IterateElement.ELEMENT_NAMES.indexOf(str))
        {
            case 0:
            {
                namedValue = new AnimationChildNode("animate", new AnimateElement());
                break;
            }
            case 1:
            {
                namedValue = new AnimationChildNode("set", new SetAnimationElement());
                break;
            }
            case 2:
            {
                namedValue = new AnimationChildNode("animateMotion", new AnimateMotionElement());
                break;
            }
            case 3:
            {
                namedValue = new AnimationChildNode("animateColor", new AnimateColorElement());
                break;
            }
            case 4:
            {
                namedValue = new AnimationChildNode("animateTransform", new AnimateTransformElement());
                break;
            }
            case 5:
            {
                namedValue = new AnimationChildNode("transitionFilter", new TransitionFilterElement());
                break;
            }
            case 6:
            {
                namedValue = new AnimationChildNode("par", new ParElement());
                break;
            }
            case 7:
            {
                namedValue = new AnimationChildNode("seq", new SeqAnimationElement());
                break;
            }
            case 8:
            {
                namedValue = new AnimationChildNode("iterate", new IterateElement());
                break;
            }
            case 9:
            {
                namedValue = new AnimationChildNode("audio", new AudioElement());
                break;
            }
            case 10:
            {
                namedValue = new AnimationChildNode("command", new CommandElement());
                break;
            }
            default:
            {
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Wrong element: ", str));
            }
        }
        // children is created only in resetFields, so this append needs that method to have run
        // first.
        this.children.addItem(namedValue);
        return namedValue;
    }

    /**
     * Visits every attribute of the current element. It first matches the name as written, such as
     * "smil:begin". If there is no match, it tries again with the name returned by resolveName,
     * and ignores the attribute when both lookups fail.
     */
    private void parseAttributes(XmlReader xmlReader)
    {
        while (xmlReader.moveToNextAttribute())
        {
            // namespace declarations carry no element data
            if ("xmlns".equals(xmlReader.getPrefix()))
            {
                continue;
            }
            // Cleared only by the default case, and that clearing triggers the second lookup
            // below.
            boolean valueRead = true;
            switch (IterateElement.ELEMENT_NAMES.indexOf(xmlReader.getName()))
            {
                case 11:
                {
                    // Enumerated values are turned into int codes by their mapper's parse method;
                    // writeContent turns them back with the matching format method.
                    this.nodeType = TimingNodeType.parse(xmlReader.getValue());
                    break;
                }
                case 12:
                {
                    this.presetId = xmlReader.getValue();
                    break;
                }
                case 13:
                {
                    this.presetSubType = xmlReader.getValue();
                    break;
                }
                case 14:
                {
                    this.presetClass = PresetClassType.parse(xmlReader.getValue());
                    break;
                }
                case 15:
                {
                    this.masterElement = xmlReader.getValue();
                    break;
                }
                case 16:
                {
                    this.groupId = xmlReader.getValue();
                    break;
                }
                case 17:
                {
                    this.animId = xmlReader.getValue();
                    break;
                }
                case 18:
                {
                    this.targetElement = xmlReader.getValue();
                    break;
                }
                case 19:
                {
                    this.subItem = xmlReader.getValue();
                    break;
                }
                case 20:
                {
                    this.iterateType = xmlReader.getValue();
                    break;
                }
                case 21:
                {
                    // The parsed interval is copied into the existing iterateInterval object, so
                    // references handed out earlier by getIterateInterval see the new value.
                    this.parseTimeSpan(xmlReader.getValue()).copyTo(this.iterateInterval);
                    break;
                }
                case 22:
                {
                    this.begin = xmlReader.getValue();
                    break;
                }
                case 23:
                {
                    this.end = xmlReader.getValue();
                    break;
                }
                case 24:
                {
                    this.duration = xmlReader.getValue();
                    break;
                }
                case 25:
                {
                    this.repeatDuration = xmlReader.getValue();
                    break;
                }
                case 26:
                {
                    this.repeatCount = xmlReader.getValue();
                    break;
                }
                case 27:
                {
                    this.restart = FallbackRestartModeMapper.parse(xmlReader.getValue());
                    break;
                }
                case 28:
                {
                    this.restartDefault = RestartModeMapper.parse(xmlReader.getValue());
                    break;
                }
                case 29:
                {
                    this.fill = FillModeMapper.parse(xmlReader.getValue());
                    break;
                }
                case 30:
                {
                    this.fillDefault = FillBehavior.parse(xmlReader.getValue());
                    break;
                }
                case 31:
                {
                    // accelerate and decelerate are stored as doubles through the inherited
                    // parseDouble, while the other SMIL timing values stay raw strings.
                    this.accelerate = this.parseDouble(xmlReader.getValue());
                    break;
                }
                case 32:
                {
                    this.decelerate = this.parseDouble(xmlReader.getValue());
                    break;
                }
                case 33:
                {
                    // Stored as a boolean, and writeContent writes it back only when it is true.
                    this.autoReverse = NameValidator.toBoolean(xmlReader.getValue());
                    break;
                }
                case 34:
                {
                    this.endSync = ElementTarget.parse(xmlReader.getValue());
                    break;
                }
                // Indexes 0 to 10 (child element names) also land here, because none of them is an
                // attribute case.
                default:
                {
                    valueRead = false;
                    break;
                }
            }
            // unknown as written: retry with the name resolved to the expected prefix
            if (!valueRead)
            {
                // This switch has no default, so a name that matches under neither form leaves
                // every field unchanged.
                switch (IterateElement.ELEMENT_NAMES.indexOf(this.resolveName(xmlReader)))
                {
                    case 11:
                    {
                        this.nodeType = TimingNodeType.parse(xmlReader.getValue());
                        break;
                    }
                    case 12:
                    {
                        this.presetId = xmlReader.getValue();
                        break;
                    }
                    case 13:
                    {
                        this.presetSubType = xmlReader.getValue();
                        break;
                    }
                    case 14:
                    {
                        this.presetClass = PresetClassType.parse(xmlReader.getValue());
                        break;
                    }
                    case 15:
                    {
                        this.masterElement = xmlReader.getValue();
                        break;
                    }
                    case 16:
                    {
                        this.groupId = xmlReader.getValue();
                        break;
                    }
                    case 17:
                    {
                        this.animId = xmlReader.getValue();
                        break;
                    }
                    case 18:
                    {
                        this.targetElement = xmlReader.getValue();
                        break;
                    }
                    case 19:
                    {
                        this.subItem = xmlReader.getValue();
                        break;
                    }
                    case 20:
                    {
                        this.iterateType = xmlReader.getValue();
                        break;
                    }
                    case 21:
                    {
                        this.parseTimeSpan(xmlReader.getValue()).copyTo(this.iterateInterval);
                        break;
                    }
                    case 22:
                    {
                        this.begin = xmlReader.getValue();
                        break;
                    }
                    case 23:
                    {
                        this.end = xmlReader.getValue();
                        break;
                    }
                    case 24:
                    {
                        this.duration = xmlReader.getValue();
                        break;
                    }
                    case 25:
                    {
                        this.repeatDuration = xmlReader.getValue();
                        break;
                    }
                    case 26:
                    {
                        this.repeatCount = xmlReader.getValue();
                        break;
                    }
                    case 27:
                    {
                        this.restart = FallbackRestartModeMapper.parse(xmlReader.getValue());
                        break;
                    }
                    case 28:
                    {
                        this.restartDefault = RestartModeMapper.parse(xmlReader.getValue());
                        break;
                    }
                    case 29:
                    {
                        this.fill = FillModeMapper.parse(xmlReader.getValue());
                        break;
                    }
                    case 30:
                    {
                        this.fillDefault = FillBehavior.parse(xmlReader.getValue());
                        break;
                    }
                    case 31:
                    {
                        this.accelerate = this.parseDouble(xmlReader.getValue());
                        break;
                    }
                    case 32:
                    {
                        this.decelerate = this.parseDouble(xmlReader.getValue());
                        break;
                    }
                    case 33:
                    {
                        this.autoReverse = NameValidator.toBoolean(xmlReader.getValue());
                        break;
                    }
                    case 34:
                    {
                        this.endSync = ElementTarget.parse(xmlReader.getValue());
                        break;
                    }
                }
            }
        }
        // Returns the reader from the last attribute to the element itself, so that isEmptyElement
        // and the child loop in parseContent see the element node.
        xmlReader.moveToElement();
    }

	/**
	 * Returns the preset class as an int code from PresetClassType, which is PRESET_CLASS_CUSTOM
	 * after a reset.
	 */
	public final int getPresetClass() {
		return presetClass;
	}

	public final String getGroupId() {
		return groupId;
	}
	public final String getTargetElement() {
		return targetElement;
	}

	/**
	 * Restores every default. The values here match the skip tests in writeContent, so a reset
	 * element with no strings set writes only its start and end tags. String fields are not
	 * touched, and a new children list drops any earlier children.
	 */
	@Override
	protected void resetFields() {
		nodeType = NODE_TYPE_DEFAULT;
		presetClass = PRESET_CLASS_CUSTOM;
		DEFAULT_ITERATE_INTERVAL.copyTo(iterateInterval);
		restart = DEFAULT_RESTART;
		restartDefault = DEFAULT_RESTART_DEFAULT;
		fill = 0;
        fillDefault = 0;
        accelerate = 0;
        decelerate = 0;
        autoReverse = false;
        endSync = 0;
		// The only place children is created, and it is needed before createElement or
		// parseContent can append.
		children = new List<>();
	}

	/**
	 * Reads attributes, then the child elements until the end tag that carries this element's
	 * local name.
	 */
	@Override
	protected void parseContent(XmlReader reader) {
		// Captured while the reader still stands on the element, before parseAttributes moves it
		// across the attributes. It is used to recognise the closing tag.
		String name = reader.getLocalName();
		parseAttributes(reader);

		// A self-closing element has no children and no end tag, so reading on would consume
		// sibling nodes.
		if (reader.isEmptyElement())
			return;

		// after skip() the reader already stands on the next node, so read() is only needed at end of input
		boolean skipped = false;

		// Example: for an unknown child <x>..</x>, skip() leaves the reader on the node after
		// </x>. On the next pass skipped is true, so read() is not called and that node is
		// examined directly; calling read() here would step past it unseen.
		while ((skipped && !reader.isEof()) || reader.read())
		{
			// The end test compares local names only, so each child constructor must consume its
			// own subtree, including a nested iterate's end tag. Otherwise that end tag would end
			// this element early.
			if (reader.getNodeType() == XmlNodeKind.EndElement && StringUtil.areEqual(reader.getLocalName(), name))
				break;

			// Text, whitespace and comments between children are ignored.
			if (reader.getNodeType() != XmlNodeKind.Element)
			{
				skipped = false;
				continue;
			}

			skipped = false;

			// Each known child type parses itself from the reader through its XmlReader
			// constructor. Attribute-name indexes and unknown names go to the default.
			switch (ELEMENT_NAMES.indexOf(reader.getLocalName()))
			{
			case 0:
				AnimateElement elementChild = new AnimateElement(reader);
				children.addItem(new AnimationChildNode("animate",elementChild));
				break;
			case 1:
				SetAnimationElement elementChild2 = new SetAnimationElement(reader);
				children.addItem(new AnimationChildNode("set", elementChild2));
				break;
			case 2:
				AnimateMotionElement elementChild3 = new AnimateMotionElement(reader);
				children.addItem(new AnimationChildNode("animateMotion", elementChild3));
				break;
			case 3:
				AnimateColorElement elementChild4 = new AnimateColorElement(reader);
				children.addItem(new AnimationChildNode("animateColor", elementChild4));
				break;
			case 4:
				AnimateTransformElement elementChild5 = new AnimateTransformElement(reader);
				children.addItem(new AnimationChildNode("animateTransform", elementChild5));
				break;
			case 5:
				TransitionFilterElement elementChild6 = new TransitionFilterElement(reader);
				children.addItem(new AnimationChildNode("transitionFilter", elementChild6));
				break;
			case 6:
				ParElement elementChild7 = new ParElement(reader);
				children.addItem(new AnimationChildNode("par", elementChild7));
				break;
			case 7:
				SeqAnimationElement elementChild8 = new SeqAnimationElement(reader);
				children.addItem(new AnimationChildNode("seq", elementChild8));
				break;
			case 8:
				IterateElement elementChild9 = new IterateElement(reader);
				children.addItem(new AnimationChildNode("iterate", elementChild9));
				break;
			case 9:
				AudioElement elementChild10 = new AudioElement(reader);
				children.addItem(new AnimationChildNode("audio", elementChild10));
				break;
			case 10:
				CommandElement elementChild11 = new CommandElement(reader);
				children.addItem(new AnimationChildNode("command", elementChild11));
				break;
			default:
				// Unknown child elements are dropped together with their content and are not kept
				// for writing.
				reader.skip();
				skipped = true;
				break;
			}
		}
	}

	/**
	 * The caller chooses the prefix and the local name for this element, but children are always
	 * written with the "anim" prefix and their stored names. The attributes come out in a fixed
	 * order.
	 */
	@Override
	public void writeContent(String nsPrefix, OoxmlRelationshipWriter writer, String localName) {
		writer.writeStartElement(nsPrefix, localName, null);

		// Each attribute is written only when it is non-null or differs from its default. An input
		// value equal to the default is therefore dropped on output: a preset class read as
		// "custom" parses to PRESET_CLASS_CUSTOM and is left out.
		int nodeType = this.nodeType;
		if (nodeType != NODE_TYPE_DEFAULT)
			writer.writeUriAttribute("presentation:node-type", TimingNodeType.format(nodeType));

		String presetId = this.presetId;
		if (presetId != null)
			writer.writeUriAttribute("presentation:preset-id", presetId);

		String presetSubType = this.presetSubType;
		if (presetSubType != null)
			writer.writeUriAttribute("presentation:preset-sub-type", presetSubType);

		int presetClass = this.presetClass;
		if (presetClass != PRESET_CLASS_CUSTOM)
			writer.writeUriAttribute("presentation:preset-class", PresetClassType.format(presetClass));

		String masterElement = this.masterElement;
		if (masterElement != null)
			writer.writeUriAttribute("presentation:master-element", masterElement);

		String groupId = this.groupId;
		if (groupId != null)
			writer.writeUriAttribute("presentation:group-id", groupId);

		String animId = this.animId;
		if (animId != null)
			writer.writeUriAttribute("anim:id", animId);

		String targetElement = this.targetElement;
		if (targetElement != null)
			writer.writeUriAttribute("smil:targetElement", targetElement);

		String subItem = this.subItem;
		if (subItem != null)
			writer.writeUriAttribute("anim:sub-item", subItem);

		String iterateType = this.iterateType;
		if (iterateType != null)
			writer.writeUriAttribute("anim:iterate-type", iterateType);

		// A zero interval is the default and is left out. Any other interval is written through
		// the inherited formatDuration.
		if (TimeSpan.notEqual(iterateInterval, DEFAULT_ITERATE_INTERVAL))
			writer.writeUriAttribute("anim:iterate-interval", formatDuration(iterateInterval.copy()));

		String begin = this.begin;
		if (begin != null)
			writer.writeUriAttribute("smil:begin", begin);

		String end = this.end;
		if (end != null)
			writer.writeUriAttribute("smil:end", end);

		String duration = this.duration;
		if (duration != null)
			writer.writeUriAttribute("smil:dur", duration);

		String repeatDuration = this.repeatDuration;
		if (repeatDuration != null)
			writer.writeUriAttribute("smil:repeatDur", repeatDuration);

		String repeatCount = this.repeatCount;
		if (repeatCount != null)
			writer.writeUriAttribute("smil:repeatCount", repeatCount);

		int restart = this.restart;
		if (restart != DEFAULT_RESTART)
			writer.writeUriAttribute("smil:restart", FallbackRestartModeMapper.format(restart));

		int restartDefault = this.restartDefault;
		if (restartDefault != DEFAULT_RESTART_DEFAULT)
			writer.writeUriAttribute("smil:restartDefault", RestartModeMapper.format(restartDefault));

		int fill = this.fill;
		// Zero is the unset code for fill, fillDefault and endsync, matching the values
		// resetFields assigns.
		if (fill != 0)
			writer.writeUriAttribute("smil:fill", FillModeMapper.format(fill));

		int fillDefault = this.fillDefault;
		if (fillDefault != 0)
			writer.writeUriAttribute("smil:fillDefault", FillBehavior.format(fillDefault));

		// Values of exactly 0.0 are treated as unset. Any other value is written as text through
		// NameValidator.toString.
		if (this.accelerate != 0.0)
			writer.writeUriAttribute("smil:accelerate", NameValidator.toString(this.accelerate));

		if (this.decelerate != 0.0)
			writer.writeUriAttribute("smil:decelerate", NameValidator.toString(this.decelerate));

		// Only a true value is written, so the attribute never appears as "false".
		if (this.autoReverse)
			writer.writeUriAttribute("smil:autoReverse", this.autoReverse ? "true" : "false");

		int endSync = this.endSync;
		if (endSync != 0)
			writer.writeUriAttribute("smil:endsync", ElementTarget.format(endSync));

        // The stored name picks the cast. createElement and parseContent always pair each name
        // with its matching type, so the cast holds for nodes they create. A name outside indexes
        // 0 to 10 writes nothing.
        List.Enumerator<AnimationChildNode> enumerator = children.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                AnimationChildNode namedValue = enumerator.next();
                switch (IterateElement.ELEMENT_NAMES.indexOf(namedValue.getName()))
                {
                    case 0:
                        ((AnimateElement) namedValue.getValue()).writeContent("anim", writer, namedValue.getName());
                        break;
                    case 1:
                        ((SetAnimationElement) namedValue.getValue()).writeContent("anim", writer, namedValue.getName());
                        break;
                    case 2:
                        ((AnimateMotionElement) namedValue.getValue()).writeContent("anim", writer, namedValue.getName());
                        break;
                    case 3:
                        ((AnimateColorElement) namedValue.getValue()).writeContent("anim", writer, namedValue.getName());
                        break;
                    case 4:
                        ((AnimateTransformElement) namedValue.getValue()).writeContent("anim", writer, namedValue.getName());
                        break;
                    case 5:
                        ((TransitionFilterElement) namedValue.getValue()).writeContent("anim", writer, namedValue.getName());
                        break;
                    case 6:
                        ((ParElement) namedValue.getValue()).writeContent("anim", writer, namedValue.getName());
                        break;
                    case 7:
                        ((SeqAnimationElement) namedValue.getValue()).writeContent("anim", writer, namedValue.getName());
                        break;
                    case 8:
                        ((IterateElement) namedValue.getValue()).writeContent("anim", writer, namedValue.getName());
                        break;
                    case 9:
                        ((AudioElement) namedValue.getValue()).writeContent("anim", writer, namedValue.getName());
                        break;
                    case 10:
                        ((CommandElement) namedValue.getValue()).writeContent("anim", writer, namedValue.getName());
                        break;
                }
            }
        }
        finally
        {
            // The enumerator is disposed only when it implements IDisposable, even if writing a
            // child throws.
            if (Operators.isInstanceOf(enumerator, IDisposable.class))
            {
                enumerator.dispose();
            }
        }

		// This closes the element opened at the start, after the children, so the children end up
		// nested inside it.
		writer.writeEndElement();
	}

	public final String getIterateType() {
		return iterateType;
	}

	/**
	 * No extra work is needed after construction.
	 */
	@Override
	protected void onConstructed() {

	}

	/**
	 * Returns the field itself, so a caller that changes this TimeSpan changes this element's
	 * interval.
	 */
	public final TimeSpan getIterateInterval() {
		return iterateInterval;
	}

	/**
	 * Builds the factory that lets callers add children by element name through createElement.
	 * getDelegateId returns a fixed identifier string for this factory.
	 */
	@Override
	protected void initDelegates() {
		elementFactory = new AnimationChildNode.NamedValueFactory()
		{
			@Override
			public AnimationChildNode create(String str)
			{
				return createElement(str);
			}

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfanim_CT_IterateElementData.AddAnimationElementsInternal(System.String)";
			}
		};
	}

	/**
	 * Returns an int code from TimingNodeType, which is NODE_TYPE_DEFAULT unless a node-type
	 * attribute was read.
	 */
	public final int getNodeType()
	{
		return nodeType;
	}

	public final String getBegin() {
		return begin;
	}

	public final String getPresetId() {
		return presetId;
	}

	public final int getFill() {
		return fill;
	}

	public final String getPresetSubType() {
		return presetSubType;
	}

	/**
	 * Returns the children as an array in the same order they were parsed or appended by
	 * createElement.
	 */
	public final AnimationChildNode[] getChildren()
	{
		return children.toArray(new AnimationChildNode[0]);
	}
}
