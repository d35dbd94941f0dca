/*
 * Reads and writes the app's settings through one SharedPreferences file, each getter pairing a
 * fixed key with the default it returns when that key was never written. A single lazily created
 * instance resolves its Context on every call, preferring the one given to init and otherwise
 * ContextBase.getInstance(), so reads work before init runs. Per-user values append the user id to
 * the key, and space names append a language suffix chosen from the current locale. Setters commit
 * with apply(), so a new value is visible to the next read at once. Download locations are
 * computed from the app's files folders rather than stored.
 */
package com.zalsatec.baselibrary.util.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.util.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.Locale;

/**
 * The app's settings and the signed-in user's account values, kept in one preferences file.
 * Values given with a user id are kept per user. ServerConfig keeps the server address and login
 * settings in the same file.
 */
public class PreferenceStore {
    /**
     * Package-private so ServerConfig can open the same file through open(); changing the value
     * makes every getter here fall back to its default, since the old file is no longer read.
     */
    static final String PREFS_NAME = "box_preferences";
    /**
     * Created on the first getInstance() call and kept for the life of the process; nothing here
     * resets it.
     */
    private static PreferenceStore instance;
    /**
     * Null until init runs; all reads go through prefs() or context(), which fall back to
     * ContextBase while it is null.
     */
    private Context context;

    private PreferenceStore() {
    }

    /**
     * Safe to call before the Application is created; the preferences are opened on first use.
     */
    public static synchronized PreferenceStore getInstance() {
        // The method is synchronized so two threads cannot each create an instance; creating one
        // needs no Context because the preferences are opened per call.
        if (instance == null) {
            instance = new PreferenceStore();
        }
        return instance;
    }

    public void init(Context context) {
        // Keeps the application context, which lives as long as the process, so a passed Activity
        // is not held on to; the passed context itself is kept only when it has no application
        // context yet.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * The platform keeps one SharedPreferences object per file name in memory, so opening it on
     * each access does not reread the file.
     */
    static SharedPreferences open(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private SharedPreferences prefs() {
        // Resolved on every call, so values read before init come from the same file through
        // ContextBase.getInstance().
        return open(context != null ? context : ContextBase.getInstance());
    }

    private Context context() {
        // Same fallback as prefs(), used for the locale and the file folders.
        return context != null ? context : ContextBase.getInstance();
    }

    // the session id and the user id are also mirrored in ContextBase by their callers
    public String getSessionId() {
        // Defaults to an empty string, not null, when nothing was stored, so callers test for
        // emptiness to detect a missing session.
        return prefs().getString("session_id", "");
    }

    public void setSessionId(String sessionId) {
        // apply() changes the in-memory value at once and writes to disk in the background, so
        // reads in this process see it immediately; every setter below works the same way.
        prefs().edit().putString("session_id", sessionId).apply();
    }

    public String getUserId() {
        return prefs().getString("user_id", "");
    }

    public void setUserId(String userId) {
        // Changing the user id moves nothing: per-user values stay under whatever id their callers
        // passed when writing them.
        prefs().edit().putString("user_id", userId).apply();
    }

    /**
     * Space names come from the server in four languages; the one for the current locale is
     * shown, Chinese when that one was never given.
     */
    private String spaceName(String space) {
        // The key is the space name, "_name_" and the suffix, e.g. "self_name_ja" under a Japanese
        // locale.
        String name = prefs().getString(space + "_name_" + languageSuffix(), "");
        // A stored empty name counts as missing, so the Chinese name is used then as well; when
        // both are missing the result is empty.
        return TextUtils.isEmpty(name) ? prefs().getString(space + "_name_zh", "") : name;
    }

    private String languageSuffix() {
        Locale locale = context().getResources().getConfiguration().locale;
        // The checks below work on Locale.toString(), such as "en_US" or "zh_TW".
        String language = locale.toString();
        // Substring tests in a fixed order, English first, then Japanese, then Chinese: "en_GB"
        // gives "en" and "ja_JP" gives "ja".
        if (language.contains("en")) {
            return "en";
        }
        if (language.contains("ja")) {
            return "ja";
        }
        // Chinese with neither "cn" nor "CN" in the string is taken as the tw variant: "zh_TW" and
        // "zh_HK" give "tw", while "zh_CN" skips this branch.
        if (language.contains("zh") && !(language.contains("cn") || language.contains("CN"))) {
            return "tw";
        }
        // Simplified Chinese and every locale not matched above, e.g. "fr_FR", use the "zh" names.
        return "zh";
    }

    private void setSpaceName(String space, String language, String name) {
        // Writes the key spaceName reads, e.g. setSelfSpaceNameTw("x") stores "self_name_tw"; the
        // language strings passed here must match those languageSuffix returns or the names are
        // never found.
        prefs().edit().putString(space + "_name_" + language, name).apply();
    }

    /**
     * Company, self and group each keep four names, for the suffixes en, zh, ja and tw, written by
     * the twelve setters below.
     */
    public String getCompanySpaceName() {
        return spaceName("company");
    }

    public String getSelfSpaceName() {
        return spaceName("self");
    }

    public String getGroupSpaceName() {
        return spaceName("group");
    }

    public void setCompanySpaceNameEn(String name) {
        setSpaceName("company", "en", name);
    }

    public void setCompanySpaceNameZh(String name) {
        setSpaceName("company", "zh", name);
    }

    public void setCompanySpaceNameJa(String name) {
        setSpaceName("company", "ja", name);
    }

    public void setCompanySpaceNameTw(String name) {
        setSpaceName("company", "tw", name);
    }

    public void setSelfSpaceNameEn(String name) {
        setSpaceName("self", "en", name);
    }

    public void setSelfSpaceNameZh(String name) {
        setSpaceName("self", "zh", name);
    }

    public void setSelfSpaceNameJa(String name) {
        setSpaceName("self", "ja", name);
    }

    public void setSelfSpaceNameTw(String name) {
        setSpaceName("self", "tw", name);
    }

    public void setGroupSpaceNameEn(String name) {
        setSpaceName("group", "en", name);
    }

    public void setGroupSpaceNameZh(String name) {
        setSpaceName("group", "zh", name);
    }

    public void setGroupSpaceNameJa(String name) {
        setSpaceName("group", "ja", name);
    }

    public void setGroupSpaceNameTw(String name) {
        setSpaceName("group", "tw", name);
    }

    /**
     * Root of all downloaded files: the app's external files folder, or its internal one when no
     * external storage is mounted.
     */
    public String getUserDowloadRootDir() {
        // Computed on every call, so the root can switch between external and internal storage as
        // availability changes, and files saved under one root are not found under the other.
        File base = context().getExternalFilesDir(null);
        if (base == null) {
            base = context().getFilesDir();
        }
        // Only names the "download" folder; nothing here creates it, so callers must make the
        // directories before writing.
        return new File(base, "download").getPath();
    }

    /**
     * Each user downloads into a folder of their own; callers append pathType and the server path.
     */
    public String getDownloadPosition(String userId) {
        // A null id becomes an empty child name instead of throwing; user "42" gives the download
        // root followed by "/42".
        return new File(getUserDowloadRootDir(), userId == null ? "" : userId).getPath();
    }

    /**
     * Old versions of a file are kept apart from the current one, one folder per version, below
     * the user's download folder.
     */
    public String getPastVersionDownloadPosition(String pathType, String version, String path) {
        // Returns a relative path, with path appended as is, so it needs a leading slash: pathType
        // "ent", version "3" and path "/a/b.txt" give ".versions/ent/3/a/b.txt", while "b.txt"
        // would give ".versions/ent/3b.txt".
        return ".versions/" + pathType + "/" + version + path;
    }

    public Logger.Level getLoganLevel(Logger.Level defaultLevel) {
        // Stored as the enum constant's name; null means it was never set or was cleared by
        // setLoganLevel(null).
        String name = prefs().getString("logan_level", null);
        if (name == null) {
            return defaultLevel;
        }
        try {
            // valueOf throws for a name with no matching Logger.Level constant, and that case
            // falls back to the default instead of failing.
            return Logger.Level.valueOf(name);
        } catch (IllegalArgumentException e) {
            return defaultLevel;
        }
    }

    public void setLoganLevel(Logger.Level level) {
        // Putting a null string removes the key, so after a null level every read returns its
        // default again.
        prefs().edit().putString("logan_level", level == null ? null : level.name()).apply();
    }

    /**
     * Tracking records kept between runs; null when none were kept or they do not parse.
     */
    public JSONArray getMaiDianInfo() {
        String text = prefs().getString("maidian_info", "");
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            // A JSON object or any other text that is not an array also ends in JSONException and
            // so returns null, so callers must check for null before iterating.
            return new JSONArray(text);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Remembers the folder a user last uploaded to as JSON with neid, nsid, path and pathType; a
     * null folder forgets it ("{}").
     */
    public void setUserLastUploadPath(String userId, FileEntity folder) {
        // A new object each call, so the previously saved folder is replaced entirely, never
        // merged.
        JSONObject json = new JSONObject();
        if (folder != null) {
            try {
                // String.valueOf turns neid into text whatever its type, so readers of this JSON
                // should fetch it as a string.
                json.put("neid", String.valueOf(folder.neid));
                json.put("nsid", folder.nsid);
                json.put("path", folder.path);
                json.put("pathType", folder.pathType);
            } catch (JSONException e) {
                // put throws only for a null name or a non-finite number; if it did, the fields
                // put before it are still saved below.
                e.printStackTrace();
            }
        }
        // The key is built by string concatenation, so a null id writes
        // "user_last_upload_path_null"; getUserLastUploadPath reads the same key.
        prefs().edit().putString("user_last_upload_path_" + userId, json.toString()).apply();
    }

    public boolean isAppOfflineCheck() {
        // Defaults to true, unlike getOfflineCheck, which reads a separate key and defaults to
        // false.
        return prefs().getBoolean("app_offline_check", true);
    }

    /** Whether an offline check (user/offline_check) is on its way; not the server's switch above. */
    public boolean getOfflineCheck() {
        return prefs().getBoolean("offline_check_running", false);
    }

    public void setAppOfflineCheck(boolean value) {
        prefs().edit().putBoolean("app_offline_check", value).apply();
    }

    public void setOfflineCheck(boolean value) {
        // Nothing here clears this flag on restart; whoever sets it true must set it false again,
        // or later runs keep reading true.
        prefs().edit().putBoolean("offline_check_running", value).apply();
    }

    public boolean isAuthInherited() {
        return prefs().getBoolean("auth_inherited", false);
    }

    public void setAuthInherited(boolean value) {
        prefs().edit().putBoolean("auth_inherited", value).apply();
    }

    public boolean isBiometric() {
        return prefs().getBoolean("biometric", false);
    }

    /**
     * Like most switches here, an unwritten key reads false; those that default to true are noted
     * where they occur.
     */
    public boolean isBorrowingApprovalEnable() {
        return prefs().getBoolean("borrowing_approval", false);
    }

    public void setBorrowingApprovalEnable(boolean value) {
        prefs().edit().putBoolean("borrowing_approval", value).apply();
    }

    public boolean isCooperation() {
        return prefs().getBoolean("cooperation", false);
    }

    public void setCooperation(boolean value) {
        prefs().edit().putBoolean("cooperation", value).apply();
    }

    public boolean isDestineEmail() {
        return prefs().getBoolean("destine_email", false);
    }

    public void setDestineEmail(boolean value) {
        prefs().edit().putBoolean("destine_email", value).apply();
    }

    public boolean isDestineMobile() {
        return prefs().getBoolean("destine_mobile", false);
    }

    public void setDestineMobile(boolean value) {
        prefs().edit().putBoolean("destine_mobile", value).apply();
    }

    public boolean isDlpAi() {
        return prefs().getBoolean("dlp_ai", false);
    }

    public void setDlpAi(boolean value) {
        prefs().edit().putBoolean("dlp_ai", value).apply();
    }

    public boolean isDowngradeApprovalEnable() {
        return prefs().getBoolean("downgrade_approval", false);
    }

    public void setDowngradeApprovalEnable(boolean value) {
        prefs().edit().putBoolean("downgrade_approval", value).apply();
    }

    public boolean isEmailCheck() {
        return prefs().getBoolean("email_check", false);
    }

    public void setEmailCheck(boolean value) {
        prefs().edit().putBoolean("email_check", value).apply();
    }

    public boolean isFirstInstall() {
        // Defaults to true, so a fresh install or cleared app data reads as a first install until
        // false is written.
        return prefs().getBoolean("first_install", true);
    }

    public void setIsFirstInstall(boolean value) {
        prefs().edit().putBoolean("first_install", value).apply();
    }

    public boolean isFirstShowLinkNameRemind() {
        // Defaults to true until setIsFirstShowLinkNameRemind(false) is stored.
        return prefs().getBoolean("first_show_link_name_remind", true);
    }

    public void setIsFirstShowLinkNameRemind(boolean value) {
        prefs().edit().putBoolean("first_show_link_name_remind", value).apply();
    }

    public boolean isFirstShowPageUpgradeRemind() {
        // Defaults to true; it reads true until something writes the key as false.
        return prefs().getBoolean("first_show_page_upgrade_remind", true);
    }

    public boolean isForbiddenCurrentDir() {
        return prefs().getBoolean("forbidden_current_dir", false);
    }

    public void setForbiddenCurrentDir(boolean value) {
        prefs().edit().putBoolean("forbidden_current_dir", value).apply();
    }

    public boolean isPrivateDc() {
        // A stored flag, independent of the build resource EnvironmentUtils.isPrivateCloud reads;
        // the two can differ.
        return prefs().getBoolean("private_dc", false);
    }

    public void setIsPrivateDc(boolean value) {
        prefs().edit().putBoolean("private_dc", value).apply();
    }

    public boolean isRealNameAuthentication() {
        return prefs().getBoolean("real_name_authentication", false);
    }

    public boolean isSameSearchEnable() {
        return prefs().getBoolean("same_search", false);
    }

    public void setSameSearchEnable(boolean value) {
        prefs().edit().putBoolean("same_search", value).apply();
    }

    public boolean isSavePassword() {
        return prefs().getBoolean("save_password", false);
    }

    public void savePassword(boolean value) {
        // Stores only the switch; the password text goes through setPasswd under a different key.
        prefs().edit().putBoolean("save_password", value).apply();
    }

    public boolean isSecretEnable() {
        return prefs().getBoolean("secret_enable", false);
    }

    public void setSecretEnable(boolean value) {
        prefs().edit().putBoolean("secret_enable", value).apply();
    }

    public boolean isSlaveDatacenter() {
        return prefs().getBoolean("slave_datacenter", false);
    }

    public void setSlaveDatacenter(boolean value) {
        prefs().edit().putBoolean("slave_datacenter", value).apply();
    }

    public boolean isTiYanMiniProgram() {
        return prefs().getBoolean("tiyan_mini_program", false);
    }

    public boolean isTrackOpen() {
        return prefs().getBoolean("track_open", false);
    }

    public void setTrackOpen(Boolean value) {
        // A null Boolean is stored as false instead of being unboxed, which would throw
        // NullPointerException.
        prefs().edit().putBoolean("track_open", value != null && value).apply();
    }

    public boolean isUserMobileChk() {
        return prefs().getBoolean("user_mobile_chk", false);
    }

    public void setUserMobileChk(boolean value) {
        prefs().edit().putBoolean("user_mobile_chk", value).apply();
    }

    public boolean isVirusFileDownload() {
        return prefs().getBoolean("virus_file_download", false);
    }

    public void setIsVirusFileDownload(boolean value) {
        prefs().edit().putBoolean("virus_file_download", value).apply();
    }

    /**
     * Global flag defaulting to false; the per-user overload further down uses another key and
     * defaults to true.
     */
    public boolean isDeliverySupport() {
        return prefs().getBoolean("delivery_support", false);
    }

    public void setDeliverySupport(boolean value) {
        prefs().edit().putBoolean("delivery_support", value).apply();
    }

    public boolean isADFS() {
        return prefs().getBoolean("adfs", false);
    }

    public void setADFS(boolean value) {
        prefs().edit().putBoolean("adfs", value).apply();
    }

    public boolean isRoleBusiness() {
        return prefs().getBoolean("role_business", false);
    }

    public boolean getDisablePersonalSpaceState() {
        // Global key, separate from the per-user "personal_space_" key isPersonSpace reads;
        // nothing here keeps the two in step.
        return prefs().getBoolean("disable_personal_space", false);
    }

    public void setDisablePersonalSpace(boolean value) {
        prefs().edit().putBoolean("disable_personal_space", value).apply();
    }

    public boolean getHintApproveDialog() {
        // Defaults to true until false is stored.
        return prefs().getBoolean("hint_approve_dialog", true);
    }

    public void setHintApproveDialog(boolean value) {
        prefs().edit().putBoolean("hint_approve_dialog", value).apply();
    }

    public boolean getIsExitAppWhenFinishMain() {
        return prefs().getBoolean("exit_app_when_finish_main", false);
    }

    public void setIsExitAppWhenFinishMain(boolean value) {
        prefs().edit().putBoolean("exit_app_when_finish_main", value).apply();
    }

    public boolean getIsGuestMode() {
        return prefs().getBoolean("guest_mode", false);
    }

    /**
     * Writes "guest_mode", the key getIsGuestMode reads.
     */
    public void setIsGusetMode(boolean value) {
        prefs().edit().putBoolean("guest_mode", value).apply();
    }

    public boolean getIsOpenFts() {
        return prefs().getBoolean("open_fts", false);
    }

    public void setIsOpenFts(boolean value) {
        prefs().edit().putBoolean("open_fts", value).apply();
    }

    public boolean getIsOpenGuesture() {
        return prefs().getBoolean("open_guesture", false);
    }

    public void setIsOpenGuesture(boolean value) {
        prefs().edit().putBoolean("open_guesture", value).apply();
    }

    public boolean getSecondaryAuthSupport() {
        // Whether secondary authentication is supported is kept apart from its type, which
        // getSecondaryAuthType returns as 0 when never set.
        return prefs().getBoolean("secondary_auth_support", false);
    }

    public void setSecondaryAuthSupport(boolean value) {
        prefs().edit().putBoolean("secondary_auth_support", value).apply();
    }

    /**
     * Written by set3DCanView a few methods below; the getter and setter of this pair are not
     * adjacent.
     */
    public boolean is3DCanView() {
        return prefs().getBoolean("3d_view", false);
    }

    public boolean isCadCanView() {
        return prefs().getBoolean("cad_view", false);
    }

    public void set3DCanView(boolean value) {
        prefs().edit().putBoolean("3d_view", value).apply();
    }

    public void setCadCanView(boolean value) {
        prefs().edit().putBoolean("cad_view", value).apply();
    }

    /**
     * Read back by isExtractPkg further down, under the same key.
     */
    public void setExtractPkg(boolean value) {
        prefs().edit().putBoolean("extract_pkg", value).apply();
    }

    public void setOpenAv(boolean value) {
        prefs().edit().putBoolean("open_av", value).apply();
    }

    public void setMetaDate(boolean value) {
        prefs().edit().putBoolean("metadata", value).apply();
    }

    public void setMetaDateHave(Boolean value) {
        // As with setTrackOpen, a null Boolean stores false.
        prefs().edit().putBoolean("metadata_have", value != null && value).apply();
    }

    public void setNewFileEmpower(boolean value) {
        prefs().edit().putBoolean("new_file_empower", value).apply();
    }

    public void setNewMetadata(boolean value) {
        prefs().edit().putBoolean("new_metadata", value).apply();
    }

    public void setzOfficeFormEnable(boolean value) {
        prefs().edit().putBoolean("zoffice_form", value).apply();
    }

    public void setIsOpenApprove(boolean value) {
        prefs().edit().putBoolean("open_approve", value).apply();
    }

    /**
     * Whether links may carry offline flow control (eod): read by the private link screen, which
     * hides its offline-control rows while the switch is off (its default).
     */
    public boolean getOfflineControlSwitch() {
        return prefs().getBoolean("offline_control_switch", false);
    }

    public boolean getOpenDLWaterMarkState() {
        return prefs().getBoolean("open_dl_water_mark", false);
    }

    public void setOpenDLWaterMarkState(boolean value) {
        prefs().edit().putBoolean("open_dl_water_mark", value).apply();
    }

    /**
     * A global key, separate from the per-user "water_mark_" + userId key setWaterMark writes;
     * setting one does not change the other.
     */
    public void setWaterMarkState(boolean value) {
        prefs().edit().putBoolean("water_mark_state", value).apply();
    }

    public boolean isDeliverySupport(String userId) {
        // Per-user counterpart of the no-argument isDeliverySupport, with its own key and a
        // default of true, so a user with nothing stored reads true even while the global flag is
        // false.
        return prefs().getBoolean("personal_delivery_support_" + userId, true);
    }

    public void setDeliverySupport(String userId, boolean value) {
        // Each per-user key is a fixed prefix plus the id with no separator escaping, e.g. user
        // "42" gives "personal_delivery_support_42"; reads and writes must pass the same id string
        // to meet.
        prefs().edit().putBoolean("personal_delivery_support_" + userId, value).apply();
    }

    public boolean isFilePublish(String userId) {
        return prefs().getBoolean("file_publish_" + userId, false);
    }

    public void setFilePublish(String userId, boolean value) {
        prefs().edit().putBoolean("file_publish_" + userId, value).apply();
    }

    public boolean getIsLandscape(String userId) {
        return prefs().getBoolean("landscape_" + userId, false);
    }

    public boolean getIsOnlyWifi(String userId) {
        // Defaults to true for a user with no stored choice.
        return prefs().getBoolean("only_wifi_" + userId, true);
    }

    public void setOnlyWifi(String userId, boolean value) {
        prefs().edit().putBoolean("only_wifi_" + userId, value).apply();
    }

    public boolean getIsReceivePush(String userId) {
        // Defaults to true for a user with no stored choice.
        return prefs().getBoolean("receive_push_" + userId, true);
    }

    public void setIsReceivePush(String userId, boolean value) {
        prefs().edit().putBoolean("receive_push_" + userId, value).apply();
    }

    public boolean isMixShare(String userId) {
        return prefs().getBoolean("mix_share_" + userId, false);
    }

    public void setMixShare(String userId, boolean value) {
        prefs().edit().putBoolean("mix_share_" + userId, value).apply();
    }

    public boolean isOcrSwitch(String userId) {
        return prefs().getBoolean("ocr_switch_" + userId, false);
    }

    public void setOcrSwitch(String userId, boolean value) {
        prefs().edit().putBoolean("ocr_switch_" + userId, value).apply();
    }

    public boolean isPersonSpace(String userId) {
        // Defaults to true, as do isPersonalDocuments and isPersonalSharing below, so all three
        // read as enabled for a user with nothing stored.
        return prefs().getBoolean("personal_space_" + userId, true);
    }

    public void setPersonSpace(String userId, boolean value) {
        prefs().edit().putBoolean("personal_space_" + userId, value).apply();
    }

    public boolean isPersonalDocuments(String userId) {
        return prefs().getBoolean("personal_documents_" + userId, true);
    }

    public void setPersonalDocuments(String userId, boolean value) {
        prefs().edit().putBoolean("personal_documents_" + userId, value).apply();
    }

    public boolean isPersonalSharing(String userId) {
        return prefs().getBoolean("personal_sharing_" + userId, true);
    }

    public void setPersonalSharing(String userId, boolean value) {
        prefs().edit().putBoolean("personal_sharing_" + userId, value).apply();
    }

    public boolean isPreviewSupport(String userId) {
        return prefs().getBoolean("preview_support_" + userId, false);
    }

    public void setPreviewSupport(String userId, boolean value) {
        prefs().edit().putBoolean("preview_support_" + userId, value).apply();
    }

    public boolean isWarehouse(String userId) {
        return prefs().getBoolean("warehouse_" + userId, false);
    }

    public void setWarehouse(String userId, boolean value) {
        prefs().edit().putBoolean("warehouse_" + userId, value).apply();
    }

    public boolean isWaterMark(String userId) {
        return prefs().getBoolean("water_mark_" + userId, false);
    }

    public void setWaterMark(String userId, boolean value) {
        prefs().edit().putBoolean("water_mark_" + userId, value).apply();
    }

    public boolean isWaterMarkUpdate(String userId) {
        return prefs().getBoolean("water_mark_update_" + userId, false);
    }

    public void setWaterMarkUpdate(String userId, boolean value) {
        prefs().edit().putBoolean("water_mark_update_" + userId, value).apply();
    }

    public boolean isWpsOnlineEdit(String userId) {
        return prefs().getBoolean("wps_online_edit_" + userId, false);
    }

    public void setWpsOnlineEdit(String userId, boolean value) {
        prefs().edit().putBoolean("wps_online_edit_" + userId, value).apply();
    }

    /**
     * Stored under "wps_edit_" + userId and read by isWpsEdit further down; setWpsOnlineEdit uses
     * a different key.
     */
    public void setWpsEdit(String userId, boolean value) {
        prefs().edit().putBoolean("wps_edit_" + userId, value).apply();
    }

    /**
     * Read back by isDocsEdit further down, under the same key.
     */
    public void setDocsEdit(String userId, boolean value) {
        prefs().edit().putBoolean("docs_edit_" + userId, value).apply();
    }

    public void setExchange(String userId, boolean value) {
        prefs().edit().putBoolean("exchange_" + userId, value).apply();
    }

    public boolean isOpenMaidianCollect(String userId) {
        // Defaults to true for a user with nothing stored.
        return prefs().getBoolean("open_maidian_collect_" + userId, true);
    }

    public void setIsOpenMaidianCollect(String userId, boolean value) {
        prefs().edit().putBoolean("open_maidian_collect_" + userId, value).apply();
    }

    public boolean isOpenShareMiniProgram(String userId) {
        return prefs().getBoolean("open_share_mini_program_" + userId, false);
    }

    public void setOpenShareMiniProgram(String userId, boolean value) {
        prefs().edit().putBoolean("open_share_mini_program_" + userId, value).apply();
    }

    public int getSmartshareDelivery(String userId) {
        // Defaults to 1, not 0, for a user with nothing stored.
        return prefs().getInt("personal_smartshare_delivery_" + userId, 1);
    }

    public void setSmartshareDelivery(String userId, int value) {
        prefs().edit().putInt("personal_smartshare_delivery_" + userId, value).apply();
    }

    public int getLinkMaxExpiration() {
        return prefs().getInt("link_max_expiration", 0);
    }

    public int getUserLocalQuota() {
        return prefs().getInt("user_local_quota", 0);
    }

    public int getSecondaryAuthType() {
        return prefs().getInt("secondary_auth_type", 0);
    }

    public void setSecondaryAuthType(int value) {
        prefs().edit().putInt("secondary_auth_type", value).apply();
    }

    public int getRegionID() {
        return prefs().getInt("region_id", 0);
    }

    public void setRegionID(int value) {
        prefs().edit().putInt("region_id", value).apply();
    }

    public void setFinishApp(int value) {
        prefs().edit().putInt("finish_app", value).apply();
    }

    public void setNewDocs(int value) {
        prefs().edit().putInt("new_docs", value).apply();
    }

    public int getMode(String userId) {
        return prefs().getInt("mode_" + userId, 0);
    }

    /**
     * Stored with putLong, so it must always be read with getLong; reading a key with another type
     * than it was written with makes SharedPreferences throw ClassCastException.
     */
    public long getLongSpaceAll(String userId) {
        return prefs().getLong("space_all_" + userId, 0L);
    }

    public void setLongSpaceAll(String userId, long value) {
        prefs().edit().putLong("space_all_" + userId, value).apply();
    }

    public long getLongSpaceUsed(String userId) {
        // Used and total space are separate keys written separately; nothing here relates one to
        // the other.
        return prefs().getLong("space_used_" + userId, 0L);
    }

    public void setLongSpaceUsed(String userId, long value) {
        prefs().edit().putLong("space_used_" + userId, value).apply();
    }

    public String getAccountId() {
        return prefs().getString("account_id", "");
    }

    public void setAccountId(String value) {
        prefs().edit().putString("account_id", value).apply();
    }

    public String getAndroidId() {
        return prefs().getString("android_id", "");
    }

    public void setAndroidID(String value) {
        prefs().edit().putString("android_id", value).apply();
    }

    public String getAuthLoginConfig() {
        return prefs().getString("auth_login_config", "");
    }

    public void setAuthLoginConfig(String value) {
        prefs().edit().putString("auth_login_config", value).apply();
    }

    public String getCurrentHotFix() {
        // Written by setCurrentHotFix near the end of the class.
        return prefs().getString("current_hot_fix", "");
    }

    public String getDomain() {
        return prefs().getString("domain", "");
    }

    public void setDomain(String value) {
        prefs().edit().putString("domain", value).apply();
    }

    public String getGuestureLockPassword() {
        return prefs().getString("guesture_lock_password", "");
    }

    public void setGuestureLockPassword(String value) {
        prefs().edit().putString("guesture_lock_password", value).apply();
    }

    public String getIsPrivacyMd5() {
        return prefs().getString("privacy_md5", "");
    }

    public void setIsPrivacyMd5(String value) {
        prefs().edit().putString("privacy_md5", value).apply();
    }

    public String getLastReviewedFolder() {
        // Global keys, not per user, so the last reviewed folder and space are shared by every
        // user signed in on the device.
        return prefs().getString("last_reviewed_folder", "");
    }

    public void setLastReviewedFolder(String value) {
        prefs().edit().putString("last_reviewed_folder", value).apply();
    }

    public String getLastReviewedSpace() {
        return prefs().getString("last_reviewed_space", "");
    }

    public void setLastReviewedSpace(String value) {
        prefs().edit().putString("last_reviewed_space", value).apply();
    }

    public String getLastReviewedPrefixNeid() {
        return prefs().getString("last_reviewed_prefix_neid", "");
    }

    public String getLastReviewedParentNeid() {
        return prefs().getString("last_reviewed_parent_neid", "");
    }

    public String getLastReviewedParentCursor() {
        return prefs().getString("last_reviewed_parent_cursor", "");
    }

    public String getPasswd() {
        return prefs().getString("passwd", "");
    }

    public void setPasswd(String value) {
        // Writes whatever it is given, whether or not isSavePassword is on.
        prefs().edit().putString("passwd", value).apply();
    }

    public String getPreUserId() {
        // Written by setPreUserId near the end of the class.
        return prefs().getString("pre_user_id", "");
    }

    public String getPrefixOfUploadingPicture() {
        return prefs().getString("prefix_of_uploading_picture", "");
    }

    public void setPrefixOfUploadingPicture(String value) {
        prefs().edit().putString("prefix_of_uploading_picture", value).apply();
    }

    public String getRsaKeyString() {
        return prefs().getString("rsa_key", "");
    }

    public void setRsaKeyString(String value) {
        prefs().edit().putString("rsa_key", value).apply();
    }

    public String getUploadFilePath() {
        return prefs().getString("upload_file_path", "");
    }

    public void setUploadFilePath(String value) {
        prefs().edit().putString("upload_file_path", value).apply();
    }

    public String getUserColor() {
        return prefs().getString("user_color", "");
    }

    public void setUserColor(String value) {
        prefs().edit().putString("user_color", value).apply();
    }

    public String getUserEmail() {
        return prefs().getString("user_email", "");
    }

    public void setUserEmail(String value) {
        prefs().edit().putString("user_email", value).apply();
    }

    public String getUserMobile() {
        return prefs().getString("user_mobile", "");
    }

    public void setUserMobile(String value) {
        prefs().edit().putString("user_mobile", value).apply();
    }

    public String getUserName() {
        return prefs().getString("user_name", "");
    }

    public void setUserName(String value) {
        prefs().edit().putString("user_name", value).apply();
    }

    public String getUserRole() {
        return prefs().getString("user_role", "");
    }

    public void setUserRole(String value) {
        prefs().edit().putString("user_role", value).apply();
    }

    public String getUserSlug() {
        return prefs().getString("user_slug", "");
    }

    public void setUserSlug(String value) {
        prefs().edit().putString("user_slug", value).apply();
    }

    public String getWeChatBindingInfo() {
        return prefs().getString("wechat_binding", "");
    }

    public void setWeChatBindingInfo(String value) {
        prefs().edit().putString("wechat_binding", value).apply();
    }

    public String getWeWorkBindingInfo() {
        return prefs().getString("wework_binding", "");
    }

    public void setWeWorkBindingInfo(String value) {
        prefs().edit().putString("wework_binding", value).apply();
    }

    public String getCustomNodesSort() {
        return prefs().getString("custom_nodes_sort", "");
    }

    public void setCustomNodesSort(String value) {
        prefs().edit().putString("custom_nodes_sort", value).apply();
    }

    public String getDefaultAdAuthDnNname() {
        return prefs().getString("default_ad_auth_dn_name", "");
    }

    public String getLastAdAuthTimeId() {
        return prefs().getString("last_ad_auth_time_id", "");
    }

    public String getHttpParamS() {
        // HttpParamUtils appends this value after "S=" as is, with no URL encoding.
        return prefs().getString("http_param_s", "");
    }

    public void setAccountManageMode(String value) {
        prefs().edit().putString("account_manage_mode", value).apply();
    }

    public void setAliPushDeviceId(String value) {
        prefs().edit().putString("ali_push_device_id", value).apply();
    }

    public void setCopyUrl(String value) {
        prefs().edit().putString("copy_url", value).apply();
    }

    public void setPreinstallDomain(String value) {
        prefs().edit().putString("preinstall_domain", value).apply();
    }

    public void setSupportPreviewType(String value) {
        prefs().edit().putString("support_preview_type", value).apply();
    }

    public String getOrderBy(String userId) {
        // Defaults to "name", and getSort below to "asc", when the user never chose an order.
        return prefs().getString("order_by_" + userId, "name");
    }

    public void setOrderBy(String userId, String value) {
        prefs().edit().putString("order_by_" + userId, value).apply();
    }

    public String getSort(String userId) {
        return prefs().getString("sort_" + userId, "asc");
    }

    public void setSort(String userId, String value) {
        prefs().edit().putString("sort_" + userId, value).apply();
    }

    public String getUserLastUploadPath(String userId) {
        // Returns the JSON setUserLastUploadPath wrote, "{}" after it was given a null folder, and
        // an empty string when nothing was ever saved for this id.
        return prefs().getString("user_last_upload_path_" + userId, "");
    }

    public void setCopypath(String userId, String value) {
        prefs().edit().putString("copy_path_" + userId, value).apply();
    }

    public boolean isDocsEdit(String userId) {
        return prefs().getBoolean("docs_edit_" + userId, false);
    }

    public boolean isWpsEdit(String userId) {
        return prefs().getBoolean("wps_edit_" + userId, false);
    }

    public boolean isExtractPkg() {
        // Reads the key setExtractPkg writes, defaulting to false.
        return prefs().getBoolean("extract_pkg", false);
    }

    /**
     * The hot-fix list of the last update check, as HotFixEntity.toJSON wrote it.
     */
    public String getPatchInfo() {
        return prefs().getString("patch_info", "");
    }

    public void setPatchInfo(String patchInfo) {
        // Replaces the whole stored list each time; nothing merges it with the previous one.
        prefs().edit().putString("patch_info", patchInfo).apply();
    }

    public void setCurrentHotFix(String patchName) {
        // Kept apart from the patch list, so the stored name can refer to a patch that a later
        // setPatchInfo no longer lists.
        prefs().edit().putString("current_hot_fix", patchName).apply();
    }

    public void setPreUserId(String userId) {
        // A separate key from "user_id": setUserId does not change it, and this does not change
        // the current user id.
        prefs().edit().putString("pre_user_id", userId).apply();
    }

    /**
     * For the signed-in user.
     */
    public boolean isOpenShareMiniProgram() {
        // Reads ContextBase.userId at call time, so while that field is null the key looked up is
        // "open_share_mini_program_null".
        return isOpenShareMiniProgram(ContextBase.userId);
    }
}
