package com.zalsatec.authmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.huawei.hms.ml.scan.HmsScan;
import com.zalsatec.authmodule.controller.publicauth.ConfirmLoginActivity;
import com.zalsatec.authmodule.controller.publicauth.InvalidQRCodeActivity;
import com.zalsatec.authmodule.login.LoginPresenter;
import com.zalsatec.baselibrary.AppConstants;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.start.AppDriver;

import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J6: a signed-in user confirms another device's QR login. The confirm screen tells the server
 * the code was scanned and sends the choice; an expired screen rescans, an unreadable code leads
 * to the invalid-code screen, whose scan again returns to the confirm screen. MainActivity (whose
 * scan opens the confirm screen) is still out of the build: the screen is started as the
 * invalid-code screen starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class QrLoginJobTest {
	private AppDriver driver;
	private JSONObject shown;

	@Before
	public void setUp() throws Exception {
		driver = new AppDriver(0, Files.createTempDirectory("auth-qr").toFile());
		driver.setServerAddress();
		ContextBase.userId = "";
		new LoginPresenter().login("demo", "demo1234", "");
		for (int i = 0; i < 100 && !"1001".equals(ContextBase.userId); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(30);
		}
		assertEquals("1001", ContextBase.userId);
		// the other device's login page shows this code
		shown = driver.server.state().openQrLogin();
	}

	@After
	public void tearDown() {
		driver.stop();
	}

	private Intent confirmScreen(String sid, String challenge) {
		return new Intent(RuntimeEnvironment.getApplication(), ConfirmLoginActivity.class)
				.putExtra("authType", AppConstants.modeEight).putExtra("sid", sid).putExtra("challenge", challenge);
	}

	private String stateAfter(Activity screen, String sid) throws Exception {
		driver.settle(screen, 600);
		return driver.server.state().qrLogin(sid).getString("state");
	}

	/** Delivers a scan result to the scan the screen started. */
	private static void scanned(Activity screen, String text) {
		Intent scan = shadowOf(screen).getNextStartedActivityForResult().intent;
		shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", new HmsScan(text)));
	}

	@Test
	public void scanNotifiesThenConfirmSignsTheOtherDeviceIn() throws Exception {
		String sid = shown.getString("tfa_sid");
		Activity confirm = driver.start(confirmScreen(sid, shown.getString("challenge")));
		assertEquals("scanned", stateAfter(confirm, sid));

		confirm.findViewById(R.id.confirm_login).performClick();
		assertTrue(confirm.isFinishing());
		assertEquals("confirmed", stateAfter(confirm, sid));
		assertEquals("1001", driver.server.state().qrLogin(sid).getString("user_id"));
	}

	@Test
	public void expiredScreenRescansPastAnInvalidCodeAndCancels() throws Exception {
		String sid = shown.getString("tfa_sid");
		Activity confirm = driver.start(confirmScreen(sid, shown.getString("challenge")));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppConstants.TIMEOUT_MS));
		assertEquals(View.GONE, confirm.findViewById(R.id.confirm_login).getVisibility());
		assertEquals(View.VISIBLE, confirm.findViewById(R.id.expired_code).getVisibility());

		confirm.findViewById(R.id.rescan).performClick();
		scanned(confirm, "not a login code");
		Intent next = shadowOf(confirm).getNextStartedActivity();
		assertEquals(InvalidQRCodeActivity.class.getName(), next.getComponent().getClassName());

		Activity invalid = driver.start(next);
		invalid.findViewById(R.id.scan_again).performClick();
		scanned(invalid, shown.toJSONString());
		Intent again = shadowOf(invalid).getNextStartedActivity();
		assertEquals(sid, again.getStringExtra("sid"));
		assertTrue(invalid.isFinishing());

		Activity rescanned = driver.start(again);
		rescanned.findViewById(R.id.cancel_login).performClick();
		assertEquals("canceled", stateAfter(rescanned, sid));
	}
}
