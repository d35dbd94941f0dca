/*
 * Holds one page of a paged list (a total count, a page index, a page size and a list of
 * MixShareItem) and moves it through an Android Parcel. writeToParcel and the Parcel constructor
 * use the same order: a long, two ints, then a typed list. CREATOR builds instances through that
 * constructor. Proxied methods return an installed Robust patch's result instead when PatchProxy
 * reports isSupported.
 */
package com.zalsatec.mixsharemodule.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalsatec.mixsharemodule.model.MixShareItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class GetMixShareListResponse implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Unlike the page fields, this is a long, so totals beyond the int range survive the Parcel
     * round trip.
     */
    public long total; //交付物总数
    public int pageIndex; //页码
    public int pageSize; //每页大小
    public List<MixShareItem> list; // 交付物列表


    public GetMixShareListResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 6206, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        dest.writeLong(this.total);
        dest.writeInt(this.pageIndex);
        dest.writeInt(this.pageSize);
        // Elements are written by MixShareItem.writeToParcel without class names, so the
        // constructor must rebuild them with MixShareItem.CREATOR. A null list is written as -1
        // and read back as null.
        dest.writeTypedList(this.list);
    }

    public GetMixShareListResponse(Parcel in) {
        this.total = in.readLong();
        this.pageIndex = in.readInt();
        this.pageSize = in.readInt();
        this.list = in.createTypedArrayList(MixShareItem.CREATOR);
    }

    public static final Creator<GetMixShareListResponse> CREATOR = new Creator() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public Object[] newArray(int size) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 6208, new Class[]{Integer.TYPE}, Object[].class);
            if (proxy.isSupported) {
                return (Object[]) proxy.result;
            } else {
                return newArray_2(size);
            }
        }

        @Override
        public Object createFromParcel(Parcel source) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 6209, new Class[]{Parcel.class}, Object.class);
            if (proxy.isSupported) {
                return proxy.result;
            } else {
                return createFromParcel_2(source);
            }
        }

        // Called from createFromParcel above and checks PatchProxy under its own method number, so
        // a patch can replace either step.
        public GetMixShareListResponse createFromParcel_2(Parcel source) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 6207, new Class[]{Parcel.class}, GetMixShareListResponse.class);
            if (proxy.isSupported) {
                return (GetMixShareListResponse) proxy.result;
            } else {
                return new GetMixShareListResponse(source);
            }
        }

        public GetMixShareListResponse[] newArray_2(int size) {
            return new GetMixShareListResponse[size];
        }
    };
}
