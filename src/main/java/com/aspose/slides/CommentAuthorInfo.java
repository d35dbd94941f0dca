/*
 * Holds an author's last comment ID, author index, timestamp and ODF extensions, which the comment
 * author serializer reads and writes. The index starts at -1, and the writer treats that as
 * unassigned.
 */
package com.aspose.slides;

public class CommentAuthorInfo extends ChartLayoutBase {
    private long lastCommentId;

    public long getLastCommentId() {
        return lastCommentId;
    }

    private int authorIndex = -1;

    public void setAuthorIndex(int value) {
        authorIndex = value;
    }

    public void setLastCommentId(long value) {
        lastCommentId = value;
    }

    private com.aspose.slides.internal.odf.ExtensionCollection extensions;

    public void setExtensions(com.aspose.slides.internal.odf.ExtensionCollection value) {
        extensions = value;
    }

    CommentAuthorInfo() {
    }

    private long timestamp;

    public long getTimestamp() {
        return timestamp;
    }

    public int getAuthorIndex() {
        return authorIndex;
    }

    public void setTimestamp(long value) {
        timestamp = value;
    }

    public com.aspose.slides.internal.odf.ExtensionCollection getExtensions() {
        return extensions;
    }

}
