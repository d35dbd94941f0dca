/*
 * Type 1 simple font that sets up its own encoding after the SimpleFont setup. loadEncoding reads
 * the Encoding entry, fills the code and char mappers from ToUnicode when there is no encoding,
 * and then calls initialize again so the byte-to-char table and the size caches reflect the new
 * mappings. Widths come from the base font, with a fixed fallback of 250 kept in a per-font map
 * for codes whose width is not positive, and a missing font descriptor is replaced by an empty
 * one.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.internal.pdf.PdfDictionary;
import com.aspose.slides.internal.pdf.PdfName;
import com.aspose.slides.internal.pdf.PdfObject;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.unicode.ToUnicodeCMap;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * Type1 Font implementation.
 */
public class Type1Font extends SimpleFont
{
    /**
     * Fallback widths per code, filled only for codes whose base width is 0 or less.
     */
    private Dictionary<Integer, Float> widthMap;

    /**
     * Creates empty PDF Type1 font (sets subtype as Type1).
     */
    public Type1Font()
    {
        this.widthMap = new Dictionary<Integer, Float>();
        loadEncoding();
        fontDict.put(PdfName.getSubtype(), PdfName.getType1());
    }

    /**
     * Creates new PDF Type1 font from font dictionary
     * 
     * @param fontDict font dictionary
     */
    public Type1Font(PdfDictionary fontDict)
    {
        super(fontDict);
        this.widthMap = new Dictionary<Integer, Float>();
        // super has already built the glyph table from the mappers as they stood; loadEncoding
        // fills them and rebuilds the table.
        loadEncoding();
        // Installs a descriptor when none exists, so getFontDescriptor returns an object
        // afterwards.
        loadDefaults();
    }

    private void loadEncoding()
    {

        // Three cases follow: no Encoding, a name, or a dictionary; any other object type sets
        // nothing here but still reaches initialize.
        PdfObject encoding = resolveObject(fontDict.getRaw(PdfName.getEncoding()));
        if (encoding == null)
        {
            setEncodingName(null);

            ToUnicodeCMap cmap = loadToUnicodeMap();
            if (cmap != null)
            {
                // Each ToUnicode pair is added both ways, code to Unicode in the code mapper and
                // Unicode to code in the char mapper; e.g. the pair 1 to 65 gives 1 to 65 and 65
                // to 1.
                IGenericEnumerator<KeyValuePair<Integer, Integer>> enumerator = cmap.getMappings().iterator();
                try
                {
                    while (enumerator.hasNext())
                    {
                        KeyValuePair<Integer, Integer> kv = enumerator.next();
                        getCodeMapper().add(kv.getKey().intValue(), kv.getValue().intValue());
                        getCharMapper().add(kv.getValue().intValue(), kv.getKey().intValue());
                    }
                }
                finally
                {
                    if (TypeHelper.implementsInterface(enumerator, IDisposable.class))
                    {
                        enumerator.dispose();
                    }
                }
            }
        }
        else if (TypeHelper.isInstanceOf(encoding, PdfName.class))
        {
            PdfName encodingName = (PdfName) ((encoding instanceof PdfName) ? encoding : null);
            setEncodingName(encodingName);
        }
        else if (TypeHelper.isInstanceOf(encoding, PdfDictionary.class))
        {
            PdfDictionary dic = (PdfDictionary) ((encoding instanceof PdfDictionary) ? encoding : null);
            PdfObject baseEncoding = resolveObject(dic.getRaw(PdfName.getBaseEncoding()));
            // A Differences dictionary without BaseEncoding leaves the encoding name null and
            // relies on loadDifferences alone.
            if (baseEncoding == null)
            {
                setEncodingName(null);
            }
            else
            {
                setEncodingName((PdfName) baseEncoding);
            }
            loadDifferences(dic, null);
        }

        // Must come last: it reloads ToUnicode, rebuilds the 256-entry table from the updated
        // mappers and resets the size caches.
        initialize();
    }

    private void loadDefaults()
    {
        FontDescriptor fd = getFontDescriptor();
        if (fd == null)
        {
            // An empty FontDescriptorImpl is installed so later descriptor lookups return an
            // object rather than null.
            fd = new FontDescriptorImpl();
            setFontDescriptor(fd);
        }
    }

    @Override
    public float getGlyphWidth(int code)
    {
        float width = super.getGlyphWidth(code);
        // A width of 0 or less from the base font is replaced; the 250 fallback is stored so
        // repeated codes get the same value, e.g. code 65 with width 0 returns 250 on every call.
        if (width <= 0)
        {
            // so we check the width map
            if (widthMap.containsKey(code))
            {
                width = widthMap.get_Item(code).floatValue();
            }
            else
            {
                // fall back to a default width
                width = 250;
                widthMap.addItem(Integer.valueOf(code), width);
            }
        }
        return width;
    }

    @Override
    public String decodeString(byte[] buffer, int offset, int length)
    {
        TextBuilder sb = new TextBuilder();
        // Decodes as SimpleFont.decodeString does: the encoding string only gates decoding, and
        // each byte is tried alone before a two-byte run.
        String encoding = getEncoding() != null ? getEncoding().getString(getCharCode(buffer, offset, length)) : StringExtensions.Empty;
        if (StringExtensions.isNotEmpty(encoding))
        {
            for (int i = offset, end = offset + length; i < end; i++)
            {
                // decode glyph using 1 byte, or 2 bytes if that fails
                String text = decodeGlyph(buffer, i, 1);
                if (text == null && i < end - 1)
                {
                    text = decodeGlyph(buffer, i++, 2);
                }

                if (text != null)
                {
                    sb.append(text);
                }
            }
            return sb.toString();

        }

        return encoding;
    }

}
