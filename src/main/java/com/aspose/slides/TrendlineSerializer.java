/*
 * Copies a trendline between its in-memory form and its serialized element, in both directions.
 * Writing sets the name, shape format and type, then only the options that apply or are set: order
 * for type 4, period for type 3, and forward, backward and intercept unless they are NaN. A label
 * element is created only when override text, text formatting or a stored label setting exists.
 * The stored raw settings are carried through unchanged. Reading mirrors this and copies each
 * optional value only when its element is present.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.TrendlineElement;
import com.aspose.slides.ms.System.DoubleHelper;

public class TrendlineSerializer {
    public static void writeTrendline(ITrendline trendline, TrendlineElement trendlineEl, PartRegistry partRegistry) {
        // A null trendline writes nothing and leaves the element as it was given.
        if (trendline == null) return;

        // The cast requires the Trendline class; any other ITrendline would raise a
        // ClassCastException.
        TrendlineSettings settings = ((Trendline) trendline).getSettings();

        trendlineEl.setName(trendline.getTrendlineName());
        ChartFormatUtil.writeFormat(trendline.getFormat(), trendlineEl.getShapePropertiesHolder(), partRegistry, null, false);

        trendlineEl.getTypeElement().setValue(trendline.getTrendlineType());
        // Order applies only to type 4 and period only to type 3, so every other type leaves them
        // out.
        if (trendline.getTrendlineType() == 4) {
            trendlineEl.getOrderHolder().getOrCreate().setValue(trendline.getOrder());
        }

        if (trendline.getTrendlineType() == 3) {
            trendlineEl.getPeriodHolder().getOrCreate().setValue(trendline.getPeriod());
        }

        // NaN marks an unset value, and unset values are left out of the element.
        if (!DoubleHelper.isNaN(trendline.getForward())) {
            trendlineEl.getForwardHolder().getOrCreate().setValue(trendline.getForward());
        }

        if (!DoubleHelper.isNaN(trendline.getBackward())) {
            trendlineEl.getBackwardHolder().getOrCreate().setValue(trendline.getBackward());
        }

        if (!DoubleHelper.isNaN(trendline.getIntercept())) {
            trendlineEl.getInterceptHolder().getOrCreate().setValue(trendline.getIntercept());
        }

        // The R-squared and equation flags are written every time, whether true or false.
        trendlineEl.getRSquaredHolder().getOrCreate().setValue(trendline.getDisplayRSquaredValue());
        trendlineEl.getEquationHolder().getOrCreate().setValue(trendline.getDisplayEquation());

        // Any one of these is enough to emit a label: override text with at least one paragraph,
        // text formatting, or any of the four stored label settings.
        if ((trendline.getTextFrameForOverriding() != null && trendline.getTextFrameForOverriding().getParagraphs().getCount() != 0)
                || TextFormatHelper.hasFormatting(trendline.getTextFormat())
                || settings.getTextFrame() != null
                || settings.getLabelFrame() != null
                || settings.getFormat() != null
                || settings.getInterceptLabel() != null) {
            // Creates the label element first, so the getLabel calls below have an element to
            // write into.
            trendlineEl.getLabelHolder().getOrCreate();

            ChartTextSerializer.write(trendline,
                    trendlineEl.getLabel().getShapePropertiesHolder(),
                    trendlineEl.getLabel().getTextPropertiesHolder(),
                    partRegistry);

            // The layout, text, number format and extension list go back out exactly as they were
            // read, so they round-trip.
            trendlineEl.getLabel().getLayoutHolder().set(settings.getTextFrame());
            trendlineEl.getLabel().getTextHolder().set(settings.getLabelFrame());
            trendlineEl.getLabel().getNumberFormatHolder().set(settings.getFormat());
            trendlineEl.getLabel().getExtensionListHolder().set(settings.getInterceptLabel());
        }

        // This is written outside the label block, so the trendline-level extension list is kept
        // even when no label is emitted.
        trendlineEl.getExtensionListHolder().set(settings.getEquationLabel());
    }

    public static void readTrendline(ITrendline trendline, TrendlineElement trendlineEl, PresentationResources presentationResources) {
        // A null element leaves the trendline untouched.
        if (trendlineEl == null) return;

        TrendlineSettings settings = ((Trendline) trendline).getSettings();
        trendline.setTrendlineName(trendlineEl.getName());
        ChartFormatUtil.readFormat(trendline.getFormat(), trendlineEl.getShapeProperties(), presentationResources);

        // The type is always read. Each option below keeps its current value on the trendline when
        // its element is absent.
        trendline.setTrendlineType(trendlineEl.getTypeElement().getValue());
        if (trendlineEl.getOrder() != null)
            trendline.setOrder(trendlineEl.getOrder().getValue());

        if (trendlineEl.getPeriod() != null)
            trendline.setPeriod(trendlineEl.getPeriod().getValue());

        if (trendlineEl.getForward() != null)
            trendline.setForward(trendlineEl.getForward().getValue());

        if (trendlineEl.getBackward() != null)
            trendline.setBackward(trendlineEl.getBackward().getValue());

        if (trendlineEl.getIntercept() != null)
            trendline.setIntercept(trendlineEl.getIntercept().getValue());

        if (trendlineEl.getRSquared() != null)
            trendline.setDisplayRSquaredValue(trendlineEl.getRSquared().getValue());

        if (trendlineEl.getEquation() != null)
            trendline.setDisplayEquation(trendlineEl.getEquation().getValue());

        // Without a label element, the four label settings keep their previous values. The
        // equation label below is always replaced by whatever the element holds.
        if (trendlineEl.getLabel() != null) {
            ChartTextSerializer.read(trendline,
                    trendlineEl.getLabel().getShapeProperties(),
                    trendlineEl.getLabel().getTextProperties(),
                    presentationResources);

            settings.setTextFrame(trendlineEl.getLabel().getLayout());
            settings.setLabelFrame(trendlineEl.getLabel().getText());
            settings.setFormat(trendlineEl.getLabel().getNumberFormat());
            settings.setInterceptLabel(trendlineEl.getLabel().getExtensionList());
        }

        settings.setEquationLabel(trendlineEl.getExtensionList());
    }
}
