/*
 * Drives the app under Robolectric against the AppDriver's test server. A template is added to a
 * file from its menu, its fields are filled and saved, the values are edited, and the file's
 * metadata screen is read back. A second case seeds a date field and its value into the server's
 * config and state before sign-in, and checks that the edit form shows the value formatted and
 * opens a date picker. fill and shown wrap the form and list views, and each wait goes through
 * FilesTab.waitUntil.
 */
package com.example.metadatamodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;

import com.zalsatec.commonview.RefreshListView;
import com.zalsatec.commonview.TitleBar;
import com.zalsatec.start.AppDriver;
import com.zalsatec.start.FilesTab;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Metadata, from the launcher: one of the server's templates added to a file from its menu's
 * metadata item, its fields filled in, then a value edited; the file's metadata screen shows them.
 */
@RunWith(RobolectricTestRunner.class)
public class MetaDataJobTest {
	@Rule
	public TemporaryFolder data = new TemporaryFolder();
	private AppDriver app;

	@After
	public void stop() {
		app.stop();
	}

	/** Types the values into the form's fields, in order, and saves; returns to the screen that opened it. */
	private void fill(Activity form, String... values) throws Exception {
		RecyclerView fields = form.findViewById(R.id.rcl_addlist);
		// Waits until the adapter has at least as many rows as values, then lays the form out
		// before its rows are read as child views.
		FilesTab.waitUntil(() -> fields.getAdapter() != null && fields.getAdapter().getItemCount() >= values.length);
		FilesTab.layout(form);
		// Values go to rows by position, so their order has to follow the form's field order.
		for (int i = 0; i < values.length; i++) {
			((EditText) fields.getChildAt(i).findViewById(R.id.et_metadata_value)).setText(values[i]);
		}
		((TitleBar) form.findViewById(R.id.title_bar)).getRightTextView().performClick();
		// Saving is a tap on the title bar's right text; the form finishing marks the save as
		// done.
		FilesTab.waitUntil(form::isFinishing);
	}

	/** The template name and the "field: value" lines the metadata screen shows for its first template. */
	private static List<String> shown(Activity main) {
		RecyclerView list = main.findViewById(R.id.rcl_info);
		FilesTab.layout(main);
		View row = list.getChildAt(0);
		List<String> lines = new ArrayList<>();
		lines.add(((TextView) row.findViewById(R.id.tv_template_name)).getText().toString());
		ViewGroup fields = row.findViewById(R.id.ll_metadata_fields);
		for (int i = 0; i < fields.getChildCount(); i++) {
			lines.add(((TextView) fields.getChildAt(i)).getText().toString());
		}
		return lines;
	}

	@Test
	public void templateAddedToAFileAndAValueEdited() throws Exception {
		File ent = new File(data.getRoot(), "files/ent");
		ent.mkdirs();
		Files.write(new File(ent, "contract.pdf").toPath(), "signed".getBytes());
		app = new AppDriver(0, data.getRoot());
		FilesTab files = new FilesTab(app, app.signIn("demo", "demo1234"), 1);
		Activity meta = files.tap(files.menuOf("contract.pdf"), 400241);
		RecyclerView onFile = meta.findViewById(R.id.rcl_info);

		meta.findViewById(R.id.tv_add).performClick();
		Activity templates = app.settle(meta, 1000);
		ListView offered = ((RefreshListView) templates.findViewById(R.id.lv_List)).getRefreshableView();
		// The server offers two templates; a click at position 0 picks the first.
		FilesTab.waitUntil(() -> offered.getAdapter() != null && offered.getAdapter().getCount() == 2);
		offered.performItemClick(null, 0, 0);
		Activity form = app.settle(templates, 1500);
		fill(form, "ACME", "1200");
		// Back from the form to the template list, then from the list to the metadata screen.
		FilesTab.returnTo(templates, form);
		FilesTab.returnTo(meta, templates);
		FilesTab.waitUntil(() -> onFile.getAdapter().getItemCount() == 1);
		// The first template is named Contract with fields Party and Amount, each line being the
		// field name, a colon and the value.
		assertEquals(List.of("Contract", "Party: ACME", "Amount: 1200"), shown(meta));

		onFile.getChildAt(0).findViewById(R.id.iv_metadata_edit).performClick();
		Activity edit = app.settle(meta, 1500);
		// Both values are typed again because fill sets every field it is given; only Party
		// changes.
		fill(edit, "ACME Ltd", "1200");
		FilesTab.returnTo(meta, edit);
		// Waits for the edited value to appear, since the list may still show the old one on
		// return.
		FilesTab.waitUntil(() -> shown(meta).contains("Party: ACME Ltd"));
		assertEquals(List.of("Contract", "Party: ACME Ltd", "Amount: 1200"), shown(meta));
	}

	@Test
	public void aStoredDateWithoutAFormatOpensForEditing() throws Exception {
		File ent = new File(data.getRoot(), "files/ent");
		ent.mkdirs();
		Files.write(new File(ent, "contract.pdf").toPath(), "signed".getBytes());
		app = new AppDriver(0, data.getRoot());
		// the template gains a date field (no "extend" format), and the file holds a value of it
		app.server.config().getJSONArray("metadata_templates").getJSONObject(0).getJSONArray("metadatas")
				.add(JSON.parseObject("{\"metadataId\":4,\"metadataName\":\"Signed\",\"metadataType\":\"date\",\"sortNumber\":3}"));
		// The value is stored for the file under key 1 as a map from field id to value, with the
		// date field 4 held as a millisecond count.
		app.server.state().metadataValues(app.server.state().neidOf("1", "/contract.pdf"))
				.put("1", JSON.parseObject("{\"1\":\"ACME\",\"2\":\"1200\",\"4\":1709640000000}"));
		FilesTab files = new FilesTab(app, app.signIn("demo", "demo1234"), 1);
		Activity meta = files.tap(files.menuOf("contract.pdf"), 400241);
		RecyclerView onFile = meta.findViewById(R.id.rcl_info);
		FilesTab.waitUntil(() -> onFile.getAdapter() != null && onFile.getAdapter().getItemCount() == 1);
		FilesTab.layout(meta);
		onFile.getChildAt(0).findViewById(R.id.iv_metadata_edit).performClick();
		Activity edit = app.settle(meta, 1500);
		RecyclerView fields = edit.findViewById(R.id.rcl_addlist);
		FilesTab.waitUntil(() -> fields.getAdapter() != null && fields.getAdapter().getItemCount() == 4);
		FilesTab.layout(edit);
		TextView date = fields.getChildAt(2).findViewById(R.id.tv_metadata_value);
		// The stored number is shown formatted as year/month/day even though the field declares no
		// format.
		assertEquals("2024/03/05", date.getText().toString());
		// tapping the date opens the date picker
		date.performClick();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}
}
