/*
 * Holds the token, server URL and nickname of the current session in one process-wide instance
 * reached through getInstance, which lets PatchProxy answer first.
 */
package com.zalsatec.baselibrary.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class UserSession {
	public static ChangeQuickRedirect changeQuickRedirect;
	private String token;
	private String serverUrl;
	private String nickname;

	/**
	 * Private, so getInstance is the only way to obtain a session.
	 */
	private UserSession() {
	}

	/**
	 * The JVM initializes this holder class once, on first access, so the single instance is
	 * created lazily without explicit locking.
	 */
	public static class InstanceHolder {
		public static ChangeQuickRedirect changeQuickRedirect;
		private static UserSession instance = new UserSession();
	}

	public static UserSession getInstance() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 1675,
				new Class[0], UserSession.class);
		if (result.isSupported) {
			return (UserSession) result.result;
		}
		return InstanceHolder.instance;
	}

	/**
	 * Forgets the token, server URL and nickname (on logout).
	 */
	public void clear() {
		token = null;
		serverUrl = null;
		nickname = null;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getServerUrl() {
		return serverUrl;
	}

	public void setServerUrl(String serverUrl) {
		this.serverUrl = serverUrl;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
}
