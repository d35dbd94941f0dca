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
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.zalsatec.R;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.database.DatabaseManager;
import com.zalsatec.controller.receiver.MessageReceiver;
import com.zalsatec.messagemodule.controller.activity.MessageActivity;
import com.zalsatec.messagemodule.controller.fragment.CommentFragment;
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

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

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

	/**
	 * The older message center (MessageActivity, which no screen opens, started directly): the
	 * activity tab lists what another user did, the comment tab a comment that mentions the user
	 * (red point while unread), and tapping that comment opens its file in the preview.
	 */
	@Test
	public void messageCenterTabsListActivityAndCommentsAndOpenTheCommentedFile() throws Exception {
		DatabaseManager.init(new com.zalsatec.model.database.TransportDatabaseHelper(RuntimeEnvironment.getApplication()));
		com.zalsatec.authmodule.account.UserInfoSaver.saveUserInfo(app.login("demo", "demo1234"));
		new File(data.getRoot(), "files/ent").mkdirs();
		Files.write(new File(data.getRoot(), "files/ent/plan.txt").toPath(), "plan".getBytes());
		server.ServerState state = app.server.state();
		server.ServerState.User demo = state.userById(ContextBase.userId), alice = state.userById("1002");
		String ent = server.ServerState.nsidOf("ent", demo);
		state.addDynamic(demo, alice, "upload_file", ent, "/plan.txt");
		state.addComment(state.neidOf(ent, "/plan.txt"), 0, "", "Please check the plan", ContextBase.userId, alice);

		Activity messages = app.settle(app.start(new Intent(RuntimeEnvironment.getApplication(), MessageActivity.class)), 2000);
		java.util.List<String> texts = AppDriver.texts(messages.getWindow().getDecorView());
		assertTrue(texts.toString(), texts.contains("upload_file plan.txt") && texts.contains("Please check the plan"));
		assertEquals(View.VISIBLE, messages.findViewById(R.id.point_tomycomment).getVisibility());

		ListView comments = null;
		for (Fragment f : ((FragmentActivity) messages).getSupportFragmentManager().getFragments()) {
			if (f instanceof CommentFragment) {
				comments = ((CommentFragment) f).listView;
			}
		}
		comments.performItemClick(comments.getChildAt(0), 0, 0);
		Intent next = null;
		for (long end = System.currentTimeMillis() + 5000; next == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
			shadowOf(Looper.getMainLooper()).idle();
			next = shadowOf(messages).getNextStartedActivity();
		}
		assertEquals("/plan.txt", ((com.zalsatec.baselibrary.model.FileEntity) next.getSerializableExtra("box_intent_preview_file")).path);
	}
}
