/*
 * Maps a series' parent label layout value to and from the serialized layout element. Writing
 * turns 1, 0 and 2 into 1, 2 and 3. Reading turns 1 and 2 back into 1 and 0, and folds both 0 and
 * 3 into 2.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.IntValueElement8;
import com.aspose.slides.internal.odf.ParentLabelLayoutElement;
import com.aspose.slides.internal.odf.SeriesDataElement;

public class LabelPositionConverter extends AbstractSeriesWriter {
    LabelPositionConverter() {
    }

    @Override
    void writeLabelPosition(ChartSeries series, SeriesDataElement parser) {
        ParentLabelLayoutElement layout = new ParentLabelLayoutElement();
        IntValueElement8 layoutProperty = new IntValueElement8();

        // A value outside 0 to 2 matches no case, so the property keeps whatever its constructor
        // set, and it is still attached below.
        switch (series.getParentLabelLayout()) {
            case 1:
                layoutProperty.setValue(1);
                break;
            case 0:
                layoutProperty.setValue(2);
                break;
            case 2:
                layoutProperty.setValue(3);
                break;
        }

        layout.getLayoutHolder().set(layoutProperty);
        parser.getSetLayoutPrDelegate().set(layout);
    }

    @Override
    void readLabelPosition(ChartSeries series, ParentLabelLayoutElement layout) {
        // A layout element that carries no value leaves the series unchanged.
        if (layout.getLayout() == null)
            return;

        // Stored 0 and 3 both read back as 2, so writing after a read turns a stored 0 into 3.
        // Values outside 0 to 3 leave the series unchanged.
        switch (layout.getLayout().getValue()) {
            case 0:
            case 3:
                series.setParentLabelLayout(2);
                break;
            case 1:
                series.setParentLabelLayout(1);
                break;
            case 2:
                series.setParentLabelLayout(0);
                break;
        }
    }
}
