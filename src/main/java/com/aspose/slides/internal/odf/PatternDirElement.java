/*
 * Holds a four-way direction and a polygon-kind pattern that are parsed from an XML element's
 * attributes and written back. parseContent calls parseAttributes, stops for an empty element, and
 * otherwise skips all children up to the element's end tag. writeContent emits each attribute only
 * when it differs from its DEFAULT_ constant, and resetFields restores both constants.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class PatternDirElement extends ElementBase {
	public PatternDirElement() {
		init();
	}

	public PatternDirElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseElement(reader);
	}

	/**
	 * The defaults are got by parsing "l" and "diamond". Comparing against them in writeContent
	 * means parsed values equal to these text forms are dropped on output.
	 */
	public static final int DEFAULT_DIR = Direction4.parseDirection4("l");
	public static final int DEFAULT_PATTERN = PolygonKind.parsePolygonKind("diamond");
	private int dir;
	private int pattern;

	@Override
	protected void resetFields() {
		dir = DEFAULT_DIR;
		pattern = DEFAULT_PATTERN;
	}

	public final void setDir(int value) {
		dir = value;
	}

	public final int getDir() {
		return dir;
	}

	@Override
	protected void initDelegates() {
	}

	@Override
	protected void onConstructed() {
	}

	private static final NameIndex ATTRIBUTES = new NameIndex("dir", "pattern");

	private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		while (reader.moveToNextAttribute()) {
            String name = reader.getPrefix();
			if ("xmlns".equals(name)) {
				continue;
			}
			boolean valueProcessed = false;
			// Index 0 is "dir" and index 1 is "pattern". An attribute that matches neither by raw
			// name is looked up again by its resolveName form.
			switch (ATTRIBUTES.indexOf(reader.getName())) {
			case 0:
				dir = Direction4.parseDirection4(reader.getValue());
				valueProcessed = true;
				break;
			case 1:
				pattern = PolygonKind.parsePolygonKind(reader.getValue());
				valueProcessed = true;
				break;
			default:
				break;
			}
			if (!valueProcessed) {
				String prefix = resolveName(reader);
				switch (ATTRIBUTES.indexOf(prefix)) {
				case 0:
					dir = Direction4.parseDirection4(reader.getValue());
					break;
				case 1:
					pattern = PolygonKind.parsePolygonKind(reader.getValue());
					break;
				}
			}
		}
		reader.moveToElement();
	}

	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String tagName = reader.getLocalName();

		parseAttributes(reader);

		if (reader.isEmptyElement()) {
			return;
		}

        boolean needsNextNode = false;
		// A true needsNextNode means skip() has already advanced the reader, so read() is not
		// called again on that pass.
		while (needsNextNode && !reader.isEof() || reader.read()) {
			needsNextNode = false;
			if (reader.getNodeType() == XmlNodeKind.EndElement
					&& com.aspose.slides.ms.System.StringUtil.areEqual(reader.getLocalName(), tagName)) {
				break;
			}

			if (reader.getNodeType() != XmlNodeKind.Element) {
				continue;
			}

			switch (ATTRIBUTES.indexOf(reader.getLocalName())) {
			default:
				reader.skip();
				needsNextNode = true;
				break;
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String parentPrefix) {
		writer.writeStartElement(prefix, parentPrefix, null);
			if (dir != DEFAULT_DIR) {
				writer.writeUriAttribute("dir", Direction4.formatDirection4(dir));
			}
			// For example, a parsed "diamond" equals DEFAULT_PATTERN and is omitted, while any
			// other kind is formatted back to text.
			if (pattern != DEFAULT_PATTERN) {
				writer.writeUriAttribute("pattern", PolygonKind.formatPolygonKind(pattern));
			}
		writer.writeEndElement();
	}

	public final void setPattern(int value) {
		pattern = value;
	}

	public final int getPattern() {
		return pattern;
	}
}
