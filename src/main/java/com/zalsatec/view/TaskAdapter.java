package com.zalsatec.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalsatec.R;
import com.zalsatec.baselibrary.model.trans.TaskInfo;
import com.zalsatec.transmission.client.TransmissionManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The transfer list of one tab (0 downloads, 1 uploads) in two sections: the tasks in progress
 * under an "in progress" header row at position 0, then the finished tasks (state 16) under a
 * "finished" header row at position ingCount + 1. A section without tasks has no header. Edit mode
 * and the selection (task id -> selected) are static, shared with the transfer list screen.
 */
public class TaskAdapter extends BaseAdapter {
    private static final int TYPE_SECTION = 0;
    private static final int TYPE_TASK = 1;

    public static boolean isEditMode = false;
    private static final Map<String, Boolean> selection = new HashMap<String, Boolean>();

    /** Tasks in progress (any state but 16), in the order they were added. */
    public List<TaskInfo> tasks = new CopyOnWriteArrayList<TaskInfo>();
    /** Finished tasks (state 16), the most recently finished first. */
    public List<TaskInfo> completedTasks = new CopyOnWriteArrayList<TaskInfo>();
    private final Map<String, TaskInfo> taskMap = new LinkedHashMap<String, TaskInfo>();

    private final Context context;
    private int transferMode = 0;
    private ActionListener actionListener;

    /** What the rows and section headers ask the transfer list screen to do. */
    public interface ActionListener {
        void onPauseAllRequested();

        void onResumeAllRequested();

        void onToggleAllRequested();

        void onClearCompletedRequested();

        void onClearAllRequested();

        /** The row's arrow on a finished download: the offline menu of the task, with its icon. */
        void showOfflineMenu(TaskInfo task, int subMenu, Bitmap fileIcon);

        /** The location line of a finished upload: the folder it went to. */
        void openLocation(TaskInfo task);
    }

    public TaskAdapter(Context context) {
        this.context = context;
    }

    public static Map<String, Boolean> selectionMap() {
        return selection;
    }

    public static void clearSelection() {
        selection.clear();
    }

    public void setActionListener(ActionListener listener) {
        this.actionListener = listener;
    }

    /**
     * Shows the tab's tasks: switching to the other tab drops the tasks of this one, which then
     * come back through addTask.
     */
    public void setTransferMode(int mode) {
        if (mode != this.transferMode) {
            this.tasks.clear();
            this.completedTasks.clear();
            this.taskMap.clear();
            clearSelection();
        }
        this.transferMode = mode;
    }

    private boolean belongsToTab(TaskInfo task) {
        String direction = this.transferMode == 0 ? TaskInfo.Direction.D.toString() : TaskInfo.Direction.U.toString();
        return direction.equals(task.direction);
    }

    private int indexOf(List<TaskInfo> list, String id) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).id.equals(id)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Adds a task of this tab to its section by state; a task already listed (same id) is replaced
     * by the newer object.
     */
    public void addTask(TaskInfo task) {
        if (task == null || !belongsToTab(task)) {
            return;
        }
        int ing = indexOf(this.tasks, task.id);
        int ed = indexOf(this.completedTasks, task.id);
        if (ing >= 0 || ed >= 0) {
            updateTask(task);
            return;
        }
        if (task.state == 16) {
            this.completedTasks.add(task);
        } else {
            this.tasks.add(task);
        }
        this.taskMap.put(task.id, task);
    }

    public void removeTask(TaskInfo task) {
        int ing = indexOf(this.tasks, task.id);
        if (ing >= 0) {
            this.tasks.remove(ing);
        }
        int ed = indexOf(this.completedTasks, task.id);
        if (ed >= 0) {
            this.completedTasks.remove(ed);
        }
        this.taskMap.remove(task.id);
        selection.remove(task.id);
    }

    /**
     * Takes a task's new state and progress: it stays in place in its section, and a task that
     * finished moves to the top of the finished section.
     */
    public void updateTask(TaskInfo task) {
        if (task == null || !belongsToTab(task)) {
            return;
        }
        int ing = indexOf(this.tasks, task.id);
        int ed = indexOf(this.completedTasks, task.id);
        if (task.state == 16) {
            if (ing >= 0) {
                this.tasks.remove(ing);
                this.completedTasks.add(0, task);
            } else if (ed >= 0) {
                this.completedTasks.set(ed, task);
            } else {
                this.completedTasks.add(0, task);
            }
        } else {
            if (ed >= 0) {
                this.completedTasks.remove(ed);
                this.tasks.add(task);
            } else if (ing >= 0) {
                this.tasks.set(ing, task);
            } else {
                this.tasks.add(task);
            }
        }
        this.taskMap.put(task.id, task);
    }

    /** Empties both sections (and so their headers); the tasks come back through addTask. */
    public void clearTasks() {
        this.tasks.clear();
        this.completedTasks.clear();
        this.taskMap.clear();
    }

    /** Rebuilds the id map from the two sections after tasks were removed. */
    public void refreshTasks() {
        this.taskMap.clear();
        for (TaskInfo task : this.tasks) {
            this.taskMap.put(task.id, task);
        }
        for (TaskInfo task : this.completedTasks) {
            this.taskMap.put(task.id, task);
        }
    }

    /** Files every task again into its section by its current state, then redraws. */
    public void rebuildSections() {
        List<TaskInfo> all = new ArrayList<TaskInfo>(this.tasks);
        List<TaskInfo> done = new ArrayList<TaskInfo>();
        for (TaskInfo task : all) {
            if (task.state == 16) {
                done.add(task);
            }
        }
        for (TaskInfo task : new ArrayList<TaskInfo>(this.completedTasks)) {
            if (task.state != 16) {
                this.completedTasks.remove(task);
                this.tasks.add(task);
            }
        }
        this.tasks.removeAll(done);
        this.completedTasks.addAll(0, done);
        refreshTasks();
        notifyDataSetChanged();
    }

    /** Same as rebuildSections: the screen changed states in place and the rows follow them. */
    public void reloadTaskIndex() {
        rebuildSections();
    }

    private boolean hasRunningTask() {
        for (TaskInfo task : this.tasks) {
            if (task.state == 2 || task.state == 4) {
                return true;
            }
        }
        return false;
    }

    /**
     * The pause-all button: pauses every running task (2, 4) in the transfer service, marking it
     * stopped (8); when none runs, the button reads start-all and hands the stopped and failed
     * ones (8, 64) to the service again.
     */
    public void pauseAll() {
        TransmissionManager manager = TransmissionManager.getInstance();
        if (hasRunningTask()) {
            for (TaskInfo task : this.tasks) {
                if (task.state == 2 || task.state == 4) {
                    manager.stopTask(task);
                    task.state = 8;
                    task.update();
                }
            }
        } else {
            for (TaskInfo task : this.tasks) {
                if (task.state == 8 || task.state == 64) {
                    task.state = 4;
                    manager.startTask(task);
                }
            }
        }
        notifyDataSetChanged();
    }

    public Map<String, TaskInfo> getTaskMap() {
        return this.taskMap;
    }

    public int getIngCount() {
        return this.tasks.size();
    }

    public int getEdCount() {
        return this.completedTasks.size();
    }

    public int getTotalCount() {
        return this.tasks.size() + this.completedTasks.size();
    }

    private int ingRows() {
        return this.tasks.isEmpty() ? 0 : this.tasks.size() + 1;
    }

    @Override
    public int getCount() {
        return ingRows() + (this.completedTasks.isEmpty() ? 0 : this.completedTasks.size() + 1);
    }

    /** The task on a row, or null on a section header. */
    @Override
    public Object getItem(int position) {
        int ingRows = ingRows();
        if (position < ingRows) {
            return position == 0 ? null : this.tasks.get(position - 1);
        }
        int index = position - ingRows;
        if (index <= 0 || index > this.completedTasks.size()) {
            return null;
        }
        return this.completedTasks.get(index - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position) == null ? TYPE_SECTION : TYPE_TASK;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final TaskInfo task = (TaskInfo) getItem(position);
        if (task == null) {
            return getSectionView(position == 0 && !this.tasks.isEmpty(), convertView, parent);
        }
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.item_transport_task, parent, false);
        }
        // finished uploads show the folder they went to, which the location line opens
        final TaskItemHolder holder = new TaskItemHolder(view, isEditMode, false);
        holder.bindTask(task);
        Boolean selected = selection.get(task.id);
        holder.checkBox.setChecked(selected != null && selected);
        holder.arrowIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionListener != null) {
                    actionListener.showOfflineMenu(task, 0, iconOf(holder));
                }
            }
        });
        holder.sizeInfoText.setOnClickListener(task.state == 16 && TaskInfo.Direction.U.toString().equals(task.direction)
                ? new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (actionListener != null) {
                            actionListener.openLocation(task);
                        }
                    }
                } : null);
        holder.sizeInfoText.setClickable(task.state == 16 && TaskInfo.Direction.U.toString().equals(task.direction));
        return view;
    }

    private static Bitmap iconOf(TaskItemHolder holder) {
        Drawable drawable = holder.icon.getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }

    private View getSectionView(boolean ing, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.item_transport_section, parent, false);
        }
        TextView title = (TextView) view.findViewById(R.id.tv_section_title);
        TextView pause = (TextView) view.findViewById(R.id.tv_section_pause);
        TextView clear = (TextView) view.findViewById(R.id.tv_section_clear);
        if (ing) {
            int label = this.transferMode == 0 ? R.string.transport_downloading : R.string.transport_uploading;
            title.setText(this.context.getString(label) + "(" + this.tasks.size() + ")");
            pause.setVisibility(View.VISIBLE);
            pause.setText(hasRunningTask() ? R.string.transport_pauseall : R.string.transport_startall);
            pause.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actionListener == null) {
                        return;
                    }
                    if (hasRunningTask()) {
                        actionListener.onPauseAllRequested();
                    } else {
                        // start-all: the stopped tasks go back to the service, then the screen
                        // files the rows again and turns its own button
                        pauseAll();
                        actionListener.onResumeAllRequested();
                    }
                }
            });
            clear.setText(R.string.transport_clear_all);
            clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actionListener != null) {
                        actionListener.onClearAllRequested();
                    }
                }
            });
        } else {
            int label = this.transferMode == 0 ? R.string.transport_downloaded : R.string.transport_uploaded;
            title.setText(this.context.getString(label) + "(" + this.completedTasks.size() + ")");
            pause.setVisibility(View.GONE);
            clear.setText(R.string.transport_clear);
            clear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (actionListener != null) {
                        actionListener.onClearCompletedRequested();
                    }
                }
            });
        }
        return view;
    }

    @Override
    public boolean isEnabled(int position) {
        return getItem(position) != null;
    }
}
