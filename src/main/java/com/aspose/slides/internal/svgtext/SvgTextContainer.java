package com.aspose.slides.internal.svgtext;

import com.aspose.slides.internal.svgdom.PaintableElement;
import com.aspose.slides.internal.svgtypes.LengthList;
import com.aspose.slides.internal.svgtypes.NumberList;

/**
 * A text or tspan element: per-character positions (x, y, dx, dy; null when not set), rotations,
 * its text anchor (TextAnchor code) and the text chunk it owns while being laid out.
 */
public abstract class SvgTextContainer extends PaintableElement {
    private String text;
    private int textAnchor;

    public final LengthList getX() {
        return lengths("x");
    }

    public final LengthList getY() {
        return lengths("y");
    }

    public final LengthList getDx() {
        return lengths("dx");
    }

    public final LengthList getDy() {
        return lengths("dy");
    }

    public final NumberList getRotate() {
        return attributes.hasKey("rotate") ? NumberList.parse(attributes.getValue("rotate")) : null;
    }

    private LengthList lengths(String name) {
        return attributes.hasKey(name) ? LengthList.parse(attributes.getValue(name)) : null;
    }

    public final String getText() {
        return text;
    }

    public final void setText(String value) {
        text = value;
    }

    public final int getTextAnchor() {
        return textAnchor;
    }

    public final void setTextAnchor(int value) {
        textAnchor = value;
    }
}
