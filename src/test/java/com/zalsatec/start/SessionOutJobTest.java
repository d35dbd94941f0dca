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

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import com.zalsatec.R;
import com.zalsatec.authmodule.controller.authReconfig.PublicBoxLoginActivity;
import com.zalsatec.baselibrary.util.common.PreferenceStore;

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
 * logged in, the main screen comes back with the files list and no session-out panel over it.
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
}
