/*
 * Opens a file on disk through a BufferedRandomAccessFile and exposes it as a ByteSource, with
 * mode and access given as the integer codes listed above the private constructor. Every public
 * constructor funnels into that private one, with -2 standing for no explicit buffer size. It
 * checks the arguments, rejects invalid mode and access pairs, applies the create, truncate or
 * append rule and opens the file. Most later operations validate their arguments, then check the
 * closed flag and the readable, writable or seekable flag before handing off to the file. Dispose
 * clears those flags, and calls that test the closed flag then throw ObjectDisposedException.
 */
package com.aspose.slides.internal.io;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.FileNotFoundException;
import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.exceptions.ObjectDisposedException;
import com.aspose.slides.internal.randomaccess.BufferedRandomAccessFile;
import com.aspose.slides.ms.System.EnumUtil;
import com.aspose.slides.ms.System.Invoker;
import com.aspose.slides.ms.System.IValueHolder;
import com.aspose.slides.ms.System.StringUtil;

import java.io.File;

public class FileStream extends ByteSource {

    /**
     * Set only by dispose, after the base dispose has run; operations test it to refuse use of a
     * closed file.
     */
    private boolean closed = false;
    private final String path;
    /**
     * Assigned exactly once on each constructor path that does not throw, and closed by dispose.
     */
    private BufferedRandomAccessFile stream;
    /**
     * Set true at the end of construction and cleared by dispose, so the position and length
     * members pass this check exactly while the stream is open.
     */
    private boolean seekable;
    private boolean writable;
    private boolean readable;

    // mode: 1 CreateNew, 2 Create, 3 Open, 4 OpenOrCreate, 5 Truncate, 6 Append
    // access: 1 Read, 2 Write, 3 ReadWrite
    private FileStream(int bufferSize,
                       String path,
                       int mode,
                       int access) {
        // -2 marks no explicit buffer size and is used by the constructors that take none. Any
        // other value must be positive, so 0, -1 and -3 are rejected.
        if (bufferSize != -2 && bufferSize <= 0) {
            throw new ArgumentOutOfRangeException("bufferSize",
                    "Positive number required.");
        }

        // Only an explicit size is handed to BufferedRandomAccessFile; otherwise its two-argument
        // constructor is used.
        boolean hasBufferSize = bufferSize > 0;

        this.path = path;

        if (path == null) {
            throw new ArgumentNullException("path", "Path cannot be null.");
        }

        if (StringUtil.trim(path).length() == 0) {
            throw new ArgumentException("Empty path name is not legal.");
        }

        if (mode < 1 || mode > 6) {
            throw new ArgumentOutOfRangeException("mode",
                    "Enum value was out of legal range.");
        }

        if (access < 1 || access > 3) {
            throw new ArgumentOutOfRangeException("access",
                    "Enum value was out of legal range.");
        }

        // Read maps to "r", while Write and ReadWrite both need "rw". Only ReadWrite keeps
        // readable set, so a Write stream (access 2) rejects read and readByte.
        String openMode;
        if (access == 1) {
            writable = false;
            readable = true;
            openMode = "r";
        } else {
            writable = true;
            readable = access != 2;
            openMode = "rw";
        }

        File file = new File(path);

        // Append (6) is accepted only with Write (2); ReadWrite and Read are both rejected, each
        // with its own message.
        if (mode == 6) {
            if (access == 3) {
                throw new ArgumentException("Append access can be requested only in write-only mode.");
            }

            if (access == 1) {
                throw new ArgumentException(StringUtil.format("Combining FileMode: {0} with FileAccess: {1} is invalid.",
                                            EnumUtil.getName(FileMode.class, mode),
                                            EnumUtil.getName(FileAccess.class, access)));
            }
        }

        // CreateNew, Create and Truncate all need to write, so pairing them with Read fails before
        // the file system is touched. As a result, whenever these modes reach the branches below,
        // openMode is "rw".
        if ((mode == 2 || mode == 1 || mode == 5) &&
            access == 1) {
            throw new ArgumentException(StringUtil.format("Combining FileMode: {0} with FileAccess: {1} is invalid.",
                    EnumUtil.getName(FileMode.class, mode),
                    EnumUtil.getName(FileAccess.class, access)));
        }

        if (file.exists()) {
            if (mode == 1) {
                throw new IOException("Can't create new file. File '" + path + "' already exist.");
            }

            // Create and Truncate remove the existing file before it is opened again below, so
            // their stream is not opened on the old file.
            if (mode == 2 || mode == 5) {
                file.delete();
            }

            if (hasBufferSize) {
                stream = new BufferedRandomAccessFile(file, openMode, bufferSize);
            } else {
                stream = new BufferedRandomAccessFile(file, openMode);
            }

            // Append starts at the current end, so the first write extends the file; a 100-byte
            // file gives a starting position of 100.
            if (mode == 6) {
                stream.seek(stream.length());
            }
        } else {
            // Open and Truncate demand an existing file. CreateNew, Create, OpenOrCreate and
            // Append fall through and open the missing path.
            if (mode == 3 || mode == 5) {
                throw new FileNotFoundException("Can't find file: " + path + ".",
                                                path);
            }

            if (hasBufferSize) {
                stream = new BufferedRandomAccessFile(file, openMode, bufferSize);
            } else {
                // a missing file opened for reading only is created with write access
                final boolean syncUpdates = openMode.equals("r")
                                            && mode == 4;

                // Only OpenOrCreate can arrive here with openMode "r", since every other read-only
                // mode for a missing file was rejected above. It is opened with "rw" and then
                // marked through setReadOnly. This applies only without an explicit buffer size;
                // with one, the file is opened with "r".
                if (syncUpdates) {
                    stream = new BufferedRandomAccessFile(file, "rw");
                    stream.setReadOnly(true);
                } else {
                    stream = new BufferedRandomAccessFile(file, openMode);
                }
            }
        }

        // Every successfully opened file stream is seekable; only dispose clears this.
        seekable = true;
    }

    public FileStream(String path,
                      int mode) {
        // Default access is Write for Append, because Append rejects ReadWrite, and ReadWrite for
        // every other mode.
        this(path, mode, mode == 6 ? 2 : 3);
    }

    public FileStream(String path,
                      int mode,
                      int access) {
        // -2 selects the no-explicit-buffer path of the private constructor.
        this(-2, path, mode, access);
    }

    public FileStream(String path,
                      int mode,
                      int access,
                      int share) {
        // share has no effect on how the file is opened; the result is the same as the
        // three-argument constructor.
        this(path, mode, access);
    }

    public FileStream(String path,
                      int mode,
                      int access,
                      int share,
                      int bufferSize) {
        // An explicit bufferSize must be positive, although -2 passed here is also taken as no
        // explicit size.
        this(bufferSize, path, mode, access);
    }

    @Override
    public IValueHolder beginRead(byte[] buffer,
                                  int offset,
                                  int count,
                                  Invoker callback,
                                  Object state) {
        // Validates the range and the closed state up front, then leaves the asynchronous read to
        // the base class; readable is not tested here.
        if (buffer == null) {
            throw new ArgumentNullException("buffer");
        }

        if (offset < 0) {
            throw new ArgumentOutOfRangeException("offset",
                    "Non-negative number required.");
        }

        if (count < 0) {
            throw new ArgumentOutOfRangeException("numBytes",
                    "Non-negative number required.");
        }

        // Rejects ranges that run past the end of the array; for a 10-byte buffer, offset 8 allows
        // count up to 2.
        if (buffer.length - offset < count) {
            throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        }

        // Argument errors are reported before the closed check, so a closed stream given a bad
        // range throws the argument error.
        if (closed) {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }

        return super.beginRead(buffer, offset, count, callback, state);
    }

    @Override
    public IValueHolder beginWrite(byte[] buffer,
                                   int offset,
                                   int count,
                                   Invoker callback,
                                   Object state) {
        // Mirrors the checks in beginRead but names the buffer "array"; writable is not tested
        // before the base class takes over.
        if (buffer == null) {
            throw new ArgumentNullException("array");
        }

        if (offset < 0) {
            throw new ArgumentOutOfRangeException("offset",
                    "Non-negative number required.");
        }

        if (count < 0) {
            throw new ArgumentOutOfRangeException("numBytes",
                    "Non-negative number required.");
        }

        if (buffer.length - offset < count) {
            throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        }

        if (closed) {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }

        return super.beginWrite(buffer, offset, count, callback, state);
    }

    @Override
    public boolean canRead() {
        return readable;
    }

    @Override
    public boolean canSeek() {
        return seekable;
    }

    @Override
    public boolean canWrite() {
        return writable;
    }

    @Override
    protected void dispose(boolean disposing) {
        try {
            // The isClosed test keeps a repeated dispose from closing the handle a second time.
            if (stream != null && !stream.isClosed()) {
                stream.close();
            }
        } finally {
            readable = false;
            writable = false;
            seekable = false;

            super.dispose(disposing);
            closed = true;
        }
    }

    public String getPath() {
        return path;
    }

    @Override
    public int endRead(IValueHolder asyncResult) {
        if (asyncResult == null) {
            throw new ArgumentNullException("asyncResult");
        }

        return super.endRead(asyncResult);
    }

    @Override
    public void endWrite(IValueHolder asyncResult) {
        if (asyncResult == null) {
            throw new ArgumentNullException("asyncResult");
        }

        super.endWrite(asyncResult);
    }

    @Override
    public void flush() {
        // Only the closed state is tested, not writable, so flush is accepted on a read-only
        // stream.
        if (closed) {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }

        stream.flush();
    }

    @Override
    public long getLength() {
        if (closed) {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }

        // canSeek is false only after dispose, which also sets closed, so the closed check above
        // already covers that case.
        if (!canSeek()) {
            throw new NotSupportedException("Stream does not support seeking.");
        }

        return stream.length();
    }

    @Override
    public long getPosition() {
        if (closed) {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }

        if (!canSeek()) {
            throw new NotSupportedException("Stream does not support seeking.");
        }

        return stream.getFilePointer();
    }

    @Override
    public int read(byte[] buffer,
                    int offset,
                    int count) {
        if (buffer == null) {
            throw new ArgumentNullException("array",
                    "Buffer cannot be null.");
        }

        if (offset < 0) {
            throw new ArgumentOutOfRangeException("offset",
                    "Non-negative number required.");
        }

        if (count < 0) {
            throw new ArgumentOutOfRangeException("count",
                    "Non-negative number required.");
        }

        if (buffer.length - offset < count) {
            throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        }

        if (closed) {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }

        if (!readable) {
            throw new NotSupportedException("Stream does not support reading.");
        }

        // The underlying read reports end of file as -1, which is turned into 0, so a read at the
        // end returns 0.
        int result = stream.read(buffer, offset, count);
        return result == -1 ? 0 : result;
    }

    @Override
    public int readByte() {
        if (closed) {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }

        if (!readable) {
            throw new NotSupportedException("Stream does not support reading.");
        }

        // Unlike read(byte[], int, int), the value from the underlying read is returned unchanged,
        // with no mapping of -1.
        return stream.read();
    }

    // origin: 0 begin, 1 current, 2 end
    @Override
    public long seek(long offset,
                     int origin) {
        if (origin < 0 || origin > 2) {
            throw new ArgumentException("Invalid seek origin.");
        }

        if (closed) {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }

        if (!canSeek()) {
            throw new NotSupportedException("Stream does not support seeking.");
        }

        // The target is computed from the origin, and the resulting pointer is returned. A
        // 100-byte file with seek(-10, 2) moves to 90, and with the pointer at 40, seek(5, 1)
        // moves to 45.
        switch (origin) {
        case 0:
            stream.seek(offset);
            break;
        case 1:
            stream.seek(stream.getFilePointer() + offset);
            break;
        case 2:
            stream.seek(stream.length() + offset);
        }

        return stream.getFilePointer();
    }

    @Override
    public void setLength(long length) {
        if (length < 0) {
            throw new ArgumentOutOfRangeException("length",
                    "Non-negative number required.");
        }

        // Long.MAX_VALUE is refused along with negative values, so the largest accepted length is
        // Long.MAX_VALUE - 1.
        if (length == Long.MAX_VALUE) {
            throw new ArgumentOutOfRangeException("length", "file length too big");
        }

        if (closed) {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }

        if (!canSeek()) {
            throw new NotSupportedException("Stream does not support seeking.");
        }

        // Changing the length needs write access, which is tested after seekability.
        if (!writable) {
            throw new NotSupportedException("Stream does not support writing.");
        }

        stream.setLength(length);
    }

    @Override
    public void setPosition(long value) {
        // Only non-negative positions are accepted here, whereas seek hands whatever target it
        // computes straight to the file.
        if (value < 0) {
            throw new ArgumentOutOfRangeException("value",
                    "Non-negative number required.");
        }

        if (closed) {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }

        if (!canSeek()) {
            throw new NotSupportedException("Stream does not support seeking.");
        }

        stream.seek(value);
    }

    @Override
    public void write(byte[] buffer,
                      int offset,
                      int count) {
        if (buffer == null) {
            throw new ArgumentNullException("array",
                    "Buffer cannot be null.");
        }

        // Unlike read, count is checked before offset, so a call with both negative reports count.
        if (count < 0) {
            throw new ArgumentOutOfRangeException("count",
                    "Non-negative number required.");
        }

        if (offset < 0) {
            throw new ArgumentOutOfRangeException("offset",
                    "Non-negative number required.");
        }

        if (buffer.length - offset < count) {
            throw new ArgumentException("Offset and length were out of bounds for the array or count is greater than the number of elements from index to the end of the source collection.");
        }

        if (closed) {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }

        if (!writable) {
            throw new NotSupportedException("Stream does not support writing.");
        }

        stream.write(buffer, offset, count);
    }

    @Override
    public void writeByte(byte value) {
        // A single byte needs no argument checks; only the closed and writable states are tested.
        if (closed) {
            throw new ObjectDisposedException("Cannot access a closed file.");
        }

        if (!writable) {
            throw new NotSupportedException("Stream does not support writing.");
        }

        stream.write(value);
    }
}
