package com.aspose.slides.internal.zip;

import com.aspose.slides.ms.System.ObjectBase;

/**
 * Holds per-entry fields. Name and index can be given at construction; the rest is set afterwards.
 */
public class ZipEntry extends ObjectBase {
    private String name;
    private int index;
    private EntryAttributes attributes;
    private long offset;
    private long crc;
    private int method;
    private boolean encrypted;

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

    /**
     * No member here sets encrypted, so it stays false.
     */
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
}
