/*
 * Copies a chart's data table settings to and from its document element: border flags, legend key
 * visibility, format, text format and an extra settings value. Export writes every value whenever
 * the chart shows a data table. Import switches the chart's data table on or off depending on
 * whether the element exists.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.DataTableElement;

public class DataTableConverter
{
	public static void exportDataTable(final IChart chart, final DataTableElement.ExportContext context, final PartRegistry registry)
	{
		// Charts without a data table produce no child elements.
		if (!chart.hasDataTable())
		{
			return;
		}

		DataTableElement dataTableElement = context.getElement();
        IDataTable dataTable = chart.getChartDataTable();

		{
			//Borders
			dataTableElement.getAddBorderHorizontalDelegate().create().setValue(dataTable.hasBorderHorizontal());
			dataTableElement.getAddBorderVerticalDelegate().create().setValue(dataTable.hasBorderVertical());
			dataTableElement.getAddBorderOutlineDelegate().create().setValue(dataTable.hasBorderOutline());

			//LegendKey
			dataTableElement.getAddShowLegendKeyDelegate().create().setValue(dataTable.getShowLegendKey());

			//Format/Text format
	        ChartFormatUtil.writeFormat(dataTable.getFormat(), dataTableElement.getAddFormatDelegate(), registry, null, false);
	        TextFormatHelper.writeTextFormat(dataTable.getTextFormat(), dataTableElement.getAddTextFormatDelegate(), registry);

	        //Settings
	        dataTableElement.getSettingsSetter().set(((DataTable)dataTable).getSettings().getValue());
		}
	}
	
	public static void importDataTable(final IChart iChart, final DataTableElement dataTableElement, final PresentationResources resources)
	{
        // An absent element means the chart has no data table, so the table is switched off.
        if (dataTableElement == null)
        {
            iChart.setDataTable(false);
			return;
        }
        
        //Logically if we read data table "ShowDataTable" must be true
        iChart.setDataTable(true);
		
        IDataTable iDataTable = iChart.getChartDataTable();
        
        //Borders
		if (dataTableElement.getBorderHorizontal() != null)
			iDataTable.setBorderHorizontal(dataTableElement.getBorderHorizontal().getValue());
		
		if (dataTableElement.getBorderVertical() != null)
			iDataTable.setBorderVertical(dataTableElement.getBorderVertical().getValue());

		if (dataTableElement.getBorderOutline() != null)
			iDataTable.setBorderOutline(dataTableElement.getBorderOutline().getValue());

		//LegendKey
		if (dataTableElement.getShowLegendKey() != null)
			iDataTable.setShowLegendKey(dataTableElement.getShowLegendKey().getValue());

		//Format/Text format        
        ChartFormatUtil.readFormat(iDataTable.getFormat(), dataTableElement.getFormatElement(), resources);
        TextFormatHelper.readTextFormat(iDataTable.getTextFormat(), dataTableElement.getTextFormatElement(), resources);
		
		//Settings
		((DataTable)iDataTable).getSettings().setValue(dataTableElement.getSettingsElement());
	}
}
