/*
 * Works out the effective color of a formatted element and remembers which format and scheme color
 * produced it. A resolver starts from an explicit source format, a parent resolver, or only a
 * holder; copyFrom takes over the parent's explicit or inherited format plus a fallback format.
 * resolve then picks the color source by the explicit format, the inherited format's owner (slide,
 * theme, text style or shape container), the source's scope, or the fallback, and marks the result
 * resolved. getColor and getSchemeColor2 throw until resolve has run, and one branch reads the
 * parent's color, so a parent must be resolved before that child.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.runtime.TypeHelper;

public class ColorResolver
{
    // Color source resolving
    private IMarker holder;
    /**
     * Used only when nothing is inherited and there is no scope; taken from the parent's color
     * source format or the parent's own fallback.
     */
    private ColorFormat fallbackFormat;
    /**
     * Explicit format; when set it wins over every inherited path in resolve.
     */
    ColorFormat sourceFormat;
    /**
     * Source given to the last resolve call; children read its format as their fallback in
     * copyFrom.
     */
    private ColorSource colorSource;

    /**
     * Nearest explicit format up the parent chain; set only by copyFrom, together with parent.
     */
    private ColorFormat inheritedFormat;
    private ColorResolver parent;

    // The result
    private final com.aspose.slides.internal.drawing.ColorValue color = new com.aspose.slides.internal.drawing.ColorValue();
    /**
     * Color used when no format or scope gives one; copied from the parent and overwritten by
     * copyDefaultTo.
     */
    private final com.aspose.slides.internal.drawing.ColorValue defaultColor = new com.aspose.slides.internal.drawing.ColorValue();
    /**
     * Format the current color came from; returned by getEffectiveFormat.
     */
    private ColorFormat resolvedFormat;
    private boolean resolved;
    /**
     * Scheme color index of the result, or -1 when the result is not a scheme color.
     */
    private int schemeColor;

    private com.aspose.slides.internal.drawing.ColorValue resolveColor(IBaseSlide slide)
    {
        return resolveColorInScope(slide, null);
    }

    /**
     * Uses the inherited format when it is a scheme color or the parent is still unresolved,
     * otherwise reuses the parent's resolved color and format; either way resolvedFormat is
     * updated, which resolve later reads as the original format.
     */
    private com.aspose.slides.internal.drawing.ColorValue resolveColorInScope(IBaseSlide slide, ColorScope scope)
    {
        if (this.inheritedFormat.getColorType() == 3 /* scheme color */)
        {
            schemeColor = this.inheritedFormat.getSchemeColor();
            return (resolvedFormat = this.inheritedFormat).resolveColorInScope(slide, scope);
        }

        // Not null-checked: it is reached only with inheritedFormat set, and copyFrom sets both
        // fields together.
        ColorResolver parent = this.parent;

        if (!parent.resolved)
        {
            return (resolvedFormat = this.inheritedFormat).resolveColorInScope(slide, scope);
        }
        else
        {
            resolvedFormat = parent.resolvedFormat;
            return parent.getColor();
        }
    }

    ColorResolver(ColorFormat format)
    {
        setSourceFormat(format);
    }

    /**
     * Copies the inheritance links only; the new resolver is not resolved.
     */
    ColorResolver(ColorResolver parent)
    {
        copyFrom(parent);
    }

    ColorResolver(IMarker holder)
    {
        this.holder = holder;
    }

    final com.aspose.slides.internal.drawing.ColorValue getColor()
    {
        if (!resolved)
            throw new InvalidOperationException("Color is not resolved yet.");
        return color;
    }

    /**
     * Formats with color type -1 are ignored, so the previous source format and resolvedFormat
     * stay.
     */
    final void setSourceFormat(ColorFormat colorFormat)
    {
        if (colorFormat.getColorType() != -1)
        {
            sourceFormat = colorFormat;
            resolvedFormat = sourceFormat;
        }
    }

    /**
     * Tries the explicit source format, then the inherited format by its owner, then the source's
     * scope, then the fallback format or default color; each path writes color and chooses the
     * format recorded at the end.
     */
    final void resolve(IBaseSlide slide, ColorSource source)
    {
        colorSource = source;

        // Where only the color is taken, the resolved format stays as it is
        ColorFormat original;
        ColorScope scope = source.getScope();

        // The explicit format is resolved in the caller's scope, and schemeColor is kept only for
        // type 3.
        if (sourceFormat != null)
        {
            sourceFormat.resolveColorInScope(slide, scope).copyTo(color);
            schemeColor = sourceFormat.getColorType() == 3 /* scheme color */ ? sourceFormat.getSchemeColor() : -1;
            original = sourceFormat;
        }
        else if (inheritedFormat != null)
        {
            BaseSlide inheritedSlide = TypeHelper.as(inheritedFormat.getParentObject(), BaseSlide.class);
            if (inheritedSlide != null)
            {
                BaseSlide src = (source.getFormat()) == null ? (null) : TypeHelper.as(source.getFormat().getParentObject(), BaseSlide.class);
                // Reuses the parent's result when the inherited format lives on this slide, or
                // when the source format's slide is that slide or its parent slide; the parent
                // must already be resolved or getColor throws.
                if (inheritedSlide == slide || src != null && (src == inheritedSlide || src == inheritedSlide.getParentSlide()))
                {
                    parent.getColor().copyTo(color);
                    original = parent.resolvedFormat;
                    schemeColor = parent.getSchemeColor2();
                }
                else if (scope == null || TypeHelper.is(inheritedSlide, Slide.class))
                {
                    com.aspose.slides.internal.drawing.ColorValue inheritedColor = resolveColor(slide);
                    inheritedColor.copyTo(color);
                    original = resolvedFormat;
                }
                else
                {
                    // Otherwise the scope's color wins and the source's format becomes this
                    // resolver's source format.
                    scope.getColor().copyTo(color);
                    original = source.getFormat();
                    this.sourceFormat = source.getFormat();
                    schemeColor = this.sourceFormat != null ? this.sourceFormat.getSchemeColor() : -1;
                }
            }
            else if (TypeHelper.is(this.inheritedFormat.getParentObject(), Theme.class))
            {
                // Type -1 means the theme format defines no color, so the scope's color is used,
                // or the default color when there is no scope.
                if (this.inheritedFormat.getColorType() == -1)
                {
                    if (scope != null)
                    {
                        scope.getColor().copyTo(color);
                        this.sourceFormat = source.getFormat();
                        schemeColor = this.sourceFormat != null ? this.sourceFormat.getSchemeColor() : -1;
                        original = source.getFormat();
                    }
                    else
                    {
                        defaultColor.copyTo(color);
                        original = resolvedFormat;
                    }
                }
                else
                {
                    com.aspose.slides.internal.drawing.ColorValue inheritedColor = resolveColorInScope(slide, scope);
                    inheritedColor.copyTo(color);
                    original = resolvedFormat;
                }
            }
            else if (TypeHelper.is(this.inheritedFormat.getParentObject(), TextStyle.class))
            {
                TextFrameFormat txtFrmt = (TextFrameFormat)TypeHelper.as(((TextStyle)this.inheritedFormat.getParentObject()).getParent_Immediate(), TextFrameFormat.class);
                // Text styles under a text frame whose parent is a slide component resolve the
                // inherited format; other text styles prefer the scope as in the theme case.
                if (txtFrmt != null && TypeHelper.is(txtFrmt.getParent_IPresentationComponent(), ISlideComponent.class))
                {
                    com.aspose.slides.internal.drawing.ColorValue inheritedColor = resolveColorInScope(slide, scope);
                    inheritedColor.copyTo(color);
                    original = resolvedFormat;
                }
                else
                {
                    if (scope != null)
                    {
                        scope.getColor().copyTo(color);
                        this.sourceFormat = source.getFormat();
                        schemeColor = this.sourceFormat != null ? this.sourceFormat.getSchemeColor() : -1;
                        original = source.getFormat();
                    }
                    else
                    {
                        com.aspose.slides.internal.drawing.ColorValue inheritedColor = resolveColor(slide);
                        inheritedColor.copyTo(color);
                        original = resolvedFormat;
                    }
                }
            }
            else if (this.inheritedFormat.getParentObject() == null && TypeHelper.is(this.inheritedFormat.getParent_IPresentationComponent(), ShapeContainer.class))
            {
                // A format with no parent object but owned by a shape container: scope color
                // first, else the inherited format.
                if (scope != null)
                {
                    scope.getColor().copyTo(color);
                    this.sourceFormat = source.getFormat();
                    schemeColor = this.sourceFormat != null ? this.sourceFormat.getSchemeColor() : -1;
                    original = source.getFormat();
                }
                else
                {
                    com.aspose.slides.internal.drawing.ColorValue inheritedColor = resolveColor(slide);
                    inheritedColor.copyTo(color);
                    original = resolvedFormat;
                }
            }
            else
            {
                // For any other owner color is not rewritten here and keeps what it held before;
                // only a format with no parent object goes through applySource.
                if (this.inheritedFormat.getParentObject() == null)
                    applySource(scope, source, slide);
                original = resolvedFormat;
            }
        }
        else if (scope != null)
        {
            scope.getColor().copyTo(color);
            this.sourceFormat = source.getFormat();
            schemeColor = this.sourceFormat != null ? this.sourceFormat.getSchemeColor() : -1;
            original = source.getFormat();
        }
        else
        {
            // No inheritance and no scope: the fallback format's resolved color, or defaultColor
            // when there is no fallback.
            ColorFormat colorFormat = this.fallbackFormat;
            com.aspose.slides.internal.drawing.ColorValue defaultColor = colorFormat != null
                ? colorFormat.resolveColor(slide).getColor()
                : this.defaultColor;
            defaultColor.copyTo(color);

            ColorFormat fallbackFormat = this.fallbackFormat;
            schemeColor = fallbackFormat != null && fallbackFormat.getColorType() == 3 /* scheme color */
                ? this.fallbackFormat.getSchemeColor() : -1;
            original = resolvedFormat;
        }

        // Recording the format and setting resolved last is what makes getColor and
        // getSchemeColor2 usable.
        resolvedFormat = original;
        resolved = true;
    }

    /**
     * Scope color and the source's format when a scope exists, else the inherited format via
     * resolveColor, which sets resolvedFormat itself.
     */
    private void applySource(ColorScope scope, ColorSource source, IBaseSlide slide)
    {
        if (scope != null)
        {
            scope.getColor().copyTo(color);
            this.sourceFormat = source.getFormat();
            schemeColor = this.sourceFormat != null ? this.sourceFormat.getSchemeColor() : -1;
            resolvedFormat = source.getFormat();
        }
        else
        {
            com.aspose.slides.internal.drawing.ColorValue inheritedColor = resolveColor(slide);
            inheritedColor.copyTo(color);
        }
    }

    final void copyFrom(ColorResolver parent)
    {
        // Example: a parent with source format S passes S on; a parent with no source format but
        // inherited format F passes F, so the chain always points at the nearest explicit format.
        inheritedFormat = parent.sourceFormat == null ? parent.inheritedFormat : parent.sourceFormat;
        fallbackFormat = parent.colorSource != null && parent.colorSource.getFormat() != null ? parent.colorSource.getFormat() : parent.fallbackFormat;
        this.parent = parent;
        parent.defaultColor.copyTo(defaultColor);
    }

    /**
     * The argument is the source of the copy: its value overwrites this resolver's defaultColor.
     */
    final void copyDefaultTo(com.aspose.slides.internal.drawing.ColorValue target)
    {
        target.copyTo(defaultColor);
    }

    /**
     * Clears links and results for reuse under a new holder; resolved, color and colorSource are
     * left as they are, so getColor still returns the earlier color until resolve runs again.
     */
    final void reset(IMarker holder)
    {
        this.holder = holder;
        parent = null;
        inheritedFormat = null;
        fallbackFormat = null;
        sourceFormat = null;
        schemeColor = -1;
        resolvedFormat = null;
    }

    final void setFormatIf(boolean condition, ColorFormat source)
    {
        if (condition)
            setSourceFormat(source);
    }

    /**
     * Two resolvers are equal only when both are resolved and hold equal colors, so an unresolved
     * resolver is not equal even to itself.
     */
    @Override
    public boolean equals(Object obj)
    {
        ColorResolver resolver = TypeHelper.as(obj, ColorResolver.class);
        if (resolver == null)
            return false;
        return isSameAs(resolver);
    }

    final ColorFormat getEffectiveFormat()
    {
        // Once resolved, no check is made; the result falls back to sourceFormat when no resolved
        // format was recorded.
        if (!resolved && sourceFormat.getColorType() == -1)
            throw new InvalidOperationException("Source of color is not defined.");
        return resolvedFormat == null ? sourceFormat : resolvedFormat;
    }

    @Override
    public int hashCode()
    {
        // A constant hash stays consistent with equals, which depends on colors that change when
        // resolve runs.
        return 23454;
    }

    final int getSchemeColor2()
    {
        if (!resolved)
            throw new InvalidOperationException("Color is not resolved yet.");

        return schemeColor;
    }

    final boolean isSameAs(ColorResolver other)
    {
        if (other == null)
            return false;

        if (!resolved || !other.resolved)
            return false;

        // Only the colors are compared, not the formats or scheme colors that produced them.
        if (!color.equals(other.color.copy()))
            return false;

        return true;
    }

}
