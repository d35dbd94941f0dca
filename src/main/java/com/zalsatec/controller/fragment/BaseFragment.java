/*
 * Base class for this package's fragments: it logs every change in its hidden state to
 * FragmentTracker and provides a connectivity-change callback that does nothing. When
 * PatchProxy.proxy reports a call as supported, the method returns without running its own body.
 */
package com.zalsatec.controller.fragment;

import androidx.fragment.app.Fragment;

import com.zalsatec.analytics.FragmentTracker;
import com.zalsatec.transmission.internal.ConnectivtyChangedReceiver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BaseFragment extends Fragment implements ConnectivtyChangedReceiver.OnConnectChangeListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The boolean is passed to the patch proxy as a byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(new Object[]{new Byte(hidden ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3160, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onHiddenChanged(hidden);
        // The hidden flag is logged as the text "true" or "false" under the hide action label.
        // Hiding and showing both go through here.
        FragmentTracker.logFragmentChange(getActivity(), this, "Action_Fragment_Hide", String.valueOf(hidden));
    }

    /**
     * Empty by default; subclasses override it to react to connectivity changes.
     */
    @Override // com.zalsatec.transmission.internal.ConnectivtyChangedReceiver.OnConnectChangeListener
    public void onConnectChange() {
    }
}
