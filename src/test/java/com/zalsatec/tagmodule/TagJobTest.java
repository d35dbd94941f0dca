package com.zalsatec.tagmodule;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.zalsatec.R;
import com.zalsatec.baselibrary.dialog.CustomDialog;
import com.zalsatec.baselibrary.model.tag.TagEntity;
import com.zalsatec.tagmodule.controller.TagActivity;
import com.zalsatec.start.AppDriver;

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
import java.util.Arrays;
import java.util.function.BooleanSupplier;

/**
 * J32 tags of a file: the tag screen lists the file's tags from the server, and a tag added
 * through its add dialog is saved with them on the server and listed.
 */
@RunWith(RobolectricTestRunner.class)
public class TagJobTest {
	@Rule
	public TemporaryFolder data = new TemporaryFolder();
	private AppDriver app;

	@Before
	public void login() throws Exception {
		app = new AppDriver(0, data.getRoot());
		Files.write(new File(data.getRoot(), "files/ent/plan.txt").toPath(), "plan".getBytes());
		app.setServerAddress();
		app.login("demo", "demo1234");
	}

	@After
	public void stop() {
		app.stop();
	}

	private static void until(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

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

	@Test
	public void fileTagsAreListedAndAnAddedTagIsSaved() throws Exception {
		long neid = app.server.state().neidOf("1", "/plan.txt");
		app.server.state().setFileTags(neid, Arrays.asList("draft"));
		TagActivity screen = (TagActivity) app.start(new Intent().setClassName("com.valdenex.filez", TagActivity.class.getName())
				.putExtra("neid", neid).putExtra("nsid", "1").putExtra("from_WHERE", "from_file"));
		ListView list = screen.findViewById(R.id.lv_tag_list);
		until(() -> list.getAdapter().getCount() > 0);
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("draft", ((TagEntity) list.getAdapter().getItem(0)).getName());

		screen.findViewById(R.id.btn_add_tg).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		CustomDialog dialog = (CustomDialog) ShadowDialog.getLatestDialog();
		editIn(dialog.getWindow().getDecorView()).setText("final");
		dialog.getPositiveButton().performClick();
		until(() -> list.getAdapter().getCount() == 2);
		assertEquals("final", ((TagEntity) list.getAdapter().getItem(1)).getName());
		assertEquals(2, app.server.state().fileTags(neid).size());
	}
}
