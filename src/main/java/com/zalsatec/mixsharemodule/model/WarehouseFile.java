/*
 * Parcelable record for one stored file: its identifiers (id, neid, nsid), name and path, MIME
 * type, origin, hash, revision data, access mode, size, update time and updater, plus deleted and
 * checked flags. writeToParcel and the Parcel constructor move all seventeen fields in one fixed
 * sequence, and the CREATOR rebuilds instances through that constructor. Both writeToParcel and
 * the CREATOR first let a Robust patch answer through PatchProxy.
 */
package com.zalsatec.mixsharemodule.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class WarehouseFile implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Parcelable.Creator<WarehouseFile> CREATOR = new Parcelable.Creator<WarehouseFile>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public WarehouseFile createFromParcel(Parcel parcel) {
            // A supported proxy result replaces the normal rebuild from the parcel.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 6292, new Class[]{Parcel.class}, WarehouseFile.class);
            if (proxyResult.isSupported) {
                return (WarehouseFile) proxyResult.result;
            }
            return new WarehouseFile(parcel);
        }

        @Override
        public WarehouseFile[] newArray(int size) {
            return new WarehouseFile[size];
        }
    };
    public long bytes;
    public boolean checked;
    public boolean deleted;
    public String from;
    public String hash;
    public long id;
    public String mime_type;
    public String name;
    public long neid;
    public String nsid;
    public String path;
    public String pathType;
    public String rev;
    public String rev_index;
    public int access_mode;
    public String updator;
    public String utime;

    public WarehouseFile() {
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Fields go out in this exact order. It has to match the constructor, because a Parcel carries
     * no field names, only positions.
     */
    public void writeToParcel(Parcel parcel, int i) {
        if (!PatchProxy.proxy(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, 6291, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            parcel.writeLong(this.id);
            parcel.writeLong(this.neid);
            parcel.writeString(this.nsid);
            parcel.writeString(this.name);
            parcel.writeString(this.path);
            parcel.writeString(this.pathType);
            parcel.writeString(this.mime_type);
            parcel.writeString(this.from);
            parcel.writeString(this.hash);
            parcel.writeString(this.rev);
            parcel.writeInt(this.access_mode);
            parcel.writeLong(this.bytes);
            parcel.writeString(this.rev_index);
            parcel.writeString(this.utime);
            parcel.writeString(this.updator);
            // Booleans are written as a single byte, 1 for true and 0 for false. The constructor
            // treats any non-zero byte as true.
            parcel.writeByte((byte) (this.deleted ? 1 : 0));
            parcel.writeByte((byte) (this.checked ? 1 : 0));
        }
    }

    /**
     * Reads the fields in the same sequence writeToParcel wrote them. If, say, access_mode (int)
     * and bytes (long) were read in swapped order, every later field would be read from the wrong
     * offset.
     */
    public WarehouseFile(Parcel parcel) {
        this.id = parcel.readLong();
        this.neid = parcel.readLong();
        this.nsid = parcel.readString();
        this.name = parcel.readString();
        this.path = parcel.readString();
        this.pathType = parcel.readString();
        this.mime_type = parcel.readString();
        this.from = parcel.readString();
        this.hash = parcel.readString();
        this.rev = parcel.readString();
        this.access_mode = parcel.readInt();
        this.bytes = parcel.readLong();
        this.rev_index = parcel.readString();
        this.utime = parcel.readString();
        this.updator = parcel.readString();
        this.deleted = parcel.readByte() != (byte) 0;
        this.checked = parcel.readByte() != (byte) 0;
    }
}
