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
import com.zalsatec.uploadmodule.controller.activity.CreateActivity;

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
 * Create folder: the files list's "+" menu, "new folder" (a dialog) and "create" (the create
 * screen): an empty name is refused on the device, a taken name by the server, and a new name
 * makes the folder, which the list shows; the create screen asks for the device's storage first,
 * and the running main screen opens the folder it made.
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

	/** Taps the tile of that label in the "+" menu the main screen's Actions button opens over the files list. */
	static void plusMenu(FilesTab files, String label) throws Exception {
		files.main.findViewById(R.id.iv_app_icon).performClick();
		files.app.settle(files.main, 300);
		PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		View tile = AppDriver.withText(menu.getContentView(), label);
		while (!(tile.getParent() instanceof AdapterView) && !(tile.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
			tile = (View) tile.getParent();
		}
		tile.performClick();
	}

	/** The "new folder" dialog with the name typed, OK; returns the toast shown, if any. */
	private String newFolder(FilesTab files, String name) throws Exception {
		Activity main = files.main;
		plusMenu(files, main.getString(R.string.action_new_folder));
		app.settle(main, 1200);
		CustomDialog dialog = (CustomDialog) ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.folder_name)).setText(name);
		ShadowToast.reset();
		dialog.getPositiveButton().performClick();
		app.settle(main, 1000);
		return ShadowToast.getTextOfLatestToast();
	}

	/** Types the name on the create screen and taps OK; returns the toast shown, if any. */
	private String createScreen(Activity create, String name) throws Exception {
		((EditText) create.findViewById(R.id.et_new_name)).setText(name);
		ShadowToast.reset();
		create.findViewById(R.id.btn_ok).performClick();
		app.settle(create, 1000);
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void newFolderFromThePlusMenuWithAnEmptyATakenAndANewName() throws Exception {
		FilesTab files = new FilesTab(app, app.signIn("alice", "alice1234"), 0).space(1);
		Activity main = files.main;

		assertEquals(main.getString(R.string.text_name_not_null), newFolder(files, "  "));
		assertEquals("target name exists", newFolder(files, "Reports"));
		assertEquals(List.of("Reports"), files.names());

		newFolder(files, "Plans");
		assertTrue(new File(data.getRoot(), "files/self/1002/Plans").isDirectory());
		assertEquals(List.of("Plans", "Reports"), files.names());

		plusMenu(files, main.getString(R.string.action_create));
		Activity create = app.settle(main, 1500);
		assertEquals(CreateActivity.class, create.getClass());
		assertEquals(main.getString(R.string.edit_dir_null), createScreen(create, " "));
		// a name that passes: the screen explains why it needs the device's storage, then asks for it
		createScreen(create, "Plans");
		((CustomDialog) ShadowDialog.getLatestDialog()).getPositiveButton().performClick();
		ShadowToast.reset();
		app.allowPermissions(create, 1000);
		assertEquals("target name exists", ShadowToast.getTextOfLatestToast());
		assertEquals(main.getString(R.string.text_new_floder_success), createScreen(create, "Minutes"));
		assertTrue(new File(data.getRoot(), "files/self/1002/Minutes").isDirectory());
		assertTrue(create.isFinishing());
		// the running main screen opens the new folder
		FilesTab.waitUntil(() -> "/Minutes".equals(files.shown().getCurrentFolder().path));
		assertEquals("/Minutes", files.shown().getCurrentFolder().path);
	}
}
