/*
 * Shows a full-screen activity that downloads a set of remote bundles through DynamicReleaseApi,
 * then asks the caller's callback to install them and reports the outcome. A caller uses
 * startPage, which parks the callback in a static map under a numeric token and launches the page
 * with the config and token. onCreate takes both back, then decides from network type and total
 * bundle size whether to start downloading on its own; otherwise it waits for the main button.
 * Every transition goes through setState, which posts to the main-thread handler, and
 * onStateChanged then opens dialogs, starts the download or runs the install. Download events
 * arrive through a DynamicReleaseObserver subclass, and exits end in callback.onFinish or
 * callback.onFailed together with a behavior log event.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.page;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.alipay.android.phone.mobilecommon.dynamicrelease.DynamicReleaseApi;
import com.alipay.android.phone.mobilecommon.dynamicrelease.R;
import com.alipay.android.phone.mobilecommon.dynamicrelease.callback.DynamicReleaseObserver;
import com.alipay.android.phone.mobilecommon.dynamicrelease.util.NetworkUtil;
import com.alipay.mobile.antui.basic.AUButton;
import com.alipay.mobile.antui.basic.AUImageView;
import com.alipay.mobile.antui.basic.AURelativeLayout;
import com.alipay.mobile.antui.basic.AUTextView;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.antui.dialog.AUProgressDialog;
import com.alipay.mobile.antui.load.AULineProgressBar;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.quinox.asynctask.AsyncTaskExecutor;
import com.alipay.mobile.quinox.bundle.MPaaSRemoteBundle;

import java.text.DecimalFormat;
import java.util.Locale;

public class BundleDownloadPage extends BaseActivity {
    public static final String TAG = "BundleDownloadPage";

    /**
     * Callbacks waiting for their page instance, keyed by the token passed in the launch
     * parameters; onCreate removes the entry, so each token is looked up once.
     */
    private static SparseArray<BundleDownloadPageCallback> pageCallbacks = new SparseArray<BundleDownloadPageCallback>();
    /**
     * Incremented before each put, so the first token is 1 and never equals the default 0 that
     * onCreate reads when the extra is absent.
     */
    private static int tokenCounter = 0;

    private BundleDownloadPageConfig config;
    private BundleDownloadPageCallback callback;

    private AURelativeLayout rootLayout;
    private AUImageView imageView;
    private AUTextView titleView;
    private AULineProgressBar progressBar;
    private AUTextView subTitleView;
    private AUButton mainButton;
    private AUButton skipButton;
    private TextView cancelButton;
    private AUProgressDialog progressDialog;

    /**
     * The cancel-confirmation dialog, built once and reused on later cancels; it is dismissed when
     * installing or finishing so it cannot stay over the page.
     */
    private AUNoticeDialog noticeDialog;
    /**
     * Created with the activity on the main thread, so runnables posted here by setState and by
     * the progress observer run on the UI thread.
     */
    private Handler handler = new Handler();

    /**
     * True when onCreate starts the download without user input; the page layout is then hidden,
     * and showProgressDialog and dismissProgressDialog act only in this mode, so the progress
     * dialog is the visible feedback.
     */
    private boolean autoDownload = false;

    /**
     * Page states; setState moves between them and onStateChanged acts on the target. NO_DOWNLOAD
     * and ERR_EXIT have no entry action, and ERR_EXIT is terminal because setState refuses all
     * later changes.
     */
    enum STATE {
        NO_DOWNLOAD,
        DOWNLOADING,
        INSTALLING,
        SKIPING,
        CANCELING,
        FINISH,
        DOWNLOAD_FAILED,
        INSTALL_FAILED,
        ERR_EXIT
    }

    /**
     * The callback is stored before launching so that onCreate can find it by the token carried in
     * params.
     */
    public static void startPage(BundleDownloadPageConfig config, BundleDownloadPageCallback callback) {
        tokenCounter++;
        pageCallbacks.put(tokenCounter, callback);

        MicroApplicationContext context = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
        Bundle params = new Bundle();
        params.putParcelable("download_page_config", config);
        params.putInt("download_page_token", tokenCounter);

        context.startApp(null, "21000002", params);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        config = getIntent().getParcelableExtra("download_page_config");
        int token = getIntent().getIntExtra("download_page_token", 0);
        // The callback is removed right after lookup so the static map does not keep holding it
        // once this page has taken it.
        callback = pageCallbacks.get(token);
        pageCallbacks.remove(token); //remove after get

        setContentView(R.layout.activity_bundle_download);

        initViews();

        // Bundles up to this size start on their own over cellular; if the config service lookup
        // or parsing fails, the exception is logged and this default of 512000 bytes stays.
        long autoThresh = 500 * 1024; //默认阈值 500KB
        try {
            ConfigService mgr = (ConfigService) findServiceByInterface(ConfigService.class.getName());
            String autoThreshConfig = mgr.getConfig("bundle_download_page_auto_threshold");
            autoThresh = Long.parseLong(autoThreshConfig);
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().warn(TAG, t);
        }

        // Sum of the remote sizes of all requested bundles; a failure while summing leaves the
        // partial total reached so far, which can be 0.
        long bundleSize = 0;
        try {
            for (String bundleName : config.bundleNames) {
                bundleSize += MPaaSRemoteBundle.getInstance().getRemoteBundleSize(bundleName);
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().warn(TAG, e);
        }
        final String bundleSizeStr = formatSize(bundleSize);

        // This replaces any subTitle from the config set in initViews with the default subtitle
        // text followed by the formatted size.
        subTitleView.setText(getString(R.string.download_subtitle) + bundleSizeStr);

        //非Wifi环境下，大包省流量。
        NetworkUtil.NetworkLevel netStatus = NetworkUtil.getNetworkLevel(this);
        // Over Wi-Fi any non-negative threshold auto-starts regardless of size. Over 3G, 4G or 5G
        // the total must be known and within a positive threshold, e.g. 300000 bytes against the
        // 512000 default auto-starts while 600000 does not. Any other network level leaves
        // autoDownload false.
        if (NetworkUtil.NetworkLevel.LEVEL_WIFI == netStatus) {
            autoDownload = (autoThresh >= 0);
        } else if (NetworkUtil.NetworkLevel.LEVEL_5G == netStatus ||
                NetworkUtil.NetworkLevel.LEVEL_4G == netStatus ||
                NetworkUtil.NetworkLevel.LEVEL_3G == netStatus) {
            autoDownload = autoThresh > 0 && bundleSize > 0 && bundleSize <= autoThresh;
        }
        if (autoDownload) {
            // The page is hidden rather than removed, so the progress dialog is the only visible
            // UI while downloading.
            rootLayout.setVisibility(View.INVISIBLE);
            setState(STATE.DOWNLOADING);
        }
    }

    @SuppressLint("DefaultLocale")
    private static String formatSize(long s) {
        float text = 1.f * s;
        String suffic = "B";
        if (text < 1024) {
            suffic = "B";
        } else if ((text /= 1024) < 1024) {
            suffic = "KB";
        } else if ((text /= 1024) < 1024) {
            suffic = "MB";
        } else {
            text /= 1024;
            suffic = "GB";
        }
        return String.format(Locale.getDefault(), "%.2f" + suffic, text);
    }

    /**
     * Binds the views and applies the config; it must run after setContentView and before onCreate
     * writes the size subtitle.
     */
    private void initViews() {
        rootLayout = (AURelativeLayout) findViewById(R.id.bundle_download_page);
        imageView = (AUImageView) findViewById(R.id.img);
        titleView = (AUTextView) findViewById(R.id.title);
        progressBar = (AULineProgressBar) findViewById(R.id.progress);
        subTitleView = (AUTextView) findViewById(R.id.subTitle);
        mainButton = (AUButton) findViewById(R.id.mainButton);
        skipButton = (AUButton) findViewById(R.id.skipButton);
        cancelButton = (AUButton) findViewById(R.id.cancelButton);

        mainButton.setOnClickListener(clickListener);
        skipButton.setOnClickListener(clickListener);
        cancelButton.setOnClickListener(clickListener);
        imageView.setOnClickListener(clickListener);
        if (config.canSkip) {
            skipButton.setVisibility(View.VISIBLE);
        } else {
            skipButton.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(config.title)) {
            titleView.setText(config.title);
        }
        if (!TextUtils.isEmpty(config.subTitle)) {
            subTitleView.setText(config.subTitle);
        }

        // Progress is kept in 0..100, matching the percent computed in updateProgress.
        progressBar.setProgress(0);
        progressBar.setMax(100);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        dismissProgressDialog();

        // Leaving in any state other than FINISH or ERR_EXIT, such as pressing back mid-download,
        // is reported to the callback as code 3; errorExit itself sets ERR_EXIT, so pages that
        // already exited through it are not reported twice.
        if (!(state == STATE.FINISH || state == STATE.ERR_EXIT)) {
            errorExit(3, "user back");
        }
    }

    private OnClickListener clickListener = new OnClickListener();

    /**
     * Routes clicks by view id; the image click cancels the download rather than closing the page.
     */
    private class OnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.mainButton) {
                onMainButtonClick();
            } else if (v.getId() == R.id.skipButton) {
                onSkipButtonClick();
            } else if (v.getId() == R.id.cancelButton) {
                onCancelButtonClick();
            } else if (v.getId() == R.id.img) {
                onCancelImgClick();
            }
        }
    }

    /**
     * Read by click handlers on the UI thread; it changes only inside the posted runnable in
     * setState and directly in errorExit.
     */
    private STATE state = STATE.NO_DOWNLOAD;

    /**
     * Can be called from any thread: it checks ERR_EXIT at call time, then defers the actual
     * change to the handler so transitions apply in posting order on the UI thread. Posting the
     * state that is already current is logged and has no effect, so a repeated DOWNLOADING does
     * not start a second download.
     */
    private synchronized void setState(final STATE newState) {
        if (state == STATE.ERR_EXIT) {

            LoggerFactory.getTraceLogger().warn(TAG, "setState but already err exit " + newState);
            return;
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                STATE lastState = state;
                state = newState;

                if (lastState == newState) {
                    LoggerFactory.getTraceLogger().warn(TAG,
                            "setState fromState == state " + lastState + config.bundleNames);
                    return;
                }

                onStateChanged(lastState, newState);
            }
        });
    }

    /**
     * Runs the entry action of the new state; fromState matters only for DOWNLOADING, where
     * startDownload uses it to tell a fresh start from a return out of the cancel dialog.
     */
    private void onStateChanged(STATE fromState, STATE state) {

        LoggerFactory.getTraceLogger().debug(TAG,
                "setState from " + fromState + " to " + state + " " + config.bundleNames);

        switch (state) {
            case DOWNLOADING: {
                startDownload(fromState);
            }
            break;
            case DOWNLOAD_FAILED: {
                showDownloadFailedDialog();
            }
            break;
            case INSTALL_FAILED: {
                showInstallFailedDialog();
            }
            break;
            case INSTALLING: {
                startInstall();
            }
            break;
            case SKIPING: {
                showSkipDialog();
            }
            break;
            case CANCELING: {
                showCancelDialog();
            }
            break;
            case FINISH: {
                finishAfterInstant();
            }
            break;
            default:
                break;
        }
    }

    /**
     * Reached when the install callback returns true; it closes both dialogs, logs success as code
     * 0, finishes the activity and then calls onFinish on a background thread. Because state is
     * already FINISH here, onDestroy does not report a failure.
     */
    private void finishAfterInstant() {

        dismissProgressDialog();
        if (noticeDialog != null) {
            noticeDialog.dismiss();
        }

        reportBehavior(0, "success");
        LoggerFactory.getTraceLogger().debug(TAG, "trigger onFinish when install finished instantly, no click in need " + config.bundleNames);
        finish();
        AsyncTaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                callback.onFinish();
            }
        }, BundleDownloadPageCallback.class.getSimpleName());

    }

    /**
     * Shows the installing UI with the cancel button disabled, then runs callback.onInstall off
     * the UI thread; its boolean result picks FINISH or INSTALL_FAILED through setState.
     */
    private void startInstall() {

        dismissProgressDialog();
        showProgressDialog(getString(R.string.installing));

        titleView.setText(getString(R.string.installing));
        subTitleView.setVisibility(View.GONE);
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setEnabled(false); //取消按钮禁用
        mainButton.setVisibility(View.GONE);
        skipButton.setVisibility(View.GONE);

        progressBar.setVisibility(View.VISIBLE);
        // The bar is pinned at 100 because the download is complete; install has no progress of
        // its own.
        progressBar.setProgress(100);

        if (noticeDialog != null) {
            noticeDialog.dismiss();
        }
        AsyncTaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {

                if (callback.onInstall()) {
                    setState(STATE.FINISH);
                } else {
                    setState(STATE.INSTALL_FAILED);
                }
            }
        }, BundleDownloadPageCallback.class.getSimpleName());
    }

    /**
     * Replaces any current progress dialog; the dialog is built on the UI thread and skipped if
     * the activity is finishing, and a failed show clears the field so later dismissals do
     * nothing.
     */
    private void showProgressDialog(final String message) {
        // 自动下载才需要dialog
        if (!autoDownload) {
            return;
        }
        dismissProgressDialog();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                progressDialog = new AUProgressDialog(BundleDownloadPage.this);
                progressDialog.setCancelable(false);
                progressDialog.setMessage(message);
                progressDialog.setCanceledOnTouchOutside(false);
                try {
                    progressDialog.show();
                } catch (Throwable t) {
                    LoggerFactory.getTraceLogger().warn(TAG, t);
                    progressDialog = null;
                }
            }
        });
    }

    private void dismissProgressDialog() {
        if (!autoDownload) {
            return;
        }
        // Both dismiss and show go through runOnUiThread, so they take effect in the order they
        // were called.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null && progressDialog.isShowing() && !isFinishing()) {
                    try {
                        progressDialog.dismiss();
                    } catch (Throwable t) {
                        LoggerFactory.getTraceLogger().warn(TAG, t);
                    } finally {
                        // Cleared in finally so a dismiss that throws still drops the reference.
                        progressDialog = null;
                    }
                }
            }
        });
    }

    /**
     * Retry re-enters INSTALLING, which calls onInstall again; exit reports code 5 and closes the
     * page.
     */
    private void showInstallFailedDialog() {

        dismissProgressDialog();

        AUNoticeDialog dialog = new AUNoticeDialog(this,
                getString(R.string.install_failed),
                getString(R.string.install_failed_info),
                getString(R.string.install_retry),
                getString(R.string.exit),
                false);

        dialog.setPositiveListener(new AUNoticeDialog.OnClickPositiveListener() {
            @Override
            public void onClick() {
                setState(STATE.INSTALLING);
            }
        });
        dialog.setNegativeListener(new AUNoticeDialog.OnClickNegativeListener() {
            @Override
            public void onClick() {
                errorExit(5, "install failed");
                finish();
            }
        });
        dialog.show();
    }

    /**
     * Retry is accepted by startDownload because DOWNLOAD_FAILED is one of its allowed previous
     * states; exit reports code 4.
     */
    private void showDownloadFailedDialog() {

        dismissProgressDialog();

        AUNoticeDialog dialog = new AUNoticeDialog(this,
                getString(R.string.download_failed),
                getString(R.string.download_failed_info),
                getString(R.string.download_retry),
                getString(R.string.exit),
                false);

        dialog.setPositiveListener(new AUNoticeDialog.OnClickPositiveListener() {
            @Override
            public void onClick() {
                setState(STATE.DOWNLOADING);
            }
        });
        dialog.setNegativeListener(new AUNoticeDialog.OnClickNegativeListener() {
            @Override
            public void onClick() {
                errorExit(4, "download failed");
                finish();
            }
        });
        dialog.show();
    }

    /**
     * Continuing returns to DOWNLOADING from CANCELING, which startDownload ignores, so the
     * running download carries on instead of restarting; confirming reports code 2, and the
     * cancelDownload in errorExit stops it.
     */
    private synchronized void showCancelDialog() {

        dismissProgressDialog();

        if (noticeDialog == null) {
            AUNoticeDialog dialog = new AUNoticeDialog(this,
                    "",
                    getString(R.string.cancel_info),
                    getString(R.string.goon_download),
                    getString(R.string.cancel_confirm),
                    false);

            dialog.setPositiveListener(new AUNoticeDialog.OnClickPositiveListener() {
                @Override
                public void onClick() {
                    AsyncTaskExecutor.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            setState(STATE.DOWNLOADING);
                        }
                    }, BundleDownloadPageCallback.class.getSimpleName());
                }
            });
            dialog.setNegativeListener(new AUNoticeDialog.OnClickNegativeListener() {
                @Override
                public void onClick() {
                    errorExit(2, "user cancel");
                    finish();
                }
            });
            dialog.show();

            // Kept so a second cancel reshows the same dialog.
            noticeDialog = dialog;
        } else {
            noticeDialog.show();
        }
    }

    /**
     * Opened only from NO_DOWNLOAD; the positive button confirms skipping and reports code 1,
     * while the negative one starts the download from SKIPING.
     */
    private void showSkipDialog() {

        dismissProgressDialog();

        String skipContent = TextUtils.isEmpty(config.skipContent) ?
                getString(R.string.skip_info) : config.skipContent;
        AUNoticeDialog dialog = new AUNoticeDialog(this,
                "",
                skipContent,
                getString(R.string.skip_confirm),
                getString(R.string.no_skip),
                false);

        dialog.setPositiveListener(new AUNoticeDialog.OnClickPositiveListener() {
            @Override
            public void onClick() {
                errorExit(1, "user skip");
                finish();
            }
        });
        dialog.setNegativeListener(new AUNoticeDialog.OnClickNegativeListener() {
            @Override
            public void onClick() {
                setState(STATE.DOWNLOADING);
            }
        });
        dialog.show();
    }

    private void onSkipButtonClick() {
        if (state == STATE.NO_DOWNLOAD) {
            setState(STATE.SKIPING);
        }
    }

    private void onCancelButtonClick() {
        //下载中才能取消
        if (state == STATE.DOWNLOADING) {
            setState(STATE.CANCELING);
        }
    }

    private DRCallBack downloadCallBack = new DRCallBack();

    /**
     * Its methods touch views only through handler posts or setState, so it does not depend on
     * which thread the release API reports on.
     */
    private class DRCallBack extends DynamicReleaseObserver {

        @Override
        public void onStart(int moduleCount, long totalLength) {
            super.onStart(moduleCount, totalLength);
        }

        @Override
        public void onDownloadProgressUpdate(String moduleName, final double percentage, final double totalPercent) {
            super.onDownloadProgressUpdate(moduleName, percentage, totalPercent);

            handler.post(new Runnable() {
                @Override
                public void run() {
                    updateProgress(totalPercent);
                }
            });
        }

        @Override
        public void onError(int errorCode, String errorMessage) {
            super.onError(errorCode, errorMessage);

            LoggerFactory.getTraceLogger().warn(TAG,
                    "onError errorCode = " + errorCode + " errorMsg = " + errorMessage);

            setState(STATE.DOWNLOAD_FAILED);
        }

        @Override
        public void onDownloadFailed(String module, int errorCode, String errorMessage) {
            super.onDownloadFailed(module, errorCode, errorMessage);

            //下载失败
            LoggerFactory.getTraceLogger().warn(TAG,
                    "onDownloadFailed errorCode = " + errorCode + " errorMsg = " + errorMessage);

            // 相当于onError
            onError(errorCode, errorMessage);
        }

        @Override
        public void onDownloadCancelled(String module) {
            super.onDownloadCancelled(module);
        }

        @Override
        public void onFinish(boolean needRestart) {
            super.onFinish(needRestart);

            LoggerFactory.getTraceLogger().warn(TAG,
                    "onFinish needRestart = " + needRestart);

            setState(STATE.INSTALLING);
        }
    }

    /**
     * This cancels the download and, if one was running, moves the page to DOWNLOAD_FAILED.
     */
    private void onCancelImgClick() {
        // The cancel is requested whatever the state; only a running download also switches to the
        // failed dialog, which lets the user retry or exit.
        downloadCallBack.cancelDownload();
        if (state == STATE.DOWNLOADING) {
            setState(STATE.DOWNLOAD_FAILED);
        }
    }

    /**
     * In FINISH the button repeats the onFinish callback on a background thread; other states
     * ignore the click.
     */
    private void onMainButtonClick() {
        if (state == STATE.NO_DOWNLOAD) {
            setState(STATE.DOWNLOADING);
        } else if (state == STATE.FINISH) {
            LoggerFactory.getTraceLogger().debug(TAG, "onFinishClick " + config.bundleNames);
            AsyncTaskExecutor.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    callback.onFinish();
                }
            }, BundleDownloadPageCallback.class.getSimpleName());
        }
    }

    /**
     * 开始下载
     */
    private void startDownload(STATE fromState) {

        // Only a fresh start, a return from the skip dialog or a retry starts work; DOWNLOADING
        // re-entered from CANCELING returns here because that download was never stopped.
        if (!(fromState == STATE.NO_DOWNLOAD ||
                fromState == STATE.SKIPING ||
                fromState == STATE.DOWNLOAD_FAILED)) {
            return;
        }

        // Bundles already present skip straight to installing without changing the download UI.
        if (DynamicReleaseApi.getInstance(getApplicationContext()).isBundleExist(config.bundleNames)) {
            setState(STATE.INSTALLING);
            return;
        }

        // The request is made before the UI switches; progress and results come back through
        // downloadCallBack.
        DynamicReleaseApi.getInstance(getApplicationContext()).requireBundle(config.bundleNames, downloadCallBack);
        imageView.setBackgroundResource(R.drawable.downloading);
        mainButton.setVisibility(View.GONE);
        skipButton.setVisibility(View.GONE);
        cancelButton.setVisibility(View.VISIBLE);
        cancelButton.setEnabled(true); //init cancel button enabled
        subTitleView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
        titleView.setText(getString(R.string.downloading) + "（0%）");

        showProgressDialog(getString(R.string.downloading));
    }


    /**
     * 动态发布下载进度更新
     */
    private void updateProgress(double percentage) {
        new DecimalFormat("0.00");

        // For example 0.456 becomes 45, since the cast truncates.
        int percent = (int) (percentage * 100);
        progressBar.setProgress(percent);
        titleView.setText(getString(R.string.downloading) + "（" + percent + "%）");
    }

    /**
     * Sends one behavior event with the bundle list, code and message; it does nothing when config
     * or its bundle list is missing.
     */
    private void reportBehavior(int errCode, String errMsg) {
        if (config == null || config.bundleNames == null) {
            return;
        }
        Behavor reportBehavor = new Behavor();
        reportBehavor.setAppID(TAG);
        reportBehavor.setBehaviourPro(TAG);
        reportBehavor.setParam1(config.bundleNames.toString());
        reportBehavor.setParam2(String.valueOf(errCode));
        reportBehavor.setParam3(errMsg);
        LoggerFactory.getBehavorLogger().event(null, reportBehavor);

        LoggerFactory.getTraceLogger().debug(TAG, "report bundleNames = " +
                config.bundleNames.toString() + " errCode = " + errCode + " errMsg = " + errMsg);
    }

    /**
     * 退出页面的错误提示。 结果会返回给callback.
     *
     * @param errCode 错误码
     */
    private synchronized void errorExit(final int errCode, final String errMsg) {

        // Codes passed in are 1 skip, 2 cancel, 3 leaving via onDestroy, 4 download failed and 5
        // install failed; 0 is used only for success in finishAfterInstant.
        LoggerFactory.getTraceLogger().warn(TAG, "errExit errCode = " + errCode + " errMsg = " + errMsg);

        // Set directly rather than through setState so it takes effect at once: later setState
        // calls are refused and onDestroy will not report again.
        state = STATE.ERR_EXIT;

        // 都失败了，就取消下载吧
        if (downloadCallBack != null) {
            downloadCallBack.cancelDownload();
        }
        // onFailed runs on a background thread, after the state has already changed.
        AsyncTaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                callback.onFailed(errCode, errMsg);
            }
        }, BundleDownloadPageCallback.class.getSimpleName());

        reportBehavior(errCode, errMsg);
    }

}
