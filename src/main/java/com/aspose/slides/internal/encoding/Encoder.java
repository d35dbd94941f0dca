package com.aspose.slides.internal.encoding;

/**
 * Turns chars into bytes across several calls (the counterpart of Decoder). Ucs4Encoding and
 * AbstractEncoding declare it as getEncoder's type; no caller uses a member of it.
 */
public abstract class Encoder
{
    protected Encoder()
    {
    }
}
