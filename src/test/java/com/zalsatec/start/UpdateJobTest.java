/*
 * Drives the signed-in app through the settings tab's upgrade row against a test server whose data
 * lives in a temporary folder. The server's update config and the package file in its data folder
 * decide what the app is offered. Each test clicks the row and reads the texts of the top view.
 * The install request comes some time after "Upgrade now" is pressed, so the tests poll the main
 * looper for a started activity instead of asserting at once.
 */
package com.zalsatec.start;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import androidx.core.content.FileProvider;

import com.zalsatec.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;

/**
 * Update check from the settings tab's upgrade row: with the server offering the app's own
 * version (1.0) the app says it is the latest; offering a newer one, the dialog shows it and its
 * description, and "Upgrade now" downloads the server's package and hands it to the installer.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateJobTest {
	/**
	 * A fresh folder for each test holds the server's data, and JUnit deletes it afterwards, so
	 * config edits and package files never carry over into the next test.
	 */
	@Rule
	public TemporaryFolder data = new TemporaryFolder();
	private AppDriver app;

	@Before
	public void start() throws Exception {
		app = new AppDriver(0, data.getRoot());
	}

	@After
	public void stop() {
		// @After runs even when an assertion failed, so the app and its server are always shut
		// down.
		app.stop();
	}

	@Test
	public void upgradeRowSaysLatestThenInstallsTheNewerPackage() throws Exception {
		Activity main = app.signIn("demo", "demo1234");
		main.findViewById(R.id.radio_tab_fourth).performClick();
		// settle returns an activity, and the test keeps using that one in place of the activity
		// it had before.
		main = app.settle(main, 500);

		// the row is at the foot of the settings: scrolled to, as a user does
		View upgrade = main.findViewById(R.id.upgrade);
		// The rectangle is in the row's own coordinates, so (0, 0, width, height) asks for the
		// whole row to be brought on screen.
		upgrade.requestRectangleOnScreen(new Rect(0, 0, upgrade.getWidth(), upgrade.getHeight()), true);
		upgrade.performClick();
		main = app.settle(main, 1500);
		View latest = AppDriver.topView(main);
		// The message is the list of texts, so a failure shows what the dialog said instead.
		assertTrue(AppDriver.texts(latest).toString(), AppDriver.texts(latest).contains(main.getString(R.string.setting_latest_version)));
		// Dismissing the answer lets the next click open a fresh dialog.
		AppDriver.withText(latest, main.getString(R.string.ok)).performClick();

		// fluentPut returns the object, so one chain sets both fields on the server's live update
		// config, and 1.1 is now newer than the app's 1.0.
		app.server.config().getJSONObject("update").fluentPut("version", "1.1").put("description", "Faster uploads");
		byte[] apk = new byte[100000];
		// The fixed seed gives the same 100000 bytes on every run, so a failure can be repeated
		// exactly.
		new Random(7).nextBytes(apk);
		File pkg = new File(app.server.state().getDataDir(), "update/LenovoBox.apk");
		// A fresh data folder has no update directory, so it is created before writing.
		pkg.getParentFile().mkdirs();
		Files.write(pkg.toPath(), apk);
		upgrade.performClick();
		main = app.settle(main, 1500);
		View dialog = AppDriver.topView(main);
		List<String> texts = AppDriver.texts(dialog);
		assertTrue(texts.toString(), texts.contains("V1.1") && texts.contains("Faster uploads"));

		AppDriver.withText(dialog, main.getString(R.string.update_btn_upgrade_now)).performClick();
		Intent install = null;
		// This polls for up to 10 s. Each pass runs the work posted to the main looper, then takes
		// the next activity start that Robolectric recorded, and the sleep gives the download time
		// to progress.
		for (long end = System.currentTimeMillis() + 10000; install == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
			shadowOf(Looper.getMainLooper()).idle();
			install = shadowOf(main).getNextStartedActivity();
		}
		assertNotNull(install);
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The download is saved under the files dir with the version added to the name, so 1.1
		// gives upgrade/..._1.1.apk.
		File landed = new File(main.getFilesDir(), "upgrade/LenovoBox_1.1.apk");
		// The installer gets a content URI from the FileProvider whose authority is the package
		// name plus ".fileprovider", not a file path.
		assertEquals(FileProvider.getUriForFile(main, main.getPackageName() + ".fileprovider", landed), install.getData());
		assertArrayEquals(apk, Files.readAllBytes(landed.toPath()));
	}

	@Test
	public void packageFetchedWholeBeforeIsInstalled() throws Exception {
		Activity main = app.signIn("demo", "demo1234");
		main.findViewById(R.id.radio_tab_fourth).performClick();
		main = app.settle(main, 500);
		app.server.config().getJSONObject("update").put("version", "1.1");
		byte[] apk = new byte[5000];
		new Random(3).nextBytes(apk);
		File pkg = new File(app.server.state().getDataDir(), "update/LenovoBox.apk");
		pkg.getParentFile().mkdirs();
		Files.write(pkg.toPath(), apk);
		// an earlier download got every byte but stopped before the package was named
		File landed = new File(main.getFilesDir(), "upgrade/LenovoBox_1.1.apk");
		landed.getParentFile().mkdirs();
		// The leftover file is the final name plus ".tmp". The test only checks that the install
		// starts and that the final file holds the package's bytes.
		Files.write(new File(landed.getPath() + ".tmp").toPath(), apk);

		View upgrade = main.findViewById(R.id.upgrade);
		upgrade.requestRectangleOnScreen(new Rect(0, 0, upgrade.getWidth(), upgrade.getHeight()), true);
		upgrade.performClick();
		main = app.settle(main, 1500);
		AppDriver.withText(AppDriver.topView(main), main.getString(R.string.update_btn_upgrade_now)).performClick();
		Intent install = null;
		for (long end = System.currentTimeMillis() + 10000; install == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
			shadowOf(Looper.getMainLooper()).idle();
			install = shadowOf(main).getNextStartedActivity();
		}
		assertNotNull(install);
		assertArrayEquals(apk, Files.readAllBytes(landed.toPath()));
	}
}
