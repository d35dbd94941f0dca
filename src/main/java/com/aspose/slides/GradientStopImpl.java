/*
 * A gradient stop holding a position kept within 0..1 and a color format, plus a version counter
 * raised on each change. getVersion adds the stop's own counter to the color's version, so a color
 * edit also shows up as a new stop version. The parent presentation component is resolved lazily
 * from the immediate parent and then cached.
 */
package com.aspose.slides;

import com.aspose.slides.internal.runtime.TypeHelper;

public class GradientStopImpl implements IGradientStop, IVersionedComponent {
    @Override
    public boolean equals(Object obj) {
        // If the cast yields null, identity equality from Object decides the result.
        IGradientStop gradientStop = TypeHelper.<IGradientStop>castTo(obj, IGradientStop.class);

        if (gradientStop == null) {
            return super.equals(obj);
        }

        // Exact float comparison, unlike GradientStopComparer. The colors are compared through the
        // color's own equals.
        if (position != gradientStop.getPosition()) {
            return false;
        }

        if (!color.equals(gradientStop.getColor())) {
            return false;
        }

        return true;
    }

    /**
     * Shared instance whose position supplies the default for the two-argument constructor.
     */
    static final GradientStopImpl DEFAULT = new GradientStopImpl();
    private IPresentationComponent parentComponent;
    private long version;

    private GradientStopImpl() {
        // Only this constructor builds its own ColorFormat, passing the stop itself as its
        // argument.
        color = new ColorFormat(this);
    }

    private void incrementVersion() {
        version++;
    }

    private final ColorFormat color;
    private float position = 0;
    private IHasParent parent;

    @Override
    public final IColorFormat getColor() {
        return color;
    }

    @Override
    public final IPresentationComponent getParent_IPresentationComponent() {
        // Resolution runs only while the cached value is null. The one-element array lets resolve
        // write its result back.
        if (parentComponent == null) {
            IPresentationComponent[] components = {parentComponent};
            ComponentResolver.resolve(IPresentationComponent.class, parent, components);
            parentComponent = components[0];
        }
        return parentComponent;
    }

    @Override
    public final IHasParent getParent_Immediate() {
        return parent;
    }

    /**
     * <p>获取颜色渐变等级</p>
     */
    @Override
    public final float getPosition() {
        return position;

    }

    @Override
    public final long getVersion() {
        // Both versions are treated as unsigned 32-bit values and the sum wraps modulo 2^32, so
        // 0xFFFFFFFF plus 2 gives 1.
        return ((version & 0xFFFFFFFFL) + (color.getVersion() & 0xFFFFFFFFL)) & 0xFFFFFFFFL;
    }

    GradientStopImpl(IHasParent parent, float position, ColorFormat color) {
        this.parent = parent;
        this.color = color;
        // Goes through setPosition so that the value is clamped and the version is incremented.
        setPosition(position);
    }

    GradientStopImpl(IHasParent parent, ColorFormat color) {
        this.parent = parent;
        this.color = color;
        setPosition(DEFAULT.getPosition());
    }

    final void assign(IGradientStop source) {
        copyFrom(source);
        incrementVersion();
    }

    final void assignEffective(IGradientStopEffectiveData data) {
        // Copies the position without clamping. The cast requires data to be a
        // GradientStopEffectiveData.
        position = data.getPosition();
        this.color.setColorSource(((GradientStopEffectiveData) data).getColorData()
                                                                    .getColorValue());
        incrementVersion();
    }

    final void copyFrom(IGradientStop source) {
        // Does not increment this stop's own counter; assign adds that step after calling this.
        position = source.getPosition();
        color.assign(source.getColor());
    }

    /**
     * <p>设置颜色渐变等级</p>
     */
    @Override
    public final void setPosition(float value) {
        // Clamps into 0..1: -0.5 becomes 0 and 1.2 becomes 1. NaN fails both comparisons and is
        // stored unchanged.
        position = value < 0 ? 0 : value > 1 ? 1 : value;
        incrementVersion();
    }

    @Override
    public int hashCode() {
        // The same constant for every instance, so equal stops always share a hash.
        return 23456;
    }
}
