/*
 * Application object that sets up the app at process start and tears down user state when the
 * session expires. onCreate stores the instance, initialises preferences, runs the patch loader,
 * then sets up push, crash handling, the database, the server address, transfers, notifications
 * and analytics. A foreground listener and the isFromBack flag together report an account event
 * each time a logged-in user brings the app back from the background. sessionOutLogout clears
 * identity and stored session values on the calling thread, then deletes cached file records and
 * resets the HTTP session in the background.
 */
package com.zalsatec;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Looper;

import androidx.multidex.MultiDex;

import com.zalsatec.basecontroller.FileBrowserController;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.database.DatabaseManager;
import com.zalsatec.baselibrary.util.Logger;

import com.zalsatec.baselibrary.util.NotificationHelper;
import com.zalsatec.baselibrary.util.SearchHistory;
import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.zalsatec.baselibrary.util.common.EnvironmentUtils;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.baselibrary.util.otp.totp.TotpGenerator;
import com.zalsatec.hotfix.HotFixPatchLoader;
import com.zalsatec.model.database.TransportDatabaseHelper;
import com.zalsatec.newfile.AppForegroundMonitor;
import com.zalsatec.helper.StatLogger;
import com.zalsatec.stats.tracker.AnalyticsTracker;
import com.zalsatec.transmission.client.TransmissionManager;
import com.zalsatec.f.http.SessionHttpClient;

import crash.report.core.ErrorReporter;

import org.json.JSONArray;

public class AppContext extends ContextBase {
    public static JSONArray mArrayMaiDian;
    public static String sGuesturePassword;
    private static final String BUGLY_APP_ID = "";

    private static final String DOKIT_PRODUCT_ID = "";

    private boolean isFromBack;
    private String token;
    /**
     * Shared preference store; onCreate initialises it before getMaiDianInfo reads it or the
     * logout setters write to it.
     */
    private PreferenceStore mParamsBase = PreferenceStore.getInstance();

    static {
        mArrayMaiDian = new JSONArray();
    }

    /**
     * Returns the instance stored in onCreate, cast to this class.
     */
    public static AppContext getInstance() {
        return (AppContext) instance;
    }

    private void patch() {
        new HotFixPatchLoader().loadPatchIfNeed(this);
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        MultiDex.install(this);
    }

    @Override
    public String getResouceString(int i) {
        return getResources().getString(i);
    }

    @Override
    public String getResourceString(int i) {
        return getResources().getString(i);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before the remaining setup so code run during the later steps can reach the
        // application through getInstance.
        instance = this;
        mParamsBase.init(this);
        patch();
        Context_Public.getInstance().preInitPush(this);

        // The handler is constructed before it is installed, so it captures the default handler
        // that was in place until now.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());
        new Context_Public();
        TransportDatabaseHelper transportDatabaseHelper = new TransportDatabaseHelper(this);
        DatabaseManager.init(transportDatabaseHelper);
        // A missing saved MaiDian array falls back to an empty one, so later code can use the
        // field without a null check.
        mArrayMaiDian = this.mParamsBase.getMaiDianInfo();
        if (mArrayMaiDian == null) {
            mArrayMaiDian = new JSONArray();
        }

        ServerConfig.getInstance().init(this);
        //预装定制版初始化域名
        String domain = ServerConfig.getInstance().getPreinstallDomain();
        Logger.debug("LenovoBox", "onCreate: " + domain);

        // 私有云版本更改地址失效
        if (!StringUtils.isEmpty(domain) && !EnvironmentUtils.isPrivateCloud()) {
            StringBuilder builder = new StringBuilder();
            builder.append(ServerConfig.getInstance().getSchema()).
                    append(domain);
            ServerConfig.getInstance().setMasterURI(builder.toString());
        }

        TransmissionManager.getInstance();
        NotificationHelper.init(this.getApplicationContext());
        ContextBase.mOtpProvider = new TotpGenerator(30, this.getApplicationContext());
        StatLogger.sendLogforLogin();
        ErrorReporter.init(this, BUGLY_APP_ID);
        //App前后台辅助
        AppForegroundMonitor foregroundMonitor = new AppForegroundMonitor();
        foregroundMonitor.register(this, new AppForegroundMonitor.ForegroundListener() {

            @Override
            public void onFront() {
                // Acts only on a return from the background while logged in; the first foreground
                // after launch is skipped because isFromBack starts false.
                if(!isLogin || !isFromBack){
                    return;
                }

                AnalyticsTracker.getInstance().trackEventWithTarget(getApplicationContext(), "ld_account_id", companyName);
                // Reset so the event is sent once per background-to-foreground cycle.
                isFromBack = false;
                Logger.error("AppFrontBackHelper", "onFront()");
            }

            @Override
            public void onBack() {
                isFromBack = true;
                Logger.error("AppFrontBackHelper", "onBack()");
            }

        });
    }

    public void sessionOutLogout() {
        // The push alias is the user id, so it is unbound before the id is cleared.
        Context_Public.getInstance().unBindPushInfo();
        ContextBase.userId = "";
        ContextBase.isLogin = false;
        this.mParamsBase.setSessionId("");
        ContextBase.accountId = "";
        this.mParamsBase.setLastReviewedFolder("");
        this.mParamsBase.setLastReviewedSpace("");
        SearchHistory.getInstance().clearHistory();
        Context_Public.getInstance().profileSignOff();
        FileBrowserController.clear();
        // File records and the HTTP session are cleared off the main thread; execute must be
        // called from the main thread, and this method returns before that work finishes.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... voidArr) {
                FileEntity.deleteAll();
                SessionHttpClient.updateSession(null, "");
                return null;
            }

            @Override
            protected void onPostExecute(Void v) {
            }
        }.execute(new Void[0]);
    }

    /**
     * Logs every uncaught exception, but passes only main-thread exceptions on to the previous
     * default handler; for any other thread the exception is only logged.
     */
    public static class CrashHandler implements Thread.UncaughtExceptionHandler {
        private Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        private Thread mainThread = Looper.getMainLooper().getThread();

        @Override
        public void uncaughtException(Thread thread, Throwable th) {
            Logger.error("CrashHandler", th.getMessage(), th);
            if (this.mainThread == thread) {
                this.defaultHandler.uncaughtException(thread, th);
            }
        }
    }
}
