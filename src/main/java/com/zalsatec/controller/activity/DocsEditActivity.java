/*
 * Shows an online document editor in a WebView and connects it to the device. onCreate reads the
 * intent extras, finds the views and configures the WebView. It then calls loadEditPage, which
 * picks the page URL, sets the session cookies and registers DocsJsBridge as "BoxMessage" before
 * loading. Through the bridge the page can read the clipboard and toggle the top bar, and the
 * activity sends it orientation changes. When the page asks for a file, the WebChromeClient stores
 * filePathCallback, gets camera and storage permission, and starts a chooser. onActivityResult
 * then returns the picked or captured Uri through that stored callback.
 */
package com.zalsatec.controller.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basecontroller.helper.PermissionHelper;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.zalsatec.sdklibrary.network.SessionHelper;
import com.zalsatec.sdklibrary.remote.api.BoxDownloadParser;
import com.zalsatec.webview.BoxWebView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.microsoft.identity.msal.R;

import java.io.File;
import java.util.Calendar;
import java.util.Locale;

public class DocsEditActivity extends BaseActivity {
    /**
     * When PatchProxy.proxy reports isSupported for this redirect, each method in this class
     * returns straight away and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView titleView;
    private BoxWebView webView;
    private ProgressBar progressBar;
    private ImageView backButton;
    private FileEntity fileEntity;
    private RelativeLayout topBarLayout;

    /**
     * Pending WebView file-chooser callback: set in onShowFileChooser, answered once in
     * handleFileChooserResult and then cleared; null means no request is open.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * Request code for the image chooser; onActivityResult only handles results that carry this
     * code.
     */
    private int imageRequestCode = 1234;
    /**
     * File Uri the camera is told to write to; it is also the fallback result when the chooser
     * returns no data Uri.
     */
    private Uri captureUri;
    /**
     * When non-empty, loadEditPage loads this URL as it is instead of building one from
     * fileEntity.
     */
    private String docsUrl;
    private String docsName;
    /**
     * Chooses between the /edit URL with session query parameters (true) and the online-edit.html
     * page (false); the custom user agent is set only when false. Defaults to true when the intent
     * extra is absent.
     */
    private boolean docsEditMode = true;
    /**
     * Limits the host-lookup reload to one per activity instance; it is never reset, so later
     * failures are not retried.
     */
    private boolean reloadAttempted = false;

    /**
     * Broadcasts a scan request for captureUri so a photo taken by the camera shows up in the
     * media store.
     */
    private void notifyMediaScanner() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4251, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent mediaScanner = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanner.setData(captureUri);
        DocsEditActivity.this.sendBroadcast(mediaScanner);
    }

    /**
     * Sets up WebView behaviour; it must run after initViews, because webView is null until then.
     */
    private void initWebView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4247, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote WebView debugging is switched on only when the app is built debuggable.
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.requestFocus();
        webView.setWebChromeClient(new DocsChromeClient());
        if (!this.docsEditMode) {
            webView.getSettings().setUserAgentString(BoxDownloadParser.getClientInfo());
        }
        // The error handling here retries the load once when the host name cannot be resolved; any
        // other error code is left to the superclass.
        webView.setWebViewClient(new BoxWebView.BoxWebViewClient() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (PatchProxy
                        .proxy(new Object[]{view, request, error}, this, changeQuickRedirect, false, 4259,
                                new Class[]{WebView.class, WebResourceRequest.class, WebResourceError.class},
                                Void.TYPE)
                        .isSupported) {
                    return;
                }

                // This overload takes a WebResourceError, which only exists on API 23 and above.
                super.onReceivedError(view, request, error);
                final int errorCode = error.getErrorCode();
                // Retry once when the host lookup fails
                if (!DocsEditActivity.this.reloadAttempted && errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
                    DocsEditActivity.this.webView.reload();
                    DocsEditActivity.this.reloadAttempted = true;
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                if (PatchProxy.proxy(new Object[]{view, errorCode, description, failingUrl}, this, changeQuickRedirect,
                        false, 4260, new Class[]{WebView.class, int.class, String.class, String.class}, Void.TYPE)
                        .isSupported) {
                    return;
                }
                super.onReceivedError(view, errorCode, description, failingUrl);
                // On API 23 and above the WebResourceError overload does the retry, so this older
                // overload acts only on earlier versions; this keeps one failure from causing two
                // reloads.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return;
                }
                if (!DocsEditActivity.this.reloadAttempted && errorCode == WebViewClient.ERROR_HOST_LOOKUP) {
                    DocsEditActivity.this.webView.reload();
                    DocsEditActivity.this.reloadAttempted = true;
                }
            }
        });
    }

    /**
     * Drives the progress bar and answers the page's file-input requests.
     */
    public class DocsChromeClient extends WebChromeClient {
        public static ChangeQuickRedirect changeQuickRedirect;

        DocsChromeClient() {
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (PatchProxy.proxy(new Object[]{view, newProgress}, this, changeQuickRedirect, false, 4268,
                    new Class[]{WebView.class, int.class}, Void.TYPE).isSupported) {
                return;
            }
            super.onProgressChanged(view, newProgress);
            // The bar is hidden once loading reaches 100; any lower value shows it and sets its
            // level, so a new load shows it again.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                         WebChromeClient.FileChooserParams fileChooserParams) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{webView, filePathCallback, fileChooserParams},
                    this, changeQuickRedirect, false, 4269,
                    new Class[]{WebView.class, ValueCallback.class, WebChromeClient.FileChooserParams.class},
                    boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }

            // The callback is stored before asking for permission, because the grant arrives
            // asynchronously and openImageChooser runs from inside it.
            DocsEditActivity.this.filePathCallback = filePathCallback;
            // Camera permission is requested first, and storage permission only after it is
            // granted. openImageChooser runs only when both have been granted.
            PermissionHelper.getInstance().requestPermission(DocsEditActivity.this, R.string.start_permission_storage,
                    Manifest.permission.CAMERA, new PermissionHelper.PermissionGrantCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onGranted() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4270, new Class[0],
                                    Void.TYPE).isSupported) {
                                return;
                            }
                            PermissionHelper.getInstance().requestPermission(DocsEditActivity.this,
                                    R.string.start_permission_storage_denied,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionHelper.PermissionGrantCallback() {
                                        public static ChangeQuickRedirect changeQuickRedirect;

                                        @Override
                                        public void onGranted() {
                                            if (PatchProxy
                                                    .proxy(new Object[0], this, changeQuickRedirect, false, 4271,
                                                            new Class[0], Void.TYPE)
                                                    .isSupported) {
                                                return;
                                            }
                                            openImageChooser();
                                        }
                                    });
                        }
                    });
            // Returning true tells the WebView that the app will answer through filePathCallback.
            return true;
        }
    }

    /**
     * Methods the page and the activity use to talk to each other; loadEditPage registers an
     * instance under the name "BoxMessage", and onConfigurationChanged creates new instances to
     * send orientation.
     */
    public class DocsJsBridge {
        public static ChangeQuickRedirect changeQuickRedirect;

        private DocsJsBridge() {
        }

        @SuppressLint("SetJavaScriptEnabled")
        public void sendPasteboardText(final String content) {
            if (PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 4262,
                    new Class[]{String.class}, Void.TYPE).isSupported) {
                return;
            }
            // Escape the text so it stays a plain JavaScript template literal
            final String text = content == null ? null
                    : content.replace("\\", "\\\\").replace("`", "\\`").replace("$", "\\$");
            // The script call is posted to the WebView's thread, so it also works when the caller
            // is on a JavaScript bridge thread.
            DocsEditActivity.this.webView.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4265, new Class[0],
                            Void.TYPE).isSupported) {
                        return;
                    }

                    // The text goes inside backquotes. For example, a$b`c arrives as a\$b\`c, and
                    // the page reads it back as a$b`c. A null content produces the bare word null
                    // inside the backquotes.
                    DocsEditActivity.this.webView.loadUrl("javascript: zofficeReadPasteboardReceive(`" + text + "`)");
                }
            });
        }

        @JavascriptInterface
        public void changeNavigationBarDisplayStatus() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4263, new Class[0], Void.TYPE)
                    .isSupported) {
                return;
            }

            // Bridge calls do not arrive on the UI thread, so the visibility change is moved
            // there.
            DocsEditActivity.this.runOnUiThread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4266, new Class[0],
                            Void.TYPE).isSupported) {
                        return;
                    }

                    toggleTopBar();
                }
            });
        }

        @JavascriptInterface
        public void zofficeReadPasteboard(final Context ctx) {
            if (PatchProxy.proxy(new Object[]{ctx}, this, changeQuickRedirect, false, 4261, new Class[]{Context.class},
                    Void.TYPE).isSupported) {
                return;
            }

            // The context comes from ContextBase; the ctx argument is not used.
            Context context = ContextBase.getInstance().getBaseContext();
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (cmb != null) {
                ClipData data = cmb.getPrimaryClip();
                if (data != null && data.getItemCount() > 0) {
                    ClipData.Item item = data.getItemAt(0);
                    if (item != null) {
                        // coerceToHtmlText also turns plain-text clips into HTML, so the page
                        // always gets markup.
                        CharSequence ct = item.coerceToHtmlText(context);
                        if (ct != null) {
                            sendPasteboardText(ct.toString());
                        }
                    }
                }
            }
        }

        @SuppressLint("SetJavaScriptEnabled")
        public void sendOrientationChange(final int orientation) {
            if (PatchProxy.proxy(new Object[]{orientation}, this, changeQuickRedirect, false, 4264,
                    new Class[]{int.class}, Void.TYPE).isSupported) {
                return;
            }

            DocsEditActivity.this.webView.post(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4267, new Class[0],
                            Void.TYPE).isSupported) {
                        return;
                    }

                    DocsEditActivity.this.webView
                            .loadUrl("javascript: interfaceOrientationDidChanged(`" + orientation + "`)");
                }
            });
        }
    }

    /**
     * Opens a chooser that offers a gallery pick, with camera capture as an extra option.
     */
    private void openImageChooser() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4249, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }

        // The photo is stored in the public Pictures directory and named "IMG_" followed by the
        // date and 12-hour time and ".jpg".
        String dir = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES
                + File.separator;
        String fileName = "IMG_" + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
        // captureUri is set before the chooser starts, so handleFileChooserResult can fall back to
        // it when the camera returns no data.
        captureUri = Uri.fromFile(new File(dir + fileName));

        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Intent chooserIntent = Intent.createChooser(pickIntent, "Image Chooser");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{captureIntent});
        DocsEditActivity.this.startActivityForResult(chooserIntent, imageRequestCode);
    }

    /**
     * Chooses the page URL in this order: docsUrl first, then the /edit URL with session query
     * parameters in edit mode, otherwise the online-edit.html URL. fileEntity is read only when
     * docsUrl is empty.
     */
    private void loadEditPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4248, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }

        String url = "";
        if (!TextUtils.isEmpty(this.docsUrl)) {
            url = this.docsUrl;
        } else if (this.docsEditMode) {
            url = ServerConfig.getInstance().getMasterURI() + "/edit?neid=" + fileEntity.neid
                    + "&nsid=" + fileEntity.nsid + "&" + SessionHelper.getQueryParams();
        } else {
            url = ServerConfig.getInstance().getMasterURI()
                    + "/js/module/editOL/online-edit.html?neid=" + fileEntity.neid + "&nsid=" + fileEntity.nsid;
        }

        if (!TextUtils.isEmpty(url)) {
            try {
                // The session and language cookies are set on the master URI before the page
                // loads, so the first request already carries them.
                CookieManager cookieManager = CookieManager.getInstance();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    cookieManager.setAcceptThirdPartyCookies(webView, true);
                }
                cookieManager.setAcceptCookie(true);
                cookieManager.setCookie(ServerConfig.getInstance().getMasterURI(), SessionHelper.getSessionCookie());
                cookieManager.setCookie(ServerConfig.getInstance().getMasterURI(), SessionHelper.getLanguageParam());
                cookieManager.acceptCookie();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The bridge is added before loadUrl so that the page's scripts can find BoxMessage on
            // the first load.
            webView.addJavascriptInterface(new DocsJsBridge(), "BoxMessage");
            webView.loadUrl(url);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (PatchProxy.proxy(new Object[]{newConfig}, this, changeQuickRedirect, false, 4253,
                new Class[]{Configuration.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onConfigurationChanged(newConfig);
        // Any orientation other than portrait hides the top bar and sends 1. Portrait sends 0 and
        // leaves the bar as it is, so the page can show it again through
        // changeNavigationBarDisplayStatus.
        if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_PORTRAIT) {
            topBarLayout.setVisibility(View.GONE);
            new DocsJsBridge().sendOrientationChange(1);
        } else {
            new DocsJsBridge().sendOrientationChange(0);
        }
    }

    /**
     * Switches the top bar between GONE and VISIBLE. A bar that is INVISIBLE also counts as shown,
     * so it is set to GONE.
     */
    private void toggleTopBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4254, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }

        if (topBarLayout.getVisibility() == View.GONE) {
            topBarLayout.setVisibility(View.VISIBLE);
        } else {
            topBarLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4245,
                new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }

        // portraitOnly is set to false before super.onCreate runs.
        this.portraitOnly = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_docs_edit);
        docsUrl = getIntent().getStringExtra("docs_edit_url");
        docsName = getIntent().getStringExtra("docs_edit_name");
        // The extra key is read exactly as "is_docs_deit".
        docsEditMode = getIntent().getBooleanExtra("is_docs_deit", true);
        initViews();
        // The views and the WebView have to be ready before either loadEditPage call below,
        // because that method uses webView.
        initWebView();
        fileEntity = (FileEntity) getIntent().getSerializableExtra("file_docs_edit");
        // A FileEntity supplies the title and leads to the page being built from its neid and nsid
        // unless docsUrl is set.
        if (fileEntity != null) {
            titleView.setText(fileEntity.name);
            loadEditPage();
        }
        // This branch loads only when docsUrl is non-empty, so loadEditPage takes the docsUrl path
        // and does not touch fileEntity, which may be null here.
        if (!TextUtils.isEmpty(docsUrl) && !TextUtils.isEmpty(docsName)) {
            titleView.setText(docsName);
            loadEditPage();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4255, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }

        super.onDestroy();
        // Builds a script that creates and dispatches a 'back' HTML event, then hands it to
        // loadUrl.
        String back = "var event = document.createEvent('HTMLEvents');" + "event.initEvent('back', true, true);"
                + "document.dispatchEvent(event);";
        webView.loadUrl(back);
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4246, new Class[0], Void.TYPE)
                .isSupported) {
            return;
        }

        backButton = (ImageView) this.findViewById(R.id.back_view);
        titleView = (TextView) this.findViewById(R.id.title_view);
        webView = (BoxWebView) this.findViewById(R.id.web_view);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        topBarLayout = (RelativeLayout) this.findViewById(R.id.top_bar);

        backButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4258,
                        new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                DocsEditActivity.this.finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, intent}, this, changeQuickRedirect, false, 4252,
                new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
        // A result with the image request code is passed on only while a chooser request is open;
        // otherwise a short invalid-link toast is shown.
        if (requestCode == imageRequestCode) {
            if (filePathCallback != null) {
                handleFileChooserResult(resultCode, intent);
            } else {
                ContextBase.getInstance().showToastShort(R.string.start_link_invalid);
            }
        }
    }

    /**
     * Answers the stored callback exactly once and then clears it. A gallery pick gives a data
     * Uri. A camera capture that gives no data or no data Uri falls back to captureUri. Any result
     * other than RESULT_OK sends null.
     */
    private void handleFileChooserResult(int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{resultCode, data}, this, changeQuickRedirect, false, 4250,
                new Class[]{Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }

        if (Activity.RESULT_OK == resultCode) {
            // The media scan runs for every successful result, including gallery picks, using
            // captureUri.
            notifyMediaScanner();
            if (data != null) {
                Uri result = data.getData();
                if (result != null) {
                    Uri[] results = {result};
                    filePathCallback.onReceiveValue(results);
                } else {
                    filePathCallback.onReceiveValue(new Uri[]{captureUri});
                }
            } else {
                Uri[] results = {captureUri};
                filePathCallback.onReceiveValue(results);
            }
        } else {
            // Sending null completes a cancelled request; the WebView waits for an answer whenever
            // onShowFileChooser has returned true.
            filePathCallback.onReceiveValue(null);
        }
        filePathCallback = null;
    }
}
