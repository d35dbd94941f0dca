package com.aspose.slides.internal.imagecodec;

import com.aspose.slides.internal.fn.const_;
import com.aspose.slides.internal.fn.final_;
import com.aspose.slides.internal.m1.this_;
import com.aspose.slides.ms.System.ae;

/**
 * Fractions of the width and height trimmed from each edge; positive values crop, zero leaves an
 * edge unchanged.
 */
public class ImageTransform {
    private final double left;
    private final double right;
    private final double top;
    private final double bottom;

    public ImageTransform(double left, double right, double top, double bottom) {
        this.left = left;
        this.right = right;
        this.top = top;
        this.bottom = bottom;
    }

    public static int computeHash(byte[] imageData, ImageTransform transform) {
        // Only a cropping transform affects the hash, so a null transform or one with no positive
        // edge hashes like no transform.
        return com.aspose.slides.internal.dh.new_.do__4(imageData).for__3().hashCode() ^
                (transform != null && transform.isCropped() ? transform.hashCode() : 0);
    }

    public static int computeCombinedHash(byte[] imageData, ImageTransform transform, new_ key) {
        int hash = computeHash(imageData, transform);
        if (key != null) {
            // Java precedence makes this (hash * 397) ^ key.hashCode(); a null key leaves the hash
            // unchanged.
            hash = hash * 397 ^ key.hashCode();
        }
        return hash;
    }

    public static boolean isEmpty(ImageTransform imageTransform) {
        // Null counts as empty; a transform with negative edges is neither empty nor cropped.
        return imageTransform == null || imageTransform.isZero();
    }

    public final com.aspose.slides.internal.dw.do_ render(byte[] imageData) {
        com.aspose.slides.internal.dw.do_ renderer = new com.aspose.slides.internal.dw.do_(imageData);
        try {
            const_ bounds = new const_(0, 0, renderer.if__7(), renderer.for__5());
            const_ shifted = transformRect(bounds);
            return renderer.do__17(shifted.long__2().long__2());
        } finally {
            renderer.dispose();
        }
    }

    public final const_ transformRect(const_ input) {
        // Each fraction first goes through ae.if__4 with 0.0, unlike transformFinal, which uses
        // the raw fractions.
        double left = input.int__5() + input.char__2() * ae.if__4(0.0, this.left);
        double right = input.int__5() + input.char__2() * (1.0 - ae.if__4(0.0, this.right));
        double top = input.case__2() + input.if__5() * ae.if__4(0.0, this.top);
        double bottom = input.case__2() + input.if__5() * (1.0 - ae.if__4(0.0, this.bottom));

        int imageLeft = this_.do__4(left);
        int imageTop = this_.do__4(top);
        int imageRight = this_.do__4(right);
        int imageBottom = this_.do__4(bottom);
        return const_.do__4(imageLeft, imageTop, imageRight, imageBottom);
    }

    public final final_ transformFinal(final_ input) {
        // Start 0, size 200, left 0.1 and right 0.25 put the edges at 20 and 200 * 0.75 = 150; the
        // float casts drop precision.
        double left = input.int__4() + input.char__2() * this.left;
        double right = input.int__4() + input.char__2() * (1.0 - this.right);
        double top = input.case__2() + input.if__4() * this.top;
        double bottom = input.case__2() + input.if__4() * (1.0 - this.bottom);
        return final_.do__4((float) left, (float) top, (float) right, (float) bottom);
    }

    public final boolean isZero() {
        return this.left == 0.0 && this.right == 0.0 && this.top == 0.0 && this.bottom == 0.0;
    }

    @Override
    public int hashCode() {
        // Shifts bind tighter than ^, so each component is shifted before the four are XORed.
        return com.aspose.slides.internal.dw.int_.do__4(this.left) >> 1 ^
                com.aspose.slides.internal.dw.int_.do__4(this.right) << 3 ^
                com.aspose.slides.internal.dw.int_.do__4(this.top) << 1 ^
                com.aspose.slides.internal.dw.int_.do__4(this.bottom) >> 3;
    }

    // Maps a transformed rectangle back to the bounds of the original image.
    public final final_ expandRect(final_ input) {
        double scaleX = 1.0 / (1.0 - ae.for__4(0.0, this.left + this.right));
        // A zero divisor gives an infinite scale, because double division does not throw.
        double scaleY = 1.0 / (1.0 - ae.for__4(0.0, this.top + this.bottom));
        double offsetLeft = -ae.for__4(0.0, this.left);
        double offsetRight = -ae.for__4(0.0, this.right);
        double offsetTop = -ae.for__4(0.0, this.top);
        double offsetBottom = -ae.for__4(0.0, this.bottom);

        double left = input.int__4() + input.char__2() * offsetLeft * scaleX;
        double top = input.case__2() + input.if__4() * offsetTop * scaleY;
        double right = input.int__4() + input.char__2() * (1.0 - offsetRight * scaleX);
        double bottom = input.case__2() + input.if__4() * (1.0 - scaleY * offsetBottom);
        return final_.do__4((float) left, (float) top, (float) right, (float) bottom);
    }

    public final boolean isCropped() {
        return this.left > 0.0 || this.right > 0.0 || this.top > 0.0 || this.bottom > 0.0;
    }
}
