/*
 * Adds two extract actions to a pull-down menu from the base class and reports the pick as a
 * result code. addChildView inflates the menu layout, adds it to mPulldownMenu, and only then
 * looks up the two labels from the activity. Each tap sets 1001 or 1002 and leaves through
 * onBackPressed, with no data Intent.
 */
package com.zalreren.previewmudule.controller.activity;

import android.view.View;
import android.widget.TextView;

import com.zalsatec.basecontroller.activity.BaseMenuActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.zalreren.previewmudule.R;

public class ExtractMenuActivity extends BaseMenuActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView downloadText;
    private TextView toBoxText;

    @Override
    public void addChildView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9722, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        View view = View.inflate(this, R.layout.layout_menu_extract, null);
        mPulldownMenu.addView(view);
        downloadText = (TextView) findViewById(R.id.tv_extract_download);
        toBoxText = (TextView) findViewById(R.id.tv_extract_to_box);

        downloadText.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9723, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }

                // setResult runs before onBackPressed so the code is already set when the activity
                // leaves. 1001 marks the download option.
                setResult(1001);
                onBackPressed();
            }
        });

        toBoxText.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 9724, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }

                // 1002 marks the second option. As with 1001, no Intent data is attached.
                setResult(1002);
                onBackPressed();
            }
        });
    }
}
