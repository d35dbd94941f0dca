/*
 * Holds one approval person's id, name, email, slug, colour and approval setting, converts a list
 * of them into ApprovalUser objects, and passes the record between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor move the six fields in one fixed order, and
 * CREATOR builds instances through that constructor. Each proxied method first asks the Robust
 * PatchProxy whether an installed patch handles it; when isSupported is true, the patch's result
 * is returned and the local body below it is skipped.
 */
package com.zalsatec.mixsharemodule.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalsatec.baselibrary.model.link.ApprovalUser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class ApprovalPersonListResponse implements Parcelable {
    /**
     * Patch redirect that every PatchProxy call in this class consults; while it is null,
     * PatchProxy reports no support and the local method bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Starts at 0 for instances built with the no-arg constructor; the Parcel constructor
     * overwrites it with the stored value.
     */
    public int approval_system = 0;
    public int userId;
    public String name;
    public String email;
    public String slug;
    public String profileColor;

    public ApprovalPersonListResponse() {
    }

    /**
     * Builds a new list with one ApprovalUser for each input item, in input order, and leaves the
     * input items unchanged. An empty input gives an empty list, and a null input throws
     * NullPointerException when the loop starts.
     */
    public static List<ApprovalUser> toApproveUser(List<ApprovalPersonListResponse> from) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{from}, null, changeQuickRedirect, true, 6189, new Class[]{List.class}, List.class);
        if (proxy.isSupported) {
            return (List) proxy.result;
        } else {
            List<ApprovalUser> list = new ArrayList<>();
            for (ApprovalPersonListResponse item : from) {
                ApprovalUser user = new ApprovalUser();
                user.name = item.name;
                user.slug = item.email;
                user.userid = item.userId;
                user.color = item.profileColor;
                user.approval_system = item.approval_system;
                list.add(user);
            }
            return list;
        }
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are among the written fields.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 6190, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The Parcel constructor must read in exactly this order: an int, four strings, then an
        // int. A new field must go in at the same position in both places, or every value read
        // after it is wrong.
        dest.writeInt(this.userId);
        dest.writeString(this.name);
        dest.writeString(this.email);
        dest.writeString(this.slug);
        dest.writeString(this.profileColor);
        dest.writeInt(this.approval_system);
    }

    /**
     * Not patch-proxied. It reads the fields back in the order writeToParcel wrote them, so
     * approval_system is set from the Parcel rather than kept at its default.
     */
    public ApprovalPersonListResponse(Parcel in) {
        this.userId = in.readInt();
        this.name = in.readString();
        this.email = in.readString();
        this.slug = in.readString();
        this.profileColor = in.readString();
        this.approval_system = in.readInt();
    }

    /**
     * Raw Creator, so the overridden methods return Object and forward to the typed _2 helpers,
     * each of which checks PatchProxy again.
     */
    public static final Creator<ApprovalPersonListResponse> CREATOR = new Creator() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public Object[] newArray(int size) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 6192, new Class[]{Integer.TYPE}, Object[].class);
            if (proxy.isSupported) {
                return (Object[]) proxy.result;
            } else {
                return newArray_2(size);
            }
        }

        @Override
        public Object createFromParcel(Parcel source) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 6193, new Class[]{Parcel.class}, Object.class);
            if (proxy.isSupported) {
                return proxy.result;
            } else {
                return createFromParcel_2(source);
            }
        }

        public ApprovalPersonListResponse createFromParcel_2(Parcel source) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 6191, new Class[]{Parcel.class}, ApprovalPersonListResponse.class);
            if (proxy.isSupported) {
                return (ApprovalPersonListResponse) proxy.result;
            } else {
                return new ApprovalPersonListResponse(source);
            }
        }

        public ApprovalPersonListResponse[] newArray_2(int size) {
            return new ApprovalPersonListResponse[size];
        }
    };
}
