package com.aspose.slides.internal.svg;

import com.aspose.slides.internal.drawing.Measure;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.svgtypes.SvgLength;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads an SVG transform list ("translate(10 5) rotate(30 5 5) scale(2)") into one matrix; each
 * transform applies before the ones written left of it. Translations and rotation centres are
 * lengths, resolved against the given size.
 */
public class TransformParser {
    private static final Pattern TRANSFORM = Pattern.compile("(\\w+)\\s*\\(([^)]*)\\)");

    private final LengthResolver length;

    public TransformParser(LengthResolver length) {
        this.length = length;
    }

    public final Matrix parse(String value, com.aspose.slides.internal.geometry.SizeF2 size) {
        return parse(value, new Measure((int) size.getWidth(), (int) size.getHeight()));
    }

    public final Matrix parse(String value, Measure size) {
        Matrix result = new Matrix();
        Matcher m = TRANSFORM.matcher(value);
        while (m.find()) {
            String[] a = m.group(2).trim().split("[\\s,]+");
            if (a[0].isEmpty()) {
                continue;
            }
            switch (m.group(1)) {
                case "matrix":
                    result.multiply(new Matrix(f(a, 0), f(a, 1), f(a, 2), f(a, 3), len(a, 4, "x", size), len(a, 5, "y", size)), 0);
                    break;
                case "translate":
                    result.translate(len(a, 0, "x", size), len(a, 1, "y", size));
                    break;
                case "scale":
                    result.scale(f(a, 0), a.length > 1 ? f(a, 1) : f(a, 0));
                    break;
                case "rotate":
                    float cx = len(a, 1, "x", size), cy = len(a, 2, "y", size);
                    result.translate(cx, cy);
                    result.rotate(f(a, 0));
                    result.translate(-cx, -cy);
                    break;
                case "skewX":
                    result.multiply(new Matrix(1f, 0f, (float) Math.tan(Math.toRadians(f(a, 0))), 1f, 0f, 0f), 0);
                    break;
                case "skewY":
                    result.multiply(new Matrix(1f, (float) Math.tan(Math.toRadians(f(a, 0))), 0f, 1f, 0f, 0f), 0);
                    break;
            }
        }
        return result;
    }

    /** The list with its lengths resolved against size, as one "matrix(a b c d e f)". */
    public final String resolveAttribute(String value, com.aspose.slides.internal.drawing.SizeF2 size) {
        float[] e = parse(value, new Measure((int) size.getWidth(), (int) size.getHeight())).getElements();
        return "matrix(" + e[0] + " " + e[1] + " " + e[2] + " " + e[3] + " " + e[4] + " " + e[5] + ")";
    }

    /** A transform list of plain numbers (as resolveAttribute writes it). */
    public static Matrix parseTransform(String value) {
        return new TransformParser(new LengthResolver()).parse(value, new Measure(0, 0));
    }

    private static float f(String[] a, int i) {
        return i < a.length ? Float.parseFloat(a[i]) : 0f;
    }

    // A missing argument is 0.
    private float len(String[] a, int i, String name, Measure size) {
        return i < a.length ? length.toPixels(SvgLength.parse(a[i]), name, null, size) : 0f;
    }
}
