/*
 * Extends GeometryShapeBase with two plain properties, the unsupported PPTX props and an extension
 * collection, whose setters store the given value without checks.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ExtensionCollection;

/**
 * 保存几何形状的附加属性。
 */
public class GeometryShapeSetup extends GeometryShapeBase
{
    /**
     * 不受支持的属性。
     */
    private Geometry2DPPTXUnsupportedProps unsupportedProps;

    /**
     * 初始化 <see cref="GeometryShapeSetup"/> 类的新实例。
     */
    GeometryShapeSetup()
    {
    }
    Geometry2DPPTXUnsupportedProps getUnsupportedProps()
    {
        // Null until setUnsupportedProps is called, since the constructor sets nothing.
        return unsupportedProps;
    }
    void setUnsupportedProps(Geometry2DPPTXUnsupportedProps value)
    {
        unsupportedProps=value;
    }
    private ExtensionCollection shapeHandler;
    public ExtensionCollection getShapeHandler() {return shapeHandler;}
    public void setShapeHandler(ExtensionCollection value) {shapeHandler=value;}
}
