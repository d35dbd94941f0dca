/*
 * Keeps its own copy of the picked files for display, with each row's DeletableFileItemBinding
 * stored as its tag. Callers remove rows by position and read what is left through getData, which
 * hands back the adapter's list itself.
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
import com.zalsatec.fileselectormodule.databinding.DeletableFileItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The files picked so far, each row with a delete mark; removing a row takes the file out of the
 * list handed back.
 */
public class SelectedFileAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private List<FileEntity> data = new ArrayList<>();

    public SelectedFileAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setData(List<FileEntity> files) {
        // Copied, so removing rows never changes the list the caller passed in; null gives an
        // empty list.
        data = files == null ? new ArrayList<FileEntity>() : new ArrayList<>(files);
    }

    public List<FileEntity> getData() {
        // Returns the live list, not a copy, so later removeItem calls change what a caller
        // holding it sees.
        return data;
    }

    public void removeItem(int position) {
        // The position must be within the list, or ArrayList throws IndexOutOfBoundsException. The
        // view updates only after the caller refreshes it.
        data.remove(position);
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
        DeletableFileItemBinding binding;
        if (convertView == null) {
            binding = (DeletableFileItemBinding) DataBindingUtil.inflate(inflater, R.layout.layout_file_selected_item, parent, false);
            // the row keeps its binding, so a recycled row is bound again without a lookup
            binding.getRoot().setTag(binding);
        } else {
            binding = (DeletableFileItemBinding) convertView.getTag();
        }
        FileEntity file = data.get(position);
        binding.ivIcon.setImageResource(FileEntityHelper.icon(file));
        binding.tvFileName.setText(file.name);
        // Empty info for folders overwrites any description left on a recycled row.
        binding.tvFileInfo.setText(file.isDir ? "" : file.getDesc());
        return binding.getRoot();
    }
}
