/*
 * Encodes an image into a ByteSource, passing imageType inside an ImageHeader placed as the first
 * item of a state array. If the first save throws a RuntimeException, the target is rewound to
 * position 0 and a Bitmap copy of the image is saved instead; the copy is disposed afterwards.
 */
package com.aspose.slides.internal.imagecodec;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.imaging.ImageCodecInfo;
import com.aspose.slides.internal.imaging.ImageFormat2;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.StringUtil;

public class CodecSelector {
    private static final Dictionary<Integer, Integer> typePairs = new Dictionary<>();

    static {
        typePairs.addItem(1, 6);
        typePairs.addItem(2, 5);
        typePairs.addItem(5, 2);
        typePairs.addItem(3, 3);
        typePairs.addItem(4, 4);
    }

    /**
     * Searches all codecs linearly by format GUID. Unlike CodecRegistry.getCodec, it throws
     * ArgumentException instead of returning null when no codec matches.
     */
    private static ImageCodecInfo findCodec(ImageFormat2 format) {
        ImageCodecInfo[] codecs = ImageCodecInfo.getAll();
        for (int index = 0; index < codecs.length; index++) {
            if (Guid.isEqual(codecs[index].getFormatId(), format.getGuid())) {
                return codecs[index];
            }
        }
        throw new ArgumentException(StringUtil.concat("Cannot find a codec for ", format, "."));
    }

    public static void encode(com.aspose.slides.internal.drawing.Image image, ByteSource target, int imageType) {
        // The codec is fixed by ImageFormat2.getTiff(); imageType reaches the codec only through the
        // state entry.
        ImageCodecInfo codec = findCodec(ImageFormat2.getTiff());
        com.aspose.slides.internal.imaging.StateArray state = new com.aspose.slides.internal.imaging.StateArray();
        state.getItems()[0] = new com.aspose.slides.internal.imaging.ImageHeader(com.aspose.slides.internal.imaging.ImageFormat3.guidFormat3, imageType);
        try {
            image.save(target, codec, state);
        } catch (RuntimeException ex) {
            // Rewinding first makes the retry write from the start of the target. A second failure
            // is not caught and propagates to the caller.
            target.setPosition(0L);
            com.aspose.slides.internal.drawing.Bitmap copy = new com.aspose.slides.internal.drawing.Bitmap(image);
            try {
                copy.save(target, codec, state);
            } finally {
                copy.dispose();
            }
        }
    }
}
