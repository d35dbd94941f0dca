/*
 * Runs a full-screen camera preview for scanning codes and returns the decoded text to the calling
 * activity. onResume builds a fresh CameraManager and then either opens the camera at once or
 * waits for surfaceCreated, tracked by hasSurface. initCamera opens the camera, creates the
 * CaptureActivityHandler and maps the on-screen crop frame into camera-resolution coordinates.
 * getCameraManager, getCropRect and getHandler expose this state to other code, and handleDecode
 * turns a decoded Result into the activity result and finishes. onPause quits the handler and
 * closes the camera, so each resume starts from scratch.
 */
package com.zalsatec.qrcodescanner.dtr.zxing.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.zxing.Result;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.util.OrientationUtil;
import com.zalsatec.qrcodescanner.R;
import com.zalsatec.qrcodescanner.scan.camera.core.CameraManager;
import com.zalsatec.qrcodescanner.dtr.zxing.utils.BeepManager;
import com.zalsatec.qrcodescanner.dtr.zxing.utils.CaptureActivityHandler;
import com.zalsatec.qrcodescanner.dtr.zxing.utils.InactivityTimer;
import com.zalsatec.util.CameraUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;
import java.lang.reflect.Field;

public final class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = CaptureActivity.class.getSimpleName();
    private CameraManager cameraManager;
    private CaptureActivityHandler captureHandler;
    private InactivityTimer inactivityTimer;
    private BeepManager beepManager;
    private SurfaceView previewView = null;
    /**
     * Crop frame in camera-resolution pixels; it stays null until calculateCropRect has run after
     * the camera opened.
     */
    private Rect cropRect = null;
    private LinearLayout containerLayout;
    private RelativeLayout cropLayout;
    /**
     * True between surfaceCreated and surfaceDestroyed; onResume uses it to decide between opening
     * the camera now and waiting for the surface callback.
     */
    private boolean hasSurface = false;
    private ImageView scanLine;

    private void initCamera(SurfaceHolder surfaceHolder) {
        if (PatchProxy.proxy(new Object[]{surfaceHolder}, this, changeQuickRedirect, false, 5235, new Class[]{SurfaceHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        // This check sits outside the try, so a null holder reaches the caller as an
        // IllegalStateException instead of showing the error dialog.
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        try {
            // 打开Camera硬件设备
            // 调整相机摄像头方向（适应屏幕）
            int orientation = OrientationUtil.getCameraOrientation(this);
            // The crop calculation below reads getCameraResolution, so the camera must be opened
            // before calculateCropRect runs.
            cameraManager.openCamera(orientation, surfaceHolder);
            // 创建一个handler来打开预览
            if (captureHandler == null)
                captureHandler = new CaptureActivityHandler(this, cameraManager, 768);
            // Any RuntimeException from here, including a division by zero when the container has
            // no size yet, is caught below and shown as the error dialog.
            calculateCropRect();
        } catch (IOException ioe) {
            Log.w(TAG, ioe);
            showCameraErrorDialog();
        } catch (RuntimeException e) {
            Log.w(TAG, "Unexpected error initializing camera", e);
            showCameraErrorDialog();
        }
    }

    /**
     * The OK button and cancelling the dialog both finish the activity, so the user never stays on
     * a screen without a working camera.
     */
    private void showCameraErrorDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5236, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_name));
        builder.setMessage("相机打开出错，请稍后重试");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 5241, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                finish();
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onCancel(DialogInterface dialog) {
                if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 5242, new Class[]{DialogInterface.class}, Void.TYPE).isSupported) {
                    return;
                }
                finish();
            }
        });
        builder.show();
    }

    /**
     * Reads the platform's internal status_bar_height resource id through reflection; if any step
     * fails, it returns 0, and no status-bar offset is subtracted.
     */
    private int getStatusBarHeight() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5239, new Class[0], Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        try {
            Class<?> dimenClass = Class.forName("com.android.internal.R$dimen");
            Object dimens = dimenClass.newInstance();
            Field field = dimenClass.getField("status_bar_height");
            int resId = Integer.parseInt(field.get(dimens).toString());
            return getResources().getDimensionPixelSize(resId);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return 0;
    }

    /**
     * Scales the crop view's position and size from container pixels to camera pixels. Width and
     * height are swapped from the camera resolution to match a portrait screen. Example:
     * resolution 1920x1080 gives width 1080 and height 1920; a 720x1280 container, a 540x540 crop
     * at window (90, 400) and a 60 px status bar give top 340. Then x = 90*1080/720 = 135, y =
     * 340*1920/1280 = 510, and the size is 810 by 810, so the Rect is (135, 510, 945, 1320).
     */
    private void calculateCropRect() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5238, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        int width = cameraManager.getCameraResolution().y;
        int height = cameraManager.getCameraResolution().x;

        int[] location = new int[2];
        cropLayout.getLocationInWindow(location);
        int leftOffset = location[0];
        // getLocationInWindow counts from the top of the window, which includes the status bar,
        // while the container's height does not, so the status bar height is taken off.
        int topOffset = location[1] - getStatusBarHeight();

        int cropWidth = cropLayout.getWidth();
        int cropHeight = cropLayout.getHeight();
        int containerWidth = containerLayout.getWidth();
        int containerHeight = containerLayout.getHeight();

        int x = leftOffset * width / containerWidth;
        int y = topOffset * height / containerHeight;

        int cropRight = width * cropWidth / containerWidth;
        int cropBottom = height * cropHeight / containerHeight;

        cropRect = new Rect(x, y, x + cropRight, y + cropBottom);
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    public Rect getCropRect() {
        return cropRect;
    }

    public Handler getHandler() {
        return captureHandler;
    }

    /**
     * A null or empty decoded text is reported as RESULT_CANCELED. Otherwise the caller finds the
     * text under the extra "scan_result". The activity finishes in both cases.
     */
    public void handleDecode(Result result, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{result, bundle}, this, changeQuickRedirect, false, 5232, new Class[]{Result.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        inactivityTimer.onActivity();
        beepManager.playBeep();
        if (!TextUtils.isEmpty(result.getText())) {
            Intent intent = new Intent();
            intent.putExtra("scan_result", result.getText());
            setResult(Activity.RESULT_OK, intent);
        } else
            setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5233, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A back press always returns RESULT_CANCELED with no data, the same as the on-screen back
        // button.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration paramConfiguration) {
        if (PatchProxy.proxy(new Object[]{paramConfiguration}, this, changeQuickRedirect, false, 5234, new Class[]{Configuration.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onConfigurationChanged(paramConfiguration);
        // Reopens the camera so that the orientation and crop frame match the new configuration.
        // An existing handler is kept, because initCamera creates one only when it is null.
        if (CameraUtil.isCameraAvailable(this)) {
            initCamera(this.previewView.getHolder());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5227, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);

        // 保持Activity处于唤醒状态
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_capture);

        previewView = (SurfaceView) findViewById(R.id.capture_preview);
        containerLayout = (LinearLayout) findViewById(R.id.capture_container);
        cropLayout = (RelativeLayout) findViewById(R.id.capture_crop_view);
        scanLine = (ImageView) findViewById(R.id.capture_scan_line);
        inactivityTimer = new InactivityTimer(this);
        beepManager = new BeepManager(this);

        // Moves the scan line from the top of its parent down to 80% of the parent's height,
        // taking 4.5 s each pass. It restarts from the top and repeats without end.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.8f);
        animation.setDuration(4500);
        animation.setRepeatCount(-1);
        animation.setRepeatMode(Animation.RESTART);
        scanLine.startAnimation(animation);

        RelativeLayout back = (RelativeLayout) findViewById(R.id.rel_back);
        back.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5240, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5230, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The inactivity timer is shut down only here; onPause and onResume just suspend and
        // resume it.
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5229, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The handler is quit before the camera is closed, and set to null so
        // restartPreviewAfterDelay does nothing while paused.
        if (captureHandler != null) {
            captureHandler.quit();
            captureHandler = null;
        }
        inactivityTimer.onPause();
        beepManager.close();
        cameraManager.closeCamera();
        // The callback is removed only while the surface has not appeared. Once the surface
        // exists, the callback stays registered, so that surfaceDestroyed can still clear
        // hasSurface.
        if (!hasSurface) {
            SurfaceHolder surfaceHolder = previewView.getHolder();
            surfaceHolder.removeCallback(this);
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5228, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();

        // A new CameraManager is built on every resume because onPause closed the previous camera.
        // Clearing captureHandler makes initCamera create a fresh handler.
        cameraManager = new CameraManager(getApplication());
        captureHandler = null;
        if (hasSurface) initCamera(previewView.getHolder());
        else {
            SurfaceHolder surfaceHolder = previewView.getHolder();
            surfaceHolder.addCallback(this);
        }
        inactivityTimer.onResume();
    }

    public void restartPreviewAfterDelay(long delayMS) {
        if (PatchProxy.proxy(new Object[]{new Long(delayMS)}, this, changeQuickRedirect, false, 5237, new Class[]{Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // This does nothing when no handler exists, as after onPause or before the camera has
        // opened.
        if (captureHandler != null)
            captureHandler.sendEmptyMessageDelayed(R.id.restart_preview, delayMS);
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
    }

    public void surfaceCreated(SurfaceHolder holder) {
        if (PatchProxy.proxy(new Object[]{holder}, this, changeQuickRedirect, false, 5231, new Class[]{SurfaceHolder.class}, Void.TYPE).isSupported) {
            return;
        }
        if (holder == null)
            Log.e(TAG, "*** WARNING *** surfaceCreated() gave us a null surface!");
        // The flag makes sure repeated surfaceCreated calls open the camera only once per surface.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag makes the next onResume register the surface callback again instead of
        // opening the camera on a surface that is gone.
        this.hasSurface = false;
    }
}
