package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.exceptions.OperationCanceledException;
import com.aspose.slides.internal.binaryrecords.BinaryDocument;
import com.aspose.slides.internal.binaryrecords.BlobAtom;
import com.aspose.slides.internal.binaryrecords.ColorSchemeRecord;
import com.aspose.slides.internal.binaryrecords.CommentAuthorRecord;
import com.aspose.slides.internal.binaryrecords.ContainerBase;
import com.aspose.slides.internal.binaryrecords.ContainerProperties;
import com.aspose.slides.internal.binaryrecords.DocBinaryContainer;
import com.aspose.slides.internal.binaryrecords.DocProgBinaryTag;
import com.aspose.slides.internal.binaryrecords.DocProgTagsContainer;
import com.aspose.slides.internal.binaryrecords.DocumentAtom;
import com.aspose.slides.internal.binaryrecords.DocumentContainer;
import com.aspose.slides.internal.binaryrecords.DocumentInfoList;
import com.aspose.slides.internal.binaryrecords.DocumentSettingsContainer;
import com.aspose.slides.internal.binaryrecords.FontEmbedDataRecord;
import com.aspose.slides.internal.binaryrecords.FontEntityRecord;
import com.aspose.slides.internal.binaryrecords.HandoutContainer;
import com.aspose.slides.internal.binaryrecords.ListContainer;
import com.aspose.slides.internal.binaryrecords.PersistEntry;
import com.aspose.slides.internal.binaryrecords.PlaceholderContainer;
import com.aspose.slides.internal.binaryrecords.ProgTagAtom;
import com.aspose.slides.internal.binaryrecords.ProgTagsBinaryContainer;
import com.aspose.slides.internal.binaryrecords.PropertySet;
import com.aspose.slides.internal.binaryrecords.ShapeDataRecord;
import com.aspose.slides.internal.binaryrecords.ShapeIdEntry;
import com.aspose.slides.internal.binaryrecords.ShapeIdList;
import com.aspose.slides.internal.binaryrecords.SlideAtomRecord;
import com.aspose.slides.internal.binaryrecords.SlidePersistAtom;
import com.aspose.slides.internal.binaryrecords.SpecialDefaultsAtom;
import com.aspose.slides.internal.binaryrecords.TagEntry;
import com.aspose.slides.internal.binaryrecords.TagList;
import com.aspose.slides.internal.binaryrecords.TagsContainer;
import com.aspose.slides.internal.binaryrecords.TextDefaultsAtom;
import com.aspose.slides.internal.binaryrecords.TextMasterStyleAtom;
import com.aspose.slides.internal.binaryrecords.TextPlaceholderContainer;
import com.aspose.slides.internal.binaryrecords.TextRecord;
import com.aspose.slides.internal.binaryrecords.TextTagRecord;
import com.aspose.slides.internal.binaryrecords.VbaProjectRecord;
import com.aspose.slides.internal.compoundfile.CompoundFile;
import com.aspose.slides.internal.compoundfile.CompoundFileFormatException;
import com.aspose.slides.internal.compoundfile.CompoundFileStream;
import com.aspose.slides.internal.common.ActionBase;
import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.odf.HeaderFooter;
import com.aspose.slides.internal.io.ByteSource;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.markup.BlobProperty;
import com.aspose.slides.internal.markup.ExceptionHandler;
import com.aspose.slides.internal.markup.LinkEntry;
import com.aspose.slides.internal.markup.NamedItemList;
import com.aspose.slides.internal.markup.PropertyEntry;
import com.aspose.slides.internal.markup.PropertySetStream;
import com.aspose.slides.internal.opentype.BaseFontException;
import com.aspose.slides.internal.opentype.ByteArrayStream;
import com.aspose.slides.internal.opentype.CffFont;
import com.aspose.slides.internal.opentype.FontInfo;
import com.aspose.slides.internal.opentype.FontProgram;
import com.aspose.slides.internal.opc.OdfPackageWriteException;
import com.aspose.slides.internal.opc.PackagePart2;
import com.aspose.slides.internal.packaging.ZipPackage;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.encoding.Encoding;
import com.aspose.slides.internal.vba.VbaStorage;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.Strings;
import com.aspose.slides.ms.System.UInt32Helper;

public class PptDocumentLoader {
    private final Presentation presentation;
    private SlideResourceCache documentContext;

    public PptDocumentLoader(Presentation presentation) {
        this.presentation = presentation;
        if (presentation == null) {
            throw new ArgumentNullException();
        }
    }

    private void loadDrawingRecords() {
        if (documentContext.getDocumentContainer().getNotesList() == null) {
            return;
        }
        List<PersistEntry> entries = documentContext.getDocumentContainer().getNotesList().getPersistContainer().getEntries();
        if (entries == null) {
            return;
        }
        for (PersistEntry entry : entries) {
            try {
                SlideHolder holder = new SlideHolder(entry, documentContext);
                if ((((SlidePersistAtom) holder.getSlideAtomRef()).getTimestamp() & 0xFFFFFFFFL) >= 1) {
                    NotesSlideWriter.load(holder);
                }
            } catch (RuntimeException ex) {
                if (!TypeHelper.isInstanceOf(ex, ArgumentOutOfRangeException.class)) {
                    throw ex;
                }
            }
        }
    }

    private void loadFonts() {
        ContainerBase fontContainer = documentContext.getDocumentContainer().getEnvironment().getFontCollection();
        FontCache2 fontCache = FontCacheHelper.fontCacheOf(documentContext);
        documentContext.getPresentation().getLoadOptions();
        FontEntityRecord fontRecord = null;
        int fontIndex = 0;
        boolean containsWebSymbolFont = false;

        for (int j = 0; j < fontContainer.getChildren().size(); j++) {
            if (TypeHelper.isInstanceOf(fontContainer.getChildren().get_Item(j), FontEntityRecord.class)) {
                fontRecord = ((FontEntityRecord) fontContainer.getChildren().get_Item(j));
                FontData data = new FontData(fontRecord);
                data.setLookupName(Strings.normalize(data.getFontName()));
                fontCache.addFontEntry(FontCache2.makeKey(data.getFontName()), data, true, new Nullable<Integer>(fontIndex));
                fontIndex++;
            } else if (TypeHelper.isInstanceOf(fontContainer.getChildren().get_Item(j), FontEmbedDataRecord.class)) {
                FontEmbedDataRecord fontDataRecord = (FontEmbedDataRecord) fontContainer.getChildren().get_Item(j);
                containsWebSymbolFont = addFontPortion(documentContext.getPresentation().getFontManager().getEmbeddedFonts(),
                        fontDataRecord, fontRecord) || containsWebSymbolFont;
            }
        }
    }

    private void loadDefaultTextStyles() {
        List<TextMasterStyleAtom> styleList = documentContext.getDocumentContainer().getEnvironment().getTextMasterStyles();
        TextStyleLevel nestedLevelTextStyle = null;

        for (int i = 0; i < 9; i++) {
            if (i == 3) {
                continue;
            }

            TextMasterStyleAtom styleAtom = null;
            for (TextMasterStyleAtom candidate : styleList) {
                if (candidate.getHeader().getInstance() == i) {
                    styleAtom = candidate;
                    break;
                }
            }

            if (styleAtom == null) {
                styleAtom = new TextMasterStyleAtom(i);
            }
            TextStyleLevel levelStyle = new TextStyleLevel(styleAtom, documentContext);
            if (i == 4) {
                levelStyle.setStyle((TextStyle) presentation.getDefaultTextStyle());
                nestedLevelTextStyle = levelStyle;
            }
        }

        TextDefaultsAtom oAtom = documentContext.getDocumentContainer().getEnvironment().getTextDefaults();
        if (oAtom == null) {
            oAtom = new TextDefaultsAtom();
            oAtom.initDefaults();
        }

        SpecialDefaultsAtom pAtom = documentContext.getDocumentContainer().getEnvironment().getSpecialDefaults();
        if (pAtom == null) {
            pAtom = new SpecialDefaultsAtom();
            pAtom.initDefaults();
        }

        if (nestedLevelTextStyle == null) {
            throw new NullReferenceException("TextStyle couldn't be empty.");
        }
        nestedLevelTextStyle.resolveLinks();
        TextStyleResolver.resolve(0, pAtom.getDefaults(), null, oAtom.getDefaults(), nestedLevelTextStyle);
        nestedLevelTextStyle.applyStyle();

        DocProgTagsContainer docProgTagsBinaryTag = documentContext.getDocumentContainer().getEnvironment().getProgTags();
        if (docProgTagsBinaryTag != null) {
            DocProgBinaryTag docProgBinaryTag = docProgTagsBinaryTag.getBinaryTag();
            IBasePortionFormat portionFormat = presentation.getDefaultTextStyle().getDefaultParagraphFormat().getDefaultPortionFormat();
            if (docProgBinaryTag.getLanguageId().hasValue()) {
                portionFormat.setLanguageId(PlaceholderStyleWriter.languageFromLcid((Integer) docProgBinaryTag.getLanguageId().getValue()));
            }

            if (docProgBinaryTag.getAlternativeLanguageId().hasValue()
                    && (((Integer) docProgBinaryTag.getAlternativeLanguageId().getValue()).intValue() & 0xFFFF) != 0) {
                portionFormat.setAlternativeLanguageId(PlaceholderStyleWriter.languageFromLcid((Integer) docProgBinaryTag.getAlternativeLanguageId().getValue()));
            }
        }
    }

    private void loadHeaderFooters() {
        PresentationHeaderFooterManager presentationHeaderFooter = (PresentationHeaderFooterManager) presentation.getHeaderFooterManager();
        boolean isBoolFlag = false;

        PropertySet masterHeaderFooter = documentContext.getDocumentContainer().getSlideHeadersFooters();
        if (masterHeaderFooter != null) {
            ContainerProperties props = masterHeaderFooter.getProperties();
            applyHeaderFooterToMaster(documentContext, masterHeaderFooter);

            if (props.hasDate() && props.hasUserDate()) {
                presentationHeaderFooter.setPlaceholderTextAndVisibility((byte) 4, masterHeaderFooter.getDateTimeText(), true);
            }

            if (props.hasFooter()) {
                boolean isFooterVisible = !Strings.isNullOrEmpty(masterHeaderFooter.getFooterText());
                presentationHeaderFooter.setPlaceholderTextAndVisibility((byte) 6, masterHeaderFooter.getFooterText(), isFooterVisible);
            }
        }

        Dictionary.ValueCollection.Enumerator<Long, SlideHolder> enumerator = documentContext.getHoldersById().getValues().iterator();
        try {
            while (enumerator.hasNext()) {
                SlideHolder slideAtomsSet = enumerator.next();
                if (slideAtomsSet.getSlideKind() != 4) {
                    continue;
                }

                Slide slide = (Slide) slideAtomsSet.getSlide();
                PropertySet headerFooterContainer = ((ColorSchemeRecord) slideAtomsSet.getSlideContainer()).getHeadersFooters();
                if (!(((SlideAtomRecord) slideAtomsSet.getSlideAtomRef()).getLayoutType() == 0
                        & documentContext.getDocumentContainer().getDocumentAtom().isOmitTitlePlace())) {
                    if (headerFooterContainer != null) {
                        ContainerProperties props = headerFooterContainer.getProperties();
                        BaseSlideHeaderFooterManager slideHeaderFooterManager = slide.getHeaderFooterManagerInternal();
                        boolean dateTimeVisible = props.hasDate();
                        slideHeaderFooterManager.setDateTimeVisibility(dateTimeVisible);
                        if (dateTimeVisible) {
                            if (props.hasUserDate()) {
                                slideHeaderFooterManager.setDateTimeText(headerFooterContainer.getDateTimeText());
                            } else {
                                AutoShape autoShape = TypeHelper.tryCast(slide.findPlaceholderShape((byte) 4), AutoShape.class);
                                if (autoShape != null) {
                                    Portion portion = (Portion) autoShape.addTextFrame(DateTime.getNow().formatDefault())
                                            .getParagraphs().get_Item(0).getPortions().get_Item(0);
                                    portion.addField(GeometryHelper.dateTimeFieldType(props.getFormatId(),
                                            PlaceholderStyleWriter.cultureOf(portion.getPortionFormat().getLanguageId()).getLcid()));
                                }
                            }
                        }

                        slideHeaderFooterManager.setSlideNumberVisibility(props.hasSlideNumber());
                        if (props.hasSlideNumber()) {
                            slideHeaderFooterManager.setSlideNumberText(Int32Helper.format(slideAtomsSet.getSlideIndex() + 1,
                                    CultureHelper.getInvariantCulture()));
                        }

                        slideHeaderFooterManager.setFooterVisibility(props.hasFooter());
                        if (props.hasFooter()) {
                            slideHeaderFooterManager.setFooterText(headerFooterContainer.getFooterText());
                        }
                        continue;
                    }

                    if (masterHeaderFooter != null) {
                        ContainerProperties props = masterHeaderFooter.getProperties();
                        if (props.hasDate()) {
                            slide.getHeaderFooterManager().setDateTimeVisibility(true);
                        }

                        if (props.hasSlideNumber()) {
                            slide.getHeaderFooterManager().setSlideNumberVisibility(true);
                        }

                        if (props.hasFooter()) {
                            slide.getHeaderFooterManager().setFooterVisibility(true);
                        }
                    }
                }
            }
        } finally {
            if (TypeHelper.implementsInterface(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }

        PropertySet notesHeaderFooter = documentContext.getDocumentContainer().getNotesHeadersFooters();
        if (notesHeaderFooter != null) {
            ContainerProperties notesProps = notesHeaderFooter.getProperties();
            MasterNotesSlide masterNotesSlide = (MasterNotesSlide) presentation.getMasterNotesSlideManager().getMasterNotesSlide();
            if (masterNotesSlide != null) {
                HeaderFooter headerFooter = new HeaderFooter();
                if (notesProps.hasHeader()) {
                    presentationHeaderFooter.setPlaceholderVisibility((byte) 7, true, true);
                    presentationHeaderFooter.setPlaceholderText((byte) 7, notesHeaderFooter.getHeaderText(), false);
                } else {
                    headerFooter.setHeaderVisible(false);
                }

                if (notesProps.hasDate()) {
                    presentationHeaderFooter.setPlaceholderVisibility((byte) 4, true, true);
                    if (notesProps.hasUserDate()) {
                        presentationHeaderFooter.setPlaceholderText((byte) 4, notesHeaderFooter.getDateTimeText(), true);
                    }
                } else {
                    headerFooter.setDateTimeVisible(false);
                }

                if (notesProps.hasFooter()) {
                    presentationHeaderFooter.setPlaceholderVisibility((byte) 6, true, true);
                    presentationHeaderFooter.setPlaceholderText((byte) 6, notesHeaderFooter.getFooterText(), false);
                } else {
                    headerFooter.setFooterVisible(false);
                }

                if (!notesProps.hasSlideNumber()) {
                    for (int i = 0; i < presentation.getSlides().size(); ++i) {
                        if (presentation.getSlides().get_Item(i).getNotesSlideManager().getNotesSlide() != null) {
                            isBoolFlag = true;
                            break;
                        }
                    }
                    if (!isBoolFlag) {
                        presentationHeaderFooter.setPlaceholderVisibility((byte) 5, true, true);
                    }
                } else {
                    presentationHeaderFooter.setPlaceholderVisibility((byte) 5, true, true);
                }

                if (notesProps.hasHeader() || notesProps.hasDate() || notesProps.hasFooter() || notesProps.hasSlideNumber()) {
                    masterNotesSlide.getHeaderFooterData().apply(headerFooter);
                }
            }
        }
    }

    private void loadExternalData() {
        presentation.getInternalData().setResources(new PresentationResources(presentation));
        BlobAtom json = documentContext.getDocumentContainer().getExtensionBlob();
        if (json == null) {
            return;
        }

        ZipPackage extensionPackage = null;
        try {
            extensionPackage = new ZipPackage(new MemoryStream(json.getData()), new ActionBase() {
                @Override
                public void execute() {
                    PptDocumentLoader.this.documentContext.getInterruptionToken().throwIfInterruptionRequested();
                }

                @Override
                public String getDelegateId() {
                    return System.identityHashCode(PptDocumentLoader.this.documentContext.getInterruptionToken())
                            + "Aspose.Slides.InterruptionToken.ThrowIfInterruptionRequested()";
                }
            });
        } catch (OdfPackageWriteException ignore) {
        }
        if (extensionPackage != null && extensionPackage.getRootPart() != null) {
            PackagePart2 package_part = extensionPackage.getRootPart();
            documentContext.getExtensionContext().setContent(package_part.getContent());
            ExtensionPartReader loader = new ExtensionPartReader(package_part, documentContext.getExtensionContext());
            loader.read(presentation.getInternalData().getExtensionItems());
        }
    }

    private void loadVbaProject() {
        if (documentContext.getDocumentContainer().getDocumentInfo() == null) {
            return;
        }

        if (documentContext.getDocumentContainer().getDocumentInfo().getVbaInfo() == null) {
            return;
        }

        Presentation targetPresentation = documentContext.getPresentation();

        VbaProjectRecord vbaRecord = TypeHelper.tryCast(documentContext.getRootContainer().findByPersistId(
                documentContext.getDocumentContainer().getDocumentInfo().getVbaInfo().getVbaInfoAtom().getPersistIdRef()),
                VbaProjectRecord.class);
        if (vbaRecord != null) {
            MemoryStream vbaStream = new MemoryStream(vbaRecord.getData());
            try {
                CompoundFile compoundFile = openCompoundFile(vbaStream);
                targetPresentation.setVbaStorage(new VbaStorage(compoundFile));
                targetPresentation.setVbaProject(new VbaProject(targetPresentation.getVbaStorage()));

                targetPresentation.getInternalData().setVbaBytes(vbaRecord.getData());
                targetPresentation.getInternalData().setVbaModules(((VbaProject) targetPresentation.getVbaProject()).getModuleData());
            } finally {
                vbaStream.dispose();
            }
        }
    }

    private void loadPresentationProperties() {
        RenderingProperties renderingProperties = presentation.getRenderingProperties();
        DocumentSettingsContainer documentProgContainer = documentContext.getRootContainer().getSettingsContainer();
        renderingProperties.applyFormatter(documentProgContainer.getFormatAtom().getFormatter().getFormatterValue());
        renderingProperties.setBold(documentProgContainer.getFormatAtom().getBold());
        renderingProperties.setBoldFlag(documentProgContainer.getFormatAtom().getBoldFlag());
        renderingProperties.setKerning(documentProgContainer.getFormatAtom().getKerning());
        renderingProperties.setSpacing(documentProgContainer.getSpacingAtom().getSpacing());
        renderingProperties.setColumns(documentProgContainer.getSpacingAtom().getColumns());
        if (documentProgContainer.getTabStopsAtom() != null) {
            renderingProperties.setTabStops(documentProgContainer.getTabStopsAtom().getTabStops());
        }

        renderingProperties.setEffectList(documentProgContainer.getEffectsContainer().getEffectsAtom().getEffectList());
        renderingProperties.setGlowFormat(documentProgContainer.getEffectsContainer().getEffectsAtom().getGlowFormat());
        renderingProperties.setBodyProperties(documentProgContainer.getEffectsContainer().getEffectsAtom().getBodyProperties());
        renderingProperties.setCapitals(documentProgContainer.getEffectsContainer().getEffectsAtom().getCapitals());

        if (documentProgContainer.getCharacterContainer() != null) {
            renderingProperties.setCharacterFormat(documentProgContainer.getCharacterContainer().getCharacterFormat());
            renderingProperties.setHighlight(documentProgContainer.getCharacterContainer().getHighlight());
            renderingProperties.setGradientFill(documentProgContainer.getCharacterContainer().getGradientFill());
            renderingProperties.setLineFormat(documentProgContainer.getCharacterContainer().getLineFormat());
            renderingProperties.setOutline(documentProgContainer.getCharacterContainer().getOutline());
            renderingProperties.setAlignment(documentProgContainer.getCharacterContainer().getAlignment());
        }

        if (documentProgContainer.getCharacterContainer() != null && documentProgContainer.getCharacterContainer().getExtendedContainer() != null) {
            if (documentProgContainer.getCharacterContainer().getExtendedContainer().getListAtom() != null) {
                renderingProperties.setStrikethrough(documentProgContainer.getCharacterContainer().getExtendedContainer().getListAtom().getStrikethrough());
                renderingProperties.setLineSpacing(documentProgContainer.getCharacterContainer().getExtendedContainer().getListAtom().getLineSpacing());
                renderingProperties.setLanguage(documentProgContainer.getCharacterContainer().getExtendedContainer().getListAtom().getLanguage());
                renderingProperties.setSolidFill(documentProgContainer.getCharacterContainer().getExtendedContainer().getListAtom().getSolidFill());
                renderingProperties.setHyperlink(documentProgContainer.getCharacterContainer().getExtendedContainer().getListAtom().getHyperlink());
                renderingProperties.setReflectionFormat(documentProgContainer.getCharacterContainer().getExtendedContainer().getListAtom().getReflectionFormat());
                renderingProperties.setSoftEdge(documentProgContainer.getCharacterContainer().getExtendedContainer().getListAtom().getSoftEdge());
                renderingProperties.setRuns(documentProgContainer.getCharacterContainer().getExtendedContainer().getListAtom().getRuns());
            }

            if (documentProgContainer.getCharacterContainer().getExtendedContainer().getFontAtom() != null) {
                renderingProperties.getFontContext().assign(documentProgContainer.getCharacterContainer().getExtendedContainer().getFontAtom());

                renderingProperties.setFontFormat(documentProgContainer.getCharacterContainer().getExtendedContainer().getFontAtom().getFontFormat());
                renderingProperties.setBulletList(documentProgContainer.getCharacterContainer().getExtendedContainer().getFontAtom().getBulletList());
                renderingProperties.setMargins(documentProgContainer.getCharacterContainer().getExtendedContainer().getFontAtom().getMargins());
                renderingProperties.setWordWrap(documentProgContainer.getCharacterContainer().getExtendedContainer().getFontAtom().getWordWrap());
                renderingProperties.setListFormat(documentProgContainer.getCharacterContainer().getExtendedContainer().getFontAtom().getListFormat());
                renderingProperties.setParagraphSpacing(documentProgContainer.getCharacterContainer().getExtendedContainer().getFontAtom().getParagraphSpacing());
                renderingProperties.setItalic(documentProgContainer.getCharacterContainer().getExtendedContainer().getFontAtom().getItalic());
                renderingProperties.setBaseline(documentProgContainer.getCharacterContainer().getExtendedContainer().getFontAtom().getBaseline());
                renderingProperties.setFillColor(documentProgContainer.getCharacterContainer().getExtendedContainer().getFontAtom().getFillColor());
                renderingProperties.setTextEffect(documentProgContainer.getCharacterContainer().getExtendedContainer().getFontAtom().getTextEffect());
                renderingProperties.setIndentation(documentProgContainer.getCharacterContainer().getExtendedContainer().getFontAtom().getIndentation());
                renderingProperties.setTabList(documentProgContainer.getCharacterContainer().getExtendedContainer().getFontAtom().getTabList());
                renderingProperties.setAnchor(documentProgContainer.getCharacterContainer().getExtendedContainer().getFontAtom().getAnchor());
            }

            if (documentProgContainer.getCharacterContainer().getExtendedContainer().getFillAtom() != null) {
                renderingProperties.setFillFormat(documentProgContainer.getCharacterContainer().getExtendedContainer().getFillAtom().getFillFormat());
                renderingProperties.setBevel(documentProgContainer.getCharacterContainer().getExtendedContainer().getFillAtom().getBevel());
            }

            if (documentProgContainer.getCharacterContainer().getExtendedContainer().getAutoFitAtom() != null) {
                renderingProperties.setAutoFit(documentProgContainer.getCharacterContainer().getExtendedContainer().getAutoFitAtom().getAutoFit());
            }
        }

        renderingProperties.setShapeStyle(documentProgContainer.getShapeStyle());
        renderingProperties.setUnderline(documentProgContainer.getUnderline());
        renderingProperties.setPatternFill(documentProgContainer.getPatternFill());
        renderingProperties.setDirection(documentProgContainer.getDirection());
    }

    private int toHalfIndex(int index) {
        return index >> 1;
    }

    private NotesSize loadDocumentSettings(DocumentAtom settings) {
        NotesSize notesSize = (NotesSize) presentation.getNotesSize();
        presentation.getInternalData().setSaveWithFonts(settings.isSaveWithFonts());
        presentation.setFirstSlideNumber(settings.getFirstSlideNumber() & 0xFFFF);
        presentation.getInternalData().setTitlePlaceVisible(!settings.isOmitTitlePlace());
        presentation.getRenderingProperties().setKerning(settings.getKerning());
        String[] defaultCodePage = {null};
        ((PropertyEntry) PropertyDefaults.defaultPropertySet.getEntries().get_Item(18L)).tryGetString(defaultCodePage, 1251);
        String codePage = defaultCodePage[0];
        documentContext.setRawData(Encoding.getDefault().getBytes(codePage));

        DateTime dateTime = DateTime.getNow();
        if (dateTime.getTicks() % 2L == 0L) {
            documentContext.setRawData(new byte[]{0, 10, -6, 1, 7, 18, -1, 0, -38, 1, 3, -1, -1, 23, 0, 35, 0, 0, -1, 67,
                    120, 0, 83, -102, 116, 23});
        }
        return notesSize;
    }

    private FontProgram loadFontFromBytes(byte[] bytes) {
        LoadOptions loadOptions = documentContext.getPresentation().getLoadOptions();

        FontInfo fontInfo = new FontInfo(0, "fntdata", new ByteArrayStream(bytes));
        try {
            return FontProgram.load(fontInfo);
        } catch (BaseFontException e) {
            if (loadOptions != null) {
                loadOptions.addWarning(
                        Strings.format("Font could not be loaded: {0}", e.getMessage()),
                        1);
            }
            return null;
        }
    }

    private void loadDocumentProperties() {
        byte[] summaryData = documentContext.getSummaryInformation();
        PropertySetStream digSummary = null;
        PropertySetStream summary;

        if (summaryData != null) {
            ByteSource ms = new MemoryStream(documentContext.getSummaryInformation());
            summary = new PropertySetStream(ms);
            ms.close();
        } else {
            summary = null;
        }

        if (documentContext.getDocumentSummaryInformation() != null) {
            ByteSource ms = new MemoryStream(documentContext.getDocumentSummaryInformation());
            digSummary = new PropertySetStream(ms);
            presentation.getRenderingProperties().setRawData(getDataBlockBytes(digSummary));
            ms.close();
        }

        PresentationDocumentProperties docProps = new PresentationDocumentProperties(digSummary, summary);
        documentContext.setLoadState(docProps);
        applyDocumentProperties((DocumentProperties) presentation.getDocumentProperties(), docProps);
    }

    private void mergeSlideGroups(List<SlideHolder> slideHolders) {
        for (KeyValuePair<Long, SlideResourceCache.ShapeGroup> group : documentContext.getShapeGroups()) {
            SlideHolder holder;
            SlideResourceCache.ShapeGroup shapeGroup = group.getValue();
            if (shapeGroup.getShapesByIndex().containsKey(-1)) {
                holder = shapeGroup.getShapesByIndex().get_Item(-1);
                for (KeyValuePair<Integer, SlideHolder> pair : shapeGroup.getShapesByIndex()) {
                    if (pair.getKey() < 0) {
                        continue;
                    }
                    SlideAtomRecord groupContainer = TypeHelper.tryCast(pair.getValue().getSlideAtomRef(), SlideAtomRecord.class);
                }
            } else {
                holder = new SlideHolder(shapeGroup.getShapesByIndex().getValues().get_Item(0).getPersistEntry(), documentContext);
                holder.setGroupHolder(true);
                shapeGroup.getShapesByIndex().addItem(-1, holder);
                slideHolders.addItem(holder);
            }
            holder.setGroupMembers(shapeGroup.getShapesByIndex());
        }
    }

    static void applyDocumentProperties(DocumentProperties documentProperties, PresentationDocumentProperties presentationDocumentProperties) {
        documentProperties.setAuthor(presentationDocumentProperties.getAuthor());
        documentProperties.setCategory(presentationDocumentProperties.getDocumentTitle());
        documentProperties.setPresentationFormat(presentationDocumentProperties.getSubjectRaw());
        documentProperties.setComments(ExceptionHandler.sanitize(presentationDocumentProperties.getComments()));
        documentProperties.setCompany(ExceptionHandler.sanitize(presentationDocumentProperties.getCompany()));
        documentProperties.setCreatedTimeInternal(presentationDocumentProperties.getCreatedTime().toDate());
        documentProperties.setKeywords(presentationDocumentProperties.getKeywords());
        documentProperties.setLastPrintedInternal(presentationDocumentProperties.getLastPrintedTime().toDate());
        documentProperties.setLastSavedBy(presentationDocumentProperties.getLastSavedBy());
        documentProperties.setLastSavedTimeInternal(presentationDocumentProperties.getLastSavedTime().toDate());
        documentProperties.setManager(presentationDocumentProperties.getManager());
        documentProperties.setNameOfApplication(presentationDocumentProperties.getNameOfApplication());
        documentProperties.setRevisionNumber(presentationDocumentProperties.getRevisionNumber());
        documentProperties.setSubject(presentationDocumentProperties.getSubject());
        documentProperties.setApplicationTemplate(presentationDocumentProperties.getApplicationTemplate());
        documentProperties.setTitle(presentationDocumentProperties.getTitle());
        documentProperties.setTotalEditingTimeInternal(presentationDocumentProperties.getTotalEditingTime().getTicks());
        documentProperties.setHyperlinkBase(presentationDocumentProperties.getHyperlinkBase());

        for(int i = 0; i < presentationDocumentProperties.getCustomPropertyCount(); ++i) {
            String name = presentationDocumentProperties.getCustomPropertyName(i);
            DateTime dateTime = new DateTime();
            boolean boolValue = false;
            boolean[] boolVal = new boolean[]{boolValue};
            boolean isBoolean = presentationDocumentProperties.tryGetBoolean(name, boolVal);
            boolValue = boolVal[0];
            int intValue;
            if (isBoolean) {
                documentProperties.setCustomPropertyValue(name, boolValue);
            } else {
                intValue = 0;
                int[] intVal = new int[]{intValue};
                boolean isInt = presentationDocumentProperties.tryGetInt(name, intVal);
                intValue = intVal[0];
                if (isInt) {
                    documentProperties.setCustomPropertyValue(name, intValue);
                } else {
                    DateTime[] dateTimes = new DateTime[]{dateTime};
                    boolean isDateTime = presentationDocumentProperties.tryGetDateTime(name, dateTimes);
                    dateTimes[0].copyTo(dateTime);
                    if (isDateTime) {
                        documentProperties.setCustomDateProperty(name, dateTime.toDate());
                    } else {
                        String stringValue = null;
                        String[] strVal = new String[]{stringValue};
                        boolean isString = presentationDocumentProperties.tryGetString(name, strVal);
                        stringValue = strVal[0];
                        if (isString) {
                            documentProperties.setCustomPropertyValue(name, stringValue);
                        } else {
                            float singleValue = 0.0F;
                            float[] singleVal = new float[]{singleValue};
                            boolean isSingle = presentationDocumentProperties.tryGetFloat(name, singleVal);
                            singleValue = singleVal[0];
                            if (isSingle) {
                                documentProperties.setCustomPropertyValue(name, singleValue);
                            } else {
                                double doubleValue = 0.0D;
                                double[] doubleVal = new double[]{doubleValue};
                                boolean isDouble = presentationDocumentProperties.tryGetDouble(name, doubleVal);
                                doubleValue = doubleVal[0];
                                if (isDouble) {
                                    documentProperties.setCustomPropertyValue(name, doubleValue);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private void applyHeaderFooterToMaster(SlideResourceCache documentContext, PropertySet data) {
        SlideHolder master = documentContext.getMainMasterHolder();
        if (master != null) {
            ContainerProperties containerProperties = data.getProperties();
            MasterHeaderFooterFlags base = ((MasterSlide) master.getSlide()).getHeaderFooterData().getVisibility();
            base.setFooterVisible(containerProperties.hasFooter());
            base.setDateTimeVisible(containerProperties.hasDate()
                    && (!containerProperties.hasUserDate() || !Strings.isNullOrEmpty(data.getDateTimeText())));
            base.setSlideNumberVisible(containerProperties.hasSlideNumber());
            base.setHeaderVisible(containerProperties.hasHeader());
        }
    }

    public static void readBinaryDocument(ByteSource documentStream, boolean[] encrypted, boolean[] special, boolean[] tooNew) {
        try {
            documentStream.seek(0L, 0);
            CompoundFile mscdFileSystem = openCompoundFile(documentStream);
            BinaryDocument.scanStorages(mscdFileSystem, encrypted, special, tooNew);
        } catch (RuntimeException ex) {
            throw new PptReadException(ex.getMessage(), ex);
        }
    }

    private void loadCommentAuthors(PlaceholderContainer placeholderContainer) {
        if (placeholderContainer.getCommentAuthorList() != null) {
            for (CommentAuthorRecord item : placeholderContainer.getCommentAuthorList().getAuthors()) {
                if (presentation.getCommentAuthors().findByName(item.getName()).length != 0) {
                    continue;
                }

                CommentAuthor commentAuthor = (CommentAuthor) presentation.getCommentAuthors().addAuthor(item.getName(), Strings.EMPTY);
                if (item.getIndexAtom() != null) {
                    commentAuthor.getAuthorData().setIndex(item.getIndexAtom().getIndex());
                }
            }
        }
    }

    public static boolean hasEncryptedPackage(CompoundFile mscdFileSystem) {
        if (mscdFileSystem == null) {
            throw new ArgumentNullException("fileSystem");
        }
        try {
            return mscdFileSystem.getRootStorage().containsEntry("EncryptedPackage");
        } catch (RuntimeException ex) {
            throw new PptReadException(ex.getMessage(), ex);
        }
    }

    public static boolean isBinaryPowerPoint(ByteSource source) {
        try {
            source.seek(0L, 0);

            CompoundFile rootStorage = openCompoundFile(source);
            return BinaryDocument.isEncryptedDocument(rootStorage);
        } catch (RuntimeException ex) {
            throw new PptxReadException(ex.getMessage(), ex);
        }
    }

    private boolean addFontPortion(
            FontCollection fonts,
            FontEmbedDataRecord bpAtom,
            FontEntityRecord brAtom) {
        CffFont fontData = TypeHelper.tryCast(loadFontFromBytes(bpAtom.getFontBytes()), CffFont.class);
        if (fontData != null) {
            fonts.addEmbeddedFont(
                    Strings.isNullOrEmpty(brAtom.getFontName()) ? fontData.getFamilyName() : brAtom.getFontName(),
                    brAtom.getCharSet(),
                    fontData.getFontTables().getMetricsTable().getWeightClass(),
                    brAtom.getPitchFamily() & 0xFF,
                    toHalfIndex(fontData.getRawSize()),
                    bpAtom.getFontBytes(),
                    (brAtom.getEmbedFlags() & 0xFF) != 0,
                    documentContext.getPresentation().getLoadOptions());
        } else {
            return false;
        }

        return true;
    }

    private byte[] getDataBlockBytes(PropertySetStream digSummary) {
        byte[] blob = null;
        if (digSummary != null && digSummary.getSection() != null && digSummary.getSection().getProperties() != null
                && digSummary.getSection().getProperties().size() != 0 && digSummary.getSection().getProperties().containsKey(24L)) {
            blob = ((BlobProperty) digSummary.getSection().getProperties().get_Item(24L)).getBytes();
        }

        return blob;
    }

    private void applyPlaceholderText() {
        ContainerBase firstContentContainer = documentContext.getDocumentContainer().getExternalObjects();
        NamedItemList placeholders = documentContext.getHyperlinkData().getLinkEntries();
        if (firstContentContainer != null && placeholders != null && placeholders.getItems().size() > 0) {
            int placeholderIndex = 0;

            for(int i = 0; i < firstContentContainer.getChildren().size(); ++i) {
                TextPlaceholderContainer textPlaceholderContainer = TypeHelper.tryCast(firstContentContainer.getChildren().get_Item(i), TextPlaceholderContainer.class);
                if (textPlaceholderContainer != null) {
                    if (placeholders.getItems().size() > placeholderIndex) {
                        if (((LinkEntry) placeholders.getItems().get_Item(placeholderIndex)).getKind() == 1) {
                            int endRunIndx = Strings.indexOf(((LinkEntry) placeholders.getItems().get_Item(placeholderIndex)).getText(), '#');
                            if (endRunIndx >= 0 && Strings.lastIndexOf(((LinkEntry) placeholders.getItems().get_Item(placeholderIndex)).getText(), ',') < endRunIndx) {
                                if (textPlaceholderContainer.getTargetAtom() != null) {
                                    textPlaceholderContainer.getChildren().removeItem(textPlaceholderContainer.getTargetAtom());
                                }

                                textPlaceholderContainer.getChildren().addItem(new TextRecord(Strings.substringFrom(((LinkEntry) placeholders.getItems().get_Item(placeholderIndex)).getText(), endRunIndx + 1), (short)3));
                                if (textPlaceholderContainer.getFriendlyNameAtom() != null) {
                                    textPlaceholderContainer.getChildren().removeItem(textPlaceholderContainer.getFriendlyNameAtom());
                                }

                                textPlaceholderContainer.getChildren().addItem(new TextRecord(Strings.substring(((LinkEntry) placeholders.getItems().get_Item(placeholderIndex)).getText(), 0, endRunIndx), (short)1));
                            } else if (textPlaceholderContainer.getTargetAtom() != null) {
                                textPlaceholderContainer.getChildren().removeItem(textPlaceholderContainer.getTargetAtom());
                                textPlaceholderContainer.getChildren().addItem(new TextRecord(((LinkEntry) placeholders.getItems().get_Item(placeholderIndex)).getText(), (short)3));
                            } else {
                                textPlaceholderContainer.getChildren().addItem(new TextRecord(((LinkEntry) placeholders.getItems().get_Item(placeholderIndex)).getText(), (short)3));
                            }
                        } else if (((LinkEntry) placeholders.getItems().get_Item(placeholderIndex)).getKind() == 2 && textPlaceholderContainer.getFriendlyNameAtom() == null) {
                            textPlaceholderContainer.getChildren().addItem(new TextRecord(((LinkEntry) placeholders.getItems().get_Item(placeholderIndex)).getText(), (short)1));
                        }
                    }

                    ++placeholderIndex;
                }
            }
        }
    }

    private void postProcessDocument() {
        fixShapeIdReferences();
        resolveHyperlinks();
    }

    private void fixShapeIdReferences() {
        try {
            SortedList shapeIds = new SortedList();
            ContainerBase slideContainer = documentContext.getRootContainer();

            for(int i = 0; i < slideContainer.getChildren().size(); ++i) {
                ContainerBase shapeContainer = TypeHelper.tryCast(slideContainer.getChildren().get_Item(i), ContainerBase.class);
                if (shapeContainer != null) {
                    ShapeDataRecord shapeTag = TypeHelper.tryCast(shapeContainer.findChildByType(1036), ShapeDataRecord.class);
                    if (shapeTag != null) {
                        shapeIds.set_Item((long)('\uffff' & shapeTag.getShapeRecord().getShapeAtom().getShapeId()), (Object)null);
                    }
                }
            }

            ShapeIdList placeHolderContainer = documentContext.getDocumentContainer().getDocInfoList().getBinaryContainer().getShapeIdList();
            placeHolderContainer.setCount((long)shapeIds.size() & 4294967295L);

            for(int i = 0; i < placeHolderContainer.getEntries().size(); ++i) {
                ShapeIdEntry placeHolderAtom = TypeHelper.tryCast(placeHolderContainer.getEntries().get_Item(i), ShapeIdEntry.class);
                if (placeHolderAtom != null && (placeHolderAtom.getShapeId() & 4294967295L) != 0L && !shapeIds.containsKey(placeHolderAtom.getShapeId())) {
                    placeHolderAtom.setShapeId(0L);
                }
            }
        } catch (RuntimeException ex) {
            ExceptionHandler.handle(ex);
        }

    }

    private void loadViewProperties() {
        IViewProperties props = presentation.getViewProperties();
        DocumentInfoList container = documentContext.getDocumentContainer().getDocumentInfo();
        props.setLastView(GeometryHelper.toViewType(documentContext.getRootContainer().getViewInfo().getLastView()));
        if (container != null) {
            if (container.getNormalViewInfo() != null) {
                NormalViewPropertiesWriter.readNormalViewProperties(container.getNormalViewInfo().getViewAtom(), ((ViewProperties) props).getNormalViewProperties());
            }

            if (container.getSlideViewInfo() != null) {
                ViewScaleHelper.loadScale(container.getSlideViewInfo().getViewAtom(), props.getSlideViewProperties());
            }

            if (container.getNotesViewInfo() != null) {
                ViewScaleHelper.loadScale(container.getNotesViewInfo().getViewAtom(), props.getNotesViewProperties());
            } else {
                props.getNotesViewProperties().setVariableScale(true);
            }
        } else {
            ViewProperties properties = (ViewProperties)props;
            properties.getNormalViewProperties().setHorizontalBarState(1);
            properties.getNormalViewProperties().setVerticalBarState(1);
            properties.getNormalViewProperties().getRestoredLeft().setDimensionSize(15.6F);
            properties.getNormalViewProperties().getRestoredTop().setDimensionSize(94.6F);
        }

    }

    private void loadMasterSlides() {
        long slideId = documentContext.getDocumentContainer().getDocumentAtom().getNotesMasterPersistId();
        if ((DocumentContainer) documentContext.getRootContainer().findByPersistId(slideId) == null) {
            return;
        }

        PersistEntry holdersPersistEntry = new PersistEntry(null);
        holdersPersistEntry.setPersistId(slideId);
        holdersPersistEntry.setKind(1L);
        holdersPersistEntry.setEditReference(documentContext.getEditReference());
        MasterNotesSlideLoader.loadMasterNotesSlide(new SlideHolder(holdersPersistEntry, documentContext));
    }

    public final void loadFromFileSystem(CompoundFile fileSystem, InterruptionToken interruptionToken) {
        if (fileSystem.getRootStorage().containsEntry("EncryptedPackage") && fileSystem.getRootStorage().containsEntry("EncryptionInfo")) {
            ((ProtectionManager) presentation.getProtectionManager()).loadEncrypted(fileSystem);
        } else if (fileSystem.getRootStorage().containsEntry("Current User")) {
            BinaryDocument binaryDocument = new BinaryDocument(fileSystem, presentation.getLoadOptions());
            this.documentContext = new SlideResourceCache(binaryDocument, presentation, interruptionToken);
            presentation.sourceFormat = 0;
            loadDocumentProperties();
            if (binaryDocument.isEncrypted()) {
                return;
            }
            loadPresentation();
            loadVbaProject();
            applyPlaceholderText();
            loadSlides();
            loadMasterSlides();
            loadHandoutSlides();
            loadNotesSlides();
            loadDrawingRecords();
            loadHeaderFooters();
            postProcessDocument();
            this.documentContext.getExtensionContext().finish();
            loadPresentationProperties();
        } else {
            if (!fileSystem.getRootStorage().containsEntry("\u0005SummaryInformation") || !fileSystem.getRootStorage().containsEntry("VBA")
                    || !fileSystem.getRootStorage().containsEntry("PROJECT")) {
                throw new PptUnsupportedFormatException("Unknown file format.");
            }
            presentation.sourceFormat = 0;
            documentContext = new SlideResourceCache(new BinaryDocument(), presentation, interruptionToken);
            PresentationInitializer.initialize(presentation);
            presentation.getSlides().removeAt(0);
            CompoundFileStream summaryStream = (CompoundFileStream) fileSystem.getRootStorage().getEntry("\u0005SummaryInformation");
            if (summaryStream != null) {
                documentContext.getPropertyStreams().setSummaryInformation(summaryStream.readAll());
            }

            CompoundFileStream documentSummaryStream = (CompoundFileStream) fileSystem.getRootStorage().getEntry("\u0005DocumentSummaryInformation");
            if (documentSummaryStream != null) {
                documentContext.getPropertyStreams().setDocumentSummaryInformation(documentSummaryStream.readAll());
            }

            loadDocumentProperties();
            presentation.setVbaStorage(new VbaStorage(fileSystem));
            presentation.setVbaProject(new VbaProject(presentation.getVbaStorage()));
        }
    }

    private void loadHandoutSlides() {
        long slideId = documentContext.getDocumentContainer().getDocumentAtom().getHandoutMasterPersistId();
        if ((HandoutContainer) documentContext.getRootContainer().findByPersistId(slideId) == null) {
            return;
        }

        PersistEntry holdersPersistEntry = new PersistEntry(null);
        holdersPersistEntry.setPersistId(slideId);
        holdersPersistEntry.setKind(2L);
        holdersPersistEntry.setEditReference(documentContext.getEditReference());
        HandoutMasterSlideCreator.createHandoutMaster(new SlideHolder(holdersPersistEntry, documentContext));
    }

    private void loadDocumentContainers() {
        try {
            if (!documentContext.getPersistDirectory().isLoaded()) {
                return;
            }

            List<Guid> tags = new List<Guid>();
            DocBinaryContainer docBinaryContainer = documentContext.getDocumentContainer().getDocInfoList().getBinaryContainer();
            if (docBinaryContainer == null) {
                return;
            }

            if (docBinaryContainer.getTagList() == null) {
                return;
            }

            ListContainer docTags = docBinaryContainer.getTagList();
            docTags.prepare();
            docTags.getChildren().size();
            for (int i = 0; i < docTags.getChildren().size(); ++i) {
                documentContext.getInterruptionToken().throwIfInterruptionRequested();
                ProgTagsBinaryContainer progTagsBinaryContainer = TypeHelper.tryCast(docTags.getChildren().get_Item(i), ProgTagsBinaryContainer.class);
                if (progTagsBinaryContainer == null) {
                    continue;
                }

                try {
                    long rAtomId = progTagsBinaryContainer.getTagId();
                    progTagsBinaryContainer.getRefIndex();
                    ProgTagAtom rAtom = TypeHelper.tryCast(documentContext.getPersistDirectory().findRecord(rAtomId & 4294967295L), ProgTagAtom.class);
                    if (rAtom == null) {
                        continue;
                    }

                    if (rAtom.getData().length == 0) {
                        continue;
                    }

                    rAtom.persistIdRef = progTagsBinaryContainer.getTagId();
                    tags.addItem(new Guid(progTagsBinaryContainer.getGuidBytes()));
                    progTagsBinaryContainer.setLength((rAtom.getLength() + 8) & 4294967295L);
                    ProgTagLoader rL = new ProgTagLoader(rAtom, 0, i + 1, documentContext);
                    rL.load(progTagsBinaryContainer);
                    if (!TypeHelper.isInstanceOf(rAtom, TextTagRecord.class)) {
                        ExceptionHandler.check(Guid.equalsGuid(tags.get_Item(tags.size() - 1), rAtom.getGuid()),
                                Strings.concat("Guid: ", tags.get_Item(tags.size() - 1).toString(), " != Guid: ", rAtom.getGuid().toString()));
                    }
                } catch (RuntimeException ex) {
                    ExceptionHandler.handle(ex);
                }
            }

            documentContext.setTagGuids(tags.toArray(new Guid[0]));
        } catch (OperationCanceledException operationCanceledException) {
            throw operationCanceledException;
        } catch (RuntimeException ex) {
            ExceptionHandler.handle(ex);
        }
    }

    private void resolveHyperlinks() {
        for(int i = 0; i < documentContext.getHyperlinks().size(); ++i) {
            Hyperlink hyperlink = (Hyperlink)documentContext.getHyperlinks().get_Item(i);
            if (hyperlink.getRawTarget() != null && hyperlink.getRawTarget().length() > 0) {
                IBaseSlide targetSlide;
                String tempLink;
                if (hyperlink.getRawTarget().charAt(0) == '#') {
                    tempLink = Strings.substring(hyperlink.getRawTarget(), 1, hyperlink.getRawTarget().length() - 1);
                } else {
                    tempLink = hyperlink.getRawTarget();
                }

                int j;
                for(j = 0; j < tempLink.length() && tempLink.charAt(j) >= '0' && tempLink.charAt(j) <= '9'; ++j) {
                }

                if (j < tempLink.length()) {
                    String slideNumber = Strings.substring(tempLink, 0, j);
                    if (tempLink.charAt(j) == '.') {
                        if (Int32Helper.parse(slideNumber) <= presentation.getSlides().size()) {
                            targetSlide = (BaseSlide) presentation.getSlides().get_Item(Int32Helper.parse(slideNumber) - 1);
                        } else {
                            targetSlide = null;
                        }
                    } else {
                        long[] slideNumberLongVal = {0L};
                        if (UInt32Helper.tryParse(slideNumber, slideNumberLongVal)) {
                            targetSlide = documentContext.findSlideById(UInt32Helper.parse(slideNumber));
                            if (targetSlide == null) {
                                ++j;

                                int slideTitleNumber;
                                for(slideTitleNumber = j; slideTitleNumber < tempLink.length() && tempLink.charAt(slideTitleNumber) >= '0' && tempLink.charAt(slideTitleNumber) <= '9'; ++slideTitleNumber) {
                                }

                                if (slideTitleNumber < tempLink.length()) {
                                    int slideTitleNumberLen = slideTitleNumber - j;
                                    if (slideTitleNumberLen > 0) {
                                        int slideIndex = Int32Helper.parse(Strings.substring(tempLink, j, slideTitleNumberLen));
                                        if (slideIndex > 0 && slideIndex <= presentation.getSlides().size()) {
                                            targetSlide = (BaseSlide) presentation.getSlides().get_Item(slideIndex - 1);
                                        }
                                    }
                                }
                            }
                        } else {
                            targetSlide = null;
                        }
                    }
                } else {
                    targetSlide = documentContext.findSlideById(UInt32Helper.parse(tempLink));
                }

                if (targetSlide != null) {
                    hyperlink.setExternalUrl((String)null);
                } else if (Strings.equalsOrdinal(hyperlink.getRawTarget(), "#")) {
                    hyperlink.setSubAddress((String)null);
                    hyperlink.setEmptyTarget(true);
                }

                hyperlink.getTargetHolder().setSlide((ISlide) targetSlide);
            }
        }

    }

    private void loadSlides() {
        List<PersistEntry> persistEntries = documentContext.getDocumentContainer().getMasterList().getPersistContainer().getEntries();
        List<SlideHolder> allHolders = new List<SlideHolder>();
        for (PersistEntry persistEntry : persistEntries) {
            allHolders.addItem(new SlideHolder(persistEntry, documentContext));
        }

        mergeSlideGroups(allHolders);
        List<SlideHolder> masterHolders = new List<SlideHolder>();
        List<SlideHolder> layoutHolders = new List<SlideHolder>();

        for (SlideHolder holder : allHolders) {
            holder.prepare();
            switch (holder.getSlideKind()) {
                case 0:
                case 1:
                   masterHolders.addItem(holder);
                   break;
                case 3:
                   layoutHolders.addItem(holder);
            }
        }

        documentContext.setMainMaster(masterHolders.get_Item(0));
        for (SlideHolder holder : masterHolders) {
            MasterSlideWriter.load(holder);
        }

        for (SlideHolder holder : layoutHolders) {
            LayoutSlideSynchronizer.loadLayout(holder);
        }

        LayoutSlideSynchronizer.synchronize(documentContext);
        if (presentation.getMasters().size() > 0) {
            presentation.setOverrideTheme(((MasterThemeManager) masterHolders.get_Item(0).getBaseSlide().getThemeManager()).getOverrideTheme());
        }

    }

    private void loadSlideComments() {
        if (documentContext.getDocumentContainer().getDocumentInfo() != null) {
            PlaceholderContainer placeholderContainer = documentContext.getDocumentContainer().getDocumentInfo().getPlaceholderContainer();
            if (placeholderContainer != null) {
                TagsContainer tags = placeholderContainer.getTagsContainer();
                if (tags != null) {
                    TagList listOfTags = tags.getTagList();
                    if (listOfTags != null) {
                        for (TagEntry entry : listOfTags.getEntries()) {
                            new ProgTagLoader((ProgTagAtom) entry.getRecord(), 1, -1, documentContext);
                        }
                    }
                }
            }
        }

    }

    private void loadNotesSlides() {
        if (documentContext.getDocumentContainer().getSlideList() == null) {
            return;
        }
        boolean firstSlide = true;
        List<PersistEntry> lst = documentContext.getDocumentContainer().getSlideList().getPersistContainer().getEntries();
        for (PersistEntry entry : lst) {
            SlideHolder holder = new SlideHolder(entry, documentContext);
            if (firstSlide) {
                firstSlide = false;
                holder.setFirst(true);
            }
            SlideDataCopier.copySlide(holder);
        }

        presentation.getInternalData().getExtensions();
    }

    public static CompoundFile openCompoundFile(ByteSource documentStream) {
        try {
            return new CompoundFile(documentStream);
        } catch (CompoundFileFormatException ex) {
            throw new PptUnsupportedFormatException(ex.getMessage(), ex);
        } catch (RuntimeException ex) {
            throw new PptReadException("Can't read MSCDFileSystem.", ex);
        }
    }

    private void loadPresentation() {
        if (presentation == null) {
            throw new ArgumentNullException();
        }

        if (documentContext.getDocumentContainer() == null && presentation.getProtectionManager().isOnlyDocumentPropertiesLoaded()) {
            throw new com.aspose.slides.exceptions.Exception(Strings.concat(
                    "Presentation.IsOnlyDocumentPropertiesLoaded is true ",
                    "that mean only document properties of this presentation are loaded. ",
                    "Check Presentation.LoadOptions.OnlyLoadDocumentProperties property value."));
        }

        loadSlideSize();
        loadViewProperties();
        loadDocumentContainers();
        loadSlideComments();
        loadFonts();
        loadDefaultTextStyles();
        loadExternalData();

        if (documentContext.getDocumentContainer().getDocumentInfo() != null) {
            if (documentContext.getDocumentContainer().getDocumentInfo().getPlaceholderContainer() != null) {
                PlaceholderContainer placeholder = documentContext.getDocumentContainer().getDocumentInfo().getPlaceholderContainer();
                CustomDataLoader.writeTags(presentation.getCustomData(), placeholder);
                documentContext.isLoaded = placeholder.getRecordData() != null;
                loadCommentAuthors(placeholder);
            }

        }
    }

    public static boolean hasEncryptionInfo(CompoundFile mscdFileSystem) {
        if (mscdFileSystem == null) {
            throw new ArgumentNullException("fileSystem");
        }
        try {
            return mscdFileSystem.getRootStorage().containsEntry("EncryptionInfo");
        } catch (RuntimeException ex) {
            throw new PptReadException(ex.getMessage(), ex);
        }
    }

    private void loadSlideSize() {
        DocumentAtom volatileAtom = documentContext.getDocumentContainer().getDocumentAtom();
        GeometryHelper.readSlideSize(volatileAtom, (SlideSize) this.presentation.getSlideSize());
        GeometryHelper.readNotesSize(volatileAtom, loadDocumentSettings(volatileAtom));
    }
}
