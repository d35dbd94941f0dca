/*
 * Holds a neid and nsid pair that Android can pass between components as a Parcelable.
 * writeToParcel and the Parcel constructor must keep the same field order, long then string,
 * because the parcel is read back in sequence. CREATOR is how the framework rebuilds instances
 * from a parcel.
 */
package com.zalsatec.baseapi.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class AddWarehouseRequestModel implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Required by the Parcelable contract, since the platform looks up this static field to
     * unmarshal objects.
     */
    public static final Parcelable.Creator<AddWarehouseRequestModel> CREATOR = new Parcelable.Creator<AddWarehouseRequestModel>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public AddWarehouseRequestModel createFromParcel(Parcel in) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{in}, this, changeQuickRedirect, false, 1106, new Class[]{Parcel.class}, AddWarehouseRequestModel.class);
            if (result.isSupported) {
                return (AddWarehouseRequestModel) result.result;
            }
            return new AddWarehouseRequestModel(in);
        }

        @Override
        public AddWarehouseRequestModel[] newArray(int size) {
            // The slots start as null and are filled by the framework.
            return new AddWarehouseRequestModel[size];
        }
    };
    public long neid;
    public String nsid;

    public AddWarehouseRequestModel() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (!PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 1105, new Class[]{Parcel.class, int.class}, void.class).isSupported) {
            dest.writeLong(this.neid);
            dest.writeString(this.nsid);
        }
    }

    /**
     * Reads in the exact order writeToParcel wrote. Swapping these two lines would misread the
     * parcel.
     */
    public AddWarehouseRequestModel(Parcel in) {
        this.neid = in.readLong();
        this.nsid = in.readString();
    }
}
