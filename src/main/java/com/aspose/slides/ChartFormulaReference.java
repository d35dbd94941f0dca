/*
 * Binds chart data to ranges named by a formula string. The ranges are parsed by the chart's data
 * workbook and passed to a FormulaTarget.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.diagnostics.Debug;

public class ChartFormulaReference {
	/**
	 * Formula text that references ranges of the chart data workbook.
	 */
	private String formula;

	/**
	 * Chart data the formula is applied to.
	 */
	private IChartData chartData;

	/**
	 * The checks are debug assertions only, so in builds where they do not run, a null or empty
	 * argument is stored unchanged.
	 */
	ChartFormulaReference(String formula, IChartData chartData) {
		Debug.assertTrueWithMessage(chartData != null, "Argument chartData can't be null");
		Debug.assertTrueWithMessage(!StringUtil.isNullOrEmpty(formula), "Argument formula can't be empty");

		this.formula = formula;
		this.chartData = chartData;
	}

	/**
	 * An empty range list throws ArgumentException. Otherwise the same list goes to bindRanges and
	 * then finishBinding, in that order.
	 */
	final void apply(FormulaTarget target) {
		final List<TextSpan> ranges = ((ChartDataWorkbook)chartData.getChartDataWorkbook()).parseRanges(this.formula);
		if(ranges.size() == 0) {
			throw new ArgumentException("Formula has incorrect format", "formula");
		}

		target.bindRanges(ranges, this.chartData);
		target.finishBinding(ranges, this.chartData);
	}
}
