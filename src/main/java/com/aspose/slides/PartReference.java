/*
 * Holds a relationship id and a part name as mutable strings that stay null until set; only code
 * in the same package can construct an instance.
 */
package com.aspose.slides;

public class PartReference extends ChartLayoutBase {

    PartReference() {
    }

    private String relId;

    public final String getRelId() {
        return relId;
    }

    public final void setRelId(String value) {
        relId = value;
    }

    private String partName;

    public final String getPartName() {
        return partName;
    }

    public final void setPartName(String value) {
        partName = value;
    }
}
