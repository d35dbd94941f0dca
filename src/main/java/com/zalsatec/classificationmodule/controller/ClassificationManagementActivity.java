/*
 * Lets the user choose a new secret-level tag for one file passed in through the intent, then
 * submits it. onCreate reads the file, builds the title bar and list, wires the listeners, and
 * loads the tag list from the server. setSecretTags fills the shared secretTags list and
 * preselects the file's current tag. The adapter draws one radio row per tag from that list and
 * selectedTagId. The right title button submits the choice; a specific server refusal leads to an
 * approval query and an offer to open ClassificationDowngradeActivity.
 */
package com.zalsatec.classificationmodule.controller;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalsatec.approval.helper.ApprovalHelper;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basehttp.JsonArrayCallback;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.tag.ClassificationTagEntity;
import com.zalsatec.baselibrary.util.common.Dialogs;
import com.zalsatec.classificationmodule.R;
import com.zalsatec.classificationmodule.api.request.GetSecretTagListRequest;
import com.zalsatec.classificationmodule.api.request.UpdateFileSecretLevelRequest;
import com.zalsatec.classificationmodule.model.SecretTag;
import com.zalsatec.commonview.TitleBar;
import com.zalsatec.constants.ResponseKeys;

import java.util.ArrayList;
import java.util.List;

/**
 * 密级修改界面
 */
public class ClassificationManagementActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private SecretTagAdapter adapter;
    private TitleBar titleBar;
    private FileEntity fileEntity;
    private ClassificationTagEntity classificationTag;
    /**
     * Backing list read directly by the adapter. It is refilled in place rather than replaced, so
     * the adapter always sees the current contents.
     */
    private ArrayList<SecretTag> secretTags = new ArrayList<>();
    /**
     * Shared between the adapter's rows and the submit path. Only a value that matches a loaded
     * tag's id lets confirmSelection submit.
     */
    private int selectedTagId = -1; // 当前选中的密级标签ID，默认为-1表示未选择

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classification_management);

        // Order matters. onQueryParams must run before loadSecretTags because setSecretTags reads
        // classificationTag. onBindView must run before initListeners and loadSecretTags, which
        // use titleBar and adapter.
        onQueryParams();
        onBindView();
        initListeners();
        loadSecretTags();
    }

    private void onQueryParams() {
        Intent intent = getIntent();
        fileEntity = (FileEntity) intent
                .getSerializableExtra("box_intent_classification_file");
        // The extra must be present, or this dereference throws. A null classificationTag just
        // means no row is preselected.
        classificationTag = fileEntity.classificationTag;
    }

    private void onBindView() {
        titleBar = findViewById(R.id.title_bar);
        titleBar.setRightTextColor("#0A64FA");

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new SecretTagAdapter();
        recyclerView.setAdapter(adapter);
    }

    private void initListeners() {
        // 返回按钮监听
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 右侧按钮监听
        titleBar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmSelection();
            }
        });
    }

    /**
     * 确认选择
     */
    private void confirmSelection() {
        // Nothing happens when no loaded tag has selectedTagId. Before the list loads it is still
        // -1, so a tap does nothing unless some tag's id is -1.
        SecretTag tag = findSelectedTag();
        if (tag != null) {
            updateFileSecretLevel();
        }
    }

    /**
     * 提交文件密级修改
     */
    private void updateFileSecretLevel() {
        showProgress();
        UpdateFileSecretLevelRequest request = new UpdateFileSecretLevelRequest();
        // Sends the file's neid as a string, its nsid, and the raw selectedTagId rather than the
        // tag object.
        request.setParams(String.valueOf(fileEntity.neid), fileEntity.nsid, selectedTagId);
        RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {
            @Override
            public void onResult(int status, org.json.JSONObject response) {
                dismissProgress();
                // Success is judged by the body's "state" field, not by the callback's status
                // argument.
                int state = response.optInt("state");
                if (state == 200) {
                    ContextBase.getInstance().showToastShort(R.string.datacenter_setting_success);
                    finish();
                } else {
                    String code = response.optString("code");
                    String message = response.optString("message");
                    // A 400 state with this code starts the downgrade approval flow and carries
                    // the server message along for later use. Any other failure shows a toast only
                    // when the message is non-empty.
                    if (state == 400 && TextUtils.equals(code, "update_file_classification_error")) {
                        requestDowngradeApproval(message);
                    } else if (!TextUtils.isEmpty(message)) {
                        ContextBase.getInstance().showToastShort(message);
                    }
                }

            }
        });
    }

    /**
     * 获取当前选中位置的标签
     */
    private SecretTag findSelectedTag() {
        for (SecretTag tag : secretTags) {
            if (tag.getId() == selectedTagId) {
                return tag;
            }
        }
        return null;
    }

    /**
     * 加载密级列表
     */
    private void loadSecretTags() {
        GetSecretTagListRequest request = new GetSecretTagListRequest();
        request.setParams(1, 100);
        RequestManager.requestArray(request, new JsonArrayCallback<JSONArray>() {
            @Override
            public void onResult(int status, org.json.JSONObject response) {
                // Unlike the update callback, this one checks the status argument. A missing or
                // empty result leaves secretTags and the selection untouched, so the list stays as
                // it was.
                if (status == 200) {
                    org.json.JSONArray result = response.optJSONArray("result");
                    if (result != null && result.length() > 0) {
                        ArrayList<SecretTag> secretTagList = (ArrayList<SecretTag>) JSON.parseArray(result.toString(), SecretTag.class);
                        if (secretTagList != null && !secretTagList.isEmpty()) {
                            setSecretTags(secretTagList);
                        }
                    }
                } else {
                    // Failures toast whatever message the response carries, which may be empty.
                    String message = response.optString(ResponseKeys.MESSAGE);
                    ContextBase.getInstance().showToastShort(message);
                }

            }
        });
    }

    /**
     * 文件降密申请
     */
    private void requestDowngradeApproval(String message) {
        showProgress();
        List<FileEntity> fileEntityList = new ArrayList<>();
        fileEntityList.add(fileEntity);
        // Files whose pathType is "ent" pass 0 as the third argument; every other path type passes
        // 1.
        boolean isEntType = TextUtils.equals(fileEntity.pathType, "ent");
        ApprovalHelper.getInstance().queryApprovalResources(fileEntityList, 2048, isEntType ? 0 : 1, new ApprovalHelper.ApprovalCallback() {
            @Override
            public void onSuccess(org.json.JSONObject result) {
                // A non-null result opens a confirm dialog. A null result toasts the original
                // update message captured from the outer method.
                if (result != null) {
                    dismissProgress();
                    Dialogs.showConfirmWithButtons(ClassificationManagementActivity.this, R.string.info, R.string.to_apply, R.string.downgrade_file_secret_approval_info, R.color.base_color_blue_normal, new Dialogs.ConfirmCallback() {
                        @Override
                        public void onPositive() {
                            // Hands the same FileEntity on under the same extra key this screen
                            // reads, then finishes so back navigation skips this screen.
                            Intent intent = new Intent(ClassificationManagementActivity.this, ClassificationDowngradeActivity.class);
                            intent.putExtra("box_intent_classification_file", fileEntity);
                            startActivity(intent);
                            finish();
                        }

                        // Declining leaves the screen open with the current selection, so the user
                        // can pick another level.
                        @Override
                        public void onNegative() {

                        }
                    });
                } else {
                    dismissProgress();
                    ContextBase.getInstance().showToastShort(message);
                }
            }

            @Override
            public void onError(String message) {
                // This message is the callback's own error text, which shadows the outer update
                // message.
                ContextBase.getInstance().showToastShort(message);
                dismissProgress();
            }
        });
    }

    /**
     * 设置密级标签列表
     */
    private void setSecretTags(ArrayList<SecretTag> tags) {
        // Clearing and refilling keeps the single list instance the adapter reads from.
        secretTags.clear();
        secretTags.addAll(tags);

        // 查找当前文件的密级ID，设置选中状态
        if (classificationTag != null) {
            this.selectedTagId = classificationTag.getId();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * RecyclerView Adapter
     */
    public class SecretTagAdapter extends RecyclerView.Adapter<SecretTagAdapter.SecretTagViewHolder> {

        private SecretTagAdapter() {
        }

        @Override
        public SecretTagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_secret_tag, parent, false);
            return new SecretTagViewHolder(view);
        }

        @Override
        public void onBindViewHolder(SecretTagViewHolder holder, int position) {
            // The adapter keeps no state of its own; every bind reads the outer list and
            // selectedTagId.
            final SecretTag tag = secretTags.get(position);
            holder.tagNameView.setText(tag.getName());
            // A row is checked exactly when its id equals selectedTagId, so tags sharing an id
            // would all appear checked.
            boolean checked = tag.getId() == selectedTagId;
            holder.radioButton.setChecked(checked);

            // 设置点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap only records the choice and does not submit. Rebinding every row
                    // unchecks the radio that was checked before.
                    selectedTagId = tag.getId();
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            // Zero until a load succeeds, so the list starts empty.
            return secretTags.size();
        }

        public class SecretTagViewHolder extends RecyclerView.ViewHolder {
            RadioButton radioButton;
            TextView tagNameView;

            /**
             * Looks up the radio and name views once per inflated row, so binding can reuse them.
             */
            SecretTagViewHolder(View itemView) {
                super(itemView);
                radioButton = itemView.findViewById(R.id.radio_button);
                tagNameView = itemView.findViewById(R.id.tv_tag_name);
            }
        }
    }
}
