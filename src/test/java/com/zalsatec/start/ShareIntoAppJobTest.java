package com.zalsatec.start;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.widget.ListView;

import com.zalsatec.R;
import com.zalsatec.baselibrary.dialog.CustomDialog;
import com.zalsatec.fileselectormodule.ui.activity.FolderSelectActivity;
import com.zalsatec.uploadmodule.controller.activity.ReceiveShareFileSpaceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/**
 * Share into the app: another app shares a file (the SEND intent the system builds for the
 * app that declares it); signed in, alice allows the app the device's storage when it asks on this
 * first share, picks her personal space and a folder there, and the file goes up into it.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareIntoAppJobTest {
	@Rule
	public TemporaryFolder data = new TemporaryFolder();
	private AppDriver app;

	@Before
	public void start() throws Exception {
		new File(data.getRoot(), "server/files/self/1002/Inbox").mkdirs();
		app = new AppDriver(0, new File(data.getRoot(), "server"));
	}

	@After
	public void stop() {
		app.stop();
	}

	@Test
	public void aFileSharedFromAnotherAppGoesUpIntoThePickedFolder() throws Exception {
		File phone = data.newFolder("phone");
		Files.write(new File(phone, "photo.txt").toPath(), "shared one".getBytes());
		Activity main = app.signIn("alice", "alice1234");

		// what the system sends to the app that takes SEND
		Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(phone, "photo.txt")));
		List<ResolveInfo> takers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(share, 0);
		assertEquals(1, takers.size());
		share.setComponent(new ComponentName(takers.get(0).activityInfo.packageName, takers.get(0).activityInfo.name));

		// the first share: the app explains why it needs the device's storage, then asks for it
		Activity space = app.settle(app.start(share), 1000);
		((CustomDialog) ShadowDialog.getLatestDialog()).getPositiveButton().performClick();
		space = app.allowPermissions(space, 1000);
		assertEquals(ReceiveShareFileSpaceActivity.class, space.getClass());
		space.findViewById(com.zalsatec.uploadmodule.R.id.chose_personalfile).performClick();
		Activity picker = app.settle(space, 1500);
		assertEquals(FolderSelectActivity.class, picker.getClass());
		ListView folders = picker.findViewById(R.id.chose_position_listview);
		for (long end = System.currentTimeMillis() + 5000; folders.getAdapter().getCount() == 0 && System.currentTimeMillis() < end; ) {
			picker = app.settle(picker, 100);
		}
		folders.performItemClick(null, 0, 0);
		picker = app.settle(picker, 1000);
		// back to the space's top (not yet cached on the device), then into the folder again
		picker.onBackPressed();
		picker = app.settle(picker, 1000);
		folders = picker.findViewById(R.id.chose_position_listview);
		folders.performItemClick(null, 0, 0);
		picker = app.settle(picker, 1000);
		picker.findViewById(com.zalsatec.fileselectormodule.R.id.sure).performClick();

		File inbox = new File(data.getRoot(), "server/files/self/1002/Inbox");
		for (long end = System.currentTimeMillis() + 10000; !new File(inbox, "photo.txt").isFile() && System.currentTimeMillis() < end; ) {
			app.settle(picker, 200);
		}
		app.settle(picker, 500);
		assertArrayEquals("shared one".getBytes(), Files.readAllBytes(new File(inbox, "photo.txt").toPath()));
	}

	@Test
	public void aFileSharedAsContentFromAnotherAppGoesUp() throws Exception {
		// another app shares through its own provider (no file path), as most apps do
		Uri uri = Uri.parse("content://com.other.notes.files/shared/note.txt");
		org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
				.registerInputStreamSupplier(uri, () -> new java.io.ByteArrayInputStream("shared two".getBytes()));
		Activity picker = shareIntoInbox(uri);

		File uploaded = new File(data.getRoot(), "server/files/self/1002/Inbox/note.txt");
		for (long end = System.currentTimeMillis() + 10000; !uploaded.isFile() && System.currentTimeMillis() < end; ) {
			app.settle(picker, 200);
		}
		app.settle(picker, 500);
		assertArrayEquals("shared two".getBytes(), Files.readAllBytes(uploaded.toPath()));
	}

	@Test
	public void anAppPrivateFileSharedByItsPathIsNotUploaded() throws Exception {
		File secret = new File(RuntimeEnvironment.getApplication().getApplicationInfo().dataDir, "shared_prefs/secret.txt");
		secret.getParentFile().mkdirs();
		Files.write(secret.toPath(), "private".getBytes());
		Activity picker = shareIntoInbox(Uri.fromFile(secret));

		app.settle(picker, 5000);
		assertFalse(new File(data.getRoot(), "server/files/self/1002/Inbox/secret.txt").exists());
	}

	/** Signs in, shares uri as another app does, picks the personal space's first folder and confirms; returns the picker. */
	private Activity shareIntoInbox(Uri uri) throws Exception {
		app.signIn("alice", "alice1234");
		Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_STREAM, uri);
		ResolveInfo taker = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(share, 0).get(0);
		share.setComponent(new ComponentName(taker.activityInfo.packageName, taker.activityInfo.name));

		Activity space = app.settle(app.start(share), 1000);
		((CustomDialog) ShadowDialog.getLatestDialog()).getPositiveButton().performClick();
		space = app.allowPermissions(space, 1000);
		space.findViewById(com.zalsatec.uploadmodule.R.id.chose_personalfile).performClick();
		Activity picker = app.settle(space, 1500);
		ListView folders = picker.findViewById(R.id.chose_position_listview);
		for (long end = System.currentTimeMillis() + 5000; folders.getAdapter().getCount() == 0 && System.currentTimeMillis() < end; ) {
			picker = app.settle(picker, 100);
		}
		folders.performItemClick(null, 0, 0);
		picker = app.settle(picker, 1000);
		picker.findViewById(com.zalsatec.fileselectormodule.R.id.sure).performClick();
		return picker;
	}
}
