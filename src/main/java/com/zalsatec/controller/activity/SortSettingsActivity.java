/*
 * Lets the user pick one of six sort choices for the file list, each a pair of direction ("asc" or
 * "desc") and key ("name", "mtime" or "size"). onCreate reads the current user's stored pair
 * through mParams and checks the matching radio button, and only then attaches the group listener.
 * A change in the group sets both fields, and saveSortSettings writes them back, sets RESULT_SORT
 * and finishes. The back image closes the screen without saving.
 */
package com.zalsatec.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.valdenex.filez.R;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.controller.BaseFragmentActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SortSettingsActivity extends BaseFragmentActivity {

    /**
     * Handed to every PatchProxy.proxy call in this class; when that call reports the invocation
     * as supported, the method returns before its own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private RadioGroup sortGroup = null;
    private RadioButton ascNameButton = null;
    private RadioButton descNameButton = null;
    private RadioButton ascDateButton = null;
    private RadioButton descDateButton = null;
    private RadioButton ascSizeButton = null;
    private RadioButton descSizeButton = null;
    /**
     * Current direction, "asc" or "desc": loaded in onCreate, overwritten by the listener and
     * saved as a pair with orderBy.
     */
    private String sortOrder = null;
    /**
     * Current sort key, "name", "mtime" (the date buttons) or "size", always changed together with
     * sortOrder.
     */
    private String orderBy = null;
    private ImageView backButton;

    @Override
    public void onClick(View v) {

    }

    /**
     * Stores both values under the current user, returns RESULT_SORT to the caller and closes.
     * The intent only carries the result data; it does not start FileListActivity.
     */
    private void saveSortSettings() {

        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3376, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both values are keyed by ContextBase.userId, so each user keeps a separate pair, and
        // both are written before the result is set and the activity finishes.
        mParams.setSort(ContextBase.userId, sortOrder);
        mParams.setOrderBy(ContextBase.userId, orderBy);
        setResult(ContextBase.RESULT_SORT, new Intent().setClassName(context, "com.zalsatec.approvalmodule.controller.FileListActivity"));

        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 3374, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_sort_settings);

        sortGroup = (RadioGroup) findViewById(R.id.sort_group);
        ascNameButton = (RadioButton) findViewById(R.id.asc_name);
        descNameButton = (RadioButton) findViewById(R.id.desc_name);
        ascDateButton = (RadioButton) findViewById(R.id.asc_date);
        descDateButton = (RadioButton) findViewById(R.id.desc_date);
        ascSizeButton = (RadioButton) findViewById(R.id.asc_size);
        descSizeButton = (RadioButton) findViewById(R.id.desc_size);

        // The loaded strings are compared with equals, so both must be non-null here. A stored
        // pair that matches none of the six branches leaves every button unchecked.
        sortOrder = mParams.getSort(ContextBase.userId);
        orderBy = mParams.getOrderBy(ContextBase.userId);
        if (sortOrder.equals("asc") && orderBy.equals("name")) {
            ascNameButton.setChecked(true);
        } else if (sortOrder.equals("desc") && orderBy.equals("name")) {
            descNameButton.setChecked(true);
        } else if (sortOrder.equals("asc") && orderBy.equals("mtime")) {
            ascDateButton.setChecked(true);
        } else if (sortOrder.equals("desc") && orderBy.equals("mtime")) {
            descDateButton.setChecked(true);
        } else if (sortOrder.equals("asc") && orderBy.equals("size")) {
            ascSizeButton.setChecked(true);
        } else if (sortOrder.equals("desc") && orderBy.equals("size")) {
            descSizeButton.setChecked(true);
        }

        // The listener is attached only after the stored choice is checked. Attached earlier, that
        // setChecked call would fire it, save the same values and close the screen as soon as it
        // opened.
        sortGroup.setOnCheckedChangeListener(sortChangeListener);

        backButton = (ImageView) findViewById(R.id.sort_back);
        // Back leaves without calling saveSortSettings, so the stored pair is untouched and no
        // result is set here.
        backButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3378, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3375, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // The fields are cleared only after the base class has run its own teardown.
        sortOrder = null;
        orderBy = null;
    }

    private RadioGroup.OnCheckedChangeListener sortChangeListener = new RadioGroup.OnCheckedChangeListener() {

        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onCheckedChanged(RadioGroup sortGroup, int checkedId) {

            if (PatchProxy.proxy(new Object[]{sortGroup, new Integer(checkedId)}, this, changeQuickRedirect, false, 3379, new Class[]{RadioGroup.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Each id maps to exactly one pair. For example, checking desc_date sets sortOrder to
            // "desc" and orderBy to "mtime", then saves and closes, so a single tap ends the
            // screen. Ids outside the six fall to default and change nothing.
            switch (checkedId) {
                case R.id.asc_name:
                    sortOrder = "asc";
                    orderBy = "name";
                    saveSortSettings();
                    break;
                case R.id.desc_name:
                    sortOrder = "desc";
                    orderBy = "name";
                    saveSortSettings();
                    break;
                case R.id.asc_date:
                    sortOrder = "asc";
                    orderBy = "mtime";
                    saveSortSettings();
                    break;
                case R.id.desc_date:
                    sortOrder = "desc";
                    orderBy = "mtime";
                    saveSortSettings();
                    break;
                case R.id.asc_size:
                    sortOrder = "asc";
                    orderBy = "size";
                    saveSortSettings();
                    break;
                case R.id.desc_size:
                    sortOrder = "desc";
                    orderBy = "size";
                    saveSortSettings();
                    break;
                default:
                    break;
            }
        }
    };
}
