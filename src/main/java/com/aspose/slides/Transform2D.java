package com.aspose.slides;

import com.aspose.slides.internal.drawing.GeometryMath;
import com.aspose.slides.internal.runtime.Event;
import com.aspose.slides.internal.runtime.TypeHelper;

/// <summary>
/// Represents the transform of element.
/// </summary>
public class Transform2D
{
    /**
     * Every setter, reset and set increase this count. The bounds constructor leaves it at 0,
     * while the default constructor starts at 1 through reset.
     */
    private long changeCount;

    public Transform2D(  )
    {
        reset( );
    }
    /**
     * Creating this holder sets the shared provider instance as a side effect of its initializer.
     */
    static final Event<Transform2DProvider> factory = new Event<Transform2DProvider>()
    {
        {
            Transform2D.instance = new Transform2DProvider() {};
        }
    };

    static private Transform2DProvider instance;

    /// Creates the transform with the given bounds.
    public Transform2D( float left, float top, float width, float height )
    {
        // Values are fractions of the element's size, not absolute units. transform scales them by
        // a rectangle.
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }

    public Transform2D( Transform2D fromCopy )
    {
        set( fromCopy );
    }

    private void incrementChangeCount(  )
    {
        changeCount += 1L;
    }

    /// <summary>
    /// Gets or Set the horizontal end of a bounding rectangle for the effect.
    /// Could be greater then that value which represents Right margin of Slide size.
    /// </summary>
    /// <value>Proportion of element width which defines width of an effect.</value>
    /// <seealso cref="Left"/>
    private float width;
    public final float getRight(  )
    {
        return ( left + width );
    }
    /**
     * Right is not stored: setting it changes width and keeps left. Example: with left 0.1,
     * setting right to 0.9 gives width 0.8.
     */
    public final void setRight( float value )
    {
        width = ( value - left );
        incrementChangeCount( );
    }

    /// <summary>
    /// Get or Set the vertical end of a bounding rectangle for the effect.
    /// Could be greater then that value which represents bottom margin of slide size.
    /// </summary>
    /// <value>Proportion of element height which defines height of an effect.</value>
    /// <seealso cref="Top"/>
    private float height;
    /** @return  Proportion of element height which defines height of an effect. */
    public final float getBottom(  )
    {
        return top + height;
    }
    /** @param  value Proportion of element height which defines height of an effect. */
    public final void setBottom( float value )
    {
        // Height is measured from the current top, so set top before bottom. Reversing the order
        // gives a different height.
        height = value - top;
        incrementChangeCount( );
    }

    public final boolean isModified(  )
    {
        // The unmodified state is left 0, top 0, width 1 and height 1, the values set by reset.
        // The comparison is exact.
        return ( left != 0 || top != 0 || height != 1 || width != 1 );
    }

    /// <summary>
    /// Gets or Set the horizontal beginning of a bounding rectangle for the effect.
    /// Could be negative value which represents left margin of a slide.
    /// </summary>
    /// <value>Proportion of element width which defines left border of an effect.</value>
    /// <seealso cref="Right"/>

    private float left;
    public final float getLeft(  )
    {
        return left;
    }
    
    public final GeometryMath transform( GeometryMath rect )
    {
        // Example: a rect with x 100 and width 200, with left 0.1 and width 0.5, gives x 120 and
        // width 100.
        return new GeometryMath( rect.getX(  ) + ( left * rect.getWidth(  ) ), rect.getY(  ) + ( top * rect.getHeight(  ) ), ( width * rect.getWidth(  ) ), ( height * rect.getHeight(  ) ) );
    }

    public final void setLeft( float value )
    {
        left = value;
        incrementChangeCount( );
    }

    public final void set( Transform2D transform )
    {
        copyFrom( transform );
        // copyFrom alone does not count as a change, but set does.
        incrementChangeCount( );
    }

    public final void reset(  )
    {
        left = 0;
        top = 0;
        height = 1;
        width = 1;
        incrementChangeCount( );
    }
    
    @Override
    public boolean equals( Object obj )
    {
        Transform2D t = TypeHelper.asType( obj, Transform2D.class );
        if ( t == null )
            return false;
        return equalsRect( t );
    }

    /// <summary>
    ///  Get or Set the width of effect.
    ///  Must be greater then zero value.
    /// </summary>
    /// <value>Proportion of element width which defines Width of an effect.</value>
    /// <seealso cref="Left"/>
    /// <seealso cref="Right"/>
    /** @return  Proportion of element width which defines Width of an effect. */
    public final float getWidth(  )
    {
        return width;
    }
    public final void setWidth( float value )
    {
        width = value;
        incrementChangeCount( );
    }

    public final boolean equalsRect( Transform2D t )
    {
        if ( t == null )
            return false;

        // The comparison is exact. A NaN field makes the result false even when compared with
        // itself.
        if ( left != t.left )
            return false;

        if ( top != t.top )
            return false;
        
        if ( width != t.width )
            return false;

        if ( height != t.height )
            return false;

        return true;
    }

    public final long getChangeCount(  )
    {
        return changeCount;
    }

    @Override
    public int hashCode( )
    {
        // The same hash for every instance; equality is decided by equals.
        return 23454;
    }

    /// <summary>
    /// Get or Set the vertical beginning of a bounding rectangle for the effect.
    /// Could be negative value which represents top margin of a slide.
    /// </summary>
    /// <value>Proportion of element height which defines top border of an effect.</value>
    /// <seealso cref="Top"/>
    private float top;
    public final float getTop(  )
    {
        return top;
    }
    public final void setTop( float value )
    {
        top = value;
        incrementChangeCount( );
    }

    public final void copyFrom( Transform2D transform )
    {
        // A null transform throws here. changeCount is left unchanged.
        left = transform.getLeft( );
        top = transform.getTop( );
        width = transform.getWidth( );
        height = transform.getHeight( );
    }

    /// <summary>
    ///  Get or Set the height of effect.
    ///  Must be greater then zero value.
    /// </summary>
    /// <value>Proportion of element height which defines Height of an effect.</value>
    /// <seealso cref="Top"/>
    /// <seealso cref="Bottom"/>
    /** @return  Proportion of element height which defines Height of an effect. */
    public final float getHeight(  )
    {
        return height;
    }
    public final void setHeight( float value )
    {
        height = value;
        incrementChangeCount( );
    }

    /// <summary>
    /// Gets  horizontal beginning of a transform.
    /// </summary>
    /// <seealso cref="Right"/>
    /** @return  Proportion of element width which defines left border of an effect. */
    public final float getX(  )
    {
        // X and Y are aliases for left and top and use the same fields.
        return left;
    }
    public final void setX( float value )
    {
        left = value;
        incrementChangeCount( );
    }

    /// <summary>
    /// Gets vertical beginning of a bounding rectangle for the transform.
    /// Could be negative value which represents top margin of a slide.
    /// </summary>
    /// <seealso cref="Bottom"/>
    /** @return  Proportion of element height which defines top border of an effect. */
    public final float getY(  )
    {
        return top;
    }
    public final void setY( float value )
    {
        top = value;
        incrementChangeCount( );
    }
}
