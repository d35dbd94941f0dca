/*
 * Runs the launch screen: it screens the device, gets the user through the first-install
 * agreement, optionally waits briefly for a splash ad, initialises app services and then routes to
 * the next screen. Control runs onStart → checkFirstInstall → startInitOrSplash → (SplashHandler
 * polling when ads are enabled) → initApp → initpublic → handleIntent → validatePermissionUrl →
 * navigateNext, and several of these hops go through asynchronous callbacks. Deep-link values
 * parsed in handleIntent, the ad result from requestSplashAd and the poll counters live in
 * instance fields that navigateNext reads later. Most methods first ask PatchProxy whether a patch
 * handles the call; if it does, they return early, using the proxy's result when the method
 * returns a value.
 */
package com.zalsatec.controller.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.zalsatec.AppContext;
import com.zalsatec.Context_Public;
import com.zalsatec.api.request.LoginSplashShowRequest;
import com.zalsatec.authmodule.api.response.ResponseKeys;
import com.zalsatec.authmodule.account.RequestKeys;
import com.zalsatec.authmodule.login.LoginPresenter;
import com.zalsatec.authmodule.model.callback.AuthCallback;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.AppConstants;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.dialog.CustomDialog;
import com.zalsatec.baselibrary.navigation.Navigator;
import com.zalsatec.baselibrary.util.DisplayUtils;
import com.zalsatec.baselibrary.util.LinkExpireUtil;
import com.zalsatec.baselibrary.util.FileHashUtils;
import com.zalsatec.baselibrary.util.Logger;
import com.zalsatec.baselibrary.util.FileSizeUtil;
import com.zalsatec.baselibrary.util.common.AvailabilityGate;
import com.zalsatec.baselibrary.util.common.CommonUtils;
import com.zalsatec.baselibrary.util.common.EnvironmentUtils;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.controller.agreement.AgreementDialogHelper;
import com.zalsatec.controller.agreement.PrivacyAgreementManager;
import com.zalsatec.helper.DomainValidator;
import com.zalsatec.helper.OrderConfig;
import com.zalsatec.helper.StatLogger;
import app.login.LoginTypeManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.ServerSocket;
import java.util.ArrayList;

/**
 * Activity that owns the whole start-up sequence and finishes itself after handing off to another
 * screen, after the agreement is declined, or after an unwanted environment is detected.
 */
public class AppStart extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Tag used when logging failures from the ad response and from domain validation.
     */
    private String logTag = AppStart.class.getSimpleName();

    /**
     * Filled only by an "unlock_file" deep link and may become null if a parameter is missing;
     * otherwise these stay empty strings and are passed as such to the public auth screen.
     */
    private String lockUid = "";
    private String lockNeid = "";
    private String lockNsid = "";
    private String lockPathType = "";
    private String lockPath = "";

    /**
     * Set to the raw query string when it starts with "http", and cleared again if domain
     * validation fails or throws; navigateNext forwards it only when it contains "approvalId".
     */
    private String permissionUrl = "";

    /**
     * Values from the last VIEW deep link, null by default; linkDate is the time the link was
     * opened, not a link value, and linkUrl is blanked for "accessLink" links or when its domain
     * fails validation.
     */
    private String linkUrl, sharePerson, linkDate, fileName, linkFilePassword, linkToken;
    private PreferenceStore userConfig;

    /**
     * Created only when splash ads are enabled; onDestroy clears its pending messages and nulls
     * it.
     */
    private SplashHandler splashHandler;
    /**
     * Milliseconds already spent waiting for the ad, raised by 200 per poll and compared with
     * maxWaitMillis.
     */
    private int waitedMillis = 0;
    private int maxWaitMillis = 1000;
    int adCode = -1;                // -1 until the splash ad response arrives
    /**
     * Stay null unless the ad response carries code 1; they are forwarded unchanged as extras to
     * the next screen.
     */
    String adName, adPath;
    /**
     * Kept so a repeated onStart, for example after returning to the app, does not open a second
     * agreement dialog.
     */
    private CustomDialog.Builder firstInstallDialog;

    /**
     * Initialises app services once start-up may proceed, reached either directly or from the
     * splash poll; the final call to initpublic is what leads on to intent handling and
     * navigation.
     */
    private void initApp(AppStart ct) {
        if (PatchProxy.proxy(new Object[]{ct}, this, changeQuickRedirect, false, 4216, new Class[]{AppStart.class}, Void.TYPE).isSupported) {
            return;
        }
        // Ensures the root storage directory exists before services are started.
        CommonUtils.ensureDirectory(FileSizeUtil.getRootPath());
        saveAndroidId();

        // Both initialisers receive this activity as their context; initpublic then prepares
        // login.
        Context_Public.getInstance().initUmeng(this);
        Context_Public.getInstance().initPush(this);
        initpublic();
    }

    /**
     * Prepares the login configuration for the current server setup, then calls handleIntent on
     * every branch, either immediately or from a callback.
     */
    public void initpublic() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4218, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (ServerConfig.getInstance().isAuthCustom()) {
            // Remote login config is fetched only when enterprise auth is on and both the
            // enterprise code and master URI are non-empty; otherwise intent handling starts at
            // once.
            if (ServerConfig.getInstance().enableEnterpriseAuth() && !TextUtils.isEmpty(ServerConfig.getInstance().getEnterpriseCode())
                    && !TextUtils.isEmpty(ServerConfig.getInstance().getMasterURI())) {
                LoginTypeManager.getInstance().fetchLoginConfig(new LoginTypeManager.LoginConfigCallback() {
                             public static ChangeQuickRedirect changeQuickRedirect;

                             @Override
                             public void onSuccess() {
                                 if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4228, new Class[0], Void.TYPE).isSupported) {
                                     return;
                                 }
                                 handleIntent();
                             }

                             @Override
                             public void onError(String msg) {
                                 if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 4229, new Class[]{String.class}, Void.TYPE).isSupported) {
                                     return;
                                 }
                                 // The error message is shown only when non-empty, but navigation
                                 // continues either way.
                                 if (!TextUtils.isEmpty(msg)) {
                                     ContextBase.getInstance().showToastShort(msg);
                                 }
                                 // Outside private cloud, enterprise auth is switched off; on
                                 // private cloud the default login type end is set to a fixed
                                 // value instead.
                                 if (!EnvironmentUtils.isPrivateCloud()) {
                                     ServerConfig.getInstance().setEnableEnterpriseAuth(false);
                                 } else {
                                     ServerConfig.getInstance().setDefaultLoginTypeEnd("filez_account");
                                 }
                                 handleIntent();
                             }
                         }
                );
            } else {
                handleIntent();
            }
        } else {
            // handleIntent runs straight after these calls; the OAuth config fetch is given no
            // callback, so nothing here waits on it.
            LoginPresenter presenter = new LoginPresenter();
            presenter.fetchOauthConfig((AuthCallback) null);
            presenter.loadDefaultLoginType();
            handleIntent();
        }
    }

    /**
     * Looks for a Frida environment in three ways and returns true on the first hit: a ps output
     * line containing "frida", a name starting with "frida" in /data/local/tmp, or local port
     * 27042 already being bound.
     */
    public boolean isFridaRunning() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4210, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        Process p1 = null;
        String[] processName = {"/system/bin/ps"};
        try {
            // An IOException from running or reading ps is only printed, and the file and port
            // checks still run.
            p1 = Runtime.getRuntime().exec(processName);
            BufferedReader reader = new BufferedReader(new InputStreamReader(p1.getInputStream()));
            String line;

            // Read through the output of the 'ps' command
            while ((line = reader.readLine()) != null) {
                // Check if frida is running
                if (line.contains("frida")) {
                    return true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Check for frida files in the temp folder
        File tmpFolder = new File("/data/local/tmp");
        // listFiles gives null when the folder is missing or unreadable; the loop is then skipped.
        File[] files = tmpFolder.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.getName().startsWith("frida")) {
                    System.out.println("Frida detected: " + file.getName());
                    return true;
                }
            }
        }

        // Check whether the Frida server port is taken
        try {
            // Binding succeeds only if the port is free; any IOException while binding is treated
            // as detection, whatever its cause. The socket is closed right away so the port is not
            // held.
            ServerSocket serverSocket = new ServerSocket(27042);
            serverSocket.close();
        } catch (IOException e) {
            System.out.println("Frida server might be running on port 27042");
            return true;
        }

        return false;
    }

    /**
     * Reports a root environment when an "su" file exists in any of the six listed directories;
     * the search stops at the first match.
     */
    public boolean isSuEnable() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4211, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        String[] places = {"/system/bin/", "/system/xbin/",
                "/system/sbin/", "/sbin/", "/vendor/bin/", "/su/bin/"};
        try {
            for (String where : places) {
                File file = new File(where + "su");
                // A file that exists but cannot be executed does not count.
                if (file.exists() && file.canExecute()) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Only loads the layout, preference store and order configuration; the start-up flow itself
     * begins in onStart, not here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4208, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_start);
        // checkFirstInstall and navigateNext read userConfig later, so it must be set here.
        userConfig = PreferenceStore.getInstance();
        findViewById(R.id.start_root);
        OrderConfig.checkOrder(getApplicationContext());
        if (EnvironmentUtils.isPrivateCloud()) {
            OrderConfig.getEntCodeAuthUri();
        }

        isShowCopyUrl = false;
        // Fetches the latest agreement with false here; after the user accepts the first-install
        // dialog, it is fetched again with true.
        PrivacyAgreementManager.getInstance().fetchLatestAgreement(false);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4212, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Removing all pending messages stops a queued poll from calling initApp after the
        // activity is gone; handleMessage also reads splashHandler, which is null afterwards.
        if (splashHandler != null) {
            splashHandler.removeCallbacksAndMessages(null);
            splashHandler = null;
        }
    }

    /**
     * Runs on every start of the activity, so the environment checks and the first-install check
     * repeat when the user returns to it. Root is checked before Frida; either hit shows a 1500 ms
     * toast and finishes without starting the app.
     */
    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4209, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStart();

        if (isSuEnable()) {
            AppContext.getInstance().showToast("root environment", 1500);
            this.finish();
        } else if (isFridaRunning()) {
            AppContext.getInstance().showToast("frida environment", 1500);
            this.finish();
        } else {
            checkFirstInstall();
        }
    }

    private void saveAndroidId() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4217, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only an MD5 hash of ANDROID_ID is stored in preferences, not the raw value.
        String androidID = FileHashUtils.md5(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        PreferenceStore.getInstance().setAndroidID(androidID);
    }

    /**
     * Chooses between the splash-ad wait and immediate initialisation; both end in initApp.
     */
    private void startInitOrSplash() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4214, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (AppConstants.splashAdEnabled) {
            startSplashCountdown();
        } else {
            initApp(this);
        }
    }

    /**
     * Requests the splash ad and polls every 200 ms until it arrives or the wait limit is reached.
     */
    private void startSplashCountdown() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4215, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The request is sent before the first poll is scheduled, so its response can arrive
        // during the 200 ms wait.
        requestSplashAd();
        splashHandler = new SplashHandler(this);
        // Message what 1 is the only code SplashHandler acts on.
        Message message = splashHandler.obtainMessage(1);
        splashHandler.sendMessageDelayed(message, 200);
    }

    /**
     * Sends the ad request without blocking; the response only updates adCode, adName and adPath,
     * which the poll loop and navigateNext read.
     */
    private void requestSplashAd() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4221, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Picks the image size from the screen ratio: a ratio of 2.0 is above 16/9 ≈ 1.78 and asks
        // for 1080*2340, while exactly 16/9 keeps 1080*1920.
        String resolution = "1080*1920";
        if (DisplayUtils.getScreenRatio(this) > (float) (16.0 / 9)) {
            resolution = "1080*2340";
        }
        BaseRequest request = new LoginSplashShowRequest();
        request.addParam(RequestKeys.sysKey, "Android");
        request.addParam(RequestKeys.featureKey, "ad");
        request.addParam(RequestKeys.languageKey, ServerConfig.getInstance().getCurrentLanguage(ContextBase.getInstance()));
        request.addParam(RequestKeys.resolutionKey, resolution);
        RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(int reqID, org.json.JSONObject data) {
                if (PatchProxy.proxy(new Object[]{reqID, data}, this, changeQuickRedirect, false, 4231, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A null response leaves adCode at -1, so the poll loop waits out its full limit.
                if (data == null) {
                    return;
                }
                try {
                    // Any code other than -1 ends the wait on the next poll; optInt yields 0 when
                    // the code key is missing.
                    adCode = data.optInt(ResponseKeys.codeKey);
                    if (adCode == 1) {
                        // adCode is already set before this can throw, so a malformed data object
                        // is only logged, the wait still ends, and name and path stay null.
                        org.json.JSONObject adObj = data.getJSONObject(ResponseKeys.dataKey);
                        adName = adObj.optString(ResponseKeys.nameKey);
                        adPath = adObj.optString(ResponseKeys.pathKey);
                    }
                } catch (Exception e) {
                    Logger.error(logTag, e.getMessage(), e);
                }
            }
        });

    }

    /**
     * Static, and holds the activity through a WeakReference, so a queued message does not keep a
     * finished activity in memory; if the activity is gone, the message is dropped.
     */
    public static class SplashHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final WeakReference<AppStart> activityRef;

        private SplashHandler(AppStart activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 4232, new Class[]{Message.class}, Void.TYPE).isSupported) {
                return;
            }
            super.handleMessage(msg);
            AppStart activity = activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    case 1:
                        // Keeps polling while under the limit and no ad response has set adCode.
                        // With the 1000 ms limit, messages arrive at about 200, 400, 600, 800 and
                        // 1000 ms, raising waitedMillis to 1000; the message at about 1200 ms
                        // fails the test and calls initApp, so start-up waits at most about 1.2 s.
                        if (activity.waitedMillis < activity.maxWaitMillis && activity.adCode == -1) {
                            activity.waitedMillis += 200;
                            Message message = activity.splashHandler.obtainMessage(1);
                            activity.splashHandler.sendMessageDelayed(message, 200);
                        } else {
                            // No further message is scheduled after this, so the loop calls
                            // initApp once.
                            activity.initApp(activity);
                        }
                        break;
                    default:
                        break;
                }
            }
        }

    }

    /**
     * Reads deep-link and share extras from the launch intent, then starts a chain of domain
     * checks: linkUrl here, then permissionUrl inside validatePermissionUrl, which finally calls
     * navigateNext.
     */
    private void handleIntent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4219, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String type = "";
        Intent intent = getIntent();
        // Link fields are read only for ACTION_VIEW intents that carry data; for other launches
        // they keep their current values.
        if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            Uri uri = intent.getData();
            if (uri != null) {
                // The whole query string, not a single parameter, becomes permissionUrl when it
                // begins with "http".
                if (uri.getQuery() != null && uri.getQuery().startsWith("http")) {
                    permissionUrl = uri.getQuery();
                }
                linkUrl = uri.getQueryParameter("linkurl");
                sharePerson = uri.getQueryParameter("sharePerson");
                // linkDate records the time the link was opened.
                linkDate = LinkExpireUtil.getTime(System.currentTimeMillis());
                fileName = uri.getQueryParameter("fileName");
                linkFilePassword = uri.getQueryParameter("linkFilePassword");
                linkToken = uri.getQueryParameter("linkToken");
                // type is null when the parameter is absent; the TextUtils.equals checks below
                // handle that.
                type = uri.getQueryParameter("type");
                if (TextUtils.equals(type, "unlock_file")) {
                    lockUid = uri.getQueryParameter("lock_uid");
                    lockNeid = uri.getQueryParameter("neid");
                    lockNsid = uri.getQueryParameter("nsid");
                    lockPath = uri.getQueryParameter("path");
                    lockPathType = uri.getQueryParameter("path_type");
                }
            }
        }

        // Share-to-box paths and scene type are read only when the flag is set; the scene type
        // defaults to 1.
        boolean shareToBox = this.getIntent().getBooleanExtra("box.intent.share.to.box", false);
        int sceneType = 1;
        ArrayList<String> paths = null;
        if (shareToBox) {
            paths = this.getIntent().getStringArrayListExtra("box.intent.share.to.box.paths");
            sceneType = this.getIntent().getIntExtra("box.intent.share.scene.type", 1);
        }
        // An "accessLink" link is saved as the copy URL instead of being opened, and clearing
        // linkUrl keeps it out of the navigation extras and the guest-mode test.
        if (TextUtils.equals("accessLink", type)) {
            PreferenceStore.getInstance().setCopyUrl(linkUrl);
            linkUrl = "";
        }

        try {
            // type is reassigned above, so final copies are needed for the anonymous callback to
            // capture these values.
            final String queryType = type;
            final ArrayList<String> pathList = paths;
            final int shareSceneType = sceneType;
            DomainValidator.validateDomain(linkUrl, new DomainValidator.DomainCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onValidated(boolean valid) {
                    if (PatchProxy.proxy(new Object[]{new Byte(valid ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4230, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }
                    // An invalid domain only blanks linkUrl; navigation still continues through
                    // validatePermissionUrl.
                    if (!valid) {
                        linkUrl = "";
                    }
                    validatePermissionUrl(queryType, shareToBox, pathList, shareSceneType);
                }
            });
        } catch (Exception e) {
            // If validation throws, the link is dropped and the chain continues synchronously, so
            // navigation still happens.
            Logger.error(logTag, e.getMessage());
            linkUrl = "";
            validatePermissionUrl(type, shareToBox, paths, sceneType);
        }

    }

    /**
     * Second step of the chain: it is skipped when there is no permission URL, otherwise the URL
     * is validated like linkUrl, and every outcome ends in a navigateNext call.
     */
    private void validatePermissionUrl(final String queryType, final boolean shareToBox, final ArrayList<String> pathList, final int shareSceneType) {
        if (TextUtils.isEmpty(permissionUrl)) {
            navigateNext(queryType, shareToBox, pathList, shareSceneType);
            return;
        }
        try {
            DomainValidator.validateDomain(permissionUrl, new DomainValidator.DomainCallback() {
                @Override
                public void onValidated(boolean valid) {
                    if (!valid) {
                        permissionUrl = "";
                    }
                    navigateNext(queryType, shareToBox, pathList, shareSceneType);
                }
            });
        } catch (Exception e) {
            // As with linkUrl, a throwing validator drops the URL rather than stopping navigation.
            Logger.error(logTag, e.getMessage());
            permissionUrl = "";
            navigateNext(queryType, shareToBox, pathList, shareSceneType);
        }
    }

    /**
     * Shows the agreement dialog only on first install while AvailabilityGate reports unavailable;
     * in every other case start-up continues at once.
     */
    private void checkFirstInstall() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4213, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (userConfig.isFirstInstall() && (!AvailabilityGate.isAvailable())) {
            if (firstInstallDialog == null) {
                firstInstallDialog = new AgreementDialogHelper().showAgreementDialog(this, R.string.start_agreement_accept, R.string.start_agreement_message, getString(R.string.start_agreement_file), new AgreementDialogHelper.DialogCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onPositive() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4226, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        // Clearing the flag first means later launches skip the dialog; start-up
                        // then continues exactly as in the non-first-install case.
                        userConfig.setIsFirstInstall(false);
                        startInitOrSplash();
                        PrivacyAgreementManager.getInstance().fetchLatestAgreement(true);
                    }

                    @Override
                    public void onNegative() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4227, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        // Declining closes the launch screen without initialising anything.
                        finish();
                    }
                });
            }
        } else {
            startInitOrSplash();
        }
    }

    /**
     * Picks the next screen from login state, gesture-lock password and the parsed link, and
     * attaches extras for it. Logged-in users go to MainActivity with link and approval extras
     * only. Logged-out users without a gesture lock go to guest-mode MainActivity or the public
     * auth screen. Users with a gesture lock go to GuestureLockActivity.
     */
    private void navigateNext(String type, boolean shareToBox, ArrayList<String> paths, int sceneType) {
        if (PatchProxy.proxy(new Object[]{type, new Byte(shareToBox ? (byte) 1 : (byte) 0), paths, new Integer(sceneType)}, this, changeQuickRedirect, false, 4220, new Class[]{String.class, Boolean.TYPE, ArrayList.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = null;
        if (ContextBase.isLogin) {
            intent = new Intent(this, MainActivity.class);
            if (!StringUtils.isEmpty(linkUrl)) {

                intent.putExtra("box_intent_link_save", linkUrl);
                intent.putExtra("box_intent_link_date", linkDate);
                intent.putExtra("box_intent_link_persion", sharePerson);
                if (fileName != null) {
                    intent.putExtra("box_intent_link_filename", fileName);
                }
                if (linkFilePassword != null) {
                    intent.putExtra("box_intent_link_file_password", linkFilePassword);
                }
                if (!TextUtils.isEmpty(linkToken)) {
                    intent.putExtra("box_intent_link_token", linkToken);
                }
            }
            // Only permission URLs containing "approvalId" are forwarded.
            if (!TextUtils.isEmpty(permissionUrl) && permissionUrl.contains("approvalId")) {
                intent.putExtra("box_intent_permission_url", permissionUrl);
            }
            startActivity(intent);

            userConfig.setIsGusetMode(false);
        } else {
            if (TextUtils.isEmpty(userConfig.getGuestureLockPassword())) {
                // An opened link without saved credentials continues in guest mode
                if (!StringUtils.isEmpty(linkUrl) && (TextUtils.isEmpty(userConfig.getDomain()) || TextUtils.isEmpty(userConfig.getPasswd()))) {
                    // Both the user id and user name become "guest", and a guest login event is
                    // sent before MainActivity is chosen.
                    userConfig.setIsGusetMode(true);
                    ContextBase.userId = "guest";
                    userConfig.setUserId(ContextBase.userId);
                    userConfig.setUserName(ContextBase.userId);
                    StatLogger.sendLogGuestLogin();
                    intent = new Intent(this, MainActivity.class);
                } else {
                    userConfig.setIsGusetMode(false);

                    // Everything the auth screen needs, including share, link and unlock data,
                    // goes through Navigator; the ad values travel in this bundle.
                    Bundle bundle = new Bundle();
                    bundle.putInt("box_intent_ad_code", adCode);
                    bundle.putString("box_intent_ad_name", adName);
                    bundle.putString("box_intent_ad_path", adPath);
                    bundle.putBoolean("box_intent_app_start", true);
                    Navigator.openPublicAuthWithShare(this, shareToBox, paths, sceneType, linkUrl, permissionUrl, linkDate, sharePerson,
                            fileName, linkFilePassword, linkToken, lockUid, lockNeid, lockNsid, lockPath, lockPathType, bundle);
                    // Disables the transition animation and returns early, skipping the shared
                    // extras below and the final finish call.
                    overridePendingTransition(0, 0);
                    this.finish();
                    return;
                }
            } else {
                // A saved gesture-lock password sends the user through GuestureLockActivity first,
                // carrying the same extras as the guest path.
                userConfig.setIsGusetMode(false);
                intent = new Intent(this, GuestureLockActivity.class);
            }
            // Common extras for the guest and gesture-lock paths; adCode is still -1 here when no
            // ad response arrived.
            intent.putExtra("box_intent_ad_code", adCode);
            intent.putExtra("box_intent_ad_name", adName);
            intent.putExtra("box_intent_ad_path", adPath);
            intent.putExtra("box_intent_app_start", true);

            if (shareToBox) {
                intent.putExtra("box.intent.share.to.box", true);
                intent.putStringArrayListExtra("box.intent.share.to.box.paths", paths);
                intent.putExtra("box.intent.share.scene.type", sceneType);
            }

            // fileName and linkFilePassword are added whenever they are non-null, even if empty,
            // while linkToken must be non-empty.
            if (!StringUtils.isEmpty(linkUrl)) {
                intent.putExtra("box_intent_link_save", linkUrl);
                intent.putExtra("box_intent_link_date", linkDate);
                intent.putExtra("box_intent_link_persion", sharePerson);
                if (fileName != null) {
                    intent.putExtra("box_intent_link_filename", fileName);
                }
                if (linkFilePassword != null) {
                    intent.putExtra("box_intent_link_file_password", linkFilePassword);
                }
                if (!TextUtils.isEmpty(linkToken)) {
                    intent.putExtra("box_intent_link_token", linkToken);
                }
            }

            // Unlock extras are added only for "unlock_file" links.
            if (TextUtils.equals(type, "unlock_file")) {
                intent.putExtra("box_intent_lock_uid", lockUid);
                intent.putExtra("box_intent_lock_file_neid", lockNeid);
                intent.putExtra("box_intent_lock_file_nsid", lockNsid);
                intent.putExtra("box_intent_lock_file_path", lockPath);
                intent.putExtra("box_intent_lock_file_path_type", lockPathType);
            }

            // The biometric flag is added only when it is enabled in preferences; otherwise the
            // extra is absent.
            if (PreferenceStore.getInstance().isBiometric()) {
                intent.putExtra("box_intent_biometric", true);
            }
            startActivity(intent);
        }
        // Reached by the logged-in, guest and gesture-lock paths; the public-auth path has already
        // finished and returned.
        finish();
    }
}
