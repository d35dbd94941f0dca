/*
 * Holds the per-import context passed to each part reader while a chart data workbook is loaded:
 * the target workbook, load options, interruption token, a shared formula table, and dictionaries
 * that start empty. It also routes load warnings to the workbook's warning callback when one is
 * configured.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.opc.PackagePart2;
import com.aspose.slides.internal.opc.RelationshipsHolder;

public class WorkbookImportState extends RelationshipsHolder {
    private int shapeCount = 0;
    private final List<IShape> shapes = new List<>();
    private final com.aspose.slides.internal.blob.BlobManager loadOptions;
    private final InterruptionToken interruptionToken;
    private ChartDataWorkbook workbook;
    private final Dictionary<PackagePart2, IPPImage> images;
    private final Dictionary<PackagePart2, IAudio> audios;
    private final Dictionary<PackagePart2, IVideo> videos;
    private final Dictionary<PackagePart2, ITheme> themes;
    private final Dictionary<String, List<IHyperlink>> hyperlinksByTarget;
    private final Dictionary<Long, ICommentAuthor> commentAuthorsById;
    /**
     * Keyed by worksheet name; `ChartDataImporter.importSeries` looks up each worksheet part's
     * name here.
     */
    private final Dictionary<String, IChartDataWorksheet> worksheetsByName;
    private final SortedList<String, SortedList<String, PackagePart2>> namedReferences;
    private final SharedFormulaTable context;

    /**
     * The workbook is cast to `ChartDataWorkbook`, so any other `IChartDataWorkbook`
     * implementation fails here. All collections and the formula table start empty for this
     * import.
     */
    public WorkbookImportState(IChartDataWorkbook workbook, com.aspose.slides.internal.blob.BlobManager loadOptions,
            InterruptionToken interruptionToken) {
        this.loadOptions = loadOptions;
        this.interruptionToken = interruptionToken;
        this.workbook = (ChartDataWorkbook) workbook;
        this.images = new Dictionary<>();
        this.audios = new Dictionary<>();
        this.videos = new Dictionary<>();
        this.themes = new Dictionary<>();
        this.hyperlinksByTarget = new Dictionary<>();
        this.commentAuthorsById = new Dictionary<>();
        this.worksheetsByName = new Dictionary<>();
        this.namedReferences = new SortedList<>();
        this.context = new SharedFormulaTable();
    }

    /**
     * Returns the live dictionary, so entries added through it are seen by every later reader in
     * the same import.
     */
    final Dictionary<String, IChartDataWorksheet> getWorksheets() {
        return this.worksheetsByName;
    }

    /**
     * The warning is dropped without error when the workbook has no relationships holder or the
     * holder has no warning callback. Otherwise the message and code are wrapped in a
     * `LoadWarning` and sent to that callback.
     */
    final void addWarning(String message, int code) {
        if (this.getWorkbook().getRelationships() == null) {
            return;
        }

        if (this.getWorkbook().getRelationships().getWarningCallback() == null) {
            return;
        }

        (new com.aspose.slides.internal.markup.LoadWarning(message, code))
                .sendWarning(this.getWorkbook().getRelationships().getWarningCallback());
    }

    final com.aspose.slides.internal.blob.BlobManager getLoadOptions() {
        return this.loadOptions;
    }

    final ChartDataWorkbook getWorkbook() {
        return this.workbook;
    }

    final SharedFormulaTable getContext() {
        return this.context;
    }

    final InterruptionToken getInterruptionToken() {
        return this.interruptionToken;
    }
}
