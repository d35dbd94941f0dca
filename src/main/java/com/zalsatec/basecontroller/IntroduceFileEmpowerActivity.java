/*
 * Shows a one-screen explanation of document permission control that closes only through its OK
 * button, which records in PreferenceStore that the explanation was seen.
 */
package com.zalsatec.basecontroller;

import android.os.Bundle;
import android.view.View;

import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 文档受控权限说明
 */
public class IntroduceFileEmpowerActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 1208, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.introduce_file_empower_activity);
        // Stores the seen flag first and then finishes; this button is the only way shown here to
        // leave the screen.
        findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 1209, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                PreferenceStore.getInstance().setNewFileEmpower(true);
                IntroduceFileEmpowerActivity.this.finish();
            }
        });
    }

    /**
     * Empty so the back key cannot skip the explanation or the flag it sets.
     */
    @Override
    public void onBackPressed() {
    }
}
