/*
 * Base for UCS-4 encodings in which getCharCount, getChars and getDecoder all go through the
 * __decoder field that a subclass fills. The static factories return a new encoding object on
 * every call, one per byte order.
 */
package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.internal.encoding.Decoder;
import com.aspose.slides.internal.encoding.Encoder;
import com.aspose.slides.internal.encoding.Encoding;

public class Ucs4Encoding extends Encoding {
    /**
     * A subclass constructor must set this, as Ucs4BigEndianEncoding does; the methods that use it
     * read it without a null check.
     */
    public ChartBounds __decoder;

    public static Encoding littleEndian() {
        return new Ucs4LittleEndianEncoding();
    }

    public static Encoding bigEndian() {
        return new Ucs4BigEndianEncoding();
    }

    public static Encoding permutedOrder() {
        return new Ucs4PermutedOrderEncoding();
    }

    public static Encoding reversedOrder() {
        return new TickMath();
    }

    public int getMinBytesPerChar() {
        return 0;
    }

    public int getPreambleLength(int byteCount) {
        return 0;
    }

    @Override
    public int getCharCount(byte[] bytes, int index, int count) {
        return this.__decoder.getCharCount(bytes, index, count);
    }

    @Override
    public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex) {
        return this.__decoder.getChars(bytes, byteIndex, byteCount, chars, charIndex);
    }

    @Override
    public int getMaxByteCount(char[] chars, int charIndex, int charCount) {
        // Four bytes per char; for example, 3 chars give 12, whatever charIndex and the array
        // contents are.
        return charCount * 4;
    }

    @Override
    public int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex) {
        return 0;
    }

    @Override
    public String getEncodingName() {
        // The display name is the web name, so for Ucs4BigEndianEncoding it is "ucs-4
        // (Bigendian)".
        return this.getWebName();
    }

    public Encoder getEncoder() {
        return null;
    }

    @Override
    public int getMaxCharCount(int byteCount) {
        // This rounds up, so a partial group still counts, and each group may give a surrogate pair: 5 bytes give 4.
        return (byteCount + 3) / 4 * 2;
    }

    @Override
    public Decoder getDecoder() {
        return this.__decoder;
    }

    @Override
    public byte[] encode(String str) {
        return null;
    }
}
