/*
 * Holds one scatter style as an integer code and converts it to and from the text of the val
 * attribute through ScatterStyleEnum. Parsing reads the attributes and then skips any child
 * content up to the element's own end tag. Writing emits an element with no children that carries
 * val only when the value differs from DEFAULT_VALUE.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.OoxmlRelationshipWriter;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlNodeKind;

public class MarkerSymbolElement extends ElementBase {
	private static final com.aspose.slides.internal.util.NameIndex VAL_ATTR = new com.aspose.slides.internal.util.NameIndex("val");
	/**
	 * Computed once when the class loads by parsing the text marker, so resetFields and
	 * writeContent share exactly the same code.
	 */
	public static final int DEFAULT_VALUE = ScatterStyleEnum.parse("marker");

	private int value;

	public MarkerSymbolElement() {
		init();
	}

	public MarkerSymbolElement(XmlReader r) {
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
		value = DEFAULT_VALUE;
	}

	/* Parses attributes */
	private void readAttributes(XmlReader r) {
		while (r.moveToNextAttribute()) {
			if ("xmlns".equals(r.getAttributePrefix()))
				continue;

			boolean ok = false;

			// On a match, the attribute text is converted with ScatterStyleEnum.parse, and ok
			// skips the fallback test below.
			if (VAL_ATTR.indexOf(r.getAttributeLocalName()) == 0) {
				value = ScatterStyleEnum.parse(r.getAttributeValue());
				ok = true;
			}

			// This fallback goes through resolveName and is reached only when the local name was
			// not val.
			if (!ok && VAL_ATTR.indexOf(resolveName(r)) == 0) {
				value = ScatterStyleEnum.parse(r.getAttributeValue());
			}
		}

		// Moves back from the attributes so the empty-element check and the loop see the element,
		// not its last attribute.
		r.moveToElement();
	}

	/* Parses element content and attributes */
	@Override
	protected void parseContent(XmlReader r) {
		boolean ok = false;
		String stopName = r.getName();
		readAttributes(r);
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
					// With no named cases, every node of type 1 is skipped whole, and ok makes the
					// next pass test isAtEnd instead of reading on.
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
		// This is an exact comparison, so only non-default styles reach ScatterStyleEnum.format
		// and get written as val.
		if (attrValue != DEFAULT_VALUE)
			w.writeUriAttribute("val", ScatterStyleEnum.format(attrValue));

		w.writeEndElement();
	}

	@Override
	protected void initDelegates() {
	}
}
