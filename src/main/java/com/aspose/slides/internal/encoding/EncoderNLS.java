package com.aspose.slides.internal.encoding;

/**
 * The state an encoder keeps between calls: a high surrogate that ended the last block waits in
 * charLeftOver for its low surrogate in the next one.
 */
public class EncoderNLS extends Encoder
{
    /** The encoding this state belongs to. */
    final Encoding encoding;
    /** A high surrogate kept from the end of the last block ('\0': none). */
    public char charLeftOver;
    /** Set for the last block of the input: nothing will follow it. */
    public boolean mustFlush;

    public EncoderNLS(Encoding encoding)
    {
        this.encoding = encoding;
    }

    /**
     * True when this block is the last (flush): a high surrogate at its end has no low one to
     * wait for and goes to the fallback; false keeps it in charLeftOver for the next call.
     */
    public boolean canAccept()
    {
        return mustFlush;
    }
}
