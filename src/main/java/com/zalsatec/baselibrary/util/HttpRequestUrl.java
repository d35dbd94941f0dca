/*
 * Maps named server operations to fixed relative request paths, each stored in mPath by the
 * constructor and returned by getPath. Every path starts with a slash and carries no host or
 * query, so the base address has to come from elsewhere.
 */
package com.zalsatec.baselibrary.util;

import com.meituan.robust.ChangeQuickRedirect;

public enum HttpRequestUrl {
    /**
     * Constant order sets ordinal() and the order of values(), so inserting a constant mid-list
     * shifts the ordinals of every constant after it.
     */
    BOXAUTH("/user/login"),
    ENTAUTH("/oauth/callback"),
    RETRIEVE_METADATA("/metadata/databox"),
    SYNC_DELTA("/delta/databox"),
    CREAT_DIR("/fileops/create_folder/databox"),
    MOVE_FILES("/fileops/batch_move"),
    CREATE_COMMENT("/comment/create"),
    DELETE_COMMENT("/comment/delete"),
    GET_FILE_COMMENTS("/comment/get"),
    CHECK_USER_AUTH("/comment/check_whether_auth"),
    LIST_USERS("/comment/get_auth_list"),
    GET_REPLY_COMMENT("/comment/getReply"),
    /**
     * The _PRIVATE constants point to different paths than their unsuffixed twins, e.g.
     * CREATE_COMMENT is /comment/create but CREATE_COMMENT_PRIVATE is /comment/create_comment.
     * LIST_USERS_PRIVATE sits under /user rather than /comment.
     */
    CREATE_COMMENT_PRIVATE("/comment/create_comment"),
    DELETE_COMMENT_PRIVATE("/comment/delete_comment"),
    GET_FILE_COMMENTS_PRIVATE("/comment/get_comment"),
    LIST_USERS_PRIVATE("/user/list_for_pages"),
    MSG_LIST("/msg/list"),
    TFA_REGISTER("/tfa/register"),
    TFA_UNREGISTER("/tfa/unregister"),
    TFA_REGISTERED("/tfa/registered"),
    QRCODE_CONFIRM("/tfa/qrcode/login"),
    QRCODE_SCAN_NOTIFY("/tfa/qrcode/scan_notify"),
    LOGIN_CONFIRM("/tfa/login/confirm"),
    FTSSEARCH("/fts_search"),
    NEWBOXAUTH("/user/login_new"),
    SENDEMAIL("/captcha/sendemail"),
    CHECKCAPTCHA("/captcha/check"),
    SENDSMS("/captcha/sendsms"),
    TFASMS("/tfa/sms"),
    UPDATE_REV_MILESTONE("/revisions/update"),
    FAVORITE_GROUP_CREATE("/favorite/create"),
    FAVORITE_GROUP_UPDATE("/favorite/update"),
    FAVORITE_GROUP_DELETE("/favorite/delete"),
    FAVORITE_GROUP_LIST("/favorite/list"),
    ADD_TO_FAVORITE_GROUP("/bookmark/create"),
    REMOVE_FROM_FAVORITES("/bookmark/delete_by_neid"),
    LINK_FOLDER_META("/delivery/metadata"),
    SEARCH_CLICK_LOG_ROUTER("/saveClickLogRouter"),
    OAUTH_LOGIN("/authlogin/get"),
    REQUEST_APPROVAL_FILE_TAG("/approval_file/tag"),
    REQUEST_APPROVAL_FILE_PUBLISH_FLOW_LIST("/approval_file/publish_flow/list"),
    /**
     * This path is the list path above without its /list suffix.
     */
    REQUEST_APPROVAL_FILE_PUBLISH_FLOW_DETAILS("/approval_file/publish_flow"),
    REQUEST_APPROVAL_FILE_PUBLISH_FLOW_LIST_SELF("/approval_file/publish_flow/applicableSelf"),
    REQUEST_APPROVAL_FILE_PUBLISH_FLOW_CREATE("/approval_file/publish/create"),
    REQUEST_APPROVAL_FILE_PUBLISH_FLOW_SUBMIT("/approval_file/publish/submit"),
    REQUEST_APPROVAL_FILE_DELETE("/approval_file/file/delete"),
    REQUEST_APPROVAL_FILE_ADD_FROM_BOX("/approval_file/file/add"),
    /**
     * Unlike its neighbours, this path sits under /approval, not /approval_file.
     */
    REQUEST_APPROVAL_FILE_APPROVAL_DETAIL("/approval/detail"),
    REQUEST_APPROVAL_FILE_APPROVAL_FILE_LIST("/approval_file/file/list");
    /**
     * Static and shared by all constants; no code here assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private String mPath;

    /**
     * The path is set once per constant. No code here reassigns it, so getPath always
     * returns the literal given above.
     */
    private HttpRequestUrl(String path) {
        this.mPath = path;
    }

    public String getPath() {
        return this.mPath;
    }
}
