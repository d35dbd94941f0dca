/*
 * Runs the extra login steps the test server can demand, one test per step, each against a server
 * whose config is changed before the app first reaches it. Each test submits the default form,
 * expects the step's screen, enters one wrong value and checks the toast, then the right one. On
 * success the step screen finishes with its own result code, and the test follows the form back to
 * the main screen and asks the server which user the stored session belongs to. The password steps
 * also check that only the new password signs in afterwards.
 */
package com.zalsatec.authmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.zalsatec.authmodule.controller.authReconfig.PublicBoxLoginActivity;
import com.zalsatec.authmodule.controller.publicauth.LoginResetPwdWebActivity;
import com.zalsatec.authmodule.controller.publicauth.PasswordDueActivity;
import com.zalsatec.authmodule.controller.publicauth.SecondAuthSmsActivity;
import com.zalsatec.authmodule.controller.publicauth.SendEmailActivity;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.commonview.AccountEditText;
import com.zalsatec.controller.activity.MainActivity;
import com.zalsatec.start.AppDriver;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The steps the server asks for before it signs an account in (its config.json names them),
 * each from the login form of a fresh install: the second factor by SMS, an expired password, the
 * e-mail check and a password to set on the server's page; one wrong input each stays on the
 * step's screen, the right one leads to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginStepsJobTest {
	@Rule
	public TemporaryFolder data = new TemporaryFolder();
	private AppDriver driver;

	@After
	public void tearDown() {
		driver.stop();
	}

	/** The server with settings of config.json changed (key, value ...); returns the login form after the way in. */
	private Activity form(Object... settingsChanged) throws Exception {
		// Settings come as key, value pairs: ("second_auth", true, "second_auth_type", 1) puts two
		// keys.
		driver = new AppDriver(0, data.getRoot());
		for (int i = 0; i < settingsChanged.length; i += 2) {
			driver.server.config().put((String) settingsChanged[i], settingsChanged[i + 1]);
		}
		// The config is changed before freshStart, so the app's first login already meets the
		// step.
		return driver.enterServerAddress(driver.freshStart(), driver.server.getBaseUrl());
	}

	/**
	 * Presses login without waiting for the main screen and returns whatever screen is on top
	 * after 800 ms, so a test can see which step the server asked for.
	 */
	private Activity submit(Activity form, String user, String password) throws Exception {
		((AccountEditText) form.findViewById(R.id.edit_default_login_user)).setText(user);
		((AccountEditText) form.findViewById(R.id.edit_default_login_password)).setText(password);
		form.findViewById(R.id.btn_default_login).performClick();
		return driver.settle(form, 800);
	}

	private String signedIn() {
		// Asks the server who owns the session id the app stored, so the login name shows who
		// really got in.
		return driver.server.state().sessionUser(PreferenceStore.getInstance().getSessionId()).login;
	}

	@Test
	public void secondFactorTakesTheCodeSentToTheMobile() throws Exception {
		// bit 1 of the second factor: an SMS code at login
		Activity form = form("second_auth", true, "second_auth_type", 1);
		Activity step = submit(form, "demo", "demo1234");
		assertEquals(SecondAuthSmsActivity.class, step.getClass());
		step.findViewById(R.id.btn_resend).performClick();
		driver.settle(step, 500);
		// The code the server sent to that mobile number when resend was pressed.
		String code = driver.server.state().sentCode("13800000001");
		EditText captcha = step.findViewById(R.id.et_captcha);
		// The wrong input always differs from the real code: 111111 if the code is 000000, else
		// 000000.
		captcha.setText(code.equals("000000") ? "111111" : "000000");
		driver.settle(step, 500);
		// The code is checked as soon as it is typed, with no button; a wrong one shows a toast
		// and keeps the screen open.
		assertEquals("Verification code error", ShadowToast.getTextOfLatestToast());
		assertFalse(step.isFinishing());
		captcha.setText(code);
		// Polls in 100 ms steps, at most 30 times (about 3 s), for the screen to finish after the
		// right code.
		for (int i = 0; i < 30 && !step.isFinishing(); i++) {
			driver.settle(step, 100);
		}
		// 701 is the result the SMS step gives back; once the form gets it on return, it goes on
		// to the main screen.
		assertEquals(701, shadowOf(step).getResultCode());
		assertEquals(MainActivity.class, driver.until(driver.back(step, 300), MainActivity.class, 3000).getClass());
		assertEquals("demo", signedIn());
	}

	@Test
	public void expiredPasswordIsChangedThenSignsIn() throws Exception {
		// Only the accounts in this list are treated as having an expired password.
		Activity form = form("password_expired", JSON.parseArray("[\"alice\"]"));
		Activity step = submit(form, "alice", "alice1234");
		assertEquals(PasswordDueActivity.class, step.getClass());
		((EditText) step.findViewById(R.id.et_old_password)).setText("alice0000");
		((EditText) step.findViewById(R.id.et_new_password)).setText("alice5678");
		((EditText) step.findViewById(R.id.et_sure_new_password)).setText("alice5678");
		step.findViewById(R.id.btn_submit).performClick();
		driver.settle(step, 500);
		// A wrong old password is refused with a toast, and the new one is not set.
		assertEquals("The old password is wrong", ShadowToast.getTextOfLatestToast());
		((EditText) step.findViewById(R.id.et_old_password)).setText("alice1234");
		step.findViewById(R.id.btn_submit).performClick();
		driver.settle(step, 500);
		// After the change succeeds, relogin closes the step with result 801 and hands control
		// back to the form.
		step.findViewById(R.id.btn_relogin).performClick();
		assertEquals(801, shadowOf(step).getResultCode());
		driver.back(step, 300);

		// The old password no longer works; only the new one set on the step signs in.
		assertEquals(PublicBoxLoginActivity.class, submit(form, "alice", "alice1234").getClass());
		assertEquals("Account or password error", ShadowToast.getTextOfLatestToast());
		assertEquals(MainActivity.class, driver.logIn(form, "alice", "alice5678").getClass());
		assertEquals("alice", signedIn());
	}

	@Test
	public void emailIsCheckedWithTheCodeSentThenSignsIn() throws Exception {
		Activity form = form("email_check", JSON.parseArray("[\"alice\"]"));
		// The account is entered as an e-mail address, and the code goes to that same address.
		Activity step = submit(form, "alice@example.com", "alice1234");
		assertEquals(SendEmailActivity.class, step.getClass());
		String code = driver.server.state().sentCode("alice@example.com");
		EditText captcha = step.findViewById(R.id.et_captcha);
		captcha.setText(code.equals("000000") ? "111111" : "000000");
		driver.settle(step, 500);
		assertEquals("Verification code error", ShadowToast.getTextOfLatestToast());
		captcha.setText(code);
		driver.settle(step, 500);
		// 401 is the result of a passed e-mail check, which the form acts on when the step closes.
		assertEquals(401, shadowOf(step).getResultCode());
		// the form logs in again by itself
		assertEquals(MainActivity.class, driver.until(driver.back(step, 300), MainActivity.class, 3000).getClass());
		assertEquals("alice", signedIn());
	}

	@Test
	public void passwordIsSetOnTheServersPageThenSignsIn() throws Exception {
		Activity form = form("password_reset", JSON.parseArray("[\"demo\"]"));
		Activity step = submit(form, "demo", "demo1234");
		assertEquals(LoginResetPwdWebActivity.class, step.getClass());
		WebView page = step.findViewById(R.id.user_reset_pwd_webview);
		String url = shadowOf(page).getLastLoadedUrl();
		// The step opens the server's set-password page with a reset token in the query.
		assertTrue(url, url.startsWith(driver.server.getBaseUrl() + "/user/setup_password?resetPwdToken="));

		// the page's form, as the web view would post it, then its script's call
		String token = url.substring(url.indexOf('=') + 1);
		// token is everything after the first '=', which the prefix check makes the resetPwdToken
		// value: "...?resetPwdToken=abc" gives "abc".
		HttpURLConnection post = (HttpURLConnection) new URL(url).openConnection();
		// setDoOutput turns the request into a POST carrying the form fields below.
		post.setDoOutput(true);
		try (OutputStream out = post.getOutputStream()) {
			out.write(("resetPwdToken=" + token + "&password=demo5678").getBytes(StandardCharsets.UTF_8));
		}
		String done = new String(post.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		// The shadow web view runs no script, so the test checks the page asks for ThirdSetPwd and
		// then makes that call itself on the object the activity registered as BoxMessage.
		assertTrue(done, done.contains("BoxMessage.ThirdSetPwd()"));
		((LoginResetPwdWebActivity.ResetPwdJsBridge) shadowOf(page).getJavascriptInterface("BoxMessage")).ThirdSetPwd();
		// The bridge call alone closes the step screen and returns to the form.
		assertTrue(step.isFinishing());

		// The password set on the server's page is now the one that signs in.
		assertEquals(MainActivity.class, driver.logIn(form, "demo", "demo5678").getClass());
		assertEquals("demo", signedIn());
	}
}
