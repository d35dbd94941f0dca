/*
 * Shows the metadata templates attached to one file and lets the user add, edit or remove them.
 * onCreate reads the FileEntity extra. loadEditAbility then decides whether the add button is
 * shown, and initData fetches the attached template ids, which loadTemplateDetails expands into
 * full models for the adapter. Pull-to-refresh, a returning edit or picker screen, and a
 * successful delete all rerun initData, so the list is always rebuilt from the server rather than
 * patched locally. The models field is shared between the load callbacks and the adapter's onEdit
 * and onDelete callbacks, which index it by position.
 */
package com.example.metadatamodule.controller;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.metadatamodule.R;
import com.example.metadatamodule.adapter.MetaDataInfoAdapter;
import com.example.metadatamodule.model.MetaDataModel;
import com.zalsatec.baseapi.request.metadata.MetadataAddTemplateGetRequest;
import com.zalsatec.baseapi.request.metadata.MetadataEditAbilityGetRequest;
import com.zalsatec.baseapi.request.metadata.MetadataGetTemplateInfoByIdsRequest;
import com.zalsatec.baseapi.request.metadata.MetadataTemplateDelateRequest;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basehttp.BaseCallback;
import com.zalsatec.basehttp.HttpResult;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.dialog.CustomDialog;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baseview.PushCardLayout;
import com.zalsatec.commonview.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Info: 元数据主界面
 */

public class MetaDataMainActivity extends BaseActivity implements MetaDataInfoAdapter.InfoActionListener {
    private PushCardLayout refreshLayout;
    /**
     * This view and the next three live in the inflated pull-to-refresh header, not in the
     * activity layout, so initViews finds them on that header view.
     */
    private TextView refreshText;
    private ImageView refreshImage;
    private ProgressBar refreshProgress;
    private ImageView cornerIcon;
    private RecyclerView recyclerView;
    private MetaDataInfoAdapter adapter;
    /**
     * Starts empty and is replaced as a whole by loadTemplateDetails rather than edited in place.
     */
    private List<MetaDataModel> models = new ArrayList<>();
    private TitleBar titleBar;
    private TextView addText;
    private TextView emptyHint;
    private LinearLayout emptyLayout;
    private ImageView emptyImage;
    /**
     * emptyHint and emptyText are looked up by the same id, so they are one TextView: the hint
     * loadEditAbility writes and the text showEmptyState writes overwrite each other, and the
     * later write wins.
     */
    private TextView emptyText;
    /**
     * Set once in onCreate from the intent extra; its neid and nsid go into every request here,
     * and it is forwarded to the add and edit screens.
     */
    private FileEntity file;

    /**
     * Builds partial models holding only templateId and editAbility; loadTemplateDetails adds the
     * rest. Success with a non-empty content array goes on to the detail request. Success with an
     * empty or missing array shows the empty layout and leaves models unchanged. A failure or a
     * null body goes through showEmptyState.
     */
    private void initData() {
        showProgress();
        final MetadataAddTemplateGetRequest getRequest = new MetadataAddTemplateGetRequest();
        getRequest.setParam(file.neid, file.nsid);
        RequestManager.requestObject(getRequest, new BaseCallback<JSONObject>() {
            @Override
            public void onResponse(HttpResult<JSONObject> result) {
                dismissProgress();
                if (result.isSuccess()) {
                    if (result.data != null) {
                        int total = result.data.getInteger("total");
                        JSONArray jsonArray = result.data.getJSONArray("content");
                        List<MetaDataModel> modelList = new ArrayList<>();
                        if (jsonArray != null && jsonArray.size() > 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);
                            for (int i = 0; i < jsonArray.size(); i++) {
                                MetaDataModel model = new MetaDataModel();
                                JSONObject baseJson = (JSONObject) jsonArray.get(i);
                                // A null entry still adds a model with its fields left as
                                // constructed, so the list has one model per content entry.
                                if (baseJson != null) {
                                    model.templateId = baseJson.getIntValue("templateId");
                                    model.editAbility=baseJson.getBooleanValue("editAbility");
                                }
                                modelList.add(model);
                            }
                            // The progress dismissed above is shown again by loadTemplateDetails
                            // for the second request.
                            loadTemplateDetails(modelList);
                        }else{
                            // The adapter keeps its previous rows here; only visibility changes.
                            recyclerView.setVisibility(View.GONE);
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                    }else{
                        showEmptyState(result);
                    }
                }else{
                    showEmptyState(result);
                }
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads for both the edit screen (0x64, from onEdit) and the template picker (0xC9, from
        // the add button), whatever the result code, so a cancelled screen also triggers a
        // refresh.
        if (requestCode == 0x64 || requestCode == 0xC9) {
            initData();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_meta);
        // file must be read before loadEditAbility and initData, which both dereference it.
        // initViews must run before initClickListeners, which sets listeners on the views it looks up.
        file = (FileEntity) getIntent().getSerializableExtra("metadata_file");
        initViews();
        initClickListeners();
        loadEditAbility();
        initData();
    }

    /**
     * Sends its request alongside initData. The add button stays visible only when the response
     * succeeds with data and editAbility is true; any other outcome hides it. The hint text
     * changes only when data is present.
     */
    private void loadEditAbility() {
        //初始化后请求是否有编辑权限
        final MetadataEditAbilityGetRequest abilityGetRequest = new MetadataEditAbilityGetRequest();
        abilityGetRequest.setParam(file.neid, file.nsid, file.path);
        RequestManager.requestObject(abilityGetRequest, new BaseCallback<JSONObject>() {
            @Override
            public void onResponse(HttpResult<JSONObject> result) {
                if (result.isSuccess()) {
                    if (result.data != null) {
                        boolean editAbility = result.data.getBooleanValue("editAbility");
                        if (editAbility) {
                            addText.setVisibility(View.VISIBLE);
                            emptyHint.setText(getString(R.string.text_metadata_empty));
                        } else {
                            addText.setVisibility(View.GONE);
                            emptyHint.setText(R.string.text_empty_metadata);
                        }
                    } else {
                        addText.setVisibility(View.GONE);
                    }
                } else {
                    addText.setVisibility(View.GONE);
                }
            }
        });
    }

    private void initViews() {
        titleBar = findViewById(R.id.title);
        titleBar.setTitle(R.string.text_title_metadata);
        titleBar.setLeftIcon(R.drawable.icon_check_back);
        addText = findViewById(R.id.tv_add);
        emptyHint = findViewById(R.id.tv_empty);
        emptyLayout = findViewById(R.id.ll_empty);
        emptyImage = findViewById(R.id.iv_empty);
        emptyText = findViewById(R.id.tv_empty);
        recyclerView = findViewById(R.id.rcl_info);
        refreshLayout = findViewById(R.id.refreshlayout);
        adapter = new MetaDataInfoAdapter(this);
        adapter.setListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The header is inflated with refreshLayout as parent only for layout params, not
        // attached, and is then installed through setTopLayoutView.
        View view = LayoutInflater.from(this).inflate(R.layout.list_header, refreshLayout, false);
        refreshText = (TextView) view.findViewById(R.id.refresh_text);
        refreshImage = (ImageView) view.findViewById(R.id.refresh_image);
        refreshProgress = (ProgressBar) view.findViewById(R.id.refresh_progress);
        cornerIcon = (ImageView) view.findViewById(R.id.iv_cicon);
        cornerIcon.setVisibility(View.GONE);
        refreshLayout.setTopLayoutView(view);
        refreshLayout.setRefreshListener(new PushCardLayout.RefreshListener() {
            @Override
            public void onRefreshEnd() {
                refreshLayout.stopRefresh();
            }

            @Override
            public void onRefresh() {
                // A pull refresh reruns the full initData and detail-request chain.
                initData();
            }

        });
        refreshLayout.setAnimationListener(new PushCardLayout.AnimationListener() {
            @Override
            public void onStart(View view) {
                refreshText.setText(getString(R.string.refresh_refreshing_label));
            }

            @Override
            public void onRelease(View view) {
                refreshText.setText(getString(R.string.refresh_refreshing_label));
            }

            @Override
            public void onPull(View view, boolean lessThanTwo, float distanceFactor) {
                // The label and arrow depend on how far the user has pulled. For example, 0.8
                // shows the release label and an up arrow, while 0.5 shows the pull label and a
                // down arrow. The progress bar stays hidden in both cases.
                if (distanceFactor >= 0.75) {
                    refreshText.setText(getString(R.string.refresh_release_label));
                    refreshImage.setImageResource(R.drawable.arrow_up);
                    refreshProgress.setVisibility(View.GONE);
                } else {
                    refreshText.setText(getString(R.string.refresh_pull_label));
                    refreshImage.setImageResource(R.drawable.arrow_down);
                    refreshProgress.setVisibility(View.GONE);
                }
            }
        });

    }

    private void initClickListeners() {
        addText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(MetaDataMainActivity.this,MetaDataModelActivity.class);
                intent.putExtra("metadata_file",file);
                // onActivityResult matches 0xC9 and reloads the list when the picker returns.
                startActivityForResult(intent,0xC9);
            }
        });
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MetaDataMainActivity.this.finish();
            }
        });
    }


    /**
     * Always hides the list and shows the empty layout, then picks the text. The text is the
     * default empty-metadata string, replaced by the response body when that body is non-empty.
     */
    private void showEmptyState(HttpResult httpResult) {
        recyclerView.setVisibility(View.GONE);
        emptyLayout.setVisibility(View.VISIBLE);
        String errText = getString(R.string.text_empty_metadata);
        try {
            if (httpResult != null) {
                // One specific status code also swaps the empty image. Nothing here resets that
                // image, so it stays for later empty states in this activity.
                if (TextUtils.equals(httpResult.statusCode, "72103")) {
                    emptyImage.setImageResource(R.drawable.icon_empty_classification_auth_error);
                }
                // 使用服务器返回的错误信息
                if (!TextUtils.isEmpty(httpResult.body)) {
                    errText = httpResult.body;
                }
            }
        } catch (Exception e) {
        }
        emptyText.setText(errText);
    }

    /**
     * Ids are sent in the order of templates, and MetaDataModel.mergeTemplateDetails combines
     * templates with the returned details. models is replaced only when the response succeeds with
     * data. Positions passed to onEdit and onDelete therefore refer to the last successful load.
     */
    private void loadTemplateDetails(final List<MetaDataModel> templates) {
        showProgress();
        final List<Integer> templateIds = new ArrayList<>();
        for (MetaDataModel template : templates) {
            templateIds.add(template.templateId);
        }
        MetadataGetTemplateInfoByIdsRequest getTemplateDetailRequest = new MetadataGetTemplateInfoByIdsRequest();
        getTemplateDetailRequest.setParam(templateIds, file.neid, file.nsid);
        RequestManager.requestObject(getTemplateDetailRequest, new BaseCallback<JSONObject>() {
            @Override
            public void onResponse(HttpResult<JSONObject> result) {
                dismissProgress();
                if (result.isSuccess()) {
                    if (result.data != null) {
                        JSONArray jsonArray = result.data.getJSONArray("content");
                        // An empty merge result still replaces models, while the adapter keeps its
                        // old rows behind the hidden list.
                        models = MetaDataModel.mergeTemplateDetails(templates, jsonArray);
                        if (models.size() > 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            emptyLayout.setVisibility(View.GONE);
                            adapter.setData(models);
                            adapter.notifyDataSetChanged();
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            emptyLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    recyclerView.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onDelete(final int position) {
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle(R.string.info);
        builder.setMessage(getString(R.string.text_remove_metadata));
        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MetadataTemplateDelateRequest delateRequest = new MetadataTemplateDelateRequest();
                List<Integer> templateIds = new ArrayList<>();
                templateIds.add(models.get(position).templateId);
                delateRequest.setParam(file.neid, file.nsid, templateIds);
                RequestManager.requestObject(delateRequest, new BaseCallback<JSONObject>() {
                    @Override
                    public void onResponse(HttpResult<JSONObject> result) {
                        if (result.isSuccess()) {
                            if (result.data != null) {
                                ContextBase.getInstance().showToastShort(R.string.remove_success);
                                initData();
                            }
                        }
                    }
                });
            }
        });
        // Cancel has no action of its own.
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        CustomDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onEdit(final int position) {
        MetaDataModel metaDataModel=models.get(position);
        Intent intent=new Intent(MetaDataMainActivity.this,MetaDataAddActivity.class);
        intent.putExtra("metadata_model",metaDataModel);
        intent.putExtra("metadata_file",file);
        intent.putExtra("metadata_edit",true);
        startActivityForResult(intent,0x64);
    }

}
