/*
 * Turns a brush record into a drawing brush. createBrush chooses a builder from the record's type
 * code and casts the record to the matching subclass. Each builder copies colors and points out of
 * the record into a new brush. The two gradient builders share createBlendWeights and
 * createBlendBrush for optional blend and color-stop data. The texture builder first fills an
 * ImageDataState through applyColorBlend and applyTransform, then passes it to the TextureBrush
 * constructor.
 */
package com.aspose.slides.internal.fonts2;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.drawing.Brush;
import com.aspose.slides.internal.drawing.Color;
import com.aspose.slides.internal.drawing.GeometryMath;
import com.aspose.slides.internal.drawing.Image;
import com.aspose.slides.internal.drawing.SolidBrush;
import com.aspose.slides.internal.drawing.Span;
import com.aspose.slides.internal.drawing.TextureBrush;
import com.aspose.slides.internal.drawing2d.Blend;
import com.aspose.slides.internal.drawing2d.ColorBlend;
import com.aspose.slides.internal.drawing2d.HatchBrush;
import com.aspose.slides.internal.drawing2d.LinearGradientBrush;
import com.aspose.slides.internal.drawing2d.PathGradientBrush;
import com.aspose.slides.internal.imaging.ColorMatrix;
import com.aspose.slides.internal.imaging.ColorPair;
import com.aspose.slides.internal.imaging.ImageDataState;
import com.aspose.slides.internal.paths.PathBuilder;
import com.aspose.slides.internal.records.BrushRecord;
import com.aspose.slides.internal.records.GradientBrushRecord;
import com.aspose.slides.internal.records.HatchBrushRecord;
import com.aspose.slides.internal.records.LinearGradientBrushRecord;
import com.aspose.slides.internal.records.PathGradientBrushRecord;
import com.aspose.slides.internal.records.SolidBrushRecord;
import com.aspose.slides.internal.records.TextureBrushRecord;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.MathUtil;

public class BrushFactory {
    /**
     * Falls back to the whole image when the record's bounds equal GeometryMath.EMPTY; for
     * example, a 200×100 image gives the rectangle (0, 0, 200, 100). Otherwise the record's own
     * bounds are returned.
     */
    private static GeometryMath resolveBounds(TextureBrushRecord method, Image dims) {
        return GeometryMath.areEqual(method.getBounds(), GeometryMath.EMPTY) ?
            new GeometryMath(0.0f, 0.0f, dims.getWidth(), dims.getHeight()) : method.getBounds();
    }

    /**
     * Builds a PathGradientBrush, despite the method name. The record's path is flattened into
     * points through a PathBuilder, and the center point, wrap mode and transform are copied over.
     * Center color, blend factors, gradient stops and surround colors are each applied only when
     * the record has them, so a null in the record leaves that brush property untouched.
     */
    private static Brush createTextureBrush(PathGradientBrushRecord source) {
        PathBuilder pathBuilder = new PathBuilder();
        source.getPath().addTo(pathBuilder);
        PathGradientBrush texture = new PathGradientBrush(pathBuilder.getPoints());
        texture.setCenterPoint(source.getCenterPoint().copy());
        if (source.getCenterColor() != null) {
            texture.setCenterColor(source.getCenterColor().getColor().copy());
        }
        texture.setWrapMode(WrapModeConverter.convert(source.getWrapMode()));
        texture.setTransform(source.getTransform());

        // Blend factors are set before interpolation colors, so a record that has both applies
        // them in this order.
        if (source.getBlendFactors() != null) {
            texture.setBlend(createBlendWeights(source));
        }
        if (source.getGradientStops() != null) {
            texture.setInterpolationColors(createBlendBrush(source, true));
        }
        if (source.getSurroundColors() != null) {
            // The new array has one slot per surround color, and copyTo writes each record color
            // into the slot with the same index.
            Color[] transformedPath = (Color[]) ArrayBase.unwrap(
                ArrayBase.createInstance(TypeHelper.typeOf(Color.class), source.getSurroundColors().length));
            for (int i = 0; i < source.getSurroundColors().length; i++) {
                source.getSurroundColors()[i].getColor().copyTo(transformedPath[i]);
            }
            texture.setSurroundColors(transformedPath);
        }
        return texture;
    }

    /**
     * Type codes map to records as follows: 0 solid, 1 hatch, 2 texture, 3 linear gradient, 4 path
     * gradient. Any other code throws InvalidOperationException. A record whose class does not
     * match its code fails the cast with ClassCastException.
     */
    public static Brush createBrush(BrushRecord method) {
        switch (method.getBrushType()) {
            case 3:
                return createLinearBrush((LinearGradientBrushRecord) method);
            case 0:
                return createSolidBrush((SolidBrushRecord) method);
            case 1:
                return createHatchBrush((HatchBrushRecord) method);
            case 4:
                return createTextureBrush((PathGradientBrushRecord) method);
            case 2:
                return createPathBrush((TextureBrushRecord) method);
            default:
                throw new InvalidOperationException("Unknown brush type.");
        }
    }

    /**
     * The color is copied, so the brush does not share the record's color object.
     */
    private static Brush createSolidBrush(SolidBrushRecord method) {
        return new SolidBrush(method.getBrushColor().getColor().copy());
    }

    private static Brush createHatchBrush(HatchBrushRecord method) {
        return new HatchBrush(method.getHatchStyle(), method.getForeColor().getColor().copy(),
            method.getBackColor().getColor().copy());
    }

    /**
     * Builds a TextureBrush, despite the method name. The image attributes (color remapping and
     * alpha) must be filled in before the constructor, which receives them together with the image
     * and the resolved source rectangle.
     */
    private static Brush createPathBrush(TextureBrushRecord method) {
        
        ImageDataState imageData = new ImageDataState();
        applyColorBlend(method, imageData);
        applyTransform(method, imageData);
        Image dims = method.getImage();

        GeometryMath calculatedDims = resolveBounds(method, dims).copy();

        TextureBrush brush = new TextureBrush(dims, calculatedDims.copy(), imageData);
        // A RuntimeException from converting or setting the wrap mode is swallowed. The brush then
        // keeps the wrap mode it was constructed with, and the transform below is still applied.
        try {
            brush.setWrapMode(WrapModeConverter.convert(method.getWrapMode()));
        } catch (RuntimeException ex) {
            // skip
        }
        brush.setTransform(method.getTransform());
        return brush;
    }

    /**
     * Three cases are possible. If both points are set, the brush runs from start to end. If
     * either point is empty and the rectangle is thinner than 0.5 in either direction, the brush
     * runs corner to corner of the rectangle. Otherwise the rectangle, angle and angle-scaling
     * constructor is used.
     */
    private static Brush createLinearBrush(LinearGradientBrushRecord method) {
        LinearGradientBrush brush;
        if (method.getStartPoint().isEmpty() || method.getEndPoint().isEmpty()) {
            if (MathUtil.abs(method.getRect().getHeight()) < 0.5 || MathUtil
                .abs(method.getRect().getWidth()) < 0.5) {
                // Example: a rectangle at (10, 20) with width 100 and height 0.2 gives start (10,
                // 20) and end (110, 20.2).
                Span start = method.getRect().getLocation().copy();
                Span end = new Span(start.getX() + method.getRect().getWidth(), start.getY() + method.getRect().getHeight());
                brush = new LinearGradientBrush(start.copy(), end.copy(), method.getStartColor().getColor()
                    .copy(),
                    method.getEndColor().getColor().copy());
            } else {
                brush = new LinearGradientBrush(method.getRect().copy(),
                    method.getStartColor().getColor().copy(),
                    method.getEndColor().getColor().copy(), (float) method.getAngle(),
                    method.isAngleScalable());
            }
        } else {
            brush = new LinearGradientBrush(method.getStartPoint().copy(), method.getEndPoint().copy(),
                method.getStartColor().getColor().copy(),
                method.getEndColor().getColor().copy());
        }

        // Wrap mode, transform and optional blend data are applied the same way in all three
        // cases.
        brush.setWrapMode(WrapModeConverter.convert(method.getWrapMode()));
        brush.setTransform(method.getTransform());

        if (method.getBlendFactors() != null) {
            brush.setBlend(createBlendWeights(method));
        }
        if (method.getGradientStops() != null) {
            brush.setInterpolationColors(createBlendBrush(method, false));
        }
        return brush;
    }


    /**
     * Builds parallel color and position arrays with one entry per gradient stop. For example,
     * stops (red, 0) and (blue, 1) give colors [red, blue] and positions [0, 1].
     */
    private static ColorBlend createBlendBrush(GradientBrushRecord method, boolean transformed) {
        Color[] points = (Color[]) ArrayBase.unwrap(
            ArrayBase.createInstance(TypeHelper.typeOf(Color.class), method.getGradientStops().length));
        float[] boundsMN = new float[method.getGradientStops().length];
        for (int i = 0; i < method.getGradientStops().length; i++) {
            method.getGradientStops()[i].getColor().getColor().copyTo(points[i]);
            boundsMN[i] = method.getGradientStops()[i].getPosition();
        }
        ColorBlend brush = new ColorBlend();
        brush.setColors(points);
        brush.setPositions(boundsMN);
        return brush;
    }

    /**
     * Passes the record's factor and position arrays through as they are.
     */
    private static Blend createBlendWeights(GradientBrushRecord method) {
        Blend brush = new Blend();
        brush.setFactors(method.getBlendFactors());
        brush.setPositions(method.getBlendPositions());
        return brush;
    }

    /**
     * Remap colors are a flat list of old/new pairs. Integer division drops an odd trailing entry:
     * 5 entries make 2 pairs (0→1 and 2→3), and entry 4 is ignored. A null list means no
     * remapping.
     */
    private static void applyColorBlend(TextureBrushRecord method, ImageDataState imageData) {
        if (method.getRemapColors() == null) {
            return;
        }
        ColorPair[] colorPairs = new ColorPair[method.getRemapColors().length / 2];
        for (int i = 0; i < colorPairs.length; i++) {
            ColorPair cp = new ColorPair();
            cp.setOldColor(method.getRemapColors()[i * 2].getColor().copy());
            cp.setNewColor(method.getRemapColors()[(i * 2) + 1].getColor().copy());
            colorPairs[i] = cp;
        }
        imageData.setFrames(colorPairs);
    }

    private static void applyTransform(TextureBrushRecord method, ImageDataState imageData) {
        // An alpha equal to the most negative finite float is treated as "no alpha", and no color
        // matrix is set.
        if (method.getAlpha() == -3.4028235E+38f) {
            return;
        }
        ColorMatrix matrix = new ColorMatrix();
        // Only element (3, 3) of the new matrix is set, to the record's alpha.
        matrix.set(3, 3, method.getAlpha());
        imageData.setColorMatrix(matrix, 0, 1);
    }
}
