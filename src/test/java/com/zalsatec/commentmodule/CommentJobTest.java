package com.zalsatec.commentmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zalsatec.authmodule.api.request.LoginInBoxRequest;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.database.DatabaseManager;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.zalsatec.commentmodule.controller.CommentActivity;
import com.zalsatec.model.database.TransportDatabaseHelper;
import com.zalsatec.sdklibrary.network.SessionHelper;
import com.zalsatec.start.StartTestApp;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import server.ReplacementServer;

/**
 * J31 comments: a comment typed on a file's comment screen is sent with Enter, shown as the
 * user's own, and listed from the server when the screen is opened again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTestApp.class)
public class CommentJobTest {
	@Rule
	public TemporaryFolder data = new TemporaryFolder();
	private ReplacementServer server;

	private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertTrue("no answer from the server", done.getAsBoolean());
	}

	@Before
	public void login() throws Exception {
		server = ReplacementServer.start(0, data.getRoot(), new File("stubs/server/users.txt"));
		ServerConfig.getInstance().init(RuntimeEnvironment.getApplication());
		PreferenceStore.getInstance().init(RuntimeEnvironment.getApplication());
		DatabaseManager.init(new TransportDatabaseHelper(RuntimeEnvironment.getApplication()));
		ServerConfig.getInstance().setMasterURI(server.getBaseUrl());
		final boolean[] done = {false};
		LoginInBoxRequest request = new LoginInBoxRequest();
		request.setParams(0, "demo", "demo1234", "", false);
		RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
			@Override
			public void onSuccess(int code, JSONObject response) {
				SessionHelper.setSessionId(response.optString("X-LENOVO-SESS-ID"));
				ContextBase.userId = response.optString("user_id");
				done[0] = true;
			}
		});
		idleUntil(() -> done[0]);
		PreferenceStore.getInstance().setUserColor("#43A047");
	}

	@After
	public void stop() {
		server.stop();
	}

	private CommentActivity open() {
		FileEntity file = new FileEntity();
		file.path = "/plan.txt";
		file.pathType = "self";
		file.neid = 4242;
		file.nsid = "101001";
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentActivity.class);
		intent.putExtra("box_intent_comment_file", file);
		return Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
	}

	/** Each row's author and text. */
	private static List<String> rows(ListView list) {
		list.measure(1080, 1920);
		list.layout(0, 0, 1080, 1920);
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			View row = list.getChildAt(i);
			rows.add(((TextView) row.findViewById(R.id.tv_name)).getText() + ": " + ((TextView) row.findViewById(R.id.tv_comment)).getText());
		}
		return rows;
	}

	@Test
	public void commentSentWithEnterIsShownAndKeptOnTheServer() throws Exception {
		CommentActivity activity = open();
		ListView list = activity.findViewById(R.id.list_comments);
		idleUntil(() -> activity.findViewById(R.id.ll_comment).getVisibility() == View.VISIBLE);
		assertEquals(0, list.getCount());

		EditText input = activity.findViewById(R.id.et_comment1);
		input.setText("Looks good");
		input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		idleUntil(() -> input.getText().length() == 0);
		assertEquals(List.of("Me: Looks good"), rows(list));

		// opened again, the comment comes from the server
		CommentActivity again = open();
		ListView listAgain = again.findViewById(R.id.list_comments);
		idleUntil(() -> listAgain.getCount() == 1);
		assertEquals(List.of("Me: Looks good"), rows(listAgain));
	}
}
