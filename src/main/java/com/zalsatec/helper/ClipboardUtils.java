/*
 * Static helpers that read the first clipboard item as text, blank the clipboard, and put plain
 * text on it, all through the system ClipboardManager.
 */
package com.zalsatec.helper;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ClipboardUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String getClipboardText(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 2808, new Class[]{Context.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        CharSequence coerced = null;
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Returns null when the service is missing, when the clip is absent or empty, or when the
        // first item yields no text. Only item 0 is ever read.
        if (cm == null) {
            return null;
        }
        ClipData clip = cm.getPrimaryClip();
        if (clip == null || clip.getItemCount() <= 0) {
            return null;
        }
        ClipData.Item item = clip.getItemAt(0);
        if (item != null) {
            // coerceToText also turns URI or intent items into text, so a clip that is not plain
            // text can still yield a string.
            coerced = item.coerceToText(context);
        }
        CharSequence text = coerced;
        if (text != null) {
            return text.toString();
        }
        return null;
    }

    public static void clearClipboard(Context context) {
        if (!PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 2809, new Class[]{Context.class}, Void.TYPE).isSupported) {
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboardManager != null) {
                // Any exception from the clipboard service is swallowed, so this method returns
                // normally even if nothing was cleared.
                try {
                    clipboardManager.setPrimaryClip(clipboardManager.getPrimaryClip());
                    clipboardManager.setText((CharSequence) null);
                } catch (Exception e) {
                }
            }
        }
    }

    public static void copyToClipboard(String text, Context context) {
        // The clip label is fixed; only the text varies.
        if (!PatchProxy.proxy(new Object[]{text, context}, null, changeQuickRedirect, true, 2810, new Class[]{String.class, Context.class}, Void.TYPE).isSupported) {
            ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("Label", text));
        }
    }
}
