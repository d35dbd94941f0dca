/*
 * Keeps a presentation's images and turns bytes, streams, Android bitmaps, SVG content, package
 * entries, file paths and URLs into PPImage objects backed by blobs from the presentation's blob
 * manager. Most byte and bitmap paths meet in createImage, which trims bytes before a detected
 * image start, encodes decoded images when no bytes are given, and reuses an earlier image whose
 * checksum and bytes match. Each newly built PPImage passes through registerImage, which attaches
 * the presentation and appends it to imageList, the list that the indexer, size, copyTo and
 * iterators read. Failures while loading from files, URLs or the resource callback are mostly
 * reported through the load options' warning callback and turned into null results rather than
 * thrown. The three placeholder images are created on first request and registered in the same
 * list.
 */
package com.aspose.slides;

import android.graphics.Bitmap;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.ms.System.IDisposable;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public final class ImageCollection implements IImageCollection, ParentContainer {
    /**
     * The position of each MIME type in this index is the number that getImageExtension switches
     * on, so reordering or inserting entries changes which extension each type returns.
     */
    private static final com.aspose.slides.internal.util.NameIndex supportedMimeTypes = new com.aspose.slides.internal.util.NameIndex("image/bmp",
            "image/x-emf", "image/jpeg", "image/png", "image/x-wmf", "image/pict",
            "image/gif", "image/tiff");
    /**
     * Placeholder images stay null until their getter first builds and registers them; later calls
     * return the same instance.
     */
    private PPImage noImage;
    private PPImage audioFrameImage;
    private PPImage embeddedOleImage;
    /**
     * A separate list from imageList; this class hands it out only through getImages, and it is
     * not what the public indexer, size or iterators read.
     */
    private List<PPImage> images = new List<PPImage>();
    private Presentation presentation;
    /**
     * Backing list for the public collection members and for both find methods; registerImage
     * appends to it and removeImage removes from it.
     */
    private final List<IPPImage> imageList;

    ImageCollection(Presentation presentation) {
        this.presentation = presentation;
        imageList = new List<IPPImage>();
    }

    /**
     * Expects exactly one useful input: raw bytes, or a decoded image to encode when data is null,
     * and it throws if both are null. Byte input is trimmed, checksummed and compared with
     * existing images before a new blob is made, so adding the same bytes twice yields the same
     * PPImage. Only image input records pixel dimensions; byte input gets an empty 0x0 size
     * rectangle.
     */
    private IPPImage createImage(byte[] data, com.aspose.slides.internal.drawing.Image image) {
        if (data == null && image == null) {
            throw new PptxEditException("Null image adding");
        }

        if (data != null) {
            int[] imageStartOffset = {0};
            // When the detector finds the image start, imageStartOffset[0] holds its offset; for
            // example a 100-byte array whose image starts at 16 is replaced by an 84-byte copy of
            // bytes 16 to 99, and an offset of 0 just copies the whole array.
            if (com.aspose.slides.internal.bitmap.ImageFormatDetector.findImageStart(data, imageStartOffset)) {
                // Drop the bytes that precede the image data.
                byte[] ddsImageRaw = new byte[data.length - imageStartOffset[0]];
                com.aspose.slides.ms.System.ArrayBase.copyRange(com.aspose.slides.ms.System.ArrayBase.wrapArray(data), imageStartOffset[0], com.aspose.slides.ms.System.ArrayBase.wrapArray(ddsImageRaw), 0, ddsImageRaw.length);
                data = ddsImageRaw;
            }
        }

        // Only reached with a decoded image, which must now be encoded to bytes in a chosen
        // format.
        if (data == null) {

            com.aspose.slides.internal.imaging.ImageFormat2 format = image.getRawFormat();

            // Metafile input is always re-encoded as PNG, and a warning is sent through the
            // warning callback.
            if (com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(image,
                    com.aspose.slides.internal.imaging.Metafile.class)) {
                format = com.aspose.slides.internal.imaging.ImageFormat2
                        .getPng();

                warnMetafileRasterized();
            }

            // A bitmap keeps its raw format unless it is not GIF and is a memory BMP or PNG, has
            // either of the 262144 or 65536 flag bits set, or is under 16 pixels wide or high; for
            // example a 10x40 JPEG bitmap is re-encoded as PNG, while a 10x10 GIF stays GIF.
            if (com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(image,
                    com.aspose.slides.internal.drawing.Bitmap.class) && (com.aspose.slides.ms.System.Guid.isNotEqual(format.getGuid(), com.aspose.slides.internal.imaging.ImageFormat2.getGif().getGuid()) && (com.aspose.slides.ms.System.Guid.isEqual(format.getGuid(), com.aspose.slides.internal.imaging.ImageFormat2.getMemoryBmp().getGuid()) || com.aspose.slides.ms.System.Guid.isEqual(format.getGuid(),
                    com.aspose.slides.internal.imaging.ImageFormat2.getPng().getGuid()) || (image.getFlags() & 262144) == 262144 || (image.getFlags() & 65536) == 65536
                    || image.getWidth() < 16 || image.getHeight() < 16))) {
                // Such bitmaps are saved as PNG.
                format = com.aspose.slides.internal.imaging.ImageFormat2
                        .getPng();
            }

            byte[] rasterImageBuffer = null;
            {
                // The stream is disposed in finally, so a failing save still releases it before
                // the exception leaves this method.
                com.aspose.slides.internal.io.MemoryStream imageStream = new com.aspose.slides.internal.io.MemoryStream();
                try {
                    image.save(imageStream, format);
                    rasterImageBuffer = imageStream.toArray();
                } finally {
                    imageStream.dispose();
                }
            }
            data = rasterImageBuffer;
        }

        // The checksum is the cheap first filter in findImageByData and is also stored on a new
        // PPImage.
        long crc = com.aspose.slides.internal.checksum.Checksum.compute(data);

        PPImage ppimage = findImageByData(data, crc);
        // A match that carries an SVG image is not reused; a fresh entry with the same bytes is
        // created, so an SVG attached to one image is not shared with a later plain add of the
        // same bytes.
        if (ppimage != null && ppimage.getSvgImage() == null) {
            return ppimage;
        }

        com.aspose.slides.internal.drawing.Rectangle emf = new com.aspose.slides.internal.drawing.Rectangle(0, 0, 0, 0);
        com.aspose.slides.internal.drawing.Rectangle rect = emf;
        if (image != null) {
            rect = new com.aspose.slides.internal.drawing.Rectangle(0, 0, image.getWidth(),
                    image.getHeight());
        }

        // The final bytes, trimmed or encoded, are what the blob manager stores, and the PPImage
        // gets a copy of the rectangle rather than the shared instance.
        com.aspose.slides.internal.blob.BlobHandler blob = presentation.getBlobManager().addBlobFromBytes(data);
        ppimage = new PPImage(blob, rect.copy(), crc);
        registerImage(ppimage);

        return ppimage;
    }

    /**
     * Compares the next two bytes with the gzip signature 0x1f 0x8b, then steps back over them so
     * the caller sees the stream where it was; streams shorter than two bytes are reported as not
     * compressed. The bytes are read at the current position, which is 0 for streams that come
     * from readToStream.
     */
    private static boolean isGzipped(com.aspose.slides.internal.io.MemoryStream stream) {
        long initialPosition = stream.getLength();
        if (initialPosition >= 2) {
            int m1 = stream.readByte();
            int m2 = stream.readByte();
            stream.seek(-2, 1);
            return m1 == 0x1f && m2 == 0x8b;
        }
        return false;
    }

    /**
     * Loads a local file: reads all bytes, rejects format types 0 and 3 with an unsupported-format
     * warning, and adds the rest through addImage, so identical bytes reuse an existing image.
     * Every failure path sends a warning and returns null; a success is also stored in the
     * dictionary under the uri when one is given.
     */
    private IPPImage loadFromFile(String uri,
                                  Dictionary<String, IPPImage> images) {
        byte[] imageData;
        try {
            imageData = com.aspose.slides.internal.io.PathUtil.readAllBytes(uri);
            int imageFormatType = com.aspose.slides.internal.bitmap.ImageFormatDetector.getImageFormatType(imageData);
            switch (imageFormatType) {
                case 0:
                case 3:
                    warnUnsupportedFormat(uri);
                    return null;
            }
        } catch (RuntimeException e) {
            sendWarning2(com.aspose.slides.ms.System.StringHelper.format(
                    "Error occured loading image: {0}", e.getMessage()), 1);
            return null;
        }

        IPPImage image = null;

        try {
            try {
                image = addImage(imageData);
            } catch (Exception addError) {
                // If handling the add error itself throws a runtime exception, a generic loading
                // warning is sent instead of the GDI warning; either way the result is null and
                // nothing is cached.
                try {
                    com.aspose.slides.internal.markup.ExceptionHandler.handle(addError);
                    warnGdiError(uri);

                    return null;
                } catch (RuntimeException e) {
                    sendWarning2(com.aspose.slides.ms.System.StringHelper.format(
                            "Error occured loading image: {0}", e.getMessage()), 1);
                    return null;
                }
            }
            if (images != null) {
                images.addItem(uri, image);
            }
        } catch (RuntimeException e) {
            sendWarning2(com.aspose.slides.ms.System.StringHelper.format(
                    "Error occured loading image: {0}", e.getMessage()), 1);
            return null;
        }

        return image;
    }

    /**
     * Copies the whole source into a new memory stream and rewinds it to position 0, so callers
     * and isGzipped read from the first byte.
     */
    static com.aspose.slides.internal.io.MemoryStream readToStream(com.aspose.slides.internal.io.ByteSource input) {
        com.aspose.slides.internal.io.MemoryStream sm = new com.aspose.slides.internal.io.MemoryStream();
        com.aspose.slides.internal.blob.StreamUtils.copyStreamWithBuffer(input, sm, com.aspose.slides.internal.blob.StreamUtils.DEFAULT_BUFFER_SIZE);
        sm.setPosition(0);
        return sm;
    }

    /**
     * Returns a new, inflated memory stream when the data starts with the gzip signature,
     * otherwise the same stream object unchanged; the gzip wrapper is disposed only after its
     * contents have been copied.
     */
    private static com.aspose.slides.internal.io.MemoryStream decompressIfGzipped(com.aspose.slides.internal.io.MemoryStream source) {
        if (isGzipped(source)) {
            com.aspose.slides.internal.zip.GzipStream gzipStream = new com.aspose.slides.internal.zip.GzipStream(source, 1);
            try {
                return readToStream(gzipStream);
            } finally {
                gzipStream.dispose();
            }
        }

        return source;
    }

    /**
     * Maps a MIME type to a file extension through its index in supportedMimeTypes; for example
     * "image/png" sits at index 3 and yields "png", and any type not in the index falls back to
     * "image".
     */
    static String getImageExtension(String type) {
        switch (supportedMimeTypes.indexOf(type)) {
            case 0:
                return "bmp"; // image/bmp
            case 3:
                return "png"; // image/png
            case 7:
                return "tiff"; // image/tiff
            case 1:
                return "emf"; // image/x-emf
            case 4:
                return "wmf"; // image/x-wmf
            case 5:
                return "pict"; // image/pict
            case 6:
                return "gif"; // image/gif
            case 2:
                return "jpeg"; // image/jpeg

        }
        return "image";
    }

    /**
     * Scans backwards for the last backslash, slash or colon and returns the text after it; for
     * example "C:\\pics\\a.svg" gives "a.svg", a name with no separator is returned unchanged, and
     * a path ending in a separator gives an empty string.
     */
    static String getFileName(String path) {
        String s = path;
        int i = s.length();
        while (--i >= 0) {
            char ch = s.charAt(i);
            if (ch == '\\' || ch == '/' || ch == ':') {
                s = com.aspose.slides.ms.System.StringHelper.substring(s, i + 1);
                break;
            }
        }
        return s;
    }

    /**
     * Provides indexed access to collection items
     *
     * @param index Item index.
     * @return Image holder
     */
    @Override
    public final IPPImage get_Item(int index) {
        return imageList.get_Item(index);
    }

    /**
     * Returns number of items in collection.
     */
    @Override
    public final int size() {
        return imageList.size();
    }

    /**
     * Returns an object that can be used to synchronize access to the
     * collection.
     */
    @Override
    public final Object getSyncRoot() {
        // The collection itself is the lock object, and isSynchronized reports false, so callers
        // sharing it across threads must lock on it themselves.
        return this;
    }

    /**
     * Gets a value indicating whether access to the collection is synchronized
     * (thread safe).
     */
    @Override
    public final boolean isSynchronized() {
        return false;
    }


    /**
     * Copies the presentation's images to the array, starting at particular
     * index.
     *
     * @param array Destination array
     * @param index Index in array, starting form.
     */
    @Override
    public final void copyTo(com.aspose.slides.ms.System.ArrayBase array, int index) {
        imageList.copyTo(array, index);
    }

    /**
     * Gets IEnumerator
     *
     * @return IEnumerator object
     */
    @Override
    public final IGenericEnumerator<IPPImage> iterator() {
        return imageList.iterator();
    }

    /**
     * Gets Iterator
     *
     * @return Iterator object
     */
    @Override
    public final IGenericEnumerator<IPPImage> iteratorJava() {
        return imageList.iteratorJava();
    }

    /**
     * Exposed for internal use. Gets the owner of the image collection.
     */
    @Override
    public final ParentContainer getParent_Immediate() {
        return presentation;
    }

    /**
     * Adds image to presentation.
     *
     * @param image Bitmap object
     * @return Image object
     */
    @Override
    public final IPPImage addImage(Bitmap image) {
        // The Android bitmap is wrapped as an internal bitmap and encoded through createImage, so
        // the PNG rules and duplicate reuse apply to it.
        return addImageFromSource(com.aspose.slides.internal.drawing.Bitmap.fromAndroidBitmap(image));
    }

    /**
     * Adds image to presentation.
     *
     * @param image Image object
     * @return Image object
     */
    @Override
    public final IPPImage addImage(IPPImage image) {
        // Only PPImage instances are accepted, because of the cast. An image already in this
        // collection is returned as is; any other is re-added from its bytes, which may return an
        // existing entry holding the same bytes.
        PPImage pYimage = (PPImage) image;
        if (imageList.containsItem(pYimage)) {
            return pYimage;
        } else {
            return addImageFromBytes(pYimage.getImageBytes());
        }
    }

    /**
     * Adds image to presentation.
     *
     * @param svgImage SVG image
     * @return Image object
     */
    @Override
    public final IPPImage addImage(ISvgImage svgImage) {
        // The SVG content is loaded into a memory stream and added as bytes, inflated first if
        // gzip-compressed, and the SVG object is then attached to whichever image comes back, new
        // or reused.
        if (svgImage == null) {
            throw new ArgumentNullException("svgImage");
        }
        final com.aspose.slides.internal.pathgeom.SvgDocument doc = new com.aspose.slides.internal.pathgeom.SvgDocument(((SvgImage) svgImage).getDocumentSource());
        IPPImage i = addImageFromMemoryStream(doc.load(svgImage.getSvgContent()));
        i.setSvgImage(svgImage);
        return i;
    }

    /**
     * Adds image to presentation.
     *
     * @param imageStream Input Stream Object
     * @return Image object
     */
    @Override
    public final IPPImage addImage(InputStream imageStream) {
        // The stream is read fully into memory and then follows the byte-array path, including
        // gzip inflation and duplicate reuse.
        return addImageFromStream(com.aspose.slides.internal.io.ByteSource.fromJava(imageStream));
    }

    /**
     * Adds image to presentation.
     *
     * @param imageStream Input Stream Object
     * @param loadingStreamBehavior Indicates the behavior in the case where bytes of image are read from byte stream.
     * @return Image object
     */
    @Override
    public final IPPImage addImage(InputStream imageStream, int loadingStreamBehavior) {
        // Unlike the single-argument overload, this path makes no checksum or duplicate search;
        // see addImageFromStreamWithBehavior for the accepted behavior values.
        return addImageFromStreamWithBehavior(com.aspose.slides.internal.io.ByteSource.fromJava(imageStream), loadingStreamBehavior);
    }

    /**
     * Adds image to presentation.
     *
     * @param image Array of bytes
     * @return Image object
     */
    @Override
    public final IPPImage addImage(byte[] image) {
        return addImageFromBytes(image);
    }

    /**
     * Renders the SVG to a raster image at the given width and height and adds it as a decoded
     * image, so the PNG rules apply, before attaching the SVG; unlike addImage(ISvgImage), the
     * stored bytes are the rendered pixels.
     */
    final IPPImage addResizedSvgImage(ISvgImage svgImage, float width, float height) {
        final com.aspose.slides.internal.pathgeom.SvgDocument doc = new com.aspose.slides.internal.pathgeom.SvgDocument(((SvgImage) svgImage).getDocumentSource());
        IPPImage i = addImageFromSource(doc.renderImage(svgImage.getSvgContent(), com.aspose.slides.internal.runtime.TypeHelper.convert(width, 13), com.aspose.slides.internal.runtime.TypeHelper.convert(height, 13)));
        i.setSvgImage(svgImage);
        return i;
    }

    /**
     * Builds an image from a package entry. An empty entry yields the shared NoImage placeholder,
     * and when the source format is 0 identical bytes already in the list are reused. Otherwise
     * the data is decoded only to learn its pixel size and DPI, and the blob is made from the
     * entry itself rather than from the copied bytes. The entry stream is disposed in finally on
     * every path.
     */
    final IPPImage loadImageFromStream(com.aspose.slides.internal.zip.PackageEntry ooxEntry) {
        com.aspose.slides.internal.drawing.Rectangle emf = com.aspose.slides.internal.drawing.Rectangle.EMPTY.copy();
        float horizontalDpi = 96.0f; // Default DPI
        float verticalDpi = 96.0f; // Default DPI
        com.aspose.slides.internal.zip.EntryStream entryStream = ooxEntry.getStream();
        try {
            com.aspose.slides.internal.io.MemoryStream memCopy = readToStream(entryStream);
            byte[] rawData = memCopy.toArray();
            if (rawData.length == 0) {
                return getNoImage();
            }

            if (presentation.getSourceFormat() == 0) {
                PPImage image = findImageByData(rawData, com.aspose.slides.internal.checksum.Checksum.compute(rawData));
                if (image != null) {
                    return image;
                }
            }
            try {
                com.aspose.slides.internal.drawing.Image decodedImage = com.aspose.slides.internal.drawing.Image.fromStream(memCopy);
                try {
                    // Metafiles leave the size rectangle empty, so no size is set for them below.
                    if (!com.aspose.slides.internal.runtime.TypeHelper.isInstanceOf(decodedImage,
                            com.aspose.slides.internal.imaging.Metafile.class)) {
                        emf = new com.aspose.slides.internal.drawing.Rectangle(0, 0, decodedImage.getWidth(),
                                decodedImage.getHeight());
                        horizontalDpi = com.aspose.slides.internal.metrics.DpiHelper
                                .getHorizontalDpi(decodedImage);
                        verticalDpi = com.aspose.slides.internal.metrics.DpiHelper
                                .getVerticalDpi(decodedImage);
                    }
                } finally {
                    if (decodedImage != null) {
                        decodedImage.dispose();
                    }
                }
            } catch (com.aspose.slides.exceptions.Exception decodeError) {
                // A decoding error is passed to the handler and then the header reader is tried,
                // so an image that cannot be decoded still gets its size and DPI when its header
                // can be read.
                com.aspose.slides.internal.markup.ExceptionHandler.handle(decodeError);
                // Take the size and DPI from the image header instead.
                com.aspose.slides.internal.embedding.ImageInfo embeddedObject = com.aspose.slides.internal.embedding.ImageInfo.read(new com.aspose.slides.internal.io.MemoryStream(rawData));
                try {
                    emf = new com.aspose.slides.internal.drawing.Rectangle(0, 0, embeddedObject.getWidth(),
                            embeddedObject.getHeight());
                    horizontalDpi = embeddedObject.getHorizontalDpi();
                    verticalDpi = embeddedObject.getVerticalDpi();
                } finally {
                    if (embeddedObject != null) {
                        embeddedObject.dispose();
                    }
                }
            }
        } finally {
            if (entryStream != null) {
                entryStream.dispose();
            }
        }

        // Whether the blob is created locked depends on the load options' presentation locking
        // behavior being 1.
        boolean imageMustBeLocked = presentation.getLoadOptions()
                .getBlobManagementOptions().getPresentationLockingBehavior() == 1;

        com.aspose.slides.internal.blob.BlobHandler blob = presentation.getBlobManager().addBlobFromEntry(ooxEntry, imageMustBeLocked);
        PPImage ppimage = new PPImage(blob);
        // The size is applied only when a width and height were found; with the empty rectangle
        // the PPImage keeps its defaults.
        if (!emf.isEmpty()) {
            ppimage.setImageSize(emf.getWidth(), emf.getHeight(),
                    horizontalDpi, verticalDpi, false);
        }
        registerImage(ppimage);
        return ppimage;
    }

    IPPImage addImageFromSource(com.aspose.slides.internal.drawing.Image image) {
        return createImage(null, image);
    }

    IPPImage addImageFromStream(com.aspose.slides.internal.io.ByteSource imageStream) {
        com.aspose.slides.internal.io.MemoryStream tmp = readToStream(imageStream);
        return addImageFromMemoryStream(tmp);
    }

    /**
     * Value 0 passes a prepared stream to addBlob and value 1 hands the source to
     * addBlobFromStream; any other value throws ArgumentOutOfRangeException. No duplicate search
     * is made, so adding the same stream twice gives two entries.
     */
    IPPImage addImageFromStreamWithBehavior(com.aspose.slides.internal.io.ByteSource imageStream, int loadingStreamBehavior) {
        com.aspose.slides.internal.blob.BlobHandler blob;
        switch (loadingStreamBehavior) {
            case 0:
                blob = presentation.getBlobManager().addBlob(com.aspose.slides.internal.blob.StreamUtils.prepareStream(imageStream), false, true);
                break;
            case 1:
                blob = presentation.getBlobManager().addBlobFromStream(imageStream);
                break;
            default:
                throw new ArgumentOutOfRangeException("loadingStreamBehavior",
                        com.aspose.slides.ms.System.EnumHelper.getName(LoadingStreamBehavior.class,
                                loadingStreamBehavior),
                        null);
        }

        PPImage ppimage = new PPImage(blob);
        registerImage(ppimage);
        return ppimage;
    }

    /**
     * Gzip-compressed input is inflated before its bytes reach createImage, so the stored blob
     * holds the uncompressed data.
     */
    IPPImage addImageFromMemoryStream(com.aspose.slides.internal.io.MemoryStream imageStream) {
        imageStream = decompressIfGzipped(imageStream);
        return addImageFromBytes(com.aspose.slides.internal.blob.StreamUtils.toByteArray(imageStream));
    }

    /**
     * Resolves an image reference from a file path or URL. The resource-loading callback, when
     * set, picks the path: 0 loads normally, 1 returns the NoImage placeholder, 2 adds the bytes
     * it supplied (null if none), and any other value returns the dictionary's cached entry. Local
     * files go through loadFromFile and are cached in the dictionary; online images are downloaded
     * and are not cached there.
     */
    final IPPImage loadImageFromUri(String uri,
                                    Dictionary<String, IPPImage> imagesDic) {
        if (com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(uri)) {
            return null;
        }

        ResourceLoadingArgs args = new ResourceLoadingArgs(uri);
        int loadingBehavior = presentation.getLoadOptions() != null
                && presentation.getLoadOptions().getResourceLoadingCallback() != null
                ? presentation.getLoadOptions().getResourceLoadingCallback().resourceLoading(args)
                : 0;

        switch (loadingBehavior) {
            case 0:
                break;

            case 1:
                return getNoImage();

            case 2:
                try {
                    if (args.getData() != null && args.getData().length > 0) {
                        return addImage(args.getData());
                    }
                    return null;
                } catch (RuntimeException exception) {
                    sendWarning2(com.aspose.slides.ms.System.StringHelper.format(
                            "Error occured loading user provided image data. The path of replaced image: {0}",
                            uri), 1);
                    com.aspose.slides.internal.markup.ExceptionHandler.handle(exception);
                    return null;
                }

            default:
                return imagesDic != null ? imagesDic.get_Item(uri) : null;
        }

        // Get unified value for checking external file
        uri = args.getUri();
        String fileName = "";
        try {
            // A path the normalizer rejects leaves fileName empty, which skips the local-file
            // branch below.
            fileName = com.aspose.slides.internal.io.PathNormalizer.getFileName(uri);
        } catch (RuntimeException ex) {
        }

        // A bare file name is resolved against the presentation's source directory; for example
        // "pic.png" with source "/docs/deck.pptx" becomes "/docs/pic.png".
        if (!com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(presentation.sourceName) && com.aspose.slides.ms.System.StringHelper.areEqual(uri, fileName)) {
            uri = com.aspose.slides.internal.io.PathNormalizer.combine(com.aspose.slides.internal.io.PathNormalizer.getDirectoryName(presentation.sourceName), uri);
        }

        if (!com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(fileName)
                && com.aspose.slides.internal.io.PathUtil.exists(uri)) { // local
            // PDF and PICT files are rejected by their extension, case-insensitively, before any
            // bytes are read.
            if (com.aspose.slides.ms.System.StringHelper.endsWith(com.aspose.slides.ms.System.StringHelper.toLower(uri), ".pdf") || com.aspose.slides.ms.System.StringHelper.endsWith(com.aspose.slides.ms.System.StringHelper.toLower(uri), ".pict")) {
                warnUnsupportedFormat(uri);
                return null;
            }
            // An already cached uri skips loading and falls through to the dictionary lookup at
            // the end.
            if (imagesDic == null || !imagesDic.containsKey(uri)) {
                return loadFromFile(uri, imagesDic);
            }
        } else if (com.aspose.slides.ms.System.StringHelper.indexOf(uri, ':') > 1) { // online
            HttpURLConnection conn;
            try {
                conn = (HttpURLConnection) (new URL(uri)).openConnection();
                boolean redirectBehaviour = false;

                // Only one redirect (301, 302 or 303) is followed, carrying any Set-Cookie value
                // as the Cookie header; the new connection's status is not checked here.
                int responseCode = conn.getResponseCode();
                if (responseCode != HttpURLConnection.HTTP_OK) {
                    redirectBehaviour = (responseCode == HttpURLConnection.HTTP_MOVED_TEMP
                            || responseCode == HttpURLConnection.HTTP_MOVED_PERM
                            || responseCode == HttpURLConnection.HTTP_SEE_OTHER);
                }
                if (redirectBehaviour) {
                    String newUrl = conn.getHeaderField("Location");
                    String cookies = conn.getHeaderField("Set-Cookie");

                    conn = (HttpURLConnection) (new URL(newUrl)).openConnection();
                    conn.setRequestProperty("Cookie", cookies);
                }
            } catch (MalformedURLException ex) {
                sendWarning2(com.aspose.slides.ms.System.StringHelper.format(
                        "Error occured loading online image: {0}", uri), 1);
                com.aspose.slides.internal.markup.ExceptionHandler.handle(ex);
                return null;
            } catch (IOException ex) {
                sendWarning2(com.aspose.slides.ms.System.StringHelper.format(
                        "Error occured loading online image: {0}", uri), 1);
                com.aspose.slides.internal.markup.ExceptionHandler.handle(ex);
                return null;
            } catch (RuntimeException ex) {
                sendWarning2(com.aspose.slides.ms.System.StringHelper.format(
                        "Error occured loading online image: {0}", uri), 1);
                com.aspose.slides.internal.markup.ExceptionHandler.handle(ex);
                return null;
            }

            try {
                IPPImage onlineImage = null;
                try {
                    com.aspose.slides.internal.io.ByteSource imageStream = com.aspose.slides.internal.io.ByteSource.fromJava(conn.getInputStream());
                    try {
                        com.aspose.slides.internal.io.MemoryStream imageData = readToStream(imageStream);
                        // The whole body is read into memory first, so the format check and the
                        // add below see the same bytes; types 0 and 3 are rejected with a warning
                        // and give null.
                        int imageFormatType = com.aspose.slides.internal.bitmap.ImageFormatDetector.getImageFormatType(imageData.toArray());
                        if (imageFormatType != 0 && imageFormatType != 3) {
                            onlineImage = addImageFromMemoryStream(imageData);
                        } else {
                            warnUnsupportedFormat(uri);
                        }
                    } finally {
                        if (imageStream != null) {
                            imageStream.dispose();
                        }
                    }
                } finally {
                    if (conn.getInputStream() != null) {
                        conn.getInputStream().close();
                    }
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
                return onlineImage;
            } catch (MalformedURLException ex) {
                sendWarning2(com.aspose.slides.ms.System.StringHelper.format(
                        "Error occured loading online image: {0}", uri), 1);
                com.aspose.slides.internal.markup.ExceptionHandler.handle(ex);
                return null;
            } catch (IOException ex) {
                sendWarning2(com.aspose.slides.ms.System.StringHelper.format(
                        "Error occured loading online image: {0}", uri), 1);
                com.aspose.slides.internal.markup.ExceptionHandler.handle(ex);
                return null;
            } catch (RuntimeException ex) {
                sendWarning2(com.aspose.slides.ms.System.StringHelper.format(
                        "Error occured loading online image: {0}", uri), 1);
                com.aspose.slides.internal.markup.ExceptionHandler.handle(ex);
                return null;
            }
        } else { // invalid path
            sendWarning2(com.aspose.slides.ms.System.StringHelper.format(
                    "Error occured loading image file: {0}", uri), 1);
            return null;
        }

        // Reached only after the local-file branch found the uri already cached, so this returns
        // the cached entry.
        return imagesDic != null ? imagesDic.get_Item(uri) : null;
    }

    final IPPImage addImageFromBytes(byte[] image) {
        return createImage(image, null);
    }

    /**
     * Linear scan of imageList comparing each image's key with the value of the given Guid;
     * returns the first match or null. The enumerator is disposed in finally when it is
     * disposable.
     */
    final PPImage findImageByKey(com.aspose.slides.ms.System.Guid imageKey) {
        {
            List.Enumerator<IPPImage> iteratorResult = imageList.iterator();
            try {
                PPImage ppimage = null;
                while (iteratorResult.hasNext()) {
                    ppimage = (PPImage) iteratorResult.next();
                    if (ppimage.getKey().equals(imageKey.getValue())) {
                        return ppimage;
                    }
                }
            } finally {
                if (com.aspose.slides.internal.runtime.TypeHelper.canCastTo(iteratorResult, IDisposable.class)) {
                    iteratorResult.dispose();
                }
            }
        }

        return null;
    }

    /**
     * Returns the first image whose checksum equals crc and whose bytes equal data exactly, or
     * null. The checksum only narrows the candidates; the length check and byte loop prevent a
     * checksum collision from returning different data.
     */
    final PPImage findImageByData(byte[] data, long crc) {
        {
            List.Enumerator<IPPImage> iteratorResult = imageList.iterator();
            try {
                PPImage ppimage = null;
                outer:
                while (iteratorResult.hasNext()) {
                    ppimage = (PPImage) iteratorResult.next();
                    if (ppimage.getChecksum() == crc) {
                        // Ok. Is there a real link between these two?
                        byte[] bytes = ppimage.getImageBytes();

                        if (bytes.length != data.length) {
                            continue;
                        }
                        for (int i = 0; i < data.length; i++) {
                            byte left = data[i];
                            byte right = bytes[i];
                            if (left != right) {
                                // One differing byte moves the search on to the next image rather
                                // than ending it.
                                continue outer;
                            }
                        }
                        return ppimage;
                    }
                }
            } finally {
                if (com.aspose.slides.internal.runtime.TypeHelper.canCastTo(iteratorResult, IDisposable.class)) {
                    iteratorResult.dispose();
                }
            }
        }

        return null;
    }

    final SvgImage loadSvgImage(String uri) {
        if (com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(uri)) {
            return null;
        }

        ResourceLoadingArgs args = new ResourceLoadingArgs(uri);
        int loadingBehavior = presentation.getLoadOptions() != null
                && presentation.getLoadOptions().getResourceLoadingCallback() != null
                ? presentation.getLoadOptions().getResourceLoadingCallback().resourceLoading(args)
                : 0;

        if (loadingBehavior != 0) {
            return null;
        }

        try {
            String file = getFileName(uri);

            byte[] data = null;
            if (com.aspose.slides.internal.io.PathUtil.exists(uri)
                    && com.aspose.slides.ms.System.StringHelper.endsWith(com.aspose.slides.ms.System.StringHelper.toLower(uri), ".svg")) {
                data = com.aspose.slides.internal.io.PathUtil.readAllBytes(uri);
            } else if (!com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(file)
                    && com.aspose.slides.ms.System.StringHelper.endsWith(com.aspose.slides.ms.System.StringHelper.toLower(file), ".svg")
                    && !com.aspose.slides.ms.System.StringHelper.isNullOrEmpty(presentation.sourceName)) {
                data = com.aspose.slides.internal.io.PathUtil.readAllBytes(
                        com.aspose.slides.internal.io.PathNormalizer.combine(com.aspose.slides.internal.io.PathNormalizer.getDirectoryName(presentation.sourceName), file));
            }

            if (data != null && data.length > 0) {
                return new SvgImage(data);
            }
        } catch (RuntimeException e) {
        }

        return null;
    }

    final void warnMetafileRasterized() {
        sendWarning2(
                "Input Metafile image will be rasterized due to GDI+ restrictions",
                1);
    }

    /**
     * Only imageList changes; the placeholder fields keep their references to a removed
     * placeholder.
     */
    final void removeImage(IPPImage image) {
        imageList.removeItem(image);
    }

    /**
     * The presentation is attached before the image is listed, so every listed image has its owner
     * set.
     */
    final void registerImage(PPImage image) {
        image.setPresentation(presentation);
        imageList.addItem(image);
    }

    /**
     * Warnings are dropped when there are no load options or no warning callback; every call in
     * this class passes type 1.
     */
    final void sendWarning2(String description, int type) {
        if (presentation.getLoadOptions() != null
                && presentation.getLoadOptions().getWarningCallback() != null) {
            new com.aspose.slides.internal.markup.WarningInfo(description,
                    type).sendWarning(presentation.getLoadOptions()
                    .getWarningCallback());
        }
    }

    final PPImage getAudioFrameImage() {
        if (audioFrameImage == null) {
            // Built from a bundled resource through addImageFromStream, so it is registered like
            // any other image and can reuse an entry already holding identical bytes.
            audioFrameImage = (PPImage) addImageFromStream(com.aspose.slides.internal.resources.ResourceLoader.loadResource("AudioFrame.png"));
        }
        return audioFrameImage;
    }

    final void warnUnsupportedFormat(String uri) {
        sendWarning2(com.aspose.slides.ms.System.StringHelper.format("Image format is not supported: {0}",
                uri), 1);
    }

    final IPPImage getNoImage() {
        if (noImage == null) {
            // Same lazy pattern as the audio frame image; loadImageFromStream and the
            // resource-callback path both return this shared instance.
            noImage = (PPImage) addImageFromStream(com.aspose.slides.internal.resources.ResourceLoader.loadResource("NoImage.emf"));
        }
        return noImage;
    }

    final void warnGdiError(String uri) {
        sendWarning2(com.aspose.slides.ms.System.StringHelper.format("GDI+ error occured loading image: {0}",
                uri), 1);
    }

    final PPImage getEmbeddedOleImage() {
        if (embeddedOleImage == null) {
            embeddedOleImage = (PPImage) addImageFromStream(com.aspose.slides.internal.resources.ResourceLoader.loadResource("EmbeddedOLE_template.png"));
        }
        return embeddedOleImage;
    }

    /**
     * Returns the field itself, so changes made by callers affect the list held here.
     */
    final List<PPImage> getImages() {
        return images;
    }
}
