/*
 * Shows two file-browser tabs, one for space type share_in and one for share_out, and switches
 * between them by hiding and showing fragments. FragmentTabs creates both tabs only when the
 * user's role is not admin and personal space is not disabled; otherwise its list stays empty and
 * no fragment is added. onCreate reads PreferenceStore, builds the tabs, gets TransmissionManager,
 * and then addFragments puts every listed fragment into R.id.content. switchFragment,
 * onBackPressed and onFinishApp then work from currentFragment, the one tab that is visible.
 */
package com.zalsatec.controller.activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalsatec.R;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.controller.BaseFragmentActivity;
import com.zalsatec.controller.fragment.FileBrowserFragment;
import com.zalsatec.transmission.client.TransmissionManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;

public class ShareSpaceActivity extends BaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    private FragmentManager fragmentManager;
    /**
     * The only fragment that is not hidden; it stays null until addFragments adds at least one
     * fragment.
     */
    private Fragment        currentFragment;
    /**
     * Built in onCreate after userInfo is set, because the FragmentTabs constructor reads
     * userInfo.
     */
    private FragmentTabs    tabs;
    private PreferenceStore userInfo;

    public TransmissionManager mTransmissionManager;

    public class FragmentTabs {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The order here decides which tab is visible after addFragments: share_in is first and
         * share_out is last.
         */
        private ArrayList<Fragment> fragments = new ArrayList<>();

        FileBrowserFragment shareOutFragment;
        FileBrowserFragment shareInFragment;


        FragmentTabs() {
            // Both fragments stay null for admins or when personal space is disabled, and in that
            // case nothing is added to the list below.
            if (!"admin".equals(userInfo.getUserRole()) && !userInfo.getDisablePersonalSpaceState()) {
                shareOutFragment = new FileBrowserFragment();
                shareOutFragment.setSpaceType("share_out");
                shareInFragment = new FileBrowserFragment();
                shareInFragment.setSpaceType("share_in");
            }

            if (!"admin".equals(userInfo.getUserRole()) && !userInfo.getDisablePersonalSpaceState()) {
                fragments.add(shareInFragment);
                fragments.add(shareOutFragment);
            }
        }

        /**
         * Maps a tab view id to its fragment; any other id gives null, which containsFragment then
         * rejects.
         */
        public Fragment getFragment(int id) {
            switch (id) {
                case R.id.tab_share_in:
                    return shareInFragment;
                case R.id.tab_share_out:
                    return shareOutFragment;
                default:
                    return null;
            }
        }

        boolean containsFragment(Fragment f) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{f}, this, changeQuickRedirect, false, 4564, new Class[]{Fragment.class}, Boolean.TYPE);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            // Compares by identity, so only the instances made in the constructor match; a null
            // target never matches because the list holds no nulls.
            for (Fragment fr : fragments) {
                if (f == fr)
                    return true;
            }

            return false;
        }
    }

    private void addFragments() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4559, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Each fragment is added and shown while the previous one is hidden. With [share_in,
        // share_out], share_in is added and shown first; then share_out is added and shown and
        // share_in is hidden, so share_out ends up visible and current.
        for (Fragment f : tabs.fragments) {
            ft.add(R.id.content, f);
            if (currentFragment != null)
                ft.hide(currentFragment);
            if (f instanceof FileBrowserFragment) {
                mTransmissionManager.removeListener((FileBrowserFragment) f);
            }
            ft.show(f);
            currentFragment = f;
        }
        ft.commit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4558, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_space);

        FrameLayout container = (FrameLayout) findViewById(R.id.content);
        userInfo = PreferenceStore.getInstance();
        fragmentManager = this.getSupportFragmentManager();
        tabs = new FragmentTabs();
        // TransmissionManager must be set before addFragments, which uses it for each browser
        // fragment.
        mTransmissionManager = TransmissionManager.getInstance();
        addFragments();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4560, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
    }

    @Override
    public void switchFragment(int id) {
        if (PatchProxy.proxy(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, 4561, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment target = tabs.getFragment(id);

        // An unknown id, or any id when there are no tabs, returns here before any fragment is
        // hidden or shown.
        if (!tabs.containsFragment(target))
            return;

        if (currentFragment != null)
            ft.hide(currentFragment);
        ft.show(target);
        currentFragment = target;
        ft.commit();
        if (currentFragment instanceof FileBrowserFragment) {
            ((FileBrowserFragment) currentFragment).setTitleChecked(id);
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4562, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A tab that handles back gets the event and this activity stays open; if there is no tab,
        // or the tab does not handle back, the activity finishes.
        if (currentFragment instanceof MainActivity.BackPressListener) {
            ((MainActivity.BackPressListener) currentFragment).onBackPressed();
        } else {
            finish();
        }
    }

    @Override
    public void onFinishApp() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4563, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        finish();
    }
}
