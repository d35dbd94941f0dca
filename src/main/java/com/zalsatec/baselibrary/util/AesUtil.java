/*
 * Encrypts and decrypts UTF-8 text with AES/ECB/PKCS5Padding and carries the ciphertext as
 * single-line Base64. encrypt goes from text to UTF-8 bytes, through the cipher, then to
 * encodeBase64; decrypt runs the reverse through decodeBase64, the cipher and a UTF-8 string. Both
 * derive their key from a string through getSecretKey and padString. Any exception inside either
 * direction is logged by logException and becomes a null return, so callers check for null instead
 * of catching.
 */
package com.zalsatec.baselibrary.util;

import android.util.Base64;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {
    /**
     * Robust hot-patch hook: while it is null, each method runs its own body; once it is set, each
     * method first passes its arguments to PatchProxy.proxy under its own id and returns the
     * patched result when isSupported is true.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = AesUtil.class.getSimpleName() + " --> ";
    /**
     * Used for both the plaintext and the key string, so both directions must share it.
     */
    private static final Charset CHARSET = StandardCharsets.UTF_8;

    public static String decrypt(String source, String key) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{source, key}, (Object) null, changeQuickRedirect, true, 2027, new Class[]{String.class, String.class}, String.class);
            if (patchProxyResult.isSupported) {
                return (String) patchProxyResult.result;
            }
        }
        try {
            // Invalid Base64 or a null source throws here, and the catch below turns that into
            // null.
            byte[] encrypted = decodeBase64(source);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, getSecretKey(key));
            // doFinal checks and removes the PKCS5 padding; a wrong key or damaged ciphertext
            // typically fails there and also yields null.
            return new String(cipher.doFinal(encrypted), CHARSET);
        } catch (Exception e) {
            logException(e);
            return null;
        }
    }

    public static String encrypt(String source, String key2) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{source, key2}, (Object) null, changeQuickRedirect, true, 2026, new Class[]{String.class, String.class}, String.class);
            if (patchProxyResult.isSupported) {
                return (String) patchProxyResult.result;
            }
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, getSecretKey(key2));
            // A null source throws inside the try, so it returns null just like a cipher failure.
            return encodeBase64(cipher.doFinal(source.getBytes(CHARSET)));
        } catch (Exception e) {
            logException(e);
            return null;
        }
    }

    public static SecretKeySpec getSecretKey(String key2) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{key2}, (Object) null, changeQuickRedirect, true, 2028, new Class[]{String.class}, SecretKeySpec.class);
            if (patchProxyResult.isSupported) {
                return (SecretKeySpec) patchProxyResult.result;
            }
        }
        // The AES key is the UTF-8 bytes of padString(key2, 32, ""); Cipher.init accepts only 16,
        // 24 or 32 bytes, so any other length makes encrypt and decrypt return null.
        return new SecretKeySpec(padString(key2, 32, "").getBytes(CHARSET), "AES");
    }

    /**
     * Appends pad once for every character that srcString lacks up to requiredLength; for example,
     * ("abc", 5, "0") gives "abc00". A string that is already that long or longer is returned
     * unchanged and never cut, and a null srcString throws.
     */
    private static String padString(String srcString, int requiredLength, String pad) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{srcString, new Integer(requiredLength), pad}, (Object) null, changeQuickRedirect, true, 2029, new Class[]{String.class, Integer.TYPE, String.class}, String.class);
            if (patchProxyResult.isSupported) {
                return (String) patchProxyResult.result;
            }
        }
        int length = srcString.length();
        if (length < requiredLength) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(srcString);
            int i = 0;
            while (i < requiredLength - length) {
                i++;
                stringBuilder.append(pad);
            }
            srcString = stringBuilder.toString();
        }
        return srcString;
    }

    public static byte[] decodeBase64(String encoded) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{encoded}, (Object) null, changeQuickRedirect, true, 2030, new Class[]{String.class}, byte[].class);
            if (patchProxyResult.isSupported) {
                return (byte[]) patchProxyResult.result;
            }
        }
        return Base64.decode(encoded, Base64.NO_WRAP);
    }

    public static String encodeBase64(byte[] bytes) {
        if (changeQuickRedirect != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{bytes}, (Object) null, changeQuickRedirect, true, 2031, new Class[]{byte[].class}, String.class);
            if (patchProxyResult.isSupported) {
                return (String) patchProxyResult.result;
            }
        }
        // NO_WRAP leaves out line breaks, matching the flag that decodeBase64 uses.
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    private static void logException(Exception exception) {
        if (changeQuickRedirect == null || !PatchProxy.proxy(new Object[]{exception}, (Object) null, changeQuickRedirect, true, 2032, new Class[]{Exception.class}, Void.TYPE).isSupported) {
            exception.printStackTrace();
            Log.e(TAG, TAG + exception);
        }
    }
}
