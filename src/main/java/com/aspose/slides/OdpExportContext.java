/*
 * Holds per-export state while a presentation is written as an ODF package: the current slide, the
 * content root, an output switch and the numbering of pictures, object replacements and embedded
 * objects. getPicturePath numbers images in imageIds from 1 in order of first use.
 * getObjectReplacementPath reuses or records ids in imagesById against lastId. getOleObjectPath
 * draws new ids from the shared lastId counter through nextId. The static format methods turn
 * these ids into package paths. writeFillImage combines picture numbering with the content root's
 * stylesheet, so setContentRoot must be called before it.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.SortedDictionary;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.odf.ContentRootElement;
import com.aspose.slides.internal.odf.DrawLinkedShape;
import com.aspose.slides.internal.opc.OdfPackageBuilder;
import com.aspose.slides.internal.opc.PartSource;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

/** 
 Provides support for export features.
*/
public class OdpExportContext extends PartSource
{	
	private boolean suppressOutput;
	private BaseSlide currentSlide;
	private ContentRootElement contentRoot;
	/**
	 * Counter behind nextId and getLastId; it starts at 0, so the first nextId call returns 1.
	 */
	private int lastId;

	private final IGenericDictionary<IPPImage, Integer> imageIds = new Dictionary<IPPImage, Integer>();
	/**
	 * Sorted by id, so the search in getImageIndex visits ids in ascending order and its last
	 * match is the highest id mapped to the image.
	 */
	private final IGenericDictionary<Integer, IPPImage> imagesById = new SortedDictionary<Integer, IPPImage>();
	private final IGenericDictionary<byte[], Integer> oleObjectIds = new Dictionary<byte[], Integer>();

	private final OdfPackageBuilder writer;
	private final Presentation presentation;
	private final InterruptionToken interruptionToken;
	
	public OdpExportContext(OdfPackageBuilder writer, IPresentation presentation, InterruptionToken interruptionToken)
	{
		super();
		
		this.writer = writer;
		this.presentation = (Presentation) presentation;
		this.interruptionToken = interruptionToken;
	}
	
	/**
	 * With searchExists, the id of the last matching entry is taken. Any result below getLastId()
	 * becomes getLastId(), or a new id from nextId() when getLastId() is already taken, and is
	 * recorded. For example, an absent image with lastId 4 gives 4 if 4 is free,
	 * while with lastId 0 it gives 0 and nothing is recorded.
	 */
	private int getImageIndex(IPPImage image, boolean searchExists)
	{
		if (image == null)
		{
			throw new ArgumentNullException("image");
		}

		int result;
		if (searchExists)
		{
			result = 0;

			IGenericEnumerator<KeyValuePair<Integer, IPPImage>> enumerator = getImagesById().iterator();
			try
			{
				while (enumerator.hasNext())
				{
					KeyValuePair<Integer, IPPImage> pair = enumerator.next();
					if (pair.getValue().equals(image))
					{
						result = pair.getKey().intValue();
					}
				}
			}
			finally
			{
				// Disposal sits in finally so the enumerator is released even if an equals call
				// throws, and only when it implements IDisposable.
				if (TypeHelper.canCast(enumerator, IDisposable.class))
				{
					enumerator.dispose();
				}
			}

			if (result < getLastId())
			{
				result = getImagesById().containsKey(getLastId()) ? nextId() : getLastId();
				getImagesById().addItem(result, image);
			}

			return result;
		}
		else
		{
			if (getImageIds().containsKey(image))
			{
				return getImageIds().get_Item(image);
			}
	
			// Ids follow first-use order: with two images already recorded a new one gets 3, while
			// a known image gets its stored id back.
			result = getImageIds().size() + 1;
			getImageIds().addItem(image, result);
			return result;
		}
	}
	
	/**
	 * Example: index 3 gives "ObjectReplacements/Object 3".
	 */
	public static String formatObjectReplacement(int index)
	{
		return StringUtil.format("ObjectReplacements/Object {0}", index);
	}
	
	/**
	 * Example: index 2 gives "Pictures/image2." followed by the extension ImageCollection returns
	 * for the image's content type.
	 */
	public static String formatPicturePath(int index, IPPImage image)
	{
		return StringUtil.format("Pictures/image{0}.{1}", index, ImageCollection.getImageExtension(image.getContentType()));
	}
	
	private int getOleObjectIndex(byte[] oleObjectData)
	{
		if (oleObjectData == null)
		{
			throw new ArgumentNullException("oleObjectData");
		}

		// A repeated array returns its stored id; a new one takes nextId, so with lastId 0 the
		// first object gets 1.
		if (oleObjectIds.containsKey(oleObjectData))
		{
			return oleObjectIds.get_Item(oleObjectData);
		}

		int id = nextId();
		oleObjectIds.addItem(oleObjectData, id);
		return id;
	}
	
	public static String formatObjectName(int index)
	{
		return StringUtil.format("Object {0}", index);
	}
	
	public final InterruptionToken getInterruptionToken()
	{
		return interruptionToken;
	}
	
    public final int nextId()
    {
        return ++lastId;
    }

    public final int getLastId()
    {
        return lastId;
    }
    
    final Presentation getPresentation()
    {
        return presentation;
    }
    
    public final String getObjectReplacementPath(IPPImage image)
    {
        if (image == null)
        {
            throw new ArgumentNullException("image");
        }

        // Uses the searching mode, so this number comes from imagesById and lastId, independent of
        // the numbers getPicturePath gives out.
        return formatObjectReplacement(getImageIndex(image, true));
    }

    public final String getOleObjectPath(byte[] content)
    {
        if (content == null)
        {
            throw new ArgumentNullException("oleObjectData");
        }

        // Example: the first embedded object with lastId 0 yields "./Object 1".
        return StringUtil.concat("./", formatObjectName(getOleObjectIndex(content)));
    }
    
    public final void setCurrentSlide(BaseSlide slide)
    {
        currentSlide = slide;
    }
    
    public final void writeFillImage(PictureFillSerializationContext parameters, IPPImage image)
    {
        // The name counts the stylesheet's children before the fill-image child is added below: 4
        // children give "Img4", and the next call then sees 5.
        String name = StringUtil.format("Img{0}", getContentRoot().getStylesheet().getChildren().length);
        // Taken from getPicturePath, so the same image keeps the same picture number across calls.
        String path = getPicturePath(image);

        // The same name is set on the fill-image entry below, which links the fill properties to
        // that entry.
        parameters.writeImageData(name);

        DrawLinkedShape shape = getContentRoot().getStylesheet().getChildParser().createChild("fill-image").<DrawLinkedShape>getValueAsExtends();
        shape.setName(name);
        shape.setHref(path);
    }
    
    public final void setContentRoot(ContentRootElement value)
    {
        contentRoot = value;
    }
    
    public final void setSuppressOutput(boolean value)
    {
        suppressOutput = value;
    }

    public final boolean getSuppressOutput()
    {
        return suppressOutput;
    }
    
    public final IGenericDictionary<IPPImage, Integer> getImageIds()
    {
        return imageIds;
    }
    
    public final ContentRootElement getContentRoot()
    {
        return contentRoot;
    }
    
    public final String getPicturePath(IPPImage image)
    {
        if (image == null)
        {
            throw new ArgumentNullException("image");
        }

        return formatPicturePath(getImageIndex(image, false), image);
    }
    
    public final IGenericDictionary<Integer, IPPImage> getImagesById()
    {
        return imagesById;
    }
    
    public final IGenericDictionary<byte[], Integer> getOleObjectIds()
    {
        return oleObjectIds;
    }
	
	public final BaseSlide getCurrentSlide()
	{
		return currentSlide;
	}
}
