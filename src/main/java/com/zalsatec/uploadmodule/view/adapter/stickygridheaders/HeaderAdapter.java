/*
 * ListAdapter that also gives each item a header id and builds the header view for an item
 * position.
 */
package com.zalsatec.uploadmodule.view.adapter.stickygridheaders;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

public interface HeaderAdapter extends ListAdapter {
    long getHeaderId(int i);

    View getHeaderView(int i, View view, ViewGroup viewGroup);
}
