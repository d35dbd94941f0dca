/*
 * Shows a two-option picker for the exchange mode and hands the choice back to the caller.
 * onCreate reads the starting mode from the intent, and initViews binds the two rows and paints
 * them through updateModeIcons. Each row tap rewrites exchangeMode and repaints, so the checkbox
 * icons always mirror that one field. Leaving by the back arrow or by system back returns the
 * current mode with RESULT_OK.
 */
package com.zalsatec.exchangemodule.controller;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.exchangemodule.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ExchangeModeSelectActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backImage;
    private TextView titleText;
    /**
     * A tap only ever stores 0 (yourself) or 1 (specify), and updateModeIcons treats any nonzero
     * value as the specify row.
     */
    private int exchangeMode;
    private TextView selfModeText;
    private TextView specifyModeText;
    /**
     * While this is null, the PatchProxy guard that opens every method falls through to the normal
     * body; when the proxy reports a call as supported, that body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5503, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_mode_select);
        Bundle extras = getIntent().getExtras();
        if (extras!=null){
            // Bundle.getInt returns 0 when the key is absent, so a bundle without exchange_mode
            // starts on the yourself row.
            exchangeMode = extras.getInt("exchange_mode");
            initViews();
        }else {
            // Without extras the screen closes before any view is bound or any listener is set.
            finish();
        }
    }
    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5504, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        backImage = findViewById(R.id.back);
        titleText = findViewById(R.id.activity_title);
        selfModeText = findViewById(R.id.tv_mode_yourself);
        specifyModeText = findViewById(R.id.tv_mode_specify);

        titleText.setText(R.string.exchange_mode_select);

        backImage.setOnClickListener(this);
        selfModeText.setOnClickListener(this);
        specifyModeText.setOnClickListener(this);
        // The starting selection is painted only after all views are found, because
        // updateModeIcons writes to both rows.
        updateModeIcons();
    }

    private void updateModeIcons() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5507, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Exactly one row gets the selected icon; for example, exchangeMode 1 marks
        // specifyModeText and resets selfModeText to normal.
        if (exchangeMode==0){
            showSelectedIcon(selfModeText);
            showNormalIcon(specifyModeText);
        }else {
            showSelectedIcon(specifyModeText);
            showNormalIcon(selfModeText);
        }

    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5506, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reuses the launching intent, so its other extras go back with the result. There is no
        // cancel path: opened with 1, then a tap on yourself and back, the screen returns
        // exchange_mode 0.
        Intent intent=getIntent();
        Bundle bundle=new Bundle();
        bundle.putInt("exchange_mode",exchangeMode);
        intent.putExtras(bundle);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5505, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        int id = v.getId();
        if (id == R.id.back) {
            // Sends the toolbar arrow through the same result-returning path as system back.
            onBackPressed();
        } else if (id == R.id.tv_mode_yourself) {
            exchangeMode = 0;
            updateModeIcons();
        } else if (id == R.id.tv_mode_specify) {
            exchangeMode = 1;
            updateModeIcons();
        }
    }
    private void setCompoundIcon(int resIcon, TextView item) {
        if (PatchProxy.proxy(new Object[]{new Integer(resIcon), item}, this, changeQuickRedirect, false, 5510, new Class[]{Integer.TYPE, TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        Drawable drawable = ContextBase.getInstance().getResources().getDrawable(resIcon);
        // setCompoundDrawables uses the bounds already on the drawable, so they are set here from
        // its minimum size; the nulls clear any top, right or bottom drawable on the row.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        item.setCompoundDrawables(drawable, null, null, null);
    }

    private void showNormalIcon(TextView item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 5508, new Class[]{TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        setCompoundIcon(R.drawable.item_privilege_detail_checkbox_normal, item);
    }

    private void showSelectedIcon(TextView item) {
        if (PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 5509, new Class[]{TextView.class}, Void.TYPE).isSupported) {
            return;
        }
        setCompoundIcon(R.drawable.item_privilege_detail_checkbox_selected, item);
    }
}
