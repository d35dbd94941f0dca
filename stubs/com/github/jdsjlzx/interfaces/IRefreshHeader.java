// Stand-in for com.github.jdsjlzx.interfaces.IRefreshHeader (LRecyclerView library, not served
// by the registry): a pull-to-refresh header that follows the drag and decides on release.
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface IRefreshHeader {
    void onMove(float offSet, float sumOffSet);

    boolean onRelease();

    View getHeaderView();

    int getType();
}
