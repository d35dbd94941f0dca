/*
 * Holds the transfer tasks of a publish approval, merged by id so that repeated progress reports
 * update a row in place instead of adding one. Ticks are kept apart in a map keyed by task id;
 * callers fill it through getCheckedStates, and it is read together with the selection mode at
 * each bind. TaskItemHolder, stored as the row's tag, draws the rest of the row. Changes to the
 * mode or the ticks show only after the caller refreshes the list.
 */
package com.zalsatec.filepublishmodule.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zalsatec.baselibrary.model.trans.TaskInfo;
import com.zalsatec.filepublishmodule.R;
import com.zalsatec.filepublishmodule.holder.TaskItemHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The files of a publish approval as transfer rows (TaskItemHolder draws each). A task is known
 * by its id: adding one that is listed already replaces it (progress updates). In selection mode
 * each row shows its tick from getCheckedStates; outside it the row's more icon goes to the
 * OnItemMoreListener.
 */
public class TransportTaskAdapter extends BaseAdapter {

    public interface OnItemMoreListener {
        void onItemMore(TaskInfo taskInfo, int position);
    }

    private final Context context;
    /**
     * Public and mutable, so callers may change the list directly and bypass the id merge done by
     * addTask.
     */
    public List<TaskInfo> tasks = new ArrayList<>();
    private final Map<String, Boolean> checkedStates = new HashMap<>();
    private boolean selectionMode;
    private OnItemMoreListener itemMoreListener;

    public TransportTaskAdapter(Context context) {
        this.context = context;
    }

    public void setItemMoreListener(OnItemMoreListener listener) {
        this.itemMoreListener = listener;
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }

    public Map<String, Boolean> getCheckedStates() {
        return checkedStates;
    }

    public void clearCheckedStates() {
        checkedStates.clear();
    }

    public void addTasks(List<TaskInfo> list) {
        for (TaskInfo info : list) {
            addTask(info);
        }
    }

    /** Replaces the listed task of the same id, else appends it. */
    public void addTask(TaskInfo info) {
        for (int i = 0; i < tasks.size(); i++) {
            // TextUtils.equals is null-safe, so two tasks with a null id count as the same task.
            // Example: with task a at 10% and task b listed, adding a at 50% replaces index 0 and
            // keeps the order.
            if (TextUtils.equals(tasks.get(i).id, info.id)) {
                tasks.set(i, info);
                return;
            }
        }
        tasks.add(info);
    }

    public void removeTasks(List<TaskInfo> list) {
        // Removal goes by TaskInfo equality as List.removeAll checks it, not by id.
        tasks.removeAll(list);
    }

    @Override
    public int getCount() {
        return tasks.size();
    }

    @Override
    public Object getItem(int position) {
        return tasks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_publish_task, parent, false);
            convertView.setTag(new TaskItemHolder(convertView));
        }
        TaskItemHolder holder = (TaskItemHolder) convertView.getTag();
        final TaskInfo info = tasks.get(position);
        holder.updateTask(info, selectionMode);
        // A task id missing from the map leaves the box unchecked.
        holder.selectBox.setChecked(Boolean.TRUE.equals(checkedStates.get(info.id)));
        holder.moreIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemMoreListener != null) {
                    // The position is the one captured at this bind.
                    itemMoreListener.onItemMore(info, position);
                }
            }
        });
        return convertView;
    }
}
