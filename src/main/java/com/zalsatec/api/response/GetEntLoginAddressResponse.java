/*
 * Holds the enterprise login settings returned by the server and can be passed between components
 * as a Parcelable. After the public fields are filled, callers invoke handleResult. It trims one
 * trailing slash from the login address and pushes four of the five values into the ServerConfig
 * singleton, so later code reads them from there rather than from this object. Writing to and
 * reading from a Parcel use one fixed field order.
 */
package com.zalsatec.api.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class GetEntLoginAddressResponse implements Parcelable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String ent_login_addr;
    public String ent_sso_login_type;
    public String ent_sso_url;
    public String ent_name;
    public String ent_sso_name;

    /**
     * Normalises the login address and copies the SSO fields into the shared
     * ServerConfig singleton; ent_name is not stored.
     */
    public void handleResult() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 101, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Removes only one slash: the last character is '/', so lastIndexOf finds that very
        // position, turning "x/y/" into "x/y" and "x/y//" into "x/y/". The isEmpty check prevents
        // charAt(-1) on an empty string and lets null pass through unchanged.
        if (!TextUtils.isEmpty(ent_login_addr) && ent_login_addr.charAt(ent_login_addr.length() - 1) == '/') {
            int lastIndex = ent_login_addr.lastIndexOf("/");
            ent_login_addr = ent_login_addr.substring(0, lastIndex);
        }
        // These setters are called unconditionally, null fields included; ent_name is kept only in
        // this object and its parcel.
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
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, 102, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        dest.writeString(this.ent_login_addr);
        dest.writeString(this.ent_sso_login_type);
        dest.writeString(this.ent_sso_url);
        dest.writeString(this.ent_name);
        dest.writeString(this.ent_sso_name);
    }

    public GetEntLoginAddressResponse() {
    }

    /**
     * Reads in the same order writeToParcel writes: login address, SSO type, SSO url, name, SSO
     * name.
     */
    public GetEntLoginAddressResponse(Parcel in) {
        this.ent_login_addr = in.readString();
        this.ent_sso_login_type = in.readString();
        this.ent_sso_url = in.readString();
        this.ent_name = in.readString();
        this.ent_sso_name = in.readString();
    }

    public static final Parcelable.Creator<GetEntLoginAddressResponse> CREATOR = new Parcelable.Creator<GetEntLoginAddressResponse>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public GetEntLoginAddressResponse createFromParcel(Parcel source) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 103, new Class[]{Parcel.class}, GetEntLoginAddressResponse.class);
            if (proxy.isSupported) {
                return (GetEntLoginAddressResponse) proxy.result;
            }
            return new GetEntLoginAddressResponse(source);
        }

        @Override
        public GetEntLoginAddressResponse[] newArray(int size) {
            return new GetEntLoginAddressResponse[size];
        }
    };
}
