/*
 * Models and data for the login screens: login-type options, region entries, and a single sign-on
 * config list that JSON.parseObject fills from JSON and that Parcel can carry between Android
 * components. Each Parcelable class writes its fields in a fixed order, and its Parcel constructor
 * reads them back in that same order. Many methods first ask the Robust PatchProxy whether a
 * loaded patch handles the call. If it does, the patch's result is returned and the method body is
 * skipped.
 */
package com.zalsatec.authmodule.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class AuthLoginEntity implements Parcelable {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The single sign-on configs. JSON.parseObject fills this from the JSON key of the same name,
     * and it is written to and read from a Parcel as a list.
     */
    public ArrayList<AuthLoginConfig> marneSsoConfigs;

    /**
     * Maps a JSON string onto a new entity by matching keys to public field names. Keys that match
     * no field are ignored.
     */
    public static AuthLoginEntity parse(String demo) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{demo}, null,
                changeQuickRedirect, true, 1039, new Class[]{String.class},
                AuthLoginEntity.class);
        if (result.isSupported) {
            return (AuthLoginEntity) result.result;
        }

        return JSON.parseObject(demo, AuthLoginEntity.class);
    }

    public static class AuthLoginConfig implements Parcelable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String codeCallbackUrl;
        public String schema;
        public String agent_id;
        public String url;
        public String appId;
        public String icon;
        public String serviceType;
        public String appIdMobile;
        public String corpid;
        public String id;
        public String terminal;
        public String defaultLogin;
        public String name;

        /**
         * Matches only the exact, case-sensitive text "true". For example, "TRUE", "yes" and null
         * all give false, because TextUtils.equals accepts null without throwing.
         */
        public static boolean isDefaultLogin(String defaultLogin) {

            PatchProxyResult result = PatchProxy.proxy(new Object[]{defaultLogin}, null,
                    changeQuickRedirect, true, 1044, new Class[]{String.class},
                    boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }

            return TextUtils.equals("true", defaultLogin);
        }

        public static final Creator<AuthLoginConfig> CREATOR = new Creator<AuthLoginConfig>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public AuthLoginConfig createFromParcel(Parcel source) {

                // When a patch handles the call, its result replaces the constructor call below.
                PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect,
                        false, 1046, new Class[]{Parcel.class},
                        AuthLoginConfig.class);
                if (result.isSupported) {
                    return (AuthLoginConfig) result.result;
                }

                return new AuthLoginConfig(source);
            }

            @Override
            public AuthLoginConfig[] newArray(int size) {
                return new AuthLoginConfig[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes all 13 strings. The order must match the reads in the Parcel constructor exactly,
         * because a Parcel holds no field names, so any change here must be made there too.
         */
        public void writeToParcel(Parcel dest, int flags) {

            if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this,
                    changeQuickRedirect, false,
                    1045, new Class[]{Parcel.class, int.class},
                    void.class).isSupported) {
                return;
            }

            dest.writeString(this.id);
            dest.writeString(this.name);
            dest.writeString(this.serviceType);
            dest.writeString(this.url);
            dest.writeString(this.icon);
            dest.writeString(this.terminal);
            dest.writeString(this.defaultLogin);
            dest.writeString(this.codeCallbackUrl);
            dest.writeString(this.appId);
            dest.writeString(this.schema);
            dest.writeString(this.agent_id);
            dest.writeString(this.corpid);
            dest.writeString(this.appIdMobile);
        }

        /**
         * Reads back in the exact order writeToParcel wrote. Moving one line would shift every
         * later value into the wrong field.
         */
        public AuthLoginConfig(Parcel parcel) {

            this.id = parcel.readString();
            this.name = parcel.readString();
            this.serviceType = parcel.readString();
            this.url = parcel.readString();
            this.icon = parcel.readString();
            this.terminal = parcel.readString();
            this.defaultLogin = parcel.readString();
            this.codeCallbackUrl = parcel.readString();
            this.appId = parcel.readString();
            this.schema = parcel.readString();
            this.agent_id = parcel.readString();
            this.corpid = parcel.readString();
            this.appIdMobile = parcel.readString();
        }

        /**
         * No-arg constructor used when JSON.parseObject creates configs from the JSON list.
         */
        public AuthLoginConfig() {

        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeList stores each config with its class name followed by its own writeToParcel data.
     * That is why reading it back needs a class loader that can find AuthLoginConfig.
     */
    public void writeToParcel(Parcel dest, int flags) {

        if (PatchProxy.proxy(new Object[]{dest, new Integer(flags)}, this,
                changeQuickRedirect, false,
                1040, new Class[]{Parcel.class, int.class},
                void.class).isSupported) {
            return;
        }

        dest.writeList(marneSsoConfigs);
    }

    public static final Creator<AuthLoginEntity> CREATOR = new Creator<AuthLoginEntity>() {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public AuthLoginEntity createFromParcel(Parcel source) {

            PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect,
                    false, 1041, new Class[]{Parcel.class},
                    AuthLoginEntity.class);
            if (result.isSupported) {
                return (AuthLoginEntity) result.result;
            }

            return new AuthLoginEntity(source);
        }

        @Override
        public AuthLoginEntity[] newArray(int size) {
            return new AuthLoginEntity[size];
        }
    };

    /**
     * Always allocates a fresh list before reading, so the field is never null after unparceling.
     * readList then adds each config, using AuthLoginConfig's class loader to resolve the stored
     * class names.
     */
    public AuthLoginEntity(Parcel parcel) {
        this.marneSsoConfigs = new ArrayList<>();
        parcel.readList(this.marneSsoConfigs, AuthLoginConfig.class.getClassLoader());
    }

    /**
     * No-arg constructor used by JSON.parseObject in parse.
     */
    public AuthLoginEntity() {

    }

}
