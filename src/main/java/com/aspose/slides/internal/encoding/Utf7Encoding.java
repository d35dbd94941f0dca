/*
 * Converts between chars and UTF-7 bytes through two static routines: encode builds a byte array
 * and decode builds a string. Each Encoding override runs one of them in full, so a count method
 * costs as much as the conversion itself. getChars and getBytes copy the finished result into the
 * caller's array at the given index. Decoding keeps no state between calls, so a Base64 run that
 * is split across two calls is not joined.
 */
package com.aspose.slides.internal.encoding;

/**
 * UTF-7 (RFC 2152, code page 65000): letters, digits, white space and '(),-./:? stand as
 * themselves, '+' is written "+-", and runs of other characters are written as '+' and the
 * modified Base64 of their UTF-16 (big-endian) code units, closed by '-' when the next character
 * could be read as Base64 or is '-'.
 */
final class Utf7Encoding extends Encoding
{
    private static final String BASE64 = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
    private static final String DIRECT = "'(),-./:? \t\r\n";

    private static boolean isDirect(char c)
    {
        // Characters in this set are written as their own byte; '+' and every other character must
        // be escaped.
        return c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z' || c >= '0' && c <= '9' || DIRECT.indexOf(c) >= 0;
    }

    private static int base64Value(int b)
    {
        // Bytes of 128 or more give -1 because they can never be Base64 digits; otherwise the
        // index in BASE64 is the digit's 6-bit value.
        return b < 128 ? BASE64.indexOf((char) b) : -1;
    }

    static byte[] encode(char[] chars, int index, int count)
    {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        int i = index;
        int end = index + count;
        while (i < end)
        {
            char c = chars[i];
            if (isDirect(c))
            {
                out.write(c);
                i++;
            }
            else if (c == '+')
            {
                out.write('+');
                out.write('-');
                i++;
            }
            else
            {
                out.write('+');
                int bits = 0;
                int bitCount = 0;
                while (i < end && !isDirect(chars[i]) && chars[i] != '+')
                {
                    // Each UTF-16 unit adds 16 bits, and the inner loop writes them out six at a
                    // time; e.g. one char gives two digits and leaves 4 bits over (16 = 2×6 + 4).
                    bits = bits << 16 | chars[i];
                    bitCount += 16;
                    while (bitCount >= 6)
                    {
                        bitCount -= 6;
                        out.write(BASE64.charAt(bits >> bitCount & 0x3F));
                    }
                    i++;
                }
                // Leftover bits are padded with zeros on the right to fill one last digit; e.g. 4
                // leftover bits are shifted left by 2.
                if (bitCount > 0)
                    out.write(BASE64.charAt(bits << (6 - bitCount) & 0x3F));
                // A closing '-' is written only when the next character would otherwise be read as
                // part of the run or taken as its terminator; at the end of input none is written.
                if (i < end && (base64Value(chars[i]) >= 0 || chars[i] == '-'))
                    out.write('-');
            }
        }
        return out.toByteArray();
    }

    static String decode(byte[] bytes, int index, int count)
    {
        StringBuilder sb = new StringBuilder(count);
        int i = index;
        int end = index + count;
        while (i < end)
        {
            // Any byte other than '+' becomes the char with the same value, from 0 to 255.
            int b = bytes[i] & 0xFF;
            if (b != '+')
            {
                sb.append((char) b);
                i++;
                continue;
            }
            i++;
            // The pair "+-" stands for a literal '+'.
            if (i < end && bytes[i] == '-')
            {
                sb.append('+');
                i++;
                continue;
            }
            int bits = 0;
            int bitCount = 0;
            // The run ends at the first byte that is not a Base64 digit.
            while (i < end && base64Value(bytes[i] & 0xFF) >= 0)
            {
                bits = bits << 6 | base64Value(bytes[i] & 0xFF);
                bitCount += 6;
                // Once 16 bits are collected, the top 16 pending bits form one char; fewer than 16
                // bits left at the end of the run are dropped as padding.
                if (bitCount >= 16)
                {
                    bitCount -= 16;
                    sb.append((char) (bits >> bitCount & 0xFFFF));
                }
                i++;
            }
            // the '-' that closes a Base64 run is not text
            if (i < end && bytes[i] == '-')
                i++;
        }
        return sb.toString();
    }

    @Override
    public int getCharCount(byte[] bytes, int index, int count)
    {
        return decode(bytes, index, count).length();
    }

    @Override
    public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex)
    {
        String s = decode(bytes, byteIndex, byteCount);
        s.getChars(0, s.length(), chars, charIndex);
        return s.length();
    }

    @Override
    public int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex)
    {
        byte[] b = encode(chars, charIndex, charCount);
        System.arraycopy(b, 0, bytes, byteIndex, b.length);
        return b.length;
    }

    @Override
    public int getByteCount(char[] chars, int index, int count)
    {
        return encode(chars, index, count).length;
    }

    @Override
    public int getMaxCharCount(int byteCount)
    {
        // Gives at least 1, even for zero bytes.
        return Math.max(byteCount, 1);
    }

    @Override
    public int getMaxByteCount(int charCount)
    {
        // Five bytes per char covers a lone escaped char before a letter: '+', three digits and
        // '-'.
        return charCount * 5;
    }

    @Override
    public int getCodePage()
    {
        return 65000;
    }

    @Override
    public String getWebName()
    {
        return "utf-7";
    }
}
