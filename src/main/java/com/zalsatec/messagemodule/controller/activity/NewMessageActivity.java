/*
 * Hosts the web message list in a WebView and lets the page open native screens. onCreate sets up
 * the view and picks the start URL: an intent-supplied URL is used only when it has the same
 * scheme, host and port as the master server, and the default announce page is used otherwise.
 * Session cookies are copied into the WebView before the page loads. Page script reaches native
 * code two ways: the BoxMessage interface, whose methods take JSON strings, and LDJsBridge
 * handlers, whose messages carry callback ids. Bridge calls that open a screen for a result keep
 * their message in bridgeMessage, and onActivityResult answers that message's callback through
 * jsHandler.
 */
package com.zalsatec.messagemodule.controller.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.filez.ldjsbridge.library.LDJsBridge;
import com.filez.ldjsbridge.library.LDJsBridgeMessage;
import com.filez.ldjsbridge.library.LDJsBridgeResponse;
import com.filez.ldjsbridge.library.LDJsBridgeUtils;
import com.zalsatec.baseapi.request.GetMetadataRequest;
import com.zalsatec.basecontroller.activity.BaseOffNetActivity;
import com.zalsatec.basecontroller.helper.FileOperationHelperBase;
import com.zalsatec.basecontroller.helper.FilePreviewHelper;
import com.zalsatec.basecontroller.helper.ShareLinkHelper;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.basemodel.RecentBrowseHelper;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.NoticeInfo;
import com.zalsatec.baselibrary.model.link.ShareLinkInfo;
import com.zalsatec.baselibrary.navigation.Navigator;
import com.zalsatec.baselibrary.util.AppUtil;
import com.zalsatec.baselibrary.util.DateUtil;
import com.zalsatec.baselibrary.util.Logger;
import com.zalsatec.baselibrary.util.ResultKeys;
import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.messagemodule.R;
import com.zalsatec.sdklibrary.network.SessionHelper;
import com.zalsatec.sdklibrary.remote.api.BoxDownloadParser;
import com.zalsatec.jsbridge.FileListParser;
import com.zalsatec.jsbridge.UiJsHandler;
import com.zalsatec.webview.BoxWebView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewMessageActivity extends BaseOffNetActivity {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shows the activity's progress indicator while a page loads and hides it once loading reaches
     * 100.
     */
    public class ProgressChromeClient extends WebChromeClient {
        public static ChangeQuickRedirect changeQuickRedirect;
        ProgressChromeClient() {
            super();
        }
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // As in every method of this activity, the call is first offered to PatchProxy, and
            // the body is skipped when the result reports isSupported.
            if (PatchProxy.proxy(new Object[]{view, new Integer(newProgress)}, this, changeQuickRedirect, false, 6162, new Class[]{WebView.class, int.class}, void.class).isSupported) {
                return;
            }
            super.onProgressChanged(view, newProgress);
            // WebView reports progress from 0 to 100, so any value below 100 means loading is
            // still going on. For example, 40 shows the indicator and 100 dismisses it.
            if (newProgress < 100) {
                showProgress();
            } else {
                dismissProgress();
            }
        }
    }

    /**
     * Registered under the name "BoxMessage" in onCreate, so page script calls these methods
     * directly, each with a JSON string. Some callbacks reach the activity through activityRef and
     * others through NewMessageActivity.this.
     */
    public class BoxMessageInterface {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Held weakly so this interface object, owned by the WebView, does not by itself keep the
         * activity reachable. get() returns null once the activity has been collected.
         */
        private final WeakReference<NewMessageActivity> activityRef;
        private BoxMessageInterface(NewMessageActivity activity) {
            activityRef = new WeakReference<NewMessageActivity>(activity);
        }

        @JavascriptInterface
        public void toBack() {

            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6147, new Class[0], void.class).isSupported) {
                return;
            }
            finish();
        }

        @JavascriptInterface
        public void tozOffice(String parame) {

            if (PatchProxy.proxy(new Object[]{parame}, this, changeQuickRedirect, false, 6149, new Class[]{String.class}, void.class).isSupported) {
                return;
            }
            if (StringUtils.isEmpty(parame))
                return;
            try {

                JSONObject jsonObject = new JSONObject(parame);
                String url = jsonObject.optString("url");
                String path = jsonObject.optString("path");
                String name = null;
                if (!TextUtils.isEmpty(path))
                    name = AppUtil.getFileNameFromPath(path);

                // optString returns an empty string for a missing key, so a payload without "url"
                // or "path" fails this check and is ignored.
                if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(name)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("docs_edit_url",ServerConfig.getInstance().getMasterURI()+url);
                    bundle.putString("docs_edit_name",name);
                    Navigator.openDocsEdit(NewMessageActivity.this,bundle);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void navigatorToCooperationGroup(String parame) {

            if (PatchProxy.proxy(new Object[]{parame}, this, changeQuickRedirect, false, 6141, new Class[]{String.class}, void.class).isSupported) {
                return;
            }
            if (StringUtils.isEmpty(parame))
                return;

            try {
                JSONObject jsonObject = new JSONObject(parame);
                String url = jsonObject.optString("url");
                // The url's last two "/"-separated segments carry the ids. For ".../123/456", nsid
                // is "123" and neid is "456". The last segment must be numeric for Long.valueOf,
                // and there must be at least two segments.
                String[] segments = url.split("/");
                String neid = segments[segments.length - 1];
                String nsid = segments[segments.length -2];
                GetMetadataRequest request = new GetMetadataRequest();
                request.setParams(Long.valueOf(neid), nsid);
                RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onResult(int code, JSONObject data) {

                        if (PatchProxy.proxy(new Object[]{new Integer(code), data}, this, changeQuickRedirect, false, 6150, new Class[]{int.class, JSONObject.class}, void.class).isSupported) {
                            return;
                        }
                        // Only a 200 result navigates. Any other code is dropped without notice to
                        // the page.
                        if (code == 200) {
                            FileEntity result = FileEntity.fromJson(data);
                            // compute() runs before saveOrUpdate() so the entity that is stored
                            // and passed to the main screen is the computed one.
                            result.compute();
                            result.saveOrUpdate();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("location_folder", result);
                            Navigator.openMain(activityRef.get(),bundle);
                        }
                    }
                });

            } catch (JSONException e) {
                e.printStackTrace();
            }

            return;
        }

        @JavascriptInterface
        public void newFilePreview(String parame) {

            if (PatchProxy.proxy(new Object[]{parame}, this, changeQuickRedirect, false, 6142, new Class[]{String.class}, void.class).isSupported) {
                return;
            }
            if (StringUtils.isEmpty(parame))
                return;
            try {

                JSONObject jsonObject = new JSONObject(parame);
                String category = jsonObject.optString("category");
                String url = jsonObject.optString("url");
                String ctime = jsonObject.optString("ctime");
                if (TextUtils.isEmpty(url))
                    return;
                fileHelper.messageUrl(category, url, new FileOperationHelperBase.FileRequestCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onFileLoaded(FileEntity result) {

                        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 6151, new Class[]{FileEntity.class}, void.class).isSupported) {
                            return;
                        }
                        if (result.isDir) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("location_folder", result);
                            Navigator.openMain(activityRef.get(), bundle);
                        } else {
                            openFile(result);
                        }
                    }

                    @Override
                    public void onJsonLoaded(JSONObject json) {

                        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 6152, new Class[]{JSONObject.class}, void.class).isSupported) {
                            return;
                        }
                        NoticeInfo noticeInfo = new NoticeInfo();
                        noticeInfo.setCtime(DateUtil.formatFullDateTime(Long.parseLong(ctime)));
                        noticeInfo.setTitle(json.optString("title"));
                        noticeInfo.setBody(json.optString("body"));
                        Navigator.openNoticeDetail(activityRef.get(), noticeInfo);
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return;
        }

        @JavascriptInterface
        public void filePreview(String parame) {

            if (PatchProxy.proxy(new Object[]{parame}, this, changeQuickRedirect, false, 6146, new Class[]{String.class}, void.class).isSupported) {
                return;
            }
            if (StringUtils.isEmpty(parame))
                return;
            try {

                JSONObject jsonObject = new JSONObject(parame);
                String category = jsonObject.optString("category");
                String url = jsonObject.optString("url");
                String ctime = jsonObject.optString("ctime");
                fileHelper.messageUrl(category, url, new FileOperationHelperBase.FileRequestCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onFileLoaded(FileEntity result) {

                        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 6153, new Class[]{FileEntity.class}, void.class).isSupported) {
                            return;
                        }
                        Navigator.openFileBrowserNoUpload(NewMessageActivity.this, result);
                    }

                    @Override
                    public void onJsonLoaded(JSONObject json) {

                        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 6154, new Class[]{JSONObject.class}, void.class).isSupported) {
                            return;
                        }
                        NoticeInfo noticeInfo = new NoticeInfo();
                        noticeInfo.setCtime(DateUtil.formatFullDateTime(Long.parseLong(ctime)));
                        noticeInfo.setTitle(json.optString("title"));
                        noticeInfo.setBody(json.optString("body"));
                        Navigator.openNoticeDetail(NewMessageActivity.this, noticeInfo);
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return;
        }

        @JavascriptInterface
        public void deliveryOpenNewWeb(String parame) {

            if (PatchProxy.proxy(new Object[]{parame}, this, changeQuickRedirect, false, 6145, new Class[]{String.class}, void.class).isSupported) {
                return;
            }
            if (StringUtils.isEmpty(parame))
                return;

            try {
                JSONObject jsonObject = new JSONObject(parame);
                String url = jsonObject.optString("url");
                String category = jsonObject.optString("category");

                Bundle bundle = new Bundle();

                if (TextUtils.equals(category, "deliveryAssignNotify")) {
                    // Set before navigating. onStart sees it on return, reloads the page once and
                    // clears it.
                    pendingReload = true;
                    bundle.putString("box_intent_link_save", url);
                    Navigator.openShowLink(NewMessageActivity.this, bundle);
                    return;
                }

                bundle.putString("zoffice_redirect_url", url);
                Navigator.openZOfficeForm(activityRef.get(), bundle);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            return;
        }

        @JavascriptInterface
        public void exchangeGotoSpace(String parame) {

            if (PatchProxy.proxy(new Object[]{parame}, this, changeQuickRedirect, false, 6143, new Class[]{String.class}, void.class).isSupported) {
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(parame);
                String detail = jsonObject.optString("detail");
                // A missing "detail" gives an empty string here, and the JSONException that
                // follows is caught below.
                JSONObject detailObject = new JSONObject(detail);
                Bundle bundle = new Bundle();
                bundle.putInt("exchange_type", detailObject.optInt("type"));
                bundle.putString("mSerialNumber", detailObject.optString("serialNumber"));
                bundle.putInt("mFilenum", detailObject.optInt("fileNum"));
                Navigator.openExchangeSpace(NewMessageActivity.this);
                Navigator.openFerryDetail(NewMessageActivity.this, bundle);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void downloadFile(String parame) {

            if (PatchProxy.proxy(new Object[]{parame}, this, changeQuickRedirect, false, 6144, new Class[]{String.class}, void.class).isSupported) {
                return;
            }
            try {
                JSONArray jsonArray = new JSONArray(parame);
                ArrayList<FileEntity> fileEntities = new ArrayList<>();
                for (int position = 0; position < jsonArray.length(); position++) {

                    FileEntity fileItem = FileEntity.fromJson(jsonArray.optJSONObject(position));
                    // The literal text "null" is turned into an empty prefix so it is not treated
                    // as a real prefix value.
                    if ("null".equals(fileItem.prefix_neid))
                        fileItem.prefix_neid = "";
                    fileEntities.add(fileItem);
                }
                fileHelper.downloadFiles(fileEntities);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void toShareLink(String parame) {

            if (PatchProxy.proxy(new Object[]{parame}, this, changeQuickRedirect, false, 6148, new Class[]{String.class}, void.class).isSupported) {
                return;
            }
            try {

                JSONObject jsonObject = new JSONObject(parame);
                final ShareLinkInfo linkInfo = ShareLinkInfo.fromJson(jsonObject);
                // The neid field must hold a numeric string, since it goes through Long.parseLong.
                fileHelper.getFileMetadata(Long.parseLong(jsonObject.optString(ResultKeys.FILE_NEID)), jsonObject.optString(ResultKeys.FILE_NSID), new FileOperationHelperBase.FileMetadataCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onError(int code, String message) {
                    }

                    @Override
                    public void onMetadata(FileEntity file) {

                        if (PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 6155, new Class[]{FileEntity.class}, void.class).isSupported) {
                            return;
                        }
                        // The fetched file is attached to linkInfo before it goes into the bundle,
                        // so the link menu receives both the link and its file.
                        linkInfo.shareFile = file;
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("box_intent_fileentity", file);
                        bundle.putInt("box_intent_create_link_type", 1);
                        bundle.putSerializable("box_intent_link_share_link_info", linkInfo);
                        bundle.putBoolean("box_intent_link_new_link", false);
                        Navigator.openLinkMenu(NewMessageActivity.this, bundle, 12, -1);
                        // Passing 0 for both animations replaces the default transition when the
                        // link menu opens.
                        NewMessageActivity.this.overridePendingTransition(0, 0);
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Created in onCreate. Every file resolve, metadata fetch and download requested by the page
     * goes through it.
     */
    private FileOperationHelperBase fileHelper;
    private BoxWebView webView;
    private LDJsBridge jsBridge;
    private CustomJsHandler jsHandler;
    /**
     * The last bridge message that opened a screen for a result. onActivityResult sends its
     * response to this message's callback id, so a later request replaces the target of any
     * earlier one still open.
     */
    private LDJsBridgeMessage bridgeMessage;
    /**
     * The page actually loaded, chosen in onCreate. It is reloaded by netIsAvailable and onStart
     * and matched against in onBackPressed.
     */
    private String url;


    /**
     * Set only by deliveryOpenNewWeb. Read and cleared in onStart.
     */
    private boolean pendingReload = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6131, new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        View view = View.inflate(this, R.layout.layout_activity_new_message, null);
        String permissionurl = getIntent().getStringExtra("box_intent_permission_url");

        // The inflated layout is added to mContentView, which comes from the base class, before
        // findViewById runs, so the WebView id below can be found.
        mContentView.addView(view);

        findViewById(R.id.incloud_off_net);
        new ShareLinkHelper(this);
        fileHelper = new FileOperationHelperBase(this);
        webView = (BoxWebView) findViewById(R.id.webview);
        // setWebContentsDebuggingEnabled exists from KitKat on. Debugging is turned on only when
        // the app is built debuggable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        initWebView();
        webView.addJavascriptInterface(new BoxMessageInterface(this), "BoxMessage");
        webView.setWebChromeClient(new ProgressChromeClient());
        webView.setWebViewClient(new BoxWebView.BoxWebViewClient() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                PatchProxyResult result = PatchProxy.proxy(new Object[]{view, url}, this, changeQuickRedirect, false, 6140, new Class[]{WebView.class, String.class}, boolean.class);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // mailto links are handed to an email app through a chooser instead of loading
                // inside the WebView. Returning true marks the URL as handled.
                if (url.startsWith("mailto:")) {
                    Uri emailUri = Uri.parse(url);
                    Intent intent = new Intent(Intent.ACTION_SENDTO, emailUri);
                    startActivity(Intent.createChooser(intent, getResources().getString(R.string.choose_email_app)));
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        });
        // An intent URL is used only when it matches the master server. Otherwise, including when
        // it is absent, the announce page under the master URI loads.
        if (TextUtils.isEmpty(permissionurl) || !isOnMasterServer(permissionurl))
            this.url = ServerConfig.getInstance().getMasterURI() + "/v/m/client/notifaction/new-message-list/announce";
        else
            this.url = permissionurl;
        // Cookies are written for the master URI before loadUrl below, so the first request for
        // the page already carries the session.
        synchronousWebCookies(this, ServerConfig.getInstance().getMasterURI());
        jsBridge = new LDJsBridge(webView);
        jsHandler = new CustomJsHandler(NewMessageActivity.this);
        // Page script reaches the two handlers by these names. The custom handler is also kept in
        // jsHandler so onActivityResult can answer through it.
        jsBridge.addJavascriptHandler(jsHandler, "android_filez_custom");
        jsBridge.addJavascriptHandler(new UiJsHandler(this), "android_filez_general");
        webView.loadUrl(this.url);
    }

    /**
     * Compares scheme and host without regard to case, and port exactly. Uri.getPort returns -1
     * when no port is written, so a target with an explicit 443 does not match a master URI
     * written without a port.
     */
    private static boolean isOnMasterServer(String target) {
        Uri master = Uri.parse(ServerConfig.getInstance().getMasterURI());
        Uri candidate = Uri.parse(target);
        return candidate.getScheme() != null && candidate.getScheme().equalsIgnoreCase(master.getScheme())
                && candidate.getHost() != null && candidate.getHost().equalsIgnoreCase(master.getHost())
                && candidate.getPort() == master.getPort();
    }

    private void initWebView() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6132, new Class[0], void.class).isSupported) {
            return;
        }
        WebSettings settings = webView.getSettings();
        String oldUa = settings.getUserAgentString();
        // The client info is appended after the WebView's own user agent, joined by a space, so
        // the default agent text is kept.
        settings.setUserAgentString(oldUa + " " + BoxDownloadParser.getClientInfo());
    }

    /**
     * Replaces every WebView cookie with the language parameter, the session cookie and a
     * MESSAGE-NEW-JUMP flag, all scoped to the given URL. An empty URL leaves cookies unchanged.
     */
    public static void synchronousWebCookies(Context context, String url) {

        if (PatchProxy.proxy(new Object[]{context, url}, null, changeQuickRedirect, true, 6134, new Class[]{Context.class, String.class}, void.class).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            CookieSyncManager.createInstance(context);
            CookieManager manager = CookieManager.getInstance();
            manager.setAcceptCookie(true);
            manager.removeSessionCookie(); // 移除
            // Cookies are cleared before the new ones are set. In the other order the fresh
            // session cookie would be wiped as well.
            manager.removeAllCookie();
            manager.setCookie(url, SessionHelper.getLanguageParam());
            manager.setCookie(url, SessionHelper.getSessionCookie());
            manager.setCookie(url, "MESSAGE-NEW-JUMP=true");
            CookieSyncManager.getInstance().sync();
            // Logs only whether a cookie is present for the URL, never its value.
            Log.i("newCookie", manager.getCookie(url) == null ? "none" : "set");
        }
    }

    /**
     * Bridge handler registered as "android_filez_custom". Message payloads are read from
     * LDJsBridgeMessage data, and an empty payload is answered through the message's callback id
     * with an error.
     */
    public class CustomJsHandler extends LDJsBridge.JsHandler {
        public static ChangeQuickRedirect changeQuickRedirect;
        private Context context;
        public CustomJsHandler(Activity context) {
            super();
            this.context = new WeakReference<>(context).get();
        }

        public CustomJsHandler() {
            super();
        }

        @JavascriptInterface
        public void previewFile(String message) {

            if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 6158, new Class[]{String.class}, void.class).isSupported) {
                return;
            }
            LDJsBridgeMessage filezMessage = new LDJsBridgeMessage(message);
            String data = filezMessage.getData();
            Logger.debug("jsData", "previewFile: " + data);
            if (!TextUtils.isEmpty(data)) {
                ArrayList<FileEntity> fileEntities = FileListParser.parseFileEntities(filezMessage);
                if (fileEntities != null && !fileEntities.isEmpty()) {
                    openFile(fileEntities.get(0));
                }
            } else {
                sendParamError(filezMessage);
            }
        }

        @JavascriptInterface
        public void downloadFile(String message) {

            if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 6159, new Class[]{String.class}, void.class).isSupported) {
                return;
            }
            LDJsBridgeMessage filezMessage = new LDJsBridgeMessage(message);
            String data = filezMessage.getData();
            Logger.debug("jsData", "downloadFile: " + data);
            if (!TextUtils.isEmpty(data)) {
                ArrayList<FileEntity> fileEntities = FileListParser.parseFileEntities(filezMessage);
                if (fileEntities != null && !fileEntities.isEmpty()) {
                    fileHelper.downloadFiles(fileEntities);
                }
            } else {
                sendParamError(filezMessage);
            }
        }

        @JavascriptInterface
        public void showTextInput(String message) {

            if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 6157, new Class[]{String.class}, void.class).isSupported) {
                return;
            }
            // Stored in the shared field rather than a local, because the answer arrives later in
            // onActivityResult.
            bridgeMessage = new LDJsBridgeMessage(message);
            String data = bridgeMessage.getData();
            Logger.debug("jsData", "showTextInput: " + data);
            if (!TextUtils.isEmpty(data)) {
                Map<String, Object> param = LDJsBridgeUtils.json2Map(data);
                Bundle bundle = new Bundle();
                bundle.putString("reason_title", (String) param.get("title"));
                bundle.putString("reason_hint", (String) param.get("placeHolder"));
                bundle.putString("submit_reason", (String) param.get("content"));
                bundle.putString("submit_reason_ok_text", (String) param.get("confirmText"));
                Navigator.openPublishReason(context, bundle, 1001);
            } else {
                sendParamError(bridgeMessage);
            }
        }

        @JavascriptInterface
        public void openMyFilePublishApprovalWithCallback(String message) {

            if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 6156, new Class[]{String.class}, void.class).isSupported) {
                return;
            }
            bridgeMessage = new LDJsBridgeMessage(message);
            String data = bridgeMessage.getData();
            Logger.debug("jsData", "openMyFilePublishApprovalWithCallback: " + data);
            if (!TextUtils.isEmpty(data)) {
                Map<String, Object> param = LDJsBridgeUtils.json2Map(data);
                Object approvalId = param.get(ResultKeys.approvalIdKey2);
                // A missing approval id becomes 0. A present one must be a number parseable as a
                // long.
                long id = approvalId != null ? Long.parseLong(approvalId.toString()) : 0;
                Bundle bundle = new Bundle();
                bundle.putLong("approval_id", id);
                bundle.putBoolean("approval_from_h5", true);
                Navigator.openPublishTransportList(context, bundle, 1000);
            } else {
                sendParamError(bridgeMessage);
            }
        }

        /**
         * Answers the message's callback with code 100500 and the error text "param is illegal".
         */
        private void sendParamError(LDJsBridgeMessage message) {

            if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 6161, new Class[]{LDJsBridgeMessage.class}, void.class).isSupported) {
                return;
            }
            LDJsBridgeResponse response = new LDJsBridgeResponse();
            response.setCode("100500");
            response.setErrorCode("param is illegal");
            sendJsResponse(response.response2JsonStr(), message.getCallbackId());
        }

        /**
         * Used by onActivityResult to send a result screen's outcome to the stored message's
         * callback.
         */
        public void sendCallBackJsResponse(LDJsBridgeResponse response, LDJsBridgeMessage message) {

            if (PatchProxy.proxy(new Object[]{response, message}, this, changeQuickRedirect, false, 6160, new Class[]{LDJsBridgeResponse.class, LDJsBridgeMessage.class}, void.class).isSupported) {
                return;
            }
            Logger.debug("LDWebViewCustomJsHandler", "response: " + response.response2JsonStr() + "message CallbackId:" + message.getCallbackId());
            sendJsResponse(response.response2JsonStr(), message.getCallbackId());
        }
    }

    @Override
    public void netIsAvailable() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6136, new Class[0], void.class).isSupported) {
            return;
        }
        webView.loadUrl(url);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 6139, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, void.class).isSupported) {
            return;
        }
        // A result without an Intent is ignored, including a cancelled screen that returns no
        // data, so the page's callback then gets no answer.
        if (data == null)
            return;

        switch (requestCode) {
            // result of the publish approval page opened from H5
            case 1000:
                // A submitted approval answers with {"confirm": true}. Any other result code that
                // still carries data answers with {"cancel": true}.
                if (resultCode == RESULT_OK) {
                    boolean submitted = data.getBooleanExtra("approval_from_h5_submit", false);
                    LDJsBridgeResponse response = new LDJsBridgeResponse();
                    response.setCode("100200");
                    Map<String, Object> content = new HashMap<>();
                    if (submitted) {
                        content.put("confirm", true);
                    } else {
                        content.put("cancel", true);
                    }
                    response.setContent(content);
                    jsHandler.sendCallBackJsResponse(response, bridgeMessage);
                }
                break;

            // result of the text input page
            case 1001:
                if (resultCode == RESULT_OK) {
                    String text = data.getStringExtra("submit_reason");
                    boolean confirmed = data.getBooleanExtra("submit_reason_ok", false);
                    LDJsBridgeResponse response = new LDJsBridgeResponse();
                    response.setCode("100200");
                    Map<String, Object> content = new HashMap<>();
                    // "text" is sent only when non-empty, and "cancel" is the opposite of the
                    // confirm flag. A confirmed "ok" gives {"text": "ok", "cancel": false}, while
                    // a dismissal with no text gives {"cancel": true}.
                    if (!TextUtils.isEmpty(text)) {
                        content.put("text", text);
                    }
                    content.put("cancel", !confirmed);
                    response.setContent(content);
                    jsHandler.sendCallBackJsResponse(response, bridgeMessage);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6135, new Class[0], void.class).isSupported) {
            return;
        }
        // Inside the page's history, back goes to the previous page, except on any URL containing
        // the start URL. That leaves the activity, so the list page never steps back into earlier
        // pages.
        if (webView.canGoBack()) {
            if (webView.getUrl().contains(url)) {
                super.onBackPressed();
            } else {
                webView.goBack();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6133, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroy();
        // The WebView is cleared and destroyed, then the field is set to null so this cleanup runs
        // only once.
        if (webView != null) {
            webView.clearHistory();
            webView.clearSslPreferences();
            webView.clearCache(true);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void onStart() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6137, new Class[0], void.class).isSupported) {
            return;
        }
        super.onStart();
        // Reloads once after deliveryOpenNewWeb opened a share link, so the list reflects any
        // change made there.
        if (pendingReload) {
            pendingReload = false;
            webView.loadUrl(this.url);
        }
    }

    /**
     * Opens the preview for the file and then records it as recently browsed. Both bridge handlers
     * and newFilePreview use this path.
     */
    public void openFile(FileEntity file) {

        if (PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 6138, new Class[]{FileEntity.class}, void.class).isSupported) {
            return;
        }
        FilePreviewHelper.previewFile(file, this);
        RecentBrowseHelper.addRecentBrowsedFile(file);
    }
}
