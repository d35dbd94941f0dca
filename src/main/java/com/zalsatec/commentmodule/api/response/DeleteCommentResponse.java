/*
 * Holds a result string and a nullable Long id, and lets them travel between Android components as
 * a Parcelable. writeToParcel writes the string and then the id. The Parcel constructor and
 * readFromParcel read them back in that same order, and CREATOR builds new instances through the
 * constructor. Most methods first offer the call to the Robust patch hook.
 */
package com.zalsatec.commentmodule.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class DeleteCommentResponse implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String result;
    /**
     * Boxed, so an id may be null; writeValue and readValue carry that null through a parcel,
     * which writeLong could not.
     */
    public Long id;

    public DeleteCommentResponse() {
    }

    public void readFromParcel(Parcel source) {
        // If a Robust patch is loaded and reports that it handled the call, the body below is
        // skipped; otherwise the body runs as written.
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 3627, new Class[]{Parcel.class}, Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }

        // Must follow writeToParcel's order exactly, string first and then the tagged value;
        // swapping the two reads would misread both fields.
        this.result = source.readString();
        // readValue restores a null written by writeValue as null, so id can come back unset.
        this.id = (Long)source.readValue(Long.class.getClassLoader());
    }

    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    public String toString() {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3625, new Class[0], String.class);
            if (proxyResult.isSupported) {
                return (String)proxyResult.result;
            }
        }

        // String concatenation prints a null result or id as the text null, so unset fields never
        // make this throw.
        return "DeleteCommentResponse{result='" + this.result + '\'' + ", id=" + this.id;
    }

    public void writeToParcel(Parcel dest, int flags) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{dest, flags}, this, changeQuickRedirect, false, 3626, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }

        // This write order is the parcel layout that both readFromParcel and the Parcel
        // constructor depend on.
        dest.writeString(this.result);
        dest.writeValue(this.id);
    }

    /**
     * Used by CREATOR; performs the same reads as readFromParcel but on a new instance, so it must
     * change in step with it.
     */
    public DeleteCommentResponse(Parcel in) {
        this.result = in.readString();
        this.id = (Long)in.readValue(Long.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name to rebuild instances from a parcel.
     */
    public static final Creator<DeleteCommentResponse> CREATOR = new Creator() {
        public static ChangeQuickRedirect changeQuickRedirect;

        // Raw Creator, so this entry point returns Object; the typed construction happens in
        // createFromParcelInternal, which has its own patch check.
        public Object createFromParcel(Parcel source) {
            if (changeQuickRedirect != null) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 3630, new Class[]{Parcel.class}, Object.class);
                if (proxyResult.isSupported) {
                    return proxyResult.result;
                }
            }

            return this.createFromParcelInternal(source);
        }

        public DeleteCommentResponse createFromParcelInternal(Parcel source) {
            if (changeQuickRedirect != null) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 3628, new Class[]{Parcel.class}, DeleteCommentResponse.class);
                if (proxyResult.isSupported) {
                    return (DeleteCommentResponse)proxyResult.result;
                }
            }

            return new DeleteCommentResponse(source);
        }

        // Returns an array of size empty slots for the parcel reader to fill; a size of 0 gives an
        // empty array.
        public Object[] newArray(int size) {
            if (changeQuickRedirect != null) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{size}, this, changeQuickRedirect, false, 3629, new Class[]{Integer.TYPE}, Object[].class);
                if (proxyResult.isSupported) {
                    return (Object[])proxyResult.result;
                }
            }

            return this.newArrayInternal(size);
        }

        public DeleteCommentResponse[] newArrayInternal(int size) {
            return new DeleteCommentResponse[size];
        }
    };
}
