package com.aspose.slides;

/**
 * Internal base class for cell formatting.
 */
public abstract class BaseTableCellFormat<TLocalData, TEffectiveData extends BaseTableCellFormat<TLocalData, TEffectiveData>
        & IBaseTableFormatEffectiveData> extends CachedEffectiveData
        implements IBaseTableFormatEffectiveData {
    /**
     * Creates formatting.
     *
     * @param part The part.
     */
    BaseTableCellFormat(Object part) {
        super(part);
        // All nine effective parts are created here, so reset2, attachSlide and computeEffective
        // never see a null field.
        initializeBorders();
    }

    private void initializeBorders() {
        fillFormat = new EffectiveFillFormat(this);
        borderLeft = new LineFormatEffective(this);
        borderTop = new LineFormatEffective(this);
        borderRight = new LineFormatEffective(this);
        borderBottom = new LineFormatEffective(this);
        borderDiagonalDown = new LineFormatEffective(this);
        borderDiagonalUp = new LineFormatEffective(this);
        borderNone = new LineFormatEffective(this);
        borderExtra = new LineFormatEffective(this);
    }

    /**
     * Sets null borders.
     *
     * @param tf the formatting.
     */
    static <TEffectiveData extends BaseTableCellFormat> void setNullBorders(TEffectiveData tf) {
        // Replaces all nine parts with new empty instances that have no owner, and the diagonals
        // use toEmptyDiagonal. References taken before this call keep the old objects.
        tf.fillFormat = new EffectiveFillFormat((FillFormat) null).toEmpty();

        tf.borderLeft = new LineFormatEffective((LineFormat) null).toEmpty();
        tf.borderTop = new LineFormatEffective((LineFormat) null).toEmpty();
        tf.borderRight = new LineFormatEffective((LineFormat) null).toEmpty();
        tf.borderBottom = new LineFormatEffective((LineFormat) null).toEmpty();
        tf.borderDiagonalDown = new LineFormatEffective((LineFormat) null).toEmptyDiagonal();
        tf.borderDiagonalUp = new LineFormatEffective((LineFormat) null).toEmptyDiagonal();
        tf.borderNone = new LineFormatEffective((LineFormat) null).toEmpty();
        tf.borderExtra = new LineFormatEffective((LineFormat) null).toEmpty();
    }

    /**
     * Resets effective data.
     */
    void reset2() {
        // Every bulk operation touches the same nine parts in the same order: fill, the four
        // sides, both diagonals, then borderNone and borderExtra.
        fillFormat.reset2();
        borderLeft.reset2();
        borderTop.reset2();
        borderRight.reset2();
        borderBottom.reset2();
        borderDiagonalDown.reset2();
        borderDiagonalUp.reset2();
        borderNone.reset2();
        borderExtra.reset2();
    }

    /**
     * @return the UP diagonal border.
     */
    final LineFormatEffective borderDiagonalUp() {
        return borderDiagonalUp;
    }

    final LineFormatEffective borderNone() {
        return borderNone;
    }

    /**
     * @return the fill format.
     */
    final EffectiveFillFormat fillFormat() {
        return fillFormat;
    }

    final LineFormatEffective borderExtra() {
        return borderExtra;
    }

    /**
     * Attaches the slide.
     *
     * @param slide the slide.
     */
    void attachSlide(IBaseSlide slide) {
        fillFormat.attachSlide(slide);
        borderLeft.attachSlide(slide);
        borderTop.attachSlide(slide);
        borderRight.attachSlide(slide);
        borderBottom.attachSlide(slide);
        borderDiagonalDown.attachSlide(slide);
        borderDiagonalUp.attachSlide(slide);
        borderNone.attachSlide(slide);
        borderExtra.attachSlide(slide);
    }

    /**
     * Calculates effective values.
     *
     * @param slide the target slide.
     * @param s     the default value source.
     */
    void computeEffective(IBaseSlide slide, ColorSource s) {
        fillFormat.computeEffective(slide, s);
        borderLeft.computeEffective(slide, s);
        borderTop.computeEffective(slide, s);
        borderRight.computeEffective(slide, s);
        borderBottom.computeEffective(slide, s);
        borderDiagonalDown.computeEffective(slide, s);
        borderDiagonalUp.computeEffective(slide, s);
        borderNone.computeEffective(slide, s);
        borderExtra.computeEffective(slide, s);
    }

    /**
     * @param o the other formatting.
     * @return true if the borders are the same.
     */
    boolean isEquivalentTo(EffectDataHolder o) {
        // A holder that is not a BaseTableCellFormat throws ClassCastException.
        return matchesBorders((TEffectiveData) (BaseTableCellFormat) o);
    }

    /**
     * Applies fill settings.
     *
     * @param format the source.
     */
    final boolean applyFillSettings(TableCellFormat format) {
        // The non-short-circuit | keeps the fill call from being skipped.
        return false | applyFill(fillFormat, format.getFillSettings());
    }

    /**
     * Applies fill settings.
     *
     * @param fill the source.
     * @return true if the fill settings are changed.
     */
    final boolean applyFill(EffectiveFillFormat target, FillSource fill) {
        {
            if (fill != null) {
                final EffectiveFillFormat subj = fill.getEffectiveFill(getOwnerSlide());

                // A fill type of 0 counts as nothing to apply and leaves the target unchanged.
                if (subj != null && subj.getFillType() != 0) {
                    target.copyFrom(subj);
                    // When the source color type is 2 and the copied fill type is 1, the solid
                    // color is replaced by the source's own color.
                    if (
                            ((fill.getColorType() == 2)
                                    && target.getFillType() == 1)) {
                        target.getSolidColor().assign(
                                (ColorFormat) fill.getColor());
                    }

                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Applies border settings.
     *
     * @param target The target border.
     * @param line   the source.
     */
    final boolean applyBorder(LineFormatEffective target, FillSourceEffective line) {
        {
            if (line != null) {
                final LineFormatEffective subj = line.getEffectiveLine(getOwnerSlide());
                if (subj != null) {
                    target.copyFrom(subj);
                    // Same color rule as applyFill, applied to the line's fill.
                    if (((line.getColorType() == 2) && target
                            .getFillFormat().getFillType() == 1))
                        ((LineFillFormatData) target.getFillFormat()).getSolidColor().assign((ColorFormat) line.getColor());
                    return true;
                }
            }
        }

        return false;
    }

    EffectiveFillFormat fillFormat;
    LineFormatEffective borderBottom;
    LineFormatEffective borderDiagonalDown;
    LineFormatEffective borderDiagonalUp;
    LineFormatEffective borderExtra;
    LineFormatEffective borderLeft;
    LineFormatEffective borderTop;
    LineFormatEffective borderRight;
    LineFormatEffective borderNone;

    /**
     * @param b the formatting to compare.
     * @return true if the effective borders are the same.
     */
    boolean matchesBorders(TEffectiveData b) {
        // Null never matches. Otherwise all nine parts must be equal in effect.
        if (b == null)
            return false;

        return fillFormat.equalsEffective(b.fillFormat)
                && borderLeft.equalsEffective(b.borderLeft)
                && borderTop.equalsEffective(b.borderTop)
                && borderRight.equalsEffective(b.borderRight)
                && borderBottom.equalsEffective(b.borderBottom)
                && borderDiagonalDown.equalsEffective(b.borderDiagonalDown)
                && borderDiagonalUp.equalsEffective(b.borderDiagonalUp)
                && borderNone.equalsEffective(b.borderNone)
                && borderExtra.equalsEffective(b.borderExtra);
    }

    /**
     * @return the bottom border of the cell.
     */
    public final ILineFormatEffectiveData getBorderBottom() {
        return borderBottom;
    }

    /**
     * @return the down border of the cell.
     */
    public final ILineFormatEffectiveData getBorderDiagonalDown() {
        return borderDiagonalDown;
    }

    /**
     * @return the up border of the cell.
     */
    public final ILineFormatEffectiveData getBorderDiagonalUp() {
        return borderDiagonalUp;
    }

    /**
     * @return the left border of the cell.
     */
    public final ILineFormatEffectiveData getBorderLeft() {
        return borderLeft;
    }

    /**
     * @return the right border of the cell.
     */
    public final ILineFormatEffectiveData getBorderRight() {
        return borderRight;
    }

    /**
     * @return the top border of the cell.
     */
    public final ILineFormatEffectiveData getBorderTop() {
        return borderTop;
    }

    /**
     * @return the fill format of the cell.
     */
    public final IFillFormatEffectiveData getFillFormat() {
        return fillFormat;
    }

    /**
     * @return the top border.
     */
    final LineFormatEffective borderTop() {
        return borderTop;
    }

    /**
     * Casts through the raw type, so a holder of another class throws ClassCastException.
     */
    void applyEffective(EffectDataHolder bf) {
        applyEffective((TEffectiveData) (BaseTableCellFormat) bf);
    }

    /**
     * Sets effective values from another formatting.
     *
     * @param bf The other formatting.
     */
    void applyEffective(TEffectiveData bf) {
        // Copies all nine parts in place. A null bf throws NullPointerException.
        fillFormat.copyFrom(bf.fillFormat);
        borderLeft.copyFrom(bf.borderLeft);
        borderTop.copyFrom(bf.borderTop);
        borderRight.copyFrom(bf.borderRight);
        borderBottom.copyFrom(bf.borderBottom);
        borderDiagonalDown.copyFrom(bf.borderDiagonalDown);
        borderDiagonalUp.copyFrom(bf.borderDiagonalUp);
        borderNone.copyFrom(bf.borderNone);
        borderExtra.copyFrom(bf.borderExtra);
    }

    /**
     * Applies cell formatting.
     *
     * @param format the source.
     */
    final boolean applyFormatting(TableCellFormat format) {
        // The non-short-circuit | applies every border even after one reports a change. The result
        // is true if any border changed.
        return false
                | applyBorder(borderLeft, format.getTableData())
                | applyBorder(borderTop, format.getTopBorder())
                | applyBorder(borderRight, format.getLeftBorder())
                | applyBorder(borderBottom, format.getBottomBorder())
                | applyBorder(borderDiagonalDown, format.getDiagonalDownBorder())
                | applyBorder(borderDiagonalUp, format.getDiagonalUpBorder())
                | applyBorder(borderNone, format.getRightBorder())
                | applyBorder(borderExtra, format.getDiagonalBorder());
    }

    /**
     * @return the left border of the cell.
     */
    final LineFormatEffective borderLeft() {
        return borderLeft;
    }

    /**
     * @return the right border of the cell.
     */
    final LineFormatEffective borderRight() {
        return borderRight;
    }

    /**
     * @return the bottom border of the cell.
     */
    final LineFormatEffective borderBottom() {
        return borderBottom;
    }

    /**
     * @return the down border of the cell.
     */
    final LineFormatEffective borderDiagonalDownAccessor() {
        return borderDiagonalDown;
    }

}
