/*
 * Carries the paging, filter and sort values for a share-management list query and lets them pass
 * through a Parcel. Callers create it with the no-argument constructor and set the public fields
 * directly. writeToParcel and the Parcel constructor must handle the fields in the same order, or
 * CREATOR will not rebuild a matching copy.
 */
package com.zalsatec.mixsharemodule.api.request.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ManageListRequestModel implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int expired;
    public String keyword;
    public int status;
    public String orderby;
    public int pageIndex;
    public int pageSize;
    public String sort;

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        if (PatchProxy.proxy(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, 6185, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The write order is three ints, three strings, then one int, which is not the declaration
        // order. The Parcel constructor below follows it exactly.
        parcel.writeInt(this.pageIndex);
        parcel.writeInt(this.pageSize);
        parcel.writeInt(this.status);
        parcel.writeString(this.sort);
        parcel.writeString(this.orderby);
        // writeString allows null, so an unset keyword, sort or orderby reads back as null.
        parcel.writeString(this.keyword);
        parcel.writeInt(this.expired);
    }

    public ManageListRequestModel() {
    }

    public ManageListRequestModel(Parcel parcel) {
        // Any new field must be read at the same position where writeToParcel writes it.
        this.pageIndex = parcel.readInt();
        this.pageSize = parcel.readInt();
        this.status = parcel.readInt();
        this.sort = parcel.readString();
        this.orderby = parcel.readString();
        this.keyword = parcel.readString();
        this.expired = parcel.readInt();
    }

    public static final Parcelable.Creator<ManageListRequestModel> CREATOR = new Parcelable.Creator<ManageListRequestModel>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ManageListRequestModel createFromParcel(Parcel parcel) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 6186, new Class[]{Parcel.class}, ManageListRequestModel.class);
            if (proxy.isSupported) {
                return (ManageListRequestModel) proxy.result;
            }
            return new ManageListRequestModel(parcel);
        }

        public ManageListRequestModel[] newArray(int i) {
            return new ManageListRequestModel[i];
        }
    };
}
