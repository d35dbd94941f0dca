/*
 * Shows a menu of access modes for smart sharing and returns the chosen mode to the caller as a
 * result code from 5001 to 5005, then goes back. addChildView inflates the menu into the inherited
 * pull-down container, looks up the five mode rows and hides rows according to the intent extra
 * visitmode_stafflist. That extra is read as a set of digit characters: each digit present keeps
 * its rows and each digit missing hides them. When the extra is null or empty, all five rows stay
 * visible.
 */
package com.zalsatec.sharelinkmodule.controller.publiclink;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalsatec.basecontroller.activity.BaseMenuActivity;
import com.zalsatec.sharelinkmodule.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 智能共享的访问方式
 */
public class ChooseSmartShareModeMenuActivity extends BaseMenuActivity {

    /**
     * Robust hook that PatchProxy.proxy reads to decide whether a patch handles the method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private RelativeLayout visitAllLayout;
    private RelativeLayout visitVerifyLayout;
    private RelativeLayout visitDestineLayout;
    private RelativeLayout visitStaffLayout;
    private RelativeLayout visitAuthLayout;

    @Override
    public void addChildView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7359, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The menu must be attached to the inherited container before the row lookups below, which
        // search inside it.
        View menuView = View.inflate(this, R.layout.layout_menu_smartshare_visitmode, null);
        mPulldownMenu.addView(menuView);

        int isShield = getIntent().getIntExtra("needShieldAccessAfterAuth", 0);
        int onlyStaff = getIntent().getIntExtra("visitmode_onlystaff", 0);
        String staff = getIntent().getStringExtra("visitmode_stafflist");

        visitAllLayout = (RelativeLayout) menuView.findViewById(R.id.rl_visit_all);
        visitAuthLayout = (RelativeLayout) menuView.findViewById(R.id.rl_visit_auth);
        visitVerifyLayout = (RelativeLayout) menuView.findViewById(R.id.rl_visit_verify);
        visitStaffLayout = (RelativeLayout) menuView.findViewById(R.id.rl_visit_staff);
        visitDestineLayout = (RelativeLayout) menuView.findViewById(R.id.rl_visit_destine);


        // TextUtils.isEmpty treats null and the empty string alike, so either one skips filtering
        // and leaves every row shown.
        if (!TextUtils.isEmpty(staff)) {
            // contains matches a digit anywhere in the string, so order and separators make no
            // difference. Digit 0 controls both the all and auth rows, 1 the staff row, 2 the
            // verify row and 3 the destine row. For example, "13" hides all, auth and verify and
            // keeps staff and destine.
            if (!staff.contains("0")) {
                visitAllLayout.setVisibility(View.GONE);
                visitAuthLayout.setVisibility(View.GONE);
            }
            if (!staff.contains("1")) {
                visitStaffLayout.setVisibility(View.GONE);
            }
            if (!staff.contains("2")) {
                visitVerifyLayout.setVisibility(View.GONE);
            }
            if (!staff.contains("3")) {
                visitDestineLayout.setVisibility(View.GONE);
            }
        }


        // Hidden rows keep their listeners, but a view set to GONE takes no taps.
        visitAllLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7360, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The codes are 5001 for all, 5002 for auth, 5003 for verify, 5004 for staff and
                // 5005 for destine. setResult runs before onBackPressed so the code is set before
                // the menu closes.
                setResult(5001);
                ChooseSmartShareModeMenuActivity.this.onBackPressed();
            }
        });

        visitAuthLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7361, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                setResult(5002);
                ChooseSmartShareModeMenuActivity.this.onBackPressed();
            }
        });
        visitVerifyLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7362, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                setResult(5003);
                ChooseSmartShareModeMenuActivity.this.onBackPressed();
            }
        });
        visitStaffLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7363, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                setResult(5004);
                ChooseSmartShareModeMenuActivity.this.onBackPressed();
            }
        });
        visitDestineLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7364, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                setResult(5005);
                ChooseSmartShareModeMenuActivity.this.onBackPressed();
            }
        });
    }


}
