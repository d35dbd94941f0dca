/*
 * Holds a delivery URL, an approval flag, a password, a numeric id, a code string and three typed
 * lists (two of MixShareDetailFile, one of ApprovalPersonListResponse), and moves them through an
 * Android Parcel. The write method and the Parcel constructor share one field order, and CREATOR
 * builds instances through that constructor. Nested approval records are written and rebuilt by
 * ApprovalPersonListResponse's own writeToParcel and CREATOR. Proxied methods defer to an
 * installed Robust patch when PatchProxy reports isSupported.
 */
package com.zalsatec.mixsharemodule.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalsatec.mixsharemodule.model.MixShareDetailFile;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class CreateMixShareResponse implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String deliveryUrl;
    public boolean needApproval;
    public String password;
    /**
     * Written with writeLong and read with readLong, so the full 64-bit range survives the Parcel.
     */
    public long deliveryId;
    public String mixshareCode;
    public List<MixShareDetailFile> files;
    public List<MixShareDetailFile> filteredFiles;
    public List<ApprovalPersonListResponse> approvalPersonList;

    public CreateMixShareResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 6198, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        dest.writeString(this.deliveryUrl);
        // Written as byte 1 or 0; the constructor reads any nonzero byte as true.
        dest.writeByte(this.needApproval ? (byte) 1 : (byte) 0);
        dest.writeString(this.password);
        dest.writeLong(this.deliveryId);
        dest.writeString(this.mixshareCode);
        dest.writeTypedList(this.files);
        dest.writeTypedList(this.filteredFiles);
        // Each person is written by ApprovalPersonListResponse.writeToParcel, so changing that
        // class's field order also changes this stream. A null list is written as a count of -1.
        dest.writeTypedList(this.approvalPersonList);
    }

    public CreateMixShareResponse(Parcel in) {
        this.deliveryUrl = in.readString();
        this.needApproval = in.readByte() != 0;
        this.password = in.readString();
        this.deliveryId = in.readLong();
        this.mixshareCode = in.readString();
        this.files = in.createTypedArrayList(MixShareDetailFile.CREATOR);
        this.filteredFiles = in.createTypedArrayList(MixShareDetailFile.CREATOR);
        // Must stay the last read to match the write order. A count of -1 gives null here, not an
        // empty list.
        this.approvalPersonList = in.createTypedArrayList(ApprovalPersonListResponse.CREATOR);
    }

    public static final Creator<CreateMixShareResponse> CREATOR = new Creator() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public Object[] newArray(int size) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 6200, new Class[]{Integer.TYPE}, Object[].class);
            if (proxy.isSupported) {
                return (Object[]) proxy.result;
            } else {
                return newArray_2(size);
            }
        }

        @Override
        public Object createFromParcel(Parcel source) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 6201, new Class[]{Parcel.class}, Object.class);
            if (proxy.isSupported) {
                return proxy.result;
            } else {
                return createFromParcel_2(source);
            }
        }

        public CreateMixShareResponse createFromParcel_2(Parcel source) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 6199, new Class[]{Parcel.class}, CreateMixShareResponse.class);
            if (proxy.isSupported) {
                return (CreateMixShareResponse) proxy.result;
            } else {
                return new CreateMixShareResponse(source);
            }
        }

        public CreateMixShareResponse[] newArray_2(int size) {
            return new CreateMixShareResponse[size];
        }
    };
}
