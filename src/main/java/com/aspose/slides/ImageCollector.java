/*
 * Runs text frames of a presentation through a rendering pass with this object as the renderer and
 * records, per font name, one NamePair built from the style record's metrics, original font name
 * and font name. collectImages picks the frames, clears each one's layout cache and renders it.
 * Among the drawing callbacks only drawText stores anything; the size, bounds and other draw calls
 * return defaults or do nothing. The dictionary is never cleared, so repeated calls keep the
 * earlier entries.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing.GeometryMath;
import com.aspose.slides.internal.runtime.TypeHelper;

/// <summary>
/// Collects all fonts used by presentation.
/// </summary>
public class ImageCollector extends TextRenderer
{
    /// <summary>
    /// Creates a new image collector.
    /// </summary>
    /// <param name="presentation">The presentation.</param>
    /** @param  presentation The presentation. */
    public ImageCollector( Presentation presentation )
    {
        // No drawing context is passed in; an empty RenderTarget is installed right after, so
        // getRenderTarget returns it instead of null.
        super( ( com.aspose.slides.internal.drawing.DrawingContext )null );
        if ( presentation == null )
            throw new ArgumentNullException( "presentation" );

        this.presentation = presentation;
        setRenderTarget(new com.aspose.slides.internal.graphics.RenderTarget( ));
    }

    private Presentation presentation;
    /**
     * Keyed by font name; the first NamePair stored for a name is the one kept.
     */
    private final IGenericDictionary<String, NamePair> images = new Dictionary<String, NamePair>( );
    private com.aspose.slides.internal.graphics.RenderTarget buffer;

    @Override
    public int getRenderWidth( )
    {
        // Reports a zero-sized render area, because TypeHelper.getDefault for int gives 0.
        return ( Integer )TypeHelper.getDefault( int.class );
    }

    @Override
    public int getRenderHeight( )
    {
        return ( Integer )TypeHelper.getDefault( int.class );
    }

    @Override
    protected com.aspose.slides.internal.graphics.RenderTarget getRenderTarget( )
    {
        return buffer;
    }

    @Override
    public void drawImage( IPPImage frame, GeometryMath r, GeometryMath c,
            ImageOptions imageOpts )
    {
    }

    @Override
    protected void setRenderTarget( com.aspose.slides.internal.graphics.RenderTarget value )
    {
        buffer = value;
    }

    @Override
    void invalidate( GeometryMath dirtyRect )
    {
    }

    @Override
    public void drawLines( com.aspose.slides.internal.drawing.GraphicState graphicState, int startLineIndex, int endLineIndex )
    {
    }

    @Override
    public void drawCharacters( com.aspose.slides.internal.drawing.GraphicState graphicState, int charIndex, int charCount, int startLineIndex, int endLineIndex )
    {
    }

    @Override
    public void drawTextField( com.aspose.slides.internal.textlayout.TextFieldPortion textFieldPortion, FillFormat2 fillFormat, FillFormatHelper fillFormatHelper )
    {
    }

    @Override
    public void drawText( String text, GeometryMath r, FontStyleRecord styleRecord )
    {
        // Repeated font names are ignored, so each entry reflects the first style record drawn
        // with that name.
        if ( !images.containsKey( styleRecord.getFontName( ) ) )
        {
            FontDescriptor metrics = styleRecord.getMetrics( );
            NamePair pair = new NamePair(metrics.getMetrics( ), styleRecord.getOriginalFontName( ), styleRecord.getFontName( ));
            images.addItem(styleRecord.getFontName(), pair);
        }
    }

    @Override
    GeometryMath getBounds( )
    {
        return ( GeometryMath )TypeHelper.getDefault( GeometryMath.class );
    }

    @Override
    public float getTextHeight( )
    {
        return ( Float )TypeHelper.getDefault( float.class );
    }

    public final NamePair[] collectImages( int[] slidePosition )
    {
        ITextFrame[] textFrames = SlideUtil.findTextFrames( presentation, slidePosition, true );

        for ( ITextFrame frame : textFrames )
        {
            TextFrame textFrame = ( TextFrame )frame;
            // Frames owned by table cells, shapes inside SmartArt, and text-holder shapes on
            // layout or master slides are skipped, so their fonts are not recorded.
            if ( TypeHelper.isInstance( textFrame.getOwner( ), Cell.class ) )
                continue;
            if ( TypeHelper.isInstance( textFrame.getOwner( ), AutoShape.class ) && ( TypeHelper.isInstance( ( ( AutoShape )textFrame.getOwner( ) ).getContainer( ), SmartArt.class ) ))
                continue;
            if ( TypeHelper.isInstance( textFrame.getOwner( ), AutoShape.class ) && ( ( AutoShape )textFrame.getOwner( ) ).isTextHolder( ) && ( TypeHelper.isInstance( ( ( AutoShape )textFrame.getOwner( ) ).getSlide( ), LayoutSlide.class ) || TypeHelper.isInstance( ( ( AutoShape )textFrame.getOwner( ) ).getSlide( ), MasterSlide.class ) ) )
                continue;
            // The cache is cleared first, so the render starts with no cached layout for that
            // frame.
            textFrame.setLayoutCache( null );
            textFrame.renderText( this, null );
        }

        // The result follows the dictionary's value order, and the array is empty when no text was
        // drawn.
        NamePair[] result = new NamePair[images.size( )];
        images.getValues().copyToTArray(result, 0);

        return result;
    }

    @Override
    public float getTextWidth( )
    {
        return ( Float )TypeHelper.getDefault( float.class );
    }
}
