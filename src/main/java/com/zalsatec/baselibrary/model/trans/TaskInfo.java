/*
 * Models one file-transfer task and maps it to the SQLite table "task" through the shared
 * DatabaseManager. Rows become objects in the general select method; the narrower select and
 * selectAll variants call it with a WHERE clause built from uid, direction, id or the approval
 * flag. insert, update and delete each write rows keyed on those same columns, and the static
 * upgrade methods add columns to an existing table during schema migration. The same fields also
 * travel as a Parcel, where the Parcel constructor must read them in exactly the order
 * writeToParcel writes them. Most methods first ask PatchProxy about a replacement registered on
 * changeQuickRedirect and, when one is supported, return its result instead of running their own
 * body.
 */
package com.zalsatec.baselibrary.model.trans;

import android.content.ContentValues;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.R;
import com.zalsatec.baselibrary.model.database.DatabaseManager;
import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.baselibrary.util.FileTypeUtils;
import com.zalsatec.baselibrary.util.FileHashUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Java serialization covers every non-transient field, including subTasks and rootTask, while the
 * Parcelable path carries only the fields listed in writeToParcel, so the two must be maintained
 * separately.
 */
public class TaskInfo implements Serializable, Parcelable {
    public static final int IS_LINK_URL_TASK = 1;
    /**
     * Column names here are what databases already on the device store, so changing a value breaks
     * reads of existing rows; the Java name need not match, as COLUMN_REMOTE_PATH maps to
     * "remote_url".
     */
    public static final String TABLE_NAME = "task";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_UID = "uid";
    public static final String COLUMN_RID = "rid";
    public static final String COLUMN_DIRECTION = "direction";
    public static final String COLUMN_UPLOAD_BASE_URL = "upload_base_url";
    /**
     * 上传文件名
     */
    public static final String COLUMN_UPLOAD_NAME = "upload_name";
    public static final String COLUMN_REMOTE_PATH = "remote_url";
    public static final String COLUMN_LOCAL_PATH = "local_path";
    public static final String COLUMN_REV = "rev";
    public static final String COLUMN_POSITION = "position";
    public static final String COLUMN_LENGTH = "length";
    public static final String COLUMN_STATE = "state";
    public static final String COLUMN_TIME = "time";
    public static final String COLUMN_ERROR = "error";
    /**
     * The underscore-prefixed columns are added by later migrations (upgradeVersionTo19, 20, 22
     * and 33private), so rows written under an older schema read them back as null or 0.
     */
    public static final String COLUMN_PATH_TYPE = "_path_type";
    public static final String COLUMN_NEID = "_neid";
    public static final String COLUMN_SHARE_TO_PERSONAL = "_share_to_personal";
    public static final String COLUMN_FROM = "_from";
    public static final String COLUMN_PREFIX_NEID = "_prefix_neid";
    public static final String COLUMN_COMPLETED_TIME = "_completed_time"; //完成时间
    public static final String COLUMN_NSID = "_nsid";
    public static final String COLUMN_HASH = "_hash"; //文件hash
    public static final String COLUMN_IS_ONLINE_TASK = "is_online_task";
    public static final String COLUMN_IS_FOLDER_TASK = "is_folder_task";
    public static final String COLUMN_IS_OLDVERSION_DOWNLOAD = "is_oldversion_download"; //是否是下载历史版本
    public static final String COLUMN_VERSION = "version"; //下载历史版本
    public static final String COLUMN_IS_URL_TASK = "is_url_task"; //下载是否是分享链接任务
    public static final String COLUMN_IS_EXTRACT_TASK = "column_is_extract_task"; //压缩文件解压
    public static final String COLUMN_EXTRACT_PASSWORD = "column_extract_password"; //压缩文件密码
    public static final String COLUMN_DOWNLOAD_URL = "link_download_url"; //分享链接文件下载地址
    public static final String COLUMN_METADATA_URL = "link_metadata_url"; //分享链接文件夹元数据地址
    public static final String COLUMN_LINK_DELIVERY_CODE = "link_delivery_code"; //分享链接文件交付码
    public static final String COLUMN_IS_APPROVE = "is_approve";

    /**
     * DOWNLOAD_TASK, ONLINE_TASK and UPLOAD_TASK form one numbering (0, 1, 2), and
     * DOWNLOAD_TRANSPORT and UPLOAD_TRANSPORT a separate one (0, 1) used by the selectAll
     * overloads; passing UPLOAD_TASK (2) as a transport still selects uploads, because every
     * non-zero transport maps to direction U.
     */
    public static final int DOWNLOAD_TASK = 0;
    public static final int UPLOAD_TASK = 2;
    public static final int ONLINE_TASK = 1; //在线任务
    public static final int DOWNLOAD_TRANSPORT = 0;
    public static final int UPLOAD_TRANSPORT = 1;
    /**
     * Kept fixed so objects written with Java serialization stay readable after class changes that
     * serialization treats as compatible.
     */
    private static final long serialVersionUID = -3603105405072035053L;

    /**
     * Localized message texts, resolved once in the static block when the class is first loaded.
     */
    public static final String TRANS_ERROR_PROTOCOL;
    public static final String TRANS_ERROR_NETWORK;
    public static final String TRANS_ERROR_TIMEOUT;
    public static final String TRANS_ERROR_ILLEGAL_STATE;
    public static final String TRANS_ERROR_SESSION;
    public static final String TRANS_ERROR_FILE_LENGTH;
    public static final String TRANS_ERROR_SPACE;
    public static final String TRANS_ERROR_WRITE_PERMISSION;
    public static final String TRANS_ERROR_FILE_NOT_FOUND;
    public static final String TRANS_ERROR_FILE_NOT_FOUND2;
    public static final String TRANS_ERROR_FILE_NOT_FOUND3;
    public static final String TRANS_ERROR_FILE_NOT_FOUND4;
    public static final String TRANS_ERROR_UPLOAD_PERMISSION;
    public static final String TRANS_ERROR_EMPTY_FILE;
    public static final String TRANS_ERROR_BOX_SPACE;
    public static final String TRANS_ERROR_ENT_SAPCE;
    public static final String TRANS_ERROR_CONTENT;
    public static final String TRANS_ERROR_FILE_STORE;
    public static final String TRANS_ERROR_UNKOWN;
    public static final String TRANS_ERROR_PATH_TOOLONG;
    public static final String TRANS_ERROR_LOCK_BY_OTHER;
    public static final String TRANS_ERROR_NEED_APPROVE;

    static {
        // Runs on first use of TaskInfo, so ContextBase.getInstance() must already return a live
        // context then; a null there fails class initialization. The strings stay fixed for the
        // life of the process, so a later locale change does not update them.
        Resources res = ContextBase.getInstance().getResources();
        TRANS_ERROR_PROTOCOL = res.getString(R.string.transport_error_protocol);
        TRANS_ERROR_NETWORK = res.getString(R.string.transport_error_network);
        TRANS_ERROR_TIMEOUT = res.getString(R.string.transport_error_timeout);
        TRANS_ERROR_ILLEGAL_STATE = res.getString(R.string.transport_error_illegal_state);
        TRANS_ERROR_SESSION = res.getString(R.string.transport_error_session);
        TRANS_ERROR_FILE_LENGTH = res.getString(R.string.transport_error_file_length);
        TRANS_ERROR_SPACE = res.getString(R.string.transport_error_space);
        TRANS_ERROR_WRITE_PERMISSION = res.getString(R.string.transport_error_write_permission);
        TRANS_ERROR_FILE_NOT_FOUND = res.getString(R.string.transport_error_file_not_found);
        TRANS_ERROR_FILE_NOT_FOUND2 = res.getString(R.string.transport_error_file_not_found2);
        TRANS_ERROR_FILE_NOT_FOUND3 = res.getString(R.string.transport_error_file_not_found3);
        TRANS_ERROR_FILE_NOT_FOUND4 = res.getString(R.string.transport_error_file_not_found4);
        TRANS_ERROR_UPLOAD_PERMISSION = res.getString(R.string.transport_error_upload_permission);
        TRANS_ERROR_EMPTY_FILE = res.getString(R.string.transport_error_empty_file);
        TRANS_ERROR_BOX_SPACE = res.getString(R.string.transport_error_box_space);
        TRANS_ERROR_ENT_SAPCE = res.getString(R.string.transport_error_ent_space);
        TRANS_ERROR_CONTENT = res.getString(R.string.transport_error_content);
        TRANS_ERROR_FILE_STORE = res.getString(R.string.transport_error_file_store);
        TRANS_ERROR_UNKOWN = res.getString(R.string.transport_error_unknown);
        TRANS_ERROR_PATH_TOOLONG = res.getString(R.string.transport_error_path_toolong);
        TRANS_ERROR_LOCK_BY_OTHER = res.getString(R.string.transport_error_lock_byother);
        TRANS_ERROR_NEED_APPROVE = res.getString(R.string.transport_error_lock_byother);
    }

    /**
     * Read by every PatchProxy.proxy guard in this class; when the returned result reports
     * isSupported, the method hands back result.result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * One DatabaseManager, taken when the class loads, serves every query, insert, update and
     * delete in this class.
     */
    private static DatabaseManager mDBManager = DatabaseManager.getInstance();
    // task id
    public String id;
    // 区分不同用户的任务book
    public String uid;
    // 传输方向
    public String direction;
    public String upload_base_url;
    public String upload_name;
    public String remote_path;
    public String local_path;
    public String rev;
    /**
     * position and length are compared by isCompleted: a non-folder task counts as complete only
     * when both are non-zero and equal.
     */
    public long position;
    public long length;
    public String tags;
    public long speed;
    // task state
    public int state;
    // task time [最初创建时间]
    public long time;
    // 是否是新建的任务
    public int isNewCreate;
    public String error;
    public long neid;
    public String path_type;
    /**
     * Stored in an Integer column: insert and update put the boolean, and select maps any non-zero
     * value back to true.
     */
    public boolean shareToPersonal;
    public String from;
    public String prefix_neid;
    public String completedTime; // 完成时间
    public String nsid;
    public String hash; // 文件hash
    public int isOnlineTask;
    /**
     * isCompleted uses the sub-task branch only when this is exactly 1, while isFinished uses it
     * for any value other than 0.
     */
    public int isFolderTask; // 1 文件夹
    public int is_oldversion_download;//是否是历史版本
    public String version;

    public int isLinkUrlTask; //分享链接的下载任务
    public int isExtractUrlTask; //压缩文件解压功能
    public boolean isSubTask;// 是否是子任务
    public String extracPassword; //压缩文件密码
    /**
     * Kept only in memory: neither insert, update nor writeToParcel includes it, so tasks from
     * select or from a Parcel start with an empty list.
     */
    public List<TaskInfo> subTasks; // 子任务，当是文件夹的是否需要此字段
    /**
     * When true, isCompleted returns true for any task and isFinished returns true for folder
     * tasks, without looking at progress or sub-tasks.
     */
    public boolean isNullTask; // 是否是空任务
    public boolean isOfflineDeleted;
    /**
     * Like subTasks, not written to the table or the Parcel.
     */
    public TaskInfo rootTask; // 根任务
    public int accessMode;// 访问权限
    public int isApprove;

    public String mDownloadUrl; //下载任务的分享链接地址
    public String mFolderMetaUrl; //文件夹任务的元数据地址
    public String mDeliveryCode; //文件夹的交付码

    public long mLastUpdateUITime;
    public boolean isOnlyPreivewTask;
    public long cid;
    public long pid;
    public long rid;
    public long approvalFileId;
    public long approvalId;
    public String displayFilePath;//文件路径,只用于特殊显示

    /**
     * Non-null defaults, with empty strings and an empty subTasks list, let callers concatenate
     * fields and loop over sub-tasks on a fresh task without null checks; time starts at the
     * moment of construction and state at 1.
     */
    public TaskInfo() {
        isNewCreate = 0;
        upload_base_url = "";
        upload_name = "";
        remote_path = "";
        local_path = "";
        rev = "";
        tags = "";
        position = 0;
        speed = 0;
        length = 0;
        state = 1;
        time = System.currentTimeMillis();
        error = "";
        neid = 0;
        path_type = "";
        from = "";
        prefix_neid = "";
        completedTime = "";
        hash = "";
        isOnlineTask = 0;
        isFolderTask = 0;
        is_oldversion_download = 0;
        version = "";
        isSubTask = false;
        isNullTask = false;
        subTasks = new ArrayList<TaskInfo>();

        shareToPersonal = true;
        isOfflineDeleted = false;

        isLinkUrlTask = 0;
        isExtractUrlTask = 0;
        extracPassword = "";

        accessMode = 0;
        nsid = "";

        isApprove = 0;

        isOnlyPreivewTask = false;

        mLastUpdateUITime = 0;
    }

    /**
     * Sets the same defaults as the no-argument constructor, then overwrites only the fields
     * writeToParcel sends; tags, speed, error, rid and the in-memory fields keep their defaults,
     * and time ends up as the sender's value rather than now.
     */
    public TaskInfo(Parcel in) {
        isNewCreate = 0;
        upload_base_url = "";
        upload_name = "";
        remote_path = "";
        local_path = "";
        rev = "";
        tags = "";
        position = 0;
        speed = 0;
        length = 0;
        state = 1;
        time = System.currentTimeMillis();
        error = "";
        neid = 0;
        path_type = "";
        from = "";
        prefix_neid = "";
        completedTime = "";
        hash = "";
        isOnlineTask = 0;
        isFolderTask = 0;
        is_oldversion_download = 0;
        version = "";
        isSubTask = false;
        isNullTask = false;
        subTasks = new ArrayList<TaskInfo>();

        shareToPersonal = true;
        isOfflineDeleted = false;

        isLinkUrlTask = 0;
        isExtractUrlTask = 0;
        extracPassword = "";

        accessMode = 0;
        nsid = "";

        isApprove = 0;

        isOnlyPreivewTask = false;

        mLastUpdateUITime = 0;
        // Reads must follow writeToParcel's order exactly: a Parcel has no field names, so one
        // read out of place shifts every later value into the wrong field.
        id = in.readString();
        uid = in.readString();
        direction = in.readString();
        upload_base_url = in.readString();
        upload_name = in.readString();
        remote_path = in.readString();
        local_path = in.readString();
        rev = in.readString();
        position = in.readLong();
        length = in.readLong();
        state = in.readInt();
        time = in.readLong();
        neid = in.readLong();
        path_type = in.readString();
        // The boolean travels as one byte; 0 reads as false and any other value as true.
        shareToPersonal = in.readByte() != 0;
        from = in.readString();
        prefix_neid = in.readString();
        completedTime = in.readString();
        hash = in.readString();
        isOnlineTask = in.readInt();
        isFolderTask = in.readInt();
        is_oldversion_download = in.readInt();
        version = in.readString();
        isLinkUrlTask = in.readInt();
        isExtractUrlTask = in.readInt();
        extracPassword = in.readString();
        mDownloadUrl = in.readString();
        mFolderMetaUrl = in.readString();
        mDeliveryCode = in.readString();
        isApprove = in.readInt();
        nsid = in.readString();
    }

    /**
     * Removes every row of one account whose direction column holds "D", the name of Direction.D;
     * upload rows are untouched.
     */
    public static void deleteAllDownloadTask(String ownCloudAccount) {
        // Guard: a supported PatchProxy result ends the call here without touching the table.
        if (PatchProxy.proxy(new Object[]{ownCloudAccount}, null, changeQuickRedirect, true, 1909, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Values go through ? placeholders, so an account string containing quotes is bound as
        // data and cannot change the SQL text.
        String selection = String.format("%s=? AND %s=?", COLUMN_UID, COLUMN_DIRECTION);
        String[] selectionArgs = new String[]{ownCloudAccount, Direction.D.name()};
        mDBManager.delete(TABLE_NAME, selection, selectionArgs);
    }

    /**
     * Returns the first row matching id and account, or null when none matches. Direction is not
     * filtered and no ORDER BY is given, so if a download and an upload share an id, SQLite
     * decides which one comes back.
     */
    public static TaskInfo select(String id, String ownCloudAccount) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id, ownCloudAccount}, null, changeQuickRedirect, true, 1902, new Class[]{String.class, String.class}, TaskInfo.class);
        if (result.isSupported) {
            return (TaskInfo) result.result;
        }
        String selection = COLUMN_ID + "=?" + " AND " + COLUMN_UID + "=?";
        String[] selectionArgs = new String[]{id, ownCloudAccount};

        List<TaskInfo> tasks = select(selection, selectionArgs, null, null, null, null);

        if (tasks.size() == 0) {
            return null;
        } else {
            return tasks.get(0);
        }
    }

    /**
     * All tasks of the account in both directions, ordered by creation time ascending, SQL's
     * default when only a column name is given.
     */
    public static List<TaskInfo> selectAll(String ownCloudAccount) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ownCloudAccount}, null, changeQuickRedirect, true, 1899, new Class[]{String.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        String selection = TaskInfo.COLUMN_UID + "=?";
        String[] selectionArgs = new String[]{ownCloudAccount};

        return select(selection, selectionArgs, null, null, TaskInfo.COLUMN_TIME, null);
    }

    /**
     * Same filter as deleteAllDownloadTask, but reads the rows instead of deleting them, in no set
     * order.
     */
    public static List<TaskInfo> selectAllDownloadTask(String ownCloudAccount) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ownCloudAccount}, null, changeQuickRedirect, true, 1901, new Class[]{String.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        String selection = String.format("%s=? AND %s=?", COLUMN_UID, COLUMN_DIRECTION);
        String[] selectionArgs = new String[]{ownCloudAccount, Direction.D.name()};

        return select(selection, selectionArgs, null, null, null, null);
    }

    /**
     * There is no try/catch here, so if either column already exists, SQLite's duplicate-column
     * error reaches whoever runs the migration.
     */
    public static void upgradeVersion11(SQLiteDatabase db) {
        if (PatchProxy.proxy(new Object[]{db}, null, changeQuickRedirect, true, 1911, new Class[]{SQLiteDatabase.class}, Void.TYPE).isSupported) {
            return;
        }
        String sql = "ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + COLUMN_UPLOAD_BASE_URL + " Text";
        db.execSQL(sql);

        sql = "ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + COLUMN_UPLOAD_NAME + " Text";
        db.execSQL(sql);
    }

    /**
     * Adds four columns in sequence; an exception on any one leaves the ones after it unadded and
     * propagates.
     */
    public static void upgradeVersionTo19(SQLiteDatabase db) {
        if (PatchProxy.proxy(new Object[]{db}, null, changeQuickRedirect, true, 1912, new Class[]{SQLiteDatabase.class}, Void.TYPE).isSupported) {
            return;
        }
        String sql = "ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + COLUMN_NEID + " Integer";
        db.execSQL(sql);

        sql = "ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + COLUMN_PATH_TYPE + " Text";
        db.execSQL(sql);

        sql = "ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + COLUMN_SHARE_TO_PERSONAL + " Integer";
        db.execSQL(sql);

        sql = "ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + COLUMN_FROM + " Integer";
        db.execSQL(sql);
    }

    public static void upgradeVersionTo20(SQLiteDatabase db) {
        if (PatchProxy.proxy(new Object[]{db}, null, changeQuickRedirect, true, 1913, new Class[]{SQLiteDatabase.class}, Void.TYPE).isSupported) {
            return;
        }
        String sql = "ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + COLUMN_PREFIX_NEID + " Text";
        db.execSQL(sql);
    }

    public static void upgradeVersionTo22(SQLiteDatabase db) {
        if (PatchProxy.proxy(new Object[]{db}, null, changeQuickRedirect, true, 1914, new Class[]{SQLiteDatabase.class}, Void.TYPE).isSupported) {
            return;
        }
        String sql = "ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + COLUMN_COMPLETED_TIME + " Text";
        db.execSQL(sql);

        sql = "ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + COLUMN_HASH + " Text";
        db.execSQL(sql);
    }

    public static void upgradeVersionTo23(SQLiteDatabase db) {
        if (PatchProxy.proxy(new Object[]{db}, null, changeQuickRedirect, true, 1915, new Class[]{SQLiteDatabase.class}, Void.TYPE).isSupported) {
            return;
        }
        // From this migration on, exceptions are caught and printed, so running one against a
        // table that already has the column logs the error and returns normally.
        try {
            String sql = "ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + COLUMN_IS_ONLINE_TASK + " Integer";
            db.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void upgradeVersionTo26(SQLiteDatabase db) {
        if (PatchProxy.proxy(new Object[]{db}, null, changeQuickRedirect, true, 1916, new Class[]{SQLiteDatabase.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            String sql = "ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + COLUMN_IS_FOLDER_TASK + " Integer";
            db.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void upgradeVersionTo30(SQLiteDatabase db) {
        if (PatchProxy.proxy(new Object[]{db}, null, changeQuickRedirect, true, 1917, new Class[]{SQLiteDatabase.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both ALTERs share one try block: if the first throws, for example because
        // is_oldversion_download already exists, the version column is not added either.
        try {
            String sql = "ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + COLUMN_IS_OLDVERSION_DOWNLOAD + " Integer";
            db.execSQL(sql);

            sql = "ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + COLUMN_VERSION + " Text";
            db.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void upgradeVersionTo36(SQLiteDatabase db) {
        if (PatchProxy.proxy(new Object[]{db}, null, changeQuickRedirect, true, 1918, new Class[]{SQLiteDatabase.class}, Void.TYPE).isSupported) {
            return;
        }
        // Four ALTERs in one try: a failure on any of them skips the rest, so the table can end up
        // with only some of the link columns.
        try {
            String sql = "ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + COLUMN_IS_URL_TASK + " Integer";
            db.execSQL(sql);

            sql = "ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + COLUMN_DOWNLOAD_URL + " Text";
            db.execSQL(sql);

            sql = "ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + COLUMN_METADATA_URL + " Text";
            db.execSQL(sql);

            sql = "ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + COLUMN_LINK_DELIVERY_CODE + " Text";
            db.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void upgradeVersionTo38(SQLiteDatabase db) {
        if (PatchProxy.proxy(new Object[]{db}, null, changeQuickRedirect, true, 1919, new Class[]{SQLiteDatabase.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            String sql = "ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + COLUMN_IS_EXTRACT_TASK + " Integer";
            db.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void upgradeVersionTo39(SQLiteDatabase db) {
        if (PatchProxy.proxy(new Object[]{db}, null, changeQuickRedirect, true, 1920, new Class[]{SQLiteDatabase.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            String sql = "ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + COLUMN_EXTRACT_PASSWORD + " Text";
            db.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void upgradeVersionTo41(SQLiteDatabase db) {
        if (PatchProxy.proxy(new Object[]{db}, null, changeQuickRedirect, true, 1921, new Class[]{SQLiteDatabase.class}, Void.TYPE).isSupported) {
            return;
        }
        try {
            String sql = "ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + COLUMN_RID + " Integer";
            db.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void upgradeVersionTo33private(SQLiteDatabase db) {
        if (PatchProxy.proxy(new Object[]{db}, null, changeQuickRedirect, true, 1923, new Class[]{SQLiteDatabase.class}, Void.TYPE).isSupported) {
            return;
        }
        // Adds is_approve and then _nsid; if is_approve already exists, the shared try skips the
        // _nsid ALTER.
        try {
            String sql = "ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + COLUMN_IS_APPROVE + " Integer";
            db.execSQL(sql);

            sql = "ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + COLUMN_NSID + " Text";
            db.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void upgradeVersionTo40private60(SQLiteDatabase db) {
        if (PatchProxy.proxy(new Object[]{db}, null, changeQuickRedirect, true, 1922, new Class[]{SQLiteDatabase.class}, Void.TYPE).isSupported) {
            return;
        }
        // Adds the same link and extract columns as upgradeVersionTo36, 38 and 39, except
        // link_delivery_code. All sit in one try, so the first column already present ends the
        // method and none after it is added.
        try {
            String sql = "ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + COLUMN_IS_URL_TASK + " Integer";
            db.execSQL(sql);

            sql = "ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + COLUMN_IS_EXTRACT_TASK + " Integer";
            db.execSQL(sql);

            sql = "ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + COLUMN_EXTRACT_PASSWORD + " Text";
            db.execSQL(sql);

            sql = "ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + COLUMN_DOWNLOAD_URL + " Text";
            db.execSQL(sql);

            sql = "ALTER TABLE " + TABLE_NAME + " ADD COLUMN " + COLUMN_METADATA_URL + " Text";
            db.execSQL(sql);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 拷贝一份出来
     */
    public TaskInfo deepCopy() {
        // Builds a new task through the no-argument constructor and copies only the fields
        // assigned below. Every other field keeps its constructor default in the copy, including
        // subTasks, rid, error, isApprove and the link and extract fields. The copied Strings are
        // the same immutable objects.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1893, new Class[0], TaskInfo.class);
        if (result.isSupported) {
            return (TaskInfo) result.result;
        } else {
            TaskInfo ret = new TaskInfo();
            ret.id = this.id;
            ret.direction = this.direction;
            ret.upload_base_url = this.upload_base_url;
            ret.upload_name = this.upload_name;
            ret.remote_path = this.remote_path;
            ret.local_path = this.local_path;
            ret.rev = this.rev;
            ret.position = this.position;
            ret.length = this.length;
            ret.state = this.state;
            ret.time = this.time;
            ret.uid = this.uid;
            ret.neid = this.neid;
            ret.path_type = this.path_type;
            ret.shareToPersonal = this.shareToPersonal;
            ret.from = this.from;
            ret.prefix_neid = this.prefix_neid;
            ret.completedTime = this.completedTime;
            ret.hash = this.hash;
            ret.isOnlineTask = this.isOnlineTask;
            ret.isFolderTask = this.isFolderTask;
            ret.version = this.version;
            ret.is_oldversion_download = this.is_oldversion_download;
            ret.nsid = this.nsid;
            return ret;
        }
    }

    public void delete() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1908, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Matches only id and uid, so rows in both directions with this id and account are all
        // removed; update, by contrast, also matches direction.
        String selection = COLUMN_ID + "=?" + " AND " + COLUMN_UID + "=?";
        String[] selectionArgs = new String[]{id, uid};
        mDBManager.delete(TABLE_NAME, selection, selectionArgs);
    }

    public String downloadFullUrl() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1896, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // The link is the server root from getMasterURIForVersion plus path_type, rev, from, neid,
        // nsid and prefix_neid, appended as-is without URL encoding, so those values must already
        // be URL-safe; a null String field appears as the text "null".
        String repo = ServerConfig.getInstance().getMasterURIForVersion();
        // For CAD extensions the link also asks for preview and carries a timestamp and checksign:
        // FileHashUtils.md5 of stamp, neid and ContextBase.userId joined by underscores, followed
        // by a fixed suffix. Example: stamp 1000, neid 42 and userId 7 hash "1000_42_7" followed
        // by that suffix.
        if (FileTypeUtils.isCadExtension(remote_path)) {
            // Taken at call time, so each call for a CAD file yields a different URL.
            long stamp = System.currentTimeMillis();
            String sign = FileHashUtils.md5(stamp + "_" + neid + "_" + ContextBase.userId + "_lenovobox");
            return repo + "/dl_router/databox?path_type=" + path_type + "&rev=" + rev + "&from=" + from
                    + "&neid=" + neid + "&nsid=" + nsid + "&prefix_neid=" + prefix_neid + "&confirm=yes&timestamp=" + stamp
                    + "&checksign=" + sign + "&op=preview";
        } else {
            return repo + "/dl_router/databox?path_type=" + path_type + "&rev=" + rev + "&from=" + from
                    + "&neid=" + neid + "&nsid=" + nsid + "&prefix_neid=" + prefix_neid + "&confirm=yes";
        }
    }

    public String getFullFileName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1894, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            //1.处理文件名为空的情况
            if (TextUtils.isEmpty(upload_name)) {
                // TextUtils.isEmpty is true for both null and "", so either case falls back to the
                // name StringUtils.getFileName derives from id.
                return StringUtils.getFileName(id);
            }

            //2.处理没有后缀的文件
            String fileName = FileTypeUtils.getFileExtension(id);
            if (TextUtils.isEmpty(fileName)) {
                return upload_name;
            } else {
                return String.format("%1$s.%2$s", upload_name, fileName);
            }
        }
    }

    public String getUpladName() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1895, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String fileName = StringUtils.getFileName(id);
        // Cuts at the last dot only. Examples: "a.tar.gz" gives "a.tar", "README" has no dot and
        // comes back whole, and ".profile" gives an empty string because the dot sits at index 0.
        int index = fileName.lastIndexOf(".");
        if (index == -1) {
            return fileName;
        } else {
            return fileName.substring(0, index);
        }
    }

    public void insert() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1906, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Writes every persisted column, including time, which update never sets, so the creation
        // time stored here stays fixed. id, uid and direction are the key update matches on, so
        // they must be set before insert.
        ContentValues cv = new ContentValues();
        cv.put(COLUMN_ID, this.id);
        cv.put(COLUMN_UID, this.uid);
        cv.put(COLUMN_DIRECTION, this.direction);
        cv.put(COLUMN_UPLOAD_BASE_URL, this.upload_base_url);
        cv.put(COLUMN_UPLOAD_NAME, this.upload_name);
        cv.put(COLUMN_REMOTE_PATH, this.remote_path);
        cv.put(COLUMN_LOCAL_PATH, this.local_path);
        cv.put(COLUMN_REV, this.rev);
        cv.put(COLUMN_POSITION, this.position);
        cv.put(COLUMN_LENGTH, this.length);
        cv.put(COLUMN_STATE, this.state);
        cv.put(COLUMN_TIME, this.time);
        cv.put(COLUMN_ERROR, this.error);
        cv.put(COLUMN_NEID, this.neid);
        cv.put(COLUMN_PATH_TYPE, this.path_type);
        cv.put(COLUMN_SHARE_TO_PERSONAL, this.shareToPersonal);
        cv.put(COLUMN_FROM, this.from);
        cv.put(COLUMN_PREFIX_NEID, this.prefix_neid);
        cv.put(COLUMN_COMPLETED_TIME, this.completedTime);
        cv.put(COLUMN_HASH, this.hash);
        cv.put(COLUMN_IS_FOLDER_TASK, this.isFolderTask);
        cv.put(COLUMN_IS_OLDVERSION_DOWNLOAD, this.is_oldversion_download);
        cv.put(COLUMN_VERSION, this.version);
        cv.put(COLUMN_IS_URL_TASK, this.isLinkUrlTask);
        cv.put(COLUMN_IS_EXTRACT_TASK, this.isExtractUrlTask);
        cv.put(COLUMN_EXTRACT_PASSWORD, this.extracPassword);
        cv.put(COLUMN_DOWNLOAD_URL, this.mDownloadUrl);
        cv.put(COLUMN_METADATA_URL, this.mFolderMetaUrl);
        cv.put(COLUMN_LINK_DELIVERY_CODE, this.mDeliveryCode);
        cv.put(COLUMN_IS_APPROVE, this.isApprove);
        cv.put(COLUMN_NSID, this.nsid);
        cv.put(COLUMN_RID, this.rid);
        mDBManager.insert(TABLE_NAME, cv);
    }

    public boolean isCompleted() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1897, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (isFolderTask == 1) {
            if (isNullTask) {
                return true;
            }
            if (subTasks.size() == 0)
                return false;
            for (TaskInfo task : subTasks) {
                if (!task.isCompleted()) {
                    return false;
                }
            }
            return true;
        } else if (isNullTask) {
            return true;
        } else {
            // Example: length 500 and position 500 give true; 500 and 499 give false; 0 and 0 give
            // false, so a zero-length task completes only through isNullTask.
            return (this.length != 0 && this.position != 0) && this.length == this.position;
        }
    }

    public boolean isFinished() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1898, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        } else if (isFolderTask == 0) {
            if (state == 16 || state == 64) {
                return true;
            }
            return false;
        } else if (isNullTask) {
            return true;
        } else {
            //子任务是否全部完成
            if (subTasks.size() == 0)
                return false;
            for (TaskInfo task : subTasks) {
                if (!task.isFinished()) {
                    return false;
                }
            }
            return true;
        }
    }

    public void update() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1907, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Matches id, direction and uid, then rewrites every persisted column except those three
        // keys and time.
        String selection = COLUMN_ID + "=?" + " AND " + COLUMN_DIRECTION + "=?" + " AND " + COLUMN_UID + "=?";
        String[] selectionArgs = new String[]{this.id, this.direction, this.uid};
        ContentValues cv = new ContentValues();
        cv.put(COLUMN_UPLOAD_BASE_URL, this.upload_base_url);
        cv.put(COLUMN_UPLOAD_NAME, this.upload_name);
        cv.put(COLUMN_REMOTE_PATH, this.remote_path);
        cv.put(COLUMN_LOCAL_PATH, this.local_path);
        cv.put(COLUMN_REV, this.rev);
        cv.put(COLUMN_POSITION, this.position);
        cv.put(COLUMN_LENGTH, this.length);
        cv.put(COLUMN_STATE, this.state);
        cv.put(COLUMN_ERROR, error);
        cv.put(COLUMN_NEID, this.neid);
        cv.put(COLUMN_PATH_TYPE, this.path_type);
        cv.put(COLUMN_SHARE_TO_PERSONAL, this.shareToPersonal);
        cv.put(COLUMN_FROM, this.from);
        cv.put(COLUMN_PREFIX_NEID, this.prefix_neid);
        cv.put(COLUMN_COMPLETED_TIME, this.completedTime);
        cv.put(COLUMN_HASH, this.hash);
        cv.put(COLUMN_IS_FOLDER_TASK, this.isFolderTask);
        cv.put(COLUMN_IS_OLDVERSION_DOWNLOAD, this.is_oldversion_download);
        cv.put(COLUMN_VERSION, this.version);
        cv.put(COLUMN_IS_URL_TASK, this.isLinkUrlTask);
        cv.put(COLUMN_IS_EXTRACT_TASK, this.isExtractUrlTask);
        cv.put(COLUMN_EXTRACT_PASSWORD, this.extracPassword);
        cv.put(COLUMN_DOWNLOAD_URL, this.mDownloadUrl);
        cv.put(COLUMN_METADATA_URL, this.mFolderMetaUrl);
        cv.put(COLUMN_LINK_DELIVERY_CODE, this.mDeliveryCode);
        cv.put(COLUMN_IS_APPROVE, this.isApprove);
        cv.put(COLUMN_NSID, this.nsid);
        cv.put(COLUMN_RID, this.rid);
        mDBManager.update(TABLE_NAME, cv, selection, selectionArgs);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written to the Parcel, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 1910, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // This order is the wire format that TaskInfo(Parcel) reads back; a new field must be
        // written and read at the same position in both places.
        dest.writeString(id);
        dest.writeString(uid);
        dest.writeString(direction);
        dest.writeString(upload_base_url);
        dest.writeString(upload_name);
        dest.writeString(remote_path);
        dest.writeString(local_path);
        dest.writeString(rev);
        dest.writeLong(position);
        dest.writeLong(length);
        dest.writeInt(state);
        dest.writeLong(time);
        dest.writeLong(neid);
        dest.writeString(path_type);
        // true goes out as 1 and false as 0, matching the != 0 test on the reading side.
        dest.writeByte((byte) (shareToPersonal ? 0x01 : 0x00));
        dest.writeString(from);
        dest.writeString(prefix_neid);
        dest.writeString(completedTime);
        dest.writeString(hash);
        dest.writeInt(isOnlineTask);
        dest.writeInt(isFolderTask);
        dest.writeInt(is_oldversion_download);
        dest.writeString(version);
        dest.writeInt(isLinkUrlTask);
        dest.writeInt(isExtractUrlTask);
        dest.writeString(extracPassword);
        dest.writeString(mDownloadUrl);
        dest.writeString(mFolderMetaUrl);
        dest.writeString(mDeliveryCode);
        dest.writeInt(isApprove);
        dest.writeString(nsid);
    }

    /**
     * name() of each constant is the text stored in and matched against the direction column: D
     * for download and U for upload, as the selectAll overloads map DOWNLOAD_TRANSPORT to D.
     */
    public static enum Direction {
        D,
        U;
        public static ChangeQuickRedirect changeQuickRedirect;
    }

    /**
     * 查询语句
     */
    public static List<TaskInfo> selectAll(String ownCloudAccount, int transport) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ownCloudAccount, new Integer(transport)}, null, changeQuickRedirect, true, 1900, new Class[]{String.class, Integer.TYPE}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        String selection = COLUMN_UID + "=?" + " AND " + COLUMN_DIRECTION + "=?";
        // Only DOWNLOAD_TRANSPORT (0) picks D; every other value, including 1 and 2, picks U.
        String direction = (transport == DOWNLOAD_TRANSPORT) ? Direction.D.name()
                : Direction.U.name();
        String[] selectionArgs = new String[]{ownCloudAccount, direction};

        // Newest first by the text in the _completed_time column, which is compared as SQLite
        // orders the stored values.
        return select(selection, selectionArgs, null, null, COLUMN_COMPLETED_TIME + " DESC", null);
    }

    public static TaskInfo select(String id, String direction, String ownCloudAccount) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{id, direction, ownCloudAccount}, null, changeQuickRedirect, true, 1903, new Class[]{String.class, String.class, String.class}, TaskInfo.class);
        if (result.isSupported) {
            return (TaskInfo) result.result;
        }
        // Like select(id, account) but also filtered on direction, given as the stored text such
        // as Direction.D.name(); the first match or null is returned.
        String selection = COLUMN_ID + "=?" + " AND " + COLUMN_DIRECTION + "=?" + " AND "
                + COLUMN_UID + "=?";
        String[] selectionArgs = new String[]{id, direction, ownCloudAccount};

        List<TaskInfo> tasks = select(selection, selectionArgs, null, null, null, null);

        if (tasks.size() == 0) {
            return null;
        } else {
            return tasks.get(0);
        }
    }

    public static List<TaskInfo> selectAll(String ownCloudAccount, int transport, int isApprove) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ownCloudAccount, new Integer(transport), new Integer(isApprove)}, null, changeQuickRedirect, true, 1904, new Class[]{String.class, Integer.TYPE, Integer.TYPE}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        String selection = COLUMN_UID + "=?" + " AND " + COLUMN_DIRECTION + "=?" + " AND " + COLUMN_IS_APPROVE + "=?";
        String direction = (transport == DOWNLOAD_TRANSPORT) ? Direction.D.name()
                : Direction.U.name();
        // Selection arguments are bound as strings, so the flag is passed in decimal form; for
        // example 1 becomes "1".
        String[] selectionArgs = new String[]{ownCloudAccount, direction, "" + isApprove};

        return select(selection, selectionArgs, null, null, COLUMN_COMPLETED_TIME + " DESC", null);
    }

    public static List<TaskInfo> select(String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{selection, selectionArgs, groupBy, having, orderBy, limit}, null, changeQuickRedirect, true, 1905, new Class[]{String.class, String[].class, String.class, String.class, String.class, String.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        // A null column list fetches every column, and each row becomes a new TaskInfo below.
        // Columns holding SQL NULL, as in rows written before a migration added them, come back as
        // null from getString and 0 from getInt and getLong, replacing the constructor's
        // empty-string defaults.
        Cursor cursor = mDBManager.query(TABLE_NAME, null, selection, selectionArgs, groupBy, having, orderBy, limit);

        List<TaskInfo> list = new ArrayList<TaskInfo>();
        while (cursor.moveToNext()) {
            // Fields not read below, such as tags, speed and the in-memory subTasks and rootTask,
            // keep the constructor defaults.
            TaskInfo taskInfo = new TaskInfo();

            taskInfo.id = cursor
                    .getString(cursor.getColumnIndex(TaskInfo.COLUMN_ID));
            taskInfo.uid = cursor
                    .getString(cursor.getColumnIndex(TaskInfo.COLUMN_UID));
            taskInfo.direction = cursor.getString(cursor
                    .getColumnIndex(TaskInfo.COLUMN_DIRECTION));
            taskInfo.upload_base_url = cursor.getString(cursor
                    .getColumnIndex(TaskInfo.COLUMN_UPLOAD_BASE_URL));
            taskInfo.upload_name = cursor.getString(cursor
                    .getColumnIndex(TaskInfo.COLUMN_UPLOAD_NAME));
            taskInfo.remote_path = cursor.getString(cursor
                    .getColumnIndex(TaskInfo.COLUMN_REMOTE_PATH));
            taskInfo.local_path = cursor.getString(cursor
                    .getColumnIndex(TaskInfo.COLUMN_LOCAL_PATH));
            taskInfo.rev = cursor.getString(cursor
                    .getColumnIndex(TaskInfo.COLUMN_REV));
            taskInfo.position = cursor.getLong(cursor
                    .getColumnIndex(TaskInfo.COLUMN_POSITION));
            taskInfo.length = cursor.getLong(cursor
                    .getColumnIndex(TaskInfo.COLUMN_LENGTH));
            taskInfo.state = cursor.getInt(cursor
                    .getColumnIndex(TaskInfo.COLUMN_STATE));
            taskInfo.time = cursor.getLong(cursor
                    .getColumnIndex(TaskInfo.COLUMN_TIME));
            taskInfo.error = cursor.getString(cursor
                    .getColumnIndex(TaskInfo.COLUMN_ERROR));
            taskInfo.neid = cursor.getLong(cursor
                    .getColumnIndex(TaskInfo.COLUMN_NEID));
            taskInfo.path_type = cursor.getString(cursor
                    .getColumnIndex(TaskInfo.COLUMN_PATH_TYPE));
            // A NULL value reads as 0 and therefore false, unlike the constructor's default of
            // true.
            taskInfo.shareToPersonal = cursor.getInt(cursor
                    .getColumnIndex(TaskInfo.COLUMN_SHARE_TO_PERSONAL)) != 0;
            taskInfo.from = cursor.getString(cursor
                    .getColumnIndex(TaskInfo.COLUMN_FROM));
            taskInfo.prefix_neid = cursor.getString(cursor
                    .getColumnIndex(TaskInfo.COLUMN_PREFIX_NEID));
            taskInfo.completedTime = cursor.getString(cursor
                    .getColumnIndex(TaskInfo.COLUMN_COMPLETED_TIME));
            taskInfo.hash = cursor.getString(cursor
                    .getColumnIndex(TaskInfo.COLUMN_HASH));
            taskInfo.isFolderTask = cursor.getInt(cursor
                    .getColumnIndex(TaskInfo.COLUMN_IS_FOLDER_TASK));
            taskInfo.is_oldversion_download = cursor.getInt(cursor
                    .getColumnIndex(TaskInfo.COLUMN_IS_OLDVERSION_DOWNLOAD));
            taskInfo.version = cursor.getString(cursor
                    .getColumnIndex(TaskInfo.COLUMN_VERSION));
            taskInfo.isLinkUrlTask = cursor.getInt(cursor
                    .getColumnIndex(TaskInfo.COLUMN_IS_URL_TASK));
            taskInfo.isExtractUrlTask = cursor.getInt(cursor
                    .getColumnIndex(TaskInfo.COLUMN_IS_EXTRACT_TASK));
            taskInfo.extracPassword = cursor.getString(cursor
                    .getColumnIndex(TaskInfo.COLUMN_EXTRACT_PASSWORD));
            taskInfo.mDownloadUrl = cursor.getString(cursor
                    .getColumnIndex(TaskInfo.COLUMN_DOWNLOAD_URL));
            taskInfo.mFolderMetaUrl = cursor.getString(cursor
                    .getColumnIndex(TaskInfo.COLUMN_METADATA_URL));
            taskInfo.mDeliveryCode = cursor.getString(cursor
                    .getColumnIndex(TaskInfo.COLUMN_LINK_DELIVERY_CODE));
            taskInfo.isApprove = cursor.getInt(cursor
                    .getColumnIndex(TaskInfo.COLUMN_IS_APPROVE));
            taskInfo.nsid = cursor.getString(cursor
                    .getColumnIndex(TaskInfo.COLUMN_NSID));
            taskInfo.rid = cursor.getLong(cursor
                    .getColumnIndex(TaskInfo.COLUMN_RID));
            list.add(taskInfo);
        }
        cursor.close();

        return list;
    }

    /**
     * Android looks this field up by name to rebuild a TaskInfo from a Parcel; createFromParcel
     * hands off to the Parcel constructor.
     */
    public static final Creator<TaskInfo> CREATOR = new Creator<TaskInfo>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public TaskInfo createFromParcel(Parcel in) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 1924, new Class[]{Parcel.class}, TaskInfo.class);
            if (result.isSupported) {
                return (TaskInfo) result.result;
            }
            return new TaskInfo(in);
        }

        @Override
        public TaskInfo[] newArray(int size) {
            // Typed array for reading arrays from a Parcel; every element starts as null.
            return new TaskInfo[size];
        }
    };
}
