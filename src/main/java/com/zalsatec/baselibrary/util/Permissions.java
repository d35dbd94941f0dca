package com.zalsatec.baselibrary.util;

import android.Manifest;

/**
 * Permission groups asked for together before a feature starts.
 */
public class Permissions {

    /** The QR code scanner needs the camera. */
    public static final String[] SCAN_PERMISSIONS = {Manifest.permission.CAMERA};

    /** Opening a server file keeps a copy of it on the device's storage. */
    public static final String[] FILE_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private Permissions() {
    }
}
