package com.zalsatec.exchangemodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalsatec.authmodule.api.request.LoginInBoxRequest;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.database.DatabaseManager;
import com.zalsatec.baselibrary.model.exchange.Exchange;
import com.zalsatec.baselibrary.model.exchange.ExchangeChannel;
import com.zalsatec.baselibrary.model.exchange.ExchangeRule;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.util.common.ServerConfig;
import com.zalsatec.commonview.RefreshListView;
import com.zalsatec.exchangemodule.controller.ExchangeManualActivity;
import com.zalsatec.exchangemodule.controller.ExchangeTimerActivity;
import com.zalsatec.exchangemodule.controller.FerryDetailActivity;
import com.zalsatec.exchangemodule.controller.FerryListActivity;
import com.zalsatec.model.database.TransportDatabaseHelper;
import com.zalsatec.sdklibrary.network.SessionHelper;
import com.zalsatec.start.StartTestApp;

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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.ReplacementServer;

/**
 * J30 exchange: the ferry list shows an exchange snapshot's content and walks into its folders;
 * the timed-exchange screen sets a folder's timed exchange on its only channel; the manual exchange
 * screen sends files on its only channel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTestApp.class)
public class ExchangeFerryJobTest {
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

	@Before
	public void login() throws Exception {
		File snapshot = new File(data.getRoot(), "files/ent/Snapshot/Drafts");
		snapshot.mkdirs();
		Files.write(new File(snapshot, "draft.txt").toPath(), "draft".getBytes());
		Files.write(new File(snapshot.getParentFile(), "report.txt").toPath(), "report".getBytes());
		server = ReplacementServer.start(0, data.getRoot(), new File("stubs/server/users.txt"));
		ServerConfig.getInstance().init(RuntimeEnvironment.getApplication());
		PreferenceStore.getInstance().init(RuntimeEnvironment.getApplication());
		DatabaseManager.init(new TransportDatabaseHelper(RuntimeEnvironment.getApplication()));
		ServerConfig.getInstance().setMasterURI(server.getBaseUrl());
		final boolean[] done = {false};
		LoginInBoxRequest request = new LoginInBoxRequest();
		request.setParams(0, "demo", "demo1234", "", false);
		RequestManager.requestObject(request, new JsonObjectCallback<JSONObject>() {
			@Override
			public void onSuccess(int code, org.json.JSONObject response) {
				SessionHelper.setSessionId(response.optString("X-LENOVO-SESS-ID"));
				ContextBase.userId = response.optString("user_id");
				done[0] = true;
			}
		});
		idleUntil(() -> done[0]);
	}

	@After
	public void stop() {
		server.stop();
	}

	private static List<String> names(ListView list) {
		list.measure(1080, 1920);
		list.layout(0, 0, 1080, 1920);
		List<String> names = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView name = list.getChildAt(i).findViewById(R.id.tv_content_name);
			if (name != null) {
				names.add(name.getText().toString());
			}
		}
		return names;
	}

	@Test
	public void ferryListShowsTheSnapshotAndWalksIntoItsFolders() throws Exception {
		long neid = server.state().neidOf("1", "/Snapshot");
		Intent intent = new Intent().putExtra("snapshotNeid", String.valueOf(neid)).putExtra("mSnapshotNsid", "1")
				.putExtra("mSnapshotSendNamespace", "ent").putExtra("exchange_type", 0);
		FerryListActivity activity = Robolectric.buildActivity(FerryListActivity.class, intent).setup().get();
		final ListView list = ((RefreshListView) activity.findViewById(R.id.exchange_list)).getRefreshableView();
		idleUntil(() -> list.getAdapter() != null && names(list).size() == 2);
		assertEquals(Arrays.asList("Drafts", "report.txt"), names(list));

		View drafts = list.getChildAt(0);
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView name = list.getChildAt(i).findViewById(R.id.tv_content_name);
			if (name != null && "Drafts".contentEquals(name.getText())) {
				drafts = list.getChildAt(i);
			}
		}
		list.performItemClick(drafts, list.getPositionForView(drafts), 0);
		idleUntil(() -> names(list).equals(Arrays.asList("draft.txt")));
		assertEquals("Drafts", ((TextView) activity.findViewById(R.id.current_title_left_directory)).getText().toString());

		activity.onBackPressed();
		idleUntil(() -> names(list).size() == 2);
		assertEquals(Arrays.asList("Drafts", "report.txt"), names(list));
	}

	@Test
	public void timedExchangeIsSetOnTheFoldersOnlyChannel() throws Exception {
		FileEntity folder = new FileEntity();
		folder.neid = server.state().neidOf("1", "/Snapshot");
		folder.nsid = "1";
		folder.name = "Snapshot";
		ExchangeChannel channel = new ExchangeChannel();
		channel.setName("Lab link");
		ExchangeRule rule = new ExchangeRule();
		rule.setId("R1");
		rule.setExchangeChannel(channel);
		rule.setFileTypeLimit("pdf,docx");
		rule.setFileTypeLimitType(1);
		Exchange exchange = new Exchange();
		exchange.setCurrentType(1);
		exchange.setExchangeTimers(new ArrayList<>(Arrays.asList(rule)));
		exchange.setFileEntities(new ArrayList<>(Arrays.asList(folder)));
		ExchangeTimerActivity activity = Robolectric.buildActivity(ExchangeTimerActivity.class, new Intent().putExtra("exchange", exchange)).setup().get();
		assertEquals("Snapshot", ((TextView) activity.findViewById(R.id.tv_timer_exchange_folder_name)).getText().toString());
		assertEquals("Lab link", ((TextView) activity.findViewById(R.id.tv_exchange_channel)).getText().toString());
		assertEquals("pdf,docx", ((TextView) activity.findViewById(R.id.tv_allow_file_content)).getText().toString());
		final View submit = activity.findViewById(R.id.tv_link_share_link);
		idleUntil(submit::isEnabled);

		submit.performClick();
		idleUntil(activity::isFinishing);
		JSONArray timers = JSON.parseObject(new String(Files.readAllBytes(new File(data.getRoot(), "state.json").toPath()))).getJSONArray("exchange_timers");
		assertEquals(1, timers.size());
		assertEquals("R1", timers.getJSONObject(0).getString("send_id"));
		assertEquals(folder.neid, timers.getJSONObject(0).getLongValue("neid"));
		assertEquals("email", timers.getJSONObject(0).getString("used_field"));
	}

	@Test
	public void manualExchangeSendsTheFilesOnTheOnlyChannel() throws Exception {
		// the server's exchange rules: one manual rule on the "Lab link" channel
		server.stop();
		File config = new File(data.getRoot(), "config.json");
		JSONObject settings = JSON.parseObject(new String(Files.readAllBytes(config.toPath())));
		settings.put("exchange", JSON.parseObject("{\"exchange_manuals\":[{\"id\":\"R7\",\"approve\":0,\"isExtract\":0,\"exchangeChannel\":{\"name\":\"Lab link\"}}],"
				+ "\"exchange_timers\":[],\"exchange_timer_cancels\":[]}"));
		Files.write(config.toPath(), settings.toJSONString().getBytes());
		server = ReplacementServer.start(0, data.getRoot(), new File("stubs/server/users.txt"));
		ServerConfig.getInstance().setMasterURI(server.getBaseUrl());

		FileEntity file = new FileEntity();
		file.neid = server.state().neidOf("1", "/Snapshot/report.txt");
		file.nsid = "1";
		file.path = "/Snapshot/report.txt";
		file.pathType = "ent";
		file.name = "report.txt";
		ExchangeChannel channel = new ExchangeChannel();
		channel.setName("Lab link");
		ExchangeRule rule = new ExchangeRule();
		rule.setId("R7");
		rule.setExchangeChannel(channel);
		Exchange exchange = new Exchange();
		exchange.setCurrentType(0);
		exchange.setExchangeManuals(new ArrayList<>(Arrays.asList(rule)));
		exchange.setFileEntities(new ArrayList<>(Arrays.asList(file)));
		ContextBase.mExchange = exchange;
		ExchangeManualActivity activity = Robolectric.buildActivity(ExchangeManualActivity.class).setup().get();
		assertEquals("Lab link", ((TextView) activity.findViewById(R.id.tv_exchange_channel)).getText().toString());
		final View submit = activity.findViewById(R.id.tv_link_share_link);
		idleUntil(submit::isEnabled);

		submit.performClick();
		idleUntil(activity::isFinishing);
		JSONArray tasks = JSON.parseObject(new String(Files.readAllBytes(new File(data.getRoot(), "state.json").toPath()))).getJSONArray("exchange_tasks");
		assertEquals(2, tasks.size());
		JSONObject sent = tasks.getJSONObject(0);
		assertEquals(0, sent.getIntValue("type"));
		assertEquals("Lab link", sent.getString("channelName"));
		assertEquals("/Snapshot/report.txt", sent.getString("sendPath"));
		assertEquals("demo", sent.getJSONObject("sender").getString("slug"));
	}

	@Test
	public void ferryDetailShowsAFailedSendAndItsRetryStartsItOver() throws Exception {
		String now = String.valueOf(System.currentTimeMillis());
		server.state().addExchangeTasks(JSON.parseObject("{\"serialNumber\":\"EX-9\",\"type\":0,\"status\":4,\"mode\":1,\"sendNamespace\":0,"
				+ "\"channelName\":\"Lab link\",\"sendPath\":\"/Snapshot\",\"ctime\":\"" + now + "\",\"mtime\":\"" + now + "\","
				+ "\"sender\":{\"slug\":\"demo\"},\"receiverOriginal\":\"demo\"}"));
		Intent intent = new Intent().putExtra("exchange_type", 0).putExtra("mSerialNumber", "EX-9").putExtra("mFilenum", 1);
		FerryDetailActivity activity = Robolectric.buildActivity(FerryDetailActivity.class, intent).setup().get();
		final TextView serial = activity.findViewById(R.id.tv_serial_number);
		final TextView state = activity.findViewById(R.id.tv_state);
		idleUntil(() -> "EX-9".contentEquals(serial.getText()));
		assertEquals(activity.getString(R.string.exchange_send_failed), state.getText().toString());
		assertEquals("Lab link", ((TextView) activity.findViewById(R.id.tv_product)).getText().toString());
		View retry = activity.findViewById(R.id.tv_retry);
		assertEquals(View.VISIBLE, retry.getVisibility());

		retry.performClick();
		idleUntil(() -> activity.getString(R.string.exchange_send_status_security_scan).contentEquals(state.getText()));
		assertEquals(View.GONE, retry.getVisibility());
	}
}
