/*
 * Holds a direction and a bounce flag that are read from one XML element's attributes and written
 * back to them. In parseContent, parseAttributes fills both fields, then every child element is
 * skipped until the element's own end tag. writeContent leaves out dir when it equals DIR_IN and
 * leaves out hasBounce when it is false, so a freshly reset element writes no attributes. The
 * no-argument constructor goes through the base init() and the reader constructor through
 * parseElement.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class BounceDirElement extends ElementBase {
	public BounceDirElement() {
		init();
	}

	public BounceDirElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		parseElement(reader);
	}

	/**
	 * This default is got by parsing "in". resetFields assigns it and writeContent compares
	 * against it, so a parsed "in" comes back out as an omitted attribute.
	 */
	public static final int DIR_IN = InOutDirection.parseInOutDirection("in");
	private boolean hasBounce;
	private int dir;

	@Override
	protected void resetFields() {
		dir = DIR_IN;
		hasBounce = false;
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

	private static final NameIndex ATTRIBUTES = new NameIndex("dir", "hasBounce");

	/**
	 * Namespace declarations (prefix xmlns) are skipped. Each name is matched first as written by
	 * getName, which includes any prefix, and then again after resolveName. Unknown names are
	 * ignored.
	 */
	private void parseAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		while (reader.moveToNextAttribute()) {
            String name = reader.getPrefix();
			if ("xmlns".equals(name)) {
				continue;
			}
			boolean valueProcessed = false;
			switch (ATTRIBUTES.indexOf(reader.getName())) {
			case 0:
				dir = InOutDirection.parseInOutDirection(reader.getValue());
				valueProcessed = true;
				break;
			case 1:
				hasBounce = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getValue());
				valueProcessed = true;
				break;
			default:
				break;
			}
			if (!valueProcessed) {
				String prefix = resolveName(reader);
				switch (ATTRIBUTES.indexOf(prefix)) {
				case 0:
					dir = InOutDirection.parseInOutDirection(reader.getValue());
					break;
				case 1:
					hasBounce = com.aspose.slides.ms.System.Xml.NameValidator.parseBoolean(reader.getValue());
					break;
				}
			}
		}
		// This returns the reader from the last attribute to the element, so the caller's
		// isEmptyElement check applies to the element.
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
		// After reader.skip() the reader already sits past the skipped subtree, so needsNextNode
		// makes the next pass test that node instead of calling read() again.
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
			if (dir != DIR_IN) {
				writer.writeUriAttribute("dir", InOutDirection.formatInOutDirection(dir));
			}
			if (hasBounce) {
				// This line is only reached when hasBounce is true, so "1" is written.
				writer.writeUriAttribute("hasBounce", hasBounce ? "1" : "0");
			}
		writer.writeEndElement();
	}

	public final void setHasBounce(boolean value) {
		hasBounce = value;
	}

	public final boolean getHasBounce() {
		return hasBounce;
	}
}
