/*
 * A font-file stream stored under the /FontFile3 key, whose /Subtype header entry is the name
 * passed in, such as /CIDFontType0C.
 */
package com.aspose.slides.internal.pdffont;

import com.aspose.slides.internal.pdfexport.PdfExportContext;
import com.aspose.slides.internal.pdfexport.PdfWriter;

public class FontFile3Stream extends FontFile {

    public FontFile3Stream(PdfExportContext context, String typeName) {
        super(context);
        this.typeName = typeName;
    }

    /**
     * This value is written verbatim as /Subtype, so it must already carry its leading slash.
     */
    private final String typeName;

    @Override
    public void writeHeader(PdfWriter stream) {
        stream.writeEntry("/Subtype", typeName);
    }

    @Override
    public String getFontFileKey() {
        return "/FontFile3";
    }
}
