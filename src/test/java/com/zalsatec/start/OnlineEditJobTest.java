package com.zalsatec.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.zalsatec.R;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.controller.activity.DocsEditActivity;
import com.zalsatec.controller.presenter.FilesListDataHelper;
import com.zalsatec.model.listener.FileDataListener;
import com.zalsatec.sdklibrary.network.SessionHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * J21 online edit: a file of the user's space opens in DocsEditActivity, whose web view loads the
 * replacement server's edit page for it with the user's session.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineEditJobTest {
	@Rule
	public TemporaryFolder data = new TemporaryFolder();
	private AppDriver app;

	@Before
	public void login() throws Exception {
		app = new AppDriver(0, data.getRoot());
		File self = new File(data.getRoot(), "files/self/1001");
		self.mkdirs();
		Files.write(new File(self, "notes.txt").toPath(), "draft".getBytes());
		app.setServerAddress();
		app.login("demo", "demo1234");
	}

	@After
	public void stop() {
		app.stop();
	}

	private FileEntity fileNamed(String name) throws InterruptedException {
		final List<FileEntity> rows = new ArrayList<>();
		final boolean[] done = {false};
		new FilesListDataHelper(20, new FileDataListener() {
			@Override
			public void onLoaded(FileEntity folder, List<FileEntity> files, int offset) {
				rows.addAll(files);
				done[0] = true;
			}

			@Override
			public void onLoadMore() {
			}

			@Override
			public void onError(FileEntity folder, int statusCode, String errorMsg) {
				done[0] = true;
			}

			@Override
			public void onCommentsLoaded(List<FileEntity> files) {
			}
		}).loadPath("/", "self", false);
		long end = System.currentTimeMillis() + 10000;
		while (!done[0] && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		for (FileEntity row : rows) {
			if (name.equals(row.name)) {
				return row;
			}
		}
		throw new AssertionError(name + " not listed: " + rows.size() + " rows");
	}

	@Test
	public void editScreenLoadsTheServersEditPage() throws Exception {
		FileEntity file = fileNamed("notes.txt");
		Intent intent = new Intent().putExtra("file_docs_edit", file);
		DocsEditActivity activity = Robolectric.buildActivity(DocsEditActivity.class, intent).setup().get();
		assertEquals("notes.txt", ((TextView) activity.findViewById(R.id.title_view)).getText().toString());

		String url = shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl();
		assertTrue(url, url.startsWith(app.server.getBaseUrl() + "/edit?neid=" + file.neid));
		HttpURLConnection page = (HttpURLConnection) new URL(url).openConnection();
		page.setRequestProperty("Cookie", SessionHelper.getSessionId());
		assertEquals(200, page.getResponseCode());
		try (InputStream in = page.getInputStream()) {
			String html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			assertTrue(html, html.contains("Editing notes.txt"));
		}
	}
}
