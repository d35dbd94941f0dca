package com.zalsatec.baseview.adapter;

import com.zalsatec.baselibrary.model.MenuItem;

/**
 * Told which menu item was tapped.
 */
public interface ItemClickListener {
    void onClick(MenuItem item);
}
