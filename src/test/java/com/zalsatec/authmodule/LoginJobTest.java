package com.zalsatec.authmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import com.zalsatec.authmodule.controller.authReconfig.PublicBoxLoginActivity;
import com.zalsatec.authmodule.controller.publicauth.Auth_PublicActivity;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.controller.activity.MainActivity;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.commonview.AccountEditText;
import com.zalsatec.start.AppDriver;

import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * J3: the login against the replacement server. Auth_PublicActivity hands a first start to the
 * default login (account and password), whose login button signs in and opens the main screen;
 * a wrong password stays on the form with the server's message; a saved session enters again.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
	private AppDriver driver;

	@Before
	public void setUp() throws Exception {
		driver = new AppDriver(0, Files.createTempDirectory("auth-login").toFile());
		driver.setServerAddress();
	}

	@After
	public void tearDown() {
		driver.stop();
	}

	/** Runs the app, following the screens it opens, until the main screen (MainActivity) shows. */
	static boolean untilMain(AppDriver driver, Activity current, long waitMillis) throws Exception {
		long end = System.currentTimeMillis() + waitMillis;
		while (System.currentTimeMillis() < end && !(current instanceof MainActivity)) {
			current = driver.settle(current, 100);
		}
		return current instanceof MainActivity;
	}

	private Activity loginForm() throws Exception {
		Activity shown = driver.settle(driver.start(new Intent(RuntimeEnvironment.getApplication(), Auth_PublicActivity.class)), 1000);
		assertTrue("default login screen, got " + shown.getClass().getName(), shown instanceof PublicBoxLoginActivity);
		return shown;
	}

	private static void type(Activity form, String user, String password) {
		((AccountEditText) form.findViewById(R.id.edit_default_login_user)).setText(user);
		((AccountEditText) form.findViewById(R.id.edit_default_login_password)).setText(password);
		Button login = form.findViewById(R.id.btn_default_login);
		assertTrue(login.isEnabled());
		login.performClick();
	}

	@Test
	public void accountAndPasswordReachMainThenSessionEntersAgain() throws Exception {
		Activity form = loginForm();
		type(form, "demo", "demo1234");
		assertTrue("the login hands over to the main screen", untilMain(driver, form, 3000));
		assertEquals("1001", ContextBase.userId);
		assertEquals("demo", PreferenceStore.getInstance().getDomain());
		assertFalse(PreferenceStore.getInstance().getSessionId().isEmpty());

		// the next start of the app checks the saved session (account/getsess) and enters
		Intent appStart = new Intent(RuntimeEnvironment.getApplication(), Auth_PublicActivity.class).putExtra("box_intent_app_start", true);
		Activity again = driver.start(appStart);
		assertTrue("the saved session hands over to the main screen", untilMain(driver, again, 3000));
	}

	@Test
	public void wrongPasswordStaysOnFormWithServerMessage() throws Exception {
		Activity form = loginForm();
		type(form, "demo", "wrong");
		Activity shown = driver.settle(form, 1500);
		assertTrue(shown instanceof PublicBoxLoginActivity);
		assertFalse(form.isFinishing());
		assertEquals("Account or password error", ShadowToast.getTextOfLatestToast());
		assertEquals("", ((AccountEditText) form.findViewById(R.id.edit_default_login_password)).getText());
		assertTrue(PreferenceStore.getInstance().getSessionId().isEmpty());
	}
}
