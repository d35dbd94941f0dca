/*
 * Copies a login result held in a JSONObject into process-wide state in ContextBase, into the
 * PreferenceStore singleton and into the session holders used for HTTP calls. saveUserInfo does
 * the full copy, while saveSecondAuthSettings refreshes only the two second-factor settings, which
 * saveUserInfo also writes. Missing keys fall back to defaults such as false, 0 or an empty
 * string, so they overwrite stored values rather than keep them.
 */
package com.zalsatec.authmodule.account;

import android.text.TextUtils;

import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.f.http.SessionHttpClient;
import com.zalsatec.sdklibrary.network.SessionHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public class UserInfoSaver {

    /**
     * When a patch is installed through this field, PatchProxy.proxy reports isSupported and each
     * method returns at once without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fetched once when the class loads, so both methods write to the same store instance.
     */
    private static PreferenceStore userPrefs = PreferenceStore.getInstance();

    public static void saveSecondAuthSettings(JSONObject result) {
        if (PatchProxy.proxy(new Object[]{result}, null, changeQuickRedirect, true, 453, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        boolean supportSecondary = result.optBoolean("second_auth", false);
        int secondAuthType = result.optInt("second_auth_type", 0);
        userPrefs.setSecondaryAuthSupport(supportSecondary);
        userPrefs.setSecondaryAuthType(secondAuthType);
    }

    /**
     * 保存用户登陆信息
     */
    public static void saveUserInfo(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, null, changeQuickRedirect, true, 452, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        String accountId = jsonObject.optString("account_id", "");
        String userId = jsonObject.optString("user_id");
        String userName = jsonObject.optString("user_name");
        String userRole = jsonObject.optString("role");
        String userMobile = jsonObject.optString("mobile");
        long used = jsonObject.optLong("used", 0);
        long all = jsonObject.optLong("quota", 0);
        boolean previewSupport = jsonObject.optBoolean("preview_support", false);
        boolean supportSecondary = jsonObject.optBoolean("second_auth", false);
        int secondAuthType = jsonObject.optInt("second_auth_type", 0);

        String profileColor = jsonObject.optString("profile_color");

        ContextBase.userId = userId;
        ContextBase.accountId = accountId;
        ContextBase.isLogin = true;

        // Must run before setUserId below, because it reads the id stored by the previous login
        // and keeps it as the previous user id.
        userPrefs.setPreUserId(userPrefs.getUserId());
        userPrefs.setUserColor(profileColor);

        userPrefs.setUserName(userName);
        userPrefs.setUserMobile(userMobile);
        String mail = jsonObject.optString("email");
        boolean isMailChk = jsonObject.optBoolean("email_chk");
        boolean isMobileChk = jsonObject.optBoolean("mobile_chk");
        userPrefs.setUserMobileChk(isMobileChk);
        userPrefs.setEmailCheck(isMailChk);
        userPrefs.setUserEmail(mail);
        // An absent or empty role is stored as "member", so the stored role is never empty.
        if (TextUtils.isEmpty(userRole)) {
            userPrefs.setUserRole("member");
        } else {
            userPrefs.setUserRole(userRole);
        }

        // the account's slug, as the second-factor login stores it (the exchange records ask by it)
        userPrefs.setUserSlug(jsonObject.optString("user_slug", ""));
        // The used, quota and preview values are stored per user, keyed by the id just placed in
        // ContextBase.userId.
        userPrefs.setUserId(ContextBase.userId);
        userPrefs.setLongSpaceUsed(ContextBase.userId, used);
        userPrefs.setLongSpaceAll(ContextBase.userId, all);
        userPrefs.setPreviewSupport(ContextBase.userId, previewSupport);
        userPrefs.setSecondaryAuthSupport(supportSecondary);
        userPrefs.setSecondaryAuthType(secondAuthType);

        // A missing session key yields an empty string, which is still handed to both session
        // holders.
        String newSession = jsonObject.optString("X-LENOVO-SESS-ID");
        SessionHelper.setSessionId(newSession);
        SessionHttpClient.updateSession(SessionHttpClient.buildCookie(newSession), newSession);
    }

}
