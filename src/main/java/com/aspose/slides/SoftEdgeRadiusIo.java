/*
 * Copies a soft edge radius to and from a rotation property; export does nothing for a null soft
 * edge and import does nothing for a null property.
 */
package com.aspose.slides;

public class SoftEdgeRadiusIo
{
    public static void exportRadius(ISoftEdge softEdge, com.aspose.slides.internal.odf.Rotation.Factory styleProperty)
    {
        if(softEdge == null)
            return;
        styleProperty.create().setRotation(softEdge.getRadius());
    }

    public static void importRadius(ISoftEdge softEdge, com.aspose.slides.internal.odf.Rotation prop)
    {
        if(prop == null)
            return;
        softEdge.setRadius(prop.getRotation());
    }
}
