/*
 * Hosts the TransportNewFragment instance and registers it with the TransmissionManager singleton
 * as a listener while this activity lives. onCreate adds the fragment to the layout and then as a
 * listener. onDestroy removes that same fragment instance from the manager.
 */
package com.zalsatec.controller.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.zalsatec.R;
import com.zalsatec.controller.BaseFragmentActivity;
import com.zalsatec.controller.fragment.TransportNewFragment;
import com.zalsatec.transmission.client.TransmissionManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TransferActivity extends BaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept in a field so that onDestroy removes exactly the object that onCreate added as a
     * listener.
     */
    private TransportNewFragment contentFragment;
    private TransmissionManager listenerManager;

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 4626, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.activity_transfer);
        this.contentFragment = TransportNewFragment.getInstance();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.content, this.contentFragment);
        transaction.commit();
        // The singleton is assigned only after the fragment transaction is committed, and its
        // field stays null until then.
        this.listenerManager = TransmissionManager.getInstance();
        this.listenerManager.addListener(this.contentFragment);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4627, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        TransmissionManager transmissionManager = this.listenerManager;
        // listenerManager is still null if onCreate returned early through its PatchProxy guard.
        // This check skips the removal in that case.
        if (transmissionManager != null) {
            transmissionManager.removeListener(this.contentFragment);
        }
    }
}
