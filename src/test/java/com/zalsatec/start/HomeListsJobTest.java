/*
 * Drives the app through Robolectric against a temporary data root whose personal-space folder and
 * state.json are keyed by the id 1002, the id alice's data are kept under in these tests. Each
 * test acts only through the screens, then checks the effect twice: on screen through listed,
 * which reads a home page's list of Favorite items, and on the server through state.json, either
 * with bookmarked or by resolving the recent entries by hand. menuItem joins the two, finding a
 * row by the position listed reports before opening its "more" menu. The first test's steps build
 * on each other: the favourite and the opened file made early on are what the later home lists and
 * menus work with.
 */
package com.zalsatec.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalreren.previewmudule.controller.activity.PreviewTXTActivity;
import com.zalsatec.R;
import com.zalsatec.baselibrary.dialog.CustomDialog;
import com.zalsatec.baselibrary.model.Favorite;
import com.zalsatec.baselibrary.model.MenuItem;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baseview.FileListMoreMenListView;
import com.zalsatec.controller.fragment.FileBrowserFragment;
import com.zalsatec.controller.fragment.PrivateCollectFragment;
import com.zalsatec.controller.fragment.RecentBrowseFragment;
import com.zalsatec.sharelinkmodule.controller.publiclink.CreateLinkMenuActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Home: in her personal space alice adds one file to a favourites group she makes from the
 * file's menu and opens another; the home tab then lists the opened file under recent files and
 * the marked one under favourites, as the replacement server keeps them. The lists' "more" menus
 * then rename, download, favourite, unfavourite and deliver their files.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeListsJobTest {
	/**
	 * A fresh root for each test, so files and state.json written by one test never reach the
	 * next.
	 */
	@Rule
	public TemporaryFolder data = new TemporaryFolder();
	private AppDriver app;

	@Before
	public void start() throws Exception {
		// Seeded before the driver starts, so alice's personal space already holds both text files
		// when the test signs in.
		File self = new File(data.getRoot(), "files/self/1002");
		self.mkdirs();
		Files.write(new File(self, "report.txt").toPath(), "q3".getBytes());
		Files.write(new File(self, "plan.txt").toPath(), "next".getBytes());
		app = new AppDriver(0, data.getRoot());
	}

	@After
	public void stop() {
		app.stop();
	}

	/** The names the home page of the given kind lists, top to bottom. */
	private static List<String> listed(Activity main, Class<? extends Fragment> page) {
		// The first attached fragment of the requested class is used; if none is attached, the
		// AssertionError below fails the test with the page's name.
		for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
			if (page.isInstance(fragment)) {
				ListView list = fragment.getView().findViewById(R.id.message_listview);
				List<String> names = new ArrayList<>();
				for (int i = 0; i < list.getCount(); i++) {
					// Each adapter item is cast to Favorite, so this reads both the recent page
					// and the favourites page, whose rows are Favorite objects.
					names.add(((Favorite) list.getItemAtPosition(i)).name);
				}
				return names;
			}
		}
		throw new AssertionError("no " + page.getSimpleName() + " on the home tab");
	}

	/** The paths of the files the server keeps in alice's favourites. */
	private List<String> bookmarked() throws Exception {
		// state.json is read again on each call, so the result follows the server's last write;
		// each bookmark's neid is resolved through "nodes" to a path, so a renamed file shows its
		// new path, for example "/plan-final.txt" after the rename below.
		JSONObject state = JSON.parseObject(new String(Files.readAllBytes(new File(data.getRoot(), "state.json").toPath())));
		List<String> paths = new ArrayList<>();
		for (Object b : state.getJSONObject("bookmarks").getJSONArray("1002")) {
			paths.add(state.getJSONObject("nodes").getJSONObject(((JSONObject) b).getString("neid")).getString("path"));
		}
		return paths;
	}

	/** Opens the "more" menu of the named row of the home page and taps the item of that title; returns the screen shown once the menu's result is back. */
	private Activity menuItem(Activity main, Class<? extends Fragment> page, String name, String title) throws Exception {
		for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
			if (page.isInstance(fragment)) {
				ListView list = fragment.getView().findViewById(R.id.message_listview);
				// The row is picked by the index listed gives for the name, so the name must be on
				// the page for the right "more" button to be clicked.
				FilesTab.shownRow(list, listed(main, page).indexOf(name)).findViewById(R.id.file_row_more).performClick();
			}
		}
		Activity menu = app.settle(main, 500);
		FileListMoreMenListView items = menu.findViewById(R.id.list_view);
		List<String> titles = new ArrayList<>();
		// Titles are gathered first so a missing item fails with the whole menu in the message,
		// and the click then uses that title's index.
		for (int i = 0; i < items.getAdapter().getCount(); i++) {
			titles.add(((MenuItem) items.getAdapter().getItem(i)).title);
		}
		assertTrue(titles.toString(), titles.contains(title));
		items.performItemClick(null, titles.indexOf(title), 0);
		// The screen after the menu has gone is returned; that is the main screen for most items
		// but the deliver screen for "deliver".
		return app.back(menu, 1500);
	}

	@Test
	public void favouriteAndOpenedFileAreListedAndTheirMenusAct() throws Exception {
		// Signs in as alice and selects her personal space; files.main is the main screen and
		// files.shown() the browser fragment on view.
		FilesTab files = new FilesTab(app, app.signIn("alice", "alice1234"), 0).space(1);
		Activity main = files.main;
		FileBrowserFragment personal = files.shown();

		// "Add to favourites": the groups panel; a new group "Work", then the group
		main = files.tap(files.menuOf("plan.txt"), main.getString(R.string.menu_collection));
		// The favourites groups panel is part of the browser fragment, not a new screen, so it is
		// found through the fragment's view.
		View groups = personal.getView().findViewById(R.id.favorite_group_list);
		assertEquals(View.VISIBLE, groups.getVisibility());
		groups.findViewById(R.id.add_group).performClick();
		CustomDialog dialog = (CustomDialog) ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.folder_name)).setText("Work");
		dialog.getPositiveButton().performClick();
		main = app.settle(main, 1000);
		ListView groupList = groups.findViewById(R.id.list);
		assertEquals(1, groupList.getAdapter().getCount());
		// Picking the only group files plan.txt in it and hides the panel; only after the panel is
		// gone does the server's list hold exactly "/plan.txt".
		groupList.performItemClick(FilesTab.shownRow(groupList, 0), 0, 0);
		FilesTab.waitUntil(() -> !groups.isShown());
		assertEquals(List.of("/plan.txt"), bookmarked());

		// the other file opened (its preview), then back
		files.open("report.txt", null);
		Activity preview = app.settle(main, 2000);
		assertEquals(PreviewTXTActivity.class, preview.getClass());
		preview.onBackPressed();
		main = app.back(preview, 1000);

		// The home tab first shows the recent page; rb_collection switches it to the favourites
		// page.
		main.findViewById(R.id.radio_tab_second).performClick();
		main = app.settle(main, 2000);
		assertEquals(List.of("report.txt"), listed(main, RecentBrowseFragment.class));
		main.findViewById(R.id.rb_collection).performClick();
		main = app.settle(main, 2000);
		assertEquals(List.of("plan.txt"), listed(main, PrivateCollectFragment.class));

		// the lists' menus: rename and download a favourite, favourite the recent file, unfavourite
		// the first, deliver the second
		main = menuItem(main, PrivateCollectFragment.class, "plan.txt", main.getString(R.string.rename));
		// The rename dialog's edit field is the first child of its custom view.
		AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) ((ViewGroup) rename.findViewById(android.R.id.custom)).getChildAt(0)).setText("plan-final.txt");
		rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		main = app.settle(main, 1500);
		// The rename keeps the contents: the server's file under the new name still reads "next".
		assertEquals("next", new String(Files.readAllBytes(new File(data.getRoot(), "files/self/1002/plan-final.txt").toPath())));
		assertEquals(List.of("plan-final.txt"), listed(main, PrivateCollectFragment.class));
		main = menuItem(main, PrivateCollectFragment.class, "plan-final.txt", main.getString(R.string.forward));
		// The download goes under the download position for user 1002 with the space's "self"
		// folder kept; the loop waits up to five seconds for the copy to appear.
		File copy = new File(PreferenceStore.getInstance().getDownloadPosition("1002"), "self/plan-final.txt");
		for (long end = System.currentTimeMillis() + 5000; !copy.isFile() && System.currentTimeMillis() < end; ) {
			main = app.settle(main, 200);
		}
		assertEquals("next", new String(Files.readAllBytes(copy.toPath())));

		main.findViewById(R.id.rb_recentBrowse).performClick();
		main = menuItem(app.settle(main, 1000), RecentBrowseFragment.class, "report.txt", main.getString(R.string.collection));
		// The recent file is added after plan-final.txt, so the server's bookmarks list it second;
		// removing the first then leaves only "/report.txt".
		assertEquals(List.of("/plan-final.txt", "/report.txt"), bookmarked());
		main.findViewById(R.id.rb_collection).performClick();
		main = menuItem(app.settle(main, 1000), PrivateCollectFragment.class, "plan-final.txt", main.getString(R.string.docs_fav_remove));
		assertEquals(List.of("/report.txt"), bookmarked());
		assertEquals(List.of("report.txt"), listed(main, PrivateCollectFragment.class));
		Activity deliver = menuItem(main, PrivateCollectFragment.class, "report.txt", main.getString(R.string.deliver));
		assertEquals(CreateLinkMenuActivity.class, deliver.getClass());
		// The deliver screen shows the chosen file by name, proving the menu passed report.txt
		// rather than another row.
		assertTrue(AppDriver.texts(deliver.getWindow().getDecorView()).contains("report.txt"));
	}

	/** A text file edited in its preview and saved: the server's recent list holds that file, by its id. */
	@Test
	public void aFileSavedFromItsPreviewIsRecordedAsRecent() throws Exception {
		FilesTab files = new FilesTab(app, app.signIn("alice", "alice1234"), 0).space(1);
		files.open("report.txt", null);
		Activity preview = app.settle(files.main, 2000);
		preview.findViewById(com.zalreren.previewmudule.R.id.edit).performClick();
		preview = app.settle(preview, 1500);
		// The edit button first shows a choice, answered by the button with the "open" text; the
		// loop then waits up to ten seconds for the text editor field.
		AppDriver.withText(AppDriver.topView(preview), preview.getString(com.zalreren.previewmudule.R.string.open)).performClick();
		for (long end = System.currentTimeMillis() + 10000; preview.findViewById(com.zalreren.previewmudule.R.id.et_txt_content) == null && System.currentTimeMillis() < end; ) {
			preview = app.settle(preview, 200);
		}
		((EditText) preview.findViewById(com.zalreren.previewmudule.R.id.et_txt_content)).setText("q4");
		preview.findViewById(com.zalreren.previewmudule.R.id.save).performClick();
		preview = app.settle(preview, 1000);
		// Saving brings up the same kind of choice; the loop waits up to ten seconds for the
		// upload-success toast before state.json is read.
		AppDriver.withText(AppDriver.topView(preview), preview.getString(com.zalreren.previewmudule.R.string.open)).performClick();
		for (long end = System.currentTimeMillis() + 10000; !ShadowToast.showedToast(preview.getString(com.zalreren.previewmudule.R.string.save_file_upload_success)) && System.currentTimeMillis() < end; ) {
			preview = app.settle(preview, 200);
		}
		app.settle(preview, 1000);
		JSONObject state = JSON.parseObject(new String(Files.readAllBytes(new File(data.getRoot(), "state.json").toPath())));
		List<String> recent = new ArrayList<>();
		for (Object r : state.getJSONObject("recent").getJSONArray("1002")) {
			// A recent entry whose id matches no node becomes null, so the equality check fails
			// showing the null rather than throwing.
			JSONObject node = state.getJSONObject("nodes").getJSONObject(((JSONObject) r).getString("neid"));
			recent.add(node == null ? null : node.getString("path"));
		}
		// One entry resolving to "/report.txt" means the save was recorded under the file's
		// existing id, not as a new node.
		assertEquals(List.of("/report.txt"), recent);
	}
}
