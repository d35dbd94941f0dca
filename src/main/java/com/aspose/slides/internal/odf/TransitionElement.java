/*
 * Reads and writes a transition element. readAttributes fills the effect, direction, speed, delay,
 * start scale, path id and shape id; parseContent then walks the children, parsing a sound child
 * into a SoundElement and skipping the rest. writeContent emits the shape id on every call, each
 * other attribute only when it differs from its default, and the nested sound. The static
 * constants hold those defaults, parsed once from their keywords, and resetFields copies them into
 * the fields.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.TimeSpan;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class TransitionElement extends ElementBase {
	public static final int noneEffect;
	public static final int noneDirection;
	public static final int mediumSpeed;
	/**
	 * Zero delay held as its own copy; resetFields copies it into delay and writeContent compares
	 * against it to decide whether delay is written.
	 */
	public static final TimeSpan defaultDelay;

	static {
		noneEffect = EffectConverter.parseEffect("none");
		noneDirection = DirectionConverter.parseDirection("none");
		mediumSpeed = SpeedConverter.parseSpeed("medium");
		defaultDelay = TimeSpan.Zero.copy();
	}

	private static final NameIndex attributeNames;

	static {
		// Index 0, sound, is matched only against child element names in parseContent; the
		// attribute switches below have no case for it.
		attributeNames = new NameIndex("sound", "draw:shape-id", "presentation:effect",
				"presentation:direction", "presentation:speed", "presentation:delay",
				"presentation:start-scale", "presentation:path-id");
	}

	private int effect;
	private int direction;
	private int speed;
	/**
	 * An owned TimeSpan that parsing and resetting overwrite through copyTo, never by
	 * reassignment.
	 */
	private TimeSpan delay = new TimeSpan();
	private String startScale;
	private String pathId;
	private String shapeId;
	private SoundElement sound;

	public TransitionElement() {
		init();
	}

	public TransitionElement(XmlReader reader_r) {
		parseElement(reader_r);
	}

	private void readAttributes(XmlReader reader_r) {
		while (reader_r.moveToNextAttribute()) {
			if ("xmlns".equals(reader_r.getPrefix())) {
				continue;
			}
			switch (attributeNames.indexOf(reader_r.getName())) {
				case 1:
					shapeId = reader_r.getValue();
					continue;
				case 2:
					effect = EffectConverter.parseEffect(reader_r.getValue());
					continue;
				case 3:
					direction = DirectionConverter.parseDirection(reader_r.getValue());
					continue;
				case 4:
					speed = SpeedConverter.parseSpeed(reader_r.getValue());
					continue;
				case 5:
					parseTimeSpan(reader_r.getValue()).copyTo(delay);
					continue;
				case 6:
					startScale = reader_r.getValue();
					continue;
				case 7:
					pathId = reader_r.getValue();
					continue;
				default:
					break;
			}
			// Fallback lookup with the name resolveName gives, tried only when the qualified name
			// matched no entry; still-unknown attributes are ignored.
			switch (attributeNames.indexOf(resolveName(reader_r))) {
			case 1:
				shapeId = reader_r.getValue();
				continue;
			case 2:
				effect = EffectConverter.parseEffect(reader_r.getValue());
				continue;
			case 3:
				direction = DirectionConverter.parseDirection(reader_r.getValue());
				continue;
			case 4:
				speed = SpeedConverter.parseSpeed(reader_r.getValue());
				continue;
			case 5:
				parseTimeSpan(reader_r.getValue()).copyTo(delay);
				continue;
			case 6:
				startScale = reader_r.getValue();
				continue;
			case 7:
				pathId = reader_r.getValue();
				continue;
			default:
				continue;
			}
		}
		reader_r.moveToElement();
	}

	@Override
	protected void initDelegates() {
		// Both delegates are anonymous subclasses whose only override returns a fixed id string.
		addSoundDelegate = new SoundElement.AddSoundDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_ShowTextElementData.AddSoundInternal()";
			}
		};
		setSoundDelegate = new SoundElement.SetSoundDelegate() {
			@Override
			public String getDelegateId() {
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_ShowTextElementData.SetSoundInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfpres_CT_SoundElementData)";
			}
		};
	}

	private SoundElement.AddSoundDelegate addSoundDelegate;
	private SoundElement.SetSoundDelegate setSoundDelegate;

	@Override
	protected void resetFields() {
		effect = noneEffect;
		direction = noneDirection;
		speed = mediumSpeed;
		// Copying rather than assigning keeps delay and defaultDelay separate objects; sharing one
		// would let a parsed delay overwrite the shared default.
		defaultDelay.copyTo(delay);
		// 100% is also the value writeContent treats as default and leaves out.
		startScale = "100%";
	}

	@Override
	protected void parseContent(XmlReader reader_r) {
		String name = reader_r.getLocalName();
		readAttributes(reader_r);
		if (reader_r.isEmptyElement()) {
			return;
		}
		// After a skipped child the reader already stands on the next node, so no read is needed.
		readChildren:
		while (true) {
			for (boolean skipCurrent = false; ((skipCurrent && !reader_r.isEof()) || reader_r.read())
					&& (reader_r.getNodeType() != XmlNodeKind.EndElement
							|| !StringUtil.areEqual(reader_r.getLocalName(), name)); skipCurrent = true) {
				if (reader_r.getNodeType() != XmlNodeKind.Element) {
					continue readChildren;
				}
				// A child named sound is handed to SoundElement, and continue readChildren
				// restarts the for with skipCurrent false, so the next node is fetched by read()
				// rather than assumed current as after skip(). Any other child is skipped whole.
				switch (attributeNames.indexOf(reader_r.getLocalName())) {
				case 0:
					sound = new SoundElement(reader_r);
					continue readChildren;
				default:
					reader_r.skip();
					break;
				}
			}
			return;
		}
	}

	@Override
	protected void onConstructed() {}

	@Override
	public void writeContent(String namespaceUri, OoxmlRelationshipWriter writer, String localName) {
		writer.writeStartElement(namespaceUri, localName, null);
		// The shape id is written unconditionally; each attribute after it only when set or
		// different from its default.
		writer.writeAttribute("draw:shape-id", shapeId);
		if (effect != noneEffect) {
			writer.writeAttribute("presentation:effect", EffectConverter.formatEffect(effect));
		}
		if (direction != noneDirection) {
			writer.writeAttribute("presentation:direction", DirectionConverter.formatDirection(direction));
		}
		// Example: a parsed speed of medium equals mediumSpeed and is omitted, so it vanishes on a
		// round trip, while any other speed is written back.
		if (speed != mediumSpeed) {
			writer.writeAttribute("presentation:speed", SpeedConverter.formatSpeed(speed));
		}
		if (TimeSpan.notEqual(delay, defaultDelay)) {
			// A copy of delay is formatted, so formatDuration cannot alter the stored value.
			writer.writeAttribute("presentation:delay", formatDuration(delay.copy()));
		}
		if (false == ("100%".equals(startScale))) {
			writer.writeAttribute("presentation:start-scale", startScale);
		}
		if (pathId != null) {
			writer.writeAttribute("presentation:path-id", pathId);
		}
		if (sound != null) {
			// The sound is written as a nested sound element inside this one, before the end tag.
			sound.writeContent("presentation", writer, "sound");
		}
		writer.writeEndElement();
	}
}
