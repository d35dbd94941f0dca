/*
 * Checks each generated route table the build holds. For every name in the group list it loads the
 * root class by reflection, asks it for its group map, creates that group's table and, for each
 * path the table lists, checks that the path starts with "/<group>/", that its target is an
 * Activity, and that the router resolves the path to that same class. A group whose root class
 * does not load is skipped, so a build with only some modules still checks the rest.
 */
package com.zalsatec.arouter_api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zalsatec.annotationmudule.model.RouterBean;
import com.zalsatec.arouter_api.template.RouteGroup;
import com.zalsatec.arouter_api.template.RouteRoot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

/**
 * Every generated route table in the build: each path lies in its own group and the router
 * resolves it to the activity its table names.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteTablesTest {
    /**
     * Each name is both the suffix of a root class and the first path segment its routes must
     * carry, e.g. "previewmudule" routes must start with "/previewmudule/".
     */
    private static final String[] GROUPS = {"approvalmodule", "authmodule", "classificationmodule", "commentmodule",
            "exchangemodule", "filepublishmodule", "fileselectormodule", "historyversionmodule", "messagemodule",
            "metadatamodule", "mixsharemodule", "powermodule", "previewmudule", "searchmodule", "sharelinkmodule",
            "tagmodule", "uploadmodule", "valdeNex"};

    @Test
    public void everyPathInTheBuildResolvesToItsActivity() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        for (String group : GROUPS) {
            Class<?> rootClass;
            try {
                rootClass = Class.forName("com.zalsatec.modular.apt.ARouter$$Group$$" + group);
            } catch (ClassNotFoundException notInBuildYet) {
                // No root class under this name, so there is no table to check for this group.
                continue;
            }
            Map<String, Class<? extends RouteGroup>> groups = ((RouteRoot) rootClass.getDeclaredConstructor().newInstance()).loadGroup();
            // The root must list its own group; otherwise the get below would give null and fail
            // with an exception instead of naming the group.
            assertTrue(group, groups.containsKey(group));
            Map<String, RouterBean> paths = groups.get(group).getDeclaredConstructor().newInstance().loadPath();
            for (Map.Entry<String, RouterBean> route : paths.entrySet()) {
                assertTrue(route.getKey(), route.getKey().startsWith("/" + group + "/"));
                assertTrue(route.getKey(), android.app.Activity.class.isAssignableFrom(route.getValue().getTargetClass()));
                // Resolving through Router.build rather than the table alone makes the router's
                // own lookup find the same class; the failure message is the path.
                assertEquals(route.getKey(), route.getValue().getTargetClass(),
                        Router.getInstance().build(route.getKey()).getTargetClass(context));
            }
        }
    }
}
