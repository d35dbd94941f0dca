/*
 * Shows a static launch-result screen whose only behaviour is closing itself: onCreate sets the
 * layout, and initViews registers the activity as the back view's click listener.
 */
package com.zalsatec.filepublishmodule.controller;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.filepublishmodule.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class PublishLaunchReasultActivity extends BaseActivity implements
        View.OnClickListener {

    private ImageView backView;

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5822, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Set before initViews so findViewById can find the back view.
        setContentView(R.layout.activity_process_launch_success);
        initViews();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5823, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        backView = (ImageView) findViewById(R.id.back);
        backView.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5824, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Only the back view's id finishes the screen; a click reported from any other view does
        // nothing.
        if (view.getId() == R.id.back) {
            finish();
        }
    }
}
