/*
 * Reads and writes an element holding one unsigned integer in its "val" attribute, parsed and
 * formatted through NameValidator. No value is treated as a default: resetFields leaves value
 * alone and writeContent always writes "val". Child elements are skipped up to this element's
 * closing tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.NameValidator;

public class ClassParser extends ElementBase {
	private static final com.aspose.slides.internal.util.NameIndex names = new com.aspose.slides.internal.util.NameIndex("val");

	/**
	 * Only an attribute whose qualified or resolved name is "val" sets the value; other attributes
	 * are ignored, and xmlns declarations are skipped.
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
				value = NameValidator.parseUnsignedInt(reader.getValue());
				break;
			}

			}

			if (skip) {
				String name = resolveName(reader);
				switch (names.indexOf(name)) {
				case 0: {
					value = NameValidator.parseUnsignedInt(reader.getValue());
					break;
				}

				}
			}
		}
		reader.moveToElement();
	}

	private int value;

	public ClassParser() {
		super();
		init();
	}

	public ClassParser(com.aspose.slides.ms.System.Xml.XmlReader r) {
		super();
		parseElement(r);
	}

	public static abstract class ClassHandler extends
			com.aspose.slides.ms.System.Delegate {

	}

	public static abstract class ClassFactory extends
			com.aspose.slides.ms.System.Delegate {

		public abstract ClassParser create();

	}

	/**
	 * Nothing is reset here, so when no "val" attribute is present, value keeps whatever it
	 * already held, which is zero for a new instance because Java initializes int fields to zero.
	 */
	@Override
	protected void resetFields() {
	}

	public final void setValue(int value) {
		this.value = value;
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
			// Once parsed is true, the reader must be advanced explicitly; reaching end of input
			// with a false read ends the loop.
			if ((parsed || r.isEof()) ? r.read() : true) {
				int nodeType = r.getNodeType();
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
		// Written even when value is zero, since there is no default to compare against.
		w.writeUriAttribute("val", NameValidator.formatUnsignedInt(value));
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
