package com.zalsatec.commonview.recyclerView;

/**
 * Called when the list is scrolled to its end and more items should be loaded.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
