/*
 * Holds one ODF dash-style definition: a name, an optional display name, a style code, two dot
 * groups with counts and lengths, and the distance between them. An element is built empty and
 * filled through setters, or built from an XmlReader, in which case parseContent reads the
 * attributes and skips any child elements. writeContent writes the same attributes back under
 * draw: names. Name and style are always passed to the writer; the rest are passed only when
 * non-null or non-zero. ATTRIBUTE_NAMES maps attribute names to fields, and its position order
 * must match the case numbers in parseAttributes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class DashStyleElement extends ElementBase {
	private String dots2Length;
	private String distance;
	private String name;
	/**
	 * Style code converted by CornerShape.parse on input and CornerShape.format on output.
	 */
	private int style;
	private String displayName;
	/**
	 * Zero means the count is absent: writeContent skips draw:dots1 and draw:dots2 when they are
	 * 0, so a parsed value of 0 is not written back.
	 */
	private int dots1;
	private String dots1Length;
	private int dots2;

	public DashStyleElement() {
		init();
	}

	public DashStyleElement(XmlReader reader) {
		parseElement(reader);
	}

	private void parseAttributes(XmlReader reader) {
		// Namespace declarations are ignored; every other attribute is looked up by its qualified
		// name, e.g. draw:dots1 gives index 3.
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}
			boolean recognized = true;
			switch (ATTRIBUTE_NAMES.indexOf(reader.getName())) {
				case 0:
				name = reader.getValue();
				break;
				case 1:
				displayName = reader.getValue();
				break;
				case 2:
				style = CornerShape.parse(reader.getValue());
				break;
				case 3:
				dots1 = NameValidator.parseInt32(reader.getValue());
				break;
				case 4:
				dots1Length = reader.getValue();
				break;
				case 5:
				dots2 = NameValidator.parseInt32(reader.getValue());
				break;
				case 6:
				dots2Length = reader.getValue();
				break;
				case 7:
				distance = reader.getValue();
				break;
				default:
				recognized= false;
				break;
			}
			// Names missing from the first lookup get a second one through resolveName; if that
			// also fails, the attribute is ignored.
			if (recognized) {
				continue;
			}
			// Retry the lookup with the resolved attribute name.
			switch (ATTRIBUTE_NAMES.indexOf(resolveName(reader))) {
				case 0:
				name = reader.getValue();
				break;
				case 1:
				displayName = reader.getValue();
				break;
				case 2:
				style = CornerShape.parse(reader.getValue());
				break;
				case 3:
				dots1 = NameValidator.parseInt32(reader.getValue());
				break;
				case 4:
				dots1Length = reader.getValue();
				break;
				case 5:
				dots2 = NameValidator.parseInt32(reader.getValue());
				break;
				case 6:
				dots2Length = reader.getValue();
				break;
				case 7:
				distance = reader.getValue();
				break;
				default:
				break;
			}
		}
		// Returns the reader from the last attribute to the element node so parseContent can test
		// isEmptyElement and read on from there.
		reader.moveToElement();
	}

	public final int getDots2() {
		return dots2;
	}

	public final String getDots2Length() {
		return dots2Length;
	}

	public final String getDistance() {
		return distance;
	}

	@Override
	protected void resetFields() {
		style = 0;
		dots1 = 0;
		dots2 = 0;
	}

	public final void setStyle(int value) {
		style = value;
	}

	@Override
	protected void parseContent(XmlReader reader) {
		// Set after skipping a child element, whose skip already moved to the next node.
		boolean skipped = false;
		String elementName = reader.getLocalName();
		parseAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		// After a skip the reader already stands on the next node, so read is called only when
		// nothing was skipped or input has ended; the loop stops at the end tag whose local name
		// matches the opening element.
		while (((skipped && !reader.isEof()) || reader.read()) && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(reader.getLocalName(), elementName))) {
			skipped = false;
			if (reader.getNodeType() != XmlNodeKind.Element) {
				continue;
			}
			// The switch has no recognized child names, so every child element is skipped together
			// with its subtree.
			switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
				default:
				reader.skip();
				skipped = true;
				break;
			}
		}
	}

	public final void setName(String value) {
		name = value;
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName) {
		writer.writeStartElement(prefix, localName, null);
		// draw:name and draw:style are passed to the writer even when name is null or style is
		// still 0.
		writer.writeUriAttribute("draw:name", name);
		if (displayName != null) {
			writer.writeUriAttribute("draw:display-name", displayName);
		}
		writer.writeUriAttribute("draw:style", CornerShape.format(style));
		if (dots1 != 0) {
			writer.writeUriAttribute("draw:dots1", NameValidator.formatInt32(dots1));
		}
		if (dots1Length != null) {
			writer.writeUriAttribute("draw:dots1-length", dots1Length);
		}
		if (dots2 != 0) {
			writer.writeUriAttribute("draw:dots2", NameValidator.formatInt32(dots2));
		}
		if (dots2Length != null) {
			writer.writeUriAttribute("draw:dots2-length", dots2Length);
		}
		if (distance != null) {
			writer.writeUriAttribute("draw:distance", distance);
		}
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	public final void setDots2(int value) {
		dots2 = value;
	}

	public final void setDots2Length(String value) {
		dots2Length = value;
	}

	@Override
	protected void initDelegates() {
	}

	public final void setDots1(int value) {
		dots1 = value;
	}

	public final void setDots1Length(String value) {
		dots1Length = value;
	}

	public final String getName() {
		return name;
	}

	public final void setDistance(String value) {
		distance = value;
	}

	public final int getDots1() {
		return dots1;
	}

	public final String getDots1Length() {
		return dots1Length;
	}

	static {
		// Index order is the case order used by parseAttributes: 0 is draw:name and 7 is
		// draw:distance.
		ATTRIBUTE_NAMES = new NameIndex("draw:name", "draw:display-name", "draw:style", "draw:dots1", "draw:dots1-length", "draw:dots2", "draw:dots2-length", "draw:distance");
	}

	private static final NameIndex ATTRIBUTE_NAMES;

}
