/*
 * Shows the file-browsing screen as a tabbed pager of FileBrowserFragment pages, one per space
 * type ("ent", "self", "share_out", "share_in"). The pages are chosen by a stored custom order or,
 * without one, by the user role and the personal-space setting. onAttach stores the host activity
 * and settings and registers a session-timeout receiver that onDetach unregisters. onCreateView
 * needs both of those, so attach must come first; it builds the tabs in initView and then the
 * title animations. Header buttons, back presses and sort results go to the page now shown. A
 * guest/session-out banner with a login button is shown whenever the user is a guest or the
 * session has timed out.
 */
package com.zalsatec.controller.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdenex.filez.R;
import com.zalsatec.AppContext;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.baselibrary.util.AppUtil;
import com.zalsatec.helper.StatLogger;
import com.zalsatec.stats.tracker.AnalyticsTracker;
import com.zalsatec.controller.BaseFragmentActivity;
import com.zalsatec.controller.FileBrowserHost;
import com.zalsatec.controller.activity.AppStart;
import com.zalsatec.controller.activity.MainActivity;
import com.zalsatec.controller.receiver.SessionOutReceiver;
import com.zalsatec.file.browser.FileBrowserManager;
import com.zalsatec.model.FunctionIntroItem;
import com.zalsatec.view.NoScrollViewPager;
import com.zalsatec.view.adapter.FunctionIntroAdapter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class FileFragment extends BaseFragment implements MainActivity.BackPressListener, FileBrowserHost {
/**
 * Static redirect handed to this class's PatchProxy.proxy calls; when a call reports isSupported,
 * the method's own body is skipped.
 */
public static ChangeQuickRedirect changeQuickRedirect;
private FrameLayout titleFrame;
private ImageView sortView;
private ImageView headerLongClickView;
private RelativeLayout titleLayout;
private RelativeLayout bigTitleLayout;
private PreferenceStore settings;
private SessionOutReceiver sessionOutReceiver;
private RelativeLayout guestLoginLayout;
private TextView guestLoginText;
private Button loginButton;
private GridView functionGrid;
private List<FunctionIntroItem> functionIntroList;
private FunctionIntroAdapter functionIntroAdapter;

/**
 * Icons, titles and descriptions are parallel arrays: entry i of each makes one intro card.
 * initFunctionIntroData loops to the icon array's length, so the other two must be at least that
 * long.
 */
private int[] functionIntroIcons = {
        R.drawable.function_introduce_cloudfile,
        R.drawable.function_introduce_worknote,
        R.drawable.function_introduce_filehistory,
        R.drawable.function_introduce_fileshare,
        R.drawable.function_introduce_filepreview,
        R.drawable.function_introduce_filecomment
};

private int[] functionIntroTitles = {
        R.string.function_intro_cloud_file,
        R.string.function_intro_cloud_work_note,
        R.string.function_intro_cloud_file_history,
        R.string.function_intro_cloud_file_share,
        R.string.function_intro_cloud_file_preview,
        R.string.function_intro_cloud_file_comment
};

private int[] functionIntroDescriptions = {
        R.string.function_intro_cloud_file_info,
        R.string.function_intro_cloud_work_note_info,
        R.string.function_intro_cloud_file_history_info,
        R.string.function_intro_cloud_file_share_info,
        R.string.function_intro_cloud_file_preview_info,
        R.string.function_intro_cloud_file_comment_info
};

private NoScrollViewPager viewPager;
private TabFragmentAdapter adapter;
private TabLayout tabLayout;
private BaseFragmentActivity activity;
/**
 * Pages in pager order: list index, pager position and tab index are the same number.
 */
private ArrayList<FileBrowserFragment> fragments;
private TranslateAnimation showAnimation;
private TranslateAnimation hideAnimation;
/**
 * These flags gate scrolling. disableScrollDown and disableScrollUp clear them, and each is set back to true
 * 100 ms after its animation ends.
 */
public boolean titleShowEnabled = true;
/**
 * Starts false, unlike titleShowEnabled; in the code shown, only the end of the hide animation
 * sets it to true.
 */
public boolean titleHideEnabled = false;
/**
 * True from the start of the hide animation until the end of the show animation; showTitleBar
 * reads it to decide which title view to restore.
 */
public boolean isTitleHidden = false;
private ArrayList<String> tabTitles = new ArrayList<>();
/**
 * Default pager positions of the four spaces, matching the order the member path adds them. A
 * custom order overwrites only the spaces it lists, each with its index in the stored JSON array.
 */
public int entIndex = 0;
public int selfIndex = 1;
public int shareOutIndex = 2;
public int shareInIndex = 3;
/**
 * Page requested through onTabIndexChanged; initView applies it when it creates the pager.
 */
private int tabIndex = 0;

private void initAnimation() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3453, new Class[0], Void.TYPE).isSupported) {
        return;
    }
    // Y runs from -1.0 (one full own height above) to 0 in 50 ms. fillAfter keeps the end
    // position.
    this.showAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
    this.showAnimation.setDuration(50);
    this.showAnimation.setFillAfter(true);
    // Y runs from 0 to -1.0 over 50 ms. There is no fillAfter here, so onAnimationEnd removes the
    // big title instead.
    this.hideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
    this.hideAnimation.setDuration(50);
    this.hideAnimation.setAnimationListener(new Animation.AnimationListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        // android.view.animation.Animation.AnimationListener
        public void onAnimationStart(Animation animation) {
            if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 3468, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                return;
            }
            // The compact title appears as soon as the big one starts sliding out, so a title
            // stays visible during the slide.
            FileFragment.this.titleFrame.setVisibility(View.VISIBLE);
            FileFragment.this.isTitleHidden = true;
        }

        @Override
        // android.view.animation.Animation.AnimationListener
        public void onAnimationEnd(Animation animation) {
            if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 3469, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                return;
            }
            FileFragment.this.bigTitleLayout.setVisibility(View.GONE);
            // The Handler binds to the current thread's looper. View animation callbacks arrive on
            // the UI thread, so the flag is also set there.
            new Handler().postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                // java.lang.Runnable
                public void run() {
                    FileFragment.this.titleHideEnabled = true;
                }
            }, 100);
        }

        @Override
        // android.view.animation.Animation.AnimationListener
        public void onAnimationRepeat(Animation animation) {
        }
    });
    this.showAnimation.setAnimationListener(new Animation.AnimationListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        // android.view.animation.Animation.AnimationListener
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        // android.view.animation.Animation.AnimationListener
        public void onAnimationStart(Animation animation) {
        }

        @Override
        // android.view.animation.Animation.AnimationListener
        public void onAnimationEnd(Animation animation) {
            if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 3470, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                return;
            }
            // Reverse of the hide path: the big title comes back, the compact one is dropped and
            // the hidden flag is cleared.
            FileFragment.this.bigTitleLayout.setVisibility(View.VISIBLE);
            FileFragment.this.titleFrame.setVisibility(View.GONE);
            FileFragment.this.isTitleHidden = false;
            new Handler().postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                // java.lang.Runnable
                public void run() {
                    FileFragment.this.titleShowEnabled = true;
                }
            }, 100);
        }
    });
}

private void initFunctionIntroData(){
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3456, new Class[0], Void.TYPE).isSupported) {
        return;
    }
    // Builds one card per icon and appends it without clearing. initView creates a new empty list
    // just before each call, so the cards are not doubled.
    for (int i = 0;i < functionIntroIcons.length; i ++){
        FunctionIntroItem functionIntroItem = new FunctionIntroItem();
        functionIntroItem.iconRes = functionIntroIcons[i];
        functionIntroItem.titleRes = functionIntroTitles[i];
        functionIntroItem.infoRes = functionIntroDescriptions[i];
        functionIntroList.add(functionIntroItem);
    }
    // The adapter holds the same list object, so this refresh is enough to show the new cards.
    functionIntroAdapter.notifyDataSetChanged();
}

public void disableScrollDown() {
    // No patch-proxy check here or in disableScrollUp; they only clear the flag.
    this.titleHideEnabled = false;
}

public void disableScrollUp() {
    this.titleShowEnabled = false;
}

public void initView(View view) {
    if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3455, new Class[]{View.class}, Void.TYPE).isSupported) {
        return;
    }
    this.titleFrame = (FrameLayout) view.findViewById(R.id.Frame_title);
    this.bigTitleLayout = (RelativeLayout) view.findViewById(R.id.rel_big_title);
    this.guestLoginLayout = (RelativeLayout) view.findViewById(R.id.rel_guest_login_info);
    this.guestLoginText = (TextView) view.findViewById(R.id.tv_guest_login_text);
    // Only the guest case is checked here; onResume re-evaluates the banner on every resume and
    // also covers session timeout.
    if (this.settings.getIsGuestMode()) {
        this.guestLoginLayout.setVisibility(View.VISIBLE);
    }
    this.loginButton = (Button) view.findViewById(R.id.btn_login);
    this.loginButton.setOnClickListener(new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onClick(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3471, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            // After a session timeout, the stale login is ended first; AppStart is then opened on
            // top of the host activity in either case.
            if (ContextBase.mIsSessionOut) {
                AppContext.getInstance().sessionOutLogout();
            }
            Intent intent = new Intent(FileFragment.this.activity, AppStart.class);
            FileFragment.this.startActivity(intent);
        }
    });
    this.functionGrid = (GridView) view.findViewById(R.id.gridview_function_introduce);
    // The list and adapter must exist before initFunctionIntroData fills them.
    this.functionIntroList = new ArrayList<>();
    this.functionIntroAdapter = new FunctionIntroAdapter(this.activity, functionIntroList);
    this.functionGrid.setAdapter(functionIntroAdapter);
    initFunctionIntroData();
    this.headerLongClickView = (ImageView) view.findViewById(R.id.header_long_click);
    this.headerLongClickView.setOnClickListener(new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3472, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            // The header long-click view and the sort button act on the page now shown, not on a
            // fixed tab.
            FileFragment.this.getCurrentFragment().longClick();
        }
    });
    this.sortView = (ImageView) view.findViewById(R.id.iv_header_view_sort);
    this.sortView.setOnClickListener(new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3473, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            FileFragment.this.getCurrentFragment().showSort();
        }
    });
    this.titleLayout = (RelativeLayout) view.findViewById(R.id.Rel_title);
    this.viewPager = (NoScrollViewPager) view.findViewById(R.id.file_viewpapger);
    // initView runs on every onCreateView. The pages list is replaced, and the title list is
    // cleared because the field outlives the view.
    this.fragments = new ArrayList<>();
    this.tabTitles.clear();
    // All four pages are created; only those added to fragments below become tabs. Each page gets
    // this fragment as its parent.
    FileBrowserFragment entFragment = new FileBrowserFragment();
    entFragment.setSpaceType("ent");
    entFragment.setParentFragment(this);
    FileBrowserFragment selfFragment = new FileBrowserFragment();
    selfFragment.setSpaceType("self");
    selfFragment.setParentFragment(this);
    FileBrowserFragment shareOutFragment = new FileBrowserFragment();
    shareOutFragment.setSpaceType("share_out");
    shareOutFragment.setParentFragment(this);
    FileBrowserFragment shareInFragment = new FileBrowserFragment();
    shareInFragment.setSpaceType("share_in");
    shareInFragment.setParentFragment(this);
    String companySpaceName = this.settings.getCompanySpaceName();
    String selfSpaceName = this.settings.getSelfSpaceName();
    String personalShareName = this.activity.getResources().getString(R.string.menu_personalshare);
    String receivedShareName = this.activity.getResources().getString(R.string.menu_receivedshare);
    String customNodesSort = this.settings.getCustomNodesSort();
    // The stored order is a JSON array of objects with an "id". Entries with unknown ids are
    // skipped. If parsing fails, the exception is printed before anything is added, and the pager
    // gets no pages.
    if (!StringUtils.isEmpty(customNodesSort)) {
        try {
            JSONArray nodes = new JSONArray(customNodesSort);
            // Example: [{"id":"self"},{"id":"ent"}] gives tabs self, ent and sets selfIndex=0,
            // entIndex=1; shareInIndex and shareOutIndex keep their defaults.
            for (int i = 0; i < nodes.length(); i++) {
                String nodeId = nodes.optJSONObject(i).optString("id");
                if ("ent".equals(nodeId)) {
                    this.fragments.add(entFragment);
                    this.tabTitles.add(companySpaceName);
                    this.entIndex = i;
                } else if ("self".equals(nodeId)) {
                    this.fragments.add(selfFragment);
                    this.tabTitles.add(selfSpaceName);
                    this.selfIndex = i;
                } else if ("share_in".equals(nodeId)) {
                    this.fragments.add(shareInFragment);
                    this.tabTitles.add(receivedShareName);
                    this.shareInIndex = i;
                } else if ("share_out".equals(nodeId)) {
                    this.fragments.add(shareOutFragment);
                    this.tabTitles.add(personalShareName);
                    this.shareOutIndex = i;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    } else if (!"member".equals(settings.getUserRole())) {
        this.fragments.add(entFragment);
        this.tabTitles.add(companySpaceName);
    } else {
        // Members get the company tab, plus self, share-out and share-in in that order unless
        // personal space is disabled.
        this.fragments.add(entFragment);
        this.tabTitles.add(companySpaceName);
        if (!this.settings.getDisablePersonalSpaceState()) {
            this.fragments.add(selfFragment);
            this.tabTitles.add(selfSpaceName);
            this.fragments.add(shareOutFragment);
            this.tabTitles.add(personalShareName);
            this.fragments.add(shareInFragment);
            this.tabTitles.add(receivedShareName);
        }
    }
    // Each page that becomes a tab is registered with the shared FileBrowserManager.
    Iterator<FileBrowserFragment> it = this.fragments.iterator();
    while (it.hasNext()) {
        FileBrowserManager.getInstance().addFragment(it.next());
    }
    // Titles and pages are always added in pairs, so the title array lines up with fragments. The
    // adapter counts pages by the number of titles.
    String[] titleArray = new String[this.tabTitles.size()];
    this.tabTitles.toArray(titleArray);
    this.adapter = new TabFragmentAdapter(this.fragments, titleArray, getChildFragmentManager(), this.activity);
    this.viewPager.setAdapter(this.adapter);
    // Applies any tab requested through onTabIndexChanged before the view existed.
    this.viewPager.setCurrentItem(this.tabIndex);
    // Keeps up to four pages on each side alive, so with five pages or fewer, no page is torn down
    // when the user switches tabs.
    this.viewPager.setOffscreenPageLimit(4);
    this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // android.support.v4.view.ViewPager.OnPageChangeListener
        public void onPageScrollStateChanged(int i) {
        }

        @Override // android.support.v4.view.ViewPager.OnPageChangeListener
        public void onPageScrolled(int i, float f, int i2) {
        }

        @Override // android.support.v4.view.ViewPager.OnPageChangeListener
        public void onPageSelected(int i) {
            if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 3474, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // The selected position indexes fragments directly, as both follow pager order.
            FileBrowserFragment fileBrowserFragment = FileFragment.this.fragments.get(i);
            // The new page updates its title view first. Logging then depends on the page's space
            // type, and a type not listed logs nothing.
            fileBrowserFragment.changeShowTitleView();
            String spaceType = fileBrowserFragment.getSpaceType();
            if ("ent".equals(spaceType)) {
                StatLogger.sendLogforOnclickSpace("ent");
                AnalyticsTracker.getInstance().trackEvent(FileFragment.this.getContext(), "ld_tab_file_ent_tap");
            } else if ("self".equals(spaceType)) {
                StatLogger.sendLogforOnclickSpace("self");
                AnalyticsTracker.getInstance().trackEvent(FileFragment.this.getContext(), "ld_tab_file_self_tap");
            } else if ("share_out".equals(spaceType)) {
                StatLogger.sendLogforOnclickSpace("share_out");
                AnalyticsTracker.getInstance().trackEvent(FileFragment.this.getContext(), "ld_tab_file_shareout_tap");
            } else if ("share_in".equals(spaceType)) {
                StatLogger.sendLogforOnclickSpace("share_in");
                AnalyticsTracker.getInstance().trackEvent(FileFragment.this.getContext(), "ld_tab_file_sharein_tap");
            }
        }
    });
    this.tabLayout = (TabLayout) view.findViewById(R.id.tablayout_file);
    // Tabs are built from the adapter's page titles. adjustTabLayout runs after this call, so the
    // tab views it resizes already exist.
    this.tabLayout.setupWithViewPager(this.viewPager);
    this.tabLayout.setTabTextColors(this.activity.getResources().getColor(R.color.tab_text_color), this.activity.getResources().getColor(R.color.tab_text_color_selected));
    adjustTabLayout(this.tabLayout);
}

public void hideTitleBar() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3458, new Class[0], Void.TYPE).isSupported) {
        return;
    }
    // The big title layout is left as it is; showTitleBar brings back only what this hides.
    this.titleLayout.setVisibility(View.GONE);
    this.tabLayout.setVisibility(View.GONE);
    this.titleFrame.setVisibility(View.GONE);
}

/**
 * The tab to show: kept until the pager exists, applied at once when it does.
 */
public void onTabIndexChanged(int index) {
    this.tabIndex = index;
    if (this.viewPager != null) {
        this.viewPager.setCurrentItem(index);
    }
}

/**
 * Needs the pager, so it may be called only after onCreateView has run.
 */
public int getCurrentPosition() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3462, new Class[0], Integer.TYPE);
    if (proxy.isSupported) {
        return ((Integer) proxy.result).intValue();
    }
    return this.viewPager.getCurrentItem();
}

@Override
public FileBrowserFragment getFileBrowserFragment() {
    return getCurrentFragment();
}

public FileBrowserFragment getCurrentFragment() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3461, new Class[0], FileBrowserFragment.class);
    if (proxy.isSupported) {
        return (FileBrowserFragment) proxy.result;
    }
    // Needs the pager and at least one page; with an empty page list, get(0) throws.
    return this.fragments.get(this.viewPager.getCurrentItem());
}

public void showTitleBar() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3457, new Class[0], Void.TYPE).isSupported) {
        return;
    }
    this.titleLayout.setVisibility(View.VISIBLE);
    this.tabLayout.setVisibility(View.VISIBLE);
    if (this.isTitleHidden) {
        this.titleFrame.setVisibility(View.VISIBLE);
        this.bigTitleLayout.setVisibility(View.GONE);
    }
}

public FileBrowserFragment selectFragment(FileEntity file) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{file}, this, changeQuickRedirect, false, 3463, new Class[]{FileEntity.class}, FileBrowserFragment.class);
    if (proxy.isSupported) {
        return (FileBrowserFragment) proxy.result;
    }
    // Linear search for the first page whose space type equals the file's pathType. A match
    // switches the pager to it; otherwise the first page is returned and the pager is not moved.
    // Example: pages [ent, share_in] with pathType "share_in" select position 1.
    int i = 0;
    while (true) {
        if (i >= this.fragments.size()) {
            break;
        } else if (this.fragments.get(i).getSpaceType().equals(file.pathType)) {
            this.viewPager.setCurrentItem(i);
            return this.fragments.get(i);
        } else {
            i++;
        }
    }
    return this.fragments.get(0);
}

@Override // android.support.v4.app.Fragment
public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 3464, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
        return;
    }
    super.onActivityResult(requestCode, resultCode, data);
    // Only RESULT_SORT for REQUEST_SORT triggers a re-sort, and only of the current tab.
    if (requestCode == ContextBase.REQUEST_SORT && resultCode == ContextBase.RESULT_SORT) {
        getCurrentFragment().sortList();
    }
}

@Override // android.support.v4.app.Fragment
public void onAttach(Context context) {
    if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 3451, new Class[]{Context.class}, Void.TYPE).isSupported) {
        return;
    }
    super.onAttach(context);
    // The host must be a BaseFragmentActivity, or this cast throws ClassCastException.
    this.activity = (BaseFragmentActivity) context;
    this.settings = PreferenceStore.getInstance();
    // On timeout, the process-wide session-out flag is set and the banner switches to the
    // session-out login text; onResume and the login button read the same flag.
    this.sessionOutReceiver = new SessionOutReceiver(new SessionOutReceiver.OnSessionTimeoutListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onSessionTimeout() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3467, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            ContextBase.mIsSessionOut = true;
            FileFragment.this.guestLoginLayout.setVisibility(View.VISIBLE);
            FileFragment.this.guestLoginText.setText(R.string.text_sessionout_login);
        }
    });
    // Registered on the host activity for this action string; onDetach unregisters it from the
    // same activity, so attach and detach must stay paired.
    this.activity.registerReceiver(this.sessionOutReceiver,new IntentFilter("box.zalsatec.session.timeout"));
}

@Override
public void onBackPressed() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3460, new Class[0], Void.TYPE).isSupported) {
        return;
    }
    // Back presses are handled entirely by the current page.
    getCurrentFragment().onBackPressed();
}

@Override // android.support.v4.app.Fragment
public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 3452, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
    if (proxy.isSupported) {
        return (View) proxy.result;
    }
    // Inflated with a null parent, so no layout params come from the container.
    View rootView = View.inflate(this.activity, R.layout.fragment_file, null);
    // The views must exist before the animations are built, because the animation listeners work
    // on those views.
    initView(rootView);
    initAnimation();
    return rootView;
}

@Override // android.support.v4.app.Fragment
public void onDetach() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3465, new Class[0], Void.TYPE).isSupported) {
        return;
    }
    super.onDetach();
    // Matches the registration made in onAttach.
    this.activity.unregisterReceiver(this.sessionOutReceiver);
}

@Override // android.support.v4.app.Fragment
public void onResume() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3466, new Class[0], Void.TYPE).isSupported) {
        return;
    }
    super.onResume();
    // The banner is recomputed on every resume, and the session-out text wins over the guest text.
    // Example: a guest whose session has timed out sees the session-out text.
    if (this.settings.getIsGuestMode() || ContextBase.mIsSessionOut) {
        this.guestLoginLayout.setVisibility(View.VISIBLE);
        if (!ContextBase.mIsSessionOut) {
            this.guestLoginText.setText(R.string.text_guest_login_info);
        } else {
            this.guestLoginText.setText(R.string.text_sessionout_login);
        }
    } else {
        this.guestLoginLayout.setVisibility(View.GONE);
    }
}

public void setScrollEnabled(boolean enable) {
    if (PatchProxy.proxy(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3454, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
        return;
    }
    // Forwards the flag to the pager's own scroll switch.
    this.viewPager.setScanScroll(enable);
}

public void adjustTabLayout(final TabLayout targetTabLayout) {
    if (PatchProxy.proxy(new Object[]{targetTabLayout}, this, changeQuickRedirect, false, 3459, new Class[]{TabLayout.class}, Void.TYPE).isSupported) {
        return;
    }
    // Posted so it runs after layout, when the tab views have been measured.
    targetTabLayout.post(new Runnable() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3475, new Class[0], Void.TYPE).isSupported) {
                return;
            }
            // Sizes each tab to the width of its private mTextView, read by reflection
            try {
                // The TabLayout's first child is taken to be the strip that holds one view per
                // tab.
                LinearLayout linearLayout = (LinearLayout) targetTabLayout.getChildAt(0);
                // A second 5 dp value is computed on the next line but not kept; only this 10 dp
                // margin is used.
                int tabMargin = AppUtil.dpToPx(targetTabLayout.getContext(), 10.0f);
                AppUtil.dpToPx(targetTabLayout.getContext(), 5.0f);
                for (int i = 0; i < linearLayout.getChildCount(); i++) {
                    View childAt = linearLayout.getChildAt(i);
                    // Reads the tab view's private mTextView field by reflection. If the field is
                    // missing, the exception is printed and the remaining tabs are left as they
                    // are.
                    Field declaredField = childAt.getClass().getDeclaredField("mTextView");
                    declaredField.setAccessible(true);
                    TextView textView = (TextView) declaredField.get(childAt);
                    // With padding cleared, each tab's width equals its text width.
                    childAt.setPadding(0, 0, 0, 0);
                    int width = textView.getWidth();
                    // A width of 0 means the text has not been laid out yet. measure(0, 0) passes
                    // UNSPECIFIED specs and yields the text's natural width.
                    if (width == 0) {
                        textView.measure(0, 0);
                        width = textView.getMeasuredWidth();
                    }
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) childAt.getLayoutParams();
                    layoutParams.width = width;
                    // Every tab gets a right margin, but only tabs after the first get a left
                    // margin, so neighbours are two margins apart. Example: a 30 px margin gives 0
                    // before the first tab, 60 px between tabs and 30 px after the last.
                    if (i == 0) {
                        layoutParams.leftMargin = 0;
                    } else {
                        layoutParams.leftMargin = tabMargin;
                    }
                    layoutParams.rightMargin = tabMargin;
                    childAt.setLayoutParams(layoutParams);
                    childAt.invalidate();
                }
            } catch (NoSuchFieldException|IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    });
}

/**
 * Pager adapter over a fixed list of pages and a title array of the same length, index-aligned
 * with it.
 */
public class TabFragmentAdapter extends FragmentPagerAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    private List<FileBrowserFragment> fragments;
    private final String[] titles;

    public TabFragmentAdapter(List<FileBrowserFragment> fragments, String[] titles, FragmentManager fragmentManager, Context context) {
        super(fragmentManager);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    // android.support.v4.app.FragmentPagerAdapter
    public Fragment getItem(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 3476, new Class[]{Integer.TYPE}, Fragment.class);
        if (proxy.isSupported) {
            return (Fragment) proxy.result;
        }
        // Returns the instance already in the list. FragmentPagerAdapter asks for it only when no
        // fragment exists yet for that position.
        return this.fragments.get(i);
    }

    @Override // android.support.v4.app.FragmentPagerAdapter, android.support.v4.view.PagerAdapter
    public int getCount() {
        // The count comes from the titles, so the title array and the page list must have the same
        // length.
        return this.titles.length;
    }

    @Override // android.support.v4.view.PagerAdapter
    public CharSequence getPageTitle(int i) {
        return this.titles[i];
    }
}
}
