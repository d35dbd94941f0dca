package com.zalsatec.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.zalsatec.R;
import com.zalsatec.controller.activity.DynamicTokenActivity;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A signed-in user gets the push that asks for the dynamic code (a login elsewhere waits for
 * it); tapping its notice opens the token screen: a six-digit time code (RFC 6238, 30 s) of the
 * user's key and the seconds it has left. (The settings row to it is hidden in the private-cloud
 * build, SettingsFragment.initViewShowprivate60.)
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicTokenJobTest {
	@Rule
	public TemporaryFolder data = new TemporaryFolder();
	private AppDriver app;

	@Before
	public void start() throws Exception {
		app = new AppDriver(0, data.getRoot());
	}

	@After
	public void stop() {
		app.stop();
	}

	/** The codes of the time steps around now for the key, as an authenticator computes them. */
	private static List<String> codesAround(byte[] key) throws Exception {
		List<String> codes = new ArrayList<>();
		long step = System.currentTimeMillis() / 1000 / 30;
		for (long s = step - 1; s <= step + 1; s++) {
			Mac mac = Mac.getInstance("HmacSHA1");
			mac.init(new SecretKeySpec(key, "HmacSHA1"));
			byte[] h = mac.doFinal(ByteBuffer.allocate(8).putLong(s).array());
			int o = h[h.length - 1] & 0xf;
			int bin = ((h[o] & 0x7f) << 24) | ((h[o + 1] & 0xff) << 16) | ((h[o + 2] & 0xff) << 8) | (h[o + 3] & 0xff);
			codes.add(String.format("%06d", bin % 1000000));
		}
		return codes;
	}

	@Test
	public void pushedRequestOpensTheUsersTimeCode() throws Exception {
		Activity main = app.signIn("alice", "alice1234");
		// the push channel delivers the server's request for the dynamic code of user 1002
		Context context = RuntimeEnvironment.getApplication();
		context.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_PUSH).setPackage(context.getPackageName()).putExtra("kind", "text")
				.putExtra("content", "{\"action\":\"dynamic_code\",\"uid\":\"1002\"}"));
		app.settle(main, 300);
		NotificationManager notices = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		List<Notification> shown = shadowOf(notices).getAllNotifications();
		assertEquals(1, shown.size());
		assertEquals(context.getString(R.string.dynamic_code_confirm), shadowOf(shown.get(0)).getContentTitle().toString());
		shown.get(0).contentIntent.send();
		Activity token = app.settle(main, 500);
		assertEquals(DynamicTokenActivity.class, token.getClass());
		String code = ((TextView) token.findViewById(R.id.code_view)).getText().toString();
		// the key the app derives for user 1002 (ContextBase.generateOTP)
		assertTrue(code, codesAround("YOUR_OTP_KEY_1002".getBytes(StandardCharsets.UTF_8)).contains(code));
		assertTrue(((TextView) token.findViewById(R.id.text_countdown)).getText().toString().endsWith(" s"));
	}
}
