package com.zalsatec.approvalmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.zalsatec.baselibrary.util.common.PreferenceStore;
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
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Approvals, from the launcher, with a download policy on the server: Alice downloads two files
 * in the files tab; the server says each needs an approval, so the approval menu offers Demo, and
 * her note asks for it. Demo, signed in after her on the same device, finds them on "Waiting for
 * me" (the server's approval page the app shows), approves one and rejects the other. Back in,
 * Alice's approved file downloads and the rejected one asks for an approval again.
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

	/** The approvals state.json holds; null while it holds none (or is being written). */
	private JSONObject approvals() {
		try {
			return JSON.parseObject(new String(Files.readAllBytes(new File(data.getRoot(), "state.json").toPath()))).getJSONObject("approvals");
		} catch (Exception e) {
			return null;
		}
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

	/** Logs the signed-in user out from the settings tab and the next one in on the login form; returns his main screen. */
	private Activity switchUser(Activity main, String user, String password) throws Exception {
		main.findViewById(R.id.radio_tab_fourth).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		main.findViewById(R.id.logoutbtn).performClick();
		AppDriver.withText(AppDriver.topView(main), main.getString(R.string.ok)).performClick();
		return app.logIn(app.settle(main, 1500), user, password);
	}

	@Test
	public void twoDownloadsAreAskedForAndTheOtherUserApprovesOneAndRejectsOne() throws Exception {
		Activity main = app.signIn("alice", "alice1234");
		FilesTab tab = new FilesTab(app, main, 2);
		String download = main.getString(R.string.define_privilege_download);
		View menu = tab.screen.findViewById(R.id.linkApprovalMenu);
		ListView approvers = menu.findViewById(R.id.listview_approval);

		// each file's Download: the server says it needs an approval, so the approval menu offers the approver; the note asks for it
		for (String name : new String[]{"a.txt", "b.txt"}) {
			int asked = approvals() == null ? 0 : approvals().size();
			tab.tap(tab.menuOf(name), download);
			FilesTab.waitUntil(() -> menu.getVisibility() == View.VISIBLE && approvers.getAdapter().getCount() == 1);
			assertEquals("Demo User", ((ApprovalUser) approvers.getAdapter().getItem(0)).name);
			((EditText) menu.findViewById(R.id.et_approval_info)).setText("for the review");
			menu.findViewById(R.id.tv_sure).performClick();
			FilesTab.waitUntil(() -> approvals() != null && approvals().size() == asked + 1);
		}

		// Demo, on "Waiting for me" (the server's approval page the app shows): approves a.txt with a comment, rejects b.txt
		Activity demo = switchUser(main, "demo", "demo1234");
		demo.findViewById(R.id.radio_tab_fourth).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		demo.findViewById(R.id.tv_approval_wait_for_me).performClick();
		ApproveWaitForMeActivity waiting = (ApproveWaitForMeActivity) app.until(demo, ApproveWaitForMeActivity.class, 3000);
		String url = shadowOf((WebView) waiting.findViewById(com.valdenex.filez.R.id.webview)).getLastLoadedUrl();
		Matcher row = Pattern.compile("<li>(\\S+) \\(Alice, waiting\\)<form method=\"post\"><input type=\"hidden\" name=\"approval_id\" value=\"(\\d+)\"").matcher(page(url, null));
		Map<String, String> ids = new HashMap<>();
		while (row.find()) {
			ids.put(row.group(1), row.group(2));
		}
		assertEquals(Set.of("a.txt", "b.txt"), ids.keySet());
		// the web view posts the form as a browser does: a space as "+"
		page(url, "approval_id=" + ids.get("a.txt") + "&comment=ok+for+March&response=4");
		assertFalse(page(url, "approval_id=" + ids.get("b.txt") + "&comment=&response=2").contains("waiting"));
		assertEquals("ok for March", approvals().getJSONObject(ids.get("a.txt")).getString("comment"));
		assertEquals("2", approvals().getJSONObject(ids.get("b.txt")).getString("status"));
		waiting.onBackPressed();
		demo = app.back(waiting, 500);

		// Alice again: the approved a.txt downloads to the device; the rejected b.txt opens the approval menu again
		Activity alice = switchUser(demo, "alice", "alice1234");
		FilesTab again = new FilesTab(app, alice, 2);
		File copies = new File(PreferenceStore.getInstance().getDownloadPosition("1002"), "ent");
		again.tap(again.menuOf("a.txt"), download);
		FilesTab.waitUntil(() -> new File(copies, "a.txt").isFile());
		again.tap(again.menuOf("b.txt"), download);
		View menuAgain = again.screen.findViewById(R.id.linkApprovalMenu);
		FilesTab.waitUntil(() -> menuAgain.getVisibility() == View.VISIBLE);
		assertFalse(new File(copies, "b.txt").exists());
		menuAgain.findViewById(R.id.tv_cancel).performClick();
		FilesTab.waitUntil(() -> menuAgain.getVisibility() == View.GONE);

		// "My applications": only the approved row offers Download, which hands its files to the page's bridge (its copy removed first, to see it come again)
		assertTrue(new File(copies, "a.txt").delete());
		alice.findViewById(R.id.radio_tab_fourth).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		alice.findViewById(R.id.tv_approval_apply_for_me).performClick();
		WebView mine = app.until(alice, ApproveMineApplyForActivity.class, 3000).findViewById(com.valdenex.filez.R.id.webview);
		Matcher button = Pattern.compile("value=\"([^\"]*)\">Download</button>").matcher(page(shadowOf(mine).getLastLoadedUrl(), null));
		assertTrue(button.find());
		((ApproveMineApplyForActivity.JsInterface) shadowOf(mine).getJavascriptInterface("BoxMessage")).downloadFile(button.group(1).replace("&quot;", "\"").replace("&lt;", "<").replace("&amp;", "&"));
		assertFalse(button.find());
		FilesTab.waitUntil(() -> new File(copies, "a.txt").isFile());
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
