package com.aspose.slides;

import com.aspose.slides.internal.markup.WarningMessage;
import com.aspose.slides.internal.opc.DataCellOwner;
import com.aspose.slides.internal.opc.OpcPackage;
import com.aspose.slides.internal.opc.RelationshipsOwner;

/**
 * Relationships owner for chart data. It also hands out series and category indices and keeps one
 * shared formula table per view.
 */
public class ChartDataWorkbookView extends RelationshipsOwner
{
    private int categoryCounter;
    private int seriesCounter;
    private final ChartDataWorkbook workbook;
    private final SharedFormulaTable cache;
    
    // 
    // Creates the view for the given owner and workbook.
    // 
    // <param name="cv">owner.</param>
    // <param name="workbook">workbook.</param>
    public ChartDataWorkbookView(DataCellOwner cv, ChartDataWorkbook workbook)
    {
        super(cv);
        this.workbook = workbook;
        cache = new SharedFormulaTable();
    }
    
    // 
    // Gets the owner.
    // 
    public DataCellOwner getChartDataCell()
    {
        return (DataCellOwner)super.getOwner();
    }
    
    // 
    // Reports a warning to the workbook's warning callback, if one is set.
    // 
    // <param name="message">warning text.</param>
    // <param name="offset">position passed along with the warning.</param>
    void reportWarning(String message, int offset)
    {
        // Both the relationships and the callback must be non-null. Otherwise the warning is
        // dropped.
        if (this.workbook.getRelationships() != null && this.workbook.getRelationships().getWarningCallback() != null)
        {
            (new WarningMessage(message, offset)).sendWarning(this.workbook.getRelationships().getWarningCallback());
        }
    }
    
    public int nextSeriesIndex()
    {
        // Pre-increment, so the first index returned is 1, not 0.
        return ++seriesCounter;
    }
    
    public int nextCategoryIndex()
    {
        // Pre-increment, so the first index returned is 1. This counter is independent of the
        // series counter.
        return ++categoryCounter;
    }
    
    final SharedFormulaTable getCache()
    {
        return cache;
    }
    
    @Override
    public OpcPackage getOwner()
    {
        // Returns the same object as getChartDataCell, typed as OpcPackage.
        return this.getChartDataCell();
    }
}
