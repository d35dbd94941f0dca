/*
 * Writes a chart data workbook into a zip archive as a package of parts, and each instance may do
 * so only once. writeWorkbook sets up the package and the context view that the helpers pass to
 * their part writers, and prepares the workbook. It then creates the workbook part, fills in the
 * sheets and workbook content, and adds the core, app and custom property parts, the styles and
 * the shared strings before saving. Each part is created at a fixed path and linked either to the
 * package root or to the workbook relationships.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentOutOfRangeException;

public class XlsxWorkbookSerializer {
	XlsxWorkbookSerializer() {
	}

	/**
	 * Assigned by writeWorkbook before any helper runs, so the helpers must not be called before
	 * it is set.
	 */
	private ChartDataWorkbookView context;

	/**
	 * Set at the start of writeWorkbook, so a second call fails even when the first one threw
	 * partway.
	 */
	private boolean written = false;

	private com.aspose.slides.internal.opc.PartContentBase createOutputWriter(int outputType) {
		com.aspose.slides.internal.opc.PartContentBase writer;
		// File format codes 0 to 3 each pick a workbook content type; any other code throws
		// ArgumentOutOfRangeException.
		switch (outputType) {
		case 0:
			writer = new com.aspose.slides.internal.opc.WorkbookContent();
			break;
		case 1:
			writer = new com.aspose.slides.internal.opc.MacroWorkbookContent();
			break;
		case 2:
			writer = new com.aspose.slides.internal.opc.TemplateWorkbookContent();
			break;
		case 3:
			writer = new com.aspose.slides.internal.opc.AddinWorkbookContent();
			break;
		default:
			throw new ArgumentOutOfRangeException("outputType");
		}

		return writer;
	}

	private void writeSheets(ChartDataWorkbook workbook, com.aspose.slides.internal.opc.PackagePart2 workbookPart) {
		WorkbookState wbState = workbook.getCellStyles();

		// Copies the series list into the workbook part using the shared string map and sheets
		// from the workbook state, then passes each item of that map to copySeries along with the
		// context's chart data cell.
		ChartSeriesCopier.copySeriesList(workbookPart, wbState.getSharedStringMap(), wbState.getSheets());

		for (ChartSeriesItem item : wbState.getSharedStringMap()) {
			ChartSeriesCopier.copySeries(context.getChartDataCell(), item);
		}
	}

	private void writeSharedStrings(com.aspose.slides.internal.opc.PackageDocument packageDocument,
			ChartDataWorkbook workbook) {
		com.aspose.slides.internal.opc.PackagePart2 workbookPart = packageDocument.createPart("/xl/sharedStrings.xml",
				null, new com.aspose.slides.internal.opc.SharedStringsContent());

		new ClassDataProcessor(workbookPart, context).write(workbook);

		packageDocument.getWorkbookRelationships().getRelationships().addPart(workbookPart);
	}

	private void writeCoreProperties(com.aspose.slides.internal.opc.PackageDocument packageDocument,
			ChartDataWorkbook workbook) {
		// The core properties part is written only when the package does not already have one.
		if (packageDocument.getPart("/docProps/core.xml") != null) {
			return;
		}

		com.aspose.slides.internal.opc.PackagePart2 coreProperties = packageDocument.createPart("/docProps/core.xml",
				null, new com.aspose.slides.internal.opc.CorePropertiesContent());

		new CorePropertiesPart(coreProperties, context)
				.writeCorePropertiesContent(workbook.getCellStyles().getDocumentProperties());

		packageDocument.getRootRelationships().addPart(coreProperties);
	}

	private void writeStyles(com.aspose.slides.internal.opc.PackageDocument packageDocument, ChartDataWorkbook wb) {
		com.aspose.slides.internal.opc.PackagePart2 sharedStylesPart = packageDocument.createPart("/xl/styles.xml",
				null, new com.aspose.slides.internal.opc.StylesContent());

		new StyleSheetSerialization(sharedStylesPart, context).writeStyleSheet(wb);

		packageDocument.getWorkbookRelationships().getRelationships().addPart(sharedStylesPart);
	}

	private void writeAppProperties(com.aspose.slides.internal.opc.PackageDocument packageDocument,
			ChartDataWorkbook workbook) {
		com.aspose.slides.internal.opc.PackagePart2 appPropsPart = packageDocument.createPart("/docProps/app.xml", null,
				new com.aspose.slides.internal.opc.AppPropertiesContent());

		new AppPropertiesWriter(appPropsPart, context)
				.write(workbook.getCellStyles().getDocumentProperties(), null);

		packageDocument.getRootRelationships().addPart(appPropsPart);
	}

	private void writeCustomProperties(com.aspose.slides.internal.opc.PackageDocument package2,
			ChartDataWorkbook workbook) {
		// Skipped when there are no custom properties; otherwise the part is linked to the root
		// before its content is written.
		if (workbook.getCellStyles().getDocumentProperties().getCountOfCustomProperties() <= 0) {
			return;
		}

		com.aspose.slides.internal.opc.PackagePart2 customPropPart = package2.createPart("/docProps/custom.xml", null,
				new com.aspose.slides.internal.opc.CustomPropertiesContent());
		package2.getRootRelationships().addPart(customPropPart);

		new CustomPropertiesPart(customPropPart, context)
				.writeCustomProperties(workbook.getCellStyles().getDocumentProperties());
	}

	public void writeWorkbook(ChartDataWorkbook workbook, com.aspose.slides.internal.zip.ZipArchive zip,
			int outputType) {
		// The guard runs before any state changes, so a refused call leaves the earlier output as
		// it is.
		if (written) {
			throw new com.aspose.slides.exceptions.Exception(
					"XlsxSerializator instance can call WriteWorkbookToZipFile() method only once.");
		}

		written = true;
		com.aspose.slides.internal.opc.PackageDocument packageDocument = new com.aspose.slides.internal.opc.PackageDocument();
		this.context = new ChartDataWorkbookView(packageDocument, workbook);

		// The table range is ensured only when chart data is attached.
		if (workbook.getChartData() != null) {
			workbook.ensureTableRange();
		}

		// Shared strings are flushed before any part is created.
		workbook.sharedStrings.flush();

		// The workbook part's content type follows the workbook's file format code.
		com.aspose.slides.internal.opc.PackagePart2 workbookPart = packageDocument.createPart("/xl/workbook.xml", null,
				createOutputWriter(workbook.getFileFormat()));

		// Sheets are written before the workbook content, and both come before the workbook part
		// is linked to the root.
		writeSheets(workbook, workbookPart);

		new WorkbookSerializer(workbookPart, context).writeWorkbook(workbook);

		packageDocument.getRootRelationships().addPart(workbookPart);

		// The remaining parts are added in this order, then the whole package is written to the
		// zip by a single save.
		writeCoreProperties(packageDocument, workbook);
		writeAppProperties(packageDocument, workbook);
		writeCustomProperties(packageDocument, workbook);
		writeStyles(packageDocument, workbook);
		writeSharedStrings(packageDocument, workbook);

		packageDocument.save(zip);
	}
}
