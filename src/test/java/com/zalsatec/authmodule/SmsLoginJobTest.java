/*
 * Drives the SMS login from a fresh install's login form to the main screen through AppDriver.
 * Each code is read from the server's outbox with sentCode(MOBILE), so the test never has to know
 * a code in advance. The driver is made new for each test and stopped after it.
 */
package com.zalsatec.authmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.zalsatec.authmodule.controller.authReconfig.PublicFastLoginActivity;
import com.zalsatec.authmodule.controller.publicauth.SendSmsActivity;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.commonview.AccountEditText;
import com.zalsatec.controller.activity.MainActivity;
import com.zalsatec.start.AppDriver;

import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The mobile-number login from the login form of a fresh install: "More login options", SMS
 * login, the number typed with its region enables the button, the server texts a code (its
 * outbox); five wrong codes use up the tries, a new code resets them, and the code sent signs in.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsLoginJobTest {
	/**
	 * This is the number as the server's outbox keys it: the region "+1-" joined to the digits
	 * typed into the phone field below.
	 */
	private static final String MOBILE = "+1-13800000002";
	private AppDriver driver;

	@Before
	public void setUp() throws Exception {
		driver = new AppDriver(0, Files.createTempDirectory("auth-sms").toFile());
	}

	@After
	public void tearDown() {
		driver.stop();
	}

	@Test
	public void fiveWrongCodesUseUpTheTriesAndTheCodeSentSignsIn() throws Exception {
		Activity form = driver.enterServerAddress(driver.freshStart(), driver.server.getBaseUrl());
		form.findViewById(R.id.tv_more_login).performClick();
		Activity more = driver.settle(form, 500);
		// withText finds the view showing the fast-login label, and its parent row is the one
		// clicked.
		View row = AppDriver.withText(more.findViewById(R.id.login_list), more.getString(R.string.login_type_fast));
		((View) row.getParent()).performClick();
		Activity fast = driver.settle(more, 500);
		assertEquals(PublicFastLoginActivity.class, fast.getClass());
		View send = fast.findViewById(R.id.btn_login_fastauth);
		((AccountEditText) fast.findViewById(R.id.edit_phone)).setText("13800000002");
		assertTrue("the region shown is +1 in English", send.isEnabled());
		send.performClick();
		Activity sms = driver.settle(fast, 800);
		assertTrue("code screen, got " + sms.getClass().getName(), sms instanceof SendSmsActivity);
		String code = driver.server.state().sentCode(MOBILE);
		assertNotNull(code);

		EditText captcha = sms.findViewById(R.id.et_captcha);
		// The wrong code is "000000" unless the real code is exactly that, in which case it is
		// "111111", so it can never match.
		String wrong = code.equals("000000") ? "111111" : "000000";
		for (int i = 0; i < 5; i++) {
			// Each entry goes in as five digits and then six, as a user's typing grows the field.
			captcha.setText(wrong.substring(0, 5));
			captcha.setText(wrong);
			driver.settle(sms, 400);
			assertEquals("Verification code error", ShadowToast.getTextOfLatestToast());
		}
		// After five misses even the right code is refused with the maximum-errors toast, and the
		// screen stays open.
		captcha.setText(code.substring(0, 5));
		captcha.setText(code);
		driver.settle(sms, 400);
		assertEquals(sms.getString(R.string.number_errors_maximum), ShadowToast.getTextOfLatestToast());
		assertFalse(sms.isFinishing());

		// resend unlocks once its countdown, a minute on a timer thread, has run out
		View resend = sms.findViewById(R.id.btn_resend);
		// The loop waits on the wall clock for up to 75 s, settling 500 ms per pass, and stops as
		// soon as resend is enabled.
		for (long end = System.currentTimeMillis() + 75000; !resend.isEnabled() && System.currentTimeMillis() < end; ) {
			driver.settle(sms, 500);
		}
		resend.performClick();
		driver.settle(sms, 400);
		// The outbox now holds the new code, which resets the tries.
		String again = driver.server.state().sentCode(MOBILE);
		captcha.setText(again);
		// The loop allows up to 40 settles of 100 ms, about 4 s, for the code screen to finish
		// after signing in.
		for (int i = 0; i < 40 && !sms.isFinishing(); i++) {
			driver.settle(sms, 100);
		}
		assertTrue(sms.isFinishing());
		Activity main = driver.until(driver.back(sms, 300), MainActivity.class, 3000);
		assertEquals(MainActivity.class, main.getClass());
		// The locally stored session id must belong to "alice", the user who owns MOBILE on the
		// server.
		assertEquals("alice", driver.server.state().sessionUser(PreferenceStore.getInstance().getSessionId()).login);
	}
}
