/*
 * Shows the activity_not_support layout and nothing else; it reads no extras and handles no input.
 */
package com.zalsatec.controller.activity;

import android.os.Bundle;

import com.zalsatec.R;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ServiceNotSupportActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle saveInstance) {
        // The layout is set only when no patch takes over this call.
        if (PatchProxy.proxy(new Object[]{saveInstance}, this, changeQuickRedirect, false, 4552, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_not_support);
    }
}
