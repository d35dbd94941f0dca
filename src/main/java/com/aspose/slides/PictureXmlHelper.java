/*
 * Reads and writes a picture's blip in package XML form, connecting BlipData with relationships
 * and image parts. writePictureElement picks embed and link relationships from the picture's link
 * path, loaded flag and image. It then writes transforms, SVG data, extension-list relationships
 * and the extension list itself. readPictureElement does the reverse, resolving relationship ids
 * back into images and link paths. The extension list stored on read is the object written back
 * later, so writeRelationships edits its attributes in place before it is set on the output.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.BlipData;
import com.aspose.slides.internal.odf.ExtensionCollection;
import com.aspose.slides.internal.odf.ExtensionUtil;
import com.aspose.slides.internal.opc.HdPhotoImagePart;
import com.aspose.slides.internal.opc.ImageType;
import com.aspose.slides.internal.opc.PackageItemBase;
import com.aspose.slides.internal.opc.PackagePart2;
import com.aspose.slides.internal.packaging.PartNumbering;
import com.aspose.slides.internal.opc.Relationship;
import com.aspose.slides.internal.opc.RelationshipCollection;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.ExceptionHandler;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.UriBuilder;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;

public class PictureXmlHelper
{
	/**
	 * Returns the imgLayer child of the imgProps element in the extension with this id, or null if
	 * either level is missing.
	 */
	private static XmlElement findImgLayer(ExtensionCollection extensions)
	{
		XmlElement alternateContent = findExtElement(extensions, "imgProps", "{BEBA8EAE-BF5A-486C-A8C5-ECC9F3942E4B}", "http://schemas.microsoft.com/office/drawing/2010/main");

		if (alternateContent == null)
		{
			return null;
		}
		return (XmlElement)XmlSelector.selectChild(alternateContent, "imgLayer" , "http://schemas.microsoft.com/office/drawing/2010/main");
	}

	/**
	 * Returns null for a null or empty collection, for an extension id with no document, or for a
	 * document without a root element. Otherwise it returns the child that XmlSelector finds by
	 * local name and namespace.
	 */
	private static XmlElement findExtElement(ExtensionCollection extensions, String tagName, String extTheme, String namespaceUri)
	{
		if (extensions == null || extensions.getExtensions().length == 0)
		{
			return null;
		}

		XmlDocument doc = ExtensionUtil.findDocument(extensions, extTheme);

		if (doc != null && doc.getDocumentElement() != null)
		{
			return (XmlElement)XmlSelector.selectChild(doc.getDocumentElement(), tagName, namespaceUri);
		}

		return null;
	}

	/**
	 * A BlipData is created from the factory only when the picture is non-null.
	 */
	static void writePictureWithContext(ISlidesPicture picture, BlipData.BlipDataFactory blipDataFactory, PartRegistry partRegistry)
	{
		if (picture == null)
		{
			return;
		}

		writePictureElement(picture, blipDataFactory.create(), partRegistry);
	}

	/**
	 * With a link path, a link relationship is always added, with the path escaped and the flag
	 * value 1. An embed is added too only when the picture was loaded and has an image. Without a
	 * link, an embed is always set: the default image stands in for a missing one. An SVG-backed
	 * image is re-added to the image collection at its current width and height before its part is
	 * looked up.
	 */
	static void writePictureElement(ISlidesPicture picture, BlipData blipData, PartRegistry partRegistry)
	{
		if (picture == null)
		{
			return;
		}

		IPPImage pictureImage = null;

		Relationship imageRelation = null;

		if (!StringUtil.isNullOrEmpty(picture.getLinkPathLong()))
		{
			blipData.setLink(partRegistry.getRelationships().addTarget(ImageType.imageRelationshipType.getUri(), ExceptionHandler.escapeUri(picture.getLinkPathLong()), (byte) 1).getId());

			if (((Picture) picture).getPictureState().isLoaded())
			{
				if (picture.getImage() != null)
				{
					pictureImage = picture.getImage();

					PackagePart2 imagePart = partRegistry.getImagePart(pictureImage);
					Relationship imageRelationId = partRegistry.getRelationships().addPart(imagePart);
					blipData.setEmbed(imageRelationId.getId());

				}
			}
		}
		else
		{
			if (picture.getImage() == null)
			{
				pictureImage = ((ImageCollection) picture.getPresentation().getImages()).getDefaultImage();

				// The default image gets a newly created part here, whereas the other branches
				// look up a part with getImagePart.
				PackagePart2 imagePart = partRegistry.createImagePart(pictureImage);

				imageRelation = partRegistry.getRelationships().addPart(imagePart);
			}
			else
			{
				if (picture.getImage().getSvgImage() != null)
				{
					// The picture's grandparent is checked for a PictureFrame. The frame's source
					// SVG is preferred when it is present; otherwise the image's own SVG is used,
					// so imageSVG is non-null by the time it is added.
					PictureFrame frame = TypeHelper.asType(((Picture) picture).getParent_Immediate().getParent_Immediate(), PictureFrame.class);

					ISvgImage imageSVG = (frame == null)
							? picture.getImage().getSvgImage()
							: frame.getSourceSvgImage();

					if (imageSVG == null)
					{
						imageSVG = picture.getImage().getSvgImage();
					}

					pictureImage = ((ImageCollection) picture.getPresentation().getImages()).addSvgImageInternal(imageSVG, picture.getImage().getWidth(), picture.getImage().getHeight());
				}
				else
				{
					pictureImage = picture.getImage();
				}

				PackagePart2 imagePart = partRegistry.getImagePart(pictureImage);
				imageRelation = partRegistry.getRelationships().addPart(imagePart);
			}

			blipData.setEmbed(imageRelation.getId());
		}

		// The remaining steps run for linked and embedded pictures alike. writeRelationships must
		// run before the extension list is handed to the setter, because it sets attributes on
		// that list's elements.
		ImageTransformXmlConverter.writeImageTransforms(picture.getImageTransform(), blipData.getEffectFactory(), partRegistry);

		Picture picture2 = (Picture) picture;

		SvgPictureHelper.writeSvgImage(picture, picture2.getPictureState(), partRegistry);

		PictureXmlHelper.writeRelationships(picture, picture2.getPictureState().getExtensions(), partRegistry);

		blipData.getExtLstSetter().set(picture2.getPictureState().getExtensions());
	}


	/**
	 * A null BlipData leaves the picture untouched. The embedded image is resolved before the link
	 * because the loaded flag it sets decides whether a linked image may replace it.
	 */
	static void readPictureElement(ISlidesPicture picture, BlipData blipData, ResourceResolver resourceResolver)
	{
		if (blipData == null)
		{
			return;
		}

		RelationshipCollection rels = resourceResolver.getRelationships();
		if (StringUtil.isNullOrEmpty(blipData.getEmbed()) == false)
		{
			if (blipData.getEmbed().length() > 0)
			{
				Relationship imageRelation = rels.getById(blipData.getEmbed());

				if (imageRelation != null)
				{
					picture.setImage(resourceResolver.loadImage(imageRelation.getTargetPart()));

					((Picture) picture).getPictureState().setLoaded(true);
				}
			}
		}

		// The link value starts out as a relationship id. It is stored on the picture, then
		// replaced by the relationship's target: a local path for file URIs, otherwise an absolute
		// URI. If that fails, the raw target is stored and the exception is passed to
		// ExceptionHandler.handleException.
		if (StringUtil.isNullOrEmpty(blipData.getLink()) == false)
		{
			((Picture) picture).setLinkPathInternal(blipData.getLink());

			try
			{
				Relationship relationship = rels.getById(picture.getLinkPathLong());

				UriBuilder uriBuilder = new UriBuilder(relationship.getTarget());

				((Picture) picture).setLinkPathInternal(uriBuilder.isFile() ? uriBuilder.getLocalPath() : uriBuilder.getAbsoluteUri());
			}
			catch (RuntimeException e)
			{
				((Picture) picture).setLinkPathInternal(rels.getById(picture.getLinkPathLong()).getTarget());

				ExceptionHandler.handleException(e);
			}
			// A found linked image replaces the embedded one only if something was loaded and the
			// found image is not the default image.
			if (((Picture) picture).getPictureState().isLoaded())
			{
				IPPImage image = resourceResolver.findLinkedImage(picture.getLinkPathLong());

				if (image != null && image != ((ImageCollection) picture.getPresentation().getImages()).getDefaultImage())
				{
					picture.setImage(image);
				}
			}
		}

		// The extension list is kept on PictureState so that writePictureElement can emit it
		// again. readRelationships then pulls image-layer bytes and a hyperlink target out of it.
		ImageTransformXmlConverter.readImageTransforms(picture.getImageTransform(), blipData.getEffects(), resourceResolver);

		((Picture) picture).getPictureState().setExtensions(blipData.getExtLst());

		PictureXmlHelper.readRelationships(picture, blipData.getExtLst(), resourceResolver);
	}


	/**
	 * For an image layer, the embed attribute is rewritten with a new relationship id, or set to
	 * empty when PictureState holds no bytes. For a source URL element, the id attribute gets a
	 * new external hyperlink relationship to the stored target, or is set to empty when none is
	 * stored.
	 */
	static void writeRelationships(ISlidesPicture picture, ExtensionCollection extensions, final PartRegistry partRegistry)
	{
		XmlElement layer = findImgLayer(extensions);
		if (layer != null)
		{
			byte[] bitmapBuffer = ((Picture) picture).getPictureState().getImageBytes();

			String relationId = StringUtil.Empty;
			if (bitmapBuffer != null)
			{
				HdPhotoImagePart hdPhotoPart = new HdPhotoImagePart();

				// reuse an HD Photo part that already holds this buffer
				String resultPartName = null;
				// The match compares array references with ==, so only the very array that a part
				// returns counts; an array with equal contents does not match and gets a new part.
				for (PackagePart2 part : partRegistry.getPackage().getParts())
				{
					if (TypeHelper.isInstance(part.getContentType(), HdPhotoImagePart.class) && part.getBytes() == bitmapBuffer)
					{
						resultPartName = part.getName();
						break;
					}
				}

				if (resultPartName == null)
				{
					// A new part takes its number from the registry's image file counter through
					// the {0} placeholder, so a counter value of 7 gives image7.wdp under the
					// media folder. getDelegateId ties that numbering to this registry instance.
					PackageItemBase package2 = partRegistry.getPackage().createPart("/ppt/media/image{0}.wdp", new PartNumbering.NumberProvider()
					{
						@Override
						public int getNumber()
						{
							return partRegistry.getNextImageFileNumber();
						}

						@Override
						public String getDelegateId()
						{
							return System.identityHashCode(partRegistry)
									+ "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextImageFileNumber()";
						}
					}, hdPhotoPart);

					package2.setData(bitmapBuffer);

					resultPartName = package2.getName();
				}
				// The relationship type comes from the local hdPhotoPart even when an existing
				// part was reused; in that case hdPhotoPart only supplies the type.
				relationId = partRegistry.getRelationships().addPartByName(hdPhotoPart.getRelationshipType().getUri(), resultPartName).getId();
			}

			layer.setAttribute("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships", relationId);
		}

		XmlElement attrSrcUrl = findPicAttrSrcUrl(extensions);
		if (attrSrcUrl != null)
		{
			String hyperlinkId = ((Picture)picture).getPictureState().getHyperlinkId();
				attrSrcUrl.setAttribute("id", "http://schemas.openxmlformats.org/officeDocument/2006/relationships",
						!StringUtil.isNullOrEmpty(hyperlinkId)
								? partRegistry.getRelationships().addTarget("http://schemas.openxmlformats.org/officeDocument/2006/relationships/hyperlink", hyperlinkId, (byte) 1).getId()
								: StringUtil.Empty);
		}
	}

	/**
	 * SVG data is read first, then the image-layer and source-URL relationships. A missing
	 * attribute, id, relationship or part leaves PictureState unchanged.
	 */
	static void readRelationships(ISlidesPicture picture, ExtensionCollection extensions, ResourceResolver resourceResolver)
	{
		SvgPictureHelper.readSvgImage(picture, extensions, resourceResolver);

		XmlElement layerElement = findImgLayer(extensions);

		if (layerElement != null)
		{
			if (layerElement.hasAttribute("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships"))
			{
				String relationId = layerElement.getAttribute("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");

				if (!StringUtil.isNullOrEmpty(relationId))
				{
					Relationship relationship = resourceResolver.getRelationships().getById(relationId);

					if (relationship != null)
					{
						PackagePart2 part = relationship.getTargetPart();

						if (part != null)
						{
							((Picture) picture).getPictureState().setImageBytes(part.getBytes());

							relationship.getTargetPart().setUsed(true);
						}
					}
				}
			}
		}


		XmlElement attrSrcUrlElement = findPicAttrSrcUrl(extensions);

		if (attrSrcUrlElement != null)
		{
			if (attrSrcUrlElement.hasAttribute("id", "http://schemas.openxmlformats.org/officeDocument/2006/relationships"))
			{
				String relationId = attrSrcUrlElement.getAttribute("id", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");

				if (!StringUtil.isNullOrEmpty(relationId))
				{
					Relationship relationship = resourceResolver.getRelationships().getById(relationId);

					if (relationship != null)
					{
						// The target string itself, not the relationship id, is stored;
						// writeRelationships later creates a new relationship from it.
						String url = relationship.getTarget();

						if (!StringUtil.isNullOrEmpty(url))
						{
							((Picture) picture).getPictureState().setHyperlinkId(url);
						}
					}
				}
			}
		}
	}


	/**
	 * Same lookup as findImgLayer, but for the picAttrSrcUrl element under a different extension
	 * id and namespace.
	 */
	private static XmlElement findPicAttrSrcUrl(ExtensionCollection extensions)
	{
		return findExtElement(extensions, "picAttrSrcUrl", "{837473B0-CC2E-450A-ABE3-18F120FF3D39}", "http://schemas.microsoft.com/office/drawing/2016/11/main");
	}
}
