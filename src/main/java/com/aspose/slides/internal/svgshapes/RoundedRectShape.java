/*
 * Models an SVG "rect" element: it resolves its geometry into a rectangle and turns that rectangle
 * into path segments for drawing. toPaths takes the rectangle from create and scales it by
 * RenderContext.getScale(). It then writes SVG path text, either a plain closed box or an outline
 * with four elliptical corner arcs, and parses that text with PathParser. Each corner radius falls
 * back to the other, so giving only rx or only ry rounds the corners evenly.
 */
package com.aspose.slides.internal.svgshapes;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.internal.geometry.GeometryMath;
import com.aspose.slides.internal.geometry.SizeF2;
import com.aspose.slides.internal.svgdom.PaintableElement;
import com.aspose.slides.internal.svgdom.ResourceFactory;
import com.aspose.slides.internal.svgpaths.PathSource;
import com.aspose.slides.internal.pathdata.PathParser;
import com.aspose.slides.internal.svgrender.RenderContext;
import com.aspose.slides.internal.pathdata.PathSegment;
import com.aspose.slides.internal.svgtypes.SvgLength;
import com.aspose.slides.internal.svgtypes.SvgNumber;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;

public class RoundedRectShape extends PaintableElement implements ResourceFactory, PathSource {
    public RoundedRectShape() {
        tagName = "rect";
        // Default styles of "0" are registered for x and y, and the getters below also fall back
        // to 0 on their own.
        this.defaultStyles.addItem("x", "0");
        this.defaultStyles.addItem("y", "0");
    }

    public final SvgLength getX() {
        return SvgLength.parseOrDefault(attributes.getValue("x"), SvgLength.fromNumber(0.0F));
    }

    public final void setX(SvgLength value) {
        attributes.setValue("x", value.toString());
    }

    public final SvgLength getY() {
        return SvgLength.parseOrDefault(attributes.getValue("y"), SvgLength.fromNumber(0.0F));
    }

    public final void setY(SvgLength value) {
        attributes.setValue("y", value.toString());
    }

    public final SvgLength getWidth() {
        return SvgLength.parseOrDefault(attributes.getValue("width"), SvgLength.fromNumber(0.0F));
    }

    public final void setWidth(SvgLength value) {
        attributes.setValue("width", value.toString());
    }

    public final SvgLength getHeight() {
        return SvgLength.parseOrDefault(attributes.getValue("height"), SvgLength.fromNumber(0.0F));
    }

    public final void setHeight(SvgLength value) {
        attributes.setValue("height", value.toString());
    }

    public final SvgLength getRx() {
        // rx is read first, then ry, so a rect with only ry set uses it for both radii. With
        // neither set, the radius is 0.
        return SvgLength.parseOrDefault(attributes.getFirstValue(new String[] { "rx", "ry" }), SvgLength.fromNumber(0.0F));
    }

    public final SvgLength getRy() {
        return SvgLength.parseOrDefault(attributes.getFirstValue(new String[] { "ry" , "rx"}), SvgLength.fromNumber(0.0F));
    }

    /**
     * The bounds come only from x, y, width and height resolved against cy; the corner radii play
     * no part.
     */
    @Override
    public final GeometryMath create(RenderContext  cx, SizeF2  cy) {
        float tx = cx.resolveLength(this.getX(), "x", this, cy.cloneSize());
        float ty = cx.resolveLength(this.getY(), "y", this, cy.cloneSize());
        float tw = cx.resolveLength(this.getWidth(), "width", this, cy.cloneSize());
        float th = cx.resolveLength(this.getHeight(), "height", this, cy.cloneSize());

        return new GeometryMath(tx, ty, tw, th);
    }

    @Override
    public final List<PathSegment> toPaths(RenderContext context, SizeF2 size) {
        // The outline is built from create's rectangle, so the path matches the bounds the element
        // reports.
        GeometryMath bounds = create(context, size.cloneSize()).cloneRect();

        // Coordinates are multiplied by the static scale factor before they are written as path
        // text, and the radii are scaled the same way below.
        float x = bounds.getX() * RenderContext.getScale();
        float y = bounds.getY() * RenderContext.getScale();
        float width = bounds.getWidth() * RenderContext.getScale();
        float height = bounds.getHeight() * RenderContext.getScale();

        // A zero or negative width or height gives an empty segment list, so nothing is drawn.
        if (width <= 0 || height <= 0)
            return new List<PathSegment>();

        String d;

        // corners are only rounded when both radii are noticeably above zero
        if (MathUtil.abs(getRx().getValue()) < 0.001F || MathUtil.abs(getRy().getValue()) < 0.001F) {
            // The {2} placeholder is reused with a leading minus sign, so the bottom edge runs
            // back by the full width before z closes the box. The test above uses the raw
            // attribute values before resolution, so a radius such as 0.0005 counts as no
            // rounding.
            d = StringUtil.format("M {0} {1} h {2} v {3} h -{2} z",
                    SvgNumber.format(x),
                    SvgNumber.format(y),
                    SvgNumber.format(width),
                    SvgNumber.format(height));
        }
        else {
            // Radii are resolved against the same size as the rectangle and then scaled like the
            // coordinates.
            float rx = context.resolveLength(this.getRx(), "rx", this, size.cloneSize()) * RenderContext.getScale();
            float ry = context.resolveLength(this.getRy(), "ry", this, size.cloneSize()) * RenderContext.getScale();

            // Each radius is capped at half of its side. Example: width 40, height 20, rx 30 and
            // ry 30 give rx 20 and ry 10.
            rx = rx > width / 2 ? width / 2 : rx;
            ry = ry > height / 2 ? height / 2 : ry;

            TextBuilder data = new TextBuilder();

            // The outline starts just right of the top-left corner and runs clockwise: top edge,
            // top-right arc, right edge, bottom-right arc, bottom edge, bottom-left arc, left
            // edge, then the top-left arc back to the start.
            data.appendFormat("M {0} {1}", x + rx, y);
            data.appendFormat("H {0}", x + width - rx);
            data.appendFormat("A {0} {1} 0 0 1 {2} {3}", rx, ry, x + width, y + ry);
            data.appendFormat("V {0}", y + height - ry);
            data.appendFormat("A {0} {1} 0 0 1 {2} {3}",
                    rx,
                    ry,
                    x + width - rx,
                    y + height);

            data.appendFormat("H {0}", x + rx);
            data.appendFormat("A {0} {1} 0 0 1 {2} {3}", rx, ry, x, y + height - ry);
            data.appendFormat("V {0}", y + ry);
            data.appendFormat("A {0} {1} 0 0 1 {2} {3}", rx, ry, x + rx, y);

            data.appendFormat("Z");

            // Every comma in the built text becomes a dot before parsing. The format strings
            // contain no commas, so only commas produced inside the formatted numbers are
            // affected.
            data.replace(',', '.');

            d = data.toString();
        }

        return PathParser.parse(d, context);
    }
}
