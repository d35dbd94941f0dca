/*
 * Reads and writes an element carrying one signed integer in its "val" attribute, via
 * NameValidator.parseInt and formatInt. The attribute is always written, nothing is reset before
 * parsing, and any child elements are skipped up to the element's closing tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.NameValidator;

public class ValueParser extends ElementBase {
	private static final com.aspose.slides.internal.util.NameIndex names = new com.aspose.slides.internal.util.NameIndex("val");

	/**
	 * The qualified-name match comes first; resolveName is used only for attributes whose
	 * qualified name is not "val".
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}

			boolean skip = true;
			String localName = reader.getName();
			switch (names.indexOf(localName)) {
			case 0: {
				skip = false;
				value = NameValidator.parseInt(reader.getValue());
				break;
			}

			}

			if (skip) {
				String name = resolveName(reader);
				switch (names.indexOf(name)) {
				case 0: {
					value = NameValidator.parseInt(reader.getValue());
					break;
				}

				}
			}
		}
		// Needed so the later isEmptyElement check looks at the element rather than at its last
		// attribute.
		reader.moveToElement();
	}

	private int value;// int
	public final void setValue(int value) {
		this.value = value;
	}

	public ValueParser() {
		super();
		init();
	}

	public ValueParser(com.aspose.slides.ms.System.Xml.XmlReader r) {
		super();
		parseElement(r);
	}

	public static abstract class SignedIntElementSetter extends
			com.aspose.slides.ms.System.Delegate {

	}

	public static abstract class SignedIntElementFactory extends
			com.aspose.slides.ms.System.Delegate {

		public abstract ValueParser create();

	}

	/**
	 * Empty, so a missing "val" leaves value as it was before parsing.
	 */
	@Override
	protected void resetFields() {
	}

	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader r) {
		java.lang.String rootName = r.getLocalName();

		readAttributes(r);
		if (r.isEmptyElement()) {
			return;
		}

		// parsed is false right after skip(), which already moved the reader to the next node
		boolean parsed = true;
		while (true) {
			if ((parsed || r.isEof()) ? r.read() : true) {
				int nodeType = r.getNodeType();
				// Nested children are skipped whole by skip(), so their end tags are never seen
				// here; only the element's own end, matched by local name, stops the loop.
				if (nodeType == 15 && com.aspose.slides.ms.System.StringExtensions.areEqual(r.getLocalName(),
						rootName)) {
					return;
				}
				if (nodeType != 1) {
					parsed = true;
					continue;
				}
				String name = r.getLocalName();

				names.indexOf(name);

				r.skip();
				parsed = false;
			} else
				return;
		}
	}

	@Override
	public void writeContent(String ns,
			com.aspose.slides.internal.markup.OoxmlRelationshipWriter w,
			String name) {
		w.writeStartElement(ns, name, null);
		w.writeUriAttribute("val", NameValidator.formatInt(value));
		w.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
	}

	public final int getValue() {
		return value;
	}
}
