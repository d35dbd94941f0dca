/*
 * Holds one integer that is read from and written to the val attribute of an XML element. Parsing
 * reads the attributes first and then skips any child content up to the element's own end tag.
 * Writing emits an element with no children and an optional val attribute. The value field is the
 * only state that parsing, the accessors and writing share.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class IntValueElement7 extends ElementBase {
	/**
	 * indexOf yields 0 for a match with val, its sole entry, which is why each test below compares
	 * with 0.
	 */
	private static final com.aspose.slides.internal.util.NameIndex VAL_ATTR = new com.aspose.slides.internal.util.NameIndex("val");

	public abstract static class IntValueFactory extends Delegate {
		public abstract IntValueElement7 create();
	}

	public abstract static class IntValueBase extends Delegate {
	}

	private int value;

	public IntValueElement7() {
		init();
	}

	public IntValueElement7(XmlReader r) {
		parseElement(r);
	}

	public final int getValue() {
		return value;
	}

	public final void setValue(int value) {
		this.value = value;
	}

	@Override
	protected void onConstructed() {
	}

	/* Resets the attribute to its default value */
	@Override
	protected void resetFields() {
		// This is the value used when no val attribute is present; writeContent compares against
		// the same constant, so the two must change together.
		value = 0x4B;
	}

	/* Parses attributes */
	private void readAttributes(XmlReader r) {
		// Namespace declarations come through as attributes with the prefix xmlns and are skipped,
		// so they are never parsed as numbers.
		while (r.moveToNextAttribute()) {
			if ("xmlns".equals(r.getAttributePrefix()))
				continue;

			boolean ok = false;

			if (VAL_ATTR.indexOf(r.getAttributeLocalName()) == 0) {
				value = NameValidator.parseInt(r.getAttributeValue());
				ok = true;
			}

			// A val that fails the local-name test gets a second chance through resolveName; ok
			// keeps one attribute from being parsed twice.
			if (!ok && VAL_ATTR.indexOf(resolveName(r)) == 0) {
				value = NameValidator.parseInt(r.getAttributeValue());
			}
		}

		// Moves the reader back from the last attribute to the element, so isEmptyElement and the
		// content loop below act on the element itself.
		r.moveToElement();
	}

	/* Parses element content and attributes */
	@Override
	protected void parseContent(XmlReader r) {
		boolean ok = false;
		String stopName = r.getName();
		readAttributes(r);
		// A self-closing element has no end tag to wait for, so reading stops here with only the
		// attributes applied.
		if (r.isEmptyElement())
			return;

		// after skip() the reader already stands on the next node
		while ((ok && !r.isAtEnd()) || r.readNext()) {
			if (r.getNodeType() == XmlNodeKind.EndElement
					&& StringUtil.areEqual(r.getName(), stopName))
				break;

			ok = false;

			switch (r.getNodeType()) {
				case 1:
					// No name maps to a case here, so every node of type 1 goes to default: skip()
					// consumes it with its subtree, and ok stops the loop from calling readNext
					// again.
					switch (VAL_ATTR.indexOf(r.getName())) {
						default:
							r.skip();
							ok = true;
							continue;
					}

				default:
					continue;
			}
		}
	}

	/* Writes the element and its attribute */
	@Override
	public void writeContent(String scope, OoxmlRelationshipWriter w, String name) {
		w.writeStartElement(scope, name, null);

		int attrValue = value;
		// Leaves val out when the low 16 bits of the value equal the reset default; any other
		// value is formatted with NameValidator.formatInt.
		if ((attrValue & 0xFFFF) != 0x4B)
			w.writeUriAttribute("val", NameValidator.formatInt(attrValue));

		w.writeEndElement();
	}

	@Override
	protected void initDelegates() {
	}
}
