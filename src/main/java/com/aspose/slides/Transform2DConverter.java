/*
 * Converts a Transform2D given in fractions to and from clip insets given in percent, with left
 * and top taken directly and right and bottom as the remainder.
 */
package com.aspose.slides;

public class Transform2DConverter {

    /** @param  draw_clip factory of the clip element */
    public static void writeTransform(Transform2D transform, com.aspose.slides.internal.odf.InsetsElement.ElementFactory draw_clip) {
        // The element is created before the check, so it is created even when nothing is then set
        // on it.
        com.aspose.slides.internal.odf.InsetsElement clipRect = draw_clip.create();

        if (!transform.isModified())
            return;

        clipRect.setLeft(transform.getLeft() * 100.0f);
        clipRect.setTop(transform.getTop() * 100.0f);
        // The right inset is what remains after left and width: left 0.1 and width 0.8 give 10.
        clipRect.setRight((1 - transform.getWidth() - transform.getLeft()) * 100.0f);
        clipRect.setBottom((1 - transform.getHeight() - transform.getTop()) * 100.0f);
    }

    public static void readTransform(Transform2D transform, com.aspose.slides.internal.odf.InsetsElement clipRect) {

        if (clipRect != null) {
            transform.setLeft(clipRect.getLeft() / 100.0f);
            transform.setTop(clipRect.getTop() / 100.0f);
            // Uses the left value just set, so setLeft must run first; a null clip resets the
            // transform to 0, 0, 1, 1.
            transform.setWidth(1 - clipRect.getRight() / 100.0f - transform.getLeft());
            transform.setHeight(1 - clipRect.getBottom() / 100.0f - transform.getTop());
        } else {
            transform.setLeft(0.0f);
            transform.setTop(0.0f);
            transform.setWidth(1);
            transform.setHeight(1);
        }
    }
}
