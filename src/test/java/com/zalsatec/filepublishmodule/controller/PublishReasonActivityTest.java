package com.zalsatec.filepublishmodule.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.zalsatec.basehttp.CoreTestApplication;
import com.zalsatec.filepublishmodule.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * J27 publish flow: the reason form keeps Save off until a reason is typed and hands the typed
 * reason back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApplication.class)
public class PublishReasonActivityTest {

    @Test
    public void saveStaysOffUntilAReasonIsTypedThenReturnsIt() {
        Intent intent = new Intent().putExtra("reason_title", "Publish reason");
        PublishReasonActivity activity = Robolectric.buildActivity(PublishReasonActivity.class, intent).setup().get();

        assertFalse(activity.findViewById(R.id.btn_save).isEnabled());
        ((EditText) activity.findViewById(R.id.et_reason)).setText("quarterly report");
        assertTrue(activity.findViewById(R.id.btn_save).isEnabled());

        activity.findViewById(R.id.btn_save).performClick();
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("quarterly report", result.getStringExtra("submit_reason"));
        assertTrue(result.getBooleanExtra("submit_reason_ok", false));
    }
}
