/*
 * Holds an input stream and drains it into a byte array when readAll is called, closing the stream
 * afterwards.
 */
package com.aspose.slides.internal.resources;

import com.aspose.slides.exceptions.IOException;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * The content of a resolved resource, read once.
 */
public class ResourceStream {
    private final InputStream stream;

    public ResourceStream(InputStream stream) {
        this.stream = stream;
    }

    public final byte[] readAll() {
        // try-with-resources closes the stream even when a read fails.
        try (InputStream in = stream) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (java.io.IOException e) {
            // The checked exception is rethrown as the library's IOException, carrying only the
            // message.
            throw new IOException(e.getMessage());
        }
    }
}
