/*
 * Converts picture fills between the in-memory fill format and the ODP fill serialization data, in
 * both directions. writePictureFill picks a fill-mode code from the effective data, adds tile size
 * and offset through writeImageScale for mode 0, then hands the image to the export context.
 * readPictureFill mirrors this, resolving a linked image, then turning the stored length and
 * percent strings back into tile scale and offset using the image's pixel size and DPI.
 * readBackgroundImage handles the simpler background-image element, setting only the image and
 * mode 1 for repeat code 3.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.DoubleUtil;
import com.aspose.slides.ms.System.MathUtil;

public class PictureFillConverter {
	/**
	 * Maps reference-point codes 0–9 onto tile alignment bytes shifted down by one, so 0 gives -1
	 * and 9 gives 8; any other input throws ArgumentOutOfRangeException rather than producing a
	 * default alignment.
	 */
	private static byte mapRefPoint(int fillImageRefPoint) {
		switch (fillImageRefPoint) {
			case 0:
				return -1;
			case 1:
				return 0;
			case 2:
				return 1;
			case 3:
				return 2;
			case 4:
				return 3;
			case 5:
				return 4;
			case 6:
				return 5;
			case 7:
				return 6;
			case 8:
				return 7;
			case 9:
				return 8;
			default:
				throw new ArgumentOutOfRangeException("fillImageRefPoint");
		}
	}

	/**
	 * Writes tile settings; the cast assumes the effective data is a PictureFillEffectiveData.
	 * Tile size is the image's pixel size converted to 96-DPI units and multiplied by the tile
	 * scale, and offsets are written as a percentage of that size.
	 */
	private static void writeImageScale(IPictureFillFormatEffectiveData pictureFillFormat, PictureFillSerializationContext fillFormatContext) {
        PictureFillEffectiveData effectiveData = (PictureFillEffectiveData)pictureFillFormat;
		
		fillFormatContext.writeOpacity(2);
		fillFormatContext.writeTileAlignment(PictureFillMaps.tileAlignments.get_Item(effectiveData.getTileAlignment()));
		PPImage image = (PPImage)pictureFillFormat.getPicture().getImage(); 
		if (image != null) {
			float horizontalDpi = image.getImageResolution().getHorizontalDpi();
			float verticalDpi = image.getImageResolution().getVerticalDpi();
			// Example: a 200-pixel-wide image at 192 DPI with tile scale 1.0 gives 200 * 96 / 192
			// * 1.0 = 100 units.
			double scaleX = (image.getWidth() * 96 / horizontalDpi) * effectiveData.getTileScaleX();
			double scaleY = (image.getHeight() * 96 / verticalDpi) * effectiveData.getTileScaleY();
			// Continuing the example, a tile offset of 50 gives 50 / 100 * 100 = 50, rounded
			// half-to-even and converted to an int.
			int offsetX = TypeHelper.toInt32(MathUtil.roundHalfEven(effectiveData.getTileOffsetX() / scaleX * 100), 14);
			int offsetY = TypeHelper.toInt32(MathUtil.roundHalfEven(effectiveData.getTileOffsetY() / scaleY * 100), 14);

			// Size and offsets are written only when at least one offset differs from 100; when
			// both equal 100, nothing beyond opacity and alignment is emitted.
			if (offsetX != 100 || offsetY != 100) {
				fillFormatContext.writeWidth(OdpHelpers.formatLength(scaleX));
				fillFormatContext.writeHeight(OdpHelpers.formatLength(scaleY));

				fillFormatContext.writeName(OdpHelpers.formatPercent(offsetX));
				fillFormatContext.writeFileName(OdpHelpers.formatPercent(offsetY));
			}
		}
	}

	/**
	 * Both pictureFillFormat and fillFormatContext must be non-null, or ArgumentNullException is
	 * thrown before anything is written.
	 */
	public static void writePictureFill(IPictureFillFormatEffectiveData pictureFillFormat, PictureFillSerializationContext fillFormatContext, OdpExportContext exportContext) {
		if (pictureFillFormat == null)
			throw new ArgumentNullException("pictureFillFormat");
	
		if (fillFormatContext == null)
			throw new ArgumentNullException("fillFormatContext");
		
		// Fill mode 1 writes code 3 and mode 0 writes code 2 through writeImageScale; every other
		// mode writes code 1. readPictureFill maps code 3 back to mode 1 and all other codes to
		// mode 0.
		switch (pictureFillFormat.getPictureFillMode()) {
			case 1:
                fillFormatContext.writeOpacity(3);
				break;
			case 0:
                writeImageScale(pictureFillFormat, fillFormatContext);
			    break; 
			default: 
                fillFormatContext.writeOpacity(1);
				break;
			}

		// The image is written after the mode-specific fields, and only when the picture actually
		// has one.
		if (pictureFillFormat.getPicture().getImage() != null) {
            exportContext.writeFillImage(fillFormatContext, pictureFillFormat.getPicture().getImage());
		}	
	}
	
	/**
	 * Restores a picture fill from parsed ODP data; the image must be loaded first, because the
	 * scale and offset steps below are skipped when the picture has no image.
	 */
	public static void readPictureFill(PictureFillFormat pictureFillFormat, OdpFillFormatData pictureFillFormatDeserializationContext, OdpContext context) {
		if (pictureFillFormat == null)
			throw new ArgumentNullException("pictureFillFormat");

		if (pictureFillFormatDeserializationContext == null)
			throw new ArgumentNullException("pictureFillFormatDeserializationContext");
	
		// A linked shape is looked up using the value returned by getFillColor as the key, and its
		// href is loaded as the fill image.
		if (context.getDocument().getLinkedShapes().containsKey(pictureFillFormatDeserializationContext.getFillColor()))
		{
			com.aspose.slides.internal.odf.DrawLinkedShape linkedImage = (com.aspose.slides.internal.odf.DrawLinkedShape) context.getDocument().getLinkedShapes().get_Item(pictureFillFormatDeserializationContext.getFillColor());
			pictureFillFormat.getPicture().setImage(context.getOwner().loadImage(linkedImage.getHref()));
		}
	
		if (pictureFillFormatDeserializationContext.getOpacity() == 3) {
			pictureFillFormat.setPictureFillMode(1);
		} else {
			pictureFillFormat.setPictureFillMode(0);
	
			// Alignment is set for every non-mode-1 fill, even when no image is present; an
			// out-of-range code makes mapRefPoint throw.
			pictureFillFormat.getTileData().setAlignment(mapRefPoint(pictureFillFormatDeserializationContext.getTransparency()));
			if (pictureFillFormat.getPicture().getImage() != null) {
				double scaleX = OdpHelpers.parseLength(pictureFillFormatDeserializationContext.getPictureData());
				double scaleY = OdpHelpers.parseLength(pictureFillFormatDeserializationContext.getPictureName());

				PPImage image = (PPImage)pictureFillFormat.getPicture().getImage();
				float horizontalDpi = image.getImageResolution().getHorizontalDpi();
				float verticalDpi = image.getImageResolution().getVerticalDpi();

				// A missing or unparsable width (NaN) or a zero width falls back to scale 1
				// instead of dividing into a zero or undefined tile.
				if (DoubleUtil.isNaN(scaleX) || scaleX == 0) {
					pictureFillFormat.getTileData().setScaleX(1);
				} else {
					// Inverse of writeImageScale: a parsed width of 100 for a 200-pixel image at
					// 192 DPI gives 100 * 192 / 96 / 200 = 1.0.
					pictureFillFormat.getTileData().setScaleX((float)(scaleX * horizontalDpi / 96 / image.getWidth()));
				}
	
				if (DoubleUtil.isNaN(scaleY) || scaleY == 0) {
					pictureFillFormat.getTileData().setScaleY(1);
				} else {
					pictureFillFormat.getTileData().setScaleY((float)(scaleY * verticalDpi / 96 / image.getHeight()));
				}	
				
				double offsetX = OdpHelpers.parsePercent(pictureFillFormatDeserializationContext.getPictureMimeType());
				double offsetY = OdpHelpers.parsePercent(pictureFillFormatDeserializationContext.getPictureUrl());
	
				// As in writeImageScale, 100/100 means no offset is stored; otherwise the percent
				// is turned back into units of the tile size, which uses the scale just set, so 50
				// percent of a 100-unit tile gives an offset of 50.
				if (offsetX != 100 || offsetY != 100) {
					float width = (float)(image.getWidth() * 96 / horizontalDpi * pictureFillFormat.getTileData().getScaleX());
					float height = (float)(image.getHeight() * 96 / verticalDpi * pictureFillFormat.getTileData().getScaleY());
	
					pictureFillFormat.getTileData().setOffsetX(offsetX / 100 * width);
					pictureFillFormat.getTileData().setOffsetY(offsetY / 100 * height);
				}
			}
		}

	}

	/**
	 * Loads the background image by href, keeping any existing image when loading returns null.
	 * Only repeat code 3 changes the fill mode, setting it to 1; other codes leave the mode
	 * unchanged.
	 */
	public static void readBackgroundImage(PictureFillFormat pictureFillFormat,
            com.aspose.slides.internal.odf.BackgroundImageStyle backgroundImageElementData, OdpContext context) {
		if (pictureFillFormat == null)
			throw new ArgumentNullException("pictureFillFormat");
	
		if (backgroundImageElementData == null)
			throw new ArgumentNullException("backgroundImageElementData");
		
		IPPImage image = context.getOwner().loadImage(backgroundImageElementData.getHref());
		if (image != null)
		    pictureFillFormat.getPicture().setImage(image);
	
		if (backgroundImageElementData.getRepeat() == 3)	
			pictureFillFormat.setPictureFillMode( 1);
	}
}
