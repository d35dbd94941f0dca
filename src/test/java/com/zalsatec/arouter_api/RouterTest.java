/*
 * Exercises Router against the small "routertest" route group. Each test starts a path from an
 * activity or from the application and reads the resulting intent back from Robolectric's shadow
 * of that context. It covers extras and flags reaching the started intent, how the request code
 * shows in the for-result record, lookups that resolve to null and start nothing, and the new-task
 * flag added outside an activity.
 */
package com.zalsatec.arouter_api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.zalsatec.modular.apt.ARouter$$Group$$routertest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class RouterTest {

    @Test
    public void pathOpensItsActivityWithExtrasAndFlags() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle extras = new Bundle();
        extras.putString("box_intent_key", "v1");

        // build only makes the request; with adds the extras and navigate starts it with request
        // code 0 and the given flag.
        RouteRequest request = Router.getInstance().build("/routertest/Target");
        request.with(extras);
        request.navigate(activity, 0, Intent.FLAG_ACTIVITY_SINGLE_TOP);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ARouter$$Group$$routertest.Target.class.getName(), started.getComponent().getClassName());
        assertEquals("v1", started.getStringExtra("box_intent_key"));
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
    }

    @Test
    public void requestCodeAsksForAResultOnlyWhenPositiveOrForced() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);

        Router.getInstance().build("/routertest/Target").navigate(activity, 1011);
        // A positive code is kept as given: 1011 in, 1011 recorded.
        assertEquals(1011, shadow.getNextStartedActivityForResult().requestCode);

        // The third argument forces a for-result start even with code 0, which the shadow records
        // as 0.
        Router.getInstance().build("/routertest/Target").navigate(activity, 0, true);
        assertEquals(0, shadow.getNextStartedActivityForResult().requestCode);

        // -1 is the code Android itself uses for a plain startActivity, so it shows up here as -1
        // too.
        Router.getInstance().build("/routertest/Target").navigate(activity, -1);
        assertEquals(-1, shadow.getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void unknownPathResolvesToNullAndStartsNothing() {
        Application app = RuntimeEnvironment.getApplication();
        // Three lookups that fail in different places: a group with no table, a path missing from
        // a known group, and an empty path; each gives null instead of throwing.
        assertNull(Router.getInstance().build("/nosuchgroup/Screen").getTargetClass(app));
        assertNull(Router.getInstance().build("/routertest/Missing").getTargetClass(app));
        assertNull(Router.getInstance().build("").getTargetClass(app));

        Router.getInstance().build("/nosuchgroup/Screen").navigate(app);
        // The failed lookup must leave the application with no started intent at all.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void outsideAnActivityTheStartGetsANewTask() {
        Application app = RuntimeEnvironment.getApplication();
        Router.getInstance().build("/routertest/Target").navigate(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        // The application context is not an activity, and Android needs FLAG_ACTIVITY_NEW_TASK to
        // start an activity from one.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
