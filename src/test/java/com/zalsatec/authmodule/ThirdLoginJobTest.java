package com.zalsatec.authmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zalsatec.authmodule.controller.publicauth.Auth_PublicActivity;
import com.zalsatec.authmodule.controller.publicauth.OauthLoginWebActivity;
import com.zalsatec.authmodule.controller.publicauth.ThirdLoginWebActivity;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.dialog.CustomDialog;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.controller.activity.MainActivity;
import com.zalsatec.controller.activity.ThirdBindingActivity;
import com.zalsatec.start.AppDriver;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A returning user whose session the server dropped starts the app again and meets the login
 * screen with its "More" menu, which lists the server's third-party sign-ins (config.json "sso")
 * over the other entries. WeWork is not installed, so its sign-in says so; the company's OAuth
 * sign-in opens the server's page in the web view, whose signed-in answer leads to the main screen.
 * Account binding: the WeChat account the server holds for a user shows on the binding screen,
 * and unbinding it there drops it on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdLoginJobTest {
	@Rule
	public TemporaryFolder data = new TemporaryFolder();
	private AppDriver driver;

	@After
	public void tearDown() {
		driver.stop();
	}

	/** The page's form, posted as the web view would; returns the page answered. */
	private static String post(String url, String form) throws Exception {
		HttpURLConnection post = (HttpURLConnection) new URL(url).openConnection();
		post.setDoOutput(true);
		try (OutputStream out = post.getOutputStream()) {
			out.write(form.getBytes(StandardCharsets.UTF_8));
		}
		return new String(post.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
	}

	@Test
	public void weWorkIsMissingAndOauthPageSignsIn() throws Exception {
		driver = new AppDriver(0, data.getRoot());
		driver.server.config().put("sso", JSON.parseArray("[{\"name\":\"Company sign-in\",\"serviceType\":\"oauth2\",\"url\":\"/oauth/authorize\"},"
				+ "{\"name\":\"WeWork\",\"serviceType\":\"corp_wx\"}]"));
		driver.signIn("demo", "demo1234");
		driver.server.state().closeSession(PreferenceStore.getInstance().getSessionId());
		// the app starts again in a new process
		ContextBase.isLogin = false;
		PreferenceStore.getInstance().setIsExitAppWhenFinishMain(false);
		Activity login = driver.settle(driver.launch(), 3000);
		assertEquals(Auth_PublicActivity.class, login.getClass());

		login.findViewById(R.id.tv_operation_more).performClick();
		driver.settle(login, 500);
		ListView menu = login.findViewById(R.id.listview_operation_more);
		assertTrue("menu rows shown: " + menu.getHeight(), menu.getHeight() > 0 && menu.getChildCount() > 2);
		assertEquals("Company sign-in", AppDriver.texts(menu.getChildAt(0)).get(0));
		assertEquals("WeWork", AppDriver.texts(menu.getChildAt(1)).get(0));
		menu.performItemClick(menu.getChildAt(1), 1, 1);
		assertEquals(login.getString(R.string.not_find_application), ShadowToast.getTextOfLatestToast());
		assertEquals(login, driver.settle(login, 300));

		menu.performItemClick(menu.getChildAt(0), 0, 0);
		Activity web = driver.settle(login, 500);
		assertEquals(OauthLoginWebActivity.class, web.getClass());
		String url = shadowOf((WebView) web.findViewById(R.id.user_login_webview)).getLastLoadedUrl();
		assertEquals(driver.server.getBaseUrl() + "/oauth/authorize", url);
		assertTrue(post(url, "username=demo&password=wrong").contains("Account or password error"));
		String page = post(url, "username=demo&password=demo1234");
		String answer = page.substring(page.indexOf("ThirdLoginSuccess('") + 19, page.indexOf("')"));
		((ThirdLoginWebActivity.BoxMessageBridge) shadowOf((WebView) web.findViewById(R.id.user_login_webview))
				.getJavascriptInterface("BoxMessage")).ThirdLoginSuccess(answer);
		for (int i = 0; i < 30 && !web.isFinishing(); i++) {
			driver.settle(web, 100);
		}
		Activity main = driver.until(driver.back(web, 300), MainActivity.class, 3000);
		assertEquals(MainActivity.class, main.getClass());
		assertEquals("demo", driver.server.state().sessionUser(PreferenceStore.getInstance().getSessionId()).login);
	}

	@Test
	public void boundWeChatShowsAndUnbinds() throws Exception {
		driver = new AppDriver(0, data.getRoot());
		driver.server.state().setWeChatBinding(driver.server.state().userById("1002"), "Alice W");
		Activity main = driver.signIn("alice", "alice1234");
		// the WeChat mini program's share entry copied, then back to the app: it opens the binding screen
		((ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", "{\"type\":\"800\",\"subtype\":\"101\"}"));
		driver.resume(main);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		Activity binding = driver.settle(main, 1500);
		assertEquals(ThirdBindingActivity.class, binding.getClass());
		// the screen asks WeChat to authorise a new binding at once: not installed here
		assertEquals(binding.getString(R.string.not_installed_wechat), ShadowToast.getTextOfLatestToast());
		TextView name = binding.findViewById(R.id.wx_name_view);
		assertEquals("Alice W", name.getText().toString());

		binding.findViewById(R.id.layout_binding).performClick();
		((CustomDialog) ShadowDialog.getLatestDialog()).getPositiveButton().performClick();
		driver.settle(binding, 1500);
		assertEquals(binding.getString(R.string.start_unbind_done), ShadowToast.getTextOfLatestToast());
		assertEquals(binding.getString(R.string.start_wechat_not_bound), name.getText().toString());
		assertNull(driver.server.state().weChatBinding(driver.server.state().userById("1002")));
	}
}
