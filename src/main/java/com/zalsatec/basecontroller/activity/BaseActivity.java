/*
 * Base activity that sets up each screen: when the system recreates it from saved state it
 * restarts the app, then it hides the title bar, chooses the orientation, creates a loading dialog
 * and makes the status bar transparent with dark icons. One second after every resume it passes
 * the clipboard to a parser, which is created lazily and then reused, unless isShowCopyUrl is
 * false. Permission requests keep the caller's callback in a single field, and the system result
 * is reduced to one granted-or-not flag for it. Orientation requests go through an override that
 * drops them on API 26 for translucent or floating windows.
 */
package com.zalsatec.basecontroller.activity;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.navigation.Navigator;
import com.zalsatec.baselibrary.util.AppManager;
import com.zalsatec.baselibrary.util.Logger;
import com.zalsatec.baselibrary.util.SystemCompatUtils;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.commonview.dialog.LoadingDialog;
import com.zalsatec.helper.ClipboardParser;
import com.zalsatec.helper.ClipboardUtils;
import com.zalsatec.helper.DeviceInfo;

public class BaseActivity extends BaseKickActivity {
    private static final String TAG = BaseActivity.class.getSimpleName();
    private LoadingDialog progressDialog; // 全局对话框
    private PermissionCallback permissionCallback;//权限申请结果回调
    /**
     * Read only in onCreate and only on non-tablet devices, so a subclass must change it before
     * BaseActivity.onCreate runs.
     */
    protected boolean portraitOnly = true;

    // 剪切板相关
    protected ClipboardParser clipboardHelper;
    /**
     * Checked when the delayed runnable fires, not when it is posted, so clearing it within a
     * second of resuming still skips the clipboard check.
     */
    public boolean isShowCopyUrl = true;

    /**
     * 处理剪切板内容
     */
    private void checkClipboard() {
        // getDispatchClipboard returns the cached parser or creates one, so the null check only
        // matters if a subclass override returns null.
        clipboardHelper = getDispatchClipboard();
        if (clipboardHelper != null) {
            try {
                clipboardHelper.handleClipboard(this);
            } catch (Exception e) {
                // Any failure while handling the content clears the clipboard, so the same content
                // is not picked up again on a later resume.
                ClipboardUtils.clearClipboard(this);
            }
        }
    }

    @Override
    public void onResume() {

        super.onResume();

        // A Handler built with no arguments uses the current thread's looper, the main thread
        // here, and the runnable runs one second after each resume.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isShowCopyUrl) {
                    checkClipboard();
                }
            }
        }, 1000);
    }


    @Override
    public void onPause() {

        super.onPause();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A non-null bundle means the system is recreating this activity from saved state.
        if (savedInstanceState != null) {
            //如果发现activity被强杀，就重启APP
            Logger.debug("savedInstanceState", BaseActivity.class.getSimpleName());
            // The restart happens only when the route resolves to a class; otherwise creation
            // continues as usual.
            Class<?> cls = Navigator.resolveActivityClass(this, "/valdeNex/AppStart");
            if (cls != null) {
                AppManager.getInstance().restartApp(this);
            }
        }
        // A window feature must be requested before any content is added, so this comes before
        // super.onCreate and any setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);
        // Tablets follow the landscape preference stored for the current user; phones are locked
        // to portrait only while portraitOnly is true.
        if (DeviceInfo.isTablet(this)) {
            boolean isLandscape = PreferenceStore.getInstance().getIsLandscape(ContextBase.userId);
            if (isLandscape) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
            }
        } else if (portraitOnly) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        progressDialog = new LoadingDialog(BaseActivity.this);

        // Color 0 is fully transparent in ARGB, so the window background shows through the status
        // bar.
        statusBarTintColor(this, 0);
    }


    /**
     * Acts only on API 21 and above: content is laid out under the status bar, the light flag
     * gives dark status icons, and fitsSystemWindows on the content view pads it back below the
     * bar.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void statusBarTintColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setStatusBarColor(color);
            ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
            contentView.setFitsSystemWindows(true);
        }
    }

    public static int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the framework has no such dimension, so the height then
        // stays 0.
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int result = 0;
        if (resourceId > 0) {
            result = resources.getDimensionPixelSize(resourceId);
        }

        return result;

    }

    public static View createStatusBarView(Activity a) {

        View mStatusBarTintView = new View(a);
        // Full width and status-bar height; the view is only built here and the caller must add it
        // to a layout.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight(a));

        mStatusBarTintView.setLayoutParams(params);
        return mStatusBarTintView;
    }


    @Override
    public void onDestroy() {

        super.onDestroy();


    }


    public void checkFileSpace(int category) {

    }

    public void gotoFileSpace() {

    }

    public boolean showProgressBarTip(final boolean visible, final String progress) {
        // The tip is updated only while the dialog is showing; otherwise false is returned and
        // nothing changes.
        if (progressDialog != null && progressDialog.isShowing()) {
            return progressDialog.setTip(visible, progress);
        }
        return false;
    }

    public void showProgress() {
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            // Exceptions thrown by dismiss are swallowed, so calling this during teardown does not
            // crash.
            try {
                progressDialog.dismiss();
            } catch (Exception e) {

            }
        }
    }

    public ClipboardParser getDispatchClipboard() {
        if (clipboardHelper == null)
            clipboardHelper = new ClipboardParser();
        return clipboardHelper;
    }

    /**
     * 数组以参数数组形式传入（匿名数组)
     *
     * @param permissions    权限列表
     * @param authorCallback 结果回调
     */
    public void requestPermissions(final String[] permissions, PermissionCallback authorCallback) {

        // Below API 23 permissions are granted at install time, so the callback gets true at once.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                checkSelfPermission(permission);
                // The first missing permission triggers one request for the whole array with
                // request code 0, and its callback replaces any earlier one.
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    permissionCallback = authorCallback;
                    requestPermissions(permissions, 0);
                    return;
                }
            }
        }
        // Also reached when every permission is already granted or the array is empty.
        authorCallback.onPermissionResult(true);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissionCallback == null) return;
        // The request code is ignored, and an empty grantResults array leaves the result true.
        boolean tmpReslut = true;
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                tmpReslut = false;
                break;
            }
        }
        permissionCallback.onPermissionResult(tmpReslut);
    }

    public interface PermissionCallback {
        void onPermissionResult(boolean grant);
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        //API = 26 Oreo 8.0 需要处理这个特殊情况规避
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && SystemCompatUtils.isTranslucentOrFloating(this)) {
            Logger.error(TAG, "avoid calling setRequestedOrientation when Oreo.");
            return;
        }
        super.setRequestedOrientation(requestedOrientation);
    }
}
