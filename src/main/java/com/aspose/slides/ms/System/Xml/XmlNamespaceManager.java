package com.aspose.slides.ms.System.Xml;

/**
 * The prefixes an XPath expression given to selectNodes/selectSingleNode uses, bound to their
 * namespaces (NamespaceManager under the name these callers use).
 */
public class XmlNamespaceManager extends NamespaceManager
{
    public XmlNamespaceManager(NameTable nameTable)
    {
        super(nameTable);
    }
}
