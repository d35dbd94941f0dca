/*
 * Drives BlobManager with a memory limit and a temporary folder. It checks lazy loading of stream
 * content, spilling to a temp file when content exceeds the total limit, reading seekable streams
 * in place, refusing a stream registered twice, and TempFileBlob moving its written file over the
 * original on dispose. Handlers are created from the manager and read through toBytes, getStream
 * and getLength.
 */
package com.aspose.slides.internal.blob;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.handlers.StreamHandler;
import com.aspose.slides.internal.io.FileStream;
import com.aspose.slides.internal.io.MemoryStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class BlobManagerTest
{
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private static final byte[] DATA = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};

    /**
     * canSeek is overridden to return false, so the manager cannot read the stream in place and
     * must copy it.
     */
    private static MemoryStream forwardOnly()
    {
        return new MemoryStream(DATA) { public boolean canSeek() { return false; } };
    }

    /**
     * Temp files go under the rule's folder, which JUnit removes after each test.
     */
    private BlobManager manager(long totalLimit)
    {
        BlobOptions options = new BlobOptions(new BlobLogger(), new TempFileService(dir.getRoot().getPath()));
        options.setTotalMemoryLimit(totalLimit);
        return new BlobManager(options);
    }

    @Test
    public void lazyStreamStaysPendingUntilFirstRead()
    {
        // The second argument true makes loading lazy, so the handler stays pending until its
        // content is first read.
        StreamHandler h = (StreamHandler) manager(100).createStreamHandler(forwardOnly(), true);
        assertTrue(h.isPending());
        assertArrayEquals(DATA, h.toBytes());
        assertFalse(h.isPending());
        assertEquals(10, h.getLength());
        // The 10 bytes fit within the limit of 100, so the content is held in memory.
        assertTrue(h.getStream() instanceof MemoryStream);
    }

    @Test
    public void contentOverTheTotalLimitGoesToATempFileDeletedOnRemove()
    {
        // A limit of 5 is below the 10 data bytes, so the content goes to a temp file.
        BlobManager m = manager(5);
        BlobHandler h = m.createStreamHandler(forwardOnly());
        assertArrayEquals(DATA, h.toBytes());
        FileStream file = (FileStream) h.getStream();
        String path = file.getPath();
        // The file stream taken from the handler is disposed first, then removeHandler deletes the
        // file.
        file.dispose();
        m.removeHandler(h);
        assertFalse(new java.io.File(path).exists());
    }

    @Test
    public void seekableStreamIsReadInPlaceFromTheStart()
    {
        MemoryStream s = new MemoryStream(DATA);
        // Moving the stream to position 4 does not matter, because the content is still read from
        // offset 0.
        s.setPosition(4);
        BlobHandler h = manager(100).createStreamHandler(s);
        assertArrayEquals(DATA, h.toBytes());
        assertEquals(10, h.getLength());
    }

    @Test(expected = ArgumentException.class)
    public void aStreamRegistersOnlyOnce()
    {
        BlobManager m = manager(100);
        MemoryStream s = forwardOnly();
        m.createStreamHandlerWithOptions(s, true, true);
        // The same stream was already registered by the line above, so this call throws.
        m.createStreamHandler(s);
    }

    @Test
    public void tempFileBlobWritesBesideTheOpenFileAndMovesItOverOnDispose() throws Exception
    {
        java.io.File original = dir.newFile("a.bin");
        final com.aspose.slides.internal.io.ByteSource[] reopened = new com.aspose.slides.internal.io.ByteSource[1];
        TempFileBlob blob = new TempFileBlob(manager(100), new FileStream(original.getPath(), 3, 1), original.getPath(),
            new TempFileBlob.StreamCallback() { public void onStreamReady(com.aspose.slides.internal.io.ByteSource s) { reopened[0] = s; } });
        // Writes go to a second file, not to the original path.
        FileStream out = blob.open();
        assertFalse(out.getPath().equals(original.getPath()));
        out.write(DATA, 0, DATA.length);
        // Dispose moves the written file over the original and passes a reopened source of 10
        // bytes to the callback.
        blob.dispose();
        assertArrayEquals(DATA, java.nio.file.Files.readAllBytes(original.toPath()));
        assertEquals(10, reopened[0].getLength());
        // The reopened source belongs to the callback's receiver and is disposed here.
        reopened[0].dispose();
    }
}
