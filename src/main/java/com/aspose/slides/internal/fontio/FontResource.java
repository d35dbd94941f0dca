package com.aspose.slides.internal.fontio;

import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.ms.System.IDisposable;

/**
 * An opened font source (TableData.open): its byte stream, closed by dispose.
 */
public class FontResource implements IDisposable {
    private final ByteSource source;

    public FontResource(ByteSource source) {
        this.source = source;
    }

    @Override
    public void dispose() {
        source.dispose();
    }
}
