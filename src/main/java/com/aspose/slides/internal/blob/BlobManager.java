/*
 * Tracks the blob handlers created for zip entries and streams, one per source, in three maps, and
 * releases them together. Handlers built here get a DownloadCheck callback that asks fitsInMemory
 * whether a further size fits under the total memory limit, summed over every registered handler.
 * Each handler is either downloaded at creation or left pending, and downloadPending later
 * downloads the pending zip-entry handlers. removeHandler releases a single handler, while dispose
 * releases all of them and then the temp file service from the options.
 */
package com.aspose.slides.internal.blob;


import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.handlers.SeekableStreamHandler;
import com.aspose.slides.internal.handlers.StreamHandler;
import com.aspose.slides.internal.handlers.ZipEntryHandler;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.zip.ZipEntry;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;

public final class BlobManager implements IDisposable {
    /**
     * Shared instance built on BlobOptions.DEFAULT, whose download-in-memory flag is set, so its
     * handlers download on creation even when lazy loading is requested.
     */
    public static final BlobManager DEFAULT = new BlobManager(BlobOptions.DEFAULT);

    /**
     * Keyed by source, so registering the same zip entry or stream twice is rejected; the three
     * maps together are what fitsInMemory sums and what dispose releases.
     */
    private final IGenericDictionary<ZipEntry, ZipEntryHandler> zipEntryHandlers = new Dictionary<ZipEntry, ZipEntryHandler>();
    private final IGenericDictionary<ByteSource, BlobHandler> streamHandlers = new Dictionary<ByteSource, BlobHandler>();
    /**
     * Holds handlers added with forceExternalStream; unlike streamHandlers, their key streams are
     * disposed along with them in dispose and removeHandler.
     */
    private final IGenericDictionary<ByteSource, BlobHandler> lazyStreamHandlers = new Dictionary<ByteSource, BlobHandler>();
    private final BlobOptions options;

    /**
     * Builds its own BlobLogger and a TempFileService over a fresh DefaultTempFileInfo; the new
     * options keep downloadInMemory false and the default limits.
     */
    public BlobManager() {
        ErrorHandler errorHandler = new BlobLogger();
        TempFileProvider tempFileService = new TempFileService(errorHandler, new DefaultTempFileInfo());

        options = new BlobOptions(errorHandler, tempFileService);
    }

    public BlobManager(BlobOptions options) {
        if (options == null) {
            throw new ArgumentNullException("options");
        }

        this.options = options;
    }

    /**
     * Adds the lengths of all registered handlers, pending ones included, plus size, and compares
     * the total with the limit. Example: limit 1073741824, registered lengths 1000000000 and size
     * 80000000 give 1080000000, so false is returned.
     */
    private boolean fitsInMemory(BlobHandler handler, long size) {
        IGenericEnumerator<BlobHandler> e = null;

        long memSize = 0L;

        try {
            for (e = streamHandlers.getValues().iterator(); e.hasNext();) {
                memSize += e.next().getLength();
            }
        }
        finally {
            // The variable e is reused by the second loop, so each enumerator is disposed in its
            // own finally block before the next one is taken.
            if (TypeHelper.isInstance(e, IDisposable.class)) {
                ((IDisposable)e).dispose();
            }
        }

        try {
            for (e = lazyStreamHandlers.getValues().iterator(); e.hasNext();) {
                memSize += e.next().getLength();
            }
        }
        finally {
            if (TypeHelper.isInstance(e, IDisposable.class)) {
                ((IDisposable)e).dispose();
            }
        }

        IGenericEnumerator<ZipEntryHandler> ze = null;

        try {
            for (ze = zipEntryHandlers.getValues().iterator(); ze.hasNext();) {
                memSize += ze.next().getLength();
            }
        }
        finally {
            if (TypeHelper.isInstance(ze, IDisposable.class)) {
                ((IDisposable)ze).dispose();
            }
        }

        return options.getTotalMemoryLimit() >= memSize + size;
    }

    /**
     * Disposes zip-entry handlers, then stream handlers, then external-stream handlers with their
     * source streams, and disposes the temp file service last, after every handler.
     */
    @Override
    public final void dispose() {
        IGenericEnumerator<KeyValuePair<ZipEntry, ZipEntryHandler>> ze = zipEntryHandlers.iterator();

        try {
            while (ze.hasNext()) {
                ze.next().getValue().dispose();
            }
        }
        finally {
            if (TypeHelper.isInstance(ze, IDisposable.class)) {
                ze.dispose();
            }
        }

        IGenericEnumerator<KeyValuePair<ByteSource, BlobHandler>> se = streamHandlers.iterator();

        try {
            while (se.hasNext()) {
                se.next().getValue().dispose();
            }
        }
        finally {
            if (TypeHelper.isInstance(se, IDisposable.class)) {
                se.dispose();
            }
        }

        IGenericEnumerator<KeyValuePair<ByteSource, BlobHandler>> sle = lazyStreamHandlers.iterator();

        try {
            while (sle.hasNext()) {
                KeyValuePair<ByteSource, BlobHandler> kvp = sle.next();

                // Only this map's keys are disposed here; the manager does not itself dispose the
                // streams keyed in streamHandlers.
                kvp.getKey().dispose();
                kvp.getValue().dispose();
            }
        }
        finally {
            if (TypeHelper.isInstance(sle, IDisposable.class)) {
                sle.dispose();
            }
        }

        options.getTempFileService().dispose();
    }

    public final BlobHandler createZipEntryHandler(ZipEntry zipEntry) {
        return createZipEntryHandler(zipEntry, false);
    }

    public final BlobHandler createZipEntryHandler(ZipEntry zipEntry, boolean lazyLoad) {
        // A duplicate throws ArgumentException before any handler is built, so an existing handler
        // is never replaced.
        if (zipEntryHandlers.containsKey(zipEntry)) {
            throw new ArgumentException("Already registered", "zipEntry");
        }

        // The callback routes the handler's memory question to fitsInMemory, which reads the live
        // maps at the time of the call.
        ZipEntryHandler zipEntryHandler = new ZipEntryHandler(zipEntry, options, new DownloadCheck() {
            @Override
            public boolean canDownloadInMemory(BlobHandler handler, long size) {
                return fitsInMemory(handler, size);
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Foundation.Blob.BlobManager.CanDownloadInMemoryHandler(Aspose.Foundation.Blob.IBlobHandler,ulong)";
            }
        });

        // Registered before downloading, so if the download consults the check, this handler is
        // already counted in the sum.
        zipEntryHandlers.addItem(zipEntry, zipEntryHandler);

        // Downloads now unless lazy loading was requested and the options leave downloadInMemory
        // false; for example, lazyLoad true with BlobOptions.DEFAULT still downloads here.
        if (!lazyLoad || options.isDownloadInMemory()) {
            zipEntryHandler.download();
        }

        return zipEntryHandler;
    }

    public final BlobHandler createStreamHandler(ByteSource stream) {
        return createStreamHandler(stream, false);
    }

    public final BlobHandler createStreamHandler(ByteSource stream, boolean lazyLoad) {
        return createStreamHandlerWithOptions(stream, lazyLoad, false);
    }

    public final BlobHandler createStreamHandlerWithOptions(ByteSource stream, boolean lazyLoad, boolean forceExternalStream) {
        // A stream sits in only one of the two stream maps, depending on the flag it was added
        // with, so both maps are checked.
        if (streamHandlers.containsKey(stream) || lazyStreamHandlers.containsKey(stream)) {
            throw new ArgumentException("Already registered", "stream");
        }

        BlobHandler handler;

        // Non-seekable streams get a StreamHandler with the memory check, started under the same
        // eager rule as zip entries; seekable streams get a SeekableStreamHandler with no check.
        if (!stream.canSeek()) {
            StreamHandler streamHandler = new StreamHandler(stream, options, new DownloadCheck() {
                @Override
                public boolean canDownloadInMemory(BlobHandler handler, long size) {
                    return fitsInMemory(handler, size);
                }

                @Override
                public String getDelegateId() {
                    return "Aspose.Foundation.Blob.BlobManager.CanDownloadInMemoryHandler(Aspose.Foundation.Blob.IBlobHandler,ulong)";
                }
            });

            handler = streamHandler;

            if (!lazyLoad || options.isDownloadInMemory()) {
                streamHandler.startDownload();
            }
        }
        else {
            handler = new SeekableStreamHandler(stream);

            // Lazy loading has no effect on a seekable stream; the request is only reported as a
            // warning.
            if (lazyLoad) {
                options.getErrorHandler().logWarning("Attempt to lazy load seekable stream");
            }
        }

        // streams registered here are also disposed by this manager
        IGenericDictionary<ByteSource, BlobHandler> handlers = forceExternalStream ? lazyStreamHandlers : streamHandlers;

        handlers.addItem(stream, handler);

        return handler;
    }

    /**
     * Byte-array handlers are not registered, so fitsInMemory does not count them and this manager
     * does not dispose them.
     */
    public final BlobHandler createByteArrayHandler(byte[] bytes) {
        return BlobFactory.fromBytes(bytes);
    }

    public final TempFileProvider getTempFileService() {
        return options.getTempFileService();
    }

    /**
     * Compares by reference and searches zip-entry, stream, then external-stream handlers; the
     * first match is disposed and removed, and an unknown handler leaves everything unchanged.
     */
    public final void removeHandler(BlobHandler handler) {
        IGenericEnumerator<KeyValuePair<ZipEntry, ZipEntryHandler>> ze = zipEntryHandlers.iterator();

        try {
            while (ze.hasNext()) {
                KeyValuePair<ZipEntry, ZipEntryHandler> kvp = ze.next();

                if (handler != kvp.getValue()) {
                    continue;
                }

                kvp.getValue().dispose();

                zipEntryHandlers.removeItemByKey(kvp.getKey());

                // Returning at once after the removal means the enumerator is never advanced over
                // the changed map.
                return;
            }
        }
        finally {
            if (TypeHelper.isInstance(ze, IDisposable.class)) {
                ze.dispose();
            }
        }

        IGenericEnumerator<KeyValuePair<ByteSource, BlobHandler>> se = streamHandlers.iterator();

        try {
            while (se.hasNext()) {
                KeyValuePair<ByteSource, BlobHandler> kvp = se.next();

                if (handler != kvp.getValue()) {
                    continue;
                }

                kvp.getValue().dispose();

                streamHandlers.removeItemByKey(kvp.getKey());

                return;
            }
        }
        finally {
            if (TypeHelper.isInstance(se, IDisposable.class)) {
                se.dispose();
            }
        }

        IGenericEnumerator<KeyValuePair<ByteSource, BlobHandler>> sle = lazyStreamHandlers.iterator();

        try {
            while (sle.hasNext()) {
                KeyValuePair<ByteSource, BlobHandler> kvp = sle.next();

                if (handler != kvp.getValue()) {
                    continue;
                }

                // External-stream entries also have their key stream disposed, as in dispose.
                kvp.getKey().dispose();
                kvp.getValue().dispose();

                lazyStreamHandlers.removeItemByKey(kvp.getKey());

                return;
            }
        }
        finally {
            if (TypeHelper.isInstance(sle, IDisposable.class)) {
                sle.dispose();
            }
        }
    }

    /**
     * Only zip-entry handlers that report pending are downloaded; stream handlers left lazy are
     * not touched.
     */
    public final void downloadPending() {
        IGenericEnumerator<KeyValuePair<ZipEntry, ZipEntryHandler>> e = zipEntryHandlers.iterator();

        try {
            while (e.hasNext()) {
                KeyValuePair<ZipEntry, ZipEntryHandler> kvp = e.next();

                if (kvp.getValue().isPending()) {
                    kvp.getValue().download();
                }
            }
        }
        finally {
            if (TypeHelper.isInstance(e, IDisposable.class)) {
                e.dispose();
            }
        }
    }

    /**
     * Callback handed to handlers: given a handler and a size, it returns whether that much more
     * data fits in memory.
     */
    public static abstract class DownloadCheck extends Delegate {
        public abstract boolean canDownloadInMemory(BlobHandler handler, long size);
    }
}
