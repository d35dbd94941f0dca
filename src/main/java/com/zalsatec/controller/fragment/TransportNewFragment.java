/*
 * Shows the user's transfer tasks in a two-tab list, with downloads when the static transferMode
 * is 0 and uploads when it is 1, and lets the user pause, resume, open, share, refresh and delete
 * them. Tasks are read through TaskInfo.selectAll by the TaskListLoader (loader id 221) and by a
 * one-off AsyncTask at view creation, then fed into a TaskAdapter. TaskListener callbacks
 * (onProgressChanged, onStateChanged) update rows as transfers run. Edit mode is shared state: it
 * spans the static TaskAdapter.isEditMode and selectionMap, this fragment's selectedTasks, the
 * edit header and the bottom view, and every entry and exit path must keep them in step. The host
 * activity must be attached (onAttach) before views are built (onViewCreated) and the loader is
 * started (onActivityCreated), and onDestroy undoes the receiver registration and the loader.
 */
package com.zalsatec.controller.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.LoaderManager;
import android.content.AsyncTaskLoader;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.Loader;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valdenex.filez.R;
import com.zalsatec.AppContext;
import com.zalsatec.basecontroller.helper.FileOperationHelperBase;
import com.zalsatec.basecontroller.helper.PreviewSessionHolder;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.FileEntityHelper;
import com.zalsatec.baselibrary.model.OfflineFile;
import com.zalsatec.transmission.internal.UploadTask;
import com.zalsatec.baselibrary.navigation.ActivityRouter;
import com.zalsatec.baselibrary.util.AppUtil;
import com.zalsatec.baselibrary.util.common.CommonUtils;
import com.zalsatec.baselibrary.util.FileHashUtils;
import com.zalsatec.baselibrary.util.FileTypeUtils;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.Dialogs;
import com.zalsatec.baselibrary.util.common.NetworkUtils;
import com.zalsatec.baselibrary.model.trans.TaskListener;
import com.zalsatec.baselibrary.model.trans.TaskInfo;
import com.zalsatec.basemodel.OfflineFileConverter;
import com.zalsatec.basemodel.RecentBrowseHelper;
import com.zalsatec.transmission.internal.UploadTaskFactory;
import com.zalsatec.helper.StatLogger;
import com.zalsatec.stats.tracker.AnalyticsTracker;
import com.zalsatec.controller.BaseFragmentActivity;
import com.zalsatec.controller.activity.FileBrowserOfflineActivity;
import com.zalsatec.controller.activity.MainActivity;
import com.zalsatec.controller.activity.OfflineListMenuActivity;
import com.zalsatec.controller.receiver.NetSwitchReceiver;
import com.zalsatec.file.browser.FileBrowserManager;
import com.zalsatec.professionnetwork.client.NetworkClient;
import com.zalsatec.professionnetwork.request.file.GetFileListRequest;
import com.zalsatec.view.LongPressTransportShowBottomView;
import com.zalsatec.view.TaskAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The fragment is itself the loader callback, back-press handler, click handler, transfer
 * listener, adapter action listener, row click handlers and network listener, so each of these
 * paths mutates the same fields and adapter directly.
 */
public class TransportNewFragment extends Fragment implements LoaderManager.LoaderCallbacks,
        MainActivity.BackPressListener,
        View.OnClickListener,
        TaskListener,
        TaskAdapter.ActionListener,
        AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener,
        NetSwitchReceiver.NetworkSwitchListener {
    /**
     * Static hook read by every PatchProxy.proxy call below; when a call reports isSupported, the
     * method returns that result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ImageView longClickButton = null;
    private TextView backText = null;

    private RadioButton uploadRadio;
    private RadioButton downloadRadio;
    private TextView selectedCountText = null;
    private TaskAdapter taskAdapter = null;

    private RelativeLayout editHeader = null;
    private CheckBox selectAllCheckBox = null;

    /**
     * Mirrors the true entries of TaskAdapter.selectionMap; the row click, long click and
     * select-all paths add or remove here and in the map together, and each exit from edit mode
     * clears both.
     */
    private ArrayList<TaskInfo> selectedTasks = new ArrayList<TaskInfo>();
    /** 0 shows downloads, 1 shows uploads. */
    private static int transferMode;
    /**
     * Non-cancelable blocking dialog shown during the initial load and the delete tasks; built in
     * initView, so it stays null until the view exists.
     */
    private Dialog loadingDialog;

    /**
     * Used only by previewFile to check whether preview is allowed for the current user.
     */
    private PreferenceStore fileConfig = PreferenceStore.getInstance();

    private FrameLayout titleFrame;

    private TextView titleText;

    private LongPressTransportShowBottomView bottomView;

    private FrameLayout bottomFrame;

    private NetSwitchReceiver netSwitchReceiver;

    /**
     * True from the start of the hide animation until the show animation ends; restoreTitle uses
     * it to choose between the title frame and the plain title text.
     */
    public boolean titleFrameVisible = false;

    /**
     * Cleared by disableScrollUp when the list scrolls from position 0 to 1, and set again 100 ms
     * after the show animation ends.
     */
    public boolean scrollUpEnabled = true;

    /**
     * Cleared by disableScrollDown when the list scrolls from position 1 back to 0, and set again
     * 100 ms after the hide animation ends.
     */
    public boolean scrollDownEnabled = false;

    /**
     * Last reported position per task id, kept in insertion order; onProgressChanged subtracts it
     * from the new position to get speed, and the entry is dropped once a task reaches its length.
     */
    private LinkedHashMap<String, Long> progressSnapshots = new LinkedHashMap<String, Long>();

    private TranslateAnimation showAnimation;

    private TranslateAnimation hideAnimation;

    /**
     * Index of the tab the underline sits under now, kept as a float so underLineSlide can
     * multiply it into a dp start offset.
     */
    private float underlineOffset;

    /**
     * Underline width and gap are in dp; initUnderLine replaces both defaults according to the
     * locale before anything is drawn.
     */
    private int underlineWidth = 60;

    private int underlineGap = 20;

    private ImageView underlineView;

    /**
     * A new transfer list for a host that shows it alone (TransferActivity).
     */
    public static TransportNewFragment getInstance() {
        return new TransportNewFragment();
    }

    private BaseFragmentActivity activity;
    private AppContext appContext;
    private FileOperationHelperBase fileController;

    private RelativeLayout suspensionBar;

    private View edTitleLayout;
    private View ingTitleLayout;

    private TextView ingCountText;
    private TextView ingPauseText;
    private TextView ingClearText;

    private TextView edCountText;
    private TextView edClearText;

    /**
     * Height of the floating section header in pixels; it stays 0 until onScrollStateChanged
     * measures it, so the push-up offsets in onScroll have no effect before the first scroll-state
     * change.
     */
    private int suspensionHeight = 0;

    /**
     * Header labels that depend on the tab; initEditHeader and refreshHeaderTexts both fill them
     * from string resources.
     */
    private String downloadingLabel = "";
    private String downloadedLabel = "";

    /**
     * Written by the scroll listener and read by refreshHeaderTexts to decide which section header
     * floats.
     */
    int firstVisibleItem;

    /**
     * Previous firstVisibleItem, compared in onScroll to spot the 0→1 and 1→0 transitions.
     */
    private int lastFirstVisibleItem;

    private View emptyView;

    private ListView listView;

    /** Task whose offline menu was opened last. */
    private TaskInfo task;

    /**
     * Leaves edit mode after a bulk delete; unlike closeEditHeader it also refreshes the list and
     * hides the bottom view, and unlike onBackPressed it always shows the plain title text instead
     * of calling restoreTitle.
     */
    private void exitEditMode() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3619, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // This only acts while the edit header is shown.
        if (this.editHeader.getVisibility() == View.VISIBLE) {
            this.editHeader.setVisibility(View.GONE);
            this.titleText.setVisibility(View.VISIBLE);
            // The selection map is static on TaskAdapter, so it must be cleared here together with
            // the local list or the next edit session would start with stale checks.
            TaskAdapter.clearSelection();
            this.selectedTasks.clear();
            TaskAdapter.isEditMode = false;
            this.refreshList();
            if (this.bottomView.isShowing()) {
                this.bottomView.hide();
                this.activity.showBottomBar();
            }
        }
    }

    /**
     * Writes "n selected" into the header and sets the bottom buttons: with nothing selected both
     * are off; otherwise delete is on and update is on only if every selected task has state 16.
     */
    private void refreshSelectedCount() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3633, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.selectedCountText.setText(String.format(this.getString(R.string.selected_count),
                this.selectedTasks.size()));
        if (this.selectedTasks.size() == 0) {
            this.bottomView.setDeleteEnable(false);
            this.bottomView.setUpdateEnable(false);
        } else {
            this.bottomView.setDeleteEnable(true);
            this.bottomView.setUpdateEnable(true);
            // The loop never re-enables update, so one task with state other than 16 disables it;
            // e.g. states {16, 4, 16} leave update off.
            for (TaskInfo task : this.selectedTasks) {
                if (task.state != 16) {
                    this.bottomView.setUpdateEnable(false);
                }
            }
        }
    }

    /**
     * Same entry sequence as onItemLongClick but without selecting a row; reached from the header
     * long-click button.
     */
    private void enterEditMode() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3634, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!TaskAdapter.isEditMode) {
            // The bottom view and host bottom bar swap only once; a second call while already in
            // edit mode does nothing because of the isEditMode check above.
            if (!this.bottomView.isShowing()) {
                this.bottomView.show();
                // Update is offered only on the download tab (transferMode 0); on uploads the
                // button is hidden.
                if (transferMode == 0) {
                    this.bottomView.setUpdateVisibility(View.VISIBLE);
                } else {
                    this.bottomView.setUpdateVisibility(View.GONE);
                }
                this.activity.hideBottomBar();
            }
            this.editHeader.setVisibility(View.VISIBLE);
            this.hideTitle();
            TaskAdapter.isEditMode = true;
            this.taskAdapter.notifyDataSetChanged();
            // Keeps the select-all box in step with the selection; e.g. 3 of 3 tasks selected
            // checks it, 2 of 3 leaves it unchecked.
            if (this.selectedTasks.size() == this.taskAdapter.getTotalCount()) {
                this.selectAllCheckBox.setChecked(true);
            } else {
                this.selectAllCheckBox.setChecked(false);
            }
            this.refreshSelectedCount();
        }
    }

    /**
     * Builds the title-bar animations: show slides the frame from one own height above (-1.0) down
     * to its place, hide slides it from its place up by one height; both last 50 ms.
     */
    private void initAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3594, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.showAnimation =
                new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0);
        this.showAnimation.setDuration(50);
        // Only the show animation keeps its final transform; the hide animation's end relies on
        // visibility changes instead.
        this.showAnimation.setFillAfter(true);
        this.hideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1.0f);
        this.hideAnimation.setDuration(50);
        this.hideAnimation.setAnimationListener(new Animation.AnimationListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationEnd(Animation animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 3647, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The title text is hidden only after the slide finishes, so the frame and text
                // are not both gone mid-animation.
                titleText.setVisibility(View.GONE);
                // scrollDownEnabled comes back 100 ms after the hide ends. disableScrollDown clears it,
                // so that direction fires once per cycle.
                new Handler().postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        scrollDownEnabled = true;
                    }
                }, 100);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationStart(Animation animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 3646, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The frame is made visible at the start of the hide slide, so it is on screen
                // while it moves up, and titleFrameVisible records that for restoreTitle.
                TransportNewFragment.this.titleFrame.setVisibility(View.VISIBLE);
                TransportNewFragment.this.titleFrameVisible = true;
            }
        });
        this.showAnimation.setAnimationListener(new Animation.AnimationListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationEnd(Animation animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 3673, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                    return;
                }
                // After the show slide the plain title text takes over and the frame is hidden,
                // with titleFrameVisible reset for restoreTitle.
                TransportNewFragment.this.titleText.setVisibility(View.VISIBLE);
                TransportNewFragment.this.titleFrame.setVisibility(View.GONE);
                TransportNewFragment.this.titleFrameVisible = false;

                // scrollUpEnabled comes back 100 ms after the show ends. disableScrollUp clears it.
                new Handler().postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        scrollUpEnabled = true;
                    }
                }, 100);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationStart(Animation animation) {

            }
        });
    }

    /**
     * Sizes the tab underline for the device locale before any slide runs; underLineSlide later
     * moves it by multiples of width plus gap.
     */
    private void initUnderLine(View contentView) {
        if (PatchProxy.proxy(new Object[]{contentView}, this, changeQuickRedirect, false, 3624, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Locale.toString gives forms such as "en_US", so contains("en") matches any English
        // locale; "ja" keeps the default 20 dp gap with a wider 135 dp line, and any other locale
        // gets 62 dp with a 20 dp gap.
        String lang = this.activity.getResources().getConfiguration().locale.toString();
        if (lang.contains("en")) {
            // For English the tab step is 80 + 27 = 107 dp, which underLineSlide uses for each tab
            // index.
            this.underlineWidth = 80;
            this.underlineGap = 27;
        } else if (lang.contains("ja")) {
            this.underlineWidth = 135;
        } else {
            this.underlineWidth = 62;
        }
        this.underlineView = (ImageView) contentView.findViewById(R.id.iv_common_underline);
        ViewGroup.LayoutParams lineParams = this.underlineView.getLayoutParams();
        // The layout params are replaced in pixels converted from dp, and the line is always 2 dp
        // high.
        lineParams.width =
                AppUtil.dpToPx((Context) this.activity, (float) this.underlineWidth);
        lineParams.height = AppUtil.dpToPx(this.activity, 2.0f);
        this.underlineView.setLayoutParams(lineParams);
    }

    /**
     * Looks up the header, tab, list and bottom views and wires clicks to this fragment; it must
     * run before initAdapter and initEditHeader, which use listView, and before loadTasks, which
     * uses loadingDialog.
     */
    private void initView(View contentView) {
        if (PatchProxy.proxy(new Object[]{contentView}, this, changeQuickRedirect, false, 3626, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        this.titleFrame = (FrameLayout) contentView.findViewById(R.id.frame_title);
        titleText = (TextView) contentView.findViewById(R.id.tv_title);
        this.longClickButton = (ImageView) contentView.findViewById(R.id.header_long_click);
        this.backText = (TextView) contentView.findViewById(R.id.back);
        this.selectedCountText = (TextView) contentView.findViewById(R.id.count_selected);
        this.selectedCountText.setText(R.string.transport_selectno);
        this.selectAllCheckBox = (CheckBox) contentView.findViewById(R.id.all_select);
        this.editHeader = (RelativeLayout) contentView.findViewById(R.id.transport_edit_header);

        this.downloadRadio = (RadioButton) contentView.findViewById(R.id.rb_download);
        this.uploadRadio = (RadioButton) contentView.findViewById(R.id.rb_upload);

        this.listView = (ListView) contentView.findViewById(R.id.transport_list_view);
        this.emptyView = contentView.findViewById(R.id.empty_view);
        this.bottomFrame = (FrameLayout) contentView.findViewById(R.id.frame_transport_bottom);
        this.bottomView = (LongPressTransportShowBottomView) contentView.
                findViewById(R.id.long_press_show_bottom);
        // Bottom-bar actions (delete, update, show, dismiss) go to the inner BottomMenuListener
        // instead of onClick.
        this.bottomView.setOnTransportMenuListener(new BottomMenuListener());
        // The dialog cannot be dismissed by back or an outside tap, so only dismissProgress or the
        // load task's completion closes it.
        this.loadingDialog =
                new Dialog(activity, R.style.noback_dialog);
        this.loadingDialog.setContentView(R.layout.loading_dialog_content_view);
        this.loadingDialog.setOwnerActivity(this.getActivity());
        this.loadingDialog.setCancelable(false);
        this.loadingDialog.setCanceledOnTouchOutside(false);

        this.selectAllCheckBox.setOnClickListener(this);
        this.backText.setOnClickListener(this);
        this.downloadRadio.setOnClickListener(this);
        this.uploadRadio.setOnClickListener(this);
        this.longClickButton.setOnClickListener(this);
    }

    /** Shows the in-progress or the finished header, depending on the scroll position. */
    private void refreshHeaderTexts() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3629, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Labels are re-read on each call so they follow a tab switch without any other refresh.
        if (transferMode == 0) {
            this.downloadingLabel =
                    this.activity.getString(R.string.transport_downloading);
            this.downloadedLabel = this.activity.getString(R.string.transport_downloaded);
        } else {
            this.downloadingLabel = this.activity.getString(R.string.transport_uploading);
            this.downloadedLabel = this.activity.getString(R.string.transport_uploaded);
        }
        // Rows 0 through ingCount keep the in-progress header floating; e.g. with 3 active tasks,
        // firstVisibleItem 0–3 shows "Downloading(3)" and 4 or more shows the finished header with
        // getEdCount.
        int ingCount = this.taskAdapter.getIngCount();
        if (ingCount > 0
                && (this.firstVisibleItem < ingCount + 1)) {
            this.edTitleLayout.setVisibility(View.GONE);
            this.ingCountText.setText(this.downloadingLabel + "("
                    + this.taskAdapter.getIngCount() + ")");
            this.ingTitleLayout.setVisibility(View.VISIBLE);
        } else {
            this.ingTitleLayout.setVisibility(View.GONE);
            this.edCountText.setText(this.downloadedLabel + "(" + this.taskAdapter.getEdCount()
                    + ")");
            this.edTitleLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Creates the adapter, shows emptyView when it has no rows, and routes row clicks, long clicks
     * and row actions back to this fragment.
     */
    private void initAdapter() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3627, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.taskAdapter = new TaskAdapter(this.activity);
        this.listView.setAdapter(this.taskAdapter);
        this.listView.setEmptyView(this.emptyView);
        this.listView.setOnItemLongClickListener(this);
        this.listView.setOnItemClickListener(this);
        this.taskAdapter.setActionListener(this);
    }

    /**
     * Shared by resume-all and toggle-all: the adapter regroups its sections, then the pause/start
     * text flips by its current value.
     */
    private void toggleAllTasks() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3637, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.taskAdapter.rebuildSections();
        updatePauseButton();
    }

    /**
     * Only clears the flag; the hide animation's end listener sets it again 100 ms later.
     */
    public void disableScrollDown() {
        this.scrollDownEnabled = false;
    }

    public void disableScrollUp() {
        this.scrollUpEnabled = false;
    }

    /**
     * The isShowing check runs on the caller's thread, while the dismiss itself is posted to the
     * UI thread; any exception from dismiss is ignored.
     */
    public void dismissProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3616, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.loadingDialog != null && this.loadingDialog.isShowing()) {
            activity.runOnUiThread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3680, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    try {
                        loadingDialog.dismiss();
                    } catch (Exception ignored) {
                    }
                }
            });

        }
    }

    /**
     * Runs after onViewCreated, so the adapter exists when loader results arrive.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3593, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityCreated(savedInstanceState);

        // Loader id 221 must match the restartLoader call in reload and the destroyLoader call in
        // onDestroy.
        this.activity.getLoaderManager().initLoader(221, null, this);
        // Restarting with forceLoad is what actually starts TaskListLoader, which does not start
        // loading on its own.
        this.reload();
    }

    /**
     * Handles the choice returned by OfflineListMenuActivity, started from showOfflineMenu; the
     * request and result codes are not checked, only whether data is present.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 3606, new Class[]{int.class, int.class, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // A missing extra gives -1, which falls to the default branch and does nothing.
            int menuType = data.getIntExtra("box_intent_pull_down_menu_type", -1);
            // Works on the task stored by showOfflineMenu; if it cannot be converted, no menu
            // action runs.
            final OfflineFile offlineFile =
                    OfflineFileConverter.convert(this.task);
            if (offlineFile == null) {
                return;
            }
            File localFile;
            switch (menuType) {
                case 40023:
                    FileEntity fileInfo = FileEntityHelper.fromOfflineFile(offlineFile);
                    this.fileController.refreshOffline(fileInfo);
                    break;
                case 20013:
                    // Sharing is skipped quietly when the local file is gone; no message is shown.
                    localFile = new File(this.task.local_path);
                    if (localFile.exists()) {
                        FileTypeUtils.shareFileOnLocal(this.getContext(), localFile);
                    }
                    break;
                case 40019:
                    localFile = new File(this.task.local_path);
                    if (localFile.exists()) {
                        FileTypeUtils.shareOriginalOnLocal(this.getContext(), localFile);
                    }
                    break;
                case 40026:
                    // Deletion happens only after confirmation: the offline record, then the task
                    // record, then the local file on the file helper, then the adapter row, then a
                    // redraw and a toast.
                    Dialogs.showConfirm(this.activity, R.string.info,
                            R.string.dialog_message_sure_to_delete, new Dialogs.ConfirmCallback() {

                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onPositive() {
                                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3675, new Class[0], Void.TYPE).isSupported) {
                                        return;
                                    }
                                    offlineFile.delete();
                                    task.delete();
                                    fileController.asyncDeleteLocalFile(new File(offlineFile.offlinePath));
                                    taskAdapter.removeTask(task);
                                    taskAdapter.refreshTasks();
                                    refreshList();
                                    AppContext.getInstance().showToastShort(R.string.delete_success);
                                }

                                @Override
                                public void onNegative() {

                                }
                            });
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Registration here is paired with unregisterReceiver in onDestroy; a second attach without a
     * destroy would register another receiver.
     */
    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 3590, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onAttach(activity);
        this.appContext = AppContext.getInstance();

        // The host must be a BaseFragmentActivity, or this cast throws ClassCastException.
        this.activity = (BaseFragmentActivity) activity;
        this.fileController =
                new FileOperationHelperBase(this.activity, null);
        // The receiver calls back onMobileConnected and onWifiConnected on connectivity changes.
        this.netSwitchReceiver = new NetSwitchReceiver(this);
        IntentFilter netswitchFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        this.activity.registerReceiver(this.netSwitchReceiver, netswitchFilter);
    }

    /**
     * In edit mode back leaves it and restores the title as it was before; otherwise back asks the
     * host to finish the app.
     */
    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3598, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.editHeader.getVisibility() == View.VISIBLE) {
            this.editHeader.setVisibility(View.GONE);
            this.restoreTitle();
            TaskAdapter.clearSelection();
            this.selectedTasks.clear();
            TaskAdapter.isEditMode = false;
            this.refreshList();
            if (this.bottomView.isShowing()) {
                this.bottomView.hide();
                this.activity.showBottomBar();
            }
        } else {
            this.activity.onFinishApp();
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3609, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        switch (v.getId()) {
            // The box's checked state is read after the click has toggled it, so checked means
            // select all.
            case R.id.all_select:
                CheckBox cb = (CheckBox) v;
                if (cb.isChecked()) {
                    // Every task in the adapter's map is marked, and contains prevents a second
                    // copy in selectedTasks when some were already selected.
                    for (String key : this.taskAdapter.getTaskMap().keySet()) {
                        TaskInfo task = this.taskAdapter.getTaskMap().get(key);
                        TaskAdapter.selectionMap().put(key, true);
                        if (!this.selectedTasks.contains(task)) {
                            this.selectedTasks.add(task);
                        }
                    }
                    this.refreshSelection();
                } else {
                    // Unchecking removes every task, clearing the selection, and marks each map
                    // key false instead of removing it.
                    for (String key : this.taskAdapter.getTaskMap().keySet()) {
                        TaskInfo task = this.taskAdapter.getTaskMap().get(key);
                        TaskAdapter.selectionMap().put(key, false);
                        this.selectedTasks.remove(task);
                    }
                    this.refreshSelection();
                }
                break;
            case R.id.back:
                this.onBackPressed();
                break;
            // Switching tabs also fires an analytics event with a tab-specific name.
            case R.id.rb_download:
                switchTab(0);
                AnalyticsTracker.getInstance().trackEvent(this.
                        getContext(), "ld_tab_transmission_download_tap");
                break;
            case R.id.rb_upload:
                switchTab(1);
                AnalyticsTracker.getInstance().trackEvent(this.
                        getContext(), "ld_tab_transmission_upload_tap");
                break;
            case R.id.tv_clear_all_ing:
                onClearAllRequested();
                break;
            // Pauses every task through the adapter, then flips the header text by its current
            // value.
            case R.id.tv_pause_all_ing:
                this.taskAdapter.pauseAll();
                this.updatePauseButton();
                break;
            case R.id.tv_clear_ed:
                confirmClearCompleted();
                break;
            case R.id.header_long_click:
                enterEditMode();
                break;
            default:
                break;
        }
    }

    /**
     * Redraws checkboxes on the UI thread and then updates the count and bottom buttons on the
     * calling thread.
     */
    @SuppressLint("StringFormatMatches")
    private void refreshSelection() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3632, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.activity.runOnUiThread(new Runnable() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3671, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                taskAdapter.notifyDataSetChanged();
            }
        });
        this.refreshSelectedCount();
    }

    /**
     * The id and bundle are ignored; only loader 221 is ever requested.
     */
    @Override
    public Loader<List<TaskInfo>> onCreateLoader(int arg0, Bundle arg1) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{arg0, arg1}, this, changeQuickRedirect, false, 3613, new Class[]{Integer.TYPE, Bundle.class}, Loader.class);
        if (result.isSupported) {
            return (Loader) result.result;
        }
        return new TaskListLoader(this.activity);
    }

    /**
     * Inflated without a parent, so the root's layout params in the XML are not applied against a
     * container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 3591, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        return inflater.inflate(R.layout.layout_transport_new, null, false);
    }

    /**
     * transferMode is static, so it is reset to 0 here for the next instance to start on
     * downloads; the receiver registered in onAttach is removed here.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3597, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        this.progressSnapshots.clear();
        transferMode = 0;
        this.activity.getLoaderManager().destroyLoader(221);
        activity.unregisterReceiver(this.netSwitchReceiver);
    }

    /**
     * isEditMode is static on TaskAdapter and outlives this view, so it is reset here;
     * selectedTasks is cleared with it.
     */
    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3596, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        TaskAdapter.isEditMode = false;
        this.selectedTasks.clear();
    }

    /**
     * In edit mode a tap toggles the row's selection; otherwise the action depends on the task's
     * state.
     */
    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        if (PatchProxy.proxy(new Object[]{adapter, view, Integer.valueOf(position), Long.valueOf(id)}, this, changeQuickRedirect, false, 3607, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        final TaskInfo task = (TaskInfo) this.taskAdapter.getItem(position);
        if (task == null) {
            return;
        }
        if (TaskAdapter.isEditMode) {
            CheckBox checkBox = (CheckBox) view.findViewById(R.id.item_select);
            checkBox.toggle();
            // The map is keyed by task.id and records the checkbox state after the toggle.
            TaskAdapter.selectionMap().put(task.id, checkBox.isChecked());
            if (checkBox.isChecked()) {
                this.selectedTasks.add(task);
            } else {
                this.selectedTasks.remove(task);
            }
            if (this.selectedTasks.size() == this.taskAdapter.getTotalCount()) {
                this.selectAllCheckBox.setChecked(true);
            } else {
                this.selectAllCheckBox.setChecked(false);
            }
            this.refreshSelectedCount();
        } else {
            // States 2 and 4 are paused and set to 8; states 8 and 64 are re-queued and set to 4;
            // state 16 is opened; other states are ignored. The state is set locally before any
            // callback arrives so the row redraws at once.
            switch (task.state) {
                case 2:
                case 4:
                    this.fileController.pauseTask(task);
                    task.state = 8;
                    this.taskAdapter.reloadTaskIndex();
                    StatLogger.sendLogforOnclickTransport("pause");
                    break;
                case 8:
                case 64:
                    this.fileController.addTask(task);
                    task.state = 4;
                    this.taskAdapter.reloadTaskIndex();
                    break;
                case 16:
                    // Folder tasks open an offline folder browser if the matching folder exists
                    // under the download position.
                    if (task.isFolderTask == 1 ) {
                        // Without network the action is refused unless the app's offline check
                        // setting is on.
                        if (!NetworkUtils.isNetworkAvailable(this.activity) && !PreferenceStore.getInstance().isAppOfflineCheck()){
                            ContextBase.getInstance().showToastShort(R.string.text_emptyview_no_net);
                            return;
                        }

                        // Local path is download position + "/" + path_type + remote_path; e.g.
                        // "/sdcard/dl" with path_type "ent" and remote_path "/a/b" gives
                        // "/sdcard/dl/ent/a/b".
                        String localFileName = PreferenceStore.getInstance().getDownloadPosition(ContextBase.userId) + "/" + task.path_type + task.remote_path;
                        File localFile = new File(localFileName);
                        if (!localFile.exists()){
                            ContextBase.getInstance().showToastShort(R.string.info_file_isnotexisted);
                        }else{
                            Intent intent = new Intent(activity, FileBrowserOfflineActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("box_intent_preview_task",task);
                            intent.putExtras(bundle);
                            activity.startActivity(intent);
                        }
                    } else if (task.direction.equals(TaskInfo.Direction.U.toString())) {
                        FileEntity fileInfo = FileEntityHelper.fromTaskInfoUpload(task);
                        fileInfo.neid = -1;
                        NetworkClient.execute(new GetFileListRequest(fileInfo, 0, 0, "", "", false,
                                new GetFileListRequest.Callback() {

                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public void onResult(int code, List<FileEntity> files) {
                                        if (PatchProxy.proxy(new Object[]{code, files}, this, changeQuickRedirect, false, 3676, new Class[]{Integer.TYPE, List.class}, Void.TYPE).isSupported) {
                                            return;
                                        }
                                        // A 200 with an empty list does nothing; 404 and every
                                        // other code show a toast instead.
                                        if (code == 200) {
                                            if (files.size() > 0) {
                                                FileEntity file = files.get(0);
                                                previewFile(file);
                                            }
                                        } else if (code == 404) {
                                            AppContext.getInstance().showToastShort(R.string.transport_preview_not_found);
                                        } else {
                                            AppContext.getInstance().showToastShort(R.string.server_error);
                                        }
                                    }
                                }));
                    } else {
                        // Other finished tasks open their local copy, after the same network or
                        // offline-setting check as folders.
                        if (!NetworkUtils.isNetworkAvailable(this.activity) && !PreferenceStore.getInstance().isAppOfflineCheck()) {
                            ContextBase.getInstance().showToastShort(R.string.text_emptyview_no_net);
                            return;
                        }
                        File localFile = new File(task.local_path);
                        if (localFile.exists() && localFile.isFile()) {
                            // Files with no associated handler stop here with an
                            // unsupported-format toast.
                            if (!FileTypeUtils.isFileAssoc(this.activity, localFile.getPath())) {
                                Toast.makeText(this.activity, R.string.file_format_not_support,
                                        Toast.LENGTH_SHORT).show();
                            } else {
                                if (task.direction.equals(TaskInfo.Direction.D.toString())) {
                                    // Past-version downloads live at a separate path; equality
                                    // with task.local_path is what selects the past-version
                                    // branch.
                                    String pastPath = PreferenceStore.getInstance().getDownloadPosition(ContextBase.userId) + "/" + PreferenceStore.getInstance()
                                            .getPastVersionDownloadPosition(task.path_type, task.version, task.remote_path);
                                    // A task stored at the past-version path is a download of an older version
                                    if (task.local_path.equals(pastPath)) {
                                        // Past-version files of the note type open in the preview
                                        // screen with the past-version flag; other types open with
                                        // a local app.
                                        if (FileTypeUtils.isLenovoNoteExtension(task.id)) {
                                            FileEntity fileInfo = FileEntityHelper.fromTaskInfo(task);
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("box_intent_preview_file", fileInfo);
                                            bundle.putBoolean("box_intent_preview_isOnlyPreview", true);
                                            bundle.putBoolean("box_intent_preview_past_version", true);
                                            ActivityRouter.openFileOrPreview(this.activity, bundle);
                                        } else {
                                            FileTypeUtils.openFileOnLocal(this.activity, localFile);
                                        }
                                    } else {
                                        // Current-version downloads of supported types go to the
                                        // preview screen instead of an external app.
                                        if (FileTypeUtils.isSupportedExtension(task.id)) {
                                            FileEntity fileInfo = FileEntityHelper.fromTaskInfo(task);
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("box_intent_preview_file", fileInfo);
                                            bundle.putBoolean("box_intent_preview_toOpenLocalFile", false);
                                            bundle.putBoolean("box_intent_preview_isOnlyPreview", true);
                                            ActivityRouter.openFileOrPreview(this.activity, bundle);
                                        } else {
                                            FileTypeUtils.openFileOnLocal(this.activity, localFile);
                                        }
                                    }
                                } else {
                                    // A direction that is neither U nor D reaches here; only the
                                    // note type is routed to preview.
                                    if (FileTypeUtils.isLenovoNoteExtension(task.id)) {
                                        FileEntity fileInfo = FileEntityHelper.fromTaskInfo(task);
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("box_intent_preview_file", fileInfo);
                                        bundle.putBoolean("box_intent_preview_toOpenLocalFile", false);
                                        bundle.putBoolean("box_intent_preview_isOnlyPreview", true);
                                        ActivityRouter.openFileOrPreview(this.activity, bundle);
                                    } else {
                                        FileTypeUtils.openFileOnLocal(this.activity, localFile);
                                    }
                                }
                            }
                        } else {
                            Toast.makeText(this.activity, R.string.error_native_noexist,
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                    // The "preview" log is sent for every state-16 path that did not return early
                    // for lack of network.
                    StatLogger.sendLogforOnclickTransport("preview");
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Enters edit mode and selects the pressed row in one step; in edit mode already it does
     * nothing but still consumes the press by returning true.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{adapterView, view, Integer.valueOf(position), Long.valueOf(id)}, this, changeQuickRedirect, false, 3608, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        if (!TaskAdapter.isEditMode) {
            if (!this.bottomView.isShowing()) {
                this.bottomView.show();
                if (transferMode == 0) {
                    this.bottomView.setUpdateVisibility(View.VISIBLE);
                } else {
                    this.bottomView.setUpdateVisibility(View.GONE);
                }
                this.activity.hideBottomBar();
            }
            this.editHeader.setVisibility(View.VISIBLE);
            this.hideTitle();
            TaskAdapter.isEditMode = true;
            this.taskAdapter.notifyDataSetChanged();
            // Edit mode is already on when a null item returns false, so the header and bottom
            // view stay shown with nothing selected.
            TaskInfo task = (TaskInfo) this.taskAdapter.getItem(position);
            if (task == null) {
                return false;
            }
            CheckBox checkBox = (CheckBox) view.findViewById(R.id.item_select);
            checkBox.setChecked(true);
            TaskAdapter.selectionMap().put(task.id, checkBox.isChecked());
            // No contains check is needed because this runs only when entering edit mode, after
            // the previous session cleared the list.
            this.selectedTasks.add(task);
            if (this.selectedTasks.size() == this.taskAdapter.getTotalCount()) {
                this.selectAllCheckBox.setChecked(true);
            } else {
                this.selectAllCheckBox.setChecked(false);
            }
            this.refreshSelectedCount();
        }
        return true;
    }

    /**
     * Each load result is passed to applyLoadedTasks as a task list.
     */
    @Override
    public void onLoadFinished(Loader arg0, Object arg1) {
        if (PatchProxy.proxy(new Object[]{arg0, arg1}, this, changeQuickRedirect, false, 3642, new Class[]{Loader.class, Object.class}, Void.TYPE).isSupported) {
            return;
        }
        applyLoadedTasks(arg0, (List<TaskInfo>) arg1);
    }

    @Override
    public void onLoaderReset(Loader arg0) {

    }

    @Override
    public void onPauseAllRequested() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3603, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.taskAdapter.pauseAll();
    }

    /**
     * Throttles row redraws per task and derives a speed from the change in position between
     * redraws.
     */
    @Override
    public void onProgressChanged(TaskInfo task) {
        if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 3611, new Class[]{TaskInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // Progress for the tab not on screen is dropped, and so is progress for the "approval"
        // path type.
        if (!this.isCurrentTab(task)) {
            return;
        }
        if (TextUtils.equals(task.path_type, "approval")) {
            return;
        }
        // Refresh the row at most every 500 ms
        long now = System.currentTimeMillis();
        // The check uses the task's own mLastUpdateUITime, so each task is throttled on its own to
        // at most one redraw per 500 ms.
        if (now - task.mLastUpdateUITime > 500) {
            // Speed is the position gain since the last redraw, not per second; e.g. snapshot 1000
            // and position 6000 give 5000, and the first redraw of a task gives 0.
            task.speed =
                    this.progressSnapshots.containsKey(task.id) ? (task.position - this.progressSnapshots.get(task.id)) : 0;
            // A finished task loses its snapshot so the map does not grow; otherwise the current
            // position becomes the next baseline.
            if (task.position == task.length) {
                this.progressSnapshots.remove(task.id);
            } else {
                this.progressSnapshots.put(task.id, task.position);
            }
            this.taskAdapter.updateTask(task);
            this.refreshList();
            task.mLastUpdateUITime = now;
        }
    }

    @Override
    public void onClearCompletedRequested() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3602, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        confirmClearCompleted();
    }

    /**
     * Clearing everything asks first; on confirmation deleteAllTasks pauses, cancels and deletes
     * every task in the adapter.
     */
    @Override
    public void onClearAllRequested() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3601, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Dialogs.showConfirm(this.activity, R.string.info, R.string.transport_delete_info,
                new Dialogs.ConfirmCallback() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onPositive() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3674, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        deleteAllTasks();
                    }

                    @Override
                    public void onNegative() {
                    }
                });
    }

    @Override
    public void onResumeAllRequested() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3589, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Resume-all and toggle-all share toggleAllTasks, which regroups rows and flips the
        // pause/start text.
        toggleAllTasks();
    }

    @Override
    public void onToggleAllRequested() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3588, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        toggleAllTasks();
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3595, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
    }

    /**
     * Handles a task's state change: 32 removes it, 16 stamps completion and may start follow-up
     * work, 64 with the lock error shows a toast, and any state but 32 ends with a row redraw.
     */
    @Override
    public void onStateChanged(final TaskInfo info) {
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 3610, new Class[]{TaskInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // State 32 returns early, so the final updateTask would not re-add the removed row.
        if (info.state == 32) {
            if (this.isCurrentTab(info)) {
                // Removal happens on the calling thread; only the regroup and redraw are posted to
                // the UI thread.
                this.taskAdapter.removeTask(info);
                this.activity.runOnUiThread(new Runnable() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3677, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        taskAdapter.refreshTasks();
                        taskAdapter.notifyDataSetChanged();
                        updatePauseAllText();
                    }
                });
            }
            return;
        }

        if (info.state == 16) {
            // The time is formatted from whole seconds as "yyyy-MM-dd HH:mm" and saved with update
            // before any follow-up work.
            info.completedTime =
                    CommonUtils.formatTimestamp(String.valueOf(System.currentTimeMillis() / 1000),
                            "yyyy-MM-dd HH:mm");
            info.update();

            if (info.direction.equals(TaskInfo.Direction.D.toString())) {
                // Downloads of these file types, when not past-version downloads, start an upload
                // task carrying the file's hash, but only if the local file exists.
                if (FileTypeUtils.isONlinePreviewFile(info.id) || FileTypeUtils.isTxtExtension(info.id) || FileTypeUtils.isPDFExtension(info.id) || FileTypeUtils.isAudioExtension(info.id) || FileTypeUtils.isMediaExtension(info.id)) {
                    if (info.is_oldversion_download == 0) {
                        String filePath = info.id;
                        String downloadPath = PreferenceStore.getInstance().getDownloadPosition(ContextBase.userId);
                        // info.id may already be a full path; if it lacks the download position it
                        // is joined as position + "/" + path_type + id.
                        if (!filePath.contains(downloadPath)) {
                            filePath = downloadPath + "/" + info.path_type + info.id;
                        }
                        File localFile = new File(filePath);
                        if (localFile.exists()) {
                            UploadTask uploadTask = UploadTaskFactory.create(info);
                            uploadTask.fileHash = FileHashUtils.computeFileHash(localFile);
                            uploadTask.start();
                        }
                    }
                } else if (FileTypeUtils.isImageExtension(info.id)) {
                    // Images are handed to the media scanner at the current-version or
                    // past-version path so they show up in the gallery.
                    String imagePath = info.id;
                    String downloadPath = PreferenceStore.getInstance().getDownloadPosition(ContextBase.userId);
                    // Let the gallery pick up the downloaded image
                    if (info.is_oldversion_download == 0) {
                        scanFile(AppContext.getInstance(), downloadPath + "/" + info.path_type + imagePath);
                    } else {
                        scanFile(AppContext.getInstance(), downloadPath + "/" + PreferenceStore.getInstance()
                                .getPastVersionDownloadPosition(info.path_type, info.version, info.remote_path));
                    }
                }
            }
        } else if (info.state == 64
                && TaskInfo.TRANS_ERROR_LOCK_BY_OTHER.equals(info.error)) {
            this.activity.runOnUiThread(new Runnable() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3678, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    Toast.makeText(activity, info.error, Toast.LENGTH_LONG).show();
                }
            });
        }
        // Redrawing only rows of the visible tab keeps the other tab's tasks out of the adapter.
        if (this.isCurrentTab(info)) {
            this.taskAdapter.updateTask(info);
            this.refreshList();
        }
    }

    /**
     * Order matters: the underline is sized before views are wired, initView must precede
     * initAdapter and initEditHeader because both use listView, and loadTasks needs the adapter
     * and the dialog.
     */
    @Override
    public void onViewCreated(@NonNull View view, Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{view, bundle}, this, changeQuickRedirect, false, 3592, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        this.initUnderLine(view);
        this.initView(view);
        this.initAnimation();
        this.initAdapter();
        this.initEditHeader(view);
        this.loadTasks();
    }

    /**
     * Restarts loader 221 and leaves edit mode; any exception, such as one thrown before the
     * activity is attached, is swallowed.
     */
    public void reload() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3612, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            this.activity.getLoaderManager().restartLoader(221, null, this)
                    .forceLoad();
            // Only resets the header and selection state; the list is redrawn when the loader
            // delivers.
            closeEditHeader();
        } catch (Exception e) {

        }
    }

    /**
     * Restores whichever title form was showing before edit mode, using titleFrameVisible set by
     * the title animations.
     */
    public void restoreTitle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3599, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.titleFrameVisible) {
            this.titleFrame.setVisibility(View.VISIBLE);
            this.titleText.setVisibility(View.GONE);
        } else {
            this.titleFrame.setVisibility(View.GONE);
            this.titleText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Show is posted to the UI thread, so background tasks can call it.
     */
    public void showProgress() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3615, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.loadingDialog != null) {
            this.activity.runOnUiThread(new Runnable() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3679, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    loadingDialog.show();
                }
            });
        }
    }

    
    /**
     * Loads the user's tasks of both directions once, keeps those whose state is not 16, and adds
     * them to the adapter with the blocking dialog shown during the query.
     */
    @SuppressLint("StaticFieldLeak") void loadTasks() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3617, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        new AsyncTask() {

            public static ChangeQuickRedirect changeQuickRedirect;

            public List<TaskInfo> queryUnfinishedTasks(Void... params) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 3649, new Class[]{Void[].class}, List.class);
                if (result.isSupported) {
                    return (List) result.result;
                }
                // selectAll here takes no transferMode, unlike the loader and switchTab; a null
                // result gives an empty list.
                List<TaskInfo> queryTasks = TaskInfo.selectAll(ContextBase.userId);
                List<TaskInfo> allTasks = new ArrayList<TaskInfo>();
                if (queryTasks != null) {
                    for (TaskInfo task : queryTasks) {
                        if (task.state != 16) {
                            allTasks.add(task);
                        }
                    }
                }
                return allTasks;
            }

            @Override
            public Object doInBackground(Object[] objArr) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{objArr}, this, changeQuickRedirect, false, 3652, new Class[]{Object[].class}, Object.class);
                if (result.isSupported) {
                    return result.result;
                }
                return queryUnfinishedTasks((Void[]) objArr);
            }

            public void showLoadedTasks(List<TaskInfo> tasks) {
                if (PatchProxy.proxy(new Object[]{tasks}, this, changeQuickRedirect, false, 3650, new Class[]{List.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The dialog opened in onPreExecute is closed before rows are added.
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                for (TaskInfo task : tasks) {
                    taskAdapter.addTask(task);
                }
                refreshList();
                // Sections are regrouped only when at least one task was added.
                if (tasks != null && tasks.size() > 0) {

                    taskAdapter.rebuildSections();
                }
            }

            @Override
            public void onPostExecute(Object obj) {
                if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 3651, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                showLoadedTasks((List<TaskInfo>) obj);
            }

            @Override
            public void onPreExecute() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3648, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                if (loadingDialog != null && !loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
            }
        }.execute(new Void[0]);
    }

    /**
     * Asks before clearing finished tasks, with a download or upload message chosen by
     * transferMode.
     */
    private void confirmClearCompleted() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3638, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        int messageId =
                transferMode == 0 ? R.string.download_delete_info
                        : R.string.upload_delete_info;
        Dialogs.showConfirm(this.activity, R.string.info, messageId,
                new Dialogs.ConfirmCallback() {

                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onPositive() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3672, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        deleteCompletedTasks();
                    }

                    @Override
                    public void onNegative() {
                    }
                });
    }

    /**
     * Leaves edit mode without redrawing the list or hiding the bottom view; callers such as
     * switchTab and reload handle those themselves.
     */
    public void closeEditHeader() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3622, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.editHeader.getVisibility() == View.VISIBLE) {
            this.editHeader.setVisibility(View.GONE);
            this.restoreTitle();
            TaskAdapter.clearSelection();
            this.selectedTasks.clear();
            TaskAdapter.isEditMode = false;
        }
    }

    /**
     * Sets "pause all" if any adapter task has state 4; otherwise the text is left as it was.
     */
    public void updatePauseAllText() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3631, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        for (TaskInfo task : this.taskAdapter.tasks) {
            if (task.state == 4) {
                this.ingPauseText.setText(R.string.transport_pauseall);
            }
        }
    }

    public void hideTitle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3600, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.titleFrame.setVisibility(View.GONE);
        this.titleText.setVisibility(View.GONE);
    }

    /**
     * Flips the header text between "start all" and "pause all" by comparing it with the current
     * text; an empty adapter leaves it unchanged.
     */
    public void updatePauseButton() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3630, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.taskAdapter.tasks.size() > 0) {
            String pauseButtonText = this.ingPauseText.getText().toString();
            if (activity.getString(R.string.transport_startall).equals(pauseButtonText)) {
                this.ingPauseText.setText(R.string.transport_pauseall);
            } else {
                // The "pause" log is sent only when the text was not "start all", which is the
                // direction that switches it to "start all".
                StatLogger.sendLogforOnclickTransport("pause");
                this.ingPauseText.setText(R.string.transport_startall);
            }
        }
    }

    /**
     * The transfer service pauses or resumes tasks when the network changes, so the list is
     * redrawn with their new states.
     */
    @Override
    public void onMobileConnected() {
        // Both network callbacks only redraw; task states themselves are not touched here.
        refreshList();
    }

    @Override
    public void onWifiConnected() {
        refreshList();
    }

    /**
     * Posts the redraw to the UI thread, so transfer callbacks on any thread can call it; the
     * long-click button is disabled while the adapter is empty.
     */
    public void refreshList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3623, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        activity.runOnUiThread(new Runnable() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3668, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                taskAdapter.notifyDataSetChanged();
                updatePauseAllText();

                // Edit mode is only reachable while the list has items
                if (taskAdapter.getCount() == 0) {
                    longClickButton.setEnabled(false);
                } else {
                    longClickButton.setEnabled(true);
                }
            }
        });

    }

    /**
     * Deletes finished tasks: the records are deleted on a background thread, then rows with state
     * 16 are removed on the UI thread and edit mode is left.
     */
    @SuppressLint("StaticFieldLeak") void deleteCompletedTasks() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3620, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        new AsyncTask() {

            public static ChangeQuickRedirect changeQuickRedirect;

            public List<TaskInfo> deleteInBackground(Void... params) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 3659, new Class[]{Void[].class}, List.class);
                if (result.isSupported) {
                    return (List) result.result;
                }
                // A copy of completedTasks is iterated so the adapter's list can change during the
                // loop.
                CopyOnWriteArrayList<TaskInfo> allTasks =
                        new CopyOnWriteArrayList<TaskInfo>(taskAdapter.completedTasks);
                for (int i = 0; i < allTasks.size(); i++) {
                    allTasks.get(i).delete();
                }
                return allTasks;
            }

            @Override
            public Object doInBackground(Object[] objArr) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{objArr}, this, changeQuickRedirect, false, 3662, new Class[]{Object[].class}, Object.class);
                if (result.isSupported) {
                    return result.result;
                }
                return deleteInBackground((Void[]) objArr);
            }

            public void onTasksDeleted(List<TaskInfo> tasks) {
                if (PatchProxy.proxy(new Object[]{tasks}, this, changeQuickRedirect, false, 3660, new Class[]{List.class}, Void.TYPE).isSupported) {
                    return;
                }
                for (TaskInfo task : tasks) {
                    // Only tasks still in state 16 when the results arrive are removed; a task
                    // that changed state in between keeps its row.
                    if (task.state == 16) {
                        taskAdapter.removeTask(task);
                    }
                }
                taskAdapter.refreshTasks();
                refreshList();
                // The dialog closes before edit mode exits, and exitEditMode acts only if the edit
                // header is visible.
                dismissProgress();
                exitEditMode();
            }

            @Override
            public void onPostExecute(Object obj) {
                if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 3661, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                onTasksDeleted((List<TaskInfo>) obj);
            }

            @Override
            public void onPreExecute() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3658, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                showProgress();
            }
        }.execute(new Void[0]);
    }

    /**
     * Deletes every task in the adapter on a background thread after a confirmation in
     * onClearAllRequested.
     */
    @SuppressLint("StaticFieldLeak") void deleteAllTasks() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3618, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        new AsyncTask() {

            public static ChangeQuickRedirect changeQuickRedirect;

            public List<TaskInfo> deleteInBackground(Void... arg0) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 3654, new Class[]{Void[].class}, List.class);
                if (result.isSupported) {
                    return (List) result.result;
                }
                CopyOnWriteArrayList<TaskInfo> allTasks =
                        new CopyOnWriteArrayList<TaskInfo>(taskAdapter.tasks);

                // Pause everything first, then cancel and delete once the transfers have stopped
                for (int i = 0; i < allTasks.size(); i++) {
                    fileController.pauseTask(allTasks.get(i));
                    taskAdapter.tasks.get(i).state = 8;
                    taskAdapter.tasks.get(i).update();
                }

                // The 200 ms sleep runs on the background thread between the pause pass and the
                // cancel pass.
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                // Each task is cancelled before its record is deleted.
                for (int i = 0; i < allTasks.size(); i++) {
                    fileController.cancelTask(allTasks.get(i));
                    allTasks.get(i).delete();
                }
                return allTasks;
            }

            @Override
            public Object doInBackground(Object[] objArr) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{objArr}, this, changeQuickRedirect, false, 3657, new Class[]{Object[].class}, Object.class);
                if (result.isSupported) {
                    return result.result;
                }
                return deleteInBackground((Void[]) objArr);
            }

            public void onTasksDeleted(List<TaskInfo> tasks) {
                if (PatchProxy.proxy(new Object[]{tasks}, this, changeQuickRedirect, false, 3655, new Class[]{List.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Every task from the copy is removed from the adapter, whatever its state.
                for (TaskInfo task : tasks) {
                    taskAdapter.removeTask(task);
                }
                taskAdapter.refreshTasks();
                refreshList();
                dismissProgress();
                exitEditMode();
            }

            @Override
            public void onPostExecute(Object obj) {
                if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 3656, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                onTasksDeleted((List<TaskInfo>) obj);
            }

            @Override
            public void onPreExecute() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3653, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                showProgress();
            }
        }.execute(new Void[0]);
    }

    /**
     * Deletes the selected tasks: states 2, 4 and 8 are cancelled first, every selected task's
     * record is deleted, and the rows are removed on the UI thread.
     */
    @SuppressLint("StaticFieldLeak") void deleteSelectedTasks() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3621, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        new AsyncTask() {

            public static ChangeQuickRedirect changeQuickRedirect;

            public List<TaskInfo> deleteInBackground(Void... arg0) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 3664, new Class[]{Void[].class}, List.class);
                if (result.isSupported) {
                    return (List) result.result;
                }
                // The background pass walks selectedTasks itself, not a copy, and returns the same
                // list to onTasksDeleted.
                List<TaskInfo> allTasks = selectedTasks;
                for (TaskInfo task : allTasks) {
                    switch (task.state) {
                        case 2:
                        case 4:
                        case 8:
                            fileController.cancelTask(task);
                            break;
                    }
                    task.delete();
                }
                return allTasks;
            }

            @Override
            public Object doInBackground(Object[] objArr) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{objArr}, this, changeQuickRedirect, false, 3667, new Class[]{Object[].class}, Object.class);
                if (result.isSupported) {
                    return result.result;
                }
                return deleteInBackground((Void[]) objArr);
            }

            public void onTasksDeleted(List<TaskInfo> tasks) {
                if (PatchProxy.proxy(new Object[]{tasks}, this, changeQuickRedirect, false, 3665, new Class[]{List.class}, Void.TYPE).isSupported) {
                    return;
                }
                for (TaskInfo task : tasks) {
                    taskAdapter.removeTask(task);
                }
                // The header shows the "none selected" text and select-all is unchecked before
                // edit mode ends.
                selectedCountText.setText(R.string.transport_selectedno);
                selectAllCheckBox.setChecked(false);
                taskAdapter.refreshTasks();
                // Leaves edit mode through onBackPressed, which needs the edit header still
                // visible; otherwise it would call onFinishApp.
                onBackPressed();
                dismissProgress();
            }

            @Override
            public void onPostExecute(Object obj) {
                if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 3666, new Class[]{Object.class}, Void.TYPE).isSupported) {
                    return;
                }
                onTasksDeleted((List<TaskInfo>) obj);
            }

            @Override
            public void onPreExecute() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3663, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                showProgress();
            }
        }.execute(new Void[0]);
    }

    /** Whether the task belongs to the tab currently shown. */
    private boolean isCurrentTab(TaskInfo task) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 3639, new Class[]{TaskInfo.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Direction strings are compared with the enum names; e.g. direction "D" matches only when
        // transferMode is 0, and "U" only when it is 1.
        return ((task.direction.equals(TaskInfo.Direction.D.toString()) && transferMode == 0) || (task.direction
                .equals(TaskInfo.Direction.U.toString()) && transferMode == 1));
    }

    /**
     * Opens a server file fetched for a finished upload, after checking that preview is enabled
     * for the user and that the file allows preview or download.
     */
    private void previewFile(FileEntity fileInfo) {
        if (PatchProxy.proxy(new Object[]{fileInfo}, this, changeQuickRedirect, false, 3635, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        if (!this.fileConfig.isPreviewSupport(ContextBase.userId)) {
            this.appContext.showToast(R.string.preview_forbidden, Toast.LENGTH_SHORT);
            return;
        }
        if (!fileInfo.canPreview() && !fileInfo.canDownload()) {
            this.appContext.showToast(R.string.no_permission_preivew, Toast.LENGTH_SHORT);
            return;
        }
        // Images go to the image viewer; everything else goes to the generic preview route with
        // local opening turned off.
        if (FileTypeUtils.isImageExtension(fileInfo.path)) {
            previewImage(fileInfo);
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("box_intent_preview_file", fileInfo);
            bundle.putBoolean("box_intent_preview_toOpenLocalFile", false);
            ActivityRouter.openFileOrPreview(this.activity, bundle);
        }
        // The file is added to the recent list once either route has been started.
        RecentBrowseHelper.addRecentBrowsedFile(fileInfo);
    }

    /**
     * The image viewer gets a one-item list, so there is nothing to swipe to.
     */
    private void previewImage(FileEntity fileInfo) {
        if (PatchProxy.proxy(new Object[]{fileInfo}, this, changeQuickRedirect, false, 3636, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        ArrayList<FileEntity> images = new ArrayList<FileEntity>();
        images.add(fileInfo);
        PreviewSessionHolder.openPreviewWithList(this.activity, fileInfo, images);
    }

    /**
     * Wires the floating section header above the list: looks up its in-progress and finished
     * variants, routes their buttons to onClick and installs the scroll listener that positions
     * it.
     */
    private void initEditHeader(View contentView) {
        if (PatchProxy.proxy(new Object[]{contentView}, this, changeQuickRedirect, false, 3628, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        this.suspensionBar = (RelativeLayout) contentView.findViewById(R.id.suspension_bar);

        this.edTitleLayout = (LinearLayout) contentView.findViewById(R.id.title_ed);
        this.ingTitleLayout = (LinearLayout) contentView.findViewById(R.id.title_ing);

        this.ingCountText =
                (TextView) this.ingTitleLayout.findViewById(R.id.tv_count_ing);
        this.ingPauseText =
                (TextView) this.ingTitleLayout.findViewById(R.id.tv_pause_all_ing);
        this.ingClearText =
                (TextView) this.ingTitleLayout.findViewById(R.id.tv_clear_all_ing);

        this.edCountText =
                (TextView) this.edTitleLayout.findViewById(R.id.tv_count_ed);
        this.edClearText = (TextView) this.edTitleLayout.findViewById(R.id.tv_clear_ed);

        this.ingClearText.setOnClickListener(this);
        this.ingPauseText.setOnClickListener(this);
        this.edClearText.setOnClickListener(this);

        if (transferMode == 0) {
            this.downloadingLabel =
                    this.activity.getString(R.string.transport_downloading);
            this.downloadedLabel = this.activity.getString(R.string.transport_downloaded);
        } else {
            this.downloadingLabel = this.activity.getString(R.string.transport_uploading);
            this.downloadedLabel = this.activity.getString(R.string.transport_uploaded);
        }
        // Each scroll positions the floating header, refreshes its texts and tracks the 0↔1
        // transitions used by the scroll flags.
        this.listView.setOnScrollListener(new AbsListView.OnScrollListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                    int totalItemCount) {
                if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(firstVisibleItem), Integer.valueOf(visibleItemCount), Integer.valueOf(totalItemCount)}, this, changeQuickRedirect, false, 3670, new Class[]{AbsListView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                TransportNewFragment.this.firstVisibleItem = firstVisibleItem;

                // When every row fits on screen the floating header is hidden and the rest of the
                // listener is skipped.
                if (visibleItemCount == totalItemCount) {
                    suspensionBar.setVisibility(View.GONE);
                } else {
                    suspensionBar.setVisibility(View.VISIBLE);
                }
                if (suspensionBar.getVisibility() != View.VISIBLE) {
                    return;
                }
                // Push the floating header up while the next section header scrolls under it
                View child = listView.getChildAt(firstVisibleItem + 1);
                if (child != null) {
                    // When the next child's top comes within the header's height, the header moves
                    // up by the overlap; e.g. height 48 and top 30 give setY(-18).
                    if (child.getTop() <= suspensionHeight) {
                        suspensionBar.setY(child.getTop() - suspensionHeight);
                    } else {
                        // At the boundary between sections the second child's top decides the
                        // offset in the same way, and otherwise the header sits at 0.
                        if (firstVisibleItem == taskAdapter.getIngCount()) {
                            int y = listView.getChildAt(1).getTop();
                            if (y > suspensionHeight) {
                                suspensionBar.setY(0);
                            } else {
                                suspensionBar.setY(y - suspensionHeight);
                            }
                        } else {
                            suspensionBar.setY(0);
                        }
                    }
                }
                refreshHeaderTexts();
                // Crossing from position 0 to 1 with scrollUpEnabled set clears it, and crossing
                // from 1 back to 0 with scrollDownEnabled set clears that flag.
                if (firstVisibleItem > lastFirstVisibleItem && firstVisibleItem == 1
                        && lastFirstVisibleItem == 0 && scrollUpEnabled) {
                    disableScrollUp();
                }
                if (firstVisibleItem < lastFirstVisibleItem && firstVisibleItem == 0
                        && lastFirstVisibleItem == 1 && scrollDownEnabled) {
                    disableScrollDown();
                }
                // lastFirstVisibleItem changes only when the first visible position changes.
                if (firstVisibleItem == lastFirstVisibleItem) {
                    return;
                }
                lastFirstVisibleItem = firstVisibleItem;
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (PatchProxy.proxy(new Object[]{view, Integer.valueOf(scrollState)}, this, changeQuickRedirect, false, 3669, new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // The header height is taken from its measured size on a scroll-state change, and
                // the pause text is refreshed then too.
                if (suspensionBar != null || suspensionHeight < 1) {
                    suspensionHeight = suspensionBar.getMeasuredHeight();
                    updatePauseAllText();
                }
            }
        });
    }

    /**
     * Asks the media scanner to index the given file.
     */
    public void scanFile(Context context, String path) {
        if (PatchProxy.proxy(new Object[]{context, path}, this, changeQuickRedirect, false, 3640, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // No MIME types and no completion callback are passed, so the scan is fire-and-forget.
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    /**
     * Switches tabs on the calling thread: leaves edit mode, stores the new mode, slides the
     * underline, reads that direction's tasks straight from the database and adds them to the
     * adapter.
     */
    private void switchTab(int tab) {
        if (PatchProxy.proxy(new Object[]{tab}, this, changeQuickRedirect, false, 3641, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (tab == 0) {
            StatLogger.sendLog("page_click", "transport_download");
        } else {
            StatLogger.sendLog("page_click", "transport_download");
        }
        this.closeEditHeader();
        // transferMode is static, so the loader and isCurrentTab see the new tab from here on.
        transferMode = tab;
        this.underLineSlide(transferMode);
        List<TaskInfo> tasks =
                TaskInfo.selectAll(ContextBase.userId, transferMode);

        taskAdapter.setTransferMode(transferMode);
        for (TaskInfo task : tasks) {
            if (transferMode == 1) {
                // Upload tasks get isOnlineTask = 2 before they reach the adapter.
                task.isOnlineTask = 2;
            }
            taskAdapter.addTask(task);
        }
        this.refreshList();
        taskAdapter.reloadTaskIndex();
        // The bottom view and host bottom bar are restored in case the switch happened mid-edit.
        if (this.bottomView.isShowing()) {
            this.bottomView.hide();
            this.activity.showBottomBar();
        }
    }

    /**
     * Slides the underline from the previous tab to the given one; e.g. with the English 107 dp
     * step, moving to tab 1 goes from 0 to 107 dp, then underlineOffset becomes 1.
     */
    private void underLineSlide(int order) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(order)}, this, changeQuickRedirect, false, 3625, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        int start =
                AppUtil.dpToPx(this.activity, this.underlineOffset
                        * (this.underlineWidth + this.underlineGap));
        int end =
                AppUtil.dpToPx((Context) this.activity, (float) ((this.underlineWidth + this.underlineGap)
                        * order));
        TranslateAnimation animation = new TranslateAnimation(start, end, 0, 0);
        animation.setDuration(200);
        // Fill-after keeps the line at its end offset, since the view's layout position itself
        // never moves.
        animation.setFillAfter(true);

        this.underlineView.startAnimation(animation);

        this.underlineOffset = order;
    }

    /**
     * Static so it holds no fragment reference; it reads the static transferMode at load time and
     * returns that direction's tasks for the current user.
     */
    public static class TaskListLoader extends AsyncTaskLoader {

        public static ChangeQuickRedirect changeQuickRedirect;

        public TaskListLoader(Context context) {
            super(context);
        }

        @Override
        public Object loadInBackground() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3687, new Class[0], Object.class);
            if (result.isSupported) {
                return result.result;
            }
            return loadTaskList();
        }

        public List<TaskInfo> loadTaskList() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3686, new Class[0], List.class);
            if (result.isSupported) {
                return (List) result.result;
            }
            return TaskInfo.selectAll(ContextBase.userId, transferMode);
        }
    }

    /**
     * Stores the task for onActivityResult and opens the offline menu with its name, icon and
     * folder flag, with no transition animation.
     */
    @Override
    public void showOfflineMenu(TaskInfo task, int subMenu, Bitmap fileIcon) {
        if (PatchProxy.proxy(new Object[]{task, Integer.valueOf(subMenu), fileIcon}, this, changeQuickRedirect, false, 3604, new Class[]{TaskInfo.class, Integer.TYPE, Bitmap.class}, Void.TYPE).isSupported) {
            return;
        }
        this.task = task;
        Intent intent = new Intent(this.activity, OfflineListMenuActivity.class);
        intent.putExtra("box_intent_pull_down_menu_data", task.getFullFileName());
        intent.putExtra("box_intent_pull_down_menu_data_bitmap", fileIcon);

        try {
            intent.putExtra("BOX_INTENT_PULL_DOWN_MENU_IS_DIR", task.isFolderTask == 1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Started from the fragment so the result comes back to this fragment's onActivityResult.
        this.startActivityForResult(intent, 1);
        this.activity.overridePendingTransition(0, 0);
    }

    /**
     * Only uploads have a remote folder to open: MainActivity is started with a FileEntity built
     * from the task's path type, remote path, prefix neid and source.
     */
    @Override
    public void openLocation(TaskInfo task) {
        if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 3605, new Class[]{TaskInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (task.direction.equals(TaskInfo.Direction.U.toString())) {
            Intent intent = new Intent(this.activity, MainActivity.class);
            FileEntity folder = new FileEntity();
            folder.pathType = task.path_type;
            folder.path = task.remote_path;
            folder.prefix_neid = task.prefix_neid;
            folder.from = task.from;
            intent.putExtra("location_folder", folder);
            this.startActivity(intent);
        }
    }

    /**
     * Sets the adapter's direction, adds the loaded tasks, redraws and rebuilds the adapter's
     * index.
     */
    public void applyLoadedTasks(Loader<List<TaskInfo>> loader, List<TaskInfo> tasks) {
        if (PatchProxy.proxy(new Object[]{loader, tasks}, this, changeQuickRedirect, false, 3614, new Class[]{Loader.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.taskAdapter.setTransferMode(transferMode);
        for (TaskInfo task : tasks) {
            this.taskAdapter.addTask(task);
        }
        this.refreshList();
        this.taskAdapter.reloadTaskIndex();
    }

    /**
     * Receives the bottom bar's actions while in edit mode and shows or hides its container frame
     * with it.
     */
    class BottomMenuListener implements LongPressTransportShowBottomView.TransportMenuListener {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onDelete() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3683, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // A confirmation is asked whenever the adapter has any in-progress task, whether or
            // not any of them is selected; otherwise deletion starts at once.
            if (TransportNewFragment.this.taskAdapter.getIngCount() > 0) {
                Dialogs.showConfirm(TransportNewFragment.this.activity, R.string.info,
                        R.string.transport_delete_info, new Dialogs.ConfirmCallback() {

                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onPositive() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3685, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                deleteSelectedTasks();
                                StatLogger.sendLogforOnclickTransport("delete");
                            }

                            @Override
                            public void onNegative() {
                            }
                        });
            } else {
                deleteSelectedTasks();
                StatLogger.sendLogforOnclickTransport("delete");
            }
        }

        /**
         * Refreshes the offline copies of the selected tasks: one goes through the file helper,
         * several go to FileBrowserManager as a copied list, and edit mode then ends.
         */
        @Override
        public void onUpdate() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3684, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            if (TransportNewFragment.this.selectedTasks == null
                    || TransportNewFragment.this.selectedTasks.size() == 0) {
                return;
            }
            if (TransportNewFragment.this.selectedTasks.size() == 1) {
                FileEntity fileInfo =
                        FileEntityHelper.fromOfflineFile(OfflineFileConverter.convert(
                                TransportNewFragment.this.selectedTasks.get(0)));
                TransportNewFragment.this.fileController.refreshOffline(fileInfo);
            } else {
                ArrayList<TaskInfo> taskList =
                        new ArrayList<TaskInfo>(TransportNewFragment.this.selectedTasks);
                FileBrowserManager.getInstance().refreshOfflineTasks(taskList);
            }
            TransportNewFragment.this.onBackPressed();
        }

        @Override
        public void onShow() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3681, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            TransportNewFragment.this.bottomFrame.setVisibility(View.VISIBLE);
        }

        @Override
        public void onDismiss() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3682, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            TransportNewFragment.this.bottomFrame.setVisibility(View.GONE);

        }
    }

}
