/*
 * Hosts a two-tab screen in a ViewPager, with recently browsed items at position 0 and favorites
 * at position 1, plus a header holding a message button, a QR scanner button, an animated tab
 * underline and a big title that can collapse into a compact frame title. currentListType and the
 * pages list are the shared state: the page listener updates currentListType, and reload, back
 * presses and the select-all checkbox are forwarded to pages.get(currentListType). onAttach must
 * run before onCreateView because the view is inflated and sized with mParent. Inside initView,
 * the pages must be built before the adapter is set. Scanner results come back through
 * onActivityResult and are routed to a login confirmation, a link screen or an invalid-QR screen.
 * AnnouncementTask is started in onStart or when the fragment is unhidden, and its counts switch
 * the new-notice badges on or off.
 */
package com.zalsatec.controller.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valdenex.filez.R;
import com.zalsatec.AppContext;
import com.zalsatec.business.task.AnnouncementTask;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.IntentKeys;
import com.zalsatec.baselibrary.navigation.ActivityRouter;
import com.zalsatec.baselibrary.util.common.EnvironmentUtils;
import com.zalsatec.baselibrary.util.AppUtil;
import com.zalsatec.baselibrary.util.Permissions;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.helper.StatLogger;
import com.zalsatec.stats.tracker.AnalyticsTracker;
import com.zalsatec.controller.BaseFragmentActivity;
import com.zalsatec.controller.activity.MainActivity;
import com.zalsatec.controller.activity.ServiceNotSupportActivity;
import com.zalsatec.controller.activity.ShowLinkActivity;
import com.zalsatec.qrcodescanner.dtr.zxing.activity.CaptureActivity;
import com.zalsatec.transmission.internal.ConnectivtyChangedReceiver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Takes back presses from MainActivity and announcement counts from AnnouncementTask. Each public
 * entry point first runs a PatchProxy guard, which may answer the call and skip the body.
 */
public class CommonFragment extends BaseFragment implements MainActivity.BackPressListener, AnnouncementTask.AnnouncementChangedListener {
    /**
     * Index into pages of the selected tab, and also the ViewPager position. It is static, so
     * every instance shares it, and it keeps its last value between instances. It is only changed
     * in onPageSelected, after the old page has been told to dismiss its manage state.
     */
    public static int currentListType;
    /**
     * These values equal the ViewPager positions and the pages indexes, and setButtonChecked
     * switches on them.
     */
    public static final int COMMON_LIST_RECENTBROWSE = 0;// 最近浏览
    public static final int COMMON_LIST_COLLECTION = 1;// 我的收藏
    public ImageButton hearderMessage;
    /**
     * Select-all checkbox; each click passes its new checked state to the current page's checkAll.
     */
    public CheckBox mMakeAll;
    public RelativeLayout relHeaderMessage;
    /**
     * Gates for the header slide. Up starts out allowed and down starts out blocked, and each flag
     * is raised again only 100 ms after the opposite slide ends.
     */
    public boolean mNeedUPScroll = true;
    public boolean mNeedDownScroll = false;
    /**
     * True while the compact frame title replaces the big title, so that showTopView can bring
     * back the compact form after dismissTopView has hidden it.
     */
    public boolean mFrameTitleShouleShow = false;
    private AnnouncementTask mAnnouncementTask;
    /**
     * Accepts http, https, ftp and ftps links: the scheme, then "//", then at least one character
     * from the allowed set, with a last character that cannot be punctuation such as '.', ',',
     * ';', ':', '?' or '!'. A string that contains a space or ends in a full stop fails, and the
     * scan result is then treated as an invalid QR code.
     */
    private final Pattern sURIPattern = Pattern.compile("^((ht|f)tps?:)\\/\\/[-A-Za-z0-9+&@#/%?=~_|!:,.;]+[-A-Za-z0-9+&@#/%=~_|]$");
    /**
     * Filled by initFragment in tab order. MessageAdapter serves these same instances, so list
     * index, ViewPager position and currentListType all refer to the same page.
     */
    private ArrayList<BaseCommonFragment> pages;
    private ViewPager mViewPager;
    private PreferenceStore mParams = PreferenceStore.getInstance();
    /**
     * Set in onAttach and used as the Context for inflation, dp conversion, dialogs and intents.
     * Any call that reaches these before attach would hit a null.
     */
    private BaseFragmentActivity mParent;
    private TextView mBigTitle;
    private RadioGroup mRadioGroup;
    private RadioButton rbrecentBrowse;
    private View mGrayLine;
    private RelativeLayout mRelTitle;
    private FrameLayout mFrameLayout;
    /**
     * Registered for connectivity broadcasts in onAttach and unregistered in onDestroy. The two
     * calls must stay paired.
     */
    private ConnectivtyChangedReceiver nConnectivtyChangedReceiver;
    private static final int TOTAL_PAGE = 2;
    private ImageView mIvCommonUnderLink;
    private int windowWidth;
    /**
     * Tab index the underline currently rests on, used as the start point of the next slide.
     */
    private float lastPosition;
    private ImageButton hearderScannerFrame;
    private RadioButton rbCollection;
    private RadioButton rbOffline;
    private ImageView noticeUpdateFrame;
    private ImageButton hearderMessageFrame;

    /**
     * 标题往上滑的动画
     */
    private TranslateAnimation upTranslateHeader;
    /**
     * 标题往下滑的动画
     */
    private TranslateAnimation dowmTranslateHeader;
    private ImageButton hearderScanner;
    private ImageView noticeUpdate;
    /**
     * Used as the X values of the header slides and the Y values of the underline slide. Both are
     * 0, so those animations move along one axis only.
     */
    private static final float FROM_X = 0;
    private static final float TO_Y = 0;
    private static final long DURATION_TIME = 200;
    /**
     * Underline sizes in dp. DEFAULT_LENGTH is the underline width and is overwritten in
     * initUnderLine. DEFAULT_MARGIN is the gap added per tab when computing the slide offset.
     */
    private static final int DEFAULT_MARGIN_LEFT = 15;
    private static final int DEFAULT_MARGIN = 20;
    private int DEFAULT_LENGTH = 53;

    /**
     * Stored in onAttach from the application singleton.
     */
    private AppContext mInstance;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // If an installed patch handles this call, its returned View is used and the body below is
        // skipped. Every guarded method in this class follows the same pattern.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 3221, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // 当前Fragment加载的布局
        View view = View.inflate(mParent, R.layout.fragment_common, null);
        // Views are bound before the animations are built because the animation listeners touch
        // mFrameLayout and mBigTitle.
        initView(view);
        initAnimation();
        return view;
    }

    private void initAnimation() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3232, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Slides its target down from one full own-height above into place over 50 ms. Fill-after
        // keeps the target at its final position once the animation ends.
        dowmTranslateHeader = new TranslateAnimation(Animation.RELATIVE_TO_SELF, FROM_X, Animation.RELATIVE_TO_SELF, TO_Y, Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f);
        dowmTranslateHeader.setDuration(50);
        dowmTranslateHeader.setFillAfter(true);
        // Slides its target up by one own-height over 50 ms. There is no fill-after, so the end
        // listener hides mBigTitle to keep the title from reappearing.
        upTranslateHeader = new TranslateAnimation(Animation.RELATIVE_TO_SELF, FROM_X, Animation.RELATIVE_TO_SELF, TO_Y, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f);
        upTranslateHeader.setDuration(50);

        upTranslateHeader.setAnimationListener(new Animation.AnimationListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationStart(Animation animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 3254, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The compact title is made visible as the slide begins, so it is already in place
                // while the big title moves out.
                mFrameLayout.setVisibility(View.VISIBLE);
                mFrameTitleShouleShow = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 3255, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                    return;
                }
                mBigTitle.setVisibility(View.GONE);
                // mNeedDownScroll is cleared by disableScrollDown and only set again here, 100 ms after
                // the up slide ends, so the down slide cannot be triggered again until then.
                new Handler().postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        mNeedDownScroll = true;
                    }
                }, 100);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        dowmTranslateHeader.setAnimationListener(new Animation.AnimationListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 3256, new Class[]{Animation.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The down slide restores the big title and removes the compact frame, which
                // undoes what the up slide's listeners did.
                mBigTitle.setVisibility(View.VISIBLE);
                mFrameLayout.setVisibility(View.GONE);
                mFrameTitleShouleShow = false;
                // Same pattern as above: mNeedUPScroll is cleared by disableScrollUp and set again 100
                // ms after the down slide ends.
                new Handler().postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        mNeedUPScroll = true;
                    }
                }, 100);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Reloads only the selected page. It depends on pages having been built in onCreateView and on
     * currentListType being 0 or 1.
     */
    public void reload() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3233, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        pages.get(currentListType).initData();
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3234, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The back press goes only to the selected page, which decides what to dismiss.
        pages.get(currentListType).onBackPressed();
    }

    /**
     * 和Activity绑定时调用
     *
     * @param activity
     */
    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 3220, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }
        // The activity is cast to BaseFragmentActivity, so attaching to any other activity type
        // throws a ClassCastException.
        super.onAttach(activity);
        mInstance = AppContext.getInstance();
        mParent = (BaseFragmentActivity) activity;
        // 注册逻辑
        nConnectivtyChangedReceiver = new ConnectivtyChangedReceiver(this);
        mParent.registerReceiver(nConnectivtyChangedReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

        // One task exists per attach. Its listener is removed in onDestroy, and it is started and
        // shut down in onStart and onStop.
        mAnnouncementTask = new AnnouncementTask(mParent);
        mAnnouncementTask.addAnnouncementChangedListener(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 3224, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * initUnderLine runs first so DEFAULT_LENGTH is final before any underline slide uses it.
     */
    private void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3222, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        initUnderLine(view);
        noticeUpdateFrame = (ImageView) view.findViewById(R.id.iv_newnotice_frame);
        hearderScannerFrame = (ImageButton) view.findViewById(R.id.scanner_frame);
        hearderMessageFrame = (ImageButton) view.findViewById(R.id.header_message_frame);

        // The frame-title buttons delegate through performClick, so the compact header and the big
        // header share one click handler each. hearderMessage and hearderScanner are assigned
        // later in this method, but always before any click can arrive.
        hearderMessageFrame.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3253, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                hearderMessage.performClick();
            }
        });

        hearderScannerFrame.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3257, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                hearderScanner.performClick();
            }
        });

        mFrameLayout = (FrameLayout) view.findViewById(R.id.frame_title);
        mBigTitle = (TextView) view.findViewById(R.id.tv_title);
        rbOffline = (RadioButton) view.findViewById(R.id.rb_offline);
        rbCollection = (RadioButton) view.findViewById(R.id.rb_collection);
        rbrecentBrowse = (RadioButton) view.findViewById(R.id.rb_recentBrowse);
        mViewPager = (ViewPager) view.findViewById(R.id.collection_viewpapger);

        // 设置预加载
        mViewPager.setOffscreenPageLimit(3);

        // 加载数据
        initPages();
        // pages must already be filled, because the adapter reads its size and items from that
        // list.
        MessageAdapter adapter = new MessageAdapter(mParent.getSupportFragmentManager());
        mViewPager.setAdapter(adapter);

        mMakeAll = (CheckBox) view.findViewById(R.id.collection_all_select);


        relHeaderMessage = (RelativeLayout) view.findViewById(R.id.rel_headermessage);

        noticeUpdate = (ImageView) view.findViewById(R.id.iv_newnotice);
        hearderMessage = (ImageButton) view.findViewById(R.id.header_message);
        hearderScanner = (ImageButton) view.findViewById(R.id.scanner);
        // Called only after hearderScanner and hearderScannerFrame are bound, since it sets their
        // visibility.
        showErweimaIcon();

        mRelTitle = (RelativeLayout) view.findViewById(R.id.Rel_title);
        mRadioGroup = (RadioGroup) view.findViewById(R.id.radioGroup);

        mGrayLine = view.findViewById(R.id.gray_line);


        rbCollection.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3258, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The tab buttons only move the pager. The page listener below then does the
                // underline, radio state, data load and title work.
                mViewPager.setCurrentItem(1);
                AnalyticsTracker.getInstance().trackEvent(getContext(), "ld_tab_common_favorite_tap");

            }
        });
        rbrecentBrowse.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3259, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                mViewPager.setCurrentItem(0);
                AnalyticsTracker.getInstance().trackEvent(getContext(), "ld_tab_common_recent_tap");

            }
        });
        /**
         * ViewPager页面切换监听器
         */
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Runs whenever the selected page changes, whether from a swipe, a tab click or
                // setCurrentItem.
                if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3260, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Position 0 is logged as the recent list, and any other position as the bookmark
                // list.
                if (position == 0) {
                    StatLogger.sendLogforOnclickCommon("recent");
                } else {
                    StatLogger.sendLogforOnclickCommon("book_mark");
                }
                underLineSlide(position);
                setButtonChecked(position);

                // Order matters. The outgoing page dismisses its manage state before
                // currentListType moves, and only then is the incoming page loaded. For example,
                // going from 0 to 1 calls pages.get(0).dismissManage(), sets currentListType to 1,
                // then calls pages.get(1).initData().
                pages.get(currentListType).dismissManage();
                currentListType = position;
                pages.get(currentListType).initData();

                // The header is shown again on every tab change in case a page had hidden it with
                // dismissTopView, and the new page then resyncs its title state.
                showTopView();
                pages.get(currentListType).checkTitleState();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        hearderScanner.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3261, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Scanning needs both the server-side support flag and the QR bit set in the
                // auth-type bitmask. If either is missing, the not-supported screen opens instead
                // of the camera.
                boolean secondaryAuthSupport = mParams.getSecondaryAuthSupport();
                boolean isSecondAuthTypeEnabled = (mParams.getSecondaryAuthType() & IntentKeys.AUTH_TYPE_QR_CODE) != 0;
                if (secondaryAuthSupport && isSecondAuthTypeEnabled) {
                    mParent.requestPermissions(Permissions.SCAN_PERMISSIONS, new BaseActivity.PermissionCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void onPermissionResult(boolean result) {
                            if (PatchProxy.proxy(new Object[]{new Byte(result ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3262, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                                return;
                            }
                            // When permission is granted the scanner starts with
                            // REQUEST_SCAN_LOGIN, so onActivityResult picks up its result. When it
                            // is refused, a dialog points the user to settings.
                            if (result) {
                                Intent intent = new Intent(mParent, CaptureActivity.class);
                                startActivityForResult(intent, ContextBase.REQUEST_SCAN_LOGIN);
                            } else {
                                showPromptDialog();
                            }
                        }
                    });
                } else {
                    Intent intent = new Intent(mParent, ServiceNotSupportActivity.class);
                    startActivity(intent);
                }

            }
        });
        hearderMessage.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3263, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                StatLogger.sendLogforOnclickAction("notice");
                // Both badge icons are hidden before the message screen opens. AnnouncementTask
                // can show them again on its next run.
                noticeUpdate.setVisibility(View.INVISIBLE);
                noticeUpdateFrame.setVisibility(View.INVISIBLE);
                ActivityRouter.openNewMessageDefault(mParent, (int[]) null);
            }
        });
        mMakeAll.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View view) {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3264, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The clicked view is the checkbox itself, so its state has already toggled when
                // it is read here.
                CheckBox allSelectButton = (CheckBox) view;
                pages.get(currentListType).checkAll(allSelectButton.isChecked());
            }
        });


    }

    private void initUnderLine(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3227, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        // The width is chosen by language: any language string that contains "en" gets a 50 dp
        // underline and every other language gets 31 dp.
        if (ServerConfig.getInstance().getCurrentLanguage(mParent).contains("en")) {
            DEFAULT_LENGTH = 50;
        } else {
            DEFAULT_LENGTH = 31;
        }
// 获取滑动条（下划线）的布局
        mIvCommonUnderLink = (ImageView) view.findViewById(R.id.iv_common_underline);
        ViewGroup.LayoutParams layoutParams = mIvCommonUnderLink.getLayoutParams();
// 设置滑动条（下划线）宽度
        layoutParams.width = (AppUtil.dpToPx(mParent, DEFAULT_LENGTH));
// 设置下划线高度
        layoutParams.height = AppUtil.dpToPx(mParent, 2f);
        mIvCommonUnderLink.setLayoutParams(layoutParams);

    }

    /**
     * <p>滑动条（下划线）位移动画</p>
     *
     * @param position
     */
    private void underLineSlide(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3226, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Offsets are in dp, converted to pixels. For English, each tab step is 50 + 20 = 70 dp,
        // so going from tab 0 to tab 1 moves the underline from 0 to dpToPx(70). For other
        // languages the step is 31 + 20 = 51 dp.
        int fromX = AppUtil.dpToPx(mParent, lastPosition * (DEFAULT_LENGTH + DEFAULT_MARGIN));
        int toX = AppUtil.dpToPx(mParent, position * (DEFAULT_LENGTH + DEFAULT_MARGIN));
        TranslateAnimation animation = new TranslateAnimation(fromX, toX, TO_Y, TO_Y);
        animation.setDuration(DURATION_TIME);
        // Fill-after keeps the underline at the new tab, and storing lastPosition makes the next
        // slide start from that same spot.
        animation.setFillAfter(true);
        mIvCommonUnderLink.startAnimation(animation);
        lastPosition = position;
    }

    private void initPages() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3228, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A new list is created, and initFragment then appends exactly two pages.
        pages = new ArrayList<>();
        initFragment();
    }

    public void initFragment() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3229, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both variants put RecentBrowseFragment at index 0. Only the favorites page at index 1
        // differs between private cloud and public builds.
        if (EnvironmentUtils.isPrivateCloud()) initFragmentprivate60(); else initFragmentpublic();
    }

    public void initFragmentprivate60() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3231, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        BaseCommonFragment recentBrowseFragment = new RecentBrowseFragment();
        // Each page gets a reference back to this fragment before it is added.
        recentBrowseFragment.setParentFragment(this);
        pages.add(recentBrowseFragment);
        BaseCommonFragment collectFragment = new PrivateCollectFragment();//我的收藏
        collectFragment.setParentFragment(this);
        pages.add(collectFragment);

    }

    public void initFragmentpublic() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3230, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        BaseCommonFragment recentBrowseFragment = new RecentBrowseFragment();
        recentBrowseFragment.setParentFragment(this);
        pages.add(recentBrowseFragment);
        BaseCommonFragment collectFragment = new CollectFragment();//我的收藏
        collectFragment.setParentFragment(this);
        pages.add(collectFragment);
    }

    private void setButtonChecked(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3225, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Positions other than the two tab constants leave the radio buttons and logs unchanged.
        switch (position) {
            case COMMON_LIST_RECENTBROWSE:
                rbrecentBrowse.setChecked(true);
                StatLogger.sendLog("page_click", "recent_browse_list");
                break;
            case COMMON_LIST_COLLECTION:
                rbCollection.setChecked(true);
                StatLogger.sendLog("page_click", "favorites_group");
                break;
        }

    }


    /**
     * Returns the prebuilt instances from pages instead of creating fragments, so
     * getItem(position) is always pages.get(position).
     */
    class MessageAdapter extends FragmentPagerAdapter {
        /**
         * Patch redirect used by the guards in this adapter's own methods.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        public MessageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3266, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return (Integer) result.result;
            }
            return pages.size();
        }

        @Override
        public Fragment getItem(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3268, new Class[]{Integer.TYPE}, Fragment.class);
            if (result.isSupported) {
                return (Fragment) result.result;
            }
            return getCommonItem(position);
        }


        public BaseCommonFragment getCommonItem(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 3267, new Class[]{Integer.TYPE}, BaseCommonFragment.class);
            if (result.isSupported) {
                return (BaseCommonFragment) result.result;
            }
            return pages.get(position);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 3237, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_SCAN_LOGIN is the request code used to start CaptureActivity. Results for any
        // other request code, or with no data, are ignored.
        if (ContextBase.REQUEST_SCAN_LOGIN == requestCode && data != null) {
            // Parsing order: the result is first tried as JSON, and only if that fails is it
            // matched against sURIPattern.
            String scan_result = data.getStringExtra("scan_result");
            Log.e("SCANNER", "scan result: " + scan_result);
            JSONObject authObject = null;
            try {
                authObject = new JSONObject(scan_result);
            } catch (JSONException e0) {
                // For a non-JSON result, a string that looks like a link opens ShowLinkActivity
                // with the text under "box_intent_link_save", and anything else opens the
                // invalid-QR screen.
                if (!sURIPattern.matcher(scan_result).matches()) {
                    ActivityRouter.openInvalidQRCode(mParent);
                    e0.printStackTrace();
                } else {
                    Intent intent = new Intent(mParent, ShowLinkActivity.class);
                    intent.putExtra("box_intent_link_save", scan_result);
                    startActivity(intent);
                }
                // Leaving here ensures the code below never sees a null authObject.
                return;
            }
            // optString returns "" for a missing key, so both fields must be present and
            // non-empty. For example, a result with only "tfa_sid" fails the check and opens the
            // invalid-QR screen. A result that has both is passed on with authType set to the QR
            // code type.
            String sid = authObject.optString("tfa_sid");
            String challenge = authObject.optString("challenge");
            if (StringUtils.isEmpty(challenge) || StringUtils.isEmpty(sid)) {
                ActivityRouter.openInvalidQRCode(mParent);
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt("authType", IntentKeys.AUTH_TYPE_QR_CODE);
                bundle.putString("sid", sid);
                bundle.putString("challenge", challenge);
                ActivityRouter.openConfirmLogin(mParent, bundle, new int[]{Intent.FLAG_ACTIVITY_NEW_TASK});
            }
        }
    }

    private void showPromptDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3223, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Shown when scan permission is refused. Cancel has no action beyond the dialog's own
        // dismiss.
        AlertDialog mDialog = new AlertDialog.Builder(mParent).setTitle(R.string.app_name).setMessage(R.string.not_enough_permission).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).setPositiveButton(R.string.go_setting, new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 3265, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // Opens the system list of installed applications, where the user can grant the
                // refused permission.
                Intent intent = new Intent("android.settings.MANAGE_APPLICATIONS_SETTINGS");
                startActivity(intent);
            }
        }).show();
    }


    public void announcementInfoChange(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 3244, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // The badge rule depends on the deployment type. Both branches only toggle noticeUpdate
        // and noticeUpdateFrame.
        if (EnvironmentUtils.isPrivateCloud()) announcementInfoChangeprivate60(bundle); else announcementInfoChangepublic(bundle);
    }

    public void announcementInfoChangepublic(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 3245, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Bundle.getInt returns 0 when the key is missing, so a bundle without "num" hides the
        // badge.
        int num = bundle.getInt("num");
        if (num > 0) {
            noticeUpdate.setVisibility(View.VISIBLE);
            noticeUpdateFrame.setVisibility(View.VISIBLE);
        } else {
            noticeUpdate.setVisibility(View.INVISIBLE);
            noticeUpdateFrame.setVisibility(View.INVISIBLE);
        }
    }

    public void announcementInfoChangeprivate60(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 3246, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        int comment = bundle.getInt("comment");
        int notice = bundle.getInt("notice");
        int dynamic = bundle.getInt("dynamic");
        // Any one positive count shows the badge. Missing keys read as 0, so the badge is hidden
        // only when all three counts are missing or not positive.
        if (comment > 0 || notice > 0 || dynamic > 0) {
            noticeUpdate.setVisibility(View.VISIBLE);
            noticeUpdateFrame.setVisibility(View.VISIBLE);
        } else {
            noticeUpdate.setVisibility(View.INVISIBLE);
            noticeUpdateFrame.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onAnnouncementInfoChange(Bundle bundle) {
        if (PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 3243, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // This is the callback registered in onAttach, and it delegates to the deployment-specific
        // badge logic.
        announcementInfoChange(bundle);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (PatchProxy.proxy(new Object[]{new Byte(hidden ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 3239, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.onHiddenChanged(hidden);
        // When the fragment becomes visible again and the user is not a guest, the announcement
        // fetch runs again to refresh the badge.
        if (!hidden && !mParams.getIsGuestMode())
            mAnnouncementTask.execute();
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3238, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
        // Guests get no message header or scanner. For other users the scanner visibility is set
        // again according to the deployment type.
        if (mParams.getIsGuestMode()) {
            relHeaderMessage.setVisibility(View.GONE);
            hearderScanner.setVisibility(View.GONE);
            hearderScannerFrame.setVisibility(View.GONE);
        } else {
            relHeaderMessage.setVisibility(View.VISIBLE);
            showErweimaIcon();
        }
        // The task is started here and shut down in onStop, so it only runs while the fragment is
        // started.
        if (!mParams.getIsGuestMode())
            mAnnouncementTask.execute();
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3247, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        // Stops the announcement task started in onStart or onHiddenChanged.
        mAnnouncementTask.shutdown();
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3248, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        // Undoes the registration from onAttach. The listener is also cleared, so a finished task
        // will not call back into this fragment.
        mParent.unregisterReceiver(nConnectivtyChangedReceiver);
        mAnnouncementTask.clearAnnouncementChangedListener();
    }

    public void setCurrentItem(int i) {
        if (PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 3249, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // If i differs from the current page, this fires onPageSelected, which updates
        // currentListType and loads that page.
        mViewPager.setCurrentItem(i);
    }

    public void dismissTopView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3235, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Hides the whole header, including the compact frame, but leaves mFrameTitleShouleShow
        // unchanged so showTopView can restore the same state.
        mRelTitle.setVisibility(View.GONE);
        mRadioGroup.setVisibility(View.GONE);
        mGrayLine.setVisibility(View.GONE);
        mIvCommonUnderLink.setVisibility(View.GONE);
        mFrameLayout.setVisibility(View.GONE);
    }

    public void showTopView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3236, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mRelTitle.setVisibility(View.VISIBLE);
        mRadioGroup.setVisibility(View.VISIBLE);
        mGrayLine.setVisibility(View.VISIBLE);
        mIvCommonUnderLink.setVisibility(View.VISIBLE);
        // When the flag is false, mFrameLayout and mBigTitle are left as they are.
        if (mFrameTitleShouleShow) {
            mFrameLayout.setVisibility(View.VISIBLE);
            mBigTitle.setVisibility(View.GONE);
        }
    }

    public void showErweimaIcon() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3240, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Called from initView and onStart. In a private cloud both scanner buttons are hidden,
        // and otherwise both are shown.
        if (EnvironmentUtils.isPrivateCloud()) showErweimaIconprivate60(); else showErweimaIconpublic();
    }

    public void showErweimaIconprivate60() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3242, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        hearderScanner.setVisibility(View.GONE);
        hearderScannerFrame.setVisibility(View.GONE);
    }

    public void showErweimaIconpublic() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3241, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        hearderScanner.setVisibility(View.VISIBLE);
        hearderScannerFrame.setVisibility(View.VISIBLE);
    }

    /**
     * Only clears the flag and starts no animation. The flag is raised again only by the down
     * slide's end listener.
     */
    public void disableScrollUp() {
        mNeedUPScroll = false;
    }

    /**
     * Only clears the flag. It is raised again only by the up slide's end listener.
     */
    public void disableScrollDown() {
        mNeedDownScroll = false;
    }

    /**
     * Consulted by the PatchProxy guard in each method of this class. The anonymous and nested
     * classes declare their own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
