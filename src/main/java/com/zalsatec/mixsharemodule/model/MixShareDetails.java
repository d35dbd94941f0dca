/*
 * Describes a whole mix share: its code, password and expiration, visibility and watermark
 * switches, and the lists of shared files and assignments, all carried between components in a
 * Parcel. writeToParcel and the Parcel constructor walk the fields in one shared order and hand
 * both lists to the element types' own Parcelable code through writeTypedList and
 * createTypedArrayList.
 */
package com.zalsatec.mixsharemodule.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalsatec.mixsharemodule.controller.LinkDateDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class MixShareDetails implements Parcelable {
    /**
     * Redirect used by the PatchProxy calls here; when the call in writeToParcel reports
     * isSupported, this class writes nothing itself.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public long deliveryId;
    public String mixshareCode;
    public int uid;
    public String password;
    /**
     * The default comes from LinkDateDialog.formatDateOffset; the Parcel constructor replaces it
     * with the parceled value.
     */
    public String expiration = LinkDateDialog.formatDateOffset(10, 0, 0);
    public String description;
    public String ctime;
    public String mtime;
    public int counterDownload;
    public String startTime;
    public int status;
    public String url;
    public String name = "";

    public boolean keepMirror = false;
    public int onlyStaff = 0;
    public int currentDl;
    public boolean downloadWater = false;
    public boolean needPassword;
    public boolean existApproval;//false 不需要审批 true 需要审批
    public boolean enableWaterMark;

    public String approvalDescription;
    public int maxValid;
    public boolean customValid;

    /**
     * Both lists start empty on a new instance, but after unparceling they hold what
     * createTypedArrayList returns, which is null if a null list was written.
     */
    public List<MixShareDetailFile> files = new ArrayList<>();
    public List<MixshareAssignModel> assignList = new ArrayList<>();

    public MixShareDetails() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 6272, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Order must match the Parcel constructor exactly; name follows counterDownload, and url,
        // files and maxValid sit between status and the boolean flags, unlike the declaration
        // order.
        dest.writeLong(this.deliveryId);
        dest.writeString(this.mixshareCode);
        dest.writeInt(this.uid);
        dest.writeString(this.password);
        dest.writeString(this.expiration);
        dest.writeString(this.description);
        dest.writeString(this.ctime);
        dest.writeString(this.mtime);
        dest.writeInt(this.counterDownload);
        dest.writeString(this.name);
        dest.writeString(this.startTime);
        dest.writeByte(this.keepMirror ? (byte) 1 : (byte) 0);
        dest.writeInt(this.onlyStaff);
        dest.writeInt(this.currentDl);
        dest.writeByte(this.downloadWater ? (byte) 1 : (byte) 0);
        dest.writeInt(this.status);
        dest.writeString(this.url);
        // Each entry is written by MixShareDetailFile.writeToParcel, so a layout change in that
        // class changes this stream too.
        dest.writeTypedList(this.files);
        dest.writeInt(this.maxValid);
        dest.writeByte(this.needPassword ? (byte) 1 : (byte) 0);
        dest.writeByte(this.existApproval ? (byte) 1 : (byte) 0);
        dest.writeByte(this.enableWaterMark ? (byte) 1 : (byte) 0);
        dest.writeByte(this.customValid ? (byte) 1 : (byte) 0);
        dest.writeString(this.approvalDescription);
        dest.writeTypedList(this.assignList);
    }

    /**
     * Field initializers run first, so the expiration default and the empty lists are overwritten
     * by the values read here.
     */
    public MixShareDetails(Parcel in) {
        this.deliveryId = in.readLong();
        this.mixshareCode = in.readString();
        this.uid = in.readInt();
        this.password = in.readString();
        this.expiration = in.readString();
        this.description = in.readString();
        this.ctime = in.readString();
        this.mtime = in.readString();
        this.counterDownload = in.readInt();
        this.name = in.readString();
        this.startTime = in.readString();
        this.keepMirror = in.readByte() != 0;
        this.onlyStaff = in.readByte();
        this.currentDl = in.readInt();
        this.downloadWater = in.readByte() != 0;
        this.status = in.readInt();
        this.url = in.readString();
        // Reads file entries through MixShareDetailFile.CREATOR, which has to read exactly what
        // writeTypedList wrote for each element.
        this.files = in.createTypedArrayList(MixShareDetailFile.CREATOR);
        this.maxValid = in.readInt();
        this.needPassword = in.readByte() != 0;
        this.existApproval = in.readByte() != 0;
        this.enableWaterMark = in.readByte() != 0;
        this.customValid = in.readByte() != 0;
        this.approvalDescription = in.readString();
        this.assignList = in.createTypedArrayList(MixshareAssignModel.CREATOR);
    }

    public static final Creator<MixShareDetails> CREATOR = new Creator<MixShareDetails>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public MixShareDetails createFromParcel(Parcel source) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 6273, new Class[]{Parcel.class}, MixShareDetails.class);
            if (result.isSupported) {
                return (MixShareDetails) result.result;
            }
            return new MixShareDetails(source);
        }

        @Override
        public MixShareDetails[] newArray(int size) {
            return new MixShareDetails[size];
        }
    };
}
