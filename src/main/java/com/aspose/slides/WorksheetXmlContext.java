/*
 * Parses worksheet XML in the SpreadsheetML main namespace, mapping the worksheet, row, c and col
 * elements to their element classes through one static registry. Every instance returns that
 * registry from getElementFactory.
 */
package com.aspose.slides;

public class WorksheetXmlContext extends MarkupCompatibleDocument {
    static ElementHandlerRegistry worksheetNamespace;

    public WorksheetXmlContext(OpcPackageReader packageReader) {
        super(packageReader);
    }

    final SpreadsheetElement getWorksheet() {
        // The cast relies on the registry having built a SpreadsheetElement for "worksheet", which
        // the static block arranges.
        return (SpreadsheetElement) findElement("worksheet", "http://schemas.openxmlformats.org/spreadsheetml/2006/main");
    }

    static {
        worksheetNamespace = new ElementHandlerRegistry("http://schemas.openxmlformats.org/spreadsheetml/2006/main", MarkupElement.getDefaultPrefix());
        // Only "worksheet" is registered as the default element; the other three are registered
        // with the namespace given explicitly.
        worksheetNamespace.registerDefault("worksheet", SpreadsheetElement.createFactory());
        worksheetNamespace.registerWithNamespace("http://schemas.openxmlformats.org/spreadsheetml/2006/main", "row", RowElement.createFactory());
        worksheetNamespace.registerWithNamespace("http://schemas.openxmlformats.org/spreadsheetml/2006/main", "c", XmlCellValue.createFactory());
        worksheetNamespace.registerWithNamespace("http://schemas.openxmlformats.org/spreadsheetml/2006/main", "col", ColElement.createFactory());
    }

    @Override
    protected ElementHandlerRegistry getElementFactory() {
        return worksheetNamespace;
    }
}
