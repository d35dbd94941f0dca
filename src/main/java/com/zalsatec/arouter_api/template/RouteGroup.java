/*
 * Contract for a route group: loadPath returns String keys mapped to RouterBean entries.
 */
package com.zalsatec.arouter_api.template;

import com.zalsatec.annotationmudule.model.RouterBean;

import java.util.Map;

public interface RouteGroup {
    Map<String, RouterBean> loadPath();
}
