/*
 * Serializer state for a table Cell. updateEffects refreshes the text frame state when one exists
 * and removes unused effects. It then appends the timeline context to the drawing's shape list on
 * the first call only.
 */
package com.aspose.slides;

public class CellItem extends ShapeAnimationState {
    CellItem(Cell aSerializedObject, RootContainer aParentFormat) {
        super(aParentFormat);
        this.serializedObject = aSerializedObject;
    }

    @Override
    void updateEffects()
    {
        CellSerializerState state = textFrameState;

        if (state != null)
        {
            state.update();
        }

        removeUnusedEffects();

        // The added flag keeps repeated updateEffects calls from adding the same timeline context
        // to the shape list twice.
        if (!this.added)
        {
            parentFormat.getDrawing().getShapeList().addItem(getTimelineContext());
            this.added = true;
        }
    }

    final Cell findMatchingEffect()
    {
        return (Cell)this.serializedObject;
    }
}
