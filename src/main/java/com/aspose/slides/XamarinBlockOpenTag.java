/*
 * Produces the opening tag of a XAML block for a shape by filling a caller-supplied tag pattern
 * with a Margin attribute and an optional Rotation attribute. The constructor rejects a null shape
 * or options and a null or empty pattern. It then reads the shape's position and size through
 * ScaleHelper, using the layout scale ratio and the slide dimensions, and keeps the rotation.
 * toString renders the tag from these stored values.
 */
package com.aspose.slides;

import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.ms.System.StringUtil;

public class XamarinBlockOpenTag implements IXamlElementMarker
{
	private float privateMarginLeft;

	public final float getMarginLeft()
	{
		return privateMarginLeft;
	}

	private void setMarginLeft(float value)
	{
		privateMarginLeft = value;
	}

	private float privateMarginTop;

	public final float getMarginTop()
	{
		return privateMarginTop;
	}

	private void setMarginTop(float value)
	{
		privateMarginTop = value;
	}

	private float privateWidth;

	private void setWidth(float value)
	{
		privateWidth = value;
	}

	private float privateHeight;

	private void setHeight(float value)
	{
		privateHeight = value;
	}

	private float privateRotation;

	public final float getRotation()
	{
		return privateRotation;
	}

	private void setRotation(float value)
	{
		privateRotation = value;
	}

	private XamlOptions options;
	private String blockOpenTag;

	public XamarinBlockOpenTag(IShape shape, XamlOptions options, String blockOpenTag)
	{
		if (shape == null)
		{
			throw new XamlException(
					StringUtil.format("In the '{0}' class was put a parameter '{1}' equal 'null'.", "XamarinBlockOpenTag",
							"shape"));
		}

		if (options == null)
		{
			throw new XamlException(StringUtil.format("In the '{0}' class was put a parameter '{1}' equal 'null'.",
					"XamarinBlockOpenTag", "options"));
		}

		// The pattern must be non-empty; it is later used as a format string that receives the
		// attributes at {0}.
		if (com.aspose.slides.ms.System.StringUtil.isNullOrEmpty(blockOpenTag))
		{
			throw new XamlException(StringUtil.format("In the '{0}' class was put a parameter '{1}' equal 'null'.",
					"XamarinBlockOpenTag", "blockOpenTag"));
		}

		this.setMarginLeft(0);
		this.setMarginTop(0);
		this.setWidth(0);
		this.setHeight(0);
		this.setRotation(0);

		this.options = options;
		this.blockOpenTag = blockOpenTag;

		this.initFromShape(shape);
	}

	private void initFromShape(IShape shape)
	{
		// Every dimension is scaled with the same options, ratio and slide size, so margins and
		// sizes share one unit; rotation is copied unscaled.
		this.setMarginLeft(ScaleHelper.scaleSize(this.options, this.options.getLayout().getScaleRatio(),
				((SlideSize)shape.getPresentation().getSlideSize()).getSizeInfo().getDimension(), shape.getX()));
		this.setMarginTop(ScaleHelper.scaleSize(this.options, this.options.getLayout().getScaleRatio(),
				((SlideSize)shape.getPresentation().getSlideSize()).getSizeInfo().getDimension(), shape.getY()));
		this.setHeight(ScaleHelper.scaleSize(this.options, this.options.getLayout().getScaleRatio(),
				((SlideSize)shape.getPresentation().getSlideSize()).getSizeInfo().getDimension(), shape.getHeight()));
		this.setWidth(ScaleHelper.scaleSize(this.options, this.options.getLayout().getScaleRatio(),
				((SlideSize)shape.getPresentation().getSlideSize()).getSizeInfo().getDimension(), shape.getWidth()));
		this.setRotation(shape.getRotation());
	}

	@Override
	public String toString()
	{
		return this.buildOpenTag();
	}

	private String buildOpenTag()
	{
		// The pattern receives all attributes through one {0} slot, margin first and rotation
		// second; e.g. pattern "<Grid{0}>" with rotation 0 gives "<Grid Margin="L, T">".
		String attributes = StringUtil.format("{0}{1}", this.buildMarginAttribute(), this.buildRotationAttribute());
		return StringUtil.format(this.blockOpenTag, attributes);
	}

	private String buildMarginAttribute()
	{
		// Numbers are written with the invariant provider, so the decimal separator does not
		// follow the current culture and cannot clash with the comma inside the Margin pair.
		return StringUtil.format(" Margin=\"{0}, {1}\"", com.aspose.slides.ms.System.Single
				.toStringWithProvider(this.getMarginLeft(), CultureHelper.getInvariantProvider()), com.aspose.slides.ms.System.Single
				.toStringWithProvider(this.getMarginTop(), CultureHelper.getInvariantProvider()));
	}

	private String buildRotationAttribute()
	{
		// A rotation of exactly 0 omits the attribute entirely.
		return this.getRotation() != 0
				? StringUtil.format(" Rotation=\"{0}\"",
						com.aspose.slides.ms.System.Single.toStringWithProvider(this.getRotation(),
								CultureHelper.getInvariantProvider()))
				: StringUtil.EmptyString;
	}
}
