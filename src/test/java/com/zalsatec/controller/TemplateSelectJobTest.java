package com.zalsatec.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.zalsatec.R;
import com.zalsatec.baselibrary.dialog.CustomDialog;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.controller.activity.MainActivity;
import com.zalsatec.controller.activity.TemplateFileSelectActivity;
import com.zalsatec.model.FileTemplate;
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

/**
 * J12 new file from a template, its first step: the template screen lists every template the
 * server offers (the "all" group first, the unnamed group's before the named groups'), and a
 * template picked goes to the create screen with its id and the target folder; the create screen
 * makes the file there.
 */
@RunWith(RobolectricTestRunner.class)
public class TemplateSelectJobTest {
	@Rule
	public TemporaryFolder data = new TemporaryFolder();
	private AppDriver app;

	@Before
	public void login() throws Exception {
		app = new AppDriver(0, data.getRoot());
		File templates = new File(data.getRoot(), "templates");
		new File(templates, "Reports").mkdirs();
		Files.write(new File(templates, "Reports/weekly.docx").toPath(), "w".getBytes());
		Files.write(new File(templates, "memo.docx").toPath(), "m".getBytes());
		app.setServerAddress();
		app.login("demo", "demo1234");
	}

	@After
	public void stop() {
		app.stop();
	}

	@Test
	public void templatesOfEveryGroupAreListedAndOnePickedGoesToTheCreateScreen() throws Exception {
		FileEntity folder = new FileEntity();
		folder.path = "/Docs";
		folder.pathType = "ent";
		TemplateFileSelectActivity screen = (TemplateFileSelectActivity) app.start(new Intent().setClassName("com.valdenex.filez",
				TemplateFileSelectActivity.class.getName()).putExtra("folderInfo", folder));
		ListView list = screen.findViewById(R.id.lv_template);
		long end = System.currentTimeMillis() + 10000;
		while (list.getAdapter().getCount() == 0 && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("memo.docx", ((FileTemplate) list.getAdapter().getItem(0)).getName());
		assertEquals("weekly.docx", ((FileTemplate) list.getAdapter().getItem(1)).getName());
		assertEquals(screen.getString(R.string.template_all), ((TextView) screen.findViewById(R.id.tv_template_type_name)).getText().toString());

		shadowOf(list).performItemClick(1);
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals("com.zalsatec.controller.activity.TemplateFileCreateActivity", next.getComponent().getClassName());
		assertEquals("Reports/weekly.docx", next.getStringExtra("file_template_id"));
		assertEquals("/Docs", ((FileEntity) next.getSerializableExtra("folderInfo")).path);
	}
	/**
	 * J12 from a template, its second step: the create screen asks for the name and the server makes
	 * the file from the template in the folder (template/create); the file list opens there. A taken
	 * name asks again.
	 */
	@Test
	public void theCreateScreenMakesTheFileFromTheTemplateInTheFolder() throws Exception {
		new File(data.getRoot(), "files/ent/Docs").mkdirs();
		Files.write(new File(data.getRoot(), "files/ent/Docs/taken.docx").toPath(), "t".getBytes());
		FileEntity folder = new FileEntity();
		folder.path = "/Docs";
		folder.pathType = "ent";
		TemplateFileSelectActivity select = (TemplateFileSelectActivity) app.start(new Intent().setClassName("com.valdenex.filez",
				TemplateFileSelectActivity.class.getName()).putExtra("folderInfo", folder));
		ListView list = select.findViewById(R.id.lv_template);
		long end = System.currentTimeMillis() + 10000;
		while (list.getAdapter().getCount() == 0 && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		shadowOf(list).performItemClick(1);
		Activity create = app.start(shadowOf(select).getNextStartedActivity());

		createNamed(create, "taken.docx");
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("t", new String(Files.readAllBytes(new File(data.getRoot(), "files/ent/Docs/taken.docx").toPath())));
		Intent next = createNamed(create, "Week12.docx");
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("/Docs", ((FileEntity) next.getSerializableExtra("location_folder")).path);
		assertEquals("w", new String(Files.readAllBytes(new File(data.getRoot(), "files/ent/Docs/Week12.docx").toPath())));
		assertTrue(create.isFinishing());
	}

	/** Taps create, types the name in the dialog, confirms; returns the screen started then (or null). */
	private static Intent createNamed(Activity create, String name) throws InterruptedException {
		create.findViewById(R.id.btn_create).performClick();
		CustomDialog dialog = (CustomDialog) ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.folder_name)).setText(name);
		dialog.getPositiveButton().performClick();
		long end = System.currentTimeMillis() + 10000;
		Intent next = null;
		while (next == null && ShadowDialog.getLatestDialog() == dialog && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
			next = shadowOf(create).getNextStartedActivity();
		}
		return next;
	}
}

