/*
 * Writes a chart series' cell-backed data into chart XML data-source elements, each as a formula
 * holding the cells' address plus a cached copy of the cell values. writeSeriesValues gathers the
 * cells that the series' data points reference for the given value index into a fresh cell
 * collection. It then writes either a string-reference cache, used only for an axis data source
 * whose values are not all numeric, or a numeric-reference cache with format codes. setSeriesName
 * writes the series name the same way as a string reference, and hasDataPoints tells whether any
 * point has a cell for the index. The inherited parseDouble is what decides whether a text counts
 * as a number.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.odf.AxDataSource;
import com.aspose.slides.internal.chartxml.DataSourceElement;
import com.aspose.slides.internal.chartxml.ElementChoice;
import com.aspose.slides.internal.odf.ElementDataBase;
import com.aspose.slides.internal.chartxml.NumCache;
import com.aspose.slides.internal.odf.NumDataSource;
import com.aspose.slides.internal.odf.NumPoint;
import com.aspose.slides.internal.odf.NumRef;
import com.aspose.slides.internal.odf.StrDataElementData;
import com.aspose.slides.internal.odf.StrRefElementData;
import com.aspose.slides.internal.odf.StrValElementData;
import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

public class ChartSeriesCacheWriter extends DoubleParser
{
	ChartSeriesCacheWriter()
	{
	}

	/**
	 * Despite its name this writes a string cache: one point per cell whose value is non-null,
	 * holding the cell index and the value formatted with the invariant culture. The point count
	 * is the highest written index plus one. For example, cells holding "a", null, "b", null give
	 * points 0 and 2 and a count of 3, and an empty or all-null collection gives a count of 0.
	 */
	private void writeNumericCache(IChartCellCollection cells, StrRefElementData pRef)
	{
		pRef.setFormula(cells.getCellsAddress());
		StrDataElementData pCahce = pRef.getStrCacheFactory().create();

		long count;
		count = 0;

		for (int i = 0; i < cells.getCount(); i++)
		{
			if (cells.get_Item(i).getValue() == null)
			{
				continue;
			}

			StrValElementData pt = pCahce.getPtFactory().create();
			// The mask turns the int index into an unsigned 32-bit value held in a long, which is
			// how the XML index is stored.
			pt.setIdx(i & 0xffffffffL);
			pt.setValue(Convert.formatObject(cells.get_Item(i).getValue(), CultureHelper.getInvariant()));

			// The count tracks the highest index plus one rather than the number of points, so
			// null cells between values still fall inside the range while trailing null cells do
			// not.
			if (((pt.getIdx() & 0xffffffffL) + 1 & 0xffffffffL) > (count & 0xffffffffL))
			{
				count = (pt.getIdx() & 0xffffffffL) + 1 & 0xffffffffL;
			}
		}

		// The count element is created only after the loop because its value is known only once
		// every cell has been seen.
		pCahce.getPtCountFactory().create().setValue(count);
	}

	/**
	 * Writes a numeric cache. The index picks a series-level format: 0 for X values, 1 for Y
	 * values and 3 for values, while any other index picks none. The first cell's custom format
	 * can replace that choice. Each cell then gets a point holding its text, plus its own format
	 * code when that code differs from the cache's.
	 */
	private void writeFormatAndValues(IChartSeries series, IChartCellCollection dataCells, NumRef pRef, int index)
	{
		pRef.setFormula(dataCells.getCellsAddress());
		NumCache pCahce = pRef.getNumCacheFactory().create();
		String formatCode = null;

		// The index-specific format is looked at only when the general values format is non-null,
		// even for indexes 0 and 1.
		if (series.getNumberFormatOfValues() != null)
		{
			switch (index)
			{
				case 0: //XValues
					if (!"".equals(StringUtil.nullToEmpty(series.getNumberFormatOfXValues())))
					{
						pCahce.setFormatCode(formatCode = series.getNumberFormatOfXValues());
					}
					break;
				case 1: //YValues
					if (!"".equals(StringUtil.nullToEmpty(series.getNumberFormatOfYValues())))
					{
						pCahce.setFormatCode(formatCode = series.getNumberFormatOfYValues());
					}
					break;
				case 3: //Values
					if (!"".equals(StringUtil.nullToEmpty(series.getNumberFormatOfValues())))
					{
						pCahce.setFormatCode(formatCode = series.getNumberFormatOfValues());
					}
					break;
			}
		}
		// A non-empty custom format on the first cell overrides any series format chosen above.
		// formatCode is updated so that points sharing this format do not repeat it.
		if (dataCells.getCount() > 0 &&
				!"".equals(StringUtil.nullToEmpty(dataCells.get_Item(0).getCustomNumberFormat())))
		{
			pCahce.setFormatCode(formatCode = dataCells.get_Item(0).getCustomNumberFormat());
		}

		// The count starts at the full number of cells, so cells skipped below still count; four
		// cells with the last one skipped still give a count of 4.
		long count = dataCells.getCount() & 0xffffffffL;

		for (int i = 0; i < dataCells.getCount(); i++)
		{
			ChartDataCell cell = (ChartDataCell)dataCells.get_Item(i);
			// Cells whose underlying value text is null get no point.
			if (cell.getFileExtension().getValue().text == null)
			{
				continue;
			}

			final NumPoint pt = pCahce.getPtFactory().create();
			pt.setIndex(i & 0xffffffffL);
			if (((pt.getIndex() & 0xffffffffL) + 1 & 0xffffffffL) > (count & 0xffffffffL))
				count = (pt.getIndex() & 0xffffffffL) + 1 & 0xffffffffL;

			String tempString = Convert.formatObject(cell.getFileExtension().getValue().text, CultureHelper.getInvariant());
			final double[] refTMP0 = {0.0};
			// parseDouble returns its number through the one-element array and only the success
			// flag is used here. Text that does not parse is written as "0", so "abc" becomes "0"
			// while "2.5" is kept as it is.
			boolean result = parseDouble(tempString, refTMP0);
			double resultValue = refTMP0[0];
			if (!result) tempString = "0";
			pt.setValue(tempString);

			// Per-point format codes are written only when the default data label format is linked
			// to source and the cell is not empty. For example, with a cache format "0.00", a cell
			// formatted "0%" gets its own code, while a cell formatted "0.00" gets none.
			if (series.getLabels().getDefaultDataLabelFormat().isNumberFormatLinkedToSource() && cell.isEmpty() == false)
			{
				String value = cell.getCustomNumberFormat();
				if (!"".equals(StringUtil.nullToEmpty(value)) && !StringUtil.equals(formatCode, value))
				{
					pt.setFormatCode(value);
				}
			}
		}

		pCahce.getPtCountFactory().create().setValue(count);
	}

	/**
	 * Returns false as soon as one point's value for the index is neither a valid DoubleChartValue
	 * nor a valid StringOrDoubleChartValue and its cell text fails to parse. Values of those two
	 * types are accepted without parsing, and a series with no points gives true.
	 */
	private boolean allValuesNumeric(IChartSeries series, int index)
	{
		boolean allvalues_numeric = true;
		for (int i = 0; i < series.getDataPoints().size(); i++)
		{
			final IChartDataPoint point = series.getDataPoints().get_Item(i);
			final ISingleCellChartValue val = getValue(point, index);

			if (!DoubleChartValue.isValid(val) && !StringOrDoubleChartValue.isValid(val))
			{
				String value = Convert.formatObject(val.getAsCell().getValue(), CultureHelper.getInvariant());

				final double[] refTMP0 = {0.0};
				// The &= keeps the result false once any parse has failed, although the loop still
				// runs to the end.
				allvalues_numeric &= parseDouble(value, refTMP0);
				double result = refTMP0[0];
			}
		}

		return allvalues_numeric;
	}

	@Override
	void setSeriesName(IChartSeries series, ElementDataBase parent)
	{
		// A name with no cells writes no name element at all.
		if (series.getName().getAsCells().getCount() == 0)
		{
			return;
		}
		//create name element
		String valueText = "strRef";
		// The name is written under the parent's tx element as a string reference whose formula is
		// the name's address in the workbook.
		StrRefElementData pRef = (StrRefElementData) parent.getTxFactory().create().getFactory().create(valueText).getValueAsExtends();

		pRef.setFormula(series.getName().getCellsAddressInWorkbook());

		StrDataElementData pCahce = pRef.getStrCacheFactory().create();
		IChartCellCollection nameCollection = series.getName().getAsCells();
		// Here the count is the number of name cells, including those with null values, which get
		// no point below.
		pCahce.getPtCountFactory().create().setValue(nameCollection.getCount() & 0xffffffffL);

		for (int i = 0; i < nameCollection.getCount(); i++)
		{
			if (nameCollection.get_Item(i).getValue() == null)
			{
				continue;
			}
			final StrValElementData pt = pCahce.getPtFactory().create();

			pt.setIdx(i & 0xffffffffL);

			pt.setValue(Convert.formatObject(nameCollection.get_Item(i).getValue(), CultureHelper.getInvariant()));
		}
	}

	@Override
	void writeSeriesValues(IChartSeries series, DataSourceElement pParent, int index)
	{
		// A new cell collection from the chart's workbook is filled in data-point order with each
		// point's cell for the index. Points whose value has no cell are left out, so positions in
		// the collection can differ from point indexes.
		IChartCellCollection dataCells = series.getChart().getChartData().getChartDataWorkbook().getCellCollection("", true);

		IGenericEnumerator<IChartDataPoint> enumerator = series.getDataPoints().iterator();
		try
		{
			while (enumerator.hasNext())
			{
				ISingleCellChartValue value = getValue(enumerator.next(), index);
				if (value.getAsCell() != null)
					dataCells.add(value.getAsCell());
			}
		}
		finally
		{
			// The enumerator is disposed only when it implements IDisposable, and the finally
			// block makes this happen even if reading a point throws.
			if (TypeHelper.implementsInterface(enumerator, IDisposable.class))
				enumerator.dispose();
		}

		ElementChoice.ElementDataFactoryBase factory;
		if (TypeHelper.isInstance(pParent, AxDataSource.class))
		{
			// For an axis data source a string reference is written and the method returns when
			// any value is non-numeric; otherwise control falls through to the numeric reference,
			// using the same factory.
			boolean allvalues_numeric = allValuesNumeric(series, index);

			factory = ((AxDataSource)pParent).dataSourceAdder;
			String valueText = "strRef";

			if (!allvalues_numeric)
			{
				writeNumericCache(dataCells, (StrRefElementData)factory.create(valueText).getValueAsExtends());
				return;
			}
		}
		else if (TypeHelper.isInstance(pParent, NumDataSource.class))
		{
			factory = ((NumDataSource)pParent).dataSourceAdder;
		}
		else
		{
			// Parent types other than the axis and numeric data sources are rejected with an
			// exception.
			throw new com.aspose.slides.exceptions.Exception();
		}

		NumRef pRef = (NumRef) (factory.create("numRef")).getValueAsExtends();

		// Only reached with factory set, from either the all-numeric axis case or the numeric data
		// source case.
		writeFormatAndValues(series, dataCells, pRef, index);
	}

	@Override
	void writeSeriesCategories(IChartSeries series, DataSourceElement pParent, int index, CategoryCacheOptions p, boolean flag)
	{
		throw new NotImplementedException();
	}

	@Override
	boolean hasDataPoints(IChartSeries series, int index)
	{
		IGenericEnumerator<IChartDataPoint> enumerator = series.getDataPoints().iterator();
		try
		{
			while (enumerator.hasNext())
			{
				if (getValue(enumerator.next(), index).getAsCell() != null)
					return true;
			}
		}
		finally
		{
			if (TypeHelper.implementsInterface(enumerator, IDisposable.class))
				enumerator.dispose();
		}
		return false;
	}
}
