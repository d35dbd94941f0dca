package com.zalsatec.messagemodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.zalsatec.R;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.controller.receiver.MessageReceiver;
import com.zalsatec.messagemodule.controller.activity.NewMessageActivity;
import com.zalsatec.sdklibrary.network.SessionHelper;
import com.zalsatec.start.AppDriver;
import com.tencent.android.tpush.XGPushTextMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * J35 messages and push: a pushed "msg" becomes a notification; tapping it (the push broadcast)
 * opens the message center, whose web view loads the replacement server's announce list with the
 * user's session, and that list holds the announcement just published. A push for another user
 * shows nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageJobTest {
	@Rule
	public TemporaryFolder data = new TemporaryFolder();
	private AppDriver app;

	@Before
	public void login() throws Exception {
		app = new AppDriver(0, data.getRoot());
		app.setServerAddress();
		app.login("demo", "demo1234");
		ContextBase.isLogin = true;
	}

	@After
	public void stop() {
		ContextBase.isLogin = false;
		app.stop();
	}

	@Test
	public void pushedMessageOpensTheMessageCenterWithTheAnnouncements() throws Exception {
		app.server.state().publishAnnouncement("Maintenance", "Saturday 22:00");
		Context context = RuntimeEnvironment.getApplication();
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		MessageReceiver receiver = new MessageReceiver();

		receiver.onTextMessage(context, new XGPushTextMessage("A new announcement", "{\"type\":\"msg\",\"uid\":\"9999\"}", ""));
		assertEquals(0, shadowOf(manager).size());

		receiver.onTextMessage(context, new XGPushTextMessage("A new announcement", "{\"type\":\"msg\",\"uid\":\"" + ContextBase.userId + "\"}", ""));
		assertEquals(1, shadowOf(manager).size());
		Notification notification = shadowOf(manager).getAllNotifications().get(0);
		assertEquals("A new announcement", shadowOf(notification).getContentText().toString());

		notification.contentIntent.send();
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(NewMessageActivity.class.getName(), next.getComponent().getClassName());
		Activity messages = app.start(next);

		String url = shadowOf((WebView) messages.findViewById(R.id.webview)).getLastLoadedUrl();
		assertEquals(app.server.getBaseUrl() + "/v/m/client/notifaction/new-message-list/announce", url);
		String cookies = CookieManager.getInstance().getCookie(app.server.getBaseUrl());
		assertTrue(cookies, cookies.contains(SessionHelper.getSessionId()));
		HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
		page.setRequestProperty("Cookie", cookies);
		assertEquals(200, page.getResponseCode());
		try (InputStream in = page.getInputStream()) {
			String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			assertTrue(html, html.contains("Maintenance: Saturday 22:00"));
		}
	}
}
