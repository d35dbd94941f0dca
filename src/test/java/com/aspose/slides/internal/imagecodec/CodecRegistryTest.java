/*
 * Checks the image codec lookup. CodecRegistry finds a codec by an ImageFormat2 GUID. Metafile
 * formats have no entry. getEncoderParams falls back to the PNG codec for a GUID it does not know.
 */
package com.aspose.slides.internal.imagecodec;

import com.aspose.slides.internal.imagecodecs.ImageCodec;
import com.aspose.slides.internal.imaging.ImageCodecInfo;
import com.aspose.slides.internal.imaging.ImageFormat2;
import com.aspose.slides.ms.System.GeometryContainer;
import org.junit.Test;

import static org.junit.Assert.*;

public class CodecRegistryTest {
    @Test
    public void codecIsFoundByTheFormatGuidAndCarriesItsExtensions() {
        ImageCodecInfo tiff = CodecRegistry.getCodec(ImageFormat2.getTiff());
        assertEquals(ImageFormat2.getTiff().getGuid(), tiff.getFormatId());
        assertEquals(ImageCodec.tiffFormat, tiff.getFlagsId());
        // The filename extension string carries the MIME type and the pattern joined by a
        // semicolon.
        assertEquals("image/tiff;*.tiff", tiff.getFilenameExtension());
    }

    @Test
    public void metafileFormatsHaveNoEncoder() {
        assertNull(CodecRegistry.getCodec(ImageFormat2.getEmf()));
        // Six codecs are registered in all.
        assertEquals(6, ImageCodecInfo.getAll().length);
    }

    @Test
    public void unknownFormatFallsBackToPng() {
        // The test expects this GUID to match no format, so the PNG codec info is returned.
        ImageCodecInfo info = ImageCodec.getEncoderParams(new GeometryContainer("00000000-0000-0000-0000-000000000001"));
        assertEquals(ImageFormat2.getPng().getGuid(), info.getFormatId());
    }
}
