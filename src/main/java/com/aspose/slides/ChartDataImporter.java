/*
 * Reads an embedded spreadsheet package from a byte source into a chart data workbook.
 * `importChartData` opens the package with a callback that checks the interruption token, stores a
 * new `WorkbookImportState` in `state`, and sets the workbook's file format from the workbook
 * part's content type. It then clears pending parts and runs the part readers in a fixed order
 * (class data, workbook, styles, fonts, document properties), each sharing `state`, and ends with
 * `importSeries`. `importSeries` records every unprocessed part and copies relationships of the
 * workbook and worksheet parts into the workbook's lists.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.common.ActionBase;
import com.aspose.slides.internal.opc.PackagePart2;
import com.aspose.slides.internal.opc.Relationship;
import com.aspose.slides.internal.opc.RelationshipsPart;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;

public class ChartDataImporter {
    static boolean resetRequired;
    /**
     * Set to the workbook part during each import and used only to read its content type.
     */
    private PackagePart2 currentItem;
    /**
     * Created fresh by each `importChartData` call and handed to every part reader, so the private
     * import methods must not run before it is assigned.
     */
    private WorkbookImportState state;

    ChartDataImporter() {
    }

    /**
     * Both branches build the same `RelationshipInfo` from id, type, target and target mode, so
     * `target` gains exactly one entry per relationship. The map lookup only matters for filling
     * in a missing type on the registered part.
     */
    private static void addDataPoint(WorkbookState workbookState, List<RelationshipInfo> target,
            Relationship relationship) {
        // Finds the part registered under the relationship's target; registration happens in the
        // first loop of `importSeries`, which runs before any call here.
        ChartSeriesItem item = workbookState.getSharedStringMap().find(relationship.getTarget());
        RelationshipInfo info;
        if (item != null) {
            // An existing type is kept; only a null or empty one is replaced by the relationship
            // type.
            if (com.aspose.slides.ms.System.StringUtil.isNullOrEmpty(item.getType())) {
                item.setType(relationship.getType());
            }

            info = new RelationshipInfo(
                    relationship.getId(),
                    relationship.getType(),
                    relationship.getTarget(),
                    relationship.getTargetMode()
            );
        } else {
            info = new RelationshipInfo(relationship.getId(), relationship.getType(), relationship.getTarget(),
                    relationship.getTargetMode());
        }

        target.addItem(info);
    }

    private void importClassData(com.aspose.slides.internal.opc.SpreadsheetPackage spreadsheet,
            ChartDataWorkbook workbook) {
        // When the package has no such part, the workbook is left untouched.
        if (spreadsheet.getClassDataPart() != null) {
            (new ClassDataProcessor(spreadsheet.getClassDataPart(), this.state)).read(workbook);
        }
    }

    /**
     * This method is static and takes the import state explicitly. It works in three passes:
     * register parts, add the workbook part's relationships to the sheets list, then add each
     * worksheet part's relationships to that worksheet's table rows.
     */
    static void importSeries(com.aspose.slides.internal.opc.SpreadsheetPackage spreadsheet,
            ChartDataWorkbook workbook, WorkbookImportState importState) {
        WorkbookState workbookState = workbook.getCellStyles();
        for (PackagePart2 part : spreadsheet.getParts()) {
            // Skips parts already marked processed and parts whose content type object is a
            // `RelationshipsPart`.
            if (!part.isProcessed() && !TypeHelper.isInstanceOf(part.getContentType(), RelationshipsPart.class)) {
                workbookState.getSharedStringMap().add(
                        part.getName(),
                        part.getUri(),
                        part.getContentType().getContentType(),
                        part.getContentType().getName() != null ? part.getContentType().getName().getValue() : "",
                        part.getRelationships()
                );
                // Marking the part means a repeated call on the same package registers it only
                // once.
                part.setProcessed(true);
            }
        }

        for (Relationship relationship : spreadsheet.getWorkbookPart().getRelationships().getItems()) {
            addDataPoint(workbookState, workbookState.getSheets(), relationship);
        }

        List worksheetParts = new List();
        PackagePart2[] worksheetArray = spreadsheet.getWorksheetParts();
        for (PackagePart2 worksheetPart : worksheetArray) {
            worksheetParts.addItem(worksheetPart);
        }
        List.Enumerator enumerator = worksheetParts.iterator();

        try {
            while (enumerator.hasNext()) {
                PackagePart2 worksheetPart = (PackagePart2) enumerator.next();
                // The worksheet is found by the part's name in the state's worksheet dictionary,
                // and the cast to `ChartDataWorksheet` requires that concrete class.
                IChartDataWorksheet worksheet = (IChartDataWorksheet) importState.getWorksheets()
                        .get_Item(worksheetPart.getName());
                TableProperties table = ((ChartDataWorksheet) worksheet).getTableProperties();

                for (Relationship relationship : worksheetPart.getRelationships().getItems()) {
                    addDataPoint(workbookState, table.getRows(), relationship);
                }
            }
        } finally {
            // The enumerator is disposed only when it implements `IDisposable`, even if a lookup
            // or cast above throws.
            if (TypeHelper.canCast(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
    }

    /**
     * `warningHolder` is the workbook's relationships holder. When any pending parts exist, it
     * sends its warning if one is set, and every pending part is removed before the readers run.
     */
    private void applyPending(com.aspose.slides.internal.opc.SpreadsheetPackage spreadsheet,
            WarningHolder warningHolder) {
        if (spreadsheet.getPartCollection()
                .findAll(com.aspose.slides.internal.opc.PartTypes.PENDING).length > 0) {
            warningHolder.sendWarningIfSet();
            spreadsheet.getPartCollection().removeAll(com.aspose.slides.internal.opc.PartTypes.PENDING);
        }
    }

    private void importNames(com.aspose.slides.internal.opc.SpreadsheetPackage spreadsheet,
            ChartDataWorkbook workbook) {
        (new WorkbookSerializer(spreadsheet.getWorkbookPart(), this.state)).read(workbook);
    }

    private void importValues(com.aspose.slides.internal.opc.SpreadsheetPackage spreadsheet,
            ChartDataWorkbook workbook) {
        if (spreadsheet.getStylesPart() != null) {
            (new StyleSheetSerialization(spreadsheet.getStylesPart(), this.state)).read(workbook);
        }
    }

    private void importFonts(com.aspose.slides.internal.opc.SpreadsheetPackage spreadsheet,
            ChartDataWorkbook workbook) {
        if (spreadsheet.getFontsPart() != null) {
            (new FontProcessor(spreadsheet.getFontsPart(), this.state)).read(workbook);
        }
    }

    private void importAnnotations(com.aspose.slides.internal.opc.SpreadsheetPackage spreadsheet,
            ChartDataWorkbook workbook) {
        if (spreadsheet.getCorePropertiesPart() != null) {
            (new CorePropertiesPart(spreadsheet.getCorePropertiesPart(), this.state))
                    .read(workbook.getCellStyles().getDocumentProperties());
        }

        if (spreadsheet.getAppPropertiesPart() != null) {
            (new AppPropertiesWriter(spreadsheet.getAppPropertiesPart(), this.state))
                    .read(workbook.getCellStyles().getDocumentProperties());
        }

        if (spreadsheet.getCustomPropertiesPart() != null) {
            (new CustomPropertiesPart(spreadsheet.getCustomPropertiesPart(), this.state))
                    .read(workbook.getCellStyles().getDocumentProperties());
        }
    }

    public final void importChartData(final ChartDataWorkbook workbook,
            com.aspose.slides.internal.io.ByteSource source,
            com.aspose.slides.internal.blob.BlobManager loadOptions, final InterruptionToken token) {
        com.aspose.slides.internal.opc.SpreadsheetPackage spreadsheet =
                new com.aspose.slides.internal.opc.SpreadsheetPackage(source,
                new ActionBase() {
                    @Override
                    public void execute() {
                        token.throwIfInterruptionRequested();
                    }

                    @Override
                    public String getDelegateId() {
                        // Combines the token's identity hash with a fixed suffix, so callbacks
                        // built for different token objects get different ids.
                        return System.identityHashCode(token)
                                + "Aspose.Slides.InterruptionToken.ThrowIfInterruptionRequested()";
                    }
                }
        );
        this.state = new WorkbookImportState(workbook, loadOptions, token);
        this.currentItem = spreadsheet.getWorkbookPart();
        String contentType = this.currentItem.getContentType().getContentType();
        // A content type that `WorkbookContentTypes` does not recognise falls back to format index
        // 0.
        workbook.setFileFormat(WorkbookContentTypes.indexOrDefault(contentType, 0));
        this.applyPending(spreadsheet, workbook.getRelationships());
        this.importClassData(spreadsheet, workbook);
        this.importNames(spreadsheet, workbook);
        this.importValues(spreadsheet, workbook);
        this.importFonts(spreadsheet, workbook);
        this.importAnnotations(spreadsheet, workbook);
        // Runs last and reads worksheets from `this.state` by part name.
        importSeries(spreadsheet, workbook, this.state);
    }
}
