package com.aspose.slides.ms.System.Xml;

/**
 * UCS-4 in order 3412: the low 16-bit half first, each half highest byte first.
 */
public class Ucs4PermutedOrderEncoding extends Ucs4Encoding {
    public Ucs4PermutedOrderEncoding() {
        this.__decoder = new Ucs4PermutedOrderDecoder();
    }

    @Override
    public String getWebName() {
        return "ucs-4 (order 3412)";
    }

    @Override
    public byte[] getPreamble() {
        return new byte[]{-2, -1, 0, 0};
    }
}
