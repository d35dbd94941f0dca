package com.zalsatec.baselibrary.util.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.zalsatec.baselibrary.ContextBase;

/**
 * The server address as the user set it, and the login settings the server gave for it. The
 * address is kept without a trailing slash ("http://host:port"); the API is reached below
 * "/v2/" and the version 5 API below "/v5/". Kept in the same preferences file as
 * PreferenceStore, so values written here are read there too.
 */
public class ServerConfig {
    private static ServerConfig instance;
    private Context context;

    private ServerConfig() {
    }

    public static synchronized ServerConfig getInstance() {
        if (instance == null) {
            instance = new ServerConfig();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private SharedPreferences prefs() {
        return PreferenceStore.open(context != null ? context : ContextBase.getInstance());
    }

    private String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    private void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    private boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    private void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    /**
     * The address without trailing slashes, so paths starting with "/" can be appended.
     */
    public String getMasterURI() {
        String uri = getString("master_uri", "");
        while (uri.endsWith("/")) {
            uri = uri.substring(0, uri.length() - 1);
        }
        return uri;
    }

    public void setMasterURI(String uri) {
        putString("master_uri", uri == null ? "" : uri.trim());
    }

    /**
     * The address from the protocol and domain the server reports ("https", "box.example.com").
     */
    public void setContentURI(String protocol, String domain) {
        putString("protocol", protocol);
        setMasterURI(protocol + "://" + domain);
    }

    /**
     * Protocol with its separator ("https://"), to be put before a bare domain: the protocol of
     * the address set, else the one the server reported, else https.
     */
    public String getSchema() {
        String uri = getMasterURI();
        int separator = uri.indexOf("://");
        if (separator > 0) {
            return uri.substring(0, separator + 3);
        }
        String protocol = getString("protocol", "");
        return (TextUtils.isEmpty(protocol) ? "https" : protocol) + "://";
    }

    /**
     * Base of the classic API without a trailing slash: "http://host:port/v2".
     */
    public String getMasterURIForVersion() {
        return getMasterURI() + "/v2";
    }

    /**
     * Base URL of classic requests, ending with a slash: "http://host:port/v2/".
     */
    public String getMasterURIEndWithSeparator() {
        return getMasterURIForVersion() + "/";
    }

    /**
     * Base URL of version 5 requests: "http://host:port/v5/".
     */
    public String getMasterURIForVersion5() {
        return getMasterURI() + "/v5/";
    }

    /**
     * The locale as text ("zh_CN", "en_US", "ja_JP"); callers test it with contains.
     */
    public String getCurrentLanguage(Context context) {
        return context.getResources().getConfiguration().locale.toString();
    }

    public String getPreinstallDomain() {
        return getString("preinstall_domain", "");
    }

    public void setPreinstallDomain(String domain) {
        putString("preinstall_domain", domain);
    }

    public boolean isAuthCustom() {
        return getBoolean("auth_custom", false);
    }

    public boolean enableDefaultBoxAuth() {
        return getBoolean("enable_default_box_auth", true);
    }

    public void setEnableDefaultBoxAuth(boolean enable) {
        putBoolean("enable_default_box_auth", enable);
    }

    public boolean enableEnterpriseAuth() {
        return getBoolean("enable_enterprise_auth", false);
    }

    public void setEnableEnterpriseAuth(boolean enable) {
        putBoolean("enable_enterprise_auth", enable);
    }

    /**
     * Whether enterprise login goes to its own address (true) or is found by enterprise code.
     */
    public boolean getEnterpriseAuthIsAddress() {
        return getBoolean("enterprise_auth_is_address", false);
    }

    public void setEnterpriseAuthIsAddress(boolean isAddress) {
        putBoolean("enterprise_auth_is_address", isAddress);
    }

    public void setEnterpriseAuthURI(String uri) {
        putString("enterprise_auth_uri", uri);
    }

    public void setEnterpriseCode(String code) {
        putString("enterprise_code", code);
    }

    /**
     * Forgets the enterprise login the user had set up: switched off, with no address or code.
     */
    public void clearEnterpriseSetting() {
        prefs().edit()
                .putBoolean("enable_enterprise_auth", false)
                .remove("enterprise_auth_is_address")
                .remove("enterprise_auth_uri")
                .remove("enterprise_code")
                .remove("enterprise_code_auth_uri")
                .apply();
    }

    public String getEnterpriseAuthURI() {
        return getString("enterprise_auth_uri", "");
    }

    public String getEnterpriseCode() {
        return getString("enterprise_code", "");
    }

    public String getEnterpriseCodeAuthUri() {
        return getString("enterprise_code_auth_uri", "");
    }

    public void setEnterpriseCodeAuthUri(String uri) {
        putString("enterprise_code_auth_uri", uri);
    }

    public String getEnterpriseSsoLoginType() {
        return getString("enterprise_sso_login_type", "");
    }

    public void setEnterpriseSsoLoginType(String type) {
        putString("enterprise_sso_login_type", type);
    }

    public String getEnterpriseSsoUrl() {
        return getString("enterprise_sso_url", "");
    }

    public void setEnterpriseSsoUrl(String url) {
        putString("enterprise_sso_url", url);
    }

    public void setEnterpriseLoginBtnName(String name) {
        putString("enterprise_login_btn_name", name);
    }

    public String getDefaultLoginTypeEnd() {
        return getString("default_login_type_end", "");
    }

    public void setDefaultLoginTypeEnd(String type) {
        putString("default_login_type_end", type);
    }

    /**
     * The login types the server offers, as the JSON text it sent.
     */
    public String getEndLoginTypeList() {
        return getString("end_login_type_list", "");
    }

    public String getLastLoginType() {
        return getString("last_login_type", "");
    }

    public void setLastLoginType(String type) {
        putString("last_login_type", type);
    }

    public boolean isMsalLoginUsed() {
        return getBoolean("msal_login_used", false);
    }

    public void setMsalLoginUsed(boolean used) {
        putBoolean("msal_login_used", used);
    }

    public void setForbiddenCurrentDir(boolean forbidden) {
        putBoolean("forbidden_current_dir", forbidden);
    }

    public void setIsOpenSecurityLink(boolean open) {
        putBoolean("open_security_link", open);
    }

    public void setIsOpenSmartShareLink(boolean open) {
        putBoolean("open_smart_share_link", open);
    }

    public void setIsVirusFileDownload(boolean allowed) {
        putBoolean("virus_file_download", allowed);
    }

    public void setLinkMaxExpiration(int days) {
        prefs().edit().putInt("link_max_expiration", days).apply();
    }

    /**
     * Where the server tells the client which update description to read (its "update_path").
     */
    public String getUpdateInfoURI() {
        return getMasterURIForVersion() + "/client/update/android";
    }
}
