/*
 * Big-endian UCS-4 variant: installs a Ucs4BigEndianDecoder as the shared __decoder and reports
 * its own web name and preamble.
 */
package com.aspose.slides.ms.System.Xml;

public class Ucs4BigEndianEncoding extends Ucs4Encoding {
    public Ucs4BigEndianEncoding() {
        this.__decoder = new Ucs4BigEndianDecoder();
    }

    @Override
    public String getWebName() {
        return "ucs-4 (Bigendian)";
    }

    @Override
    public byte[] getPreamble() {
        return new byte[]{0, 0, -2, -1};
    }
}
