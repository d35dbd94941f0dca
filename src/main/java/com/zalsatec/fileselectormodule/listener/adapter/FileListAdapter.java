/*
 * Feeds a picker list with FileEntity rows; setData replaces them and addData extends them page by
 * page. Each row keeps its FileItemBinding as its tag. getView fills in the icon and name, and for
 * files only, the description and a check box whose state comes from a neid-to-Boolean map
 * supplied by the caller.
 */
package com.zalsatec.fileselectormodule.listener.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.zalsatec.fileselectormodule.R;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.FileEntityHelper;
import com.zalsatec.fileselectormodule.databinding.FileItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rows of a space's files to pick from: a file's box is checked when its neid is in the checked
 * map; folders have no box.
 */
public class FileListAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final List<FileEntity> data = new ArrayList<>();
    /**
     * Starts empty so getView works before setCheckedMap is called. After that it is the caller's
     * own map, shared and not copied, so ticks the caller records show at the next refresh.
     */
    private Map<Long, Boolean> checkedMap = new HashMap<>();

    public FileListAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setData(List<FileEntity> files) {
        data.clear();
        data.addAll(files);
    }

    /** Appends the next page. */
    public void addData(List<FileEntity> files) {
        data.addAll(files);
    }

    public void setCheckedMap(Map<Long, Boolean> checkedMap) {
        this.checkedMap = checkedMap;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FileItemBinding binding;
        if (convertView == null) {
            binding = (FileItemBinding) DataBindingUtil.inflate(inflater, R.layout.layout_file_item, parent, false);
            // the row keeps its binding, so a recycled row is bound again without a lookup
            binding.getRoot().setTag(binding);
        } else {
            binding = (FileItemBinding) convertView.getTag();
        }
        FileEntity file = data.get(position);
        binding.ivFileIcon.setImageResource(FileEntityHelper.icon(file));
        binding.tvFileName.setText(file.name);
        // Folders get empty info text because a recycled row may still hold a file's description.
        binding.tvFileInfo.setText(file.isDir ? "" : file.getDesc());
        binding.cbFileCheck.setVisibility(file.isDir ? View.GONE : View.VISIBLE);
        Boolean checked = checkedMap.get(file.neid);
        // A neid absent from the map, or mapped to null, reads as unchecked.
        binding.cbFileCheck.setChecked(checked != null && checked);
        return binding.getRoot();
    }
}
