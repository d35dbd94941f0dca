package com.zalsatec.controller;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import com.zalsatec.basecontroller.FileBrowserController;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.callback.FragmentCallback;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;

public abstract class BaseFragmentActivity extends BaseActivity implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = BaseFragmentActivity.class.getSimpleName();
    public FragmentCallback mBtnCallListener;
    public FragmentCallback mSettingCallListener;
    public FragmentCallback mTransCallListener;
    public Context context = null;
    public Dialog mProgressDlg = null;
    public PreferenceStore mParams;
    /** Whether the file tab is the tab on screen (hosts with tabs keep it). */
    public boolean isCheckedFileTab;

    public BaseFragmentActivity() {
        mParams = PreferenceStore.getInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When a Robust patch supports this method, the patch runs in its place and the body below
        // is skipped.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4192, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Requested before super.onCreate so it comes before any content; Android throws if window
        // features are requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        context = this;
        mProgressDlg = new Dialog(context, R.style.Dialog);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4193, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onDestroy();
        // Drops the reference so this field stops pointing at the destroyed activity.
        context = null;
    }

    public void openActivity(Class<?> clazz, Bundle extras) {
        if (PatchProxy.proxy(new Object[]{clazz, extras}, this, changeQuickRedirect, false, 4194, new Class[]{Class.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }

        Intent intent = new Intent(this, clazz);
        // Null extras are allowed and start the activity without any.
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    /*
     * What the file lists ask of the screen that holds them. A screen with a bottom tab bar or a
     * "+" menu overrides these; a screen without one has nothing to hide, show or open.
     */
    public void hideBottomBar() {
    }

    public void showBottomBar() {
    }

    public void openMenu() {
    }

    public void switchFragment(int tabId) {
    }

    /** Back pressed on a list's top level: this screen closes. */
    public void onFinishApp() {
        finish();
    }

    /**
     * Clicks a screen sends here: the title bar's back button (R.id.back, as across the app's
     * screens) closes it. Screens with more buttons override this and handle their own ids.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            onBackPressed();
        }
    }

    /** Shows the image file at path, a copy on the device, in imageView. */
    public void loadLocalImage(String path, ImageView imageView) {
        Glide.with(this).load(new File(path)).into(imageView);
    }

    /** Remembers the folder the file list shows. */
    public void setFileBrowserFolder(FileEntity folder) {
        FileBrowserController.setFileBrowserFolder(folder);
    }
}
