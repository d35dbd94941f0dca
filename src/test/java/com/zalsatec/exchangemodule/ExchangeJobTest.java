package com.zalsatec.exchangemodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalsatec.R;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.MenuItem;
import com.zalsatec.baseview.FileListMoreMenListView;
import com.zalsatec.controller.fragment.FileFragment;
import com.zalsatec.exchangemodule.controller.ExchangeManualActivity;
import com.zalsatec.exchangemodule.controller.ExchangeSpaceActivity;
import com.zalsatec.exchangemodule.controller.fragment.ExchangeRecordsFragment;
import com.zalsatec.start.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import server.ReplacementServer;

/**
 * J30 exchange, from the launcher: with a manual exchange rule on the server, a file's more menu
 * in the files tab offers the exchange; its screen sends the file on the rule's channel, and the
 * exchange space's sent tab lists the new record.
 */
@RunWith(RobolectricTestRunner.class)
public class ExchangeJobTest {
	@Rule
	public TemporaryFolder data = new TemporaryFolder();
	private AppDriver app;

	@Before
	public void start() throws Exception {
		// the server's exchange rules (config.json "exchange"): one manual rule on the "Lab link" channel
		ReplacementServer.start(0, data.getRoot(), new File("stubs/server/users.txt")).stop();
		File config = new File(data.getRoot(), "config.json");
		JSONObject settings = JSON.parseObject(new String(Files.readAllBytes(config.toPath())));
		settings.put("exchange", JSON.parseObject("{\"exchange_manuals\":[{\"id\":\"R7\",\"approve\":0,\"isExtract\":0,\"exchangeChannel\":{\"name\":\"Lab link\"}}],"
				+ "\"exchange_timers\":[],\"exchange_timer_cancels\":[]}"));
		Files.write(config.toPath(), settings.toJSONString().getBytes());
		new File(data.getRoot(), "files/ent").mkdirs();
		Files.write(new File(data.getRoot(), "files/ent/report.txt").toPath(), "report".getBytes());
		app = new AppDriver(0, data.getRoot());
	}

	@After
	public void stop() {
		app.stop();
	}

	private static void until(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertTrue(done.getAsBoolean());
	}

	@Test
	public void aFileIsExchangedFromItsMenuAndListedInTheExchangeSpace() throws Exception {
		Activity main = app.signIn("demo", "demo1234");
		main.findViewById(R.id.radio_tab_first).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		View screen = null;
		for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
			if (f instanceof FileFragment && !f.isHidden()) {
				screen = ((FileFragment) f).getFileBrowserFragment().getView();
			}
		}
		ListView files = screen.findViewById(android.R.id.list);
		until(() -> files.getAdapter() != null && files.getAdapter().getCount() == 1 + files.getHeaderViewsCount());
		assertEquals("report.txt", ((FileEntity) files.getAdapter().getItem(0 + files.getHeaderViewsCount())).name);
		files.getAdapter().getView(0 + files.getHeaderViewsCount(), null, files).findViewById(R.id.file_row_more).performClick();
		FileListMoreMenListView menu = screen.findViewById(R.id.fileListMoreMenu).findViewById(R.id.list_view);
		String exchange = main.getString(R.string.define_privilege_exchange);
		until(() -> menu.getAdapter().getCount() > 0 && exchange.equals(((MenuItem) menu.getAdapter().getItem(0)).title));
		menu.performItemClick(null, 0, 0);

		// the manual exchange: the rule's only channel; submit sends the file
		ExchangeManualActivity send = (ExchangeManualActivity) app.until(main, ExchangeManualActivity.class, 3000);
		assertEquals("Lab link", ((TextView) send.findViewById(R.id.tv_exchange_channel)).getText().toString());
		View submit = send.findViewById(R.id.tv_link_share_link);
		until(submit::isEnabled);
		submit.performClick();
		until(send::isFinishing);
		JSONArray tasks = JSON.parseObject(new String(Files.readAllBytes(new File(data.getRoot(), "state.json").toPath()))).getJSONArray("exchange_tasks");
		JSONObject sent = tasks.getJSONObject(0);
		assertEquals(0, sent.getIntValue("type"));
		assertEquals("/report.txt", sent.getString("sendPath"));
		assertEquals("demo", sent.getJSONObject("sender").getString("slug"));

		// the exchange space lists it among the records sent
		main.findViewById(R.id.exchange_space_button).performClick();
		ExchangeSpaceActivity space = (ExchangeSpaceActivity) app.until(main, ExchangeSpaceActivity.class, 3000);
		ListView records = null;
		for (Fragment f : space.getSupportFragmentManager().getFragments()) {
			if (f instanceof ExchangeRecordsFragment && f.isResumed()) {
				records = (ListView) f.getView();
			}
		}
		ListView list = records;
		until(() -> list.getCount() == 1);
		list.measure(1080, 1920);
		list.layout(0, 0, 1080, 1920);
		View row = list.getChildAt(0);
		assertEquals(sent.getString("serialNumber"), ((TextView) row.findViewById(R.id.tv_record_serial)).getText().toString());
		assertEquals("Lab link", ((TextView) row.findViewById(R.id.tv_record_channel)).getText().toString());
	}
}
