/*
 * Reads and writes chart categories as string or numeric dimension records that carry one or more
 * levels of indexed points. populateCategories looks for a string dimension of type 1 first, then
 * a numeric dimension of type 5, and rebuilds the collection from whichever it finds.
 * fillCategories writes a numDim when every level is numeric and a strDim otherwise, stamping type
 * 5 or 1 so that the finders match it on read. Both writers store the collection's cells address
 * as the formula and one level per grouping level.
 */
package com.aspose.slides;

import com.aspose.slides.internal.calendars.CultureHelper;
import com.aspose.slides.internal.odf.BarDirectionElement;
import com.aspose.slides.internal.odf.ChartTypeHolder;
import com.aspose.slides.internal.odf.DataElement;
import com.aspose.slides.internal.odf.AnimationChildNode;
import com.aspose.slides.internal.odf.NumericDimension;
import com.aspose.slides.internal.odf.NumericLevel;
import com.aspose.slides.internal.odf.NumericPoint;
import com.aspose.slides.internal.odf.SeriesElementDataParser;
import com.aspose.slides.internal.odf.StringDimension;
import com.aspose.slides.internal.odf.StringLevel;
import com.aspose.slides.internal.odf.StringValue2;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.MathUtil;

public class ChartCategoryFiller {
    /**
     * Returns the first value that is a numeric dimension of type 5, or null; values of other
     * classes fail the tryCast and are skipped.
     */
    static NumericDimension findTypeFiveRecord(AnimationChildNode[] values) {
        for (AnimationChildNode value : values) {
            NumericDimension dimension = TypeHelper.tryCast(value.getValueAsExtends(), NumericDimension.class);
            if (dimension != null && dimension.getType() == 5) {
                return dimension;
            }
        }
        return null;
    }

    /**
     * An empty collection adds no dimension at all to the data element.
     */
    static void fillCategories(ChartCategoryCollection chartCategories, DataElement data) {
        if (chartCategories.size() == 0) {
            return;
        }

        // A single non-numeric level makes the whole collection a string dimension.
        boolean isNumeric = chartCategories.allLevelsNumeric();
        AnimationChildNode.NamedValueFactory namedValueFactory = data.getDimAdder();
        if (isNumeric) {
            writeNumericDimension(chartCategories, (NumericDimension)namedValueFactory.create("numDim").getValueAsExtends());
        } else {
            writeStringDimension(chartCategories, (StringDimension)namedValueFactory.create("strDim").getValueAsExtends());
        }
    }

    /**
     * Rebuilds the collection from a numeric dimension in cell-backed mode, taking the label from
     * the formula; all existing categories are dropped first.
     */
    private static void loadFromNumericDimension(ChartCategoryCollection categories, NumericDimension seria) {
        categories.setUseCells(true);
        categories.setLabel(seria.getF().getValue());

        categories.clear();

        // Counts the levels that have points; the loops below then take that many levels by
        // position, so they assume the non-empty levels come first.
        int numCategoryLevels = 0;
        for (int i = 0; i < seria.getLvls().length; ++i) {
            if ((seria.getLvls()[i].getPointCount() & 0xffffffffL) > 0) {
                numCategoryLevels++;
            }
        }

        // The category count is the largest point count among the used levels, e.g. levels with 3
        // and 2 points give 3 categories.
        int numCategories = 0;
        for (int i = 0; i < numCategoryLevels; ++i) {
            numCategories = MathUtil.max(numCategories, (int)seria.getLvls()[i].getPointCount());
        }

        // Every category gets slots for all levels, set to null, before values arrive, so levels
        // with fewer points leave nulls in the remaining categories.
        for (int i = 0; i < numCategories; ++i) {
            ChartCategory category = categories.createCategory(null);
            for (int j = 1; j < numCategoryLevels; ++j) {
                category.getLevelSource().setLevelValue(j, null);
            }
        }

        // Each point goes into the category at its own index, on level i; point indexes must be
        // below the category count.
        for (int i = 0; i < numCategoryLevels; ++i) {
            for (NumericPoint categoryCache : seria.getLvls()[i].getPts()) {
                ((ChartCategory)categories.get_Item((int)categoryCache.getIndex())).getLevelSource().setLevelValue(i, categoryCache
                        .getValue());
            }
        }
    }

    /**
     * Leaves the collection unchanged when no records are found or when neither dimension type is
     * present; a type-1 string dimension takes precedence over a type-5 numeric one.
     */
    public static void populateCategories(ChartCategoryCollection categories, SeriesElementDataParser data, ChartTypeHolder holder) {
        AnimationChildNode[] values = ChartTypeUtils.findRecords(data, holder.getTypeData());
        if (values == null) {
            return;
        }

        StringDimension stringDimension = findTypeOneRecord(values);
        if (stringDimension == null) {
            NumericDimension numericDimension = findTypeFiveRecord(values);
            if (numericDimension == null) {
                return;
            } else {
                loadFromNumericDimension(categories, numericDimension);
            }
        } else {
            loadFromStringDimension(categories, stringDimension);
        }
    }

    /**
     * Same rebuild as the numeric loader, but driven by string levels, their point counts and
     * their points.
     */
    private static void loadFromStringDimension(ChartCategoryCollection categories, StringDimension seria) {
        categories.setUseCells(true);
        categories.setLabel(seria.getFormula().getValue());

        categories.clear();

        int numCategoryLevels = 0;
        for (int i = 0; i < seria.getLevels().length; ++i) {
            if ((seria.getLevels()[i].getPtCount() & 0xffffffffL) > 0) {
                numCategoryLevels++;
            }
        }

        int numCategories = 0;
        for (int i = 0; i < numCategoryLevels; ++i) {
            numCategories = MathUtil.max(numCategories, (int)seria.getLevels()[i].getPtCount());
        }

        for (int i = 0; i < numCategories; ++i) {
            ChartCategory category = categories.createCategory(null);
            for (int j = 1; j < numCategoryLevels; ++j) {
                category.getLevelSource().setLevelValue(j, null);
            }
        }

        for (int i = 0; i < numCategoryLevels; ++i) {
            for (StringValue2 categoryCache : seria.getLevels()[i].getPoints()) {
                ((ChartCategory)categories.get_Item((int)categoryCache.getIndex())).getLevelSource().setLevelValue(i, categoryCache
                        .getValue());
            }
        }
    }

    /**
     * Returns the first value that is a string dimension of type 1, or null.
     */
    static StringDimension findTypeOneRecord(AnimationChildNode[] values) {
        for (AnimationChildNode value : values) {
            StringDimension dimension = TypeHelper.tryCast(value.getValueAsExtends(), StringDimension.class);
            if (dimension != null && dimension.getType() == 1) {
                return dimension;
            }
        }
        return null;
    }

    /**
     * Type 5 marks this as the numeric category dimension that findTypeFiveRecord looks for. Each
     * level's point count is the full category count, even though missing cells and null values
     * get no point.
     */
    private static void writeNumericDimension(ChartCategoryCollection categories, NumericDimension data) {
        data.setType(5);
        BarDirectionElement f = new BarDirectionElement();
        f.setValue(categories.computeCellsAddress());
        data.getSetFDelegate().invoke(f);

        for (int categoryLevel = 0; categoryLevel < categories.getGroupingLevelCount(); ++categoryLevel) {
            NumericLevel level = data.getAddLvlDelegate().invoke();
            level.setPointCount(categories.size() & 0xffffffffL);

            for (int i = 0; i < categories.size(); ++i) {
                IChartDataCell levels = categories.get_Item(i).getGroupingLevels().get_Item(categoryLevel);
                if (levels == null || levels.getValue() == null) {
                    continue;
                }

                NumericPoint numericPoint = level.getAddPtDelegate().invoke();
                numericPoint.setIndex(i & 0xffffffffL);
                numericPoint.setValue(Convert.formatObject(levels.getValue(),
                        CultureHelper.getInvariantCulture()));
            }
        }
    }

    /**
     * Type 1 marks this as the string category dimension that findTypeOneRecord looks for; apart
     * from that, the layout matches writeNumericDimension.
     */
    private static void writeStringDimension(ChartCategoryCollection categories, StringDimension data) {
        data.setType(1);
        BarDirectionElement f = new BarDirectionElement();
        f.setValue(categories.computeCellsAddress());
        data.getSetFDelegate().invoke(f);

        for (int categoryLevel = 0; categoryLevel < categories.getGroupingLevelCount(); ++categoryLevel) {
            StringLevel level = data.getAddLvlDelegate().invoke();
            level.setPtCount(categories.size() & 0xffffffffL);

            for (int i = 0; i < categories.size(); ++i) {
                IChartDataCell levels = categories.get_Item(i).getGroupingLevels().get_Item(categoryLevel);
                if (levels == null || levels.getValue() == null) {
                    continue;
                }

                StringValue2 numericPoint = level.getAddPtDelegate().invoke();
                numericPoint.setIndex(i & 0xffffffffL);
                numericPoint.setValue(Convert.formatObject(levels.getValue(),
                        CultureHelper.getInvariantCulture()));
            }
        }
    }
}
