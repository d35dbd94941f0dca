/*
 * Holds one double taken from an element's val attribute and writes it back as an element whose
 * only attribute is val. Reading checks each attribute's local name against "val", falls back to
 * resolveName, and skips all child elements. resetFields sets the value to NaN, so an element
 * whose val was never read keeps NaN.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.StringUtil;

public class DoubleElement extends ElementBase {
	private static final NameIndex valueKey = new NameIndex("val");

	public DoubleElement() {
		init();
	}

	public DoubleElement(XmlReader reader) {
		parseElement(reader);
	}

	/**
	 * Abstract delegate types for setting or creating a DoubleElement; Factory's create returns
	 * the new instance.
	 */
	public abstract static class Setter extends Delegate {
	}

	public abstract static class Factory extends Delegate {
		public abstract DoubleElement create();
	}

	private double value;

	/**
	 * Attributes named exactly "xmlns" are passed over. For the others, a local name of "val" is
	 * parsed directly; only when that fails is the name resolved through resolveName and checked
	 * again. If val appears twice, the last one parsed wins.
	 */
	private void readAttributes(XmlReader reader) {
		while (reader.hasNextAttribute()) {
			if ("xmlns".equals(reader.getAttributeName())) {
				continue;
			}

			boolean nameParsed = false;

			if (valueKey.indexOf(reader.getAttributeLocalName()) == 0) {
				nameParsed = true;
				value = parseDouble(reader.getAttributeValue());
			}

			// fall back to the resolved attribute name
			if (!nameParsed) {
				String attribName = resolveName(reader);
				if (valueKey.indexOf(attribName) == 0) {
					value = parseDouble(reader.getAttributeValue());
				}
			}
		}

		reader.endAttributes();
	}

	@Override
	protected void resetFields() {

		// NaN rather than 0 keeps an unset value apart from a parsed zero.
		value = Double.NaN;
	}

	public final double getValue() {
		return value;
	}

	public final void setValue(double value) {
		this.value = value;
	}

	@Override
	protected void parseContent(XmlReader reader) {
		String elementName = reader.getName();
		boolean alreadyAdvanced = false;

		readAttributes(reader);

		if (reader.isEmptyElement()) {
			return;
		}

		for (;;) {
			// a skipped element leaves the reader on the following node already
			if (alreadyAdvanced && !reader.isAtEnd() || reader.read()) {
			} else {
				return;
			}

			alreadyAdvanced = false;

			switch (reader.getNodeType()) {
			case 1: // element
				String elementName0 = reader.getName();
				// The switch has no case, so every child element, even one named val, is skipped
				// with its subtree.
				switch (valueKey.indexOf(elementName0)) {
				default:
					reader.skip();
					alreadyAdvanced = true;
					break;
				}
				break;

			case 15: // end element
				if (StringUtil.isEqual(reader.getName(), elementName)) {
					return;
				}
				break;
			}
		}
	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter writer, String localName) {
		writer.writeStartElement(prefix, localName, null);

		double value0 = getValue();
		// The value is written unconditionally, NaN included, as whatever text
		// NameValidator.formatDouble produces.
		writer.writeUriAttribute("val", NameValidator.formatDouble(value0));

		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
	}
}
