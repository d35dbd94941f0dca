package com.zalsatec.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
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
import com.zalsatec.controller.activity.MainActivity;
import com.zalsatec.sdklibrary.network.SessionHelper;
import com.zalsatec.controller.activity.AboutActivity;
import com.zalsatec.controller.activity.DynamicTokenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipFile;

/**
 * J8 dynamic token and J14 about / logs, through the app's own screens (application AppContext).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

	/** J8: the token screen shows the user's current one-time code and the seconds left. */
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

	/**
	 * J14: a long press on the about screen's logo opens log management; grabbing the logs packs
	 * them with the device facts into a zip and shows the history.
	 */
	@Test
	public void aboutLogoLeadsToAPackedLogArchive() throws Exception {
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		assertTrue(((TextView) about.findViewById(R.id.version)).getText().toString().startsWith("build "));
		about.findViewById(R.id.logo).performLongClick();
		Intent next = shadowOf(about).getNextStartedActivity();
		assertEquals(StartLoganActivity.class.getName(), next.getComponent().getClassName());

		StartLoganActivity start = Robolectric.buildActivity(StartLoganActivity.class, next).setup().get();
		start.findViewById(R.id.getLog).performClick();
		next = shadowOf(start).getNextStartedActivity();
		assertEquals(SettingLoganActivity.class.getName(), next.getComponent().getClassName());

		SettingLoganActivity setting = Robolectric.buildActivity(SettingLoganActivity.class, next).setup().get();
		setting.findViewById(R.id.start_grap_logan).performClick();
		Intent history = null;
		long end = System.currentTimeMillis() + 10000;
		while (history == null && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			history = shadowOf(setting).getNextStartedActivity();
			Thread.sleep(20);
		}
		assertNotNull("the history screen was not opened", history);
		assertEquals(HistLoganActivity.class.getName(), history.getComponent().getClassName());

		File[] zips = new File(LoganPaths.getZipDirPath(setting)).listFiles();
		assertNotNull(zips);
		assertEquals(1, zips.length);
		try (ZipFile zip = new ZipFile(zips[0])) {
			List<String> names = Collections.list(zip.entries()).stream().map(e -> e.getName()).collect(java.util.stream.Collectors.toList());
			assertTrue(names.toString(), names.stream().anyMatch(n -> n.endsWith("SytemInfo")));
		}
	}

	/**
	 * J14: logging out from the settings tab of the main screen asks first; confirming opens the
	 * login screen marked as a logout, forgets the session and closes the main screen.
	 */
	@Test
	public void logoutFromTheSettingsTabForgetsTheSession() throws Exception {
		AppDriver app = new AppDriver(0, java.nio.file.Files.createTempDirectory("settings").toFile());
		try {
			app.setServerAddress();
			PreferenceStore.getInstance().setIsFirstInstall(false);
			app.login("demo", "demo1234");
			PreferenceStore.getInstance().setSessionId(SessionHelper.getSessionId());
			ContextBase.isLogin = true;
			Activity main = app.settle(app.launch(), 2000);
			assertEquals(MainActivity.class, main.getClass());
			main.findViewById(R.id.radio_tab_fourth).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			main.findViewById(R.id.logoutbtn).performClick();
			((CustomDialog) ShadowDialog.getLatestDialog()).getPositiveButton().performClick();

			Intent login = shadowOf(main).getNextStartedActivity();
			assertTrue(login.getBooleanExtra("box_intent_logout", false));
			long end = System.currentTimeMillis() + 10000;
			while (!main.isFinishing() && System.currentTimeMillis() < end) {
				shadowOf(Looper.getMainLooper()).idle();
				Thread.sleep(20);
			}
			assertTrue(main.isFinishing());
			assertFalse(ContextBase.isLogin);
			assertEquals("", PreferenceStore.getInstance().getSessionId());
		} finally {
			app.stop();
		}
	}
}
