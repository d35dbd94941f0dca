/*
 * Decodes little-endian UCS-4 bytes into UTF-16 chars one 4-byte group at a time, writing two
 * chars for codes above 0xFFFF.
 */
package com.aspose.slides.ms.System.Xml;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.XmlException;
import com.aspose.slides.ms.System.StringUtil;

public class Ucs4LittleEndianDecoder extends ChartBounds {
    @Override
    public int decode(byte[] bytes, int startIndex, int length, char[] chars, int charStartIndex) {
        int byteCount;
        int j = charStartIndex;
        int i = startIndex;

        // Only whole 4-byte groups are read; 1 to 3 trailing bytes are neither decoded nor
        // counted.
        for(byteCount = length + startIndex; i + 3 < byteCount; ++j) {
            {
                // lowest byte first
                long code = (((bytes[i + 3] & 255) << 24)
                        | ((bytes[i + 2] & 255) << 16)
                        | ((bytes[i + 1] & 255) << 8)
                        | (bytes[i] & 255))
                        & 4294967295L;
                // The 4294967295L mask makes the value unsigned, so a top byte of 0x80 or more
                // gives a large code that is caught here; 1114111 is the highest Unicode code
                // point.
                if (code > 1114111L) {
                    throw new ArgumentException(XmlResources.format("Invalid byte was found at index {0}.", Integer.valueOf(i)), (String) null);
                }

                if (code > 65535L) {
                    ucs4ToUtf16(code, chars, j);
                    // Steps past the pair's second slot so the returned count includes it; for
                    // example, bytes 00 F6 01 00 give code 0x1F600 and two chars.
                    ++j;
                } else {
                    int code1 = (int)code;
                    if (XmlCharType.isSurrogate(code1)) {
                        throw new XmlException("Invalid character in the given encoding.", StringUtil.Empty);
                    }

                    chars[j] = (char)code1;
                }
            }

            i += 4;
        }

        return j - charStartIndex;
    }
}
