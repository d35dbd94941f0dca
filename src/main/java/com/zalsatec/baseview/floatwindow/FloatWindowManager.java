package com.zalsatec.baseview.floatwindow;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.navigation.ActivityRouter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The floating window of files put aside from their preview: one EnFloatingView, moved into the
 * content view of whichever activity is bound, showing the files kept in ContextBase.mFloatData.
 * Tapping it (togglePreview) reopens the last file put aside.
 */
public class FloatWindowManager {
    private static FloatWindowManager instance;

    private WeakReference<Activity> boundActivity;
    private EnFloatingView floatView;
    private MagnetViewListener magnetListener;

    private FloatWindowManager() {
    }

    public static synchronized FloatWindowManager getInstance() {
        if (instance == null) {
            instance = new FloatWindowManager();
        }
        return instance;
    }

    /**
     * Keeps a file with the preview type and way it was shown in, and shows it in the float view.
     */
    public static void addFloatEntity(FileEntity file, String previewType, String previewWay) {
        file.previewType = previewType;
        file.previewWay = previewWay;
        ContextBase.getInstance().addFloatData(file);
        getInstance().getFloatView().updateIcons(ContextBase.mFloatData, true);
    }

    public void bindActivity(Activity activity) {
        boundActivity = new WeakReference<>(activity);
    }

    /**
     * The float view, made on first use from the bound activity's context.
     */
    public EnFloatingView getFloatView() {
        if (floatView == null) {
            Activity activity = boundActivity == null ? null : boundActivity.get();
            floatView = new EnFloatingView(activity != null ? activity : ContextBase.getInstance());
            floatView.setMagnetViewListener(magnetListener);
            floatView.setIconByData(ContextBase.mFloatData);
        }
        return floatView;
    }

    /**
     * Puts the float view at the right edge of the bound activity's content view, taking it out of
     * the activity that held it before.
     */
    public void attachToDefaultContainer() {
        Activity activity = boundActivity == null ? null : boundActivity.get();
        if (activity == null) {
            return;
        }
        ViewGroup container = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (container == null) {
            return;
        }
        EnFloatingView view = getFloatView();
        if (view.getParent() == container) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        container.addView(view, params);
    }

    public void detachFromActivity(Activity activity) {
        if (floatView == null || activity == null) {
            return;
        }
        View container = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (container != null && floatView.getParent() == container) {
            ((ViewGroup) container).removeView(floatView);
        }
        if (boundActivity != null && boundActivity.get() == activity) {
            boundActivity = null;
        }
    }

    public void setMagnetListener(MagnetViewListener listener) {
        this.magnetListener = listener;
        if (floatView != null) {
            floatView.setMagnetViewListener(listener);
        }
    }

    /**
     * Reopens the file put aside last, in the preview it was shown in; closing that preview puts it
     * aside again.
     */
    public void togglePreview() {
        Activity activity = boundActivity == null ? null : boundActivity.get();
        if (activity == null || ContextBase.mFloatData == null || ContextBase.mFloatData.isEmpty()) {
            return;
        }
        List<String> keys = new ArrayList<>(ContextBase.mFloatData.keySet());
        FileEntity file = ContextBase.mFloatData.remove(keys.get(keys.size() - 1));
        getFloatView().updateIcons(ContextBase.mFloatData, false);
        Bundle bundle = new Bundle();
        bundle.putSerializable("box_intent_preview_file", file);
        bundle.putBoolean("box_intent_preview_back_floating", true);
        ActivityRouter.openFileOrPreview(activity, bundle);
    }
}
