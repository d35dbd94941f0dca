/*
 * Markup element class for the workbook element. WorkbookDocument registers its nested factory, so
 * parsing a workbook part builds instances of this class.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;

public class WorkbookElement extends MarkupElement
{
    public WorkbookElement(String ns, String name, String prefix, XmlDocument doc)
    {
        super(ns, name, prefix, doc);
    }

    static IXmlElementFactory createFactory()
    {
        return new Factory();
    }

    public static class Factory implements IXmlElementFactory
    {
        Factory()
        {
        }

        @Override
        public final XmlElement createElement(String ns, String name, String prefix, XmlDocument doc)
        {
            return new WorkbookElement(ns, name, prefix, doc);
        }
    }
}
