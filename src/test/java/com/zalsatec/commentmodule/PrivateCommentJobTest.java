package com.zalsatec.commentmodule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;

import com.zalsatec.R;
import com.zalsatec.authmodule.account.UserInfoSaver;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.comment.Comment;
import com.zalsatec.commentmodule.controller.CommentPrivateActivity;
import com.zalsatec.start.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/**
 * J31 comments on the private cloud: the comment screen lists the comments the server holds on
 * the file, and a comment typed and sent is posted to the server and shown as sent.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivateCommentJobTest {
	@Rule
	public TemporaryFolder data = new TemporaryFolder();
	private AppDriver app;

	@Before
	public void login() throws Exception {
		app = new AppDriver(0, data.getRoot());
		Files.write(new File(data.getRoot(), "files/ent/plan.txt").toPath(), "plan".getBytes());
		app.setServerAddress();
		// kept as the login screen keeps it: the user's name and colour mark the user's own comments
		UserInfoSaver.saveUserInfo(app.login("demo", "demo1234"));
	}

	@After
	public void stop() {
		ContextBase.isLogin = false;
		app.stop();
	}

	private static void until(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	@Test
	public void screenListsTheFilesCommentsAndSendsANewOne() throws Exception {
		long neid = app.server.state().neidOf("1", "/plan.txt");
		app.server.state().addComment(neid, 0, "", "Looks good", "", app.server.state().userById("1002"));
		FileEntity file = new FileEntity();
		file.neid = neid;
		file.nsid = "1";
		file.path = "/plan.txt";
		file.pathType = "ent";

		CommentPrivateActivity screen = (CommentPrivateActivity) app.start(new Intent().setClassName("com.valdenex.filez",
				CommentPrivateActivity.class.getName()).putExtra("box_intent_comment_file", file));
		ListView list = screen.findViewById(R.id.list_comments);
		until(() -> list.getAdapter().getCount() > 0);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("Looks good", ((Comment) list.getAdapter().getItem(0)).content);

		EditText edit = screen.findViewById(R.id.et_comment1);
		edit.setText("Agreed");
		edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		until(() -> list.getAdapter().getCount() == 2 && ((Comment) list.getAdapter().getItem(1)).state == Comment.STATE_SENT);
		assertEquals("Agreed", ((Comment) list.getAdapter().getItem(1)).content);
		assertEquals(2, app.server.state().comments(neid, 0, 0, 10).getIntValue("total"));
	}
}
