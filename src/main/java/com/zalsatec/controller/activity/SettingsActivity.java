/*
 * Hosts SettingsFragment. onCreate sets the activity_settings layout and adds one new fragment to
 * R.id.container in a single transaction, so all settings behaviour lives in that fragment.
 */
package com.zalsatec.controller.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.zalsatec.R;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.controller.fragment.SettingsFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SettingsActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4557, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // add is used rather than replace, so anything already in R.id.container stays in place.
        ft.add(R.id.container, new SettingsFragment());
        ft.commit();
    }
}
