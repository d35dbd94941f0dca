/*
 * Works like the other single-value parsers here, with CoordinateType converting the "val"
 * attribute to and from an int whose default is the parse of "auto". A value equal to that default
 * is written without the attribute; any other value is formatted back by CoordinateType.
 */
package com.aspose.slides.internal.odf;

public class AutoParser extends ElementBase {
	private static final com.aspose.slides.internal.util.NameIndex names = new com.aspose.slides.internal.util.NameIndex("val");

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
				value = CoordinateType.parse(reader.getValue());

				break;
			}

			}

			if (skip) {
				String name = resolveName(reader);
				switch (names.indexOf(name)) {
				case 0: {
					value = CoordinateType.parse(reader.getValue());

					break;
				}

				}
			}
		}
		reader.moveToElement();
	}

	private int value;

	public AutoParser() {
		super();
		init();
	}

	public AutoParser(com.aspose.slides.ms.System.Xml.XmlReader r) {
		super();
		parseElement(r);
	}

	public static abstract class AutoHandler extends
			com.aspose.slides.ms.System.Delegate {

	}

	public static abstract class AutoFactory extends
			com.aspose.slides.ms.System.Delegate {

		public abstract AutoParser create();

	}

	@Override
	protected void resetFields() {
		this.value = defaultValue;
	}

	public final void setValue(int value) {
		this.value = value;
	}

	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader r) {
		java.lang.String rootName = r.getLocalName();

		this.readAttributes(r);
		if (r.isEmptyElement()) {
			return;
		}

		// parsed is false right after skip(), which already moved the reader to the next node
		boolean parsed = true;
		while (true) {
			// read() is called only when the last step left the reader in place or input has
			// ended; a false result from read ends parsing.
			if ((parsed || r.isEof()) ? r.read() : true) {
				// A node of type 15 with the starting element's local name ends this element; type
				// 15 nodes with other names, like all other types besides 1, are stepped over.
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

				// Every child element is skipped whole, since no child carries data for this
				// element.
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
		if (this.value != defaultValue) {
			w.writeUriAttribute("val",
					CoordinateType.format(value));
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

	/**
	 * Compared against in writeContent and assigned by resetFields, so it decides which value is
	 * omitted on output.
	 */
	public static final int defaultValue = CoordinateType.parse("auto");



}
