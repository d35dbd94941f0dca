/*
 * Packs single bits into a caller-owned byte array. Each byte is built up in currentByte under a
 * mask that moves from the high bit down to the low bit, and is stored at the current position
 * when its last bit is written or when flush runs. startAt stores any partly built byte before it
 * moves to a new index.
 */
package com.aspose.slides.internal.common;

// Writes bits most significant first into a byte array.
public class BitWriter {
    /**
     * Byte being built from the bits set so far; it is stored into buffer only by flushByte.
     */
    private int currentByte;
    private byte[] buffer;
    /**
     * Value of the next bit to write: it starts at 128 and halves down to 1, so 128 means no bit
     * of the current byte has been written yet.
     */
    private int mask;
    private int position;

    public BitWriter(byte[] data) {
        this.buffer = data;
        reset();
    }

    private boolean isLastMask() {
        return this.mask == 1;
    }

    private void reset() {
        this.mask = 128;
        this.currentByte = 0;
    }

    private void flushByte() {
        this.buffer[getPosition()] = (byte) this.currentByte;
    }

    public final void setBit() {
        // Adds the mask rather than OR-ing it in, so it expects each bit position to be set at
        // most once per byte.
        this.currentByte += (byte) this.mask & 0xff;
    }

    public final void startAt(int pos) {
        flush();
        reset();
        this.position = pos;
    }

    public final void flush() {
        // Stores a byte only if at least one bit was advanced past and the position is still
        // inside the buffer, so a flush right after reset writes nothing.
        if (this.mask != 128 && this.position < this.buffer.length) {
            flushByte();
        }
    }

    /**
     * After the lowest bit (mask 1) the finished byte is stored and writing restarts at mask 128
     * on the next index. For example, eight writeBit(true) calls from a reset fill one byte with
     * all ones and move position forward by one.
     */
    public final void advance() {
        if (isLastMask()) {
            flushByte();
            startAt(getPosition() + 1);
            return;
        }
        this.mask >>= 1;
    }

    public final int getPosition() {
        return this.position;
    }

    // Writes one bit: set for true, then moves on to the next bit.
    public final void writeBit(boolean bit) {
        if (bit) {
            setBit();
        }
        advance();
    }
}
