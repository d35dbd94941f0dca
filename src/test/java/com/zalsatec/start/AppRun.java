package com.zalsatec.start;

import android.app.Activity;
import android.view.View;

import com.zalsatec.baselibrary.ContextBase;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README "Start the app under Robolectric"), not a test of the suite: its name
 * keeps it out of a plain `mvn test`. Starts the replacement server (port from -Dport, 0 for a
 * free one; data folder from -Ddata), starts the app from its launcher as a fresh install, prints
 * the agreement, accepts it, enters the server address on the server screens as a user does,
 * prints the texts of the screen reached and writes target/screenshots/app-start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {
	@Test
	public void run() throws Exception {
		int port = Integer.parseInt(System.getProperty("port", "0"));
		File data = new File(System.getProperty("data", "target/server-data"));
		AppDriver driver = new AppDriver(port, data);
		try {
			System.out.println("replacement server: " + driver.server.getBaseUrl() + " data " + data.getAbsolutePath());
			if (!(RuntimeEnvironment.getApplication() instanceof ContextBase)) {
				throw new IllegalStateException("the manifest names no application class yet (android:name com.zalsatec.AppContext)");
			}
			Activity start = driver.launch();
			System.out.println("agreement:");
			for (String text : AppDriver.texts(AppDriver.topView(start))) {
				System.out.println("  | " + text);
			}
			Activity shown = driver.enterServerAddress(driver.acceptAgreement(start), driver.server.getBaseUrl());
			View top = AppDriver.topView(shown);
			System.out.println("screen: " + shown.getClass().getName());
			for (String text : AppDriver.texts(top)) {
				System.out.println("  | " + text);
			}
			File png = new File("target/screenshots/app-start.png");
			AppDriver.screenshot(top, png);
			System.out.println("screenshot: " + png.getAbsolutePath());
		} finally {
			driver.stop();
		}
	}
}
