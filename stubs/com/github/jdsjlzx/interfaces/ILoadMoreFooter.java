// Stand-in for com.github.jdsjlzx.interfaces.ILoadMoreFooter (LRecyclerView library, not served
// by the registry): the load-more footer a list shows below its items.
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface ILoadMoreFooter {
    void onLoading();

    void onComplete();

    void onNoMore();

    View getFootView();
}
