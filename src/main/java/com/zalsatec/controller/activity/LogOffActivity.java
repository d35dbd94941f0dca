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

    private void initViews() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4386, new Class[0], Void.TYPE).isSupported) {
            this.titleView = (TextView) findViewById(2131296343);
            this.titleView.setText(2131755190);
            this.backView = (ImageView) findViewById(2131296381);
            this.backView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void onClick(View v) {
                    if (!PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4387, new Class[]{View.class}, Void.TYPE).isSupported) {
                        LogOffActivity.this.finish();
                    }
                }
            });
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4385, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            setContentView(2131492935);
            initViews();
        }
    }
}
