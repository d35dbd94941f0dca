/*
 * Keeps the table ranges of a chart data worksheet and creates new ones. addTable either builds a
 * range with an in-memory settings object or, when ChartDataImporter.resetRequired is set, adds a
 * new table part to the emptySheetBytes package from an XML template. Both paths name the table
 * Table plus its number and give it the same style flags. The iterator returns the backing list's
 * own iterator.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.odf.TableColumnsElementData;
import com.aspose.slides.internal.odf.TableStyleInfo;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.UInt32Helper;

public final class TableCollection implements IGenericEnumerable<ChartTableRange>
{
    private final ChartDataWorksheet worksheet;
    private final List<ChartTableRange> tables = new List<ChartTableRange>();
    /**
     * Root table element with no totals row, an empty column list and style info that shows only
     * row stripes, the same flags addTable sets on the settings path.
     */
    private String tableXmlTemplate = StringUtil.concat(
        "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><table xmlns=\"http://schemas.openxmlformats.org/spreadsheetml/2006/main\" totalsRowShown=\"0\">",
        "<tableColumns/><tableStyleInfo showFirstColumn=\"0\" showLastColumn=\"0\" showRowStripes=\"1\" showColumnStripes=\"0\" /></table>");

    TableCollection(ChartDataWorksheet worksheet)
    {
        this.worksheet = worksheet;
    }

    public final ChartTableRange addTable()
    {
        // Static flag read on every call; it decides which kind of range is created, and only the
        // second path writes a package part.
        if (!ChartDataImporter.resetRequired)
        {
            ChartTableRange table = new ChartTableRange(worksheet);
            // The candidate starts at the table count and is raised before each check, so the
            // first one tried is count + 1: with Table1 and Table3 present, 3 is in use and the
            // result is 4.
            long id = tables.size();
            boolean foundUsed = true;
            // Find the first id whose name, display name and number are all unused
            while (foundUsed)
            {
                ++id;
                foundUsed = false;
                List.Enumerator<ChartTableRange> tempVar = tables.iterator();
                try
                {
                    while (tempVar.hasNext())
                    {
                        ChartTableRange t = tempVar.next();
                        if (StringUtil.areEqual(t.getSettings().getName(),
                            StringUtil.concat("Table", UInt32Helper.toDecimalString(id))) ||
                            StringUtil.areEqual(t.getSettings().getDisplayName(), StringUtil.concat("Table", UInt32Helper.toDecimalString(id))) ||
                            t.getSettings().getId() == id)
                        {
                            foundUsed = true;
                            break;
                        }
                    }
                }
                finally
                {
                    if (TypeHelper.canCast(tempVar, IDisposable.class))
                    {
                        tempVar.dispose();
                    }
                }
            }

            table.getSettings().setName(StringUtil.concat("Table", UInt32Helper.toDecimalString(id)));
            table.getSettings().setDisplayName(StringUtil.concat("Table", UInt32Helper.toDecimalString(id)));
            table.getSettings().setId(id);

            // Empty column list and style info; the four flags set next match the XML template.
            table.getSettings().setTableColumns(new TableColumnsElementData());
            table.getSettings().setTableStyleInfo(new TableStyleInfo());
            table.getSettings().getTableStyleInfo().setShowFirstColumn((byte)0);
            table.getSettings().getTableStyleInfo().setShowLastColumn((byte)0);
            table.getSettings().getTableStyleInfo().setShowRowStripes((byte)1);
            table.getSettings().getTableStyleInfo().setShowColumnStripes((byte)0);
            tables.addItem(table);

            return table;
        }
        else
        {
            // The number on this path comes from the package's part names, not from the list.
            long maxId = nextTableId();

            PackagePart newItem = new PackagePart(StringUtil.concat("/xl/tables/table",
                UInt32Helper.format(maxId, CultureHelper.getFormatCulture()), ".xml"));
            PackagePart newPart = newItem;

            OpcPackageReader package_ = worksheet.getWorkbookContainer().emptySheetBytes;
            MarkupCompatibleDocument document = new TablePart(package_);
            // Links part and document in both directions and registers the part by name in the
            // package before the XML is loaded.
            newPart.document = document;
            document.packagePart = newPart;
            document.relationships = new PartRelationships();
            package_.partsByName.addItem(newPart.name, newPart);
            newPart.contentType = "application/vnd.openxmlformats-officedocument.spreadsheetml.table+xml";

            TablePart tp = (TablePart) newPart.document;
            tp.setInnerXml(tableXmlTemplate);
            // The template carries no name or id, so both are set on the root element after
            // loading.
            tp.getTableElement().setDisplayName(StringUtil.concat("Table", UInt32Helper.toDecimalString(maxId)));
            tp.getTableElement().setName(StringUtil.concat("Table", UInt32Helper.toDecimalString(maxId)));
            tp.getTableElement().setId(maxId);

            ChartTableRange table = new ChartTableRange(worksheet, tp);

            tables.addItem(table);
            return table;
        }
    }

    /**
     * Adds an existing range with no renaming or id checks.
     */
    final void registerTable(ChartTableRange table)
    {
        tables.addItem(table);
    }

    /**
     * Returns the smallest number, starting at 1, whose /xl/tables/tableN.xml part is absent; with
     * table1 and table3 present the result is 2, so gaps are reused.
     */
    final long nextTableId()
    {
        long maxId = 1;
        while (true)
        {
            String tableName = StringUtil.concat("/xl/tables/table",
                UInt32Helper.format(maxId, CultureHelper.getFormatCulture()), ".xml");
            if (!worksheet.getWorkbookContainer().emptySheetBytes.partsByName.containsKey(tableName))
            {
                break;
            }

            maxId += 1;
        }

        return maxId;
    }

    @Override
    public final IGenericEnumerator<ChartTableRange> iterator()
    {
        return tables.iterator();
    }
}
