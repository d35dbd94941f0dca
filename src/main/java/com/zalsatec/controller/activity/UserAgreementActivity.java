/*
 * Shows the user agreement or the privacy policy in a WebView, chosen by the
 * box_intent_agreement_type extra read in onCreate. init sets the title from that type, looks up
 * the views and calls loadPage. loadPage gets a language-specific page address from getUrl, unless
 * CommonUtils reports network type 3, in which case it shows a toast instead. onCreate also asks
 * PrivacyAgreementManager to fetch the latest agreement. The WebView is paused and resumed along
 * with the activity and torn down in onDestroy.
 */
package com.zalsatec.controller.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.zalsatec.R;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.util.common.CommonUtils;
import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.zalsatec.controller.agreement.PrivacyAgreementManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class UserAgreementActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 1 selects the user agreement and 2 the privacy policy. When the extra is absent it is -1, so
     * no title is set and getUrl falls through to its final return.
     */
    private int agreementType;
    private ImageButton backButton;
    private TextView titleView;
    private WebView webView;

    /**
     * Needs webView already set by init, which calls this right after initWebView.
     */
    private void loadPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4635, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (CommonUtils.getNetworkType(this) != 3) {
            String url = getUrl();
            this.webView.loadUrl(url);
        } else {
            Toast.makeText(this, R.string.start_agreement_load_failed, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Called from onDestroy after super.onDestroy. destroy comes last because the WebView must not
     * be used after it.
     */
    private void releaseWebView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4632, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.webView.clearHistory();
        this.webView.clearSslPreferences();
        this.webView.clearCache(true);
        this.webView.removeAllViews();
        this.webView.destroy();
    }

    private String getUrl() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4636, new Class[0], String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        String currentLanguage = ServerConfig.getInstance().getCurrentLanguage(this);
        // Only zh and tw pick the first pair of pages. Every other language gets the
        // English-suffixed pages. equals is called on the returned value, so it must not be null.
        if (currentLanguage.equals("zh") || currentLanguage.equals("tw")) {
            int type = this.agreementType;
            if (type == 1) {
                return "https://www.cloudbox.example/agreement.html";
            }
            if (type == 2) {
                return "https://www.cloudbox.example/privacy.html";
            }
        } else {
            int type = this.agreementType;
            if (type == 1) {
                return "https://www.cloudbox.example/agreement_en.html";
            }
            if (type == 2) {
                return "https://www.cloudbox.example/privacy_en.html";
            }
        }
        // Reached for any agreementType other than 1 or 2, in either language branch.
        return "";
    }

    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4633, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.titleView = (TextView) findViewById(R.id.cus_title);
        int type = this.agreementType;
        if (type == 1) {
            this.titleView.setText(R.string.start_user_agreement_title);
        } else if (type == 2) {
            this.titleView.setText(R.string.start_privacy_policy_title);
        }
        this.backButton = (ImageButton) findViewById(R.id.cus_back_ib);
        this.webView = (WebView) findViewById(R.id.webView1);
        initWebView();
        loadPage();
        this.backButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4637, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                UserAgreementActivity.this.finish();
            }
        });
    }

    private void initWebView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4634, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.webView.requestFocus();
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 4628, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        // Inherited field from BaseActivity, switched off for this screen before the layout is
        // set.
        this.isShowCopyUrl = false;
        setContentView(R.layout.activity_user_agreement);
        // Read before init, because init uses agreementType for both the title and the page
        // address.
        this.agreementType = getIntent().getIntExtra("box_intent_agreement_type", -1);
        init();
        PrivacyAgreementManager.getInstance().fetchLatestAgreement(true);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4631, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        releaseWebView();
        System.gc();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4630, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // Paused and resumed in step with the activity. Both calls assume init has already set
        // webView.
        this.webView.onPause();
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4629, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        this.webView.onResume();
    }
}
