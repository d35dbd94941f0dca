/*
 * Parcelable page of group results: paging index and size, an opaque paging context and direction,
 * the total as a string, and the GroupEntity list. Parcelling writes the scalars first and then
 * the list. The Parcel constructor reads them back in that same order and rebuilds each entry
 * through GroupEntity.CREATOR.
 */
package com.zalsatec.baselibrary.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class GroupListModel implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int pageIndex;
    // 总数
    public String total;
    public int pageSize;
    // 上下文
    public String pageFlag;

    public String pageDirection;

    /**
     * Starts empty for the no-arg constructor; the Parcel constructor replaces it, and
     * createTypedArrayList returns null if a null list was written.
     */
    public List<GroupEntity> list = new ArrayList<>();

    public GroupListModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (PatchProxy.proxy(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, 1814, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // This order differs from declaration order, with total written after pageDirection; only
        // the matching read sequence in GroupListModel(Parcel) matters.
        parcel.writeInt(pageIndex);
        parcel.writeInt(pageSize);
        parcel.writeString(pageFlag);
        parcel.writeString(pageDirection);
        parcel.writeString(total);
        parcel.writeTypedList(list);
    }

    public static final Creator<GroupListModel> CREATOR = new Creator() {
        @Override
        public GroupListModel createFromParcel(Parcel parcel) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 1815, new Class[]{Parcel.class}, GroupListModel.class);
            if (result.isSupported) {
                return (GroupListModel) result.result;
            }
            return new GroupListModel(parcel);
        }

        @Override
        public GroupListModel[] newArray(int size) {
            return new GroupListModel[size];
        }
    };

    public GroupListModel(Parcel in) {
        pageIndex = in.readInt();
        pageSize = in.readInt();
        pageFlag = in.readString();
        pageDirection = in.readString();
        total = in.readString();
        list = in.createTypedArrayList(GroupEntity.CREATOR);
    }
}
