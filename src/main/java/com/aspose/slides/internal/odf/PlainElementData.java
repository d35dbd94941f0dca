/*
 * Adds nothing to AnyElement: both constructors defer to it, the reader one passing the XmlReader
 * straight through.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class PlainElementData extends AnyElement
{
    public PlainElementData() {
    }

    public PlainElementData(XmlReader reader) {
        super(reader);
    }
}
