/*
 * Hosts the app's main tabbed screen: a TabBar switches between home, files, transfers and
 * settings fragments that a FragmentSwitcher builds once and initFragments adds to the content
 * container in a single transaction. onCreate registers a kick-offline receiver and, once the
 * privacy agreement is settled, runs init, which wires the views and, for signed-in (non-guest)
 * users, fires config, session, approval and remote-login requests whose callbacks write flags
 * into the shared PreferenceStore and ContextBase. Extras on the launching intent and on later
 * intents delivered through onNewIntent are routed to link, share, permission, file-lock and
 * folder-location screens. onStart and onStop start and stop the favorite and user-info sync
 * tasks, and onFinishApp guards leaving the app with a transfer dialog or a press-back-again
 * toast. Most methods first call PatchProxy.proxy and return early when it reports the call as
 * supported.
 */
package com.zalsatec.controller.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.huawei.hms.ml.scan.HmsScan;
import com.lenovo.lps.sus.SUS;
import com.zalsatec.AppContext;
import com.zalsatec.Context_Public;
import com.zalsatec.api.request.ConfigInfoRequest;
import com.zalsatec.api.request.RemoteLoginRequest;
import com.zalsatec.api.request.SaveUserPrivacyPolicyRequest;
import com.zalsatec.approval.helper.ApprovalHelper;
import com.zalsatec.baseapi.request.DownLoadPrivilegeRequest;
import com.zalsatec.baseapi.request.GetAccountSessionRequest;
import com.zalsatec.baseapi.request.GetMetadataRequest;
import com.zalsatec.baseapi.request.GetNoticeForceRequest;
import com.zalsatec.basecontroller.FileBrowserController;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.basecontroller.helper.FileLockDialog;
import com.zalsatec.basehttp.BaseCallback;
import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.basehttp.HttpResult;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.AppConstants;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.dialog.CustomDialog;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.NoticeInfo;
import com.zalsatec.baselibrary.model.TypedValue;
import com.zalsatec.baselibrary.navigation.Navigator;
import com.zalsatec.baselibrary.util.AppManager;
import com.zalsatec.baselibrary.util.AppUtil;
import com.zalsatec.baselibrary.util.DateUtil;
import com.zalsatec.baselibrary.util.EventBus;
import com.zalsatec.baselibrary.util.LinkExpireUtil;
import com.zalsatec.baselibrary.util.Logger;
import com.zalsatec.baselibrary.util.ParamKeys;
import com.zalsatec.baselibrary.util.ResultKeys;
import com.zalsatec.baselibrary.util.ScreenUtils;
import com.zalsatec.baselibrary.util.SearchHistory;
import com.zalsatec.baselibrary.util.common.Dialogs;
import com.zalsatec.baselibrary.util.common.NetworkUtils;
import com.zalsatec.baselibrary.util.common.PermissionFlags;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.basemodel.impower.SelfDefinePrivilegeManager;
import com.zalsatec.baseutil.image.UpdateTask;
import com.zalsatec.constants.ApiParams;
import com.zalsatec.controller.FileBrowserHost;
import com.zalsatec.controller.BaseFragmentActivity;
import com.zalsatec.controller.agreement.AgreementDialogHelper;
import com.zalsatec.controller.fragment.CommonFragment;
import com.zalsatec.controller.fragment.FileBrowserFragment;
import com.zalsatec.controller.fragment.FileFragment;
import com.zalsatec.controller.fragment.SettingsFragment;
import com.zalsatec.controller.fragment.TransportNewFragment;
import com.zalsatec.exchangemodule.controller.ExchangeSpaceActivity;
import com.zalsatec.helper.ClipboardParser;
import com.zalsatec.helper.ConfigDeployLoader;
import com.zalsatec.helper.DeviceInfo;
import com.zalsatec.helper.GesturePwdHelper;
import com.zalsatec.helper.StatLogger;
import com.zalsatec.helper.WeChatBindAction;
import com.zalsatec.stats.tracker.AnalyticsTracker;
import com.zalsatec.model.task.FavoriteSyncTask;
import com.zalsatec.model.task.UserInfoSyncTask;
import com.zalsatec.f.http.SessionHttpClient;
import com.zalsatec.newfile.CopyPathRedirectHandlerFactory;
import com.zalsatec.popup.UploadHelper;
import com.zalsatec.transmission.client.TransmissionManager;
import com.zalsatec.view.TabBar;
import com.zalsatec.view.menu.FileSpacePopupWindow;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.umeng.umzid.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import android.widget.Toast;

public class MainActivity extends BaseFragmentActivity implements TabBar.OnTabBarClickListener {
    /**
     * Static redirect handed to every PatchProxy.proxy guard in this class; when a guard's result
     * reports isSupported, the method returns that result, or simply returns, without running its
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private TabBar tabBar;
    private RelativeLayout menuAnchorLayout;
    private RelativeLayout touchOverlay;
    private TextView accountButton;
    private TextView zofficeButton;
    private TextView exchangeSpaceButton;
    /**
     * Id passed to the latest switchFragment call. It is assigned before switchFragment checks
     * whether the id maps to a registered fragment, so it can hold an id that switched nothing.
     */
    public int selectButtonId;
    /**
     * Id of the last switch that went through; initFragments seeds it with tab_item_home and
     * onNewIntent re-selects it when the new intent carries no location folder.
     */
    private int lastSelectButtonId;
    private FragmentSwitcher fragmentSwitcher;
    private FragmentManager fragmentManager;
    /**
     * Folder to reveal once a FileFragment becomes current. onNewIntent sets it, and
     * switchFragment clears it and locates it on a posted runnable when the file area is showing.
     */
    private FileEntity pendingLocationFolder;
    /**
     * Last current fragment that implemented FileBrowserHost, updated at the end of
     * switchFragment; getHostBrowserFragment returns null until one has been shown.
     */
    private FileBrowserHost browserHost;
    private Handler uiHandler = new Handler();
    /**
     * Id that tab 100 switches to when the current fragment is not in fragmentHistory; every
     * switchFragment call that lands on the FileFragment replaces it with that call's id.
     */
    private int defaultFragmentId = R.id.tab_item_files;
    /**
     * True during the 1500 ms window after the first exit toast; a second back press inside the
     * window finishes all activities.
     */
    private boolean exitHintShown = false;
    private FavoriteSyncTask favoriteSyncTask = new FavoriteSyncTask();
    private UserInfoSyncTask logSyncTask = new UserInfoSyncTask();
    private PreferenceStore appSettings = PreferenceStore.getInstance();
    /**
     * Lets the session-timeout receiver run its logout sequence once: it is set false after the
     * first non-guest timeout, and later timeouts skip the clean-up.
     */
    private boolean sessionActive = true;
    private KickOfflineReceiver kickOfflineReceiver;
    private Fragment currentFragment;
    /**
     * Fragments appended by switchFragment each time the FileFragment becomes current, so the same
     * fragment can appear many times. Tab 100 checks the current fragment's membership to choose
     * between resetting the browser to its root and switching to defaultFragmentId.
     */
    private List<Fragment> fragmentHistory = new ArrayList<>();
    ArrayList<String> sharePaths = null;
    /**
     * Whether the current intent asked to share files into the app, read by handleShareIntent on
     * launch and on each new intent.
     */
    private boolean hasShareIntent;
    private FileSpacePopupWindow popupMenu;
    private int lastTabId;
    /**
     * Tab bar id last selected by one of the tab cases 100 to 103; it starts at 101, the home tab,
     * and touching the overlay clicks this tab again.
     */
    private int selectedTab = 101;
    /**
     * One-shot suppression flag for getDispatchClipboard: when it is false the next call returns
     * null and sets it back to true.
     */
    public boolean isAllowShowClip = true;
    public TransmissionManager mTransmissionManager;

    /**
     * Queries both approval resources. initpublic calls this only for non-guest users when the
     * secret feature is enabled; the two requests run independently and each callback writes its
     * own PreferenceStore flag.
     */
    private void loadApprovalStatus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4417, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        checkBorrowingApproval();
        checkDowngradeApproval();
    }

    /**
     * Requests config info with a flag of "1" and the current account id, then lets the same
     * request object parse a successful response, so the parsing and whatever it stores live in
     * ConfigInfoRequest. Failed responses and null data are ignored.
     */
    private void fetchConfigInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4410, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        final ConfigInfoRequest request = new ConfigInfoRequest();
        request.addParam(ApiParams.configFlagKey, "1");
        request.addParam(ApiParams.configAccountIdKey, ContextBase.accountId);
        RequestManager.requestObject(request, new BaseCallback<JSONObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResponse(HttpResult<JSONObject> result) {
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 4452, new Class[]{HttpResult.class}, Void.TYPE).isSupported) {
                    return;
                }

                if (!result.isSuccess()) {
                    return;
                }

                if (result.data != null) {
                    // fastjson's JSONObject is a Map, so the org.json Map constructor turns the
                    // payload into the org.json type that parseResponse is given.
                    request.parseResponse(new org.json.JSONObject(result.data));
                }

            }
        });
    }

    /**
     * Asks ApprovalHelper for resource 2048 and stores the downgrade-approval flag: true only when
     * the success callback carries non-null extra data, false for a null payload or an error, so
     * every outcome overwrites the stored value.
     */
    private void checkDowngradeApproval() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4419, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ApprovalHelper.getInstance().getApprovalResource(2048, new ApprovalHelper.ApprovalCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(org.json.JSONObject exData) {
                if (PatchProxy.proxy(new Object[]{exData}, this, changeQuickRedirect, false, 4460, new Class[]{org.json.JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (exData != null) {
                    appSettings.setDowngradeApprovalEnable(true);
                } else {
                    appSettings.setDowngradeApprovalEnable(false);
                }
            }

            @Override
            public void onError(String result) {
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 4461, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                appSettings.setDowngradeApprovalEnable(false);
            }
        });
    }

    /**
     * Same pattern as checkDowngradeApproval with resource 1024: non-null success data enables
     * borrowing approval, while a null payload or any error stores false.
     */
    private void checkBorrowingApproval() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4418, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ApprovalHelper.getInstance().getApprovalResource(1024, new ApprovalHelper.ApprovalCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(org.json.JSONObject exData) {
                if (PatchProxy.proxy(new Object[]{exData}, this, changeQuickRedirect, false, 4458, new Class[]{org.json.JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (exData != null) {
                    appSettings.setBorrowingApprovalEnable(true);
                } else {
                    appSettings.setBorrowingApprovalEnable(false);
                }
            }

            @Override
            public void onError(String result) {
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 4459, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                appSettings.setBorrowingApprovalEnable(false);
            }
        });
    }

    /**
     * Returns the browser fragment of the last FileBrowserHost that switchFragment made current,
     * or null before any has been shown.
     */
    private FileBrowserFragment getHostBrowserFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4389, new Class[0], FileBrowserFragment.class);
        if (result.isSupported) {
            return (FileBrowserFragment) result.result;
        }
        if (this.browserHost != null) {
            return this.browserHost.getFileBrowserFragment();
        }
        return null;
    }

    /**
     * Owns one instance of each tab fragment, built once when commonInit constructs the switcher.
     * fragmentForId maps tab and tab-item ids to those instances, and the fragments list fixes
     * which of them initFragments adds and switchFragment will accept.
     */
    public class FragmentSwitcher {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Browsers for the personal space (empty space type) and the "self" space; they receive
         * the restored last folder but are not placed in fragments, so initFragments does not add
         * them and switchFragment does not accept them.
         */
        FileBrowserFragment personalSpaceFragment;
        FileBrowserFragment selfSpaceFragment;
        CommonFragment commonFragment;
        SettingsFragment settingsFragment;
        FileFragment fileFragment;
        TransportNewFragment transmissionFragment;
        /**
         * Registration order is settings, files, transfers, home; initFragments shows each in
         * turn, so the home fragment ends up current.
         */
        private ArrayList<Fragment> fragments = new ArrayList<>();

        FragmentSwitcher() {
            restoreLastFolders();
        }

        /**
         * Creates the six fragments, puts the file fragment on tab index 0, then restores the last
         * reviewed folder into the browser for the saved space. registerFragments runs last so the
         * list holds these fresh instances; calling this method again would append a second set.
         */
        public void restoreLastFolders() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4478, new Class[0], Void.TYPE).isSupported) {
                return;
            }

            this.personalSpaceFragment = new FileBrowserFragment();
            this.personalSpaceFragment.setSpaceType("");
            this.selfSpaceFragment = new FileBrowserFragment();
            this.selfSpaceFragment.setSpaceType("self");
            this.commonFragment = new CommonFragment();
            this.settingsFragment = new SettingsFragment();
            this.transmissionFragment = new TransportNewFragment();
            this.fileFragment = new FileFragment();
            this.fileFragment.onTabIndexChanged(0);

            String lastReviewedFolder = appSettings.getLastReviewedFolder();
            String lastReviewedSpace = appSettings.getLastReviewedSpace();
            appSettings.getLastReviewedPrefixNeid();
            // A saved non-personal space combined with the personal-space-disabled flag clears the
            // folder. Example: space "self" with the flag on gives selfSpaceFragment an empty
            // folder, while space "" keeps its folder whatever the flag says.
            if (!lastReviewedSpace.equals("") && appSettings.getDisablePersonalSpaceState()) {
                lastReviewedFolder = "";
            }

            // Only the empty space and "self" restore a folder; any other saved space name leaves
            // both browsers untouched.
            if (lastReviewedSpace.equals("")) {
                this.personalSpaceFragment.setLastReviewedFolder(lastReviewedFolder, "");
            } else if (lastReviewedSpace.equals("self")) {
                this.selfSpaceFragment.setLastReviewedFolder(lastReviewedFolder, "");
            }

            registerFragments();
        }

        public void registerFragments() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4479, new Class[0], Void.TYPE).isSupported) {
                return;
            }

            this.fragments.add(this.settingsFragment);
            this.fragments.add(this.fileFragment);
            this.fragments.add(this.transmissionFragment);
            this.fragments.add(this.commonFragment);
        }

        /**
         * Several ids share one fragment: each section's tab_* and tab_item_* ids map to the same
         * instance, and all four file-area item ids map to fileFragment. Unknown ids give null,
         * which switchFragment then rejects through containsFragment.
         */
        public Fragment fragmentForId(int id) {
            switch (id) {
                case R.id.tab_home:
                    return this.commonFragment;
                case R.id.tab_files:
                    return this.fileFragment;
                case R.id.tab_settings:
                    return this.settingsFragment;
                case R.id.tab_transfers:
                    return this.transmissionFragment;
                case R.id.tab_item_home:
                    return this.commonFragment;
                case R.id.tab_item_files:
                case R.id.tab_item_files_ent:
                case R.id.tab_item_files_self:
                case R.id.tab_item_files_share:
                    return this.fileFragment;
                case R.id.tab_item_settings:
                    return this.settingsFragment;
                case R.id.tab_item_transfers:
                    return this.transmissionFragment;
                default:
                    return null;
            }
        }

        /**
         * Compares by reference against the registered list; since the list holds only constructed
         * fragments, a null argument returns false.
         */
        boolean containsFragment(Fragment fragment) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{fragment}, this, changeQuickRedirect, false, 4480, new Class[]{Fragment.class}, Boolean.TYPE);
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }

            for (Fragment f : this.fragments) {
                if (fragment == f) {
                    return true;
                }
            }

            return false;
        }
    }

    /**
     * Tab 100 uses this to tell whether the file area is already current. List.contains uses
     * equals, which androidx Fragment keeps as reference identity.
     */
    private boolean isCurrentFragmentInHistory() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4438, new Class[0], Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }

        return this.fragmentHistory.contains(this.currentFragment);
    }

    /**
     * Fetches the forced notice and opens its detail screen only when the status is 200 and
     * isForce is true; any other status or a missing flag does nothing. initpublic calls it only
     * for non-guest users with a network.
     */
    private void checkForceNotice() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4409, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        RequestManager.requestObject(new GetNoticeForceRequest(), new JsonObjectCallback<JSONObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(int statusCode, org.json.JSONObject json) {
                if (PatchProxy.proxy(new Object[]{new Integer(statusCode), json}, this, changeQuickRedirect, false, 4477, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }

                if (statusCode == 200 && json != null) {
                    if (json.has("isForce") && json.optBoolean("isForce")) {
                        NoticeInfo info = new NoticeInfo();
                        // mtime is read as a long, 0 when absent, and formatted by DateUtil as the
                        // notice's creation time.
                        info.setCtime(DateUtil.toDetailDate(json.optLong("mtime")));
                        info.setTitle(json.optString("title"));
                        info.setBody(json.optString("body"));
                        Navigator.openNoticeDetail(MainActivity.this, info);
                    }
                }
            }
        });
    }

    /**
     * Asks the config service for the "registered_components" entry and stores whether its first
     * value names the "fileMetadata" app. Every response path writes the flag, defaulting to
     * false, so a failed or malformed reply turns the metadata feature off rather than keeping an
     * earlier value.
     */
    private void checkRegisteredComponents() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4411, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        BaseRequest request = new ConfigInfoRequest();
        request.addParam("confile_type", 0);
        request.addParam("config_id", 0);
        request.addParam("name", "registered_components");
        RequestManager.requestObject(request, new BaseCallback<JSONObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResponse(HttpResult<JSONObject> result) {
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 4453, new Class[]{HttpResult.class}, Void.TYPE).isSupported) {
                    return;
                }

                Boolean isExistMeteData = false;
                if (result.isSuccess()) {
                    if (result.data != null) {
                        JSONArray configArray = result.data.getJSONArray("content");
                        if (configArray != null && configArray.size() > 0) {
                            // Only the first entry of content is checked; a missing name becomes
                            // "" and is rejected by the isEmpty test.
                            String name = configArray.getJSONObject(0).getString("name") == null ? "" : configArray.getJSONObject(0).getString("name");
                            if (!TextUtils.isEmpty(name) && TextUtils.equals(name, "registered_components")) {
                                JSONArray childArray = configArray.getJSONObject(0).getJSONArray("values");
                                // The first value must be an object whose appName equals
                                // "fileMetadata". Example: values [{"appName":"fileMetadata"}]
                                // gives true; ["fileMetadata"] fails the instanceof check and
                                // gives false, and later elements are never looked at.
                                if (childArray != null && childArray.size() > 0 && (childArray.get(0) instanceof JSONObject) && TextUtils.equals(childArray.getJSONObject(0).getString("appName") == null ? "" : childArray.getJSONObject(0).getString("appName"), "fileMetadata")) {
                                    isExistMeteData = true;
                                }
                            }
                        }
                    }
                }

                PreferenceStore.getInstance().setMetaDateHave(isExistMeteData);
            }
        });
    }

    /**
     * Asks the config service for "track_statistics_switch" and stores whether tracking is on; as
     * with the components check, every path writes the flag and anything unexpected leaves it
     * false.
     */
    private void checkTrackStatistics() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4412, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        BaseRequest request = new ConfigInfoRequest();
        request.addParam("confile_type", 0);
        request.addParam("config_id", 0);
        request.addParam("name", "track_statistics_switch");
        RequestManager.requestObject(request, new BaseCallback<JSONObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResponse(HttpResult<JSONObject> result) {
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 4454, new Class[]{HttpResult.class}, Void.TYPE).isSupported) {
                    return;
                }

                Boolean isTrackOpen = false;
                if (result.isSuccess()) {
                    if (result.data != null) {
                        JSONArray configArray = result.data.getJSONArray("content");
                        if (configArray != null && configArray.size() > 0) {
                            String name = configArray.getJSONObject(0).getString("name") != null ? configArray.getJSONObject(0).getString("name") : "";
                            if (!TextUtils.isEmpty(name) && TextUtils.equals(name, "track_statistics_switch")) {
                                JSONArray childArray = configArray.getJSONObject(0).getJSONArray("values");
                                // The first value is cast to CharSequence and compared
                                // case-sensitively with "true". Example: values ["true"] switches
                                // tracking on; ["TRUE"] or an empty array leaves it off.
                                if (childArray != null && childArray.size() > 0 && TextUtils.equals((CharSequence) childArray.get(0), "true")) {
                                    isTrackOpen = true;
                                }
                            }
                        }
                    }
                }

                PreferenceStore.getInstance().setTrackOpen(isTrackOpen);
            }
        });
    }

    /**
     * Reads the account session and, only on status 200, stores whether the data centre is private
     * and, per current user id, whether the watermark was updated; other statuses leave both
     * stored values as they were.
     */
    private void fetchAccountSession() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4416, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        RequestManager.requestObject(new GetAccountSessionRequest(), new JsonObjectCallback<JSONObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(int statusCode, org.json.JSONObject json) {
                if (PatchProxy.proxy(new Object[]{new Integer(statusCode), json}, this, changeQuickRedirect, false, 4457, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }

                boolean isOpenSec = false;
                boolean isWaterMarkSec = false;
                switch (statusCode) {
                    case 200:
                        isOpenSec = json.optBoolean("is_private_dc");
                        isWaterMarkSec = json.optBoolean("waterMarkUpdate");
                        appSettings.setIsPrivateDc(isOpenSec);
                        appSettings.setWaterMarkUpdate(ContextBase.userId, isWaterMarkSec);
                        break;
                }
            }
        });
    }

    /**
     * Clears isKickFinish and registers a receiver for the kick-offline action with
     * RECEIVER_NOT_EXPORTED, so broadcasts from other apps are not delivered to it; onDestroy
     * unregisters it.
     */
    private void registerKickOfflineReceiver() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4395, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        isKickFinish = false;
        this.kickOfflineReceiver = new KickOfflineReceiver();
        IntentFilter filter = new IntentFilter("box_intent_kick_offline");
        ContextCompat.registerReceiver(this, this.kickOfflineReceiver, filter, null, null, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    /**
     * On the kick-offline action, clears the stored password, switches the app to guest mode and
     * marks the user logged out before showing the kick-offline dialog with the text from the
     * intent's info extra.
     */
    public class KickOfflineReceiver extends BroadcastReceiver {
        public static ChangeQuickRedirect changeQuickRedirect;

        KickOfflineReceiver() {
        }

        @Override
        public void onReceive(Context context, final Intent intent) {
            if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 4481, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
                return;
            }

            // The action is compared again although the registered filter admits only this action.
            if (TextUtils.equals(intent.getAction(), "box_intent_kick_offline")) {
                MainActivity.this.appSettings.setPasswd("");
                MainActivity.this.appSettings.setIsGusetMode(true);
                ContextBase.isLogin = false;
                Dialogs.showKickOfflineDialog(context, intent.getStringExtra("box_intent_kick_offline_info"), new Dialogs.ActionCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onAction() {

                    }

                });
            }
        }
    }

    /**
     * Ends the signed-in state when the session-timeout broadcast arrives and sends the user to
     * the public sign-in screen. It reads and writes through its activity field, which must be set
     * before a broadcast reaches it.
     */
    public class SessionOutReceiver extends BroadcastReceiver {
        public static ChangeQuickRedirect changeQuickRedirect;
        MainActivity activity;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 4482, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
                return;
            }

            if (TextUtils.equals(intent.getAction(), "box.zalsatec.session.timeout")) {
                Logger.debug("SessionOutReceiver", "session timeout in main activity");
                // With session timeouts ignored by configuration, the broadcast only calls
                // clearState and the session stays as it is.
                if (AppConstants.ignoreSessionTimeout) {
                    clearState();
                    return;
                }

                // Guest mode has no session to end. sessionActive lets the full logout run on the
                // first timeout only; later broadcasts just set it false again.
                if (!this.activity.appSettings.getIsGuestMode()) {
                    if (this.activity.sessionActive) {
                        // Clears search history, password, user and account ids, session id and
                        // gesture password, turns the gesture flag back on and forgets the last
                        // reviewed folder and space.
                        SearchHistory.getInstance().clearHistory();
                        this.activity.appSettings.setPasswd("");
                        ContextBase.userId = "";
                        ContextBase.accountId = "";
                        ContextBase.isLogin = false;
                        this.activity.appSettings.setSessionId("");
                        this.activity.appSettings.setGuestureLockPassword("");
                        this.activity.appSettings.setIsOpenGuesture(true);
                        PreferenceStore.getInstance().setLastReviewedFolder("");
                        PreferenceStore.getInstance().setLastReviewedSpace("");

                        Bundle extras = new Bundle();
                        Navigator.openPublicAuthWithBundle(this.activity, extras);
                        Context_Public.getInstance().unBindPushInfo();
                        Context_Public.getInstance().profileSignOff();
                        ContextBase.getInstance().showToast(R.string.start_scan_invalid, Toast.LENGTH_SHORT);
                        // File records are deleted and the HTTP session reset on a background
                        // thread; only after that does onPostExecute finish the activity on the
                        // main thread.
                        new AsyncTask<Void, Void, Void>() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public Void doInBackground(Void... params) {
                                PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 4483, new Class[]{Void[].class}, Void.class);
                                if (result.isSupported) {
                                    return (Void) result.result;
                                }

                                FileEntity.deleteAll();
                                SessionHttpClient.updateSession(null, "");
                                return null;
                            }

                            @Override
                            public void onPostExecute(Void value) {
                                if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 4484, new Class[]{Void.class}, Void.TYPE).isSupported) {
                                    return;
                                }

                                // Cleared before finish so onDestroy takes the branch that resets
                                // the last reviewed folder instead of calling System.exit(0).
                                PreferenceStore.getInstance().setIsExitAppWhenFinishMain(false);
                                ContextBase.setIsLogoutBox();
                                SessionOutReceiver.this.activity.finish();
                            }
                        }.execute(new Void[0]);
                    }

                    this.activity.sessionActive = false;
                }
            }

        }

        private void clearState() {

        }
    }

    /**
     * Forwards a non-empty permission URL extra to the new-message screen under the same key; it
     * runs both at launch and for each new intent.
     */
    private void handlePermissionIntent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4403, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String gotoNewPermissionUrl = getIntent().getStringExtra("box_intent_permission_url");
        if (!TextUtils.isEmpty(gotoNewPermissionUrl)) {
            Bundle bundle = new Bundle();
            bundle.putString("box_intent_permission_url", gotoNewPermissionUrl);
            Navigator.openNewMessage(this, bundle);
        }
    }

    /**
     * Opens the form screen with the redirect URL when the intent carries one. Only initpublic
     * calls it, so a later intent with this extra delivered through onNewIntent is not handled
     * here.
     */
    private void handleZOfficeIntent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4404, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String redirectUrl = getIntent().getStringExtra("zoffice_redirect_url");
        if (!TextUtils.isEmpty(redirectUrl)) {
            Intent intent = new Intent(this, ZOfficeFormActivity.class);
            intent.putExtra("zoffice_redirect_url", redirectUrl);
            startActivity(intent);
        }
    }

    /**
     * When the intent carries a shared link, logs an open_link statistic and copies the link with
     * its date, sharer, file name, password and public token to ShowLinkActivity under the same
     * keys. Only the link is tested; the other extras pass through even when null.
     */
    private void handleLinkIntent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4413, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        String link = getIntent().getStringExtra("box_intent_link_save");
        if (!StringUtils.isEmpty(link)) {
            String date = getIntent().getStringExtra("box_intent_link_date");
            String persion = getIntent().getStringExtra("box_intent_link_persion");
            String filename = getIntent().getStringExtra("box_intent_link_filename");
            String password = getIntent().getStringExtra("box_intent_link_file_password");
            String publicToken = getIntent().getStringExtra("box_intent_link_token");
            StatLogger.sendLogLinkToApp("open_link");
            Intent intent = new Intent(this, ShowLinkActivity.class);
            intent.putExtra("box_intent_link_save", link);
            intent.putExtra("box_intent_link_date", date);
            intent.putExtra("box_intent_link_persion", persion);
            intent.putExtra("box_intent_link_filename", filename);
            intent.putExtra("box_intent_link_file_password", password);
            intent.putExtra("box_intent_link_token", publicToken);
            startActivity(intent);
        }
    }

    /**
     * Called once the privacy choice is settled, from checkPrivacyPolicy directly or from its
     * positive callback. commonInit runs first because it builds the fragment manager, switcher
     * and views that later steps use.
     */
    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4396, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        commonInit();
        initpublic();
    }

    /**
     * For non-guest users, reloads custom privileges and fires the config, session, component,
     * tracking and deploy requests; they are asynchronous and independent, so their results reach
     * PreferenceStore in any order. The intent handlers and the remote-login check that follow run
     * for every user.
     */
    public void initpublic() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4399, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!this.appSettings.getIsGuestMode()) {
            SelfDefinePrivilegeManager.getInstance().reload();
            fetchConfigInfo();
            fetchAccountSession();
            checkRegisteredComponents();
            checkTrackStatistics();
            ConfigDeployLoader.loadConfigDeploy();
            PreferenceStore.getInstance().setAccountId(ContextBase.accountId);
            // A gesture password recorded during login is handed to GesturePwdHelper, then the
            // record flag is cleared so later calls skip this step.
            if (ContextBase.isRecordGesturePwd && !TextUtils.isEmpty(PreferenceStore.getInstance().getGuestureLockPassword())) {
                GesturePwdHelper.setGesturePwd(PreferenceStore.getInstance().getGuestureLockPassword());
                ContextBase.isRecordGesturePwd = false;
            }
            if (PreferenceStore.getInstance().isSecretEnable()) {
                loadApprovalStatus();
            }
        }
        // Any non-empty showMessage extra opens the message list with its default arguments.
        if (!StringUtils.isEmpty(getIntent().getStringExtra("showMessage"))) {
            Navigator.openNewMessageDefault((Context) this, (int[]) null);
        }
        handleLinkIntent();
        handleZOfficeIntent();
        if (this.appSettings.isFirstShowPageUpgradeRemind()) {
            this.appSettings.getIsGuestMode();
        }
        // The forced notice is requested only for non-guest users with a network; checkRemoteLogin
        // right after has no such gate.
        if (!this.appSettings.getIsGuestMode() && NetworkUtils.isNetworkAvailable(this)) {
            checkForceNotice();
        }
        checkRemoteLogin();
        handlePermissionIntent();
        handleFileLockIntent();
    }

    /**
     * Builds the fragment switcher and adds all tab fragments before looking up views, registers
     * this activity with EventBus, and, if the intent names a folder to open, starts
     * FileBrowserActivity on it. The findViewById calls depend on setContentView having run in
     * onCreate.
     */
    public void commonInit() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4397, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ScreenUtils.initMetrics(this);
        this.fragmentManager = getSupportFragmentManager();
        this.fragmentSwitcher = new FragmentSwitcher();
        AppContext.getInstance();
        this.mTransmissionManager = TransmissionManager.getInstance();
        // A gesture lock that is switched on but has no stored password is turned off for
        // signed-in users, so the lock is not left enabled without a pattern; onNewIntent repeats
        // the same check.
        if (TextUtils.isEmpty(PreferenceStore.getInstance().getGuestureLockPassword()) && this.appSettings.getIsOpenGuesture() && !this.appSettings.getIsGuestMode()) {
            PreferenceStore.getInstance().setGuestureLockPassword("");
            PreferenceStore.getInstance().setIsOpenGuesture(false);
        }
        initFragments();
        EventBus.register(this);
        FileEntity entity = (FileEntity) getIntent().getSerializableExtra("OpenFolder");
        if (entity != null) {
            Intent intent = new Intent(this, FileBrowserActivity.class);
            intent.putExtra("OpenFolder", entity);
            intent.putExtra("FirstTimeCache", false);
            startActivity(intent);
        }

        // The update check runs only when auto-check is configured, in the background and with a
        // "no longer check" option offered.
        if (AppConstants.autoCheckUpdate) {
            UpdateTask appUpdater = new UpdateTask(this);
            appUpdater.setIsShowNoLongerCheckBox(true);
            appUpdater.setBackgroundUpdate(true);
            appUpdater.execute(new Void[0]);
        }
        this.tabBar = (TabBar) findViewById(R.id.tab_bar);
        this.tabBar.setOnTabBarClickListener(this);
        this.menuAnchorLayout = (RelativeLayout) findViewById(R.id.menu_anchor_layout);
        this.touchOverlay = (RelativeLayout) findViewById(R.id.touch_overlay);
        LinearLayout menuView = (LinearLayout) findViewById(R.id.main_menu_view);
        this.accountButton = (TextView) findViewById(R.id.account_button);
        this.zofficeButton = (TextView) findViewById(R.id.zoffice_button);
        this.exchangeSpaceButton = (TextView) findViewById(R.id.exchange_space_button);
        TextView menuCloseButton = (TextView) findViewById(R.id.menu_close_button);
        bindClickListeners();
    }

    /**
     * Attaches the overlay touch handler and the three menu button handlers; commonInit must have
     * found these views first, otherwise the calls fail on null.
     */
    private void bindClickListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4398, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Any touch on the overlay hides it, resets the status-bar tint and clicks selectedTab
        // again, and returning true consumes the event.
        this.touchOverlay.setOnTouchListener((View view, MotionEvent motionEvent) -> {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{view, motionEvent}, this, changeQuickRedirect, false, 4445,
                    new Class[]{View.class, MotionEvent.class}, Boolean.TYPE);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            MainActivity.this.touchOverlay.setVisibility(View.GONE);
            BaseActivity.statusBarTintColor(MainActivity.this, -1);
            MainActivity.this.tabBar.clickTab(MainActivity.this.selectedTab);
            return true;
        });
        // The account button opens the mixed-share screen with an empty bundle.
        this.accountButton.setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4444, new Class[]{View.class},
                    Void.TYPE).isSupported) {
                return;
            }
            Navigator.openMixShare(this, new Bundle());
        });
        this.zofficeButton.setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4443, new Class[]{View.class},
                    Void.TYPE).isSupported) {
                return;
            }
            startActivity(new Intent(this, ZOfficeFormActivity.class));
        });
        // Opens the exchange space with both transition animations disabled.
        this.exchangeSpaceButton.setOnClickListener(view -> {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 4442, new Class[]{View.class},
                    Void.TYPE).isSupported) {
                return;
            }
            startActivity(new Intent(this, ExchangeSpaceActivity.class));
            overridePendingTransition(0, 0);
        });
    }

    /**
     * Shows an informational dialog built from the update title and message strings; acknowledging
     * it does nothing further. It is reached from the remote-login, maintenance and other-login
     * flows when patchAutoUpdateRemind is set.
     */
    private void showExitDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4407, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Dialogs.showTextDialog(this, getString(R.string.start_patch_update_title), getString(R.string.start_patch_update_message), new Dialogs.KnownCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onKnown() {
            }
        });
    }

    /**
     * Creates the popup menu on first use and toggles it at the anchor layout. Guests get
     * initView(true, true); signed-in users get the new-folder entry only on the files tab, in the
     * personal space, when the current folder's access mode grants creation.
     */
    private void showMenu() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4436, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        if (this.popupMenu == null) {
            this.popupMenu = new FileSpacePopupWindow(this);
        }

        boolean isNewFolderShow = false;
        if (this.appSettings.getIsGuestMode()) {
            this.popupMenu.setFullWindow();
            this.popupMenu.initView(true, true);
        } else {
            if (!this.isFileTabSelected) {
                isNewFolderShow = false;
            } else {
                // Relies on isFileTabSelected meaning currentFragment is the FileFragment; only
                // tab 100 sets that flag.
                FileBrowserFragment browserFragment = ((FileFragment) this.currentFragment).getCurrentFragment();
                FileEntity folder = browserFragment.getCurrentFolder();
                // An access mode of 0 is re-read from the local FileEntity record with the same
                // path and path type; the original entity is kept when no record exists.
                if (folder.accessMode == 0) {
                    FileEntity real = FileEntity.select(folder.path, folder.pathType);
                    if (real != null) {
                        folder = real;
                    }
                }
                isNewFolderShow = PermissionFlags.hasNew(folder.accessMode);

                // Any non-empty space type, such as "self", hides the new-folder entry whatever
                // the permission says.
                if (!browserFragment.getSpaceType().equals("")) {
                    isNewFolderShow = false;
                }

                if (folder.folderDcType == FileEntity.FOLDER_DC_TYPE_RONGHE) {
                    this.popupMenu.setTabIndex(8);
                } else {
                    this.popupMenu.setTabIndex(8);
                }
            }
            this.popupMenu.setFullWindow();
            this.popupMenu.initView(isNewFolderShow, false);
        }
        this.popupMenu.toggle(this.menuAnchorLayout);
    }

    public void closeMenu() {
    }

    /**
     * Saves the user's policy acceptance on the server. privacyPolicyChoice is set only when both
     * the HTTP status and the body's code are 200; a 200 with another code toasts the body
     * message, and other statuses are silent.
     */
    private void savePrivacyPolicy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4393, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        BaseRequest baseRequest = new SaveUserPrivacyPolicyRequest();
        baseRequest.addParam(ParamKeys.accountIdKey, ContextBase.accountId);
        RequestManager.requestObject(baseRequest, new JsonObjectCallback<JSONObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(int statusCode, org.json.JSONObject json) {
                if (PatchProxy.proxy(new Object[]{new Integer(statusCode), json}, this, changeQuickRedirect, false, 4465, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                switch (statusCode) {
                    case 200:
                        if (json.optInt(ResultKeys.codeAltKey) == 200) {
                            ContextBase.privacyPolicyChoice = true;
                            return;
                        }
                        ContextBase.getInstance().showToastShort(json.optString(ResultKeys.msgKey));
                        return;
                    default:
                        return;
                }
            }
        });
    }

    /**
     * Shows the maintenance dialog, then continues the same chain as checkRemoteLogin from its
     * acknowledge callback: the other-login dialog when needRemind is set, otherwise the update
     * dialog when patchAutoUpdateRemind is set.
     */
    private void handleMaintenanceNotice(final org.json.JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 4406, new Class[]{org.json.JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        final boolean needRemind = data.optBoolean(ResultKeys.needRemindKey);
        final boolean patchAutoUpdateRemind = data.optBoolean("patchAutoUpdateRemind");
        long maintenanceExpirationTime = data.optLong("maintenanceExpirationTime");
        String text;
        // maintenanceExpirationTime is compared with the current time in milliseconds. Example:
        // expiry 1000 with now 2000 picks the expired text; a missing field reads as 0, so it
        // counts as expired too.
        if (System.currentTimeMillis() > maintenanceExpirationTime) {
            text = getString(R.string.start_maintenance_expired, new Object[]{LinkExpireUtil.getDetailDate(maintenanceExpirationTime)});
        } else {
            text = getString(R.string.start_maintenance_due, new Object[]{LinkExpireUtil.getDetailDate(maintenanceExpirationTime)});
        }
        Dialogs.showTextDialog(this, getString(R.string.start_maintenance_title), text, new Dialogs.KnownCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onKnown() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4475, new Class[0], Void.TYPE).isSupported) {
                    return;
                }

                if (needRemind) {
                    String loginLocate = data.optString(ResultKeys.loginLocateKey);
                    MainActivity.this.showOtherAuthDialog(loginLocate, null, data);
                }
                if (!needRemind && patchAutoUpdateRemind) {
                    MainActivity.this.showExitDialog();
                }
            }
        });
    }

    /**
     * Asks the server about the account's logins and shows at most one dialog directly, with
     * priority maintenance, then other-login, then update. The later dialogs are opened from the
     * earlier ones' callbacks, so they appear one after another instead of stacking.
     */
    private void checkRemoteLogin() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4405, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        BaseRequest request = new RemoteLoginRequest();
        request.addParam(ParamKeys.accountIdKey, ContextBase.accountId);
        RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResult(int statusCode, org.json.JSONObject json) {
                if (PatchProxy.proxy(new Object[]{new Integer(statusCode), json}, this, changeQuickRedirect, false, 4474, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                    return;
                }
                switch (statusCode) {
                    case 200:
                        // The data value is cast straight to JSONObject, so a 200 body must hold
                        // an object under the data key.
                        org.json.JSONObject data = (org.json.JSONObject) json.opt(ResultKeys.dataKey);
                        boolean needRemind = data.optBoolean(ResultKeys.needRemindKey);
                        boolean patchAutoUpdateRemind = data.optBoolean("patchAutoUpdateRemind");
                        boolean maintenanceRemind = data.optBoolean("maintenanceDueRemind");
                        if (maintenanceRemind) {
                            MainActivity.this.handleMaintenanceNotice(data);
                        }
                        if (!maintenanceRemind && needRemind) {
                            MainActivity.this.showOtherAuthDialog(data.optString(ResultKeys.loginLocateKey), null, data);
                        }
                        if (!maintenanceRemind && !needRemind && patchAutoUpdateRemind) {
                            MainActivity.this.showExitDialog();
                            return;
                        }
                        return;
                    default:
                        return;
                }
            }
        });
    }

    /**
     * Inflates the remote-login layout, wraps the login location in <mark> tags inside the hint
     * string and passes it through AppUtil.buildHighlightedText. Confirming chains to the update
     * dialog when patchAutoUpdateRemind is set in data.
     */
    public void showOtherAuthDialog(String loginLocate, String timeLocate, org.json.JSONObject data) {
        if (PatchProxy.proxy(new Object[]{loginLocate, timeLocate, data}, this, changeQuickRedirect, false, 4408,
                new Class[]{String.class, String.class, org.json.JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        final boolean patchAutoUpdateRemind = data.optBoolean("patchAutoUpdateRemind");
        View iv_mange = View.inflate(this, R.layout.dialog_remote_login, null);
        TextView tvHint = (TextView) iv_mange.findViewById(R.id.remote_login_hint);
        String content = "<mark>" + loginLocate + "</mark>";
        tvHint.setText(AppUtil.buildHighlightedText(this, String.format(getString(R.string.start_remote_login_hint), content)));
        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle(R.string.start_remote_login_title);
        builder.setContentView(iv_mange);
        builder.setPositiveButton(R.string.start_remote_login_ok, new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                if (PatchProxy.proxy(new Object[]{dialog, new Integer(whichButton)}, this, changeQuickRedirect, false, 4476, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }

                if (patchAutoUpdateRemind) {
                    MainActivity.this.showExitDialog();
                }
            }
        });
        builder.create().show();
    }

    /**
     * Runs WeChatBindAction's binding check with a null argument each time the screen resumes.
     */
    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4423, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onResume();
        WeChatBindAction.checkWeChatBinding(null);
    }

    /**
     * Hides the tab bar; onNewIntent brings it back when an intent asks for the transfers view
     * while it is hidden.
     */
    @Override
    public void hideBottomBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4429, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.tabBar.setVisibility(View.GONE);
    }

    @Override
    public void showBottomBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4430, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.tabBar.setVisibility(View.VISIBLE);
    }

    /**
     * Forwards the folder to the shared FileBrowserController, which the folder-location runnables
     * in switchFragment also update.
     */
    @Override
    public void setFileBrowserFolder(FileEntity entity) {
        if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 4431, new Class[]{FileEntity.class}, Void.TYPE).isSupported) {
            return;
        }
        FileBrowserController.setFileBrowserFolder(entity);
    }

    /**
     * Hides the current fragment and shows the one mapped to tabId in one transaction, ignoring
     * ids that map to no registered fragment. Home, transfers and settings reload on every switch,
     * while a switch to the file area makes its id the default and records it in fragmentHistory.
     * Leaving the file area saves its browser's folder, and a pending location folder is revealed
     * once the file area is current.
     */
    @Override
    public void switchFragment(int tabId) {
        if (PatchProxy.proxy(new Object[]{new Integer(tabId)}, this, changeQuickRedirect, false, 4433, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;

        }

        this.selectButtonId = tabId;
        FragmentTransaction transaction = this.fragmentManager.beginTransaction();
        Fragment newFragment = this.fragmentSwitcher.fragmentForId(tabId);
        Fragment oldFragment = this.currentFragment;

        // Unknown ids return here before the transaction is used; selectButtonId has already taken
        // the new id.
        if (!this.fragmentSwitcher.containsFragment(newFragment)) {
            return;
        }

        if (this.currentFragment != null) {
            transaction.hide(this.currentFragment);
        }
        transaction.show(newFragment);
        this.currentFragment = newFragment;

        if (this.currentFragment instanceof CommonFragment) {
            ((CommonFragment) this.currentFragment).reload();
        } else if (this.currentFragment instanceof TransportNewFragment) {
            ((TransportNewFragment) this.currentFragment).reload();
        } else if (this.currentFragment instanceof SettingsFragment) {
            ((SettingsFragment) this.currentFragment).reloadSettings();
        } else if ((this.currentFragment instanceof FileFragment) && tabId != R.id.tab_transfers) {
            // Example: switching with tab_item_files_ent makes that the id a later tap on tab 100
            // returns to.
            this.defaultFragmentId = tabId;
            this.fragmentHistory.add(newFragment);
        }

        this.lastSelectButtonId = tabId;
        transaction.commit();

        if (oldFragment instanceof FileFragment && !(this.currentFragment instanceof FileFragment)) {
            ((FileFragment) oldFragment).getCurrentFragment().saveCurrentFolder();
        }
        if (oldFragment instanceof FileFragment && !(this.currentFragment instanceof FileFragment)) {
            ((FileFragment) oldFragment).getCurrentFragment().saveCurrentFolder();
        }

        if (this.pendingLocationFolder != null && (this.currentFragment instanceof FileFragment)) {
            final FileEntity folder = this.pendingLocationFolder;
            // Cleared before use so a later switch does not locate the same folder again.
            this.pendingLocationFolder = null;

            // The browser that selectFragment returns for this folder is the one that locates it.
            final FileBrowserFragment browserFragment = ((FileFragment) this.currentFragment).selectFragment(folder);

            // A zero delay still defers locating to a later main-thread message, after the
            // transaction above has been scheduled.
            new Handler().postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4464, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }

                    browserFragment.locationFolder(folder);
                    FileBrowserController.setFileBrowserFolder(folder);
                }
            }, 0);
        }
        if (this.pendingLocationFolder != null && (this.currentFragment instanceof FileFragment)) {
            final FileEntity folder = this.pendingLocationFolder;
            this.pendingLocationFolder = null;
            final FileBrowserFragment browserFragment = ((FileFragment) this.currentFragment).selectFragment(folder);
            new Handler().postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4466, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }

                    browserFragment.locationFolder(folder);
                    FileBrowserController.setFileBrowserFolder(folder);
                }
            }, 0);
        }

        // Only fragments implementing FileBrowserHost replace browserHost; switching to other tabs
        // keeps the previous host.
        if (this.currentFragment instanceof FileBrowserHost) {
            browserHost = (FileBrowserHost) this.currentFragment;
        }
    }


    /**
     * Receives TypedValue events on the main thread. A type-1 event with value 0 toasts the
     * session-expired message unless the last tab id clicked was 102 (transfers); other type-1
     * values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(TypedValue typedValue) {
        if (PatchProxy.proxy(new Object[]{typedValue}, this, changeQuickRedirect, false, 4388, new Class[]{TypedValue.class}, Void.TYPE).isSupported) {
            return;
        }

        if (typedValue == null) {
            return;
        }

        if (typedValue.getType() == 1) {
            // Type-1 values must be Integer; any other value type throws a ClassCastException at
            // this cast.
            int tabIndex = ((Integer) typedValue.getValue()).intValue();
            if (tabIndex == 0 && this.lastTabId != 102) {
                AppContext.getInstance().showToastShort(getString(R.string.start_session_expired));
            }
            return;
        }

        // The "+" menu's file entries are carried out by the file list shown (its own
        // FileBrowserFragment.onEventBusCome gets this event too); handling them here as well ran
        // each entry twice. The create entries' dispatcher (NewFileActions) is not in the tree.
    }

    /**
     * Returns the clipboard parser, creating a CopyPathRedirectHandlerFactory on first use and
     * reusing it after that. A false isAllowShowClip suppresses exactly one call by returning null
     * and setting the flag back to true.
     */
    @Override
    public ClipboardParser getDispatchClipboard() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4424, new Class[0], ClipboardParser.class);
        if (result.isSupported) {
            return (ClipboardParser) result.result;
        }
        if (!this.isAllowShowClip) {
            this.isAllowShowClip = true;
            return null;
        }
        if (clipboardHelper == null) {
            clipboardHelper = new CopyPathRedirectHandlerFactory();
        }
        return clipboardHelper;
    }

    /**
     * 是否需要获取用户下载权限
     */
    public void getUserDownloadPrivilege() {
        // The ContextBase flag is set before the request goes out, so later onStart calls skip the
        // check even when this request fails, unless other code clears the flag.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4394, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (ContextBase.isShowDownloadPrivilege) {
            return;
        }
        ContextBase.isShowDownloadPrivilege = true;
        DownLoadPrivilegeRequest request = new DownLoadPrivilegeRequest();
        request.setParams(DownLoadPrivilegeRequest.TYPE_CHECK, true);

        RequestManager.requestObject(request, new BaseCallback<JSONObject>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResponse(HttpResult<JSONObject> result) {
                boolean isForbidden = true;
                if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 4471, new Class[]{HttpResult.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Only a failed response is inspected. The dialog appears when the error body's
                // state equals DOWNLOAD_PRIVILEGE_ERROR and its message is non-empty; for example,
                // a matching state with message "" shows nothing.
                if (!result.isSuccess()) {
                    try {
                        org.json.JSONObject errorBody = new org.json.JSONObject(result.body);
                        String message = errorBody.optString("message", "");
                        String state = errorBody.optString("state", "");
                        if (TextUtils.isEmpty(message) || !TextUtils.equals(state, DownLoadPrivilegeRequest.DOWNLOAD_PRIVILEGE_ERROR)) {
                            isForbidden = false;
                        }
                        if (isForbidden) {
                            Dialogs.showPrivilegeDialog(MainActivity.this, message, new Dialogs.CheckCallback() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public void onChecked(boolean checked) {
                                    if (PatchProxy.proxy(new Object[]{new Byte(checked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 4472, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
                                        return;
                                    }
                                    // Ticking the box sends a modify request with false and a null
                                    // callback, so its result is not handled.
                                    if (checked) {
                                        DownLoadPrivilegeRequest request = new DownLoadPrivilegeRequest();
                                        request.setParams(DownLoadPrivilegeRequest.TYPE_MODIFY, false);
                                        RequestManager.requestObject(request, null);
                                    }
                                }
                            });
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * Posts the space index on EventBus and dismisses the popup, which showMenu must already have
     * created. If the files tab has not been checked yet, tab 100 is clicked first and the post
     * and dismiss wait 1000 ms.
     */
    @Override
    public void checkFileSpace(final int index) {
        if (PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 4439, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (!this.isCheckedFileTab) {
            this.tabBar.clickTab(100);
            new Handler().postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4470, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }

                    EventBus.post(new TypedValue<>(index));
                    MainActivity.this.popupMenu.dismiss();
                }
            }, 1000);
            return;
        }
        EventBus.post(new TypedValue<>(index));
        this.popupMenu.dismiss();
    }

    /**
     * Selects the files tab by clicking tab id 100 on the tab bar.
     */
    @Override
    public void gotoFileSpace() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4441, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.tabBar.clickTab(100);
    }

    /**
     * Handles tab bar ids 100 (files), 101 (home), 102 (transfers), 103 (settings) and 104 (menu).
     * Each tab case sets the status-bar tint, switches fragment and records selectedTab and
     * isFileTabSelected; 104 only opens the menu and leaves them as they were. lastTabId records
     * every id, 104 included.
     */
    @Override
    @SuppressLint("HandleExceptionCheck")
    public void onTabBarClick(int tabID) {
        if (PatchProxy.proxy(new Object[]{new Integer(tabID)}, this, changeQuickRedirect, false, 4435, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.touchOverlay.setVisibility(View.GONE);
        this.lastTabId = tabID;
        switch (tabID) {
            case 100:
                BaseActivity.statusBarTintColor(this, -1);
                // When the file area is already current, a tap resets the browser to its root, or
                // does nothing if it is already at "/", instead of switching. Guests always go
                // through switchFragment.
                if (isCurrentFragmentInHistory() && !this.appSettings.getIsGuestMode()) {
                    FileFragment fileSpacesFragment = (FileFragment) this.currentFragment;
                    FileBrowserFragment currentFileBrowserFragment = fileSpacesFragment.getCurrentFragment();
                    FileEntity curFolder = currentFileBrowserFragment.getCurrentFolder();
                    if (!curFolder.path.equals("/")) {
                        fileSpacesFragment.getCurrentFragment().openRootDir();
                    }
                } else {
                    switchFragment(this.defaultFragmentId);
                }
                this.selectedTab = 100;
                this.appSettings.isOcrSwitch(ContextBase.userId);
                this.isFileTabSelected = true;
                this.isCheckedFileTab = true;
                AnalyticsTracker.getInstance().trackEvent(this, "");
                return;
            case 101:
                BaseActivity.statusBarTintColor(this, 0);
                switchFragment(R.id.tab_home);
                StatLogger.sendLogforOnclickCommon("common");
                this.selectedTab = 101;
                this.isFileTabSelected = false;
                AnalyticsTracker.getInstance().trackEvent(this, "ld_tab_common_tap");
                return;
            case 102:
                BaseActivity.statusBarTintColor(this, -1);
                switchFragment(R.id.tab_transfers);
                // Visiting transfers also sets isCheckedFileTab, so a later checkFileSpace posts
                // at once without clicking the files tab.
                this.isCheckedFileTab = true;
                StatLogger.sendLog("tab_click", "transport");
                this.selectedTab = 102;
                this.isFileTabSelected = false;
                AnalyticsTracker.getInstance().trackEvent(this, "ld_tab_transmission_tap");
                return;
            case 103:
                // Settings uses the status-bar colour resource, while the other tabs pass -1 or 0
                // to statusBarTintColor.
                BaseActivity.statusBarTintColor(this, getColor(R.color.start_status_bar));
                switchFragment(R.id.tab_settings);
                this.selectedTab = 103;
                this.isFileTabSelected = false;
                return;
            case 104:
                showMenu();
                return;
            default:
                return;
        }
    }

    public Fragment getCurrentFragment() {
        return this.currentFragment;
    }

    /**
     * Handles only scan-login results that carry data. Text that parses as JSON with a non-empty
     * challenge and scan value opens login confirmation; non-JSON text either opens the
     * invalid-code screen or, when the pattern check passes, is shown as a share link.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 4440, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // result of the QR code scanner
        if (requestCode == ContextBase.REQUEST_SCAN_LOGIN && data != null) {
            // The SCAN_RESULT extra must be an HmsScan; its original value is used exactly as
            // scanned.
            String originalValue = ((HmsScan) data.getParcelableExtra("SCAN_RESULT")).getOriginalValue();
            Logger.debug("SCANNER", "scan result received");
            org.json.JSONObject json;
            try {
                json = new org.json.JSONObject(originalValue);
            } catch (JSONException e) {
                if (!Pattern.compile("").matcher(originalValue).matches()) {
                    Navigator.openInvalidQRCode(this);
                    e.printStackTrace();
                    return;
                }
                Intent linkIntent = new Intent(this, ShowLinkActivity.class);
                linkIntent.putExtra("box_intent_link_save", originalValue);
                startActivity(linkIntent);
                return;
            }
            String scanValue = json.optString("");
            String challenge = json.optString("challenge");
            // An empty challenge or scan value rejects the code as invalid.
            if (StringUtils.isEmpty(challenge) || StringUtils.isEmpty(scanValue)) {
                Navigator.openInvalidQRCode(this);
                return;
            }
            Bundle bundle = new Bundle();
            // Passes the QR-code auth type together with both scanned values to the confirmation
            // screen.
            bundle.putInt("authType", AppConstants.authTypeQrCode);
            bundle.putString("", scanValue);
            bundle.putString("challenge", challenge);
            Navigator.openConfirmLogin(this, bundle, new int[]{});
        }
    }

    /**
     * Sets exit-on-finish to true so finishing this activity ends the process unless the logout
     * path clears it. The receiver is registered before the privacy check, which then runs init.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4390, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        PreferenceStore.getInstance().setIsExitAppWhenFinishMain(true);
        setContentView(R.layout.activity_main);
        registerKickOfflineReceiver();
        checkPrivacyPolicy();
    }

    /**
     * A logged-in user who has not accepted the updated policy sees the agreement dialog, and the
     * screen is not set up until they answer: declining finishes the activity, accepting saves the
     * choice and then runs init and share handling. In every other case both run straight away.
     */
    private void checkPrivacyPolicy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4392, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!ContextBase.privacyPolicyChoice && ContextBase.isLogin) {
            new AgreementDialogHelper().showAgreementDialog(this, R.string.start_privacy_updated_title, R.string.start_privacy_updated_message, getString(R.string.start_privacy_updated_file), new AgreementDialogHelper.DialogCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onNegative() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4451, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    MainActivity.this.finish();
                }

                @Override
                public void onPositive() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4450, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    MainActivity.this.savePrivacyPolicy();
                    MainActivity.this.init();
                    MainActivity.this.handleShareIntent();
                }
            });
        } else {
            init();
            handleShareIntent();
        }
    }

    /**
     * Reads the share-to-box extras and then sets the flag on the activity's intent to false, so
     * another call on the same intent does nothing. Scene 2 opens the local quick preview, scene
     * 1, also the default, the upload screen; other scene values only store the paths.
     */
    private void handleShareIntent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4425, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent intent = getIntent();
        this.hasShareIntent = intent.getBooleanExtra("box.intent.share.to.box", false);
        if (this.hasShareIntent) {
            this.sharePaths = intent.getStringArrayListExtra("box.intent.share.to.box.paths");
            int sceneType = intent.getIntExtra("box.intent.share.scene.type", 1);
            intent.putExtra("box.intent.share.to.box", false);
            Bundle bundle = new Bundle();
            bundle.putBoolean("box.intent.share.to.box", true);
            bundle.putStringArrayList("box.intent.share.to.box.paths", this.sharePaths);
            bundle.putInt("box.intent.share.scene.type", sceneType);
            if (sceneType == 2) {
                Navigator.openLocalFileQuickPreview(this, bundle);
            } else if (sceneType == 1) {
                Navigator.openViewUploadBox(this, bundle);
            }
        }
    }

    /**
     * When the lock owner id matches the stored user id, fetches the file's metadata and shows the
     * lock dialog for it; a different owner gets only a toast. neid must parse as a decimal long
     * whenever lockUid is set, or Long.valueOf throws.
     */
    private void handleFileLockIntent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4401, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String lockUid = getIntent().getStringExtra("box_intent_lock_uid");
        String neid = getIntent().getStringExtra("box_intent_lock_file_neid");
        String nsid = getIntent().getStringExtra("box_intent_lock_file_nsid");
        if (!TextUtils.isEmpty(lockUid)) {
            if (TextUtils.equals(lockUid, this.appSettings.getUserId())) {
                final FileLockDialog lockDialog = new FileLockDialog(this);
                GetMetadataRequest request = new GetMetadataRequest();
                request.setParams(Long.valueOf(neid).longValue(), nsid);
                RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onResult(int statusCode, org.json.JSONObject json) {
                        if (PatchProxy.proxy(new Object[]{new Integer(statusCode), json}, this, changeQuickRedirect, false, 4473, new Class[]{Integer.TYPE, org.json.JSONObject.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        // The dialog is shown for whatever the response parses into, whatever the
                        // status code.
                        FileEntity entity = FileEntity.fromJson(json);
                        lockDialog.show(entity);
                    }
                });
            } else {
                ContextBase.getInstance().showToastShort(R.string.start_scan_login_done);
            }
        }
    }

    /**
     * Adds every registered fragment to the content container in one transaction, hiding the one
     * added before it each time, so after the loop only the last, commonFragment, is shown and
     * current. Fragments that listen for favorite state are subscribed to favoriteSyncTask, and
     * onDestroy clears those listeners.
     */
    private void initFragments() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4432, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FragmentTransaction transaction = this.fragmentManager.beginTransaction();
        for (Fragment fragment : this.fragmentSwitcher.fragments) {
            transaction.add(com.taobao.accs.R.id.content, fragment);
            if (this.currentFragment != null) {
                transaction.hide(this.currentFragment);
            }
            if (fragment instanceof FavoriteSyncTask.FavoriteStateChangedListener) {
                this.favoriteSyncTask.addFavoriteStateChangedListener((FavoriteSyncTask.FavoriteStateChangedListener) fragment);
            } else {
                boolean isTransportFragment = fragment instanceof TransportNewFragment;
            }
            transaction.show(fragment);
            this.currentFragment = fragment;
        }
        // Matches the home fragment that the loop leaves current.
        this.lastSelectButtonId = R.id.tab_item_home;
        transaction.commit();
    }

    /**
     * Sync runs only for signed-in users and is paired with the shutdown and cancel in onStop; the
     * download-privilege check runs for all users but is guarded by its own flag.
     */
    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4422, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
        if (!this.appSettings.getIsGuestMode()) {
            this.favoriteSyncTask.execute();
            this.logSyncTask.restart();
        }
        getUserDownloadPrivilege();
    }

    /**
     * Stops both sync tasks and, when the current fragment is a FileBrowserFragment, saves its
     * current folder.
     */
    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4426, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
        this.favoriteSyncTask.shutdown();
        this.logSyncTask.cancel();
        if (this.currentFragment instanceof FileBrowserFragment) {
            FileBrowserFragment browserFragment = (FileBrowserFragment) this.currentFragment;
            browserFragment.saveCurrentFolder();
        }
    }


    /**
     * Releases the transfer manager and the receiver, then either exits the process, the default
     * set in onCreate, or, on the logout path, forgets the last reviewed folder and space.
     * System.exit does not return, so EventBus.unregister only runs on the second branch.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4427, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        if (this.mTransmissionManager != null) {
            this.mTransmissionManager.release(true);
        }
        if (this.kickOfflineReceiver != null) {
            unregisterReceiver(this.kickOfflineReceiver);
        }
        this.favoriteSyncTask.clearFavoriteStateChangedListener();
        SUS.finish();
        if (PreferenceStore.getInstance().getIsExitAppWhenFinishMain()) {
            SessionHttpClient.warmUp();
            System.exit(0);
        } else {
            this.appSettings.setLastReviewedFolder("");
            this.appSettings.setLastReviewedSpace("");
        }
        EventBus.unregister(this);
    }

    /**
     * An open popup is dismissed and rebuilt through showMenu so it is laid out again for the new
     * configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (PatchProxy.proxy(new Object[]{newConfig}, this, changeQuickRedirect, false, 4391, new Class[]{Configuration.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onConfigurationChanged(newConfig);
        if (DeviceInfo.isTablet(this) && this.appSettings.isFirstShowPageUpgradeRemind()) {
            this.appSettings.getIsGuestMode();
        }
        if (this.popupMenu != null && this.popupMenu.isShowing()) {
            this.popupMenu.dismiss();
            showMenu();
        }
    }

    /**
     * A current fragment implementing BackPressListener takes the back press entirely; otherwise
     * the exit flow in onFinishApp runs.
     */
    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4428, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        Logger.debug("LenovoBox", "MixShareActivity.onBackPressed");
        if (this.currentFragment instanceof BackPressListener) {
            ((BackPressListener) this.currentFragment).onBackPressed();
        } else {
            onFinishApp();
        }
    }

    /**
     * Implemented by tab fragments that handle the back press themselves instead of starting the
     * exit flow.
     */
    public interface BackPressListener {
        void onBackPressed();
    }

    /**
     * Three-step exit. Running transfers (task count above 0) need confirmation in a dialog that
     * touching outside does not close; otherwise the first press shows a toast and sets
     * exitHintShown for 1500 ms, and a second press inside that window finishes all activities.
     * Example: presses at 0 ms and 1000 ms exit; presses at 0 ms and 2000 ms only show the toast
     * again.
     */
    @Override
    public void onFinishApp() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4434, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        final PreferenceStore store = PreferenceStore.getInstance();
        if (this.mTransmissionManager.getTaskCount() > 0) {
            CustomDialog.Builder builder = new CustomDialog.Builder(this);
            builder.setTitle(R.string.start_exit_title);
            builder.setMessage(R.string.start_exit_transfers_running);
            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    if (PatchProxy.proxy(new Object[]{dialog, new Integer(whichButton)}, this, changeQuickRedirect, false, 4467, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }

                    dialog.dismiss();
                    MainActivity.this.finish();
                    // Stores 1 as the finish-app value after finish has been requested.
                    store.setFinishApp(1);
                }
            });
            builder.setNegativeButton(R.string.start_exit_cancel, new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(DialogInterface dialog, int whichButton) {
                    if (PatchProxy.proxy(new Object[]{dialog, new Integer(whichButton)}, this, changeQuickRedirect, false, 4468, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE).isSupported) {
                        return;
                    }

                    dialog.dismiss();
                }
            });
            CustomDialog d = builder.create();
            d.setOwnerActivity(this);
            d.setCanceledOnTouchOutside(false);
            d.show();
            return;
        } else if (!this.exitHintShown) {
            ContextBase.getInstance().showToast(getString(R.string.start_press_back_again_exit, new Object[]{getString(R.string.app_name)}), Toast.LENGTH_SHORT);
            this.exitHintShown = true;
            this.uiHandler.postDelayed(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4469, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }

                    MainActivity.this.exitHintShown = false;
                }
            }, 1500);
            return;
        } else {
            AppManager.getInstance().finishAllActivities();
            return;
        }
    }

    /**
     * Replaces the activity's intent first so every handler below reads the new extras. A
     * location_folder extra takes priority and picks the tab from its path type; without it the
     * last tab is selected again and the transfers, link, gesture and permission handling run.
     */
    @Override
    public void onNewIntent(Intent newIntent) {
        if (PatchProxy.proxy(new Object[]{newIntent}, this, changeQuickRedirect, false, 4421, new Class[]{Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onNewIntent(newIntent);
        setIntent(newIntent);

        handleShareIntent();

        FileEntity locationFolder = (FileEntity) newIntent.getSerializableExtra("location_folder");
        if (locationFolder != null) {
            this.pendingLocationFolder = null;
            this.pendingLocationFolder = locationFolder;

            // Share-in and share-out folders go to the transfers tab, where switchFragment does
            // not consume the pending folder because that tab is not the file area.
            if (TextUtils.equals(locationFolder.pathType, "share_in") || TextUtils.equals(locationFolder.pathType, "share_out")) {
                this.tabBar.clickTab(102);
                switchFragment(R.id.tab_transfers);
                return;
            } else {
                this.tabBar.clickTab(100);
                // "self" folders select the enterprise-file item and all others the files item;
                // both reach the FileFragment, so switchFragment locates the pending folder.
                if (locationFolder.pathType.equals("self")) {
                    switchFragment(R.id.tab_item_files_ent);
                    return;
                } else {
                    switchFragment(R.id.tab_item_files);
                    return;
                }
            }
        }

        switchFragment(this.lastSelectButtonId);

        int showItem = newIntent.getIntExtra("", -1);
        // A value of 2 brings the transfers tab forward; when the tab bar is hidden, the file or
        // home fragment first handles a back press and the bar is made visible again.
        if (showItem == 2) {
            if (this.tabBar.getVisibility() == View.GONE) {
                if (this.currentFragment instanceof FileFragment) {
                    ((FileFragment) this.currentFragment).getCurrentFragment().onBackPressed();
                } else if (this.currentFragment instanceof CommonFragment) {
                    ((CommonFragment) this.currentFragment).onBackPressed();
                }
                this.tabBar.setVisibility(View.VISIBLE);
            }
            this.tabBar.clickTab(102);
        }

        handleLinkIntent();
        // Same gesture-lock check as commonInit, run again for each new intent.
        if (TextUtils.isEmpty(PreferenceStore.getInstance().getGuestureLockPassword()) && this.appSettings.getIsOpenGuesture() && !this.appSettings.getIsGuestMode()) {
            PreferenceStore.getInstance().setGuestureLockPassword("");
            PreferenceStore.getInstance().setIsOpenGuesture(false);
        }

        handlePermissionIntent();
    }

    /**
     * True only while tab 100 is the last selected tab; showMenu relies on it to treat
     * currentFragment as the FileFragment.
     */
    boolean isFileTabSelected = false;
}
