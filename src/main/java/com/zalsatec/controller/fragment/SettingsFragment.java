/*
 * Builds the settings screen inside its host MainActivity. It binds every row to a handler, fills
 * the rows from the shared PreferenceStore using the current ContextBase.userId, and shows or
 * hides rows by guest mode, private-cloud build, user role and secondary-auth flags. onAttach
 * registers a session-timeout broadcast receiver on the host, and onDetach removes it.
 * onViewCreated must find all views before reloadSettings, onResume and onClick touch them, and
 * onResume refreshes everything after other screens return. Every method first passes its
 * arguments to PatchProxy.proxy and, when the result reports isSupported, returns that result
 * instead of running its own body.
 */
package com.zalsatec.controller.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valdenex.filez.R;
import com.zalsatec.AppContext;
import com.zalsatec.Context_Public;
import com.zalsatec.basecontroller.helper.FileOperationHelperBase;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.IntentKeys;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.OfflineFile;
import com.zalsatec.baselibrary.dialog.CustomDialog;
import com.zalsatec.baselibrary.navigation.Navigator;
import com.zalsatec.baselibrary.model.trans.TaskInfo;
import com.zalsatec.baselibrary.util.AppUtil;
import com.zalsatec.baselibrary.util.FileSizeUtil;
import com.zalsatec.baselibrary.model.UserSession;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.CommonUtils;
import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.baselibrary.util.common.EnvironmentUtils;
import com.zalsatec.helper.StatLogger;
import com.zalsatec.baseutil.image.UpdateTask;
import com.zalsatec.commonview.button.WToggleButton;
import com.zalsatec.controller.activity.AboutActivity;
import com.zalsatec.controller.activity.AppStart;
import com.zalsatec.controller.activity.DynamicTokenActivity;
import com.zalsatec.controller.activity.GuestureLockActivity;
import com.zalsatec.controller.activity.MainActivity;
import com.zalsatec.controller.activity.ResetGuesturePasswordActivity;
import com.zalsatec.controller.activity.ShareSpaceActivity;
import com.zalsatec.controller.activity.approval.ApproveMineApplyForActivity;
import com.zalsatec.controller.activity.approval.ApproveWaitForMeActivity;
import com.zalsatec.controller.receiver.SessionOutReceiver;
import com.zalsatec.f.http.SessionHttpClient;
import com.zalsatec.sdklibrary.network.SessionHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.zcw.togglebutton.ToggleButton;

import java.io.File;
import java.text.NumberFormat;

/**
 * Implements View.OnClickListener so that every row registered with `this` reaches the single
 * switch in onClick, which branches on the view id.
 */
public class SettingsFragment extends Fragment implements View.OnClickListener {
    /**
     * Passed to every PatchProxy.proxy call together with a per-method number; the anonymous
     * listeners in this class use this same static field.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static final String TAG = SettingsFragment.class.getSimpleName();
    /**
     * Character limit for the upload-picture prefix. afterTextChanged enforces it and shows it as
     * the "n/10" counter.
     */
    static final int MAX_NUMBER_OF_CHARACTORS = 10;
    /**
     * Number of extra quick taps on the user-info row, after the first tap, needed to open the
     * hidden switch dialog.
     */
    public static final int TIME_COUNT_SWITCH = 8;
    /**
     * Window in milliseconds for the tap sequence. It is measured from the first tap of the
     * series, because mLastClickTime only moves when a tap falls outside the window.
     */
    public static final long TIME_INTERVAL = 2000;

    TextView name;
    TextView alreadyuse;
    TextView totally;

    LinearLayout mGenerateOTP;
    TextView cachenum;
    TextView cacheOfflineNum;
    WToggleButton wifiSwitch;
    WToggleButton pushMessagebtn;
    View cleancache;
    View cleanOfflineCache;
    TextView appVersion;
    View about;
    View upgrade;
    View mDeviceInfo;
    Button logout;
    TextView mPrefixSetting;
    /**
     * Set by casting the attaching activity in onAttach, so hosting this fragment in any other
     * activity type throws ClassCastException.
     */
    private MainActivity mParent;
    private ProgressBar mUsedCapacity;
    private TextView mShareSpace;
    private TextView mTransportSpace;
    /**
     * Process-wide preference singleton. Most per-user values are read and written with
     * ContextBase.userId as the key, so they follow whichever user is currently logged in.
     */
    private PreferenceStore mParams = PreferenceStore.getInstance();
    private Boolean mToLogout = false;
    private WToggleButton mGuestureSwitch;
    private View guestureLink;
    LinearLayout mResetGuestureCode;
    private RelativeLayout mSessionOut;
    private Button mLoginSessionout;

    /**
     * Written once in onViewCreated and read again by initViewShowpublic to decide whether the OTP
     * row stays.
     */
    private boolean supportSecondaryAuth;
    private boolean supportOTPAuth;
    private RelativeLayout mRelNewsNotify;
    private View mView;
    private RelativeLayout mRelGuesture;
    private TextView mTvSettingUpdate;
    private Button mNowLogin;
    private View mGuestLogin;
    /**
     * Created and registered in onAttach and unregistered in onDetach. Each attach builds a new
     * instance, so the pair must stay balanced.
     */
    private SessionOutReceiver sessionOutReceiver;
    private TextView mTvApproveApplyForMe;
    private TextView mTvApproveWaitForMe;
    private LinearLayout mLLApproval;
    private RelativeLayout mRlUserInfo;
    /**
     * Counts quick taps on the user-info row. It is reset to 0 when a tap falls outside
     * TIME_INTERVAL and again when the dialog opens.
     */
    private int mClickTimes = 0;
    /**
     * Start time of the current tap series. Its initial 0 makes the first tap always start a new
     * series.
     */
    private long mLastClickTime = 0;

    @Override
    public void onAttach(Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 3549, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onAttach(activity);
        // The activity is kept for the fragment's lifetime: it is the Context for intents and
        // dialogs and the registration target for the receiver.
        mParent = (MainActivity) activity;

        // A timeout broadcast sets the global session-out flag and shows the re-login overlay.
        // onResume hides the overlay again only after that flag has been cleared elsewhere.
        sessionOutReceiver = new SessionOutReceiver(new SessionOutReceiver.OnSessionTimeoutListener() {

            @Override
            public void onSessionTimeout() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3565, new Class[0], Void.TYPE).isSupported) {
                    return;
                }

                ContextBase.mIsSessionOut = true;
                mSessionOut.setVisibility(View.VISIBLE);
            }
        });
        IntentFilter intentFilter = new IntentFilter("box.zalsatec.session.timeout");
        // Registered on the host activity rather than the application, so it lives only as long as
        // this attach/detach cycle.
        mParent.registerReceiver(sessionOutReceiver, intentFilter);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 3550, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }

        // Inflated without a parent; the fragment framework adds the returned root to the
        // container itself.
        return inflater.inflate(R.layout.layout_settings, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 3551, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }

        // A non-null mView tells reloadSettings that the views below have been looked up and can
        // be written.
        mView = view;
        mTvApproveApplyForMe = view.findViewById(R.id.tv_approval_apply_for_me);
        mTvApproveWaitForMe = view.findViewById(R.id.tv_approval_wait_for_me);
        mTvApproveApplyForMe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3573, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }

                startActivity(new Intent(mParent, ApproveMineApplyForActivity.class));
            }
        });
        mTvApproveWaitForMe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3581, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }

                startActivity(new Intent(mParent, ApproveWaitForMeActivity.class));
            }
        });
        mLLApproval = view.findViewById(R.id.ll_approval);
        mSessionOut = view.findViewById(R.id.rel_sessionout_login);
        mLoginSessionout = view.findViewById(R.id.btn_login_sessionout);
        // Re-login from the session-timeout overlay: the app-level session-out logout runs first,
        // then the overlay is hidden and AppStart is launched.
        mLoginSessionout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3582, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }

                AppContext.getInstance().sessionOutLogout();
                mSessionOut.setVisibility(View.GONE);
                Intent mLoginIntent = new Intent(mParent, AppStart.class);
                startActivity(mLoginIntent);
            }
        });
        mGuestLogin = view.findViewById(R.id.view_guest_login);
        mNowLogin = view.findViewById(R.id.btn_login);
        // The guest "log in now" button opens public auth with an empty bundle. The logout path
        // passes box_intent_logout instead.
        mNowLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3583, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }

                Bundle bundle = new Bundle();
                Navigator.openPublicAuthWithFlags(mParent, bundle);
            }
        });
        mTvSettingUpdate = view.findViewById(R.id.tv_setting_update);
        guestureLink = view.findViewById(R.id.view_line_guesture);
        mRelGuesture = view.findViewById(R.id.rl_guesture_on_off);
        mRelNewsNotify = view.findViewById(R.id.rel_news_nofity);
        name = view.findViewById(R.id.name);
        alreadyuse = view.findViewById(R.id.alreadyuse);
        totally = view.findViewById(R.id.totally);
        wifiSwitch = view.findViewById(R.id.wifibtn);
        pushMessagebtn = view.findViewById(R.id.pushmessagebtn);
        cleancache = view.findViewById(R.id.cleancache);
        cachenum = view.findViewById(R.id.cachenum);
        cleanOfflineCache = view.findViewById(R.id.cleanofflinecache);
        cacheOfflineNum = view.findViewById(R.id.cacheofflinenum);
        upgrade = view.findViewById(R.id.upgrade);
        appVersion = view.findViewById(R.id.app_version);
        mShareSpace = view.findViewById(R.id.share_space);
        mTransportSpace = view.findViewById(R.id.transport_space);
        mRlUserInfo = view.findViewById(R.id.rl_user_info);
        // When upgrades are off, the upgrade row is disabled, relabelled as a plain version row,
        // and the version text loses its compound drawables and their padding.
        // showIsNotGuestModeView repeats the enabled/label part later.
        if (IntentKeys.UPGRADE_ENABLED) {
            upgrade.setEnabled(true);
            mTvSettingUpdate.setText(R.string.setting_update);
        } else {
            upgrade.setEnabled(false);
            mTvSettingUpdate.setText(R.string.setting_version);
            appVersion.setCompoundDrawablePadding(0);
            appVersion.setCompoundDrawables(null, null, null, null);
        }
        mPrefixSetting = view.findViewById(R.id.prefix_setting);
        mGenerateOTP = view.findViewById(R.id.generate_otp);
        mGuestureSwitch = view.findViewById(R.id.csb_guseture_on_off);
        mResetGuestureCode = view.findViewById(R.id.reset_guesture_code);
        about = view.findViewById(R.id.about);
        mDeviceInfo = view.findViewById(R.id.device_info);
        logout = view.findViewById(R.id.logoutbtn);
        mUsedCapacity = view.findViewById(R.id.pb_used_capacity);
        wifiSwitch.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (PatchProxy.proxy(new Object[]{on ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 3584, new Class[]{boolean.class}, Void.TYPE).isSupported) {
                    return;
                }

                // The Wi-Fi-only choice is stored per user and applied immediately on toggle, with
                // no confirmation.
                mParams.setOnlyWifi(ContextBase.userId, on);
            }
        });

        // set Switch . listeners
        mGuestureSwitch.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean b) {
                if (PatchProxy.proxy(new Object[]{b ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 3585, new Class[]{boolean.class}, Void.TYPE).isSupported) {
                    return;
                }

                // There are four cases. Turning on while gestures are off clears the stored
                // password and launches lock setup. Turning on while already on just shows the
                // reset row. Turning off while gestures are off hides the row. Turning off while
                // on launches the reset screen in check mode. The switch may not match the stored
                // flag while those screens are open, and onResume resets it from preferences.
                if (b) {
                    if (!mParams.getIsOpenGuesture()) {
                        mParams.setGuestureLockPassword("");
                        startActivity(new Intent(mParent, GuestureLockActivity.class));
                    } else {
                        mResetGuestureCode.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (!mParams.getIsOpenGuesture()) {
                        mResetGuestureCode.setVisibility(View.GONE);
                    } else {
                        Intent intent = new Intent(mParent, ResetGuesturePasswordActivity.class);
                        intent.putExtra("box_intent_check_guesture", true);
                        startActivity(intent);
                    }
                }
            }
        });

        pushMessagebtn.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (PatchProxy.proxy(new Object[]{on ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 3586, new Class[]{boolean.class}, Void.TYPE).isSupported) {
                    return;
                }

                mParams.setIsReceivePush(ContextBase.userId, on);
            }
        });

        // OTP is supported when the secondary-auth type bitmask has the OTP bit set. For example,
        // with secondary auth enabled but the OTP bit clear, the OTP row is hidden. With secondary
        // auth disabled, the row is hidden whatever the bits say.
        supportSecondaryAuth = mParams.getSecondaryAuthSupport();
        int auth = mParams.getSecondaryAuthType();
        supportOTPAuth = (IntentKeys.AUTH_TYPE_OTP & auth) != 0;
        int commonAuth = auth & IntentKeys.AUTH_TYPE_COMMON;

        if (supportSecondaryAuth) {
            if (!supportOTPAuth) {
                mGenerateOTP.setVisibility(View.GONE);
            }
        } else {
            mGenerateOTP.setVisibility(View.GONE);
        }

        // Loading dialog shown by the logout AsyncTask. Back can cancel it, but a touch outside
        // cannot. It must exist before logout() runs, and its field is declared further down.
        mProgress = new Dialog(mParent, R.style.noback_dialog);
        mProgress.setContentView(R.layout.loading_dialog_content_view);
        mProgress.setOwnerActivity(getActivity());
        mProgress.setCancelable(true);
        mProgress.setCanceledOnTouchOutside(false);
        // assignment
        reloadSettings();
        // 注册
        logout.setOnClickListener(this);
        about.setOnClickListener(this);
        mDeviceInfo.setOnClickListener(this);
        upgrade.setOnClickListener(this);
        cleancache.setOnClickListener(this);
        cleanOfflineCache.setOnClickListener(this);
        mPrefixSetting.setOnClickListener(this);
        mGenerateOTP.setOnClickListener(this);
        mResetGuestureCode.setOnClickListener(this);
        mShareSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3587, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }

                startActivity(new Intent(mParent, ShareSpaceActivity.class));
            }
        });
        mTransportSpace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // The user-info row goes through the shared onClick, where the tap-counting case lives.
        mRlUserInfo.setOnClickListener(SettingsFragment.this);
        // Runs last, so the build-specific visibility it sets overrides whatever reloadSettings
        // decided for the same rows.
        initViewShow();
    }

    /**
     * Empties the directory that FileSizeUtil reports as the cache. It runs only from the confirm
     * callback of the cache-clear dialog.
     */
    void clearCache() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3556, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        CommonUtils.clearDirectory(FileSizeUtil.getCacheDir());
    }

    /**
     * 获取空间使用的近似计算值
     */
    public int getUsedCapacityProgress(long usedCapacity, long totalCapacity) {
        Object[] objArr = {new Long(usedCapacity), new Long(totalCapacity)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = {Long.TYPE, Long.TYPE};
        PatchProxyResult result = PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 3560, clsArr, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setMaximumFractionDigits(2);
        float percent = ((float) usedCapacity / (float) totalCapacity) * 100;
        int percentInt = (int) percent;
        if (percentInt < percent) {
            percentInt = percentInt + 1;
        }
        // 如果已用空间被计算为100%，但实际是<100%,则进度条显示为99%;
        if (percentInt == 100 && percent < 100) {
            return 99;
        }
        return percentInt;
    }

    /**
     * Chooses the row set by build type. It is called at the end of onViewCreated and of
     * showIsNotGuestModeView.
     */
    public void initViewShow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3552, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The private-cloud build shows the private60 rows, the public one the public rows.
        if (EnvironmentUtils.isPrivateCloud()) initViewShowprivate60(); else initViewShowpublic();
    }

    /**
     * Called from initViewShow in the private-cloud build.
     */
    public void initViewShowprivate60() {
        // The private-cloud build shows the approval block and hides about, share space, OTP,
        // device info and news notification.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3554, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        mLLApproval.setVisibility(View.VISIBLE);
        about.setVisibility(View.GONE);
        mShareSpace.setVisibility(View.GONE);
        mGenerateOTP.setVisibility(View.GONE);
        mDeviceInfo.setVisibility(View.GONE);
        mRelNewsNotify.setVisibility(View.GONE);
    }

    public void initViewShowpublic() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3553, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // In the public build, share space is only ever hidden here, never made visible. It
        // disappears when the role is not exactly "member" or when personal space is disabled, and
        // stays hidden until the view is recreated.
        mLLApproval.setVisibility(View.GONE);
        about.setVisibility(View.VISIBLE);
        if (!"member".equals(mParams.getUserRole()) || mParams.getDisablePersonalSpaceState()) {
            mShareSpace.setVisibility(View.GONE);
        }
        // Repeats the OTP rule from onViewCreated, because this method runs again on every reload.
        if (supportSecondaryAuth) {
            if (!supportOTPAuth) {
                mGenerateOTP.setVisibility(View.GONE);
            }
        } else {
            mGenerateOTP.setVisibility(View.GONE);
        }
        mDeviceInfo.setVisibility(View.VISIBLE);
        mRelNewsNotify.setVisibility(View.VISIBLE);
    }

    /**
     * 重新刷新 setting 设置
     */
    public void reloadSettings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3558, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        long totallynum = mParams.getLongSpaceAll(ContextBase.userId);
        long alreadynum = mParams.getLongSpaceUsed(ContextBase.userId);
        if (mView == null) {
            return;
        }
        totally.setText(FileSizeUtil.formatSize(totallynum));
        alreadyuse.setText(FileSizeUtil.formatSize(alreadynum));
        // Cache sizes are measured again on every reload, so returning to this screen reflects
        // files added meanwhile.
        cachenum.setText(String.format(getString(R.string.already_used_cache), FileSizeUtil.formatSize(FileSizeUtil.getCacheSize(mParent))));
        cacheOfflineNum.setText(String.format(getString(R.string.already_used_cache), FileSizeUtil.formatSize(FileSizeUtil.getOfflineCacheSize())));
        // setChecked here may or may not fire the toggle listeners set above. Those listeners only
        // write back the same stored value or branch on the stored gesture flag.
        wifiSwitch.setChecked(mParams.getIsOnlyWifi(ContextBase.userId));
        pushMessagebtn.setChecked(mParams.getIsReceivePush(ContextBase.userId));
        mGuestureSwitch.setChecked(mParams.getIsOpenGuesture());
        if (mParams.getIsOpenGuesture()) {
            mResetGuestureCode.setVisibility(View.VISIBLE);
        } else {
            mResetGuestureCode.setVisibility(View.GONE);
        }
        // The version row shows a fixed prefix followed by the version name in parentheses.
        appVersion.setText("2020 (" + AppUtil.getAppVersionName(mParent) + ")");
        if (mParams.getIsGuestMode()) { //访客模式处理
            // Guests have no account name, so the device's Settings.Secure ANDROID_ID is put into
            // the guest-name format string instead.
            String mGuestName = android.provider.Settings.Secure.getString(mParent.getContentResolver(),
                    android.provider.Settings.Secure.ANDROID_ID);
            name.setText(getString(R.string.format_guest_user, mGuestName));
            mPrefixSetting.setVisibility(View.GONE);
            mRelNewsNotify.setVisibility(View.GONE);
            mRelGuesture.setVisibility(View.GONE);
            mResetGuestureCode.setVisibility(View.GONE);
            mGenerateOTP.setVisibility(View.GONE);
            cleancache.setVisibility(View.GONE);
            upgrade.setEnabled(false);
            mTvSettingUpdate.setText(R.string.setting_version);
            mGuestLogin.setVisibility(View.VISIBLE);
            logout.setVisibility(View.GONE);
            mDeviceInfo.setVisibility(View.GONE);
            guestureLink.setVisibility(View.GONE);
            mShareSpace.setVisibility(View.GONE);
            mUsedCapacity.setVisibility(View.GONE);
        } else {
            showIsNotGuestModeView();
        }
    }

    /**
     * Undoes the guest-mode hiding for a logged-in user and colours the capacity bar. Space values
     * are read again, not passed in from reloadSettings.
     */
    public void showIsNotGuestModeView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3559, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        long totallynum = mParams.getLongSpaceAll(ContextBase.userId);
        long alreadynum = mParams.getLongSpaceUsed(ContextBase.userId);

        name.setText(mParams.getUserName());
        mPrefixSetting.setVisibility(View.VISIBLE);
        mRelGuesture.setVisibility(View.VISIBLE);
        // Only ever shows the reset row. reloadSettings has already set it from the gesture-open
        // flag just before this call, so a stored password can turn it on here even when that flag
        // is false.
        if (!StringUtils.isEmpty(mParams.getGuestureLockPassword())) {
            mResetGuestureCode.setVisibility(View.VISIBLE);
        }
        cleancache.setVisibility(View.VISIBLE);
        if (IntentKeys.UPGRADE_ENABLED) {
            upgrade.setEnabled(true);
            mTvSettingUpdate.setText(R.string.setting_update);
        } else {
            upgrade.setEnabled(false);
            mTvSettingUpdate.setText(R.string.setting_version);
        }
        mGuestLogin.setVisibility(View.GONE);
        logout.setVisibility(View.VISIBLE);
        guestureLink.setVisibility(View.VISIBLE);
        mUsedCapacity.setVisibility(View.VISIBLE);

        // The bar takes the rounded-up percent from getUsedCapacityProgress. For example, 85 falls
        // in the orange band below, and 90 or more turns it red.
        int mUsedCapacityProgress = getUsedCapacityProgress(alreadynum, totallynum);
        mUsedCapacity.setProgress(mUsedCapacityProgress);

        // if <80% 使用默认样式
        if (mUsedCapacityProgress < 80) {
            mUsedCapacity.setProgressDrawable(mParent.getResources().getDrawable(R.drawable.progressbar_style_used_capacity));
        }
        // if >= 80% and <90% 使用橙色样式
        else if (mUsedCapacityProgress < 90) {
            mUsedCapacity.setProgressDrawable(mParent.getResources().getDrawable(R.drawable.progressbar_style_used_capacity_orange));
        }
        // if >= 90% 使用红色样式
        else {
            mUsedCapacity.setProgressDrawable(mParent.getResources().getDrawable(R.drawable.progressbar_style_used_capacity_red));
        }

        // For SSO-redirect login on ADFS, the logout button is hidden, overriding the visible
        // state set a few lines above.
        if (ServerConfig.getInstance().getEnterpriseSsoLoginType().equals("sso_redirect") && PreferenceStore.getInstance().isADFS()) {
            logout.setVisibility(View.GONE);
        } else {
            logout.setVisibility(View.VISIBLE);
        }

        // Runs after the rows above, so the build-specific hiding wins over this method's own
        // visibility choices.
        initViewShow();
    }

    /**
     * Runs when returning from the gesture, login or approval screens. It resyncs the gesture
     * switch with the stored flag, which may have changed there, before the full reloadSettings
     * pass.
     */
    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3563, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onResume();
        mGuestureSwitch.setChecked(mParams.getIsOpenGuesture());
        // 隐藏设置手势密码
        if (mParams.getIsOpenGuesture()) {
            mResetGuestureCode.setVisibility(View.VISIBLE);
        } else {
            mResetGuestureCode.setVisibility(View.GONE);
        }

        if (!mParams.getIsGuestMode()) {
            mGuestLogin.setVisibility(View.GONE);
            logout.setVisibility(View.VISIBLE);
        } else {
            mGuestLogin.setVisibility(View.VISIBLE);
            logout.setVisibility(View.GONE);
        }
        // The overlay is hidden only when the global flag is clear. While the session is still
        // out, whatever the receiver showed stays visible.
        if (!ContextBase.mIsSessionOut) {
            mSessionOut.setVisibility(View.GONE);
        }
        this.reloadSettings();
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 3555, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }

        // Views registered with `this` land here. Some cases open further dialogs whose callbacks
        // run later.
        switch (v.getId()) {
            case R.id.logoutbtn:
                // logout() only shows the confirm dialog, so the stat below is sent on the click
                // even if the user then cancels.
                logout();
                StatLogger.sendLogforOnclickAction("logout");
                break;
            case R.id.cleancache:
                // The warning embeds the cache size measured at click time. After confirming, the
                // row is set to 0 directly instead of being measured again.
                showClearMemoryDialog(mParent, R.string.info, String.format(getString(R.string.clean_cache_warning), FileSizeUtil.formatSize(FileSizeUtil.getCacheSize(mParent))), new ClearConfirmListener() {

                    @Override
                    public void onConfirm() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3567, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }

                        clearCache();
                        cachenum.setText(String.format(getString(R.string.already_used_cache), FileSizeUtil.formatSize(0)));
                    }
                });
                break;
            case R.id.upgrade:
                // 3 means no network connection
                if (CommonUtils.getNetworkType(getActivity()) != 3) {
                    UpdateTask check = new UpdateTask(mParent);
                    // Manual checks start the update task with the "no longer check" checkbox
                    // turned off.
                    check.setIsShowNoLongerCheckBox(false);
                    check.execute();
                } else {
                    CommonUtils.showErrorDialog(getActivity(), getString(R.string.info), getString(R.string.error_net));
                }
                break;
            case R.id.about:
                startActivity(new Intent(getActivity(), AboutActivity.class));
                break;
            case R.id.device_info:
                // The dialog shows the ID and the model as separate lines, while Copy puts both
                // onto the clipboard joined by a single space.
                final String deviceId = getString(R.string.device_id) + ": " + PreferenceStore.getInstance().getAndroidId();
                final String deviceName = getString(R.string.device_name) + ": " + android.os.Build.MODEL;
                final String infoString = deviceId + " " + deviceName;
                final View dlgView = View.inflate(mParent, R.layout.layout_device_info, null);
                TextView deviceNameText = (TextView) dlgView.findViewById(R.id.device_name);
                TextView deviceIdText = (TextView) dlgView.findViewById(R.id.device_id);
                deviceNameText.setText(deviceName);
                deviceIdText.setText(deviceId);

                CustomDialog.Builder dialogDevice = new CustomDialog.Builder(mParent);
                dialogDevice.setTitle(R.string.device_info);
                dialogDevice.setView(dlgView);
                dialogDevice.setPositiveButton(R.string.copy, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 3566, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }

                        StringUtils.copyToClipboard(infoString, AppContext.getInstance());
                        Toast.makeText(mParent, R.string.copy_success, Toast.LENGTH_SHORT).show();
                    }
                });
                dialogDevice.create().show();
                break;
            case R.id.prefix_setting:
                // Reuses the create-folder dialog layout, with its limit hint made visible, as an
                // input for the upload-picture prefix.
                View view = View.inflate(mParent, R.layout.disk_create_folder_dialog, null);
                final EditText input = (EditText) view.findViewById(R.id.folder_name);
                final TextView hint = (TextView) view.findViewById(R.id.limit_hint);
                hint.setVisibility(View.VISIBLE);
                input.addTextChangedListener(new TextWatcher() {
                    // The TextWatcher records where the last edit started and how many characters
                    // it inserted, so afterTextChanged can place the cursor just after the
                    // inserted text.
                    private int changeStart = 0, changeCount = 0;

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        this.changeStart = start;
                        this.changeCount = count;
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (PatchProxy.proxy(new Object[]{s}, this, changeQuickRedirect, false, 3569, new Class[]{Editable.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        String text = s + "";
                        int n = s.length();
                        final int len = text.length();
                        int editStart = this.changeStart + this.changeCount;
                        input.setSelection(editStart);
                        // The counter shows the length before truncation, for example 13/10. The
                        // setText below fires this watcher again, which redraws it as 10/10 and
                        // does not truncate again.
                        hint.setText(n + "/" + MAX_NUMBER_OF_CHARACTORS);
                        // If the text is over MAX_NUMBER_OF_CHARACTORS, the excess characters just
                        // before the cursor are cut out, which drops the tail of the latest
                        // insertion. Example: "abcdefghij" with "XYZ" pasted at 5 gives len 13,
                        // cursor 8 and tempSilent 3. That keeps text[0,5) + text[8,13), which is
                        // "abcdefghij" again.
                        if (len > MAX_NUMBER_OF_CHARACTORS) {
                            editStart = input.getSelectionStart();
                            int tempSilent = len - MAX_NUMBER_OF_CHARACTORS;
                            String beforeLimitStr = text.substring(0, editStart - tempSilent);
                            String afterLimitStr = text.substring(editStart, len);
                            String mergeStr = beforeLimitStr + afterLimitStr;
                            input.setText(mergeStr);
                            input.setSelection(beforeLimitStr.length());
                        }
                    }
                });

                String hintPlaceholder = mParent.getString(R.string.setting_prefix_name);
                String prefix = mParams.getPrefixOfUploadingPicture();
                input.setHint(hintPlaceholder);
                // An existing prefix is loaded through setText, so it also passes through the
                // watcher and its counter.
                if (!StringUtils.isEmpty(prefix)) {
                    input.setText(prefix);
                }

                CustomDialog.Builder dialog = new CustomDialog.Builder(mParent);
                dialog.setTitle(R.string.setting_input_prefix);
                dialog.setView(view);
                dialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                dialog.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        if (PatchProxy.proxy(new Object[]{dialogInterface, new Integer(which)}, this, changeQuickRedirect, false, 3570, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                            return;
                        }

                        // The input is trimmed before checking. An all-space or empty entry is
                        // stored as an empty prefix.
                        final String preName = input.getText().toString().trim();
                        char[] name = preName.toCharArray();
                        for (char c : name) {
                            // Rejects any character in this set, which covers / \ : * ? " < > |
                            // and the escaped characters listed before them. On a match the error
                            // dialog is shown and nothing is saved.
                            if ("\uff1c\uff1e\uff1f\uff02\uff0f\uff1a\uff3c\uff0a\uff5c/\\:*?\"<>|".contains(c + "")) {
                                CommonUtils.showErrorDialog(mParent, mParent.getString(R.string.info),
                                        mParent.getString(R.string.edit_file_dir_error));
                                dialog.setAutoDismiss(false);
                                return;
                            }
                        }
                        mParams.setPrefixOfUploadingPicture(preName);
                    }
                });
                CustomDialog prefixDlg = dialog.create();
                prefixDlg.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                prefixDlg.show();
                break;
            case R.id.cleanofflinecache:
                // Same confirm flow as the cache row, but the message has no size in it, and the
                // offline row is set to 0 after clearing.
                showClearMemoryDialog(mParent, R.string.info, getString(R.string.clear_offline_files), new ClearConfirmListener() {

                    @Override
                    public void onConfirm() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3568, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }

                        cleanOfflineCache();
                        cacheOfflineNum.setText(String.format(getString(R.string.already_used_cache), FileSizeUtil.formatSize(0)));
                    }
                });
                break;
            case R.id.generate_otp:
                Intent codeIntent = new Intent(mParent, DynamicTokenActivity.class);
                startActivity(codeIntent);
                break;
            case R.id.reset_guesture_code:
                Intent resetGesture = new Intent(mParent, ResetGuesturePasswordActivity.class);
                startActivity(resetGesture);
                break;
            case R.id.rl_user_info:
                // Worked example: the first tap (with mLastClickTime at 0) starts a series and
                // returns. Taps 2 to 9 within 2000 ms of that first tap raise the count from 1 to
                // 8. The 9th tap reaches TIME_COUNT_SWITCH, resets the count and opens the dialog.
                // Any tap after the window starts a new series.
                long tempTime = System.currentTimeMillis();
                if ((tempTime - mLastClickTime) > TIME_INTERVAL) {
                    mLastClickTime = tempTime;
                    mClickTimes = 0;
                    return;
                } else {
                    mClickTimes++;
                    if (mClickTimes < TIME_COUNT_SWITCH) {
                        return;
                    }
                    mClickTimes = 0;
                }

                final View dialogView = View.inflate(mParent, R.layout.mini_program_switch_dialog, null);
                WToggleButton mMiniProgramSwitch = dialogView.findViewById(R.id.csb_miniProgram_switch);
                WToggleButton mMaidianCollectSwitch = dialogView.findViewById(R.id.csb_maidian_collect);

                CustomDialog.Builder miniProgramDialog = new CustomDialog.Builder(mParent);
                miniProgramDialog.setTitle(R.string.settings);
                miniProgramDialog.setView(dialogView);

                // Both switches save per user as soon as they are toggled, so the Cancel and OK
                // buttons below change nothing further and Cancel does not undo a toggle.
                mMiniProgramSwitch.setChecked(mParams.isOpenShareMiniProgram(ContextBase.userId));
                mMaidianCollectSwitch.setChecked(mParams.isOpenMaidianCollect(ContextBase.userId));
                mMiniProgramSwitch.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
                    @Override
                    public void onToggle(boolean on) {
                        if (PatchProxy.proxy(new Object[]{on ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 3571, new Class[]{boolean.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        mParams.setOpenShareMiniProgram(ContextBase.userId, on);
                    }
                });
                mMaidianCollectSwitch.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
                    @Override
                    public void onToggle(boolean on) {
                        if (PatchProxy.proxy(new Object[]{on ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 3572, new Class[]{boolean.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        mParams.setIsOpenMaidianCollect(ContextBase.userId, on);
                    }
                });

                miniProgramDialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                miniProgramDialog.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                CustomDialog miniProgramDialogAlert = miniProgramDialog.create();
                miniProgramDialogAlert.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
                miniProgramDialogAlert.setCanceledOnTouchOutside(false);
                miniProgramDialogAlert.show();
                break;
            default:
                break;
        }
    }

    /**
     * Generic confirm dialog for the two clear actions. OK first shows the clear-done info dialog
     * and then runs the callback; Cancel does nothing.
     */
    void showClearMemoryDialog(Context context, int title, String content, final ClearConfirmListener confirmListener) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(title), content, confirmListener}, this, changeQuickRedirect, false, 3557, new Class[]{Context.class, Integer.TYPE, String.class, ClearConfirmListener.class}, Void.TYPE).isSupported) {
            return;
        }

        final CustomDialog.Builder dialog = new CustomDialog.Builder(context);
        dialog.setTitle(title);
        dialog.setMessage((CharSequence) content);
        dialog.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 3574, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }

                CommonUtils.showErrorDialog(getActivity(), getString(R.string.info), getString(R.string.setting_clear_ok));
                confirmListener.onConfirm();
            }
        });
        dialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        dialog.create().show();
    }

    /**
     * Confirm-then-logout flow. The OK handler clears credentials and session state in memory and
     * preferences, navigates to public auth marked as a logout, and unbinds the account, device
     * and profile. It then runs cleanup on a background thread and finishes the host activity when
     * that ends.
     */
    public void logout() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3562, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        CustomDialog.Builder dialog = new CustomDialog.Builder(mParent);
        dialog.setTitle(R.string.info);
        dialog.setMessage(R.string.logout_warning);
        dialog.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (PatchProxy.proxy(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, 3575, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }

                mToLogout = true;
                UserSession.getInstance().clear();
                mParams.setPasswd("");
                ContextBase.userId = "";
                ContextBase.isLogin = false;
                mParams.setSessionId("");
                ContextBase.accountId = "";
                mParams.setLastReviewedFolder("");
                PreferenceStore.getInstance().setLastReviewedSpace("");
                // Logout empties the gesture password but sets the gesture-open flag to true. The
                // next user's screen therefore shows the reset row, because onResume and
                // reloadSettings read that flag.
                mParams.setGuestureLockPassword("");
                mParams.setIsOpenGuesture(true);
                Bundle extras = new Bundle();
                extras.putBoolean("box_intent_logout", true);
                Navigator.openPublicAuthWithFlags(mParent, extras);
                Context_Public.getInstance().unBindAccount();
                Context_Public.getInstance().unRegisterDevice();
                Context_Public.getInstance().profileSignOff();
                new AsyncTask<Void, Void, Void>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    protected void onPreExecute() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3576, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }

                        // The loading dialog built in onViewCreated is shown only when it is not
                        // already up, so repeated logouts do not stack it.
                        if (null != mProgress && !mProgress.isShowing())
                            mProgress.show();
                    }

                    @Override
                    protected Void doInBackground(Void... voids) {
                        PatchProxyResult result = PatchProxy.proxy(new Object[]{voids}, this, changeQuickRedirect, false, 3577, new Class[]{Void[].class}, Void.class);
                        if (result.isSupported) {
                            return (Void) result.result;
                        }

                        // File records are deleted off the main thread. The session is cleared
                        // here and again in onPostExecute.
                        FileEntity.deleteAll();
                        SessionHttpClient.updateSession(null, "");
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        if (PatchProxy.proxy(new Object[]{aVoid}, this, changeQuickRedirect, false, 3578, new Class[]{Void.class}, Void.TYPE).isSupported) {
                            return;
                        }

                        SessionHelper.clearSession();
                        SessionHttpClient.updateSession(null, "");
                        // Dismissed only while showing, which matches the check in onPreExecute.
                        if (null != mProgress && mProgress.isShowing()) {
                            mProgress.dismiss();
                        }
                        // This preference is written before mParent.finish(), so it is already set
                        // when the main activity finishes.
                        PreferenceStore.getInstance().setIsExitAppWhenFinishMain(false);

                        ContextBase.setIsLogoutBox();
                        mParent.finish();
                    }
                }.execute();
            }
        });
        dialog.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        dialog.create().show();
    }

    /**
     * Callback run by showClearMemoryDialog after the user confirms. Each clear row supplies its
     * own action and row update.
     */
    interface ClearConfirmListener {
        void onConfirm();
    }

    /**
     * Loading dialog for logout. It is assigned in onViewCreated and only read in the logout
     * AsyncTask.
     */
    private Dialog mProgress;

    /**
     * Stops, then removes, the current user's offline downloads. Unfinished tasks are flagged
     * isOfflineDeleted and cancelled first, while their records still exist. Then all
     * download-task records are deleted, the user's download root is deleted asynchronously, and
     * every OfflineFile record is removed.
     */
    public void cleanOfflineCache() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3561, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        for (TaskInfo task : TaskInfo.selectAllDownloadTask(ContextBase.userId)) {
            if (!task.isCompleted()) {
                task.isOfflineDeleted = true;
                new FileOperationHelperBase(mParent).cancelTask(task);
            }
        }
        TaskInfo.deleteAllDownloadTask(ContextBase.userId);
        FileOperationHelperBase.asyncDeleteLocalFile(new File(mParams.getUserDowloadRootDir()));
        OfflineFile.deleteAll();
    }

    /**
     * Unregisters from the same activity used in onAttach, which keeps each attach/detach cycle
     * paired.
     */
    @Override
    public void onDetach() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3564, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onDetach();

        mParent.unregisterReceiver(sessionOutReceiver);
    }
}
