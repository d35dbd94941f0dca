/*
 * Exports a shape as a XAML Image element and keeps the rendered picture for the caller.
 * exportShapeXaml checks its arguments, resets every stored value and keeps the options.
 * initFromShape then scales the shape's position and size, records its rotation and flips, and
 * renders it to PNG bytes under a generated file name; buildElement turns those values into
 * attributes. getBytes and getContentType return the bytes and that file name, and each export
 * overwrites them, so they describe the last shape exported.
 */
package com.aspose.slides;

import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.ms.System.StringUtil;

public class XamarinImageObject implements IXamlPart
{
	private float privateMarginLeft;

	private void setMarginLeft(float value)
	{
		privateMarginLeft = value;
	}

	public final float getMarginLeft2()
	{
		return privateMarginLeft;
	}

	private float privateMarginTop;

	private void setMarginTop(float value)
	{
		privateMarginTop = value;
	}

	public final float getMarginTop2()
	{
		return privateMarginTop;
	}

	private float privateWidth;

	private void setWidth(float value)
	{
		privateWidth = value;
	}

	public final float getWidth()
	{
		return privateWidth;
	}

	private float privateHeight;

	private void setHeight(float value)
	{
		privateHeight = value;
	}

	public final float getHeight()
	{
		return privateHeight;
	}

	private float privateRotation;

	private void setRotation(float value)
	{
		privateRotation = value;
	}

	public final float getRotation()
	{
		return privateRotation;
	}

	private boolean privateFlipH;

	private void setFlipH(boolean value)
	{
		privateFlipH = value;
	}

	public final boolean isFlipH()
	{
		return privateFlipH;
	}

	private boolean privateFlipV;

	private void setFlipV(boolean value)
	{
		privateFlipV = value;
	}

	public final boolean isFlipV()
	{
		return privateFlipV;
	}

	/**
	 * Null until exportShapeXaml stores it; initFromShape reads it, so it must be set first.
	 */
	private XamlOptions options;

	private String sourceName;

	private void setSourceName(String value)
	{
		sourceName = value;
	}

	private byte[] imageData;

	private void setImageData(byte[] value)
	{
		imageData = value;
	}

	@Override
	public final byte[] getBytes()
	{
		return imageData;
	}

	@Override
	public final String getContentType()
	{
		return sourceName;
	}

	/**
	 * Leaves every field at its default, so getBytes and getContentType return null until an
	 * export runs.
	 */
	XamarinImageObject()
	{
	}

	private void initFromShape(IShape shape)
	{
		this.setMarginLeft(ScaleHelper.scaleSize(this.options, this.options.getLayout().getScaleRatio(),
				((SlideSize)shape.getPresentation().getSlideSize()).getSizeInfo().getDimension(), shape.getX()));
		this.setMarginTop(ScaleHelper.scaleSize(this.options, this.options.getLayout().getScaleRatio(),
				((SlideSize)shape.getPresentation().getSlideSize()).getSizeInfo().getDimension(), shape.getY()));
		this.setWidth(ScaleHelper.scaleSize(this.options, this.options.getLayout().getScaleRatio(),
				((SlideSize)shape.getPresentation().getSlideSize()).getSizeInfo().getDimension(), shape.getWidth()));
		this.setHeight(ScaleHelper.scaleSize(this.options, this.options.getLayout().getScaleRatio(),
				((SlideSize)shape.getPresentation().getSlideSize()).getSizeInfo().getDimension(), shape.getHeight()));
		this.setRotation(shape.getRotation());
		// Only an explicit True counts as flipped; any other NullableBool value leaves the flip
		// off.
		this.setFlipH(shape.getFrame().getFlipH() == NullableBool.True);
		this.setFlipV(shape.getFrame().getFlipV() == NullableBool.True);
		this.generateImage(shape);
	}

	private void generateImage(IShape shape)
	{
		// The name is "Slide" + slide id + shape name without spaces + "_" + unique id + ".png";
		// e.g. slide id 256, name "Picture 3" and unique id 7 give Slide256Picture3_7.png.
		String shortName = com.aspose.slides.ms.System.StringUtil.replace(shape.getName(), " ", "");
		String sourceNameFormat = "Slide{SlideID}{PictureName}";
		String namePart1 = com.aspose.slides.ms.System.StringUtil.replace(sourceNameFormat, "{SlideID}",
				com.aspose.slides.ms.System.UInt32Helper.toStringValue(shape.getSlide().getSlideId()));
		String namePart2 = com.aspose.slides.ms.System.StringUtil.replace(namePart1, "{PictureName}", shortName);
		this.setSourceName(com.aspose.slides.ms.System.StringUtil.format("{0}_{1}.png", namePart2,
				com.aspose.slides.ms.System.UInt32Helper.toStringValue(shape.getUniqueId())));
		com.aspose.slides.internal.io.MemoryStream ms = new com.aspose.slides.internal.io.MemoryStream();
		// The shape must be a Shape for the cast. The stream is disposed even when rendering
		// throws, and the image bytes are replaced only when rendering succeeds.
		try
		{
			((Shape)shape).renderThumbnailSurface().setShapeData(ms,
					com.aspose.slides.internal.imaging.ImageFormat2.getPng());
			this.setImageData(ms.toArray());
		}
		finally
		{
			ms.dispose();
		}
	}

	@Override
	public final String exportShapeXaml(IShape shape, XamlOptions options)
	{
		if (shape == null)
		{
			throw new XamlException(StringUtil.format("In the '{0}' class was put a parameter '{1}' equal 'null'.",
					"XamarinCustomObject", "shape"));
		}

		if (options == null)
		{
			throw new XamlException(StringUtil.format("In the '{0}' class was put a parameter '{1}' equal 'null'.",
					"XamarinCustomObject", "options"));
		}

		// Resetting first matters because one object can export many shapes: each export starts
		// from zero values and an empty source name.
		this.setMarginLeft(0);
		this.setMarginTop(0);
		this.setWidth(0);
		this.setHeight(0);
		this.setRotation(0);
		this.setFlipH(false);
		this.setFlipV(false);

		this.options = options;
		this.setSourceName(StringUtil.EmptyString);

		this.initFromShape(shape);
		return this.buildElement();
	}

	private String buildElement()
	{
		// Attribute order is fixed: source, layout bounds, size request, RotationX, RotationY,
		// Rotation; an attribute that builds to an empty string simply drops out.
		return StringUtil.format("<Image{0}{1}{2}{3}{4}{5}/>", this.buildSourceAttribute(),
				this.buildLayoutBoundsAttribute(), this.buildRequestSizeAttribute(), this.buildRotationXAttribute(),
				this.buildRotationYAttribute(), this.buildRotationAttribute());
	}

	private String buildSourceAttribute()
	{
		if (com.aspose.slides.ms.System.StringUtil.isNullOrEmpty(this.getContentType()))
		{
			return StringUtil.EmptyString;
		}

		return StringUtil.format(" Source=\"{0}\"", this.getContentType());
	}

	private String buildLayoutBoundsAttribute()
	{
		// If any of the four values is NaN the attribute is omitted; only left and top are written
		// here, while the size goes into WidthRequest and HeightRequest.
		if (com.aspose.slides.ms.System.Single.isNaN(this.getMarginLeft2()) ||
			com.aspose.slides.ms.System.Single.isNaN(this.getMarginTop2()) ||
			com.aspose.slides.ms.System.Single.isNaN(this.getWidth()) ||
			com.aspose.slides.ms.System.Single.isNaN(this.getHeight()))
		{
			return StringUtil.EmptyString;
		}

		return StringUtil.format(" AbsoluteLayout.LayoutBounds=\"{0}, {1}\"",
				com.aspose.slides.ms.System.Single.toStringWithProvider(this.getMarginLeft2(),
						CultureHelper.getInvariantProvider()),
				com.aspose.slides.ms.System.Single.toStringWithProvider(this.getMarginTop2(),
						CultureHelper.getInvariantProvider()));
	}

	private String buildRequestSizeAttribute()
	{
		// Same NaN test as the layout bounds, so both attributes appear or neither does.
		if (com.aspose.slides.ms.System.Single.isNaN(this.getMarginLeft2()) ||
			com.aspose.slides.ms.System.Single.isNaN(this.getMarginTop2()) ||
			com.aspose.slides.ms.System.Single.isNaN(this.getWidth()) ||
			com.aspose.slides.ms.System.Single.isNaN(this.getHeight()))
		{
			return StringUtil.EmptyString;
		}

		return StringUtil.format(" WidthRequest=\"{0}\" HeightRequest=\"{1}\"",
				com.aspose.slides.ms.System.Single.toStringWithProvider(this.getWidth(),
						CultureHelper.getInvariantProvider()),
				com.aspose.slides.ms.System.Single.toStringWithProvider(this.getHeight(),
						CultureHelper.getInvariantProvider()));
	}

	private String buildRotationXAttribute()
	{
		// A horizontal flip is written as a 180-degree turn about X, and a vertical flip as the
		// same turn about Y.
		return this.isFlipH() ? " RotationX=\"180\"" : StringUtil.EmptyString;
	}

	private String buildRotationYAttribute()
	{
		return this.isFlipV() ? " RotationY=\"180\"" : StringUtil.EmptyString;
	}

	private String buildRotationAttribute()
	{
		// The emitted angle is twice the shape's rotation, e.g. 45 becomes 90; a zero rotation
		// omits the attribute.
		float rotation = this.getRotation() * 2f;
		return this.getRotation() != 0
				? StringUtil.format(" Rotation=\"{0}\"",
						com.aspose.slides.ms.System.Single.toStringWithProvider(rotation,
								CultureHelper.getInvariantProvider()))
				: StringUtil.EmptyString;
	}
}
