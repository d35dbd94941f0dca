package com.zalsatec.baselibrary.util;

import android.Manifest;

/**
 * Permission groups asked for together before a feature starts.
 */
public class Permissions {

    /** The QR code scanner needs the camera. */
    public static final String[] SCAN_PERMISSIONS = {Manifest.permission.CAMERA};

    private Permissions() {
    }
}
