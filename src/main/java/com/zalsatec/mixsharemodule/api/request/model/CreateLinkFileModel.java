/*
 * Holds one file's share settings and builds lists of them from share-detail records for create
 * and edit requests. The settings are download and preview flags, a download count, a description,
 * a second delivery code and a deleted flag. The create factory copies six fields and leaves
 * secondDeliveryCode null and deleted false. The edit factory also copies those two fields but
 * drops any record already marked deleted. writeToParcel and the Parcel constructor use the same
 * field order, which differs from the declaration order, and CREATOR depends on that match to
 * rebuild instances.
 */
package com.zalsatec.mixsharemodule.api.request.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalsatec.mixsharemodule.model.MixShareDetailFile;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class CreateLinkFileModel implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean download;
    public int downloadTimes;
    public String description;
    public boolean deleted;
    public long neid;
    public String nsid;
    public boolean preview;
    public String secondDeliveryCode;

    public int describeContents() {
        return 0;
    }

    public static List<CreateLinkFileModel> fromDetailFileByCreate(List<MixShareDetailFile> list) {
        // With the Robust hot-patch library, a registered patch returns its own list here and the
        // loop is skipped.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 6179, new Class[]{List.class}, List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // An empty input gives an empty list, and a null input throws NullPointerException in the
        // for-each.
        ArrayList fileModels = new ArrayList();
        for (MixShareDetailFile mixShareDetailFile : list) {
            // Each model is new and gets its values by field copy. secondDeliveryCode and deleted
            // are not set here, so they stay null and false.
            CreateLinkFileModel createLinkFileModel = new CreateLinkFileModel();
            createLinkFileModel.neid = mixShareDetailFile.neid;
            createLinkFileModel.nsid = mixShareDetailFile.nsid;
            createLinkFileModel.download = mixShareDetailFile.download;
            createLinkFileModel.preview = mixShareDetailFile.preview;
            createLinkFileModel.downloadTimes = mixShareDetailFile.downloadTimes;
            createLinkFileModel.description = mixShareDetailFile.description;
            fileModels.add(createLinkFileModel);
        }
        return fileModels;
    }

    public static List<CreateLinkFileModel> fromDetailFileByEdit(List<MixShareDetailFile> list) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 6180, new Class[]{List.class}, List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        ArrayList fileModels = new ArrayList();
        for (MixShareDetailFile mixShareDetailFile : list) {
            // Deleted records are skipped, so every model returned has deleted false even though
            // the field is copied. For example, two records with one deleted give a one-item list.
            if (!mixShareDetailFile.deleted) {
                CreateLinkFileModel createLinkFileModel = new CreateLinkFileModel();
                createLinkFileModel.neid = mixShareDetailFile.neid;
                createLinkFileModel.nsid = mixShareDetailFile.nsid;
                createLinkFileModel.download = mixShareDetailFile.download;
                createLinkFileModel.preview = mixShareDetailFile.preview;
                createLinkFileModel.downloadTimes = mixShareDetailFile.downloadTimes;
                createLinkFileModel.description = mixShareDetailFile.description;
                createLinkFileModel.secondDeliveryCode = mixShareDetailFile.secondDeliveryCode;
                createLinkFileModel.deleted = mixShareDetailFile.deleted;
                fileModels.add(createLinkFileModel);
            }
        }
        return fileModels;
    }

    public void writeToParcel(Parcel parcel, int i) {
        if (PatchProxy.proxy(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, 6181, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        parcel.writeLong(this.neid);
        parcel.writeString(this.nsid);
        // Each boolean is stored as one byte, 1 for true and 0 for false. The reader treats any
        // nonzero byte as true.
        parcel.writeByte(this.preview ? (byte) 1 : 0);
        parcel.writeByte(this.download ? (byte) 1 : 0);
        parcel.writeInt(this.downloadTimes);
        parcel.writeString(this.description);
        // writeString accepts null, so a secondDeliveryCode left null by fromDetailFileByCreate is
        // written and read back as null.
        parcel.writeString(this.secondDeliveryCode);
        parcel.writeByte(this.deleted ? (byte) 1 : 0);
    }

    /**
     * Leaves every field at its default (0, false, null) for the factories or callers to fill.
     */
    public CreateLinkFileModel() {
    }

    /**
     * Must read in the write order: a long, a string, two flag bytes, an int, two strings and a
     * flag byte. Adding a field on only one side shifts every later read.
     */
    public CreateLinkFileModel(Parcel parcel) {
        this.neid = parcel.readLong();
        this.nsid = parcel.readString();
        this.preview = parcel.readByte() != 0;
        this.download = parcel.readByte() != 0;
        this.downloadTimes = parcel.readInt();
        this.description = parcel.readString();
        this.secondDeliveryCode = parcel.readString();
        this.deleted = parcel.readByte() != 0;
    }

    public static final Parcelable.Creator<CreateLinkFileModel> CREATOR = new Parcelable.Creator<CreateLinkFileModel>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public CreateLinkFileModel createFromParcel(Parcel parcel) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 6182, new Class[]{Parcel.class}, CreateLinkFileModel.class);
            if (proxy.isSupported) {
                return (CreateLinkFileModel) proxy.result;
            }
            return new CreateLinkFileModel(parcel);
        }

        public CreateLinkFileModel[] newArray(int i) {
            return new CreateLinkFileModel[i];
        }
    };
}
