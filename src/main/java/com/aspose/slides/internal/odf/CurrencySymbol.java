/*
 * Reads and writes a currency-symbol element: the optional language and country attributes, plus
 * the text found directly inside it. Text, whitespace and significant-whitespace nodes are joined
 * in order, nested child elements are skipped whole, and writeContent puts the attributes and
 * joined text back between the start and end tags.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class CurrencySymbol extends ElementBase {
	private static final NameIndex attributeNames = new NameIndex("number:language", "number:country");

	private String language;

	private String content;

	private String country;

	public CurrencySymbol() {
		super();
		init();
	}

	public CurrencySymbol(XmlReader reader) {
		super();
		parseElement(reader);
	}

	/**
	 * Matches each attribute first by its qualified name, then by the name from resolveName;
	 * anything matching neither name is ignored. moveToElement puts the reader back on the element
	 * before the empty-element check.
	 */
	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getAttributePrefix())) {
				continue;
			}

			boolean needsResolve = false;
			switch (attributeNames.indexOf(reader.getAttributeName())) {
				case 0: {
					this.language = reader.getValue();
					break;
				}
				case 1: {
					country = reader.getValue();
					break;
				}
				default: {
					needsResolve = true;
					break;
				}
			}

			// retry with the resolved attribute name
			if (needsResolve) {
				switch (attributeNames.indexOf(resolveName(reader))) {
					case 0: {
						this.language = reader.getValue();
						break;
					}
					case 1: {
						country = reader.getValue();
						break;
					}
				}
			}
		}
		reader.moveToElement();
	}

	@Override
	protected void resetFields() {
	}

	@Override
	protected void parseContent(XmlReader reader) {
		String elementName = reader.getName();
		readAttributes(reader);
		if (reader.isEmptyElement()) {
			return;
		}
		// skip is true only right after reader.skip(), so the next read is not done then
		boolean skip = false;
		// Stops at the end tag named like this element. Text pieces separated by a skipped child
		// are still joined: "ab", then a child, then "c" gives "abc".
		while ((skip && !reader.isEndElement() || reader.read()) && (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.equals(reader.getName(), elementName))) {
			skip = false;
			if (reader.getNodeType() == XmlNodeKind.Element) {

				attributeNames.indexOf(reader.getName());
				// A nested element is skipped with its subtree, so any text inside it is not
				// collected.
				reader.skip();
				skip = true;
			} else if (reader.getNodeType() == XmlNodeKind.Text || reader.getNodeType() == XmlNodeKind.Whitespace || reader.getNodeType() == XmlNodeKind.SignificantWhitespace) {
				// text and whitespace nodes
				content = StringUtil.concatStrings(content, reader.getValue());
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
		writer.writeStartElement(prefix, name, null);
		if (language != null) {
			if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null) {
				writer.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
			}
			writer.writeUriAttribute("number:language", language);
		}
		if (country != null) {
			if (writer.lookupPrefix("urn:oasis:names:tc:opendocument:xmlns:text:1.0") == null) {
				writer.writeQualifiedAttribute("xmlns", "odftext", null, "urn:oasis:names:tc:opendocument:xmlns:text:1.0");
			}
			writer.writeUriAttribute("number:country", country);
		}
		// content stays null when no text was read, so an empty element gets no text written.
		if (content != null) {
			writer.writeString(content);
		}
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
	}
}
