/*
 * Holds a read-only snapshot of fill-image settings taken from drawing-page or graphic properties,
 * reading the same properties that PictureFillSerializationContext's write methods set. Both
 * constructors use the same getters except for the last value. Page properties supply it through
 * getRefPoint and graphic properties through getFillImageRefPoint, the same pair
 * writeTileAlignment writes.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.DrawingPageProperties;
import com.aspose.slides.internal.odf.GraphicProperties;

public class OdpFillFormatData
{
	
	private final String fillColor;
	private final int opacity;
	private final String pictureData;
	private final String pictureName;
	private final String pictureMimeType;
	private final String pictureUrl;
	private final int transparency;

	/**
	 * The argument is read at once, so a null argument throws a NullPointerException in either
	 * constructor.
	 */
	public OdpFillFormatData(DrawingPageProperties data)
	{
		fillColor = data.getFillImageName();
		opacity = data.getRepeat();
		pictureData = data.getFillImageWidth();
		pictureName = data.getFillImageHeight();
		pictureMimeType = data.getFillImageRefPointX();
		pictureUrl = data.getFillImageRefPointY();
		transparency = data.getRefPoint();
	}

	public OdpFillFormatData(GraphicProperties data)
	{
		fillColor = data.getFillImageName();
		opacity = data.getRepeat();
		pictureData = data.getFillImageWidth();
		pictureName = data.getFillImageHeight();
		pictureMimeType = data.getFillImageRefPointX();
		pictureUrl = data.getFillImageRefPointY();
		transparency = data.getFillImageRefPoint();
	}

	public final int getTransparency()
	{
		return transparency;
	}

	public final String getFillColor()
	{
		return fillColor;
	}

	public final String getPictureData()
	{
		return pictureData;
	}

	public final int getOpacity()
	{
		return opacity;
	}

	public final String getPictureName()
	{
		return pictureName;
	}

	public final String getPictureMimeType()
	{
		return pictureMimeType;
	}

	public final String getPictureUrl()
	{
		return pictureUrl;
	}
}
