/*
 * Constant JSON field names read from server replies and pushed messages; each value is the
 * literal key, and the private constructor leaves only the static fields in use.
 */
package com.zalsatec.baselibrary.util;

/**
 * Field names read from server replies and from pushed messages.
 */
public class ResultKeys {
    /**
     * FILE_NSID and nsidAltKey are both "nsid", so they read the same field.
     */
    public static final String FILE_NEID = "neid";
    public static final String FILE_NSID = "nsid";
    /**
     * Keys with a "2" suffix hold the same text as ParamKeys' approvalIdKey, idKey, nameKey,
     * originNameKey, tagsKey and typeKey, here used for reading.
     */
    public static final String approvalIdKey2 = "approval_id";
    public static final String codeAltKey = "code";
    public static final String contentKey = "content";
    public static final String dataKey = "data";
    public static final String fileTypeKey = "file_type";
    public static final String idKey2 = "id";
    public static final String isUploadToastKey = "is_upload_toast";
    public static final String loginLocateKey = "login_locate";
    public static final String messageKey = "message";
    /**
     * messageKey ("message") and msgKey ("msg") are distinct keys and never match each other's
     * field.
     */
    public static final String msgKey = "msg";
    public static final String nameKey2 = "name";
    public static final String needRemindKey = "need_remind";
    public static final String newNameKey = "new_name";
    public static final String nsidAltKey = "nsid";
    public static final String originNameKey2 = "origin_name";
    public static final String tagsKey2 = "tags";
    public static final String totalSizeKey = "total_size";
    public static final String typeKey2 = "type";
    public static final String uploadDuplicateFileKey = "upload_duplicate_file";

    private ResultKeys() {
    }
}
