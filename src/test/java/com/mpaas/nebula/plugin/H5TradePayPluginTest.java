package com.mpaas.nebula.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * tradePay: the app has no payment SDK, so an order always ends unpaid; the plugin answers the
 * page with the failure code under both keys and its fixed memo.
 */
@RunWith(RobolectricTestRunner.class)
public class H5TradePayPluginTest {

	@Test
	public void anOrderEndsUnpaidWithTheFailureCodeAndMemo() throws Exception {
		H5TradePayPlugin plugin = new H5TradePayPlugin();
		plugin.onPrepare(new H5EventFilter());
		JSONObject param = new JSONObject();
		param.put("orderStr", "biz_content=order-1");
		final BlockingQueue<JSONObject> sent = new ArrayBlockingQueue<>(1);

		assertTrue(plugin.handleEvent(new H5Event("tradePay", param, null, null), result -> sent.offer(result)));
		JSONObject result = sent.poll(5, TimeUnit.SECONDS);
		assertEquals("4000", result.getString("resultCode"));
		assertEquals("4000", result.getString("code"));
		assertEquals("支付订单失败", result.getString("memo"));
	}
}
