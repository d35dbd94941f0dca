/*
 * Mutable holder extending ChartLayoutBase for a style type byte starting at 9, an id, a shape, an
 * extension collection and a boolean flag. Each field has only a plain getter and setter.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ExtensionCollection;

public class FillStyleList extends ChartLayoutBase {
    private byte styleType = 9;
    private long id;
    private IShape shape;
    private ExtensionCollection extensions;
    private boolean flag = false;

    /**
     * Package-private, so only code in com.aspose.slides can create instances.
     */
    FillStyleList() {
        super();
    }

    public byte getStyleType() {
        return styleType;
    }

    public void setStyleType(byte value) {
        styleType = value;
    }

    public void setId(long value) {
        id = value;
    }

    public void setShape(IShape value) {
        shape = value;
    }

    public void setExtensions(ExtensionCollection value) {
        extensions = value;
    }

    public void setFlag(boolean value) {
        flag = value;
    }

    public boolean isFlag() {
        return flag;
    }

    public ExtensionCollection getExtensions() {
        return extensions;
    }

    public IShape getShape() {
        return shape;
    }

    public long getId() {
        return id;
    }
}
