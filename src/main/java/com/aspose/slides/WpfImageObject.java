/*
 * Turns a picture frame into a WPF XAML Image element plus the PNG bytes of its picture. The
 * constructor validates its arguments, resets the fields, stores the options and calls
 * initFromFrame. initFromFrame scales position and size, records fill mode, rotation and flips,
 * then exports the image. toString builds the markup from those fields. getContentType2 supplies
 * the generated file name used as the Source value, and getBytes the PNG-encoded picture.
 */
package com.aspose.slides;

import com.aspose.slides.internal.globalization.CultureInfo;
import com.aspose.slides.internal.imaging.ImageFormat2;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.System.SingleExtensions;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.UInt32Helper;

public class WpfImageObject implements IXamlBinaryPart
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
	private int pictureFillMode;
	/**
	 * Becomes true when rotation is nonzero or a flip is set. buildXaml then writes an open Image
	 * element with a RenderTransform block instead of a self-closing one.
	 */
	private boolean hasRenderTransform;
	private XamlOptions options;
	
	public final float getRotation()
	{
		return rotation;
	}
	
	public final boolean isFlippedHorizontally()
	{
		return flippedHorizontally;
	}
	
	public final boolean isFlippedVertically()
	{
		return flippedVertically;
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
	public final String getContentType2()
	{
		// Returns the generated file name rather than the picture's own content type; it is empty
		// until exportImage sets it.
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
	
	@Override
	public String toString()
	{
		return this.buildXaml();
	}
	
	private String buildRenderTransform()
	{
		// The group order is scale, empty skew, rotate, empty translate. Since WPF applies
		// children in sequence, a flip happens before the rotation around the element's center.
		return StringExtensions.format("\r\n<Image.RenderTransform>\r\n    <TransformGroup>\r\n        {0}\r\n        <SkewTransform/>  \r\n        {1}\r\n        <TranslateTransform/>   \r\n    </TransformGroup>   \r\n</Image.RenderTransform>",this.buildScaleTransform() ,this.buildRotateTransform());
	}
	
	private String buildScaleTransform()
	{
		return StringExtensions.format("<ScaleTransform{0}{1}/>",(this.isFlippedHorizontally() ? " ScaleX=\"-1\"" : StringExtensions.Empty),(this.isFlippedVertically() ? " ScaleY=\"-1\"" : StringExtensions.Empty));
	}
	
	private String buildRotateTransform()
	{
		// A zero angle writes a bare RotateTransform. A nonzero one is formatted with invariant
		// culture, so the decimal separator is always a dot.
		return StringExtensions.format("<RotateTransform{0}/>",(this.getRotation() != 0 ? StringExtensions.format(" Angle=\"{0}\"",SingleExtensions.toString(this.getRotation(),CultureInfo.getInvariantCulture())) : StringExtensions.Empty));
	}
	
	private void setLeft(float value)
	{
		this.left = value;
	}
	
	private void setPictureFillMode(int value)
	{
		this.pictureFillMode = value;
	}
	
	private void initFromFrame(IPictureFrame frame)
	{
		// Position and size all pass through ScaleHelper.scaleSize with the render width and the
		// slide width as references; the heights of those sizes are not used.
		this.setLeft(ScaleHelper.scaleSize(this.options, this.options.getRenderSize().getWidth(), ((SlideSize) frame.getPresentation().getSlideSize()).getSizeInternal().getWidth(), frame.getX()));
		this.setTop(ScaleHelper.scaleSize(this.options, this.options.getRenderSize().getWidth(), ((SlideSize) frame.getPresentation().getSlideSize()).getSizeInternal().getWidth(), frame.getY()));
		this.setWidth(ScaleHelper.scaleSize(this.options, this.options.getRenderSize().getWidth(), ((SlideSize) frame.getPresentation().getSlideSize()).getSizeInternal().getWidth(), frame.getWidth()));
		this.setHeight(ScaleHelper.scaleSize(this.options, this.options.getRenderSize().getWidth(), ((SlideSize) frame.getPresentation().getSlideSize()).getSizeInternal().getWidth(), frame.getHeight()));
		
		this.setPictureFillMode(frame.getPictureFormat().getPictureFillMode());
		this.setRotation(frame.getRotation());
		
		// Only a flip value of exactly 1 sets the flag; any other value leaves it false.
		this.setFlippedHorizontally(frame.getFrame().getFlipH() == 1);
		this.setFlippedVertically(frame.getFrame().getFlipV() == 1);
		if (this.getRotation() != 0 || this.isFlippedHorizontally() || this.isFlippedVertically())
		{
			this.hasRenderTransform = true;
		}
		
		// Runs after geometry and flags are set. If it throws, the constructor fails and no object
		// is returned.
		this.exportImage(frame);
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
		// With no rotation or flip, the result is one self-closing Image with Source, Margin,
		// Width and Height. A 90-degree rotation instead adds RenderTransformOrigin and an
		// Image.RenderTransform body holding a RotateTransform with Angle="90".
		return !this.hasRenderTransform ? StringExtensions.format("<Image{0}{1}{2}/>", sourceAttribute, marginAttribute, sizeAttribute) : StringExtensions.format("<Image{0}{1}{2}{3}>{4}\r\n</Image>", sourceAttribute, marginAttribute, sizeAttribute, this.buildRenderOriginAttribute(), this.buildRenderTransform());
	}
	
	private void setWidth(float value)
	{
		this.width = value;
	}
	
	private String buildSourceAttribute()
	{
		// An empty name drops the Source attribute rather than writing an empty one.
		if (StringExtensions.isNullOrEmpty(this.getContentType2()))
		{
			return StringExtensions.Empty;
		}
		else
		{
			return StringExtensions.format(" Source=\"{0}\"", escapeAttributeValue(this.getContentType2()));
		}
	}
	
	private static String escapeAttributeValue(String value)
	{
		// Only the Source value passes through here; the other attributes are numbers written in
		// invariant culture.
		return value.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
	}
	
	private void setTop(float value)
	{
		this.top = value;
	}
	
	private void exportImage(IPictureFrame frame)
	{
		// Checked before the name is built or any bytes are read. A picture with a null or empty
		// content type fails with a XamlException, leaving imageFileName empty and imageBytes
		// unset.
		if (StringExtensions.isNullOrEmpty(frame.getPictureFormat().getPicture().getImage().getContentType()))
		{
			throw new XamlException(StringExtensions.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "WpfImageObject", "pictureFrame.PictureFormat.Picture.Image.ContentType"));
		}
		
		IPPImage image = frame.getPictureFormat().getPicture().getImage();
		String shapeName = StringExtensions.replace(frame.getName(), " ", "");
		
		// The name uses the slide id, the frame name with spaces removed and the shape's unique id,
		// so frames whose names match after that removal still get distinct file names. For
		// example, slide id 256, "My Pic" and unique id 7 give "Slide256MyPic_7.png".
		this.setImageFileName(StringExtensions.format("{0}_{1}.png",StringExtensions.replace(StringExtensions.replace("Slide{SlideID}{PictureName}", "{SlideID}", UInt32Helper.toString(frame.getSlide().getSlideId())), "{PictureName}", shapeName), Long.toString(frame.getUniqueId())));
		MemoryStream ms = new MemoryStream();
		try
		{
			
			((PPImage) image).getSystemImage().save(ms, ImageFormat2.getPng());
			
			this.setImageBytes(ms.toArray());
		}
		finally
		{
			// Disposes the stream on both paths. When saving throws, setImageBytes is skipped and
			// the exception propagates.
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
		// A relative origin of 0.5, 0.5 puts the pivot at the element's center for both flips and
		// rotation.
		return this.hasRenderTransform ? " RenderTransformOrigin=\"0.5, 0.5\"" : StringExtensions.Empty;
	}
	
	public WpfImageObject(IPictureFrame pictureFrame, XamlOptions options)
	{
		if (pictureFrame == null)
		{
			throw new XamlException(StringExtensions.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "WpfImageObject", "pictureFrame"));
		}
		if (options == null)
		{
			throw new XamlException(StringExtensions.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "WpfImageObject", "options"));
		}
		
		// Gives position, size, rotation and flips defined values before initFromFrame overwrites
		// them from the frame.
		this.setLeft(0);
		this.setTop(0);
		this.setWidth(0);
		this.setHeight(0);
		this.setRotation(0);
		this.setFlippedHorizontally(false);
		this.setFlippedVertically(false);
		
		// Stored before initFromFrame, which needs it for the render size in every scaled value.
		this.options = options;
		
		// The name stays empty if exportImage throws before setting it.
		this.setImageFileName(StringExtensions.Empty);
		this.initFromFrame(pictureFrame);
	}
}
