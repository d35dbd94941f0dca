/*
 * Reads and writes an event listener element. readAttributes turns eleven attributes into fields,
 * converting enumerated values to int codes via the converter classes, and parseContent keeps an
 * optional sound child. resetFields sets the defaults. writeContent omits most attributes whose
 * value equals the default, so an attribute given explicitly with its default value is dropped
 * when the element is written back. The event name and action are always written.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * Represents information about a Presentation event listener.
 */
public class EventListenerElement extends ElementBase
{


	/**
	 * Initializes a new instance of the {@link EventListenerElement} class.
	 */
	public EventListenerElement()
	{
		init();
	}

	/**
	 * Initializes a new instance of the {@link EventListenerElement} class.
	 */
	public EventListenerElement(XmlReader reader)
	{
		parseElement(reader);
	}



	/**
	 * Defaults are derived through the same converters used during parsing, so writeContent
	 * compares values in the same int encoding.
	 */
	public static final int DEFAULT_EFFECT = EffectConverter.parseEffect("none");
	public static final int DEFAULT_DIRECTION = DirectionConverter.parseDirection("none");
	public static final int DEFAULT_SPEED = SpeedConverter.parseSpeed("medium");
	public static final int DEFAULT_LINK_TYPE = XlinkTypeConverter.parse("simple");

	/**
	 * Index 0, "sound", is a child element name used in parseContent. Indexes 1 to 11 are
	 * attribute names used in readAttributes.
	 */
	private static final NameIndex ATTRIBUTE_NAMES = new NameIndex
		(
			"sound",
			"script:event-name",
			"presentation:action",
			"presentation:effect",
			"presentation:direction",
			"presentation:speed",
			"presentation:start-scale",
			"xlink:href",
			"xlink:type",
			"xlink:show",
			"xlink:actuate",
			"presentation:verb"
		);

	private SoundElement.AddSoundDelegate addSoundDelegate;
	private SoundElement.SetSoundDelegate setSoundDelegate;


	private String eventName;
	private int action;
	private int effect;
	private int direction;
	private int speed;
	private String startScale;
	private String href;
	private int linkType;
	private int show;
	private int actuate;
	/**
	 * Holds an unsigned 32-bit value in a long. Its reset value, 0xFFFFFFFF, is the one
	 * writeContent treats as default and leaves out.
	 */
	private long verb;
	private SoundElement sound;

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			boolean processed = true;
			switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
			{
				case 1:
					eventName = reader.getValue();
					break;
				case 2:
					action = ActionType.parse(reader.getValue());
					break;
				case 3:
					effect = EffectConverter.parseEffect(reader.getValue());
					break;
				case 4:
					direction = DirectionConverter.parseDirection(reader.getValue());
					break;
				case 5:
					speed = SpeedConverter.parseSpeed(reader.getValue());
					break;
				case 6:
					startScale = reader.getValue();
					break;
				case 7:
					href = reader.getValue();
					break;
				case 8:
					linkType = XlinkTypeConverter.parse(reader.getValue());
					break;
				case 9:
					show = XlinkShowConverter.parse(reader.getValue());
					break;
				case 10:
					actuate = XlinkActuateConverter.parse(reader.getValue());
					break;
				case 11:
					// Masking with 0xFFFFFFFF keeps only the low 32 bits, so an int result of -1
					// becomes 4294967295.
					verb = NameValidator.toUInt32(reader.getValue())&0xffFFffFFl;
					break;
				default:
					processed = false;
					break;
			}

			if (processed)
			{
				continue;
			}

			// Fallback for attributes whose written name matched nothing: the same cases are
			// retried using the name from resolveName.
			switch (ATTRIBUTE_NAMES.indexOf(resolveName(reader)))
			{
				case 1:
					eventName = reader.getValue();
					break;
				case 2:
					action = ActionType.parse(reader.getValue());
					break;
				case 3:
					effect = EffectConverter.parseEffect(reader.getValue());
					break;
				case 4:
					direction = DirectionConverter.parseDirection(reader.getValue());
					break;
				case 5:
					speed = SpeedConverter.parseSpeed(reader.getValue());
					break;
				case 6:
					startScale = reader.getValue();
					break;
				case 7:
					href = reader.getValue();
					break;
				case 8:
					linkType = XlinkTypeConverter.parse(reader.getValue());
					break;
				case 9:
					show = XlinkShowConverter.parse(reader.getValue());
					break;
				case 10:
					actuate = XlinkActuateConverter.parse(reader.getValue());
					break;
				case 11:
					verb = NameValidator.toUInt32(reader.getValue())&0xffFFffFFl;
					break;
			}
		}

		// Puts the reader back on the element so parseContent can test isEmptyElement and read its
		// children.
		reader.moveToElement();
	}

	@Override
	protected void resetFields()
	{
		// `show`, `actuate` and `action` reset to 0, and `startScale` to "100%". These are the
		// values writeContent compares against. `eventName`, `href` and `sound` are left as they
		// are.
		action = 0;
		effect = DEFAULT_EFFECT;
		direction = DEFAULT_DIRECTION;
		speed = DEFAULT_SPEED;
		startScale = "100%";
		linkType = DEFAULT_LINK_TYPE;
		show = 0;
		actuate = 0;
		verb = 0x00000000FFFFFFFFL;

	}


	@Override
	protected void parseContent(XmlReader reader)
	{

		String rootName = reader.getLocalName();
		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		boolean skipRead = false;

		// after a skip the reader already stands on the next node
		while ((skipRead && !reader.isEof()) || reader.read())
		{
			skipRead = false;
			if ((reader.getNodeType() == XmlNodeKind.EndElement) && (StringExtensions.areEqual(reader.getLocalName(),rootName)))
			{
				return;
			}
			else if (reader.getNodeType() == XmlNodeKind.Element)
			{
				// Only a "sound" child is kept, and a later one replaces an earlier one. Every
				// other child is skipped together with its subtree.
				switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
				{
					case 0:
						sound = new SoundElement(reader);
						break;

					default:
						reader.skip();
						skipRead = true;
						break;
				}
			}
		}
	}


	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String elementName)
	{

		writer.writeStartElement(prefix, elementName, null);

		writer.writeAttributeString("script:event-name", eventName);
		// The event name and action are always written. Every attribute after this one is written
		// only when it differs from its reset value, or, for href, when it is non-null.
		writer.writeAttributeString("presentation:action", ActionType.format(action));

		int effect = this.effect;
		if (effect != DEFAULT_EFFECT)
		{
			writer.writeAttributeString("presentation:effect", EffectConverter.formatEffect(effect));
		}

		int direction = this.direction;
		if (direction != DEFAULT_DIRECTION)
		{
			writer.writeAttributeString("presentation:direction", DirectionConverter.formatDirection(direction));
		}

		int speed = this.speed;
		if (speed != DEFAULT_SPEED)
		{
			writer.writeAttributeString("presentation:speed", SpeedConverter.formatSpeed(speed));
		}

		String startScale = this.startScale;
		// The string comparison is exact, so "100 %" or "100.0%" would still be written.
		if (!"100%".equals(startScale))
		{
			writer.writeAttributeString("presentation:start-scale", startScale);
		}

		String href = this.href;
		if (href != null)
		{
			writer.writeAttributeString("xlink:href", href);
		}

		int linkType = this.linkType;
		if (linkType != DEFAULT_LINK_TYPE)
		{
			writer.writeAttributeString("xlink:type", XlinkTypeConverter.format(linkType));
		}

		int show = this.show;
		if (show != 0)
		{
			writer.writeAttributeString("xlink:show", XlinkShowConverter.format(show));
		}

		int actuate = this.actuate;
		if (actuate != 0)
		{
			writer.writeAttributeString("xlink:actuate", XlinkActuateConverter.format(actuate));
		}

		long verb = this.verb;
		// Only the low 32 bits are compared, so a verb of 4294967295 counts as the default and is
		// not written.
		if ((verb&0xffFFffFFl) != 0x00000000FFFFFFFFL)
		{
			writer.writeAttributeString("presentation:verb", NameValidator.formatUInt32(verb));
		}

		SoundElement sound = this.sound;
		if (sound != null)
		{
			sound.writeContent("presentation", writer, "sound");
		}

		writer.writeEndElement();
	}


	@Override
	protected void onConstructed() {

	}


	@Override
	protected void initDelegates() {

		// Both delegates only supply a fixed identifier through getDelegateId.
		addSoundDelegate = new SoundElement.AddSoundDelegate()
		{

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_EventListenerElementData.AddSoundInternal()";
			}
		};

		setSoundDelegate = new SoundElement.SetSoundDelegate()
		{

			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_EventListenerElementData.SetSoundInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_SoundElementData)";
			}
		};
	}


}
