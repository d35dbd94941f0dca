/*
 * Mutable record of a byte array, an integer count, an integer kind and three strings (name,
 * title, comment), read and written through plain accessors that check nothing; until a setter
 * runs, each field keeps its Java default.
 */
package com.aspose.slides;

public class BinaryRecord {
    /**
     * The setter stores the caller's array and the getter returns that same reference, so changes
     * made through either side are shared.
     */
    private byte[] data;
    private int count;
    private int kind;
    private String name;
    private String title;
    private String comment;

    BinaryRecord() {
    }

    public final void setKind(int value) {
        kind = value;
    }

    public final void setName(String value) {
        name = value;
    }

    public final void setData(byte[] value) {
        data = value;
    }

    public final byte[] getData() {
        return data;
    }

    public final int getCount() {
        return count;
    }

    public final void setComment(String value) {
        comment = value;
    }

    public final int getKind() {
        return kind;
    }

    public final void setCount(int value) {
        count = value;
    }

    public final void setTitle(String value) {
        title = value;
    }

    public final String getName() {
        return name;
    }

    public final String getTitle() {
        return title;
    }

    public final String getComment() {
        return comment;
    }
}
