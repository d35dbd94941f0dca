/*
 * Registers the "application/X-fop-ex-aps" MIME type and pairs it with an ApsWriter for output and
 * a DocumentReader for input, reporting the format as streamable.
 */
package com.aspose.slides.internal.aps;

import com.aspose.slides.internal.format.DocumentReader;
import com.aspose.slides.internal.format.FormatFactory;
import com.aspose.slides.internal.format.FormatReader;
import com.aspose.slides.internal.format.Formatter;
import com.aspose.slides.internal.rendering.DocumentContext;

public class ApsExFormatFactory extends FormatFactory
{
    /**
     * getMimeTypes returns this shared array itself rather than a copy.
     */
    private static String[] mimeTypes = new String[] { "application/X-fop-ex-aps" };

    @Override
    public Formatter createFormatter(DocumentContext destination)
    {
        // The writer gets the context together with that context's own page list and strict flag.
        return new ApsWriter(destination, destination.pages, destination.isStrict());
    }

    @Override
    public boolean isStreamable()
    {
        return true;
    }

    @Override
    public FormatReader createReader(DocumentContext source)
    {
        return new DocumentReader(source);
    }

    @Override
    public String[] getMimeTypes()
    {
        return mimeTypes;
    }
}
