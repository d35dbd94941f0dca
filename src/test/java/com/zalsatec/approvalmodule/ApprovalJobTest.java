package com.zalsatec.approvalmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalsatec.R;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.link.ApprovalUser;
import com.zalsatec.controller.activity.approval.ApproveMineApplyForActivity;
import com.zalsatec.controller.activity.approval.ApproveUploadActivity;
import com.zalsatec.controller.activity.approval.ApproveWaitForMeActivity;
import com.zalsatec.start.AppDriver;
import com.zalsatec.start.FilesTab;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * J26 approvals, from the launcher, with a download policy on the server: Alice selects two files
 * in the files tab and downloads them; the server says they need an approval, so the approval
 * menu offers Demo, and her note asks for it. Demo, signed in after her on the same device, finds
 * it on "Waiting for me" (the server's approval page the app shows) and approves it there.
 */
@RunWith(RobolectricTestRunner.class)
public class ApprovalJobTest {
	@Rule
	public TemporaryFolder data = new TemporaryFolder();
	private AppDriver app;

	@Before
	public void start() throws Exception {
		new File(data.getRoot(), "files/ent").mkdirs();
		Files.write(new File(data.getRoot(), "files/ent/a.txt").toPath(), "first".getBytes());
		Files.write(new File(data.getRoot(), "files/ent/b.txt").toPath(), "second".getBytes());
		app = new AppDriver(0, data.getRoot());
		app.server.config().getJSONObject("approval_policies").put("4", JSON.parseObject("{\"policyId\":4,\"name\":\"Download\"}"));
	}

	@After
	public void stop() {
		app.stop();
	}

	private JSONObject approvals() throws Exception {
		return JSON.parseObject(new String(Files.readAllBytes(new File(data.getRoot(), "state.json").toPath()))).getJSONObject("approvals");
	}

	/** What the web view gets from url, with the cookies the app gave it (form: the fields posted, or null). */
	private static String page(String url, String form) throws Exception {
		HttpURLConnection http = (HttpURLConnection) new URL(url).openConnection();
		http.setRequestProperty("Cookie", CookieManager.getInstance().getCookie(url));
		if (form != null) {
			http.setRequestMethod("POST");
			http.setDoOutput(true);
			http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			http.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
		}
		try (InputStream in = http.getInputStream()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			in.transferTo(out);
			return out.toString(StandardCharsets.UTF_8);
		}
	}

	@Test
	public void aDownloadOfTwoFilesIsAskedForAndApprovedByTheOtherUser() throws Exception {
		Activity main = app.signIn("alice", "alice1234");
		FilesTab tab = new FilesTab(app, main, 2);
		View screen = tab.screen;
		ListView files = tab.list;
		assertEquals("a.txt", ((FileEntity) files.getAdapter().getItem(0 + files.getHeaderViewsCount())).name);

		// a long press selects a.txt, a tap adds b.txt; the bottom bar's Download
		files.getOnItemLongClickListener().onItemLongClick(files, files.getAdapter().getView(0 + files.getHeaderViewsCount(), null, files), files.getHeaderViewsCount(), 0);
		files.performItemClick(files.getAdapter().getView(1 + files.getHeaderViewsCount(), null, files), 1 + files.getHeaderViewsCount(), 1);
		screen.findViewById(R.id.radio_download).performClick();

		// the approval menu offers the approver; the note asks for the approval
		View menu = screen.findViewById(R.id.linkApprovalMenu);
		ListView approvers = menu.findViewById(R.id.listview_approval);
		FilesTab.waitUntil(() -> menu.getVisibility() == View.VISIBLE && approvers.getAdapter().getCount() == 1);
		assertEquals("Demo User", ((ApprovalUser) approvers.getAdapter().getItem(0)).name);
		((EditText) menu.findViewById(R.id.et_approval_info)).setText("for the review");
		menu.findViewById(R.id.tv_sure).performClick();
		FilesTab.waitUntil(() -> {
			try {
				return approvals() != null && approvals().size() == 1;
			} catch (Exception e) {
				return false;
			}
		});
		JSONObject asked = approvals().getJSONObject(approvals().keySet().iterator().next());
		assertEquals("7", asked.getString("action_type"));
		assertEquals("a.txt, b.txt", asked.getString("approval_name"));
		assertEquals("for the review", asked.getString("appli_comment"));
		assertEquals("1", asked.getString("status"));

		// Alice logs out; Demo logs in on the login form
		main.findViewById(R.id.radio_tab_fourth).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		main.findViewById(R.id.logoutbtn).performClick();
		AppDriver.withText(AppDriver.topView(main), main.getString(R.string.ok)).performClick();
		Activity form = app.settle(main, 1500);
		Activity demo = app.logIn(form, "demo", "demo1234");

		// "Waiting for me": the server's page lists the approval with its Approve button
		demo.findViewById(R.id.radio_tab_fourth).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		demo.findViewById(R.id.tv_approval_wait_for_me).performClick();
		ApproveWaitForMeActivity waiting = (ApproveWaitForMeActivity) app.until(demo, ApproveWaitForMeActivity.class, 3000);
		String url = shadowOf((WebView) waiting.findViewById(com.valdenex.filez.R.id.webview)).getLastLoadedUrl();
		String shown = page(url, null);
		assertTrue(shown, shown.contains("a.txt, b.txt (Alice, waiting)"));
		Matcher id = Pattern.compile("name=\"approval_id\" value=\"(\\d+)\"").matcher(shown);
		assertTrue(id.find());
		String after = page(url, "approval_id=" + id.group(1) + "&comment=ok&response=4");
		assertTrue(!after.contains("a.txt, b.txt"));
		JSONObject handled = approvals().getJSONObject(id.group(1));
		assertEquals("4", handled.getString("status"));
		assertEquals("1001", handled.getString("handler"));
	}

	/**
	 * An upload needing approval (a task the server opened for Alice, a file in its snapshot
	 * folder), from "My applications": the page's Upload button (BoxMessage.uploadFile) opens the
	 * approval upload screen with the file; Next offers the approvers, and the note hands it in.
	 */
	@Test
	public void anApprovalUploadIsHandedInFromMyApplications() throws Exception {
		JSONObject task = app.server.state().openApproveUploadTask(app.server.state().userById("1002"), "1", "/");
		File snapshot = new File(data.getRoot(), "files/self/" + (Long.parseLong(task.getString("snapshot_nsid")) - 100000));
		Files.write(new File(snapshot, "report.docx").toPath(), "r".getBytes());
		Activity main = app.signIn("alice", "alice1234");
		main.findViewById(R.id.radio_tab_fourth).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		main.findViewById(R.id.tv_approval_apply_for_me).performClick();
		ApproveMineApplyForActivity page = (ApproveMineApplyForActivity) app.until(main, ApproveMineApplyForActivity.class, 3000);
		ApproveMineApplyForActivity.JsInterface bridge = (ApproveMineApplyForActivity.JsInterface)
				shadowOf((WebView) page.findViewById(com.valdenex.filez.R.id.webview)).getJavascriptInterface("BoxMessage");
		bridge.uploadFile(task.getString("task_id"));

		ApproveUploadActivity upload = (ApproveUploadActivity) app.until(page, ApproveUploadActivity.class, 3000);
		View nextButton = upload.findViewById(com.valdenex.filez.R.id.tv_next);
		FilesTab.waitUntil(() -> AppDriver.texts(upload.getWindow().getDecorView()).contains("report.docx") && nextButton.isEnabled());
		nextButton.performClick();
		View menu = upload.findViewById(com.valdenex.filez.R.id.linkApprovalMenu);
		ListView approvers = menu.findViewById(R.id.listview_approval);
		FilesTab.waitUntil(() -> approvers.getAdapter().getCount() == 1);
		assertEquals("Demo User", ((ApprovalUser) approvers.getAdapter().getItem(0)).name);
		((EditText) menu.findViewById(R.id.et_approval_info)).setText("quarterly report");
		menu.findViewById(R.id.tv_sure).performClick();
		FilesTab.waitUntil(upload::isFinishing);
		assertEquals("submitted", app.server.state().approveUploadTask(task.getLongValue("task_id")).getString("status"));
		assertEquals("quarterly report", app.server.state().approveUploadTask(task.getLongValue("task_id")).getString("comment"));
	}
}
