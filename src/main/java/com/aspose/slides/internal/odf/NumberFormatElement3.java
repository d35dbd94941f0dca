/*
 * Holds a number format: a format code string and a tri-state sourceLinked flag, both read from
 * attributes. parseContent reads the attributes by raw name, then by resolved name, and skips any
 * child elements. writeContent always writes formatCode and writes sourceLinked only when it has
 * been set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class NumberFormatElement3 extends ElementBase {
	public static abstract class NumberFormatChildFactory extends Delegate {
		public abstract NumberFormatElement3 create();
	}

	public static abstract class NumberFormatChildSetter extends Delegate {
	}

	private String formatCode;
	/**
	 * Tri-state: -1 means unset, otherwise it holds the value parseBoolean returned or the value
	 * passed to setSourceLinked.
	 */
	private byte sourceLinked;
	private static final NameIndex childNames;

	static {
		childNames = new NameIndex("formatCode", "sourceLinked");
	}

	public NumberFormatElement3() {
		this.init();
	}

	public NumberFormatElement3(XmlReader reader) {
		this.parseElement(reader);
	}

	/**
	 * Namespace declarations are skipped; for other attributes the raw name is tried first and the
	 * resolveName form only when the raw name matches neither formatCode nor sourceLinked.
	 */
	private void parseChildren(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			boolean setValDone = false;
			switch (childNames.indexOf(reader.getName())) {
			case 0: {
				this.formatCode = reader.getValue();
				setValDone = true;
			}
				break;
			case 1: {
				this.sourceLinked = parseBoolean(reader.getValue());
				setValDone = true;
			}
			}

			if (!setValDone) {
				switch (childNames.indexOf(this.resolveName(reader))) {
				case 0:
					this.formatCode = reader.getValue();
					break;
				case 1:
					this.sourceLinked = parseBoolean(reader.getValue());
					break;
				}
			}
		}
		// Puts the reader back on the element so the isEmptyElement test in parseContent sees the
		// element, not an attribute.
		reader.moveToElement();
	}

	@Override
	protected void resetFields() {
		// -1 marks the flag absent, which makes writeContent leave the attribute out.
		sourceLinked = -1;
	}

	public final void setSourceLinked(byte sourceLinked) {
		this.sourceLinked = sourceLinked;
	}

	@Override
	protected void parseContent(XmlReader reader) {
		String numberFormatElName = reader.getLocalName();
		parseChildren(reader);

		if (reader.isEmptyElement()) {
			return;
		}

		// set after skipping a child, since the reader then already stands on the next node
		boolean skip = false;

		// node type 1 is an element, 15 an end element; child elements are skipped
		while ((skip && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlNodeKind.EndElement || !StringUtil.areEqual(reader.getLocalName(), numberFormatElName))) {
			skip = false;
			if (reader.getNodeType() != XmlNodeKind.Element) {
				continue;
			}

			// With no cases, every child element is skipped; formatCode and sourceLinked are only
			// ever read as attributes.
			switch (childNames.indexOf(reader.getLocalName())) {
			default:
				reader.skip();
				skip = true;
			}
		}

	}

	public final void setFormatCode(String formatCode) {
		this.formatCode = formatCode;
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String name) {
		writer.writeStartElement(prefix, name, null);
		// Written on every call, unlike sourceLinked.
		writer.writeAttribute("formatCode", this.formatCode);

		if (this.sourceLinked != -1) {
			// A value of 1 writes "1"; any other set value, such as 0, writes "0".
			writer.writeAttribute("sourceLinked", this.sourceLinked == 1 ? "1" : "0");
		}

		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
	}

	public final String getFormatCode() {
		return formatCode;
	}

	public final byte getSourceLinked() {
		return sourceLinked;
	}
}
