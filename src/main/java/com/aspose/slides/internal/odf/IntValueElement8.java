/*
 * Reads and writes an element whose only data is a val attribute, converted by OverlapType in both
 * directions. The attribute pass stores the converted code, child elements are skipped whole, and
 * writeContent rebuilds the val text from the stored code. getValue and setValue expose that int
 * code directly, and resetFields sets it to 0.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

/**
 * Element holding a single val attribute, parsed and formatted through OverlapType. The
 * field stores the converter's int code, not the attribute text.
 */
public class IntValueElement8 extends ElementBase {
	private static final NameIndex VAL_ATTRIBUTE = new NameIndex("val");

	private int value;

	public IntValueElement8() {
		init();
	}

	public IntValueElement8(XmlReader reader) {
		parseElement(reader);
	}

	private void readAttributes(XmlReader reader) {
		while (reader.moveToNextAttribute()) {
			// xmlns declarations are skipped so that they never reach the name lookup.
			if ("xmlns".equals(reader.getAttributeName())) {
				continue;
			}

			boolean readAttr = true;
			switch (VAL_ATTRIBUTE.indexOf(reader.getAttributeLocalName())) {
			case 0:
				value = OverlapType.parseOverlapType(reader.getAttributeValue());
				break;
			default:
				readAttr = false;
			}

			// Unknown local name: retry with the resolved attribute name
			if (!readAttr) {
				// Only index 0, the val name, is acted on here; other names are ignored and value
				// stays as it was.
				switch (VAL_ATTRIBUTE.indexOf(resolveName(reader))) {
				case 0:
					value = OverlapType.parseOverlapType(reader.getAttributeValue());
					break;
				}
			}
		}
		reader.moveToElement();
	}

	@Override
	protected void resetFields() {
		// 0 is a stored code, not text; writeContent turns it back into text through
		// formatOverlapType.
		value = 0;
	}

	public final int getValue() {
		return value;
	}

	public final void setValue(int value) {
		this.value = value;
	}

	@Override
	protected void parseContent(XmlReader reader) {
		String mainName = reader.getName();

		readAttributes(reader);

		// An empty element has no content, so returning here keeps reader.read() from moving past
		// it into the nodes that follow.
		if (reader.isEmptyElement()) {
			return;
		}

		// After a skip the reader already stands on the next node
		boolean read = false;
		while (((read && !reader.isEOF()) || (reader.read()))
				&& ((reader.getNodeType() != XmlNodeKind.EndElement) || (!StringUtil.equals(reader.getName(), mainName)))) {
			read = false;
			if (reader.getNodeType() != XmlNodeKind.Element) {
				continue;
			}

			// The switch has only a default branch, so every child element is skipped, including
			// one named val.
			switch (VAL_ATTRIBUTE.indexOf(reader.getName())) {
			default:
				reader.skip();
				read = true;
				break;
			}
		}
	}

	@Override
	public void writeContent(String defaultPrefix, OoxmlRelationshipWriter w, String name) {
		w.writeStartElement(defaultPrefix, name, null);
		// val is written on every call, including for the reset value 0.
		w.writeUriAttribute("val", OverlapType.formatOverlapType(value));
		w.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
	}

	/**
	 * Delegate type whose visit method receives an IntValueElement8.
	 */
	public static abstract class Visitor extends Delegate {
		public abstract void visit(IntValueElement8 element);
	}

	public static abstract class ChildFactory extends Delegate {
	}
}
