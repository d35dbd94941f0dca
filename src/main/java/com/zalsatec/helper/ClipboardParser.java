/*
 * Reads the clipboard text, picks an ActivityActionHandler by inspecting it, and passes the
 * activity and the text to that handler. The checks run in a fixed order: first a file-view URL
 * marker, then a JSON share entry with set type codes, then any slash. So a text containing "/v/f"
 * never reaches the later checks. The chosen handler is kept in the handler field. When no check
 * matches, the field keeps whatever an earlier call set, and handling runs only if the field is
 * non-null.
 */
package com.zalsatec.helper;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalsatec.basecontroller.activity.BaseActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ClipboardParser {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected ActivityActionHandler handler;

    /**
     * fastjson parses clipboard JSON into this class; only type and subtype are compared.
     */
    public static class ClipboardEntry {
        public static ChangeQuickRedirect changeQuickRedirect;
        public JSONObject info;
        public String subtype;
        public String type;

        @Override
        public String toString() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2807, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            }
            return "ClipboardEntry{type='" + this.type + '\'' + ", subtype='" + this.subtype + '\'' + ", info=" + this.info + '}';
        }
    }

    private boolean isFileViewUrl(String content) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 2805, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // This is a plain substring test: any text with "/v/f" anywhere in it matches.
        return content.contains("/v/f");
    }

    private boolean isShareEntry(String content) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 2804, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Non-JSON text makes parseObject throw, and a null parse result makes the field read
        // throw. Both cases land in the catch and give false.
        try {
            ClipboardEntry entry = JSON.parseObject(content, ClipboardEntry.class);
            if (TextUtils.equals(entry.type, "800") && TextUtils.equals(entry.subtype, "101")) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    // Picks a handler for the clipboard text and lets it act on the activity
    public void handleClipboard(BaseActivity activity) {
        if (!PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 2803, new Class[]{BaseActivity.class}, Void.TYPE).isSupported) {
            String text = ClipboardUtils.getClipboardText(activity);
            if (text != null && !TextUtils.isEmpty(text)) {
                if (isFileViewUrl(text)) {
                    this.handler = new UrlRouteHandler();
                } else if (isShareEntry(text)) {
                    this.handler = new WeChatBindAction();
                } else if (containsPathSeparator(text)) {
                    this.handler = createHandler();
                }
                if (this.handler != null) {
                    this.handler.handleAction(activity, text);
                }
            }
        }
    }

    /**
     * Returns null here, so text matched only by the slash check gets no new handler unless a
     * subclass overrides this method.
     */
    public ActivityActionHandler createHandler() {
        return null;
    }

    private boolean containsPathSeparator(String content) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{content}, this, changeQuickRedirect, false, 2806, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // Limit 2 stops after the first slash. "a/b/c" gives ["a", "b/c"], length 2, so true;
        // "abc" gives one part, so false.
        return content.split("/", 2).length > 1;
    }
}
