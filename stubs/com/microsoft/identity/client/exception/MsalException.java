/*
 * Stand-in for MSAL (com.microsoft.identity.client, Microsoft Authentication Library for Android),
 * which the registry here does not serve. The single-account client reads the MSAL config file the
 * app writes and signs in through the authority's authorize page in the browser; it keeps no
 * accounts or tokens, so silent requests fail and the app falls back to its web login.
 */
package com.microsoft.identity.client.exception;

/** Why an MSAL call failed: an error code and a message. */
public class MsalException extends Exception {
    private final String errorCode;

    public MsalException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
