/*
 * Prepares Azure AD sign-in: it picks an Azure entry out of a JSON array of authority
 * descriptions, reads that entry's authority URL and scopes, and writes a runtime configuration
 * file. writeRuntimeConfig starts from a JSON template bundled as a raw resource. It fills in the
 * client id, the first authority and its audience, taken from the tenant segment of the authority
 * URL. It also adds a redirect URI built from the package name and the signing-certificate hash,
 * then saves the result in the cache directory. Helpers report failure by returning null, an empty
 * string or the default scopes rather than throwing.
 */
package com.zalsatec.authmodule.login;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.zalsatec.authmodule.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MsalAuthConfig {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Returned whenever no usable scope is found; the list is immutable, so a caller that tries to
     * add to it gets UnsupportedOperationException.
     */
    private static final List<String> defaultScopes = Collections.singletonList("User.Read");

    public static boolean isAzureAuthority(JSONObject authority) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{authority}, null, changeQuickRedirect, true, 698, new Class[]{JSONObject.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (authority == null) {
            return false;
        }
        if (TextUtils.equals("auth", authority.optString("moduleType"))) {
            return false;
        }
        String serviceType = authority.optString("serviceType");
        if (!TextUtils.isEmpty(serviceType) && serviceType.toLowerCase().contains("azure")) {
            return true;
        }
        String url = authority.optString("url");
        return !TextUtils.isEmpty(url) && url.toLowerCase().contains("azuread");
    }

    /**
     * Returns the trimmed authorityUrl field, or an empty string when the entry is null or has no
     * such field.
     */
    public static String getAuthorityUrl(JSONObject authority) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{authority}, null, changeQuickRedirect, true, 696, new Class[]{JSONObject.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (authority == null) {
            return "";
        }
        String authorityUrl = authority.optString("authorityUrl");
        return TextUtils.isEmpty(authorityUrl) ? "" : authorityUrl.trim();
    }

    /**
     * Collects the non-empty entries of the "scope" array, trimmed, so ["", " User.Read "] yields
     * ["User.Read"]; a null entry, a missing or empty array, or one with only empty strings gives
     * defaultScopes.
     */
    public static List<String> getScopes(JSONObject authority) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{authority}, null, changeQuickRedirect, true, 697, new Class[]{JSONObject.class}, List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        if (authority == null) {
            return defaultScopes;
        }
        JSONArray scopeArray = authority.optJSONArray("scope");
        if (scopeArray == null || scopeArray.length() == 0) {
            return defaultScopes;
        }

        List<String> scopes = new ArrayList<>(scopeArray.length());
        for (int i = 0; i < scopeArray.length(); i++) {
            String scope = scopeArray.optString(i);
            if (!TextUtils.isEmpty(scope)) {
                scopes.add(scope.trim());
            }
        }
        return scopes.isEmpty() ? defaultScopes : scopes;
    }

    /**
     * Parses the string as a JSON array and returns the first element that isAzureAuthority
     * accepts. It returns null when the input is empty, nothing matches or the JSON cannot be
     * read. An element that is not an object throws inside getJSONObject and ends the whole search
     * with null.
     */
    public static JSONObject findAzureAuthority(String authorityJson) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{authorityJson}, null, changeQuickRedirect, true, 699, new Class[]{String.class}, JSONObject.class);
        if (result.isSupported) {
            return (JSONObject) result.result;
        }
        if (TextUtils.isEmpty(authorityJson)) {
            return null;
        }

        try {
            JSONArray authorities = new JSONArray(authorityJson);
            for (int i = 0; i < authorities.length(); i++) {
                JSONObject authority = authorities.getJSONObject(i);
                if (isAzureAuthority(authority)) {
                    return authority;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null when the context, client id or authority URL is missing, when the template has
     * no authorities, or when reading, editing or writing fails; otherwise returns the written
     * file.
     */
    public static File writeRuntimeConfig(Context context, String clientId, String authorityUrl) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, clientId, authorityUrl}, null, changeQuickRedirect, true, 700, new Class[]{Context.class, String.class, String.class}, File.class);
        if (result.isSupported) {
            return (File) result.result;
        }
        if (context == null || TextUtils.isEmpty(clientId) || TextUtils.isEmpty(authorityUrl)) {
            return null;
        }

        try {
            JSONObject config = readRawConfig(context);
            config.put("client_id", clientId);
            // Set to true only when the tenant segment of the URL is "common".
            config.put("multiple_clouds_supported", isCommonTenant(authorityUrl));

            JSONArray authorities = config.optJSONArray("authorities");
            if (authorities == null || authorities.length() == 0) {
                return null;
            }
            // Only the first template authority is rewritten as the default AAD entry; any further
            // entries are kept as they are.
            JSONObject aadAuthority = authorities.getJSONObject(0);
            configureAadAuthority(aadAuthority, authorityUrl);

            String redirectUri = buildRedirectUri(context);
            // When no signing hash can be computed, the template's own redirect_uri, if it has
            // one, is left in place.
            if (!TextUtils.isEmpty(redirectUri)) {
                config.put("redirect_uri", redirectUri);
            }
            // Runs last and only on the top-level object, so nested objects keep keys that start
            // with an underscore.
            removeUnderscoreKeys(config);

            // Uses a fixed name, so each call overwrites the file written by the previous call.
            File runtimeConfig = new File(context.getCacheDir(), "msal_auth_config_runtime.json");
            try (FileOutputStream outputStream = new FileOutputStream(runtimeConfig)) {
                outputStream.write(config.toString().getBytes(StandardCharsets.UTF_8));
            }
            return runtimeConfig;
        } catch (JSONException | IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isCommonTenant(String authorityUrl) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{authorityUrl}, null, changeQuickRedirect, true, 704, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        return TextUtils.equals("common", getTenantId(authorityUrl));
    }

    /**
     * Joins the lines without newlines, which cannot change valid JSON because raw line breaks may
     * only appear between tokens; read or parse errors propagate to writeRuntimeConfig.
     */
    private static JSONObject readRawConfig(Context context) throws IOException, JSONException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 701, new Class[]{Context.class}, JSONObject.class);
        if (result.isSupported) {
            return (JSONObject) result.result;
        }

        StringBuilder builder = new StringBuilder();
        try (
                InputStream inputStream = context.getResources().openRawResource(R.raw.auth_config_native_auth);
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        }
        return new JSONObject(builder.toString());
    }

    private static void removeUnderscoreKeys(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, null, changeQuickRedirect, true, 702, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        if (jsonObject == null) return;
        JSONArray keys = jsonObject.names();
        if (keys == null) return;

        // names() gives a separate array of keys, so removing entries inside the loop does not
        // disturb the iteration.
        for (int i = keys.length() - 1; i >= 0; i--) {
            String key = keys.optString(i);
            if (!TextUtils.isEmpty(key) && key.startsWith("_")) {
                jsonObject.remove(key);
            }
        }
    }

    /**
     * Marks the entry as the default AAD authority for the given URL. It reuses any existing
     * audience object, so template fields there that configureAudience does not touch are kept.
     */
    private static void configureAadAuthority(JSONObject aadAuthority, String authorityUrl) throws JSONException {
        if (PatchProxy.proxy(new Object[]{aadAuthority, authorityUrl}, null, changeQuickRedirect, true, 703, new Class[]{JSONObject.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        aadAuthority.put("type", "AAD");
        aadAuthority.put("default", true);
        aadAuthority.put("authority_url", authorityUrl);

        JSONObject audience = aadAuthority.optJSONObject("audience");
        if (audience == null) {
            audience = new JSONObject();
        }
        configureAudience(audience, authorityUrl);
        aadAuthority.put("audience", audience);
    }

    private static void configureAudience(JSONObject audience, String authorityUrl) throws JSONException {
        if (PatchProxy.proxy(new Object[]{audience, authorityUrl}, null, changeQuickRedirect, true, 705, new Class[]{JSONObject.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        String tenantId = getTenantId(authorityUrl);
        if (TextUtils.equals("common", tenantId)) {
            audience.put("type", "AzureADandPersonalMicrosoftAccount");
            audience.remove("tenant_id");
        } else {
            audience.put("type", "AzureADMyOrg");
            audience.put("tenant_id", tenantId);
        }
    }

    /**
     * Lowercases the last segment, so comparisons with "common" ignore case.
     */
    private static String getTenantId(String authorityUrl) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{authorityUrl}, null, changeQuickRedirect, true, 706, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return extractLastSegment(authorityUrl).toLowerCase();
    }

    private static String extractLastSegment(String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{value}, null, changeQuickRedirect, true, 707, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        String trimmed = value.trim();
        while (trimmed.endsWith("/")) {
            trimmed = trimmed.substring(0, trimmed.length() - 1);
        }
        int slashIndex = trimmed.lastIndexOf('/');
        if (slashIndex >= 0 && slashIndex < trimmed.length() - 1) {
            trimmed = trimmed.substring(slashIndex + 1);
        }

        int queryIndex = trimmed.indexOf('?');
        if (queryIndex > 0) {
            trimmed = trimmed.substring(0, queryIndex);
        }
        return trimmed;
    }

    private static String buildRedirectUri(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 708, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String signatureHash = getSignatureHash(context);
        if (TextUtils.isEmpty(signatureHash)) {
            return "";
        }
        try {
            String encodedHash = URLEncoder.encode(signatureHash, StandardCharsets.UTF_8.name());
            return "msauth://" + context.getPackageName() + "/" + encodedHash;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns the Base64 form, without line breaks, of the SHA-1 digest of the first signing
     * certificate. It returns an empty string on a null context, missing signing data or any
     * exception. The 20-byte digest always encodes to 28 characters ending in one '='.
     */
    private static String getSignatureHash(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 709, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (context == null) {
            return "";
        }

        try {
            PackageManager packageManager = context.getPackageManager();
            String packageName = context.getPackageName();
            Signature[] signatures;

            // Android 9 (API 28) and later report signers through signingInfo; older versions use
            // the signatures field requested with GET_SIGNATURES.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                PackageInfo packageInfo = packageManager.getPackageInfo(
                        packageName,
                        PackageManager.GET_SIGNING_CERTIFICATES);
                if (packageInfo.signingInfo == null) {
                    return "";
                }
                signatures = packageInfo.signingInfo.getApkContentsSigners();
            } else {
                PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                signatures = packageInfo.signatures;
            }

            if (signatures == null || signatures.length == 0) {
                return "";
            }

            MessageDigest digest = MessageDigest.getInstance("SHA-1");
            digest.update(signatures[0].toByteArray());
            return Base64.encodeToString(digest.digest(), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
