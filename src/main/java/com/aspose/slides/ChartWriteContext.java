/*
 * Holds the shared state for writing a presentation into the binary drawing format. It tracks
 * per-slide contexts sorted by slide type, the drawing group's ID clusters, and shape-ID counters
 * that jump by 1024 between blocks. It also resolves theme fonts, forwards save warnings, and
 * finds placeholder geometry. Geometry matching uses a static byte table; at class load it is
 * packed into idTable, a list of bit-mask and ordinal pairs, which writeGeometry compares against
 * a slide atom's placeholder slots. Before IDs can be allocated, setDrawingContext must have been
 * called and a matching ID cluster must exist, for example one made by createRecord.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.ms.System.IDisposable;

public final class ChartWriteContext extends SlideBase {

    private IThemeEffectiveData themeData;
    private com.aspose.slides.internal.binaryrecords.DrawingRecord drawingTable;
    private com.aspose.slides.internal.binaryrecords.DocumentReader nativeSink;
    private ISaveOptions saveOptions;
    private IGenericList<IFontData> fontDataCache;
    private byte[] rawBytes;

    private long sequenceBase = 0;
    private long staticCounter = 0;
    /**
     * Shape IDs are nextId plus timeOffset, truncated to 32 bits. allocateId advances nextId, and
     * resetTimeOffset zeroes it while moving timeOffset to the next 1024 step.
     */
    private long nextId = 1;
    private long timeOffset = 0;
    private int renderCount = 0;
    /**
     * Filled by registerContext, which keys each context by its slide.
     */
    private final Dictionary<BaseSlide, SlideContext> slideToContext = new Dictionary<BaseSlide, SlideContext>();
    private final Dictionary<ILayoutSlide, Long> layoutIds = new Dictionary<ILayoutSlide, Long>();
    private Dictionary<com.aspose.slides.internal.binaryrecords.RecordGroup, ISlide> slideMap = new Dictionary<com.aspose.slides.internal.binaryrecords.RecordGroup, ISlide>();
    private SlideContext masterContext = null;
    private SlideContext notesContext = null;
    private List<SlideContext> masterComponents = new List<SlideContext>();
    private List<SlideContext> drawingComponents = new List<SlideContext>();
    private List<SlideContext> extraComponents = new List<SlideContext>();
    private com.aspose.slides.internal.binaryrecords.DrawingBlock[] drawingRecords = null;
    private boolean strictMode = false;
    private int idCounter = 0;
    private final Dictionary<Long, ShapeAnimationState> drawingGroups = new Dictionary<Long, ShapeAnimationState>();
    private int componentCounter = 0;

    static boolean rebuildPending = false;

    private PartRegistry shapeBuilder;
    private long[] idTable;

    // Entries: geometry type, a byte holding the flag (0x10) and the slot count (low nibble), then the slot values.
    private static byte[] geometryTable = new byte[] {
        0, 2, 15, 16, 0, 2, 13, 14, 1, 21, 1, 2, 7, 9, 8, 1, 2, 13, 19, 1, 2, 13, 14, 1, 2, 13, 21, 1, 2, 13, 23, 1, 2, 13, 20, 1, 2, 13,
        18, 2, 21, 3, 4, 7, 9, 8, 2, 18, 3, 4, 7, 1, 13, 8, 3, 13, 14, 14, 8, 3, 13, 14, 20, 8, 3, 13, 20, 14, 8, 3, 13, 14, 22, 8, 3, 13,
        22, 14, 8, 3, 13, 14, 19, 8, 3, 13, 19, 14, 8, 3, 13, 14, 24, 8, 3, 13, 24, 14, 8, 3, 13, 22, 18, 8, 3, 13, 19, 19, 9, 3, 13, 14,
        19, 9, 3, 13, 19, 14, 10, 4, 13, 14, 19, 19, 10, 4, 13, 19, 19, 19, 11, 4, 13, 19, 19, 19, 11, 4, 13, 19, 19, 14, 13, 4, 13, 19,
        19, 14, 14, 5, 13, 19, 19, 19, 19, 15, 1, 19, 16, 2, 13, 14, 16, 5, 13, 14, 19, 14, 19, 16, 3, 13, 19, 14, 17, 2, 17, 18, 18, 3,
        17, 18, 20, };
    int[] indexes;

    /**
     * Rejects a missing base-class source presentation with ArgumentNullException. It then builds
     * a PartRegistry in legacy format from a fresh part set and default PptxOptions, and derives
     * the geometry lookup table.
     */
    ChartWriteContext(com.aspose.slides.internal.binaryrecords.PptDocumentWriter _writer, Presentation presentation, int[] toolbarPositions,
                      InterruptionToken token) {
        super(_writer, presentation, token);

        if (getSourcePresentation() == null)
            throw new ArgumentNullException();

        com.aspose.slides.internal.opc.PresentationPartSet presInfo = new com.aspose.slides.internal.opc.PresentationPartSet();

        shapeBuilder = new PartRegistry(presInfo, getSourcePresentation(), toolbarPositions, new PptxOptions(), token);
        shapeBuilder.setLegacyFormat(true);

        idTable = buildIdTable();
        indexes = toolbarPositions;
    }

    
    /**
     * Turns a slot value into a single bit: 0 gives 0, 1 gives 1, and n gives 1 << (n-1), kept to
     * 32 bits. For example, a value of 3 gives 4.
     */
    private static long bitMask(int flagByte) {
        if (flagByte == 0) return 0;
        int bitIndex = (byte) flagByte & 0xFF;
        bitIndex--;
        if (bitIndex > 0) return (1 << bitIndex) & 0xFFFFFFFFL;
        return 1;
    }

    /**
     * Copies as many slot values as the low nibble of the entry's second byte says into the
     * target's placeholder IDs, beginning at slot 0. Later slots are left untouched.
     */
    private void copyGeometryData(com.aspose.slides.internal.binaryrecords.SlideAtom target, int tableOffset) {
        int bitFieldLen = (geometryTable[tableOffset + 1] & 0xFF) & 0xF;
        for (int j = 0; j < bitFieldLen; j++)
            target.getPlaceholderIds()[j] = geometryTable[tableOffset + 2 + j] & 0xFF;
    }
    
    /**
     * ORs the bit of each of the eight placeholder slots together. For example, slots holding 1
     * and 3 with the rest zero give 1 | 4 = 5.
     */
    private long readLongFlags(com.aspose.slides.internal.binaryrecords.SlideAtom geom) {
        long flags = 0;
        for (int i = 0; i < 8; i++)
            flags = (flags | bitMask(geom.getPlaceholderIds()[i])) & 0xFFFFFFFFL;
        return flags;
    }
    
    /**
     * Each table entry yields two longs: a key and a locator. The key puts the entry's 0x10 flag
     * at bit 31 (0x10 << 27 = 0x80000000) and ORs in the bits of its slot values. The locator
     * holds the geometry type in the low 16 bits and the entry ordinal in the upper bits.
     */
    private static long[] buildIdTable() {
        List<Long> entries = new List<Long>();
        int tableLen = geometryTable.length;
        int i = 0;
        int pos = 0;
        while (pos < tableLen) {
            // pack type flag + bit flags into entry
            long packed = (long)((geometryTable[pos + 1] & 0xFF) & 0x10) & 0xFFFFFFFFL;
            packed = (packed << 0x1B) & 0xFFFFFFFFL;
            int bitFieldLen = (geometryTable[pos + 1] & 0xFF) & 0xF;
            for (int j = 0; j < bitFieldLen; j++) {
                int bit = geometryTable[(pos + 2) + j] & 0xFF;
                packed = (packed | bitMask(bit)) & 0xFFFFFFFFL;
            }
            entries.addItem(packed);
            long idx = (geometryTable[pos] & 0xFF) + (i << 0x10);
            entries.addItem(idx & 0xFFFFFFFFL);
            i++;
            // Steps past the type byte, the flag byte and its slot values to reach the next entry.
            pos += bitFieldLen + 2;
        }
        return com.aspose.slides.internal.markup.ExceptionHandler.toLongArray(entries);
    }

    private MasterSlide getMasterSlide() {
        // Only the first context registered with slide type 0 counts, and only if its slide is a
        // MasterSlide. The header, footer and title queries below all return false or empty
        // otherwise.
        if (getMasterComponents().size() > 0 && com.aspose.slides.internal.runtime.TypeHelper.isInstance(getMasterComponents().get_Item(0).getSlide(), MasterSlide.class)) {
            return (MasterSlide) getMasterComponents().get_Item(0).getSlide();
        }
        return null;
    }
    
    final SlideContext getMasterContext() {
        return masterContext;
    }

    final boolean isDateTimeShown() {
        // True only when the master's visibility flag and its header/footer manager both allow the
        // date-time field.
        return getMasterSlide() != null && getMasterSlide().getHeaderFooterState().getVisibility().isDateTimeEnabled() && getMasterSlide().getHeaderFooterManager().isDateTimeVisible();
    }

    public final PartRegistry getWriter() {

        return shapeBuilder;
    }

    public final Dictionary<BaseSlide, SlideContext> getSlideContexts() {
        return slideToContext;
    }

    public final Dictionary<ILayoutSlide, Long> getLayoutIds() {
        return layoutIds;
    }

    public final ISaveOptions getSaveOptions() {
        return saveOptions;
    }

    final SlideContext getNotesContext() {
        return notesContext;
    }

    final boolean hasMasterFlag() {
        if (getMasterSlide() != null)
            return getMasterSlide().getMasterSettings().hasMasterFlag();
        return false;
    }

    /**
     * With no theme set, the input is returned unchanged, even when it is null.
     */
    final IFontData resolveFont(IFontData fontData, String script) {
        if (themeData == null)
            return fontData;
        FontData resolved = null;
        if (fontData == null)
            return null;
        // Names starting with "+mn" or "+mj" take the minor or major scheme font for the script.
        // Any other "+" name, or an empty script, falls back to resolveThemeFont below.
        if (!com.aspose.slides.ms.System.StringUtil.isNullOrEmpty(script) && com.aspose.slides.ms.System.StringUtil.startsWith(fontData.getFontName(), "+")) {
            String schemeFont;
            if (com.aspose.slides.ms.System.StringUtil.startsWith(fontData.getFontName(), "+mn")) {
                schemeFont = ((EffectiveFonts)themeData.getFontScheme().getMinor()).getFontNameForScript(script);
            }
            else {
                schemeFont = null;
            }
            if (com.aspose.slides.ms.System.StringUtil.startsWith(fontData.getFontName(), "+mj")) {
                schemeFont = ((EffectiveFonts)themeData.getFontScheme().getMajor()).getFontNameForScript(script);
            }
            if (schemeFont != null) {
                resolved = new FontData(schemeFont);
            }
        }
        if (resolved == null) {
            resolved = ((FontData)fontData).resolveThemeFont(themeData);
        }
        // When neither route resolves a name, the caller's original font is kept.
        if (resolved == null)
            return fontData;
        return resolved;
    }

    /**
     * Scans the file drawing group's ID clusters one by one and returns the first with a matching
     * drawing ID. It throws ArgumentException when there is none; the enumerator is disposed
     * either way.
     */
    public final com.aspose.slides.internal.binaryrecords.IdCluster findRecordById(long drawingId) {
        List.Enumerator<com.aspose.slides.internal.binaryrecords.IdCluster> enumerator = getShapeStore().getFileDrawingGroup().getIdClusters().iterator();
        try {
            while (enumerator.hasNext()) {
                com.aspose.slides.internal.binaryrecords.IdCluster os = enumerator.next();
                if (os.getDrawingId() == drawingId) {
                    return os;
                }
            }
        }
        finally { if (com.aspose.slides.internal.runtime.TypeHelper.isAssignable(enumerator, IDisposable.class)) { enumerator.dispose(); } }
        throw new ArgumentException("There is no OfficeArtIDCL record for specified drawing ID.");
    }

    final void setThemeFrom(BaseSlide slide) {
        themeData = slide.createThemeEffective();
    }

    public final void setSaveOptions(ISaveOptions saveOpts) {
        saveOptions = saveOpts;
    }

    /**
     * Every context goes into the slide map. Types 0, 4 and 6 are appended to their lists, while
     * types 5 and 7 replace any earlier single context. Other types are only mapped.
     */
    final void registerContext(SlideContext context) {
        getSlideContexts().addItem(context.getSlide(), context);
        switch (context.getSlideType()) {
            case 0: {
                getMasterComponents().addItem(context);
                break;
            }
            case 5: {
                masterContext = context;
                break;
            }
            case 4: {
                getDrawingComponents().addItem(context);
                break;
            }
            case 7: {
                notesContext = context;
                break;
            }
            case 6: {
                getExtraComponents().addItem(context);
                break;
            }
        }
    }

    public final void setDrawingContext(com.aspose.slides.internal.binaryrecords.DrawingRecord context) {
        drawingTable = context;
    }

    // Fills empty placeholder slots from the geometry table, or picks the geometry that best matches the filled slots.
    final void writeGeometry(com.aspose.slides.internal.binaryrecords.SlideAtom geometry, boolean flag) {
        boolean hasFlags = hasNonZeroFlags(geometry);
        // An atom with all-zero slots and geometry 16 is left as is.
        if (!hasFlags && geometry.getGeom() == 16) {
            return;
        }
        int scanPos = 0;
        // With no filled slots, the first table entry whose type and flag both match gets its
        // slots copied in. If nothing matches, NotImplementedException is thrown.
        if (!hasFlags) {
            int endPos = geometryTable.length;
            int pos = 0;
            while (pos < endPos) {
                if ((geometryTable[pos] & 0xFF) == geometry.getGeom()) {
                    if (flag == ((geometryTable[pos + 1] & 0xFF & 0x10) != 0)) {
                        copyGeometryData(geometry, pos);
                        break;
                    }
                }
                // Adds 2 to the flag byte and masks with 0xF, so the flag bit drops out. For
                // example, 0x12 gives (0x12+2)&0xF = 4: the type byte, the flag byte and two
                // slots.
                pos += ((geometryTable[pos + 1] & 0xFF) + 2) & 0xF;
            }
            if (pos >= endPos) {
                throw new NotImplementedException("Have no matched Geom type for SlideAtom!");
            }
            return;
        }
        // The caller's flag becomes bit 31, matching the key layout built in buildIdTable.
        long flagValue = (flag ? 0x80000000L : 0L) | readLongFlags(geometry);
        flagValue = flagValue & 0xFFFFFFFFL;
        int entryCount = idTable.length >> 1;
        // Starts above any possible 32-bit popcount, so the first compatible entry always sets the
        // best score.
        long bestScore = 0x20;
        List<Long> candidates = new List<Long>();
        int ci = 0;
        while (ci < entryCount) {
            int base = ci * 2;
            long entryKey = idTable[base];
            long inverted = (entryKey ^ 0xFFFFFFFFL);
            // An entry is compatible only if its key contains every bit of flagValue. The score is
            // then the number of extra bits the entry has. For example, flagValue 5 against key 13
            // gives 13^5 = 8, a score of 1.
            if ((inverted & flagValue) == 0) {
                long xor = (flagValue ^ entryKey) & 0xFFFFFFFFL;
                long diff = com.aspose.slides.internal.markup.ExceptionHandler.bitCount(xor);
                // A strictly lower score discards earlier candidates; an equal score adds to the
                // list.
                if ((bestScore & 0xFFFFFFFFL) > (diff & 0xFFFFFFFFL)) {
                    candidates = new List<Long>();
                    bestScore = diff;
                }
                if ((diff & 0xFFFFFFFFL) <= (bestScore & 0xFFFFFFFFL)) {
                    candidates.addItem(idTable[base + 1]);
                }
            }
            ci++;
        }
        // 0xFFFF means no entry has been chosen. With zero candidates it stays that way and the
        // atom is left unchanged.
        long geomId = 0xFFFFL;
        // A single candidate decides both the geometry type (low 16 bits) and the entry ordinal
        // (upper bits) used to copy slots.
        if (candidates.size() == 1) {
            long candidate = candidates.get_Item(0);
            candidate = candidate & 0xFFFFFFFFL;
            candidate = candidate >> 16;
            candidate = candidate & 0xFFFFFFFFL;
            candidate = candidate & 0xFFFFL;
            candidate = candidate & 0xFFFFFFFFL;
            geomId = candidate;
            int geomVal = (int)(((long)candidates.get_Item(0) & 0xFFFFFFFFL) & 0xFFFFL);
            geometry.setGeom(geomVal);
        }
        // On a tie, the candidate whose type equals the atom's current geometry wins. If none
        // does, the atom is reset to geometry 0x10 with all eight slots cleared.
        if (candidates.size() > 1) {
            int i = 0;
            while (i < candidates.size()) {
                if (((candidates.get_Item(i) & 0xFFFFFFFFL) & 0xFFFFL & 0xFFFFFFFFL) == (geometry.getGeom() & 0xFFFFFFFFL)) {
                    long found = candidates.get_Item(i);
                    found = found & 0xFFFFFFFFL;
                    found = found >> 16;
                    found = found & 0xFFFFFFFFL;
                    found = found & 0xFFFFL;
                    found = found & 0xFFFFFFFFL;
                    geomId = found;
                    break;
                }
                i++;
            }
            if ((geomId & 0xFFFFFFFFL) == 0xFFFFL) {
                geometry.setGeom(0x10);
                int k = 0;
                while (k < 0x8) {
                    geometry.getPlaceholderIds()[k] = 0;
                    k++;
                }
                return;
            }
        }
        // Walks geomId entries forward from the start of the table to reach the chosen entry, then
        // copies its slot values over the atom's slots.
        if ((geomId & 0xFFFFFFFFL) < 0xFFFFL) {
            int skipIdx = scanPos;
            while ((geomId & 0xFFFFFFFFL) > 0) {
                int skipLen = geometryTable[skipIdx + 1] & 0xFF;
                skipIdx += (skipLen + 2) & 0xF;
                geomId = geomId - 1;
            }
            scanPos = skipIdx;
            copyGeometryData(geometry, scanPos);
        }
    }
   
    public final void setNativeSink(com.aspose.slides.internal.binaryrecords.DocumentReader sink) {
        nativeSink = sink;
    }

    final void sendWarning4(String msg, int code) {
        // Without save options or a warning callback, the message is dropped silently.
        if (getSaveOptions() != null && getSaveOptions().getWarningCallback() != null) {
            IWarningCallback wc = getSaveOptions().getWarningCallback();
            com.aspose.slides.internal.markup.SaveWarning w = new com.aspose.slides.internal.markup.SaveWarning(msg, code);
            w.sendWarning(wc);
        }
    }

    public final void setStrictMode(boolean strict) {
        strictMode = strict;
    }

    final void setRawBytes(byte[] bytes) {
        rawBytes = bytes;
    }

    public final void setDrawingRecords(com.aspose.slides.internal.binaryrecords.DrawingBlock[] records) {
        drawingRecords = records;
    }

    final boolean hasNonZeroFlags(com.aspose.slides.internal.binaryrecords.SlideAtom geom) {
        for (int fi = 0; fi < 8; fi++) {
            if (geom.getPlaceholderIds()[fi] != 0) return true;
        }
        return false;
    }

    /**
     * Counters like this one pre-increment, so the first call returns 1.
     */
    public final int nextRenderCount() {
        renderCount++;
        return renderCount;
    }
    

    final String getLayoutName() {
        if (getMasterSlide() != null)
            return getMasterSlide().getMasterSettings().getLayoutName();
        return com.aspose.slides.ms.System.StringUtil.Empty;
    }
    
    public final com.aspose.slides.internal.binaryrecords.DrawingBlock[] getDrawingRecords() {
        return drawingRecords;
    }

    final boolean isFooterShown() {
        return getMasterSlide() != null && getMasterSlide().getHeaderFooterState().getVisibility().isFooterEnabled() && getMasterSlide().getHeaderFooterManager().isFooterVisible();
    }

    public final com.aspose.slides.internal.binaryrecords.DrawingRecord getDrawingContext() {
        return drawingTable;
    }

    /**
     * Returns the current nextId plus timeOffset, then advances nextId. If needsRecord is set, it
     * also increments both the drawing's shape count and the file-level saved shape count.
     */
    final long allocateId(boolean needsRecord) {
        long idBase = nextId;
        idBase = idBase & 0xFFFFFFFFL;
        idBase = idBase + (timeOffset & 0xFFFFFFFFL);
        idBase = idBase & 0xFFFFFFFFL;
        nextId = nextId + 1;
        if (needsRecord) {
            com.aspose.slides.internal.binaryrecords.DrawingRecord dgContainer = getDrawingContext();
            dgContainer.setShapeCount(dgContainer.getShapeCount() + 1);
            getShapeStore().getFileDrawingGroup().setSavedShapeCount(getShapeStore().getFileDrawingGroup().getSavedShapeCount() + 1);
        }
        getDrawingContext().setLastShapeId(idBase);
        // Sets the file maximum to one past the ID just handed out. With nextId 1 and timeOffset
        // 1024, the ID returned is 1025 and the maximum becomes 1026.
        getShapeStore().getFileDrawingGroup().setMaxShapeId((idBase & 0xFFFFFFFFL) + 1L & 0xFFFFFFFFL);
        long recId = getDrawingContext().getDrawingId();
        recId = recId & 0xFFFF;
        // Only the low 16 bits of the drawing ID are used for the lookup. A missing cluster makes
        // findRecordById throw after the counters above have already changed.
        com.aspose.slides.internal.binaryrecords.IdCluster rec = findRecordById(recId);
        rec.setCurrentShapeId(nextId);
        return idBase;
    }
    
    final byte[] getRawBytes() {
        return rawBytes;
    }

    public final Dictionary<Long, ShapeAnimationState> getDrawingGroups() {
        return drawingGroups;
    }

    final List<SlideContext> getExtraComponents() {
        return extraComponents;
    }

    public final com.aspose.slides.internal.binaryrecords.DocumentReader getNativeSink() {
        return nativeSink;
    }

    final String getMasterTitle() {
        if (getMasterSlide() != null)
            return getMasterSlide().getMasterSettings().getMasterTitle();
        return com.aspose.slides.ms.System.StringUtil.Empty;
    }

    final boolean isSlideNumberShown() {
        return getMasterSlide() != null && getMasterSlide().getHeaderFooterState().getVisibility().isSlideNumberEnabled() && getMasterSlide().getHeaderFooterManager().isSlideNumberVisible();
    }
    
    final boolean isReady() {
        return true;
    }

    /**
     * Moves timeOffset up in steps of 1024 until it exceeds the last base plus nextId, and
     * restarts nextId at 0. For example, offset 1024 with nextId 1030 gives a base of 2054; the
     * offset goes to 2048 and then 3072, which is the first value above 2054.
     */
    final void resetTimeOffset() {
        long currentBase = timeOffset + nextId;
        currentBase = currentBase & 0xFFFFFFFFL;
        currentBase = currentBase & 0xFFFFFFFFL;
        nextId = 0;
        long newVal;
        do {
            newVal = (timeOffset & 0xFFFFFFFFL) + 1024L;
            newVal = newVal & 0xFFFFFFFFL;
            newVal = newVal & 0xFFFFFFFFL;
            timeOffset = newVal;
            newVal = (timeOffset & 0xFFFFFFFFL) & 0xFFFFFFFFL;
        } while (newVal <= (currentBase & 0xFFFFFFFFL));
    }

    /**
     * The new drawing ID is the current cluster count plus one; with two clusters it is 3. The new
     * cluster starts with shape ID 0 and the saved drawing count grows by one.
     */
    final long createRecord() {
        long newRecId = getShapeStore().getFileDrawingGroup().getIdClusters().size();
        newRecId = newRecId & 0xFFFFFFFFL;
        newRecId = newRecId + 1L & 0xFFFFFFFFL;
        getShapeStore().getFileDrawingGroup().setSavedDrawingCount(getShapeStore().getFileDrawingGroup().getSavedDrawingCount() + 1);
        com.aspose.slides.internal.binaryrecords.IdCluster rec = new com.aspose.slides.internal.binaryrecords.IdCluster(newRecId, 0L);
        getShapeStore().getFileDrawingGroup().getIdClusters().addItem(rec);
        return newRecId;
    }

    public final com.aspose.slides.internal.binaryrecords.DrawingGroupData getShapeStore() {
        return getDocumentContainer().getDrawingGroupContainer().getDrawingGroupData();
    }

    final long nextStaticId() {
        staticCounter++;
        return staticCounter;
    }

    final List<SlideContext> getMasterComponents() {
        return masterComponents;
    }

    public final Dictionary<com.aspose.slides.internal.binaryrecords.RecordGroup, ISlide> getSlideMap() {
        return slideMap;
    }
    
    final int getFormatVersion() {
        return 1;
    }

    public final boolean isStrict() {
        return strictMode;
    }

    final int nextComponentIndex() {
        componentCounter++;
        return componentCounter;
    }

    final IGenericList<IFontData> getFontDataList() {
        // The cached list is fetched again whenever the font cache's used-index count differs from
        // the cached size.
        FontCache2 fc = FontCacheHelper.fontCacheOf(this);
        int currentFontCount = fc.getUsedIndexCount();
        if ((fontDataCache == null) || (currentFontCount != fontDataCache.size())) {
            fontDataCache = fc.getUsedFonts();
        }
        return fontDataCache;
    }
    
    final List<SlideContext> getDrawingComponents() {
        return drawingComponents;
    }

    public final int nextIdCounter() {
        idCounter++;
        return idCounter;
    }
}
