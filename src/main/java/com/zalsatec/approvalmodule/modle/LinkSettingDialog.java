/*
 * Shows a read-only bottom sheet describing a share link: its name, privileges, visit mode,
 * security settings and description. Each show call inflates a fresh layout into a new Dialog,
 * fills the text views from the given ShareLinkInfo, using ShareLinkTexts for the privilege and
 * security lines, then sizes, anchors and animates the window before showing it.
 */
package com.zalsatec.approvalmodule.modle;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalsatec.approvalmodule.R;
import com.zalsatec.baselibrary.model.link.ShareLinkInfo;

public class LinkSettingDialog {
    private Context context;
    /**
     * Replaced by the argument on every show call; this default instance is never read before
     * that.
     */
    private ShareLinkInfo shareLinkInfo = new ShareLinkInfo();
    private TextView nameText, powerText, visitText, securityText, explainText;
    private Dialog dialog;

    public LinkSettingDialog(Context context) {
        this.context = context;
    }

    public void show(ShareLinkInfo info) {
        dialog = new Dialog(context, R.style.BottomDialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.link_setting_menu, null);
        dialog.setContentView(contentView);
        shareLinkInfo = info;
        nameText = (TextView) contentView.findViewById(R.id.tv_name_content);
        powerText = (TextView) contentView.findViewById(R.id.tv_power_content);
        visitText = (TextView) contentView.findViewById(R.id.tv_visit_content);
        securityText = (TextView) contentView.findViewById(R.id.tv_security_content);
        explainText = (TextView) contentView.findViewById(R.id.tv_explain_content);
        String visitMode = "";
        // The codes 0, 2 and 1 each pick their own visit-mode string; any other value leaves the
        // visit line empty.
        if (info.staffOnlyNew == 0) {
            visitMode = context.getString(R.string.text_visitmode_all);
        } else if (info.staffOnlyNew == 2) {
            visitMode = context.getString(R.string.text_visitmode_login);
        } else if (info.staffOnlyNew == 1) {
            visitMode = context.getString(R.string.text_visitmode_internallogin);
        }
        nameText.setText(shareLinkInfo.linkName);
        powerText.setText(ShareLinkTexts.buildPrivilegeText(shareLinkInfo, context));
        visitText.setText(visitMode);
        securityText.setText(ShareLinkTexts.buildSettingText(shareLinkInfo, context));
        explainText.setText(info.description);

        // Read after setContentView: the view was inflated without a parent, so it has layout
        // params only once the window has attached it.
        ViewGroup.LayoutParams lp = contentView.getLayoutParams();
        // Width is the shorter screen side, so on a 1080×2340 display it is 1080 in either
        // orientation.
        lp.width = Math.min(context.getResources().getDisplayMetrics().widthPixels,
                context.getResources().getDisplayMetrics().heightPixels);
        contentView.setLayoutParams(lp);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation2);
        dialog.show();
    }
}
