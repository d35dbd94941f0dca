/*
 * Builds the session cookie and the language string that go with requests, caching the cookie text
 * in a static field on top of SessionStore.
 */
package com.zalsatec.sdklibrary.network;

import android.content.res.Configuration;
import android.text.TextUtils;

import com.zalsatec.baselibrary.ContextBase;

public class SessionHelper {
	private static String cookie;
	
	public static void setSessionId(String sessionId) {
		SessionStore.setSessionId(sessionId);
		setCookie("X-LENOVO-SESS-ID", sessionId);
	}

	public static void clearSession() {
		SessionStore.clearSessionId();
		cookie = "";
	}
	
	/**
	 * Never returns empty: when the cache is blank it reloads the stored id, and setCookie always
	 * writes key=value, so even an empty id yields the cookie name followed by "=".
	 */
	public static String getSessionCookie() {
		if (TextUtils.isEmpty(cookie)) {
			setSessionId(SessionStore.getSessionId());
		}
		return cookie;
	}

	public static String getCookies() {
		String languageParam=getLanguageParam();
		if (!TextUtils.isEmpty(getSessionCookie())) {
			return getSessionCookie() + ";" + languageParam;
		}
		return languageParam;
	}

	public static String getQueryParams() {
		String languageParam=getLanguageParam();
		if (!TextUtils.isEmpty(getSessionCookie())) {
			return getSessionCookie() + "&" + languageParam;
		}
		return languageParam;
	}

	public static void setCookie(String key, String value) {
		cookie = key + "=" + value;
	}

	public static String getLanguageParam(){
		Configuration config=ContextBase.getInstance().getResources().getConfiguration();
		String language=config.locale.toString();
		// Locale "zh_CN" gives zh, "zh_TW" gives tw and "ja_JP" gives ja; any locale containing en
		// gives en, and others, such as "fr_FR", fall back to zh.
		language=language.contains("en")?"en":(language.contains("zh")?(language.contains("cn")||language.contains("CN")?"zh":"tw"):(language.contains("ja")?"ja":"zh"));
		return "language="+language;
	}
}
