/*
 * Layers array and String conveniences over four abstract primitives: byte-producing overloads
 * size a worst-case buffer with getMaxByteCount, encode into it and trim, while char-producing
 * ones count first and then decode into an exact array. The Internal methods carry the ranged
 * overloads and an optional encoder or decoder state, and the base versions just run the
 * primitives. getEncoding maps a code page or a web name to a CharsetEncoding, reusing the five
 * lazily cached instances where it can and building a new one otherwise. CharsetEncoding converts
 * afresh on each call and overrides the buffer-sizing conveniences so a range is converted once.
 * getDecoder's BufferingDecoder holds back the bytes of an unfinished character between calls.
 */
package com.aspose.slides.internal.encoding;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.NotSupportedException;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CodingErrorAction;

/**
 * Turns text into bytes and back. Subclasses give the counting and converting primitives; the
 * standard encodings (UTF-8, UTF-16 both byte orders, UTF-32, ASCII, code pages) come from the
 * static getters and stand on Java's charsets, replacing what they cannot map ('?' when
 * encoding, U+FFFD when decoding). The default encoding is UTF-8. A preamble is the byte order
 * mark a file in this encoding starts with; getBytes never writes it.
 */
public abstract class Encoding
{
    /**
     * Each cache is filled by its own getter on first use and reused afterwards; volatile makes a
     * reference written by one thread visible to others.
     */
    private static volatile Encoding utf8;
    private static volatile Encoding unicode;
    private static volatile Encoding bigEndianUnicode;
    private static volatile Encoding utf32;
    private static volatile Encoding ascii;

    /**
     * Returned by the base getCodePage; CharsetEncoding reaches only the no-argument constructor,
     * keeps its own number and overrides getCodePage, so for it this field stays 0.
     */
    private int codePage;
    /**
     * Both fallbacks are set only by the three-argument constructor and stay null after the other
     * two.
     */
    protected EncoderFallback encoderFallback;
    protected DecoderFallback decoderFallback;

    /**
     * Leaves codePage at 0; CharsetEncoding is built through this one implicitly.
     */
    protected Encoding()
    {
    }

    protected Encoding(int codePage)
    {
        this.codePage = codePage;
    }

    protected Encoding(int codePage, EncoderFallback encoderFallback, DecoderFallback decoderFallback)
    {
        this(codePage);
        this.encoderFallback = encoderFallback;
        this.decoderFallback = decoderFallback;
    }

    // ------------------------------------------------------------------ primitives

    public abstract int getCharCount(byte[] bytes, int index, int count);

    /**
     * Writes the decoded chars into chars from charIndex and returns how many were written;
     * byteIndex and byteCount describe a range of bytes, not the whole array.
     */
    public abstract int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex);

    /**
     * Writes the encoded bytes from byteIndex and returns their count; the base conveniences size
     * the target with getMaxByteCount before calling it.
     */
    public abstract int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex);

    /**
     * Upper bound on the chars byteCount bytes can decode to; getMaxCharCount() asks it for a
     * single byte.
     */
    public abstract int getMaxCharCount(int byteCount);

    /**
     * Bytes needed for the chars, found by encoding them.
     */
    public int getByteCount(char[] chars, int index, int count)
    {
        // Counting this way costs a full encode into a scratch buffer; for 3 chars the buffer is
        // (3 + 1) * 4 = 16 bytes.
        byte[] tmp = new byte[getMaxByteCount(count)];
        return getBytes(chars, index, count, tmp, 0);
    }

    public int getByteCount(String s)
    {
        if (s == null)
            throw new ArgumentNullException("s");
        return getByteCount(s.toCharArray(), 0, s.length());
    }

    /**
     * The most bytes charCount chars can take: four a char, plus one char's worth for a
     * surrogate half left over from earlier input.
     */
    public int getMaxByteCount(int charCount)
    {
        // Negative counts are rejected before the arithmetic, so no buffer size is ever computed
        // from them.
        if (charCount < 0)
            throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException("charCount", "Non-negative number required.");
        // Worked: charCount 0 gives 4, charCount 2 gives 12.
        return (charCount + 1) * 4;
    }

    /**
     * The most bytes the chars of the range can take (as getMaxByteCount(charCount)).
     */
    public int getMaxByteCount(char[] chars, int charIndex, int charCount)
    {
        return getMaxByteCount(charCount);
    }

    public int getCodePage()
    {
        return codePage;
    }

    /**
     * The most chars one byte can give.
     */
    public int getMaxCharCount()
    {
        // For CharsetEncoding this is 1 + 1 = 2.
        return getMaxCharCount(1);
    }

    // ------------------------------------------------------------------ stateful primitives
    // AbstractEncoding's checked overloads and its EncoderNLS/DecoderNLS call these; the encoder or
    // decoder is null for a one-off call. Here they run the plain primitives, so an encoding keeps
    // no state between blocks unless it overrides them.

    public int getByteCountInternal(char[] chars, int index, int count, EncoderNLS encoder)
    {
        // The encoder state is ignored; the count is what a one-off encode of the range gives.
        return getByteCount(chars, index, count);
    }

    public int getBytesInternal(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex, int byteCount, EncoderNLS encoder)
    {
        // Encodes into a fresh array first, so a result longer than byteCount throws before
        // anything is written into bytes.
        byte[] encoded = getBytes(chars, charIndex, charCount);
        if (encoded.length > byteCount)
            throw new ArgumentException("The output byte buffer is too small to contain the encoded data.", "bytes");
        System.arraycopy(encoded, 0, bytes, byteIndex, encoded.length);
        return encoded.length;
    }

    public int getCharCountInternal(byte[] bytes, int index, int count, DecoderNLS decoder)
    {
        return getCharCount(bytes, index, count);
    }

    /**
     * Decodes into at most charCount chars; a decoder learns in charsUsed how many bytes were
     * used (all of them here).
     */
    public int getCharsInternal(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex, int charCount, DecoderNLS decoder)
    {
        // Decodes fully, checks against charCount, then copies, so chars stays untouched when the
        // result does not fit.
        char[] decoded = getChars(bytes, byteIndex, byteCount);
        if (decoded.length > charCount)
            throw new ArgumentException("The output char buffer is too small to contain the decoded characters.", "chars");
        System.arraycopy(decoded, 0, chars, charIndex, decoded.length);
        // Nothing is held back in the base version, so the whole byteCount is reported.
        if (decoder != null)
            decoder.charsUsed = byteCount;
        return decoded.length;
    }

    public String getStringInternal(byte[] bytes, int index, int count)
    {
        // Sizes the array from a count taken with no decoder state, then decodes into it; the
        // string takes only the chars actually written.
        char[] chars = new char[getCharCountInternal(bytes, index, count, null)];
        return new String(chars, 0, getCharsInternal(bytes, index, count, chars, 0, chars.length, null));
    }

    /**
     * getChars into at most charCount chars from charIndex.
     */
    public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex, int charCount)
    {
        // A null decoder makes this a one-off call with nothing carried to the next.
        return getCharsInternal(bytes, byteIndex, byteCount, chars, charIndex, charCount, null);
    }

    /**
     * getBytes into at most byteCount bytes from byteIndex.
     */
    public int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex, int byteCount)
    {
        return getBytesInternal(chars, charIndex, charCount, bytes, byteIndex, byteCount, null);
    }

    /**
     * An encoder that keeps a high surrogate ending one block for the next.
     */
    public Encoder getEncoder()
    {
        // A new state object on each call, so separate callers never share a pending surrogate.
        return new EncoderNLS(this);
    }

    /**
     * The encoding's name as shown to people: its web name here.
     */
    public String getEncodingName()
    {
        // With the base getWebName this yields no text; subclasses that have a web name, as
        // CharsetEncoding, show that instead.
        return getWebName();
    }

    public String getWebName()
    {
        return "";
    }

    public byte[] getPreamble()
    {
        // A new empty array on every call, so callers may change what they get.
        return new byte[0];
    }

    /**
     * A decoder for this encoding that keeps incomplete byte sequences between calls.
     */
    public Decoder getDecoder()
    {
        // A new decoder on each call; its held-back bytes belong to that caller alone.
        return new BufferingDecoder(this);
    }

    /**
     * Keeps the bytes of an unfinished character: before decoding, the longest tail that is not
     * yet a whole character (up to 3 bytes) is held back until more bytes come.
     */
    private static final class BufferingDecoder extends Decoder
    {
        private final Encoding encoding;
        /**
         * Bytes of an unfinished character left by the last getChars, placed before the next
         * call's bytes; empty at start and after reset.
         */
        private byte[] kept = new byte[0];

        BufferingDecoder(Encoding encoding)
        {
            this.encoding = encoding;
        }

        /**
         * kept followed by bytes[index, index + count); the input array itself is left unchanged.
         */
        private byte[] join(byte[] bytes, int index, int count)
        {
            byte[] all = new byte[kept.length + count];
            System.arraycopy(kept, 0, all, 0, kept.length);
            System.arraycopy(bytes, index, all, kept.length, count);
            return all;
        }

        /**
         * How many bytes at the end form an incomplete character: when the bytes decode to a
         * replacement character at the end, the shortest tail (up to 3 bytes) without which they
         * decode cleanly.
         */
        private int incompleteTail(byte[] all)
        {
            // Decoding that does not end in U+FFFD means nothing needs holding back.
            if (!encoding.getString(all, 0, all.length).endsWith("\uFFFD"))
                return 0;
            // Trims one byte at a time, at most 3 and never more than all holds; in UTF-8, 'A'
            // followed by the first two bytes of a three-byte character decodes to 'A' and U+FFFD,
            // still ends in U+FFFD with one byte trimmed, and gives just 'A' with two trimmed, so
            // the tail is 2.
            for (int tail = 1; tail <= Math.min(3, all.length); tail++)
            {
                if (!encoding.getString(all, 0, all.length - tail).endsWith("\uFFFD"))
                    return tail;
            }
            // No short tail removes the U+FFFD, so it stands for bytes that are bad in themselves
            // and nothing is held back.
            return 0;
        }

        @Override
        public int getCharCount(byte[] bytes, int index, int count)
        {
            byte[] all = join(bytes, index, count);
            // Counts only the complete part and leaves kept unchanged, so counting and then
            // decoding the same bytes give matching numbers.
            return encoding.getCharCount(all, 0, all.length - incompleteTail(all));
        }

        @Override
        public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex)
        {
            byte[] all = join(bytes, byteIndex, byteCount);
            // The usable prefix is decoded now and the tail becomes the new kept; the old kept is
            // already inside all, so replacing it loses nothing.
            int usable = all.length - incompleteTail(all);
            int n = encoding.getChars(all, 0, usable, chars, charIndex);
            kept = java.util.Arrays.copyOfRange(all, usable, all.length);
            return n;
        }

        @Override
        public void reset()
        {
            // The next call starts from its own bytes alone.
            kept = new byte[0];
        }
    }

    // ------------------------------------------------------------------ conveniences

    public byte[] getBytes(String s)
    {
        if (s == null)
            throw new ArgumentNullException("s");
        return getBytes(s.toCharArray());
    }

    public byte[] getBytes(char[] chars)
    {
        if (chars == null)
            throw new ArgumentNullException("chars");
        return getBytes(chars, 0, chars.length);
    }

    public byte[] getBytes(char[] chars, int index, int count)
    {
        // Worst-case buffer, then a copy trimmed to the n bytes written; for "ab" in UTF-8 the
        // buffer is 12 bytes and the result 2. CharsetEncoding overrides this to encode once at
        // exact size.
        byte[] tmp = new byte[getMaxByteCount(count)];
        int n = getBytes(chars, index, count, tmp, 0);
        byte[] result = new byte[n];
        System.arraycopy(tmp, 0, result, 0, n);
        return result;
    }

    public int getBytes(String s, int charIndex, int charCount, byte[] bytes, int byteIndex)
    {
        if (s == null)
            throw new ArgumentNullException("s");
        // The whole string becomes an array, of which only the given char range is encoded.
        return getBytes(s.toCharArray(), charIndex, charCount, bytes, byteIndex);
    }

    public char[] getChars(byte[] bytes)
    {
        if (bytes == null)
            throw new ArgumentNullException("bytes");
        return getChars(bytes, 0, bytes.length);
    }

    public char[] getChars(byte[] bytes, int index, int count)
    {
        // Counts and then decodes, so the bytes are decoded twice; the array is exact because both
        // passes see the same range.
        char[] chars = new char[getCharCount(bytes, index, count)];
        getChars(bytes, index, count, chars, 0);
        return chars;
    }

    public String getString(byte[] bytes)
    {
        if (bytes == null)
            throw new ArgumentNullException("bytes");
        return getString(bytes, 0, bytes.length);
    }

    public String getString(byte[] bytes, int index, int count)
    {
        if (bytes == null)
            throw new ArgumentNullException("bytes");
        return new String(getChars(bytes, index, count));
    }

    /**
     * bytes read in one encoding, written in another.
     */
    public static byte[] convert(Encoding srcEncoding, Encoding dstEncoding, byte[] bytes)
    {
        if (srcEncoding == null || dstEncoding == null)
            throw new ArgumentNullException(srcEncoding == null ? "srcEncoding" : "dstEncoding");
        // Decodes the whole array in the source encoding, then encodes those chars in the
        // destination, so chars the destination cannot map come back as its replacement.
        return dstEncoding.getBytes(srcEncoding.getChars(bytes));
    }

    // ------------------------------------------------------------------ standard encodings

    public static Encoding getUtf8()
    {
        // Created on first use, then shared by every UTF-8 getter, by code pages 0 and 65001 and
        // by the name "utf-8".
        if (utf8 == null)
            utf8 = new CharsetEncoding("UTF-8", 65001, "utf-8", new byte[] { (byte) 0xEF, (byte) 0xBB, (byte) 0xBF });
        return utf8;
    }

    public static Encoding getUnicode()
    {
        if (unicode == null)
            unicode = new CharsetEncoding("UTF-16LE", 1200, "utf-16", new byte[] { (byte) 0xFF, (byte) 0xFE });
        return unicode;
    }

    public static Encoding getBigEndianUnicode()
    {
        if (bigEndianUnicode == null)
            bigEndianUnicode = new CharsetEncoding("UTF-16BE", 1201, "utf-16BE", new byte[] { (byte) 0xFE, (byte) 0xFF });
        return bigEndianUnicode;
    }

    public static Encoding getUTF32()
    {
        if (utf32 == null)
            utf32 = new CharsetEncoding("UTF-32LE", 12000, "utf-32", new byte[] { (byte) 0xFF, (byte) 0xFE, 0, 0 });
        return utf32;
    }

    public static Encoding getAscii()
    {
        if (ascii == null)
            ascii = new CharsetEncoding("US-ASCII", 20127, "us-ascii", new byte[0]);
        return ascii;
    }

    /**
     * Aliases: each returns the same cached instance as the getter it calls.
     */
    public static Encoding getDefault() { return getUtf8(); }
    public static Encoding getDefaultEncoding() { return getUtf8(); }
    public static Encoding defaultEncoding() { return getUtf8(); }
    public static Encoding getInstance() { return getUtf8(); }
    public static Encoding getUTF8() { return getUtf8(); }
    public static Encoding getUtf16() { return getUnicode(); }
    public static Encoding getASCII() { return getAscii(); }

    /**
     * UTF-7 (code page 65000).
     */
    public static Encoding getUTF7()
    {
        // A new instance on every call, unlike the cached getters above.
        return new Utf7Encoding();
    }

    /**
     * The encoding of a Windows code page number.
     */
    public static Encoding getEncoding(int codePage)
    {
        switch (codePage)
        {
            // Code page 0 is taken as UTF-8 rather than looked up.
            case 0:
            case 65001:
                return getUtf8();
            case 1200:
                return getUnicode();
            case 1201:
                return getBigEndianUnicode();
            case 12000:
                return getUTF32();
            case 20127:
                return getAscii();
            // This case and those below build a new instance on every call; only the five cached
            // encodings are shared.
            case 12001:
                return new CharsetEncoding("UTF-32BE", 12001, "utf-32BE", new byte[] { 0, 0, (byte) 0xFE, (byte) 0xFF });
            case 28591:
                return new CharsetEncoding("ISO-8859-1", 28591, "iso-8859-1", new byte[0]);
            case 932:
                return new CharsetEncoding("Shift_JIS", 932, "shift_jis", new byte[0]);
            case 936:
                return new CharsetEncoding("GBK", 936, "gb2312", new byte[0]);
            case 949:
                return new CharsetEncoding("x-windows-949", 949, "ks_c_5601-1987", new byte[0]);
            case 950:
                return new CharsetEncoding("Big5", 950, "big5", new byte[0]);
            default:
                // Tries the names in this order and takes the first Java supports; for 1252,
                // "windows-1252" is supported, so the result has code page 1252 and web name
                // "windows-1252", the charset's own name in lower case.
                String[] names = { "windows-" + codePage, "Cp" + codePage, "x-IBM" + codePage, "IBM" + codePage };
                for (String name : names)
                {
                    if (Charset.isSupported(name))
                        return new CharsetEncoding(name, codePage, Charset.forName(name).name().toLowerCase(java.util.Locale.ROOT), new byte[0]);
                }
                // Reached only when no candidate name is supported.
                throw new NotSupportedException("No data is available for encoding " + codePage + ".");
        }
    }

    /**
     * The encoding of a web name ("utf-8", "iso-8859-1", "windows-1252" ...), case ignored.
     */
    public static Encoding getEncoding(String name)
    {
        if (name == null)
            throw new com.aspose.slides.exceptions.ArgumentNullException("name");
        // Surrounding spaces and case are ignored, so " UTF-8 " finds UTF-8.
        String n = name.trim().toLowerCase(java.util.Locale.ROOT);
        switch (n)
        {
            case "utf-8":
                return getUtf8();
            case "utf-16":
            case "utf-16le":
            case "unicode":
                return getUnicode();
            case "utf-16be":
            case "unicodefffe":
                return getBigEndianUnicode();
            case "utf-32":
            case "utf-32le":
                return getUTF32();
            case "utf-32be":
                return getEncoding(12001);
            case "us-ascii":
            case "ascii":
                return getAscii();
            case "iso-8859-1":
            case "latin1":
                return getEncoding(28591);
            case "shift_jis":
                return getEncoding(932);
            case "gb2312":
            case "gbk":
                return getEncoding(936);
            case "ks_c_5601-1987":
                return getEncoding(949);
            case "big5":
                return getEncoding(950);
            default:
                break;
        }
        // Other "windows-" names with 3 to 5 digits go through the code page path: "windows-1252"
        // gives code page 1252 and "windows-65001" gives UTF-8; a number Java has no charset for
        // then fails there with NotSupportedException, not with the ArgumentException below.
        if (n.startsWith("windows-") && n.substring(8).matches("[0-9]{3,5}"))
            return getEncoding(Integer.parseInt(n.substring(8)));
        throw new com.aspose.slides.exceptions.ArgumentException("'" + name + "' is not a supported encoding name.", "name");
    }

    /**
     * An encoding over a Java charset.
     */
    private static final class CharsetEncoding extends Encoding
    {
        private final Charset charset;
        /**
         * Kept here and returned by the override, since this class never passes its number to
         * Encoding's constructor.
         */
        private final int codePage;
        private final String webName;
        /**
         * Never handed out directly; getPreamble returns a copy.
         */
        private final byte[] preamble;

        CharsetEncoding(String charsetName, int codePage, String webName, byte[] preamble)
        {
            // Charset.forName throws for a name Java does not know; getEncoding(int) checks its
            // computed names before building one.
            this.charset = Charset.forName(charsetName);
            this.codePage = codePage;
            this.webName = webName;
            this.preamble = preamble;
        }

        private static void checkRange(int arrayLength, int index, int count)
        {
            if (index < 0 || count < 0)
                throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException(index < 0 ? "index" : "count", "Non-negative number required.");
            // Subtracting rather than adding keeps index + count from overflowing; length 10,
            // index 8, count 3 leaves 2 < 3 and throws.
            if (arrayLength - index < count)
                throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException("count", "Index and count must refer to a location within the buffer.");
        }

        private CharBuffer decode(byte[] bytes, int index, int count)
        {
            if (bytes == null)
                throw new ArgumentNullException("bytes");
            checkRange(bytes.length, index, count);
            try
            {
                // A fresh decoder on each call, so no state carries over; REPLACE turns malformed
                // or unmappable bytes into the decoder's replacement instead of an exception.
                return charset.newDecoder().onMalformedInput(CodingErrorAction.REPLACE)
                    .onUnmappableCharacter(CodingErrorAction.REPLACE).decode(ByteBuffer.wrap(bytes, index, count));
            }
            catch (java.nio.charset.CharacterCodingException e)
            {
                throw new ArgumentException(e.getMessage());
            }
        }

        private ByteBuffer encode(char[] chars, int index, int count)
        {
            if (chars == null)
                throw new ArgumentNullException("chars");
            checkRange(chars.length, index, count);
            try
            {
                // Unmappable chars and malformed input such as lone surrogates become a single '?'
                // byte.
                return charset.newEncoder().onMalformedInput(CodingErrorAction.REPLACE)
                    .onUnmappableCharacter(CodingErrorAction.REPLACE).replaceWith(new byte[] { '?' })
                    .encode(CharBuffer.wrap(chars, index, count));
            }
            catch (java.nio.charset.CharacterCodingException e)
            {
                throw new ArgumentException(e.getMessage());
            }
            catch (IllegalArgumentException e)
            {
                // encoders whose replacement must be longer than one byte (UTF-16, UTF-32)
                try
                {
                    // Same settings but with the charset's own replacement.
                    return charset.newEncoder().onMalformedInput(CodingErrorAction.REPLACE)
                        .onUnmappableCharacter(CodingErrorAction.REPLACE).encode(CharBuffer.wrap(chars, index, count));
                }
                catch (java.nio.charset.CharacterCodingException e2)
                {
                    throw new ArgumentException(e2.getMessage());
                }
            }
        }

        @Override
        public int getCharCount(byte[] bytes, int index, int count)
        {
            // Counts by decoding the whole range and discarding the chars.
            return decode(bytes, index, count).remaining();
        }

        @Override
        public int getChars(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex)
        {
            CharBuffer cb = decode(bytes, byteIndex, byteCount);
            int n = cb.remaining();
            // Checked before copying, so chars is unchanged when the output does not fit.
            if (chars.length - charIndex < n)
                throw new ArgumentException("The output char buffer is too small to contain the decoded characters.", "chars");
            cb.get(chars, charIndex, n);
            return n;
        }

        @Override
        public int getBytes(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex)
        {
            ByteBuffer bb = encode(chars, charIndex, charCount);
            int n = bb.remaining();
            if (bytes.length - byteIndex < n)
                throw new ArgumentException("The output byte buffer is too small to contain the encoded data.", "bytes");
            bb.get(bytes, byteIndex, n);
            return n;
        }

        @Override
        public int getByteCount(char[] chars, int index, int count)
        {
            // Encodes once at exact size instead of into the base class's worst-case buffer.
            return encode(chars, index, count).remaining();
        }

        @Override
        public byte[] getBytes(char[] chars, int index, int count)
        {
            ByteBuffer bb = encode(chars, index, count);
            byte[] result = new byte[bb.remaining()];
            bb.get(result);
            return result;
        }

        @Override
        public int getMaxCharCount(int byteCount)
        {
            // One char for each byte plus one; for byteCount 1 this is 2.
            return byteCount + 1;
        }

        @Override
        public int getCodePage()
        {
            return codePage;
        }

        @Override
        public String getWebName()
        {
            return webName;
        }

        @Override
        public byte[] getPreamble()
        {
            // A copy, so callers cannot change the stored preamble.
            return preamble.clone();
        }
    }

    /**
     * Same cached instance as getUnicode.
     */
    public static Encoding getUnicodeEncoding() { return getUnicode(); }

    public String decode(byte[] bytes)
    {
        return getString(bytes);
    }

    public byte[] encode(String s)
    {
        return getBytes(s);
    }

    /**
     * Best-fit pairs for EncoderReplacementFallback, sorted by char (char, replacement, char,
     * replacement ...): each Latin letter with a diacritic (U+00C0 to U+024F) that this encoding
     * cannot encode, paired with its base letter when the encoding can encode that one.
     */
    public char[] getReplacementChars()
    {
        // Pairs are appended as the loop rises through the char values, so the array comes out
        // sorted and always has an even length.
        StringBuilder pairs = new StringBuilder();
        for (char c = 0xC0; c <= 0x24F; c++)
        {
            // Chars this encoding already writes and reads back unchanged need no replacement.
            if (roundTrips(c))
                continue;
            // NFD splits a letter into its base and combining marks, so the first char is the
            // base: 'é' gives 'e', while 'Æ', which has no decomposition, gives itself and fails
            // the next test. In US-ASCII 'é' fails the round trip and 'e' passes, so the pair
            // ('é', 'e') is added; in UTF-8 every char round-trips and the array is empty.
            char base = java.text.Normalizer.normalize(String.valueOf(c), java.text.Normalizer.Form.NFD).charAt(0);
            if (base != c && roundTrips(base))
                pairs.append(c).append(base);
        }
        return pairs.toString().toCharArray();
    }

    private boolean roundTrips(char c)
    {
        // A char round-trips when encoding and then decoding it gives it back; one replaced by '?'
        // on encoding fails unless it was '?' itself.
        return String.valueOf(c).equals(getString(getBytes(new char[] { c })));
    }
}
