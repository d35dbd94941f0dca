package com.zalsatec.sharelinkmodule.controller.publiclink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalsatec.authmodule.api.request.LoginInBoxRequest;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.database.DatabaseManager;
import com.zalsatec.baselibrary.model.link.ShareLinkInfo;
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
 * J22 share link: the link screen creates a public link of a file (delivery/create_ex) on the replacement
 * server, the link menu it opens shows the link and copies its address, and the file's link history
 * (delivery/history) lists it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTestApp.class)
public class ShareLinkActivityTest {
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
	public void newLinkIsHeldByTheServerAndItsAddressShownAndListedInHistory() throws Exception {
		FileEntity file = rootFile("plan.txt");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareLinkActivity.class);
		intent.putExtra("box_intent_fileentity", file);
		intent.putExtra("box_intent_link_new_link", true);
		ShareLinkActivity activity = Robolectric.buildActivity(ShareLinkActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		activity.findViewById(R.id.tv_link_share_link).performClick();
		idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
		JSONObject links = serverLinks();
		assertEquals(links.toJSONString(), 1, links.size());
		JSONObject link = links.getJSONObject(links.keySet().iterator().next());
		assertEquals(String.valueOf(file.neid), link.getString("neid"));
		assertEquals("plan.txt's share link", link.getString("name"));

		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(SharelinkMenuActivity.class.getName(), next.getComponent().getClassName());
		SharelinkMenuActivity menu = Robolectric.buildActivity(SharelinkMenuActivity.class, next).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		View root = menu.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 1080, 1920);
		assertEquals("Link name: plan.txt's share link", ((TextView) menu.findViewById(R.id.tv_link_name)).getText().toString());

		// "Copy link" puts the link's address on the clipboard
		RecyclerView ways = menu.findViewById(R.id.recy_share_the_way);
		for (int i = 0; i < ways.getChildCount(); i++) {
			TextView label = ways.getChildAt(i).findViewById(R.id.tv_share_the_way);
			if ("Copy link".contentEquals(label.getText())) {
				ways.getChildAt(i).performClick();
			}
		}
		ClipboardManager clipboard = (ClipboardManager) menu.getSystemService(Context.CLIPBOARD_SERVICE);
		String clip = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
		assertTrue(clip, clip.startsWith(link.getString("url")));

		Intent historyIntent = new Intent(RuntimeEnvironment.getApplication(), LinkHistoryActivity.class);
		historyIntent.putExtra("box_intent_link_history_file", file);
		LinkHistoryActivity history = Robolectric.buildActivity(LinkHistoryActivity.class, historyIntent).setup().get();
		TextView title = history.findViewById(R.id.activity_title);
		idleUntil(() -> title.getText().toString().endsWith("(1)"));
		ListView rows = history.findViewById(R.id.listview_link_history);
		ShareLinkInfo row = (ShareLinkInfo) rows.getAdapter().getItem(0);
		assertEquals("plan.txt's share link", row.linkName);
		assertEquals(link.getString("code"), row.deliverycode);
	}
}
