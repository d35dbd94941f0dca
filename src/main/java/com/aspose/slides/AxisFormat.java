/*
 * Holds the fill, line and effect formatting of one chart axis. All three are created with this
 * object as their owner, and the line's solid fill colour type is initialised to 0. The parent
 * presentation component is resolved from the axis on first request and cached. The version
 * combines the three formats' versions so that a change to any of them is visible.
 */
package com.aspose.slides;

/**
 * 
 * Single Axis formatting specifying fill format, line format, effect format, etc.
**/

public class AxisFormat implements IAxisFormat, IVersionedComponent
{ 
    private SeriesFormatHolder versionInfo = new SeriesFormatHolder();
    private IPresentationComponent parentComponent;
    private Axis axis;
    private FillFormat fillFormat;
    private LineFormat lineFormat;
    private EffectFormat effectFormat;
    
    AxisFormat(Axis axis)
    {
        this.axis = axis;
        fillFormat = new FillFormat(this);
        lineFormat = new LineFormat(this);
        this.lineFormat.getFillFormat().getSolidFillColor().setColorType(0);
        
        effectFormat = new EffectFormat(this);
    }

    final SeriesFormatHolder getVersionInfo() { return versionInfo; }

    /** 
     * Represents the effects applied to a object.
     * <p>See {@link IEffectFormat}</p>
    **/
    @Override
    public final IEffectFormat getEffect()
    {
        return effectFormat;
    }

    /** 
     * Returns the fill format.
    **/
    @Override
    public final IFillFormat getFill()
    {
        return fillFormat;
    }

    /** 
     * Returns the format of the object's border.
     * <p>See {@link ILineFormat}</p>
    **/
    @Override
    public final ILineFormat getLine()
    {
        return lineFormat;
    }
    
    @Override
    public final IPresentationComponent getParent_IPresentationComponent()
    {
        if(parentComponent == null)
        {
            // The one-element array serves as an out parameter for ComponentResolver, and the
            // result is cached so later calls skip resolution.
            IPresentationComponent[] component = new IPresentationComponent[] { parentComponent };
            ComponentResolver.resolveComponent(IPresentationComponent.class, this.axis, component);
            parentComponent = component[0];
        }
        return parentComponent;
    }
    
    @Override
    public final ParentContainer getParent_Immediate()
    {
        return axis;
    }

    @Override
    public final long getVersion()
    {
        // Sums the three unsigned 32-bit versions and keeps the low 32 bits after each addition.
        // For example, 0xFFFFFFFF + 1 + 0 wraps to 0.
        return (((fillFormat.getVersion() & 0xffffffffL) + (lineFormat.getVersion() & 0xffffffffL) & 0xffffffffL) + (effectFormat.getVersion() & 0xffffffffL) & 0xffffffffL);
    }
}
