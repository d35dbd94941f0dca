package com.aspose.slides.internal.markup;

import com.aspose.slides.internal.encoding.UnicodeEncoding;

/**
 * A property's blob (VT_BLOB) as stored: a four-byte little-endian size, then that many bytes.
 * As text, the bytes are UTF-16 up to a terminating null.
 */
public class BlobValue {
    private byte[] bytes;

    /**
     * An empty blob.
     */
    public BlobValue() {
        this.bytes = new byte[0];
    }

    /**
     * The blob in its stored form (size, then bytes); a size past the end keeps what is there.
     */
    public BlobValue(byte[] stored) {
        int size = stored.length < 4 ? 0 : BinaryUtil.readInt(stored, 0);
        int count = Math.max(0, Math.min(size, stored.length - 4));
        this.bytes = BinaryUtil.copyRange(stored, Math.min(4, stored.length), count);
    }

    /**
     * The stored form: size, then the bytes.
     */
    public byte[] toBytes() {
        byte[] stored = new byte[4 + bytes.length];
        BinaryUtil.writeInt(stored, bytes.length);
        System.arraycopy(bytes, 0, stored, 4, bytes.length);
        return stored;
    }

    @Override
    public String toString() {
        String text = new UnicodeEncoding().getString(bytes, 0, bytes.length & ~1);
        int end = text.indexOf('\0');
        return end < 0 ? text : text.substring(0, end);
    }
}
