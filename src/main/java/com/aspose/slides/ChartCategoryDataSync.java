/*
 * Moves chart categories between an in-memory category collection and the chart XML data-source
 * elements, and binds categories to worksheet cells. updateCategories writes through one of three
 * paths, chosen by whether the categories use cells and by the workbook version: a formula
 * reference with a cache, ChartCacheWriter, or an inline literal. loadCategories reads back
 * through the reference or literal reader, chosen by the data source's kind. The two readers share
 * the static name table, whose order fixes their switch cases. populateFromWorkbook and
 * syncCategoriesWithWorkbook rebind categories to worksheet cells, replacing entries in place and
 * appending when the collection is too short.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.odf.AxDataSource;
import com.aspose.slides.internal.odf.LvlElement;
import com.aspose.slides.internal.odf.MultiLvlStrCache;
import com.aspose.slides.internal.odf.MultiLvlStrRef;
import com.aspose.slides.internal.odf.AnimationChildNode;
import com.aspose.slides.internal.odf.NumLiteral;
import com.aspose.slides.internal.odf.NumPoint;
import com.aspose.slides.internal.odf.NumRef;
import com.aspose.slides.internal.odf.StrDataElementData;
import com.aspose.slides.internal.odf.StrRefElementData;
import com.aspose.slides.internal.odf.StrValElementData;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.StringUtil;
import com.aspose.slides.ms.System.DoubleUtil;
import com.aspose.slides.ms.System.Xml.NameValidator;

public class ChartCategoryDataSync {
    /**
     * Maps each element name to its position, 0 to 4, in the order listed here; the switch cases
     * in readCategoryLiteral and readCategoryReference depend on this order, so reordering the
     * names changes which branch each element takes.
     */
    private final static NameIndex elementNames;
    static { elementNames = new NameIndex("multiLvlStrRef", "numRef", "strRef", "numLit", "strLit"); }

    /**
     * Writes nothing when there is no data-source factory or no category, so an empty collection
     * leaves the chart element without a category source.
     */
    public static void updateCategories(IChartCategoryCollection categories, AxDataSource.AxDataSourceFactory dataSources, ChartData data) {
        if (dataSources == null || categories.size() == 0) {
            return;
        }

        // The data source is created only after the early return, so a skipped write never adds an
        // empty element.
        AxDataSource dataSource = dataSources.create();
        if (categories.getUseCells()) {
            // With workbook version 2, the categories are written as a formula reference plus
            // cache; otherwise ChartCacheWriter writes the cache, which needs the concrete
            // ChartCategoryCollection type because of the cast.
            if (data.getWorkbook().getVersion() == 2) {
                writeReferenceCategories(categories, dataSource);
            } else {
                ChartCacheWriter.writeCategoryCache(ChartCategoryCollection.class.cast(categories), dataSource);
            }
        } else {
            // Categories that are not cell-backed are stored as inline values, with no formula.
            writeLiteralCategories(categories, dataSource);
        }
    }

    /**
     * Switches the collection to non-cell mode and appends the inline values; a reference element
     * reaching this reader throws, because it belongs to readCategoryReference.
     */
    private static void readCategoryLiteral(IChartCategoryCollection categories, AxDataSource dataSource) {
        categories.setUseCells(false);

        AnimationChildNode element = dataSource.getNamedValue();
        switch (elementNames.indexOf(element.getName())) {
            case 0: //multiLvlStrRef
            case 1: //numRef
            case 2: //strRef
                throw new com.aspose.slides.exceptions.Exception();


            case 3: //numLit
            {
                // Only points whose index is at or beyond the current count are added, and each is
                // appended at the end whatever its index, e.g. with 2 categories already present
                // and points 0, 1, 2, only point 2's value is added, as the third category.
                for (NumPoint point : ((NumLiteral)element.getValueAsExtends()).getPoints()) {
                    if ((int)point.getIndex() >= categories.size()) {
                        // The stored text is parsed into a double, so numeric literal categories
                        // hold boxed Double values.
                        categories.add(Double.valueOf(NameValidator.parseDouble(point.getValue())));
                    }
                }
            } break;


            case 4: //strLit
            {
                StrDataElementData cache = (StrDataElementData)element.getValueAsExtends();
                // The point count is an unsigned 32-bit value held in a long, hence the mask in
                // the loop bound.
                long numPoints = cache.getPtCount().getValue();
                // For each position up to the point count, all points are scanned for a matching
                // index, and a position with no point becomes a null category, e.g. ptCount 3 with
                // points at indexes 0 and 2 gives "a", null, "c".
                for (int i = 0; i < (numPoints & 0xffffffffL); ++i) {
                    String pt = null;
                    for (StrValElementData p : cache.getPts()) {
                        if ((int)p.getIdx() == (i)) {
                            pt = p.getValue();
                            break;
                        }
                    }

                    categories.add(pt);
                }
            } break;

            default:
                // Any name outside the table has index -1 and lands here.
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Unknown element \"", element.getName(), "\""));
        }
    }

    /**
     * A null source leaves the collection untouched; kind 0 is read as a cell reference, and every
     * other kind as an inline literal.
     */
    public static void loadCategories(IChartCategoryCollection categories, AxDataSource dataSource, boolean isStyleInfo) {
        if (dataSource == null) {
            return;
        }

        if (dataSource.getKind() == 0) {
            readCategoryReference(categories, dataSource, isStyleInfo);
        } else {
            readCategoryLiteral(categories, dataSource);
        }
    }

    /**
     * Binds categories to the cells of each parsed range, where each range supplies categoryLevels
     * grouping levels, and later ranges continue after the categories added by earlier ones.
     */
    public static void populateFromWorkbook(IChartCategoryCollection chartCategories, String workbookRange, ChartDataWorkbook workbook, int categoryLevels) {
        List.Enumerator<TextSpan> enumerator = workbook.parseRanges(workbookRange).iterator();
        // Position in the collection where the current range's first category goes; it is advanced
        // to the collection size after each range that is used.
        int startIndex = 0;
        try {
            while (enumerator.hasNext()) {
                TextSpan parsedRange = enumerator.next();
                // A range is used only when its column count or its length equals the number of
                // levels; other ranges are skipped without moving startIndex.
                if (parsedRange.getColumnCount() != categoryLevels && parsedRange.getLength() != categoryLevels) {
                    continue;
                }

                // The span's text is looked up as a worksheet name; a range on an unknown sheet is
                // skipped.
                ChartDataWorksheet worksheet = workbook.getWorksheets().findByName(parsedRange.getText());
                if (worksheet != null) {
                    // When the length matches, the loop walks the column span and keeps the end
                    // index fixed; otherwise it walks the index span and keeps the end column
                    // fixed. If both match, the column walk wins.
                    boolean byRows = parsedRange.getLength() == categoryLevels;
                    int firstIndex = byRows ? parsedRange.getStartColumn() : parsedRange.getStartIndex();
                    int lastIndex = byRows ? parsedRange.getEndColumn() : parsedRange.getEndIndex();

                    int targetIndex = startIndex;
                    // The innermost level comes from the fixed end coordinate. Hidden cells are
                    // skipped but still advance targetIndex, so the existing category in that slot
                    // keeps its old cell. Slots past the end of the collection are appended
                    // instead of replaced.
                    for (int i = firstIndex; i <= lastIndex; i++) {
                        IChartDataCell cell = byRows ? worksheet.getCells().getCell(i, parsedRange.getEndIndex()) : worksheet
                                .getCells().getCell(parsedRange.getEndColumn(), i);

                        if (!cell.isHidden()) {
                            if (chartCategories.size() >= targetIndex + 1) {
                                chartCategories.get_Item(targetIndex).setAsCell(cell);
                            } else {
                                chartCategories.add(cell);
                            }
                        }

                        ++targetIndex;
                    }

                    // Outer levels come from the coordinates stepping back from the end, e.g. with
                    // 2 levels and end index 5, level 0 reads index 5 and level 1 reads index 4.
                    // Here targetIndex advances only on visible cells, unlike the level-0 pass.
                    for (int j = 1; j < categoryLevels; ++j) {
                        targetIndex = startIndex;
                        for (int i = firstIndex; i <= lastIndex; i++) {
                            IChartDataCell cell = byRows ? worksheet.getCells().getCell(i, parsedRange.getEndIndex() - j) : worksheet.getCells().getCell(parsedRange.getEndColumn() - j, i);

                            if (!cell.isHidden()) {
                                // Assumes a category already exists at targetIndex, which the
                                // level-0 pass must have created.
                                chartCategories.get_Item(targetIndex).getGroupingLevels().setGroupingItem(j, cell);
                                targetIndex += 1;
                            }
                        }
                    }

                    // The next range starts after everything now in the collection, including
                    // categories that were there before this call.
                    startIndex = chartCategories.size();
                }
            }
        } finally {
            // The enumerator is disposed only when it implements IDisposable, even if the loop
            // throws.
            if (TypeHelper.isInstance(enumerator, IDisposable.class)) {
                enumerator.dispose();
            }
        }
    }

    /**
     * Makes the categories match the cells of the range: it trims extras, rebinds existing entries
     * in place and appends missing ones.
     */
    public static void syncCategoriesWithWorkbook(IChartCategoryCollection categories, String range, IChartDataWorkbook workbook, boolean isLabelRange) {
        IChartCellCollection dataCells = workbook.getCellCollection(range, true);
        int endIndex = dataCells.getCount();
        // For a label range, trailing cells with null values are not bound, e.g. 5 cells with
        // values only in the first 3 give endIndex 3. If every value is null, endIndex stays at
        // the full count.
        if (isLabelRange) {
            for (int i = dataCells.getCount() - 1; i >= 0 ; --i) {
                if (dataCells.get_Item(i).getValue() != null) {
                    endIndex = i + 1;
                    break;
                }
            }
        }

        // Trimming uses the full cell count rather than endIndex, so in a label range the
        // categories between endIndex and the count are kept with their previous binding.
        while (categories.size() > dataCells.getCount()) {
            categories.removeAt(categories.size() - 1);
        }

        // Positions below the current size are rebound with setAsCell, so their other settings are
        // kept; the remaining positions are appended as new categories.
        for (int i = 0; i < endIndex; ++i) {
            if (i >= categories.size()) {
                categories.add(dataCells.get_Item(i));
            } else {
                categories.get_Item(i).setAsCell(dataCells.get_Item(i));
            }
        }
    }

    /**
     * Formats each value with the invariant culture and writes a numLit when every text parses as
     * a number, otherwise a strLit.
     */
    private static void writeLiteralCategories(IChartCategoryCollection categories, AxDataSource dataSource) {
        String[] texts = new String[categories.size()];
        // A single text that fails to parse makes the whole set string, because the result is
        // accumulated with &=.
        boolean isNumeric = true;
        for (int i = 0; i < categories.size(); ++i) {
            texts[i] = categories.get_Item(i).getValue() != null ? Convert.formatObject(categories.get_Item(i)
                    .getValue(), CultureHelper.getInvariantCulture()) : null;

            double[] numRef = new double[] { 0 };
            isNumeric &= DoubleUtil.tryParseStyled(
                    texts[i],
                    503,
                    CultureHelper.getInvariantCulture(),
                    numRef);
            double number = numRef[0];
        }

        // The factory creates the named element as the data source's value, so exactly one of
        // numLit or strLit is attached.
        AnimationChildNode.NamedValueFactory namedValueFactory = dataSource.factory;
        if (isNumeric) {
            // The number literal gets format code "General", a point count equal to the category
            // count, and one point per category with no null check.
            NumLiteral numLit = (NumLiteral)namedValueFactory.create("numLit").getValueAsExtends();
            numLit.setFormatCode("General");
            // Masking stores the int count as an unsigned 32-bit value in the long field.
            numLit.getPtCountFactory().create().setValue(categories.size() & 0xffffffffL);

            for (int i = 0; i < categories.size(); ++i) {
                NumPoint point = numLit.getPointFactory().create();
                point.setIndex(i & 0xffffffffL);
                point.setValue(texts[i]);
            }
        } else {
            // The point count is still the full category count, but null texts get no point;
            // readCategoryLiteral turns those missing indexes back into null categories.
            StrDataElementData strLit = (StrDataElementData)namedValueFactory.create("strLit").getValueAsExtends();
            strLit.getPtCountFactory().create().setValue(categories.size() & 0xffffffffL);

            for (int i = 0; i < categories.size(); ++i) {
                if (texts[i] == null) {
                    continue;
                }

                StrValElementData point = strLit.getPtFactory().create();
                point.setIdx(i & 0xffffffffL);
                point.setValue(texts[i]);
            }
        }
    }

    /**
     * Writes the cells address as the formula together with a cache of the current values: one
     * grouping level becomes numRef or strRef, and several levels become multiLvlStrRef.
     */
    private static void writeReferenceCategories(IChartCategoryCollection categories, AxDataSource dataSource) {
        ChartCategoryCollection c = ChartCategoryCollection.class.cast(categories);
        String address = c.computeCellsAddress();

        if (categories.getGroupingLevelCount() == 1) {
            String[] texts = new String[categories.size()];
            boolean isNumeric = true;
            for (int i = 0; i < categories.size(); ++i) {
                texts[i] = categories.get_Item(i).getValue() != null ? Convert.formatObject(categories.get_Item(i).getValue(), CultureHelper.getInvariantCulture()) : null;

                double[] numRef = new double[] { 0 };
                // Unlike the literal writer, a null value here does not make the set non-numeric;
                // only non-null texts must parse.
                isNumeric &= categories.get_Item(i).getValue() == null || DoubleUtil.tryParseStyled(texts[i], 503, CultureHelper.getInvariantCulture(), numRef);
                double number = numRef[0];
            }

            // Tracks one past the highest index written, so the cache point count omits trailing
            // nulls, e.g. 4 categories with the last two null give a point count of 2.
            long numPoints = 0;
            AnimationChildNode.NamedValueFactory namedValueFactory = dataSource.factory;
            if (isNumeric) {
                NumRef numRef = (NumRef)namedValueFactory.create("numRef").getValueAsExtends();
                numRef.setFormula(address);
                NumLiteral numCache = numRef.getNumCacheFactory().create();
                // The cache keeps the category cache's format code; readCategoryReference copies
                // it back when a numRef is read.
                numCache.setFormatCode(c.getCategoryCache().getFormatCode());

                for (int i = 0; i < categories.size(); ++i) {
                    if (texts[i] == null) {
                        continue;
                    }

                    NumPoint numPoint = numCache.getPointFactory().create();
                    numPoint.setIndex(i & 0xffffffffL);
                    numPoint.setValue(texts[i]);

                    // Index plus one is computed in unsigned 32-bit arithmetic through the mask.
                    long numPoint2 = ((numPoint.getIndex() & 0xffffffffL) + 1) & 0xffffffffL;
                    if ((numPoint2 & 0xffffffffL) > (numPoints & 0xffffffffL)) {
                        numPoints = ((numPoint.getIndex() & 0xffffffffL) + 1) & 0xffffffffL;
                    }
                }
                numCache.getPtCountFactory().create().setValue(numPoints);
            } else {
                StrRefElementData strRef = (StrRefElementData)namedValueFactory.create("strRef").getValueAsExtends();
                strRef.setFormula(address);
                StrDataElementData strCache = strRef.getStrCacheFactory().create();

                for (int i = 0; i < categories.size(); ++i) {
                    if (texts[i] == null) {
                        continue;
                    }
                    // The string cache also skips empty texts, so they neither get a point nor
                    // raise the point count.
                    if (StringUtil.isNullOrEmpty(texts[i])) {
                        continue;
                    }

                    StrValElementData pt = strCache.getPtFactory().create();
                    pt.setIdx(i & 0xffffffffL);
                    pt.setValue(texts[i]);

                    long numPoint2 = ((pt.getIdx() & 0xffffffffL) + 1) & 0xffffffffL;
                    if ((numPoint2 & 0xffffffffL) > (numPoints & 0xffffffffL)) {
                        numPoints = ((pt.getIdx() & 0xffffffffL) + 1) & 0xffffffffL;
                    }
                }

                strCache.getPtCountFactory().create().setValue(numPoints);
            }
        } else {
            // In the multi-level cache the point count is the full category count, and one lvl is
            // added per grouping level in level order. Missing cells and null values are skipped
            // by index.
            MultiLvlStrRef multiLvlStrRef = (MultiLvlStrRef)dataSource.factory.create(
                    "multiLvlStrRef").getValueAsExtends();
            multiLvlStrRef.setFormula(address);
            MultiLvlStrCache categoryCache = multiLvlStrRef.getCacheFactory().create();
            categoryCache.getPtCountFactory().create().setValue(categories.size() & 0xffffffffL);

            for (int categoryLevel = 0; categoryLevel < categories.getGroupingLevelCount(); ++categoryLevel) {
                LvlElement lvl = categoryCache.getLvlFactory().create();

                for (int i = 0; i < categories.size(); ++i) {
                    IChartDataCell levels = categories.get_Item(i).getGroupingLevels().get_Item(categoryLevel);
                    if (levels == null || levels.getValue() == null) {
                        continue;
                    }

                    StrValElementData pt = lvl.getPtAdder().create();
                    pt.setIdx(i & 0xffffffffL);
                    pt.setValue(Convert.formatObject(levels.getValue(), CultureHelper.getInvariantCulture()));
                }
            }
        }
    }

    /**
     * Reads a reference element into the collection; a literal element reaching this reader
     * throws, because it belongs to readCategoryLiteral.
     */
    private static void readCategoryReference(IChartCategoryCollection categories, AxDataSource dataSource, boolean isStyleInfo) {
        AnimationChildNode element = dataSource.getNamedValue();
        switch (elementNames.indexOf(element.getName())) {
            case 0: //multiLvlStrRef
                // Multi-level caches are loaded by ChartCacheWriter into the concrete collection
                // type.
                ChartCacheWriter.loadCategories((ChartCategoryCollection)categories, (MultiLvlStrRef)element.getValueAsExtends());
                break;

            // numRef copies its cache's format code and then falls through to the same cache read
            // as strRef.
            case 1: //numRef
                ((ChartCategoryCollection)categories).getCategoryCache().setFormatCode(((NumRef)element.getValueAsExtends()).getNumCache().getFormatCode());
            case 2: //strRef
                // numRef and strRef share one cache reader, which also receives the isStyleInfo
                // flag.
                ChartCacheWriter.readCategoryCache(categories, element, isStyleInfo);
                break;

            case 3: //numLit
            case 4: //strLit
                throw new com.aspose.slides.exceptions.Exception();

            default:
                throw new com.aspose.slides.exceptions.Exception(StringUtil.concat("Unknown element \"", element.getName(), "\""));
        }
    }
}
