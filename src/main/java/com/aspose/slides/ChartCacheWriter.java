/*
 * Moves chart category, series-name, series-value and data-label caches between the chart model
 * and element trees, in both directions. The write methods turn categories into a numRef, strRef
 * or multiLvlStrRef cache, or into strDim and numDim dimensions; each point carries its index, and
 * the whole carries a point count. The read methods first grow the category or data-point
 * collection to the cached count, then fill values by index and skip indices outside the
 * collection. Dimension indices 0, 1, 3, 8 and 9 (X, Y, values, bubble values, bubble sizes) map
 * to dimension type codes 2, 3, 1, 4 and 6 on both the write and read sides.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.odf.AxDataSource;
import com.aspose.slides.internal.odf.DataElement;
import com.aspose.slides.internal.odf.DataLabelsRangeData;
import com.aspose.slides.internal.odf.DataLabelsRangeHelper;
import com.aspose.slides.internal.odf.ElementDataBase;
import com.aspose.slides.internal.odf.Formula;
import com.aspose.slides.internal.odf.LvlElement;
import com.aspose.slides.internal.odf.MultiLevelStrData;
import com.aspose.slides.internal.odf.MultiLevelStrRef;
import com.aspose.slides.internal.odf.AnimationChildNode;
import com.aspose.slides.internal.odf.NumData;
import com.aspose.slides.internal.odf.NumPoint;
import com.aspose.slides.internal.odf.NumRef;
import com.aspose.slides.internal.odf.NumericDimension;
import com.aspose.slides.internal.odf.NumericLevel;
import com.aspose.slides.internal.odf.NumericPoint;
import com.aspose.slides.internal.odf.StrDataElementData;
import com.aspose.slides.internal.odf.StrRefElementData;
import com.aspose.slides.internal.odf.StrValElementData;
import com.aspose.slides.internal.odf.StringDimension;
import com.aspose.slides.internal.odf.StringLevel;
import com.aspose.slides.internal.odf.StringValue2;
import com.aspose.slides.internal.odf.TextElementParser;
import com.aspose.slides.internal.util.NameIndex;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.StringUtil;

public class ChartCacheWriter {

    /**
     * The position of each name is the case label used by readCategoryCache and readSeriesName:
     * strRef 0, v 1, numRef 2, strLit 3. Reordering these names changes which branch handles an
     * element.
     */
    private static final NameIndex refElementNames = new NameIndex(
            "strRef",
            "v",
            "numRef",
            "strLit"
    );

    /**
     * ChartPointAccessor picks the value holder of the point for dimInd, so one point keeps
     * separate value and format code per dimension; readSeriesValues calls this after parsing each
     * cached point.
     */
    static void writePointValue(int dimInd, ChartDataPoint point, Object value, String formatCode) {
        ChartPointValue ppv = ChartPointAccessor.getPointValue(point, dimInd);
        ppv.setValue(value);
        ppv.setFormatCode(formatCode);
    }

    /**
     * The level count is read from the first category, so the collection must hold at least one
     * category. With no levels a flat cache is written from cached values, otherwise one
     * multi-level string cache with a level element per level.
     */
    static void writeCategoryCache(ChartCategoryCollection categories, AxDataSource dataSource) {
        String formula = categories.getLabel();
        int levelCount = ((ChartCategory) categories.get_Item(0)).getLevelSource().getLevelCount();
        if (levelCount == 0) {
            String[] values = new String[categories.size()];
            // Starts at 1 and is ANDed with 0 as soon as a non-null cached value is not a Double;
            // null values do not disqualify. For example {1.0, null, 2.5} keeps 1 and writes
            // numRef, while {1.0, "A"} drops to 0 and writes strRef.
            int allNum = 1;
            for (int i = 0; i < categories.size(); i++) {
                values[i] = (TypeHelper.cast(categories.get_Item(i), ChartCategory.class).getCachedValue() != null
                        ? Convert.formatObject(
                        TypeHelper.cast(categories.get_Item(i), ChartCategory.class).getCachedValue(),
                        CultureHelper.getCurrentCulture()) : null);
                allNum &= (TypeHelper.cast(categories.get_Item(i), ChartCategory.class).getCachedValue() != null
                        && !TypeHelper.isInstance(
                        TypeHelper.cast(categories.get_Item(i), ChartCategory.class).getCachedValue(),
                        Double.class) ? 0 : 1);
            }

            // The written count is the highest written index plus one, not the number of points.
            // For 5 categories whose last two values are null, indices 0..2 are written and
            // ptCount is 3, while a null in the middle leaves a gap without lowering the count.
            long ptCount = 0;
            if (allNum != 0) {
                NumRef numRef = (NumRef) dataSource.factory
                        .create("numRef")
                        .getData();
                numRef.setFormula(formula);
                NumData numData = numRef.getNumCacheFactory().create();
                numData.setFormatCode(categories.getCategoryCache().getFormatCode());
                for (int i = 0; i < categories.size(); i++) {
                    // Only null values are skipped in the numeric cache; the string branch below
                    // also skips empty strings.
                    if (values[i] == null)
                        continue;
                    NumPoint pt = numData.getPtAdder().create();
                    pt.setIndex(i);
                    pt.setValue(values[i]);

                    if ((pt.getIndex() + 1) > ptCount)
                        ptCount = pt.getIndex() + 1;
                }

                numData.getPtCountFactory().create().setValue(ptCount);
            } else {
                StrRefElementData strRef = (StrRefElementData) dataSource.factory
                        .create("strRef")
                        .getData();
                strRef.setFormula(formula);
                StrDataElementData strData = strRef.getStrCacheFactory().create();
                for (int i = 0; i < categories.size(); i++) {
                    if (values[i] == null || StringUtil.isNullOrEmpty(values[i]))
                        continue;

                    StrValElementData pt = strData.getPtAdder().create();
                    pt.setIdx(i);
                    pt.setValue(values[i]);

                    if ((pt.getIdx() + 1) > ptCount)
                        ptCount = pt.getIdx() + 1;
                }

                strData.getPtCountFactory().create().setValue(ptCount);
            }
        } else {
            // The multi-level point count is always categories.size(), even when some levels have
            // null values; those nulls only leave out the point in that level.
            MultiLevelStrRef multiLvlStrRef = (MultiLevelStrRef) dataSource.factory
                    .create("multiLvlStrRef")
                    .getData();
            multiLvlStrRef.setFormula(formula);
            MultiLevelStrData multiLevelStrData = multiLvlStrRef.getMultiLvlCacheFactory().create();
            multiLevelStrData.getPtCountFactory().create().setValue(categories.size());
            for (int lvl = 0; lvl < levelCount; lvl++) {
                LvlElement currentLevel = multiLevelStrData.getLvlAdder().create();
                for (int i = 0; i < categories.size(); i++) {
                    // Level values are formatted with the current culture, the same as flat values
                    // above.
                    Object obj = ((ChartCategory) categories.get_Item(i)).getLevelSource().getLevelValue(lvl);
                    if (obj != null) {
                        StrValElementData pt = currentLevel.getPtAdder().create();
                        pt.setIdx(i);
                        pt.setValue(Convert.formatObject(obj, CultureHelper.getCurrentCulture()));
                    }
                }
            }
        }
    }

    /**
     * Only fills an empty collection: it returns early if categories already exist, if there is no
     * cache element, or if it has neither a cache nor a formula.
     */
    public static void loadCategories(ChartCategoryCollection categories,
            MultiLevelStrRef cmlData) {
        if (categories.size() > 0)
            return;

        if (cmlData == null)
            return;

        if (cmlData.getMultiLvlCache() == null && cmlData.getFormula() == null)
            return;

        categories.clear();

        if (!StringUtil.isNullOrEmpty(cmlData.getFormula()))
            categories.setLabel(cmlData.getFormula());

        // Both counts stay 0 when the cache or its parts are absent; lvlCount then also skips the
        // filling loop at the end.
        int ptCount = 0;
        int lvlCount = 0;
        if (cmlData.getMultiLvlCache() != null) {
            if (cmlData.getMultiLvlCache().getPtCount() != null)
                ptCount = ((int) cmlData.getMultiLvlCache().getPtCount().getValue());

            if (cmlData.getMultiLvlCache().getLvls() != null)
                lvlCount = cmlData.getMultiLvlCache().getLvls().length;
        }

        // no cached point count: derive it from the referenced workbook ranges
        if (ptCount == 0 && !StringUtil.isNullOrEmpty(categories.getLabel())) {
            ChartData chartData = TypeHelper.cast(TypeHelper.cast(
                    categories,
                    ParentContainer.class).getParent_Immediate().getParent_Immediate(),
                    ChartData.class);
            ChartDataWorkbook workbook = new ChartDataWorkbook(chartData);
            List<TextSpan> ranges = workbook.parseRanges(categories.getLabel());
            // When the label yields no ranges, the method returns without creating any categories,
            // although the label has already been set.
            if (ranges.size() == 0)
                return;

            // The count spans the columns from the smallest start column to the largest end column
            // over all ranges; rows are not used. Ranges covering columns 2..4 and 6..7 give
            // startCol 2, endCol 7 and ptCount 6.
            int startCol = ranges.get_Item(0).getStartColumn();
            int endCol = ranges.get_Item(0).getEndColumn();
            for (int i = 1; i < ranges.size(); i++) {
                if (ranges.get_Item(i).getStartColumn() < startCol)
                    startCol = ranges.get_Item(i).getStartColumn();

                if (ranges.get_Item(i).getEndColumn() > endCol)
                    endCol = ranges.get_Item(i).getEndColumn();
            }

            ptCount = (endCol - startCol + 1);
        }

        // Each new category gets setLevelValue(lvl, null) for levels 1 to lvlCount-1; level 0 is
        // not touched here, and the next loop overwrites any level slot that has a cached point.
        for (int i = 0; i < ptCount; i++) {
            ChartCategory cat = categories.createCategory(null);
            for (int lvl = 1; lvl < lvlCount; lvl++)
                cat.getLevelSource().setLevelValue(lvl, null);
        }

        for (int i = 0; i < lvlCount; i++) {
            // The cache is non-null here because lvlCount is only above 0 when the cache and its
            // level array were present. The bounds check also keeps the int cast below in range.
            StrValElementData[] pts = cmlData.getMultiLvlCache().getLvls()[i].getPointArray();
            for (StrValElementData pt : pts) {
                long ptIdx = pt.getIdx();
                if (ptIdx < 0 || ptIdx >= categories.size())
                    continue;

                ((ChartCategory) categories.get_Item((int) ptIdx)).getLevelSource().setLevelValue(
                        i,
                        pt.getValue());
            }
        }
    }

    /**
     * Adds a new strDim dimension to usedData and delegates the writing, so each call appends
     * another dimension.
     */
    static void loadStrDimCategories(ChartCategoryCollection categories,
            DataElement usedData) {
        writeStrDimCategories(categories, (StringDimension) usedData
                .getDimAdder()
                .create("strDim")
                .getData());
    }

    static void writeStrDimCategories(ChartCategoryCollection categories,
            StringDimension dimension) {
        // Type 1 marks the categories dimension, and the formula is the collection label. As in
        // writeCategoryCache, get_Item(0) requires a non-empty collection.
        dimension.setType(1);
        Formula f = new Formula();
        f.setValue(categories.getLabel());
        dimension.getSetFDelegate().create(f);

        int levelCount = ((ChartCategory) categories.get_Item(0)).getLevelSource().getLevelCount();
        if (levelCount == 0) {
            StringLevel lvl = dimension.getAddLvlDelegate().create();
            // Each level declares categories.size() points, even when null values leave some of
            // them without a point.
            lvl.setPtCount(categories.size());
            for (int i = 0; i < categories.size(); i++) {
                Object obj = ((ChartCategory) categories.get_Item(i)).getCachedValue();
                if (obj != null) {
                    StringValue2 str = lvl.getAddPtDelegate().create();
                    str.setIndex(i);
                    str.setValue(Convert.formatObject(obj, CultureHelper.getCurrentCulture()));
                }
            }
        } else {
            for (int lv = 0; lv < levelCount; lv++) {
                StringLevel lvl = dimension.getAddLvlDelegate().create();
                lvl.setPtCount(categories.size());
                for (int i = 0; i < categories.size(); i++) {
                    Object obj = ((ChartCategory) categories.get_Item(i)).getLevelSource().getLevelValue(lv);
                    if (obj != null) {
                        StringValue2 str = lvl.getAddPtDelegate().create();
                        str.setIndex(i);
                        str.setValue(Convert.formatObject(obj, CultureHelper.getCurrentCulture()));
                    }
                }
            }
        }
    }

    /**
     * An unsupported pair of chart type and dimension returns before any dimension is added, so
     * nothing is written for it.
     */
    static void writeNumDimValues(ChartSeries series, int dimInd, DataElement seriesElement) {
        if (!ChartTypeUtils.isSupported(series.getType(), dimInd))
            return;

        NumericDimension dim = (NumericDimension) seriesElement
                .getDimAdder()
                .create("numDim")
                .getData();

        Formula f = new Formula();
        NumericLevel lvl = dim.getAddLvlDelegate().create();

        // Each case sets the dimension type code, the formula from the matching point-collection
        // getter, and the level format code. The format code is set only when the series format is
        // neither null nor empty.
        switch (dimInd) {
            case 0:
                dim.setType(2);
                f.setValue(TypeHelper.cast(series.getDataPoints(), ChartDataPointCollection.class)
                        .getXValues());
                if (!"".equals(StringUtil.nullToEmpty(series.getNumberFormatOfXValues())))
                    lvl.setFormatCode(series.getNumberFormatOfXValues());

                break;
            case 1:
                dim.setType(3);
                f.setValue(TypeHelper.cast(series.getDataPoints(), ChartDataPointCollection.class)
                        .getYValues());
                if (!"".equals(StringUtil.nullToEmpty(series.getNumberFormatOfYValues())))
                    lvl.setFormatCode(series.getNumberFormatOfYValues());

                break;
            case 3:
                dim.setType(1);
                f.setValue(TypeHelper.cast(series.getDataPoints(), ChartDataPointCollection.class)
                        .getValues());
                if (!"".equals(StringUtil.nullToEmpty(series.getNumberFormatOfValues())))
                    lvl.setFormatCode(series.getNumberFormatOfValues());

                break;
            case 8:
                dim.setType(4);
                f.setValue(TypeHelper.cast(series.getDataPoints(), ChartDataPointCollection.class)
                        .getBubbleValues());
                if (!"".equals(StringUtil.nullToEmpty(series.getNumberFormatOfBubbleValues())))
                    lvl.setFormatCode(series.getNumberFormatOfBubbleValues());

                break;
            case 9:
                dim.setType(6);
                f.setValue(TypeHelper.cast(series.getDataPoints(), ChartDataPointCollection.class)
                        .getBubbleSizes());
                if (!"".equals(StringUtil.nullToEmpty(series.getNumberFormatOfBubbleSizes())))
                    lvl.setFormatCode(series.getNumberFormatOfBubbleSizes());

                break;
        }

        dim.getSetFDelegate().create(f);

        // Since i always stays below the point count, the max check never raises this, and the
        // written count equals the number of data points.
        long ptCount = series.getDataPoints().size();
        // obj is declared outside the loop and keeps its previous value when dimInd matches no
        // case. For the handled indices it is reassigned on every iteration.
        Object obj = null;
        for (int i = 0; i < series.getDataPoints().size(); i++) {
            ChartPointValue ppv = null;
            switch (dimInd) {
                case 0:
                    ppv = TypeHelper.cast(series.getDataPoints().get_Item(i), ChartDataPoint.class)
                            .getXValueData();
                    obj = ppv.getValue();
                    break;
                case 1:
                    ppv = TypeHelper.cast(series.getDataPoints().get_Item(i), ChartDataPoint.class)
                            .getYValueData();
                    obj = ppv.getValue();
                    break;
                case 3:
                    ppv = TypeHelper.cast(series.getDataPoints().get_Item(i), ChartDataPoint.class)
                            .getValueData();
                    obj = ppv.getValue();
                    break;
                case 8:
                    ppv = TypeHelper.cast(series.getDataPoints().get_Item(i), ChartDataPoint.class)
                            .getBubbleValueData();
                    obj = ppv.getValue();
                    break;
                case 9:
                    ppv = TypeHelper.cast(series.getDataPoints().get_Item(i), ChartDataPoint.class)
                            .getBubbleSizeData();
                    obj = ppv.getValue();
                    break;
            }

            // Points with null values are not written, but they still count toward the level point
            // count.
            if (obj != null) {
                NumericPoint p = lvl.getAddPtDelegate().create();
                p.setIndex(i);
                if ((p.getIndex() + 1) > ptCount)
                    ptCount = p.getIndex() + 1;

                p.setValue(Convert.formatObject(obj, CultureHelper.getCurrentCulture()));
            }
        }

        lvl.setPointCount(ptCount);
    }

    /**
     * Categories that exist before the call, those below origCount, are never overwritten. Only
     * categories created here receive cached values.
     */
    static void readCategoryCache(IChartCategoryCollection categories, AnimationChildNode elementData,
            boolean strict) {
        int origCount = categories.size();

        int index = refElementNames.indexOf(elementData.getName());
        switch (index) {
            case 0: {
                StrRefElementData strData = (StrRefElementData) elementData.getData();
                TypeHelper.cast(categories, ChartCategoryCollection.class)
                        .setLabel(strData.getFormula());
                if (strData.getStrCache() == null || strData.getStrCache().getPts() == null)
                    return;

                // In strict mode the count comes from the last cached point's index plus one, on
                // the assumption that it holds the highest index. With ptCount 5 and points at
                // indices 0 and 2, strict mode creates 3 categories when origCount is 0.
                int ptCount = (int) strData.getStrCache().getPtCount().getValue();
                if (strict && strData.getStrCache().getPts().length > 0)
                    ptCount = (int) strData.getStrCache().getPts()[strData.getStrCache().getPts().length - 1]
                            .getIdx() + 1;

                // When ptCount does not exceed origCount, no categories are created, and every
                // point is then skipped by the index check.
                for (int i = origCount; i < ptCount; i++)
                    TypeHelper.cast(categories, ChartCategoryCollection.class).createCategory(null);

                StrValElementData[] pts = strData.getStrCache().getPts();
                for (StrValElementData pt : pts) {
                    int idx = (int) pt.getIdx();
                    // Points with indices before origCount, beyond the collection, or with null
                    // values are skipped.
                    if (idx < origCount || idx >= categories.size() || pt.getValue() == null)
                        continue;

                    // strip escaped carriage returns
                    ((ChartCategory) categories.get_Item(idx)).setCachedValue(StringUtil.replace(
                            pt.getValue(),
                            "_x000d_",
                            ""));
                }
            }
            break;
            case 2: {
                NumRef numDim = (NumRef) elementData.getData();
                TypeHelper.cast(categories, ChartCategoryCollection.class)
                        .setLabel(numDim.getFormula());
                if (numDim.getNumCache() == null || numDim.getNumCache().getPoints() == null)
                    return;

                // The numeric branch sizes the collection with the same strict rule as the string
                // branch.
                int ptCount = (int) numDim.getNumCache().getPtCount().getValue();
                if (strict && numDim.getNumCache().getPoints().length > 0)
                    ptCount = (int) numDim.getNumCache().getPoints()[numDim.getNumCache().getPoints().length - 1]
                            .getIndex() + 1;

                for (int i = origCount; i < ptCount; i++) {
                    TypeHelper.cast(categories, ChartCategoryCollection.class).createCategory(null);
                }

                NumPoint[] pts = numDim.getNumCache().getPoints();
                for (NumPoint pt : pts) {
                    int idx = (int) pt.getIndex();
                    // Points whose text appears in SupportedValues.values get no cached value. All
                    // others are converted to double with the current culture.
                    if (idx < origCount || idx >= categories.size() ||
                            ArrayBase.indexOfValue(SupportedValues.values, pt.getValue()) >= 0)
                        continue;

                    ((ChartCategory) categories.get_Item(idx)).setCachedValue(Convert.toDouble(
                            pt.getValue(),
                            CultureHelper.getCurrentCulture()));
                }
            }
            break;
            // strLit is rejected outright, while a v element matches no case and leaves the
            // categories unchanged.
            case 3:
                throw new InvalidOperationException(
                        "strLit values can't be loaded into categories cache");
        }
    }

    /**
     * A missing series text leaves the name untouched. strRef sets data source type 0 and the
     * reference formula, and v sets type 1 with the literal string; numRef, strLit and any other
     * name fall to the error branch.
     */
    static void readSeriesName(IChartSeries series, ElementDataBase odfElementData) {
        TextElementParser data = odfElementData.getSeriesText();
        if (data == null)
            return;

        int dataIndex = refElementNames.indexOf(data.getChild().getName());
        switch (dataIndex) {
            case 0: {
                series.getName().setDataSourceType(0);
                StrRefElementData strRef = (StrRefElementData) data.getChild().getData();
                TypeHelper.cast(series, ChartSeries.class).setNameReference(strRef.getFormula());
                if (strRef.getStrCache() == null)
                    return;

                StrValElementData[] pts = strRef.getStrCache().getPts();
                if (pts == null)
                    return;

                // Cached values are appended to nameCache in array order; the point indices are
                // not used.
                for (StrValElementData pt : pts) {
                    ((ChartSeries) series).nameCache.addItem(pt.getValue());
                }
            }
            break;
            case 1:
                series.getName().setDataSourceType(1);
                series.getName().setAsLiteralString((String) data.getChild().getValue());
                break;
            default:
                throw new com.aspose.slides.exceptions.Exception(
                        StringUtil.concat("Unknown element \"", data.getChild().getName(), "\""));
        }
    }

    /**
     * Dimensions are looked up by the same type codes that writeNumDimValues writes, and the
     * formula is copied when it is present. Reading stops when the dimension is missing or has no
     * levels, and more than one level throws.
     */
    static void readSeriesValues(IChartSeries series, AnimationChildNode[] dims, int dimInd) {
        if (dims == null)
            return;

        NumericDimension dim = null;

        ChartDataPointCollection points = TypeHelper.cast(series.getDataPoints(),
                ChartDataPointCollection.class);
        switch (dimInd) {
            case 0:
                dim = ChartTypeUtils.findDimension(dims, 2);
                if (dim != null && dim.getF() != null)
                    points.setXValues(dim.getF().getValue());

                break;
            case 1:
                dim = ChartTypeUtils.findDimension(dims, 3);
                if (dim != null && dim.getF() != null)
                    points.setYValues(dim.getF().getValue());

                break;
            case 3:
                dim = ChartTypeUtils.findDimension(dims, 1);
                if (dim != null && dim.getF() != null)
                    points.setValues(dim.getF().getValue());

                break;
            case 8:
                dim = ChartTypeUtils.findDimension(dims, 4);
                if (dim != null && dim.getF() != null)
                    points.setBubbleValues(dim.getF().getValue());

                break;
            case 9:
                dim = ChartTypeUtils.findDimension(dims, 6);
                if (dim != null && dim.getF() != null)
                    points.setBubbleSizes(dim.getF().getValue());

                break;
        }

        if (dim == null)
            return;

        if (dim.getLvls().length == 0)
            return;

        if (dim.getLvls().length > 1)
            throw new NotImplementedException();

        // The level format code is copied to the series setting of this dimension. The per-point
        // values below still get the default format code.
        if (dim.getLvls()[0].getFormatCode() != null)
            switch (dimInd) {
                case 0:
                    series.setNumberFormatOfXValues(dim.getLvls()[0].getFormatCode());
                    break;
                case 1:
                    series.setNumberFormatOfYValues(dim.getLvls()[0].getFormatCode());
                    break;
                case 3:
                    series.setNumberFormatOfValues(dim.getLvls()[0].getFormatCode());
                    break;
                case 8:
                    TypeHelper.cast(series, ChartSeries.class)
                            .setNumberFormatOfBubbleValues(dim.getLvls()[0].getFormatCode());
                    break;
                case 9:
                    TypeHelper.cast(series, ChartSeries.class)
                            .setNumberFormatOfBubbleSizes(dim.getLvls()[0].getFormatCode());
                    break;
            }

        // The level point count is masked to its low 32 bits and read as unsigned, and enough data
        // points are created to cover it. Masking i the same way passes a non-negative long index.
        for (int i = 0; (long) i < (dim.getLvls()[0].getPointCount() & 0xffffffffL); ++i)
            series.getDataPoints().getOrCreateDataPointByIdx(i & 0xffffffffL);

        for (NumericPoint pt : dim.getLvls()[0].getPts()) {
            int idx = (int) pt.getIndex();
            // Indices outside the data-point collection are skipped, so a cached index beyond the
            // point count is dropped rather than growing the series.
            if (idx < 0 || idx >= series.getDataPoints().size())
                continue;

            ChartDataPoint point = (ChartDataPoint) series.getDataPoints().get_Item(idx);
            // The one-element array acts as the output slot for tryParse. Text that parses is
            // stored as a Double, and anything else is kept as the original string.
            double[] nVal = new double[]{(double) 0};
            boolean isNumber = DoubleParser.tryParse(pt.getValue(), nVal);
            writePointValue(
                    dimInd,
                    point,
                    isNumber ? Double.valueOf(nVal[0]) : pt.getValue(),
                    StringUtil.defaultFormatCode);

        }
    }

    /**
     * Returns early when there is no data-label range extension or it has no formula. The formula
     * is set before the cache check, so a range without a cache still records its reference.
     */
    static void readDataLabels(IChartSeries series, ElementDataBase elementData) {
        DataLabelsRangeData labels = DataLabelsRangeHelper.readDataLabelsRange(
                elementData.getExtensionList());
        if (labels == null)
            return;

        if (labels.getFormula() == null)
            return;

        TypeHelper.cast(series.getLabels(), DataLabelCollection.class)
                .setRangeFormula(labels.getFormula());
        if (labels.getDlblRangeCache() == null)
            return;

        StrValElementData[] pts = labels.getDlblRangeCache().getPoints();
        for (StrValElementData pt : pts) {
            // The check idx + 1 <= count is the same as idx < count. A cached index at or beyond
            // the label count, or a negative one, leaves the labels unchanged.
            if (pt.getIdx() >= 0 && (pt.getIdx() + 1) <= series.getLabels().getCount())
                TypeHelper.cast(series.getLabels().get_Item((int) pt.getIdx()), DataLabel.class)
                        .setText(pt.getValue());
        }
    }
}
