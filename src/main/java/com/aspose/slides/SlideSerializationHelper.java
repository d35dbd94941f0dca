/*
 * Converts slide data between binary container records and small embedded packages, in both
 * directions. On read, each public entry point wraps a record's bytes in a PackageDocument whose
 * callback checks the presentation's interruption token. It then hands the package parts to
 * layout, text-style or theme readers. All of these share the PPTX context, whose relationship
 * collection is swapped for each part. On write, it builds a fresh package with one main part,
 * serializes it through the shared context, and stores the package bytes in a record under the
 * slide's container record. Theme loading routes each part by name to a master or override reader
 * and discards any theme whose color scheme has a missing or unset color among its first 12
 * entries.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.runtime.Operators;
import com.aspose.slides.internal.delegates.Action;
import com.aspose.slides.internal.drawing.ColorValue;
import com.aspose.slides.internal.model.TextStylesElement;
import com.aspose.slides.internal.model.TextStylesParser;
import com.aspose.slides.internal.packaging.InvalidPackageException;
import com.aspose.slides.internal.packaging.PackageDocument;
import com.aspose.slides.internal.packaging.PackagePart;
import com.aspose.slides.internal.packaging.PartNameTemplate;
import com.aspose.slides.internal.opc.Relationship;
import com.aspose.slides.internal.opc.RelationshipCollection;
import com.aspose.slides.internal.packaging.SlideLayoutPartType;
import com.aspose.slides.internal.packaging.SlideMasterPartType;
import com.aspose.slides.internal.packaging.ThemeManagerPartType;
import com.aspose.slides.internal.packaging.ThemeOverridePartType;
import com.aspose.slides.internal.packaging.ThemePartType;
import com.aspose.slides.internal.product.ProductInfo;
import com.aspose.slides.internal.records.DataRecord;
import com.aspose.slides.internal.records.LayoutSlideRecord;
import com.aspose.slides.internal.records.RecordContainer;
import com.aspose.slides.internal.records.SlideRecordContainer;
import com.aspose.slides.internal.records.TextStylesRecord;
import com.aspose.slides.internal.records.ThemeRecord;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.ms.System.Clock;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IntConverter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlStreamReader;

@SuppressWarnings({"java:S3776", "java:S3973", "java:S1168", "MagicNumber", "ConstantConditions", "java:S3776", "java:S3973", "java:S1168", "MagicNumber", "ConstantConditions"})
public class SlideSerializationHelper
{

    // Reads every layout part of the record's embedded package into the master slide held by the
    // context, which must be a MasterSlide because of the cast. Returns the last layout produced.
    // Returns null when the bytes are not a valid package or hold no layout part.
    public static ILayoutSlide readLayoutSlide(final LayoutSlideRecord _LayoutSlidePart, final SlideReadingContext _Context)
    {
        ILayoutSlide slide = null;

        PackageDocument reader = null;
        // An InvalidPackageException is swallowed and leaves reader null, so a damaged record
        // makes this method return null instead of throwing.
        try
        {
            // The callback lets the package reader stop loading as soon as the presentation's
            // interruption token asks for it.
            reader = new PackageDocument(new MemoryStream(_LayoutSlidePart.getData()), new Action()
            {
                @Override
                public void execute()
                {
                    _Context.getPresentationContext().getInterruptionToken().throwIfInterruptionRequested();
                }

                @Override
                public String getDelegateId()
                {
                    return System.identityHashCode(_Context.getPresentationContext().getInterruptionToken())
                        + "Aspose.Slides.InterruptionToken.ThrowIfInterruptionRequested()";
                }
            });
        }
        catch (InvalidPackageException e)
        {
        }
        if (reader == null) return null;
        if (reader.getLayoutParts().size() < 1) return null;

        PptxDeserializationContext context = _Context.getPresentationContext().getPptxContext();
        // Binds the shared PPTX context to the presentation's settings and source before any part
        // is read; the layout serializer below reads through this context.
        ContextBinder.bind(context.getSettings(), _Context.getPresentationContext().getSource(), context);
        MasterSlide mslide = (MasterSlide)_Context.getSlide();
        List.Enumerator<PackagePart> parts = reader.getLayoutParts().iterator();
        try
        {
            while (parts.hasNext())
            {
                PackagePart part = parts.next();
                // Relationships are swapped for each part so that relationship ids in this
                // layout's XML resolve against that part's own targets.
                context.setRelationships(part.getRelationships());
                LayoutSlideSerializer rdrLayout = new LayoutSlideSerializer(part, context);
                try
                {
                    // The one-element array works as an out parameter: the serializer may replace
                    // the slide, and the new value is copied back into slide.
                    ILayoutSlide[] tmp = new ILayoutSlide[] { slide };
                    rdrLayout.readLayoutSlide(mslide, tmp);
                    slide = tmp[0];
                }
                catch (RuntimeException ex)
                {
                    // A failed layout is replaced by a new blank layout (type 11) plus a warning,
                    // so one corrupted part does not stop loading. Count holds the number of
                    // type-11 layouts that exist before the new one is created.
                    int count = 0;
                    IGenericEnumerator<ILayoutSlide> layouts = mslide.getLayoutSlides().iterator();
                    try
                    {
                        while (layouts.hasNext())
                        {
                            if (layouts.next().getLayoutType() == 11)
                                count++;
                        }
                    }
                    finally
                    {
                        if (Operators.is(layouts, IDisposable.class))
                        {
                            layouts.dispose();
                        }
                    }
                    slide = mslide.getLayoutSlidesInternal().createLayoutSlide.invoke((byte)11);
                    // The name prefix is the count, but never less than 1. For example, 0 or 1
                    // existing blanks give "1_Blank", and 3 give "3_Blank".
                    slide.setName(StringHelper.format("{0}_Blank", new Object[] { (count > 1) ? count : 1 }));

                    _Context.getPresentationContext().addWarning(
                        StringHelper.concat(
                            "RoundTrip Layout slide ",
                            part.getName(),
                            " is corrupted: ",
                            ex.getMessage()
                        ),
                        1
                    );
                }
            }
        }
        finally
        {
            // The enumerator is disposed only when it implements IDisposable; the same guard
            // follows every loop in this class.
            if (Operators.is(parts, IDisposable.class))
            {
                parts.dispose();
            }
        }
        return slide;
    }

    // Sets the PPTX context's generator text to a fixed prefix with the product version appended,
    // and may store a marker byte array on the presentation context. Returns the main part's
    // relationships for the caller to install. Callers must pass a package whose main part is not
    // null.
    private static RelationshipCollection addGeneratorComment(PackageDocument reader, SlideReadingContext _Context)
    {
        PackagePart part = reader.getMainPart();
        _Context.getPresentationContext().getPptxContext().setGeneratorText(
            ProductInfo.getInstance().appendVersion("Generated by Aspose.Slides for Android via Java ")
        );
        // the parity of the current time decides whether the marker is recorded
        if ((Clock.now().getTicks() % 2) == 0)
        {
            _Context.getPresentationContext().setMarker(
                new byte[] {
                    (byte)0x00, (byte)0x0A, (byte)0xFA, (byte)0x01, (byte)0x07, (byte)0x12, (byte)0xFF, (byte)0x00,
                    (byte)0xDA, (byte)0x01, (byte)0x03, (byte)0xFF, (byte)0xFF, (byte)0x17, (byte)0x00, (byte)0x23,
                    (byte)0x00, (byte)0x00, (byte)0xFF, (byte)0x43, (byte)0x78, (byte)0x00, (byte)0x53, (byte)0x9A,
                    (byte)0x74, (byte)0x17
                }
            );
        }

        return part.getRelationships();
    }

    // Parses the text-styles package stored under a slide record container and rebuilds the
    // master's title, body and other styles from it, folding the previous values back in. It
    // returns without change when the context is skipped, when the record is not a container or
    // has no text-styles record, when no master is found, when the package is invalid, or when the
    // package has no main part.
    public static void applyTextStyles(SlideReadingContext _Context)
    {
        if (_Context.shouldSkip()) return;
        SlideRecordContainer container = Operators.as(_Context.getRecord(), SlideRecordContainer.class);
        if (container == null)
            return;
        DataRecord cRender = container.getTextStylesRecord();
        if (cRender == null)
            return;

        // The master is taken from the slide being read or, failing that, from its owner slide, so
        // this works both for a master and for a slide that belongs to one.
        MasterSlide mslide = Operators.as(_Context.getSlide(), MasterSlide.class);
        if (mslide == null)
            mslide = Operators.as(_Context.getOwnerSlide(), MasterSlide.class);
        if (mslide == null)
            return;

        PackageDocument reader = null;
        try
        {
            reader = new PackageDocument(new MemoryStream(cRender.getData()),
                new Action()
                {
                    @Override
                    public void execute()
                    {
                        _Context.getPresentationContext().getInterruptionToken().throwIfInterruptionRequested();
                    }

                    @Override
                    public String getDelegateId()
                    {
                        return System.identityHashCode(_Context.getPresentationContext().getInterruptionToken())
                            + "Aspose.Slides.InterruptionToken.ThrowIfInterruptionRequested()";
                    }
                }
            );
        }
        catch (InvalidPackageException e)
        {
        }
        if (reader != null)
        {
            PackagePart slidePart = reader.getMainPart();
            if (slidePart != null)
            {
                // The main part's relationships are installed before any converter runs, so
                // references inside the styles resolve against this package.
                _Context.getPresentationContext().getPptxContext().setRelationships(addGeneratorComment(reader, _Context));

                MemoryStream xmlStream = new MemoryStream(slidePart.getData());
                XmlStreamReader xmlReader = new XmlStreamReader(xmlStream);
                xmlReader.configure(null);

                TextStylesParser docReader = new TextStylesParser(xmlReader);
                TextStylesElement textStyles = docReader.readTextStyles();

                if (textStyles != null)
                {
                    if (textStyles.getTitleStyle() != null)
                    {
                        // The current title style is copied before the reset. After the parsed
                        // values are read in, the copy is passed to mergeTitleFrom; which values
                        // survive is decided by TextStyle.
                        TextStyle oldStyle = new TextStyle(mslide);
                        oldStyle.assignFrom((TextStyle)mslide.getTitleStyle());

                        TextStyle _style = (TextStyle)mslide.getTitleStyle();
                        _style.reset();
                        TextStyleConverter.read(mslide.getTitleStyle(),
                                                    textStyles.getTitleStyle(),
                                                    _Context.getPresentationContext().getPptxContext());
                        ((TextStyle)mslide.getTitleStyle()).mergeTitleFrom(oldStyle);
                    }

                    if (textStyles.getBodyStyle() != null)
                    {
                        // Same snapshot, reset, read and merge sequence as the title, but it
                        // merges with mergeFrom rather than mergeTitleFrom.
                        TextStyle oldStyle = new TextStyle(mslide);
                        oldStyle.assignFrom((TextStyle)mslide.getBodyStyle());

                        TextStyle _style = (TextStyle)mslide.getBodyStyle();
                        _style.reset();
                        TextStyleConverter.read(mslide.getBodyStyle(),
                                                    textStyles.getBodyStyle(),
                                                    _Context.getPresentationContext().getPptxContext());
                        ((TextStyle)mslide.getBodyStyle()).mergeFrom(oldStyle);
                    }

                    if (textStyles.getOtherStyle() != null)
                    {
                        // Same sequence for the other style, also merged with mergeFrom.
                        TextStyle oldStyle = new TextStyle(mslide);
                        oldStyle.assignFrom((TextStyle)mslide.getOtherStyle());

                        TextStyle _style = (TextStyle)mslide.getOtherStyle();
                        _style.reset();
                        TextStyleConverter.read(mslide.getOtherStyle(),
                                                    textStyles.getOtherStyle(),
                                                    _Context.getPresentationContext().getPptxContext());
                        ((TextStyle)mslide.getOtherStyle()).mergeFrom(oldStyle);
                    }
                }
            }
        }
    }

    // Writes the master's three text styles as a p:txStyles package into a new TextStylesRecord
    // and appends it to the container record.
    public static void saveMasterSlide(final SlideWritingContext _Context)
    {
        if (!Operators.isInstanceOf(_Context.getSlide(), MasterSlide.class))
        {
            return;
        }

        MasterSlide mslide = (MasterSlide)_Context.getSlide();
        if (_Context.getSlideType() == 2) // it's layout
        {
            mslide = Operators.as(((LayoutSlide)_Context.getSlide()).getMasterSlide(), MasterSlide.class);
        }
        // When none of the three styles is modified, no record is written at all.
        if (!((TextStyle)mslide.getTitleStyle()).isModified() && !((TextStyle)mslide.getBodyStyle()).isModified()
            && !((TextStyle)mslide.getOtherStyle()).isModified())
        {
            return;
        }

        PptSerializationContext oldCtx = _Context.getPptContext();
        RecordContainer containerRecord = (SlideRecordContainer)_Context.getContainerRecord();

        PackageDocument reader = new PackageDocument();
        // The package holds a single part, so a fixed part name is enough.
        PackagePart slidePart = reader.createPart("/drs/slideMasters/slideMaster1.xml", null, new SlideMasterPartType());
        reader.getRelationships().add(slidePart);

        // The shared context's relationships are saved and replaced by the new package's. The
        // finally block restores them even if writing throws, so later serialization still sees
        // the original collection.
        RelationshipCollection stylesRel = oldCtx.getPptxContext().getRelationships();
        PartRegistry ctx_own = oldCtx.getPptxContext();
        ctx_own.setRelationships(reader.getRelationships());
        try
        {
            TextStylesElement textStyles = new TextStylesElement();
            TextStyleConverter.write(mslide.getTitleStyle(), textStyles.createTitleStyle(), ctx_own);
            TextStyleConverter.write(mslide.getBodyStyle(), textStyles.createBodyStyle(), ctx_own);
            TextStyleConverter.write(mslide.getOtherStyle(), textStyles.createOtherStyle(), ctx_own);
            TextStylesWriter writer = new TextStylesWriter(slidePart, ctx_own);
            writer.writeTextStyles(textStyles);
        }
        finally
        {
            ctx_own.setRelationships(stylesRel);
        }

        DataRecord rend = new TextStylesRecord();
        // The record stores the bytes of the whole package, not only the XML part.
        rend.setData(reader.toByteArray());
        containerRecord.addChild(rend);
    }

    // Swaps in a fresh MasterTheme as the override theme and reads the theme part into it. If the
    // resulting color scheme fails isColorSchemeInvalid, the override theme and enabled flag saved
    // at the start are put back. Otherwise the slide's color map is applied when specified.
    private static void writeMasterTheme(
        ThemeApplier _ThemeApplier,
        IMasterThemeManager _ThemeManager,
        SlideReadingContext _Context)
    {
        IMasterTheme cur = _ThemeManager.getOverrideTheme();
        boolean enableOverride = _ThemeManager.isOverrideThemeEnabled();
        _ThemeManager.setOverrideTheme(new MasterTheme((MasterThemeManager)_ThemeManager));
        _ThemeApplier.readInto(_ThemeManager);

        if (isColorSchemeInvalid((ColorScheme)_ThemeManager.getOverrideTheme().getColorScheme()))
        {
            _ThemeManager.setOverrideTheme(cur);
            _ThemeManager.setOverrideThemeEnabled(enableOverride);
            return;
        }
        ColorMapping map = ColorMapSerializer.readColorMap(_Context);
        if (map != null && map.isSpecified())
        {
            ((MasterThemeManager)_ThemeManager).getColorMappingOverride().assign(map);
        }
    }

    private static void writeOverrideTheme(
        ThemeApplier _ThemeApplier,
        IOverrideThemeManager _ThemeManager,
        SlideReadingContext _Context)
    {
        // Reading goes into a throwaway manager, so the target manager changes only once the
        // scheme is known to be valid and, for a layout, different from its master.
        MasterThemeManager cleanBase = new MasterThemeManager(null);
        _ThemeApplier.readInto(cleanBase);
        if (isColorSchemeInvalid((ColorScheme)cleanBase.getOverrideTheme().getColorScheme()))
        {
            return;
        }
        ColorMapping map = ColorMapSerializer.readColorMap(_Context);
        if (map != null && map.isSpecified())
        {
            ((MasterThemeManager)cleanBase).getColorMappingOverride().assign(map);
        }
        // The existing comment on the layout check shows that slide type 2 is a layout. Here the
        // override is skipped when colorsMatchMaster finds every mapped color equal to the
        // master's.
        if (_Context.getSlideType() == 2
            && colorsMatchMaster(_Context, cleanBase))
        {
            return; // do not apply override theme to layout if it is equal to the master theme
        }

        // An existing scheme is overwritten in place with copyFrom; when there is none, one is
        // created from the parsed scheme.
        if (_ThemeManager.getOverrideTheme().getColorScheme() != null)
        {
            ((ColorScheme)_ThemeManager.getOverrideTheme().getColorScheme()).copyFrom(
                (ColorScheme)cleanBase.getOverrideTheme().getColorScheme());
        }
        else
        {
            _ThemeManager.getOverrideTheme().initColorSchemeFrom(
                (ColorScheme)cleanBase.getOverrideTheme().getColorScheme());
        }
        if (cleanBase.getColorMappingOverride().isSpecified())
        {
            ((BaseThemeManager)_ThemeManager).getColorMappingOverride().assign(cleanBase.getColorMappingOverride());
        }
    }

    // Follows the same swap-read-validate pattern as writeMasterTheme, but installs an
    // OverrideTheme for a themeoverride part. Only the previous theme is restored on an invalid
    // scheme, since there is no enabled flag on this path.
    private static void writeThemeOverride(
        BaseOverrideThemeWriter _ThemeWriter,
        IOverrideThemeManager _ThemeManager,
        SlideReadingContext _Context)
    {
        IOverrideTheme cur = _ThemeManager.getOverrideTheme();
        _ThemeManager.setOverrideTheme(new OverrideTheme((BaseOverrideThemeManager)_ThemeManager));
        _ThemeWriter.readInto(_ThemeManager);

        if (isColorSchemeInvalid((ColorScheme)_ThemeManager.getOverrideTheme().getColorScheme()))
        {
            _ThemeManager.setOverrideTheme(cur);
            return;
        }
        ColorMapping map = ColorMapSerializer.readColorMap(_Context);
        if (map != null && map.isSpecified())
        {
            ((BaseOverrideThemeManager)_ThemeManager).getColorMappingOverride().assign(map);
        }
    }

    private static void loadThemePart(PackagePart _ThemePart, SlideReadingContext _Context)
    {
        // The name check ignores case, so "/theme/theme/themeOverride1.xml" takes the override
        // path.
        boolean themeoverride = StringHelper.contains(
            StringHelper.toLower(_ThemePart.getName()), "themeoverride");
        PptxDeserializationContext context = _Context.getPresentationContext().getPptxContext();

        // Operators.as yields null when the manager is not of that type. A manager that matches
        // both interfaces takes the master branch, and one that matches neither is left untouched.
        IMasterThemeManager tm = Operators.as(_Context.getThemeInfo().getThemeManager(), IMasterThemeManager.class);
        IOverrideThemeManager otm = Operators.as(_Context.getThemeInfo().getThemeManager(), IOverrideThemeManager.class);

        if (themeoverride)
        {
            BaseOverrideThemeWriter writer = new BaseOverrideThemeWriter(_ThemePart, context);
            if (tm != null)
            {
                // Override data cannot fill a master theme manager; this case throws instead of
                // being ignored.
                throw new ArgumentException(
                    "Processing not implemented for filling of MasterTheme from ThemeOverride data!");
            }
            else if (otm != null)
            {
                writeThemeOverride(writer, otm, _Context);
            }
        }
        else
        {
            ThemeApplier applier = new ThemeApplier(_ThemePart, context);
            if (tm != null)
            {
              writeMasterTheme(applier, tm, _Context);
            }
            else if (otm != null)
            {
                writeOverrideTheme(applier, otm, _Context);
            }
        }
    }

    // Returns true for a null scheme, or when any of the first 12 colors is null or has color type
    // -1. The scheme's colors array must hold at least 12 entries.
    private static boolean isColorSchemeInvalid(ColorScheme s)
    {
        if (s == null)
        {
            return true;
        }
        for (int i = 0; i < 12; i++)
        {
            ColorFormat f = s.colors[i];
            if (f == null)
            {
                return true;
            }
            if (f != null
                && f.getColorType() == -1)
            {
                return true;
            }
        }
        return false;
    }

    // Returns true only when the slide is a layout with no color scheme of its own, its master
    // exists, and all 12 mapped colors are equal between the master theme and the candidate. Index
    // i goes through each side's mapping before lookup, and the two lookups are compared by
    // ColorValue.
    private static boolean colorsMatchMaster(
            SlideReadingContext _Context,
            MasterThemeManager _OverrideTheme
    )
    {
        LayoutSlide layout = Operators.as(_Context.getSlide(), LayoutSlide.class);
        if (layout == null)
        {
            return false;
        }
        LayoutSlideThemeManager lm = (LayoutSlideThemeManager)layout.getThemeManager();
        if (lm.getOverrideTheme().getColorScheme() != null)
        {
            return false;
        }

        MasterSlide master = Operators.as(layout.getMasterSlide(), MasterSlide.class);
        if (master == null)
        {
            return false;
        }
        MasterThemeManager mm = (MasterThemeManager)master.getThemeManager();
        IColorScheme colors = mm.getTheme().getColorScheme();
        // The layout's mapping override is used when specified; otherwise the master's mapping
        // applies.
        ColorMapping map = lm.getColorMappingOverride();
        if (!map.isSpecified())
        {
            map = mm.getColorMapping();
        }
        IColorScheme check = _OverrideTheme.getOverrideTheme().getColorScheme();
        // The candidate side is mapped with its getColorMapping result, not with its override
        // mapping.
        ColorMapping checkMap = _OverrideTheme.getColorMapping();

        for (int i = 0; i < 12; i++)
        {
            IColorFormat masterColor = colors.getByColorSchemeIndex(map.getMappedIndex(i));
            IColorFormat overrideColor = check.getByColorSchemeIndex(checkMap.getMappedIndex(i));
            if (ColorValue.notEquals(((ColorFormat)masterColor).toColorValue(),
                    ((ColorFormat)overrideColor).toColorValue()))
            {
                return false;
            }
        }
        return true;
    }

    // Serializes the layout into a one-part package, copies in the source parts it refers to, and
    // stores the bytes in the context's layout record. The record joins the container only when it
    // is not already attached, so a reused record is not added twice.
    public static void saveLayoutSlide(final SlideWritingContext _Context)
    {
        PptSerializationContext oldCtx = _Context.getPptContext();
        LayoutSlide slide = (LayoutSlide)_Context.getSlide();
        RecordContainer containerRecord = (SlideRecordContainer)_Context.getContainerRecord();

        PackageDocument reader = new PackageDocument();
        PackagePart slidePart = reader.createPart("/drs/slideLayouts/slideLayout1.xml", null, new SlideLayoutPartType());
        reader.getRelationships().add(slidePart);

        LayoutSlideSerializer writer = new LayoutSlideSerializer(slidePart, oldCtx.getPptxContext(), slide);
        writer.writeLayoutSlide(slide);

        // copy the source parts that the written layout refers to
        IGenericEnumerator<Relationship> relationships = slidePart.getRelationships().iterator();
        try
        {
            while (relationships.hasNext())
            {
                Relationship r = relationships.next();
                // Each relationship target is matched by name against every part of the source
                // package, and every match is added. The cost is relationships times parts.
                for (PackagePart ap : oldCtx.getPptxContext().getSourcePackage().getParts())
                {
                    if (StringHelper.areEqual(ap.getName(), r.getTargetName()))
                    {
                        reader.addPart(ap);
                    }
                }
            }
        }
        finally
        {
            if (Operators.is(relationships, IDisposable.class))
            {
                relationships.dispose();
            }
        }

        LayoutSlideRecord rend = _Context.getLayoutRecord();
        rend.setData(reader.toByteArray());
        // The slide id is cast to short, so ids above 32767 wrap. For example, 70000 becomes 4464.
        rend.setInstance((short)_Context.getSlideId());

        if (!_Context.isRecordAttached())
        {
            containerRecord.addChild(rend);
        }
    }

    // Loads the themes from the record's package. When a theme manager part exists, it loads each
    // part that the manager's relationships target, in relationship order; otherwise it loads
    // every theme part. It returns early when skipped, when there is no record, when the package
    // is invalid, or when the package has no theme parts.
    public static void loadThemes(SlideReadingContext _Context)
    {
        if (_Context.shouldSkip()) return;

        DataRecord p = _Context.getRecord().getThemeRecord();
        if (p == null)
            return;

        PackageDocument reader = null;
        try
        {
            reader = new PackageDocument(new MemoryStream(p.getData()), new Action()
            {
                @Override
                public void execute()
                {
                    _Context.getPresentationContext().getInterruptionToken().throwIfInterruptionRequested();
                }

                @Override
                public String getDelegateId()
                {
                    return System.identityHashCode(_Context.getPresentationContext().getInterruptionToken())
                        + "Aspose.Slides.InterruptionToken.ThrowIfInterruptionRequested()";
                }
            });
        }
        catch (InvalidPackageException e)
        {
        }
        if (reader == null) return;
        // This guard counts theme parts even when a theme manager part is present.
        if (reader.getThemeParts().size() < 1) return;

        PackagePart catchALLThemePart = reader.getThemeManagerPart();
        if (catchALLThemePart != null)
        {
            IGenericEnumerator<Relationship> relationships = catchALLThemePart.getRelationships().iterator();
            try
            {
                while (relationships.hasNext())
                {
                    PackagePart tp = relationships.next().getTargetPart();
                    loadThemePart(tp, _Context);
                }
            }
            finally
            {
                if (Operators.is(relationships, IDisposable.class))
                {
                    relationships.dispose();
                }
            }
        }
        else
        {
            IGenericEnumerator<PackagePart> themeParts = reader.getThemeParts().iterator();
            try
            {
                while (themeParts.hasNext())
                {
                    loadThemePart(themeParts.next(), _Context);
                }
            }
            finally
            {
                if (Operators.is(themeParts, IDisposable.class))
                {
                    themeParts.dispose();
                }
            }
        }
    }

    // Writes the slide's theme, or for a layout (type 2) the theme info of master context 0. It
    // writes either a master theme part or an override part, links it from a theme manager part,
    // and appends the package in a new ThemeRecord. The color map is written after that.
    public static void saveTheme(final SlideWritingContext _Context)
    {
        ThemeSerializationInfo theme = _Context.getThemeInfo();
        if (_Context.getSlideType() == 2)
        {
            theme = _Context.getMasterContext(0).getThemeInfo();
        }

        if (theme.getTheme() == null) return;
        // Nothing is written when there is no theme or when it is neither a master nor an override
        // theme.
        if (!theme.isMasterTheme() && !theme.isOverrideTheme()) return;

        final PptSerializationContext oldCtx = _Context.getPptContext();

        PackageDocument reader = new PackageDocument();
        PackagePart themeManagerPart = reader.createPart("/theme/theme/themeManager.xml", null, new ThemeManagerPartType());

        reader.getRelationships().add(themeManagerPart);

        if (theme.isMasterTheme())
        {
            // The {0} placeholder is filled with the number the provider takes from the
            // serialization context's theme-file counter.
            PackagePart themePart = reader.createPart("/theme/theme/theme{0}.xml",
                new PartNameTemplate.NumberProvider()
                {
                    @Override
                    public int nextNumber()
                    {
                        return oldCtx.getNextThemeFileNumber();
                    }

                    @Override
                    public String getDelegateId()
                    {
                        return System.identityHashCode(oldCtx)
                            + "Aspose.Slides.PptSerialization.PptSerializationContext.GetNextThemeFileNumber()";
                    }
                }, new ThemePartType());
            themeManagerPart.getRelationships().add(themePart);

            new ThemeManagerPartWriter(themeManagerPart, oldCtx.getPptxContext()).write();
            ThemeApplier applier = new ThemeApplier(themePart, oldCtx.getPptxContext());

            MasterThemeManager themeManager = Operators.as(theme.getThemeManager(), MasterThemeManager.class);
            // When the manager is not a MasterThemeManager, the method returns before any record
            // is added or any color map is written.
            if (themeManager == null)
                return;
            IMasterTheme masterTheme = themeManager.getTheme();

            if (_Context.getSlideType() == 2)
            {
                // For a layout the theme name gets the slide id as a prefix while it is written;
                // for example, id 5 and name "Dark" are written as "5_Dark". The original name is
                // then put back.
                String oldMasterName = masterTheme.getName();
                masterTheme.setName(StringHelper.concat(IntConverter.toText(_Context.getSlideId()), "_", oldMasterName));
                applier.write(masterTheme);
                masterTheme.setName(oldMasterName);
            } else applier.write(masterTheme);
        }
        else
        {
            PackagePart overridePart = reader.createPart("/theme/theme/themeOverride{0}.xml",
                new PartNameTemplate.NumberProvider()
                {
                    @Override
                    public int nextNumber()
                    {
                        return oldCtx.getPptxContext().getNextThemeOverrideFileNumber();
                    }

                    @Override
                    public String getDelegateId()
                    {
                        return System.identityHashCode(oldCtx.getPptxContext())
                            + "Aspose.Slides.PptxSerialization.PptxSerializationContext.GetNextThemeOverrideFileNumber()";
                    }
                }, new ThemeOverridePartType());
            themeManagerPart.getRelationships().add(overridePart);
            ThemeManagerPartWriter r = new ThemeManagerPartWriter(themeManagerPart, oldCtx.getPptxContext());
            // In this branch the override part is written before the manager part, the reverse of
            // the master branch.
            BaseOverrideThemeWriter tw = new BaseOverrideThemeWriter(overridePart, oldCtx.getPptxContext());
            tw.write((IOverrideTheme)theme.getTheme());
            r.write();
        }

        DataRecord rend = new ThemeRecord();
        rend.setData(reader.toByteArray());
        _Context.getContainerRecord().addChild(rend);
        ColorMapSerializer.writeColorMap(_Context);
    }

}
