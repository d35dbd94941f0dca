/*
 * Extension list entry type; both constructors only pass through to ExtensionItem.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class ExtElementData extends ExtensionItem
{
    public ExtElementData()
    {
    }

    public ExtElementData(XmlReader reader)
    {
        super(reader);
    }
}
