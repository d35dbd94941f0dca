/*
 * Drives the whole app through AppDriver over a temporary data folder. The test seeds a folder and
 * a file, signs in, and opens the file's comment screen through the menu item with type code
 * 400180. It posts each comment by sending Enter to the input, then reads the server's state.json
 * to check the stored text and the mentioned user ids. The mention helper types "@", waits for the
 * picker screen, picks its only row and returns to the comment screen.
 */
package com.zalsatec.commentmodule;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalsatec.start.AppDriver;
import com.zalsatec.start.FilesTab;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Comments, from the launcher: on a file's comment screen (its menu's comments item) a comment
 * mentioning a user picked from the list, a second one, and an empty one that is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentJobTest {
	@Rule
	public TemporaryFolder data = new TemporaryFolder();
	private AppDriver app;

	@After
	public void stop() {
		app.stop();
	}

	/**
	 * The server's saved state is read from disk on each call, decoded as UTF-8 because stored
	 * comments hold a non-ASCII mention separator.
	 */
	private JSONArray comments() throws Exception {
		return JSON.parseObject(new String(Files.readAllBytes(new File(data.getRoot(), "state.json").toPath()), StandardCharsets.UTF_8)).getJSONArray("comments");
	}

	/**
	 * Only a key-down Enter is sent; the test relies on the comment screen submitting on it.
	 */
	private static void send(EditText input) {
		input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
	}

	/** A typed "@" opens the list of users who may be mentioned; Alice is picked from it. */
	private void mentionAlice(Activity comment, EditText input) throws Exception {
		// The "@" is inserted at the cursor, as typing would, and settle is expected to return the
		// picker screen it opened.
		input.getText().insert(input.getSelectionEnd(), "@");
		Activity picker = app.settle(comment, 1500);
		ListView users = picker.findViewById(R.id.searched_contacts_list);
		// The picker must list exactly one user before row 0 is clicked.
		FilesTab.waitUntil(() -> users.getAdapter().getCount() == 1);
		users.performItemClick(null, 0, 0);
		FilesTab.returnTo(comment, picker);
	}

	@Test
	public void twoCommentsOneMentioningAUserAndAnEmptyOneRefused() throws Exception {
		File docs = new File(data.getRoot(), "files/ent/Docs");
		docs.mkdirs();
		Files.write(new File(docs, "plan.txt").toPath(), "draft".getBytes());
		// The files are written before the driver is built, so the server finds them when it
		// starts.
		app = new AppDriver(0, data.getRoot());
		FilesTab files = new FilesTab(app, app.signIn("demo", "demo1234"), 1);
		files.open("Docs", "plan.txt");
		Activity comment = files.tap(files.menuOf("plan.txt"), 400180);
		ListView rows = comment.findViewById(R.id.list_comments);
		// Waiting until ll_comment is visible makes sure the input row is shown before anything is
		// typed.
		FilesTab.waitUntil(() -> comment.findViewById(R.id.ll_comment).getVisibility() == View.VISIBLE);
		EditText input = comment.findViewById(R.id.et_comment1);

		mentionAlice(comment, input);
		input.append("please check");
		send(input);
		FilesTab.waitUntil(() -> rows.getAdapter().getCount() == 1);

		// a mention replaced by other text no longer names its user
		mentionAlice(comment, input);
		// setText replaces the mention that mentionAlice just inserted, so the second stored
		// comment has an empty mention list.
		input.setText("Looks good");
		send(input);
		FilesTab.waitUntil(() -> rows.getAdapter().getCount() == 2);

		// Text of only spaces counts as empty: a toast refuses it and nothing is stored, so the
		// stored count stays at 2.
		input.setText("  ");
		send(input);
		app.settle(comment, 500);
		assertEquals(comment.getString(R.string.comment_can_not_empty), ShadowToast.getTextOfLatestToast());

		JSONArray kept = comments();
		assertEquals(2, kept.size());
		List<String> texts = new ArrayList<>();
		for (Object o : kept) {
			texts.add(((JSONObject) o).getString("content"));
		}
		// A mention is stored as "@", the display name and U+2005 before the typed text. The list
		// holds id 1002, the picked user.
		assertEquals("@Alice\u2005please check", texts.get(0));
		assertEquals("Looks good", texts.get(1));
		assertEquals(List.of(1002), ((JSONObject) kept.get(0)).getJSONArray("list").toJavaList(Integer.class));
		assertEquals(List.of(), ((JSONObject) kept.get(1)).getJSONArray("list").toJavaList(Integer.class));
	}
}
