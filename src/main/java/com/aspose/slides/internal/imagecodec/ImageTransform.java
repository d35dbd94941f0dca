/*
 * Holds four edge fractions of an image's width or height and applies them to rectangles: positive
 * values cut in from an edge and negative values push it out. transformRect turns the fractions
 * into an integer pixel crop, which render applies to decoded bytes. transformFinal applies the
 * raw fractions to float geometry, and expandRect undoes the outward part. Static helpers hash
 * image data together with a transform.
 */
package com.aspose.slides.internal.imagecodec;

import com.aspose.slides.internal.drawing.Bitmap;
import com.aspose.slides.internal.drawing.GeometryMath;
import com.aspose.slides.internal.drawing.Image;
import com.aspose.slides.internal.drawing.Rectangle;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.System.DoubleUtil;
import com.aspose.slides.ms.System.MathUtil;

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
        // The transform enters the hash only when isCropped is true, so a null, all-zero or purely
        // negative transform hashes the same as the bare data.
        return java.util.Arrays.hashCode(imageData) ^
                (transform != null && transform.isCropped() ? transform.hashCode() : 0);
    }

    public static int computeCombinedHash(byte[] imageData, ImageTransform transform, Object key) {
        int hash = computeHash(imageData, transform);
        if (key != null) {
            // Reads as (hash * 397) ^ key.hashCode(), since * binds tighter than ^. A null key
            // leaves the computeHash result unchanged.
            hash = hash * 397 ^ key.hashCode();
        }
        return hash;
    }

    public static boolean isEmpty(ImageTransform imageTransform) {
        return imageTransform == null || imageTransform.isZero();
    }

    /**
     * Decodes imageData, crops it to transformRect of its full bounds, and disposes the decoded
     * bitmap on success or failure. The cast throws ClassCastException if fromStream returns an
     * image that is not a Bitmap.
     */
    public final Bitmap render(byte[] imageData) {
        Bitmap renderer = (Bitmap) Image.fromStream(new MemoryStream(imageData));
        try {
            Rectangle bounds = new Rectangle(0, 0, renderer.getWidth(), renderer.getHeight());
            Rectangle shifted = transformRect(bounds);
            return renderer.crop(shifted);
        } finally {
            renderer.dispose();
        }
    }

    /**
     * Example: left 0.1 and right 0.2 on a rectangle at x 0 with width 100 give left 10 and right
     * 100 * 0.8 = 80, so width 70. A negative fraction leaves that edge where it is.
     */
    public final Rectangle transformRect(Rectangle input) {
        // Each fraction first goes through max with 0.0, unlike transformFinal, which uses
        // the raw fractions.
        double left = input.getX() + input.getWidth() * MathUtil.max(0.0, this.left);
        double right = input.getX() + input.getWidth() * (1.0 - MathUtil.max(0.0, this.right));
        double top = input.getY() + input.getHeight() * MathUtil.max(0.0, this.top);
        double bottom = input.getY() + input.getHeight() * (1.0 - MathUtil.max(0.0, this.bottom));

        // Width and height come from the rounded edges, not from rounding the width, so with edges
        // 10.4 and 80.6 the result is 10 to 81, width 71 rather than 70.
        int imageLeft = (int) Math.round(left);
        int imageTop = (int) Math.round(top);
        int imageRight = (int) Math.round(right);
        int imageBottom = (int) Math.round(bottom);
        return new Rectangle(imageLeft, imageTop, imageRight - imageLeft, imageBottom - imageTop);
    }

    public final GeometryMath transformFinal(GeometryMath input) {
        double left = input.getX() + input.getWidth() * this.left;
        double right = input.getX() + input.getWidth() * (1.0 - this.right);
        double top = input.getY() + input.getHeight() * this.top;
        double bottom = input.getY() + input.getHeight() * (1.0 - this.bottom);
        return new GeometryMath((float) left, (float) top, (float) (right - left), (float) (bottom - top));
    }

    public final boolean isZero() {
        return this.left == 0.0 && this.right == 0.0 && this.top == 0.0 && this.bottom == 0.0;
    }

    @Override
    public int hashCode() {
        return DoubleUtil.doubleHash(this.left) >> 1 ^
                DoubleUtil.doubleHash(this.right) << 3 ^
                DoubleUtil.doubleHash(this.top) << 1 ^
                DoubleUtil.doubleHash(this.bottom) >> 3;
    }

    // Maps a transformed rectangle back to the bounds of the original image.
    public final GeometryMath expandRect(GeometryMath input) {
        // Example: left -0.25 and right 0 give scaleX = 1 / 1.25 = 0.8 and offsetLeft 0.25. For
        // input x 0 and width 100 the result spans 20 to 100, and transformFinal with the same
        // fractions maps x 20, width 80 back to 0 to 100.
        double scaleX = 1.0 / (1.0 - MathUtil.min(0.0, this.left + this.right));
        double scaleY = 1.0 / (1.0 - MathUtil.min(0.0, this.top + this.bottom));
        double offsetLeft = -MathUtil.min(0.0, this.left);
        double offsetRight = -MathUtil.min(0.0, this.right);
        double offsetTop = -MathUtil.min(0.0, this.top);
        double offsetBottom = -MathUtil.min(0.0, this.bottom);

        double left = input.getX() + input.getWidth() * offsetLeft * scaleX;
        double top = input.getY() + input.getHeight() * offsetTop * scaleY;
        double right = input.getX() + input.getWidth() * (1.0 - offsetRight * scaleX);
        double bottom = input.getY() + input.getHeight() * (1.0 - scaleY * offsetBottom);
        return new GeometryMath((float) left, (float) top, (float) (right - left), (float) (bottom - top));
    }

    /**
     * True when any edge is cut inward. A transform with only negative values is neither zero nor
     * cropped.
     */
    public final boolean isCropped() {
        return this.left > 0.0 || this.right > 0.0 || this.top > 0.0 || this.bottom > 0.0;
    }
}
