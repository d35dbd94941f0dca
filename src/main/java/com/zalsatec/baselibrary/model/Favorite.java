/*
 * Models one file or link entry that a user has collected or recently browsed, and keeps it in the
 * SQLite table "favorite" through the shared DatabaseManager. Objects are built from server JSON
 * (fromJson, fromRecentJson), from a FileEntity, or from table rows (select). They are written
 * back by saveOrUpdate, which picks update or insert through exists(). Update, delete and exists
 * find a row by uid plus neid, or by uid plus name when recentFileType is RECENT_FILE_TYPE_LINK.
 * The recent list is held to 30 rows per user, ordered by latest time. Static upgrade methods add
 * columns or rewrite old rows during schema upgrades, and the permission checks all derive from
 * accessMode through PermissionFlags.
 */
package com.zalsatec.baselibrary.model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.database.DatabaseManager;
import com.zalsatec.baselibrary.model.tag.ClassificationTagEntity;
import com.zalsatec.baselibrary.model.tag.SaveTagEntity;
import com.zalsatec.baselibrary.util.LanguageUtil;
import com.zalsatec.baselibrary.util.FileSizeUtil;
import com.zalsatec.baselibrary.util.ResultKeys;
import com.zalsatec.baselibrary.util.common.CommonUtils;
import com.zalsatec.baselibrary.util.common.PermissionFlags;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Favorite implements Serializable {
    private static final long serialVersionUID = -5654905494768925912L;
    /**
     * Shared database handle, set once in the static block. Every query, insert, update and delete
     * in this class goes through it, so it must be usable before any of them run.
     */
    private static DatabaseManager mDBManager;
    /**
     * Values for the code argument of getAll(uid, code), getOnlineAll and desc: 1 picks the
     * collection list, and any other value, 0 included, picks the recent-browse list.
     */
    public static final int COMMON_LIST_RECENTBROWSE = 0;
    public static final int COMMON_LIST_COLLECTION = 1;
    public static final int TYPE_STATE = 1;
    /**
     * Sort descending on _latest_time, built in the static block. getAll(uid, code) passes its
     * toString as the orderBy argument, so index 0 of the recent list is the newest entry and the
     * last index is the oldest.
     */
    public static final FileEntity.SortOption sSortLatestTimeDESC;
    /**
     * Sort descending on _ctime, used by getOnlineAll so that the most recently created bookmark
     * comes first.
     */
    public static final FileEntity.SortOption sSortLatestCTimeDESC;
    /**
     * The SQL strings and ContentValues keys below spell table and column names as literals, so
     * changing one of these constants alone does not change what the queries touch.
     */
    public static final String TABLE_NAME = "favorite";
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_NAME = "_name";
    public static final String COLUMN_PATH = "_path";
    public static final String COLUMN_UID = "_uid";
    public static final String COLUMN_REV = "_rev";
    public static final String COLUMN_BYTES = "_bytes";
    public static final String COLUMN_HASH = "_hash";
    public static final String COLUMN_ACCESS_MODE = "_access_mode";
    public static final String COLUMN_IS_DIR = "_is_dir";
    public static final String COLUMN_MODIFIED = "_modified";
    public static final String COLUMN_STATE = "_state";
    public static final String COLUMN_DELIVERY_CODE = "_delivery_code";
    public static final String COLUMN_LOCK_UID = "_lock_uid";
    public static final String COLUMN_NEID = "_neid";
    public static final String COLUMN_PATH_TYPE = "_path_type";
    public static final String COLUMN_SHARE_TO_PERSONAL = "_share_to_personal";
    public static final String COLUMN_FROM = "_from";
    public static final String COLUMN_PREFIX_NEID = "_prefix_neid";
    public static final String COLUMN_COLLECTION = "_collection";
    public static final String COLUMN_RECENT_BROWSE = "_recent_browse";
    public static final String COLUMN_LATEST_TIME = "_latest_time";
    public static final String COLUMN_CTIME = "_ctime";
    public static final String COLUMN_ONLINE_ID = "_online_id";
    public static final String COLUMN_TITLE = "_title";
    public static final String COLUMN_TYPE = "_type";
    public static final String COLUMN_IS_TEAM = "_is_team";
    public static final String COLUMN_IS_DELETE = "_is_delete";
    public static final String COLUMN_IS_SHARED = "_is_shared";
    public static final String COLUMN_VERSION = "_version";
    public static final String COLUMN_RECENT_FILE_TYPE = "_recent_file_type";
    /**
     * Unlike the other columns, this one and the next carry no leading underscore. They hold
     * recentLinkDate and recentLinkPersion.
     */
    public static final String COLUMN_FAVORITE_LINK_DATE = "column_favorite_link_date";
    public static final String COLUMN_FAVORITE_LINK_PERSION = "column_favorite_link_persion";
    public static final String COLUMN_FOLDER_DC_TYPE = "_folder_dc_type";
    public static final String COLUMN_CREATOR_UID = "_creator_uid";
    public static final String COLUMN_COMMENT_NUM = "_comment_num";
    public static final String COLUMN_DIR_TYPE = "_dir_type";
    public static final String COLUMN_NSID = "_nsid";
    public static final String COLUMN_BEING_EDITED = "_being_Edited";
    /**
     * STATE_DELETED and STATE_UPDATED mark changes the user has not seen yet. updateState turns
     * them into the matching _PRESSED value once they are seen.
     */
    public static final int STATE_NORMAL = 1;
    public static final int STATE_DELETED = 2;
    public static final int STATE_UPDATED = 3;
    public static final int STATE_DELETED_PRESSED = 4;
    public static final int STATE_UPDATED_PRESSED = 5;
    /**
     * A link entry is keyed by name instead of neid in update, delete and exists.
     */
    public static final int RECENT_FILE_TYPE_FILE = 0;
    public static final int RECENT_FILE_TYPE_LINK = 1;
    /**
     * Any recentFileType other than RECENT_FILE_TYPE_LINK, this one included, is matched by neid
     * in update, delete and exists.
     */
    public static final int RECENT_FILE_TYPE_ZOFFICEFORM = 2;
    /**
     * Only fromCursor15 fills this. Insert and update never write _id and select never reads it.
     */
    public String id;
    public String name;
    public String path;
    public String rev;
    public long bytes;
    public String hash;
    public String uid;
    public int accessMode;
    /**
     * A non-empty value means the entry has a link, as hasLink reads it. The JSON and
     * legacy-cursor readers turn the text "null" into an empty string here.
     */
    public String deliveryCode;
    /**
     * Boxed. canDownLink, canUpLink, isEdit, isPreview and desc unbox it, so it has to be non-null
     * when they run. The constructor, the readers and select all set it.
     */
    public Boolean isDir;
    /**
     * null, "" or "0" means unlocked in isLocked. isSelfLocked compares it with
     * ContextBase.userId.
     */
    public String lock_uid;
    /**
     * desc's English branch parses this as "yyyy-MM-dd HH:mm:ss", and fromJsonpublic reshapes the
     * server text toward that form.
     */
    public String modified;
    public int state;
    /**
     * -1 by default. fromJsonpublic sets 0 when the JSON has no neid. Unless the entry is a link,
     * it is half of the row key used by update and delete.
     */
    public long neid;
    public String pathType;
    public Boolean shareToPersonal;
    public String from;
    public String prefix_neid;
    /**
     * 1 when the entry is in the collection list. The JSON readers always set 1, and
     * fromFileEntity sets 1 only for a positive bookmark id.
     */
    public int collection;
    /**
     * 1 when the entry is in the recent list. Insert and saveOrUpdate clear it on the oldest rows
     * so that at most 30 rows per user keep 1.
     */
    public int recentBrowse;
    /**
     * Orders the recent list. addRecentToLocalDatabase stamps it with the current time, and desc
     * shows it for non-collection codes.
     */
    public String latestTime;
    /**
     * Taken from bookmark_createtime in JSON. It orders getOnlineAll and is the date that desc
     * shows for code 1.
     */
    public String ctime;
    /**
     * Server bookmark id from bookmark_id, or -1 when unset. fromFileEntity derives collection
     * from whether it is above zero.
     */
    public int online_id;
    public String title;
    public Boolean isTeam;
    public Boolean isShared;
    public int type;
    public String version;
    public int folderDcType;
    public boolean isDelete;
    public String recentLinkDate;
    public String recentLinkPersion;
    /**
     * Like saveTagsList, classificationTag, protectionStatus, creatorUid, commentNum, topSort,
     * nsid, isBeingEdited, accessRestriction and check, this is never written by insert or update
     * and never read by select, so it does not survive a trip through the table.
     */
    public boolean isVirus;
    public List<SaveTagEntity> saveTagsList;
    public ClassificationTagEntity classificationTag;
    /**
     * RECENT_FILE_TYPE_LINK switches update, delete and exists from the neid key to the name key.
     * The value itself is stored in _recent_file_type.
     */
    public int recentFileType;
    public String protectionStatus;
    public int creatorUid;
    public int commentNum;
    public int dirType;
    public int topSort;
    public String nsid;
    public boolean isBeingEdited;
    /**
     * Read from access_restriction. fromJson(JSONArray) keeps only entries where this is 0.
     */
    public int accessRestriction;
    public boolean check;
    /**
     * Passed to each PatchProxy.proxy call in this class, together with a per-method number and
     * the method's argument types.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Puts the entry into the recent list and then saves it. The time is whole seconds, since the
     * milliseconds are divided by 1000: 12345678 ms gives the text "12345" before
     * CommonUtils.formatTimestamp formats it with an empty pattern. saveOrUpdate then inserts or
     * updates the row and trims the recent list to 30.
     */
    public static void addRecentToLocalDatabase(Favorite collection) {
        // When PatchProxy reports the call as supported, the body is skipped. The same check opens
        // most methods here, and where a method returns a value, the proxied result is returned in
        // its place.
        if (PatchProxy.proxy(new Object[]{collection}, (Object) null, changeQuickRedirect, true, 1689, new Class[]{Favorite.class}, Void.TYPE).isSupported) {
            return;
        }
        collection.recentBrowse = 1;
        collection.latestTime = CommonUtils.formatTimestamp(String.valueOf(System.currentTimeMillis() / 1000), "");
        collection.saveOrUpdate();
    }

    /**
     * Reads one row of the older collection_info table, which has its own column names (mPath,
     * mName, userId and so on). Fields not read keep the constructor defaults, for example neid -1
     * and recentFileType RECENT_FILE_TYPE_FILE. upgradeVersion12 uses it to copy rows into the
     * favorite table.
     */
    private static Favorite fromCursor(Cursor c) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{c}, (Object) null, changeQuickRedirect, true, 1697, new Class[]{Cursor.class}, Favorite.class);
        if (proxyResult.isSupported) {
            return (Favorite) proxyResult.result;
        } else {
            Favorite collection = new Favorite();
            collection.path = c.getString(c.getColumnIndex("mPath"));
            collection.name = c.getString(c.getColumnIndex("mName"));
            collection.isDir = c.getInt(c.getColumnIndex("mIsDir")) != 0;
            collection.bytes = c.getLong(c.getColumnIndex("mBytesSize"));
            String dc = c.getString(c.getColumnIndex("delivery_code"));
            // Both an empty value and the text "null", in any letter case, become an empty
            // delivery code, so hasLink sees no link.
            if (!TextUtils.isEmpty(dc) && !dc.equalsIgnoreCase("null")) {
                collection.deliveryCode = dc;
            } else {
                collection.deliveryCode = "";
            }

            collection.uid = c.getString(c.getColumnIndex("userId"));
            collection.modified = c.getString(c.getColumnIndex("mModifyTime"));
            collection.hash = c.getString(c.getColumnIndex("hash"));
            collection.rev = c.getString(c.getColumnIndex("rev"));
            collection.accessMode = c.getInt(c.getColumnIndex("access_mode"));
            int hasUpdate = c.getInt(c.getColumnIndex("mHasUpdate"));
            int isDeleted = c.getInt(c.getColumnIndex("isDelete"));
            // A deleted flag outranks the update flag. If both are 1, the state becomes
            // STATE_DELETED, not STATE_UPDATED.
            if (isDeleted == 1) {
                collection.state = STATE_DELETED;
            } else if (hasUpdate == 1) {
                collection.state = STATE_UPDATED;
            } else {
                collection.state = STATE_NORMAL;
            }

            return collection;
        }
    }

    /**
     * Reads only the basic columns of a favorite row, _id through _state. All other fields keep
     * the constructor defaults, for example neid -1 and lock_uid "0", and the update() that
     * upgradeVersion15 and upgradeVersion17 call afterwards writes those defaults too.
     */
    private static Favorite fromCursor15(Cursor c) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{c}, (Object) null, changeQuickRedirect, true, 1698, new Class[]{Cursor.class}, Favorite.class);
        if (proxyResult.isSupported) {
            return (Favorite) proxyResult.result;
        } else {
            Favorite collection = new Favorite();
            collection.id = c.getString(c.getColumnIndex("_id"));
            collection.name = c.getString(c.getColumnIndex("_name"));
            collection.path = c.getString(c.getColumnIndex("_path"));
            collection.rev = c.getString(c.getColumnIndex("_rev"));
            collection.bytes = c.getLong(c.getColumnIndex("_bytes"));
            collection.hash = c.getString(c.getColumnIndex("_hash"));
            collection.accessMode = c.getInt(c.getColumnIndex("_access_mode"));
            collection.uid = c.getString(c.getColumnIndex("_uid"));
            collection.deliveryCode = c.getString(c.getColumnIndex("_delivery_code"));
            collection.isDir = c.getInt(c.getColumnIndex("_is_dir")) != 0;
            collection.modified = c.getString(c.getColumnIndex("_modified"));
            collection.state = c.getInt(c.getColumnIndex("_state"));
            return collection;
        }
    }

    /**
     * Copies a FileEntity into a new entry owned by the current ContextBase.userId rather than by
     * any user of the file. The entry counts as collected only when the file has a bookmark:
     * bookmarkId 57 gives online_id 57 and collection 1, while bookmarkId 0 gives collection 0.
     */
    public static Favorite fromFileEntity(FileEntity file) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{file}, (Object) null, changeQuickRedirect, true, 1690, new Class[]{FileEntity.class}, Favorite.class);
        if (proxyResult.isSupported) {
            return (Favorite) proxyResult.result;
        } else {
            Favorite favorite = new Favorite();
            favorite.setPath(file.path);
            favorite.setBytes(file.bytes);
            favorite.setDeliveryCode(file.deliveryCode);
            favorite.setAccessMode(file.accessMode);
            favorite.setHash(file.hash);
            favorite.setModified(file.modified);
            favorite.setName(file.name);
            favorite.setRev(file.rev);
            favorite.setLockUid(file.lock_uid);
            favorite.setUid(ContextBase.userId);
            favorite.setIsDir(file.isDir);
            favorite.neid = file.neid;
            favorite.pathType = file.pathType;
            favorite.from = file.from;
            favorite.shareToPersonal = file.shareToPersonal;
            favorite.isShared = file.isShared;
            favorite.isTeam = file.isTeam;
            favorite.prefix_neid = file.prefix_neid;
            favorite.version = file.version;
            favorite.folderDcType = file.folderDcType;
            favorite.online_id = file.bookmarkId;
            favorite.collection = favorite.online_id > 0 ? 1 : 0;
            favorite.isVirus = file.isVirus;
            favorite.creatorUid = file.creatorUid;
            favorite.commentNum = file.commentNum;
            favorite.dirType = file.dirType;
            favorite.nsid = file.nsid;
            favorite.topSort = file.topSort;
            // The list reference itself is assigned, so this entry and the FileEntity share one
            // list and each sees changes the other makes to it.
            favorite.saveTagsList = file.saveTagsList;

            return favorite;
        }
    }

    /**
     * Same parsing as fromRecentJson, both delegating to fromJsonpublic.
     */
    public static Favorite fromJson(JSONObject json) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{json}, (Object) null, changeQuickRedirect, true, 1693, new Class[]{JSONObject.class}, Favorite.class);
        return proxyResult.isSupported ? (Favorite) proxyResult.result : fromJsonpublic(json);
    }

    /**
     * Builds an entry from one server JSON object. The optX calls give 0, "" or false for missing
     * keys instead of throwing. uid always comes from ContextBase.userId, and collection is always
     * set to 1, whatever the JSON says.
     */
    public static Favorite fromJsonpublic(JSONObject json) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{json}, (Object) null, changeQuickRedirect, true, 1695, new Class[]{JSONObject.class}, Favorite.class);
        if (proxyResult.isSupported) {
            return (Favorite) proxyResult.result;
        } else {
            Favorite collection = new Favorite();
            collection.uid = ContextBase.userId;
            collection.accessMode = json.optInt("access_mode");
            collection.bytes = json.optLong("bytes");
            collection.ctime = json.optString("bookmark_createtime");
            collection.online_id = json.optInt("bookmark_id");
            // neid arrives as text: "12345" becomes 12345L, and a missing or empty value becomes
            // 0.
            String neidText = json.optString("neid");
            if (StringUtils.isEmpty(neidText)) {
                collection.neid = 0L;
            } else {
                long neid = Long.parseLong(json.optString("neid"));
                collection.neid = neid;
            }

            collection.nsid = json.optString(ResultKeys.nsidAltKey);

            collection.deliveryCode = json.optString("delivery_code");
            // A JSON null comes back from optString as the text "null", which is turned into an
            // empty string here. Hash and pathType get the same treatment below.
            if (collection.deliveryCode != null && collection.deliveryCode.equalsIgnoreCase("null")) {
                collection.deliveryCode = "";
            }

            collection.hash = json.optString("hash");
            if (collection.hash != null && collection.hash.equalsIgnoreCase("null")) {
                collection.hash = "";
            }

            collection.isDir = json.optBoolean("is_dir");
            collection.modified = json.optString("modified");
            // Tries FileEntity.sTimePattern first and sTimePattern1 second. On the first full
            // match the value becomes group 1, a space and group 2. If neither pattern matches,
            // the server text is kept, and a missing value becomes "".
            if (!TextUtils.isEmpty(collection.modified)) {
                Matcher matcher = FileEntity.sTimePattern.matcher(collection.modified);
                if (matcher.matches()) {
                    collection.modified = matcher.group(1) + " " + matcher.group(2);
                } else {
                    Matcher colonOffsetMatcher = FileEntity.sTimePattern1.matcher(collection.modified);
                    if (colonOffsetMatcher.matches()) {
                        collection.modified = colonOffsetMatcher.group(1) + " " + colonOffsetMatcher.group(2);
                    }
                }
            } else {
                collection.modified = "";
            }

            collection.path = json.optString("path");
            collection.rev = json.optString("rev");
            // optInt gives 0 when lock_uid is missing, and the result "0" is what isLocked reads
            // as unlocked.
            collection.lock_uid = json.optInt("lock_uid") + "";
            collection.from = json.optString("from");
            collection.pathType = json.optString("path_type");
            if (collection.pathType != null && collection.pathType.equalsIgnoreCase("null")) {
                collection.pathType = "";
            }

            collection.prefix_neid = json.optString("prefix_neid");
            // The name is the last path segment: "/a/b/report.doc" gives "report.doc". A path with
            // no slash is used whole, since lastIndexOf returns -1 and the substring starts at 0.
            collection.name = collection.path.substring(collection.path.lastIndexOf("/") + 1);
            collection.collection = 1;
            collection.isShared = json.optBoolean("is_shared");
            collection.isTeam = json.optBoolean("is_team");
            collection.version = json.optString("rev_index");
            collection.isDelete = json.optBoolean("is_deleted");
            collection.accessRestriction = json.optInt("access_restriction");
            collection.folderDcType = json.optInt("folder_dc_type");
            collection.isVirus = json.optBoolean("isvirus");
            collection.topSort = json.optInt("topSort");
            collection.protectionStatus = json.optString("protection_status");
            return collection;
        }
    }

    /**
     * Parses recent-browse JSON with the same code as fromJson, so these entries also get
     * collection 1 while recentBrowse stays 0.
     */
    public static Favorite fromRecentJson(JSONObject json) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{json}, (Object) null, changeQuickRedirect, true, 1694, new Class[]{JSONObject.class}, Favorite.class);
        return proxyResult.isSupported ? (Favorite) proxyResult.result : fromJsonpublic(json);
    }

    /**
     * Every row of the given user, in whatever order SQLite returns them, since no orderBy is
     * given.
     */
    public static List<Favorite> getAll(String uid) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{uid}, (Object) null, changeQuickRedirect, true, 1705, new Class[]{String.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        } else {
            return select("_uid=?", new String[]{uid}, (String) null, (String) null, (String) null, (String) null);
        }
    }

    /**
     * Code 1 selects the user's rows with _collection 1, and any other code selects those with
     * _recent_browse 1. Both are ordered by _ctime, newest first.
     */
    public static List<Favorite> getOnlineAll(String uid, int code) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{uid, new Integer(code)}, (Object) null, changeQuickRedirect, true, 1704, new Class[]{String.class, Integer.TYPE}, List.class);
        return proxyResult.isSupported ? (List) proxyResult.result : select(code == 1 ? "_uid=? AND _collection=?" : "_uid=? AND _recent_browse=?", new String[]{uid, Integer.toString(1)}, (String) null, (String) null, sSortLatestCTimeDESC.toString(), (String) null);
    }

    /**
     * Runs the same query as getAll(uid).
     */
    public static List<Favorite> select(String uid) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{uid}, (Object) null, changeQuickRedirect, true, 1699, new Class[]{String.class}, List.class);
        return proxyResult.isSupported ? (List) proxyResult.result : select("_uid=?", new String[]{uid}, (String) null, (String) null, (String) null, (String) null);
    }

    /**
     * Moves entries from the older collection.db file into the favorite table. Each
     * collection_info row is read by fromCursor and saved with saveOrUpdate, so rows that already
     * exist are updated rather than duplicated. The helper is closed after the copy.
     */
    public static void upgradeVersion12(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, (Object) null, changeQuickRedirect, true, 1713, new Class[]{Context.class}, Void.TYPE).isSupported) {
            Favorite.CollectionDbHelper helper = new Favorite.CollectionDbHelper(context);
            SQLiteDatabase db = helper.getReadableDatabase();
            if (db != null) {
                Cursor c = db.rawQuery("SELECT * FROM collection_info", new String[0]);
                // moveToFirst returns false on an empty table, so nothing is copied then.
                if (c != null && c.moveToFirst()) {
                    do {
                        Favorite collection = fromCursor(c);
                        collection.saveOrUpdate();
                    } while (c.moveToNext());
                }

                helper.close();
            }
        }
    }

    /**
     * Re-saves each favorite row whose _delivery_code holds the text "null", reading it with
     * fromCursor15 and writing it back through update().
     */
    public static void upgradeVersion15() {
        if (!PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 1714, new Class[0], Void.TYPE).isSupported) {
            Cursor c = mDBManager.getDatabase().rawQuery("SELECT * FROM favorite WHERE _delivery_code=?", new String[]{"null"});
            if (c != null && c.moveToFirst()) {
                do {
                    Favorite collection = fromCursor15(c);
                    collection.update();
                } while (c.moveToNext());
            }

        }
    }

    /**
     * Re-saves each favorite row whose _lock_uid is empty or the text "null". fromCursor15 does
     * not read that column, so the object carries the constructor default "0" into update().
     */
    public static void upgradeVersion17() {
        if (!PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 1715, new Class[0], Void.TYPE).isSupported) {
            Cursor c = mDBManager.getDatabase().rawQuery("SELECT * FROM favorite WHERE _lock_uid=? OR _lock_uid=?", new String[]{"", "null"});
            if (c != null && c.moveToFirst()) {
                do {
                    Favorite collection = fromCursor15(c);
                    collection.update();
                } while (c.moveToNext());
            }

        }
    }

    /**
     * Each upgradeVersionToN method adds its columns with ALTER TABLE. SQLite refuses to add a
     * column that already exists, so each must run at most once per database. Existing rows get
     * NULL in the new columns.
     */
    public static void upgradeVersionTo17(SQLiteDatabase db) {
        if (!PatchProxy.proxy(new Object[]{db}, (Object) null, changeQuickRedirect, true, 1716, new Class[]{SQLiteDatabase.class}, Void.TYPE).isSupported) {
            db.execSQL("ALTER TABLE favorite ADD COLUMN _lock_uid Text");
        }
    }

    /**
     * Adds the neid, path-type, share-to-personal and from columns that select, insert and update
     * read and write.
     */
    public static void upgradeVersionTo18(SQLiteDatabase db) {
        if (!PatchProxy.proxy(new Object[]{db}, (Object) null, changeQuickRedirect, true, 1717, new Class[]{SQLiteDatabase.class}, Void.TYPE).isSupported) {
            db.execSQL("ALTER TABLE favorite ADD COLUMN _neid Integer");
            db.execSQL("ALTER TABLE favorite ADD COLUMN _path_type Text");
            db.execSQL("ALTER TABLE favorite ADD COLUMN _share_to_personal Integer");
            db.execSQL("ALTER TABLE favorite ADD COLUMN _from Integer");
        }
    }

    public static void upgradeVersionTo20(SQLiteDatabase db) {
        if (!PatchProxy.proxy(new Object[]{db}, (Object) null, changeQuickRedirect, true, 1718, new Class[]{SQLiteDatabase.class}, Void.TYPE).isSupported) {
            db.execSQL("ALTER TABLE favorite ADD COLUMN _prefix_neid Text");
        }
    }

    /**
     * Adds the columns behind the collection and recent lists and their latest-time ordering.
     */
    public static void upgradeVersionTo24(SQLiteDatabase db) {
        if (!PatchProxy.proxy(new Object[]{db}, (Object) null, changeQuickRedirect, true, 1719, new Class[]{SQLiteDatabase.class}, Void.TYPE).isSupported) {
            db.execSQL("ALTER TABLE favorite ADD COLUMN _collection Integer");
            db.execSQL("ALTER TABLE favorite ADD COLUMN _recent_browse Integer");
            db.execSQL("ALTER TABLE favorite ADD COLUMN _latest_time Text");
        }
    }

    /**
     * Adds _ctime, which getOnlineAll sorts on, plus the bookmark id, title, type and the shared
     * and team flags.
     */
    public static void upgradeVersionTo28(SQLiteDatabase db) {
        if (!PatchProxy.proxy(new Object[]{db}, (Object) null, changeQuickRedirect, true, 1720, new Class[]{SQLiteDatabase.class}, Void.TYPE).isSupported) {
            db.execSQL("ALTER TABLE favorite ADD COLUMN _ctime Text");
            db.execSQL("ALTER TABLE favorite ADD COLUMN _online_id Integer");
            db.execSQL("ALTER TABLE favorite ADD COLUMN _title Text");
            db.execSQL("ALTER TABLE favorite ADD COLUMN _type Integer");
            db.execSQL("ALTER TABLE favorite ADD COLUMN _is_shared Integer");
            db.execSQL("ALTER TABLE favorite ADD COLUMN _is_team Integer");
        }
    }

    public static void upgradeVersionTo29(SQLiteDatabase db) {
        if (!PatchProxy.proxy(new Object[]{db}, (Object) null, changeQuickRedirect, true, 1721, new Class[]{SQLiteDatabase.class}, Void.TYPE).isSupported) {
            db.execSQL("ALTER TABLE favorite ADD COLUMN _version Text");
        }
    }

    public static void upgradeVersionTo31(SQLiteDatabase db) {
        if (!PatchProxy.proxy(new Object[]{db}, (Object) null, changeQuickRedirect, true, 1722, new Class[]{SQLiteDatabase.class}, Void.TYPE).isSupported) {
            db.execSQL("ALTER TABLE favorite ADD COLUMN _folder_dc_type Integer");
        }
    }

    public static void upgradeVersionTo33(SQLiteDatabase db) {
        if (!PatchProxy.proxy(new Object[]{db}, (Object) null, changeQuickRedirect, true, 1723, new Class[]{SQLiteDatabase.class}, Void.TYPE).isSupported) {
            db.execSQL("ALTER TABLE favorite ADD COLUMN _is_delete Integer");
        }
    }

    public static void upgradeVersionTo35(SQLiteDatabase db) {
        if (!PatchProxy.proxy(new Object[]{db}, (Object) null, changeQuickRedirect, true, 1724, new Class[]{SQLiteDatabase.class}, Void.TYPE).isSupported) {
            db.execSQL("ALTER TABLE favorite ADD COLUMN _recent_file_type Integer");
            db.execSQL("ALTER TABLE favorite ADD COLUMN column_favorite_link_date Text");
            db.execSQL("ALTER TABLE favorite ADD COLUMN column_favorite_link_persion Text");
        }
    }

    /**
     * Adds the same five columns that upgradeVersionTo31, upgradeVersionTo33 and
     * upgradeVersionTo35 add, so it fits only a database that took none of those.
     */
    public static void upgradeVersionTo40private60(SQLiteDatabase db) {
        if (!PatchProxy.proxy(new Object[]{db}, (Object) null, changeQuickRedirect, true, 1725, new Class[]{SQLiteDatabase.class}, Void.TYPE).isSupported) {
            db.execSQL("ALTER TABLE favorite ADD COLUMN column_favorite_link_persion Text");
            db.execSQL("ALTER TABLE favorite ADD COLUMN column_favorite_link_date Text");
            db.execSQL("ALTER TABLE favorite ADD COLUMN _is_delete Integer");
            db.execSQL("ALTER TABLE favorite ADD COLUMN _folder_dc_type Integer");
            db.execSQL("ALTER TABLE favorite ADD COLUMN _recent_file_type Integer");
        }
    }

    /**
     * Adds columns for creatorUid and commentNum. Insert, update and select here do not touch
     * them.
     */
    public static void upgradeVersionTo31private(SQLiteDatabase db) {
        if (!PatchProxy.proxy(new Object[]{db}, (Object) null, changeQuickRedirect, true, 1726, new Class[]{SQLiteDatabase.class}, Void.TYPE).isSupported) {
            db.execSQL("ALTER TABLE favorite ADD COLUMN _creator_uid Integer");
            db.execSQL("ALTER TABLE favorite ADD COLUMN _comment_num Integer");
        }
    }

    /**
     * Adds _dir_type, which insert, update and select use, and _being_Edited, which they do not.
     */
    public static void upgradeVersionTo32private(SQLiteDatabase db) {
        if (!PatchProxy.proxy(new Object[]{db}, (Object) null, changeQuickRedirect, true, 1727, new Class[]{SQLiteDatabase.class}, Void.TYPE).isSupported) {
            db.execSQL("ALTER TABLE favorite ADD COLUMN _dir_type Integer");
            db.execSQL("ALTER TABLE favorite ADD COLUMN _being_Edited Integer");
        }
    }

    /**
     * Adds _nsid. The nsid field is filled from JSON and copies but is not stored by insert or
     * update.
     */
    public static void upgradeVersionTo33private(SQLiteDatabase db) {
        if (!PatchProxy.proxy(new Object[]{db}, (Object) null, changeQuickRedirect, true, 1728, new Class[]{SQLiteDatabase.class}, Void.TYPE).isSupported) {
            db.execSQL("ALTER TABLE favorite ADD COLUMN _nsid Text");
        }
    }

    /**
     * Parses each element with fromJson(JSONObject). A JSONException while reading an element is
     * printed and that element is skipped, so the rest still parse. For example, three entries
     * with access_restriction 0, 2 and 0 give a list of two. An empty array gives an empty list.
     */
    public static List<Favorite> fromJson(JSONArray jsonArray) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{jsonArray}, (Object) null, changeQuickRedirect, true, 1696, new Class[]{JSONArray.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        } else {
            List<Favorite> result = new ArrayList();

            for (int i = 0; i < jsonArray.length(); ++i) {
                try {
                    Favorite item = fromJson((JSONObject) jsonArray.get(i));
                    // Entries with an access restriction are left out
                    if (item != null && item.accessRestriction == 0) {
                        result.add(item);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            return result;
        }
    }

    /**
     * Same filters as getOnlineAll, but ordered by _latest_time, newest first. With code 0 this is
     * the recent list that insert and saveOrUpdate trim, whose last element is the oldest entry.
     */
    public static List<Favorite> getAll(String uid, int code) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{uid, new Integer(code)}, (Object) null, changeQuickRedirect, true, 1706, new Class[]{String.class, Integer.TYPE}, List.class);
        return proxyResult.isSupported ? (List) proxyResult.result : select(code == 1 ? "_uid=? AND _collection=?" : "_uid=? AND _recent_browse=?", new String[]{uid, Integer.toString(1)}, (String) null, (String) null, sSortLatestTimeDESC.toString(), (String) null);
    }

    /**
     * First row of this user with this neid, or null when none matches. If several rows match,
     * which one comes first is left to SQLite.
     */
    public static Favorite select(long neid, String uid) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{neid, uid}, (Object) null, changeQuickRedirect, true, 1700, new Class[]{Long.TYPE, String.class}, Favorite.class);
        if (proxyResult.isSupported) {
            return (Favorite) proxyResult.result;
        } else {
            List<Favorite> list = select("_neid=? AND _uid=?", new String[]{Long.toString(neid), uid}, (String) null, (String) null, (String) null, (String) null);
            if (list.size() == 0) {
                return null;
            } else {
                return list.get(0);
            }
        }
    }

    /**
     * Lookup by name and user, used for link entries. Returns the first match or null.
     */
    public static Favorite select(String name, String uid) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{name, uid}, (Object) null, changeQuickRedirect, true, 1701, new Class[]{String.class, String.class}, Favorite.class);
        if (proxyResult.isSupported) {
            return (Favorite) proxyResult.result;
        } else {
            List<Favorite> list = select("_name=? AND _uid=?", new String[]{name, uid}, (String) null, (String) null, (String) null, (String) null);
            return list.size() == 0 ? null : list.get(0);
        }
    }

    /**
     * Matches path, path type and neid without a uid, so the row returned may belong to any user.
     */
    public static Favorite select(String path, String pathType, long neid) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{path, pathType, neid}, (Object) null, changeQuickRedirect, true, 1702, new Class[]{String.class, String.class, Long.TYPE}, Favorite.class);
        if (proxyResult.isSupported) {
            return (Favorite) proxyResult.result;
        } else {
            List<Favorite> list = select("_path=? AND _path_type=? AND _neid=?", new String[]{path, pathType, Long.toString(neid)}, (String) null, (String) null, (String) null, (String) null);
            return list.size() == 0 ? null : list.get(0);
        }
    }

    /**
     * The lookup exists() uses for non-link entries: all four values must match, so a row with the
     * same neid but another path or path type is not found.
     */
    public static Favorite select(String path, String pathType, long neid, String uid) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{path, pathType, neid, uid}, (Object) null, changeQuickRedirect, true, 1703, new Class[]{String.class, String.class, Long.TYPE, String.class}, Favorite.class);
        if (proxyResult.isSupported) {
            return (Favorite) proxyResult.result;
        } else {
            List<Favorite> list = select("_path=? AND _path_type=? AND _neid=? AND _uid=?", new String[]{path, pathType, Long.toString(neid), uid}, (String) null, (String) null, (String) null, (String) null);
            return list.size() == 0 ? null : list.get(0);
        }
    }

    /**
     * Runs the query on the favorite table and maps each row to a new Favorite. A null argument
     * leaves that clause out of the query. Columns not read here (_id, _creator_uid, _comment_num,
     * _nsid, _being_Edited) and the in-memory fields keep the constructor defaults. The cursor is
     * closed before the list is returned.
     */
    public static List<Favorite> select(String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{selection, selectionArgs, groupBy, having, orderBy, limit}, (Object) null, changeQuickRedirect, true, 1709, new Class[]{String.class, String[].class, String.class, String.class, String.class, String.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        } else {
            Cursor c = mDBManager.query("favorite", (String[]) null, selection, selectionArgs, groupBy, having, orderBy, limit);
            List<Favorite> collectionEntities = new ArrayList();

            // The cursor starts before the first row, so moveToNext visits every row. With no rows
            // the loop is skipped and an empty list is returned.
            while (c.moveToNext()) {
                Favorite collection = new Favorite();
                collection.name = c.getString(c.getColumnIndex("_name"));
                collection.path = c.getString(c.getColumnIndex("_path"));
                collection.rev = c.getString(c.getColumnIndex("_rev"));
                collection.bytes = c.getLong(c.getColumnIndex("_bytes"));
                collection.hash = c.getString(c.getColumnIndex("_hash"));
                collection.accessMode = c.getInt(c.getColumnIndex("_access_mode"));
                collection.uid = c.getString(c.getColumnIndex("_uid"));
                collection.deliveryCode = c.getString(c.getColumnIndex("_delivery_code"));
                collection.isDir = c.getInt(c.getColumnIndex("_is_dir")) != 0;
                collection.lock_uid = c.getString(c.getColumnIndex("_lock_uid"));
                collection.modified = c.getString(c.getColumnIndex("_modified"));
                collection.state = c.getInt(c.getColumnIndex("_state"));
                collection.neid = c.getLong(c.getColumnIndex("_neid"));
                collection.pathType = c.getString(c.getColumnIndex("_path_type"));
                // Booleans are stored as integers, and any non-zero value reads back as true.
                collection.shareToPersonal = c.getInt(c.getColumnIndex("_share_to_personal")) != 0;
                collection.from = c.getString(c.getColumnIndex("_from"));
                collection.prefix_neid = c.getString(c.getColumnIndex("_prefix_neid"));
                collection.collection = c.getInt(c.getColumnIndex("_collection"));
                collection.recentBrowse = c.getInt(c.getColumnIndex("_recent_browse"));
                collection.latestTime = c.getString(c.getColumnIndex("_latest_time"));
                collection.ctime = c.getString(c.getColumnIndex("_ctime"));
                collection.online_id = c.getInt(c.getColumnIndex("_online_id"));
                collection.title = c.getString(c.getColumnIndex("_title"));
                collection.recentLinkDate = c.getString(c.getColumnIndex("column_favorite_link_date"));
                collection.recentLinkPersion = c.getString(c.getColumnIndex("column_favorite_link_persion"));
                collection.type = c.getInt(c.getColumnIndex("_type"));
                collection.isTeam = c.getInt(c.getColumnIndex("_is_team")) != 0;
                collection.isDelete = c.getInt(c.getColumnIndex("_is_delete")) != 0;
                collection.isShared = c.getInt(c.getColumnIndex("_is_shared")) != 0;
                collection.version = c.getString(c.getColumnIndex("_version"));
                collection.folderDcType = c.getInt(c.getColumnIndex("_folder_dc_type"));
                collection.recentFileType = c.getInt(c.getColumnIndex("_recent_file_type"));
                collection.dirType = c.getInt(c.getColumnIndex("_dir_type"));
                collectionEntities.add(collection);
            }

            c.close();
            return collectionEntities;
        }
    }

    /**
     * This and the other can* checks pass accessMode to the PermissionFlags helper of the same
     * name.
     */
    public boolean canCreateDir() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1684, new Class[0], Boolean.TYPE);
        return proxyResult.isSupported ? (Boolean) proxyResult.result : PermissionFlags.canCreateDir(this.accessMode);
    }

    /**
     * A folder needs only the down-link flag. A file also needs preview or download rights, so a
     * file with the flag but neither right returns false.
     */
    public boolean canDownLink() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1682, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else if (this.isDir) {
            return PermissionFlags.canDownLink(this.accessMode);
        } else {
            return PermissionFlags.canDownLink(this.accessMode) && (this.canPreview() || this.canDownload());
        }
    }

    public boolean canDownload() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1687, new Class[0], Boolean.TYPE);
        return proxyResult.isSupported ? (Boolean) proxyResult.result : PermissionFlags.canDownload(this.accessMode);
    }

    public boolean canPreview() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1685, new Class[0], Boolean.TYPE);
        return proxyResult.isSupported ? (Boolean) proxyResult.result : PermissionFlags.canPreview(this.accessMode);
    }

    /**
     * Only folders can take an up-link: a file returns false even when accessMode has the flag.
     */
    public boolean canUpLink() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1683, new Class[0], Boolean.TYPE);
        return proxyResult.isSupported ? (Boolean) proxyResult.result : PermissionFlags.canUpLink(this.accessMode) && this.isDir.booleanValue();
    }

    public boolean canUpload() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1686, new Class[0], Boolean.TYPE);
        return proxyResult.isSupported ? (Boolean) proxyResult.result : PermissionFlags.canUpload(this.accessMode);
    }

    /**
     * Removes every row of this user that matches the key: the name for a link entry, the neid for
     * anything else. No match deletes nothing.
     */
    public void delete() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1712, new Class[0], Void.TYPE).isSupported) {
            if (this.recentFileType == RECENT_FILE_TYPE_LINK) {
                String[] whereArgs = new String[]{this.name, this.uid};
                mDBManager.delete("favorite", "_name=? AND _uid=?", whereArgs);
            } else {
                String[] whereArgs = new String[]{Long.toString(this.neid), this.uid};
                mDBManager.delete("favorite", "_neid=? AND _uid=?", whereArgs);
            }

        }
    }

    /**
     * Builds the text shown under the entry: a date, two spaces and the size from
     * FileSizeUtil.formatSize. Code 1 uses ctime, and any other code uses latestTime.
     */
    public String desc(int code) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 1688, new Class[]{Integer.TYPE}, String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        } else {
            String size = FileSizeUtil.formatSize(this.bytes);
            String date = this.modified;
            if (code == 1) {
                // Turns a timestamp of date, "T", hours:minutes:seconds and a "+" followed by four
                // offset digits into "date hours:minutes", dropping seconds and offset. Text of
                // any other shape passes through unchanged.
                date = this.ctime.replaceAll("(\\d{2,4}\\-\\d{2}\\-\\d{2})T(\\d{2}:\\d{2}):\\d{2}\\+\\d{2}\\d{2}", "$1 $2");
                // In English the date is rebuilt from modified, not ctime, as 12-hour "MM/dd/yyyy
                // KK:mm aa". If modified does not parse as "yyyy-MM-dd HH:mm:ss", the exception is
                // swallowed and the ctime text stays.
                if (TextUtils.equals(LanguageUtil.getLanguage(), "en")) {
                    try {
                        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date modifiedDate = dateFormat.parse(this.modified);
                        SimpleDateFormat englishFormat = new SimpleDateFormat("MM/dd/yyyy KK:mm aa", Locale.ENGLISH);
                        date = englishFormat.format(modifiedDate);
                    } catch (Exception e) {
                    }
                }

                // Folders show only the date. Files add the size after two spaces.
                return this.isDir ? date : date + "  " + size;
            } else {
                date = this.latestTime;
                return date + "  " + size;
            }
        }
    }

    /**
     * A link entry exists when a row with its name and uid exists. Any other entry needs a row
     * matching path, path type, neid and uid together.
     */
    public boolean exists() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1707, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else {
            Favorite mf = this.recentFileType == RECENT_FILE_TYPE_LINK ? select(this.name, this.uid) : select(this.path, this.pathType, this.neid, this.uid);
            return mf != null;
        }
    }

    public int getAccessMode() {
        return this.accessMode;
    }

    public long getBytes() {
        return this.bytes;
    }

    public String getDeliveryCode() {
        return this.deliveryCode;
    }

    public String getHash() {
        return this.hash;
    }

    public String getId() {
        return this.id;
    }

    public Boolean getIsDir() {
        return this.isDir;
    }

    public String getLockUid() {
        return this.lock_uid;
    }

    public String getModified() {
        return this.modified;
    }

    public String getName() {
        return this.name;
    }

    public String getPath() {
        return this.path;
    }

    public String getProtectionStatus() {
        return this.protectionStatus;
    }

    public String getRev() {
        return this.rev;
    }

    public int getState() {
        return this.state;
    }

    public String getUid() {
        return this.uid;
    }

    /**
     * True for any non-empty delivery code. Both null and "" count as no link.
     */
    public boolean hasLink() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1677, new Class[0], Boolean.TYPE);
        return proxyResult.isSupported ? (Boolean) proxyResult.result : !TextUtils.isEmpty(this.deliveryCode);
    }

    /**
     * Writes a new row from the fields; _id is left to the database. Boolean fields are put as
     * Boolean values, and select reads them back as non-zero integers.
     */
    public void insert() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1710, new Class[0], Void.TYPE).isSupported) {
            ContentValues values = new ContentValues();
            values.put("_name", this.name);
            values.put("_path", this.path);
            values.put("_rev", this.rev);
            values.put("_bytes", this.bytes);
            values.put("_hash", this.hash);
            values.put("_access_mode", this.accessMode);
            values.put("_uid", this.uid);
            values.put("_delivery_code", this.deliveryCode);
            values.put("_is_dir", this.isDir);
            values.put("_lock_uid", this.lock_uid);
            values.put("_modified", this.modified);
            values.put("_state", this.state);
            values.put("_neid", this.neid);
            values.put("_path_type", this.pathType);
            values.put("_share_to_personal", this.shareToPersonal);
            values.put("_from", this.from);
            values.put("_prefix_neid", this.prefix_neid);
            values.put("_collection", this.collection);
            values.put("_recent_browse", this.recentBrowse);
            values.put("_ctime", this.ctime);
            values.put("_online_id", this.online_id);
            values.put("_title", this.title);
            values.put("_type", this.type);
            // Runs before this row is written, so the fetched list does not include it. With
            // exactly 30 recent rows, the last and oldest one loses recentBrowse, and adding this
            // row brings the count back to 30. Other counts are left to the trimming loop in
            // saveOrUpdate.
            if (this.recentBrowse == 1) {
                // When the recent list is full, the oldest entry leaves it
                List<Favorite> all = getAll(ContextBase.userId, 0);
                if (all.size() == 30) {
                    Favorite oldest = all.get(all.size() - 1);
                    oldest.recentBrowse = 0;
                    oldest.update();
                }
            }

            values.put("_latest_time", this.latestTime);
            values.put("_is_shared", this.isShared);
            values.put("_is_team", this.isTeam);
            values.put("_is_delete", this.isDelete);
            values.put("_version", this.version);
            values.put("_folder_dc_type", this.folderDcType);
            values.put("_recent_file_type", this.recentFileType);
            values.put("column_favorite_link_date", this.recentLinkDate);
            values.put("column_favorite_link_persion", this.recentLinkPersion);
            values.put("_dir_type", this.dirType);
            // An insert result of -1 is treated as failure, and the same data is then written
            // through update() with the usual key rules.
            if (mDBManager.insert("favorite", values) == -1L) {
                this.update();
            }

        }
    }

    /**
     * True before and after the change is marked seen, since both STATE_DELETED and
     * STATE_DELETED_PRESSED count.
     */
    public boolean isDeleted() {
        return this.state == STATE_DELETED || this.state == STATE_DELETED_PRESSED;
    }

    /**
     * True when any write right (upload or up-link) meets any read right (download or down-link).
     * Example: upload alone, with neither download right, gives false, while up-link together with
     * down-link gives true.
     */
    public boolean isEdit() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1681, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else if ((!this.canUpload() || !this.canDownload()) && (!this.canUpload() || !this.canDownLink()) && (!this.canUpLink() || !this.canDownload())) {
            return this.canUpLink() && this.canDownLink();
        } else {
            return true;
        }
    }

    /**
     * null, "" and "0" mean unlocked, and any other value means locked: "1024" is locked.
     */
    public boolean isLocked() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1678, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else {
            return this.lock_uid == null || this.lock_uid.equals("") ? false : !"0".equals(this.lock_uid);
        }
    }

    /**
     * True when at least one read right (preview, download or down-link) is present and neither
     * write right (up-link or upload) is.
     */
    public boolean isPreview() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1680, new Class[0], Boolean.TYPE);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else {
            return (this.canPreview() || this.canDownload() || this.canDownLink()) && !this.canUpLink() && !this.canUpload();
        }
    }

    /**
     * Only the exact text "online_edit_only" counts as protected. null or any other text gives
     * false.
     */
    public boolean isProtected() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1676, new Class[0], Boolean.TYPE);
        return proxyResult.isSupported ? (Boolean) proxyResult.result : TextUtils.equals(this.protectionStatus, "online_edit_only");
    }

    /**
     * Compares the current user id with lock_uid. An unlocked entry with "0" is self-locked only
     * if the user id is itself "0".
     */
    public boolean isSelfLocked() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1679, new Class[0], Boolean.TYPE);
        return proxyResult.isSupported ? (Boolean) proxyResult.result : ContextBase.userId.equals(this.lock_uid);
    }

    public boolean isShowFlag() {
        // Only the states not yet marked as seen, STATE_DELETED and STATE_UPDATED, show a flag.
        return this.state == STATE_DELETED || this.state == STATE_UPDATED;
    }

    /**
     * True before and after the update is marked seen, since both STATE_UPDATED and
     * STATE_UPDATED_PRESSED count.
     */
    public boolean isUpdated() {
        return this.state == STATE_UPDATED || this.state == STATE_UPDATED_PRESSED;
    }

    /**
     * Updates when exists() finds the row and inserts otherwise. A recent entry then triggers
     * trimming of the user's recent list.
     */
    public void saveOrUpdate() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1708, new Class[0], Void.TYPE).isSupported) {
            if (this.exists()) {
                this.update();
            } else {
                this.insert();
            }

            if (this.recentBrowse == 1) {
                // The recent list keeps at most 30 entries; the oldest ones beyond that leave it
                List<Favorite> all = getAll(ContextBase.userId, 0);
                // Walks from the oldest entry down to index 30 and clears recentBrowse on each
                // one. With 33 recent rows, indices 32, 31 and 30 are cleared and 30 rows remain.
                // With 30 or fewer the loop does not run.
                for (int i = all.size() - 1; i >= 30; i--) {
                    Favorite c = all.get(i);
                    c.recentBrowse = 0;
                    c.update();
                }
            }

        }
    }

    public void setAccessMode(int accessMode) {
        this.accessMode = accessMode;
    }

    public void setBytes(long bytes) {
        this.bytes = bytes;
    }

    public void setDeliveryCode(String deliveryCode) {
        this.deliveryCode = deliveryCode;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDir(Boolean isDir) {
        this.isDir = isDir;
    }

    public void setLockUid(String lock_uid) {
        this.lock_uid = lock_uid;
    }

    public void setModified(String modified) {
        this.modified = modified;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setProtectionStatus(String protectionStatus) {
        this.protectionStatus = protectionStatus;
    }

    public void setRev(String rev) {
        this.rev = rev;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Writes the fields over the matching rows of this user. A link entry is found by name and a
     * file entry by neid, and the matching field is not rewritten in either branch. _path and _uid
     * are never written here, so a row keeps the path and user it was inserted with.
     */
    public void update() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1711, new Class[0], Void.TYPE).isSupported) {
            ContentValues values;
            String where;
            String[] whereArgs;
            if (this.recentFileType == RECENT_FILE_TYPE_LINK) {
                whereArgs = new String[]{this.name, this.uid};
                values = new ContentValues();
                // Put again among the common values below with the same value, so the link branch
                // stores neid once.
                values.put("_neid", this.neid);
                where = "_name=? AND _uid=?";
            } else {
                whereArgs = new String[]{Long.toString(this.neid), this.uid};
                values = new ContentValues();
                values.put("_name", this.name);
                where = "_neid=? AND _uid=?";
            }

            values.put("_rev", this.rev);
            values.put("_bytes", this.bytes);
            values.put("_hash", this.hash);
            values.put("_access_mode", this.accessMode);
            values.put("_delivery_code", this.deliveryCode);
            values.put("_is_dir", this.isDir);
            values.put("_lock_uid", this.lock_uid);
            values.put("_modified", this.modified);
            values.put("_state", this.state);
            values.put("_neid", this.neid);
            values.put("_path_type", this.pathType);
            values.put("_share_to_personal", this.shareToPersonal);
            values.put("_from", this.from);
            values.put("_prefix_neid", this.prefix_neid);
            values.put("_collection", this.collection);
            values.put("_recent_browse", this.recentBrowse);
            values.put("_latest_time", this.latestTime);
            values.put("_ctime", this.ctime);
            values.put("_online_id", this.online_id);
            values.put("_title", this.title);
            values.put("_type", this.type);
            values.put("_is_shared", this.isShared);
            values.put("_is_team", this.isTeam);
            values.put("_is_delete", this.isDelete);
            values.put("_version", this.version);
            values.put("_folder_dc_type", this.folderDcType);
            values.put("_recent_file_type", this.recentFileType);
            values.put("column_favorite_link_date", this.recentLinkDate);
            values.put("column_favorite_link_persion", this.recentLinkPersion);
            values.put("_dir_type", this.dirType);
            // Every row matching the key is rewritten, and when none matches nothing changes and
            // no row is created.
            mDBManager.update("favorite", values, where, whereArgs);
        }
    }

    /**
     * Copies another entry's data into this one, with uid set to the current ContextBase.userId
     * rather than the source's. This object keeps its own state, recentBrowse, ctime, title, type,
     * recentFileType, id and saveTagsList, so the key rule and recent-list membership stay those
     * of this object.
     */
    public void updateFromFavorite(Favorite collection) {
        if (!PatchProxy.proxy(new Object[]{collection}, this, changeQuickRedirect, false, 1692, new Class[]{Favorite.class}, Void.TYPE).isSupported) {
            this.setPath(collection.path);
            this.setBytes(collection.bytes);
            this.setDeliveryCode(collection.deliveryCode);
            this.setAccessMode(collection.accessMode);
            this.setHash(collection.hash);
            this.setModified(collection.modified);
            this.setName(collection.name);
            this.setRev(collection.rev);
            this.setLockUid(collection.lock_uid);
            this.setUid(ContextBase.userId);
            this.setIsDir(collection.isDir);
            this.neid = collection.neid;
            this.nsid = collection.nsid;
            this.pathType = collection.pathType;
            this.from = collection.from;
            this.shareToPersonal = collection.shareToPersonal;
            this.isShared = collection.isShared;
            this.isTeam = collection.isTeam;
            this.prefix_neid = collection.prefix_neid;
            this.version = collection.version;
            this.folderDcType = collection.folderDcType;
            this.collection = collection.collection;
            this.online_id = collection.online_id;
            this.recentLinkDate = collection.recentLinkDate;
            this.recentLinkPersion = collection.recentLinkPersion;
            this.latestTime = collection.latestTime;
            this.isVirus = collection.isVirus;
            this.isDelete = collection.isDelete;
            this.dirType = collection.dirType;
            this.topSort = collection.topSort;
        }
    }

    /**
     * Refreshes file data from a FileEntity and sets uid to the current user. Unlike
     * fromFileEntity, it leaves collection, online_id, nsid, dirType, creatorUid, commentNum and
     * saveTagsList as they are, so bookmark membership is not recomputed.
     */
    public void updateFromFileEntity(FileEntity file) {
        if (!PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 1691, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
            this.setPath(file.path);
            this.setBytes(file.bytes);
            this.setDeliveryCode(file.deliveryCode);
            this.setAccessMode(file.accessMode);
            this.setHash(file.hash);
            this.setModified(file.modified);
            this.setName(file.name);
            this.setRev(file.rev);
            this.setLockUid(file.lock_uid);
            this.setUid(ContextBase.userId);
            this.setIsDir(file.isDir);
            this.neid = file.neid;
            this.pathType = file.pathType;
            this.from = file.from;
            this.shareToPersonal = file.shareToPersonal;
            this.isShared = file.isShared;
            this.isTeam = file.isTeam;
            this.prefix_neid = file.prefix_neid;
            this.version = file.version;
            this.folderDcType = file.folderDcType;
            this.isVirus = file.isVirus;
            this.topSort = file.topSort;
        }
    }

    /**
     * Marks a shown flag as seen: STATE_DELETED becomes STATE_DELETED_PRESSED and STATE_UPDATED
     * becomes STATE_UPDATED_PRESSED, and other states stay as they are.
     * isDeleted and isUpdated stay true after this; only isShowFlag turns false.
     */
    public void updateState() {
        if (this.state == STATE_DELETED) {
            this.state = STATE_DELETED_PRESSED;
        } else {
            if (this.state == STATE_UPDATED) {
                this.state = STATE_UPDATED_PRESSED;
            }

        }
    }

    /**
     * lock_uid "0" means unlocked, neid and online_id -1 mean unset, and state starts as STATE_NORMAL.
     * saveTagsList starts empty, never null.
     */
    public Favorite() {
        this.path = "";
        this.rev = "";
        this.bytes = 0L;
        this.hash = "";
        this.accessMode = 0;
        this.uid = "";
        this.isDir = false;
        this.lock_uid = "0";
        this.state = STATE_NORMAL;
        this.neid = -1L;
        this.pathType = "";
        // shareToPersonal starts true, unlike the other Boolean fields, which start false.
        this.shareToPersonal = true;
        this.from = "";
        this.prefix_neid = "";
        this.collection = 0;
        this.recentBrowse = 0;
        this.latestTime = "";
        this.ctime = "";
        this.online_id = -1;
        this.title = "";
        this.isTeam = false;
        this.isShared = false;
        this.check = false;
        this.isDelete = false;
        this.accessRestriction = 0;
        this.recentLinkDate = "";
        this.recentLinkPersion = "";
        this.isVirus = false;
        this.recentFileType = RECENT_FILE_TYPE_FILE;
        this.creatorUid = 0;
        this.dirType = 0;
        this.nsid = "";
        this.commentNum = 0;
        this.topSort = 0;
        this.saveTagsList = new ArrayList<>();
    }

    static {
        // Runs once when the class is first used, so the DatabaseManager instance present at that
        // moment serves every later call.
        mDBManager = DatabaseManager.getInstance();
        sSortLatestTimeDESC = new FileEntity.SortOption("_latest_time", false);
        sSortLatestCTimeDESC = new FileEntity.SortOption("_ctime", false);
    }

    /**
     * Opens the older database file "collection.db" at version 1. Both callbacks do nothing, so
     * the helper never creates or changes tables and serves only for upgradeVersion12 to read
     * collection_info.
     */
    public static class CollectionDbHelper extends SQLiteOpenHelper {
        public static ChangeQuickRedirect changeQuickRedirect;

        public CollectionDbHelper(Context context) {
            // Passes no cursor factory and fixes the version at 1, so onUpgrade is not reached for
            // this file unless that number changes.
            super(context, "collection.db", (SQLiteDatabase.CursorFactory) null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
