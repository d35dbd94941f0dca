/*
 * Converts group shapes between the slide object model and binary shape records. On export, a
 * group's frame becomes group bounds in EMUs, an optional rotation entry, shape flags and one
 * anchor record, with the shared export, write and finish steps run in a fixed order around them.
 * On import, shape properties and attributes are read and some placeholders are dropped. Group
 * members are then read, and transforms are applied to the collected groups.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.MathUtil;

public class ShapeFrameHelper extends ShapeConverterBase {
    /**
     * The group comes from the target object when that is a GroupShape, otherwise from getShape;
     * every written value is then taken from that group and stored into the container returned by
     * getShapeContainer.
     */
    public static void applyShapeTransform(SlideTimingCollection timing) {
        GroupShape rect = com.aspose.slides.internal.runtime.TypeHelper.asType(timing.getTargetObject(), GroupShape.class);
        if (rect == null)
            rect = (GroupShape) timing.getShape();

        com.aspose.slides.internal.binaryrecords.AudioShapeInfo audioInfoAtom = timing.getShapeContainer();
        com.aspose.slides.internal.binaryrecords.GroupShapeRecord rectangle = audioInfoAtom.getGroupShapeRecord();
        // Points are stored as EMUs (12700 per point)
        rectangle.setLeft(com.aspose.slides.internal.runtime.TypeHelper.toInt32(MathUtil.roundHalfEven((double) rect.getFrameData().getGroupLeft() * 12700.0), 14));
        rectangle.setTop(com.aspose.slides.internal.runtime.TypeHelper.toInt32(MathUtil.roundHalfEven((double) rect.getFrameData().getGroupTop() * 12700.0), 14));
        rectangle.setRight(com.aspose.slides.internal.runtime.TypeHelper.toInt32(MathUtil.roundHalfEven((double) rect.getFrameData().getGroupRight() * 12700.0), 14));
        rectangle.setBottom(com.aspose.slides.internal.runtime.TypeHelper.toInt32(MathUtil.roundHalfEven((double) rect.getFrameData().getGroupBottom() * 12700.0), 14));

        com.aspose.slides.internal.binaryrecords.ShapeOptionsRecord animationGeometryAtom = audioInfoAtom.getOptions();
        float flAngle = rect.getFrameData().getRotation();
        // Rotations within 1e-6 of zero add no property entry, so an unrotated group carries no
        // rotation value at all.
        if (MathUtil.abs(flAngle) > 1.0E-06) {
            // Angle normalized to [-180, 180) and stored as 16.16 fixed point in an unsigned 32-bit value
            com.aspose.slides.internal.binaryrecords.ShapePropertyEntry rotationAtom = new com.aspose.slides.internal.binaryrecords.ShapePropertyEntry(4, false,
                    (((com.aspose.slides.internal.runtime.TypeHelper.toUInt32(Float.valueOf(180.0f + flAngle), 13) & 0xffffffffL)
                    % 360L & 0xffffffffL) - 180L & 0xffffffffL) << 16 & 0xffffffffL);
            // For example, angle 200 gives 380 % 360 = 20, minus 180 = -160, kept as its 32-bit
            // two's-complement pattern and shifted left 16. Angle 30 gives 210 - 180 = 30, stored
            // as 30 * 65536 = 1966080. The masks drop bits shifted past 32.
            animationGeometryAtom.getProperties().addEntry(rotationAtom);
        }

        // Properties, then extras, then the record write run before the flags and anchor are
        // filled in, and ShapeRecordFinisher runs last.
        ShapeConverterBase.exportProperties(timing);
        ShapeConverterBase.exportExtras(timing);
        ShapeRecordWriter.write(timing);
        com.aspose.slides.internal.binaryrecords.ShapeFlagsRecord animationInfoAtom = audioInfoAtom.getShapeFlags();
        animationInfoAtom.setGroup(true);
        // Only a group that is not top level and is itself grouped is marked as a child, and that
        // flag alone picks the anchor kind below.
        animationInfoAtom.setChild(timing.isTopLevel() == false && rect.isGrouped());

        com.aspose.slides.internal.binaryrecords.RecordBase geometryRecord;
        if (animationInfoAtom.isChild()) {
            double left, top, width, height;
            // A rotation near 90 or 270 degrees swaps the stored width and height and the flips
            if ((flAngle >= 45 && flAngle < 135) || (flAngle >= 225 && flAngle < 315)) {
                // With x 100, width 200, height 100 and angle 90, left = (100 - (100 - 200) / 2) *
                // 12700 = 150 * 12700, with width 100 * 12700 and height 200 * 12700, so the box
                // keeps its centre while its sides swap. The test uses the raw angle, so only
                // values from 45 up to 135 or from 225 up to 315 take this branch.
                left = (rect.getFrameData().getX() - (rect.getFrameData().getHeight() - rect.getFrameData().getWidth()) / 2.0) * 12700.0;
                top = (rect.getFrameData().getY() - (rect.getFrameData().getWidth() - rect.getFrameData().getHeight()) / 2.0) * 12700.0;
                width = rect.getFrameData().getHeight() * 12700.0;
                height = rect.getFrameData().getWidth() * 12700.0;
                audioInfoAtom.getShapeFlags().setFlipH(rect.getFrameData().getFlipV() == 1);
                audioInfoAtom.getShapeFlags().setFlipV(rect.getFrameData().getFlipH() == 1);
            } else {
                left = rect.getFrameData().getX() * 12700.0;
                top = rect.getFrameData().getY() * 12700.0;
                width = rect.getFrameData().getWidth() * 12700.0;
                height = rect.getFrameData().getHeight() * 12700.0;
                audioInfoAtom.getShapeFlags().setFlipH(rect.getFrameData().getFlipH() == 1);
                audioInfoAtom.getShapeFlags().setFlipV(rect.getFrameData().getFlipV() == 1);
            }

            // Child anchors hold bounds in EMUs taken from the frame data.
            com.aspose.slides.internal.binaryrecords.ChildAnchorRecord geometryAtom = new com.aspose.slides.internal.binaryrecords.ChildAnchorRecord();
            geometryRecord = geometryAtom;

            // Values are passed as left, top, width, height, each rounded half-to-even before
            // conversion to int.
            geometryAtom.setChildBounds(new com.aspose.slides.internal.drawing.Rectangle(
                    com.aspose.slides.internal.runtime.TypeHelper.toInt32(Double.valueOf(MathUtil.roundHalfEven(left)), 14),
                    com.aspose.slides.internal.runtime.TypeHelper.toInt32(Double.valueOf(MathUtil.roundHalfEven(top)), 14),
                    com.aspose.slides.internal.runtime.TypeHelper.toInt32(Double.valueOf(MathUtil.roundHalfEven(width)), 14),
                    com.aspose.slides.internal.runtime.TypeHelper.toInt32(Double.valueOf(MathUtil.roundHalfEven(height)), 14)));
        } else {
            double left, top, width, height;
            // Points are stored as master units (8 per point)
            if ((flAngle >= 45 && flAngle < 135) || (flAngle >= 225 && flAngle < 315)) {
                // Client anchors scale the group's own X, Y, width and height by 8 instead of
                // reading the frame data. For example, x 10, width 20, height 10 gives left (10 -
                // (10 - 20) / 2) * 8 = 120.
                left = (rect.getX() - (rect.getHeight() - rect.getWidth()) / 2) * 8;
                top = (rect.getY() - (rect.getWidth() - rect.getHeight()) / 2) * 8;
                width = rect.getHeight() * 8;
                height = rect.getWidth() * 8;
                audioInfoAtom.getShapeFlags().setFlipH(rect.getFrameData().getFlipV() == 1);
                audioInfoAtom.getShapeFlags().setFlipV(rect.getFrameData().getFlipH() == 1);
            } else {
                left = rect.getX() * 8;
                top = rect.getY() * 8;
                width = rect.getWidth() * 8;
                height = rect.getHeight() * 8;
                audioInfoAtom.getShapeFlags().setFlipH(rect.getFrameData().getFlipH() == 1);
                audioInfoAtom.getShapeFlags().setFlipV(rect.getFrameData().getFlipV() == 1);
            }

            com.aspose.slides.internal.binaryrecords.ClientAnchorRecord geometryAtom = new com.aspose.slides.internal.binaryrecords.ClientAnchorRecord();
            geometryRecord = geometryAtom;

            geometryAtom.setClientBounds(new com.aspose.slides.internal.drawing.Rectangle(
                    com.aspose.slides.internal.runtime.TypeHelper.toInt32(Double.valueOf(MathUtil.roundHalfEven(left)), 14),
                    com.aspose.slides.internal.runtime.TypeHelper.toInt32(Double.valueOf(MathUtil.roundHalfEven(top)), 14),
                    com.aspose.slides.internal.runtime.TypeHelper.toInt32(Double.valueOf(MathUtil.roundHalfEven(width)), 14),
                    com.aspose.slides.internal.runtime.TypeHelper.toInt32(Double.valueOf(MathUtil.roundHalfEven(height)), 14)));
        }
        audioInfoAtom.setAnchor(geometryRecord);
        ShapeRecordFinisher.finish(timing);
    }

    /**
     * The shared property import runs first, then the attribute reader. The placeholder is then
     * cleared when its type is 8 with index -1, or its type is 4, 5 or 6. The context's data must
     * be ShapeData or the cast fails.
     */
    static void readShapeProperties(ShapeImportContext shapeRecord) {
        Shape shape = ((ShapeData) shapeRecord.getData()).getShape();
        ShapeConverterBase.importProperties(shapeRecord);
        ShapeAttributesReader.readAttributes(shapeRecord);

        if (shape.getPlaceholder() != null) {
            // A type-8 placeholder with any index other than -1 is kept.
            if ((shape.getPlaceholder().getType() == 8 && (int) shape.getPlaceholder().getIndex() == -1)
                    || shape.getPlaceholder().getType() == 4 || shape.getPlaceholder().getType() == 5
                    || shape.getPlaceholder().getType() == 6)
                shape.removePlaceholder();
        }
    }

    /**
     * The first pass walks every shape, and the second applies transforms only to the groups the
     * first pass collected.
     */
    static void regroupShapes(SlideImportContext container) {
        List groupedItemsList = new List();
        IGenericEnumerator<ShapeImportContext> atomIter = container.getShapes().iterator();
        try {
            while (atomIter.hasNext()) {
                ShapeImportContext shapeAtom = atomIter.next();
                // This runs before the group-member check, so shapes that are not members also get
                // the presentation link.
                shapeAtom.getRecord().getOwnerLink().setPresentation(container.getDeserializer().getPresentation());

                if (shapeAtom.isGroupMember() == false) {
                    continue;
                }
                GroupMemberReader.readMember(shapeAtom);
                ShapeDataBase grpSp = com.aspose.slides.internal.runtime.TypeHelper.asType(shapeAtom.getData(), ShapeData.class);
                // Only ShapeData with a parent group and import mode 1 is collected. Inserting at
                // index 0 reverses the order, so the last matching shape is transformed first.
                if (grpSp != null && grpSp.getParentGroup() != null && shapeAtom.getImportMode() == 1) {
                    groupedItemsList.insertItem(0, shapeAtom);
                }
            }
        } finally {
            // Disposal happens even when reading a member throws, but only for an enumerator that
            // implements IDisposable.
            if (com.aspose.slides.internal.runtime.TypeHelper.isType(atomIter, IDisposable.class)) {
                atomIter.dispose();
            }
        }

        List.Enumerator groupIter = groupedItemsList.iterator();
        try {
            while (groupIter.hasNext()) {
                ShapeImportContext shapeAtom = (ShapeImportContext) groupIter.next();
                // The check runs once per collected shape, so an interruption stops between
                // transforms and leaves groups handled earlier already transformed.
                container.getDeserializer().getInterruptionToken().throwIfInterruptionRequested();

                Object grp = shapeAtom.getData().getSlideObject();
                GroupShape groupedCollection = com.aspose.slides.internal.runtime.TypeHelper.asType(grp, GroupShape.class);
                // A collected shape whose slide object is not a GroupShape is skipped without a
                // transform.
                if (groupedCollection == null) {
                    continue;
                }
                groupedCollection.applyTransform(TransformConverter.convert(shapeAtom.getTransformData()));
            }
        } finally {
            if (com.aspose.slides.internal.runtime.TypeHelper.isType(groupIter, IDisposable.class)) {
                groupIter.dispose();
            }
        }
    }
}
