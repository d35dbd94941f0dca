/*
 * Asks the user to draw the saved gesture and acts on the result. A match either opens
 * GuestureLockActivity to set a new gesture or, in check mode, turns the gesture lock off, and in
 * both cases the screen finishes. initViews builds every widget and the lock view, and rereads the
 * stored gesture and the check-mode extra each time it runs; onCreate, onConfigurationChanged and
 * refresh all call it. A wrong gesture is highlighted for one second and then the screen is
 * rebuilt. The fourth wrong gesture signs the user out, clears local files and the session in the
 * background, and opens the public sign-in screen.
 */
package com.zalsatec.controller.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalsatec.AppContext;
import com.zalsatec.Context_Public;
import com.zalsatec.R;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.navigation.Navigator;
import com.zalsatec.baselibrary.util.ScreenUtils;
import com.zalsatec.baselibrary.util.SearchHistory;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.f.http.SessionHttpClient;
import com.zalsatec.sdklibrary.network.SessionHelper;
import com.zalsatec.view.guesturelock.DrawLine;
import com.zalsatec.view.guesturelock.GuestureLockView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ResetGuesturePasswordActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Layout shown while a wrong gesture is highlighted; initViews binds it again to
     * R.id.error_network_layout on every rebuild.
     */
    private View                      errorView;
    /**
     * Counts wrong gestures for this activity instance. initViews does not reset it, so
     * rebuilding the screen keeps the count.
     */
    private int                       errorCount      = 0;
    private FrameLayout               guestureContainer;
    private GuestureLockView          guestureLockView;
    /**
     * Stored gesture, read from PreferenceStore in initViews; each drawn gesture string is
     * compared with it using equals.
     */
    private String                    guesturePassword;
    private PreferenceStore           preferences     = PreferenceStore.getInstance();
    private TextView titleView, subtitleView, rightButtonView, messageView;
    private ImageView      iconView;
    private Dialog    waitDialog;
    private Context   context;
    /**
     * True when the starting intent carries box_intent_check_guesture, so a correct gesture turns
     * the lock off instead of leading to a new one.
     */
    private boolean   isCheckMode;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // When a Robust patch is active for this method, PatchProxy runs the patch and the body
        // below is skipped; the same guard opens every method in these classes.
        if (PatchProxy.proxy(new Object[]{newConfig}, this, changeQuickRedirect, false, 4539, new Class[]{Configuration.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onConfigurationChanged(newConfig);
        // Rebuilds the widgets on the current layout so that the lock view and screen metrics fit
        // the new configuration.
        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4538, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_reset_guesture_lock_password);
        context = this;
        initViews();
    }

    public void refresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4541, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        initViews();
    }

    public void resetPointAndDrawList() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4543, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.guestureLockView.clearLock();
    }

    public void showErrorGuesture(String errorGuesture) {
        if (PatchProxy.proxy(new Object[]{errorGuesture}, this, changeQuickRedirect, false, 4542, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The error layout and the highlighted path stay visible until the delayed reset below
        // runs.
        this.errorView.setVisibility(View.VISIBLE);
        this.guestureLockView.highlightPath(errorGuesture);
        // The wait happens on a plain thread so the UI thread is not blocked, and the view changes
        // are posted back with runOnUiThread because views may only be changed on the UI thread.
        new Thread() {
            @Override
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4550, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                try {
                    Thread.sleep(1000);
                    ResetGuesturePasswordActivity.this.runOnUiThread(new Runnable() {
                        @Override public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4551, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }
                            ResetGuesturePasswordActivity.this.errorView.setVisibility(View.GONE);
                            ResetGuesturePasswordActivity.this.resetPointAndDrawList();
                            // refresh runs initViews, which replaces the lock view and rereads the
                            // stored gesture, while errorCount keeps its value.
                            ResetGuesturePasswordActivity.this.refresh();
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4540, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ScreenUtils.initMetrics(this);
        // Read again on every rebuild; a missing extra means reset mode.
        isCheckMode = this.getIntent().getBooleanExtra("box_intent_check_guesture", false);
        guesturePassword = preferences.getGuestureLockPassword();
        titleView = (TextView) findViewById(R.id.navbar_title);
        titleView.setText(R.string.guesture_set);
        findViewById(R.id.navbar_back).setVisibility(View.GONE);
        subtitleView = (TextView) findViewById(R.id.navbar_subtitle);
        rightButtonView = (TextView) findViewById(R.id.navbar_right);
        messageView = (TextView) findViewById(R.id.online_network_message);
        iconView = (ImageView) findViewById(R.id.online_network_icon);
        errorView = findViewById(R.id.error_network_layout);

        subtitleView.setVisibility(View.GONE);
        rightButtonView.setVisibility(View.GONE);
        iconView.setVisibility(View.VISIBLE);
        messageView.setText(R.string.network_unavailable_title);

        // A new wait dialog is made on each call; only the sign-out task below shows it, and a
        // touch outside it does not close it.
        waitDialog = new Dialog(this, R.style.dialog_wait);
        waitDialog.setContentView(R.layout.dialog_wait);
        waitDialog.setOwnerActivity(this);
        waitDialog.setCancelable(true);
        waitDialog.setCanceledOnTouchOutside(false);
        guestureContainer = (FrameLayout) findViewById(R.id.guesture_container);
        // The callback receives the drawn gesture as a string and picks one of three outcomes:
        // success, a retry, or sign-out.
        guestureLockView = new GuestureLockView(context, new DrawLine.OnGestureCompleteListener() {
            @Override public void onComplete(String password) {
                if (PatchProxy.proxy(new Object[]{password}, this, changeQuickRedirect, false, 4544, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (guesturePassword.equals(password)) {
                    resetPointAndDrawList();
                    // In reset mode the next screen opens with
                    // box_intent_is_change_guesture_password set to true, a success toast is
                    // shown, and this screen finishes below.
                    if (!isCheckMode) {
                        Intent intent = new Intent(ResetGuesturePasswordActivity.this, GuestureLockActivity.class);
                        intent.putExtra("box_intent_is_change_guesture_password", true);
                        startActivity(intent);
                        Toast.makeText(context, R.string.guesture_reset_password_success, Toast.LENGTH_SHORT).show();
                    } else {
                        // Check mode clears the stored gesture and the enabled flag together, so
                        // the lock is fully off.
                        preferences.setGuestureLockPassword("");
                        preferences.setIsOpenGuesture(false);
                        Toast.makeText(context, R.string.guesture_close_password_success, Toast.LENGTH_SHORT).show();
                    }
                    ResetGuesturePasswordActivity.this.finish();
                } else {
                    errorCount++;
                    // Misses 1 to 3 show a toast and highlight the path. On the fourth miss
                    // errorCount becomes 4, this test fails, and the user is signed out.
                    if (errorCount < 4) {
                        AppContext.getInstance().showToastShort(R.string.guesture_password_error);
                        showErrorGuesture(password);
                    } else {
                        AppContext.getInstance().showToastShort(R.string.guesture_password_type_error_four);
                        // Sign-out clears the search history, saved password, session id, last
                        // folder, last space and gesture settings, and resets the user, account
                        // and login fields in ContextBase.
                        SearchHistory.getInstance().clearHistory();
                        preferences.setPasswd("");
                        ContextBase.userId = "";
                        ContextBase.isLogin = false;
                        preferences.setSessionId("");
                        ContextBase.accountId = "";
                        preferences.setLastReviewedFolder("");
                        preferences.setLastReviewedSpace("");
                        preferences.setGuestureLockPassword("");
                        preferences.setIsOpenGuesture(false);
                        // The sign-in screen opens with an empty bundle before the push unbind,
                        // the profile sign-off and the background cleanup run.
                        Navigator.openPublicAuthWithBundle(ResetGuesturePasswordActivity.this, new Bundle());
                        Context_Public.getInstance().unBindPushInfo();
                        Context_Public.getInstance().profileSignOff();
                        // File and session cleanup runs off the UI thread while the wait dialog
                        // shows; this activity finishes only in onPostExecute, after the cleanup
                        // is done.
                        new AsyncTask<Void, Void, Void>() {
                            @Override public void onPreExecute() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4545, new Class[0], Void.TYPE).isSupported) {
                                    return;
                                }
                                if (waitDialog != null && !waitDialog.isShowing())
                                    waitDialog.show();
                            }

                            @Override
                            public Void doInBackground(Void... params) {
                                PatchProxyResult result = PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 4546, new Class[]{Void[].class}, Void.class);
                                if (result.isSupported) {
                                    return (Void) result.result;
                                }
                                // 清空本地文件
                                FileEntity.deleteAll();
                                // The session is cleared here on the background thread, and again
                                // in onPostExecute together with SessionHelper.
                                SessionHttpClient.updateSession(null, "");
                                return null;
                            }

                            @Override
                            public void onPostExecute(Void aVoid) {
                                if (PatchProxy.proxy(new Object[]{aVoid}, this, changeQuickRedirect, false, 4547, new Class[]{Void.class}, Void.TYPE).isSupported) {
                                    return;
                                }
                                SessionHelper.clearSession();
                                SessionHttpClient.updateSession(null, "");

                                // The dialog can already be gone at this point because
                                // setCancelable(true) lets the user close it with back.
                                if (waitDialog != null && waitDialog.isShowing()) {
                                    waitDialog.dismiss();
                                }
                                ResetGuesturePasswordActivity.this.finish();
                            }
                        }.execute();
                    }
                }
            }
        });
        // Drops any views left in the container by an earlier initViews call before the new lock
        // view is given the container as its parent.
        guestureContainer.removeAllViews();
        guestureLockView.setParentView(guestureContainer);
    }
}
