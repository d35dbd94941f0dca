/*
 * Element with no data of its own beyond AnyElement, built empty or from a reader.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class DefaultElementData extends AnyElement {
    public DefaultElementData() {
    }

    public DefaultElementData(XmlReader r) {
        super(r);
    }
}
