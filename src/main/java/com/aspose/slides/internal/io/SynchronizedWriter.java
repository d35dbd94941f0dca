/*
 * Wraps another TextWriter and runs each overridden write, flush and encoding call inside a block
 * synchronized on the wrapper itself, so concurrent callers do not interleave within a single
 * call. Because the monitor is this, a caller can synchronize on the wrapper to keep a series of
 * calls together, such as writeString followed by writeLine. close forwards to the wrapped writer
 * only when leaveOpen is false.
 */
package com.aspose.slides.internal.io;

import com.aspose.slides.internal.encoding.Encoding;

public final class SynchronizedWriter extends TextWriter {

    /**
     * Calls made on this writer directly, rather than through the wrapper, do not take the
     * wrapper's lock.
     */
    private TextWriter inner;
    /**
     * When true, close returns without touching the wrapped writer.
     */
    private boolean leaveOpen;

    public SynchronizedWriter(TextWriter writer, boolean leaveOpen) {
        this.inner = writer;
        this.leaveOpen = leaveOpen;
    }

    @Override
    public void writeBoolean(boolean value) {
        synchronized (this) {
            inner.writeBoolean(value);
        }
    }

    @Override
    public void writeLine() {
        synchronized (this) {
            inner.writeLine();
        }
    }

    @Override
    public void writeChar(char value) {
        synchronized (this) {
            inner.writeChar(value);
        }
    }

    @Override
    public void writeInt(int value) {
        synchronized (this) {
            inner.writeInt(value);
        }
    }

    @Override
    public void writeObject(Object value) {
        synchronized (this) {
            inner.writeObject(value);
        }
    }

    @Override
    public void writeString(String value) {
        synchronized (this) {
            inner.writeString(value);
        }
    }

    @Override
    public void writeFormat(String format, Object arg0) {
        synchronized (this) {
            inner.writeFormat(format, arg0);
        }
    }

    @Override
    public void writeFormat2(String format, Object arg0, Object arg1) {
        synchronized (this) {
            inner.writeFormat2(format, arg0, arg1);
        }
    }

    @Override
    public void writeFormat3(String format, Object arg0, Object arg1, Object arg2) {
        synchronized (this) {
            inner.writeFormat3(format, arg0, arg1, arg2);
        }
    }

    /**
     * The args array is passed on as is, under the same lock as every other call.
     */
    @Override
    public void writeFormatArray(String format, Object[] args) {
        synchronized (this) {
            inner.writeFormatArray(format, args);
        }
    }

    @Override
    public void writeChars(char[] buffer) {
        synchronized (this) {
            inner.writeChars(buffer);
        }
    }

    @Override
    public void writeCharRange(char[] buffer, int index, int count) {
        synchronized (this) {
            inner.writeCharRange(buffer, index, count);
        }
    }

    @Override
    public void flush() {
        synchronized (this) {
            inner.flush();
        }
    }

    /**
     * writeLine(String), writeLineText and the other line variants are forwarded one for one; the
     * wrapped writer decides what text each produces.
     */
    @Override
    public void writeLine(String value) {
        synchronized (this) {
            inner.writeLine(value);
        }
    }

    @Override
    public void writeBooleanLine(boolean value) {
        synchronized (this) {
            inner.writeBooleanLine(value);
        }
    }

    @Override
    public Encoding getEncoding() {
        // Even reading the encoding takes the lock, so it waits for any write already in progress
        // through this wrapper.
        synchronized (this) {
            return inner.getEncoding();
        }
    }

    @Override
    public void writeIntLine(int value) {
        synchronized (this) {
            inner.writeIntLine(value);
        }
    }

    @Override
    public void writeObjectLine(Object value) {
        synchronized (this) {
            inner.writeObjectLine(value);
        }
    }

    @Override
    public void writeLineText(String value) {
        synchronized (this) {
            inner.writeLineText(value);
        }
    }

    @Override
    public void writeLineFormat(String format, Object arg0) {
        synchronized (this) {
            inner.writeLineFormat(format, arg0);
        }
    }

    @Override
    public void writeLineFormat2(String format, Object arg0, Object arg1) {
        synchronized (this) {
            inner.writeLineFormat2(format, arg0, arg1);
        }
    }

    @Override
    public void writeLineFormat3(String format, Object arg0, Object arg1, Object arg2) {
        synchronized (this) {
            inner.writeLineFormat3(format, arg0, arg1, arg2);
        }
    }

    @Override
    public void writeLineFormatArray(String format, Object[] args) {
        synchronized (this) {
            inner.writeLineFormatArray(format, args);
        }
    }

    @Override
    public void close() {
        // The leaveOpen test happens before the lock is taken. With leaveOpen set, close returns
        // at once, without flushing or waiting for a write in progress.
        if (leaveOpen) {
            return;
        }

        // Closing the wrapped writer under the lock means it first waits for any call through this
        // wrapper to finish.
        synchronized (this) {
            inner.close();
        }
    }
}
