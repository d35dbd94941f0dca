/*
 * Seeds a personal space on disk, signs in as alice through AppDriver and drives downloads from
 * the files tab's row menus. It then checks the copies on the device, the rows of the transfers
 * tab, and the offline browser of the downloaded folder. The TemporaryFolder tree is shared by the
 * server and the assertions: tests write files under files/self/1002 and read copies under the
 * download position for user 1002. setUp builds the tree before the driver starts, and tearDown
 * stops the driver after each test.
 */
package com.zalsatec.start;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalsatec.R;
import com.zalsatec.baselibrary.model.MenuItem;
import com.zalsatec.baselibrary.model.trans.TaskInfo;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baseview.FileListMoreMenListView;
import com.zalsatec.controller.activity.FileBrowserOfflineActivity;
import com.zalsatec.controller.activity.OfflineListMenuActivity;
import com.zalsatec.controller.fragment.TransportNewFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Download, transfer list and offline files: alice downloads two files and a folder from
 * their menus; the transfers tab lists the three finished downloads; the folder opens in the
 * offline browser from its copy on the device, a subfolder opens there, and a file's offline
 * menu deletes the copy.
 */
@RunWith(RobolectricTestRunner.class)
public class TransferListJobTest {
	/**
	 * Its root is handed to AppDriver, so whatever the tests write under files/ is what the server
	 * lists and sends.
	 */
	@Rule
	public TemporaryFolder data = new TemporaryFolder();
	private AppDriver app;

	@Before
	public void start() throws Exception {
		File self = new File(data.getRoot(), "files/self/1002");
		// Reports holds one file and a nested folder, so a folder download has two levels to copy.
		// Every file's text differs, so a byte comparison shows which copy is which.
		new File(self, "Reports/2026").mkdirs();
		Files.write(new File(self, "Reports/summary.txt").toPath(), "summary".getBytes());
		Files.write(new File(self, "Reports/2026/q1.txt").toPath(), "first quarter".getBytes());
		Files.write(new File(self, "plan.txt").toPath(), "next".getBytes());
		Files.write(new File(self, "report.txt").toPath(), "quarterly report".getBytes());
		app = new AppDriver(0, data.getRoot());
	}

	@After
	public void stop() {
		app.stop();
	}

	/** The names the offline browser lists. */
	private static List<String> offline(ListView list) {
		// Builds each row with a null convertView, takes the row's first text, then sorts. For
		// example, rows "summary.txt" and "2026" give ["2026", "summary.txt"], because digits sort
		// before letters; the result does not depend on the adapter's order.
		List<String> names = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			names.add(AppDriver.texts(list.getAdapter().getView(i, null, list)).get(0));
		}
		names.sort(null);
		return names;
	}

	@Test
	public void downloadsAreListedAndTheFolderBrowsedOffline() throws Exception {
		FilesTab files = new FilesTab(app, app.signIn("alice", "alice1234"), 0).space(1);
		Activity main = files.main;
		String download = main.getString(R.string.define_privilege_download);
		main = files.tap(files.menuOf("report.txt"), download);
		main = files.tap(files.menuOf("plan.txt"), download);
		main = files.tap(files.menuOf("Reports"), download);
		// Copies land in a "self" folder under the user's download position, mirroring the
		// server's files/self layout.
		File copies = new File(PreferenceStore.getInstance().getDownloadPosition("1002"), "self");
		// Polls the folder's deepest file for up to 10 s of wall time, settling 200 ms per round;
		// the two single files are read right after without a wait of their own.
		for (long end = System.currentTimeMillis() + 10000; !new File(copies, "Reports/2026/q1.txt").isFile() && System.currentTimeMillis() < end; ) {
			main = app.settle(main, 200);
		}
		assertArrayEquals("quarterly report".getBytes(), Files.readAllBytes(new File(copies, "report.txt").toPath()));
		assertArrayEquals("next".getBytes(), Files.readAllBytes(new File(copies, "plan.txt").toPath()));

		main.findViewById(R.id.radio_tab_third).performClick();
		main = app.settle(main, 1500);
		View transfers = null;
		// Takes the last non-hidden TransportNewFragment; if none is visible, transfers stays
		// null.
		for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
			if (f instanceof TransportNewFragment && !f.isHidden()) {
				transfers = f.getView();
			}
		}
		// Three downloads: the two files count as two, and the folder counts as one task, not one
		// per file inside it.
		assertTrue(AppDriver.texts(transfers).toString(), AppDriver.texts(transfers).contains(main.getString(R.string.transport_downloaded) + "(3)"));
		ListView tasks = transfers.findViewById(R.id.transport_list_view);
		int folder = -1;
		List<String> listed = new ArrayList<>();
		// Entries that are not TaskInfo are skipped. folder keeps the adapter position of the
		// folder task, and that position is what the click below needs.
		for (int i = 0; i < tasks.getAdapter().getCount(); i++) {
			Object task = tasks.getAdapter().getItem(i);
			if (task instanceof TaskInfo) {
				listed.add(((TaskInfo) task).getFullFileName());
				if (((TaskInfo) task).isFolderTask == 1) {
					folder = i;
				}
			}
		}
		listed.sort(null);
		assertEquals(List.of("Reports", "plan.txt", "report.txt"), listed);

		// the finished folder opens in the offline browser
		tasks.performItemClick(null, folder, 0);
		Activity browser = app.settle(main, 1000);
		assertEquals(FileBrowserOfflineActivity.class, browser.getClass());
		ListView rows = browser.findViewById(R.id.transf_task_listview);
		assertEquals(List.of("2026", "summary.txt"), offline(rows));
		rows.performItemClick(null, offline(rows).indexOf("2026"), 0);
		browser = app.settle(browser, 300);
		assertEquals(List.of("q1.txt"), offline(rows));
		// Back leaves 2026 for the folder's top, so the same rows view again lists 2026 and
		// summary.txt.
		browser.onBackPressed();
		browser = app.settle(browser, 300);

		// the offline menu of summary.txt: delete the copy
		int summary = -1;
		for (int i = 0; i < rows.getAdapter().getCount(); i++) {
			if (AppDriver.texts(rows.getAdapter().getView(i, null, rows)).get(0).equals("summary.txt")) {
				summary = i;
			}
		}
		FilesTab.shownRow(rows, summary).findViewById(R.id.icon_action).performClick();
		Activity menu = app.settle(browser, 500);
		assertEquals(OfflineListMenuActivity.class, menu.getClass());
		FileListMoreMenListView items = menu.findViewById(R.id.list_view);
		// The last menu entry is taken as delete, and its action id is checked before the click,
		// so a reordered menu fails here instead of running another action.
		int delete = items.getAdapter().getCount() - 1;
		assertEquals(400260, ((MenuItem) items.getAdapter().getItem(delete)).actionId);
		items.performItemClick(null, delete, 0);
		menu = app.settle(menu, 1000);
		assertTrue(menu.isFinishing());
		// Deleting removes the copy on disk and its row, leaving only the subfolder.
		browser = app.back(menu, 500);
		assertFalse(new File(copies, "Reports/summary.txt").exists());
		assertEquals(List.of("2026"), offline(rows));
	}

	/** Leaving the shared space (opened from settings) keeps the transfer service: a download still runs. */
	@Test
	public void aDownloadRunsAfterTheSharedSpaceIsLeft() throws Exception {
		Activity main = app.signIn("alice", "alice1234");
		main.findViewById(R.id.radio_tab_fourth).performClick();
		main = app.settle(main, 500);
		// Opens and leaves the shared space first; the download below must still complete
		// afterwards.
		main.findViewById(R.id.share_space).performClick();
		Activity shares = app.settle(main, 1500);
		shares.onBackPressed();
		main = app.back(shares, 500);

		FilesTab files = new FilesTab(app, main, 0).space(1);
		main = files.tap(files.menuOf("report.txt"), main.getString(R.string.define_privilege_download));
		File copy = new File(PreferenceStore.getInstance().getDownloadPosition("1002"), "self/report.txt");
		for (long end = System.currentTimeMillis() + 10000; !copy.isFile() && System.currentTimeMillis() < end; ) {
			main = app.settle(main, 200);
		}
		assertTrue(copy.isFile());
	}

	/** A file changed on the server after the list showed it: its download takes the length the server sends. */
	@Test
	public void aDownloadTakesTheLengthTheServerSends() throws Exception {
		FilesTab files = new FilesTab(app, app.signIn("alice", "alice1234"), 0).space(1);
		// The list already showed plan.txt at 4 bytes ("next"); it now has 12 ("next quarter").
		// The loop waits until the copy reaches 12.
		Files.write(new File(data.getRoot(), "files/self/1002/plan.txt").toPath(), "next quarter".getBytes());
		Activity main = files.tap(files.menuOf("plan.txt"), files.main.getString(R.string.define_privilege_download));
		File copy = new File(PreferenceStore.getInstance().getDownloadPosition("1002"), "self/plan.txt");
		for (long end = System.currentTimeMillis() + 10000; copy.length() != 12 && System.currentTimeMillis() < end; ) {
			main = app.settle(main, 200);
		}
		main.findViewById(R.id.radio_tab_third).performClick();
		main = app.settle(main, 1500);
		List<Long> lengths = new ArrayList<>();
		for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
			if (f instanceof TransportNewFragment && !f.isHidden()) {
				ListView tasks = f.getView().findViewById(R.id.transport_list_view);
				for (int i = 0; i < tasks.getAdapter().getCount(); i++) {
					if (tasks.getAdapter().getItem(i) instanceof TaskInfo) {
						lengths.add(((TaskInfo) tasks.getAdapter().getItem(i)).length);
					}
				}
			}
		}
		// Exactly one task is listed, and it records 12, the length the server sent, not the 4 the
		// list had shown.
		assertEquals(List.of(12L), lengths);
	}
}
