/*
 * Asynchronous operation that holds a reader and a target byte range. Starting it does one
 * ordinary read into b at off for up to len bytes and pushes the returned count to the reader.
 */
package com.aspose.slides.internal.io;

import com.aspose.slides.internal.async.AsyncOperation;
import com.aspose.slides.ms.System.Delegate2;
import com.aspose.slides.ms.System.Invoker;

public class AsyncReadCall extends AsyncOperation {
    final ByteSource.Reader stream;
    final byte[] b;
    final int off;
    final int len;

    AsyncReadCall(ByteSource.Reader stream, Delegate2 callback, Invoker invoker, Object state, byte[] b, int off, int len) {
        super(callback, invoker, state);
        this.stream = stream;
        this.b = b;
        this.off = off;
        this.len = len;
    }

    @Override
    public void beginInvoke() {
        stream.pushResult(stream.read(b, off, len));
    }
}
