/*
 * Lets the user pick a metadata template to attach to a file, with a search box that filters the
 * list on the server. initViews wires the search field so that each text change reloads templates
 * through loadTemplates, which replaces models and the adapter data. A tapped row is first checked
 * against the templates already attached to the file. Only a new template opens the add screen
 * with request code 0xCD, and when that screen returns RESULT_OK this picker finishes, handing
 * control back to the screen that started it.
 */
package com.example.metadatamodule.controller;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.metadatamodule.R;
import com.example.metadatamodule.adapter.MetaDataTemplateAdapter;
import com.example.metadatamodule.model.MetaDataModel;
import com.zalsatec.baseapi.request.metadata.MetadataAddTemplateGetRequest;
import com.zalsatec.baseapi.request.metadata.MetadataTemplateGetRequest;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basehttp.BaseCallback;
import com.zalsatec.basehttp.HttpResult;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.commonview.RefreshListView;
import com.zalsatec.commonview.TitleBar;

import java.util.ArrayList;
import java.util.List;

public class MetaDataModelActivity extends BaseActivity {
    private TitleBar titleBar;
    /**
     * The adapter is set on this wrapper, while item clicks are registered on the inner list
     * obtained from getRefreshableView.
     */
    private RefreshListView listView;
    private MetaDataTemplateAdapter adapter;
    /**
     * Holds the last template list returned with data; item clicks index it by position.
     */
    private List<MetaDataModel> models = new ArrayList<>();
    private ListView list;
    private LinearLayout emptyLayout;
    private ImageView emptyImage;
    private TextView emptyText;
    private EditText searchInput;
    private ImageView clearButton;
    private FileEntity file;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the add screen closes the picker; a cancel leaves the user
        // here to pick again.
        if(requestCode==0xCD&&resultCode==RESULT_OK){
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_meta);
        file = (FileEntity) getIntent().getSerializableExtra("metadata_file");
        initViews();
        // An empty keyword loads every template and shows the progress dialog.
        loadTemplates("");
        initClickListeners();
    }


    private void initClickListeners() {
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The model is captured before the request, so the duplicate check and the add
                // screen use the tapped template even if a search reloads models meanwhile.
                final MetaDataModel model=models.get(position);
                // Reuses the request that lists the templates already attached to the file, and
                // scans its content for a matching templateId.
                final MetadataAddTemplateGetRequest getRequest=new MetadataAddTemplateGetRequest();
                getRequest.setParam(file.neid,file.nsid);
                RequestManager.requestObject(getRequest, new BaseCallback<JSONObject>() {
                    @Override
                    public void onResponse(HttpResult<JSONObject> result) {
                        if(result.isSuccess()){
                            if(result.data!=null){
                                int total = result.data.getInteger("total");
                                JSONArray jsonArray = result.data.getJSONArray("content");
                                 List<MetaDataModel>modelList=new ArrayList<>();
                                boolean alreadyAdded=false;
                                if(jsonArray!=null&&jsonArray.size()>0){
                                    for(int i=0;i<jsonArray.size();i++){
                                        JSONObject baseJson = (JSONObject) jsonArray.get(i);
                                        int templateId = baseJson.getIntValue("templateId");
                                        if(model.templateId==templateId){
                                            alreadyAdded=true;
                                        }
                                    }
                                }
                                // A duplicate only shows a toast. A failed request or a missing
                                // body does nothing at all.
                                if(alreadyAdded){
                                    ContextBase.getInstance().showToastShort(MetaDataModelActivity.this.getString(R.string.text_metadatamultiple));
                                }else{
                                        Intent intent = new Intent(MetaDataModelActivity.this, MetaDataAddActivity.class);
                                        intent.putExtra("metadata_model", model);
                                        intent.putExtra("metadata_file",file);
                                        // onActivityResult checks for 0xCD to finish this picker.
                                        startActivityForResult(intent, 0xCD);
                                }
                            }
                        }
                    }
                });
            }
        });
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MetaDataModelActivity.this.finish();
            }
        });
    }

    private void initViews() {
        titleBar = findViewById(R.id.title);
        titleBar.setTitle(getString(R.string.text_select_metadata));
        titleBar.setLeftIcon(R.drawable.icon_check_back);
        listView = findViewById(R.id.lv_List);
        adapter = new MetaDataTemplateAdapter(this);
        listView.setAdapter(adapter);
        list = listView.getRefreshableView();
        emptyImage = findViewById(R.id.iv_empty);
        emptyText = findViewById(R.id.tv_empty);
        emptyLayout = findViewById(R.id.ll_empty);
        searchInput = (EditText)findViewById(R.id.et_search);
        clearButton = findViewById(R.id.iv_clean);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires onTextChanged with an empty string, which hides this
                // button and reloads the unfiltered list.
                searchInput.setText("");
            }
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change sends its own request; for example, typing "ab" sends one
                // request for "a" and one for "ab".
                if (!TextUtils.isEmpty(s.toString())) {
                    clearButton.setVisibility(View.VISIBLE);
                    loadTemplates(s.toString());
                } else {
                    clearButton.setVisibility(View.GONE);
                    loadTemplates("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void loadTemplates(final String keyName) {
        // Progress is shown only for the unfiltered load, so typing does not open a dialog on each
        // keystroke; dismissProgress still runs on every response.
        if (TextUtils.isEmpty(keyName)) {
            showProgress();
        }
        MetadataTemplateGetRequest getRequest=new MetadataTemplateGetRequest();
        getRequest.setParam(file.neid,file.nsid,keyName);
        RequestManager.requestObject(getRequest, new BaseCallback<JSONObject>() {
            @Override
            public void onResponse(HttpResult<JSONObject> result) {
                dismissProgress();
                if(result.isSuccess()){
                    if(result.data!=null){
                        int total = result.data.getInteger("total");
                        JSONArray jsonArray = result.data.getJSONArray("content");
                        // models is replaced only on success with data; the other branches hide
                        // the list but keep the previous models.
                        models=MetaDataModel.fromJsonArray(jsonArray);
                        if(models.size()>0){
                            emptyLayout.setVisibility(View.GONE);
                            listView.setVisibility(View.VISIBLE);
                            adapter.setTemplates(models);
                            adapter.notifyDataSetChanged();
                        }else{
                            emptyLayout.setVisibility(View.VISIBLE);
                            listView.setVisibility(View.GONE);
                            // The empty visuals depend on the keyword. An empty keyword gets the
                            // no-templates image and text; otherwise the search-empty pair is
                            // shown, as when "abc" matches nothing.
                            if (TextUtils.isEmpty(keyName)) {
                                emptyImage.setImageResource(R.mipmap.icon_metadata_select_empty);
                                emptyText.setText(R.string.text_template_empty);
                            } else {
                                emptyImage.setImageResource(R.mipmap.icon_metadata_search_empty);
                                emptyText.setText(R.string.text_search_empty);
                            }
                        }
                    }else{
                        emptyLayout.setVisibility(View.VISIBLE);
                        listView.setVisibility(View.GONE);
                        if (TextUtils.isEmpty(keyName)) {
                            emptyImage.setImageResource(R.mipmap.icon_metadata_select_empty);
                            emptyText.setText(R.string.text_template_empty);
                        } else {
                            emptyImage.setImageResource(R.mipmap.icon_metadata_search_empty);
                            emptyText.setText(R.string.text_search_empty);
                        }
                    }
                }else{
                    // A failed request shows the same empty visuals as an empty result, with no
                    // error text from the server.
                    emptyLayout.setVisibility(View.VISIBLE);
                    listView.setVisibility(View.GONE);
                 if (TextUtils.isEmpty(keyName)) {
                    emptyImage.setImageResource(R.mipmap.icon_metadata_select_empty);
                   emptyText.setText(R.string.text_template_empty);
                  } else {
                    emptyImage.setImageResource(R.mipmap.icon_metadata_search_empty);
                    emptyText.setText(R.string.text_search_empty);
                   }
                }
            }
        });
    }
}
