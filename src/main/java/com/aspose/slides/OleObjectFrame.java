/*
 * Represents an OLE object frame that either embeds a file or links to one, and draws a substitute
 * picture in its place. setEmbeddedData switches the frame to embedded mode and, when file bytes
 * are present, matches the file's extension against OleClassRegistry to build object data through
 * setObjectData. setLinkPathLong switches it to linked mode, takes the file name and extension
 * from the path, and clears the short path and the shape-property file info. drawObjectFrame
 * paints the fill, then the substitute picture or a generated icon, then the outline. The icon
 * comes from getSubstituteIconFormat and is rebuilt only when substituteImageHash no longer
 * matches the current image or substitutePictureDirty is set.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing.GeometryMath;
import com.aspose.slides.internal.drawing.SizeF2;
import com.aspose.slides.internal.io.PathNormalizer;
import com.aspose.slides.internal.rendering.RenderSettings;
import com.aspose.slides.internal.resources.ResourceLoader;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.markup.ExceptionHandler;
import com.aspose.slides.internal.util.IconTemplateBuilder;
import com.aspose.slides.ms.System.ArrayExtensions;
import com.aspose.slides.ms.System.DoubleExtensions;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.PackageDefaults;
import com.aspose.slides.ms.System.SingleExtensions;
import com.aspose.slides.ms.System.StringExtensions;

public class OleObjectFrame extends GraphicalObject implements IOleObjectFrame
{
	private String embeddedFileName;
	private String embeddedFileLabel;
	private String linkPathShort;
	private String embeddedFileExtension;
	private byte[] embeddedFileData;
	/**
	 * Cached icon fill, created on first use by getSubstituteIconFormat and stored again by
	 * drawObjectFrame whenever the frame shows as an icon.
	 */
	PictureFillFormat iconPictureFormat;
	/**
	 * Data hash of the substitute image at the last icon build; isSubstituteImageChanged compares
	 * the current image against it.
	 */
	long substituteImageHash;
	/**
	 * Set by setSubstitutePictureTitle and cleared after an icon rebuild, so a title change forces
	 * a new icon even when the image is unchanged.
	 */
	private boolean substitutePictureDirty;
	String substitutePictureTitle;
	private IOleEmbeddedDataInfo embeddedData;
	private boolean objectIcon;
	private boolean objectLink;
	private byte[] objectData;
	private String objectName = "";
	private String objectProgId = "";
	String linkPathLong = "";
	private String linkFileName = "";
	boolean updateAutomatic = true;
	String linkPathLabel = "";
	/**
	 * getDrawingContext and setDrawingContext both go through copy() rather than handing out or
	 * storing the caller's instance.
	 */
	private SizeF2 drawingState = new SizeF2();
	PictureFillFormat substitutePictureFormat;

	OleObjectFrame(ParentContainer parent)
	{
		super(parent, new TextFrameHolder(), new OleObjectData());
		this.substitutePictureFormat = new PictureFillFormat(this);
		// The substitute picture starts in fill mode 1, set before any picture is assigned.
		this.substitutePictureFormat.setPictureFillMode(1);
		lineFormat = new LineFormat(this);
	}

	/**
	 * Precondition: embeddedData is set and has file bytes, which setEmbeddedData checks before
	 * calling. For extension "PDF" the key is "pdf" and the dotted form ".pdf". An existing key
	 * "pdf" is used as is; otherwise the first entry whose name equals ".pdf" gives its key; if
	 * none matches, ".pdf" itself is registered and used.
	 */
	private void resolveEmbeddedFile()
	{
		String extension = StringExtensions.toLowerInvariant(this.embeddedData.getEmbeddedFileExtension());
		String resolvedType = StringExtensions.startsWith(extension, ".") ? extension : StringExtensions.concat(".", extension);

		if (!OleClassRegistry.getClasses().containsKey(extension))
		{
			String tmp = StringExtensions.Empty;
			IGenericEnumerator<String> enumerator = OleClassRegistry.getClasses().getKeys().iterator();
			try
			{
				while (enumerator.hasNext())
				{
					String s = enumerator.next();
					if (StringExtensions.equals(((OleStorageInfo)OleClassRegistry.getClasses().get_Item(s)).getName(), resolvedType))
					{
						tmp = s;
						break;
					}
				}
			}
			finally
			{
				// The enumerator is disposed only when it implements IDisposable, and the finally
				// block does this even if the lookup throws.
				if (TypeHelper.is(enumerator, IDisposable.class))
				{
					enumerator.dispose();
				}
			}
			// When nothing matches, a new entry is registered under the dotted form, which is
			// what is passed on.
			if(StringExtensions.isNullOrEmpty(tmp))
			{
				OleClassRegistry.getClasses().addItem(resolvedType, new OleStorageInfo(resolvedType,
						new com.aspose.slides.internal.opc.OleObjectRelationship(), "0", "package"));
				extension = resolvedType;
			}
			else
			{
				extension = tmp;
			}
		}

		// setObjectData copies the built bytes and clears the link flag, so the frame stays in
		// embedded mode.
		setObjectData(OleClassRegistry.buildObjectData(extension, this.embeddedData));
	}

	@Override
	ShapeData getShapeData()
	{
		return getShapeProperties();
	}

	@Override
	ComponentHolder getSpecificShapeData()
	{
		return getShapeProperties();
	}

	final TextFrameHolder getOleFrameProperties()
	{
		return (TextFrameHolder)super.getFrameFormatProperties();
	}
	
	/**
	 * Returns a copy, so changes made by the caller do not reach the stored state.
	 */
	final SizeF2 getDrawingContext()
	{
		return drawingState.copy();
	}

	final void assignEmbeddedData(IOleEmbeddedDataInfo embeddedData)
	{
		this.embeddedData = embeddedData;
	}

	@Override
	void drawObjectFrame(TextRenderer renderer, RenderContext2 ctx, InterruptionToken token)
	{
		// Hidden frames and frames with any NaN coordinate or size return before beginFrame, so
		// beginFrame and endFrame are never left unpaired.
		if (this.getHidden())
		{
			return;
		}
		ShapeFrame sf = this.getShapeFrame();
		float x = sf.getX();
		float y = sf.getY();
		float width = sf.getWidth();
		float height = sf.getHeight();

		if (SingleExtensions.isNaN(x) || SingleExtensions.isNaN(y) || SingleExtensions.isNaN(width) || SingleExtensions.isNaN(height))
		{
			return;
		}

		renderer.beginFrame(new RenderSettings());
		PortionContext portionContext = new PortionContext(sf, new RenderSettings(), null, getSlide(), ctx);
		GeometryMath fr = new GeometryMath(x, y, width, height);
		renderer.drawFill(fr.getRectangle(), null, new FillFormatHelper(portionContext, this.getFillFormat()));
		// With no substitute image only the fill and the outline are drawn.
		if (this.substitutePictureFormat.getPicture().getImage() != null)
		{
			// Vector images and icon mode take the branch that can hand the image to a
			// LegendHolder; raster images that are not icons are drawn as a plain fill.
			if (((PPImage)this.substitutePictureFormat.getPicture().getImage()).isVector() || isObjectIcon()) {
				PictureFillFormat format = this.substitutePictureFormat;

				if (isObjectIcon())
				{
					format = this.getSubstituteIconFormat();
					iconPictureFormat = format;
				}
				boolean vectorImageProcessed = false;
				LegendHolder legMngr = TypeHelper.tryCast(renderer, LegendHolder.class);
				// A renderer that is a LegendHolder and not yet displayed gets the image directly,
				// and the fill draw below is skipped.
				if (legMngr != null && !legMngr.isDisplayed())
				{
					legMngr.drawImage(format.getPicture().getImage(), fr.getRectangle(), null);
					vectorImageProcessed = true;
				}

				if (!vectorImageProcessed)
				{
					renderer.drawFill(fr.getRectangle(), null, new FillFormatHelper(portionContext, format));
				}
			}
			else
			{
				renderer.drawFill(fr.getRectangle(), null, new FillFormatHelper(portionContext, this.substitutePictureFormat));
			}
		}

		// The outline rectangle grows by half the line width on each side: width 2 at x 10 with
		// width 100 gives x 9 and width 102. A NaN line width counts as 0.
		if (!this.getLineFormat().isFormatNotDefined())
		{
			float lineWidth = 0;
			if (!DoubleExtensions.isNaN(this.getLineFormat().getWidth()))
			{
				lineWidth = (float)this.getLineFormat().getWidth();
			}

			float shift = lineWidth / 2;
			renderer.drawFill(new GeometryMath(x - shift, y - shift, width + lineWidth, height + lineWidth),
					new FillFormat2(portionContext, (LineFormat)this.getLineFormat()), null);
		}

		// Closes the frame opened by beginFrame after the fill, picture and outline have all been
		// drawn.
		renderer.endFrame();
	}
	
	final void setDrawingContext(SizeF2 drawingContext)
	{
		this.drawingState = drawingContext.copy();
	}

	final void setEmbeddedFileLabel(String embeddedFileLabel)
	{
		this.embeddedFileLabel = embeddedFileLabel;
	}

	final void setSubstitutePictureDirty(boolean substitutePictureDirty)
	{
		this.substitutePictureDirty = substitutePictureDirty;
	}

	@Deprecated
	final void setEmbeddedFileData(byte[] embeddedFileData)
	{
		this.embeddedFileData = embeddedFileData;
	}

	final OleObjectData getShapeProperties()
	{
		return (OleObjectData)super.getSpecificShapeData();
	}

	final boolean getObjectLinkFlag()
	{
		return objectLink;
	}

	@Deprecated
	final void setEmbeddedFileExtension(String embeddedFileExtension)
	{
		this.embeddedFileExtension = embeddedFileExtension;
	}
	
	// Compares the stored hash with the current image hash as unsigned 32-bit values.
	final boolean isSubstituteImageChanged()
	{
		// Precondition: the substitute picture has an image, which holds when called from
		// drawObjectFrame inside its image check.
		return (substituteImageHash & 0xffffffffL) != (0xffffffffL & ((PPImage)substitutePictureFormat.getPicture().getImage()).getDataHash());
	}

	@Override
	public final IOleEmbeddedDataInfo getEmbeddedData()
	{
		return embeddedData;
	}

	@Override
	@Deprecated
	public final byte[] getEmbeddedFileData()
	{
		return embeddedFileData;
	}

	@Override
	@Deprecated	
	public final String getEmbeddedFileExtension()
	{
		return embeddedFileExtension;
	}

	@Override
	public final String getEmbeddedFileLabel()
	{
		return embeddedFileLabel;
	}

	@Override
	public final String getEmbeddedFileName()
	{
		return embeddedFileName;
	}

	@Override
	public final String getLinkFileName()
	{
		// Returns an empty string whenever the frame is not linked, even if a link file name is
		// still stored.
		return isObjectLink() ? linkFileName : "";
	}

	@Override
	public final String getLinkPathLong()
	{
		// Falls back from the long path to the short path, and returns an empty string when both
		// are null or empty.
		if (!isObjectLink()) return "";
		if (!StringExtensions.isNullOrEmpty(linkPathLong)) return linkPathLong;
		if (!StringExtensions.isNullOrEmpty(getLinkPathShort())) return getLinkPathShort();
		return "";
	}

	@Override
	@Deprecated
	public final byte[] getObjectData()
	{
		return objectData;
	}

	@Override
	public final String getObjectName()
	{
		return objectName;
	}

	@Override
	public final String getObjectProgId()
	{
		return objectProgId;
	}

	@Override
	public final IPictureFillFormat getSubstitutePictureFormat()
	{
		return substitutePictureFormat;
	}

	@Override
	public final String getSubstitutePictureTitle()
	{
		return substitutePictureTitle;
	}

	@Override
	public final boolean getUpdateAutomatic()
	{
		return updateAutomatic;
	}

	final void setEmbeddedFileName(String embeddedFileName)
	{
		this.embeddedFileName = embeddedFileName;
	}

	final void setObjectLink(boolean objectLink)
	{
		this.objectLink = objectLink;
	}

	final void setLinkPathShort(String linkPathShort)
	{
		this.linkPathShort = linkPathShort;
	}

	final boolean isSubstitutePictureDirty()
	{
		return substitutePictureDirty;
	}

	@Override
	public final boolean isObjectIcon()
	{
		return objectIcon;
	}

	@Override
	public final boolean isObjectLink()
	{
		return getObjectLinkFlag();
	}

	@Override
	ShapeRenderData getFrameRenderData()
	{
		return getOleFrameProperties();
	}

	/**
	 * A null argument throws before any state changes. The link flag and file name are always
	 * reset, but object data is rebuilt only when the info carries file bytes; otherwise the
	 * previous object data stays.
	 */
	@Override
	public final void setEmbeddedData(IOleEmbeddedDataInfo embeddedData)
	{
		if (embeddedData == null)
		{
			throw new ArgumentNullException("embeddedData");
		}
		this.embeddedData = embeddedData;
		this.setObjectLink(false);
		this.setEmbeddedFileName("");

		if (embeddedData.getEmbeddedFileData() != null)
		{
			resolveEmbeddedFile();
		}		
	}

	@Override
	public final void setLinkPathLong(String value)
	{
		// For a path whose file name is "report.xlsx", linkFileName becomes "report.xlsx" and the
		// extension "xlsx", without the dot that resolveEmbeddedFile uses. A name with no dot
		// gives an empty extension, and a failure while reading the file name leaves linkFileName
		// null.
		if (!StringExtensions.isNullOrEmpty(value))
		{
			this.setObjectLink(true);
			this.linkPathLong = value;
			updateAutomatic = true;			
			try
			{
				this.linkFileName = PathNormalizer.getFileName(value);
				int dot = this.linkFileName.lastIndexOf('.');
				this.embeddedFileExtension = dot < 0 ? "" : this.linkFileName.substring(dot + 1);
			}
			catch (RuntimeException ex)
			{
				ExceptionHandler.handle(ex);
				this.linkFileName = null;
			}
		}
		else
		{
			// A null or empty value clears the link fields but leaves the link flag as it was.
			this.linkFileName = "";
			this.linkPathLong = "";
			this.embeddedFileExtension = "";
		}

		// Both branches clear the short path and reset the shape properties' file name, path and
		// package.
		this.linkPathShort = "";
		this.getShapeProperties().setFileName("");
		this.getShapeProperties().setPath("");
		this.getShapeProperties().setPackage(PackageDefaults.DEFAULT.getPackage());
	}
	
	@Override
	@Deprecated
	public final void setObjectData(byte[] value)
	{
		// A null value only clears the data and keeps the link flag; a non-null value is copied
		// into a new array and switches the frame to embedded mode.
		objectData = null;
		if (value != null)
		{
			this.setObjectLink(false);
			objectData = new byte[value.length];
			ArrayExtensions.wrapArray(value).copyTo(ArrayExtensions.wrapArray(objectData), 0);
		}
	}

	@Override
	public final void setObjectIcon(boolean value)
	{
		objectIcon = value;
	}

	@Override
	public final void setObjectName(String value)
	{
		objectName = value;
	}

	@Override
	public final void setObjectProgId(String value)
	{
		objectProgId = value;
	}

	@Override
	public final void setSubstitutePictureTitle(String value)
	{
		substitutePictureTitle = value;
		// Marking the picture dirty makes the next getSubstituteIconFormat call rebuild the icon
		// with the new title.
		this.setSubstitutePictureDirty(true);
	}

	@Override
	public final void setUpdateAutomatic(boolean value)
	{
		updateAutomatic = value;
	}

	/**
	 * Creates the icon fill on first call from the substitute picture. When the image hash has
	 * changed or the title is dirty, it builds new icon bytes from the image, the title and the
	 * OleIconTemplate.wmf resource. It registers the new image with the presentation, then records
	 * the hash and clears the dirty flag, so later calls reuse the icon until something changes.
	 */
	final PictureFillFormat getSubstituteIconFormat()
	{
		if (iconPictureFormat == null)
		{
			iconPictureFormat = new PictureFillFormat(this);
			iconPictureFormat.setPicture(this.substitutePictureFormat);
		}
		if (this.isSubstituteImageChanged() || this.isSubstitutePictureDirty())
		{
			byte[] iconBytes = IconTemplateBuilder.buildIconBytes(((PPImage)substitutePictureFormat.getPicture().getImage()).getBinaryData(),
					this.getSubstitutePictureTitle(), this.isSubstituteImageChanged(), ResourceLoader.loadResource("OleIconTemplate.wmf"));
			PPImage image = new PPImage(iconBytes);
			((ImageCollection)iconPictureFormat.getPresentation().getImages()).registerImage(image);
			iconPictureFormat.getPicture().setImage(image);
			substituteImageHash = ((PPImage)substitutePictureFormat.getPicture().getImage()).getDataHash();
			this.setSubstitutePictureDirty(false);
		}
		return iconPictureFormat;
	}

	@Override
	FrameFormatData getFrameFormatProperties()
	{
		return getOleFrameProperties();
	}

	final String getLinkPathShort()
	{
		return linkPathShort;
	}
}
