/*
 * Stands for an element whose content is read and thrown away. Parsing reads no attributes and
 * skips every child element up to the matching end tag. Writing emits only an empty start/end pair
 * under the given name and namespace, so nothing read in survives a round trip.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class AnyElement2 extends ElementBase
{
	private static final NameIndex attributeNames = new NameIndex(_AttributeNames.ByIndex);
	private static class _AttributeNames
	{
		public static final String[] ByIndex = { "" };
	}


	public AnyElement2() {
		init();
	}

	public AnyElement2(XmlReader reader) {
		parseElement(reader);
	}

	@Override
	protected void onConstructed()
	{
	}

	@Override
	protected void resetFields()
	{
	}

	private void readAttributes(XmlReader r) {
	}

	@Override
	protected void parseContent(XmlReader r) {
		String localName = r.getName();
		int t;

		readAttributes(r);

		// A self-closing element has no end tag, so the child loop must not run or it would
		// consume the parent's following nodes.
		if (r.isEmptyElement())
			return;

		// Set right after skip(), which already leaves the reader on the next node, so the loop
		// tests that node instead of calling read() again and stepping over a sibling.
		boolean hasn = false;

		// node type 15 is an end element, 1 an element
		while ((hasn && !r.isEof() || r.read()) && ((t = r.getNodeType()) != 15 || !StringUtil.isEqual(r.getName(), localName))) {
			hasn = false;
			if (t != 1)
				continue;

			attributeNames.indexOf(r.getName());

			r.skip();
			hasn = true;
		}
	}

	@Override
	public void writeContent(String name, OoxmlRelationshipWriter w, String ns) {
		// No attributes or children are written.
		w.writeStartElement(name, ns, null);

		w.writeEndElement();
	}

	@Override
	protected void initDelegates() {
	}

}
