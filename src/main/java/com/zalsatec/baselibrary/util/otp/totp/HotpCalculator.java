/*
 * Computes HOTP-style numeric one-time codes. A message made of an 8-byte big-endian counter,
 * optionally followed by extra bytes, is signed by a caller-supplied Signer. The signature is
 * dynamically truncated to a 31-bit integer, reduced modulo 10^length, and left-padded with zeros.
 * generateCode and generateCodeWithData build the message, generateFromMessage signs and truncates
 * it, and formatCode pads the result. Each instance holds only its signer and code length, both
 * fixed at construction.
 */
package com.zalsatec.baselibrary.util.otp.totp;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;

public class HotpCalculator {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Indexed by passCodeLength; every allowed length maps to a divisor that fits in an int.
     */
    private static final int[] POWERS_OF_TEN = {1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000, 1000000000};
    private final Signer signer;
    private final int passCodeLength;

    public HotpCalculator(Signer signer, int passCodeLength) {
        // The upper bound keeps the POWERS_OF_TEN lookup in range.
        if (passCodeLength < 0 || passCodeLength > 9) {
            throw new IllegalArgumentException("PassCodeLength must be between 1 and 9 digits.");
        }
        this.signer = signer;
        this.passCodeLength = passCodeLength;
    }

    private String formatCode(int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 2320, new Class[]{Integer.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Pads with leading zeros up to passCodeLength, so 42 with length 6 becomes "000042".
        StringBuilder sb = new StringBuilder(Integer.toString(i));
        int length = sb.length();
        while (length < this.passCodeLength) {
            sb.insert(0, "0");
            length++;
        }
        return sb.toString();
    }

    public String generateCode(long j) throws GeneralSecurityException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(j)}, this, changeQuickRedirect, false, 2321, new Class[]{Long.TYPE}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return generateFromMessage(ByteBuffer.allocate(8).putLong(j).array());
    }

    public String generateCodeWithData(long j, byte[] bArr) throws GeneralSecurityException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(j), bArr}, this, changeQuickRedirect, false, 2322, new Class[]{Long.TYPE, byte[].class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (bArr == null) {
            return generateCode(j);
        } else {
            // Extra data follows the counter, so 3 extra bytes give an 11-byte message; a null
            // array falls back to the plain counter.
            return generateFromMessage(ByteBuffer.allocate(bArr.length + 8).putLong(j).put(bArr, 0, bArr.length).array());
        }
    }

    public String generateFromMessage(byte[] bArr) throws GeneralSecurityException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bArr}, this, changeQuickRedirect, false, 2323, new Class[]{byte[].class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        byte[] sign = this.signer.sign(bArr);
        // The low 4 bits of the last signature byte give an offset from 0 to 15. The four bytes
        // read there, with the sign bit masked off, are reduced to passCodeLength digits. For
        // example, bytes 50 ef 7f 19 give 1357872921, and length 6 yields "872921".
        return formatCode((dynamicTruncate(sign, sign[sign.length - 1] & 15) & Integer.MAX_VALUE) % POWERS_OF_TEN[this.passCodeLength]);
    }

    public interface Signer {
        byte[] sign(byte[] bArr) throws GeneralSecurityException;
    }

    private int dynamicTruncate(byte[] bArr, int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{bArr, new Integer(i)}, this, changeQuickRedirect, false, 2324, new Class[]{byte[].class, Integer.TYPE}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // Reads a big-endian int starting at the offset. If fewer than 4 bytes remain, readInt
        // fails and the error surfaces as IllegalStateException. A 20-byte HMAC-SHA1 signature
        // always has room, since 15 + 4 ≤ 20.
        DataInputStream dataInputStream = new DataInputStream(new ByteArrayInputStream(bArr, i, bArr.length - i));
        try {
            return dataInputStream.readInt();
        } catch (IOException e2) {
            throw new IllegalStateException(e2);
        }
    }
}
