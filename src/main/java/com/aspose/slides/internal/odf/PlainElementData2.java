/*
 * Element with no members of its own; the reader constructor passes straight to AnyElement.
 */
package com.aspose.slides.internal.odf;

public class PlainElementData2 extends AnyElement {
	public PlainElementData2() {
	}

	public PlainElementData2(com.aspose.slides.ms.System.Xml.XmlReader reader) {
		super(reader);
	}
}
