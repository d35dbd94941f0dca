/*
 * Type for an extension entry that adds nothing to ExtensionItem apart from its two constructors.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class ExtensionElement extends com.aspose.slides.internal.odf.ExtensionItem 
{
    public ExtensionElement() 
    {
    }
    
    public ExtensionElement(XmlReader reader) 
    {
        // Parsing is done entirely by the ExtensionItem constructor that takes a reader.
        super(reader);
    }
}
