/*
 * Drives a version-history scenario end to end under Robolectric. A remote report.txt holds
 * "first" under the temporary data root, and a same-named file in the device's Download folder
 * holds "second". The user signs in, uploads the local copy through the launcher's + panel,
 * confirms the replace prompt, and the test polls until the remote bytes read "second". It then
 * opens the file's versions screen, checks the two rows, restores the older one from its row menu,
 * and checks both the three rows and the remote bytes. The driver field is assigned inside the
 * test and stopped, together with the transfer manager singleton, in teardown.
 */
package com.zalsatec.historyversionmodule;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalsatec.baseview.FileListMoreMenListView;
import com.zalsatec.start.AppDriver;
import com.zalsatec.start.FilesTab;
import com.zalsatec.transmission.client.TransmissionManager;
import com.zalsatec.transmission.internal.TransmissionService;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Versions, from the launcher: a new content of a file uploaded from the device's downloads
 * (the + panel's upload, replacing the file), the file's versions then listing it over the first
 * one, and the first one set current again.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryVersionJobTest {
	/**
	 * The data root handed to AppDriver, so each run starts from its own files and server state.
	 */
	@Rule
	public TemporaryFolder data = new TemporaryFolder();
	/**
	 * Assigned only inside the test once the seed files exist, and read by stop().
	 */
	private AppDriver app;

	@After
	public void stop() {
		// The transfer manager is a process-wide singleton that the test connected to a service by
		// hand, so it is released before the driver stops.
		TransmissionManager.getInstance().release(true);
		app.stop();
	}

	/** Each row's version label, operation and whether it carries the "current" tag. */
	private static List<String> rows(ListView list) {
		List<String> rows = new ArrayList<>();
		// Builds each row through the adapter rather than reading the list's children, so rows
		// outside the visible area are included too; for example, a row showing V2, Updated and a
		// visible current tag yields "V2 Updated current".
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			rows.add(((TextView) row.findViewById(R.id.icon)).getText() + " " + ((TextView) row.findViewById(R.id.userop)).getText()
					+ (row.findViewById(R.id.tv_current).getVisibility() == View.VISIBLE ? " current" : ""));
		}
		return rows;
	}

	/** Taps the view showing that text, or the nearest tappable view around it. */
	private static void tapText(View root, String text) {
		View view = AppDriver.withText(root, text);
		// A label's own TextView often has no click listener, so this climbs to the nearest
		// enclosing view that has one, such as the row or button holding the label.
		while (!view.hasOnClickListeners()) {
			view = (View) view.getParent();
		}
		view.performClick();
	}

	@Test
	public void uploadedVersionThenTheFirstRestored() throws Exception {
		// Seeded before the driver starts, and its bytes are what the later assertions read back.
		File remote = new File(data.getRoot(), "files/ent/report.txt");
		remote.getParentFile().mkdirs();
		Files.write(remote.toPath(), "first".getBytes());
		// Same name as the remote file but different content, so the upload replaces report.txt,
		// which brings up the confirmation dialog answered below.
		File downloads = new File(Environment.getExternalStorageDirectory(), "Download");
		downloads.mkdirs();
		Files.write(new File(downloads, "report.txt").toPath(), "second".getBytes());
		app = new AppDriver(0, data.getRoot());
		FilesTab files = new FilesTab(app, app.signIn("demo", "demo1234"), 1);
		// the system runs the app's transfer service and connects it to the app, as Android does
		TransmissionService service = Robolectric.buildService(TransmissionService.class).create().get();
		TransmissionManager.getInstance().onServiceConnected(new ComponentName(RuntimeEnvironment.getApplication(), TransmissionService.class), service.onBind(null));

		// The launcher icon opens the + panel as a popup window, so the upload entry is looked up
		// in the latest popup's content view.
		files.main.findViewById(com.zalsatec.R.id.iv_app_icon).performClick();
		View panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		FilesTab.layout(panel);
		tapText(panel, files.main.getString(com.zalsatec.R.string.action_upload));
		// The activity settle returns here is the local file chooser that the upload entry opens.
		Activity chooser = app.settle(files.main, 1500);
		FilesTab.layout(chooser);
		// Opens the downloads folder by tapping its label text.
		tapText(chooser.getWindow().getDecorView(), chooser.getString(com.zalsatec.R.string.define_privilege_download));
		app.settle(chooser, 500);
		FilesTab.layout(chooser);
		ListView local = chooser.findViewById(com.zalsatec.R.id.chose_upload_listview);
		// Row 0 is report.txt, the only file the test put in Download.
		local.performItemClick(local.getChildAt(0), 0, 0);
		chooser.findViewById(com.zalsatec.R.id.sure).performClick();
		// The replace prompt appears asynchronously, so the test waits for a dialog before
		// pressing its positive button.
		FilesTab.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The upload runs through the transfer service, so the remote file reading "second" is the
		// signal that it finished; the IOException is rethrown unchecked because the lambda cannot
		// throw checked exceptions.
		FilesTab.waitUntil(() -> {
			try {
				return "second".equals(new String(Files.readAllBytes(remote.toPath())));
			} catch (java.io.IOException e) {
				throw new IllegalStateException(e);
			}
		});

		Activity versions = files.tap(files.menuOf("report.txt"), 400150);
		ListView list = versions.findViewById(R.id.lv_oldversion_list);
		// Version rows load asynchronously, so the test waits for both before reading them.
		FilesTab.waitUntil(() -> list.getAdapter().getCount() == 2);
		// Newest first: the upload made V2 and marked it current, and the seeded content is V1.
		assertEquals(List.of("V2 Updated current", "V1 Created"), rows(list));
		// Row 1 is V1, the older version, whose more button opens the row menu.
		FilesTab.shownRow(list, 1).findViewById(R.id.iv_item_more).performClick();
		app.settle(versions, 300);
		FileListMoreMenListView menu = versions.findViewById(R.id.history_more_menu).findViewById(com.zalsatec.R.id.list_view);
		// "set as current" (40021) on the older row
		menu.performItemClick(null, FilesTab.codes(menu).indexOf(40021), 0);
		app.settle(versions, 1000);
		// Restoring adds a new version, V3, instead of moving the current tag back to V1, so the
		// count grows from 2 to 3.
		FilesTab.waitUntil(() -> list.getAdapter().getCount() == 3);
		assertEquals(List.of("V3 Restored current", "V2 Updated", "V1 Created"), rows(list));
		// The restored version's content must also land on the remote file.
		assertArrayEquals("first".getBytes(), Files.readAllBytes(remote.toPath()));
	}
}
