/*
 * Sends a usage report for the app once its reporting interval has run out. report() reads a
 * Base64 record from shared preferences to decide whether a report is due. It skips the report
 * when the gateway meta-data points outside the fixed report domain, and otherwise posts JSON with
 * app, device and network details over HTTPS. A successful reply gives an interval in days, which
 * is saved with the current time. The singleton holds the reported flag, the cached preferences
 * and the device id across calls.
 */
package com.mpaas.certification;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.util.NetUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class CertificationReporter {

    private static CertificationReporter instance;

    /**
     * Set at the end of each report() call that gets past the early checks, so later calls in the
     * same process return without using the network.
     */
    private boolean reported;

    /**
     * Opened lazily by needReport(); report() writes to it only after needReport() has run, which
     * keeps it non-null there.
     */
    private SharedPreferences prefs;

    private CertificationReporter() {
        reported = false;
    }

    static CertificationReporter getInstance() {
        if (instance == null) {
            instance = new CertificationReporter();
        }
        return instance;
    }

    /**
     * The first non-empty key among logging.gateway, mpaasapi and mobile.gw decides through
     * isPrivateHost(), and later keys are not read. If no key is set, or reading the meta-data
     * throws, the result is false and the report goes ahead.
     */
    private static boolean isPrivateDomain(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo app = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

            String logGateway = app.metaData.getString("logging.gateway");
            if (!TextUtils.isEmpty(logGateway)) {
                return isPrivateHost(logGateway);
            }

            String mpaasApi = app.metaData.getString("mpaasapi");
            if (!TextUtils.isEmpty(mpaasApi)) {
                return isPrivateHost(mpaasApi);
            }

            String mcGw = app.metaData.getString("mobile.gw");
            if (!TextUtils.isEmpty(mcGw)) {
                return isPrivateHost(mcGw);
            }

        } catch (Exception ignored) {

        }
        return false;
    }

    // The stored value is "packageName,interval,lastReportTime" in Base64.
    private boolean needReport(Context context) {

        if (prefs == null) {
            prefs = context.getSharedPreferences("mpaas_crypto_plus", Context.MODE_PRIVATE);
        }
        String k = prefs.getString("k", "");
        if (TextUtils.isEmpty(k)) {
            return true;
        }

        String kensho = new String(Base64.decode(k, 0));
        String[] kenshoParts = kensho.split(",");
        // A record that does not split into exactly three parts, names another package or holds
        // non-numeric values counts as due.
        if (kenshoParts.length != 3) {
            return true;
        }
        if (!context.getPackageName().equals(kenshoParts[0])) {
            return true;
        }
        try {
            long s = Long.parseLong(kenshoParts[1]);
            long p = Long.parseLong(kenshoParts[2]);
            // Due once interval plus last report time is in the past; an interval of 604800000 ms
            // saved at time T becomes due after T + 604800000.
            long e = s + p;
            long n = System.currentTimeMillis();
            return e < n;
        } catch (Exception ignored) {
            return true;
        }
    }

    /**
     * An unknown package gives an empty version, and a JSONException is logged while the partly
     * built payload is still returned.
     */
    private String buildReportBody(Context context) {
        String appName = context.getPackageName();
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(appName, 0).versionName;
        } catch (PackageManager.NameNotFoundException ignored) {

        }
        String deviceId = getDeviceId();
        String network = NetUtil.getNetworkType(context);
        String deviceType = Build.MODEL;
        String osVersion = Build.VERSION.RELEASE;
        String fw = LoggerFactory.getLogContext().getMpaasBaseline();
        JSONObject payload = new JSONObject();
        try {
            payload.put("logVersion", 1);
            payload.put("name", appName);
            payload.put("platform", "android");
            payload.put("version", version);
            payload.put("deviceId", deviceId);
            payload.put("network", network);
            payload.put("deviceType", deviceType);
            payload.put("osVersion", osVersion);
            payload.put("framework", fw);
        } catch (JSONException e) {
            LoggerFactory.getTraceLogger().error("CertificationReporter", e);
        }
        return payload.toString();
    }

    /**
     * Returns false only when the URL parses to a host containing the report domain; a null host
     * or a parse failure counts as private.
     */
    private static boolean isPrivateHost(String url) {
        try {
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            if (host != null && host.contains("payments.example")) {
                return false;
            }
        } catch (Exception ignore) {
        }
        return true;
    }

    synchronized final void report(Context context) {
        // needReport() runs, and so opens prefs, whenever reported is still false.
        if (reported || !needReport(context)) {
            LoggerFactory.getTraceLogger().info("CertificationReporter", "No report.");
            return;
        }
        if (isPrivateDomain(context)) {
            LoggerFactory.getTraceLogger().info("CertificationReporter", "Skip because of private domains");
            return;
        }
        String addr = "https://report.payments.example/report";
        String reportBody = buildReportBody(context);
        LoggerFactory.getTraceLogger().info("CertificationReporter", "start reporting " + reportBody);

        URL url;
        HttpURLConnection conn = null;
        ByteArrayOutputStream responseOut = new ByteArrayOutputStream();
        try {
            url = new URL(addr);
            conn = (HttpsURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setConnectTimeout(2000);
            conn.setReadTimeout(2000);
            conn.addRequestProperty("Content-Type", "application/json");
            conn.getOutputStream().write(reportBody.getBytes());

            int responseCode = conn.getResponseCode();
            // Any other status saves nothing, so the record stays due and a later process tries
            // again.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                InputStream is = conn.getInputStream();
                int readLen = 0;
                byte[] bytes = new byte[4096];
                while (readLen >= 0) {
                    readLen = is.read(bytes, 0, 4096);
                    if (readLen != -1) {
                        responseOut.write(bytes, 0, readLen);
                    } else {
                        break;
                    }
                }
                // A reply without a boolean success or a string interval throws JSONException,
                // which the catch below logs, and no record is written.
                JSONObject res = new JSONObject(new String(responseOut.toByteArray()));
                if (res.getBoolean("success")) {
                    String interval = res.getString("interval");
                    LoggerFactory.getTraceLogger().info("CertificationReporter", "interval: " + interval);
                    long s = Long.parseLong(interval);
                    long p = System.currentTimeMillis();
                    long day = 24L * 60 * 60 * 1000;
                    // The server sends days; an interval of 7 becomes 7 × 86400000 = 604800000 ms,
                    // saved next to the current time p.
                    s = s * day;
                    String k = context.getPackageName() + "," +
                            s + "," + p;
                    prefs.edit().putString("k", Base64.encodeToString(k.getBytes(), 0)).apply();
                }
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().info("CertificationReporter", e.getMessage());
        } finally {
            try {
                responseOut.close();
            } catch (IOException ignored) {
            }
        }
        LoggerFactory.getTraceLogger().info("CertificationReporter", "report done.");
        // Set even when the upload failed, so each instance makes at most one attempt that reaches
        // this point.
        reported = true;
    }

    private static String generateUuid() {
        return UUID.randomUUID().toString();
    }

    /**
     * Tries the logging context's id first and falls back to a random UUID when that id is empty
     * or the call throws; cachedDeviceId then keeps the same id for this instance.
     */
    private String getDeviceId() {
        if (TextUtils.isEmpty(cachedDeviceId)) {
            try {
                cachedDeviceId = LoggerFactory.getLogContext().getDeviceId();
                if (!TextUtils.isEmpty(cachedDeviceId)) {
                    return cachedDeviceId;
                }
            } catch (Exception ignored) {
            } finally {
                if (TextUtils.isEmpty(cachedDeviceId)) {
                    cachedDeviceId = generateUuid();
                }
            }
        }
        return cachedDeviceId;
    }

    private String cachedDeviceId;
}
