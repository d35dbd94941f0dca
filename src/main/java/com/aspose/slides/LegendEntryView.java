/*
 * Legend entry for one data point: its sample entry gets text built from the point's category
 * labels, and its text entry is a LegendTextView over the same formatter context.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.Int32Extension;
import com.aspose.slides.ms.System.StringExtensions;

public class LegendEntryView extends LegendEntryBase {
    LegendEntryView(LegendEntryProperties legendEntryProperties, DataPointFormatter legendContext) {
        super(legendEntryProperties);

        this.setSampleEntry(new SampleLegendEntry(buildLegendEntryText(legendContext)));
        this.setTextEntry(new LegendTextView(legendContext));
        this.setText(this.getEntryName());
        this.setText(this.getEntryValue());
    }

    /**
     * A negative index yields an empty string; with no categories the text is the 1-based index,
     * so index 2 gives "3"; an index past the end of a non-empty category list yields an empty
     * string.
     */
    private String buildLegendEntryText(DataPointFormatter context) {
        String res = StringExtensions.Empty;
        if (context.getIndex() >= 0) {
            ChartSeriesContext s = context.getSeries();
            ChartSeries series = s.getSeries();
            CategoryHelper categories = s.getOwner();
            List<DataPoint> c;
            if (series.getPlotOnSecondAxis())
                c = categories.getSecondaryCategories2();

            else
                c = categories.getCategories2();

            if (c.size() == 0)
                res = Int32Extension.toString(context.getIndex() + 1);
            if (context.getIndex() < c.size()) {
                DataPoint dp = c.get_Item(context.getIndex());
                // Walks from the category point up through its parents, putting each formatted
                // value in front, so a leaf "Apples" under "Fruit" gives "Fruit Apples".
                do {
                    res = StringExtensions.concat(AutoShapeTextMeasurer.formatValue(dp.getValue(), dp.getLabel()), res);
                    dp = dp.getParent();
                    if (dp != null)
                        res = StringExtensions.concat(" ", res);
                }
                while (dp != null);
            }
        }
        return res;
    }
}
