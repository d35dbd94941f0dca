/*
 * Groups a table cell's formatting parts: eight FillSourceEffective parts, one FillSource and one
 * CellFillReference. Its parent is the ShapeContainer passed to the constructor. Each part is
 * created once per instance and exposed through package-private getters that return the same
 * object, so callers change parts in place. hasFormatting tells
 * TableCellFormatSerializer.readCellFormat whether anything needs copying out.
 */
package com.aspose.slides;

public class TableCellFormat implements ParentContainer {
    /**
     * The table argument becomes the parent returned by getParent_Immediate. Each
     * FillSourceEffective and the FillSource receive this object as their parent.
     */
    TableCellFormat(ShapeContainer table) {
        tableData = table;
        tableDataRef = new FillSourceEffective(this);
        topBorder = new FillSourceEffective(this);
        bottomBorder = new FillSourceEffective(this);
        leftBorder = new FillSourceEffective(this);
        rightBorder = new FillSourceEffective(this);
        diagonalBorder = new FillSourceEffective(this);
        caseBorder = new FillSourceEffective(this);
        charBorder = new FillSourceEffective(this);
        fill = new FillSource(this);
    }

    FillSourceEffective getCaseBorder() {
        return caseBorder;
    }

    FillSourceEffective getCharBorder() {
        return charBorder;
    }

    FillSource getFillSettings() {
        return fill;
    }

    FillSourceEffective getTableData() {
        return tableDataRef;
    }

    /**
     * True when any of the eight parts has non-zero flags, the FillSource flags value is non-zero,
     * or the CellFillReference holds a source or a reference. Evaluation stops at the first true
     * operand.
     */
    boolean hasFormatting() {
        return getTableData().getFlags() != 0 ||
                getTopBorder().getFlags() != 0 ||
                getBottomBorder().getFlags() != 0 ||
                getLeftBorder().getFlags() != 0 ||
                getRightBorder().getFlags() != 0 ||
                getDiagonalBorder().getFlags() != 0 ||
                getCaseBorder().getFlags() != 0 ||
                getCharBorder().getFlags() != 0 ||
                getFillSettings().getFlagsValue() != 0 ||
                getCellFill().hasFill();
    }

    FillSourceEffective getBottomBorder() {
        return bottomBorder;
    }

    CellFillReference getCellFill() {
        return fillSource;
    }

    FillSourceEffective getTopBorder() {
        return topBorder;
    }

    FillSourceEffective getLeftBorder() {
        return leftBorder;
    }

    FillSourceEffective getRightBorder() {
        return rightBorder;
    }

    FillSourceEffective getDiagonalBorder() {
        return diagonalBorder;
    }

    @Override
    public ParentContainer getParent_Immediate() {
        return tableData;
    }

    private ShapeContainer tableData;
    /**
     * Created at field initialization rather than in the constructor, and never replaced since no
     * setter exists; only its two links change, through its own setters.
     */
    private CellFillReference fillSource = new CellFillReference();

    private FillSourceEffective tableDataRef;
    private FillSourceEffective topBorder;
    private FillSourceEffective bottomBorder;
    private FillSourceEffective leftBorder;
    private FillSourceEffective rightBorder;
    private FillSourceEffective diagonalBorder;
    private FillSourceEffective caseBorder;
    private FillSourceEffective charBorder;
    private FillSource fill;
}
