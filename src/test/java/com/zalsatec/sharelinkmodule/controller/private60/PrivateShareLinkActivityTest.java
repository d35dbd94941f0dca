package com.zalsatec.sharelinkmodule.controller.private60;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalsatec.authmodule.api.request.LoginInBoxRequest;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.database.DatabaseManager;
import com.zalsatec.baselibrary.model.link.PrivateShareLinkInfo;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.zalsatec.controller.presenter.FilesListDataHelper;
import com.zalsatec.model.database.TransportDatabaseHelper;
import com.zalsatec.model.listener.FileDataListener;
import com.zalsatec.sdklibrary.network.SessionHelper;
import com.zalsatec.sharelinkmodule.R;
import com.zalsatec.start.StartTestApp;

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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import server.ReplacementServer;

/**
 * J23 private link: the private link screen loads the file's link policy (link/policy,
 * link/policy/watermark), creates the link (link/create) on the replacement server and opens the
 * private link menu, which shows the link's validity and download limit; the file's private link
 * history (link/history) lists it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTestApp.class)
public class PrivateShareLinkActivityTest {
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
	public void start() throws Exception {
		server = ReplacementServer.start(0, data.getRoot(), new File("stubs/server/users.txt"));
		File self = new File(data.getRoot(), "files/self/1002");
		self.mkdirs();
		Files.write(new File(self, "plan.txt").toPath(), "draft".getBytes());
		ServerConfig.getInstance().init(RuntimeEnvironment.getApplication());
		PreferenceStore.getInstance().init(RuntimeEnvironment.getApplication());
		DatabaseManager.init(new TransportDatabaseHelper(RuntimeEnvironment.getApplication()));
		ServerConfig.getInstance().setMasterURI(server.getBaseUrl());
		final boolean[] done = {false};
		LoginInBoxRequest request = new LoginInBoxRequest();
		request.setParams(0, "alice", "alice1234", "", false);
		RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {
			@Override
			public void onSuccess(int code, org.json.JSONObject response) {
				SessionHelper.setSessionId(response.optString("X-LENOVO-SESS-ID"));
				ContextBase.userId = response.optString("user_id");
				done[0] = true;
			}
		});
		idleUntil(() -> done[0]);
	}

	@After
	public void stop() {
		server.stop();
	}

	private FileEntity rootFile(String name) throws InterruptedException {
		final FileEntity[] found = new FileEntity[1];
		final boolean[] done = {false};
		new FilesListDataHelper(20, new FileDataListener() {
			@Override
			public void onLoaded(FileEntity folder, List<FileEntity> files, int offset) {
				for (FileEntity row : files) {
					if (name.equals(row.name)) {
						found[0] = row;
					}
				}
				done[0] = true;
			}

			@Override
			public void onLoadMore() {
			}

			@Override
			public void onError(FileEntity folder, int statusCode, String errorMsg) {
				done[0] = true;
			}

			@Override
			public void onCommentsLoaded(List<FileEntity> files) {
			}
		}).loadPath("/", "self", false);
		idleUntil(() -> done[0]);
		return found[0];
	}

	private JSONObject serverLinks() throws Exception {
		JSONObject state = JSON.parseObject(new String(Files.readAllBytes(new File(data.getRoot(), "state.json").toPath()), StandardCharsets.UTF_8));
		return state.containsKey("links") ? state.getJSONObject("links") : new JSONObject();
	}

	@Test
	public void newPrivateLinkIsHeldByTheServerAndShownOnItsMenu() throws Exception {
		FileEntity file = rootFile("plan.txt");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivateShareLinkActivity.class);
		intent.putExtra("FileToShare", file);
		intent.putExtra("box_intent_link_new_link", true);
		PrivateShareLinkActivity activity = Robolectric.buildActivity(PrivateShareLinkActivity.class, intent).setup().get();
		TextView expiration = activity.findViewById(R.id.tv_expiration);
		// the policy (at most 365 days) sets the default validity once it has arrived
		idleUntil(() -> expiration.getText().length() > 0 && !"Permanent".contentEquals(expiration.getText()));

		activity.findViewById(R.id.tv_create_link).performClick();
		idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
		JSONObject links = serverLinks();
		assertEquals(links.toJSONString(), 1, links.size());
		JSONObject link = links.getJSONObject(links.keySet().iterator().next());
		assertEquals(String.valueOf(file.neid), link.getString("neid"));
		assertTrue(link.getString("creator_remark"), link.getString("creator_remark").endsWith(activity.getString(R.string.link_name_end)));
		assertEquals(-1, link.getIntValue("limited_download"));
		assertEquals(-1, link.getIntValue("eod_id"));

		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(PrivateSharelinkMenuActivity.class.getName(), next.getComponent().getClassName());
		PrivateSharelinkMenuActivity menu = Robolectric.buildActivity(PrivateSharelinkMenuActivity.class, next).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		String info = ((TextView) menu.findViewById(R.id.tv_link_info)).getText().toString();
		assertTrue(info, info.endsWith("Downloads: No limit"));
		assertEquals("In use", ((TextView) menu.findViewById(R.id.tv_link_state)).getText().toString());

		// the file's private link history lists it
		Intent historyIntent = new Intent(RuntimeEnvironment.getApplication(), PrivateLinkHistoryActivity.class);
		historyIntent.putExtra("box_intent_link_history_file", file);
		PrivateLinkHistoryActivity history = Robolectric.buildActivity(PrivateLinkHistoryActivity.class, historyIntent).setup().get();
		ListView rows = history.findViewById(R.id.listview_link_history);
		idleUntil(() -> rows.getAdapter().getCount() == 1);
		PrivateShareLinkInfo row = (PrivateShareLinkInfo) rows.getAdapter().getItem(0);
		assertEquals(link.getString("creator_remark"), row.linkName);
		assertEquals(link.getString("code"), row.deliverycode);
	}
}
