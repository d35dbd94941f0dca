/*
 * Shows a log-off screen whose only behaviour is a titled header and a back icon that closes the
 * activity. onCreate sets the layout before calling initViews, because the view lookups there need
 * the inflated layout. Each method skips its body when PatchProxy reports that a patch handles the
 * call.
 */
package com.zalsatec.controller.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsatec.basecontroller.activity.BaseActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LogOffActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageView backView;

    private TextView titleView;

    /**
     * Must run after setContentView. Before that, findViewById finds nothing and the setText and
     * setOnClickListener calls would fail on null.
     */
    private void initViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4386, new Class[0], Void.TYPE).isSupported) {
            this.titleView = (TextView) findViewById(R.id.log_off_title);
            this.titleView.setText(R.string.start_log_off_title);
            this.backView = (ImageView) findViewById(R.id.log_off_back);
            this.backView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4387, new Class[]{View.class}, Void.TYPE).isSupported) {
                        // Closes only this screen and returns to whatever started it; no result is
                        // set.
                        LogOffActivity.this.finish();
                    }
                }
            });
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4385, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_log_off);
            initViews();
        }
    }
}
