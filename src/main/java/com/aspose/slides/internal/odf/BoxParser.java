/*
 * Parses and writes an element whose one int value sits in the "val" attribute, converted by
 * ShapeType; the default is the value ShapeType parses from "box". Attributes are read before the
 * body, and any child elements are skipped until this element closes.
 */
package com.aspose.slides.internal.odf;

public class BoxParser extends ElementBase {
	private static final com.aspose.slides.internal.util.NameIndex names = new com.aspose.slides.internal.util.NameIndex("val");

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		// If several attributes match "val" by qualified or resolved name, the last one read wins,
		// since each match overwrites value.
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix())) {
				continue;
			}

			boolean skip = true;
			String localName = reader.getName();
			switch (names.indexOf(localName)) {
			case 0: {
				skip = false;
				value = ShapeType.parse(reader.getValue());
				break;
			}

			}

			if (skip) {
				String name = resolveName(reader);
				switch (names.indexOf(name)) {
				case 0: {
					value = ShapeType.parse(reader.getValue());
					break;
				}

				}
			}
		}
		reader.moveToElement();
	}

	private int value;
	/**
	 * Static and computed once from "box"; resetFields restores value to it, and writeContent
	 * drops the attribute when value still equals it.
	 */
	public static final int defaultValue = ShapeType
			.parse("box");

	public BoxParser() {
		super();
		init();
	}

	public BoxParser(com.aspose.slides.ms.System.Xml.XmlReader r) {
		super();
		parseElement(r);
	}

	public static abstract class BoxHandler extends
			com.aspose.slides.ms.System.Delegate {

	}

	public static abstract class BoxFactory extends
			com.aspose.slides.ms.System.Delegate {

		public abstract BoxParser create();

	}

	@Override
	protected void resetFields() {
		value = defaultValue;
	}

	public final void setValue(int value) {
		this.value = value;
	}

	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader r) {
		java.lang.String rootName = r.getLocalName();

		readAttributes(r);
		// An empty element has no closing tag, so the loop's end check would never match it;
		// returning here avoids walking into the nodes that follow.
		if (r.isEmptyElement()) {
			return;
		}

		// parsed is false right after skip(), which already moved the reader to the next node
		boolean parsed = true;
		while (true) {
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
		// Example: with value equal to defaultValue the output is the element with no attributes;
		// any other value is written through ShapeType.format.
		if (value != defaultValue) {
			w.writeUriAttribute("val",
					ShapeType.format(value));
		}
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
