/*
 * Keeps the ordered worksheets of one chart data workbook and hands out sheet indexes from a
 * shared counter, nextSheetIndex, which both adding paths advance. createWorksheet builds a sheet,
 * renames a sheet named "*" after the counter, stamps the counter as its index and appends it.
 * addWorksheet appends an existing sheet and only lifts the counter. addNamedWorksheet is
 * createWorksheet followed by a rename, and findWorksheet scans in list order. When
 * ChartDataImporter.resetRequired is set, a new sheet also gets its own worksheet part and
 * relationships part registered in the workbook package.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

public final class ChartDataWorksheetCollection implements IGenericEnumerable<ChartDataWorksheet>, ParentContainer
{
    ChartDataWorkbook workbook;
    /**
     * Next sheet index to hand out, kept greater than every index that createWorksheet assigned or
     * addWorksheet received.
     */
    int nextSheetIndex;
    private List<ChartDataWorksheet> worksheets;
    
    ChartDataWorksheetCollection(ChartDataWorkbook workbook)
    {
        nextSheetIndex = 0;
        this.workbook = workbook;
        worksheets = new List<ChartDataWorksheet>();
    }
    
    public final int getCount()
    {
        return worksheets.size();
    }
    
    /**
     * Lifts nextSheetIndex past an equal or larger incoming index: a next index of 2 and an incoming 5 give
     * 6. Returns the list position, not the sheet index.
     */
    final int addWorksheet(ChartDataWorksheet worksheet)
    {
        if (nextSheetIndex <= worksheet.getIndex())
        {
            nextSheetIndex = worksheet.getIndex() + 1;
        }
        
        worksheets.addItem(worksheet);
        return worksheets.indexOf(worksheet);
    }
    
    public final ChartDataWorksheet getWorksheet(int index)
    {
        return worksheets.get_Item(index);
    }
    
    public final ChartDataWorksheet addNamedWorksheet(String name)
    {
        final ChartDataWorksheet worksheet = createWorksheet();
        worksheet.setName(name);
        return worksheet;
    }
    
    final ChartDataWorkbook getWorkbook()
    {
        return workbook;
    }
    
    @Override
    public final ParentContainer getParent_Immediate()
    {
        return workbook;
    }
    
    public final ChartDataWorksheet createWorksheet()
    {
        // With the static flag set, the sheet is backed by a fresh package part: a new worksheet
        // XML document with an empty sheet loaded into it, registered by name, plus a
        // relationships part for it. Otherwise the sheet is built with no part at all.
        if (ChartDataImporter.resetRequired)
        {
            // The part name is built from the package's nextId() value, giving names of the form
            // *newSheet_<id>.xml.
            PackagePart newWorksheetPart = new PackagePart(com.aspose.slides.ms.System.StringUtil.concat("*newSheet_", com.aspose.slides.ms.System.Int32Helper.toString(workbook.workbookPackage.nextId()), ".xml"));
            OpcPackageReader package_ = workbook.workbookPackage;
            newWorksheetPart.document = new WorksheetXmlContext(package_);
            newWorksheetPart.document.partInfo = newWorksheetPart;
            newWorksheetPart.document.owningPart = new RelationshipCollection();
            OpcPackageReader.loadEmptySheet(newWorksheetPart.document);
            package_.partsByName.addItem(newWorksheetPart.name, newWorksheetPart);
            newWorksheetPart.contentType = "application/vnd.openxmlformats-officedocument.spreadsheetml.worksheet+xml";
            
            // The relationships part takes its path from the worksheet part name and is owned by
            // the RelationshipCollection set on the new document a few steps earlier.
            PackagePart rels = new PackagePart(OpcPackageReader.getRelationshipsPath(newWorksheetPart.name));
            rels.owner = newWorksheetPart.document.getOwningPart();
            rels.contentType = "application/vnd.openxmlformats-package.relationships+xml";
            package_.partsByName.addItem(rels.name, rels);
            
            ChartDataWorksheet worksheet = new ChartDataWorksheet(this, (SpreadsheetElement)newWorksheetPart.document.getRoot(), workbook.sharedStrings);
            
            // A sheet still named "*" is renamed from the counter before the counter moves: with
            // nextSheetIndex 3 it becomes Sheet3 with index 3, and the counter goes to 4.
            if ("*".equals(worksheet.getName()))
            {
                worksheet.setName(com.aspose.slides.ms.System.StringUtil.concat("Sheet", com.aspose.slides.ms.System.Int32Helper.toString(nextSheetIndex)));
            }
            
            worksheet.setIndex(nextSheetIndex++);
            worksheets.addItem(worksheet);
            return worksheet;
        }
        
        // Same naming and indexing as the branch above, but no package part is created.
        ChartDataWorksheet worksheet = new ChartDataWorksheet(this);
        if ("*".equals(worksheet.getName()))
        {
            worksheet.setName(com.aspose.slides.ms.System.StringUtil.concat("Sheet", com.aspose.slides.ms.System.Int32Helper.toString(nextSheetIndex)));
        }
        
        worksheet.setIndex(nextSheetIndex++);
        worksheets.addItem(worksheet);
        return worksheet;
    }
    
    public final ChartDataWorksheet findWorksheet(String name)
    {
        List.Enumerator<ChartDataWorksheet> enumerator = worksheets.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                final ChartDataWorksheet worksheet = enumerator.next();
                // Returns the first sheet whose name matches, so with duplicate names the later
                // sheets are never found; null when nothing matches.
                if (com.aspose.slides.ms.System.StringUtil.areEqual(worksheet.getName(), name))
                {
                    return worksheet;
                }
            }
        }
        finally
        {
            // The enumerator is disposed only when it is IDisposable, and this also runs on the
            // early return from inside the loop.
            if (com.aspose.slides.internal.runtime.TypeHelper.isOfType(enumerator, IDisposable.class))
            {
                enumerator.dispose();
            }
        }
        
        return null;
    }
    
    @Override
    public final IGenericEnumerator<ChartDataWorksheet> iterator()
    {
        return worksheets.iterator();
    }
        
}
