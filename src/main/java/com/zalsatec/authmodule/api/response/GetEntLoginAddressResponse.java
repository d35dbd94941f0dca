/*
 * Carries the enterprise login details returned by the server; parse builds it from a fastjson
 * object, and it can also be passed between Android components as a Parcelable. After parsing,
 * handleResult normalizes the login address and copies four of the five fields into the
 * ServerConfig singleton. The parcel constructor must read the fields in the same order that
 * writeToParcel writes them.
 */
package com.zalsatec.authmodule.api.response;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class GetEntLoginAddressResponse implements Parcelable {

    public static ChangeQuickRedirect changeQuickRedirect;
    public String ent_sso_url;
    public String ent_name;
    // 企业登录页面的接口
    public String ent_login_addr;
    // SSO的过程中，携带的LoginType
    public String ent_sso_login_type;
    // SSO登录按钮名称
    public String ent_sso_name;

    public GetEntLoginAddressResponse() {

    }

    /**
     * Returns null for a null input; otherwise toJavaObject fills the public fields whose names
     * match the JSON keys, leaving the rest null.
     */
    public static GetEntLoginAddressResponse parse(JSONObject jsonObject) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsonObject}, null, changeQuickRedirect, true, 464, new Class[]{JSONObject.class}, GetEntLoginAddressResponse.class);
        if (result.isSupported) {
            return (GetEntLoginAddressResponse) result.result;
        }
        GetEntLoginAddressResponse response = null;
        if (jsonObject != null) {
            response = jsonObject.toJavaObject(GetEntLoginAddressResponse.class);
        }
        return response;
    }

    /**
     * Must run after the fields are filled, since it pushes their current values, nulls included,
     * into ServerConfig; ent_name is not pushed.
     */
    public void handleResult() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 466, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(ent_login_addr)) {
            char endChar = ent_login_addr.charAt(ent_login_addr.length() - 1);
            if (endChar == '/') {
                int lastSlashIndex = ent_login_addr.lastIndexOf("/");
                ent_login_addr = ent_login_addr.substring(0, lastSlashIndex);
            }
        }
        ServerConfig.getInstance().setEnterpriseSsoLoginType(ent_sso_login_type);
        ServerConfig.getInstance().setEnterpriseCodeAuthUri(ent_login_addr);
        ServerConfig.getInstance().setEnterpriseSsoUrl(ent_sso_url);
        ServerConfig.getInstance().setEnterpriseLoginBtnName(ent_sso_name);
    }

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 465, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("ent_sso_url: ").append(ent_sso_url);
        builder.append("ent_name: ").append(ent_name);
        builder.append("ent_login_addr: ").append(ent_login_addr);
        builder.append("ent_sso_login_type: ").append(ent_sso_login_type);
        builder.append("ent_sso_name: ").append(ent_sso_name);
        return builder.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        if (PatchProxy.proxy(new Object[]{parcel, new Integer(flag)}, this, changeQuickRedirect, false, 467, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        parcel.writeString(ent_sso_url);
        parcel.writeString(ent_name);
        parcel.writeString(ent_login_addr);
        parcel.writeString(ent_sso_login_type);
        parcel.writeString(ent_sso_name);
    }

    /**
     * Lets Android rebuild the object from a parcel through the parcel constructor.
     */
    public static final Parcelable.Creator<GetEntLoginAddressResponse> CREATOR = new Parcelable.Creator<GetEntLoginAddressResponse>() {
        // The anonymous creator has its own patch field, separate from the outer class's field.
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public GetEntLoginAddressResponse createFromParcel(Parcel parcel) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{parcel}, this, changeQuickRedirect, false, 468, new Class[]{Parcel.class}, GetEntLoginAddressResponse.class);
            if (result.isSupported) {
                return (GetEntLoginAddressResponse) result.result;
            }
            return new GetEntLoginAddressResponse(parcel);
        }

        @Override
        public GetEntLoginAddressResponse[] newArray(int size) {
            return new GetEntLoginAddressResponse[size];
        }
    };

    /**
     * Reads in the same order as writeToParcel; any mismatch would shift values into the wrong
     * fields.
     */
    public GetEntLoginAddressResponse(Parcel parcel) {
        this.ent_sso_url = parcel.readString();
        this.ent_name = parcel.readString();
        this.ent_login_addr = parcel.readString();
        this.ent_sso_login_type = parcel.readString();
        this.ent_sso_name = parcel.readString();
    }

}
