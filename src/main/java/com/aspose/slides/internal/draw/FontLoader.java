/*
 * Draws an image element, either a raster image or an embedded SVG document, into the element's
 * user rectangle. render resolves the rectangle and loads the bytes, and returns early when the
 * rectangle is empty or no bytes come back. SVG bytes are read as text, the root of the parsed
 * tree is stretched to fill its viewport, and the tree is rendered to an image at the rectangle's
 * size. Both branches end in drawLayer, which fits the image by preserveAspectRatio, applies the
 * element opacity and draws it. drawLayer restores the canvas render mode and clip afterwards.
 */
package com.aspose.slides.internal.draw;

import com.aspose.slides.internal.drawing.Image;
import com.aspose.slides.internal.drawing.GeometryMath;
import com.aspose.slides.internal.drawing.Rectangle;
import com.aspose.slides.internal.geometry.SizeF2;
import com.aspose.slides.internal.drawing.ClipRegion;
import com.aspose.slides.internal.imaging.ColorMatrix;
import com.aspose.slides.internal.svgelements.ImageElement;
import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.internal.imaging.ImageDataState;
import com.aspose.slides.internal.canvas.RasterImage;
import com.aspose.slides.internal.io.CharReader;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.pathgeom.SvgDocument;
import com.aspose.slides.internal.pathgeom.SvgElementRenderer;
import com.aspose.slides.internal.units.RectMath;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.svgtypes.SvgLength;
import com.aspose.slides.ms.System.MathUtil;

public class FontLoader {
    private static void drawLayer(
            Image size, SvgElementRenderer context, ImageElement element, GeometryMath userRect) {

        // The image's full size is fitted into userRect according to the element's
        // preserveAspectRatio, and the resulting bounds become the draw target.
        var clientRect = new GeometryMath(0, 0, size.getWidth(), size.getHeight());
        var rect = RectMath.fit(element.getPreserveAspectRatio(), clientRect.copy(), userRect.copy()).getBounds();
        var state = new ClipRegion();
        state.clipTo(userRect.copy());

        // The current clip and render mode are read before anything changes, so the finally block
        // can put both back even if drawing throws.
        var layout = context.getCanvas().getClip();
        var renderMode = context.getCanvas().getRenderMode();
        try {
            context.getCanvas().setRenderMode(3);
            context.getCanvas().setViewport(userRect.copy(), 1);
            var opacity = element.getEffectiveOpacity();
            var filter = new ImageDataState();
            // scales the alpha channel by the element opacity
            var effect = new ColorMatrix(new float[][]{
                    {1, 0, 0, 0, 0},
                    {0, 1, 0, 0, 0},
                    {0, 0, 1, 0, 0},
                    {0, 0, 0, opacity, 0},
                    {0, 0, 0, 0, 1},
            });
            filter.setColor(effect);

            // Each coordinate of the fitted rectangle is rounded half to even before it goes into
            // the integer rectangle, so 10.5 becomes 10 and 11.5 becomes 12.
            var target = new Rectangle(
                    TypeHelper.roundTo(MathUtil.roundHalfEven(rect.getX()), 14),
                    TypeHelper.roundTo(MathUtil.roundHalfEven(rect.getY()), 14),
                    TypeHelper.roundTo(MathUtil.roundHalfEven(rect.getWidth()), 14),
                    TypeHelper.roundTo(MathUtil.roundHalfEven(rect.getHeight()), 14));

            // The source region is the whole image, from the origin to its full width and height.
            // The filter carries the opacity matrix.
            context.getCanvas().drawSurface(new RasterImage(size), target.copy(), 0, 0, clientRect.getWidth(), clientRect.getHeight(), 2, filter);
        } finally {
            context.getCanvas().setRenderMode(renderMode);
            context.getCanvas().setClipMode(layout, 0);
        }
    }

    public static void render(SvgElementRenderer context, ImageElement element, SizeF2 parentSize) {
        // An empty rectangle returns before any bytes are loaded, and a null buffer returns
        // without drawing anything.
        var userRect = element.create(context.getResolver(), parentSize.getContext()).getBounds();
        if (userRect.isEmpty()) {
            return;
        }

        var buffer = element.loadImageBytes(context.getSourceFactory());
        if (buffer == null) {
            return;
        }

        if (element.isSvgImage()) {
            var buffer2 = new MemoryStream(buffer);
            try {
                // SVG bytes are decoded into text with the default encoding. The text is parsed
                // once here and passed again to loadDocument below.
                var buffer3 = new CharReader(buffer2, Encoding.getDefault());
                try {
                    var markup = buffer3.readToEnd();
                    var content = markup;
                    var document = new SvgDocument(context.getSourceFactory(), context.getDocument());
                    var parsed = document.parseDocument(content);
                    var finder = parsed;
                    var root = finder.findChildShape();
                    var canvas = root;
                    // The root shape is set to fill 100 percent of the target size at the origin,
                    // so the nested document takes up the whole rectangle. When the element's
                    // preserveAspectRatio is not defer, the root also loses its stroke reference
                    // and clip path, and takes the element's preserveAspectRatio in place of its
                    // own.
                    canvas.setWidth(SvgLength.fromPercent(100f));
                    canvas.setHeight(SvgLength.fromPercent(100f));
                    canvas.setX(SvgLength.fromNumber(0f));
                    canvas.setY(SvgLength.fromNumber(0f));
                    if (!element.getPreserveAspectRatio().isDefer()) {
                        canvas.setStrokeReference(null);
                        canvas.setClipPath(null);
                        canvas.setPreserveAspectRatio(element.getPreserveAspectRatio());
                    }

                    // loadDocument receives the parsed tree with the root edits above, together
                    // with the rectangle's width and height. The stream it returns is decoded as
                    // an image, which drawLayer then fits into the same rectangle.
                    var size = Image.fromStream(
                            document.loadDocument(
                                    content,
                                    finder,
                                    TypeHelper.roundTo(userRect.getWidth(), 13),
                                    TypeHelper.roundTo(userRect.getHeight(), 13)));
                    drawLayer(
                            size,
                            context,
                            element,
                            userRect.copy());
                } finally {
                    if (buffer3 != null)
                        buffer3.dispose();
                }
            } finally {
                if (buffer2 != null)
                    buffer2.dispose();
            }
        } else {
            var buffer2 = new MemoryStream(buffer);
            try {
                // Non-SVG bytes are decoded directly from the in-memory stream, which is disposed
                // once drawing returns.
                var image = Image.fromStream(buffer2);
                drawLayer(
                        image,
                        context,
                        element,
                        userRect.copy());
            } finally {
                if (buffer2 != null)
                    buffer2.dispose();
            }
        }
    }
}
