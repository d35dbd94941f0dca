package com.aspose.slides.internal.imagecodec;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.imaging.else_;
import com.aspose.slides.internal.imaging.goto_;
import com.aspose.slides.internal.io.class_;
import com.aspose.slides.ms.System.p;
import com.aspose.slides.ms.System.package_;

public class CodecSelector {
    private static final Dictionary<Integer, Integer> typePairs = new Dictionary<>();

    static {
        typePairs.addItem(1, 6);
        typePairs.addItem(2, 5);
        typePairs.addItem(5, 2);
        typePairs.addItem(3, 3);
        typePairs.addItem(4, 4);
    }

    private static else_ findCodec(goto_ format) {
        else_[] codecs = else_.do__4();
        for (int index = 0; index < codecs.length; index++) {
            if (package_.do__11(codecs[index].new__2(), format.do__4())) {
                return codecs[index];
            }
        }
        // Throws rather than returning null, unlike CodecRegistry.getCodec.
        throw new ArgumentException(p.do__39("Cannot find a codec for ", format, "."));
    }

    public static void encode(com.aspose.slides.internal.fn.goto_ image, class_ target, int imageType) {
        // The codec is fixed by goto_.case__2(); imageType reaches the codec only through the
        // state entry.
        else_ codec = findCodec(goto_.case__2());
        com.aspose.slides.internal.fp.byte_ state = new com.aspose.slides.internal.fp.byte_();
        state.do__4()[0] = new com.aspose.slides.internal.fp.try_(com.aspose.slides.internal.fp.new_.new__2, imageType);
        try {
            image.do__21(target, codec, state);
        } catch (RuntimeException ex) {
            // Rewinds the target so the retry writes from the start instead of after the failed
            // attempt's partial output.
            target.setPosition(0L);
            // Retried once on a copy of the image; a second failure propagates, and the copy is
            // disposed either way.
            com.aspose.slides.internal.fn.do_ copy = new com.aspose.slides.internal.fn.do_(image);
            try {
                copy.do__21(target, codec, state);
            } finally {
                copy.dispose();
            }
        }
    }
}
