package com.zalsatec.approvalmodule.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.zalsatec.AppContext;
import com.zalsatec.approval.helper.ApprovalHelper;
import com.zalsatec.authmodule.api.request.LoginInBoxRequest;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.database.DatabaseManager;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.zalsatec.baseview.PrivateLinkApprovalMenu;
import com.zalsatec.controller.activity.approval.ApproveMineApplyForActivity;
import com.zalsatec.controller.activity.approval.ApproveUploadActivity;
import com.zalsatec.controller.presenter.FilesListDataHelper;
import com.zalsatec.model.database.TransportDatabaseHelper;
import com.zalsatec.model.listener.FileDataListener;
import com.zalsatec.sdklibrary.network.SessionHelper;
import com.zalsatec.start.AppDriver;
import com.zalsatec.start.StartTestApp;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import server.ReplacementServer;

/**
 * J26 approvals: a download approval Alice asks for (ApprovalHelper, approval/createApprovalTask)
 * is listed for its approver on the approval list screen against the replacement server, and a
 * row opens the approval's detail for him. An upload needing approval is handed in from "My
 * applications".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTestApp.class)
public class AllApprovalListActivityTest {
	@Rule
	public TemporaryFolder data = new TemporaryFolder();
	private ReplacementServer server;

	private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertTrue("no answer from the server", done.getAsBoolean());
	}

	private void login(String user, String password) throws InterruptedException {
		final boolean[] done = {false};
		LoginInBoxRequest request = new LoginInBoxRequest();
		request.setParams(0, user, password, "", false);
		RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
			@Override
			public void onSuccess(int code, JSONObject response) {
				SessionHelper.setSessionId(response.optString("X-LENOVO-SESS-ID"));
				ContextBase.userId = response.optString("user_id");
				done[0] = true;
			}
		});
		idleUntil(() -> done[0]);
	}

	@Before
	public void start() throws Exception {
		server = ReplacementServer.start(0, data.getRoot(), new File("stubs/server/users.txt"));
		File self = new File(data.getRoot(), "files/self/1002");
		self.mkdirs();
		Files.write(new File(self, "plan.txt").toPath(), "draft".getBytes());
		ServerConfig.getInstance().init(RuntimeEnvironment.getApplication());
		PreferenceStore.getInstance().init(RuntimeEnvironment.getApplication());
		DatabaseManager.init(new TransportDatabaseHelper(RuntimeEnvironment.getApplication()));
		ServerConfig.getInstance().setMasterURI(server.getBaseUrl());
	}

	@After
	public void stop() {
		server.stop();
	}

	private FileEntity rootFile(String name) throws InterruptedException {
		final FileEntity[] found = new FileEntity[1];
		final boolean[] done = {false};
		new FilesListDataHelper(20, new FileDataListener() {
			@Override
			public void onLoaded(FileEntity folder, List<FileEntity> files, int offset) {
				for (FileEntity row : files) {
					if (name.equals(row.name)) {
						found[0] = row;
					}
				}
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
		idleUntil(() -> done[0]);
		return found[0];
	}

	/** Alice asks for a download approval of her plan.txt; returns the approval's id. */
	private String askForApproval() throws InterruptedException {
		login("alice", "alice1234");
		FileEntity file = rootFile("plan.txt");
		final String[] id = {null};
		ApprovalHelper.getInstance().createApprovalWithMessage(List.of(file), 4, 1, "for the review", new ApprovalHelper.ApprovalCallback() {
			@Override
			public void onSuccess(JSONObject json) {
				id[0] = json.optString("approval_id");
			}

			@Override
			public void onError(String json) {
			}
		});
		idleUntil(() -> id[0] != null);
		return id[0];
	}

	private static List<String> shownTexts(View root) {
		root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 1080, 1920);
		return AppDriver.texts(root);
	}

	@Test
	public void approvalAskedForIsListedForItsApproverAndOpensItsDetail() throws Exception {
		askForApproval();
		login("demo", "demo1234");
		Activity activity = Robolectric.buildActivity(AllApprovalListActivity.class).setup().get();
		View root = activity.getWindow().getDecorView();
		idleUntil(() -> shownTexts(root).contains("plan.txt"));
		List<String> texts = AppDriver.texts(root);
		assertTrue(texts.toString(), texts.contains("Under approval"));
		assertTrue(texts.toString(), texts.contains("Alice"));

		// the row opens the approval's detail, as its approver
		View row = root.findViewById(com.zalsatec.approvalmodule.R.id.tv_approval_name);
		((View) row.getParent().getParent()).performClick();
		Intent next = shadowOf(activity).getNextStartedActivity();
		assertEquals(AllApprovalDetailActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("2", next.getStringExtra("box_intent_user_role"));
		assertEquals("1", next.getStringExtra("box_intent_approval_status"));
		assertEquals("7", next.getStringExtra("type"));
	}

	@Test
	public void approverAgreesOnTheDetailScreen() throws Exception {
		String id = askForApproval();
		login("demo", "demo1234");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllApprovalDetailActivity.class);
		intent.putExtra("box_intent_user_role", "2");
		intent.putExtra("box_intent_approval_status", "1");
		intent.putExtra("box_intent_id", id);
		intent.putExtra("type", "7");
		AllApprovalDetailActivity activity = Robolectric.buildActivity(AllApprovalDetailActivity.class, intent).setup().get();
		View root = activity.getWindow().getDecorView();
		idleUntil(() -> shownTexts(root).contains("plan.txt") && shownTexts(root).contains("Under approval"));

		// Approve, then confirm in the comment popup: the approval has taken effect
		activity.findViewById(com.zalsatec.approvalmodule.R.id.btn_agree).performClick();
		activity.actionDialog.getContentView().findViewById(com.zalsatec.approvalmodule.R.id.btn_agree).performClick();
		idleUntil(() -> shownTexts(root).contains("Approved"));
		assertEquals(View.GONE, activity.findViewById(com.zalsatec.approvalmodule.R.id.ll_bottom_bar).getVisibility());
	}

	/**
	 * An upload needing approval, from "My applications" (the web page SettingsFragment opens): its
	 * upload button (BoxMessage.uploadFile) opens the approval upload screen on the task's snapshot
	 * folder with the files already in it; "next" offers the approvers, and the comment confirmed
	 * hands the task in.
	 */
	@Test
	@Config(application = AppContext.class)
	public void approvalUploadIsHandedInFromMyApplications() throws Exception {
		com.alibaba.fastjson.JSONObject task = server.state().openApproveUploadTask(server.state().userById("1002"), "1", "/");
		File snapshot = new File(data.getRoot(), "files/self/" + (Long.parseLong(task.getString("snapshot_nsid")) - 100000));
		Files.write(new File(snapshot, "report.docx").toPath(), "r".getBytes());
		login("alice", "alice1234");
		ApproveMineApplyForActivity page = Robolectric.buildActivity(ApproveMineApplyForActivity.class).setup().get();
		ApproveMineApplyForActivity.JsInterface bridge = (ApproveMineApplyForActivity.JsInterface)
				shadowOf((WebView) page.findViewById(com.valdenex.filez.R.id.webview)).getJavascriptInterface("BoxMessage");
		bridge.uploadFile(task.getString("task_id"));
		idleUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
		Intent next = shadowOf(page).getNextStartedActivity();
		assertEquals(ApproveUploadActivity.class.getName(), next.getComponent().getClassName());
		assertEquals(1, next.getIntExtra("box_intent_approve_id", -1));

		ApproveUploadActivity upload = Robolectric.buildActivity(ApproveUploadActivity.class, next).setup().get();
		View root = upload.getWindow().getDecorView();
		View nextButton = upload.findViewById(com.valdenex.filez.R.id.tv_next);
		idleUntil(() -> shownTexts(root).contains("report.docx") && nextButton.isEnabled());
		nextButton.performClick();
		PrivateLinkApprovalMenu menu = upload.findViewById(com.valdenex.filez.R.id.linkApprovalMenu);
		idleUntil(() -> shownTexts(menu).contains("Demo User"));
		((EditText) menu.findViewById(com.valdenex.filez.R.id.et_approval_info)).setText("quarterly report");
		menu.findViewById(com.valdenex.filez.R.id.tv_sure).performClick();
		idleUntil(upload::isFinishing);
		assertEquals("submitted", server.state().approveUploadTask(task.getLongValue("task_id")).getString("status"));
		assertEquals("quarterly report", server.state().approveUploadTask(task.getLongValue("task_id")).getString("comment"));
	}
}

