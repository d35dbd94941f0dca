/*
 * An XML part document for a spreadsheet workbook. One static registry, filled once when the class
 * loads, maps the workbook and definedName elements of the SpreadsheetML main namespace to their
 * own factories. Other elements use the default OpenXML factory.
 */
package com.aspose.slides;

public class WorkbookDocument extends XmlPartDocument
{
    static ElementFactoryRegistry elementFactories;

    public WorkbookDocument(DocumentContext context)
    {
        super(context);
    }

    /**
     * Looks up the workbook element in the SpreadsheetML main namespace; the cast relies on the
     * registry having built it as a WorkbookElement.
     */
    final WorkbookElement getWorkbook()
    {
        return (WorkbookElement)getElement("workbook", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
    }

    @Override
    protected ElementFactoryRegistry getElementFactory()
    {
        return elementFactories;
    }

    static {
        elementFactories = new ElementFactoryRegistry("http://schemas.openxmlformats.org/spreadsheetml/2006/main", OpenXmlElement.getDefaultFactory());
        elementFactories.registerDefault("workbook", WorkbookElement.createFactory());
        elementFactories.registerDefault("definedName", DefinedNameElement.createFactory());
    }
}
