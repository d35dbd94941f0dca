package com.zalsatec.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.zalsatec.authmodule.api.request.LoginInBoxRequest;
import com.zalsatec.baseapi.request.CopyFilesRequest;
import com.zalsatec.baseapi.request.CreateDirRequest;
import com.zalsatec.baseapi.request.MoveFilesRequest;
import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.basecontroller.controller.FavoriteGroupController;
import com.zalsatec.baselibrary.model.Favorite;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.database.DatabaseManager;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.zalsatec.controller.presenter.FileRenameHelper;
import com.zalsatec.controller.presenter.FilesListDataHelper;
import com.zalsatec.model.database.TransportDatabaseHelper;
import com.zalsatec.model.listener.FileDataListener;
import com.zalsatec.model.task.FavoriteSyncTask;
import com.zalsatec.sdklibrary.network.SessionHelper;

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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import server.ReplacementServer;

/**
 * J9 browse, J10 favourites, J11 rename, J12 create folder and J13 move or copy, through the file list's data path, against the
 * replacement server: a logged-in user's personal space as the server holds it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTestApp.class)
public class FileJobsTest {
	@Rule
	public TemporaryFolder data = new TemporaryFolder();
	private ReplacementServer server;
	private final List<List<String>> pages = new ArrayList<>();

	private static void await(boolean[] done) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!done[0] && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertTrue("no answer from the server", done[0]);
	}

	@Before
	public void login() throws Exception {
		server = ReplacementServer.start(0, data.getRoot(), new File("stubs/server/users.txt"));
		File self = new File(data.getRoot(), "files/self/1001");
		new File(self, "Reports").mkdirs();
		Files.write(new File(self, "a.txt").toPath(), "first".getBytes());
		Files.write(new File(self, "b.txt").toPath(), "second".getBytes());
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
				assertEquals(200, code);
				SessionHelper.setSessionId(response.optString("X-LENOVO-SESS-ID"));
				ContextBase.userId = response.optString("user_id");
				done[0] = true;
			}
		});
		await(done);
	}

	@After
	public void stop() {
		server.stop();
	}

	private List<FileEntity> loadRows() throws InterruptedException {
		final boolean[] done = {false};
		final List<FileEntity> rows = new ArrayList<>();
		new FilesListDataHelper(20, new FileDataListener() {
			@Override
			public void onLoaded(FileEntity folder, List<FileEntity> files, int offset) {
				rows.addAll(files);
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
		await(done);
		return rows;
	}

	private List<String> loadRoot() throws InterruptedException {
		List<String> names = new ArrayList<>();
		for (FileEntity row : loadRows()) {
			names.add(row.name);
		}
		return names;
	}

	@Test
	public void browseListsFoldersFirstInTheUsersSortOrder() throws Exception {
		assertEquals(List.of("Reports", "a.txt", "b.txt"), loadRoot());
		PreferenceStore.getInstance().setSort(ContextBase.userId, "desc");
		assertEquals(List.of("Reports", "b.txt", "a.txt"), loadRoot());
	}

	@Test
	public void renameIsKeptByTheServerAndShownOnReload() throws Exception {
		List<FileEntity> rows = loadRows();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		FileRenameHelper helper = new FileRenameHelper(activity);
		final boolean[] renamed = {false};
		helper.setRenameCallback(() -> renamed[0] = true);
		helper.rename(rows.get(1), "notes.txt");
		await(renamed);

		assertEquals(List.of("Reports", "b.txt", "notes.txt"), loadRoot());
		assertTrue(new File(data.getRoot(), "files/self/1001/notes.txt").isFile());
	}

	@Test
	public void favouriteAddedOnTheServerStaysAndOneItNoLongerHoldsIsRemoved() throws Exception {
		List<FileEntity> rows = loadRows();
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		new FavoriteGroupController(activity, null).addToFavorites(rows.get(1).neid, rows.get(1).nsid, 0);
		long end = System.currentTimeMillis() + 10000;
		while (ShadowToast.getLatestToast() == null && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertEquals(activity.getString(com.zalsatec.R.string.add_to_favorite_group_success), ShadowToast.getTextOfLatestToast());

		for (FileEntity row : rows.subList(1, 3)) {
			Favorite favorite = Favorite.fromFileEntity(row);
			favorite.uid = ContextBase.userId;
			favorite.collection = 1;
			favorite.insert();
		}
		final List<String> removed = new ArrayList<>();
		final boolean[] done = {false};
		FavoriteSyncTask task = new FavoriteSyncTask();
		task.addFavoriteStateChangedListener(item -> {
			removed.add(item.name);
			done[0] = true;
		});
		task.execute();
		await(done);
		task.shutdown();

		assertEquals(List.of("b.txt"), removed);
		assertEquals(1, Favorite.getAll(ContextBase.userId, Favorite.COMMON_LIST_COLLECTION).size());
	}

	private int send(BaseRequest request) throws InterruptedException {
		final int[] status = {0};
		RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
			@Override
			public void onSuccess(int code, JSONObject response) {
				status[0] = code;
			}
		});
		long end = System.currentTimeMillis() + 10000;
		while (status[0] == 0 && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		return status[0];
	}

	@Test
	public void folderCreatedThenFilesMovedAndCopiedIntoIt() throws Exception {
		List<FileEntity> rows = loadRows();
		FileEntity root = new FileEntity();
		root.path = "/";
		root.pathType = "self";
		root.nsid = rows.get(0).nsid;
		CreateDirRequest create = new CreateDirRequest();
		create.setParams(root, "Archive");
		assertEquals(200, send(create));
		assertEquals(409, send(create));

		FileEntity archive = null;
		for (FileEntity row : loadRows()) {
			if ("Archive".equals(row.name)) {
				archive = row;
			}
		}
		rows = loadRows();
		MoveFilesRequest move = new MoveFilesRequest();
		move.setParams(List.of(rows.get(2)), archive, false, false);
		assertEquals(200, send(move));
		CopyFilesRequest copy = new CopyFilesRequest();
		copy.buildParams(new ArrayList<>(List.of(rows.get(3))), archive, true);
		assertEquals(200, send(copy));

		assertEquals(List.of("Archive", "Reports", "b.txt"), loadRoot());
		File archiveDir = new File(data.getRoot(), "files/self/1001/Archive");
		assertTrue(new File(archiveDir, "a.txt").isFile() && new File(archiveDir, "b.txt").isFile());
	}
}
