/*
 * Holds an approval flag, two lists of MixShareCheckFileRule and a list of
 * ApprovalPersonListResponse, and carries them across an Android Parcel. The rule lists use the
 * typed list calls, while the approval list uses the generic writeList/readList pair. That pair
 * stores each element together with its class name and needs a class loader when reading. CREATOR
 * builds instances through the Parcel constructor, and proxied methods defer to an installed
 * Robust patch when PatchProxy reports isSupported.
 */
package com.zalsatec.mixsharemodule.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalsatec.baselibrary.model.MixShareCheckFileRule;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：编辑Mixshare交付物
 */

public class EditMixshareResponse implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public boolean needApproval;
    public List<MixShareCheckFileRule> files;
    public List<MixShareCheckFileRule> filteredFiles;
    public List<ApprovalPersonListResponse> approvalPersonList;

    public EditMixshareResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 6202, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        dest.writeByte(this.needApproval ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.files);
        dest.writeTypedList(this.filteredFiles);
        // Generic list write: a null list is written as a count of -1, which readList treats as
        // zero elements.
        dest.writeList(this.approvalPersonList);
    }

    public EditMixshareResponse(Parcel in) {
        this.needApproval = in.readByte() != 0;
        this.files = in.createTypedArrayList(MixShareCheckFileRule.CREATOR);
        this.filteredFiles = in.createTypedArrayList(MixShareCheckFileRule.CREATOR);
        // readList fills an existing list instead of creating one, so the list must exist first.
        // As a result, a null list that was written comes back empty, unlike the two typed lists
        // above, which come back null.
        this.approvalPersonList = new ArrayList<ApprovalPersonListResponse>();
        // The loader from ApprovalPersonListResponse lets Parcel resolve the class name stored for
        // each element and find its CREATOR.
        in.readList(this.approvalPersonList, ApprovalPersonListResponse.class.getClassLoader());
    }

    public static final Creator<EditMixshareResponse> CREATOR = new Creator() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public Object[] newArray(int size) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 6204, new Class[]{Integer.TYPE}, Object[].class);
            if (proxy.isSupported) {
                return (Object[]) proxy.result;
            } else {
                return newArray_2(size);
            }
        }

        @Override
        public Object createFromParcel(Parcel source) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 6205, new Class[]{Parcel.class}, Object.class);
            if (proxy.isSupported) {
                return proxy.result;
            } else {
                return createFromParcel_2(source);
            }
        }

        public EditMixshareResponse createFromParcel_2(Parcel source) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 6203, new Class[]{Parcel.class}, EditMixshareResponse.class);
            if (proxy.isSupported) {
                return (EditMixshareResponse) proxy.result;
            } else {
                return new EditMixshareResponse(source);
            }
        }

        public EditMixshareResponse[] newArray_2(int size) {
            return new EditMixshareResponse[size];
        }
    };
}
