/*
 * Holds a label element, meaning the text:label attribute plus its character data, read from an
 * XmlReader and written back in the same form. Child elements are skipped, while text, whitespace
 * and significant whitespace nodes are joined in order into one string.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class LabelElement extends ElementBase {
	private static final NameIndex attributeNames = new NameIndex("text:label");
	private String label;
	private String text;
	public LabelElement() { init(); }
	public LabelElement(XmlReader r) { parseElement(r); }

	private void readAttributes(XmlReader r)
	{
		// Each attribute's written name is tried first, then resolveName's result, against the
		// single entry "text:label" at index 0.
		while (r.moveToNextAttribute()) 
		{
			if ("xmlns".equals(r.getPrefix())) continue;
			boolean parsed = true;
			switch (attributeNames.indexOf(r.getName())) {
				case 0:
				label = r.getValue();
				break;
				default:
				parsed = false;
				break;
			}

			if (!parsed) {
				switch (attributeNames.indexOf(resolveName(r))) {
					case 0:
					label = r.getValue();
					break;
				}
			}
		}
		// Returns the reader to the element so the emptiness test and the content loop start from
		// there.
		r.moveToElement();
	}

	protected void resetFields() {	}
	protected void initDelegates() {}
	protected void onConstructed() {}

	protected void parseContent(XmlReader r)
	{
		String elementName = r.getLocalName(); // Note: local name!
		readAttributes(r);

		if (r.isEmptyElement()) return;

		boolean readerIsOk = false;
		// After a skip the reader already stands on the next node, so no read is needed
		while ((readerIsOk && !r.isEof()) || r.read()) 
		{
			readerIsOk = false;
			if (r.getNodeType() == XmlNodeKind.EndElement&& StringUtil.areEqual(r.getLocalName(), elementName)) break;
			if (r.getNodeType() == XmlNodeKind.Element) 
			{
				attributeNames.indexOf(r.getLocalName());
				// Nested elements carry nothing kept here, so skip moves past their whole subtree,
				// and readerIsOk stops the next read from passing over the node after it.
				r.skip();
				readerIsOk = true;
				continue;
			}
			if (r.getNodeType() == XmlNodeKind.Text || r.getNodeType() == XmlNodeKind.Whitespace|| r.getNodeType() == XmlNodeKind.SignificantWhitespace) 
			{
				// Whitespace nodes are kept too, so the pieces "a", " " and "b" give "a b".
				text = StringUtil.append(text, r.getValue());
				continue;
			}
		}
	}

	@Override
	public void writeContent(String ns, OoxmlRelationshipWriter w, String elementName)
	{
		w.writeStartElement(ns,elementName,null);
		if(label!=null) w.writeUriAttribute("text:label",label);
		// The attribute and the text are each written only when present, so an empty label element
		// stays empty on output.
		if(text!=null) w.writeString(text);
		w.writeEndElement();
	}
}
