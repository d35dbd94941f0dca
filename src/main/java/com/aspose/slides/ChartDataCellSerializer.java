/*
 * Reads and writes chart workbook cells between ChartDataCell objects and CellData records.
 * readCell copies the reference, type and style, converts the text value by data type, then calls
 * readFormulaInfo. writeCell does the reverse, using the workbook's shared string table and
 * calling writeFormulaInfo. Shared formulas depend on call order. On read, a master cell with a
 * reference must be registered in the import context before its children look it up. On write, a
 * child's shared index comes from the cache entry its master registered.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidDataException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.odf.CellData;
import com.aspose.slides.internal.odf.CellFormula;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.StringUtil;

public class ChartDataCellSerializer {
	/**
	 * A null cellData leaves dataCell untouched, including its loaded flag. Otherwise every path
	 * ends with formula reading and marking the cell loaded.
	 */
	public static void readCell(ChartDataCell dataCell, CellData cellData, WorkbookImportState importState) {
		if (cellData == null) {
			return;
		}

		dataCell.setCellReference(cellData.getReference());
		dataCell.getCellState().getValueHolder().valueType = cellData.getDataType();
		// The style is looked up by its index in the workbook's cellXfs table, so the cell format
		// checked below is the one this style selects.
		dataCell.setCellStyle(dataCell.getWorkbook().cellXfs.getCellStyle((int)cellData.getStyle()));

		// The mask treats the id as an unsigned 32-bit value, so -1 compares as 4294967295 and
		// passes. Ids of 164 and up, with number format applied, have their format code copied
		// into the cell as a custom format string.
		if ((dataCell.getCellFormat().getNumberFormatId() & 0xFFFFFFFFL) >= 164L
				&& dataCell.getCellFormat().getApplyNumberFormat() != 0) {
			CustomNumberFormat numberFormat = dataCell.getNumberFormatObject();
			if (numberFormat != null) {
				dataCell.setCustomNumberFormat(numberFormat.getFormatCode());
			}
		}

		String cellDataValue = cellData.getValue();

		if (cellDataValue != null) {
			switch (cellData.getDataType()) {
				case 0: // boolean
					// parseBinaryFlag returns null for text it cannot read. The cell then gets a
					// null value and a warning instead of failing the load. A result of 1 becomes
					// true and any other number becomes false.
					Integer boolVal = DateSerialConverter.parseBinaryFlag(cellData.getValue());
					if (boolVal == null) {
						dataCell.getCellState().getValueHolder().value = null;
						importState.addWarning(
								StringUtil.concat("Boolean value ", cellData.getValue(), " has unknown format and is not loaded."),
								1);
					} else {
						dataCell.getCellState().getValueHolder().value = boolVal == 1;
					}
					break;
				case 1: // number
					Object numberVal = DateSerialConverter.parseDouble(cellData.getValue());
					if (numberVal == null) {
						dataCell.getCellState().getValueHolder().value = null;
						importState.addWarning(
								StringUtil.concat("Number value ", cellData.getValue(), " has unknown format and is not loaded."),
								1);
					} else {
						dataCell.getCellState().getValueHolder().value = numberVal;
					}
					break;
				case 6: // date
					// A date that parses is stored as a serial number and the value type switches
					// to 1. The cell is then handled as a number from here on, and writeCell
					// formats it through its last branch.
					Double dateVal = DateSerialConverter.parseDateText(cellData.getValue(), 0);
					if (dateVal != null) {
						dataCell.getCellState().getValueHolder().value = dateVal;
						dataCell.getCellState().getValueHolder().valueType = 1;
					} else {
						dataCell.getCellState().getValueHolder().value = null;
						importState.addWarning(
								StringUtil.concat("Date value ", cellData.getValue(), " has unknown format and is not loaded."),
								1);
					}
					break;
				case 3: // shared string
					try {
						// The value text is the index of an entry in the workbook's shared string
						// table. If parsing or lookup throws a RuntimeException, the handler below
						// sets a null value and adds a warning.
						String sharedStringValue = dataCell.getWorkbook().sharedStrings.get(Convert.toInt32(cellData.getValue()));
						dataCell.getCellState().getValueHolder().value = sharedStringValue;
						break;
					} catch (RuntimeException exc) {
						{
							dataCell.getCellState().getValueHolder().value = null;
							importState.addWarning(
								StringUtil.concat("SharedString ", cellData.getValue(), " has unknown type and is not loaded"),
								1);
						}
					}
					break;
				default:
					// Types not handled above keep the raw text unchanged.
					dataCell.getCellState().getValueHolder().value = cellData.getValue();
					break;
			}
		} else {
			// A record without value text clears any value the cell held before.
			dataCell.getCellState().getValueHolder().value = null;
		}

		readFormulaInfo(dataCell, cellData, importState);

			dataCell.loaded = true;
	}

	/**
	 * The value type written is the one held in the cell state, and the branches below pick the
	 * text encoding from it. For example, a type-3 value "A" becomes the string index of "A".
	 */
	public static void writeCell(ChartDataCell dataCell, CellData cellData, ChartDataWorkbookView chartDataWorkbookView) {
		cellData.setReference(dataCell.getCellReference());
		cellData.setDataType(dataCell.getCellState().getValueHolder().valueType);

		// A non-empty custom format code makes sure a format object exists. Its id is copied into
		// the cell format before the style id is taken below.
		if (!"".equals(StringUtil.emptyIfNull(dataCell.getCustomNumberFormat()))) {
			CustomNumberFormat numberFormat = dataCell.ensureNumberFormatObject();
			dataCell.getCellFormat().setNumberFormatId(numberFormat.getId());
		}

		cellData.setStyle(dataCell.getStyleId() & 0xFFFFFFFFL);

		if (dataCell.getCellState().getValueHolder().value == null) {
			cellData.setValue(null);
		} else if (dataCell.getCellState().getValueHolder().valueType == 3) { // shared string
			SharedStringTable sharedStrings = dataCell.getWorkbook().sharedStrings;

			// This is a linear search for an existing equal string, so each shared string write
			// costs time proportional to the table size. An entry that throws while being read is
			// reported as a warning and skipped, and the search continues.
			int id = -1;
			for (int i = 0; i < sharedStrings.size(); i++) {
				try {
					if (StringUtil.equals(sharedStrings.get(i), (String)dataCell.getValue())) {
						id = i;
						break;
					}
				} catch (RuntimeException exc2) {
					{
						chartDataWorkbookView.reportWarning(
							StringUtil.concat("SharedString ", cellData.getValue(), " has unknown type and is not read"),
							1);
					}
				}
			}

			// A new string is appended and uniqueCount grows by one. count grows for every written
			// reference. Writing "A" into two cells gives uniqueCount 1 and count 2.
			if (id == -1) {
				id = sharedStrings.addString((String)dataCell.getValue());
				sharedStrings.uniqueCount += 1L;
			}

			cellData.setValue(Convert.integerToString(id, CultureHelper.getInvariantCulture()));
			sharedStrings.count += 1L;
		} else if (dataCell.getCellState().getValueHolder().valueType == 0) {
			// When the boolean is missing, only a warning is produced and no value is set on
			// cellData in this branch.
			if (dataCell.getCellState().getBooleanValue() == null) {
				chartDataWorkbookView.reportWarning(
					StringUtil.concat("Boolean value is lost for cell ", dataCell.getCellReference(), "."),
					1);
			} else {
				String value = Convert.booleanToString(dataCell.getCellState().getBooleanValue(),
						CultureHelper.getInvariantCulture());
				cellData.setValue(value);
			}
		} else {
			// Formatting with the invariant culture keeps the text independent of the machine
			// locale, for example a decimal point instead of a comma.
			String value = Convert.formatObject(dataCell.getCellState().getValueHolder().value,
					CultureHelper.getInvariantCulture());
			cellData.setValue(value);
		}

		// The formula is written last, after the value, so the record carries both.
		writeFormulaInfo(dataCell, cellData, chartDataWorkbookView);
	}

	/**
	 * Range tokens are added before formula tokens, and the lexer gets them in that order. The
	 * parser is given the cell's 1-based row and column, the cell's indexes plus one. It returns
	 * false when parsing yields null, and the caller then keeps the raw CellFormula instead of
	 * formula text.
	 */
	private static boolean bindCellFormula(ChartDataCell dataCell, String formula) {

		List<TokenPattern> tokenPatterns = new List<TokenPattern>();
		tokenPatterns.addRange(TokenPatternTable.getRangeTokens());
		tokenPatterns.addRange(TokenPatternTable.getFormulaTokens());

		// FormulaLexer tokenizing the input text.
		FormulaLexer tokenStream = new FormulaLexer(tokenPatterns, formula);

		FormulaParser paser = new FormulaParser(tokenStream, dataCell.getRow() + 1, dataCell.getColumn() + 1, 0);
		if (paser.parse() == null)
			return false;

		// Any references found by the parser are recorded in the worksheet's shared formulas,
		// keyed by worksheet index and this cell's reference.
		if (paser.getReferences().size() > 0) {
			CellReference cellRef = dataCell.getCellState().getCellReference();
			dataCell.getCellState().getWorksheetRef().getSharedFormulas().getFormulas().addReferences(dataCell.getCellState().getWorksheetRef().getIndex(), cellRef, paser.getReferences());
		}
		return true;
	}

	/**
	 * Matches a shared formula record that carries a range reference, the same case
	 * readFormulaInfo treats as a master.
	 */
	private static boolean isSharedFormulaReference(CellFormula f) {
		return f.getFormulaType() == 3 && !StringUtil.isNullOrEmpty(f.getReference());
	}

	/**
	 * Cells whose formula binds store only the formula text with type 0. Unbindable or other-typed
	 * formulas keep the original CellFormula, which writeFormulaInfo then writes back unchanged.
	 */
	private static void readFormulaInfo(ChartDataCell dataCell, CellData cellData, WorkbookImportState importState) {
		com.aspose.slides.internal.diagnostics.Debug.assertTrue(dataCell != null);

		if (cellData == null || cellData.getFormula() == null) {
			return;
		}

		CellFormula formula = cellData.getFormula();

		switch (formula.getFormulaType()) {
			case 0:
				if (bindCellFormula(dataCell, formula.getFormulaText())) {
					dataCell.getCellState().getValueHolder().formulaText = formula.getFormulaText();
					dataCell.getCellState().getValueHolder().formulaType = 0;
				} else {
					dataCell.getCellState().getValueHolder().formula = formula;
				}
				break;
			case 3:
				// Shared formula
				if (!StringUtil.isNullOrEmpty(formula.getReference())) {
					if (bindCellFormula(dataCell, formula.getFormulaText())) {
						dataCell.getCellState().getValueHolder().formulaText = formula.getFormulaText();
						dataCell.getCellState().getValueHolder().formulaType = 0;
					} else {
						dataCell.getCellState().getValueHolder().formula = formula;
					}
					importState.getContext().registerFormula(dataCell, formula.getSharedIndex(), formula.getReference());
				} else {
					// A child has no text of its own and is linked to its master. A missing master
					// throws InvalidDataException, so children must come after their master in
					// read order.
					ChartDataCell masterCell = importState.getContext().findMasterCell(dataCell, formula.getSharedIndex());

					if (masterCell == null) {
						String message = StringUtil.format("A master formula cell is not found for the cell {0}.",
								cellData.getReference());
						throw new InvalidDataException(message);
					}

					// The child points to the master's value holder, and the master gets a
					// dependents list, created on first use, that includes this child.
					dataCell.getCellState().getValueHolder().masterCell = masterCell.getCellState().getValueHolder();
					if (masterCell.getCellState().getValueHolder().dependents == null) {
						masterCell.getCellState().getValueHolder().dependents = new List<CellValueHolder>();
					}
					masterCell.getCellState().getValueHolder().dependents.addItem(dataCell.getCellState().getValueHolder());
				}
				break;
			default:
				dataCell.getCellState().getValueHolder().formula = formula;
		}

		// The calculate flag is copied for every formula type, including children.
		dataCell.getCellState().getValueHolder().calculateCell = formula.isCalculateCell();
	}

	/**
	 * Checks are made in priority order: a kept raw formula is written as-is, then a shared
	 * master, then a shared child, then no formula, then a plain formula.
	 */
	private static void writeFormulaInfo(ChartDataCell cell, CellData newCellData,
			ChartDataWorkbookView chartDataWorkbookView) {
		com.aspose.slides.internal.diagnostics.Debug.assertTrue(cell != null);
		com.aspose.slides.internal.diagnostics.Debug.assertTrue(newCellData != null);

		CellFormula formula = cell.getCellState().getValueHolder().formula;
		if (formula != null) {
			newCellData.getFSetter().setFormula(formula);

			// A kept raw shared master must still be registered so that children written later can
			// find its index.
			if (isSharedFormulaReference(formula)) {
				chartDataWorkbookView.getCache().registerFormula(cell, formula.getSharedIndex(),
						formula.getReference());
			}
		} else if (cell.getCellState().isSharedFormulaMaster()) {
			// A master gets the next shared index for its worksheet. It is then registered so that
			// getSharedIndex can resolve its children.
			CellFormula sharedFormula = new CellFormula();
			sharedFormula.setFormulaText(cell.getFormula());
			sharedFormula.setFormulaType(3);
			sharedFormula.setSharedIndex(
					chartDataWorkbookView.getCache().nextSharedIndex(cell.getChartDataWorksheet().getIndex())
							& 0xFFFFFFFFL);
			sharedFormula.setReference(cell.getCellState().getSharedReference());
			sharedFormula.setCalculateCell(cell.getCellState().getValueHolder().calculateCell);

			newCellData.getFSetter().setFormula(sharedFormula);
			chartDataWorkbookView.getCache().registerFormula(cell, sharedFormula.getSharedIndex(),
					sharedFormula.getReference());
		} else if (cell.getCellState().isSharedFormulaChild()) {
			// A child record carries only its type, its master's shared index and the calculate
			// flag. It has no text or reference.
			CellFormula sharedFormula = new CellFormula();
			sharedFormula.setFormulaType(3);
			sharedFormula.setSharedIndex(chartDataWorkbookView.getCache().getSharedIndex(cell));
			sharedFormula.setCalculateCell(cell.getCellState().getValueHolder().calculateCell);

			newCellData.getFSetter().setFormula(sharedFormula);
		} else if (StringUtil.isNullOrEmpty(cell.getFormula())) {
			// An empty or null formula clears any formula on the output record.
			newCellData.getFSetter().setFormula(null);
		} else {
			// Formula text not belonging to a shared group is written as a type-0 formula, despite
			// the variable name.
			CellFormula sharedFormula = new CellFormula();
			sharedFormula.setFormulaText(cell.getFormula());
			sharedFormula.setFormulaType(0);
			sharedFormula.setCalculateCell(cell.getCellState().getValueHolder().calculateCell);

			newCellData.getFSetter().setFormula(sharedFormula);
		}
	}
}
