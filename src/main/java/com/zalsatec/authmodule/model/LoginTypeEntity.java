/*
 * A serializable login option with a display name, type code, default flag, URL, icon URL and sort
 * number. Instances order by ascending sort, so a list of them sorts into display order. The raw
 * Comparable method casts its argument and hands it to the typed compareTo.
 */
package com.zalsatec.authmodule.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class LoginTypeEntity implements Serializable, Comparable {

    public static final String LOGIN_TYPE_WX_CHAT = "corp_wx";
    public static final String LOGIN_TYPE_DING_DING = "dingding";
    public static final String LOGIN_TYPE_FEISHU = "feishu";
    public static final String LOGIN_TYPE_BOX = "filez_account";
    public static final String LOGIN_TYPE_FOREIGN_NUMBER = "filez_International_mobile";
    public static final String LOGIN_TYPE_FAST = "filez_mobile";
    public static final String LOGIN_TYPE_END = "auth";
    public static final String LOGIN_TYPE_SSO = "sso";

    public static ChangeQuickRedirect changeQuickRedirect;

    private String loginTypeName;
    private String loginType;
    private boolean defaultLogin;
    private String url;
    private int sort;
    private String iconUrl;

    @Override
    public int compareTo(Object o) {

        // When a patch handles the call, its Integer result is returned instead.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{o}, this,
                changeQuickRedirect, false,
                1050, new Class[]{Object.class},
                Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        // Casts to LoginTypeEntity, so comparing against any other type throws ClassCastException.
        return this.compareTo((LoginTypeEntity) o);
    }

    public String getIconUrl() {
        return iconUrl;
    }

    /**
     * 根据当前实体的排序号大小进行排序
     */
    public int compareTo(LoginTypeEntity entity) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{entity}, this,
                changeQuickRedirect, false,
                1049, new Class[]{LoginTypeEntity.class},
                Integer.TYPE);
        if (result.isSupported) {
            return (Integer) result.result;
        }

        // Ascending order by sort. For example, sort 1 against sort 3 gives -2, so the first
        // entity goes before the second, and equal sorts give 0.
        return this.sort - entity.getSort();
    }

    public LoginTypeEntity() {

    }

    public String getLoginType() {
        return loginType;
    }

    public String getLoginTypeName() {
        return loginTypeName;
    }

    public int getSort() {
        return sort;
    }

    public String getUrl() {
        return url;
    }

    public boolean isDefaultLogin() {
        return defaultLogin;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setDefaultLogin(boolean defaultLogin) {
        this.defaultLogin = defaultLogin;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public void setLoginTypeName(String loginTypeName) {
        this.loginTypeName = loginTypeName;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Sets only the name, type and default flag. url and iconUrl stay null, and sort stays 0, so
     * entities built this way all share the lowest default sort.
     */
    public LoginTypeEntity(String loginTypeName, String loginType, boolean defaultLogin) {
        this.loginTypeName = loginTypeName;
        this.loginType = loginType;
        this.defaultLogin = defaultLogin;
    }
}
