/*
 * Records files as recently browsed and picks the icon for a browsed entry. Private browsing is
 * saved only to the local Favorite store, merging fields from any stored row. The other add
 * methods turn a FileEntity, a batch of images or a Favorite into a type, neid array, nsid, prefix
 * and path type. They then funnel into one private method that posts an AddItemToRecentListRequest
 * and ignores the response. iconRes narrows a Favorite to its icon-relevant fields before
 * iconRespublic maps them to a drawable.
 */
package com.zalsatec.basemodel;

import android.webkit.MimeTypeMap;

import com.alibaba.fastjson.JSONObject;
import com.zalsatec.baseapi.request.AddItemToRecentListRequest;
import com.zalsatec.basecontroller.R;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.Favorite;
import com.zalsatec.baselibrary.model.RecentFile;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.util.FileIcons;
import com.zalsatec.baselibrary.util.FileTypeUtils;
import com.zalsatec.baselibrary.util.common.CommonUtils;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Collection;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RecentBrowseHelper {
    /**
     * Type constants; DIR_TYPE_NORMAL is sent as the request type for image batches.
     */
    public final static int DIR_TYPE_SHARE = 2;
    public final static int DIR_TYPE_NORMAL = 4;
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Updates only local storage and sends no request.
     */
    public static void addPrivateRecentBrowsedFile(FileEntity entity) {
        if (PatchProxy.proxy(new Object[]{entity}, null, changeQuickRedirect, true, 2773, new Class[]{FileEntity.class},
                void.class).isSupported) {
            return;
        }
        Favorite favorite = Favorite.fromFileEntity(entity);

        // Merging the stored collection, ctime, online_id, title and type keeps the save below
        // from overwriting those fields with values from the entity.
        if (favorite.exists()) {
            Favorite stored = Favorite.select(favorite.neid, ContextBase.userId);
            if (stored != null) {
                favorite.collection = stored.collection;
                favorite.ctime = stored.ctime;
                favorite.online_id = stored.online_id;
                favorite.title = stored.title;
                favorite.type = stored.type;
            }
        }
        // The entry is flagged as recently browsed and stamped with the current time in seconds
        // before saveOrUpdate writes it.
        favorite.recentBrowse = 1;
        favorite.latestTime = CommonUtils.formatTimestamp(String.valueOf(System.currentTimeMillis() / 1000), "");
        favorite.saveOrUpdate();
    }

    /**
     * Converts the entity to a Favorite, so link versus file handling follows the Favorite
     * overload.
     */
    public static void addRecentBrowsedFile(FileEntity entity) {
        if (PatchProxy.proxy(new Object[]{entity}, null, changeQuickRedirect, true, 2769, new Class[]{FileEntity.class},
                void.class).isSupported) {
            return;
        }
        addRecentBrowsedFile(Favorite.fromFileEntity(entity));
    }

    /**
     * The whole batch goes out as one request. nsid, prefix and path type come from the last
     * entity iterated, so they assume all entities share them. An empty collection sends an empty
     * neid array with empty strings.
     */
    public static void addRecentBrowsedImageFiles(Collection<FileEntity> neids) {
        if (PatchProxy.proxy(new Object[]{neids}, null, changeQuickRedirect, true, 2771, new Class[]{Collection.class},
                void.class).isSupported) {
            return;
        }
        long[] neidsLong = new long[neids.size()];
        int i = 0;
        String nsid = "";
        String teamPrefix = "";
        String pathType = "";
        for (FileEntity entity : neids) {
            nsid = entity.nsid;
            neidsLong[i++] = entity.neid;
            teamPrefix = entity.prefix_neid;
            pathType = entity.from;
        }
        // The path and prefix arguments are null because image batches carry only neids.
        addRecentBrowsedFile(DIR_TYPE_NORMAL, neidsLong, nsid, teamPrefix, pathType, null, null);
    }

    /**
     * Only folder type, directory, team and share flags, path, dirType and pathType are copied, so
     * iconRespublic works on a fresh Favorite with every other field at its default.
     */
    public static int iconRes(Favorite favorite) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{favorite}, null, changeQuickRedirect, true, 2767,
                new Class[]{Favorite.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        Favorite copy = new Favorite();
        copy.folderDcType = favorite.folderDcType;
        copy.isDir = favorite.isDir;
        copy.isTeam = favorite.isTeam;
        copy.isShared = favorite.isShared;
        copy.path = favorite.path;
        copy.dirType = favorite.dirType;
        copy.pathType = favorite.pathType;
        return iconRespublic(copy);
    }

    /**
     * Directories get a team, shared or plain folder drawable; files get an icon chosen by
     * extension.
     */
    public static int iconRespublic(Favorite entity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, null, changeQuickRedirect, true, 2768,
                new Class[]{Favorite.class}, int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // folderDcType 1 selects the "native" variant and 4 the "ronghe" variant. Every other
        // value, including 0, 2 and 3, gets the default drawable of its group.
        int folderType = entity.folderDcType;
        if (entity.isDir) {
            // A null isTeam never selects the team icon and also blocks the shared branch. So a
            // directory with isTeam null and isShared true shows the plain folder icon. The shared
            // branch needs isTeam non-null, even if false.
            if (entity.isTeam != null && entity.isTeam) {
                if (folderType == 0) {
                    return R.drawable.img_team;
                } else if (folderType == 1) {
                    return R.drawable.img_team_native;
                } else if (folderType == 2) {
                    return R.drawable.img_team;
                } else if (folderType == 3) {
                    return R.drawable.img_team;
                } else if (folderType == 4) {
                    return R.drawable.img_team_ronghe;
                } else {
                    return R.drawable.img_team;
                }

            } else if (entity.isTeam != null && entity.isShared != null && entity.isShared) {
                if (folderType == 0) {
                    return R.drawable.img_shared;
                } else if (folderType == 1) {
                    return R.drawable.img_shared_native;
                } else if (folderType == 2) {
                    return R.drawable.img_shared;
                } else if (folderType == 3) {
                    return R.drawable.img_shared;
                } else if (folderType == 4) {
                    return R.drawable.img_share_ronghe;
                } else {
                    return R.drawable.img_shared;
                }
            } else {
                if (folderType == 0) {
                    return R.drawable.img_folder;
                } else if (folderType == 1) {
                    return R.drawable.img_folder_native;
                } else if (folderType == 2) {
                    return R.drawable.img_folder;
                } else if (folderType == 3) {
                    return R.drawable.img_folder;
                } else if (folderType == 4) {
                    return R.drawable.img_floder_ronghe;
                } else {
                    return R.drawable.img_folder;
                }
            }
        } else {
            // The path is encoded, prefixed with a slash and lowercased so MimeTypeMap can read an
            // extension from it as from a URL.
            String pathUrl = "/" + StringUtils.encodePath(entity.path).toLowerCase(Locale.getDefault());
            Pattern p = Pattern.compile("");
            String extension = MimeTypeMap.getFileExtensionFromUrl(pathUrl);
            Matcher m = p.matcher(extension);
            // On a pattern match the icon is looked up from the encoded path itself, without
            // lowercasing, instead of from the extracted extension.
            if (m.matches()) {
                return FileIcons.getIconForExtension("/" + StringUtils.encodePath(entity.path));
            }
            return FileIcons.getIconForExtension(extension);
        }
    }

    /**
     * Turns a Favorite into the request fields. Links send their path and an empty prefix with
     * null neids. Other entries send their single neid, typed as image or file by the extension of
     * the name.
     */
    public static void addRecentBrowsedFile(Favorite favorite) {
        if (PatchProxy.proxy(new Object[]{favorite}, null, changeQuickRedirect, true, 2770, new Class[]{Favorite.class},
                void.class).isSupported) {
            return;
        }
        long[] neids = {};
        String path = null;

        String nsid = favorite.nsid;
        int type;
        String prefixNeid = null;
        if (favorite.recentFileType == Favorite.RECENT_FILE_TYPE_LINK) {
            type = RecentFile.RECENT_FILE_TYPE_LINK;
            path = favorite.path;
            prefixNeid = "";
            neids = null;
        } else {
            type = FileTypeUtils.isImageExtension(favorite.name) ? RecentFile.RECENT_FILE_TYPE_IMAGE : RecentFile.RECENT_FILE_TYPE_FILE;
            neids = new long[]{favorite.neid};
        }

        // The Favorite's prefix_neid and from become the team prefix and path type. The link-only
        // path and prefix fill the last two arguments and stay null for files.
        addRecentBrowsedFile(type, neids, nsid, favorite.prefix_neid,
                favorite.from, path, prefixNeid);
    }

    /**
     * Sends one recent-list request built from these arguments. Callers get no indication of the
     * outcome because the callback discards it.
     */
    private static void addRecentBrowsedFile(final int type, final long[] neids, final String nsid,
                                             final String teamPrefix, final String pathType, String resSuf, String type2) {
        if (PatchProxy.proxy(new Object[]{new Integer(type), neids, nsid, teamPrefix, pathType, resSuf, type2}, null,
                changeQuickRedirect, true, 2772,
                new Class[]{int.class, long[].class, String.class, String.class, String.class, String.class,
                        String.class}, void.class).isSupported) {
            return;
        }
        AddItemToRecentListRequest request = AddItemToRecentListRequest.buildRequest(type, neids, nsid, teamPrefix, pathType, resSuf, type2);

        RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {

            @Override
            public void onResult(int statusCode, org.json.JSONObject jsonObject) {
                // 无需处理返回结果
            }
        });
    }

}
