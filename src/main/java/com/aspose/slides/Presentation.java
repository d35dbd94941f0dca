package com.aspose.slides;

import android.graphics.Bitmap;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.android.Size;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.OperationCanceledException;
import com.aspose.slides.internal.blob.BlobHandler;
import com.aspose.slides.internal.blob.BlobManager;
import com.aspose.slides.internal.blob.BlobOptions;
import com.aspose.slides.internal.blob.TempFileBlob;
import com.aspose.slides.internal.blob.TempFileService;
import com.aspose.slides.internal.cache2.LruCache2;
import com.aspose.slides.internal.compoundfile2.ChainStream;
import com.aspose.slides.internal.compound.CompoundFile;
import com.aspose.slides.internal.emfplus3.VbaData;
import com.aspose.slides.internal.opentype.ByteArrayStream;
import com.aspose.slides.internal.opentype.CffFont;
import com.aspose.slides.internal.fontparsing.FontFileSource;
import com.aspose.slides.internal.geometry2.FontRegistry;
import com.aspose.slides.internal.fonttables.FontTableCache;
import com.aspose.slides.internal.fonttables.FontTableNames;
import com.aspose.slides.internal.imagecache.CacheValue;
import com.aspose.slides.internal.imagecache.ImageCacheKey;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.io.FileStream;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.PathNormalizer;
import com.aspose.slides.internal.opc.OdfPackageWriteException;
import com.aspose.slides.internal.binaryrecords.CurrentUserAtom;
import com.aspose.slides.internal.ppt.DocumentContainer;
import com.aspose.slides.internal.binaryrecords.PptDocumentWriter;
import com.aspose.slides.internal.binaryrecords.PptEncryption;
import com.aspose.slides.internal.binaryrecords.UserEditAtom;
import com.aspose.slides.internal.rendering.Measure;
import com.aspose.slides.internal.rendering.RenderedPage;
import com.aspose.slides.internal.markup.ExceptionHandler;
import com.aspose.slides.internal.support.SummaryInfoReader;
import com.aspose.slides.internal.markup.WarningException;
import com.aspose.slides.internal.support.WarningSender;
import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.zip.ZipOutput;
import com.aspose.slides.ms.System.ArrayHelper;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.Environment;
import com.aspose.slides.ms.System.GcHelper;
import com.aspose.slides.ms.System.MathUtil;
import com.aspose.slides.ms.System.MeasurementScope;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.TimeSpan;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Date;

public final class Presentation implements IPresentation, ParentContainer {
    static final IParagraphFormat defaultParagraphFormat;

    int sourceFormat = 1;

    String sourceName = null;

    private BlobManager blobManager;

    private ByteSource loadedStream = null;
    private BlobHandler storageHandle = null;
    private LoadContext loadContext;

    Dictionary<Long, SlideHolder<MasterSlide>> masterSlideMap = new Dictionary<Long, SlideHolder<MasterSlide>>();

    private int firstSlideNumber = 1;
    private ViewProperties2 presentationContext = new ViewProperties2();
    private RenderContext renderContext = new RenderContext();
    private FontsManager fontsManager;
    private ChartLayoutData layoutState = new ChartLayoutData();
    private FontsManagerInternal fontContext;
    private FontCacheHelper runtimeState;
    private DefaultFormatValues cacheState = new DefaultFormatValues();

    private LoadOptions opts;

    private SlideCollection slides;
    private DocumentProperties documentProperties;
    private MasterSlideCollection masters;
    private ImageCollection images;
    private GlobalLayoutSlideCollection layoutSlides;

    TextStyle defaultTextStyle;

    private MasterTheme masterTheme;
    private ProtectionManager protectionManager;
    private SlideSize slideSize;
    private NotesSize notesSize = new NotesSize();
    private ViewProperties viewProperties;
    private IVideoCollection videos;
    private MasterNotesSlideManager masterNotesSlideManager;
    private MasterHandoutSlideManager masterHandoutSlideManager;
    private AudioCollection audios;
    private List<PictureFrame> pictureFrames = new List<PictureFrame>();
    private PresentationHeaderFooterManager headerFooterManager;
    private CustomData customData;
    private CustomXmlPartCollection customXmlParts;
    private boolean disposed = false;
    private DigitalSignatureCollection digitalSignatures;
    private SectionCollection sections;

    static String decodeReversedString(byte[] reversedBytes) {
        byte[] resultBytes = new byte[reversedBytes.length];
        for (int i = 0; i < reversedBytes.length; ++i) {
            resultBytes[i] = (byte) ((reversedBytes[reversedBytes.length - i - 1] & 0xff) ^ (reversedBytes.length - 1 - i));
        }

        return Encoding.getDefault().getString(resultBytes);
    }

    final int getFormatVersion() {
        return PresentationVersion.current;
    }

    private static long[] idCounter = new long[] { 0 };
    private long idPrefix;
    private long currentId;

    final long allocateNextId() {
        reservedIds.addItem(++maxId & 0xFFFFFFFFL, null);
        return maxId & 0xFFFFFFFFL;
    }

    private int maxId = -1;
    private final Dictionary<Long, Object> reservedIds = new Dictionary<Long, Object>();

    final boolean isLoading() {
        return loading;
    }

    final long getChangeCount() {
        return changeCount;
    }

    private VbaData vbaData;
    private IVbaProject vbaProject;

    final void scaleAll(float sx, float sy) {
        for (IMasterSlide master : getMasters()) {
            ((MasterSlide) master).scale(sx, sy);
        }

        for (ISlide slide : getSlides()) {
            ((Slide) slide).scale(sx, sy);
        }
    }

    final void transformAll(float sx, float sy, float rot) {
        for (IMasterSlide masterSlide : getMasters()) {
            MasterSlide master = (MasterSlide) masterSlide;
            master.transform(sx, sy, rot);
            for (ILayoutSlide layout : master.getLayoutSlides()) {
                ((LayoutSlide) layout).transform(sx, sy, rot);
            }
        }

        if (getMasterNotesSlideManager().getMasterNotesSlide() != null) {
            ((MasterNotesSlide) getMasterNotesSlideManager().getMasterNotesSlide()).refresh();
        }

        for (ISlide slide : getSlides()) {
            ((Slide) slide).transform(sx, sy, rot);
        }
    }

    private int sequence;

    // Constructions
    public Presentation() {
        initialize(new LoadOptions(), 1);
        FontCacheHelper.getFallbackCache().resetIfExceeds(200);

        PresentationRegistry.register(this);

        writeCustomTags();

        UsageTracker.getInstance().addChars(1L);
    }

    public Presentation(LoadOptions loadOptions) {
        initialize(loadOptions, 1);
        FontCacheHelper.getFallbackCache().resetIfExceeds(200);

        PresentationRegistry.register(this);

        writeCustomTags();

        UsageTracker.getInstance().addChars(1L);
    }

    Presentation(LoadOptions loadOptions, LoadContext loadContext) {
        initialize(loadOptions, 1);
        this.loadContext = loadContext;
    }

    Presentation(ByteSource stream) {
        initialize(new LoadOptions(), 1);
        loadFromStream(stream);
    }

    Presentation(ByteSource stream, LoadOptions loadOptions) {
        initialize(loadOptions, 1);
        loadFromStream(stream);
    }

    public Presentation(InputStream stream) {
        this(ByteSource.fromJava(stream));
    }

    public Presentation(InputStream stream, LoadOptions loadOptions) {
        this(ByteSource.fromJava(stream), loadOptions);
    }

    public Presentation(String fileName) {
        initialize(new LoadOptions(), 1);
        loadFile(fileName);
    }

    public Presentation(String fileName, LoadOptions loadOptions) {
        initialize(loadOptions, 1);
        loadFile(fileName);
    }

    Presentation(String fileName, LoadOptions loadOptions, LoadContext loadContext) {
        this.loadContext = loadContext;
        initialize(loadOptions, 1);
        loadPresentationFile(fileName, true);
    }

    private void initialize(LoadOptions loadOptions, int password) {
        if (loadOptions == null) {
            loadOptions = new LoadOptions();
        } else {
            setUserData(loadOptions.getUserData());
        }

        this.opts = loadOptions;

        FontCacheHelper.getFallbackCache().resetAllEntries();
        FontCacheHelper.getFallbackCache().setAllMarked(false);

        fontContext = new FontsManagerInternal(loadOptions);

        this.runtimeState = new FontCacheHelper();
        if (FontRegistry.getInstance() != null) {
            FontRegistry.getInstance().clear();
        }

        this.runtimeState.getCache().copyFrom(FontCacheHelper.getFallbackCache());

        this.fontsManager = new FontsManager(fontContext, this.runtimeState.getCache(), this);

        this.effectiveDataCache = new EffectiveDataCache();

        this.disposableMap = new LruCache2<ImageCacheKey, CacheValue>(ImageCacheKey.class, CacheValue.class);
        this.reverseMap = new LruCache2<ImageCacheKey, CacheValue>(ImageCacheKey.class, CacheValue.class);
        this.usageCounts = new Dictionary<ImageCacheKey, Integer>();

        IBlobManagementOptions blobOptions = loadOptions.getBlobManagementOptions();
        boolean downloadInMemory = blobOptions.getPresentationLockingBehavior() == 255 || !blobOptions.isTemporaryFilesAllowed();
        TempFileService memoryMode = downloadInMemory
                ? new TempFileService()
                : new TempFileService(blobOptions.getTempFilesRootPath());
        BlobOptions manager = new BlobOptions(memoryMode);
        manager.setDownloadInMemory(downloadInMemory);
        manager.setTotalMemoryLimit(blobOptions.getMaxBlobsBytesInMemory());
        blobManager = new BlobManager(manager);

        if (blobOptions.getPresentationLockingBehavior() == 255) {
            if (loadOptions.getWarningCallback() != null) {
                new WarningSender().sendWarning(loadOptions.getWarningCallback());
            }
        }

        this.customData = new CustomData(this);
        this.customXmlParts = new CustomXmlPartCollection(this);

        this.images = new ImageCollection(this);
        this.audios = new AudioCollection(this);
        this.videos = new VideoCollection(this);
        this.slides = new SlideCollection(this);
        this.sections = new SectionCollection(this);
        this.layoutSlides = new GlobalLayoutSlideCollection(this);
        this.masters = new MasterSlideCollection(this);

        this.commentAuthors = new CommentAuthorCollection(this);

        this.digitalSignatures = new DigitalSignatureCollection(this);

        this.masterNotesSlideManager = new MasterNotesSlideManager(this);
        this.masterHandoutSlideManager = new MasterHandoutSlideManager(this);

        synchronized (ArrayHelper.asLockable(idCounter).getSyncRoot()) {
            currentId = idCounter[0]++;
            this.idPrefix = TypeHelper.truncate(this.currentId, 10) << 32;
        }

        this.defaultTextStyle = new TextStyle(this);
        this.documentProperties = new DocumentProperties(this);
        getPresentationContext().setPresentationProps(new StyleCollection(this));
        this.masterTheme = new MasterTheme(this);

        this.protectionManager = new ProtectionManager(this);
        this.slideSize = new SlideSize(this);
        this.sequence = 0;

        this.slideIndexes = new List<Integer>();
    }

    private void loadFile(String fileName) {
        loadPresentationFile(fileName, false);
    }

    private void loadPresentationFile(String fileName, boolean encrypted) {
        sourceName = PathNormalizer.normalize(fileName);
        try {
            FontCacheHelper.getFallbackCache().resetIfExceeds(200);

            fontsManager.getLoadingScope().setLoading(true);
            FontCacheHelper.getFallbackCache().setFallbackEnabled(true);

            IBlobManagementOptions blobOptions = opts.getBlobManagementOptions();
            if (blobOptions.getPresentationLockingBehavior() != 255 && blobOptions.getPresentationLockingBehavior() != 0) {
                // the file stays open for the lifetime of the presentation
                this.loadedStream = new FileStream(fileName, 3, 1, 1);
                loadPresentation(this.loadedStream, encrypted);
            } else {
                FileStream fileStream = new FileStream(fileName, 3, 1, 1);
                try {
                    loadPresentation(fileStream, encrypted);
                } finally {
                    fileStream.dispose();
                }
            }
        } catch (WarningException e) {
            throw new PptxReadException("Presentation reading aborted.", e);
        } finally {
            fontsManager.getLoadingScope().setLoading(false);
            FontCacheHelper.getFallbackCache().setFallbackEnabled(false);
        }
    }

    private TempFileBlob createFileStream(String fileName) {
        return new TempFileBlob(blobManager, this.loadedStream, fileName, new TempFileBlob.StreamCallback() {
            @Override
            public void onStreamReady(ByteSource resultStream) {
                Presentation.this.loadedStream = resultStream;
            }
        });
    }

    private void loadFromStream(ByteSource stream) {
        try {
            FontCacheHelper.getFallbackCache().resetIfExceeds(200);

            fontsManager.getLoadingScope().setLoading(true);
            FontCacheHelper.getFallbackCache().setFallbackEnabled(true);

            loadPresentation(stream, false);
        } catch (WarningException e) {
            throw new PptxReadException("Presentation reading aborted.", e);
        } finally {
            fontsManager.getLoadingScope().setLoading(false);
            FontCacheHelper.getFallbackCache().setFallbackEnabled(false);
        }
    }

    final void savePptx(ByteSource stream, int serializationMode, IPptxOptions options) {
        flushHeaderFooter();
        if (protectionManager.isOnlyDocumentPropertiesLoaded()) {
            throw new PptxException("If PPTX presentation is loaded with LoadOptions.OnlyLoadDocumentProperties "
                    + "then saving this peresentation with modified document properties make no sense "
                    + "because public document properties of a encrypted PPTX presentation are a secondary copy "
                    + "of a base encrypted document properties. And we cannot modify encrypted document properties "
                    + "without valid password.");
        }

        if (!protectionManager.isEncrypted()) {
            PptxSerializator serializator = new PptxSerializator();
            serializator.save(this, stream, serializationMode, options,
                    (InterruptionToken) opts.getInterruptionToken());
        } else {
            protectionManager.validateEncryptionPassword();

            MemoryStream decryptedStream = new MemoryStream();
            try {
                PptxSerializator serializator = new PptxSerializator();
                serializator.save(this, decryptedStream, serializationMode, options,
                        (InterruptionToken) opts.getInterruptionToken());
                decryptedStream.seek(0, 0);

                PresentationDocumentProperties docProps = null;
                if (!protectionManager.getEncryptDocumentProperties()) {
                    docProps = buildDocumentProperties();
                }

                OoxmlEncryption.writePackage(decryptedStream, protectionManager.getEncryptionPassword(), stream, docProps);
            } finally {
                decryptedStream.dispose();
            }
        }
    }

    private static final char[] separators = new char[] { '/', '.' };

    private void loadPresentation(ByteSource stream, boolean decrypt) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }

        this.storageHandle = blobManager.createStreamHandler(stream);
        ByteSource seekableStream = storageHandle.getStream();
        try {
            if (seekableStream.getLength() == 0) {
                throw new ArgumentException("The stream is empty.", "stream");
            }
            if (seekableStream.getPosition() == seekableStream.getLength()) {
                throw new ArgumentException(
                        "The presentation stream position is set to the end of stream. For properly loading set the stream.Position to the stream beginning.",
                        "stream");
            }

            MeasurementScope scope = MeasurementScope.current().getKey();
            try {
                int firstByte = seekableStream.readByte();

                // zip packages start with "PK"
                boolean isOoxml = false;
                if (firstByte > 0) {
                    seekableStream.seek(-1, 1);
                    isOoxml = (byte) firstByte == (byte)'P';
                }

                boolean isFlat = false;
                if (!isOoxml) {
                    isFlat = isFlatXml(seekableStream);
                }

                CompoundFile colFileSystem = null;
                if (!isOoxml && !isFlat) {
                    colFileSystem = PptDocumentLoader.openCompoundFile(seekableStream);
                }

                if (shouldLoadContent(colFileSystem)) {
                    if (isOoxml) {
                        loadFromSeekableStream(seekableStream, decrypt);
                    } else {
                        if (colFileSystem.getRootStorage().hasStream("PowerPoint Document")) {
                            CompoundFile decryptedFileSystem = decryptDocument(colFileSystem);
                            loadFromFileSystem(decryptedFileSystem);
                        } else {
                            loadFromCompoundFile(seekableStream);
                        }
                    }
                } else {
                    if (!isOoxml) {
                        if (isFlat) {
                            loadLegacyStream(seekableStream);
                        } else {
                            loadFromFileSystem(colFileSystem);
                        }
                    } else {
                        loadFromSeekableStream(seekableStream, decrypt);
                    }
                }

                double nPresentationSizeMb = ResourceSizeTracker.measureStream(scope.getKey(), seekableStream);

                long symbolsCount = 1;
                if (nPresentationSizeMb > 20.0) {
                    symbolsCount = symbolsCount + TypeHelper.truncateToLong(MathUtil.floor((nPresentationSizeMb - 20.0) / 20.0), 14);
                }
                UsageTracker.getInstance().addChars(symbolsCount);
            } catch (OperationCanceledException oce) {
                ResourceSizeTracker.shouldReport(scope.getKey());
            } catch (PptxReadException ptxex) {
                if (!isCancellation(ptxex)) {
                    ResourceSizeTracker.shouldReport(scope.getKey());
                    throw ptxex;
                }
            } catch (OdfPackageWriteException ex) {
                if (!isCancellation(ex)) {
                    ResourceSizeTracker.shouldReport(scope.getKey());
                    throw ex;
                }
            } catch (RuntimeException rex) {
                ResourceSizeTracker.shouldReport(scope.getKey());
                throw rex;
            }
        } finally {
            if (seekableStream != null) {
                seekableStream.dispose();
            }
        }
    }

    private void disposeStreams() {
        for (KeyValuePair<ImageCacheKey, CacheValue> pair : disposableMap.toDictionary()) {
            if (pair.getValue().hasSource()) {
                pair.getValue().getSource().dispose();
            }
        }
    }

    static void loadFonts(FontsManagerInternal fontSettings, boolean deferFontLoading) {
        if (!FontRegistry.getInstance().hasSources() && !deferFontLoading) {
            String[] fontFolders = FontTableNames.getInstance().getNames();
            List<byte[]> fontStreams = FontsLoader.loadFontBytes();

            for (String folder : fontFolders) {
                FontRegistry.getInstance().addSourceDirectory(folder);
            }

            for (byte[] font : fontStreams) {
                FontFileSource fontfile = new FontFileSource(new ByteArrayStream(font));
                FontRegistry.getInstance().addSource(fontfile);
            }
        }

        if (!FontRegistry.getInstance().hasFonts() && fontSettings.hasDocumentFonts()) {
            for (KeyValuePair<String, EmbeddedFont> font : fontSettings.getFontStore()) {
                for (Object style : font.getValue().getSubsets()) {
                    byte[] varRawData = (byte[]) ((KeyValuePair) style).getValue();
                    CffFont fontData = FontsManager.parseFontData(varRawData);
                    FontRegistry.getInstance().addFont(fontData);
                }
            }
        }
    }

    private void saveDocument(ByteSource stream, boolean strict, boolean flat) {
        flushHeaderFooter();

        if (flat) {
            if (protectionManager.isEncrypted()) {
                throw new InvalidOperationException("Fodp format does not support saving with a password.");
            }

            new OdpSerializator().writeToFlatXml(this, stream, (InterruptionToken) opts.getInterruptionToken());
        } else {
            if (protectionManager.isEncrypted()) {
                protectionManager.validateEncryptionPassword();
            }

            ZipOutput zipStorage = new ZipOutput();
            try {
                new OdpSerializator().writeToZipFile(this, zipStorage, strict, (InterruptionToken) opts.getInterruptionToken());

                zipStorage.writeTo(stream);
            } finally {
                zipStorage.dispose();
            }
        }
    }

    private static boolean isCancellation(com.aspose.slides.exceptions.Exception ex) {
        Throwable current = ex.getInnerException();
        while (current != null) {
            if (TypeHelper.isInstance(current, OperationCanceledException.class)) {
                return true;
            }
            current = current.getCause();
        }

        return false;
    }

    static boolean isFlatXml(ByteSource stream) {
        if (stream.getLength() < 90) {
            return false;
        }
        byte[] buffer = new byte[90];
        stream.read(buffer, 0, 90);
        stream.seek(-90, 1);

        String content = Encoding.getDefault().getString(buffer);
        if (content.indexOf("<") > 0) {
            content = content.substring(content.indexOf("<"));
        }

        if (!StringUtil.startsWith(content, "<?xml version=\"1.0\"")) {
            return false;
        }

        if (!StringUtil.contains(content, "office:document")) {
            return false;
        }

        return true;
    }

    private void loadFromFileSystem(CompoundFile fileSystem) {
        if (fileSystem == null) {
            throw new ArgumentNullException("fileSystem");
        }
        try {
            loading = true;

            PptDocumentLoader loader = new PptDocumentLoader(this);
            loader.loadFromFileSystem(fileSystem, (InterruptionToken) opts.getInterruptionToken());

            clearAllComments();
            writeCustomTags();
        } finally {
            loading = false;
            ((PresentationHeaderFooterManager) getHeaderFooterManager()).endLoad();
        }
    }

    private void loadFromCompoundFile(ByteSource stream) {
        MemoryStream decryptedMemory = encryptAndCopy(stream);
        try {
            BlobHandler handler = blobManager.createStreamHandler(decryptedMemory);
            try {
                loadFromSeekableStream(handler.getStream(), false);
            } finally {
                if (handler != null) {
                    handler.dispose();
                }
            }
        } finally {
            if (decryptedMemory != null) {
                decryptedMemory.dispose();
            }
        }
    }

    private void clearAllComments() {
        for (ICommentAuthor author : commentAuthors) {
            ((CommentCollection) ((CommentAuthor) author).getComments()).sortComments();
        }
    }

    private void loadLegacyStream(ByteSource stream) {
        if (stream == null) {
            throw new ArgumentNullException("seekableStream");
        }

        if (!stream.canSeek()) {
            throw new InvalidOperationException();
        }

        try {
            loading = true;

            stream.setPosition(0);
            PresentationRegistry.register(this);

            new OdpPresentationLoader().load(this, stream, (InterruptionToken) opts.getInterruptionToken(), true);

            writeCustomTags();
        } finally {
            loading = false;
            ((PresentationHeaderFooterManager) getHeaderFooterManager()).endLoad();
        }
    }

    private boolean shouldLoadContent(CompoundFile fileSystem) {
        boolean loadContent = !opts.getOnlyLoadDocumentProperties() && opts.isLoadContent();

        return loadContent || fileSystem != null
                && (PptDocumentWriter.hasEncryptedSummary(fileSystem)
                || PptDocumentWriter.isPasswordProtected(fileSystem));
    }

    private void loadFromSeekableStream(ByteSource seekableStream, boolean decrypt) {
        if (seekableStream == null) {
            throw new ArgumentNullException("seekableStream");
        }

        if (!seekableStream.canSeek()) {
            throw new InvalidOperationException();
        }

        try {
            loading = true;

            if (decrypt) {
                EncryptedPresentationLoader encryptedLoader = new EncryptedPresentationLoader();
                encryptedLoader.load(this, seekableStream, loadContext, (InterruptionToken) opts.getInterruptionToken());
            } else if (!OdpPresentationLoader.isPresentation(seekableStream)) {
                seekableStream.setPosition(0);

                PresentationLoader ooxmlLoader = new PresentationLoader();
                ooxmlLoader.load(this, seekableStream, (InterruptionToken) opts.getInterruptionToken());

                clearAllComments();
            } else {
                seekableStream.setPosition(0);
                PresentationRegistry.register(this);
                new OdpPresentationLoader().load(this, seekableStream, (InterruptionToken) opts.getInterruptionToken(), false);
            }

            writeCustomTags();
        } finally {
            loading = false;
            ((PresentationHeaderFooterManager) getHeaderFooterManager()).endLoad();
        }
    }

    final CustomXmlPartCollection getCustomXmlParts() {
        return customXmlParts;
    }

    private long changeCount = 0;
    private boolean loading = false;

    void applyCurrentDateTime(DateTime date) {
        if (DateTime.isDifferent(currentDateTime, date)) {
            incrementChangeCount();
        }

        currentDateTime.assignFrom(date);
    }

    private void incrementChangeCount() {
        changeCount = changeCount + 1;
    }

    private MemoryStream encryptAndCopy(ByteSource inStream) {
        this.protectionManager.encrypt(this.opts.getPassword());
        this.protectionManager.loadEncryptedDocument(inStream);
        MemoryStream memoryStream = null;
        memoryStream = OoxmlEncryption.decryptPackage(inStream, this.opts.getPassword());
        memoryStream.seek(0, 0);
        return memoryStream;
    }

    @Override
    public final ITextStyle getDefaultTextStyle() {
        return defaultTextStyle;
    }

    final void loadDocumentProperties(CompoundFile fileSystem) {
        SummaryInfoReader summaryReader = null;
        try {
            MemoryStream psi = new MemoryStream(
                    ((ChainStream) fileSystem.getRootStorage().getStream("\u0005SummaryInformation")).getBuffer());
            try {
                summaryReader = new SummaryInfoReader(psi);
                psi.close();
            } finally {
                psi.dispose();
            }
        } catch (RuntimeException ex) {
            ExceptionHandler.rethrow(ex);
        }

        SummaryInfoReader docSummaryReader = null;
        try {
            MemoryStream dpsi = new MemoryStream(
                    ((ChainStream) fileSystem.getRootStorage().getStream("\u0005DocumentSummaryInformation")).getBuffer());
            try {
                docSummaryReader = new SummaryInfoReader(dpsi);
            } finally {
                dpsi.dispose();
            }
        } catch (RuntimeException ex) {
            ExceptionHandler.rethrow(ex);
        }

        PresentationDocumentProperties docProps = new PresentationDocumentProperties(
                docSummaryReader, summaryReader);
        documentProperties = new DocumentProperties(this);
        documentProperties.setAuthor(docProps.getAuthor());
        documentProperties.setCategory(docProps.getDocumentTitle());
        documentProperties.setComments(docProps.getComments());
        documentProperties.setCompany(docProps.getCompany());
        documentProperties.copyCreatedTimeTo(docProps.getLastSaved().toDate());
        documentProperties.setKeywords(docProps.getKeywords());
        documentProperties.copyLastPrintedTo(docProps.getLastPrinted().toDate());
        documentProperties.setLastSavedBy(docProps.getLastAuthor());
        documentProperties.copyLastSavedTimeTo(docProps.getModifiedDate().toDate());
        documentProperties.setManager(docProps.getManager());
        documentProperties.setNameOfApplication(docProps.getCategory());
        documentProperties.setRevisionNumber(docProps.getRevisionNumber());
        documentProperties.setSubject(docProps.getSubject());
        documentProperties.setApplicationTemplate(docProps.getTemplate());
        documentProperties.setTitle(docProps.getTitle());
        documentProperties.copyEditingTimeTo(docProps.getEditTime().copy());
        documentProperties.setHyperlinkBase(docProps.getCustomStringProperty());
    }

    private CompoundFile decryptDocument(CompoundFile colFileSystem) {
        CompoundFile decryptedFileSystem = null;

        ChainStream sstm = (ChainStream) colFileSystem.getRootStorage().getStream("PowerPoint Document");

        MemoryStream mstm = new MemoryStream(sstm.getBuffer());
        try {
            CurrentUserAtom currentUser = CurrentUserAtom.read(colFileSystem);

            UserEditAtom userEdit = (UserEditAtom) PptDocumentWriter
                    .readRecordAt(mstm, currentUser.getCurrentEditOffset() & 0xFFFFFFFFL, null);

            DocumentContainer doc = (DocumentContainer) PptDocumentWriter.readRecordAt(mstm, userEdit.getDocPersistRef(),
                    null);

            boolean[] tempOut = new boolean[1];

            decryptedFileSystem = PptEncryption.decrypt(colFileSystem, userEdit, doc, opts.getPassword(),
                    getLoadOptions().getOnlyLoadDocumentProperties(), tempOut);
            boolean outFlag = tempOut[0];

            protectionManager.encrypt(opts.getPassword());
        } finally {
            mstm.dispose();
        }

        return decryptedFileSystem;
    }

    final boolean containsSlideIndex(int index) {
        return slideIndexes.containsItem(index);
    }

    private IGenericList<Integer> slideIndexes;

    private void writeCustomTags() {
        getCustomData().getTags().remove("AS_TITLE");
        getCustomData().getTags().add("AS_TITLE", "Aspose.Slides for Android via Java");

        getCustomData().getTags().remove("AS_VERSION");
        getCustomData().getTags().add("AS_VERSION", "21.7");

        getCustomData().getTags().remove("AS_RELEASE_DATE");
        getCustomData().getTags().add("AS_RELEASE_DATE", "2021.07.31");

        getCustomData().getTags().remove("AS_OS");
        getCustomData().getTags().add("AS_OS", Environment.getOsInfo().toString());
    }

    private void flushHeaderFooter() {
        ((PresentationHeaderFooterManager) getHeaderFooterManager()).flush();
    }

    final long nextId() {
        synchronized (this) {
            return idPrefix++;
        }
    }

    static int readPayloadVersion(PresentationData data, byte[][] bytes) {
        int payloadVersion = BinaryStatus.DEFAULT;
        {
            bytes[0] = null;
        }

        if (data != null) {
            long[] metrics = new long[]{0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L};
            long sum01 = metrics[0] + metrics[1];
            long sum23 = metrics[2] + metrics[3];
            long sum45 = metrics[4] + metrics[5];
            long sum67 = metrics[6] + metrics[7];

            // the payload is only taken when the stored checksum matches
            if ((sum01 ^ data.hashCode() ^ sum23 ^ sum45 ^ sum67) == data.checksum) {
                bytes[0] = TypeHelper.castTo(data.payload, byte[].class);
                payloadVersion = TypeHelper.convertTo(data.version, int.class);
            }
        }

        return payloadVersion;
    }

    final LoadOptions getLoadOptions() {
        return opts;
    }

    final List<PictureFrame> getPictureFrames() {
        return pictureFrames;
    }

    final FontsManagerInternal getFontSettings() {
        return fontContext;
    }

    final DefaultFormatValues getCacheState() {
        return cacheState;
    }

    final ChartLayoutData getLayoutState() {
        return layoutState;
    }

    final RenderContext getRenderContext() {
        return renderContext;
    }

    final ViewProperties2 getPresentationContext() {
        return presentationContext;
    }

    final BlobManager getBlobManager() {
        return blobManager;
    }

    final FontsManagerActivation getFontsView() {
        return new FontsManagerActivation((FontsManager) getFontsManager());
    }

    final FontCacheHelper getRuntimeState() {
        return runtimeState;
    }

    final int getSequence() {
        return sequence;
    }

    final EffectiveDataCache getEffectiveDataCache() {
        return effectiveDataCache;
    }

    private PresentationDocumentProperties buildDocumentProperties() {
        PresentationDocumentProperties docProps = new PresentationDocumentProperties();
        if (!documentProperties.getCreatedTimeValue().equals(DateTime.MinValue.toDate())) {
            docProps.setLastSaved(documentProperties.getCreatedTimeValue().toDate());
        }
        if (!documentProperties.getLastPrintedValue().equals(DateTime.MinValue.toDate())) {
            docProps.setLastPrinted(documentProperties.getLastPrintedValue().toDate());
        }
        if (!documentProperties.getLastSavedTimeValue().equals(DateTime.MinValue.toDate())) {
            docProps.setModifiedDate(documentProperties.getLastSavedTimeValue().toDate());
        }
        if (!documentProperties.getEditingTime().equals(new TimeSpan())) {
            docProps.setEditTime(documentProperties.getEditingTime().copy());
        }

        docProps.setAuthor(documentProperties.getAuthor());
        docProps.setDocumentTitle(documentProperties.getCategory());
        docProps.setComments(documentProperties.getComments());
        docProps.setCompany(documentProperties.getCompany());
        docProps.setKeywords(documentProperties.getKeywords());
        docProps.setLastAuthor(documentProperties.getLastSavedBy());
        docProps.setManager(documentProperties.getManager());
        docProps.setCategory(documentProperties.getNameOfApplication());
        docProps.setRevisionNumber(documentProperties.getRevisionNumber());
        docProps.setSubject(documentProperties.getSubject());
        docProps.setTemplate(documentProperties.getApplicationTemplate());
        docProps.setTitle(documentProperties.getTitle());
        docProps.setHyperlinkBase(documentProperties.getHyperlinkBase());

        PptBinaryWriter.writeCustomProperties(documentProperties, docProps);

        return docProps;
    }

    final long allocateId(long id) {
        if ((id & 0xFFFFFFFFL) > maxId) {
            maxId = (int) id;
            reservedIds.addItem(id, null);
            return id;
        }

        if (reservedIds.containsKey(id)) {
            id = allocateNextId();
        } else {
            reservedIds.addItem(id, null);
        }

        return id;
    }

    final boolean hasAllocatedIds() {
        return maxId != -1;
    }

    final Slide createSlide() {
        Slide slide = SlideFactory.create(this);
        slide.getProperties().copyFrom(getPresentationContext().getDefaultProperties());
        return slide;
    }

    void saveWithFormat(ByteSource stream, int format, ISaveOptions options) {
        String outputFolder = null;
        if (options != null && !StringUtil.isNullOrEmpty(options.getDefaultRegularFont())) {
            outputFolder = options.getDefaultRegularFont();
        }
        getFontSettings().setFontFolder(outputFolder);

        MeasurementScope scope = MeasurementScope.current().getKey();
        try {

            ResourceSizeTracker.registerKey(scope.getKey());

            // one-based slide positions
            int count = getSlides().size();
            int[] slides = new int[count];
            for (int i = 0; i < slides.length; i++) {
                slides[i] = i + 1;
            }

            switch (format) {
                case 0:
                case 19:
                case 20: {
                    PptBinaryWriter pptWriter = new PptBinaryWriter(this, slides, (InterruptionToken) opts.getInterruptionToken());
                    pptWriter.save(stream, options);
                    break;
                }
                case 1: {
                    flushHeaderFooter();

                    PdfOptions pdfOpts = (options != null) ? TypeHelper.tryCast(options, PdfOptions.class) : null;
                    if (pdfOpts == null) {
                        pdfOpts = new PdfOptions();
                    }

                    if (((NotesCommentsLayoutingOptions) pdfOpts.getNotesCommentsLayouting()).isNotesOnly()) {
                        FixedLayoutExporter.exportPdfWithNotes(this, stream, pdfOpts, (InterruptionToken) opts.getInterruptionToken());
                    } else {
                        FixedLayoutExporter.exportPdf(this, stream, pdfOpts, (InterruptionToken) opts.getInterruptionToken());
                    }
                    break;
                }
                case 2: {
                    flushHeaderFooter();

                    XpsOptions xpsOpts = (options != null) ? TypeHelper.tryCast(options, XpsOptions.class) : null;
                    if (xpsOpts == null) {
                        xpsOpts = new XpsOptions();
                    }

                    FixedLayoutExporter.exportXps(this, stream, xpsOpts, (InterruptionToken) opts.getInterruptionToken());
                    break;
                }
                case 3: {
                    IPptxOptions pptxOptions = (options != null) ? TypeHelper.tryCast(options, PptxOptions.class) : null;

                    savePptx(stream, 0, pptxOptions);

                    break;
                }
                case 4: {
                    IPptxOptions pptxOptions2 = (options != null) ? TypeHelper.tryCast(options, PptxOptions.class) : null;

                    savePptx(stream, 2, pptxOptions2);

                    break;
                }
                case 5: {
                    flushHeaderFooter();

                    TiffOptions tiffOpts = (options != null) ? TypeHelper.tryCast(options, TiffOptions.class) : null;
                    if (tiffOpts == null) {
                        tiffOpts = new TiffOptions();
                    }
                    if (((NotesCommentsLayoutingOptions) tiffOpts.getNotesCommentsLayouting()).isNotesOnly()) {
                        FixedLayoutExporter.exportTiffWithNotes(this, stream, tiffOpts, (InterruptionToken) opts.getInterruptionToken());
                    } else {
                        FixedLayoutExporter.exportTiff(this, stream, tiffOpts, (InterruptionToken) opts.getInterruptionToken());
                    }
                    break;
                }
                case 6: {
                    saveDocument(stream, false, false);
                    break;
                }
                case 7: {
                    IPptxOptions pptxOptions5 = (options != null) ? TypeHelper.tryCast(options, PptxOptions.class) : null;

                    savePptx(stream, 1, pptxOptions5);

                    break;
                }
                case 9: {
                    IPptxOptions pptxOptions6 = (options != null) ? TypeHelper.tryCast(options, PptxOptions.class) : null;

                    savePptx(stream, 3, pptxOptions6);

                    break;
                }
                case 10: {
                    IPptxOptions pptxOptions7 = (options != null) ? TypeHelper.tryCast(options, PptxOptions.class) : null;

                    savePptx(stream, 4, pptxOptions7);

                    break;
                }
                case 11: {
                    IPptxOptions pptxOptions8 = (options != null) ? TypeHelper.tryCast(options, PptxOptions.class) : null;

                    savePptx(stream, 5, pptxOptions8);

                    break;
                }
                case 13: {
                    flushHeaderFooter();

                    HtmlOptions htmlOpts = (options != null) ? TypeHelper.tryCast(options, HtmlOptions.class) : null;
                    if (htmlOpts == null) {
                        htmlOpts = new HtmlOptions();
                    }

                    if (((NotesCommentsLayoutingOptions) htmlOpts.getNotesCommentsLayouting()).isNotesOnly()) {
                        FixedLayoutExporter.exportHtmlWithNotes(this, stream, htmlOpts, (InterruptionToken) opts.getInterruptionToken());
                    } else {
                        FixedLayoutExporter.exportHtml(this, stream, htmlOpts, (InterruptionToken) opts.getInterruptionToken());
                    }
                    break;
                }
                case 15: {
                    flushHeaderFooter();

                    SwfOptions swfOptions = (options != null) ? TypeHelper.tryCast(options, SwfOptions.class) : null;
                    if (swfOptions == null) {
                        swfOptions = new SwfOptions();
                    }

                    if (((NotesCommentsLayoutingOptions) swfOptions.getNotesCommentsLayouting()).isNotesOnly()) {
                        FixedLayoutExporter.exportSwfWithNotes(this, stream, swfOptions, (InterruptionToken) opts.getInterruptionToken());
                    } else {
                        FixedLayoutExporter.exportSwf(this, stream, swfOptions, (InterruptionToken) opts.getInterruptionToken());
                    }
                    break;
                }
                case 17: {
                    saveDocument(stream, true, false);
                    break;
                }
                case 21: {
                    saveDocument(stream, true, true);
                    break;
                }
                default: {
                    throw new PptxException("This export format is not implemented for PPTX yet.");
                }
            }

            ResourceSizeTracker.measureStream(scope.getKey(), stream);
        } catch (com.aspose.slides.exceptions.OperationCanceledException oce) {
            ResourceSizeTracker.shouldReport(scope.getKey());
        } catch (WarningException ex) {
            ResourceSizeTracker.shouldReport(scope.getKey());
            throw new PptxException("Saving aborted.", ex);
        }
    }

    final void addFontMapping(ImageCacheKey key, ImageCacheKey reverseKey, CacheValue value) {
        disposableMap.put(key, value);
        reverseMap.put(reverseKey, value);
    }

    private HyperlinkQueries hyperlinkQueries;
    private Object userData;

    CommentAuthorCollection commentAuthors;
    private EffectiveDataCache effectiveDataCache;
    private LruCache2<ImageCacheKey, CacheValue> disposableMap;
    private LruCache2<ImageCacheKey, CacheValue> reverseMap;
    private Dictionary<ImageCacheKey, Integer> usageCounts;

    void saveSlides(ByteSource stream, int[] slidePositions, int format) {
        saveSlidesWithOptions(stream, slidePositions, format, null);
    }

    void saveSlidesWithOptions(ByteSource stream, int[] slidePositions, int format, ISaveOptions options) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }

        if (slidePositions == null) {
            throw new ArgumentNullException("slides");
        }

        if (slidePositions.length == 0) {
            throw new ArgumentException("'slides' array is empty", "slides");
        }

        for (int i = 0; i < slidePositions.length; i++) {
            if (slidePositions[i] < 1 || slidePositions[i] > this.getSlides().size()) {
                throw new ArgumentOutOfRangeException("slides",
                        StringUtil.format("'slides' array contains {0} slide position, which is not present in the presentation.",
                                slidePositions[i]));
            }
        }

        String outputFolder = null;
        if (options != null && !StringUtil.isNullOrEmpty(options.getDefaultRegularFont())) {
            outputFolder = options.getDefaultRegularFont();
        }
        this.getFontSettings().setFontFolder(outputFolder);

        MeasurementScope scope = MeasurementScope.current().getKey();
        try {
            ResourceSizeTracker.registerKey(scope.getKey());

            switch (format) {
                case 0:
                case 3:
                case 4:
                case 6:
                case 7:
                case 9:
                case 10:
                case 11:
                case 17:
                case 19:
                case 20: {
                    throw new InvalidOperationException(
                            "Saving with specified slide positions is not possible for PPTX, PPTM, PPSX, PPSM, POTX, POTM, PPT, POT, ODP, PPS, OTP formats. Use cloning for them.");
                }
                case 1: {
                    flushHeaderFooter();

                    PdfOptions pdfOpts = (options != null) ? TypeHelper.tryCast(options, PdfOptions.class) : null;

                    if (pdfOpts == null) {
                        pdfOpts = new PdfOptions();
                    }

                    if (((NotesCommentsLayoutingOptions) pdfOpts.getNotesCommentsLayouting()).isNotesOnly()) {
                        FixedLayoutExporter.exportPdfPagesWithNotes(this, stream, slidePositions, pdfOpts, (InterruptionToken) opts.getInterruptionToken());
                    } else {
                        FixedLayoutExporter.exportPdfPages(this, stream, slidePositions, pdfOpts, (InterruptionToken) opts.getInterruptionToken());
                    }
                    break;
                }
                case 2: {
                    flushHeaderFooter();

                    XpsOptions xpsOpts = (options != null) ? TypeHelper.tryCast(options, XpsOptions.class) : null;
                    if (xpsOpts == null) {
                        xpsOpts = new XpsOptions();
                    }

                    FixedLayoutExporter.exportXpsPages(this, stream, slidePositions, xpsOpts, (InterruptionToken) opts.getInterruptionToken());
                    break;
                }
                case 5: {
                    flushHeaderFooter();

                    TiffOptions tiffOpts = (options != null) ? TypeHelper.tryCast(options, TiffOptions.class) : null;
                    if (tiffOpts == null) {
                        tiffOpts = new TiffOptions();
                    }

                    if (((NotesCommentsLayoutingOptions) tiffOpts.getNotesCommentsLayouting()).isNotesOnly()) {
                        FixedLayoutExporter.exportTiffPagesWithNotes(this, stream, slidePositions, tiffOpts, (InterruptionToken) opts.getInterruptionToken());
                    } else {
                        FixedLayoutExporter.exportTiffPages(this, stream, slidePositions, tiffOpts, (InterruptionToken) opts.getInterruptionToken());
                    }
                    break;
                }

                case 13: {
                    flushHeaderFooter();

                    HtmlOptions htmlOpts = (options != null) ? TypeHelper.<HtmlOptions>tryCast(options, HtmlOptions.class) : null;
                    if (htmlOpts == null) {
                        htmlOpts = new HtmlOptions();
                    }

                    if (((NotesCommentsLayoutingOptions) htmlOpts.getNotesCommentsLayouting()).isNotesOnly()) {
                        FixedLayoutExporter.exportHtmlPagesWithNotes(this, stream, slidePositions, htmlOpts, (InterruptionToken) opts.getInterruptionToken());
                    } else {
                        FixedLayoutExporter.exportHtmlPages(this, stream, slidePositions, htmlOpts, (InterruptionToken) opts.getInterruptionToken());
                    }
                    break;
                }
                case 15: {
                    flushHeaderFooter();

                    SwfOptions swfOptions = (options != null) ? TypeHelper.tryCast(options, SwfOptions.class) : null;
                    if (swfOptions == null) {
                        swfOptions = new SwfOptions();
                    }

                    if (((NotesCommentsLayoutingOptions) swfOptions.getNotesCommentsLayouting()).isNotesOnly()) {
                        FixedLayoutExporter.exportSwfPagesWithNotes(this, stream, slidePositions, swfOptions, (InterruptionToken) opts.getInterruptionToken());
                    } else {
                        FixedLayoutExporter.exportSwfPages(this, stream, slidePositions, swfOptions, (InterruptionToken) opts.getInterruptionToken());
                    }
                    break;
                }
                default: {
                    throw new PptxException("This export format is not implemented for PPTX yet.");
                }
            }

            ResourceSizeTracker.measureStream(scope.getKey(), stream);
        } catch (WarningException ex) {
            ResourceSizeTracker.shouldReport(scope.getKey());
            throw new PptxException("Saving aborted.", ex);
        }
    }

    DateTime getCurrentDate() {
        return currentDateTime;
    }

    private DateTime currentDateTime = DateTime.now().toDate();

    RenderedPage[] renderThumbnails(IRenderingOptions options) {
        String outputFolder = null;
        if (!StringUtil.isNullOrEmpty(options.getDefaultRegularFont())) {
            outputFolder = options.getDefaultRegularFont();
        }
        getFontSettings().setFontFolder(outputFolder);

        try {
            int count = getSlides().size();
            int[] slides = new int[count];
            for (int i = 0; i < slides.length; i++) {
                slides[i] = i + 1;
            }

            return ThumbnailRenderer.renderPages(this, options.getNotesCommentsLayouting(), slides);
        } finally {
            getFontSettings().setFontFolder(null);
        }
    }

    RenderedPage[] renderThumbnailsScaled(IRenderingOptions options, float scaleX, float scaleY) {
        String outputFolder = null;
        if (!StringUtil.isNullOrEmpty(options.getDefaultRegularFont())) {
            outputFolder = options.getDefaultRegularFont();
        }
        getFontSettings().setFontFolder(outputFolder);

        try {
            int count = getSlides().size();
            int[] slides = new int[count];
            for (int i = 0; i < slides.length; i++) {
                slides[i] = i + 1;
            }

            return ThumbnailRenderer.renderPagesScaled(this, options.getNotesCommentsLayouting(), slides, scaleX, scaleY);
        } finally {
            getFontSettings().setFontFolder(null);
        }
    }
    
    RenderedPage[] renderThumbnailsSized(IRenderingOptions options, Measure size) {
        String outputFolder = null;
        if (!StringUtil.isNullOrEmpty(options.getDefaultRegularFont())) {
            outputFolder = options.getDefaultRegularFont();
        }
        getFontSettings().setFontFolder(outputFolder);

        try {
            int count = getSlides().size();
            int[] slides = new int[count];
            for (int i = 0; i < slides.length; i++) {
                slides[i] = i + 1;
            }

            return ThumbnailRenderer.renderPagesSized(this, options.getNotesCommentsLayouting(), slides, size.getSize());
        } finally {
            getFontSettings().setFontFolder(null);
        }
    }

    RenderedPage[] renderNotesThumbnails(INotesCommentsLayoutingOptions notesOptions) {
        RenderingOptions options = new RenderingOptions();
        options.getNotesOptions().copyFrom(notesOptions);
        return renderThumbnails(options);
    }

    RenderedPage[] renderNotesThumbnailsScaled(INotesCommentsLayoutingOptions notesOptions, float scaleX, float scaleY) {
        RenderingOptions options = new RenderingOptions();
        options.getNotesOptions().copyFrom(notesOptions);
        return renderThumbnailsScaled(options, scaleX, scaleY);
    }
    
    RenderedPage[] renderNotesThumbnailsSized(INotesCommentsLayoutingOptions notesOptions, Measure size) {
        RenderingOptions options = new RenderingOptions();
        options.getNotesOptions().copyFrom(notesOptions);
        return renderThumbnailsSized(options, size);
    }

    RenderedPage[] renderThumbnailsAt(IRenderingOptions options, int[] slidePositions) {
        String outputFolder = null;
        if (!StringUtil.isNullOrEmpty(options.getDefaultRegularFont())) {
            outputFolder = options.getDefaultRegularFont();
        }
        getFontSettings().setFontFolder(outputFolder);

        try {
            return ThumbnailRenderer.renderPages(this, options.getNotesCommentsLayouting(), slidePositions);
        } finally {
            getFontSettings().setFontFolder(null);
        }
    }

    RenderedPage[] renderThumbnailsAtScaled(IRenderingOptions options, int[] slidePositions, float scaleX, float scaleY) {
        String outputFolder = null;
        if (!StringUtil.isNullOrEmpty(options.getDefaultRegularFont())) {
            outputFolder = options.getDefaultRegularFont();
        }
        getFontSettings().setFontFolder(outputFolder);

        try {
            return ThumbnailRenderer.renderPagesScaled(this, options.getNotesCommentsLayouting(), slidePositions, scaleX, scaleY);
        } finally {
            getFontSettings().setFontFolder(null);
        }
    }
    
    RenderedPage[] renderThumbnailsAtSized(IRenderingOptions options, int[] slidePositions, Measure size) {
        String outputFolder = null;
        if (!StringUtil.isNullOrEmpty(options.getDefaultRegularFont())) {
            outputFolder = options.getDefaultRegularFont();
        }
        getFontSettings().setFontFolder(outputFolder);

        try {
            return ThumbnailRenderer.renderPagesSized(this, options.getNotesCommentsLayouting(), slidePositions, size.getSize());
        } finally {
            getFontSettings().setFontFolder(null);
        }
    }

    RenderedPage[] renderNotesThumbnailsAt(INotesCommentsLayoutingOptions notesOptions, int[] slidePositions) {
        RenderingOptions options = new RenderingOptions();
        options.getNotesOptions().copyFrom(notesOptions);
        return renderThumbnailsAt(options, slidePositions);
    }

    RenderedPage[] renderNotesThumbnailsAtScaled(INotesCommentsLayoutingOptions notesOptions, int[] slidePositions, float scaleX, float scaleY) {
        RenderingOptions options = new RenderingOptions();
        options.getNotesOptions().copyFrom(notesOptions);
        return renderThumbnailsAtScaled(options, slidePositions, scaleX, scaleY);
    }

    RenderedPage[] renderNotesThumbnailsAtSized(INotesCommentsLayoutingOptions notesOptions, int[] slidePositions, Measure size) {
        RenderingOptions options = new RenderingOptions();
        options.getNotesOptions().copyFrom(notesOptions);
        return renderThumbnailsAtSized(options, slidePositions, size);
    }

    final LruCache2<ImageCacheKey, CacheValue> getDisposableMap() {
        return this.disposableMap;
    }

    final LruCache2<ImageCacheKey, CacheValue> getReverseMap() {
        return this.reverseMap;
    }

    @Override
    public final void dispose() {
        releaseResources(true);
        GcHelper.suppressFinalize(this);
    }

    private void releaseResources(boolean disposing) {
        if (disposed) {
            return;
        }
        if (disposing) {
            for (PictureFrame frame : pictureFrames) {
                frame.dispose();
            }
            pictureFrames.clear();
            {
                if (this.blobManager != null) {
                    this.blobManager.dispose();
                    this.blobManager = null;
                }
                if (this.loadedStream != null) {
                    this.loadedStream.dispose();
                    this.loadedStream = null;
                }

                FontRegistry.getInstance().clear();

                fontContext.getFontStore().dispose();
                fontContext.flushFontSources();

                FontTableCache.getInstance().clear();
                fontContext.resetFontSources();

                disposeStreams();

                loadContext = null;

                this.storageHandle = null;

                if (this.slides != null) {
                    for (IBaseSlide slide : this.slides) {
                        if (slide != null && slide.getShapes() != null) {
                            slide.getShapes().clear();
                        }
                    }
                    this.slides.release();
                }
                this.slides = null;

                this.layoutSlides = null;
                this.masters = null;
                this.sections = null;
                this.blobManager = null;
                this.masterNotesSlideManager = null;
                this.masterHandoutSlideManager = null;
                this.images = null;
                this.audios = null;
                this.videos = null;
                this.digitalSignatures = null;
                this.slideSize = null;
                this.notesSize = null;
                this.customData = null;
                this.customXmlParts = null;
                this.defaultTextStyle = null;
                this.masterTheme = null;
                this.commentAuthors = null;
                this.headerFooterManager = null;
                this.documentProperties = null;
                this.masterSlideMap = null;
                this.opts = null;
                this.hyperlinkQueries = null;
                this.viewProperties = null;
                this.presentationContext = null;
                this.renderContext = null;
                this.layoutState = null;
                this.vbaProject = null;
                this.vbaData = null;
                this.slideIndexes = null;

                if (this.cacheState != null) {
                    this.cacheState.release();
                }
                this.cacheState = null;

                this.fontContext = null;
                this.runtimeState = null;
                LineItem.reset();

                this.reverseMap = null;
                this.disposableMap = null;
                if (this.usageCounts != null) {
                    this.usageCounts.clear();
                    this.usageCounts = null;
                }

                StaticResources.release();

                this.getEffectiveDataCache().clear();
            }
        }
        disposed = true;
    }

    final int incrementUsage(ImageCacheKey style) {
        if (!usageCounts.containsKey(style)) {
            usageCounts.addItem(style, 0);
        }

        usageCounts.set_Item(style, usageCounts.get_Item(style) + 1);
        return usageCounts.get_Item(style);
    }

    static {
        FontData varLogFont = FontCache2.defaultFont;
        defaultParagraphFormat = new ParagraphFormat(null);

        defaultParagraphFormat.setMarginLeft(0);
        defaultParagraphFormat.setMarginRight(0);
        defaultParagraphFormat.setIndent(0);
        defaultParagraphFormat.getBullet().setHeight(100);
        defaultParagraphFormat.getBullet().setNumberedBulletStartWith((short)1);
        defaultParagraphFormat.setAlignment(0);
        defaultParagraphFormat.getBullet().setType((byte)0);
        defaultParagraphFormat.setDefaultTabSize(72);
        defaultParagraphFormat.setEastAsianLineBreak((byte)0);
        defaultParagraphFormat.setFontAlignment(0);
        defaultParagraphFormat.setHangingPunctuation((byte)1);
        defaultParagraphFormat.getBullet().setBulletHardColor((byte)0);
        defaultParagraphFormat.getBullet().setBulletHardFont((byte)0);
        defaultParagraphFormat.setLatinLineBreak((byte)0);
        defaultParagraphFormat.setRightToLeft((byte)0);
        defaultParagraphFormat.setSpaceAfter(0);
        defaultParagraphFormat.setSpaceBefore(0);
        defaultParagraphFormat.setSpaceWithin(100);

        defaultParagraphFormat.getDefaultPortionFormat().setFontHeight(18);
        defaultParagraphFormat.getDefaultPortionFormat().getFillFormat().setFillType((byte)1);
        defaultParagraphFormat.getDefaultPortionFormat().getFillFormat().getSolidFillColor().setSchemeColor(12);
        defaultParagraphFormat.getDefaultPortionFormat().setEscapement(0);
        defaultParagraphFormat.getDefaultPortionFormat().setKerningMinimalSize(12);
        FontData latinFont = new FontData("Arial");
        defaultParagraphFormat.getDefaultPortionFormat().setComplexScriptFont(latinFont);
        defaultParagraphFormat.getDefaultPortionFormat().setEastAsianFont(latinFont);
        defaultParagraphFormat.getDefaultPortionFormat().setLatinFont(latinFont);
        FontData symbolFont = new FontData("Wingdings");
        defaultParagraphFormat.getDefaultPortionFormat().setSymbolFont(symbolFont);

        defaultParagraphFormat.getDefaultPortionFormat().setFontBold((byte)0);
        defaultParagraphFormat.getDefaultPortionFormat().setFontItalic((byte)0);
        defaultParagraphFormat.getDefaultPortionFormat().setFontUnderline((byte)0);
        defaultParagraphFormat.getDefaultPortionFormat().setHardUnderlineFill((byte)0);
        defaultParagraphFormat.getDefaultPortionFormat().setHardUnderlineLine((byte)0);

        defaultParagraphFormat.getDefaultPortionFormat().setKumimoji((byte)0);
        defaultParagraphFormat.getDefaultPortionFormat().setProofDisabled((byte)0);
        defaultParagraphFormat.getDefaultPortionFormat().setNormaliseHeight((byte)0);
        defaultParagraphFormat.getDefaultPortionFormat().setStrikethroughType((byte)0);
        defaultParagraphFormat.getDefaultPortionFormat().setTextCapType((byte)0);
        defaultParagraphFormat.getDefaultPortionFormat().setSpacing(0);
    }

    final VbaData getVbaData() {
        return vbaData;
    }

    final void setVbaData(VbaData vbaData) {
        this.vbaData = vbaData;
    }

    final StyleCollection getPresentationProps() {
        return getPresentationContext().getPresentationProps();
    }

    final void setMasterTheme(IMasterTheme value) {
        this.masterTheme = (MasterTheme) value;
    }

    void saveToStream(ByteSource stream, int format) {
        saveWithFormat(stream, format, null);
    }

    final void setUserData(Object value) {
        this.userData = value;
    }

    final Object getUserData() {
        return userData;
    }

    @Override
    public final ICustomXmlPart[] getAllCustomXmlParts() {
        return getCustomXmlParts().getParts().toArray(new ICustomXmlPart[0]);
    }

    @Override
    public final IAudioCollection getAudios() {
        return this.audios;
    }

    @Override
    public final ICommentAuthorCollection getCommentAuthors() {
        return commentAuthors;
    }

    @Override
    public final java.util.Date getCurrentDateTime() {
        return DateTime.toDateTime(getCurrentDate());
    }

    @Override
    public final ICustomData getCustomData() {
        return customData;
    }

    @Override
    public final IDigitalSignatureCollection getDigitalSignatures() {
        return digitalSignatures;
    }

    @Override
    public final IDocumentProperties getDocumentProperties() {
        return this.documentProperties;
    }

    @Override
    public final int getFirstSlideNumber() {
        return this.firstSlideNumber;
    }

    @Override
    public final IFontsManager getFontsManager() {
        return this.fontsManager;
    }

    @Override
    public final IPresentationHeaderFooterManager getHeaderFooterManager() {
        if (this.headerFooterManager == null) {
            this.headerFooterManager = new PresentationHeaderFooterManager(this);
            this.headerFooterManager.initialize();
        }
        return this.headerFooterManager;
    }

    @Override
    public final IHyperlinkQueries getHyperlinkQueries() {
        if (hyperlinkQueries == null) {
            hyperlinkQueries = new HyperlinkQueries(this);
        }
        return hyperlinkQueries;
    }

    @Override
    public final IImageCollection getImages() {
        return this.images;
    }

    @Override
    public final IGlobalLayoutSlideCollection getLayoutSlides() {
        return this.layoutSlides;
    }

    @Override
    public final IMasterHandoutSlideManager getMasterHandoutSlideManager() {
        return this.masterHandoutSlideManager;
    }

    @Override
    public final IMasterNotesSlideManager getMasterNotesSlideManager() {
        return this.masterNotesSlideManager;
    }

    @Override
    public final IMasterTheme getMasterTheme() {
        return this.masterTheme;
    }

    @Override
    public final IMasterSlideCollection getMasters() {
        return this.masters;
    }

    @Override
    public final INotesSize getNotesSize() {
        if (this.notesSize == null)
            this.notesSize = new NotesSize();
        return this.notesSize;
    }

    @Override
    public final IPresentation getPresentation() {
        return this;
    }

    @Override
    public final ParentContainer getParent_Immediate() {
        return null;
    }

    @Override
    public final IProtectionManager getProtectionManager() {
        return protectionManager;
    }

    @Override
    public final ISlideSize getSlideSize() {
        return this.slideSize;
    }

    @Override
    public final ISectionCollection getSections() {
        return this.sections;
    }

    @Override
    public final IBaseSlide getSlideById(long slideId) {
        for (int i = 0; i < getSlides().size(); i++)
            if (getSlides().get_Item(i).getSlideId() == slideId)
                return getSlides().get_Item(i);

        for (int i = 0; i < getMasters().size(); i++) {
            if (getMasters().get_Item(i).getSlideId() == slideId)
                return getMasters().get_Item(i);

            IMasterLayoutSlideCollection layoutSlides = getMasters().get_Item(i).getLayoutSlides();
            for (int j = 0; j < layoutSlides.size(); j++)
                if (layoutSlides.get_Item(j).getSlideId() == slideId)
                    return layoutSlides.get_Item(j);
        }

        return null;
    }

    @Override
    public final ISlideCollection getSlides() {
        return this.slides;
    }

    @Override
    public final int getSourceFormat() {
        return this.sourceFormat;
    }

    @Override
    public final IVbaProject getVbaProject() {
        return this.vbaProject;
    }

    @Override
    public final IVideoCollection getVideos() {
        return this.videos;
    }

    @Override
    public final IViewProperties getViewProperties() {
        if (viewProperties == null) {
            viewProperties = new ViewProperties(this);
        }
        return viewProperties;
    }

    @Override
    public final void joinPortionsWithSameFormatting() {
        for (IMasterSlide master : getMasters()) {
            master.joinPortionsWithSameFormatting();
        }

        if (getMasterNotesSlideManager().getMasterNotesSlide() != null) {
            getMasterNotesSlideManager().getMasterNotesSlide().joinPortionsWithSameFormatting();
        }

        if (getMasterHandoutSlideManager().getMasterHandoutSlide() != null) {
            getMasterHandoutSlideManager().getMasterHandoutSlide().joinPortionsWithSameFormatting();
        }

        for (ILayoutSlide layout : getLayoutSlides()) {
            layout.joinPortionsWithSameFormatting();
        }

        for (ISlide slide : getSlides()) {
            slide.joinPortionsWithSameFormatting();
        }
    }

    @Override
    @Deprecated
    public final Bitmap[] getThumbnails(INotesCommentsLayoutingOptions notesOptions) {
        return ExceptionHandler.toBitmaps(renderNotesThumbnails(notesOptions));
    }

    @Override
    public final Bitmap[] getThumbnails(IRenderingOptions options) {
        return ExceptionHandler.toBitmaps(renderThumbnails(options));
    }

    @Override
    @Deprecated
    public final Bitmap[] getThumbnails(INotesCommentsLayoutingOptions notesOptions, int[] slidePositions) {
        return ExceptionHandler.toBitmaps(renderNotesThumbnailsAt(notesOptions, slidePositions));
    }

    @Override
    public final Bitmap[] getThumbnails(IRenderingOptions options, int[] slidePositions) {
        return ExceptionHandler.toBitmaps(renderThumbnailsAt(options, slidePositions));
    }

    @Override
    @Deprecated
    public final Bitmap[] getThumbnails(INotesCommentsLayoutingOptions notesOptions, float scaleX, float scaleY) {
        return ExceptionHandler.toBitmaps(renderNotesThumbnailsScaled(notesOptions,scaleX, scaleY));
    }

    @Override
    public final Bitmap[] getThumbnails(IRenderingOptions options, float scaleX, float scaleY) {
        return ExceptionHandler.toBitmaps(renderThumbnailsScaled(options, scaleX, scaleY));
    }

    @Override
    @Deprecated
    public final Bitmap[] getThumbnails(INotesCommentsLayoutingOptions notesOptions, Size size) {
        return ExceptionHandler.toBitmaps(renderNotesThumbnailsSized(notesOptions, Measure.fromSize(size)));
    }

    @Override
    public final Bitmap[] getThumbnails(IRenderingOptions options, Size size) {
        return ExceptionHandler.toBitmaps(renderThumbnailsSized(options, Measure.fromSize(size)));
    }

    @Override
    @Deprecated
    public final Bitmap[] getThumbnails(INotesCommentsLayoutingOptions notesOptions, int[] slidePositions, float scaleX, float scaleY) {
        return ExceptionHandler.toBitmaps(renderNotesThumbnailsAtScaled(notesOptions, slidePositions, scaleX, scaleY));
    }

    @Override
    public final Bitmap[] getThumbnails(IRenderingOptions options, int[] slidePositions, float scaleX, float scaleY) {
        return ExceptionHandler.toBitmaps(renderThumbnailsAtScaled(options, slidePositions, scaleX, scaleY));
    }

    @Override
    @Deprecated
    public final Bitmap[] getThumbnails(INotesCommentsLayoutingOptions notesOptions, int[] slidePositions, Size size) {
        return ExceptionHandler.toBitmaps(renderNotesThumbnailsAtSized(notesOptions, slidePositions, Measure.fromSize(size)));
    }

    @Override
    public final Bitmap[] getThumbnails(IRenderingOptions options, int[] slidePositions, Size size) {
        return ExceptionHandler.toBitmaps(renderThumbnailsAtSized(options, slidePositions, Measure.fromSize(size)));
    }

    @Override
    public final void save(IXamlOptions options) {
        String outputFolder = null;
        if (options != null && !StringUtil.isNullOrEmpty(options.getDefaultRegularFont())) {
            outputFolder = options.getDefaultRegularFont();
        }
        getFontSettings().setFontFolder(outputFolder);

        MeasurementScope scope = MeasurementScope.current().getKey();
        try {

            ResourceSizeTracker.registerKey(scope.getKey());

            int count = getSlides().size();
            int[] slides = new int[count];
            for (int i = 0; i < slides.length; i++) {
                slides[i] = i + 1;
            }

            flushHeaderFooter();

            XamlOptions exportOpts = (options != null) ? TypeHelper.<XamlOptions>tryCast(options, XamlOptions.class) : null;
            if (exportOpts == null) {
                exportOpts = new XamlOptions();
                exportOpts.setExportMode(1);
            }

            switch (exportOpts.getExportMode()) {
                case 0:
                    XamlProjectExporter.exportAndroidProject(this, slides, exportOpts, (InterruptionToken) opts.getInterruptionToken());
                    break;
                case 1:
                    XamlProjectExporter.exportWpfProject(this, slides, exportOpts, (InterruptionToken) opts.getInterruptionToken());
                    break;
                default:
                    break;
            }

            ResourceSizeTracker.shouldReport(scope.getKey());
        } catch (com.aspose.slides.exceptions.OperationCanceledException oce) {
            ResourceSizeTracker.shouldReport(scope.getKey());
        } catch (WarningException ex) {
            ResourceSizeTracker.shouldReport(scope.getKey());
            throw new PptxException("Saving aborted.", ex);
        }
    }

    @Override
    public final void save(OutputStream dest, int format) {
        MemoryStream memory = new MemoryStream();
        try {
            this.saveToStream(memory, format);

            dest.write(memory.toArray());
        } catch (IOException ioe) {
            throw new RuntimeException("Couldn't save PowerPoint presentation file", ioe);
        } finally {
            memory.dispose();
        }
    }

    @Override
    public final void save(OutputStream dest, int format, ISaveOptions options) {
        MemoryStream memory = new MemoryStream();
        try {
            this.saveWithFormat(memory, format, options);

            dest.write(memory.toArray());
        } catch (IOException ioe) {
            throw new RuntimeException("Couldn't save PowerPoint presentation file", ioe);
        } finally {
            memory.dispose();
        }
    }

    @Override
    public final void save(OutputStream dest, int[] slidePositions, int format) {
        MemoryStream memory = new MemoryStream();
        try {
            this.saveSlides(memory, slidePositions, format);

            dest.write(memory.toArray());
        } catch (IOException ioe) {
            throw new RuntimeException("Couldn't save PowerPoint presentation file", ioe);
        } finally {
            memory.dispose();
        }
    }

    @Override
    public final void save(OutputStream dest, int[] slidePositions, int format, ISaveOptions options) {
        MemoryStream memory = new MemoryStream();
        try {
            this.saveSlidesWithOptions(memory, slidePositions, format, options);

            dest.write(memory.toArray());
        } catch (IOException ioe) {
            throw new RuntimeException("Couldn't save PowerPoint presentation file", ioe);
        } finally {
            memory.dispose();
        }
    }

    @Override
    public final void save(String fileName, int format) {
        TempFileBlob output = createFileStream(fileName);
        try {
            this.saveWithFormat(output.open(), format, null);
        } finally {
            if (output != null) {
                output.dispose();
            }
        }
    }

    @Override
    public final void save(String fileName, int format, ISaveOptions options) {
        TempFileBlob output = createFileStream(fileName);
        try {
            this.saveWithFormat(output.open(), format, options);
        } finally {
            if (output != null) {
                output.dispose();
            }
        }
    }

    @Override
    public final void save(String fileName, int[] slidePositions, int format) {
        TempFileBlob output = createFileStream(fileName);
        try {
            this.saveSlides(output.open(), slidePositions, format);
        } finally {
            if (output != null) {
                output.dispose();
            }
        }
    }

    @Override
    public final void save(String fileName, int[] slidePositions, int format, ISaveOptions options) {
        TempFileBlob output = createFileStream(fileName);
        try {
            this.saveSlidesWithOptions(output.open(), slidePositions, format, options);
        } finally {
            if (output != null) {
                output.dispose();
            }
        }
    }

    @Override
    public final void setCurrentDateTime(Date value) {
        applyCurrentDateTime(DateTime.fromJavaDate(value));
    }

    @Override
    public final void setFirstSlideNumber(int value) {
        if (value < 0) {
            throw new ArgumentOutOfRangeException("value", "Must equal or greater than zero");
        }
        this.firstSlideNumber = value;
    }

    @Override
    public final void setVbaProject(IVbaProject value) {
        this.vbaProject = value;
        this.vbaData = value != null ? ((VbaProject) value).getProjectData() : null;
    }

}
