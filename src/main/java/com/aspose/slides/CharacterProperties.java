/*
 * Holds one set of character settings for a text style: a fill and a line color format, a font
 * set, four byte codes and an extension collection kept in a HyperlinkHolder. The byte codes treat
 * -1 (baseline, capType) or 0 (elementType, spacing) as unset, and hasChanges and mergeFrom rely
 * on that. copyFrom overwrites from another instance, while mergeFrom takes only the other
 * instance's set values. Every setter, copy and merge raises a version counter.
 */
package com.aspose.slides;

public class CharacterProperties implements IChildNode
{
    /**
     * Change counter that starts at zero and rises by one on each setter call, copy and merge.
     */
    private long version;
    private HyperlinkHolder hyperlinkValue = new HyperlinkHolder();
    private byte baseline = -1;
    private byte capType = -1;
    private byte elementType = 0;
    private byte spacing = 0;
    private Fonts fonts;
    private UserFieldDeclsElement parent;
    private ColorFormat fillColor;
    private ColorFormat lineColor;

    /**
     * The parent's presentation must be a Presentation, because its font manager backs the font
     * set; both color formats get this object as their owner.
     */
    CharacterProperties(UserFieldDeclsElement parent)
    {
        this.parent = parent;
        fonts = new Fonts(((Presentation)this.parent.getPresentation()).getRuntimeState().getFontsManager());
        fillColor = new ColorFormat(this);
        lineColor = new ColorFormat(this);
    }

    private void markChanged()
    {
        version += 1L;
    }

    public IColorFormat getLineColor()
    {
        return lineColor;
    }

    /**
     * True when the element type is not 0, the line color type is not -1, baseline or capType is
     * not -1, or an extension collection is present; fill color, spacing and fonts play no part in
     * the result.
     */
    public boolean hasChanges()
    {
        return elementType != 0 ||
            lineColor.getColorType() != -1 ||
            baseline != -1 ||
            capType != -1 ||
            getHyperlink().getHyperlink() != null;
    }

    HyperlinkHolder getHyperlink()
    {
        return hyperlinkValue;
    }

    public byte getBaseline()
    {
        return baseline;
    }

    public void setBaseline(byte value)
    {
        baseline = value;
        markChanged();
    }

    /**
     * Overwrites every value with the source's, unset ones included; a null source leaves this
     * object untouched. The extension collection is replaced with a clone only when the source has
     * one, so otherwise the current one is kept.
     */
    final void copyFrom(CharacterProperties o)
    {
        if (o == null)
        {
            return;
        }

        baseline = o.getBaseline();
        capType = o.getCapType();
        fillColor.copyFrom(o.getFillColor());
        lineColor.copyFrom(o.getLineColor());
        elementType = o.getElementType();
        spacing = o.getSpacing();
        fonts.assignFrom((Fonts) o.getFonts());
        if (o.getHyperlink().getHyperlink() != null)
        {
            hyperlinkValue.setHyperlink(o.getHyperlink().getHyperlink().clone());
        }

        markChanged();
    }

    public byte getElementType()
    {
        return elementType;
    }

    public void setElementType(byte value)
    {
        elementType = value;
        markChanged();
    }

    @Override
    public IChildNode getParent_Immediate()
    {
        return parent;
    }

    public byte getCapType()
    {
        return capType;
    }

    public void setCapType(byte value)
    {
        capType = value;
        markChanged();
    }

    /**
     * Takes only the source's set values: a source baseline of 5 replaces the current one, but a
     * source baseline of -1 leaves it alone. Fonts are taken as a whole set once any of the three
     * is non-null.
     */
    final void mergeFrom(CharacterProperties o)
    {
        if (o == null)
        {
            return;
        }

        if (o.getBaseline() != -1)
        {
            baseline = o.getBaseline();
        }

        if (o.getCapType() != -1)
        {
            capType = o.getCapType();
        }

        if (((ColorFormat) o.getFillColor()).getColorType() != -1)
        {
            fillColor.copyFrom(o.getFillColor());
        }

        if (((ColorFormat) o.getLineColor()).getColorType() != -1)
        {
            lineColor.copyFrom(o.getLineColor());
        }

        if (o.getElementType() != 0)
        {
            elementType = o.getElementType();
        }

        if (o.getSpacing() != 0)
        {
            spacing = o.getSpacing();
        }

        if (o.getFonts().getLatinFont() != null
            || o.getFonts().getEastAsianFont() != null
            || o.getFonts().getComplexScriptFont() != null)
        {
            fonts.assignFrom((Fonts) o.getFonts());
        }

        if (o.getHyperlink().getHyperlink() != null)
        {
            hyperlinkValue.setHyperlink(o.getHyperlink().getHyperlink().clone());
        }

        markChanged();
    }

    public IFonts getFonts()
    {
        return fonts;
    }

    public void setSpacing(byte value)
    {
        spacing = value;
        markChanged();
    }

    public IColorFormat getFillColor()
    {
        return fillColor;
    }

    public byte getSpacing()
    {
        return spacing;
    }
}
