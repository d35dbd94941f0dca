/*
 * Shows either an unlock screen for a stored gesture pattern or a two-step screen for setting a
 * new pattern. initViews picks the mode from three inputs: the static AppContext.sGuesturePassword
 * (a pending first entry), the stored pattern in PreferenceStore, and the change-password extra.
 * It then calls initLockView, whose completion callback either verifies the gesture or records a
 * new one. A correct unlock, by pattern or by the optional biometric prompt, forwards the incoming
 * intent extras to Navigator.openPublicAuthWithBundle and finishes. Using up all attempts, or
 * tapping reset, clears the stored session and goes to the same destination.
 */
package com.zalsatec.controller.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;

import com.zalsatec.AppContext;
import com.zalsatec.Context_Public;
import com.zalsatec.R;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.AppConstants;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.navigation.Navigator;
import com.zalsatec.baselibrary.util.ScreenUtils;
import com.zalsatec.baselibrary.util.common.CommonUtils;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.helper.GesturePwdHelper;
import com.zalsatec.view.guesturelock.DrawLine;
import com.zalsatec.view.guesturelock.GuestureLockView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.concurrent.Executor;

public class GuestureLockActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView cancelText,resetText,nameText;
    private GuestureLockView lockView;
    Context context;
    private FrameLayout lockContainer;
    private TextView titleText;
    private TextView errorText;
    private GridView gridView;
    /**
     * First pattern entered during setup. PatternGridAdapter marks each grid cell whose digit
     * appears in this string, and a mismatch on the second entry resets it to "".
     */
    private String tempPassword = "";
    private PatternGridAdapter gridAdapter;
    private PreferenceStore userConfig; 
    /**
     * Counts down once per wrong unlock gesture in handleWrongPassword. When it drops below 1, the
     * session is cleared and the user is sent to authentication.
     */
    private int remainingChances = AppConstants.gestureUnlockAttempts;
    /**
     * When true, setup mode is used even if a stored pattern exists, so the user can record a
     * replacement.
     */
    private boolean isChangePassword;
    private ImageView logoImage;
    private boolean biometricEnabled;
    private View errorView;
    private boolean shareToBox; 
    /**
     * Only read from the intent when shareToBox is true, so it stays null otherwise. It is
     * forwarded unchanged in each outgoing bundle.
     */
    ArrayList<String> sharePaths = null;
    private int shareSceneType = 1;
    private String linkSave;
    private String linkDate;
    private String linkPerson;
    private String linkFilePassword;
    private String linkToken;

    /**
     * The Handler is bound to the thread that creates the activity, which is the main thread here.
     */
    private Handler handler = new Handler();
    /**
     * BiometricPrompt delivers its callbacks through this executor. Posting them to the
     * main-thread handler lets them show toasts and start activities directly.
     */
    private Executor executor = new Executor() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void execute(Runnable command) {
            if (PatchProxy.proxy(new Object[]{command}, this, changeQuickRedirect, false, 4369, new Class[]{Runnable.class}, void.class).isSupported) {
                return;
            }
            handler.post(command);
        }
    };

    /**
     * Rebuilds the lock view after a configuration change, so ScreenUtils.initMetrics runs again
     * and a fresh GuestureLockView replaces the old one in the container.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (PatchProxy.proxy(new Object[]{newConfig}, this, changeQuickRedirect, false, 4359, new Class[]{Configuration.class}, void.class).isSupported) {
            return;
        }
        super.onConfigurationChanged(newConfig);
        initLockView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Each method first checks PatchProxy.proxy. When it reports isSupported, the method
        // returns at once and its own body does not run.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4357, new Class[]{Bundle.class}, void.class).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesture_unlock);
        context = this;
        userConfig = PreferenceStore.getInstance();
        // All extras are read once here. The link strings may be null when absent, and the
        // booleans default to false.
        isChangePassword = getIntent().getBooleanExtra("box_intent_is_change_guesture_password", false);
        shareToBox = getIntent().getBooleanExtra("box.intent.share.to.box", false);
        linkSave = getIntent().getStringExtra("box_intent_link_save");
        linkDate = getIntent().getStringExtra("box_intent_link_date");
        linkPerson = getIntent().getStringExtra("box_intent_link_persion");
        linkFilePassword = getIntent().getStringExtra("box_intent_link_file_password");
        linkToken = getIntent().getStringExtra("box_intent_link_token");
        biometricEnabled = getIntent().getBooleanExtra("box_intent_biometric", false);
        if (shareToBox) {
            sharePaths = getIntent().getStringArrayListExtra("box.intent.share.to.box.paths");
            shareSceneType = getIntent().getIntExtra("box.intent.share.scene.type", 1);
        }

        // The views are built before the biometric prompt opens, so the pattern screen is already
        // in place behind it.
        initViews();

        // The biometric prompt is offered in addition to the pattern. Either one can unlock, and
        // both lead to the same navigation.
        if (biometricEnabled) {//开启了指纹解锁
            BiometricPrompt.PromptInfo.Builder builder = new BiometricPrompt.PromptInfo.Builder();
            builder.setTitle(getString(R.string.biometric_prompt_message));
            // BiometricPrompt requires a negative button text when device-credential fallback is
            // not allowed, so the builder would reject the prompt without it.
            builder.setNegativeButtonText(getString(R.string.app_cancel));
            BiometricPrompt.PromptInfo promptInfo = builder.build();
            BiometricPrompt biometricPrompt = new BiometricPrompt(this, executor, new BiometricPrompt.AuthenticationCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                    if (PatchProxy.proxy(new Object[]{new Integer(errorCode), errString}, this, changeQuickRedirect, false, 4370, new Class[]{int.class, CharSequence.class}, void.class).isSupported) {
                        return;
                    }
                    super.onAuthenticationError(errorCode, errString);
                    // Errors, including the user pressing the negative button, only show a toast.
                    // The pattern screen stays usable afterwards.
                    ContextBase.getInstance().showToastShort(errString.toString());
                }

                @Override
                public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                    if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 4371, new Class[]{BiometricPrompt.AuthenticationResult.class}, void.class).isSupported) {
                        return;
                    }
                    super.onAuthenticationSucceeded(result);
                    result.getCryptoObject();
                    Bundle bundle = new Bundle();
                    // This bundle has the same contents as the one built in navigateOnSuccess, so
                    // a biometric unlock and a pattern unlock deliver identical extras.
                    if (shareToBox) {
                        bundle.putBoolean("box.intent.share.to.box", true);
                        bundle.putStringArrayList("box.intent.share.to.box.paths", sharePaths);
                        bundle.putInt("box.intent.share.scene.type", shareSceneType);
                    }
                    if (!StringUtils.isEmpty(linkSave)) {
                        bundle.putString("box_intent_link_save", linkSave);
                        bundle.putString("box_intent_link_date", linkDate);
                        bundle.putString("box_intent_link_persion", linkPerson);
                        if (linkFilePassword != null) {
                            bundle.putString("box_intent_link_file_password", linkFilePassword);
                        }
                        bundle.putString("box_intent_link_token", linkToken);
                    }

                    // Ad extras are always forwarded. An absent code becomes -1 and an absent
                    // app-start flag becomes false.
                    bundle.putInt("box_intent_ad_code",getIntent().getIntExtra("box_intent_ad_code",-1));
                    bundle.putString("box_intent_ad_name",getIntent().getStringExtra("box_intent_ad_name"));
                    bundle.putString("box_intent_ad_path",getIntent().getStringExtra("box_intent_ad_path"));
                    bundle.putBoolean("box_intent_app_start",getIntent().getBooleanExtra("box_intent_app_start",false));

                    Navigator.openPublicAuthWithBundle(GuestureLockActivity.this, bundle);
                    // Finishing removes the lock screen from the back stack, so Back cannot return
                    // to it.
                    GuestureLockActivity.this.finish();
                }

                @Override
                public void onAuthenticationFailed() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4372, new Class[0], void.class).isSupported) {
                        return;
                    }
                    super.onAuthenticationFailed();
                    // An unrecognised biometric only shows a toast. remainingChances is not
                    // touched, and the prompt itself stays open.
                    ContextBase.getInstance().showToastShort(getString(R.string.biometric_error));
                }
            });

            biometricPrompt.authenticate(promptInfo);
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4363, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroy();
        // Clears the pending first entry so an unfinished setup does not carry into the next time
        // this screen is created.
        AppContext.sGuesturePassword = null;
    }

    /**
     * 刷新界面的显示
     */
    public void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4364, new Class[0], void.class).isSupported) {
            return;
        }
        initViews();
    }

    /**
     * 将按下的点和划过的线的数据清除
     */
    public void resetPointAndDrawList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4366, new Class[0], void.class).isSupported) {
            return;
        }
        lockView.clearLock();
    }

    /**
     * Shows the error container and highlights the drawn path. After one second it hides the
     * container, clears the lock and calls refresh, which rebuilds the screen in whatever mode the
     * shared state now selects.
     */
    public void showErrorGuesture(String choose) {
        if (PatchProxy.proxy(new Object[]{choose}, this, changeQuickRedirect, false, 4365, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        errorView.setVisibility(View.VISIBLE);
        lockView.highlightPath(choose);
        // The one-second wait runs on a separate thread so the UI thread is not blocked. The view
        // changes are sent back through runOnUiThread because views may only be touched there.
        new Thread() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4377, new Class[0], void.class).isSupported) {
                    return;
                }
                try {
                    Thread.sleep(1000L);
                    runOnUiThread(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4378, new Class[0], void.class).isSupported) {
                                return;
                            }
                            errorView.setVisibility(View.GONE);
                            resetPointAndDrawList();
                            refresh();
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
                .start();
    }

    /**
     * Finds the views, attaches a new grid adapter, chooses one of three layouts, wires the cancel
     * and reset taps and then builds the lock view. The checks run in a fixed order: a pending
     * first entry wins, then unlock mode, then setup.
     */
    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4358, new Class[0], void.class).isSupported) {
            return;
        }
        titleText = ((TextView) findViewById(R.id.titlebar_display_text));
        findViewById(R.id.et_search).setVisibility(View.GONE);

        errorText = (TextView) findViewById(R.id.tv_error_tips);
        resetText = (TextView) findViewById(R.id.tv_reset_gesture_pwd);
        cancelText = (TextView) findViewById(R.id.tv_skip_pwd);
        nameText = (TextView) findViewById(R.id.tv_user_name);
        logoImage = (ImageView) findViewById(R.id.iv_logo);
        gridView = (GridView) findViewById(R.id.gridview_password_layout);
        errorView = findViewById(R.id.rl_error_tips_container);
        gridAdapter = new PatternGridAdapter();
        gridView.setAdapter(gridAdapter);
        // Confirmation step. For example, after a first entry of "1235", sGuesturePassword is
        // non-empty, so the grid previews cells 1, 2, 3 and 5 and the user is asked to repeat the
        // pattern. This branch is taken even in change mode.
        if (!TextUtils.isEmpty(AppContext.sGuesturePassword)) {//第二次设置
            nameText.setText(R.string.approve_password_guesture_lock_title);
            logoImage.setVisibility(View.INVISIBLE);
            resetText.setVisibility(View.GONE);
            cancelText.setVisibility(View.GONE);
            // RelativeLayout.addRule replaces the existing BELOW anchor on the same layout params,
            // so calling initViews again moves the name text rather than adding conflicting rules.
            gridView.setVisibility(View.VISIBLE);
            ((RelativeLayout.LayoutParams) nameText.getLayoutParams()).addRule(RelativeLayout.BELOW, R.id.gridview_password_layout);
        } else if (!TextUtils.isEmpty(userConfig.getGuestureLockPassword()) && !isChangePassword) {//已设置手势密码，解锁
            // Unlock mode: a stored pattern exists and no change was requested. The logo and reset
            // option stay visible, while the grid preview and cancel option are hidden.
            titleText.setText(R.string.phoneguesturelock_title);
            nameText.setText(userConfig.getUserName());
            cancelText.setVisibility(View.GONE);
            gridView.setVisibility(View.GONE);
            ((RelativeLayout.LayoutParams) nameText.getLayoutParams()).addRule(RelativeLayout.BELOW, R.id.iv_logo);
        } else {//第一次设置单击设置手势密码
            // Setup mode, used on first setup or when changing the pattern. Cancel is offered so
            // the user can leave without setting a pattern.
            titleText.setText(R.string.phoneguesturelock_set_title);
            nameText.setText(R.string.phoneguesturelock_set_description);
            logoImage.setVisibility(View.INVISIBLE);
            resetText.setVisibility(View.GONE);
            cancelText.setVisibility(View.VISIBLE);
            gridView.setVisibility(View.VISIBLE);
            ((RelativeLayout.LayoutParams) nameText.getLayoutParams()).addRule(RelativeLayout.BELOW, R.id.gridview_password_layout);
        }
        // Cancel, visible only in setup mode, erases the stored pattern, turns the gesture lock
        // off and closes the screen without navigating anywhere.
        cancelText.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4373, new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                userConfig.setGuestureLockPassword("");
                userConfig.setIsOpenGuesture(false);
                finish();
            }
        });
        // Reset clears the saved folder, space, password, pattern and session id, and the static
        // user, account and login fields. It then unbinds push, signs the profile off and opens
        // authentication with the share and ad extras.
        resetText.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 4374, new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                userConfig.setLastReviewedFolder("");
                userConfig.setLastReviewedSpace("");
                userConfig.setPasswd("");
                userConfig.setGuestureLockPassword("");
                userConfig.setIsOpenGuesture(true);
                ContextBase.userId = "";
                ContextBase.isLogin = false;
                userConfig.setSessionId("");
                ContextBase.accountId = "";
                Bundle bundle =new Bundle();
                Context_Public.getInstance().unBindPushInfo();
                Context_Public.getInstance().profileSignOff();
                if (shareToBox) {
                    bundle.putBoolean("box.intent.share.to.box", true);
                    bundle.putStringArrayList("box.intent.share.to.box.paths", sharePaths);
                    bundle.putInt("box.intent.share.scene.type", shareSceneType);
                }
                bundle.putInt("box_intent_ad_code",getIntent().getIntExtra("box_intent_ad_code",-1));
                bundle.putString("box_intent_ad_name",getIntent().getStringExtra("box_intent_ad_name"));
                bundle.putString("box_intent_ad_path",getIntent().getStringExtra("box_intent_ad_path"));
                bundle.putBoolean("box_intent_app_start",getIntent().getBooleanExtra("box_intent_app_start",false));

                Navigator.openPublicAuthWithBundle(GuestureLockActivity.this, bundle);
                finish();
            }
        });

        initLockView();
    }

    /**
     * Caches the cell's icon view on the recycled row view, so getView looks it up only once per
     * inflated view.
     */
    public class ViewHolder {
        public ImageView icon;

        ViewHolder() {
        }
    }

    /**
     * Backs the fixed 3x3 preview grid. Positions 0 to 8 stand for digits "1" to "9", and a cell
     * is drawn selected when tempPassword contains its digit. For example, tempPassword "1459"
     * selects positions 0, 3, 4 and 8.
     */
    public class PatternGridAdapter extends BaseAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public int getCount() {
            return 9;
        }

        @Override
        public Object getItem(int pos) {
            // The cells carry no data objects; their look depends only on position and
            // tempPassword.
            return null;
        }

        @Override
        public long getItemId(int pos) {
            return pos;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int pos, View convertView, ViewGroup parent) {

            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(pos), convertView, parent}, this, changeQuickRedirect, false, 4379, new Class[]{int.class, View.class, ViewGroup.class}, View.class);
            if (proxyResult.isSupported) {
                return (View) proxyResult.result;
            }

            ViewHolder holder;
            // A view is inflated only when no recycled one is offered. A recycled view already
            // carries its ViewHolder in its tag.
            if (convertView == null) {
                convertView = android.view.View.inflate(GuestureLockActivity.this,
                        R.layout.lock_grid_item, null);
                holder = new ViewHolder();
                holder.icon = (ImageView) convertView
                        .findViewById(R.id.iv_item_icon);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Position 2 becomes "3". String.contains then tests whether that digit was part of
            // the pattern.
            String value = "" + (pos + 1);
            if (tempPassword.contains(value)) {
                holder.icon.setImageResource(R.drawable.grids_pattern_selected);
            } else {
                holder.icon.setImageResource(R.drawable.grids_pattern);
            }
            return convertView;
        }

    }

    /**
     * Clears the drawn lock and forwards the share, link and ad extras to
     * Navigator.openPublicAuthWithBundle, then finishes.
     */
    private void navigateOnSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4361, new Class[0], void.class).isSupported) {
            return;
        }
        resetPointAndDrawList();
        Bundle bundle = new Bundle();
        if (shareToBox) {
            bundle.putBoolean("box.intent.share.to.box", true);
            bundle.putStringArrayList("box.intent.share.to.box.paths", sharePaths);
            bundle.putInt("box.intent.share.scene.type", shareSceneType);
        }

        // Link extras are added only when linkSave is non-empty according to StringUtils.isEmpty.
        // The file password is further skipped when it is null.
        if (!StringUtils.isEmpty(linkSave)) {
            bundle.putString("box_intent_link_save", linkSave);
            bundle.putString("box_intent_link_date", linkDate);
            bundle.putString("box_intent_link_persion", linkPerson);
            if (linkFilePassword != null) {
                bundle.putString("box_intent_link_file_password", linkFilePassword);
            }
            bundle.putString("box_intent_link_token", linkToken);
        }

        bundle.putInt("box_intent_ad_code", getIntent().getIntExtra("box_intent_ad_code", -1));
        bundle.putString("box_intent_ad_name", getIntent().getStringExtra("box_intent_ad_name"));
        bundle.putString("box_intent_ad_path", getIntent().getStringExtra("box_intent_ad_path"));
        bundle.putBoolean("box_intent_app_start", getIntent().getBooleanExtra("box_intent_app_start", false));

        Navigator.openPublicAuthWithBundle(GuestureLockActivity.this, bundle);
        GuestureLockActivity.this.finish();
    }

    /**
     * Shows the error animation first and then spends one attempt. For example, with three
     * attempts left, a wrong gesture leaves two and displays the formatted message. Once the count
     * goes below 1, the session is cleared and authentication opens.
     */
    private void handleWrongPassword(String choose) {
        if (PatchProxy.proxy(new Object[]{choose}, this, changeQuickRedirect, false, 4362, new Class[]{String.class}, void.class).isSupported) {
            return;
        }
        showErrorGuesture(choose);
        remainingChances--;
        if (remainingChances < 1) {
            userConfig.setLastReviewedFolder("");
            userConfig.setLastReviewedSpace("");
            userConfig.setPasswd("");
            userConfig.setGuestureLockPassword("");
            userConfig.setIsOpenGuesture(false);
            ContextBase.userId = "";
            ContextBase.isLogin = false;
            userConfig.setSessionId("");
            ContextBase.accountId = "";
            Context_Public.getInstance().unBindPushInfo();
            Context_Public.getInstance().profileSignOff();
            Bundle bundle =new Bundle();
            if (shareToBox) {
                bundle.putBoolean("box.intent.share.to.box", true);
                bundle.putStringArrayList("box.intent.share.to.box.paths", sharePaths);
                bundle.putInt("box.intent.share.scene.type", shareSceneType);
            }
            bundle.putInt("box_intent_ad_code",getIntent().getIntExtra("box_intent_ad_code",-1));
            bundle.putString("box_intent_ad_name",getIntent().getStringExtra("box_intent_ad_name"));
            bundle.putString("box_intent_ad_path",getIntent().getStringExtra("box_intent_ad_path"));
            bundle.putBoolean("box_intent_app_start",getIntent().getBooleanExtra("box_intent_app_start",false));

            Navigator.openPublicAuthWithBundle(GuestureLockActivity.this, bundle);
            GuestureLockActivity.this.finish();
        } else {
            // The phoneguesturelock_error resource is used as a format string, with the remaining
            // count as its single argument.
            String chanceString = String.format(getString(R.string.phoneguesturelock_error), remainingChances);
            errorText.setText(chanceString);
            errorText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Creates a new GuestureLockView each time it runs, after re-initialising the screen metrics.
     * The view's completion listener holds the unlock and setup logic.
     */
    private void initLockView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4360, new Class[0], void.class).isSupported) {
            return;
        }
        ScreenUtils.initMetrics(this);

        lockContainer = (FrameLayout) findViewById(R.id.pattern_container);
        lockView = new GuestureLockView(context, new DrawLine.OnGestureCompleteListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onComplete(String choose) {
                if (PatchProxy.proxy(new Object[]{choose}, this, changeQuickRedirect, false, 4375, new Class[]{String.class}, void.class).isSupported) {
                    return;
                }
                // This is the same test as the unlock branch in initViews, so it selects
                // verification whenever a stored pattern exists and change mode is off.
                if (!TextUtils.isEmpty(userConfig.getGuestureLockPassword())
                        && !isChangePassword) {// 用于判断是否已经设置了手势密码，如果已经设置，判断输入的手势密码是否正确

                    // Unless getNetworkType returns 3, the gesture is verified through
                    // GesturePwdHelper. When it returns 3, it is compared only with the locally
                    // stored pattern.
                    if (CommonUtils.getNetworkType(GuestureLockActivity.this) != 3) {
                        GesturePwdHelper.verifyGesturePwd(choose, new GesturePwdHelper.VerifyCallback() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onVerified(boolean success, String rspErrorCode) {
                                if (PatchProxy.proxy(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), rspErrorCode}, this, changeQuickRedirect, false, 4376, new Class[]{boolean.class, String.class}, void.class).isSupported) {
                                    return;
                                }
                                // A verified gesture unlocks, and "invalid_gesture_password"
                                // counts as a wrong attempt. "gesture_password_not_exist" and any
                                // other error code fall back to comparing with the local pattern.
                                if (success) {
                                    navigateOnSuccess();
                                } else if (TextUtils.equals(rspErrorCode, "invalid_gesture_password")) {
                                    // 输错手势锁。
                                    handleWrongPassword(choose);
                                } else if (TextUtils.equals(rspErrorCode, "gesture_password_not_exist")) {
                                    // 服务端上没有记录手势密码，按本地手势密码校验。
                                    ContextBase.isRecordGesturePwd = true;
                                    // For "gesture_password_not_exist",
                                    // ContextBase.isRecordGesturePwd is set to true before this
                                    // local comparison.
                                    if (userConfig.getGuestureLockPassword().equals(choose)) {
                                        navigateOnSuccess();
                                    } else {
                                        handleWrongPassword(choose);
                                    }
                                } else {
                                    // For unrecognised error codes, the local comparison decides
                                    // the result, just as in the branch above.
                                    if (userConfig.getGuestureLockPassword().equals(choose)) {
                                        navigateOnSuccess();
                                    } else {
                                        handleWrongPassword(choose);
                                    }
                                }
                            }
                        });
                    } else {
                        if (userConfig.getGuestureLockPassword().equals(choose)) {
                            navigateOnSuccess();
                        } else {
                            handleWrongPassword(choose);
                        }
                    }
                } else {// 如果没有设置或正在修改手势密码
                    // First entry of a new pattern: it is stored in the static field and in
                    // tempPassword, then refresh switches initViews to the confirmation layout
                    // with the grid preview.
                    if (TextUtils.isEmpty(AppContext.sGuesturePassword)) {
                        AppContext.sGuesturePassword = choose;
                        tempPassword = choose;
                        resetPointAndDrawList();
                        refresh();
                    } else {
                        // The confirmation matches: the pattern is saved locally, the pending
                        // entry is cleared, GesturePwdHelper.setGesturePwd is called with it, the
                        // lock is enabled and the screen closes.
                        if (choose.equals(AppContext.sGuesturePassword)) {
                            resetPointAndDrawList();
                            userConfig.setGuestureLockPassword(choose);
                            AppContext.sGuesturePassword = null;
                            Toast.makeText(context, R.string.setguesturelock_success, Toast.LENGTH_SHORT).show();
                            GesturePwdHelper.setGesturePwd(choose);
                            userConfig.setIsOpenGuesture(true);
                            finish();
                        } else {
                            // On a mismatch, both copies of the first entry are cleared. The
                            // refresh that showErrorGuesture runs after one second therefore lands
                            // back on the first-entry layout.
                            AppContext.sGuesturePassword = null;

                            Toast.makeText(context, R.string.setguesturelock_again, Toast.LENGTH_SHORT).show();

                            tempPassword = "";
                            showErrorGuesture(choose);
                        }
                    }
                }
            }
        });
        // Old lock views are removed before the new one is attached, so rebuilds after refresh or
        // a configuration change do not stack several lock views.
        lockContainer.removeAllViews();
        lockView.setParentView(lockContainer);
    }


    /**
     * Back is ignored, so the screen can be left only by unlocking, cancelling setup, resetting,
     * or finishing the setup.
     */
    @Override
    public void onBackPressed() {
        // 锁屏界面不响应返回键
    }

}
