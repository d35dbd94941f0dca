/*
 * Builds the binary shape container for a slide background. prepareContainer asks the parent
 * node's main sequence for a new shape container and marks it added and initialized. It then sets
 * the container's shape record so the shape is flagged as a background with a shape type, with
 * every group, child, patriarch, deleted, OLE, master, flip, connector and anchor flag cleared.
 * The constructor keeps the Background and caches its effect format.
 */
package com.aspose.slides;

import com.aspose.slides.internal.binaryrecords.AudioShapeInfo;
import com.aspose.slides.internal.binaryrecords.ContainerBase;
import com.aspose.slides.internal.records.ShapeRecord;

public class BackgroundEffectFormat extends ShapeAnimationState {
    @Override
    void prepareContainer()
    {
        targetContainer = getParentNode().getMainSequence().addShapeContainer();
        this.added = true;

        ContainerBase container = targetContainer;

        container.setInitialized(true);

        // The cast requires addShapeContainer to return an AudioShapeInfo; any other container
        // type throws ClassCastException here.
        ShapeRecord randomEffectPropertySet = ((AudioShapeInfo)container).getShapeRecord();
        randomEffectPropertySet.getHeader().setInstance((short)1);

        randomEffectPropertySet.setGroup(false);
        randomEffectPropertySet.setChild(false);
        randomEffectPropertySet.setPatriarch(false);
        randomEffectPropertySet.setDeleted(false);

        randomEffectPropertySet.setOleShape(false);

        randomEffectPropertySet.setHaveMaster(false);
        randomEffectPropertySet.setFlipH(false);
        randomEffectPropertySet.setFlipV(false);

        randomEffectPropertySet.setConnector(false);
        randomEffectPropertySet.setHaveAnchor(false);
        randomEffectPropertySet.setBackground(true);

        randomEffectPropertySet.setHaveShapeType(true);
    }

    BackgroundEffectFormat(Background serializedObject, ShapesGroupConverter parentFormat)
    {
        super(parentFormat);
        this.serializedObject = serializedObject;
        effectFormat = serializedObject.getEffectFormat();
    }
}
