/*
 * Copies a chart title between the IChartTitle model and an axis-title element. Saving creates an
 * element and writes shape formatting, text formatting, the extension list and the text, and
 * loading reads them back. Both directions cast the title to ChartTitle, so any other
 * implementation throws ClassCastException.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.AxisTitleElementData;

public class ChartTitleConverter {
	public static void saveChartTitle(IChartTitle axistTitle, AxisTitleElementData.AxisTitleFactory factory, PartRegistry parts) {
		AxisTitleElementData axisTitleElementData = factory.create();
		ChartTitleData title = ((ChartTitle) axistTitle).getData();
		ChartFormatUtil.writeFormat(axistTitle.getFormat(), axisTitleElementData.getSpPrAdder(), parts, null, false);
		TextFormatHelper.writeTextFormat(axistTitle.getTextFormat(), axisTitleElementData.getTxPrAdder(), parts);

		axisTitleElementData.getExtLstSetter().setExtLst(title.getExtLst());
		axisTitleElementData.getTxSetter().setTx(title.getTx());
	}

	public static void loadChartTitle(IChartTitle axistTitle, AxisTitleElementData inputTitle, PresentationResources resources){
		// A missing title element leaves the model title unchanged.
		if (inputTitle == null)
			return;

		ChartTitleData title = ((ChartTitle) axistTitle).getData();

		title.setExtLst(inputTitle.getExtLst());
		title.setTx(inputTitle.getTx());

		ChartFormatUtil.readFormat(axistTitle.getFormat(), inputTitle.getSpPr(), resources);
		TextFormatHelper.readTextFormat(axistTitle.getTextFormat(), inputTitle.getTxPr(), resources);
	}
}
