/*
 * Reads and writes an element whose only meaningful content is one "cont" child, held as an
 * EffectDagElement. The element has no attributes. parseContent hands a matching child's reader to
 * the EffectDagElement constructor and skips all other children. onConstructed supplies an empty
 * container, and writeContent wraps that child in this element's start and end tags.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;
import com.aspose.slides.ms.System.StringUtil;

public class ContainerAnimation extends ElementBase {
	private static final NameIndex tagNames = new NameIndex("cont");

	public ContainerAnimation() {
		super();

		init();

	}

	public ContainerAnimation(XmlReader xmlr) {
		super();

		parseElement(xmlr);
	}

	private void readAttributes(XmlReader r) {
	}

	@Override
	protected void resetFields() {

	}

	@Override
	protected void parseContent(XmlReader r) {
		String originalElementName = r.getName();

		readAttributes(r);
		if (r.isEmptyElement())
			return;

		boolean start = false;
		while (start && !r.isFirstChild() || r.read()) {
			start = false;
			if (r.getNodeType() == XmlNodeKind.EndElement
					&& StringUtil.isSameName(r.getName(), originalElementName))
				break;

			if (r.getNodeType() != XmlNodeKind.Element)
				continue;

			// Matching here uses the local name, so any namespace prefix on the child is ignored.
			switch (tagNames.indexOf(r.getLocalName())) {
			case 0:
				// start stays false, because the EffectDagElement constructor consumes the child
				// itself. A second "cont" child replaces the first one.
				containerElement = new EffectDagElement(r);
				break;
			default:
				r.skipElement();
				// start is set so the loop can look at the node left after skipping rather than
				// reading past it.
				start = true;
				continue;
			}

		}
	}

	private EffectDagElement containerElement;

	@Override
	protected void onConstructed() {

		containerElement = new EffectDagElement();
	}

	@Override
	protected void initDelegates() {

	}

	@Override
	public void writeContent(String prefix, OoxmlRelationshipWriter w, String ns) {
		w.writeStartElement(prefix, ns, null);

		// The third argument reaches writeStartElement as its second argument. Here it carries the
		// child's element name, "cont", with the "a" prefix.
		containerElement.writeContent("a", w, "cont");

		w.writeEndElement();

	}
}
