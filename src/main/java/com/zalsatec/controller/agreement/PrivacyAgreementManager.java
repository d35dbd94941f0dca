/*
 * Compares the privacy-agreement MD5 stored in PreferenceStore with the latest MD5 the server
 * reported, which is kept in memory, and reports a change when they differ. fetchLatestAgreement
 * updates the in-memory value from GetLatestAgreementRequest and can also persist it.
 * isPrivacyChanged compares the two, and before any successful fetch both sides read the stored
 * value, so no change is reported. In private-cloud environments no request is made and false is
 * returned.
 */
package com.zalsatec.controller.agreement;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.zalsatec.api.request.GetLatestAgreementRequest;
import com.zalsatec.baselibrary.util.common.EnvironmentUtils;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class PrivacyAgreementManager {
    public static PrivacyAgreementManager instance;
    /**
     * Result of the last isPrivacyChanged comparison; the private-cloud path returns without
     * updating it.
     */
    public static boolean privacyChanged;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays empty until a fetch succeeds; getLatestMd5 treats empty as unknown and substitutes the
     * stored MD5.
     */
    private String latestMd5 = "";
    private PreferenceStore prefs = PreferenceStore.getInstance();

    private PrivacyAgreementManager() {
    }

    public static PrivacyAgreementManager getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 5447, new Class[0], PrivacyAgreementManager.class);
        if (result.isSupported) {
            return (PrivacyAgreementManager) result.result;
        }
        if (instance == null) {
            instance = new PrivacyAgreementManager();
        }
        return instance;
    }

    public String getSavedMd5() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5449, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return this.prefs.getIsPrivacyMd5();
    }

    public boolean isPrivacyChanged() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5448, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (EnvironmentUtils.isPrivateCloud()) {
            return false;
        } else {
            String md5 = getSavedMd5();
            String latest = getLatestMd5();
            // Example: stored "a1" and fetched "b2" give true; after a fetch with save, both sides
            // are "b2" and the result is false. TextUtils.equals treats two nulls as equal.
            if (TextUtils.equals(md5, latest)) {
                privacyChanged = false;
            } else {
                privacyChanged = true;
            }
            return privacyChanged;
        }
    }

    public String getLatestMd5() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5450, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Example: a response without privacy_agreement_md5 makes optString return "", so this
        // falls back to the stored MD5 and no change is reported.
        if (TextUtils.isEmpty(this.latestMd5)) {
            this.latestMd5 = this.prefs.getIsPrivacyMd5();
        }
        return this.latestMd5;
    }

    public void fetchLatestAgreement(final boolean save) {
        if (PatchProxy.proxy(new Object[]{new Byte(save ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5451, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (!EnvironmentUtils.isPrivateCloud()) {
            RequestManager.requestObject(new GetLatestAgreementRequest(), new JsonObjectCallback<JSONObject>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.zalsatec.basehttp.JsonObjectCallback
                public void onResult(int statusCode, org.json.JSONObject obj) {
                    if (PatchProxy.proxy(new Object[]{new Integer(statusCode), obj}, this, changeQuickRedirect, false, 5452, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    // Non-200 results leave both values untouched. With save true the stored MD5
                    // is overwritten as well, so a later isPrivacyChanged returns false.
                    if (statusCode == 200) {
                        String md5 = obj.optString("privacy_agreement_md5");
                        PrivacyAgreementManager.this.latestMd5 = md5;
                        if (save) {
                            PrivacyAgreementManager.this.prefs.setIsPrivacyMd5(md5);
                        }
                    }
                }
            });
        }
    }
}
