/*
 * Holds four boolean outline settings taken from one XML element's attributes and writes them back
 * as an element with the same attributes. parseContent reads the attributes through readAttributes
 * and then skips every child element. resetFields supplies the defaults, and writeContent emits an
 * attribute only when its value differs from that default, so an object left at its defaults
 * writes a bare start and end tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class OutlineProperties extends ElementBase {
	private boolean applyStyles;

	private boolean summaryBelow;

	private boolean summaryRight;

	private boolean showOutlineSymbols;

	/**
	 * Array positions are the case numbers used in readAttributes, so reordering these names means
	 * renumbering both switches there.
	 */
	private static final NameIndex attributeNames = new NameIndex(new String[] {"applyStyles", "summaryBelow",
			"summaryRight", "showOutlineSymbols"});

	public OutlineProperties() {
		init();
	}

	public OutlineProperties(XmlReader reader) {
		parseElement(reader);
	}

	public static abstract class SetDelegate extends Delegate {
	}

	public static abstract class AddDelegate extends Delegate {
	}

	/**
	 * Each attribute is matched first by its local name and, failing that, by the base class's
	 * resolved name, so the two switches must stay in step; xmlns declarations are passed over and
	 * unmatched attributes are dropped, leaving the field at its reset value.
	 */
	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getName()))
				continue;
			boolean handled = true;
			switch (attributeNames.indexOf(reader.getLocalName())) {
			case 0:
				this.applyStyles = NameValidator.parseBoolean(reader.getValue());
				break;
			case 1:
				this.summaryBelow = NameValidator.parseBoolean(reader.getValue());
				break;
			case 2:
				this.summaryRight = NameValidator.parseBoolean(reader.getValue());
				break;
			case 3:
				this.showOutlineSymbols = NameValidator.parseBoolean(reader.getValue());
				break;
			default:
				handled = false;
				break;
			}
			// retry with the name as resolved by the base class
			if (!handled) {
				switch (attributeNames.indexOf(resolveName(reader))) {
				case 0:
					this.applyStyles = NameValidator.parseBoolean(reader.getValue());
					break;
				case 1:
					this.summaryBelow = NameValidator.parseBoolean(reader.getValue());
					break;
				case 2:
					this.summaryRight = NameValidator.parseBoolean(reader.getValue());
					break;
				case 3:
					this.showOutlineSymbols = NameValidator.parseBoolean(reader.getValue());
					break;
				}
			}
		}
		// Returns the reader from the last attribute to the element node, so that parseContent's
		// isEmptyElement check and child walk start from the element itself.
		reader.moveToElement();
	}

	@Override
	protected void resetFields() {
		this.applyStyles = false;
		this.summaryBelow = true;
		this.summaryRight = true;
		this.showOutlineSymbols = true;
	}

	@Override
	protected void parseContent(XmlReader reader) {
		boolean waiting = false;
		String rootName = reader.getNodeName();
		readAttributes(reader);
		// A self-closing element has no children and no end tag, so its attributes are all there
		// is to read.
		if (reader.isEmptyElement()) {
			return;
		}
		while (true) {
			// after skip() the reader already stands on the following node
			if (!(waiting || reader.hasNextChild()))
				break;
			// Stopping only at an end tag with the root's name lets end tags of nested elements
			// with other names fall through to the non-element branch.
			if ((reader.getNodeType() == XmlNodeKind.EndElement) && StringUtil.isEqual(reader.getNodeName(), rootName))
				break;
			if (!(reader.getNodeType() == XmlNodeKind.Element)) {
				waiting = false;
				continue;
			}
			// The switch has only a default branch, so each child element is skipped whole and
			// nothing from it is kept.
			switch (attributeNames.indexOf(reader.getNodeName())) {
			default:
				reader.skip();
				waiting = true;
				break;
			}
		}
		return;
	}

	@Override
	public void writeContent(String ns, OoxmlRelationshipWriter writer, String name) {
		writer.writeStartElement(ns, name, null);
		// applyStyles is written only when true and the other three only when false, so the
		// written value is always the non-default one: "1" for applyStyles and "0" for the rest.
		if (this.applyStyles)
			writer.writeUriAttribute("applyStyles", this.applyStyles ? "1" : "0");
		if (!this.summaryBelow)
			writer.writeUriAttribute("summaryBelow", this.summaryBelow ? "1" : "0");
		if (!this.summaryRight)
			writer.writeUriAttribute("summaryRight", this.summaryRight ? "1" : "0");
		if (!this.showOutlineSymbols)
			writer.writeUriAttribute("showOutlineSymbols", this.showOutlineSymbols ? "1" : "0");
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
	}
}
