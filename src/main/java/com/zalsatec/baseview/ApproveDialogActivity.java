/*
 * Shows a bottom menu over a shadow that lets the user confirm an upload needing approval and
 * toggle whether this hint keeps appearing. On continue it asks the server to create an approval
 * upload task for the target folder and loads and stores the metadata of the returned snapshot
 * folder. It then queues upload tasks for the checked files into that folder and opens the
 * approval upload page with the task details. The intent supplies the approval id, target folder
 * and file list. A PatchProxy guard in each method lets a Robust hot patch replace it.
 */
package com.zalsatec.baseview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalsatec.basecontroller.R;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basecontroller.helper.FileOperationHelperBase;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.PreviewFileInfo;
import com.zalsatec.baselibrary.model.trans.TaskInfo;
import com.zalsatec.baselibrary.navigation.Navigator;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.NameValidator;
import com.zalsatec.commonview.CheckSwitchButton;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ApproveDialogActivity extends BaseActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    private View shadowView;
    private LinearLayout pulldownMenu;
    private TextView continueText;
    private CheckSwitchButton alwaysHintSwitch;

    /**
     * Read with getIntExtra, so it holds an int value, or -1 when the extra is absent, and is
     * narrowed back to int when passed on.
     */
    private long approveId;
    /**
     * Starts as the folder from the intent and is replaced by the snapshot folder once its
     * metadata loads, before tasks are built against it.
     */
    private FileEntity targetFolder;
    private List<PreviewFileInfo> selectedList;
    /**
     * Issues the approval-task and metadata requests; task queueing goes through the inherited
     * mFileOperationHelper instead.
     */
    private FileOperationHelperBase approveHelper;
    /**
     * exitAnimation must be loaded before onBackPressed can run; showMenuAnimation does this
     * during onCreate.
     */
    private Animation enterAnimation;
    private Animation exitAnimation;

    // region life cycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 2202, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_approve_dialog_menu);
        // initViews must run first because showMenuAnimation animates pulldownMenu, which is
        // looked up there; the intent extras are needed only once the user taps continue.
        initViews();
        showMenuAnimation();
        readIntentExtras();
    }
    //endregion

    //region Methods for init
    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2203, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        shadowView = findViewById(R.id.view_shadow);
        pulldownMenu = (LinearLayout) findViewById(R.id.pulldowm_menu);
        continueText = (TextView) findViewById(R.id.tv_continue);
        alwaysHintSwitch = (CheckSwitchButton) findViewById(R.id.csb_always_hint);
        // The switch starts from the stored preference, and each toggle writes straight back, so
        // the choice persists without a separate save step.
        alwaysHintSwitch.setChecked(PreferenceStore.getInstance().getHintApproveDialog());
        alwaysHintSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (PatchProxy.proxy(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 2209, new Class[]{CompoundButton.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                PreferenceStore.getInstance().setHintApproveDialog(isChecked);
            }
        });

        // Tapping the dimmed area outside the menu dismisses it the same way as the back key, with
        // the slide-out animation.
        shadowView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2210, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                ApproveDialogActivity.this.onBackPressed();
            }
        });

        continueText.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 2211, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                ApproveDialogActivity.this.onApproveContinue();
            }
        });

        approveHelper = new FileOperationHelperBase(this, null);
    }

    public void onApproveContinue() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2206, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The server creates the task for the folder from the intent; the success JSON supplies
        // task_id and snapshot_neid, and only a success callback is supplied here.
        approveHelper.approveCreateUploadTask(targetFolder, new FileOperationHelperBase.ApproveCreateUploadTaskCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(JSONObject targetJson) {
                if (PatchProxy.proxy(new Object[]{targetJson}, this, changeQuickRedirect, false, 2212, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                final int taskId = targetJson.optInt("task_id");
                final FileEntity snapshotEntity = new FileEntity();
                String tempNeid = targetJson.optString("snapshot_neid");
                // optString gives "" for an absent key, so a missing or empty snapshot_neid yields
                // neid 0; otherwise the string is parsed, so "4821" becomes 4821L.
                if (NameValidator.isEmpty(tempNeid)) {
                    snapshotEntity.neid = 0;
                } else {
                    snapshotEntity.neid = Long.parseLong(targetJson.optString("snapshot_neid"));
                }
                snapshotEntity.pathType = "share_in";
                approveHelper.getMetadataPageInfo(snapshotEntity, new FileOperationHelperBase.MetadataPageInfoCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onSuccess(JSONObject json) {
                        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 2213, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        FileEntity entity = FileEntity.fromJson(json);
                        entity.saveOrUpdate();
                        // Replacing targetFolder before addApproveTasks makes every queued upload
                        // point at the snapshot folder's path, neid and nsid rather than those of
                        // the folder passed in the intent.
                        targetFolder = entity;
                        addApproveTasks(selectedList);

                        // The keys match those read in readIntentExtras; the upload page receives
                        // the snapshot neid, the task id, the approval id, type 1 and the
                        // refreshed folder.
                        Bundle bundle = new Bundle();
                        bundle.putLong("box_intent_approve_upload_neid", snapshotEntity.neid);
                        bundle.putInt("box_intent_approve_upload_taskid", taskId);
                        bundle.putInt("box_intent_approve_id", (int) approveId);
                        bundle.putInt("box_intent_approve_upload_type", 1);
                        bundle.putSerializable("box_intent_approve_upload_targetfloder", entity);
                        bundle.putBoolean("box_intent_approve_call_upload_page", false);
                        Navigator.startApproveUpload((Context) ApproveDialogActivity.this, bundle);

                        // addApproveTasks already calls finish unless it stopped on an empty list
                        // or a size limit; this call plays the slide-out animation.
                        onBackPressed();

                    }
                });
            }
        });
    }
    //endregion


    //region Methods for Override
    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2208, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The activity finishes only when the slide-out ends, and overridePendingTransition(0, 0)
        // suppresses the default window transition, so only the menu animation is seen.
        pulldownMenu.startAnimation(exitAnimation);
        exitAnimation.setAnimationListener(new Animation.AnimationListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 2214, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                    return;
                }

                finish();
                overridePendingTransition(0, 0);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }
    //endregion

    //region Menthods for utils

    private void showMenuAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2205, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Both animations are loaded here, but only the enter one plays now; exitAnimation is kept
        // for onBackPressed.
        exitAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_translate_to_down);
        enterAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_translate_to_up);
        pulldownMenu.startAnimation(enterAnimation);
    }

    private void readIntentExtras() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2204, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        Intent intent = getIntent();
        approveId = intent.getIntExtra("box_intent_approve_id", -1);
        targetFolder = (FileEntity) intent.getSerializableExtra("box_intent_approve_upload_targetfloder");
        // Unchecked cast: the extra must hold a serialized List of PreviewFileInfo, and a missing
        // extra leaves selectedList null.
        selectedList = (List<PreviewFileInfo>) intent.getSerializableExtra("box_intent_approve_select_list");
    }

    void addApproveTasks(List<PreviewFileInfo> selectedList) {
        if (PatchProxy.proxy(new Object[]{selectedList}, this, changeQuickRedirect, false, 2207, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }

        ArrayList<TaskInfo> taskList = new ArrayList<TaskInfo>();

        // An empty list shows a prompt and returns without finishing, so the menu stays open.
        if (selectedList.size() == 0) {
            Toast.makeText(this, R.string.please_select_an_file, Toast.LENGTH_SHORT).show();
            return;
        }

        // The limits count every entry, checked or not, and their order matters. With 1000 entries
        // both limits are exceeded, but the at-most-999 message shows because this test runs
        // first. With 500 entries the needs-approval message shows, and with 150 the method
        // carries on.
        if (selectedList.size() > 999) {
            String tips = String.format(getString(R.string.text_select_most), 999);
            ContextBase.getInstance().showToastShort(tips);
            return;
        }

        if (selectedList.size() > 200) {
            ContextBase.getInstance().showToast(R.string.transport_error_need_approve, Toast.LENGTH_LONG);
            return;
        }

        FileEntity targetFloder = targetFolder;
        String picturePrefix = PreferenceStore.getInstance().getPrefixOfUploadingPicture();

        // Only checked entries become tasks. Each uses its local path as both id and local_path
        // and takes its remote location, path type, from, prefix_neid, neid and nsid from the
        // target folder.
        for (PreviewFileInfo fileInfo : selectedList) {
            if (!fileInfo.isChecked()) {
                continue;
            }

            TaskInfo upload = new TaskInfo();
            upload.id = fileInfo.getPath();
            upload.direction = TaskInfo.Direction.U.toString();
            upload.local_path = fileInfo.getPath();
            upload.remote_path = targetFloder.path;
            upload.state = 1;
            upload.time = System.currentTimeMillis();
            upload.uid = ContextBase.userId;
            upload.path_type = targetFloder.pathType;
            upload.from = targetFloder.from;
            upload.prefix_neid = targetFloder.prefix_neid;
            upload.neid = targetFloder.neid;
            upload.nsid = targetFloder.nsid;
            // The configured picture prefix is placed in front of the name that getUpladName
            // returns.
            upload.upload_name = picturePrefix + upload.getUpladName();
            upload.isOnlineTask = 1;
            upload.isApprove = 1;

            taskList.add(upload);
        }

        // If nothing was checked, no tasks are queued, but the activity still finishes.
        if (!taskList.isEmpty()) {
            mFileOperationHelper.addTasks(taskList);
        }

        finish();
    }

    //endregion
}
