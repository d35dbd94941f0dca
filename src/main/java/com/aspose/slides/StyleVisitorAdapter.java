/*
 * Output file whose content is the wrapped image, saved as PNG into the supplied stream.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing.Image;
import com.aspose.slides.internal.imaging.ImageFormat2;
import com.aspose.slides.internal.io.ByteSource;

public class StyleVisitorAdapter extends OutputFileBase
{
    private final Image styleSink;

    public StyleVisitorAdapter(Image styleSink)
    {
        this.styleSink = styleSink;
    }

    @Override
    public void writeContent(ByteSource stream) {
        // The format is always PNG, whatever format the image was loaded from.
        styleSink.save(stream, ImageFormat2.getPng());
    }
}
