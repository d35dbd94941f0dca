package com.zalsatec.commonview.recyclerView;

/**
 * Called when the user pulls the list to reload it.
 */
public interface OnRefreshListener {
    void onRefresh();
}
