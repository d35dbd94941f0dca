package com.zalsatec.view.expandablelist;

import android.widget.ListAdapter;

/**
 * The adapter a refresh list hands its ListView: it shows the rows of the adapter it wraps, which
 * decorates each row as it is built.
 */
public class ExpandableListAdapter extends ListAdapterWrapper {

    public ExpandableListAdapter(ListAdapter listAdapter) {
        super(listAdapter);
    }
}
