package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.c_2;
import com.aspose.slides.ms.System.p;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Carries a single integer in the m:val attribute, parsed and formatted through MathVariantType.
 * Child elements are skipped and dropped.
 */
public class ValueIntElementData extends ElementBase {
	private static final NameIndex valNameTable = new NameIndex("m:val");
	private int value;

	public ValueIntElementData() {
		init();
	}

	public ValueIntElementData(XmlReader reader) {
		parseElement(reader);
	}

	private void readAttributes(XmlReader reader) {
		while (reader.aB_()) {
			if ("xmlns".equals(reader.void__2())) {
				continue;
			}

			// The name from goto__2 is tried first and the resolved name only when that fails, so
			// each attribute is parsed at most once. If m:val occurs twice, the last one read
			// wins.
			boolean read = valNameTable.indexOf(reader.goto__2()) == 0;
			if (read) {
				value = MathVariantType.parse(reader.catch__2());
			}
			// fall back to the namespace-resolved attribute name
			if (!read && valNameTable.indexOf(this.resolveName(reader)) == 0) {
				value = MathVariantType.parse(reader.catch__2());
			}
		}

		reader.aC_();
	}

	@Override
	protected void resetFields() {
		// 0 is the default, and writeContent treats it as absent.
		value = 0;
	}

	public final void setValue(int propertyValue) {
		value = propertyValue;
	}

	@Override
	protected void parseContent(XmlReader reader) {
		String elementName = reader.long__2();
		readAttributes(reader);

		if (reader.float__2()) {
			return;
		}

		// after a skip the reader already stands on the next node
		int skipped = 0;
		while (((skipped != 0) && (!reader.while__2())) || reader.aD_()) {
			if ((reader.else__2() == 15) && p.new__5(reader.long__2(), elementName)) {
				return;
			}

			skipped = 0;
			if (reader.else__2() != 1) {
				continue;
			}

			valNameTable.indexOf(reader.long__2());
			reader.import__2();
			skipped = 1;
		}
	}

	@Override
	public void writeContent(String namespace, OoxmlRelationshipWriter writer, String elementName) {
		writer.writeStartElement(namespace, elementName, null);
			// A value of 0 is never written, so an explicit m:val that parses to 0 comes back
			// without the attribute.
			if (value != 0) {
				writer.writeAttribute("m:val", MathVariantType.format(value));
			}
		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
	}

	public static abstract class SetterDelegate extends c_2 {
		public abstract void set(ValueIntElementData property);
	}

	public static abstract class FactoryDelegate extends c_2 {
	}
}
