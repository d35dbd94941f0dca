/*
 * Lays out and paints a point effect for one series. Its size follows the given bounds. When it is
 * drawn, the frame is set to the parent's area, the series line and a lighter, opaque fill are
 * drawn, and a short horizontal stroke at the stored vertical offset is handed to the chart
 * options. applyFormat sits in a finally block, so it runs even when drawing fails.
 */
package com.aspose.slides;

public class ChartPointEffectPainter extends LayoutNode2 {
	private SeriesRenderer Owner;
	/**
	 * Vertical distance from the node's top edge to the horizontal stroke; it is set through
	 * setOffset.
	 */
	private float x;
	
	ChartPointEffectPainter(SeriesRenderer owner) {
		super();
		this.Owner = owner;
	}

	private void paintPointEffect(com.aspose.slides.internal.drawing.Color color) {
		// Thin 0.1-wide pen in the given color, with fill mode 2.
		LinePen fFm = new LinePen(color.copy(), 0.1f);
		fFm.setFillMode((byte)2);
		
    	// The path is disposed in the finally block even if applying the effect throws; only its
    	// clone is passed on.
    	com.aspose.slides.internal.drawing2d.GraphicsPath cf = new com.aspose.slides.internal.drawing2d.GraphicsPath();
    	try
    	{
    		// Horizontal line across the node's full width at the stored offset; for example, with
    		// top 50 and offset 6 it runs at y = 56.
    		cf.addLine(
			    new com.aspose.slides.internal.drawing.PointF(this.getAbsoluteX(),this.getAbsoluteY() + this.x),
			    new com.aspose.slides.internal.drawing.PointF(this.getAbsoluteX() + this.getOffsetX(),this.getAbsoluteY() + this.x));
        	
    		com.aspose.slides.internal.drawing2d.GraphicsPath lf = (com.aspose.slides.internal.drawing2d.GraphicsPath)cf.deepClone();
        	
        	this.Owner.getOwner().getChartOptions().applyPointEffect(lf, fFm,  new SolidColorBrush(com.aspose.slides.internal.drawing.Color.DEFAULT.copy()));
   		}
   		finally
   		{
   			cf.dispose();
   		}
	}
	
	final void setOffset(float value) {
    	x = value;
    }

	@Override
	protected void applyLayout(ChartBounds bounds)	{
		setWidth(bounds.getWidth());
		setHeight(bounds.getHeight());
	}

	@Override
	protected void applyEffect()	{
		// Nothing is drawn when either the width or the height is zero.
		if (getOffsetX() == 0.0f || getOffsetY() == 0.0f)	{
			return;
		}
		ChartRenderContext2 context = this.Owner.getOwner();
		// The clip frame covers the parent node's area, not just this node.
		com.aspose.slides.internal.drawing.RectangleF clipFrame = new com.aspose.slides.internal.drawing.RectangleF(getParent().getAbsoluteX(), getParent().getAbsoluteY(), getParent().getOffsetX(), getParent().getOffsetY());
		FormatOverrideApplier formatOverrideApplier = new FormatOverrideApplier(context);
		formatOverrideApplier.overrideFormat(clipFrame.toLong());
		try
		{
			com.aspose.slides.internal.drawing.RectangleF rectangle = new com.aspose.slides.internal.drawing.RectangleF(this.getAbsoluteX(), this.getAbsoluteY(), this.getOffsetX(), this.getOffsetY());
			
			LineDrawer.drawLine( this.Owner.getSeries().getSeriesData().copy().copy(), this.Owner.getOwner(), rectangle.toLong(), (FillFormat)this.Owner.getSeries().getFormat().getFill(), this.Owner.getSeries().getFormat().getEffect());
			// The series color is lightened by 0.25 and then forced to full alpha 255, so both the
			// fill and the stroke are opaque.
			com.aspose.slides.internal.drawing.Color color = ColorPalette.lighten(this.Owner.getSeries().getSeriesData().copy(), 0.25).copy();
			com.aspose.slides.internal.drawing.Color.fromArgb(255, color.copy()).copyTo(color);
	        LineDrawer.drawFill(color.copy(), com.aspose.slides.internal.drawing.Color.DEFAULT.copy(), this.Owner.getOwner(), rectangle.toLong(), (Format)this.Owner.getSeries().getFormat());
			this.paintPointEffect(color.copy());
		}
		finally
		{
			// Runs even when drawing throws, after the override set above.
			formatOverrideApplier.applyFormat();
		}

	}

}
