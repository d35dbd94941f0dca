/*
 * Interprets a glyph-hinting bytecode program held in an InstructionStream, using the
 * TrueType-style opcodes named in the nested Opcode registry, and moves outline points kept in a
 * shared GraphicsState. execute walks the bytes from the stream's start to its end and hands each
 * opcode to a private handler. Handlers pop operands from state.pathBuffer, which serves as the
 * value stack, and push their results back onto it; they also read and write reference point
 * indexes, rounding settings and projections kept in the same state. Stack values use a 1/64
 * scale, so several handlers multiply or divide by 64 when moving between the stack and outline
 * coordinates. CALL runs a nested interpreter over the same state, and the font context supplies
 * function bodies, control values and the pixels-per-em header value.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.runtime.TypeHelper;

public class HintInterpreter {

    /**
     * Set only by the constructor that takes a ShapeTransformer; the other constructors leave it
     * null.
     */
    private ShapeTransformer fontSource;

    /**
     * Index of the next byte to read. execute, readOperand and the push handlers all advance it,
     * and the skip handlers move it past whole instructions.
     */
    private int position = 0;

    private InstructionStream stream;

    /**
     * Supplies the function bodies for CALL, the control value table used by the CVT handlers, and
     * the header value pushed by MPPEM.
     */
    private FontContext2 font;

    /**
     * Filled by FDEF bodies found in this interpreter's stream; every interpreter, including the
     * nested ones created by CALL, starts with an empty table of its own.
     */
    private FunctionTable functionTable = new FunctionTable();

    public final FunctionTable getFunctionTable() {
        return this.functionTable;
    }

    /**
     * Public and held by reference. A nested interpreter created by CALL receives this same
     * object, so stack contents and reference points set inside a function stay visible after it
     * returns.
     */
    public GraphicsState state;

    public HintInterpreter(ShapeTransformer shapeTransformer, FontContext2 font, GraphicsState state) {
        // Runs the instruction bytes of the transformer's source, which must be a GlyphOutline or
        // the cast throws ClassCastException; the delegated constructor sets stream, font and
        // state before fontSource is stored.
        this(new InstructionStream(((GlyphOutline) shapeTransformer.getSource()).instructions), font, state);
        this.fontSource = shapeTransformer;
    }

    public HintInterpreter(InstructionStream codeStream, FontContext2 font) {
        // Starts from a new GraphicsState, so no stack values or reference points carry over from
        // another run.
        this(codeStream, font, new GraphicsState());
    }

    public HintInterpreter(InstructionStream codeStream, FontContext2 font, GraphicsState state) {
        this.stream = codeStream;
        this.font = font;
        this.state = state;
    }

    public HintInterpreter(byte[] code, FontContext2 font) {
        // Wraps the raw bytes in an InstructionStream and gets a fresh GraphicsState through the
        // two-argument constructor.
        this(new InstructionStream(code), font);
    }

    public final void execute() {
        // A PlainTable thrown by any handler, such as defineFunction meeting a nested definition,
        // stops the loop quietly and leaves the stack and state as they were at that point.
        try {
            // position is reset on every call, so the same interpreter can run its stream again
            // from the start.
            position = stream.getStart();
            // getEnd is treated as inclusive: the byte at getEnd is still executed.
            while (position <= stream.getEnd()) {
                // Bytes are signed in Java, so opcodes 0x80 and above arrive as negative numbers;
                // 0xB0 is case -80 and 0x85 is -123.
                byte c = stream.byteAt(position++);
                switch (c) {

                // ========== Vector Operations =================

                case 0: // SVTCA[0]
                    setVectorAxis(0);
                    break;
                case 1: // SVTCA[1]
                    setVectorAxis(1);
                    break;
                case 6: // SPVTL[0]
                    setProjectionLine(0);
                    break;
                case 7: // SPVTL[1]
                    setProjectionLine(1);
                    break;
                case 12: // GPV
                    getProjectionVector();
                    break;

                case 10: // Set Projection Vector From Stack
                    setFreedomVector();
                    break;

                case 14: // Set Freedom Vector To Projection Vector Opcode
                    setFreedomAndProjection();
                    break;

                // ========== Stack Pointer Operations ==========

                case 16: // Set Reference Point 0
                    setRefPoint0();
                    break;

                case 17: // Set Reference Point 1
                    setRefPoint1();
                    break;

                case 18: // Set Reference Point 2
                    setRefPoint2();
                    break;

                case 24: // Round To Grid
                    setRoundToGrid();
                    break;

                case 27: // ELSE
                    skipElse();
                    break;

                case 29: // Set CVT Cut-In
                    setNewValue();
                    break;

                // ========== Stack Operations ==========

                case 32: // Duplicate
                    duplicate();
                    break;

                case 33: // Pop top value off stack and throw it away
                    pop();
                    break;

                case 35: // swap
                    swap();
                    break;

                // ========== Functions ==========

                case 43: // CALL
                    callFunction();
                    break;

                case 46: // Move Direct Absolute Point
                    moveDirectAbsolute(0);
                    break;

                case 47: // Move Direct Absolute Point
                    moveDirectAbsolute(1);
                    break;

                case 44: // FDEF
                    defineFunction();
                    break;

                case 45: // ENDF
                    endFunction();
                    // ENDF returns at once instead of breaking out of the switch. When a CALL
                    // created this interpreter, control goes back to the caller's loop just after
                    // its CALL.
                    return;

                case 48: // Interpolate Untouched Points through the outline
                    interpolateUntouched(0);
                    break;

                case 49: // Interpolate Untouched Points through the outline
                    interpolateUntouched(1);
                    break;

                case 57: // Interpolate the specified Point
                    interpolatePoints();
                    break;

                case 58: // Move Stack Indirect Relative Point
                    moveStackPointRelative(0);
                    break;

                case 59: // Move Stack Indirect Relative Point, set reference point 0
                    moveStackPointRelative(1);
                    break;

                case 60: // Align Relative Point
                    alignRelativePoints();
                    break;

                case 62: // Move Indirect Absolute Point
                    moveIndirectAbsolute(0);
                    break;

                case 63: // Move Indirect Absolute Point
                    moveIndirectAbsolute(1);
                    break;

                case 64: // Push N Bytes
                    pushNumberBytes();
                    break;

                case 65: // Push N Words
                    pushNWords();
                    break;

                case 66: // Write Store
                    writeStorage();
                    break;

                case 67: // Read Store
                    readStorage();
                    break;

                case 68: // Write Control Value Table in Pixel units
                    writeControlValue();
                    break;

                case 69: // Read Control Value Table entry
                    readControlValue();
                    break;

                case 72: // Set Coordinate Value From the Stack, using current freedom and projection vectors
                    setCoordinateFromStack();
                    break;

                case 73: // Measure Distance in the current outline
                    measureDistance(0);
                    break;

                case 74: // Measure Distance in the original outline
                    measureDistance(1);
                    break;

                case 75: // Measure Pixels Per EM
                    measurePixelsPerEm();
                    break;

                case 80: // Less Then
                    lessThan();
                    break;

                case 81: // Less Then or Equal
                    lessOrEqual();
                    break;

                case 82: // Greater Then
                    greaterThan();
                    break;

                case 83: // Greater Then or Equal
                    greaterOrEqual();
                    break;

                case 84: // Equal
                    equalTo();
                    break;

                case 85: // NEQ
                    notEqual();
                    break;

                case 86: // Odd
                    isOdd();
                    break;

                case 87: // Even
                    isEven();
                    break;

                case 88: // If
                    skipIf();
                    break;

                case 89: // End If
                    endIf();
                    break;

                case 96: // Add Numbers
                    add();
                    break;

                case 97: // Subtract Numbers
                    subtract();
                    break;

                case 98: // Divide Numbers
                    divide();
                    break;

                case 99: // Multiply Numbers
                    multiply();
                    break;

                case 100: // absolute
                    absolute();
                    break;

                case 101: // Negate Number
                    negate();
                    break;

                case 104: // ROUND[1]
                    roundToGridAt(1);
                    break;
                case 105: // ROUND[2]
                    roundToGridAt(2);
                    break;
                case 106: // ROUND[3]
                    roundToGridAt(3);
                    break;
                case 107: // ROUND[4]
                    roundToGridAt(4);
                    break;

                case 112: // Write Control Value Table in FUnits
                    writeControlValueFixed();
                    break;

                case -123: // SCANCTRL
                    setScanControl();
                    break;

                case -118: // ROLL
                    rollThreeValues();
                    break;

                case -115: // SCANTYPE
                    setScanType();
                    break;

                case 37: // CINDEX
                    copyIndexed();
                    break;

                default:

                    // These ranges cover opcode families whose count or flags sit in the low bits.
                    // PUSHB spans -80..-73, so c + 80 gives 0..7; for c = -78, pushBytes receives
                    // 2 and pushes three bytes. PUSHW maps c + 72 the same way.
                    if (c >= -80 && c <= -73) {
                        // PUSHB[0..7]
                        pushBytes(c + 80);
                    } else if (c >= -72 && c <= -65) {
                        // PUSHW[0..7]
                        pushWords(c + 72);
                    } else if (c >= -64 && c <= -1) {
                        // MDRP[0..31] and MIRP[0..31]
                        if ((c & 32) == 32) {
                            // Bit 5 separates the two move families. Bytes -32..-1 (0xE0..0xFF)
                            // have it set and go to MIRP, while -64..-33 go to MDRP. The low five
                            // bits carry the options: for c = -51 (0xCD), bit 5 is clear, so
                            // moveDirectRelative receives 13.
                            moveIndirectRelative(c & 31);
                        } else {
                            moveDirectRelative(c & 31);
                        }
                    } else {
                        // Any byte with no case and outside these ranges ends the run with
                        // NotSupportedException. Only PlainTable is caught below, so this
                        // exception reaches the caller; the byte is boxed through the Opcode
                        // registry to format the message.
                        throw new NotSupportedException(
                                com.aspose.slides.ms.System.StringExtensions.format("oper\u0430tion 0x{0:x} is not supported",
                                        com.aspose.slides.ms.System.EnumHelper.box(Opcode.class, c)));
                    }
                }
            }
        } catch (PlainTable exc) {}
    }

    // 0x00 Set Vector Axis
    private void setVectorAxis(int c) {
        // Only 0 and 1 are handled; any other argument changes nothing. Both branches give all
        // three axes the same direction and install matching projections for xProjection and
        // yProjection.
        switch (c) {
        case 0:
            state.xAxis.setDirection(0, 1);
            state.yAxis.setDirection(0, 1);
            state.zAxis.setDirection(0, 1);
            state.xProjection = new ProjectionY();
            state.yProjection = new ProjectionY();
            break;

        case 1:
            state.xAxis.setDirection(1, 0);
            state.yAxis.setDirection(1, 0);
            state.zAxis.setDirection(1, 0);
            state.xProjection = new PerpendicularProjection();
            state.yProjection = new PerpendicularProjection();
            break;
        }
    }

    // 0x06 set projection line
    private void setProjectionLine(int coord) {
        // p1 is popped first, so the program pushed it last. The line runs from p1 in fillBrush's
        // current outline to p2 in shadowBrush's current outline.
        int p1 = TypeHelper.toInt(state.pathBuffer.pop(), 14);
        int p2 = TypeHelper.toInt(state.pathBuffer.pop(), 14);

        double dx = state.shadowBrush.getCurrent().xCoords[p2] - state.fillBrush.getCurrent().xCoords[p1];
        double dy = state.shadowBrush.getCurrent().yCoords[p2] - state.fillBrush.getCurrent().yCoords[p1];

        switch (coord) {
        case 0:
            state.yAxis.setDirection(dx, dy);
            state.zAxis.setDirection(dx, dy);
            // xProjection is rebuilt from yAxis, so later projections follow the new direction;
            // yProjection keeps its previous value.
            state.xProjection = new DirectionalProjection(state.yAxis);
            break;

        // Mode 1 turns the line by a quarter turn: (dx, dy) becomes (-dy, dx), so dx = 3 and dy =
        // 4 give the direction (-4, 3).
        case 1:
            double t = dx;
            dx = -dy;
            dy = t;
            state.yAxis.setDirection(dx, dy);
            state.zAxis.setDirection(dx, dy);
            state.xProjection = new DirectionalProjection(state.yAxis);
            break;
        }

    }

    // 0x0C Get Projection Vector
    private void getProjectionVector() {
        // Reports yAxis, the direction xProjection uses after SPVTL. The components are pushed
        // unscaled, X first, so Y ends on top.
        state.pathBuffer.push(this.state.yAxis.getDirX());
        state.pathBuffer.push(this.state.yAxis.getDirY());
    }

    // 0x0A Set Projection Vector From Stack
    private void setFreedomVector() {
        // Y is on top, so the program pushes X and then Y. Unlike setProjectionLine, this handler
        // does not rebuild xProjection, so the previously installed projection stays in effect.
        double freedomY = state.pathBuffer.pop();
        double freedomX = state.pathBuffer.pop();

        state.yAxis.setDirection(freedomX, freedomY);
        state.zAxis.setDirection(freedomX, freedomY);
    }

    // 0x0E Set Freedom Vector To Projection Vector
    private void setFreedomAndProjection() {
        state.xAxis.setDirection(state.yAxis.getDirX(), state.yAxis.getDirY());
        // The projection for yProjection depends on the copied direction. Both components nonzero
        // gives a DirectionalProjection over xAxis, only Y nonzero gives ProjectionY, and X only
        // or both zero gives PerpendicularProjection. So (0, 1) picks ProjectionY and (1, 0) picks
        // PerpendicularProjection, matching setVectorAxis.
        if (state.xAxis.getDirX() != 0 && state.xAxis.getDirY() != 0) {
            state.yProjection = new DirectionalProjection(state.xAxis);
        } else if (state.xAxis.getDirY() != 0) {
            state.yProjection = new ProjectionY();
        } else {
            state.yProjection = new PerpendicularProjection();
        }
    }

    // 0x10 SRP0
    private void setRefPoint0() {
        // fillRule is the reference point index that MSIRP, ALIGNRP, MDRP and MIRP measure from.
        state.fillRule = TypeHelper.toInt(state.pathBuffer.pop(), 14);
    }

    // 0x11 SRP1
    private void setRefPoint1() {
        // lineJoin is the first reference point for IP; the relative moves also copy fillRule into
        // it.
        state.lineJoin = TypeHelper.toInt(state.pathBuffer.pop(), 14);
    }

    // 0x12 SRP2
    private void setRefPoint2() {
        // lineCap is the second reference point for IP; the relative moves set it to the point
        // they moved.
        state.lineCap = TypeHelper.toInt(state.pathBuffer.pop(), 14);
    }

    // 0x18 Round to Grid
    private void setRoundToGrid() {
        // round adds the rounding offset only while renderQuality is 1, so this switches
        // roundValue to the offset-shifted form. Nothing in this class sets it back.
        state.renderQuality = 1;
    }

    // 0x1B Else -- jump to EIF
    private void skipElse() {
        // This runs only when the IF branch was taken, so everything up to the matching EIF is
        // skipped. offset counts open IF blocks and starts at 1 for the block this ELSE belongs
        // to. Each nested IF (88) adds one, each EIF (89) removes one, and the scan stops after
        // the EIF that brings the count to zero. readOperand hops over inline push data, so data
        // bytes equal to 88 or 89 are not counted. If the stream ends first, execution simply
        // reaches the end.
        int offset = 1;
        boolean matched = false;
        byte c;

        while (this.position <= this.stream.getEnd() && !matched) {
            c = 0;
            byte[] tempVar = { c };
            this.readOperand(this.stream, tempVar);
            c = tempVar[0];
            if (c == 88) {
                offset++;
            } else if (c == 89) {
                if (--offset == 0) {
                    matched = true;
                }
            }
        }
    }

    // 0x1D Set new cut-in value
    private void setNewValue() {
        // miterLimit receives the popped value as it is, with no 1/64 scaling.
        this.state.miterLimit = state.pathBuffer.pop();
    }

    // 0x20 Duplicate value from stack and push onto stack
    private void duplicate() {
        double pop = this.state.pathBuffer.pop();
        this.state.pathBuffer.push(pop);
        this.state.pathBuffer.push(pop);
    }

    // 0x21 Pop value from stack and throw it away
    private void pop() {
        this.state.pathBuffer.pop();
    }

    // 0x23 Swap two values from in the stack
    private void swap() {
        // With a and b on the stack and b on top, the two pushes leave b below a, so a ends on
        // top.
        double n1 = this.state.pathBuffer.pop();
        double n2 = this.state.pathBuffer.pop();
        this.state.pathBuffer.push(n1);
        this.state.pathBuffer.push(n2);
    }

    // 0x25 Copy Index
    private void copyIndexed() {
        // n counts from 1 and is passed to getDouble as n - 1. The stack keeps all its elements
        // and gains only the copy.
        int n = TypeHelper.toInt(this.state.pathBuffer.pop(), 14);

        this.state.pathBuffer.push(this.state.pathBuffer.getDouble(n - 1));
    }

    // 0x2B Call Function
    private void callFunction() {
        // The body comes from the font reader's parsed function list, not from this interpreter's
        // functionTable. If no body exists for the index, the popped number is lost and nothing
        // runs.
        int fder = TypeHelper.toInt(this.state.pathBuffer.pop(), 14);

        InstructionStream codeStream = this.font.getReader().getFunctions().getParsedResult().getBody(fder);
        if (codeStream != null) {
            // The nested interpreter shares font and state, so it works on the same stack and
            // reference points. Its position and functionTable are its own, and an ENDF in the
            // body returns control here.
            HintInterpreter hint = new HintInterpreter(codeStream, this.font, this.state);
            hint.execute();
        }
    }

    // 0x2C Function Definition
    private void defineFunction() {
        // pos trails position by one instruction, so when ENDF is read pos still holds the index
        // of the ENDF byte. startPos is the first byte after FDEF. The scan leaves position just
        // past ENDF, so the outer loop resumes after the body without executing it.
        int pos = position;
        int startPos = pos;

        boolean found = false;
        int fder = TypeHelper.toInt(this.state.pathBuffer.pop(), 14);

        byte c = 0;

        while (this.position <= this.stream.getEnd() && !found) {
            byte[] tempVar = { c };
            this.readOperand(this.stream, tempVar);
            c = tempVar[0];
            // -119 is IDEF in the Opcode registry. Meeting it, or another FDEF, before ENDF throws
            // PlainTable, which execute catches, ending the whole run.
            if (c == -119 || c == 44) {
                // nested functions not allowed
                throw new PlainTable();
            }

            if (c == 45) {
                // add function
                this.getFunctionTable()
                        .define(fder, new InstructionStream(this.stream.getBytes(), startPos, pos));
                found = true;
            }

            pos = position;
        }
    }

    // 0x2D End Function definition
    private void endFunction() {}

    // 0x2E Move Direct Absolute Point
    private void moveDirectAbsolute(int touch) {
        int pointId = TypeHelper.toInt(this.state.pathBuffer.pop(), 14);

        double roundedDistance;
        // With touch 0 the delta stays 0, but accumulate is still called, so the point goes
        // through the same path as a moved one. With touch 1 the projected position is rounded
        // using dashArray[0]: a projection of 3.4 with renderQuality not 1 rounds to 3, giving a
        // delta of -0.4.
        if (touch != 1) {
            roundedDistance = 0;
        } else {
            double distance = this.state.xProjection.project(this.state.textBrush.getCurrent().xCoords[pointId],
                    this.state.textBrush.getCurrent().yCoords[pointId]);
            roundedDistance = roundValue(distance, this.state.dashArray[0]) - distance;
        }

        this.state.yProjection.accumulate(this.state.textBrush.getCurrent(), pointId, roundedDistance);

        // fillRule and lineJoin now both name this point, so the next relative moves measure from
        // it.
        this.state.fillRule = this.state.lineJoin = pointId;
    }

    // 0x30 Interpolate Untouched Points through the Outline
    private void interpolateUntouched(int coord) {
        double org1 = 0;
        double cur1 = 0;

        // Works contour by contour and rewrites coordinates in source, the current outline, from
        // positions in target, the original outline. Mode 1 works on X and uses hintFlags as the
        // touched marks; mode 0 works on Y and uses dropoutFlags.
        GlyphOutline source = this.state.shadowBrush.getCurrent();
        GlyphOutline target = this.state.shadowBrush.getOriginal();
        boolean[] touched = coord == 1 ? source.hintFlags : source.dropoutFlags;

        int startIndex = 0;

        // The loop runs glyphType times, using that field of the current outline as the contour
        // count. contourEnds holds each contour's last index, read as unsigned 16-bit, and the
        // next contour starts one past it.
        for (int i = 0; i < this.state.shadowBrush.getCurrent().glyphType; i++) {
            int endIndex = source.contourEnds[i] & 0xFFFF;
            int point = 0;
            int from = startIndex;
            int firstTouched = -1;
            int previousTouched = -1;
            int lastTouched = -1;

            boolean found;
            // Each run of untouched points between two touched neighbours is interpolated between
            // them. For a contour 0..9 touched at 2 and 6, points 3..5 use the pair (2, 6).
            do {
                int[] touchedTempVar = { point };
                found = findNextTrue(from, endIndex, touched, touchedTempVar);
                point = touchedTempVar[0];
                if (found) {
                    firstTouched = firstTouched == -1 ? point : firstTouched;
                    if (previousTouched != -1 && point - previousTouched - 1 > 0) {
                        interpolateZone(coord, target, source, previousTouched, point, previousTouched + 1,
                                point - 1);
                    }
                    from = point + 1;
                    previousTouched = point;
                    lastTouched = previousTouched;
                }
            } while (found);

            // The untouched points at both ends of the contour wrap around between the last and
            // first touched points, so in the 0..9 example points 0..1 and 7..9 also use the pair
            // (2, 6). A contour with no touched point is left unchanged.
            if (firstTouched != -1 && lastTouched != -1) {
                if (firstTouched != lastTouched) {
                    if (startIndex != firstTouched) {
                        interpolateZone(coord, target, source, firstTouched, lastTouched, startIndex,
                                firstTouched - 1);
                    }

                    if (endIndex != lastTouched) {
                        interpolateZone(coord, target, source, firstTouched, lastTouched, lastTouched + 1,
                                endIndex);
                    }
                } else {
                    // With exactly one touched point, every other point of the contour shifts by
                    // that point's own movement, current minus original, so the contour keeps its
                    // shape.
                    switch (coord) {
                    case 1:
                        org1 = target.xCoords[previousTouched];
                        cur1 = source.xCoords[previousTouched];
                        break;
                    case 0:
                        org1 = target.yCoords[previousTouched];
                        cur1 = source.yCoords[previousTouched];
                        break;
                    }
                    double delta = cur1 - org1;

                    for (int j = startIndex; j <= endIndex; j++) {
                        if (j == previousTouched) {
                            continue;
                        }

                        switch (coord) {
                        case 1:
                            source.xCoords[j] += delta;
                            break;
                        case 0:
                            source.yCoords[j] += delta;
                            break;
                        }
                    }
                }
            }

            startIndex = endIndex + 1;
        }
    }

    // 0x39 Interpolate Point
    private void interpolatePoints() {
        // alphaMode acts as a repeat count: one point index is popped per pass, and the count is
        // reset to 1 afterwards. A count of 0 or less pops nothing.
        for (; state.alphaMode > 0; state.alphaMode--) {
            int pointIndex = TypeHelper.toInt(state.pathBuffer.pop(), 14);
            // The original positions of the point and of the two references (lineJoin in
            // textBrush, lineCap in fillBrush) fix the point's relative place. The same three
            // current positions give the target.
            double p1 = state.xProjection.project(state.shadowBrush.getOriginal().xCoords[pointIndex],
                    state.shadowBrush.getOriginal().yCoords[pointIndex]);
            double p1a = state.xProjection.project(state.textBrush.getOriginal().xCoords[state.lineJoin],
                    state.textBrush.getOriginal().yCoords[state.lineJoin]);
            double p2a = state.xProjection.project(state.fillBrush.getOriginal().xCoords[state.lineCap],
                    state.fillBrush.getOriginal().yCoords[state.lineCap]);
            double p1n = state.xProjection.project(state.shadowBrush.getCurrent().xCoords[pointIndex],
                    state.shadowBrush.getCurrent().yCoords[pointIndex]);
            double p1b = state.xProjection.project(state.textBrush.getCurrent().xCoords[state.lineJoin],
                    state.textBrush.getCurrent().yCoords[state.lineJoin]);
            double p2b = state.xProjection.project(state.fillBrush.getCurrent().xCoords[state.lineCap],
                    state.fillBrush.getCurrent().yCoords[state.lineCap]);

            // Equal original references would divide by zero, so such points are left unmoved.
            if (p1a != p2a) {
                TypeHelper.cast(this.state.xProjection, PerpendicularProjection.class);

                // f places the point at the same fraction between the current references. With p1a
                // = 0, p2a = 10, p1 = 5, p1b = 0, p2b = 20 and p1n = 8, the target is 10 and f is
                // 2.
                double f = p1b + (p2b - p1b) * ((p1 - p1a) / (p2a - p1a)) - p1n;

                state.yProjection.accumulate(state.shadowBrush.getCurrent(), pointIndex, f);
            }
        }

        state.alphaMode = 1;
    }

    // 0x3A Move Stack Indirect Relative Point
    private void moveStackPointRelative(int coord) {
        // The distance is on top, pushed after the point index, and is read in 1/64 units, so 128
        // means 2.0.
        int distance = TypeHelper.toInt(state.pathBuffer.pop(), 14);
        int pointId = TypeHelper.toInt(state.pathBuffer.pop(), 14);

        double cur = state.fillBrush.getCurrent().xCoords[pointId];
        double org = state.textBrush.getCurrent().xCoords[state.fillRule];

        double cur1 = state.fillBrush.getCurrent().yCoords[pointId];
        double org1 = state.textBrush.getCurrent().yCoords[state.fillRule];

        // The current offset from the fillRule point is projected, and the delta turns it into the
        // wanted distance. A wanted 2.0 against a current 1.5 moves the point by 0.5.
        double refPointDistance = state.xProjection.project(cur - org, cur1 - org1);
        double deltaDistance = (double) distance / 64 - refPointDistance;

        state.yProjection.accumulate(state.fillBrush.getCurrent(), pointId, deltaDistance);

        // lineJoin takes the old fillRule and lineCap the moved point; mode 1 also makes the moved
        // point the new fillRule.
        state.lineJoin = state.fillRule;
        state.lineCap = pointId;
        if (coord == 1) {
            state.fillRule = pointId;
        }
    }

    // 0x3C Align Relative Point
    private void alignRelativePoints() {
        // Repeats alphaMode times like interpolatePoints, then resets the count to 1. Each point
        // moves by the negative of its projected offset from the fillRule point in the current
        // outline, which aims for zero distance along the projection; fillRule itself never
        // changes.
        for (; state.alphaMode > 0; state.alphaMode--) {
            int pointIndex = TypeHelper.toInt(state.pathBuffer.pop(), 14);
            double cur = state.fillBrush.getCurrent().xCoords[pointIndex];

            double org = state.textBrush.getCurrent().xCoords[state.fillRule];
            double cur1 = state.fillBrush.getCurrent().yCoords[pointIndex];
            double org1 = state.textBrush.getCurrent().yCoords[state.fillRule];
            double refPointDistance = state.xProjection.project(cur - org, cur1 - org1);

            state.yProjection.accumulate(state.fillBrush.getCurrent(), pointIndex, -refPointDistance);
        }

        state.alphaMode = 1;
    }

    // 0x3E Move Indirect Absolute Point
    private void moveIndirectAbsolute(int touch) {
        double distance = this.state.miterLimit;

        // The control value index is on top with the point index below it. The CVT entry is used
        // as read, without the factor of 64 that readControlValue applies.
        int cvtIndex = TypeHelper.toInt(this.state.pathBuffer.pop(), 14);
        int pointIndex = TypeHelper.toInt(this.state.pathBuffer.pop(), 14);

        int cvtValue = this.font.getReader().getControlValues().getValue(cvtIndex);

        double cur = state.xProjection.project(state.textBrush.getCurrent().xCoords[pointIndex],
                state.textBrush.getCurrent().yCoords[pointIndex]);

        int boundedValue = cvtValue;
        // touch 1 first rounds the CVT value with dashArray[0]; roundValue returns an int, so the
        // target is a whole number either way.
        if (touch == 1) {
            boundedValue = roundValue(cvtValue, state.dashArray[0]);
        }

        // The delta moves the point from its current projected position to the target; afterwards
        // fillRule and lineJoin both name the point.
        state.yProjection.accumulate(state.textBrush.getCurrent(), pointIndex, boundedValue - cur);
        state.fillRule = state.lineJoin = pointIndex;
    }

    // 0x40
    private void pushNumberBytes() {
        // The count byte follows the opcode and is read unsigned, so 0xC8 means 200 values, and
        // each data byte is pushed as 0..255. The loop also stops at the end of the stream, so a
        // short stream pushes fewer values without error.
        byte c = stream.byteAt(this.position++);
        while ((c & 0xFF) > 0 && this.position <= this.stream.getEnd()) {
            this.state.pathBuffer.push(((int) this.stream.byteAt(this.position++) & 0xFF));
            c--;
        }
    }

    // 0x41
    private void pushNWords() {
        // Each word is built big-endian from two bytes and pushed unsigned, so 0x01 0x00 pushes
        // 256 and 0xFF 0xFE pushes 65534. A word is read only while position is at least two below
        // getEnd.
        byte c = stream.byteAt(this.position++);

        while ((c & 0xFF) > 0 && this.position <= this.stream.getEnd() - 2) {
            this.state.pathBuffer.push(((((int) this.stream.byteAt(this.position++) & 0xFF) << 8)
                    + ((int) this.stream.byteAt(this.position++) & 0xFF)));
            c--;
        }
    }

    // 0x42
    private void writeStorage() {
        // The value is on top with the storage index beneath it. Both are converted to int before
        // storing, so resourceCache holds Integer values, which readStorage relies on when it
        // casts.
        int n = TypeHelper.toInt(this.state.pathBuffer.pop(), 14);
        int index = TypeHelper.toInt(this.state.pathBuffer.pop(), 14);

        this.state.resourceCache.set_Item(index, n);
    }

    // 0x43
    private void readStorage() {
        int index = TypeHelper.toInt(this.state.pathBuffer.pop(), 14);
        this.state.pathBuffer.push(((Integer) this.state.resourceCache.get_Item(index)).intValue());
    }

    // 0x44
    private void writeControlValue() {
        // The stack value is in 1/64 units and is divided by 64 before TypeHelper.toFixed. The
        // (short) cast keeps only 16 bits, so results outside -32768..32767 wrap.
        double value = this.state.pathBuffer.pop();
        int cvtIndex = TypeHelper.toInt(this.state.pathBuffer.pop(), 14);

        int valueFixed = TypeHelper.toFixed(value / 64, 14);
        this.font.getReader().getControlValues().setValue(cvtIndex, (short) (valueFixed));
    }

    // 0x45
    private void readControlValue() {
        int cvtIndex = TypeHelper.toInt(this.state.pathBuffer.pop(), 14);

        // This is the reverse of writeControlValue: the stored entry is multiplied by 64, so an
        // entry of 3 is pushed as 192.
        this.state.pathBuffer.push((double) this.font.getReader().getControlValues().getValue(cvtIndex)
                * 64);
    }

    // 0x48
    private void setCoordinateFromStack() {
        // The value is on top with the point index beneath it, and 320 on the stack means 5.0. The
        // projected original position is subtracted and the difference is added to the current
        // outline, so with an original projection of 3 the point is accumulated by 2.
        double scaledValue = this.state.pathBuffer.pop();
        int index = TypeHelper.toInt(this.state.pathBuffer.pop(), 14);
        double value = scaledValue / 64;

        double p = this.state.xProjection.project(this.state.shadowBrush.getOriginal().xCoords[index],
                this.state.shadowBrush.getOriginal().yCoords[index]);

        this.state.yProjection.accumulate(this.state.shadowBrush.getCurrent(), index, value - p);
    }

    // 0x49
    private void measureDistance(int coord) {
        // pointId1 is on top. The distance runs from pointId1 in textBrush to pointId2 in
        // fillBrush and is projected by xProjection. Mode 0 uses the current outlines and mode 1
        // the original ones, and the result is pushed in 1/64 units, so 1.5 becomes 96.
        int pointId1 = TypeHelper.toInt(this.state.pathBuffer.pop(), 14);
        int pointId2 = TypeHelper.toInt(this.state.pathBuffer.pop(), 14);

        double dx = coord == 0
                ? this.state.xProjection.project(this.state.fillBrush.getCurrent().xCoords[pointId2]
                        - this.state.textBrush.getCurrent().xCoords[pointId1],
                        this.state.fillBrush.getCurrent().yCoords[pointId2]
                                - this.state.textBrush.getCurrent().yCoords[pointId1])
                : this.state.xProjection.project(this.state.fillBrush.getOriginal().xCoords[pointId2]
                        - this.state.textBrush.getOriginal().xCoords[pointId1],
                        this.state.fillBrush.getOriginal().yCoords[pointId2]
                                - this.state.textBrush.getOriginal().yCoords[pointId1]);

        this.state.pathBuffer.push(dx * 64);
    }

    // 0x4B
    private void measurePixelsPerEm() {
        // Pushed with the factor of 64, so 12 pixels per em appears as 768.
        this.state.pathBuffer.push(this.font.getReader().getHeader().getPixelsPerEm() * 64);
    }

    // 0x50
    private void lessThan() {
        // The second operand is on top, so the test is p1 < p2 with p1 pushed first. Both sides go
        // through TypeHelper.toInt, and the result is an unscaled 1.0 or 0.0, which skipIf reads
        // as true or false.
        int p2 = TypeHelper.toInt(this.state.pathBuffer.pop(), 14);
        int p1 = TypeHelper.toInt(this.state.pathBuffer.pop(), 14);
        this.state.pathBuffer.push(p1 < p2 ? 1.0 : 0.0);
    }

    // 0x51
    private void lessOrEqual() {
        int p2 = TypeHelper.toInt(this.state.pathBuffer.pop(), 14);
        int p1 = TypeHelper.toInt(this.state.pathBuffer.pop(), 14);
        this.state.pathBuffer.push(p1 <= p2 ? 1.0 : 0.0);
    }

    // 0x52
    private void greaterThan() {
        int p2 = TypeHelper.toInt(this.state.pathBuffer.pop(), 14);
        int p1 = TypeHelper.toInt(this.state.pathBuffer.pop(), 14);
        this.state.pathBuffer.push(p1 > p2 ? 1.0 : 0.0);
    }

    // 0x53
    private void greaterOrEqual() {
        int p2 = TypeHelper.toInt(this.state.pathBuffer.pop(), 14);
        int p1 = TypeHelper.toInt(this.state.pathBuffer.pop(), 14);
        this.state.pathBuffer.push(p1 >= p2 ? 1.0 : 0.0);
    }

    // 0x54
    private void equalTo() {
        int p2 = TypeHelper.toInt(this.state.pathBuffer.pop(), 14);
        // p1 goes through TypeHelper.castToInt of a boxed Double while p2 uses toInt; the
        // comparison is made on the resulting ints.
        int p1 = TypeHelper.castToInt(Double.valueOf(this.state.pathBuffer.pop()), 14);
        this.state.pathBuffer.push(p1 == p2 ? 1.0 : 0.0);
    }

    // 0x55
    private void notEqual() {
        int p2 = TypeHelper.toInt(this.state.pathBuffer.pop(), 14);
        int p1 = TypeHelper.castToInt(Double.valueOf(this.state.pathBuffer.pop()), 14);
        this.state.pathBuffer.push(p1 != p2 ? 1.0 : 0.0);
    }

    // 0x56
    private void isOdd() {
        // The value is read in 1/64 units and rounded to a whole number with a zero offset. 192
        // gives 3, and 3 % 2 is 1, so 1.0 is pushed; a negative odd number gives -1, which is also
        // nonzero.
        double n = this.roundValue(state.pathBuffer.pop() / 64, 0.0) % 2;
        if (n == 0) {
            this.state.pathBuffer.push(0.0);
        } else {
            this.state.pathBuffer.push(1.0);
        }
    }

    // 0x57
    private void isEven() {
        // Same rounding as isOdd with the results swapped: 128 gives 2, so 1.0 is pushed.
        double n = roundValue(state.pathBuffer.pop() / 64, 0.0) % 2;
        if (n == 0) {
            this.state.pathBuffer.push(1.0);
        } else {
            this.state.pathBuffer.push(0.0);
        }
    }

    // 0x58 IF test. If not meet then skip the code between the IF and the nearest ELSE or EIF
    private void skipIf() {
        // A condition that converts to a nonzero int lets execution fall into the IF branch. Zero
        // scans forward with the same nesting counter as skipElse and stops after the matching
        // EIF, or after an ELSE (27) seen while offset is still 1. An ELSE inside a nested IF is
        // passed over, and execution then continues in the ELSE branch or after the block.
        double n1 = this.state.pathBuffer.pop();
        if (TypeHelper.castToInt(Double.valueOf(n1), 14) == 0) {
            int offset = 1;
            boolean matched = false;
            byte c = 0;
            while (this.position <= this.stream.getEnd() && !matched) {
                byte[] tempVar = { c };
                this.readOperand(this.stream, tempVar);
                c = tempVar[0];
                if (c == 88) {
                    offset++;
                } else if (c == 89) {
                    if (--offset == 0) {
                        matched = true;
                    }

                } else if (c == 27 && offset == 1) {
                    matched = true;
                }
            }
        }
    }

    // 0x59 EIF
    private void endIf() {}

    // 0x60 Add
    private void add() {
        double n1 = this.state.pathBuffer.pop();
        double n2 = this.state.pathBuffer.pop();
        this.state.pathBuffer.push(n2 + n1);
    }

    // 0x61 Sub
    private void subtract() {
        // n1 is the top value, so the result is second-from-top minus top.
        double n1 = this.state.pathBuffer.pop();
        double n2 = this.state.pathBuffer.pop();

        this.state.pathBuffer.push(n2 - n1);
    }

    // 0x62 Div
    private void divide() {
        double n1 = this.state.pathBuffer.pop();
        double n2 = this.state.pathBuffer.pop();
        // Both operands are in 1/64 units, so the quotient is scaled back by 64: 128 / 64 gives 2
        // * 64 = 128, which is 2.0 / 1.0 = 2.0. A zero divisor gives an infinite or NaN double
        // rather than an exception.
        this.state.pathBuffer.push((n2 / n1) * 64);
    }

    // 0x63 Mul
    private void multiply() {
        double n1 = this.state.pathBuffer.pop();
        double n2 = this.state.pathBuffer.pop();
        // A product of two 1/64 values carries the scale twice, so one 64 is divided out: 128 *
        // 192 / 64 = 384, which is 2.0 * 3.0 = 6.0.
        this.state.pathBuffer.push((n2 * n1) / 64);
    }

    // 0x64
    private void absolute() {
        double n = this.state.pathBuffer.pop();
        this.state.pathBuffer.push(com.aspose.slides.ms.System.MathUtil.abs(n));
    }

    // 0x65
    private void negate() {
        double n = this.state.pathBuffer.pop();
        this.state.pathBuffer.push(-n);
    }

    // 0x68 Round value using the given threshold
    private void roundToGridAt(int threshold) {
        // threshold selects dashArray[1..4] as the rounding offset, which round applies only while
        // renderQuality is 1. The pushed result is always a whole number.
        double n = this.roundValue(this.state.pathBuffer.pop(), this.state.dashArray[threshold]);

        this.state.pathBuffer.push(n);
    }

    // 0x70
    private void writeControlValueFixed() {
        double n = this.state.pathBuffer.pop();
        int index = TypeHelper.toInt(this.state.pathBuffer.pop(), 14);

        // Unlike writeControlValue, the popped value is stored without dividing by 64.
        this.font.getReader().getControlValues().setValue(index, (short) (TypeHelper.toFixed(n, 14)));
    }

    // 0x8A Roll
    private void rollThreeValues() {
        // With a, b and c on the stack and c on top, the pushes leave b, c, a, so the third value
        // moves to the top.
        double f1 = this.state.pathBuffer.pop();
        double f2 = this.state.pathBuffer.pop();
        double f3 = this.state.pathBuffer.pop();

        this.state.pathBuffer.push(f2);
        this.state.pathBuffer.push(f1);
        this.state.pathBuffer.push(f3);
    }

    // 0x8D SCANTYPE
    private void setScanType() {
        this.state.fontStyle = TypeHelper.toInt(this.state.pathBuffer.pop(), 14);
    }

    // 0x85 SCANCTRL
    private void setScanControl() {
        // Only the low byte is examined: 255 turns antialias on, 0 turns it off, and any other
        // value leaves it unchanged.
        int n = TypeHelper.toInt(this.state.pathBuffer.pop(), 14) & 0xFF;

        switch (n) {
        case 255:
            this.state.antialias = true;
            break;
        case 0:
            this.state.antialias = false;
            break;
        }
    }

    // 0xB0
    private void pushBytes(int n) {
        // n is the opcode's low index, so n + 1 bytes are pushed, each unsigned; the end check
        // stops early on a short stream.
        for (n++; n > 0 && position <= stream.getEnd(); n--) {
            state.pathBuffer.push(((int) stream.byteAt(position++) & 0xFF));
        }
    }

    // 0xB8
    private void pushWords(int n) {
        n++;
        // n + 1 words are pushed, tracked as a byte count. For PUSHW[1], n becomes 4 and drops by
        // 2 per word, giving two big-endian unsigned words. Only the first byte of each word is
        // checked against getEnd.
        for (n *= 2; n > 0 && position <= stream.getEnd(); n -= 2) {
            state.pathBuffer.push(((((int) stream.byteAt(position++) & 0xFF) << 8)
                    + ((int) stream.byteAt(position++) & 0xFF)));
        }
    }

    // 0xC0 MDRP Move Direct Relative Point
    private void moveDirectRelative(int info) {

        int pointIndex = TypeHelper.toInt(this.state.pathBuffer.pop(), 14);
        // The wanted distance comes from the original outlines: the point in fillBrush against the
        // fillRule point in textBrush, projected by xProjection.
        double cur = this.state.fillBrush.getOriginal().xCoords[pointIndex];
        double org = this.state.textBrush.getOriginal().xCoords[this.state.fillRule];
        double[] distanceTempVar = { this.state.xProjection.project(cur - org,
                this.state.fillBrush.getOriginal().yCoords[pointIndex]
                        - this.state.textBrush.getOriginal().yCoords[this.state.fillRule]) };
        // A distance close to strokeWidth is snapped to it first, keeping its sign.
        roundToThreshold(distanceTempVar);
        double dx = distanceTempVar[0];
        // Bits 0-1 of info index dashArray for the rounding offset, bit 2 picks roundValue over
        // roundLength, bit 3 enforces blendMode as a minimum size, and bit 4 makes the moved point
        // the new fillRule. For info 13 this means dashArray[1], roundValue and the minimum, with
        // fillRule unchanged.
        double newDistance = (info & 4)
                == 0 ? roundLength(dx, this.state.dashArray[info & 3]) : roundValue(dx,
                        this.state.dashArray[info & 3]);

        // The minimum keeps the sign of the unrounded distance: with blendMode 1, a rounded 0
        // becomes 1 if dx was nonnegative and -1 otherwise.
        if ((info & 8) != 0) {
            if (dx >= 0) {
                if (newDistance < this.state.blendMode) {
                    newDistance = (double) this.state.blendMode;
                }
            } else {
                if (newDistance > -this.state.blendMode) {
                    newDistance = (double) -this.state.blendMode;
                }
            }
        }

        // The move is the wanted distance minus the current projected distance, added through
        // yProjection.
        double currentDistance = this.state.xProjection.project(this.state.fillBrush.getCurrent().xCoords[pointIndex]
                - this.state.textBrush.getCurrent().xCoords[this.state.fillRule],
                this.state.fillBrush.getCurrent().yCoords[pointIndex]
                        - this.state.textBrush.getCurrent().yCoords[this.state.fillRule]);

        this.state.yProjection.accumulate(this.state.fillBrush.getCurrent(), pointIndex, newDistance - currentDistance);

        this.state.lineJoin = this.state.fillRule;
        this.state.lineCap = pointIndex;

        if ((info & 16) != 0) {
            this.state.fillRule = pointIndex;
        }
    }

    // 0xE0 MIRP Move Indirect Relative Point
    private void moveIndirectRelative(int info) {
        // The control value index is on top with the point index beneath it. The CVT entry is the
        // distance to reach, snapped to plus or minus strokeWidth when isNearTarget holds.
        int cvtIndex = TypeHelper.toInt(this.state.pathBuffer.pop(), 14);
        int pointIndex = TypeHelper.toInt(this.state.pathBuffer.pop(), 14);

        double cvtIndexFixed = this.font.getReader().getControlValues().getValue(cvtIndex);

        if (isNearTarget(cvtIndexFixed)) {
            if (cvtIndexFixed >= 0) {
                cvtIndexFixed = this.state.strokeWidth;
            } else {
                cvtIndexFixed = -this.state.strokeWidth;
            }
        }

        double cur = this.state.xProjection.project(this.state.fillBrush.getCurrent().xCoords[pointIndex]
                - this.state.textBrush.getCurrent().xCoords[this.state.fillRule],
                this.state.fillBrush.getCurrent().yCoords[pointIndex]
                        - this.state.textBrush.getCurrent().yCoords[this.state.fillRule]);

        double cur1 = this.state.xProjection.project(this.state.fillBrush.getOriginal().xCoords[pointIndex]
                - this.state.textBrush.getOriginal().xCoords[this.state.fillRule],
                this.state.fillBrush.getOriginal().yCoords[pointIndex]
                        - this.state.textBrush.getOriginal().yCoords[this.state.fillRule]);

        // When strokeEnabled is set and the original distance is nonzero, the CVT distance takes
        // the sign of the original distance, so an original -5 with a CVT of 3 gives -3.
        if (this.state.strokeEnabled && cur1 != 0) {
            if ((cur1 < 0 && cvtIndexFixed > 0) || (cur1 > 0 && cvtIndexFixed < 0)) {
                cvtIndexFixed = -cvtIndexFixed;
            }
        }

        // Rounding and the blendMode minimum use the same info bits as moveDirectRelative, but the
        // sign test for the minimum uses the original distance cur1.
        double distance = (info & 4) == 0 ? roundLength(cvtIndexFixed, this.state.dashArray[info & 3])
                : roundValue(cvtIndexFixed, this.state.dashArray[info & 3]);

        if ((info & 8) != 0) {
            if (cur1 >= 0) {
                if (distance < this.state.blendMode) {
                    distance = (double) this.state.blendMode;
                }
            } else {
                if (distance > -this.state.blendMode) {
                    distance = (double) -this.state.blendMode;
                }
            }
        }

        // cur is the current projected distance, so after the move the point sits at the rounded
        // distance from the fillRule point.
        this.state.yProjection.accumulate(this.state.fillBrush.getCurrent(), pointIndex, distance - cur);

        // lineJoin takes the old fillRule before bit 4 may replace it, and lineCap always ends as
        // the moved point.
        this.state.lineJoin = this.state.fillRule;
        if ((info & 16) != 0) {
            this.state.fillRule = pointIndex;
        }

        this.state.lineCap = pointIndex;
    }

    /**
     * Scans from..to inclusive and reports the first set flag through next[0]. If none is set it
     * stores -1 and returns false; a from past to finds nothing.
     */
    private static boolean findNextTrue(int from, int to, boolean[] flags, int[] next) {
        for (int i = from; i <= to; i++) {
            if (flags[i]) {
                next[0] = i;
                return true;
            }
        }

        next[0] = -1;
        return false;
    }

    private static void interpolateZone(int coord, GlyphOutline target, GlyphOutline source, int prev, int next,
            int start, int end) {
        // prev and next are the reference points. Their original coordinates come from target and
        // their current ones from source, using X in mode 1 and Y in mode 0.
        double org1 = coord == 1 ? target.xCoords[prev] : target.yCoords[prev];
        double org2 = coord == 1 ? target.xCoords[next] : target.yCoords[next];
        double cur1 = coord == 1 ? source.xCoords[prev] : source.yCoords[prev];
        double cur2 = coord == 1 ? source.xCoords[next] : source.yCoords[next];

        for (int i = start; i <= end; i++) {
            double cur = coord == 1 ? target.xCoords[i] : target.yCoords[i];
            double delta = 0;
            // Each point's original coordinate decides the case. Strictly between the references,
            // it is placed by linear interpolation; otherwise it shifts by the movement of the
            // nearer reference, with ties going to next. For org1 = 10, org2 = 20, cur1 = 12 and
            // cur2 = 26, a point at 15 becomes 19 and a point at 5 becomes 7. Equal references
            // never reach the division, because neither between-test can hold.
            if (org2 > org1 && cur > org1 && cur < org2 || org2 < org1 && cur > org2 && cur < org1) {
                delta = cur1 + (cur2 - cur1) * ((cur - org1) / (org2 - org1));
            } else {
                delta = cur
                        + (com.aspose.slides.ms.System.MathUtil.abs(cur - org1) < com.aspose.slides.ms.System.MathUtil.abs(org2 - cur) ? cur1 - org1
                                : cur2 - org2);
            }

            switch (coord) {
            case 1:
                source.xCoords[i] = delta;
                break;
            case 0:
                source.yCoords[i] = delta;
                break;
            }
        }
    }

    /**
     * Reads an instruction and skips the bytes of its inline data.
     */
    private void readOperand(InstructionStream instructions, byte[] op) {
        // Only the position moves: op[0] hands the opcode back to the caller, and an opcode not
        // listed has no inline data to skip.
        byte b = instructions.byteAt(this.position++);
        op[0] = b;
        switch (b) {
        // PUSHW[n]: n + 1 words of data
        case -72:
            // PUSHW[0] at -72 carries one word, so each step up adds two bytes, up to 16 for
            // PUSHW[7].
            this.position += 2;
            break;
        case -71:
            this.position += 4;
            break;
        case -70:
            this.position += 6;
            break;
        case -69:
            this.position += 8;
            break;
        case -68:
            this.position += 10;
            break;
        case -67:
            this.position += 12;
            break;
        case -66:
            this.position += 14;
            break;
        case -65:
            this.position += 16;
            break;

        // PUSHB[n]: n + 1 bytes of data
        case -80:
            this.position += 0x1;
            break;
        case -79:
            this.position += 0x2;
            break;
        case -78:
            this.position += 0x3;
            break;
        case -77:
            this.position += 0x4;
            break;
        case -76:
            this.position += 0x5;
            break;
        case -75:
            this.position += 0x6;
            break;
        case -74:
            this.position += 0x7;
            break;
        case -73:
            this.position += 0x8;
            break;

        // byte code:| byte | n bytes data |
        case 64:
            // The count byte is read and then masked to 0..255; NPUSHW doubles it, so a count of 3
            // skips 6 bytes.
            int n = this.stream.byteAt(this.position++);
            this.position += n & 0xFF;
            break;

        // word code:| byte | n words data |
        case 65:
            int n1 = this.stream.byteAt(this.position++);
            this.position += (n1 & 0xFF) * 2;
            break;
        }
    }

    /**
     * Snaps a distance close to the single width value to that value.
     */
    private void roundToThreshold(double[] samePoints) {
        // samePoints[0] is both the input and the output. Only closeness to the positive
        // strokeWidth is tested: with strokeWidth 1 and opacity 0.25, 0.9 becomes 1 but -0.9 stays
        // as it is.
        if (isNearTarget(samePoints[0])) {
            if (samePoints[0] >= 0) {
                samePoints[0] = this.state.strokeWidth;
            } else {
                samePoints[0] = -this.state.strokeWidth;
            }
        }
    }

    private double round(double value, double offset) {
        // The offset is applied only while renderQuality is 1, which RTG sets.
        return this.state.renderQuality == 1 ? value + offset : value;
    }

    private boolean isNearTarget(double value) {
        // opacity is the closeness limit, and the test is strict, so a value exactly opacity away
        // does not count.
        return com.aspose.slides.ms.System.MathUtil.abs(value - this.state.strokeWidth) < this.state.opacity;
    }

    private static double roundLength(double value, double trsh) {
        // Unlike roundValue, this applies no offset and no renderQuality check; the value goes
        // straight through TypeHelper.toInt.
        return TypeHelper.toInt(value, 14);
    }

    private int roundValue(double value, double trsh) {
        // With renderQuality 1 and trsh 0.5, 2.3 becomes 2.8 and rounds to 3; with any other
        // renderQuality, 2.3 rounds to 2. The int return gives every caller a whole number.
        return TypeHelper.toInt(com.aspose.slides.ms.System.MathUtil.roundHalfEven(round(value, trsh)), 14);
    }

    // Opcode names registered for formatting
    public static final class Opcode extends com.aspose.slides.ms.System.EnumBase {
        static {
            // Registers a name for each opcode byte, stored as a signed value, so execute can box
            // an unsupported byte into this type when formatting its exception message. The
            // private constructor keeps the class from being instantiated.
            com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.Definition(
                    HintInterpreter.Opcode.class, Byte.class) {
                {
                    addConstant("SVTCA0", 0L);
                    addConstant("SVTCA1", 1L);
                    addConstant("SPVTL_0", 6L);
                    addConstant("SPVTL_1", 7L);
                    addConstant("SPVFS", 10L);
                    addConstant("GPV", 12L);
                    addConstant("SFVTPV", 14L);
                    addConstant("SRP0", 16L);
                    addConstant("SRP1", 17L);
                    addConstant("SRP2", 18L);
                    addConstant("RTG", 24L);
                    addConstant("ELSE", 27L);
                    addConstant("SCVTCI", 29L);
                    addConstant("IDEF", -119L);
                    addConstant("DUP", 32L);
                    addConstant("POP", 33L);
                    addConstant("SWAP", 35L);
                    addConstant("CINDEX", 37L);
                    addConstant("CALL", 43L);
                    addConstant("MDAP0", 46L);
                    addConstant("MDAP1", 47L);
                    addConstant("FDEF", 44L);
                    addConstant("ENDF", 45L);
                    addConstant("IUP_0", 48L);
                    addConstant("IUP_1", 49L);
                    addConstant("IP", 57L);
                    addConstant("MSIRP_0", 58L);
                    addConstant("MSIRP_1", 59L);
                    addConstant("ALIGNRP", 60L);
                    addConstant("MIAP0", 62L);
                    addConstant("MIAP1", 63L);
                    addConstant("NPUSHB", 64L);
                    addConstant("NPUSHW", 65L);
                    addConstant("WS", 66L);
                    addConstant("RS", 67L);
                    addConstant("WCVTP", 68L);
                    addConstant("RCVT", 69L);
                    addConstant("SCFS", 72L);
                    addConstant("MD_0", 73L);
                    addConstant("MD_1", 74L);
                    addConstant("MPPEM", 75L);
                    addConstant("LT", 80L);
                    addConstant("LTEQ", 81L);
                    addConstant("GT", 82L);
                    addConstant("GTEQ", 83L);
                    addConstant("EQ", 84L);
                    addConstant("NEQ", 85L);
                    addConstant("ODD", 86L);
                    addConstant("EVEN", 87L);
                    addConstant("IF", 88L);
                    addConstant("EIF", 89L);
                    addConstant("ADD", 96L);
                    addConstant("SUB", 97L);
                    addConstant("DIV", 98L);
                    addConstant("MUL", 99L);
                    addConstant("ABS", 100L);
                    addConstant("NEG", 101L);
                    addConstant("ROUND1", 104L);
                    addConstant("ROUND2", 105L);
                    addConstant("ROUND3", 106L);
                    addConstant("ROUND4", 107L);
                    addConstant("WCVTF", 112L);
                    addConstant("SCANCTRL", -123L);
                    addConstant("ROLL", -118L);
                    addConstant("SCANTYPE", -115L);
                    addConstant("PUSHB_0", -80L);
                    addConstant("PUSHB_1", -79L);
                    addConstant("PUSHB_2", -78L);
                    addConstant("PUSHB_3", -77L);
                    addConstant("PUSHB_4", -76L);
                    addConstant("PUSHB_5", -75L);
                    addConstant("PUSHB_6", -74L);
                    addConstant("PUSHB_7", -73L);
                    addConstant("PUSHW_0", -72L);
                    addConstant("PUSHW_1", -71L);
                    addConstant("PUSHW_2", -70L);
                    addConstant("PUSHW_3", -69L);
                    addConstant("PUSHW_4", -68L);
                    addConstant("PUSHW_5", -67L);
                    addConstant("PUSHW_6", -66L);
                    addConstant("PUSHW_7", -65L);
                    addConstant("MDRP_0", -64L);
                    addConstant("MDRP_1", -63L);
                    addConstant("MDRP_2", -62L);
                    addConstant("MDRP_3", -61L);
                    addConstant("MDRP_4", -60L);
                    addConstant("MDRP_5", -59L);
                    addConstant("MDRP_6", -58L);
                    addConstant("MDRP_7", -57L);
                    addConstant("MDRP_8", -56L);
                    addConstant("MDRP_9", -55L);
                    addConstant("MDRP_10", -54L);
                    addConstant("MDRP_11", -53L);
                    addConstant("MDRP_12", -52L);
                    addConstant("MDRP_13", -51L);
                    addConstant("MDRP_14", -50L);
                    addConstant("MDRP_15", -49L);
                    addConstant("MDRP_16", -48L);
                    addConstant("MDRP_17", -47L);
                    addConstant("MDRP_18", -46L);
                    addConstant("MDRP_19", -45L);
                    addConstant("MDRP_20", -44L);
                    addConstant("MDRP_21", -43L);
                    addConstant("MDRP_22", -42L);
                    addConstant("MDRP_23", -41L);
                    addConstant("MDRP_24", -40L);
                    addConstant("MDRP_25", -39L);
                    addConstant("MDRP_26", -38L);
                    addConstant("MDRP_27", -37L);
                    addConstant("MDRP_28", -36L);
                    addConstant("MDRP_29", -35L);
                    addConstant("MDRP_30", -34L);
                    addConstant("MDRP_31", -33L);
                    addConstant("MIRP_0", -32L);
                    addConstant("MIRP_1", -31L);
                    addConstant("MIRP_2", -30L);
                    addConstant("MIRP_3", -29L);
                    addConstant("MIRP_4", -28L);
                    addConstant("MIRP_5", -27L);
                    addConstant("MIRP_6", -26L);
                    addConstant("MIRP_7", -25L);
                    addConstant("MIRP_8", -24L);
                    addConstant("MIRP_9", -23L);
                    addConstant("MIRP_10", -22L);
                    addConstant("MIRP_11", -21L);
                    addConstant("MIRP_12", -20L);
                    addConstant("MIRP_13", -19L);
                    addConstant("MIRP_14", -18L);
                    addConstant("MIRP_15", -17L);
                    addConstant("MIRP_16", -16L);
                    addConstant("MIRP_17", -15L);
                    addConstant("MIRP_18", -14L);
                    addConstant("MIRP_19", -13L);
                    addConstant("MIRP_20", -12L);
                    addConstant("MIRP_21", -11L);
                    addConstant("MIRP_22", -10L);
                    addConstant("MIRP_23", -9L);
                    addConstant("MIRP_24", -8L);
                    addConstant("MIRP_25", -7L);
                    addConstant("MIRP_26", -6L);
                    addConstant("MIRP_27", -5L);
                    addConstant("MIRP_28", -4L);
                    addConstant("MIRP_29", -3L);
                    addConstant("MIRP_30", -2L);
                    addConstant("MIRP_31", -1L);
                }
            });
        }

        private Opcode() {}
    }

}
