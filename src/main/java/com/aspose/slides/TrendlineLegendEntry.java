/*
 * Legend entry for a trendline made of a sample and a line, both built from the same context and
 * added as children.
 */
package com.aspose.slides;

public class TrendlineLegendEntry extends LegendEntryBase {

    TrendlineLegendEntry(LegendEntryProperties properties, ChartContext context) {
        super(properties);

        setSample(new SampleLegendEntry(context.getSampleSource()));
        setLine(new LegendEntryLine(context));
        addChild(getSample());
        addChild(getLine());
    }
}
