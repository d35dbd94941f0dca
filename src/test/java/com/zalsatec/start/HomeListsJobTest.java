package com.zalsatec.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalreren.previewmudule.controller.activity.PreviewTXTActivity;
import com.zalsatec.R;
import com.zalsatec.baselibrary.dialog.CustomDialog;
import com.zalsatec.baselibrary.model.Favorite;
import com.zalsatec.controller.fragment.FileBrowserFragment;
import com.zalsatec.controller.fragment.PrivateCollectFragment;
import com.zalsatec.controller.fragment.RecentBrowseFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * J10 home: in her personal space alice adds one file to a favourites group she makes from the
 * file's menu and opens another; the home tab then lists the opened file under recent files and
 * the marked one under favourites, as the replacement server keeps them.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeListsJobTest {
	@Rule
	public TemporaryFolder data = new TemporaryFolder();
	private AppDriver app;

	@Before
	public void start() throws Exception {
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
		for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
			if (page.isInstance(fragment)) {
				ListView list = fragment.getView().findViewById(R.id.message_listview);
				List<String> names = new ArrayList<>();
				for (int i = 0; i < list.getCount(); i++) {
					names.add(((Favorite) list.getItemAtPosition(i)).name);
				}
				return names;
			}
		}
		throw new AssertionError("no " + page.getSimpleName() + " on the home tab");
	}

	@Test
	public void favouriteAndOpenedFileAreListedOnTheHomeTab() throws Exception {
		Activity main = FileLists.open(app, app.signIn("alice", "alice1234"), 1);
		FileBrowserFragment personal = FileLists.shown(main);

		// "Add to favourites": the groups panel; a new group "Work", then the group
		main = FileLists.menuItem(app, main, "plan.txt", main.getString(R.string.menu_collection));
		View groups = personal.getView().findViewById(R.id.favorite_group_list);
		assertEquals(View.VISIBLE, groups.getVisibility());
		groups.findViewById(R.id.add_group).performClick();
		CustomDialog dialog = (CustomDialog) ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.folder_name)).setText("Work");
		dialog.getPositiveButton().performClick();
		main = app.settle(main, 1000);
		ListView groupList = groups.findViewById(R.id.list);
		assertEquals(1, groupList.getAdapter().getCount());
		groupList.performItemClick(null, 0, 0);
		main = app.settle(main, 1000);
		String state = new String(Files.readAllBytes(new File(data.getRoot(), "state.json").toPath()));
		assertTrue(state, state.contains("\"bookmarks\""));

		// the other file opened (its preview), then back
		Activity preview = FileLists.tap(app, main, "report.txt");
		assertEquals(PreviewTXTActivity.class, preview.getClass());

		main.findViewById(R.id.radio_tab_second).performClick();
		main = app.settle(main, 2000);
		assertEquals(List.of("report.txt"), listed(main, RecentBrowseFragment.class));
		main.findViewById(R.id.rb_collection).performClick();
		main = app.settle(main, 2000);
		assertEquals(List.of("plan.txt"), listed(main, PrivateCollectFragment.class));
	}
}
