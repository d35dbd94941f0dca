/*
 * Holds a sound reference read from XML attributes: the play-full flag and the xlink href, type,
 * actuate and show values. parseContent reads the attributes and then skips every child element.
 * writeContent writes the href on every call and each other attribute only when it differs from
 * the default resetFields sets. The two empty delegate types at the end are the bases
 * TransitionElement subclasses.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class SoundElement extends ElementBase {
	public static final int simpleType;

	static {
		simpleType = XlinkTypeConverter.parse("simple");
	}

	private static final NameIndex attributeNames;

	static {
		attributeNames = new NameIndex("presentation:play-full", "xlink:href", "xlink:type",
				"xlink:actuate", "xlink:show");
	}

	private String href;
	/**
	 * Three-state flag: -1 means the attribute was absent, 1 means true, and any other value is
	 * written back as false.
	 */
	private byte playFull;
	private int type;
	private int actuate;
	private int show;

	public SoundElement() {
		init();
	}

	public SoundElement(XmlReader reader) {
		parseElement(reader);
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			switch (attributeNames.indexOf(reader.getName())) {
			case 0:
				playFull = parseBoolean(reader.getValue());
				continue;
			case 1:
				href = reader.getValue();
				continue;
			case 2:
				type = XlinkTypeConverter.parse(reader.getValue());
				continue;
			case 3:
				actuate = XlinkActuateConverter.parse(reader.getValue());
				continue;
			case 4:
				show = XlinkShowConverter.parse(reader.getValue());
				continue;
			default:
				break;
			}
			// Fallback lookup with the name resolveName gives, tried only when the qualified name
			// matched no entry; attributes unknown to both are dropped.
			switch (attributeNames.indexOf(resolveName(reader))) {
			case 0:
				playFull = parseBoolean(reader.getValue());
				continue;
			case 1:
				href = reader.getValue();
				continue;
			case 2:
				type = XlinkTypeConverter.parse(reader.getValue());
				continue;
			case 3:
				actuate = XlinkActuateConverter.parse(reader.getValue());
				continue;
			case 4:
				show = XlinkShowConverter.parse(reader.getValue());
				continue;
			default:
				continue;
			}
		}
		reader.moveToElement();
	}

	@Override
	protected void initDelegates() {}

	@Override
	protected void resetFields() {
		// -1 marks play-full as unset so writeContent omits it, keeping a parsed false distinct
		// from an absent attribute.
		playFull = -1;
		type = simpleType;
		actuate = 0;
		show = 0;
	}

	@Override
	protected void parseContent(XmlReader reader) {
		String name = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		// After a skipped child the reader already stands on the next node, so no read is needed.
		readChildren:
		while (true) {
			for (boolean skipCurrent = false; ((skipCurrent && !reader.isEof()) || reader.read())
					&& (reader.getNodeType() != XmlNodeKind.EndElement
							|| !StringUtil.areEqual(reader.getLocalName(), name)); skipCurrent = true) {
				if (reader.getNodeType() != XmlNodeKind.Element) {
					continue readChildren;
				}
				// No child name has a case, so every child element is skipped whole and never
				// reaches the fields.
				switch (attributeNames.indexOf(reader.getLocalName())) {
				default:
					reader.skip();
					break;
				}
			}
			return;
		}
	}

	@Override
	protected void onConstructed() {}

	@Override
	public void writeContent(String namespaceUri, OoxmlRelationshipWriter writer,
			String localName) {
		writer.writeStartElement(namespaceUri, localName, null);
		// With playFull at 1 this writes true, at 0 it writes false, and at -1 it writes nothing.
		if (playFull != -1) {
			writer.writeAttribute("presentation:play-full", playFull == 1 ? "true" : "false");
		}
		writer.writeAttribute("xlink:href", href);
		if (type != simpleType) {
			writer.writeAttribute("xlink:type", XlinkTypeConverter.format(type));
		}
		if (actuate != 0) {
			writer.writeAttribute("xlink:actuate", XlinkActuateConverter.format(actuate));
		}
		if (show != 0) {
			writer.writeAttribute("xlink:show", XlinkShowConverter.format(show));
		}
		writer.writeEndElement();
	}

	/**
	 * Empty delegate bases; TransitionElement creates anonymous subclasses of both whose only
	 * override returns a fixed delegate id.
	 */
	public abstract static class SetSoundDelegate extends Delegate {
	}

	public abstract static class AddSoundDelegate extends Delegate {
	}
}
