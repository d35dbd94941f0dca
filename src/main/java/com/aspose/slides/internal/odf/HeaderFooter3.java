/*
 * Holds header and footer texts for odd, even and first pages, plus three layout flags, read from
 * and written to XML. readAttributes sets the flags, and parseContent gathers the text of each
 * text child into its field. writeContent writes each flag only when it differs from the default
 * set in resetFields, then writes the texts that are present in a fixed order. The names list
 * serves both steps: its first six entries are child elements and its last three are attributes.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class HeaderFooter3 extends ElementBase {

	@Override
	protected void resetFields() {
		// These defaults are exactly what writeContent leaves out: alignWithMargins is written
		// only when false, and the other two flags only when true.
		alignWithMargins = true;
		differentOddEven = false;
		differentFirst = false;
	}

	@Override
	protected void onConstructed() {
	}

	private static final NameIndex names = new NameIndex("oddHeader", "oddFooter", "evenHeader", "evenFooter",
			"firstHeader", "firstFooter", "alignWithMargins", "differentOddEven", "differentFirst");

	private void readAttributes(XmlReader reader) {
		for (; reader.moveToNextAttribute();) {
			if ("xmlns".equals(reader.getPrefix()))
				continue;
			String localName = reader.getName();
			// Indices 0 to 5 are text child elements. An attribute with one of those names matches
			// no branch here and goes on to the resolveName retry, where it again sets nothing.
			final int index = names.indexOf(localName);
			boolean matchFound = false;
			{
				if (index == 6) {
					// Flag values are parsed with NameValidator.toBoolean, and writeContent writes
					// them back as 1 or 0.
					this.alignWithMargins = NameValidator.toBoolean(reader.getValue());
					matchFound = true;
				} else if (index == 7) {
					this.differentOddEven = NameValidator.toBoolean(reader.getValue());
					matchFound = true;
				} else if (index == 8) {
					this.differentFirst = NameValidator.toBoolean(reader.getValue());
					matchFound = true;
				}
			}
			if (!matchFound) {
				localName = resolveName(reader);
				{
					final int resolvedIndex = names.indexOf(localName);
					if (resolvedIndex == 6) {
						this.alignWithMargins = NameValidator.toBoolean(reader.getValue());
					} else if (resolvedIndex == 7) {
						this.differentOddEven = NameValidator.toBoolean(reader.getValue());
					} else if (resolvedIndex == 8) {
						this.differentFirst = NameValidator.toBoolean(reader.getValue());
					}
				}
			}
		}
		reader.moveToElement();
	}

	@Override
	protected void parseContent(XmlReader reader) {
		String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean skipRead = false;
		while ((skipRead && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), elementName))) {
			// stays true only right after an unknown element was skipped
			skipRead = false;
			if (reader.getNodeType() != XmlNodeKind.Element)
				continue;
			final int localName = names.indexOf(reader.getLocalName());
			{
				if (localName == 0) {
					// readString collects the element's text. If the reader then stands anywhere
					// but an end tag, the loop reads on and appends each further piece of text
					// until it reaches one; for example, pieces A and B end up stored as AB. If
					// readString leaves the reader on an empty element, control returns to the
					// outer loop instead.
					this.oddHeader = reader.readString();
					if (reader.isEmptyElement())
						continue;
					for (; (reader.getNodeType() != XmlNodeKind.EndElement);) {
						reader.read();
						this.oddHeader = StringUtil.concat(this.oddHeader, reader.readString());
					}
				} else if (localName == 1) {
					// Each text child is gathered the same way as oddHeader. A repeated element
					// replaces the earlier text rather than adding to it, because its first piece
					// is assigned, not appended.
					this.oddFooter = reader.readString();
					if (reader.isEmptyElement())
						continue;
					for (; (reader.getNodeType() != XmlNodeKind.EndElement);) {
						reader.read();
						this.oddFooter = StringUtil.concat(this.oddFooter, reader.readString());
					}
				} else if (localName == 2) {
					this.evenHeader = reader.readString();
					if (reader.isEmptyElement())
						continue;
					for (; (reader.getNodeType() != XmlNodeKind.EndElement);) {
						reader.read();
						this.evenHeader = StringUtil.concat(this.evenHeader, reader.readString());
					}
				} else if (localName == 3) {
					this.evenFooter = reader.readString();
					if (reader.isEmptyElement())
						continue;
					for (; (reader.getNodeType() != XmlNodeKind.EndElement);) {
						reader.read();
						this.evenFooter = StringUtil.concat(this.evenFooter, reader.readString());
					}
				} else if (localName == 4) {
					this.firstHeader = reader.readString();
					if (reader.isEmptyElement())
						continue;
					for (; (reader.getNodeType() != XmlNodeKind.EndElement);) {
						reader.read();
						this.firstHeader = StringUtil.concat(this.firstHeader, reader.readString());
					}
				} else if (localName == 5) {
					this.firstFooter = reader.readString();
					if (reader.isEmptyElement())
						continue;
					for (; (reader.getNodeType() != XmlNodeKind.EndElement);) {
						reader.read();
						this.firstFooter = StringUtil.concat(this.firstFooter, reader.readString());
					}
				} else {
					// An unknown child is skipped whole, and skipRead holds back the loop's next
					// read, because skip has already advanced the reader.
					reader.skip();
					skipRead = true;
				}
			}
		}
	}

	public HeaderFooter3() {
		init();
	}

	public HeaderFooter3(XmlReader reader) {
		parseElement(reader);
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
		writer.writeStartElement(prefix, name, null);
		// Inside these tests the ternaries always give 0 for alignWithMargins and 1 for the other
		// two flags. For example, alignWithMargins false writes alignWithMargins="0", while true
		// writes nothing.
		if (!(alignWithMargins))
			writer.writeUriAttribute("alignWithMargins", ((alignWithMargins) ? "1" : "0"));
		if (differentOddEven)
			writer.writeUriAttribute("differentOddEven", ((differentOddEven) ? "1" : "0"));
		if (differentFirst)
			writer.writeUriAttribute("differentFirst", ((differentFirst) ? "1" : "0"));
		// Texts are written as child elements after all attributes, in the order odd, even, first,
		// each with header before footer, whatever order they came in. A null text is left out,
		// but an empty string is still written.
		if (oddHeader != null)
			writeTextNode("cx", writer, "oddHeader", oddHeader, false);
		if (oddFooter != null)
			writeTextNode("cx", writer, "oddFooter", oddFooter, false);
		if (evenHeader != null)
			writeTextNode("cx", writer, "evenHeader", evenHeader, false);
		if (evenFooter != null)
			writeTextNode("cx", writer, "evenFooter", evenFooter, false);
		if (firstHeader != null)
			writeTextNode("cx", writer, "firstHeader", firstHeader, false);
		if (firstFooter != null)
			writeTextNode("cx", writer, "firstFooter", firstFooter, false);
		writer.writeEndElement();
	}

	public abstract static class SetDelegate extends Delegate {
	}

	public abstract static class AddDelegate extends Delegate {
	}

	@Override
	protected void initDelegates() {
	}

	private String oddHeader;
	private String oddFooter;
	private String evenHeader;
	private String evenFooter;
	private String firstHeader;
	private String firstFooter;
	private boolean alignWithMargins;
	private boolean differentOddEven;
	private boolean differentFirst;
}
