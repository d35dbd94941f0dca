package com.aspose.slides.internal.zip;

/**
 * What a zip entry carries besides its name and data: modification time, comment and extra field.
 * Read from an archive, they are written back unchanged when the entry is saved again.
 */
public class EntryAttributes {
    private final long lastModified;
    private final String comment;
    private final byte[] extra;

    public EntryAttributes(long lastModified, String comment, byte[] extra) {
        this.lastModified = lastModified;
        this.comment = comment;
        this.extra = extra;
    }

    /**
     * Milliseconds since the epoch, or -1 when the entry had no time.
     */
    public final long getLastModified() {
        return lastModified;
    }

    public final String getComment() {
        return comment;
    }

    public final byte[] getExtra() {
        return extra;
    }
}
