/*
 * Computes the effective background of a slide: either its own fill (type 1) or a theme fill-style
 * reference (type 0) given by a style index and style color. applyBackground applies local
 * Background data. resolveFormats then resolves fills, effects and color against a slide and, for
 * type 0, picks the theme fill into parentFill. getFillFormat returns whichever fill the type
 * selects. createEffectiveData walks to the parent slide's background so a background can inherit.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeHelper;

public class BackgroundEffectiveData extends CachedEffectiveData implements IBackgroundEffectiveData
{   private static final BackgroundEffectiveData EMPTY = createEmpty();

    private EffectFormatEffectiveData effectFormat;

    private StyleColorEffectiveData colorResolver;

    private IShape shape;

    private EffectiveFillFormat fillFormat;

    private EffectiveFillFormat parentFill;

    private EffectiveFillFormat defaultFill;

    /**
     * Type code: -1 is undefined, 0 is a theme fill style chosen by styleIndex, 1 is the
     * background's own fill; getFillFormat and resolveFormats branch on these values.
     */
    private EffectiveValue<Byte> backgroundType = new EffectiveValue<Byte>();

    /**
     * One-based index into the theme's fill styles; only the low 16 bits are read, and 0 selects
     * the default fill instead.
     */
    private EffectiveValue<Integer> styleIndex = new EffectiveValue<Integer>();

    BackgroundEffectiveData(Background background)
    {
        super(background);
        initialize();
    }

    /**
     * Replaces the field-initialized values so each instance starts with type -1 and style index
     * 0; reset2 restores the same starting values.
     */
    private void initialize()
    {
        fillFormat = new EffectiveFillFormat(this);
        defaultFill = EffectiveFillFormat.createDefault();
        effectFormat = new EffectFormatEffectiveData(this);
        backgroundType = new EffectiveValue<Byte>((byte)-1);
        colorResolver = new StyleColorEffectiveData(this);
        styleIndex = new EffectiveValue<Integer>(0);
    }

    private static BackgroundEffectiveData createEmpty()
    {
    	BackgroundEffectiveData empty = new BackgroundEffectiveData(null);
        empty.backgroundType.set((byte)1);
        empty.fillFormat = EffectiveFillFormat.createEmpty();
        return empty;
    }

    @Override void reset2()
    {
        fillFormat.reset2();
        defaultFill.reset2();
        effectFormat.reset2();
        backgroundType.reset((byte)-1);
        colorResolver.reset(this);
        styleIndex.reset(0);
    }

    @Override
    void applyLocal(Object locallyDefinedFormat)
    {
        applyBackground((Background)locallyDefinedFormat);
    }

    final byte getBackgroundType()
    {
       return backgroundType.get();
    }

    /**
     * Finds the data this background inherits from: a slide uses its base slide, a notes slide its
     * master notes slide, and a layout its master slide. Masters and any other owner get EMPTY. A
     * found parent's Background supplies its own effective data.
     */
    BackgroundEffectiveData createEffectiveData(Background background)
    {
        Object masterNotesSlide;
        BaseSlide parentSlides;
        IPresentationComponent c = background.getParent_IPresentationComponent();
        if (TypeHelper.isInstance(c, Slide.class))
        {
            parentSlides = ((Slide)c).getBaseSlide();
        }
        else if (TypeHelper.isInstance(c, NotesSlide.class))
        {
            masterNotesSlide = ((NotesSlide)c).getNotesSlideManager().getMasterNotesSlideManager().getMasterNotesSlide();
            parentSlides = (BaseSlide)masterNotesSlide;
        }
        else if (TypeHelper.isInstance(c, LayoutSlide.class))
        {
            masterNotesSlide = ((LayoutSlide)c).getMasterSlide();
            parentSlides = (BaseSlide)masterNotesSlide;
        }
        else if (TypeHelper.isInstance(c, MasterSlide.class)
            || TypeHelper.isInstance(c,MasterNotesSlide.class)
            || TypeHelper.isInstance(c,MasterHandoutSlide.class))
        {
            return getEmpty();
        }
        else
            parentSlides = null;

        if (parentSlides != null)
        {
            return ((Background)parentSlides.getBackground()).getEffectiveData();
        }
        return getEmpty();
    }

    @Override
    CachedEffectiveData createEffectiveData(Object c)
    {
        return createEffectiveData((Background)c);
    }

    @Override
    void attachToSlide(IBaseSlide baseSlide)
    {
        effectFormat.attachToSlide(baseSlide);
        fillFormat.attachToSlide(baseSlide);
    }

    @Override
    void resolveFormats(IBaseSlide baseSlide, ColorSource source)
    {
        fillFormat.resolve(baseSlide, source);
        effectFormat.resolve(baseSlide, source);
        colorResolver.resolve(baseSlide, source);

        // Only type 0 takes its fill from the theme; for type 1, getFillFormat returns fillFormat
        // and parentFill is not set here.
        if (backgroundType.get() == 0)
        {
            // style index is 1-based; 0 means no theme fill style
            if ((styleIndex.get() & 0xFFFF) > 0)
            {
                // The fill style list is built with the resolved style color; for example,
                // styleIndex 3 selects item 2 of that list.
                parentFill = (EffectiveFillFormat) ((FormatSchemeEffectiveData) baseSlide.createThemeEffective().getFormatScheme()).getFillStyles(colorResolver.getColor().toColor()).get_Item(
                    (styleIndex.get() & 0xFFFF) - 1);
            }
            else
            {
                // Index 0 falls back to the default fill, which is resolved here because the
                // resolve calls above do not cover it.
                parentFill = defaultFill;
                parentFill.resolve(baseSlide, source);
            }
        }
    }

    void copyFrom(BackgroundEffectiveData sourceData)
    {
        backgroundType.setState(sourceData.backgroundType.getState());
        fillFormat.copyFrom(sourceData.fillFormat);
        effectFormat.copyFrom(sourceData.effectFormat);
        colorResolver.copyFrom(sourceData.colorResolver);
        styleIndex.setState(sourceData.styleIndex.getState());
        // The shape is shared by reference, not copied.
        shape = sourceData.shape;

    }

    @Override
    boolean isEquivalentTo(EffectDataHolder dataHolder)
    {
        return isEquivalentTo((BackgroundEffectiveData)dataHolder);
    }

    final com.aspose.slides.internal.drawing.ColorValue getColor()
    {
        return colorResolver.getColor();
    }

    @Override
    public final IEffectFormatEffectiveData getEffectFormat()
    {
        return effectFormat;
    }

    @Override
    public final IFillFormatEffectiveData getFillFormat()
    {
        // Type -1, or any value other than 0 or 1, reaches the exception, so the type must be set
        // before this is called.
        if (backgroundType.get() == 1)
            return fillFormat;
        if (backgroundType.get() == 0)
            return parentFill;
        throw new com.aspose.slides.exceptions.Exception("Unknown/NotDefined effective background type.");
    }

    final IShape getShape()
    {
        return shape;
    }

    void applyBackground(Background background)
    {
        super.applyLocal(background);
        // A type of -1 means the Background declares no type; each setter below is told whether
        // the type is defined.
        boolean backgroundTypeIsDefined = background.getType() != -1;

        fillFormat.applyFromBackground(backgroundTypeIsDefined, background, (FillFormat)background.getFillFormat());

        // Type 1 takes the background's own effect format, and type 0 uses a fresh EffectFormat
        // built on the background; other types leave effectFormat unchanged.
        if (background.getType() == 1)
        {
            effectFormat.set((EffectFormat)background.getEffectFormat());
        }
        else if (background.getType() == 0)
        {
        	effectFormat.set(new EffectFormat(background));
        }

        backgroundType.setFromBackground(backgroundTypeIsDefined, background,background.getType());
        colorResolver.setFormatIf(backgroundTypeIsDefined, (ColorFormat)background.getStyleColor());
        styleIndex.setFromBackground(backgroundTypeIsDefined,background, background.getStyleIndex());

        if (backgroundTypeIsDefined)
        {
            shape = background.getFillStyles().getShape();
        }
    }

    @Override
    void applyEffective(EffectDataHolder dataHolder)
    {
        copyFrom((BackgroundEffectiveData)dataHolder);
    }

    /**
     * Compares only the type and the selected fill; effects, color and shape are ignored, and
     * getFillFormat throws if a type is undefined.
     */
    boolean isEquivalentTo(BackgroundEffectiveData effectiveData)
    {
        if (effectiveData == null)
            return false;

        if (getBackgroundType() != effectiveData.getBackgroundType())
            return false;

        if (!getFillFormat().equals(effectiveData.getFillFormat()))
            return false;


        return true;
    }

    BackgroundEffectiveData getEmpty()
    {
        return EMPTY;
    }

    @Override
    CachedEffectiveData createEmptyEffective()
    {
        return getEmpty();
    }

}
