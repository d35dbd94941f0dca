/*
 * Summarises one mix share for a list: its id, names, times, download count, status values, a
 * checked flag and a MixShareItemFile with a file name and count. fromCreateResponseModel builds a
 * minimal item from a creation response, and writeToParcel and the Parcel constructor move every
 * field in one shared order.
 */
package com.zalsatec.mixsharemodule.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalsatec.mixsharemodule.api.response.CreateMixShareResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MixShareItem implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public long deliveryId;
    public String name;
    public String nameWithMark;
    public int counterDownload;
    public String expiration;
    public String startTime;
    public String ctime;
    public String mtime;
    public String description;
    public String password;

    /**
     * Parceled as the last byte, so its value survives transfer along with the data fields.
     */
    public boolean checked = false;
    public String deliveryUrl;

    public int status;
    public int expired;
    /**
     * May be null; writeParcelable and readParcelable carry a null through as null.
     */
    public MixShareItemFile deliveryInfo;

    public MixShareItem() {
    }

    public static MixShareItem fromCreateResponseModel(CreateMixShareResponse model) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 6276, new Class[]{CreateMixShareResponse.class}, MixShareItem.class);
        if (result.isSupported) {
            return (MixShareItem) result.result;
        }
        // Only deliveryId comes from the response; status and expired are both set to 1, and every
        // other field stays null, 0 or false.
        MixShareItem item = new MixShareItem();
        item.deliveryId = model.deliveryId;
        item.status = 1;
        item.expired = 1;
        return item;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 6277, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Order must match the Parcel constructor; description and deliveryUrl follow expired
        // here, and password and checked come after deliveryInfo, not in declaration order.
        dest.writeLong(this.deliveryId);
        dest.writeString(this.name);
        dest.writeString(this.nameWithMark);
        dest.writeInt(this.counterDownload);
        dest.writeString(this.expiration);
        dest.writeString(this.startTime);
        dest.writeString(this.ctime);
        dest.writeString(this.mtime);
        dest.writeInt(this.status);
        dest.writeInt(this.expired);
        dest.writeString(this.description);
        dest.writeString(this.deliveryUrl);
        dest.writeParcelable(this.deliveryInfo, flags);
        dest.writeString(this.password);
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }

    public MixShareItem(Parcel in) {
        this.deliveryId = in.readLong();
        this.name = in.readString();
        this.nameWithMark = in.readString();
        this.counterDownload = in.readInt();
        this.expiration = in.readString();
        this.startTime = in.readString();
        this.ctime = in.readString();
        this.mtime = in.readString();
        this.status = in.readInt();
        this.expired = in.readInt();
        this.description = in.readString();
        this.deliveryUrl = in.readString();
        // The class loader of MixShareItemFile lets readParcelable find the class that
        // writeParcelable recorded in the stream.
        this.deliveryInfo = in.readParcelable(MixShareItemFile.class.getClassLoader());
        this.password = in.readString();
        this.checked = in.readByte() != 0;
    }

    public static final Creator<MixShareItem> CREATOR = new Creator<MixShareItem>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public MixShareItem createFromParcel(Parcel source) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 6278, new Class[]{Parcel.class}, MixShareItem.class);
            if (result.isSupported) {
                return (MixShareItem) result.result;
            }
            return new MixShareItem(source);
        }

        @Override
        public MixShareItem[] newArray(int size) {
            return new MixShareItem[size];
        }
    };
}
