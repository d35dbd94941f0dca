/*
 * Reads a simple font whose program is embedded in the PDF: construction runs the SimpleFont
 * setup, then fetches the raw program bytes from the descriptor's font-file stream and tries to
 * load them as a FontProgram. A failed load is swallowed, but a missing stream makes construction
 * throw IOException. Text decoding goes through decodeWithProgram, which yields null whenever the
 * descriptor names an encoding and otherwise uses decodeBase.
 */
package com.aspose.slides.internal.fonts;

import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.internal.fontdata.FontStream;
import com.aspose.slides.internal.opentype.BaseFontException;
import com.aspose.slides.internal.opentype.ByteArrayStream;
import com.aspose.slides.internal.opentype.FontInfo;
import com.aspose.slides.internal.opentype.FontProgram;
import com.aspose.slides.internal.opentype.GlyphSource;
import com.aspose.slides.internal.pdf.PdfDictionary;
import com.aspose.slides.internal.runtime.TypeHelper;

public class EmbeddedType1Font extends SimpleFont {
    public EmbeddedType1Font(PdfDictionary fontDict) {
        super(fontDict);

        parseProgram();
    }


    private String decodeWithProgram(byte[] data, int offset, int length) {
        String encoding = getFontDescriptor().getEncodingName();
        if (encoding != null)
        {
            return null;
        }

        return decodeBase(data, offset, length);
    }

    private void parseProgram() {
        byte[] buffer = getFontProgram();

        FontInfo fontInfo = new FontInfo(2, new ByteArrayStream(buffer));

        FontProgram program = null;
        try {
            program = FontProgram.load(fontInfo);
        } catch (BaseFontException fex) {
            program = null;
        }
        ;


        if (program != null) {
            TypeHelper.isInstanceOf(program, GlyphSource.class);
        }
    }

    /**
     * Succeeds only for a FontDescriptorImpl that carries a font-file stream; a null descriptor,
     * any other descriptor type or a missing stream ends in IOException.
     */
    private byte[] getFontProgram() {
        FontDescriptor fd = getFontDescriptor();
        if (fd != null) {
            if (TypeHelper.isInstanceOf(fd, FontDescriptorImpl.class)) {
                FontDescriptorImpl fontDesc = (FontDescriptorImpl) fd;
                FontStream stream = fontDesc.getFontFileStream();
                if (stream != null) {
                    return stream.getData();
                }
            }
        }

        throw new IOException();
    }

    @Override
    public String decodeString(byte[] data, int offset, int length) {
        String result = decodeWithProgram(data, offset, length);
        if (result == null)
        {
            return null;
        } else {
            return result;
        }
    }
}
