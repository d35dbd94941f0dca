/*
 * Holds an enterprise's login address and single sign-on settings, and handleResult pushes them
 * into the ServerConfig singleton. The object can travel between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the five string fields in the
 * same order, because Parcel reads are positional.
 */
package com.zalsatec.baseapi.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class GetEntLoginAddressResponse implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public GetEntLoginAddressResponse() {
    }

    public String ent_login_addr;
    public String ent_sso_login_type;
    public String ent_sso_url;
    public String ent_name;
    public String ent_sso_name;

    /**
     * Trims a trailing slash from the login address, then copies four of the fields into
     * ServerConfig. ent_name is not passed on. No field is checked for null before its setter is
     * called.
     */
    public void handleResult() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1183, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // 去掉地址末尾的 "/"
        if (!TextUtils.isEmpty(ent_login_addr) && ent_login_addr.charAt(ent_login_addr.length() - 1) == '/') {
            int index = ent_login_addr.lastIndexOf("/");
            ent_login_addr = ent_login_addr.substring(0, index);
        }

        ServerConfig.getInstance().setEnterpriseSsoLoginType(ent_sso_login_type);
        ServerConfig.getInstance().setEnterpriseCodeAuthUri(ent_login_addr);
        ServerConfig.getInstance().setEnterpriseSsoUrl(ent_sso_url);
        ServerConfig.getInstance().setEnterpriseLoginBtnName(ent_sso_name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (PatchProxy.proxy(new Object[]{parcel, new Integer(i)}, this, changeQuickRedirect, false, 1184, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        // The write order here is the read order in the Parcel constructor. A new field must be
        // added at the same position in both places.
        parcel.writeString(ent_login_addr);
        parcel.writeString(ent_sso_login_type);
        parcel.writeString(ent_sso_url);
        parcel.writeString(ent_name);
        parcel.writeString(ent_sso_name);
    }

    /**
     * Required by Parcelable. createFromParcel delegates to the Parcel constructor unless a loaded
     * patch returns its own instance.
     */
    public static final Creator<GetEntLoginAddressResponse> CREATOR = new Creator<GetEntLoginAddressResponse>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public GetEntLoginAddressResponse createFromParcel(Parcel parcel) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 1185, new Class[]{Parcel.class}, GetEntLoginAddressResponse.class);
            if (result.isSupported) {
                return (GetEntLoginAddressResponse) result.result;
            }
            return new GetEntLoginAddressResponse(parcel);
        }

        @Override
        public GetEntLoginAddressResponse[] newArray(int i) {
            // Yields an array of i null slots for the Parcel framework to fill.
            return new GetEntLoginAddressResponse[i];
        }
    };

    /**
     * Reads the five strings in exactly the order writeToParcel wrote them.
     */
    public GetEntLoginAddressResponse(Parcel in) {
        ent_login_addr = in.readString();
        ent_sso_login_type = in.readString();
        ent_sso_url = in.readString();
        ent_name = in.readString();
        ent_sso_name = in.readString();
    }
}
