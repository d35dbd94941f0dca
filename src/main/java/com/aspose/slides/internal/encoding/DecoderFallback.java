package com.aspose.slides.internal.encoding;

/**
 * What a decoder does with bytes it cannot decode: each decode run gets a fallback buffer that
 * supplies the chars written in their place.
 */
public abstract class DecoderFallback
{
    public abstract DecoderFallbackBuffer createFallbackBuffer();
}
