package com.zalsatec.file.browser;

import com.zalsatec.controller.fragment.FileBrowserFragment;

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
}
