/*
 * Tests single bits of an integer access mode: every public method ANDs the mode with one constant
 * through has() and reports whether that bit is set. Many bits have two or three aliases, e.g.
 * hasPreview, canPreview and isPreviewAllowed all test 0x1, so changing a constant's value changes
 * every alias that uses it. No method checks more than one bit or combines results.
 */
package com.zalsatec.baselibrary.util.common;

/**
 * Bits of a file's access mode (the server's privilege mask): 1 preview, 2 upload, 4 download,
 * 8 and 0x10 the two link bits (download link and upload link; the editor grants both), 0x20
 * new, 0x40 delete, 0x80 rename, 0x100 move, 0x200 copy, 0x400 list, 0x800 comment, 0x1000 print.
 */
public class PermissionFlags {
    /**
     * The thirteen constants are distinct powers of two, so a mode can hold any mix of them;
     * 0x1FFF sets all thirteen, and bits above 0x1000 are ignored by every method.
     */
    public static final int PREVIEW = 0x1;
    public static final int UPLOAD = 0x2;
    public static final int DOWNLOAD = 0x4;
    /**
     * Also tested by canDownLink, so hasEdit and canDownLink always give the same answer.
     */
    public static final int EDIT = 0x8;
    /**
     * Also tested by canUpLink, so hasLink and canUpLink always agree.
     */
    public static final int LINK = 0x10;
    public static final int CREATE = 0x20;
    public static final int DELETE = 0x40;
    public static final int RENAME = 0x80;
    public static final int MOVE = 0x100;
    public static final int COPY = 0x200;
    public static final int LIST = 0x400;
    public static final int COMMENT = 0x800;
    public static final int PRINT = 0x1000;

    private PermissionFlags() {
    }

    private static boolean has(int accessMode, int bit) {
        // Nonzero rather than equal to bit: with the single-bit constants these are the same, but
        // a mask of several bits would pass when any one is set, e.g. has(0x5, 0x6) is true
        // through 0x4. Worked example: mode 0x405 gives true for preview (0x1), download (0x4) and
        // list (0x400) and false for the rest.
        return (accessMode & bit) != 0;
    }

    public static boolean hasPreview(int accessMode) {
        return has(accessMode, PREVIEW);
    }

    public static boolean canPreview(int accessMode) {
        return has(accessMode, PREVIEW);
    }

    public static boolean isPreviewAllowed(int accessMode) {
        return has(accessMode, PREVIEW);
    }

    public static boolean hasUpload(int accessMode) {
        return has(accessMode, UPLOAD);
    }

    public static boolean canUpload(int accessMode) {
        return has(accessMode, UPLOAD);
    }

    public static boolean hasDownload(int accessMode) {
        return has(accessMode, DOWNLOAD);
    }

    public static boolean canDownload(int accessMode) {
        return has(accessMode, DOWNLOAD);
    }

    public static boolean isDownloadAllowed(int accessMode) {
        return has(accessMode, DOWNLOAD);
    }

    public static boolean hasEdit(int accessMode) {
        return has(accessMode, EDIT);
    }

    public static boolean canDownLink(int accessMode) {
        return has(accessMode, EDIT);
    }

    public static boolean hasLink(int accessMode) {
        return has(accessMode, LINK);
    }

    public static boolean canUpLink(int accessMode) {
        return has(accessMode, LINK);
    }

    public static boolean hasCreate(int accessMode) {
        return has(accessMode, CREATE);
    }

    public static boolean hasNew(int accessMode) {
        return has(accessMode, CREATE);
    }

    public static boolean canCreateDir(int accessMode) {
        return has(accessMode, CREATE);
    }

    public static boolean hasDelete(int accessMode) {
        return has(accessMode, DELETE);
    }

    public static boolean hasRename(int accessMode) {
        return has(accessMode, RENAME);
    }

    public static boolean hasMove(int accessMode) {
        return has(accessMode, MOVE);
    }

    public static boolean hasCopy(int accessMode) {
        return has(accessMode, COPY);
    }

    public static boolean hasList(int accessMode) {
        return has(accessMode, LIST);
    }

    public static boolean hasComment(int accessMode) {
        return has(accessMode, COMMENT);
    }

    public static boolean hasPrint(int accessMode) {
        return has(accessMode, PRINT);
    }

    /**
     * The can-prefixed methods from here on each repeat a has-prefixed method above, bit for bit.
     */
    public static boolean canComment(int accessMode) {
        return has(accessMode, COMMENT);
    }

    public static boolean canCopy(int accessMode) {
        return has(accessMode, COPY);
    }

    public static boolean canDelete(int accessMode) {
        return has(accessMode, DELETE);
    }

    public static boolean canMove(int accessMode) {
        return has(accessMode, MOVE);
    }

    public static boolean canRename(int accessMode) {
        return has(accessMode, RENAME);
    }
}
