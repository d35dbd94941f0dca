/*
 * Document for a table part whose root lookup targets the table element of the SpreadsheetML main
 * namespace. The static registry, filled when the class loads, maps that element to
 * TableElement.Factory, which lets getTableElement cast the found element.
 */
package com.aspose.slides;

public class TablePart extends MarkupCompatibleDocument
{
    public TablePart(OpcPackageReader package_)
    {
        super(package_);
    }

    final TableElement getTableElement()
    {
        return (TableElement) findElement("table", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
    }

    @Override
    protected ElementHandlerRegistry getElementFactory()
    {
        return tableNamespace;
    }

    static ElementHandlerRegistry tableNamespace;

    static
    {
        tableNamespace = new ElementHandlerRegistry("http://schemas.openxmlformats.org/spreadsheetml/2006/main",
            MarkupElement.getDefaultElementFactory());

        tableNamespace.registerWithNamespace(
            "http://schemas.openxmlformats.org/spreadsheetml/2006/main", "table", TableElement.createFactory());
    }
}
