/*
 * Checks the TOTP generator against the RFC 6238 SHA-1 vectors, with the time fixed by a helper
 * that builds a 30-second-step generator over an NTP time source. That source's underlying server
 * always returns the given milliseconds. It also checks that an empty secret raises
 * OtpSourceException and that createHmacSigner returns null for the key given.
 */
package com.zalsatec.baselibrary.util.otp.totp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.zalsatec.baselibrary.util.clock.source.DefaultTimeServer;
import com.zalsatec.baselibrary.util.clock.source.NtpTimeSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TotpGeneratorTest {
    /** Base64 of the RFC 6238 SHA-1 test secret "12345678901234567890". */
    private static final String SECRET = "MTKlGAZ3Fxn1QOGcFcD3Esf1MCO=";

    /**
     * Each call wraps a fixed instant in an anonymous DefaultTimeServer, so the code depends only
     * on millis and not on the real clock.
     */
    private static TotpGenerator at(final long millis) {
        return new TotpGenerator(30, new NtpTimeSource(RuntimeEnvironment.getApplication(), new DefaultTimeServer() {
            @Override
            public long currentTimeMillis() {
                return millis;
            }
        }));
    }

    @Test
    public void codesFollowTheRfc6238Vectors() throws OtpSourceException {
        // RFC 6238 gives 94287082 at 59 s and 07081804 at 1111111109 s; six digits keep the tail
        assertEquals("287082", at(59_000L).generateCurrentCode(SECRET));
        // Step numbers here: 59 000 ms / 30 000 gives step 1, and 1 111 111 109 s / 30 gives step
        // 37037036. The next check uses 30 000 and 59 999 ms, the first and last millisecond of
        // step 1.
        assertEquals("081804", at(1_111_111_109_000L).generateCurrentCode(SECRET));
        // the same 30-second step gives the same code
        assertEquals(at(30_000L).generateCurrentCode(SECRET), at(59_999L).generateCurrentCode(SECRET));
    }

    /**
     * An empty secret must throw rather than yield a code.
     */
    @Test(expected = OtpSourceException.class)
    public void emptySecretIsRefused() throws OtpSourceException {
        at(59_000L).generateCurrentCode("");
    }

    @Test
    public void shortKeyGivesNoSigner() {
        // This static factory reports a rejected key by returning null, not by throwing.
        assertNull(TotpGenerator.createHmacSigner("MTIzNA=="));
    }
}
