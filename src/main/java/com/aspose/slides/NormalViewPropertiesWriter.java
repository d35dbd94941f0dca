/*
 * Converts normal-view settings to and from a NormalViewSetInfoAtom: readNormalViewProperties
 * writes the settings into the atom and readViewState reads them back, so the two must stay mirror
 * images. Flag C holds the inverse of showOutlineIcons, the bar states pass through
 * GeometryHelper, and the restored left and top sizes are kept as signed ratios.
 */
package com.aspose.slides;

import com.aspose.slides.internal.pptrecords.NormalViewSetInfoAtom;
import com.aspose.slides.internal.pptrecords.RatioRecord;
import com.aspose.slides.internal.runtime.Operators;

public class NormalViewPropertiesWriter {
    public static void readNormalViewProperties(INormalViewProperties normalViewProperties, NormalViewSetInfoAtom normalViewPropertiesAtom) {
        normalViewPropertiesAtom.setFlagC(!normalViewProperties.getShowOutlineIcons());
        normalViewPropertiesAtom.setFlagD(normalViewProperties.getSnapVerticalSplitter());
        normalViewPropertiesAtom.setScale(GeometryHelper.toRecordValue(normalViewProperties.getVerticalBarState()));
        normalViewPropertiesAtom.setThirdState(GeometryHelper.toRecordValue(normalViewProperties.getHorizontalBarState()));
        normalViewPropertiesAtom.setFlagB(normalViewProperties.getPreferSingleView());

        // Left goes to the first state record and top to the second; readViewState reads them from
        // the same slots.
        NormalViewPropertiesWriter.writeRestoredProperties(normalViewProperties.getRestoredLeft(), normalViewPropertiesAtom.getFirstState());
        NormalViewPropertiesWriter.writeRestoredProperties(normalViewProperties.getRestoredTop(), normalViewPropertiesAtom.getSecondState());
    }

    private static void writeRestoredProperties(INormalViewRestoredProperties normalViewRestoredProperties, RatioRecord scale) {
        // The size is stored over a fixed denominator of 1000000000, so 25.0 becomes
        // 250000000/1000000000.
        scale.setFirst(Operators.castToInt32(normalViewRestoredProperties.getDimensionSize() * 1E07f, 13));
        // a negative numerator marks auto adjustment
        if (normalViewRestoredProperties.getAutoAdjust()) {
            scale.setFirst(-scale.getFirst());
        }
        scale.setSecond(1000000000);
    }

    static void readViewState(NormalViewSetInfoAtom normalViewPropertiesAtom, INormalViewProperties slideProperties) {
        // A null atom leaves the properties unchanged.
        if (normalViewPropertiesAtom == null)
            return;

        slideProperties.setShowOutlineIcons(!normalViewPropertiesAtom.isFlagC());
        slideProperties.setSnapVerticalSplitter(normalViewPropertiesAtom.isFlagD());
        slideProperties.setVerticalBarState(GeometryHelper.fromRecordValue(normalViewPropertiesAtom.getScale()));
        slideProperties.setHorizontalBarState(GeometryHelper.fromRecordValue(normalViewPropertiesAtom.getThirdState()));
        slideProperties.setPreferSingleView(normalViewPropertiesAtom.isFlagB());

        readRestoredProperties(normalViewPropertiesAtom.getFirstState(), slideProperties.getRestoredLeft());
        readRestoredProperties(normalViewPropertiesAtom.getSecondState(), slideProperties.getRestoredTop());
    }

    /**
     * Multiplying by 100 undoes the write scaling: 250000000 * 100 / 1000000000 gives 25 up to
     * float rounding, and -250000000 gives auto adjust with size 25.
     */
    private static void readRestoredProperties(RatioRecord state, INormalViewRestoredProperties restoredProperties) {
        final double scale = state.getFirst() * 1E2f / state.getSecond();
        restoredProperties.setAutoAdjust(scale < 0);
        if (restoredProperties.getAutoAdjust()) {
            restoredProperties.setDimensionSize((float) -scale);
        } else {
            restoredProperties.setDimensionSize((float) scale);
        }
    }
}
