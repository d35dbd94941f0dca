/*
 * Drives a document preview screen that shows a server-converted file in a web view. loadPreview
 * chains three requests as one RxJava pipeline on io threads: a routing request yields a status
 * URL, a files request asks for the chosen engine and way, and a status request reports whether
 * conversion finished. handleStatResponse then runs on the main thread and either loads the
 * converted URL, repeats the whole chain after two seconds (at most four times), or shows a
 * retryable error. The fields previewType, previewWay, previewCompat and filesResponse are
 * overwritten from each response and decide what bindExchangeViewListener switches to next, while
 * owaSupported and wpsSupported come from a separate upgrade query. onDestroy drops queued
 * retries, disposes the pipeline and tears down the web view.
 */
package com.zalreren.previewmudule.controller;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalsatec.basehttp.BaseCallback;
import com.zalsatec.basehttp.HttpResult;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.util.FileTypeUtils;
import com.zalsatec.baselibrary.util.Logger;
import com.zalsatec.baselibrary.util.common.EnvironmentUtils;
import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.zalsatec.sdklibrary.network.retrofit.RequestDispatcher;
import com.zalsatec.scheduler.Scheduler;
import com.zalsatec.webview.BoxWebView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.zalreren.previewmudule.R;
import com.zalreren.previewmudule.api.request.PreviewArouterRequest;
import com.zalreren.previewmudule.api.request.PreviewFileRequest;
import com.zalreren.previewmudule.api.request.PreviewQueryUpgradeRequest;
import com.zalreren.previewmudule.api.request.PreviewStatRequest;
import com.zalreren.previewmudule.api.response.PreviewArouterResponse;
import com.zalreren.previewmudule.api.response.PreviewFilesResponse;
import com.zalreren.previewmudule.api.response.PreviewStatResponse;
import com.zalreren.previewmudule.api.response.UpgradeResponse;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import okhttp3.ResponseBody;

import org.json.JSONException;

import retrofit2.Response;

/**
 * Builds on BasePreviewActivity, whose currentFile, customViewLayout and loading, error and
 * empty-file helpers are used throughout; currentFile must be set before queryUpgrade or any
 * request runs.
 */
public abstract class BaseUpgradePreviewActivity extends BasePreviewActivity {
    /**
     * Checked at the top of most methods through PatchProxy.proxy: when a loaded Robust patch
     * reports isSupported, the method returns at once, or returns the patch's result, and skips
     * its own body. Each anonymous class below declares its own copy of this field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Path of the in-app viewer page that convertUrl appends to the master server URI for STREAM
     * previews; the converted file's URL goes in its file query parameter, URL-encoded.
     */
    public static final String PDEJSURL = "/v/pandas/web/viewer.html";
    protected BoxWebView webView;
    /**
     * Where the floating window collects this screen to (x, y), for CollapseAnimator.
     */
    protected int[] floatViewPosition;
    /**
     * Set only by bindExchangeViewListener, so it stays null until that runs, and
     * handleStatResponse skips the callback while it is null.
     */
    ExchangeViewListener exchangeListener;
    /**
     * Last files response, stored by applyFilesResponse on an io thread; isShowPreviewExchange
     * reads its preview_ways when not in compat mode. It stays null until the first files response
     * arrives.
     */
    private PreviewFilesResponse filesResponse;
    /**
     * Created while the activity is constructed, so it posts to that thread's looper. It carries
     * the two-second status retries and is cleared on success, on giving up and in onDestroy, so a
     * queued retry cannot restart the chain afterwards.
     */
    private Handler handler = new Handler();
    /**
     * Collects each pipeline subscription in onSubscribe. Disposing it in onDestroy stops results
     * from reaching a destroyed activity, and any subscription added after that is disposed as
     * soon as it is added.
     */
    private final CompositeDisposable previewDisposables = new CompositeDisposable();
    /**
     * Number of delayed status retries already made, from 0 to 4. A not-ready status with the
     * count at 4 makes the code give up, so one preview gets at most five status answers.
     */
    private int retryCount = 0;
    /**
     * Engine as last reported by a files or status response, and empty until then. For example,
     * while it is still "" changePreviewCompat sees no WPS and switches to WPS.
     */
    private String previewType = "";
    /**
     * Starts as FAST until a response says otherwise; changePreviewWay asks for the reverse of
     * whatever is stored here.
     */
    private PreviewWay previewWay = PreviewWay.FAST;
    /**
     * True when the last files response had no current_preview_way. It chooses between switching
     * engines (changePreviewCompat) and switching ways (changePreviewWay), and it starts true, so
     * a switch requested before any response switches engines.
     */
    private boolean previewCompat = true;
    /**
     * Engine support flags written by the upgrade query callback. Both start true and both become
     * false when a successful answer has no service block.
     */
    private boolean owaSupported = true;
    private boolean wpsSupported = true;

    /**
     * Starts the upgrade query and the first preview load together, using the type and way passed
     * in by queryUpgrade.
     */
    private void requestUpgrade(String previewType, String previewWay) {
        if (PatchProxy.proxy(new Object[]{previewType, previewWay}, this, changeQuickRedirect, false, 9660, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Concatenating with "" turns the numeric neid into text for the request parameters.
        String neid = "" + this.currentFile.neid;
        String nsid = this.currentFile.nsid;
        String accountId = ContextBase.accountId;
        String pathType = this.currentFile.pathType;
        PreviewQueryUpgradeRequest request = new PreviewQueryUpgradeRequest();
        request.setParams(neid, nsid, accountId, "", pathType);
        RequestManager.requestObject(request, new BaseCallback<UpgradeResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResponse(HttpResult<UpgradeResponse> httpResult) {
                // A failed result or a missing data block returns early and leaves both support
                // flags at their previous values.
                if (PatchProxy.proxy(new Object[]{httpResult}, this, changeQuickRedirect, false, 9685, new Class[]{HttpResult.class}, Void.TYPE).isSupported || !httpResult.isSuccess()) {
                    return;
                }

                if (httpResult.data == null) {
                    return;
                }

                // A missing service block makes canChangePreviewCompat return false for every file
                // that gets that far.
                UpgradeResponse.ServiceBean service = httpResult.data.service;
                if (service == null) {
                    wpsSupported = false;
                    owaSupported = false;
                } else {
                    owaSupported = service.isSupportOwaType();
                    wpsSupported = service.isSupportWpsType();
                }
            }
        });
        // loadPreview starts right away and does not wait for the upgrade query. Until that answer
        // arrives, owaSupported and wpsSupported keep their previous values (true at first), and
        // those are what canChangePreviewCompat reads.
        showLoadingLayout();
        loadPreview(previewType, previewWay);
    }

    /**
     * Reloads with the opposite way and an empty type, so no engine is named in the request.
     * previewWay itself changes only when the next response is applied.
     */
    private void changePreviewWay() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9674, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        loadPreview("", previewWay.revertPreviewWay().getValue());
    }

    /**
     * Builds the routing request from currentFile and returns the Observable that loadPreview
     * chains its later steps onto.
     */
    private Observable<Response<JSONObject>> requestPreviewArouter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9665, new Class[0], Observable.class);
        if (result.isSupported) {
            return (Observable<Response<JSONObject>>) result.result;
        }
        PreviewArouterRequest arouterRequest = new PreviewArouterRequest();
        arouterRequest.setParams(currentFile);
        return RequestDispatcher.execute(arouterRequest);
    }

    /**
     * Decides whether an engine switch is offered. Files that FileTypeUtils marks as not
     * changeable never get one. Files passing isExcelExtension depend on OWA support, and all
     * other files depend on WPS support.
     */
    private boolean canChangePreviewCompat() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9678, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (FileTypeUtils.isNotChangePreviewType(currentFile.path)) {
            return false;
        }
        if (isExcelExtension()) {
            return owaSupported;
        } else {
            return wpsSupported;
        }
    }

    /**
     * Percent-encodes the string as UTF-8 for use in a query string, for example "a/b c" becomes
     * "a%2Fb+c". Null or empty input gives "", and if the encoding call fails the raw string is
     * returned unchanged.
     */
    public String URLEncoder(String paramString) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{paramString}, this, changeQuickRedirect, false, 9679, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (TextUtils.isEmpty(paramString)) {
            return "";
        } else {
            try {
                return URLEncoder.encode(paramString, "UTF-8");
            } catch (UnsupportedEncodingException ue) {
                ue.printStackTrace();
                return paramString;
            }
        }
    }

    /**
     * Stores the listener and starts a switch right away: to the other engine in compat mode,
     * otherwise to the other way. Each call therefore also starts a new request chain, whose
     * outcome later reaches this listener.
     */
    @Override
    public void bindExchangeViewListener(ExchangeViewListener exchangeViewListener) {
        if (PatchProxy.proxy(new Object[]{exchangeViewListener}, this, changeQuickRedirect, false, 9673, new Class[]{ExchangeViewListener.class}, Void.TYPE).isSupported) {
            return;
        }
        exchangeListener = exchangeViewListener;
        if (previewCompat) {
            changePreviewCompat();
        } else {
            changePreviewWay();
        }
    }

    /**
     * Engine rotation. Files passing isExcelExtension go from WPS to OWA and from anything else to
     * WPS; other files go from WPS to STREAM and from anything else to WPS. For example, a
     * non-Excel file showing STREAM, or with an empty type, goes to WPS, and a second call goes to
     * STREAM. The way is always sent empty.
     */
    public void changePreviewCompat() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9675, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (isExcelExtension()) {
            if (TextUtils.equals(previewType, PreviewType.WPS.getValue())) {
                loadPreview(PreviewType.OWA.getValue(), "");
            } else {
                loadPreview(PreviewType.WPS.getValue(), "");
            }
        } else if (TextUtils.equals(previewType, PreviewType.WPS.getValue())) {
            loadPreview(PreviewType.STREAM.getValue(), "");
        } else {
            loadPreview(PreviewType.WPS.getValue(), "");
        }
    }

    /**
     * Only a STREAM preview is wrapped in the viewer page. previewType is lower-cased before it is
     * compared with the STREAM value, and a null type is passed through unchanged.
     */
    public String convertUrl(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 9670, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }

        if (previewType != null && previewType.toLowerCase().equals(PreviewType.STREAM.getValue())) {
            // Result is the master URI, then the viewer path, then "?file=" and the encoded URL;
            // for example, a status URL "a/b c" ends in "viewer.html?file=a%2Fb+c".
            StringBuilder stringBuilder = new StringBuilder().append(ServerConfig.getInstance().getMasterURI())
                    .append(PDEJSURL)
                    .append("?file=");
            stringBuilder.append(URLEncoder(url));
            return stringBuilder.toString();
        } else {
            return url;
        }
    }

    /**
     * Packs the status URL from the routing response, together with the requested type and way,
     * into the files request that requestPreviewFile dispatches.
     */
    public PreviewFileRequest createPreviewFileRequest(String statUrl, String previewType, String previewWay) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{statUrl, previewType, previewWay}, this, changeQuickRedirect, false, 9667, new Class[]{String.class, String.class, String.class}, PreviewFileRequest.class);
        if (result.isSupported) {
            return (PreviewFileRequest) result.result;
        }
        PreviewFileRequest previewFileRequest = new PreviewFileRequest();
        previewFileRequest.setParams(statUrl, previewType, previewWay);
        return previewFileRequest;
    }

    @Override
    public String getPreviewType() {
        return previewType;
    }

    @Override
    public PreviewWay getPreviewWay() {
        return previewWay;
    }

    /**
     * Inflates the preview layout into customViewLayout and finds the web view; it must run before
     * onProgressChanged can manage the loading and error layouts.
     */
    public void initWebView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9661, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        View.inflate(this, R.layout.layout_activity_preview, customViewLayout);
        webView = (BoxWebView) findViewById(R.id.webview);
        webView.requestFocus();
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webView.setProgressChangerListener(new BoxWebView.ProgressChangerListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onProgressChanged(WebView webView, int progress) {
                if (PatchProxy.proxy(new Object[]{webView, new Integer(progress)}, this, changeQuickRedirect, false, 9686, new Class[]{WebView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                Logger.debug("BaseUpgradePreviewActivity", "newProgress: " + progress);
                // Any progress below 100 shows the loading layout again. Only a fully loaded page
                // reveals the content and hides both the loading and the error layouts.
                if (progress == 100) {
                    customViewLayout.setVisibility(View.VISIBLE);
                    dismissErrorLayout();
                    dismissLoadingLayout();
                    return;
                }
                showLoadingLayout();
            }
        });
    }

    /**
     * Sorts files by path with FileTypeUtils.isOWAPreviewExtension. The result picks the engine
     * rotation in changePreviewCompat and the support flag that canChangePreviewCompat reads.
     */
    public boolean isExcelExtension() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9677, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return FileTypeUtils.isOWAPreviewExtension(currentFile.path);
    }

    @Override
    public boolean isPreviewCompat() {
        return previewCompat;
    }

    /**
     * The switch control is hidden in private-cloud environments and while the error layout shows.
     * Otherwise, in compat mode the engine check decides, and outside compat mode the way list of
     * the last files response decides. Outside compat mode with no files response yet, the answer
     * is false.
     */
    @Override
    public boolean isShowPreviewExchange() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9672, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        if (EnvironmentUtils.isPrivateCloud()) {
            return false;
        }
        if (isShowErrorLayout()) {
            return false;
        }
        if (previewCompat) {
            return canChangePreviewCompat();
        } else if (filesResponse != null) {
            return PreviewWay.canChangePreviewWay(filesResponse.preview_ways);
        }

        return false;
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9680, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // A null token removes every pending runnable and message on this handler, including
        // scheduled status retries.
        handler.removeCallbacksAndMessages(null);
        previewDisposables.dispose();
        if (webView != null) {
            webView.clearHistory();
            webView.clearSslPreferences();
            webView.clearCache(true);
            webView.removeAllViews();
            webView.destroy();
        }
    }

    /**
     * Repeats the full routing, files and status chain with the last known type and way. Delayed
     * retries and every retry button use it, and it leaves retryCount unchanged.
     */
    public void previewAgain() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9676, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        showLoadingLayout();
        loadPreview(previewType, previewWay.getValue());
    }

    /**
     * Entry point for the first load: it uses the type and way stored on currentFile, not the
     * fields that later responses overwrite.
     */
    public void queryUpgrade() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9659, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        requestUpgrade(currentFile.previewType, currentFile.previewWay);
    }

    /**
     * Called with the converted URL once a status reports success; here it only hides the error
     * and loading layouts.
     */
    public void webViewLoadUrl(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 9671, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        Logger.debug("BaseUpgradePreviewActivity",  "webViewLoadUrl");
        dismissErrorLayout();
        dismissLoadingLayout();
    }

    /**
     * Each step feeds the next. The routing response's stat_url goes into the files request, and
     * the files response, after being applied to the fields, supplies the stat_url for the status
     * request. Only the status response reaches the Observer, on the main thread. A null body at
     * either step either shows the server's message and completes without a status, or fails the
     * stream, which onError turns into a retryable error screen.
     */
    private void loadPreview(String previewType, String previewWay) {
        if (PatchProxy.proxy(new Object[]{previewType, previewWay}, this, changeQuickRedirect, false, 9662, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Logger.debug("BaseUpgradePreviewActivity",  "preview ");
        requestPreviewArouter()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Function<Response<JSONObject>, Observable<Response<JSONObject>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public Observable<Response<JSONObject>> apply(Response<JSONObject> jsonObjectL) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsonObjectL}, this, changeQuickRedirect, false, 9699, new Class[]{Response.class}, Observable.class);
                        if (result.isSupported) {
                            return (Observable<Response<JSONObject>>) result.result;
                        }
                        // Retrofit leaves body() null for unsuccessful HTTP responses; the
                        // server's JSON is then only in errorBody.
                        JSONObject object = jsonObjectL.body();
                        Logger.debug("BaseUpgradePreviewActivity", "apply Arouter: " + object);
                        if (object == null) {
                            if (handleErrorBody(jsonObjectL.errorBody())) {
                                return Observable.empty();
                            }
                            return Observable.error(new Exception("errorBody"));
                        } else {
                            // The routing JSON is parsed again into a typed response. Only its
                            // stat_url is used, passed on with the type and way given to
                            // loadPreview.
                            PreviewArouterResponse arouterResponse = JSON.parseObject(object.toJSONString(), PreviewArouterResponse.class);
                            return requestPreviewFile(arouterResponse.stat_url, previewType, previewWay);
                        }
                    }

                    // Returns true when an error body exists and its text parses as JSON. The
                    // message field, or "" if it is absent, is then shown with showEmptyFileView
                    // on the UI thread, and the chain ends without a status. A missing body or
                    // unparseable text returns false, so the caller errors the stream.
                    private boolean handleErrorBody(ResponseBody errorBody) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{errorBody}, this, changeQuickRedirect, false, 9700, new Class[]{ResponseBody.class}, Boolean.TYPE);
                        if (result.isSupported) {
                            return ((Boolean) result.result).booleanValue();
                        }
                        try {
                            if (errorBody != null) {
                                String body = errorBody.string();
                                final String message = new org.json.JSONObject(body).optString("message");
                                runOnUiThread(new Runnable() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public void run() {
                                        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9702,
                                                new Class[0], Void.TYPE).isSupported) {
                                            showEmptyFileView(message);
                                        }
                                    }
                                });
                                return true;
                            } else {
                                return false;
                            }
                        } catch (IOException | JSONException e) {
                            e.printStackTrace();
                            return false;
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .flatMap(new Function<Response<JSONObject>, Observable<Response<JSONObject>>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public Observable<Response<JSONObject>> apply(Response<JSONObject> jsonObjectL) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{jsonObjectL}, this, changeQuickRedirect, false, 9693, new Class[]{Response.class}, Observable.class);
                        if (result.isSupported) {
                            return (Observable<Response<JSONObject>>) result.result;
                        }
                        JSONObject object = jsonObjectL.body();
                        Logger.debug("BaseUpgradePreviewActivity", "apply Files: " + object);
                        if (object == null) {
                            if (handleErrorBody(jsonObjectL.errorBody())) {
                                return Observable.empty();
                            }
                            return Observable.error(new Exception("errorBody"));
                        } else {
                            // applyFilesResponse runs here on an io thread, so previewType,
                            // previewWay, previewCompat and filesResponse change before the status
                            // request is sent and are read later from the main thread.
                            PreviewFilesResponse filesResponse = JSON.parseObject(object.toJSONString(), PreviewFilesResponse.class);
                            applyFilesResponse(filesResponse);
                            return requestPreviewStat(filesResponse.stat_url);
                        }
                    }

                    // Handles only two error codes. file_type_error shows a fixed service-version
                    // tip without a retry action, and file_decrypt_failed shows the server's
                    // message with a retry that calls previewAgain. Any other code, a missing body
                    // or unparseable JSON returns false, which errors the stream.
                    private boolean handleErrorBody(ResponseBody errorBody) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{errorBody}, this, changeQuickRedirect, false, 9694, new Class[]{ResponseBody.class}, Boolean.TYPE);
                        if (result.isSupported) {
                            return ((Boolean) result.result).booleanValue();
                        }
                        if (errorBody != null) {
                            try {
                                org.json.JSONObject errorObject = new org.json.JSONObject(errorBody.string());
                                final String message = errorObject.optString("message");
                                errorObject.optString("msgcode");
                                String code = errorObject.optString("code");
                                if (TextUtils.equals("file_type_error", code)) {
                                    Scheduler.create().runOnMainThread(new Runnable() {
                                        public static ChangeQuickRedirect changeQuickRedirect;

                                        @Override
                                        public void run() {
                                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9696, new Class[0], Void.TYPE).isSupported) {
                                                return;
                                            }
                                            String tip = getString(R.string.preview_service_version_is_too_low);
                                            setOnProgressException(tip, null);
                                        }
                                    });
                                    return true;
                                }
                                if (TextUtils.equals("file_decrypt_failed", code)) {
                                    Scheduler.create().runOnMainThread(new Runnable() {
                                        public static ChangeQuickRedirect changeQuickRedirect;

                                        @Override
                                        public void run() {
                                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9697, new Class[0], Void.TYPE).isSupported) {
                                                return;
                                            }
                                            setOnProgressException(message, new View.OnClickListener() {
                                                public static ChangeQuickRedirect changeQuickRedirect;

                                                @Override
                                                public void onClick(View view) {
                                                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9698, new Class[]{View.class}, Void.TYPE).isSupported) {
                                                        return;
                                                    }
                                                    previewAgain();
                                                }
                                            });
                                        }
                                    });
                                    return true;
                                }
                            } catch (IOException | JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        return false;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Response<JSONObject>>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 9687, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        Logger.debug("BaseUpgradePreviewActivity", "onSubscribe: ");
                        previewDisposables.add(disposable);
                    }

                    @Override
                    public void onNext(Response<JSONObject> jsonObjectL) {
                        if (PatchProxy.proxy(new Object[]{jsonObjectL}, this, changeQuickRedirect, false, 9688, new Class[]{Response.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // A status response without a body is only logged; nothing is retried,
                        // loaded or reported to the listener.
                        JSONObject object = jsonObjectL.body();
                        Logger.debug("BaseUpgradePreviewActivity", "onNext: " + object);
                        if (null == object) {
                            return;
                        }
                        PreviewStatResponse statResponse = JSON.parseObject(object.toJSONString(), PreviewStatResponse.class);
                        // The status response's own stat_url becomes the URL that is loaded on
                        // success.
                        handleStatResponse(statResponse, statResponse.stat_url);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 9689, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        Logger.warn("BaseUpgradePreviewActivity", "onError: " + throwable.toString());
                        dismissLoadingLayout();
                        setOnProgressException("", new View.OnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onClick(View view) {
                                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9692, new Class[]{View.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                previewAgain();
                            }
                        });
                    }

                    @Override
                    public void onComplete() {
                        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9690, new Class[0], Void.TYPE).isSupported) {
                            Logger.debug("BaseUpgradePreviewActivity", "onComplete: ");
                        }
                    }
                });
    }

    /**
     * Dispatches the files request built by createPreviewFileRequest; loadPreview returns this
     * Observable from its first flatMap.
     */
    private Observable<Response<JSONObject>> requestPreviewFile(String statUrl, String previewType, String previewWay) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{statUrl, previewType, previewWay}, this, changeQuickRedirect, false, 9664, new Class[]{String.class, String.class, String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable<Response<JSONObject>>) result.result;
        }
        return RequestDispatcher.execute(createPreviewFileRequest(statUrl, previewType, previewWay));
    }

    /**
     * Wraps the files response's stat_url in the status request that requestPreviewStat
     * dispatches.
     */
    private PreviewStatRequest createPreviewStatRequest(String statUrl) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{statUrl}, this, changeQuickRedirect, false, 9666, new Class[]{String.class}, PreviewStatRequest.class);
        if (result.isSupported) {
            return (PreviewStatRequest) result.result;
        }
        PreviewStatRequest previewStatRequest = new PreviewStatRequest();
        previewStatRequest.setParams(statUrl);
        return previewStatRequest;
    }

    /**
     * A null response leaves all fields as they were. Otherwise previewCompat follows the presence
     * of current_preview_way: for example "" gives true, so the next switch changes engine, and a
     * non-empty value gives false, so it changes way.
     */
    private void applyFilesResponse(PreviewFilesResponse filesResponse) {
        if (PatchProxy.proxy(new Object[]{filesResponse}, this, changeQuickRedirect, false, 9668, new Class[]{PreviewFilesResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        if (filesResponse == null) {
            return;
        }
        previewCompat = TextUtils.isEmpty(filesResponse.current_preview_way);
        this.filesResponse = filesResponse;
        previewType = filesResponse.preview_type;
        previewWay = PreviewWay.currentPreviewWay(filesResponse.current_preview_way);
    }

    /**
     * Dispatches the status request; its responses are what the Observer in loadPreview receives.
     */
    private Observable<Response<JSONObject>> requestPreviewStat(String statUrl) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{statUrl}, this, changeQuickRedirect, false, 9663, new Class[]{String.class}, Observable.class);
        if (result.isSupported) {
            return (Observable<Response<JSONObject>>) result.result;
        }
        return RequestDispatcher.execute(createPreviewStatRequest(statUrl));
    }

    /**
     * Runs on the main thread. previewWay is always overwritten from the status response, but
     * previewType only when the response names one, so an empty preview_type keeps the value from
     * the files response.
     */
    private void handleStatResponse(PreviewStatResponse statResponse, String statUrl) {
        if (PatchProxy.proxy(new Object[]{statResponse, statUrl}, this, changeQuickRedirect, false, 9669, new Class[]{PreviewStatResponse.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        previewWay = PreviewWay.currentPreviewWay(statResponse.current_preview_way);
        if (!TextUtils.isEmpty(statResponse.preview_type)) {
            previewType = statResponse.preview_type;
        }

        // Only the exact string "success" counts; any other result, including null, is treated as
        // not ready and counts toward the retry limit.
        if ("success".equals(statResponse.result)) {
            // The URL is converted before loading, so STREAM previews open inside the viewer page.
            String url = convertUrl(statUrl);
            if (handler != null) {
                // Cancels any retry still queued from an earlier answer so it cannot restart the
                // chain over this result.
                handler.removeCallbacksAndMessages(null);
            }
            // Reset on success, so the next switch or retry gets a fresh set of four delayed
            // polls.
            retryCount = 0;

            if (exchangeListener != null) {
                exchangeListener.onPreviewResult(true);
            }

            webViewLoadUrl(url);
        } else if (retryCount < 4) {
            // Conversion not finished yet: poll the status again after a short delay
            handler.postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9704, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // The count rises only when the delayed retry actually runs; a retry removed
                    // by onDestroy or by a later answer leaves it unchanged. Trace: not-ready
                    // answers at counts 0, 1, 2 and 3 each queue a retry, and the answer at count
                    // 4 gives up.
                    retryCount++;
                    previewAgain();
                }
            }, 2000);
        } else {
            // Giving up shows a toast and an error screen whose button starts over with
            // previewAgain.
            Toast.makeText(this, getString(R.string.dialog_preview_exchange_error), Toast.LENGTH_SHORT).show();
            setOnProgressException("", new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 9703, new Class[]{View.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    previewAgain();
                }
            });
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }

            if (exchangeListener != null) {
                exchangeListener.onPreviewResult(false);
            }

            // The counter is also reset here, so a manual retry after giving up gets a fresh set
            // of four polls.
            retryCount = 0;
        }
    }

    /**
     * Reports how a preview load ends: true once a status says success, false once the retries run
     * out. onError and handled error bodies never call it.
     */
    public interface ExchangeViewListener {
        void onPreviewResult(boolean success);
    }
}
