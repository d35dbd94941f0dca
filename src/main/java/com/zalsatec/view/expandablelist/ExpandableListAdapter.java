package com.zalsatec.view.expandablelist;

import android.view.View;
import android.widget.ListAdapter;

import com.zalsatec.R;

/**
 * The adapter a refresh list hands its ListView: it shows the rows of the adapter it wraps, which
 * decorates each row as it is built. A row with a toggle button (R.id.expandable_toggle_button)
 * and an action area (R.id.expandable) opens its area on a tap of the toggle; one row is open at a
 * time.
 */
public class ExpandableListAdapter extends ListAdapterWrapper {
    private int openPosition = -1;
    private View openArea;

    public ExpandableListAdapter(ListAdapter listAdapter) {
        super(listAdapter);
    }

    /**
     * Shows the row's action area as open or closed and lets its toggle open it (closing the row
     * open before) or close it.
     */
    protected void bindExpandable(View row, final int position) {
        View toggle = row.findViewById(R.id.expandable_toggle_button);
        final View area = row.findViewById(R.id.expandable);
        if (toggle == null || area == null) {
            return;
        }
        if (position == openPosition) {
            area.setVisibility(View.VISIBLE);
            openArea = area;
        } else {
            area.setVisibility(View.GONE);
        }
        toggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean wasOpen = position == openPosition;
                collapseLastOpen();
                if (!wasOpen) {
                    area.setVisibility(View.VISIBLE);
                    openArea = area;
                    openPosition = position;
                }
            }
        });
    }

    /** Closes the row left open, if one is. */
    public void collapseLastOpen() {
        if (openArea != null) {
            openArea.setVisibility(View.GONE);
        }
        openArea = null;
        openPosition = -1;
    }
}
