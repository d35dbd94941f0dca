/*
 * Reads the nine draw: attributes of a drawing element from an XmlReader into fields, and writes
 * them back out through an OoxmlRelationshipWriter. The style value becomes an int code through
 * GradientStyle; every other value stays a string. Parsing runs readAttributes first, then walks
 * past and discards any child elements up to the element's own end tag, so only attribute data is
 * kept. Writing always emits draw:name and draw:style, and emits each other attribute only when
 * its field is non-null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;
import com.aspose.slides.ms.System.StringUtil;

public class DrawFrame extends ElementBase {
	/**
	 * A name's position in this list is the case number in both switches of readAttributes, so
	 * reordering or inserting a name changes which field an attribute lands in.
	 */
	private static final NameIndex attributeNames = new NameIndex("draw:name", "draw:display-name", "draw:style", "draw:cx", "draw:cy", "draw:angle", "draw:border", "draw:start", "draw:end");
	private String border;
	private String start;
	private String end;
	private String name;
	/**
	 * Style code from GradientStyle.parse. resetFields sets it to 0, and writeContent always
	 * writes it back through GradientStyle.format.
	 */
	private int style;
	private String displayName;
	private String cx;
	private String cy;
	private String angle;

	public DrawFrame() {
		init();
	}

	public DrawFrame(XmlReader xmlReader) {
		parseElement(xmlReader);
	}

	/**
	 * Walks every attribute of the current element and ignores namespace declarations with the
	 * xmlns prefix. Each attribute is first looked up by its qualified name as written. Only if
	 * that lookup fails is the name returned by resolveName looked up instead. Unknown names are
	 * dropped, and a repeated attribute keeps its last value.
	 */
	private void readAttributes(XmlReader xmlReader) {
		int matched;
		do {
			if (!xmlReader.moveToNextAttribute()) {
				break;
			}
			if ("xmlns".equals(xmlReader.getPrefix())) {
				continue;
			}
			// Only the default branch clears this, and that decides whether the second lookup
			// runs.
			matched = 1;
			switch (attributeNames.indexOf(xmlReader.getName())) {
				case 0: {
					name = xmlReader.getValue();
					break;
				}
				case 1: {
					displayName = xmlReader.getValue();
					break;
				}
				case 2: {
					style = GradientStyle.parse(xmlReader.getValue());
					break;
				}
				case 3: {
					cx = xmlReader.getValue();
					break;
				}
				case 4: {
					cy = xmlReader.getValue();
					break;
				}
				case 5: {
					angle = xmlReader.getValue();
					break;
				}
				case 6: {
					border = xmlReader.getValue();
					break;
				}
				case 7: {
					start = xmlReader.getValue();
					break;
				}
				case 8: {
					end = xmlReader.getValue();
					break;
				}
				default: {
					matched = 0;
					break;
				}
			}
			if (matched != 0) continue;
			// This switch has no default, so a name that is unknown to both lookups is ignored.
			switch (attributeNames.indexOf(resolveName(xmlReader))) {
				case 0: {
					name = xmlReader.getValue();
					break;
				}
				case 1: {
					displayName = xmlReader.getValue();
					break;
				}
				case 2: {
					style = GradientStyle.parse(xmlReader.getValue());
					break;
				}
				case 3: {
					cx = xmlReader.getValue();
					break;
				}
				case 4: {
					cy = xmlReader.getValue();
					break;
				}
				case 5: {
					angle = xmlReader.getValue();
					break;
				}
				case 6: {
					border = xmlReader.getValue();
					break;
				}
				case 7: {
					start = xmlReader.getValue();
					break;
				}
				case 8: {
					end = xmlReader.getValue();
					break;
				}
			}
		} while (true);
		// Moves the reader from the last attribute back to the element, so parseContent can test
		// isEmptyElement and read the children.
		xmlReader.moveToElement();
	}

	@Override
	protected void resetFields() {
		// Only style gets a reset value here; the string fields are not touched.
		style = 0;
	}

	@Override
	protected void parseContent(XmlReader xmlReader) {
		// Kept so that only this element's own end tag stops the loop, not the end tag of a nested
		// element with another name.
		String elementName = xmlReader.getLocalName();
		readAttributes(xmlReader);
		// A self-closing element has no children and no end tag to look for.
		if (xmlReader.isEmptyElement()) {
			return;
		}
		outer:
		while (true) {
			// after skip() the reader already stands on the next node, so no read is needed
			for (boolean skipped = false; (skipped && !xmlReader.isEof() || xmlReader.read())
					&& (xmlReader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(xmlReader.getLocalName(), elementName)); skipped = true) {
				// Text, whitespace and other non-element nodes restart the outer loop. That
				// re-creates skipped as false, so the next test calls read().
				if (xmlReader.getNodeType() != XmlNodeKind.Element) {
					continue outer;
				}
				String childName = xmlReader.getLocalName();
				attributeNames.indexOf(childName);
				// Discards the whole child subtree. The loop update then sets skipped, so the next
				// test checks isEof instead of reading past the node that skip() left the reader
				// on.
				xmlReader.skip();
			}
			// Reached at the matching end tag, or when read() returns false at the end of input.
			return;
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter ooxmlRelationshipWriter, String localName) {
		// Attributes are written in this fixed order, whatever order they were read in.
		ooxmlRelationshipWriter.writeStartElement(prefix, localName, null);
		// Written even when name is null, unlike the optional attributes below.
		ooxmlRelationshipWriter.writeUriAttribute("draw:name", name);
		if (displayName != null) {
			ooxmlRelationshipWriter.writeUriAttribute("draw:display-name", displayName);
		}
		// Also unconditional, so a reset style of 0 is formatted and written as well.
		ooxmlRelationshipWriter.writeUriAttribute("draw:style", GradientStyle.format(style));
		if (cx != null) {
			ooxmlRelationshipWriter.writeUriAttribute("draw:cx", cx);
		}
		if (cy != null) {
			ooxmlRelationshipWriter.writeUriAttribute("draw:cy", cy);
		}
		if (angle != null) {
			ooxmlRelationshipWriter.writeUriAttribute("draw:angle", angle);
		}
		if (border != null) {
			ooxmlRelationshipWriter.writeUriAttribute("draw:border", border);
		}
		if (start != null) {
			ooxmlRelationshipWriter.writeUriAttribute("draw:start", start);
		}
		if (end != null) {
			ooxmlRelationshipWriter.writeUriAttribute("draw:end", end);
		}
		ooxmlRelationshipWriter.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
	}

	public final String getName() {
		return name;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final void setStyle(int style) {
		this.style = style;
	}

	public final void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public final String getStart() {
		return start;
	}

	public final void setStart(String start) {
		this.start = start;
	}

	public final String getEnd() {
		return end;
	}

	public final void setEnd(String end) {
		this.end = end;
	}
}
