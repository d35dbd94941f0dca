/*
 * Calls InstallPackageReceiver directly with package-replaced intents and watches one cached
 * FileEntity row in the database set up through DatabaseManager: replacing an unrelated package
 * leaves the row, replacing com.zalsatec removes it.
 */
package com.zalsatec.start;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.database.DatabaseManager;
import com.zalsatec.controller.receiver.InstallPackageReceiver;
import com.zalsatec.model.database.TransportDatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Receivers: an update of the app's own package clears the cached folder listings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartTestApp.class)
public class InstallPackageJobTest {

	/**
	 * After each broadcast the main looper is idled fifty times with 20 ms sleeps, about one
	 * second, so work handed back to the main thread finishes before the assertion.
	 */
	private static void send(String action, String data) throws InterruptedException {
		new InstallPackageReceiver().onReceive(RuntimeEnvironment.getApplication(), new Intent(action, Uri.parse(data)));
		for (int i = 0; i < 50; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
	}

	@Test
	public void updateOfThisAppClearsTheCacheAndOtherPackagesDoNot() throws Exception {
		// The database must be initialised before the cached row can be inserted.
		DatabaseManager.init(new TransportDatabaseHelper(RuntimeEnvironment.getApplication()));
		FileEntity cached = new FileEntity();
		cached.path = "/Reports";
		cached.pathType = "ent";
		cached.name = "Reports";
		cached.insert();

		// The unrelated package goes first; after the app's own update clears the row, this check
		// would have nothing left to prove.
		send(Intent.ACTION_PACKAGE_REPLACED, "package:com.other.app");
		assertNotNull(FileEntity.select("/Reports", "ent"));

		send(Intent.ACTION_PACKAGE_REPLACED, "package:com.zalsatec");
		assertNull(FileEntity.select("/Reports", "ent"));
	}
}
