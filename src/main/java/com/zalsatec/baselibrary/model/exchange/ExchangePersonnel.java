/*
 * Serializable contact record for one person, holding email, mobile, slug and username as strings
 * with unchecked getters and setters, plus a toString that lists all four.
 */
package com.zalsatec.baselibrary.model.exchange;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.Serializable;

public class ExchangePersonnel implements Serializable {
	public static ChangeQuickRedirect changeQuickRedirect;
	private String email;
	private String mobile;
	private String slug;
	private String username;

	public String getEmail() {
		return email;
	}

	public String getMobile() {
		return mobile;
	}

	public String getSlug() {
		return slug;
	}

	public String getUsername() {
		return username;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setSlug(String slug) {
		this.slug = slug;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	/**
	 * Asks PatchProxy first and returns the patched string when one is supported; otherwise builds
	 * username, slug, email and mobile in that order, and an unset field prints quoted, e.g.
	 * username='null'.
	 */
	@Override
	public String toString() {
		PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 1864, new Class[]{}, String.class);
		if (proxyResult.isSupported) {
			return (String) proxyResult.result;
		}
		return "ExchangePersonnel{" +
				"username='" + username + '\'' +
				", slug='" + slug + '\'' +
				", email='" + email + '\'' +
				", mobile='" + mobile + '\'' +
				'}';
	}
}
