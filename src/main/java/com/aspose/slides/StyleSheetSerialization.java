/*
 * Reads and writes a chart workbook's styles part. readStyleSheet scans the part for styleSheet
 * elements. It moves the number formats and cell formats into new workbook collections and hands
 * the remaining style lists to the WorkbookStyles object returned by getFonts. writeStyleSheet
 * does the reverse: it builds one element from those same sources and writes it as "styleSheet".
 * Each method wraps its work in the base class's open and close calls for the reader or writer.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.CellStyleXfs;
import com.aspose.slides.internal.odf.CellXfsElement;
import com.aspose.slides.internal.ooxml.StyleSheetElement;
import com.aspose.slides.internal.opc.PackagePart2;

/**
 * Class for working with styles.
 */
public class StyleSheetSerialization extends _ChartDataItemBase
{
	public StyleSheetSerialization(PackagePart2 packagePart, WorkbookImportState state)
	{
		super(packagePart, state);
	}

	public StyleSheetSerialization(PackagePart2 packagePart, ChartDataWorkbookView workbookView)
	{
		super(packagePart, workbookView);
	}

	/**
	 * Populate ChartDataWorkbook with styles.
	 */
	final void readStyleSheet(ChartDataWorkbook workbook)
	{
		openReader();

		// The loop runs to the end of the part, so each styleSheet element found replaces the
		// collections set by an earlier one.
		while (getReader().read())
		{
			// 1 is an element node
			if (getReader().getNodeType() == 1 && "styleSheet".equals(getReader().getLocalName()))
			{
				StyleSheetElement styleSheetElement = new StyleSheetElement(getReader());

				workbook.numberFormats = new NumberFormatCollection(workbook);
				NumberFormatSerialization.readNumberFormats(workbook.numberFormats, styleSheetElement.getNumFmts());
				workbook.cellXfs = new CellStyleCollection(workbook);
				CollectionCopier.readItems(workbook.cellXfs, styleSheetElement.getCellXfs());

				WorkbookStyles fonts = workbook.getFonts();
				fonts.setFonts(styleSheetElement.getFonts());
				fonts.setCellStyleXfs(styleSheetElement.getCellStyleXfs());
				fonts.setFills(styleSheetElement.getFills());
				fonts.setBorders(styleSheetElement.getBorders());
				fonts.setCellStyles(styleSheetElement.getCellStyles());
				fonts.setDxfs(styleSheetElement.getDxfs());
				fonts.setTableStyles(styleSheetElement.getTableStyles());
				fonts.setColors(styleSheetElement.getColors());
				fonts.setExtensionList(styleSheetElement.getExtensionList());

				// When no cell formats were read, one default CellStyle is added. If no cell style
				// formats exist either, a list with one new entry and count 1 is created. This way
				// cellXfs never stays empty after a styleSheet element is read.
				if (workbook.cellXfs.getCount() == 0)
				{
					workbook.cellXfs.addFormat(new CellStyle());

					if (fonts.getCellStyleXfs() == null)
					{
						CellStyleXfs xfs = new CellStyleXfs();
						xfs.getXfs().addNew();
						xfs.setCount(1L);
						fonts.setCellStyleXfs(xfs);
					}
				}
			}
		}

		closeReader();
	}

	/**
	 * Writes styles to workbook.
	 */
	void writeStyleSheet(ChartDataWorkbook workbook)
	{
		openWriter();

		StyleSheetElement styleSheetElement = new StyleSheetElement();

		// Number formats are written only when there are any; otherwise the holder is never
		// created.
		if (workbook.numberFormats.getCount() > 0)
		{
			NumberFormatSerialization.writeNumberFormats(workbook.numberFormats, styleSheetElement.getNumFmtsHolder().getOrCreate());
		}

		if (workbook.cellXfs.getCount() > 0)
		{
			// Cell style formats are created empty when cell formats exist but none were loaded,
			// so the holder set below receives an object.
			if (workbook.getFonts().getCellStyleXfs() == null)
			{
				workbook.getFonts().setCellStyleXfs(new CellStyleXfs());
			}

			CellXfsElement xfs = styleSheetElement.getCellXfsHolder().getOrCreate();
			CollectionCopier.writeItems(workbook.cellXfs, xfs);
		}

		WorkbookStyles fonts = workbook.getFonts();
		// These holders are set unconditionally, passing along whatever the styles object holds,
		// including null.
		styleSheetElement.getFontsHolder().set(fonts.getFonts());
		styleSheetElement.getCellStyleXfsHolder().set(fonts.getCellStyleXfs());
		styleSheetElement.getFillsHolder().set(fonts.getFills());
		styleSheetElement.getBordersHolder().set(fonts.getBorders());
		styleSheetElement.getCellStylesHolder().set(fonts.getCellStyles());
		styleSheetElement.getDxfsHolder().set(fonts.getDxfs());
		styleSheetElement.getTableStylesHolder().set(fonts.getTableStyles());
		styleSheetElement.getColorsHolder().set(fonts.getColors());
		styleSheetElement.getExtensionListHolder().set(fonts.getExtensionList());

		styleSheetElement.writeElement(null, getWriter(), "styleSheet");

		closeWriter();
	}
}
