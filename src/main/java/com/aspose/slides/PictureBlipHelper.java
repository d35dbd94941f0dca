/*
 * Moves a picture's image reference between a shape record's property table and an ISlidesPicture,
 * in both directions. applyImageProperties reads three property ids that the caller supplies: an
 * image id that it looks up in the drawing group's blip store, a link path stored as complex data,
 * and a flags value that decides whether the link is read. It then hands off to
 * PictureEffectConverter for transforms. writePictureImage does the reverse: it clears those three
 * ids and re-adds them from the picture, registering images with the write context. Both paths
 * share the PictureState loaded flag, which decides whether an embedded image goes with a link.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.internal.records.ComplexProperty;
import com.aspose.slides.internal.records.ShapeOptions;
import com.aspose.slides.internal.records.ShapeRecord;
import com.aspose.slides.internal.records.SimpleProperty;
import com.aspose.slides.internal.text.CharDecoder;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.ExceptionHandler;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.UriBuilder;

public class PictureBlipHelper
{
	/**
	 * Callers pass the property ids to use, so the same logic serves any shape option slot. The
	 * embedded blip is read first because the loaded flag it sets decides whether a linked image
	 * from the drawing group may replace it further down.
	 */
	static void applyImageProperties(ISlidesPicture picture, int imageImageID, int imageLinkOldMso, int imageFlags, BinaryReadContext context)
	{
		ShapeRecord parentEnvelope = context.getRecord();
		SimpleProperty pathImageIDBase = TypeHelper.asType(parentEnvelope.getOptions().getProperties().get(imageImageID), SimpleProperty.class);
		if (pathImageIDBase != null)
		{
			long imageIDL = pathImageIDBase.getValue();

			// an id with the whole high word set keeps only its low word
			int imageID = (int)((imageIDL & 0xFFFF0000L) == 0xFFFF0000L ? (imageIDL & 0x0000FFFFL) : imageIDL);

			// With the mask above, a stored value of 0xFFFF0003 becomes key 3, while 0x00010003
			// stays 65539. The key must match a blip store key exactly, or no image is set and the
			// loaded flag stays false.
			SortedList<Integer, BlipStoreEntry> blips = context.getParentContainer().getDrawingGroup().getBlips();

			if (blips.containsKey(imageID))
			{
				picture.setImage(blips.get_Item(imageID).getImage());

				((Picture) picture).getPictureState().setLoaded(true);
			}
		}

		ComplexProperty pathImageLinkOldMso = TypeHelper.asType(parentEnvelope.getOptions().getProperties().get(imageLinkOldMso), ComplexProperty.class);
		SimpleProperty pathImageId = TypeHelper.asType(parentEnvelope.getOptions().getProperties().get(imageFlags), SimpleProperty.class);

		if (pathImageLinkOldMso != null)
		{
			// The link is read only when the flags property exists and has bit 1 or bit 2 set, so
			// a link with no flags property is ignored.
			if (pathImageId != null && ((pathImageId.getValue() & 1) != 0 || (pathImageId.getValue() & 2) != 0))
			{
				String linkPath = getLinkPath(pathImageLinkOldMso);

				if (!StringUtil.isNullOrEmpty(linkPath))
				{
					try
					{
						// A path that parses is normalised: file URIs become local paths and any
						// other URI becomes its absolute form. If parsing throws, the raw string
						// is kept only when it has no invalid path characters, and the exception
						// is then passed to ExceptionHandler.handleException.
						UriBuilder uriBuilder = new UriBuilder(linkPath);

						((Picture) picture).setLinkPathInternal(uriBuilder.isFile() ? uriBuilder.getLocalPath() : uriBuilder.getAbsoluteUri());
					}
					catch (RuntimeException e)
					{
						if (!ExceptionHandler.hasInvalidPathChars(linkPath))
						{
							((Picture) picture).setLinkPathInternal(linkPath);
						}

						ExceptionHandler.handleException(e);
					}
					// A linked image from the drawing group replaces the embedded one only when a
					// blip was loaded above, and never when the lookup returns the presentation's
					// default image.
					if (((Picture) picture).getPictureState().isLoaded())
					{
						if (!StringUtil.isNullOrEmpty(picture.getLinkPathLong()))
						{
							IPPImage image = context.getParentContainer().getDrawingGroup().getLinkedImages().find(picture.getLinkPathLong());

							if (image != null && image != ((ImageCollection) picture.getPresentation().getImages()).getDefaultImage())
							{
								picture.setImage(image);
							}
						}
					}
				}
			}
		}

		// Transforms are read in every case, even when no image or link was found.
		PictureEffectConverter.readImageTransforms(picture, context);
	}


	/**
	 * Returns null when decoding yields null or no characters, so callers must treat null and
	 * empty alike, as applyImageProperties does.
	 */
	private static String getLinkPath(ComplexProperty pathImageLinkOldMso)
	{
		String linkPath = null;

		char[] chars= new CharDecoder().decode(pathImageLinkOldMso.getComplexData());;

		if (chars != null && chars.length > 0)
		{
			// drop a trailing null terminator
			if (chars[chars.length - 1] == (char)0)
			{
				linkPath = StringUtil.fromCharRange(chars, 0, chars.length - 1);
			}
			else
			{
				linkPath = StringUtil.fromChars(chars);
			}
		}
		return linkPath;
	}


	/**
	 * The three ids are removed first, so each call replaces rather than appends, and a null
	 * picture leaves the options with none of them. With a link, the flags value always has bits 2
	 * and 8 set, plus 4 when there is no image: a linked picture with no image writes 2|4|8 = 14,
	 * and one with an image writes 10. An embedded image goes with a link only if the loaded flag
	 * is set. Without a link, a missing image is replaced by the presentation's default image, so
	 * an image id is always registered.
	 */
	static void writePictureImage(ISlidesPicture picture, ShapeOptions parentEnvelope, int imageImageID, int imageLinkOldMso, int imageFlags, BinaryWriteContext context)
	{
		parentEnvelope.getProperties().remove(imageImageID);
		parentEnvelope.getProperties().remove(imageLinkOldMso);
		parentEnvelope.getProperties().remove(imageFlags);

		if (picture == null)
		{
			return;
		}

		SimpleProperty pathImageID = null;

		if (!StringUtil.isNullOrEmpty(picture.getLinkPathLong()))
		{
			ComplexProperty pathImageLinkOldMso = new ComplexProperty(imageLinkOldMso, picture.getLinkPathLong());

			parentEnvelope.getProperties().add(pathImageLinkOldMso);

			long imageIDProperties = 2;

			if (picture.getImage() == null)
			{
				imageIDProperties = imageIDProperties | 4;
			}

			imageIDProperties = imageIDProperties | 8;

			SimpleProperty pathImageId = new SimpleProperty(imageFlags, imageIDProperties);

			parentEnvelope.getProperties().add(pathImageId);

			if (((Picture) picture).getPictureState().isLoaded())
			{
				if (picture.getImage() != null)
				{
					pathImageID = new SimpleProperty(imageImageID, true, 0);

					parentEnvelope.getProperties().add(pathImageID);

					context.registerImage(pathImageID, picture.getImage());
				}
			}
		}
		else
		{
			if (picture.getImage() == null)
			{
				IPPImage image = ((ImageCollection) picture.getPresentation().getImages()).getDefaultImage();

				pathImageID = new SimpleProperty(imageImageID, true, 0);

				parentEnvelope.getProperties().add(pathImageID);

				context.registerImage(pathImageID, image);
			}
			else
			{
				pathImageID = new SimpleProperty(imageImageID, true, 0);

				parentEnvelope.getProperties().add(pathImageID);

				context.registerImage(pathImageID, picture.getImage());
			}
		}


		// Transforms are written for every non-null picture, whether linked or embedded.
		PictureEffectConverter.applyImageTransforms(picture.getImageTransform(), parentEnvelope, context);
	}
}
