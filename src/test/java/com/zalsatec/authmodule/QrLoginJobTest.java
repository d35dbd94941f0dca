package com.zalsatec.authmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.huawei.hms.ml.scan.HmsScan;
import com.zalsatec.authmodule.controller.publicauth.ConfirmLoginActivity;
import com.zalsatec.authmodule.controller.publicauth.InvalidQRCodeActivity;
import com.zalsatec.baselibrary.AppConstants;
import com.zalsatec.qrcodescanner.dtr.zxing.activity.CaptureActivity;
import com.zalsatec.start.AppDriver;
import com.zalsatec.start.PublicFlavor;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/**
 * In the public build (the private-cloud one hides the home tab's scanner): a signed-in user
 * (the server's second factor offers QR login, bit 8) scans another device's login code from the
 * home tab's scanner: an unreadable code leads to the invalid-code screen; the login code opens the
 * confirm screen, which tells the server it was scanned, and Confirm signs the other device in as
 * this user.
 */
@RunWith(RobolectricTestRunner.class)
@Category(PublicFlavor.class)
public class QrLoginJobTest {
	@Rule
	public TemporaryFolder data = new TemporaryFolder();
	private AppDriver driver;

	@After
	public void tearDown() {
		driver.stop();
	}

	/** Taps the home tab's scanner and hands the scanner's result back with this text. */
	private Activity scan(Activity main, String text) throws Exception {
		main.findViewById(R.id.scanner).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return scanned(main, text);
	}

	/** The scanner the home tab opened hands its result back with this text. */
	private Activity scanned(Activity main, String text) throws Exception {
		ShadowActivity.IntentForResult scanner = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(CaptureActivity.class.getName(), scanner.intent.getComponent().getClassName());
		// the scanner is the camera's: its start is not followed here
		shadowOf(main).getNextStartedActivity();
		shadowOf(main).receiveResult(scanner.intent, Activity.RESULT_OK, new Intent().putExtra("scan_result", text));
		return driver.settle(main, 800);
	}

	@Test
	public void scannedCodeIsConfirmedForTheOtherDevice() throws Exception {
		driver = new AppDriver(0, data.getRoot());
		driver.server.config().put("second_auth", true);
		driver.server.config().put("second_auth_type", 8);
		Activity main = driver.signIn("demo", "demo1234");
		main.findViewById(R.id.radio_tab_second).performClick();
		driver.settle(main, 1000);

		// the first tap asks for the camera, and the user allows it
		main.findViewById(R.id.scanner).performClick();
		driver.allowPermissions(main, 0);
		assertEquals(InvalidQRCodeActivity.class, scanned(main, "not a login code").getClass());

		// the other device's login page shows this code
		JSONObject shown = driver.server.state().openQrLogin();
		String sid = shown.getString("tfa_sid");
		Activity confirm = scan(main, shown.toJSONString());
		assertEquals(ConfirmLoginActivity.class, confirm.getClass());
		assertEquals("scanned", driver.server.state().qrLogin(sid).getString("state"));
		confirm.findViewById(R.id.confirm_login).performClick();
		assertTrue(confirm.isFinishing());
		driver.settle(confirm, 600);
		assertEquals("confirmed", driver.server.state().qrLogin(sid).getString("state"));
		assertEquals("1001", driver.server.state().qrLogin(sid).getString("user_id"));

		// a code left on the confirm screen expires; the code scanned again from there is confirmed
		confirm = scan(main, driver.server.state().openQrLogin().toJSONString());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppConstants.TIMEOUT_MS));
		confirm.findViewById(R.id.rescan).performClick();
		ShadowActivity.IntentForResult camera = shadowOf(confirm).getNextStartedActivityForResult();
		JSONObject again = driver.server.state().openQrLogin();
		shadowOf(confirm).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", new HmsScan(again.toJSONString())));
		confirm.findViewById(R.id.confirm_login).performClick();
		driver.settle(confirm, 600);
		assertEquals("confirmed", driver.server.state().qrLogin(again.getString("tfa_sid")).getString("state"));
	}
}
