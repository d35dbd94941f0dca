/*
 * Gives CID-keyed fonts their glyph widths from the font dictionary's W and DW entries. The
 * constructor runs the SimpleFont setup first, then builds the CIDSystemInfo collection name and
 * fills a CID-to-width table from W once. getGlyphWidth and getCharWidth look codes up in that
 * table and fall back to the DW default, which is read lazily and cached. computeAverageWidth
 * rescans W for a mean width, while getAverageWidth takes a size from the font descriptor's
 * heights instead of from the text.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.pdf.PdfArray;
import com.aspose.slides.internal.pdf.PdfDictionary;
import com.aspose.slides.internal.pdf.PdfName;
import com.aspose.slides.internal.pdf.PdfNumber;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringExtensions;

public abstract class CidFont extends SimpleFont {
    /** Highest CID value allowed by the PDF specification. */
    private static final int MAX_CID = 0xFFFF;

    /**
     * Maps each CID to its width from W; filled once by loadWidths, and when W lists a CID twice
     * the first width seen is kept.
     */
    private Dictionary<Integer, Float> cidWidths;
    /**
     * Holds DW once read; 0 means not yet read, so a DW of 0 is read again on every call.
     */
    private long defaultWidthCache = 0L;

    public CidFont() {
    }

    public CidFont(PdfDictionary fontDict) {
        super(fontDict);
        validateIdentity();
        // Needs fontDict, which the super constructor sets; the width table must exist before any
        // width lookup, since both width methods read it directly.
        loadWidths();
    }

    private void loadWidths() {
        // widths array contains widths for each character in following format:
        // start-charcode values_array
        // or
        // start-charcode end-charcode: width
        if (this.cidWidths == null) {
            this.cidWidths = new Dictionary<Integer, Float>();
            PdfArray wAsArray = (PdfArray) fontDict.get(PdfName.getW());
            if (wAsArray != null) {
                // i moves by two for the array form and by three for the range form; e.g. W [1
                // [500 600] 10 12 300] gives CID 1 = 500, CID 2 = 600 and CIDs 10, 11, 12 = 300.
                for (int i = 0, s = wAsArray.size(); i < s;) {
                    PdfNumber startPdfNum = (PdfNumber) wAsArray.get(i++);
                    PdfObject obj = wAsArray.get(i++);
                    if (TypeHelper.isInstanceOf(obj, PdfArray.class)) {
                        PdfArray widths = (PdfArray) ((obj instanceof PdfArray) ? obj : null);
                        for (int index = 0, count = widths.size(); index < count; index++) {
                            PdfNumber widthPdfNum = (PdfNumber) widths.getElement(index);
                            // CIDs in the array form run upward from the start, one per listed
                            // width, with no clamping.
                            int charCode = startPdfNum.intValue() + index;
                            // Keeping the existing entry means an earlier W definition wins over a
                            // later overlapping one.
                            if (!cidWidths.containsKey(charCode)) {
                                cidWidths.addItem(Integer.valueOf(charCode), widthPdfNum.floatValue());
                            }
                        }
                    } else {
                        PdfNumber endPdfNum = (PdfNumber) obj;
                        PdfNumber widthPdfNum = (PdfNumber) wAsArray.get(i++);
                        // The range is clamped to 0..MAX_CID, so [-5 3 w] covers 0..3, an end
                        // above 0xFFFF stops there, and an end below the start adds nothing.
                        int start = Math.max(startPdfNum.intValue(), 0);
                        int end = Math.min(endPdfNum.intValue(), MAX_CID);
                        float width = widthPdfNum.floatValue();
                        for (int index = start; index <= end; index++) {
                            if (!cidWidths.containsKey(index)) {
                                cidWidths.addItem(Integer.valueOf(index), width);
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Gets the collection name built from the CIDSystemInfo entries and the supplement.
     *
     * @return collection name, or null if there is no CIDSystemInfo entry.
     */
    private String getCollectionName() {
        // Returns null without CIDSystemInfo; otherwise ordering, registry and supplement are
        // joined with hyphens in that order, e.g. ordering Japan1, registry Adobe and supplement 6
        // give Japan1-Adobe-6.
        PdfDictionary cidSystemInfo = (PdfDictionary) fontDict.get(PdfName.getCidSystemInfo());
        String collectionName = null;

        if (cidSystemInfo != null) {
            String registry = cidSystemInfo.getString(PdfName.getRegistry());
            String ordering = cidSystemInfo.getString(PdfName.getOrdering());
            int supplement = cidSystemInfo.getInt(PdfName.getSupplement());
            collectionName = StringExtensions.concat(ordering, "-", registry, "-", Int32Helper.toString(supplement));
        }

        return collectionName;
    }

    /**
     * Runs after the SimpleFont setup and before loadWidths; it reads CIDSystemInfo through
     * getCollectionName and sets no field.
     */
    private void validateIdentity() {
        String collectionName = getCollectionName();
        if (collectionName == null || StringExtensions.equals(collectionName, "Identity")
                || StringExtensions.startsWith(collectionName, "Adobe-UCS-"))
        {
            return;
        }

        StringExtensions.concat(
                StringExtensions.substring(collectionName, 0, StringExtensions.indexOf(collectionName, "-")), "-UCS2");
    }

    @Override
    public float getGlyphWidth(int code) {
        // A CID missing from W gets the DW default, or 1000 when DW is absent.
        float defaultWidth = getDefaultWidth();
        return cidWidths.containsKey(code) ? cidWidths.get_Item(code).floatValue() : defaultWidth;
    }

    @Override
    public float getCharWidth(byte[] buffer, int offset, int length) {
        float defaultWidth = getDefaultWidth();
        // Unlike SimpleFont.getCharWidth, this override looks the code up in the W table directly
        // and does not use the per-code width cache.
        int code = getCharCode(buffer, offset, length);
        return cidWidths.containsKey(code) ? cidWidths.get_Item(code).floatValue() : defaultWidth;
    }

    /**
     * Gets the default width: the DW entry's value, or 1000 if there is none.
     *
     * @return default with for this font.
     */
    public final long getDefaultWidth() {
        if (this.defaultWidthCache == 0) {
            PdfNumber dwNumber = (PdfNumber) fontDict.get(PdfName.getDw());
            // Without DW the PDF default of 1000 is used; the result is cached after the first
            // call unless it is 0.
            this.defaultWidthCache = (dwNumber != null) ? dwNumber.intValue() : 1000;
        }
        return defaultWidthCache;
    }

    @Override
    public float computeAverageWidth() {
        float averageWidth = getDefaultWidth();
        float totalWidths = 0f;
        float characterCount = 0f;
        PdfArray wAsArray = (PdfArray) fontDict.get(PdfName.getW());
        if (wAsArray != null) {
            // Starts at index 1, the second item of the first W entry; for a range entry the extra
            // ++i below plus the step of 2 lands on the next entry's second item. E.g. W [1 [500
            // 600] 10 20 300] sums 500 + 600 + 300 over 3 counts, giving about 466.67.
            for (int i = 1; i < wAsArray.size(); i += 2) {
                PdfObject obj = wAsArray.get(i);
                if (TypeHelper.isInstanceOf(obj, PdfArray.class)) {
                    PdfArray array = (PdfArray) ((obj instanceof PdfArray) ? obj : null);
                    for (int j = 0; j < array.size(); j++) {
                        // Every listed width of the array form counts, including zero or negative
                        // ones.
                        totalWidths += ((PdfNumber) array.getElement(j)).floatValue();
                        characterCount++;
                    }
                } else {
                    // A range entry counts once, whatever the number of CIDs it covers, and only
                    // when its width is positive.
                    PdfNumber wNumber = (PdfNumber) wAsArray.get(++i);
                    if (wNumber.floatValue() > 0) {
                        totalWidths += wNumber.floatValue();
                        characterCount++;
                    }
                }

            }
        } ;

        averageWidth = totalWidths / characterCount;
        // no counted widths give NaN, which also falls back to the default
        if (Float.isNaN(averageWidth) || averageWidth <= 0) {
            averageWidth = getDefaultWidth();
        }

        return averageWidth;
    }

    @Override
    public float getAverageWidth(byte[] data, int offset, int length) {
        // Ignores the text bytes; the size comes only from the font descriptor's heights. E.g.
        // XHeight 500 and CapHeight 700 give 600, XHeight 0 and CapHeight 700 give 700, and both 0
        // fall back to the descriptor's default width.
        FontDescriptor fd = getFontDescriptor();
        float xHeight = fd.getXHeight();
        float capHeight = fd.getCapHeight();
        if (xHeight == 0 || capHeight == 0) {
            // If XHeight or CapHeight is not available, use one of them.
            xHeight = (xHeight == 0) ? ((capHeight == 0) ? 0 : capHeight) : xHeight;
        } else {
            // Otherwise use the average of both.
            xHeight = (xHeight + capHeight) / 2;
        }

        if (xHeight == 0) {
            // DefaultWidth is the last resort
            xHeight = fd.getDefaultWidth();
        }

        return xHeight;
    }
} // end of CidFont class
