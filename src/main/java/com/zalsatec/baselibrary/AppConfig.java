package com.zalsatec.baselibrary;

/**
 * Build switches of the preview screens and the code an image load reports when it failed.
 */
public class AppConfig {
    public static final int loadFailedCode = -1;
    public static boolean onlineMediaPreviewEnabled = true;
    public static boolean privateCollectionEnabled = true;

    private AppConfig() {
    }
}
