/*
 * Shows a toast-like dialog with a string-resource message that closes itself after two seconds or
 * when tapped. show builds a non-cancelable Dialog and sizes its window to wrap the content. It
 * wires a click listener that dismisses the dialog and then notifies the listener, and it posts a
 * delayed dismissal. The delayed task checks isShowing, so a dialog already closed by a tap is not
 * dismissed again.
 */
package com.zalsatec.helper;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.zalsatec.basecontroller.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CustomToast {
    public static ChangeQuickRedirect changeQuickRedirect;

    public interface OnToastClickListener {
        void onToastClick();
    }

    /**
     * messageId must be a string resource id, since it goes to setText(int); listener may be null.
     */
    public static void show(Context context, final int messageId, final OnToastClickListener listener) {
        if (!PatchProxy.proxy(new Object[]{context, new Integer(messageId), listener}, null, changeQuickRedirect, true, 2914, new Class[]{Context.class, Integer.TYPE, OnToastClickListener.class}, Void.TYPE).isSupported) {
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            final Dialog d = new Dialog(context, R.style.toastCustomStyle);
            View layout = mInflater.inflate(R.layout.toast_custom_layout, null);
            // The layout fills the dialog, then the window wraps its content.
            d.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            d.getWindow().getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams dl = d.getWindow().getAttributes();
            dl.width = WindowManager.LayoutParams.WRAP_CONTENT;
            dl.height = WindowManager.LayoutParams.WRAP_CONTENT;
            d.getWindow().setAttributes(dl);
            layout.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 2915, new Class[]{View.class}, Void.TYPE).isSupported) {
                        d.dismiss();
                        if (listener != null) {
                            listener.onToastClick();
                        }
                    }
                }
            });
            ((TextView) layout.findViewById(R.id.tv_message)).setText(messageId);
            // Because the dialog is non-cancelable, the back key cannot close it; only a tap or
            // the timer can.
            d.setCancelable(false);
            d.show();
            // new Handler() binds to the calling thread's Looper, so show must run on a thread
            // that has one, normally the main thread. 2000 is the delay in milliseconds.
            new Handler().postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2916, new Class[0], Void.TYPE).isSupported && d != null && d.isShowing()) {
                        d.dismiss();
                    }
                }
            }, 2000);
        }
    }
}
