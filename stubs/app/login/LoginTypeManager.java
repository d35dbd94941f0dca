/*
 * Stand-in for the login kit's LoginTypeManager (app.login, an outside login SDK no registry
 * serves), written from its callers in com.zalsatec.authmodule and controller/activity/AppStart.
 * It fetches the server's login configuration (gl/login/getConfigs), keeps the login types it
 * offers, and starts the app's screen for a login type.
 */
package app.login;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.zalsatec.authmodule.api.request.GetLoginConfigRequest;
import com.zalsatec.authmodule.model.LoginTypeEntity;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.navigation.Navigator;
import com.zalsatec.baselibrary.util.common.ServerConfig;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Collections;

public class LoginTypeManager {
    /** Heard once the login configuration has been fetched, or has failed. */
    public interface LoginConfigCallback {
        void onSuccess();

        void onError(String message);
    }

    private static final String PREFS = "login_kit";
    private static final String KEY_LOGIN_TYPES = "login_types";
    private static LoginTypeManager instance;

    public static synchronized LoginTypeManager getInstance() {
        if (instance == null) {
            instance = new LoginTypeManager();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return ContextBase.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Fetches the login types the server offers and its default type; both are kept for
     * loadLoginTypes and isDefaultLoginType.
     */
    public void fetchLoginConfig(final LoginConfigCallback callback) {
        RequestManager.requestObject(new GetLoginConfigRequest(), new JsonObjectCallback<JSONObject>() {
            @Override
            public void onResult(int statusCode, org.json.JSONObject response) {
                if (statusCode == 200 && response != null) {
                    JSONArray types = response.optJSONArray("login_types");
                    prefs().edit().putString(KEY_LOGIN_TYPES, types == null ? "[]" : types.toString()).apply();
                    String defaultType = response.optString("default_login_type");
                    if (!TextUtils.isEmpty(defaultType)) {
                        ServerConfig.getInstance().setDefaultLoginTypeEnd(defaultType);
                    }
                    if (callback != null) {
                        callback.onSuccess();
                    }
                } else if (callback != null) {
                    callback.onError(response == null ? "" : response.optString("message"));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                if (callback != null) {
                    callback.onError(throwable == null ? "" : throwable.getMessage());
                }
            }
        });
    }

    /**
     * The login types from the last fetched configuration, in their sort order.
     */
    public ArrayList<LoginTypeEntity> loadLoginTypes() {
        ArrayList<LoginTypeEntity> list = new ArrayList<LoginTypeEntity>();
        try {
            JSONArray types = new JSONArray(prefs().getString(KEY_LOGIN_TYPES, "[]"));
            for (int i = 0; i < types.length(); i++) {
                org.json.JSONObject type = types.getJSONObject(i);
                LoginTypeEntity entity = new LoginTypeEntity(type.optString("name"), type.optString("serviceType"), type.optBoolean("defaultLogin"));
                entity.setSort(type.optInt("sort"));
                entity.setUrl(type.optString("url"));
                entity.setIconUrl(type.optString("icon"));
                list.add(entity);
            }
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        Collections.sort(list);
        return list;
    }

    public boolean hasLoginType(String loginType) {
        for (LoginTypeEntity entity : loadLoginTypes()) {
            if (TextUtils.equals(entity.getLoginType(), loginType)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The default type is the server's; without one the account login is the default.
     */
    public boolean isDefaultLoginType(String loginType) {
        return TextUtils.equals(defaultLoginType(), loginType);
    }

    private String defaultLoginType() {
        String type = ServerConfig.getInstance().getDefaultLoginTypeEnd();
        return TextUtils.isEmpty(type) ? LoginTypeEntity.LOGIN_TYPE_BOX : type;
    }

    public void startDefaultLogin(Activity activity, Bundle extras) {
        startLogin(activity, defaultLoginType(), extras);
    }

    /**
     * Opens the login screen of a type; the launch extras are passed on.
     */
    public void startLogin(Activity activity, String loginType, Bundle extras) {
        Bundle bundle = extras == null ? new Bundle() : extras;
        if (LoginTypeEntity.LOGIN_TYPE_BOX.equals(loginType)) {
            Navigator.openPublicBoxLogin(activity, bundle);
        } else if (LoginTypeEntity.LOGIN_TYPE_FAST.equals(loginType)) {
            Navigator.openPublicFastLogin(activity, bundle);
        } else if (LoginTypeEntity.LOGIN_TYPE_FOREIGN_NUMBER.equals(loginType)) {
            Navigator.openPublicForeignNumber(activity, bundle);
        } else if (LoginTypeEntity.LOGIN_TYPE_END.equals(loginType)) {
            Navigator.openPublicEntLogin(activity, bundle);
        } else {
            for (LoginTypeEntity entity : loadLoginTypes()) {
                if (TextUtils.equals(entity.getLoginType(), loginType)) {
                    bundle.putString("loginTypeName", entity.getLoginTypeName());
                }
            }
            bundle.putString("serviceType", loginType);
            Navigator.openThirdLogin(activity, bundle);
        }
    }
}
