/*
 * Builds an AutoShape from a binary shape record. loadAutoShape reuses or creates the shape on the
 * holder and loads common properties. It then resolves geometry: a mapped preset type, custom
 * geometry built from the record, or a preset from the record's own type. Next it loads fill,
 * line, effect and, unless suppressed, 3D formats. When the geometry has adjust values, it fills
 * them from defaults and the record's property table, and for mapped type 89 it also recomputes
 * the frame. It ends with finalizeAutoShape and a cached-state refresh.
 */
package com.aspose.slides;

import com.aspose.slides.internal.binaryrecords.AudioShapeInfo;
import com.aspose.slides.internal.drawing.ShapeProperty;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.StringUtil;

public class AutoShapeHelper extends ShapeLoaderBase {
    /**
     * Does nothing unless the holder's component is an AutoShape; otherwise the text frame is
     * applied through the accessor before that same accessor's apply is called.
     */
    static void finalizeAutoShape(BackgroundHolderBase backgroundHolderBase) {
        if (TypeHelper.castOrNull(backgroundHolderBase.getComponent(), AutoShape.class) == null) {
            return;
        }

        TextBodyConverter.applyTextFrame(backgroundHolderBase.getComponentAccessor());
        backgroundHolderBase.getComponentAccessor().apply();
    }

    static void loadAutoShape(final ShapeLoadContext ctx) {
        BackgroundHolderBase backgroundHolderBase = ctx.getHandler();
        AudioShapeInfo shapeStyle = TypeHelper.castOrNull(ctx.getData(), AudioShapeInfo.class);
        AutoShape managedShape = TypeHelper.castOrNull(backgroundHolderBase.getComponent(), AutoShape.class);
        // A component already on the holder is reused; otherwise a new shape is created in the
        // context's shape collection and attached, so every later step works on the holder's
        // shape.
        if (managedShape == null) {
            managedShape = ctx.getShapes().createAutoShape();
            backgroundHolderBase.setComponent(managedShape);
        }
        ShapeLoaderBase.loadCommonProperties(ctx);
        int shapeType = GeometryHelper.mapShapeType(shapeStyle.getShapeRecord().getShapeType());
        // A mapped type of 0 sends the raw record type down the custom or preset geometry path.
        if (shapeType == 0) {
            if ((shapeStyle.getShapeRecord().getShapeType() == 0) || (shapeStyle.getShapeRecord().getShapeType() == 100)) {
                // Record types 0 and 100 build custom geometry from the record. If none results,
                // the component and its id entry are removed and loading stops before any format
                // is read.
                new CustomGeometryBuilder(managedShape.getGeometryData(), shapeStyle);
                if (managedShape.getGeometryData().getCustomGeometry() == null) {
                    backgroundHolderBase.removeComponent();
                    backgroundHolderBase.getParentContainer().getShapesById()
                            .removeItemByKey(ctx.getShapeId());
                    return;
                }
            } else {
                // Other unmapped record types get preset geometry from an implementation chosen by
                // the record type.
                AutoShapeImp imp = AutoShapeImp.fromShapeType(shapeStyle.getShapeRecord().getShapeType());
                ShapeLoaderBase.applyPresetGeometry(managedShape.getGeometryData(), imp, shapeStyle);
            }
        } else if (shapeStyle.getShapeRecord().isShapeTypeSet()) {
            // A mapped type is written only when the record marks its type as set; otherwise the
            // geometry keeps its current type.
            managedShape.getGeometryData().setShapeType(shapeType);
        }

        FillLoader.load(managedShape.getFillFormat(), backgroundHolderBase);
        IShapeFrame frame = managedShape.getFrame();
        // Line defaults depend on the shape type, so geometry has to be resolved before this call.
        LineLoader.load(managedShape.getLineFormat(), GeometryHelper.getLineDefaults(managedShape.getShapeType()), false,
                backgroundHolderBase);
        EffectLoader.load(managedShape.getEffectFormat(), backgroundHolderBase);
        if (!backgroundHolderBase.getComponentAccessor().suppressesThreeD()) {
            ThreeDLoader.load(managedShape.getThreeDFormat(), false, backgroundHolderBase);
        }

        if (managedShape.getGeometryData().getAdjustValues() != null) {
            AutoShapeImpBase impl = AutoShapeImp.fromShapeType(shapeStyle.getShapeRecord().getShapeType());
            int[] adjustments;
            // Example: with 2 adjust values and 3 defaults, the array has length 3 and holds the
            // defaults. With no defaults, it is zero-filled to the adjust-value count.
            if ((impl != null) && (impl.getDefaultAdjustments() != null)) {
                adjustments = new int[MathUtil.max(managedShape.getGeometryData().getAdjustValues().length, impl.getDefaultAdjustments().length)];
                ArrayBase.copyRange(ArrayBase.wrapArray(impl.getDefaultAdjustments()), ArrayBase.wrapArray(adjustments),
                        impl.getDefaultAdjustments().length);
            } else {
                adjustments = new int[managedShape.getGeometryData().getAdjustValues().length];
            }

            // Stored adjustment values start at property id 327.
            for (int i = 0; i < adjustments.length; i += 1) {
                ShapeProperty plc;
                // For slot 1 the property read is 328. A missing table or property leaves the
                // default or 0 in that slot, and a stored value is cast to int.
                if (shapeStyle.getPropertyTable() != null) {
                    plc = TypeHelper.castOrNull(shapeStyle.getPropertyTable().getProperties().get(i + 327), ShapeProperty.class);
                } else {
                    plc = null;
                }

                if (plc != null) {
                    adjustments[i] = (int) plc.getValue();
                }
            }

            // Every adjust value is replaced by a fresh guide named adj0, adj1, and so on, set to
            // 0. Only then are they passed to computeAdjustments with the guides, the collected
            // values and the frame size.
            for (int i = 0; i < managedShape.getGeometryData().getAdjustValues().length; i += 1) {
                managedShape.getGeometryData().getAdjustValues()[i] = new GuideAdjustment(
                        StringUtil.concat("adj", Int32Helper.toString(i)), 0L);
            }

            GeometryHelper.computeAdjustments(managedShape.getGeometryData().getAdjustValues(), managedShape.getGeometryData().getGuides(), adjustments, frame.getWidth(),
                    frame.getHeight());
            if (shapeType == 89) {
                // Rescale the frame from the bounds of the angular range given by the first two adjustments.
                double newLeft;
                double newTop;
                double oldLeft;
                double oldTop;
                double oldRight;
                double oldBottom;
                // Both angles are reduced modulo 360 and converted to radians.
                double astart = managedShape.getGeometryData().getAdjustValues()[0].getAngle() % 360.0F;
                double aend = managedShape.getGeometryData().getAdjustValues()[1].getAngle() % 360.0F;
                double rstart = (astart / 180.0d) * 3.141592653589793d;
                double rend = (aend / 180.0d) * 3.141592653589793d;

                // Each point lies on a circle of radius 0.5 centred at (0.5, 0.5) in a unit box.
                // Angle 0 gives (1, 0.5) and angle 90 gives (0.5, 1).
                oldLeft = (((MathUtil.cos(rstart) / 2.0d) + 0.5d));
                oldTop = (((MathUtil.sin(rstart) / 2.0d) + 0.5d));
                oldRight = (((MathUtil.cos(rend) / 2.0d) + 0.5d));
                oldBottom = (((MathUtil.sin(rend) / 2.0d) + 0.5d));
                // The endpoints are sorted into a min and max corner, and the clamps below keep
                // the centre 0.5 inside the box.
                newLeft = (MathUtil.min(oldLeft, oldRight));
                newTop = (MathUtil.min(oldTop, oldBottom));
                oldRight = (MathUtil.max(oldLeft, oldRight));
                oldBottom = (MathUtil.max(oldTop, oldBottom));
                oldLeft = newLeft;
                oldTop = newTop;
                if (oldLeft > 0.5d) {
                    oldLeft = 0.5d;
                }

                if (oldRight < 0.5d) {
                    oldRight = 0.5d;
                }

                if (oldTop > 0.5d) {
                    oldTop = 0.5d;
                }

                if (oldBottom < 0.5d) {
                    oldBottom = 0.5d;
                }

                // A range that wraps past 0 gets 360 added to its end. From then on, crossing 0,
                // 90, 180 or 270 stretches the right, bottom, left or top edge to the box border.
                if (astart > aend) {
                    aend += 360.0d;
                }

                if (aend > 360.0d) {
                    oldRight = 1.0d;
                }

                if (((astart < 90.0d) && (aend > 90.0d)) || (aend > 450.0d)) {
                    oldBottom = 1.0d;
                }

                if (((astart < 180.0d) && (aend > 180.0d)) || (aend > 540.0d)) {
                    oldLeft = 0.0d;
                }

                if (((astart < 270.0d) && (aend > 270.0d)) || (aend > 630.0d)) {
                    oldTop = 0.0d;
                }

                // Example: astart 0 and aend 90 give the box x 0.5..1. With frame width 100 and x
                // 10, scalex is 200 and offsetx is 10 - 0.5*200 = -90.
                double scalex = frame.getWidth() / (oldRight - oldLeft);
                double scaley = frame.getHeight() / (oldBottom - oldTop);
                double offsetx = frame.getX() - (oldLeft * scalex);
                double offsety = frame.getY() - (oldTop * scaley);
                managedShape.setFrame(new ShapeFrame(offsetx, offsety, scalex, scaley, frame.getFlipH(),
                        frame.getFlipV(), frame.getRotation()));
            }
        }

        // Runs after every format and the frame are set, so the cached-state refresh sees the
        // final shape.
        finalizeAutoShape(backgroundHolderBase);
        managedShape.refreshCachedState();
    }
}
