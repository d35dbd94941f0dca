/*
 * Carries a neid and nsid pair between Android components as a Parcelable. writeToParcel writes
 * the long and then the string, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order. Each patchable method first asks the Robust PatchProxy whether a hot
 * patch replaces it, and returns early if one does.
 */
package com.zalsatec.api.request.requestmodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class AddWarehouseRequestModel implements Parcelable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public long neid;

    public String nsid;

    public AddWarehouseRequestModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 97, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        dest.writeLong(neid);
        dest.writeString(nsid);
    }

    /**
     * Reads the fields in the exact order writeToParcel writes them. Reordering either side shifts
     * every later read, so both sides must change together.
     */
    public AddWarehouseRequestModel(Parcel in) {
        neid = in.readLong();
        nsid = in.readString();
    }

    public static final Parcelable.Creator<AddWarehouseRequestModel> CREATOR = new Parcelable.Creator<AddWarehouseRequestModel>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public AddWarehouseRequestModel createFromParcel(Parcel source) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 98, new Class[]{Parcel.class}, AddWarehouseRequestModel.class);
            if (proxy.isSupported) {
                return (AddWarehouseRequestModel) proxy.result;
            }
            return new AddWarehouseRequestModel(source);
        }

        @Override
        public AddWarehouseRequestModel[] newArray(int size) {
            return new AddWarehouseRequestModel[size];
        }
    };
}
