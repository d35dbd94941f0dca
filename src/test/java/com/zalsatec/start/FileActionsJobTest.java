package com.zalsatec.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.zalsatec.R;
import com.zalsatec.basecontroller.activity.UnlockApplyActivity;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.MenuItem;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baseview.FileListMoreMenListView;
import com.zalsatec.controller.fragment.FileFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ServerState;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * J11 file actions: the more menu a file's row opens in the files tab pins and deletes the file on
 * the replacement server, and the list shows the change.
 */
@RunWith(RobolectricTestRunner.class)
public class FileActionsJobTest {
	@Rule
	public TemporaryFolder data = new TemporaryFolder();
	private AppDriver app;

	@Before
	public void start() throws Exception {
		File ent = new File(data.getRoot(), "files/ent");
		new File(ent, "Docs").mkdirs();
		Files.write(new File(ent, "a.txt").toPath(), "first".getBytes());
		app = new AppDriver(0, data.getRoot());
		app.setServerAddress();
		PreferenceStore.getInstance().setIsFirstInstall(false);
		app.login("demo", "demo1234");
		ContextBase.isLogin = true;
	}

	@After
	public void stop() {
		app.stop();
	}

	/** The names the list holds, once it holds count rows. */
	private static List<String> names(ListView list, int count) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (list.getAdapter().getCount() != count && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(20);
		}
		List<String> names = new ArrayList<>();
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			names.add(((FileEntity) adapter.getItem(i)).name);
		}
		return names;
	}

	private Activity main;
	private View screen;
	private ListView list;

	/** Launches with the kept session and opens the files tab, until it lists the space. */
	private void openFilesTab() throws Exception {
		main = app.settle(app.launch(), 2000);
		main.findViewById(R.id.radio_tab_first).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
			if (f instanceof FileFragment && !f.isHidden()) {
				screen = ((FileFragment) f).getFileBrowserFragment().getView();
			}
		}
		list = screen.findViewById(android.R.id.list);
		names(list, 2);
	}

	/** Taps the row's "more" button; returns the menu the row opens. */
	private FileListMoreMenListView openMenu(String name) throws Exception {
		List<String> shown = names(list, list.getAdapter().getCount());
		list.getAdapter().getView(shown.indexOf(name), null, list).findViewById(R.id.file_row_more).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		return screen.findViewById(R.id.fileListMoreMenu).findViewById(R.id.list_view);
	}

	private static List<String> titles(FileListMoreMenListView menu) {
		List<String> items = new ArrayList<>();
		for (int i = 0; i < menu.getAdapter().getCount(); i++) {
			items.add(((MenuItem) menu.getAdapter().getItem(i)).title);
		}
		return items;
	}

	/** Taps the item, lets the menu close (the action runs then) and the server answer. */
	private void tap(FileListMoreMenListView menu, int titleRes) throws Exception {
		List<String> items = titles(menu);
		String title = main.getString(titleRes);
		assertTrue(items.toString(), items.contains(title));
		menu.performItemClick(null, items.indexOf(title), 0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
	}

	/**
	 * Pin to top, then delete, each from the file's more menu. A file the user pinned reads as the
	 * user's pin (topSort 2): its menu then offers unpin instead of pin.
	 */
	@Test
	public void pinAndDeleteFromTheFileMoreMenu() throws Exception {
		openFilesTab();
		tap(openMenu("a.txt"), R.string.top_file);
		waitUntil(() -> row("a.txt") != null && row("a.txt").topSort != 0);

		FileListMoreMenListView menu = openMenu("a.txt");
		assertTrue(titles(menu).contains(main.getString(R.string.cancel_top)));
		tap(menu, R.string.define_privilege_delete);
		assertEquals(List.of("Docs"), names(list, 1));
		assertFalse(new File(data.getRoot(), "files/ent/a.txt").exists());
	}

	/**
	 * A file another user locked: the apply-unlock screen (opened as the file menu's 400143 opens it,
	 * with the file) names the locker (lock/info/databox) and sends the typed reason to the locker
	 * (lock/apply/databox), then closes.
	 */
	@Test
	public void applyToUnlockAFileLockedByAnother() throws Exception {
		ServerState state = app.server.state();
		state.setLock(state.neidOf("1", "/a.txt"), state.userById("1002"));
		FileEntity file = FileEntity.fromJson(new org.json.JSONObject(state.metadata("1", "/a.txt", state.userById("1001")).toJSONString()));
		Activity apply = app.start(new Intent(RuntimeEnvironment.getApplication(), UnlockApplyActivity.class).putExtra("box_intent_fileentity", file));
		TextView locker = apply.findViewById(R.id.locker_info);
		waitUntil(() -> "Alice(alice@example.com)".equals(locker.getText().toString()));

		((EditText) apply.findViewById(R.id.edit_application_reason)).setText("please unlock");
		apply.findViewById(R.id.btn_commit).performClick();
		waitUntil(apply::isFinishing);
		JSONObject sent = app.server.state().unlockApplications().getJSONObject(0);
		assertEquals("alice@example.com", sent.getString("to"));
		assertEquals("please unlock", sent.getString("message"));
		assertEquals("/a.txt", sent.getString("path"));
	}

	/** The listed entry of that name, or null. */
	private FileEntity row(String name) {
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (name.equals(((FileEntity) list.getAdapter().getItem(i)).name)) {
				return (FileEntity) list.getAdapter().getItem(i);
			}
		}
		return null;
	}

	/** Runs the main looper while the server answers, until the condition holds (10 s at most). */
	private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			Thread.sleep(20);
		}
		assertTrue(condition.getAsBoolean());
	}
}
