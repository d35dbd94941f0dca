package com.aspose.slides.ms.System.Xml;

/**
 * UCS-4 in order 2143 (Ucs4Encoding.reversedOrder; callers name it TickMath): the high 16-bit
 * half first, each half lowest byte first.
 */
public class TickMath extends Ucs4Encoding {
    public TickMath() {
        this.__decoder = new ChartBounds() {
            @Override
            public int decode(byte[] bytes, int startIndex, int length, char[] chars, int charStartIndex) {
                return Ucs4BigEndianDecoder.decodeGroups(bytes, startIndex, length, chars, charStartIndex, 1, 0, 3, 2);
            }
        };
    }

    @Override
    public String getWebName() {
        return "ucs-4 (order 2143)";
    }

    @Override
    public byte[] getPreamble() {
        return new byte[]{0, 0, -1, -2};
    }
}
