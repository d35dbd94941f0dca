/*
 * Carries the outcome of an auth-code request as one of the integer codes below, with an optional
 * auth code.
 */
package com.mpaas.nebula.adapter.alipay;

public class AuthResult {

    public static final int SUCCESS = 0;
    public static final int FAILED = 1;
    public static final int CANCELLED = 2;
    public static final int INTERRUPTED = 3;
    public static final int ALIPAY_VERSION_UNMATCH = 4;
    public static final int WRONG_PARAM = 5;
    public static final int UNKNOWN = 6;

    /**
     * Stays null unless the two-argument constructor is used, as in the UNKNOWN result that
     * AuthGlobal returns on failure.
     */
    private String authCode;
    private final int resultCode;

    public AuthResult(int resultCode, String authCode) {
        this(resultCode);
        this.authCode = authCode;
    }

    public AuthResult(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public int getResultCode() {
        return resultCode;
    }

}
