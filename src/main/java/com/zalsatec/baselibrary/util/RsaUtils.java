package com.zalsatec.baselibrary.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Encrypts what the app sends secretly (passwords, gesture codes) with the server's RSA public
 * key.
 */
public class RsaUtils {

    private RsaUtils() {
    }

    /**
     * RSA with PKCS#1 padding, in as many blocks as the text needs, Base64 without line breaks.
     * The key is the Base64 X.509 public key, with or without its PEM lines; an empty or broken
     * key throws.
     */
    public static String rsaEncrypt(String text, String publicKey) throws GeneralSecurityException {
        String body = publicKey.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
        if (body.isEmpty()) {
            throw new GeneralSecurityException("no public key");
        }
        byte[] der;
        try {
            der = Base64.decode(body, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new GeneralSecurityException("public key is not Base64", e);
        }
        RSAPublicKey key = (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(der));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        byte[] plain = text.getBytes(StandardCharsets.UTF_8);
        int block = key.getModulus().bitLength() / 8 - 11;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < plain.length; offset += block) {
            byte[] chunk = cipher.doFinal(plain, offset, Math.min(block, plain.length - offset));
            out.write(chunk, 0, chunk.length);
        }
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
