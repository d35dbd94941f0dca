/*
 * Stand-in for the login kit's LoginActionHandler (app.login, an outside login SDK no registry
 * serves), written from its callers, the login screens in authmodule/controller/authReconfig.
 * It is the AuthCallback a login screen hands to LoginPresenter: a signed-in result leaves the
 * screen for the main screen (or the confirm-login screen when a challenge came with the launch)
 * with the launch extras; the other results open the follow-up screens of the login (second
 * factor, expired password, e-mail check) or are passed to the screen's LoginFlowListener.
 */
package app.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalsatec.authmodule.controller.publicauth.ConfirmLoginActivity;
import com.zalsatec.authmodule.controller.publicauth.LoginResetPwdWebActivity;
import com.zalsatec.authmodule.controller.publicauth.PasswordDueActivity;
import com.zalsatec.authmodule.controller.publicauth.SecondAuthSmsActivity;
import com.zalsatec.authmodule.controller.publicauth.SendEmailActivity;
import com.zalsatec.authmodule.model.callback.AuthCallback;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.navigation.Navigator;
import com.zalsatec.baselibrary.util.common.PreferenceStore;

import java.util.ArrayList;

public class LoginActionHandler implements AuthCallback {
    /** What the login screen does at each step. */
    public interface LoginFlowListener {
        /** Signed in; the screen saves the account before it closes. */
        void onLoginSuccess();

        /** The login was refused; the typed password is cleared. */
        void onBackPressed();

        /** The flow ended; the password may be shown again. */
        void onFinishLogin();

        /** The attempt is over without signing in; progress is hidden. */
        void onRetry();
    }

    private final Activity activity;
    private LoginFlowListener listener;
    private String username;
    private String password;
    private String sid;
    private String challenge;
    private String showMessage;
    private FileEntity openFolder;
    private boolean shareToBox;
    private ArrayList<String> sharePaths;
    private String linkSave;
    private String linkDate;
    private String linkPerson;
    private String linkFilePassword;
    private String linkToken;
    private String redirectUrl;

    public LoginActionHandler(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(LoginFlowListener listener) {
        this.listener = listener;
    }

    public void setUserCredentials(String username, String password) {
        this.username = username;
        this.password = password;
    }

    public void setLinkParams(String sid, String challenge, String showMessage, FileEntity openFolder, boolean shareToBox, ArrayList<String> sharePaths,
                              String linkSave, String linkDate, String linkPerson, String linkFilePassword, String linkToken, String redirectUrl) {
        this.sid = sid;
        this.challenge = challenge;
        this.showMessage = showMessage;
        this.openFolder = openFolder;
        this.shareToBox = shareToBox;
        this.sharePaths = sharePaths;
        this.linkSave = linkSave;
        this.linkDate = linkDate;
        this.linkPerson = linkPerson;
        this.linkFilePassword = linkFilePassword;
        this.linkToken = linkToken;
        this.redirectUrl = redirectUrl;
    }

    @Override
    public void onLoginStart() {
        if (listener != null) {
            listener.onRetry();
        }
    }

    /** The password must be reset first: the reset page opens with the token. */
    @Override
    public void onLoginSuccess(String expiredToken) {
        Intent intent = new Intent(activity, LoginResetPwdWebActivity.class);
        intent.putExtra("token", expiredToken);
        activity.startActivity(intent);
        onLoginStart();
    }

    /** A second factor is needed: the SMS screen opens as request 700. */
    @Override
    public void onLoginFailure(String tfaid, String sms) {
        Intent intent = new Intent(activity, SecondAuthSmsActivity.class);
        intent.putExtra("box_intent_check_tfaid", tfaid);
        intent.putExtra("box_intent_check_sms", sms);
        intent.putExtra("box_intent_check_username", username);
        intent.putExtra("box_intent_check_password", password);
        activity.startActivityForResult(intent, 700);
        onLoginStart();
    }

    /** A device binding is needed: its tip is shown. */
    @Override
    public void onTokenUpdate(String tip) {
        ContextBase.getInstance().showToast(tip, 1);
        onLoginStart();
    }

    @Override
    public void onLogout() {
        if (listener != null) {
            listener.onBackPressed();
        }
    }

    /** The e-mail must be checked: SendEmailActivity opens as request 400. */
    @Override
    public void onReset() {
        Intent intent = new Intent(activity, SendEmailActivity.class);
        intent.putExtra("box_intent_check_email", username);
        activity.startActivityForResult(intent, 400);
        onLoginStart();
    }

    /**
     * Signed in: the screen saves its account, then the main screen (or the confirm-login screen
     * for a challenge) opens with the launch extras and the login screen closes.
     */
    @Override
    public void onCancel() {
        PreferenceStore.getInstance().setIsGusetMode(false);
        if (listener != null) {
            listener.onLoginSuccess();
        }
        if (!TextUtils.isEmpty(challenge)) {
            Intent intent = new Intent(activity, ConfirmLoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("sid", sid);
            intent.putExtra("challenge", challenge);
            activity.startActivity(intent);
            activity.finish();
            return;
        }
        Bundle bundle = new Bundle();
        if (shareToBox) {
            bundle.putBoolean("box.intent.share.to.box", true);
            bundle.putStringArrayList("box.intent.share.to.box.paths", sharePaths);
        }
        if (!TextUtils.isEmpty(linkSave)) {
            bundle.putString("box_intent_link_save", linkSave);
            bundle.putString("box_intent_link_date", linkDate);
            bundle.putString("box_intent_link_persion", linkPerson);
            if (linkFilePassword != null) {
                bundle.putString("box_intent_link_file_password", linkFilePassword);
            }
            if (!TextUtils.isEmpty(linkToken)) {
                bundle.putString("box_intent_link_token", linkToken);
            }
        }
        if (!TextUtils.isEmpty(redirectUrl)) {
            bundle.putString("zoffice_redirect_url", redirectUrl);
        }
        if (!TextUtils.isEmpty(showMessage)) {
            bundle.putString("showMessage", showMessage);
        }
        if (openFolder != null) {
            bundle.putSerializable("OpenFolder", openFolder);
            bundle.putSerializable("location_folder", openFolder);
        }
        Navigator.openMain(activity, bundle);
        activity.finish();
    }

    /** The password has expired: PasswordDueActivity opens as request 800. */
    @Override
    public void onError(String token) {
        Intent intent = new Intent(activity, PasswordDueActivity.class);
        intent.putExtra("box_intent_auth_password_expired_token", token);
        activity.startActivityForResult(intent, 800);
        onLoginStart();
    }

    @Override
    public void onFinish() {
        if (listener != null) {
            listener.onFinishLogin();
        }
    }

    /** The app is out of date for the server: the attempt ends. */
    @Override
    public void onRetry() {
        if (listener != null) {
            listener.onRetry();
        }
    }
}
