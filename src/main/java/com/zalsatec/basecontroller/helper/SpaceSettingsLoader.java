/*
 * Fetches the account's feature switches and per-language space names from the server and caches
 * them in the shared PreferenceStore. loadAccountSettings sends the account-function request. Its
 * response handler reads each flag with a default, writes it either globally or keyed by
 * ContextBase.userId, derives the combined online-edit flags, and hands customize_setting to
 * applyCustomizeSetting before calling back. It then starts loadSpaceNames as a separate request
 * whose result is not tied to the callback. Nothing is returned; readers pick the values up from
 * the store afterwards.
 */
package com.zalsatec.basecontroller.helper;

import android.text.TextUtils;
import android.util.Log;

import com.zalsatec.baseapi.request.AccountFunctionRequest;
import com.zalsatec.baseapi.request.NavigationGetRequest;
import com.zalsatec.baselibrary.AppConfig;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.util.Logger;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取禁用空间的状态。
 */
public class SpaceSettingsLoader {
    /**
     * One store shared by both response handlers; every value parsed here ends up in it rather
     * than in fields of this class.
     */
    private PreferenceStore preferences = PreferenceStore.getInstance();

    /**
     * Signals that the account-settings response has been handled, whether or not it succeeded; it
     * says nothing about the space-name request.
     */
    public interface Callback {
        void onFinished();
    }

    /**
     * The callback must not be null, since onFinished is invoked unconditionally at the end of the
     * handler. On a non-200 status or a null body no preference is touched, so previously stored
     * values remain.
     */
    public void loadAccountSettings(final Callback callback) {
        AccountFunctionRequest accountFunctionRequest = new AccountFunctionRequest();
        RequestManager.requestObject(accountFunctionRequest, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onResult(int statusCode, JSONObject jsonObject) {

                if (statusCode == 200) {
                    if (jsonObject != null) {

                        // optBoolean yields false when a key is missing or not a boolean unless a
                        // default is given, so absent switches read as off; the exceptions below
                        // pass true or another default explicitly.
                        boolean disablePersonalSpace = jsonObject
                            .optBoolean("disable_personal_space"); // 禁用个人空间
                        preferences.setDisablePersonalSpace(disablePersonalSpace);
                        boolean isOpenFts = jsonObject
                                .optBoolean("open_fts");
                        preferences.setIsOpenFts(isOpenFts);
                        // Kept in a static field of AppConfig rather than in preferences; the
                        // preview reads it as onlineMediaPreviewEnabled.
                        AppConfig.onlineMediaPreviewEnabled = jsonObject
                                .optBoolean("video_view");
                        // Defaults to true, so offline checking stays enabled when the server
                        // omits the key.
                        boolean isOfflineCheck = jsonObject.optBoolean(
                                "app_offline_check", true);
                        preferences.setAppOfflineCheck(isOfflineCheck);
                        boolean canViewCAD = jsonObject
                                .optBoolean("cad_view");
                        preferences.setCadCanView(canViewCAD);
                        boolean isDeliverySupport = jsonObject
                                .optBoolean("delivery_support");
                        preferences.setDeliverySupport(isDeliverySupport);
                        boolean canView3D = jsonObject
                                .optBoolean("3d_view");
                        preferences.set3DCanView(canView3D);
                        boolean isDlpAi = jsonObject.optBoolean("dlp_ai");
                        preferences.setDlpAi(isDlpAi);
                        boolean openAv = jsonObject
                                .optBoolean("open_av");
                        preferences.setOpenAv(openAv);
                        boolean extract_pkg = jsonObject
                                .optBoolean("extract_pkg");
                        preferences.setExtractPkg(extract_pkg);
                        boolean filePublish = jsonObject.optBoolean("file_publish_flow");
                        // From here on several flags are written keyed by ContextBase.userId, so
                        // each user on the device can hold different values, while the ones above
                        // are global.
                        preferences.setFilePublish(ContextBase.userId, filePublish);
                        boolean waterMark = jsonObject.optBoolean("water_mark_for_mixshare");
                        preferences.setWaterMark(ContextBase.userId, waterMark);
                        // The personal_* switches default to true, so a server that omits them
                        // leaves personal features enabled; personal_smartshare_delivery defaults
                        // to the integer 1.
                        boolean personSpace = jsonObject.optBoolean("personal_space", true);
                        preferences.setPersonSpace(ContextBase.userId, personSpace);
                        boolean personDoc = jsonObject.optBoolean("personal_documents", true);
                        preferences.setPersonalDocuments(ContextBase.userId, personDoc);
                        boolean personSharing = jsonObject.optBoolean("personal_sharing", true);
                        preferences.setPersonalSharing(ContextBase.userId, personSharing);
                        boolean deliveryPersonal = jsonObject.optBoolean("personal_delivery_support", true);
                        // This is the setDeliverySupport overload taking a user id, fed from
                        // personal_delivery_support, distinct from the one-argument call fed from
                        // delivery_support.
                        preferences.setDeliverySupport(ContextBase.userId, deliveryPersonal);
                        int personalDelivery = jsonObject.optInt("personal_smartshare_delivery", 1);
                        preferences.setSmartshareDelivery(ContextBase.userId, personalDelivery);
                        boolean zOfficeFormSwitch = jsonObject.optBoolean("zOffice_form_switch", false);
                        preferences.setzOfficeFormEnable(zOfficeFormSwitch);

                        // The edit flags start false and are only raised inside the try, so any
                        // JSON parse failure there leaves them off.
                        boolean turnon = false;
                        boolean wpsTurnon = false;
                        boolean mobileEdit = false;
                        boolean ibmDocsEdit = false;
                        boolean wpsEdit = false;
                        // optString returns the value as text, nested object or not, so it is
                        // parsed again into a JSONObject before its turnon field can be read.
                        String online_edit_func = jsonObject.optString("online_edit_func");
                        try {
                            // turnon 为 true 或 part 时可在线编辑
                            if(!TextUtils.isEmpty(online_edit_func)) {
                                JSONObject onlineEditFunc = new JSONObject(online_edit_func);
                                String turnonStr = onlineEditFunc.optString("turnon");
                                if (turnonStr.equals("true") || turnonStr.equals("part"))
                                    turnon = true;
                            }

                        String wps_online_edit_func = jsonObject.optString("wps_online_edit_func");
                        if(!TextUtils.isEmpty(wps_online_edit_func)) {
                            JSONObject onlineEditObj = new JSONObject(wps_online_edit_func);
                            String wpsOnLineEdit = onlineEditObj.optString("turnon");
                            // Unlike the generic editor, WPS editing counts only an exact "true";
                            // "part" leaves wpsTurnon false.
                            if (wpsOnLineEdit.equals("true"))
                                wpsTurnon = true;
                        }
                        // Parsed again without the emptiness check, so an empty or malformed
                        // online_edit_func throws here; the catch then skips the version and the
                        // mobile, IBM Docs and WPS edit flags, which stay false.
                        JSONObject newJsonObject = new JSONObject(online_edit_func);
                        int newDocVersion = newJsonObject.optInt("version");
                        preferences.setNewDocs(newDocVersion);
                            mobileEdit = jsonObject.optBoolean("mobile_edit_func");
                            ibmDocsEdit = jsonObject.optBoolean("ibm_docs_online_edit");
                            wpsEdit = jsonObject.optBoolean("wps_mobile_edit_func");

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Document editing needs all three: turnon from online_edit_func,
                        // mobile_edit_func and ibm_docs_online_edit. For example, turnon "part"
                        // with mobile true but IBM Docs false stores false.
                        preferences.setDocsEdit(ContextBase.userId, turnon && mobileEdit && ibmDocsEdit);
                        preferences.setWpsOnlineEdit(ContextBase.userId, wpsTurnon);
                        // WPS editing needs both wps_mobile_edit_func and the WPS turnon; & on
                        // booleans is a plain logical AND here.
                        preferences.setWpsEdit(ContextBase.userId, wpsEdit & wpsTurnon);
                        // Catches its own parse errors, so a bad customize_setting never stops the
                        // switches after it from being stored.
                        applyCustomizeSetting(jsonObject);

                        boolean mixShare = jsonObject.optBoolean("mixshare_switch");
                        preferences.setMixShare(ContextBase.userId, mixShare);
                        boolean warehouse = jsonObject.optBoolean("warehouse_switch");
                        preferences.setWarehouse(ContextBase.userId, warehouse);

                        boolean ocrSwitch = jsonObject.optBoolean("ocr_switch");
                        preferences.setOcrSwitch(ContextBase.userId, ocrSwitch);


                        boolean intelligentRec_switch = jsonObject.optBoolean("intelligentRec_switch"); //同款搜索
                        preferences.setSameSearchEnable(intelligentRec_switch);

                        preferences.setExchange(ContextBase.userId, jsonObject.optBoolean("exchange_gateway"));
                        preferences.setSlaveDatacenter(jsonObject.optBoolean("slave_datacenter_switch"));  //双活  热备中心开关

                        boolean deliverEmail = jsonObject.optBoolean("delivery_assign_allow_email");
                        boolean deliverMobile = jsonObject.optBoolean("delivery_assign_allow_mobile");
                        preferences.setDestineEmail(deliverEmail);
                        preferences.setDestineMobile(deliverMobile);
                        boolean cooperation = jsonObject.optBoolean("cooperation_space_switch_v1");//协作空间开关
                        preferences.setCooperation(cooperation);

                        boolean metaData = jsonObject.optBoolean("metadata_switch");//自定义属性
                        preferences.setMetaDate(metaData);
                        String accountManageMode = jsonObject.optString("account_manage_mode");//管理员分角色模式
                        preferences.setAccountManageMode(accountManageMode);

                        boolean secretEnable = jsonObject.optBoolean("file_user_secret_enable");//用户级文件分类分级
                        preferences.setSecretEnable(secretEnable);

                        boolean authEnable = jsonObject.optBoolean("auth_inherited_account_id_whitelist");//继承权限
                        preferences.setAuthInherited(authEnable);
                    } else {
                        Log.e("DisableUserSpace", "Get disable user space state failed!");
                    }
                } else {
                    Logger.error("DisableUserSpace", "Get disable user space state failed!");
                }

                // Reached on success, on a non-200 status and on a null body alike, so callers
                // always hear back once per response.
                callback.onFinished();
            }
        });
        // Issued right after the first request is dispatched rather than from its handler, so it
        // does not wait for the account settings, and its outcome is not reported through the
        // callback.
        loadSpaceNames();
    }

    /**
     * Each language block is optional; a missing one leaves that language's stored names
     * untouched, while a present block with a missing key stores an empty string.
     */
    private void loadSpaceNames() {
        // 下载个人空间,网盘,协作各语言名称
        RequestManager.requestObject(new NavigationGetRequest(), new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
            @Override
            public void onResult(int i, JSONObject jsonObject) {
                // The status code i is not checked; any non-null body is read as name data.
                if (jsonObject == null) {
                    return;
                }

                JSONObject jsonObjectEn = jsonObject.optJSONObject("en");
                if (jsonObjectEn != null) {
                    preferences.setCompanySpaceNameEn(jsonObjectEn.optString("ent"));
                    preferences.setSelfSpaceNameEn(jsonObjectEn.optString("self"));
                    preferences.setGroupSpaceNameEn(jsonObjectEn.optString("cooperation"));
                }
                JSONObject jsonObjectZh = jsonObject.optJSONObject("zh");
                if (jsonObjectZh != null) {
                    preferences.setCompanySpaceNameZh(jsonObjectZh.optString("ent"));
                    preferences.setSelfSpaceNameZh(jsonObjectZh.optString("self"));
                    preferences.setGroupSpaceNameZh(jsonObjectZh.optString("cooperation"));
                }
                JSONObject jsonObjectJp = jsonObject.optJSONObject("ja");
                if (jsonObjectJp != null) {
                    preferences.setCompanySpaceNameJa(jsonObjectJp.optString("ent"));
                    preferences.setSelfSpaceNameJa(jsonObjectJp.optString("self"));
                    preferences.setGroupSpaceNameJa(jsonObjectJp.optString("cooperation"));
                }
                JSONObject jsonObjectTw = jsonObject.optJSONObject("tw");
                if (jsonObjectTw != null) {
                    preferences.setCompanySpaceNameTw(jsonObjectTw.optString("ent"));
                    preferences.setSelfSpaceNameTw(jsonObjectTw.optString("self"));
                    preferences.setGroupSpaceNameTw(jsonObjectTw.optString("cooperation"));
                }
            }
        });
    }

    /**
     * ADFS is turned on only when customize_setting parses and its adfs field is exactly "ADFS". A
     * missing, empty or malformed customize_setting raises an exception that the catch turns into
     * false, so the flag is always written.
     */
    private void applyCustomizeSetting(JSONObject jsonObject) {
        try {
            String customize_setting = jsonObject.optString("customize_setting");
            JSONObject settingJson = new JSONObject(customize_setting);
            String adfs = settingJson.optString("adfs", "");
            preferences.setADFS(adfs.equals("ADFS"));

        } catch (Exception exception) {
            exception.printStackTrace();
            preferences.setADFS(false);
        }
    }

}
