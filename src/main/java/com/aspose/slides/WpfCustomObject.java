/*
 * Turns a slide shape into a WPF XAML Image element plus the PNG bytes of the shape rendered as a
 * thumbnail. exportShapeXaml resets the geometry, rotation and flip fields, stores the options and
 * calls initFromShape. initFromShape scales the shape's position and size, records rotation and
 * flips, and renders the image. buildXaml then reads those fields to write the markup. getBytes
 * and getContentType expose the PNG bytes and the generated file name that the Source attribute
 * points to, so before the first export they return null.
 */
package com.aspose.slides;

import com.aspose.slides.internal.globalization.CultureInfo;
import com.aspose.slides.internal.imaging.ImageFormat2;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.System.SingleExtensions;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.UInt32Helper;

public class WpfCustomObject implements IXamlPart
{
	private float left;
	private float top;
	private float width;
	private float height;
	private float rotation;
	private boolean flippedHorizontally;
	private boolean flippedVertically;
	private String imageFileName;
	private byte[] imageBytes;
	/**
	 * Set by initFromShape when rotation is nonzero or either flip is on. It decides whether
	 * buildXaml writes a self-closing Image or one that wraps an Image.RenderTransform block.
	 */
	private boolean hasRenderTransform;
	/**
	 * Kept from the last exportShapeXaml call; initFromShape reads it for the render size passed
	 * to ScaleHelper.
	 */
	private XamlOptions options;
	
	public final float getRotation()
	{
		return this.rotation;
	}
	
	public final boolean isFlippedHorizontally()
	{
		return this.flippedHorizontally;
	}
	
	public final boolean isFlippedVertically()
	{
		return this.flippedVertically;
	}
	
	@Override
	public final String exportShapeXaml(IShape shape, XamlOptions options)
	{
		if (shape == null)
		{
			throw new XamlException(StringExtensions.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "WpfCustomObject", "shape"));
		}
		if (options == null)
		{
			throw new XamlException(StringExtensions.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "WpfCustomObject", "options"));
		}
		
		// Clears the values left by an earlier call before the new shape is read.
		this.setLeft(0);
		this.setTop(0);
		this.setWidth(0);
		this.setHeight(0);
		this.setRotation(0);
		this.setFlippedHorizontally(false);
		this.setFlippedVertically(false);
		
		// Must be stored before initFromShape, which reads this.options for every scaled value.
		this.options = options;
		
		this.setImageFileName(StringExtensions.Empty);
		this.initFromShape(shape);
		
		return this.buildXaml();
	}
	
	@Override
	public final byte[] getBytes()
	{
		return imageBytes;
	}
	
	public final float getLeft()
	{
		return left;
	}
	
	@Override
	public final String getContentType()
	{
		// Returns the generated PNG file name, not a MIME type. buildSourceAttribute uses it as
		// the Source value, and it stays empty if exportImage fails before setting it.
		return this.imageFileName;
	}
	
	public final float getTop()
	{
		return top;
	}
	
	public final float getWidth()
	{
		return width;
	}
	
	public final float getHeight()
	{
		return height;
	}
	
	WpfCustomObject()
	{
	}
	
	private String buildRenderTransform()
	{
		// The TransformGroup holds, in order, the scale (flips), an empty skew, the rotate and an
		// empty translate. WPF applies group children in sequence, so a flip is applied before the
		// rotation, both about the center set by RenderTransformOrigin.
		return StringExtensions.format("\r\n<Image.RenderTransform>\r\n    <TransformGroup>\r\n        {0}\r\n        <SkewTransform/>  \r\n        {1}\r\n        <TranslateTransform/>   \r\n    </TransformGroup>   \r\n</Image.RenderTransform>",this.buildScaleTransform() ,this.buildRotateTransform());
	}
	
	private String buildScaleTransform()
	{
		// A horizontal flip becomes ScaleX="-1" and a vertical one ScaleY="-1". With neither set,
		// an empty ScaleTransform is still written.
		return StringExtensions.format("<ScaleTransform{0}{1}/>",(this.isFlippedHorizontally() ? " ScaleX=\"-1\"" : StringExtensions.Empty),(this.isFlippedVertically() ? " ScaleY=\"-1\"" : StringExtensions.Empty));
	}
	
	private String buildRotateTransform()
	{
		// Angle is omitted at zero. Invariant culture keeps a dot as the decimal separator
		// whatever the default locale is.
		return StringExtensions.format("<RotateTransform{0}/>",(this.getRotation() != 0 ? StringExtensions.format(" Angle=\"{0}\"",SingleExtensions.toString(this.getRotation(),CultureInfo.getInvariantCulture())) : StringExtensions.Empty));
	}
	
	private void setLeft(float value)
	{
		this.left = value;
	}
	
	private void initFromShape(IShape shape)
	{
		// All four values go through ScaleHelper.scaleSize with the same two reference widths, the
		// render width and the slide width. Neither size's height is passed, so vertical values
		// use the width-based inputs too.
		this.setLeft(ScaleHelper.scaleSize(this.options, this.options.getRenderSize().getWidth(), ((SlideSize) shape.getPresentation().getSlideSize()).getSizeInternal().getWidth(), shape.getX()));
		this.setTop(ScaleHelper.scaleSize(this.options, this.options.getRenderSize().getWidth(), ((SlideSize) shape.getPresentation().getSlideSize()).getSizeInternal().getWidth(), shape.getY()));
		this.setWidth(ScaleHelper.scaleSize(this.options, this.options.getRenderSize().getWidth(), ((SlideSize) shape.getPresentation().getSlideSize()).getSizeInternal().getWidth(), shape.getWidth()));
		this.setHeight(ScaleHelper.scaleSize(this.options, this.options.getRenderSize().getWidth(), ((SlideSize) shape.getPresentation().getSlideSize()).getSizeInternal().getWidth(), shape.getHeight()));
		
		this.setRotation(shape.getRotation());
		
		// Only a flag value of exactly 1 counts as flipped; any other value leaves the flag false.
		this.setFlippedHorizontally(shape.getFrame().getFlipH() == 1);
		this.setFlippedVertically(shape.getFrame().getFlipV() == 1);
		if (this.getRotation() != 0 || this.isFlippedHorizontally() || this.isFlippedVertically())
		{
			this.hasRenderTransform = true;
		}
		
		// Runs last, after the geometry is stored, and sets both the file name and the PNG bytes.
		this.exportImage(shape);
	}
	
	private void setImageFileName(String value)
	{
		this.imageFileName = value;
	}
	
	private void setFlippedHorizontally(boolean value)
	{
		this.flippedHorizontally = value;
	}
	
	private void setImageBytes(byte[] value)
	{
		this.imageBytes = value;
	}
	
	private String buildXaml()
	{
		String sourceAttribute = this.buildSourceAttribute();
		String marginAttribute = this.buildMarginAttribute();
		String sizeAttribute = this.buildSizeAttribute();
		String renderOriginAttribute = StringExtensions.Empty;
		// Without a transform the result is one self-closing element with Source, Margin, Width
		// and Height. With one, the same attributes plus RenderTransformOrigin open an element
		// whose body is the RenderTransform block.
		return !this.hasRenderTransform ? StringExtensions.format("<Image{0}{1}{2}/>", sourceAttribute, marginAttribute, sizeAttribute) : StringExtensions.format("<Image{0}{1}{2}{3}>{4}\r\n</Image>", sourceAttribute, marginAttribute, sizeAttribute, this.buildRenderOriginAttribute(), this.buildRenderTransform());
	}
	
	private void setWidth(float value)
	{
		this.width = value;
	}
	
	private String buildSourceAttribute()
	{
		// An empty name leaves out the Source attribute entirely instead of writing an empty
		// value.
		if (StringExtensions.isNullOrEmpty(this.getContentType()))
		{
			return StringExtensions.Empty;
		}
		else
		{
			return StringExtensions.format(" Source=\"{0}\"", escapeAttributeValue(this.getContentType()));
		}
	}
	
	/**
	 * The & must be replaced first. If it came later it would turn the entities made by the other
	 * replacements into &amp;quot; and &amp;lt;. Single quotes are left alone because the value
	 * sits in double quotes.
	 */
	private static String escapeAttributeValue(String value)
	{
		return value.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
	}
	
	private void setTop(float value)
	{
		this.top = value;
	}
	
	private void exportImage(IShape shape)
	{
		// Only spaces are removed from the name and other characters stay, which is why
		// buildSourceAttribute escapes the value.
		String shapeName = StringExtensions.replace(shape.getName(), " ", "");
		// {SlideID} is filled before {PictureName}, then an underscore, the unique id and .png are
		// appended. For slide id 260, shape name "Chart 1" and unique id 12 this gives
		// "Slide260Chart1_12.png".
		this.setImageFileName(StringExtensions.format("{0}_{1}.png",StringExtensions.replace(StringExtensions.replace("Slide{SlideID}{PictureName}", "{SlideID}", UInt32Helper.toString(shape.getSlide().getSlideId())), "{PictureName}", shapeName),UInt32Helper.toString(shape.getUniqueId())));
		MemoryStream ms = new MemoryStream();
		try
		{
			
			((Shape) shape).renderThumbnailSurface().save(ms, ImageFormat2.getPng());
			
			// If rendering or saving throws, this line is skipped and the exception propagates
			// after the finally block disposes the stream.
			this.setImageBytes(ms.toArray());
		}
		finally
		{
			ms.dispose();
		}
	}
	
	private void setFlippedVertically(boolean value)
	{
		this.flippedVertically = value;
	}
	
	private void setHeight(float value)
	{
		this.height = value;
	}
	
	private String buildMarginAttribute()
	{
		return StringExtensions.format(" Margin=\"{0}, {1}\"",SingleExtensions.toString(this.getLeft(),CultureInfo.getInvariantCulture()),SingleExtensions.toString(this.getTop(),CultureInfo.getInvariantCulture()));
	}
	
	private void setRotation(float value)
	{
		this.rotation = value;
	}
	
	private String buildSizeAttribute()
	{
		return StringExtensions.format(" Width=\"{0}\" Height=\"{1}\"",SingleExtensions.toString(this.getWidth(),CultureInfo.getInvariantCulture()),SingleExtensions.toString(this.getHeight(),CultureInfo.getInvariantCulture()));
	}
	
	private String buildRenderOriginAttribute()
	{
		// Origin 0.5, 0.5 is relative to the element's size, so flips and rotation pivot on its
		// center.
		return this.hasRenderTransform ? " RenderTransformOrigin=\"0.5, 0.5\"" : StringExtensions.Empty;
	}
}
