/*
 * Writer created as an inner instance of a ByteSource, and write passes the buffer, offset and
 * length straight to that source.
 */
package com.aspose.slides.internal.io;

public class OutputStreamAdapter extends ByteSource.StreamWriter {
    final ByteSource stream;

    OutputStreamAdapter(ByteSource stream) {
        stream.super();
        this.stream = stream;
    }

    public void write(byte[] b, int off, int len) {
        stream.write(b, off, len);
    }
}
