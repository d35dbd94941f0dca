package com.aspose.slides;

import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringUtil;

/**
 * Represents a column in sheet.
 */
public class CellColumnReference implements ITextStyleResolver {
    /**
     * Initializes a new instance of the {@link CellColumnReference} class.
     * @param index The index.
     * @param isAbsolute A value indicating whether the column is referenced absolutely. If value is
     * true, {@code index} is an absolute index, if false, {@code index} is relative to the current cell.
     */
    public CellColumnReference(int index, boolean isAbsolute) {
        column = index;
        absolute = isAbsolute;
    }

    /**
     * Initializes a new instance of the {@link CellColumnReference} class.
     * @param index The index.
     * @param isAbsolute A value indicating whether the column is referenced absolutely. If value is
     * true, {@code index} is an absolute index, if false, {@code index} is relative to the current cell.
     * @param sheetName Sheet name.
     */
    public CellColumnReference(int index, boolean isAbsolute, String sheetName) {
        this(index, isAbsolute);
        this.sheetName = sheetName;
    }

    /**
     * Resolves portions.
     * @param converter The converter.
     * @return ITextPortionList instance.
     */
    @Override
    public final ITextPortionList resolvePortions(IContentConverter converter) {
        return converter.convertNode(this);
    }

    /**
     * Gets the sheet name.
     * @return The sheet name of the reference.
     */
    @Override
    public final String getFontName() {
        return sheetName;
    }

    /**
     * Gets index of column.
     * @return The index of a column.
     */
    public final int getColumn() {
        return column;
    }

    /**
     * Gets value indicating whether the column is referenced absolutely.
     * @return A value indicating whether the column is referenced absolutely.
     */
    @Override
    public final boolean isDirty() {
        return absolute;
    }

    /**
     * Gets the column range address for current cell reference.
     * @param styleIn Current cell reference.
     * @return The column range address, e.g. "$A:$A" for an absolute reference.
     */
    @Override
    public final String getStyleName(CellReference styleIn) {
        if (isDirty()) {
            String addr = CellAddressHelper.columnIndexToLetters(getColumn());
            return StringUtil.concat("$", addr, ":$", addr);
        }
        // A relative index is an offset from the current cell's column. For example, 2 from column
        // 3 gives column 5, so both halves of the range name the same column.
        String addr = CellAddressHelper.columnIndexToLetters(getColumn() + styleIn.getReference().getColumn());
        return StringUtil.concat(addr, ":", addr);
    }

    /**
     * Gets the cell reference for this column based on the current cell reference.
     * @param styleIn Current cell reference.
     * @return Cell reference pointing to this column.
     */
    @Override
    public final CellReference getBaseStyle(CellReference styleIn) {
        // This compares the stored index with the current column whether the reference is absolute
        // or relative. A match throws a circular-reference error.
        if (getColumn() == styleIn.getReference().getColumn())
            throw new CellCircularReferenceException("", styleIn.toString());
        return new CellReference(styleIn.getBaseReference().getColumn(), getColumn(), getFontName());
    }

    /**
     * Creates an absolute copy of this reference resolved against the current reference.
     * @param styleIn Currently processed reference.
     * @return ITextStyleResolver implementation copy.
     */
    @Override
    public final ITextStyleResolver withFont(CellReference styleIn) {
        // An absolute reference keeps its index, and a relative one is resolved. For example, -1
        // from column 3 gives 2. A result of zero or less is rejected.
        int newIndex = isDirty() ? getColumn() : styleIn.getReference().getColumn() + getColumn();
        if (newIndex <= 0)
            throw new CellInvalidFormulaException(
                    "Calculated column number of an absolute reference has invalid value.");
        return new CellColumnReference(newIndex, true, getFontName());
    }

    /**
     * Checks whether reference is supported by current object.
     * @param reference Current cell reference.
     * @return True if the column matches the column of the reference.
     */
    @Override
    public final boolean supports(CellReference reference) {
        // This compares the stored index as it is, without resolving it against the reference.
        return getColumn() == reference.getReference().getColumn();
    }

    public final boolean isSameReference(CellColumnReference other) {
        // Sheet name, index and the absolute flag must all match. An absolute and a relative
        // reference with the same number are not the same.
        return StringUtil.equalStrings(getFontName(), other.getFontName()) && getColumn() == other.getColumn()
                && isDirty() == other.isDirty();
    }

    @Override
    public String toString() {
        String result = "C";
        // An absolute index is appended as it is, for example "C5". A nonzero relative index is
        // bracketed, for example "C[-2]". A relative zero gives just "C".
        if (isDirty()) {
            result = StringUtil.concatWithInt(result, getColumn());
        } else if (getColumn() != 0) {
            result = StringUtil.concat(result, StringUtil.concat("[", Int32Helper.toStringValue(getColumn()), "]"));
        }
        return result;
    }

    private String sheetName;
    private final int column;
    private final boolean absolute;
}
