/*
 * Maps a four-character flag string to one of three preview modes, each holding a pattern of '0'
 * and '1' characters. canChangePreviewWay tests single positions in the flags, while
 * currentPreviewWay needs the first four characters to match a mode's pattern exactly, and
 * revertPreviewWay swaps FAST and SENIOR. Each method except getValue first calls PatchProxy with
 * changeQuickRedirect and returns the proxy result when it reports support.
 */
package com.zalreren.previewmudule.controller;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public enum PreviewWay {
    FAST("0100"),
    SENIOR("0010"),
    DEFAULT("0000");
    
    private static final char PLACE_HOLDER = '1';
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = PreviewWay.class.getSimpleName();
    /**
     * Methods compare this pattern by content, never by enum identity.
     */
    private String value;

    private PreviewWay(String value) {
        this.value = value;
    }

    // true when both the fast and the senior flag positions are set
    public static boolean canChangePreviewWay(String previewFlags) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{previewFlags}, null, changeQuickRedirect, true, 9709, new Class[]{String.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Flags shorter than DEFAULT's four characters, or null, can never be switched.
        if (TextUtils.isEmpty(previewFlags) || previewFlags.length() < DEFAULT.value.length()) {
            return false;
        }
        // PLACE_HOLDER marks each mode's own position, so these give index 1 and index 2.
        int fastIndex = FAST.value.indexOf(PLACE_HOLDER);
        int seniorIndex = SENIOR.value.indexOf(PLACE_HOLDER);
        // For example "0110" gives true, while "0100" gives false because index 2 is '0'.
        if (previewFlags.charAt(fastIndex) == '1' && previewFlags.charAt(seniorIndex) == '1') {
            return true;
        }
        return false;
    }

    /**
     * Matches the first four characters exactly: "0010xyz" gives SENIOR, but "0110" gives DEFAULT
     * even though canChangePreviewWay accepts it.
     */
    public static PreviewWay currentPreviewWay(String previewFlags) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{previewFlags}, null, changeQuickRedirect, true, 9710, new Class[]{String.class}, PreviewWay.class);
        if (proxy.isSupported) {
            return (PreviewWay) proxy.result;
        } else if (TextUtils.isEmpty(previewFlags) || previewFlags.length() < DEFAULT.value.length()) {
            return DEFAULT;
        } else {
            // Taking four characters cannot throw here, because the check above guarantees a
            // length of at least four.
            String flagPrefix = previewFlags.substring(0, 4);
            if (flagPrefix.equals(SENIOR.getValue())) {
                return SENIOR;
            }
            if (flagPrefix.equals(FAST.getValue())) {
                return FAST;
            }
            return DEFAULT;
        }
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Gives the opposite mode: SENIOR and FAST swap, and DEFAULT stays DEFAULT.
     */
    public PreviewWay revertPreviewWay() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9711, new Class[0], PreviewWay.class);
        if (proxy.isSupported) {
            return (PreviewWay) proxy.result;
        }
        if (SENIOR.value.equals(this.value)) {
            return FAST;
        }
        if (FAST.value.equals(this.value)) {
            return SENIOR;
        }
        return DEFAULT;
    }
}
