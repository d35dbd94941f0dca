/*
 * Renders a text frame with a 3D camera by rasterizing its text into a bitmap and drawing that
 * bitmap as both textures of one flat mesh. The shape's camera is preferred over the text frame's
 * own camera. Only when the shape camera is used does the mesh take the shape's z and center on
 * the shape. Frames with standard layout are drawn through renderTextBitmap onto a white bitmap
 * padded by the inset, while custom layouts go through TextRenderer2. The mesh's rotated extents
 * widen the size handed to renderElements along with the rotation matrix and camera parameters.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.geometry.GeometryUtil;
import com.aspose.slides.internal.geometry.Matrix;
import com.aspose.slides.internal.geometry.Vector2;
import com.aspose.slides.internal.geometry.Vector3;
import com.aspose.slides.internal.di.AffineMatrix;
import com.aspose.slides.internal.fn.Bitmap;
import com.aspose.slides.internal.fn.Color;
import com.aspose.slides.internal.fn.GeometryMath;
import com.aspose.slides.internal.fn.Graphics;

public final class TextFrame3DRenderer extends BaseRenderer {
    public TextFrame3DRenderer(float scale) {
        super(scale, 100f);

    }

    /**
     * Draws the text frame into a new bitmap covering the given position and size, grown by the
     * inset on each side, and returns those grown bounds in bounds[0].
     */
    private Bitmap renderTextBitmap(TextRenderer textRenderer, RenderContext2 renderContext, GeometryShape shape, TextFrame textFrame, Vector2 position, Vector2 size, GeometryMath[] bounds) {
        // The inset is capped by the layout width, so a narrow frame never gets more padding than
        // it is wide.
        float inset = com.aspose.slides.ms.System.MathUtil.min(textFrame.getLayoutBounds().getWidth(), textFrame.getLayoutBounds().getInset());

        // E.g. position (10, 20), size (100, 50) and inset 5 give bounds (5, 15, 110, 60).
        bounds[0] = new GeometryMath(position.getX() - inset, position.getY() - inset, size.getX() + 2 * inset, size.getY() + 2 * inset);

        Graphics graphics = textRenderer.getGraphics();
        // Only matrix elements 0 and 3 of the graphics transform are used, as x and y scale;
        // without graphics both scales are 1.
        float scaleX = graphics != null ? graphics.getTransform().getMatrixElements()[0] : 1;
        float scaleY = graphics != null ? graphics.getTransform().getMatrixElements()[3] : 1;

        // 0.5 is added to the scaled size before conversion to an int; a 110-unit width at scale 2
        // gives 220.5.
        int imageWidth = com.aspose.slides.internal.runtime.TypeHelper.toInt(bounds[0].getWidth() * scaleX + 0.5f, 13);
        int imageHeight = com.aspose.slides.internal.runtime.TypeHelper.toInt(bounds[0].getHeight() * scaleY + 0.5f, 13);

        Bitmap bitmap = new Bitmap(imageWidth, imageHeight, 2498570);
        bitmap.setResolution(96, 96);

        // The bitmap is first filled with white, and the temporary Graphics is disposed even if
        // clearing fails.
        Graphics g = Graphics.fromBitmap(bitmap);
        try {
            g.clear(Color.getWhite().toArgb());
        } finally {
            if (g != null)
                g.dispose();
        }

        // The canvas is given the padded width and height in unscaled units, while the bitmap
        // holds their scaled pixel size.
        RenderCanvas canvas = new RenderCanvas(bitmap, bounds[0].getWidth(), bounds[0].getHeight());
        try {
            // Moves the layout bounds' top-left corner to (inset, inset) so the text lands inside
            // the padding; e.g. layout left 30 with inset 5 shifts x by -25.
            canvas.setTransform(new AffineMatrix(1, 0, 0, 1, -textFrame.getLayoutBounds().getLeft() + inset, -textFrame.getLayoutBounds().getTop() + inset));

            textFrame.renderTo(canvas, renderContext);
        } finally {
            // Disposed in finally, so the canvas is released even if rendering the frame throws.
            canvas.dispose();
        }

        return bitmap;
    }

    /**
     * Missing 3D settings count as flat; otherwise only an extrusion height of exactly 0 passes
     * the Float.MIN_VALUE test.
     */
    public static boolean isFlatFrame(TextFrame textFrame) {
        Shape3DBaseSettings shape3DSetting = getTextShape3DSettings(textFrame);
        return com.aspose.slides.ms.System.MathUtil.abs(shape3DSetting != null ? shape3DSetting.getExtrusionH() : 0) < Float.MIN_VALUE;
    }

    /**
     * Returns false for null or empty text, when neither the shape nor the text frame has camera
     * settings, or when the preset yields no parameters.
     */
    public final boolean renderTextFrame(TextRenderer textRenderer, RenderContext2 renderContext2, GeometryShape shape, TextFrame textFrame) {
        if (com.aspose.slides.ms.System.StringUtil.isNullOrEmpty(textFrame.getText())) return false;
        CameraBaseSettings cameraSettings = getCameraSettings(shape);
        CameraBaseSettings camSettings = getTextCameraSettings(textFrame);

        if (camSettings == null && cameraSettings == null) return false;
        // The shape's camera wins whenever it is present; the text camera is only the fallback.
        float[] presetParams = cameraSettings != null ?
                getPresetParams(cameraSettings.getPresetType(), cameraSettings.getRotation(), cameraSettings.getFov()) :
                getPresetParams(camSettings.getPresetType(), camSettings.getRotation(), camSettings.getFov());

        if (presetParams == null) return false;
        Shape3DBaseSettings shapeSettings = getShape3DSettings(shape);
        getTextShape3DSettings(textFrame);
        // Depth comes from the shape's settings only when the shape camera is used; a text-only
        // camera places the mesh at 0.
        float z = shapeSettings != null && cameraSettings != null ? shapeSettings.getZ() : 0f;
        Matrix rotation = buildRotationMatrix(presetParams).copy();

        GeometryMath textInfoBounds = new GeometryMath();
        ShapeFrame[] layout = new ShapeFrame[] { null };
        GeometryMath[] layoutBounds = new GeometryMath[] { textInfoBounds };
        float[] right = new float[] { 0 };
        float[] bottom = new float[] { 0 };
        float[] innerWidth = new float[] { 0 };
        float[] innerHeight = new float[] { 0 };
        // computeLayout fills its one-slot arrays; for standard layouts, right and bottom are
        // later added to the shape position.
        textFrame.computeLayout(layout, layoutBounds, right, bottom, innerWidth, innerHeight, null);

        ShapeFrame textFrameInfo = layout[0];
        layoutBounds[0].copyTo(textInfoBounds);

        // As in the shape renderer, the cache is set to the shape's rectangle at origin before the
        // text is drawn.
        renderContext2.setCache(new GeometryMath(0, 0, shape.getWidth(), shape.getHeight()));

        GeometryMath mathBounds = new GeometryMath();
        Vector2 center = new Vector2();
        Bitmap texture;
        // Standard layout: the bitmap is drawn from the layout bounds, offset by the shape
        // position plus the right and bottom values from computeLayout.
        if (!textFrame.isCustomLayout()) {
            Vector2 position = new Vector2(shape.getX() + right[0] + textFrame.getLayoutBounds().getLeft(), shape.getY() + bottom[0] + textFrame.getLayoutBounds().getTop());
            // The mesh center is the text box's own center when only the text camera exists and
            // the shape's center when the shape camera is used; e.g. position (10, 20) and size
            // (100, 50) give (60, 45) in the first case.
            Vector2 size = new Vector2(textFrame.getLayoutBounds().getWidth(), textFrame.getLayoutBounds().getHeight());
            (cameraSettings == null ? new Vector2(position.getX() + size.getX() / 2, position.getY() + size.getY() / 2) : new Vector2(shape.getX() + shape.getWidth() / 2, shape.getY() + shape.getHeight() / 2)).copyTo(center);

            GeometryMath[] tmp = new GeometryMath[] { mathBounds };
            texture = renderTextBitmap(textRenderer, renderContext2, shape, textFrame, position.duplicate(), size.duplicate(), tmp);
            tmp[0].copyTo(mathBounds);
        } else {

            // Custom layout: TextRenderer2 produces the texture and its bounds and is disposed in
            // finally, even on failure.
            TextRenderer2 textRenderer2 = new TextRenderer2(null);
            try {
                GeometryMath[] tmp = new GeometryMath[] { mathBounds };
                texture = textRenderer2.renderText(renderContext2, shape, textFrame, tmp);
                // The center is derived only after this call because, without a shape camera, it
                // is the middle of the returned bounds.
                tmp[0].copyTo(mathBounds);
            } finally {
                textRenderer2.dispose();
            }

            (cameraSettings == null ? new Vector2(mathBounds.getX() + mathBounds.getWidth() / 2, mathBounds.getY() + mathBounds.getHeight() / 2) : new Vector2(shape.getX() + shape.getWidth() / 2, shape.getY() + shape.getHeight() / 2)).copyTo(center);
        }

        RenderElement frameElement = new RenderElement();
        frameElement.setTexture1(texture);
        frameElement.setTexture2(texture);

        // Unlike Shape3DRenderer2, the mesh is created without a flip transform.
        frameElement.setModel(createMesh(center.duplicate(), z, mathBounds.getBounds(), true));

        // Half-extents of the text bitmap's bounds, widened below by the mesh's rotated corners.
        Vector3 size1 = new Vector3(mathBounds.getWidth() / 2, mathBounds.getHeight() / 2, 0);
        Vector3 min = new Vector3();
        Vector3 max = new Vector3();
        Vector3[] t1 = new Vector3[] { min };
        Vector3[] t2 = new Vector3[] { max };
        // The rotated minimum and maximum corners come back through one-slot arrays.
        frameElement.getModel().transformVectors(rotation.copy(), t1, t2);
        t1[0].copyTo(min);
        t2[0].copyTo(max);

        size1.setX(GeometryUtil.combineExtents(size1.getX(), com.aspose.slides.ms.System.MathUtil.abs(min.getX()), com.aspose.slides.ms.System.MathUtil.abs(max.getX())));
        size1.setY(GeometryUtil.combineExtents(size1.getY(), com.aspose.slides.ms.System.MathUtil.abs(min.getY()), com.aspose.slides.ms.System.MathUtil.abs(max.getY())));

        List<RenderElement> list = new List<RenderElement>();
        list.addItem(frameElement);

        // A fixed value of 1 is passed where Shape3DRenderer2 passes the light rig index it
        // derives from the shape's settings.
        renderElements(textRenderer, shape, list, rotation.copy(), center.duplicate(), size1.duplicate(), 1, presetParams);
        return true;
    }
}
