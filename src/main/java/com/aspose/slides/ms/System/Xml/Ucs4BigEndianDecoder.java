package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.XmlException;
import com.aspose.slides.ms.System.StringUtil;

/**
 * UCS-4 in order 1234: the highest byte first (00 01 F6 00 gives 0x0001F600).
 */
public class Ucs4BigEndianDecoder extends ChartBounds {
    @Override
    public int decode(byte[] bytes, int startIndex, int length, char[] chars, int charStartIndex) {
        return decodeGroups(bytes, startIndex, length, chars, charStartIndex, 0, 1, 2, 3);
    }

    /**
     * Decodes the whole groups of the range; hi..lo are the offsets in a group of the code point's
     * bytes from the highest to the lowest.
     */
    static int decodeGroups(byte[] bytes, int startIndex, int length, char[] chars, int charStartIndex,
                            int hi, int midHi, int midLo, int lo) {
        int j = charStartIndex;
        for (int i = startIndex; i + 3 < startIndex + length; i += 4, ++j) {
            long code = (((long) (bytes[i + hi] & 255) << 24) | ((bytes[i + midHi] & 255) << 16)
                    | ((bytes[i + midLo] & 255) << 8) | (bytes[i + lo] & 255));
            if (code > 1114111L)
                throw new ArgumentException(XmlResources.format("Invalid byte was found at index {0}.", Integer.valueOf(i)), (String) null);
            if (code > 65535L) {
                ucs4ToUtf16(code, chars, j);
                ++j;
            } else {
                if (XmlCharType.isSurrogate((int) code))
                    throw new XmlException("Invalid character in the given encoding.", StringUtil.Empty);
                chars[j] = (char) code;
            }
        }
        return j - charStartIndex;
    }
}
