/*
 * Puts files on both sides of an upload, then drives the picker that the plus menu opens. The
 * server folder files/self/1002 holds a.txt with "first", and the device's external storage holds
 * another a.txt and b.txt. After confirming, the test presses the clash dialog's neutral button,
 * then polls the server folder until both uploads land.
 */
package com.zalsatec.start;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Environment;
import android.widget.ListView;

import com.zalsatec.R;
import com.zalsatec.uploadmodule.controller.activity.ChoseUploadPositionActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Upload from the device: the "+" menu's upload opens the device's storage; alice ticks two
 * files and confirms; the server finds one name taken in the folder, she keeps both, and both
 * files go up (the taken one under a free name) while the file already there stays as it was.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadJobTest {
	@Rule
	public TemporaryFolder data = new TemporaryFolder();
	private AppDriver app;
	private File remote;

	@Before
	public void start() throws Exception {
		remote = new File(data.getRoot(), "files/self/1002");
		remote.mkdirs();
		// This existing a.txt is the name the upload will clash with.
		Files.write(new File(remote, "a.txt").toPath(), "first".getBytes());
		// Robolectric's storage state must be set to mounted so that code checking it before
		// listing the device's files goes on.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File phone = Environment.getExternalStorageDirectory();
		phone.mkdirs();
		Files.write(new File(phone, "a.txt").toPath(), "second".getBytes());
		Files.write(new File(phone, "b.txt").toPath(), "bee".getBytes());
		app = new AppDriver(0, data.getRoot());
	}

	@After
	public void stop() {
		app.stop();
	}

	/** The names the rows of the device's folder show. */
	private static List<String> rows(ListView list) {
		List<String> names = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// A null convertView makes the adapter build a fresh row. The row's first text is
			// taken as its name, and a row without text gives "" so list indexes stay equal to
			// adapter positions.
			List<String> texts = AppDriver.texts(list.getAdapter().getView(i, null, list));
			names.add(texts.isEmpty() ? "" : texts.get(0));
		}
		return names;
	}

	@Test
	public void tickedFilesGoUpAndATakenNameIsKeptBesideTheOldFile() throws Exception {
		FilesTab files = new FilesTab(app, app.signIn("alice", "alice1234"), 0).space(1);
		Activity main = files.main;
		NewFileJobTest.plusMenu(files, main.getString(R.string.action_upload));
		Activity picker = app.settle(main, 1500);
		// The upload item opens the picker activity, which settle now returns in place of main.
		assertEquals(ChoseUploadPositionActivity.class, picker.getClass());

		ListView list = picker.findViewById(com.zalsatec.uploadmodule.R.id.chose_upload_listview);
		// Positions come from rows, so each click ticks the named file whatever order the list
		// shows.
		list.performItemClick(null, rows(list).indexOf("a.txt"), 0);
		list.performItemClick(null, rows(list).indexOf("b.txt"), 0);
		picker.findViewById(com.zalsatec.uploadmodule.R.id.sure).performClick();
		app.settle(picker, 1500);
		// The clash prompt is the latest alert dialog, and its neutral button keeps both files.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();

		// This polls for up to 10 s until b.txt and the renamed a(1).txt both exist. The extra
		// settle below gives the uploads time to finish writing before their bytes are compared.
		for (long end = System.currentTimeMillis() + 10000; !(new File(remote, "b.txt").isFile() && new File(remote, "a(1).txt").isFile()) && System.currentTimeMillis() < end; ) {
			app.settle(picker, 200);
		}
		app.settle(picker, 1000);
		// The device's a.txt took the free name a(1).txt, with "(1)" placed before the extension.
		assertArrayEquals("second".getBytes(), Files.readAllBytes(new File(remote, "a(1).txt").toPath()));
		assertArrayEquals("bee".getBytes(), Files.readAllBytes(new File(remote, "b.txt").toPath()));
		assertArrayEquals("first".getBytes(), Files.readAllBytes(new File(remote, "a.txt").toPath()));
		assertTrue(picker.isFinishing());
	}
}
