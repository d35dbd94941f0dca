/*
 * Turns slide drawing calls (shapes, paths, pictures, text, hyperlinks) into a tree of SVG
 * elements and writes that tree as an SVG document. Elements are appended to the top of a
 * container stack; shape groups, transform groups and shape-level anchors are pushed onto it and
 * popped when the matching end call arrives. Text is buffered as a pending run, split into word
 * and whitespace span groups collected in a list, and `closeGroup` wraps them into one text
 * element styled from `currentFontInfo`. Fills, strokes, markers, pictures and fonts are
 * registered with a shared resource collector. `writeSvgToXml` or `writeSvgToStream` must run
 * last: it closes open text, adds collected resources and moves the bottom container's children
 * into a scaled root group.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.Stack;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.drawing.ArgbColor;
import com.aspose.slides.internal.drawing.ClipRegion;
import com.aspose.slides.internal.drawing.GeometryMath;
import com.aspose.slides.internal.drawing.ImageSource;
import com.aspose.slides.internal.drawing.RectangleBox;
import com.aspose.slides.internal.drawing.Span;
import com.aspose.slides.internal.imaging.ImageFormat2;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.TextWriter;
import com.aspose.slides.internal.svgelements2.ClipPathUnits;
import com.aspose.slides.internal.svgdom.ContainerElement;
import com.aspose.slides.internal.svgdom.SvgElement;
import com.aspose.slides.internal.svgelements.AnchorElement;
import com.aspose.slides.internal.svgelements.DefsElement;
import com.aspose.slides.internal.svgelements.GroupElement;
import com.aspose.slides.internal.svgelements.SvgRootElement;
import com.aspose.slides.internal.svgelements.UseElement;
import com.aspose.slides.internal.svgpaths.PathElement;
import com.aspose.slides.internal.svgshapes.RoundedRectShape;
import com.aspose.slides.internal.svgtext.TextElement;
import com.aspose.slides.internal.svgtext.TextNode;
import com.aspose.slides.internal.svgtext.TextSpanGroup;
import com.aspose.slides.internal.svgtext.TextStyleBuilder;
import com.aspose.slides.internal.svgtypes.AspectRatio;
import com.aspose.slides.internal.svgtypes.LengthList;
import com.aspose.slides.internal.svgtypes.SvgColor;
import com.aspose.slides.internal.svgtypes.SvgLength;
import com.aspose.slides.internal.svgtypes.ViewBox;
import com.aspose.slides.internal.svgutil.AttributeNames;
import com.aspose.slides.internal.markup.ExceptionHandler;
import com.aspose.slides.internal.svgutil.LayoutWriter;
import com.aspose.slides.internal.svgutil.OutputFactory;
import com.aspose.slides.internal.svg2.SvgWriter;
import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.internal.textlayout.ShadowPath;
import com.aspose.slides.internal.textlayout.TextLayout;
import com.aspose.slides.internal.transforms.RenderState;
import com.aspose.slides.ms.System.ArrayHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IdGenerator;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.Predicate;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;
import com.aspose.slides.ms.System.Xml.XmlDocumentWriter;
import com.aspose.slides.ms.System.Xml.XmlTextWriter;

/**
 * Represents renderer that converts slide presentations to SVG.
 */
final public class SvgSlideRenderer extends SizedChartElement
{

    /**
     * Attribute names for the shape groups opened by `beginShape` and `flushPendingShapes`; each
     * integer key of a shape's attribute map is passed to `get` to choose the name under which
     * that entry's string value is written.
     */
    private static final AttributeNames eventAttributeNames = new AttributeNames
        (
            new String[]{
                "onfocusin",
                "onfocusout",
                "onactivate",
                "onclick",
                "onmousedown",
                "onmouseup",
                "onmouseover",
                "onmousemove",
                "onmouseout",
                "onload",
                "onunload",
                "onabort",
                "onerror",
                "onresize",
                "onscroll",
                "onzoom",
                "onbegin",
                "onend",
                "onrepeat"
            }
        );
    /**
     * Style words recognised by `parseFontDescriptor`, mapped to the style codes passed to
     * `setFontStyle`: "regular" and "normal" give 0, "italic" gives 1, "oblique" gives 2.
     * `closeGroup` and `applyFontAttributes` also use 1 for italic, so parsed and flag-based
     * styles share one code space.
     */
    private static final Dictionary<String, Integer> fontStyleKeywords = new Dictionary<String, Integer>();
    /**
     * Weight words mapped to numeric font weights; `parseFontDescriptor` matches one lowercase
     * word at a time against these keys.
     */
    private static final Dictionary<String, Integer> fontWeightValues;
    /**
     * Stretch words mapped to stretch codes; a name without any of these words keeps the default
     * of 4 set in `parseFontDescriptor`.
     */
    private static final Dictionary<String, Integer> fontStretchKeywords;
    /**
     * Dash patterns keyed by a line's dash-style byte, given in multiples of the stroke width.
     * `applyStrokeStyle` scales each entry by the scaled line width, and a style with no entry
     * here gets no dash array.
     */
    private static final Dictionary<Byte, float[]> dashArrayPatterns;

    /**
     * Fills the lookup tables once when the class loads; `fontStyleKeywords` is created at its
     * declaration and the other three are assigned here before any method can read them.
     */
    static
    {
        fontStyleKeywords.addItem("regular", 0);
        fontStyleKeywords.addItem("normal", 0);
        fontStyleKeywords.addItem("italic", 1);
        fontStyleKeywords.addItem("oblique", 2);

        fontWeightValues = new Dictionary<String, Integer>();
        fontWeightValues.addItem(
            "extralight",
            100
        );
        fontWeightValues.addItem("light", 200);
        fontWeightValues.addItem(
            "semilight",
            200
        );
        fontWeightValues.addItem("book", 300);
        fontWeightValues.addItem("regular", 400);
        fontWeightValues.addItem("normal", 400);
        fontWeightValues.addItem("medium", 500);
        fontWeightValues.addItem("semibold", 600);
        fontWeightValues.addItem("demibold", 600);
        fontWeightValues.addItem("demi", 600);
        fontWeightValues.addItem("bold", 700);
        fontWeightValues.addItem("black", 800);
        fontWeightValues.addItem(
            "extra bold",
            800
        );
        fontWeightValues.addItem("heavy", 800);
        fontWeightValues.addItem(
            "extra black",
            900
        );
        fontWeightValues.addItem("ultra bold", 900);

        fontStretchKeywords = new Dictionary<String, Integer>();
        fontStretchKeywords.addItem("cond", 2);
        fontStretchKeywords.addItem("condensed", 2);

        dashArrayPatterns = new Dictionary<Byte, float[]>();
        dashArrayPatterns.addItem(((byte) (8)), new float[]{1, 1});
        dashArrayPatterns.addItem(((byte) (7)), new float[]{3, 1});
        dashArrayPatterns.addItem(((byte) (9)), new float[]{3, 1, 1, 1});
        dashArrayPatterns.addItem(((byte) (10)), new float[]{3, 1, 1, 1, 1, 1});
        dashArrayPatterns.addItem(((byte) (1)), new float[]{1, 3});
        dashArrayPatterns.addItem(((byte) (2)), new float[]{4, 3});
        dashArrayPatterns.addItem(((byte) (4)), new float[]{4, 3, 1, 3});
        dashArrayPatterns.addItem(((byte) (3)), new float[]{8, 3});
        dashArrayPatterns.addItem(((byte) (5)), new float[]{8, 3, 1, 3});
        dashArrayPatterns.addItem(((byte) (6)), new float[]{8, 3, 1, 3, 1, 3});
    }

    /**
     * Passes null, which makes `shouldBatchRun` return false at its first check, so this always
     * returns false and `closeGroup` always writes the group's x and y from `lastTextPosition`.
     */
    private boolean canFlushTextRun()
    {
        return shouldBatchRun(null);
    }

    /**
     * Closes the open text element and resets every piece of per-text state. `closeGroup` has to
     * run before the lists are cleared because it reads `outputElements` and `currentFontInfo`.
     * The `isInitialized` guard makes a repeated call do nothing, and clearing it makes the next
     * `drawText` call `beginTextContext` again.
     */
    private void finishDocument()
    {
        if (!isInitialized)
            return;
        isInitialized = false;
        closeGroup(outputElements);
        hyperlinkStack.clear();
        outputElements.clear();
        currentTextSpans.clear();
        currentFontInfo = null;
        lastTextPosition = new Nullable<Span>();
    }

    /**
     * A run with a transform matrix reports the whole run's stored metric width whatever substring
     * is asked for; otherwise the substring is laid out with the run's style and that layout's
     * width is used.
     */
    private float measureTextWidth(String text, TextRun run) {

        if (run.getStyle().getTransformMatrix() != null) return run.getMetrics().getWidth();

        return measureFont(text, run.getStyle()).getLayout().getWidth();
    }


    /**
     * Adds 0.5 and hands the sum to `TypeHelper.roundTo` with mode 14. Used for gradient path
     * coordinates, picture placement, clip rectangles and the root viewBox.
     */
    static int roundToInt(float value) {
        return TypeHelper.roundTo(
            value + 0.5,
            14
        );
    }

    /**
     * Builds an offset copy of a span group for a shadow or emboss effect. The clone's id is the
     * base id, "_" and the name (base "a" with name "shadow" gives "a_shadow"). Its x and y lists
     * are replaced by single values, and its fill is set to the given color.
     */
    private TextSpanGroup createEffectGroup(TextSpanGroup basePos, String name, float dx, float dy, ArgbColor color) {
        TextSpanGroup ee = (TextSpanGroup) basePos.cloneElement();
        ee.setId(StringUtil.concat(
            basePos.getId(),
            "_",
            name
        ));
        ee.setX(new LengthList(SvgLength.fromNumber(dx)));
        ee.setY(new LengthList(SvgLength.fromNumber(dy)));
        applyFillColor(
            ee,
            color.getColor()
        );
        return ee;
    }

    /**
     * Builds the cache key `emitGradientPattern` uses to reuse an existing triangle fan. It joins
     * the decimal strings of the tile rectangle hash, gradient shape, gradient angle, fore and
     * back ARGB values, then each gradient stop's hash, in that order with no separators.
     */
    private String buildEffectKey(PaintInfo paint) {

        String key = StringUtil.concat(
            Int32Helper.intToString(paint.getTileRect().hashCode()),
            Int32Helper.intToString(paint.getGradientShape()),
            Int32Helper.intToString(paint.getGradientAngle()),
            Int32Helper.intToString(paint.getForeColor().toArgb()),
            Int32Helper.intToString(paint.getBackColor().toArgb())
        );
        IGenericEnumerator<KeyValuePair<Float, ArgbColor>> enumerator = paint.getGradientStops().iterator();
        try {
            while (enumerator.hasNext()) {
                key = StringUtil.appendString(
                    key,
                    Int32Helper.intToString(enumerator.next().hashCode())
                );
            }
        } finally {
            // The enumerator is disposed in `finally` even when building the key throws partway
            // through.
            if (TypeHelper.canCast(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
        return key;
    }

    /**
     * Splits a font name on spaces and takes style, weight and stretch from matching lowercase
     * words, with later words overwriting earlier ones. The remaining words keep their case and
     * are rejoined. Example: "Arial Bold Italic" sets style 1, weight 700, stretch 4 and returns
     * "Arial". Each out array needs at least one slot. A null or empty name throws
     * ArgumentException.
     */
    private static String parseFontDescriptor(String value, int[] outFontStyle, int[] outFontWeight, int[] outFontStretch)
    {

        if (StringUtil.isNullOrEmpty(value))
            throw new ArgumentException("value");

        final int FontStretch = 4;
        // Defaults used when no keyword matches: style 0, weight 400 and the stretch constant.
        outFontStyle[0] = 0;
        outFontWeight[0] = 400;
        outFontStretch[0] = FontStretch;

        final TextBuilder res = new TextBuilder( value
            .length() );
        for (final String name : StringUtil.split(value, (' '))) {
            final String lowerName = StringUtil.toLowerInvariant(name);
            if (fontStyleKeywords.containsKey(lowerName)) {
                outFontStyle[0] = fontStyleKeywords.get_Item(lowerName)
                    .intValue();
            } else if (fontWeightValues.containsKey(lowerName)) {
                outFontWeight[0] = fontWeightValues.get_Item(lowerName)
                    .intValue();
            } else if (fontStretchKeywords.containsKey(lowerName)) {
                outFontStretch[0] = fontStretchKeywords.get_Item(lowerName)
                    .intValue();
            } else {
                // Each non-keyword word is followed by one space, so the final trim removes the
                // last trailing space.
                res.append(name).append(' ');
            }
        }
        // A name made only of keywords, such as "Bold", returns an empty string, and `closeGroup`
        // turns that into an InvalidOperationException.
        return StringUtil.trim(res.toString());
    }

    /**
     * Emits one rectangle element for a box. It returns with no output unless the line is enabled
     * or the fill has a nonzero type. For a gradient fill that qualifies for splitting, the
     * triangle fan is emitted first and the rectangle is placed inside that fan's clipPath, so it
     * acts as the clip outline and is not painted itself.
     */
    private void renderShapePath(float x, float y, float width, float height, LineStyle line, PaintInfo fill)
    {
        final boolean hasLine = line != null && line.isEnabled();
        final boolean hasFill = fill != null && fill.getFillType() != 0;
        if (!hasLine && !hasFill)
            return;

        // Must run before anything is appended so that deferred shape groups and the transform
        // group are open and receive the rectangle.
        ensureRenderState();

        PaintInfo usedFill = fill;
        String gradientId = null;

        // gradients of these shapes are drawn as clipped triangle fans
        if (fill != null && fill.getFillType() == 2 &&
            !svgOptions.getDisableGradientSplit() &&
                (
                    fill.getGradientShape() == 6 && fill.getGradientPath() == null ||
                        fill.getGradientShape() == 2 ||
                        fill.getGradientShape() == 3 ||
                        fill.getGradientShape() == 4 ||
                        fill.getGradientShape() == 5)
        )
        {
            // One-slot array used as an out parameter; `emitGradientPattern` stores the clip id in
            // it.
            final String[] id = new String[]{null};
            emitGradientPattern(fill, id);
            gradientId = id[0];
            // Clearing the fill makes `applyGradientPaint` write fill "none" on the rectangle,
            // because the fan paints the gradient.
            usedFill = null;
        }

        final RoundedRectShape path = new RoundedRectShape();

        // For fill type 4 with a tile rectangle, the element takes the tile rectangle's position
        // and size instead of the box passed in.
        if (usedFill != null && usedFill.getFillType() == 4 && usedFill.getTileRect() != null)
        {
            path.setX(SvgLength.fromNumber(usedFill.getTileRect()
                .getX()));
            path.setY(SvgLength.fromNumber(usedFill.getTileRect().getY()));
            path.setWidth(SvgLength.fromNumber(usedFill.getTileRect()
                .getWidth()));
            path.setHeight(SvgLength.fromNumber(usedFill.getTileRect()
                .getHeight()));
        } else {
            path.setX(SvgLength.fromNumber(x));
            path.setY(SvgLength.fromNumber(y));
            path.setWidth(SvgLength.fromNumber(width));
            path.setHeight(SvgLength.fromNumber(height));
        }
        // Passing true for `emitWidth` skips marker registration; a rectangle never gets start or
        // end markers here.
        applyStrokeStyle(
            path,
            line,
            true,
            usedFill,
            null
        );

        // One clipPath element is kept per id in `clipPathElements`. It is appended to the current
        // container only the first time, and every later outline with the same gradient key is
        // added to it, so the fan is clipped to the union of those outlines.
        if (!StringUtil.isNullOrEmpty(gradientId)) {
            SvgElement clipPath;
            if (!clipPathElements.containsKey(gradientId)) {
                clipPath = new PathElement();
                clipPath.tagName = ("clipPath");
                clipPath.setId(gradientId);
                clipPathElements.addItem(gradientId, clipPath);
                addElement(clipPath);
            } else {
                clipPath = clipPathElements.get_Item(gradientId);
            }

            clipPath.addChild(path);
        } else {
            addElement(path);
        }
    }

    /**
     * Sets up rendering state in a required order: `initializeRenderer` creates `outputWriter`
     * before any drawing uses it. Null options or a null collector are replaced with fresh
     * defaults. The bottom group pushed here is the document root that `buildRootGroup` later
     * empties into the output.
     */
    private void initialize(float slideWidth, float slideHeight, float shapeWidth, SVGOptions svgOptions, SvgResourceCollector resourceProvider)
    {
        initializeRenderer(new RenderState());
        final SVGOptions opt = svgOptions == null
            ? new SVGOptions()
            : svgOptions;
        this.resourceProvider = resourceProvider == null
            ? new SvgResourceCollector(new SvgContext())
            : resourceProvider;
        this.svgOptions = opt;
        this.isInitialized = false;
        this.inGroup = false;
        this.containerStack = new Stack<SvgElement>();
        containerStack.push(new GroupElement());
        // The shape width is stored as `slideHeight`; it becomes the divisor for the root group's
        // scale and the root element's size and viewBox.
        this.slideHeight = shapeWidth;
        // Scale is the shape width over the geometric mean of the slide size. Example: shape width
        // 576 with a 960 × 540 slide gives sqrt(518400) = 720, so the scale is 0.8.
        // `applyStrokeStyle` and `drawPathWithPaint` multiply line widths by it.
        this.scale = (float) (shapeWidth / MathUtil.sqrt(
            (double) slideWidth * slideHeight
        ));
        this.currentClipId = "NoClip";
        // Registers a default `GeometryMath` under "NoClip" so `ensureClipPath` finds an equal
        // rectangle without emitting a clip element, and `applyClipAttribute` then writes no
        // clip-path.
        this.clipPathIds.addItem(
            new GeometryMath(),
            this.currentClipId
        );

    }

    /**
     * The superclass receives the output size and slide size; all SVG-specific state is then set
     * by `initialize`.
     */
    public SvgSlideRenderer(int width, int height, float slideWidth, float slideHeight, float shapeWidth, SVGOptions svgOptions, SvgResourceCollector resourceProvider)
    {
        super(width, height, slideWidth, slideHeight);
        initialize(slideWidth, slideHeight, shapeWidth, svgOptions, resourceProvider);
    }

    /**
     * Wraps the collected span groups in one text element that carries the shared font attributes,
     * then appends it as pre-serialized XML. Does nothing when no spans are collected. It requires
     * `currentFontInfo`, set by `beginTextContext`, and a value in `lastTextPosition`, set by
     * `renderText`.
     */
    private void closeGroup(List<SvgElement> gTextSpan)
    {
        if (gTextSpan.size() == 0)
            return;

        final TextStyleBuilder gText = new TextStyleBuilder();

        // A font name that equals an embedded font's effective name is written in normalized form;
        // its style and weight come only from the italic and bold flags, and the name is never
        // parsed for keywords.
        boolean isSymbol = hasFontFamily(this.currentFontInfo.getFontName());

        String fontFamily;
        // Starts at 700 so an embedded font keeps bold unless its bold flag is off.
        int fontStyle, fontWeight = 700, fontStretch;
        if (isSymbol)
        {
            fontFamily = ExceptionHandler.normalizeFontFamily(this.currentFontInfo.getFontName());
            fontStyle = this.currentFontInfo.isItalic()
                ? 1
                : 0;
            if (!this.currentFontInfo.isBold()) {
                fontWeight = 400;
            }
            fontStretch = 4;
        } else {
            final int[] outFontStyle = new int[]{0};
            final int[] outFontWeight = new int[]{0};
            final int[] outFontStretch = new int[]{0};
            fontFamily = parseFontDescriptor(
                this.currentFontInfo.getFontName(),
                outFontStyle,
                outFontWeight,
                outFontStretch
            );
            final int parsedStyle = outFontStyle[0];
            final int parsedWeight = outFontWeight[0];
            fontStretch = outFontStretch[0];
            if (StringUtil.isNullOrEmpty(fontFamily))
                throw new InvalidOperationException("Failed to sanitize font name");

            // Weight rules for parsed names. Not bold: the parsed weight is used. Bold with a
            // synthetic descriptor: weight 400 with a stroke. Bold otherwise: parsed weight + 100
            // when it is below 400 or at least 600, else 700 stays. Examples: "Arial Light" bold
            // gives 300, "Arial" bold gives 700, "Arial Semibold" bold gives 700.
            if (this.currentFontInfo.isBold())
            {
                final FontDescriptor fontDescriptor = this.currentFontInfo.getFontDescriptor();
                if (fontDescriptor.isSynthetic()) {
                    // synthetic bold is emulated with a stroke around the glyphs
                    gText.setStroke(new SvgColor(
                        this.currentFontInfo.getFillAttributes().getColor()
                    ).toString());
                    if ((this.currentFontInfo.getFillAttributes()
                        .getAlpha() & 0xFF) < 255) {
                        gText.setStrokeOpacity(
                            toOpacity(
                                this.currentFontInfo.getFillAttributes()
                                    .getColor()
                            )
                        );
                    }
                    // The stroke width is the descriptor's face index × 0.02, rounded to two
                    // decimals, in unit 9. A face index of 50 gives a width of 1.
                    gText.setStrokeWidth(new SvgLength(
                        (float) MathUtil.round(
                            fontDescriptor.getFaceIndex() * 0.02f,
                            2
                        ),
                        9
                    ));
                    fontWeight = 400;
                } else if (parsedWeight < 400 || parsedWeight >= 600) {
                    fontWeight = parsedWeight + 100;
                }
            } else {
                fontWeight = parsedWeight;
            }
            // The italic flag overrides a parsed style; otherwise the style word from the name,
            // such as oblique, is kept.
            fontStyle = this.currentFontInfo.isItalic()
                ? 1
                : parsedStyle;
        }
        gText.setFontFamily(fontFamily);
        gText.setFontStyle(fontStyle);
        gText.setFontWeight(fontWeight);
        gText.setFontStretch(fontStretch);
        if (this.currentFontInfo.isUnderlined()) {
            gText.setUnderline(1);
        }
        gText.setFontSize(new SvgLength(
            this.currentFontInfo.getFontSize(),
            9
        ));

        applyFillColor(
            gText,
            this.currentFontInfo.getFillFormat().getColor()
        );

        // Always entered, since `canFlushTextRun` is always false; the element's x and y come from
        // the first recorded text position.
        if (!canFlushTextRun()) {
            gText.setX(new LengthList(SvgLength.fromNumber(this.lastTextPosition.getValue()
                .getX())));
            gText.setY(new LengthList(SvgLength.fromNumber(this.lastTextPosition.getValue()
                .getY())));
        }

        // Each span group becomes a child of the text element in list order; `addOutputElement`
        // has already put them in ascending x order on each baseline.
        List.Enumerator<SvgElement> enumerator = gTextSpan.iterator();
        try {
            while (enumerator.hasNext()) {
                gText.addChild((SvgElement) enumerator.next());
            }
        } finally {
            if (TypeHelper.canCast(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }

        // The element is serialized to an indented string here, so any change made to `gText`
        // afterwards would not appear in the output.
        addElement(new TextNode(SvgWriter.toXmlIndented(gText, 0), true));
    }

    /**
     * Draws one outer or preset shadow for a span group. It does nothing for a null style or for
     * an effect that is not `OuterShadowEffectiveData`. A plain shadow (no skew, blur at most 4,
     * both scales 100) becomes a shifted, recolored copy of the span group; any other shadow is
     * handed to `LinePainter.render` with the full text layout.
     */
    private void renderOuterShadow(IOuterShadowEffectiveData effect, TextRun textRun, TextLayout layout, TextSpanGroup ee, Span shapeOffset, ArgbColor alpha) {

        OuterShadowEffectiveData fxBase = TypeHelper.cast(effect, OuterShadowEffectiveData.class);
        FontStyleRecord txtInfo = textRun.getStyle();
        if (textRun.getStyle() == null || fxBase == null) return;

        LinePainter lp = new LinePainter(fxBase);

        if (!(fxBase.hasSkew() || (fxBase.getBlurRadius() > 4.0) || fxBase.getScaleHorizontal() != 100.0 || fxBase.getScaleVertical() != 100.0)) {

            ShadowPath txtPath = lp.buildPath(textRun.getStyle(),
                    txtInfo.getOwnerFrame().getBounds().copy(),
                    OutputFactory.createOutput(Shape.getFrameTransform(txtInfo.getOwnerFrame())),
                    txtInfo.getFontSizeRounded(),
                    false);
            // The position is wrapped in a one-element array because the path takes a point list.
            // The shadow copy's offset is that position plus the outline shift passed in.
            Span[] points = {textRun.getPosition()};
            txtPath.setPoints(points);
            float offsetX = points[0].getX() + shapeOffset.getX();
            float offsetY = points[0].getY() + shapeOffset.getY();

            // The shadow color is blended with the alpha of the text color, so semi-transparent
            // text casts an equally faded shadow.
            ArgbColor c0 = TextEffectHelper.blendColor(fxBase.getColorReference().getColor(),
                    alpha.getAlpha()).getColor();

            // Blur from 3 to 4 stays on the copy path but has its alpha scaled with a factor of
            // 80.
            if (fxBase.getBlurRadius() >= 3.0) {
                TextRenderer.scaleAlpha(c0.getColor(), 80).copyTo(c0);
            }

            TextSpanGroup wee = createEffectGroup(ee, "shadow", offsetX, offsetY, c0.getColor());

            // A synthetic bold run also strokes its shadow, as `closeGroup` does for the text, so
            // the shadow keeps the same weight.
            if (txtInfo.isBold() && txtInfo.getFontDescriptor().isSynthetic()) {
                wee.setStroke(new SvgColor(c0.getColor()).toString());
                if ((c0.getAlpha() & 0xFF) < 255) {
                    wee.setStrokeOpacity(toOpacity(c0.getColor()));
                }
            }
            addOutputElement(wee);
        } else {
            lp.render(this, layout, textRun.getStyle());
        }
    }

    /**
     * Splits a run's text into word chunks and whitespace chunks, each emitted as a span group,
     * and advances the run's position by each chunk's width. Without whitespace preservation, a
     * word chunk runs until a control character or a second consecutive space. Example: "a  b"
     * gives "a", then the two spaces, then "b", while "Hello world" stays one chunk.
     */
    private void renderTextRun(TextRun pRun)
    {
        final String text = pRun.getText();
        // Set when the text has a control character or a double space; every word chunk of such a
        // run is then marked as a spacer.
        boolean wordWrapEnabled = false;
        if (!preserveWhitespace) {
            for (int ii = 0; ii < text.length(); ii++) {
                if (text.charAt(ii) < ' ' || text.charAt(ii) == ' ' && ii > 0 && text.charAt(ii - 1) == ' ') {
                    wordWrapEnabled = true;
                    break;
                }
            }
        }

        for (int index = 0; index < text.length(); ) {
            int len;
            if (preserveWhitespace)
                len = text.length();
            else {
                len = index;
                // `prev` starts as a non-space so a chunk may begin with a single space; only a
                // space that follows another space ends it.
                char prev = 'a';
                while (len < text.length() && text.charAt(len) >= ' ' &&
                        (prev > ' ' || text.charAt(len) > ' ')) {
                    prev = text.charAt(len);
                    len++;
                }
            }

            // Trailing spaces are cut from the word chunk so the whitespace loop below emits them
            // as their own span.
            while (index < len && text.charAt(len - 1) == ' ') {
                len--;
            }
            if (index < len) {
                String txt = StringUtil.substring(
                    text,
                    index,
                    len - index
                );
                float width = measureTextWidth(txt, pRun);
                // With 3D text disabled the run's selected fill is used, otherwise its normal
                // fill.
                final ArgbColor color = (isText3DDisabled()
                    ? pRun.getSelectedFill()
                    : pRun.getFill()).getColor();
                TextSpanGroup ee = new TextSpanGroup();

                // A batched run gets absolute x and y (and possibly dx); otherwise only attributes
                // that differ from the group font are written, and the span follows the previous
                // one.
                if (shouldBatchRun(pRun)) {
                    applyTextPosition(
                        ee,
                        pRun.getPosition().getX(),
                        pRun.getPosition().getY(),
                        width,
                        pRun,
                        color.getColor(),
                        currentFontInfo.getFillFormat().getColor()
                    );
                } else {
                    applyFontAttributes(ee, pRun, color.getColor(), currentFontInfo.getFillFormat().getColor());
                }
                // Records where this chunk ends; `shouldBatchRun` compares the next run's x with
                // it to detect a gap larger than 0.4.
                currentPosition = new Span(pRun.getPosition().getX() +
                    MathUtil.abs(width), pRun.getPosition().getY()
                );

                ee.addChild(new TextNode(txt));
                if (wordWrapEnabled || StringUtil.endsWith(txt, " "))
                    ee.setSpacer(true);

                // Effects are built before `advance`, so they use the position where this chunk
                // starts.
                if (hasTextEffects(pRun)) {
                    applyTextEffects(txt, width, color.getColor(), pRun, ee);
                }

                pRun.advance(width);

                addOutputElement(ee);
                index = len;
            }
            // Consumes every control character and space after the word, including the trimmed
            // trailing spaces, as one whitespace chunk.
            while (len < text.length() && text.charAt(len) <= ' ') {
                len++;
            }
            if (index < len) {
                String txt = StringUtil.substring(
                    text,
                    index,
                    len - index
                );
                float width = measureTextWidth(txt, pRun);
                TextSpanGroup ee = new TextSpanGroup();
                ee.setSpacer(true);
                // The whitespace span's id is the first queued tspan id followed by "_space", so
                // it cannot collide with the word span that takes the plain id.
                if (currentTextSpans.size() > 0)
                    ee.setId(StringUtil.concat(
                        currentTextSpans.get_Item(0)
                            .getId(),
                        "_space"
                    ));
                if (shouldBatchRun(pRun)) {
                    applyTextPosition(
                        ee,
                        pRun.getPosition().getX(),
                        pRun.getPosition().getY(),
                        width,
                        pRun,
                        currentFontInfo.getFillFormat().getColor(),
                        currentFontInfo.getFillFormat().getColor()
                    );
                } else {
                    applyFontAttributes(ee, pRun, pRun.getFill().getColor(), currentFontInfo.getFillFormat().getColor());
                }
                currentPosition = new Span(pRun.getPosition().getX() +
                    MathUtil.abs(width), pRun.getPosition().getY()
                );

                ee.addChild(new TextNode(txt));
                addOutputElement(ee);
                pRun.advance(width);
                index = len;
            }
        }
        // One queued tspan is dropped per rendered run, so ids queued by `addTextSpan` are
        // consumed in order, one run at a time.
        if (currentTextSpans.size() > 0)
            currentTextSpans.removeAt(0);
    }

    /**
     * Adds an inner-shadow copy of the span group, colored with the current font's primary glow.
     * The offset is position − direction × font size / 60, plus the outline shift. Example: x 100,
     * direction x 2, font size 30 gives 100 − 1 = 99, before the outline shift.
     */
    private void renderInnerShadow(TextRun textRun, Span shapeOffset, TextSpanGroup ee, Span offset) {
        float local_offsetX = textRun.getPosition().getX() - (shapeOffset.getX() * textRun.getFontSize()) / 60.0f;
        float local_offsetY = textRun.getPosition().getY() - (shapeOffset.getY() * textRun.getFontSize()) / 60.0f;


        TextSpanGroup wee = createEffectGroup(ee, "shadow", local_offsetX + offset.getX(), local_offsetY + offset.getY(), currentFontInfo.getPrimaryGlow().getColor().getColor());

        addOutputElement(wee);
    }

    /**
     * Opens a text context for `drawText`: makes sure containers are ready, records the style that
     * `closeGroup` and `applyFontAttributes` use as the group baseline, and resets the end-of-span
     * position to zero.
     */
    private void beginTextContext(FontStyleRecord fInfo) {
        ensureRenderState();
        isInitialized = true;
        currentFontInfo = fInfo;
        Span.ZERO.copyTo(currentPosition);
    }

    /**
     * Fill opacity is written only when alpha is below 255, so opaque colors carry just the fill
     * color.
     */
    private void applyFillColor(SvgElement element, ArgbColor color)
    {
        element.setFill(new SvgColor(color.getColor()).toString());
        if ((color.getAlpha() & 0xFF) < 255)
            element.setFillOpacity(toOpacity(color.getColor()));
    }

    /**
     * Sets the stroke from a paint: "none" for a null paint or type 0, a registered gradient for
     * type 2, a registered pattern for type 3, and the solid fore color for any other type.
     * Registered resources are referenced as "url(#id)".
     */
    private void applyStrokePaint(SvgElement element, PaintInfo paint)
    {
        if (paint == null || paint.getFillType() == 0)
        {
            element.setStroke("none");
            return;
        }

        final String id;
        switch (paint.getFillType()) {
            case 2:
                id = resourceProvider.registerGradient(paint);
                break;
            case 3:
                id = resourceProvider.registerPattern(this, paint);
                break;
            default:
            {
                final ArgbColor color = paint.getForeColor().getColor();
                element.setStroke(new SvgColor(color.getColor()).toString());
                if ((color.getAlpha() & 0xFF) < 255)
                    element.setStrokeOpacity(toOpacity(color.getColor()));
            }
            return;
        }
        element.setStroke(toUrlReference(id));
    }

    /**
     * Fill counterpart of `applyStrokePaint`, which also handles type 4 textures. Picture fill
     * mode 1, or a fill overlay effect, registers a texture for this layout; other textures are
     * registered without the layout.
     */
    private void applyGradientPaint(SvgElement element, PaintInfo paint, TextLayout layout) {
        if (paint == null || paint.getFillType() == 0)
        {
            element.setFill("none");
            return;
        }

        final String paintId;
        switch (paint.getFillType()) {
            case 2:
                paintId = resourceProvider.registerGradient(paint);
                break;
            case 3:
                paintId = resourceProvider.registerPattern(this, paint);
                break;
            case 4:
                if (paint.getPictureFillMode() != 1 &&
                    (paint.getEffects() == null || paint.getEffects()
                        .getFillOverlayEffect() == null)) {
                    paintId = resourceProvider.registerTexture(this, paint);
                } else {
                    paintId = resourceProvider.registerTextureForPath(
                        this,
                        paint,
                        layout
                    );
                }
                break;
            default:
                applyFillColor(element, paint.getForeColor().getColor());
                return;
        }
        element.setFill(toUrlReference(paintId));
    }

    /**
     * Applies an enabled line's scaled width, dash array, markers and stroke paint, then always
     * applies the fill, so a disabled line still leaves the fill set. With dash mode 0 the first
     * entry is shortened by one unit and later entries alternate +1 and −1. Example: pattern
     * {4,3,1,3} at width 2 gives 6, 8, 0, 8. Other modes multiply each entry by the width.
     */
    private void applyStrokeStyle(SvgElement output, LineStyle lineStyle, boolean emitWidth, PaintInfo paint, TextLayout layout) {
        if (lineStyle != null && lineStyle.isEnabled()) {
            float lineWidth = (float) lineStyle.getWidth() * scale;

            // Only a width that rounds to zero is replaced; 0.5 keeps a hairline visible rather
            // than writing a zero-width stroke.
            if (MathUtil.abs(lineWidth) <= Float.MIN_VALUE) {
                lineWidth = 0.5f;
            }

            // One-slot out parameter; it stays null when the dash style has no pattern, and then
            // no dash array is written.
            final float[][] dashArray = new float[][]{null};
            dashArrayPatterns.tryGetValue(
                lineStyle.getDashStyle(),
                dashArray
            );
            float[] dashArrayF = dashArray[0];

            if (lineStyle.getDashMode() == 0)
            {
                if (dashArrayF != null && dashArrayF.length > 0) {
                    final LengthList dash1 = new LengthList();
                    dash1.addItem(SvgLength.fromNumber((dashArrayF[0] - 1) * lineWidth));
                    for (int ii = 1, sign = 1; ii < dashArrayF.length; ii++, sign = -sign) {
                        dash1.addItem(SvgLength.fromNumber((dashArrayF[ii] + sign) * lineWidth));
                    }
                    output.setStrokeDashArray(dash1);
                }
                output.setStrokeLinecap(1);
            } else
            {
                if (dashArrayF != null && dashArrayF.length > 0) {
                    final LengthList dash1 = new LengthList();
                    for (int ii = 0; ii < dashArrayF.length; ii++) {
                        dash1.addItem(SvgLength.fromNumber(dashArrayF[ii] * lineWidth));
                    }
                    output.setStrokeDashArray(dash1);
                }
            }

            float startOffset = 0.0f;
            // Markers are registered only when `emitWidth` is false. `drawPathWithPaint` passes
            // false for its second path part, and `renderShapePath` always passes true.
            if (!emitWidth && lineStyle.getStartMarker() != 0)
            {
                final float[] offset = new float[]{0f};
                String paintId = resourceProvider.registerMarker(this, lineStyle, true, offset);
                startOffset = offset[0];
                output.setMarkerStart(toUrlReference(paintId));
            }
            if (!emitWidth && lineStyle.getEndMarker() != 0)
            {
                // The end marker registration starts from the start marker's offset.
                final float[] offset = new float[]{startOffset};
                String paintId = resourceProvider.registerMarker(this, lineStyle, false, offset);
                float endOffset = offset[0];
                output.setMarkerEnd(toUrlReference(paintId));
            }
            output.setStrokeWidth(SvgLength.fromNumber(lineWidth));

            applyStrokePaint(output, lineStyle.fill);
        }
        applyGradientPaint(
            output,
            paint,
            layout
        );
    }

    /**
     * Places a span at an absolute x and y. The span also gets dx equal to its width unless the
     * import flag is true and the run needs no separate handling. It then writes the font
     * attributes that differ from the group.
     */
    private void applyTextPosition(TextElement gText, float x, float y, float width, TextRun pRun, ArgbColor color, ArgbColor baseColor) {
        gText.setX(new LengthList(SvgLength.fromNumber(x)));
        gText.setY(new LengthList(SvgLength.fromNumber(y)));

        if (Nullable.isNotEqual(
            pRun.getStyle().getImportFlag(),
            new Nullable<Boolean>(
                Boolean.valueOf(true)
            )
        ) || requiresSeparateRun(pRun)) {
            gText.setDx(SvgLength.fromNumber(width));
        }
        applyFontAttributes(gText, pRun, color.getColor(), baseColor.getColor());
    }

    /**
     * Writes only what differs from the group font in `currentFontInfo`. A different family adds
     * the family and its parsed weight, style and stretch. The bold, italic and underline flags
     * override those when they differ, and the size is written when it differs by more than 0.001.
     * Text fills with a type above 1 are registered as paints; solid fills are written only on
     * difference.
     */
    private void applyFontAttributes(TextElement gText, TextRun run, ArgbColor color, ArgbColor baseColor)
    {

        final String familyName = currentFontInfo.getFontName();
        final String runFontName = run.getFontFamily();
        if (!StringUtil.equals(familyName, runFontName))
        {
            gText.setFontFamily(hasFontFamily(runFontName) ? ExceptionHandler.normalizeFontFamily(runFontName) : runFontName);

            final int[] outFontStyle = new int[]{0};
            final int[] outFontWeight = new int[]{0};
            final int[] outFontStretch = new int[]{0};
            parseFontDescriptor(
                run.getFontFamily(),
                outFontStyle,
                outFontWeight,
                outFontStretch
            );
            final int fontStyle = outFontStyle[0];
            final int fontWeight = outFontWeight[0];
            final int fontStretch = outFontStretch[0];

            gText.setFontWeight(fontWeight);
            gText.setFontStyle(fontStyle);
            gText.setFontStretch(fontStretch);
        }

        // These run after the parsed values, so a flag difference replaces the weight or style
        // taken from the name.
        if (currentFontInfo.isBold() != run.isBold()) {
            gText.setFontWeight(run.isBold() ? 700 : 400);
        }
        if (currentFontInfo.isItalic() != run.isItalic()) {
            gText.setFontStyle(run.isItalic() ? 1 : 0);
        }
        if (currentFontInfo.isUnderlined() != run.isUnderlined()) {
            gText.setUnderline(run.isUnderlined() ? 1 : 0);
        }
        if (MathUtil.abs(currentFontInfo.getFontSize() - run.getFontSize()) > 0.001) {
            gText.setFontSize(
                new SvgLength(run.getFontSize(), 9));
        }

        if (run.getStyle()
            .getTextFill()
            .getFillType() > 1)
        {
            applyGradientPaint(gText, run.getStyle()
                .getTextFill(), null);
        } else {
            // only differences from the group's fill are written
            if ((color.toArgb() & 0xFFFFFF) != (0xFFFFFF & baseColor.toArgb()) || textHyperlink != null) {
                gText.setFill(
                    new SvgColor(color.getColor()).toString()
                );
            }
            if ((color.getAlpha() & 0xFF) != (baseColor.getAlpha() & 0xFF)) {
                gText.setFillOpacity(toOpacity(color.getColor()));
            }
        }

        if (run.getStyle()
            .getTransformMatrix() != null)
        {
            // Runs with a transform matrix have their text stretched to the span's length,
            // matching the stored metric width used by `measureTextWidth`.
            gText.attributes.addAttribute(
                "lengthAdjust",
                "spacingAndGlyphs"
            );
        }
    }

    /**
     * Paints a gradient as a fan of triangles and returns the id of the clipPath the callers fill
     * with the shape outline. An equal paint key returns the cached id without emitting anything.
     * For shapes 2 to 5 the apex is one corner and the outline runs through the other three;
     * otherwise the outline is the gradient path or the closed box, with the apex at the box
     * center.
     */
    private void emitGradientPattern(PaintInfo paint, String[] paintId) {
        final String key = buildEffectKey(paint);
        if (gradientIdByKey.containsKey(key)) {
            paintId[0] = gradientIdByKey.get_Item(key);
            return;
        }

        // Per-renderer counter; each new key takes the next "sp_" number before the clip id is
        // created from it.
        String id = StringUtil.concat(
            "sp_",
            Int32Helper.intToString(spacerCounter++)
        );

        Span[] s;
        Span p0 = new Span( );
        GeometryMath bb = paint.getBounds().copy();
        switch (paint.getGradientShape()) {
            // Example: box left 0, top 0, right 100, bottom 50 with shape 2 puts the apex at (0,0)
            // and produces triangles (0,0)-(100,0)-(100,50) and (0,0)-(100,50)-(0,50), which
            // together cover the box.
            case 2:
                s = new Span[]{
                    new Span(bb.getRight(), bb.getTop()),
                    new Span(bb.getRight(), bb.getBottom()),
                    new Span(bb.getLeft(), bb.getBottom())
                };
                p0 = new Span(bb.getLeft(), bb.getTop());
                break;
            case 3:
                s = new Span[]{
                    new Span(bb.getRight(), bb.getBottom()),
                    new Span(bb.getLeft(), bb.getBottom()),
                    new Span(bb.getLeft(), bb.getTop())
                };
                p0 = new Span(bb.getRight(), bb.getTop());
                break;
            case 4:
                s = new Span[]{
                    new Span(bb.getLeft(), bb.getTop()),
                    new Span(bb.getRight(), bb.getTop()),
                    new Span(bb.getRight(), bb.getBottom())
                };
                p0 = new Span(bb.getLeft(), bb.getBottom());
                break;
            case 5:
                s = new Span[]{
                    new Span(bb.getLeft(), bb.getBottom()),
                    new Span(bb.getLeft(), bb.getTop()),
                    new Span(bb.getRight(), bb.getTop())
                };
                p0 = new Span(bb.getRight(), bb.getBottom());
                break;
            default:
                // With no gradient path the default outline is the box traced back to its start,
                // so four triangles meet at the center.
                if (paint.getGradientPath() != null) {
                    s = paint.getGradientPath()
                        .getPoints();
                } else {
                    s = new Span[]{
                        new Span(bb.getLeft(), bb.getTop()),
                        new Span(bb.getRight(), bb.getTop()),
                        new Span(bb.getRight(), bb.getBottom()),
                        new Span(bb.getLeft(), bb.getBottom()),
                        new Span(bb.getLeft(), bb.getTop())
                    };
                }
                p0 = new Span(
                    (bb.getLeft() + bb.getRight()) / 2.0f,
                    (bb.getTop() + bb.getBottom()) / 2.0f
                );
                break;
        }


        paintId[0] = resourceProvider.createClipPathId(id);

        final String clipPaintId = toUrlReference(paintId[0]);
        // Each consecutive outline pair forms a triangle with the apex, so an outline of n points
        // gives at most n − 1 triangles.
        for (int ii = 1; ii < s.length; ii++) {
            Span p1 = s[ii].copy();
            Span p2 = s[ii - 1].copy();

            // degenerate triangles are skipped
            if (MathUtil.abs(p1.getX() - p2.getX()) + MathUtil.abs(p1.getY() - p2.getY()) < 1) {
                continue;
            }
            if (MathUtil.abs(p1.getX() - p0.getX()) + MathUtil.abs(p1.getY() - p0.getY()) < 1) {
                continue;
            }
            if (MathUtil.abs(p2.getX() - p0.getX()) + MathUtil.abs(p2.getY() - p0.getY()) < 1) {
                continue;
            }
            // Each triangle gets its own gradient resource, and the path is both filled and
            // stroked with it at width 0.5. All triangles are clipped by the same clip id.
            final String fillPaintId = resourceProvider.registerTriangleGradient(paint, p1.copy(), p2.copy(), p0.copy(), bb.copy());
            final String pathText = StringUtil.format(
                "M{0},{1} L{2},{3} L{4},{5} z",
                roundToInt(p0.getX()), roundToInt(p0.getY()),
                roundToInt(p2.getX()), roundToInt(p2.getY()),
                roundToInt(p1.getX()), roundToInt(p1.getY())
            );
            final PathElement fPath = new PathElement();
            fPath.setData(pathText);
            fPath.setFill(toUrlReference(fillPaintId));
            fPath.setStroke(toUrlReference(fillPaintId));
            fPath.setStrokeWidth(SvgLength.fromNumber(0.5f));
            fPath.setClipPath(clipPaintId);
            addElement(fPath);
        }
        // The key is recorded only after the fan is emitted, so every later equal paint shares
        // this clip id and its outlines join the same clipPath.
        gradientIdByKey.addItem(
            key,
            paintId[0]
        );
    }

    /**
     * Adds a run's text effects around its span group, in this order: glow and reflection, post
     * effect, an id on the span group, the outline shift, then either emboss copies or shadow
     * copies, and finally the outline stroke on the span group itself. Does nothing when
     * `hasTextEffects` is false.
     */
    private void applyTextEffects(String text, float textWidth, ArgbColor alpha, TextRun textRun, TextSpanGroup ee)
    {
        if (!hasTextEffects(textRun))
            return;

        TextLayout layout = TextEffectHelper.buildLayout(text, this, textRun.getStyle(), textRun.getPosition().copy(), width, textWidth,
            false);
        FontStyleRecord style = textRun.getStyle();
        if (textRun.hasGlow()) {
            if (style.getGlow() != null) {
                new GlowRenderer(style.getGlow()).render(this, layout, style);
            }
            if (style.getReflection() != null) {
                new ReflectionRenderer(style.getReflection()).render(this, layout, style.getTextFill(), null, style.getOwnerFrame());
            }
        }
        if (textRun.hasPostEffect()) {
            new PostEffectRenderer(style.getPostEffect()).render(this, layout, style, textRun.getPosition().copy());
        }
        // Effect copies derive their ids from this group's id, so a group without one gets a fresh
        // "tp_" id first.
        if (StringUtil.isNullOrEmpty(ee.getId())) {
            ee.setId(createTextPathId());
        }
        Span direction = getEffectOffset().copy();
        float outlineX = 0.0f;
        float outlineY = 0.0f;
        if (textRun.hasOutline()) {
            // effect copies are shifted by half the outline width
            outlineX = direction.getX() > 0.0f ? (float) (textRun.getStyle().getOutline().getWidth() / 2.0)
                : direction.getX() < 0.0f ? -(float) (textRun.getStyle().getOutline().getWidth() / 2.0) : 0.0f;
            if (direction.getY() > 0.0f) {
                outlineY = (float) (textRun.getStyle().getOutline().getWidth() / 2.0);
            } else if (direction.getY() < 0.0f) {
                outlineY = -(float) (textRun.getStyle().getOutline().getWidth() / 2.0);
            }
        }
        // Embossed runs with neither shadow get the light and dark emboss copies. Runs with a shadow get
        // shadow copies instead, so the two branches never both apply.
        if (textRun.hasEmboss() && !textRun.hasOuterShadow() && !textRun.hasInnerShadow()) {
            // Emboss copies sit at position − direction × font size / 60, plus the outline shift.
            float offsetX = textRun.getPosition().getX() - direction.getX() * textRun.getFontSize() / 60.0f + outlineX;
            float offsetY = textRun.getPosition().getY() - direction.getY() * textRun.getFontSize() / 60.0f + outlineY;
            ArgbColor p = textRun.getEmbossColor().getColor();
            // The dark copy keeps 60% of each channel; the light copy keeps 60% of each channel's
            // distance from 255. Both halve the alpha. Example: channel 100 becomes about 60 dark
            // and about 162 light, and alpha 255 becomes 127.
            ArgbColor dark = ArgbColor.fromArgb((p.getAlpha() & 0xff) / 2,
                TypeHelper.roundTo((p.getRed() & 0xff) * 0.6 + 0.5, 14),
                TypeHelper.roundTo((p.getGreen() & 0xff) * 0.6 + 0.5, 14),
                TypeHelper.roundTo((p.getBlue() & 0xff) * 0.6 + 0.5, 14)).getColor();
            addOutputElement(createEffectGroup(ee, "embosseLight", offsetX, offsetY,
                ArgbColor.fromArgb((p.getAlpha() & 0xff) / 2,
                    255 - TypeHelper.roundTo((255 - (p.getRed() & 0xff)) * 0.6 + 0.5, 14),
                    255 - TypeHelper.roundTo((255 - (p.getGreen() & 0xff)) * 0.6 + 0.5, 14),
                    255 - TypeHelper.roundTo((255 - (p.getBlue() & 0xff)) * 0.6 + 0.5, 14))
                    .getColor().getColor()));
            addOutputElement(createEffectGroup(ee, "embosseDark", offsetX, offsetY, dark.getColor()));
        } else {
            Span outlineOffset = new Span(outlineX, outlineY);
            if (textRun.hasOuterShadow()) {
                renderOuterShadow(style.getOuterShadow(), textRun, layout, ee, outlineOffset.copy(), alpha.getColor());
                // The preset shadow goes through the same path; `renderOuterShadow` ignores it
                // when it is not outer-shadow data.
                renderOuterShadow(style.getPresetShadow(), textRun, layout, ee, outlineOffset.copy(), alpha.getColor());
            }
            if (textRun.hasInnerShadow()) {
                renderInnerShadow(textRun, direction.copy(), ee, outlineOffset.copy());
            }
        }
        if (textRun.hasOutline()) {
            ee.setStroke(new SvgColor(textRun.getStyle().getOutline().getColor().getColor()).toString());
            ee.setStrokeWidth(SvgLength.fromNumber((float) textRun.getStyle().getOutline().getWidth()));
            if ((textRun.getStyle().getOutline().getColor().getAlpha() & 0xff) < 255) {
                ee.setStrokeOpacity(toOpacity(textRun.getStyle().getOutline().getColor().getColor()));
            }
        }
    }

    /**
     * Draws vectorized text as path data rather than SVG text. The font size is converted from
     * points to pixels (18pt gives 24px), and the baseline is moved for escapement. When 3D text
     * is allowed and the style has a shadow or emboss, the path gets an id and is preceded by use
     * elements that redraw it shifted and recolored, so those copies lie beneath the text.
     */
    private void renderWordArt(String text, Span pos, FontStyleRecord gi) {
        ensureRenderState();
        final FontDescriptor fnt = gi.getFontDescriptor();

        float lineHeight = TextRenderer.measureFontHeight(fnt, measureGraphics);
        // The y position is pos.y − line height × escapement / 100, plus 0.3 × measured height
        // when escapement is nonzero, minus the measured height. Example: y 200, line height 40,
        // escapement 30, measured height 20 gives 200 − 12 + 6 − 20 = 174.
        Span p2 = new Span(pos.getX(),
            pos.getY() - gi.getLineHeight() * gi.getEscapementValue() / 100.0f +
                (gi.getEscapementValue() != 0 ? 0.3f * lineHeight : 0.0f) - lineHeight

        );

        float fontSize = gi.getFontSize() * 96.0f / 72.0f;

        TextLayout textLayout = new TextLayout();
        textLayout.addRun(
            text,
            fnt.getCapStyle()
                .getFontFamily(),
            fnt.getCapStyle()
                .getEscapement(),
            fontSize,
            p2.copy(), width
        );
        String id;
        if (!isText3DDisabled() && (gi.hasShadow() || gi.hasEmboss())) {
            // Shares `textPathCounter` with `createTextPathId`, so path ids and span ids never
            // repeat each other.
            id = StringUtil.concat(
                "tp_",
                Int32Helper.toStringWithPrefix(
                    textPathCounter++,
                    "x"
                )
            );
            Span pos2 = getEffectOffset().copy();
            pos2.setX(pos2.getX() * gi.getLineHeight());
            pos2.setY(pos2.getY() * gi.getLineHeight());

            if (gi.hasShadow()) {
                UseElement use = new UseElement();
                use.setHref(StringUtil.format(
                    "#{0}",
                    id
                ));
                applyFillColor(
                    use,
                    gi.getPrimaryGlow()
                        .getColor()
                );
                // The shadow copy is shifted by the effect offset × line height / 15; emboss
                // copies use / 60 and go in opposite directions for light and dark.
                use.setTransform(StringUtil.format(
                    "translate({0}, {1})",
                    NameValidator.toSvgNumber(pos2.getX() / 15.0f),
                    NameValidator.toSvgNumber(pos2.getY() / 15.0f)
                ));
                addElement(use);
            } else if (gi.hasEmboss()) {
                final ArgbColor p = gi.getEmbossColor()
                    .getColor();
                final ArgbColor p0 = ArgbColor.fromArgb(
                    (p.getAlpha() & 0xff) / 2,
                    255 - TypeHelper.roundTo((255 - (p.getRed() & 0xFF)) * 0.6 + 0.5, 14),
                    255 - TypeHelper.roundTo((255 - (p.getGreen() & 0xFF)) * 0.6 + 0.5, 14),
                    255 - TypeHelper.roundTo((255 - (p.getBlue() & 0xFF)) * 0.6 + 0.5, 14)
                ).getColor();
                final ArgbColor p1 = ArgbColor.fromArgb(
                    (p.getAlpha() & 0xff) / 2,
                    TypeHelper.roundTo((p.getRed() & 0xFF) * 0.6 + 0.5, 14),
                    TypeHelper.roundTo((p.getGreen() & 0xFF) * 0.6 + 0.5, 14),
                    TypeHelper.roundTo((p.getBlue() & 0xFF) * 0.6 + 0.5, 14)
                ).getColor();

                UseElement use = new UseElement();
                use.setHref(StringUtil.format(
                    "#{0}",
                    id
                ));
                applyFillColor(
                    use,
                    p0.getColor()
                );
                use.setTransform(StringUtil.format(
                    "translate({0}, {1})",
                    NameValidator.toSvgNumber(-pos2.getX() / 60.0f),
                    NameValidator.toSvgNumber(-pos2.getY() / 60.0f)
                ));
                addElement(use);

                UseElement use2 = new UseElement();
                use2.setHref(StringUtil.format(
                    "#{0}",
                    id
                ));
                applyFillColor(
                    use2,
                    p1.getColor()
                );
                use2.setTransform(StringUtil.format(
                    "translate({0}, {1})",
                    NameValidator.toSvgNumber(pos2.getX() / 60.0f),
                    NameValidator.toSvgNumber(pos2.getY() / 60.0f)
                ));
                addElement(use2);
            }
        } else {
            id = null;
        }

        // With 3D text disabled the fill attributes supply the color, otherwise the fill format,
        // matching the choice in `renderTextRun`.
        final ArgbColor paintFillColor = (isText3DDisabled()
            ? gi.getFillAttributes()
            : gi.getFillFormat()).getColor();

        final TextBuilder pathData = new TextBuilder();
        LayoutWriter.writeLayout(textLayout, pathData, null);

        // Only a path referenced by use elements needs an id; the group carries the fill so the
        // copies' own fills are not overridden by the path.
        if (id != null) {
            final PathElement gText = new PathElement();
            gText.setId(id);
            gText.setData(pathData.toString());
            final GroupElement group = new GroupElement();
            applyFillColor(
                group,
                paintFillColor.getColor()
            );
            group.addChild(gText);
            addElement(group);
        } else {
            final PathElement gText = new PathElement();
            gText.setData(pathData.toString());
            applyFillColor(
                gText,
                paintFillColor.getColor()
            );
            addElement(gText);
        }

    }

    /**
     * Writes clip-path from the id chosen by the last `ensureClipPath`; the "NoClip" sentinel from
     * `initialize` leaves the element unclipped.
     */
    final void applyClipAttribute(SvgElement element)
    {
        if (!"NoClip".equals(currentClipId))
            element.setClipPath(StringUtil.format(
                "url(#{0})",
                currentClipId
            ));
    }

    /**
     * Marks the document standalone and writes the SVG 1.1 doctype. Only `writeSvgToXml` calls
     * this; the stream writer emits no doctype.
     */
    final void writeSvgHeader(XmlDocumentWriter writer)
    {
        writer.setStandalone(true);
        writer.writeDocType(
            "svg",
            "-//W3C//DTD SVG 1.1//EN",
            "http://www.w3.org/Graphics/SVG/1.1/DTD/svg11.dtd",
            null
        );
    }

    /**
     * Reopens a group for every recorded shape that needs one, or is a table, after
     * `resetDocument` set the deferred flag. Groups nest in list order and receive the shape's
     * event attributes, but no id as `beginShape` gives. The flag is cleared first, so this runs
     * once per reset, and `endShapeMapping` sees the flag cleared and pops these groups.
     */
    private void flushPendingShapes() {
        if (!hasDeferredShapes)
            return;
        hasDeferredShapes = false;
        List.Enumerator<KeyValuePair<Shape, SvgShape>> enumerator = shapeMappings.iterator();
        try {
            while (enumerator.hasNext()) {
                final KeyValuePair<Shape, SvgShape> pair = enumerator.next();
                final SvgShape shape = pair.getValue();
                if (shape.needsGroup() || TypeHelper.isInstanceOf(pair.getKey(), Table.class)) {
                    final GroupElement group = new GroupElement();
                    pushElement(group);
                    IGenericEnumerator<KeyValuePair<Integer, String>> attributes = shape.getAttributes().iterator();
                    try {
                        while (attributes.hasNext()) {
                            KeyValuePair<Integer, String> pair2 = attributes.next();
                            final int id = pair2.getKey().intValue();
                            group.attributes.setAttribute(eventAttributeNames.get(id), pair2.getValue());
                        }
                    } finally {
                        if (TypeHelper.canCast(attributes, IDisposable.class)) {
                            attributes.dispose();
                        }
                    }
                }
            }
        } finally {
            if (TypeHelper.canCast(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
    }

    private boolean isText3DDisabled()
    {
        return svgOptions.getDisable3DText();
    }

    /**
     * Example: "abc" becomes "url(#abc)".
     */
    private static String toUrlReference(String id) {
        return StringUtil.concatValues(
            "url(#",
            id,
            ')'
        );
    }

    /**
     * Appends to whatever container is on top of the stack: a shape group, transform group, anchor
     * or the root group.
     */
    private void addElement(SvgElement element)
    {
        containerStack.peek()
            .addChild(element);
    }

    /**
     * Only action types 1, 10 and 11 with a non-empty external URL become anchors; any other
     * hyperlink is left to the superclass alone.
     */
    private static boolean isNavigableHyperlink(IHyperlink hyperlink) {
        int actionType = hyperlink.getActionType();
        if (actionType != 1 && actionType != 10 && actionType != 11)
            return false;

        return !StringUtil.isNullOrEmpty(hyperlink.getExternalUrl());
    }

    /**
     * True when the group font has a transform, when a run with a stretch factor above 0.005 has a
     * transform different from its base, or when the run or its source shape uses "zh-CN". A null
     * run gives false. `shouldBatchRun` treats true as a reason for absolute placement, and
     * `applyTextPosition` as a reason to write dx.
     */
    private boolean requiresSeparateRun(TextRun pendingRun)
    {
        if (pendingRun == null)
            return false;

        if (currentFontInfo.getTransformMatrix() != null)
            return true;

        if (MathUtil.abs(pendingRun.getStyle().getStretchFactor()) > 0.005 && !pendingRun.getStyle().hasSameTransform(pendingRun.getStyle().getBaseTransform()))
            return true;

        // Chinese text
        if (StringUtil.equals("zh-CN", pendingRun.getLanguageId()) || pendingRun.getStyle().getSourceShape() != null
            && StringUtil.equals("zh-CN", pendingRun.getStyle().getSourceShape().getEffectiveFormat().getLanguageId()))
            return true;

        return false;
    }

    /**
     * Converts alpha to a two-decimal opacity: alpha / 255 × 100 + 0.5, rounded by
     * `TypeHelper.roundTo` mode 14, then divided by 100. Alpha 128 gives about 0.5.
     */
    static float toOpacity(ArgbColor p) {
        return TypeHelper.roundTo(
            ((p.getAlpha() & 0xff) / 255.0) * 100.0 + 0.5,
            14
        ) / 100.0f;
    }

    /**
     * Routes a text element: inside an open text hyperlink it becomes a child of that anchor;
     * otherwise it joins `outputElements`. A span group without an id takes the first queued tspan
     * id. It is inserted before the first span group on the same y whose first x is greater, else
     * appended. Example: spans at x 10 and 50 with a new one at 30 give the order 10, 30, 50.
     */
    private void addOutputElement(SvgElement ee)
    {
        if (hyperlinkStack.size() > 0)
        {
            hyperlinkStack.peek()
                .addChild(ee);
        } else {
            TextSpanGroup gee = TypeHelper.cast(
                ee,
                TextSpanGroup.class
            );
            if (gee != null && StringUtil.isNullOrEmpty(gee.getId()) && currentTextSpans.size() > 0) {
                gee.setId(currentTextSpans.get_Item(0)
                    .getId());
            }
            // spans are kept ordered by x within the same baseline
            if (gee != null && outputElements.size() > 0) {
                for (int i = 0; i < outputElements.size(); i++) {
                    final TextElement item = TypeHelper.cast(outputElements
                        .get_Item(i), TextSpanGroup.class);
                    if (item != null && item.getXPositions().size() > 0 && gee.getXPositions()
                        .size()
                        > 0 &&
                        item.getYPositions().size() > 0 && gee.getYPositions().size() > 0 &&
                        item.getXPositions().get_Item(0).getValue() > gee.getXPositions().get_Item(0)
                            .getValue() &&
                        item.getYPositions().get_Item(0).getValue() == gee.getYPositions().get_Item(0)
                            .getValue()) {
                        outputElements.insertItem(
                            i,
                            gee
                        );
                        return;
                    }
                    if (i == outputElements.size() - 1) {
                        break;
                    }
                }
            }
            outputElements.addItem(ee);
        }

    }

    /**
     * Wraps a text fragment in a run and decides whether to render it now or buffer it. A buffered
     * run merges with the next fragment when `canMerge` allows it, the gap from the pending run's
     * right edge is at most 0.05, and the paragraph is not right-to-left. A true double flag
     * renders immediately; otherwise the run waits as `pendingTextRun` until a later call, a link
     * change or `flushPendingText` emits it.
     */
    private void renderText(String text, GeometryMath frameSpan, FontStyleRecord style) {
        Paragraph paragraph = style.getSourceShape() == null || style.getSourceShape()
            .getTextFrame() == null
            ? null
            : style.getSourceShape()
            .getTextFrame()
            .getFirstParagraph();

        // The language comes from the first portion of the source shape's first paragraph; without
        // a source shape or text frame it is empty.
        final TextRun textRun = new TextRun(
            text,
            frameSpan.copy(),
            style,
            paragraph == null ? StringUtil.empty : paragraph.getPortions()
                .get_Item(0)
                .getPortionFormat()
                .getEffective()
                .getLanguageId()
        );

        final boolean canRenderTextRun = Nullable.isEqual(style.getDoubleFlag(), new Nullable<Boolean>(Boolean.valueOf(true)));
        final boolean mergeWithPriorRun;
        // True exactly when nothing is pending.
        mergeWithPriorRun = pendingTextRun == null;

        boolean canMerge = false;
        TextRun prev = pendingTextRun;
        if (prev != null && prev.canMerge(
            textRun
        )) {
            canMerge = true;
        }

        // Text is not combined when there is a gap between the runs
        if (canMerge && frameSpan.getLeft() -
            pendingTextRun.getMetrics().getRight() > 0.05) {
            canMerge = false;
        }

        boolean processPartialTextAfterMerge = false;
        // Right-to-left paragraphs are not merged
        if (!canMerge || paragraph == null ||
            !paragraph.getEffective().getParagraphFormat().getRightToLeft()) {
            processPartialTextAfterMerge = canMerge;
        }

        // Records the group's x and y from this run when the import flag is true or
        // `Nullable.isEqual` reports the stored position as null; `closeGroup` reads it back.
        if (Nullable.isEqual(style.getImportFlag(), new Nullable<Boolean>(Boolean.valueOf(true)))
            || Nullable.isEqual(lastTextPosition, null)) {
            lastTextPosition = new Nullable<Span>(new Span(textRun.getPosition()
                .getX(), textRun.getPosition().getY()));
        }

        if (canRenderTextRun) {

            if (mergeWithPriorRun) {
                renderTextRun(textRun);

            } else {
                // A merged fragment is appended to the pending run and rendered as one. Otherwise
                // the pending run and this one are rendered separately, in order.
                if (processPartialTextAfterMerge) {
                    this.pendingTextRun.mergeWith(text, frameSpan.getWidth());
                    renderTextRun(this.pendingTextRun);
                } else {
                    renderTextRun(this.pendingTextRun);
                    renderTextRun(textRun);
                }
                this.pendingTextRun = null;
            }
            // A run that does not batch closes the open text element at once, so the next text
            // starts a new one.
            if (!shouldBatchRun(textRun)) {
                finishDocument();
            }

        } else {
            if (!mergeWithPriorRun) {
                if (processPartialTextAfterMerge) {
                    pendingTextRun.mergeWith(text, frameSpan.getWidth());
                } else {
                    renderTextRun(pendingTextRun);
                    pendingTextRun = textRun;
                }
            } else {
                pendingTextRun = textRun;
            }

            // Inside a text hyperlink nothing stays buffered, so the run's spans land in the
            // current anchor before it closes.
            if (textHyperlink != null) {
                renderTextRun(pendingTextRun);
                pendingTextRun = null;
            }
        }
    }

    /**
     * Decides whether a run's span gets absolute x and y. This holds when the group font's import
     * flag or double flag is true, when `requiresSeparateRun` holds, when the run is on the
     * current span's y but more than 0.4 to the right of its end, or when the run has text
     * effects. Null gives false.
     */
    private boolean shouldBatchRun(TextRun run) {
        if (run == null) return false;

        if (Nullable.isEqual(currentFontInfo.getImportFlag(), new Nullable<Boolean>(Boolean.valueOf(true))) ||
            Nullable.isEqual(currentFontInfo.getDoubleFlag(), new Nullable<Boolean>(Boolean.valueOf(true)))) {
            return true;
        }

        if (requiresSeparateRun(run))
            return true;

        if (!currentPosition.isEmpty() && run.getMetrics().getY() == currentPosition.getY() && run.getPosition().getX() - currentPosition.getX() > 0.4) {
            return true;
        }

        return hasTextEffects(run);
    }

    /**
     * Decides whether text is drawn as paths. It is vectorized when the font is available to
     * `FontsLoader`, external font handling is 2 and the font's type is not 1; or when the font
     * type is 2; or when the type is 0 and text vectorizing is on. The type lookup is cached for
     * the last font name seen.
     */
    private boolean isFontVectorized(FontStyleRecord style) {

        String fontName = style.getFontName();
        if (FontsLoader.isAvailable(fontName) &&
            svgOptions.getExternalFontsHandling() == 2 &&
            svgOptions.getFontSettings()
                .getFontType(fontName) != 1)
            return true;

        int fontType;
        if (StringUtil.equals(
            lastFontName,
            fontName
        )) {
            fontType = this.cachedFontMode;
        } else {
            fontType = svgOptions.getFontSettings()
                .getFontType(fontName);
            lastFontName = fontName;
            this.cachedFontMode = fontType;
        }

        if (fontType == 2 || fontType == 0 && svgOptions.getVectorizeText()) {
            return true;
        }


        return false;

    }


    /**
     * Name whose font type is held in `cachedFontMode`; together they form a one-entry cache for
     * `isFontVectorized`.
     */
    private String lastFontName;

    /**
     * Appends the element to the current container and makes it the new top, so later output nests
     * inside it until the matching pop.
     */
    private void pushElement(SvgElement element)
    {
        addElement(element);
        containerStack.push(element);
    }

    /**
     * Disabling 3D text turns off every text effect, including outline and glow.
     */
    private boolean hasTextEffects(TextRun textRun)
    {
        if (isText3DDisabled())
            return false;

        return textRun.hasOuterShadow() || textRun.hasInnerShadow() || textRun.hasEmboss() || textRun.hasPostEffect() || textRun.hasGlow() || textRun.hasOutline();
    }

    /**
     * Each call yields a new "tp_" id from the counter shared with `renderWordArt`.
     */
    private String createTextPathId()
    {
        return StringUtil.concat(
            "tp_",
            Int32Helper.toStringWithPrefix(
                textPathCounter++,
                "x"
            )
        );
    }

    /**
     * Prepares containers before any output. Deferred shape groups are reopened before the
     * transform group, so the transform group nests inside them.
     */
    private void ensureRenderState()
    {
        this.contentStarted = true;
        flushPendingShapes();
        openGroupIfNeeded();
    }

    /**
     * Pushes one group carrying the output transform when it is not identity; `inGroup` stops a
     * second push until `closeGroupIfNeeded` runs.
     */
    private void openGroupIfNeeded()
    {
        if (!inGroup && !outputWriter.isIdentity())
        {
            GroupElement group = new GroupElement();
            group.setTransform(this.outputWriter.getBaseTransform());

            pushElement(group);
            inGroup = true;
        }
    }

    /**
     * Closes the text element first so it lands inside the transform group before that group is
     * popped. Clears the flag even when no group was open.
     */
    private void closeGroupIfNeeded()
    {
        if (inGroup)
        {
            finishDocument();
            containerStack.pop();
        }
        inGroup = false;
    }

    @Override
    protected RenderState getGraphicsState() {
        return super.getGraphicsState();
    }

    /**
     * Pops the text anchor pushed by `beginLink`, so later spans go back to `outputElements`.
     */
    @Override
    public void endLink() {

        super.endLink();

        if (textHyperlink != null) {
            if (hyperlinkStack.size() != 0)
                hyperlinkStack.pop();
            textHyperlink = null;

        }
    }

    /**
     * Renders any pending run first so text written before the link stays outside the anchor. A
     * navigable link adds an anchor as an output element, which places it among the spans of the
     * text element, and pushes it so later spans become its children.
     */
    @Override
    public void beginLink(IHyperlink hyperlink) {

        TextRun pendingRun = this.pendingTextRun;
        if (pendingRun != null) {
            renderTextRun(pendingRun);
            this.pendingTextRun = null;
        }

        super.beginLink(hyperlink);


        if (isNavigableHyperlink(hyperlink)) {
            this.textHyperlink = hyperlink;

            AnchorElement anchorElement = new AnchorElement();
            anchorElement.setHref(textHyperlink.getExternalUrl());

            addOutputElement(anchorElement);
            hyperlinkStack.push(anchorElement);

        }

    }

    /**
     * Places a picture as a use element referencing a registered picture resource, scaled so the
     * source rectangle fills the destination, and clips off the rest. Example: picture width 200,
     * source x 50 width 100, destination x 10 width 300 gives scaleX 600, offX −140 and clipLeft =
     * clipRight = 150, so the visible part starts at x 10 and is 300 wide.
     */
    @Override
    public void drawImage(IPPImage image, GeometryMath destRect, GeometryMath srcRect, ImageDrawAttributes imageAttr)
    {
        float picWedth = image.getWidth();
        float picHeight = image.getHeight();

        // EMF content is measured by its own bounds. The source rectangle is replaced with those
        // bounds, the destination is shrunk or grown in proportion, and the source is then made
        // relative to the bounds' origin.
        if ("image/x-emf".equals(image.getContentType())) {
            ImageSource source = ((PPImage) image).getSource();
            // One-slot in/out argument for the bounds unit, starting at 2.
            int[] p_0 = new int[]{2};
            GeometryMath bb_0 = source.getBounds(p_0).copy();
            int boundsUnit = p_0[0];
            picWedth = bb_0.getWidth();
            picHeight = bb_0.getHeight();

            GeometryMath oldSrc = srcRect.copy();
            srcRect.setBounds(bb_0.copy());
            GeometryMath newDestRect = new GeometryMath(
                destRect.getX() + (srcRect.getX() - oldSrc.getX()) / oldSrc.getWidth() * destRect.getWidth(),
                destRect.getY() + (srcRect.getY() - oldSrc.getY()) / oldSrc.getHeight() * destRect.getHeight(),
                srcRect.getWidth() / oldSrc.getWidth() * destRect.getWidth(),
                srcRect.getHeight() / oldSrc.getHeight() * destRect.getHeight()
            );

            srcRect.setX(srcRect.getX() - bb_0.getX());
            srcRect.setY(srcRect.getY() - bb_0.getY());
            destRect = newDestRect;
        }

        ensureRenderState();

        // Empty source or destination sizes draw nothing. `ensureRenderState` has already run, so
        // containers are open either way.
        if (srcRect.getWidth() <= 0 || srcRect.getHeight() <= 0 || destRect.getWidth() <= 0 || destRect.getHeight() <= 0) {
            return;
        }

        // `scaleX` and `scaleY` are the whole picture's size in destination units, and `offX` and
        // `offY` are where its origin lands.
        final float scaleX = destRect.getWidth() * picWedth / srcRect.getWidth();
        final float scaleY = destRect.getHeight() * picHeight / srcRect.getHeight();

        final float offX = destRect.getX() - srcRect.getX() / picWedth * scaleX;
        final float offY = destRect.getY() - srcRect.getY() / picHeight * scaleY;

        float clipLeft = srcRect.getLeft() / picWedth * scaleX;
        float clipRight = (1 - srcRect.getRight() / picWedth) * scaleX;
        float clipTop = srcRect.getTop() / picHeight * scaleY;
        float clipBottom = (1 - srcRect.getBottom() / picHeight) * scaleY;

        // Negative insets, from a source rectangle larger than the picture, are clamped to zero so
        // nothing is clipped on that side.
        clipLeft = clipLeft < 0 ? 0 : clipLeft;
        clipTop = clipTop < 0 ? 0 : clipTop;
        clipRight = clipRight < 0 ? 0 : clipRight;
        clipBottom = clipBottom < 0 ? 0 : clipBottom;

        final String imageId = resourceProvider.registerPicture(this, (PPImage) image, scaleX, scaleY);

        final UseElement imageRef = new UseElement();
        imageRef.setX(SvgLength.fromNumber(roundToInt(offX)));
        imageRef.setY(SvgLength.fromNumber(roundToInt(offY)));
        imageRef.setWidth(SvgLength.fromNumber(roundToInt(scaleX)));
        imageRef.setHeight(SvgLength.fromNumber(roundToInt(scaleY)));
        if (clipLeft > 0 || clipRight > 0 || clipTop > 0 || clipBottom > 0) {
            // The clip rectangle lists top, right, bottom, left insets, each rounded by
            // `TypeHelper.roundTo` mode 13. It is written only when at least one inset is
            // positive.
            imageRef.attributes.setAttribute(
                "clip",
                StringUtil.format(
                    "rect({0},{1},{2},{3})",
                    NameValidator.toSvgInt(TypeHelper.roundTo(
                        clipTop,
                        13
                    )),
                    NameValidator.toSvgInt(TypeHelper.roundTo(
                        clipRight,
                        13
                    )),
                    NameValidator.toSvgInt(TypeHelper.roundTo(
                        clipBottom,
                        13
                    )),
                    NameValidator.toSvgInt(TypeHelper.roundTo(
                        clipLeft,
                        13
                    ))
                )
            );
        }
        imageRef.setPreserveAspectRatio(new AspectRatio(
            0
        ));
        imageRef.setHref(StringUtil.format(
            "#{0}",
            imageId
        ));
        addElement(imageRef);
    }

    /**
     * Ends a shape by removing its most recent mapping, matched by reference, together with every
     * mapping after it. For each removed mapping that opened a group, the transform group is
     * closed and the shape group popped, unless groups are deferred. An unknown shape changes
     * nothing.
     */
    final void endShapeMapping(Shape shape)
    {

        int index = shapeMappings.size() - 1;
        while (index >= 0 && shapeMappings.get_Item(index)
            .getKey() != shape)
        {
            index--;
        }
        boolean found = index >= 0;
        if (found) {
            while (shapeMappings.size() > index) {
                if (!this.hasDeferredShapes
                    && (shapeMappings.get_Item(index)
                    .getValue()
                    .needsGroup()
                    || TypeHelper.isInstanceOf(
                    shapeMappings.get_Item(index)
                        .getKey(),
                    Table.class
                )))
                {
                    closeGroupIfNeeded();
                    containerStack.pop();
                }
                shapeMappings.removeAt(index);
            }
        }
    }

    /**
     * Starts a shape. A shape that needs a group, or a table, closes the transform group, reopens
     * deferred groups and pushes its own group carrying its id and event attributes. Every shape
     * is recorded in `shapeMappings`, so `endShapeMapping` and `flushPendingShapes` can find it.
     */
    final void beginShape(Shape shape, SvgShape svgShape)
    {
        if (svgShape.needsGroup() || TypeHelper.isInstanceOf(
            shape,
            Table.class
        )) {
            closeGroupIfNeeded();
            flushPendingShapes();

            final GroupElement group = new GroupElement();
            pushElement(group);
            if (!StringUtil.isNullOrEmpty(svgShape.getId()))
                group.setId(svgShape.getId());
            IGenericEnumerator<KeyValuePair<Integer, String>> enumerator = svgShape.getAttributes().iterator();
            try {
                while (enumerator.hasNext()) {
                    KeyValuePair<Integer, String> pair = enumerator.next();
                    final int id = pair.getKey().intValue();
                    group.attributes.setAttribute(eventAttributeNames.get(id), pair.getValue());
                }
            } finally {
                if (TypeHelper.canCast(enumerator, IDisposable.class)) {
                    enumerator.dispose();
                }
            }

            if (TypeHelper.isInstanceOf(
                shape,
                Table.class
            )) {
                group.setNodeType(2);
            }
        }
        shapeMappings.addItem(new KeyValuePair<Shape, SvgShape>(
            shape,
            svgShape
        ));
    }

    /**
     * Queues a span whose id is handed to the next span group without one; `renderTextRun`
     * consumes one queued entry per run.
     */
    final void addTextSpan(SvgTSpan tspan)
    {
        currentTextSpans.addItem(tspan);
    }

    /**
     * The SVG output wraps the render state, so `openGroupIfNeeded` reads its transform from this
     * writer.
     */
    @Override
    protected void initializeRenderer(RenderState renderState) {
        super.initializeRenderer(renderState);
        this.outputWriter = new SvgOutput(OutputFactory.createOutput(renderState), 4);
    }

    @Override
    public void drawShape(RectangleBox frameSpan, LineStyle shapeFormat, PaintInfo alternateRenderer) {
        renderShapePath(
            frameSpan.getX(),
            frameSpan.getY(),
            frameSpan.getWidth(),
            frameSpan.getHeight(),
            shapeFormat,
            alternateRenderer
        );
    }

    /**
     * Makes `currentClipId` name a clip rectangle equal to `m`. A known rectangle reuses its id. A
     * new one gets a "ClipRect_" id and a defs element holding a clipPath with one rounded
     * rectangle, added to the current container and cached. Reuse depends on `GeometryMath`
     * equality as the dictionary key.
     */
    @Override
    void ensureClipPath(GeometryMath m) {
        final String[] p = new String[]{currentClipId};

        final boolean isMissing = !clipPathIds.tryGetValue(m.copy(), p);
        currentClipId = p[0];

        if (isMissing) {
            currentClipId = StringUtil.concatValues(
                "ClipRect_",
                IdGenerator.nextId()
            );
            final DefsElement defs = new DefsElement();
            final ContainerElement clipPath = new ClipPathUnits();
            clipPath.setId(currentClipId);

            final RoundedRectShape rect = new RoundedRectShape();
            rect.setX(SvgLength.fromNumber(roundToInt(m.getX())));
            rect.setY(SvgLength.fromNumber(roundToInt(m.getY())));
            rect.setWidth(SvgLength.fromNumber(roundToInt(m.getWidth())));
            rect.setHeight(SvgLength.fromNumber(roundToInt(m.getHeight())));
            clipPath.addChild(rect);

            defs.addChild(clipPath);
            addElement(defs);
            this.clipPathIds.addItem(
                m.copy(),
                currentClipId
            );
        }

    }

    @Override
    public void drawRectangle(GeometryMath rect, LineStyle lineFormat, PaintInfo fillFormat) {

        renderShapePath(
            rect.getX(),
            rect.getY(),
            rect.getWidth(),
            rect.getHeight(),
            lineFormat,
            fillFormat
        );
    }

    /**
     * Glyph runs cannot be drawn by this renderer; any call throws.
     */
    @Override
    public void drawGlyphRun(ImageSource glyphRun, int alignment, int depth)
    {
        throw new NotSupportedException();
    }

    /**
     * Encodes the image source as PNG in memory and draws it at the given box; the stream is
     * disposed even when saving or drawing throws.
     */
    @Override
    public void drawPicture(ImageSource source, int x, int y, int width, int height)
    {
        final MemoryStream stream = new MemoryStream();
        try {
            source.save(
                stream,
                ImageFormat2.getPng()
            );
            drawImage(
                new PPImage(stream.toArray()),
                new GeometryMath(x, y, width, height),
                new ImageDrawAttributes()
            );
        } finally {
            stream.dispose();
        }
    }

    /**
     * Draws a layout as up to two path elements. `writeLayoutSplit` fills two builders, `tb` and
     * `tb1`; the first part never gets markers and the second may, with marker offsets equal to
     * each registered offset × scaled line width. A gradient fill that qualifies for splitting is
     * turned into a triangle fan, and the path goes into its clipPath instead of the container.
     */
    @Override
    public void drawPathWithPaint(TextLayout ll, LineStyle oLine, PaintInfo oFill) {
        LineStyle line = oLine;
        PaintInfo fill = oFill;

        boolean hasLine = line != null && line.isEnabled();
        final boolean hasFill = oFill != null && oFill.getFillType() != 0;
        if (!hasLine && !hasFill)
            return;

        ensureRenderState();

        // a clipped line is drawn afterwards as a fill of the clipped outline
        TextLayout clipLayout = null;
        // A clipped line is not stroked; its layout is cloned and clipped here, and a recursive
        // call at the end fills that clipped outline with the line's paint and no line.
        if (hasLine && line.getClipMode() != 0)
        {
            clipLayout = (TextLayout) ll.deepClone();
            ClipRegion shape = line.getClipGeometry();
            clipLayout.applyClip(shape);
            shape.dispose();
            hasLine = false;
        }

        TextBuilder tb = new TextBuilder();

        TextBuilder tb1 = new TextBuilder();

        float endOffset = 0;
        float startOffset = 0;
        if (hasLine && line.getStartMarker() != 0) {
            float[] p_0 = new float[]{0};
            resourceProvider.registerMarker(this, line, true, p_0);
            startOffset = p_0[0] * (float) (line.getWidth() * scale);
        }

        if (hasLine && line.getEndMarker() != 0) {
            float[] p_0 = new float[]{0};
            resourceProvider.registerMarker(
                this,
                line,
                false,
                p_0
            );
            endOffset = p_0[0] * (float) (line.getWidth() * scale);
        }

        if (hasLine || hasFill) {
            LayoutWriter.writeLayoutSplit(
                ll,
                tb,
                tb1,
                startOffset,
                endOffset,
                line != null ? (float) (line.getWidth() * scale) : 0,
                true
            );
            String fillId = null;
            if (tb.length() > 0) {

                String pathData = tb.toString();

                if (oFill != null && oFill.getFillType() == 2 &&
                    !svgOptions.getDisableGradientSplit() &&
                        (
                            oFill.getGradientShape() == 6 && oFill.getGradientPath() == null ||
                                oFill.getGradientShape() == 2 ||
                                oFill.getGradientShape() == 3 ||
                                oFill.getGradientShape() == 4 ||
                                oFill.getGradientShape() == 5)
                )
                {
                    String[] p_0 = new String[]{null};
                    emitGradientPattern(oFill, p_0);
                    fillId = p_0[0];
                    // After the first part emits the fan, `fill` is null, so the second part
                    // reuses `fillId` and joins the same clipPath without emitting a second fan.
                    fill = null;
                }

                PathElement path = new PathElement();
                applyClipAttribute(path);

                LineStyle paint = hasLine ? line : null;

                applyStrokeStyle(path, paint, true, fill, ll);

                path.setData(pathData);

                if (!StringUtil.isNullOrEmpty(fillId)) {
                    SvgElement clipPath;
                    if (!clipPathElements.containsKey(fillId)) {
                        clipPath = new PathElement();
                        clipPath.tagName = ("clipPath");
                        clipPath.setId(fillId);
                        clipPathElements.addItem(
                            fillId,
                            clipPath
                        );
                        addElement(clipPath);
                    } else {
                        clipPath = clipPathElements.get_Item(fillId);
                    }

                    clipPath.addChild(path);
                } else {
                    addElement(path);
                }

            }

            if (tb1.length() > 0) {

                String pathData = tb1.toString();

                // This check only matches when the first part was empty or did not split the
                // gradient.
                if (fill != null && fill.getFillType() == 2 &&
                    !svgOptions.getDisableGradientSplit() &&
                        (
                            fill.getGradientShape() == 6 && fill.getGradientPath() == null ||
                                fill.getGradientShape() == 2 ||
                                fill.getGradientShape() == 3 ||
                                fill.getGradientShape() == 4 ||
                                fill.getGradientShape() == 5)
                )
                {
                    String[] p_0 = new String[]{fillId};
                    emitGradientPattern(fill, p_0);
                    fillId = p_0[0];
                    fill = null;
                }

                PathElement path = new PathElement();
                applyClipAttribute(path);

                LineStyle paint = hasLine ? line : null;
                applyStrokeStyle(
                    path,
                    paint,
                    false,
                    fill,
                    ll
                );

                path.setData(pathData);

                if (!StringUtil.isNullOrEmpty(fillId)) {
                    SvgElement clipPath;
                    if (!clipPathElements.containsKey(fillId)) {
                        clipPath = new PathElement();
                        clipPath.tagName = ("clipPath");
                        clipPath.setId(fillId);
                        clipPathElements.addItem(
                            fillId,
                            clipPath
                        );
                        addElement(clipPath);
                    } else {
                        clipPath = clipPathElements.get_Item(fillId);
                    }

                    clipPath.addChild(path);
                } else {
                    addElement(path);
                }
            }


        }

        if (clipLayout != null) {
            drawPathWithPaint(
                clipLayout,
                null, oLine.fill
            );
        }
    }

    /**
     * Finishes the document into a text writer: closes open text, builds the root element, adds
     * collected resources only if there are any, then the root group, and writes with the doctype
     * header and an explicit document end.
     */
    public final void writeSvgToXml(TextWriter writer, boolean shouldRemoveAppendRoot)

    {
        finishDocument();
        ContainerElement svg = createRootElement();

        ContainerElement memory = this.resourceProvider.collectResources(this);
        if (memory.hasChildren()) {
            svg.addChild(memory);
        }

        // `buildRootGroup` pops the whole container stack, so `resetDocument` must run before more
        // drawing.
        svg.addChild(buildRootGroup(shouldRemoveAppendRoot));

        XmlTextWriter xml = new XmlTextWriter(writer, Encoding.getUtf8());
        xml.setFormatting(1);
        writeSvgHeader(xml);
        SvgWriter.write(svg, xml);
        xml.writeEndDocument();
        xml.close();
    }

    /**
     * Same assembly as `writeSvgToXml`, but written to a byte source without the doctype header.
     * The resource collector's cache is trimmed after writing.
     */
    public final void writeSvgToStream(ByteSource sourceProxy, boolean shouldRemoveAppendRoot)
    {
        finishDocument();

        XmlTextWriter xml = new XmlTextWriter(sourceProxy);
        xml.setFormatting(1);

        ContainerElement svg = createRootElement();
        ContainerElement memory = this.resourceProvider.collectResources(this);
        if (memory.hasChildren()) {
            svg.addChild(memory);
        }
        svg.addChild(buildRootGroup(shouldRemoveAppendRoot));
        SvgWriter.write(svg, xml);
        xml.close();

        resourceProvider.trimCache();
    }

    /**
     * Ignores null text. Fonts drawn as SVG text open a text context if none is open and go
     * through run buffering. Vectorized fonts first emit any pending run, so order is kept, then
     * are drawn as paths. Either way the font name is recorded once in the collector's used-font
     * list.
     */
    @Override
    public void drawText(String text, GeometryMath frameSpan, FontStyleRecord style) {
        if (text == null)
            return;

        if (!isFontVectorized(style)) {
            if (!isInitialized) beginTextContext(style);
            renderText(text, frameSpan.copy(), style);
        } else {
            TextRun pendingRun = this.pendingTextRun;
            if (pendingRun != null) {
                renderTextRun(pendingRun);
                this.pendingTextRun = null;
            }
            renderWordArt(text, frameSpan.getPosition().copy(), style);
        }
        if (!resourceProvider.usedFonts
            .containsItem(style.getFontName())) {
            resourceProvider.usedFonts
                .addItem(style.getFontName());
        }

    }

    final float getSlideHeight()
    {
        return slideHeight;
    }

    /**
     * Restarts the container stack with a new root group. Setting `hasDeferredShapes` makes the
     * next `ensureRenderState` reopen groups for shapes still recorded in `shapeMappings`.
     */
    public final void resetDocument()
    {
        containerStack.clear();
        containerStack.push(new GroupElement());

        inGroup = false;
        contentStarted = false;
        hasDeferredShapes = true;
    }

    /**
     * Emits any buffered run and drops queued span ids; the text element itself stays open until
     * `finishDocument`.
     */
    @Override
    public void flushPendingText() {
        TextRun pendingRun = this.pendingTextRun;
        if (pendingRun != null) {
            renderTextRun(pendingRun);
            this.pendingTextRun = null;
        }

        currentTextSpans.clear();
    }


    private SvgOutput outputWriter;

    /**
     * Builds the root group: display mode 3, pointer events when the background is hidden, and a
     * scale of output size over `slideHeight`. Example: width 1280 with `slideHeight` 960 gives an
     * x scale of about 1.333. The stack is popped until empty, and the last element popped, the
     * bottom root, gives its children to the new group.
     */
    final GroupElement buildRootGroup(boolean rotate)
    {
        GroupElement memory = new GroupElement();
        memory.setDisplayMode(3);
        if (hideBackground) {
            memory.setPointerEvents(1);
        }

        Object[] args = new Object[2];
        args[0] = NameValidator.toSvgNumber(getWidth() / slideHeight);
        args[1] = NameValidator.toSvgNumber(getHeight() / slideHeight);
        memory.setTransform(StringUtil.format(
            "scale({0}, {1})",
            args
        ));

        // the bottom of the stack holds the document content
        ContainerElement container;
        do {
            container = (ContainerElement) containerStack.pop();
        } while (containerStack.size() > 0);

        for (int ii = 0; ii < container.getChildren()
            .getCount(); ii++) {
            memory.addChild(container.getChildren()
                .getAt(ii));
        }

        return memory;
    }

    /**
     * Builds the svg element with class "slides-canvas" and a viewBox from (0,0) sized by
     * `roundToInt` of the dimension × output size / `slideHeight`. Width and height are written in
     * unit 8 only when spaces are not preserved.
     */
    final SvgRootElement createRootElement()
    {
        SvgRootElement svg = new SvgRootElement();
        if (!isPreserveSpaces()) {
            svg.setWidth(new SvgLength(
                getX() / slideHeight,
                8
            ));
            svg.setHeight(new SvgLength(
                getY() / slideHeight,
                8
            ));
        }
        svg.setClass("slides-canvas");

        if (hideBackground) {
            svg.setPointerEvents(0);
        }

        svg.setViewBox(new ViewBox(
            0.0f,
            0.0f,
            roundToInt(getX() * getWidth() / slideHeight),
            roundToInt(getY() * getHeight() / slideHeight)
        ));
        return svg;
    }

    /**
     * Shape-level hyperlink whose anchor is on the container stack; it is separate from the
     * text-level anchors held in `hyperlinkStack`.
     */
    private IHyperlink activeHyperlink;

    /**
     * Keeps the anchor open when the render state still carries the same hyperlink as the active
     * one. Otherwise the superclass closes its part, and an active anchor is popped from the
     * container stack.
     */
    @Override
    public void closeHyperlink() {

        if (this.getCurrentRenderState()
            .getHyperlink() != null &&
            Hyperlink.op_Equality(
                (Hyperlink) this.getCurrentRenderState()
                    .getHyperlink(),
                (Hyperlink) activeHyperlink
            ))
            return;

        super.closeHyperlink();

        if (activeHyperlink != null) {

            activeHyperlink = null;
            containerStack.pop();
        }
    }

    /**
     * Reopening the hyperlink that is already active does nothing. Otherwise the previous anchor
     * is closed first, so anchors never nest, and a navigable link pushes a new anchor that
     * receives all later output until `closeHyperlink`.
     */
    @Override
    public void openHyperlink(IHyperlink hyperlink) {


        if (this.getCurrentRenderState()
            .getHyperlink() != null &&
            Hyperlink.op_Equality(
                (Hyperlink) this.getCurrentRenderState()
                    .getHyperlink(),
                (Hyperlink) this.activeHyperlink
            ))
            return;

        closeHyperlink();

        if (isNavigableHyperlink(hyperlink)) {
            this.activeHyperlink = hyperlink;

            AnchorElement anchorElement = new AnchorElement();
            anchorElement.setHref(
                hyperlink.getExternalUrl()
            );

            pushElement(anchorElement);
        }

        super.openHyperlink(hyperlink);
    }

    /**
     * Linear search of the embedded fonts for an exact effective-name match; `closeGroup` and
     * `applyFontAttributes` use the result to write the name in normalized form.
     */
    public final boolean hasFontFamily(final String fontFamily)
    {
        return ArrayHelper.findIndex(
            this.resourceProvider.getEmbeddedFonts(),
            new Predicate() {
                public boolean matches(FontEntry entry) {
                    return StringUtil.equals(entry.getEffectiveName(), fontFamily);
                }

                @Override
                public boolean invoke(Object o) {
                    return matches((FontEntry) o);
                }
            }
        ) != -1;
    }

    final float getScale()
    {
        return scale;
    }

    /**
     * Text and the transform group are closed before the state is cleared, so pending output is
     * placed inside the group built for the old transform.
     */
    @Override
    protected void clearState()
    {
        finishDocument();
        closeGroupIfNeeded();
        // an identity transform is replaced by a fresh state
        if (!this.renderState.isIdentity() &&
            this.renderState.getScaleX() == 1 &&
            this.renderState.getSkewX() == 0 &&
            this.renderState.getTranslateX() == 0 &&

            this.renderState.getScaleY() == 1 &&
            this.renderState.getSkewY() == 0 &&
            this.renderState.getTranslateY() == 0
        )
        {
            this.renderState = new RenderState();
        }

        super.clearState();
    }

    /**
     * Controls whether `createRootElement` omits the explicit width and height.
     */
    final void setPreserveSpaces(boolean value)
    {
        preserveSpaces = value;
    }

    @Override
    GeometryMath getVisibleBounds()
    {
        return new GeometryMath();
    }

    public final SVGOptions getOptions()
    {
        return svgOptions;
    }

    public final RenderState getBackground()
    {
        return renderState;
    }

    final boolean isPreserveSpaces()
    {
        return preserveSpaces;
    }

    public final boolean isContentStarted()
    {
        return contentStarted;
    }

    /**
     * When true, the root svg element carries only a viewBox.
     */
    private boolean preserveSpaces = false;

    /**
     * Set by the first `ensureRenderState` after a reset; `resetDocument` clears it.
     */
    private boolean contentStarted;

    /**
     * Set by `resetDocument`; while it is true, `flushPendingShapes` reopens shape groups and
     * `endShapeMapping` pops none.
     */
    private boolean hasDeferredShapes;

    /**
     * Id of the clip rectangle for new paths, or "NoClip" for none.
     */
    private String currentClipId;

    /**
     * Cache from clip rectangle to clip id; it starts with the "NoClip" entry added by
     * `initialize`.
     */
    private Dictionary<GeometryMath, String> clipPathIds = new Dictionary<GeometryMath, String>();


    /**
     * Replaced by the shape width in `initialize`; divides the output size in `buildRootGroup` and
     * `createRootElement`.
     */
    private float slideHeight = 576;

    /**
     * Paint key to fan clip id, filled by `emitGradientPattern` so equal gradients are emitted
     * once.
     */
    private Dictionary<String, String> gradientIdByKey = new Dictionary<String, String>();

    /**
     * Clip id to its clipPath element, so later outlines for the same fan are added to the
     * existing element.
     */
    private Dictionary<String, SvgElement> clipPathElements = new Dictionary<String, SvgElement>();

    /**
     * Open text anchors; while it is non-empty, `addOutputElement` puts spans into the top anchor.
     */
    private Stack<AnchorElement> hyperlinkStack = new Stack<AnchorElement>();

    /**
     * Open containers; the bottom entry is the document root and the top receives every appended
     * element.
     */
    private Stack<SvgElement> containerStack = new Stack<SvgElement>();
    /**
     * Span groups and anchors of the open text element, in the order `closeGroup` writes them.
     */
    private List<SvgElement> outputElements = new List<SvgElement>();

    /**
     * Queue of span ids taken from the head by span groups that have none.
     */
    private List<SvgTSpan> currentTextSpans = new List<SvgTSpan>();

    /**
     * Position written on the next text element; empty until the first `renderText`.
     */
    private Nullable<Span> lastTextPosition = new Nullable<Span>();

    int groupDepth;

    /**
     * Right end and baseline of the last emitted span, used by `shouldBatchRun`.
     */
    private Span currentPosition = Span.ZERO.copy();

    private boolean preserveWhitespace = false;


    /**
     * Font of the open text element; its attributes are written once by `closeGroup` and spans
     * write only differences.
     */
    private FontStyleRecord currentFontInfo;

    /**
     * True while the transform group from `openGroupIfNeeded` is on the container stack.
     */
    private boolean inGroup;
    boolean hasPendingGroup;

    private IHyperlink textHyperlink;

    /**
     * Run waiting to be merged with the next fragment or emitted.
     */
    private TextRun pendingTextRun;
    private int textPathCounter;

    /**
     * Shapes begun but not ended, in begin order; each entry pairs the shape with its SVG
     * description.
     */
    private final List<KeyValuePair<Shape, SvgShape>> shapeMappings = new List<KeyValuePair<Shape, SvgShape>>();

    private int spacerCounter;

    /**
     * Collects and deduplicates defs such as gradients, patterns, textures, markers, pictures and
     * fonts, and hands them to the writers.
     */
    private SvgResourceCollector resourceProvider;
    private SVGOptions svgOptions;

    boolean hideBackground;

    /**
     * Font type cached for `lastFontName`.
     */
    private int cachedFontMode;

    /**
     * Ratio set by `initialize` that converts line widths to output units.
     */
    private float scale;

    /**
     * True while a text element is open; set by `beginTextContext` and cleared by
     * `finishDocument`.
     */
    private boolean isInitialized;
}
