package com.zalreren.previewmudule.controller.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.zalreren.previewmudule.Preview_MainActivity;
import com.zalreren.previewmudule.R;
import com.zalsatec.baseapi.request.GetMetadataRequest;
import com.zalsatec.basecontroller.helper.PreviewSessionHolder;
import com.zalsatec.basehttp.JsonObjectCallback;
import com.zalsatec.basehttp.RequestManager;
import com.zalsatec.baselibrary.ContextBase;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.FileEntityHelper;
import com.zalsatec.baselibrary.model.database.DatabaseManager;
import com.zalsatec.baseview.MyViewPager;
import com.zalsatec.start.AppDriver;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

/**
 * J19 preview a server file: an image of the replacement server, opened with the bundle the file
 * list hands to ActivityRouter.openFileOrPreview and the list it keeps in PreviewSessionHolder,
 * passes Preview_MainActivity's check and opens in PreviewPhotoActivity at its place in the list;
 * the page of a listed file the server lacks offers a retry, and paging follows the list.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PreviewPhotoJobTest {
	@Rule
	public TemporaryFolder data = new TemporaryFolder();
	private AppDriver app;

	@Before
	public void start() throws Exception {
		new File(data.getRoot(), "files/ent").mkdirs();
		ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", new File(data.getRoot(), "files/ent/sea.png"));
		app = new AppDriver(0, data.getRoot());
		app.setServerAddress();
		DatabaseManager.init(new com.zalsatec.model.database.TransportDatabaseHelper(RuntimeEnvironment.getApplication()));
		app.login("demo", "demo1234");
		ContextBase.isLogin = true;
	}

	@After
	public void stop() {
		app.stop();
	}

	private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	@Test
	public void imageOfTheServerOpensInThePhotoViewerAndAMissingOneOffersRetry() throws Exception {
		final FileEntity[] sea = {null, null};
		GetMetadataRequest request = new GetMetadataRequest();
		request.setParams("/sea.png", "ent");
		RequestManager.requestObject(request, new JsonObjectCallback<com.alibaba.fastjson.JSONObject>() {
			@Override
			public void onSuccess(int code, JSONObject response) {
				for (int i = 0; i < 2; i++) {
					sea[i] = FileEntity.fromJson(response);
					FileEntityHelper.compute(sea[i]);
				}
			}
		});
		idleUntil(() -> sea[0] != null);
		FileEntity gone = sea[1];
		gone.path = "/gone.png";
		gone.name = "gone.png";
		gone.neid = sea[0].neid + 1000;
		ArrayList<FileEntity> list = new ArrayList<>();
		list.add(gone);
		list.add(sea[0]);
		PreviewSessionHolder.setPreviewState(list, 1);

		Bundle bundle = new Bundle();
		bundle.putSerializable("box_intent_preview_file", sea[0]);
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Preview_MainActivity.class).putExtras(bundle);
		Activity shown = app.settle(app.start(intent), 3000);
		assertEquals(PreviewPhotoActivity.class, shown.getClass());
		assertEquals("sea.png", ((TextView) shown.findViewById(R.id.photo_name)).getText().toString());
		assertEquals("2/2", ((TextView) shown.findViewById(R.id.photo_index)).getText().toString());

		// the page of the file the server lacks offers a retry; paging to it shows its name and place
		MyViewPager pager = shown.findViewById(R.id.pager);
		PreviewPhotoActivity.PageViewHolder gonePage = ((PreviewPhotoActivity.ImagePagerAdapter) pager.getAdapter()).holderMap.get(gone.neid);
		idleUntil(() -> gonePage.refreshLayout.getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, gonePage.refreshLayout.getVisibility());
		assertEquals(View.GONE, gonePage.loadingView.getVisibility());
		pager.setCurrentItem(0);
		assertEquals("gone.png", ((TextView) shown.findViewById(R.id.photo_name)).getText().toString());
		assertEquals("1/2", ((TextView) shown.findViewById(R.id.photo_index)).getText().toString());
	}
}
