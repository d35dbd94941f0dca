/*
 * Maps content type text to one shared type object per known part kind. A static table is filled
 * once, at class initialization, with an instance of each listed type keyed by its lowercased
 * content type. parse trims and lowercases its input the same way and looks it up. A known type
 * therefore always comes back as that same registered instance, while unknown text gets a new
 * FixedContentPart on each call.
 */
package com.aspose.slides.internal.opc;

import com.aspose.slides.Collections.Generic.Dictionary;

/**
 * Turns a content type read from "[Content_Types].xml" into the content type object of that
 * kind of part. Content types are matched ignoring case; one not known here becomes a
 * FixedContentPart that keeps the text.
 */
public final class MediaTypeFactory {
    /**
     * Keys are lowercased with the root locale, so lookups do not depend on the default locale; in
     * a Turkish locale, for instance, a plain toLowerCase would turn "I" into a dotless i.
     */
    private static final Dictionary<String, MediaTypeBase> known = new Dictionary<String, MediaTypeBase>();

    static {
        // Constructing each type also initializes its class, so the first use of this factory
        // loads the schema sets of every registered type that declares one.
        register(new PresentationPart());
        register(new MacroEnabledPresentationPart());
        register(new SlideShowMainPart());
        register(new MacroEnabledSlideShowMainPart());
        register(new TemplateMainPart());
        register(new MacroEnabledTemplateMainPart());
        register(new SlidePart());
        register(new SlideLayoutPart());
        register(new SlideMasterPart());
        register(new NotesSlidePart());
        register(new NotesMasterPart());
        register(new HandoutMasterPart());
        register(new ThemePart());
        register(new TableStylesPart());
        register(new PresPropsPart());
        register(new TagsPart());
        register(new CommentListPart());
        register(new TimingInfoPart());
        register(new DiagramColorsContentType());
        register(new DiagramDataContentType());
        register(new DiagramLayoutContentType());
        register(new DiagramQuickStyleContentType());
        register(new DiagramDrawingContentType());
        register(new ChartExContentType());
        register(new ChartStyleContentType());
        register(new DrawingPart());
        register(new DrsShapePart());
        register(new ConnectorPart());
        register(new PictureXmlPart());
        register(new GraphicFrameDocContentType());
        register(new DownRevContentType());
        register(new LegacyDiagramTextPart());
        register(new InkPart());
        register(new CustomXmlPart());
        register(new CustomXmlPropertiesPart());
        register(new DigitalSignaturePart());
        register(new ActiveXContentType());
        register(new ActiveXBinaryContentType());
        register(new FontContentType());
        register(new OleObjectRelationship());
        register(new BinaryPart());
        register(new PngImageType());
        register(new JpegImageType());
        register(new GifImageType());
        register(new BmpImageType());
        register(new TiffImageType());
        register(new EmfImageType());
        register(new WmfImagePart());
        register(new PictImageType());
        register(new SvgImageType());
        register(new HdPhotoImagePart());
        register(new WorksheetContentType());
        register(new ChartSheetPart());
        register(new DialogSheetPart());
        register(new SharedStringsPart());
        register(new StylesPart());
        register(new CalcChainPart());
        register(new ConnectionsPart());
        register(new QueryTablePart());
        register(new TablePart());
        register(new TableSingleCellsPart());
        register(new SheetMetadataPart());
        register(new RevisionHeadersPart());
        register(new RevisionLogPart());
        register(new UserNamesPart());
        register(new RelationshipsPart());
        register(new CorePropertiesPart());
    }

    private MediaTypeFactory() {
    }

    /**
     * set_Item overwrites an existing key, so if two registered types shared a content type, the
     * one registered later would be the one found.
     */
    private static void register(MediaTypeBase type) {
        known.set_Item(type.getContentType().toLowerCase(java.util.Locale.ROOT), type);
    }

    /**
     * Example: " Application/vnd.openxmlformats-officedocument.theme+XML " trims and lowercases to
     * ThemePart's key and returns the registered ThemePart. A null argument throws
     * NullPointerException at trim.
     */
    public static MediaTypeBase parse(String contentType) {
        MediaTypeBase[] type = new MediaTypeBase[]{null};
        if (known.tryGetValue(contentType.trim().toLowerCase(java.util.Locale.ROOT), type)) {
            return type[0];
        }
        // Keeps the untrimmed original text, not the normalized key.
        return new FixedContentPart(contentType, null);
    }
}
