package com.zalsatec.authmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.zalsatec.authmodule.controller.authReconfig.PublicFastLoginActivity;
import com.zalsatec.authmodule.controller.publicauth.SendSmsActivity;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.commonview.AccountEditText;
import com.zalsatec.start.AppDriver;

import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * J4: the mobile-number login. The fast login screen asks the server to text a code and opens the
 * code screen; a wrong code stays there with the server's message, the code the server sent signs
 * in and the login screen hands over to the main screen (MainActivity is still out of the build,
 * so the hand-over ends at the login screen finishing).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN") // a mainland number: the screen offers +86 outside English
public class SmsLoginJobTest {
	private static final String MOBILE = "13800000001";
	private AppDriver driver;

	@Before
	public void setUp() throws Exception {
		driver = new AppDriver(0, Files.createTempDirectory("auth-sms").toFile());
		driver.setServerAddress();
		ContextBase.userId = "";
	}

	@After
	public void tearDown() {
		driver.stop();
	}

	@Test
	public void textedCodeSignsInAndWrongCodeIsRefused() throws Exception {
		Activity fast = driver.start(new Intent(RuntimeEnvironment.getApplication(), PublicFastLoginActivity.class));
		((AccountEditText) fast.findViewById(R.id.edit_phone)).setText(MOBILE);
		fast.findViewById(R.id.btn_login_fastauth).performClick();
		Activity sms = driver.settle(fast, 800);
		assertTrue("code screen, got " + sms.getClass().getName(), sms instanceof SendSmsActivity);
		String code = driver.server.state().sentCode(MOBILE);

		EditText captcha = sms.findViewById(R.id.et_captcha);
		captcha.setText(code.equals("000000") ? "111111" : "000000");
		driver.settle(sms, 800);
		assertEquals("Verification code error", ShadowToast.getTextOfLatestToast());
		assertFalse(sms.isFinishing());

		captcha.setText(code);
		for (int i = 0; i < 40 && !sms.isFinishing(); i++) {
			driver.settle(sms, 100);
		}
		assertEquals(501, shadowOf(sms).getResultCode());
		assertEquals("1001", ContextBase.userId);

		shadowOf(fast).receiveResult(new Intent(fast, SendSmsActivity.class), 501, null);
		driver.settle(fast, 300);
		assertTrue(fast.isFinishing());
	}
}
