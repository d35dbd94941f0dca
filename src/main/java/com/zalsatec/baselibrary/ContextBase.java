/*
 * Application subclass that keeps process-wide state shared across screens in static fields: login
 * flags, selected files, a bounded map of floating file entries, image lists and the OTP
 * generator. onCreate registers a lifecycle listener that mirrors live activities into AppManager,
 * and onTerminate removes it. The instance methods add floating entries, build one-time codes from
 * the user id, look up resource strings and show toasts. The toast calls use the static instance
 * as their Context, so it must be assigned before any of them runs.
 */
package com.zalsatec.baselibrary;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.Toast;

import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.PreviewFileInfo;
import com.zalsatec.baselibrary.model.exchange.Exchange;
import com.zalsatec.baselibrary.util.AppManager;
import com.zalsatec.baselibrary.util.NotificationHelper;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.baselibrary.util.otp.totp.TotpGenerator;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 应用上下文，单例对象
 */
public class ContextBase extends Application {

    public static final String TAG = "LenovoBox";

    public static final int REQUEST_SHARE = 9;

    /**
     * Returns the shared field directly, with no lazy creation; it is null until something assigns
     * it.
     */
    public static ContextBase getInstance() {
        return instance;
    }

    /**
     * Stays null until a patch is loaded; while null, every PatchProxy.isSupport check below is
     * false and each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    protected static ContextBase instance;

    public static boolean isLogin;

    private static boolean isLogoutBox;

    // 是否显示下载权限
    public static boolean isShowDownloadPrivilege = true;

    /**
     * Per-instance, unlike most state here; read through getToken.
     */
    public String token;

    // 请求码
    public static final int REQUEST_SORT = 1;

    /**
     * Request and result codes come in pairs, each result code one above its request: 3/4, 5/6,
     * 7/8, and REQUEST_SORT 1 with RESULT_SORT 2 further down.
     */
    public static final int REQUEST_SEARCH = 3;
    public static final int RESULT_SEARCH = 4;

    public static final int REQUEST_MOVE = 5;
    public static final int RESULT_MOVE = 6;

    public static final int REQUEST_COPY = 7;
    public static final int RESULT_COPY = 8;

    public static final int RESULT_ITEM_MOVE = 85;
    public static final int RESULT_ITEM_COPY = 136;

    public static final int REQUEST_SCAN_LOGIN = 16;

    // 选中的文件
    public static List<FileEntity> mSelectList;

    public static final int MENU_STATE_CLOSE = 0;
    public static final int MENU_STATE_OPEN = 1;
    /**
     * The wildcard lets callers read elements as PreviewFileInfo but add nothing except null.
     */
    public static List<? extends PreviewFileInfo> mAlbumFiles;
    public static List<? extends PreviewFileInfo> mImageList;

    public static int mCurrentMode;

    public static String mLoginCookieInfo = "";

    /**
     * Starts empty rather than null; addFloatData still rebuilds it if another class sets this
     * public field to null.
     */
    public static LinkedHashMap<String, FileEntity> mFloatData = new LinkedHashMap<>();

    public static Exchange mExchange;

    public static final int RESULT_SORT = 2;

    public static final int DURATION_TIME = 500;

    public static boolean mIsSessionOut;

    public static JSONObject otherAuthInfo;

    public static boolean isSplashShow = false;

    public static boolean isRecordGesturePwd = false;

    public static long linkTime;

    public static String companyName = "";

    public static String accountId = "";

    public static String userId = "";

    /**
     * Must be assigned before generateOTP is called; while it is null, generateOTP catches the
     * NullPointerException and returns null.
     */
    public static TotpGenerator mOtpProvider;

    /**
     * otp key
     */
    public static final String OTP_KEY = "YOUR_OTP_KEY";

    public static boolean privacyPolicyChoice = true;

    /**
     * One-way switch: it sets isLogoutBox to true, and no method in this class clears it.
     */
    public static void setIsLogoutBox() {
        isLogoutBox = true;
    }

    /**
     * Fetched once when the application object is constructed, before onCreate runs.
     */
    private PreferenceStore mPreferences = PreferenceStore.getInstance();

    /**
     * Records a floating file entry keyed by its neid as text, holding at most five. Example: with
     * four entries, a new neid 42 goes in as the fifth; at five, the call does nothing, even for a
     * neid already present. Below the cap, a repeated neid replaces the value but keeps its first
     * position, since LinkedHashMap keeps insertion order on re-put.
     */
    public void addFloatData(FileEntity data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, 1654, new Class[]{FileEntity.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{data}, this, changeQuickRedirect, false, 1654, new Class[]{FileEntity.class}, Void.TYPE);
        } else {
            // Guards against the public static field having been set to null elsewhere.
            if (mFloatData == null) {
                mFloatData = new LinkedHashMap<>();
            }
            if (mFloatData.size() < 5) {
                // data must be non-null because neid is read before anything is stored; insert()
                // runs only when the entry is actually put.
                mFloatData.put(data.neid + "", data);
                data.insert();
            }
        }
    }

    /**
     * Does nothing when NotificationHelper.getManager() returns null; otherwise all of the app's
     * shown notifications are cancelled through that manager.
     */
    public void cancelAllNotification() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1651, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1651, new Class[0], Void.TYPE);
        } else if (NotificationHelper.getManager() != null) {
            NotificationHelper.getManager().cancelAll();
        }
    }

    /**
     * Mirrors live activities into AppManager, adding on create and removing on destroy. Other
     * lifecycle events are ignored.
     */
    private ActivityLifecycleCallbacks mActivityLifecycleCallback = new ActivityLifecycleCallbacks() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void onActivityCreated(Activity activity, Bundle bundle) {
            if (PatchProxy.isSupport(new Object[]{activity, bundle}, this, changeQuickRedirect, false, 1655, new Class[]{Activity.class, Bundle.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{activity, bundle}, this, changeQuickRedirect, false, 1655, new Class[]{Activity.class, Bundle.class}, Void.TYPE);
            } else {
                AppManager.getInstance().addActivity(activity);
            }
        }

        public void onActivityDestroyed(Activity activity) {
            if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, 1656, new Class[]{Activity.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{activity}, this, changeQuickRedirect, false, 1656, new Class[]{Activity.class}, Void.TYPE);
            } else {
                AppManager.getInstance().removeActivity(activity);
            }
        }

        public void onActivityPaused(Activity activity) {
        }

        public void onActivityResumed(Activity activity) {
        }

        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        public void onActivityStarted(Activity activity) {
        }

        public void onActivityStopped(Activity activity) {
        }
    };

    /**
     * Builds the challenge as the Base64 of OTP_KEY, an underscore and the user id, then asks the
     * TOTP generator for its current code for that challenge. With Base64.DEFAULT the encoded text
     * ends in a newline, and that newline is part of the challenge. Any exception, including one
     * from a missing generator, is logged and yields null.
     */
    public String generateOTP() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, 1652, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, 1652, new Class[0], String.class);
        }
        String otp = null;
        try {
            // userId is a static cache: when empty it is refilled from preferences, and the loaded
            // value stays for later calls.
            if (StringUtils.isEmpty(userId)) {
                userId = PreferenceStore.getInstance().getUserId();
            }
            // getBytes() uses the platform default charset, which is UTF-8 on Android.
            String challengeCode = Base64.encodeToString((OTP_KEY + "_" + userId).getBytes(), Base64.DEFAULT);
            otp = mOtpProvider.generateCurrentCode(challengeCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return otp;
    }

    public TotpGenerator getOtpProvider() {
        return mOtpProvider;
    }

    /**
     * Same lookup as getResourceString; both throw Resources.NotFoundException for an unknown id.
     */
    public String getResouceString(int resourceId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resourceId)}, this, changeQuickRedirect, false, 1653, new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(resourceId)}, this, changeQuickRedirect, false, 1653, new Class[]{Integer.TYPE}, String.class);
        }
        return getResources().getString(resourceId);
    }

    public String getResourceString(int resourceId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resourceId)}, this, changeQuickRedirect, false, 1650, new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(resourceId)}, this, changeQuickRedirect, false, 1650, new Class[]{Integer.TYPE}, String.class);
        }
        return getResources().getString(resourceId);
    }

    public String getToken() {
        return this.token;
    }

    /**
     * If a patch handles the call, this whole body is skipped, super.onCreate included. Otherwise
     * registration follows super.onCreate and happens before any activity is created, so
     * AppManager is told of every activity in the process.
     */
    public void onCreate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1642, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1642, new Class[0], Void.TYPE);
            return;
        }
        super.onCreate();
        registerActivityLifecycleCallbacks(this.mActivityLifecycleCallback);
    }

    /**
     * Returns its argument unchanged; because the method is public and not final, a subclass can
     * override it to derive a different challenge.
     */
    public String generateChallengeCode(String otpId) {
        return otpId;
    }

    /**
     * Android calls onTerminate only in emulated processes, never on production devices, so this
     * unregister step usually does not run.
     */
    public void onTerminate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 1643, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 1643, new Class[0], Void.TYPE);
            return;
        }
        super.onTerminate();
        unregisterActivityLifecycleCallbacks(this.mActivityLifecycleCallback);
    }

    /**
     * 公共的显示提示方法
     */
    public void showToast(CharSequence text, int duration) {
        // Null or empty text is skipped, so callers can pass an unchecked message; duration goes
        // to Toast as given.
        if (PatchProxy.isSupport(new Object[]{text, new Integer(duration)}, this, changeQuickRedirect, false, 1644, new Class[]{CharSequence.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{text, new Integer(duration)}, this, changeQuickRedirect, false, 1644, new Class[]{CharSequence.class, Integer.TYPE}, Void.TYPE);
        } else if (!TextUtils.isEmpty(text)) {
            Toast.makeText(instance, text, duration).show();
        }
    }

    public void showToastShort(CharSequence text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, 1645, new Class[]{CharSequence.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{text}, this, changeQuickRedirect, false, 1645, new Class[]{CharSequence.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(text)) {
            Toast.makeText(instance, text, Toast.LENGTH_SHORT).show();
        }
    }

    public void showToastLong(CharSequence text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, 1646, new Class[]{CharSequence.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{text}, this, changeQuickRedirect, false, 1646, new Class[]{CharSequence.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(text)) {
            Toast.makeText(instance, text, Toast.LENGTH_LONG).show();
        }
    }

    public void showToastShort(int resourceId) {
        // Unlike the text overloads, this has no empty check; an unknown resource id makes Toast
        // throw Resources.NotFoundException.
        if (PatchProxy.isSupport(new Object[]{new Integer(resourceId)}, this, changeQuickRedirect, false, 1647, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(resourceId)}, this, changeQuickRedirect, false, 1647, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        Toast.makeText(instance, resourceId, Toast.LENGTH_SHORT).show();
    }

    public void showToastLong(int resourceId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resourceId)}, this, changeQuickRedirect, false, 1648, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(resourceId)}, this, changeQuickRedirect, false, 1648, new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        Toast.makeText(instance, resourceId, Toast.LENGTH_LONG).show();
    }

    public void showToast(int resourceId, int duration) {
        // duration goes straight to Toast, which expects LENGTH_SHORT or LENGTH_LONG.
        if (PatchProxy.isSupport(new Object[]{new Integer(resourceId), new Integer(duration)}, this, changeQuickRedirect, false, 1649, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(resourceId), new Integer(duration)}, this, changeQuickRedirect, false, 1649, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        Toast.makeText(instance, resourceId, duration).show();
    }
}
