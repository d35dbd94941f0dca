package com.aspose.slides.internal.svgrender;

import com.aspose.slides.internal.geometry.SizeF2;
import com.aspose.slides.internal.svgdom.SvgElement;
import com.aspose.slides.internal.svgtypes.SvgLength;
import com.aspose.slides.internal.units.UnitConverter;

/**
 * Turns SVG lengths into user units (pixels at 96 per inch). Unit codes are those of SvgLength:
 * 1 number, 2 percent, 3 em, 4 ex, 5 px, 6 cm, 7 mm, 8 in, 9 pt, 10 pc.
 */
public class RenderContext implements UnitConverter {
    // User units per pixel shared by every context; shapes multiply resolved coordinates by it.
    private static float scale = 1f;

    private static final float DEFAULT_FONT_SIZE = 16f;

    /** 1: plain numbers are fractions of the viewport (objectBoundingBox); 0: user units. */
    public int unitsMode;

    public static float getScale() {
        return scale;
    }

    public final float convertLength(float value) {
        return value * getScale();
    }

    @Override
    public float convert(float value) {
        return convertLength(value);
    }

    /**
     * Percentages take the viewport width for horizontal names (x, cx, x1, x2, width, rx, dx), its
     * height for vertical ones and the normalised diagonal for any other name; em and ex take the
     * element's font size.
     */
    public final float resolveLength(SvgLength length, String name, SvgElement element, SizeF2 viewport) {
        float v = length.getValue();
        switch (length.getUnit()) {
            case 2: return v / 100f * reference(name, element, viewport);
            case 3: return v * fontSize(element, viewport);
            case 4: return v * fontSize(element, viewport) / 2f;
            case 6: return v * 96f / 2.54f;
            case 7: return v * 96f / 25.4f;
            case 8: return v * 96f;
            case 9: return v * 4f / 3f;
            case 10: return v * 16f;
            case 1: return unitsMode == 1 ? v * reference(name, element, viewport) : v;
            default: return v;
        }
    }

    private float reference(String name, SvgElement element, SizeF2 viewport) {
        switch (name) {
            case "x": case "cx": case "x1": case "x2": case "width": case "rx": case "dx":
                return viewport.getWidth();
            case "y": case "cy": case "y1": case "y2": case "height": case "ry": case "dy":
                return viewport.getHeight();
            case "font-size":
                return fontSize(element, viewport);
            default:
                float w = viewport.getWidth(), h = viewport.getHeight();
                return (float) Math.sqrt((w * w + h * h) / 2);
        }
    }

    // The nearest font-size set on the element or an ancestor (em and % of it taken from its
    // parent); 16px when none is set.
    private float fontSize(SvgElement element, SizeF2 viewport) {
        for (SvgElement e = element; e != null; e = e.parent) {
            String value = e.attributes.getValue("font-size");
            if (value != null) {
                return resolveLength(SvgLength.parseOrDefault(value, SvgLength.fromNumber(DEFAULT_FONT_SIZE)),
                        "font-size", e.parent, viewport);
            }
        }
        return DEFAULT_FONT_SIZE;
    }
}
