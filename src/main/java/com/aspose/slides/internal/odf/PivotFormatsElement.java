package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A chart's pivot formats (c:pivotFmts), kept as read like its AnyElement base. Reading leaves the
 * reader on the node after the element, as skip() does.
 */
public class PivotFormatsElement extends AnyElement {
	public PivotFormatsElement(XmlReader reader) {
		super(reader);
		// the base stops on the element's own end tag (or on the element when it is empty)
		reader.read();
	}
}
