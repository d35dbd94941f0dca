package com.zalsatec.classificationmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsatec.R;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.navigation.ActivityRouter;
import com.zalsatec.classificationmodule.controller.ClassificationManagementActivity;
import com.zalsatec.start.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.ServerState;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/**
 * J29 security classification: the management screen, opened the way a file's menu opens it
 * (ActivityRouter with the file under box_intent_classification_file), lists the server's secret
 * levels, and the level picked and confirmed is held by the server for the file.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassificationJobTest {
	@Rule
	public TemporaryFolder data = new TemporaryFolder();
	private AppDriver app;

	@Before
	public void login() throws Exception {
		app = new AppDriver(0, data.getRoot());
		Files.write(new File(data.getRoot(), "files/ent/plan.txt").toPath(), "plan".getBytes());
		app.setServerAddress();
		app.login("demo", "demo1234");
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
	public void aPickedSecretLevelIsSetOnTheFile() throws Exception {
		ServerState state = app.server.state();
		FileEntity file = FileEntity.fromJson(new org.json.JSONObject(state.metadata("1", "/plan.txt", state.userById("1001")).toJSONString()));
		Bundle bundle = new Bundle();
		bundle.putSerializable("box_intent_classification_file", file);
		ActivityRouter.openClassificationManagement(RuntimeEnvironment.getApplication(), bundle);
		Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(ClassificationManagementActivity.class.getName(), opened.getComponent().getClassName());
		Activity screen = app.start(opened);

		RecyclerView levels = screen.findViewById(R.id.recycler_view);
		until(() -> levels.getAdapter().getItemCount() == 3);
		levels.measure(0, 0);
		levels.layout(0, 0, 1080, 1920);
		RecyclerView.ViewHolder secret = levels.findViewHolderForAdapterPosition(2);
		assertEquals("Secret", ((TextView) secret.itemView.findViewById(R.id.tv_tag_name)).getText().toString());
		secret.itemView.performClick();
		screen.findViewById(R.id.titlebar_righttext).performClick();
		until(screen::isFinishing);
		assertEquals(Integer.valueOf(3), state.fileSecretLevel(file.neid));
	}
}
