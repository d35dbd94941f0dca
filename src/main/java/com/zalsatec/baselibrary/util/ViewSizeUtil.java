package com.zalsatec.baselibrary.util;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Heights of a ListView's rows measured from its adapter, for lists that are sized to their
 * content instead of scrolling.
 */
public class ViewSizeUtil {

    private ViewSizeUtil() {
    }

    /** The height all the list's rows and the dividers between them take. */
    public static int getListViewHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) {
            return 0;
        }
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            height += measureRow(adapter, i, listView);
        }
        return height + dividers(listView, adapter.getCount());
    }

    /**
     * The height rows rows of the list's size (its first row's) and their dividers take, whether
     * or not the list holds that many.
     */
    public static int getListViewHeightForRows(ListView listView, int rows) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null || adapter.getCount() == 0) {
            return 0;
        }
        return measureRow(adapter, 0, listView) * rows + dividers(listView, rows);
    }

    private static int measureRow(ListAdapter adapter, int position, ListView listView) {
        View item = adapter.getView(position, null, listView);
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        item.measure(unspecified, unspecified);
        return item.getMeasuredHeight();
    }

    private static int dividers(ListView listView, int rows) {
        return rows > 1 ? listView.getDividerHeight() * (rows - 1) : 0;
    }
}
