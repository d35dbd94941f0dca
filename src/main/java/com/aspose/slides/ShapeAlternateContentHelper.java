/*
 * Converts a shape between an OOXML AlternateContent block and shape objects. readAlternateContent
 * takes its main shape from the first Choice with elements, and falls back to the Fallback when no
 * such Choice exists. When both exist, the Fallback is read as a separate design shape that is
 * attached to the main shape rather than left in the parent. readAutoShapeContent goes the other
 * way: it writes the shape into a new Choice and its parent group reference into a new Fallback.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.AlternateContentElementData;
import com.aspose.slides.internal.odf.ChoiceElement;
import com.aspose.slides.internal.odf.FallbackElement;
import com.aspose.slides.internal.odf.FallbackShapeElement;
import com.aspose.slides.internal.odf.AnimationChildNode;
import com.aspose.slides.internal.odf.ShapeElement;
import com.aspose.slides.ms.System.StringUtil;

public class ShapeAlternateContentHelper {
    static IShape readAlternateContent(AlternateContentElementData item, IGroupShape parent, OleSerializationContext context) {
        // The shape content is derived from the Choice element if it is present. If the Choice is not present, the alternate content shall be used
        AnimationChildNode shapeData = null;
        // Only the first element of the first non-empty Choice is used, and later Choices are
        // ignored.
        for (ChoiceElement choice : item.getChoices()) {
            if (choice.getElements().length > 0) {
                shapeData = choice.getElements()[0];
                break;
            }
        }

        IShape designShape = null;

        if (item.getFallback() != null) {
            FallbackElement fallback = item.getFallback();
            if (fallback.getElements().length > 0) {
                // The fallback flag is set as soon as fallback elements exist; it stays set while
                // the main shape is read and is cleared only after a non-null shape is returned.
                context.setReadingFallback(true);

                AnimationChildNode fallbackShapeData = fallback.getElements()[0];

                if (shapeData == null) {
                    shapeData = fallbackShapeData;
                } else {
                    // Depending on the element name, the fallback is read either into a new
                    // AutoShape through ShapeStyleReader or through the general shape tree reader.
                    if (StringUtil.areEqual(fallbackShapeData.getName(), "")) {
                        AutoShape designAutoShape = new AutoShape((ShapeCollection) parent.getShapes());
                        ShapeStyleReader.readShape(designAutoShape, (FallbackShapeElement) fallbackShapeData.getValue(), context);
                        designShape = designAutoShape;
                    } else {
                        designShape = ShapeTreeReader.readShape(fallbackShapeData, parent, context);
                        // The tree reader may add the shape to the parent, so it is removed again;
                        // it is meant to live only as the fallback of the main shape.
                        if (parent.getShapes().indexOf(designShape) >= 0)
                            parent.getShapes().remove(designShape);
                    }
                }
            }
        }

        // When neither a Choice nor a Fallback has elements, reading fails with an exception
        // instead of returning null.
        if (shapeData == null)
            throw new com.aspose.slides.exceptions.Exception("Empty content in the AlternateContent");

        Shape autoShape = (Shape) ShapeTreeReader.readShape(shapeData, parent, context);
        if (autoShape != null) {
            // Registration, clearing the flag and attaching the design shape happen only when the
            // reader returned a shape.
            context.registerShape(autoShape);
            context.setReadingFallback(false);
            autoShape.setFallbackShape((Shape) designShape);
        }

        return autoShape;
    }

    static void readAutoShapeContent(AutoShape autoShape, AlternateContentElementData item, OleSerializationContextV2 context, ChartIdGenerator chartIdGenerator) {
        ChoiceElement modernChoice = item.getChoiceCreator().create();
        modernChoice.setRequires("");
        ShapeElement shapeElement = (ShapeElement) modernChoice.getFactory().createElement("").getValue();
        ShapeStyleReader.writeShape(autoShape, shapeElement, context, chartIdGenerator);

        FallbackElement fallback = item.getFallbackCreator().create();
        shapeElement = (ShapeElement) fallback.getFactory().createElement("").getValue();

        // cloneShape is called when there is no parent group reference, or when the shape has math
        // content, before that reference is written into the Fallback.
        if (autoShape.getParentGroupRef() == null || autoShape.hasMathContent())
            autoShape.cloneShape();
        ShapeStyleReader.writeShape((IAutoShape) autoShape.getParentGroupRef(), shapeElement, context, chartIdGenerator);
    }
}
