/*
 * Shows the server's pending-approval web page in a WebView and lets that page call back into the
 * app. onCreate sets up the WebView, writes the session cookies for the server host and then loads
 * the approval URL. Page script calls JsBridge methods with JSON strings, which become FileEntity
 * objects and lead to download, preview, folder browsing, share-link or upload screens. Several of
 * these calls first ask the server for metadata or task info and go on in callbacks.
 * ApproveWebViewClient keeps same-origin navigation inside the WebView and sends other links to
 * outside apps.
 */
package com.zalsatec.controller.activity.approval;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.valdenex.filez.R;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basecontroller.helper.FileOperationHelperBase;
import com.zalsatec.basecontroller.helper.FilePreviewLauncher;
import com.zalsatec.basecontroller.helper.PreviewSessionHolder;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.IntentKeys;
import com.zalsatec.baselibrary.navigation.ActivityRouter;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.link.ShareLinkInfo;
import com.zalsatec.baselibrary.util.FileTypeUtils;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.controller.activity.FileBrowserActivity;
import com.zalsatec.professionnetwork.client.NetworkClient;
import com.zalsatec.professionnetwork.request.approve.ApproveRequest;
import com.zalsatec.sdklibrary.network.SessionHelper;
import com.zalsatec.sdklibrary.remote.api.BoxDownloadParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApproveWaitForMeActivity extends BaseActivity {
    /**
     * Passed to PatchProxy.proxy at the top of most methods here. When the proxy reports the call
     * as supported, its result stands in for the method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Shared by the bridge callbacks for downloads, metadata lookups, approval task lookups and
     * toasts.
     */
    private FileOperationHelperBase fileController;
    private WebView webView;
    private PreferenceStore fileConfig;
    private ContextBase appContext;
    /**
     * Set once in onCreate. onBackPressed checks the current page URL against it to decide between
     * going back in the WebView and closing the screen.
     */
    private String approveUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When the proxy reports the call as supported, the rest of onCreate is skipped. This
        // includes the WebView setup and the page load.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3082, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_new_message);
        fileConfig = PreferenceStore.getInstance();
        appContext = ContextBase.getInstance();

        fileController = new FileOperationHelperBase(this);

        webView = findViewById(R.id.webview);
        // WebView设置
        WebSettings webSettings = webView.getSettings();
        // The page gets the client info string as its user agent instead of the WebView default.
        String uaString = BoxDownloadParser.getClientInfo();
        webSettings.setUserAgentString(uaString);
        // 设置Web视图
        // 启用JavaScript
        webSettings.setJavaScriptEnabled(true);
        // 支持MetaViewport标签
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(true);
        //支持持久化存储
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        // 支持根据Viewport缩放
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);


        // Only JsBridge methods marked @JavascriptInterface are visible to page script, under the
        // global name BoxMessage.
        webView.addJavascriptInterface(new JsBridge(), "BoxMessage");
        //实现网页confirm功能
        webView.setWebChromeClient(new WebChromeClient()); //设置WebChromeClient类
        // Without a custom WebViewClient, link clicks would not pass through
        // shouldOverrideUrlLoading below.
        webView.setWebViewClient(new ApproveWebViewClient());

        // The same string is kept for the back-key check, so a page whose URL contains it counts
        // as the approval list.
        approveUrl = ServerConfig.getInstance().getMasterURI() + "/mobile/approve?flag=2";
        // The cookies are written before loadUrl so that the first request for the page already
        // carries the session and user values.
        synchronousWebCookies(this, ServerConfig.getInstance().getMasterURI());
        webView.loadUrl(approveUrl);
    }


    /**
     * Replaces the WebView cookie store with four values for serverHost. An empty or null host
     * leaves the store untouched.
     */
    public static void synchronousWebCookies(Context context,
                                             final String serverHost) {

        if (PatchProxy.proxy(new Object[]{context, serverHost}, null, changeQuickRedirect, true, 3085, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(serverHost)) {


            // Each entry is a single name=value string that setCookie applies to serverHost: the
            // session cookie, uid, S and the language parameter.
            List<String> cookies = new ArrayList<>();
            cookies.add(SessionHelper.getSessionCookie());
            cookies.add("uid=" + ContextBase.userId);
            cookies.add("S=" + PreferenceStore.getInstance().getHttpParamS());
            cookies.add(SessionHelper.getLanguageParam());

            // CookieSyncManager.getInstance() below throws IllegalStateException unless
            // createInstance has run first.
            CookieSyncManager.createInstance(context);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            // Both session and persistent cookies are removed for every host before the four new
            // ones are set. After this call, those four are what the WebView holds.
            cookieManager.removeSessionCookie();// 移除
            cookieManager.removeAllCookie();
            for (String cookie : cookies) {
                cookieManager.setCookie(serverHost, cookie);
            }
            CookieSyncManager.getInstance().sync();
            String newCookie = cookieManager.getCookie(serverHost);
            // Logs only whether any cookie is now present for the host, never the cookie values.
            Log.i("newCookie", newCookie == null ? "none" : "set");

        }
    }

    /**
     * If the WebView has history and the current page is not the approval page, it goes back one
     * page. Otherwise the activity closes. For example, after opening a link from the list, the
     * first back press returns to the list and the second leaves the screen.
     */
    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3086, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (webView.canGoBack()) {
            String curUrl = webView.getUrl();
            if (curUrl.contains(approveUrl)) {
                super.onBackPressed();
            } else {
                webView.goBack();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Runs after super.onDestroy. Passing true to clearCache also deletes the WebView's on-disk
     * cache files, not just memory.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3084, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        webView.clearHistory();
        webView.clearSslPreferences();
        webView.clearCache(true);
        webView.removeAllViews();
    }

    /**
     * Checks run in order: the per-user preview setting first, then whether the file allows
     * preview or download. Images go to previewImage, which requires canPreview itself. So an
     * image that allows only download still ends with the no-permission toast.
     */
    private void openFile(FileEntity fileInfo) {
        if (PatchProxy.proxy(new Object[]{fileInfo}, this, changeQuickRedirect, false, 3087, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!fileConfig.isPreviewSupport(ContextBase.userId)) {
            appContext.showToast(R.string.preview_forbidden, Toast.LENGTH_SHORT);
            return;
        }

        if (fileInfo.canPreview() || fileInfo.canDownload()) {
            if (FileTypeUtils.isImageExtension(fileInfo.path)) {
                previewImage(fileInfo);
            } else {
                FilePreviewLauncher.openPreview(ApproveWaitForMeActivity.this, fileInfo);
            }
        } else {
            appContext.showToast(R.string.no_permission_preivew, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Wraps the single image in a one-item list, so the image viewer opens with exactly this file
     * and nothing to swipe to.
     */
    private void previewImage(FileEntity fileInfo) {
        if (PatchProxy.proxy(new Object[]{fileInfo}, this, changeQuickRedirect, false, 3088, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        if (fileInfo.canPreview()) {
            ArrayList<FileEntity> list = new ArrayList<FileEntity>();
            list.add(fileInfo);
            PreviewSessionHolder.openPreviewWithList(ApproveWaitForMeActivity.this, fileInfo, list);
        } else {
            appContext.showToast(R.string.no_permission_preivew, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Called from the previewFolder metadata callback. Unlike the directory branch of previewFile,
     * it does not set IntentKeys.EXTRA_FLAG.
     */
    private void openFolderInBrowser(FileEntity folderInfo) {
        if (PatchProxy.proxy(new Object[]{folderInfo}, this, changeQuickRedirect, false, 3083, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(ApproveWaitForMeActivity.this, FileBrowserActivity.class);
        intent.putExtra("OpenFolder", folderInfo);
        startActivity(intent);
    }

    /**
     * Each method takes its input from page script as a string, mostly JSON. A JSONException is
     * printed and the call does nothing else.
     */
    public class JsBridge {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * 下载
         *
         * @param ids
         */

        @JavascriptInterface
        public void downloadFile(final String ids) {
            if (PatchProxy.proxy(new Object[]{ids}, this, changeQuickRedirect, false, 3093, new Class[]{String.class}, Void.TYPE).isSupported) {
                return;
            }
            try {
                // Expects a JSON array of file objects. Every element is converted with
                // FileEntity.fromJson, and the whole list goes to one downloadFiles call.
                JSONArray jsonArray = new JSONArray(ids);
                ArrayList<FileEntity> files = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject fileJson = jsonArray.optJSONObject(i);
                    FileEntity fileInfo = FileEntity.fromJson(fileJson);
                    files.add(fileInfo);
                }
                fileController.downloadFiles(files);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * 打开文件
         *
         * @param fileInfo
         */
        @JavascriptInterface
        public void previewFile(String fileInfo) {
            if (PatchProxy.proxy(new Object[]{fileInfo}, this, changeQuickRedirect, false, 3092, new Class[]{String.class}, Void.TYPE).isSupported) {
                return;
            }
            try {
                // A single JSON object is expected here. Directories open straight in the file
                // browser with EXTRA_FLAG false, while files go through the permission checks in
                // openFile.
                JSONObject fileJson = new JSONObject(fileInfo);
                FileEntity fileInfoClient = FileEntity.fromJson(fileJson);
                if (fileInfoClient.isDir) {
                    Intent intent = new Intent(ApproveWaitForMeActivity.this, FileBrowserActivity.class);
                    intent.putExtra("OpenFolder", fileInfoClient);
                    intent.putExtra(IntentKeys.EXTRA_FLAG, false);
                    ApproveWaitForMeActivity.this.startActivity(intent);
                } else {
                    openFile(fileInfoClient);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * 打开文件夹
         *
         * @param folderInfo
         */
        @JavascriptInterface
        public void previewFolder(String folderInfo) {
            if (PatchProxy.proxy(new Object[]{folderInfo}, this, changeQuickRedirect, false, 3096, new Class[]{String.class}, Void.TYPE).isSupported) {
                return;
            }
            try {
                // Only path and id are read from the page. A missing or empty id becomes neid 0,
                // and an id such as "123" becomes 123 through Long.parseLong.
                JSONObject jsonObject = new JSONObject(folderInfo);
                FileEntity info = new FileEntity();
                info.path = jsonObject.optString("path");
                if (StringUtils.isEmpty(jsonObject.optString("id"))) {
                    info.neid = 0;
                } else {
                    info.neid = Long.parseLong(jsonObject.optString("id"));
                }
                info.pathType = "ent";
                // The browser is given the FileEntity returned by the server, not the fields sent by
                // the page. The lookup uses the ent path type.
                fileController.getFileMetadata(info, new FileOperationHelperBase.FileMetadataCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onMetadata(FileEntity fileInfo) {
                        if (PatchProxy.proxy(new Object[]{fileInfo}, this, changeQuickRedirect, false, 3100, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        openFolderInBrowser(fileInfo);
                    }

                    // A failed lookup shows nothing and leaves the page as it is.
                    @Override
                    public void onError(int i, String message) {
                    }
                });


            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        /**
         * 分享连接
         *
         * @param shareUrlJson
         */
        @JavascriptInterface
        public void shareLink(String shareUrlJson) {
            if (PatchProxy.proxy(new Object[]{shareUrlJson}, this, changeQuickRedirect, false, 3094, new Class[]{String.class}, Void.TYPE).isSupported) {
                return;
            }

            try {
                // Only neid and pathType from the parsed link info go into the lookup. The
                // server's metadata then becomes shareLinkInfo.shareFile before the share screen
                // opens.
                JSONObject linkShareItem = new JSONObject(shareUrlJson);

                final ShareLinkInfo shareLinkInfo = ShareLinkInfo.fromJson(linkShareItem);
                FileEntity fileInfo = new FileEntity();
                fileInfo.neid = shareLinkInfo.neid;
                fileInfo.pathType = shareLinkInfo.pathType;
                fileController.getFileMetadata(fileInfo, new FileOperationHelperBase.FileMetadataCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onMetadata(FileEntity fileInfo) {
                        if (PatchProxy.proxy(new Object[]{fileInfo}, this, changeQuickRedirect, false, 3097,
                                new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        shareLinkInfo.shareFile = fileInfo;
                        Bundle bundle = new Bundle();
                        // The share screen reads the link info from the bundle under this key. The
                        // object is passed as Serializable.
                        bundle.putSerializable("box_intent_link_share_link_info", shareLinkInfo);
                        ActivityRouter.openShareLink(ApproveWaitForMeActivity.this, bundle);
                        // Calling this right after the share screen starts turns off the enter and
                        // exit animations.
                        ApproveWaitForMeActivity.this.overridePendingTransition(0, 0);
                    }

                    @Override
                    public void onError(int i, String message) {
                    }
                });


            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        /**
         * 返回按钮事件
         */
        @JavascriptInterface
        public void toBack() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3091, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // Closes the screen at once, whatever the WebView history holds, unlike the back key.
            ApproveWaitForMeActivity.this.finish();
        }

        /**
         * 上传文件
         */
        @JavascriptInterface
        public void uploadFile(String taskId) {
            if (PatchProxy.proxy(new Object[]{taskId}, this, changeQuickRedirect, false, 3095, new Class[]{String.class}, Void.TYPE).isSupported) {
                return;
            }
            // taskId must be a decimal integer string. The flow looks up the approval task, builds
            // an entity from its snapshot_neid, sends an ApproveRequest, and on success opens the
            // upload screen.
            final int parseInt = Integer.parseInt(taskId);
            fileController.getApproveGetTaskInfo(parseInt, new FileOperationHelperBase.ApproveTaskCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(JSONObject jsonObject) {
                    if (PatchProxy.proxy(new Object[]{jsonObject}, this, changeQuickRedirect, false, 3098,
                            new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    final FileEntity fileInfo = new FileEntity();
                    // A missing or empty snapshot_neid becomes neid 0. Otherwise the string is
                    // parsed as a long.
                    if (StringUtils.isEmpty(jsonObject.optString("snapshot_neid"))) {
                        fileInfo.neid = 0;
                    } else {
                        fileInfo.neid = Long.parseLong(jsonObject.optString("snapshot_neid"));
                    }
                    fileInfo.pathType = "share_in";
                    // Read as a long here and cast to int when put into the intent. Values outside
                    // the int range wrap to a different number.
                    final long pId = jsonObject.optLong("p_id");
                    NetworkClient.sendRequest(new ApproveRequest(fileInfo, new ApproveRequest.ApproveResponseCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onResponse(int statusCode, JSONObject responseBody) {
                            if (PatchProxy.proxy(new Object[]{new Integer(statusCode), responseBody}, this, changeQuickRedirect,
                                    false, 3099, new Class[]{Integer.TYPE, JSONObject.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // Only status 200 opens the upload screen. For other statuses with a
                            // body, a non-empty message field is shown as a toast, and a null body
                            // shows nothing.
                            if (statusCode == 200) {
                                FileEntity info = FileEntity.fromJson(responseBody);
                                // The entity is computed and saved locally before its neid goes to
                                // the upload screen.
                                info.compute();
                                info.saveOrUpdate();
                                JSONArray jsonArray = responseBody.optJSONArray("content");
                                Intent intent = new Intent(ApproveWaitForMeActivity.this, ApproveUploadActivity.class);
                                intent.putExtra("box_intent_approve_upload_neid", info.neid);
                                intent.putExtra("box_intent_approve_upload_taskid", parseInt);
                                intent.putExtra("box_intent_approve_id", (int) pId);
                                // The content array is passed as its JSON text, so the upload
                                // screen gets one string extra rather than parsed objects.
                                intent.putExtra("box_intent_approve_upload_file_array", jsonArray.toString());
                                ApproveWaitForMeActivity.this.startActivity(intent);
                            } else if (responseBody != null) {
                                String errMessage = responseBody.optString("message");
                                if (!StringUtils.isEmpty(errMessage)) {
                                    fileController.showToast(errMessage);
                                }
                            }
                        }
                    }));
                }
            });
        }

    }

    /**
     * Declared static, so it keeps no reference to the activity and gets a Context from the
     * WebView when it needs one.
     */
    static class ApproveWebViewClient extends WebViewClient {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            if (PatchProxy.proxy(new Object[]{view, handler, error}, this, changeQuickRedirect, false, 3101, new Class[]{WebView.class, SslErrorHandler.class, SslError.class}, Void.TYPE).isSupported) {
                return;
            }
            // Any certificate error cancels the load, so a page served with an invalid certificate
            // is never shown.
            handler.cancel(); // 证书校验失败时取消加载
        }

        //重写shouldOverrideUrlLoading方法，使点击链接后不使用其他的浏览器打开。
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{view, url}, this, changeQuickRedirect, false, 3102,
                    new Class[]{WebView.class, String.class}, Boolean.TYPE);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            // Returning true after loading the URL in place tells the WebView the app has handled
            // the navigation itself.
            if (isServerUrl(url)) {
                view.loadUrl(url); // 在当前的webview中跳转到新的url
                return true;
            }
            // Other URLs go to an outside app as a browsable VIEW intent. If no app can handle the
            // link, the exception is printed, and true is still returned, so the WebView never
            // leaves the server's pages for such links.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                view.getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
            return true;
        }

        private static boolean isServerUrl(String url) {
            if (TextUtils.isEmpty(url)) {
                return false;
            }
            Uri target = Uri.parse(url);
            Uri server = Uri.parse(ServerConfig.getInstance().getMasterURI());
            return target.getScheme() != null && target.getScheme().equalsIgnoreCase(server.getScheme())
                    && target.getHost() != null && target.getHost().equalsIgnoreCase(server.getHost())
                    && target.getPort() == server.getPort();
        }
    }
}
