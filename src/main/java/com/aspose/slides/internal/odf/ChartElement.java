package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Adds no fields of its own. All behaviour comes from AnyElement, except that reading moves past
 * the element.
 */
public class ChartElement extends AnyElement {
	public ChartElement() {
	}

	public ChartElement(XmlReader reader) {
		super(reader);
		// Its owners take the reader to be on the node after the element, as skip() leaves it;
		// the base stops on the element's end tag (on the element itself when it is empty).
		reader.read();
	}

}
