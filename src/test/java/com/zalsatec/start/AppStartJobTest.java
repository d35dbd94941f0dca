package com.zalsatec.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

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

/**
 * J1 launch from the manifest's launcher: the first start asks for the agreement and then shows
 * the login screen; with a session kept, the main screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartJobTest {
	@Rule
	public TemporaryFolder data = new TemporaryFolder();
	private AppDriver app;

	@Before
	public void start() throws Exception {
		app = new AppDriver(0, data.getRoot());
		app.setServerAddress();
	}

	@After
	public void stop() {
		app.stop();
	}

	private static View withText(View root, String text) {
		if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
			return root;
		}
		if (root instanceof android.view.ViewGroup) {
			android.view.ViewGroup group = (android.view.ViewGroup) root;
			for (int i = 0; i < group.getChildCount(); i++) {
				View found = withText(group.getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	@Test
	public void firstStartAsksForTheAgreementThenShowsLogin() throws Exception {
		PreferenceStore.getInstance().setIsFirstInstall(true);
		ContextBase.isLogin = false;
		Activity start = app.launch();
		View accept = withText(AppDriver.topView(start), start.getString(R.string.start_agreement_accept));
		assertNotNull("no agreement dialog", accept);
		accept.performClick();
		Activity shown = app.settle(start, 3000);
		assertFalse(PreferenceStore.getInstance().isFirstInstall());
		// the login entry (Auth_PublicActivity) hands over to the default account-and-password screen
		assertEquals(PublicBoxLoginActivity.class, shown.getClass());
	}

	@Test
	public void keptSessionOpensTheMainScreen() throws Exception {
		PreferenceStore.getInstance().setIsFirstInstall(false);
		app.login("demo", "demo1234");
		ContextBase.isLogin = true;
		Activity shown = app.settle(app.launch(), 3000);
		assertEquals(MainActivity.class, shown.getClass());
	}
}
