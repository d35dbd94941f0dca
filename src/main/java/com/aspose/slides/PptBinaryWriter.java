/*
 * Builds a presentation's binary records in memory and then writes them out as a compound file
 * through save. save first stores the options and an encoded application-name value on the shared
 * context, then writeDocument runs a fixed sequence of steps. Each step reads the Presentation
 * through context.do__4() and adds or adjusts records reachable from context.if__3(). Later steps
 * depend on earlier ones: slide contexts must exist before the record passes run, and the
 * encryption record is inserted relative to entries appended by writeDefaultSettings. Two
 * property-set streams are built for the document properties, one from the static
 * defaultPropertySet and one from per-document statistics, and both are handed to k6.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericDictionary;
import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.ms.System.IDisposable;

public class PptBinaryWriter
{
    /**
     * Built once when the class loads, so the entries filled from super_.else__2().super__2() keep
     * the value read at that moment for every later save. buildSummaryInformationStream serializes
     * this set, and both writeEncryptionInfo and buildSummaryInformationStream read its entry 18.
     */
    static final com.aspose.slides.internal.mf.continue_ defaultPropertySet = createDefaultPropertySet();
    private boolean writing;
    /**
     * Shared state for one save: every step reads the Presentation through do__4() and adds
     * records under if__3(), so this single object carries all results from writeDocument into
     * save.
     */
    private final agb context;

    /**
     * Only builds the context; nothing is read from the presentation or written until save is
     * called.
     */
    public PptBinaryWriter(Presentation presentation, int[] indexes, InterruptionToken token)
    {
        writing = false;
        context = new agb(new com.aspose.slides.internal.mc.e5(), presentation, indexes, token);
    }

    /**
     * Fills the document-level b3 from values held on context, then removes per-slide b3 entries
     * that add nothing beyond it.
     */
    private void pruneSlideEntries()
    {
        com.aspose.slides.internal.mc.b3 slideInfo = context.if__3().new__3().byte__3().class__2();
        com.aspose.slides.internal.mc.b2 props = slideInfo.if__8();
        // The text from package__2 is copied only when try__3 reports true after int__3 has been
        // set, so that flag gates the text.
        props.int__3(context.finally__2());
        if (props.try__3())
            slideInfo.for__7(context.package__2());
        props.do__10(context.boolean__2());
        // The inner text from extends__2 is written only when both for__7 and byte__3 hold, each
        // checked after the matching setter has run.
        if (props.for__7())
        {
            props.new__2(context.default__2());
            if (props.byte__3())
                slideInfo.do__13(context.extends__2());
        }

        props.if__7(context.private__2());
        List.Enumerator<agi> enumerator = context.volatile__2().iterator();
        try
        {
            while (enumerator.hasNext())
            {
                agi slideContext = enumerator.next();
                com.aspose.slides.internal.mc.ci colorMap = (com.aspose.slides.internal.mc.ci)slideContext.int__3();
                // Slide contexts whose throw__2().byte__3() is 2 are left untouched; every other
                // one is a candidate for removal.
                if (colorMap.throw__2().byte__3() != 2)
                {
                    com.aspose.slides.internal.mc.b3 slideProps = colorMap.class__2();
                    // An entry is removed when the slide's public__2 value compares equal to false
                    // through d_2.do__4, or when it equals the document-level slideInfo filled
                    // above, so a slide that only repeats the document values keeps no entry of
                    // its own.
                    if ((com.aspose.slides.ms.System.d_2.do__4(slideContext.public__2(), new com.aspose.slides.ms.System.d_2<>(Boolean.valueOf(false)))) || (slideProps.equals(slideInfo)))
                        colorMap.void__2().removeItem(slideProps);
                }
            }
        }
        finally
        {
            // The enumerator is disposed only when it implements IDisposable; the same guard
            // closes every enumerator loop in this class.
            if (com.aspose.slides.internal.mb.for_.do__19(enumerator, IDisposable.class))
                enumerator.dispose();
        }
    }

    /**
     * Runs the build steps in a fixed order; each step relies on records or contexts made by the
     * ones before it, so reordering can leave later steps reading empty lists or missing
     * containers.
     */
    private void writeDocument()
    {
        resetStreamState();
        writeDocumentRecords();
        // Creates the slide contexts that applyRecordPasses and pruneSlideEntries iterate.
        collectSlides();
        applyRecordPasses();
        writeVbaProject();
        writeCustomDataAndControls();
        pruneSlideEntries();
        writeNotesText();
        writeSlideHyperlinks();
        writeImageRecords();
        // May pass a fixed FontData to the same pu.do__6(context) object before
        // collectEmbeddedFonts builds the font table on the next line.
        writeDefaultSettings();
        collectEmbeddedFonts();
        writeDocumentProperties();
        applyTextStyles();
        // Runs last because it inserts its record two places from the end of the document list,
        // after writeDefaultSettings has appended its two records there.
        writeEncryptionRecords();
    }

    private void resetStreamState()
    {
        // Called before any record is written; the object pu.do__6 returns for this context is the
        // one applyThemeFonts and writeDefaultSettings later ask for font indexes.
        pu.do__6(context).char__2();
    }

    /**
     * Copies the notes master's header and footer settings into the document-level b3 from
     * const__2 and stores text from three of its placeholder shapes.
     */
    private void writeNotesText()
    {
        MasterNotesSlide masterNotesSlide = (MasterNotesSlide)context.do__4().getMasterNotesSlideManager().getMasterNotesSlide();
        if (masterNotesSlide != null)
        {
            com.aspose.slides.internal.mc.b3 slideInfo = context.if__3().new__3().byte__3().const__2();
            com.aspose.slides.internal.mc.b2 props = slideInfo.if__8();
            // Nothing is copied when the notes master has no break__2().case__2() object; props
            // then keep whatever values they already had.
            if (masterNotesSlide.break__2().case__2() != null)
            {
                props.do__10(masterNotesSlide.break__2().case__2().case__2());
                props.for__6(masterNotesSlide.break__2().case__2().try__3());
                props.int__3(masterNotesSlide.break__2().case__2().byte__3());
                props.if__7(masterNotesSlide.break__2().case__2().new__2());
                // Placeholder shapes are looked up by type bytes 4, 7 and 6 and cast to AutoShape;
                // each block below checks the result for null before reading its text.
                AutoShape shape = com.aspose.slides.internal.mb.for_.do__15(masterNotesSlide.do__10((byte)4), AutoShape.class);
                // Text is stored only when the frame has no paragraphs, the first paragraph has no
                // portions, or the first portion has no field; the || order makes each later
                // get_Item(0) run only when the earlier count is non-zero.
                if ((props.for__7()) && (shape != null) && ((shape.getTextFrame().getParagraphs().getCount() == 0) || (shape.getTextFrame().getParagraphs().get_Item(0).getPortions().getCount() == 0) || (shape.getTextFrame().getParagraphs().get_Item(0).getPortions().get_Item(0).getField() == null)))
                {
                    props.new__2(true);
                    slideInfo.do__13(shape.getTextFrame().getText());
                }
                AutoShape shape1 = com.aspose.slides.internal.mb.for_.do__15(masterNotesSlide.do__10((byte)7), AutoShape.class);
                if ((props.new__3()) && (shape1 != null))
                    slideInfo.if__9(shape1.getTextFrame().getText());
                AutoShape shape2 = com.aspose.slides.internal.mb.for_.do__15(masterNotesSlide.do__10((byte)6), AutoShape.class);
                if ((props.try__3()) && (shape2 != null))
                    slideInfo.for__7(shape2.getTextFrame().getText());
            }
        }
    }

    /**
     * Adds the record needed for password protection when the presentation is encrypted, otherwise
     * clears the slot that would point to it.
     */
    private void writeEncryptionRecords()
    {
        com.aspose.slides.internal.mc.e4 document = context.if__3().new__3();
        if (context.do__4().getProtectionManager().isEncrypted())
        {
            ((ProtectionManager)context.do__4().getProtectionManager()).do__4();
            // The native_ record is built from the password and kept on context, where save reads
            // it again through native__2() for e6.do__6.
            context.do__17(new com.aspose.slides.internal.mc.native_(context.do__4().getProtectionManager().getEncryptionPassword()));
            context.native__2().if__8().for__3.do__5().if__3(false);
            // The value is one more than document.try__3(), both treated as unsigned 32-bit; a
            // try__3 of 0xFFFFFFFF wraps to 0.
            context.native__2().do__4((document.try__3() & 0xFFFFFFFFL) + 1L & 0xFFFFFFFFL);
            document.break__2().new__3(context.native__2().case__2());
            int size = document.void__2().size();
            // Inserted two places before the end of the list, for example at index 3 when the list
            // holds 5 entries.
            document.void__2().insertItem(size - 2, context.native__2());
        }
        else
        {
            // Unencrypted output gets 0 in the same break__2().new__3 slot that the encrypted
            // branch fills from native_.
            context.if__3().new__3().break__2().new__3(0L);
        }
    }

    /**
     * Creates one agi per master, notes master, handout master and slide, in that order, with a v0
     * pass run between the masters and the slides.
     */
    private void collectSlides()
    {
        int i = 0;
        for (int i1 = 0; i1 < context.do__4().getMasters().size(); ++i1)
        {
            // Each agi is built only for what its constructor does with context; the reference
            // itself is discarded.
            new agi((MasterSlide)context.do__4().getMasters().get_Item(i1), context);
        }
        if (context.do__4().getMasterNotesSlideManager().getMasterNotesSlide() != null)
        {
            // The notes and handout masters also have int__3 called on their new agi right after
            // construction.
            new agi((MasterNotesSlide)context.do__4().getMasterNotesSlideManager().getMasterNotesSlide(), context).int__3();
        }
        IMasterHandoutSlide masterHandoutSlide = context.do__4().getMasterHandoutSlideManager().getMasterHandoutSlide();
        if (masterHandoutSlide != null)
        {
            new agi((MasterHandoutSlide)masterHandoutSlide, context).int__3();
        }
        // This v0.if__4 pass runs before any normal slide has an agi, so every context it can
        // visit was created by the loop and branches above.
        List.Enumerator<agi> enumerator = context.strictfp__2().iterator();
        try
        {
            while (enumerator.hasNext())
            {
                agi slideContext = enumerator.next();
                v0.if__4(slideContext);
            }
        }
        finally
        {
            if (com.aspose.slides.internal.mb.for_.do__19(enumerator, IDisposable.class))
                enumerator.dispose();
        }
        // i is declared at the top and is still 0 here; slides get their contexts last, in
        // slide-collection order.
        for (; i < context.do__4().getSlides().size(); ++i)
        {
            new agi((Slide)context.do__4().getSlides().get_Item(i), context);
        }
    }

    /**
     * Runs six passes one after another, each finishing its whole list before the next begins: y9
     * then v0 over strictfp__2, al4 over volatile__2, aa6 and r9 on single values, then aa0 over
     * interface__2.
     */
    private void applyRecordPasses()
    {
        List.Enumerator<agi> enumerator = context.strictfp__2().iterator();
        try
        {
            while (enumerator.hasNext())
            {
                agi slideContext = enumerator.next();
                y9.do__5(slideContext);
            }
        }
        finally
        {
            if (com.aspose.slides.internal.mb.for_.do__19(enumerator, IDisposable.class))
                enumerator.dispose();
        }
        List.Enumerator<agi> enumerator1 = context.strictfp__2().iterator();
        try
        {
            while (enumerator1.hasNext())
            {
                agi slideContext = enumerator1.next();
                v0.do__9(slideContext);
            }
        }
        finally
        {
            if (com.aspose.slides.internal.mb.for_.do__19(enumerator1, IDisposable.class))
                enumerator1.dispose();
        }
        List.Enumerator<agi> enumerator2 = context.volatile__2().iterator();
        try
        {
            while (enumerator2.hasNext())
            {
                agi slideContext = enumerator2.next();
                al4.do__5(slideContext);
            }
        }
        finally
        {
            if (com.aspose.slides.internal.mb.for_.do__19(enumerator2, IDisposable.class))
                enumerator2.dispose();
        }
        aa6.do__6(context.abstract__2());
        r9.do__6(context.continue__2());
        List.Enumerator<agi> enumerator3 = context.interface__2().iterator();
        try
        {
            while (enumerator3.hasNext())
            {
                agi slideContext = enumerator3.next();
                aa0.do__6(slideContext);
            }
        }
        finally
        {
            if (com.aspose.slides.internal.mb.for_.do__19(enumerator3, IDisposable.class))
                enumerator3.dispose();
        }
    }

    /**
     * Falls back to a package_ holding an empty string when options are not IPptOptions; otherwise
     * the value comes from PptOptions.do__4.
     */
    private com.aspose.slides.ms.System.package_ getSaveOptionsText(ISaveOptions options)
    {
        com.aspose.slides.ms.System.package_ stringBytes = new com.aspose.slides.ms.System.package_("");
        IPptOptions pptOptions = com.aspose.slides.internal.mb.for_.do__15(options, IPptOptions.class);
        if (pptOptions == null)
            return stringBytes;
        return ((PptOptions)pptOptions).do__4();
    }

    /**
     * Adds entries and data for embedded fonts that collectEmbeddedFonts did not already handle;
     * names in list are skipped so no font is written twice.
     */
    private void writeEmbeddedFonts(List<String> list, com.aspose.slides.internal.mc.bo fontTable)
    {
        pv fontsManager = context.do__4().long__2();
        // Nothing is added when fontsManager.new__2() is false.
        if (!fontsManager.new__2())
            return;
        IGenericEnumerator<KeyValuePair<String, me>> enumerator = fontsManager.do__9().iterator();
        try
        {
            while (enumerator.hasNext())
            {
                KeyValuePair<String, me> pair = enumerator.next();
                me value = pair.getValue();
                if (list.containsItem(value.getFontName()))
                    continue;
                // The entry is written before its data, in the same order collectEmbeddedFonts
                // uses.
                writeFontEntry(value.getFontName(), value.do__5(), (byte)value.new__2(), value.case__2(), fontTable);
                writeEmbeddedFont(pair.getValue(), fontTable);
            }
        }
        finally
        {
            if (com.aspose.slides.internal.mb.for_.do__19(enumerator, IDisposable.class))
                enumerator.dispose();
        }
    }

    /**
     * Writes each custom property with the writer call matching its runtime type, tested in the
     * order Boolean, Integer, super_, Float, Double; a value matching none of them is written as
     * its toString text.
     */
    static void writeCustomProperties(IDocumentProperties properties, k6 writer)
    {
        for (int i = 0; i < properties.getCountOfCustomProperties(); ++i)
        {
            String customPropertyName = properties.getCustomPropertyName(i);
            Object value = ((DocumentProperties)properties).if__4(customPropertyName);
            if (com.aspose.slides.internal.mb.for_.if__7(value, Boolean.class))
                writer.do__15(customPropertyName, com.aspose.slides.internal.mb.for_.int__5(value, boolean.class).booleanValue());
            else if (com.aspose.slides.internal.mb.for_.if__7(value, Integer.class))
                writer.do__12(customPropertyName, com.aspose.slides.internal.mb.for_.int__5(value, int.class).intValue());
            else if (com.aspose.slides.internal.mb.for_.if__7(value, com.aspose.slides.ms.System.super_.class))
                writer.do__13(customPropertyName, com.aspose.slides.internal.mb.for_.int__5(value, com.aspose.slides.ms.System.super_.class).super__2());
            else if (com.aspose.slides.internal.mb.for_.if__7(value, Float.class))
                writer.do__11(customPropertyName, com.aspose.slides.internal.mb.for_.int__5(value, float.class).floatValue());
            else if (com.aspose.slides.internal.mb.for_.if__7(value, Double.class))
                writer.do__10(customPropertyName, com.aspose.slides.internal.mb.for_.int__5(value, double.class).doubleValue());
            else
                writer.do__14(customPropertyName, value.toString());
        }
    }

    /**
     * The two byte[][] parameters carry results back to the caller; both slots are cleared first
     * so a slot stays null when the writer produced nothing for it.
     */
    static void writeSummaryProperties(IDocumentProperties properties, k6 writer, byte[][] primaryOut, byte[][] secondaryOut)
    {
        primaryOut[0] = null;
        secondaryOut[0] = null;
        writer.for__5(properties.getAuthor());
        writer.byte__4(properties.getPresentationFormat());
        writer.else__3(properties.getCategory());
        writer.new__3(properties.getComments());
        writer.char__3(properties.getCompany());
        DocumentProperties properties1 = (DocumentProperties)properties;
        writer.if__5(properties1.if__3().super__2());
        writer.int__4(properties.getKeywords());
        writer.do__8(properties1.int__3().super__2());
        writer.try__4(properties.getLastSavedBy());
        writer.for__4(properties1.for__3().super__2());
        writer.case__3(properties.getManager());
        writer.goto__3(properties.getNameOfApplication());
        writer.do__6(properties.getRevisionNumber());
        writer.if__6(properties.getSubject());
        writer.long__3(properties.getApplicationTemplate());
        writer.do__9(properties.getTitle());
        writer.do__7(properties1.do__4().long__2());
        writer.this__3(properties.getHyperlinkBase());
        // Custom properties are written only after all fixed summary fields.
        writeCustomProperties(properties, writer);
        // Bytes are taken from throw__2 and super__2 only when present; writeDocumentProperties
        // skips storing a null result.
        if (writer.throw__2() != null)
            primaryOut[0] = writer.throw__2().do__5();
        if (writer.super__2() != null)
            secondaryOut[0] = writer.super__2().do__5();
    }

    /**
     * Reads the default portion format through the presentation of the passed paragraph format,
     * not from the passed format itself.
     */
    private void writeDefaultLanguages(IParagraphFormat format, com.aspose.slides.internal.mc.hz languageSettings)
    {
        languageSettings.do__11(new com.aspose.slides.internal.mc.gv(false, true, false));
        IBasePortionFormat defaultPortionFormat = ((Presentation)((ParagraphFormat)format).getPresentation()).getDefaultTextStyle().getDefaultParagraphFormat().getDefaultPortionFormat();
        // When p.do__43 returns true for the language id, the fixed id 1049 is used instead of the
        // ap5 conversion; the alternative language id below falls back to 0 in the same way.
        languageSettings.do__12(!com.aspose.slides.ms.System.p.do__43(defaultPortionFormat.getLanguageId()) ? ap5.do__7(defaultPortionFormat.getLanguageId()).for__3() : new com.aspose.slides.ms.System.d_2<>(Integer.valueOf(1049)));
        languageSettings.if__4(!com.aspose.slides.ms.System.p.do__43(defaultPortionFormat.getAlternativeLanguageId()) ? ap5.do__7(defaultPortionFormat.getAlternativeLanguageId()).for__3() : new com.aspose.slides.ms.System.d_2<>(Integer.valueOf(0)));
    }

    /**
     * Writes one name/count pair: tag 30, the name's length plus one for the terminator, the
     * encoded name, a zero byte, then tag 3 and the count; for "Theme" the length written is 6.
     */
    private void writeHeadingEntry(com.aspose.slides.internal.ft.if_ stream, String name, int count)
    {
        stream.do__10(30L);
        stream.do__10((name.length() + 1) & 0xFFFFFFFFL);
        stream.do__13(com.aspose.slides.internal.gb.while_.void__2().int__6(name));
        stream.do__6((byte)0);
        stream.do__10(3L);
        stream.if__4(count);
    }

    /**
     * Fills the major Latin and East Asian font slots of the record's first hq entry, using slot 0
     * and 1 of fontCache.do__9, only when if__4 on the current slot value is false and the theme
     * supplies a font whose name p.do__43 rejects, so values already set are never overwritten.
     */
    private static void applyThemeFonts(com.aspose.slides.internal.mc.hp record, IMasterTheme theme, agb context)
    {
        ps fontCache = pu.do__6(context);
        if (!((com.aspose.slides.internal.mc.hq)record.int__3().get_Item(0)).if__3().char__2().if__4() && (theme.getFontScheme().getMajor().getLatinFont() != null) && !com.aspose.slides.ms.System.p.do__43(theme.getFontScheme().getMajor().getLatinFont().getFontName()))
        {
            ((com.aspose.slides.internal.mc.hq)record.int__3().get_Item(0)).if__3().if__7(new com.aspose.slides.ms.System.d_2<>(Integer.valueOf(fontCache.do__9(0, theme.getFontScheme().getMajor().getLatinFont()))));
        }

        if (!((com.aspose.slides.internal.mc.hq)record.int__3().get_Item(0)).if__3().else__2().if__4() && (theme.getFontScheme().getMajor().getEastAsianFont() != null) && !com.aspose.slides.ms.System.p.do__43(theme.getFontScheme().getMajor().getEastAsianFont().getFontName()))
        {
            ((com.aspose.slides.internal.mc.hq)record.int__3().get_Item(0)).if__3().for__7(new com.aspose.slides.ms.System.d_2<>(Integer.valueOf(fontCache.do__9(1, theme.getFontScheme().getMajor().getEastAsianFont()))));
        }

    }

    private void writePresentationProperties(com.aspose.slides.internal.mc.volatile_ properties, Presentation presentation)
    {
        af1.do__13((SlideSize)presentation.getSlideSize(), properties);
        af1.do__12((NotesSize)presentation.getNotesSize(), properties);
        properties.int__4(presentation.else__2().do__46());
        ahh viewProperties2 = presentation.char__2();
        properties.for__7(viewProperties2.char__2());
        // Only the low 16 bits of the first slide number survive; 70000 becomes 4464.
        properties.do__4(presentation.getFirstSlideNumber() & 0xFFFF);
        // Passes the inverse of viewProperties2.case__2().
        properties.if__9(!viewProperties2.case__2());
    }

    /**
     * Builds the string list that buildHeadingPairs counts: the try__3 names, then the master
     * theme name, then the byte__3 names; with 2 fonts and 3 titles it holds 6 strings, counted
     * there as 2, 1 and 3.
     */
    private byte[] buildTitleOfParts(ahc documentStats)
    {
        com.aspose.slides.internal.ft.void_ memory = new com.aspose.slides.internal.ft.void_();
        try
        {
            com.aspose.slides.internal.ft.if_ stream = new com.aspose.slides.internal.ft.if_(memory);
            stream.do__10(4126L);
            // Capacity is the two list sizes plus one for the theme name.
            List<String> list = new List<>(documentStats.try__3().size() + 1 + documentStats.byte__3().size());
            list.addRange(documentStats.try__3());
            list.addItem(context.do__4().getMasterTheme().getName());
            list.addRange(documentStats.byte__3());
            stream.if__4(list.size());
            List.Enumerator<String> enumerator = list.iterator();
            try
            {
                while (enumerator.hasNext())
                {
                    String s = enumerator.next();
                    // Each string is written as its length plus one, its encoded bytes and a zero
                    // byte; "Arial" gets length 6.
                    stream.do__10((s.length() + 1) & 0xFFFFFFFFL);
                    stream.do__13(com.aspose.slides.internal.gb.while_.void__2().int__6(s));
                    stream.do__6((byte)0);
                }
            }
            finally
            {
                if (com.aspose.slides.internal.mb.for_.do__19(enumerator, IDisposable.class))
                    enumerator.dispose();
            }
            // toArray runs before the finally block disposes the memory stream.
            return memory.toArray();
        }
        finally
        {
            memory.dispose();
        }
    }

    /**
     * Currently a single delegation to applyParagraphStyles.
     */
    private void applyTextStyles()
    {
        applyParagraphStyles();
    }

    /**
     * Skipped entirely when the presentation has no images.
     */
    private void writeImageRecords()
    {
        if (context.do__4().getImages().size() > 0)
        {
            // l is the running offset handed to each record's do__4 before that record's int__3
            // value is added.
            long l = 0L;
            List<com.aspose.slides.internal.mc.dd> list = new List<>();
            IGenericEnumerator<KeyValuePair<Integer, un>> enumerator = context.char__2().iterator();
            try
            {
                while (true)
                {
                    if (!enumerator.hasNext()) break;
                    com.aspose.slides.internal.mc.dd offsetRecord = enumerator.next().getValue().do__4(l);
                    // Kept as unsigned 32-bit: if the first record reports 100 and the second 50,
                    // they receive offsets 0 and 100 and the total becomes 150.
                    l = ((offsetRecord.int__3() & 0xFFFFFFFFL) + (l & 0xFFFFFFFFL) & 0xFFFFFFFFL);
                    list.addItem(offsetRecord);
                }
            }
            finally
            {
                if (com.aspose.slides.internal.mb.for_.do__19(enumerator, IDisposable.class))
                    enumerator.dispose();
            }
            // Each entry of else__2 gets a fresh char_ filled by its own do__7 and appended to the
            // container; an empty map adds nothing.
            if (context.else__2().size() > 0)
            {
                com.aspose.slides.internal.mc.import_ container = context.if__3().new__3().byte__3().catch__2().int__3().if__8().int__3();
                IGenericEnumerator<KeyValuePair<Integer, un>> enumerator1 = context.else__2().iterator();
                try
                {
                    while (enumerator1.hasNext())
                    {
                        KeyValuePair<Integer, un> pair = enumerator1.next();
                        com.aspose.slides.internal.mc.char_ charRecord = new com.aspose.slides.internal.mc.char_();
                        pair.getValue().do__7(charRecord);
                        container.void__2().addItem(charRecord);
                    }
                }
                finally
                {
                    if (com.aspose.slides.internal.mb.for_.do__19(enumerator1, IDisposable.class))
                        enumerator1.dispose();
                }
            }
            // The offset records are attached only when for__4().void__2() is non-empty, otherwise
            // they are built but dropped.
            if (context.if__3().for__4().void__2().size() > 0)
            {
                com.aspose.slides.internal.mc.cv listContainer = context.if__3().new__3().byte__3().goto__2().if__8().int__3();
                for (int i = 0; i < list.size(); ++i)
                    ((List)listContainer.void__2()).addItem(list.get_Item(i));
                // The count field is set to the container's entry count after the append, cast to
                // short, so it includes entries the container held before.
                listContainer.double__2().do__8(((short)listContainer.void__2().size()));
            }
        }
    }

    /**
     * Does nothing when the presentation has no VBA project.
     */
    private void writeVbaProject()
    {
        if (context.do__4().getVbaProject() != null)
        {
            com.aspose.slides.internal.mc.jd tags = context.if__3().new__3().byte__3().catch__2().goto__2();
            com.aspose.slides.internal.mc.bf storage = new com.aspose.slides.internal.mc.bf();
            // When the stored project still matches the current one, char__2().short__2() supplies
            // the data; otherwise it comes from do__17().do__8(), or null when do__17 is null.
            if (isVbaProjectPresent())
                storage.do__9(context.do__4().char__2().short__2());
            else
                storage.do__9(context.do__4().do__17() == null ? null : context.do__4().do__17().do__8());
            // The storage is registered on the document through do__12 and the result stored on
            // the tags record, which is then flagged true.
            tags.int__3().do__4(context.if__3().new__3().do__12(storage));
            tags.int__3().do__9(true);
        }
    }

    /**
     * Serializes a property-set stream whose single section is built here from document statistics
     * and returns a reader over the same memory.
     */
    private com.aspose.slides.internal.mf.strictfp_ buildDocumentSummaryStream()
    {
        com.aspose.slides.internal.ft.void_ memory = new com.aspose.slides.internal.ft.void_();
        com.aspose.slides.internal.ft.if_ stream = new com.aspose.slides.internal.ft.if_(memory);
        ahc documentStats = new ahc(context.do__4());
        // property set header: byte order, version, system identifier, class id, section count, section offset
        stream.do__9(65534);
        stream.do__9(0);
        stream.do__10(131334L);
        stream.do__13(com.aspose.slides.ms.System.package_.do__4.do__13());
        stream.do__10(1L);
        stream.do__13(new com.aspose.slides.ms.System.package_("").do__13());
        // The offset is the position after this 4-byte field itself, so the section begins
        // immediately after the header.
        stream.do__10(memory.getPosition() + 4L & 0xFFFFFFFFL);
        // A fresh set, not defaultPropertySet: ids 0 and 2 are removed and the ids below are set
        // for this document.
        com.aspose.slides.internal.mf.continue_ propertySet = new com.aspose.slides.internal.mf.continue_();
        propertySet.do__4().removeItemByKey(0L);
        propertySet.do__4().removeItemByKey(2L);
        propertySet.do__4().set_Item(1L, new com.aspose.slides.internal.mf.d_2((short)1251));
        propertySet.do__4().set_Item(3L, new com.aspose.slides.internal.mf.d_2("On-screen Show (4:3)", false));
        propertySet.do__4().set_Item(4L, new com.aspose.slides.internal.mf.d_2(context.if__3().new__3().do__8()));
        propertySet.do__4().set_Item(6L, new com.aspose.slides.internal.mf.d_2(documentStats.int__3()));
        propertySet.do__4().set_Item(7L, new com.aspose.slides.internal.mf.d_2(documentStats.if__3()));
        propertySet.do__4().set_Item(8L, new com.aspose.slides.internal.mf.d_2(documentStats.for__3()));
        propertySet.do__4().set_Item(9L, new com.aspose.slides.internal.mf.d_2(documentStats.do__7()));
        propertySet.do__4().set_Item(10L, new com.aspose.slides.internal.mf.d_2(documentStats.new__2()));
        propertySet.do__4().set_Item(11L, new com.aspose.slides.internal.mf.d_2(false));
        propertySet.do__4().set_Item(15L, new com.aspose.slides.internal.mf.d_2("Example Company", false));
        propertySet.do__4().set_Item(16L, new com.aspose.slides.internal.mf.d_2(false));
        propertySet.do__4().set_Item(19L, new com.aspose.slides.internal.mf.d_2(false));
        propertySet.do__4().set_Item(22L, new com.aspose.slides.internal.mf.d_2(false));
        propertySet.do__4().set_Item(23L, new com.aspose.slides.internal.mf.d_2(727464));
        // Ids 13 and 12 take the lists from buildTitleOfParts and buildHeadingPairs, both built
        // from the same ahc so their counts agree.
        propertySet.do__4().set_Item(13L, new com.aspose.slides.internal.mf.d_2(buildTitleOfParts(documentStats)));
        propertySet.do__4().set_Item(12L, new com.aspose.slides.internal.mf.d_2(buildHeadingPairs(documentStats)));
        // Id 24 is set only when isVbaProjectPresent holds and at least one of the two sources is
        // non-null; both at once throws InvalidOperationException, and neither leaves id 24 out.
        if (isVbaProjectPresent() && ((context.do__4().char__2().throw__2() != null) || (context.do__4().else__2().for__4() != null)))
        {
            if ((context.do__4().char__2().throw__2() != null) && (context.do__4().else__2().for__4() != null))
                throw new InvalidOperationException();
            if (context.do__4().char__2().throw__2() != null)
                propertySet.do__4().set_Item(24L, new com.aspose.slides.internal.mf.d_2(65, getSaveOptionsTextBytes()));
            else if (context.do__4().else__2().for__4() != null)
                propertySet.do__4().set_Item(24L, new com.aspose.slides.internal.mf.d_2(context.do__4().else__2().for__4()));
        }
        stream.do__13(propertySet.new__2());
        // Rewound so the reader starts at the header just written.
        memory.setPosition(0L);
        com.aspose.slides.internal.mf.strictfp_ reader = new com.aspose.slides.internal.mf.strictfp_(memory);
        // stream.if__3 is called only after the reader has been created over memory.
        stream.if__3();
        return reader;
    }

    /**
     * Runs ap5.do__15 on every hp record of every ch container, in list order; a container with an
     * empty goto__2 array contributes nothing.
     */
    private void applyParagraphStyles()
    {
        List.Enumerator<com.aspose.slides.internal.mc.ch> enumerator = context.if__3().new__3().case__2().iterator();
        try
        {
            while (enumerator.hasNext())
            {
                com.aspose.slides.internal.mc.ch slideContainer = enumerator.next();
                com.aspose.slides.internal.mc.hp[] records = slideContainer.goto__2();
                for (com.aspose.slides.internal.mc.hp record : records)
                {
                    ap5.do__15(record);
                }
            }
        }
        finally
        {
            if (com.aspose.slides.internal.mb.for_.do__19(enumerator, IDisposable.class))
                enumerator.dispose();
        }
    }

    private void writeDocumentProperties()
    {
        IDocumentProperties properties;
        IDocumentProperties documentProperties = properties = context.do__4().getDocumentProperties();
        DocumentProperties properties1 = (DocumentProperties)documentProperties;
        // The two int__4 calls pass super_.char__3().super__2() once before and once after the two
        // streams are built.
        properties1.int__4(com.aspose.slides.ms.System.super_.char__3().super__2());
        // Java evaluates arguments left to right, so the document summary stream is built first
        // and the summary information stream, which also calls context.do__20, second.
        k6 writer = new k6(buildDocumentSummaryStream(), buildSummaryInformationStream());
        properties1.int__4(com.aspose.slides.ms.System.super_.char__3().super__2());
        byte[][] primaryOut = new byte[][] { null };
        byte[][] secondaryOut = new byte[][] { null };
        writeSummaryProperties(properties, writer, primaryOut, secondaryOut);
        byte[] primaryBytes = primaryOut[0];
        byte[] secondaryBytes = secondaryOut[0];
        // Each byte array is stored on the document only when writeSummaryProperties produced it.
        if (primaryBytes != null)
            context.if__3().do__11(primaryBytes);
        if (secondaryBytes != null)
            context.if__3().if__4(secondaryBytes);
    }

    /**
     * Stores the options on context and hands the encoded text of defaultPropertySet entry 18 to
     * context.do__20; when super_.else__2().long__2() is even, a second do__20 call passes an
     * empty array.
     */
    private void writeEncryptionInfo(ISaveOptions options)
    {
        writing = true;
        context.do__13(options);
        String[] appNameOut = new String[] { null };
        ((com.aspose.slides.internal.mf.d_2)defaultPropertySet.do__4().get_Item(18L)).do__12(appNameOut, 1251);
        String appName = appNameOut[0];
        context.do__20(com.aspose.slides.internal.gb.while_.final__2().int__6(appName));
        if (com.aspose.slides.ms.System.super_.else__2().long__2() % 2L == 0L)
            context.do__20(new byte[] { });
    }

    private byte[] buildHeadingPairs(ahc documentStats)
    {
        com.aspose.slides.internal.ft.void_ memory = new com.aspose.slides.internal.ft.void_();
        try
        {
            com.aspose.slides.internal.ft.if_ stream = new com.aspose.slides.internal.ft.if_(memory);
            stream.do__10(4108L);
            // Six values follow: three writeHeadingEntry calls, each writing a name and a count.
            stream.do__10(6L);
            writeHeadingEntry(stream, "Fonts Used", documentStats.try__3().size());
            // The count is 1 to match the single theme name that buildTitleOfParts adds.
            writeHeadingEntry(stream, "Theme", 1);
            writeHeadingEntry(stream, "Slide Titles", documentStats.byte__3().size());
            return memory.toArray();
        }
        finally
        {
            memory.dispose();
        }
    }

    /**
     * Lays out the data length plus 8, the data length and 8, each encoded through char_.if__5,
     * then the data; 20 data bytes give 28, 20 and 8 followed by the 20 bytes.
     */
    private byte[] getSaveOptionsTextBytes()
    {
        com.aspose.slides.internal.ft.void_ memory = new com.aspose.slides.internal.ft.void_();
        try
        {
            com.aspose.slides.internal.ft.if_ stream = new com.aspose.slides.internal.ft.if_(memory);
            try
            {
                int i = context.do__4().char__2().throw__2().length + 8;
                int length = context.do__4().char__2().throw__2().length;
                stream.do__13(com.aspose.slides.ms.System.char_.if__5(i));
                stream.do__13(com.aspose.slides.ms.System.char_.if__5(length));
                stream.do__13(com.aspose.slides.ms.System.char_.if__5(8));
                stream.do__13(context.do__4().char__2().throw__2());
            }
            finally
            {
                // The writer is disposed in the inner finally, before toArray reads memory.
                stream.dispose();
            }
            return memory.toArray();
        }
        finally
        {
            memory.dispose();
        }
    }

    /**
     * Ensures a font exists, appends the ex and jb records to the document list, fills the jb
     * fields and stores a public_ record through int__4.
     */
    private void writeDefaultSettings()
    {
        com.aspose.slides.internal.mc.import_ container = context.if__3().new__3().byte__3().char__2().int__3();
        // When char__2().int__3() is null or has no entries, a fixed FontData is passed to the
        // pu.do__6(context) do__9 call, before collectEmbeddedFonts runs.
        if ((container == null) || (container.void__2().size() < 1))
            pu.do__6(context).do__9(0, new FontData("Arial"));
        com.aspose.slides.internal.mc.ex documentContainer = new com.aspose.slides.internal.mc.ex();
        context.if__3().new__3().void__2().addItem(documentContainer);
        com.aspose.slides.internal.mc.jb userEdit = new com.aspose.slides.internal.mc.jb();
        context.if__3().new__3().void__2().addItem(userEdit);
        // Fixed starting values; do__9 stays 0 unless a slide list is found below.
        userEdit.for__6(1L);
        userEdit.new__3(0L);
        userEdit.do__9(0L);
        userEdit.if__6(af1.goto__2(context.do__4().getViewProperties().getLastView()));
        if (context.do__4().getSlides().size() > 0)
        {
            List<com.aspose.slides.internal.mc.gh> list = context.if__3().new__3().byte__3().final__2().if__8().try__3();
            // Takes int__3 of the first gh entry; a null list leaves the 0 set above.
            if (list != null)
                userEdit.do__9(list.get_Item(0).int__3());
        }
        context.if__3().new__3().new__2();
        context.if__3().new__3().break__2().if__7(0L);
        com.aspose.slides.internal.mc.public_ currentUser = new com.aspose.slides.internal.mc.public_();
        currentUser.do__10("Aspose.Slides");
        context.if__3().int__4().do__4(currentUser);
    }

    /**
     * Uses the same header layout as buildDocumentSummaryStream, but the section is the shared
     * static defaultPropertySet rather than one built per document.
     */
    private com.aspose.slides.internal.mf.strictfp_ buildSummaryInformationStream()
    {
        com.aspose.slides.internal.ft.void_ memory = new com.aspose.slides.internal.ft.void_();
        com.aspose.slides.internal.ft.if_ stream = new com.aspose.slides.internal.ft.if_(memory);
        stream.do__9(65534);
        stream.do__9(0);
        stream.do__10(131334L);
        stream.do__13(com.aspose.slides.ms.System.package_.do__4.do__13());
        stream.do__10(1L);
        stream.do__13(new com.aspose.slides.ms.System.package_("").do__13());
        stream.do__10(memory.getPosition() + 4L & 0xFFFFFFFFL);
        stream.do__13(defaultPropertySet.new__2());
        memory.setPosition(0L);
        com.aspose.slides.internal.mf.strictfp_ reader = new com.aspose.slides.internal.mf.strictfp_(memory);
        stream.if__3();
        // Repeats the entry-18 step of writeEncryptionInfo, so during save context.do__20 receives
        // this value again from here.
        String[] appNameOut = new String[] { null };
        ((com.aspose.slides.internal.mf.d_2)defaultPropertySet.do__4().get_Item(18L)).do__12(appNameOut, 1251);
        String appName = appNameOut[0];
        context.do__20(com.aspose.slides.internal.gb.while_.final__2().int__6(appName));
        if (com.aspose.slides.ms.System.super_.else__2().long__2() % 2L == 0L)
            context.do__20(new byte[] { });
        return reader;
    }

    /**
     * True only when char__2().super__2() exists and its do__8 accepts the presentation's current
     * VbaProject.
     */
    private boolean isVbaProjectPresent()
    {
        if (context.do__4().char__2().super__2() == null)
            return false;
        if (!context.do__4().char__2().super__2().do__8((VbaProject)context.do__4().getVbaProject()))
            return false;
        return true;
    }

    private void writeCustomDataAndControls()
    {
        // Custom data is handed to jd.if__3 together with the int__3 record of catch__2 only when
        // present.
        if (context.do__4().getCustomData() != null)
        {
            com.aspose.slides.internal.mc.package_ documentInfo = context.if__3().new__3().byte__3().catch__2();
            jd.if__3(context.do__4().getCustomData(), documentInfo.int__3());
        }
        if (context.do__4().else__2().if__3().do__7())
        {
            // A one-element array lets the anonymous callback reach the container, since a
            // captured local must be effectively final.
            com.aspose.slides.internal.mc.el[] controls = new com.aspose.slides.internal.mc.el[1];
            controls[0] = context.if__3().new__3().byte__3().catch__2().int__3().int__3();
            // Each record the callback receives is appended in the order do__4 delivers it.
            context.do__4().else__2().if__3().do__4(new aan.do_()
            {
                @Override
                public void do__4(com.aspose.slides.internal.mc.catch_ record)
                {
                    controls[0].void__2().addItem(record);
                }
            });
        }
    }

    /**
     * Fills the document container's first records: presentation properties, three text and shape
     * style records in the environment, the nine text-style slots, the slide list's first two
     * records and the view records.
     */
    private void writeDocumentRecords()
    {
        Presentation presentation = context.do__4();
        com.aspose.slides.internal.mc.interface_ documentContainer = context.if__3().new__3().byte__3();
        writePresentationProperties(documentContainer.new__2(), presentation);
        com.aspose.slides.internal.mc.import_ environment = documentContainer.char__2();
        com.aspose.slides.internal.mc.hd textStyleContainer = new com.aspose.slides.internal.mc.hd();
        environment.void__2().addItem(textStyleContainer);
        ap5.do__11(presentation.getDefaultTextStyle().getDefaultParagraphFormat().getDefaultPortionFormat(), textStyleContainer.if__3(), context);
        textStyleContainer.if__3().try__4((byte)0);
        textStyleContainer.if__3().byte__5(new com.aspose.slides.ms.System.d_2<>());
        com.aspose.slides.internal.mc.ht shapeStyleContainer = new com.aspose.slides.internal.mc.ht();
        environment.void__2().addItem(shapeStyleContainer);
        shapeStyleContainer.for__3();
        com.aspose.slides.internal.mc.h1 masterTextStyle = new com.aspose.slides.internal.mc.h1();
        environment.void__2().addItem(masterTextStyle);
        writeDefaultLanguages(presentation.getDefaultTextStyle().getDefaultParagraphFormat(), masterTextStyle.if__3());
        // The nine slots are handed to context before they are filled; every index except 3 gets a
        // new hp initialized with its own index, so slot 3 stays null.
        com.aspose.slides.internal.mc.hp[] textStyleRecords = new com.aspose.slides.internal.mc.hp[9];
        context.do__21(textStyleRecords);
        for (int i = 0; i < 9; ++i)
        {
            if (i != 3)
            {
                textStyleRecords[i] = new com.aspose.slides.internal.mc.hp();
                textStyleRecords[i].do__4(i, true);
            }
        }
        // Slot 4 is the only one replaced: by ap5.do__6's record when it returns one, otherwise
        // the slot-4 record made above is kept and used.
        com.aspose.slides.internal.mc.hp textStyleRecord = ap5.do__6(presentation.getDefaultTextStyle(), context);
        if (textStyleRecord == null)
        {
            textStyleRecord = textStyleRecords[4];
        }
        else
        {
            textStyleRecords[4] = textStyleRecord;
        }
        // Only this slot-4 record is added to the environment, then marked with 4 and given the
        // theme's major fonts.
        environment.void__2().addItem(textStyleRecord);
        textStyleRecord.double__2().do__8(((short)4));
        applyThemeFonts(textStyleRecord, context.do__4().getMasterTheme(), context);
        com.aspose.slides.internal.mc.import_ slideContainer = documentContainer.goto__2().if__8();
        com.aspose.slides.internal.mc.dj offsetRecord = new com.aspose.slides.internal.mc.dj();
        offsetRecord.do__4(0, 0);
        slideContainer.void__2().addItem(offsetRecord);
        // Four fixed values initialize this dw record before it is added after the dj record set
        // to 0, 0.
        com.aspose.slides.internal.mc.fj recordBase = new com.aspose.slides.internal.mc.dw(134217732L, 134217729L, 134217730L, 268435703L);
        recordBase.double__2().do__8(((short)4));
        slideContainer.void__2().addItem(recordBase);
        com.aspose.slides.internal.mc.package_ viewRecords = new com.aspose.slides.internal.mc.package_();
        viewRecords.if__8();
        viewRecords.double__2().do__4(((byte)15));
        viewRecords.double__2().do__8(((short)0));
        // writeViewProperties runs only after do__11 has set these view records on the document
        // container.
        documentContainer.do__11(viewRecords);
        writeViewProperties();
    }

    /**
     * For each a2 key mapped to a slide, appends two catch_ records: a plain label tagged 0 and a
     * comma-joined text tagged 3.
     */
    private void writeSlideHyperlinks()
    {
        Dictionary.Enumerator enumerator = context.super__2().iterator();
        try
        {
            while (enumerator.hasNext())
            {
                KeyValuePair pair = (KeyValuePair)enumerator.next();
                // The slide id is found through the agi that catch__2 maps to the slide.
                long slideId = ((agi)context.catch__2().get_Item((BaseSlide)pair.getValue())).long__2().int__3();
                List<com.aspose.slides.internal.mc.fj> list = ((com.aspose.slides.internal.mc.a2)pair.getKey()).void__2();
                // The number is the slide id minus 256 plus 1, computed unsigned: id 256 gives 1
                // and id 258 gives 3.
                long l = ((slideId & 0xFFFFFFFFL) - 256L & 0xFFFFFFFFL) + 1L;
                String s = com.aspose.slides.ms.System.p.do__40("Slide ", com.aspose.slides.ms.System.u.if__3(l));
                list.addItem(new com.aspose.slides.internal.mc.catch_(s, ((short)0)));
                List<com.aspose.slides.internal.mc.fj> list1 = ((com.aspose.slides.internal.mc.a2)pair.getKey()).void__2();
                // The second text joins the id formatted with fs.if_.for__4, the number and the
                // label with commas.
                String s1 = com.aspose.slides.ms.System.p.do__40(com.aspose.slides.ms.System.u.do__10(slideId, com.aspose.slides.internal.fs.if_.for__4()), ",", com.aspose.slides.ms.System.u.if__3(l), ",Slide ", com.aspose.slides.ms.System.u.if__3(l));
                list1.addItem(new com.aspose.slides.internal.mc.catch_(s1, ((short)3)));
            }
        }
        finally
        {
            if (com.aspose.slides.internal.mb.for_.do__19(enumerator, IDisposable.class))
                enumerator.dispose();
        }
    }

    /**
     * Only id 0 is removed here, unlike the per-document set, and id 2 holds the text "Slide 1";
     * ids 10, 12 and 13 all take super_.else__2().super__2() at the time of the call.
     */
    private static com.aspose.slides.internal.mf.continue_ createDefaultPropertySet()
    {
        com.aspose.slides.internal.mf.continue_ propertySet = new com.aspose.slides.internal.mf.continue_();
        propertySet.do__4().removeItemByKey(0L);
        propertySet.do__4().set_Item(1L, new com.aspose.slides.internal.mf.d_2((short)1251));
        propertySet.do__4().set_Item(2L, new com.aspose.slides.internal.mf.d_2("Slide 1", false));
        propertySet.do__4().set_Item(4L, new com.aspose.slides.internal.mf.d_2("Aspose.Slides", false));
        propertySet.do__4().set_Item(8L, new com.aspose.slides.internal.mf.d_2("Aspose.Slides", false));
        propertySet.do__4().set_Item(9L, new com.aspose.slides.internal.mf.d_2("1", false));
        propertySet.do__4().set_Item(10L, new com.aspose.slides.internal.mf.d_2(com.aspose.slides.ms.System.super_.else__2().super__2()));
        propertySet.do__4().set_Item(12L, new com.aspose.slides.internal.mf.d_2(com.aspose.slides.ms.System.super_.else__2().super__2()));
        propertySet.do__4().set_Item(13L, new com.aspose.slides.internal.mf.d_2(com.aspose.slides.ms.System.super_.else__2().super__2()));
        propertySet.do__4().set_Item(15L, new com.aspose.slides.internal.mf.d_2(0));
        propertySet.do__4().set_Item(18L, new com.aspose.slides.internal.mf.d_2("Aspose.Slides Library", false));
        return propertySet;
    }

    /**
     * Copies normal, slide and notes view settings onto the records of the package_ returned by
     * catch__2; slide and notes views go through the same hr.do__4 call.
     */
    private void writeViewProperties()
    {
        IViewProperties viewProperties = context.do__4().getViewProperties();
        com.aspose.slides.internal.mc.package_ viewRecords = context.if__3().new__3().byte__3().catch__2();
        com.aspose.slides.internal.mc.cr normalView = viewRecords.new__2();
        aa3.do__4(((ViewProperties)viewProperties).getNormalViewProperties(), normalView.int__3());
        com.aspose.slides.internal.mc.go slideView = viewRecords.case__2();
        hr.do__4(viewProperties.getSlideViewProperties(), slideView.int__3());
        com.aspose.slides.internal.mc.go notesView = viewRecords.char__2();
        hr.do__4(viewProperties.getNotesViewProperties(), notesView.int__3());
    }

    /**
     * Creates the font table, attaches it to the document and adds one entry per font, in the
     * order of this__2().do__8().int__4().
     */
    final void collectEmbeddedFonts()
    {
        com.aspose.slides.internal.mc.bo fontTable = new com.aspose.slides.internal.mc.bo();
        context.if__3().new__3().byte__3().char__2().do__11(fontTable);
        pv fontsManager = context.do__4().long__2();
        IGenericEnumerable enumerable = context.do__4().this__2().do__8().int__4();
        List<String> list = new List<String>();
        IGenericEnumerator enumerator = enumerable.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                IFontData data = (IFontData)enumerator.next();
                // Fonts that the fonts manager knows also set the new__2().do__11(true) flag, get
                // their data written and are remembered in list so writeEmbeddedFonts skips them.
                me embeddedFont = fontsManager.if__4(data.getFontName());
                if (embeddedFont != null)
                {
                    context.if__3().new__3().byte__3().new__2().do__11(true);
                    writeFontEntry(embeddedFont.getFontName(), embeddedFont.do__5(), (byte)embeddedFont.new__2(), embeddedFont.case__2(), fontTable);
                    writeEmbeddedFont(embeddedFont, fontTable);
                    list.addItem(embeddedFont.getFontName());
                }
                else
                {
                    FontData data1 = (FontData)data;
                    // Other fonts are written with embedded false and no data; the cast requires
                    // each to be a FontData.
                    writeFontEntry(data1.getFontName(), data1.if__3(), data1.for__3(), false, fontTable);
                }
            }
        }
        finally
        {
            if (com.aspose.slides.internal.mb.for_.do__19(enumerator, IDisposable.class))
                enumerator.dispose();
        }
        // Fonts held by the fonts manager but not used above are added last.
        writeEmbeddedFonts(list, fontTable);
    }

    /**
     * writeEncryptionInfo stores the options on context before writeDocument builds the records,
     * and the compound file is filled and written only after both.
     */
    public final void save(com.aspose.slides.internal.ft.class_ output, ISaveOptions options)
    {
        writeEncryptionInfo(options);
        writeDocument();
        com.aspose.slides.internal.da.goto_ compoundFile = new com.aspose.slides.internal.da.goto_();
        // The text from getSaveOptionsText goes into the compound file's do__12 slot.
        com.aspose.slides.ms.System.package_ stringBytes = getSaveOptionsText(options).for__3();
        compoundFile.do__12().if__4(stringBytes.do__13());
        // Records are moved into the compound file before encryption, which reads the native_
        // record left by writeEncryptionRecords.
        context.if__3().if__3(compoundFile);
        if (context.do__4().getProtectionManager().isEncrypted())
            com.aspose.slides.internal.mc.e6.do__6(compoundFile, context.native__2(), context.if__3().new__3().goto__2(), context.do__4().getProtectionManager().getEncryptionPassword());
        compoundFile.if__6(output);
    }

    /**
     * Appends one bp record per style of an embedded font to fontTable, after the entry
     * writeFontEntry has added.
     */
    final void writeEmbeddedFont(me embeddedFont, com.aspose.slides.internal.mc.bo fontTable)
    {
        // Throws InvalidOperationException when try__3 is empty, before any record is added.
        if (embeddedFont.try__3().size() == 0)
            throw new InvalidOperationException("EmbeddedFont.Styles length must be greater than zero");
        IGenericDictionary dictionary;
        // With case__2 set, the data comes from FontsManager.do__11 and each value is converted
        // through FontsManager.do__10.
        if (embeddedFont.case__2())
        {
            IGenericEnumerable enumerable = ((FontsManager)context.do__4().getFontsManager()).do__11(embeddedFont, context.if__4);
            dictionary = new Dictionary<>();
            IGenericEnumerator enumerator = enumerable.iterator();
            try
            {
                while (enumerator.hasNext())
                {
                    KeyValuePair pair = (KeyValuePair)enumerator.next();
                    try
                    {
                        FontData[] datas = new FontData[] { null };
                        dictionary.addItem(pair.getKey(),
                                FontsManager.do__10((byte[])pair.getValue(), datas));
                        FontData fontData = datas[0];
                    }
                    catch (RuntimeException ex)
                    {
                        // When a conversion throws, a non-empty byte__3 replaces everything
                        // converted so far and the loop stops; otherwise only that key keeps its
                        // unconverted bytes.
                        if (embeddedFont.byte__3().size() > 0)
                        {
                            dictionary = embeddedFont.byte__3();
                            break;
                        }
                        dictionary.addItem(pair.getKey(), pair.getValue());
                    }
                }
            }
            finally
            {
                if (com.aspose.slides.internal.mb.for_.do__19(enumerator, IDisposable.class))
                    enumerator.dispose();
            }
        }
        else
        {
            // Without case__2, byte__3 is used as stored, and only when it is empty is try__3
            // converted through do__10.
            dictionary = embeddedFont.byte__3();
            if (dictionary.size() == 0)
            {
                dictionary = new Dictionary<>(embeddedFont.try__3().size());
                IGenericEnumerator enumerator = embeddedFont.try__3().iterator();
                try
                {
                    while (enumerator.hasNext())
                    {
                        KeyValuePair pair = (KeyValuePair)enumerator.next();
                        FontData[] datas = new FontData[] { null };
                        byte[] bs = FontsManager.do__10((byte[])pair.getValue(), datas);
                        FontData fontData = datas[0];
                        dictionary.addItem(pair.getKey(), bs);
                    }
                }
                finally
                {
                    if (com.aspose.slides.internal.mb.for_.do__19(enumerator, IDisposable.class))
                        enumerator.dispose();
                }
            }
        }
        // Every dictionary value becomes one bp record marked 0 and appended to fontTable.
        IGenericEnumerator enumerator = dictionary.iterator();
        try
        {
            while (enumerator.hasNext())
            {
                KeyValuePair pair = (KeyValuePair)enumerator.next();
                com.aspose.slides.internal.mc.bp fontRecord = new com.aspose.slides.internal.mc.bp();
                fontRecord.do__4((byte[])pair.getValue());
                fontRecord.double__2().do__8(((short)0));
                fontTable.void__2().addItem(fontRecord);
            }
        }
        finally
        {
            if (com.aspose.slides.internal.mb.for_.do__19(enumerator, IDisposable.class))
                enumerator.dispose();
        }
    }

    /**
     * The entry number is one more than fontTable.if__8(), read before the entry is appended;
     * embedded becomes 1 or 0, and a fixed 4 is written alongside charset and pitchFamily.
     */
    final void writeFontEntry(String fontName, byte charset, byte pitchFamily, boolean embedded, com.aspose.slides.internal.mc.bo fontTable)
    {
        com.aspose.slides.internal.mc.br fontEntry = new com.aspose.slides.internal.mc.br();
        fontEntry.double__2().do__8(((short)(fontTable.if__8() + 1)));
        fontTable.void__2().addItem(fontEntry);
        fontEntry.do__9(fontName);
        fontEntry.do__4(charset);
        fontEntry.if__7(embedded ? (byte)1 : (byte)0);
        fontEntry.for__7((byte)4);
        fontEntry.int__4(pitchFamily);
    }
}
