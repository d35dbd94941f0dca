/*
 * Describes image formats by identifier, detects a format from a stream's leading bytes, and wraps
 * a factory-made decoder or encoder so that frames can be read one at a time or written as a
 * sequence. Static helpers map between identifiers, ImageFormat2 values and signature tables. They
 * also build lazily cached encoder descriptions from the MIME table and the per-format
 * descriptors. A reader comes from createForFormat or loadCodec, and a writer comes from
 * requireCodec. Either one needs setInputStream before any frame is read or written, and sequence
 * writes need setStarted(true) before writePicture or finish.
 */
package com.aspose.slides.internal.imagecodecs;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.binary.ByteArrays;
import com.aspose.slides.internal.codecs.ImageDecoder;
import com.aspose.slides.internal.codecs.ImageEncoder;
import com.aspose.slides.internal.codecs.ImageFrame;
import com.aspose.slides.internal.imaging.FrameDimension;
import com.aspose.slides.internal.imaging.ImageCodecInfo;
import com.aspose.slides.internal.imaging.ImageFormat2;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.util.Ref;
import com.aspose.slides.ms.System.GeometryContainer;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.backend.System.Drawing.GraphicsFactory;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

public class ImageCodec implements IDisposable {
	/**
	 * Descriptors for six formats, filled in the static block below; EMF and WMF have no entry, so
	 * buildEncoderParams returns null for them.
	 */
	private static HashMap<GeometryContainer, CodecDescriptor> codecDescriptors = new HashMap<GeometryContainer, CodecDescriptor>(6);
	private static HashMap formatCache = null;
	/**
	 * Built on the first getEncoderMap call and returned unchanged by every later call.
	 */
	private static HashMap encoderParamsCache = null;

	public static GeometryContainer bmpFormat = new GeometryContainer("557cf400-1a04-11d3-9a73-0000f81ef32e");
	public static GeometryContainer jpegFormat = new GeometryContainer("557cf401-1a04-11d3-9a73-0000f81ef32e");
	public static GeometryContainer gifFormat = new GeometryContainer("557cf402-1a04-11d3-9a73-0000f81ef32e");
	static GeometryContainer emfFormat = new GeometryContainer("557cf403-1a04-11d3-9a73-0000f81ef32e");
	static GeometryContainer wmfFormat = new GeometryContainer("557cf404-1a04-11d3-9a73-0000f81ef32e");
	public static GeometryContainer tiffFormat = new GeometryContainer("557cf405-1a04-11d3-9a73-0000f81ef32e");
	public static GeometryContainer pngFormat = new GeometryContainer("557cf406-1a04-11d3-9a73-0000f81ef32e");
	public static GeometryContainer iconFormat = new GeometryContainer("557cf407-1a04-11d3-9a73-0000f81ef32e");

	/**
	 * Lists every identifier declared above, in declaration order.
	 */
	private static final GeometryContainer[] allFormats = { bmpFormat, jpegFormat, gifFormat, emfFormat, wmfFormat,
			tiffFormat, pngFormat, iconFormat };

	/**
	 * A key may hold several comma-separated MIME types; WMF appears under two keys, so
	 * getEncoderMap visits it twice and the later put replaces the earlier.
	 */
	private static final Dictionary<String, GeometryContainer> mimeFormats = new Dictionary<String, GeometryContainer>() {
		{
			addItem("image/bmp, image/x-bmp, image/x-windows-bmp", bmpFormat);
			addItem("image/png", pngFormat);
			addItem("image/gif", gifFormat);
			addItem("image/jpeg", jpegFormat);
			addItem("image/tiff", tiffFormat);
			addItem("image/x-emf", emfFormat);
			addItem("windows/metafile", wmfFormat);
			addItem("image/x-wmf", wmfFormat);
			addItem("image/vnd.microsoft.icon, image/x-icon", iconFormat);
		}
	};

	/**
	 * Static description of one format; descriptions[0] names the reader and descriptions[1] the
	 * writer, as chosen in buildEncoderParams.
	 */
	public static class CodecDescriptor {
		String[] descriptions;
		int kind;
		String[] extensions;
		String[] extensionCases;
		String[] mimeTypes;

		private CodecDescriptor(String[] descriptions, int kind, String[] extensions, String[] extensionCases,
				String[] mimeTypes) {
			this.descriptions = descriptions;
			this.kind = kind;
			this.extensions = extensions;
			this.extensionCases = extensionCases;
			this.mimeTypes = mimeTypes;
		}
	}

	/**
	 * Per-format numbers keyed by format name; instances can only be made inside this class.
	 */
	public static class Resolution {
		public int dpiX;
		public int dpiY;
		public float unitScale;

		private Resolution(int x, int y, float unitScale) {
			dpiX = x;
			dpiY = y;
			this.unitScale = unitScale;
		}
	}

	private static final Dictionary<String, Resolution> resolutions = new Dictionary<String, Resolution>() {
		{
			addItem("Bmp", new Resolution(96, 96, 0.254f));
			addItem("Jpeg", new Resolution(72, 72, 1f));
			addItem("Png", new Resolution(96, 96, 1f));
			addItem("Tiff", new Resolution(96, 96, 1f));
		}
	};

	/**
	 * Each format's header rows pair row-for-row with its mask rows of the same length, as handed
	 * out together by getSignatures.
	 */
	static byte[][] bmpHeader = new byte[][] { ByteArrays.fromInts(new int[]{ 0x42, 0x4D}, null) };

	static byte[][] bmpMask = new byte[][] { ByteArrays.fromInts(new int[]{ 0xFF, 0xFF}, null) };

	static byte[][] jpegHeader = new byte[][] { ByteArrays.fromInts(new int[]{ 0xFF, 0xD8}, null) };

	static byte[][] jpegMask = new byte[][] { ByteArrays.fromInts(new int[]{ 0xFF, 0xFF}, null) };

	static byte[][] pngHeader = new byte[][] { ByteArrays.fromInts(new int[]{ 0x89, 0x50, 0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A}, null) };

	static byte[][] pngMask = new byte[][] { ByteArrays.fromInts(new int[]{ 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF}, null) };

	/**
	 * Two header rows with two matching masks, differing only in the fifth byte, which detectCodec
	 * also accepts as either value.
	 */
	static byte[][] gifHeaders = new byte[][] { ByteArrays.fromInts(new int[]{ 0x47, 0x49, 0x46, 0x38, 0x39, 0x61}, null),
		ByteArrays.fromInts(new int[]{ 0x47, 0x49, 0x46, 0x38, 0x37, 0x61}, null) };

	static byte[][] gifMask = new byte[][] { ByteArrays.fromInts(new int[]{ 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF}, null),
		ByteArrays.fromInts(new int[]{ 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF}, null) };

	static byte[][] iconHeader = new byte[][] { ByteArrays.fromInts(new int[]{ 0, 0, 1, 0}, null) };

	static byte[][] iconMask = new byte[][] { ByteArrays.fromInts(new int[]{ 0xFF, 0xFF, 0xFF, 0xFF}, null) };

	/**
	 * Two alternative headers; the second row of tiffMask applies to the second row here.
	 */
	static byte[][] tiffHeaders = new byte[][] { ByteArrays.fromInts(new int[]{ 0x49, 0x49}, null),
		ByteArrays.fromInts(new int[]{ 0x4D, 0x4D}, null) };

	static byte[][] tiffMask = new byte[][] { ByteArrays.fromInts(new int[]{ 0xFF, 0xFF}, null), ByteArrays.fromInts(new int[]{ 0xFF, 0xFF}, null) };

	static byte[][] wmfHeader = new byte[][] { ByteArrays.fromInts(new int[]{ 0xD7, 0xCD, 0xC6, 0x9A}, null) };

	static byte[][] wmfMask = new byte[][] { ByteArrays.fromInts(new int[]{ 0xFF, 0xFF, 0xFF, 0xFF}, null) };

	/**
	 * 44 bytes long, the same as emfMask, so each mask byte lines up with one header byte.
	 */
	static byte[][] emfHeader = new byte[][] { ByteArrays.fromInts(new int[]{ 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
		0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
		0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
		0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x20, 0x45, 0x4D, 0x46}, null) };

	static byte[][] emfMask = new byte[][] { ByteArrays.fromInts(new int[]{ 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
		0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00,
		0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 
		0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0xFF, 0xFF, 0xFF, 0xFF}, null) };

	static {
		codecDescriptors.put(bmpFormat, new CodecDescriptor(new String[] { "Aspose BMP image reader", "Aspose BMP image writer" },
				1, new String[] { "bmp" }, new String[] { "bmp", "BMP" }, new String[] { "image/bmp" }));

		codecDescriptors.put(pngFormat, new CodecDescriptor(new String[] { "Aspose PNG image reader", "Aspose PNG image writer" },
				1, new String[] { "png" }, new String[] { "png", "PNG" }, new String[] { "image/png", "image/x-png" }));
		codecDescriptors.put(jpegFormat,
				new CodecDescriptor(new String[] { "Aspose JPEG image reader", "Aspose JPEG image writer" }, 1,
						new String[] { "jpg", "jpeg" }, new String[] { "JPEG", "jpeg", "JPG", "jpg" },
						new String[] { "image/jpeg", "image/jpg" }));

		codecDescriptors.put(gifFormat, new CodecDescriptor(new String[] { "Aspose GIF image reader", "Aspose GIF image writer" },
				1, new String[] { "gif" }, new String[] { "gif", "GIF" }, new String[] { "image/gif" }));

		codecDescriptors.put(tiffFormat,
				new CodecDescriptor(new String[] { "Aspose TIFF image reader", "Aspose TIFF image writer" }, 1,
						new String[] { "tif", "tiff" }, new String[] { "tif", "TIF", "tiff", "TIFF" },
						new String[] { "image/tiff" }));
		codecDescriptors.put(iconFormat, new CodecDescriptor(new String[] { "Aspose ICON image reader", "Aspose ICON image writer" }, 1,
				new String[] { "ico" }, new String[] { "ico", "ICO" }, new String[] { "image/vnd.microsoft.icon, image/x-icon" }));
	}

	/**
	 * Set by createCodec for readers or by createEncoderCodec for writers; dispose closes it and
	 * sets it back to null.
	 */
	private ImageDecoder decoder = null;
	private ImageEncoder encoder = null;
	private ByteSource inputStream = null;
	private ImageFormat2 format = null;
	/**
	 * Index used by currentFrame; it starts at 0 and is only advanced by nextFrame.
	 */
	private int frameIndex = 0;
	/**
	 * Gate for the sequence-write methods: writePicture and finish throw unless it is true, and
	 * finish clears it.
	 */
	private boolean started = false;

	protected ImageCodec() {
	}

	private static ImageEncoder createEncoder(GeometryContainer formatId) {
		return GraphicsFactory.getImageFactory().createImageFromStream(formatId);
	}

	/**
	 * Returns null when the format has no descriptor, which makes getEncoderMap leave that format
	 * out.
	 */
	private static ImageCodecInfo buildEncoderParams(GeometryContainer formatId, String mimeType, boolean reader) {
		ImageCodecInfo info = new ImageCodecInfo();
		info.setFlagsId(formatId.getId());
		info.setFormatId(toFormat(formatId.getId()).getGuid().getId());
		info.setDescription(mimeType);

		CodecDescriptor descriptor = codecDescriptors.get(formatId.getId());
		if (descriptor == null) {
			return null;
		}

		// reader selects between the first and second description strings.
		info.setName(reader ? descriptor.descriptions[0] : descriptor.descriptions[1]);

		// Each pass prefixes the extension with "*." and, when a description is present, with the
		// description and a semicolon.
		for (String ext : descriptor.extensions) {
			info.setFilenameExtension(
					(info.getDescription() != null ? (new StringBuilder()).append(info.getDescription()).append(";*.") : new StringBuilder("*."))
							.append(ext).toString());
		}

		info.setFlags(0x10000 | (1 << 2));

		Ref<byte[][]> masks = new Ref<byte[][]>(null);
		Ref<byte[][]> headers = new Ref<byte[][]>(null);
		// Masks and headers stay null here when the format cannot be resolved, since getSignatures
		// returns early on a null format.
		getSignatures(toFormat(formatId), masks, headers);
		info.setMasks(masks.value);
		info.setSignatures(headers.value);

		info.setMimeType(StringUtil.join(";", descriptor.extensionCases));
		info.setVersion(descriptor.kind);

		return info;
	}

	/**
	 * Returns null rather than throwing when the index is at or beyond the decoder's frame count;
	 * the checked IOException is rethrown as the library's unchecked IOException.
	 */
	private ImageFrame readFrame(int index) {
		if (getInputStream() == null)
			throw new RuntimeException("Input stream not specified");
		if (!canReadFrame(index))
			return null;
		ImageFrame frame;
		try {
			frame = getDecoder().readFrame(index);
			// Copies the per-frame delay from the decoder into the frame, so callers get timing
			// with the pixels.
			frame.setFrameDelay(getDecoder().getFrameDelay(index));
		} catch (IOException e) {
			throw new com.aspose.slides.exceptions.IOException(e.getMessage(), e);
		}
		return frame;
	}

	/**
	 * Builds a reader; returns null when the factory has no decoder for the format.
	 */
	public static ImageCodec createForFormat(ImageFormat2 format) {
		return createCodec(toFormatId(format).getId());
	}

	/**
	 * Unlike the other factory methods, this one never returns null; for an unknown identifier the
	 * message uses the identifier's own text because toFormat returns null.
	 */
	public static ImageCodec requireCodec(GeometryContainer formatId) {
		ImageCodec codec = createEncoderCodec(formatId);
		if (codec == null) {
			ImageFormat2 format = toFormat(formatId.getId());
			String name = format != null ? format.toString() : formatId.toString();
			throw new NotSupportedException(StringUtil.format("The '{0}' format encoder is not installed.", name));
		}

		return codec;
	}

	/**
	 * A null format leaves both refs unchanged; a format outside the eight known ones gets empty
	 * arrays rather than null.
	 */
	public static void getSignatures(ImageFormat2 format, Ref<byte[][]> masks, Ref<byte[][]> headers) {
		if (format == null)
			return;
		if (format.getGuid().equals(ImageFormat2.getBmp().getGuid().getId())) {
			masks.value = bmpMask;
			headers.value = bmpHeader;
		} else if (format.getGuid().equals(ImageFormat2.getJpeg().getGuid().getId())) {
			masks.value = jpegMask;
			headers.value = jpegHeader;
		} else if (format.getGuid().equals(ImageFormat2.getGif().getGuid().getId())) {
			masks.value = gifMask;
			headers.value = gifHeaders;
		} else if (format.getGuid().equals(ImageFormat2.getEmf().getGuid().getId())) {
			masks.value = emfMask;
			headers.value = emfHeader;
		} else if (format.getGuid().equals(ImageFormat2.getWmf().getGuid().getId())) {
			masks.value = wmfMask;
			headers.value = wmfHeader;
		} else if (format.getGuid().equals(ImageFormat2.getTiff().getGuid().getId())) {
			masks.value = tiffMask;
			headers.value = tiffHeaders;
		} else if (format.getGuid().equals(ImageFormat2.getPng().getGuid().getId())) {
			masks.value = pngMask;
			headers.value = pngHeader;
		} else if (format.getGuid().equals(ImageFormat2.getIcon().getGuid().getId())) {
			masks.value = iconMask;
			headers.value = iconHeader;
		} else {
			masks.value = new byte[0][];
			headers.value = new byte[0][];
		}
	}

	/**
	 * Requires the same stream field that readers use, set through setInputStream.
	 */
	private void writeStream(ImageFrame frame) throws IOException {
		if (getInputStream() == null)
			throw new RuntimeException("Output stream not specified");
		getEncoder().saveImage(frame);
	}

	/**
	 * Selects the frame dimension reported on pictures: time for GIF, resolution for icons, and
	 * page for every other case, null included.
	 */
	private FrameDimension getCompressionMode() {
		if (getFormat() == null)
			return FrameDimension.getPage();
		if (getFormat().getGuid().equals(ImageFormat2.getBmp().getGuid().getId()))
			return FrameDimension.getPage();
		if (getFormat().getGuid().equals(ImageFormat2.getJpeg().getGuid().getId()))
			return FrameDimension.getPage();
		if (getFormat().getGuid().equals(ImageFormat2.getGif().getGuid().getId()))
			return FrameDimension.getTime();
		if (getFormat().getGuid().equals(ImageFormat2.getEmf().getGuid().getId()))
			return FrameDimension.getPage();
		if (getFormat().getGuid().equals(ImageFormat2.getWmf().getGuid().getId()))
			return FrameDimension.getPage();
		if (getFormat().getGuid().equals(ImageFormat2.getTiff().getGuid().getId()))
			return FrameDimension.getPage();
		if (getFormat().getGuid().equals(ImageFormat2.getPng().getGuid().getId()))
			return FrameDimension.getPage();
		if (getFormat().getGuid().equals(ImageFormat2.getIcon().getGuid().getId()))
			return FrameDimension.getResolution();
		return FrameDimension.getPage();
	}

	/**
	 * Returns null for any identifier outside the eight known formats.
	 */
	public static ImageFormat2 toFormat(GeometryContainer formatId) {
		if (formatId.equals(bmpFormat.getId())) {
			return ImageFormat2.getBmp();
		} else if (formatId.equals(jpegFormat.getId())) {
			return ImageFormat2.getJpeg();
		} else if (formatId.equals(gifFormat.getId())) {
			return ImageFormat2.getGif();
		} else if (formatId.equals(emfFormat.getId())) {
			return ImageFormat2.getEmf();
		} else if (formatId.equals(wmfFormat.getId())) {
			return ImageFormat2.getWmf();
		} else if (formatId.equals(tiffFormat.getId())) {
			return ImageFormat2.getTiff();
		} else if (formatId.equals(pngFormat.getId())) {
			return ImageFormat2.getPng();
		} else if (formatId.equals(iconFormat.getId())) {
			return ImageFormat2.getIcon();
		}

		return null;
	}

	/**
	 * Reads eight bytes and then restores the saved position, so the chosen codec starts decoding
	 * from where the caller left the stream.
	 */
	private static ImageCodec detectCodec(ByteSource stream) {
		GeometryContainer formatID;
		try {
			byte[] header = new byte[8];
			long pos = stream.getPosition(); // save position
			stream.read(header, 0, 8);
			stream.setPosition(pos);

			// Tests run in order and the first match wins; only BMP, PNG, JPEG, GIF, TIFF and icon
			// are recognized, so EMF, WMF and unknown data return null.
			if (header[0] == 0x42 && header[1] == 0x4D)
				formatID = bmpFormat;
			else if (header[0] == (byte) 0x89 && header[1] == (byte) 0x50 && header[2] == (byte) 0x4E && header[3] == (byte) 0x47
					&& header[4] == (byte) 0x0D && header[5] == (byte) 0x0A && header[6] == (byte) 0x1A && header[7] == (byte) 0x0A)
				formatID = pngFormat;
			else if (header[0] == (byte) 0xFF && header[1] == (byte) 0xD8)
				formatID = jpegFormat;
			else if (header[0] == 0x47 && header[1] == 0x49 && header[2] == 0x46 && header[3] == 0x38
					&& (header[4] == 0x37 || header[4] == 0x39) && header[5] == 0x61)
				formatID = gifFormat;
			else if ((header[0] == 0x49 && header[1] == 0x49 && header[2] == 0x2A && header[3] == 0x00)
					|| (header[0] == 0x4D && header[1] == 0x4D && header[2] == 0 && header[3] == 0x2A))
				formatID = tiffFormat;
			else if ((header[0] == 0 && header[1] == 0 && header[3] == 0 && (header[2] == 1 || header[2] == 2)) && header[4] > 0)
				formatID = iconFormat;
			else
				return null;
		} catch (com.aspose.slides.exceptions.IOException e) {
			// A read failure is treated the same as an unknown format.
			return null;
		}

		return createCodec(formatID.getId());
	}

	/**
	 * Falls back to the PNG entry when the requested format has none; for example, an EMF
	 * identifier yields the PNG description.
	 */
	public static ImageCodecInfo getEncoderParams(GeometryContainer formatId) {
		ImageCodecInfo encoder = (ImageCodecInfo) getEncoderMap().get(formatId.getId());
		if (encoder == null) {
			encoder = (ImageCodecInfo) getEncoderMap().get(pngFormat.getId());
		}
		return encoder;
	}

	/**
	 * Returns null when the data is not recognized or no decoder exists for it.
	 */
	public static ImageCodec loadCodec(ByteSource stream) {
		return detectCodec(stream);
	}

	/**
	 * Never returns null; both a null format and an unknown format yield GeometryContainer.EMPTY.
	 */
	public static GeometryContainer toFormatId(ImageFormat2 format) {
		if (format == null)
			return GeometryContainer.EMPTY;
		if (format.getGuid().equals(ImageFormat2.getBmp().getGuid().getId()))
			return bmpFormat;
		else if (format.getGuid().equals(ImageFormat2.getJpeg().getGuid().getId()))
			return jpegFormat;
		else if (format.getGuid().equals(ImageFormat2.getGif().getGuid().getId()))
			return gifFormat;
		else if (format.getGuid().equals(ImageFormat2.getEmf().getGuid().getId()))
			return emfFormat;
		else if (format.getGuid().equals(ImageFormat2.getWmf().getGuid().getId()))
			return wmfFormat;
		else if (format.getGuid().equals(ImageFormat2.getTiff().getGuid().getId()))
			return tiffFormat;
		else if (format.getGuid().equals(ImageFormat2.getPng().getGuid().getId()))
			return pngFormat;
		else if (format.getGuid().equals(ImageFormat2.getIcon().getGuid().getId()))
			return iconFormat;

		return GeometryContainer.EMPTY;
	}

	/**
	 * A multi-frame encoder gets every picture between flush and finish; a single-frame encoder
	 * gets only the first picture, and the rest are not written.
	 */
	private void writeAllFrames(PictureCollection pictures) {
		try {
			if (getEncoder().isMultiFrame()) {
				getEncoder().flush();
				for (int i = 0; i < pictures.getCount(); i++) {
					getEncoder().writeFrame(pictures.get(i).getFrame());
				}
				getEncoder().finish();
			} else {
				writeFrame(pictures.get(0));
			}
		} catch (IOException e) {
			throw new com.aspose.slides.exceptions.IOException(e.getMessage(), e);
		}
	}

	/**
	 * For a three-frame image, indexes 0 to 2 pass and index 3 fails.
	 */
	private boolean canReadFrame(int frameIndex) {
		try {
			return frameIndex < getDecoder().getFrameCount(true);
		} catch (IOException e) {
			throw new com.aspose.slides.exceptions.IOException(e.getMessage(), e);
		}
	}

	/**
	 * The decoder is attached without a stream; setInputStream must supply one before reading.
	 */
	private static ImageCodec createCodec(GeometryContainer formatId) {
		ImageDecoder decoder = createDecoder(formatId);
		if (decoder != null) {
			ImageCodec codec = new ImageCodec();
			codec.setDecoder(decoder);
			codec.format = toFormat(formatId);
			return codec;
		}

		return null;
	}

	public static HashMap getEncoderMap() {
		if (encoderParamsCache == null) {
			HashMap map = new HashMap(10);
			// Each MIME key is paired with its format; the key string becomes the description, so
			// entries with a null description are skipped.
			Iterator enumerator = mimeFormats.iterator();
			while (enumerator.hasNext()) {
				KeyValuePair current = (KeyValuePair) enumerator.next();
				GeometryContainer format = (GeometryContainer) current.getValue();
				ImageCodecInfo encoderParams = buildEncoderParams(format, (String) current.getKey(), false);
				if (encoderParams != null && encoderParams.getDescription() != null)
					map.put(format.getId(), encoderParams);
			}
			encoderParamsCache = map;
		}
		return encoderParamsCache;
	}

	/**
	 * The format is set on the encoder before the codec takes ownership of it.
	 */
	private static ImageCodec createEncoderCodec(GeometryContainer formatId) {
		ImageEncoder encoder = createEncoder(formatId);
		if (encoder != null) {
			ImageCodec codec = new ImageCodec();
			codec.format = toFormat(formatId);
			encoder.setFormat(codec.format);
			codec.setEncoder(encoder);
			return codec;
		}

		return null;
	}

	private static ImageDecoder createDecoder(GeometryContainer formatId) {
		return GraphicsFactory.getImageFactory().createImageDecoder(formatId);
	}

	/**
	 * Does not check started, unlike finish and writePicture.
	 */
	public void flush() {
		try {
			getEncoder().flush();
		} catch (IOException e) {
			throw new com.aspose.slides.exceptions.IOException(e.getMessage(), e);
		}
	}

	/**
	 * started is cleared in the finally block, so even when finish throws, the sequence must be
	 * restarted with setStarted(true).
	 */
	public void finish() {
		if (!started)
			throw new InvalidOperationException("Not started");
		try {
			getEncoder().finish();
		} catch (IOException e) {
			throw new com.aspose.slides.exceptions.IOException(e.getMessage(), e);
		} finally {
			started = false;
		}
	}

	public ImageFormat2 getFormat() {
		return format;
	}

	/**
	 * Closes the decoder, then the encoder, and clears each field, so a second call does nothing.
	 */
	@Override
	public void dispose() {
		if (getDecoder() != null) {
			getDecoder().close();
			setDecoder(null);
		}

		if (getEncoder() != null) {
			getEncoder().close();
			setEncoder(null);
		}
	}

	public ImageDecoder getDecoder() {
		return decoder;
	}

	/**
	 * A null stream is stored but not pushed to the decoder or encoder, which keep whatever stream
	 * they had before.
	 */
	public void setInputStream(ByteSource inputStream) {
		this.inputStream = inputStream;
		if (inputStream == null)
			return;

		if (getDecoder() != null)
			getDecoder().setInputStream(inputStream);

		if (getEncoder() != null)
			getEncoder().setInputStream(inputStream);
	}

	void setDecoder(ImageDecoder decoder) {
		this.decoder = decoder;
	}

	void setEncoder(ImageEncoder encoder) {
		this.encoder = encoder;
	}

	/**
	 * Appends one frame to a sequence opened with setStarted(true); a null picture is rejected
	 * before the started check.
	 */
	public void writePicture(ImagePicture pic) {
		if (pic == null)
			throw new ArgumentNullException("pic");
		if (!started)
			throw new InvalidOperationException("Can't write to sequence");

		try {
			getEncoder().writeFrame(pic.getFrame());
		} catch (IOException e) {
			throw new com.aspose.slides.exceptions.IOException(e.getMessage(), e);
		}
	}

	/**
	 * A null or empty collection writes nothing. When a sequence is open, only the first picture
	 * is written: after a flush on a multi-frame encoder, or as a single image on a single-frame
	 * encoder, which also closes the sequence. When no sequence is open, the whole collection goes
	 * to writeAllFrames.
	 */
	public void writeFrames(PictureCollection pictures) {
		if (pictures == null || pictures.getCount() == 0) {
			return;
		} else if (started) {
			if (getEncoder().isMultiFrame()) {
				try {
					getEncoder().flush();
					getEncoder().writeFrame(pictures.get(0).getFrame());
				} catch (IOException e) {
					throw new com.aspose.slides.exceptions.IOException(e.getMessage(), e);
				}
			} else {
				setStarted(false);
				writeFrame(pictures.get(0));
			}
		} else {
			writeAllFrames(pictures);
		}
	}

	public void setStarted(boolean value) {
		started = value;
	}

	ByteSource getInputStream() {
		return inputStream;
	}

	public ImageEncoder getEncoder() {
		return encoder;
	}

	/**
	 * Writes the frame through writeStream, which throws when no stream has been set.
	 */
	public void writeFrame(ImagePicture pic) {
		try {
			writeStream(pic.getFrame());
		} catch (IOException e) {
			throw new com.aspose.slides.exceptions.IOException(e.getMessage(), e);
		}
	}

	/**
	 * Reads the frame at frameIndex without advancing it; returns null once the index passes the
	 * last frame.
	 */
	public ImagePicture currentFrame() {
		ImageFrame imageFrame = readFrame(frameIndex);
		if (imageFrame == null)
			return null;
		return new ImagePicture(imageFrame, null, getFormat(), imageFrame.getWidth(), imageFrame.getHeight(),
				getCompressionMode());
	}

	/**
	 * Advances before reading, so after currentFrame returns frame 0 the first call yields frame
	 * 1; for a three-frame image, the third call returns null and leaves the index at 3.
	 */
	public ImagePicture nextFrame() {
		frameIndex++;
		return currentFrame();
	}
}
