/*
 * Turns a PDF font dictionary into the matching Font subclass by its Subtype name, and offers
 * Helvetica as the built-in standard font. Type may be absent, but if present it must be Font; a
 * missing Subtype throws IOException, and any subtype not listed falls back to StandardFont.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.internal.pdf.PdfDictionary;
import com.aspose.slides.internal.pdf.PdfName;

public class FontFactory {
    /**
     * Creates new standard font.
     */
    public static Font createStandard() {
        return new StandardFont("Helvetica"); //$NON-NLS-1$
    }

    /**
     * Creates font from font dictionary.
     * 
     * @param fontResource A font dictionary.
     * @return Font
     */
    public static Font create(PdfDictionary fontResource) {
        // Check if it is a font
        PdfName type = (PdfName) fontResource.get(PdfName.getType());
        if (type != null && !PdfName.getFont().equals(type)) {
            throw new IOException("Unknown font type is encountered: " + type);
        }

        // Recognize subtype value
        PdfName subtype = (PdfName) fontResource.get(PdfName.getSubtype());
        if (subtype == null) {
            throw new IOException("A SubType entry is not found in font data."); //$NON-NLS-1$
        }

        // Type1C is built as a StandardFont rather than as a Type1Font.
        if (subtype.equals(PdfName.getType1C())) {
            return new StandardFont(fontResource);
        }
        if (subtype.equals(PdfName.getTrueType())) {
            return new TrueTypeFont(fontResource);
        }
        if (subtype.equals(PdfName.getType1())) {
            return new Type1Font(fontResource);
        }
        if (subtype.equals(PdfName.getType3())) {
            return new Type3Font(fontResource);
        }
        if (subtype.equals(PdfName.getType0())) {
            // Type0Font calls back into create for its descendant font, so a composite font is
            // resolved recursively.
            return new Type0Font(fontResource);
        }
        if (subtype.equals(PdfName.getOpenType())) {
            return new OpenTypeFont(fontResource);
        }
        if (subtype.equals(PdfName.getCidFontType2())) {
            return new CidTrueTypeFont(fontResource);
        }

        // Subtypes not matched above, such as CIDFontType0, end up here rather than throwing.
        return new StandardFont(fontResource);
    }
}
