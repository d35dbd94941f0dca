/*
 * A hand-written route table in the form of the generated tables. loadGroup maps group
 * "routertest" to Paths, and Paths.loadPath maps "/routertest/Target" to an activity RouterBean
 * for the empty Target activity. Each call returns a new map.
 */
package com.zalsatec.modular.apt;

import com.zalsatec.annotationmudule.model.RouterBean;
import com.zalsatec.arouter_api.template.RouteGroup;
import com.zalsatec.arouter_api.template.RouteRoot;

import java.util.HashMap;
import java.util.Map;

/**
 * Test route table in the generated tables' form: group "routertest" with one activity route.
 */
public class ARouter$$Group$$routertest implements RouteRoot {

    /**
     * Has no body: it exists only as a class to route to.
     */
    public static class Target extends android.app.Activity {
    }

    public static class Paths implements RouteGroup {
        @Override
        public Map<String, RouterBean> loadPath() {
            Map<String, RouterBean> map = new HashMap<>();
            // The key equals the bean's path, and the bean's group matches the key used in
            // loadGroup.
            map.put("/routertest/Target", RouterBean.create(RouterBean.Type.ACTIVITY, Target.class, "/routertest/Target", "routertest"));
            return map;
        }
    }

    @Override
    public Map<String, Class<? extends RouteGroup>> loadGroup() {
        Map<String, Class<? extends RouteGroup>> map = new HashMap<>();
        map.put("routertest", Paths.class);
        return map;
    }
}
