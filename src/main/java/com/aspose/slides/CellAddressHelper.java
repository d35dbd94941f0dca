/*
 * Parses A1-style spreadsheet references with regular expressions: column ranges, row ranges,
 * single cells and cell ranges. It also converts between column letters and 1-based column
 * numbers. A part without '$' is relative and is stored as an offset from the given current column
 * or row; a part with '$' keeps its own number. The range parsers and parseCellReference return
 * null for text that does not match. parseCellAddress and parseCellRange throw
 * CellInvalidReferenceException instead and return their numbers through slot 0 of the arrays
 * passed in.
 */
package com.aspose.slides;

import com.aspose.slides.internal.regex.Match;
import com.aspose.slides.internal.regex.Regex;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.StringUtil;

public class CellAddressHelper
{

	public static ITextStyleResolver parseColumnRange(String columnReference, int currentColumns)
	{
		// Groups 1 and 3 hold an optional '$' and groups 2 and 4 hold the letters; whitespace
		// around the whole text is allowed.
		Regex regex = new Regex("^\\s*(\\$?)([a-zA-Z]+):(\\$?)([a-zA-Z]+)\\s*$");
		Match match = regex.match(columnReference);
		if (!match.isSuccess())
		{
			return null;
		}
		boolean fromAbsolute = "$".equals(match.getGroups().getGroup(1).getValue());
		int fromColumn = columnLettersToIndex(match.getGroups().getGroup(2).getValue());
		// Example: "C:E" with currentColumns 2 gives a from offset of 3 − 2 = 1.
		int currentFromColumn = fromAbsolute ? fromColumn : fromColumn - currentColumns;
		boolean toAbsolute = "$".equals(match.getGroups().getGroup(3).getValue());
		int toColumn = columnLettersToIndex(match.getGroups().getGroup(4).getValue());
	
		boolean isAbsolute = fromAbsolute && toAbsolute;
		boolean isRelative = !fromAbsolute && !toAbsolute;
		int currentToColumn = toAbsolute ? toColumn : toColumn - currentColumns;
	
		// Equal columns that are both absolute or both relative collapse into a single column
		// reference; a mixed form such as "$C:C" still yields a range.
		if (fromColumn == toColumn && (isAbsolute || isRelative))
		{
			return new CellColumnReference(isRelative ? currentFromColumn : fromColumn, fromAbsolute);
		}
	
		CellColumnReference beginColumn = new CellColumnReference(currentFromColumn, fromAbsolute);
		CellColumnReference endColumn = new CellColumnReference(currentToColumn, toAbsolute);
		return new CellRangeReference(beginColumn, endColumn);
	}

	// Base-26 column letters, where "A" is 1.
	public static int columnLettersToIndex(String letters)
	{
		String allUpper = StringUtil.toUpperInvariant(letters);
		int columnAddress = 0;
		// Letters are uppercased first, so case does not matter. Example: "AB" gives 1·26 + 2 =
		// 28.
		for (int n = 0; n < allUpper.length(); n++)
		{
			columnAddress *= 26;
			columnAddress += allUpper.charAt(n) - 'A' + 1;
		}
		return columnAddress;
	}

	/**
	 * Inverse of columnLettersToIndex; zero or a negative index gives an empty string.
	 */
	public static String columnIndexToLetters(int columnIndex)
	{
		String output = "";
		int columnAddress = columnIndex;
		while (columnAddress > 0)
		{
			// Subtracting 1 before the modulo makes 26 map to "Z" and not carry. Example: 28 gives
			// (27 % 26) = 1, so 'B', then (28 − 2) / 26 = 1, which gives 'A', for "AB".
			int currentLetterNumber = (columnAddress - 1) % 26;
			char currentLetter = (char)((int)'A' + currentLetterNumber);
			output = StringUtil.prependChar(currentLetter, output);
			columnAddress = (columnAddress - (currentLetterNumber + 1)) / 26;
		}
		return output;
	}

	/**
	 * Same rules as parseColumnRange, but for row digits. Example: "$3:5" with currentRow 2 mixes
	 * the kinds, so it gives a range from absolute 3 to relative 3.
	 */
	public static ITextStyleResolver parseRowRange(String rowReference, int currentRow)
	{
		Regex regex = new Regex("^\\s*(\\$?)(\\d+):(\\$?)(\\d+)\\s*$");
		Match match = regex.match(rowReference);
		if (!match.isSuccess())
		{
			return null;
		}
	
		boolean fromAbsolute = "$".equals(match.getGroups().getGroup(1).getValue());
		int fromRow = Convert.toInt32(match.getGroups().getGroup(2).getValue());
	
		boolean toAbsolute = "$".equals(match.getGroups().getGroup(3).getValue());
		int toRow = Convert.toInt32(match.getGroups().getGroup(4).getValue());
	
		boolean isAbsolute = fromAbsolute && toAbsolute;
		boolean isRelative = !fromAbsolute && !toAbsolute;
		int currentFromRow = fromAbsolute ? fromRow : fromRow - currentRow;
		int currentToRow = toAbsolute ? toRow : toRow - currentRow;
	
		if (fromRow == toRow && (isAbsolute || isRelative))
		{
			return new RowReference(isRelative ? currentFromRow : fromRow, fromAbsolute);
		}
	
		RowReference beginRow = new RowReference(currentFromRow, fromAbsolute);
		RowReference endRow = new RowReference(currentToRow, toAbsolute);
	
		return new CellRangeReference(beginRow, endRow);
	}

	/**
	 * Accepts letters followed by digits with no '$'; the column number goes to
	 * returnColumnAddress[0] and the row to returnRowAddress[0].
	 */
	public static void parseCellAddress(String cellAddress, int[] returnColumnAddress, int[] returnRowAddress)
	{
		Regex regex = new Regex("^\\s*([a-zA-Z]+)(\\d+)\\s*$");
		Match match = regex.match(cellAddress);
		if (!match.isSuccess())
		{
			throw new CellInvalidReferenceException("An invalid cell address is detected.", cellAddress);
		}
		returnColumnAddress[0] = columnLettersToIndex(match.getGroups().getGroup(1).getValue());
		returnRowAddress[0] = Convert.toInt32(match.getGroups().getGroup(2).getValue());
	}

	/**
	 * The last two arrays receive the end corner's column and row, despite their names.
	 */
	public static void parseCellRange(String cellRange, int[] returnColumnAddress, int[] returnRowAddress, int[] currentColumn, int[] currentRow)
	{
		Regex regex = new Regex("^\\s*([a-zA-Z]+)(\\d+):([a-zA-Z]+)(\\d+)\\s*$");
		Match match = regex.match(cellRange);
		if (!match.isSuccess())
		{
			throw new CellInvalidReferenceException("An invalid cell range address is detected.", cellRange);
		}
		returnColumnAddress[0] = columnLettersToIndex(match.getGroups().getGroup(1).getValue());
		returnRowAddress[0] = Convert.toInt32(match.getGroups().getGroup(2).getValue());
		currentColumn[0] = columnLettersToIndex(match.getGroups().getGroup(3).getValue());
		currentRow[0] = Convert.toInt32(match.getGroups().getGroup(4).getValue());
	}

	/**
	 * Example: "B$4" with current column 1 and row 1 gives a relative column offset 1 and an
	 * absolute row 4.
	 */
	public static ITextStyleResolver parseCellReference(String cellReference, int currentColumns, int currentRows)
	{
		Regex regex = new Regex("^\\s*(\\$?)([a-zA-Z]+)(\\$?)(\\d+)\\s*$");
		Match match = regex.match(cellReference);
		if (!match.isSuccess())
		{
			return null;
		}

		boolean columnAbsolute = "$".equals(match.getGroups().getGroup(1).getValue());
		int columnAddress = columnLettersToIndex(match.getGroups().getGroup(2).getValue());
		int currentColumnAddress = columnAbsolute ? columnAddress : columnAddress - currentColumns;

		boolean rowAbsolute = "$".equals(match.getGroups().getGroup(3).getValue());
		int rowAddress = Convert.toInt32(match.getGroups().getGroup(4).getValue());
		int currentRowAddress = rowAbsolute ? rowAddress : rowAddress - currentRows;

		RowReference row = new RowReference(currentRowAddress, rowAbsolute);
		CellColumnReference column = new CellColumnReference(currentColumnAddress, columnAbsolute);
		return new CellReference(row, column);
	}
}
