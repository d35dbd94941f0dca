/*
 * Fills in derived fields of FileEntity objects and builds FileEntity objects from other models.
 * compute splits the path into parent and name, picks a localized title for root entries, assigns
 * a sort rank and reshapes the modified time string. icon chooses a drawable from the folder
 * flags, the data-center type or the file extension. The from* methods copy fields out of transfer
 * tasks, offline files and favorites into a fresh FileEntity; none of them sets parent or order,
 * which compute derives. Every method first lets PatchProxy answer and returns that answer when
 * supported.
 */
package com.zalsatec.baselibrary.model;

import android.text.TextUtils;

import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.R;
import com.zalsatec.baselibrary.model.trans.TaskInfo;
import com.zalsatec.baselibrary.util.AppUtil;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.baselibrary.util.FileIcons;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FileEntityHelper {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * 个人共享
	 */
	public static final int DIR_TYPE_SHARE = 2;
	/**
	 * 普通文件夹
	 */
	public static final int DIR_TYPE_NORMAL = 4;
	/**
	 * 群组文件夹
	 */
	public static final int DIR_TYPE_GROUP = 9999;

	/**
	 * Mutates entity in place and returns nothing; path, pathType, the folder flags and modified
	 * must be set beforehand.
	 */
	public static void compute(FileEntity entity) {
		if (PatchProxy.proxy(new Object[]{entity}, null, changeQuickRedirect, true, 1801,
				new Class[]{FileEntity.class}, void.class).isSupported) {
			return;
		}

		if (!entity.isRoot()) {
			// A trailing slash is dropped first, so "/a/b/" splits like "/a/b" and the name does
			// not come out empty.
			if (entity.path.endsWith("/")) {
				entity.path = entity.path.substring(0,
						entity.path.length() - 1);
			}
			// Traced: "/a/b" gives index 2, parent "/a", name "b"; "/a" gives index 0, parent "/",
			// name "a"; "a" gives -1, parent "", name "a".
			int index = entity.path.lastIndexOf("/");
			if (index == 0) {
				entity.parent = "/";
			} else if (index == -1) {
				entity.parent = "";
			} else {
				entity.parent = entity.path.substring(0, index);
			}
			entity.name = entity.path.substring(index + 1);
		} else {
			// Root entries have no parent and take their name from a string resource chosen by
			// pathType; an unknown pathType leaves the name empty.
			entity.parent = "";

			ContextBase context = ContextBase.getInstance();
			if (TextUtils.equals(entity.pathType, "ent")) {
				entity.name = context.getResourceString(R.string.spacename_ent);
			} else if (TextUtils.equals(entity.pathType, "self")) {
				entity.name = context.getResourceString(R.string.menu_personalfile);
			} else if (TextUtils.equals(entity.pathType, "share_out")) {
				entity.name = context.getResourceString(R.string.menu_personalshare);
			} else if (TextUtils.equals(entity.pathType, "share_in")) {
				entity.name = context.getResourceString(R.string.menu_receivedshare);
			} else {
				entity.name = "";
			}
		}

		// The first matching rule sets the rank, so a team folder gets 1 even when it is also
		// shared. Folders get one of 1, 2, 4, 8 or 32, and anything that is not a folder gets 64.
		if (entity.isTeam && entity.isDir) {
			entity.order = 1;
		} else if (entity.dirType == DIR_TYPE_SHARE && entity.isDir) {
			entity.order = 2;
		} else if (entity.dirType == DIR_TYPE_NORMAL && entity.isDir) {
			entity.order = 4;
		} else if (entity.isShared && entity.isDir) {
			entity.order = 8;
		} else if (entity.isDir) {
			entity.order = 32;
		} else {
			entity.order = 64;
		}

		// TextUtils.isEmpty also treats null as empty, so a missing time becomes "".
		if (!TextUtils.isEmpty(entity.modified)) {
			Matcher matcher = FileEntity.sTimePattern.matcher(entity.modified);
			// A full match of sTimePattern keeps its first two groups joined by a space. Only if
			// that fails is sTimePattern1 tried, and a string matching neither pattern is kept as
			// is.
			if (matcher.matches()) {
				entity.modified = matcher.group(1) + " " + matcher.group(2);
			} else {
				Matcher colonOffsetMatcher = FileEntity.sTimePattern1.matcher(entity.modified);
				if (colonOffsetMatcher.matches()) {
					entity.modified = colonOffsetMatcher.group(1) + " " + colonOffsetMatcher.group(2);
				}
			}
		} else {
			entity.modified = "";
		}
	}

	/**
	 * Returns a drawable resource id. Folders are decided by isTeam first, then isShared, then
	 * neither.
	 */
	public static int icon(FileEntity entity) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, null, changeQuickRedirect, true, 1800,
				new Class[]{FileEntity.class}, int.class);
		if (result.isSupported) {
			return (int) result.result;
		}

		if (entity.isDir) {
			// The null check avoids unboxing a missing Boolean; a team folder wins over a shared
			// one.
			if (entity.isTeam != null && entity.isTeam) {
				// Data-center types not listed here fall through to the default drawable after the
				// switch, the same one the team and outside types get.
				switch (entity.folderDcType) {
				case FileEntity.FOLDER_DC_TYPE_TEAM:
					return R.drawable.img_team;
				case FileEntity.FOLDER_DC_TYPE_NATIVE:
					return R.drawable.img_team_native;
				case FileEntity.FOLDER_DC_TYPE_OUTSIDE_1:
					return R.drawable.img_team;
				case FileEntity.FOLDER_DC_TYPE_OUTSIDE_2:
					return R.drawable.img_team;
				case FileEntity.FOLDER_DC_TYPE_RONGHE:
					return R.drawable.img_team_ronghe;
				}
				return R.drawable.img_team;
			} else if (entity.isTeam != null && entity.isShared != null && entity.isShared) {
				switch (entity.folderDcType) {
				case FileEntity.FOLDER_DC_TYPE_TEAM:
					return R.drawable.img_shared;
				case FileEntity.FOLDER_DC_TYPE_NATIVE:
					return R.drawable.img_shared_native;
				case FileEntity.FOLDER_DC_TYPE_OUTSIDE_1:
					return R.drawable.img_shared;
				case FileEntity.FOLDER_DC_TYPE_OUTSIDE_2:
					return R.drawable.img_shared;
				case FileEntity.FOLDER_DC_TYPE_RONGHE:
					return R.drawable.img_share_ronghe;
				}
				return R.drawable.img_shared;
			} else {
				switch (entity.folderDcType) {
				case FileEntity.FOLDER_DC_TYPE_TEAM:
					return R.drawable.img_folder;
				case FileEntity.FOLDER_DC_TYPE_NATIVE:
					return R.drawable.img_folder_native;
				case FileEntity.FOLDER_DC_TYPE_OUTSIDE_1:
					return R.drawable.img_folder;
				case FileEntity.FOLDER_DC_TYPE_OUTSIDE_2:
					return R.drawable.img_folder;
				case FileEntity.FOLDER_DC_TYPE_RONGHE:
					return R.drawable.img_floder_ronghe;
				}
				return R.drawable.img_folder;
			}
		} else {
			String ext = entity.getExtension();
			// The pattern accepts digit-only extensions without a leading zero, such as "123" from
			// "log.123", while "0123" and "txt" do not match.
			Pattern numberPattern = Pattern.compile("^[1-9]\\d*");
			Matcher m = numberPattern.matcher(ext);
			if (m.matches()) {
				// For such names, the whole encoded path prefixed with "/" is passed instead of
				// the bare extension.
				return FileIcons.getIconForExtension("/".concat(StringUtils
						.encodePath(entity.path)));
			} else {
				return FileIcons.getIconForExtension(ext);
			}
		}
	}

	public static FileEntity fromTaskInfo(TaskInfo taskInfo) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{taskInfo}, null, changeQuickRedirect, true, 1804,
				new Class[]{TaskInfo.class}, FileEntity.class);
		if (result.isSupported) {
			return (FileEntity) result.result;
		}
		
		FileEntity fileEntity = new FileEntity();
		// Downloads already hold the file's full remote path. For any other direction, the file
		// name taken from the task id is appended, so "/docs" and "a.txt" give "/docs/a.txt".
		if (taskInfo.direction.equals(TaskInfo.Direction.D.toString())) {
			fileEntity.path = taskInfo.remote_path;//下载
		} else {
			fileEntity.path = taskInfo.remote_path + "/" + AppUtil.getFileNameFromPath(taskInfo.id);
		}
		fileEntity.pathType = taskInfo.path_type;
		fileEntity.neid = taskInfo.neid;
		// Unlike fromTaskInfoUpload, nsid is copied whatever the path type.
		fileEntity.nsid = taskInfo.nsid;
		fileEntity.from = taskInfo.from;
		fileEntity.prefix_neid = taskInfo.prefix_neid;
		fileEntity.rev = taskInfo.rev;
		fileEntity.hash = taskInfo.hash;
		fileEntity.bytes = taskInfo.length;
		fileEntity.version = taskInfo.version;
		return fileEntity;
	}

	public static FileEntity fromTaskInfoUpload(TaskInfo taskInfo) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{taskInfo}, null, changeQuickRedirect, true, 1803,
				new Class[]{TaskInfo.class}, FileEntity.class);
		if (result.isSupported) {
			return (FileEntity) result.result;
		}
		
		FileEntity fileEntity = new FileEntity();
		if (taskInfo.direction.equals(TaskInfo.Direction.D.toString())) {
			fileEntity.path = taskInfo.remote_path;//下载
		} else {
			// Uploads join the folder path with the task's full file name rather than a name taken
			// from the id.
			fileEntity.path = taskInfo.remote_path + "/" + taskInfo.getFullFileName();
		}
		fileEntity.pathType = taskInfo.path_type;
		fileEntity.neid = taskInfo.neid;
		fileEntity.from = taskInfo.from;
		fileEntity.prefix_neid = taskInfo.prefix_neid;
		fileEntity.rev = taskInfo.rev;
		fileEntity.hash = taskInfo.hash;
		fileEntity.bytes = taskInfo.length;
		fileEntity.version = taskInfo.version;
		// nsid is carried over only for group paths; other path types keep the FileEntity default.
		if (GroupEntity.PATH_TYPE_GROUP.equals(fileEntity.pathType)) {
			fileEntity.nsid = taskInfo.nsid;
		}

		return fileEntity;
	}

	public static FileEntity fromOfflineFile(OfflineFile offlineFile) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{offlineFile}, null, changeQuickRedirect, true, 1805,
				new Class[]{OfflineFile.class}, FileEntity.class);
		if (result.isSupported) {
			return (FileEntity) result.result;
		}

		FileEntity fileEntity = new FileEntity();
		// The entity's path comes from onlinePath and its modified time from offlineTime.
		fileEntity.path = offlineFile.onlinePath;
		fileEntity.bytes = offlineFile.bytes;
		fileEntity.hash = offlineFile.hash;
		fileEntity.modified = offlineFile.offlineTime;
		fileEntity.name = offlineFile.name;
		fileEntity.rev = offlineFile.rev;
		fileEntity.neid = offlineFile.neid;
		fileEntity.pathType = offlineFile.pathType;
		fileEntity.from = offlineFile.from;
		fileEntity.shareToPersonal = offlineFile.shareToPersonal;
		fileEntity.prefix_neid = offlineFile.prefix_neid;
		fileEntity.isDir = offlineFile.isDir;

		if (GroupEntity.PATH_TYPE_GROUP.equals(fileEntity.pathType)) {
			fileEntity.nsid = offlineFile.nsid;
		}

		return fileEntity;
	}

	public static FileEntity fromFavorite(Favorite favoriteFile) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{favoriteFile}, null, changeQuickRedirect, true, 1802,
				new Class[]{Favorite.class}, FileEntity.class);
		if (result.isSupported) {
			return (FileEntity) result.result;
		}

		FileEntity fileEntity = new FileEntity();
		fileEntity.path = favoriteFile.path;

		fileEntity.bytes = favoriteFile.getBytes();
		fileEntity.deliveryCode = favoriteFile.getDeliveryCode();
		fileEntity.accessMode = favoriteFile.getAccessMode();
		fileEntity.hash = favoriteFile.getHash();
		fileEntity.modified = favoriteFile.getModified();
		fileEntity.name = favoriteFile.getName();
		fileEntity.rev = favoriteFile.getRev();
		fileEntity.lock_uid = favoriteFile.getLockUid();
		fileEntity.isDir = favoriteFile.getIsDir();
		fileEntity.neid = favoriteFile.neid;
		fileEntity.nsid = favoriteFile.nsid;
		fileEntity.pathType = favoriteFile.pathType;
		fileEntity.from = favoriteFile.from;
		fileEntity.shareToPersonal = favoriteFile.shareToPersonal;
		fileEntity.is_bookmark = favoriteFile.collection == 1;
		fileEntity.prefix_neid = favoriteFile.prefix_neid;
		fileEntity.version = favoriteFile.version;
		fileEntity.isShared = favoriteFile.isShared;
		fileEntity.isTeam = favoriteFile.isTeam;
		fileEntity.folderDcType = favoriteFile.folderDcType;
		// is_bookmark ends up true for any nonzero online_id and false for 0.
		fileEntity.bookmarkId = favoriteFile.online_id;
		fileEntity.is_bookmark = fileEntity.bookmarkId == 0 ? false : true;
		fileEntity.isVirus = favoriteFile.isVirus;
		fileEntity.dirType = favoriteFile.dirType;
		fileEntity.topSort = favoriteFile.topSort;
		fileEntity.protectionStatus = favoriteFile.protectionStatus;
		fileEntity.saveTagsList = favoriteFile.saveTagsList;
		fileEntity.classificationTag = favoriteFile.classificationTag;

		return fileEntity;
	}
}
