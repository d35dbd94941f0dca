/*
 * Turns the 3D settings of a shape or text frame into camera, shape and light inputs, then draws
 * the result onto a canvas through an off-screen rasterizer. Two static tables drive the setup.
 * One maps a camera preset type to six floats, and the other maps a bevel index to point and flag
 * arrays. lookupPresetParams merges a preset with a given rotation and field of view.
 * renderElements passes those floats to createRotationOffsetMatrix and computeBevelMatrix, then
 * draws each RenderElement with the shaders that createShaders picks for the index
 * getLightRigIndex yields. Several helpers return extra results through one-slot arrays, which the
 * caller must allocate and read back afterwards.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;

/**
 * Subclasses supply two scale factors at construction. Only the final instance methods
 * createTransformedPlaneModel and renderElements read those factors; all other members are static
 * or use no instance state.
 */
public abstract class BaseRenderer {

    /**
     * Preset table keyed by camera preset type, with six floats per entry. lookupPresetParams
     * overwrites indices 0 to 2 with a given rotation. computeBevelMatrix tests index 3 to choose
     * orthographic or perspective projection. Indices 4 and 5 are the angle and scale that
     * createRotationOffsetMatrix uses.
     */
    protected static final Dictionary<Integer, float[]> presetParams = new Dictionary<Integer, float[]>();
    /**
     * Filled only in the static block below; no method of this class adds to it afterwards.
     */
    protected static final Dictionary<Integer, BevelPair> bevelPairs;

    static {
        // When both index 3 and index 5 are zero, as in this row, createRotationOffsetMatrix
        // produces zero offsets and computeBevelMatrix takes its orthographic branch.
        presetParams.addItem(0, new float[]{35.4f, 314.7f, 299.8f, 0, 0, 0});
        presetParams.addItem(1, new float[]{35.4f, 45.3f, 60.2f, 0, 0, 0});
        presetParams.addItem(2, new float[]{35, 45, 0, 0, 0, 0});
        presetParams.addItem(3, new float[]{35, 45, 0, 0, 0, 0});
        presetParams.addItem(4, new float[]{18, 64, 0, 0, 0, 0});
        presetParams.addItem(5, new float[]{18, 334, 0, 0, 0, 0});
        presetParams.addItem(6, new float[]{301.3f, 306.5f, 57.6f, 0, 0, 0});
        presetParams.addItem(7, new float[]{18, 26, 0, 0, 0, 0});
        presetParams.addItem(8, new float[]{18, 296, 0, 0, 0, 0});
        presetParams.addItem(9, new float[]{301.3f, 53.5f, 302.4f, 0, 0, 0});
        presetParams.addItem(10, new float[]{58.7f, 306.5f, 302.4f, 0, 0, 0});
        presetParams.addItem(11, new float[]{342, 64, 0, 0, 0, 0});
        presetParams.addItem(12, new float[]{342, 334, 0, 0, 0, 0});
        presetParams.addItem(13, new float[]{58.7f, 53.5f, 57.6f, 0, 0, 0});
        presetParams.addItem(14, new float[]{342, 26, 0, 0, 0, 0});
        presetParams.addItem(15, new float[]{325, 315, 0, 0, 0, 0});
        // No entry is added under key 16, so lookupPresetParams returns null for that preset type.
        presetParams.addItem(17, new float[]{35, 315, 0, 0, 0, 0});
        presetParams.addItem(18, new float[]{324.6f, 45.3f, 299.8f, 0, 0, 0});
        presetParams.addItem(19, new float[]{324.6f, 314.7f, 60.2f, 0, 0, 0});
        // Keys 20 to 28 and 38 to 45 carry only an angle at index 4 and a scale at index 5: 0.5
        // here, and 0.3 from key 38 on. Their zero at index 3 keeps the projection orthographic.
        presetParams.addItem(20, new float[]{0, 0, 0, 0, 90, 0.5f});
        presetParams.addItem(21, new float[]{0, 0, 0, 0, 45, 0.5f});
        presetParams.addItem(22, new float[]{0, 0, 0, 0, 135, 0.5f});
        // Keys 23 and 46 are all zero. getPresetParams therefore returns null for them unless the
        // caller passes a rotation with at least one component that is not zero.
        presetParams.addItem(23, new float[]{0, 0, 0, 0, 0, 0});
        presetParams.addItem(24, new float[]{0, 0, 0, 0, 0, 0.5f});
        presetParams.addItem(25, new float[]{0, 0, 0, 0, 180, 0.5f});
        presetParams.addItem(26, new float[]{0, 0, 0, 0, 270, 0.5f});
        presetParams.addItem(27, new float[]{0, 0, 0, 0, 315, 0.5f});
        presetParams.addItem(28, new float[]{0, 0, 0, 0, 225, 0.5f});
        // Keys 29 to 37 share one row with 65 at index 3, which sends computeBevelMatrix down its
        // perspective branch. lookupPresetParams replaces that 65 with the caller's field of view
        // when one is accepted.
        presetParams.addItem(29, new float[]{0, 0, 0, 65, 0, 0});
        presetParams.addItem(30, new float[]{0, 0, 0, 65, 0, 0});
        presetParams.addItem(31, new float[]{0, 0, 0, 65, 0, 0});
        presetParams.addItem(32, new float[]{0, 0, 0, 65, 0, 0});
        presetParams.addItem(33, new float[]{0, 0, 0, 65, 0, 0});
        presetParams.addItem(34, new float[]{0, 0, 0, 65, 0, 0});
        presetParams.addItem(35, new float[]{0, 0, 0, 65, 0, 0});
        presetParams.addItem(36, new float[]{0, 0, 0, 65, 0, 0});
        presetParams.addItem(37, new float[]{0, 0, 0, 65, 0, 0});
        presetParams.addItem(38, new float[]{0, 0, 0, 0, 90, 0.3f});
        presetParams.addItem(39, new float[]{0, 0, 0, 0, 45, 0.3f});
        presetParams.addItem(40, new float[]{0, 0, 0, 0, 135, 0.3f});
        presetParams.addItem(41, new float[]{0, 0, 0, 0, 0, 0.3f});
        presetParams.addItem(42, new float[]{0, 0, 0, 0, 180, 0.3f});
        presetParams.addItem(43, new float[]{0, 0, 0, 0, 270, 0.3f});
        presetParams.addItem(44, new float[]{0, 0, 0, 0, 315, 0.3f});
        presetParams.addItem(45, new float[]{0, 0, 0, 0, 225, 0.3f});
        presetParams.addItem(46, new float[]{0, 0, 0, 0, 0, 0});
        // Keys 47 to 61 combine rotation angles with 45 at index 3. They are therefore perspective
        // presets whose angles a supplied rotation overrides.
        presetParams.addItem(47, new float[]{340, 0, 0, 45, 0, 0});
        presetParams.addItem(48, new float[]{39.3f, 14.3f, 341.1f, 45, 0, 0});
        presetParams.addItem(49, new float[]{39.3f, 345.7f, 18.9f, 45, 0, 0});
        presetParams.addItem(50, new float[]{20, 0, 0, 45, 0, 0});
        presetParams.addItem(51, new float[]{10.4f, 43.9f, 356.4f, 45, 0, 0});
        presetParams.addItem(52, new float[]{10.4f, 316.1f, 3.6f, 45, 0, 0});
        presetParams.addItem(53, new float[]{0, 0, 0, 45, 0, 0});
        presetParams.addItem(54, new float[]{8.1f, 34.5f, 357.1f, 45, 0, 0});
        presetParams.addItem(55, new float[]{8.1f, 325.5f, 2.9f, 45, 0, 0});
        presetParams.addItem(56, new float[]{349, 14.3f, 2.6f, 45, 0, 0});
        presetParams.addItem(57, new float[]{349, 345.7f, 357.4f, 45, 0, 0});
        presetParams.addItem(58, new float[]{0, 20, 0, 45, 0, 0});
        presetParams.addItem(59, new float[]{309.6f, 0, 0, 45, 0, 0});
        presetParams.addItem(60, new float[]{324.8f, 0, 0, 45, 0, 0});
        presetParams.addItem(61, new float[]{0, 340, 0, 45, 0, 0});

        // Keys 0 to 11 each map to the pair returned by one internal class's do__4 and if__3
        // methods.
        bevelPairs = new Dictionary<Integer, BevelPair>();
        bevelPairs.addItem(0, new BevelPair(com.aspose.slides.internal.db.byte_.do_.do__4(),
                com.aspose.slides.internal.db.byte_.do_.if__3()));
        bevelPairs.addItem(1, new BevelPair(com.aspose.slides.internal.db.byte_.if_.do__4(),
                com.aspose.slides.internal.db.byte_.if_.if__3()));
        bevelPairs.addItem(2, new BevelPair(com.aspose.slides.internal.db.byte_.for_.do__4(),
                com.aspose.slides.internal.db.byte_.for_.if__3()));
        bevelPairs.addItem(3, new BevelPair(com.aspose.slides.internal.db.byte_.int_.do__4(),
                com.aspose.slides.internal.db.byte_.int_.if__3()));
        bevelPairs.addItem(4, new BevelPair(com.aspose.slides.internal.db.byte_.new_.do__4(),
                com.aspose.slides.internal.db.byte_.new_.if__3()));
        bevelPairs.addItem(5, new BevelPair(com.aspose.slides.internal.db.byte_.try_.do__4(),
                com.aspose.slides.internal.db.byte_.try_.if__3()));
        bevelPairs.addItem(6, new BevelPair(com.aspose.slides.internal.db.byte_.byte__2.do__4(),
                com.aspose.slides.internal.db.byte_.byte__2.if__3()));
        bevelPairs.addItem(7, new BevelPair(com.aspose.slides.internal.db.byte_.case_.do__4(),
                com.aspose.slides.internal.db.byte_.case_.if__3()));
        bevelPairs.addItem(8, new BevelPair(com.aspose.slides.internal.db.byte_.char_.do__4(),
                com.aspose.slides.internal.db.byte_.char_.if__3()));
        bevelPairs.addItem(9, new BevelPair(com.aspose.slides.internal.db.byte_.else_.do__4(),
                com.aspose.slides.internal.db.byte_.else_.if__3()));
        bevelPairs.addItem(10, new BevelPair(com.aspose.slides.internal.db.byte_.goto_.do__4(),
                com.aspose.slides.internal.db.byte_.goto_.if__3()));
        bevelPairs.addItem(11, new BevelPair(com.aspose.slides.internal.db.byte_.long_.do__4(),
                com.aspose.slides.internal.db.byte_.long_.if__3()));
    }

    /**
     * renderElements multiplies this by the canvas x scale to size the rasterizer's pixel buffer.
     */
    protected float renderScaleX;
    /**
     * createTransformedPlaneModel divides both the bounds width and height by this value to pick
     * the grid cell counts, so a larger value gives a coarser plane mesh.
     */
    protected float renderScaleY;

    public BaseRenderer(float scaleX, float scaleY) {
        renderScaleX = scaleX;
        renderScaleY = scaleY;
    }

    /**
     * Material 0 gives 2, or 4 when b is true. Material 13 gives 3, or 5. Any other material, or a
     * null shape3D, gives 0, or 1. Example: material 13 with b false yields 3. createShaders then
     * builds continue_ shaders with 0.05 and 0.5, and renderElements passes true to the rasterizer
     * for that rig.
     */
    protected static int getLightRigIndex(Shape3DBaseSettings shape3D, boolean b) {
        if (shape3D != null) {
            switch (shape3D.getMaterialPresetType()) {
                case 0:
                    return b ? 4 : 2;
                case 13:
                    return b ? 5 : 3;
            }
        }
        return b ? 1 : 0;
    }

    protected static CameraBaseSettings getCameraSettings(GeometryShape shape) {
        // Reads the shape's 3D format through native__2, so the result is null whenever that
        // format's camera type is -1.
        return buildCameraSettings(shape.native__2());
    }

    protected static CameraBaseSettings buildCameraSettings(IThreeDFormat threeDFormat) {
        // Camera type -1 stands for no camera and yields null. The format and its camera must be
        // non-null, or these calls throw.
        if (threeDFormat.getCamera().getCameraType() != -1) {
            CameraBaseSettings  camera = new  CameraBaseSettings();
            camera.setRotation(threeDFormat.getCamera().getRotation());
            camera.setFov(threeDFormat.getCamera().getFieldOfViewAngle());
            camera.setPresetType(threeDFormat.getCamera().getCameraType());
            return camera;
        } else {
                return null;
        }
    }

    protected static CameraBaseSettings getTextCameraSettings(TextFrame frame) {
        // Uses the same rule as getCameraSettings, but takes the 3D format from the frame's
        // this__2 result.
        return buildCameraSettings(frame.this__2().getThreeDFormat());
    }

    /**
     * Returns a 16-value matrix that is the identity except for its ninth and tenth arguments,
     * which carry x and y offsets. param[4] is converted through f_2.do__4, and both components
     * are scaled by param[5]. A row with index 5 at zero, like key 0, therefore yields the plain
     * identity.
     */
    protected static com.aspose.slides.internal.db.double_ createRotationOffsetMatrix(float[] param) {
        float mag = param[4];
        float sqrt_2 = param[5];
        double rad = com.aspose.slides.internal.db.f_2.do__4(mag);
        float x = (float) com.aspose.slides.ms.System.ae.case__2(rad) * sqrt_2;
        float y = (float) com.aspose.slides.ms.System.ae.byte__3(rad) * sqrt_2;
        return new com.aspose.slides.internal.db.double_(1, 0, 0, 0, 0, 1, 0, 0, x, y, 1, 0, 0, 0, 0, 1);
    }

    /**
     * Returns a projection matrix and writes two extra results: viewportSize[0] receives a new
     * size object and cameraDistance[0] the eye distance, so each array needs at least one slot. A
     * param[3] below Float.MIN_VALUE, which means zero or negative, selects the orthographic
     * branch. In both branches the far plane is twice the camera distance, with 1 passed ahead of
     * it.
     */
    protected static com.aspose.slides.internal.db.double_ computeBevelMatrix(float[] param,
                                                                              com.aspose.slides.internal.db.double_ rotOffs,
                                                                              com.aspose.slides.internal.db.i vec,
                                                                              com.aspose.slides.internal.db.h outputSize,
                                                                              float[] cameraDistance, com.aspose.slides.internal.db.h[] viewportSize) {
        viewportSize[0] = new com.aspose.slides.internal.db.h();
        if (param[3] < Float.MIN_VALUE) {
            // no field of view: orthographic projection
            viewportSize[0].do__6(com.aspose.slides.internal.mb.for_.int__3((vec.do__8() +
                    vec.for__5() * com.aspose.slides.ms.System.ae.do__10(rotOffs.int__3()) + 1) *
                    2, 13));
            // The height mirrors the width computation, using vec.if__4 and rotOffs.new__2 in
            // place of vec.do__8 and rotOffs.int__3. Each sum gets 1 added and is then doubled.
            // Example: a weighted sum of 4 gives (4 + 1) × 2 = 10.
            viewportSize[0].if__5(com.aspose.slides.internal.mb.for_.int__3((vec.if__4() +
                    vec.for__5() * com.aspose.slides.ms.System.ae.do__10(rotOffs.new__2()) + 1) * 2,
                    13));
            // An output height of 300 gives a camera distance of 600, and the next line doubles
            // that to a far plane of 1200.
            cameraDistance[0] = outputSize.if__4() * 2;
            float farPlane = cameraDistance[0] * 2;
            return com.aspose.slides.internal.db.double_.if__4(
                    viewportSize[0].do__5(), viewportSize[0].if__4(), 1, farPlane);
        } else {
            // Both output dimensions scale by 1.6666666, about five thirds, so the viewport keeps
            // the output's aspect.
            viewportSize[0].do__6(com.aspose.slides.internal.mb.for_.int__3(outputSize.do__5() * 1.6666666F, 13));
            viewportSize[0].if__5(com.aspose.slides.internal.mb.for_.int__3(outputSize.if__4() * 1.6666666F, 13));
            // Half the field of view goes through f_2.do__5, the same conversion the projection
            // call below applies to the full angle.
            float ang_2 = com.aspose.slides.internal.db.f_2.do__5(param[3] / 2);
            // The distance depends only on the viewport height and the angle. Widening the output
            // therefore changes the aspect passed below but not the eye distance.
            cameraDistance[0] = viewportSize[0].if__4() * 0.5f / (float) com.aspose.slides.ms.System.ae.char__2(ang_2);
            float farPlane = cameraDistance[0] * 2;
            // Width is cast to float before dividing so the aspect keeps its fraction; a 1000 by
            // 500 viewport gives 2.0.
            return com.aspose.slides.internal.db.double_.do__6(
                    com.aspose.slides.internal.db.f_2.do__5(param[3]),
                    (float) viewportSize[0].do__5() / viewportSize[0].if__4(), 1, farPlane);
        }
    }

    /**
     * Derives a 2D offset from the path's bounds. In those bounds, char__2 is the width and if__4
     * the height, the same layout renderShapeBitmap builds from x, y, width and height. A null
     * path returns a freshly constructed vector. Any bType other than 1 to 5 leaves both
     * components at their initial values before the final step.
     */
    protected static com.aspose.slides.internal.db.g computeOffsetVector(
            com.aspose.slides.internal.fo.case_ obj, byte bType, com.aspose.slides.internal.db.g size) {
        com.aspose.slides.internal.db.g result = new com.aspose.slides.internal.db.g();
        if (obj == null) return result;
        com.aspose.slides.internal.fn.final_ math = obj.char__2().long__2();
        switch (bType) {
            case 3:
            case 4:
                result.do__7(com.aspose.slides.ms.System.ae.do__11(math.char__2(), math.if__4()) *
                        0.25f);
                result.if__7(com.aspose.slides.ms.System.ae.do__11(math.char__2(), math.if__4())
                        * 0.25f);
                break;
            case 5:
                result.do__7(math.if__4() * 0.5f);
                result.if__7(math.if__4() * 0.5f);
                break;
            case 1:
            case 2:
                // Example: bounds 100 wide and 40 high give 0.4 × 40 + 0.1 × 100 = 26 for both
                // components, while type 5 gives 40 × 0.5 = 20.
                result.do__7(math.if__4() * 0.4f +
                        math.char__2() * 0.1f);
                result.if__7(math.if__4() * 0.4f +
                        math.char__2() * 0.1f);
                break;
        }
        // As the last step for every bType, each component is combined with the matching component
        // of size through ae.if__6.
        result.do__7(com.aspose.slides.ms.System.ae.if__6(result.do__6(), size.do__6()));
        result.if__7(com.aspose.slides.ms.System.ae.if__6(result.if__6(), size.if__6()));
        return result;
    }

    protected static com.aspose.slides.internal.fn.do_ renderPathBitmap(df canvas,
            com.aspose.slides.internal.fo.case_ path, n1 fill) {
        // Same as renderTransformedPathBitmap with no transform.
        return renderTransformedPathBitmap(canvas, path, fill, null);
    }

    protected static com.aspose.slides.internal.fn.do_ renderTransformedPathBitmap(df canvas,
            com.aspose.slides.internal.fo.case_ path, n1 fill, com.aspose.slides.internal.fo.void_ transform) {
        // Only the clone is changed. The transform is applied to it just to measure bounds. The
        // caller's path is filled later with the transform set on the bitmap graphics instead.
        com.aspose.slides.internal.fo.case_ pathCopy = (com.aspose.slides.internal.fo.case_) path.deepClone();
        if (transform != null) {
            pathCopy.if__13(transform);
        }
        // case__2 runs on the clone before its bounds are read, and after the transform, so the
        // bounds cover the transformed figure.
        pathCopy.case__2();
        com.aspose.slides.internal.fn.final_ bounds = pathCopy.char__2().long__2();
        com.aspose.slides.internal.fn.else_ graphics = canvas.while__2();
        // Entries 0 and 3 of the canvas matrix array are the slots that the six-value void_
        // constructor below takes as x and y scale. With no graphics, both scales are 1.
        float scaleX = graphics != null ? graphics.final__2().do__21()[0] : 1.0F;
        float scaleY = graphics != null ? graphics.final__2().do__21()[3] : 1.0F;
        int width = com.aspose.slides.internal.mb.for_.int__3(bounds.char__2() * scaleX + 0.5F, 13);
        int height = com.aspose.slides.internal.mb.for_.int__3(bounds.if__4() * scaleY + 0.5F, 13);
        int bitmapWidth = com.aspose.slides.ms.System.ae.do__13(width, 1);
        int bitmapHeight = com.aspose.slides.ms.System.ae.do__13(height, 1);
        // Uses the same pixel format constant as renderShapeBitmap and the bitmap lock in
        // renderElements.
        com.aspose.slides.internal.fn.do_ bitmap = new com.aspose.slides.internal.fn.do_(bitmapWidth, bitmapHeight, 2498570);
        bitmap.do__16(96.0F, 96.0F);
        com.aspose.slides.internal.fn.else_ bitmapGraphics = com.aspose.slides.internal.fn.else_.do__4(bitmap);
        // The graphics first takes the device scale, then a shift by the negated bounds origin,
        // then the path transform. This sequence decides where the path lands in the bitmap, so
        // reordering it moves or distorts the drawing.
        bitmapGraphics.if__17(new com.aspose.slides.internal.fo.void_(scaleX, 0.0F, 0.0F, scaleY, 0.0F, 0.0F));
        bitmapGraphics.if__4(-bounds.else__2(), -bounds.goto__2());
        if (transform != null) {
            bitmapGraphics.do__70(transform, 0);
        }
        // The brush is built from fill through cn_2. The inverse scale below applies only to
        // public_ brushes, and only when fill.goto__2 is not -1.
        com.aspose.slides.internal.fn.if_ brush = new cn_2(fill).int__4();
        // undo the device scale on brushes that carry their own transform
        if (com.aspose.slides.internal.mb.for_.if__7(brush, com.aspose.slides.internal.fn.public_.class)
                && fill.goto__2() != -1) {
            ((com.aspose.slides.internal.fn.public_) brush).for__4(1.0F / scaleX, 1.0F / scaleY);
        }
        // Fills the caller's untransformed path; the transform comes from the graphics state.
        bitmapGraphics.do__45(brush, path);
        com.aspose.slides.internal.m6.for_.do__4(bitmap, 4);
        return bitmap;
    }

    protected static com.aspose.slides.internal.fn.do_ createSolidColorBitmap(com.aspose.slides.internal.fn.new_ color) {
        // One-pixel bitmap whose only pixel, at (0, 0), is set to the color's ch value.
        com.aspose.slides.internal.fn.do_ bitmap = new com.aspose.slides.internal.fn.do_(1, 1, 2498570);
        bitmap.do__35(0, 0, color.ch());
        return bitmap;
    }

    protected static boolean hasClosedFigure(com.aspose.slides.internal.fo.case_ path) {
        // Stops at the first closed marker, so a path with no points returns false. The 0xff mask
        // tests the unsigned byte: a type stored as -127 (0x81) counts as closed.
        byte[] types = path.int__4();
        for (byte type : types) {
            // the high bit of a point type marks a closed figure
            if ((type & 0xff & 0x80) == 128) {
                return true;
            }
        }
        return false;
    }

    protected static float[] getPresetParams(int presetType, float[] rotation, float fov) {
        // lookupPresetParams with dropEmpty set. It returns null for an unknown preset, or for one
        // whose tested values all end up zero.
        return lookupPresetParams(presetType, rotation, fov, true);
    }

    /**
     * Overrides are applied on top of the stored row. A non-null rotation replaces indices 0 to 2
     * and must hold at least three entries. fov replaces index 3 only when the row's own index 3
     * is not zero and n.for__3 rejects fov.
     */
    protected static float[] lookupPresetParams(int presetType, float[] rotation, float fov, boolean dropEmpty) {
        // tryGetValue reports the value through this one-slot array and whether the key was found
        // as its return.
        float[][] found = {null};
        boolean missing = !presetParams.tryGetValue(presetType, found);
        float[] preset = found[0];
        if (missing) {
            return null;
        }
        // The row passes through for_.do__18 and deepClone and is cast back to float[]. All writes
        // below go to this result.
        float[] params = com.aspose.slides.internal.mb.for_.for__4(com.aspose.slides.ms.System.for_.do__18(preset).deepClone(),
                float[].class);
        if (rotation != null) {
            params[0] = rotation[0];
            params[1] = rotation[1];
            params[2] = rotation[2];
        }
        // Example: key 29 with fov 30 ends with 30 at index 3. Key 0 keeps its 0 whatever fov is,
        // so an orthographic preset stays orthographic.
        if (params[3] != 0.0F && !com.aspose.slides.ms.System.n.for__3(fov)) {
            params[3] = fov;
        }
        // Index 4 is not tested, so a row whose only nonzero value sat at index 4 would still
        // return null. Key 24 survives because its index 5 is 0.5.
        if (dropEmpty && com.aspose.slides.ms.System.ae.do__10(params[0]) < Float.MIN_VALUE
                && com.aspose.slides.ms.System.ae.do__10(params[1]) < Float.MIN_VALUE
                && com.aspose.slides.ms.System.ae.do__10(params[2]) < Float.MIN_VALUE
                && com.aspose.slides.ms.System.ae.do__10(params[3]) < Float.MIN_VALUE
                && com.aspose.slides.ms.System.ae.do__10(params[5]) < Float.MIN_VALUE) {
            return null;
        }
        return params;
    }

    public static boolean isKeepTextFlat(TextFrame frame) {
        // Reads the keep-text-flat flag from the frame's this__2 result.
        return frame.this__2().getKeepTextFlat();
    }

    protected static Shape3DBaseSettings getShape3DSettings(GeometryShape shape) {
        // Reads the shape's 3D format through native__2 and applies the same building rule that
        // getTextShape3DSettings uses.
        return buildShape3DSettings(shape.native__2());
    }

    protected static Shape3DBaseSettings buildShape3DSettings(IThreeDFormat threeDFormat) {
        // The cast means any IThreeDFormat that is not a ThreeDFormat throws ClassCastException. A
        // null for__3 result yields null settings. Extrusion height and depth are narrowed from
        // double to float.
        arf shape3D = ((ThreeDFormat) threeDFormat).for__3();
        if (shape3D != null) {
            Shape3DBaseSettings settings = new Shape3DBaseSettings();
            settings.setExtrusionH((float) threeDFormat.getExtrusionHeight());
            settings.setZ((float) threeDFormat.getDepth());
            settings.setMaterialPresetType(threeDFormat.getMaterial());
            // Color type -1 leaves extrusionColor at the empty d_2 created with the settings.
            // Otherwise the color's ch value is wrapped in a new d_2.
            if (threeDFormat.getExtrusionColor().getColorType() != -1) {
                settings.setExtrusionColor(new com.aspose.slides.ms.System.d_2<>(((ColorFormat) threeDFormat.getExtrusionColor())
                        .int__4().ch()));
            }
            // A bevel is kept only when it exists, its type is not -1 and its height exceeds
            // Double.MIN_VALUE, the smallest positive double, so a zero height drops it. The back
            // bevel follows the same rule.
            settings.setFrontBevel(threeDFormat.getBevelTop() != null && threeDFormat.getBevelTop().getBevelType() != -1
                    && threeDFormat.getBevelTop().getHeight() > Double.MIN_VALUE ? threeDFormat.getBevelTop() : null);
            settings.setBackBevel(threeDFormat.getBevelBottom() != null && threeDFormat.getBevelBottom().getBevelType() != -1
                    && threeDFormat.getBevelBottom().getHeight() > Double.MIN_VALUE ? threeDFormat.getBevelBottom() : null);
            return settings;
        }
        return null;
    }

    protected static Shape3DBaseSettings getTextShape3DSettings(TextFrame frame) {
        // Text counterpart of getShape3DSettings: the 3D format comes from the frame's this__2
        // result.
        return buildShape3DSettings(frame.this__2().getThreeDFormat());
    }

    /**
     * Splits a path into one path per figure in two passes. The first pass counts figures and the
     * second builds them. Both passes use the same start test, so the list's initial capacity
     * equals the number of figures built. With fewer than two figures, including an empty path,
     * the list holds the input path object itself.
     */
    protected static List<com.aspose.slides.internal.fo.case_> splitSubpaths(com.aspose.slides.internal.fo.case_ path) {
        byte[] types = path.int__4();
        int pointCount = 0;
        int subpathCount = 0;
        for (byte type : types) {
            // a point type of 0 starts a new figure
            if ((type & 0xff & 7) == 0 && pointCount > 0) {
                // Example: types 0, 1, 1, 0, 1 count a figure at the second 0, with three points
                // pending, and one more after the loop for the last two points, giving two. A
                // leading 0 never counts because no points are pending.
                subpathCount++;
                pointCount = 0;
            }
            pointCount++;
        }
        if (pointCount > 0) {
            subpathCount++;
        }
        List<com.aspose.slides.internal.fo.case_> result = new List<>(subpathCount);
        if (subpathCount < 2) {
            result.addItem(path);
            return result;
        }
        // The second pass runs path.new__2 times and indexes points and types together, so that
        // count must not exceed either array's length.
        com.aspose.slides.internal.fn.class_[] points = path.for__7();
        List subpathPoints = new List<>();
        List<Byte> subpathTypes = new List<>();
        for (int index = 0; index < path.new__2(); index++) {
            if ((types[index] & 0xff & 7) == 0 && subpathPoints.size() > 0) {
                // A finished figure becomes a new path from its points, its types converted by
                // throws_.do__26, and the source path's do__17 value. Both buffers are then
                // cleared for the next figure.
                result.addItem(new com.aspose.slides.internal.fo.case_((com.aspose.slides.internal.fn.class_[]) subpathPoints.toArray(new com.aspose.slides.internal.fn.class_[0]),
                        com.aspose.slides.internal.mf.throws_.do__26(subpathTypes), path.do__17()));
                subpathPoints.clear();
                subpathTypes.clear();
            }
            // Each point is stored as its int__3 result.
            subpathPoints.addItem(points[index].int__3());
            subpathTypes.addItem(types[index]);
        }
        // The last figure has no following start marker, so it is flushed after the loop.
        if (subpathPoints.size() > 0) {
            result.addItem(new com.aspose.slides.internal.fo.case_((com.aspose.slides.internal.fn.class_[]) subpathPoints.toArray(new com.aspose.slides.internal.fn.class_[0]),
                    com.aspose.slides.internal.mf.throws_.do__26(subpathTypes), path.do__17()));
        }
        return result;
    }

    /**
     * X, Y and Z rotations come from angles[0], the negated angles[1] and angles[2]. Each is
     * converted through f_2.do__5 and then byte__3. Y is combined with X first, and that result
     * with Z; the nesting fixes this order. Example: angles (0, 30, 0) build the Y rotation from
     * -30.
     */
    protected static com.aspose.slides.internal.db.double_ createRotationMatrix(float[] angles) {
        com.aspose.slides.internal.db.double_ rotationX = com.aspose.slides.internal.db.double_.do__5(com.aspose.slides.internal.db.f_2.do__5(angles[0]))
                .byte__3();
        com.aspose.slides.internal.db.double_ rotationY = com.aspose.slides.internal.db.double_.if__3(com.aspose.slides.internal.db.f_2.do__5(-angles[1]))
                .byte__3();
        com.aspose.slides.internal.db.double_ rotationZ = com.aspose.slides.internal.db.double_.for__3(com.aspose.slides.internal.db.f_2.do__5(angles[2]))
                .byte__3();
        return com.aspose.slides.internal.db.double_.do__7(com.aspose.slides.internal.db.double_.do__7(rotationY,
                rotationX), rotationZ);
    }

    protected final com.aspose.slides.internal.db.native_ createPlaneModel(com.aspose.slides.internal.db.g origin, float depth,
            com.aspose.slides.internal.fn.final_ bounds, boolean twoSided) {
        // createTransformedPlaneModel without a 2D transform.
        return createTransformedPlaneModel(origin, depth, bounds, twoSided, null);
    }

    /**
     * Builds a flat grid at z = depth covering bounds, with y pointing up. Example: origin.y of 50
     * and bounds at y 40 with height 40 give top 10 and bottom -30. Texture coordinates run from 0
     * to 1 across the grid. The front mesh is always added; the back mesh only when twoSided is
     * set.
     */
    protected final com.aspose.slides.internal.db.native_ createTransformedPlaneModel(com.aspose.slides.internal.db.g origin, float depth,
            com.aspose.slides.internal.fn.final_ bounds, boolean twoSided, com.aspose.slides.internal.di.byte_ transform) {
        com.aspose.slides.internal.db.i frontNormal = new com.aspose.slides.internal.db.i(0.0F, 0.0F, 1.0F);
        com.aspose.slides.internal.db.i backNormal = new com.aspose.slides.internal.db.i(0.0F, 0.0F, -1.0F);
        // The x span is measured from origin.x; right is left plus the width.
        float left = bounds.else__2() - origin.do__6();
        float top = origin.if__6() - bounds.goto__2();
        float right = bounds.char__2() + left;
        float bottom = top - bounds.if__4();
        // Both cell counts divide by renderScaleY. Each adds 0.5 before int conversion and passes
        // the result with 1 through ae.do__13.
        int columns = com.aspose.slides.ms.System.ae.do__13(1,
                com.aspose.slides.internal.mb.for_.int__3(bounds.char__2() / renderScaleY + 0.5F, 13));
        int rows = com.aspose.slides.ms.System.ae.do__13(1,
                com.aspose.slides.internal.mb.for_.int__3(bounds.if__4() / renderScaleY + 0.5F, 13));
        int columnVertices = columns + 1;
        int rowVertices = rows + 1;
        com.aspose.slides.ms.System.s vectorType = com.aspose.slides.internal.mb.for_.do__6(com.aspose.slides.internal.db.i.class);
        // Example: 3 columns and 2 rows give 4 × 3 = 12 vertices and 3 × 2 × 6 = 36 indices.
        int vertexCount = columnVertices * rowVertices;
        com.aspose.slides.internal.db.i[] positions = (com.aspose.slides.internal.db.i[]) com.aspose.slides.ms.System.for_.do__21(com.aspose.slides.ms.System.for_.do__15(vectorType,
                vertexCount));
        com.aspose.slides.internal.db.i[] frontNormals = (com.aspose.slides.internal.db.i[]) com.aspose.slides.ms.System.for_.do__21(com.aspose.slides.ms.System.for_.do__15(com.aspose.slides.internal.mb.for_.do__6(com.aspose.slides.internal.db.i.class),
                vertexCount));
        com.aspose.slides.internal.db.i[] backNormals = (com.aspose.slides.internal.db.i[]) com.aspose.slides.ms.System.for_.do__21(com.aspose.slides.ms.System.for_.do__15(com.aspose.slides.internal.mb.for_.do__6(com.aspose.slides.internal.db.i.class),
                vertexCount));
        com.aspose.slides.internal.db.g[] texCoords = (com.aspose.slides.internal.db.g[]) com.aspose.slides.ms.System.for_.do__21(com.aspose.slides.ms.System.for_.do__15(com.aspose.slides.internal.mb.for_.do__6(com.aspose.slides.internal.db.g.class),
                vertexCount));
        int indexCount = columns * rows * 6;
        com.aspose.slides.internal.fn.class_ point = new com.aspose.slides.internal.fn.class_();
        int vertex = 0;
        for (int row = 0; row < rowVertices; row++) {
            // v is 0 on the first row and 1 on the last, so y moves from top to bottom; u does the
            // same for x from left to right.
            float v = (float) row / (rowVertices - 1);
            point.if__7((bottom - top) * v + top);
            for (int column = 0; column < columnVertices; column++) {
                float u = (float) column / (columnVertices - 1);
                point.do__9((right - left) * u + left);
                // With a transform, the 2D point is mapped first and the result is placed at
                // depth. Texture coordinates still come from the untransformed grid position.
                if (transform != null) {
                    com.aspose.slides.internal.fn.class_ transformed = transform.do__5(point.int__3()).int__3();
                    positions[vertex] = new com.aspose.slides.internal.db.i(transformed.if__6(), transformed.for__4(), depth);
                } else {
                    positions[vertex] = new com.aspose.slides.internal.db.i(point.if__6(), point.for__4(), depth);
                }
                texCoords[vertex] = new com.aspose.slides.internal.db.g(u, v);
                // Every vertex gets the same two normals: (0, 0, 1) for the front and (0, 0, -1)
                // for the back, placed in each slot through if__6.
                frontNormal.if__6(frontNormals[vertex]);
                backNormal.if__6(backNormals[vertex]);
                vertex++;
            }
        }
        com.aspose.slides.internal.db.native_ model = new com.aspose.slides.internal.db.native_();
        int[] indices = new int[indexCount];
        int index = 0;
        // two triangles per grid cell
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                // Each cell uses its top-left vertex, the one below it and their right neighbours.
                // Example with 4 vertices per row: the first cell gives triangles (0, 4, 5) and
                // (5, 1, 0).
                int topLeft = row * columnVertices + column;
                indices[index + 0] = topLeft;
                int bottomLeft = topLeft + columnVertices;
                indices[index + 1] = bottomLeft;
                int bottomRight = bottomLeft + 1;
                indices[index + 2] = bottomRight;
                indices[index + 3] = bottomRight;
                indices[index + 4] = topLeft + 1;
                indices[index + 5] = topLeft;
                index += 6;
            }
        }
        com.aspose.slides.internal.db.import_ frontMesh = new com.aspose.slides.internal.db.import_(2);
        frontMesh.do__7(positions);
        frontMesh.if__3(frontNormals);
        frontMesh.do__6(texCoords);
        frontMesh.do__5(indices);
        model.do__9(frontMesh);
        if (twoSided) {
            // back face uses the reversed winding order
            int[] backIndices = new int[indexCount];
            // Example: reversing each group of six turns (0, 4, 5, 5, 1, 0) into (0, 1, 5, 5, 4,
            // 0). Each triangle keeps its vertices but flips its winding.
            for (int offset = 0; offset < indexCount; offset += 6) {
                backIndices[offset + 5] = indices[offset + 0];
                backIndices[offset + 4] = indices[offset + 1];
                backIndices[offset + 3] = indices[offset + 2];
                backIndices[offset + 2] = indices[offset + 3];
                backIndices[offset + 1] = indices[offset + 4];
                backIndices[offset + 0] = indices[offset + 5];
            }
            // The back mesh shares the front mesh's position and texture coordinate arrays and
            // differs only in normals and indices.
            com.aspose.slides.internal.db.import_ backMesh = new com.aspose.slides.internal.db.import_(2);
            backMesh.do__7(positions);
            backMesh.if__3(backNormals);
            backMesh.do__6(texCoords);
            backMesh.do__5(backIndices);
            model.do__9(backMesh);
        }
        return model;
    }

    /**
     * Draws the shape into its own bitmap, enlarged on every side by an inset, and writes that
     * enlarged rectangle to outBounds[0]. The inset is ae.do__11 of margin and of ae.if__6 applied
     * to width and height. Example: a shape at (100, 50) sized 200 by 80 with inset 10 gets bounds
     * (90, 40, 220, 100), about 440 by 200 pixels at canvas scale 2.
     */
    protected final com.aspose.slides.internal.fn.do_ renderShapeBitmap(df canvas, ai8 context, GeometryShape shape,
            ShapeElement[] elements, ShapeFrame frame, IFillParamSource source, Shape[] shapes, float margin, byte mode,
            com.aspose.slides.internal.fn.final_[] outBounds) {
        float inset = com.aspose.slides.ms.System.ae.do__11(margin,
                com.aspose.slides.ms.System.ae.if__6(shape.getWidth(), shape.getHeight()));
        float doubleInset = inset * 2.0F;
        outBounds[0] = new com.aspose.slides.internal.fn.final_(shape.getX() - inset, shape.getY() - inset,
                shape.getWidth() + doubleInset, shape.getHeight() + doubleInset);
        com.aspose.slides.internal.fn.else_ graphics = canvas.while__2();
        float scaleX = graphics != null ? graphics.final__2().do__21()[0] : 1.0F;
        float scaleY = graphics != null ? graphics.final__2().do__21()[3] : 1.0F;
        int width = com.aspose.slides.internal.mb.for_.int__3(outBounds[0].char__2() * scaleX + 0.5F, 13);
        int height = com.aspose.slides.internal.mb.for_.int__3(outBounds[0].if__4() * scaleY + 0.5F, 13);
        com.aspose.slides.internal.fn.do_ bitmap = new com.aspose.slides.internal.fn.do_(width, height, 2498570);
        bitmap.do__16(96.0F, 96.0F);
        // This graphics only clears the bitmap to the color from new_.this__2, and the finally
        // block disposes it even if clearing throws.
        com.aspose.slides.internal.fn.else_ bitmapGraphics = com.aspose.slides.internal.fn.else_.do__4(bitmap);
        try {
            bitmapGraphics.do__50(com.aspose.slides.internal.fn.new_.this__2().ch());
        } finally {
            if (bitmapGraphics != null) {
                bitmapGraphics.dispose();
            }
        }
        // The painter gets the unscaled bounds size. Its transform shifts by the negated bounds
        // origin, so the shape's own coordinates land inside the bitmap with the inset as margin.
        // The finally block releases it even when drawing throws.
        ug painter = new ug(bitmap, outBounds[0].char__2(), outBounds[0].if__4());
        try {
            painter.if__6(new com.aspose.slides.internal.di.byte_(1.0F, 0.0F, 0.0F, 1.0F, -outBounds[0].else__2(),
                    -outBounds[0].goto__2()));
            shape.do__28(painter, context, elements, frame, shape.static__2().getEffective(), shapes, mode);
        } finally {
            painter.dispose();
        }
        return bitmap;
    }

    /**
     * Writes one front and one back shader for the element into the two holders. Every branch
     * writes both slots, so values already there are never read. Front shaders always take
     * texture1 with 2; back shaders take texture2 with 4.
     */
    protected final void createShaders(RenderElement element, int lightRig, com.aspose.slides.internal.db.finally_ camera,
            com.aspose.slides.internal.db.while_ light, com.aspose.slides.internal.db.package_[] frontShader,
            com.aspose.slides.internal.db.package_[] backShader) {
        switch (lightRig) {
            // Rig 1 comes from b set with a material other than 0 or 13. It gets a class_ front
            // shader and no back shader.
            case 1:
                frontShader[0] = new com.aspose.slides.internal.db.class_(new com.aspose.slides.internal.db.abstract_(element.getTexture1(),
                        2, 0), camera, light, 2);
                backShader[0] = null;
                break;
            // Rigs 2 and 3 use continue_ shaders, and rigs 4 and 5 use const_ shaders. The even
            // rig passes 0.9 and 0.1 and the odd one 0.05 and 0.5, matching materials 0 and 13 in
            // getLightRigIndex.
            case 2:
                frontShader[0] = new com.aspose.slides.internal.db.continue_(new com.aspose.slides.internal.db.abstract_(element.getTexture1(),
                        2), camera, light, 2, 0.9F, 0.1F);
                backShader[0] = new com.aspose.slides.internal.db.continue_(new com.aspose.slides.internal.db.abstract_(element.getTexture2(),
                        2), camera, light, 4, 0.9F, 0.1F);
                break;
            case 3:
                frontShader[0] = new com.aspose.slides.internal.db.continue_(new com.aspose.slides.internal.db.abstract_(element.getTexture1(),
                        2), camera, light, 2, 0.05F, 0.5F);
                backShader[0] = new com.aspose.slides.internal.db.continue_(new com.aspose.slides.internal.db.abstract_(element.getTexture2(),
                        2), camera, light, 4, 0.05F, 0.5F);
                break;
            case 4:
                frontShader[0] = new com.aspose.slides.internal.db.const_(new com.aspose.slides.internal.db.abstract_(element.getTexture1(),
                        2), camera, light, 2, 0.9F, 0.1F);
                backShader[0] = new com.aspose.slides.internal.db.const_(new com.aspose.slides.internal.db.abstract_(element.getTexture2(),
                        2), camera, light, 4, 0.9F, 0.1F);
                break;
            case 5:
                frontShader[0] = new com.aspose.slides.internal.db.const_(new com.aspose.slides.internal.db.abstract_(element.getTexture1(),
                        2), camera, light, 2, 0.05F, 0.5F);
                backShader[0] = new com.aspose.slides.internal.db.const_(new com.aspose.slides.internal.db.abstract_(element.getTexture2(),
                        2), camera, light, 4, 0.05F, 0.5F);
                break;
            // Rig 0 and any index outside 1 to 5 use final_ shaders on both faces.
            default:
                frontShader[0] = new com.aspose.slides.internal.db.final_(new com.aspose.slides.internal.db.abstract_(element.getTexture1(),
                        2), camera, light, 2);
                backShader[0] = new com.aspose.slides.internal.db.final_(new com.aspose.slides.internal.db.abstract_(element.getTexture2(),
                        2), camera, light, 4);
                break;
        }
    }

    /**
     * The steps run in a fixed order. The projection comes first because it supplies the eye
     * distance and the viewport size that the raster depends on. Camera and light follow, then
     * shaders and a draw for each element, then the pixel transfer to a bitmap placed on the
     * canvas. params must hold the six preset floats.
     */
    protected final void renderElements(df canvas, GeometryShape shape, List<RenderElement> elements,
            com.aspose.slides.internal.db.double_ rotation, com.aspose.slides.internal.db.g center,
            com.aspose.slides.internal.db.i extent, int lightRig, float[] params) {
        com.aspose.slides.internal.db.h viewportSize = new com.aspose.slides.internal.db.h();
        // Built once; its byte__3 result feeds both the projection call and the camera's view
        // matrix.
        com.aspose.slides.internal.db.double_ offsetMatrix = createRotationOffsetMatrix(params).byte__3();
        // One-slot holders receive the camera distance and viewport size from computeBevelMatrix.
        float[] distanceHolder = {0.0F};
        com.aspose.slides.internal.db.h[] sizeHolder = {viewportSize};
        com.aspose.slides.internal.db.double_ projection = computeBevelMatrix(params, offsetMatrix.byte__3(), extent.new__2(),
                new com.aspose.slides.internal.db.h(canvas.byte__3(), canvas.case__2()), distanceHolder, sizeHolder).byte__3();
        float cameraDistance = distanceHolder[0];
        // computeBevelMatrix has put a new size object into sizeHolder[0]. This call, between that
        // slot and the local viewportSize, runs before viewportSize is read for the raster size
        // and the draw position.
        sizeHolder[0].do__7(viewportSize);
        // The eye sits on the z axis at the computed distance, looking at the origin with y up.
        com.aspose.slides.internal.db.i eye = new com.aspose.slides.internal.db.i(0.0F, 0.0F, cameraDistance);
        com.aspose.slides.internal.db.i target = new com.aspose.slides.internal.db.i(0.0F);
        float defaultScale = 1.0F;
        com.aspose.slides.internal.db.double_ view = com.aspose.slides.internal.db.double_.do__8(eye, target,
                new com.aspose.slides.internal.db.i(0.0F, 1.0F, 0.0F)).byte__3();
        com.aspose.slides.internal.di.byte_ shapeTransform = new com.aspose.slides.internal.di.byte_();
        // Rotation pivots on the shape's center. Example: a shape at (100, 50) sized 200 by 80
        // pivots on (200, 90).
        shapeTransform.do__11(shape.getRotation(),
                new com.aspose.slides.internal.fn.class_(shape.getX() + shape.getWidth() / 2.0F,
                shape.getY() + shape.getHeight() / 2.0F));
        com.aspose.slides.internal.db.finally_ camera = new com.aspose.slides.internal.db.finally_();
        // The camera takes the rotation, the offset combined with the view, and the projection.
        // Each matrix passes through byte__3 first.
        camera.for__4(rotation.byte__3());
        camera.do__6(com.aspose.slides.internal.db.double_.do__7(offsetMatrix, view).byte__3());
        camera.if__4(projection.byte__3());
        camera.do__5(1);
        com.aspose.slides.internal.db.while_ light = com.aspose.slides.internal.db.while_.byte__3();
        // Light values are fixed. The direction (1.5, -1, -2) passes through rotation.if__7, so it
        // turns with the same rotation as the elements.
        light.do__6(new com.aspose.slides.internal.db.i(0.3F, 0.3F, 0.3F));
        light.for__4(rotation.if__7(new com.aspose.slides.internal.db.i(1.5F, -1.0F, -2.0F).int__4().new__2())
                .new__2());
        light.int__4(new com.aspose.slides.internal.db.i(0.3F));
        light.do__5(5.0F);
        float scaleX = canvas.while__2() != null ? canvas.while__2().final__2().do__21()[0] : defaultScale;
        // Example: a 1000 by 500 viewport with renderScaleX 2 and canvas scale 1 gives a 2000 by
        // 1000 raster. Both dimensions use the x scale.
        float renderScale = renderScaleX * scaleX;
        int width = com.aspose.slides.internal.mb.for_.int__3(viewportSize.do__5() * renderScale, 13);
        int height = com.aspose.slides.internal.mb.for_.int__3(viewportSize.if__4() * renderScale, 13);
        // The flag is true exactly for rigs 2 to 5, the rigs whose shaders take the two extra
        // float values.
        com.aspose.slides.internal.db.extends_ rasterizer = new com.aspose.slides.internal.db.extends_(width, height,
                lightRig == 2 || lightRig == 3 || lightRig == 4 || lightRig == 5);
        rasterizer.do__5(0L);
        List.Enumerator<RenderElement> enumerator = elements.iterator();
        com.aspose.slides.internal.db.package_ frontShader = null;
        com.aspose.slides.internal.db.package_ backShader = null;
        try {
            while (enumerator.hasNext()) {
                RenderElement element = enumerator.next();
                com.aspose.slides.internal.db.package_[] frontHolder = {frontShader};
                com.aspose.slides.internal.db.package_[] backHolder = {backShader};
                // Shaders are rebuilt for each element because each carries its own textures. The
                // holders start with the previous shaders, which createShaders overwrites.
                createShaders(element, lightRig, camera, light, frontHolder, backHolder);
                frontShader = frontHolder[0];
                backShader = backHolder[0];
                rasterizer.do__6(element.getModel(), frontShader, backShader);
            }
        } finally {
            // The finally block disposes the enumerator only when it implements IDisposable, even
            // if a draw throws.
            if (com.aspose.slides.internal.mb.for_.do__19(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
        // copy the rasterized pixels into a bitmap and draw it centered on the shape
        com.aspose.slides.internal.fn.do_ bitmap = new com.aspose.slides.internal.fn.do_(width, height);
        com.aspose.slides.internal.fp.do_ bitmapData = bitmap.do__32(new com.aspose.slides.internal.fn.const_(0, 0,
                bitmap.catch__2(), bitmap.byte__3()), 2, 2498570);
        // The copy length is ae.do__12 of the locked stride times the bitmap height.
        int byteCount = com.aspose.slides.ms.System.ae.do__12(bitmapData.new__2()) * bitmap.byte__3();
        com.aspose.slides.internal.f2.do_.do__13(rasterizer.do__7(), 0, bitmapData.int__3(), byteCount);
        bitmap.do__37(bitmapData);
        // The shape rotation is set first. The bitmap is then drawn at viewport size rather than
        // raster size, so the extra resolution folds back into canvas units. Its corner sits at
        // center minus half the viewport.
        canvas.for__4(shapeTransform);
        canvas.do__28(bitmap, com.aspose.slides.internal.mb.for_.int__3(center.do__6() - viewportSize.do__5() / 2.0F, 13),
                com.aspose.slides.internal.mb.for_.int__3(center.if__6() - viewportSize.if__4() / 2.0F, 13),
                viewportSize.do__5(), viewportSize.if__4());
        canvas.catch__2();
    }

    /**
     * The getters return the stored arrays themselves, so callers share them with the bevelPairs
     * table.
     */
    public static class BevelPair {
        private com.aspose.slides.internal.db.g[] points;
        private boolean[] flags;

        public BevelPair(com.aspose.slides.internal.db.g[] points, boolean[] flags) {
            setPoints(points);
            setFlags(flags);
        }

        private void setPoints(com.aspose.slides.internal.db.g[] points) {
            this.points = points;
        }

        private void setFlags(boolean[] flags) {
            this.flags = flags;
        }

        public final boolean[] getFlags() {
            return flags;
        }

        public final com.aspose.slides.internal.db.g[] getPoints() {
            return points;
        }
    }

    /**
     * renderElements reads only the model from each element, and createShaders only the two
     * textures. The other fields are stored values with no logic attached.
     */
    public static class RenderElement {
        private com.aspose.slides.internal.db.native_ model;
        private int meshTypeMask;
        private boolean removePathErrors;
        private int normalSmoothingMode;
        private List<com.aspose.slides.internal.fo.case_> processedPaths;
        /**
         * texture1 feeds the front shader. texture2 feeds the back shader for every rig except 1,
         * which never reads it.
         */
        private com.aspose.slides.internal.fn.do_ texture1;
        private com.aspose.slides.internal.fn.do_ texture2;

        /**
         * Protected, so only subclasses and code in the same package create instances. Every field
         * keeps its default until a setter runs.
         */
        protected RenderElement() {}

        public final int getMeshTypeMask() {
            return meshTypeMask;
        }

        public final com.aspose.slides.internal.db.native_ getModel() {
            return model;
        }

        public final int getNormalSmoothingMode() {
            return normalSmoothingMode;
        }

        public final List<com.aspose.slides.internal.fo.case_> getProcessedPaths() {
            return processedPaths;
        }

        public final boolean getRemovePathErrors() {
            return removePathErrors;
        }

        public final com.aspose.slides.internal.fn.do_ getTexture1() {
            return texture1;
        }

        public final com.aspose.slides.internal.fn.do_ getTexture2() {
            return texture2;
        }

        public final void setMeshTypeMask(int meshTypeMask) {
            this.meshTypeMask = meshTypeMask;
        }

        public final void setModel(com.aspose.slides.internal.db.native_ model) {
            this.model = model;
        }

        public final void setNormalSmoothingMode(int normalSmoothingMode) {
            this.normalSmoothingMode = normalSmoothingMode;
        }

        public final void setProcessedPaths(List<com.aspose.slides.internal.fo.case_> processedPaths) {
            this.processedPaths = processedPaths;
        }

        public final void setRemovePathErrors(boolean removePathErrors) {
            this.removePathErrors = removePathErrors;
        }

        public final void setTexture1(com.aspose.slides.internal.fn.do_ texture1) {
            this.texture1 = texture1;
        }

        public final void setTexture2(com.aspose.slides.internal.fn.do_ texture2) {
            this.texture2 = texture2;
        }
    }

    /**
     * Filled by buildShape3DSettings. getLightRigIndex reads its material value to choose a light
     * rig.
     */
    public static class Shape3DBaseSettings {
        private float extrusionH;
        private float z;
        private int materialPresetType;
        private IShapeBevel frontBevel;
        private IShapeBevel backBevel;
        /**
         * Starts as an empty d_2, so a shape without an extrusion color still has a value here.
         * The getter and the setter both pass through for__3.
         */
        private com.aspose.slides.ms.System.d_2<com.aspose.slides.internal.fn.new_> extrusionColor = new com.aspose.slides.ms.System.d_2<>();

        protected Shape3DBaseSettings() {}

        public final IShapeBevel getBackBevel() {
            return backBevel;
        }

        public final com.aspose.slides.ms.System.d_2<com.aspose.slides.internal.fn.new_> getExtrusionColor() {
            return extrusionColor.for__3();
        }

        public final float getExtrusionH() {
            return extrusionH;
        }

        public final IShapeBevel getFrontBevel() {
            return frontBevel;
        }

        public final int getMaterialPresetType() {
            return materialPresetType;
        }

        public final float getZ() {
            return z;
        }

        public final void setBackBevel(IShapeBevel backBevel) {
            this.backBevel = backBevel;
        }

        public final void setExtrusionColor(com.aspose.slides.ms.System.d_2<com.aspose.slides.internal.fn.new_> color) {
            extrusionColor = color.for__3();
        }

        public final void setExtrusionH(float extrusionH) {
            this.extrusionH = extrusionH;
        }

        public final void setFrontBevel(IShapeBevel frontBevel) {
            this.frontBevel = frontBevel;
        }

        public final void setMaterialPresetType(int materialPresetType) {
            this.materialPresetType = materialPresetType;
        }

        public final void setZ(float z) {
            this.z = z;
        }
    }

    /**
     * Filled by buildCameraSettings. The rotation array is stored as given and returned as is.
     */
    public static class CameraBaseSettings {
        private float[] rotation;
        private int presetType;
        private float fov;

        protected CameraBaseSettings() {}

        public final float getFov() {
            return fov;
        }

        public final int getPresetType() {
            return presetType;
        }

        public final float[] getRotation() {
            return rotation;
        }

        public final void setFov(float fov) {
            this.fov = fov;
        }

        public final void setPresetType(int presetType) {
            this.presetType = presetType;
        }

        public final void setRotation(float[] rotation) {
            this.rotation = rotation;
        }
    }
}
