/*
 * Builds request entries that name files by a neid and nsid pair, with an optional warehouse id,
 * and lets them pass through a Parcel. Four static factories turn lists of rule, file-entity,
 * share-detail and warehouse records into new lists of these models, one entry per input item in
 * input order. Only the warehouse factory fills wareHouseId, and the other three leave it null.
 * CREATOR rebuilds instances through the Parcel constructor, so it must read the fields in the
 * same order that writeToParcel writes them.
 */
package com.zalsatec.mixsharemodule.api.request.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.MixShareCheckFileRule;
import com.zalsatec.mixsharemodule.model.MixShareDetailFile;
import com.zalsatec.mixsharemodule.model.WarehouseFile;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class CheckFileRuleFileRequestModel implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long neid;
    public String nsid;
    /**
     * Boxed so it can be null. The two-argument constructor leaves it null, and writeValue and
     * readValue carry that null across a Parcel.
     */
    public Integer wareHouseId;

    public CheckFileRuleFileRequestModel(long neid, String nsid) {
        this.neid = neid;
        this.nsid = nsid;
    }

    public static List<CheckFileRuleFileRequestModel> fromCheckResponseEntity(List<MixShareCheckFileRule> list) {
        // With the Robust hot-patch library, a patch registered for this method supplies the
        // returned list and the loop below is skipped; otherwise the body runs as written.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 6174, new Class[]{List.class}, List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // A new list is built on each call. An empty input gives an empty list, and a null input
        // throws NullPointerException in the for-each.
        ArrayList requestModels = new ArrayList();
        for (MixShareCheckFileRule mixShareCheckFileRule : list) {
            requestModels.add(new CheckFileRuleFileRequestModel(mixShareCheckFileRule.neid, mixShareCheckFileRule.nsid));
        }
        return requestModels;
    }

    public static List<CheckFileRuleFileRequestModel> fromFileEntity(List<FileEntity> list) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 6172, new Class[]{List.class}, List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        ArrayList requestModels = new ArrayList();
        for (FileEntity fileEntity : list) {
            requestModels.add(new CheckFileRuleFileRequestModel(fileEntity.neid, fileEntity.nsid));
        }
        return requestModels;
    }

    public static List<CheckFileRuleFileRequestModel> fromMixShareFile(List<MixShareDetailFile> list) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 6171, new Class[]{List.class}, List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        ArrayList requestModels = new ArrayList();
        for (MixShareDetailFile mixShareDetailFile : list) {
            requestModels.add(new CheckFileRuleFileRequestModel(mixShareDetailFile.neid, mixShareDetailFile.nsid));
        }
        return requestModels;
    }

    public static List<CheckFileRuleFileRequestModel> fromWareHouseEntity(List<WarehouseFile> list) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 6173, new Class[]{List.class}, List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        ArrayList requestModels = new ArrayList();
        for (WarehouseFile warehouseFile : list) {
            // These entries are the only ones built with the three-argument constructor, so only
            // they carry a warehouse id, taken from each WarehouseFile's id.
            requestModels.add(new CheckFileRuleFileRequestModel(warehouseFile.neid, warehouseFile.nsid, warehouseFile.id));
        }
        return requestModels;
    }

    public int describeContents() {
        return 0;
    }

    public CheckFileRuleFileRequestModel(long neid, String nsid, long wareHouseId) {
        this.neid = neid;
        this.nsid = nsid;
        // The plain cast narrows the long to an int before autoboxing. An id of 42 becomes Integer
        // 42, but only the low 32 bits of larger values are kept.
        this.wareHouseId = (int) wareHouseId;
    }

    public void writeToParcel(Parcel parcel, int i) {
        if (PatchProxy.proxy(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, 6175, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        parcel.writeLong(this.neid);
        parcel.writeString(this.nsid);
        // writeValue writes a type tag before the value, which lets a null wareHouseId be written;
        // the reader must use readValue to match it.
        parcel.writeValue(this.wareHouseId);
    }

    public CheckFileRuleFileRequestModel(Parcel parcel) {
        this.neid = parcel.readLong();
        this.nsid = parcel.readString();
        // Reads in exactly the order writeToParcel wrote: a long, a string, then the tagged value.
        // Changing the order on one side only would misread every field after the change.
        this.wareHouseId = (Integer) parcel.readValue(Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<CheckFileRuleFileRequestModel> CREATOR = new Parcelable.Creator<CheckFileRuleFileRequestModel>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public CheckFileRuleFileRequestModel createFromParcel(Parcel parcel) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 6176, new Class[]{Parcel.class}, CheckFileRuleFileRequestModel.class);
            if (proxy.isSupported) {
                return (CheckFileRuleFileRequestModel) proxy.result;
            }
            return new CheckFileRuleFileRequestModel(parcel);
        }

        public CheckFileRuleFileRequestModel[] newArray(int i) {
            // Returns an array of i null slots for the framework to fill.
            return new CheckFileRuleFileRequestModel[i];
        }
    };
}
