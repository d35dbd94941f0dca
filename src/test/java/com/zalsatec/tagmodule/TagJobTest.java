/*
 * Seeds two files in files/ent before the app starts, signs in, opens FilesTab at index 2 and tags
 * each file through its menu. tag walks the tag screen: Add opens a CustomDialog, the tag goes
 * into its first EditText, the positive button adds it and Save sends it. The test then waits for
 * the screen to finish. Afterwards the server's state is read by each row's neid.
 */
package com.zalsatec.tagmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zalsatec.baselibrary.dialog.CustomDialog;
import com.zalsatec.start.AppDriver;
import com.zalsatec.start.FilesTab;

import org.junit.After;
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

import server.ServerState;

/** Tags, from the launcher: two files tagged from their menu's tag item, the tags kept by the server. */
@RunWith(RobolectricTestRunner.class)
public class TagJobTest {
	@Rule
	public TemporaryFolder data = new TemporaryFolder();
	private AppDriver app;

	@After
	public void stop() {
		app.stop();
	}

	/**
	 * Searches the view tree depth-first, children in order, and returns the first EditText found.
	 * It returns null when the tree has none.
	 */
	private static EditText editIn(View view) {
		if (view instanceof EditText) {
			return (EditText) view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				EditText found = editIn(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** The file's tag item, Add, the tag typed, Save; the screen closes once the server keeps them. */
	private void tag(FilesTab files, String name, String tag) throws Exception {
		// tap returns the activity that the chosen menu item opens.
		Activity tags = files.tap(files.menuOf(name), 200110);
		tags.findViewById(R.id.tv_add).performClick();
		// The Add click leaves the input dialog as the most recently shown dialog. The cast fails
		// if another kind of dialog was shown instead.
		CustomDialog dialog = (CustomDialog) ShadowDialog.getLatestDialog();
		editIn(dialog.getWindow().getDecorView()).setText(tag);
		dialog.getPositiveButton().performClick();
		tags.findViewById(R.id.btn_save).performClick();
		FilesTab.waitUntil(tags::isFinishing);
	}

	private static List<String> names(ServerState state, long neid) {
		List<String> names = new ArrayList<>();
		// Each entry the server keeps is a JSON object, and only its "name" is collected, in the
		// server's order.
		for (Object o : state.fileTags(neid)) {
			names.add(((com.alibaba.fastjson.JSONObject) o).getString("name"));
		}
		return names;
	}

	@Test
	public void twoFilesTagged() throws Exception {
		File ent = new File(data.getRoot(), "files/ent");
		ent.mkdirs();
		Files.write(new File(ent, "plan.txt").toPath(), "draft".getBytes());
		Files.write(new File(ent, "report.txt").toPath(), "numbers".getBytes());
		app = new AppDriver(0, data.getRoot());
		FilesTab files = new FilesTab(app, app.signIn("demo", "demo1234"), 2);
		tag(files, "plan.txt", "draft");
		tag(files, "report.txt", "final");
		ServerState state = app.server.state();
		// Comparing with List.of checks that the file has exactly that one tag and nothing extra.
		assertEquals(List.of("draft"), names(state, files.row("plan.txt").neid));
		assertEquals(List.of("final"), names(state, files.row("report.txt").neid));
		// the permissions item stays beside the tag item
		assertTrue(FilesTab.codes(files.menuOf("plan.txt")).contains(300170));
	}
}
