/* Stand-in for the Aliyun mobile push SDK (com.alibaba.sdk.android.push), not served by any registry. */
package com.alibaba.sdk.android.push.noonesdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Hands out one service that makes a random device id on the first register after init and keeps
 * it and the bound aliases only in local cloud_push preferences. Unlike the Aliyun SDK, which
 * registers with Aliyun's push servers, this stub contacts no server.
 */
public class PushServiceFactory {
    private static Context appContext;
    private static CloudPushService service;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static synchronized CloudPushService getCloudPushService() {
        if (service == null) {
            service = new LocalPushService();
        }
        return service;
    }

    private static class LocalPushService implements CloudPushService {
        private SharedPreferences prefs() {
            return appContext.getSharedPreferences("cloud_push", Context.MODE_PRIVATE);
        }

        @Override
        public void register(Context context, CommonCallback callback) {
            if (appContext == null) {
                callback.onFailed("not_initialized", "PushServiceFactory.init was not called");
                return;
            }
            if (prefs().getString("device_id", null) == null) {
                prefs().edit().putString("device_id", UUID.randomUUID().toString().replace("-", "")).apply();
            }
            callback.onSuccess(getDeviceId());
        }

        @Override
        public String getDeviceId() {
            return appContext == null ? null : prefs().getString("device_id", null);
        }

        @Override
        public void addAlias(String alias, CommonCallback callback) {
            if (getDeviceId() == null) {
                callback.onFailed("not_registered", "the device is not registered");
                return;
            }
            Set<String> aliases = new HashSet<>(prefs().getStringSet("aliases", new HashSet<String>()));
            aliases.add(alias);
            prefs().edit().putStringSet("aliases", aliases).apply();
            callback.onSuccess(alias);
        }

        @Override
        public void removeAlias(String alias, CommonCallback callback) {
            if (getDeviceId() == null) {
                callback.onFailed("not_registered", "the device is not registered");
                return;
            }
            Set<String> aliases = new HashSet<>(prefs().getStringSet("aliases", new HashSet<String>()));
            if (!aliases.remove(alias)) {
                callback.onFailed("no_alias", "no such alias: " + alias);
                return;
            }
            prefs().edit().putStringSet("aliases", aliases).apply();
            callback.onSuccess(alias);
        }
    }
}
