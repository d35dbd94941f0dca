/*
 * Holds share flags, validity numbers, two lists of MixShareCheckFileRule and a staff list string,
 * and moves them through an Android Parcel. writeToParcel and the Parcel constructor walk the same
 * thirteen fields in the same order, writing each boolean as one byte. CREATOR builds instances
 * through that constructor. Each proxied method returns an installed Robust patch's result instead
 * when PatchProxy reports isSupported.
 */
package com.zalsatec.mixsharemodule.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalsatec.baselibrary.model.MixShareCheckFileRule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class CheckFileRuleResponse implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public boolean downloadWater;
    public int maxValid;
    public boolean keepMirror;
    public boolean needPassword;
    //0为所有人，1为指定成员（由staffOnlyList判断是哪些），2为仅自己
    public int onlyStaff;
    public boolean enableWaterMark;
    public boolean customValid;
    public boolean isRecordPassword = false;//是否记录口令
    public int linkValid;
    public int needShieldAccessAfterAuth; //非登录用户是否可访问，默认为0：0可访问、1 不可访问
    /**
     * Either list may be null: writeTypedList writes a count of -1 for null, and
     * createTypedArrayList turns that back into null rather than an empty list.
     */
    public List<MixShareCheckFileRule> files;
    public List<MixShareCheckFileRule> filteredFiles;
    /**
     * Nothing in this class parses or checks this string; it is carried through the Parcel as is.
     */
    public String staffOnlyList;


    public CheckFileRuleResponse() {
    }


    @Override
    public int describeContents() {
        // 0 means no file descriptors are among the written fields.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 6194, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Each boolean is written as byte 1 or 0, and the constructor reads any nonzero byte as
        // true, so both values survive the round trip.
        dest.writeByte(this.downloadWater ? (byte) 1 : (byte) 0);
        dest.writeInt(this.maxValid);
        dest.writeByte(this.keepMirror ? (byte) 1 : (byte) 0);
        dest.writeByte(this.needPassword ? (byte) 1 : (byte) 0);
        dest.writeInt(this.onlyStaff);
        dest.writeByte(this.enableWaterMark ? (byte) 1 : (byte) 0);
        dest.writeByte(this.customValid ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isRecordPassword ? (byte) 1 : (byte) 0);
        // The write order here is the wire format. The constructor must read the same types in the
        // same sequence, or every field after the mismatch comes back with the wrong value.
        dest.writeInt(this.linkValid);
        dest.writeInt(this.needShieldAccessAfterAuth);
        dest.writeTypedList(this.files);
        dest.writeTypedList(this.filteredFiles);
        dest.writeString(this.staffOnlyList);
    }

    public CheckFileRuleResponse(Parcel in) {
        this.downloadWater = in.readByte() != 0;
        this.maxValid = in.readInt();
        this.keepMirror = in.readByte() != 0;
        this.needPassword = in.readByte() != 0;
        this.onlyStaff = in.readInt();
        this.enableWaterMark = in.readByte() != 0;
        this.customValid = in.readByte() != 0;
        this.isRecordPassword = in.readByte() != 0;
        this.linkValid = in.readInt();
        this.needShieldAccessAfterAuth = in.readInt();
        // Rebuilds each element with MixShareCheckFileRule.CREATOR. This matches writeTypedList,
        // which writes each element's contents without its class name.
        this.files = in.createTypedArrayList(MixShareCheckFileRule.CREATOR);
        this.filteredFiles = in.createTypedArrayList(MixShareCheckFileRule.CREATOR);
        this.staffOnlyList = in.readString();
    }

    public static final Creator<CheckFileRuleResponse> CREATOR = new Creator() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public Object[] newArray(int size) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 6196, new Class[]{Integer.TYPE}, Object[].class);
            if (proxy.isSupported) {
                return (Object[]) proxy.result;
            } else {
                return newArray_2(size);
            }
        }

        @Override
        public Object createFromParcel(Parcel source) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 6197, new Class[]{Parcel.class}, Object.class);
            if (proxy.isSupported) {
                return proxy.result;
            } else {
                return createFromParcel_2(source);
            }
        }

        public CheckFileRuleResponse createFromParcel_2(Parcel source) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 6195, new Class[]{Parcel.class}, CheckFileRuleResponse.class);
            if (proxy.isSupported) {
                return (CheckFileRuleResponse) proxy.result;
            } else {
                return new CheckFileRuleResponse(source);
            }
        }

        public CheckFileRuleResponse[] newArray_2(int size) {
            return new CheckFileRuleResponse[size];
        }
    };
}
