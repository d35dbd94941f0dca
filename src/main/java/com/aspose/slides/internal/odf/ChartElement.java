package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Adds no fields or parsing of its own. All behaviour comes from AnyElement.
 */
public class ChartElement extends AnyElement {
	public ChartElement() {
	}

	public ChartElement(XmlReader reader) {
		super(reader);
	}

}
