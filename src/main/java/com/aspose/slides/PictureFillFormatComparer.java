/*
 * Compares picture fill formats through the shared INSTANCE. The hash mixes the fill mode, the
 * picture's hash and eight crop and stretch floats. Equality checks those same values plus dpi,
 * delegating the picture to PictureComparer.
 */
package com.aspose.slides;

import com.aspose.slides.internal.markup.ExceptionHandler;
import com.aspose.slides.ms.System.Int32Util;
import com.aspose.slides.ms.System.SingleUtil;

/**
 * PictureFillFormat equality comparer.
 */
public class PictureFillFormatComparer extends EqualityComparerBase<IPictureFillFormat, PictureFillFormatComparer> {
    /**
     * PictureFillFormat equality comparer.
     */
    public static final PictureFillFormatComparer INSTANCE = new PictureFillFormatComparer();

    /**
     * The constructor is package-private, so code outside the package uses INSTANCE.
     */
    PictureFillFormatComparer() {
    }

    @Override
    protected int computeHashCode(IPictureFillFormat obj) {
        // Seeds with the fill mode hash minus 324743029. For the picture and then each of the
        // eight floats, it multiplies by 486187739 and adds that value's hash; int arithmetic
        // wraps on overflow. Dpi is left out of the hash.
        return (((((((((Int32Util.getHashCode(obj.getPictureFillMode()) -
                324743029) * 486187739 +
                PictureComparer.INSTANCE.getHashCode(obj.getPicture())) * 486187739 +
                SingleUtil.getHashCode(obj.getCropLeft())) * 486187739 +
                SingleUtil.getHashCode(obj.getCropTop())) * 486187739 +
                SingleUtil.getHashCode(obj.getCropRight())) * 486187739 +
                SingleUtil.getHashCode(obj.getCropBottom())) * 486187739 +
                SingleUtil.getHashCode(obj.getStretchOffsetLeft())) * 486187739 +
                SingleUtil.getHashCode(obj.getStretchOffsetTop())) * 486187739 +
                SingleUtil.getHashCode(obj.getStretchOffsetRight())) * 486187739 +
                SingleUtil.getHashCode(obj.getStretchOffsetBottom());
    }


    @Override
    protected boolean areEqual(IPictureFillFormat x, IPictureFillFormat y)
    {
        // Dpi and fill mode are compared exactly, and the floats with
        // ExceptionHandler.floatEquals. The picture comes last, so the && chain stops at the first
        // difference before the picture comparison runs.
        return x.getDpi() == y.getDpi()
                && x.getPictureFillMode() == y.getPictureFillMode()
                && ExceptionHandler.floatEquals(x.getCropLeft(), y.getCropLeft())
                && ExceptionHandler.floatEquals(x.getCropTop(), y.getCropTop())
                && ExceptionHandler.floatEquals(x.getCropRight(), y.getCropRight())
                && ExceptionHandler.floatEquals(x.getCropBottom(), y.getCropBottom())
                && ExceptionHandler.floatEquals(x.getStretchOffsetLeft(), y.getStretchOffsetLeft())
                && ExceptionHandler.floatEquals(x.getStretchOffsetTop(), y.getStretchOffsetTop())
                && ExceptionHandler.floatEquals(x.getStretchOffsetRight(), y.getStretchOffsetRight())
                && ExceptionHandler.floatEquals(x.getStretchOffsetBottom(), y.getStretchOffsetBottom())
                && PictureComparer.INSTANCE.equals(x.getPicture(), y.getPicture());
    }
}
