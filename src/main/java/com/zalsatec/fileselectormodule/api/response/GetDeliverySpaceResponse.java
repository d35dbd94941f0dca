/*
 * Carries whether a company space and a personal space are available, each with a long nsid, and
 * moves these four values through an Android Parcel. writeToParcel writes companySpace as a byte,
 * then its nsid through writeValue, then personSpace and its nsid the same way, and the Parcel
 * constructor must read them back in that same order. Each proxied method first calls PatchProxy
 * with its own index. When the result isSupported, the patch's outcome is used and the normal body
 * is skipped. CREATOR hands off to typed _2 helpers, and createFromParcel_2 ends in the Parcel
 * constructor.
 */
package com.zalsatec.fileselectormodule.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class GetDeliverySpaceResponse implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean companySpace;
    public long companySpaceNsid;
    public boolean personSpace;
    public long personSpaceNsid;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (PatchProxy.proxy(new Object[]{parcel, new Integer(flags)}, this, changeQuickRedirect, false, 5951, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A boolean becomes byte 1 or 0, and the constructor treats any nonzero byte as true.
        parcel.writeByte(this.companySpace ? (byte) 1 : 0);
        // writeValue stores a type tag before the long, so the reader must use readValue rather
        // than readLong.
        parcel.writeValue(Long.valueOf(this.companySpaceNsid));
        parcel.writeByte(this.personSpace ? (byte) 1 : 0);
        parcel.writeValue(Long.valueOf(this.personSpaceNsid));
    }

    /**
     * Because the Creator is raw, its overrides return Object and Object[], and the _2 methods
     * supply the typed results.
     */
    public static final Parcelable.Creator<GetDeliverySpaceResponse> CREATOR = new Parcelable.Creator() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public GetDeliverySpaceResponse[] newArray_2(int size) {
            return new GetDeliverySpaceResponse[size];
        }

        @Override
        public Object[] newArray(int size) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(size)}, this, changeQuickRedirect, false, 5953, new Class[]{Integer.TYPE}, Object[].class);
            return proxy.isSupported ? (Object[]) proxy.result : newArray_2(size);
        }

        public GetDeliverySpaceResponse createFromParcel_2(Parcel parcel) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 5952, new Class[]{Parcel.class}, GetDeliverySpaceResponse.class);
            if (proxy.isSupported) {
                return (GetDeliverySpaceResponse) proxy.result;
            }
            return new GetDeliverySpaceResponse(parcel);
        }

        @Override
        public Object createFromParcel(Parcel parcel) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 5954, new Class[]{Parcel.class}, Object.class);
            return proxy.isSupported ? proxy.result : createFromParcel_2(parcel);
        }
    };

    /**
     * Leaves both flags false and both nsids 0.
     */
    public GetDeliverySpaceResponse() {
    }

    public GetDeliverySpaceResponse(Parcel parcel) {
        this.companySpace = parcel.readByte() != 0;
        // readValue returns Object, which is cast to Long and then unboxed into the primitive
        // field.
        this.companySpaceNsid = (Long) parcel.readValue(Long.class.getClassLoader());
        this.personSpace = parcel.readByte() != 0;
        this.personSpaceNsid = (Long) parcel.readValue(Long.class.getClassLoader());
    }
}
