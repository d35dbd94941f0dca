package com.zalsatec.baselibrary.util.common;

import android.content.Context;

import com.zalsatec.baselibrary.R;

/**
 * Privilege masks of the grant screens: the rows of a self-defined privilege (the bits
 * PrivilegeDefinePrivateActivity edits) and the names shown for a grant.
 */
public class PrivilegeHelper {
    /**
     * The bits a privilege can allow or deny, one per editor row: preview 1, upload/update 2,
     * download 4, link 8|16, create 32, delete 64, rename 128, move 256, copy 512, list 1024,
     * comment 2048.
     */
    public static final int DEFINED_MASK = 1 | 2 | 4 | 24 | 32 | 64 | 128 | 256 | 512 | 1024 | 2048;

    private PrivilegeHelper() {
    }

    /**
     * The name a grant shows for the server's privilege_name: the client keeps the server's name as
     * the shown name (the setting screens copy privilegeName into authName unchanged); none reads as
     * an empty name.
     */
    public static String getAuthName(String privilegeName) {
        return privilegeName == null ? "" : privilegeName;
    }

    /**
     * A fixed privilege denies every defined bit it does not allow.
     */
    public static int getDeniedMask(int allowMask) {
        return ~allowMask & DEFINED_MASK;
    }

    /**
     * The allowed rows of a self-defined privilege, in the editor's row order, joined by "、".
     * Files have no create, delete, rename or move rows.
     */
    public static String getDefineWords(Context context, int mask, boolean isDir) {
        StringBuilder words = new StringBuilder();
        append(context, words, PermissionFlags.hasPreview(mask), R.string.define_privilege_preview);
        append(context, words, PermissionFlags.hasDownload(mask), R.string.define_privilege_download);
        append(context, words, PermissionFlags.hasUpload(mask), isDir ? R.string.define_privilege_upload : R.string.define_privilege_update);
        append(context, words, isDir && PermissionFlags.hasCreate(mask), R.string.text_privilege_define_create);
        append(context, words, PermissionFlags.hasLink(mask), R.string.define_privilege_link);
        append(context, words, isDir && PermissionFlags.hasDelete(mask), R.string.define_privilege_delete);
        append(context, words, isDir && PermissionFlags.hasRename(mask), R.string.define_privilege_rename);
        append(context, words, PermissionFlags.hasCopy(mask), R.string.define_privilege_copy);
        append(context, words, isDir && PermissionFlags.hasMove(mask), R.string.define_privilege_move);
        append(context, words, PermissionFlags.hasComment(mask), R.string.define_privilege_comment);
        append(context, words, PermissionFlags.hasList(mask), R.string.define_privilege_list);
        return words.toString();
    }

    private static void append(Context context, StringBuilder words, boolean allowed, int labelRes) {
        if (!allowed) {
            return;
        }
        if (words.length() > 0) {
            words.append("、");
        }
        words.append(context.getString(labelRes));
    }
}
