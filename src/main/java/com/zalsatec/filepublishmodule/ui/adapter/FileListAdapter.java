/*
 * Backs the box-file list of a publish request with FileEntity rows. Callers append rows with
 * addFiles and take them out with removeFile or clear. Ticks are kept apart from the rows, in a
 * map from neid to Boolean that callers write through getCheckedIds. getView reads that map on
 * each bind, and the from string passed to the constructor decides whether any box is shown.
 */
package com.zalsatec.filepublishmodule.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.FileEntityHelper;
import com.zalsatec.filepublishmodule.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Box files for a publish request: icon, name, date and size. In the box picker
 * ("PublishUploadBoxActivity") a file row shows its tick from getCheckedIds (by neid); in the
 * list of picked files a row has no tick, a tap takes it out.
 */
public class FileListAdapter extends BaseAdapter {
    private final Context context;
    private final String from;
    private final List<FileEntity> files = new ArrayList<>();
    /**
     * Keyed by neid rather than by row position, so a tick stays with its file when rows are
     * removed or loaded again.
     */
    private final Map<Long, Boolean> checkedIds = new HashMap<>();

    public FileListAdapter(Context context, String from) {
        this.context = context;
        this.from = from;
    }

    public void addFiles(List<FileEntity> list) {
        files.addAll(list);
    }

    /** Takes the row at position out, and its tick with it. */
    public void removeFile(int position, long neid) {
        // Position and neid are taken separately, so the caller must pass the neid of the file at
        // that position. Otherwise that file's tick is left in the map and another file's tick is
        // dropped.
        files.remove(position);
        checkedIds.remove(neid);
    }

    public void clear() {
        // Only the rows go and the tick map is kept, so files added again show their earlier
        // ticks.
        files.clear();
    }

    public Map<Long, Boolean> getCheckedIds() {
        return checkedIds;
    }

    @Override
    public int getCount() {
        return files.size();
    }

    @Override
    public Object getItem(int position) {
        return files.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_publish_file, parent, false);
        }
        FileEntity file = files.get(position);
        // A null isDir counts as a file.
        boolean dir = Boolean.TRUE.equals(file.isDir);
        ((ImageView) convertView.findViewById(R.id.iv_file_icon)).setImageResource(FileEntityHelper.icon(file));
        ((TextView) convertView.findViewById(R.id.tv_file_name)).setText(file.name);
        ((TextView) convertView.findViewById(R.id.tv_file_date)).setText(file.modified);
        TextView size = convertView.findViewById(R.id.tv_file_size);
        size.setVisibility(dir ? View.GONE : View.VISIBLE);
        size.setText(file.size);
        CheckBox checkBox = convertView.findViewById(R.id.checkBox);
        checkBox.setVisibility(!dir && TextUtils.equals(from, "PublishUploadBoxActivity") ? View.VISIBLE : View.GONE);
        checkBox.setChecked(Boolean.TRUE.equals(checkedIds.get(file.neid)));
        return convertView;
    }
}
