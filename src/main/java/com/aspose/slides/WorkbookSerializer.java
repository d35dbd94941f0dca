/*
 * Reads and writes the workbook part of a chart-data spreadsheet package. Reading scans for the
 * workbook element, registers its defined names, and follows each sheet entry's relationship to
 * its worksheet part, which TableSerializer reads into a new ChartDataWorksheet. It then parks the
 * element's remaining children in the workbook's WorkbookState so they survive a round trip.
 * Writing reverses this: one numbered worksheet part and relationship per worksheet, a sheet entry
 * pointing at it, and the parked children copied back before the element is written. Reading works
 * through the base item context and writing through the chart-data item context, both supplied by
 * ChartDataItemBase.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.internal.odf.DefinedName;
import com.aspose.slides.internal.odf.FileRecoveryProperties;
import com.aspose.slides.internal.odf.SheetEntry;
import com.aspose.slides.internal.odf.WorkbookElement;
import com.aspose.slides.internal.opc.PackagePart2;
import com.aspose.slides.internal.packaging.PartNameSequence;
import com.aspose.slides.internal.opc.Relationship;
import com.aspose.slides.internal.opc.RelationshipCollection;
import com.aspose.slides.internal.opc.WorksheetContentType;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;

public class WorkbookSerializer extends ChartDataItemBase {
    public WorkbookSerializer(PackagePart2 part, WorkbookImportState workbookView) {
        super(part, workbookView);

    }

    public WorkbookSerializer(PackagePart2 part, ChartDataWorkbookView workbookView) {
        super(part, workbookView);
    }

    final void readWorkbook(ChartDataWorkbook workBook) {
        readStartElement();
        // Every remaining node is visited, and each workbook element found is processed in full.
        while (getReader().readNext()) {
            // node type 1 is an element
            if (getReader().getNodeType() == 1 && "workbook".equals(getReader().getLocalName())) {
                WorkbookElement workbookElement = new WorkbookElement(getReader());
                // A workbook without defined names yields null here, so the loop is skipped.
                if (workbookElement.getDefinedNames() != null) {
                    for (DefinedName definedName : workbookElement.getDefinedNames().getDefinedNames()) {
                        workBook.addDefinedName(definedName.getName(), definedName.getText());
                    }
                }

                RelationshipCollection relationshipCollection = getBaseItem().getRelationshipCollection();
                for (SheetEntry entry : workbookElement.getSheets().getSheets()) {
                    // The relationship id in the sheet entry is resolved against this part's
                    // relationships to reach the worksheet part. The part name is then replaced
                    // with the name resolvePartName returns before the part is read.
                    PackagePart2 sheetPart = relationshipCollection.getById(entry.getRelationId()).getTargetPart();
                    sheetPart.setPartName(getBaseItem().getPartNames().resolvePartName(sheetPart.getPartName()));
                    TableSerializer tableTraversal = new TableSerializer(sheetPart, getBaseItem());
                    // The try/finally disposes the TableSerializer whether or not reading the
                    // sheet throws.
                    try {
                        ChartDataWorksheet worksheet = workBook.getWorksheets().addWorksheet();
                        // Sheet id and name come from the workbook's sheet entry, while the cell
                        // data comes from the worksheet part itself.
                        worksheet.setSheetId(entry.getSheetId());
                        worksheet.setName(entry.getName());
                        tableTraversal.readTableElement(worksheet);
                        // Keying the map by the part source lets later readers find the worksheet
                        // that a given part produced.
                        getBaseItem().getWorksheetMap().addItem(sheetPart.getPartSource(), worksheet);
                    } finally {
                        tableTraversal.dispose();
                    }
                }
                // getCellStyles returns the WorkbookState. Each child element goes into a setter
                // whose name differs from the element; for example, book views go into
                // setDrawings. writeWorkbook reads them back through the matching getters, so any
                // pairing changed here must be changed there too.
                WorkbookState state = workBook.getCellStyles();
                state.setDrawings(workbookElement.getBookViews());
                state.setRelationships(workbookElement.getCalcProperties());
                state.setExternalLinks(workbookElement.getCustomWorkbookViews());
                state.setTheme(workbookElement.getDefinedNames());
                state.setStyles(workbookElement.getExternalReferences());
                // File recovery properties are stored as an array rather than a single element.
                state.setDefinedNames(workbookElement.getFileRecoveryProperties());
                state.setPivotCaches(workbookElement.getFileSharing());
                state.setCalcChain(workbookElement.getAppProperties());
                state.setConnections(workbookElement.getFunctionGroups());
                state.setWorkbookProperties(workbookElement.getRefElement());
                state.setTables(workbookElement.getPivotCaches());
                state.setAppProperties(workbookElement.getObjectEmbedData());
                state.setWorkbookRels(workbookElement.getSmartTagTypes());
                state.setCoreProperties(workbookElement.getWebPublishObjects());
                state.setSharedStrings(workbookElement.getWebOptions());
                state.setSheetTable(workbookElement.getWorkbookProperties());
                state.setCustomXml(workbookElement.getWorkbookProtection());
                state.setContentTypes(workbookElement.getExtensionList());
            }
        }
        readEndElement();
    }

    final void writeWorkbook(ChartDataWorkbook chartDataWorkBook) {
        beginWriting();
        WorkbookElement workbookElement = new WorkbookElement();
        IGenericEnumerator<ChartDataWorksheet> enumerator = chartDataWorkBook.getWorksheets().iterator();
        // Sheet ids are assigned from 1 in enumeration order, ignoring ids read earlier. For
        // example, three worksheets get ids 1, 2 and 3.
        long index = 1;
        try {
            while (enumerator.hasNext()) {
                ChartDataWorksheet worksheet = enumerator.next();
                // The "{0}" in the part name template is filled with the number the delegate draws
                // from getNextSheetFileNumber. The delegate id joins the context object's identity
                // hash with fixed text, so it differs for each context object.
                PackagePart2 worksheetPart = getChartDataItem().getChartDataCell().createPart("/xl/worksheets/sheet{0}.xml", new PartNameSequence.Delegate() {
                    @Override
                    public int getNumber() {
                        return getChartDataItem().getNextSheetFileNumber();
                    }

                    @Override
                    public String getDelegateId() {
                        return String.valueOf(System.identityHashCode(getChartDataItem())) + "Aspose.Slides.XlsxSerialization.XlsxSerializationContext.GetNextSheetFileNumber()";
                    }
                }, new WorksheetContentType());
                TableSerializer sheetTraversal = new TableSerializer(worksheetPart, getChartDataItem(), worksheet);
                // The worksheet content is written into its part before the part is linked from
                // the workbook.
                sheetTraversal.writeTables(worksheet);
                // The relationship id stored in the sheet entry is what readWorkbook later uses to
                // find this part again.
                Relationship relationship = getPackage().getRelationships().addPartRelationship(worksheetPart);
                SheetEntry sheetEntry = workbookElement.getSheets().getSheetCollection().addNew();
                sheetEntry.setRelationId(relationship.getId());
                sheetEntry.setSheetId(index++);
                sheetEntry.setName(worksheet.getName());
            }
        } finally {
            // The enumerator is disposed only if it implements IDisposable, including when writing
            // a sheet throws.
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
        {
            WorkbookState cellStyles = chartDataWorkBook.getCellStyles();
            workbookElement.getBookViewsSlot().setValue(cellStyles.getDrawings());
            workbookElement.getCalcPropertiesSlot().setValue(cellStyles.getRelationships());
            workbookElement.getCustomWorkbookViewsSlot().setValue(cellStyles.getExternalLinks());
            workbookElement.getDefinedNamesSlot().setValue(cellStyles.getTheme());
            workbookElement.getExternalReferencesSlot().setValue(cellStyles.getStyles());
            // The file recovery array may be null when nothing was read. Otherwise each element is
            // appended to a list, unlike the other children, which each fill one slot.
            if (cellStyles.getDefinedNames() != null) {
                for (FileRecoveryProperties properties : cellStyles.getDefinedNames()) {

                    workbookElement.getFileRecoveryPropertiesList().add(properties);
                }
            }

            workbookElement.getFileSharingSlot().setValue(cellStyles.getPivotCaches());
            workbookElement.getAppPropertiesSlot().setValue(cellStyles.getCalcChain());
            workbookElement.getFunctionGroupsSlot().setValue(cellStyles.getConnections());
            workbookElement.getRefElementSlot().setValue(cellStyles.getWorkbookProperties());
            workbookElement.getPivotCachesSlot().setValue(cellStyles.getTables());
            workbookElement.getObjectEmbedDataSlot().setValue(cellStyles.getAppProperties());
            workbookElement.getSmartTagTypesSlot().setValue(cellStyles.getWorkbookRels());
            workbookElement.getWebPublishObjectsSlot().setValue(cellStyles.getCoreProperties());
            workbookElement.getWebOptionsSlot().setValue(cellStyles.getSharedStrings());
            workbookElement.getWorkbookPropertiesSlot().setValue(cellStyles.getSheetTable());
            workbookElement.getWorkbookProtectionSlot().setValue(cellStyles.getCustomXml());
            workbookElement.getExtensionListSlot().setValue(cellStyles.getContentTypes());
        }
        // The element is written under the name "workbook", which is the local name readWorkbook
        // looks for.
        workbookElement.writeContent(null, getWriter(), "workbook");
        endWriting();
    }

}
