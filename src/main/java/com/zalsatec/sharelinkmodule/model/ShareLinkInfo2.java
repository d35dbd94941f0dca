/*
 * Holds a share link and an optional password through plain getters and setters.
 */
package com.zalsatec.sharelinkmodule.model;

import android.graphics.drawable.Drawable;

import com.meituan.robust.ChangeQuickRedirect;

public class ShareLinkInfo2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String link;
    /**
     * Starts as null, so getPassword returns null until setPassword supplies a value.
     */
    private String password = null;

    public String getLink() {
        return link;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setIcon(Drawable icon) {
    }

    public void setDescription(String shareLinkDescription) {
    }
}
