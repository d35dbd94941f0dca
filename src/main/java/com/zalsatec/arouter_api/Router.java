package com.zalsatec.arouter_api;

import android.util.Log;

import com.zalsatec.annotationmudule.model.RouterBean;
import com.zalsatec.arouter_api.template.RouteGroup;
import com.zalsatec.arouter_api.template.RouteRoot;

import java.util.HashMap;
import java.util.Map;

/**
 * Routing runtime over the generated tables in com.zalsatec.modular.apt: a path "/group/Name" is
 * looked up through ARouter$$Group$$group (RouteRoot), whose RouteGroup maps each path to its
 * RouterBean. Tables are loaded once per group and kept.
 */
public class Router {
    private static final String TAG = "Router";
    private static final String APT_PACKAGE = "com.zalsatec.modular.apt";
    private static final String GROUP_PREFIX = "ARouter$$Group$$";

    private static volatile Router instance;

    private final Map<String, Map<String, RouterBean>> groups = new HashMap<>();

    private Router() {
    }

    public static Router getInstance() {
        if (instance == null) {
            synchronized (Router.class) {
                if (instance == null) {
                    instance = new Router();
                }
            }
        }
        return instance;
    }

    public RouteRequest build(String path) {
        return new RouteRequest(this, path);
    }

    /**
     * The bean registered for a path, or null when the path is malformed or its group or path
     * has no table entry.
     */
    synchronized RouterBean find(String path) {
        String group = groupOf(path);
        if (group == null) {
            Log.w(TAG, "malformed route path: " + path);
            return null;
        }
        Map<String, RouterBean> table = groups.get(group);
        if (table == null) {
            table = loadGroup(group);
            groups.put(group, table);
        }
        RouterBean bean = table.get(path);
        if (bean == null) {
            Log.w(TAG, "no route for " + path);
        }
        return bean;
    }

    private static String groupOf(String path) {
        if (path == null || !path.startsWith("/")) {
            return null;
        }
        int end = path.indexOf('/', 1);
        if (end <= 1) {
            return null;
        }
        return path.substring(1, end);
    }

    private static Map<String, RouterBean> loadGroup(String group) {
        Map<String, RouterBean> table = new HashMap<>();
        try {
            RouteRoot root = (RouteRoot) Class.forName(APT_PACKAGE + "." + GROUP_PREFIX + group)
                    .getDeclaredConstructor().newInstance();
            Class<? extends RouteGroup> groupClass = root.loadGroup().get(group);
            if (groupClass != null) {
                table.putAll(groupClass.getDeclaredConstructor().newInstance().loadPath());
            }
        } catch (ClassNotFoundException | LinkageError e) {
            Log.w(TAG, "no route table for group " + group);
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "cannot load route table for group " + group, e);
        }
        return table;
    }
}
