/*
 * Exposes one shape element's settings as a scene element: a shape mode and a connector flag are
 * derived from the shape type once at construction, and every other getter reads the source on
 * each call.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.AdjElementData;
import com.aspose.slides.internal.odf.PresetShapeConverter;
import com.aspose.slides.internal.odf.ShapeElementData;

public class LayoutNodeInfo extends SceneElement
{
    private boolean connected;
    private int mode;

    public LayoutNodeInfo(ShapeElementData data)
    {
        // "conn" and "none" both give mode -1, and only "conn" sets connected; any other type is
        // passed to PresetShapeConverter.parse.
        if ("conn".equals(data.getShapeType()))
        {
            this.connected = true;
            this.mode = -1;
        }
        else if ("none".equals(data.getShapeType()))
        {
            this.mode = -1;
        }
        else
        {
            this.mode = PresetShapeConverter.parse(data.getShapeType());
        }
    }

    private ShapeElementData getSource4()
    {
        return (ShapeElementData)getSource();
    }

    public final int getIndex()
    {
        return getSource4().getZOrderOffset();
    }

    public final boolean isEnabled()
    {
        return getSource4().isPlaceholderBlip();
    }

    public final AdjElementData[] getPoints()
    {
        // Returns null rather than an empty array when the source has no adjust list.
        return getSource4().getAdjustList() != null ? getSource4().getAdjustList().getItems() : null;
    }

    public final int getMode()
    {
        return this.mode;
    }

    public final boolean isConnected()
    {
        return this.connected;
    }

    public final boolean isVisible()
    {
        return getSource4().isHideGeometry();
    }

    public final double getWeight()
    {
        return getSource4().getRotation();
    }
}
