/*
 * Stores campaign and scene codes for a parent app in the MPOpenBizHelper instance, then sends the
 * plugin its identity action from a page whose appId is empty. It checks that the answer carries
 * those codes and that another action is declined without an answer.
 */
package com.mpaas.nebula.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5Page;
import com.mpaas.nebula.adapter.api.MPOpenBizHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * mp.getAuthIdentity answers the stored campaign and scene codes of the page's app, taking the
 * parent app when the page has no appId; other actions are left to other plugins.
 */
@RunWith(RobolectricTestRunner.class)
public class GetAuthIdentityPluginTest {

	@Test
	public void answersTheParentAppsCodesWhenThePageHasNoAppId() {
		MPOpenBizHelper.getInstance().setCampaignIds("parent1", "c-1");
		MPOpenBizHelper.getInstance().setBizSceneCode("parent1", "s-1");
		Bundle params = new Bundle();
		params.putString("appId", "");
		params.putString("parentAppId", "parent1");
		final List<JSONObject> sent = new ArrayList<>();
		GetAuthIdentityPlugin plugin = new GetAuthIdentityPlugin();

		assertTrue(plugin.handleEvent(new H5Event(GetAuthIdentityPlugin.ACTION_GET_IDENTITY, new H5Page(params), null), result -> sent.add(result)));
		assertEquals("c-1", sent.get(0).getString("instCampaignIds"));
		assertEquals("s-1", sent.get(0).getString("instBizSceneCode"));

		// handleEvent gives false for an action it does not take, and the callback is not called,
		// so the list still holds one result.
		assertFalse(plugin.handleEvent(new H5Event("mp.other", new H5Page(params), null), result -> sent.add(result)));
		assertEquals(1, sent.size());
	}
}
