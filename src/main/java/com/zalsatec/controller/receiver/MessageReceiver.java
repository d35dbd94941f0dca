/*
 * Receives Tencent push callbacks: registration, unregistration and tag-set results are logged and
 * shown as toasts, while text messages are parsed as JSON and turned into a kick-offline broadcast
 * or a local notification. onTextMessage is the main path. It checks the user's push preference
 * and the target uid, then chooses a branch from the "action" and "type" fields. Each notification
 * wraps a broadcast to this package's "android.intent.action.receivepush" action, so taps arrive
 * there. Every method first offers its call to PatchProxy and runs its own body only when that
 * call is not reported as supported.
 */
package com.zalsatec.controller.receiver;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.valdenex.filez.R;
import com.zalsatec.AppContext;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.baselibrary.util.NotificationHelper;
import com.zalsatec.model.PushMessage;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageReceiver extends XGPushBaseReceiver {
    /**
     * Static hook passed to every PatchProxy.proxy call, together with a per-method number from
     * 3795 to 3799 and the argument types, so another body can be substituted for any of these
     * methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared base context, used only to read string resources for the toast and log messages in
     * the result callbacks.
     */
    private ContextBase appContext = ContextBase.getInstance();

    private void showToast(Context context, String text) {
        // When PatchProxy reports the call as supported, the toast is skipped and the substitute
        // handles it.
        if (PatchProxy.proxy(new Object[]{context, text}, this, changeQuickRedirect, false, 3795, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult result) {
        String message;
        // A null context or result ends the callback early, because both the toast and the message
        // text depend on them.
        if (PatchProxy.proxy(new Object[]{context, new Integer(errorCode), result}, this, changeQuickRedirect, false, 3798, new Class[]{Context.class, Integer.TYPE, XGPushRegisterResult.class}, Void.TYPE).isSupported || context == null || result == null) {
            return;
        }
        if (errorCode == 0) {
            // The message starts with the string form of the result object, followed by the
            // localized success text.
            String successMessage = result + this.appContext.getResources().getString(R.string.register_success);
            result.getToken();
            message = successMessage;
        } else {
            // On failure the numeric error code is appended, for example "...failed code" followed
            // by the code value.
            message = result + this.appContext.getResources().getString(R.string.register_failed_code) + errorCode;
        }
        Log.d("TPushReceiver", message);
        showToast(context, message);
    }

    @Override
    public void onUnregisterResult(Context context, int errorCode) {
        String message;
        if (PatchProxy.proxy(new Object[]{context, new Integer(errorCode)}, this, changeQuickRedirect, false, 3796, new Class[]{Context.class, Integer.TYPE}, Void.TYPE).isSupported || context == null) {
            return;
        }
        if (errorCode == 0) {
            message = this.appContext.getResources().getString(R.string.unregister_success);
        } else {
            // As with registration, a non-zero errorCode counts as failure and is shown next to
            // the failure text.
            message = this.appContext.getResources().getString(R.string.unregister_failed_code) + errorCode;
        }
        Log.d("TPushReceiver", message);
        showToast(context, message);
    }

    @Override
    public void onSetTagResult(Context context, int errorCode, String tagName) {
        String message;
        if (PatchProxy.proxy(new Object[]{context, new Integer(errorCode), tagName}, this, changeQuickRedirect, false, 3797, new Class[]{Context.class, Integer.TYPE, String.class}, Void.TYPE).isSupported || context == null) {
            return;
        }
        if (errorCode == 0) {
            // The tag name is wrapped in literal double quotes so an empty or spaced name can
            // still be seen in the toast.
            message = "\"" + tagName + "\"" + this.appContext.getResources().getString(R.string.set_success);
        } else {
            message = "\"" + tagName + "\"" + this.appContext.getResources().getString(R.string.set_failed_code) + errorCode;
        }
        Log.d("TPushReceiver", message);
        showToast(context, message);
    }

    /**
     * Tag deletion results get no handling: nothing is logged or shown.
     */
    @Override
    public void onDeleteTagResult(Context context, int errorCode, String tagName) {
    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        // If the current user has turned push off, the message is dropped before parsing, so even
        // an offline notice is ignored.
        if (PatchProxy.proxy(new Object[]{context, message}, this, changeQuickRedirect, false, 3799, new Class[]{Context.class, XGPushTextMessage.class}, Void.TYPE).isSupported || !PreferenceStore.getInstance().getIsReceivePush(ContextBase.userId)) {
            return;
        }
        String content = message.getContent();
        try {
            // Malformed content throws JSONException, which is caught at the end, so no
            // notification appears.
            JSONObject json = new JSONObject(content);
            String uid = json.optString("uid");
            // Ignore messages addressed to another user
            if (json.has("uid") && !ContextBase.userId.equals(uid)) {
                return;
            }
            Random random = new Random();
            // Setting the package limits the tap broadcast to this app's own receivers; the extras
            // added below tell those receivers which case they are handling.
            Intent intent = new Intent("android.intent.action.receivepush").setPackage(context.getPackageName());
            String action = json.optString("action");
            // An offline notice produces no notification at all: its "info" text goes out in an
            // app-wide broadcast, and the method returns at once.
            if (!StringUtils.isEmpty(action) && action.equals("offline_notice")) {
                String info = json.optString("info");
                Intent kickIntent = new Intent("box_intent_kick_offline");
                kickIntent.putExtra("box_intent_kick_offline_info", info);
                AppContext.getInstance().sendBroadcast(kickIntent);
                return;
            }
            // The type is only consulted when the action is neither "login" nor "dynamic_code".
            String type = json.optString("type");
            if (!StringUtils.isEmpty(action) && action.equals("login")) {
                String sid = json.optString("tfa_sid");
                String challenge = json.optString("challenge");
                String loginAgent = json.optString("login_agent");
                String confirmText = AppContext.getInstance().getResources().getString(R.string.push_confirm_login);
                // The sid and challenge from "tfa_sid" and "challenge" go with the tap broadcast
                // so the receiver can confirm that login.
                intent.putExtra("action", "login");
                intent.putExtra("sid", sid);
                intent.putExtra("challenge", challenge);
                // The random request code keeps each PendingIntent distinct, so every notification
                // keeps its own extras, and the random notify id lets notifications stack instead of
                // replacing each other.
                Notification notification = NotificationHelper.buildNotification(context, loginAgent + " " + confirmText, loginAgent + " " + confirmText, confirmText, PendingIntent.getBroadcast(context, random.nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                NotificationHelper.getManager().notify(random.nextInt(), notification);
            } else if (!StringUtils.isEmpty(action) && action.equals("dynamic_code")) {
                intent.putExtra("action", "dynamic_code");
                String confirmText = AppContext.getInstance().getResources().getString(R.string.dynamic_code_confirm_login);
                // A dynamic-code tap carries only the action extra, with no sid or challenge.
                PendingIntent broadcast = PendingIntent.getBroadcast(context, random.nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                String title = AppContext.getInstance().getResources().getString(R.string.dynamic_code_confirm);
                Notification notification = NotificationHelper.buildNotification(context, title, title, confirmText, broadcast);
                NotificationHelper.getManager().notify(random.nextInt(), notification);
            } else {
                if (!StringUtils.isEmpty(type) && type.equals("msg")) {
                    if (!PreferenceStore.getInstance().getIsReceivePush(ContextBase.userId)) {
                        return;
                    }
                    intent.putExtra("type", "msg");
                    PendingIntent broadcast = PendingIntent.getBroadcast(context, random.nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    String appName = AppContext.getInstance().getResources().getString(com.umeng.umzid.R.string.app_name);
                    // For "msg" pushes the app name is the title, and the push's own title is the
                    // body text.
                    Notification notification = NotificationHelper.buildNotification(context, appName, appName, message.getTitle(), broadcast);
                    NotificationHelper.getManager().notify(random.nextInt(), notification);
                    return;
                }
                if (!PreferenceStore.getInstance().getIsReceivePush(ContextBase.userId)) {
                    return;
                }
                // Any other push is treated as a folder event: it is parsed into a PushMessage
                // whose fields fill a directory FileEntity.
                PushMessage pushMessage = new PushMessage().parse(content);
                FileEntity folder = new FileEntity();
                folder.neid = pushMessage.getNeid();
                folder.path = pushMessage.getPath();
                folder.pathType = pushMessage.getPathType();
                // Concatenating with an empty string turns these values into their string form,
                // whatever their declared types.
                folder.from = "" + pushMessage.getFrom();
                folder.prefix_neid = "" + pushMessage.getPrefixNeid();
                folder.isDir = true;
                // A non-root path uses the pushed name. The root "/" is named from its pathType
                // instead: "self" uses the stored personal-space name, "share_out" and "share_in"
                // use the share menu labels, and "ent" uses the company-space name. Any other
                // pathType leaves the name unset.
                if (!folder.path.equals("/")) {
                    folder.name = pushMessage.getName();
                } else if (folder.pathType.equals("self")) {
                    folder.name = PreferenceStore.getInstance().getSelfSpaceName();
                } else if (folder.pathType.equals("share_out")) {
                    folder.name = context.getString(R.string.menu_personalshare);
                } else if (folder.pathType.equals("share_in")) {
                    folder.name = context.getString(R.string.menu_receivedshare);
                } else if (folder.pathType.equals("ent")) {
                    folder.name = PreferenceStore.getInstance().getCompanySpaceName();
                }
                // The folder travels as an extra so the receiver of the tap broadcast can open it
                // directly.
                intent.putExtra("OpenFolder", folder);
                Notification notification = NotificationHelper.buildNotification(context, pushMessage.getMessage(), pushMessage.getName(), pushMessage.getMessage(), PendingIntent.getBroadcast(context, random.nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                // The notification id is the neid cast to int plus a random int: neid 42 plus 7
                // gives 49. If the sum goes past the int range it wraps around, and the result is
                // still usable as an id.
                NotificationHelper.getManager().notify(((int) folder.neid) + random.nextInt(), notification);
            }
        } catch (JSONException e) {
            // Parse errors are only printed; the push is dropped silently.
            e.printStackTrace();
        }
    }

    /**
     * Taps on notifications built in onTextMessage arrive as the receivepush broadcast, not
     * through this callback, which does nothing.
     */
    @Override
    public void onNotifactionClickedResult(Context context, XGPushClickedResult result) {
    }

    /**
     * Display events from the push SDK are ignored.
     */
    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult result) {
    }
}
