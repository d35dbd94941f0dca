package com.zalsatec.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.EditText;

import java.io.File;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.zalsatec.R;
import com.zalsatec.authmodule.controller.authReconfig.PublicBoxLoginActivity;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.controller.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Session out: the server drops the signed-in session; the next call the files tab makes ends
 * in one round of offline-check and session-timeout broadcasts (not a flood), the files list says
 * the session is out, and its log-in button leads through the start to the login form again; once
 * logged in, the main screen comes back with the files list and no session-out panel over it. An
 * account bound to this device's pushes (an SMS code at login) is unbound at the session out.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionOutJobTest {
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

	@Test
	public void droppedSessionIsToldOnceAndLeadsBackToLogin() throws Exception {
		Files.write(new File(data.getRoot(), "files/ent/rules.txt").toPath(), "rules".getBytes());
		Activity main = app.signIn("demo", "demo1234");
		final int[] broadcasts = {0};
		IntentFilter filter = new IntentFilter("BOX_INTENT_OFFLINE_CHECK");
		filter.addAction("box.zalsatec.session.timeout");
		RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// a loop would send these without end: stop it here
				if (++broadcasts[0] > 10) {
					throw new AssertionError("broadcast flood: " + broadcasts[0]);
				}
			}
		}, filter);
		String session = PreferenceStore.getInstance().getSessionId();
		app.server.state().closeSession(session);

		main.findViewById(R.id.radio_tab_first).performClick();
		app.settle(main, 3000);
		assertTrue("broadcasts " + broadcasts[0], broadcasts[0] > 0 && broadcasts[0] <= 4);
		View sessionOut = AppDriver.withText(main.getWindow().getDecorView(), main.getString(R.string.text_sessionout_login));
		assertNotNull(AppDriver.texts(main.getWindow().getDecorView()).toString(), sessionOut);

		((View) sessionOut.getParent()).findViewById(R.id.btn_login).performClick();
		Activity form = app.settle(main, 2000);
		assertEquals(PublicBoxLoginActivity.class, form.getClass());
		assertEquals(main, app.logIn(form, "demo", "demo1234"));
		assertTrue(!PreferenceStore.getInstance().getSessionId().equals(session));
		// demo is an administrator: the files tab holds the company space alone
		assertEquals(View.GONE, main.findViewById(R.id.rel_guest_login_info).getVisibility());
		assertEquals(List.of("rules.txt"), new FilesTab(app, main, 1).names());
	}

	/** The accounts the push channel of this device delivers to (the push service keeps them on the device). */
	private static Set<String> pushAliases() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("cloud_push", Context.MODE_PRIVATE).getStringSet("aliases", new HashSet<String>());
	}

	@Test
	public void sessionOutStopsThePushesOfTheAccount() throws Exception {
		// an SMS code at login: the account is then bound to this device's pushes
		app.server.config().put("second_auth", true);
		app.server.config().put("second_auth_type", 1);
		Activity step = app.logIn(app.enterServerAddress(app.freshStart(), app.server.getBaseUrl()), "demo", "demo1234");
		step.findViewById(R.id.btn_resend).performClick();
		app.settle(step, 500);
		((EditText) step.findViewById(R.id.et_captcha)).setText(app.server.state().sentCode("13800000001"));
		for (int i = 0; i < 30 && !step.isFinishing(); i++) {
			app.settle(step, 100);
		}
		Activity main = app.until(app.back(step, 300), MainActivity.class, 3000);
		String account = ContextBase.userId;
		assertTrue(pushAliases() + " " + account, pushAliases().contains(account));

		app.server.state().closeSession(PreferenceStore.getInstance().getSessionId());
		main.findViewById(R.id.radio_tab_first).performClick();
		app.settle(main, 3000);
		View sessionOut = AppDriver.withText(main.getWindow().getDecorView(), main.getString(R.string.text_sessionout_login));
		((View) sessionOut.getParent()).findViewById(R.id.btn_login).performClick();
		app.settle(main, 2000);
		assertTrue(pushAliases().toString(), !pushAliases().contains(account));
	}
}
