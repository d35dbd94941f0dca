/*
 * Holds per-group data kept across a load and save: ShapeTreeReader.readGroupShape stores the
 * group element's extensions and its non-visual group properties' extensions here, and
 * writeGroupShape copies them back into the output elements; it also records an owner shape.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ExtensionCollection;

public class GroupShapeState extends GeometryShapeBase {

    private ExtensionCollection groupProperties;
    private ExtensionCollection transformProperties;
    private IShape ownerShape;

    GroupShapeState() {
    }

    public ExtensionCollection getGroupProperties() {
        return groupProperties;
    }

    public void setOwnerShape(IShape value) {
        ownerShape = value;
    }

    public void setGroupProperties(ExtensionCollection value) {
        groupProperties = value;
    }

    public IShape getOwnerShape() {
        return ownerShape;
    }

    public ExtensionCollection getTransformProperties() {
        return transformProperties;
    }

    public void setTransformProperties(ExtensionCollection value) {
        transformProperties = value;
    }

}
