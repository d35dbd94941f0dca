/*
 * Checks that ActivityRouter.openFileOrPreview refuses a .zip file while package extraction is
 * turned off in PreferenceStore. The refusal shows up as a dialog and no activity is started.
 */
package com.zalsatec.baselibrary.navigation;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.zalsatec.basehttp.CoreTestApplication;
import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.model.database.DatabaseManager;
import com.zalsatec.baselibrary.util.common.PreferenceStore;
import com.zalsatec.model.database.TransportDatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApplication.class)
public class ActivityRouterTest {

    @Test
    public void packageFileWhileExtractionIsOffIsRefusedWithAMessage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PreferenceStore.getInstance().setExtractPkg(false);
        // as AppContext does: FileEntity keeps the database manager from its first load
        DatabaseManager.init(new TransportDatabaseHelper(RuntimeEnvironment.getApplication()));
        FileEntity file = new FileEntity();
        // The .zip path is what marks this file as a package.
        file.path = "/docs/archive.zip";
        Bundle bundle = new Bundle();
        // openFileOrPreview reads the file from the bundle under this key.
        bundle.putSerializable("box_intent_preview_file", file);

        ActivityRouter.openFileOrPreview(activity, bundle);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // No started activity means the refusal comes before any preview or open is launched.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
