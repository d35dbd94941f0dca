package com.zalsatec.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.zalreren.previewmudule.controller.activity.PreviewTXTActivity;
import com.zalsatec.R;
import com.zalsatec.controller.activity.AppStart;
import com.zalsatec.controller.activity.ShowLinkActivity;
import com.zalsatec.controller.activity.ZOfficeFormActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;

/**
 * Online edit and received links: alice opens a text file of her personal space, taps Edit in
 * its preview, changes the text and saves, and the server keeps the new text (the preview says so
 * and its progress dialog closes); then a link she receives opens the app, which shows the link's
 * page. On the forms page, a file input whose camera permission she denies gets its answer.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineEditJobTest {
	@Rule
	public TemporaryFolder data = new TemporaryFolder();
	private AppDriver app;
	private File notes;

	@Before
	public void start() throws Exception {
		notes = new File(data.getRoot(), "files/self/1002/notes.txt");
		notes.getParentFile().mkdirs();
		Files.write(notes.toPath(), "draft".getBytes());
		app = new AppDriver(0, data.getRoot());
	}

	@After
	public void stop() {
		app.stop();
	}

	/** On mobile data the preview asks before it moves the file: "Open". */
	private Activity confirmMobileData(Activity preview) throws Exception {
		View open = AppDriver.withText(AppDriver.topView(preview), preview.getString(com.zalreren.previewmudule.R.string.open));
		assertTrue(open != null);
		open.performClick();
		return app.settle(preview, 1000);
	}

	@Test
	public void textEditedInItsPreviewIsSavedAndAReceivedLinkOpens() throws Exception {
		FilesTab files = new FilesTab(app, app.signIn("alice", "alice1234"), 0).space(1);
		files.open("notes.txt", null);
		Activity preview = app.settle(files.main, 2000);
		assertEquals(PreviewTXTActivity.class, preview.getClass());
		preview.findViewById(com.zalreren.previewmudule.R.id.edit).performClick();
		preview = confirmMobileData(app.settle(preview, 1500));
		for (long end = System.currentTimeMillis() + 10000; preview.findViewById(com.zalreren.previewmudule.R.id.et_txt_content) == null && System.currentTimeMillis() < end; ) {
			preview = app.settle(preview, 200);
		}
		EditText text = preview.findViewById(com.zalreren.previewmudule.R.id.et_txt_content);
		assertEquals("draft", text.getText().toString().trim());
		text.setText("final version");
		preview.findViewById(com.zalreren.previewmudule.R.id.save).performClick();
		preview = confirmMobileData(app.settle(preview, 1000));
		String saved = preview.getString(com.zalreren.previewmudule.R.string.save_file_upload_success);
		for (long end = System.currentTimeMillis() + 10000; !ShadowToast.showedToast(saved) && System.currentTimeMillis() < end; ) {
			preview = app.settle(preview, 200);
		}
		assertEquals("final version", new String(Files.readAllBytes(notes.toPath())));
		assertTrue(ShadowToast.showedToast(saved));
		// the upload's progress dialog is gone: the preview is on top
		assertEquals(preview.getWindow().getDecorView(), AppDriver.topView(preview));

		// a link received in another app opens the app on it
		String link = app.server.getBaseUrl() + "/link/open";
		Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("filez://open?linkurl=" + URLEncoder.encode(link, "UTF-8") + "&sharePerson=Demo"))
				.setComponent(new android.content.ComponentName(RuntimeEnvironment.getApplication(), AppStart.class));
		Activity shown = app.settle(app.start(view), 3000);
		assertEquals(ShowLinkActivity.class, shown.getClass());
		WebView page = shown.findViewById(R.id.webview_link);
		for (long end = System.currentTimeMillis() + 5000; shadowOf(page).getLastLoadedUrl() == null && System.currentTimeMillis() < end; ) {
			shown = app.settle(shown, 100);
		}
		assertEquals(link, shadowOf(page).getLastLoadedUrl());
	}

	@Test
	public void formsFileInputIsAnsweredWhenTheCameraIsDenied() throws Exception {
		Activity main = app.signIn("alice", "alice1234");
		main.findViewById(R.id.zoffice_button).performClick();
		Activity form = app.settle(main, 1500);
		assertEquals(ZOfficeFormActivity.class, form.getClass());
		// the page's file input opens the chooser, which asks for the camera first
		WebView page = form.findViewById(R.id.wv_html5);
		final boolean[] answered = {false};
		shadowOf(page).getWebChromeClient().onShowFileChooser(page, files -> answered[0] = true, null);
		app.settle(form, 300);
		AppDriver.withText(AppDriver.topView(form), form.getString(com.zalsatec.basecontroller.R.string.dialog_known)).performClick();
		app.settle(form, 300);
		// the system's request, answered as a user who denies
		IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
		assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, asked.intent.getAction());
		shadowOf(form).receiveResult(asked.intent, Activity.RESULT_OK, new Intent()
				.putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, asked.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES))
				.putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[]{PackageManager.PERMISSION_DENIED}));
		app.settle(form, 300);
		// and she does not go to the settings to allow it
		AppDriver.withText(AppDriver.topView(form), form.getString(android.R.string.cancel)).performClick();
		app.settle(form, 300);
		assertTrue("the page's file input still waits", answered[0]);
	}
}
