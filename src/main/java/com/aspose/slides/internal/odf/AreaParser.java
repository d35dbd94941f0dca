/*
 * Holds a single int that is read from and written to the element's "val" attribute, with
 * AreaMapper converting between text and int. Parsing reads the attributes first, then skips any
 * child elements up to the closing tag of the starting element. Writing leaves "val" out when the
 * value equals the one parsed from "area", so that value is expressed by a bare element.
 */
package com.aspose.slides.internal.odf;

public class AreaParser extends ElementBase {
	private static final com.aspose.slides.internal.util.NameIndex names = new com.aspose.slides.internal.util.NameIndex("val");

	/**
	 * Namespace declarations are passed over. The qualified name is matched first, and resolveName
	 * is consulted only when that fails, so a prefixed "val" attribute is still picked up.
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
				value = AreaMapper.parseArea(reader.getValue());

				break;
			}

			}

			if (skip) {
				String name = resolveName(reader);
				switch (names.indexOf(name)) {
				case 0: {
					value = AreaMapper.parseArea(reader.getValue());
					break;
				}

				}
			}
		}
		// Puts the reader back on the element so the isEmptyElement and read calls that follow act
		// on it, not on the last attribute.
		reader.moveToElement();
	}

	private int value;

	public AreaParser() {
		super();
		init();
	}

	public AreaParser(com.aspose.slides.ms.System.Xml.XmlReader r) {
		super();
		parseElement(r);
	}

	public static abstract class SizeRepresentsSetter extends
			com.aspose.slides.ms.System.Delegate {

	}

	public static abstract class SizeRepresentsAdder extends
			com.aspose.slides.ms.System.Delegate {

		public abstract AreaParser create();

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
		// For example, a value equal to defaultValue writes only the start and end of the element,
		// with no attributes.
		if (value != defaultValue) {
			w.writeUriAttribute("val",
					AreaMapper.formatArea(value));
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

	public static final int defaultValue = AreaMapper
			.parseArea("area");
}
