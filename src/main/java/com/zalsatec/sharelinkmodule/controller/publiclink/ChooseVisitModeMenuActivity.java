/*
 * Shows a menu of access modes for public link sharing and returns the chosen one to the caller as
 * a result code from 3001 to 3004, then goes back. addChildView inflates the menu, looks up four
 * rows and hides some of them using one of two rule sets. A non-empty visitmode_stafflist extra
 * decides on its own, based on the digits it contains. Otherwise the needShieldAccessAfterAuth and
 * visitmode_onlystaff extras decide, together with the real-name authentication flag stored in
 * PreferenceStore.
 */
package com.zalsatec.sharelinkmodule.controller.publiclink;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalsatec.basecontroller.activity.BaseMenuActivity;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.sharelinkmodule.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 外链分享的访问方式
 */

public class ChooseVisitModeMenuActivity extends BaseMenuActivity {

    /**
     * Robust hook that PatchProxy.proxy reads to decide whether a patch handles the method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private RelativeLayout visitAllLayout;
    private RelativeLayout visitDestineLayout;
    private RelativeLayout visitStaffLayout;
    private RelativeLayout visitAuthLayout;

    @Override
    public void addChildView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7365, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        View menuView = View.inflate(this, R.layout.layout_menu_visitmode, null);
        mPulldownMenu.addView(menuView);

        // Both flags default to 0 when the extra is absent, and 0 hides nothing in the fallback
        // rules.
        int isShield = getIntent().getIntExtra("needShieldAccessAfterAuth", 0);
        int onlyStaff = getIntent().getIntExtra("visitmode_onlystaff", 0);
        String staff = getIntent().getStringExtra("visitmode_stafflist");

        visitAllLayout = (RelativeLayout) menuView.findViewById(R.id.rl_visit_all);
        visitAuthLayout = (RelativeLayout) menuView.findViewById(R.id.rl_visit_auth);
        visitStaffLayout = (RelativeLayout) menuView.findViewById(R.id.rl_visit_staff);
        visitDestineLayout = (RelativeLayout) menuView.findViewById(R.id.rl_visit_destine);


        // A non-empty list replaces the flag rules completely; the else branch runs only when the
        // list is null or empty.
        if (!TextUtils.isEmpty(staff)) {
            // Here digit 0 controls the all row, 1 staff, 2 auth and 3 destine, unlike the smart
            // share menu, where 2 means verify and 0 also covers auth. For example, "13" hides all
            // and auth.
            if (!staff.contains("0")) {
                visitAllLayout.setVisibility(View.GONE);
            }
            if (!staff.contains("1")) {
                visitStaffLayout.setVisibility(View.GONE);
            }
            if(!staff.contains("2")) {
                visitAuthLayout.setVisibility(View.GONE);
            }
        	if (!staff.contains("3")) {
                visitDestineLayout.setVisibility(View.GONE);
            }
        }else {
            // These checks add up rather than exclude one another, so a row hidden by one check
            // stays hidden. In this branch the staff and destine rows are never hidden.
            if (isShield == 1) {
                visitAuthLayout.setVisibility(View.GONE);
            }
            // An onlyStaff value of 1 hides all and auth, 2 hides only all, and any other value
            // hides nothing.
            if (onlyStaff == 1) {
                visitAllLayout.setVisibility(View.GONE);
                visitAuthLayout.setVisibility(View.GONE);
            }
            if (onlyStaff == 2) {
                visitAllLayout.setVisibility(View.GONE);
            }
            // Without real-name authentication, both all and auth are hidden whatever the flags
            // above say.
            if (!PreferenceStore.getInstance().isRealNameAuthentication()) {
                visitAllLayout.setVisibility(View.GONE);
                visitAuthLayout.setVisibility(View.GONE);
            }
        }

        visitAllLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7366, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The codes are 3001 for all, 3002 for auth, 3003 for staff and 3004 for destine.
                // setResult runs before onBackPressed so the code is set when the menu closes.
                setResult(3001);
                ChooseVisitModeMenuActivity.this.onBackPressed();
            }
        });

        visitAuthLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7367, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                setResult(3002);
                ChooseVisitModeMenuActivity.this.onBackPressed();
            }
        });

        visitStaffLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7368, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                setResult(3003);
                ChooseVisitModeMenuActivity.this.onBackPressed();
            }
        });
        visitDestineLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7369, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                setResult(3004);
                ChooseVisitModeMenuActivity.this.onBackPressed();
            }
        });
    }


}
