package com.zalsatec.baselibrary.util.AppUtils2;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalsatec.baselibrary.dialog.CustomDialog;

/**
 * Tells the user that a service of the server (an add-on such as online media preview) is not
 * available: its icon, title and explanation, closed with the one button.
 */
public class ServiceDialogUtils {

    public static CustomDialog showServiceDialog(Context context, int iconRes, String title, String message, boolean cancelable) {
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        ImageView icon = new ImageView(context);
        icon.setImageResource(iconRes);
        content.addView(icon);
        TextView text = new TextView(context);
        text.setText(message);
        content.addView(text);
        CustomDialog dialog = new CustomDialog.Builder(context)
                .setTitle(title)
                .setView(content)
                .setPositiveButton(android.R.string.ok, null)
                .create();
        dialog.setCancelable(cancelable);
        dialog.show();
        return dialog;
    }
}
