/*
 * Holds three int counters (page_num, total, total_size) and a list of ContentsDTO entries, each
 * with an int id and three strings. Both levels are Parcelable, so the whole page can pass between
 * Android components. The outer writeToParcel writes the three ints and then the list, and each
 * element is written through ContentsDTO's own writeToParcel. Reading rebuilds the list element by
 * element through ContentsDTO's CREATOR, in the same order. Most methods at both levels first let
 * the Robust patch hook handle the call and return its result when it does.
 */
package com.zalsatec.commentmodule.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class GetCommentContactsResponse implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int page_num;
    public int total;
    public int total_size;
    /**
     * Null after the no-arg constructor; every parcel read replaces it with a new ArrayList, so an
     * instance read from a parcel never holds a null list.
     */
    public List<ContentsDTO> content;

    public GetCommentContactsResponse() {
    }

    public void readFromParcel(Parcel source) {
        // If a Robust patch is loaded and handles this call, the reads below are skipped entirely.
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 3632, new Class[]{Parcel.class}, Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }

        // Must match writeToParcel: three ints, then the list. For example, writing page_num 2,
        // total 120 and total_size 50 but reading total first would put 2 into total and shift the
        // other values.
        this.page_num = source.readInt();
        this.total = source.readInt();
        this.total_size = source.readInt();
        // readList appends to the list it is given, so a fresh ArrayList is made first; this also
        // drops entries left from an earlier read into the same instance.
        this.content = new ArrayList();
        // The loader lets the parcel resolve the class name stored with each element and reach
        // ContentsDTO's CREATOR. A list written as null comes back empty rather than null.
        source.readList(this.content, ContentsDTO.class.getClassLoader());
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{dest, flags}, this, changeQuickRedirect, false, 3631, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }

        // This order is the layout that readFromParcel and the Parcel constructor read back; a
        // field added here needs a matching read at the same position in both.
        dest.writeInt(this.page_num);
        dest.writeInt(this.total);
        dest.writeInt(this.total_size);
        // Each element is written with a type tag and its class name, then its own fields through
        // ContentsDTO.writeToParcel.
        dest.writeList(this.content);
    }

    /**
     * Used by CREATOR; performs the same reads as readFromParcel on a new instance and must change
     * in step with it.
     */
    public GetCommentContactsResponse(Parcel in) {
        this.page_num = in.readInt();
        this.total = in.readInt();
        this.total_size = in.readInt();
        this.content = new ArrayList();
        in.readList(this.content, ContentsDTO.class.getClassLoader());
    }

    /**
     * Android requires this static CREATOR to rebuild the outer object from a parcel.
     */
    public static final Creator<GetCommentContactsResponse> CREATOR = new Creator() {
        public static ChangeQuickRedirect changeQuickRedirect;

        // Raw Creator, so this returns Object; the typed construction sits in
        // createFromParcelInternal, behind a second patch check.
        public Object createFromParcel(Parcel source) {
            if (changeQuickRedirect != null) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 3635, new Class[]{Parcel.class}, Object.class);
                if (proxyResult.isSupported) {
                    return proxyResult.result;
                }
            }

            return this.createFromParcelInternal(source);
        }

        public GetCommentContactsResponse createFromParcelInternal(Parcel source) {
            if (changeQuickRedirect != null) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 3633, new Class[]{Parcel.class}, GetCommentContactsResponse.class);
                if (proxyResult.isSupported) {
                    return (GetCommentContactsResponse)proxyResult.result;
                }
            }

            return new GetCommentContactsResponse(source);
        }

        // Returns an array of size empty slots for the reader to fill.
        public Object[] newArray(int size) {
            if (changeQuickRedirect != null) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{size}, this, changeQuickRedirect, false, 3634, new Class[]{Integer.TYPE}, Object[].class);
                if (proxyResult.isSupported) {
                    return (Object[])proxyResult.result;
                }
            }

            return this.newArrayInternal(size);
        }

        public GetCommentContactsResponse[] newArrayInternal(int size) {
            return new GetCommentContactsResponse[size];
        }
    };

    /**
     * One element of content. Its own parcel layout is _id, user_name, color, email, and that
     * layout sits nested inside the outer list's layout.
     */
    public static class ContentsDTO implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int _id;
        public String user_name;
        public String color;
        public String email;

        public ContentsDTO() {
        }

        /**
         * Refills an existing instance; the Parcel constructor does the same reads for a new one.
         */
        public void readFromParcel(Parcel source) {
            if (changeQuickRedirect != null) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 3637, new Class[]{Parcel.class}, Void.TYPE);
                if (proxyResult.isSupported) {
                    return;
                }
            }

            // An int first and then three strings, matching writeToParcel; any string written as
            // null reads back as null.
            this._id = source.readInt();
            this.user_name = source.readString();
            this.color = source.readString();
            this.email = source.readString();
        }

        public int describeContents() {
            return 0;
        }

        public void writeToParcel(Parcel dest, int flags) {
            if (changeQuickRedirect != null) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{dest, flags}, this, changeQuickRedirect, false, 3636, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
                if (proxyResult.isSupported) {
                    return;
                }
            }

            // This is the layout that readFromParcel and the Parcel constructor read back; a
            // change here needs the same change in both.
            dest.writeInt(this._id);
            dest.writeString(this.user_name);
            dest.writeString(this.color);
            dest.writeString(this.email);
        }

        /**
         * Reached through this class's CREATOR while the outer readList rebuilds each element.
         */
        public ContentsDTO(Parcel in) {
            this._id = in.readInt();
            this.user_name = in.readString();
            this.color = in.readString();
            this.email = in.readString();
        }

        /**
         * Looked up through the class name stored with each element when the outer list is read.
         */
        public static final Creator<ContentsDTO> CREATOR = new Creator() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public Object createFromParcel(Parcel source) {
                if (changeQuickRedirect != null) {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 3640, new Class[]{Parcel.class}, Object.class);
                    if (proxyResult.isSupported) {
                        return proxyResult.result;
                    }
                }

                return this.createFromParcelInternal(source);
            }

            public ContentsDTO createFromParcelInternal(Parcel source) {
                if (changeQuickRedirect != null) {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 3638, new Class[]{Parcel.class}, ContentsDTO.class);
                    if (proxyResult.isSupported) {
                        return (ContentsDTO)proxyResult.result;
                    }
                }

                return new ContentsDTO(source);
            }

            // Returns an array of size empty slots for the reader to fill.
            public Object[] newArray(int size) {
                if (changeQuickRedirect != null) {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{size}, this, changeQuickRedirect, false, 3639, new Class[]{Integer.TYPE}, Object[].class);
                    if (proxyResult.isSupported) {
                        return (Object[])proxyResult.result;
                    }
                }

                return this.newArrayInternal(size);
            }

            public ContentsDTO[] newArrayInternal(int size) {
                return new ContentsDTO[size];
            }
        };
    }
}
