/*
 * Reads and writes an element whose only data is an r:id relationship reference. Parsing stores
 * that attribute and skips any children. Writing first makes sure the r prefix is bound to the
 * relationships namespace, then writes r:id.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class RelIdElement3 extends ElementBase {
	private String relId;

	public RelIdElement3() {
		init();
	}

	public RelIdElement3(com.aspose.slides.ms.System.Xml.XmlReader r) {
		parseElement(r);
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader r) {
		while (r.moveToNextAttribute()) {
			if ("xmlns".equals(r.getPrefix()))
				continue;
			boolean proc = false;
			// The key is the prefixed form r:id; matching tries the local name first, then the
			// name resolveName returns.
			switch (relIdKey.indexOf(r.getLocalName())) {
				case 0:
					relId = r.getValue();
					proc = true;
					break;
			}

			if (!proc) {
				switch (relIdKey.indexOf(resolveName(r))) {
					case 0:
						relId = r.getValue();
						break;
				}

			}
		}

		// Returns to the element node before parseContent checks isEmptyElement.
		r.moveToElement();
	}

	@Override
	protected void resetFields() {
	}

	@Override
	protected void parseContent(com.aspose.slides.ms.System.Xml.XmlReader r) {
		String elName = r.getName();
		readAttributes(r);
		if (r.isEmptyElement())
			return;
		boolean rdr = false;
		while ((rdr && !r.isEOF() || r.moveToNextNode()) && !(r.getNodeType() == XmlNodeKind.EndElement && com.aspose.slides.ms.System.StringUtil.isEqual(r.getName(), elName))) {
			rdr = false;
			if (r.getNodeType() != XmlNodeKind.Element)
				continue;
			// Every child element is skipped, with rdr preventing a second advance.
			switch (relIdKey.indexOf(r.getName())) {
				default:
					r.skip();
					rdr = true;
			}
		}
	}

	@Override
	public void writeContent(String ownerNs, com.aspose.slides.internal.markup.OoxmlRelationshipWriter part, String elemName) {
		part.writeStartElement(ownerNs, elemName, null);
		// The declaration is added only when the writer has no prefix in scope for that namespace,
		// so a binding made by an enclosing element is reused rather than repeated.
		if (part.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
			part.writeAttributeString("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		// relId is written on every call, under the r prefix bound above.
		part.writeUriAttribute("r:id", relId);
		part.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
	}

	public static abstract class RelIdSetter extends com.aspose.slides.ms.System.Delegate {
		public abstract void apply(com.aspose.slides.internal.odf.RelIdElement3 container);
	}

	public static abstract class RelIdAddDelegate extends com.aspose.slides.ms.System.Delegate {
	}

	/**
	 * The single key r:id sits at index 0, the only case readAttributes handles.
	 */
	private static final com.aspose.slides.internal.util.NameIndex relIdKey = new com.aspose.slides.internal.util.NameIndex(
			"r:id" // 0
	);
}
