/*
 * Carries shared state for shape conversion: a VmlGroup layout source, a relation table and two
 * lookup dictionaries, on top of the TransformPoints it extends.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.odf.FillElement;
import com.aspose.slides.internal.odf.IdElement2;
import com.aspose.slides.internal.odf.VmlGroup;
import com.aspose.slides.internal.opc.PackagePart2;

public class ShapeConversionContext extends TransformPoints {
    /**
     * Null until setLayoutSource is called; there is no default.
     */
    private VmlGroup layoutSource;
    private com.aspose.slides.internal.odf.RelationTable shapeTable;
    /**
     * Both dictionaries are final and created with the object; their getters hand out the live
     * instances, so callers add entries in place and every holder of this context sees them.
     */
    private final Dictionary<FillElement, PackagePart2> fillStyles = new Dictionary<>();
    private final Dictionary<IdElement2, byte[]> keyBlobs = new Dictionary<>();

    ShapeConversionContext() {
    }

    public final VmlGroup getLayoutSource() {
        return this.layoutSource;
    }

    public final void setLayoutSource(VmlGroup value) {
        this.layoutSource = value;
    }

    public final void setShapeTable(com.aspose.slides.internal.odf.RelationTable value) {
        this.shapeTable = value;
    }

    public final com.aspose.slides.internal.odf.RelationTable getShapeTable() {
        return this.shapeTable;
    }

    public final Dictionary<IdElement2, byte[]> getKeyBlobs() {
        return this.keyBlobs;
    }

    public final Dictionary<FillElement, PackagePart2> getFillStyles() {
        return this.fillStyles;
    }
}
