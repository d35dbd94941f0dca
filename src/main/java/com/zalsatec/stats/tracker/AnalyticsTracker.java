/*
 * Wraps MobclickAgent analytics calls behind one shared instance that is created lazily. Each
 * track method first offers the call to the Robust patch proxy. If no patch handles it, the method
 * builds a HashMap holding only the non-empty attributes and sends it with the event name. Helper
 * methods turn a file-list scope and a FileEntity into short strings suitable as attribute values.
 */
package com.zalsatec.stats.tracker;

import android.content.Context;
import android.text.TextUtils;

import com.zalsatec.baselibrary.model.FileEntity;
import com.zalsatec.baselibrary.util.FileTypeUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class AnalyticsTracker {
	public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * Created by the first getInstance call and returned by every later call.
	 */
	private static AnalyticsTracker instance;

	public static AnalyticsTracker getInstance() {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3061, new Class[0], AnalyticsTracker.class);
		if (proxy.isSupported) {
			return (AnalyticsTracker) proxy.result;
		}
		if (instance == null) {
			instance = new AnalyticsTracker();
		}
		return instance;
	}

	public String getFileExtension(String str) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 3069, new Class[]{String.class}, String.class);
		return proxy.isSupported ? (String) proxy.result : FileTypeUtils.getFileExtension(str);
	}

	public void trackEvent(Context context, String str) {
		if (PatchProxy.proxy(new Object[]{context, str}, this, changeQuickRedirect, false, 3062, new Class[]{Context.class, String.class}, Void.TYPE).isSupported) {
			return;
		}
		MobclickAgent.onEvent(context, str);
	}

	public void trackEventWithTarget(Context context, String str, String str2) {
		if (PatchProxy.proxy(new Object[]{context, str, str2}, this, changeQuickRedirect, false, 3063, new Class[]{Context.class, String.class, String.class}, Void.TYPE).isSupported) {
			return;
		}
		// A null or empty target is left out rather than sent blank. The event is still sent, with
		// an empty map.
		HashMap hashMap = new HashMap();
		if (!TextUtils.isEmpty(str2)) {
			hashMap.put("target", str2);
		}
		MobclickAgent.onEventObject(context, str, hashMap);
	}

	public void trackEventWithTargetAndPage(Context context, String str, String str2, String str3) {
		if (PatchProxy.proxy(new Object[]{context, str, str2, str3}, this, changeQuickRedirect, false, 3064, new Class[]{Context.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
			return;
		}
		HashMap hashMap = new HashMap();
		if (!TextUtils.isEmpty(str2)) {
			hashMap.put("target", str2);
		}
		if (!TextUtils.isEmpty(str3)) {
			hashMap.put("page", str3);
		}
		MobclickAgent.onEventObject(context, str, hashMap);
	}

	public void trackEventWithDetails(Context context, String str, String str2, String str3, String str4, String str5) {
		if (PatchProxy.proxy(new Object[]{context, str, str2, str3, str4, str5}, this, changeQuickRedirect, false, 3065, new Class[]{Context.class, String.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
			return;
		}
		// Each of the four attributes is checked on its own. For example, target "a", empty page
		// and type, and extension "pdf" send {target=a, extension=pdf}.
		HashMap hashMap = new HashMap();
		if (!TextUtils.isEmpty(str2)) {
			hashMap.put("target", str2);
		}
		if (!TextUtils.isEmpty(str3)) {
			hashMap.put("page", str3);
		}
		if (!TextUtils.isEmpty(str4)) {
			hashMap.put("type", str4);
		}
		if (!TextUtils.isEmpty(str5)) {
			hashMap.put("extension", str5);
		}
		MobclickAgent.onEventObject(context, str, hashMap);
	}

	public void trackPatchResult(Context context, String str, String str2, String str3, String str4) {
		if (PatchProxy.proxy(new Object[]{context, str, str2, str3, str4}, this, changeQuickRedirect, false, 3066, new Class[]{Context.class, String.class, String.class, String.class, String.class}, Void.TYPE).isSupported) {
			return;
		}
		// Uses the same pattern with the keys account_id, patch_name and result, and drops each
		// one that is null or empty.
		HashMap hashMap = new HashMap();
		if (!TextUtils.isEmpty(str2)) {
			hashMap.put("account_id", str2);
		}
		if (!TextUtils.isEmpty(str3)) {
			hashMap.put("patch_name", str3);
		}
		if (!TextUtils.isEmpty(str4)) {
			hashMap.put("result", str4);
		}
		MobclickAgent.onEventObject(context, str, hashMap);
	}

	public String getFileListKey(String str) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 3067, new Class[]{String.class}, String.class);
		if (proxy.isSupported) {
			return (String) proxy.result;
		}
		// TextUtils.equals accepts null, so null or any unlisted scope such as "recent" falls
		// through to the empty string. For example, "share_out" yields file_list_share_out.
		return TextUtils.equals(str, "ent") ? "file_list_ent" : TextUtils.equals(str, "self") ? "file_list_self" : TextUtils.equals(str, "share_in") ? "file_list_share_in" : TextUtils.equals(str, "share_out") ? "file_list_share_out" : "";
	}

	public String getFileType(FileEntity fileEntity) {
		PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fileEntity}, this, changeQuickRedirect, false, 3068, new Class[]{FileEntity.class}, String.class);
		if (proxy.isSupported) {
			return (String) proxy.result;
		}
		// Directories are checked before the extension, so a folder named like an image still
		// reports "dir". For other entities, the path's extension decides between "image" and
		// "file".
		if (fileEntity.isDir) {
			return "dir";
		}
		return FileTypeUtils.isImageExtension(fileEntity.path) ? "image" : "file";
	}
}
