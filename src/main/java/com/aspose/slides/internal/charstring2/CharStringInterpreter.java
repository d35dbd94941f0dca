/*
 * Decodes one Type2 charstring byte sequence into a Glyph made of contours, an advance width and,
 * for accented characters, two glyph references. decodeGlyph resets the static state, then
 * interpret walks the bytes. Numbers go onto operandStack, and each operator consumes them to move
 * a pen (currentX, currentY) and add on-curve points and cubic control points to the current
 * Contour. callsubr and callgsubr re-enter interpret through callSubroutine, which caps the
 * nesting depth. Stem hints are only counted, so hintmask bytes can be skipped. All per-glyph
 * state is static, so each decodeGlyph call overwrites whatever the previous call left.
 */
package com.aspose.slides.internal.charstring2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.ByteHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.UInt32Helper;

/// <summary>
/// Interpreter for Type2 CharString
/// </summary>
public class CharStringInterpreter
{
    /// <summary>
    /// Current glyph contours
    /// </summary>
    private static List<Contour> contours = new List<Contour>();

    /// <summary>
    /// Current glyph hints
    /// </summary>
    private static List<GlyphIndex> hints = new List<GlyphIndex>();

    /// <summary>
    /// Current glyph contour
    /// </summary>
    private static Contour currentContour = null;

    /// <summary>
    /// Current hints count
    /// </summary>
    private static int hintCount = 0;

    /// <summary>
    /// Indicate that glyph width is already handled
    /// </summary>
    private static boolean widthParsed = false;

    /// <summary>
    /// Indicate that current contour is defined
    /// </summary>
    private static boolean contourOpen = false;

    /// <summary>
    /// Contains glyph width
    /// </summary>
    private static int glyphWidth;

    /// <summary>
    /// Current X coordinate in glyph
    /// </summary>
    private static double currentX = 0;

    /// <summary>
    /// Current Y coordinate in glyph
    /// </summary>
    private static double currentY = 0;

    /// <summary>
    /// Current first control X coordinate in glyph
    /// </summary>
    private static double ctrlX1 = 0;

    /// <summary>
    /// Current first control Y coordinate in glyph
    /// </summary>
    private static double ctrlY1 = 0;

    /// <summary>
    /// Current second control X coordinate in glyph
    /// </summary>
    private static double ctrlX2 = 0;

    /// <summary>
    /// Current second control Y coordinate in glyph
    /// </summary>
    private static double ctrlY2 = 0;

    /// <summary>
    /// Operands stack
    /// </summary>
    private static com.aspose.slides.internal.charstring.OperandStack<Double> operandStack = new com.aspose.slides.internal.charstring.OperandStack<Double>(Double.class);

    /// <summary>
    /// Maximum nesting depth of subroutine calls in Type2 CharString
    /// </summary>
    private static final int MAX_SUBR_DEPTH = 10;

    /// <summary>
    /// Current nesting depth of subroutine calls
    /// </summary>
    private static int subrDepth = 0;

    /// <summary>
    /// Interpret Type2 CharString
    /// </summary>
    /// <param name="glyphData">CharString data</param>
    public static Glyph decodeGlyph(Object glyphData, Dictionary<String, Object> privateDict, long glyphId) {
        byte[] charStringData = TypeHelper.cast(glyphData, byte[].class);

        // interpret and countHints read these statics instead of taking parameters. privateDict
        // must supply defaultWidthX, nominalWidthX, subrsBias, subrs, gsubrsBias and gsubrs, and
        // for accented endchar also charset and encoding.
        CharStringInterpreter.privateDict = privateDict;
        CharStringInterpreter.glyphId = glyphId;

        // The default width stays unless an operator carries the optional width operand. For
        // example, with defaultWidthX 500 and no width operand, the advance width ends up as 500.
        CharStringInterpreter.glyphWidth = TypeHelper.convert(privateDict.get_Item("defaultWidthX"), int.class).intValue();
        // Every per-glyph field is reset here so nothing carries over from the previous glyph. If
        // widthParsed stayed true, the width operand would not be taken. If the pen kept its old
        // place, every coordinate would be offset by the last glyph's end point.
        CharStringInterpreter.hintCount = 0;
        CharStringInterpreter.widthParsed = false;
        CharStringInterpreter.contourOpen = false;
        CharStringInterpreter.currentX = 0;
        CharStringInterpreter.currentY = 0;
        CharStringInterpreter.ctrlX1 = 0;
        CharStringInterpreter.ctrlY1 = 0;
        CharStringInterpreter.ctrlX2 = 0;
        CharStringInterpreter.ctrlY2 = 0;
        CharStringInterpreter.contours.clear();
        CharStringInterpreter.hints.clear();
        CharStringInterpreter.operandStack.clear();
        // callSubroutine's finally block already restores the depth on the way out, and this reset
        // starts the depth count at zero for the new glyph.
        CharStringInterpreter.subrDepth = 0;

        // This runs until the data ends or a top-level return byte is read. Contours are appended
        // to the list only by startContour and by endchar.
        interpret(charStringData);

        // Drop the closing point of a contour when it repeats the first one
        List.Enumerator<Contour> enumerator = contours.iterator();

        try
        {
            // Each contour holds at least one point, because startContour adds the moveto point,
            // so index zero and the last index are always valid here.
            while (enumerator.hasNext())
            {
                Contour c = enumerator.next();
                // For example, points A, B, C, A give last = 3. Point 3 equals point 0, so it is
                // removed, leaving A, B, C. A contour with a single point compares that point with
                // itself and is left empty.
                int last = c.pointCount() - 1;
                if (c.points().get_Item(0).x() == c.points().get_Item(last).x() &&
                        c.points().get_Item(0).y() == c.points().get_Item(last).y())
                    c.points().removeAt(last);
            }
        }
        finally
        {
            // The enumerator is disposed only when it implements IDisposable, and the finally
            // block runs even if a comparison throws.
            if (TypeHelper.isInstance(enumerator, IDisposable.class))
                enumerator.dispose();
        }

        Glyph glyph = new Glyph();
        glyph.contours().addRange(contours);
        // The mask keeps the low 16 bits of the width. A width of 500 stays 500, while -20 becomes
        // 65516.
        glyph.setAdvanceWidth(glyphWidth & 0xFFFF);
        // Entries reach hints only through the accented endchar branch, so hasHints marks a
        // composite glyph rather than stem hints.
        if (hints.size() > 0)
        {
            glyph.setHasHints(true);
            glyph.hints().addRange(hints);
        }

        return glyph;
    }

    /// <summary>
    /// Counts hints and parses the width if necessary
    /// </summary>
    private static void countHints()
    {
        // the presence of an odd number of arguments indicates the existence of the width
        boolean width = CharStringInterpreter.operandStack.size() % 2 != 0;

        // Stem operators take pairs, so an odd count means one extra operand holds the width. For
        // example, five operands with nominalWidthX 480: the popped value 20 gives width 500, and
        // the remaining four add two hints.
        if (width && !CharStringInterpreter.widthParsed)
            CharStringInterpreter.glyphWidth = TypeHelper.roundFixed(CharStringInterpreter.operandStack.pop() +
                    ((Integer) privateDict.get_Item("nominalWidthX")), 14);
        // Halving with a shift truncates, so three operands left after the width was already
        // parsed count as one hint.
        CharStringInterpreter.hintCount += CharStringInterpreter.operandStack.size() >> 1;
        CharStringInterpreter.operandStack.clear();
        // This is set even when no width operand was present, because the width can only precede
        // the first stem. Later odd counts are then not read as width.
        CharStringInterpreter.widthParsed = true;
    }

    /// <summary>
    /// Add new point to current contour. Point is on curve.
    /// </summary>
    /// <param name="x">X of point</param>
    /// <param name="y">Y of point</param>
    private static void addPoint(double x, double y)
    {
        // currentContour is created by startContour, so drawing operators rely on a moveto having
        // run earlier in the charstring.
        CharStringInterpreter.currentContour.addPoint(new GlyphPoint(true, x, y));
    }

    /// <summary>
    /// Add new curve to current point
    /// </summary>
    /// <param name="x1">X of first control point</param>
    /// <param name="y1">Y of first control point</param>
    /// <param name="x2">X of second control point</param>
    /// <param name="y2">Y of second control point</param>
    /// <param name="x">X of end point on curve</param>
    /// <param name="y">Y of end point on curve</param>
    private static void addCurve(double x1, double y1, double x2, double y2, double x, double y)
    {
        // Each curve adds three points in order: two control points without the on-curve flag,
        // then the on-curve end point that becomes the new pen position.
        CharStringInterpreter.currentContour.addPoint(new GlyphPoint(x1, y1));
        CharStringInterpreter.currentContour.addPoint(new GlyphPoint(x2, y2));
        CharStringInterpreter.currentContour.addPoint(new GlyphPoint(true, x, y));
    }

    /**
     * <summary>
     * Id of glyph
     * </summary>
     */
    private static long glyphId;

    /**
     * <summary>
     * Private Dict from CFF
     * </summary>
     */
    private static Dictionary<String, Object> privateDict;

    /// <summary>
    /// Implement Type2 CharStrings codes interpreter
    /// </summary>
    /// <param name="data">Array of Type2 CharString codes</param>
    private static void interpret(byte data[])
    {
        // i is advanced inside the cases for operands and operators longer than one byte, so the
        // loop header only bounds it by the data length.
        for (int i = 0; i < data.length; )
        {
            // Java bytes are signed. The operator labels 0 to 31 match directly, while number
            // bytes of 128 and above arrive negative and are read through code & 0xFF in the
            // default case.
            byte code = data[i++];
            switch (code)
            {
                // Group With Width Parse
                case 10:
                    // callsubr
                {
                    // The subroutine number is the operand plus the local bias, with the bias
                    // masked to an unsigned 32-bit value. For example, operand -100 with bias 107
                    // selects entry 7.
                    long index = TypeHelper.toLong(CharStringInterpreter.operandStack.peek() + (((Long) CharStringInterpreter
                            .privateDict.get_Item("subrsBias")).longValue() & 0xffffffffL), 14);
                    Object[] subrs = TypeHelper.cast(CharStringInterpreter.privateDict.get_Item("subrs"), Object[].class);
                    // An index outside the array, or a null entry, leaves subroutine null, and
                    // nothing is interpreted for this call.
                    Object subroutine = index >= 0 && index < subrs.length ? subrs[(int)index] : null;
                    if (subroutine != null)
                        callSubroutine(TypeHelper.cast(subroutine, byte[].class));
                }
                break;
                case 29:
                    // callgsubr
                {
                    // Global subroutines use their own bias and array from privateDict but are run
                    // through the same callSubroutine path as local ones.
                    long index = TypeHelper.toLong(CharStringInterpreter.operandStack.peek() + (((Long) CharStringInterpreter
                            .privateDict.get_Item("gsubrsBias")).longValue() & 0xffffffffL), 14);
                    Object[] gsubrs = TypeHelper.cast(CharStringInterpreter.privateDict.get_Item("gsubrs"), Object[].class);
                    Object subroutine = index >= 0 && index < gsubrs.length ? gsubrs[(int)index] : null;
                    if (subroutine != null)
                        callSubroutine(TypeHelper.cast(subroutine, byte[].class));
                }
                break;
                case 22:
                    // hmoveto
                    // the presence of an odd number of arguments indicates the existence of the width
                    if (CharStringInterpreter.operandStack.size() > 1 && !CharStringInterpreter.widthParsed)
                    {
                        // hmoveto takes one argument, so a second operand is the width. For
                        // example, with two operands and nominalWidthX 480, a popped 20 sets the
                        // width to 500 before the move.
                        CharStringInterpreter.glyphWidth = TypeHelper.roundFixed(CharStringInterpreter.operandStack.pop() +
                                (((Integer) (CharStringInterpreter.privateDict.get_Item("nominalWidthX")))), 14);
                        CharStringInterpreter.widthParsed = true;
                    }

                {
                    // Only x moves. startContour then closes any open contour and begins a new one
                    // at the moved pen.
                    currentX += operandStack.peek();
                    startContour(currentX, currentY);
                }
                break;
                case 4:
                    // vmoveto
                {
                    // the presence of an odd number of arguments indicates the existence of the width
                    if (CharStringInterpreter.operandStack.size() > 1 && !CharStringInterpreter.widthParsed)
                    {
                        // vmoveto uses the same width rule as hmoveto: more than its single
                        // argument means a width operand is present.
                        CharStringInterpreter.glyphWidth = TypeHelper.roundFixed(CharStringInterpreter.operandStack.pop() +
                                (((Integer) (CharStringInterpreter.privateDict.get_Item("nominalWidthX")))), 14);
                        CharStringInterpreter.widthParsed = true;
                    }
                    // Only y moves here, and x keeps its last value for the new contour's first
                    // point.
                    double y = CharStringInterpreter.currentY += CharStringInterpreter.operandStack.peek().doubleValue();
                    startContour(currentX, y);
                }
                break;
                case 21:
                    // rmoveto
                    // the presence of an odd number of arguments indicates the existence of the width
                    if (CharStringInterpreter.operandStack.size() > 2 && !CharStringInterpreter.widthParsed)
                    {
                        // rmoveto takes two arguments, so three or more operands mean the first
                        // extra one is the width.
                        CharStringInterpreter.glyphWidth = TypeHelper.roundFixed(CharStringInterpreter.operandStack.pop() +
                                (((Integer) (CharStringInterpreter.privateDict.get_Item("nominalWidthX")))), 14);
                        CharStringInterpreter.widthParsed = true;
                    }

                    // Both offsets are applied to the pen before startContour records the new
                    // first point.
                    CharStringInterpreter.currentY += CharStringInterpreter.operandStack.peek();
                {
                    currentX += operandStack.peek();
                    startContour(currentX, currentY);
                }
                break;
                // hstem, vstem, hstemhm and vstemhm only add to hintCount and clear the operands;
                // the stem positions themselves are not kept.
                case 1:
                case 3:
                case 18:
                case 23:
                    // hstem, hstemhm, vstem, vstemhm
                    // Count hints
                    CharStringInterpreter.countHints();
                    break;
                case 19:
                case 20:
                    // hintmask, cntrmask
                    // Count hints
                    CharStringInterpreter.countHints();
                    // Skip hint mask
                {
                    // Stem operands that precede a hintmask are counted first, because the mask
                    // length depends on the total. Each hint takes one bit, rounded up to whole
                    // bytes: 9 hints give (9 + 7) >> 3 = 2 bytes, and 8 hints give 1.
                    int bytesCount = (CharStringInterpreter.hintCount + 7) >> 3;
                    // Skipping exactly the mask bytes leaves i on the next operator. A wrong count
                    // would make mask bits be read as operators or numbers.
                    i += bytesCount;
                }
                break;
                case 5:
                    // rlineto
                {
                    // Operands are consumed in pairs, and each pair adds one on-curve point. From
                    // (0,0), operands 10 0 0 20 give (10,0) and then (10,20).
                    while (CharStringInterpreter.operandStack.size() > 0)
                    {
                        CharStringInterpreter.currentX += CharStringInterpreter.operandStack.pop();
                        double y = CharStringInterpreter.currentY += CharStringInterpreter.operandStack.pop();
                        CharStringInterpreter.addPoint(CharStringInterpreter.currentX, y);
                    }
                }
                break;
                case 7:
                    // vlineto
                {
                    // Moves alternate, starting vertically. From (0,0), operands 30 40 50 give
                    // (0,30), (40,30) and (40,80). An odd count ends on a vertical move.
                    while (CharStringInterpreter.operandStack.size() > 0)
                    {
                        double y = CharStringInterpreter.currentY += CharStringInterpreter.operandStack.pop();
                        CharStringInterpreter.addPoint(CharStringInterpreter.currentX, y);

                        if (CharStringInterpreter.operandStack.size() == 0)
                            break;

                        CharStringInterpreter.currentX += CharStringInterpreter.operandStack.pop();
                        CharStringInterpreter.addPoint(CharStringInterpreter.currentX, CharStringInterpreter.currentY);
                    }
                }
                break;
                case 6:
                    // hlineto
                {
                    // This mirrors vlineto but starts horizontally. From (0,0), operands 30 40
                    // give (30,0) and then (30,40).
                    while (CharStringInterpreter.operandStack.size() > 0)
                    {
                        CharStringInterpreter.currentX += CharStringInterpreter.operandStack.pop();
                        CharStringInterpreter.addPoint(CharStringInterpreter.currentX, CharStringInterpreter.currentY);

                        if (CharStringInterpreter.operandStack.size() == 0)
                            break;

                        double y = CharStringInterpreter.currentY += CharStringInterpreter.operandStack.pop();
                        CharStringInterpreter.addPoint(CharStringInterpreter.currentX, y);
                    }
                }
                break;
                case 8:
                    // rrcurveto
                {
                    // Each curve takes six operands, and each point is offset from the one before.
                    // From (0,0), operands 10 0 10 10 0 10 give controls (10,0) and (20,10) and
                    // end at (20,20).
                    while (CharStringInterpreter.operandStack.size() > 0)
                    {
                        ctrlX1 = CharStringInterpreter.currentX + CharStringInterpreter.operandStack.pop();
                        ctrlY1 = CharStringInterpreter.currentY + CharStringInterpreter.operandStack.pop();
                        ctrlX2 = CharStringInterpreter.ctrlX1 + CharStringInterpreter.operandStack.pop();
                        CharStringInterpreter.ctrlY2 = CharStringInterpreter.ctrlY1 + CharStringInterpreter.operandStack.pop();
                        CharStringInterpreter.currentX = CharStringInterpreter.ctrlX2 + CharStringInterpreter.operandStack.pop();
                        double y = CharStringInterpreter.currentY = CharStringInterpreter.ctrlY2 + CharStringInterpreter.operandStack.pop();

                        CharStringInterpreter.addCurve(CharStringInterpreter.ctrlX1, CharStringInterpreter.ctrlY1, CharStringInterpreter.ctrlX2, CharStringInterpreter.ctrlY2, CharStringInterpreter.currentX, y);
                    }
                }
                break;
                case 24:
                    // rcurveline
                {
                    // curves while more than the final line's two arguments remain
                    while (CharStringInterpreter.operandStack.size() > 2)
                    {
                        ctrlX1 = CharStringInterpreter.currentX + CharStringInterpreter.operandStack.pop();
                        ctrlY1 = CharStringInterpreter.currentY + CharStringInterpreter.operandStack.pop();
                        ctrlX2 = CharStringInterpreter.ctrlX1 + CharStringInterpreter.operandStack.pop();
                        CharStringInterpreter.ctrlY2 = CharStringInterpreter.ctrlY1 + CharStringInterpreter.operandStack.pop();
                        CharStringInterpreter.currentX = CharStringInterpreter.ctrlX2 + CharStringInterpreter.operandStack.pop();
                        double y = CharStringInterpreter.currentY = CharStringInterpreter.ctrlY2 + CharStringInterpreter.operandStack.pop();

                        CharStringInterpreter.addCurve(CharStringInterpreter.ctrlX1, CharStringInterpreter.ctrlY1, CharStringInterpreter.ctrlX2, CharStringInterpreter.ctrlY2, CharStringInterpreter.currentX, y);
                    }

                    // The final pair moves the pen from the end of the last curve and adds one
                    // on-curve point.
                    CharStringInterpreter.currentX += CharStringInterpreter.operandStack.pop();
                    double y = CharStringInterpreter.currentY += CharStringInterpreter.operandStack.pop();

                    CharStringInterpreter.addPoint(CharStringInterpreter.currentX, y);
                }
                break;
                case 25:
                    // rlinecurve
                {
                    double y;
                    // lines while more than the final curve's six arguments remain
                    while (CharStringInterpreter.operandStack.size() > 6)
                    {
                        CharStringInterpreter.currentX += CharStringInterpreter.operandStack.pop();
                        y = CharStringInterpreter.currentY += CharStringInterpreter.operandStack.pop();
                        CharStringInterpreter.addPoint(CharStringInterpreter.currentX, y);
                    }

                    ctrlX1 = CharStringInterpreter.currentX + CharStringInterpreter.operandStack.pop();
                    ctrlY1 = CharStringInterpreter.currentY + CharStringInterpreter.operandStack.pop();
                    ctrlX2 = CharStringInterpreter.ctrlX1 + CharStringInterpreter.operandStack.pop();
                    CharStringInterpreter.ctrlY2 = CharStringInterpreter.ctrlY1 + CharStringInterpreter.operandStack.pop();
                    CharStringInterpreter.currentX = CharStringInterpreter.ctrlX2 + CharStringInterpreter.operandStack.pop();
                    y = CharStringInterpreter.currentY = CharStringInterpreter.ctrlY2 + CharStringInterpreter.operandStack.pop();

                    CharStringInterpreter.addCurve(CharStringInterpreter.ctrlX1, CharStringInterpreter.ctrlY1, CharStringInterpreter.ctrlX2, CharStringInterpreter.ctrlY2, CharStringInterpreter.currentX, y);
                }
                break;
                case 30:
                    // vhcurveto
                {
                    // Curves alternate. The first leaves vertically (ctrlX1 equals the pen x) and
                    // arrives horizontally, and the next does the reverse. From (0,0), operands 10
                    // 20 30 40 give controls (0,10) and (20,40) and end at (60,40).
                    while (CharStringInterpreter.operandStack.size() > 0)
                    {
                        ctrlX1 = CharStringInterpreter.currentX;
                        ctrlY1 = CharStringInterpreter.currentY + CharStringInterpreter.operandStack.pop();
                        ctrlX2 = CharStringInterpreter.ctrlX1 + CharStringInterpreter.operandStack.pop();
                        CharStringInterpreter.ctrlY2 = CharStringInterpreter.ctrlY1 + CharStringInterpreter.operandStack.pop();
                        CharStringInterpreter.currentX = CharStringInterpreter.ctrlX2 + CharStringInterpreter.operandStack.pop();
                        // After four operands are taken, a single remaining operand is the last
                        // curve's offset along the axis that would otherwise stay fixed. With five
                        // operands, the fifth shifts the end y.
                        double y = CharStringInterpreter.currentY = CharStringInterpreter.ctrlY2 + (CharStringInterpreter.operandStack.size() == 1 ? CharStringInterpreter.operandStack.pop() : 0);

                        CharStringInterpreter.addCurve(CharStringInterpreter.ctrlX1, CharStringInterpreter.ctrlY1, CharStringInterpreter.ctrlX2, CharStringInterpreter.ctrlY2, CharStringInterpreter.currentX, y);

                        // An empty stack here ends the run after a vertical-start curve. Otherwise
                        // the next four or five operands draw a horizontal-start curve.
                        if (CharStringInterpreter.operandStack.size() == 0)
                            break;

                        ctrlX1 = CharStringInterpreter.currentX + CharStringInterpreter.operandStack.pop();
                        ctrlY1 = CharStringInterpreter.currentY;
                        ctrlX2 = CharStringInterpreter.ctrlX1 + CharStringInterpreter.operandStack.pop();
                        CharStringInterpreter.ctrlY2 = CharStringInterpreter.ctrlY1 + CharStringInterpreter.operandStack.pop();
                        CharStringInterpreter.currentY = CharStringInterpreter.ctrlY2 + CharStringInterpreter.operandStack.pop();
                        // The same single-remaining-operand rule gives this curve an optional x
                        // offset at its end.
                        double x = CharStringInterpreter.currentX = CharStringInterpreter.ctrlX2 + (CharStringInterpreter.operandStack.size() == 1 ? CharStringInterpreter.operandStack.pop() : 0);

                        CharStringInterpreter.addCurve(CharStringInterpreter.ctrlX1, CharStringInterpreter.ctrlY1, CharStringInterpreter.ctrlX2, CharStringInterpreter.ctrlY2, x, CharStringInterpreter.currentY);
                    }
                }
                break;
                case 31:
                    // hvcurveto
                {
                    // hvcurveto mirrors vhcurveto: the first curve leaves horizontally and arrives
                    // vertically. From (0,0), operands 10 20 30 40 give controls (10,0) and
                    // (30,30) and end at (30,70).
                    while (CharStringInterpreter.operandStack.size() > 0)
                    {
                        ctrlX1 = CharStringInterpreter.currentX + CharStringInterpreter.operandStack.pop();
                        ctrlY1 = CharStringInterpreter.currentY;
                        ctrlX2 = CharStringInterpreter.ctrlX1 + CharStringInterpreter.operandStack.pop();
                        CharStringInterpreter.ctrlY2 = CharStringInterpreter.ctrlY1 + CharStringInterpreter.operandStack.pop();
                        CharStringInterpreter.currentY = CharStringInterpreter.ctrlY2 + CharStringInterpreter.operandStack.pop();
                        double x = CharStringInterpreter.currentX = CharStringInterpreter.ctrlX2 + (CharStringInterpreter.operandStack.size() == 1 ? CharStringInterpreter.operandStack.pop() : 0);
                        CharStringInterpreter.addCurve(CharStringInterpreter.ctrlX1, CharStringInterpreter.ctrlY1, CharStringInterpreter.ctrlX2, CharStringInterpreter.ctrlY2, x, CharStringInterpreter.currentY);

                        if (CharStringInterpreter.operandStack.size() == 0)
                            break;

                        ctrlX1 = CharStringInterpreter.currentX;
                        ctrlY1 = CharStringInterpreter.currentY + CharStringInterpreter.operandStack.pop();
                        ctrlX2 = CharStringInterpreter.ctrlX1 + CharStringInterpreter.operandStack.pop();
                        CharStringInterpreter.ctrlY2 = CharStringInterpreter.ctrlY1 + CharStringInterpreter.operandStack.pop();
                        CharStringInterpreter.currentX = CharStringInterpreter.ctrlX2 + CharStringInterpreter.operandStack.pop();
                        double y = CharStringInterpreter.currentY = CharStringInterpreter.ctrlY2 + (CharStringInterpreter.operandStack.size() == 1 ? CharStringInterpreter.operandStack.pop() : 0);
                        CharStringInterpreter.addCurve(CharStringInterpreter.ctrlX1, CharStringInterpreter.ctrlY1, CharStringInterpreter.ctrlX2, CharStringInterpreter.ctrlY2, CharStringInterpreter.currentX, y);
                    }
                }
                break;
                // Group Without Width Parse
                case 14:
                    // endchar
                {
                    // endchar takes no arguments of its own, so a single operand is the width when
                    // none was parsed yet.
                    if (CharStringInterpreter.operandStack.size() == 1 && !CharStringInterpreter.widthParsed)
                    {
                        CharStringInterpreter.glyphWidth = TypeHelper.roundFixed(CharStringInterpreter.operandStack.pop() +
                                (((Integer) (CharStringInterpreter.privateDict.get_Item("nominalWidthX")))), 14);
                        CharStringInterpreter.widthParsed = true;
                    }
                    // seac (Standard Encoding Accented Character)
                    else if (CharStringInterpreter.operandStack.size() == 4 || CharStringInterpreter.operandStack.size() == 5) // accented character
                    {
                        // Five operands are four accent arguments plus a width. The width is taken
                        // only if no earlier operator supplied one, but widthParsed becomes true
                        // either way.
                        if (CharStringInterpreter.operandStack.size() == 5)
                        {
                            if (!CharStringInterpreter.widthParsed)
                                CharStringInterpreter.glyphWidth = TypeHelper.roundFixed(CharStringInterpreter.operandStack.pop() +
                                        (((Integer) (CharStringInterpreter.privateDict.get_Item("nominalWidthX")))), 14);

                            CharStringInterpreter.widthParsed = true;
                        }

                        // Names in the charset list give glyph positions. indexOf returns -1 when
                        // the encoded name is not in the charset.
                        List<String> charsetStr = new List<String>(ArrayBase.<String>asList(TypeHelper.cast(CharStringInterpreter.privateDict.get_Item("charset"),
                                  String[].class)));
                        String[] encoding = TypeHelper.cast(privateDict.get_Item("encoding"), String[].class);

                        GlyphIndex baseGlyphIndex = new GlyphIndex();
                        // The operand, rounded to an integer, picks an entry of the encoding
                        // array. Its name is then looked up in the charset to get the referenced
                        // glyph's index.
                        baseGlyphIndex.setIndex(charsetStr.indexOf(encoding[TypeHelper.roundFixed(CharStringInterpreter.operandStack
                                .peek(), 14)]));
                        baseGlyphIndex.hintInfo().setKind((byte)1);
                        baseGlyphIndex.hintInfo().setLeft((byte)0);
                        baseGlyphIndex.hintInfo().setRight((byte)0);
                        baseGlyphIndex.hintInfo().setSize((byte)1);
                        baseGlyphIndex.hintInfo().setTop((byte)0);
                        baseGlyphIndex.hintInfo().setBottom((byte)0);

                        GlyphIndex accentGlyphIndex = new GlyphIndex();
                        accentGlyphIndex.setIndex(charsetStr.indexOf(encoding[TypeHelper.roundFixed(CharStringInterpreter.operandStack
                                .peek(), 14)]));
                        accentGlyphIndex.hintInfo().setKind((byte)1);
                        accentGlyphIndex.hintInfo().setLeft((byte)0);
                        accentGlyphIndex.hintInfo().setRight((byte)0);
                        accentGlyphIndex.hintInfo().setSize((byte)1);
                        accentGlyphIndex.hintInfo().setTop((byte)0);
                        accentGlyphIndex.hintInfo().setBottom((byte)0);

                        baseGlyphIndex.hintInfo().setBottom(TypeHelper.toFixedBits(CharStringInterpreter.operandStack.peek(), 14));
                        baseGlyphIndex.hintInfo().setTop(TypeHelper.toFixedBits(CharStringInterpreter.operandStack.peek(), 14));
                        // The accent reference is added before the base reference. decodeGlyph
                        // then copies both into the Glyph's hints and sets hasHints.
                        CharStringInterpreter.hints.addItem(accentGlyphIndex);
                        CharStringInterpreter.hints.addItem(baseGlyphIndex);
                    }

                    // This closes the last contour. A contour still open when the data ends
                    // without endchar never reaches the contours list.
                    if (CharStringInterpreter.contourOpen)
                    {
                        CharStringInterpreter.contours.addItem(CharStringInterpreter.currentContour);
                        CharStringInterpreter.contourOpen = false;
                    }
                }
                break;
                case 27:
                    // hhcurveto
                {
                    // when hhcurveto has an odd number of arguments, first argument is height offset
                    int count = CharStringInterpreter.operandStack.size();

                    // An odd count means one extra leading operand. It is added to the pen y
                    // before the loop, so every curve below is built from the shifted height.
                    if (count % 2 == 1)
                        CharStringInterpreter.currentY += CharStringInterpreter.operandStack.pop();

                    while (CharStringInterpreter.operandStack.size() > 0)
                    {
                        // Each curve takes four operands and starts and ends horizontally. From
                        // (0,0), operands 10 20 30 40 give controls (10,0) and (30,30) and end at
                        // (70,30).
                        ctrlX1 = CharStringInterpreter.currentX + CharStringInterpreter.operandStack.pop();
                        ctrlY1 = CharStringInterpreter.currentY;
                        ctrlX2 = CharStringInterpreter.ctrlX1 + CharStringInterpreter.operandStack.pop();
                        CharStringInterpreter.ctrlY2 = CharStringInterpreter.ctrlY1 + CharStringInterpreter.operandStack.pop();
                        double x = CharStringInterpreter.currentX = CharStringInterpreter.ctrlX2 + CharStringInterpreter.operandStack.pop();
                        double y = CharStringInterpreter.currentY = CharStringInterpreter.ctrlY2;

                        CharStringInterpreter.addCurve(CharStringInterpreter.ctrlX1, CharStringInterpreter.ctrlY1, CharStringInterpreter.ctrlX2, CharStringInterpreter.ctrlY2, x, y);
                    }
                }
                break;
                case 26:
                    // vvcurveto
                {
                    // when vvcurveto has an odd number of arguments, first argument is width offset
                    int count = CharStringInterpreter.operandStack.size();

                    // An odd count means one leading operand shifts the pen x before the vertical
                    // curves are built.
                    if (count % 2 == 1)
                        CharStringInterpreter.currentX += CharStringInterpreter.operandStack.pop();

                    while (CharStringInterpreter.operandStack.size() > 0)
                    {
                        // Each curve takes four operands and starts and ends vertically. From
                        // (0,0), operands 10 20 30 40 give controls (0,10) and (20,40) and end at
                        // (20,80).
                        ctrlX1 = CharStringInterpreter.currentX;
                        ctrlY1 = CharStringInterpreter.currentY + CharStringInterpreter.operandStack.pop();
                        ctrlX2 = CharStringInterpreter.ctrlX1 + CharStringInterpreter.operandStack.pop();
                        CharStringInterpreter.ctrlY2 = CharStringInterpreter.ctrlY1 + CharStringInterpreter.operandStack.pop();
                        double x = CharStringInterpreter.currentX = CharStringInterpreter.ctrlX2;
                        double y = CharStringInterpreter.currentY = CharStringInterpreter.ctrlY2 + CharStringInterpreter.operandStack.pop();

                        CharStringInterpreter.addCurve(CharStringInterpreter.ctrlX1, CharStringInterpreter.ctrlY1, CharStringInterpreter.ctrlX2, CharStringInterpreter.ctrlY2, x, y);
                    }
                }
                break;
                case 28:
                    // shortint
                {
                    byte b = data[i];
                    byte b1 = data[i + 1];
                    // The two bytes form a big-endian 16-bit signed number. Placing them in the
                    // top half and shifting right by 16 keeps the sign. Bytes 01 00 give 256, and
                    // FF FF give 0xFFFF0000 >> 16 = -1.
                    int integer = (((0xFF & b1) << 16) | (b & 0xFF) << 24) >> 16;
                    CharStringInterpreter.operandStack.push((double)integer);
                    // Skipping two bytes moves i past the value that was just read.
                    i += 1 + 1;
                }
                break;
                case 11:
                    // return
                {
                    // This ends only the current interpret call. Inside a subroutine,
                    // callSubroutine then resumes the caller's loop; at the top level, decoding
                    // stops here.
                    return;
                }
                case 12:
                    // two bytes operators
                {
                    // The second byte selects the escaped operator, and i moves past it so the
                    // outer loop continues after the pair.
                    byte code2 = data[i++];
                    double x = 0, y = 0;
                    switch (code2)
                    {
                        case 35:
                            // flex
                        {
                            // flex draws two chained curves from twelve operands. The second curve
                            // starts at the first curve's end (x, y), and only after it is the pen
                            // moved.
                            ctrlX1 = CharStringInterpreter.currentX + CharStringInterpreter.operandStack.pop();
                            ctrlY1 = CharStringInterpreter.currentY + CharStringInterpreter.operandStack.pop();
                            ctrlX2 = CharStringInterpreter.ctrlX1 + CharStringInterpreter.operandStack.pop();
                            CharStringInterpreter.ctrlY2 = CharStringInterpreter.ctrlY1 + CharStringInterpreter.operandStack.pop();
                            x = CharStringInterpreter.ctrlX2 + CharStringInterpreter.operandStack.pop();
                            y = CharStringInterpreter.ctrlY2 + CharStringInterpreter.operandStack.pop();

                            CharStringInterpreter.addCurve(CharStringInterpreter.ctrlX1, CharStringInterpreter.ctrlY1, CharStringInterpreter.ctrlX2, CharStringInterpreter.ctrlY2, x, y);

                            ctrlX1 = x + CharStringInterpreter.operandStack.pop();
                            ctrlY1 = y + CharStringInterpreter.operandStack.pop();
                            ctrlX2 = CharStringInterpreter.ctrlX1 + CharStringInterpreter.operandStack.pop();
                            CharStringInterpreter.ctrlY2 = CharStringInterpreter.ctrlY1 + CharStringInterpreter.operandStack.pop();
                            CharStringInterpreter.currentX = CharStringInterpreter.ctrlX2 + CharStringInterpreter.operandStack.pop();
                            CharStringInterpreter.currentY = CharStringInterpreter.ctrlY2 + CharStringInterpreter.operandStack.pop();

                            CharStringInterpreter.addCurve(ctrlX1, ctrlY1, ctrlX2, CharStringInterpreter.ctrlY2, CharStringInterpreter.currentX, CharStringInterpreter.currentY);

                            // remove flex level
                            CharStringInterpreter.operandStack.pop();
                        }
                        break;
                        case 34:
                            // hflex
                        {
                            // hflex takes seven operands. The first curve leaves flat, and the
                            // second returns to the start height. From (0,0), operands 10 20 5 30
                            // 30 20 10 give a middle point (60,5) and an end at (120,0).
                            ctrlX1 = CharStringInterpreter.currentX + CharStringInterpreter.operandStack.pop();
                            ctrlY1 = CharStringInterpreter.currentY;
                            ctrlX2 = CharStringInterpreter.ctrlX1 + CharStringInterpreter.operandStack.pop();
                            CharStringInterpreter.ctrlY2 = CharStringInterpreter.ctrlY1 + CharStringInterpreter.operandStack.pop();
                            x = ctrlX2 + CharStringInterpreter.operandStack.pop();
                            y = CharStringInterpreter.ctrlY2;

                            CharStringInterpreter.addCurve(CharStringInterpreter.ctrlX1, CharStringInterpreter.ctrlY1, CharStringInterpreter.ctrlX2, CharStringInterpreter.ctrlY2, x, y);

                            ctrlX1 = x + CharStringInterpreter.operandStack.pop();
                            ctrlY1 = y;
                            ctrlX2 = CharStringInterpreter.ctrlX1 + CharStringInterpreter.operandStack.pop();
                            // the second curve returns to the starting height
                            CharStringInterpreter.ctrlY2 = CharStringInterpreter.currentY;
                            CharStringInterpreter.currentX = CharStringInterpreter.ctrlX2 + CharStringInterpreter.operandStack.pop();

                            CharStringInterpreter.addCurve(ctrlX1, ctrlY1, ctrlX2, CharStringInterpreter.ctrlY2, CharStringInterpreter.currentX, CharStringInterpreter.currentY);
                        }
                        break;
                        case 36:
                            // hflex1
                        {
                            // hflex1 takes nine operands. Both curves have their own y offsets,
                            // but the end point keeps the starting y because currentY is never
                            // changed here.
                            ctrlX1 = CharStringInterpreter.currentX + CharStringInterpreter.operandStack.pop();
                            ctrlY1 = CharStringInterpreter.currentY + CharStringInterpreter.operandStack.pop();
                            ctrlX2 = CharStringInterpreter.ctrlX1 + CharStringInterpreter.operandStack.pop();
                            CharStringInterpreter.ctrlY2 = CharStringInterpreter.ctrlY1 + CharStringInterpreter.operandStack.pop();
                            x = CharStringInterpreter.ctrlX2 + CharStringInterpreter.operandStack.pop();
                            y = CharStringInterpreter.ctrlY2;

                            CharStringInterpreter.addCurve(CharStringInterpreter.ctrlX1, CharStringInterpreter.ctrlY1, CharStringInterpreter.ctrlX2, CharStringInterpreter.ctrlY2, x, y);

                            ctrlX1 = x + CharStringInterpreter.operandStack.pop();
                            ctrlY1 = y;
                            ctrlX2 = CharStringInterpreter.ctrlX1 + CharStringInterpreter.operandStack.pop();
                            CharStringInterpreter.ctrlY2 = y + CharStringInterpreter.operandStack.pop();
                            CharStringInterpreter.currentX = CharStringInterpreter.ctrlX2 + CharStringInterpreter.operandStack.pop();

                            CharStringInterpreter.addCurve(ctrlX1, ctrlY1, ctrlX2, CharStringInterpreter.ctrlY2, CharStringInterpreter.currentX, CharStringInterpreter.currentY);
                        }
                        break;
                        case 37:
                            // flex1
                        {
                            ctrlX1 = CharStringInterpreter.currentX + CharStringInterpreter.operandStack.pop();
                            ctrlY1 = CharStringInterpreter.currentY + CharStringInterpreter.operandStack.pop();
                            ctrlX2 = CharStringInterpreter.ctrlX1 + CharStringInterpreter.operandStack.pop();
                            CharStringInterpreter.ctrlY2 = CharStringInterpreter.ctrlY1 + CharStringInterpreter.operandStack.pop();
                            x = CharStringInterpreter.ctrlX2 + CharStringInterpreter.operandStack.pop();
                            y = CharStringInterpreter.ctrlY2 + CharStringInterpreter.operandStack.pop();

                            CharStringInterpreter.addCurve(CharStringInterpreter.ctrlX1, CharStringInterpreter.ctrlY1, CharStringInterpreter.ctrlX2, CharStringInterpreter.ctrlY2, x, y);

                            ctrlX1 = x + CharStringInterpreter.operandStack.pop();
                            ctrlY1 = y + CharStringInterpreter.operandStack.pop();
                            ctrlX2 = CharStringInterpreter.ctrlX1 + CharStringInterpreter.operandStack.pop();
                            CharStringInterpreter.ctrlY2 = CharStringInterpreter.ctrlY1 + CharStringInterpreter.operandStack.pop();
                            // the last argument moves along the axis with the larger total displacement
                            if (MathUtil.abs(CharStringInterpreter.ctrlX2 - CharStringInterpreter.currentX) > MathUtil.abs(CharStringInterpreter.ctrlY2 - CharStringInterpreter.currentY))
                            {
                                CharStringInterpreter.currentX = CharStringInterpreter.ctrlX2 + CharStringInterpreter.operandStack.pop();
                            }
                            else
                            {
                                CharStringInterpreter.currentY = CharStringInterpreter.ctrlY2 + CharStringInterpreter.operandStack.pop();
                            }

                            CharStringInterpreter.addCurve(ctrlX1, ctrlY1, ctrlX2, CharStringInterpreter.ctrlY2, CharStringInterpreter.currentX, CharStringInterpreter.currentY);
                        }
                        break;
                        default:
                            // Unknown escaped operators are reported as 1200 plus the second byte,
                            // so bytes 12 5 report 1205. Clearing the stack keeps their operands
                            // from reaching the next operator.
                            Debug.fail(StringUtil.concat(
                                    "Glyph ",
                                    UInt32Helper.toUnsignedString(CharStringInterpreter.glyphId),
                                    ": unknown operator ",
                                    Int32Helper.toString((0xFF & code2) + 1200)));
                            operandStack.clear();
                            break;
                    }
                }
                break;
                default:
                {
                    // Unsigned values below 32 that match no case are reported and skipped without
                    // touching the stack. Values 32 to 246 push value - 139, so 32 gives -107 and
                    // 246 gives 107.
                    int value = code & 0xFF;
                    if (value < 32)
                        Debug.fail(StringUtil.concat(
                                "Glyph ",
                                UInt32Helper.toUnsignedString(CharStringInterpreter.glyphId),
                                ": unknown operator ",
                                ByteHelper.toString(code)));
                    else if (value < 247)
                        operandStack.push(new Double(value - 139));
                    else if (value < 251)
                    {
                        // Bytes 247 to 250 start a two-byte positive number: (value - 247) * 256 +
                        // next byte + 108. For example, 247 0 gives 108, and 250 255 gives 1131.
                        byte b2 = data[i];
                        i++;
                        operandStack.push(new Double(((value - 247) * 256 + (0xFF & b2) + 108)));
                    }
                    else if (value < 255)
                    {
                        // Bytes 251 to 254 start a two-byte negative number. For example, 251 0
                        // gives -108, and 254 255 gives -768 - 255 - 108 = -1131.
                        byte b3 = data[i];
                        i++;
                        operandStack.push(new Double(((-(value - 251)) * 256 - (0xFF & b3) - 108)));
                    }
                    else
                    {
                        // Byte 255 starts a four-byte big-endian 16.16 fixed-point value. For
                        // example, 00 01 80 00 is 98304, and 98304 divided by 65536 is 1.5.
                        byte b1 = data[i];
                        byte b2 = data[i + 1];
                        byte b3 = data[i + 2];
                        byte b4 = data[i + 3];
                        i += 1 + 1 + 1 + 1;

                        int integer = ((((0xFF & b1) << 24) |
                                ((0xFF & b2) << 16) |
                                ((0xFF & b3) << 8) |
                                (0xFF & b4)));

                        operandStack.push((double)(integer / 65536.0f));
                    }
                }
                break;
            }
        }
    }

    /// <summary>
    /// Interpret subroutine within the nesting depth limit
    /// </summary>
    /// <param name="subroutine">Array of Type2 CharString codes of subroutine</param>
    private static void callSubroutine(byte[] subroutine)
    {
        // At the limit, the call is skipped without interpreting anything. Starting from depth 0,
        // ten nested subroutine levels run and the eleventh is ignored.
        if (CharStringInterpreter.subrDepth >= MAX_SUBR_DEPTH)
            return;
        CharStringInterpreter.subrDepth++;
        try
        {
            interpret(subroutine);
        }
        finally
        {
            // The finally block restores the depth even when interpret throws, so a failed
            // subroutine does not shrink the nesting allowed for later calls.
            CharStringInterpreter.subrDepth--;
        }
    }

    /// <summary>
    /// Create new contour
    /// </summary>
    /// <param name="x">X of contour first point</param>
    /// <param name="y">Y of contour first point</param>
    private static void startContour(double x, double y)
    {
        // The previous contour is appended only while it is open, which keeps a contour already
        // closed by endchar from being added twice.
        if (CharStringInterpreter.contourOpen)
            CharStringInterpreter.contours.addItem(CharStringInterpreter.currentContour);

        // The new contour's first point is the moveto target, so each contour starts on-curve.
        // That first point is what decodeGlyph later compares against the last point.
        CharStringInterpreter.currentContour = (new Contour());
        CharStringInterpreter.addPoint(x, y);
        // Marking the contour open means the next moveto or endchar will add it to the contours
        // list.
        CharStringInterpreter.contourOpen = true;
    }
}
