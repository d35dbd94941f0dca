/*
 * Holds three float vectors of a backdrop 3D scene (normal, up and anchor) as effect data. _apply
 * and _load fill them from a Backdrop3DScene with cloned arrays, while _copyFrom and
 * _setEffectFromEffectiveData take another holder's arrays. _isEqual compares the three vectors
 * element by element. Getters hand out deep copies, so callers cannot change the stored arrays.
 */
package com.aspose.slides;

/// \brief Container for Backdrop 3D Scene vectors.
public class Backdrop3DVectors extends com.aspose.slides.EffectDataHolder
{
    Backdrop3DVectors( )
    {
    }

    /**
     * All three are null until loaded, and _reset sets them back to null.
     */
    private float[] normalVector;
    private float[] upVector;
    private float[] anchorPoint;
    

    @Override
    void _reset( )
    {
        normalVector = null;
        upVector = null;
        anchorPoint = null;
    }

    @Override
    void _apply( Object source )
    {
        // The cast throws ClassCastException for any source that is not a Backdrop3DScene.
        _load( ( Backdrop3DScene )source );
    }

    void _load( Backdrop3DScene backdrop3dScene )
    {
        // The base class data is applied first, and only then are the vectors copied.
        super._apply( backdrop3dScene );

        // Cloning gives this holder its own arrays, separate from the ones the scene returned.
        normalVector = ( float[] )backdrop3dScene.getNormalVector( ).clone( );
        anchorPoint = ( float[] )backdrop3dScene.getAnchorPoint( ).clone();
        upVector = ( float[] )backdrop3dScene.getUpVector( ).clone();
    }

    @Override
    void _save( com.aspose.slides.IBaseSlide slide )
    {
    }

    @Override
    void _save( com.aspose.slides.IBaseSlide slide, com.aspose.slides.ColorSource results )
    {
    }

    void _copyFrom( Backdrop3DVectors backdrop3DVectors )
    {
        // This assigns references rather than copies, so both holders share the same arrays;
        // nothing in this class changes them in place, and the getters copy on the way out.
        normalVector = backdrop3DVectors.normalVector;
        anchorPoint = backdrop3DVectors.anchorPoint;
        upVector = backdrop3DVectors.upVector;
    }

    @Override
    boolean _isEqual( EffectDataHolder edh)
    {
        // Equality covers only the three vectors, and the cast throws for holders of any other
        // type.
        return _isVectorsSame((Backdrop3DVectors)edh);
    }

    @Override
    void _setEffectFromEffectiveData( EffectDataHolder effectiveData )
    {
        _copyFrom( ( Backdrop3DVectors )effectiveData );
    }

    boolean _isVectorsSame( Backdrop3DVectors backdrop3DVectors )
    {
        if ( backdrop3DVectors == null )
            return false;

        // The result is true only when all three pairs match under ArrayHelper.arrayEquals; one
        // differing vector gives false.
        return !( !com.aspose.slides.internal.util.ArrayHelper.arrayEquals( normalVector, backdrop3DVectors.normalVector ) || !com.aspose.slides.internal.util.ArrayHelper.arrayEquals( anchorPoint, backdrop3DVectors.anchorPoint ) || !com.aspose.slides.internal.util.ArrayHelper.arrayEquals( upVector, backdrop3DVectors.upVector) );
    }

    /// \brief Returns Backdrop 3D Scene normal vector.
    public final float[] getNormalVector( )
    {
        return normalVector != null ? com.aspose.slides.internal.runtime.TypeHelper.cast( com.aspose.slides.ms.System.ArrayBase.wrapArray(normalVector).deepClone( ), float[].class ) : null;
    }

    /// \brief Returns Backdrop 3D Scene anchor point.
    public final float[] getAnchorPoint( )
    {
        return anchorPoint != null ? com.aspose.slides.internal.runtime.TypeHelper.cast( com.aspose.slides.ms.System.ArrayBase.wrapArray(anchorPoint).deepClone( ), float[].class ) : null;
    }

    /// \brief Returns Backdrop 3D Scene up vector.
    public final float[] getUpVector( )
    {
        return upVector != null ? com.aspose.slides.internal.runtime.TypeHelper.cast( com.aspose.slides.ms.System.ArrayBase.wrapArray(upVector).deepClone( ), float[].class ) : null;
    }
}
