/*
 * Temporarily swaps the chart options' font for an override and later puts the earlier state back.
 * overrideFormat and applyOverride save the current font into defaultFormat, unwrap a LegendHolder
 * into its inner options and remember the holder, then install a copy of the new font. applyFormat
 * and restoreFormat undo this either by reinstating the remembered holder or by restoring the
 * saved font, so each must follow its paired override call. The array variants work on a
 * one-element holder that the caller reads back.
 */
package com.aspose.slides;

import com.aspose.slides.internal.drawing.GeometryMath;
import com.aspose.slides.internal.runtime.TypeHelper;
import com.aspose.slides.internal.styles.FontSettings;

public class FormatOverrideApplier {
    private LegendHolder originalFormat;
    private GeometryMath defaultFormat = new GeometryMath();
    private ChartRenderContext2 context;

    FormatOverrideApplier() {
    }

    FormatOverrideApplier(ChartRenderContext2 context) {
        this.context = context;
    }

    final void applyFormat() {
        if (originalFormat != null) {
            // The holder's font settings are first refreshed from the current options and then
            // reinstalled.
            final FontSettings defaultFont = TypeHelper.as(this.context.getChartOptions(), LegendHolder.class).getFontSettings();
            originalFormat.getFontSettings().copyFrom(defaultFont);
            this.context.setChartOptions(originalFormat);
        } else {
            this.context.getChartOptions().setFont(defaultFormat.deepClone());
        }
    }

    final void overrideFormat(GeometryMath format) {
        GeometryMath newFont = new GeometryMath(format.getName(), format.getSize(), format.getStyle(), format.getUnit());
        if (TypeHelper.is(this.context.getChartOptions(), LegendHolder.class)) {
            originalFormat = (LegendHolder) this.context.getChartOptions();
            this.context.setChartOptions(originalFormat.getInnerOptions());
            // When a holder was unwrapped, the inner options' font resolver resolves the requested
            // font, and the result overwrites newFont before it is installed.
            this.context.getChartOptions()
                    .getFontResolver()
                    .resolve(newFont.deepClone())
                    .copyTo(newFont);
        }

        this.context.getChartOptions().getFont().copyTo(defaultFormat);
        this.context.getChartOptions().setFont(newFont.deepClone());
    }

    final void restoreFormat(ChartOptions[] options) {
        if (originalFormat != null) {
            final FontSettings defaultFont = TypeHelper.as(options[0], LegendHolder.class).getFontSettings();
            originalFormat.getFontSettings().copyFrom(defaultFont);
            options[0] = originalFormat;
        } else {
            options[0].setFont(defaultFormat.deepClone());
        }
    }

    /**
     * Works like overrideFormat but without font resolution, replacing options[0] in place.
     */
    final void applyOverride(ChartOptions[] options, GeometryMath format) {
        if (TypeHelper.is(options[0], LegendHolder.class)) {
            originalFormat = (LegendHolder) options[0];
            options[0] = originalFormat.getInnerOptions();
        }

        options[0].getFont().copyTo(defaultFormat);
        options[0].setFont(format.deepClone());
    }
}
