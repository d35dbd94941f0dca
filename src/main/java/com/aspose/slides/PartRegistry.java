/*
 * Holds the maps from slides, themes, images, audio, video and custom XML items to the package
 * parts or relationships written for a presentation, plus a set of numbering counters. Media
 * lookups go through the get*Part methods, which return a registered part or fall through to a
 * create*Part method. Those methods build a part under /ppt/media through the owning part set,
 * passing a numbering delegate backed by one of the counters, and then fill the part according to
 * the current mode. In modes 0 and 2 the media data is attached at once. In mode 1 parts are
 * marked deferred, and writeParts later hands the image, audio and video mappings to a general
 * serialization context. Any other mode makes creation and writeParts throw, so setMode must be
 * set before media parts are requested.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.internal.drawing.DrawingImage;
import com.aspose.slides.internal.imaging.ImageFormat2;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.opc.BmpImageType;
import com.aspose.slides.internal.opc.EmfImageType;
import com.aspose.slides.internal.opc.GifImageType;
import com.aspose.slides.internal.opc.ImageType;
import com.aspose.slides.internal.opc.JpegImageType;
import com.aspose.slides.internal.packaging.MediaTypes;
import com.aspose.slides.internal.opc.OpcPackage;
import com.aspose.slides.internal.opc.PackagePart2;
import com.aspose.slides.internal.packaging.PartNumbering;
import com.aspose.slides.internal.opc.PngImageType;
import com.aspose.slides.internal.opc.PresentationPartSet;
import com.aspose.slides.internal.opc.Relationship;
import com.aspose.slides.internal.opc.RelationshipsOwner;
import com.aspose.slides.internal.opc.TiffImageType;
import com.aspose.slides.internal.opc.UnknownImageType;
import com.aspose.slides.internal.opc.WmfImagePart;
import com.aspose.slides.internal.warnings.SerializationWarning;
import com.aspose.slides.ms.System.Identifier;
import com.aspose.slides.ms.System.StringExtensions;

public class PartRegistry extends RelationshipsOwner {
    private final IPresentation presentation;
    private final Dictionary<IBaseSlide, String> slideNames;
    private final Dictionary<IBaseSlide, PackagePart2> slideParts;
    /**
     * Keyed by the identifier of an image's data rather than by the image object, so two image
     * objects whose data share one identifier resolve to the same part.
     */
    private final Dictionary<Identifier, PackagePart2> imagePartsByKey;
    private final Dictionary<IAudio, PackagePart2> audioParts;
    private final Dictionary<IVideo, PackagePart2> videoParts;
    private final Dictionary<ITheme, PackagePart2> themeParts;
    /**
     * Unlike the other maps, custom XML items map to a relationship rather than to a part.
     */
    private final Dictionary<ICustomXmlPart, Relationship> customXmlParts;
    /**
     * One-based slide numbers, either passed in or generated by the constructor; the array
     * reference is kept as given.
     */
    private final int[] slideNumbers;
    private final InterruptionToken interruptionTokenField;
    private IPptxOptions options;
    private Dictionary<Identifier, Identifier> imageKeyMap;

    /**
     * Each counter below is changed only by its own next* method (nativeCounter also by
     * setNative), which pre-increments and returns it, so a counter starting at 0 yields 1 on its
     * first call; which counter a method advances is set by the method bodies, not by matching
     * names.
     */
    private int thisCounter;
    private int staticCounter;
    private int returnCounter;
    private int doubleCounter;
    private int breakCounter;
    private int defaultCounter;
    /**
     * Starts at 1037, so the first nextClass call returns 1038, the next 1039.
     */
    private int importCounter = 1037;
    private int classCounter;
    private int finalCounter;
    private int nativeCounter;
    private int throwCounter;
    private int publicCounter;
    private int voidCounter;
    private int constCounter;
    private int whileCounter;
    private int packageCounter;
    private int catchCounter;
    private int switchCounter;
    private int extendsCounter;
    private int finallyCounter;
    private int floatCounter;
    private int shortCounter;
    private int superCounter;
    /**
     * Only 0, 1 and 2 are accepted by the mode switches below; it starts at 0 until setMode
     * changes it.
     */
    private int mode;
    private boolean legacyMode;
    private int throwsCounter;
    private int booleanCounter;

    /**
     * All lookup maps start empty and legacy mode off; the slide number array is built from the
     * presentation only when none is supplied.
     */
    public PartRegistry(PresentationPartSet context, IPresentation presentation, int[] slideNumbers, IPptxOptions options, InterruptionToken nativeToken) {
        super(context);
        this.presentation = presentation;
        this.options = options;
        this.interruptionTokenField = nativeToken;
        this.slideNames = new Dictionary<IBaseSlide, String>();
        this.slideParts = new Dictionary<IBaseSlide, PackagePart2>();
        this.imagePartsByKey = new Dictionary<Identifier, PackagePart2>();
        this.audioParts = new Dictionary<IAudio, PackagePart2>();
        this.videoParts = new Dictionary<IVideo, PackagePart2>();
        this.themeParts = new Dictionary<ITheme, PackagePart2>();
        this.customXmlParts = new Dictionary<ICustomXmlPart, Relationship>();
        this.imageKeyMap = new Dictionary<Identifier, Identifier>();
        this.setLegacy(false);

        // With no numbers given, slides are numbered by position, e.g. three slides give {1, 2,
        // 3}.
        if (slideNumbers == null) {
            this.slideNumbers = new int[presentation.getSlides().size()];
            for (int i = 0; i < presentation.getSlides().size(); i++) {
                this.slideNumbers[i] = i + 1;
            }
        } else {
            this.slideNumbers = slideNumbers;
        }
    }

    /**
     * Reads the owner through the superclass method, not the getOwner override below, which itself
     * calls this method; going through the override would recurse.
     */
    public PresentationPartSet getContext() {
        return (PresentationPartSet) super.getOwner();
    }

    /**
     * Reads nativeCounter, the same counter nextConst advances, so setNative can reposition that
     * sequence.
     */
    public final int getNative() {
        return nativeCounter;
    }

    public final void setNative(int value) {
        nativeCounter = value;
    }

    /**
     * Reads staticCounter, the counter that nextSuper advances.
     */
    public final int getStatic() {
        return staticCounter;
    }

    public final int nextThis() {
        return ++throwCounter;
    }

    public final int nextSuper() {
        return ++staticCounter;
    }

    public final int nextSwitch() {
        return ++classCounter;
    }

    /**
     * Audio and video parts both draw their file numbers from this one counter, so an audio file
     * and a video file never receive the same number from it.
     */
    public final int nextShort() {
        return ++returnCounter;
    }

    /**
     * Image parts from createImagePart and createMediaPart share this counter for their file
     * numbers.
     */
    public final int nextFloat() {
        return ++publicCounter;
    }

    public final int nextImport() {
        return ++throwsCounter;
    }

    public final int nextNative() {
        return ++thisCounter;
    }

    public final int nextStatic() {
        return ++catchCounter;
    }

    public final int nextVoid() {
        return ++whileCounter;
    }

    public final int nextDouble() {
        return ++switchCounter;
    }

    public final int nextReturn() {
        return ++breakCounter;
    }

    public final int nextBreak() {
        return ++doubleCounter;
    }

    public final int nextClass() {
        return ++importCounter;
    }

    public final int nextPublic() {
        return ++voidCounter;
    }

    public final int nextThrows() {
        return ++constCounter;
    }

    public final int nextExtends() {
        return ++finallyCounter;
    }

    public final int nextDefault() {
        return ++extendsCounter;
    }

    public final int nextCatch() {
        return ++defaultCounter;
    }

    public final int nextFinally() {
        return ++packageCounter;
    }

    public final int nextConst() {
        return ++nativeCounter;
    }

    public final int nextThrow() {
        return ++booleanCounter;
    }

    public final int nextBoolean() {
        return ++finalCounter;
    }

    public final int nextElse() {
        return ++floatCounter;
    }

    public final int nextGoto() {
        return ++shortCounter;
    }

    public final int nextLong() {
        return ++superCounter;
    }

    /**
     * Returns the presentation part set, so the owner seen through this type is always the set
     * passed to the constructor.
     */
    @Override
    public OpcPackage getOwner() {
        return getContext();
    }

    public final IPresentation getPresentation() {
        return presentation;
    }

    final int getMode() {
        return mode;
    }

    final void setMode(int mode) {
        this.mode = mode;
    }

    final boolean isLegacy() {
        return legacyMode;
    }

    final void setLegacy(boolean legacyMode) {
        this.legacyMode = legacyMode;
    }

    final int[] getSlideNumbers() {
        return slideNumbers;
    }

    public final Dictionary<IBaseSlide, String> getSlideNames() {
        return slideNames;
    }

    public final Dictionary<IBaseSlide, PackagePart2> getSlideParts() {
        return slideParts;
    }

    public final Dictionary<ITheme, PackagePart2> getThemeParts() {
        return themeParts;
    }

    final Dictionary<ICustomXmlPart, Relationship> getCustomXmlParts() {
        return customXmlParts;
    }

    /**
     * Reverse lookup by scanning every audio entry and comparing parts by reference, not by
     * equals; returns null when no audio owns the part. The enumerator is disposed in the finally
     * block even on the early return.
     */
    final IAudio findAudio(PackagePart2 itemPart) {
        Dictionary.Enumerator enumerator = audioParts.iterator();
        try {
            while (enumerator.hasNext()) {
                KeyValuePair audioPart = (KeyValuePair) enumerator.next();
                if (audioPart.getValue() == itemPart) {
                    return (IAudio) audioPart.getKey();
                }
            }
        } finally {
            enumerator.dispose();
        }

        return null;
    }

    /**
     * Returns the registered part for this audio, or creates and registers one, so repeated calls
     * for the same audio yield one part.
     */
    final PackagePart2 getAudioPart(IAudio audio) {
        if (!audioParts.containsKey(audio)) {
            return createAudioPart(audio);
        }

        return audioParts.get_Item(audio);
    }

    /**
     * Casts to PPImage to reach the data identifier used as the map key; any other IPPImage
     * implementation fails the cast.
     */
    final PackagePart2 getImagePart(IPPImage image) {
        if (!imagePartsByKey.containsKey(((PPImage) image).getImageData().getIdentifier())) {
            return createImagePart(image);
        }

        return imagePartsByKey.get_Item(((PPImage) image).getImageData().getIdentifier());
    }

    final PackagePart2 getVideoPart(IVideo video) {
        if (!videoParts.containsKey(video)) {
            return createVideoPart(video);
        }

        return videoParts.get_Item(video);
    }

    /**
     * Same lookup as getImagePart, but the mode is checked before any part is created, so an
     * unsupported mode throws without creating a part.
     */
    final PackagePart2 getOrCreateImagePart(IPPImage image) {
        if (!imagePartsByKey.containsKey(((PPImage) image).getImageData().getIdentifier())) {
            switch (getMode()) {
                case 0:
                case 1:
                case 2:
                    return createImagePart(image);
                default:
                    throw new com.aspose.slides.exceptions.Exception();
            }
        }

        return imagePartsByKey.get_Item(((PPImage) image).getImageData().getIdentifier());
    }

    /**
     * Builds the image part and registers it under the data identifier; callers use the get
     * methods to avoid creating a second part for the same image data.
     */
    final PackagePart2 createImagePart(IPPImage source) {
        PPImage image = (PPImage) source;
        ImageType imageType = image.getImageType();
        // The path template keeps a {0} slot and the extension from the image type, and the
        // delegate gives createPart nextFloat as its number source.
        PackagePart2 imagePart = getContext().createPart(StringExtensions.concat("/ppt/media/image{0}.", imageType.getExtension()), new PartNumbering.NextNumberDelegate() {
            @Override
            public int invoke() {
                return nextFloat();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextImageFileNumber()";
            }
        }
                , imageType);
        // Modes 0 and 2 attach the image's data source now; mode 1 leaves the part deferred so its
        // content is supplied later. The part is created before this switch, so an unsupported
        // mode throws after the part already exists.
        switch (getMode()) {
            case 0:
                imagePart.setDataSource(image.getDataSource());
                break;
            case 1:
                imagePart.setDeferred(true);
                break;
            case 2:
                imagePart.setDataSource(image.getDataSource());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception();
        }

        imagePartsByKey.addItem(image.getImageData().getIdentifier(), imagePart);
        return imagePart;
    }

    /**
     * Registers the video under the video object itself, so equal video data held by two video
     * objects produces two parts.
     */
    final PackagePart2 createVideoPart(IVideo video) {
        Video pptVideo = (Video) video;
        // The media type serves as the file extension, and the content type is converted to the
        // part's media type.
        PackagePart2 videoPart = getContext().createPart(StringExtensions.concat("/ppt/media/media{0}.", pptVideo.getMediaType()), new PartNumbering.NextNumberDelegate() {
            @Override
            public int invoke() {
                return nextShort();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextAudioVideoFileNumber()";
            }
        }

                , MediaTypes.fromContentType(pptVideo.getContentType()));
        switch (getMode()) {
            case 0:
                videoPart.setDataSource(pptVideo.getDataSource());
                break;
            case 1:
                videoPart.setDeferred(true);
                break;
            case 2:
                videoPart.setDataSource(pptVideo.getDataSource());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception();
        }

        videoParts.addItem(video, videoPart);
        return videoPart;
    }

    /**
     * Only mode 1 does work: it copies each deferred part's image, audio or video into the general
     * context's by-part maps and then loads comment authors; modes 0 and 2 do nothing here, and
     * other modes throw.
     */
    final void writeParts(GeneralSerializationContext generalContext) {
        switch (getMode()) {
            case 0:
                break;
            case 1:
                Dictionary.Enumerator imageEnumerator = imagePartsByKey.iterator();
                try {
                    while (imageEnumerator.hasNext()) {
                        KeyValuePair imagePart = (KeyValuePair) imageEnumerator.next();
                        // Resolves each image key back to an image in the presentation's
                        // collection; keys with no matching image are skipped rather than
                        // reported.
                        PPImage image = ((ImageCollection) getPresentation().getImages()).findImageByKey(((Identifier) imagePart.getKey()).getValue());
                        if (image != null) {
                            ((Dictionary) generalContext.getImagesByPart()).addItem(imagePart.getValue(), image);
                        }
                    }
                } finally {
                    imageEnumerator.dispose();
                }

                Dictionary.Enumerator audioEnumerator = audioParts.iterator();
                try {
                    while (audioEnumerator.hasNext()) {
                        KeyValuePair audioPart = (KeyValuePair) audioEnumerator.next();
                        ((Dictionary) generalContext.getAudiosByPart()).addItem(audioPart.getValue(), audioPart.getKey());
                    }
                } finally {
                    audioEnumerator.dispose();
                }

                Dictionary.Enumerator videoEnumerator = videoParts.iterator();
                try {
                    while (videoEnumerator.hasNext()) {
                        KeyValuePair videoPart = (KeyValuePair) videoEnumerator.next();
                        ((Dictionary) generalContext.getVideosByPart()).addItem(videoPart.getValue(), videoPart.getKey());
                    }
                } finally {
                    videoEnumerator.dispose();
                }

                // Reached only from the outer mode 1 branch, so this switch always takes the case
                // that loads comment authors.
                switch (getMode()) {
                    case 0:
                    case 2:
                        break;
                    case 1:
                        generalContext.loadCommentAuthors();
                        break;
                    default:
                        throw new com.aspose.slides.exceptions.Exception();
                }

                break;
            case 2:
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception();
        }
    }

    /**
     * Unlike createImagePart, this part is not added to the image map, so each call creates a new
     * part even for the same image.
     */
    final PackagePart2 createMediaPart(DrawingImage image) {
        ImageType imageType;
        // The format is matched by equals in a fixed order; any format not listed falls back to
        // the unknown image type and its extension.
        if (image.getFormat().equals(ImageFormat2.getBmp())) {
            imageType = new BmpImageType();
        } else if (image.getFormat().equals(ImageFormat2.getEmf())) {
            imageType = new EmfImageType();
        } else if (image.getFormat().equals(ImageFormat2.getGif())) {
            imageType = new GifImageType();
        } else if (image.getFormat().equals(ImageFormat2.getJpeg())) {
            imageType = new JpegImageType();
        } else if (image.getFormat().equals(ImageFormat2.getPng())) {
            imageType = new PngImageType();
        } else if (image.getFormat().equals(ImageFormat2.getTiff())) {
            imageType = new TiffImageType();
        } else if (image.getFormat().equals(ImageFormat2.getWmf())) {
            imageType = new WmfImagePart();
        } else {
            imageType = new UnknownImageType();
        }

        PackagePart2 imagePart = getContext().createPart(StringExtensions.concat("/ppt/media/image{0}.", imageType.getExtension()), new PartNumbering.NextNumberDelegate() {
            @Override
            public int invoke() {
                return nextFloat();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextImageFileNumber()";
            }
        }
                , imageType);

        // The image is encoded in its own format into memory and the bytes become the part data,
        // whatever the mode; the stream is disposed even if saving fails.
        MemoryStream stream = new MemoryStream();
        try {
            image.save(stream, image.getFormat());
            imagePart.setData(stream.toArray());
        } finally {
            stream.dispose();
        }

        return imagePart;
    }

    /**
     * Names the file after the audio's original file name when it has one, otherwise uses the
     * generic media name, then fills the part by mode as the image and video methods do.
     */
    final PackagePart2 createAudioPart(IAudio source) {
        Audio myAudio = (Audio) source;
        String name;

        // A null, empty or exactly "media" file name gives the template "media{0}".
        if (StringExtensions.isNullOrEmpty(myAudio.getExtraData().getFileName())
                || StringExtensions.areEqual(myAudio.getExtraData().getFileName(), "media")) {
            name = "media{0}";
        } else {
            // Cuts at the first dot, so "song.mp3" gives "song{0}" and "a.b.mp3" gives "a{0}"; a
            // name with no dot, such as "track", is used whole with no {0} slot.
            int dotPosition = StringExtensions.indexOf(myAudio.getExtraData().getFileName(), '.');
            name = dotPosition == -1 ? myAudio.getExtraData().getFileName() : StringExtensions.concat(StringExtensions.substring(myAudio.getExtraData().getFileName(), 0, dotPosition), "{0}");
        }

        PackagePart2 audioPart = getContext().createPart(StringExtensions.concat("/ppt/media/", name, ".", myAudio.getMediaType()), new PartNumbering.NextNumberDelegate() {
            @Override
            public int invoke() {
                return nextShort();
            }

            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextAudioVideoFileNumber()";
            }
        }

                , MediaTypes.fromContentType(myAudio.getContentType()));
        // Audio takes its raw bytes from getBinaryData in modes 0 and 2 instead of a data source;
        // the part already exists when an unsupported mode throws.
        switch (getMode()) {
            case 0:
                audioPart.setData(source.getBinaryData());
                break;
            case 1:
                audioPart.setDeferred(true);
                break;
            case 2:
                audioPart.setData(source.getBinaryData());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception();
        }

        audioParts.addItem(source, audioPart);
        return audioPart;
    }

    /**
     * Warnings are dropped silently when no options or no warning callback are set.
     */
    final void reportWarning(String message, int code) {
        if (options != null && options.getWarningCallback() != null) {
            new SerializationWarning(message, code).sendWarning(options.getWarningCallback());
        }
    }

    /**
     * Returns the token given to the constructor, which may be null.
     */
    public final InterruptionToken getInterruptionToken() {
        return interruptionTokenField;
    }
}
