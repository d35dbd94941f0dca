/*
 * Routes the android.intent.action.receivepush broadcast by its extras: a login action, a
 * dynamic_code action, a msg or offline_notice type, and otherwise a folder to open. The login,
 * message and folder routes check ContextBase.isLogin: a logged-out user is sent to public
 * authentication with extras describing the request, and a logged-in user goes straight to the
 * target screen. The intents built by AliMessageReceiver carry only a type extra, so they take the
 * msg/offline_notice route.
 */
package com.zalsatec.controller.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.navigation.Navigator;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.controller.activity.DynamicTokenActivity;
import com.zalsatec.controller.activity.FileBrowserActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ReceviePushBroadcast extends BroadcastReceiver {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 5463, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (intent.getAction().equals("android.intent.action.receivepush")) {
            String action = intent.getStringExtra("action");
            if (!StringUtils.isEmpty(action) && action.equals("login")) {
                Bundle bundle = new Bundle();
                bundle.putString("", intent.getStringExtra(""));
                // The challenge is forwarded to whichever login screen opens.
                bundle.putString("challenge", intent.getStringExtra("challenge"));
                if (!ContextBase.isLogin) {
                    Navigator.openPublicAuthWithFlags(context, bundle, new int[0]);
                } else {
                    Navigator.openConfirmLogin(context, bundle, new int[0]);
                }
            } else if (!StringUtils.isEmpty(action) && action.equals("dynamic_code")) {
                Intent newIntent = new Intent(context, DynamicTokenActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not an
                // Activity.
                newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(newIntent);
            } else {
                String type = intent.getStringExtra("type");
                if (!StringUtils.isEmpty(type) && (type.equals("msg") || type.equals("offline_notice"))) {
                    Bundle noticeExtras = new Bundle();
                    // Only msg gets the showMessage marker, so a logged-out user arriving from
                    // offline_notice passes an empty bundle to authentication.
                    if (type.equals("msg")) {
                        noticeExtras.putString("showMessage", "showMessage");
                    }
                    if (!ContextBase.isLogin) {
                        Navigator.openPublicAuthWithFlags(context, noticeExtras, new int[0]);
                    } else if (type.equals("msg")) {
                        Navigator.openNewMessageDefault(context, new int[0]);
                    } else if (type.equals("offline_notice")) {
                        Navigator.openMainWithFlags(context, noticeExtras, new int[]{Intent.FLAG_ACTIVITY_NEW_TASK});
                    }
                } else {
                    // Reached by any receivepush intent without a known action or type; a missing
                    // OpenFolder extra yields null, which is passed on unchanged, and
                    // FirstTimeCache is false in both branches.
                    FileEntity entity = (FileEntity) intent.getSerializableExtra("OpenFolder");
                    if (!ContextBase.isLogin) {
                        Bundle folderExtras = new Bundle();
                        folderExtras.putSerializable("OpenFolder", entity);
                        folderExtras.putBoolean("FirstTimeCache", false);
                        Navigator.openPublicAuthWithFlags(context, folderExtras, new int[0]);
                    } else {
                        Intent newintent = new Intent(context, FileBrowserActivity.class);
                        newintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        newintent.putExtra("OpenFolder", entity);
                        newintent.putExtra("FirstTimeCache", false);
                        context.startActivity(newintent);
                    }
                }
            }
        }
    }
}
