/*
 * Wraps a single list of WarehouseFile so that it can pass through an Android Parcel.
 * writeToParcel writes the list with writeTypedList, and the Parcel constructor rebuilds it with
 * WarehouseFile.CREATOR, so the element type must stay the same on both sides. CREATOR makes
 * instances and arrays for Parcel. Each proxied method defers to an installed Robust patch when
 * PatchProxy reports isSupported.
 */
package com.zalsatec.mixsharemodule.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalsatec.mixsharemodule.model.WarehouseFile;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class GetWarehouseListResponse implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * May be null: a null list is written as a count of -1 and comes back as null, not as an empty
     * list.
     */
    public List<WarehouseFile> files;


    public GetWarehouseListResponse() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 6210, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        dest.writeTypedList(this.files);
    }

    /**
     * Not proxied itself; a patch can change how instances are built only through
     * createFromParcel_2, which calls this constructor.
     */
    public GetWarehouseListResponse(Parcel in) {
        this.files = in.createTypedArrayList(WarehouseFile.CREATOR);
    }

    /**
     * Raw Creator type, so newArray and createFromParcel return Object and forward to the typed
     * helpers, each of which checks PatchProxy first.
     */
    public static final Creator<GetWarehouseListResponse> CREATOR = new Creator() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public Object[] newArray(int size) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 6212, new Class[]{Integer.TYPE}, Object[].class);
            if (proxy.isSupported) {
                return (Object[]) proxy.result;
            } else {
                return newArray_2(size);
            }
        }

        @Override
        public Object createFromParcel(Parcel source) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 6213, new Class[]{Parcel.class}, Object.class);
            if (proxy.isSupported) {
                return proxy.result;
            } else {
                return createFromParcel_2(source);
            }
        }

        public GetWarehouseListResponse createFromParcel_2(Parcel source) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 6211, new Class[]{Parcel.class}, GetWarehouseListResponse.class);
            if (proxy.isSupported) {
                return (GetWarehouseListResponse) proxy.result;
            } else {
                return new GetWarehouseListResponse(source);
            }
        }

        public GetWarehouseListResponse[] newArray_2(int size) {
            return new GetWarehouseListResponse[size];
        }
    };
}
