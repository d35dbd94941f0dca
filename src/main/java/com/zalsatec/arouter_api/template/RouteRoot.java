/*
 * Contract for a route root: loadGroup maps String keys to RouteGroup implementation classes.
 */
package com.zalsatec.arouter_api.template;

import java.util.Map;

public interface RouteRoot {
    Map<String, Class<? extends RouteGroup>> loadGroup();
}
