/*
 * Loads a presentation's embedded images from package parts on demand and caches each successfully
 * loaded image by its part, so repeated requests reuse one image object. getImage routes each
 * request: a null part yields the collection's placeholder image, PDF and PICT parts yield null,
 * cached parts are returned directly, and others go through loadImage, which adds the image to the
 * presentation's collection. Load failures become warnings sent to the load options' callback and
 * return null without caching, so a later request tries again. The class also carries export
 * options, an interruption token, and key and hyperlink lists for other code to use.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ExternalException;
import com.aspose.slides.internal.imaging.CorruptedImageException;
import com.aspose.slides.internal.imaging.ImageLoadException;
import com.aspose.slides.internal.markup.MarkupContext;
import com.aspose.slides.internal.opc.PackagePart;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.warnings.WarningMessage;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;

public class PresentationImageLoader extends MarkupContext {
	private final Presentation presentation;
	/**
	 * Holds only images that loaded successfully; findImageByName searches nothing else.
	 */
	private final Dictionary<PackagePart, IPPImage> imageCache;
	private final List<PackagePart> imageKeys;
	private PackageDocument exportOptions;
	private final InterruptionToken interruptionToken;
	private List<Hyperlink> hyperlinks;

	public PresentationImageLoader(IPresentation presentation, InterruptionToken interruptionToken) {
		this.presentation = (Presentation)presentation;
		this.interruptionToken = interruptionToken;
		imageCache = new Dictionary<PackagePart, IPPImage>();
		imageKeys = new List<PackagePart>();
		hyperlinks = new List<Hyperlink>();
	}

	private IPPImage loadImage(PackagePart part) {
		try {
			IPPImage img;
			try {
				// Parts without a source stream are loaded from their bytes; otherwise the image
				// is read from the stream.
				if (part.getSourceStream() == null)
					img = getPresentation().getImages().addImage(part.getBytes());
				else
					img = ((ImageCollection)getPresentation().getImages()).loadImageFromStream(part.getSourceStream());
			} catch (ExternalException gdiEx) {
				// Both exception kinds are reported as GDI+ errors; the part is not marked dirty
				// and nothing is cached.
				reportGdiError(part.getName());
				return null;
			} catch (ArgumentException importEx) {
				reportGdiError(part.getName());
				return null;
			}

			imageCache.addItem(part, img);
			// Marked dirty after a successful load, and also after a corrupted image, but not
			// after the other failures.
			part.setDirty(true);
			return img;
		} catch (CorruptedImageException corrupted) {
			part.setDirty(true);
			emitWarning(StringUtil.format("Embedded image is corrupted: {0}", part.getName()), 1);
		} catch (ImageLoadException eobsEx) {
			// Reports the exception message rather than the part name.
			String message = StringUtil.format("Error occured loading image: {0}", eobsEx.getMessage());
			emitWarning(message, 1);
		}
		return null;
	}

	private void reportGdiError(String imgName) {
		String message = StringUtil.format("GDI+ error occured loading image: {0}", imgName);
		emitWarning(message, 1);
	}

	final IPPImage getImage(PackagePart part) {
		if (part == null)
			return ((ImageCollection)presentation.getImages()).getNoImage();
		// PDF and PICT images are not loaded
		if (StringUtil.endsWith(StringUtil.toLowerInvariant(part.getName()), ".pdf") || StringUtil.endsWith(StringUtil.toLowerInvariant(part.getName()), ".pict"))
			return null;
		if (!imageCache.containsKey(part))
			return loadImage(part);
		return imageCache.get_Item(part);
	}

	public final IPPImage findImageByName(String name) {
		Dictionary.KeyCollection.Enumerator<PackagePart, IPPImage> enumerator = imageCache.getKeys().iterator();

		try {
			while (enumerator.hasNext()) {
				PackagePart part = (PackagePart)enumerator.next();
				String partName = part.getName();
				// Matches the exact name or the name with all leading slashes removed, so part
				// "/ppt/media/image1.png" is found by "ppt/media/image1.png".
				if (StringUtil.areEqual(partName, name) || StringUtil.areEqual(StringUtil.trimStart(partName, '/'), name))
					return (IPPImage)imageCache.get_Item(part);
			}
		} finally {
			if (TypeHelper.isInstanceOf(enumerator, IDisposable.class))
				enumerator.dispose();

		}

		return null;
	}

	final Presentation getPresentation() {
		return this.presentation;
	}

	public final void setExportOptions(PackageDocument value) {
		exportOptions = value;
	}

	final void emitWarning(String warnText, int warnType) {
		// Warnings are dropped silently when there are no load options or no callback.
		if (getPresentation().getLoadOptions() != null && getPresentation().getLoadOptions().getWarningCallback() != null)
			(new WarningMessage(warnText, warnType)).sendWarning(getPresentation().getLoadOptions().getWarningCallback());

	}

	public final InterruptionToken getInterruptionToken() {
		return this.interruptionToken;
	}

	public final PackageDocument getExportOptions() {
		return this.exportOptions;
	}

	final Dictionary<PackagePart, IPPImage> getImageCache() {
		return imageCache;
	}

	final List<PackagePart> getImageKeys() {
		return imageKeys;
	}

	final List<Hyperlink> getHyperlinks() {
		return hyperlinks;
	}
}
