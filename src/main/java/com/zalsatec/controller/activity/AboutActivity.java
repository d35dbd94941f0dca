package com.zalsatec.controller.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valdenex.logan.StartLoganActivity;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.util.AppUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class AboutActivity extends BaseActivity implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView versionText;
    private TextView copyrightText;
    private ImageView backButton;
    private ImageView logoImage;
    private LinearLayout filingLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When a Robust patch is installed for this method, the patch runs instead and the rest of
        // the body is skipped.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4204, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        BaseActivity.statusBarTintColor(this, Color.WHITE);

        versionText = (TextView) findViewById(R.id.version);
        copyrightText = (TextView) findViewById(R.id.copyright);
        backButton = (ImageView) findViewById(R.id.back_img);

        // The back image is made visible here; its taps reach onClick below, which finishes the
        // activity.
        backButton.setVisibility(View.VISIBLE);
        logoImage = (ImageView) findViewById(R.id.logo);
        filingLayout = (LinearLayout) findViewById(R.id.filing_number_to_block);

        copyrightText.setText(R.string.app_copyright);
        // A version name of "2.3" is shown as "build 2.3".
        versionText.setText("build " + AppUtil.getAppVersionName(this));

        backButton.setOnClickListener(this);

        logoImage.setOnLongClickListener(new View.OnLongClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onLongClick(View v) {
                // Unlike the void handlers, a patched result is unboxed and returned, so a patch
                // decides whether the long press counts as handled.
                PatchProxyResult result = PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4206, new Class[]{View.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }

                Intent intent = new Intent(AboutActivity.this,
                        StartLoganActivity.class);
                startActivity(intent);
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
        filingLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4207, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }

                Intent intent = new Intent(AboutActivity.this,
                        FiliingNumberActivity.class);
                // 600 is the request code sent with the filing screen's intent, so the result
                // comes back under that code.
                AboutActivity.this.startActivityForResult(intent, 600);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4205, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        // Only the back image is handled; any other view id falls to the default case and nothing
        // happens.
        switch (v.getId()) {
            case R.id.back_img:
                finish();
                break;
            default:
                break;

        }
    }

}
