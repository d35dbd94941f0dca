/*
 * Holds two extension collections and a graphic data container for a shape, using plain getters
 * and setters with no checks. ShapeAttributeUpdater fills the break and catch points when reading
 * a frame and writes them out when saving one.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ExtensionCollection;
import com.aspose.slides.internal.odf.GraphicDataContainer;

public class TransformPoints extends GeometryShapeBase {
    /**
     * Stored from a frame element's extension list and written back to that list for GraphicFrame
     * elements.
     */
    private ExtensionCollection catchPoint;
    private GraphicDataContainer classInfo;
    /**
     * Stored from the frame properties' break extensions and written to their catch extensions.
     */
    private ExtensionCollection breakPoint;

    TransformPoints() {

    }

    public ExtensionCollection getBreakPoint() {
        return breakPoint;
    }

    public ExtensionCollection getCatchPoint() {
        return catchPoint;
    }

    public GraphicDataContainer getClassInfo() {
        return classInfo;
    }

    public void setClassInfo(GraphicDataContainer value) {
        this.classInfo = value;
    }

    public void setBreakPoint(ExtensionCollection breakPoint) {
        this.breakPoint = breakPoint;
    }

    public void setCatchPoint(ExtensionCollection catchPoint) {
        this.catchPoint = catchPoint;
    }

}
