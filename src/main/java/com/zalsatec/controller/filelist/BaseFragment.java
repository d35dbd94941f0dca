/*
 * Base fragment that logs its class name on creation. It tracks visibility from hide and show
 * changes and records each change with the fragment tracker. Its connectivity-change hook does
 * nothing unless a subclass overrides it.
 */
package com.zalsatec.controller.filelist;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zalsatec.analytics.FragmentTracker;
import com.zalsatec.baselibrary.util.Logger;
import com.zalsatec.transmission.internal.ConnectivtyChangedReceiver;

public class BaseFragment extends Fragment implements ConnectivtyChangedReceiver.OnConnectChangeListener {
    /**
     * Changes only in onHiddenChanged, so it stays false until the first hide or show.
     */
    protected boolean isVisible;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger.debug("current fragment", this.getClass().getName());
    }

    @Override
    public void onConnectChange() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isVisible = !hidden;
        FragmentTracker.logFragmentChange(getActivity(), this, "Action_Fragment_Hide", String.valueOf(hidden));
        Logger.debug("current fragment onHiddenChanged", this.getClass().getName() + " hidden:" + hidden);
    }
}
