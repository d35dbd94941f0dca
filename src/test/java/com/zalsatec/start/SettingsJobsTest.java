package com.zalsatec.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.valdenex.logan.HistLoganActivity;
import com.valdenex.logan.LoganPaths;
import com.valdenex.logan.SettingLoganActivity;
import com.valdenex.logan.StartLoganActivity;
import com.zalsatec.AppContext;
import com.zalsatec.R;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.dialog.CustomDialog;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.controller.activity.AboutActivity;
import com.zalsatec.controller.activity.DynamicTokenActivity;
import com.zalsatec.controller.activity.ShareSpaceActivity;

import org.junit.Test;
import org.junit.experimental.categories.Category;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.zip.ZipFile;

/**
 * Dynamic token, and settings in the public build (the private-cloud one hides the shared
 * space and about rows): from the settings tab a member opens her shared space (a share list), the
 * about screen and through its logo the logs, which are packed into a zip, and finally logs out.
 */
@RunWith(RobolectricTestRunner.class)
@Category(PublicFlavor.class)
public class SettingsJobsTest {

	/** The token screen shows the user's current one-time code and the seconds left. */
	@Test
	public void dynamicTokenShowsTheCurrentCode() {
		ContextBase.userId = "1001";
		DynamicTokenActivity activity = Robolectric.buildActivity(DynamicTokenActivity.class).setup().get();
		String code = ((TextView) activity.findViewById(R.id.code_view)).getText().toString();
		assertTrue(code, code.matches("\\d{6,8}"));
		assertEquals(AppContext.getInstance().generateOTP(), code);
		String left = ((TextView) activity.findViewById(R.id.text_countdown)).getText().toString();
		int seconds = Integer.parseInt(left.replace(" s", ""));
		assertTrue(left, seconds >= 1 && seconds <= 30);
	}

	/** From the settings tab: shared space, about and its logs, logout. */
	@Test
	public void settingsTabLeadsToSharesAboutLogsAndLogout() throws Exception {
		AppDriver app = new AppDriver(0, Files.createTempDirectory("settings").toFile());
		try {
			Activity main = app.signIn("alice", "alice1234");
			main.findViewById(R.id.radio_tab_fourth).performClick();
			main = app.settle(main, 500);

			main.findViewById(R.id.share_space).performClick();
			Activity shares = app.settle(main, 1500);
			assertEquals(ShareSpaceActivity.class, shares.getClass());
			// a share list (nothing shared yet)
			assertTrue(AppDriver.texts(shares.getWindow().getDecorView()).contains(main.getString(R.string.text_emptyview_share)));

			main.findViewById(R.id.about).performClick();
			Activity about = app.settle(main, 500);
			assertEquals(AboutActivity.class, about.getClass());
			assertTrue(((TextView) about.findViewById(R.id.version)).getText().toString().startsWith("build "));
			about.findViewById(R.id.logo).performLongClick();
			Activity logs = app.settle(about, 500);
			assertEquals(StartLoganActivity.class, logs.getClass());
			logs.findViewById(R.id.getLog).performClick();
			Activity grab = app.settle(logs, 500);
			assertEquals(SettingLoganActivity.class, grab.getClass());
			grab.findViewById(R.id.start_grap_logan).performClick();
			Activity history = grab;
			for (long end = System.currentTimeMillis() + 10000; !(history instanceof HistLoganActivity) && System.currentTimeMillis() < end; ) {
				history = app.settle(history, 100);
			}
			assertEquals(HistLoganActivity.class, history.getClass());
			File[] zips = new File(LoganPaths.getZipDirPath(grab)).listFiles();
			assertNotNull(zips);
			assertEquals(1, zips.length);
			try (ZipFile zip = new ZipFile(zips[0])) {
				assertTrue(Collections.list(zip.entries()).stream().anyMatch(e -> e.getName().endsWith("SytemInfo")));
			}

			// logging out asks first; confirming opens the login screen marked as a logout
			main.findViewById(R.id.logoutbtn).performClick();
			((CustomDialog) ShadowDialog.getLatestDialog()).getPositiveButton().performClick();
			Intent login = shadowOf(main).getNextStartedActivity();
			assertTrue(login.getBooleanExtra("box_intent_logout", false));
			for (long end = System.currentTimeMillis() + 10000; !main.isFinishing() && System.currentTimeMillis() < end; ) {
				app.settle(main, 100);
			}
			assertTrue(main.isFinishing());
			assertFalse(ContextBase.isLogin);
			assertEquals("", PreferenceStore.getInstance().getSessionId());
		} finally {
			app.stop();
		}
	}
}
