/*
 * Checked exception that reports why a one-time code could not be produced, optionally carrying
 * the underlying cause.
 */
package com.zalsatec.baselibrary.util.otp.totp;

public class OtpSourceException extends Exception {
    private static final long serialVersionUID = -2829240345620673467L;

    public OtpSourceException(String message) {
        super(message);
    }

    public OtpSourceException(String message, Throwable cause) {
        super(message, cause);
    }
}
