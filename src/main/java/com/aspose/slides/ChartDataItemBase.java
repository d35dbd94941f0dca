/*
 * Binds a VML drawing part to its chart-data context by narrowing the base class's relationship
 * accessors. The holder is treated as a WorkbookImportState and the owner as a
 * ChartDataWorkbookView. The part-source and relationships overrides go through those two typed
 * getters, so the owner serves as part source and the holder as relationships source.
 */
package com.aspose.slides;

import com.aspose.slides.internal.opc.PackagePart2;
import com.aspose.slides.internal.opc.RelationshipsOwner;
import com.aspose.slides.internal.opc.RelationshipsHolder;
import com.aspose.slides.internal.opc.PartSource;
import com.aspose.slides.internal.opc.RelationshipsSource;
import com.aspose.slides.internal.opc.VmlDrawingPart;

public abstract class ChartDataItemBase extends VmlDrawingPart
{
    ChartDataItemBase(PackagePart2 chartData, WorkbookImportState presentation)
    {
        super(chartData, presentation);
    }
    
    ChartDataItemBase(PackagePart2 chartData, ChartDataWorkbookView chartPart)
    {
        super(chartData, chartPart);
    }
    
    @Override
    protected RelationshipsOwner getRelationshipsOwner()
    {
        return this.getChartDataItem();
    }
    
    @Override
    protected com.aspose.slides.internal.opc.RelationshipsHolder getRelationshipsHolder()
    {
        return this.getBaseItem();
    }
    
    /**
     * Calls the superclass getter rather than the override, so there is no recursion. The cast
     * throws ClassCastException when the holder is of another type.
     */
    protected WorkbookImportState getBaseItem()
    {
        return (WorkbookImportState)super.getRelationshipsHolder();
    }
    
    protected ChartDataWorkbookView getChartDataItem()
    {
        return (ChartDataWorkbookView)super.getRelationshipsOwner();
    }
    
    @Override
    protected PartSource getPartSource()
    {
        return this.getChartDataItem();
    }
    
    @Override
    protected RelationshipsSource getRelationships()
    {
        return this.getBaseItem();
    }
}
