/*
 * Holds the fill colour, line colour, transform (an OutlineFormat), line, visibility, z-order,
 * shadow and fill of a shape. Each object setter stores value.copy() unless it is handed the
 * object already held, so callers never share the stored objects. copy sends every field through
 * these setters on a new instance. The fill colour, line colour and transform must never be null,
 * while the line, fill and shadow may be.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.IGenericCloneable;
import com.aspose.slides.internal.drawing.Color;
import com.aspose.slides.exceptions.ArgumentNullException;

public final class ShapeProperties2 implements IGenericCloneable {
    private CopyableGeometry fillColor;
    private CopyableGeometry lineColor;
    private OutlineFormat transform;
    private ShapeFormat line;
    private boolean visible;
    private int zOrder;
    private Shadow shadow;
    private EffectProperties fill;

    /**
     * line, shadow and fill start as null, visible as false and zOrder as 0.
     */
    public ShapeProperties2() {
        fillColor = new DefaultColorFill(Color.fromRgb(79, 129, 189));
        lineColor = new DefaultColorFill(Color.fromRgb(56, 93, 138));
        transform = new OutlineFormat();
        // the colored defaults above are replaced by plain fills
        fillColor = new DefaultColorFill();
        lineColor = new DefaultColorFill();
    }

    @Override
    public Object cloneT() {
        return copy();
    }

    public ShapeProperties2 copy() {
        ShapeProperties2 properties = new ShapeProperties2();
        // The new instance holds freshly built colour fills and transform, which are never the
        // same objects as these, so the setters always copy them. A null line, fill or shadow on
        // both sides compares equal and stays null.
        properties.setFillColor(fillColor);
        properties.setLineColor(lineColor);
        properties.setTransform(transform);
        properties.setLine(line);
        properties.setVisible(visible);
        properties.setZOrder(zOrder);
        properties.setFill(fill);
        properties.setShadow(shadow);
        return properties;
    }

    public final void setFillColor(CopyableGeometry value) {
        // Since the constructor sets fillColor and this setter never stores null, fillColor is
        // never null, so passing null always reaches the throw. Passing the held object returns
        // without copying.
        if (fillColor != value) {
            if (value == null) {
                throw new ArgumentNullException("value");
            }
            fillColor = value.copy();
        }
    }

    public final void setLineColor(CopyableGeometry value) {
        if (lineColor != value) {
            if (value == null) {
                throw new ArgumentNullException("value");
            }
            lineColor = value.copy();
        }
    }

    public final void setTransform(OutlineFormat value) {
        // Same rule as the colour setters: the transform can never become null.
        if (transform != value) {
            if (value == null) {
                throw new ArgumentNullException("value");
            }
            transform = value.copy();
        }
    }

    public final void setLine(ShapeFormat value) {
        if (line != value) {
            // Unlike the three setters above, null is accepted here and clears the line.
            line = value != null ? value.copy() : null;
        }
    }

    public final void setVisible(boolean value) {
        visible = value;
    }

    public final void setZOrder(int value) {
        zOrder = value;
    }

    public final void setFill(EffectProperties value) {
        if (fill != value) {
            fill = value != null ? value.copy() : null;
        }
    }

    public final void setShadow(Shadow value) {
        if (shadow != value) {
            shadow = value != null ? value.copy() : null;
        }
    }
}
