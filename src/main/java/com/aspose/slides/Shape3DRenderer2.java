/*
 * Renders a shape's geometry with a 3D camera. It first scans the shape elements for the widest
 * visible stroke and a stroke offset. It then rasterizes the whole shape into one bitmap and uses
 * that bitmap as both textures of a single flat mesh, placed at the frame center and the shape's
 * z. The mesh goes to renderElements together with the camera's rotation matrix and preset
 * parameters, and the mesh's rotated extents widen the size passed along. isFlat is a separate
 * test for shapes that have neither bevels nor extrusion.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.geometry.GeometryUtil;
import com.aspose.slides.internal.geometry.Matrix;
import com.aspose.slides.internal.geometry.Vector2;
import com.aspose.slides.internal.geometry.Vector3;
import com.aspose.slides.internal.di.AffineMatrix;
import com.aspose.slides.internal.fn.Bitmap;
import com.aspose.slides.internal.fn.Bounds;
import com.aspose.slides.internal.fn.GeometryMath;
import com.aspose.slides.internal.fo.PathData;

public class Shape3DRenderer2 extends BaseRenderer {
    public Shape3DRenderer2(float scale) {
        super(scale, 100F);
    }

    /**
     * Returns true when the shape has no 3D settings and false when either bevel is set; otherwise
     * the result depends only on the extrusion height.
     */
    public static boolean isFlat(GeometryShape shape) {
        Shape3DBaseSettings shape3DSetting = getShape3DSettings(shape);
        if (shape3DSetting == null) return true;
        if (shape3DSetting.getFrontBevel() != null || shape3DSetting.getBackBevel() != null) return false;
        // Float.MIN_VALUE is the smallest positive float, so this test passes only for an
        // extrusion height of exactly 0.
        return com.aspose.slides.ms.System.MathUtil.abs(shape3DSetting.getExtrusionH()) < Float.MIN_VALUE;
    }

    /**
     * Returns false without drawing when there are no elements, no camera settings, or the camera
     * preset yields no parameters; otherwise it renders and returns true.
     */
    public final boolean renderShape(TextRenderer textRenderer, RenderContext2 renderContext2, GeometryShape shape,
            ShapeElement[] elements, ShapeFrame shapeFrame, IFillParamSource mainScheme,
            Shape[] shapes) {
        // Starts at 1 and only grows, so the stroke width passed to renderShapeBitmap is at least
        // 1.
        float strokeW = 1F;
        int elementCnt = 0;
        if (elements.length == 0) return false;
        CameraBaseSettings camSettings = getCameraSettings(shape);
        if (camSettings == null) return false;
        float[] presetParams =
                BaseRenderer.getPresetParams(camSettings.getPresetType(), camSettings.getRotation(), camSettings.getFov());
        if (presetParams == null) return false;
        Shape3DBaseSettings shape3DSetting = getShape3DSettings(shape);
        // Without 3D settings the mesh sits at depth 0.
        float z = shape3DSetting != null ? shape3DSetting.getZ() : 0F;
        int lightRigType = BaseRenderer.getLightRigIndex(shape3DSetting, true);
        Matrix rotationMat = buildRotationMatrix(presetParams).copy();

        // The render context cache is set to the shape's own rectangle at origin (0, 0) before any
        // fill or stroke is computed.
        renderContext2.setCache(new GeometryMath(0, 0, shape.getWidth(), shape.getHeight()));

        // A shared array of six fill helpers, passed to every computeFill call.
        FillFormatHelper[] fillHelper = new FillFormatHelper[6];
        // Offset between the stroke's two offset paths; each element that sets it overwrites the
        // previous value, so the last one wins.
        Vector2 vector2 = new Vector2(0);
        for (ShapeElement el : elements) {
            if (el.path.getSegmentCount() == 0) continue;
            boolean hasFill = false;
            if (el.getFillSource() != 0) {
                FillFormatHelper helper = shape.computeFill(textRenderer, shapeFrame, el.path, fillHelper,
                        el.getFillSource(), mainScheme, shapes, renderContext2);
                // Fill types 0 and -1 are treated as no fill.
                hasFill = helper != null && helper.getFillType() != 0 && helper.getFillType() != -1;
            }
            if (el.getStrokeSource() != 0) {
                FillFormat2 strokeFill =
                        shape.computeStroke(shapeFrame, textRenderer.getBounds(), el.path, shapes, renderContext2);

                // A stroke counts only when it is enabled and has a fill helper whose type is
                // neither 0 nor -1.
                if (strokeFill != null && strokeFill.isEnabled() && strokeFill.getFillHelper() != null &&
                    strokeFill.getFillHelper().getFillType() != 0 && strokeFill.getFillHelper().getFillType() != -1) {
                    strokeW = com.aspose.slides.ms.System.MathUtil.max(strokeW, (float) strokeFill.getStrokeWidth());
                    // For an unfilled element with a positive offset, the cloned path takes the
                    // stroke's path bounds and strokeW grows to that path's smaller side; e.g.
                    // bounds of 40 by 10 raise it to 10 unless it is already larger. The offset
                    // vector becomes the second offset minus the first, each computed against the
                    // frame size.
                    if (!hasFill && (strokeFill.getFirstOffset() > 0 || strokeFill.getSecondOffset() > 0)) {
                        Bounds fillBounds = strokeFill.getPathBounds();
                        PathData filledPath = (PathData) el.path.deepClone();
                        filledPath.setBounds(fillBounds);
                        GeometryMath gm = filledPath.getPath().getBounds();
                        strokeW = com.aspose.slides.ms.System.MathUtil.max(strokeW, com.aspose.slides.ms.System.MathUtil.min(gm.getWidth(), gm.getHeight()));
                        Vector2 fs = new Vector2(shapeFrame.getWidth(), shapeFrame.getHeight());
                        Vector2 firstOffsetVector = BaseRenderer
                                .computeOffsetVector(strokeFill.getFirstPath(), strokeFill.getFirstOffset(), fs.duplicate())
                                .duplicate();
                        Vector2.subtract(BaseRenderer.computeOffsetVector(strokeFill.getSecondPath(),
                                strokeFill.getSecondOffset(), fs.duplicate()).duplicate(), firstOffsetVector).copyTo(vector2);
                    }
                    // A visible stroke makes the element count even when it has no fill.
                    hasFill = true;
                }
                // Only elements with a stroke source are counted; a filled element without a
                // stroke source is never counted.
                elementCnt += hasFill ? 1 : 0;
            }
        }

        GeometryMath bounds = new GeometryMath();
        GeometryMath[] boundsRef = new GeometryMath[] { bounds };
        // The bitmap's bounds come back through the one-slot array and are copied into bounds.
        Bitmap bitmap = renderShapeBitmap(textRenderer, renderContext2, shape, elements, shapeFrame, mainScheme, shapes, strokeW, (byte) 7, boundsRef);
        boundsRef[0].copyTo(bounds);
        // Half-extents of the frame, widened later by the rotated mesh.
        Vector3 size = new Vector3(shapeFrame.getSize().getWidth() / 2F, shapeFrame.getSize().getHeight() / 2F, 0F);
        Vector2 center = new Vector2(shapeFrame.getCenterX(), shapeFrame.getCenterY());

        // The offset shifts the center only when exactly one element was counted, after being
        // mirrored for each flip; otherwise it is reset to zero so the matrix below has no
        // translation.
        if (elementCnt == 1) {
            if (shapeFrame.getFlipH() == 1) {
                vector2.setX(-vector2.getX());
            }
            if (shapeFrame.getFlipV() == 1) {
                vector2.setY(-vector2.getY());
            }
            Vector2.add(center, vector2).copyTo(center);
        } else {
            vector2 = new Vector2(0);
        }

        RenderElement el = new RenderElement();
        el.setTexture1(bitmap);
        el.setTexture2(bitmap);

        // Mirrors the mesh for flipped frames and adds twice the offset as translation; e.g.
        // offset (5, 3) with both flips becomes (-5, -3) above, so the translation here is (10,
        // -6).
        AffineMatrix mtx = new AffineMatrix(shapeFrame.getFlipH() == 1 ? -1 : 1, 0, 0, shapeFrame.getFlipV() == 1 ? -1 : 1,
                                            shapeFrame.getFlipH() == 1 ? -vector2.getX() * 2 : 0, shapeFrame.getFlipV() == 1 ? vector2.getY() * 2 : 0);

        // The mesh is built around the possibly shifted center at depth z, using the rendered
        // bitmap's bounds.
        el.setModel(createMeshWithTransform(center.duplicate(), z, bounds.getBounds(), true, mtx));

        Vector3 min = new Vector3();
        Vector3 max = new Vector3();
        Vector3[] t1 = new Vector3[] { min };
        Vector3[] t2 = new Vector3[] { max };
        // The rotated minimum and maximum corners come back through one-slot arrays.
        el.getModel().transformVectors(rotationMat.copy(), t1, t2);
        t1[0].copyTo(min);
        t2[0].copyTo(max);

        // Each half-extent is merged with the absolute rotated extents through
        // GeometryUtil.combineExtents, so the rotation is reflected in the size passed to
        // renderElements.
        size.setX(GeometryUtil.combineExtents(size.getX(), com.aspose.slides.ms.System.MathUtil.abs(min.getX()), com.aspose.slides.ms.System.MathUtil.abs(max.getX())));
        size.setY(GeometryUtil.combineExtents(size.getY(), com.aspose.slides.ms.System.MathUtil.abs(min.getY()), com.aspose.slides.ms.System.MathUtil.abs(max.getY())));

        List<RenderElement> list = new List<RenderElement>();
        list.addItem(el);

        // All drawing happens through renderElements with this single textured element.
        renderElements(textRenderer, shape, list, rotationMat.copy(), center.duplicate(), size.duplicate(), lightRigType, presetParams);
        return true;
    }
}
