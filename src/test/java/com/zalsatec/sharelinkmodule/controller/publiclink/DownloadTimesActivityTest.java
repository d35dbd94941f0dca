package com.zalsatec.sharelinkmodule.controller.publiclink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.zalsatec.basehttp.CoreTestApplication;
import com.zalsatec.sharelinkmodule.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * J22 download times: with a server cap the screen stays in limit mode, refuses a count above the
 * cap and hands an accepted count back to the link screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApplication.class)
public class DownloadTimesActivityTest {

    @Test
    public void aCountAboveTheCapIsRefusedAndAnAcceptedOneIsReturned() {
        Intent intent = new Intent()
                .putExtra("box_intent_link_max_download_times", 100)
                .putExtra("box_intent_link_dowanload_times", 5)
                .putExtra("box_intent_link_dowanload_times_type", 0);
        DownloadTimesActivity activity = Robolectric.buildActivity(DownloadTimesActivity.class, intent).setup().get();
        EditText times = activity.findViewById(R.id.et_password);
        assertEquals("5", times.getText().toString());

        times.setText("150");
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(R.string.link_limit_times_less_than, 100), ShadowToast.getTextOfLatestToast());

        times.setText("20");
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(20, shadowOf(activity).getResultIntent().getIntExtra("box_intent_link_dowanload_times", 0));
    }
}
