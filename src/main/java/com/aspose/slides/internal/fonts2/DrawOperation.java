/*
 * Saves a bitmap with the TIFF codec. applyOperation converts the bitmap if the mode requires it,
 * maps the mode to an encoder value through opCodePairs, builds the parameter array and saves. The
 * operation remembers whether it created the saved bitmap, and dispose releases only that bitmap,
 * once.
 */
package com.aspose.slides.internal.fonts2;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.codecs.BitmapConverter;
import com.aspose.slides.internal.imagecodec.CodecRegistry;
import com.aspose.slides.internal.drawing.Bitmap;
import com.aspose.slides.internal.drawing.Image;
import com.aspose.slides.internal.imaging.ImageCodecInfo;
import com.aspose.slides.internal.imaging.ImageFormat2;
import com.aspose.slides.internal.imaging.ImageFormat3;
import com.aspose.slides.internal.imaging.ImageHeader;
import com.aspose.slides.internal.imaging.StateArray;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.ms.System.AnimationElementBase;
import com.aspose.slides.ms.System.IDisposable;

public class DrawOperation implements IDisposable {
    private Image target;
    private int blendMode;
    private StateArray operationBrush;
    private boolean ownsTarget;
    private boolean disposed = false;
    private static final Dictionary<Integer, Integer> opCodePairs = new Dictionary<Integer, Integer>();

    static {
        // Mode-to-value table read by mapOpCode. For example, mode 1 gives 6 and mode 5 gives 2.
        opCodePairs.addItem(1, 6);
        opCodePairs.addItem(2, 5);
        opCodePairs.addItem(5, 2);
        opCodePairs.addItem(3, 3);
        opCodePairs.addItem(4, 4);
    }

    /**
     * The value comes back through the one-element array, which is preset to 0.
     */
    private static int mapOpCode(int primitive) {
        int translated = 0;
        Integer[] out = new Integer[1];
        out[0] = translated;
        opCodePairs.tryGetValue(primitive, out);
        translated = out[0];
        return translated;
    }

    /**
     * For modes 2, 3 and 4, a bitmap whose pixel format differs from 196865 is replaced by a
     * converted copy. Every other case returns the same object.
     */
    private static Bitmap wrapIfNeeded(Bitmap brush, int mode) {
        if ((mode == 2 || mode == 3 || mode == 4) && brush
            .getPixelFormat() != 196865) {
            return new BitmapConverter().convert(brush);
        }
        return brush;
    }

    /**
     * With state set, the array holds two headers: a fixed guidFormat7 header with value 18, then
     * the mode header. Without it, the mode header goes into index 0 of a no-argument StateArray,
     * which must have room for one item.
     */
    private static StateArray buildPattern(int targetMode, boolean state) {
        ImageHeader current = new ImageHeader(ImageFormat3.guidFormat3,
            (long) mapOpCode(targetMode));
        if (state) {
            StateArray pattern = new StateArray(2);
            pattern.getItems()[0] = new ImageHeader(ImageFormat3.guidFormat7, 18L);
            pattern.getItems()[1] = current;
            return pattern;
        }
        StateArray pattern2 = new StateArray();
        pattern2.getItems()[0] = current;
        return pattern2;
    }


    @Override
    public final void dispose() {
        releaseResources(true);
        AnimationElementBase.suppressFinalize(this);
    }

    public final void applyOperation(Bitmap brush, ByteSource source, int mode, boolean state) {
        this.blendMode = mode;
        this.target = wrapIfNeeded(brush, mode);
        ImageCodecInfo codec = CodecRegistry.getCodec(ImageFormat2.getTiff());
        this.operationBrush = buildPattern(mode, state);
        this.target.save(source, codec, this.operationBrush);
        // True only when wrapIfNeeded returned a new bitmap, so the caller's bitmap is never
        // disposed by this operation.
        this.ownsTarget = this.target != brush;
    }

    /**
     * The disposed flag makes repeated calls do nothing.
     */
    protected void releaseResources(boolean disposing) {
        if (this.disposed) {
            return;
        }
        if (this.ownsTarget && this.target != null) {
            this.target.dispose();
            this.target = null;
        }
        this.disposed = true;
    }
}
