package com.zalsatec.baselibrary;

/**
 * Intent extra names, second-factor kinds (bits of the account's secondary auth type) and build
 * switches.
 */
public class IntentKeys {
    public static final int AUTH_TYPE_COMMON = 1;
    public static final int AUTH_TYPE_OTP = 2;
    /**
     * The QR-code bit, also ConfirmLoginActivity's QR mode (AppConstants.authTypeQrCode; 4 is the
     * push code).
     */
    public static final int AUTH_TYPE_QR_CODE = 8;
    public static final String EXTRA_FLAG = "box_intent_extra_flag";
    public static final String KEY_FILEINFO_SELECT = "box_intent_fileinfo_select";
    /**
     * This build offers the in-app upgrade and shows the message entry.
     */
    public static final boolean UPGRADE_ENABLED = true;
    public static final boolean SHOW_MESSAGE = true;

    private IntentKeys() {
    }
}
