/*
 * Models one guide formula as an operator code plus up to three operand values, built either from
 * raw fields or by parsing a space-separated definition such as "+- a b c". Parsing splits off the
 * operator token, finds its position in the operators table, reads that operator's operand count
 * from operandCounts, and resolves each operand token through
 * Geometry2DPPTXUnsupportedProps.resolveOperand. toFormulaString goes the other way: it maps the
 * stored opcode back to an operator name and writes an infix or function-style expression,
 * formatting each operand through Geometry2DPPTXUnsupportedProps.formatOperand. The operators
 * table, operandCounts and operatorLookup are all indexed by the same operator position.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.StringTable;
import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.ms.System.StringExtensions;

public final class GeometryFormula {
    /**
     * Formula name; package-visible, so same-package code can read or change it without the
     * getter.
     */
    String name;
    /**
     * Position of the operator in the operators table, stored as a signed byte; readers mask it
     * with 0xFF before using it as an index.
     */
    private byte opcode;
    /**
     * Resolved operand values; operands that the operator does not take are set to 0 when built by
     * parsing.
     */
    private long firstArg;
    private long secondArg;
    private long thirdArg;
    /**
     * Set only by the six-argument constructor; every other constructor leaves it false.
     */
    private boolean extended;
    /**
     * Operator names in a fixed order; a name's position here is the opcode, and that same
     * position selects its entry in operandCounts and its case in toFormulaString.
     */
    final static StringTable operators = new StringTable(new String[]{
            "*/",
            "+-",
            "+/",
            "?:",
            "abs",
            "at2",
            "cat2",
            "cos",
            "max",
            "min",
            "mod",
            "pin",
            "sat2",
            "sin",
            "sqrt",
            "tan",
            "val"});

    /**
     * Operand count per operator, aligned by index with operators, so "abs" at index 4 takes 1
     * operand and "at2" at index 5 takes 2.
     */
    final static int[] operandCounts = new int[]{3, 3, 3, 3, 1, 2, 3, 2, 2, 2, 3, 3, 3, 2, 1, 2, 1};

    public GeometryFormula(String name, byte opcode, long arg1, long arg2, long arg3, boolean extended) {
        this(name, opcode, arg1, arg2, arg3);
        this.extended = extended;
    }

    public GeometryFormula(String name, byte opcode, long arg1, long arg2, long arg3) {
        this.name = name;
        this.opcode = opcode;
        this.firstArg = arg1;
        this.secondArg = arg2;
        this.thirdArg = arg3;
    }

    /**
     * Parses definition into opcode and operands; the parsed operand count is discarded and
     * extended stays false.
     */
    public GeometryFormula(String name, String definition,
                           Dictionary<String, Integer> names,
                           List<GeometryFormula> formulas) {
        this.name = name;
        // One-element arrays act as output parameters so parseFormula can return several values at
        // once.
        byte opcode[] = new byte[1];
        int count[] = new int[1];
        long arg1[] = new long[1];
        long arg2[] = new long[1];
        long arg3[] = new long[1];
        parseFormula(definition, names, formulas, opcode, count, arg1, arg2, arg3);
        this.opcode = opcode[0];
        this.firstArg = arg1[0];
        this.secondArg = arg2[0];
        this.thirdArg = arg3[0];
    }

    /**
     * Reads the next space-delimited token starting at pos[0] and advances pos[0] past it, so
     * repeated calls walk the string left to right. For " w  h" with pos[0] = 0, the first call
     * skips the leading space, reads "w" and leaves pos[0] at 2; the next call skips two spaces
     * and reads "h".
     */
    private static long parseArgument(String str, Dictionary<String, Integer> names,
                                      List<GeometryFormula> formulas, int[] pos) {
        int len = str.length();
        while (pos[0] < len && str.charAt(pos[0]) == ' ') pos[0]++;
        // Leading spaces were skipped above, so runs of several spaces between tokens are
        // tolerated.
        int start = pos[0];
        while (pos[0] < len && str.charAt(pos[0]) != ' ') pos[0]++;
        String lexeme = StringExtensions.substring(str, start, pos[0] - start);
        // Token text is turned into a stored operand value using the name map and the formulas
        // parsed so far.
        return Geometry2DPPTXUnsupportedProps.resolveOperand(lexeme, names, formulas);
    }

    static void parseFormula(String str, Dictionary<String, Integer> names, List<GeometryFormula> formulas,
                             byte opcode[], int count[], long arg1[], long arg2[], long arg3[]) {
        int len = str.length();
        int next = 0;
        while (next < len && str.charAt(next) != ' ') next++;

        String name = StringExtensions.substring(str, 0, next);
        // Unlike the operand tokens, the operator name must begin at the first character, since no
        // leading spaces are skipped here.
        int id = operators.indexOf(name);
        opcode[0] = (byte) id;
        // Decides below how many operand tokens are consumed; tokens beyond this count are left
        // unread.
        count[0] = operandCounts[id];
        int[] pos = new int[1];
        pos[0] = next;
        arg1[0] = parseArgument(str, names, formulas, pos);
        next = pos[0];
        // Nested checks keep the reads ordered: the second operand is read only for counts above 1
        // and the third only for counts above 2; unused slots are zeroed.
        if (count[0] > 1) {
            pos[0] = next;
            arg2[0] = parseArgument(str, names, formulas, pos);
            next = pos[0];
            if (count[0] > 2) {
                pos[0] = next;
                arg3[0] = parseArgument(str, names, formulas, pos);
                next = pos[0];
            } else {
                arg3[0] = 0;
            }
        } else {
            arg3[0] = 0;
            arg2[0] = 0;
        }
    }

    public final long getFirstArg() {
        return firstArg;
    }

    /**
     * Holds the same names in the same order as operators, so the index found here for a name
     * equals that name's opcode and picks the matching case below.
     */
    private static final NameIndex operatorLookup = new NameIndex(
            new String[]{
                    "*/",
                    "+-",
                    "+/",
                    "?:",
                    "abs",
                    "at2",
                    "cat2",
                    "cos",
                    "max",
                    "min",
                    "mod",
                    "pin",
                    "sat2",
                    "sin",
                    "sqrt",
                    "tan",
                    "val"});

    public final String getName() {
        return name;
    }

    /**
     * Builds a readable expression for this formula, with each operand rendered by formatOperand
     * using the given formulas, adjustments and guide names. An opcode whose name is not matched
     * falls to the default branch and yields "0".
     */
    public final String toFormulaString(GeometryFormula[] formulas, GuideAdjustment[] adjustments,
                                        String[] guides) {
        TextBuilder sb = new TextBuilder(32);
        // Masking converts the signed byte to 0..255 before it is used as a table position.
        String opName = operators.get(opcode & 0xFF);
        switch (operatorLookup.indexOf(opName)) {
            case 0:
                sb.appendFormat("{0}*{1}/{2}",
                        Geometry2DPPTXUnsupportedProps.formatOperand(firstArg, formulas, adjustments, guides),
                        Geometry2DPPTXUnsupportedProps.formatOperand(secondArg, formulas, adjustments, guides),
                        Geometry2DPPTXUnsupportedProps.formatOperand(thirdArg, formulas, adjustments, guides));
                break;
            case 1:
                sb.appendFormat("{0}+{1}-{2}",
                        Geometry2DPPTXUnsupportedProps.formatOperand(firstArg, formulas, adjustments, guides),
                        Geometry2DPPTXUnsupportedProps.formatOperand(secondArg, formulas, adjustments, guides),
                        Geometry2DPPTXUnsupportedProps.formatOperand(thirdArg, formulas, adjustments, guides));
                break;
            case 2:
                sb.appendFormat("({0}+{1})/{2}",
                        Geometry2DPPTXUnsupportedProps.formatOperand(firstArg, formulas, adjustments, guides),
                        Geometry2DPPTXUnsupportedProps.formatOperand(secondArg, formulas, adjustments, guides),
                        Geometry2DPPTXUnsupportedProps.formatOperand(thirdArg, formulas, adjustments, guides));
                break;
            // "?:" is written as if(first,second,third).
            case 3:
                sb.appendFormat("if({0},{1},{2})",
                        Geometry2DPPTXUnsupportedProps.formatOperand(firstArg, formulas, adjustments, guides),
                        Geometry2DPPTXUnsupportedProps.formatOperand(secondArg, formulas, adjustments, guides),
                        Geometry2DPPTXUnsupportedProps.formatOperand(thirdArg, formulas, adjustments, guides));
                break;
            case 4:
                sb.appendFormat("abs({0})", Geometry2DPPTXUnsupportedProps.formatOperand(firstArg, formulas, adjustments, guides));
                break;
            case 5:
                sb.appendFormat("atan2({0},{1})", Geometry2DPPTXUnsupportedProps.formatOperand(firstArg, formulas, adjustments, guides),
                        Geometry2DPPTXUnsupportedProps.formatOperand(secondArg, formulas, adjustments, guides));
                break;
            case 6:
                // Uses {2} before {1}, so the third operand is divided by the second inside atan;
                // with operands r, x, y this yields "r*(cos(atan(y / x)))".
                sb.appendFormat("{0}*(cos(atan({2} / {1})))",
                        Geometry2DPPTXUnsupportedProps.formatOperand(firstArg, formulas, adjustments, guides),
                        Geometry2DPPTXUnsupportedProps.formatOperand(secondArg, formulas, adjustments, guides),
                        Geometry2DPPTXUnsupportedProps.formatOperand(thirdArg, formulas, adjustments, guides));
                break;
            case 7:
                sb.appendFormat("{0}*cos({1})",
                        Geometry2DPPTXUnsupportedProps.formatOperand(firstArg, formulas, adjustments, guides),
                        Geometry2DPPTXUnsupportedProps.formatOperand(secondArg, formulas, adjustments, guides));
                break;
            case 8:
                sb.appendFormat("max({0},{1})",
                        Geometry2DPPTXUnsupportedProps.formatOperand(firstArg, formulas, adjustments, guides),
                        Geometry2DPPTXUnsupportedProps.formatOperand(secondArg, formulas, adjustments, guides));
                break;
            case 9:
                sb.appendFormat("min({0},{1})",
                        Geometry2DPPTXUnsupportedProps.formatOperand(firstArg, formulas, adjustments, guides),
                        Geometry2DPPTXUnsupportedProps.formatOperand(secondArg, formulas, adjustments, guides));
                break;
            case 10:
                // Entry for "mod": each operand appears twice, giving the square root of the sum
                // of the three squares.
                sb.appendFormat("sqrt({0}*{0} + {1}*{1} + {2}*{2})",
                        Geometry2DPPTXUnsupportedProps.formatOperand(firstArg, formulas, adjustments, guides),
                        Geometry2DPPTXUnsupportedProps.formatOperand(secondArg, formulas, adjustments, guides),
                        Geometry2DPPTXUnsupportedProps.formatOperand(thirdArg, formulas, adjustments, guides));
                break;
            case 11:
                // Entry for "pin": first and second operands are each used twice, inside nested if
                // expressions built from differences.
                sb.appendFormat("if({0}-{1},{0},if({1}-{2},{2},{1}))",
                        Geometry2DPPTXUnsupportedProps.formatOperand(firstArg, formulas, adjustments, guides),
                        Geometry2DPPTXUnsupportedProps.formatOperand(secondArg, formulas, adjustments, guides),
                        Geometry2DPPTXUnsupportedProps.formatOperand(thirdArg, formulas, adjustments, guides));
                break;
            case 12:
                // Same operand order as case 6, with sin in place of cos.
                sb.appendFormat("{0}*(sin(atan({2} / {1})))",
                        Geometry2DPPTXUnsupportedProps.formatOperand(firstArg, formulas, adjustments, guides),
                        Geometry2DPPTXUnsupportedProps.formatOperand(secondArg, formulas, adjustments, guides),
                        Geometry2DPPTXUnsupportedProps.formatOperand(thirdArg, formulas, adjustments, guides));
                break;
            case 13:
                sb.appendFormat("{0}*sin({1})",
                        Geometry2DPPTXUnsupportedProps.formatOperand(firstArg, formulas, adjustments, guides),
                        Geometry2DPPTXUnsupportedProps.formatOperand(secondArg, formulas, adjustments, guides));
                break;
            case 14:
                sb.appendFormat("sqrt({0})", Geometry2DPPTXUnsupportedProps.formatOperand(firstArg, formulas, adjustments, guides));
                break;
            case 15:
                sb.appendFormat("{0}*tan({1})",
                        Geometry2DPPTXUnsupportedProps.formatOperand(firstArg, formulas, adjustments, guides),
                        Geometry2DPPTXUnsupportedProps.formatOperand(secondArg, formulas, adjustments, guides));
                break;
            case 16:
                // "val" emits the single formatted operand unchanged.
                sb.appendFormat("{0}", Geometry2DPPTXUnsupportedProps.formatOperand(firstArg, formulas, adjustments, guides));
                break;
            default:
                sb.append("0");
        }
        return sb.toString();
    }

    public final void setFirstArg(long value) {
        firstArg = value;
    }

    public final void setThirdArg(long value) {
        thirdArg = value;
    }

    public final void setSecondArg(long value) {
        secondArg = value;
    }

    /**
     * True only when the six-argument constructor was given true.
     */
    public final boolean isExtended() {
        return extended;
    }

    public final long getSecondArg() {
        return secondArg;
    }

    public final long getThirdArg() {
        return thirdArg;
    }

    public final byte getOpcode() {
        return opcode;
    }
}
