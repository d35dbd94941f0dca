package com.zalsatec.authmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.zalsatec.authmodule.controller.authReconfig.ThirdLoginActivity;
import com.zalsatec.authmodule.controller.publicauth.OauthLoginWebActivity;
import com.zalsatec.start.AppDriver;

import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * J5: third-party sign-in with the stand-in SDKs. WeWork is not installed, so its sign-in says so
 * and the screen stays; a type without an app of its own (OAuth) falls back to the web login page,
 * whose answer the screen waits for as request 605.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdLoginJobTest {
	private AppDriver driver;

	@Before
	public void setUp() throws Exception {
		driver = new AppDriver(0, Files.createTempDirectory("auth-third").toFile());
		driver.setServerAddress();
	}

	@After
	public void tearDown() {
		driver.stop();
	}

	private Activity signIn(String serviceType) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThirdLoginActivity.class)
				.putExtra("serviceType", serviceType).putExtra("loginTypeName", serviceType);
		return driver.start(intent);
	}

	@Test
	public void missingAppIsReportedAndOauthFallsBackToWebLogin() throws Exception {
		Activity wework = signIn("corp_wx");
		assertEquals(wework.getString(R.string.not_find_application), ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(wework).getNextStartedActivity());
		assertFalse(wework.isFinishing());

		Activity oauth = signIn("oauth2");
		shadowOf(Looper.getMainLooper()).idle();
		ShadowActivity.IntentForResult web = shadowOf(oauth).getNextStartedActivityForResult();
		assertEquals(OauthLoginWebActivity.class.getName(), web.intent.getComponent().getClassName());
		assertEquals(605, web.requestCode);
	}
}
