package com.aspose.slides.internal.imagecodec;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.imaging.else_;
import com.aspose.slides.internal.imaging.goto_;
import com.aspose.slides.ms.System.package_;

public class CodecRegistry {
    /**
     * Filled once when the class loads and only read afterwards.
     */
    private static final Dictionary<package_, else_> codecsByFormat = new Dictionary<>();

    static {
        for (else_ codec : else_.do__4()) {
            codecsByFormat.set_Item(codec.new__2().for__3(), codec);
        }
    }

    public static else_ getCodec(goto_ format) {
        else_[] codec = new else_[1];
        codecsByFormat.tryGetValue(format.do__4().for__3(), codec);
        // Null when no codec is registered for the format, unlike CodecSelector, which throws.
        return codec[0];
    }
}
