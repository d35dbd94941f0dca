/*
 * Drives the message center scenario from the launcher. The first test publishes an announcement
 * on the driver's server, signs in, switches to the second tab and taps the message header of the
 * visible CommonFragment. It then fetches the web view's page over HTTP with the app's cookies and
 * checks for the notice. Next it publishes a second notice, broadcasts a push, checks the one
 * notification and fires its tap intent, expecting NewMessageActivity and the new notice. The
 * second test pushes through the other push library's receiver action and checks that the
 * notification's PendingIntent is immutable and bound to this app's package.
 */
package com.zalsatec.messagemodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.controller.fragment.CommonFragment;
import com.zalsatec.start.AppDriver;
import com.zalsatec.messagemodule.controller.activity.NewMessageActivity;
import com.tencent.android.tpush.XGPushBaseReceiver;

import org.junit.After;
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
 * Messages, from the launcher: the home tab's message button opens the message center, whose
 * page lists the server's announcements for the user; a pushed notice becomes a notification that
 * opens the message center again.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageJobTest {
	@Rule
	public TemporaryFolder data = new TemporaryFolder();
	private AppDriver app;

	@After
	public void stop() {
		app.stop();
	}

	/** The message center's page as its web view loads it, with the cookies it was given. */
	private String page(Activity messages) throws Exception {
		// Robolectric's web view does not render pages, so the last URL it was asked to load is
		// read from its shadow and fetched directly.
		String url = shadowOf((WebView) messages.findViewById(R.id.webview)).getLastLoadedUrl();
		assertEquals(app.server.getBaseUrl() + "/v/m/client/notifaction/new-message-list/announce", url);
		HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
		// Sends the cookies the app stored for the server's base URL, so the server sees the same
		// session the web view would have.
		page.setRequestProperty("Cookie", CookieManager.getInstance().getCookie(app.server.getBaseUrl()));
		// The status is checked before reading, so a rejected request fails here and not on an
		// empty body.
		assertEquals(200, page.getResponseCode());
		try (InputStream in = page.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@Test
	public void messageCenterListsTheNoticesAndAPushOpensIt() throws Exception {
		app = new AppDriver(0, data.getRoot());
		// Published before sign-in, so the first page load lists it.
		app.server.state().publishAnnouncement("Maintenance", "Saturday 22:00");
		Activity main = app.signIn("demo", "demo1234");
		main.findViewById(com.zalsatec.R.id.radio_tab_second).performClick();
		app.settle(main, 1000);
		View home = null;
		// The last visible CommonFragment among the attached fragments is taken as the home tab
		// whose header holds the message button.
		for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
			if (f instanceof CommonFragment && !f.isHidden()) {
				home = f.getView();
			}
		}
		home.findViewById(com.zalsatec.R.id.header_message).performClick();
		Activity messages = app.settle(main, 1500);
		String html = page(messages);
		// The page is passed as the message so a failure shows what was served.
		assertTrue(html, html.contains("Maintenance: Saturday 22:00"));

		// a notice published and pushed to the user, as the push channel delivers it
		app.server.state().publishAnnouncement("Holiday", "Office closed on Monday");
		Context context = RuntimeEnvironment.getApplication();
		// The content extra is JSON carrying type "msg" and the signed-in user's id from
		// ContextBase.userId.
		context.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_PUSH).putExtra("kind", "text").putExtra("title", "Office closed on Monday")
				.putExtra("content", "{\"type\":\"msg\",\"uid\":\"" + ContextBase.userId + "\"}"));
		// Broadcasts are delivered on the main looper, so idling it runs the receivers that post
		// the notification.
		shadowOf(Looper.getMainLooper()).idle();
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Exactly one notification: the push, since the earlier announcement was not pushed.
		assertEquals(1, shadowOf(manager).size());
		Notification notification = shadowOf(manager).getAllNotifications().get(0);
		assertEquals("Office closed on Monday", shadowOf(notification).getContentText().toString());
		// Sending the content intent stands for the user tapping the notification.
		notification.contentIntent.send();
		Activity again = app.settle(messages, 1500);
		assertTrue(again instanceof NewMessageActivity);
		// The reopened page lists the notice published just before the push.
		assertTrue(page(again).contains("Holiday: Office closed on Monday"));
	}

	@Test
	public void aPushedNoticeOpensOnlyInThisApp() throws Exception {
		app = new AppDriver(0, data.getRoot());
		Context context = RuntimeEnvironment.getApplication();
		// Uses the other push receiver's action, with kind "notification" and a summary that has
		// no uid.
		context.sendBroadcast(new Intent(com.alibaba.sdk.android.push.MessageReceiver.ACTION_PUSH).putExtra("kind", "notification")
				.putExtra("title", "Office closed on Monday").putExtra("summary", "{\"type\":\"msg\"}"));
		shadowOf(Looper.getMainLooper()).idle();
		PendingIntent tap = shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0).contentIntent;
		// An immutable PendingIntent whose saved intent names this app's package, so only this app
		// receives the tap.
		assertTrue(shadowOf(tap).isImmutable());
		assertEquals(context.getPackageName(), shadowOf(tap).getSavedIntent().getPackage());
	}
}
