/*
 * Provides a bar with a destination-path row and a confirm button for choosing where to upload
 * files and starting the upload. Tapping the row opens ChoseUploadPathActivity for a result. The
 * host then passes the chosen folder to setDestFile, which shows its display name and enables the
 * button only if the controller allows uploads there. Tapping confirm checks the network first. In
 * picture mode it builds upload tasks from the checked items itself. Otherwise it hands the
 * destination to the UploadListener. The context must be an Activity, and the setters must be
 * called before confirm is tapped.
 */
package com.zalsatec.uploadmodule.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalsatec.basecontroller.RepeatFileUploadHelper;
import com.zalsatec.basecontroller.helper.FileOperationHelperBase;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.PreviewFileInfo;
import com.zalsatec.baselibrary.model.trans.TaskInfo;
import com.zalsatec.baselibrary.util.AppUtil;
import com.zalsatec.baselibrary.util.common.NetworkUtils;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.uploadmodule.R;
import com.zalsatec.uploadmodule.controller.activity.ChoseUploadPathActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class ChoseUploadPathBar extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A value of 1 turns on the 200-file pending limit in startUpload and is copied into each
     * task's isApprove.
     */
    private int approveMode;
    private Activity activity;
    private FileEntity destFile;
    private RelativeLayout uploadPathLayout;
    private TextView uploadPathText;
    private Button sureButton;
    private FileOperationHelperBase uploadController;
    /**
     * Chooses what the confirm button does: build tasks here when true, or delegate to
     * uploadListener when false.
     */
    private boolean picUpload = false;
    private boolean thirdUpload = false;
    /**
     * Count already pending, added to the selection size for the approval limit.
     */
    private int pendingCount;
    /**
     * Starts empty, so getSelectedItems returns an empty list until setItems is called.
     */
    private List<? extends PreviewFileInfo> items = new ArrayList();
    /**
     * Forwarded as an extra to the path chooser.
     */
    private ArrayList<String> sharePaths = new ArrayList<>();
    private UploadListener uploadListener;

    public ChoseUploadPathBar(Context context) {
        super(context);
        PreferenceStore.getInstance();
        initViews(context);
    }

    public ChoseUploadPathBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        PreferenceStore.getInstance();
        initViews(context);
    }

    public ChoseUploadPathBar(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        PreferenceStore.getInstance();
        initViews(context);
    }

    /**
     * Builds a new list of only the checked entries, kept in the same order as items; the items
     * list itself is not changed.
     */
    public List<PreviewFileInfo> getSelectedItems() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8516, new Class[0], List.class);
        if (result.isSupported) {
            return (List) result.result;
        }
        ArrayList checkedItems = new ArrayList();
        for (PreviewFileInfo previewFileInfo : this.items) {
            if (previewFileInfo.isChecked()) {
                checkedItems.add(previewFileInfo);
            }
        }
        return checkedItems;
    }

    public boolean isThirdUpload() {
        return this.thirdUpload;
    }

    /**
     * Example: pending 150, approveState 1 and 60 selected files gives 210, above 200, so
     * startUpload rejects the upload.
     */
    public void setApproveState(int pending, int approveState) {
        this.pendingCount = pending;
        this.approveMode = approveState;
    }

    /**
     * Enables or disables the confirm button; the name of the argument aside, visibility is not
     * touched.
     */
    public void setButtonEnable(boolean visibility) {
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(visibility ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8517, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            this.sureButton.setEnabled(visibility);
        }
    }

    public void setItems(List<? extends PreviewFileInfo> items) {
        this.items = items;
    }

    /**
     * The argument must be non-null because its path and pathType are read straight away; setting
     * the destination also re-evaluates whether confirm is enabled.
     */
    public void setDestFile(FileEntity fileEntity) {
        if (!PatchProxy.proxy(new Object[]{fileEntity}, this, changeQuickRedirect, false, 8514, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
            this.destFile = fileEntity;
            this.uploadPathText.setText(AppUtil.getPathDisplayName(this.activity, this.destFile.path, this.destFile.pathType));
            if (this.uploadController.canUploadFile(this.destFile)) {
                setButtonEnable(true);
            } else {
                setButtonEnable(false);
            }
        }
    }

    public void setIsPicUpload(boolean isPic) {
        this.picUpload = isPic;
    }

    public void setSharePathList(ArrayList<String> list) {
        this.sharePaths = list;
    }

    public void setThirdUpload(boolean isThirdUpload) {
        this.thirdUpload = isThirdUpload;
    }

    public void setUploadOperationListenr(UploadListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    public void setUploadPathEnable(boolean isEnable) {
        if (!PatchProxy.proxy(new Object[]{Byte.valueOf(isEnable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 8519, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            this.uploadPathLayout.setEnabled(isEnable);
        }
    }

    /**
     * Applies to the whole path row layout, not only the text view.
     */
    public void setUploadPathTextVisibility(int visibility) {
        if (!PatchProxy.proxy(new Object[]{Integer.valueOf(visibility)}, this, changeQuickRedirect, false, 8518, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            this.uploadPathLayout.setVisibility(visibility);
        }
    }

    private void initViews(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 8513, new Class[]{Context.class}, Void.TYPE).isSupported) {
            // A non-Activity context throws ClassCastException; the activity is needed for
            // startActivityForResult and finish.
            this.activity = (Activity) context;
            this.uploadController = new FileOperationHelperBase(this.activity, null);
            // Inflating into this view must come before the findViewById lookups below, which
            // would otherwise return null.
            View.inflate(context, R.layout.layout_incloude_chose_upload_path, this);
            this.uploadPathLayout = (RelativeLayout)findViewById(R.id.rel_upload_path);
            this.uploadPathText = (TextView)findViewById(R.id.tv_upload_path);
            this.sureButton = (Button)findViewById(R.id.sure);
            this.uploadPathLayout.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8520, new Class[]{View.class}, Void.TYPE).isSupported) {
                        Intent intent = new Intent(ChoseUploadPathBar.this.activity, ChoseUploadPathActivity.class);
                        intent.putExtra("box.intent.third.upload", ChoseUploadPathBar.this.isThirdUpload());
                        intent.putExtra("box.intent.share.to.box.paths", ChoseUploadPathBar.this.sharePaths);
                        // Request code 0; the chosen path comes back through the hosting
                        // activity's onActivityResult, not through this view.
                        ChoseUploadPathBar.this.activity.startActivityForResult(intent, 0);
                    }
                }
            });
            this.sureButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View view) {
                    if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 8521, new Class[]{View.class}, Void.TYPE).isSupported) {
                        // Without a network only a toast is shown; if there is a network but
                        // picUpload is false and no listener is set, the click does nothing.
                        if (!NetworkUtils.isNetworkAvailable(ChoseUploadPathBar.this.activity)) {
                            ContextBase.getInstance().showToastShort(R.string.text_emptyview_no_net);
                        } else if (ChoseUploadPathBar.this.picUpload) {
                            ChoseUploadPathBar.this.startUpload();
                        } else if (ChoseUploadPathBar.this.uploadListener != null) {
                            ChoseUploadPathBar.this.uploadListener.Upload(ChoseUploadPathBar.this.destFile);
                        }
                    }
                }
            });
        }
    }

    /**
     * Checks the selection, turns each checked item into an upload TaskInfo aimed at destFile, and
     * submits the tasks. Every rejection shows a message and returns before any task is created.
     */
    void startUpload() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8515, new Class[0], Void.TYPE).isSupported) {
            ArrayList taskInfos = new ArrayList();
            List<PreviewFileInfo> selectedItems = getSelectedItems();
            // The checks run in order: an empty selection, then more than 999 files, then the
            // approval limit.
            if (selectedItems.size() == 0) {
                Toast.makeText(this.activity, R.string.please_select_an_file, Toast.LENGTH_SHORT).show();
                return;
            }
            // 一次最多选择999个文件
            if (selectedItems.size() > 999) {
                String hint = String.format(this.activity.getString(R.string.text_select_most), Integer.valueOf(999));
                ContextBase.getInstance().showToastShort(hint);
                return;
            }
            // 需要审批时，待处理数与所选数之和不能超过200
            if (this.approveMode == 1 && this.pendingCount + selectedItems.size() > 200) {
                ContextBase.getInstance().showToast(R.string.transport_error_need_approve, Toast.LENGTH_LONG);
                return;
            }
            // Read once and prepended to every task's upload name.
            String prefixOfUploadingPicture = PreferenceStore.getInstance().getPrefixOfUploadingPicture();
            for (PreviewFileInfo previewFileInfo : selectedItems) {
                if (previewFileInfo.isChecked()) {
                    TaskInfo taskInfo = new TaskInfo();
                    // The local file path serves as both the task id and the local path; the
                    // remote fields come from destFile, so setDestFile must have been called or
                    // this throws NullPointerException.
                    taskInfo.id = previewFileInfo.getPath();
                    taskInfo.direction = TaskInfo.Direction.U.toString();
                    taskInfo.local_path = previewFileInfo.getPath();
                    taskInfo.remote_path = this.destFile.path;
                    taskInfo.state = 1;
                    taskInfo.time = System.currentTimeMillis();
                    taskInfo.uid = ContextBase.userId;
                    taskInfo.path_type = this.destFile.pathType;
                    taskInfo.from = this.destFile.from;
                    taskInfo.prefix_neid = this.destFile.prefix_neid;
                    taskInfo.neid = this.destFile.neid;
                    taskInfo.nsid = this.destFile.nsid;
                    // The upload name is the preference prefix followed by the name TaskInfo
                    // derives.
                    taskInfo.upload_name = prefixOfUploadingPicture + taskInfo.getUpladName();
                    taskInfo.isOnlineTask = 2;
                    taskInfo.isApprove = this.approveMode;
                    taskInfos.add(taskInfo);
                }
            }
            if (!taskInfos.isEmpty()) {
                // Submission goes through the controller's uploadNeedCheckRepeat; the listener is
                // notified and the activity closed only once its OnFinishedListener fires.
                this.uploadController.uploadNeedCheckRepeat(taskInfos, new RepeatFileUploadHelper.OnFinishedListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onFinished() {
                        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8522, new Class[0], Void.TYPE).isSupported) {
                            if (ChoseUploadPathBar.this.uploadListener != null) {
                                ChoseUploadPathBar.this.uploadListener.UploadFinish();
                            }
                            // Finishing comes after UploadFinish, so the listener still runs while
                            // the activity is alive.
                            ChoseUploadPathBar.this.activity.finish();
                        }
                    }
                });
            } else {
                if (this.uploadListener != null) {
                    this.uploadListener.UploadFinish();
                }
                this.activity.finish();
            }
        }
    }

    /**
     * Upload receives the destination when the bar is not in picture mode. UploadFinish follows a
     * picture-mode submission, just before the activity closes.
     */
    public interface UploadListener {
        void Upload(FileEntity fileEntity);

        void UploadFinish();
    }
}
