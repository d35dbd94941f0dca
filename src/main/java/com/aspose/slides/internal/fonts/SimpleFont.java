/*
 * Base behaviour shared by the font classes here: it decodes byte strings to text and measures
 * character widths and sizes. Construction loads the ToUnicode map, then builds a 256-entry
 * byte-to-char table from the char mapper, ToUnicode and the reverse char map in that order, and
 * finally picks a font file from the font descriptor. Widths per code and the size values are
 * cached in fields, with -1 and 0 as the unset markers, and decodeGlyph reads the table built at
 * construction.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.exceptions.IndexOutOfRangeException;
import com.aspose.slides.internal.cmap.CMap;
import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.internal.fontdata.FontBBox;
import com.aspose.slides.internal.fontfile.DictionaryFontFile;
import com.aspose.slides.internal.fontfile.FontFile;
import com.aspose.slides.internal.fontfile.FontFileLoader;
import com.aspose.slides.internal.pdf.PdfDictionary;
import com.aspose.slides.internal.pdf.PdfName;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.unicode.ToUnicodeCMap;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * Abstract font class that represents simple type fonts.
 */
public abstract class SimpleFont extends Font {
    /**
     * Memoises getGlyphWidth per char code for getCharWidth; nothing here removes entries, so a
     * width cached once stays for the font's life, even across initialize.
     */
    private final Dictionary<Integer, Float> widthCache = new Dictionary<Integer, Float>();
    /**
     * The single byte 32, used to measure the space character when the font has no font object.
     */
    private final byte[] spaceBytes = new byte[] {32}; // space byte array
    private ToUnicodeCMap toUnicodeMap;
    /**
     * Stays null when the char mapper has no codes; otherwise slots that no pass fills hold char
     * 0.
     */
    private char[] charCodes; // Simple direct mapping table (charcode->charcode) for a subset of the character
                              // codes.
    private float cachedWidth;
    /**
     * -1 marks the size as not yet computed, just as 0 does for cachedWidth; initialize resets
     * both.
     */
    private float cachedHeight;

    /**
     * Creates simple font (empty)
     */
    public SimpleFont() {
        initialize();
    }

    /**
     * Creates simple font from font dictionary
     * 
     * @param fontDict font dictionary
     */
    public SimpleFont(PdfDictionary fontDict) {
        super(fontDict);
        initialize();
        loadMetrics();
    }

    /**
     * Initializes glyph map instance. Mapping table for simple direct mapping table (charcode->charcode) for a char
     * codes.
     */
    private void loadGlyphMap() {
        // With no codes the method returns before the table exists, so the ToUnicode and
        // reverse-map passes are skipped too and charCodes stays null.
        CMap charMapper = getCharMapper();
        int[] charCodes = charMapper.getCodes();
        if (charCodes.length == 0) {
            return;
        }

        // 0..255 is the valid range
        this.charCodes = new char[256];
        for (int charCode : charCodes) {
            // Codes above 255 can't index the table and are dropped; the later passes may
            // overwrite the entries set here.
            if (charCode > 255) {
                continue;
            }

            this.charCodes[charCode] = (char) charMapper.lookup(charCode);
        }

        // Overwrite entries if there is a ToUnicode entry
        if (toUnicodeMap != null) {
            IGenericEnumerator<KeyValuePair<Integer, Integer>> enumerator = toUnicodeMap.getEntries().iterator();
            try {
                while (enumerator.hasNext()) {
                    KeyValuePair<Integer, Integer> kv = enumerator.next();
                    // Only keys below 256 fit the table; e.g. a ToUnicode key 0x41 mapped to
                    // 0x263A replaces whatever the char mapper gave for byte 0x41.
                    if (kv.getKey().intValue() < 256) {
                        this.charCodes[kv.getKey().intValue()] = (char) kv.getValue().intValue();
                    }
                }
            } finally {
                // The enumerator is disposed even if reading the entries throws.
                if (TypeHelper.implementsInterface(enumerator, IDisposable.class)) {
                    enumerator.dispose();
                }
            }
        }

        // Finally, apply the reverse char map
        CMap charMapperReverse = getReverseCharMap();
        if (charMapperReverse != null) {
            // Now iterate over all character codes
            int[] allGlyphCodes = charMapperReverse.getCodes();
            for (int charCode : allGlyphCodes) {
                // Reverse the char mapper to yield a charcode->charcode mapping
                // For all mappings that are below 256, use them to override the result
                int encoded = charMapperReverse.lookup(charCode);
                // The reverse map runs last, so for a byte value it wins over both earlier passes;
                // e.g. if code 300 maps back to 65, slot 65 becomes char 300.
                if (encoded < 256) {
                    this.charCodes[encoded] = (char) charCode;
                }
            }
        }
    }

    @Override
    public float getHeight() {
        // Computed from widths: the width of the ToUnicode space code when a font object exists,
        // or the width of byte 32 when it doesn't.
        if (this.cachedHeight == -1) {
            PdfObject fontObj = getFontObject();
            try {
                if (fontObj != null) {
                    if (toUnicodeMap != null)
                    {
                        int code = toUnicodeMap.getSpaceCode();
                        // A space code of -1 leaves cachedHeight at -1, so the fallback below
                        // applies; a font object without a ToUnicode map goes the same way.
                        if (code > -1) {
                            cachedHeight = getGlyphWidth(code);
                        }
                    }
                } else {
                    cachedHeight = getCharWidth(spaceBytes, 0, 1);
                }

                // Fall back to the average width
                if (cachedHeight <= 0) {
                    cachedHeight = computeAverageWidth();
                }
            } catch (RuntimeException ex) {
                // Any runtime failure while measuring yields 250, which is cached like a normal
                // result.
                cachedHeight = 250f;
            }
        }
        return this.cachedHeight;
    }

    @Override
    public float getCharWidth(byte[] data, int offset, int length) {
        float width;

        // The cache is keyed by char code, not raw bytes, so different byte runs with the same
        // code share one entry.
        int code = getCharCode(data, offset, length);
        if (widthCache.containsKey(code) == false) {
            // The first width for a code is stored even if it is 0 or negative; widths from
            // subclasses that override getGlyphWidth are cached here too.
            width = getGlyphWidth(code);
            widthCache.addItem(Integer.valueOf(code), width);
        } else {
            width = widthCache.get_Item(code).floatValue();
        }

        return width;
    }

    // called from constructor
    public final void initialize() {
        // Resets both size caches so they are recomputed after remapping; Type1Font calls this
        // again once its encoding is loaded.
        cachedHeight = -1;
        cachedWidth = 0;
        // toUnicodeMap must be set before loadGlyphMap, which applies it as the second pass.
        toUnicodeMap = loadToUnicodeMap();
        loadGlyphMap();
    }

    /**
     * Loads metrics information.
     */
    public final void loadMetrics() {
        FontFile fontFile = null;

        // A descriptor given as a name means a font loaded by that name; a dictionary means a font
        // file built from its entries; any other object, or no descriptor, passes a null font file
        // to setFontFile.
        PdfObject fontDescr = getFontDescriptorObject();
        if (fontDescr != null) {
            if (TypeHelper.isInstanceOf(fontDescr, PdfName.class)) {
                PdfName fontName = null;

                String onDemandFontInstallName = null;
                if (toUnicodeMap == null) {
                    fontName = ((PdfName) ((fontDescr instanceof PdfName) ? fontDescr : null));
                    onDemandFontInstallName = fontName.getValue();
                }

                // Skip loading the font file if we have a ToUnicode map
                if (toUnicodeMap == null && onDemandFontInstallName != null) {
                    try {
                        FontFileLoader fontFileLoader = FontFileLoader.DEFAULT;
                        fontFile = fontFileLoader.load(fontName);
                    } catch (IOException e) {
                        // A font that can't be found or read is not an error here, just as in the
                        // dictionary branch; setFontFile then receives null.
                        fontFile = null;
                    }
                }
            } else if (TypeHelper.isInstanceOf(fontDescr, PdfDictionary.class)) {
                PdfDictionary fontDescriptorDic = ((PdfDictionary) ((fontDescr instanceof PdfDictionary) ? fontDescr
                        : null));
                try {
                    fontFile = new DictionaryFontFile(fontDescriptorDic);
                } catch (IOException e) {
                    fontFile = null;
                }
            }
        }

        setFontFile(fontFile);
    }

    @Override
    public String decodeString(byte[] buffer, int offset, int length) {

        TextBuilder sb = new TextBuilder();
        String encoding = StringExtensions.Empty;
        // getCharCode reads one code from the whole byte run; its encoding string only decides
        // whether decoding happens and is not part of the output.
        if (getEncoding() != null) {
            int code = getCharCode(buffer, offset, length);
            encoding = getEncoding().getString(code);
        }
        if (StringExtensions.isNotEmpty(encoding)) {
            // Each byte is tried alone first; if that yields null and another byte follows, bytes
            // i and i+1 are decoded together and i is advanced so the loop skips the second byte.
            // Without a ToUnicode map a one-byte decode never returns null, so the two-byte path
            // needs one.
            for (int i = offset, end = offset + length; i < end; i++) {
                // decode glyph using 1 byte, or 2 bytes if that fails
                String text = decodeGlyph(buffer, i, 1);
                if (text == null && i < end - 1) {
                    text = decodeGlyph(buffer, i++, 2);
                }

                if (text != null) {
                    sb.append(text);
                }
            }

            return sb.toString();
        }

        // An empty encoding string, or a null encoding, returns the empty string.
        return encoding;
    }

    @Override
    public float getAverageWidth(byte[] data, int offset, int length) {
        // Only a positive cached value is reused, so a result of 0 is recomputed on each call; the
        // byte arguments are not read.
        if (this.cachedWidth > 0) {
            return this.cachedWidth;
        }

        FontDescriptor fontDescriptor = getFontDescriptor();
        // Without a descriptor cachedWidth is returned unchanged, which is 0 at this point.
        if (fontDescriptor != null) {
            {
                float defaultWidth = 0;
                // Fallback chain: half the bounding-box width, then cap height, then the
                // descriptor's default width, then XHeight minus Descent; e.g. no bbox, cap height
                // 0, default width 0, XHeight 450 and Descent -200 give 650.
                FontBBox bbox = fontDescriptor.getBoundingBox();
                if (bbox != null) {
                    defaultWidth = bbox.getWidth() / 2.0F;
                }

                if (defaultWidth == 0) {
                    defaultWidth = fontDescriptor.getCapHeight();
                }
                if (defaultWidth == 0) {
                    defaultWidth = fontDescriptor.getDefaultWidth();
                }

                if (defaultWidth == 0) {
                    float xHeight = fontDescriptor.getXHeight();
                    if (xHeight > 0) {
                        defaultWidth = xHeight - fontDescriptor.getDescent();
                    }
                }

                this.cachedWidth = defaultWidth;
            }
        }

        return this.cachedWidth;
    }

    public final String decodeGlyph(byte[] buffer, int offset, int length) {
        if (toUnicodeMap != null) {
            // Checked only on the ToUnicode path; offset plus length must not pass the buffer's
            // end.
            if (offset + length > buffer.length) {
                throw new IndexOutOfRangeException(StringExtensions.format("Invalid index '{0}'", offset + length));
            }

            String s = toUnicodeMap.decodeToUnicode(buffer, offset, length);
            if (s != null) {
                return s;
            }

            // Returning null for a two-byte run, or when there is no table, lets decodeString try
            // a wider run or drop the byte; otherwise a one-byte miss falls through to the table.
            if (length != 1 || charCodes == null) {
                return null;
            }
        }

        // Reached with a multi-byte run only when there is no ToUnicode map.
        if (length != 1) {
            throw new ArgumentException("Multi-byte glyphs not implemented yet");
        }

        if (charCodes == null) {
            // No table means the byte decodes to an empty string rather than null, so decodeString
            // appends nothing and moves on.
            return StringExtensions.Empty;
        }

        // The byte is read as unsigned, so 0xC9 indexes slot 201; slots no pass filled give char
        // 0.
        return StringExtensions.valueOfChars(charCodes, buffer[offset] & 0xff & 0xff, 1);
    }
}
