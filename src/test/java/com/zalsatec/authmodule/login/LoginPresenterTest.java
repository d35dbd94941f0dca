package com.zalsatec.authmodule.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zalsatec.authmodule.auth.EmptyAuthCallback;
import com.zalsatec.basehttp.CoreTestApplication;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.ServerConfig;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import server.ReplacementServer;

/**
 * J3 at the presenter the login screens drive, against the replacement server at the address a
 * user sets: a refused password ends the attempt with the server's message and clears the typed
 * password; the right one saves the user and the session (signed in); the saved session then
 * enters again without a password.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApplication.class)
public class LoginPresenterTest {
	private ReplacementServer server;
	private final List<String> heard = new ArrayList<>();

	@Before
	public void setUp() throws Exception {
		File data = Files.createTempDirectory("auth-presenter").toFile();
		server = ReplacementServer.start(0, data, new File("stubs/server/users.txt"));
		ServerConfig.getInstance().setMasterURI(server.getBaseUrl());
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private LoginPresenter presenter() {
		LoginPresenter presenter = new LoginPresenter();
		presenter.setCallback(new EmptyAuthCallback() {
			@Override
			public void onLoginStart() {
				heard.add("ended");
			}

			@Override
			public void onLogout() {
				heard.add("clear password");
			}

			@Override
			public void onCancel() {
				heard.add("signed in");
			}
		});
		return presenter;
	}

	private void await(int events) throws InterruptedException {
		long end = System.currentTimeMillis() + 5000;
		while (heard.size() < events && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
	}

	@Test
	public void passwordThenSession() throws Exception {
		presenter().login("demo", "wrong", "");
		await(2);
		assertEquals(List.of("ended", "clear password"), heard);
		assertEquals("Account or password error", ShadowToast.getTextOfLatestToast());
		assertTrue(PreferenceStore.getInstance().getSessionId().isEmpty());

		heard.clear();
		presenter().login("demo", "demo1234", "");
		await(1);
		assertEquals(List.of("signed in"), heard);
		assertEquals("1001", ContextBase.userId);
		assertEquals("Demo User", PreferenceStore.getInstance().getUserName());
		assertEquals("demo", PreferenceStore.getInstance().getDomain());
		assertFalse(PreferenceStore.getInstance().getSessionId().isEmpty());

		heard.clear();
		presenter().loadUserInfo();
		await(1);
		assertEquals(List.of("signed in"), heard);
	}
}
