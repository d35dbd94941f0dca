/*
 * Defines ten fixed descriptors, each wrapping a `Guid` parsed from a constant string when the
 * class is first loaded. The constructor is private, so these static fields are the only
 * instances.
 */
package com.aspose.slides.internal.imaging;

import com.aspose.slides.ms.System.Guid;

public final class ImageFormat3 {
    public static ImageFormat3 guidFormat1 = new ImageFormat3("f2e455dc-09b3-4316-8260-676ada32481c");
    public static ImageFormat3 guidFormat2 = new ImageFormat3("66087055-ad66-4c7c-9a18-38a2310b8337");
    public static ImageFormat3 guidFormat3 = new ImageFormat3("e09d739d-ccd4-44ee-8eba-3fbf8be4fc58");
    public static ImageFormat3 guidFormat4 = new ImageFormat3("edb33bce-0266-4a77-b904-27216099e717");
    public static ImageFormat3 guidFormat5 = new ImageFormat3("1d5be4b5-fa4a-452d-9cdd-5db35105e7eb");
    public static ImageFormat3 guidFormat6 = new ImageFormat3("6d42c53a-229a-4825-8bb7-5c99e2b9a8b8");
    public static ImageFormat3 guidFormat7 = new ImageFormat3("292266fc-ac40-47bf-8cfc-a85b89a655de");
    public static ImageFormat3 guidFormat8 = new ImageFormat3("3a4e2661-3109-4e56-8536-42c156e7dcfa");
    public static ImageFormat3 guidFormat9 = new ImageFormat3("8d0eb2d1-a58e-4ea8-aa14-108074b7b6f9");
    public static ImageFormat3 guidFormat10 = new ImageFormat3("24d18c76-814a-41a4-bf53-1c219cccf797");

    private Guid guid;

    private ImageFormat3(String id) {
        guid = new Guid();
        // Replaces the empty `Guid` from the previous line; only the parsed value is kept.
        guid = new Guid(id);
    }

    /**
     * Returns the same stored instance on every call.
     */
    public final Guid getGuid() {
        return guid;
    }
}
