/*
 * An AnyElement subtype that is built either empty or parsed from an XmlReader.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class ChildElement2 extends AnyElement
{
    public ChildElement2()
    {
    }

    public ChildElement2(XmlReader reader)
    {
        super(reader);
    }
}
