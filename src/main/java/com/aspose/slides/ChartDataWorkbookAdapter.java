/*
 * Adapts a chart data workbook to IPenGeometry: getPointCount always reports zero, and
 * getTransform returns the culture helper from the owning presentation's spreadsheet load options.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.calendars.CultureHelper;

public class ChartDataWorkbookAdapter implements IPenGeometry
{
    private IChartDataWorkbook workbook;
    
    public ChartDataWorkbookAdapter(IChartDataWorkbook workbook)
    {
        if (workbook == null)
            throw new ArgumentNullException("workbook");
        this.workbook = workbook;
    }
    
    @Override
    public final int getPointCount()
    {
        return 0;
    }
    
    @Override
    public final CultureHelper getTransform()
    {
        // Each cast requires the workbook, presentation and spreadsheet options to be these
        // concrete types, or a ClassCastException is thrown.
        return ((SpreadsheetOptions)((Presentation)((ChartDataWorkbook)workbook).getChart().getPresentation()).getLoadOptions().
                getSpreadsheetOptions()).getCultureHelper();
    }
}
