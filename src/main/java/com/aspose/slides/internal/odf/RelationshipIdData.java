/*
 * Reads and writes an element whose only data is the relationship id held in its r:id attribute.
 * Parsing takes the attribute value under its literal name or, failing that, under the name from
 * resolveName, then steps over every child element until the element's own end tag. Writing emits
 * the start tag, declares the r prefix only when the relationships namespace is not already in
 * scope, writes r:id and closes the element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class RelationshipIdData extends ElementBase {
	public abstract static class SetRelIdDelegate extends com.aspose.slides.ms.System.Delegate {
	}

	public abstract static class AddRelIdDelegate extends com.aspose.slides.ms.System.Delegate {
	}

	/**
	 * Single-entry lookup table, so an indexOf result of 0 means the name is "r:id" and anything
	 * else is ignored.
	 */
	private static final com.aspose.slides.internal.util.NameIndex relIdName = new com.aspose.slides.internal.util.NameIndex(
			"r:id");
	private String rId;

	public RelationshipIdData() {
		init();
	}

	public RelationshipIdData(XmlReader r) {
		parseElement(r);
	}

	private void parseAttributes(XmlReader r) {
		for (;;) {
			if (!r.moveToNextAttribute()) {
				break;
			}

			// Namespace declarations such as xmlns:r are passed over so they are never taken for
			// data attributes.
			if ("xmlns".equals(r.getPrefix())) {
				continue;
			}

			boolean handled = true;

			switch (relIdName.indexOf(r.getName())) {
				case 0:
					rId = (r.getValue());
					break;
				default:
					handled = false;
					break;
			}

			// fall back to the normalized attribute name
			if (!handled) {
				switch (relIdName.indexOf(resolveName(r))) {
					case 0:
						rId = (r.getValue());
						break;
					default:
						break;
				}
			}
		}

		// Returns the reader from the last attribute to the element node, so isEmptyElement and
		// the read loop in parseContent work on the element itself.
		r.moveToElement();
	}

	@Override
	protected void resetFields() {
	}

	@Override
	protected void parseContent(XmlReader r) {
		// Captured before attributes are walked, so the loop can stop at the end tag with this
		// same local name.
		String endName = r.getLocalName();
		parseAttributes(r);
		if (r.isEmptyElement()) {
			return;
		}

		// true when a skip already moved the reader onto the next node
		boolean read = false;
		for (;;) {
			// The loop goes on when a skip already advanced the reader and input remains, or when
			// read() finds another node; it returns once read() reports the end of input.
			if (!(!(!read || r.isEof()) || r.read())) {
				return;
			}

			if (r.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringUtil.areEqual(r.getLocalName(), endName)) {
				return;
			}

			read = false;

			if (r.getNodeType() != XmlNodeKind.Element) {
				continue;
			}

			relIdName.indexOf(r.getLocalName());
			// Every child element, whatever its name, is skipped whole; read is set so the next
			// pass does not advance a second time.
			r.skip();
			read = true;
		}
	}

	@Override
	public void writeContent(String nsPrefix, OoxmlRelationshipWriter writer, String localName) {
		writer.writeStartElement(nsPrefix, localName, null);

		com.aspose.slides.internal.diagnostics.Debug.assertTrueWithMessage(rId != null,
				"Required property \"R_Id\" is uninitialized.");

		// Declaring the r prefix only when no in-scope prefix maps to the relationships namespace
		// avoids a duplicate xmlns:r on nested output.
		if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
			writer.writeQualifiedAttribute("xmlns", "r", null,
					"http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		}

		writer.writeUriAttribute("r:id", rId);

		writer.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
	}
}
