/*
 * Shows one web page under a title with a back button. The url and title come from the intent
 * extras "preview_url" and "preview_title". onCreate sets the layout, reads the extras, finds the
 * views and then loads the url, or the bundled preview.html asset when none is given.
 */
package com.zalreren.previewmudule.controller.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsatec.basecontroller.activity.BaseKickActivity;
import com.zalsatec.webview.BoxWebView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.zalreren.previewmudule.R;

/**
 * Description: ZIP文件内容展示界面
 * <p>
 */
public class PreviewZipFileActivity extends BaseKickActivity implements View.OnClickListener {

    /**
     * Passed to every PatchProxy call so the proxy can decide whether a replacement body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageView backButton;

    /**
     * Stays null when the intent has no extras, in which case setText shows an empty title.
     */
    private String previewTitle;

    /**
     * When it is null or empty, initWebView loads the asset page instead.
     */
    private String previewUrl;

    private BoxWebView webView;

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10135, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        backButton = (ImageView) findViewById(R.id.back);
        ((TextView) findViewById(R.id.activity_title)).setText(previewTitle);
        webView = (BoxWebView) findViewById(R.id.web_view);
        backButton.setOnClickListener(this);
    }

    private void initWebView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10136, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        webView.requestFocus();
        // A missing or empty url falls back to the bundled preview.html asset.
        if (!TextUtils.isEmpty(previewUrl)) {
            webView.loadUrl(previewUrl);
        } else {
            webView.loadUrl("file:///android_asset/preview.html");
        }
    }

    @Override
    public void onClick(View paramView) {
        if (PatchProxy.proxy(new Object[]{paramView}, this, changeQuickRedirect, false, 10134, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        // Only the back button is registered with this listener, in initViews.
        if (paramView.getId() == R.id.back) {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle paramBundle) {
        if (PatchProxy.proxy(new Object[]{paramBundle}, this, changeQuickRedirect, false, 10133, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onCreate(paramBundle);
        setContentView(R.layout.layout_activity_preview_file_preview);
        // Without extras, both fields keep their null defaults.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            previewUrl = bundle.getString("preview_url");
            previewTitle = bundle.getString("preview_title");
        }
        // The order matters: webView is assigned in initViews before initWebView loads into it.
        initViews();
        initWebView();
    }
}
