package com.aspose.slides.internal.fonts;

import com.aspose.slides.internal.cmap.CMap;
import com.aspose.slides.internal.fontfile.FontFile;
import com.aspose.slides.internal.pdf.PdfArray;
import com.aspose.slides.internal.pdf.PdfDictionary;
import com.aspose.slides.internal.pdf.PdfName;
import com.aspose.slides.internal.pdf.PdfNumber;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.pdf.PdfStream;
import com.aspose.slides.internal.unicode.ToUnicodeCMap;

/**
 * Base of the library's fonts (SimpleFont and its kinds); a drawing back end makes them through
 * GraphicsFactory.FontFactory and hands the current one out from GraphicsContext.getFont.
 * A font read from a PDF font dictionary (ISO 32000-1, 9.6) keeps it here: widths from Widths and
 * FirstChar, text from the encoding.
 */
public abstract class Font {
    protected final PdfDictionary fontDict;
    /** Char code to Unicode. */
    private final CMap charMapper = new CMap();
    /** Char code to Unicode, as the font's own mappings give it. */
    private final CMap codeMapper = new CMap();
    private FontEncoding encoding;
    private FontDescriptor fontDescriptor;
    private FontFile fontFile;

    protected Font() {
        this.fontDict = new PdfDictionary();
        fontDict.put(PdfName.getType(), PdfName.getFont());
    }

    protected Font(PdfDictionary fontDict) {
        this.fontDict = fontDict;
    }

    public final CMap getCharMapper() {
        return charMapper;
    }

    public final CMap getCodeMapper() {
        return codeMapper;
    }

    /**
     * Unicode to char code, the code mapper turned round; null while it is empty.
     */
    public final CMap getReverseCharMap() {
        int[] codes = codeMapper.getCodes();
        if (codes.length == 0) {
            return null;
        }
        CMap reverse = new CMap();
        for (int code : codes) {
            reverse.add(codeMapper.lookup(code), code);
        }
        return reverse;
    }

    public final ToUnicodeCMap loadToUnicodeMap() {
        PdfObject stream = resolveObject(fontDict.get(PdfName.getToUnicode()));
        return stream instanceof PdfStream ? new ToUnicodeCMap(((PdfStream) stream).getData()) : null;
    }

    public final FontEncoding getEncoding() {
        return encoding;
    }

    /**
     * Sets the base encoding (null: the standard one) and maps its codes in the char mapper.
     */
    public final void setEncodingName(PdfName name) {
        encoding = new FontEncoding(name == null ? null : name.getValue());
        mapEncoding();
    }

    /**
     * Applies the Differences of an encoding dictionary to the given encoding, or to the font's.
     */
    public final void loadDifferences(PdfDictionary encodingDict, FontEncoding target) {
        PdfObject differences = resolveObject(encodingDict.get(PdfName.getDifferences()));
        if (differences instanceof PdfArray) {
            if (target == null && encoding == null) {
                setEncodingName(null);
            }
            (target == null ? encoding : target).applyDifferences((PdfArray) differences);
            if (encoding != null) {
                mapEncoding();
            }
        }
    }

    private void mapEncoding() {
        for (int code = 0; code < 256; code++) {
            String s = encoding.getString(code);
            if (s.length() > 0) {
                charMapper.add(code, s.charAt(0));
            }
        }
    }

    /**
     * The big-endian code of the bytes.
     */
    public int getCharCode(byte[] data, int offset, int length) {
        int code = 0;
        for (int i = offset; i < offset + length; i++) {
            code = (code << 8) | (data[i] & 0xFF);
        }
        return code;
    }

    /**
     * Widths[code - FirstChar]; codes outside it get the descriptor's MissingWidth (0 without one).
     */
    public float getGlyphWidth(int code) {
        PdfObject widths = resolveObject(fontDict.get(PdfName.getWidths()));
        int index = code - fontDict.getInt(PdfName.getFirstChar());
        if (widths instanceof PdfArray && index >= 0 && index < ((PdfArray) widths).size()) {
            return ((PdfNumber) resolveObject(((PdfArray) widths).get(index))).floatValue();
        }
        FontDescriptor fd = getFontDescriptor();
        return fd == null ? 0 : fd.getDefaultWidth();
    }

    public float getCharWidth(byte[] data, int offset, int length) {
        return getGlyphWidth(getCharCode(data, offset, length));
    }

    /**
     * The mean of the positive Widths; 0 without any.
     */
    public float computeAverageWidth() {
        PdfObject widths = resolveObject(fontDict.get(PdfName.getWidths()));
        float total = 0;
        int count = 0;
        for (int i = 0; widths instanceof PdfArray && i < ((PdfArray) widths).size(); i++) {
            float w = ((PdfNumber) resolveObject(((PdfArray) widths).get(i))).floatValue();
            if (w > 0) {
                total += w;
                count++;
            }
        }
        return count == 0 ? 0 : total / count;
    }

    public float getAverageWidth(byte[] data, int offset, int length) {
        return computeAverageWidth();
    }

    /**
     * The width of the space character.
     */
    public float getHeight() {
        return getGlyphWidth(' ');
    }

    public String decodeString(byte[] data, int offset, int length) {
        return decodeBase(data, offset, length);
    }

    /**
     * One byte per code through the encoding (the standard one when none is set).
     */
    public final String decodeBase(byte[] data, int offset, int length) {
        FontEncoding enc = encoding == null ? new FontEncoding(null) : encoding;
        StringBuilder sb = new StringBuilder();
        for (int i = offset; i < offset + length; i++) {
            sb.append(enc.getString(data[i] & 0xFF));
        }
        return sb.toString();
    }

    public final PdfObject getFontDescriptorObject() {
        return resolveObject(fontDict.get(PdfName.getFontDescriptorType()));
    }

    public final FontDescriptor getFontDescriptor() {
        if (fontDescriptor == null && getFontDescriptorObject() instanceof PdfDictionary) {
            fontDescriptor = new FontDescriptorImpl((PdfDictionary) getFontDescriptorObject());
        }
        return fontDescriptor;
    }

    public final void setFontDescriptor(FontDescriptor value) {
        fontDescriptor = value;
    }

    public final FontFile getFontFile() {
        return fontFile;
    }

    public final void setFontFile(FontFile value) {
        fontFile = value;
    }

    /**
     * The stream of the font program, or null when none is loaded.
     */
    public final PdfObject getFontObject() {
        return fontFile == null ? null : fontFile.getStream();
    }

    /**
     * This model holds objects, not indirect references, so an object resolves to itself.
     */
    protected final PdfObject resolveObject(PdfObject value) {
        return value;
    }
}
