/*
 * Hosts the server's approval web page in a WebView and links it to native file actions. onCreate
 * configures the WebView, installs cookies for the master server through synchronousWebCookies,
 * then loads the approval page. The page calls back through the JsInterface object registered as
 * "BoxMessage" to close the screen, preview files or folders, download, share or start an upload.
 * ApproveWebViewClient keeps navigation inside the WebView to the master server's scheme, host and
 * port and hands other links to an external viewer. Most page actions fetch metadata through
 * fileController first and continue in its callback, ending in openFile, openFolder, previewImage
 * or a new activity.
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
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.link.ShareLinkInfo;
import com.zalsatec.baselibrary.navigation.ActivityRouter;
import com.zalsatec.baselibrary.util.FileTypeUtils;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.controller.activity.FileBrowserActivity;
import com.zalsatec.sdklibrary.network.SessionHelper;
import com.zalsatec.sdklibrary.remote.api.BoxDownloadParser;
import com.zalsatec.professionnetwork.client.NetworkClient;
import com.zalsatec.professionnetwork.request.approve.ApproveRequest;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的申请
 */
public class ApproveMineApplyForActivity extends BaseActivity {

    /**
     * Robust hot-patch hook read by the PatchProxy check at the head of each method; when a patch
     * handles the call, isSupported is true and the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private WebView webView;

    private PreferenceStore settingsManager;
    private ContextBase appContext;
    private FileOperationHelperBase fileController;
    /**
     * Start URL of the approval page, kept so onBackPressed can tell whether the WebView is
     * showing it.
     */
    private String approveUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3023, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_new_message);

        settingsManager = PreferenceStore.getInstance();
        appContext = ContextBase.getInstance();
        fileController = new FileOperationHelperBase(this, null);
        webView = (WebView) findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();

        // Page requests carry the client info string from BoxDownloadParser as the user agent
        // instead of the WebView default.
        webSettings.setUserAgentString(BoxDownloadParser.getClientInfo());//设置自己webview的userAgent
        webSettings.setJavaScriptEnabled(true);//允许使用js脚本
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(true); // 开启 DOM storage API 功能
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setUseWideViewPort(true); // 是否使用 viewport
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // The page reaches JsInterface as window.BoxMessage; its @JavascriptInterface methods can
        // only be called because JavaScript is enabled above.
        webView.addJavascriptInterface(new JsInterface(), "BoxMessage");
        webView.setWebChromeClient(new WebChromeClient());
        // Decides what happens on link clicks and SSL errors; without it the WebView's default
        // handling would apply.
        webView.setWebViewClient(new ApproveWebViewClient());
        String url=ServerConfig.getInstance().getMasterURI()+"/mobile/approve?flag=1";
        approveUrl = url;
        // Cookies are written before loadUrl so the very first request for the approval page
        // already carries the session, user id and language.
        synchronousWebCookies(this, ServerConfig.getInstance().getMasterURI());
        webView.loadUrl(url);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3025, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // After the activity itself is destroyed the WebView drops its back history, remembered
        // SSL choices, cache (true also clears disk files) and child views.
        super.onDestroy();
        webView.clearHistory();
        webView.clearSslPreferences();
        webView.clearCache(true);
        webView.removeAllViews();
    }

    /**
     * 为webview同步cookie
     *
     * @param context 当前上下文
     * @param url     为哪个连接同步cookie
     */
    public static void synchronousWebCookies(Context context, String url) {
        if (PatchProxy.proxy(new Object[]{context, url}, null, changeQuickRedirect, true, 3026, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }

        // A null or empty URL returns at once and leaves the cookie store untouched.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // Four cookie strings are sent: two come ready-formed from SessionHelper and two are built
        // here as name=value, for example "uid=42" when ContextBase.userId is 42.
        List<String> list = new ArrayList<String>();
        list.add(SessionHelper.getSessionCookie());
        list.add("uid=" + ContextBase.userId);
        list.add("S=" + PreferenceStore.getInstance().getHttpParamS());
        list.add(SessionHelper.getLanguageParam());

        // createInstance has to run before CookieSyncManager.getInstance below; both remove calls
        // then empty the whole cookie store, for every site, so afterwards only the four entries
        // set in the loop remain.
        CookieSyncManager.createInstance(context);
        CookieManager cm = CookieManager.getInstance();
        cm.setAcceptCookie(true);
        cm.removeSessionCookie();
        cm.removeAllCookie();

        for (String entry : list) {
            cm.setCookie(url, entry);
        }
        // Flushes the freshly set cookies so the WebView sees them on its next request.
        CookieSyncManager.getInstance().sync();

        Log.i("newCookie", "cookies synced");

    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3027, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Back leaves the screen when the WebView has no history, or when its current URL contains
        // approveUrl even though history exists; on any other page it steps back one page. So once
        // the user has returned to the approval page, Back closes the activity rather than
        // revisiting earlier pages.
        if (this.webView.canGoBack()) {
            if (webView.getUrl().contains(approveUrl)) {
                super.onBackPressed();
            } else {
                this.webView.goBack();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Static, so it holds no reference to the activity and reaches a Context only through the
     * WebView passed in.
     */
    static class ApproveWebViewClient extends WebViewClient {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            if (PatchProxy.proxy(new Object[]{view, handler, error}, this, changeQuickRedirect, false, 3042, new Class[]{WebView.class, SslErrorHandler.class, SslError.class}, Void.TYPE).isSupported) {
                return;
            }
            // Any SSL error cancels the load; the user is not offered a way to continue.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{view, url}, this, changeQuickRedirect, false, 3043, new Class[]{WebView.class, String.class}, Boolean.TYPE);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            // A same-origin URL is loaded in this WebView; any other goes to an ACTION_VIEW
            // intent, and when no app can handle it the exception is only printed. Returning true
            // in both cases stops the WebView from loading the URL on its own.
            if (isMasterOrigin(url)) {
                view.loadUrl(url);
            } else {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    view.getContext().startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
            return true;
        }

        private static boolean isMasterOrigin(String url) {
            if (TextUtils.isEmpty(url)) {
                return false;
            }
            Uri target = Uri.parse(url);
            Uri master = Uri.parse(ServerConfig.getInstance().getMasterURI());
            return target.getScheme() != null && target.getScheme().equalsIgnoreCase(master.getScheme())
                    && target.getHost() != null && target.getHost().equalsIgnoreCase(master.getHost())
                    && target.getPort() == master.getPort();
        }
    }

    /**
     * 与js交互接口
     */
    public class JsInterface {

        public static ChangeQuickRedirect changeQuickRedirect;

        @JavascriptInterface
        public void toBack() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3032, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // Closes the activity when the page asks to go back.
            finish();
        }

        /**
         * 预览文件:文件夹不能预览新建窗口展示列表
         *
         * @param fileMeta 文件信息
         */
        @JavascriptInterface
        public void previewFile(String fileMeta) {
            if (PatchProxy.proxy(new Object[]{fileMeta}, this, changeQuickRedirect, false, 3033, new Class[]{String.class}, Void.TYPE).isSupported) {
                return;
            }
            try {
                // fileMeta must be a JSON object string; malformed JSON is caught below and only
                // printed, so the page gets no feedback.
                JSONObject jsonObject = new JSONObject(fileMeta);

                FileEntity fileInfo = FileEntity.fromJson(jsonObject);
                // Folders cannot be previewed, so they open in FileBrowserActivity with EXTRA_FLAG
                // false; files go through the permission checks in openFile.
                if (fileInfo.isDir) {
                    Intent intent = new Intent(ApproveMineApplyForActivity.this, FileBrowserActivity.class);
                    intent.putExtra("OpenFolder", fileInfo);
                    intent.putExtra(IntentKeys.EXTRA_FLAG, false);
                    startActivity(intent);
                } else {
                    openFile(fileInfo);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * 预览文件夹
         *
         * @param folderMeta 文件夹信息
         */
        @JavascriptInterface
        public void previewFolder(String folderMeta) {
            if (PatchProxy.proxy(new Object[]{folderMeta}, this, changeQuickRedirect, false, 3037, new Class[]{String.class}, Void.TYPE).isSupported) {
                return;
            }
            try {
                // Builds a lookup entity from just path and id, with pathType fixed to "ent"; an
                // empty id gives neid 0, and the id must otherwise be a decimal long for parseLong
                // to accept it.
                JSONObject jsonObject = new JSONObject(folderMeta);
                FileEntity fileInfo = new FileEntity();
                fileInfo.path = jsonObject.optString("path");
                if (StringUtils.isEmpty(jsonObject.optString("id"))) {
                    fileInfo.neid = 0;
                } else {
                    fileInfo.neid = Long.parseLong(jsonObject.optString("id"));
                }
                fileInfo.pathType = "ent";
                // Full folder metadata is fetched before opening; onError is empty, so a failed
                // lookup leaves the screen unchanged.
                fileController.getFileMetadata(fileInfo, new FileOperationHelperBase.FileMetadataCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onMetadata(FileEntity file) {
                        if (PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 3041, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // Unlike the folder branch of previewFile, this route puts no EXTRA_FLAG
                        // on the intent.
                        openFolder(file);
                    }

                    @Override
                    public void onError(int i, String s) {
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * 下载多个文件
         *
         * @param filesMeta 文件信息数组
         */
        @JavascriptInterface
        public void downloadFile(String filesMeta) {
            if (PatchProxy.proxy(new Object[]{filesMeta}, this, changeQuickRedirect, false, 3034, new Class[]{String.class}, Void.TYPE).isSupported) {
                return;
            }
            try {
                // filesMeta must be a JSON array of file objects; every element is converted and
                // the whole list goes to one downloadFiles call, so an empty array passes an empty
                // list.
                JSONArray jsonArray = new JSONArray(filesMeta);
                ArrayList<FileEntity> fileInfos = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    FileEntity fileInfo = FileEntity.fromJson(jsonArray.optJSONObject(i));
                    fileInfos.add(fileInfo);
                }
                fileController.downloadFiles(fileInfos);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * 分享
         *
         * @param shareMeta 分享信息
         */
        @JavascriptInterface
        public void shareLink(String shareMeta) {
            if (PatchProxy.proxy(new Object[]{shareMeta}, this, changeQuickRedirect, false, 3035, new Class[]{String.class}, Void.TYPE).isSupported) {
                return;
            }
            try {
                // Only neid and pathType are copied from the parsed link info into the lookup
                // entity; the fetched metadata is then attached as shareFile before the share
                // screen opens.
                final JSONObject jsonObject = new JSONObject(shareMeta);
                ShareLinkInfo shareLinkInfo = ShareLinkInfo.fromJson(jsonObject);
                FileEntity fileInfo = new FileEntity();
                fileInfo.neid = shareLinkInfo.neid;
                fileInfo.pathType = shareLinkInfo.pathType;
                fileController.getFileMetadata(fileInfo, new FileOperationHelperBase.FileMetadataCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onMetadata(FileEntity file) {
                        if (PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 3038, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        shareLinkInfo.shareFile = file;
                        Bundle opts = new Bundle();
                        opts.putSerializable("box_intent_link_share_link_info", shareLinkInfo);
                        ActivityRouter.openShareLink(ApproveMineApplyForActivity.this, opts);
                        // Opens the share screen with no transition animation.
                        overridePendingTransition(0, 0);
                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        /**
         * 上传文件
         *
         * @param approveTaskId 待办任务id
         */
        @JavascriptInterface
        public void uploadFile(String approveTaskId) {
            if (PatchProxy.proxy(new Object[]{approveTaskId}, this, changeQuickRedirect, false, 3036, new Class[]{String.class}, Void.TYPE).isSupported) {
                return;
            }
            // approveTaskId must be a decimal int string for parseInt to accept it.
            final int taskId = Integer.parseInt(approveTaskId);
            // Three steps run in order: fetch the task info, send an ApproveRequest for its
            // snapshot folder, and on success open ApproveUploadActivity; each step starts in the
            // previous step's callback.
            fileController.getApproveGetTaskInfo(taskId, new FileOperationHelperBase.ApproveTaskCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(JSONObject taskInfo) {
                    if (PatchProxy.proxy(new Object[]{taskInfo}, this, changeQuickRedirect, false, 3039, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    FileEntity fileInfo = new FileEntity();
                    // The snapshot folder is looked up as a "share_in" entity; an empty
                    // snapshot_neid gives neid 0.
                    if (StringUtils.isEmpty(taskInfo.optString("snapshot_neid"))) {
                        fileInfo.neid = 0;
                    } else {
                        fileInfo.neid = Long.parseLong(taskInfo.optString("snapshot_neid"));
                    }
                    fileInfo.pathType = "share_in";
                    // Read as a long but passed on cast to int, so a p_id above the int range
                    // wraps, for example 2147483648 becomes -2147483648.
                    final long pId = taskInfo.optLong("p_id");

                    ApproveRequest request = new ApproveRequest(fileInfo, new ApproveRequest.ApproveResponseCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onResponse(int code, JSONObject json) {
                            if (PatchProxy.proxy(new Object[]{new Integer(code), json}, this, changeQuickRedirect, false, 3040, new Class[]{Integer.TYPE, JSONObject.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            // Only code 200 opens the upload screen; any other code shows the
                            // server's "message" as a toast when the reply has a non-empty one,
                            // and does nothing otherwise.
                            if (code == 200) {
                                //更新或新增fileInfo元数据缓存至数据库，根据缓存的FileInfo做操作
                                FileEntity file = FileEntity.fromJson(json);
                                file.compute();
                                file.saveOrUpdate();
                                JSONArray content = json.optJSONArray("content");
                                Intent intent = new Intent(ApproveMineApplyForActivity.this, ApproveUploadActivity.class);
                                intent.putExtra("box_intent_approve_upload_neid", file.neid);
                                intent.putExtra("box_intent_approve_upload_taskid", taskId);
                                intent.putExtra("box_intent_approve_id", (int) pId);
                                // The content array travels as JSON text, so the receiving
                                // activity must parse it back; the neid comes from the freshly
                                // cached entity rather than the one sent.
                                intent.putExtra("box_intent_approve_upload_file_array", content.toString());
                                startActivity(intent);
                            } else if (json != null) {
                                String msg = json.optString("message");
                                if (!StringUtils.isEmpty(msg)) {
                                    fileController.showToast(msg);
                                }
                            }
                        }
                    });
                    // The request is built and sent from inside the task-info callback, so it only
                    // starts after the task info has arrived.
                    NetworkClient.execute(request);
                }
            });
        }
    }


    /**
     * Shows the image in the preview viewer with a one-item list, so only this image can be paged;
     * without preview rights a no-permission toast appears instead.
     */
    private void previewImage(final FileEntity fileInfo) {
        if (PatchProxy.proxy(new Object[]{fileInfo}, this, changeQuickRedirect, false, 3029, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        //可预览情况下才弹出窗口预览图片
        if (fileInfo.canPreview()) {
            ArrayList<FileEntity> fileInfos = new ArrayList<FileEntity>();
            fileInfos.add(fileInfo);
            PreviewSessionHolder.openPreviewWithList(this, fileInfo, fileInfos);
        } else {
            appContext.showToast(R.string.no_permission_preivew, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Checks run in order: the per-user preview setting first, then whether the file can be
     * previewed or downloaded, then its extension. An image that is downloadable but not
     * previewable passes this method's check yet still gets the no-permission toast from
     * previewImage; other types go to FilePreviewLauncher.
     */
    private void openFile(final FileEntity fileInfo) {
        if (PatchProxy.proxy(new Object[]{fileInfo}, this, changeQuickRedirect, false, 3028, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
            return;
        }

        if (!settingsManager.isPreviewSupport(ContextBase.userId)) {
            appContext.showToast(R.string.preview_forbidden, Toast.LENGTH_SHORT);
            return;
        }

        if (fileInfo.canPreview() || fileInfo.canDownload()) {
            if (FileTypeUtils.isImageExtension(fileInfo.path)) {
                previewImage(fileInfo);
            } else {
                FilePreviewLauncher.openPreview(this, fileInfo);
            }
        } else {
            appContext.showToast(R.string.no_permission_preivew, Toast.LENGTH_SHORT);
        }
    }

    /**
     * Opens the given folder, already filled in by the metadata lookup in previewFolder, in
     * FileBrowserActivity.
     */
    private void openFolder(FileEntity fileInfo) {
        if (PatchProxy.proxy(new Object[]{fileInfo}, this, changeQuickRedirect, false, 3024, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(this, FileBrowserActivity.class);
        intent.putExtra("OpenFolder", fileInfo);
        startActivity(intent);
    }
}
