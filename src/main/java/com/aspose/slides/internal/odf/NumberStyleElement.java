/*
 * Holds a number-style element: reads its style:num-format and style:num-letter-sync attributes
 * and its text content from an XmlReader, and writes them back through an OoxmlRelationshipWriter.
 * parseContent reads the attributes first, then walks the children, skipping every child element
 * and joining text nodes into text. writeContent emits each attribute only while it differs from
 * its unset marker.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class NumberStyleElement extends ElementBase {

	/**
	 * Positions here are the case labels in parseAttributes: 0 is style:num-format and 1 is
	 * style:num-letter-sync, so reordering the array changes which field gets which value.
	 */
	private static final NameIndex ATTRIBUTE_NAMES = new NameIndex(
			new String[] { "style:num-format", "style:num-letter-sync" });

	/**
	 * Tri-state: -1 means absent and is not written; writeContent writes 1 as "true" and any other
	 * value as "false".
	 */
	private byte letterSync;

	private String numFormat;

	private String text;

	/**
	 * Cтроит объект NumberStyleElement по умолчанию.
	 * 
	 */
	public NumberStyleElement() {
		init();
	}

	/**
	 * Cтроит объект NumberStyleElement из XML.
	 * 
	 * @param __xmlReader
	 *            ридер.
	 */
	public NumberStyleElement(XmlReader __xmlReader) {
		parseElement(__xmlReader);
	}

	@Override
	protected void onConstructed() {
	}

	/**
	 * Парсит атрибуты.
	 * 
	 * @param __r
	 *            ридер.
	 */
	private void parseAttributes(XmlReader __r) {
		while (__r.moveToNextAttribute()) {
			if ("xmlns".equals(__r.getPrefix())) {
				continue;
			}
			boolean parsed = false;
			// The name as read is tried first; parsed stays false only when it matched neither
			// entry, and only then is the name from resolveName looked up.
			switch (ATTRIBUTE_NAMES.indexOf(__r.getName())) {
			case 0:
				numFormat = __r.getValue();
				parsed = true;
				break;
			case 1:
				letterSync = parseBoolean(__r.getValue());
				parsed = true;
				break;
			default:
				break;
			}
			if (!parsed) {
				switch (ATTRIBUTE_NAMES.indexOf(resolveName(__r))) {
				case 0:
					numFormat = __r.getValue();
					break;
				case 1:
					letterSync = parseBoolean(__r.getValue());
					break;
				default:
					break;
				}
			}
		}
		// Moves back from the last attribute to the element node, so the isEmptyElement and read
		// calls in parseContent work from the element itself.
		__r.moveToElement();
	}

	@Override
	protected void initDelegates() {
	}

	/**
	 * Сбрасывает значения всех полей на значения по умолчанию.
	 */
	@Override
	protected void resetFields() {
		letterSync = -1;
	}

	/**
	 * Парсит вложенные элементы.
	 * 
	 * @param __r
	 *            ридер.
	 */
	@Override
	protected void parseContent(XmlReader __r) {
		String name = __r.getLocalName();
		parseAttributes(__r);
		if (__r.isEmptyElement()) {
			return;
		}
		// after a skipped child the reader already stands on the next node
		boolean lastElementEmpty = false;
		while ((lastElementEmpty && !__r.isEof()) || __r.read()) {
			// Child elements are consumed whole by skip, so their end tags never reach this test;
			// the first matching end tag is this element's own.
			if (__r.getNodeType() == XmlNodeKind.EndElement
					&& StringUtil.areEqual(__r.getLocalName(), name)) {
				break;
			}
			lastElementEmpty = false;
			if (__r.getNodeType() == XmlNodeKind.Element) {
				String tagName = __r.getLocalName();
				switch (ATTRIBUTE_NAMES.indexOf(tagName)) {
				default:
				}
				__r.skip();
				lastElementEmpty = true;
			} else if (__r.getNodeType() == XmlNodeKind.Text || __r.getNodeType() == XmlNodeKind.Whitespace
					|| __r.getNodeType() == XmlNodeKind.SignificantWhitespace) {
				text = StringUtil.concat(text,
						__r.getValue());
			}
		}
	}

	/**
	 * Записывает свои атрибуты в writer.
	 * 
	 * @param __w
	 *            Writer.
	 */
	@Override
	public void writeContent(String __elementName, OoxmlRelationshipWriter __w,
			String __prefix) {
		__w.writeStartElement(__elementName, __prefix,
				null);
		if (numFormat != null) {
			__w.writeUriAttribute("style:num-format", numFormat);
		}
		if (letterSync != -1) {
			__w.writeUriAttribute("style:num-letter-sync",
					letterSync == 1 ? "true" : "false");
		}
		if (text != null) {
			__w.writeString(text);
		}
		__w.writeEndElement();
	}
}
