/*
 * Effective-format data for a table's format, built on BaseTableCellFormat. The object-typed base
 * hooks cast their argument to TableFormat or TableFormatEffectiveData and forward to typed
 * overloads, so any other type throws ClassCastException. getEffective and createEmptyEffective
 * both return one shared empty instance, made when the class loads. updateFormat refreshes from
 * the table's theme owner when its version or fill data calls for it.
 */
package com.aspose.slides;

public class TableFormatEffectiveData extends BaseTableCellFormat implements ITableFormatEffectiveData
{
    /**
     * Built with a null format; every getEffective call returns this same object, so all callers
     * share it.
     */
    private static final TableFormatEffectiveData emptyInstance = createEmpty();

    private static TableFormatEffectiveData createEmpty()
    {
        final TableFormatEffectiveData empty = new TableFormatEffectiveData(null);
        initializeEmpty(empty);
        return empty;
    }

    TableFormatEffectiveData(TableFormat format)
    {
        super(format);
        init();
    }

    private void init()
    {
    }

    void assign(TableFormatEffectiveData other) {
        super.assign(other);
    }

    /**
     * The parent lookup result is discarded, and the return value does not depend on the diagram.
     */
    TableFormatEffectiveData getEffective(TableFormat diagram)
    {
       diagram.getParent_IPresentationComponent();

        return this.getEmpty();
    }

    TableFormatEffectiveData getEmpty()
    {
        return emptyInstance;
    }

    @Override
    void applyFormat(Object format) {
        setFormatFrom((TableFormat)format);
    }

    @Override
    CachedEffectiveData getEffective(Object bgFormat) {
        return getEffective((TableFormat)bgFormat);
    }

    @Override
    CachedEffectiveData createEmptyEffective() {
        return getEmpty();
    }

    @Override
    boolean updateFormat(Object format, boolean resetThemeRef) {
        return updateFormat((TableFormat)format, resetThemeRef);
    }

    @Override
    void assign(BaseTableCellFormat other) {
        assign((TableFormatEffectiveData)other);
    }

    @Override
    void assign(EffectDataHolder data) {
        assign((TableFormatEffectiveData)data);
    }

    @Override
    boolean isEquivalent(BaseTableCellFormat other) {
        return isEquivalentTo((TableFormatEffectiveData)other);
    }

    @Override
    boolean isEquivalent(EffectDataHolder data) {
        return isEquivalentTo((TableFormatEffectiveData)data);
    }

    @Override
    void bindSlide(IBaseSlide slide) {
        super.bindSlide(slide);
    }

    @Override
    void bindSlide(IBaseSlide slide, ColorSource colorSource) {
        super.bindSlide(slide, colorSource);
    }

    boolean isEquivalentTo(TableFormatEffectiveData other) {
        return super.isEquivalent(other);
    }

    /**
     * Returns false without doing any work when the theme owner is null. The fill comparison runs
     * only if the version check finds no update is needed; refresh runs once if that check, the
     * fill check or the color-override check fires, and the result is then true.
     */
    boolean updateFormat(TableFormat bgFormat, boolean resetThemeRef)
    {
        UserFieldDeclsElement pr = bgFormat.getParentTable().getThemeOwner();
        boolean changed = false;
        if (pr != null) {
            boolean needUpdate = needsUpdate(pr.getVersion());
            if (!needUpdate)
            {
                needUpdate = fillChanged(this.getFillFormatData(), pr.getFormatSource().getFillData());
            }

            boolean updateColorOverrides = needsColorOverrideUpdate(pr.getVersion());
            if (needUpdate || updateColorOverrides) {
                this.refresh(bgFormat);
            }

            if (needUpdate || updateColorOverrides) {
                changed = true;
            }
        }
        return changed;
    }

    void setFormatFrom(TableFormat source)
    {
        super.applyFormat(source);

        TableFormat tfi = source;
        // Fill data is read through source's parent table's format rather than from source itself.
        this.getFillFormatData().loadFrom((FillFormat) tfi.getParentTable().getTableFormat().getFillFormat());
    }
}
