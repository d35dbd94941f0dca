/*
 * Wraps a native handle as a stream with blocking calls and queued asynchronous reads and writes.
 * Each native call reports failure through a one-element err array, which the caller turns into
 * AsyncStreamException; the same code also updates completedSynchronously. beginRead and
 * beginWrite put an AsyncResult on a per-direction queue and start work only for the queue head.
 * Some runner steps repeat through continuation actions until the count is used up, and
 * AsyncResult.complete dequeues the finished head and starts the next request. endRead and
 * endWrite wait on the result, rethrow its error and return the bytes moved.
 */
package com.aspose.slides.internal.stream;

import com.aspose.slides.Collections.Queue;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.exceptions.ObjectDisposedException;
import com.aspose.slides.internal.async.AsyncDispatcher;
import com.aspose.slides.internal.nativeio.NativeHandle;
import com.aspose.slides.internal.nativeio.NativeHandleFactory;
import com.aspose.slides.internal.net.EndPoint;
import com.aspose.slides.internal.net.IpAddress;
import com.aspose.slides.internal.net.IpEndPoint;
import com.aspose.slides.internal.net.SocketAddress;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.threading.ResetEvent;
import com.aspose.slides.internal.threading.ThreadPoolHelper;
import com.aspose.slides.internal.threading.WaitHandleBase;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.AnimationElementBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IValueHolder;
import com.aspose.slides.ms.System.Invoker;
import com.aspose.slides.ms.System.ObjectHelper;
import com.aspose.slides.ms.System.TypeDescriptor;

public class AsyncStream implements IDisposable {

    private static Object sharedState;
    private static TypeDescriptor sharedCallback;

    /**
     * Constructor arguments are kept as given; of these, only position is read back, by
     * getPosition.
     */
    private int mode;
    private int position;
    private int count;
    /**
     * Pending read requests in arrival order. The head is the one in progress until complete()
     * dequeues it. The queue object is also the lock for enqueueing and dequeueing.
     */
    private Queue readQueue = new Queue(2);
    /**
     * Pending write requests, handled the same way as readQueue and locked on itself.
     */
    private Queue writeQueue = new Queue(2);
    /**
     * Package-private so AsyncResult.complete can check it when choosing between starting the next
     * request and failing the rest.
     */
    boolean disposed;
    /**
     * Set only when a non-null handle is closed; checkDisposed throws only when both this and
     * disposed are true.
     */
    private boolean handleReleased;
    private NativeHandle nativeHandle;
    /**
     * Both probe results are -1 until probed. readProbeResult then becomes 1 or 0, while
     * writeProbeResult only ever changes to 1.
     */
    private static int readProbeResult = -1;
    private static int writeProbeResult = -1;

    /**
     * True after the latest native call succeeded. It is set false by disposal and by any error
     * other than 10035 or 10036, which leave it as it was.
     */
    private boolean completedSynchronously = false;

    /**
     * Changed only after the native setBlocking call succeeds. Each AsyncResult copies it when
     * created, so later changes do not reach requests already queued.
     */
    boolean autoFlush = true;

    /**
     * One unit of asynchronous work. startAsync hands the operation, with its callback and state,
     * to AsyncDispatcher, and subclasses put the actual work in runStep.
     */
    public static abstract class AsyncOperation extends Delegate {
        AsyncOperation() {
        }

        public final IValueHolder startAsync(Invoker cb, Object state) {
            return AsyncDispatcher.begin(new OperationCall(this, this, cb, state));
        }

        public abstract void runStep();
    }

    /**
     * Performs the native calls for one AsyncResult. It keeps a running byte total across the
     * repeated passes of a multi-step transfer.
     */
    public static final class AsyncOperationRunner {
        private int bytesTransferredSoFar;
        AsyncResult ar;

        public AsyncOperationRunner(AsyncResult ar) {
            this.ar = ar;
        }

        /**
         * Moves the request window forward after a partial transfer. For example, offset 0 and
         * count 10 with 4 bytes moved become offset 4 and count 6, with a total of 4. Nothing is
         * added once errorState is nonzero.
         */
        private void addBytesTransferred(int count) {
            if (this.ar.errorState == 0) {
                bytesTransferredSoFar = bytesTransferredSoFar + count;

                ar.offset += count;
                ar.count -= count;
            }
        }

        /**
         * Makes a single read with no retry on a short count. Any RuntimeException is stored as
         * the result's error, and the result still completes, so the queue moves on to the next
         * request.
         */
        public void executeRead() {
            int n;
            try {
                n = ar.owner.readNative(ar.buffer, ar.offset, ar.count, ar.bufferIndex);
            } catch (RuntimeException e) {
                ar.completeWithError(e);
                return;
            }
            ar.completeWithCount(n);
        }

        /**
         * Each pass moves what readAvailable returns. While bytes remain, an EndAction is started
         * for the rest and this pass returns without completing. The total is recorded only on the
         * pass that finishes the count.
         */
        public void executeWrite() {
            try {
                int n = ar.owner.readAvailable(ar.buffer, ar.offset, ar.count, ar.bufferIndex);
                addBytesTransferred(n);
                // continue asynchronously while data remains
                if (ar.count > 0) {
                    AsyncOperation cb = new EndAction(this);
                    cb.startAsync(null, ar);
                    return;
                }
                ar.setBytesTransferred(bytesTransferredSoFar);
            } catch (RuntimeException e) {
                ar.completeWithError(e);
                return;
            }
            ar.complete();
        }

        public void executeConnect() {
            int n;
            try {
                // The one-element array lets receiveBuffers replace the endpoint with the one the
                // native call reports, which is then stored back on the result.
                EndPoint[] eps = new EndPoint[1];
                eps[0] = ar.endPoint;
                n = ar.owner.receiveBuffers(ar.buffer, ar.offset, ar.count, ar.bufferIndex, eps);
                ar.endPoint = eps[0];
            } catch (RuntimeException e) {
                ar.completeWithError(e);
                return;
            }
            ar.completeWithCount(n);
        }

        /**
         * Same loop as executeWrite but through receiveFrom, continuing with a RepeatAction until
         * count reaches 0. For a 10-byte request moved as 6 then 4, the second pass sets the total
         * to 10 and completes.
         */
        public void executeFlush() {
            try {
                int n = ar.owner.receiveFrom(ar.buffer, ar.offset, ar.count, ar.bufferIndex, ar.endPoint);
                addBytesTransferred(n);
                // continue asynchronously while data remains
                if (ar.count > 0) {
                    AsyncOperation cb = new RepeatAction(this);
                    cb.startAsync(null, ar);
                    return;
                }
                ar.setBytesTransferred(bytesTransferredSoFar);
            } catch (RuntimeException e) {
                ar.completeWithError(e);
                return;
            }
            ar.complete();
        }
    }

    /**
     * These wrappers pass their arguments straight to the handle, which writes its error code to
     * err[0]. The caller then checks err[0] and raises it as AsyncStreamException.
     */
    private int invokeReadEndPoint(NativeHandle h, byte[] buf, int off, int size, int bufferIndex, EndPoint ep, int[] err) {
        return h.readEndPoint(buf, off, size, bufferIndex, ep, err);
    }

    private int invokeRead(NativeHandle h, byte[] buf, int off, int size, int bufferIndex, int[] err) {
        return h.read(buf, off, size, bufferIndex, err);
    }

    private int invokeReadBuffers(NativeHandle h, byte[] buf, int off, int size, int bufferIndex, SocketAddress[] bufs, int[] err) {
        return h.readBuffers(buf, off, size, bufferIndex, bufs, err);
    }

    /**
     * A nonzero err always throws. Only codes other than 10035 and 10036 clear
     * completedSynchronously, and success sets it to true.
     */
    private int receiveFrom(byte[] buf, int offset, int bufferIndex, int bufferIndex2, EndPoint endPoint) {
        int[] err = new int[1];
        int result = invokeReadEndPoint(nativeHandle, buf, offset, bufferIndex, bufferIndex2, endPoint, err);
        int errVal = err[0];
        if (errVal != 0) {
            // 10035 and 10036 (would block / in progress) keep the current state
            if (errVal != 10035 && errVal != 10036)
                completedSynchronously = false;
            throw new AsyncStreamException(errVal);
        } else {
            completedSynchronously = true;
            return result;
        }
    }

    /**
     * The endpoint is serialized for the native call. If the call hands back an address,
     * remoteEP[0] is rebuilt from it through create; otherwise the caller's endpoint stays.
     */
    private int receiveBuffers(byte[] buf, int offset, int bufferIndex, int bufferIndex2, EndPoint[] remoteEP) {
        checkDisposed();

        SocketAddress[] bufs = new SocketAddress[1];
        bufs[0] = remoteEP[0].serialize();
        int[] err = new int[1];
        int result = invokeReadBuffers(nativeHandle, buf, offset, bufferIndex, bufferIndex2, bufs, err);
        SocketAddress readBufs = bufs[0];
        int errVal = err[0];
        if (errVal != 0) {
            if (errVal != 10035 && errVal != 10036)
                completedSynchronously = false;
            throw new AsyncStreamException(errVal);
        } else {
            completedSynchronously = true;
            if (readBufs != null)
                remoteEP[0] = remoteEP[0].create(readBufs);
            return result;
        }
    }

    /**
     * Error reporting is left to the constructor, which reads err[0] after this returns.
     */
    private NativeHandle openNative(int mode, int arg, int val, int[] err) {
        return NativeHandleFactory.create(mode, arg, val, err);
    }

    private void invokeWrite(NativeHandle h, int level, int optionName, Object optionValue, byte[] optionValueBytes, int optionLength, int[] err) {
        h.setOption(level, optionName, optionValue, optionValueBytes, optionLength, err);
    }

    private void invokeConnect(NativeHandle h, EndPoint localEnd, int[] err) {
        h.bind(localEnd, err);
    }

    private void invokeSetBlocking(NativeHandle h, boolean blocking, int[] err) {
        h.setBlocking(blocking, err);
    }

    private void invokeClose(NativeHandle h, int[] err) {
        h.close(err);
    }

    private boolean invokeCancel(NativeHandle h, int arg, int val, int[] err) {
        return h.poll(arg, val, this, err);
    }

    private int invokeReadAll(NativeHandle h, byte[] buf, int off, int size, int flags, int[] err) {
        return h.readAll(buf, off, size, flags, err);
    }

    private void invokeConnectEndpoint(NativeHandle h, EndPoint remoteEP, int[] err) {
        h.connect(remoteEP, err);
    }

    /**
     * A zero size returns 0 without calling the handle, so completedSynchronously is left
     * unchanged in that case.
     */
    private int readAvailable(byte[] buf, int offset, int bufferIndex, int bufferIndex2) {
        if (bufferIndex == 0) {
            return 0;
        }
        int[] err = new int[1];
        int result = invokeReadAll(nativeHandle, buf, offset, bufferIndex, bufferIndex2, err);
        int errVal = err[0];
        if (errVal != 0) {
            if (errVal != 10035 && errVal != 10036)
                completedSynchronously = false;
            throw new AsyncStreamException(errVal);
        } else {
            completedSynchronously = true;
            return result;
        }
    }

    /**
     * Requires a result made by this class. After any wait, a stored exception or nonzero
     * errorState is thrown before the byte count is returned.
     */
    public int endWrite(IValueHolder ar) {
        checkDisposed();
        if (ar == null)
            throw new ArgumentNullException("result");

        AsyncResult asyncRet = TypeHelper.safeCast(ar, AsyncResult.class);
        if (asyncRet == null)
            throw new ArgumentException("Invalid IAsyncResult", "result");

        // isEmpty returns the completed flag here, so the wait happens only while the request is
        // still pending.
        if (!ar.isEmpty()) {
            ar.getHandle().waitInfinite();
        }
        asyncRet.throwIfError();
        return asyncRet.getBytesTransferred();
    }

    /**
     * Same steps as endWrite. It accepts any AsyncResult, so the kind of the request is not
     * checked against the read side.
     */
    public int endRead(IValueHolder ar) {
        checkDisposed();

        if (ar == null)
            throw new ArgumentNullException("result");

        AsyncResult asyncRet = TypeHelper.safeCast(ar, AsyncResult.class);
        if (asyncRet == null)
            throw new ArgumentException("Invalid IAsyncResult", "result");

        if (!ar.isEmpty()) {
            ar.getHandle().waitInfinite();
        }
        asyncRet.throwIfError();
        return asyncRet.getBytesTransferred();
    }

    /**
     * Validates before the native read. With a buffer of length 8, offset 8 and size 0 pass;
     * offset 6 with size 3 fails as "size" because 6 + 3 exceeds 8.
     */
    public int read(byte[] buffer, int offset, int bufferIndex, int bufferIndex2) {
        checkDisposed();
        if (buffer == null)
            throw new ArgumentNullException("buffer");
        if (offset < 0 || offset > ArrayBase.wrapArray(buffer).getTotalLength())
            throw new ArgumentOutOfRangeException("offset");
        if (bufferIndex < 0 || offset + bufferIndex > ArrayBase.wrapArray(buffer).getTotalLength())
            throw new ArgumentOutOfRangeException("size");
        return readNative(buffer, offset, bufferIndex, bufferIndex2);
    }

    /**
     * Creates a kind-2 result and queues it. It returns at once; the result completes when the
     * read step finishes, and the callback, if any, runs then.
     */
    public IValueHolder beginRead(byte[] buffer, int offset, int bufferIndex, int bufferIndex2, Invoker cb, Object state) {
        checkDisposed();
        if (buffer == null)
            throw new ArgumentNullException("buffer");
        if (offset < 0 || offset > ArrayBase.wrapArray(buffer).getTotalLength())
            throw new ArgumentOutOfRangeException("offset");
        if (bufferIndex < 0 || offset + bufferIndex > ArrayBase.wrapArray(buffer).getTotalLength())
            throw new ArgumentOutOfRangeException("size");

        synchronized (readQueue) {
            AsyncResult ar = new AsyncResult(this, state, cb, 2);
            ar.buffer = buffer;
            ar.offset = offset;
            ar.count = bufferIndex;
            ar.bufferIndex = bufferIndex2;
            readQueue.enqueue(ar);
            // only the head of the queue is started; the rest follow on completion
            if (readQueue.size() == 1) {
                AsyncOperationRunner ro = new AsyncOperationRunner(ar);
                AsyncOperation callback = new ExecuteAction(this, ro);
                callback.startAsync(null, ar);
            }
            return ar;
        }
    }

    /**
     * Validated like read, then sent through readAvailable; a zero size returns 0 at once.
     */
    public int write(byte[] buffer, int offset, int bufferIndex, int bufferIndex2) {
        checkDisposed();
        if (buffer == null)
            throw new ArgumentNullException("buffer");
        if (offset < 0 || offset > ArrayBase.wrapArray(buffer).getTotalLength())
            throw new ArgumentOutOfRangeException("offset");
        if (bufferIndex < 0 || offset + bufferIndex > ArrayBase.wrapArray(buffer).getTotalLength())
            throw new ArgumentOutOfRangeException("size");
        return readAvailable(buffer, offset, bufferIndex, bufferIndex2);
    }

    /**
     * Creates a kind-4 result and queues it the same way beginRead does, starting it only when the
     * write queue held nothing before.
     */
    public IValueHolder beginWrite(byte[] buffer, int offset, int bufferIndex, int bufferIndex2, Invoker cb, Object state) {
        checkDisposed();
        if (buffer == null)
            throw new ArgumentNullException("buffer");
        if (offset < 0)
            throw new ArgumentOutOfRangeException("offset must be >= 0");
        if (bufferIndex < 0)
            throw new ArgumentOutOfRangeException("size must be >= 0");
        // This also rejects an offset past the end: any size of 0 or more then makes offset + size
        // exceed the length.
        if (offset + bufferIndex > ArrayBase.wrapArray(buffer).getTotalLength())
            throw new ArgumentOutOfRangeException("offset + size exceeds the buffer length");

        synchronized (writeQueue) {
            AsyncResult ar = new AsyncResult(this, state, cb, 4);
            ar.buffer = buffer;
            ar.offset = offset;
            ar.count = bufferIndex;
            ar.bufferIndex = bufferIndex2;
            writeQueue.enqueue(ar);
            if (writeQueue.size() == 1) {
                AsyncOperationRunner ro = new AsyncOperationRunner(ar);
                AsyncOperation callback = new BeginWriteAction(this, ro);
                callback.startAsync(null, ar);
            }
            return ar;
        }
    }

    /**
     * Does nothing; flushNative is the call that reaches the handle.
     */
    public void flush(int bufferIndex) {
    }

    /**
     * IP endpoints with the ANY or NONE address are refused before the handle is used. Other
     * endpoint types go straight to the native connect.
     */
    public void connect(EndPoint remoteEP) {
        checkDisposed();
        if (remoteEP == null)
            throw new ArgumentNullException("remoteEP");
        if (TypeHelper.isInstanceOf(remoteEP, IpEndPoint.class)) {
            IpEndPoint ipRemote = (IpEndPoint) remoteEP;
            if (ipRemote.getAddress().equals(IpAddress.ANY) || ipRemote.getAddress().equals(IpAddress.NONE)) {
                // 10049: address not available
                throw new AsyncStreamException(10049);
            }
        }
        int[] err = new int[1];
        invokeConnectEndpoint(nativeHandle, remoteEP, err);
        int errValue = err[0];
        if (errValue != 0) {
            throw new AsyncStreamException(errValue);
        } else {
            completedSynchronously = true;
            return;
        }
    }

    /**
     * Runs once: the disposed flag makes later calls return at once, including one from finalize
     * after dispose. The disposing argument does not change what happens.
     */
    protected void releaseResources(boolean disposing) {
        if (disposed) return;
        disposed = true;
        completedSynchronously = false;
        if (nativeHandle != null) {
            // The field is cleared before close, so even if close reports an error and this
            // throws, the stream is already marked disposed and the handle is not closed a second
            // time.
            handleReleased = true;
            NativeHandle h = nativeHandle;
            nativeHandle = null;
            int[] err = new int[1];
            invokeClose(h, err);
            int errVal = err[0];
            if (errVal != 0) {
                throw new AsyncStreamException(errVal);
            }
        }
    }

    public boolean getCompletedSynchronously() {
        return completedSynchronously;
    }

    /**
     * Reports whether opening a probe stream succeeded. The probe runs on the first call; after a
     * successful probe, later calls reuse the stored answer.
     */
    public static boolean canRead() {
        probeCapabilities();
        return readProbeResult == 1;
    }

    public static boolean canWrite() {
        probeCapabilities();
        return writeProbeResult == 1;
    }


    /**
     * Opens and closes a throwaway stream for each probe. A thrown RuntimeException marks the read
     * probe as 0, but leaves the write probe at -1.
     */
    public static void probeCapabilities() {
        if (readProbeResult == -1) {
            try {
                new AsyncStream(2, 1, 6).close();
                readProbeResult = 1;
            } catch (RuntimeException e) {
                readProbeResult = 0;
            }
        }
        if (writeProbeResult == -1 && writeProbeResult != 0) {
            try {
                new AsyncStream(23, 1, 6).close();
                writeProbeResult = 1;
            } catch (RuntimeException e) {
                // left unset, so the probe runs again on the next call
            }
        }
    }


    /**
     * Opens the handle at once; a nonzero err throws, so a constructed stream has passed the
     * native open.
     */
    public AsyncStream(int mode, int arg, int val) {
        this.mode = mode;
        this.position = arg;
        this.count = val;
        int[] err = new int[1];
        this.nativeHandle = openNative(mode, arg, val, err);
        int errVal = err[0];
        if (errVal != 0) {
            throw new AsyncStreamException(errVal);
        }
    }

    /**
     * Same as dispose.
     */
    public void close() {
        dispose();
    }

    @Override
    public int hashCode() {
        // Based on the handle, so the value becomes -1 once disposal clears the handle.
        return nativeHandle == null ? -1 : nativeHandle.hashCode();
    }

    /**
     * Only opt values 0, 1 and 2 are accepted; any other value throws before the handle is
     * touched. A false result leaves completedSynchronously unchanged.
     */
    public boolean poll(int arg, int opt) {
        checkDisposed();
        if (opt == 0 || opt == 1 || opt == 2) {
            int[] err = new int[1];
            // opt goes in the handle's first poll argument and arg in the second.
            boolean result = invokeCancel(nativeHandle, opt, arg, err);
            int errVal = err[0];
            if (errVal != 0) {
                throw new AsyncStreamException(errVal);
            } else {
                if (result) {
                    completedSynchronously = true;
                }
            }
            return result;
        } else {
            throw new NotSupportedException("'mode' parameter is not valid.");
        }
    }

    /**
     * Not implemented, so it always throws.
     */
    public int getLength() {
        throw new NotImplementedException();
    }

    /**
     * Not implemented, so it always throws.
     */
    public int getCapacity() {
        throw new NotImplementedException();
    }

    /**
     * Returns the constructor's arg; nothing in this class changes it afterwards.
     */
    public int getPosition() {
        return position;
    }

    /**
     * Releases the handle, then asks that finalization be skipped. If finalize still runs, the
     * disposed flag makes its release a no-op.
     */
    @Override
    public void dispose() {
        releaseResources(true);
        AnimationElementBase.suppressFinalize(this);
    }

    /**
     * Runs the same release path, which returns at once if dispose already ran.
     */
    @Override
    protected void finalize() throws Throwable {
        releaseResources(false);
        super.finalize();
    }

    /**
     * Not implemented, so it always throws.
     */
    public int seekInternal(long position, byte[] buffer, byte[] count) {
        throw new NotImplementedException();
    }

    /**
     * Sends a fixed option to the handle with no value objects, passing bufferIndex as the length
     * argument.
     */
    public void flushNative(int bufferIndex) {
        int[] err = new int[1];
        nativeHandle.setOption(65535, 4102, null, null, bufferIndex, err);
        int errVal = err[0];
        if (errVal != 0) {
            throw new AsyncStreamException(errVal);
        }
    }

    /**
     * The int is passed in the length slot, and both value objects are null.
     */
    public void setSocketOption(int level, int optionName, int optionValue) {
        checkDisposed();
        int[] err = new int[1];
        invokeWrite(nativeHandle, level, optionName, null, null, optionValue, err);
        int errVal = err[0];
        if (errVal != 0) {
            throw new AsyncStreamException(errVal);
        }
    }

    public void setNoDelay(boolean value) {
        // The flag is sent as 1 for true and 0 for false.
        setSocketOption(6, 1, value ? 1 : 0);
    }

    /**
     * Binds the handle to the given local endpoint; a nonzero err is thrown as
     * AsyncStreamException.
     */
    public void bindLocal(EndPoint localEnd) {
        checkDisposed();
        if (localEnd == null)
            throw new ArgumentNullException("local_end");
        int[] err = new int[1];
        invokeConnect(nativeHandle, localEnd, err);
        int errValue = err[0];
        if (errValue != 0) {
            throw new AsyncStreamException(errValue);
        }
    }

    /**
     * Sends the value to the handle's setBlocking. If that fails, the exception leaves autoFlush
     * as it was.
     */
    public void setAutoFlush(boolean value) {
        checkDisposed();
        int[] err = new int[1];
        invokeSetBlocking(nativeHandle, value, err);
        int errVal = err[0];
        if (errVal != 0) {
            throw new AsyncStreamException(errVal);
        }
        autoFlush = value;
    }

    public boolean getAutoFlush() {
        return autoFlush;
    }

    /**
     * Gives ObjectDisposedException with this type's full name. A disposal that found no handle
     * sets only disposed, which does not trigger it.
     */
    private void checkDisposed() {
        if (disposed && handleReleased) {
            throw new ObjectDisposedException(ObjectHelper.getType(this).getFullName());
        }
    }

    /**
     * Does one native read using the same error rule as receiveFrom. read calls it directly, and
     * executeRead calls it on a worker.
     */
    private int readNative(byte[] buf, int offset, int bufferIndex, int bufferIndex2) {
        int[] err = new int[1];
        int result = invokeRead(nativeHandle, buf, offset, bufferIndex, bufferIndex2, err);
        int errVal = err[0];
        if (errVal != 0) {
            if (errVal != 10035 && errVal != 10036)
                completedSynchronously = false;
            throw new AsyncStreamException(errVal);
        } else {
            completedSynchronously = true;
            return result;
        }
    }

    /**
     * Tracks one asynchronous request: its buffer window, outcome and wait handle. Its kind picks
     * the queue and the next operation: 2 and 3 use the read queue, 4 and 5 the write queue.
     */
    public static final class AsyncResult implements IValueHolder {
        private WaitHandleBase waitHandle;
        public AsyncStream owner;
        public NativeHandle nativeHandle;
        private Object state;
        private Invoker callback;
        private boolean completed;
        private RuntimeException error;
        private int kind;
        /**
         * A nonzero value stops addBytesTransferred and is thrown by throwIfError after any stored
         * exception.
         */
        int errorState;
        private int bytesTransferred;

        public byte[] buffer;
        public int offset;
        public int count;
        public int bufferIndex;
        public EndPoint endPoint;
        public boolean autoFlush;

        AsyncResult() {
        }

        /**
         * Captures the owner's handle and autoFlush at creation. bufferIndex starts at 0 and is
         * overwritten by beginRead and beginWrite.
         */
        public AsyncResult(AsyncStream owner, Object state, Invoker callback, int kind) {
            this.owner = owner;
            autoFlush = owner.autoFlush;
            nativeHandle = owner.nativeHandle;
            this.state = state;
            this.callback = callback;
            this.kind = kind;
            bufferIndex = 0;
        }

        /**
         * Builds the operation for the next queued request by its kind. An unknown kind gives
         * null, and complete then starts nothing.
         */
        private AsyncOperation createOperation(AsyncOperationRunner ro, int kind) {
            AsyncOperation result;
            switch (kind) {
                case 2:
                    result = new NextReadAction(this, ro);
                    break;
                case 5:
                    result = new CompletionAction(this, ro);
                    break;
                case 3:
                    result = new NextReadFromAction(this, ro);
                    break;
                case 4:
                    result = new NextWriteAction(this, ro);
                    break;
                default:
                    result = null;
                    break;
            }
            return result;
        }

        /**
         * Takes a snapshot and clears the queue before scheduling, so the queue is already empty
         * when each pending request gets its own pool task.
         */
        private void failPending(Queue queue) {
            Object[] arr = queue.toArray(new Object[0]);
            queue.clear();
            for (int i = 0; i < ArrayBase.wrapArray(arr).getTotalLength(); i++) {
                AsyncResult ar = (AsyncResult) arr[i];
                ThreadPoolHelper.executeWithState(new AbortPendingTask(this, ar), null);
            }
        }

        /**
         * The context object is ignored.
         */
        final void notifyCompleted(Object ctxObj) {
            complete();
        }

        public void completeWithCount(int n) {
            bytesTransferred = n;
            complete();
        }

        public void completeWithError(RuntimeException ex) {
            error = ex;
            complete();
        }

        /**
         * Signals the wait handle only if one was already created; a handle created later starts
         * in the completed state instead.
         */
        public void setCompleted(boolean value) {
            completed = value;
            synchronized(this) {
                if (waitHandle != null && value) {
                    ((ResetEvent) waitHandle).set();
                }
            }
        }

        @Override
        public Object getValue() {
            return state;
        }

        /**
         * Reports the completed flag, which endRead and endWrite use to decide whether to wait.
         */
        @Override
        public boolean isEmpty() {
            return completed;
        }

        /**
         * Created lazily under the lock, with its initial state taken from completed, so a late
         * caller of an already-finished request does not block.
         */
        @Override
        public WaitHandleBase getHandle() {
            synchronized(this){
                if (waitHandle == null) {
                    waitHandle = new ResetEvent(completed, 1);
                }
            }
            return waitHandle;
        }

        public void setBytesTransferred(int n) {
            bytesTransferred = n;
        }

        /**
         * A stored exception takes precedence over errorState.
         */
        public void throwIfError() {
            if (error != null) {
                throw error;
            }
            if (errorState != 0) {
                throw new AsyncStreamException(errorState);
            }
        }

        /**
         * Order matters. The request is marked complete first, then removed from its queue. After
         * that the next request is started, or every remaining one is failed if the owner is
         * disposed, and the user callback runs last.
         */
        public void complete() {
            // Requests of kind 2 are exempt, so a read that finishes after disposal keeps its own
            // result.
            if (kind != 2 && owner.disposed) {
                error = new ObjectDisposedException(TypeHelper.typeOf(owner.getClass()).toString());
            }
            setCompleted(true);
            Queue queue = null;
            switch (kind) {
                case 2:
                case 3:
                    queue = owner.readQueue;
                    break;
                case 4:
                case 5:
                    queue = owner.writeQueue;
                    break;
                default:
                    break;
            }

            if (queue != null) {
                AsyncResult ar = null;
                AsyncOperation ro = null;
                synchronized(queue) {
                    // The dequeued entry is this request, because only the queue head is ever
                    // running.
                    queue.dequeue();
                    // start the next queued request, or fail all of them once disposed
                    if (queue.size() > 0) {
                        ar = (AsyncResult) queue.peek();
                        if (!owner.disposed) {
                            ro = createOperation(new AsyncOperationRunner(ar), ar.kind);
                        } else {
                            // The peeked request is still in the queue, so it is failed along with
                            // the rest.
                            failPending(queue);
                        }
                    }
                }
                // The next operation is started after the lock is released, so its work never runs
                // while holding the queue lock.
                if (ro != null) {
                    ro.startAsync(null, ar);
                }
            }

            // The callback sees a result that is already completed and already removed from its
            // queue.
            if (this.callback != null) {
                this.callback.handle(this);
            }
        }

        public int getBytesTransferred() {
            return bytesTransferred;
        }
    }

}
