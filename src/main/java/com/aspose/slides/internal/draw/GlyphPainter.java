/*
 * Draws a marker's content at a point on a path. drawShape works on a style-resolved copy of the
 * marker and builds a transform from the current one. It moves to the position, rotates by the
 * path angle or the marker's fixed orientation, and optionally scales by the referencing element's
 * stroke width. It then maps the viewBox so that the reference point lands at the position. The
 * marker's children are drawn under that transform and an optional clip, and the canvas transform
 * and clip are restored in a finally block.
 */
package com.aspose.slides.internal.draw;

import com.aspose.slides.internal.svgdom.PaintableElement;
import com.aspose.slides.internal.drawing.GeometryMath;
import com.aspose.slides.internal.drawing.ClipRegion;
import com.aspose.slides.internal.geometry.SizeF2;
import com.aspose.slides.internal.drawing.Span;
import com.aspose.slides.internal.paint.MarkerElement;
import com.aspose.slides.internal.pathgeom.SvgElementRenderer;
import com.aspose.slides.internal.units.RectMath;
import com.aspose.slides.internal.svgtypes.SvgAngle;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;

public class GlyphPainter {
    // Works on a copy without the display attribute, so the shape is always drawn.
    private static MarkerElement prepareDisplay(
            PaintableElement element,
            MarkerElement glyph) {

        // The deep copy leaves the caller's marker untouched, so removing display and resolving
        // styles here does not change the shared tree.
        var copied = glyph.deepCopy();
        var clone = (MarkerElement) copied;
        clone.attributes.remove("display");
        SvgStyleRenderer.resolveStyles(clone);
        return clone;
    }

    public static void drawShape(
            SvgElementRenderer context,
            SizeF2 parentSize,
            PaintableElement glyph,
            MarkerElement element,
            Span pos,
            double angle) {

        element = prepareDisplay(glyph, element);
        var matrix = context.getCanvas().getTransform();
        var savedClip = context.getCanvas().getClip();
        var layout = savedClip;
        try {
            // The saved transform is copied, so the changes below do not alter the matrix that is
            // restored in finally.
            var text = matrix.copy();
            text.translate(pos.getX(), pos.getY());
            // "auto" uses the given angle, anything else is parsed as an angle
            if (StringUtil.equals(StringUtil.trim(element.getOrient()), "auto", (short) 3)) {
                text.rotate((float) angle);
            } else {
                var parsedAngle = SvgAngle.parseOrDefault(element.getOrient(), new SvgAngle());
                var angle2 = parsedAngle;
                text.rotate(angle2.toDegrees());
            }

            var str = context.getResolver();
            var tx = 1f;
            var ty = 1f;
            // Uniform scale multiplies the marker by the stroke width resolved on the referencing
            // element. A width under 0.001 counts as 1 so the marker does not collapse.
            if (element.hasUniformScale()) {
                var scale = str.resolve(glyph.getStrokeWidth(), "xy", glyph, parentSize.getContext());
                if (MathUtil.abs(scale) < 0.001f) {
                    scale = 1f;
                }
                text.scale(scale, scale);
            }

            var extentX = str.resolve(element.getMarkerWidth(), "x", glyph, parentSize.getContext());
            var extentY = str.resolve(element.getMarkerHeight(), "y", glyph, parentSize.getContext());
            var bounds = new GeometryMath(Span.EMPTY.getLocation(), new SizeF2(extentX, extentY));
            var rect = bounds;
            var clip = rect.copy();
            // With a viewBox, the scale factors are the fitted size over the viewBox size: a 3 by
            // 3 marker with a 10 by 10 viewBox fits to 3 by 3, so tx and ty are 0.3. Without a
            // viewBox, both stay 1.
            if (element.getViewBox() != null) {
                element.getViewBox().toRectangle(str).setBounds(clip);
                var original = clip.getSizeSource();
                var viewSize = original.getContext();
                var size2 = viewSize;
                var aspectRatio = element.getPreserveAspectRatio();
                var viewRect = new GeometryMath(Span.EMPTY.getLocation(), size2.getContext());
                var target = viewRect;
                var boundsCopy = rect.copy();
                var fitted = RectMath.fit(aspectRatio, target, boundsCopy);
                var value = fitted.getBounds();
                tx = value.getWidth() / size2.getWidth();
                ty = value.getHeight() / size2.getHeight();
            }

            var resolvedX = str.resolve(element.getRefX(), "x", glyph, parentSize.getContext());
            var offsetX = resolvedX;
            var resolvedY = str.resolve(element.getRefY(), "y", glyph, parentSize.getContext());
            var offsetY = resolvedY;
            // refX and refY are in content units, so they are scaled by tx and ty before the
            // shift, which puts the reference point at the marker position. With refX 5 and tx
            // 0.3, the shift is -1.5.
            text.translate(-offsetX * tx, -offsetY * ty);
            text.scale(tx, ty);
            context.getCanvas().setTransform(text);
            // The clip is in content units: a marker width of 3 divided by a tx of 0.3 gives a
            // clip width of 10, the full viewBox width.
            if (element.isOverflowClipped()) {
                context.getCanvas().setClip(new ClipRegion(new GeometryMath(
                        clip.getX(),
                        clip.getY(),
                        extentX / tx,
                        extentY / ty)));
            }

            context.renderChildren(element, parentSize.getContext(), null);
        } finally {
            context.getCanvas().setTransform(matrix);
            context.getCanvas().setClip(layout);
        }
    }
}
