/*
 * Mutable holder for the worksheet-level elements of a chart data sheet.
 * TableSerializer.readTableElement copies each element it parses from the worksheet XML into the
 * matching setter here. writeTables reads the same getters back and hands each value, null
 * included, to the matching setter of the output worksheet element. Every element field starts
 * null. The rows list is the only member filled at construction and has no setter. The
 * TableSerializer constructor hands that list to ChartSeriesCopier.
 */
package com.aspose.slides;

public class TableProperties extends ObjectBase {
	public final com.aspose.slides.internal.odf.OleObjects getFillEnabled() {
		return fillEnabled;
	}

	/**
	 * Read from WorksheetElement.getFillEnabled and written back through getFillEnabledSetter;
	 * null until set.
	 */
	private com.aspose.slides.internal.odf.OleObjects fillEnabled;
	public final com.aspose.slides.internal.odf.PhoneticProperties getLineStyle() {
		return lineStyle;
	}

	/**
	 * Read from getLineStyle and written back through getLineStyleSetter.
	 */
	private com.aspose.slides.internal.odf.PhoneticProperties lineStyle;
	public final com.aspose.slides.internal.odf.SheetProtection getEffectList() {
		return effectList;
	}

	/**
	 * Read from getEffectList and written back through getEffectListSetter.
	 */
	private com.aspose.slides.internal.odf.SheetProtection effectList;
	public final com.aspose.slides.internal.odf.ProtectedRanges getGradientFill() {
		return gradientFill;
	}

	/**
	 * Read from getGradientFill and written back through getGradientFillSetter.
	 */
	private com.aspose.slides.internal.odf.ProtectedRanges gradientFill;
	public final com.aspose.slides.internal.odf.ConditionalFormattingParser[] getColumnStyles() {
		return columnStyles;
	}

	/**
	 * The array is stored by reference; writeTables skips it when null and otherwise adds each
	 * entry through getColumnStylesAdder in array order.
	 */
	private com.aspose.slides.internal.odf.ConditionalFormattingParser[] columnStyles;
	public final com.aspose.slides.internal.odf.ScenariosElement getTextRun() {
		return textRun;
	}

	/**
	 * Read from getTextRun and written back through getTextRunSetter.
	 */
	private com.aspose.slides.internal.odf.ScenariosElement textRun;
	public final com.aspose.slides.internal.odf.DataValidations getParagraphProps() {
		return paragraphProps;
	}

	/**
	 * Read from getParagraphProps and written back through getParagraphPropsSetter.
	 */
	private com.aspose.slides.internal.odf.DataValidations paragraphProps;
	public final com.aspose.slides.internal.odf.HyperlinksElement getFontData() {
		return fontData;
	}

	/**
	 * Read from getFontData and written back through getFontDataSetter.
	 */
	private com.aspose.slides.internal.odf.HyperlinksElement fontData;
	public final com.aspose.slides.internal.odf.ControlsParser getBorderData() {
		return borderData;
	}
	/**
	 * Each setter only stores the given reference, with no null check or copy, so later changes to
	 * the passed object show through the getter.
	 */
	public final void setDataValidation(com.aspose.slides.internal.odf.CellSmartTags value) {
		dataValidation = value;
	}
	public final void setNumberFormat(com.aspose.slides.internal.odf.SortState value) {
		numberFormat = value;
	}
	public final void setHyperlink(com.aspose.slides.internal.odf.WebPublishItems value) {
		hyperlink = value;
	}
	public final void setSheetProps(com.aspose.slides.internal.odf.CellWatches value) {
		sheetProps = value;
	}
	public final void setTableStyle(com.aspose.slides.internal.odf.AutoFilterElement value) {
		tableStyle = value;
	}
	public final void setCellSpan(com.aspose.slides.internal.odf.RelationshipReference value) {
		cellSpan = value;
	}
	public final void setCellFormat(com.aspose.slides.internal.odf.ExtensionListElementData value) {
		cellFormat = value;
	}

	/**
	 * Read from getBorderData and written back through getBorderDataSetter.
	 */
	private com.aspose.slides.internal.odf.ControlsParser borderData;
	public final com.aspose.slides.internal.odf.SheetPr getShapeGeometry() {
		return shapeGeometry;
	}
	public final void setBorderData(com.aspose.slides.internal.odf.ControlsParser value) {
		borderData = value;
	}
	public final void setColorData(com.aspose.slides.internal.odf.CustomProperties value) {
		colorData = value;
	}
	public final void setHeaderFooter(com.aspose.slides.internal.odf.CustomSheetViews value) {
		headerFooter = value;
	}
	public final void setConditionalFormat(com.aspose.slides.internal.odf.DataConsolidate value) {
		conditionalFormat = value;
	}
	public final void setParagraphProps(com.aspose.slides.internal.odf.DataValidations value) {
		paragraphProps = value;
	}
	public final void setMergedRegions(com.aspose.slides.internal.odf.RelationshipIdElement value) {
		mergedRegions = value;
	}
	public final void setLegacyDrawing(com.aspose.slides.internal.odf.MergeCellsElement value) {
		legacyDrawing = value;
	}
	public final void setFillEnabled(com.aspose.slides.internal.odf.OleObjects value) {
		fillEnabled = value;
	}
	public final void setPageSetup(com.aspose.slides.internal.odf.HeaderFooter2 value) {
		pageSetup = value;
	}
	public final void setFontData(com.aspose.slides.internal.odf.HyperlinksElement value) {
		fontData = value;
	}
	public final void setTransform(com.aspose.slides.internal.odf.IgnoredErrorsElement value) {
		transform = value;
	}
	public final void setSharedStrings(com.aspose.slides.internal.odf.SheetViews value) {
		sharedStrings = value;
	}
	public final void setDrawing(com.aspose.slides.internal.odf.RelIdElement3 value) {
		drawing = value;
	}
	public final void setTableParts(com.aspose.slides.internal.odf.FullCalcElement value) {
		tableParts = value;
	}
	public final void setAlignment(com.aspose.slides.internal.odf.RefElement2 value) {
		alignment = value;
	}
	public final void setProtection(com.aspose.slides.internal.odf.SheetFormatPr value) {
		protection = value;
	}
	public final void setShapeGeometry(com.aspose.slides.internal.odf.SheetPr value) {
		shapeGeometry = value;
	}
	public final void setEffectList(com.aspose.slides.internal.odf.SheetProtection value) {
		effectList = value;
	}
	public final void setAutoFilter(com.aspose.slides.internal.odf.PageBreaks value) {
		autoFilter = value;
	}
	public final void setRowHeights(com.aspose.slides.internal.odf.PageMargins value) {
		rowHeights = value;
	}
	public final void setSheetView(com.aspose.slides.internal.odf.PageSetup value) {
		sheetView = value;
	}
	public final void setLineStyle(com.aspose.slides.internal.odf.PhoneticProperties value) {
		lineStyle = value;
	}
	public final void setPictureData(com.aspose.slides.internal.odf.PrintOptions value) {
		pictureData = value;
	}
	public final void setGradientFill(com.aspose.slides.internal.odf.ProtectedRanges value) {
		gradientFill = value;
	}
	public final void setTextRun(com.aspose.slides.internal.odf.ScenariosElement value) {
		textRun = value;
	}
	public final void setColumns(com.aspose.slides.internal.odf.ColsParser[] value) {
		columns = value;
	}
	public final void setColumnStyles(
		com.aspose.slides.internal.odf.ConditionalFormattingParser[] value) {
		columnStyles = value;
	}
	public final void setPrintOptions(com.aspose.slides.internal.odf.RelationshipIdElement value) {
		printOptions = value;
	}
	public final void setComments(com.aspose.slides.internal.odf.PageBreaks value) {
		comments = value;
	}
	/**
	 * Created in the constructor and reachable only through getRows, so callers fill this list in
	 * place.
	 */
	private com.aspose.slides.Collections.Generic.List<com.aspose.slides.RelationshipInfo> rows;
	public final com.aspose.slides.internal.odf.CustomProperties getColorData() {
		return colorData;
	}

	/**
	 * Read from getColorData and written back through getColorDataSetter.
	 */
	private com.aspose.slides.internal.odf.CustomProperties colorData;
	public final com.aspose.slides.internal.odf.AutoFilterElement getTableStyle() {
		return tableStyle;
	}

	/**
	 * Read from getTableStyle; it is the first property applied to the element when writing.
	 */
	private com.aspose.slides.internal.odf.AutoFilterElement tableStyle;
	public final com.aspose.slides.internal.odf.WebPublishItems getHyperlink() {
		return hyperlink;
	}

	/**
	 * Read from getHyperlink and written back through getHyperlinkSetter.
	 */
	private com.aspose.slides.internal.odf.WebPublishItems hyperlink;
	public final com.aspose.slides.internal.odf.PrintOptions getPictureData() {
		return pictureData;
	}

	/**
	 * Read from getPictureData and written back through getPictureDataSetter.
	 */
	private com.aspose.slides.internal.odf.PrintOptions pictureData;
	public final com.aspose.slides.internal.odf.ExtensionListElementData getCellFormat() {
		return cellFormat;
	}

	/**
	 * Read from getCellFormat; it is the last property applied before the worksheet is written.
	 */
	private com.aspose.slides.internal.odf.ExtensionListElementData cellFormat;
	public final com.aspose.slides.internal.odf.PageMargins getRowHeights() {
		return rowHeights;
	}

	/**
	 * Read from getRowHeights and written back through getRowHeightsSetter.
	 */
	private com.aspose.slides.internal.odf.PageMargins rowHeights;
	public final com.aspose.slides.internal.odf.SheetViews getSharedStrings() {
		return sharedStrings;
	}

	/**
	 * Read from getSharedStrings and written back through getSharedStringsSetter.
	 */
	private com.aspose.slides.internal.odf.SheetViews sharedStrings;
	public final com.aspose.slides.internal.odf.SortState getNumberFormat() {
		return numberFormat;
	}

	/**
	 * Read from getNumberFormat and written back through getNumberFormatSetter.
	 */
	private com.aspose.slides.internal.odf.SortState numberFormat;
	public final com.aspose.slides.internal.odf.RefElement2 getAlignment() {
		return alignment;
	}

	/**
	 * Read from getAlignment and written back through getAlignmentSetter.
	 */
	private com.aspose.slides.internal.odf.RefElement2 alignment;
	public final com.aspose.slides.internal.odf.CellWatches getSheetProps() {
		return sheetProps;
	}

	/**
	 * Read from getSheetProps and written back through getSheetPropsSetter.
	 */
	private com.aspose.slides.internal.odf.CellWatches sheetProps;
	public final com.aspose.slides.internal.odf.SheetFormatPr getProtection() {
		return protection;
	}

	/**
	 * Read from getProtection and written back through getProtectionSetter.
	 */
	private com.aspose.slides.internal.odf.SheetFormatPr protection;
	public final com.aspose.slides.internal.odf.DataConsolidate getConditionalFormat() {
		return conditionalFormat;
	}

	/**
	 * Read from getConditionalFormat and written back through getConditionalFormatSetter.
	 */
	private com.aspose.slides.internal.odf.DataConsolidate conditionalFormat;
	public final com.aspose.slides.internal.odf.IgnoredErrorsElement getTransform() {
		return transform;
	}

	/**
	 * Read from getTransform and written back through getTransformSetter.
	 */
	private com.aspose.slides.internal.odf.IgnoredErrorsElement transform;
	public final com.aspose.slides.internal.odf.ColsParser[] getColumns() {
		return columns;
	}

	/**
	 * The array is stored by reference; a null skips it on write, otherwise each entry is added
	 * through getColumnsAdder.
	 */
	private com.aspose.slides.internal.odf.ColsParser[] columns;
	public final com.aspose.slides.Collections.Generic.List<com.aspose.slides.RelationshipInfo>
	getRows() {
		return rows;
	}
	public final com.aspose.slides.internal.odf.CellSmartTags getDataValidation() {
		return dataValidation;
	}

	/**
	 * Read from getDataValidation and written back through getDataValidationSetter.
	 */
	private com.aspose.slides.internal.odf.CellSmartTags dataValidation;
	public final com.aspose.slides.internal.odf.RelationshipReference getCellSpan() {
		return cellSpan;
	}

	/**
	 * Read from getCellSpan and written back through getCellSpanSetter.
	 */
	private com.aspose.slides.internal.odf.RelationshipReference cellSpan;
	public final com.aspose.slides.internal.odf.PageSetup getSheetView() {
		return sheetView;
	}

	/**
	 * Read from getSheetView and written back through getSheetViewSetter.
	 */
	private com.aspose.slides.internal.odf.PageSetup sheetView;
	public final com.aspose.slides.internal.odf.RelationshipIdElement getMergedRegions() {
		return mergedRegions;
	}

	/**
	 * Same type as printOptions, but kept in its own slot: read from getMergedRegions and written
	 * through getMergedRegionsSetter.
	 */
	private com.aspose.slides.internal.odf.RelationshipIdElement mergedRegions;
	public final com.aspose.slides.internal.odf.HeaderFooter2 getPageSetup() {
		return pageSetup;
	}

	/**
	 * Read from getPageSetup and written back through getPageSetupSetter.
	 */
	private com.aspose.slides.internal.odf.HeaderFooter2 pageSetup;
	public final com.aspose.slides.internal.odf.RelationshipIdElement getPrintOptions() {
		return printOptions;
	}

	/**
	 * Same type as mergedRegions; read from getPrintOptions and written through
	 * getPrintOptionsSetter.
	 */
	private com.aspose.slides.internal.odf.RelationshipIdElement printOptions;
	public final com.aspose.slides.internal.odf.CustomSheetViews getHeaderFooter() {
		return headerFooter;
	}

	/**
	 * Read from getHeaderFooter and written back through getHeaderFooterSetter.
	 */
	private com.aspose.slides.internal.odf.CustomSheetViews headerFooter;
	public final com.aspose.slides.internal.odf.PageBreaks getAutoFilter() {
		return autoFilter;
	}

	/**
	 * Same type as comments; read from getAutoFilter and written through getAutoFilterSetter.
	 */
	private com.aspose.slides.internal.odf.PageBreaks autoFilter;
	public final com.aspose.slides.internal.odf.RelIdElement3 getDrawing() {
		return drawing;
	}

	/**
	 * Read from getDrawing and written back through getDrawingSetter.
	 */
	private com.aspose.slides.internal.odf.RelIdElement3 drawing;
	public final com.aspose.slides.internal.odf.FullCalcElement getTableParts() {
		return tableParts;
	}

	/**
	 * Read from getTableParts and written through getTablePartsSetter after the rows are built.
	 */
	private com.aspose.slides.internal.odf.FullCalcElement tableParts;
	public final com.aspose.slides.internal.odf.MergeCellsElement getLegacyDrawing() {
		return legacyDrawing;
	}

	/**
	 * Read from getLegacyDrawing and written back through getLegacyDrawingSetter.
	 */
	private com.aspose.slides.internal.odf.MergeCellsElement legacyDrawing;
	public final com.aspose.slides.internal.odf.PageBreaks getComments() {
		return comments;
	}

	/**
	 * Same type as autoFilter; read from getComments and written through getCommentsSetter.
	 */
	private com.aspose.slides.internal.odf.PageBreaks comments;


	/**
	 * Package-private, so instances are made within this package, each starting with an empty rows
	 * list.
	 */
	TableProperties() {

		rows = new com.aspose.slides.Collections.Generic.List<com.aspose.slides.RelationshipInfo>();
	}
}
