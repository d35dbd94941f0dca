/*
 * Shows a shared link inside a WebView and bridges the page to native actions. onCreate reads the
 * link details from the Intent, sets up the WebView and two JavaScript channels, then loads the
 * link only after the domain check passes, with cookies set first. The page can start file
 * downloads, jump to a folder in MainActivity, hand off to the link detail screen, start WeChat
 * login and ask for the session id. WeChat login is split across calls: loginByWechat stores page
 * data, then onEventBusCome passes the returned code to loginWithWechat, which sets the session
 * cookie and notifies the page. Page file uploads go through FileChooserChromeClient,
 * openImageChooser and onActivityResult, which share mFilePathCallback and mCameraImageUri.
 */
package com.zalsatec.controller.activity;

import android.Manifest;
import android.content.Intent;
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.filez.ldjsbridge.library.LDJsBridge;
import com.filez.ldjsbridge.library.LDJsBridgeCore;
import com.filez.ldjsbridge.library.LDJsBridgeMessage;
import com.filez.ldjsbridge.library.LDJsBridgeResponse;
import com.filez.ldjsbridge.library.LDJsBridgeUtils;
import com.zalsatec.AppContext;
import com.zalsatec.R;
import com.zalsatec.api.request.WxUserLoginRequest;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basecontroller.helper.FileOperationHelperBase;
import com.zalsatec.basecontroller.helper.PermissionHelper;
import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.Favorite;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.TypedValue;
import com.zalsatec.baselibrary.navigation.Navigator;
import com.zalsatec.baselibrary.util.EventBus;
import com.zalsatec.baselibrary.util.Logger;
import com.zalsatec.baselibrary.util.common.CommonUtils;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.baselibrary.util.ParamKeys;
import com.zalsatec.helper.DomainValidator;
import com.zalsatec.helper.StatLogger;
import com.zalsatec.jsbridge.UiJsHandler;
import com.zalsatec.f.http.SessionHttpClient;
import com.zalsatec.sdklibrary.network.SessionHelper;
import com.zalsatec.sdklibrary.remote.api.BoxDownloadParser;
import com.zalsatec.wechat.WeChatLauncher;
import com.zalsatec.webview.BoxWebView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 分享链接页面.
 */
public class ShowLinkActivity extends BaseActivity {

    /**
     * Passed to every PatchProxy.proxy guard in the outer class. When a loaded Robust patch
     * handles a method, isSupported is true and that method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * onActivityResult ignores any result whose request code differs from this one, so only the
     * chooser started by openImageChooser reaches handleFileChooserResult.
     */
    private int mFileChooserRequestCode = 1234;
    /**
     * Starts as the Intent extra. It is the cookie scope, the first page loaded and the URL handed
     * to openLinkDetail. addAppLoginParam may append a query parameter to it.
     */
    private String mUrl;
    private String mLinkDate;
    private String mLinkPerson;
    private String mFileName;
    private String mFilePassword;
    private String mLinkToken;
    /**
     * Holds the WebView's pending upload request from onShowFileChooser until
     * handleFileChooserResult answers it and sets it back to null. If a chooser result arrives
     * while it is null, a toast is shown instead.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    private ProgressBar mProgressBar;
    private BoxWebView mWebView;
    /**
     * Set in openImageChooser as the camera output target. It is returned to the page when the
     * chooser result carries no data URI.
     */
    private Uri mCameraImageUri;
    private LDJsBridge mJsBridge;
    private PreferenceStore mPreferenceStore;
    private String TAG4 = "ShowLinkActivity";
    /**
     * Filled by loginByWechat and read later by loginWithWechat. It stays null if the page never
     * called loginByWechat, and then no account id is sent.
     */
    private Map<String, Object> mDataMapFromJs;
    private WechatJsHandler mWechatJsHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A Robust patch that supports this method replaces the whole creation logic, including
        // the super call.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4565, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_link);
        // Each missing extra yields null. Password and token are tested for null or emptiness
        // before use in setLinkCookies and openLinkDetail.
        mUrl = getIntent().getStringExtra("box_intent_link_save");
        mLinkDate = getIntent().getStringExtra("box_intent_link_date");
        mLinkPerson = getIntent().getStringExtra("box_intent_link_persion");
        mFileName = getIntent().getStringExtra("box_intent_link_filename");
        mFilePassword = getIntent().getStringExtra("box_intent_link_file_password");
        mLinkToken = getIntent().getStringExtra("box_intent_link_token");
        mWebView = (BoxWebView) findViewById(R.id.webview_link);
        mProgressBar = (ProgressBar) findViewById(R.id.pb_progress);
        TextView net_error_retry = (TextView) findViewById(R.id.net_error_retry);
        ImageButton back = (ImageButton) findViewById(R.id.btn_navigation_back);
        net_error_retry.setText(R.string.link_signed_file);
        // Settings are applied before any URL is loaded, so the first request already uses the
        // custom user agent and no-cache mode.
        initWebView();
        // 关闭生产环境debug模式
        WebView.setWebContentsDebuggingEnabled(false);
        mWebView.clearCache(false);
        // Exposes DeliveryJsHandler to page script as the window object BoxMessage. Only its
        // @JavascriptInterface methods are callable from the page.
        mWebView.addJavascriptInterface(new DeliveryJsHandler(), "BoxMessage");
        mWebView.setWebViewClient(new LinkWebViewClient());
        mWebView.setWebChromeClient(new FileChooserChromeClient());
        mPreferenceStore = PreferenceStore.getInstance();
        // The link is recorded as a recent item only when no user is logged in. Any exception from
        // saving is swallowed so the page still opens.
        if (!ContextBase.isLogin) {
            try {
                saveRecentLink();
            } catch (Exception e) {
            }
        }

        // Registration lets onEventBusCome receive the WeChat login event. onDestroy unregisters
        // it.
        EventBus.register(this);

        //将js工具类与WebView绑定，并赋初值
        mJsBridge = new LDJsBridge(mWebView);
        //设置处理js调用的java方使用的处理类
        mWechatJsHandler = new WechatJsHandler();
        // Page script reaches WechatJsHandler's methods through the bridge under this handler
        // name.
        mJsBridge.addJavascriptHandler(mWechatJsHandler, "android_filez_wechat");
        //设置处理js调用的UI相关java方法使用的处理类
        mJsBridge.addJavascriptHandler(new UiJsHandler(ShowLinkActivity.this), "android_filez_general");

        // The load is started only after both bridge handlers are attached, so they exist before
        // the page runs.
        loadLinkUrl();

        back.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4586, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The toolbar back button closes the screen directly without stepping back through
                // WebView history.
                finish();
            }
        });
    }

    /**
     * Loads mUrl only when DomainValidator reports it valid. Cookies are written before loadUrl so
     * the first request carries them. If the check fails or the URL is malformed, nothing is
     * loaded and the WebView stays empty; the malformed case is only logged.
     */
    private void loadLinkUrl() {
        try {
            DomainValidator.validateDomain(mUrl, new DomainValidator.DomainCallback() {
                @Override
                public void onValidated(boolean valid) {
                    if (valid) {
                        setLinkCookies();
                        mWebView.loadUrl(mUrl);
                    }
                }
            });
        } catch (MalformedURLException e) {
            Logger.error(TAG4, e.getMessage());
        }
    }

    /**
     * Writes cookies for mUrl. The language cookie is always set. A logged-in user also gets role,
     * login flag, the HTTP client's session cookie, and optional password, token and account
     * cookies. A guest gets only the optional password and token. Both branches flush so the
     * WebView sees the values before loading.
     */
    private void setLinkCookies() {
        // 设置中英文页面
        CookieManager.getInstance().setCookie(mUrl,
                SessionHelper.getLanguageParam());

        if (ContextBase.isLogin) {
            CookieManager.getInstance().setCookie(mUrl, "user_role=" + mPreferenceStore.getUserRole() + ";path=/");
            CookieManager.getInstance().setCookie(mUrl, "is_login=" + "true" + ";path=/");
            CookieManager.getInstance().setCookie(mUrl, SessionHttpClient.getCookie() + ";path=/");
            // Only null is skipped, so an empty password is still sent as link-file-password with
            // an empty value. The token, by contrast, must be non-empty.
            if (mFilePassword != null) {
                CookieManager.getInstance().setCookie(mUrl, "link-file-password=" + mFilePassword + ";path=/");
            }
            if (!TextUtils.isEmpty(mLinkToken)) {
                CookieManager.getInstance().setCookie(mUrl, "linkToken=" + mLinkToken + ";path=/");
            }
            // Both the stored domain and the stored password must be non-empty, but only the
            // domain goes into the smartShareAccount cookie.
            if (!TextUtils.isEmpty(mPreferenceStore.getDomain()) && !TextUtils.isEmpty(mPreferenceStore.getPasswd())) {
                CookieManager.getInstance().setCookie(mUrl, "smartShareAccount=" + mPreferenceStore.getDomain() + ";path=/");
            }
            SessionHttpClient.flushCookies();
        } else {
            if (mFilePassword != null) {
                CookieManager.getInstance().setCookie(mUrl, "link-file-password=" + mFilePassword + ";path=/");//没登录状态传递密码的cookie
            }
            if (!TextUtils.isEmpty(mLinkToken)) {
                CookieManager.getInstance().setCookie(mUrl, "linkToken=" + mLinkToken + ";path=/");
            }
            SessionHttpClient.flushCookies();
        }
    }

    /**
     * Configures the WebView before loading. Responses are never served from cache. The user agent
     * is the platform default plus the client info suffix. File-URL pages may not read other files
     * or origins. Safe Browsing is turned on from Android P (API 28).
     */
    private void initWebView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4566, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        WebSettings settings = mWebView.getSettings();
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE); // cache mode
        // 配置ua
        settings.setUserAgentString(new WebView(this).getSettings().getUserAgentString() + BoxDownloadParser.getClientInfo());
        // 安全设置，禁止file访问
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        //可以通过此参数来控制 WebView 是否应该阻止它认为不安全的内容。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            settings.setSafeBrowsingEnabled(true);
        }
    }

    private void addAppLoginParam() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4576, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mUrl.contains("?")) {
            mUrl = mUrl + "&from=appLogin";
        } else {
            mUrl = mUrl + "?from=appLogin";
        }

    }


    /**
     * Receives direct calls from page script through the BoxMessage object. Each method takes a
     * JSON string. Any JSONException is only printed, so malformed input does nothing.
     */
    public class DeliveryJsHandler {

        public static ChangeQuickRedirect changeQuickRedirect;

        private DeliveryJsHandler() {

        }

        /**
         * 单文件下载
         */
        @JavascriptInterface
        public void deliveryFileDownload(String data) {
            if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 4589, new Class[]{String.class}, Void.TYPE).isSupported) {
                return;
            }
            // The statistic is sent before parsing, so it is recorded even when the data is not
            // valid JSON.
            StatLogger.sendLogLinkToApp("download_link");
            try {
                JSONObject jsonObject = new JSONObject(data);
                downloadFile(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * 多文件下载
         */
        @JavascriptInterface
        public void deliveryMultiFileDownload(String data) {
            if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 4590, new Class[]{String.class}, Void.TYPE).isSupported) {
                return;
            }
            StatLogger.sendLogLinkToApp("download_link");
            try {
                // Expects a JSON array of file objects. Each element goes through the same
                // single-file path as deliveryFileDownload.
                JSONArray jsonArray = new JSONArray(data);
                downloadFiles(jsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * 跳转指定文件或文件夹
         */
        @JavascriptInterface
        public void deliveryGotoFolder(String data) {
            if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 4591, new Class[]{String.class}, Void.TYPE).isSupported) {
                return;
            }

            try {
                JSONObject jsonObject = new JSONObject(data);
                // optString returns "" for a missing key, so the FileEntity gets empty strings
                // rather than nulls.
                String pathTypeStr = jsonObject.optString("pathType");
                String pathStr = jsonObject.optString("path");
                Intent intent = new Intent(ShowLinkActivity.this, MainActivity.class);
                FileEntity entryEntity = new FileEntity();
                entryEntity.pathType = pathTypeStr;
                entryEntity.path = pathStr;
                intent.putExtra("location_folder", entryEntity);
                startActivity(intent);
                // The link screen closes after MainActivity is started with the target folder
                // under "location_folder".
                finish();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * SessionOut
         */
        @JavascriptInterface
        public void deliveryGotoAuth() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4592, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // If the session has expired, the user is logged out and the app restarts at AppStart.
            // Otherwise the link detail screen opens with the current link data.
            if (ContextBase.mIsSessionOut) {
                AppContext.getInstance().sessionOutLogout();
                ShowLinkActivity.this.startActivity(new Intent(ShowLinkActivity.this, AppStart.class));
                ShowLinkActivity.this.finish();
            } else {
                openLinkDetail();
            }
        }

    }


    /**
     * Bridge handler for WeChat-related calls. Each method parses the bridge message and answers
     * the page through sendJsResponse with the message's callbackId, always using code "100200".
     */
    public class WechatJsHandler extends LDJsBridge.JsHandler {
        public static ChangeQuickRedirect changeQuickRedirect;

        @JavascriptInterface
        public void wakeupFilezApp(String dataFromJs) {
            if (PatchProxy.proxy(new Object[]{dataFromJs}, this, changeQuickRedirect, false, 4594, new Class[]{String.class}, Void.TYPE).isSupported) {
                return;
            }

            LDJsBridgeMessage message = new LDJsBridgeMessage(dataFromJs);
            String dataStr = message.getData();
            Logger.debug(TAG4, "wakeupFilezApp: " + dataStr);

            LDJsBridgeResponse response = new LDJsBridgeResponse();
            response.setCode("100200");
            // The reply goes out before the native work below, so the page callback fires whether
            // or not the detail screen opens.
            this.sendJsResponse(response.response2JsonStr(), message.getCallbackId());

            // The parameter must be appended first, because openLinkDetail forwards mUrl as it is
            // at that moment.
            addAppLoginParam();
            openLinkDetail();
        }

        @JavascriptInterface
        public void loginByWechat(String dataFromJs) {
            if (PatchProxy.proxy(new Object[]{dataFromJs}, this, changeQuickRedirect, false, 4593, new Class[]{String.class}, Void.TYPE).isSupported) {
                return;
            }

            LDJsBridgeMessage message = new LDJsBridgeMessage(dataFromJs);
            String dataStr = message.getData();
            Logger.debug(TAG4, "loginByWechat: dataStr " + dataStr);

            // Overwrites any earlier map. Its account id is read when loginWithWechat later builds
            // the request.
            mDataMapFromJs = LDJsBridgeUtils.json2Map(dataStr);
            Logger.debug(TAG4, "loginByWechat dataMapFromJs: " + mDataMapFromJs);
            LDJsBridgeResponse response = new LDJsBridgeResponse();
            response.setCode("100200");
            this.sendJsResponse(response.response2JsonStr(), message.getCallbackId());

            // Login continues only when onEventBusCome receives a type-39 event carrying the code.
            WeChatLauncher.sendLoginAuth();

        }

        @JavascriptInterface
        public void getAppSesssion(String dataFromJs) {
            if (PatchProxy.proxy(new Object[]{dataFromJs}, this, changeQuickRedirect, false, 4595, new Class[]{String.class}, Void.TYPE).isSupported) {
                return;
            }

            LDJsBridgeMessage message = new LDJsBridgeMessage(dataFromJs);
            String dataStr = message.getData();
            Logger.debug(TAG4, "getAppLoginStatus: " + dataStr);

            LDJsBridgeResponse response = new LDJsBridgeResponse();
            response.setCode("100200");
            Map<String, Object> rsv = new HashMap<>();
            // Returns the stored session id under the key "session" in the response content.
            rsv.put("session", PreferenceStore.getInstance().getSessionId());
            response.setContent(rsv);
            this.sendJsResponse(response.response2JsonStr(), message.getCallbackId());
        }
    }

    @Override
    public void onBackPressed() {
        // The patch guard is the only logic here. Otherwise the default back handling runs and
        // WebView history is not walked back.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4575, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Intercepts every in-page navigation and reloads it only after a domain check, setting
     * cookies first.
     */
    public class LinkWebViewClient extends BoxWebView.BoxWebViewClient {
        public static ChangeQuickRedirect changeQuickRedirect;

        LinkWebViewClient() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView webView, final String url) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{webView, url}, this, changeQuickRedirect, false,
                    4600, new Class[]{WebView.class, String.class}, boolean.class);
            // This guard returns a boolean, so a patched result is unboxed and returned in place
            // of the local logic.
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            try {
                // The callback does the loading itself. Returning true below stops the WebView
                // from loading the URL on its own, so a URL that fails validation is never opened.
                DomainValidator.validateDomain(url, new DomainValidator.DomainCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onValidated(boolean valid) {
                        if (PatchProxy.proxy(new Object[]{new Byte(valid ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false,
                                4601, new Class[]{boolean.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        if (valid) {
                            CookieManager.getInstance().setCookie(url,
                                    SessionHelper.getLanguageParam());
                            try {
                                URL urlDomain = new URL(url);
                                String domain = urlDomain.getHost();
                                CookieManager.getInstance().setCookie(domain, SessionHttpClient.getCookie());
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                                Logger.error(TAG4, e.getMessage());
                            }

                            webView.loadUrl(url);
                        }
                    }
                });
            } catch (MalformedURLException e) {
                Logger.error(TAG4, e.getMessage());
            }
            return true;
        }
    }

    /**
     * Handles page file inputs and shows load progress in mProgressBar.
     */
    public class FileChooserChromeClient extends WebChromeClient {
        public static ChangeQuickRedirect changeQuickRedirect;

        FileChooserChromeClient() {
        }

        @Override
        public boolean onShowFileChooser(WebView webView, final ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{webView, valueCallback, fileChooserParams},
                    this, changeQuickRedirect, false, 4596,
                    new Class[]{WebView.class, ValueCallback.class, FileChooserParams.class}, boolean.class);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            // The callback is stored before permissions are requested. The chooser opens only
            // after camera and then storage permission are both granted, in that order.
            mFilePathCallback = valueCallback;
            PermissionHelper.getInstance().requestPermission(ShowLinkActivity.this, R.string.permission_camera, Manifest.permission.CAMERA, new PermissionHelper.PermissionGrantCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onGranted() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4598, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    PermissionHelper.getInstance().requestPermission(ShowLinkActivity.this, R.string.permission_storage, Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionHelper.PermissionGrantCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onGranted() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4599, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            openImageChooser();
                        }
                    });

                }
            });
            // Returning true tells the WebView that this client will answer the callback later.
            return true;
        }

        @Override
        public void onProgressChanged(WebView webView, int i) {
            if (PatchProxy.proxy(new Object[]{webView, new Integer(i)}, this, changeQuickRedirect, false, 4597, new Class[]{WebView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            super.onProgressChanged(webView, i);
            // Below 100 the bar is shown with the value, so 45 shows 45. At 100 the bar is hidden.
            if (i < 100) {
                mProgressBar.setVisibility(View.VISIBLE);
                mProgressBar.setProgress(i);
            } else {
                mProgressBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds a chooser whose main target is the gallery picker. Camera capture and a generic
     * openable-content picker are extra options. The camera writes to Pictures/IMG_<time>.jpg
     * under external storage. Every option returns through onActivityResult with
     * mFileChooserRequestCode.
     */
    private void openImageChooser() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4568, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String fileDirPath = Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_PICTURES + File.separator;
        String fileName = "IMG_" + DateFormat.format("yyyyMMdd_hhmmss", Calendar.getInstance(Locale.CHINA)) + ".jpg";
        File newFile = new File(fileDirPath + fileName);
        // Kept because camera results often carry no data URI. handleFileChooserResult then
        // answers with this URI instead.
        this.mCameraImageUri = Uri.fromFile(newFile);
        Intent takePhotoIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        takePhotoIntent.putExtra("output", mCameraImageUri);

        Intent contentSelectionIntent = new Intent("android.intent.action.GET_CONTENT");
        contentSelectionIntent.addCategory("android.intent.category.OPENABLE");
        contentSelectionIntent.setType("*/*");

        Intent pickIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        Intent chooserIntent = Intent.createChooser(pickIntent, "Image Chooser");
        chooserIntent.putExtra("android.intent.extra.INITIAL_INTENTS", new Parcelable[]{takePhotoIntent, contentSelectionIntent});
        startActivityForResult(chooserIntent, this.mFileChooserRequestCode);
    }


    /**
     * Calls the page's wechatLoginResult function with "100200" after the session cookie is set.
     * The page's reply is only logged.
     */
    private void sendWechatLoginResult() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4580, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Logger.debug(TAG4, "callJavascript: ");
        mJsBridge.callJavascript("wechatLoginResult", "100200", new LDJsBridgeCore.OnJsResponseListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onJsResponse(String s) {
                if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 4588, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                Logger.debug(TAG4, "onJsResponse: " + s);
            }
        });
    }


    /**
     * Each call creates a new FileOperationHelperBase bound to this activity and hands it one
     * file's JSON.
     */
    public void downloadFile(JSONObject jsonObject) {
        if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 4573, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        FileOperationHelperBase fileOperationHelper = new FileOperationHelperBase(this);
        fileOperationHelper.downloadFile(jsonObject);
    }

    /**
     * Each element is downloaded on its own. For an array of three where the second is not an
     * object, the first and third still download.
     */
    public void downloadFiles(JSONArray jsonArray) {
        if (PatchProxy.proxy(new Object[]{jsonArray}, this, changeQuickRedirect, false, 4574, new Class[]{JSONArray.class}, Void.TYPE).isSupported) {
            return;
        }
        int len = jsonArray.length();
        for (int i = 0; i < len; i++) {
            try {
                downloadFile(jsonArray.getJSONObject(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * super is called first. Other request codes return early. A chooser result with no pending
     * callback only shows a toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 4570, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != this.mFileChooserRequestCode) {
            return;
        }
        if (mFilePathCallback != null) {
            handleFileChooserResult(resultCode, data);
        } else {
            Toast.makeText(this, R.string.start_link_invalid, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Answers the WebView's pending request. On OK, a data URI from a picker is returned if
     * present; otherwise the camera URI is used, whether data is null or carries no URI. On
     * cancel, null is passed so the request still completes. Clearing the callback afterwards
     * makes the next result go to the toast branch unless a new chooser opened.
     */
    private void handleFileChooserResult(int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(resultCode), data}, this, changeQuickRedirect, false, 4569, new Class[]{Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (RESULT_OK == resultCode) {
            if (data != null) {
                Uri result = data.getData();
                if (result != null) {
                    Uri[] results = new Uri[]{result};
                    mFilePathCallback.onReceiveValue(results);
                } else {
                    mFilePathCallback.onReceiveValue(new Uri[]{mCameraImageUri});
                }
            } else {
                mFilePathCallback.onReceiveValue(new Uri[]{mCameraImageUri});
            }
        } else {
            mFilePathCallback.onReceiveValue(null);
        }
        mFilePathCallback = null;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4572, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Cleanup runs after super.onDestroy. History, SSL choices and the cache, including disk
        // files, are cleared before the event subscription ends.
        mWebView.clearHistory();
        mWebView.clearSslPreferences();
        mWebView.clearCache(true);
        mWebView.removeAllViews();
        EventBus.unregister(this);
    }

    /**
     * Runs on the main thread, so the toasts and cookie writes in the login flow happen there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(TypedValue event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 4577, new Class[]{TypedValue.class}, Void.TYPE).isSupported) {
            return;
        }
        Logger.debug(TAG4, "onEventBusCome:");
        // Only events of type 39 are handled. Their value is cast to String and used as the WeChat
        // login code.
        if (event != null && (event.getType() == 39)) {
            Logger.debug(TAG4, "onEventBusCome: SUCCESS ");
            loginWithWechat((String) event.getValue());
        }
    }

    /**
     * Sends a WxUserLoginRequest with type 2 and the code, plus the page-supplied account id when
     * loginByWechat stored one. On status 200, it stores the returned session id as a cookie and
     * notifies the page. Any other status only shows a failure toast.
     */
    private void loginWithWechat(String code) {
        if (PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 4578, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        final BaseRequest request = new WxUserLoginRequest();
        request.addParam(ParamKeys.typeAltKey, 2).addParam(ParamKeys.codeKey, code);
        if (mDataMapFromJs != null) {
            String userValue = (String) mDataMapFromJs.get(ParamKeys.deliveryCreateAccountIdKey);
            request.addParam(ParamKeys.deliveryCreateAccountIdKey, userValue);
        }
        RequestManager.requestObject(request,
                new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onResult(int statusCode, JSONObject jsonResult) {
                        if (PatchProxy.proxy(new Object[]{new Integer(statusCode), jsonResult}, this, changeQuickRedirect, false, 4587, new Class[]{Integer.TYPE, JSONObject.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        Logger.debug(TAG4, "OnWxUserLoginResult: statusCode: " + statusCode);
                        if (statusCode == 200) {
                            Toast.makeText(AppContext.getInstance(), StringUtils.getStringById(AppContext.getInstance(), R.string.login_success), Toast.LENGTH_LONG).show();
                            Logger.debug(TAG4, "loginTemp: success");
                            // optString gives "" if the key is absent, and the cookie is then
                            // written as "OUT-SESS-ID=".
                            String sessionId = jsonResult.optString("OUT-SESS-ID");
                            setSessionIdCookie(sessionId);
                            // The page is notified only after the cookie is flushed, so its
                            // follow-up requests carry the new session.
                            sendWechatLoginResult();
                        } else {
                            Toast.makeText(AppContext.getInstance(), StringUtils.getStringById(AppContext.getInstance(), R.string.login_failed), Toast.LENGTH_LONG).show();
                            Logger.warn(TAG4, "loginTemp: failed");
                        }
                    }
                });
    }

    private void setSessionIdCookie(String sessionId) {
        if (PatchProxy.proxy(new Object[]{sessionId}, this, changeQuickRedirect, false, 4579, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        // Scoped to mUrl, including any from=appLogin suffix it may carry, and flushed at once.
        CookieManager.getInstance().setCookie(mUrl, "OUT-SESS-ID=" + sessionId + ";path=/");
        SessionHttpClient.flushCookies();
    }

    /**
     * Passes the link data to the detail screen under the same extra keys onCreate reads. URL,
     * date and person are always put, even when null. File name and password are added only when
     * non-null, and the token only when non-empty.
     */
    private void openLinkDetail() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4571, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Logger.debug(TAG4, "mUrl: " + mUrl);
        Logger.debug(TAG4, "mLinkDate: " + mLinkDate);
        Logger.debug(TAG4, "mLinkPerson: " + mLinkPerson);
        Logger.debug(TAG4, "mFileName: " + mFileName);
        // Password and token are logged only as "******" or null, so their values never reach the
        // log.
        Logger.debug(TAG4, "mFilePassword: " + (mFilePassword == null ? null : "******"));
        Logger.debug(TAG4, "mLinkToken: " + (mLinkToken == null ? null : "******"));
        Bundle bundle = new Bundle();
        bundle.putString("box_intent_link_save", mUrl);
        bundle.putString("box_intent_link_date", mLinkDate);
        bundle.putString("box_intent_link_persion", mLinkPerson);
        if (mFileName != null) {
            bundle.putString("box_intent_link_filename", mFileName);
        }
        if (mFilePassword != null) {
            bundle.putString("box_intent_link_file_password", mFilePassword);
        }
        if (!StringUtils.isEmpty(mLinkToken)) {
            bundle.putString("box_intent_link_token", mLinkToken);
        }
        Navigator.openInitiateApproval(this, bundle);
    }

    /**
     * Stores the link as a recent item with recentBrowse set to 1. The date is the current time in
     * whole seconds: 12345678 ms gives "12345" before formatTimestamp formats it.
     */
    private void saveRecentLink() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4567, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Favorite favorite = new Favorite();
        favorite.name = mFileName;
        favorite.path = mUrl;
        favorite.recentFileType = Favorite.RECENT_FILE_TYPE_LINK;
        favorite.recentBrowse = 1;
        favorite.uid = ContextBase.userId;
        favorite.recentLinkPersion = mLinkPerson;
        favorite.recentLinkDate = CommonUtils.formatTimestamp(String.valueOf((System.currentTimeMillis() / 1000)), "");
        Favorite.addRecentToLocalDatabase(favorite);
    }

}
