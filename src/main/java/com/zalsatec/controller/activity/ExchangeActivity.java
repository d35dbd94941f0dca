/*
 * Sets the exchange screen's layout and commits an empty fragment transaction, with no other
 * behaviour.
 */
package com.zalsatec.controller.activity;

import android.os.Bundle;

import com.zalsatec.basecontroller.activity.BaseActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ExchangeActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4277, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange);
        // The transaction adds no fragment before commit, so it changes nothing on screen.
        getSupportFragmentManager().beginTransaction().commit();
    }
}
