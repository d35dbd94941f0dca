package com.zalsatec.exchangemodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalsatec.R;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.MenuItem;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.baseview.FileListMoreMenListView;
import com.zalsatec.exchangemodule.controller.ExchangeManualActivity;
import com.zalsatec.exchangemodule.controller.ExchangeReceiverActivity;
import com.zalsatec.exchangemodule.controller.ExchangeSpaceActivity;
import com.zalsatec.exchangemodule.controller.fragment.ExchangeRecordsFragment;
import com.zalsatec.start.AppDriver;
import com.zalsatec.start.FilesTab;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/**
 * Exchange, from the launcher: with a manual exchange rule on the server, a file's more menu
 * in the files tab offers the exchange; its screen sends the file on the rule's channel to a
 * receiver typed by login name, and the exchange space's sent tab lists the new record with its time.
 */
@RunWith(RobolectricTestRunner.class)
public class ExchangeJobTest {
	@Rule
	public TemporaryFolder data = new TemporaryFolder();
	private AppDriver app;

	@Before
	public void start() throws Exception {
		new File(data.getRoot(), "files/ent").mkdirs();
		Files.write(new File(data.getRoot(), "files/ent/report.txt").toPath(), "report".getBytes());
		app = new AppDriver(0, data.getRoot());
		// the server's exchange rules (config.json "exchange"): one manual rule on the "Lab link" channel
		app.server.config().put("exchange", JSON.parseObject("{\"exchange_manuals\":[{\"id\":\"R7\",\"approve\":0,\"isExtract\":0,\"exchangeChannel\":{\"name\":\"Lab link\"}}],"
				+ "\"exchange_timers\":[],\"exchange_timer_cancels\":[]}"));
	}

	@After
	public void stop() {
		app.stop();
	}

	@Test
	public void aFileIsExchangedFromItsMenuAndListedInTheExchangeSpace() throws Exception {
		Activity main = app.signIn("demo", "demo1234");
		FilesTab files = new FilesTab(app, main, 1);
		assertEquals("report.txt", ((FileEntity) files.list.getAdapter().getItem(0 + files.list.getHeaderViewsCount())).name);
		FileListMoreMenListView menu = files.menuOf("report.txt");
		String exchange = main.getString(R.string.define_privilege_exchange);
		FilesTab.waitUntil(() -> menu.getAdapter().getCount() > 0 && exchange.equals(((MenuItem) menu.getAdapter().getItem(0)).title));
		menu.performItemClick(null, 0, 0);

		// the manual exchange: the rule's only channel; the receiver screen takes Alice's login name; submit sends the file
		ExchangeManualActivity send = (ExchangeManualActivity) app.until(main, ExchangeManualActivity.class, 3000);
		assertEquals("Lab link", ((TextView) send.findViewById(R.id.tv_exchange_channel)).getText().toString());
		// the delete button of the only file keeps it: an exchange needs a file
		ListView chosen = send.findViewById(R.id.lv_exchange_files);
		FilesTab.layout(send);
		chosen.getChildAt(0).findViewById(R.id.iv_exchange_file_delete).performClick();
		assertEquals(1, chosen.getAdapter().getCount());
		send.findViewById(R.id.rl_exchange_account).performClick();
		Activity receiver = app.until(send, ExchangeReceiverActivity.class, 3000);
		receiver.findViewById(R.id.rl_exchange_receiver_view).performClick();
		((EditText) receiver.findViewById(R.id.et_exchange_account)).setText("alice");
		receiver.findViewById(R.id.back).performClick();
		app.back(receiver, 500);
		View submit = send.findViewById(R.id.tv_link_share_link);
		FilesTab.waitUntil(submit::isEnabled);
		submit.performClick();
		FilesTab.waitUntil(send::isFinishing);
		// each record (the sent one and the received one) written with its own values, no "$ref" to the other
		String state = new String(Files.readAllBytes(new File(data.getRoot(), "state.json").toPath()));
		assertFalse(state.contains("$ref"));
		JSONArray tasks = JSON.parseObject(state).getJSONArray("exchange_tasks");
		JSONObject sent = tasks.getJSONObject(0);
		assertEquals(0, sent.getIntValue("type"));
		assertEquals("/report.txt", sent.getString("sendPath"));
		assertEquals("demo", sent.getJSONObject("sender").getString("slug"));
		assertEquals("alice", sent.getString("receiverOriginal"));

		// the exchange space lists it among the records sent, its time as the other lists show times
		main.findViewById(R.id.exchange_space_button).performClick();
		ExchangeSpaceActivity space = (ExchangeSpaceActivity) app.until(main, ExchangeSpaceActivity.class, 3000);
		ListView records = null;
		for (Fragment f : space.getSupportFragmentManager().getFragments()) {
			if (f instanceof ExchangeRecordsFragment && f.isResumed()) {
				records = (ListView) f.getView();
			}
		}
		ListView list = records;
		FilesTab.waitUntil(() -> list.getCount() == 1);
		list.measure(1080, 1920);
		list.layout(0, 0, 1080, 1920);
		View row = list.getChildAt(0);
		assertEquals(sent.getString("serialNumber"), ((TextView) row.findViewById(R.id.tv_record_serial)).getText().toString());
		assertEquals("Lab link", ((TextView) row.findViewById(R.id.tv_record_channel)).getText().toString());
		assertEquals(StringUtils.formatTime(sent.getLongValue("ctime")), ((TextView) row.findViewById(R.id.tv_record_time)).getText().toString());
	}
}
