/*
 * Copies line, fill, effect and font references between a StyleReferences object and a shape
 * style, each as a colour plus an index. applyStyleReferences writes into the shape's style after
 * initStyle, and extractStyleReferences fills a StyleReferences made by the factory. A null source
 * makes either method return without effect.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.StyleReferences;
import com.aspose.slides.internal.markup.ExceptionHandler;

public class ShapeStyleUtil {
    public static void applyStyleReferences(IGeometryShape shape, StyleReferences styleReferences) {
        if (styleReferences == null)
            return;

        ((GeometryShape) shape).initStyle();
        IShapeStyle shapeStyle = shape.getShapeStyle();

        ColorConverter2.applyColorRef(shapeStyle.getLineColor(), styleReferences.getLnRef().getColor());
        // The line index is read as unsigned before checkedIndex, so an int of -1 is passed on as
        // 4294967295.
        shapeStyle.setLineStyleIndex(ExceptionHandler.checkedIndex(Integer.toUnsignedLong(styleReferences.getLnRef().getIndex())));

        ColorConverter2.applyColorRef(shapeStyle.getFillColor(), styleReferences.getFillRef().getColor());
        // The fill index is also read as unsigned, but the cast to short keeps only its low 16
        // bits: 70000 becomes 4464.
        shapeStyle.setFillStyleIndex((short)Integer.toUnsignedLong(styleReferences.getFillRef().getIndex()));

        ColorConverter2.applyColorRef(shapeStyle.getEffectColor(), styleReferences.getEffectRef().getColor());
        // Effect and font indexes are passed through as read, with no unsigned conversion.
        shapeStyle.setEffectStyleIndex(styleReferences.getEffectRef().getIndex());

        ColorConverter2.applyColorRef(shapeStyle.getFontColor(), styleReferences.getFontRef().getColor());
        shapeStyle.setFontCollectionIndex(styleReferences.getFontRef().getIndex());
    }

    public static void extractStyleReferences(IShapeStyle shapeStyle, StyleReferences.Factory styleReferencesFactory) {
        if (shapeStyle == null)
            return;

        StyleReferences styleReferences = styleReferencesFactory.create();

        ColorConverter2.extractColorRef(shapeStyle.getLineColor(), styleReferences.getLnRef().getWritableColor());
        styleReferences.getLnRef().setIndex(shapeStyle.getLineStyleIndex());

        ColorConverter2.extractColorRef(shapeStyle.getFillColor(), styleReferences.getFillRef().getWritableColor());
        styleReferences.getFillRef().setIndex(shapeStyle.getFillStyleIndex());

        ColorConverter2.extractColorRef(shapeStyle.getEffectColor(), styleReferences.getEffectRef().getWritableColor());
        styleReferences.getEffectRef().setIndex(shapeStyle.getEffectStyleIndex());

        ColorConverter2.extractColorRef(shapeStyle.getFontColor(), styleReferences.getFontRef().getWritableColor());
        styleReferences.getFontRef().setIndex(shapeStyle.getFontCollectionIndex());
    }
}
