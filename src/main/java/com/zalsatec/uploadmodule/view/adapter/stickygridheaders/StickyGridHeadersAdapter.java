package com.zalsatec.uploadmodule.view.adapter.stickygridheaders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * A ListAdapter that also reports section counts and one header view per section.
 */
public interface StickyGridHeadersAdapter extends ListAdapter {
    int getCountForSection(int i);

    View getHeaderView(int i, View view, ViewGroup viewGroup);

    int getSectionCount();
}
