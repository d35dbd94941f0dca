package com.zalsatec.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.zalsatec.R;
import com.zalsatec.baselibrary.dialog.CustomDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

/**
 * J12 create folder: the files list's "+" menu, "new folder": an empty name is refused on the
 * device, a taken name by the server, and a new name makes the folder, which the list shows.
 */
@RunWith(RobolectricTestRunner.class)
public class NewFileJobTest {
	@Rule
	public TemporaryFolder data = new TemporaryFolder();
	private AppDriver app;

	@Before
	public void start() throws Exception {
		new File(data.getRoot(), "files/self/1002/Reports").mkdirs();
		app = new AppDriver(0, data.getRoot());
	}

	@After
	public void stop() {
		app.stop();
	}

	/** Taps the tile of that label in the "+" menu the files list opens. */
	static void plusMenu(AppDriver app, Activity main, String label) throws Exception {
		FileLists.shown(main).getView().findViewById(R.id.search_disk_list_add_btn).performClick();
		app.settle(main, 300);
		PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		View tile = AppDriver.withText(menu.getContentView(), label);
		while (!(tile.getParent() instanceof AdapterView) && !(tile.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
			tile = (View) tile.getParent();
		}
		tile.performClick();
	}

	/** The "new folder" dialog with the name typed, OK; returns the toast shown, if any. */
	private String newFolder(Activity main, String name) throws Exception {
		plusMenu(app, main, main.getString(R.string.action_new_folder));
		app.settle(main, 1200);
		CustomDialog dialog = (CustomDialog) ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.folder_name)).setText(name);
		ShadowToast.reset();
		dialog.getPositiveButton().performClick();
		app.settle(main, 1000);
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void newFolderFromThePlusMenuWithAnEmptyATakenAndANewName() throws Exception {
		Activity main = FileLists.open(app, app.signIn("alice", "alice1234"), 1);

		assertEquals(main.getString(R.string.text_name_not_null), newFolder(main, "  "));
		assertEquals("target name exists", newFolder(main, "Reports"));
		assertEquals(List.of("Reports"), FileLists.names(FileLists.list(main)));

		newFolder(main, "Plans");
		assertTrue(new File(data.getRoot(), "files/self/1002/Plans").isDirectory());
		assertEquals(List.of("Plans", "Reports"), FileLists.names(FileLists.list(main)));
	}
}
