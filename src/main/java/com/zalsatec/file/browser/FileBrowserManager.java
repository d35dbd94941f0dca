package com.zalsatec.file.browser;

import com.zalsatec.baselibrary.model.trans.TaskInfo;
import com.zalsatec.controller.fragment.FileBrowserFragment;
import com.zalsatec.transmission.client.TransmissionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the file lists of the file tab, one a space, in the order the tab shows them.
 */
public class FileBrowserManager {
    private static final FileBrowserManager INSTANCE = new FileBrowserManager();

    private final List<FileBrowserFragment> fragments = new ArrayList<>();

    public static FileBrowserManager getInstance() {
        return INSTANCE;
    }

    public void addFragment(FileBrowserFragment fragment) {
        fragments.remove(fragment);
        fragments.add(fragment);
    }

    /**
     * Downloads the offline copies of several finished download tasks again (the transfer list's
     * update of a selection): each task starts over from its first byte.
     */
    public void refreshOfflineTasks(ArrayList<TaskInfo> tasks) {
        for (TaskInfo task : tasks) {
            task.position = 0;
        }
        TransmissionManager.getInstance().startTasks(tasks);
    }
}
