/*
 * Looks up an image codec by format. A static map from each codec's format id to the codec is
 * filled once at class load, and getCodec returns the match, or null when there is none.
 */
package com.aspose.slides.internal.imagecodec;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.imaging.ImageCodecInfo;
import com.aspose.slides.internal.imaging.ImageFormat2;
import com.aspose.slides.ms.System.GeometryContainer;

public class CodecRegistry {
    private static final Dictionary<GeometryContainer, ImageCodecInfo> codecsByFormat = new Dictionary<>();

    static {
        for (ImageCodecInfo codec : ImageCodecInfo.getAll()) {
            // set_Item overwrites, so if two codecs share a format id, the later one in getAll
            // wins.
            codecsByFormat.set_Item(codec.getFormatId().getId(), codec);
        }
    }

    public static ImageCodecInfo getCodec(ImageFormat2 format) {
        ImageCodecInfo[] codec = new ImageCodecInfo[1];
        codecsByFormat.tryGetValue(format.getGuid().getId(), codec);
        return codec[0];
    }
}
