/*
 * An ExtensionItem subtype that is built either empty or parsed from an XmlReader.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class ExtElement extends ExtensionItem
{
    public ExtElement()
    {
    }

    public ExtElement(XmlReader reader)
    {
        super(reader);
    }
}
