/*
 * Shows the details of one tag entry received from the intent. onCreate reads the entry, fills the
 * name and description, and turns its download, delete and link behaviour codes into strings
 * joined into one line. Every step runs once in onCreate, and the back icon closes the screen.
 */
package com.zalsatec.tagmodule.controller;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.model.tag.SaveTagEntity;
import com.zalsatec.commonview.TitleBar;
import com.zalsatec.tagmodule.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 标签详情
 *
 */
public class SaveTagDetailActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView tagNameView;
    private TextView describeView;
    private TextView activeView;
    private TitleBar titleBar;
    private SaveTagEntity tagEntity;
    private List<String> behaviorTexts = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 7879, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_save_tag_detail);

        // The entry comes from the "savetag" extra that the tag list screen puts on its intent.
        tagEntity = (SaveTagEntity) getIntent().getSerializableExtra("savetag");

        tagNameView = (TextView) findViewById(R.id.tag_name);
        describeView = (TextView) findViewById(R.id.tag_describe);
        activeView = (TextView) findViewById(R.id.tag_active);

        titleBar = (TitleBar) findViewById(R.id.title);
        titleBar.setTitle(getString(R.string.text_savatag_detail));
        titleBar.setLeftIcon(R.drawable.icon_check_back);
        titleBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 7880, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                finish();
            }
        });

        tagNameView.setText(tagEntity.getName());
        // An empty or null description is shown as "-".
        describeView.setText(TextUtils.isEmpty(tagEntity.getDescribe()) ? "-" : tagEntity.getDescribe());

        // Codes 0, 1 and 2 map to the prohibit, approve and warning texts; any other value adds no
        // text for that action.
        if (tagEntity.getDownloadBehavior() == 0) {
            behaviorTexts.add(getString(R.string.text_savatag_prohibit_download));
        } else if (tagEntity.getDownloadBehavior() == 1) {
            behaviorTexts.add(getString(R.string.text_savatag_approve_download));
        } else if (tagEntity.getDownloadBehavior() == 2) {
            behaviorTexts.add(getString(R.string.text_savatag_warning_download));
        }

        if (tagEntity.getDeleteBehavior() == 0) {
            behaviorTexts.add(getString(R.string.text_savatag_prohibit_delete));
        } else if (tagEntity.getDeleteBehavior() == 1) {
            behaviorTexts.add(getString(R.string.text_savatag_approve_delete));
        } else if (tagEntity.getDeleteBehavior() == 2) {
            behaviorTexts.add(getString(R.string.text_savatag_warning_delete));
        }

        if (tagEntity.getCreateLinkBehavior() == 0) {
            behaviorTexts.add(getString(R.string.text_savatag_prohibit_link));
        } else if (tagEntity.getCreateLinkBehavior() == 1) {
            behaviorTexts.add(getString(R.string.text_savatag_approve_link));
        } else if (tagEntity.getCreateLinkBehavior() == 2) {
            behaviorTexts.add(getString(R.string.text_savatag_warning_link));
        }

        // Texts are joined with "、" between them and none after the last. For example, download 0,
        // delete 2 and a link code of 5 give two texts, shown as
        // "prohibit-download、warning-delete". With no matching codes the line is empty.
        String activeText = "";
        for (int i = 0; i < behaviorTexts.size(); i++) {
            activeText = activeText + behaviorTexts.get(i);
            if (i != behaviorTexts.size() - 1) {
                activeText = activeText + "、";
            }
        }

        activeView.setText(activeText);
    }
}
