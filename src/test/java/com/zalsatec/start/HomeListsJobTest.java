package com.zalsatec.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalsatec.R;
import com.zalsatec.baseapi.request.AddItemToRecentListRequest;
import com.zalsatec.baseapi.request.OnlineCollectionRequest;
import com.zalsatec.basehttp.BaseRequest;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.baselibrary.model.Favorite;
import com.zalsatec.controller.activity.MainActivity;
import com.zalsatec.controller.fragment.PrivateCollectFragment;
import com.zalsatec.controller.fragment.RecentBrowseFragment;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.nio.file.Files;
import java.util.List;

import server.ServerState;

/**
 * J10 home: the home tab of the main screen lists the files the user opened lately (recent/list)
 * and, on its favourites page, the files the user marked (bookmark/list), as the replacement
 * server holds them.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeListsJobTest {
	@Rule
	public TemporaryFolder data = new TemporaryFolder();
	private AppDriver app;

	@Before
	public void start() throws Exception {
		app = new AppDriver(0, data.getRoot());
		app.setServerAddress();
		File self = new File(data.getRoot(), "files/self/1001");
		self.mkdirs();
		Files.write(new File(self, "report.txt").toPath(), "q3".getBytes());
		Files.write(new File(self, "plan.txt").toPath(), "next".getBytes());
		PreferenceStore.getInstance().setIsFirstInstall(false);
		app.login("demo", "demo1234");
		ContextBase.isLogin = true;
	}

	@After
	public void stop() {
		app.stop();
	}

	private long neid(String path) throws Exception {
		ServerState state = app.server.state();
		return state.neidOf(ServerState.nsidOf("self", state.userById(ContextBase.userId)), path);
	}

	private static void send(BaseRequest request) throws InterruptedException {
		final boolean[] done = {false};
		RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
			@Override
			public void onSuccess(int code, JSONObject response) {
				assertEquals(200, code);
				done[0] = true;
			}
		});
		long end = System.currentTimeMillis() + 10000;
		while (!done[0] && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertTrue("no answer from the server", done[0]);
	}

	/** The names the home page of the given kind lists, top to bottom. */
	private static List<String> listed(Activity main, Class<? extends Fragment> page) {
		for (Fragment fragment : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
			if (page.isInstance(fragment)) {
				ListView list = fragment.getView().findViewById(R.id.message_listview);
				List<String> names = new ArrayList<>();
				for (int i = 0; i < list.getCount(); i++) {
					names.add(((Favorite) list.getItemAtPosition(i)).name);
				}
				return names;
			}
		}
		throw new AssertionError("no " + page.getSimpleName() + " on the home tab");
	}

	@Test
	public void homeTabListsRecentFilesAndFavourites() throws Exception {
		String nsid = ServerState.nsidOf("self", app.server.state().userById(ContextBase.userId));
		send(AddItemToRecentListRequest.buildRequest(1, new long[]{neid("/report.txt")}, nsid, "", ContextBase.userId, null, null));
		OnlineCollectionRequest favourite = new OnlineCollectionRequest();
		favourite.addParam("neid", neid("/plan.txt")).addParam("nsid", nsid);
		send(favourite);

		Activity main = app.settle(app.launch(), 3000);
		assertEquals(MainActivity.class, main.getClass());
		((MainActivity) main).onTabBarClick(101);
		app.settle(main, 2000);
		assertEquals(List.of("report.txt"), listed(main, RecentBrowseFragment.class));

		main.findViewById(R.id.rb_collection).performClick();
		app.settle(main, 2000);
		assertEquals(List.of("plan.txt"), listed(main, PrivateCollectFragment.class));
	}
}
