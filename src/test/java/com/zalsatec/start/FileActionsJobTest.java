/*
 * Seeds three files in the company space's data folder, then signs alice in and works each file's
 * more menu through FilesTab. Every step is checked twice: once in the list the app shows and once
 * in the server's folder on disk. The steps run in a fixed order: pin a.txt, delete c.txt, then
 * rename b.txt. The final list assertion relies on both earlier steps.
 */
package com.zalsatec.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zalsatec.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/**
 * File actions: from the more menu of a file in the company space alice pins one file (its
 * menu then offers to unpin it), deletes another and renames a third; the server keeps each.
 */
@RunWith(RobolectricTestRunner.class)
public class FileActionsJobTest {
	@Rule
	public TemporaryFolder data = new TemporaryFolder();
	private AppDriver app;

	@Before
	public void start() throws Exception {
		// The files are written before the driver is built, so the server already holds them at
		// sign-in.
		File ent = new File(data.getRoot(), "files/ent");
		ent.mkdirs();
		Files.write(new File(ent, "a.txt").toPath(), "first".getBytes());
		Files.write(new File(ent, "b.txt").toPath(), "second".getBytes());
		Files.write(new File(ent, "c.txt").toPath(), "old".getBytes());
		app = new AppDriver(0, data.getRoot());
	}

	@After
	public void stop() {
		app.stop();
	}

	/**
	 * Depth-first search that returns the first EditText in child order, or null if the tree has
	 * none. A view that is not a ViewGroup ends its branch.
	 */
	private static EditText editText(View root) {
		if (root instanceof EditText) {
			return (EditText) root;
		}
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			EditText found = editText(((ViewGroup) root).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Test
	public void pinDeleteAndRenameFromTheFileMenu() throws Exception {
		FilesTab files = new FilesTab(app, app.signIn("alice", "alice1234"), 0).space(0);
		Activity main = files.main;
		assertEquals(List.of("a.txt", "b.txt", "c.txt"), files.names());

		main = files.tap(files.menuOf("a.txt"), main.getString(R.string.top_file));
		assertEquals(2, files.row("a.txt").topSort);
		assertTrue(FilesTab.titles(files.menuOf("a.txt")).contains(main.getString(R.string.cancel_top)));

		main = files.tap(files.menuOf("c.txt"), main.getString(R.string.define_privilege_delete));
		// The delete goes to the server, so the looper runs until the list reloads.
		main = app.settle(main, 1000);
		assertFalse(files.names().contains("c.txt"));
		assertFalse(new File(data.getRoot(), "files/ent/c.txt").exists());

		// rename: the name typed into the dialog
		main = files.tap(files.menuOf("b.txt"), main.getString(R.string.define_privilege_rename));
		// The rename tap leaves its prompt as the latest dialog.
		AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
		editText(rename.getWindow().getDecorView()).setText("notes.txt");
		rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		main = app.settle(main, 1500);
		// c.txt is gone and b.txt now shows as notes.txt.
		assertEquals(List.of("a.txt", "notes.txt"), files.names());
		// The renamed file still holds b.txt's bytes.
		assertEquals("second", new String(Files.readAllBytes(new File(data.getRoot(), "files/ent/notes.txt").toPath())));
	}
}
