/*
 * Shows a policy menu with a close button and two entries, each of which opens
 * UserAgreementActivity for one agreement type. onCreate binds the views and sends all three
 * clicks to onClick, which either finishes the screen or calls openAgreement with a type number.
 * onResume shows a status icon whenever PrivacyAgreementManager reports a changed privacy
 * agreement. Because this check runs on every resume, the icon is updated each time the user comes
 * back from an agreement screen.
 */
package com.zalsatec.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsatec.R;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.controller.agreement.PrivacyAgreementManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ServicePolicyActivity extends BaseActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private RelativeLayout privacyLayout;
    private TextView titleView, userAgreementView;
    private ImageView closeButton, statusIcon;

    @Override
    public void onCreate(Bundle saveInstance) {
        if (PatchProxy.proxy(new Object[]{saveInstance}, this, changeQuickRedirect, false, 4553, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_service_policy);

        statusIcon = ((ImageView) findViewById(R.id.icon_status));
        privacyLayout = (RelativeLayout) findViewById(R.id.layout_privacy);
        TextView useAgreementLayout = (TextView) findViewById(R.id.layout_use_agreement);
        userAgreementView = (TextView) findViewById(R.id.tv_user_agreement);
        titleView = (TextView) findViewById(R.id.navbar_title);
        closeButton = (ImageView) findViewById(R.id.navbar_close);

        closeButton.setVisibility(View.VISIBLE);
        titleView.setText(R.string.privacy_title);
        closeButton.setOnClickListener(this);
        privacyLayout.setOnClickListener(this);
        userAgreementView.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4556, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        // INVISIBLE, rather than GONE, keeps the icon's space, so the row layout does not shift
        // when the icon toggles.
        if (PrivacyAgreementManager.getInstance().isPrivacyChanged()) {
            statusIcon.setVisibility(View.VISIBLE);
        }else {
            statusIcon.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Passes the type as box_intent_agreement_type; this screen uses 2 for the privacy entry and 1
     * for the user agreement.
     */
    private void openAgreement(int type) {
        if (PatchProxy.proxy(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 4555, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Intent privacyIntent = new Intent(this, UserAgreementActivity.class);
        privacyIntent.putExtra("box_intent_agreement_type", type);
        startActivity(privacyIntent);
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4554, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Any id other than the three bound in onCreate falls through and does nothing.
        if (view.getId() == R.id.navbar_close) {
            finish();
        } else if (view.getId() == R.id.layout_privacy) {
            openAgreement(2);
        } else if (view.getId() == R.id.tv_user_agreement) {
            openAgreement(1);
        }
    }
}
