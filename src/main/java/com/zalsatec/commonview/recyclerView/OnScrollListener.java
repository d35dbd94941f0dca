package com.zalsatec.commonview.recyclerView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Receives the list's scroll state changes.
 */
public interface OnScrollListener {
    void onScrollStateChanged(RecyclerView recyclerView, int newState);
}
