/*
 * Carries one assignment entry (target value, target type, type and target name) between the base
 * library's AssignModel and this module, and across Android parcels. The two static converters
 * copy these four fields one-to-one in either direction. writeToParcel and the Parcel constructor
 * must keep the same field order: string, int, int, string. Before running its body, each method
 * except the Parcel constructor, describeContents and newArray asks the Robust PatchProxy whether
 * a patch supplies the result.
 */
package com.zalsatec.mixsharemodule.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalsatec.baselibrary.model.link.AssignModel;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class MixshareAssignModel implements Parcelable {
    /**
     * Handed to every PatchProxy.proxy call in this class so that a loaded Robust patch can answer
     * in place of the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Android uses this creator to rebuild instances from a parcel; it defers to the Parcel
     * constructor below.
     */
    public static final Parcelable.Creator<MixshareAssignModel> CREATOR = new Parcelable.Creator<MixshareAssignModel>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public MixshareAssignModel createFromParcel(Parcel parcel) {
            // If the proxy reports the call as supported, the patched result is returned and no
            // new instance is read from the parcel.
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 6288, new Class[]{Parcel.class}, MixshareAssignModel.class);
            if (proxyResult.isSupported) {
                return (MixshareAssignModel) proxyResult.result;
            }
            return new MixshareAssignModel(parcel);
        }

        @Override
        public MixshareAssignModel[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new MixshareAssignModel[size];
        }
    };
    public String targetValue;
    public int targetType;
    public int type;
    public String targetName;

    public MixshareAssignModel() {
    }

    /**
     * A null input list yields a new empty list rather than null. Otherwise each element becomes a
     * fresh AssignModel with its four fields copied, in the same order. For example, two entries
     * in give two AssignModels out. String fields are shared references, not copies. Elements are
     * expected to be non-null.
     */
    public static List<AssignModel> toAssign(List<MixshareAssignModel> list) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 6287, new Class[]{List.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        } else if (list == null) {
            return new ArrayList();
        } else {
            List<AssignModel> assignModels = new ArrayList();
            for (MixshareAssignModel mixshareAssignModel : list) {
                AssignModel assignModel = new AssignModel();
                assignModel.targetName = mixshareAssignModel.targetName;
                assignModel.targetType = mixshareAssignModel.targetType;
                assignModel.type = mixshareAssignModel.type;
                assignModel.targetValue = mixshareAssignModel.targetValue;
                assignModels.add(assignModel);
            }
            return assignModels;
        }
    }

    /**
     * Mirror of toAssign: null gives an empty list, and each AssignModel maps to a new
     * MixshareAssignModel with the same four field values, in order.
     */
    public static List<MixshareAssignModel> toMixshareAssign(List<AssignModel> list) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 6286, new Class[]{List.class}, List.class);
        if (proxyResult.isSupported) {
            return (List) proxyResult.result;
        } else if (list == null) {
            return new ArrayList();
        } else {
            List<MixshareAssignModel> mixshareAssignModels = new ArrayList();
            for (AssignModel assignModel : list) {
                MixshareAssignModel mixshareAssignModel = new MixshareAssignModel();
                mixshareAssignModel.targetName = assignModel.targetName;
                mixshareAssignModel.targetType = assignModel.targetType;
                mixshareAssignModel.type = assignModel.type;
                mixshareAssignModel.targetValue = assignModel.targetValue;
                mixshareAssignModels.add(mixshareAssignModel);
            }
            return mixshareAssignModels;
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the reads in the Parcel constructor exactly, or values land
     * in the wrong fields.
     */
    public void writeToParcel(Parcel parcel, int i) {
        if (!PatchProxy.proxy(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, 6285, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            parcel.writeString(this.targetValue);
            parcel.writeInt(this.targetType);
            parcel.writeInt(this.type);
            parcel.writeString(this.targetName);
        }
    }

    /**
     * Reads targetValue, targetType, type and targetName in the order writeToParcel wrote them.
     */
    public MixshareAssignModel(Parcel parcel) {
        this.targetValue = parcel.readString();
        this.targetType = parcel.readInt();
        this.type = parcel.readInt();
        this.targetName = parcel.readString();
    }
}
