package com.zalsatec.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;


import com.google.android.material.tabs.TabLayout;
import com.zalsatec.R;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.controller.activity.SortSettingsActivity;
import com.zalsatec.controller.fragment.FileBrowserFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.alibaba.fastjson.JSON;

import server.ServerState;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Browse: a member (alice) signs in and opens the files tab, which offers the company space,
 * her personal space and the two share lists (what she shares, what others share with her); a drag
 * down the company space's list reloads it and the account's switches; the personal space lists
 * its folder and files, the list's sort button changes the order, and a tap
 * on the folder lists what is in it.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseJobTest {
	@Rule
	public TemporaryFolder data = new TemporaryFolder();
	private AppDriver app;

	@Before
	public void start() throws Exception {
		File self = new File(data.getRoot(), "files/self/1002");
		new File(self, "Projects").mkdirs();
		Files.write(new File(self, "Projects/plan.txt").toPath(), "plan".getBytes());
		Files.write(new File(self, "a.txt").toPath(), "first".getBytes());
		Files.write(new File(self, "b.txt").toPath(), "second".getBytes());
		new File(data.getRoot(), "files/self/1001").mkdirs();
		new File(data.getRoot(), "files/ent").mkdirs();
		Files.write(new File(data.getRoot(), "files/ent/handbook.txt").toPath(), "rules".getBytes());
		Files.write(new File(data.getRoot(), "files/self/1001/budget.txt").toPath(), "demo's".getBytes());
		app = new AppDriver(0, data.getRoot());
		// alice shares b.txt with demo, demo shares budget.txt with alice (auth/batch_create's grants)
		ServerState state = app.server.state();
		state.setGrants("101002", state.neidOf("101002", "/b.txt"), List.of(JSON.parseObject("{\"agent_type\":\"user\",\"agent_id\":1001}")), List.of());
		state.setGrants("101001", state.neidOf("101001", "/budget.txt"), List.of(JSON.parseObject("{\"agent_type\":\"user\",\"agent_id\":1002}")), List.of());
	}

	@After
	public void stop() {
		app.stop();
	}

	@Test
	public void personalSpaceIsListedSortedAndOpened() throws Exception {
		Activity main = app.signIn("alice", "alice1234");
		FilesTab files = new FilesTab(app, main, 0).space(0);
		TabLayout tabs = main.findViewById(R.id.tablayout_file);
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < tabs.getTabCount(); i++) {
			titles.add(String.valueOf(tabs.getTabAt(i).getText()));
		}
		assertEquals(List.of("Company space", "Personal space", main.getString(R.string.menu_personalshare), main.getString(R.string.menu_receivedshare)), titles);

		// a drag down the company space's list reloads it and the account's switches: a file and a
		// switch changed on the server meanwhile show
		ListView company = files.list;
		assertEquals(List.of("handbook.txt"), files.names());
		assertTrue(PreferenceStore.getInstance().isExtractPkg());
		app.server.config().getJSONObject("funs").put("extract_pkg", false);
		Files.write(new File(data.getRoot(), "files/ent/policy.txt").toPath(), "rules".getBytes());
		int[] at = new int[2];
		company.getLocationInWindow(at);
		long t = SystemClock.uptimeMillis();
		main.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, at[0] + 100, at[1] + 5, 0));
		for (int i = 1; i <= 10; i++) {
			main.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, at[0] + 100, at[1] + 5 + i * 40, 0));
		}
		main.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, at[0] + 100, at[1] + 405, 0));
		main = app.settle(main, 1500);
		assertEquals(List.of("handbook.txt", "policy.txt"), files.names());
		assertFalse(PreferenceStore.getInstance().isExtractPkg());

		// the share lists: what alice shares, what is shared with her
		assertEquals(List.of("b.txt"), files.space(2).names());
		assertEquals(List.of("budget.txt"), files.space(3).names());

		FileBrowserFragment personal = files.space(1).shown();
		assertEquals("self", personal.getSpaceType());
		assertEquals(List.of("Projects", "a.txt", "b.txt"), files.names());

		// the list's sort button, then "Name, Z to A"
		personal.getView().findViewById(R.id.select).performClick();
		Activity sort = app.settle(main, 500);
		assertEquals(SortSettingsActivity.class, sort.getClass());
		sort.findViewById(R.id.desc_name).performClick();
		assertTrue(sort.isFinishing());
		main = app.back(sort, 1500);
		assertEquals(List.of("Projects", "b.txt", "a.txt"), files.names());

		files.open("Projects", null);
		main = app.settle(main, 1500);
		assertEquals(List.of("plan.txt"), files.names());
		TextView folder = personal.getView().findViewById(R.id.current_directory);
		assertEquals("Projects", folder.getText().toString());
		assertEquals(View.VISIBLE, personal.getView().findViewById(R.id.return_father_headerLinearLayout).getVisibility());
	}
}
