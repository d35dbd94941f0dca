/*
 * Exposes gzip compression or decompression as a ByteSource over a ZlibBaseStream and writes the
 * gzip header itself. On the first write, while the inner state is still 2, writeHeader sends the
 * fixed 10-byte header plus the optional Latin-1 file name and comment straight to the base
 * stream; data then goes through the inner stream. On the first read the inner stream's file name
 * and comment are copied here. Seeking and length are unsupported, and reads, writes, flushes,
 * canRead, canWrite and the setters fail once closed.
 */
package com.aspose.slides.internal.zip;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.exceptions.ObjectDisposedException;
import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.io.PathNormalizer;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.ByteConverter;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.AnimationElementBase;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

public class GzipStream extends ByteSource implements IDisposable {
    public GzipStream(ByteSource stream, int mode) {
        this(stream, mode, 6, false);
    }

    public GzipStream(ByteSource stream, int mode, int level, boolean isMime) {
        innerStream = new ZlibBaseStream(stream, mode, level, 1952, isMime);
    }

    public final String getComment() {
        return comment;
    }

    public final void setComment(String value) {
        if (closed) {
            throw new ObjectDisposedException("GZipStream");
        }
        comment = value;
    }

    public final String getFileName() {
        return fileName;
    }

    public final void setFileName(String value) {
        if (closed) {
            throw new ObjectDisposedException("GZipStream");
        }
        fileName = value;
        // null clears the name and skips the checks, so writeHeader emits no file-name field or
        // flag.
        if (fileName == null) {
            return;
        }
        // Forward slashes become backslashes first, so a trailing slash is caught by the next
        // check: "docs/a.txt" becomes "docs\a.txt", while "docs/" becomes "docs\" and is rejected.
        if (StringUtil.indexOf(fileName, "/") != -1) {
            fileName = StringUtil.replace(fileName, "/", "\\");
        }
        if (StringUtil.endsWith(fileName, "\\")) {
            throw new InvalidOperationException("Illegal filename");
        }
        // Only names containing a directory separator are normalized; the one-element array just
        // carries the value through the call and back.
        if (StringUtil.indexOf(fileName, "\\") != -1) {
            final Object[] fileNameRef = new Object[] { fileName };
            fileNameRef[0] = PathNormalizer.normalizePartialDirectoryName((String) fileNameRef[0]);
            fileName = (String) fileNameRef[0];
        }
    }

    private int writeHeader() {
        byte[] commentBytes = null;
        String comment = getComment();
        if (comment == null) {
            commentBytes = null;
        } else {
            commentBytes = latin1.getBytes(comment);
        }
        byte[] filenameBytes = null;
        if (getFileName() != null) {
            filenameBytes = latin1.getBytes(getFileName());
        }

        // Each optional field takes its bytes plus a NUL terminator: file name "a.txt" alone gives
        // fLength 6, cLength 0 and headerLength 16.
        int cLength = (comment == null) ? 0 : (commentBytes.length + 1);
        int fLength = (getFileName() == null) ? 0 : (filenameBytes.length + 1);

        int headerLength = 10 + cLength + fLength;
        byte[] header = new byte[headerLength];
        int i = 0;
        // gzip magic number followed by the deflate compression method
        header[i++] = (byte) 0x1F;
        header[i++] = (byte) 0x8B;
        header[i++] = (byte) 0x8;
        // flags: 0x10 marks a comment, 0x8 marks a file name
        byte flg = 0;
        if (comment != null) {
            // Each bit is toggled at most once from zero, so XOR acts as setting it; name and
            // comment together give 0x18.
            flg = (byte) (flg ^ 0x10);
        }
        if (getFileName() != null) {
            flg = (byte) (flg ^ 0x8);
        }

        header[i++] = flg;

        // An unset time (minValue) is overwritten in place with the current time, so this object
        // keeps that time afterwards.
        if (DateTime.areEqual(modificationTime, DateTime.minValue)) {
            DateTime.getNow().copyTo(modificationTime);
        }

        // modification time as seconds since the Unix epoch
        int timet = TypeHelper.castToInt(DateTime.subtract(modificationTime, epochDate).copy().totalSeconds(), 14);
        byte[] ts = com.aspose.slides.ms.System.BitConverter.getBytesInt32(timet);
        ArrayBase.copyRange(ArrayBase.wrapArray(ts), 0, ArrayBase.wrapArray(header), i, 4);
        i += 4;
        // These two bytes complete the fixed 10-byte part of the header.
        header[i++] = (byte) 0;
        header[i++] = (byte) 0xFF;

        // The file name is placed before the comment, the order gzip defines for these fields.
        if (fLength != 0) {
            ArrayBase.copyRange(ArrayBase.wrapArray(filenameBytes), 0, ArrayBase.wrapArray(header), i, fLength - 1);
            i += (fLength - 1);
            header[i++] = 0;
        }

        if (cLength != 0) {
            ArrayBase.copyRange(ArrayBase.wrapArray(commentBytes), 0, ArrayBase.wrapArray(header), i, cLength - 1);
            i += (cLength - 1);
            header[i++] = 0;
        }

        // The header bypasses the codec, so it is neither compressed nor counted in the codec
        // totals; getPosition adds headerLength back.
        innerStream.baseStream.write(header, 0, header.length);
        return header.length;
    }

    @Override
    public boolean canRead() {
        if (closed) {
            throw new ObjectDisposedException("GZipStream");
        }
        return innerStream.baseStream.canRead();
    }

    @Override
    public boolean canSeek() {
        return false;
    }

    @Override
    public boolean canWrite() {
        if (closed) {
            throw new ObjectDisposedException("GZipStream");
        }
        return innerStream.baseStream.canWrite();
    }

    @Override
    public void close() {
        // close and dispose share closeInner, whose closed flag turns any second call into a
        // no-op.
        closeInner(true);
        AnimationElementBase.suppressFinalize(this);
    }

    @Override
    public final void dispose() {
        closeInner(true);
        AnimationElementBase.suppressFinalize(this);
    }

    protected void closeInner(boolean disposing) {
        if (closed) {
            return;
        }
        if (disposing && (innerStream != null)) {
            innerStream.close();
            crc = innerStream.getCrc32();
        }
        closed = true;
    }

    @Override
    public void flush() {
        if (closed) {
            throw new ObjectDisposedException("GZipStream");
        }
        innerStream.flush();
    }

    @Override
    public long getLength() {
        throw new NotImplementedException();
    }

    @Override
    public long getPosition() {
        // stream mode 0 is writing, 1 is reading
        switch (innerStream.state) {
            case 0:
                // Compressed output plus this stream's header, e.g. 100 codec bytes after a
                // 16-byte header report 116.
                return innerStream.codec.totalBytesOut + headerLength;
            case 1:
                // Input consumed by the codec plus the header length recorded by the inner stream.
                return innerStream.codec.totalBytesIn + innerStream.headerLength;
            default:
                return 0;
        }
    }

    @Override
    public long seek(long offset, int origin) {
        throw new NotImplementedException();
    }

    @Override
    public void setLength(long value) {
        throw new NotImplementedException();
    }

    @Override
    public void setPosition(long value) {
        throw new NotImplementedException();
    }

    @Override
    public int read(byte[] buffer, int offset, int size) {
        if (closed) {
            throw new ObjectDisposedException("GZipStream");
        }

        int n = innerStream.read(buffer, offset, size);

        // The copy happens once, after the first inner read; a name from the stream ending in a
        // slash makes setFileName throw InvalidOperationException here.
        if (!headerRead) {
            headerRead = true;
            setFileName(innerStream.fileName);
            setComment(innerStream.comment);
        }

        return n;
    }

    @Override
    public void write(byte[] buffer, int offset, int size) {
        if (closed) {
            throw new ObjectDisposedException("GZipStream");
        }

        // the header is written before the first data, while the mode is still undecided
        if (innerStream.state == 2) {
            // A non-compressing inner stream rejects the first write before any header bytes are
            // emitted.
            if (!innerStream.isCompressing()) {
                throw new InvalidOperationException();
            }
            headerLength = writeHeader();
        }
        innerStream.write(buffer, offset, size);
    }

    public ZlibBaseStream innerStream;
    public static DateTime epochDate = new DateTime(1970, 1, 1, 0, 0, 0, 1L /* UTC */);
    public static Encoding latin1 = Encoding.getEncoding(28591 /* iso-8859-1 */);
    private int crc;
    private String comment;

    /**
     * Bytes emitted by writeHeader; stays 0 until the first write.
     */
    private int headerLength;
    private String fileName;
    private boolean closed;
    /**
     * Public and settable before the first write; left at minValue, writeHeader substitutes the
     * current time.
     */
    public DateTime modificationTime = DateTime.minValue.copy();
    private boolean headerRead;
}
