/*
 * Models one entry of a recent-files list on top of Favorite, parsed from server JSON. fromJson
 * fills the inherited fields through fromRecentJson and updateFromFavorite, then stores the
 * recent-specific ones and branches on fileType: image entries recurse into their sub-entries,
 * while link and form entries overwrite the shared name, creator and date fields.
 * getLinkRecentFilefromFavorite builds a link entry from an existing Favorite instead. desc shows
 * either the file_del_move_rename string or the last-modified time and size.
 */
package com.zalsatec.baselibrary.model;

import android.content.Context;

import com.zalsatec.baselibrary.R;
import com.zalsatec.baselibrary.util.DateUtil;
import com.zalsatec.baselibrary.util.FileSizeUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecentFile extends Favorite {

    public static ChangeQuickRedirect changeQuickRedirect;

    private static final long serialVersionUID = 7890152588469136750L;

    /**
     * The is...() checks below compare against these values. Any other fileType matches none of
     * them.
     */
    public static final int RECENT_FILE_TYPE_FILE = 1;

    public static final int RECENT_FILE_TYPE_IMAGE = 4;

    public static final int RECENT_FILE_TYPE_LINK = 7;

    public static final int RECENT_FILE_TYPE_ZOFFICEFORM = 8;

    private long mRecentId;

    private String mDeliveryUrl;

    /**
     * Set from the JSON fileType; optInt yields 0 when the key is absent, and 0 equals none of the
     * type constants.
     */
    private int mRecentFileType;

    private String mDeletedDesc;

    private int mTotalImageCount;

    /**
     * Filled only for image entries; stays null for every other type.
     */
    private List<RecentFile> mImageList;

    /**
     * Raw recent_createtime string, which fromJson also copies into the inherited latestTime.
     */
    private String mAccessTime;

    private long mLastTime;

    public static RecentFile fromJson(JSONObject json, Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{json, context}, null, changeQuickRedirect, true, 1833, new Class[]{JSONObject.class, Context.class}, RecentFile.class);
        if (proxy.isSupported) {
            return (RecentFile) proxy.result;
        }
        RecentFile recentFile = new RecentFile();
        recentFile.updateFromFavorite(fromRecentJson(json));
        // The resource string is resolved once here and kept, so desc never needs a Context.
        recentFile.mDeletedDesc = context.getResources().getString(R.string.file_del_move_rename);
        recentFile.mRecentFileType = json.optInt("fileType");
        recentFile.mRecentId = json.optLong("recent_id");
        recentFile.mAccessTime = json.optString("recent_createtime");
        recentFile.latestTime = recentFile.mAccessTime;
        recentFile.mLastTime = json.optLong("recent_mtime");
        // Resets the inherited collection field to 0 on every entry built from recent JSON.
        recentFile.collection = 0;
        recentFile.accessMode = json.optInt("access_mode");
        // mRecentFileType must be set before these checks, since each is...() method reads it.
        if (recentFile.isImage()) {
            recentFile.mTotalImageCount = json.optInt("count");
            JSONArray jsonArray = json.optJSONArray("subContent");
            int length = jsonArray.length();
            recentFile.mImageList = new ArrayList<>(length);
            // Each child is parsed by this same method, so a child marked as an image recurses
            // again; the list keeps the order of subContent.
            for (int i = 0; i < length; i++) {
                JSONObject subJson = jsonArray.optJSONObject(i);
                RecentFile subRecentFile = fromJson(subJson, context);
                recentFile.mImageList.add(subRecentFile);
            }
        } else if (recentFile.isLink()) {
            // Copies the link type into the inherited recentFileType, formats mLastTime as the
            // link date, and takes name, creator and URL from the delivery keys.
            recentFile.recentFileType = Favorite.RECENT_FILE_TYPE_LINK;
            recentFile.recentLinkDate = DateUtil.formatFullDateTime(recentFile.mLastTime);
            recentFile.name = json.optString("deliveryfilename");
            recentFile.recentLinkPersion = json.optString("deliverycreator");
            recentFile.mDeliveryUrl = json.optString("deliveryUrl");
        } else if (recentFile.isZOfficeForm()) {
            // Same shape as the link branch but reads the zOfficeCollect keys; the name set here
            // replaces the one from updateFromFavorite.
            recentFile.recentFileType = Favorite.RECENT_FILE_TYPE_ZOFFICEFORM;
            recentFile.recentLinkDate = DateUtil.formatFullDateTime(recentFile.mLastTime);
            recentFile.name = json.optString("zOfficeCollectName");
            recentFile.recentLinkPersion = json.optString("zOfficeCollectCreatorUserName");
            recentFile.mDeliveryUrl = json.optString("getzOfficeCollectUrl");
        }
        // Runs after every branch, so this key's value replaces any protectionStatus set earlier
        // in the method.
        recentFile.protectionStatus = json.optString("protection_status");
        return recentFile;
    }

    public static RecentFile getLinkRecentFilefromFavorite(Favorite favorite, Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{favorite, context}, null, changeQuickRedirect, true, 1832, new Class[]{Favorite.class, Context.class}, RecentFile.class);
        if (proxy.isSupported) {
            return (RecentFile) proxy.result;
        }
        RecentFile recentFile = new RecentFile();
        recentFile.updateFromFavorite(favorite);
        recentFile.recentFileType = Favorite.RECENT_FILE_TYPE_LINK;
        recentFile.mRecentFileType = RECENT_FILE_TYPE_LINK;
        // The favorite's path doubles as the delivery URL for link entries built this way.
        recentFile.mDeliveryUrl = recentFile.path;
        recentFile.mDeletedDesc = context.getResources().getString(R.string.file_del_move_rename);
        return recentFile;
    }

    /**
     * orderBy is not used here. Deleted entries show the stored mDeletedDesc; all others show the
     * localized mLastTime and the formatted size, separated by two spaces.
     */
    @Override
    public String desc(int orderBy) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(orderBy)}, this, changeQuickRedirect, false, 1834, new Class[]{Integer.TYPE}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (this.isDelete) {
            return this.mDeletedDesc;
        }
        String size = FileSizeUtil.formatSize(this.bytes);
        return DateUtil.formatDateTimeLocalized(this.mLastTime) + "  " + size;
    }

    public String getAccessTime() {
        return this.mAccessTime;
    }

    public String getDeliveryUrl() {
        return this.mDeliveryUrl;
    }

    public List<RecentFile> getImageList() {
        return this.mImageList;
    }

    public long getLastTime() {
        return this.mLastTime;
    }

    public long getRecentId() {
        return this.mRecentId;
    }

    public int getTotalImageCount() {
        return this.mTotalImageCount;
    }

    /**
     * Each check compares the raw type with one constant, so at most one of these four checks is
     * true for an entry.
     */
    public boolean isCommonFile() {
        return this.mRecentFileType == RECENT_FILE_TYPE_FILE;
    }

    public boolean isImage() {
        return this.mRecentFileType == RECENT_FILE_TYPE_IMAGE;
    }

    public boolean isLink() {
        return this.mRecentFileType == RECENT_FILE_TYPE_LINK;
    }

    public boolean isZOfficeForm() {
        return this.mRecentFileType == RECENT_FILE_TYPE_ZOFFICEFORM;
    }
}
