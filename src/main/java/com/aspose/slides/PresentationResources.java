/*
 * Per-load registry filled while a presentation package is read. Each loader for images, audio,
 * video and custom XML first checks a dictionary keyed by package part. Otherwise it builds the
 * object through the presentation's collections, records it and marks the part loaded, so repeated
 * references to one part share one object. Hyperlinks gathered by slide name or slide index are
 * resolved only in bindHyperlinkTargets, which reads slidesByName and the slide collection, so it
 * has to run after both are filled. Warnings reach the load options' warning callback when one is
 * set.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.markup.ExceptionHandler;
import com.aspose.slides.internal.diagnostics.WarningMessage;
import com.aspose.slides.internal.opc.PackagePart2;

/**
 * Holds caches of the parts, media and hyperlinks of a presentation.
 */
public class PresentationResources extends com.aspose.slides.internal.opc.RelationshipsHolder {
	private Presentation presentation;
	private final InterruptionToken interruptionToken;
	/**
	 * Handed to the image collection's loadImageFromUri as its cache of images by URL.
	 */
	private final Dictionary<String, IPPImage> imagesByUrl;
	private final com.aspose.slides.Collections.Generic.Dictionary<PackagePart2, IPPImage> imagesByPart;
	private final com.aspose.slides.Collections.Generic.Dictionary<PackagePart2, IAudio> audiosByPart;
	private final com.aspose.slides.Collections.Generic.Dictionary<PackagePart2, IVideo> videosByPart;
	private final com.aspose.slides.Collections.Generic.Dictionary<PackagePart2, ITheme> themesByPart;
	private final com.aspose.slides.Collections.Generic.Dictionary<PackagePart2, ICustomXmlPart> customXmlByPart;
	/**
	 * Hyperlinks waiting for a target, grouped by slide name; bindHyperlinkTargets assigns the
	 * resolved slide to every hyperlink in each group.
	 */
	private final com.aspose.slides.Collections.Generic.Dictionary<String, List<IHyperlink>> hyperlinksByUrl;
	/**
	 * Hyperlinks grouped by zero-based position in the slide collection; groups whose index is
	 * past the last slide stay unbound.
	 */
	private final com.aspose.slides.Collections.Generic.Dictionary<Integer, List<IHyperlink>> hyperlinksBySlideIndex;
	private final com.aspose.slides.Collections.Generic.Dictionary<Long, ICommentAuthor> commentAuthorsById;
	private final com.aspose.slides.Collections.Generic.Dictionary<String, IBaseSlide> slidesByName;
	private byte[] packageBytes;
	private final SortedList<String, SortedList<String, PackagePart2>> hyperlinkTargets;
	/**
	 * Chooses how bindHyperlinkTargets resolves slide names: 1 and 2 load through
	 * PortionSerialization, 0 and 3 look up slidesByName, and any other value throws
	 * ArgumentOutOfRangeException.
	 */
	private int linkScope = 0;
	private final List<IShape> shapes = new List<IShape>();
	private boolean completed = false;

	public PresentationResources(IPresentation presentation, InterruptionToken interruptionToken) {
		// The cast accepts only Presentation instances; any other IPresentation implementation
		// throws ClassCastException here.
		this.presentation = (Presentation) presentation;
		this.interruptionToken = interruptionToken;
		imagesByUrl = new Dictionary<String, IPPImage>();
		imagesByPart = new com.aspose.slides.Collections.Generic.Dictionary<PackagePart2, IPPImage>();
		audiosByPart = new com.aspose.slides.Collections.Generic.Dictionary<PackagePart2, IAudio>();
		videosByPart = new com.aspose.slides.Collections.Generic.Dictionary<PackagePart2, IVideo>();
		themesByPart = new com.aspose.slides.Collections.Generic.Dictionary<PackagePart2, ITheme>();
		customXmlByPart = new com.aspose.slides.Collections.Generic.Dictionary<PackagePart2, ICustomXmlPart>();
		hyperlinksByUrl = new com.aspose.slides.Collections.Generic.Dictionary<String, List<IHyperlink>>();
		hyperlinksBySlideIndex = new com.aspose.slides.Collections.Generic.Dictionary<Integer, List<IHyperlink>>();
		commentAuthorsById = new com.aspose.slides.Collections.Generic.Dictionary<Long, ICommentAuthor>();
		slidesByName = new com.aspose.slides.Collections.Generic.Dictionary<String, IBaseSlide>();
		hyperlinkTargets = new SortedList<String, SortedList<String, PackagePart2>>();
	}

	/**
	 * Loads from in-memory data when the part has no stream, otherwise from the stream. Load
	 * failures warn and return null instead of throwing. A null result is never cached, so a later
	 * getImage for the same part tries again.
	 */
	private IPPImage loadImage(PackagePart2 part) {
		IPPImage image;
		try {
			if (part.getStream() == null)
				image = getPresentation().getImages().addImage(part.getData());
			else
				image = ((ImageCollection) getPresentation().getImages()).loadImageFromStream(part.getStream());
		} catch (com.aspose.slides.internal.zip.CorruptedImageException ex) {
			// Only the corrupted-image case marks the part loaded despite the failure.
			part.setLoaded(true);
			warn(com.aspose.slides.ms.System.p.do__34("Embedded image is corrupted: {0}", part.getPartName()), 1);
			return null;
		} catch (com.aspose.slides.internal.zip.ImageLoadException ex) {
			warn(com.aspose.slides.ms.System.p.do__34("Error occured loading image: {0}", ex.getMessage()), 1);
			return null;
		} catch (Exception ex) {
			// The handler sees the exception first; when it returns, a GDI warning naming the part
			// is raised and null is returned.
			ExceptionHandler.handle(ex);
			((ImageCollection) getPresentation().getImages()).warnGdiError(part.getPartName());
			return null;
		}

		imagesByPart.addItem(part, image);
		part.setLoaded(true);
		return image;
	}

	final byte[] getPackageBytes() {
		return packageBytes;
	}

	final com.aspose.slides.Collections.Generic.Dictionary<Integer, List<IHyperlink>> getHyperlinksBySlideIndex() {
		return hyperlinksBySlideIndex;
	}

	final com.aspose.slides.Collections.Generic.Dictionary<Long, ICommentAuthor> getCommentAuthorsById() {
		return commentAuthorsById;
	}

	final boolean isCompleted() {
		return completed;
	}

	final com.aspose.slides.Collections.Generic.Dictionary<String, IBaseSlide> getSlidesByName() {
		return slidesByName;
	}

	final void bindHyperlinkTargets() {
		// targeting by slide name
		for (KeyValuePair<String, List<IHyperlink>> link : getHyperlinksByUrl()) {
			ISlide targetSlide;
			String slideName = link.getKey();
			// Names are matched against slides according to linkScope; with scope 0 or 3, a name
			// missing from slidesByName yields a null target.
			switch (getLinkScope()) {
				case 1:
				case 2:
					targetSlide = PortionSerialization.loadSlide(slideName, this);
					break;
				case 0:
					targetSlide = getSlidesByName().containsKey(slideName)
							? (ISlide) getSlidesByName().get_Item(slideName)
							: null;
					break;
				case 3:
					targetSlide = getSlidesByName().containsKey(slideName)
							? (ISlide) getSlidesByName().get_Item(slideName)
							: null;
					break;
				default:
					throw new ArgumentOutOfRangeException();
			}

			for (IHyperlink hyperlink : link.getValue())
				((Hyperlink) hyperlink).getTargetSlideData().setSlide(targetSlide);
		}

		// targeting by slide index (position inside the slide collection)
		for (KeyValuePair<Integer, List<IHyperlink>> p : getHyperlinksBySlideIndex()) {
			// Keys at or beyond the slide count are skipped, so with 5 slides index 4 binds and
			// index 5 leaves its hyperlinks untouched.
			if (((Integer) p.getKey()).intValue() < presentation.getSlides().size()) {
				ISlide targetSlide = presentation.getSlides().get_Item((Integer) p.getKey());
				for (IHyperlink hyperlink : p.getValue())
					((Hyperlink) hyperlink).getTargetSlideData().setSlide(targetSlide);
			}
		}

		// remove hyperlinks of action type 8 whose target slide was not found
		for (IHyperlinkContainer container : presentation.getHyperlinkQueries().getHyperlinkClicks()) {
			IHyperlink hl = container.getHyperlinkClick();
			// Runs after both binding passes: a click hyperlink of action type 8 that still has no
			// target slide is removed from its container.
			if (hl.getActionType() == 8 && hl.getTargetSlide() == null)
				container.getHyperlinkManager().removeHyperlinkClick();
		}
	}

	/**
	 * There are three outcomes. A null part warns and returns the collection's NoImage
	 * placeholder, not null. A part name matching the .pdf or .pict check warns as unsupported and
	 * returns null. Otherwise the cached image or a fresh load is returned.
	 */
	final IPPImage getImage(PackagePart2 part) {
		if (part == null) {
			warn("Empty image part.", 1);
			return ((ImageCollection) presentation.getImages()).getNoImage();
		}

		if (com.aspose.slides.ms.System.p.for__8(com.aspose.slides.ms.System.p.new__3(part.getPartName()), ".pdf")
				|| com.aspose.slides.ms.System.p.for__8(com.aspose.slides.ms.System.p.new__3(part.getPartName()), ".pict")) {
			((ImageCollection) getPresentation().getImages()).warnUnsupportedFormat(part.getPartName());
			return null;
		}

		if (!imagesByPart.containsKey(part))
			return loadImage(part);

		return imagesByPart.get_Item(part);
	}

	final IPPImage findImage(String uri) {
		return ((ImageCollection) presentation.getImages()).loadImageFromUri(uri, imagesByUrl);
	}

	final void loadCommentAuthors() {
		for (com.aspose.slides.ICommentAuthor author : getPresentation().getCommentAuthors()) {
			getCommentAuthorsById().addItem(((CommentAuthor) author).getIdHolder().getId(), author);
		}
	}

	final void setLinkScope(int value) {
		linkScope = value;
	}

	/**
	 * Does nothing when load options or their warning callback are absent; the level is passed
	 * through unchanged, and every caller in this class uses 1.
	 */
	final void warn(String message, int level) {
		if ((getPresentation().getLoadOptions() != null) && (getPresentation().getLoadOptions().getWarningCallback() != null)) {
			new WarningMessage(message, level).sendWarning(getPresentation().getLoadOptions().getWarningCallback());
		}
	}

	final void setPackageBytes(byte[] value) {
		packageBytes = value;
	}

	final List<IShape> getShapes() {
		return shapes;
	}

	final com.aspose.slides.Collections.Generic.Dictionary<PackagePart2, IAudio> getAudiosByPart() {
		return audiosByPart;
	}

	/**
	 * Embedded data (no stream) goes through getOrAddVideo, and a streamed part becomes a linked
	 * video. Either way the result is cached by part and the part is marked loaded, so later calls
	 * return the same object.
	 */
	final IVideo loadVideo(PackagePart2 part) {
		if (!videosByPart.containsKey(part)) {
			Video video;

			if (part.getStream() == null)
				video = ((VideoCollection) getPresentation().getVideos()).getOrAddVideo(part.getData(), null, null);
			else
				video = ((VideoCollection) getPresentation().getVideos()).createLinkedVideo(part.getStream(), null, null);

			videosByPart.addItem(part, video);
			part.setLoaded(true);
			return video;
		}

		return videosByPart.get_Item(part);
	}

	final SortedList<String, SortedList<String, PackagePart2>> getHyperlinkTargets() {
		return hyperlinkTargets;
	}

	final com.aspose.slides.Collections.Generic.Dictionary<PackagePart2, IPPImage> getImagesByPart() {
		return imagesByPart;
	}

	/**
	 * Cached audio is returned first. A part already loaded as a video reuses that video's data
	 * source instead of reading the part again; otherwise the part's embedded data or stream is
	 * added to the audio collection.
	 */
	final IAudio loadAudio(PackagePart2 part) {
		if (audiosByPart.containsKey(part))
			return audiosByPart.get_Item(part);

		Audio audio;
		AudioCollection audios = (AudioCollection) getPresentation().getAudios();
		if (videosByPart.containsKey(part)) {
			IVideo video = videosByPart.get_Item(part);
			audio = (Audio) audios.addAudioFromBlob(((Video) video).getDataSource());
		} else {
			if (part.getStream() == null)
				audio = (Audio) audios.addAudio(part.getData());
			else
				audio = (Audio) audios.addAudioFromSource(part.getStream());
		}

		audio.setContentType(part.getContentType().getContentType());
		// The media type is null when the '.' search returns a negative index; otherwise it is
		// taken from the part name starting after that position.
		int slashIndex = com.aspose.slides.ms.System.p.for__3(part.getPartName(), '.');
		audio.setMediaType(slashIndex >= 0 ? com.aspose.slides.ms.System.p.int__6(part.getPartName(), slashIndex + 1) : null);
		audio.getExtraData().setFileName(com.aspose.slides.ms.System.p.do__33(part.getPartName(), "/ppt/media/", ""));
		audiosByPart.addItem(part, audio);
		part.setLoaded(true);
		return audio;
	}

	final com.aspose.slides.Collections.Generic.Dictionary<PackagePart2, IVideo> getVideosByPart() {
		return videosByPart;
	}

	/**
	 * Cached by part like the media loaders; a new part is wrapped with its raw data and an empty
	 * string array.
	 */
	final ICustomXmlPart loadCustomXmlPart(PackagePart2 part) {
		if (customXmlByPart.containsKey(part))
			return customXmlByPart.get_Item(part);

		ICustomXmlPart xml = new CustomXmlPart(getPresentation(), part.getData(), com.aspose.slides.ms.System.package_.if__3().for__3(), new String[0]);
		customXmlByPart.addItem(part, xml);
		part.setLoaded(true);
		return xml;
	}

	final com.aspose.slides.Collections.Generic.Dictionary<PackagePart2, ITheme> getThemesByPart() {
		return themesByPart;
	}

	final int getLinkScope() {
		return linkScope;
	}

	final Presentation getPresentation() {
		return presentation;
	}

	final com.aspose.slides.Collections.Generic.Dictionary<String, List<IHyperlink>> getHyperlinksByUrl() {
		return hyperlinksByUrl;
	}

	final InterruptionToken getInterruptionToken() {
		return interruptionToken;
	}
}
