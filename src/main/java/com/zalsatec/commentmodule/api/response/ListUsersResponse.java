/*
 * Holds a page of users and their profile data so it can travel as an Android Parcel. The outer
 * response writes total, size and then the ContentsDTO list, and both its Parcel constructor and
 * readFromParcel read them back in that order. Each ContentsDTO does the same for uid, user_name,
 * profile_color and email. The CREATORs and the read and write methods first ask PatchProxy, and
 * return its result when it reports the call as supported.
 */
package com.zalsatec.commentmodule.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class ListUsersResponse implements Parcelable {
    /**
     * total and size are plain ints written before the list. In GetReplyCommentsResponse they sit
     * on either side of it, so the two parcel layouts are not interchangeable.
     */
    public int total;
    public int size;
    public List<ContentsDTO> contents;

    public static class ContentsDTO implements Parcelable {
        public String email;
        public String profile_color;
        /**
         * Unlike the String uid in GetReplyCommentsResponse.CreatorInfoDTO, uid here is an int,
         * and it travels with writeInt and readInt.
         */
        public int uid;
        public String user_name;

        public static ChangeQuickRedirect changeQuickRedirect;
        public static final Creator<ContentsDTO> CREATOR = new Creator<ContentsDTO>() {
            @Override
            public ContentsDTO createFromParcel(Parcel source) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 3680, new Class[]{Parcel.class}, ContentsDTO.class);
                if (result.isSupported) {
                    return (ContentsDTO) result.result;
                }
                return new ContentsDTO(source);
            }

            @Override
            public ContentsDTO[] newArray(int size) {
                return new ContentsDTO[size];
            }
        };

        public ContentsDTO() {
            super();
        }

        /**
         * Refills the instance in write order; the Parcel constructor below reads the same fields
         * without the proxy check.
         */
        public void readFromParcel(Parcel source) {
            if (PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 3679, new Class[]{Parcel.class}, Void.TYPE).isSupported) {
                return;
            }
            this.uid = source.readInt();
            this.user_name = source.readString();
            this.profile_color = source.readString();
            this.email = source.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        	if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3678, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
        	
            // uid goes first, as an int; reordering these writes without changing both readers
            // misaligns every later field.
            dest.writeInt(this.uid);
            dest.writeString(this.user_name);
            dest.writeString(this.profile_color);
            dest.writeString(this.email);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public ContentsDTO(Parcel in) {
            this.uid = in.readInt();
            this.user_name = in.readString();
            this.profile_color = in.readString();
            this.email = in.readString();
        }
    }

    /**
     * Static hook for the outer class's proxy calls; ContentsDTO keeps its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Creator<ListUsersResponse> CREATOR = new Creator<ListUsersResponse>() {
        @Override
        public ListUsersResponse createFromParcel(Parcel source) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 3675, new Class[]{Parcel.class}, ListUsersResponse.class);
            if (result.isSupported) {
                return (ListUsersResponse) result.result;
            }
            return new ListUsersResponse(source);
        }

        @Override
        public ListUsersResponse[] newArray(int size) {
            return new ListUsersResponse[size];
        }
    };

    public ListUsersResponse() {
        super();
    }

    public void readFromParcel(Parcel source) {
        if (PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 3674, new Class[]{Parcel.class}, Void.TYPE).isSupported) {
            return;
        }
        this.total = source.readInt();
        this.size = source.readInt();
        // A fresh list replaces contents before readList appends, so a reused instance keeps no
        // earlier users.
        this.contents = new ArrayList<>();
        // ContentsDTO's class loader lets readList resolve each element's CREATOR.
        source.readList(this.contents, ContentsDTO.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    	if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 3673, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
    	
        dest.writeInt(this.total);
        dest.writeInt(this.size);
        dest.writeList(this.contents);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads without the patch proxy; afterwards contents is always non-null and is empty when no
     * elements were written.
     */
    public ListUsersResponse(Parcel in) {
        this.total = in.readInt();
        this.size = in.readInt();
        this.contents = new ArrayList<>();
        in.readList(this.contents, ContentsDTO.class.getClassLoader());
    }
}
