/*
 * Holds a file name and a file count for a mix share item, parceled as a string followed by an
 * int.
 */
package com.zalsatec.mixsharemodule.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class MixShareItemFile implements Parcelable {
    /**
     * Redirect for the PatchProxy call in writeToParcel; the CREATOR below keeps its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public String fileName;
    public int fileCount;

    public MixShareItemFile() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 6281, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Name then count must match the read order in the Parcel constructor; MixShareItem embeds
        // this class with writeParcelable, so a layout change here also changes that class's
        // stream.
        dest.writeString(this.fileName);
        dest.writeInt(this.fileCount);
    }

    public MixShareItemFile(Parcel in) {
        this.fileName = in.readString();
        this.fileCount = in.readInt();
    }

    public static final Creator<MixShareItemFile> CREATOR = new Creator<MixShareItemFile>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public MixShareItemFile createFromParcel(Parcel source) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 6282, new Class[]{Parcel.class}, MixShareItemFile.class);
            if (result.isSupported) {
                return (MixShareItemFile) result.result;
            }
            return new MixShareItemFile(source);
        }

        @Override
        public MixShareItemFile[] newArray(int size) {
            return new MixShareItemFile[size];
        }
    };
}
