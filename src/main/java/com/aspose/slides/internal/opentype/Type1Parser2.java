/*
 * Scans Type 1 data between a 'dup' start token and one of several end tokens, delegating to child
 * scanners for numbers, names and an eexec stream. As each child finishes, its result is stored in
 * a ValueSlot, numbers also go on an operand stack, and matchEnd records which kind of terminator
 * closed the entry. Every consumed byte is also collected. All working state is created in reset.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.internal.runtime.TypeHelper;

public class Type1Parser2 extends DecodingFilter implements TokenListener {
    public Type1Parser2(FontContext ctx,
                        com.aspose.slides.internal.opentype.DecodingFilter semanticSink) {
        super(ctx, semanticSink);
        startTokens = new byte[][]{Encoding.getDefault().getBytes("dup")};
        endTokens = new byte[][]{Encoding.getDefault().getBytes("|\r"),
                Encoding.getDefault().getBytes("|\n"),
                Encoding.getDefault().getBytes("NP\r"),
                Encoding.getDefault().getBytes("NP\n"),
                Encoding.getDefault().getBytes("put\r"),
                Encoding.getDefault().getBytes("put\n"),
                Encoding.getDefault().getBytes("put")};

        // Each child gets this parser as its listener, so its completion arrives at
        // onChildComplete.
        super.setChildren(new com.aspose.slides.internal.opentype.ByteScanner[]{
                new com.aspose.slides.internal.opentype.NumberParser(this, ctx.getSource()),
                new com.aspose.slides.internal.opentype.NameToken(this, ctx.getSource()),
                new com.aspose.slides.internal.opentype.Type1EexecStream(ctx, this)});
    }

    private com.aspose.slides.Collections.Generic.Stack<Double> operandStack;

    private com.aspose.slides.internal.opentype.ValueSlot hintState;

    public final com.aspose.slides.internal.opentype.ValueSlot getHintState() {
        return hintState;
    }

    private List<Byte> charBytes;

    /**
     * Records the byte at the given index of input before the base class consumes it; charBytes
     * must already exist, which reset ensures.
     */
    @Override
    protected void consume(int bytesReplaced) {
        charBytes.addItem(input[bytesReplaced]);
        super.consume(bytesReplaced);
    }

    @Override
    public void onChildComplete(Object source) {
        Object src;
        src = source;
        com.aspose.slides.internal.opentype.NumberParser czSrc = TypeHelper.tryCast(src,
                com.aspose.slides.internal.opentype.NumberParser.class);
        if (czSrc != null) {
            // Integer.MIN_VALUE marks an unset last index, so only the first number after reset
            // sets it; later numbers are only pushed.
            if (hintState.getLastIndex() == Integer.MIN_VALUE) {
                hintState.setLastIndex(TypeHelper.roundScaled(czSrc.getNumber(), 14));
            }

            getOperandStack().push(czSrc.getNumber());
        } else {
            com.aspose.slides.internal.opentype.Type1EexecStream eySrc = TypeHelper.tryCast(src,
                    com.aspose.slides.internal.opentype.Type1EexecStream.class);

            if (eySrc != null) {
                hintState.setValue(eySrc.getDecrypted());
            } else {
                com.aspose.slides.internal.opentype.NameToken aSrc = TypeHelper.tryCast(src,
                        com.aspose.slides.internal.opentype.NameToken.class);

                if (aSrc != null) {
                    // A name is stored as its default-encoding bytes; unrecognized children store
                    // nothing but still reach the base class.
                    hintState.setValue(Encoding.getDefault().getBytes(aSrc.getName()));
                }
            }
        }

        super.onChildComplete(src);
    }

    @Override
    protected byte[] matchEnd(int count, int[] outCount) {
        byte[] bytes;
        bytes = super.matchEnd(count, outCount);

        if (bytes != null) {
            // Index 3 for entries closed by | or NP followed by CR or LF, and 2 for the put forms;
            // for example NP plus a newline gives 3, and a bare put gives 2.
            hintState.setIndex(
                    (Type1Utils.matchesToken(bytes, Encoding.getDefault().getBytes("|\r")) ||
                            Type1Utils.matchesToken(bytes, Encoding.getDefault().getBytes("|\n")) ||
                            Type1Utils.matchesToken(bytes, Encoding.getDefault().getBytes("NP\r")) ||
                            Type1Utils.matchesToken(bytes, Encoding.getDefault().getBytes("NP\n"))) ? 3
                            : 2);
        }

        return bytes;
    }

    @Override
    public void reset() {
        // Replaces the stack, slot and byte list with fresh ones before the base reset; these
        // fields are assigned nowhere else here.
        operandStack = new com.aspose.slides.Collections.Generic.Stack<Double>();
        hintState = new com.aspose.slides.internal.opentype.ValueSlot();
        charBytes = new List<Byte>();
        super.reset();
    }

    @Override
    public final com.aspose.slides.Collections.Generic.Stack<Double> getOperandStack() {
        return operandStack;
    }
}
