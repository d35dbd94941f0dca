/*
 * Shows the file templates available for the stored region and lets the user filter them by
 * category through a popup menu before choosing one. On every resume getTemplates submits a
 * request; its callback turns the JSON into categories headed by a synthetic "all" entry, feeds
 * them to the popup's adapter, and merges every category's templates into allTemplates for the
 * list. initViews must run before any callback arrives, because the callback writes into
 * templateAdapter and templateTypeName, which initViews creates. Tapping a template opens
 * TemplateFileCreateActivity with that template's id and the folder this screen received.
 */
package com.zalsatec.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.valdenex.filez.R;
import com.zalsatec.basecontroller.activity.BaseKickActivity;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.DisplayUtils;
import com.zalsatec.model.FileTemplate;
import com.zalsatec.model.TemplateCategory;
import com.zalsatec.professionnetwork.api.request.GetTemplatesRequest;
import com.zalsatec.professionnetwork.engine.NetworkEngine;
import com.zalsatec.view.adapter.TemplateListAdapter;
import com.zalsatec.view.adapter.TemplateTypeAdapter;
import com.zalsatec.view.menu.TemplateTypeMenu;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 选择模板文件类型
 */
public class TemplateFileSelectActivity extends BaseKickActivity implements
        View.OnClickListener {

    private ImageView backButton;
    private TextView cancelButton;
    private LinearLayout templateTypeLayout;
    private TextView templateTypeName;
    private ListView templateListView;
    private TemplateListAdapter templateAdapter;
    /**
     * Target folder taken from the launching intent; it is only forwarded unchanged to the create
     * screen.
     */
    private FileEntity folderInfo;
    /**
     * 模板文件类型列表
     */
    private TemplateTypeMenu popupMenu;
    private View typeItemView;
    private View popupView;
    /**
     * Union of the templates of every category, built on each successful load; it stays null until
     * then, so the "all" filter falls back to a fresh request.
     */
    List<FileTemplate> allTemplates;
    private TemplateTypeAdapter typeListAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_activity_select_template_file_type);

        // If the extra is missing this stays null and is forwarded as null.
        folderInfo = (FileEntity) getIntent().getSerializableExtra("folderInfo");

        initViews();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate reloads the list each time the screen returns to
        // the foreground, rebuilding the type adapter and popup views on every pass.
        getTemplates();
    }

    //获取菜单数据
    public void getTemplates() {
        int regionID = PreferenceStore.getInstance().getRegionID();
        GetTemplatesRequest getTemplatesRequest = new GetTemplatesRequest(regionID, new GetTemplatesRequest.Callback() {
            @Override
            public void onResult(int code, JSONObject res) {
                if (code == 200) {
                    List<TemplateCategory> templates = parseTemplates(res);
                    typeListAdapter = new TemplateTypeAdapter(TemplateFileSelectActivity.this);
                    // Index 0 is always the "all" entry that parseTemplates inserts first, so the
                    // label starts on "all".
                    typeListAdapter.setData(templates);

                    /**
                     * 初始化sp并赋值（默认全部）
                     */
                    templateTypeName.setText(templates.get(0).getName());

                    //初始化PopMenu
                    typeItemView = getLayoutInflater().inflate(R.layout.item_file_template_type, null, false);
                    // A non-null popupView is what onClick checks, so the category menu can only
                    // open after a successful load.
                    popupView = getLayoutInflater().inflate(R.layout.popwindow_file_template_type_list, null, false);
                    allTemplates = new ArrayList<>();
                    // Categories whose template list was never set are skipped, so categories
                    // holding 2 and 3 templates give a list of 5.
                    for (TemplateCategory category : templates) {
                        if (category.getTemplates() != null) {
                            allTemplates.addAll(category.getTemplates());

                        }
                    }
                    templateAdapter.setData(allTemplates);
                    templateAdapter.notifyDataSetChanged();
                } else {
                    // On any code other than 200 the server's "message" is shown, and the list
                    // keeps whatever it held before.
                    String errMessage = res.optString("message");
                    Toast.makeText(TemplateFileSelectActivity.this, errMessage, Toast.LENGTH_SHORT).show();
                }
            }
        });

        NetworkEngine.submit(getTemplatesRequest);
    }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.back:
            case R.id.cancel:
                finish();
                break;
            case R.id.ll_template_type:
                // Before the first successful load popupView is null and the tap does nothing.
                if (popupView != null) {
                    popupMenu.show(DisplayUtils.getScreenWidth(this),
                            DisplayUtils.getScreenHeight(this),
                            typeListAdapter, popupView, typeItemView,
                            templateTypeLayout, templateTypeName, true);
                }
                break;
        }
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.back);
        cancelButton = (TextView) findViewById(R.id.cancel);
        templateTypeLayout = (LinearLayout) findViewById(R.id.ll_template_type);
        templateTypeName = (TextView) findViewById(R.id.tv_template_type_name);
        templateListView = (ListView) findViewById(R.id.lv_template);
        cancelButton.setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.activity_title)).setText(R.string.select_template_file_create);
        backButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        templateTypeLayout.setOnClickListener(this);
        //初始化popuMenu
        popupMenu = TemplateTypeMenu.create(this, new TemplateTypeMenu.OnTypeSelectedListener() {

            @Override
            public void onTypeSelected(TemplateCategory category) {

                // "-1" is the id parseTemplates gives the "all" entry; its templates are the
                // merged list, or a reload whose callback fills the list if nothing was loaded
                // yet.
                if (category.getId().equals("-1")) {
                    if (allTemplates != null) {
                        templateAdapter.setData(allTemplates);
                    } else {
                        getTemplates();
                    }
                } else {
                    templateAdapter.setData(category.getTemplates());
                }
                templateAdapter.notifyDataSetChanged();
            }
        });
        popupMenu.setBackgroundColor(R.color.white);
        popupMenu.setFocusable((Boolean) true);

        // The adapter is created here, after the menu listener that uses it, which is fine because
        // the listener reads the field only when a type is chosen.
        templateAdapter = new TemplateListAdapter(this);
        templateListView.setAdapter(templateAdapter);

        templateListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the adapter's current data, so it resolves against whichever
                // category is shown now.
                FileTemplate template = templateAdapter.getData().get(position);

                Intent intent = new Intent(TemplateFileSelectActivity.this, TemplateFileCreateActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("file_template_id", template.getId());
                bundle.putSerializable("folderInfo", folderInfo);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * Builds the category list with "all" first and then one entry per element of "result". Any
     * category with an empty id goes in at index 1, straight after "all", and the others keep
     * server order. Example: server order A, "", B gives all, "", A, B.
     */
    private List<TemplateCategory> parseTemplates(JSONObject res) {
        List<TemplateCategory> templateCategories = new ArrayList<>();
        TemplateCategory allTemplateCategory = new TemplateCategory();
        allTemplateCategory.setId("-1");
        allTemplateCategory.setName(getResources().getString(R.string.template_all));
        templateCategories.add(allTemplateCategory);
        JSONArray jsonArray = res.optJSONArray("result");
        for (int i = 0, len = jsonArray.length(); i < len; i++) {
            JSONObject jo = jsonArray.optJSONObject(i);
            TemplateCategory templateCategory = new TemplateCategory();
            String catagoryId = jo.optString("catagoryId");
            String catagoryName = jo.optString("catagoryName");
            // Only when both id and name are empty is the localized default name used; an empty id
            // with a name keeps that name but is still placed at index 1.
            if (catagoryId.equals("") && catagoryName.equals("")) {
                templateCategory.setName(getString(R.string.template_default_type));//默认分组类型
            } else {
                templateCategory.setName(catagoryName);
            }
            templateCategory.setId(catagoryId);
            List<FileTemplate> templates = new ArrayList<>();
            JSONArray array = jo.optJSONArray("templateList");
            // A missing templateList gives the category an empty list.
            for (int k = 0, size = array == null ? 0 : array.length(); k < size; k++) {
                FileTemplate template = new FileTemplate();
                JSONObject item = array.optJSONObject(k);
                // The item's category id is the value stored as its account id.
                template.setAccountId(item.optString("catagoryId"));
                template.setHash(item.optString("hash"));
                template.setId(item.optString("id"));
                template.setIsall(item.optString("isall"));
                template.setIspublish(item.optString("ispublish"));
                template.setName(item.optString("name"));
                template.setBytes(item.optString("bytes"));
                template.setUserId(item.optString("userId"));
                templates.add(template);
            }
            templateCategory.setTemplates(templates);
            //默认分类，即未分组，放在“全部”之后
            if (templateCategory.getId().equals("")) {
                templateCategories.add(1, templateCategory);
            } else {
                templateCategories.add(templateCategory);
            }
        }
        return templateCategories;
    }
}
