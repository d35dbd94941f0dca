/*
 * An immutable route record holding a type (ACTIVITY or CALL), a target class, a path and a group.
 * The constructor is private, so instances come only from create, which passes its arguments
 * through unchecked and accepts nulls, unless a Robust patch returns its own object. Only the type
 * and target class have getters, and toString shows only the path and group.
 */
package com.zalsatec.annotationmudule.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class RouterBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String group;
    private String path;
    private Class<?> targetClass;
    private Type type;

    public enum Type {
        ACTIVITY,
        CALL;
        
        public static ChangeQuickRedirect changeQuickRedirect;
    }

    private RouterBean(Type type, Class<?> cls, String path, String group) {
        this.type = type;
        this.targetClass = cls;
        this.path = path;
        this.group = group;
    }

    public static RouterBean create(Type type, Class<?> cls, String path, String group) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{type, cls, path, group}, null, changeQuickRedirect, true, 114,
                new Class[]{Type.class, Class.class, String.class, String.class}, RouterBean.class);
        if (proxy.isSupported) {
            return (RouterBean) proxy.result;
        }
        return new RouterBean(type, cls, path, group);
    }

    public Type getType() {
        return this.type;
    }

    public Class<?> getTargetClass() {
        return this.targetClass;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 115, new Class[0],
                String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "RouterBean{path='" + this.path + "', group='" + this.group + "'}";
    }
}
