/*
 * Produces time-based one-time codes from a Base64 secret. The current time from the NTP-backed
 * time source is converted to seconds and then to a step count by the TimeStepCounter. That count
 * is the counter fed to HotpCalculator, whose signer is an HMAC-SHA1 keyed with the decoded
 * secret. Codes have 6 digits without extra data and 9 digits when extra data is appended to the
 * counter. Missing or bad secrets and crypto failures surface as OtpSourceException.
 */
package com.zalsatec.baselibrary.util.otp.totp;

import android.content.Context;
import android.util.Base64;

import com.zalsatec.baselibrary.util.Logger;
import com.zalsatec.baselibrary.util.clock.source.DefaultTimeServer;
import com.zalsatec.baselibrary.util.clock.source.NtpTimeSource;
import com.zalsatec.baselibrary.util.clock.source.TimeStepCounter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class TotpGenerator {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "a";
    private final TimeStepCounter timeStep;
    private final NtpTimeSource timeSource;

    /**
     * Decodes the Base64 secret and returns an HMAC-SHA1 signer keyed with it. It returns null,
     * after logging, if decoding fails, the key is under 10 bytes, or the MAC cannot be set up.
     */
    public static HotpCalculator.Signer createHmacSigner(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 2317, new Class[]{String.class}, HotpCalculator.Signer.class);
        if (result.isSupported) {
            return (HotpCalculator.Signer) result.result;
        }
        try {
            byte[] key = decodeBase64(str);
            if (key.length >= 10) {
                // The single Mac is captured and reused by every sign call. doFinal resets it
                // afterwards, so successive calls are independent, but concurrent calls on one
                // signer share it.
                final Mac mac = Mac.getInstance("HMACSHA1");
                mac.init(new SecretKeySpec(key, ""));
                return new HotpCalculator.Signer() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public byte[] sign(byte[] bArr) {
                        PatchProxyResult result1 = PatchProxy.proxy(new Object[]{bArr}, this, changeQuickRedirect, false, 2319, new Class[]{byte[].class}, byte[].class);
                        if (result1.isSupported) {
                            return (byte[]) result1.result;
                        }
                        return mac.doFinal(bArr);
                    }
                };
            }
            // Thrown only to reach the shared catch, which logs it and returns null.
            throw new OtpSourceException("the key is too short ");
        } catch (NoSuchAlgorithmException | InvalidKeyException | OtpSourceException | IllegalArgumentException e2) {
            Logger.debug(TAG, e2.getMessage());
            return null;
        }
    }

    public TimeStepCounter getTimeStep() {
        return this.timeStep;
    }

    /**
     * Uses a 30-second step and an NTP time source built from the given context with the default
     * server.
     */
    public TotpGenerator(int i, Context context) {
        this(30, new NtpTimeSource(context, new DefaultTimeServer()));
    }

    public String generateCurrentCode(String str) throws OtpSourceException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 2314, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        return generateCurrentCodeWithExtra(str, null);
    }

    public NtpTimeSource getTimeSource() {
        return this.timeSource;
    }

    public TotpGenerator(int stepSeconds, NtpTimeSource timeSource) {
        this.timeStep = new TimeStepCounter(stepSeconds);
        this.timeSource = timeSource;
    }

    private static byte[] decodeBase64(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, null, changeQuickRedirect, true, 2318, new Class[]{String.class}, byte[].class);
        if (result.isSupported) {
            return (byte[]) result.result;
        }
        return Base64.decode(str, Base64.DEFAULT);
    }

    private long toSeconds(long millis) {
        // Integer division truncates, so 1999 ms gives 1 second.
        return millis / 1000;
    }

    private String computeCode(String str, long j, byte[] bArr) throws OtpSourceException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str, new Long(j), bArr}, this, changeQuickRedirect, false, 2316, new Class[]{String.class, Long.TYPE, byte[].class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (str == null || str.length() == 0) {
            throw new OtpSourceException("Null or empty secret");
        } else {
            try {
                HotpCalculator.Signer signer = createHmacSigner(str);
                // createHmacSigner reports a bad secret with null rather than an exception, so
                // null is turned into an error here.
                if (signer == null) {
                    throw new OtpSourceException("Invalid secret");
                }
                // Nine digits when extra data is mixed in, six otherwise.
                HotpCalculator hotpCalculator = new HotpCalculator(signer, bArr == null ? 6 : 9);
                if (bArr == null) {
                    return hotpCalculator.generateCode(j);
                }
                return hotpCalculator.generateCodeWithData(j, bArr);
            } catch (GeneralSecurityException e2) {
                // Wraps crypto errors so callers handle a single checked exception type.
                throw new OtpSourceException("Crypto failure", e2);
            }
        }
    }

    private String generateCurrentCodeWithExtra(String str, byte[] bArr) throws OtpSourceException {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str, bArr}, this, changeQuickRedirect, false, 2315, new Class[]{String.class, byte[].class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (str == null || str.isEmpty()) {
            throw new OtpSourceException("No account");
        } else {
            // The time is read fresh on each call, so the counter, and with it the code, changes
            // whenever the step count moves on.
            return computeCode(str, this.timeStep.toStepCount(toSeconds(this.timeSource.currentTimeMillis())), bArr);
        }
    }
}
