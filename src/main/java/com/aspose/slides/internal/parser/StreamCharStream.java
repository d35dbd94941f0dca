/*
 * Builds a character stream by decoding an InputStream through an InputStreamReader and passing
 * the reader to the inherited load method.
 */
package com.aspose.slides.internal.parser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class StreamCharStream extends CharStream {

    public StreamCharStream() {

    }

    public StreamCharStream(InputStream stream) throws IOException{
        this(stream, null);
    }

    public StreamCharStream(InputStream stream, String encoding) throws IOException {
        // Defaults to 1024 for both the initial and the read buffer size.
        this(stream, 1024, encoding);
    }


    public StreamCharStream(InputStream stream, int initialBufferSize, String encoding) throws IOException  {
        this(stream, initialBufferSize, 1024, encoding);
    }

    public StreamCharStream(InputStream stream, int initialBufferSize, int readBufferSize, String encoding) throws IOException {
        // A null encoding uses the platform default charset, and an unknown name throws
        // UnsupportedEncodingException, which is an IOException.
        InputStreamReader reader = (encoding != null) ? new InputStreamReader(stream, encoding) : new InputStreamReader(stream);
        load(reader, initialBufferSize, readBufferSize);
    }
}
