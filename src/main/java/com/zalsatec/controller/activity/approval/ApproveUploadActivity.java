/*
 * Runs the screen where a user stages uploads for an approval request and then submits it: files
 * are sent into a target folder, the resulting upload tasks are listed, and the approval is
 * committed with a comment. Intent extras supply the approval ids, the target folder and,
 * optionally, a JSON array of files already picked. When no folder is passed, its metadata is
 * fetched by node id and stored tasks are built from that array. The activity listens to
 * TransmissionManager, and state changes update the TaskAdapter and rebuild the list from the
 * stored tasks, which also decides whether the next button is enabled. The next button loads
 * approvers into PrivateLinkApprovalMenu, whose onApprovalInfo callback commits the task and
 * closes the screen.
 */
package com.zalsatec.controller.activity.approval;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valdenex.filez.R;
import com.zalsatec.basecontroller.helper.PermissionHelper;
import com.zalsatec.basecontroller.helper.FileOperationHelperBase;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.EditDataRecord;
import com.zalsatec.baselibrary.model.trans.TaskInfo;
import com.zalsatec.baselibrary.model.trans.TaskListener;
import com.zalsatec.baselibrary.navigation.ActivityRouter;
import com.zalsatec.baselibrary.util.AppUtil;
import com.zalsatec.baselibrary.util.FileHashUtils;
import com.zalsatec.baselibrary.util.FileTypeUtils;
import com.zalsatec.baselibrary.util.FileSizeUtil;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.NameValidator;
import com.zalsatec.baseview.PrivateLinkApprovalMenu;
import com.zalsatec.controller.BaseFragmentActivity;
import com.zalsatec.basemodel.TaskInfoConverter;
import com.zalsatec.listener.collection.CollectionActionListener;
import com.zalsatec.transmission.client.TransmissionManager;
import com.zalsatec.view.TaskAdapter;
import com.zalsatec.view.menu.UploadMenuPopup;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.File;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApproveUploadActivity extends BaseFragmentActivity implements TaskListener, PrivateLinkApprovalMenu.ApprovalInfoListener {
    /**
     * Consulted by every PatchProxy.proxy guard in this class; whenever the proxy reports
     * isSupported, the method returns the proxy's result and skips its own body. Each anonymous
     * class below declares its own copy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared transfer manager; this activity registers as its listener in onCreate and unregisters
     * in onDestroy, and the callbacks post adapter work through runOnUiThread rather than touching
     * the list directly.
     */
    public TransmissionManager mTransmissionManager;
    /**
     * Holds the task rows; refreshTaskList rebuilds it from the database, and its counts gate both
     * the next button and the 200-task limit of the upload options.
     */
    private TaskAdapter adapter = null;
    private ListView transportListView;
    private View emptyView;
    private ImageView uploadMoreButton;
    private TextView nextButton;
    private ImageButton backButton;
    private PrivateLinkApprovalMenu approvalMenu;
    /**
     * Shown only around the task deletion in onDestroy; initViews makes it impossible to cancel by
     * back or outside taps.
     */
    private Dialog loadingDialog;
    /**
     * Sends the folder metadata, approver list and approval commit requests used by this screen.
     */
    private FileOperationHelperBase requestClient;
    private UploadOptionListener uploadMenuListener;
    /**
     * Node id of the upload folder, used only when no folder entity arrives in the intent; it is
     * -1 when the extra is absent.
     */
    private long approveNeid;
    /**
     * Selection mode passed to TaskInfo.selectAll and checked by isRelevantTask; it starts at 1
     * and this class never reassigns it.
     */
    private static int taskMode = 1;
    /**
     * Upload destination, taken from the intent or filled in by loadTargetFolder's callback; every
     * upload option reads its path, type and ids from it.
     */
    private FileEntity targetFolder;
    /**
     * When true, which is the default, onCreate clears the stored tasks and, if a folder is
     * already known, immediately opens the chooser picked by uploadType.
     */
    private boolean callUploadPage = true;
    /**
     * JSON array of files already picked; createUploadTasks turns it into stored upload tasks once
     * the folder has been fetched.
     */
    private String fileArrayJson;
    /**
     * Approval task that onApprovalInfo commits; -1 when the extra is absent.
     */
    private int taskId;
    /**
     * Identifies the approval whose approvers the next button loads; -1 when the extra is absent.
     */
    private int approveId;

    /**
     * Picks the chooser opened on entry; its values do not match the request codes the choosers
     * use, e.g. type 1 opens request code 3 and type 3 opens request code 1, while -1 or any other
     * value opens none.
     */
    private int uploadType;

    /**
     * Turns a string of seconds since the epoch into text by appending "000" so the digits become
     * milliseconds, e.g. "90" becomes 90000 ms, 90 seconds after the epoch, formatted in the
     * default time zone. A null, empty or literal "null" input gives "", a null or empty pattern
     * falls back to yyyy-MM-dd HH:mm:ss, and non-digit input makes Long.valueOf throw
     * NumberFormatException.
     */
    public static String timeStamp2Date(String timestampString, String formats) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{timestampString, formats}, null, changeQuickRedirect, true, 3446, new Class[]{String.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        if (timestampString == null || timestampString.isEmpty() || timestampString.equals("null")) {
            return "";
        }
        String formatString = "yyyy-MM-dd HH:mm:ss";

        if (formats != null && !formats.isEmpty()) {
            formatString = formats;
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(formatString);
        return dateFormat.format(new java.sql.Date(Long.valueOf(timestampString + "000").longValue()));
    }

    /**
     * Posts notifyDataSetChanged to the UI thread so transfer callbacks can call it from any
     * thread.
     */
    public void notifyAdapterDataChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3448, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3464, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Called by the approval menu with the chosen approvers and a comment; only the comment is
     * sent, together with taskId. The activity finishes whatever the response says, and the toast
     * appears only when the success flag is true.
     */
    @Override
    public void onApprovalInfo(List<FileEntity> usrs, String comment) {
        if (PatchProxy.proxy(new Object[]{usrs, comment}, this, changeQuickRedirect, false, 3451, new Class[]{List.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        requestClient.approveUpdateTaskCommit(this.taskId, comment, new FileOperationHelperBase.CommitCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCommitResult(JSONObject response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 3465, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                // optBoolean yields false for a missing key, so a response without the flag closes
                // the screen with no toast.
                if (response.optBoolean("success")) {
                    Toast.makeText(ApproveUploadActivity.this, R.string.text_approve_desc_commit, Toast.LENGTH_SHORT).show();
                }
                ApproveUploadActivity.this.finish();
            }
        });
    }

    /**
     * Back first closes an open approval menu; only a press with the menu hidden leaves the
     * screen.
     */
    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3443, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.approvalMenu.isShowing()) {
            this.approvalMenu.toggleMenu();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3436, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden on entry and pans the window rather than resizing it when the
        // keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        setContentView(R.layout.layout_activity_approve_upload);
        mTransmissionManager = TransmissionManager.getInstance();
        mTransmissionManager.addListener(this);
        requestClient = new FileOperationHelperBase(this);
        // Each extra has a fallback: -1 for the ids and the type, true for callUploadPage, and
        // null for the file array and the folder.
        approveNeid = getIntent().getLongExtra("box_intent_approve_upload_neid", -1);
        taskId = getIntent().getIntExtra("box_intent_approve_upload_taskid", -1);
        approveId = getIntent().getIntExtra("box_intent_approve_id", -1);
        fileArrayJson = getIntent().getStringExtra("box_intent_approve_upload_file_array");
        callUploadPage = getIntent().getBooleanExtra("box_intent_approve_call_upload_page", true);
        uploadType = getIntent().getIntExtra("box_intent_approve_upload_type", -1);

        // Passing a folder here makes loadTargetFolder skip its metadata request, and with it the
        // building of tasks from fileArrayJson.
        targetFolder = (FileEntity) getIntent().getSerializableExtra("box_intent_approve_upload_targetfloder");
        uploadMenuListener = new ApproveUploadActivity.UploadOptionListener();
        // Views must exist before loadTargetFolder, because its callback ends in refreshTaskList,
        // which uses the adapter and the next button.
        initViews();
        loadTargetFolder();
        if (callUploadPage) {
            // Opening an upload page wipes every task selectAll returns for this user and mode, so
            // the list starts empty.
            List<TaskInfo> undoTasks = TaskInfo.selectAll(ContextBase.userId, taskMode, 1);
            Iterator<TaskInfo> iterator = undoTasks.iterator();

            while (iterator.hasNext()) {
                TaskInfo task = iterator.next();
                task.delete();
            }
            // Without a folder from the intent no chooser opens here; loadTargetFolder fetches the
            // folder and creates tasks from the file array instead.
            if (targetFolder != null) {
                if(uploadType==1){//上传图片
                    this.uploadMenuListener.onUploadPicOrVideo();
                }
                if(uploadType==4){//上传文件夹
                    this.uploadMenuListener.onUploadFolder();
                }
                if(uploadType==2){//上传相机
                    this.uploadMenuListener.onUploadCamera();
                }
                if(uploadType==3){//上传文件
                    this.uploadMenuListener.onUploadFile();
                }
            }
        }
    }

    /**
     * Unregisters first so no transfer callback arrives during teardown, then deletes every task
     * listed for this user and mode while the loading dialog is up, so tasks staged on this screen
     * do not outlast it.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3442, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        this.mTransmissionManager.removeListener(this);

        List<TaskInfo> allTask = TaskInfo.selectAll(ContextBase.userId, taskMode, 1);
        loadingDialog.show();
        for (TaskInfo task : allTask) {
            task.delete();
        }
        loadingDialog.dismiss();
    }

    /**
     * Progress ticks update only the matching row instead of reloading the whole list as
     * onStateChanged does; the row update and the notify are queued as two separate UI-thread
     * messages, in that order.
     */
    @Override
    public void onProgressChanged(TaskInfo task) {
        if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 3447, new Class[]{TaskInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (this.isRelevantTask(task)) {
            this.runOnUiThread(() -> adapter.updateTask(task));
            this.notifyAdapterDataChanged();
        }
    }

    /**
     * Reloads the list each time the screen becomes visible again, for example after returning
     * from a chooser.
     */
    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3439, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
        this.refreshTaskList();
    }

    /**
     * Reacts to task state codes: 32 removes the row and returns early without a list reload; 16
     * stamps the completion time and handles the finished file; 64 shows the error text when it is
     * the lock-by-other error. Every case but 32 then updates the row and reloads the whole list
     * on the UI thread.
     */
    @Override
    public void onStateChanged(TaskInfo task) {
        if (PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 3444, new Class[]{TaskInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (task.state == 32) {
            if (this.isRelevantTask(task)) {
                this.runOnUiThread(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3462, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        adapter.removeTask(task);
                        adapter.refreshTasks();
                        adapter.notifyDataSetChanged();
                    }
                });
            }
            return;
        }
        if (task.state == 16) {
            // Seconds come from integer division, e.g. 1234567 ms gives "1234", which
            // timeStamp2Date turns back into 1234000 ms, so sub-second precision is lost; the
            // empty pattern selects the default format.
            task.completedTime = this.timeStamp2Date(String.valueOf(System.currentTimeMillis() / 1000), "");
            task.update();
            // For downloads, an image goes to the media scanner; an office, text, PDF, audio or
            // media file is recorded with its hash, but only when it is a current-version
            // download; any other type keeps just the timestamp.
            if (task.direction.equals(TaskInfo.Direction.D.toString())) {
                if (!FileTypeUtils.isOfficeExtension(task.id) && !FileTypeUtils.isTxtExtension(task.id) && !FileTypeUtils.isPDFExtension(task.id) && !FileTypeUtils.isAudioExtension(task.id) && !FileTypeUtils.isMediaExtension(task.id)) {
                    if (FileTypeUtils.isImageExtension(task.id)) {
                        String local2Img = task.id;
                        final String absolutePath = PreferenceStore.getInstance().getDownloadPosition(ContextBase.userId);
                        // Current-version images live under the download root plus path_type plus
                        // task id; older versions get their path from
                        // getPastVersionDownloadPosition.
                        if(task.is_oldversion_download==0){
                            this.scanFileAsync(ContextBase.getInstance(), absolutePath + "/" + task.path_type + local2Img);
                        }else{
                            this.scanFileAsync(ContextBase.getInstance(), absolutePath + "/" + PreferenceStore.getInstance().getPastVersionDownloadPosition(task.path_type, task.version, task.remote_path));
                        }
                    }
                } else if (task.is_oldversion_download == 0) {
                    String local2Office = task.id;
                    final String absolutePath = PreferenceStore.getInstance().getDownloadPosition(ContextBase.userId);
                    // task.id may already hold the absolute path; the download root and path type
                    // are prefixed only when it does not contain the root.
                    if (!task.id.contains(absolutePath)) {
                        local2Office = absolutePath + "/" + task.path_type + task.id;
                    }
                    File officeFile = new File(local2Office);
                    // A missing file skips the record; when the file exists, the hash stored with
                    // the converted record comes from FileHashUtils on that local file.
                    if (officeFile.exists()) {
                        EditDataRecord fp = TaskInfoConverter.convert(task);
                        fp.hash = FileHashUtils.getFileHash(officeFile);
                        fp.save();
                    }
                }
            } else {
                // Uploads overwrite the timestamp saved above with the fixed completed label and
                // save again, so finished upload rows show that label instead of a time.
                task.completedTime = getResources().getString(R.string.approve_upload_state_completed);
                task.update();
            }
        } else if (task.state == 64) {
            // The constant comes first in equals so a null error does not throw.
            if (TaskInfo.TRANS_ERROR_LOCK_BY_OTHER.equals(task.error)) {
                this.runOnUiThread(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3463, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        Toast.makeText(ApproveUploadActivity.this, task.error, Toast.LENGTH_LONG).show();
                    }
                });
            }
        }
        if (this.isRelevantTask(task)) {
            this.runOnUiThread(() -> adapter.updateTask(task));
            this.notifyAdapterDataChanged();
        }

        // The full reload runs after the row update is queued, so the next button's enabled state
        // reflects the new task state.
        final ApproveUploadActivity activity = this;
        activity.runOnUiThread(() -> activity.refreshTaskList());
    }

    /**
     * Asks the media scanner to index one file by broadcasting its URI; it returns at once without
     * waiting for the scan.
     */
    public void scanFileAsync(Context ctx, String filePath) {
        if (PatchProxy.proxy(new Object[]{ctx, filePath}, this, changeQuickRedirect, false, 3445, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        Uri contentUri = AppUtil.getFileUri(this, new File(filePath));
        scanIntent.setData(contentUri);
        ctx.sendBroadcast(scanIntent);
    }

    /**
     * Builds a fresh upload menu on each call, wired to uploadMenuListener, and drops it below the
     * anchor, shifted right by half the anchor's layout width.
     */
    public void showHeaderPopwindow(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3450, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        UploadMenuPopup window = new UploadMenuPopup(this);
        window.setMenuListener(this.uploadMenuListener);
        window.initMenuItems();
        // Zero dp converts to zero pixels, so the menu has no vertical offset.
        int yDis = AppUtil.dpToPx(this, 0.0F);

        if (!window.isShowing()) {
            window.showAsDropDown(v, v.getLayoutParams().width / 2, yDis);
        } else {
            window.dismiss();
        }
    }

    /**
     * Asks for camera access first and, only once that is granted, for storage write access; the
     * chooser opens only after both grants, and a denial opens nothing from here.
     */
    private void requestCameraPermission() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3452, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        PermissionHelper.getInstance().requestPermission(this, R.string.permission_prompt_message_camera, "android.permission.CAMERA", new PermissionHelper.PermissionGrantCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onGranted() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3466, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                PermissionHelper.getInstance().requestPermission(ApproveUploadActivity.this, R.string.permission_prompt_message_storage, "android.permission.WRITE_EXTERNAL_STORAGE", new PermissionHelper.PermissionGrantCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onGranted() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3467, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        openUploadPathChooser();
                    }
                });
            }
        });
    }

    /**
     * Opens the upload position chooser with request code 2, the code used by the camera option,
     * passing the target folder as the parent.
     */
    private void openUploadPathChooser() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3453, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("parent_file", this.targetFolder);
        bundle.putInt("box_intent_approve_task_approve", 1);//审批
        bundle.putBoolean("box_intent_approve_chose_upload_path_bar", false);//false为审批选择路径的上传
        ActivityRouter.openUploadPositionChooser(this, bundle, 2);
    }

    /**
     * Does nothing when the intent supplied a folder; otherwise it fetches metadata for
     * approveNeid as a "share_in" entry, stores the resulting entity, and only then builds tasks
     * from the file array.
     */
    private void loadTargetFolder() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3438, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.targetFolder == null) {
            FileEntity into_params = new FileEntity();
            into_params.neid = this.approveNeid;
            into_params.pathType = "share_in";
            requestClient.getMetadataPageInfo(into_params, new FileOperationHelperBase.MetadataPageInfoCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(JSONObject response) {
                    if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 3457, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    targetFolder = FileEntity.fromJson(response);
                    targetFolder.saveOrUpdate();
                    createUploadTasks();
                }
            });
        }
    }

    private void refreshTaskList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3440, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The list is rebuilt from the database each time rather than patched, so it always
        // mirrors the stored tasks.
        // TaskAdapter's section headers follow its sections, so clearing the tasks clears them too.
        this.adapter.clearTasks();
        List<TaskInfo> allTask = TaskInfo.selectAll(ContextBase.userId, taskMode, 1);

        for (TaskInfo task : allTask) {
            this.adapter.addTask(task);
        }

        this.notifyAdapterDataChanged();
        this.adapter.rebuildSections();

        // Next is enabled only when the list has rows and none is still in progress: 3 rows with 1
        // in progress disables it, 3 finished rows enable it, and 0 rows disables it through the
        // second check.
        if (this.adapter.getIngCount() == 0) {
            this.nextButton.setEnabled(true);
        } else {
            this.nextButton.setEnabled(false);
        }

        if (this.adapter.getCount() == 0) {
            this.nextButton.setEnabled(false);
        }
    }

    /**
     * Binds the views, puts the adapter in transfer mode 1 with an empty view, and prepares the
     * loading dialog; it must run before any refreshTaskList, which uses the adapter and
     * nextButton.
     */
    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3441, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ContextBase.getInstance();
        this.transportListView = (ListView) this.findViewById(R.id.transport_listview);
        this.adapter = new TaskAdapter(this);
        this.adapter.setTransferMode(1);
        this.emptyView = this.findViewById(R.id.empty_view);
        this.uploadMoreButton = (ImageView) this.findViewById(R.id.iv_upload_more);
        RelativeLayout next = (RelativeLayout) this.findViewById(R.id.rel_next);
        this.nextButton = (TextView) this.findViewById(R.id.tv_next);
        this.approvalMenu = (PrivateLinkApprovalMenu) this.findViewById(R.id.linkApprovalMenu);
        this.approvalMenu.setOnApprovalInfoListener(this);
        this.backButton = (ImageButton) this.findViewById(R.id.back);
        this.loadingDialog = new Dialog(this, R.style.noback_dialog);
        this.loadingDialog.setContentView(R.layout.loading_dialog_content_view);
        this.loadingDialog.setOwnerActivity(this);
        this.loadingDialog.setCancelable(false);
        this.loadingDialog.setCanceledOnTouchOutside(false);
        this.transportListView.setAdapter(this.adapter);
        this.transportListView.setEmptyView(this.emptyView);
        this.uploadMoreButton.setVisibility(View.VISIBLE);
        this.uploadMoreButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3458, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                showHeaderPopwindow(uploadMoreButton);
            }
        });
        this.backButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3459, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                finish();
            }
        });
        this.nextButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3460, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Next fetches the approvers for approveId and opens the menu with the response's
                // "result" array; the menu later reports the choice through onApprovalInfo.
                requestClient.approveGetUsers(approveId, 1, new FileOperationHelperBase.UsersCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onUsersLoaded(JSONObject response) {
                        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 3461, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        approvalMenu.setApprovalUsrsInfo(response.optJSONArray("result"));
                        approvalMenu.toggleMenu();
                    }
                });
            }
        });
    }

    /**
     * Turns each entry of fileArrayJson into a stored upload task aimed at targetFolder, then
     * reloads the list. An empty string adds nothing, and malformed JSON throws before the loop,
     * so no task is inserted and the reload is skipped.
     */
    private void createUploadTasks() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3437, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!NameValidator.isEmpty(this.fileArrayJson)) {
            try {
                List<FileEntity> fileList = FileEntity.fromJsonArray(new JSONArray(this.fileArrayJson));
                for (FileEntity fp : fileList) {
                    TaskInfo task = new TaskInfo();
                    // The local path doubles as the task id, which onStateChanged later checks by
                    // extension.
                    task.id = fp.path;
                    task.direction = TaskInfo.Direction.U.toString();
                    task.local_path = fp.path;
                    task.remote_path = this.targetFolder.path;
                    // Tasks are inserted already in state 16, the code onStateChanged treats as
                    // finished, and carry the completed label instead of a time.
                    task.state = 16;
                    task.time = System.currentTimeMillis();
                    task.uid = ContextBase.userId;
                    task.path_type = this.targetFolder.pathType;
                    task.from = this.targetFolder.from;
                    task.prefix_neid = this.targetFolder.prefix_neid;
                    task.neid = this.targetFolder.neid;
                    task.nsid = this.targetFolder.nsid;
                    task.length = fp.bytes;
                    task.completedTime = this.getResources().getString(R.string.approve_upload_state_completed);
                    task.isApprove = 1;
                    task.insert();
                }
                refreshTaskList();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    // Downloads count only in download mode (0), uploads only in upload mode (1)
    private boolean isRelevantTask(TaskInfo task) {
        // Because taskMode stays 1 in this class, this returns true only for upload-direction
        // tasks; the direction is compared as text with Direction.toString().
        PatchProxyResult result = PatchProxy.proxy(new Object[]{task}, this, changeQuickRedirect, false, 3449, new Class[]{TaskInfo.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        return task.direction.equals(TaskInfo.Direction.D.toString()) && taskMode == 0 || task.direction.equals(TaskInfo.Direction.U.toString()) && taskMode == 1;
    }

    /**
     * Both bottom-button hooks required by the parent types do nothing here.
     */
    @Override
    public void startBottomButtonToDisplay() {

    }

    @Override
    public void finishBottomButtonDisplaying() {

    }

    /**
     * Serves both the header menu and the entry dispatch in onCreate. Each upload action stops
     * with a toast once the adapter holds 200 or more tasks; otherwise it opens the chooser with
     * its own request code: file 1, camera 2, pictures or video 3, folder 4.
     */
    private class UploadOptionListener implements CollectionActionListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        UploadOptionListener() {
        }

        @Override
        public void onUploadFile() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3469, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // 199 tasks still opens the chooser, while 200 shows the toast; the current count is
            // also passed on as currentFileListSize.
            if (adapter.getTotalCount() >= 200) {
                ContextBase.getInstance().showToast(R.string.transport_error_need_approve, Toast.LENGTH_LONG);
                return;
            }
            // Only the first mount point returned is offered, and the chooser is told the location
            // is not on the SD card.
            String exterPath = FileSizeUtil.getMountPoints(ApproveUploadActivity.this).get(0);
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_sdcard", false);
            bundle.putString("remote_url", targetFolder.path);
            bundle.putString("path_type", targetFolder.pathType);
            bundle.putString("mount_point", exterPath);
            bundle.putLong("currentDir_neid", targetFolder.neid);
            bundle.putSerializable("box_intent_fileentity", targetFolder);
            bundle.putInt("currentFileListSize", adapter.getTotalCount());
            bundle.putInt("box_intent_approve_task_approve", 1);//审批
            bundle.putBoolean("box_intent_approve_chose_upload_path_bar", false);//false为审批选择路径的上传
            ActivityRouter.openUploadPositionChooser(ApproveUploadActivity.this, bundle, 1);
        }

        @Override
        public void onUploadPicOrVideo() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3468, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            if (adapter.getTotalCount() >= 200) {
                ContextBase.getInstance().showToast(R.string.transport_error_need_approve, Toast.LENGTH_LONG);
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("remote_url", targetFolder.path);
            bundle.putString("path_type", targetFolder.pathType);
            bundle.putLong("currentDir_neid", targetFolder.neid);
            bundle.putSerializable("box_intent_fileentity", targetFolder);
            bundle.putInt("currentFileListSize", adapter.getTotalCount());
            bundle.putInt("box_intent_approve_task_approve", 1);//审批
            bundle.putBoolean("box_intent_approve_chose_upload_path_bar", false);//false为审批选择路径的上传
            ActivityRouter.openUploadPositionChooser(ApproveUploadActivity.this, bundle, 3);

        }

        @Override
        public void onUploadCamera() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3470, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            if (adapter.getTotalCount() >= 200) {
                ContextBase.getInstance().showToast(R.string.transport_error_need_approve, Toast.LENGTH_LONG);
                return;
            }
            // From Android 6.0 on, camera and storage access need runtime grants, so those are
            // requested first; older versions open the chooser directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestCameraPermission();
            } else {
                openUploadPathChooser();
            }
        }

        public void onUploadFolder() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3471, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            if (adapter.getTotalCount() >= 200) {
                ContextBase.getInstance().showToast(R.string.transport_error_need_approve, Toast.LENGTH_LONG);
                return;
            }

            Bundle params = new Bundle();
            params.putString("remote_url", targetFolder.path);
            params.putString("path_type", targetFolder.pathType);
            params.putLong("currentDir_neid", targetFolder.neid);
            params.putSerializable("box_intent_fileentity", targetFolder);
            params.putInt("currentFileListSize", adapter.getTotalCount());
            params.putInt("box_intent_approve_task_approve", 1);//审批
            params.putBoolean("box_intent_approve_chose_upload_path_bar", false);//false为审批选择路径的上传
            ActivityRouter.openUploadPositionChooser(ApproveUploadActivity.this, params, 4);

        }

        /**
         * The remaining menu callbacks do nothing on this screen.
         */
        @Override
        public void onCollection() {
        }

        @Override
        public void onDownload() {
        }

        @Override
        public void onShare() {
        }

        @Override
        public void onCancelCollection() {
        }

        @Override
        public void onComment() {
        }

        @Override
        public void onSetSort() {
        }

        @Override
        public void onDelete() {
        }

        @Override
        public void onNewNote() {
        }

        @Override
        public void onNewFolder() {
        }

        @Override
        public void onNewTemplateFolder() {
        }

        @Override
        public void onNewTxt() {
        }

        @Override
        public void onCancelOffline() {
        }

        @Override
        public void onUpdateOffline() {
        }

        @Override
        public void onShow() {
        }

        @Override
        public void onDismiss() {
        }
    }
}
