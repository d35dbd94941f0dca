/*
 * Builds an HTML page for the slides and writes embedded audio, video and OLE data as files under
 * basePath, which the markup then references. The expected call order is writeDocumentStart, then
 * writeSlideStart, shape callbacks and writeSlideEnd for each slide, then writeDocumentEnd.
 * formatShape and writeShapeEnd fill shared caches keyed by media object, content hash or slide
 * object id, so each payload is written to disk once. Audio collected during shapes is emitted as
 * hidden audio elements at document end. getObjectStoringLocation, saveExternal and getUrl share
 * storedNames to place and link external objects.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.digest.HashCalculator;
import com.aspose.slides.internal.io.FileStream;
import com.aspose.slides.internal.io.PathNormalizer;
import com.aspose.slides.internal.io.PathUtil;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.encoding.TextBuilder;
import com.aspose.slides.ms.System.ByteConverter;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.UriBuilder;
import com.aspose.slides.ms.System.Xml.NameValidator;

public class VideoPlayerHtmlController implements IVideoPlayerHtmlController
{
	/**
	 * The header is split in two so the presentation title can be inserted between them through
	 * addText.
	 */
	private static final String headerPrefix = StringUtil.concat("<!DOCTYPE html>\n<html>\n<head>\n<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">", "<meta http-equiv=\"X-UA-Compatible\" content=\"IE=9\" />\n<title>");

	/**
	 * Defines the playPause script that audio click handlers call: it plays the element when it is
	 * paused, ended, seeking or lacks future data, and pauses it otherwise.
	 */
	private static final String headerSuffix = StringUtil.concat("</title>\n<style type=\"text/css\"></style>\n<script type=\"text/javascript\">\n", "function playPause(id)\n{\n  var media = document.getElementById(id);\n", "  if (media.paused || media.ended || media.seeking || media.readyState < media.HAVE_FUTURE_DATA)\n", "    media.play();\n  else\n    media.pause();\n}\n</script>\n</head>\n<body>");

	/**
	 * The order matters: getFileExtension maps by position, and getObjectStoringLocation tests
	 * position 0.
	 */
	private static final NameIndex mimeTypes = new NameIndex("image/svg+xml", "video/mp4", "video/ogg", "video/webm", "video/x-msvideo", "video/quicktime", "audio/mpeg", "audio/wav", "audio/ogg", "audio/mp4");

	/**
	 * Numbers video wrapper ids across the whole document; it is not reset per slide.
	 */
	private int videoCounter;

	/**
	 * Maps a slide object id to the file name reserved by getObjectStoringLocation, which
	 * saveExternal and getUrl read back.
	 */
	private final Dictionary<Integer, String> storedNames;

	private final Dictionary<IAudio, String> audioFileNames;

	private final Dictionary<IVideo, String> videoFileNames;

	/**
	 * Keyed by the hex content hash plus the extension, so equal OLE data gets one file.
	 */
	private final Dictionary<String, String> blobFileNames;

	/**
	 * A list position N becomes the element id "audioN" in both the click handlers and
	 * writeDocumentEnd.
	 */
	private final List<IAudio> audios;

	/**
	 * Each video frame increments this twice: once for its own wrapper and once for the overlay
	 * that follows.
	 */
	private int zIndex;

	private final String basePath;

	private final String baseUrl;

	private final UriBuilder baseUri;

	/**
	 * Initializes a new instance of the {@link VideoPlayerHtmlController} class.
	 * 
	 * @param basePath
	 *            Base dir to store video data.
	 * @param baseUrl
	 *            Base url.
	 * @param fileName
	 *            File name.
	 */
	public VideoPlayerHtmlController(String basePath, String baseUrl, String fileName)
	{
		storedNames = new Dictionary<Integer, String>();
		audioFileNames = new Dictionary<IAudio, String>();
		videoFileNames = new Dictionary<IVideo, String>();
		blobFileNames = new Dictionary<String, String>();
		audios = new List<IAudio>();
		zIndex = 1;
		this.basePath = basePath;
		this.baseUrl = baseUrl;
		baseUri = new UriBuilder(fileName);
	}

	/**
	 * Returns the cached name for an audio already written; otherwise generates a free name,
	 * records it, then writes the binary data.
	 */
	private String storeAudio(IAudio audio)
	{
		String fileName;
		String value[] = new String[] { null };
		boolean found = audioFileNames.tryGetValue(audio, value);
		fileName = value[0];
		if (found)
		{
			return fileName;
		}

		String type = getFileExtension(audio.getContentType());
		fileName = generateFileName("audio", type);
		audioFileNames.set_Item(audio, fileName);
		FileStream fs = new FileStream(getStoragePath(fileName), 2);
		try
		{
			byte[] buffer = audio.getBinaryData();
			fs.write(buffer, 0, buffer.length);
			fs.close();
		}
		finally
		{
			fs.dispose();
		}
		return fileName;
	}

	private String storeVideo(IVideo video)
	{
		String fileName;
		String value[] = new String[] { null };
		boolean found = videoFileNames.tryGetValue(video, value);
		fileName = value[0];
		if (found)
		{
			return fileName;
		}

		String type = getFileExtension(video.getContentType());
		fileName = generateFileName("video", type);
		videoFileNames.set_Item(video, fileName);
		FileStream fs = new FileStream(getStoragePath(fileName), 2);
		try
		{
			byte[] buffer = video.getBinaryData();
			fs.write(buffer, 0, buffer.length);
			fs.close();
		}
		finally
		{
			fs.dispose();
		}
		return fileName;
	}

	private String getStoragePath(String fileName)
	{
		// Every generated name is resolved against basePath, so files written here all land in
		// that directory.
		return PathNormalizer.combine(basePath, fileName);
	}

	/**
	 * Probes base0.ext, base1.ext and so on until a path does not exist, and returns only the file
	 * name. For example, if video0.mp4 exists, the result is video1.mp4. The name is not reserved
	 * until a file is written there.
	 */
	private String generateFileName(String baseFileName, String extension)
	{
		String fileName = "";
		int counter = 0;
		while (true)
		{
			fileName = getStoragePath(StringUtil.format("{0}{1}.{2}", baseFileName, counter, extension));
			if (!PathUtil.exists(fileName))
			{
				break;
			}
			counter++;
		}
		return PathNormalizer.getFileName(fileName);
	}

	private String storeBlob(String baseFileName, String extension, byte[] data)
	{
		// Hashes the data to form a cache key before any file is created.
		HashCalculator ms = new HashCalculator();
		try
		{
			ms.computeHash(data);
			String key = StringUtil.concat(ByteConverter.toHexString(ms.getHash()), extension);
			String fileName = null;
			String matchData[] = new String[] { null };
			boolean found = blobFileNames.tryGetValue(key, matchData);
			fileName = matchData[0];
			if (found)
			{
				return fileName;
			}
			fileName = generateFileName(baseFileName, extension);
			FileStream fs = new FileStream(getStoragePath(fileName), 2);
			try
			{
				fs.write(data, 0, data.length);
				fs.close();
				// The key is recorded only after the write and close succeed.
				blobFileNames.set_Item(key, fileName);
			}
			finally
			{
				fs.dispose();
			}
			return fileName;
		}
		finally
		{
			ms.dispose();
		}
	}

	/**
	 * Closes the current overlay div and opens an absolutely positioned wrapper holding an HTML5
	 * video element, then reopens a full-width overlay with pointer-events none at the next
	 * z-index. After writeSlideStart, the first video's wrapper gets z-index 2 and its overlay
	 * gets 3.
	 */
	private void writeVideoFrame(IVideoFrame videoFrame, IHtmlGenerator htmlBuilder)
	{
		FrameBounds bounds = computeFrameBounds(videoFrame, htmlBuilder);
		TextBuilder sb = new TextBuilder();
		sb.appendFormat("</div><div id=\"video{0}\" style=\"position:absolute; left:{1}; top:{2}; z-index:{3}\">\n", videoCounter, bounds.getLeft(), bounds.getTop(), ++zIndex);
		sb.appendFormat("<video id=\"video{0}video\" style=\"width:{1}; height:{2}\" controls=\"controls\">\n", videoCounter, bounds.getWidth2(), bounds.getHeight2());
		String fileName = storeVideo(videoFrame.getEmbeddedVideo());
		sb.appendFormat("<source src=\"{0}\" type=\"{1}\">\n", fileName, videoFrame.getEmbeddedVideo().getContentType());
		videoCounter++;
		sb.appendFormat("</video>\n</div>\n<div style=\"position: absolute; left:0; right:0; z-index:{0}; pointer-events:none\">", ++zIndex);
		htmlBuilder.addHtml(sb.toString());
	}

	/**
	 * The scale is the rendered slide image size divided by the slide dimensions. For example, an
	 * image width of 960 over a slide width of 720 gives 1.333, so a frame X of 72 becomes 96
	 * followed by the image's unit code.
	 */
	private FrameBounds computeFrameBounds(IVideoFrame videoFrame, IHtmlGenerator htmlBuilder)
	{
		HtmlGenerator htmlGen = (HtmlGenerator)htmlBuilder;
		float coefficientHorizontal = htmlGen.getSlideImageSize().getWidth() / ((SlideSize)videoFrame.getPresentation().getSlideSize()).getDimensions().getWidth();
		float coefficientVertical = htmlGen.getSlideImageSize().getHeight() / ((SlideSize)videoFrame.getPresentation().getSlideSize()).getDimensions().getHeight();
		IShapeFrame frame = videoFrame.getFrame();
		String left = StringUtil.concat(NameValidator.floatToString(frame.getX() * coefficientHorizontal), htmlBuilder.getSlideImageSizeUnitCode());
		String top = StringUtil.concat(NameValidator.floatToString(frame.getY() * coefficientVertical), htmlBuilder.getSlideImageSizeUnitCode());
		String width = StringUtil.concat(NameValidator.floatToString(frame.getWidth() * coefficientHorizontal), htmlBuilder.getSlideImageSizeUnitCode());
		String height = StringUtil.concat(NameValidator.floatToString(frame.getHeight() * coefficientVertical), htmlBuilder.getSlideImageSizeUnitCode());
		return new FrameBounds(left, top, width, height);
	}

	/**
	 * Reuses the index of an audio that is already listed; otherwise appends it and uses the new
	 * last index. With two entries listed, a new audio becomes "audio2".
	 */
	private String getAudioId(IAudio audio)
	{
		int index = audios.indexOf(audio);
		if (index >= 0)
		{
			return StringUtil.concat("audio", Int32Helper.intToString(index));
		}
		audios.addItem(audio);
		return StringUtil.concat("audio", Int32Helper.intToString(audios.size() - 1));
	}

	/**
	 * Content types not in mimeTypes fall to the default, and image/svg+xml also maps to "bin".
	 */
	private static String getFileExtension(String contentType)
	{
		switch (mimeTypes.indexOf(contentType))
		{
			case 0:
				return "bin";
			case 1:
				return "mp4";
			case 2:
				return "ogv";
			case 3:
				return "webm";
			case 4:
				return "avi";
			case 5:
				return "mov";
			case 6:
				return "mp3";
			case 7:
				return "wav";
			case 8:
				return "ogg";
			case 9:
				return "m4a";
			default:
				return "bin";
		}
	}

	/**
	 * Uses the same wrapper and overlay layout as writeVideoFrame, but with an object/embed pair.
	 * The embed size is the scaled frame size times 100, converted by TypeHelper.castValue. For
	 * example, a width of 100 at scale 1.5 gives 15000.
	 */
	private void writeFlashFrame(IVideoFrame videoFrame, IHtmlGenerator htmlBuilder)
	{
		FrameBounds bounds = computeFrameBounds(videoFrame, htmlBuilder);
		TextBuilder sb = new TextBuilder();
		sb.appendFormat("</div><div id=\"video{0}\" style=\"position:absolute; left:{1}; top:{2}; z-index:{3}\">\n", videoCounter, bounds.getLeft(), bounds.getTop(), ++zIndex);
		sb.appendFormat(StringUtil.concat("<object id=\"video{0}\" classid=\"clsid:D27CDB6E-AE6D-11cf-96B8-444553540000\" ", "codebase=\"http://download.macromedia.com/pub/shockwave/cabs/flash/swflash.cab#version=6,0,29,0\" ", "width=\"{1}\" height=\"{2}\" >\n"), videoCounter, bounds.getWidth2(), bounds.getHeight2());
		String fileName = storeVideo(videoFrame.getEmbeddedVideo());
		sb.appendFormat("<param name=\"movie\" value=\"{0}\">", fileName);
		sb.append("<param name=\"quality\" value=\"high\" >");
		sb.append("<param name=\"LOOP\" value=\"false\">");
		sb.append("<param name=\"ShowControls\" value=\"true\">");
		sb.append("<param name=\"autostart\" value=\"false\">");
		sb.append("<param name=\"ShowStatusBar\" value=\"false\">");
		HtmlGenerator htmlGen = (HtmlGenerator)htmlBuilder;
		float coefficientHorizontal = htmlGen.getSlideImageSize().getWidth() / ((SlideSize)videoFrame.getPresentation().getSlideSize()).getDimensions().getWidth();
		float coefficientVertical = htmlGen.getSlideImageSize().getHeight() / ((SlideSize)videoFrame.getPresentation().getSlideSize()).getDimensions().getHeight();
		sb.appendFormat(StringUtil.concat("<embed src=\"{0}\" width=\"{1}\" height=\"{2}\" ", "loop=\"false\" quality=\"high\" pluginspage=\"http://www.macromedia.com/go/getflashplayer\" ", "type=\"application/x-shockwave-flash\"></embed>"), fileName, TypeHelper.castValue(videoFrame.getFrame().getWidth() * coefficientHorizontal * 100.0f, 13),
				TypeHelper.castValue(videoFrame.getFrame().getHeight() * coefficientVertical * 100.0f, 13));
		sb.append("</object>\n");
		videoCounter++;
		sb.appendFormat("</div>\n<div style=\"position: absolute; left:0; right:0; z-index:{0}; pointer-events:none\">", ++zIndex);
		htmlBuilder.addHtml(sb.toString());
	}

	/**
	 * Only OLE frames and audio frames get a handler; other shapes, and frames without data, are
	 * left untouched.
	 */
	public final void formatShape(ISvgShape svgShape, IShape shape)
	{
		if (TypeHelper.isInstance(shape, IOleObjectFrame.class))
		{
			IOleObjectFrame oleObj = (IOleObjectFrame)shape;
			if (oleObj.getObjectData() == null)
			{
				return;
			}
			String name = storeBlob("object", "bin", oleObj.getObjectData());
			// Clicking navigates to the stored file, so the browser opens or downloads the OLE
			// data.
			svgShape.setEventHandler(3, StringUtil.format("document.location.assign('{0}')", name));
		}
		else if (TypeHelper.isInstance(shape, IAudioFrame.class))
		{
			IAudioFrame audioFrame = (IAudioFrame)shape;
			if (audioFrame.getEmbeddedAudio() == null)
			{
				return;
			}
			// These four audio types are played in the page through playPause and a hidden audio
			// element added at document end. Other audio types are saved as files and opened by
			// navigation.
			if ("audio/mpeg".equals(audioFrame.getEmbeddedAudio().getContentType()) || "audio/wav".equals(audioFrame.getEmbeddedAudio().getContentType()) || "audio/ogg".equals(audioFrame.getEmbeddedAudio().getContentType()) || "audio/mp4".equals(audioFrame.getEmbeddedAudio().getContentType()))
			{
				svgShape.setEventHandler(3, StringUtil.format("playPause('{0}')", getAudioId(audioFrame.getEmbeddedAudio())));
			}
			else
			{
				String name = storeAudio(audioFrame.getEmbeddedAudio());
				svgShape.setEventHandler(3, StringUtil.format("document.location.assign('{0}')", name));
			}
		}
	}

	/**
	 * Indicates the location for storing the object in an external location.
	 * 
	 * @param slideObjectId
	 *            Slide ID of the object.
	 * @param oleObjectData
	 *            Object binary data.
	 * @param oleObjectFileName
	 *            Source filename.
	 * @param externalType
	 *            External mime type.
	 * @param oleObjectType
	 *            Object type.
	 * @return 0 if the object is stored in an external file, 1 if the object
	 *         is linked internally.
	 */
	public final int getObjectStoringLocation(int slideObjectId, byte[] oleObjectData, String oleObjectFileName, String externalType, String oleObjectType)
	{
		// image/svg+xml objects stay linked internally, so no file name is reserved for them.
		if (mimeTypes.indexOf(externalType) == 0)
		{
			return 1;
		}
		// The name is reserved now, but the file is written only later by saveExternal. The first
		// registration for an id wins.
		String fileName = generateFileName(oleObjectFileName, oleObjectType == null ? "bin" : oleObjectType);
		if (!storedNames.containsKey(slideObjectId))
		{
			storedNames.addItem(Integer.valueOf(slideObjectId), fileName);
		}
		return 0;

	}

	/**
	 * Obtaining the URI of an external resource.
	 * 
	 * @param slideObjectId
	 *            Slide ID of the object.
	 * @param parentSlideId
	 *            Slide ID of the parent object.
	 * @return Return the URI of an external resource.
	 */
	public final String getUrl(int slideObjectId, int parentSlideId)
	{
		// Unknown ids yield null. Object id 0 is resolved relative to baseUrl; other ids are
		// resolved relative to their parent's stored name. Both make the target relative to
		// baseUri.
		String[] matchData = new String[] { null };
		boolean notFound = !storedNames.tryGetValue(slideObjectId, matchData);
		String fileName = matchData[0];
		if (notFound)
		{
			return null;
		}
		UriBuilder uri;
		if (slideObjectId == 0)
		{
			uri = new UriBuilder(baseUri, baseUrl);
		}
		else
		{
			String[] matchParentData = new String[] { null };
			storedNames.tryGetValue(parentSlideId, matchParentData);
			String parentName = matchParentData[0];
			uri = new UriBuilder(baseUri, parentName);
		}
		return uri.makeRelative(new UriBuilder(baseUri, fileName)).toString();
	}

	/**
	 * Saving the object in an external location.
	 * 
	 * @param slideObjectId
	 *            Slide ID of the object.
	 * @param data
	 *            Data to save.
	 */
	public final void saveExternal(int slideObjectId, byte[] data)
	{
		// Depends on getObjectStoringLocation having already stored a name for this id.
		String fileName;
		String[] matchData = new String[] { null };
		storedNames.tryGetValue(slideObjectId, matchData);
		fileName = matchData[0];
		FileStream fs = new FileStream(getStoragePath(fileName), 2);
		try
		{
			fs.write(data, 0, data.length);
		}
		finally
		{
			fs.dispose();
		}
	}

	public final void writeDocumentEnd(IHtmlGenerator htmlBuilder, IPresentation presentation)
	{
		// Writes one hidden audio element per collected audio, in list order, so the ids match
		// those from getAudioId. The audio files themselves are written here through storeAudio.
		for (int i = 0; i < audios.size(); i++)
		{
			htmlBuilder.addHtml(StringUtil.format("<audio id=\"audio{0}\" style=\"display:none\">\n", Integer.valueOf(i)));
			IAudio audio = audios.get_Item(i);
			String fileName = storeAudio(audio);
			htmlBuilder.addHtml(StringUtil.format("<source src=\"{0}\" type=\"{1}\">\n</audio>", fileName, audio.getContentType()));
		}
		htmlBuilder.addHtml("</body></html>");
	}

	public final void writeDocumentStart(IHtmlGenerator htmlBuilder, IPresentation presentation)
	{
		htmlBuilder.addHtml(headerPrefix);
		htmlBuilder.addText(presentation.getDocumentProperties().getTitle());
		htmlBuilder.addHtml(headerSuffix);
	}

	public final void writeShapeEnd(IHtmlGenerator htmlBuilder, IShape shape)
	{
		// Tests the concrete VideoFrame class; a frame with no embedded video produces no markup.
		if (TypeHelper.isInstance(shape, VideoFrame.class))
		{
			IVideoFrame videoFrame = (IVideoFrame)shape;
			if (videoFrame.getEmbeddedVideo() != null)
			{
				// MP4, WebM and Ogg get an HTML5 video element; every other content type gets the
				// object/embed markup.
				if ("video/mp4".equals(videoFrame.getEmbeddedVideo().getContentType()) || "video/webm".equals(videoFrame.getEmbeddedVideo().getContentType()) || "video/ogg".equals(videoFrame.getEmbeddedVideo().getContentType()))
				{
					writeVideoFrame(videoFrame, htmlBuilder);
				}
				else
				{
					writeFlashFrame(videoFrame, htmlBuilder);
				}
			}
		}
	}

	/**
	 * Left empty because all video markup is emitted once the shape has been processed, in
	 * writeShapeEnd.
	 */
	public final void writeShapeStart(IHtmlGenerator htmlBuilder, IShape shape)
	{
	}

	public final void writeSlideEnd(IHtmlGenerator htmlBuilder, ISlide slide)
	{
		// Closes the overlay div and the slideImage container opened in writeSlideStart.
		htmlBuilder.addHtml("</div></div>\n");
	}

	public final void writeSlideStart(IHtmlGenerator htmlBuilder, ISlide slide)
	{
        HtmlGenerator htmlGen = (HtmlGenerator)htmlBuilder;
		// Opens a relatively positioned container sized to the slide image, with a base overlay at
		// z-index 0 that video wrappers later close and reopen.
		htmlBuilder.addHtml(StringUtil.format("<div class=\"slideImage\" style=\"position: relative; width:{0}; height:{1}\">\n<div style=\"position: absolute; left:0; right:0; z-index:0\">\n", StringUtil.concat(NameValidator.floatToString(htmlGen.getSlideImageSize().getWidth()), htmlBuilder.getSlideImageSizeUnitCode()), StringUtil.concat(NameValidator.floatToString(htmlGen.getSlideImageSize().getHeight()), htmlBuilder.getSlideImageSizeUnitCode())));
		// Resetting this makes each slide's first video wrapper start at z-index 2.
		zIndex = 1;
	}

	/**
	 * Holds CSS position and size strings that already include the unit code.
	 */
	public static class FrameBounds
	{
		private final String left;

		public final String getLeft()
		{
			return left;
		}

		private final String width;

		public final String getWidth2()
		{
			return width;
		}

		private final String top;

		public final String getTop()
		{
			return top;
		}

		private final String height;

		public final String getHeight2()
		{
			return height;
		}

		public FrameBounds(String left, String top, String width, String height)
		{
			this.left = left;
			this.top = top;
			this.width = width;
			this.height = height;
		}
	}

}
