/*
 * Converts canvas data from and to a CanvasElement. Loading returns without change for a null
 * source and otherwise throws NotImplementedException. Writing always throws it.
 */
package com.aspose.slides;

public class CanvasDataMapper
{
    public static void loadCanvasData(Ink document, CanvasData canvasData, com.aspose.slides.internal.odf.CanvasElement source)
    {
        if (source == null)
        {
            return;
        }

        throw new com.aspose.slides.exceptions.NotImplementedException("LoadCanvasElementData");
    }

    public static void writeCanvasData(CanvasData data, com.aspose.slides.internal.odf.CanvasElement dest)
    {
        throw new com.aspose.slides.exceptions.NotImplementedException("WriteCanvasData");
    }
}
