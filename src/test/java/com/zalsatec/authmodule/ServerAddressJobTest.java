/*
 * Runs one fresh install through the server-address setup using an AppDriver made in setUp and
 * stopped in tearDown. The driver owns the test server, so the test types that server's own URL to
 * get a valid address. It first enters a badly formed address and checks the refusal, then enters
 * the server's base URL and checks that it is stored and that the next screen appears.
 */
package com.zalsatec.authmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.zalsatec.authmodule.controller.authReconfig.PublicBoxLoginActivity;
import com.zalsatec.authmodule.controller.privateauth.ErweimaActivity;
import com.zalsatec.authmodule.controller.privateauth.PrivateServerSettingsActivity;
import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.zalsatec.start.AppDriver;

import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * On a fresh install: the server entry (no address yet) leads to the settings screen, which
 * refuses a malformed address and stays; the replacement server's address is stored, checked with
 * the server and leads on to the login form.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerAddressJobTest {
	private AppDriver driver;

	@Before
	public void setUp() throws Exception {
		// Each run creates a new temporary directory and hands it to the driver, so no address
		// from an earlier run is there to skip the setup.
		driver = new AppDriver(0, Files.createTempDirectory("auth-address").toFile());
	}

	@After
	public void tearDown() {
		// @After runs even when an assertion has thrown, so the driver is stopped after a failed
		// run too.
		driver.stop();
	}

	@Test
	public void typedAddressIsCheckedStoredAndLeadsToLogin() throws Exception {
		Activity entry = driver.freshStart();
		assertTrue("server entry, got " + entry.getClass().getName(), entry instanceof ErweimaActivity);
		entry.findViewById(R.id.manual_operation).performClick();
		Activity settings = driver.settle(entry, 500);
		assertTrue(settings instanceof PrivateServerSettingsActivity);
		EditText address = settings.findViewById(R.id.edt_service_Address_Att);

		// This text has the host and port but is not written as a URL, so the back tap must be
		// refused.
		address.setText("127.0.0.1 port " + driver.server.getPort());
		settings.findViewById(R.id.back).performClick();
		assertEquals(settings.getString(R.string.server_address_disconnected), ShadowToast.getTextOfLatestToast());
		// An empty master URI shows that nothing from the refused entry was stored.
		assertEquals("", ServerConfig.getInstance().getMasterURI());
		// Settling returns the same screen, so no other screen opened within 500 ms.
		assertEquals(settings, driver.settle(settings, 500));

		address.setText(driver.server.getBaseUrl());
		settings.findViewById(R.id.back).performClick();
		// The wait is longer here because the address is checked with the server before the login
		// form opens.
		Activity shown = driver.settle(settings, 2000);
		assertEquals(driver.server.getBaseUrl(), ServerConfig.getInstance().getMasterURI());
		assertTrue("login screen, got " + shown.getClass().getName(), shown instanceof PublicBoxLoginActivity);
	}
}
