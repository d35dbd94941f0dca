package com.zalsatec.authmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.zalsatec.authmodule.controller.authReconfig.PublicBoxLoginActivity;
import com.zalsatec.authmodule.controller.privateauth.PrivateServerSettingsActivity;
import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.zalsatec.start.AppDriver;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * J2: the server settings screen takes the address a user types. A malformed address is refused
 * and the screen stays; the replacement server's address is stored, checked with the server and
 * leads on to the login.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerAddressJobTest {
	private AppDriver driver;

	@Before
	public void setUp() throws Exception {
		driver = new AppDriver(0, Files.createTempDirectory("auth-address").toFile());
	}

	@After
	public void tearDown() {
		driver.stop();
	}

	@Test
	public void typedAddressIsCheckedStoredAndLeadsToLogin() throws Exception {
		Activity settings = driver.start(new Intent(RuntimeEnvironment.getApplication(), PrivateServerSettingsActivity.class));
		EditText address = settings.findViewById(R.id.edt_service_Address_Att);

		address.setText("127.0.0.1 port " + driver.server.getPort());
		settings.onBackPressed();
		assertEquals(settings.getString(R.string.server_address_disconnected), ShadowToast.getTextOfLatestToast());
		assertEquals("", ServerConfig.getInstance().getMasterURI());

		address.setText(driver.server.getBaseUrl());
		settings.onBackPressed();
		Activity shown = driver.settle(settings, 2000);
		assertEquals(driver.server.getBaseUrl(), ServerConfig.getInstance().getMasterURI());
		assertTrue("login screen, got " + shown.getClass().getName(), shown instanceof PublicBoxLoginActivity);
	}
}
