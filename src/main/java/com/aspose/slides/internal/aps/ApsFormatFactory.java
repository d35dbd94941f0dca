/*
 * Registers the "application/X-fop-aps" MIME type and pairs it with a plain PageRenderer for
 * output and a DocumentReader for input, reporting the format as streamable.
 */
package com.aspose.slides.internal.aps;

import com.aspose.slides.internal.format.DocumentReader;
import com.aspose.slides.internal.format.FormatFactory;
import com.aspose.slides.internal.format.FormatReader;
import com.aspose.slides.internal.format.Formatter;
import com.aspose.slides.internal.rendering.DocumentContext;

public class ApsFormatFactory extends FormatFactory
{

    /**
     * getMimeTypes returns this shared array itself rather than a copy.
     */
    private static String[] mimeTypes = new String[] { "application/X-fop-aps" };

    @Override
    public Formatter createFormatter(DocumentContext destination)
    {
        // The renderer gets the context together with that context's own page list and strict
        // flag.
        return new PageRenderer(destination, destination.pages, destination.isStrict());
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
