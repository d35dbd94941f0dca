/*
 * Parcelable record of a cooperation group and the cloud-drive space it lives in: identity,
 * membership counts, storage ids, last-change details and the current user's access mode. It is
 * built either by fromFile, which copies only id, name and accessMode from a FileEntity, or by
 * unparcelling through CREATOR. The can* checks read accessMode alone through PermissionFlags.
 * Each non-trivial method first lets PatchProxy run a Robust hot patch in its place.
 */
package com.zalsatec.baselibrary.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalsatec.baselibrary.util.common.PermissionFlags;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class GroupEntity implements Parcelable {
    /**
     * Static, non-final label for the group storage area; this class only declares it and never
     * compares pathType with it.
     */
    public static String PATH_TYPE_GROUP = "cooperation";
    public static ChangeQuickRedirect changeQuickRedirect;
    // 群组id
    public String id;
    // 当前登录用户针对该群组的accountId
    public String accountId;
    // 群组名称
    public String name;
    // 成员上限
    public int maxMemberSize;
    // 当前成员数
    public int memberSize;
    // 头像
    public String headImg;
    // 存储空间id
    public String nsid;
    // 该群组所在云盘的neid
    public String neid;
    // 该群组所在文件夹的路径
    public String folderPath;
    // 群组创建人uid
    public String adminUid;
    //修改最新文件的时间戳
    public long lastTime;
    //修改最新文件的uid
    public String lastUid;
    //修改最新文件的名称
    public String lastUserName;
    // 空间中数据最后一次修改时间
    public long mtime;
    // 创建时间
    public long ctime;
    // 云盘描述
    public String remark;
    // 角色
    public int roleId;
    // 权限
    public String ability;
    // 存储区域类型
    public String pathType;
    // accessMode
    public int accessMode;
    //来源
    public long from;
    public String prefixNeid;
    public String path;
    //第三方来源区分
    public String thirdSource;

    /**
     * All other fields keep their defaults (null or 0), so the result carries only id, name and
     * access mode; a null entity or a null entity name throws NullPointerException.
     */
    public static GroupEntity fromFile(FileEntity entity) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, null, changeQuickRedirect, true, 1810,
                new Class[]{FileEntity.class}, GroupEntity.class);
        if (result.isSupported) {
            return (GroupEntity) result.result;
        }
        GroupEntity bean = new GroupEntity();
        bean.id = entity.groupId;
        // Removes highlight tags but keeps their text. The lazy match takes each pair separately,
        // so "<mark>re</mark>port<mark>s</mark>" becomes "reports". Unpaired tags are left in
        // place.
        bean.name = entity.name.replaceAll("<mark>(.*?)</mark>", "$1");
        bean.accessMode = entity.accessMode;
        return bean;
    }

    public boolean canDownload() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1807, new Class[0],
                Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Delegates the permission test on accessMode to PermissionFlags; roleId and ability are
        // not consulted.
        return PermissionFlags.hasDownload(accessMode);
    }

    public boolean canPreview() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1808, new Class[0],
                Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return PermissionFlags.hasPreview(accessMode);
    }

    public boolean canLink() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1809, new Class[0],
              Boolean.TYPE);
      if (result.isSupported) {
          return (Boolean) result.result;
      }
      // Linking is allowed when accessMode carries either the link or the edit permission, so edit
      // access implies link access here.
      return PermissionFlags.hasLink(accessMode) || PermissionFlags.hasEdit(accessMode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (PatchProxy.proxy(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, 1806, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        parcel.writeString(id);
        parcel.writeString(accountId);
        parcel.writeString(name);
        parcel.writeInt(maxMemberSize);
        parcel.writeInt(memberSize);
        parcel.writeString(headImg);
        parcel.writeString(nsid);
        parcel.writeString(neid);
        parcel.writeString(folderPath);
        parcel.writeString(adminUid);
        parcel.writeLong(lastTime);
        parcel.writeString(lastUid);
        parcel.writeString(lastUserName);
        parcel.writeLong(mtime);
        parcel.writeLong(ctime);
        parcel.writeString(remark);
        parcel.writeInt(roleId);
        parcel.writeString(ability);
        parcel.writeString(pathType);
        parcel.writeInt(accessMode);
        parcel.writeLong(from);
        parcel.writeString(prefixNeid);
        parcel.writeString(path);
        parcel.writeString(thirdSource);
    }

    /**
     * Unparcelling entry point, also used by GroupListModel's createTypedArrayList. It checks for
     * a patch and otherwise delegates to the Parcel constructor.
     */
    public static final Creator<GroupEntity> CREATOR = new Creator() {
        @Override
        public GroupEntity createFromParcel(Parcel parcel) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 1811, new Class[]{Parcel.class}, GroupEntity.class);
            if (result.isSupported) {
                return (GroupEntity) result.result;
            }
            return new GroupEntity(parcel);
        }

        @Override
        public GroupEntity[] newArray(int size) {
            return new GroupEntity[size];
        }
    };

    public GroupEntity() {
    }

    /**
     * Reads the values in exactly the order writeToParcel writes them; a string that was null when
     * written comes back null.
     */
    public GroupEntity(Parcel in) {
        id = in.readString();
        accountId = in.readString();
        name = in.readString();
        maxMemberSize = in.readInt();
        memberSize = in.readInt();
        headImg = in.readString();
        nsid = in.readString();
        neid = in.readString();
        folderPath = in.readString();
        adminUid = in.readString();
        lastTime = in.readLong();
        lastUid = in.readString();
        lastUserName = in.readString();
        mtime = in.readLong();
        ctime = in.readLong();
        remark = in.readString();
        roleId = in.readInt();
        ability = in.readString();
        pathType = in.readString();
        accessMode = in.readInt();
        from = in.readLong();
        prefixNeid = in.readString();
        path = in.readString();
        thirdSource = in.readString();
    }
}
