/*
 * Converts a CanvasTransform from and to a ChannelMapping. Loading does nothing when the source is
 * null and throws NotImplementedException for any source that is present. Writing always throws
 * it.
 */
package com.aspose.slides;

public class CanvasTransformMapper
{
    public static void loadCanvasTransform(Ink document, CanvasTransform canvasTransform, com.aspose.slides.internal.odf.ChannelMapping source)
    {
        if (source != null)
        {
            throw new com.aspose.slides.exceptions.NotImplementedException("LoadCanvasTransformElementData");
        }
    }

    public static void writeCanvasTransform(CanvasTransform data, com.aspose.slides.internal.odf.ChannelMapping dest)
    {
        throw new com.aspose.slides.exceptions.NotImplementedException("WriteCanvasTransformData");
    }
}
