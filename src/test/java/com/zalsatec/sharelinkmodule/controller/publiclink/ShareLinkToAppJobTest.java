package com.zalsatec.sharelinkmodule.controller.publiclink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.database.DatabaseManager;
import com.zalsatec.baselibrary.model.link.ShareLinkInfo;
import com.zalsatec.model.database.TransportDatabaseHelper;
import com.zalsatec.sharelinkmodule.R;
import com.zalsatec.start.StartTestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;

/**
 * J25 send a link to another app: the link menu, opened as the link screen opens it after a link is
 * made, offers QQ only when QQ is installed, and its QQ button hands QQ the link's address and the
 * file's name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTestApp.class)
public class ShareLinkToAppJobTest {

	private SharelinkMenuActivity openMenu(ShareLinkInfo link) {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SharelinkMenuActivity.class);
		intent.putExtra("box_intent_link_share_link_info", link);
		intent.putExtra("box_intent_create_link_type", 1);
		intent.putExtra("box_intent_fileentity", link.shareFile);
		intent.putExtra("box_intent_link_new_link", false);
		SharelinkMenuActivity menu = Robolectric.buildActivity(SharelinkMenuActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		View root = menu.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 1080, 1920);
		return menu;
	}

	private static View way(SharelinkMenuActivity menu, String label) {
		RecyclerView ways = menu.findViewById(R.id.recy_share_the_way);
		for (int i = 0; i < ways.getChildCount(); i++) {
			if (label.contentEquals(((TextView) ways.getChildAt(i).findViewById(R.id.tv_share_the_way)).getText())) {
				return ways.getChildAt(i);
			}
		}
		return null;
	}

	@Test
	public void qqButtonAppearsOnceQqIsInstalledAndHandsQqTheLink() throws Exception {
		DatabaseManager.init(new TransportDatabaseHelper(RuntimeEnvironment.getApplication()));
		FileEntity file = new FileEntity();
		file.name = "plan.txt";
		file.path = "/plan.txt";
		file.bytes = 2048;
		ShareLinkInfo link = new ShareLinkInfo();
		link.shareFile = file;
		link.linkName = "plan.txt's share link";
		link.linkUrl = "http://127.0.0.1/l/abc123";
		link.password = "";

		assertTrue("no QQ button without QQ", way(openMenu(link), "QQ") == null);

		// QQ "installed": a text share screen and a launcher screen
		ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
		ComponentName qqShare = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.JumpActivity");
		ComponentName qqMain = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.SplashActivity");
		pm.addActivityIfNotPresent(qqShare);
		pm.addActivityIfNotPresent(qqMain);
		IntentFilter send = new IntentFilter(Intent.ACTION_SEND, "text/plain");
		send.addCategory(Intent.CATEGORY_DEFAULT);
		pm.addIntentFilterForActivity(qqShare, send);
		IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
		main.addCategory(Intent.CATEGORY_LAUNCHER);
		pm.addIntentFilterForActivity(qqMain, main);
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

		SharelinkMenuActivity menu = openMenu(link);
		way(menu, "QQ").performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent toQq = shadowOf(menu).getNextStartedActivity();
		assertEquals("com.tencent.mobileqq", toQq.getComponent().getPackageName());
		assertEquals("http://127.0.0.1/l/abc123", toQq.getStringExtra("targetUrl"));
		assertEquals("plan.txt", toQq.getStringExtra("title"));
		assertTrue(toQq.getStringExtra("summary"), toQq.getStringExtra("summary").startsWith("Size: "));
		assertTrue("the menu closes after sharing", menu.isFinishing());
	}
}
