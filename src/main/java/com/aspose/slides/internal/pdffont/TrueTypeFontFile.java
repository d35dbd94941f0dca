/*
 * A TrueType font-program stream stored under /FontFile2. Its /Length1 entry refers to a separate
 * object that holds the length of the source.
 */
package com.aspose.slides.internal.pdffont;

import com.aspose.slides.internal.pdfexport.PdfExportContext;
import com.aspose.slides.internal.pdfexport.PdfWriter;
import com.aspose.slides.internal.streams.EncodedStream;

public class TrueTypeFontFile extends FontFile {


    public TrueTypeFontFile(PdfExportContext context) {
        super(context);
    }

    private EncodedStream fontFileData;

    @Override
    public void write(PdfWriter stream) {
        // fontFileData is built before super.write because writeHeader reads its reference.
        // fontFileData is then written as its own object afterwards.
        fontFileData = new EncodedStream(getStream());
        fontFileData.setLength((int) getSource().getLength());
        super.write(stream);
        fontFileData.write(stream);
    }

    @Override
    public void writeHeader(PdfWriter stream) {
        stream.writeEntry("/Length1", fontFileData.getReference());
    }

    @Override
    public String getFontFileKey() {
        return "/FontFile2";
    }
}
