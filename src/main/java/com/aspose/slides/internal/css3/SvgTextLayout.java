/*
 * Lays out SVG text glyph by glyph, keeping a pen position (currentX, currentY, rotation) in
 * fields that persist across calls, so each run starts where the previous one ended. applyPosition
 * handles text containers: it sets the start position and, for a text element, splits its content
 * into chunks at tspans that carry an x attribute, storing each chunk's text on the container that
 * begins it. renderText then normalizes one text node's whitespace, builds a CssTextStyle from its
 * ancestors, picks a font through resolveFont and hands each character to the measurer in
 * layoutGlyphs. Subclasses supply font loading, glyph output and decoration drawing through the
 * abstract methods.
 */
package com.aspose.slides.internal.css3;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.svgdom.ElementFactory;
import com.aspose.slides.internal.svgdom.ElementList;
import com.aspose.slides.internal.svgdom.StyleDictionary;
import com.aspose.slides.internal.svgdom.SvgElement;
import com.aspose.slides.internal.drawing.FontSource;
import com.aspose.slides.internal.geometry.SizeF2;
import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.internal.typeface.TypefaceInfo;
import com.aspose.slides.internal.fonttable.FontEntry;
import com.aspose.slides.internal.fonttable.FontFile;
import com.aspose.slides.internal.fonttable.FontReader;
import com.aspose.slides.internal.fonttable.FontTable;
import com.aspose.slides.internal.svg.SvgDocument;
import com.aspose.slides.internal.svg.LengthResolver;
import com.aspose.slides.internal.svgcontext.StyleRegistry;
import com.aspose.slides.internal.svgrender.ResourceResolver;
import com.aspose.slides.internal.svg2.ParserSettings;
import com.aspose.slides.internal.svgshapes.RoundedRectShape;
import com.aspose.slides.internal.svgelements.SvgRootElement;
import com.aspose.slides.internal.svgelements.GroupElement;
import com.aspose.slides.internal.svgtext.TspanElement;
import com.aspose.slides.internal.svgtext.SvgTextContainer;
import com.aspose.slides.internal.svgtext.SvgTextNode;
import com.aspose.slides.internal.svgtext.TextElement;
import com.aspose.slides.internal.svgtypes.LengthList;
import com.aspose.slides.internal.svgtypes.NumberList;
import com.aspose.slides.internal.svgtypes.SvgNumber;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.ArrayExtensions;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SingleExtensions;
import com.aspose.slides.ms.System.StringExtensions;

public abstract class SvgTextLayout {
    /**
     * Generic CSS family names; resolveFont switches on the index found here, and names outside
     * the list match none of its cases and pass through unchanged.
     */
    private static final NameIndex GENERIC_FONTS = new NameIndex("serif", "sans-serif", "monospace");
    /**
     * Pen position in user units. It is not reset between renderText calls, so consecutive text
     * nodes continue from the previous run's end; only applyPosition on a text element resets it
     * to zero.
     */
    protected float currentX = 0;
    protected float currentY = 0;
    protected float rotation = 0;
    /**
     * Chunk texts of the current text element, refilled by applyPosition each time it runs on a
     * text element.
     */
    protected List<String> textChunks = new List<String>();
    /**
     * X where the current run began; applyBaselineShift moves it together with currentX, so the
     * decoration rectangle starts where the shifted run starts.
     */
    private float runStartX = 0;
    protected final LengthResolver metrics;
    protected final SvgDocument fontTable;
    protected final ResourceResolver styles;
    protected final StyleRegistry defaults;

    protected SvgTextLayout(SvgDocument fontTable, LengthResolver metrics, StyleRegistry defaults, ResourceResolver styles) {
        this.metrics = metrics;
        this.fontTable = fontTable;
        this.styles = styles;
        this.defaults = defaults;
    }

    /**
     * Tries each comma- or whitespace-separated family name in order and returns the first hit.
     * Embedded font bytes in the style's font cache come first, then the system FontTable (after
     * mapping generic names), then the document font map filtered by italic, small caps and
     * closest weight. If no name matches, a Times-Roman font of the requested size and style is
     * loaded.
     */
    private TextMeasurer resolveFont(SvgTextContainer element, CssTextStyle style) {
        String face = style.fontFamily;
        if (face == null) {
            face = "";
        }
        List<String> fontNames = new List<String>(ArrayExtensions.asEnumerable(StringExtensions.split(face, new String[]{",", "\r", "\n", "\t"}, 1)));
        int fontStyle = style.getStyleFlags();
        float fontSize = style.fontSize;
        List.Enumerator iterator = fontNames.iterator();
        try {
            while (iterator.hasNext()) {
                // Trims whitespace first, then surrounding double or single quotes, so a value
                // like ' "Open Sans" ' becomes Open Sans.
                String faceName = StringExtensions.trim(StringExtensions.trim((String) iterator.next()), '\"', '\'');
                if (style.getFontCache().containsKey(faceName)) {
                    byte[] fontBytes = style.getFontCache().get_Item(faceName);
                    FontFile fontFile = new FontFile(fontBytes);
                    FontReader reader = new FontReader();
                    return resolveTypeface(style, new TypefaceInfo(fontSize, fontStyle, reader.readFace(fontFile, faceName)));
                }
                // Generic CSS families map to the platform's default faces
                switch (GENERIC_FONTS.indexOf(faceName)) {
                    case 0:
                        faceName = FontSource.serif().getName();
                        break;
                    case 1:
                        faceName = FontSource.sansSerif().getName();
                        break;
                    case 2:
                        faceName = FontSource.monospace().getName();
                        break;
                }
                FontEntry entry = FontTable.getInstance().findFont(faceName, fontStyle);
                if (entry != null) {
                    // Records the face that actually resolved, which may be a mapped generic name
                    // rather than what the CSS listed.
                    style.fontFamily = faceName;
                    return resolveTypeface(style, new TypefaceInfo(fontSize, fontStyle, entry));
                }
                if (fontTable.getFontMap().containsKey(faceName)) {
                    // The filters run in sequence on the candidates registered for this name; only
                    // the first survivor after weight selection is used.
                    List<FontCandidate> candidates = FontCandidate.filterItalic((List) fontTable.getFontMap().get_Item(faceName), style.italic);
                    candidates = FontCandidate.filterSmallCaps(candidates, style.smallCaps);
                    candidates = FontCandidate.selectClosest(candidates, style.fontWeight);
                    if (candidates.size() > 0) {
                        return layoutRun(style, candidates.get_Item(0));
                    }
                }
            }
        } finally {
            // The enumerator is disposed even when a return inside the loop leaves early.
            if (TypeHelper.isInstance(iterator, IDisposable.class)) {
                iterator.dispose();
            }
        }
        return resolveTypeface(style, FontTable.getInstance().loadFont("Times-Roman", fontSize, fontStyle));
    }

    protected abstract BaseTextMeasurer resolveTypeface(CssTextStyle style, TypefaceInfo request);

    protected abstract KerningTextMeasurer layoutRun(CssTextStyle style, FontCandidate candidate);

    /**
     * Returns the text as it is laid out. With xml:space="preserve" on the parent, each tab, CR,
     * LF or CRLF becomes one space and nothing is collapsed. Otherwise trailing CR/LF is removed,
     * tabs and line breaks become spaces, leading spaces are trimmed only on the parent's first
     * child, trailing spaces only on its last child, and runs of spaces collapse to one.
     */
    protected final String normalizeWhitespace(SvgTextNode node) {
        String text = node.text;
        if ("preserve".equals(node.getParent().attributes.getValue("xml:space"))) {
            return StringExtensions.replace(StringExtensions.replace(StringExtensions.replace(StringExtensions.replace(text, '\t', ' '), "\r\n", " "), '\r', ' '), '\n', ' ');
        }
        ElementList siblings = node.parent.getChildren();
        boolean first = siblings.getAt(0) == node;
        boolean last = siblings.getAt(siblings.size() - 1) == node;
        TextBuilder builder = new TextBuilder();
        // Example for a node that is both first and last child: "  a\n  b  " becomes "  a   b  ",
        // then "a   b" after both trims, and "a b" after the collapse loop below.
        text = StringExtensions.replace(StringExtensions.replace(StringExtensions.replace(StringExtensions.trimEnd(text, '\r', '\n'), '\t', ' '), "\r", " "), "\n", " ");
        if (first) {
            text = StringExtensions.trimStart(text, ' ');
        }
        if (last) {
            text = StringExtensions.trimEnd(text, ' ');
        }
        // Collapse runs of spaces into a single space
        char previousCharacter = 0;
        for (int i = 0; i < text.length(); ++i) {
            char current = text.charAt(i);
            // A space is dropped only when the previous character was also a space;
            // previousCharacter starts at 0, so a single leading space survives on non-first
            // nodes.
            if (previousCharacter != 32 || current != 32) {
                builder.appendChar(current);
            }
            previousCharacter = current;
        }
        return builder.toString();
    }

    /**
     * Adds the dx and dy entries for this character index to the pen, resolved against the
     * viewport; an index past the end of a list adds nothing for that axis.
     */
    protected final void accumulateOffsets(int charIndex, SvgElement anchor, LengthList deltaX, LengthList deltaY, SizeF2 size) {
        if (charIndex < deltaX.size()) {
            currentX += metrics.resolveLength(deltaX.get_Item(charIndex).toString(), "dx", anchor, size.getViewport());
        }
        if (charIndex < deltaY.size()) {
            currentY += metrics.resolveLength(deltaY.get_Item(charIndex).toString(), "dy", anchor, size.getViewport());
        }
    }

    /**
     * Applies text-anchor alignment once per chunk. It finds the nearest ancestor still holding
     * chunk text (set by applyPosition/collectText), measures that whole chunk, and moves the pen
     * back by half the width for anchor value 1 or the full width for value 2. Example: a 40-unit
     * chunk with value 1 moves currentX and runStartX back by 20. Clearing the text afterwards
     * keeps later runs of the same chunk from shifting again.
     */
    protected final void applyBaselineShift(SvgElement node, TextMeasurer measurer) {
        SvgTextContainer container;
        // Find the nearest ancestor that still holds a pending text chunk
        do {
            node = node.getParent();
            // Reaching the root without a pending chunk means the shift was already applied, so
            // nothing moves.
            if (node == null) {
                return;
            }
            container = TypeHelper.as(node, SvgTextContainer.class);
        } while (container == null || container.getText() == null);
        float chunkWidth = measurer.measure(container.getText());
        switch (container.getTextAnchor()) {
            case 1:
                currentX -= chunkWidth / 2;
                runStartX -= chunkWidth / 2;
                break;
            case 2:
                currentX -= chunkWidth;
                runStartX -= chunkWidth;
                break;
        }
        container.setText(null);
    }

    /**
     * Places each character of text at the pen position. Index 0 of the x/y/rotate lists is
     * consumed by applyPosition, so this loop reads x and y only for i > 0. Missing lists are
     * replaced by empty ones, so those adjustments are simply skipped.
     */
    protected void layoutGlyphs(SvgElement node, String text, SizeF2 size, CssTextStyle style, TextMeasurer measurer) {
        SvgTextContainer container = (SvgTextContainer) node.getParent();
        List xValues = container.getX();
        List xOffsets = xValues == null ? new LengthList() : xValues;
        LengthList dxValues = container.getDx();
        LengthList dxOffsets = dxValues == null ? new LengthList() : dxValues;
        List yValues = container.getY();
        List yOffsets = yValues == null ? new LengthList() : yValues;
        LengthList dyValues = container.getDy();
        LengthList dyOffsets = dyValues == null ? new LengthList() : dyValues;
        List rotateValues = container.getRotate();
        List rotations = rotateValues == null ? new NumberList() : rotateValues;
        // Per-glyph correction that stretches or squeezes the run to textLength. Example: measured
        // width 110, textLength 100 and 5 characters give (110-100)/4 = 2.5, subtracted from each
        // advance.
        final float wordSpacing = !SingleExtensions.equals(style.textLength, 0) && text.length() > 1 ? (measurer.measure(text) - style.textLength) / (text.length() - 1) : 0;
        // letterSpacing applies only to runs of two or more characters; a single character gets
        // none.
        final float charSpacing = !SingleExtensions.equals(style.letterSpacing, 0) && text.length() > 1 ? style.letterSpacing : 0;
        // The anchor shift must happen before the first glyph is placed, because it moves the
        // starting pen position.
        applyBaselineShift(node, measurer);
        accumulateOffsets(0, node, dxOffsets, dyOffsets, size.getViewport());
        for (int i = 0; i < text.length(); ++i) {
            char c = text.charAt(i);
            if (i > 0) {
                // An explicit x entry replaces the pen x absolutely; otherwise the pen keeps its
                // advance minus the kerning between the previous and current characters.
                currentX = i < xOffsets.size() ? metrics.resolveLength(xOffsets.get_Item(i).toString(), "x", node, size.getViewport()) : currentX - measurer.kerning(text.charAt(i - 1), c);
                if (i < yOffsets.size()) {
                    currentY = metrics.resolveLength(yOffsets.get_Item(i).toString(), "y", node, size.getViewport());
                }
                accumulateOffsets(i, node, dxOffsets, dyOffsets, size.getViewport());
            }
            // The measurer outputs the glyph at the current pen and rotation and returns its
            // advance width.
            float charWidth = measurer.measureGlyph(node, c, currentX, currentY, rotation, size.getViewport());
            // rotate[i+1] is read after drawing glyph i, so it applies to the next glyph; once the
            // list runs out, the last rotation stays in effect for the remaining characters.
            if (i + 1 < rotations.size()) {
                rotation = (Float) rotations.get_Item(i + 1);
            }
            // The advance includes the textLength correction and letter spacing, so the pen ends
            // at the run's laid-out right edge, which renderText uses as the decoration end.
            currentX += charWidth - wordSpacing + charSpacing;
        }
    }

    /**
     * Receives each decoration rectangle built by renderText, with coordinates already multiplied
     * by the LengthResolver scale.
     */
    protected abstract void appendElement(RoundedRectShape element, SizeF2 size);

    /**
     * Lays out one text node and draws any decoration. Empty text after normalization produces
     * nothing and leaves the pen unchanged. Runtime failures are rethrown unless
     * ParserSettings.ignoreErrors is set, in which case the node is skipped.
     */
    public void renderText(SvgTextNode node, SizeF2 size) {
        try {
            String text = normalizeWhitespace(node);
            if (StringExtensions.isNullOrEmpty(text)) {
                return;
            }
            // Ancestor chain in outermost-first order: each qualifying ancestor is inserted at the
            // front, and the direct parent is always included whatever its type.
            final List<SvgElement> elements = new List<SvgElement>();
            SvgElement nextElement = node.getParent();
            elements.insertItem(0, nextElement);
            while (nextElement.getParent() != null) {
                nextElement = nextElement.getParent();
                if (TypeHelper.is(nextElement, GroupElement.class) || TypeHelper.is(nextElement, TextElement.class) || TypeHelper.is(nextElement, SvgRootElement.class) || TypeHelper.is(nextElement, SvgTextContainer.class)) {
                    elements.insertItem(0, nextElement);
                }
            }
            CssTextStyle style = new CssTextStyle(metrics, defaults, styles, fontTable);
            List.Enumerator iterator = elements.iterator();
            try {
                while (iterator.hasNext()) {
                    // Styles are applied from the outermost element down to the parent, so later
                    // calls see the innermost element last.
                    style.applyElementStyle((SvgElement) iterator.next(), size.getViewport());
                }
            } finally {
                if (TypeHelper.isInstance(iterator, IDisposable.class)) {
                    iterator.dispose();
                }
            }
            // The normalized text is stored on the style, and this field is what layoutGlyphs
            // receives as the text to lay out.
            style.fontStyleName = text;
            // Captured before layout and moved with any anchor shift, so the decoration spans
            // exactly the advance of this run.
            runStartX = currentX;
            TextMeasurer measurer = resolveFont((SvgTextContainer) node.parent, style);
            layoutGlyphs(node, style.fontStyleName, size.getViewport(), style, measurer);
            float startX = runStartX;
            // Text decorations are drawn as rectangles spanning the laid-out run
            if (style.underline || style.overline || style.lineThrough) {
                // A single rectangle is built even when several decorations are set; underline
                // takes priority over overline, and overline over line-through.
                float scale = LengthResolver.getScale();
                RoundedRectShape rect = (RoundedRectShape) ElementFactory.create("rect");
                // Thickness scales with font size: at fontSize 14 it is 1 unit. For underline, the
                // rectangle then sits at currentY + 1.2 and is 1.2 tall before scaling.
                final float thickness = style.fontSize / 14;
                // Stroke and fill are copied from the style's element so the line matches the text
                // paint.
                if (style.element.attributes.hasKey("stroke")) {
                    rect.attributes.putValue("stroke", style.element.attributes.getValue("stroke"));
                }
                if (style.element.attributes.hasKey("stroke-width")) {
                    rect.attributes.putValue("stroke-width", style.element.attributes.getValue("stroke-width"));
                }
                if (style.element.attributes.hasKey("fill")) {
                    rect.attributes.putValue("fill", style.element.attributes.getValue("fill"));
                }
                rect.attributes.putValue("x", SvgNumber.format(startX * scale));
                // The width spans from the anchor-shifted run start to the pen's final x after
                // layoutGlyphs.
                rect.attributes.putValue("width", SvgNumber.format((currentX - startX) * scale));
                rect.attributes.putValue("height", SvgNumber.format(thickness * scale));
                if (style.underline) {
                    rect.attributes.putValue("y", SvgNumber.format((currentY + 1.2f * thickness) * scale));
                    rect.attributes.setValue("height", SvgNumber.format(1.2f * thickness * scale));
                } else if (style.overline) {
                    rect.attributes.putValue("y", SvgNumber.format((currentY - 0.8f * style.fontSize) * scale));
                } else if (style.lineThrough) {
                    // Line-through sits about a third of the font size above the baseline, moved
                    // down by one thickness.
                    rect.attributes.putValue("y", SvgNumber.format((currentY - style.fontSize / 3 + thickness) * scale));
                }
                // The text node's own transform is copied so the decoration moves with the glyphs.
                if (node.attributes.hasKey("transform")) {
                    rect.attributes.putValue("transform", node.attributes.getValue("transform").toString());
                }
                appendElement(rect, size.getViewport());
            }
        } catch (RuntimeException e) {
            if (!ParserSettings.ignoreErrors) {
                throw e;
            }
        }
    }

    /**
     * Sets the pen for a text container from the first entry of its x, y and rotate lists. A text
     * element first resets x, y and rotation to zero, so it never inherits the previous element's
     * pen. For a text element it also parses text-anchor and rebuilds the chunk list, so anchoring
     * in later renderText calls depends on this call having run first.
     */
    public final void applyPosition(SvgTextContainer node, SizeF2 size) {
        StyleDictionary attributes = node.attributes;
        if (TypeHelper.is(node, TextElement.class)) {
            currentX = rotation = currentY = 0;
        }
        if (attributes.hasKey("x")) {
            currentX = metrics.resolveLength(node.getX().get_Item(0).toString(), "x", node, size.getViewport());
        }
        if (attributes.hasKey("y")) {
            currentY = metrics.resolveLength(node.getY().get_Item(0).toString(), "y", node, size.getViewport());
        }
        if (attributes.hasKey("rotate")) {
            rotation = node.getRotate().get_Item(0).floatValue();
        }
        if (TypeHelper.is(node, TextElement.class)) {
            if (node.attributes.hasKey("text-anchor")) {
                node.setTextAnchor(TextAnchor.parse(node.attributes.getValue("text-anchor")));
            }
            // One-element arrays let collectText update the running text and the current chunk
            // owner across its recursion.
            String[] text = {StringExtensions.Empty};
            SvgTextContainer[] chunkOwner = {node};
            textChunks.clear();
            collectText(node, text, chunkOwner);
            String chunk = text[0];
            SvgTextContainer owner = chunkOwner[0];
            // The last open chunk is closed here, since collectText only closes chunks when it
            // meets a tspan with x.
            textChunks.addItem(chunk);
            owner.setText(chunk);
        }
    }

    /**
     * Walks children depth-first, appending normalized text-node content to the running chunk. A
     * tspan with an x attribute closes the current chunk, assigns it to the previous owner and
     * becomes the owner of the next. Children that are neither text nodes nor tspans contribute
     * nothing.
     */
    protected final void collectText(SvgTextContainer node, String[] accumulator, SvgTextContainer[] owner) {
        for (int i = 0; i < node.getChildren().size(); ++i) {
            SvgElement child = node.getChildren().getAt(i);
            if (TypeHelper.is(child, SvgTextNode.class)) {
                accumulator[0] = StringExtensions.concat(accumulator[0], normalizeWhitespace((SvgTextNode) child));
            } else if (TypeHelper.is(child, TspanElement.class)) {
                // An explicit x position starts a new text chunk
                if (child.attributes.hasKey("x")) {
                    textChunks.addItem(accumulator[0]);
                    owner[0].setText(accumulator[0]);
                    accumulator[0] = StringExtensions.Empty;
                    owner[0] = TypeHelper.as(child, SvgTextContainer.class);
                }
                // Each tspan takes the text-anchor of the nearest element, itself first, then its
                // ancestors, that declares one; with none found its anchor is left unchanged.
                SvgElement anchorElement = child;
                while (anchorElement != null) {
                    if (anchorElement.attributes.hasKey("text-anchor")) {
                        ((TspanElement) child).setTextAnchor(TextAnchor.parse(anchorElement.attributes.getValue("text-anchor")));
                        break;
                    }
                    anchorElement = anchorElement.getParent();
                }
                collectText((SvgTextContainer) node.getChildren().getAt(i), accumulator, owner);
            }
        }
    }
}
