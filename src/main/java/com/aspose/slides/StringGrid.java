/*
 * Wraps a two-dimensional string array and reads each cell through TextHelper.normalize. The array
 * is kept by reference, so row changes made through setRow or getRow appear in the caller's array,
 * and the caller's changes appear here.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;

public class StringGrid
{
	private final String[][] cells;

	public StringGrid(String[][] coordinates)
	{
		if (coordinates == null)
		{
			throw new ArgumentNullException("coordinates");
		}

		this.cells = coordinates;
	}
	
	/**
	 * The character index refers to the normalized string; charAt throws for an index outside it.
	 */
	public final char getChar(int row, int column, int character)
	{
		return getString(row, column).charAt(character);
	}
	
	public final String getString(int row, int column)
	{
		return TextHelper.normalize(cells[row][column]);
	}
	
	public final void setRow(int rowIndex, String[] value)
	{
		cells[rowIndex] = value;
	}
	
	public final String[] getRow(int rowIndex)
	{
		return cells[rowIndex];
	}
}
