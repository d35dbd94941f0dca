/*
 * Wraps one pending write, a target writer plus a byte range, as an asynchronous operation.
 * Callback, invoker and state go to the base operation, and beginInvoke performs the write on
 * whichever thread calls it.
 */
package com.aspose.slides.internal.io;

import com.aspose.slides.internal.async.AsyncOperation;
import com.aspose.slides.ms.System.Delegate2;
import com.aspose.slides.ms.System.Invoker;

public class AsyncWriteTask extends AsyncOperation {

    final ByteSource.StreamWriter target;
    final byte[] buffer;
    final int offset;
    final int count;

    AsyncWriteTask(ByteSource.StreamWriter target,
                   Delegate2 asyncCallback,
                   Invoker invoker,
                   Object state,
                   byte[] buffer,
                   int offset,
                   int count) {
        super(asyncCallback, invoker, state);
        this.target = target;
        this.buffer = buffer;
        this.offset = offset;
        this.count = count;
    }

    @Override
    public void beginInvoke() {
        // The range is passed to the writer unchanged, with no bounds checks here.
        target.write(buffer, offset, count);
    }
}
