/*
 * Shows the files picked on the browse screen, received as the select_list extra, and lets the
 * user drop entries by tapping them. Each tap removes the row from the adapter and records its
 * position in removedPositions. onBackPressed sets that list under delete_select_num with
 * RESULT_OK, and the browse screen replays the positions in the same order. Views are built in
 * addChildView, which inflates the layout into the pull-down menu and then calls initViews.
 */
package com.zalsatec.filepublishmodule.controller;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalsatec.basecontroller.activity.BaseMenuActivity;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.filepublishmodule.R;
import com.zalsatec.filepublishmodule.ui.adapter.FileListAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PublishUploadBoxSelectListActivity extends BaseMenuActivity implements AdapterView.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    private FileListAdapter selectAdapter;
    private ListView selectListView;
    private TextView selectCountView;
    private List<FileEntity> selectedFiles;
    /**
     * Positions tapped, in tap order; each is relative to the list as it stood after the earlier
     * removals.
     */
    private List<Integer> removedPositions;

    public PublishUploadBoxSelectListActivity() {
        selectedFiles = new ArrayList<>();
        removedPositions = new ArrayList<>();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5899, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        selectCountView = findViewById(R.id.select_num);
        selectListView = findViewById(R.id.select_list);
        selectAdapter = new FileListAdapter(this, "PublishUploadBoxSelectListActivity");
        // Without a select_list extra the method returns before setting the adapter and listener,
        // which leaves the list empty and the count text unset.
        List<FileEntity> data = (List<FileEntity>) getIntent().getSerializableExtra("select_list");
        selectedFiles = data;
        if(selectedFiles== null){
            return;
        }
        selectAdapter.addFiles(data);
        selectCountView.setText(String.format(getString(R.string.process_select_detil), selectedFiles.size()));
        selectListView.setAdapter(selectAdapter);
        selectListView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 5902, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FileEntity selectedItem = (FileEntity) selectAdapter.getItem(position);
        if (selectedItem == null) {
            return;
        }
        selectAdapter.removeFile(position, selectedItem.neid);
        removedPositions.add(position);
        // The count text is refreshed from the adapter, which now holds one entry fewer.
        selectCountView.setText(String.format(getString(R.string.process_select_detil), selectAdapter.getCount()));
        selectAdapter.notifyDataSetChanged();
    }

    @Override
    public void addChildView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5898, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        View childView = View.inflate(this, R.layout.layout_publish_select_file, null);
        mPulldownMenu.addView(childView);
        mPulldownMenu.setBackgroundColor(Color.TRANSPARENT);
        // initViews must run after the layout is inflated and added, since it looks up views from
        // that layout.
        initViews();
    }

    /**
     * 返回数据到父Activity
     */
    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5901, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onBackPressed();
        Intent intentBack = new Intent();
        intentBack.putExtra("delete_select_num", (Serializable) removedPositions);
        setResult(Activity.RESULT_OK, intentBack);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5900, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // selectedFiles can be null when no list was passed in.
        if (selectedFiles != null) {
            selectedFiles.clear();
        }
        removedPositions.clear();
        super.onDestroy();
    }
}
