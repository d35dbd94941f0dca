package com.zalsatec.start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.zalsatec.AppContext;
import com.zalsatec.R;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.trans.TaskInfo;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.controller.activity.FileBrowserOfflineActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * J17 offline files: a finished folder download opens from the transfer list in the offline
 * browser, which lists the folder's copy on the device and goes into its subfolders without the
 * server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppContext.class)
public class OfflineFolderJobTest {

	/** The names the list shows, in name order. */
	private static List<String> names(ListView list) {
		list.measure(1080, 1920);
		list.layout(0, 0, 1080, 1920);
		List<String> names = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
		}
		Collections.sort(names);
		return names;
	}

	@Test
	public void downloadedFolderIsBrowsedFromItsCopyOnTheDevice() throws Exception {
		PreferenceStore.getInstance().init(RuntimeEnvironment.getApplication());
		ContextBase.userId = "1001";
		File copy = new File(PreferenceStore.getInstance().getDownloadPosition("1001") + "/self/Reports");
		new File(copy, "2026").mkdirs();
		Files.write(new File(copy, "summary.txt").toPath(), "summary".getBytes());
		Files.write(new File(copy, "2026/q1.txt").toPath(), "first quarter".getBytes());
		TaskInfo task = new TaskInfo();
		task.id = "/Reports";
		task.direction = TaskInfo.Direction.D.toString();
		task.remote_path = "/Reports";
		task.path_type = "self";
		task.isFolderTask = 1;
		task.state = 16;
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileBrowserOfflineActivity.class);
		intent.putExtra("box_intent_preview_task", (java.io.Serializable) task);

		Activity activity = Robolectric.buildActivity(FileBrowserOfflineActivity.class, intent).setup().get();
		ListView list = activity.findViewById(R.id.transf_task_listview);
		assertEquals(List.of("2026", "summary.txt"), names(list));

		// the user opens the subfolder
		int folder = "2026".equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString()) ? 0 : 1;
		list.performItemClick(list.getChildAt(folder), folder, 0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(List.of("q1.txt"), names(list));
		assertEquals("2026", ((TextView) activity.findViewById(R.id.title_text)).getText().toString());
	}
}
