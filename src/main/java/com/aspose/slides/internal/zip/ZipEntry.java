/*
 * Holds one archive entry entirely in memory: identifying metadata plus the uncompressed bytes in
 * a byte array. setData replaces those bytes and recomputes the CRC from them, while reads go
 * through a new ZipEntryStream per call or a direct write to a ByteSource. Size and length are
 * both the array length.
 */
package com.aspose.slides.internal.zip;

import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.ms.System.ObjectBase;

public class ZipEntry extends ObjectBase {
    private String name;
    private int index;
    private EntryAttributes attributes;
    private long offset;
    private long crc;
    private int method;
    private boolean encrypted;
    private byte[] data = new byte[0];

    /**
     * Leaves the name null, so isDirectory is false, and the data empty.
     */
    public ZipEntry() {
    }

    public ZipEntry(String filename, int id) {
        name = filename;
        index = id;
    }

    public final void setMethod(int value) {
        method = value;
    }

    public final void setCrc(long value) {
        crc = value;
    }

    public final void setAttributes(EntryAttributes value) {
        attributes = value;
    }

    public final boolean isEncrypted() {
        return encrypted;
    }

    public final void setName(String value) {
        name = value;
    }

    public final void setIndex(int value) {
        index = value;
    }

    public final void setOffset(long value) {
        offset = value;
    }

    public final String getName() {
        return name;
    }

    final int getMethod() {
        return method;
    }

    final long getCrc() {
        return crc;
    }

    final EntryAttributes getAttributes() {
        return attributes;
    }

    /**
     * Directory entries are the names that end with '/'.
     */
    public final boolean isDirectory() {
        return name != null && name.endsWith("/");
    }

    /**
     * Uncompressed size in bytes.
     */
    public final long getSize() {
        return data.length;
    }

    public final long getLength() {
        return getSize();
    }

    final byte[] getData() {
        return data;
    }

    /**
     * Replaces the entry's uncompressed data; the CRC follows it.
     */
    final void setData(byte[] value) {
        // null becomes an empty array, whose CRC-32 is 0; a non-null array is kept by reference,
        // so later changes by the caller show through without updating the CRC.
        data = value == null ? new byte[0] : value;
        java.util.zip.CRC32 c = new java.util.zip.CRC32();
        c.update(data);
        crc = c.getValue();
    }

    /**
     * Each call gives a new stream at position 0.
     */
    public final ZipEntryStream openStream() {
        return new ZipEntryStream(data);
    }

    /**
     * getStream and getInputStream are aliases of openStream.
     */
    public final ZipEntryStream getStream() {
        return openStream();
    }

    public final ZipEntryStream getInputStream() {
        return openStream();
    }

    /**
     * Writes the uncompressed data to the stream at its current position.
     */
    public final void writeTo(ByteSource output) {
        // Writes the whole array in one call from offset 0; empty data writes zero bytes.
        output.write(data, 0, data.length);
    }

    public final void copyTo(ByteSource output) {
        writeTo(output);
    }
}
