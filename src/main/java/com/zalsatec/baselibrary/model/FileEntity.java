/*
 * Models one file or folder entry of a cloud file space and keeps a local SQLite cache of such
 * entries in the metadata table. Entries are built from server JSON (fromJson,
 * fromJsonFromFastJson, fromJsonFromExchangeContent), from group records or by copying another
 * entry; the two main JSON builders end with compute, which derives parent, name, sort rank and a
 * normalized modified time from the raw path and flags. saveOrUpdate, insert and update write an
 * entry keyed by the text pathType + path + neid, while the select, selectChildren, count and
 * delete families query or remove rows through one shared DatabaseManager. Permission questions
 * are answered by handing accessMode to PermissionFlags, and the upgradeVersion methods add
 * columns as the cache schema grows. Most methods first ask PatchProxy whether a redirect is
 * installed in changeQuickRedirect and, when the result is supported, return that result instead
 * of running their own body.
 */
package com.zalsatec.baselibrary.model;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.R;
import com.zalsatec.baselibrary.model.database.DatabaseManager;
import com.zalsatec.baselibrary.model.tag.ClassificationTagEntity;
import com.zalsatec.baselibrary.model.tag.SaveTagEntity;
import com.zalsatec.baselibrary.model.tag.TagEntity;
import com.zalsatec.baselibrary.util.ConstantKeys;
import com.zalsatec.baselibrary.util.DateUtil;
import com.zalsatec.baselibrary.util.FileSizeUtil;
import com.zalsatec.baselibrary.util.LanguageUtil;
import com.zalsatec.baselibrary.util.Logger;
import com.zalsatec.baselibrary.util.common.PermissionFlags;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FileEntity implements Serializable {
    /**
     * Redirect slot passed to PatchProxy.proxy at the top of most methods; each call also passes
     * its own integer id, static flag and parameter types so a redirect can tell the methods
     * apart.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final long serialVersionUID = 3512011303848957982L;

    /**
     * Every query, insert, update and delete in this class targets this single table name.
     */
    public static final String TABLE_NAME = "metadata";

    /**
     * One DatabaseManager instance, fetched when the class loads and shared by all static and
     * instance database methods here.
     */
    protected static DatabaseManager mDBManager = DatabaseManager.getInstance();
    /**
     * Log tag used by saveOrUpdate when it logs a swallowed exception.
     */
    protected static final String TAG = FileEntityBase.class.getSimpleName();
    public static final int APPROVAL_ID_DEFAULT = 0;//审批id

    /**
     * Matches modified text shaped like yyyy-MM-ddTHH:mm:ss+hhmm; compute keeps group 1 (the date)
     * and group 2 (the time) and drops the offset.
     */
    public static final Pattern sTimePattern = Pattern
            .compile("(\\d{2,4}\\-\\d{2}\\-\\d{2})T(\\d{2}:\\d{2}:\\d{2})\\+\\d{4}");

    /**
     * Same shape with a colon inside the offset (+hh:mm); compute tries it only after sTimePattern
     * fails to match.
     */
    public static final Pattern sTimePattern1 = Pattern
            .compile("(\\d{2,4}\\-\\d{2}\\-\\d{2})T(\\d{2}:\\d{2}:\\d{2})\\+\\d{2}:\\d{2}");
    /*
     * folder_dc_type 0- 团队 1- 原生 2- 外置1 3- 外置2 4-融合空间
     */
    public static final int FOLDER_DC_TYPE_TEAM = 0;
    public static final int FOLDER_DC_TYPE_NATIVE = 1;
    public static final int FOLDER_DC_TYPE_OUTSIDE_1 = 2;
    public static final int FOLDER_DC_TYPE_OUTSIDE_2 = 3;
    public static final int FOLDER_DC_TYPE_RONGHE = 4;

    /**
     * Column names of the metadata table. insert, update and the cursor mapper in select must
     * agree on this set, and columns added after the first schema are created by the
     * upgradeVersion methods.
     */
    public static final String COLUMN_PREFIX_NEID = "_prefix_neid";

    /**
     * Holds the unique row key pathType + path + neid written by insert and matched by update; it
     * is not the same text as the fullPath field built by the JSON parsers, which has no neid.
     */
    public static final String COLUMN_FULL_PATH = "_path";
    public static final String COLUMN_PARENT = "_parent";
    public static final String COLUMN_ORDER = "_order";
    public static final String COLUMN_NAME = "_name";
    public static final String COLUMN_REV = "_rev";
    public static final String COLUMN_BYTES = "_bytes";
    public static final String COLUMN_NSID = "_nsid";
    public static final String COLUMN_CREATOR = "_creator";
    public static final String COLUMN_CREATOR_UID = "_creator_uid";
    public static final String COLUMN_HASH = "_hash";
    public static final String COLUMN_ACCESS_MODE = "_access_mode";
    public static final String COLUMN_DELIVERY_CODE = "_delivery_code";
    public static final String COLUMN_HAS_MORE_VERSION = "_has_more_version";
    public static final String COLUMN_IS_DIR = "_is_dir";
    public static final String COLUMN_IS_SHARED = "_is_shared";
    public static final String COLUMN_SHARE_DIR = "_share_dir";
    public static final String COLUMN_IS_DELETED = "_is_deleted";
    public static final String COLUMN_MODIFIED = "_modified";
    /**
     * Stores the entry's own path (the path field), while _parent holds the parent directory
     * derived by compute; path lookups filter on this column and child listings filter on _parent.
     */
    public static final String COLUMN_PATH = "_sub_path";
    public static final String COLUMN_LOCK_UID = "_lock_uid";
    public static final String COLUMN_NEID = "_neid";
    public static final String COLUMN_PATH_TYPE = "_path_type";
    public static final String COLUMN_FROM = "_from";
    public static final String COLUMN_SHARE_TO_PERSONAL = "_share_to_personal";
    public static final String COLUMN_CURSOR = "_cursor";
    public static final String COLUMN_IS_TEAM = "_is_team";
    public static final String COLUMN_TEAM_ID = "_team_id";
    public static final String COLUMN_PARENT_NEID = "_parent_neid";
    public static final String COLUMN_BOOKMARK_ID = "_bookmark_id";
    public static final String COLUMN_COMMENT_NUM = "_comment_num";
    public static final String COLUMN_UTIME = "_utime";
    public static final String COLUMN_UPDATOR = "_updator";
    public static final String COLUMN_ISVIRUS = "_is_virus";
    public static final String COLUMN_DIR_TYPE = "_dir_type";

    public static final String COLUMN_IS_BOOKMARK = "_is_bookmark";
    public static final String COLUMN_VERSION = "_version";
    public static final String COLUMN_HAS_MORE = "_has_more";
    public static final String COLUMN_BEING_EDITED = "_being_Edited";

    public static final String COLUMN_FOLDER_DC_TYPE = "_folder_dc_type";
    public static final String COLUMN_ACCESS_RESTRICTION = "_access_restriction";
    public static final String COLUMN_REGION_ID = "_region_id";
    public static final String COLUMN_AUTHABLE = "_authable";
    public static final String COLUMN_HAS_DOCS_LOCK = "_has_docs_lock";

    public static final int ACCESS_RESTRICTION_NOT_LIMIT= 0;//当前密级标签的受控范围对所有人都开放
    /**
     * Path text of a space root; exists switches to a neid lookup when parent equals it, and
     * selectChildren drops the prefix_neid filter when the folder path equals it.
     */
    public static final String DATABOX_ROOT = "/";

    /**
     * Sort ranks set by compute and stored in _order. selectChildren always sorts ascending on
     * _order first, so team folders list before share-type, normal-type and shared folders, other
     * folders follow, and plain files (64) come last.
     */
    public static final int ORDER_TEAM_DIR = 1;
    public static final int ORDER_YUN_SHARE_DIR = 2;
    public static final int ORDER_YUN_NORMAL_DIR = 4;
    public static final int ORDER_SHARED_DIR = 8;
    public static final int ORDER_SUB_SHARED_DIR = 16;
    public static final int ORDER_NORMAL_DIR = 32;
    public static final int ORDER_NORMAL_FILE = 64;

    /**
     * Values of pathType. ent and self entries are looked up by path and type alone, while the
     * other types also need neid or prefix_neid to tell rows apart.
     */
    public static final String PATH_TYPE_ENT = "ent";
    public static final String PATH_TYPE_SELF = "self";
    public static final String PATH_TYPE_SHARE_IN = "share_in";
    public static final String PATH_TYPE_SHARE_OUT = "share_out";
    public static final String PATH_TYPE_LINK = "Link";
    public static final String PATH_TYPE_APPROVAL = "approval";

    /**
     * Set only by fromJson, straight from the parseType key.
     */
    public String parseType;

    public Boolean authable;
    public int commentNum;//评论总数
    public int bookmarkId;

    public int dirs;
    public int files;
    public int totalSize;
    public String dc_name;
    public int topSort;
    public Boolean isTeam;//是否为团队空间文件
    /**
     * Paging cursor stored with a folder row. The JSON parsers leave it empty, and exists then
     * copies the cached value back in so saveOrUpdate does not overwrite it with empty text.
     */
    public String cursor;
    public boolean isBeingEdited;//是否正在编辑

    /**
     * Set only by fromJson from the simValue and simLab keys; a missing simValue reads as NaN, not
     * 0.
     */
    public double simValue;
    public String simLab;

    public String downloadUrl;

    public boolean slave_datacenter_switch;//切换到备数据中心的开关
    public boolean folder_choice_datacenter;//文件是否选择数据中心
    //是否是敏捷协作
    public boolean isCoroprate;
    //是否促添加水印功能
    public boolean isCanAddWaterMark;
    //是否显示允许协作者编辑
    public boolean isShowAllowEditView;

    public String parent;
    /**
     * Sort rank from the ORDER_ constants, assigned by compute and persisted in _order.
     */
    public int order;
    public int creatorUid;//创建者id

    public String name;//文件名称

    public String filename;//完整的名称
    public String tags;
    // 完整的路径，用于数据库查询时唯一标识
    public String fullPath;

    // 父目录 neid
    public long parentneid;

    public String path;//带文件名称的完整路径

    public String nsid;
    public String rev;

    /**
     * File size in bytes; getDesc formats it for files, and it is the column behind the size sort
     * options.
     */
    public long bytes;

    public String creator;//创建者名称

    public String hash;

    /**
     * Emptied when the server sends the text null; hasLink treats any non-empty value as an
     * existing link.
     */
    public String deliveryCode;
    /**
     * Raw delivery_code from fromJson and fromJsonFromFastJson, kept without the null-text
     * clean-up applied to deliveryCode.
     */
    public String mDeliveryCode;

    public Boolean hasMoreVersion;
    public String updator;//更新者

    /**
     * These flags are Boolean wrappers and compute unboxes isTeam and isDir, so a null in either
     * makes compute throw; the constructor and the JSON parsers always give them values.
     */
    public Boolean isDir;
    public Boolean isShareDir;
    public Boolean isShared;
    public Boolean isDeleted;
    public Boolean is_bookmark;//书签
    public Boolean hasDocsLock;

    public String from;

    /**
     * After compute it holds either the text as received or yyyy-MM-dd HH:mm:ss with the offset
     * removed; getDesc parses that second form.
     */
    public String modified;//修改时间

    /**
     * Defaults to -1, becomes 0 when the server sends none, and forms the tail of the row key in
     * insert and update.
     */
    public long neid;

    public int teamId; // 团队ID

    /**
     * Permission value handed to every PermissionFlags check; -1 marks a canceled entry (see
     * isCanceled).
     */
    public int accessMode;
    /**
     * Uid of the lock holder as text. "0" or empty means unlocked, and the value is compared with
     * ContextBase.userId to tell the user's own locks from other users' locks.
     */
    public String lock_uid;

    public int regionId;
    /**
     * Paging flag saved with cursor; it starts true and exists copies the cached value in when the
     * entity has no cursor of its own.
     */
    public Boolean hasMore;
    public Boolean shareToPersonal;
    public String pathType;
    /**
     * Kept as text; outside the ent and self spaces it is an extra filter in lookups, child
     * listings and bulk deletes.
     */
    public String prefix_neid;

    public String version;
    public String utime;
    public int contentSize;
    public boolean isVirus;

    /**
     * Server size text from fromJson and fromJsonFromExchangeContent, separate from bytes.
     */
    public String size;
    public int folderDcType;
    public int accessRestriction;
    public boolean checked;
    public String content;
    public long approvalId;
    public String approvalUsers;
    public ArrayList<TagEntity> tagsList;

    public List<SaveTagEntity> saveTagsList;
    public ClassificationTagEntity classificationTag;//密级标签
    public String toastMsg;

    /**
     * Compared with FileEntityHelper constants by compute, isYunFile and isGroupItem; fromGroup
     * sets the group value.
     */
    public int dirType;
    public boolean isGroupFolder;
    public int groupRole;
    public String groupId;
    //文件保护状态
    public String protectionStatus;
    public boolean isMustApproval;
    public boolean ocrTag;
    /**
     * One name per object in the JSON labels array; stays null when the array is missing or empty.
     */
    public String[] labels;
    public String nameForSearch; //搜索用的名称

    public String exchangeTaskId;
    public String previewType;
    public String previewWay;
    public String mDownloadUrl;
    public String mMetadataUrl;

    public boolean isOldData; //是否为原始数据

    /**
     * Gives strings empty text and flags concrete values so compute, isRoot and the ContentValues
     * writes can read them without null checks. lock_uid "0" means unlocked, and neid and
     * parentneid start at -1, distinct from the 0 the JSON parsers use for a missing neid.
     */
    public FileEntity() {
        parent = "";
        // Until compute runs, every new entry ranks as a plain file.
        order = ORDER_NORMAL_FILE;
        name = "";
        fullPath = "";
        parentneid = -1;
        path = "";
        nsid = "";
        rev = "";
        bytes = 0;
        creator = "";
        hash = "";
        accessMode = 0;
        deliveryCode = "";
        hasMoreVersion = false;
        isDir = false;
        isShareDir = false;
        isShared = false;
        lock_uid = "0";
        isDeleted = false;
        isTeam = false;
        teamId = 0;
        modified = "";
        cursor = "";
        hasMore = true;
        neid = -1;
        pathType = "";
        shareToPersonal = true;
        from = "";
        prefix_neid = "";
        is_bookmark = false;
        version = "";
        checked = false;
        size = "";
        authable = false;
        commentNum = 0;
        bookmarkId = 0;
        isMustApproval = false;
        isVirus = false;
        ocrTag = false;
        tagsList = new ArrayList<>();
        saveTagsList = new ArrayList<>();
        topSort = 0;
        creatorUid = 0;
        nameForSearch = "";
        dirType = 0;
        isGroupFolder = false;
        groupRole = -1;
        simValue = 0.0;
        previewType = "";
        previewWay = "";
        slave_datacenter_switch = false;
        folder_choice_datacenter = false;
        isCoroprate = false;
        isCanAddWaterMark = false;
        isShowAllowEditView = true;
    }

    /**
     * Counts cached rows whose _parent equals this entity's path, with the same path type and
     * access restriction 0. It loads every matching row and returns the list size; for entity path
     * "/docs" rows with paths "/docs/a" and "/docs/b" both count.
     */
    public static int count(FileEntity fileEntity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{fileEntity}, null, changeQuickRedirect, true, 1764, new Class[]{FileEntity.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return ((Integer) proxyResult.result).intValue();
        }
        String selection = FileEntity.COLUMN_PARENT + "=? AND "
                + FileEntity.COLUMN_PATH_TYPE + "=?" + " AND "
                + FileEntity.COLUMN_ACCESS_RESTRICTION + "=?";
        return FileEntity.select(selection,
                new String[]{fileEntity.path, fileEntity.pathType, String.valueOf(ACCESS_RESTRICTION_NOT_LIMIT)},
                null, null, null, null).size();
    }

    /**
     * Passes no selection and no arguments to the delete, so every row of the metadata table is
     * targeted.
     */
    public static void deleteAll() {
        if (PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1727, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mDBManager.delete(FileEntity.TABLE_NAME, null, null);
    }

    /**
     * Removes only descendants of path, not the row for path itself: for "/docs" the pattern
     * "/docs/%" matches "/docs/a.txt" and "/docs/sub/b" but neither "/docs" nor "/docs2". Rows
     * must also match pathType and prefixNeid exactly, and a null path throws on concat.
     */
    public static void deleteChildren(String path, String pathType, String prefixNeid) {
        if (PatchProxy.proxy(new Object[]{path, pathType, prefixNeid}, null, changeQuickRedirect, true, 1728, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        String selection = FileEntity.COLUMN_PATH + " LIKE ? AND " + COLUMN_PATH_TYPE + "=?" + " AND " + COLUMN_PREFIX_NEID + "=?";
        mDBManager.delete(TABLE_NAME, selection, new String[]{path.concat("/%"), pathType, prefixNeid});
    }

    /**
     * Removes every row for exactly this path in one path type, leaving descendants in place and
     * ignoring neid and prefix_neid, so rows that differ only in those columns all go.
     */
    public static void deleteItem(String path, String pathType) {
        if (PatchProxy.proxy(new Object[]{path, pathType}, null, changeQuickRedirect, true, 1729, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        mDBManager.delete(TABLE_NAME, FileEntity.COLUMN_PATH + "=? AND " + COLUMN_PATH_TYPE + "=?", new String[]{path, pathType});
    }

    /**
     * Finds the cached row that saveOrUpdate should replace. ent and self types match on path and
     * type only; other types add neid when the entry sits directly under "/" and prefix_neid
     * otherwise.
     */
    private boolean exists() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1765, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        FileEntity last;
        if (PATH_TYPE_ENT.equals(pathType) || PATH_TYPE_SELF.equals(pathType)) {
            last = FileEntity.select(path, pathType);
        } else {
            if (DATABOX_ROOT.equals(parent)) {
                last = FileEntity.select(path, pathType, neid);
            } else {
                last = FileEntity.select(path, pathType, prefix_neid);
            }
        }
        boolean ret = last != null;
        // When a row exists and this entity carries no cursor, the stored cursor and hasMore are
        // copied in, so the update that follows writes them back instead of clearing the paging
        // state.
        if (ret && (cursor == null || cursor.equals(""))) {
            cursor = last.cursor;
            hasMore = last.hasMore;
        }
        return ret;
    }

    /**
     * Copies a chosen set of fields into a fresh entity without running compute. Skipped fields
     * such as filename, tags, labels, updator, utime, creatorUid, commentNum and isCoroprate keep
     * constructor defaults, and tagsList and saveTagsList start as new empty lists rather than
     * shared ones.
     */
    public static FileEntity fromFileEntity(FileEntity file) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{file}, null, changeQuickRedirect, true, 1769, new Class[]{FileEntity.class}, FileEntity.class);
        if (proxyResult.isSupported) {
            return (FileEntity) proxyResult.result;
        }
        FileEntity entity = new FileEntity();
        entity.accessMode = file.accessMode;
        entity.bytes = file.bytes;
        entity.checked = file.checked;
        entity.contentSize = file.contentSize;
        entity.creator = file.creator;
        entity.cursor = file.cursor;
        entity.deliveryCode = file.deliveryCode;
        entity.dirs = file.dirs;
        entity.files = file.files;
        entity.from = file.from;
        entity.fullPath = file.fullPath;
        entity.hash = file.hash;
        entity.hasMore = file.hasMore;
        entity.hasMoreVersion = file.hasMoreVersion;
        entity.is_bookmark = file.is_bookmark;
        entity.isDeleted = file.isDeleted;
        entity.isDir = file.isDir;
        entity.isShared = file.isShared;
        entity.isShareDir = file.isShareDir;
        entity.isTeam = file.isTeam;
        entity.lock_uid = file.lock_uid;
        entity.modified = file.modified;
        entity.name = file.name;
        entity.neid = file.neid;
        entity.nsid = file.nsid;
        entity.order = file.order;
        entity.parent = file.parent;
        entity.parentneid = file.parentneid;
        entity.path = file.path;
        entity.pathType = file.pathType;
        entity.prefix_neid = file.prefix_neid;
        entity.rev = file.rev;
        entity.shareToPersonal = file.shareToPersonal;
        entity.size = file.size;
        entity.teamId = file.teamId;
        entity.totalSize = file.totalSize;
        entity.version = file.version;
        entity.folderDcType = file.folderDcType;
        entity.accessRestriction = file.accessRestriction;
        entity.regionId = file.regionId;
        entity.hasDocsLock = file.hasDocsLock;
        entity.authable = file.authable;
        entity.isVirus = file.isVirus;
        entity.isGroupFolder = file.isGroupFolder;
        entity.groupId = file.groupId;
        entity.groupRole = file.groupRole;
        entity.dirType = file.dirType;
        entity.topSort = file.topSort;
        return entity;
    }

    /**
     * Builds a directory entry for a collaboration group, flagged with isCoroprate and the group
     * dir type so isGroupItem returns true. compute is not called, so parent stays empty and order
     * stays ORDER_NORMAL_FILE even though isDir is true.
     */
    public static FileEntity fromGroup(GroupEntity group) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{group}, null, changeQuickRedirect, true, 1768, new Class[]{GroupEntity.class}, FileEntity.class);
        if (proxyResult.isSupported) {
            return (FileEntity) proxyResult.result;
        }
        FileEntity entity = new FileEntity();
        entity.path = group.folderPath;
        entity.pathType = group.pathType;
        // Long.parseLong throws NumberFormatException when group.neid is null or not a number, and
        // the exception reaches the caller.
        entity.neid = Long.parseLong(group.neid);
        entity.nsid = group.nsid;
        entity.accessMode = group.accessMode;
        entity.filename = entity.name = group.name;
        entity.modified = DateUtil.formatDateTimeLocalized(group.mtime);
        entity.isDir = true;
        entity.isCoroprate = true;//敏捷协作标志
        entity.dirType = FileEntityHelper.DIR_TYPE_GROUP;//敏捷协作特殊标志
        entity.groupId = group.id;
        return entity;
    }

    /**
     * Maps each group through fromGroup in list order; a bad neid in any group aborts the whole
     * list.
     */
    public static List<FileEntity> fromGroupList(List<GroupEntity> groups) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{groups}, null, changeQuickRedirect, true, 1767, new Class[]{List.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<FileEntity> list = new ArrayList<>();
        for (GroupEntity entity : groups) {
            list.add(fromGroup(entity));
        }
        return list;
    }

    /**
     * Main server-JSON parser. Missing keys fall back to the org.json defaults of 0, false, empty
     * text or NaN; a JSON null read through optString arrives as the text "null", which is why
     * deliveryCode, hash and pathType are cleaned after reading. It ends with compute, so parent,
     * name, order and modified are derived from the parsed values.
     */
    public static FileEntity fromJson(JSONObject json) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{json}, null, changeQuickRedirect, true, 1770, new Class[]{JSONObject.class}, FileEntity.class);
        if (proxyResult.isSupported) {
            return (FileEntity) proxyResult.result;
        }
        FileEntity entity = new FileEntity();
        entity.accessMode = json.optInt("access_mode");
        entity.bytes = json.optLong("bytes");
        entity.creator = json.optString("creator");
        // Always starts with an empty cursor; exists later refills it from the cached row.
        entity.cursor = "";
        entity.deliveryCode = json.optString("delivery_code");
        if (entity.deliveryCode != null
                && entity.deliveryCode.equalsIgnoreCase("null")) {
            entity.deliveryCode = "";
        }
        entity.hash = json.optString("hash");
        if (entity.hash != null && entity.hash.equalsIgnoreCase("null")) {
            entity.hash = "";
        }
        entity.hasMoreVersion = json.optBoolean("has_more_version");
        entity.isDeleted = json.optBoolean("is_deleted");
        entity.isDir = json.optBoolean("is_dir");
        entity.isShared = json.optBoolean("is_shared");
        entity.isShareDir = json.optBoolean("share_dir");
        entity.modified = json.optString("modified");
        entity.nsid = json.optString("nsid");

        entity.parseType = json.optString("parseType");

        String path = json.optString("path");

        // 如果是文件且返回了文件类型
        if (!entity.isDir) {
            String downloadFiletype = json.optString("download_filetype");
            // 有些文件的后缀是非正常的，所以要获取后缀名时，要根据这个值给修改过来
            int pointPosition = path.lastIndexOf(".");
            if (pointPosition != -1) {
                String lastType = path.substring(pointPosition);
                if (!TextUtils.isEmpty(downloadFiletype) && !TextUtils.equals(lastType, downloadFiletype)) {
                    path = path.substring(0, path.lastIndexOf(".")) + downloadFiletype;
                }
            }
        }
        entity.path = path;
        entity.rev = json.optString("rev");
        // A missing lock_uid reads as 0 and so becomes the unlocked text "0".
        entity.lock_uid = "" + json.optInt("lock_uid");
        entity.isTeam = (json.optBoolean("is_team")) ? true : false;
        entity.contentSize = json.optInt("content_size");
        entity.totalSize = json.optInt("total_size");
        // Text that StringUtils.isEmpty accepts as empty gives neid 0; any other text goes to
        // Long.parseLong, so a non-numeric neid throws NumberFormatException out of fromJson.
        if (StringUtils.isEmpty(json.optString("neid"))) {// 有的接口返回的neid是null，所以单独出来处理一下
            entity.neid = 0;
        } else {
            entity.neid = Long.parseLong(json.optString("neid"));
        }
        entity.from = json.optString("from");
        entity.pathType = json.optString("path_type");
        // fullPath is built from the raw path_type, before the "null" text is cleared below, and
        // unlike the _path column key it carries no neid.
        entity.fullPath = entity.pathType + entity.path;
        if (entity.pathType != null && entity.pathType.equalsIgnoreCase("null")) {
            entity.pathType = "";
        }

        // topSort changes only for a non-zero value; 0 or a missing key keeps the constructor's 0.
        if (!(json.optInt("topSort") == 0)) {
            entity.topSort = json.optInt("topSort");
        }
        entity.shareToPersonal = json.optBoolean("share_to_personal");
        entity.prefix_neid = json.optString("prefix_neid");
        entity.hasDocsLock = json.optBoolean("has_docs_lock");
        entity.version = json.optString("rev_index");
        entity.folderDcType = json.optInt("folder_dc_type");
        entity.accessRestriction = json.optInt("access_restriction");
        entity.regionId = json.optInt("region_id");
        entity.authable = json.optBoolean("authable");
        entity.updator = json.optString("updator");//更新者
        // A missing utime reads as 0 and is still passed through DateUtil.formatDateTime.
        entity.utime = DateUtil.formatDateTime(json.optLong("utime"));
        entity.filename = json.optString("filename");//完整名称
        entity.tags = json.optString("tags");//标签
        entity.mDeliveryCode = json.optString("delivery_code");
        entity.mDownloadUrl = json.optString("download_url");
        entity.mMetadataUrl = json.optString("metadata_url");
        entity.content = getContent(json);
        entity.dirType = json.optInt("dir_type");
        entity.is_bookmark = json.optBoolean("is_bookmark");
        entity.creatorUid = json.optInt("creator_uid");//创建者ID
        entity.nameForSearch = json.optString("title");
        entity.isGroupFolder = json.optBoolean("is_group");
        entity.groupRole = json.optInt("group_role");
        entity.groupId = json.optString("group_id");
        //密级
        JSONArray labelJa = json.optJSONArray("labels");
        // labels gets one slot per array element; an element that is not an object prints its
        // stack trace and leaves that slot null.
        if (labelJa != null && labelJa.length() > 0) {
            entity.labels = new String[labelJa.length()];
            for (int i = 0; i < labelJa.length(); i++) {
                try {
                    JSONObject jobj = labelJa.getJSONObject(i);
                    entity.labels[i] = jobj.optString("name");//采用文件的密级名称
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        entity.protectionStatus = json.optString("protection_status");//采用生命周期字段

        entity.size = json.optString("size");
        entity.simValue = json.optDouble("simValue");
        entity.simLab = json.optString("simLab");
        entity.toastMsg = json.optString(ConstantKeys.KEY_TOAST_MSG);
        /* 冷备相关*/
        entity.slave_datacenter_switch = json.optBoolean("slave_datacenter_switch");
        entity.folder_choice_datacenter = json.optBoolean("folder_choice_datacenter");

        // Must stay last: it reads path, pathType, isDir, isTeam, isShared, dirType and modified,
        // which are all set above.
        entity.compute();

        return entity;
    }

    /**
     * Parses each element with fromJson in array order; an element that is not an object reaches
     * fromJson as null and throws NullPointerException on the first read.
     */
    public static List<FileEntity> fromJsonArray(JSONArray array) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{array}, null, changeQuickRedirect, true, 1773, new Class[]{JSONArray.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        List<FileEntity> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            FileEntity entity = fromJson(array.optJSONObject(i));
            list.add(entity);
        }
        return list;
    }

    /**
     * Parser for the exchange-content JSON shape: it reads the parent neid from pid, formats utime
     * with formatFullDateTime and takes content directly. Unlike fromJson it keeps the path as
     * sent without the suffix swap and never calls compute, so parent, name and order stay at
     * constructor defaults and modified keeps the server format.
     */
    public static FileEntity fromJsonFromExchangeContent(JSONObject jsonObject) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jsonObject}, null, changeQuickRedirect, true, 1766, new Class[]{JSONObject.class}, FileEntity.class);
        if (proxyResult.isSupported) {
            return (FileEntity) proxyResult.result;
        }
        FileEntity entity = new FileEntity();
        entity.prefix_neid = jsonObject.optString("prefix_neid");
        entity.parentneid = jsonObject.optLong("pid"); // 父目录的neid
        entity.totalSize = jsonObject.optInt("total_size");
        entity.contentSize = jsonObject.optInt("content_size");
        entity.accessMode = jsonObject.optInt("access_mode");
        entity.bytes = jsonObject.optLong("bytes");
        entity.creator = jsonObject.optString("creator");
        entity.deliveryCode = jsonObject.optString("delivery_code");
        if (entity.deliveryCode != null
                && entity.deliveryCode.equalsIgnoreCase("null")) {
            entity.deliveryCode = "";
        }
        entity.hash = jsonObject.optString("hash");
        if (entity.hash != null && entity.hash.equalsIgnoreCase("null")) {
            entity.hash = "";
        }
        entity.hasMoreVersion = jsonObject.optBoolean("has_more_version");
        entity.isDeleted = jsonObject.optBoolean("is_deleted");
        entity.isDir = jsonObject.optBoolean("is_dir");
        entity.isShared = jsonObject.optBoolean("is_shared");
        entity.isShareDir = jsonObject.optBoolean("share_dir");
        entity.modified = jsonObject.optString("modified");
        entity.is_bookmark = jsonObject.optBoolean("is_bookmark");
        entity.creator = jsonObject.optString("creator");
        entity.size = jsonObject.optString("size");
        entity.nsid = jsonObject.optString("nsid");
        entity.path = jsonObject.optString("path");
        entity.rev = jsonObject.optString("rev");
        entity.lock_uid = "" + jsonObject.optInt("lock_uid");
        entity.isTeam = jsonObject.optBoolean("is_team");
        // Same neid rule as fromJson: empty text gives 0, and any other text must parse as a long.
        if (StringUtils.isEmpty(jsonObject.optString("neid"))) {// 有的接口返回的neid是null，所以单独出来处理一下
            entity.neid = 0;
        } else {
            entity.neid = Long.parseLong(jsonObject.optString("neid"));
        }
        entity.from = jsonObject.optString("from");
        entity.pathType = jsonObject.optString("path_type");
        // fullPath again uses the raw path_type, before the "null" clean-up.
        entity.fullPath = entity.pathType + entity.path;
        if (entity.pathType != null && entity.pathType.equalsIgnoreCase("null")) {
            entity.pathType = "";
        }
        entity.shareToPersonal = jsonObject.optBoolean("share_to_personal");
        entity.version = jsonObject.optString("rev_index");
        entity.folderDcType = jsonObject.optInt("folder_dc_type");
        entity.accessRestriction = jsonObject.optInt("access_restriction");
        entity.regionId = jsonObject.optInt("region_id");
        entity.authable = jsonObject.optBoolean("authable");
        entity.updator = jsonObject.optString("updator");//更新者
        entity.utime = DateUtil.formatFullDateTime(jsonObject.optLong("utime"));
        entity.filename = jsonObject.optString("filename");//完整名称
        entity.creatorUid = jsonObject.optInt("creator_uid");//创建者ID
        entity.isGroupFolder = jsonObject.optBoolean("is_group");
        entity.dirType = jsonObject.optInt("dir_type");
        entity.hasDocsLock = jsonObject.optBoolean("has_docs_lock");
        entity.content = jsonObject.optString("content");
        entity.tags = jsonObject.optString("tags");//标签

        return entity;
    }

    /**
     * Same mapping as fromJson, including the suffix swap and the closing compute, but it does not
     * read parseType, size, simValue, simLab, toastMsg or the two datacenter switches; those keep
     * constructor defaults (simValue 0.0, size empty, switches false).
     */
    public static FileEntity fromJsonFromFastJson(JSONObject json) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{json}, null, changeQuickRedirect, true, 1771, new Class[]{JSONObject.class}, FileEntity.class);
        if (proxyResult.isSupported) {
            return (FileEntity) proxyResult.result;
        }
        FileEntity entity = new FileEntity();
        entity.accessMode = json.optInt("access_mode");
        entity.bytes = json.optLong("bytes");
        entity.creator = json.optString("creator");
        entity.cursor = "";
        entity.deliveryCode = json.optString("delivery_code");
        if (entity.deliveryCode != null
                && entity.deliveryCode.equalsIgnoreCase("null")) {
            entity.deliveryCode = "";
        }
        entity.hash = json.optString("hash");
        if (entity.hash != null && entity.hash.equalsIgnoreCase("null")) {
            entity.hash = "";
        }
        entity.hasMoreVersion = json.optBoolean("has_more_version");
        entity.isDeleted = json.optBoolean("is_deleted");
        entity.isDir = json.optBoolean("is_dir");
        entity.isShared = json.optBoolean("is_shared");
        entity.isShareDir = json.optBoolean("share_dir");
        entity.modified = json.optString("modified");
        entity.nsid = json.optString("nsid");
        String path = json.optString("path");

        // 如果是文件且返回了文件类型
        if (!entity.isDir) {
            String downloadFiletype = json.optString("download_filetype");
            // 有些文件的后缀是非正常的，所以要获取后缀名时，要根据这个值给修改过来
            int pointPosition = path.lastIndexOf(".");
            if (pointPosition != -1) {
                String lastType = path.substring(pointPosition);
                if (!TextUtils.isEmpty(downloadFiletype) && !TextUtils.equals(lastType, downloadFiletype)) {
                    path = path.substring(0, path.lastIndexOf(".")) + downloadFiletype;
                }
            }
        }
        entity.path = path;
        entity.rev = json.optString("rev");
        entity.lock_uid = "" + json.optInt("lock_uid");
        entity.isTeam = (json.optBoolean("is_team")) ? true : false;
        entity.contentSize = json.optInt("content_size");
        entity.totalSize = json.optInt("total_size");
        if (StringUtils.isEmpty(json.optString("neid"))) {// 有的接口返回的neid是null，所以单独出来处理一下
            entity.neid = 0;
        } else {
            entity.neid = Long.parseLong(json.optString("neid"));
        }
        entity.from = json.optString("from");
        entity.pathType = json.optString("path_type");
        entity.fullPath = entity.pathType + entity.path;
        if (entity.pathType != null && entity.pathType.equalsIgnoreCase("null")) {
            entity.pathType = "";
        }
        if (!(json.optInt("topSort") == 0)) {
            entity.topSort = json.optInt("topSort");
        }
        entity.shareToPersonal = json.optBoolean("share_to_personal");
        entity.prefix_neid = json.optString("prefix_neid");
        entity.hasDocsLock = json.optBoolean("has_docs_lock");
        entity.version = json.optString("rev_index");
        entity.folderDcType = json.optInt("folder_dc_type");
        entity.accessRestriction = json.optInt("access_restriction");
        entity.regionId = json.optInt("region_id");
        entity.authable = json.optBoolean("authable");
        entity.updator = json.optString("updator");//更新者
        entity.utime = DateUtil.formatDateTime(json.optLong("utime"));
        entity.filename = json.optString("filename");//完整名称
        entity.tags = json.optString("tags");//标签
        entity.mDeliveryCode = json.optString("delivery_code");
        entity.mDownloadUrl = json.optString("download_url");
        entity.mMetadataUrl = json.optString("metadata_url");
        entity.content = getContent(json);
        entity.dirType = json.optInt("dir_type");
        entity.is_bookmark = json.optBoolean("is_bookmark");
        entity.creatorUid = json.optInt("creator_uid");//创建者ID
        entity.nameForSearch = json.optString("title");
        entity.isGroupFolder = json.optBoolean("is_group");
        entity.groupRole = json.optInt("group_role");
        entity.groupId = json.optString("group_id");
        //密级
        JSONArray labelJa = json.optJSONArray("labels");
        if (labelJa != null && labelJa.length() > 0) {
            entity.labels = new String[labelJa.length()];
            for (int i = 0; i < labelJa.length(); i++) {
                try {
                    JSONObject jobj = labelJa.getJSONObject(i);
                    entity.labels[i] = jobj.optString("name");//采用文件的密级名称
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        entity.protectionStatus = json.optString("protection_status");//采用生命周期字段
        entity.compute();

        return entity;
    }

    /**
     * Shared reader for the content key used by fromJson and fromJsonFromFastJson; a missing key
     * yields empty text.
     */
    private static String getContent(JSONObject json) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{json}, null, changeQuickRedirect, true, 1772, new Class[]{JSONObject.class}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return json.optString("content");
    }

    /**
     * True only when the lock uid is neither "0" nor the current user's id: with userId "17", "0"
     * and "17" give false and "23" gives true. An empty string counts as locked by another here,
     * unlike in isLocked, and a null argument throws.
     */
    public static boolean isLockedByOther(String lockedUid) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{lockedUid}, null, changeQuickRedirect, true, 1738, new Class[]{String.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return !lockedUid.equals("0") && !lockedUid.equals(ContextBase.userId);
    }

    /**
     * Returns the first cached row with this path and path type, or null when there is none. No
     * order is given, so among rows differing only in neid or prefix_neid the one returned depends
     * on the query's natural order.
     */
    public static FileEntity select(String subPath, String pathType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{subPath, pathType}, null, changeQuickRedirect, true, 1755, new Class[]{String.class, String.class}, FileEntity.class);
        if (proxyResult.isSupported) {
            return (FileEntity) proxyResult.result;
        }
        String selection = FileEntity.COLUMN_PATH + "=? AND "
                + FileEntity.COLUMN_PATH_TYPE + "=?";
        List<FileEntity> fileEntityList = FileEntity.select(selection,
                new String[]{subPath, pathType}, null, null, null, null);
        if (fileEntityList.size() == 0) {
            return null;
        } else {
            return fileEntityList.get(0);
        }
    }

    /**
     * Lists one page of a folder's cached children. For ent and self spaces, and for the root path
     * "/", children are matched by parent path and type; otherwise prefix_neid must match too, so
     * same-named folders with different prefix_neid values stay apart.
     */
    public static List<FileEntity> selectChildren(FileEntity folder,
                                                  SortOption sort, int from, int size) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{folder, sort, new Integer(from), new Integer(size)}, null, changeQuickRedirect, true, 1761, new Class[]{FileEntity.class, SortOption.class, Integer.TYPE, Integer.TYPE}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        String selection = "";
        String[] selectionArgs = null;
        if (PATH_TYPE_ENT.equals(folder.pathType) || PATH_TYPE_SELF.equals(folder.pathType)
                || DATABOX_ROOT.equals(folder.path)) {
            selection = FileEntity.COLUMN_PARENT + "=? AND "
                    + FileEntity.COLUMN_PATH_TYPE + "=?";
            selectionArgs = new String[]{folder.path, folder.pathType};
        } else {
            selection = FileEntity.COLUMN_PARENT + "=? AND "
                    + FileEntity.COLUMN_PATH_TYPE + "=?" + " AND "
                    + FileEntity.COLUMN_PREFIX_NEID + "=?";
            selectionArgs = new String[]{folder.path, folder.pathType,
                    folder.prefix_neid};
        }

        // LIMIT and OFFSET ride at the end of the order-by text while the limit argument stays
        // null. With from 40, size 20 and sSortNameASC the text is "_order ASC, _name ASC LIMIT 20
        // OFFSET 40", i.e. rows 41 to 60 with folders ranked ahead of files.
        String limit = " LIMIT " + size + " OFFSET " + from;
        String orderby = sSortOrderASC.toString() + ", " + sort.toString()
                + limit;
        return FileEntity.select(selection, selectionArgs, null, null, orderby,
                null);
    }

    /**
     * Like select(subPath, pathType) but returns every matching row, which can include several
     * rows for one path that differ in neid or prefix_neid; an empty list when none match.
     */
    public static List<FileEntity> selectList(String subPath, String pathType) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{subPath, pathType}, null, changeQuickRedirect, true, 1760, new Class[]{String.class, String.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        String selection = FileEntity.COLUMN_PATH + "=? AND "
                + FileEntity.COLUMN_PATH_TYPE + "=?";
        return FileEntity.select(selection, new String[]{subPath, pathType},
                null, null, null, null);
    }

    /**
     * Schema step adding _cursor, _has_more and _share_dir. SQLite's ALTER TABLE ADD COLUMN fails
     * when the column already exists, so each step may run only against a table lacking its
     * columns; existing rows get NULL there, which select reads back as 0, false or null.
     */
    public static void upgradeVersion12(SQLiteDatabase db) {
        if (PatchProxy.proxy(new Object[]{db}, null, changeQuickRedirect, true, 1776, new Class[]{SQLiteDatabase.class}, Void.TYPE).isSupported) {
            return;
        }
        db.execSQL("ALTER TABLE " + FileEntity.TABLE_NAME + " ADD COLUMN "
                + FileEntity.COLUMN_CURSOR + " Text");
        db.execSQL("ALTER TABLE " + FileEntity.TABLE_NAME + " ADD COLUMN "
                + FileEntity.COLUMN_HAS_MORE + " Integer");
        db.execSQL("ALTER TABLE " + FileEntity.TABLE_NAME + " ADD COLUMN "
                + FileEntity.COLUMN_SHARE_DIR + " Integer");
    }

    /**
     * Adds _lock_uid; rows cached before this step read back a null lock_uid, which isLocked
     * treats as unlocked.
     */
    public static void upgradeVersionTo17(SQLiteDatabase db) {
        if (PatchProxy.proxy(new Object[]{db}, null, changeQuickRedirect, true, 1777, new Class[]{SQLiteDatabase.class}, Void.TYPE).isSupported) {
            return;
        }
        db.execSQL("ALTER TABLE " + FileEntity.TABLE_NAME + " ADD COLUMN "
                + FileEntity.COLUMN_LOCK_UID + " Text");
    }

    /**
     * Adds _neid and _path_type, which later lookups and the row key depend on, plus
     * _share_to_personal and _from.
     */
    public static void upgradeVersionTo18(SQLiteDatabase db) {
        if (PatchProxy.proxy(new Object[]{db}, null, changeQuickRedirect, true, 1778, new Class[]{SQLiteDatabase.class}, Void.TYPE).isSupported) {
            return;
        }
        db.execSQL("ALTER TABLE " + FileEntity.TABLE_NAME + " ADD COLUMN "
                + FileEntity.COLUMN_NEID + " Integer");
        db.execSQL("ALTER TABLE " + FileEntity.TABLE_NAME + " ADD COLUMN "
                + FileEntity.COLUMN_PATH_TYPE + " Text");
        db.execSQL("ALTER TABLE " + FileEntity.TABLE_NAME + " ADD COLUMN "
                + FileEntity.COLUMN_SHARE_TO_PERSONAL + " Integer");
        db.execSQL("ALTER TABLE " + FileEntity.TABLE_NAME + " ADD COLUMN "
                + FileEntity.COLUMN_FROM + " Integer");
    }

    /**
     * Adds _sub_path (COLUMN_PATH), which stores the path field, together with _prefix_neid and
     * _is_team.
     */
    public static void upgradeVersionTo20(SQLiteDatabase db) {
        if (PatchProxy.proxy(new Object[]{db}, null, changeQuickRedirect, true, 1779, new Class[]{SQLiteDatabase.class}, Void.TYPE).isSupported) {
            return;
        }
        db.execSQL("ALTER TABLE " + FileEntity.TABLE_NAME + " ADD COLUMN "
                + FileEntity.COLUMN_PATH + " Text");
        db.execSQL("ALTER TABLE " + FileEntity.TABLE_NAME + " ADD COLUMN "
                + FileEntity.COLUMN_PREFIX_NEID + " Text");
        db.execSQL("ALTER TABLE " + FileEntity.TABLE_NAME + " ADD COLUMN "
                + FileEntity.COLUMN_IS_TEAM + " Integer");
    }

    /**
     * Adds _parent_neid, which select reads into parentneid.
     */
    public static void upgradeVersionTo21(SQLiteDatabase db) {
        if (PatchProxy.proxy(new Object[]{db}, null, changeQuickRedirect, true, 1780, new Class[]{SQLiteDatabase.class}, Void.TYPE).isSupported) {
            return;
        }
        db.execSQL("ALTER TABLE " + FileEntity.TABLE_NAME + " ADD COLUMN "
                + FileEntity.COLUMN_PARENT_NEID + " Integer");
    }

    /**
     * Adds _is_bookmark; the Boolean is_bookmark is stored through ContentValues as 1 or 0.
     */
    public static void upgradeVersionTo28(SQLiteDatabase db) {
        if (PatchProxy.proxy(new Object[]{db}, null, changeQuickRedirect, true, 1781, new Class[]{SQLiteDatabase.class}, Void.TYPE).isSupported) {
            return;
        }
        db.execSQL("ALTER TABLE " + FileEntity.TABLE_NAME + " ADD COLUMN "
                + FileEntity.COLUMN_IS_BOOKMARK + " Integer");
    }

    /**
     * Adds _version, which holds the rev_index text.
     */
    public static void upgradeVersionTo29(SQLiteDatabase db) {
        if (PatchProxy.proxy(new Object[]{db}, null, changeQuickRedirect, true, 1782, new Class[]{SQLiteDatabase.class}, Void.TYPE).isSupported) {
            return;
        }
        db.execSQL("ALTER TABLE " + FileEntity.TABLE_NAME + " ADD COLUMN "
                + FileEntity.COLUMN_VERSION + " Text");
    }

    /**
     * Adds the folder datacenter type, access restriction, region id and docs-lock columns; count
     * filters on _access_restriction.
     */
    public static void upgradeVersionTo31(SQLiteDatabase db) {
        if (PatchProxy.proxy(new Object[]{db}, null, changeQuickRedirect, true, 1783, new Class[]{SQLiteDatabase.class}, Void.TYPE).isSupported) {
            return;
        }
        db.execSQL("ALTER TABLE " + FileEntity.TABLE_NAME + " ADD COLUMN "
                + FileEntity.COLUMN_FOLDER_DC_TYPE + " Integer");
        db.execSQL("ALTER TABLE " + FileEntity.TABLE_NAME + " ADD COLUMN "
                + FileEntity.COLUMN_ACCESS_RESTRICTION + " Integer");
        db.execSQL("ALTER TABLE " + FileEntity.TABLE_NAME + " ADD COLUMN "
                + FileEntity.COLUMN_REGION_ID + " Integer");
        db.execSQL("ALTER TABLE " + FileEntity.TABLE_NAME + " ADD COLUMN "
                + FileEntity.COLUMN_HAS_DOCS_LOCK + " Integer");
    }

    /**
     * Adds _creator_uid and _comment_num. _comment_num is also added by upgradeVersionTo32, and
     * since adding a column twice fails, only one of those two steps may run on a given database.
     */
    public static void upgradeVersionTo31private(SQLiteDatabase db) {
        if (PatchProxy.proxy(new Object[]{db}, null, changeQuickRedirect, true, 1788, new Class[]{SQLiteDatabase.class}, Void.TYPE).isSupported) {
            return;
        }
        db.execSQL("ALTER TABLE " + FileEntity.TABLE_NAME + " ADD COLUMN "
                + FileEntity.COLUMN_CREATOR_UID + " Integer");
        db.execSQL("ALTER TABLE " + FileEntity.TABLE_NAME + " ADD COLUMN "
                + FileEntity.COLUMN_COMMENT_NUM + " Integer");
    }

    /**
     * Adds _authable, _comment_num and _bookmark_id.
     */
    public static void upgradeVersionTo32(SQLiteDatabase db) {
        if (PatchProxy.proxy(new Object[]{db}, null, changeQuickRedirect, true, 1784, new Class[]{SQLiteDatabase.class}, Void.TYPE).isSupported) {
            return;
        }
        db.execSQL("ALTER TABLE " + FileEntity.TABLE_NAME + " ADD COLUMN "
                + FileEntity.COLUMN_AUTHABLE + " Integer");
        db.execSQL("ALTER TABLE " + FileEntity.TABLE_NAME + " ADD COLUMN "
                + FileEntity.COLUMN_COMMENT_NUM + " Integer");
        db.execSQL("ALTER TABLE " + FileEntity.TABLE_NAME + " ADD COLUMN "
                + FileEntity.COLUMN_BOOKMARK_ID + " Integer");
    }

    /**
     * Adds _dir_type, read back into dirType for isYunFile and isGroupItem, and _being_Edited.
     */
    public static void upgradeVersionTo32private(SQLiteDatabase db) {
        if (PatchProxy.proxy(new Object[]{db}, null, changeQuickRedirect, true, 1789, new Class[]{SQLiteDatabase.class}, Void.TYPE).isSupported) {
            return;
        }
        db.execSQL("ALTER TABLE " + FileEntity.TABLE_NAME + " ADD COLUMN "
                + FileEntity.COLUMN_DIR_TYPE + " Integer");
        db.execSQL("ALTER TABLE " + FileEntity.TABLE_NAME + " ADD COLUMN "
                + FileEntity.COLUMN_BEING_EDITED + " Integer");
    }

    /**
     * Adds _updator and _utime as text columns.
     */
    public static void upgradeVersionTo34(SQLiteDatabase db) {
        if (PatchProxy.proxy(new Object[]{db}, null, changeQuickRedirect, true, 1785, new Class[]{SQLiteDatabase.class}, Void.TYPE).isSupported) {
            return;
        }
        db.execSQL("ALTER TABLE " + FileEntity.TABLE_NAME + " ADD COLUMN "
                + FileEntity.COLUMN_UPDATOR + " Text");
        db.execSQL("ALTER TABLE " + FileEntity.TABLE_NAME + " ADD COLUMN "
                + FileEntity.COLUMN_UTIME + " Text");
    }

    /**
     * Adds _is_virus, stored from isVirus as 1 or 0.
     */
    public static void upgradeVersionTo36(SQLiteDatabase db) {
        if (PatchProxy.proxy(new Object[]{db}, null, changeQuickRedirect, true, 1786, new Class[]{SQLiteDatabase.class}, Void.TYPE).isSupported) {
            return;
        }
        db.execSQL("ALTER TABLE " + FileEntity.TABLE_NAME + " ADD COLUMN "
                + FileEntity.COLUMN_ISVIRUS + " Integer");
    }

    /**
     * Adds in one step the columns that upgradeVersionTo31, To34 and To36 add, plus _authable and
     * _bookmark_id from To32 (but not _comment_num), so it must not run on a database that has
     * already had those steps.
     */
    public static void upgradeVersionTo40private60(SQLiteDatabase db) {
        if (PatchProxy.proxy(new Object[]{db}, null, changeQuickRedirect, true, 1787, new Class[]{SQLiteDatabase.class}, Void.TYPE).isSupported) {
            return;
        }
        db.execSQL("ALTER TABLE " + FileEntity.TABLE_NAME + " ADD COLUMN " + FileEntity.COLUMN_HAS_DOCS_LOCK + " Integer");
        db.execSQL("ALTER TABLE " + FileEntity.TABLE_NAME + " ADD COLUMN " + FileEntity.COLUMN_AUTHABLE + " Integer");
        db.execSQL("ALTER TABLE " + FileEntity.TABLE_NAME + " ADD COLUMN " + FileEntity.COLUMN_BOOKMARK_ID + " Integer");
        db.execSQL("ALTER TABLE " + FileEntity.TABLE_NAME + " ADD COLUMN " + FileEntity.COLUMN_FOLDER_DC_TYPE + " Integer");
        db.execSQL("ALTER TABLE " + FileEntity.TABLE_NAME + " ADD COLUMN " + FileEntity.COLUMN_ACCESS_RESTRICTION + " Integer");
        db.execSQL("ALTER TABLE " + FileEntity.TABLE_NAME + " ADD COLUMN " + FileEntity.COLUMN_REGION_ID + " Integer");
        db.execSQL("ALTER TABLE " + FileEntity.TABLE_NAME + " ADD COLUMN " + FileEntity.COLUMN_UPDATOR + " Text");
        db.execSQL("ALTER TABLE " + FileEntity.TABLE_NAME + " ADD COLUMN " + FileEntity.COLUMN_UTIME + " Text");
        db.execSQL("ALTER TABLE " + FileEntity.TABLE_NAME + " ADD COLUMN " + FileEntity.COLUMN_ISVIRUS + " Integer");
    }

    /**
     * Pairs a column name with a direction and renders it as order-by text such as "_modified
     * DESC"; both fields are final, so instances never change.
     */
    public static class SortOption {
        public static ChangeQuickRedirect changeQuickRedirect;

        private final String columnName;
        private final boolean ascending;

        /**
         * Ascending shortcut used by the class's own ascending constants.
         */
        private SortOption(String columnName) {
            this(columnName, true);
        }

        public SortOption(String columnName, boolean ascending) {
            this.columnName = columnName;
            this.ascending = ascending;
        }

        @Override
        public String toString() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1791, new Class[0], String.class);
            if (proxyResult.isSupported) {
                return (String) proxyResult.result;
            }
            // Column name followed by " ASC" or " DESC"; selectChildren puts it after the _order
            // rank.
            return this.columnName + (ascending ? " ASC" : " DESC");
        }
    }

    // Sort options.
    public static final SortOption sSortOrderASC = new SortOption(COLUMN_ORDER);

    /**
     * Name, date and size sorts in both directions; callers pass one of them to selectChildren as
     * the secondary key after sSortOrderASC.
     */
    public static final SortOption sSortNameASC = new SortOption(COLUMN_NAME);
    public static final SortOption sSortNameDESC = new SortOption(COLUMN_NAME,
            false);

    public static final SortOption sSortDateASC = new SortOption(COLUMN_MODIFIED);
    public static final SortOption sSortDateDESC = new SortOption(COLUMN_MODIFIED,
            false);

    public static final SortOption sSortSizeASC = new SortOption(COLUMN_BYTES);
    public static final SortOption sSortSizeDESC = new SortOption(COLUMN_BYTES,
            false);

    /**
     * Each can... check hands accessMode to the matching PermissionFlags test, so the answer
     * depends only on accessMode except where noted below.
     */
    public boolean canComment() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1752, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return PermissionFlags.canComment(accessMode);
    }

    public boolean canCopy() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1750, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return PermissionFlags.canCopy(accessMode);
    }

    public boolean canCreateDir() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1744, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return PermissionFlags.canCreateDir(accessMode);
    }

    /**
     * Same answer as canLink: either a download-link or an upload-link right is enough.
     */
    public boolean canCreateLink() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1743, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return canLink();
    }

    public boolean canDelete() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1751, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return PermissionFlags.canDelete(accessMode);
    }

    public boolean canDownLink() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1740, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return PermissionFlags.canDownLink(accessMode);
    }

    public boolean canDownload() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1747, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return PermissionFlags.canDownload(accessMode);
    }

    /**
     * True when either link right is present; a mode that allows only upload links still passes.
     */
    public boolean canLink() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1741, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return PermissionFlags.canDownLink(accessMode) || PermissionFlags.canUpLink(accessMode);
    }

    public boolean canMove() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1749, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return PermissionFlags.canMove(accessMode);
    }

    public boolean canPreview() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1745, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return PermissionFlags.canPreview(accessMode);
    }

    public boolean canRename() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1748, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return PermissionFlags.canRename(accessMode);
    }

    /**
     * Upload links need a directory as well as the right in accessMode, so a file always gives
     * false; a null isDir throws when unboxed.
     */
    public boolean canUpLink() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1742, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return PermissionFlags.canUpLink(accessMode) && isDir;
    }

    public boolean canUpload() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1746, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return PermissionFlags.canUpload(accessMode);
    }

    /**
     * Derives parent, name, order and the modified format from the raw fields, so it must run
     * after they are set. A path is split at its last slash after one trailing slash is trimmed:
     * "/a/b/" gives parent "/a", name "b"; "/a" gives parent "/"; "a" gives parent "". The first
     * matching rule sets order: team folder, share-type folder, normal-type folder, shared folder,
     * other folder, else file, so a shared team folder gets ORDER_TEAM_DIR.
     */
    public void compute() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1774, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // isRoot is tested before the trailing slash is trimmed, so only the exact text "/" takes
        // the root branch; a null path throws here.
        if (!isRoot()) {
            if (path.endsWith("/"))
                path = path.substring(0, path.length() - 1);
            int pos = path.lastIndexOf("/");
            if (pos == 0)
                parent = "/";
            else if (pos == -1)
                parent = "";
            else
                parent = path.substring(0, pos);
            // With pos -1 this takes the whole text, so "a" yields name "a".
            name = path.substring(pos + 1);
        } else {
            parent = "";
            ContextBase context = ContextBase.getInstance();
            // pathType is compared with equals, so a null pathType on a root entry throws; Link,
            // approval and unknown root types get an empty name.
            if (pathType.equals("ent")) {
                name = context.getResourceString(R.string.spacename_ent);
            } else if (pathType.equals("self")) {
                name = context.getResourceString(R.string.menu_personalfile);
            } else if (pathType.equals("share_out")) {
                name = context.getResourceString(R.string.menu_personalshare);
            } else if (pathType.equals("share_in")) {
                name = context.getResourceString(R.string.menu_receivedshare);
            } else {
                name = "";
            }
        }

        // 按文件夹类型决定排序
        if (isTeam && isDir)
            order = ORDER_TEAM_DIR;
        else if (this.dirType == FileEntityHelper.DIR_TYPE_SHARE && isDir)
            order = ORDER_YUN_SHARE_DIR;
        else if (this.dirType == FileEntityHelper.DIR_TYPE_NORMAL && isDir)
            order = ORDER_YUN_NORMAL_DIR;
        else if (isShared && isDir)
            order = ORDER_SHARED_DIR;
        else if (isDir)
            order = ORDER_NORMAL_DIR;
        else
            order = ORDER_NORMAL_FILE;

        // Rewrites "yyyy-MM-ddTHH:mm:ss+hhmm" or "+hh:mm" text to "yyyy-MM-dd HH:mm:ss", dropping
        // the offset without shifting the time; text of any other shape is kept, and null or empty
        // becomes empty.
        if (!TextUtils.isEmpty(modified)) {
            Matcher matcher = sTimePattern.matcher(modified);
            if (matcher.matches())
                modified = matcher.group(1) + " " + matcher.group(2);
            else {
                Matcher colonOffsetMatcher = sTimePattern1.matcher(modified);
                if (colonOffsetMatcher.matches())
                    modified = colonOffsetMatcher.group(1) + " " + colonOffsetMatcher.group(2);
            }
        } else
            modified = "";
    }

    /**
     * Removes this entry's row and all its descendants by path, across every path type and
     * prefix_neid value: for "/docs" it matches "/docs" and "/docs/x/y" but not "/docs2".
     */
    public void delete() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1726, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String where = FileEntity.COLUMN_PATH + "=? OR "
                + FileEntity.COLUMN_PATH + " LIKE ?";
        String[] whereArgs = {path, path.concat("/%")};
        mDBManager.delete(FileEntity.TABLE_NAME, where, whereArgs);
    }

    /**
     * Builds the list subtitle from modified in its compute-normalized form. The default result
     * cuts the seconds, so "... 14:05:09" shows as "... 14:05". Folders return the time alone;
     * files get two spaces and the formatted byte size appended.
     */
    public String getDesc() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1734, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        String res = modified.replaceAll(
                "(\\d{2,4}\\-\\d{2}\\-\\d{2}) (\\d{2}:\\d{2}):\\d{2}", "$1 $2");
        if (TextUtils.equals(LanguageUtil.getLanguage(), "en")) {
            try {
                // For English the full text is reparsed and shown as MM/dd/yyyy KK:mm aa, where KK
                // counts hours 0 to 11, so 14:05 shows as 02:05 PM; a parse failure leaves the
                // seconds-trimmed text in place.
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        .parse(modified);
                res = new SimpleDateFormat("MM/dd/yyyy KK:mm aa",
                        Locale.ENGLISH).format(date);
            } catch (Exception e) {
                // Finally, use the default result.
            }
        }

        if (isDir)
            return res;

        return res + "  " + FileSizeUtil.formatSize(bytes);
    }

    public String getExtension() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1733, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        // Only the file name's suffix counts, lower case. A name with no dot yields "".
        return StringUtils.getExtension(StringUtils.getFileName(path));
    }

    public String getFileInfo() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1735, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return DateUtil.reformatDateString(modified);
    }

    /**
     * Local download location: the current user's download directory, a slash, then pathType glued
     * directly to path, e.g. "<dir>/self/docs/a.txt" for pathType "self" and path "/docs/a.txt",
     * so each space gets its own subfolder.
     */
    public String getLocalPath() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1790, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        return PreferenceStore.getInstance().getDownloadPosition(ContextBase.userId) + "/" +
                pathType + path;
    }

    /**
     * Any non-empty deliveryCode counts; the JSON parsers turn the text null into empty so it does
     * not count.
     */
    public boolean hasLink() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1731, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return !TextUtils.isEmpty(deliveryCode);
    }

    /**
     * Writes a new row with every persisted column, including the _path key and _sub_path that
     * update never rewrites. parentneid and teamId are not written, so rows read back by select
     * carry whatever those columns hold.
     */
    public void insert() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1724, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put(FileEntity.COLUMN_PARENT, this.parent);
        values.put(FileEntity.COLUMN_ORDER, this.order);
        values.put(FileEntity.COLUMN_NAME, this.name);
        values.put(FileEntity.COLUMN_PATH, path);

        // For example "self" + "/docs/a.txt" + 42 gives "self/docs/a.txt42"; update builds its
        // match key the same way, and the two must stay identical or updates find no row.
        values.put(FileEntity.COLUMN_FULL_PATH, pathType + path + neid); // 使用pathType + path + neid来标示唯一文件

        values.put(FileEntity.COLUMN_NSID, this.nsid);
        values.put(FileEntity.COLUMN_REV, this.rev);
        values.put(FileEntity.COLUMN_CREATOR, this.creator);
        values.put(FileEntity.COLUMN_BYTES, this.bytes);

        values.put(FileEntity.COLUMN_HASH, this.hash);
        values.put(FileEntity.COLUMN_ACCESS_MODE, this.accessMode);
        values.put(FileEntity.COLUMN_DELIVERY_CODE, this.deliveryCode);
        values.put(FileEntity.COLUMN_HAS_MORE_VERSION, this.hasMoreVersion);
        values.put(FileEntity.COLUMN_IS_DIR, this.isDir);
        values.put(FileEntity.COLUMN_IS_SHARED, this.isShared);
        values.put(FileEntity.COLUMN_LOCK_UID, this.lock_uid);
        values.put(FileEntity.COLUMN_SHARE_DIR, this.isShareDir);
        values.put(FileEntity.COLUMN_IS_DELETED, this.isDeleted);
        values.put(FileEntity.COLUMN_IS_TEAM, this.isTeam);
        values.put(FileEntity.COLUMN_MODIFIED, this.modified);
        values.put(FileEntity.COLUMN_CURSOR, this.cursor);
        values.put(FileEntity.COLUMN_HAS_MORE, this.hasMore);

        values.put(FileEntity.COLUMN_NEID, this.neid);
        values.put(FileEntity.COLUMN_PATH_TYPE, this.pathType);
        // 是否分享到个人文件区域
        values.put(FileEntity.COLUMN_SHARE_TO_PERSONAL, this.shareToPersonal);
        values.put(FileEntity.COLUMN_FROM, this.from);

        values.put(FileEntity.COLUMN_PREFIX_NEID, this.prefix_neid);

        values.put(FileEntity.COLUMN_IS_BOOKMARK, this.is_bookmark);

        values.put(FileEntity.COLUMN_HAS_DOCS_LOCK, this.hasDocsLock);

        values.put(FileEntity.COLUMN_VERSION, this.version);

        values.put(FileEntity.COLUMN_FOLDER_DC_TYPE, folderDcType);
        values.put(FileEntity.COLUMN_ACCESS_RESTRICTION, accessRestriction);
        values.put(FileEntity.COLUMN_REGION_ID, regionId);
        values.put(FileEntity.COLUMN_AUTHABLE, this.authable);
        values.put(FileEntity.COLUMN_COMMENT_NUM, this.commentNum);
        values.put(FileEntity.COLUMN_BOOKMARK_ID, this.bookmarkId);
        values.put(FileEntity.COLUMN_UPDATOR, this.updator);
        values.put(FileEntity.COLUMN_UTIME, this.utime);
        values.put(FileEntity.COLUMN_ISVIRUS, this.isVirus);

        values.put(FileEntity.COLUMN_DIR_TYPE, this.dirType);

        // 插入失败，尝试更新
        long insertRes = mDBManager.insert(FileEntity.TABLE_NAME, values);
        // When the manager reports -1 for a failed insert, the values are written again through
        // update, keyed by the same pathType + path + neid text.
        if (insertRes == -1) {
            update();
        }
    }

    /**
     * An accessMode of -1 marks the entry as canceled; any other value, including 0, does not.
     */
    public boolean isCanceled() {
        return accessMode == -1;
    }

    /**
     * Editable only when both upload and download rights are present.
     */
    public boolean isEdit() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1754, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return canUpload() && canDownload();
    }

    /**
     * True only for the root "/" of the ent space.
     */
    public boolean isEntRootFloder() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1775, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return "/".equals(path) && PATH_TYPE_ENT.equals(pathType);
    }

    /**
     * 判断是否为敏捷协作的项目文件
     */
    public boolean isGroupItem() {
        return dirType == FileEntityHelper.DIR_TYPE_GROUP;
    }

    /**
     * Null, empty and "0" all mean unlocked; any other uid, including the current user's, counts
     * as locked, and isSelfLocked and isLockedByOther tell the two cases apart.
     */
    public boolean isLocked() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1732, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        if (lock_uid == null || lock_uid.equals("")) {
            return false;
        }
        return !"0".equals(lock_uid);
    }

    /**
     * Read-only view: the entry must be previewable or downloadable and must lack upload rights,
     * so an entry with upload rights gives false even when previewable.
     */
    public boolean isPreview() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1753, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return (canPreview() || canDownload()) && !canUpload();
    }


    /**
     * Only the exact status text online_edit_only counts; null or any other status gives false.
     */
    public boolean isProtected() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1723, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        return TextUtils.equals(protectionStatus, "online_edit_only");
    }

    public boolean isRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1739, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // Exact match on "/" only; "/docs/" or "" is not root, and a null path throws.
        return path.equals("/");
    }

    public boolean isSelfLocked() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1737, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // True only when the lock uid equals the current user's id, so the unlocked "0" gives
        // false.
        return ContextBase.userId.equals(lock_uid);
    }

    /**
     * True for the two dirType values that compute ranks as share-type or normal-type folders.
     */
    public boolean isYunFile() {
        return this.dirType == FileEntityHelper.DIR_TYPE_SHARE || this.dirType == FileEntityHelper.DIR_TYPE_NORMAL;
    }

    public void saveOrUpdate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1736, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // exists chooses between update and insert and may first copy the stored cursor and
        // hasMore into this entity. Any exception from the lookup or the write is logged and
        // swallowed, so callers get no signal of a failed save.
        try {
            if (exists())
                update();
            else
                insert();
        } catch (Exception e) {
            Logger.error(TAG, e.getMessage(), e);
        }
    }

    /**
     * Overwrites the row whose _path key equals pathType + path + neid with the current field
     * values. The key itself and _sub_path are not rewritten, and when no row has that key nothing
     * changes.
     */
    public void update() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1725, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String[] whereArgs = {pathType + path + neid};
        ContentValues values = new ContentValues();

        values.put(FileEntity.COLUMN_PARENT, this.parent);
        values.put(FileEntity.COLUMN_ORDER, this.order);
        values.put(FileEntity.COLUMN_NAME, this.name);
        values.put(FileEntity.COLUMN_NSID, this.nsid);
        values.put(FileEntity.COLUMN_REV, this.rev);
        values.put(FileEntity.COLUMN_BYTES, this.bytes);
        values.put(FileEntity.COLUMN_CREATOR, this.creator);
        values.put(FileEntity.COLUMN_HASH, this.hash);
        values.put(FileEntity.COLUMN_ACCESS_MODE, this.accessMode);
        values.put(FileEntity.COLUMN_DELIVERY_CODE, this.deliveryCode);
        values.put(FileEntity.COLUMN_HAS_MORE_VERSION, this.hasMoreVersion);
        values.put(FileEntity.COLUMN_IS_DIR, this.isDir);
        values.put(FileEntity.COLUMN_IS_SHARED, this.isShared);
        values.put(FileEntity.COLUMN_LOCK_UID, this.lock_uid);
        values.put(FileEntity.COLUMN_SHARE_DIR, this.isShareDir);
        values.put(FileEntity.COLUMN_IS_DELETED, this.isDeleted);
        values.put(FileEntity.COLUMN_IS_TEAM, this.isTeam);
        values.put(FileEntity.COLUMN_MODIFIED, this.modified);
        values.put(FileEntity.COLUMN_CURSOR, this.cursor);
        values.put(FileEntity.COLUMN_HAS_MORE, this.hasMore);
        values.put(FileEntity.COLUMN_NEID, this.neid);
        values.put(FileEntity.COLUMN_PATH_TYPE, this.pathType);
        values.put(FileEntity.COLUMN_SHARE_TO_PERSONAL, this.shareToPersonal);
        values.put(FileEntity.COLUMN_FROM, this.from);
        values.put(FileEntity.COLUMN_PREFIX_NEID, this.prefix_neid);
        values.put(FileEntity.COLUMN_IS_BOOKMARK, this.is_bookmark);
        values.put(FileEntity.COLUMN_HAS_DOCS_LOCK, this.hasDocsLock);
        values.put(FileEntity.COLUMN_VERSION, this.version);
        values.put(FileEntity.COLUMN_FOLDER_DC_TYPE, folderDcType);
        values.put(FileEntity.COLUMN_ACCESS_RESTRICTION, accessRestriction);
        values.put(FileEntity.COLUMN_REGION_ID, regionId);
        values.put(FileEntity.COLUMN_AUTHABLE, this.authable);
        values.put(FileEntity.COLUMN_COMMENT_NUM, this.commentNum);
        values.put(FileEntity.COLUMN_BOOKMARK_ID, this.bookmarkId);
        values.put(FileEntity.COLUMN_UPDATOR, this.updator);
        values.put(FileEntity.COLUMN_UTIME, this.utime);
        values.put(FileEntity.COLUMN_ISVIRUS, this.isVirus);
        values.put(FileEntity.COLUMN_DIR_TYPE, this.dirType);
        mDBManager.update(FileEntity.TABLE_NAME, values,
                FileEntity.COLUMN_FULL_PATH + "=?", whereArgs);
    }

    /**
     * Removes path and its descendants within one path type and one prefix_neid; unlike
     * deleteChildren the row for path itself goes too.
     */
    public static void deleteAll(String path, String pathType,
                                 String prefixNeidStr) {
        if (PatchProxy.proxy(new Object[]{path, pathType, prefixNeidStr}, null, changeQuickRedirect, true, 1730, new Class[]{String.class, String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        String where = "(" + FileEntity.COLUMN_PATH + "=? OR "
                + FileEntity.COLUMN_PATH + " LIKE ?) AND "
                + FileEntity.COLUMN_PATH_TYPE + "=?" + " AND "
                + FileEntity.COLUMN_PREFIX_NEID + "=?";
        String[] whereArgs = {path, path.concat("/%"), pathType, prefixNeidStr};
        mDBManager.delete(FileEntity.TABLE_NAME, where, whereArgs);
    }

    /**
     * Finds a cached row by path type and neid alone, ignoring path; returns the first match or
     * null.
     */
    public static FileEntity select(String pathType, long neid) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{pathType, new Long(neid)}, null, changeQuickRedirect, true, 1756, new Class[]{String.class, Long.TYPE}, FileEntity.class);
        if (proxyResult.isSupported) {
            return (FileEntity) proxyResult.result;
        }
        String selection = FileEntity.COLUMN_PATH_TYPE + "=? AND "
                + FileEntity.COLUMN_NEID + "=?";
        List<FileEntity> BoxFileEntityList = FileEntity.select(selection, new String[]{pathType, Long.toString(neid)}, null, null, null, null);
        if (BoxFileEntityList.size() == 0) {
            return null;
        } else {
            return BoxFileEntityList.get(0);
        }
    }

    /**
     * Lookup used by exists for entries directly under the root: path, type and neid must all
     * match.
     */
    public static FileEntity select(String subPath, String pathType, long neid) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{subPath, pathType, new Long(neid)}, null, changeQuickRedirect, true, 1757, new Class[]{String.class, String.class, Long.TYPE}, FileEntity.class);
        if (proxyResult.isSupported) {
            return (FileEntity) proxyResult.result;
        }
        String selection = FileEntity.COLUMN_PATH + "=? AND "
                + FileEntity.COLUMN_PATH_TYPE + "=?" + " AND "
                + FileEntity.COLUMN_NEID + "=?";
        List<FileEntity> fileEntityList = FileEntity.select(selection,
                new String[]{subPath, pathType, Long.toString(neid)}, null,
                null, null, null);
        if (fileEntityList.size() == 0) {
            return null;
        } else {
            return fileEntityList.get(0);
        }
    }

    /**
     * Paged child listing by parent path and type only, without the prefix_neid filter the
     * FileEntity overload adds outside ent and self; ordering and LIMIT/OFFSET work the same way.
     */
    public static List<FileEntity> selectChildren(String parent,
                                                  String pathType, SortOption sort, int from, int size) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parent, pathType, sort, new Integer(from), new Integer(size)}, null, changeQuickRedirect, true, 1762, new Class[]{String.class, String.class, SortOption.class, Integer.TYPE, Integer.TYPE}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }
        String selection = FileEntity.COLUMN_PARENT + "=? AND "
                + FileEntity.COLUMN_PATH_TYPE + "=?";
        String[] selectionArgs = new String[]{parent, pathType};
        String limit = " LIMIT " + size + " OFFSET " + from;
        String orderby = sSortOrderASC.toString() + ", " + sort.toString()
                + limit;

        return FileEntity.select(selection, selectionArgs, null, null, orderby,
                null);
    }

    /**
     * Lookup used by exists for deeper entries outside ent and self: path, type and prefix_neid
     * must all match.
     */
    public static FileEntity select(String subPath, String pathType,
                                    String prefixNeidStr) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{subPath, pathType, prefixNeidStr}, null, changeQuickRedirect, true, 1758, new Class[]{String.class, String.class, String.class}, FileEntity.class);
        if (proxyResult.isSupported) {
            return (FileEntity) proxyResult.result;
        }
        String selection = FileEntity.COLUMN_PATH + "=? AND "
                + FileEntity.COLUMN_PATH_TYPE + "=?" + " AND "
                + FileEntity.COLUMN_PREFIX_NEID + "=?";
        List<FileEntity> fileEntityList = FileEntity.select(selection,
                new String[]{subPath, pathType, prefixNeidStr}, null, null,
                null, null);
        if (fileEntityList.size() == 0) {
            return null;
        } else {
            return fileEntityList.get(0);
        }
    }

    /**
     * Adds the from column to the prefix_neid lookup, so rows for one path can be separated by
     * their from value.
     */
    public static FileEntity select(String subPath, String pathType,
                                    String from, String prefixNeidStr) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{subPath, pathType, from, prefixNeidStr}, null, changeQuickRedirect, true, 1759, new Class[]{String.class, String.class, String.class, String.class}, FileEntity.class);
        if (proxyResult.isSupported) {
            return (FileEntity) proxyResult.result;
        }
        String selection = FileEntity.COLUMN_PATH + "=? AND "
                + FileEntity.COLUMN_PATH_TYPE + "=?" + " AND "
                + FileEntity.COLUMN_FROM + "=?" + " AND "
                + FileEntity.COLUMN_PREFIX_NEID + "=?";
        List<FileEntity> fileEntityList = FileEntity.select(selection,
                new String[]{subPath, pathType, from, prefixNeidStr}, null,
                null, null, null);
        if (fileEntityList.size() == 0) {
            return null;
        } else {
            return fileEntityList.get(0);
        }
    }

    /**
     * Core query behind every lookup and listing: it asks for all columns with the given clauses
     * and maps each cursor row into a new FileEntity. compute is not rerun, so parent, name, order
     * and modified come back exactly as stored.
     */
    public static List<FileEntity> select(String selection,
                                          String[] selectionArgs, String groupBy, String having,
                                          String orderby, String limit) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{selection, selectionArgs, groupBy, having, orderby, limit}, null, changeQuickRedirect, true, 1763, new Class[]{String.class, String[].class, String.class, String.class, String.class, String.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        }

        // orderby may carry a LIMIT/OFFSET tail built by selectChildren; the limit argument is
        // passed on as given.
        Cursor cursor = mDBManager.query(FileEntity.TABLE_NAME, null, selection,
                selectionArgs, groupBy, having, orderby, limit);

        List<FileEntity> result = new ArrayList<>();

        while (cursor.moveToNext()) {
            FileEntity item = new FileEntity();
            // getColumnIndex returns -1 for a column the table lacks, and reading index -1 fails,
            // so every column named in this loop must exist, meaning the upgrade steps must
            // already have run.
            item.parent = cursor.getString(cursor
                    .getColumnIndex(FileEntity.COLUMN_PARENT));
            item.order = cursor.getInt(cursor
                    .getColumnIndex(FileEntity.COLUMN_ORDER));
            item.name = cursor.getString(cursor
                    .getColumnIndex(FileEntity.COLUMN_NAME));
            item.fullPath = cursor.getString(cursor
                    .getColumnIndex(FileEntity.COLUMN_FULL_PATH));

            item.parentneid = cursor.getLong(cursor
                    .getColumnIndex(FileEntity.COLUMN_PARENT_NEID));

            item.path = cursor.getString(cursor
                    .getColumnIndex(FileEntity.COLUMN_PATH));
            item.nsid = cursor.getString(cursor
                    .getColumnIndex(FileEntity.COLUMN_NSID));
            item.rev = cursor.getString(cursor
                    .getColumnIndex(FileEntity.COLUMN_REV));
            item.bytes = cursor.getLong(cursor
                    .getColumnIndex(FileEntity.COLUMN_BYTES));
            item.creator = cursor.getString(cursor
                    .getColumnIndex(FileEntity.COLUMN_CREATOR));
            item.hash = cursor.getString(cursor
                    .getColumnIndex(FileEntity.COLUMN_HASH));
            item.accessMode = cursor.getInt(cursor
                    .getColumnIndex(FileEntity.COLUMN_ACCESS_MODE));
            item.deliveryCode = cursor.getString(cursor
                    .getColumnIndex(FileEntity.COLUMN_DELIVERY_CODE));

            // Flag columns become booleans by != 0, so NULL values in columns added by later
            // upgrades read as false.
            item.hasMoreVersion = cursor.getInt(cursor
                    .getColumnIndex(FileEntity.COLUMN_HAS_MORE_VERSION)) != 0;
            item.isDir = cursor.getInt(cursor
                    .getColumnIndex(FileEntity.COLUMN_IS_DIR)) != 0;
            item.isShareDir = cursor.getInt(cursor
                    .getColumnIndex(FileEntity.COLUMN_SHARE_DIR)) != 0;
            item.isShared = cursor.getInt(cursor
                    .getColumnIndex(FileEntity.COLUMN_IS_SHARED)) != 0;
            item.lock_uid = cursor.getString(cursor
                    .getColumnIndex(FileEntity.COLUMN_LOCK_UID));
            item.isDeleted = cursor.getInt(cursor
                    .getColumnIndex(FileEntity.COLUMN_IS_DELETED)) != 0;
            item.isTeam = cursor.getInt(cursor
                    .getColumnIndex(FileEntity.COLUMN_IS_TEAM)) != 0;
            item.teamId = cursor.getInt(cursor
                    .getColumnIndex(FileEntity.COLUMN_TEAM_ID));
            item.modified = cursor.getString(cursor
                    .getColumnIndex(FileEntity.COLUMN_MODIFIED));
            item.cursor = cursor.getString(cursor
                    .getColumnIndex(FileEntity.COLUMN_CURSOR));
            item.hasMore = cursor.getInt(cursor
                    .getColumnIndex(FileEntity.COLUMN_HAS_MORE)) != 0;

            item.neid = cursor.getLong(cursor
                    .getColumnIndex(FileEntity.COLUMN_NEID));
            item.pathType = cursor.getString(cursor
                    .getColumnIndex(FileEntity.COLUMN_PATH_TYPE));
            item.shareToPersonal = cursor.getInt(cursor
                    .getColumnIndex(FileEntity.COLUMN_SHARE_TO_PERSONAL)) != 0;
            item.from = cursor.getString(cursor
                    .getColumnIndex(FileEntity.COLUMN_FROM));

            item.prefix_neid = cursor.getString(cursor
                    .getColumnIndex(FileEntity.COLUMN_PREFIX_NEID));

            item.is_bookmark = cursor.getInt(cursor
                    .getColumnIndex(FileEntity.COLUMN_IS_BOOKMARK)) != 0;

            item.hasDocsLock = cursor.getInt(cursor
                    .getColumnIndex(FileEntity.COLUMN_HAS_DOCS_LOCK)) != 0;

            item.version = cursor.getString(cursor
                    .getColumnIndex(FileEntity.COLUMN_VERSION));

            item.folderDcType = cursor.getInt(cursor
                    .getColumnIndex(FileEntity.COLUMN_FOLDER_DC_TYPE));
            item.accessRestriction = cursor.getInt(cursor
                    .getColumnIndex(FileEntity.COLUMN_ACCESS_RESTRICTION));
            item.regionId = cursor.getInt(cursor
                    .getColumnIndex(FileEntity.COLUMN_REGION_ID));
            item.authable = cursor.getInt(cursor
                    .getColumnIndex(FileEntity.COLUMN_AUTHABLE)) != 0;
            item.commentNum = cursor.getInt(cursor
                    .getColumnIndex(FileEntity.COLUMN_COMMENT_NUM));
            item.bookmarkId = cursor.getInt(cursor
                    .getColumnIndex(FileEntity.COLUMN_BOOKMARK_ID));
            item.updator = cursor.getString(cursor
                    .getColumnIndex(FileEntity.COLUMN_UPDATOR));
            item.utime = cursor.getString(cursor
                    .getColumnIndex(FileEntity.COLUMN_UTIME));
            item.isVirus = cursor.getInt(cursor
                    .getColumnIndex(FileEntity.COLUMN_ISVIRUS)) != 0;

            item.dirType = cursor.getInt(cursor
                    .getColumnIndex(FileEntity.COLUMN_DIR_TYPE));

            result.add(item);
        }
        // The cursor is closed only after the loop has copied every row out.
        cursor.close();
        return result;
    }

}
