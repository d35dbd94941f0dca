/*
 * Reader created as an inner instance of a ByteSource, and read passes the buffer, offset and
 * length straight to that source.
 */
package com.aspose.slides.internal.io;

public class InputStreamAdapter extends ByteSource.Reader {
    final ByteSource stream;

    InputStreamAdapter(ByteSource stream) {
        stream.super();
        this.stream = stream;
    }

    public int read(byte[] b, int off, int len) {
        return stream.read(b, off, len);
    }
}
