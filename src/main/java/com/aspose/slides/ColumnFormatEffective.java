/*
 * Holds the resolved formatting of one table column on top of BaseTableCellFormat. One shared
 * default object, filled by initializeDefaults, is what getInstance, getDefaultForColumn and
 * createEmptyEffective return. The base class's generic hooks (applyLocal, applyStyle, copyData,
 * isEqualData, applyEffective, copyBaseProperties) cast their arguments to ColumnFormat or
 * ColumnFormatEffective and forward to the column-specific methods. applyBandingStyle layers the
 * table theme's banding, first/last row and first/last column parts onto this format and refreshes
 * the column when something changed. copyProperties instead copies fill and lines from the table's
 * effective base format, choosing lines by column position.
 */
package com.aspose.slides;

public class ColumnFormatEffective extends BaseTableCellFormat implements IColumnFormatEffectiveData {
    // Static fields
    private static final ColumnFormatEffective DEFAULT_INSTANCE = createDefault();

    // Constructors
    ColumnFormatEffective(ColumnFormat cellFormat) {
        super(cellFormat);

        initialize();
    }

    // Static methods
    private static ColumnFormatEffective createDefault() {
        // A null source format is passed, so the shared default has no backing column; its values
        // come from initializeDefaults on the next step.
        ColumnFormatEffective columnFormatEffective = new ColumnFormatEffective(null);

        BaseTableCellFormat.initializeDefaults(columnFormatEffective);

        return columnFormatEffective;
    }

    // Instance methods
    private void initialize() {
    }

    // Overridden methods
    @Override
    void reset2() {
        super.reset2();
    }

    @Override
    void applyLocal(Object format) {
        // The cast requires a ColumnFormat; any other argument type throws ClassCastException.
        applyToFormat((ColumnFormat) format);
    }

    // Local methods
    ColumnFormatEffective getInstance() {
        // The same static object is handed to every caller, so anything written into it is seen by
        // all columns that fall back to the default.
        return DEFAULT_INSTANCE;
    }

    @Override
    CachedEffectiveData getDefaultFor(Object format) {
        return getDefaultForColumn((ColumnFormat) format);
    }

    /**
     * Every column gets the same shared default. cellFormat must be non-null, since a method is
     * invoked on it before returning.
     */
    ColumnFormatEffective getDefaultForColumn(ColumnFormat cellFormat) {
        cellFormat.getParent_IPresentationComponent();
        return getInstance();
    }

    @Override
    void applySlideColors(IBaseSlide slide, ColorSource source) {

        super.applySlideColors(slide, source);
    }

    @Override
    void applySlide(IBaseSlide slide) {
        super.applySlide(slide);
    }

    void assign(ColumnFormatEffective format) {
        // Copies the effective values of another column format through the base class, which is
        // how copyData and applyEffective take over data.
        super.applyEffective(format);
    }

    boolean applyBandingStyle(ColumnFormat cellFormat, boolean primaryColor) {
        // The column index drives every theme choice below: banding parity, and whether this is
        // the first or last column.
        int index = cellFormat.getCellPosition().getColumnIndex();
        TableThemeEffective theme = cellFormat.getTable().getContainer();
        // Without a table theme nothing is applied and false is returned.
        if (theme != null) {
            boolean rightChanged = false;
            boolean topChanged = false;
            boolean bottomChanged = false;
            boolean isHorizontal = false;
            boolean isVertical = false;
            if (cellFormat.getTable().getVerticalBanding()) {
                TableCellFormat localFormat = null;
                // The first-column flag shifts the parity. With firstCol on, index 0 gives 1 (odd
                // cell) and index 1 gives 2 (even cell); with it off, index 0 is already even.
                if ((index + ((cellFormat.getTable().getFirstCol() ? 1 : 0))) %
                        2 ==
                        0) {
                    localFormat = theme.getEvenCell();
                } else {
                    localFormat = theme.getOddCell();
                }

                // Banding borders are skipped for the first column when firstCol is set and for
                // the last when lastCol is set, because those columns get the theme's first/last
                // cell below. The banding fill is still applied.
                if (!((index == 0) && cellFormat.getTable().getFirstCol()) &&
                        !((index == (cellFormat.getTable().getColumns().size() - 1)) &&
                                cellFormat.getTable().getLastCol())) {
                    rightChanged = applyBorders(localFormat);
                } else {
                    rightChanged = false;
                }
                bottomChanged = applyFill(localFormat);
                // isVertical collects border changes and isHorizontal fill or row-border changes;
                // both only feed the final changed/refresh decision.
                isVertical = rightChanged;
                isHorizontal = bottomChanged;
            }
            if (cellFormat.getTable().getFirstRow()) {
                // With a header row, the extra border takes the theme first cell's bottom border.
                // topChanged is reused by the last-row step, so only the OR into isHorizontal
                // keeps both results.
                topChanged =
                        applyRowBorder(getBorderExtra(),
                                theme.getFirstCell().getBottomBorder());
                isHorizontal = (isHorizontal | topChanged);
            }
            if (cellFormat.getTable().getLastRow()) {
                topChanged =
                        applyRowBorder(getBorderBottom(),
                                theme.getLastCell().getBottomBorder());
                isHorizontal = (isHorizontal | topChanged);
            }
            // The last-column and first-column theme parts run after banding, so they override it.
            // In a one-column table with both flags, index 0 equals size-1 and the first-cell part
            // runs last and wins.
            if ((index == (cellFormat.getTable().getColumns().size() - 1)) &&
                    cellFormat.getTable().getLastCol()) {
                rightChanged = applyBorders(theme.getLastCell());
                bottomChanged = applyFill(theme.getLastCell());
                isVertical = (isVertical | rightChanged);
                isHorizontal = (isHorizontal | bottomChanged);
            }
            if ((index == 0) && cellFormat.getTable().getFirstCol()) {
                rightChanged = applyBorders(theme.getFirstCell());
                bottomChanged = applyFill(theme.getFirstCell());
                isVertical = (isVertical | rightChanged);
                isHorizontal = (isHorizontal | bottomChanged);
            }
            // The column format is refreshed only when at least one step reported a change.
            if (isVertical || isHorizontal) {
                refreshFormat(cellFormat);
            }
            return isVertical || isHorizontal;
        }
        return false;
    }

    @Override
    boolean isEqualData(BaseEffectiveData data) {
        return isEqualTo((ColumnFormatEffective) data);
    }

    @Override
    boolean applyStyle(Object format, boolean primaryColor) {
        return applyBandingStyle((ColumnFormat) format, primaryColor);
    }

    void applyToFormat(ColumnFormat format) {
        super.applyLocal(format);
    }

    @Override
    boolean isEqualBase(BaseTableCellFormat other) {
        return isEqualTo((ColumnFormatEffective) other);
    }

    @Override
    void copyData(BaseEffectiveData data) {
        assign((ColumnFormatEffective) data);
    }

    @Override
    void applyEffective(BaseTableCellFormat format) {
        assign((ColumnFormatEffective) format);
    }

    boolean isEqualTo(ColumnFormatEffective other) {
        return super.isEqualBase(other);
    }

    @Override
    CachedEffectiveData createEmptyEffective() {
        return getInstance();
    }

    boolean copyProperties(ColumnFormat format) {
        // Values come from the table's effective base format, not from the theme.
        BaseTableCellFormat newFormat = format.getTable().getEffective().getBaseFormat();
        getFillFormat().copyFrom(newFormat.getFillFormat());
        getBorderExtra().assign(newFormat.getBorderExtra());
        getBorderBottom().assign(newFormat.getBorderBottom());
        // The first column takes the base left line; every other column takes the base right line
        // as its left edge. For example, column 2 copies the right line.
        if (format.getCellPosition().getColumnIndex() == 0) {
            getLeftLine().assign(newFormat.getLeftLine());
        } else {
            getLeftLine().assign(newFormat.getRightLine());
        }
        // Only the last column takes the base bottom line here; the others take the base right
        // line.
        if (format.getCellPosition().getColumnIndex() == (format.getTable().getColumns().size() - 1)) {
            getBottomLine().assign(newFormat.getBottomLine());
        } else {
            getBottomLine().assign(newFormat.getRightLine());
        }
        getDiagonalLine().assign(newFormat.getDiagonalLine());
        getRightLine().assign(newFormat.getRightLine());

        // Always reports success.
        return true;
    }

    @Override
    boolean copyBaseProperties(Object format) {
        return copyProperties((ColumnFormat) format);
    }
}
