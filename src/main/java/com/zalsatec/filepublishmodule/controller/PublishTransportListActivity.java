/*
 * Shows the files attached to one publish approval as rows of transfer tasks, and lets the user
 * add files from the box or from local storage, tag or delete them, and submit the approval.
 * onCreate binds the views, reads the approval id, name and process from the intent, and registers
 * with TransmissionManager so that transfer callbacks feed the adapter. When the screen is opened
 * with approval_from_h5, it also fetches the approval detail and the server's file list. Files
 * picked in child screens come back through onActivityResult and are posted to the server, and its
 * reply is parsed into TaskInfo rows. A selection mode, entered by long press or the header icon,
 * keeps selectedTasks and selectedFileIds alongside the adapter's checked states for bulk tagging
 * and deletion. Submit goes ahead only when every row is in state 16 or 64 and the tag rule holds,
 * and success finishes the screen with approval_from_h5_submit set.
 */
package com.zalsatec.filepublishmodule.controller;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basecontroller.helper.PermissionHelper;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.trans.TaskInfo;
import com.zalsatec.baselibrary.model.trans.TaskListener;
import com.zalsatec.baselibrary.navigation.Navigator;
import com.zalsatec.baselibrary.util.FileSizeUtil;
import com.zalsatec.baselibrary.util.Logger;
import com.zalsatec.baselibrary.util.ResultKeys;
import com.zalsatec.baselibrary.util.common.Dialogs;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.baseutil.image.ImageLoader;
import com.zalsatec.filepublishmodule.R;
import com.zalsatec.filepublishmodule.api.request.AddBoxFileRequest;
import com.zalsatec.filepublishmodule.api.request.DeleteApprovalFileRequest;
import com.zalsatec.filepublishmodule.api.request.GetApprovalDetailRequest;
import com.zalsatec.filepublishmodule.api.request.GetApprovalFileListRequest;
import com.zalsatec.filepublishmodule.api.request.SubmitPublishFlowRequest;
import com.zalsatec.filepublishmodule.ui.adapter.TransportTaskAdapter;
import com.zalsatec.filepublishmodule.model.ApprovalEntity;
import com.zalsatec.filepublishmodule.model.ApprovalFileEntity;
import com.zalsatec.filepublishmodule.model.ProcessEntity;
import com.zalsatec.filepublishmodule.parser.PublishParser;
import com.zalsatec.transmission.client.TransmissionManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own listener for view clicks, list item clicks and long clicks, the adapter's
 * per-row more button and TransmissionManager transfer callbacks, so every user and transfer event
 * lands in this one instance and shares its selection fields.
 */
public class PublishTransportListActivity extends BaseActivity implements View.OnClickListener, TaskListener,
        TransportTaskAdapter.OnItemMoreListener, AdapterView.OnItemLongClickListener, AdapterView.OnItemClickListener {

    /**
     * Log tag used only by onStateChanged to record the id of each approval transfer it receives.
     */
    private static String TAG = "PublishTransportListActivityTag";
    /**
     * Hot-fix hook read by PatchProxy.proxy at the top of every method here: when a loaded patch
     * reports isSupported for the call, the method returns at once (with the patch's value where
     * one is expected) and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Owns the displayed rows; this activity reads and writes its public tasks list, its
     * checked-state map keyed by task id and its selection-mode flag directly.
     */
    private TransportTaskAdapter adapter;
    private ListView listView;

    private ImageView addTagsMoreIcon;
    private ImageView deleteMoreIcon;

    private RelativeLayout headerLayout;
    private RelativeLayout headerSelectLayout;
    private RelativeLayout emptyView;

    private ImageView headerLongClickIcon;

    private CheckBox allSelectBox;
    private Button commitButton;

    private TextView activityTitleView;
    private TextView processNameView;
    private TextView uploadBoxView;
    private TextView uploadLocalView;
    private TextView requestReasonView;
    private TextView selectBackView;
    private TextView countSelectedView;
    private TextView addTagsMoreText;
    private TextView deleteMoreText;

    private LinearLayout bottomLayout;
    private LinearLayout moreBottomLayout;
    private LinearLayout addTagsMoreLayout;
    private LinearLayout deleteMoreLayout;

    private ImageView backIcon;
    private ImageView uploadBtnIcon;
    private ImageView messageIcon;

    private String approvalName;
    /**
     * Approval being edited; 0 when the intent carries no approval_id. Every server request here
     * sends it, and loadApprovalDetail replaces it with the id the server returns.
     */
    private long approvalId;
    /**
     * Holds the tag rules (useTag, tags) and the neid/nsid used for local uploads. It comes from
     * the approval intent extra or is built and filled by loadApprovalDetail, so it can be null
     * until that reply arrives.
     */
    private ProcessEntity process;
    /**
     * Tasks checked in selection mode, kept alongside selectedFileIds and the adapter's checked
     * states; setSelectMode(false) empties all three.
     */
    private List<TaskInfo> selectedTasks = new ArrayList<TaskInfo>();
    /**
     * approvalFileId of each checked task, in the order checked; the per-row tag option also
     * borrows this list for a single id and clears it afterwards.
     */
    private List<Long> selectedFileIds = new ArrayList<Long>();
    /**
     * Reason sent with the submit request. It starts empty and is replaced by the reason screen's
     * result or by the comment stored on the approval.
     */
    private String submitReason = "";

    /**
     * True when the caller asks this screen to rebuild its state from the server; onCreate then
     * loads both the approval detail and its file list.
     */
    private boolean approvalFromH5;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5833, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_transport_list);
        // Views must be bound before readIntentExtras, which writes the titles and may post a
        // preselected file whose reply fills the adapter created in bindViews.
        bindViews();
        readIntentExtras();
        // From here on, transfer callbacks reach onStateChanged and onProgressChanged until
        // onDestroy removes the listener.
        registerListener();
        if (approvalFromH5) {
            // The two requests run independently and their replies may arrive in either order; the
            // file list request uses the approvalId from the intent, not the one the detail reply
            // may write later.
            loadApprovalDetail();
            loadApprovalFiles();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5843, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Unregistering here stops TransmissionManager from calling back into this activity and
        // touching its views after it is destroyed.
        TransmissionManager.getInstance().removeListener(this);
        adapter.clearCheckedStates();
        super.onDestroy();
    }

    /**
     * Copies the approval id, name, process and h5 flag from the launching intent and sets the
     * titles; with no intent, each field keeps its default (approvalId 0, process null, flag
     * false). A box file passed as select_box_file is wrapped in a one-element list and sent
     * through addFileEntities, the same route the box picker's result takes, so its row appears
     * only after the server accepts it.
     */
    private void readIntentExtras() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5829, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent intent = getIntent();
        FileEntity file = null;

        if (intent != null) {
            file = (FileEntity) intent.getSerializableExtra("select_box_file");
            approvalId = intent.getLongExtra("approval_id", 0);
            approvalName = intent.getStringExtra("approval_name");
            process = (ProcessEntity) intent.getSerializableExtra("approval");
            approvalFromH5 = intent.getBooleanExtra("approval_from_h5", false);
            setTitleTexts();
        }

        if (file != null) {
            List<FileEntity> entities = new ArrayList<FileEntity>();
            entities.add(file);
            addFileEntities(entities);
        }
    }

    /**
     * Registers this activity for transfer callbacks; it is paired with removeListener in
     * onDestroy.
     */
    private void registerListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5830, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        TransmissionManager.getInstance().addListener(this);
    }

    /**
     * Looks up each view once and wires every clickable one to onClick, so onClick needs a branch
     * for each id registered here; the adapter is created here and starts outside selection mode.
     */
    private void bindViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5831, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        activityTitleView = (TextView) findViewById(R.id.activity_title);
        processNameView = (TextView) findViewById(R.id.tv_process_name);
        uploadBoxView = (TextView) findViewById(R.id.upload_box);
        uploadLocalView = (TextView) findViewById(R.id.upload_local);
        listView = (ListView) findViewById(R.id.process_listview);
        backIcon = (ImageView) findViewById(R.id.back);
        uploadBtnIcon = (ImageView) findViewById(R.id.upload_btn);
        moreBottomLayout = (LinearLayout) findViewById(R.id.more_bottom);
        bottomLayout = (LinearLayout) findViewById(R.id.bottom);

        headerLayout = (RelativeLayout) findViewById(R.id.header);
        headerSelectLayout = (RelativeLayout) findViewById(R.id.header_select);

        countSelectedView = (TextView) findViewById(R.id.count_selected);
        selectBackView = (TextView) findViewById(R.id.tv_select_back);

        addTagsMoreLayout = (LinearLayout) findViewById(R.id.ll_add_tags_more);
        deleteMoreLayout = (LinearLayout) findViewById(R.id.ll_delete_more);

        addTagsMoreIcon = (ImageView) findViewById(R.id.iv_addtags_more);
        deleteMoreIcon = (ImageView) findViewById(R.id.iv_delete_more);
        addTagsMoreText = (TextView) findViewById(R.id.tv_addtags_more);
        deleteMoreText = (TextView) findViewById(R.id.tv_delete_more);

        allSelectBox = (CheckBox) findViewById(R.id.all_select);

        emptyView = (RelativeLayout) findViewById(R.id.empty_view);

        messageIcon = (ImageView) findViewById(R.id.iv_message);
        headerLongClickIcon = (ImageView) findViewById(R.id.header_long_click);

        commitButton = (Button) findViewById(R.id.btn_commit_publish);
        // Submit stays disabled until showEmptyView(false) runs, and that happens only once a row
        // has been added, through addApprovalFiles or onStateChanged.
        commitButton.setEnabled(false);
        // The header entry into selection mode is shown but disabled until rows exist;
        // addApprovalFiles, onStateChanged and the box picker's result enable it, and deleting the
        // last row disables it again.
        headerLongClickIcon.setVisibility(View.VISIBLE);
        headerLongClickIcon.setEnabled(false);

        requestReasonView = (TextView) findViewById(R.id.tv_request_reason);
        adapter = new TransportTaskAdapter(PublishTransportListActivity.this);
        listView.setAdapter(adapter);
        adapter.setSelectionMode(false);
        listView.setOnItemLongClickListener(this);
        listView.setOnItemClickListener(this);
        uploadBoxView.setOnClickListener(this);
        uploadLocalView.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        uploadBtnIcon.setOnClickListener(this);
        selectBackView.setOnClickListener(this);
        addTagsMoreLayout.setOnClickListener(this);
        deleteMoreLayout.setOnClickListener(this);
        commitButton.setOnClickListener(this);
        requestReasonView.setOnClickListener(this);
        allSelectBox.setOnClickListener(this);
        messageIcon.setOnClickListener(this);
        headerLongClickIcon.setOnClickListener(this);
        adapter.setItemMoreListener(this);
    }

    /**
     * Asks before leaving. Confirming drops selection mode and finishes with
     * approval_from_h5_submit false, and cancelling leaves the screen as it is. Both the back icon
     * and system back outside selection mode come here.
     */
    private void confirmExit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5839, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Dialogs.showConfirmWithButtons(this, R.string.process_not_commit, R.string.process_cancal_continue, R.string.process_cancal_msg, R.color.dialog_blue_pressed, new Dialogs.ConfirmCallback() {
            @Override
            public void onPositive() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5878, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                adapter.setSelectionMode(false);
                finishWithResult(false);
            }

            @Override
            public void onNegative() {}
        });
    }

    private void setTitleTexts() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5832, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        activityTitleView.setText(approvalName);
        processNameView.setText(approvalName);
    }

    /**
     * Opens the box file picker with the current row count as select_num; the picked files come
     * back in onActivityResult under request code 1002.
     */
    private void chooseBoxFile() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5844, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(this, PublishUploadBoxActivity.class);
        intent.putExtra("select_num", adapter.getCount());
        startActivityForResult(intent, 1002);
    }

    private void chooseLocalFile() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5845, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The location chooser opens only after storage permission is granted.
        PermissionHelper.getInstance().requestPermission(this, R.string.permission_prompt_message_storage, Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionHelper.PermissionGrantCallback() {

            @Override
            public void onGranted() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5879, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                FileEntity fileEntity = new FileEntity();
                List<String> sdcardList = FileSizeUtil.getMountPoints(PublishTransportListActivity.this);
                // Without a mount list the method returns with no feedback to the user.
                if (sdcardList == null) {
                    return;
                }

                // Reads neid and nsid from process, so process has to be set by the intent or by
                // loadApprovalDetail before this callback runs.
                fileEntity.neid = process.getNeid();
                fileEntity.nsid = process.getNsid();
                // Only the first mount point is passed on to the chooser.
                String mountPoint = sdcardList.get(0);
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_sdcard", false);
                bundle.putString("mount_point", mountPoint);
                fileEntity.approvalId = approvalId;
                bundle.putSerializable("box_intent_fileentity", fileEntity);
                bundle.putString("to_local_file", "PublishTransportListActivity");//标记从转移页面激活文件selector
                bundle.putInt("currentFileListSize", adapter.getCount());//文件数量
                Navigator.openUploadPositionChooser(PublishTransportListActivity.this, bundle, 1);
            }
        });
    }

    /**
     * Back first leaves selection mode; only outside it does back ask to exit, so a user with rows
     * checked needs two presses to reach the exit dialog.
     */
    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5838, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (adapter.isSelectionMode()) {
            setSelectMode(false);
        } else {
            confirmExit();
        }
    }

    /**
     * Dispatches by view id for each view wired in bindViews. Most branches either open a child
     * screen, whose result comes back through onActivityResult, or change the selection state.
     */
    @Override
    public void onClick(View v) {

        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5834, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (v.getId() == R.id.upload_local) {
            chooseLocalFile();
        } else if (v.getId() == R.id.upload_box) {
            chooseBoxFile();
        } else if (v.getId() == R.id.back) {
            confirmExit();
        } else if (v.getId() == R.id.upload_btn) {
            // Caps the list at 200 rows: with 200 rows the chooser is not shown and a toast
            // appears, while with 199 it opens.
            if (adapter.getCount() >= 200) {
                ContextBase.getInstance().showToast(this.getString(R.string.process_filenum_max), Toast.LENGTH_SHORT);
                return;
            }
            showUploadChooser();
        } else if (v.getId() == R.id.tv_request_reason) {
            // The reason screen is seeded with the current reason and returns under request code
            // 1003.
            Intent intent = new Intent(this, PublishReasonActivity.class);
            intent.putExtra("submit_reason", submitReason);
            startActivityForResult(intent, 1003);
        } else if (v.getId() == R.id.btn_commit_publish) {
            // Submit runs only if every row passes both checks; the first failing row shows its
            // toast and stops the loop. Example: states [16, 64, 4] stop at the third row with
            // process_have_transport, and two rows in state 16 where the first has empty tags stop
            // at the first under useTag 2 with process_tags_fixed.
            for (int i = 0; i < adapter.tasks.size(); i++) {
                TaskInfo taskInfo = adapter.tasks.get(i);
                if (taskInfo.state != 16 && taskInfo.state != 64) {
                    ContextBase.getInstance().showToast(this.getString(R.string.process_have_transport), Toast.LENGTH_SHORT);
                    return;
                }
                if (TextUtils.equals(taskInfo.tags, "") && process.getUseTag() == 2) {
                    ContextBase.getInstance().showToast(this.getString(R.string.process_tags_fixed), Toast.LENGTH_SHORT);
                    return;
                }
            }

            // approvalId and submitReason are read at click time, so the values last written by
            // loadApprovalDetail or the reason screen are the ones sent.
            submitPublishFlow(approvalId, submitReason);
        } else if (v.getId() == R.id.tv_select_back) {
            // Leaves selection mode; setSelectMode(false) also empties both selection lists.
            adapter.clearCheckedStates();
            setSelectMode(false);
        } else if (v.getId() == R.id.ll_add_tags_more) {
            if (process != null) {
                Bundle bundle = new Bundle();
                bundle.putLong("approval_id", approvalId);
                bundle.putSerializable("approval_file_id", (java.io.Serializable) selectedFileIds);
                bundle.putInt("approval_user_tag", process.getUseTag());
                bundle.putString("approval_tags", process.getTags());
                bundle.putInt("file_tag_select_more", 1);
                Navigator.openFilePublishTag(this, bundle, 1004);
                selectedFileIds.clear();
                setSelectMode(false);
            }
        } else if (v.getId() == R.id.ll_delete_more) {
            // Deletes every checked row; deleteTasks leaves selection mode once the rows are
            // removed.
            deleteTasks(selectedTasks);
        } else if (v.getId() == R.id.all_select) {
            // A CheckBox toggles before its click listener runs, so isChecked here is the new
            // state: unchecked clears every selection, and checked selects every adapter row.
            if (!allSelectBox.isChecked()) {
                adapter.clearCheckedStates();
                selectedTasks.clear();
                selectedFileIds.clear();
                adapter.notifyDataSetChanged();
                countSelectedView.setText(String.format(getString(R.string.process_select), selectedTasks.size()));
            } else {
                selectedTasks.clear();
                selectedFileIds.clear();
                // Select-all copies every adapter row, marks each id as checked and collects each
                // approvalFileId, so all three stores match. Example: 3 rows give selectedTasks a
                // size of 3, three file ids and a count text for 3.
                selectedTasks.addAll(adapter.tasks);

                for (int i = 0; i < selectedTasks.size(); i++) {
                    TaskInfo info = selectedTasks.get(i);
                    adapter.getCheckedStates().put(info.id, true);
                    selectedFileIds.add(info.approvalFileId);
                }

                for (int i = 0; i < selectedTasks.size(); i++) {
                    if (selectedTasks.get(i).state != 16) {//排除没有上传成功无法添加标签
                        addTagsMoreLayout.setEnabled(false);
                        addTagsMoreText.setEnabled(false);
                    }
                }
                adapter.notifyDataSetChanged();
                countSelectedView.setText(String.format(getString(R.string.process_select), selectedTasks.size()));
            }

            // After a select-all click, bulk actions are on only if something is selected;
            // selecting all of an empty list leaves them off.
            if (selectedTasks != null && selectedTasks.isEmpty()) {
                setActionsEnabled(false);
            } else {
                setActionsEnabled(true);
            }

        } else if (v.getId() == R.id.iv_message) {
            // Opens the process detail for this approval, and does nothing until process is known.
            if (process != null) {
                Intent intent = new Intent(this, ProcessDetailActivity.class);
                intent.putExtra("select_process_id", process.getId());
                intent.putExtra("select_process_approvalId", approvalId);
                startActivity(intent);
            }
        } else if (v.getId() == R.id.header_long_click) {
            // Enters selection mode with nothing checked: the all-select box is reset and bulk
            // actions stay off until a row is tapped.
            allSelectBox.setChecked(false);
            setSelectMode(true);
            setActionsEnabled(false);
            for (int i = 0; i < selectedTasks.size(); i++) {
                if (selectedTasks.get(i).state != 16) {//排除没有上传成功无法添加标签
                    addTagsMoreLayout.setEnabled(false);
                    addTagsMoreText.setEnabled(false);
                }
            }

            // When useTag is 1, the bulk tag action is hidden altogether.
            if (process != null && process.getUseTag() == 1) {
                addTagsMoreLayout.setVisibility(View.GONE);
            }

            adapter.notifyDataSetChanged();
            countSelectedView.setText(String.format(getString(R.string.process_select), selectedTasks.size()));
        }
    }

    /**
     * A long press outside selection mode starts it with the pressed row already checked. Inside
     * selection mode it only returns true, which consumes the press so onItemClick does not also
     * toggle the row.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {


        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, view, position, id}, this, changeQuickRedirect, false, 5851, new Class[]{AdapterView.class, View.class, int.class, long.class}, Boolean.TYPE);
        if (result.isSupported) {
            // A patched implementation supplies the return value directly.
            return (Boolean) result.result;
        }
        if (!adapter.isSelectionMode()) {
            adapter.clearCheckedStates();
            setSelectMode(true);

            TaskInfo info = (TaskInfo) adapter.getItem(position);
            if (info == null || selectedTasks == null) {
                return false;
            }

            // The visible row checkbox is set directly and also recorded in the adapter's map by
            // task id, so the mark survives when the row is rebound.
            CheckBox selector = (CheckBox) view.findViewById(R.id.item_select);
            selector.setChecked(true);
            adapter.getCheckedStates().put(info.id, selector.isChecked());
            selectedTasks.add(info);
            selectedFileIds.add(info.approvalFileId);
            countSelectedView.setText(String.format(getString(R.string.process_select), selectedTasks.size()));
            // With one row in the list, this first selection already equals the count, so the
            // all-select box turns on.
            if (selectedTasks.size() == adapter.getCount()) {
                allSelectBox.setChecked(true);
            } else {
                allSelectBox.setChecked(false);
            }

        }
        return true;
    }

    /**
     * In selection mode a tap toggles that row's selection; otherwise it pauses or resumes the
     * row's transfer.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (PatchProxy.proxy(new Object[]{parent, view, position, id}, this, changeQuickRedirect, false, 5852, new Class[]{AdapterView.class, View.class, int.class, long.class}, Void.TYPE).isSupported) {
            return;
        }
        TaskInfo info = (TaskInfo) adapter.getItem(position);
        if (adapter.isSelectionMode()) {

            if (info == null || selectedTasks == null) {
                return;
            }
            CheckBox checkBox = (CheckBox) view.findViewById(R.id.item_select);
            checkBox.toggle();
            adapter.getCheckedStates().put(info.id, checkBox.isChecked());
            //如果被选中，就加入毒选列表，否则移除
            if (checkBox.isChecked()) {
                selectedTasks.add(info);
                selectedFileIds.add(info.approvalFileId);
            } else {
                // remove(Object) drops the first equal entry, and Long.valueOf keeps the call on
                // the by-value overload, so one id goes for each unchecked row.
                selectedTasks.remove(info);
                selectedFileIds.remove(Long.valueOf(info.approvalFileId));
            }
            countSelectedView.setText(String.format(getString(R.string.process_select), selectedTasks.size()));
            // All-select stays checked only while every row is selected, so unchecking one of
            // three rows clears it.
            if (selectedTasks.size() == adapter.getCount()) {
                allSelectBox.setChecked(true);
            } else {
                allSelectBox.setChecked(false);
            }

            if (selectedTasks != null && selectedTasks.isEmpty()) {
                setActionsEnabled(false);
            } else {
                setActionsEnabled(true);
            }

        } else {
            // Outside selection mode a tap flips state 4 to 8 and pauses the task, or flips 8 to 4
            // and queues it again; rows in other states ignore the tap. The state is written to
            // the row first, so the redraw shows it without waiting for a transfer callback.
            if (info.state == 4) {
                info.state = 8;
                adapter.tasks.set(position, info);
                mFileOperationHelper.pauseTask(info);
                adapter.notifyDataSetChanged();
            } else if (info.state == 8) {
                info.state = 4;
                adapter.tasks.set(position, info);
                mFileOperationHelper.addTask(info);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Handles the three child screens this activity starts with a result; other request codes fall
     * through with no effect.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 5837, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 1002: {
                // Box picks are added only on RESULT_OK with data; the header icon is enabled at
                // once, before the server reply adds rows.
                if (data == null || resultCode != RESULT_OK) {
                    return;
                }

                List<FileEntity> selectedFiles = (List<FileEntity>) data.getSerializableExtra("select_box_files");
                addFileEntities(selectedFiles);
                headerLongClickIcon.setEnabled(true);
                break;
            }
            case 1003: {

                if (data == null) {
                    return;
                }

                // RESULT_OK stores the returned reason and shows a toast when submit_reason_ok is
                // set. Any other result code with data sets the reason to null, and null data
                // leaves it unchanged.
                if (resultCode == RESULT_OK) {
                    submitReason = data.getStringExtra("submit_reason");

                    boolean submitReasonOk = data.getBooleanExtra("submit_reason_ok", false);

                    if (submitReasonOk) {
                        ContextBase.getInstance().showToast(this.getString(R.string.process_reason_save_success), Toast.LENGTH_SHORT);
                    }
                } else {
                    submitReason = null;
                }
                break;
            }
            case 1004: {
                // The tag screen's outcome is not read; the file list is fetched again whatever
                // result comes back.
                loadApprovalFiles();
                break;
            }
        }
    }

    /**
     * Fetches the files for approvalId. A 200 reply with at least one file adds rows, an empty
     * reply changes nothing, and any other status shows the server's message when it has one.
     */
    private void loadApprovalFiles() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5860, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        GetApprovalFileListRequest request = new GetApprovalFileListRequest();
        request.setParams(approvalId);
        RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {
            @Override
            public void onResult(int statusCode, org.json.JSONObject response) {
                if (PatchProxy.proxy(new Object[]{new Integer(statusCode), response}, this, changeQuickRedirect, false, 5875, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (statusCode == 200) {
                    List<ApprovalFileEntity> approvalFileEntities = PublishParser.parseApprovalFiles(response);

                    if (approvalFileEntities != null && !approvalFileEntities.isEmpty()) {
                        addApprovalFiles(approvalFileEntities);
                    }
                } else {
                    String msg = response.optString(ResultKeys.messageKey);
                    if (!StringUtils.isEmpty(msg)) {
                        ContextBase.getInstance().showToast(msg, Toast.LENGTH_SHORT);
                    }
                }
            }

        });
    }

    /**
     * Converts each server file to a TaskInfo, in order. If any result, it shows the list (which
     * enables submit), enables the selection header and appends the rows to the adapter. Both
     * loadApprovalFiles and addBoxFiles end here.
     */
    private void addApprovalFiles(List<ApprovalFileEntity> approvalFileList) {
        if (PatchProxy.proxy(new Object[]{approvalFileList}, this, changeQuickRedirect, false, 5842, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        List<TaskInfo> taskInfoList = new ArrayList<TaskInfo>();
        for (int j = 0; j < approvalFileList.size(); j++) {
            TaskInfo taskInfo = PublishParser.toTaskInfo(approvalFileList.get(j));
            taskInfoList.add(taskInfo);
        }

        if (!taskInfoList.isEmpty()) {
            showEmptyView(false);
            headerLongClickIcon.setEnabled(true);
            adapter.addTasks(taskInfoList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 添加文件记录
     *
     * @param selectedFiles 已选中的文件
     */
    private void addFileEntities(List<FileEntity> selectedFiles) {
        if (PatchProxy.proxy(new Object[]{selectedFiles}, this, changeQuickRedirect, false, 5841, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        // Sends each file's neid as its id, in the same order as selectedFiles, together with the
        // entities themselves; no rows are added until addBoxFiles gets the server's reply.
        List<Long> fileIds = new ArrayList<Long>();
        for (FileEntity file : selectedFiles) {
            fileIds.add(file.neid);
        }

        addBoxFiles(approvalId, fileIds, selectedFiles);
    }

    /**
     * Switches the screen between selection and normal mode by swapping the bottom bars and
     * headers, and hides the upload button while selecting.
     */
    private void setSelectMode(boolean isSelectMode) {
        if (PatchProxy.proxy(new Object[]{new Byte(isSelectMode ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5835, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isSelectMode) {
            moreBottomLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.GONE);
            headerLayout.setVisibility(View.INVISIBLE);
            headerSelectLayout.setVisibility(View.VISIBLE);
            uploadBtnIcon.setVisibility(View.GONE);

            // Entering selection mode does not clear the lists or checked states; callers that
            // want a fresh start clear them first.
            adapter.setSelectionMode(true);
            adapter.notifyDataSetChanged();
        } else {
            moreBottomLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
            headerLayout.setVisibility(View.VISIBLE);
            headerSelectLayout.setVisibility(View.INVISIBLE);
            uploadBtnIcon.setVisibility(View.VISIBLE);

            // Leaving selection mode clears both selection lists and the checked states, so any
            // caller that needs them must read them before calling.
            adapter.setSelectionMode(false);
            selectedTasks.clear();
            selectedFileIds.clear();
            adapter.clearCheckedStates();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Transfer callback: only tasks whose path_type is approval reach the adapter, and null or
     * other tasks are ignored.
     */
    @Override
    public void onStateChanged(TaskInfo info) {
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 5847, new Class[]{TaskInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        if (info == null) {
            return;
        }

        if (!TextUtils.equals(info.path_type, "approval")) {
            return;
        }

        Logger.debug(TAG, info.id);
        // The adapter is updated on the calling thread, while the redraw and the view changes
        // below are posted with runOnUiThread.
        adapter.addTask(info);
        notifyAdapterDataChanged();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5880, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // Any approval transfer means the list has a row, so the empty view goes away and
                // submit and the header icon are enabled.
                showEmptyView(false);
                headerLongClickIcon.setEnabled(true);
            }
        });
    }

    /**
     * Posts notifyDataSetChanged through runOnUiThread, so transfer callbacks can request a redraw
     * from any thread.
     */
    public void notifyAdapterDataChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5849, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5881, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 更改Actions的状态
     *
     * @param isEnabled 是否点击
     */
    private void setActionsEnabled(boolean isEnabled) {
        if (PatchProxy.proxy(new Object[]{new Byte(isEnabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5853, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The layout, label and icon of both bulk actions are toggled together, so their look
        // matches whether they respond.
        deleteMoreLayout.setEnabled(isEnabled);
        addTagsMoreLayout.setEnabled(isEnabled);

        addTagsMoreText.setEnabled(isEnabled);
        deleteMoreText.setEnabled(isEnabled);
        addTagsMoreIcon.setEnabled(isEnabled);
        deleteMoreIcon.setEnabled(isEnabled);
    }

    /**
     * Returns RESULT_OK to the caller with the launching intent itself as the data;
     * approval_from_h5_submit is true after a successful submit and false when the user confirms
     * leaving.
     */
    private void finishWithResult(boolean result) {
        if (PatchProxy.proxy(new Object[]{new Byte(result ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5840, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        Intent intent = getIntent();
        intent.putExtra("approval_from_h5_submit", result);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Shows a full-width bottom sheet offering box or local files; each choice starts its picker
     * and then dismisses the sheet.
     */
    private void showUploadChooser() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5836, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        final Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View layout = LayoutInflater.from(this).inflate(R.layout.layout_bottom_upload, null);
        dialog.setContentView(layout);
        TextView boxFileText = (TextView) layout.findViewById(R.id.dialog_publish_tobox);
        TextView localFileText = (TextView) layout.findViewById(R.id.dialog_publish_local);
        boxFileText.setText(getString(R.string.process_upload_lenovoboxfile));
        localFileText.setText(getString(R.string.process_upload_localfile));
        boxFileText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5869, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                chooseBoxFile();
                dialog.dismiss();
            }
        });
        localFileText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5876, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                chooseLocalFile();
                dialog.dismiss();
            }
        });
        layout.findViewById(R.id.dialog_preview_bottom_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5877, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                dialog.dismiss();
            }
        });
        // Read only after setContentView: the layout was inflated without a parent, so it has
        // layout params only once the dialog has added it.
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        // Width is set to the screen width in pixels so the sheet spans the display.
        params.width = getResources().getDisplayMetrics().widthPixels;
        layout.setLayoutParams(params);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation2);
        dialog.show();
    }

    /**
     * Per-row menu that reuses the upload sheet layout, relabelling its first entry as tag and its
     * second as delete for this row.
     */
    @Override
    public void onItemMore(final TaskInfo taskInfo, final int position) {
        if (PatchProxy.proxy(new Object[]{taskInfo, position}, this, changeQuickRedirect, false, 5850, new Class[]{TaskInfo.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        final Dialog dialog = new Dialog(this, R.style.BottomDialog);
        View layout = LayoutInflater.from(this).inflate(R.layout.layout_bottom_upload, null);
        dialog.setContentView(layout);
        TextView tagText = (TextView) layout.findViewById(R.id.dialog_publish_tobox);
        TextView deleteText = (TextView) layout.findViewById(R.id.dialog_publish_local);
        tagText.setText(getString(R.string.tag));
        deleteText.setText(getString(R.string.process_delete));
        tagText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5882, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                //添加标签
                if (process != null) {
                    Bundle bundle = new Bundle();
                    bundle.putLong("approval_id", approvalId);
                    // Tagging one row borrows selectedFileIds: the row's id is added, the list
                    // goes to the tag screen (request 1004 reloads the list on return), and then
                    // the list is cleared. The row's current tags go along, and
                    // file_tag_select_more is 0 here against 1 for bulk tagging.
                    selectedFileIds.add(taskInfo.approvalFileId);
                    bundle.putSerializable("approval_file_id", (java.io.Serializable) selectedFileIds);
                    bundle.putInt("approval_user_tag", process.getUseTag());
                    bundle.putString("approval_tags", process.getTags());
                    bundle.putInt("file_tag_select_more", 0);
                    bundle.putString("file_tags", taskInfo.tags);
                    Navigator.openFilePublishTag(PublishTransportListActivity.this, bundle, 1004);
                    selectedFileIds.clear();
                    dialog.dismiss();
                }

            }
        });
        deleteText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5883, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A single delete goes through deleteTasks with a one-element list, the same path
                // as bulk delete.
                List<TaskInfo> list = new ArrayList<TaskInfo>();
                list.add(taskInfo);
                deleteTasks(list);
                dialog.dismiss();
            }
        });
        layout.findViewById(R.id.dialog_preview_bottom_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5870, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                dialog.dismiss();
            }
        });
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        params.width = getResources().getDisplayMetrics().widthPixels;
        layout.setLayoutParams(params);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation2);
        dialog.show();

    }

    /**
     * Posts the picked box files to the approval. A 200 reply is parsed like the file list and its
     * files become rows; otherwise the server's message is shown. Rows therefore appear only after
     * the server accepts them.
     */
    private void addBoxFiles(long approvalId, List<Long> fileIds, List<FileEntity> fileEntities) {
        if (PatchProxy.proxy(new Object[]{new Long(approvalId), fileIds, fileEntities}, this, changeQuickRedirect, false, 5857, new Class[]{Long.TYPE, List.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        AddBoxFileRequest request = new AddBoxFileRequest();
        request.setParams(approvalId, fileIds, fileEntities);

        RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {
            @Override
            public void onResult(int statusCode, org.json.JSONObject response) {
                if (PatchProxy.proxy(new Object[]{new Integer(statusCode), response}, this, changeQuickRedirect, false, 5872, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (statusCode == 200) {
                    List<ApprovalFileEntity> approvalFileEntities = PublishParser.parseApprovalFiles(response);

                    if (approvalFileEntities != null && !approvalFileEntities.isEmpty()) {
                        addApprovalFiles(approvalFileEntities);
                    }
                } else {
                    String msg = response.optString(ResultKeys.messageKey);
                    if (!StringUtils.isEmpty(msg)) {
                        ContextBase.getInstance().showToast(msg, Toast.LENGTH_SHORT);
                    }
                }
            }
        });
    }

    /**
     * Rebuilds the approval state from the server for launches with approval_from_h5.
     */
    private void loadApprovalDetail() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5859, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        GetApprovalDetailRequest request = new GetApprovalDetailRequest();
        request.setParams(approvalId, 1);

        RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {
            @Override
            public void onResult(int statusCode, org.json.JSONObject response) {
                if (PatchProxy.proxy(new Object[]{new Integer(statusCode), response}, this, changeQuickRedirect, false, 5874, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (statusCode == 200) {
                    ApprovalEntity approvalEntity = PublishParser.parseApproval(response);
                    // A 200 reply overwrites approvalId, approvalName and submitReason, then fills
                    // process with the tag rules, process id and neid/nsid, creating process when
                    // the intent supplied none; the titles are redrawn afterwards.
                    approvalId = approvalEntity.getId();
                    approvalName = approvalEntity.getApprovalName();
                    submitReason = approvalEntity.getAppliComment();

                    if (process == null) {
                        process = new ProcessEntity();
                    }

                    process.setTags(approvalEntity.getTags());
                    process.setUseTag(approvalEntity.getUseTag());
                    process.setId(approvalEntity.getProcessId());
                    process.setNeid(approvalEntity.getNeid());
                    process.setNsid(approvalEntity.getNsid());
                    setTitleTexts();
                } else {
                    String msg = response.optString(ResultKeys.messageKey);
                    if (!StringUtils.isEmpty(msg)) {
                        ContextBase.getInstance().showToast(msg, Toast.LENGTH_SHORT);
                    }
                }
            }

        });
    }

    /**
     * Submits the approval with the given reason. On 200 it opens the result screen and finishes
     * this one with approval_from_h5_submit true; otherwise the screen stays and shows the
     * server's message.
     */
    private void submitPublishFlow(long approvalId, String reason) {
        if (PatchProxy.proxy(new Object[]{new Long(approvalId), reason}, this, changeQuickRedirect, false, 5856, new Class[]{Long.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }

        SubmitPublishFlowRequest request = new SubmitPublishFlowRequest();
        request.setParams(approvalId, reason);

        RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {
            @Override
            public void onResult(int statusCode, org.json.JSONObject response) {
                if (PatchProxy.proxy(new Object[]{new Integer(statusCode), response}, this, changeQuickRedirect, false, 5871, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (statusCode == 200) {
                    Intent intent = new Intent(PublishTransportListActivity.this, PublishLaunchReasultActivity.class);
                    startActivity(intent);
                    finishWithResult(true);
                } else {
                    String msg = response.optString(ResultKeys.messageKey);
                    if (!StringUtils.isEmpty(msg)) {
                        ContextBase.getInstance().showToast(msg, Toast.LENGTH_SHORT);
                    }
                }
            }

        });
    }

    /**
     * Deletes rows, asking the server only about those it knows; rows whose approvalFileId is 0 or
     * less are never sent. Example: rows with ids 0 and 7 send [7], and on 200 both rows leave the
     * adapter, while on failure neither does.
     */
    private void deleteTasks(final List<TaskInfo> taskInfos) {
        if (PatchProxy.proxy(new Object[]{taskInfos}, this, changeQuickRedirect, false, 5858, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        List<Long> approvalFileIds = new ArrayList<Long>();

        for (TaskInfo info : taskInfos) {
            if (info.approvalFileId > 0) {
                approvalFileIds.add(info.approvalFileId);
            }
        }

        // When no row has a server id, the rows are removed locally without a request, with the
        // same cleanup as the success path below.
        if (approvalFileIds.size() == 0) {
            adapter.removeTasks(taskInfos);
            adapter.notifyDataSetChanged();
            countSelectedView.setText(String.format(getString(R.string.process_select), selectedTasks.size()));
            adapter.clearCheckedStates();
            setSelectMode(false);

            // Removing the last row brings back the empty view, which also disables submit, and
            // disables the header icon.
            if (adapter.getCount() == 0) {
                showEmptyView(true);
                headerLongClickIcon.setEnabled(false);
            }
            return;
        }

        DeleteApprovalFileRequest request = new DeleteApprovalFileRequest();
        request.setParams(approvalFileIds);
        RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {
            @Override
            public void onResult(int statusCode, org.json.JSONObject response) {
                if (PatchProxy.proxy(new Object[]{new Integer(statusCode), response}, this, changeQuickRedirect, false, 5873, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (statusCode == 200) {
                    adapter.removeTasks(taskInfos);
                    adapter.notifyDataSetChanged();
                    countSelectedView.setText(String.format(getString(R.string.process_select), selectedTasks.size()));
                    adapter.clearCheckedStates();
                    setSelectMode(false);
                    if (adapter.getCount() == 0) {
                        showEmptyView(true);
                        headerLongClickIcon.setEnabled(false);
                    }
                } else {
                    String msg = response.optString(ResultKeys.messageKey);
                    if (!StringUtils.isEmpty(msg)) {
                        ContextBase.getInstance().showToast(msg, Toast.LENGTH_SHORT);
                    }
                }
            }
        });
    }

    /**
     * Submit and the upload button follow the list: both are on while the list is shown and off
     * with the empty view.
     */
    private void showEmptyView(boolean isShow) {
        if (PatchProxy.proxy(new Object[]{new Byte(isShow ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5846, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (isShow) {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            uploadBtnIcon.setVisibility(View.GONE);
            commitButton.setEnabled(false);
        } else {
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            uploadBtnIcon.setVisibility(View.VISIBLE);
            commitButton.setEnabled(true);
        }
    }

    @Override
    public void onProgressChanged(TaskInfo info) {
        if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 5848, new Class[]{TaskInfo.class}, Void.TYPE).isSupported) {
            return;
        }
        // As in onStateChanged, only transfers whose path_type is "approval" go to the adapter.
        if (info == null || !TextUtils.equals(info.path_type, "approval")) {
            return;
        }
        // Unlike onStateChanged, this does not touch the empty view or the header icon; it only
        // hands the task to the adapter and posts a redraw.
        adapter.addTask(info);
        notifyAdapterDataChanged();
    }

    /**
     * Delegates to ImageLoader.loadImageSized with this activity as context and the given path and
     * target view.
     */
    public void loadLocalImage(String path, ImageView imageView) {
        if (PatchProxy.proxy(new Object[]{path, imageView}, this, changeQuickRedirect, false, 5854, new Class[]{String.class, ImageView.class}, Void.TYPE).isSupported) {
            return;
        }
        ImageLoader.loadImageSized(this, path, 0, 0, imageView);
    }

    /**
     * Delegates to ImageLoader.loadEntityImage with this activity as context, the file entity and
     * the target view.
     */
    public void loadImage(FileEntity fileEntity, ImageView imageView) {
        if (PatchProxy.proxy(new Object[]{fileEntity, imageView}, this, changeQuickRedirect, false, 5855, new Class[]{FileEntity.class, ImageView.class}, Void.TYPE).isSupported) {
            return;
        }
        ImageLoader.loadEntityImage(this, fileEntity, 0, imageView, null);
    }
}
