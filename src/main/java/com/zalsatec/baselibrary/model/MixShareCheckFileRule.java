/*
 * Parcelable per-file rule for a mixed share check: file identity (neid, nsid, path, hash, rev),
 * size and mtime, preview, download and filter flags, a download count and an access mode.
 * getCheckInfo looks a rule up by neid in a list. writeToParcel and the Parcel constructor share
 * one field order.
 */
package com.zalsatec.baselibrary.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class MixShareCheckFileRule implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long neid;
    public String nsid;
    public String path;
    public long size;
    public boolean preview;
    public boolean download;
    public boolean fileFilter;
    public long downloadTimes;
    public String mime_type;
    public String from;
    public String hash;
    public long mtime;
    public String rev;
    public int access_mode;


    /**
     * Linear scan that returns the first rule whose neid equals key, so later duplicates are
     * ignored. With no match, including an empty list, it returns a fresh default rule (neid 0,
     * every flag false, strings null) rather than null. A null list throws NullPointerException.
     * Example: with rules of neid 5 and 9 and key 9, it returns the second rule.
     */
    public static MixShareCheckFileRule getCheckInfo(List<MixShareCheckFileRule> ruleList, long key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ruleList, new Long(key)}, null, changeQuickRedirect, true, 1818, new Class[]{List.class, Long.TYPE}, MixShareCheckFileRule.class);
        if (result.isSupported) {
            return (MixShareCheckFileRule) result.result;
        }
        for (MixShareCheckFileRule rule : ruleList) {
            if (rule.neid == key) {
                return rule;
            }
        }
        return new MixShareCheckFileRule();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (PatchProxy.proxy(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, 1819, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        parcel.writeLong(neid);
        parcel.writeString(nsid);
        parcel.writeString(path);
        parcel.writeLong(size);
        // Each boolean goes out as one byte, 1 or 0, and the constructor turns any non-zero byte
        // back into true.
        parcel.writeByte((byte) (preview ? 1 : 0));
        parcel.writeByte((byte) (download ? 1 : 0));
        parcel.writeByte((byte) (fileFilter ? 1 : 0));
        parcel.writeLong(downloadTimes);
        parcel.writeString(mime_type);
        parcel.writeString(from);
        parcel.writeString(hash);
        parcel.writeString(rev);
        parcel.writeInt(access_mode);
        // mtime is written last, after access_mode, unlike its position among the declarations;
        // the constructor also reads it last, and the two must stay in step.
        parcel.writeLong(mtime);
    }

    public static final Creator<MixShareCheckFileRule> CREATOR = new Creator<MixShareCheckFileRule>() {
        @Override
        public MixShareCheckFileRule createFromParcel(Parcel parcel) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 1820, new Class[]{Parcel.class}, MixShareCheckFileRule.class);
            if (result.isSupported) {
                return (MixShareCheckFileRule) result.result;
            }
            return new MixShareCheckFileRule(parcel);
        }

        @Override
        public MixShareCheckFileRule[] newArray(int i) {
            return new MixShareCheckFileRule[i];
        }
    };

    public MixShareCheckFileRule() { }

    public MixShareCheckFileRule(Parcel parcel) {
        neid = parcel.readLong();
        nsid = parcel.readString();
        path = parcel.readString();
        size = parcel.readLong();
        preview = parcel.readByte() != 0;
        download = parcel.readByte() != 0;
        fileFilter = parcel.readByte() != 0;
        downloadTimes = parcel.readLong();
        mime_type = parcel.readString();
        from = parcel.readString();
        hash = parcel.readString();
        rev = parcel.readString();
        access_mode = parcel.readInt();
        mtime = parcel.readLong();
    }
}
