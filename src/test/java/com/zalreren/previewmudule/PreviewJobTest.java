package com.zalreren.previewmudule;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zalreren.previewmudule.controller.activity.PackageExtractActivity;
import com.zalreren.previewmudule.controller.activity.PreviewCADActivity;
import com.zalreren.previewmudule.controller.activity.PreviewOWAActivity;
import com.zalreren.previewmudule.controller.activity.PreviewPDFActivity;
import com.zalreren.previewmudule.controller.activity.PreviewPhotoActivity;
import com.zalreren.previewmudule.controller.activity.PreviewTXTActivity;
import com.zalreren.previewmudule.controller.activity.PreviewVideoActivity;
import com.zalsatec.baselibrary.dialog.CustomDialog;
import com.zalsatec.baselibrary.model.RemoteFile;
import com.zalsatec.start.AppDriver;
import com.zalsatec.start.FilesTab;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Preview a server file: alice taps files of her personal space and each opens in its
 * screen: text, PDF and Word pages the server converts from the file's own bytes, a picture, an
 * archive's entries, a video over the server's online-play limit, and a drawing the device has no
 * copy of.
 */
@RunWith(RobolectricTestRunner.class)
public class PreviewJobTest {
	@Rule
	public TemporaryFolder data = new TemporaryFolder();
	private AppDriver app;
	private FilesTab files;
	private final byte[] pdf = "%PDF-1.4\n1 0 obj << /Type /Catalog >> endobj\ntrailer << /Root 1 0 R >>\n%%EOF\n".getBytes(StandardCharsets.US_ASCII);

	@Before
	public void start() throws Exception {
		File self = new File(data.getRoot(), "files/self/1002");
		self.mkdirs();
		Files.write(new File(self, "notes.txt").toPath(), "Meeting at nine".getBytes());
		Files.write(new File(self, "manual.pdf").toPath(), pdf);
		try (ZipOutputStream docx = new ZipOutputStream(new FileOutputStream(new File(self, "report.docx")))) {
			docx.putNextEntry(new ZipEntry("word/document.xml"));
			docx.write(("<w:document xmlns:w=\"w\"><w:body><w:p><w:r><w:t>Sales rose</w:t></w:r><w:r><w:t xml:space=\"preserve\"> by 5 &amp; more</w:t></w:r></w:p>"
					+ "</w:body></w:document>").getBytes(StandardCharsets.UTF_8));
		}
		try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(self, "bundle.zip")))) {
			zip.putNextEntry(new ZipEntry("docs/a.txt"));
			zip.write("a".getBytes());
			zip.putNextEntry(new ZipEntry("readme.txt"));
			zip.write("read me".getBytes());
		}
		ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", new File(self, "sea.png"));
		Files.write(new File(self, "trip.mp4").toPath(), new byte[2 * 1024 * 1024]);
		Files.write(new File(self, "plan.dwg").toPath(), "AC1027".getBytes());
		// the server's settings: a 1 MB online-play limit and the drawing viewer switched on
		app = new AppDriver(0, data.getRoot());
		app.server.config().put("preview_size_limit", 1024 * 1024);
		app.server.config().getJSONObject("funs").put("cad_view", true);
	}

	@After
	public void stop() {
		app.stop();
	}

	/** Taps the file in the list; returns the screen that shows it. */
	private Activity open(String name) throws Exception {
		files.open(name, null);
		return app.settle(files.main, 2000);
	}

	private void until(Activity shown, BooleanSupplier condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			app.settle(shown, 100);
		}
		assertTrue(condition.getAsBoolean());
	}

	private static byte[] fetch(String url) throws Exception {
		try (InputStream in = new URL(url).openStream()) {
			return in.readAllBytes();
		}
	}

	/** The page the preview's web view loaded. */
	private String loaded(Activity shown) throws Exception {
		View web = shown.findViewById(R.id.webview);
		until(shown, () -> shadowOf((android.webkit.WebView) web).getLastLoadedUrl() != null);
		return shadowOf((android.webkit.WebView) web).getLastLoadedUrl();
	}

	@Test
	public void filesOfEachKindOpenInTheirPreview() throws Exception {
		files = new FilesTab(app, app.signIn("alice", "alice1234"), 0).space(1);

		Activity shown = open("notes.txt");
		assertEquals(PreviewTXTActivity.class, shown.getClass());
		assertTrue(new String(fetch(loaded(shown)), StandardCharsets.UTF_8).contains("Meeting at nine"));

		// the PDF in the server's stream viewer, which is handed the document itself
		shown = open("manual.pdf");
		assertEquals(PreviewPDFActivity.class, shown.getClass());
		String viewer = loaded(shown);
		assertTrue(viewer, viewer.startsWith(app.server.getBaseUrl() + "/v/pandas/web/viewer.html?file="));
		assertArrayEquals(pdf, fetch(URLDecoder.decode(viewer.substring(viewer.indexOf("?file=") + 6), "UTF-8")));

		shown = open("report.docx");
		assertEquals(PreviewOWAActivity.class, shown.getClass());
		assertTrue(new String(fetch(loaded(shown)), StandardCharsets.UTF_8).contains("Sales rose by 5 &amp; more"));

		shown = open("sea.png");
		assertEquals(PreviewPhotoActivity.class, shown.getClass());
		assertEquals("sea.png", ((TextView) shown.findViewById(R.id.photo_name)).getText().toString());

		// the archive screen (package extraction is on), its top entries
		shown = open("bundle.zip");
		assertEquals(PackageExtractActivity.class, shown.getClass());
		ListView entries = shown.findViewById(R.id.listview_file_list);
		until(shown, () -> entries.getAdapter().getCount() == 2);
		assertEquals("/docs", ((RemoteFile) entries.getAdapter().getItem(0)).path);
		assertEquals("/readme.txt", ((RemoteFile) entries.getAdapter().getItem(1)).path);

		shown = open("trip.mp4");
		assertEquals(PreviewVideoActivity.class, shown.getClass());
		Activity video = shown;
		until(video, () -> video.findViewById(R.id.ll_error_view).getVisibility() == View.VISIBLE);
		assertEquals("Videos over 1.0 MB cannot be played online", ((TextView) video.findViewById(R.id.tv_load_error)).getText().toString());
		assertEquals(View.GONE, video.findViewById(R.id.refresh_loading).getVisibility());

		// no copy of the drawing on the device: the drawing screen says so and closes
		shown = open("plan.dwg");
		assertEquals(PreviewCADActivity.class, shown.getClass());
		Activity cad = shown;
		until(cad, cad::isFinishing);
		assertEquals(cad.getString(R.string.error_opentxt_noexist), ShadowToast.getTextOfLatestToast());
	}

	/** Online play off on the server: a video opens the dialog about the missing service, on a screen that stays until OK. */
	@Test
	public void aVideoWithoutOnlinePlayExplainsTheMissingService() throws Exception {
		app.server.config().getJSONObject("funs").put("video_view", false);
		files = new FilesTab(app, app.signIn("alice", "alice1234"), 0).space(1);
		Activity shown = open("trip.mp4");
		CustomDialog dialog = (CustomDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(Preview_MainActivity.class, shown.getClass());
		assertFalse(shown.isFinishing());
		dialog.getPositiveButton().performClick();
		until(shown, shown::isFinishing);
	}
}
