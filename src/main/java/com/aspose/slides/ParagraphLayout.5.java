package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidOperationException;

public final class ParagraphLayout implements ParentContainer {
    static final Dictionary<String, CharWidthTable> charWidthTables = new Dictionary<>(com.aspose.slides.ms.System.StringComparer.getDefault());
    static final char[] lineBreakChars = {'\n'};
    private static final float[] patternWeights = {1.0F, 2.0F, 1.0F, 2.0F, 3.0F, 2.0F};
    private static final float[] thirdFractions = {0.0F, 0.333333F, 0.666667F, 1.0F};
    private BoundsValue[] lineFormats;
    private LineLayout[] lines;
    private float ascent;
    private float alignWidth;
    private float availableWidth;
    private TextFrame textFrame;
    private float contentWidth;
    private final int columnCount;
    private final int[] columnStarts;
    private float lineOffset;
    private final boolean fullWidthLines;
    private final boolean bulletsEnabled;
    private final ShapeFrame shapeFrame;
    private final BaseSlide slide;
    private final LoadOptions loadOptions;
    int layoutState;

    private String resolveSymbolFont(Fragment fragment, byte[] charset, byte[] pitchFamily, byte[][] panose) {
        IFontData symbolFont = fragment.getPortion().getPortionFormat().getSymbolFont();
        IFontData latinFont = fragment.getFontInfo().getLatinFont();
        FontData fontData = null;
        String fontName;

        if (symbolFont == null) {
            fontData = (FontData) latinFont;
        } else {
            fontData = (FontData) fragment.getFontInfo().getSymbolFont();
        }

        // Fall back to Wingdings when no usable bullet font is set
        if (fontData == null || com.aspose.slides.ms.System.StringUtils.equals(fontData.getFontName(), FontData.defaultFont.getFontName())) {
            charset[0] = (byte) 2;
            pitchFamily[0] = 0;
            panose[0] = null;
            fontName = "Wingdings";
        } else {
            fontName = fontData.getFontName();
            charset[0] = fontData.getCharset();
            pitchFamily[0] = fontData.getPitchFamily();
            panose[0] = fontData.getPanose();
        }

        return fontName;
    }

    private void updateLineFlags(List<LineItem> items) {
        Boolean trueValue = true;
        boolean allBreakable = true;

        for (int i = 0; i < items.size(); ++i) {
            LineItem item = items.get_Item(i);
            if (!item.isBreakable()) {
                allBreakable = false;
            }

            if (i > 0) {
                FontStyleRecord prevStyle = items.get_Item(i - 1).getFontStyle();
                if (com.aspose.slides.ms.System.Nullable.isEqual(prevStyle.getContourColorSet(), new com.aspose.slides.ms.System.Nullable<>(trueValue))
                        && com.aspose.slides.ms.System.Nullable.isEqual(prevStyle.getExtrusionColorSet(), new com.aspose.slides.ms.System.Nullable<>(trueValue))) {
                    item.getFontStyle().setContourColorSet(new com.aspose.slides.ms.System.Nullable<>(trueValue));
                }
            }

            if (i == 0) {
                item.getFontStyle().setContourColorSet(new com.aspose.slides.ms.System.Nullable<>(trueValue));
            }

            if (i == items.size() - 1) {
                item.getFontStyle().setExtrusionColorSet(new com.aspose.slides.ms.System.Nullable<>(trueValue));
            }

            if (item.getFontStyle().getEscapement() != 0) {
                item.getFontStyle().setContourColorSet(new com.aspose.slides.ms.System.Nullable<>(trueValue));
                item.getFontStyle().setExtrusionColorSet(new com.aspose.slides.ms.System.Nullable<>(trueValue));
                if (i > 0) {
                    items.get_Item(i - 1).getFontStyle().setExtrusionColorSet(new com.aspose.slides.ms.System.Nullable<>(trueValue));
                }
            }

            if (allBreakable) {
                item.getFontStyle().setContourColorSet(new com.aspose.slides.ms.System.Nullable<>(trueValue));
                item.getFontStyle().setExtrusionColorSet(new com.aspose.slides.ms.System.Nullable<>(trueValue));
            }
        }
    }

    private static boolean hasParagraphBullet(Paragraph paragraph) {
        return paragraph.getParagraphFormat().getBullet().getType() > 0
                && (paragraph.getRawText().length() > 0 || paragraph.hasEndMarker());
    }

    private static boolean hasBulletLine(BoundsValue line) {
        return line.getFormat().getBullet().getType() > 0
                && (line.getText().length() > 0 || line.endsWithLineBreak());
    }

    private float scaleValue(float value) {
        float scale = this.availableWidth;
        return (scale == 1.0F || value * scale < 1.0F) ? value
                : (float) com.aspose.slides.ms.System.MathUtils.roundToMode(value * scale, (short) 1);
    }

    // Left margin plus a negative indent, clamped at zero
    static float getBulletStart(BoundsValue line) {
        EffectiveParagraphFormat paraFormat = line.getFormat();
        float leftIndent = paraFormat.getIndent();
        float marginLeft = 0.0F;

        if (leftIndent >= marginLeft) {
            marginLeft = paraFormat.getMarginLeft();
        } else {
            leftIndent = paraFormat.getMarginLeft() + paraFormat.getIndent();
            if (leftIndent >= marginLeft) {
                marginLeft = leftIndent;
            }
        }

        return marginLeft;
    }

    private FontStyleRecord createAsianFontPortion(RenderContext2 renderContext, Fragment fragment) {
        byte[] charset = {0};
        byte[] pitchFamily = {0};
        byte[][] panose = {null};
        String fontName = resolveEastAsianFontName(fragment, charset, pitchFamily, panose);

        return new FontStyleRecord(
                fragment,
                fontName,
                charset[0],
                pitchFamily[0],
                panose[0],
                this.loadOptions.getDefaultAsianFont(),
                this.scaleValue(fragment.getFontInfo().getFontSize()),
                this.shapeFrame,
                this.slide,
                renderContext,
                this.textFrame.getTextFrameFormat().getEffective().getTextVerticalType()
        );
    }

    private String resolveComplexScriptFont(Fragment fragment, byte[] charset, byte[] pitchFamily, byte[][] panose) {
        FontData complexScriptFont = (FontData) fragment.getFontInfo().getComplexScriptFont();
        String fontName = complexScriptFont.getFontName();
        charset[0] = complexScriptFont.getCharset();
        pitchFamily[0] = complexScriptFont.getPitchFamily();
        panose[0] = complexScriptFont.getPanose();
        return fontName;
    }

    private void justifyLine(List<LineItem> items) {
        LineItem firstItem = items.get_Item(0);
        int[] spaceCount = {0};
        int[] tabCount = {0};

        countSpaceRuns(items, spaceCount, tabCount);
        int spaces = spaceCount[0];
        int tabs = tabCount[0];
        int totalGaps = spaces + tabs;

        if (totalGaps == 0) {
            return;
        }

        float leftEdge = firstItem.getLayout().getWidth();
        float rightEdge = this.alignWidth - firstItem.getLayout().getMetrics().getFormat().getMarginRight();
        float totalWidth = leftEdge + firstItem.getLayout().getPosition();
        float availableWidth = rightEdge - totalWidth;
        float weight = spaces * 2 + tabs;
        float perUnit = availableWidth / weight;
        float tabOffset = perUnit * 2.0F;

        applyTabOffsets(items, tabOffset, perUnit);

        // Pull the line back in if it still overflows the right edge
        LineItem lastItem = items.get_Item(items.size() - 1);
        float lineRight = lastItem.getX() + lastItem.getWidth();
        if (rightEdge < lineRight && tabs > 0) {
            perUnit = (rightEdge - lineRight) / weight;
            tabOffset = 2.0F * perUnit;
            applyTabOffsets(items, tabOffset, perUnit);
        }
    }

    private void layoutLinePart(LineItem lineItem) {
        if (!lineItem.getOwner().getFont().getGlyph().isSymbol()
                && (lineItem.getOwner().getFont().getGlyph().getCharCode() & 255) != 0) {
            float top = lineItem.getSpan().getTop() + lineItem.getFontStyle().measureHalfHeight() * 2.0F;
            com.aspose.slides.internal.geometry.GeometryMath rect = new com.aspose.slides.internal.geometry.GeometryMath(
                    lineItem.getSpan().getLeft(),
                    top - lineItem.getSpan().getHeight(),
                    lineItem.getSpan().getWidth(),
                    lineItem.getSpan().getHeight()
            );

            try {
                lineItem.getTextRenderer().layoutRunAt(rect.getBounds(), null, new FillFormatHelper(lineItem.getOwner().getFont().getGlyph().ch()));
            } catch (RuntimeException ex) {
                if (!com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(lineItem.getTextRenderer(), LayoutLineBuilder.class)) {
                    throw ex;
                }
            }
        }

        if (lineItem.getStartIndex() != lineItem.getEndIndex()) {
            if (lineItem.isTrailing()) {
                if (!TextCursor.isSpaceChar(lineItem.getStart(), lineItem.getEnd()) || !" ".equals(lineItem.getLineStyle().getText())) {
                    lineItem.getRenderer().renderLinePart(lineItem);
                }
            }
        } else {
            if (lineItem.getRenderer().needsRender()) {
                lineItem.getRenderer().render(lineItem.getTextRenderer(), this, lineItem.getStartIndex());
            }

            if (lineItem.isTrailing()) {
                lineItem.setBidiText(
                        this.layoutBidiText(
                                lineItem.getTextRenderer(),
                                lineItem.getLineStyle(),
                                lineItem.getSpan().getBounds(),
                                lineItem.getFontStyle(),
                                lineItem.getRenderContext()
                        )
                );
            }
        }
    }

    private boolean endsWithFormat(Paragraph paragraph) {
        if (paragraph.getPortions().getCount() <= 0) {
            return false;
        } else {
            return PortionFormatData.comparer.equals(paragraph.getFormatData(),
                    paragraph.getPortions().get_Item(paragraph.getPortions().getCount() - 1).getPortionFormat());
        }
    }

    private boolean needsSpaceBefore(TextCursor cursor) {
        TextCursor advancedCursor = advanceCursor(cursor.copy());
        TextCursor advancedCopy = advancedCursor.copy();

        return cursor.isSpecialChar() && advancedCopy.currentChar() != '\u0000'
                || !cursor.isSpecialChar() && advancedCopy.isSpecialChar();
    }

    private LayoutLineSearch findLineLayout(Paragraph paragraph) {
        LayoutLineSearch search = new LayoutLineSearch();

        for (int i = 0; i < this.columnCount; ++i) {
            int nextIdx = getNextIndex(i);
            int start = this.columnStarts[i];

            for (int idx = start; idx < nextIdx; ++idx) {
                LineLayout lineLayout = this.lines[idx];
                if (lineLayout.getMetrics().getParagraph() == paragraph) {
                    search.setLength(search.getLength() + lineLayout.getLength());
                    search.getLines().addItem(lineLayout);
                    search.getOffsets().addItem(
                            computeLineOffset(i, nextIdx).getRect()
                    );
                }
            }
        }

        return search;
    }

    private FontStyleRecord createDefaultFontPortion(RenderContext2 renderContext, Fragment fragment) {
        byte[] charset = {0};
        byte[] pitchFamily = {0};
        byte[][] panose = {null};
        String fontName = resolveSymbolFont(fragment, charset, pitchFamily, panose);

        return new FontStyleRecord(
                fragment,
                fontName,
                charset[0],
                pitchFamily[0],
                panose[0],
                this.loadOptions.getDefaultSymbolFont(),
                this.scaleValue(fragment.getFontInfo().getFontSize()),
                this.shapeFrame,
                this.slide,
                renderContext,
                this.textFrame.getTextFrameFormat().getEffective().getTextVerticalType()
        );
    }

    private FontStyleRecord createSymbolPortion(RenderContext2 renderContext, Fragment fragment) {
        return new FontStyleRecord(
                fragment,
                "Segoe UI Symbol",
                (byte) 2,
                (byte) 0,
                null,
                this.loadOptions.getDefaultSymbolFont(),
                this.scaleValue(fragment.getFontInfo().getFontSize()),
                this.shapeFrame,
                this.slide,
                renderContext,
                this.textFrame.getTextFrameFormat().getEffective().getTextVerticalType()
        );
    }

    final float getOffsetX() {
        return this.ascent;
    }

    final float getContentWidth() {
        return this.contentWidth;
    }

    final float scaleAndRound(float value) {
        float scale = this.availableWidth;
        float scaled = value * scale;
        return scale != 1.0F ? (float) com.aspose.slides.ms.System.MathUtils.roundToMode(scaled, (short) 1) : scaled;
    }

    final Fragment createPortionFormat(Portion portion, IPresentation presentation, int contextId) {
        Fragment fragment = new Fragment(portion);
        fragment.formatIndex = portion.getFormat().getSequence();
        fragment.fontInfo = portion.resolveSlideField((Presentation) presentation, true, contextId);
        return fragment;
    }

    // Bounding rectangle of all laid-out lines that belong to the paragraph
    final com.aspose.slides.internal.geometry.GeometryMath layoutParagraph(Paragraph paragraph) {
        LayoutLineSearch search = findLineLayout(paragraph);
        if (search.getFirstLayout() == null) {
            throw new InvalidOperationException("Layout line not found for paragraph");
        } else {
            BoundsValue lineFormat = search.getFirstLayout().getMetrics();
            byte segmentType = search.getFirstLayout().getStartList().getSegmentType();
            Fragment lineStartFragment = search.getFirstLayout().getStartList().getFragment();
            FontStyleRecord fontStyleRecord = createByType(segmentType, lineStartFragment);
            LineStyle lineStyle = new LineStyle(
                    ((Fragment) search.getFirstLayout().getMetrics().getFragments().get_Item(0)).fontInfo,
                    new LineBreakContext(
                            search.getFirstLayout().getStartList().getCharIndex(),
                            fontStyleRecord.getMetrics(),
                            isVerticalLayout()
                    )
            );

            float[] heightOutput = {0.0F};
            com.aspose.slides.internal.geometry.SizeF2 textSize = this.measureStringFull(paragraph.getText(), fontStyleRecord, true, heightOutput).getMeasure();
            float measuredHeight = heightOutput[0];

            Shape autoShape = (AutoShape) com.aspose.slides.internal.runtime.TypeHelper.cast(this.textFrame.getOwnerShape(), AutoShape.class);
            boolean rotated = autoShape == null
                    || autoShape.getRotation() != 270.0F
                    || this.textFrame.getTextFrameFormat().getTextVerticalType() != 1;

            LayoutRequest layoutRequest = new LayoutRequest(this, search.getFirstLayout(), lineStyle, segmentType, rotated);
            float startX = getTextStart(lineFormat);
            boolean hasBullet = hasBulletLine(lineFormat) && this.bulletsEnabled;
            float bulletWidth = 0.0F;

            if (hasBullet) {
                if (paragraph.getParagraphFormat().getBullet().getType() == 3) {
                    com.aspose.slides.internal.geometry.SizeF2 bulletSize = this.measureBullet(lineStartFragment, lineFormat).getMeasure();
                    startX = getBulletOffset(lineFormat, bulletSize.getWidth());
                    bulletWidth = getBulletStart(lineFormat) + bulletSize.getWidth();
                } else {
                    FontStyleRecord bulletFont = this.createBullet(lineFormat, lineStartFragment, null);
                    String bulletText = this.getPortionText(paragraph.getIndex(), lineFormat.getFormat().getRightToLeft());
                    if (bulletText == null) {
                        bulletWidth = 0.0F;
                    } else {
                        com.aspose.slides.internal.geometry.SizeF2 bulletSize = this.measureString(bulletText, bulletFont).getMeasure();
                        startX = getBulletOffset(lineFormat, bulletSize.getWidth());
                        bulletWidth = getBulletStart(lineFormat) + bulletSize.getWidth();
                    }
                }
            }

            com.aspose.slides.internal.geometry.Span runPosition = this.layoutRunPosition(search.getFirstLayout(), textSize.getMeasure(), segmentType, startX, search.getFirstOffset().getRect(), layoutRequest).getRect();
            if (layoutRequest.isRoot()) {
                this.computeBaseOrigin(search.getFirstLayout(), startX, search.getFirstOffset().getRect()).setRoot(runPosition);
            }

            com.aspose.slides.internal.geometry.Span resultSpan = new com.aspose.slides.internal.geometry.Span(
                    (float) com.aspose.slides.ms.System.MathUtils.round(runPosition.getLeft(), 4),
                    (float) com.aspose.slides.ms.System.MathUtils.round(runPosition.getTop() - search.getFirstLayout().getLength() + search.getFirstLayout().getMaxWidth(), 4));
            float maxRight;
            if (hasBullet) {
                if (search.getLines().size() > 1) {
                    maxRight = startX + search.getFirstLayout().getWidth() - lineFormat.getFormat().getMarginLeft();
                } else {
                    maxRight = resultSpan.getLeft() + textSize.getWidth();
                }
            } else {
                if (com.aspose.slides.ms.System.FloatUtils.isNaN(paragraph.getParagraphFormat().getIndent())) {
                    maxRight = resultSpan.getLeft() + search.getFirstLayout().getWidth() - lineFormat.getFormat().getMarginLeft();
                } else {
                    maxRight = resultSpan.getLeft() + search.getFirstLayout().getWidth() - (paragraph.getParagraphFormat().getIndent() + lineFormat.getFormat().getMarginLeft());
                }
            }

            for (int i = 1; i < search.getLines().size(); ++i) {
                float leftMargin = com.aspose.slides.ms.System.MathUtils.max(lineFormat.getFormat().getMarginLeft(), bulletWidth);
                com.aspose.slides.internal.geometry.Span lineSpan = layoutRunPosition((LineLayout) search.getLines().get_Item(i), textSize.getMeasure(), segmentType, leftMargin,
                        ((com.aspose.slides.internal.geometry.Span) search.getOffsets().get_Item(i)).getRect(), layoutRequest).getRect();
                if (lineSpan.getLeft() + ((LineLayout) search.getLines().get_Item(i)).getWidth() - leftMargin > maxRight) {
                    maxRight = lineSpan.getLeft() + ((LineLayout) search.getLines().get_Item(i)).getWidth() - leftMargin;
                }

                if (lineSpan.getLeft() < resultSpan.getLeft()) {
                    resultSpan.setLeft(lineSpan.getLeft());
                }

                if (lineSpan.getTop() < resultSpan.getTop()) {
                    resultSpan.setTop(lineSpan.getTop() - ((LineLayout) search.getLines().get_Item(i)).getLength()
                            + ((LineLayout) search.getLines().get_Item(i)).getMaxWidth());
                }
            }

            float h = ((LineLayout) search.getLines().get_Item(search.getLines().size() - 1)).getEnd()
                    - ((LineLayout) search.getLines().get_Item(0)).getEnd()
                    + ((LineLayout) search.getLines().get_Item(0)).getStartOffset()
                    + ((LineLayout) search.getLines().get_Item(search.getLines().size() - 1)).getMaxWidth();
            return new com.aspose.slides.internal.geometry.GeometryMath(
                    resultSpan.getRect(),
                    new com.aspose.slides.internal.geometry.SizeF2(maxRight - resultSpan.getLeft(), h)
            );
        }
    }

    final boolean isWrapped() {
        return this.fullWidthLines;
    }
}
