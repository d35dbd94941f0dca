/*
 * Holds a user's binding state for two third-party accounts and keeps each one in PreferenceStore
 * as a fastjson string. saveBindingInfo writes both instance fields through the static setters,
 * and the static getters later parse the stored text back. A get therefore returns what the last
 * save stored, as a freshly parsed object.
 */
package com.zalsatec.baseapi.response;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class ThirdIntegrationInfo implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect; // patch


    /**
     * Stored as JSON by setWeChatBindingInfo and rebuilt by getWeChatBindingInfo through its
     * getters and setters.
     */
    public static class WeChatInfo implements Serializable {

        public static ChangeQuickRedirect changeQuickRedirect;


        private boolean binding;
        private String nickName;
        private String avatar;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public boolean isBinding() {
            return binding;
        }

        public void setBinding(boolean binding) {
            this.binding = binding;
        }
    }

    /**
     * Exposes its fields directly, and fastjson reads and writes public fields, so they round-trip
     * without accessors.
     */
    public static class WeWorkInfo implements Serializable {

        public boolean isBinding;
        public String nickName;
    }

    /**
     * Read by saveBindingInfo at call time. Either may be null, and that null is then handed to
     * the matching static setter.
     */
    public WeChatInfo wx_applet;
    public WeWorkInfo wework_applet;

    /**
     * Returns null when the stored text is null or empty. Otherwise it parses that text into a new
     * WeChatInfo, so changes to the result are not stored until passed to the setter.
     */
    public static WeChatInfo getWeChatBindingInfo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1188, new Class[0], WeChatInfo.class);
        if (result.isSupported) {
            return (WeChatInfo) result.result;
        }
        if (TextUtils.isEmpty(PreferenceStore.getInstance().getWeChatBindingInfo()))
            return null;
        return JSON.parseObject(PreferenceStore.getInstance().getWeChatBindingInfo(), WeChatInfo.class);
    }

    /**
     * Follows the same pattern as the WeChat getter, but reads getWeWorkBindingInfo and parses
     * into WeWorkInfo.
     */
    public static WeWorkInfo getWeWorkBindingInfo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1191, new Class[0], WeWorkInfo.class);
        if (result.isSupported) {
            return (WeWorkInfo) result.result;
        }
        if (TextUtils.isEmpty(PreferenceStore.getInstance().getWeWorkBindingInfo()))
            return null;
        return JSON.parseObject(PreferenceStore.getInstance().getWeWorkBindingInfo(), WeWorkInfo.class);
    }

    /**
     * Serializes the given object with fastjson and hands the text to PreferenceStore for later
     * reads by the getter.
     */
    public static void setWeChatBindingInfo(WeChatInfo weChatInfo) {
        if (PatchProxy.proxy(new Object[]{weChatInfo}, null, changeQuickRedirect, true, 1190, new Class[]{WeChatInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (weChatInfo == null) {
            PreferenceStore.getInstance().setWeChatBindingInfo("");
        }
        PreferenceStore.getInstance().setWeChatBindingInfo(JSON.toJSONString(weChatInfo));
    }

    /**
     * Mirrors the WeChat setter for WeWorkInfo, writing through setWeWorkBindingInfo.
     */
    public static void setWeWorkBindingInfo(WeWorkInfo weWorkInfo) {
        if (PatchProxy.proxy(new Object[]{weWorkInfo}, null, changeQuickRedirect, true, 1192, new Class[]{WeWorkInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (weWorkInfo == null) {
            PreferenceStore.getInstance().setWeWorkBindingInfo("");
        }
        PreferenceStore.getInstance().setWeWorkBindingInfo(JSON.toJSONString(weWorkInfo));
    }

    /**
     * Persists both bindings from this instance. Call it after wx_applet and wework_applet hold
     * the values to keep.
     */
    public void saveBindingInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1189, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setWeChatBindingInfo(wx_applet);
        setWeWorkBindingInfo(wework_applet);
    }
}
