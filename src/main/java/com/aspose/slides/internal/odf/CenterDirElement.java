/*
 * Holds a single diagonal-position direction that is parsed from an XML element's "dir" attribute
 * and written back. parseContent reads the attribute and then skips every child element up to the
 * matching end tag. writeContent omits dir when it still equals DEFAULT_DIR, so a default element
 * is written with no attributes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class CenterDirElement extends ElementBase {
	public CenterDirElement() {
		init();
	}

	public CenterDirElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseElement(reader);
	}

	/**
	 * This default is got by parsing "center". resetFields assigns it and writeContent compares
	 * against it to decide whether "dir" is written.
	 */
	public static final int DEFAULT_DIR = DiagonalPosition.parseDiagonalPosition("center");
	private int dir;

	@Override
	protected void resetFields() {
		dir = DEFAULT_DIR;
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

	private static final NameIndex ATTRIBUTES = new NameIndex("dir");

	private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		while (reader.moveToNextAttribute()) {
            String name = reader.getPrefix();
			if ("xmlns".equals(name)) {
				continue;
			}
			boolean valueProcessed = false;
			// The raw name is tried first and the name from resolveName second, so both a plain
			// "dir" and a form that resolves to "dir" set the field.
			switch (ATTRIBUTES.indexOf(reader.getName())) {
			case 0:
				dir = DiagonalPosition.parseDiagonalPosition(reader.getValue());
				valueProcessed = true;
				break;
			default:
				break;
			}
			if (!valueProcessed) {
				String prefix = resolveName(reader);
				switch (ATTRIBUTES.indexOf(prefix)) {
				case 0:
					dir = DiagonalPosition.parseDiagonalPosition(reader.getValue());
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
		// The read() call is skipped only right after reader.skip(), which has already moved past
		// the child subtree. Otherwise read() advances, and the loop ends at the matching end tag
		// or when read() returns false.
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
			// For example, a parsed "center" equals DEFAULT_DIR and is omitted, while any other
			// parsed value is formatted back to text.
			if (dir != DEFAULT_DIR) {
				writer.writeUriAttribute("dir", DiagonalPosition.formatDiagonalPosition(dir));
			}
		writer.writeEndElement();
	}
}
