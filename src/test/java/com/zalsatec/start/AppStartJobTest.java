package com.zalsatec.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zalsatec.R;
import com.zalsatec.authmodule.controller.privateauth.ErweimaActivity;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.controller.activity.AppStart;
import com.zalsatec.controller.activity.MainActivity;
import com.zalsatec.controller.activity.ShowLinkActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Launch from the manifest's launcher on a fresh install: the agreement offers Exit, which
 * ends the start, and acceptance, which goes on to the server entry with no address set; after
 * the way in the next start opens the main screen, and a link handed to the app (the VIEW intent
 * the system builds) opens in it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartJobTest {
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
	public void agreementExitsOrLeadsInThenStartsAndLinksOpenTheMainScreen() throws Exception {
		Activity start = app.launch();
		View exit = AppDriver.withText(AppDriver.topView(start), start.getString(R.string.exit));
		assertNotNull("no exit button: " + AppDriver.texts(AppDriver.topView(start)), exit);
		exit.performClick();
		assertTrue(start.isFinishing());
		assertTrue(PreferenceStore.getInstance().isFirstInstall());

		// accepted: no server address yet, so the server entry shows
		Activity entry = app.freshStart();
		assertEquals(ErweimaActivity.class, entry.getClass());
		Activity main = app.logIn(app.enterServerAddress(entry, app.server.getBaseUrl()), "alice", "alice1234");
		assertEquals(MainActivity.class, main.getClass());
		// back on the home tab: the exit hint, then the app ends
		main.onBackPressed();
		main.onBackPressed();
		assertTrue(main.isFinishing());

		assertEquals(MainActivity.class, app.settle(app.launch(), 2000).getClass());

		String link = app.server.getBaseUrl() + "/link/abc";
		Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("com.valdenex.filez://open?linkurl=" + Uri.encode(link) + "&sharePerson=demo"));
		view.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		Intent resolved = new Intent(view).setComponent(RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(view, 0).activityInfo.getComponentName());
		assertEquals(AppStart.class.getName(), resolved.getComponent().getClassName());
		Activity shown = app.until(app.start(resolved), ShowLinkActivity.class, 3000);
		assertEquals(ShowLinkActivity.class, shown.getClass());
		assertEquals(link, shown.getIntent().getStringExtra("box_intent_link_save"));
	}
}
