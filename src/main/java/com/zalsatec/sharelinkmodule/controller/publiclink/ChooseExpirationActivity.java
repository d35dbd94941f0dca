/*
 * Shows a menu of link expiration choices and returns the chosen one to the caller as a result
 * code from 4001 to 4007, then goes back. addChildView inflates the menu into the inherited
 * pull-down container and reads the largest allowed validity in days. It then hides the choices
 * above that limit through hideOptionsAbove and gives each choice a click handler. The limit comes
 * from the intent extra choose_maxvalid, or from the stored link maximum in PreferenceStore when
 * that extra is absent. The user-defined choice is never hidden, so at least one option always
 * stays visible.
 */
package com.zalsatec.sharelinkmodule.controller.publiclink;

import android.view.View;
import android.widget.TextView;

import com.zalsatec.basecontroller.activity.BaseMenuActivity;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.sharelinkmodule.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 外链分享的过期时间
 */

public class ChooseExpirationActivity  extends BaseMenuActivity {
    /**
     * Robust hook that PatchProxy.proxy reads to decide whether a patch handles the method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView option7Days;
    private TextView option30Days;
    private TextView option90Days;
    private TextView option365Days;
    private TextView option1825Days;
    private TextView optionAllTime;
    private TextView optionUserDefined;

    /**
     * Largest validity in days allowed for the link. A negative value, or one above 3650, leaves
     * every option shown.
     */
    private int maxValidDays;

    @Override
    public void addChildView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7350, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The menu must be inflated and attached before the findViewById calls below, which look
        // up views inside it.
        View menuView = View.inflate(this, R.layout.layout_menu_expiration_picker, null);
        mPulldownMenu.addView(menuView);

        // When the caller passes no choose_maxvalid extra, the stored link maximum from
        // PreferenceStore is used instead.
        maxValidDays = getIntent().getIntExtra("choose_maxvalid", PreferenceStore.getInstance().getLinkMaxExpiration());
        option7Days = (TextView) menuView.findViewById(R.id.tv_expiration_7);
        option30Days = (TextView) menuView.findViewById(R.id.tv_expiration_30);
        option90Days = (TextView) menuView.findViewById(R.id.tv_expiration_90);
        option365Days = (TextView) menuView.findViewById(R.id.tv_expiration_365);
        option1825Days = (TextView) menuView.findViewById(R.id.tv_expiration_1825);
        optionAllTime = (TextView) menuView.findViewById(R.id.tv_expiration_all);
        optionUserDefined = (TextView) menuView.findViewById(R.id.tv_expiration_user);

        // This runs only after every option field is assigned, because it changes their
        // visibility; calling it earlier would dereference null fields.
        hideOptionsAbove(maxValidDays);

        option7Days.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7352, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
              // The result codes follow the options in order: 4001 for the 7 option, 4002 for 30,
              // 4003 for 90, 4004 for 365, 4005 for 1825, 4006 for all time and 4007 for
              // user-defined. setResult runs before onBackPressed so the code is already set when
              // the menu closes.
              setResult(4001);
                ChooseExpirationActivity.this.onBackPressed();
            }
        });
        option30Days.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7353, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                setResult(4002);
                ChooseExpirationActivity.this.onBackPressed();
            }
        });

        option90Days.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7354, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                setResult(4003);
                ChooseExpirationActivity.this.onBackPressed();
            }
        });
        option365Days.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7355, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                setResult(4004);
                ChooseExpirationActivity.this.onBackPressed();
            }
        });
        option1825Days.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7356, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                setResult(4005);
                ChooseExpirationActivity.this.onBackPressed();
            }
        });
        optionAllTime.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7357, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                setResult(4006);
                ChooseExpirationActivity.this.onBackPressed();
            }
        });

        // hideOptionsAbove never hides the user-defined option, so this handler stays reachable
        // under any limit.
        optionUserDefined.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7358, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                setResult(4007);
                ChooseExpirationActivity.this.onBackPressed();
            }
        });

    }

    /**
     * Hides each preset option whose day count is above the limit. The checks are nested, so the
     * chain stops at the first threshold the limit meets. Any limit from 0 to 3650 hides the
     * all-time option. For example, 100 hides all time, 1825 and 365 and keeps 90, 30, 7 and
     * user-defined. A limit of 7 keeps only 7 and user-defined, and 0 keeps only user-defined.
     */
    private void hideOptionsAbove(int maxValidDays) {
        if (PatchProxy.proxy(new Object[]{new Integer(maxValidDays)}, this, changeQuickRedirect, false, 7351, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A negative limit falls through with no change, and so does one above 3650, which fails
        // the next test.
        if (maxValidDays < 0) {
        } else if (maxValidDays <= 3650) {
            optionAllTime.setVisibility(View.GONE);
            // Each inner test runs only after the larger option is already hidden, because a limit
            // below a small threshold is also below every larger one.
            if (maxValidDays < 1825) {
                option1825Days.setVisibility(View.GONE);
                if (maxValidDays < 365) {
                    option365Days.setVisibility(View.GONE);
                    if (maxValidDays < 90) {
                        option90Days.setVisibility(View.GONE);
                        if (maxValidDays < 30) {
                            option30Days.setVisibility(View.GONE);
                            if (maxValidDays < 7) {
                                option7Days.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        }
    }
}
