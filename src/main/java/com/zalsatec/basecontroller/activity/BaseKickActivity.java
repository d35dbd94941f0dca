/*
 * Base FragmentActivity that counts started instances in a static field, hosts the floating window
 * in every screen, and reacts to three app-local broadcasts. Each instance registers its own kick,
 * offline-check and reset-password receivers in onCreate and unregisters them in onDestroy, so a
 * broadcast reaches every created instance that has not yet been destroyed. An offline-check
 * broadcast sends a server request whose non-empty msg is rebroadcast as a reset-password intent,
 * which shows a dialog whose confirmation logs the user out. onStart, onResume and configuration
 * changes rebind the floating window and set its visibility from login state, floating data and
 * orientation.
 */
package com.zalsatec.basecontroller.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.billy.android.swipe.SmartSwipeBack;
import com.zalsatec.Context_Public;
import com.zalsatec.baseapi.request.OfflineCheckRequest;
import com.zalsatec.basecontroller.helper.FileOperationHelperBase;
import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.navigation.Navigator;
import com.zalsatec.baselibrary.util.Logger;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baseview.floatwindow.FloatWindowManager;
import com.zalsatec.baseview.floatwindow.FloatingMagnetView;
import com.zalsatec.baseview.floatwindow.MagnetViewListener;
import com.zalsatec.constants.ApiParams;
import com.zalsatec.baselibrary.util.common.Dialogs;

public class BaseKickActivity  extends FragmentActivity {
    public FileOperationHelperBase mFileOperationHelper;
    private KickOfflineReceiver kickOfflineReceiver;
    private ResetPwdReceiver resetPwdReceiver;
    private OfflineCheckReceiver offlineCheckReceiver;
    /**
     * When true, a kick broadcast finishes this activity; the shared floating data is cleared
     * either way.
     */
    public boolean isKickFinish = true;
    /**
     * Written when the last started instance stops, that is when the app goes to the background.
     */
    private long lastStopTime = System.currentTimeMillis();
    /**
     * Reset only when the first instance starts after the count has reached zero.
     */
    private long startTime = System.currentTimeMillis();
    /**
     * Tracks the current orientation; while true the floating view is hidden.
     */
    protected boolean landscape = false;
    /**
     * Static, so shared by all instances: the number of instances between onStart and onStop.
     */
    private static int activeActivityCount;

    @Override
    public void onStart() {
        super.onStart();
        Logger.debug("currentActivity", this.getComponentName().getClassName() + ": onStart");

        // Example: screen A stops and the count drops to 0, then screen B starts and sees 0, so
        // startTime is reset as the app returns to the foreground.
        if (BaseKickActivity.activeActivityCount == 0) {
            startTime = System.currentTimeMillis();
        }

        BaseKickActivity.activeActivityCount++;


        // Every start rebinds the single floating window manager to this activity and installs a
        // listener that toggles the preview on magnet view events.
        FloatWindowManager.getInstance().bindActivity(this);
        FloatWindowManager.getInstance().attachToDefaultContainer();
        FloatWindowManager.getInstance().setMagnetListener(new MagnetViewListener() {
            @Override
            public void onMagnetViewEvent(FloatingMagnetView view) {
                FloatWindowManager.getInstance().togglePreview();
            }
        });
        // After the attach above, this mainly refreshes visibility; it attaches again only if the
        // tagged view is missing.
        checkShowFloatUi();
    }

    public FileEntity getPreviewCurrentFile() {
        return null;
    }

    /**
     * 离线检查
     */
    private void checkOffline() {
        // one check at a time: the guard is cleared when its reply (or failure) comes back
        if (PreferenceStore.getInstance().getOfflineCheck())
            return;
        PreferenceStore.getInstance().setOfflineCheck(true);

        BaseRequest request = new OfflineCheckRequest();
        // The check identifies the user, the device and the current session from stored values.
        request.addParam("uid", ContextBase.userId)
                .addParam(ApiParams.DEVICE_ID, PreferenceStore.getInstance().getAndroidId())
                .addParam(ApiParams.SESSION_ID, PreferenceStore.getInstance().getSessionId());
        RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {
            @Override
            public void onResult(int code, org.json.JSONObject result) {
                PreferenceStore.getInstance().setOfflineCheck(false);
                try {
                    if (result != null) {
                        // Only ResponseCode 200 with a non-empty msg leads to the reset-password
                        // broadcast; a missing ResponseCode throws and is caught below.
                        if (result.getInt("ResponseCode") == 200) {
                            Log.e("OfflineCheckResult1=", result.toString());
                            String msg = result.optString("msg", "");
                            if (!TextUtils.isEmpty(msg)) {
                                Intent intent = new Intent("BOX_INTENT_RESET_PWD");
                                intent.putExtra("message", msg);
                                // Sent through the application context, so the ResetPwdReceiver of
                                // each live instance gets it and each can show its own dialog.
                                ContextBase.getInstance().sendBroadcast(intent);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                PreferenceStore.getInstance().setOfflineCheck(false);
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // The guard keeps the shared count from dropping below zero.
        if (BaseKickActivity.activeActivityCount > 0) {
            BaseKickActivity.activeActivityCount--;
        }

        if (BaseKickActivity.activeActivityCount == 0) {
            lastStopTime = System.currentTimeMillis();
        }
    }


    /**
     * 初始化滑动返回
     */
    private void initSlidingBack() {
        if (!enableSlidingBack()) {
            return;
        }
        // The filter registered at application level asks each activity whether it allows sliding
        // back; activities outside this hierarchy never get it.
        SmartSwipeBack.activitySlidingBack(this.getApplication(), new SmartSwipeBack.ActivitySwipeBackFilter() {
            @Override
            public boolean onFilter(Activity activity) {
                try {
                    if (activity instanceof BaseKickActivity) {
                        return ((BaseKickActivity) activity).enableSlidingBack();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return false;
            }
        });
    }

    public boolean enableSlidingBack() {
        // Default false, so initSlidingBack returns at once unless a subclass overrides this.
        return false;
    }

    public void checkShowFloatUi() {
        try {
            // Attaches the floating view only when no view tagged "EnFloatingView" is in this
            // activity's content; a failure is only logged.
            if (getWindow().getDecorView().findViewById(android.R.id.content).findViewWithTag("EnFloatingView") == null) {
                FloatWindowManager.getInstance().bindActivity(this);
                FloatWindowManager.getInstance().attachToDefaultContainer();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Hidden when logged out, with no floating data, or in landscape; shown otherwise.
        if (!ContextBase.isLogin || ContextBase.mFloatData == null || ContextBase.mFloatData.size() <= 0 || landscape) {
            FloatWindowManager.getInstance().getFloatView().setVisibility(View.GONE);
        } else {
            FloatWindowManager.getInstance().getFloatView().setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Android calls this only for configuration changes the activity handles itself, so the
        // flag is refreshed here before visibility.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscape = true;
        } else {
            landscape = false;
        }
        checkShowFloatUi();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.debug("currentActivity", this.getComponentName().getClassName() + ": onCreate");
        kickOfflineReceiver = new KickOfflineReceiver();
        IntentFilter filter = new IntentFilter("box_intent_kick_offline");
        // Not exported, so other apps cannot deliver this action; the matching unregisterReceiver
        // is in onDestroy.
        ContextCompat.registerReceiver(this, kickOfflineReceiver, filter, null, null, ContextCompat.RECEIVER_NOT_EXPORTED);

        resetPwdReceiver = new ResetPwdReceiver();
        IntentFilter resetPwdFilter = new IntentFilter("BOX_INTENT_RESET_PWD");
        ContextCompat.registerReceiver(this, resetPwdReceiver, resetPwdFilter, null, null, ContextCompat.RECEIVER_NOT_EXPORTED);

        offlineCheckReceiver = new OfflineCheckReceiver();
        IntentFilter offlineCheckFilter = new IntentFilter("BOX_INTENT_OFFLINE_CHECK");
        ContextCompat.registerReceiver(this, offlineCheckReceiver, offlineCheckFilter, null, null, ContextCompat.RECEIVER_NOT_EXPORTED);
        mFileOperationHelper = new FileOperationHelperBase(this);
        initSlidingBack();
        // Sets the starting orientation from the current configuration, because
        // onConfigurationChanged reports only later changes.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscape = true;
        } else {
            landscape = false;
        }
        checkShowFloatUi();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.debug("currentActivity", this.getComponentName().getClassName() + ": onDestroy");
        // Detaches the floating window and releases all three receivers registered in onCreate;
        // cancelling pending requests may fail, which is only logged.
        FloatWindowManager.getInstance().detachFromActivity(this);
        unregisterReceiver(kickOfflineReceiver);
        unregisterReceiver(resetPwdReceiver);
        unregisterReceiver(offlineCheckReceiver);
        try {
            RequestManager.cancel(this);
        } catch (Exception e) {
            Logger.debug("currentActivity", e.getMessage(), e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.debug("currentActivity", this.getComponentName().getClassName() + ": onResume");
        checkShowFloatUi();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    public class KickOfflineReceiver extends BroadcastReceiver {

        KickOfflineReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), "box_intent_kick_offline")) {
                // Clearing the shared floating data makes later visibility checks in other
                // instances hide the floating view.
                ContextBase.mFloatData.clear();
                if (isKickFinish)
                    finish();
            }
        }
    }

    public class OfflineCheckReceiver extends BroadcastReceiver {

        OfflineCheckReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), "BOX_INTENT_OFFLINE_CHECK")) {
                checkOffline();
            }
        }
    }

    public class ResetPwdReceiver extends BroadcastReceiver {

        ResetPwdReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (TextUtils.equals(intent.getAction(), "BOX_INTENT_RESET_PWD")) {
                    String msg = intent.getStringExtra("message");
                    // An empty or missing message shows no dialog.
                    if (!TextUtils.isEmpty(msg))
                        Dialogs.showKickOfflineDialog(BaseKickActivity.this, msg, new Dialogs.ActionCallback() {
                            @Override
                            public void onAction() {
                                // On confirmation the server session is ended, the stored session
                                // id and password and the global login fields are cleared before
                                // navigating, so the next screen sees a logged-out state.
                                Context_Public.getInstance().sessionOutLogout();
                                PreferenceStore.getInstance().setSessionId("");
                                PreferenceStore.getInstance().setPasswd("");
                                ContextBase.userId = "";
                                ContextBase.isLogin = false;
                                ContextBase.mFloatData.clear();
                                ContextBase.accountId = "";
                                Navigator.openShareToBox(BaseKickActivity.this, false, null);
                            }
                        });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
