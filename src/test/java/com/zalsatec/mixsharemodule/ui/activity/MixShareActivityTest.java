package com.zalsatec.mixsharemodule.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalsatec.authmodule.api.request.LoginInBoxRequest;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.database.DatabaseManager;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.zalsatec.commonview.RefreshListView;
import com.zalsatec.controller.presenter.FilesListDataHelper;
import com.zalsatec.mixsharemodule.R;
import com.zalsatec.mixsharemodule.model.MixShareItem;
import com.zalsatec.model.database.TransportDatabaseHelper;
import com.zalsatec.model.listener.FileDataListener;
import com.zalsatec.sdklibrary.network.SessionHelper;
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
import java.util.ArrayList;
import java.util.List;

import server.ReplacementServer;

/**
 * J24 multi-file share: two files picked from the file list become one share on the create
 * screen (mixshare/creation/check-file-rule, create-mixshare), and the share screen's valid tab
 * lists it from the replacement server (mixshare/manage/list) while the expired tab stays empty.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTestApp.class)
public class MixShareActivityTest {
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
		Files.write(new File(self, "budget.xlsx").toPath(), "figures".getBytes());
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

	private ArrayList<FileEntity> rootFiles() throws InterruptedException {
		final ArrayList<FileEntity> found = new ArrayList<>();
		final boolean[] done = {false};
		new FilesListDataHelper(20, new FileDataListener() {
			@Override
			public void onLoaded(FileEntity folder, List<FileEntity> files, int offset) {
				found.addAll(files);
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
		return found;
	}

	private JSONObject serverShares() throws Exception {
		JSONObject state = JSON.parseObject(new String(Files.readAllBytes(new File(data.getRoot(), "state.json").toPath()), StandardCharsets.UTF_8));
		return state.containsKey("mixshares") ? state.getJSONObject("mixshares") : new JSONObject();
	}

	@Test
	public void sharedFilesBecomeOneLinkListedUnderValidShares() throws Exception {
		ArrayList<FileEntity> files = rootFiles();
		assertEquals(2, files.size());
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MixShareCreateLinkActivity.class);
		Bundle extras = new Bundle();
		extras.putString("operation_type", "create");
		extras.putInt("create_from", 1);
		extras.putSerializable("from_filelist", files);
		intent.putExtras(extras);
		MixShareCreateLinkActivity create = Robolectric.buildActivity(MixShareCreateLinkActivity.class, intent).setup().get();
		RecyclerView rows = create.findViewById(R.id.rc_files);
		idleUntil(() -> rows.getAdapter().getItemCount() == 2);

		create.findViewById(R.id.btn_create).performClick();
		idleUntil(() -> shadowOf(create).peekNextStartedActivity() != null);
		JSONObject shares = serverShares();
		assertEquals(shares.toJSONString(), 1, shares.size());
		JSONObject share = shares.getJSONObject(shares.keySet().iterator().next());
		assertEquals(2, share.getJSONArray("files").size());
		assertTrue(share.getString("name"), share.getString("name").startsWith("Share "));

		MixShareActivity screen = Robolectric.buildActivity(MixShareActivity.class).setup().get();
		idleUntil(() -> rowsOf(screen, 0).getCount() == 1);
		MixShareItem row = (MixShareItem) rowsOf(screen, 0).getItem(0);
		assertEquals(share.getString("name"), row.name);
		assertEquals(share.getString("url"), row.deliveryUrl);
		assertEquals(0, rowsOf(screen, 1).getCount());
	}

	/** The rows of a tab (0 valid, 1 expired), as its list shows them below its header rows. */
	private static ListAdapter rowsOf(MixShareActivity screen, int tab) {
		Fragment fragment = screen.getSupportFragmentManager().getFragments().get(tab);
		ListView list = ((RefreshListView) fragment.getView().findViewById(R.id.refresh_list_view)).getRefreshableView();
		ListAdapter adapter = list.getAdapter();
		return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
	}
}
