/*
 * Groups a shape's fill, line, effect, 3D and text formats under one object with a parent link.
 * The private constructor builds the shared defaultInstance with fresh sub-formats, while the
 * package constructor wires in sub-formats supplied by the caller. copyFrom copies each sub-format
 * from another format and bumps the version. getVersion adds this object's counter to the
 * sub-format versions, so any change to a sub-format's version changes the total.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NotImplementedException;

public class ShapeFormatImpl implements IFormat, IVersionedComponent
{

    private long version;
    private final FillFormat fill;
    private final LineFormat line;
    private final EffectFormat effect;
    private final ThreeDFormat effect3D;
    private final ShapeTextFormat textFormat;
    private IHasParent parent;
    private IPresentationComponent cachedParentComponent;

    static final ShapeFormatImpl defaultInstance = new ShapeFormatImpl();

    private ShapeFormatImpl()
    {
        this.fill = new FillFormat(this);
        this.line = new LineFormat(this);
        // Only the default instance sets its line colour type to 0; supplied line formats keep
        // theirs.
        this.line.getFillFormat().getSolidFillColor().setColorType(0);
        this.effect = new EffectFormat(this);
        this.effect3D = new ThreeDFormat(this);
        this.textFormat = new ShapeTextFormat(this);
    }

    ShapeFormatImpl(IHasParent hasParent, FillFormat hasFill, LineFormat hasLine,
                    EffectFormat hasEffect, ThreeDFormat has3D, ShapeTextFormat textParagraphFormat)
    {
        this.parent = hasParent;
        this.textFormat = textParagraphFormat;
        this.fill = hasFill;
        this.line = hasLine;
        this.effect = hasEffect;
        this.effect3D = has3D;
    }

    private void incrementVersion()
    {
        this.version++;
    }

    final void copyFrom(IFormat sourceFormat)
    {
        this.fill.copyFrom(sourceFormat.getFill());
        this.line.copyFrom(sourceFormat.getLine());
        this.effect.copyFrom(sourceFormat.getEffect());
        this.effect3D.copyFrom(sourceFormat.getEffect3D());

        // The source must be a Format for this cast. Its text format is copied only when the
        // reference holds a value; otherwise this text format stays as it is.
        if (((Format)sourceFormat).getTextFormatRef().getValue() != null)
        {
            this.textFormat.copyFrom(((Format)sourceFormat).getTextFormatRef().getValue().getFormat());
        }

        // The version is bumped once, after all the copies.
        incrementVersion();
    }

    @Override
    public boolean equals(Object obj)
    {
        // Equality is checked against a Format and compares fill, line, effect and 3D only,
        // leaving out text format and parent. For any other object it falls back to the inherited
        // equality.
        Format other = com.aspose.slides.internal.runtime.TypeHelper.castOrNull(obj, Format.class);
        if (other == null)
            return super.equals(obj);

        return fill.equals(other.getFill()) && line.equals(other.getLine()) &&
                effect.equals(other.getEffect()) && effect3D.equals(other.getEffect3D());
    }

    @Override
    public final IEffectFormat getEffect()
    {
        return effect;
    }

    @Override
    public final IThreeDFormat getEffect3D()
    {
        return effect3D;
    }

    @Override
    public final IFillFormat getFill()
    {
        return fill;
    }

    @Override
    public final ILineFormat getLine()
    {
        return line;
    }

    @Override
    public final IPresentationComponent getParent_IPresentationComponent()
    {
        // The parent is resolved once and cached. A null result is resolved again on the next
        // call, because null also means not yet cached.
        if(cachedParentComponent == null)
        {
            IPresentationComponent[] result = new IPresentationComponent[1];
            ComponentResolver.resolveParent(IPresentationComponent.class, this.parent, result);
            cachedParentComponent = result[0];
        }
        return cachedParentComponent;
    }

    @Override
    public final IHasParent getParent_Immediate()
    {
        return this.parent;
    }

    // Versions are summed as unsigned 32-bit values.
    @Override
    public final long getVersion()
    {
        long total = version & 0xffffffffL;
        // Example: an own version of 1 plus a fill version of 0xFFFFFFFF wraps to 0.
        total = (total + (fill.getVersion() & 0xffffffffL)) & 0xffffffffL;
        total = (total + (line.getVersion() & 0xffffffffL)) & 0xffffffffL;
        total = (total + (effect.getVersion() & 0xffffffffL)) & 0xffffffffL;
        total = (total + (effect3D.getVersion() & 0xffffffffL)) & 0xffffffffL;
        return total;
    }

    @Override
    public int hashCode()
    {
        throw new NotImplementedException();
    }

}
