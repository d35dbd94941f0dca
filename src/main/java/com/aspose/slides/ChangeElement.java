/*
 * Renders a shape as a 3D extruded model through renderExtrudedShape. For each non-empty path
 * element it resolves fill and stroke into up to two texture bitmaps. It clones the path under a
 * flip transform and, for stroke-only elements, widens it through the stroke transform. Each kept
 * element becomes a PathMeshCollection sharing one elevation, extrusion height, bevel cap pair and
 * model offset, and its view-space bounds are folded into one running extent. When glow, outer
 * shadow or reflection is set, a flat textured element is added behind the extrusion, and
 * everything then goes to renderElements with the lighting scheme and camera orientation.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.geometry.EndpointPair;
import com.aspose.slides.internal.geometry.GeometryUtil;
import com.aspose.slides.internal.geometry.Matrix4;
import com.aspose.slides.internal.geometry.PathMeshCollection;
import com.aspose.slides.internal.geometry.TriangleMesher;
import com.aspose.slides.internal.geometry.Vector2;
import com.aspose.slides.internal.geometry.Vector3;
import com.aspose.slides.internal.di.TextureMatrix;
import com.aspose.slides.internal.fn.ColorValue;
import com.aspose.slides.internal.fn.GeometryMath;
import com.aspose.slides.internal.fn.StrokeTransform;
import com.aspose.slides.internal.fn.TextureBitmap;
import com.aspose.slides.internal.fo.GeometryPath;
import com.aspose.slides.internal.fo.PathMatrix;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.Nullable;

public class ChangeElement extends BaseRenderer {

    /**
     * Bevels narrower or shorter than 1 are dropped before meshing; e.g. a front bevel 0.5 wide
     * and 6 high is cleared.
     */
    private static final Vector2 minBevelSize = new Vector2(1.0f, 1.0f);
    /**
     * Shapes lose both bevels only when both width and height are under 8, so a 6×20 shape keeps
     * its bevels, subject to the 1×1 minimum.
     */
    private static final Vector2 shapeSizeThreshold = new Vector2(8.0f, 8.0f);

    public ChangeElement(float dpiScale) {
        super(dpiScale, 100.0f);
    }

    /**
     * Returns false only when there are no path elements, no camera settings, or buildPresetParams
     * yields no orientation. Past those checks it returns true even if every element is skipped
     * and nothing is drawn. Bevel pruning writes null into the settings object returned by
     * getShape3DSettings, and the stroke transform returned by getTransform is modified in place
     * by setMode.
     */
    public final boolean renderExtrudedShape(TextRenderer textRenderer, RenderContext2 ctx, GeometryShape shape,
                                             ShapeElement[] path, ShapeFrame frame,
                                             IFillParamSource paramSource, Shape[] fillContext) {
        if (path.length == 0) {
            return false;
        }
        CameraBaseSettings cameraSettings = getCameraSettings(shape);
        if (cameraSettings == null) {
            return false;
        }
        final Shape3DBaseSettings shape3dSettings = getShape3DSettings(shape);
        boolean skipBevels = true;
        if (shape3dSettings != null) {
            // Small shapes and tiny bevels are rendered without bevels.
            if (shape.getWidth() < shapeSizeThreshold.getX() && shape.getHeight() < shapeSizeThreshold.getY()) {
                shape3dSettings.setFrontBevel(null);
                shape3dSettings.setBackBevel(null);
            } else {
                if ((shape3dSettings.getFrontBevel() != null) &&
                        (shape3dSettings.getFrontBevel().getWidth() < minBevelSize.getX() || shape3dSettings.getFrontBevel().getHeight() < minBevelSize.getY())) {
                    shape3dSettings.setFrontBevel(null);
                }
                if ((shape3dSettings.getBackBevel() != null) && (shape3dSettings.getBackBevel().getWidth() < minBevelSize.getX() || shape3dSettings.getBackBevel().getHeight() < minBevelSize.getY())) {
                    shape3dSettings.setBackBevel(null);
                }
            }
            // Only the front bevel decides the skip flag given to buildPresetParams; a shape with
            // just a back bevel still passes true.
            skipBevels = shape3dSettings.getFrontBevel() == null;
        }

        float[] orientation = buildPresetParams(
                cameraSettings.getPresetType(),
                cameraSettings.getRotation(),
                cameraSettings.getFov(),
                skipBevels
        );
        if (orientation == null) {
            return false;
        }
        // Without 3D settings the extrusion is flat: height and elevation are 0 and the extrusion
        // colour is an empty Nullable, so textures come from fill and stroke alone.
        final float height = (shape3dSettings != null) ? shape3dSettings.getExtrusionH() : 0.0f;
        final float elevation = (shape3dSettings != null) ? shape3dSettings.getZ() : 0.0f;
        Nullable extrudeColor = ((shape3dSettings != null) ?
                shape3dSettings.getExtrusionColor() : new Nullable<>()).duplicate();
        int lightingScheme = getLightRigIndex(shape3dSettings, false);
        // Highlighting is enabled only when no extrusion colour is set and the light rig index is
        // 2 or 3.
        boolean enableHighlight = Nullable.isNotEqual(extrudeColor, null) ? false :
                (lightingScheme == 2 || lightingScheme == 3);
        Matrix4 viewMatrix = buildRotationMatrix(orientation).copy();
        // One six-slot array is handed to every resolveFill call in the loop, so whatever the
        // resolver stores there carries across path elements.
        FillFormatHelper[] resolvedFill = new FillFormatHelper[6];
        // depthOffset keeps the value from the last stroke-only element that set it. It shifts the
        // model centre only when exactly one element survives, and it also sets the translation of
        // the effect plane.
        Vector2 depthOffset = new Vector2(0, 0);
        // depth starts at 1 and only grows, to the largest min(start, end) metric among widened
        // stroke paths; it is the depth passed to renderShapeBitmap for effects.
        float depth = 1.0f;
        PathMatrix flipTx;
        // Mirrors about the frame centre on flipped axes: with flipH set and centerX 50, x maps to
        // -x + 100, so 10 becomes 90 while 50 stays at 50.
        flipTx = new PathMatrix(frame.getFlipH() == 1 ?
                -1.0f :
                1.0f,
                0.0f,
                0.0f,
                frame.getFlipV() == 1 ?
                        -1.0f :
                        1.0f,
                frame.getFlipH() == 1 ?
                        frame.getCenterX() * 2.0f :
                        0.0f,
                frame.getFlipV() == 1 ?
                        frame.getCenterY() * 2.0f :
                        0.0f);
        List<RenderElement> elements = new List<RenderElement>();
        for (ShapeElement pathData : path) {
            if (pathData.path.getCount() == 0) {
                continue;
            }
            RenderElement current = new RenderElement();
            boolean hasPrimaryFault = false;
            FillFormatHelper fill;
            // A fill texture is built only with a nonzero fill source, a non-null resolveFill
            // result and a fill type other than 0 and -1. Type 1 becomes a blank bitmap of the
            // second fore colour; other types are rendered from the fill path.
            if (pathData.getFillSource() != 0 &&
                    (fill = shape.resolveFill(textRenderer, frame,
                            pathData.path, resolvedFill, pathData.getFillSource(), paramSource, fillContext, ctx)) != null &&
                    fill.getFillType() != 0 &&
                    fill.getFillType() != -1) {
                TextureBitmap primaryTx;
                if (fill.getFillType() != 1) {
                    primaryTx = renderPathBitmap(textRenderer, pathData.getFillPath(), fill);
                } else {
                    primaryTx = createBlankBitmap(fill.getForeColor2().unwrap());
                }
                current.setTexture1(primaryTx);
                // hasPrimaryFault marks that a fill texture was made; it adds mesh flag 2 and
                // keeps the element out of the stroke widening branch below.
                hasPrimaryFault = true;
            }
            // With an extrusion colour, texture2 is a blank bitmap of that colour; otherwise it
            // starts as the fill texture, which may be null.
            current.setTexture2(Nullable.isNotEqual(extrudeColor, null) ?
                    createBlankBitmap(((ColorValue) extrudeColor.getValue()).unwrap()) : current.getTexture1());
            FillFormat2 stroke = shape.resolveStroke(frame, textRenderer.getTextOptions(), pathData.path, fillContext, ctx);
            // The stroke is resolved for every element, but its texture is used only with a
            // nonzero stroke source, a line, and a line fill type other than 0 and -1.
            if (pathData.getStrokeSource() != 0 && stroke != null && stroke.hasLine()) {
                if (stroke.getLineFill() != null &&
                        stroke.getLineFill().getFillType() != 0 &&
                        stroke.getLineFill().getFillType() != -1) {
                    // With an extrusion colour set, the stroke only supplies texture1 when there
                    // is no fill texture, and texture2 keeps the extrusion colour.
                    if (Nullable.isNotEqual(extrudeColor, null)) {
                        if (current.getTexture1() == null) {
                            TextureBitmap secondaryTx;
                            if (stroke.getLineFill().getFillType() != 1) {
                                StrokeTransform strokeTx = stroke.getTransform();
                                strokeTx.setMode(0);
                                // The fill path is deep-cloned before the stroke transform is
                                // applied, so the element's own fill path is not altered.
                                GeometryPath shapePath = (GeometryPath) pathData.getFillPath().deepClone();
                                shapePath.applyTransform(strokeTx);
                                secondaryTx = renderPathBitmapWithTransform(textRenderer,
                                        shapePath, stroke.getLineFill(), flipTx);
                            } else {
                                secondaryTx = createBlankBitmap(stroke.getFillColor().unwrap());
                            }
                            current.setTexture1(secondaryTx);
                        }
                    } else {
                        // Without an extrusion colour, the stroke texture replaces texture2 and
                        // also fills texture1 when no fill texture was made.
                        TextureBitmap secondaryTx;
                        if (stroke.getLineFill().getFillType() != 1) {
                            StrokeTransform strokeTx = stroke.getTransform();
                            strokeTx.setMode(0);
                            GeometryPath shapePath = (GeometryPath) pathData.getFillPath().deepClone();
                            shapePath.applyTransform(strokeTx);
                            secondaryTx = renderPathBitmapWithTransform(textRenderer,
                                    shapePath, stroke.getLineFill(), flipTx);
                        } else {
                            secondaryTx = createBlankBitmap(stroke.getFillColor().unwrap());
                        }
                        current.setTexture2(secondaryTx);
                        if (current.getTexture1() == null) {
                            current.setTexture1(current.getTexture2());
                        }
                    }
                }
            }
            // Elements with neither texture are dropped, so a path with no usable fill, stroke or
            // extrusion colour adds nothing.
            if (current.getTexture1() == null && current.getTexture2() == null) {
                continue;
            }
            // The mesh uses a clone of the element path carrying the flip transform; the source
            // path keeps its own transform.
            GeometryPath clonedPath = (GeometryPath) pathData.path.deepClone();
            clonedPath.setTransform(flipTx);
            current.setProcessedPaths(new List<>());
            current.getProcessedPaths().addItem(clonedPath);
            // The mask starts at 4. A fill texture, or the stroke branch below, adds 2 to give 6;
            // otherwise it stays 4.
            int meshFlags = 4;
            if (hasPrimaryFault) {
                meshFlags |= 2;
            }
            current.setMeshTypeMask(meshFlags);
            current.setNormalSmoothingMode(0);
            // Stroke widening applies only to elements without a fill texture whose stroke has a
            // positive width, arrow scale or arrow offset.
            if (!hasPrimaryFault && stroke != null &&
                    (stroke.getLineWidth() > 0.0 || stroke.getArrowScale() > 0 || stroke.getArrowOffset() > 0)) {
                StrokeTransform strokeTx = stroke.getTransform();
                // The stroke transform's mode is forced to 0 only when the extrusion height is
                // nonzero.
                if (height != 0.0f) {
                    strokeTx.setMode(0);
                }
                // hasHighBitSet is checked before the stroke transform is applied. When it is
                // false, the widened path is split by splitPathByFlags into several processed
                // paths, all meshed into one model below.
                boolean hasSecondaryFault = hasHighBitSet(clonedPath);
                clonedPath.applyTransform(strokeTx);
                GeometryMath pathMetrics = clonedPath.getSpanData().getGeometry();
                // E.g. metrics with start 3 and end 5 give min 3, so depth becomes max(1, 3) = 3.
                depth = MathUtil.max(depth, MathUtil.min(pathMetrics.getStartValue(), pathMetrics.getEndValue()));
                current.setRemovePathErrors(true);
                current.setMeshTypeMask(current.getMeshTypeMask() | 2);
                current.setNormalSmoothingMode(1);
                Vector2 frameSize = new Vector2(frame.getWidth(), frame.getHeight());
                // depthOffset is the end-path offset minus the offset-path offset. Each comes from
                // computeOffsetVector with the arrow offset or arrow scale and the frame size.
                Vector2 endOffset = computeOffsetVector(stroke.getOffsetPath(),
                        stroke.getArrowScale(), frameSize.duplicate()).duplicate();
                Vector2.subtract(computeOffsetVector(stroke.getEndPath(),
                        stroke.getArrowOffset(), frameSize.duplicate()).duplicate(), endOffset).copyTo(depthOffset);
                if (!hasSecondaryFault) {
                    current.setProcessedPaths(splitPathByFlags(clonedPath));
                }
            }
            elements.addItem(current);
        }
        // With no kept elements nothing is rendered, yet the call still returns true.
        if (elements.size() == 0) {
            return true;
        }
        // Bounds start from half the frame size and the extrusion height, e.g. a 200×100 frame
        // with height 20 starts at (100, 50, 20), then take in each model's view-space extent.
        Vector3 boundsAcc = new Vector3(frame.getSize().getWidth() / 2.0f,
                frame.getSize().getHeight() / 2.0f, height);
        Vector2 modelOffset = new Vector2(frame.getCenterX(), frame.getCenterY());
        // Only a single element's depthOffset moves the model centre, with its sign inverted on
        // each flipped axis to follow the flip transform.
        if (elements.size() == 1) {
            if (frame.getFlipH() == 1) {
                depthOffset.setX(-depthOffset.getX());
            }
            if (frame.getFlipV() == 1) {
                depthOffset.setY(-depthOffset.getY());
            }
            Vector2.add(modelOffset, depthOffset).copyTo(modelOffset);
        }
        // A bevel mesher is built only when the bevel type is found in bevelPairs; an unknown type
        // leaves that side without a bevel.
        TriangleMesher frontBevelMesher = null;
        if (shape3dSettings != null && shape3dSettings.getFrontBevel() != null) {
            BevelPair[] bevelPairOut = {null};
            boolean hasBevel = bevelPairs.tryGetValue(shape3dSettings.getFrontBevel().getBevelType(),
                    bevelPairOut);
            BevelPair bevelPair = bevelPairOut[0];
            if (hasBevel) {
                frontBevelMesher = new TriangleMesher(
                        (float) shape3dSettings.getFrontBevel().getWidth(),
                        (float) shape3dSettings.getFrontBevel().getHeight(),
                        bevelPair.getPoints(),
                        bevelPair.getFlags()
                );
            }
        }
        TriangleMesher backBevelMesher = null;
        if (shape3dSettings != null && shape3dSettings.getBackBevel() != null) {
            BevelPair[] bevelPairOut = {null};
            boolean hasBevel = bevelPairs.tryGetValue(shape3dSettings.getBackBevel().getBevelType(),
                    bevelPairOut);
            BevelPair bevelPair = bevelPairOut[0];
            if (hasBevel) {
                backBevelMesher = new TriangleMesher(
                        (float) shape3dSettings.getBackBevel().getWidth(),
                        (float) shape3dSettings.getBackBevel().getHeight(),
                        bevelPair.getPoints(),
                        bevelPair.getFlags()
                );
            }
        }
        // Both caps share one EndpointPair, which stays null when neither bevel mesher exists.
        EndpointPair capPair = null;
        if (frontBevelMesher != null || backBevelMesher != null) {
            capPair = new EndpointPair(frontBevelMesher, backBevelMesher);
        }
        List.Enumerator<RenderElement> enumerator = elements.iterator();
        try {
            while (enumerator.hasNext()) {
                RenderElement item = enumerator.next();
                // The first processed path creates the model; later paths are added to the same
                // model through initialize with identical parameters, so a split stroke forms one
                // model.
                item.setModel(new PathMeshCollection(
                        (GeometryPath) item.getProcessedPaths().get_Item(0),
                        elevation,
                        height,
                        item.getMeshTypeMask(),
                        item.getNormalSmoothingMode(),
                        capPair,
                        enableHighlight,
                        item.getRemovePathErrors(),
                        new Nullable<Vector2>(modelOffset.duplicate())
                ));
                for (int pi = 1; pi < item.getProcessedPaths().size(); pi++) {
                    item.getModel().initialize(
                            (GeometryPath) item.getProcessedPaths().get_Item(pi),
                            elevation,
                            height,
                            item.getMeshTypeMask(),
                            item.getNormalSmoothingMode(),
                            capPair,
                            enableHighlight,
                            item.getRemovePathErrors(),
                            new Nullable<>(modelOffset.duplicate())
                    );
                }
                // Gradient colours from (0,0) to (1,1) are set only on models built from more than
                // one path.
                if (item.getProcessedPaths().size() > 1) {
                    item.getModel().setGradientColors(new Vector2(0.0f, 0.0f), new Vector2(1.0f, 1.0f));
                }
                Vector3 localMin = new Vector3();
                Vector3 localMax = new Vector3();
                Vector3[] localMinOut = new Vector3[]{localMin};
                Vector3[] localMaxOut = new Vector3[]{localMax};
                // computeBounds returns through one-slot arrays; the results are copied back
                // before the absolute value of each axis is folded into boundsAcc.
                item.getModel().computeBounds(viewMatrix.copy(), localMinOut, localMaxOut);
                localMinOut[0].copyTo(localMin);
                localMaxOut[0].copyTo(localMax);
                boundsAcc.setX(GeometryUtil.accumulate(boundsAcc.getX(),
                        MathUtil.abs(localMin.getX()),
                        MathUtil.abs(localMax.getX())));
                boundsAcc.setY(GeometryUtil.accumulate(boundsAcc.getY(),
                        MathUtil.abs(localMin.getY()),
                        MathUtil.abs(localMax.getY())));
                boundsAcc.setZ(GeometryUtil.accumulate(boundsAcc.getZ(),
                        MathUtil.abs(localMin.getZ()),
                        MathUtil.abs(localMax.getZ())));
            }
        } finally {
            // Disposal sits in finally so that an exception while meshing still releases the
            // enumerator.
            if (TypeHelper.isInstanceOf(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
        IEffectFormatEffectiveData effectData = shape.ensureEffectFormat().getEffective();
        if (effectData != null) {
            // An effect plane is added only when glow, outer shadow or reflection is set; other
            // effects add nothing here.
            if (effectData.getGlowEffect() != null ||
                    effectData.getOuterShadowEffect() != null ||
                    effectData.getReflectionEffect() != null) {
                GeometryMath pathMetrics = new GeometryMath();
                GeometryMath[] pathMetricsOut = new GeometryMath[]{pathMetrics};
                // The shape is rendered to one bitmap at the accumulated depth with the byte
                // argument 2, and that bitmap serves as both textures.
                TextureBitmap tx = renderShapeBitmap(textRenderer, ctx, shape, path, frame, paramSource, fillContext,
                        depth, (byte) 2, pathMetricsOut);
                pathMetricsOut[0].copyTo(pathMetrics);
                RenderElement current = new RenderElement();
                current.setTexture1(tx);
                current.setTexture2(tx);
                TextureMatrix shapeTx;
                // Mirrors the plane on flipped axes and translates it by twice depthOffset, with
                // the X term negated and the Y term not.
                shapeTx = new TextureMatrix(
                        frame.getFlipH() == 1 ?
                                -1.0f :
                                1.0f,
                        0.0f,
                        0.0f, frame.getFlipV() == 1 ?
                        -1.0f :
                        1.0f,
                        frame.getFlipH() == 1 ?
                                -depthOffset.getX() * 2.0f :
                                0.0f,
                        frame.getFlipV() == 1 ?
                                depthOffset.getY() * 2.0f :
                                0.0f);
                // The plane sits behind the extrusion and front bevel: elevation 0, height 20 and
                // bevel height 5 give z = -25.
                float overmastZ = elevation - height;
                if (shape3dSettings != null && shape3dSettings.getFrontBevel() != null) {
                    overmastZ -= (float) shape3dSettings.getFrontBevel().getHeight();
                }
                current.setModel(
                        createMeshWithTransform(
                                modelOffset.duplicate(),
                                overmastZ,
                                pathMetrics.copy(),
                                false, shapeTx
                        )
                );
                Vector3 localMin = new Vector3();
                Vector3 localMax = new Vector3();
                Vector3[] localMinOut = new Vector3[]{localMin};
                Vector3[] localMaxOut = new Vector3[]{localMax};
                current.getModel().computeBounds(viewMatrix.copy(), localMinOut, localMaxOut);
                localMinOut[0].copyTo(localMin);
                localMaxOut[0].copyTo(localMax);
                boundsAcc.setX(GeometryUtil.accumulate(boundsAcc.getX(),
                        MathUtil.abs(localMin.getX()),
                        MathUtil.abs(localMax.getX())));
                boundsAcc.setY(GeometryUtil.accumulate(boundsAcc.getY(),
                        MathUtil.abs(localMin.getY()),
                        MathUtil.abs(localMax.getY())));
                boundsAcc.setZ(GeometryUtil.accumulate(boundsAcc.getZ(),
                        MathUtil.abs(localMin.getZ()),
                        MathUtil.abs(localMax.getZ())));
                // The plane is added after the model loop, so its bounds are folded in here and it
                // is drawn with the other elements.
                elements.addItem(current);
            }
        }
        renderElements(textRenderer, shape, elements, viewMatrix.copy(), modelOffset.duplicate(),
                boundsAcc.duplicate(), lightingScheme, orientation);
        return true;
    }

}
