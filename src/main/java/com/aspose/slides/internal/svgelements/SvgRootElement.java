/*
 * Models an SVG "svg" element; the constructor stamps it with version 1.1 and the SVG and XLink
 * namespaces. The geometry getters default x and y to 0 and width and height to 100%, and create
 * turns them into a rectangle through the RenderContext. When the available size is empty and a
 * dimension is relative, create first takes a size from the view box or from the union of the
 * children's rectangles, and as a last resort uses 500 by 500 converted by the context. Whether
 * the element is outermost depends only on its parent's tag being "root".
 */
package com.aspose.slides.internal.svgelements;

import com.aspose.slides.internal.geometry.GeometryMath;
import com.aspose.slides.internal.geometry.SizeF2;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.svgdom.PaintableElement;
import com.aspose.slides.internal.svgdom.ResourceFactory;
import com.aspose.slides.internal.svgrender.RenderContext;
import com.aspose.slides.internal.svgtypes.AspectRatio;
import com.aspose.slides.internal.svgtypes.SvgLength;
import com.aspose.slides.internal.svgtypes.ViewBox;
import com.aspose.slides.ms.System.StringUtil;

public class SvgRootElement extends PaintableElement implements ResourceFactory {
    public SvgRootElement() {
        tagName = "svg";

        attributes.setValue("version", "1.1");

        attributes.setValue("xmlns", "http://www.w3.org/2000/svg");
        attributes.setValue("xmlns:xlink", "http://www.w3.org/1999/xlink");

    }

    public final SvgLength getX() {
        return SvgLength.parseOrDefault(attributes.getValueOrDefault("x", "0"), SvgLength.fromNumber(0.0F));
    }

    public final void setX(SvgLength value) {
        attributes.setValue("x", value.toString());
    }

    public final SvgLength getY() {
        return SvgLength.parseOrDefault(attributes.getValueOrDefault("y", "0"), SvgLength.fromNumber(0.0F));
    }

    public final void setY(SvgLength value) {
        attributes.setValue("y", value.toString());
    }

    public final SvgLength getWidth() {
        return SvgLength.parseOrDefault(attributes.getValueOrDefault("width", "100%"), SvgLength.fromPercent(100.0F));
    }

    public final void setWidth(SvgLength value) {
        attributes.setValue("width", value.toString());
    }

    public final SvgLength getHeight() {
        return SvgLength.parseOrDefault(attributes.getValueOrDefault("height", "100%"), SvgLength.fromPercent(100.0F));
    }

    public final void setHeight(SvgLength value) {
        attributes.setValue("height", value.toString());
    }

    /**
     * This override stores its value as the overflow attribute, which getOverflow and
     * isOverflowHidden read back.
     */
    @Override
    public void setStrokeReference(String value) {
        attributes.setValue("overflow", value);
    }

    /**
     * With no explicit overflow attribute, the outermost svg is visible and a nested svg is
     * hidden.
     */
    @Override
    public String getOverflow() {
        return attributes.getValueOrDefault("overflow", isRoot() ? "visible" : "hidden");
    }

    public final boolean isOverflowHidden() {
        String overflow = getOverflow();
        // Both "hidden" and "scroll" count as clipping, so any other value, including "visible",
        // returns false.
        return StringUtil.equals("hidden", overflow, (short)3) || StringUtil.equals("scroll", overflow, (short)3);
    }

    public final ViewBox getViewBox() {
        return ViewBox.parse(attributes.getValue("viewBox"));
    }

    public final void setViewBox(ViewBox value) {
        // A null view box is passed to setValue as null instead of being converted with toString.
        attributes.setValue("viewBox", value == null ? null : value.toString());
    }


    public final void setPreserveAspectRatio (AspectRatio value) {
        attributes.setValue("preserveAspectRatio", value.toString());
    }

    public final AspectRatio getPreserveAspectRatio() {
        return AspectRatio.parse(attributes.getValue("preserveAspectRatio"));
    }

    public final boolean isRoot() {
        // parent must be set before this is called, because its tag name is read without a null
        // check.
        return "root".equals(parent.tagName);
    }

    @Override
    public final GeometryMath create(RenderContext cx, SizeF2 cy) {
        // without a known size, relative dimensions are measured from the view box or the children
        if (cy.isEmpty() && (getWidth().isPercent() || getHeight().isPercent())) {
            GeometryMath g = null;
            ViewBox vb = getViewBox();

            // When a view box exists, its rectangle, converted through the context, supplies the
            // size.
            if (vb != null) {
                g = vb.toRectangle(cx);
            }
            else if (getWidth().getValue() != 100f || getHeight().getValue() != 100) {
                g = new GeometryMath();

                for (int i = 0; i < getChildren().size(); i++) {
                    ResourceFactory attr = TypeHelper.asType(getChildren().getAt(i), ResourceFactory.class);

                    if (attr != null) {
                        GeometryMath extents = attr.create(cx, cy.cloneSize()).cloneRect();
                        if (!extents.isEmpty())
                            GeometryMath.union(g.cloneRect(), extents.cloneRect()).copyTo(g);
                    }
                }
            }

            // The derived size is written into cy, which all later lengths are resolved against.
            if (g != null)
                g.getSize().copyTo(cy);
        }

        // cy is still empty when there was no view box and no measurable child, when both
        // dimensions are absolute, or when the children's union is empty; in each case the 500 by
        // 500 default applies.
        if (cy.isEmpty())
            cy = new SizeF2(cx.convertLength(500.0F), cx.convertLength(500.0F));

        // The outermost svg is always placed at the origin; only a nested svg uses its x and y.
        float tx = isRoot() ? 0.0F : cx.resolveLength(getX(), "x", this, cy.cloneSize());
        float ty = !isRoot() ? cx.resolveLength(getY(), "y", this, cy.cloneSize()) : 0.0F;
        // Width and height, including percentages, are resolved against the size settled above.
        float tw = cx.resolveLength(getWidth(), "width", this, cy.cloneSize());
        float th = cx.resolveLength(getHeight(), "height", this, cy.cloneSize());

        return new GeometryMath(tx, ty, tw, th);
    }
}
