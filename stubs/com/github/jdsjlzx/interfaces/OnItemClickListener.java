// Stand-in for com.github.jdsjlzx.interfaces.OnItemClickListener (LRecyclerView library, not
// served by the registry).
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
