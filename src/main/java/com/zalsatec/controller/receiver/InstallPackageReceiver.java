/*
 * Watches package broadcasts and acts only when the broadcast's data is this app's own package
 * URI, "package:com.zalsatec". When the app is replaced, it calls FileEntity.deleteAll() on a
 * background thread. For install and removal of the same package, it reads a title and a message
 * from string resources. Each handler first checks PatchProxy, so a loaded patch can take over the
 * whole method.
 */
package com.zalsatec.controller.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.zalsatec.baselibrary.model.FileEntity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.zalsatec.R;

/**
 * 监听应用更新、删除、安装
 */

public class InstallPackageReceiver extends BroadcastReceiver {
    /**
     * Consulted by every PatchProxy.proxy call in this class; while no patch has set it, the
     * original method bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onReceive(Context context, Intent intent) {

        // When a patch reports isSupported, the patched code has already handled the broadcast, so
        // the original logic must not run a second time.
        if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 3955, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        String action = intent.getAction();
        if (TextUtils.equals(action, Intent.ACTION_PACKAGE_REPLACED)) {
            // For package broadcasts the data string is a URI of the form "package:" plus the
            // package name, so the whole URI string is compared, not the bare name.
            String packageName = intent.getDataString();
            if (TextUtils.equals("package:com.zalsatec", packageName)) {
                // onReceive runs on the main thread, so the deletion goes to an AsyncTask, whose
                // doInBackground runs on a worker thread.
                new AsyncTask<Void, Void, Void>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public Void doInBackground(Void... voids) {
                        // The varargs parameter is described to PatchProxy as Void[].class, and a
                        // patched result is cast back to Void.
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{voids}, this, changeQuickRedirect, false, 3956, new Class[]{Void[].class}, Void.class);
                        if (result.isSupported) {
                            return (Void) result.result;
                        }
                        FileEntity.deleteAll();
                        return null;
                    }
                }.execute();
            }
        } else if (TextUtils.equals(action, Intent.ACTION_PACKAGE_INSTALL)) {
            String packageName = intent.getDataString();
            if (TextUtils.equals("package:com.zalsatec", packageName)) {
                String title = context.getString(R.string.start_install_title);
                String content = context.getString(R.string.start_install_done);
                new AsyncTask<Void, Void, Void>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public Void doInBackground(Void... voids) {
                        return null;
                    }
                };
            }
        } else if (TextUtils.equals(action, Intent.ACTION_PACKAGE_REMOVED)) {
            String packageName = intent.getDataString();
            if (TextUtils.equals("package:com.zalsatec", packageName)) {
                String title = context.getString(R.string.start_install_title);
                String content = context.getString(R.string.start_uninstall_done);
                new AsyncTask<Void, Void, Void>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public Void doInBackground(Void... voids) {
                        return null;
                    }
                };
            }
        }
    }
}
