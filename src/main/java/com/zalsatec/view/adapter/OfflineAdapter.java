package com.zalsatec.view.adapter;

import com.zalsatec.baselibrary.model.OfflineFile;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The offline files of a home list and which of them are checked while the list is managed
 * (manageMode), as CollectionAdapter keeps it for favourites and recent entries.
 */
public class OfflineAdapter {

    /** True while rows are being picked for a batch action. */
    public boolean manageMode = false;

    private final List<OfflineFile> data = new ArrayList<>();
    private final Set<OfflineFile> checked = new HashSet<>();

    /** Checks every file, or none. */
    public void setAllChecked(boolean all) {
        checked.clear();
        if (all) {
            checked.addAll(data);
        }
    }

    /** Unchecks every file. */
    public void clearSelection() {
        checked.clear();
    }
}
