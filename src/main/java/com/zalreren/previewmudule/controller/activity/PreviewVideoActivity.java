/*
 * Plays a media file in a VideoView inside the base preview screen, either from a local path or
 * from a URL the server prepares. loadFile builds the views and listeners through init, then calls
 * loadVideo. A local preview goes straight to playNativeVideo. An online one first checks a size
 * limit, then chains three requests, each answer handing a stat_url to the next, and polls the
 * last one every six seconds while the server is still converting. Network callbacks run on
 * background threads, so view changes are posted to the main thread, and isReadyToPlay, retryCount
 * and disposables are shared between those callbacks and the lifecycle methods. Every method first
 * asks PatchProxy whether a replacement handles the call and, if so, returns that result without
 * running its own body.
 */
package com.zalreren.previewmudule.controller.activity;

import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zalsatec.basehttp.BaseCallback;
import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.basehttp.HttpResult;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.AppConstants;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.trans.TaskRelation;
import com.zalsatec.baselibrary.util.FileTypeUtils;
import com.zalsatec.baselibrary.util.Logger;
import com.zalsatec.baselibrary.util.NumberFormatter;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.scheduler.Scheduler;
import com.zalsatec.sdklibrary.network.retrofit.RequestDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.zalreren.previewmudule.R;
import com.zalreren.previewmudule.api.request.PreviewArouterRequest;
import com.zalreren.previewmudule.api.request.PreviewFileRequest;
import com.zalreren.previewmudule.api.request.PreviewLimitRequest;
import com.zalreren.previewmudule.api.request.PreviewStatRequest;
import com.zalreren.previewmudule.api.response.PreviewArouterResponse;
import com.zalreren.previewmudule.api.response.PreviewFilesResponse;
import com.zalreren.previewmudule.api.response.PreviewLimitResponse;
import com.zalreren.previewmudule.api.response.PreviewStatResponse;
import com.zalreren.previewmudule.controller.BasePreviewActivity;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import org.json.JSONException;

import retrofit2.Response;

public class PreviewVideoActivity extends BasePreviewActivity {
    /**
     * Read by the PatchProxy.proxy call at the top of each method of this class; each nested class
     * declares its own field of the same name for its own methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = PreviewVideoActivity.class.getSimpleName();
    /**
     * Number of "converting" stat answers that are waited out before giving up. With 5, at most
     * six stat answers are read, with about 30 seconds of waiting at six seconds per retry.
     */
    private static int MAX_RETRY_COUNT = 5;
    private VideoView videoView; // 声明控件
    private MediaController mediaController; // 控制播放器
    /**
     * Starts empty, so when init finds no local path the empty value makes playNativeVideo show
     * the not-exist error instead of calling setVideoPath.
     */
    private String videoAddress = ""; // 视频地址
    /**
     * A value of -1 means no position is saved. onPause stores the current position in
     * milliseconds, and onResume uses it once and puts -1 back.
     */
    private int savedPosition = -1;
    /**
     * Flipped on each tap in the touch listener, so taps alternate between the show and dismiss
     * calls for the title and bottom bars.
     */
    private boolean isTitleShown = true;
    /**
     * Gate checked by playVideo. loadVideo clears it for online previews and only a successful
     * stat answer sets it again, so nothing plays before the server has given a playable URL.
     */
    private boolean isReadyToPlay = true;

    private ImageView audioImageView;
    private RelativeLayout transcodingLayout;
    private ImageView transcodingImage;
    private TextView transcodingText;
    private LinearLayout errorLayout;
    private TextView errorTextView;
    private Button refreshButton;
    /**
     * Counts "converting" stat answers in the current polling run. It is reset to 0 in the stat
     * observer's onComplete and onError, so a refresh starts a new run with the full number of
     * retries.
     */
    private int retryCount = 0;

    /**
     * Holds the stat polling subscription so onDestroy can cancel it, including any pending
     * six-second wait.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Inflates the video layout into customViewLayout, works out the local path, and wires the
     * touch, prepared, error and refresh listeners. It must run before loadVideo, which
     * relies on these views.
     */
    private void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10072, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.customViewLayout.setVisibility(View.VISIBLE);
        // The layout is inflated into customViewLayout. The later lookups through the activity's
        // findViewById also search this inflated content, so every view used below comes from it.
        View.inflate(this, R.layout.layout_preview_video_preview, this.customViewLayout);
        this.videoView = (VideoView) findViewById(R.id.videoview);
        this.audioImageView = (ImageView) findViewById(R.id.audio_image);
        this.mediaController = new MediaController(this); // 控制播放器
        // Attaching the MediaController gives the play, pause and seek controls that the VideoView
        // shows when it is touched.
        this.videoView.setMediaController(this.mediaController);

        this.transcodingLayout = this.customViewLayout.findViewById(R.id.rl_video_transcodview);
        this.transcodingImage = this.customViewLayout.findViewById(R.id.transcoding_image);
        this.transcodingText = this.customViewLayout.findViewById(R.id.transcoding_text);
        this.errorLayout = findViewById(R.id.ll_error_view);
        this.errorTextView = findViewById(R.id.tv_load_error);
        ImageView errorImageView = findViewById(R.id.iv_load_error);
        this.refreshButton = findViewById(R.id.refresh_loading);

        // The local path has three sources. A history version of old data uses the user's download
        // folder joined with the stored past-version location. Other old data uses the file's own
        // local path. Newer data is looked up through TaskRelation by path and user id.
        if (this.currentFile.isOldData) {
            if (this.mIsHistoryVersionPreview) {
                String mDownloadHistroyPosition =
                    PreferenceStore.getInstance().getDownloadPosition(ContextBase.userId);
                this.videoAddress = mDownloadHistroyPosition + "/"
                    + PreferenceStore.getInstance()
                        .getPastVersionDownloadPosition(this.currentFile.pathType,
                            this.currentFile.version, this.currentFile.path);
            } else {
                this.videoAddress = this.currentFile.getLocalPath();
            }
        } else {
            String path = TaskRelation.getLocalPath(this.currentFile.path, ContextBase.userId);
            // A null lookup keeps the current address, which on the first call is the empty
            // string; playNativeVideo then reports the file as missing.
            if (path == null) {
                path = this.videoAddress;
            }

            this.videoAddress = path;
        }

        // Only files with a video extension get the tap-to-toggle bars; audio files leave the bars
        // as they are.
        if (FileTypeUtils.isVideoExtension(this.currentFile.path)) {
            this.videoView.setOnTouchListener(new View.OnTouchListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    PatchProxyResult proxyResult =
                        PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 10102,
                            new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
                    if (proxyResult.isSupported) {
                        return ((Boolean) proxyResult.result).booleanValue();
                    }
                    // Only ACTION_DOWN counts, so the bars toggle once per tap rather than on
                    // every move or up event.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        if (PreviewVideoActivity.this.isTitleShown) {
                            PreviewVideoActivity.this.showTitleAndBottom();
                        } else {
                            PreviewVideoActivity.this.dismissTitleAndBottom();
                        }

                        PreviewVideoActivity.this.isTitleShown = !PreviewVideoActivity.this.isTitleShown;
                    }

                    // Returning false leaves the event to the VideoView, so its own touch
                    // handling, which shows the MediaController, still runs after the bars are
                    // toggled.
                    return false;
                }
            });
        }

        // Fires once the player has prepared its source, whether that source came from
        // setVideoPath for local files or from setVideoURI for streamed ones.
        this.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPrepared(MediaPlayer mp) {
                if (PatchProxy.proxy(new Object[]{mp}, this, changeQuickRedirect, false, 10112,
                    new Class[]{MediaPlayer.class}, Void.TYPE).isSupported) {
                    return;
                }
                Logger.error(PreviewVideoActivity.TAG, "mVideoView onPrepared");
                // Clears everything openUrl or the stat polling put on screen: the progress
                // indicator, the converting animation and the loading tip.
                PreviewVideoActivity.this.dismissProgress();
                PreviewVideoActivity.this.hideTranscodingView();
                PreviewVideoActivity.this.showProgressBarTip(false, "");
                // Playback starts on its own once the source is prepared; the isPlaying check
                // skips start when playback is already running.
                if (!PreviewVideoActivity.this.videoView.isPlaying()) {
                    PreviewVideoActivity.this.videoView.start();
                }

                // An audio file shows audio_image over the video surface.
                if (FileTypeUtils.isAudioExtension(PreviewVideoActivity.this.currentFile.path)) {
                    PreviewVideoActivity.this.audioImageView.setVisibility(View.VISIBLE);
                }
            }
        });
        this.videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onError(MediaPlayer mp, final int what, final int extra) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mp, Integer.valueOf(what), Integer.valueOf(extra)},
                        this, changeQuickRedirect, false, 10113, new Class[]{MediaPlayer.class, Integer.TYPE, Integer.TYPE}, Boolean.TYPE);
                if (proxyResult.isSupported) {
                    return ((Boolean) proxyResult.result).booleanValue();
                } else {
                    Logger.error(PreviewVideoActivity.TAG, "mVideoView setOnErrorListener what=" + what + ", extra=" + extra);
                    // The view changes are posted with runOnUiThread, so they happen on the main
                    // thread whichever thread delivers the error.
                    PreviewVideoActivity.this.runOnUiThread(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10114, new Class[0], Void.TYPE).isSupported) {
                                return;
                            } else {
                                PreviewVideoActivity.this.dismissProgress();
                                PreviewVideoActivity.this.hideTranscodingView();
                                PreviewVideoActivity.this.showErrorView(false, PreviewVideoActivity.this.getString(R.string.video_online_play_error));
                            }
                        }
                    });
                    // Returning true marks the error as handled, so the VideoView does not show
                    // its own error dialog and the error view is the only message.
                    return true;
                }
            }
        });
        // A refresh repeats the whole loadVideo path, including the size check for online
        // previews. init is not run again, so the views and listeners stay in place.
        this.refreshButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10115, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                PreviewVideoActivity.this.loadVideo();
            }
        });
    }

    /**
     * Hides the title and bottom bars with slide-out animations. Each bar is changed only while it
     * is visible, so repeated calls do not replay an animation.
     */
    public void dismissTitleAndBottom() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10084, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (this.titleLayout.getVisibility() == View.VISIBLE) {
            this.titleLayout.startAnimation(this.slideOutToTopAnimation);
            this.titleLayout.setVisibility(View.GONE);
        }

        if (this.bottomLayout.getVisibility() == View.VISIBLE) {
            this.bottomLayout.startAnimation(this.slideOutToBottomAnimation);
            this.bottomLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void loadFile() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10068, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // super.loadFile runs first, then init looks up the views and sets the listeners that
        // loadVideo and all later callbacks use; calling loadVideo earlier would meet null views.
        super.loadFile();
        this.init();
        this.loadVideo();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10071, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Playback is stopped and the stat polling subscription is disposed, so no later callback
        // drives this player. videoView stays null until init has run, hence the null check.
        super.onDestroy();
        if (this.videoView != null) {
            this.videoView.stopPlayback();
        }

        if (this.disposables != null) {
            this.disposables.dispose();
        }

    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10070, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        if (this.videoView != null) {
            // The position is taken before pausing so onResume can seek back to the same spot.
            this.savedPosition = this.videoView.getCurrentPosition();
            this.videoView.pause();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10069, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();

        try {
            // With a saved position, the player is resumed and sought to it; for example, a pause
            // at 42000 ms resumes at 42000 ms and savedPosition returns to -1. Without one, as
            // before any pause, playback is stopped instead.
            if (this.savedPosition >= 0 && this.videoView != null) {
                this.videoView.resume();
                this.videoView.seekTo(this.savedPosition);
                this.savedPosition = -1;
            } else if (this.videoView != null) {
                this.videoView.stopPlayback();
            }
        } catch (Exception e) {
            // Exceptions from resume, seek or stop are logged and swallowed, so onResume still
            // completes.
            Logger.error(PreviewVideoActivity.class.getSimpleName(), "mVideoView.resume()  ", e);
        }
    }

    /**
     * Mirror of dismissTitleAndBottom: each bar slides in only when it is GONE, so repeated calls
     * do not replay an animation.
     */
    public void showTitleAndBottom() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10083, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (this.titleLayout.getVisibility() == View.GONE) {
            this.titleLayout.startAnimation(this.slideInFromTopAnimation);
            this.titleLayout.setVisibility(View.VISIBLE);
        }

        if (this.bottomLayout.getVisibility() == View.GONE) {
            this.bottomLayout.startAnimation(this.slideInFromBottomAnimation);
            this.bottomLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * First online step. It asks the server whether the file is within the preview size limit,
     * sending neid, nsid, path_type and the account id, and only a positive answer continues to
     * loadOnlinePreview.
     */
    private void checkPreviewLimit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10074, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Clears any earlier error view first, because this also runs again when the refresh
        // button is pressed.
        this.hideErrorLayout();
        this.showProgress();
        BaseRequest request = new PreviewLimitRequest();
        request.addParam("neid", this.currentFile.neid)
            .addParam("nsid", this.currentFile.nsid).addParam("path_type", this.currentFile.pathType)
            .addParam("account_id", ContextBase.accountId);
        RequestManager.requestObject(request, new BaseCallback<PreviewLimitResponse>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onResponse(HttpResult<PreviewLimitResponse> httpResult) {
                if (PatchProxy.proxy(new Object[]{httpResult}, this, changeQuickRedirect, false, 10116,
                    new Class[]{HttpResult.class}, Void.TYPE).isSupported) {
                    return;
                }
                Logger.error(PreviewVideoActivity.TAG, "0. PreviewLimit: ");
                boolean isSuccess = httpResult.isSuccess();
                PreviewLimitResponse response = httpResult.data;
                // A failed call or a missing body shows the generic failure with refresh visible.
                // Only a present answer with checkSizeResult true moves on.
                if (isSuccess && response != null) {
                    if (response.checkSizeResult) {
                        Logger.error(PreviewVideoActivity.TAG, "0. PreviewLimit ok: ");
                        PreviewVideoActivity.this.loadOnlinePreview();
                    } else {
                        Logger.error(PreviewVideoActivity.TAG, "0. PreviewLimit error: ");
                        // The divisors treat the limit as bytes. A limit of 2147483648 is at least
                        // 1024^3, so it becomes 2 with the GB text; 524288000 is below that, so
                        // 524288000 / 1048576 = 500 is shown with the MB text. The video or audio
                        // wording follows the file extension.
                        long previewSizeLimit = response.previewSizeLimit;
                        String errorMsg;
                        if (previewSizeLimit >= 1024L * 1024L * 1024L) {
                            String size = NumberFormatter.formatOneDecimal(previewSizeLimit / (1024L * 1024L * 1024L));
                            errorMsg = FileTypeUtils.isVideoExtension(PreviewVideoActivity.this.currentFile.path)
                                    ? PreviewVideoActivity.this.getString(R.string.video_preview_over_size_GB, size)
                                    : PreviewVideoActivity.this.getString(R.string.audio_preview_over_size_GB, size);
                        } else {
                            String size = NumberFormatter.formatOneDecimal(previewSizeLimit / (1024 * 1024));
                            errorMsg = FileTypeUtils.isVideoExtension(PreviewVideoActivity.this.currentFile.path)
                                    ? PreviewVideoActivity.this.getString(R.string.video_preview_over_size_MB, size)
                                    : PreviewVideoActivity.this.getString(R.string.audio_preview_over_size_MB, size);
                        }

                        // hideRefresh is true here, since retrying cannot change the size limit,
                        // so the refresh button is hidden.
                        PreviewVideoActivity.this.showErrorView(true, errorMsg);
                    }
                } else {
                    PreviewVideoActivity.this.showLoadFailedView();
                }
            }
        });
    }

    private void hideErrorLayout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10088, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Posted through Scheduler to the main thread, like the other view helpers, so callers on
        // any thread can use it.
        Scheduler.create().runOnMainThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10106, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                PreviewVideoActivity.this.errorLayout.setVisibility(View.GONE);
            }
        });
    }

    private void hideTranscodingView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10090, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Posted to the main thread. Hiding the layout also lets the next showTranscodingView
        // start the GIF again, since it loads only when the layout is GONE.
        Scheduler.create().runOnMainThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10111, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                PreviewVideoActivity.this.transcodingLayout.setVisibility(View.GONE);
            }
        });
    }

    private void playNativeVideo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10082, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Plays videoAddress from local storage; preparation then continues in the onPrepared
        // listener set in init. An empty address, as left by init when no local path is found,
        // shows the not-exist error with refresh visible.
        if (this.videoView != null && !TextUtils.isEmpty(this.videoAddress)) {
            this.videoView.setVideoPath(this.videoAddress);
        } else {
            Logger.error(PreviewVideoActivity.TAG, "playNativeVideo failed: mVideoView is null or mVideoAddress is empty");
            this.showErrorView(false, this.getString(R.string.error_native_noexist));
        }
    }

    private void loadVideo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10073, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Local previews pass an empty URL, because playVideo plays videoAddress for them and
        // ignores the argument.
        if (this.mIsPreviewLocal) {
            this.playVideo("");
        } else {
            // Closing the gate stops playVideo from acting until a successful stat answer opens it
            // again.
            this.isReadyToPlay = false;
            checkPreviewLimit();
        }

    }

    private void loadOnlinePreview() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10075, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Runs the arouter request, feeds its stat_url into the preview file request, and from
        // that answer starts loadPreviewStat. Both subscribeOn and observeOn use io, so every
        // handler here runs off the main thread and reaches the views only through posted helpers.
        this.requestPreviewArouter(this.currentFile).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
            .flatMap(new Function() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public Observable<Response<JSONObject>> handleArouterResponse(Response<JSONObject> resultSimpleResponse) {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{resultSimpleResponse}, this,
                            changeQuickRedirect, false, 10122, new Class[]{Response.class}, Observable.class);
                    if (proxyResult.isSupported) {
                        return (Observable) proxyResult.result;
                    } else {
                        JSONObject response = resultSimpleResponse.body();
                        Logger.error(PreviewVideoActivity.TAG, "1. PreviewArouter: ");
                        // A null body means an error response. When the error body parses as JSON,
                        // its message is shown and the chain ends empty; otherwise an "errorBody"
                        // error travels to the failure consumer at the end.
                        if (response == null) {
                            Logger.error(PreviewVideoActivity.TAG, "1. PreviewArouter error: ");
                            return this.handleArouterError(resultSimpleResponse.errorBody()) ? Observable.empty()
                                    : Observable.error(new Exception("errorBody"));
                        } else {
                            // The body is serialized and parsed again into PreviewArouterResponse;
                            // its stat_url becomes the address for the preview file request.
                            PreviewArouterResponse previewArouterResponse =
                                JSON.parseObject(response.toJSONString(), PreviewArouterResponse.class);
                            Logger.error(PreviewVideoActivity.TAG, "1. PreviewArouter response: "
                                + previewArouterResponse.stat_url);
                            return PreviewVideoActivity.this.requestPreviewFile(previewArouterResponse.stat_url);
                        }
                    }
                }

                @Override
                public Object apply(Object response) throws Exception {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect,
                            false, 10124, new Class[]{Object.class}, Object.class);
                    if (proxyResult.isSupported) {
                        return proxyResult.result;
                    }
                    // The Function is raw, so apply casts its argument and delegates to the typed
                    // handler; each stage below uses the same pattern.
                    return this.handleArouterResponse((Response) response);
                }

                // Returns true only when the error body could be read and parsed as JSON; read or
                // parse failures are printed and give false. A JSON body without "message" gives
                // an empty string from optString, so showErrorView falls back to the
                // load_failed_retry text.
                private boolean handleArouterError(ResponseBody errorBody) {
                    PatchProxyResult proxyResult =
                        PatchProxy.proxy(new Object[]{errorBody}, this, changeQuickRedirect, false, 10123,
                            new Class[]{ResponseBody.class}, Boolean.TYPE);
                    if (proxyResult.isSupported) {
                        return ((Boolean) proxyResult.result).booleanValue();
                    } else {
                        if (errorBody != null) {
                            try {
                                org.json.JSONObject jsonObject =
                                    new org.json.JSONObject(errorBody.string());
                                final String message = jsonObject.optString("message");
                                PreviewVideoActivity.this.runOnUiThread(new Runnable() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public void run() {
                                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10125, new Class[0], Void.TYPE).isSupported) {
                                            return;
                                        } else {
                                            // Messages from this stage are shown with refresh
                                            // hidden.
                                            PreviewVideoActivity.this.showErrorView(true, message);
                                        }
                                    }
                                });
                                return true;
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        return false;
                    }
                }
            }).flatMap(new Function() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Always returns an empty Observable, so this chain ends here. The next stage runs
                // as its own chain, started by loadPreviewStat as a side effect.
                public Observable<String> handleFileResponse(Response<JSONObject> resultSimpleResponse) {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{resultSimpleResponse}, this, changeQuickRedirect,
                            false, 10117, new Class[]{Response.class}, Observable.class);
                    if (proxyResult.isSupported) {
                        return (Observable) proxyResult.result;
                    } else {
                        JSONObject response = resultSimpleResponse.body();
                        Logger.error(PreviewVideoActivity.TAG, "2. PreviewFile: ");
                        if (response == null) {
                            Logger.error(PreviewVideoActivity.TAG, "2. PreviewFile error: ");
                            // Only the two codes handled in handleFileError get their own message.
                            // Any other code, a null error body or an unreadable one shows the
                            // generic failure.
                            if (!this.handleFileError(resultSimpleResponse.errorBody())) {
                                PreviewVideoActivity.this.showLoadFailedView();
                            }
                        } else {
                            PreviewFilesResponse previewFilesResponse =
                                JSON.parseObject(response.toJSONString(), PreviewFilesResponse.class);
                            Logger.error(PreviewVideoActivity.TAG, "2. PreviewFile response: "
                                + previewFilesResponse.stat_url);
                            PreviewVideoActivity.this.loadPreviewStat(previewFilesResponse.stat_url);
                        }

                        return Observable.empty();
                    }
                }

                @Override
                public Object apply(Object response) throws Exception {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect,
                            false, 10119, new Class[]{Object.class}, Object.class);
                    if (proxyResult.isSupported) {
                        return proxyResult.result;
                    }
                    return this.handleFileResponse((Response) response);
                }

                // Maps server error codes to messages. file_type_error shows
                // preview_service_version_is_too_low, and file_decrypt_failed shows the server's
                // own message. Both go through showErrorMessage, keep refresh visible and return
                // true.
                private boolean handleFileError(ResponseBody errorBody) {
                    PatchProxyResult proxyResult =
                        PatchProxy.proxy(new Object[]{errorBody}, this, changeQuickRedirect, false, 10118,
                            new Class[]{ResponseBody.class}, Boolean.TYPE);
                    if (proxyResult.isSupported) {
                        return ((Boolean) proxyResult.result).booleanValue();
                    } else {
                        if (errorBody != null) {
                            try {
                                org.json.JSONObject jsonObject =
                                    new org.json.JSONObject(errorBody.string());
                                final String message = jsonObject.optString("message");
                                jsonObject.optString("msgcode");
                                String code = jsonObject.optString("code");
                                if (TextUtils.equals("file_type_error", code)) {
                                    Scheduler.create().runOnMainThread(new Runnable() {
                                        public static ChangeQuickRedirect changeQuickRedirect;

                                        @Override
                                        public void run() {
                                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10120, new Class[0], Void.TYPE).isSupported) {
                                                return;
                                            } else {
                                                String version =
                                                    PreviewVideoActivity.this.getString(R.string.preview_service_version_is_too_low);
                                                PreviewVideoActivity.this.showErrorMessage(version);
                                            }
                                        }
                                    });
                                    return true;
                                }

                                if (TextUtils.equals("file_decrypt_failed", code)) {
                                    Scheduler.create().runOnMainThread(new Runnable() {
                                        public static ChangeQuickRedirect changeQuickRedirect;

                                        @Override
                                        public void run() {
                                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10121, new Class[0], Void.TYPE).isSupported) {
                                                return;
                                            } else {
                                                PreviewVideoActivity.this.showErrorMessage(message);
                                            }
                                        }
                                    });
                                    return true;
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        return false;
                    }
                }
            }).subscribe(new Consumer<Object>() {
                @Override
                public void accept(Object ignored) {
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable e) {
                    // Any error reaching here, such as the "errorBody" one from the arouter stage
                    // or a failed request, shows the generic failure view.
                    Logger.warn(PreviewVideoActivity.TAG, "PreviewArouter onError: " + e.toString());
                    PreviewVideoActivity.this.showLoadFailedView();
                }
            });
    }

    private void showLoadFailedView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10085, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // A null message makes showErrorView use load_failed_retry, with refresh visible.
        this.showErrorView(false, (String) null);
    }

    private void showTranscodingView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10089, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Posted to the main thread because the stat handler calls this on an io thread.
        Scheduler.create().runOnMainThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10107, new Class[0], Void.TYPE).isSupported) {
                    return;
                }

                // The GIF is loaded only when the layout was hidden, so repeated "converting"
                // answers do not restart it. hideTranscodingView hides the layout again, which
                // re-enables the load.
                if (PreviewVideoActivity.this.transcodingLayout.getVisibility() == View.GONE) {
                    PreviewVideoActivity.this.transcodingLayout.setVisibility(View.VISIBLE);
                    Glide.with(PreviewVideoActivity.this).asGif()
                        .load(Integer.valueOf(R.drawable.video_loading))
                        .listener(new RequestListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public boolean onResourceReady(Object resource, Object model, Target target,
                                                   DataSource dataSource, boolean isFirstResource) {
                                PatchProxyResult proxyResult =
                                    PatchProxy.proxy(new Object[]{resource, model, target, dataSource,
                                            Byte.valueOf(isFirstResource ? (byte) 1 : (byte) 0)},
                                        this, changeQuickRedirect, false, 10109,
                                        new Class[]{Object.class, Object.class, Target.class, DataSource.class, Boolean.TYPE}, Boolean.TYPE);
                                if (proxyResult.isSupported) {
                                    return ((Boolean) proxyResult.result).booleanValue();
                                } else {
                                    // The raw listener receives the resource as Object; it is cast
                                    // to GifDrawable because the request was built with asGif.
                                    return this.handleResource((GifDrawable) resource, model, target, dataSource, isFirstResource);
                                }
                            }

                            public boolean handleResource(GifDrawable resource, Object model,
                                                   Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                PatchProxyResult proxyResult =
                                    PatchProxy.proxy(new Object[]{resource, model, target, dataSource,
                                            Byte.valueOf(isFirstResource ? (byte) 1 : (byte) 0)},
                                        this, changeQuickRedirect, false, 10108,
                                        new Class[]{GifDrawable.class, Object.class, Target.class, DataSource.class, Boolean.TYPE}, Boolean.TYPE);
                                if (proxyResult.isSupported) {
                                    return ((Boolean) proxyResult.result).booleanValue();
                                } else {
                                    // The label is set once the GIF is ready, with video or audio
                                    // wording chosen by the file extension.
                                    PreviewVideoActivity.this.runOnUiThread(new Runnable() {
                                        public static ChangeQuickRedirect changeQuickRedirect;

                                        @Override
                                        public void run() {
                                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10110, new Class[0],
                                                Void.TYPE).isSupported) {
                                                return;
                                            } else {
                                                if (FileTypeUtils.isVideoExtension(PreviewVideoActivity.this.currentFile.path)) {
                                                    PreviewVideoActivity.this.transcodingText
                                                        .setText(R.string.video_transcoding);
                                                } else {
                                                    PreviewVideoActivity.this.transcodingText
                                                        .setText(R.string.audio_transcoding);
                                                }

                                            }
                                        }
                                    });
                                    // Returning false lets Glide still place the GIF into
                                    // transcodingImage.
                                    return false;
                                }
                            }

                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                                // Returning false leaves the failure to Glide's usual handling;
                                // the label then keeps the text from the layout.
                                return false;
                            }
                        })
                        .into(PreviewVideoActivity.this.transcodingImage);
                }

            }
        });
    }

    private void openUrl(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 10081, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Streams from a server URL. The loading tip shown here is removed in onPrepared, and
        // player errors after this point go to the OnErrorListener from init.
        if (!TextUtils.isEmpty(url)) {
            this.showProgress();
            this.showProgressBarTip(true, this.getString(R.string.loading_resource));

            try {
                Uri uri = Uri.parse(url);
                this.videoView.setVideoURI(uri);
            } catch (Exception e) {
                Logger.error(PreviewVideoActivity.TAG, "openUrl failed", e);
                this.dismissProgress();
                this.showErrorView(false, this.getString(R.string.video_online_play_error));
            }
        } else {
            // An empty URL gets the same error without touching the player.
            Logger.error(PreviewVideoActivity.TAG, "openUrl failed: url is empty");
            this.dismissProgress();
            this.showErrorView(false, this.getString(R.string.video_online_play_error));
        }

    }

    private void playVideo(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 10080, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Acts only when the view exists, the gate is open and the activity is still alive, since
        // the stat answer can arrive after the screen has started closing.
        if (this.videoView != null && this.isReadyToPlay && !this.isFinishing() && !this.isDestroyed()) {
            // A URL is streamed only when online play is enabled and the preview is not local;
            // otherwise videoAddress is played and the url argument is not used.
            if (AppConstants.onlinePlayEnabled && !this.mIsPreviewLocal) {
                this.openUrl(url);
            } else {
                this.playNativeVideo();
            }
        }

    }

    private void loadPreviewStat(String url) {
        if (PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 10076, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }

        // Polls the stat URL until the server reports success, then plays the returned stat_url on
        // the main thread. The handlers before observeOn(mainThread) run on io threads.
        requestPreviewStat(url).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
            .flatMap(new Function() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public Observable<String> handleStatResponse(Response<JSONObject> resultSimpleResponse) {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{resultSimpleResponse}, this, changeQuickRedirect,
                            false, 10103, new Class[]{Response.class}, Observable.class);
                    if (proxyResult.isSupported) {
                        return (Observable) proxyResult.result;
                    } else {
                        JSONObject response = resultSimpleResponse.body();
                        Logger.error(PreviewVideoActivity.TAG, "3. PreviewStat: ");
                        // A null body ends the run with the failure view and an empty result,
                        // which completes the chain.
                        if (response == null) {
                            Logger.error(PreviewVideoActivity.TAG, "3. PreviewStat error: ");
                            PreviewVideoActivity.this.showLoadFailedView();
                            return Observable.empty();
                        } else {
                            PreviewStatResponse previewStatResponse =
                                JSON.parseObject(response.toJSONString(), PreviewStatResponse.class);
                            // Only the exact result "success" counts; any other value, including
                            // null, is treated as still converting.
                            if ("success".equals(previewStatResponse.result)) {
                                Logger.error(PreviewVideoActivity.TAG, "3. PreviewStat response: "
                                    + previewStatResponse.stat_url);
                                return Observable.just(previewStatResponse.stat_url);
                            } else {
                                // Still converting: show the transcoding view and let retryWhen poll again
                                if (PreviewVideoActivity.this.retryCount < PreviewVideoActivity.MAX_RETRY_COUNT) {
                                    // Example: answers converting, converting, success. retryCount
                                    // goes to 1, then 2, each followed by a six-second wait; the
                                    // URL is then emitted. When retryCount is already 5, the next
                                    // converting answer shows the failure view and ends the chain
                                    // empty.
                                    PreviewVideoActivity.this.retryCount++;
                                    Logger.error(PreviewVideoActivity.TAG, "3. PreviewStat retryWhen count: "
                                        + PreviewVideoActivity.this.retryCount);
                                    PreviewVideoActivity.this.dismissProgress();
                                    PreviewVideoActivity.this.showTranscodingView();
                                    // The "converting" message is the marker retryOnConverting
                                    // looks for; an error with any other message ends polling.
                                    return Observable.error(new Throwable("converting"));
                                } else {
                                    PreviewVideoActivity.this.showLoadFailedView();
                                    return Observable.empty();
                                }
                            }
                        }
                    }
                }

                @Override
                public Object apply(Object response) throws Exception {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect,
                            false, 10104, new Class[]{Object.class}, Object.class);
                    if (proxyResult.isSupported) {
                        return proxyResult.result;
                    }
                    return this.handleStatResponse((Response) response);
                }
            }).retryWhen(new Function() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public Observable<?> retryOnConverting(Observable<Throwable> observable) {
                    PatchProxyResult proxyResult =
                        PatchProxy.proxy(new Object[]{observable}, this, changeQuickRedirect, false, 10131,
                            new Class[]{Observable.class}, Observable.class);
                    if (proxyResult.isSupported) {
                        return (Observable) proxyResult.result;
                    } else {
                        Logger.error(PreviewVideoActivity.TAG, "3. PreviewStat retryWhen: ");
                        // For each error from upstream, a "converting" one waits six seconds with
                        // Observable.timer, and that emission resubscribes the chain above
                        // retryWhen, so the stat request runs again. Any other error is passed on
                        // and ends the run in onError.
                        return observable.<Object>flatMap(new Function<Throwable, Observable<?>>() {
                            @Override
                            public Observable<?> apply(Throwable throwable) {
                                if ("converting".equals(throwable.getMessage())) {
                                    return Observable.timer(6L, TimeUnit.SECONDS);
                                }
                                return Observable.error(throwable);
                            }
                        });
                    }
                }

                @Override
                public Object apply(Object errors) throws Exception {
                    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{errors}, this, changeQuickRedirect,
                            false, 10132, new Class[]{Object.class}, Object.class);
                    if (proxyResult.isSupported) {
                        return proxyResult.result;
                    }
                    return this.retryOnConverting((Observable) errors);
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
                public static ChangeQuickRedirect changeQuickRedirect;

                public void handleStatUrl(String statUrl) {
                    if (PatchProxy.proxy(new Object[]{statUrl}, this, changeQuickRedirect, false, 10127, new Class[]{String.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    Logger.error(PreviewVideoActivity.TAG, "onNext: " + statUrl);
                    // The gate is opened before playVideo, whose checks would otherwise skip
                    // playback.
                    PreviewVideoActivity.this.isReadyToPlay = true;
                    PreviewVideoActivity.this.playVideo(statUrl);
                }

                @Override
                public void onSubscribe(Disposable disposable) {
                    if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 10126, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    Logger.error(PreviewVideoActivity.TAG, "onSubscribe: ");
                    // Adding the subscription to disposables lets onDestroy cancel polling,
                    // including a pending wait.
                    PreviewVideoActivity.this.disposables.add(disposable);
                }

                @Override
                public void onError(Throwable e) {
                    if (PatchProxy.proxy(new Object[]{e}, this, changeQuickRedirect, false, 10128, new Class[]{Throwable.class}, Void.TYPE)
                        .isSupported) {
                        return;
                    } else {
                        Logger.warn(PreviewVideoActivity.TAG, "onError: " + e.toString());
                        // Resetting here and in onComplete gives each refresh a full set of
                        // retries.
                        PreviewVideoActivity.this.retryCount = 0;
                        PreviewVideoActivity.this.showLoadFailedView();
                    }
                }

                @Override
                public void onComplete() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10129, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    // Reached when the stat chain finishes without error; the converting animation
                    // is hidden and the retry count is reset for the next run.
                    PreviewVideoActivity.this.hideTranscodingView();
                    Logger.error(PreviewVideoActivity.TAG, "onComplete: ");
                    PreviewVideoActivity.this.retryCount = 0;
                }

                @Override
                public void onNext(Object statUrl) {
                    if (PatchProxy.proxy(new Object[]{statUrl}, this, changeQuickRedirect, false, 10130, new Class[]{Object.class},
                        Void.TYPE).isSupported) {
                        return;
                    }
                    this.handleStatUrl((String) statUrl);
                }
            });
    }

    private void showErrorMessage(String message) {
        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 10086, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Shorthand for an error view that keeps the refresh button visible.
        this.showErrorView(false, message);
    }

    private Observable<Response<JSONObject>> requestPreviewStat(String previewStatUrl) {
        PatchProxyResult proxyResult =
            PatchProxy.proxy(new Object[]{previewStatUrl}, this, changeQuickRedirect, false, 10079, new Class[]{String.class},
                Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        // Builds a PreviewStatRequest from the URL in the preview file answer and hands it to
        // RequestDispatcher. The Observable is subscribed in loadPreviewStat, and each retry
        // subscribes to it again.
        PreviewStatRequest statRequest = new PreviewStatRequest();
        statRequest.setParams(previewStatUrl);
        return RequestDispatcher.execute(statRequest);
    }

    private Observable<Response<JSONObject>> requestPreviewArouter(FileEntity fileEntity) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{fileEntity}, this, changeQuickRedirect, false, 10077,
                new Class[]{FileEntity.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        // The arouter request is built from the whole FileEntity; its answer supplies the URL for
        // requestPreviewFile.
        PreviewArouterRequest aouterRequest = new PreviewArouterRequest();
        aouterRequest.setParams(fileEntity);
        return RequestDispatcher.execute(aouterRequest);
    }

    private Observable<Response<JSONObject>> requestPreviewFile(String previewFileUrl) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{previewFileUrl}, this, changeQuickRedirect, false, 10078, new Class[]{String.class}, Observable.class);
        if (proxyResult.isSupported) {
            return (Observable) proxyResult.result;
        }
        // The preview file request uses the stat_url from the arouter answer; its own answer
        // supplies the URL for requestPreviewStat.
        PreviewFileRequest fileRequest = new PreviewFileRequest();
        fileRequest.setParams(previewFileUrl);
        return RequestDispatcher.execute(fileRequest);
    }

    private void showErrorView(final boolean hideRefresh, final String message) {
        if (PatchProxy.proxy(new Object[]{Byte.valueOf(hideRefresh ? (byte) 1 : (byte) 0), message}, this, changeQuickRedirect, false, 10087, new Class[]{boolean.class,
            String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Shared error display, posted to the main thread. It clears progress and the converting
        // view first, so only the error remains on screen. hideRefresh is true only where a retry
        // cannot change the outcome: the size limit and server messages from the arouter stage.
        Scheduler.create().runOnMainThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10105, new Class[0], Void.TYPE).isSupported) {
                    return;
                } else {
                    PreviewVideoActivity.this.dismissProgress();
                    PreviewVideoActivity.this.hideTranscodingView();
                    PreviewVideoActivity.this.errorLayout.setVisibility(View.VISIBLE);
                    // A null or empty message falls back to the load_failed_retry text, so the
                    // error view never shows an empty label.
                    PreviewVideoActivity.this.errorTextView
                        .setText(!TextUtils.isEmpty(message) ? message
                                : PreviewVideoActivity.this.getResources().getString(R.string.load_failed_retry));
                    PreviewVideoActivity.this.refreshButton
                        .setVisibility(hideRefresh ? View.GONE : View.VISIBLE);
                }
            }
        });
    }
}
