/*
 * Writes shape properties for a geometry shape in two fixed steps: a shape-level write through
 * GeometryShapeWriter, then a geometry write through GeometryConverter, with the two methods
 * differing in the context passed and in null handling.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.ShapeProperties;

/**
 * 几何形状写入助手。
 */
public class GeometryShapeHelper
{
    /// <summary>
    /// 为给定的几何形状写入外形数据。
    /// </summary>
    /// <param name="shape">该形状。</param>
    /// <param name="shapeProperties">要写入的外形属性。</param>
    public static void applyGeometryWithContext(IGeometryShape shape, ShapeProperties shapeProperties, PartRegistry partRegistry)
    {
        GeometryShapeWriter.writeShapeWithContext(shape, shapeProperties, partRegistry);
        GeometryConverter.writeGeometry(shape, shapeProperties);
    }
    /// <summary>
    /// 在外形属性存在时为几何形状写入外形数据。
    /// </summary>
    /// <param name="shape">该形状。</param>
    /// <param name="shapeProperties">要写入的外形属性，为 null 时不做任何处理。</param>
    /// <param name="resources">演示文稿资源。</param>
    public static void applyGeometryIfPresent(IGeometryShape shape, ShapeProperties shapeProperties, PresentationResources resources)
    {
        // Null properties end the call before either step runs, while applyGeometryWithContext has
        // no such check and passes them on.
        if (shapeProperties == null)
            return;

        GeometryShapeWriter.writeShapeWithResources(shape, shapeProperties, resources);
        GeometryConverter.convertGeometry(shape, shapeProperties);
    }
}
