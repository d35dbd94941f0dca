/*
 * Decodes a Type 2 charstring byte program into a Glyph of contours, an advance width and optional
 * accent components. parseGlyph resets the shared static state, runs executeCharString over the
 * bytes, then drops repeated closing points and copies the collected contours and components into
 * the result. executeCharString pushes decoded numbers onto a shared operand stack. On each
 * operator it consumes them to move a running current point, recursing into local or global
 * subroutines up to a fixed depth. moveTo, lineTo and curveTo append points to the contour under
 * construction, and moveTo or endchar commits it to the contour list. Because all state is static,
 * one parse must finish before another starts.
 */
package com.aspose.slides.internal.charstring;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.diagnostics.Debug;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.ByteHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.UInt32Helper;

//--------------------- Parser section ----------------------//

public class CharStringParser {
    /**
     * Font private data for the current parse, read by key: defaultWidthX, nominalWidthX, charset,
     * encoding, subrsBias, subrs, gsubrsBias and gsubrs.
     */
    private static Dictionary<String, Object> privateDict;
    /**
     * Control points of the curve being built; each curve operator recomputes them from the
     * current point before calling curveTo.
     */
    private static double cx1, cy1;
    private static double cx2, cy2;
    /**
     * Contours committed so far; a contour is added only when the next moveTo starts or endchar
     * runs, so an open contour followed by neither is never added.
     */
    private static List<GlyphContour> subpaths = new List<GlyphContour>();
    /**
     * Components built by a four- or five-operand endchar, added as component1 then component2;
     * any entry makes the result report components.
     */
    private static List<GlyphComponent> hints = new List<GlyphComponent>();
    /**
     * Contour receiving points; replaced by each moveTo, so lineTo and curveTo rely on a moveTo
     * having run first.
     */
    private static GlyphContour currentSubpath = null;
    /**
     * Used only in the messages for unknown operators.
     */
    private static long glyphId;
    /**
     * Running pen position; each operand of a drawing operator is applied as a delta from it.
     */
    private static double currentX = 0, currentY = 0;
    /**
     * Starts as defaultWidthX and is replaced at most once by the first width operand plus
     * nominalWidthX.
     */
    private static int glyphWidth;
    /**
     * Stem total across all hint operators of the glyph, including those in subroutines; it sets
     * how many mask bytes hintmask and cntrmask skip.
     */
    private static int hintCount = 0;
    /**
     * Lets only the first qualifying operator take a width; hint operators set it even when no
     * width operand was present.
     */
    private static boolean widthParsed = false;
    private static boolean subpathOpen = false;
    /**
     * Numbers decoded from the charstring waiting for the next operator; shared by nested
     * subroutine calls, so a subroutine can leave operands for its caller and the reverse.
     */
    private static OperandStack<Double> operands = new OperandStack<Double>(Double.class);
    // nesting limit for subroutine calls defined by the Type 2 charstring format
    private static final int MAX_SUBR_DEPTH = 10;
    /**
     * Current subroutine nesting; raised before and lowered in a finally block after each call, so
     * it is restored even if a nested parse throws.
     */
    private static int subrDepth = 0;

    /**
     * charString must be a byte array and privateDict must hold defaultWidthX; the dictionary
     * stays in a static field for the whole parse, including subroutine calls.
     */
    public static Glyph parseGlyph(Object charString, Dictionary<String, Object> privateDict, long glyphId) {
        byte[] charStringB = TypeHelper.cast(charString, byte[].class);
        CharStringParser.privateDict = privateDict;
        CharStringParser.glyphId = glyphId;
        glyphWidth = TypeHelper.unbox(privateDict.get_Item("defaultWidthX"), int.class).intValue();
        // init state
        hintCount = 0;
        // Every shared field is reset here, since the previous glyph's points, stems, width flag
        // and operands would otherwise carry into this one.
        subrDepth = 0;
        widthParsed = false;
        subpathOpen = false;
        currentX = 0;
        currentY = 0;
        cx1 = cy1 = cx2 = cy2 = 0;
        subpaths.clear();
        hints.clear();
        operands.clear();
        // parse charstring
        executeCharString(charStringB);
        // drop the closing point of a contour when it repeats the first one
        List.Enumerator<GlyphContour> contours = subpaths.iterator();
        // Each committed contour begins with its moveTo point, so index 0 exists; a last point
        // equal to the first in both x and y is removed, e.g. points (0,0),(100,0),(0,0) become
        // (0,0),(100,0).
        try {
            while (contours.hasNext()) {
                GlyphContour contour = contours.next();
                int lastIdx = contour.size() - 1;
                if ((contour.getPoints().get_Item(0).getX() == contour.getPoints().get_Item(lastIdx).getX()) &&
                        (contour.getPoints().get_Item(0).getY() == contour.getPoints().get_Item(lastIdx).getY()))
                    contour.getPoints().removeAt(lastIdx);
            }
        } finally {
            // The enumerator is disposed only when it implements IDisposable, and the finally
            // block runs this even if a comparison throws.
            if (TypeHelper.isInstanceOf(contours, IDisposable.class))
                contours.dispose();
        }
        // init Glyph fields
        Glyph result = new Glyph();
        result.getContours().addRange(subpaths);
        // The mask keeps the low 16 bits, so a width of -1 becomes 65535.
        result.setWidth(0xFFFF & glyphWidth);
        // Components are attached only when an accent endchar ran; otherwise setHasComponents is
        // never called.
        if (hints.size() > 0) {
            result.setHasComponents(true);
            result.getComponents().addRange(hints);
        }
        return result;
    }

    // executes a charstring, recursing into local and global subroutines
    private static void executeCharString(byte[] charString) {
        int charStringLen = charString.length;
        // i is also advanced inside the loop for multi-byte numbers, escapes and hint masks, so
        // those bytes are not read again; a byte below 32 is an operator, 32 and above starts a
        // number.
        for (int i = 0; i < charStringLen; i++) {
            int b0 = charString[i] & 0xFF;
            int b1;
            // Single bytes 32 to 246 encode b0 - 139, so 32 is -107, 139 is 0 and 246 is 107.
            if (b0 >= 32) {
                //-----------------------------------------------------//
                //              decode operand                         //
                //-----------------------------------------------------//
                if (b0 < 247)
                    operands.push((double)(b0 - 139));
                else if (b0 < 251) {
                    // Bytes 247 to 250 with the next byte give 108 to 1131: 247,0 gives 108 and
                    // 250,255 gives 3*256+255+108 = 1131.
                    b1 = charString[++i] & 0xFF;
                    operands.push(new Long(0xFFFFFFFFL & (b0 - 247) * 256 + b1 + 108).doubleValue());
                }
                else if (b0 < 255) {
                    // Bytes 251 to 254 with the next byte give -108 to -1131: 251,0 gives -108 and
                    // 254,255 gives -(3*256)-255-108 = -1131.
                    b1 = charString[++i] & 0xFF;
                    operands.push((double)(-(b0 - 251) * 256 - b1 - 108));
                }
                else {
                    // Byte 255 is followed by a 32-bit big-endian value read as 16.16 fixed point,
                    // e.g. 0x00018000 is 98304 / 65536 = 1.5.
                    int b2 = charString[++i] & 0xFF;
                    int b3 = charString[++i] & 0xFF;
                    int b4 = charString[++i] & 0xFF;
                    int b5 = charString[++i] & 0xFF;
                    int ival = (b2 << 24) | (b3 << 16) | (b4 << 8) | b5;
                    operands.push((double)(ival / 65536f));
                }
                //-----------------------------------------------------//
            } else
                switch (b0) {
                //-----------------------------------------------------//
                //              move operator                          //
                //-----------------------------------------------------//
                case 21: //rmoveto
                    // Three or more operands mean the first one is the width, added to
                    // nominalWidthX and taken only once per glyph.
                    if (operands.size() > 2 && !widthParsed) {
                        glyphWidth = TypeHelper.round(operands.pop() + (int)privateDict.get_Item("nominalWidthX"), 14);
                        widthParsed = true;
                    }
                    currentY += operands.peek();
                    moveTo(currentX += operands.peek(), currentY);
                    break;
                case 22: //hmoveto
                    // hmoveto and vmoveto apply one delta each, so two or more operands mean the
                    // first one is the width.
                    if (operands.size() > 1 && !widthParsed) {
                        glyphWidth = TypeHelper.round(operands.pop() + (int)privateDict.get_Item("nominalWidthX"), 14);
                        widthParsed = true;
                    }
                    moveTo(currentX += operands.peek(), currentY);
                    break;
                case 4: //vmoveto
                    if (operands.size() > 1 && !widthParsed) {
                        glyphWidth = TypeHelper.round(operands.pop() + (int)privateDict.get_Item("nominalWidthX"), 14);
                        widthParsed = true;
                    }
                    moveTo(currentX, currentY += operands.peek());
                    break;
                //-----------------------------------------------------//
                //               line operator                         //
                //-----------------------------------------------------//
                case 5: //rlineto
                    // Each pair of operands is one segment: the first value popped is added to x
                    // and the second to y, and each segment starts where the previous one ended.
                    while (operands.size() > 0) {
                        lineTo(currentX += operands.pop(), currentY += operands.pop());
                    }
                    break;
                case 6: //hlineto
                    // Segments alternate horizontal then vertical, one operand each, and the loop
                    // stops after whichever segment uses the last operand; e.g. three operands
                    // draw horizontal, vertical, horizontal.
                    LINE_H:
                    while (operands.size() > 0) {
                        lineTo(currentX += operands.pop(), currentY);
                        if (operands.size() == 0)
                            break LINE_H;
                        lineTo(currentX, currentY += operands.pop());
                    }
                    break;
                case 7: //vlineto
                    // Same alternation as hlineto but starting with a vertical segment.
                    LINE_V:
                    while (operands.size() > 0) {
                        lineTo(currentX, currentY += operands.pop());

                        if (operands.size() == 0)
                            break LINE_V;
                        lineTo(currentX += operands.pop(), currentY);
                    }
                    break;
                //-----------------------------------------------------//
                //                  curve operator                     //
                //-----------------------------------------------------//
                case 8: //rrcurveto
                    // Six operands make one curve: two relative control points and a relative end
                    // point, each delta taken from the previous point.
                    while (operands.size() > 0) {
                        cx1 = currentX + operands.pop();
                        cy1 = currentY + operands.pop();
                        cx2 = cx1 + operands.pop();
                        cy2 = cy1 + operands.pop();
                        currentX = cx2 + operands.pop();
                        currentY = cy2 + operands.pop();
                        curveTo(cx1, cy1, cx2, cy2, currentX, currentY);
                    }
                    break;
                case 31: //hvcurveto
                    // Curves alternate, the first starting horizontal and ending vertical, then
                    // the reverse; each uses four operands, and when exactly one is left after
                    // those four it becomes the end delta along the other axis, e.g. five operands
                    // give one curve whose end also moves in x.
                    CURVE_VH:
                    while (operands.size() > 0) {
                        // horizontal-vertical curveto
                        cx1 = currentX + operands.pop();
                        cy1 = currentY;
                        cx2 = cx1 + operands.pop();
                        cy2 = cy1 + operands.pop();
                        currentY = cy2 + operands.pop();
                        currentX = cx2 + (operands.size() == 1 ? operands.pop() : 0);
                        curveTo(cx1, cy1, cx2, cy2, currentX, currentY);

                        if (operands.size() == 0)
                            break CURVE_VH;
                        // vertical-horizontal curveto
                        cx1 = currentX;
                        cy1 = currentY + operands.pop();
                        cx2 = cx1 + operands.pop();
                        cy2 = cy1 + operands.pop();
                        currentX = cx2 + operands.pop();
                        currentY = cy2 + (operands.size() == 1 ? operands.pop() : 0);
                        curveTo(cx1, cy1, cx2, cy2, currentX, currentY);
                    }
                    break;
                case 30: //vhcurveto
                    // Mirror of hvcurveto: the first curve starts vertical, then curves alternate,
                    // with the same optional single extra operand on the last curve.
                    CURVE_HV:
                    while (operands.size() > 0) {
                        // vertical-horizontal curveto
                        cx1 = currentX;
                        cy1 = currentY + operands.pop();
                        cx2 = cx1 + operands.pop();
                        cy2 = cy1 + operands.pop();
                        currentX = cx2 + operands.pop();
                        currentY = cy2 + (operands.size() == 1 ? operands.pop() : 0);
                        curveTo(cx1, cy1, cx2, cy2, currentX, currentY);

                        if (operands.size() == 0)
                            break CURVE_HV;
                        // horizontal-vertical curveto
                        cx1 = currentX + operands.pop();
                        cy1 = currentY;
                        cx2 = cx1 + operands.pop();
                        cy2 = cy1 + operands.pop();
                        currentY = cy2 + operands.pop();
                        currentX = cx2 + (operands.size() == 1 ? operands.pop() : 0);
                        curveTo(cx1, cy1, cx2, cy2, currentX, currentY);
                    }
                    break;
                //-----------------------------------------------------//
                //                 endchar operator                    //
                //-----------------------------------------------------//
                case 14: //endchar
                    // may have 1, 4 or 5 operands
                    if (operands.size() == 1 && !widthParsed) {
                        // 1 operand = width
                        glyphWidth = TypeHelper.round(operands.pop() + (int)privateDict.get_Item("nominalWidthX"), 14);
                        widthParsed = true;
                    }
                    else if (operands.size() == 4 || operands.size() == 5) {
                        // 4 or 5 operands = accented char
                        if (operands.size() == 5) {
                            // 5 operands = width + accented char
                            if (!widthParsed) {
                                // With five operands the first is the width; widthParsed is set
                                // here even when an earlier operator had already taken the width.
                                glyphWidth = TypeHelper.round(operands.pop() + (int)privateDict.get_Item("nominalWidthX"), 14);
                            }
                            widthParsed = true;
                        }
                        // get glyph indices of 'base' and 'accent' chars
                        List<String> charset = new List<String>(ArrayBase.asList(TypeHelper.cast(privateDict.get_Item("charset"), String[].class)));
                        String[] encoding = TypeHelper.cast(privateDict.get_Item("encoding"), String[].class);
                        GlyphComponent component2 = new GlyphComponent();
                        component2.setGlyphIndex(charset.indexOf(encoding[TypeHelper.toInt32(operands.peek(), 14)]));
                        // Both components start with an identity transform and zero offsets.
                        component2.getTransform().setA((byte)1);
                        component2.getTransform().setB((byte)0);
                        component2.getTransform().setC((byte)0);
                        component2.getTransform().setD((byte)1);
                        component2.getTransform().setTx((byte)0);
                        component2.getTransform().setTy((byte)0);
                        GlyphComponent component1 = new GlyphComponent();
                        component1.setGlyphIndex(charset.indexOf(encoding[TypeHelper.toInt32(operands.peek(), 14)]));
                        component1.getTransform().setA((byte)1);
                        component1.getTransform().setB((byte)0);
                        component1.getTransform().setC((byte)0);
                        component1.getTransform().setD((byte)1);
                        component1.getTransform().setTx((byte)0);
                        component1.getTransform().setTy((byte)0);

                        // Only component2 receives an offset; component1 keeps its zero offset.
                        component2.getTransform().setTy(TypeHelper.toByte(operands.peek(), 14));
                        component2.getTransform().setTx(TypeHelper.toByte(operands.peek(), 14));
                        hints.addItem(component1);
                        hints.addItem(component2);
                    }
                    // endchar commits the open contour so the last one drawn reaches subpaths.
                    if (subpathOpen) {
                        subpaths.addItem(currentSubpath);
                        subpathOpen = false;
                    }
                    break;
                //-----------------------------------------------------//
                case 12:
                    // Operator 12 is a two-byte escape; the second byte selects the operator and i
                    // is advanced past it.
                    b1 = charString[++i] & 0xFF;
                    switch (b1) {
                    //-----------------------------------------------------//
                    //                   flex operator                     //
                    //-----------------------------------------------------//
                    case 35: //flex = 2 x rrcurveto
                        // Thirteen operands: two six-operand curves, the second starting at the
                        // first one's end, then a final operand that is popped and ignored.
                        cx1 = currentX + operands.pop();
                        cy1 = currentY + operands.pop();
                        cx2 = cx1 + operands.pop();
                        cy2 = cy1 + operands.pop();
                        currentX = cx2 + operands.pop();
                        currentY = cy2 + operands.pop();
                        curveTo(cx1, cy1, cx2, cy2, currentX, currentY);

                        cx1 = currentX + operands.pop();
                        cy1 = currentY + operands.pop();
                        cx2 = cx1 + operands.pop();
                        cy2 = cy1 + operands.pop();
                        currentX = cx2 + operands.pop();
                        currentY = cy2 + operands.pop();
                        operands.pop(); //dummy
                        curveTo(cx1, cy1, cx2, cy2, currentX, currentY);
                        break;
                    case 36: //hflex1
                        // Nine operands; the first curve ends at height cy2 while currentY keeps
                        // the start y, which the second curve's end returns to.
                        cx1 = currentX + operands.pop();
                        cy1 = currentY + operands.pop();
                        cx2 = cx1 + operands.pop();
                        cy2 = cy1 + operands.pop();
                        currentX = cx2 + operands.pop();
                        curveTo(cx1, cy1, cx2, cy2, currentX, cy2);

                        // the second curve ends at the starting y
                        cx1 = currentX + operands.pop();
                        cy1 = cy2;
                        cx2 = cx1 + operands.pop();
                        cy2 = cy1 + operands.pop();
                        currentX = cx2 + operands.pop();
                        curveTo(cx1, cy1, cx2, cy2, currentX, currentY);
                        break;
                    case 37: //flex1
                        // Eleven operands; midX and midY hold the joint between the two curves, so
                        // currentX and currentY still hold the start point for the comparison
                        // below.
                        cx1 = currentX + operands.pop();
                        cy1 = currentY + operands.pop();
                        cx2 = cx1 + operands.pop();
                        cy2 = cy1 + operands.pop();
                        double midX = cx2 + operands.pop();
                        double midY = cy2 + operands.pop();
                        curveTo(cx1, cy1, cx2, cy2, midX, midY);

                        // E.g. starting at (0,0) with cx2 = 60 and cy2 = 10, 60 > 10 so the last
                        // operand moves x and the curve ends back at y 0.
                        cx1 = midX + operands.pop();
                        cy1 = midY + operands.pop();
                        cx2 = cx1 + operands.pop();
                        cy2 = cy1 + operands.pop();
                        // the last operand only moves along the dominant direction
                        if (MathUtil.abs(cx2 - currentX) >
                            MathUtil.abs(cy2 - currentY))
                            currentX = cx2 + operands.pop();
                        else
                            currentY = cy2 + operands.pop();
                        curveTo(cx1, cy1, cx2, cy2, currentX, currentY);
                        break;
                    case 34: //hflex
                        // Seven operands; only the first curve's second control point and end
                        // change y, and the second curve's end returns to the starting y.
                        cx1 = currentX + operands.pop();
                        cy1 = currentY;
                        cx2 = cx1 + operands.pop();
                        cy2 = cy1 + operands.pop();
                        currentX = cx2 + operands.pop();
                        curveTo(cx1, cy1, cx2, cy2, currentX, cy2);

                        // the second curve returns to the starting y
                        cx1 = currentX + operands.pop();
                        cy1 = cy2;
                        cx2 = cx1 + operands.pop();
                        cy2 = currentY;
                        currentX = cx2 + operands.pop();
                        curveTo(cx1, cy1, cx2, cy2, currentX, currentY);
                        break;
                    //-----------------------------------------------------//
                    //                    others operators                 //
                    //-----------------------------------------------------//
                    default:
                        // The reported code is b1 + 1200, so escape byte 5 appears as 1205; the
                        // stack is cleared so stray operands do not reach the next operator.
                        Debug.fail(StringUtil.concat("Glyph ", UInt32Helper.toString(glyphId), ": unknown operator ", Int32Helper.toString(b1 + 12 * 100)));
                        operands.clear();
                    }
                    break;
                //-----------------------------------------------------//
                case 19: //hintmask
                // Any operands before a mask are counted as stems first; then the mask has one bit
                // per stem rounded up to whole bytes, so 10 stems skip (10 + 7) >> 3 = 2 bytes.
                case 20: //cntrmask
                    // consume number of hint stems
                    ConsumeHintStems();
                    // consume hint mask bytes
                    i += ((hintCount + 7) >> 3);
                    break;
                // Stem operators only add to the stem count; the stem values themselves are
                // discarded.
                case 23: //vstemhm
                case 18: //hstemhm
                case 3: //vstem
                case 1: //hstem
                    // consume number of hint stems
                    ConsumeHintStems();
                    break;
                //-----------------------------------------------------//
                //                     subrs operator                  //
                //-----------------------------------------------------//
                case 10: //callsubr
                    // sub charstring
                    // 1: get sub charstring
                    long subrBias = ((long)privateDict.get_Item("subrsBias")) & 0xFFFFFFFFL;
                    // The operand plus the bias forms the subroutine index, e.g. a bias of 107 and
                    // an operand of -107 select index 0; an index outside the array yields null
                    // and the call is skipped.
                    subrBias = TypeHelper.roundLong(subrBias + operands.peek(), 14);
                    Object[] localSubrs = TypeHelper.cast(privateDict.get_Item("subrs"), Object[].class);
                    Object subrss = (subrBias >= 0 && subrBias < localSubrs.length) ? localSubrs[(int)subrBias] : null;
                    // 2: parse sub charstring
                    if (subrss != null && subrDepth < MAX_SUBR_DEPTH) {
                        // Calls deeper than MAX_SUBR_DEPTH are skipped without any error, and the
                        // depth is restored in finally after the nested parse.
                        subrDepth++;
                        try {
                            executeCharString(TypeHelper.cast(subrss, byte[].class));
                        } finally {
                            subrDepth--;
                        }
                    }
                    break;
                case 29: //callgsubr
                    // 1: get sub charstring
                    long gsubrBias = ((long)privateDict.get_Item("gsubrsBias")) & 0xFFFFFFFFL;
                    // Global subroutines use the same indexing with gsubrsBias and gsubrs and
                    // share the same depth counter as local ones.
                    gsubrBias = TypeHelper.roundLong(gsubrBias + operands.peek(), 14);
                    Object[] globalSubrs = TypeHelper.cast(privateDict.get_Item("gsubrs"), Object[].class);
                    Object gsubrs = (gsubrBias >= 0 && gsubrBias < globalSubrs.length) ? globalSubrs[(int)gsubrBias] : null;
                    // 2: parse sub charstring
                    if (gsubrs != null && subrDepth < MAX_SUBR_DEPTH) {
                        subrDepth++;
                        try {
                            executeCharString(TypeHelper.cast(gsubrs, byte[].class));
                        } finally {
                            subrDepth--;
                        }
                    }
                    break;
                //-----------------------------------------------------//
                case 24: //rcurveline
                    // curveto
                    while (operands.size() > 2) {
                        // curveto
                        cx1 = currentX + operands.pop();
                        // Curves are read while more than two operands remain, and the last two
                        // draw a line, e.g. eight operands give one curve then one line.
                        cy1 = currentY + operands.pop();
                        cx2 = cx1 + operands.pop();
                        cy2 = cy1 + operands.pop();
                        currentX = cx2 + operands.pop();
                        currentY = cy2 + operands.pop();
                        curveTo(cx1, cy1, cx2, cy2, currentX, currentY);
                    }
                    // lineto
                    currentX += operands.pop();
                    currentY += operands.pop();
                    lineTo(currentX, currentY);
                    break;
                case 25: //rlinecurve
                    // lineto
                    while (operands.size() > 6) {
                        // Lines consume pairs while more than six operands remain, leaving six for
                        // the closing curve, e.g. ten operands give two lines then a curve.
                        lineTo(currentX += operands.pop(), currentY += operands.pop());
                    }
                    // curveto
                    cx1 = currentX + operands.pop();
                    cy1 = currentY + operands.pop();
                    cx2 = cx1 + operands.pop();
                    cy2 = cy1 + operands.pop();
                    currentX = cx2 + operands.pop();
                    currentY = cy2 + operands.pop();
                    curveTo(cx1, cy1, cx2, cy2, currentX, currentY);
                    break;
                case 26: //vvcurveto
                    // may have 1 extra operand!
                    if (operands.size() % 2 == 1)
                        currentX += operands.pop();
                    // curveto
                    while (operands.size() > 0) {
                        // Each curve takes four operands and starts and ends vertically; an odd
                        // count first shifts currentX by the leading operand.
                        cx1 = currentX;
                        cy1 = currentY + operands.pop();
                        cx2 = cx1 + operands.pop();
                        cy2 = cy1 + operands.pop();
                        currentX = cx2;
                        currentY = cy2 + operands.pop();
                        curveTo(cx1, cy1, cx2, cy2, currentX, currentY);
                    }
                    break;
                case 27: //hhcurveto
                    // may have 1 extra operand!
                    if (operands.size() % 2 == 1)
                        currentY += operands.pop();
                    // curveto
                    while (operands.size() > 0) {
                        // Each curve takes four operands and starts and ends horizontally; an odd
                        // count first shifts currentY by the leading operand.
                        cx1 = currentX + operands.pop();
                        cy1 = currentY;
                        cx2 = cx1 + operands.pop();
                        cy2 = cy1 + operands.pop();
                        currentX = cx2 + operands.pop();
                        currentY = cy2;
                        curveTo(cx1, cy1, cx2, cy2, currentX, currentY);
                    }
                    break;
                //-----------------------------------------------------//
                //                   others operator                   //
                //-----------------------------------------------------//
                case 28: //shortint
                    // The two following bytes form a signed 16-bit value with b1 high: bytes 0xFF
                    // 0x38 give 0xFF380000 >> 16 = -200, and i advances by 2 to skip them.
                    b1 = charString[i + 1] & 0xFF;
                    int b2 = charString[i + 2] & 0xFF;
                    // sign-extended 16-bit big-endian value
                    operands.push((double)((b2 << 16 | b1 << 24) >> 16));
                    i += 2;
                    break;
                // return ends only the current subroutine's loop; its operands and drawing state
                // stay in place for the caller.
                case 11: //return
                    return;
                default:
                    // Unknown single-byte operators are reported but, unlike unknown escapes,
                    // leave the operand stack untouched.
                    Debug.fail(StringUtil.concat("Glyph ", UInt32Helper.toString(glyphId), ": unknown operator ", ByteHelper.toString((byte)b0)));
                    break;
                //-----------------------------------------------------//
                }
        }
    }

    // consumes the operands of a hint operator and counts the stems
    private static void ConsumeHintStems() {
        // odd operand count: the first operand is the glyph width
        if (((operands.size() % 2) != 0) && !widthParsed) {
            // An odd count means a leading width operand, e.g. five operands are a width plus two
            // stems; after it is popped each remaining pair adds one stem.
            glyphWidth = TypeHelper.round(operands.pop() + (int)privateDict.get_Item("nominalWidthX"), 14);
        }
        // compute hints count
        hintCount += (operands.size() >> 1);
        // Clearing the stack drops the stem values, and setting widthParsed stops later operators
        // from taking a width.
        operands.clear();
        widthParsed = true;
    }

    // closes the open contour and starts a new one at (x, y)
    private static void moveTo(double x, double y) {
        // The contour under construction is committed before being replaced, so calling moveTo
        // twice keeps the first contour even if it holds only its start point.
        if (subpathOpen == true) {
            subpaths.addItem(currentSubpath);
        }
        currentSubpath = new GlyphContour();
        // The start point is added through lineTo, so it carries the same true flag as line
        // points.
        lineTo(x, y);
        subpathOpen = true;
    }

    /**
     * Appends a point flagged true to the current contour, which moveTo must have created.
     */
    private static void lineTo(double x, double y) {
        currentSubpath.addPoint(new PathPoint(true, x, y));
    }

    /**
     * Adds the two control points with the two-argument PathPoint constructor and the end point
     * flagged true as lineTo points are, so each curve adds three points.
     */
    private static void curveTo(double x1, double y1, double x2, double y2, double x3, double y3) {
        currentSubpath.addPoint(new PathPoint(x1, y1));
        currentSubpath.addPoint(new PathPoint(x2, y2));
        currentSubpath.addPoint(new PathPoint(true, x3, y3));
    }
}
