/*
 * Moves and copies files in alice's personal space through a file's "more" menu, using two
 * overloads of pick that differ only in how the menu is reached. pick runs the fixed sequence the
 * move or copy flow needs: the menu item opens a space chooser, the personal space opens a folder
 * picker, a folder is chosen and confirmed, then both screens finish in turn before the main
 * screen returns. Results are checked on disk under the seeded 1002 folder and in the list
 * files.names() shows.
 */
package com.zalsatec.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zalsatec.R;
import com.zalsatec.baselibrary.dialog.CustomDialog;
import com.zalsatec.baseview.FileListMoreMenListView;
import com.zalsatec.controller.activity.ChoseFileTypeActivity;
import com.zalsatec.controller.activity.MoveOrCopyPositionActivity;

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
 * Move or copy: from a file's menu in her personal space alice moves one file and copies
 * another into a folder she picks (the space first, then the folder); the picker's "new folder"
 * makes a folder there too.
 */
@RunWith(RobolectricTestRunner.class)
public class MoveOrCopyJobTest {
	@Rule
	public TemporaryFolder data = new TemporaryFolder();
	private AppDriver app;
	private File self;

	@Before
	public void start() throws Exception {
		// Archive is the only folder to start with, so the picker's list can later be checked as
		// exactly Archive plus any folder made in it.
		self = new File(data.getRoot(), "files/self/1002");
		new File(self, "Archive").mkdirs();
		Files.write(new File(self, "a.txt").toPath(), "first".getBytes());
		Files.write(new File(self, "b.txt").toPath(), "second".getBytes());
		app = new AppDriver(0, data.getRoot());
	}

	@After
	public void stop() {
		app.stop();
	}

	/** The folder names the picker's rows show. */
	private static List<String> folders(ListView list) {
		List<String> names = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Each row view is built from the adapter and its R.id.name text read, so the names
			// are the ones the rows show.
			names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.name)).getText().toString());
		}
		return names;
	}

	/** The menu item, the personal space, the folder, confirm; returns the main screen once the result is back. */
	private Activity pick(FilesTab files, String file, int item, String folder) throws Exception {
		// Resolves the named file's own "more" menu and hands it to the overload below.
		return pick(files, files.menuOf(file), item, folder);
	}

	private Activity pick(FilesTab files, FileListMoreMenListView menu, int item, String folder) throws Exception {
		Activity space = files.tap(menu, files.main.getString(item));
		assertEquals(ChoseFileTypeActivity.class, space.getClass());
		space.findViewById(R.id.self_view).performClick();
		Activity picker = app.settle(space, 1000);
		assertEquals(MoveOrCopyPositionActivity.class, picker.getClass());
		ListView list = picker.findViewById(R.id.chose_position_listview);
		// The picker's list may still be filling; it is polled for up to five seconds until the
		// wanted folder appears.
		for (long end = System.currentTimeMillis() + 5000; !folders(list).contains(folder) && System.currentTimeMillis() < end; ) {
			picker = app.settle(picker, 100);
		}
		list.performItemClick(null, folders(list).indexOf(folder), 0);
		picker = app.settle(picker, 1000);
		picker.findViewById(R.id.position_sure).performClick();
		// Confirming finishes the picker at once; returning from it must find the space chooser
		// finishing too, then the main screen.
		assertTrue(picker.isFinishing());
		space = app.back(picker, 300);
		assertTrue(space.isFinishing());
		return app.back(space, 1500);
	}

	@Test
	public void filesMovedAndCopiedIntoThePickedFolder() throws Exception {
		FilesTab files = new FilesTab(app, app.signIn("alice", "alice1234"), 0).space(1);
		Activity main = files.main;

		main = pick(files, "a.txt", R.string.define_privilege_move, "Archive");
		assertTrue(new File(self, "Archive/a.txt").isFile());
		// A move leaves nothing at the old place, and the list shows the folder before the
		// remaining file.
		assertFalse(new File(self, "a.txt").exists());
		assertEquals(List.of("Archive", "b.txt"), files.names());

		main = pick(files, "b.txt", R.string.define_privilege_copy, "Archive");
		assertEquals("second", new String(Files.readAllBytes(new File(self, "Archive/b.txt").toPath())));
		// A copy leaves the source in place and gives the new file the same contents.
		assertTrue(new File(self, "b.txt").isFile());

		// the picker's "new folder": a name typed into its dialog
		Activity space = files.tap(files.menuOf("b.txt"), main.getString(R.string.define_privilege_copy));
		space.findViewById(R.id.self_view).performClick();
		Activity picker = app.settle(space, 1000);
		picker.findViewById(R.id.position_new_folder).performClick();
		CustomDialog dialog = (CustomDialog) ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.folder_name)).setText("Plans");
		dialog.getPositiveButton().performClick();
		picker = app.settle(picker, 1500);
		assertTrue(new File(self, "Plans").isDirectory());
		// The picker lists folders only, so b.txt does not appear beside Archive and Plans.
		assertEquals(List.of("Archive", "Plans"), folders(picker.findViewById(R.id.chose_position_listview)));
	}

	@Test
	public void selectionMovedAfterACancelledRowMove() throws Exception {
		FilesTab files = new FilesTab(app, app.signIn("alice", "alice1234"), 0).space(1);
		Activity space = files.tap(files.menuOf("a.txt"), files.main.getString(R.string.define_privilege_move));
		// Backing out of the space chooser cancels the row's move before anything is picked.
		space.onBackPressed();
		app.back(space, 500);
		// the edit bar: b.txt selected, then its "more" menu
		files.main.findViewById(R.id.header_long_click).performClick();
		files.open("b.txt", null);
		files.screen.findViewById(R.id.radio_more).performClick();
		// The edit bar's "more" menu acts on the selected b.txt, and a.txt staying put shows the
		// cancelled move left nothing behind.
		pick(files, files.screen.findViewById(R.id.fileListMoreMenu).findViewById(R.id.list_view), R.string.define_privilege_move, "Archive");
		assertTrue(new File(self, "Archive/b.txt").isFile());
		assertTrue(new File(self, "a.txt").isFile());
	}
}
