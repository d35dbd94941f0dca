/*
 * Holds a slide's background: fill, effect and style colour formats plus fill and line style
 * lists, backed by lazily loaded local data. Most getters call ensureLoaded before returning a
 * field, so the data holder is materialised first. The style index and type fall back to
 * BackgroundStyle.DEFAULT when no local data exists. Computed effective values come from a single
 * BackgroundEffectiveData object that is refreshed on every request.
 */
package com.aspose.slides;

/**
 * Represents the background of a slide.
**/
public class Background extends PVIObject implements IBackground, ParentContainer {
    private FillFormat fillFormat;
    private EffectFormat effectFormat;
    private ColorFormat colorFormat;
    private FillStyleList fillStyles = new FillStyleList();
    private CustomDataHolder lineStyles = new CustomDataHolder();
    private BaseSlide baseSlide;
    private BackgroundEffectiveData effectiveData;
    
    Background(ParentContainer parent) {
        super(parent);
        // The parent must be a BaseSlide, otherwise the cast throws ClassCastException.
        this.baseSlide = (BaseSlide) parent;
        // The line style holder gets custom data owned by this background; the field initialiser
        // has already run, so getLineStyles returns a non-null holder.
        getLineStyles().setCustomData(new CustomData(this));
    }
    
    final BackgroundStyle getStyle() {
        return (BackgroundStyle) getDataHolder().getLocalData();
    }
    
    final FillStyleList getFillStyles() {
        getDataHolder().ensureLoaded();
        return fillStyles;
    }

    final CustomDataHolder getLineStyles() {
        getDataHolder().ensureLoaded();
        return lineStyles;
    }

    /**
     * Represents the effects applied to a object.
     * <p> See {@link IEffectFormat}</p>
    **/
    @Override
    public final IEffectFormat getEffectFormat() {
        getDataHolder().ensureLoaded();
        return effectFormat;
    }

    @Override
    public final IBackgroundEffectiveData getEffective() {
        return getEffectiveData();
    }
    
    final BackgroundEffectiveData getEffectiveData() {
        // The effective data object is created once and refreshed on every call, so callers see
        // current values but share one instance.
        if (effectiveData == null)
            effectiveData = new BackgroundEffectiveData(this);

        effectiveData.refresh();

        return effectiveData;
    }

    /**
     * Represents the fill properties of background.
     * <p> See {@link IFillFormat}</p>
    **/
    @Override
    public final IFillFormat getFillFormat() {
        getDataHolder().ensureLoaded();
        return fillFormat;
    }

    @Override
    public final ParentContainer getParent_Immediate() {
        return this.baseSlide;
    }

    /**
     * Returns the presentation object that the background belongs to.
     * <p> See {@link IPresentation}</p>
    **/
    @Override
    public final IPresentation getPresentation() {
        BaseSlide slide = this.baseSlide;
        // Returns null when the background has no owning slide.
        return slide != null ? slide.getPresentation() : null;
    }

    /**
     * Returns the slide of the background.
     * <p> See {@link IBaseSlide}</p>
    **/
    @Override
    public final IBaseSlide getSlide() {
        return getBaseSlide();
    }

    @Override
    public final IColorFormat getStyleColor() {
        getDataHolder().ensureLoaded();
        return colorFormat;
    }

    @Override
    public final int getStyleIndex() {
        return (getDataHolder().hasLocalData() ? getStyle() : BackgroundStyle.DEFAULT).getStyleIndex();
    }
    
    @Override
    public final byte getType() {
        return (getDataHolder().hasLocalData() ? getStyle() : BackgroundStyle.DEFAULT).getType();
    }
    
    final BaseSlide getBaseSlide() {
         return baseSlide;
    }
    
    @Override
    void initialize(){
        this.fillFormat = new FillFormat(this);
        this.effectFormat = new EffectFormat(this);
        this.colorFormat = new ColorFormat(this);
    }
    
    @Override
    Object createNew() {
        // The new style shares this object's format and style list instances rather than creating
        // fresh ones.
        return new BackgroundStyle(getParent_Immediate(), fillFormat, effectFormat, colorFormat, lineStyles, fillStyles);
    }
    
    @Override
    public final void setStyleIndex(int value) {
        // Passes the default alongside the new value to the data holder before writing; the local
        // style is updated only if local data exists after that call.
        getDataHolder().updateProperty(BackgroundStyle.DEFAULT.getStyleIndex(), value);
        if (getDataHolder().hasLocalData()) {
            getStyle().setStyleIndex(value);
        }
    }
    
    @Override
    public final void setType(byte value) {
        getDataHolder().updateProperty(BackgroundStyle.DEFAULT.getType(), value);
        if (getDataHolder().hasLocalData()) {
            getStyle().setType(value);
        }
    }
}
