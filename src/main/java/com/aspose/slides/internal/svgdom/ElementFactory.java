/*
 * Turns an SVG tag name into a new element of the matching class and stores the name on it. A
 * fixed name table gives an index, and a switch picks the class for that index. Any index outside
 * 0 to 27 falls to the default branch and yields a generic PaintableElement, so every call returns
 * a usable element. SvgElement.deepCopy goes through this factory, so copies keep their concrete
 * class.
 */
package com.aspose.slides.internal.svgdom;

import com.aspose.slides.internal.util.NameIndex;

// Creates the element class matching an SVG tag name; unknown tags become plain paintable elements.
public class ElementFactory {
    /**
     * Order matters here: each name's position must equal its case label below. To add a tag,
     * append it here and add a case with the next number. Reordering the list silently swaps which
     * class a tag produces.
     */
    private static final NameIndex knownTags = new NameIndex("svg",
            "font",
            "font-face",
            "glyph",
            "missing-glyph",
            "hkern",
            "vkern",
            "text",
            "tspan",
            "line",
            "circle",
            "ellipse",
            "rect",
            "polyline",
            "polygon",
            "path",
            "image",
            "linearGradient",
            "radialGradient",
            "stop",
            "pattern",
            "g",
            "use",
            "symbol",
            "clipPath",
            "defs",
            "marker",
            "rawText"
    );

    /**
     * For example, "rect" sits at position 12 and yields RoundedRectShape, and "clipPath" at 24
     * yields ClipPathUnits. A name that is not listed, such as "foreignObject", takes the default
     * branch.
     */
    public static SvgElement create(String tagName) {
        SvgElement result;
        switch (knownTags.indexOf(tagName)) {
        case 0:
            result = new com.aspose.slides.internal.svgelements.SvgRootElement();
            break;
        case 1:
            result = new com.aspose.slides.internal.svgfonts.FontElement();
            break;
        case 2:
            result = new com.aspose.slides.internal.svgfonts.FontFaceElement();
            break;
        case 3:
            result = new com.aspose.slides.internal.svgfonts.GlyphElement();
            break;
        case 4:
            result = new com.aspose.slides.internal.svgfonts.MissingGlyphElement();
            break;
        case 5:
            result = new com.aspose.slides.internal.svgfonts.HKernElement();
            break;
        case 6:
            result = new com.aspose.slides.internal.svgfonts.VKernElement();
            break;
        case 7:
            result = new com.aspose.slides.internal.svgtext.TextElement();
            break;
        case 8:
            result = new com.aspose.slides.internal.svgtext.TspanElement();
            break;
        case 9:
            result = new com.aspose.slides.internal.svgshapes.LineElement();
            break;
        case 10:
            result = new com.aspose.slides.internal.svgshapes.CircleElement();
            break;
        case 11:
            result = new com.aspose.slides.internal.svgshapes.EllipseElement();
            break;
        case 12:
            result = new com.aspose.slides.internal.svgshapes.RoundedRectShape();
            break;
        case 13:
            result = new com.aspose.slides.internal.svgshapes.PolylineElement();
            break;
        case 14:
            result = new com.aspose.slides.internal.svgshapes.PolygonElement();
            break;
        case 15:
            result = new com.aspose.slides.internal.svgpaths.PathElement();
            break;
        case 16:
            result = new com.aspose.slides.internal.svgelements.ImageElement();
            break;
        case 17:
            result = new com.aspose.slides.internal.paint.LinearGradientElement();
            break;
        case 18:
            result = new com.aspose.slides.internal.paint.RadialGradientElement();
            break;
        case 19:
            result = new com.aspose.slides.internal.paint.GradientStop();
            break;
        case 20:
            result = new com.aspose.slides.internal.paint.PatternElement();
            break;
        case 21:
            result = new com.aspose.slides.internal.svgelements.GroupElement();
            break;
        case 22:
            result = new com.aspose.slides.internal.svgelements.UseElement();
            break;
        case 23:
            result = new com.aspose.slides.internal.svgelements.SymbolElement();
            break;
        case 24:
            result = new com.aspose.slides.internal.svgelements2.ClipPathUnits();
            break;
        case 25:
            result = new com.aspose.slides.internal.svgelements.DefsElement();
            break;
        case 26:
            result = new com.aspose.slides.internal.paint.MarkerElement();
            break;
        case 27:
            result = new com.aspose.slides.internal.svgtext.RawTextElement();
            break;
        default:
            result = new PaintableElement();
            break;
        }

        // The name is stored even on the default branch, so a generic element still reports its
        // source tag. deepCopy needs that tag to recreate the element.
        result.tagName = tagName;
        return result;
    }
}
