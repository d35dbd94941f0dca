package com.zalsatec.baselibrary;

public class AppConstants {
    public static boolean firstFeatureEnabled = true;
    public static boolean secondFeatureEnabled = true;
    public static boolean thirdFeatureEnabled = true;
    public static boolean fourthFeatureEnabled = true;
    public static boolean fifthFeatureEnabled = false;
    public static boolean sixthFeatureEnabled = true;
    public static String KEY_FILE_TYPE_TO_SELECT = "file_type_to_select";
    public static int REQUEST_IMAGE_SELECT = 100;
    public static int REQUEST_IMAGE_PREVIEW = 101;
    public static String KEY_SELECTED_IMAGE = "selected_image";
    public static boolean seventhFeatureEnabled = true;
    public static boolean eighthFeatureEnabled = true;
    /**
     * Mode values are 0, 1 and 2. The login confirmation kinds are 4 (push code) and 8 (QR code),
     * compared by equality; a gesture lock allows 5 wrong patterns.
     */
    public static int modeNone = 0;
    public static int modeSingle = 1;
    public static int modeMultiple = 2;
    public static int authTypePushCode = 4;
    public static int authTypeQrCode = 8;
    public static int gestureUnlockAttempts = 5;
    public static boolean ninthFeatureEnabled = true;
    public static boolean tenthFeatureEnabled = true;
    public static boolean eleventhFeatureEnabled = true;
    public static String customFindPasswordUrl = "";
    public static boolean twelfthFeatureEnabled = false;
    /**
     * 1000 * 60 = 60000 ms, one minute. It is not final, so it can be changed at runtime.
     */
    public static int TIMEOUT_MS = 1000 * 60;
    /**
     * Set to let the next copied file link open even while another window covers the screen;
     * UrlRouteHandler clears it when it opens the link.
     */
    public static boolean skipWindowCheck = false;
    /**
     * Switches the screens read by name. The numbered switches above carry no names, so which of
     * them stands for which screen is not known; each named switch is its own field. Preview, play,
     * sign-in and account screens are on; the splash ad, the update SDK's automatic check, the
     * alternative find-password address and ignoring a session timeout are off.
     */
    public static boolean mediaPreviewEnabled = true;
    public static boolean pdfPreviewEnabled = true;
    public static boolean onlinePlayEnabled = true;
    public static boolean enableFastLogin = true;
    public static boolean registerEnabled = true;
    public static boolean findPasswordEnabled = true;
    public static boolean loginRetryEnabled = true;
    public static boolean deviceRetryEnabled = true;
    public static boolean enableUpdateCheck = true;
    public static boolean entRegisterEnabled = true;
    public static boolean entLoginRetryEnabled = true;
    public static boolean customFindPasswordUrlEnabled = false;
    public static boolean enableSplashAd = false;
    public static boolean splashAdEnabled = false;
    public static boolean autoCheckUpdate = false;
    public static boolean ignoreSessionTimeout = false;
}
