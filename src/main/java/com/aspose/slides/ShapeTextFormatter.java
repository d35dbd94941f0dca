/*
 * Copies text-frame and paragraph settings from parsed graphic and paragraph properties onto text
 * frame and paragraph formats. Each public method throws ArgumentNullException when its format or
 * properties argument is null, and none reads the context argument. Lengths are converted to
 * points and written only when present, so absent values keep what the target already holds. Coded
 * values are mapped through switches that throw ArgumentOutOfRangeException for unknown codes.
 * applyParagraphProperties delegates horizontal alignment to the private applyTextAlignment.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.odf.GraphicProperties;
import com.aspose.slides.internal.odf.OdfParagraphProperties;
import com.aspose.slides.ms.System.DoubleUtil;

public class ShapeTextFormatter
{
    public static void applyGraphicProperties(ITextFrameFormat textFrameFormat, GraphicProperties graphicProperties, OdpContext context) {
        if (textFrameFormat == null) {
            throw new ArgumentNullException("textFrameFormat");
        }

        if (graphicProperties == null) {
            throw new ArgumentNullException("graphicProperties");
        }

        // Center text is reset to 0 on every call, before anchoring and margins are considered.
        textFrameFormat.setCenterText((byte) 0);

        // Codes 1 to 4 map to anchoring types 0 to 3 in order; for example, 3 gives anchoring 2.
        switch (graphicProperties.getTextareaVerticalAlign()) {
            case 0:
                // The anchoring is left as it is.
                break;
            case 1:
                textFrameFormat.setAnchoringType((byte) 0);
                break;
            case 2:
                textFrameFormat.setAnchoringType((byte) 1);
                break;
            case 3:
                textFrameFormat.setAnchoringType((byte) 2);
                break;
            case 4:
                textFrameFormat.setAnchoringType((byte) 3);
                break;
            default:
                throw new ArgumentOutOfRangeException();
        }

        // Each margin is set only when OdpHelpers.isSpecified accepts its source: left from
        // getStrokeEndOffset, right from getDrawFrameOffset, top from getFitToContourFlag and
        // bottom from getGreen.
        if (OdpHelpers.isSpecified(graphicProperties.getStrokeEndOffset())) {
            textFrameFormat.setMarginLeft(OdpHelpers.toPoints(graphicProperties.getStrokeEndOffset()));
        }

        if (OdpHelpers.isSpecified(graphicProperties.getDrawFrameOffset())) {
            textFrameFormat.setMarginRight(OdpHelpers.toPoints(graphicProperties.getDrawFrameOffset()));
        }

        if (OdpHelpers.isSpecified(graphicProperties.getFitToContourFlag())) {
            textFrameFormat.setMarginTop(OdpHelpers.toPoints(graphicProperties.getFitToContourFlag()));
        }

        if (OdpHelpers.isSpecified(graphicProperties.getGreen())) {
            textFrameFormat.setMarginBottom(OdpHelpers.toPoints(graphicProperties.getGreen()));
        }
    }

    public static void applyParagraphToTextFrame(ITextFrameFormat textFrameFormat, OdfParagraphProperties paragraphProperties, OdpContext context) {
        if (textFrameFormat == null) {
            throw new ArgumentNullException("textFrameFormat");
        }

        if (paragraphProperties == null) {
            throw new ArgumentNullException("paragraphProperties");
        }

        // Here a NaN from toPoints marks an absent padding and leaves the frame margin unchanged;
        // any other value is narrowed to float.
        double bottomPaddingSize = OdpHelpers.toPoints(paragraphProperties.getPaddingBottom());
        if (!DoubleUtil.isNaN(bottomPaddingSize)) {
            textFrameFormat.setMarginBottom((float) bottomPaddingSize);
        }

        double topPaddingSize = OdpHelpers.toPoints(paragraphProperties.getPaddingTop());
        if (!DoubleUtil.isNaN(topPaddingSize)) {
            textFrameFormat.setMarginTop((float) topPaddingSize);
        }

        double leftPaddingSize = OdpHelpers.toPoints(paragraphProperties.getPaddingLeft());
        if (!DoubleUtil.isNaN(leftPaddingSize)) {
            textFrameFormat.setMarginLeft((float) leftPaddingSize);
        }

        double rightPaddingSize = OdpHelpers.toPoints(paragraphProperties.getPaddingRight());
        if (!DoubleUtil.isNaN(rightPaddingSize)) {
            textFrameFormat.setMarginRight((float) rightPaddingSize);
        }

        // Code 0 with anchoring -1 falls through into case 1 and becomes 0, while codes 4 and 5
        // both reset anchoring to -1.
        switch (paragraphProperties.getVerticalAlign()) {
            case 0:
                // Only an undefined anchoring is replaced.
                if (textFrameFormat.getAnchoringType() != -1) {
                    break;
                }
            case 1:
                textFrameFormat.setAnchoringType((byte) 0);
                break;
            case 2:
                textFrameFormat.setAnchoringType((byte) 1);
                break;
            case 3:
                textFrameFormat.setAnchoringType((byte) 2);
                break;
            case 4:
            case 5:
                textFrameFormat.setAnchoringType((byte) -1);
                break;
            default:
                throw new ArgumentOutOfRangeException();
        }
    }

    /**
     * Code 0 returns without touching the alignment; 1 and 3 give alignment 0, 2 and 4 give 2, 5
     * gives 1 and 6 gives 3.
     */
    private static void applyTextAlignment(ParagraphFormat paragraphFormat, OdfParagraphProperties paragraphProperties) {
        switch (paragraphProperties.getTextAlign()) {
            case 0:
                return;
            case 1:
            case 3:
                paragraphFormat.setAlignment(0);
                break;
            case 2:
            case 4:
                paragraphFormat.setAlignment(2);
                break;
            case 5:
                paragraphFormat.setAlignment(1);
                break;
            case 6:
                paragraphFormat.setAlignment(3);
                break;
            default:
                throw new ArgumentOutOfRangeException();
        }
    }

    public static void applyParagraphProperties(ParagraphFormat paragraphFormat, OdfParagraphProperties paragraphProperties, OdpContext context) {
        if (paragraphFormat == null) {
            throw new ArgumentNullException("paragraphFormat");
        }

        if (paragraphProperties == null) {
            throw new ArgumentNullException("paragraphProperties");
        }

        // This alignment is set before applyTextAlignment runs, so it survives only when the
        // text-align code is 0. For example, vertical align 2 with text align 6 ends at alignment
        // 3.
        if (paragraphProperties.getVerticalAlign() == 2) {
            paragraphFormat.setAlignment(1);
        }

        // Punctuation wrap 2 turns hanging punctuation on as 1; other codes leave it as it is.
        if (paragraphProperties.getPunctuationWrap() == 2) {
            paragraphFormat.setHangingPunctuation((byte) 1);
        }

        applyTextAlignment(paragraphFormat, paragraphProperties);


        // Left and right margins and the indent go through toPoints. Top, bottom and line height
        // go through toSpacingPoints into space before, after and within. A NaN result skips that
        // setter.
        double marginLeft = OdpHelpers.toPoints(paragraphProperties.getMarginLeft());
        if (!DoubleUtil.isNaN(marginLeft))
            paragraphFormat.setMarginLeft((float) marginLeft);

        double marginRight = OdpHelpers.toPoints(paragraphProperties.getMarginRight());
        if (!DoubleUtil.isNaN(marginRight))
            paragraphFormat.setMarginRight((float) marginRight);

        double marginTop = OdpHelpers.toSpacingPoints(paragraphProperties.getMarginTop());
        if (!DoubleUtil.isNaN(marginTop))
            paragraphFormat.setSpaceBefore((float) marginTop);

        double marginBottom = OdpHelpers.toSpacingPoints(paragraphProperties.getMarginBottom());
        if (!DoubleUtil.isNaN(marginBottom)) {
            paragraphFormat.setSpaceAfter((float) marginBottom);
        }

        double textIndent = OdpHelpers.toPoints(paragraphProperties.getTextIndent());
        if (!DoubleUtil.isNaN(textIndent))
            paragraphFormat.setIndent((float) textIndent);

        double lineHeight = OdpHelpers.toSpacingPoints(paragraphProperties.getLineHeight());
        if (!DoubleUtil.isNaN(lineHeight))
            paragraphFormat.setSpaceWithin((float) lineHeight);
    }

}
