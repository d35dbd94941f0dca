/*
 * Wraps an element with a single ref attribute. Reading stores that attribute and skips every
 * child, writing emits an empty element carrying ref, and getRef exposes the stored value.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class RefElement2 extends ElementBase {
	private String ref;
	private static final com.aspose.slides.internal.util.NameIndex refKey = new com.aspose.slides.internal.util.NameIndex("ref");

	public RefElement2() {
		init();
	}

	public RefElement2(com.aspose.slides.ms.System.Xml.XmlReader r) {
		parseElement(r);
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader r) {
		while (r.moveToNextAttribute()) {
			if ("xmlns".equals(r.getPrefix()))
				continue;
			boolean proc = false;
			// Looks up the local name first and falls back to the name from resolveName when that
			// does not match.
			switch (refKey.indexOf(r.getLocalName())) {
				case 0:
					this.ref = r.getValue();
					proc = true;
					break;
			}

			if (!proc) {
				switch (refKey.indexOf(resolveName(r))) {
					case 0:
						this.ref = r.getValue();
						break;
				}

			}
		}

		// Puts the reader back on the element so the emptiness check and child loop see the
		// element itself.
		r.moveToElement();
	}

	/**
	 * Nothing is reset, so ref keeps the Java default of null until a ref attribute is read.
	 */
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
			// Only the default branch exists, so each child element is skipped, and rdr avoids
			// advancing twice.
			switch (refKey.indexOf(r.getName())) {
				default:
					r.skip();
					rdr = true;
			}
		}
	}

	@Override
	public void writeContent(String ownerNs, com.aspose.slides.internal.markup.OoxmlRelationshipWriter part, String elemName) {
		part.writeStartElement(ownerNs, elemName, null);
		// ref is written on every call, whether or not it was read.
		part.writeUriAttribute("ref", this.ref);
		part.writeEndElement();
	}

	@Override
	protected void onConstructed() {
	}

	@Override
	protected void initDelegates() {
	}

	public final String getRef() {
		return ref;
	}

	/**
	 * Subclasses supply apply to act on a given RefElement2.
	 */
	public static abstract class RefSetter extends com.aspose.slides.ms.System.Delegate {
		public abstract void apply(com.aspose.slides.internal.odf.RefElement2 container);
	}

	public static abstract class RefAddDelegate extends com.aspose.slides.ms.System.Delegate {
	}
}
