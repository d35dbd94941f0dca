/*
 * Reads bytes from a ByteSource through an in-memory buffer, tracking an absolute position as
 * bufferOffset plus bufferPosition. For a seekable source the buffer is a window of at most 65536
 * bytes, which seek reloads whenever a position falls outside it. For a non-seekable source,
 * fillBuffer keeps appending the stream to one growing buffer that starts at offset 0. readByte,
 * peekByte and seek all share this state, and close releases the source unless leaveOpen was set.
 */
package com.aspose.slides;

public class BufferedStreamReader {
    private byte[] buffer;
    private int bufferOffset;
    private int bufferCount;
    private int streamLength;
    private int bufferPosition;
    private com.aspose.slides.internal.io.ByteSource stream;
    private boolean leaveOpen;

    /**
     * Takes over the source's buffer and stream; nulling source.stream means that closing the
     * source later leaves the shared stream open.
     */
    protected BufferedStreamReader(BufferedStreamReader source) {
        this.buffer = source.buffer;
        this.bufferOffset = source.bufferOffset;
        this.bufferCount = source.bufferCount;
        this.streamLength = source.streamLength;
        this.bufferPosition = source.bufferPosition;
        this.stream = source.stream;
        source.stream = null;
        this.leaveOpen = source.leaveOpen;
    }

    public BufferedStreamReader(com.aspose.slides.internal.io.ByteSource stream, boolean leaveOpen) {
        this.stream = stream;
        this.leaveOpen = leaveOpen;
        if (stream.canSeek()) {
            this.bufferCount = com.aspose.slides.ms.System.MathUtil.min(this.streamLength = (int) this.stream.getLength(), 65536);
            // Integer.MAX_VALUE places the window beyond every valid position, so the seek(0)
            // below loads the first block.
            this.bufferOffset = Integer.MAX_VALUE;
        } else {
            this.bufferOffset = 0;
            this.bufferCount = 0;
            this.streamLength = 0;
        }

        // A seekable source gets a buffer exactly as large as its first window; a non-seekable one
        // starts at 1024 bytes and grows.
        buffer = new byte[bufferCount > 0 ? this.bufferCount : 1024];
        if (this.streamLength > 0) {
            seek(0);
        } else {
            bufferPosition = 0;
        }

        // When the whole seekable stream fits in the first window, the source is no longer needed
        // and is closed at once, subject to leaveOpen.
        if (this.bufferCount == this.streamLength && this.stream.canSeek()) {
            close();
        }
    }

    private int fillBuffer()
    {
        // A full buffer is doubled and the bytes read so far are copied over, so a full 1024-byte
        // buffer becomes 2048 bytes with 1024 free.
        int availCount = buffer.length - bufferCount;
        if (availCount == 0) {
            byte[] source = buffer;
            buffer = new byte[source.length * 2];

            com.aspose.slides.ms.System.ArrayBase.copyRange(com.aspose.slides.ms.System.ArrayBase.wrapArray(source), com.aspose.slides.ms.System.ArrayBase.wrapArray(buffer), bufferCount);
            availCount = bufferCount;
        }

        int incCount = stream.read(buffer, bufferCount, availCount);
        if (incCount > 0) {
            streamLength = bufferCount += incCount;
            return incCount;
        }
        return 0;
    }

    protected final void close() {
        if (!leaveOpen && stream != null) {
            stream.close();
            this.stream = null;
        }
    }

    public final void seek(int newPosition)
    {
        // On a non-seekable source, a position past the data read so far pulls in more data until
        // it is covered or the source is exhausted.
        if (newPosition >= streamLength && stream != null && !stream.canSeek()) {
            while (newPosition >= streamLength && fillBuffer() > 0)
                ;
        }
        // The end position itself, equal to streamLength, is allowed; only positions beyond it
        // throw.
        if (newPosition < 0 || newPosition > streamLength)
            throw new BoundsException(com.aspose.slides.ms.System.StringUtil.concat("buffer out of bounds access, position: ", com.aspose.slides.ms.System.Int32Helper.toString(newPosition)));

        if (newPosition >= bufferOffset && newPosition < bufferOffset + bufferCount) {
            bufferPosition = newPosition - bufferOffset;
            return;
        }

        if (stream != null) {
            stream.seek(newPosition, 0);
            bufferCount = stream.read(buffer, 0, buffer.length);
            bufferOffset = newPosition;
            bufferPosition = 0;
        } else {
            // Once the source is closed, a position outside the window leaves the reader at the
            // end of the buffered data.
            bufferPosition = streamLength - bufferOffset;
        }
    }

    public final int peekByte()
    {
        // Restoring the saved position afterwards means the read consumes nothing, including at
        // the end of data.
        int index = getPosition();
        int b = readByte();
        seek(index);
        return b;
    }

    // returns 65536 once no more data is available
    public int readByte()
    {
        byte b;
        if (bufferPosition < bufferCount) {
            b = buffer[bufferPosition++];
        } else if (getPosition() < streamLength) {
            // Seekable data past the current window is reloaded by seeking to the current absolute
            // position.
            seek(getPosition());
            b = buffer[bufferPosition++];
        } else {
            // Only a non-seekable source that is still open can grow the buffer here.
            if (stream == null || stream.canSeek() || fillBuffer() <= 0)
                return 65536;

            b = buffer[bufferPosition++];
        }

        return b & 0xFF;
    }

    public final int getPosition() {
        return bufferPosition + bufferOffset;
    }
}
