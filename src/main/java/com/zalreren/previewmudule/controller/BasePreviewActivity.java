/*
 * Opens a file preview. onCreate reads the launch extras, builds the title, bottom bar, download
 * overlay, error and loading views, then calls initFile. initFile either loads the file at once or
 * runs checkFile, which validates the file, queries managers by neid and then calls loadFile or
 * starts a download through mFileOperationHelper. While started, the activity is registered with
 * TransmissionManager; transfer callbacks are filtered by isCurrentTask and their UI work is
 * posted to the UI thread. previewState decides what a finished download does: render in
 * STATE_NONE, open in another app in STATE_DOWNLOADING, nothing in STATE_STOPPED. Subclasses
 * override loadFile, the finish hooks and the preview-type hooks.
 */
package com.zalreren.previewmudule.controller;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basecontroller.helper.FileOperationHelperBase;
import com.zalsatec.basecontroller.helper.UserManagerHelper;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.dialog.CustomDialog;
import com.zalsatec.baselibrary.model.Favorite;
import com.zalsatec.baselibrary.model.EditDataRecord;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.FileEntityHelper;
import com.zalsatec.baselibrary.model.trans.TaskInfo;
import com.zalsatec.baselibrary.model.trans.TaskListener;
import com.zalsatec.baselibrary.model.trans.TaskRelation;
import com.zalsatec.baselibrary.util.FileIcons;
import com.zalsatec.baselibrary.util.FileHashUtils;
import com.zalsatec.baselibrary.util.FileSizeUtil;
import com.zalsatec.baselibrary.util.FileTypeUtils;
import com.zalsatec.baselibrary.util.Logger;
import com.zalsatec.baselibrary.util.common.CommonUtils;
import com.zalsatec.baselibrary.util.common.PermissionFlags;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.basemodel.TaskInfoConverter;
import com.zalsatec.commonview.dialog.DialogBuilder;
import com.zalsatec.commonview.dialog.DownloadProgressDialog;
import com.zalsatec.commonview.menu.FavoriteGroupMenu;
import com.zalsatec.transmission.client.TransmissionManager;
import com.zalreren.previewmudule.R;
import com.zalreren.previewmudule.view.GifView;
import com.zalreren.previewmudule.view.bottom.HistoryVersionPreviewBottomView;
import com.zalreren.previewmudule.view.bottom.OfflinePreviewBottomView;
import com.zalreren.previewmudule.view.bottom.OnlinePreviewBottomView;
import com.zalreren.previewmudule.controller.filepreview.FilePreviewHelper;

import java.io.File;

import org.json.JSONObject;

/**
 * Implements TaskListener so that transfer progress and state changes for the previewed file drive
 * the download overlay, the upload dialog and the error views.
 */
public class BasePreviewActivity extends BaseActivity implements TaskListener {
    /**
     * Folder entry taken from the launch intent; in this class it is used only by the
     * history-version bottom bar.
     */
    protected FileEntity parentFile;
    /**
     * Copied from currentFile.lock_uid in onQueryParams; checkFileIsLocked shows a toast when
     * FileEntity.isLockedByOther reports it.
     */
    public String lockUid;
    /**
     * The file being previewed, filled from the FileEntity extra or, when that extra is absent,
     * built from a Favorite extra.
     */
    protected FileEntity currentFile;
    protected TextView unsupportedText;
    /**
     * Progress dialog for uploads of edited files; its retry button re-queues pendingTask, and its
     * cancel button calls cancelTask.
     */
    private DownloadProgressDialog downloadDialog;
    /**
     * Last task reported to onTaskError, kept so the dialog's retry button can re-add it or first
     * ask for network confirmation.
     */
    private TaskInfo pendingTask;
    protected RelativeLayout bottomLayout;
    protected RelativeLayout errorLayout;
    protected RelativeLayout errorEmptyFileLayout;
    protected RelativeLayout titleRightLayout;
    private FrameLayout downloadingLayout;
    private RelativeLayout loadingLayout;
    private Button downloadCancelButton;
    private TextView documentNameText;
    protected ImageView fileIcon, closeButton;
    protected TextView errorText;
    private TextView errorRetryButton;
    protected RelativeLayout customViewLayout;
    protected View previewErrorLayout;
    /**
     * Latest TaskInfo for this file from either listener callback; isAllowBack, cancelTask and the
     * logout dialog read and change its state.
     */
    public TaskInfo mCurrentTask;
    /**
     * Task from the most recent progress callback; resetProgressWidget rewinds its position to 0
     * and persists that with update.
     */
    private TaskInfo progressTaskInfo;

    protected RelativeLayout titleLayout;
    /**
     * Slide animations for the title and bottom bars, built in initAnimations; only the two
     * slide-in ones make their bar VISIBLE, and only when they end.
     */
    protected TranslateAnimation slideOutToBottomAnimation, slideInFromBottomAnimation, slideInFromTopAnimation,
            slideOutToTopAnimation;
    private static int animationDuration = 300;

    /**
     * What a finished download should do, checked in handleDownloadState. STATE_NONE renders the
     * preview, STATE_DOWNLOADING opens the file in another app, and STATE_STOPPED does nothing.
     * Overlay progress is also drawn only in STATE_DOWNLOADING.
     */
    private static int STATE_NONE = 0;
    private static int STATE_DOWNLOADING = 1;
    private static int STATE_STOPPED = 2;
    private int previewState = STATE_NONE;

    /**
     * Created only with the online bottom bar; isAllowBack closes it, when showing, instead of
     * leaving the screen.
     */
    private FavoriteGroupMenu favoriteGroupMenu;
    /**
     * From the hide-bar extra; applyHideBarSetting uses it after the bottom bar has been built.
     */
    private boolean hideBar;
    public boolean mIsNewCreateFile = false;
    public boolean mIsPreviewLocal = false;
    public boolean mIsTxtEdit = false;
    public boolean mIsOnlyPreview;

    /**
     * Replaced in onCreate by the "floatViewXY" int array extra, which Intent returns as null when
     * the extra is absent.
     */
    protected int[] floatViewXY = new int[2];
    protected boolean backFloating = false;
    //点击显示其他版本的文件
    public boolean mIsHistoryVersionPreview;
    /**
     * Read from the intent only for history-version previews; in every other mode it stays true.
     */
    public boolean mIsCurrentVersion = true;
    private TextView virusWarningText;
    private ProgressBar downloadingProgressBar;
    private TextView progressErrorText, progressPercentText;

    /**
     * Finds the loading overlay and gives its GifView the preview_loading drawable to play.
     */
    private void initLoadingViews() {
        loadingLayout = (RelativeLayout) findViewById(R.id.rl_loading);
        GifView gif = (GifView) findViewById(R.id.loading_gif_progress);
        gif.setMovieResource(R.drawable.preview_loading);
    }

    /**
     * Each TranslateAnimation takes values as fractions of the view's own size. For example,
     * slideOutToBottom moves Y from 0 to 1.0f, ending one full height below its place, and
     * slideInFromTop starts at -1.0f, one height above.
     */
    private void initAnimations() {

        slideOutToBottomAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1.0f);

        slideInFromBottomAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0);

        slideInFromTopAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0);

        slideOutToTopAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1.0f);

        slideOutToBottomAnimation.setDuration(animationDuration);
        slideInFromBottomAnimation.setDuration(animationDuration);
        slideInFromTopAnimation.setDuration(animationDuration);
        slideOutToTopAnimation.setDuration(animationDuration);

        // Only the slide-in animations carry listeners. They set the bar VISIBLE when the
        // animation ends, not when it starts.
        slideInFromTopAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                titleLayout.setVisibility(View.VISIBLE);
            }
        });

        slideInFromBottomAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                bottomLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Bottom bar for local previews. Open first tries another app and falls back to
     * checkManagedAndDownload when nothing opens the file. Download refreshes the offline copy and
     * sets STATE_STOPPED, so the finished transfer neither re-renders nor auto-opens.
     */
    private void setupOfflineBottomView() {
        OfflinePreviewBottomView offlinePreviewBottomView = new OfflinePreviewBottomView(this);
        offlinePreviewBottomView.setFileEntity(currentFile, this);
        offlinePreviewBottomView.setBottomClickListener(new OfflinePreviewBottomView.OfflineBottomClickListener() {
            @Override
            public void onOpen() {
                boolean isOpen = mFileOperationHelper.openByOtherApp(currentFile, false);
                if (!isOpen) {
                    checkManagedAndDownload();
                }
            }

            @Override
            public void onDownload() {
                new FileOperationHelperBase(BasePreviewActivity.this).refreshOffline(currentFile);
                previewState = STATE_STOPPED;
            }
        });
        // Clearing first leaves a single bar in the layout even if a setup method runs again.
        bottomLayout.removeAllViews();
        bottomLayout.addView(offlinePreviewBottomView);
    }

    /**
     * Bottom bar for remote files. The favorite menu is added hidden to the content layout and
     * shared with the bar and with isAllowBack. More passes the subclass hooks (preview type, way,
     * compat and exchange flags) to the options dialog.
     */
    private void setupOnlineBottomView() {
        final OnlinePreviewBottomView onlinePreviewBottomView = new OnlinePreviewBottomView(this);
        favoriteGroupMenu = new FavoriteGroupMenu(this);
        favoriteGroupMenu.setVisibility(View.GONE);
        ((RelativeLayout) findViewById(R.id.base_preview_content_layout)).addView(favoriteGroupMenu);
        onlinePreviewBottomView.setData(currentFile, this);
        onlinePreviewBottomView.setFavoriteGroupMenu(favoriteGroupMenu);
        onlinePreviewBottomView.setBottomClickListener(new OnlinePreviewBottomView.BottomClickListener() {
            @Override
            public void onOpenWith() {
                boolean isOpen = mFileOperationHelper.openByOtherApp(currentFile, false);
                if (!isOpen) {
                    checkManagedAndDownload();
                }
            }

            @Override
            public void onDownload() {
                previewState = STATE_STOPPED;
            }

            @Override
            public void onMore() {
                onlinePreviewBottomView.showOpenDialog(getPreviewType(), getPreviewWay(),
                        isPreviewCompat(), isShowPreviewExchange());
            }

            @Override
            public void onCollection() {
                onlinePreviewBottomView.showFavoriteMenu(currentFile, BasePreviewActivity.this);
            }

            @Override
            public void onMetadata() {
                onlinePreviewBottomView.openMetadata(currentFile);
            }

            @Override
            public void onPreviewTypeChange() {
                // The progress and the bar's dialog stay up until the subclass invokes
                // onPreviewResult from its bindExchangeViewListener override.
                showProgress();
                bindExchangeViewListener(new BaseUpgradePreviewActivity.ExchangeViewListener() {
                    @Override
                    public void onPreviewResult(boolean success) {
                        dismissProgress();
                        onlinePreviewBottomView.dismissDialog();
                    }
                });
            }

            @Override
            public void onShare() {
                onlinePreviewBottomView.fetchMetadata(currentFile);
            }
        });
        bottomLayout.removeAllViews();
        bottomLayout.addView(onlinePreviewBottomView);
    }

    /**
     * Bottom bar for past versions. Open sets STATE_DOWNLOADING and shows the overlay, so
     * onProgressChanged draws progress and handleDownloadState opens the finished file in another
     * app with the history flag.
     */
    private void setupHistoryBottomView() {
        HistoryVersionPreviewBottomView historyVersionPreviewBottomView = new HistoryVersionPreviewBottomView(this);
        historyVersionPreviewBottomView.bindFiles(parentFile, currentFile, this);
        historyVersionPreviewBottomView.setIsCurrentVersion(mIsCurrentVersion);
        historyVersionPreviewBottomView.setBottomClickListener(new HistoryVersionPreviewBottomView.HistoryBottomClickListener() {
            @Override
            public void onOpen() {
                previewState = STATE_DOWNLOADING;
                showDownloadingLayout();
            }

            @Override
            public void onDownload() {
                previewState = STATE_STOPPED;
            }
        });
        bottomLayout.removeAllViews();
        bottomLayout.addView(historyVersionPreviewBottomView);
    }

    /**
     * Reads the launch extras into the mode flags and the two files. If no FileEntity extra
     * exists, the Favorite extra is converted and computed into one; lockUid is copied only when a
     * file was obtained.
     */
    private void onQueryParams() {
        Intent intent = getIntent();
        mIsNewCreateFile = intent.getBooleanExtra("box_intent_preview_new_create", false);
        mIsPreviewLocal = intent.getBooleanExtra("box_intent_preview_local", false);
        mIsOnlyPreview = intent.getBooleanExtra("box_intent_preview_isOnlyPreview", false);
        mIsHistoryVersionPreview = intent.getBooleanExtra("box_intent_preview_past_version", false);
        // The current-version flag is meaningful only for history previews, so it is read only in
        // that mode.
        if (mIsHistoryVersionPreview) {
            mIsCurrentVersion = intent.getBooleanExtra("box_intent_preview_current_version", true);
        }
        parentFile = (FileEntity) intent.getSerializableExtra("openFile_parentFile");
        currentFile = (FileEntity) intent.getSerializableExtra("openFile_FileEntity");
        if (currentFile == null) {
            Favorite collect = (Favorite) intent.getSerializableExtra("openFile_Favorite");
            FileEntity file = FileEntityHelper.fromFavorite(collect);
            FileEntityHelper.compute(file);
            currentFile = file;
        }
        if (currentFile != null) {
            lockUid = currentFile.lock_uid;
        }
    }

    /**
     * Upload dialog wiring. On retry, network types 3 or 1 re-queue pendingTask directly. Any
     * other type first shows a size warning, worded for download when the task direction is D and
     * for upload otherwise.
     */
    private void initProgressDialog() {
        downloadDialog = new DownloadProgressDialog(this, R.style.resDialogStyle);
        downloadDialog.setRetryListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                Context context = BasePreviewActivity.this;
                if (CommonUtils.getNetworkType(context) == 3
                        || CommonUtils.getNetworkType(context) == 1) {
                    mFileOperationHelper.addTask(pendingTask);
                } else {
                    if (pendingTask != null
                            && TaskInfo.Direction.D.toString().equals(pendingTask.direction)) {
                        String alertInfo = getString(R.string.net_3g_msg_download,
                                FileSizeUtil.formatSize(pendingTask.length));
                        FileEntity entity = currentFile;
                        // The download warning carries the saved edit record found by path, while
                        // the upload branch builds one from currentFile through FilePreviewHelper.
                        EditDataRecord info = EditDataRecord.findByPath(entity.path);
                        showNetworkWarningDialog(alertInfo, entity, info, true);
                    } else {
                        EditDataRecord fileInfo = FilePreviewHelper.toFileInfo(currentFile);
                        String alertInfo = getString(R.string.net_3g_msg_upload,
                                FileSizeUtil.formatSize(pendingTask.length));
                        showNetworkWarningDialog(alertInfo, currentFile, fileInfo, false);
                    }
                }
            }
        });

        downloadDialog.setCancelListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                cancelTask();
            }
        });
    }

    /**
     * Picks one bottom bar. A newly created file gets none; otherwise the priority is offline,
     * then history, then online. For example, a local preview that is also flagged as a history
     * version gets the offline bar.
     */
    private void initBottomLayout() {
        bottomLayout = (RelativeLayout) findViewById(R.id.rl_bottom);

        if (mIsNewCreateFile) {
            bottomLayout.setVisibility(View.GONE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
            if (mIsPreviewLocal) {
                setupOfflineBottomView();
            } else if (mIsHistoryVersionPreview) {
                setupHistoryBottomView();
            } else {
                setupOnlineBottomView();
            }
        }
    }

    /**
     * Runs after initViews so the hide-bar extra overrides whatever visibility initBottomLayout
     * chose.
     */
    private void applyHideBarSetting() {
        if (hideBar) {
            bottomLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The title shows the entity name, or a file name derived from the path when the name is
     * empty. Close finishes the activity, and the warning label is visible only for files flagged
     * isVirus.
     */
    private void initTitleViews() {
        titleRightLayout = (RelativeLayout) findViewById(R.id.rl_title_right);
        closeButton = (ImageView) findViewById(R.id.close_preview);
        documentNameText = (TextView) findViewById(R.id.document_name);
        titleLayout = (RelativeLayout) findViewById(R.id.rl_title);

        String fileName = TextUtils.isEmpty(currentFile.name) ? StringUtils.getFileName(currentFile.path) : currentFile.name;

        documentNameText.setText(fileName);

        closeButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        virusWarningText = (TextView) findViewById(R.id.tv_state_warning);
        if (currentFile.isVirus) {
            virusWarningText.setVisibility(View.VISIBLE);
        } else {
            virusWarningText.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the file-type icon from the extension and wires retry to onPreviewRetry; a later
     * setOnProgressException call replaces that listener.
     */
    private void initErrorViews() {
        errorLayout = (RelativeLayout) findViewById(R.id.rl_error_view);
        errorText = (TextView) findViewById(R.id.tv_preview_error);
        errorEmptyFileLayout = (RelativeLayout) findViewById(R.id.rl_error_empty_file);
        fileIcon = (ImageView) findViewById(R.id.file_icon);
        unsupportedText = (TextView) findViewById(R.id.unsupport_text);
        previewErrorLayout = findViewById(R.id.preview_error_layout);
        errorRetryButton = (TextView) findViewById(R.id.perview_error_retry_btn);
        String ext = currentFile.getExtension();

        fileIcon.setImageResource(FileIcons.getIconForExtension(ext));

        errorRetryButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                onPreviewRetry();
            }
        });
    }

    /**
     * Progress overlay with a bar from 0 to 100. Cancel stops the transfer for currentFile and
     * marks the tracked task 32, the value cancelTask sets and isAllowBack does not block on. It
     * then resets and hides the overlay.
     */
    private void initDownloadingViews() {
        downloadingLayout = (FrameLayout) findViewById(R.id.layout_downloading);
        downloadingProgressBar = (ProgressBar) findViewById(R.id.downloading_progress);
        downloadingProgressBar.setMax(100);
        progressPercentText = (TextView) findViewById(R.id.progress_percent);
        progressErrorText = (TextView) findViewById(R.id.progress_error);

        resetDownloadProgress();
        downloadCancelButton = (Button) findViewById(R.id.download_cancel);
        downloadCancelButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                mFileOperationHelper.cancelTask(currentFile);
                if (mCurrentTask != null) {
                    mCurrentTask.state = 32;
                }
                resetDownloadProgress();
                hideDownloadingLayout();
            }
        });
    }

    /**
     * Must run after onQueryParams, because the init steps read currentFile and the mode flags.
     * Every view must exist before initFile can show loading, error or download state.
     */
    private void initViews() {
        initTitleViews();
        initBottomLayout();
        initDownloadingViews();
        initAnimations();
        initErrorViews();
        initProgressDialog();
        initLoadingViews();

        customViewLayout = (RelativeLayout) findViewById(R.id.custom_view);
    }

    /**
     * 判断当前文件格式是否无需校验本地缓存即可直接加载
     *
     * @return 直接加载预览
     */
    private boolean shouldLoadDirectly() {
        // CAD, online-preview, PDF and media paths skip the cache check, as does text unless
        // mIsTxtEdit is set. For example, a .txt opened for editing returns false and goes through
        // the cache-validity branch in checkFile.
        return FileTypeUtils.isCadExtension(currentFile.path)
                || FileTypeUtils.isONlinePreviewFile(currentFile.path)
                || FileTypeUtils.isPDFExtension(currentFile.path)
                || FileTypeUtils.isMediaExtension(currentFile.path)
                || (FileTypeUtils.isTxtExtension(currentFile.path) && !mIsTxtEdit);
    }

    /**
     * 下载完成后：若为下载打开状态，隐藏下载布局并调用其他应用打开；否则结束加载
     */
    private void handleDownloadState() {
        // STATE_STOPPED matches neither branch, so a download started by a bottom bar's Download
        // action leaves the screen unchanged.
        if (previewState == STATE_DOWNLOADING) {
            hideDownloadingLayout();
            mFileOperationHelper.openByOtherApp(currentFile, mIsHistoryVersionPreview);
        } else if (previewState == STATE_NONE) {
            dismissErrorLayout();
            dismissLoadingLayout();
            onDownloadingFinished();
        }
    }

    /**
     * 校验文件能否预览，再根据本地缓存决定直接加载或重新下载
     */
    public void checkFile() {
        // Three early exits, in order: preview not supported (with FilePreviewHelper's own
        // message), format not previewable, and zero bytes unless newly created. For example, an
        // existing 0-byte file shows text_null_file_no_preview, and no manager query is sent.
        if (!FilePreviewHelper.isPreviewSupported(currentFile)) {
            showEmptyFileView(getString(FilePreviewHelper.getPreviewMessageId(currentFile)));
            return;
        } else if (!FilePreviewHelper.isPreviewable(currentFile)) {
            showEmptyFileView(getString(R.string.file_format_not_support));
            return;
        } else if (currentFile.bytes == 0 && !mIsNewCreateFile) {
            showEmptyFileView(getString(R.string.text_null_file_no_preview));
            return;
        }
        // queryManagers takes an array of ids; only this file's neid is sent.
        long[] ncids = new long[1];
        ncids[0] = currentFile.neid;
        final UserManagerHelper helper = new UserManagerHelper();
        helper.queryManagers(ncids, new UserManagerHelper.UserQueryCallback() {
            @Override
            public void onResult(int errorCode, JSONObject queryResult) {

                // Code 401 shows the server's message as a toast. Code 200 continues to loading.
                // Any other code shows the error pane with a retry that shows loading and re-runs
                // checkFile.
                if (errorCode == 401) {
                    String message = queryResult.optString("message");
                    Toast.makeText(BasePreviewActivity.this, message, Toast.LENGTH_SHORT).show();
                } else if (errorCode == 200) {
                    //进入相应的预览界面
                    if (shouldLoadDirectly()) {
                        loadFile();
                    } else {
                        EditDataRecord fileInfo = EditDataRecord.findByPath(currentFile.path);

                        String localPath = TaskRelation.getLocalPath(currentFile.path, ContextBase.userId);
                        File tempFile = null;
                        if (localPath != null) {
                            tempFile = new File(localPath);
                        }
                        // With the isDlpAi preference, && binds tighter than ||. A file matching
                        // neither extension check loads directly; a file matching either loads
                        // only with a valid cache and is otherwise downloaded.
                        if (PreferenceStore.getInstance().isDlpAi()) {
                            if (!FileTypeUtils.isLenovoNoteExtension(currentFile.path) && !FileTypeUtils.isTxtExtension(currentFile.path) ||
                                    FilePreviewHelper.isCacheValid(currentFile, fileInfo, tempFile)) {
                                loadFile();
                            } else {
                                updateLocalOrRemoteFile(currentFile, null, true);
                            }
                        } else {
                            // Without that preference, a cache judged valid from the saved edit
                            // record and the local file loads. Anything else starts a download
                            // with no edit record.
                            if (FilePreviewHelper.isCacheValid(currentFile, fileInfo, tempFile)) {
                                loadFile();
                            } else {
                                updateLocalOrRemoteFile(currentFile, null, true);
                            }
                        }
                    }
                } else {
                    // An empty message makes setOnProgressException keep its default error text.
                    setOnProgressException("", new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showLoadingLayout();
                            checkFile();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        portraitOnly = false;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_base_preview);
        floatViewXY = getIntent().getIntArrayExtra("floatViewXY");
        hideBar = getIntent().getBooleanExtra("box_intent_preview_hide_bar", false);
        backFloating = getIntent().getBooleanExtra("box_intent_preview_back_floating", false);
        // The order matters: extras and flags are read before initViews uses them, and the views
        // exist before initFile may show loading, error or download state.
        onQueryParams();
        initViews();
        applyHideBarSetting();
        initFile();
    }

    /**
     * Acts only while the dialog is showing. It optionally dismisses the dialog, resets it, then
     * rewinds the last progress task to position 0 and saves that.
     */
    public void resetProgressWidget(boolean dismiss) {
        if (downloadDialog != null && downloadDialog.isShowing()) {
            if (dismiss) {
                downloadDialog.dismiss();
            }
            downloadDialog.reset();

            progressTaskInfo.position = 0;
            progressTaskInfo.update();
        }
    }

    /**
     * Retry for a failed download from onTaskError; it goes back through the network and size gate
     * in updateLocalOrRemoteFile before downloading again.
     */
    public void onPreviewDownloadRetry() {
        updateLocalOrRemoteFile(currentFile, null, true);
    }

    /**
     * The default retry from the error view only hides that view.
     */
    public void onPreviewRetry() {
        dismissErrorLayout();

    }

    public void checkFileIsLocked() {
        if (FileEntity.isLockedByOther(lockUid)) {
            Toast.makeText(BasePreviewActivity.this, getResources().getString(R.string.preview_error_lock_byother_noedit), Toast.LENGTH_SHORT).show();
        }
    }

    // 点击重试按钮调用该方法时，监听该方法的onClickListener会在dismiss后被调用
    public void setOnProgressException(String message, final OnClickListener listener) {
        // Replaces the loading view with the generic error pane. Any non-empty message replaces
        // the default text, and the retry button is shown only when a listener is given.
        dismissLoadingLayout();
        errorLayout.setVisibility(View.VISIBLE);
        errorText.setText(getString(R.string.perview_error_text2));
        if (!TextUtils.isEmpty(message)) {
            errorText.setText(message);
        }
        errorEmptyFileLayout.setVisibility(View.GONE);
        previewErrorLayout.setVisibility(View.VISIBLE);
        // This listener replaces the onPreviewRetry wiring from initErrorViews for all later
        // clicks.
        errorRetryButton.setVisibility(listener == null ? View.GONE : View.VISIBLE);
        errorRetryButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dismissErrorLayout();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
    }

    /**
     * Uses the empty-file pane instead of the generic error pane, so no retry button is offered.
     */
    public void showEmptyFileView(String message) {
        showErrorLayout();
        errorEmptyFileLayout.setVisibility(View.VISIBLE);
        previewErrorLayout.setVisibility(View.GONE);
        unsupportedText.setText(message);
    }

    @Override
    public FileEntity getPreviewCurrentFile() {
        return currentFile;
    }

    public void showErrorLayout() {
        dismissLoadingLayout();
        errorLayout.setVisibility(View.VISIBLE);
    }

    public void dismissErrorLayout() {
        errorLayout.setVisibility(View.GONE);
    }

    public void showLoadingLayout() {
        loadingLayout.setVisibility(View.VISIBLE);
    }

    public void dismissLoadingLayout() {
        loadingLayout.setVisibility(View.GONE);
    }

    public boolean isShowErrorLayout() {
        return errorLayout.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Local or newly created files skip checkFile's validation and manager query and go straight
     * to loadFile; only remote, existing files run checkFile.
     */
    public void initFile() {
        if (!mIsPreviewLocal && !mIsNewCreateFile) {
            checkFile();
        } else {
            loadFile();
        }
    }

    /**
     * For remote previews, a tracked task in any state other than 16 or 32 blocks back and offers
     * to cancel the transfer. Next, an open favorite menu is closed instead of leaving. Back
     * proceeds only when neither applies.
     */
    public boolean isAllowBack() {
        if (!mIsPreviewLocal) {
            if (mCurrentTask != null
                    && mCurrentTask.state != 16
                    && mCurrentTask.state != 32) {
                showLogoutDialog();
                return false;
            }
        }

        if (favoriteGroupMenu != null && favoriteGroupMenu.isShowing()) {
            favoriteGroupMenu.dismiss();
            return false;
        }

        return true;
    }

    @Override
    public void onBackPressed() {
        if (isAllowBack()) {
            super.onBackPressed();
        }
    }

    /**
     * Listener registration follows start and stop, so this activity receives no transfer updates
     * while it is stopped.
     */
    @Override
    public void onStart() {
        super.onStart();
        TransmissionManager.getInstance().addListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        TransmissionManager.getInstance().removeListener(this);
    }

    /**
     * May be called off the UI thread, so every view update is posted with runOnUiThread. Upload
     * progress feeds the dialog; download progress updates the overlay only for currentFile in
     * STATE_DOWNLOADING.
     */
    @Override
    public void onProgressChanged(final TaskInfo taskInfo) {

        Logger.debug("BasePreviewActivity", "onProgressChanged Thread Name: " + Thread.currentThread().getName());
        if (!isCurrentTask(taskInfo)) {
            return;
        }

        progressTaskInfo = taskInfo;
        mCurrentTask = taskInfo;
        if (taskInfo.direction.equals(TaskInfo.Direction.U.toString())) {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    if (downloadDialog != null) {
                        downloadDialog.updateTask(taskInfo);
                    }
                }
            });
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    long length = taskInfo.length;
                    // The percent is position*100/length in long arithmetic; for example, 512 of
                    // 2048 bytes gives 25. A length of 0 or less counts as 100, which also avoids
                    // dividing by zero.
                    int progress = length <= 0 ? 100 : (int) (taskInfo.position * 100 / length);

                    if (currentFile.path.equals(taskInfo.id)
                            && previewState == STATE_DOWNLOADING) {
                        updateDownloadProgress(progress);
                    }
                }
            });
        }
    }

    /**
     * Returns the overlay to the loading_file text with 0% and hides any error text.
     */
    private void resetDownloadProgress() {
        String loadingFile = getResources().getString(R.string.loading_file);
        downloadingProgressBar.setProgress(0);
        progressPercentText.setVisibility(View.VISIBLE);
        progressPercentText.setText(loadingFile + "0%");
        progressErrorText.setVisibility(View.GONE);
    }

    /**
     * Shows one point ahead of the reported value, with the text capped at 100: 25 shows 26%,
     * while 99 and 100 both show 100%. The bar gets progress+1 unclamped, and ProgressBar clamps
     * it to its max of 100.
     */
    private void updateDownloadProgress(int progress) {
        String loadingFile = getResources().getString(R.string.loading_file);
        downloadingProgressBar.setProgress(progress + 1);
        progressPercentText.setText(loadingFile + Math.min(progress + 1, 100) + "%");
    }

    /**
     * Every show starts from 0%, so a new transfer never displays an old percentage.
     */
    private void showDownloadingLayout() {
        resetDownloadProgress();
        if (downloadingLayout != null) {
            downloadingLayout.setVisibility(View.VISIBLE);
        }
    }

    private void hideDownloadingLayout() {
        if (downloadingLayout != null) {
            downloadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Only states 16 and 64 lead anywhere, to onTaskCompleted and onTaskError. Every other state
     * only updates mCurrentTask.
     */
    @Override
    public void onStateChanged(TaskInfo taskInfo) {
        Logger.debug("BasePreviewActivity", "onStateChanged Thread Name: " + Thread.currentThread().getName());
        if (!isCurrentTask(taskInfo)) {
            return;
        }
        mCurrentTask = taskInfo;
        int state = taskInfo.state;
        if (state == 16) {
            onTaskCompleted(taskInfo);
        } else if (state == 64) {
            onTaskError(taskInfo);
        }
    }

    /**
     * Hook run on the UI thread when a download completes in STATE_NONE; the base class only logs
     * it.
     */
    public void onDownloadingFinished() {
        Logger.debug("BasePreviewActivity", "onDownloadingFinished");
    }

    /**
     * Hook run on the UI thread after an upload completes and its local file exists; the base
     * class only logs it.
     */
    public void onUploadSuccess(TaskInfo taskInfo) {
        Logger.debug("BasePreviewActivity", "onUploadSuccess");
    }

    /**
     * The base load only hides the loading overlay; subclasses render the file.
     */
    public void loadFile() {
        Logger.debug("BasePreviewActivity", "loadFile");
        dismissLoadingLayout();
    }

    /**
     * Confirmation before a transfer on a network other than type 1, or for a large file. Confirm
     * downloads currentFile or uploads fileInfo. Cancel closes any showing upload dialog and
     * finishes the activity.
     */
    private void showNetworkWarningDialog(String dialogMessage, final FileEntity entity, final EditDataRecord fileInfo, final boolean isDownload) {
        View contentView = View.inflate(this, R.layout.layout_netexception_dialog, null);
        TextView message = (TextView) contentView.findViewById(R.id.dialog_message);
        message.setText(dialogMessage);

        DialogBuilder alertDialog = new DialogBuilder(this);
        alertDialog.setTitleVisibility(View.GONE);
        alertDialog.setCustomView(contentView);
        alertDialog.setPositiveButton(R.string.open, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                if (isDownload) {
                    // The overlay listener is attached only when the overlay exists and the
                    // open-with flow has set STATE_DOWNLOADING; otherwise any earlier listener is
                    // cleared.
                    if (downloadingLayout != null && previewState == STATE_DOWNLOADING) {
                        mFileOperationHelper.setDownloadListener(new FileOperationHelperBase.DownloadListener() {

                            @Override
                            public void onDownloadFinished(boolean downloading) {
                                if (downloading) {
                                    showDownloadingLayout();
                                } else {
                                    hideDownloadingLayout();
                                }
                            }
                        });
                    } else {
                        mFileOperationHelper.setDownloadListener(null);
                    }

                    mFileOperationHelper.downloadFile(currentFile, true, mIsHistoryVersionPreview);
                } else {
                    uploadEditedFile(fileInfo);
                }
            }
        });
        alertDialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (downloadDialog != null && downloadDialog.isShowing()) {
                    downloadDialog.dismiss();
                }
                finish();
            }
        });

        CustomDialog alert = alertDialog.create();
        // Outside touches do not close it, so the user must either confirm the transfer or leave
        // the screen.
        alert.setCanceledOnTouchOutside(false);
        alert.show();
    }

    /**
     * Gate before transfers. Network type 3 aborts with a toast. Any type other than 1 asks for
     * confirmation showing the size. On type 1, sizes of 10 MiB or more also ask, and smaller ones
     * transfer at once. For example, a 12,000,000-byte download on type 1 exceeds 10,485,760 and
     * shows the more_tenM warning.
     */
    public void updateLocalOrRemoteFile(final FileEntity entity, final EditDataRecord fileInfo, final boolean isDownload) {
        if (CommonUtils.getNetworkType(BasePreviewActivity.this) == 3) {
            Toast.makeText(BasePreviewActivity.this, R.string.open_file_failed_for_network,
                    Toast.LENGTH_SHORT).show();

            return;
        }

        long size = getTransferSize(entity, fileInfo, isDownload);

        if (CommonUtils.getNetworkType(BasePreviewActivity.this) != 1) {
            String dialogMessage;

            if (isDownload) {
                dialogMessage = getString(R.string.net_3g_msg_download, FileSizeUtil.formatSize(size));
            } else {
                dialogMessage = getString(R.string.net_3g_msg_upload, FileSizeUtil.formatSize(size));
            }

            showNetworkWarningDialog(dialogMessage, entity, fileInfo, isDownload);

            return;
        } else if (size >= 10 * 1024 * 1024) {
            String dialogMessage;

            if (isDownload) {
                dialogMessage = getString(R.string.more_tenM_msg_download, FileSizeUtil.formatSize(size));
                showNetworkWarningDialog(dialogMessage, entity, fileInfo, true);
            } else {
                dialogMessage = getString(R.string.more_tenM_msg_upload, FileSizeUtil.formatSize(size));
                showNetworkWarningDialog(dialogMessage, entity, fileInfo, false);
            }

            return;
        }

        // The same overlay rule as the confirmation dialog: attach the listener only for the
        // open-with flow, otherwise clear it.
        if (isDownload) {
            if (downloadingLayout != null && previewState == STATE_DOWNLOADING) {
                mFileOperationHelper.setDownloadListener(new FileOperationHelperBase.DownloadListener() {

                    @Override
                    public void onDownloadFinished(boolean downloading) {
                        if (downloading) {
                            showDownloadingLayout();
                        } else {
                            hideDownloadingLayout();
                        }
                    }
                });
            } else {
                mFileOperationHelper.setDownloadListener(null);
            }

            mFileOperationHelper.downloadFile(entity, true, mIsHistoryVersionPreview);
        } else {
            uploadEditedFile(fileInfo);
        }
    }

    /**
     * A null record does nothing. The progress dialog is shown before queuing, and the record's
     * active flag is set from mIsNewCreateFile.
     */
    private void uploadEditedFile(EditDataRecord fileInfo) {
        if (fileInfo == null) {
            return;
        }

        if (downloadDialog != null && !downloadDialog.isShowing()) {
            downloadDialog.show();
        }

        fileInfo.active = mIsNewCreateFile;

        mFileOperationHelper.uploadEditFile(fileInfo);
    }

    /**
     * Downloads use the entity's remote byte count. Uploads measure the local file: for a new
     * file, the download position plus the truncated name; otherwise, the local path recorded for
     * fileInfo. File.length() returns 0 when the file does not exist.
     */
    private long getTransferSize(FileEntity entity, EditDataRecord fileInfo, boolean isDownloading) {
        long size;
        String localPath;

        if (isDownloading && entity != null) {
            size = entity.bytes;
        } else {
            if (mIsNewCreateFile) {
                PreferenceStore instance = PreferenceStore.getInstance();
                localPath = instance.getDownloadPosition(ContextBase.userId) + "/"
                        + StringUtils.truncateFileName(currentFile.path);
            } else {
                localPath = TaskRelation.getLocalPath(fileInfo.path, ContextBase.userId);
            }

            size = new File(localPath).length();
        }

        return size;
    }

    /**
     * Asked when back is pressed during a transfer. Confirming cancels and deletes the tracked
     * task and finishes; cancelling does nothing.
     */
    private void showLogoutDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);

        builder.setTitle(R.string.info);
        builder.setMessage(R.string.loading_isout);
        builder.setPositiveButton(R.string.action_logout, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                mFileOperationHelper.cancelTask(mCurrentTask);
                mCurrentTask.delete();
                finish();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.create().show();
    }

    /**
     * Open-with fallback. It sets STATE_DOWNLOADING before the query, so progress and completion
     * follow the open-with path. Managed users (isManaged true) get a toast and no download;
     * otherwise the download starts with the overlay listener.
     */
    private void checkManagedAndDownload() {
        previewState = STATE_DOWNLOADING;
        long[] ncids = new long[1];
        ncids[0] = currentFile.neid;
        final UserManagerHelper helper = new UserManagerHelper();
        helper.queryManagers(ncids, new UserManagerHelper.UserQueryCallback() {
            @Override
            public void onResult(int errorCode, JSONObject queryResult) {

                if (errorCode == 401) {
                    String message = queryResult.optString("message");
                    Toast.makeText(BasePreviewActivity.this, message, Toast.LENGTH_SHORT).show();
                } else if (errorCode == 200) {
                    boolean manage = queryResult.optBoolean("isManaged");
                    if (manage) {
                        Toast.makeText(BasePreviewActivity.this, R.string.user_managed, Toast.LENGTH_SHORT).show();
                    } else {
                        mFileOperationHelper.setDownloadListener(new FileOperationHelperBase.DownloadListener() {
                            @Override
                            public void onDownloadFinished(boolean downloading) {
                                if (downloading) {
                                    showDownloadingLayout();
                                } else {
                                    hideDownloadingLayout();
                                }
                            }
                        });
                        mFileOperationHelper.downloadFile(currentFile, true, false);
                    }
                }
            }
        });
    }

    /**
     * Marks the task 32 before cancelling, so isAllowBack stops treating it as active, then calls
     * delete on it.
     */
    public void cancelTask() {
        if (mCurrentTask != null) {
            mCurrentTask.state = 32;
            mFileOperationHelper.cancelTask(mCurrentTask);
            mCurrentTask.delete();
        }
    }

    /**
     * Downloads match when the task id equals currentFile.path. Upload ids are compared after
     * cutting off the download-position prefix length, against "/" + pathType + path. Any other
     * direction never matches.
     */
    private boolean isCurrentTask(TaskInfo taskInfo) {
        String downloadPosition = PreferenceStore.getInstance().getDownloadPosition(ContextBase.userId);
        if (taskInfo.direction.equals(TaskInfo.Direction.D.toString())
                && taskInfo.id.equals(currentFile.path)) {
            return true;
        } else if (taskInfo.direction.equals(TaskInfo.Direction.U.toString())) {
            String id;
            id = FilePreviewHelper.substringFrom(taskInfo.id, downloadPosition.length());
            return id.equals("/" + currentFile.pathType + currentFile.path);
        }

        return false;
    }

    /**
     * Finds where the transferred file should be. For downloads whose id lacks the download
     * position, it takes the relation's localPath, or the CAD cache path when access allows
     * preview but not download. For uploads, it takes currentFile's local copy.
     */
    private void onTaskCompleted(final TaskInfo info) {
        String downloadPosition = PreferenceStore.getInstance().getDownloadPosition(ContextBase.userId);
        String localPath = info.id;
        if (info.direction.equals(TaskInfo.Direction.D.toString())) {
            if (info.id.indexOf(downloadPosition) == -1) {
                TaskRelation relation = TaskRelation.getById(info.rid);
                if (relation != null) {
                    localPath = relation.localPath;
                }
                if (FileTypeUtils.isCadExtension(info.id) && PermissionFlags.isPreviewAllowed(info.accessMode)
                        && !PermissionFlags.isDownloadAllowed(info.accessMode)) {
                    localPath = FileSizeUtil.getCadCachePath(this, info.id);
                }
            }
        } else {
            localPath = mIsNewCreateFile ? downloadPosition + "/" + StringUtils.truncateFileName(currentFile.path)
                    : TaskRelation.getLocalPath(currentFile.path, ContextBase.userId);
        }
        // Only an existing file leads on. For non-history previews an edit record is saved with
        // the file's hash, then the upload or download UI callback is posted. A missing file means
        // nothing is saved and no callback runs.
        File file = new File(localPath);
        if (file.exists()) {
            if (!mIsHistoryVersionPreview) {
                EditDataRecord record = TaskInfoConverter.convert(info);
                record.hash = FileHashUtils.getFileHash(file);
                record.save();
            }
            if (info.direction.equals(TaskInfo.Direction.U.toString())) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onUploadSuccess(info);
                    }
                });
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        handleDownloadState();
                    }
                });
            }
        }
    }

    /**
     * A failed download of currentFile has its task deleted, and every failed task is kept as
     * pendingTask for the dialog's retry. Upload errors show in the dialog; download errors show
     * the retry pane only in STATE_NONE.
     */
    private void onTaskError(final TaskInfo info) {
        if (info.direction.equals(TaskInfo.Direction.D.toString())
                && (info.id).equals(currentFile.path)) {
            info.delete();
        }
        pendingTask = info;
        final String errorMessage = info.error;
        if (info.direction.equals(TaskInfo.Direction.U.toString())) {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    downloadDialog.showError(errorMessage);
                }
            });
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (previewState == STATE_NONE) {
                        setOnProgressException("", new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onPreviewDownloadRetry();
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * 子类override，绑定预览方式切换的监听
     *
     * @param listener 切换完成后的回调
     */
    public void bindExchangeViewListener(BaseUpgradePreviewActivity.ExchangeViewListener listener) {

    }

    /**
     * 子类override，改变操作项中的预览模式
     *
     * @return 预览模式type字段
     */
    public String getPreviewType() {
        return null;
    }

    /**
     * 子类override，改变操作项中的预览模式
     *
     * @return 预览方式PreviewWay
     */
    public PreviewWay getPreviewWay() {
        return null;
    }

    /**
     * Passed to the options dialog by the online bar's More action; the base class returns true.
     */
    public boolean isPreviewCompat() {
        return true;
    }

    /**
     * The base class hides the preview exchange option in the options dialog; subclasses return
     * true to offer it.
     */
    public boolean isShowPreviewExchange() {
        return false;
    }

}
