package com.zalsatec.sharelinkmodule.controller.publiclink;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.zalsatec.basehttp.CoreTestApplication;
import com.zalsatec.sharelinkmodule.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * J22 expiry: the expiration picker offers only periods within the link's maximum and answers the
 * chosen period with its result code.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApplication.class)
public class ChooseExpirationActivityTest {

    @Test
    public void periodsAboveTheMaximumAreHiddenAndAChoiceIsAnswered() {
        Intent intent = new Intent().putExtra("choose_maxvalid", 100);
        ChooseExpirationActivity activity = Robolectric.buildActivity(ChooseExpirationActivity.class, intent).setup().get();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_expiration_90).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_expiration_365).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_expiration_all).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_expiration_user).getVisibility());

        activity.findViewById(R.id.tv_expiration_30).performClick();
        assertEquals(4002, shadowOf(activity).getResultCode());
    }
}
