/*
 * Describes a file listed by the server, parsed from JSON, with its size, type and URLs.
 * fromJsonArray maps each array element through fromJson. getIconResource uses isFolder and
 * getExtension to choose a drawable. Each method except isFolder first lets PatchProxy answer and
 * returns that answer when supported.
 */
package com.zalsatec.baselibrary.model;

import android.webkit.MimeTypeMap;

import com.zalsatec.baselibrary.R;
import com.zalsatec.baselibrary.util.common.StringUtils;
import com.zalsatec.baselibrary.util.FileIcons;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class RemoteFile {
	public static ChangeQuickRedirect changeQuickRedirect;
	public String path;
	public long bytes;
	public int type;
	public String downloadUrl;
	public String directDownloadUrl;
	public String previewUrl;
	public String mimeType;
	public String metaUrl;
	public boolean isSelected;
	public boolean isChecked;

	public static RemoteFile fromJson(JSONObject data) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{data}, null, changeQuickRedirect, true, 1671,
				new Class[]{JSONObject.class}, RemoteFile.class);
		if (result.isSupported) {
			return (RemoteFile) result.result;
		}

		RemoteFile file = new RemoteFile();
		// The opt getters do not throw on missing keys: absent strings become "" and absent
		// numbers become 0.
		file.path = data.optString("path");
		file.bytes = data.optLong("bytes");
		file.downloadUrl = data.optString("dl_url");
		file.directDownloadUrl = data.optString("dlUrl");
		String extractUrl = data.optString("extract_url");
		file.previewUrl = data.optString("preview_url");
		file.mimeType = data.optString("mime_type");
		// A missing type therefore reads as 0, which isFolder treats as a folder.
		file.type = data.optInt("type");
		file.metaUrl = data.optString("meta_url");
		return file;
	}

	public int getIconResource() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1674,
				new Class[0], int.class);
		if (result.isSupported) {
			return (int) result.result;
		}

		if (isFolder()) {
			return R.drawable.img_folder;
		}

		String ext = getExtension();
		// Same digit-only extension rule as FileEntityHelper.icon: "123" matches, while "0123" and
		// "txt" do not.
		Pattern numberPattern = Pattern.compile("^[1-9]\\d*");
		Matcher m = numberPattern.matcher(ext);
		if (m.matches()) {
			return FileIcons.getIconForExtension("/".concat(StringUtils
					.encodePath(path)));
		} else {
			return FileIcons.getIconForExtension(ext);
		}
	}

	public boolean isFolder() {
		return type == 0;
	}

	public static List<RemoteFile> fromJsonArray(JSONArray array) {
		PatchProxyResult result = PatchProxy.proxy(new Object[]{array}, null, changeQuickRedirect, true, 1672,
				new Class[]{JSONArray.class}, List.class);
		if (result.isSupported) {
			return (List<RemoteFile>) result.result;
		}

		List<RemoteFile> list = new ArrayList<RemoteFile>();
		// A null array yields an empty list rather than null.
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				list.add(fromJson(array.optJSONObject(i)));
			}
		}
		return list;
	}

	public String getExtension() {
		PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1673,
				new Class[0], String.class);
		if (result.isSupported) {
			return (String) result.result;
		}

		// MimeTypeMap parses this as a URL and returns the text after the last dot of the last
		// segment, or "" when there is none. Lowercasing first makes "A.PDF" give "pdf".
		String encodePath = "/".concat(StringUtils.encodePath(path));
		return MimeTypeMap.getFileExtensionFromUrl(encodePath.toLowerCase(Locale.getDefault()));
	}
}
