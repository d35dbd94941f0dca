package com.zalsatec.popup;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.zalsatec.R;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.util.common.PreferenceStore;

/**
 * The sort choice of the file lists: by name, date or size, up or down, kept per user in the
 * same settings SortSettingsActivity writes; the last row switches between list and grid.
 */
public class SortHelper {

    public interface SortCallback {
        void onSortChanged();

        void onModeChanged();
    }

    private static final String[][] CHOICES = {
            {"asc", "name"}, {"desc", "name"}, {"asc", "mtime"}, {"desc", "mtime"}, {"asc", "size"}, {"desc", "size"}};

    private static SortHelper instance;

    public static synchronized SortHelper getInstance() {
        if (instance == null) {
            instance = new SortHelper();
        }
        return instance;
    }

    public void showSortDialog(Activity activity, final SortCallback callback) {
        final PreferenceStore store = PreferenceStore.getInstance();
        String sort = store.getSort(ContextBase.userId);
        String orderBy = store.getOrderBy(ContextBase.userId);
        int checked = -1;
        for (int i = 0; i < CHOICES.length; i++) {
            if (CHOICES[i][0].equals(sort) && CHOICES[i][1].equals(orderBy)) {
                checked = i;
            }
        }
        String[] labels = {
                activity.getString(R.string.start_sort_name_asc), activity.getString(R.string.start_sort_name_desc),
                activity.getString(R.string.start_sort_date_asc), activity.getString(R.string.start_sort_date_desc),
                activity.getString(R.string.start_sort_size_asc), activity.getString(R.string.start_sort_size_desc),
                activity.getString(R.string.start_sort_view_mode)};
        new AlertDialog.Builder(activity)
                .setSingleChoiceItems(labels, checked, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (which == CHOICES.length) {
                            callback.onModeChanged();
                            return;
                        }
                        store.setSort(ContextBase.userId, CHOICES[which][0]);
                        store.setOrderBy(ContextBase.userId, CHOICES[which][1]);
                        callback.onSortChanged();
                    }
                })
                .show();
    }
}
