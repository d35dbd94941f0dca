package com.aspose.slides.internal.encoding;

/**
 * What an encoder does with a char it cannot encode: each encode run gets a fallback buffer that
 * supplies the chars written in its place.
 */
public abstract class EncoderFallback
{
    public abstract EncoderFallbackBuffer createFallbackBuffer();

    /** The most chars one fallback puts in place of one char. */
    public abstract int getMaxCharCount();
}
