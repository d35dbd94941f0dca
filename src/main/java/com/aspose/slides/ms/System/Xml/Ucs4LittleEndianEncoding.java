/*
 * Decodes UCS-4 text with the lowest byte first, through a Ucs4LittleEndianDecoder, and gives
 * plain ucs-4 as its web name.
 */
package com.aspose.slides.ms.System.Xml;

/**
 * UCS-4 with the lowest byte first (order 4321).
 */
public class Ucs4LittleEndianEncoding extends Ucs4Encoding {
    public Ucs4LittleEndianEncoding() {
        this.__decoder = new Ucs4LittleEndianDecoder();
    }

    @Override
    public String getWebName() {
        return "ucs-4";
    }

    @Override
    public byte[] getPreamble() {
        return new byte[]{-1, -2, 0, 0};
    }
}
