/*
 * A DecodingFilter whose end tokens are CRLF, CR and LF and whose start check accepts any
 * position. Each consumed byte is appended to a buffer, finish turns the buffer into the text
 * getText returns, and reset clears both the buffer and the text.
 */
package com.aspose.slides.internal.opentype;

import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.internal.encoding.TextBuilder;

public class NewlineWriter extends DecodingFilter {
    private String text;

    private TextBuilder buffer;

    public NewlineWriter(FontContext context, DecodingFilter parent) {
        super(context, parent);

        setLenient(true);
        startTokens = new byte[0][];
        endTokens = new byte[][]{Encoding.getDefault().getBytes("\r\n"),
                Encoding.getDefault().getBytes("\r"),
                Encoding.getDefault().getBytes("\n")};

        buffer = new TextBuilder();
    }

    @Override
    protected void finish() {
        // getText returns null until this runs, and again after reset.
        text = buffer.toString();

        super.finish();
    }

    public final String getText() {
        return text;
    }

    @Override
    protected void consume(int i) {
        // Each byte is decoded on its own with the default encoding.
        buffer.append(Encoding.getDefault().getString(new byte[]{input[i]}));
        super.consume(i);
    }

    @Override
    protected boolean matchStart(int i, byte[][] customEntry,
                                        int[] customSize) {
        // Returns true for every position, passing back i and an empty start token through the
        // one-element arrays.
        customSize[0] = i;
        customEntry[0] = new byte[0];

        return true;
    }

    @Override
    public void reset() {
        text = null;
        buffer = new TextBuilder();

        super.reset();
    }
}
