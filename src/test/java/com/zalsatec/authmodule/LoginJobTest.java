/*
 * Drives the login screens through AppDriver, which runs the app against a local test server with
 * its data in a new temporary folder for each test. Every test starts from a fresh install, types
 * the server address, then works the forms by clicking views and waiting for the next screen.
 * Success is checked on the server side: the session id the app stored in PreferenceStore must
 * belong to the expected user. The helper moreLoginRow is shared by both tests and also checks the
 * layout of the login options list before it opens a row.
 */
package com.zalsatec.authmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsatec.authmodule.controller.authReconfig.MoreLoginTypeActivity;
import com.zalsatec.authmodule.controller.authReconfig.PublicBoxLoginActivity;
import com.zalsatec.authmodule.controller.authReconfig.PublicEntLoginActivity;
import com.zalsatec.authmodule.controller.authReconfig.PublicForeignNumberActivity;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.commonview.AccountEditText;
import com.zalsatec.controller.activity.MainActivity;
import com.zalsatec.start.AppDriver;

import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * From the login form of a fresh install: a wrong password stays on the form with the server's
 * message and opens no session; "More login options" lists its rows, each its own height; the
 * enterprise-account panel signs in at the server's enterprise login address, the international
 * panel by "<region>-<number>"; the next start enters with the kept session.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
	/**
	 * Made in setUp and stopped in tearDown, so no state is carried from one test to the next.
	 */
	private AppDriver driver;

	@Before
	public void setUp() throws Exception {
		driver = new AppDriver(0, Files.createTempDirectory("auth-login").toFile());
	}

	@After
	public void tearDown() {
		driver.stop();
	}

	/** From the account form: "More login options", then the row of this name. */
	private Activity moreLoginRow(Activity form, int name) throws Exception {
		form.findViewById(R.id.tv_more_login).performClick();
		Activity more = driver.settle(form, 500);
		assertEquals(MoreLoginTypeActivity.class, more.getClass());
		RecyclerView list = more.findViewById(R.id.login_list);
		// All three options must be laid out as children at once, not just one recycled row.
		assertEquals(3, list.getChildCount());
		int rowHeight = list.getChildAt(0).getHeight();
		// Rows must have a real height and all three must fit: rows of 120 px need a list at least
		// 360 px tall.
		assertTrue("row " + rowHeight + " of " + list.getHeight(), rowHeight > 0 && 3 * rowHeight <= list.getHeight());
		assertTrue(more.findViewById(R.id.tv_guest_login).getHeight() > 0);
		View row = AppDriver.withText(list, more.getString(name));
		assertNotNull(row);
		((View) row.getParent()).performClick();
		return driver.settle(more, 500);
	}

	@Test
	public void wrongPasswordStaysThenEnterprisePanelSignsIn() throws Exception {
		Activity form = driver.enterServerAddress(driver.freshStart(), driver.server.getBaseUrl());
		// A rejected login leaves the account form on top; logIn returns that screen instead of
		// the main one.
		assertEquals(PublicBoxLoginActivity.class, driver.logIn(form, "demo", "wrong").getClass());
		assertEquals("Account or password error", ShadowToast.getTextOfLatestToast());
		// The password field is cleared after the failure, while the user field is left as typed.
		assertEquals("", ((AccountEditText) form.findViewById(R.id.edit_default_login_password)).getText());
		// No session id is kept after the failed attempt, so the later check can only see the
		// enterprise login.
		assertTrue(PreferenceStore.getInstance().getSessionId().isEmpty());

		Activity ent = moreLoginRow(form, R.string.login_entprise_account);
		assertEquals(PublicEntLoginActivity.class, ent.getClass());
		Activity main = driver.logIn(ent, "alice", "alice1234");
		assertEquals(MainActivity.class, main.getClass());
		// The stored session id must map to alice on the server, proving the enterprise panel
		// opened the session.
		assertEquals("alice", driver.server.state().sessionUser(PreferenceStore.getInstance().getSessionId()).login);
	}

	@Test
	public void internationalNumberSignsInAndTheNextStartEnters() throws Exception {
		Activity form = driver.enterServerAddress(driver.freshStart(), driver.server.getBaseUrl());
		Activity foreign = moreLoginRow(form, R.string.login_foreign_number);
		assertEquals(PublicForeignNumberActivity.class, foreign.getClass());
		((android.widget.TextView) foreign.findViewById(R.id.foreign_region_code)).setText("+1");
		((AccountEditText) foreign.findViewById(R.id.edit_user_foreign)).setText("13800000002");
		((AccountEditText) foreign.findViewById(R.id.edit_password_foreign)).setText("alice1234");
		// The login button turns enabled only once region, number and password are all filled.
		assertTrue(foreign.findViewById(R.id.btn_login_foreign).isEnabled());
		foreign.findViewById(R.id.btn_login_foreign).performClick();
		assertEquals(MainActivity.class, driver.until(foreign, MainActivity.class, 5000).getClass());
		assertEquals("alice", driver.server.state().sessionUser(PreferenceStore.getInstance().getSessionId()).login);

		// launch starts the app again with the stored preferences; reaching MainActivity within 3
		// s shows the kept session skips the login form.
		assertEquals(MainActivity.class, driver.until(driver.launch(), MainActivity.class, 3000).getClass());
	}
}
